/*
 * On a click while buts1 is selected, ticks butsspa whenever cld's model holds an odd number of
 * entries, three or more. It never clears the box.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RaidView$14 extends MouseAdapter {
    final RaidView raidView;

    public void mouseClicked(MouseEvent e) {
        if (this.raidView.cld.model.getSize() == 3 && this.raidView.buts1.isSelected()) {
            this.raidView.butsspa.setSelected(true);
        }

        // Together with the size-3 test above, this covers every odd size from 3 up. Size 5 passes
        // (5 > 3, 5 % 2 = 1), while size 4 fails both tests.
        if (this.raidView.cld.model.getSize() > 3 && this.raidView.cld.model.getSize() % 2 != 0
                && this.raidView.buts1.isSelected()) {
            this.raidView.butsspa.setSelected(true);
        }

    }

    RaidView$14(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
