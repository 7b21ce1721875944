/*
 * Runs the panel's remBut_spare action on a plain left double click while selList has a selection.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LdPanel$26 extends MouseAdapter {
   final LdPanel ldPanel;

   public void mouseClicked(MouseEvent evt) {
      if (evt.getClickCount() == 2) {
         if (!ldPanel.selList.isSelectionEmpty()) {
            // 16 equals InputEvent.BUTTON1_MASK, so a double click with a modifier key held is
            // ignored.
            if (evt.getModifiers() == 16)
               ldPanel.remBut_spare_actionPerformed(new ActionEvent(new Object(), 0, new String()));
         }
      }
   }

   LdPanel$26(LdPanel ldpanel1) {
      ldPanel = ldpanel1;
   }
}
