/*
 * Forwards OK button clicks to the owning OemFlag, which records OK_OPTION and disposes the
 * dialog.
 */
package grm;

import java.awt.event.ActionEvent;

class OemFlag_okBut_confirm_actionAdapter implements java.awt.event.ActionListener {
    OemFlag adaptee;
  
    OemFlag_okBut_confirm_actionAdapter(OemFlag adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.okBut_confirm_actionPerformed(e);
    }
}
