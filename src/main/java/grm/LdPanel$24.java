/*
 * Runs the panel's addBut_spr action on a plain left double click while localList has a selection.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LdPanel$24 extends MouseAdapter {
   final LdPanel ldPanel;

   public void mouseClicked(MouseEvent evt) {
      if (evt.getClickCount() == 2) {
         if (!ldPanel.localList.isSelectionEmpty()) {
            // Exact match with 16 (InputEvent.BUTTON1_MASK) skips the action if any modifier key
            // is held.
            if (evt.getModifiers() == 16)
               ldPanel.addBut_spr_actionPerformed(new ActionEvent(new Object(), 0, new String()));
         }
      }
   }

   LdPanel$24(LdPanel ldpanel1) {
      ldPanel = ldpanel1;
   }
}
