/*
 * Runs the panel's remBut_add action on a plain left double click while addList has a selection.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LdPanel$22 extends MouseAdapter {
   final LdPanel ldPanel;

   public void mouseClicked(MouseEvent evt) {
      if (evt.getClickCount() == 2) {
         if (!ldPanel.addList.isSelectionEmpty()) {
            // 16 is InputEvent.BUTTON1_MASK; exact equality rejects clicks made with Shift, Ctrl
            // or another button held.
            if (evt.getModifiers() == 16)
               ldPanel.remBut_add_actionPerformed(new ActionEvent(new Object(), 0, new String()));
         }
      }
   }

   LdPanel$22(LdPanel ldpanel1) {
      ldPanel = ldpanel1;
   }
}
