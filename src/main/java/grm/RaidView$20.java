/*
 * On a click in evtList, selects raidView, then for the two UPS power alerts sets the detail icon
 * and the procedure text. Any exception is printed and the click is otherwise ignored. This
 * includes the NullPointerException raised when no list entry is selected, because
 * getSelectedValue then returns null.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

class RaidView$20 extends MouseAdapter {
    final RaidView raidView;

    public void mouseClicked(MouseEvent e) {
        try {
            this.raidView.setSelected(true);

            // The length 27 is the whole literal, so this is a case-sensitive prefix test. An
            // entry with more text after the alert title still matches.
            if (RaidView.evtList.getSelectedValue().toString().regionMatches(0,
                                                                              "[Alert]UPS AC Power Back On", 0,
                                                                              27)) {
                this.raidView.jLabeldsta1cc.setIcon(new ImageIcon(Class.forName(
                        "grm.GrmFrame").getResource(
                                                      "kelvinraid0.gif")));
                this.raidView.jLabeldsta3c.setText(
                        "Procedure of UPS Error Connrectionxxxxxxxxxxxxxxxxxxxxxxxxx");
            }

            // The length 24 also covers the whole literal. The two titles differ at index 20 ('B'
            // against 'L'), so at most one branch runs per click.
            if (RaidView.evtList.getSelectedValue().toString().regionMatches(0,
                                                                              "[Alert]UPS AC Power Loss", 0,
                                                                              24)) {
                this.raidView.jLabeldsta1cc.setIcon(new ImageIcon(Class.forName(
                        "grm.GrmFrame").getResource(
                                                      "kelvinraid5.gif")));
                this.raidView.jLabeldsta3c.setText(
                        "Procedure of UPS Error Connrection");
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    RaidView$20(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
