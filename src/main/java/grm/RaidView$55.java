/*
 * Forwards each key press to raidView's naviTree_keyPressed; the adapter ignores key releases and
 * typed keys.
 */
package grm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RaidView$55 extends KeyAdapter {
    final RaidView raidView;

    public void keyPressed(KeyEvent e) {
        this.raidView.naviTree_keyPressed(e);
    }

    RaidView$55(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
