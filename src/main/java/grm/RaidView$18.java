/*
 * On a click while buts3 is selected, calls Howmanydrives and initbutton, then shows the RAID 3
 * picture and caption. The image is looked up as a resource of the GrmFrame class. Any checked
 * exception is passed out through rethrow.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

class RaidView$18 extends MouseAdapter {
    final RaidView raidView;

    public void mouseClicked(MouseEvent e) {
        try {
            if (this.raidView.buts3.isSelected()) {
                this.raidView.Howmanydrives();
                this.raidView.initbutton();
                this.raidView.jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid3.gif")));
                this.raidView.jLabels2s.setText("RAID 3");
                // The spare box is unticked for RAID 3. When cld's model holds exactly three
                // entries the box is also disabled, and nothing in this handler enables it again.
                this.raidView.butsspa.setSelected(false);
                if (this.raidView.cld.model.getSize() == 3) {
                    this.raidView.butsspa.setEnabled(false);
                }
            }

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    RaidView$18(RaidView raidView) {
        super();
        this.raidView = raidView;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
