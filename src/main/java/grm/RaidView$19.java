/*
 * On a click while buts5 is selected, calls Howmanydrives and initbutton, then shows the RAID 5
 * picture and caption and unticks butsspa. Any checked exception from Class.forName is passed out
 * through rethrow.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

class RaidView$19 extends MouseAdapter {
    final RaidView raidView;

    public void mouseClicked(MouseEvent e) {
        try {
            if (this.raidView.buts5.isSelected()) {
                this.raidView.Howmanydrives();
                this.raidView.initbutton();
                this.raidView.jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid5.gif")));
                this.raidView.jLabels2s.setText("RAID 5");
                // Unlike the RAID 3 handler, this one unticks the spare box but leaves it enabled,
                // whatever the entry count.
                this.raidView.butsspa.setSelected(false);
            }

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    RaidView$19(RaidView raidView) {
        super();
        this.raidView = raidView;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
