/*
 * An AWT action listener that keeps the dialog it was built with and passes every event,
 * unchanged, to that dialog's canBut_confirm_actionPerformed.
 */
package grm;

import java.awt.event.ActionEvent;

/**
 * Forwards clicks on the Cancel button to ConfirmDialog.
 */
class ConfirmDialog_canBut_confirm_actionAdapter implements java.awt.event.ActionListener {
    ConfirmDialog adaptee;
  
    ConfirmDialog_canBut_confirm_actionAdapter(ConfirmDialog adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.canBut_confirm_actionPerformed(e);
    }
}
