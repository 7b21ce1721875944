/*
 * Click handler for the static allDrvTree of Enclosure3: it shows a wait cursor, selects the
 * owning frame and stores the last component of the tree selection in selNode. It passes the
 * node's user object to allDrvTreeMouseClick1 for click count 1 or allDrvTreeMouseClick2 for count
 * 2. AWT reports a double click as a count-1 event followed by a count-2 event, so both methods
 * run. Exceptions are printed, not thrown, so the default cursor is restored afterwards.
 */
package grm;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;

  class Enclosure3$10
      extends MouseAdapter {

    Enclosure3$10(Enclosure3 owner) {
      enclosure3 = owner;
    }

    public void mouseClicked(final MouseEvent evt) {

      Enclosure3.allDrvTree.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      try {
        enclosure3.setSelected(true);
      } catch (Exception exp) {
        exp.printStackTrace();
      }

      if (!Enclosure3.allDrvTree.isSelectionEmpty()) {
        try {
          enclosure3.selNode = Enclosure3.allDrvTree.getSelectionPath()
              .getLastPathComponent();
          Object value = ( (DefaultMutableTreeNode) enclosure3.selNode).
              getUserObject();
          if (evt.getClickCount() == 2) {
            enclosure3.allDrvTreeMouseClick2(value);
          }
          if (evt.getClickCount() == 1) {

            enclosure3.allDrvTreeMouseClick1(value);
          }
        } catch (Exception ee) {
          ee.printStackTrace();
        }
      }
      Enclosure3.allDrvTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

  final    Enclosure3 enclosure3;

  }
