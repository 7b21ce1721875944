/*
 * An action listener with an empty handler, so any action it receives has no effect.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RaidView$33 implements ActionListener {
    public void actionPerformed(ActionEvent e) {
    }
}
