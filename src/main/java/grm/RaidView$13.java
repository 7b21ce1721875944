/*
 * On a click while butsa is selected, calls Howmanydrives, initbutton and raidgif in that order. A
 * click while it is not selected does nothing.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RaidView$13 extends MouseAdapter {
    final RaidView raidView;

    public void mouseClicked(MouseEvent e) {
        if (this.raidView.butsa.isSelected()) {
            this.raidView.Howmanydrives();
            this.raidView.initbutton();
            this.raidView.raidgif();
        }
    }

    RaidView$13(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
