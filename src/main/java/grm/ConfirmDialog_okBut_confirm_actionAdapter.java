/*
 * An AWT action listener that keeps the dialog it was built with and passes every event,
 * unchanged, to that dialog's okBut_confirm_actionPerformed.
 */
package grm;

import java.awt.event.ActionEvent;

/**
 * Forwards clicks on the OK button to ConfirmDialog.
 */
class ConfirmDialog_okBut_confirm_actionAdapter implements java.awt.event.ActionListener {
    ConfirmDialog adaptee;
  
    ConfirmDialog_okBut_confirm_actionAdapter(ConfirmDialog adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.okBut_confirm_actionPerformed(e);
    }
}
