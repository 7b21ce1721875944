/*
 * Connects the GUI to a RAID agent and fills the shared controller tree in GrmFrame with what the
 * agent reports. initConnection chooses where the address comes from: in standalone mode a
 * SearchCtlr dialog supplies it, otherwise GrmApplet's applet parameters do. While connecting,
 * most GrmFrame menus and toolbar buttons are disabled and the tree shows a wait cursor.
 * connectAgent stores the Agent3 in a static field, retries on request after a failure, groups the
 * controllers by IP through buildControllerTree, then expands and selects the tree. setupInitWin
 * separately prepares a centred splash window with an animated image.
 */
package grm;

import com.quadefen.raidclass.Agent3;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.method.Method;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.JWindow;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

public class GrmInit {
    /**
     * Turns on console tracing of the agent and the connect return code.
     */
    boolean AGENTDEBUG = true;
    public static boolean DefaultPort = false;
    public static JWindow initWin;
    /**
     * Static and shared, and replaced on every connection attempt, including retries.
     */
    public static Agent3 agent;
    SearchCtlr sc;

    /**
     * Any exception from the whole connect sequence is only printed, so construction always
     * completes.
     */
    public GrmInit(int time, GrmFrame gFrame) {
        try {
            initConnection(time, gFrame);
        } catch(Exception e) { e.printStackTrace();}
    }

    /*
     * If stand alone then runs search Controller screen, and then runs Agent
     *   else runs agent with applet parameters
     */
    private void initConnection(int duration, GrmFrame gFrame) throws Exception {
            if(GrmApplet.isStandalone) {
                sc = new SearchCtlr(gFrame, "Connected to RAID Controllers", true);
                // On cancel, enableMenusAfterConnect is never reached, so Connect and Disconnect
                // stay disabled.
                if (sc.getResponse() == 1) { // search dialog cancelled
                    disableMenusForConnect(gFrame);
                    return;
                }
            }

        disableMenusForConnect(gFrame);
        // connectAgent blocks the calling thread, so the wait cursor covers the whole attempt,
        // including any failure dialogs.
        GrmFrame.conTree.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        if(GrmApplet.isStandalone)
            // if standalone then (ip, port) from SearchCtlr
            connectAgent(gFrame, sc, null, -1);
        else
            //else (ip, port) from applet parameters
            connectAgent(gFrame, null, GrmApplet.ip, GrmApplet.port);
        GrmFrame.conTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Runs after both success and a cancelled failure, so the Connect controls come back on
        // either way.
        enableMenusAfterConnect(gFrame);
    }

    /**
     * Leaves only the File, Exit and Help entries usable and stops the frame from being resized
     * during connection.
     */
    private void disableMenusForConnect(GrmFrame f) {
        f.setResizable(false);
        f.menuFile.setEnabled(true);
        f.menuFileConnect.setEnabled(false);
        f.menuFileDisconnect.setEnabled(false);
        f.menuFileExit.setEnabled(true);
        f.menuOpen.setEnabled(false);
        f.menuView.setEnabled(false);
        f.menuHelp.setEnabled(true);
        f.menuHelpAbout.setEnabled(true);
        f.butConnect.setEnabled(false);
        f.butDisconnect.setEnabled(false);
        f.butEnclosure.setEnabled(false);
        f.butRaidView.setEnabled(false);
        f.butEvtlog.setEnabled(false);
        f.butStatistics.setEnabled(false);
        f.butTile.setEnabled(false);
    }

    /**
     * Re-enables only the connect and agent entries and the tree; Disconnect and the view buttons
     * stay disabled here whatever the outcome.
     */
    private void enableMenusAfterConnect(GrmFrame f) {
        f.setResizable(true);
        f.menuFileAgent.setEnabled(true);
        f.menuFile.setEnabled(true);
        f.menuFileConnect.setEnabled(true);
        f.menuFileDisconnect.setEnabled(false);
        f.menuFileExit.setEnabled(true);
        f.menuOpen.setEnabled(false);
        f.menuView.setEnabled(false);
        f.menuHelp.setEnabled(true);
        f.menuHelpAbout.setEnabled(true);
        f.butConnect.setEnabled(true);
        f.butDisconnect.setEnabled(false);
        f.butEnclosure.setEnabled(false);
        f.butRaidView.setEnabled(false);
        f.butEvtlog.setEnabled(false);
        f.butStatistics.setEnabled(false);
        f.butTile.setEnabled(false);
        GrmFrame.conTree.setEnabled(true);
    }

    /**
     * Resets the shared GrmFrame.isdisconnect flag to false.
     */
    void beforeconnect() {
        if(GrmFrame.isdisconnect)
            GrmFrame.isdisconnect = false;
    }


    private void connectAgent(GrmFrame f, SearchCtlr s, String ip, int port) {
        if (s != null) {
            // Standalone mode uses the address and port chosen in the search dialog.
            agent = new Agent3(s.ip, s.port, "0");
            if (AGENTDEBUG) System.out.println("non null s agent: "+agent.toString());
        }
        else {
            // In applet mode the calling thread pauses for one second before the agent is created.
            try { Thread.sleep(1000); } catch (Exception e) { e.printStackTrace(); }
            agent = new Agent3(ip, port, "0");
            if (AGENTDEBUG) System.out.println("null s agent: "+agent.toString());
        }

        Vector ctlrVect = new Vector();
        // A return code of 0 means success; any other code, for example -1, produces the prompt
        // "Connect to agent failed !\nPlease try again. (rc =-1 )".
        int rc = agent.connect();
        if (AGENTDEBUG) System.out.println("rc:"+rc);
        // The wait time is set before rc is checked, so it is applied even after a failed connect.
        try { agent.setCmdWaitTime(2); } catch (Exception e) { e.printStackTrace(); }
        switch (rc) {
        case 0:
            ctlrVect = agent.getAllComm();
            break;

        default:
          {
            int xx = JOptionPane.showConfirmDialog(f,
                                                   String.valueOf(String.valueOf("Connect to agent failed !\nPlease try again. (rc =").concat(String.valueOf(rc))).concat(String.valueOf(" )")),
                                                   "Warning", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);

            // In standalone mode OK reopens the search dialog through a fresh initConnection, so a
            // new address can be picked; in applet mode connectAgent calls itself with the same ip
            // and port, and each further OK adds another nested call.
            if (xx == JOptionPane.OK_OPTION) {
                if (GrmApplet.isStandalone) {
                    try {
                        initConnection(100, f);
                    } catch(Exception e) { e.printStackTrace(); }
                    return;
                }
                else {
                    connectAgent(f, s, ip, port);
                    return;
                }
            }
            else { // stays idle
                // Cancel replaces the tree model with an empty one, so no stale controllers remain
                // shown.
                GrmFrame.conTree.setModel( new JTree(new Vector()).getModel() );
                return;
            }
          }
        }

        /* Let each ip be root. i.e. create a ( key, value) for each IP
           { ip (root) {CTLR1 {method},
           {CTLR2 {method} } }
           */
        // this part create ctlr tree with all device info.
        Hashtable conTreeHash = buildControllerTree(ctlrVect);
        // A temporary JTree turns the Hashtable into a model of DefaultMutableTreeNode objects:
        // each IP key becomes a node, its Device keys become children, and the methods in each
        // Vector become leaves; the cast inside the loop below depends on this.
        GrmFrame.conTree.setModel( new JTree(conTreeHash).getModel() );

        // Row 0 is never examined. Expanding a row shifts the rows below it, so after each
        // expansion i is reset to 1 and the loop resumes at row 2; it ends once every IP and
        // Device row is expanded.
        for (int i = 1; i<GrmFrame.conTree.getRowCount(); i++) {
           try {
            // Expand all of the controller so that we can select the controller
            Object obj = ((DefaultMutableTreeNode)GrmFrame.conTree.getPathForRow(i). getLastPathComponent()).getUserObject();
            // The keys built by buildControllerTree begin with "IP : ", so IP nodes match the
            // prefix test, while method leaves match neither test.
            if (( obj.toString().regionMatches(0, "IP", 0, 2) || obj instanceof com.quadefen.raidclass.Device) && !(GrmFrame.conTree.isExpanded(i))) {
                GrmFrame.conTree.expandRow(i);
                i = 1;
            }
           } catch (Exception ee) { System.out.println("186 Tree Exception"); }
        }

        //select the first row by default.
        GrmFrame.conTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        GrmFrame.conTree.setSelectionRow(0);

        GrmFrame.conTree.grabFocus();
    }

    /* ctlrCon[] --> (1, 2, 3, 4) {method}
       ctlrConHash[] -> each method with controller
       ctlrHash -> (IP) -> controller-> {method}
    */
    private Hashtable buildControllerTree(Vector cv) {
        // The arrays are sized by controller count and indexed by j, so skipped controllers still
        // use a slot.
        Vector ctlrCon[] = new Vector[cv.size()];
        Hashtable ctlrConHash[] = new Hashtable[cv.size()];
        Hashtable ctlrHash = new Hashtable();
        Device ctlr;
        String ip;
        String iplist[] = new String[cv.size()];
        int j = 0, n = 0;

        Enumeration e = cv.elements();
        while(e.hasMoreElements()) {
            ctlrCon[j] = new Vector();
            ctlrConHash[j] = new Hashtable();
            iplist[j] = new String();
            ctlr = (Device)e.nextElement();

            // Controllers whose class is 0 are left out of the tree; their iplist slot stays an
            // empty string.
            if(ctlr.getControllerClass() != 0) {
                Method[] conMethod = ctlr.getMethod();
                for(int i=0; i< Array.getLength(conMethod); i++) {
                    ctlrCon[j].addElement(conMethod[i]);
                }

                // The first method's IP decides which group the controller joins.
                ip = conMethod[0].getIp();

                // Earlier slots are searched for the same IP. For example, with A on ip1, B on ip2
                // and C on ip1, C at j=2 matches n=0 and is added to ctlrConHash[0], and the "IP :
                // ip1" key is stored again with that same table.
                for(n=0; n<j; n++) {
                    if(ip.equals(iplist[n])) {
                        ctlrConHash[n].put(ctlr, ctlrCon[j]);
                        ctlrHash.put(String.valueOf("IP : ").concat(String.valueOf(ip)), ctlrConHash[n]);
                        break;
                    }
                }
                // No earlier match, so slot j starts a new IP group.
                if(n == j) {
                    iplist[j] = ip;
                    ctlrConHash[j].put(ctlr, ctlrCon[j]);
                    ctlrHash.put(String.valueOf("IP : ").concat(String.valueOf(ip)), ctlrConHash[j]);
                }
            }
            j++;
        } // while e
        // Maps "IP : <ip>" to a table of Device to Vector of that device's methods; empty input
        // yields an empty table.
        return ctlrHash;
    } // build

    /**
     * Only builds and positions the window; it is not made visible here. A 280x120 window on a
     * 1024x768 screen is placed at x=372, y=324.
     */
    public static void setupInitWin(GrmFrame f) {
        try{
            initWin = new JWindow(f);
            JPanel content = (JPanel) initWin.getContentPane();
            int width = 280;
            int height = 120;

            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

            int x = (screen.width - width)/2;
            int y = (screen.height - height)/2;
            initWin.setBounds(x, y, width, height);
            content.setOpaque(true);
            content.setBackground(Color.white);

            // The gif is resolved relative to the grm.GrmFrame class.
            JLabel label = new JLabel(new ImageIcon(Class.forName("grm.GrmFrame").getResource("rolling.gif")));
            content.add(label, BorderLayout.CENTER);
        } catch(Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The erased cast lets checked throwables escape without being declared or wrapped.
        throw (T) throwable;
    }

} // ::class GrmInit
