/*
 * Forwards each key press to raidView's newPwd_keyPressed; the adapter ignores key releases and
 * typed keys.
 */
package grm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RaidView$26 extends KeyAdapter {
    final RaidView raidView;

    public void keyPressed(KeyEvent e) {
        this.raidView.newPwd_keyPressed(e);
    }

    RaidView$26(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
