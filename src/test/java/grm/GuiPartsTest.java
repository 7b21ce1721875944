package grm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agent.StandInAgent;
import com.quadefen.raidclass.Agent3;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.jupiter.api.Test;

class GuiPartsTest {

    @Test
    void treeRendererLabelsLibraryObjects() throws Exception {
        // Built with 0; the agent then connects to whatever port getPort reports.
        StandInAgent server = new StandInAgent(0);
        server.start();
        Agent3 agent = new Agent3("127.0.0.1", server.getPort(), "0");
        try {
            assertEquals(0, agent.connect());
            agent.setCmdWaitTime(2);
            Device ctlr = (Device) agent.getAllComm().elementAt(0);
            // The channel and disk lookups below run only after this lock returns 0.
            assertEquals(0, ctlr.lock(ctlr.getMethod()[0], 0, new byte[4]));
            Channel chl = null;
            // If no channel has physical id 2, chl stays null and the renderer calls fail.
            for (Object o : ctlr.getScsiChannelList())
                if (((Channel) o).getPhysicalChannelId() == 2) chl = (Channel) o;
            GrmTreeCellRenderer r = new GrmTreeCellRenderer();
            JTree tree = new JTree();

            // Arguments: not selected, collapsed, leaf, row 0, no focus.
            JLabel c = (JLabel) r.getTreeCellRendererComponent(tree, new DefaultMutableTreeNode(chl), false, false, true, 0, false);
            assertEquals("Channel 2", c.getText());
            assertTrue(c.getToolTipText().endsWith("(Drive)"));
            assertNotNull(c.getIcon());

            Object disk = chl.getScsiDiskList().elementAt(0);
            c = (JLabel) r.getTreeCellRendererComponent(tree, new DefaultMutableTreeNode(disk), false, false, true, 0, false);
            assertEquals("HDD (Chl : 2, ID : 0)", c.getText());

            c = (JLabel) r.getTreeCellRendererComponent(tree, new DefaultMutableTreeNode(ctlr), false, false, true, 0, false);
            assertTrue(c.getText().startsWith("Stand-alone"));
        } finally {
            // Runs even when an assertion fails, so the server never outlives the test.
            agent.disconnect();
            server.stop();
        }
    }

    @Test
    void altMakesThePasswordFieldReadOnlyUntilTheNextKey() throws Exception {
        // One-slot array lets the lambda hand back the dialog built on the event thread.
        ConfirmDialog[] d = new ConfirmDialog[1];
        SwingUtilities.invokeAndWait(() -> d[0] = new ConfirmDialog(new JFrame(), "Please Confirm"));
        SwingUtilities.invokeAndWait(() -> {
            // Listeners are called directly, so the editable state can be checked at once.
            for (KeyListener l : d[0].passwd.getKeyListeners())
                l.keyPressed(new KeyEvent(d[0].passwd, KeyEvent.KEY_PRESSED, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_ALT, KeyEvent.CHAR_UNDEFINED));
            assertFalse(d[0].passwd.isEditable());
            for (KeyListener l : d[0].passwd.getKeyListeners())
                l.keyPressed(new KeyEvent(d[0].passwd, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_1, '1'));
            assertTrue(d[0].passwd.isEditable());
            d[0].dispose();
        });
    }
}
