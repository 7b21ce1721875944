/*
 * Runs the panel's remBut_spr action on a plain left double click while delList has a selection.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LdPanel$27 extends MouseAdapter {
   final LdPanel ldPanel;

   public void mouseClicked(MouseEvent evt) {
      if (evt.getClickCount() == 2) {
         if (!ldPanel.delList.isSelectionEmpty()) {
            // 16 equals InputEvent.BUTTON1_MASK, so only an unmodified left double click reaches
            // the action.
            if (evt.getModifiers() == 16)
               ldPanel.remBut_spr_actionPerformed(new ActionEvent(new Object(), 0, new String()));
         }
      }
   }

   LdPanel$27(LdPanel ldpanel1) {
      ldPanel = ldpanel1;
   }
}
