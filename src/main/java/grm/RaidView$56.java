/*
 * Forwards each key press to raidView's structTree_keyPressed; the adapter ignores key releases
 * and typed keys.
 */
package grm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RaidView$56 extends KeyAdapter {
    final RaidView raidView;

    public void keyPressed(KeyEvent e) {
        this.raidView.structTree_keyPressed(e);
    }

    RaidView$56(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
