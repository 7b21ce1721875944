/*
 * Passes every key press it receives straight to the owning LdPanel's expSize_keyPressed handler.
 */
package grm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LdPanel$3 extends KeyAdapter {
   final LdPanel ldPanel;

   public void keyPressed(KeyEvent e) {
      ldPanel.expSize_keyPressed(e);
   }

   LdPanel$3(LdPanel ldpanel1) {
      ldPanel = ldpanel1;
   }
}
