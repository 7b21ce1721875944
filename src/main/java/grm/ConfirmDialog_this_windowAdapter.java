/*
 * Overrides only windowClosing and hands that event to this_windowClosing. Every other window
 * event falls to WindowAdapter's empty defaults.
 */
package grm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Sends a window close to ConfirmDialog.
 */
class ConfirmDialog_this_windowAdapter extends WindowAdapter{
      ConfirmDialog adaptee;
  
      ConfirmDialog_this_windowAdapter(ConfirmDialog adaptee) {
        this.adaptee = adaptee;
      }
  
      public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
      }
}
