/*
 * Turns a double-click on the panel's Selected list, when something is selected there, into the
 * same action as pressing Remove, using a placeholder event.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelLdMouseAdapter extends MouseAdapter {

    SelLdMouseAdapter(CreateLvPanel ad) {
        panel = ad;
    }

    public void mouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2 && !panel.selList.isSelectionEmpty())
            panel.remBut_createLv_actionPerformed(new ActionEvent(
                    new Object(), 0, new String()));
    }

    final CreateLvPanel panel;
}
