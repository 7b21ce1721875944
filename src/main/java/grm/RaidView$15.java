/*
 * On a click while butsn is selected, calls initbutton and then clears the RAID picture and its
 * caption, so no level is shown.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RaidView$15 extends MouseAdapter {
    final RaidView raidView;

    public void mouseClicked(MouseEvent e) {
        if (this.raidView.butsn.isSelected()) {
            this.raidView.initbutton();
            this.raidView.jLabels2c.setIcon(null);
            this.raidView.jLabels2s.setText("");
        }
    }

    RaidView$15(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
