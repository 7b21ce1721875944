/*
 * On a click while buts0 is selected, calls Howmanydrives and initbutton, then shows the RAID 0
 * picture and caption. The image is looked up as a resource of the GrmFrame class. A checked
 * exception from Class.forName passes out unchanged through rethrow.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

class RaidView$16 extends MouseAdapter {
    final RaidView raidView;

    public void mouseClicked(MouseEvent e) {
        try {
            if (this.raidView.buts0.isSelected()) {
                this.raidView.Howmanydrives();
                this.raidView.initbutton();
                this.raidView.jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid0.gif")));
                this.raidView.jLabels2s.setText("RAID 0");
            }

        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException only so this throw statement
            // compiles; it always throws and never returns.
            throw rethrow(thrown);
        }
    }

    RaidView$16(RaidView raidView) {
        super();
        this.raidView = raidView;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
