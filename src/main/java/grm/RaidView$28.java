/*
 * Passes each mouse click to raidView's ctlrTabbedPane_mouseClicked; the adapter ignores presses,
 * releases and motion.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RaidView$28 extends MouseAdapter {
    final RaidView raidView;

    public void mouseClicked(MouseEvent e) {
        this.raidView.ctlrTabbedPane_mouseClicked(e);
    }

    RaidView$28(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
