/*
 * Turns a double-click on the panel's Available list, when something is selected there, into the
 * same action as pressing Add, using a placeholder event.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AvaLdMouseAdapter extends MouseAdapter {

    AvaLdMouseAdapter(CreateLvPanel ad) {
        panel = ad;
    }

    public void mouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2 && !panel.avaLdList.isSelectionEmpty())
            panel.addBut_createLv_actionPerformed(new ActionEvent(new Object(),
                    0, new String()));
    }

    final CreateLvPanel panel;
}
