/*
 * Runs the panel's addBut_spare action on a double click, but only while the static
 * LdPanel.spareTree has a selection.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LdPanel$23 extends MouseAdapter {
   final LdPanel ldPanel;

   public void mouseClicked(MouseEvent evt) {
      if (evt.getClickCount() == 2) {
         if (!LdPanel.spareTree.isSelectionEmpty())
            ldPanel.addBut_spare_actionPerformed(new ActionEvent(new Object(), 0, new String()));
      }
   }

   LdPanel$23(LdPanel ldpanel1) {
      ldPanel = ldpanel1;
   }
}
