/*
 * Click handler for the static safteTree of Enclosure3: it shows a wait cursor, selects the owning
 * frame, stores the last component of the tree selection in selNode, and sends the node's user
 * object to safteTreeMouseClick1 for count 1 or safteTreeMouseClick2 for count 2. A double click
 * therefore runs both in turn. With an empty selection only the cursor changes. Exceptions are
 * printed rather than thrown, so the default cursor is restored after them.
 */
package grm;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;

  class Enclosure3$9
      extends MouseAdapter {

    Enclosure3$9(Enclosure3 owner) {
      enclosure3 = owner;
    }

    public void mouseClicked(final MouseEvent evt) {

      Enclosure3.safteTree.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      try {
        enclosure3.setSelected(true);
      } catch (Exception exp) {
        exp.printStackTrace();
      }

      if (!Enclosure3.safteTree.isSelectionEmpty()) {
        try {
          enclosure3.selNode = Enclosure3.safteTree.getSelectionPath()
              .getLastPathComponent();
          Object value = ( (DefaultMutableTreeNode) enclosure3.selNode).
              getUserObject();
          if (evt.getClickCount() == 2) {
            enclosure3.safteTreeMouseClick2(value);
          }
          if (evt.getClickCount() == 1) {

            enclosure3.safteTreeMouseClick1(value);
          }
        } catch (Exception ee) {
          ee.printStackTrace();
        }
      }
      Enclosure3.safteTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

  final    Enclosure3 enclosure3;

  }
