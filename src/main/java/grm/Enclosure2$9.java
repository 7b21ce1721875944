/*
 * Click handler for the static allDrvTree: it shows a wait cursor, selects the owning Enclosure2,
 * stores the last component of the tree selection in selNode and, on a single click, passes that
 * node's user object to allDrvTreeMouseClick1. A double click reads the node and calls nothing.
 * Exceptions, including a node that is not a DefaultMutableTreeNode, are printed rather than
 * thrown, so the default cursor is restored after them.
 */
package grm;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;

  class Enclosure2$9
      extends MouseAdapter {

    Enclosure2$9(Enclosure2 owner) {
      enclosure2 = owner;
    }

    public void mouseClicked(final MouseEvent evt) {

      Enclosure2.allDrvTree.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      try {
        enclosure2.setSelected(true);
      } catch (Exception exp) {
        exp.printStackTrace();
      }

      if (!Enclosure2.allDrvTree.isSelectionEmpty()) {
        try {
          enclosure2.selNode = Enclosure2.allDrvTree.getSelectionPath()
              .getLastPathComponent();
          Object value = ( (DefaultMutableTreeNode) enclosure2.selNode).
              getUserObject();
          if (evt.getClickCount() == 2) {
                 }
          if (evt.getClickCount() == 1) {

            enclosure2.allDrvTreeMouseClick1(value);
          }
        } catch (Exception ee) {
          ee.printStackTrace();
        }
      }
            Enclosure2.allDrvTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

  final    Enclosure2 enclosure2;

  }
