/*
 * Forwards each key press to raidView's expverPwd_keyPressed; the adapter ignores key releases and
 * typed keys.
 */
package grm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RaidView$25 extends KeyAdapter {
    final RaidView raidView;

    public void keyPressed(KeyEvent e) {
        this.raidView.expverPwd_keyPressed(e);
    }

    RaidView$25(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
