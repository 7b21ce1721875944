/*
 * Forwards the internal frame closed event to raidView's this_internalFrameClosed; the adapter
 * ignores every other internal frame event.
 */
package grm;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class RaidView$21 extends InternalFrameAdapter {
    final RaidView raidView;

    public void internalFrameClosed(InternalFrameEvent e) {
        this.raidView.this_internalFrameClosed(e);
    }

    RaidView$21(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
