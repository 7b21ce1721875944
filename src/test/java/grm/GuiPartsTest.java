package grm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agent.StandInAgent;
import com.borland.jbcl.control.SplitPanel;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.PaneConstraints;
import com.quadefen.raidclass.Agent3;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import java.awt.Dimension;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.jupiter.api.Test;

class GuiPartsTest {

    @Test
    void treeRendererLabelsLibraryObjects() throws Exception {
        StandInAgent server = new StandInAgent(0);
        server.start();
        Agent3 agent = new Agent3("127.0.0.1", server.getPort(), "0");
        try {
            assertEquals(0, agent.connect());
            agent.setCmdWaitTime(2);
            Device ctlr = (Device) agent.getAllComm().elementAt(0);
            assertEquals(0, ctlr.lock(ctlr.getMethod()[0], 0, new byte[4]));
            Channel chl = (Channel) ctlr.getScsiChannelList().elementAt(0);
            GrmTreeCellRenderer r = new GrmTreeCellRenderer();
            JTree tree = new JTree();

            JLabel c = (JLabel) r.getTreeCellRendererComponent(tree, new DefaultMutableTreeNode(chl), false, false, true, 0, false);
            assertEquals("Channel 0", c.getText());
            assertTrue(c.getToolTipText().endsWith("(Drive)"));
            assertNotNull(c.getIcon());

            Object disk = chl.getScsiDiskList().elementAt(0);
            c = (JLabel) r.getTreeCellRendererComponent(tree, new DefaultMutableTreeNode(disk), false, false, true, 0, false);
            assertEquals("HDD (Chl : 0, ID : 0)", c.getText());

            c = (JLabel) r.getTreeCellRendererComponent(tree, new DefaultMutableTreeNode(ctlr), false, false, true, 0, false);
            assertTrue(c.getText().startsWith("Stand-alone"));
        } finally {
            agent.disconnect();
            server.stop();
        }
    }

    @Test
    void splitPanelAndBoxLayoutSizeTheirPanes() {
        SplitPanel split = new SplitPanel();
        split.setGap(0);
        JPanel top = new JPanel(), bottom = new JPanel();
        split.add(top, new PaneConstraints("top", "top", "Root", 0.5f));
        split.add(bottom, new PaneConstraints("bottom", "top", "Bottom", 0.25f));
        split.setSize(200, 400);
        split.doLayout();
        assertEquals(300, top.getHeight());
        assertEquals(100, bottom.getHeight());
        assertEquals(300, bottom.getY());

        JPanel box = new JPanel();
        BoxLayout2 layout = new BoxLayout2();
        box.setLayout(layout);
        layout.setAxis(BoxLayout.Y_AXIS);
        JPanel a = new JPanel(), b = new JPanel();
        a.setPreferredSize(new Dimension(50, 20));
        b.setPreferredSize(new Dimension(50, 30));
        box.add(a);
        box.add(b);
        assertEquals(new Dimension(50, 50), box.getPreferredSize());
    }
}
