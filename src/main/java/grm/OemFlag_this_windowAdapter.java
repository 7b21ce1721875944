/*
 * Forwards the window-close request to the owning OemFlag, which records CANCEL_OPTION and
 * disposes the dialog.
 */
package grm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class OemFlag_this_windowAdapter extends WindowAdapter{
      OemFlag adaptee;
  
      OemFlag_this_windowAdapter(OemFlag adaptee) {
        this.adaptee = adaptee;
      }
  
      public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
      }
}
