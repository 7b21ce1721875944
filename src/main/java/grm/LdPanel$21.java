/*
 * Runs the panel's addBut_add action on a double click, but only while the static LdPanel.addTree
 * has a selection.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LdPanel$21 extends MouseAdapter {
   final LdPanel ldPanel;

   public void mouseClicked(MouseEvent evt) {
      // The count must be exactly 2, so a triple click does nothing.
      if (evt.getClickCount() == 2) {
         if (!LdPanel.addTree.isSelectionEmpty())
            ldPanel.addBut_add_actionPerformed(new ActionEvent(new Object(), 0, new String()));
      }
   }

   LdPanel$21(LdPanel ldpanel1) {
      ldPanel = ldpanel1;
   }
}
