/*
 * Runs the panel's addBut_spr action on a plain left double click while globalList has a
 * selection.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LdPanel$25 extends MouseAdapter {
   final LdPanel ldPanel;

   public void mouseClicked(MouseEvent evt) {
      // Re-setting localList's own model on every click, single or double, clears localList's
      // selection, since JList.setModel clears it.
      ldPanel.localList.setModel(ldPanel.localList.getModel());
      if (evt.getClickCount() == 2) {
         if (!ldPanel.globalList.isSelectionEmpty()) {
            if (evt.getModifiers() == 16)
               ldPanel.addBut_spr_actionPerformed(new ActionEvent(new Object(), 0, new String()));
         }
      }
   }

   LdPanel$25(LdPanel ldpanel1) {
      ldPanel = ldpanel1;
   }
}
