/*
 * Shows a RAID setup frame for the controller in GrmFrame.ctlr. The user picks a command, an LD0
 * to LD7 slot, a RAID level and member disks, and OK asks the controller to create or delete a
 * logical drive. Each refresh runs four steps in order. Init rereads drives and counts disks with
 * status 0 or 2 into newcount, JudgeButtonEnabled resets every box, one option method preselects
 * boxes for a command, and RAIDIconsRefresh draws the picture. The constructor, the command
 * handlers, the OK handler and a drive-count watcher thread (refreshing on the Swing event thread)
 * all keep this order and share ldVect, chlVect and newcount.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Implements Runnable so the frame itself is the body of LDPanelThread, which keeps polling the
 * controller's logical drive list for as long as the program runs.
 */
public class MultiRAIDLDPanel extends JInternalFrame implements Runnable {
    /**
     * Reads the static GrmFrame.ctlr once, when the frame is built. Every controller call here
     * goes through this reference except createLogicalDrive in the OK handler, which reads
     * GrmFrame.ctlr again at that moment.
     */
    Device ctlr = GrmFrame.ctlr;
    /**
     * Each vector is paired with a cursor field of its element type. The methods reload the vector
     * from the controller, a channel or a drive, and overwrite the cursor while looping. chlVect
     * and ldVect are the ones later methods read back as the last Init left them.
     */
    Vector chlVect = new Vector(); Channel chl;
    Vector ldVect = new Vector(); LogicalDrive ld;
    Vector ldchlVect = new Vector(); Channel ldchl;
    Vector dskVect = new Vector(); Disk dsk;
    /**
     * newcount is the number of disks whose status is 0 or 2. Each Init call recomputes it, and
     * JudgeButtonEnabled and AddOption read it. disknumber is set only in the constructor, from
     * the channel count.
     */
    int newcount, disknumber;
    /**
     * Static, so all instances share one value and the most recent constructor decides it. When
     * true, every method that maps a disk to a Disk box first lowers the disk's physical channel
     * id by one.
     */
    public static boolean DualChl = false;
    BorderLayout borderLayout1 = new BorderLayout();
    BevelPanel bevelPanel1 = new BevelPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JPanel jPanel1 = new JPanel();
    JButton jButton1 = new JButton();
    GroupBox groupBox1 = new GroupBox();
    GroupBox groupBox2 = new GroupBox();
    GroupBox groupBox3 = new GroupBox();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel2 = new JPanel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    /**
     * jCheckBox1 to jCheckBox12 are the Disk1 to Disk12 rows of the drive table. Box N stands for
     * the disk whose physical channel id, after the DualChl shift, equals N.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    JCheckBox jCheckBox5 = new JCheckBox();
    JCheckBox jCheckBox6 = new JCheckBox();
    JCheckBox jCheckBox7 = new JCheckBox();
    JCheckBox jCheckBox8 = new JCheckBox();
    JCheckBox jCheckBox9 = new JCheckBox();
    JCheckBox jCheckBox10 = new JCheckBox();
    JCheckBox jCheckBox11 = new JCheckBox();
    JCheckBox jCheckBox12 = new JCheckBox();
    GroupBox groupBox4 = new GroupBox();
    GroupBox groupBox5 = new GroupBox();
    GroupBox groupBox6 = new GroupBox();
    /**
     * The LD boxes are not numbered in LD order. jCheckBox13, 15, 17 and 19 are LD0 to LD3, and
     * 14, 16, 18 and 20 are LD4 to LD7. jCheckBox21 to 24 are RAID0, RAID3, RAID1 and RAID5, and
     * 25 to 28 are Disconnect, Delete, Connect and Add, as jbInit labels them.
     */
    JCheckBox jCheckBox13 = new JCheckBox();
    JCheckBox jCheckBox14 = new JCheckBox();
    JCheckBox jCheckBox15 = new JCheckBox();
    JCheckBox jCheckBox16 = new JCheckBox();
    JCheckBox jCheckBox17 = new JCheckBox();
    JCheckBox jCheckBox18 = new JCheckBox();
    JCheckBox jCheckBox19 = new JCheckBox();
    JCheckBox jCheckBox20 = new JCheckBox();
    JCheckBox jCheckBox21 = new JCheckBox();
    JCheckBox jCheckBox22 = new JCheckBox();
    JCheckBox jCheckBox23 = new JCheckBox();
    JCheckBox jCheckBox24 = new JCheckBox();
    JCheckBox jCheckBox25 = new JCheckBox();
    JCheckBox jCheckBox26 = new JCheckBox();
    JCheckBox jCheckBox27 = new JCheckBox();
    JCheckBox jCheckBox28 = new JCheckBox();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * Each group lets at most one of its boxes be selected, so choosing another LD, level or
     * command deselects the previous one in that set. The twelve Disk boxes belong to no group and
     * can be selected together.
     */
    ButtonGroup LDGroup = new ButtonGroup();
    ButtonGroup RAIDGroup = new ButtonGroup();
    ButtonGroup CommandGroup = new ButtonGroup();
    /**
     * Created in the constructor before jbInit but started only after the first full refresh, so
     * run begins with every component built and labelled.
     */
    Thread LDPanelThread =null;
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();

    /**
     * Any exception while building or refreshing is printed and swallowed. A failure therefore
     * leaves the frame partly set up, and if it comes before the last line, the watcher thread is
     * never started.
     */
    public MultiRAIDLDPanel() {
        try {
            // The firmware version text decides the channel layout: a version starting with 1.1 or
            // 1.21 clears DualChl, and any other sets it. regionMatches compares only the first
            // three or four characters. For example, 1.15 and 1.21 both give false, while 1.2 and
            // 1.3 give true, because neither starts with 1.1 or with the four characters 1.21.
            if(ctlr.getFwVersion().toString().regionMatches(0, "1.1", 0, 3)||ctlr.getFwVersion().toString().regionMatches(0, "1.21", 0, 4)){
                DualChl = false;
                // disknumber is the channel count less one, or less two in the DualChl layout. For
                // example, a list of 13 channels gives 12 or 11.
                disknumber = ctlr.getScsiChannelList().size()-1;
            }else{
                DualChl = true;
                disknumber = ctlr.getScsiChannelList().size()-2;
            }
            LDPanelThread = new Thread(this);
            jbInit();
            Init();//Refresh disk labels and count unused disks
            JudgeButtonEnabled();//Uses newcount from Init();
            // Chooses the Add view when Add was enabled by the previous step, otherwise the Delete
            // view, so the panel opens with a command, LD and level already preselected.
            AutoRefreshOption();
            // RAIDIconsRefresh reads the command, level and LD selections that AutoRefreshOption
            // just made, so it has to come after it.
            RAIDIconsRefresh();
            LDPanelThread.start();
        }
        catch(Exception e) {e.printStackTrace();}
    }
    /**
     * A polling loop that never returns. It loops only if bevelPanel1 is enabled when the thread
     * starts. While the panel is showing, it compares the controller's logical drive count with
     * the last seen value every three seconds. When the panel is hidden it keeps sleeping and
     * testing, so polling resumes once the frame is shown again.
     */
    public void run(){
        if(bevelPanel1.isEnabled()) {
            // Seeded with the current count, so no refresh happens until a drive is added or
            // removed after the constructor's own refresh.
            int ldcount = ctlr.getLogicalDriveList().size();
            while(true) {
                try {
                    while(bevelPanel1.isShowing()) {
                        // Only a change in the number of drives triggers a refresh. Changes that
                        // keep the count the same, such as a drive's status changing, do not.
                        if(ldcount != ctlr.getLogicalDriveList().size()){
                            ldcount = ctlr.getLogicalDriveList().size();
                            // The refresh touches Swing components, so it runs on the event
                            // dispatch thread. invokeAndWait blocks this thread until the refresh
                            // finishes, so two refreshes from this loop never overlap. The four
                            // steps are the same ones, in the same order, that the constructor
                            // uses.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    Init();
                                    JudgeButtonEnabled();
                                    AutoRefreshOption();
                                    RAIDIconsRefresh();
                                }
                            });
                            // After a change the loop looks again after one second instead of
                            // three, so a burst of changes is followed closely.
                            Thread.sleep(1000);
                        } else{
                            Thread.sleep(3000);
                        }
                    }
                    // Reached when the panel stops showing; the loop waits three seconds before
                    // testing isShowing again. Any exception in this try, including an interrupt
                    // or a failure inside the refresh passed to invokeAndWait, is printed by the
                    // catch and the outer loop carries on.
                    Thread.sleep(3000);
                }
                catch(Exception e) {e.printStackTrace();}
            }
        }
    }

    /**
     * Builds the layout, with the title to the north, the OK button to the south, the level
     * picture to the west, the scrolling disk table to the east and the three option groups in the
     * centre. It wires each LD and RAID box to an action listener and each command box to a mouse
     * listener, then puts those boxes into their ButtonGroups.
     */
    private void jbInit() throws Exception {
        this.getContentPane().setLayout(borderLayout1);
        bevelPanel1.setLayout(borderLayout2);
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabel1.setForeground(SystemColor.textHighlight);
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Multi-RAID Setup");
        jButton1.setText("OK");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton1_actionPerformed(e);
            }
        });
        groupBox1.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox1.setForeground(SystemColor.textHighlight);
        groupBox1.setLabel("RAID Level Selected");
        groupBox1.setLayout(verticalFlowLayout2);
        groupBox2.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox2.setForeground(SystemColor.textHighlight);
        groupBox2.setLabel("Drive Selection Table");
        groupBox2.setLayout(borderLayout3);
        groupBox3.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox3.setForeground(SystemColor.textHighlight);
        groupBox3.setLabel("Setup Menu");
        // Setup Menu stacks three equal rows: the command group, then LD selection, then RAID
        // level, in the order they are added further down.
        groupBox3.setLayout(new GridLayout(3, 1, 0, 0));
        // Twelve rows, one for each possible Disk box, even when the channel count lets fewer
        // boxes be added.
        jPanel2.setLayout(new GridLayout(12, 1, 0, 0));
        jCheckBox1.setText("Disk1");
        jCheckBox2.setText("Disk2");
        jCheckBox3.setText("Disk3");
        jCheckBox4.setText("Disk4");
        jCheckBox5.setText("Disk5");
        jCheckBox6.setText("Disk6");
        jCheckBox7.setText("Disk7");
        jCheckBox8.setText("Disk8");
        jCheckBox9.setText("Disk9");
        jCheckBox10.setText("Disk10");
        jCheckBox11.setText("Disk11");
        jCheckBox12.setText("Disk12");
        jPanel2.setMaximumSize(new Dimension(200, 369));
        jPanel2.setMinimumSize(new Dimension(200, 369));
        jPanel2.setPreferredSize(new Dimension(150, 365));
        jScrollPane1.setMaximumSize(new Dimension(200, 369));
        jScrollPane1.setMinimumSize(new Dimension(200, 369));
        jScrollPane1.setPreferredSize(new Dimension(180, 369));
        groupBox4.setLabel("LD Selection");
        groupBox4.setLayout(new GridLayout(4, 2, 0, 0));
        groupBox5.setLabel("RAID Level Setup");
        groupBox5.setLayout(new GridLayout(2, 2, 0, 0));
        groupBox6.setLabel("Edit Command");
        groupBox6.setLayout(new GridLayout(2, 2, 0, 0));
        jCheckBox13.setText("LD0");
        // Action events fire on user clicks but not on setSelected calls. So the preselection done
        // by AddOption and DeleteOption does not run these LD handlers.
        jCheckBox13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox13_actionPerformed(e);
            }
        });
        jCheckBox14.setText("LD4");
        jCheckBox14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox14_actionPerformed(e);
            }
        });
        jCheckBox15.setText("LD1");
        jCheckBox15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox15_actionPerformed(e);
            }
        });
        jCheckBox16.setText("LD5");
        jCheckBox16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox16_actionPerformed(e);
            }
        });
        jCheckBox17.setText("LD2");
        jCheckBox17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox17_actionPerformed(e);
            }
        });
        jCheckBox18.setText("LD6");
        jCheckBox18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox18_actionPerformed(e);
            }
        });
        jCheckBox19.setText("LD3");
        jCheckBox19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox19_actionPerformed(e);
            }
        });
        jCheckBox20.setText("LD7");
        jCheckBox20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox20_actionPerformed(e);
            }
        });
        jCheckBox21.setText("RAID0");
        jCheckBox21.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox21_actionPerformed(e);
            }
        });
        jCheckBox22.setText("RAID3");
        jCheckBox22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox22_actionPerformed(e);
            }
        });
        jCheckBox23.setText("RAID1");
        jCheckBox23.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox23_actionPerformed(e);
            }
        });
        jCheckBox24.setText("RAID5");
        jCheckBox24.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox24_actionPerformed(e);
            }
        });
        jCheckBox25.setText("Disconnect");
        // The command boxes react through mouseClicked rather than an action listener. Changing
        // them with the keyboard or with setSelected does not run their handlers.
        jCheckBox25.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                jCheckBox25_mouseClicked(e);
            }
        });
        jCheckBox26.setText("Delete");
        jCheckBox26.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                jCheckBox26_mouseClicked(e);
            }
        });
        jCheckBox27.setText("Connect");
        jCheckBox27.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                jCheckBox27_mouseClicked(e);
            }
        });
        jCheckBox28.setText("Add");
        jCheckBox28.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                jCheckBox28_mouseClicked(e);
            }
        });
        bevelPanel1.setBevelInner(0);
        jLabel3.setFont(new java.awt.Font("Dialog", 1, 14));
        jLabel3.setForeground(SystemColor.textHighlight);
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
        this.getContentPane().add(bevelPanel1, BorderLayout.CENTER);
        bevelPanel1.add(jLabel1, BorderLayout.NORTH);
        bevelPanel1.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jButton1, null);
        bevelPanel1.add(groupBox1, BorderLayout.WEST);
        groupBox1.add(jLabel2, null);
        groupBox1.add(jLabel3, null);
        bevelPanel1.add(groupBox2, BorderLayout.EAST);
        groupBox2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jPanel2, null);
        jPanel2.add(jCheckBox1, null);
        jPanel2.add(jCheckBox2, null);
        jPanel2.add(jCheckBox3, null);
        jPanel2.add(jCheckBox4, null);
        jPanel2.add(jCheckBox5, null);
        jPanel2.add(jCheckBox6, null);
        // How many Disk boxes are shown depends on the channel count. Fewer than 9 channels shows
        // Disk1 to Disk6, 9 to 12 channels shows Disk1 to Disk8, and 13 or more shows all twelve.
        // Boxes left out are still labelled and enabled by the other methods but never appear.
        if(ctlr.getScsiChannelList().size()>=9) {
            jPanel2.add(jCheckBox7, null);
            jPanel2.add(jCheckBox8, null);
        }
        if(ctlr.getScsiChannelList().size()>=13) {
            jPanel2.add(jCheckBox9, null);
            jPanel2.add(jCheckBox10, null);
            jPanel2.add(jCheckBox11, null);
            jPanel2.add(jCheckBox12, null);
        }
        bevelPanel1.add(groupBox3, BorderLayout.CENTER);
        // The three groups fill Setup Menu's rows top to bottom as commands, LD selection and RAID
        // level.
        groupBox3.add(groupBox6, null);
        // Added as Add, Disconnect, Delete and Connect, so the 2 by 2 grid shows Add and
        // Disconnect on the top row and Delete and Connect below.
        groupBox6.add(jCheckBox28, null);
        groupBox6.add(jCheckBox25, null);
        groupBox6.add(jCheckBox26, null);
        groupBox6.add(jCheckBox27, null);
        groupBox3.add(groupBox4, null);
        // Added in LD order (13, 15, 17, 19 and then 14, 16, 18, 20), so the 4 by 2 grid reads LD0
        // LD1, LD2 LD3, LD4 LD5, LD6 LD7 row by row.
        groupBox4.add(jCheckBox13, null);
        groupBox4.add(jCheckBox15, null);
        groupBox4.add(jCheckBox17, null);
        groupBox4.add(jCheckBox19, null);
        groupBox4.add(jCheckBox14, null);
        groupBox4.add(jCheckBox16, null);
        groupBox4.add(jCheckBox18, null);
        groupBox4.add(jCheckBox20, null);
        groupBox3.add(groupBox5, null);
        // Added as RAID0, RAID1, RAID3 and RAID5, giving RAID0 and RAID1 on the top row of the 2
        // by 2 grid.
        groupBox5.add(jCheckBox21, null);
        groupBox5.add(jCheckBox23, null);
        groupBox5.add(jCheckBox22, null);
        groupBox5.add(jCheckBox24, null);
        LDGroup.add(jCheckBox13);LDGroup.add(jCheckBox14);LDGroup.add(jCheckBox15);LDGroup.add(jCheckBox16);
        LDGroup.add(jCheckBox17);LDGroup.add(jCheckBox18);LDGroup.add(jCheckBox19);LDGroup.add(jCheckBox20);
        RAIDGroup.add(jCheckBox21);RAIDGroup.add(jCheckBox22);RAIDGroup.add(jCheckBox23);RAIDGroup.add(jCheckBox24);
        CommandGroup.add(jCheckBox25);CommandGroup.add(jCheckBox26);CommandGroup.add(jCheckBox27);CommandGroup.add(jCheckBox28);
    }

    /**
     * Refreshes disk labels and newcount from the controller in two passes. It changes enabled
     * state only for disks with status 0xff. The first pass walks each logical drive's channels
     * and labels every member disk's box with its size and LD number. The second pass walks all
     * controller channels. It counts disks with status 0 or 2 and relabels them with size only,
     * and it disables boxes of disks with status 0xff and marks them Error. Boxes that match no
     * disk keep whatever text they had before.
     */
    public void Init() {
        String EmptyDevice =String.valueOf("");
        // Replaces the cached lists with the controller's current ones. JudgeButtonEnabled,
        // AddOption, DeleteOption, RAIDIconsRefresh and the create path read these fields, so Init
        // has to run before them for new drives or disks to show.
        ldVect = ctlr.getLogicalDriveList();
        chlVect = ctlr.getScsiChannelList();
        for (int i = 0; i < ldVect.size(); i++) {
            ld = (LogicalDrive) ldVect.elementAt(i);
            // The drive's own channel list, so the inner loops visit only this drive's member
            // disks, not every disk on the controller.
            ldchlVect = ld.getScsiChannelList();
            for (int j = 0; j < ldchlVect.size(); j++) {
                ldchl = (Channel) ldchlVect.elementAt(j);
                // Each element is cast to Disk, so the list must hold only Disk objects; anything
                // else makes the cast throw ClassCastException, which escapes Init.
                dskVect = ldchl.getScsiDeviceList( -1);
                for (int k = 0; k < dskVect.size(); k++) {
                    dsk = (Disk) dskVect.elementAt(k);
                    int id = dsk.getPhysicalChannelId();
                    // Example: in the DualChl layout a disk on physical channel 3 lands on box 2
                    // and is labelled Disk2. Without DualChl the same disk would be Disk3.
                    if(DualChl) id = id-1;
                    // The label is the DiskN prefix, the size text from GrmFrame.SizeTransfer and
                    // the owning drive's cfgIndex. A member of the drive with cfgIndex 0 on box 2
                    // reads Disk2, then its size, then LD0, separated by commas.
                    String strDsk = GrmFrame.SizeTransfer(dsk.getSize());
                    switch (id) {
                        case 1:
                            EmptyDevice="Disk1,  ";
                            jCheckBox1.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 2:
                            EmptyDevice="Disk2,  ";
                            jCheckBox2.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 3:
                            EmptyDevice="Disk3,  ";
                            jCheckBox3.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 4:
                            EmptyDevice="Disk4,  ";
                            jCheckBox4.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 5:
                            EmptyDevice="Disk5,  ";
                            jCheckBox5.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 6:
                            EmptyDevice="Disk6,  ";
                            jCheckBox6.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 7:
                            EmptyDevice="Disk7,  ";
                            jCheckBox7.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 8:
                            EmptyDevice="Disk8,  ";
                            jCheckBox8.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 9:
                            EmptyDevice="Disk9,  ";
                            jCheckBox9.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 10:
                            EmptyDevice="Disk10, ";
                            jCheckBox10.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 11:
                            EmptyDevice="Disk11, ";
                            jCheckBox11.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        case 12:
                            EmptyDevice="Disk12, ";
                            jCheckBox12.setText(EmptyDevice+strDsk+", LD"+ld.getCfgIndex());
                            break;
                        // Ids outside 1 to 12 only print a message and leave every box untouched.
                        // For example, physical channel 1 in the DualChl layout becomes 0 and has
                        // no box.
                        default:
                            System.out.println("SetDiskColor Exception");
                    }
                }
            }
        }
        // Reset before counting, so newcount reflects only this pass. JudgeButtonEnabled enables
        // Add only when newcount is above 1, and AddOption picks level choices from it.
        newcount = 0;
        // The second pass covers every channel on the controller, so disks that belong to no drive
        // are seen here as well.
        for (int i = 0; i < chlVect.size(); i++) {
            chl = (Channel) chlVect.elementAt(i);
            dskVect = chl.getScsiDeviceList( -1);
            for (int j = 0; j < dskVect.size(); j++) {
                dsk = (Disk) dskVect.elementAt(j);
                int status = dsk.getStatus();
                int id = dsk.getPhysicalChannelId();
                if(DualChl) id = id-1;
                // Disks with status 0 or 2 are the ones AddOption later enables for a new drive.
                // Relabelling them here drops any LD suffix the first pass wrote for the same box.
                // Disks with any other status except 0xff keep the first pass's text.
                if (status == 0 || status == 2) {
                    newcount++;
                    String strDsk = GrmFrame.SizeTransfer(dsk.getSize());
                    switch (id) {
                        case 1:
                            EmptyDevice="Disk1,  ";
                            jCheckBox1.setText(EmptyDevice+strDsk);
                            break;
                        case 2:
                            EmptyDevice="Disk2,  ";
                            jCheckBox2.setText(EmptyDevice+strDsk);
                            break;
                        case 3:
                            EmptyDevice="Disk3,  ";
                            jCheckBox3.setText(EmptyDevice+strDsk);
                            break;
                        case 4:
                            EmptyDevice="Disk4,  ";
                            jCheckBox4.setText(EmptyDevice+strDsk);
                            break;
                        case 5:
                            EmptyDevice="Disk5,  ";
                            jCheckBox5.setText(EmptyDevice+strDsk);
                            break;
                        case 6:
                            EmptyDevice="Disk6,  ";
                            jCheckBox6.setText(EmptyDevice+strDsk);
                            break;
                        case 7:
                            EmptyDevice="Disk7,  ";
                            jCheckBox7.setText(EmptyDevice+strDsk);
                            break;
                        case 8:
                            EmptyDevice="Disk8,  ";
                            jCheckBox8.setText(EmptyDevice+strDsk);
                            break;
                        case 9:
                            EmptyDevice="Disk9,  ";
                            jCheckBox9.setText(EmptyDevice+strDsk);
                            break;
                        case 10:
                            EmptyDevice="Disk10, ";
                            jCheckBox10.setText(EmptyDevice+strDsk);
                            break;
                        case 11:
                            EmptyDevice="Disk11, ";
                            jCheckBox11.setText(EmptyDevice+strDsk);
                            break;
                        case 12:
                            EmptyDevice="Disk12, ";
                            jCheckBox12.setText(EmptyDevice+strDsk);
                            break;
                        default:
                            System.out.println("Disk Exception");
                    }
                }
                else if (status == 0xff) {
                    // A disk with status 0xff gets a disabled box labelled Error and is not
                    // counted in newcount. Nothing in Init enables that box again.
                    switch (id) {
                        case 1:
                            jCheckBox1.setEnabled(false);
                            jCheckBox1.setText("Disk1,  Error");
                            break;
                        case 2:
                            jCheckBox2.setEnabled(false);
                            jCheckBox2.setText("Disk2,  Error");
                            break;
                        case 3:
                            jCheckBox3.setEnabled(false);
                            jCheckBox3.setText("Disk3,  Error");
                            break;
                        case 4:
                            jCheckBox4.setEnabled(false);
                            jCheckBox4.setText("Disk4,  Error");
                            break;
                        case 5:
                            jCheckBox5.setEnabled(false);
                            jCheckBox5.setText("Disk5,  Error");
                            break;
                        case 6:
                            jCheckBox6.setEnabled(false);
                            jCheckBox6.setText("Disk6,  Error");
                            break;
                        case 7:
                            jCheckBox7.setEnabled(false);
                            jCheckBox7.setText("Disk7,  Error");
                            break;
                        case 8:
                            jCheckBox8.setEnabled(false);
                            jCheckBox8.setText("Disk8,  Error");
                            break;
                        case 9:
                            jCheckBox9.setEnabled(false);
                            jCheckBox9.setText("Disk9,  Error");
                            break;
                        case 10:
                            jCheckBox10.setEnabled(false);
                            jCheckBox10.setText("Disk10, Error");
                            break;
                        case 11:
                            jCheckBox11.setEnabled(false);
                            jCheckBox11.setText("Disk11, Error");
                            break;
                        case 12:
                            jCheckBox12.setEnabled(false);
                            jCheckBox12.setText("Disk12, Error");
                            break;
                        default:
                            System.out.println("SetDiskColor Exception");
                    }
                }
            }
        }
    }

    /**
     * Prepares the Add view from the state Init and JudgeButtonEnabled left. It enables the boxes
     * of disks with status 0 or 2 and chooses level options from newcount. It leaves at most one
     * LD box enabled and selected: the lowest LD number not yet in use. It only ever enables disk
     * and level boxes, so it relies on JudgeButtonEnabled having just disabled them. Disk boxes
     * are enabled but not selected, leaving the choice of members to the user.
     */
    public void AddOption() {
        for (int i = 0; i < chlVect.size(); i++) {
            chl = (Channel) chlVect.elementAt(i);
            dskVect = chl.getScsiDeviceList( -1);
            for (int j = 0; j < dskVect.size(); j++) {
                dsk = (Disk) dskVect.elementAt(j);
                int status = dsk.getStatus();
                int id = dsk.getPhysicalChannelId();
                if(DualChl) id = id-1;
                if (status == 0 || status == 2) {
                    switch (id) {
                        case 1:
                            jCheckBox1.setEnabled(true);
                            break;
                        case 2:
                            jCheckBox2.setEnabled(true);
                            break;
                        case 3:
                            jCheckBox3.setEnabled(true);
                            break;
                        case 4:
                            jCheckBox4.setEnabled(true);
                            break;
                        case 5:
                            jCheckBox5.setEnabled(true);
                            break;
                        case 6:
                            jCheckBox6.setEnabled(true);
                            break;
                        case 7:
                            jCheckBox7.setEnabled(true);
                            break;
                        case 8:
                            jCheckBox8.setEnabled(true);
                            break;
                        case 9:
                            jCheckBox9.setEnabled(true);
                            break;
                        case 10:
                            jCheckBox10.setEnabled(true);
                            break;
                        case 11:
                            jCheckBox11.setEnabled(true);
                            break;
                        case 12:
                            jCheckBox12.setEnabled(true);
                            break;
                        default:
                            System.out.println("SetDiskColor Exception");
                    }
                }
            }
        }
        // Two free disks enable RAID0 and RAID1 and select RAID0. Three or more enable all four
        // levels and select RAID5. With one free disk or none, Add is not selected and every level
        // box stays as JudgeButtonEnabled left it.
        if(newcount>1){
            jCheckBox28.setSelected(true);
            switch(newcount) {
                case 2:
                    jCheckBox21.setEnabled(true);
                    jCheckBox23.setEnabled(true);
                    jCheckBox21.setSelected(true);
                    break;
                default:
                    jCheckBox21.setEnabled(true);
                    jCheckBox22.setEnabled(true);
                    jCheckBox23.setEnabled(true);
                    jCheckBox24.setEnabled(true);
                    jCheckBox24.setSelected(true);
            }
        }
        // All eight LD boxes are enabled first, then each existing drive's cfgIndex disables its
        // own box. For example, existing drives with cfgIndex 0 and 4 disable jCheckBox13 and
        // jCheckBox14.
        jCheckBox13.setEnabled(true);
        jCheckBox14.setEnabled(true);
        jCheckBox15.setEnabled(true);
        jCheckBox16.setEnabled(true);
        jCheckBox17.setEnabled(true);
        jCheckBox18.setEnabled(true);
        jCheckBox19.setEnabled(true);
        jCheckBox20.setEnabled(true);
        int SetLdNum = 0;
        for (int i = 0; i < ldVect.size(); i++) {
            ld = (LogicalDrive) ldVect.elementAt(i);
            int ldid = ld.getCfgIndex();
            switch (ldid) {
                case 0:
                    jCheckBox13.setEnabled(false);
                    break;
                case 1:
                    jCheckBox15.setEnabled(false);
                    break;
                case 2:
                    jCheckBox17.setEnabled(false);
                    break;
                case 3:
                    jCheckBox19.setEnabled(false);
                    break;
                case 4:
                    jCheckBox14.setEnabled(false);
                    break;
                case 5:
                    jCheckBox16.setEnabled(false);
                    break;
                case 6:
                    jCheckBox18.setEnabled(false);
                    break;
                case 7:
                    jCheckBox20.setEnabled(false);
                    break;
                // A cfgIndex outside 0 to 7 has no LD box; it only prints a message and blocks no
                // slot.
                default:
                    System.out.println("LD button Exception");
            }
        }
        // The chain finds the first still-enabled box in LD order 0 to 7, selects it and disables
        // every later box, so only the lowest free slot can be chosen. Example: with LD0 and LD1
        // in use, jCheckBox13 and 15 are already disabled. jCheckBox17 (LD2) is then selected and
        // LD3 to LD7 are disabled. With all eight in use, nothing is selected.
        if(jCheckBox13.isEnabled()) {
            jCheckBox13.setSelected(true);
            jCheckBox15.setEnabled(false);
            jCheckBox17.setEnabled(false);
            jCheckBox19.setEnabled(false);
            jCheckBox14.setEnabled(false);
            jCheckBox16.setEnabled(false);
            jCheckBox18.setEnabled(false);
            jCheckBox20.setEnabled(false);
        }else if (jCheckBox15.isEnabled()) {
            jCheckBox15.setSelected(true);
            jCheckBox17.setEnabled(false);
            jCheckBox19.setEnabled(false);
            jCheckBox14.setEnabled(false);
            jCheckBox16.setEnabled(false);
            jCheckBox18.setEnabled(false);
            jCheckBox20.setEnabled(false);
        }else if(jCheckBox17.isEnabled()) {
            jCheckBox17.setSelected(true);
            jCheckBox19.setEnabled(false);
            jCheckBox14.setEnabled(false);
            jCheckBox16.setEnabled(false);
            jCheckBox18.setEnabled(false);
            jCheckBox20.setEnabled(false);
        }else if(jCheckBox19.isEnabled()) {
            jCheckBox19.setSelected(true);
            jCheckBox14.setEnabled(false);
            jCheckBox16.setEnabled(false);
            jCheckBox18.setEnabled(false);
            jCheckBox20.setEnabled(false);
        }else if(jCheckBox14.isEnabled()) {
            jCheckBox14.setSelected(true);
            jCheckBox16.setEnabled(false);
            jCheckBox18.setEnabled(false);
            jCheckBox20.setEnabled(false);
        }else if(jCheckBox16.isEnabled()) {
            jCheckBox16.setSelected(true);
            jCheckBox18.setEnabled(false);
            jCheckBox20.setEnabled(false);
        }else if(jCheckBox18.isEnabled()) {
            jCheckBox18.setSelected(true);
            jCheckBox20.setEnabled(false);
        }else if(jCheckBox20.isEnabled()) {
            jCheckBox20.setSelected(true);
        }
    }

    /**
     * Prepares the Delete view. It enables only the LD boxes of existing drives and selects the
     * lowest of them. It then enables and selects the disk boxes of that drive, so the user sees
     * which disks belong to it. Delete itself is selected inside the drive loop, so that happens
     * only when at least one drive exists.
     */
    public void DeleteOption() {
        jCheckBox13.setEnabled(false);
        jCheckBox14.setEnabled(false);
        jCheckBox15.setEnabled(false);
        jCheckBox16.setEnabled(false);
        jCheckBox17.setEnabled(false);
        jCheckBox18.setEnabled(false);
        jCheckBox19.setEnabled(false);
        jCheckBox20.setEnabled(false);
        for (int i = 0; i < ldVect.size(); i++) {
            jCheckBox26.setSelected(true);
            ld = (LogicalDrive) ldVect.elementAt(i);
            int ldid = ld.getCfgIndex();
            switch (ldid) {
                case 0:
                    jCheckBox13.setEnabled(true);
                    break;
                case 1:
                    jCheckBox15.setEnabled(true);
                    break;
                case 2:
                    jCheckBox17.setEnabled(true);
                    break;
                case 3:
                    jCheckBox19.setEnabled(true);
                    break;
                case 4:
                    jCheckBox14.setEnabled(true);
                    break;
                case 5:
                    jCheckBox16.setEnabled(true);
                    break;
                case 6:
                    jCheckBox18.setEnabled(true);
                    break;
                case 7:
                    jCheckBox20.setEnabled(true);
                    break;
                default:
                    System.out.println("DeleteOption Exception");
            }
        }
        // ldIndex stays -1 when no LD box was enabled above. That happens only when ldVect is
        // empty or every drive's cfgIndex lies outside 0 to 7.
        int ldIndex=-1;
        if(jCheckBox13.isEnabled()) {
            jCheckBox13.setSelected(true);
            ldIndex=0;
        }else if(jCheckBox15.isEnabled()) {
            jCheckBox15.setSelected(true);
            ldIndex=1;
        }else if(jCheckBox17.isEnabled()) {
            jCheckBox17.setSelected(true);
            ldIndex=2;
        }else if(jCheckBox19.isEnabled()) {
            jCheckBox19.setSelected(true);
            ldIndex=3;
        }else if(jCheckBox14.isEnabled()) {
            jCheckBox14.setSelected(true);
            ldIndex=4;
        }else if(jCheckBox16.isEnabled()) {
            jCheckBox16.setSelected(true);
            ldIndex=5;
        }else if(jCheckBox18.isEnabled()) {
            jCheckBox18.setSelected(true);
            ldIndex=6;
        }else if(jCheckBox20.isEnabled()) {
            jCheckBox20.setSelected(true);
            ldIndex=7;
        }
        // Stops at the drive whose cfgIndex equals ldIndex; that drive's channels and disks are
        // walked next.
        for(int r=0;r<ldVect.size();r++){
            ld = (LogicalDrive) ldVect.elementAt(r);
            if(ld.getCfgIndex()==ldIndex)
                break;
        }
        // Disks of other drives stay disabled and unselected from JudgeButtonEnabled, so only the
        // chosen drive's members appear checked. This is why DeleteOption is always called right
        // after JudgeButtonEnabled.
        ldchlVect = ld.getScsiChannelList();
        for (int j = 0; j < ldchlVect.size(); j++) {
            ldchl = (Channel) ldchlVect.elementAt(j);
            dskVect = ldchl.getScsiDeviceList( -1);
            for (int k = 0; k < dskVect.size(); k++) {
                dsk = (Disk) dskVect.elementAt(k);
                int id = dsk.getPhysicalChannelId();
                if(DualChl) id = id-1;
                switch (id) {
                    case 1:
                        jCheckBox1.setEnabled(true);
                        jCheckBox1.setSelected(true);
                        break;
                    case 2:
                        jCheckBox2.setEnabled(true);
                        jCheckBox2.setSelected(true);
                        break;
                    case 3:
                        jCheckBox3.setEnabled(true);
                        jCheckBox3.setSelected(true);
                        break;
                    case 4:
                        jCheckBox4.setEnabled(true);
                        jCheckBox4.setSelected(true);
                        break;
                    case 5:
                        jCheckBox5.setEnabled(true);
                        jCheckBox5.setSelected(true);
                        break;
                    case 6:
                        jCheckBox6.setEnabled(true);
                        jCheckBox6.setSelected(true);
                        break;
                    case 7:
                        jCheckBox7.setEnabled(true);
                        jCheckBox7.setSelected(true);
                        break;
                    case 8:
                        jCheckBox8.setEnabled(true);
                        jCheckBox8.setSelected(true);
                        break;
                    case 9:
                        jCheckBox9.setEnabled(true);
                        jCheckBox9.setSelected(true);
                        break;
                    case 10:
                        jCheckBox10.setEnabled(true);
                        jCheckBox10.setSelected(true);
                        break;
                    case 11:
                        jCheckBox11.setEnabled(true);
                        jCheckBox11.setSelected(true);
                        break;
                    case 12:
                        jCheckBox12.setEnabled(true);
                        jCheckBox12.setSelected(true);
                        break;
                    default:
                        System.out.println("DeleteOption Exception");
                }
            }
        }
    }

    /**
     * Runs when an LD box is clicked in the Delete view. It takes the LD box that is both selected
     * and enabled, testing in LD order 0 to 7, and returns with no change if none is. Otherwise it
     * clears all twelve disk boxes and enables and selects only the disks of that drive. Unlike
     * DeleteOption, it leaves the LD and command boxes alone.
     */
    void ClickDeleteOption(){
        int i;
        if (jCheckBox13.isSelected() && jCheckBox13.isEnabled()) {
            i=0;
        }else if (jCheckBox15.isSelected() && jCheckBox15.isEnabled()) {
            i=1;
        }else if (jCheckBox17.isSelected() && jCheckBox17.isEnabled()) {
            i=2;
        }else if (jCheckBox19.isSelected() && jCheckBox19.isEnabled()) {
            i=3;
        }else if (jCheckBox14.isSelected() && jCheckBox14.isEnabled()) {
            i=4;
        }else if (jCheckBox16.isSelected() && jCheckBox16.isEnabled()) {
            i=5;
        }else if (jCheckBox18.isSelected() && jCheckBox18.isEnabled()) {
            i=6;
        }else if (jCheckBox20.isSelected() && jCheckBox20.isEnabled()) {
            i=7;
        }else
        return;

        // All disk boxes are cleared first so the previous drive's members do not stay checked
        // when switching, for example from LD0 to LD2.
        jCheckBox1.setEnabled(false);
        jCheckBox1.setSelected(false);
        jCheckBox2.setEnabled(false);
        jCheckBox2.setSelected(false);
        jCheckBox3.setEnabled(false);
        jCheckBox3.setSelected(false);
        jCheckBox4.setEnabled(false);
        jCheckBox4.setSelected(false);
        jCheckBox5.setEnabled(false);
        jCheckBox5.setSelected(false);
        jCheckBox6.setEnabled(false);
        jCheckBox6.setSelected(false);
        jCheckBox7.setEnabled(false);
        jCheckBox7.setSelected(false);
        jCheckBox8.setEnabled(false);
        jCheckBox8.setSelected(false);
        jCheckBox9.setEnabled(false);
        jCheckBox9.setSelected(false);
        jCheckBox10.setEnabled(false);
        jCheckBox10.setSelected(false);
        jCheckBox11.setEnabled(false);
        jCheckBox11.setSelected(false);
        jCheckBox12.setEnabled(false);
        jCheckBox12.setSelected(false);

        // LD boxes were enabled only for cfgIndex values found in ldVect, so this search looks for
        // i in the same list Init last loaded.
        for(int r=0;r<ldVect.size();r++){
            ld = (LogicalDrive) ldVect.elementAt(r);
            if(ld.getCfgIndex()==i)
                break;
        }
        ldchlVect = ld.getScsiChannelList();
        for (int j = 0; j < ldchlVect.size(); j++) {
            ldchl = (Channel) ldchlVect.elementAt(j);
            dskVect = ldchl.getScsiDeviceList( -1);
            for (int k = 0; k < dskVect.size(); k++) {
                dsk = (Disk) dskVect.elementAt(k);
                int id = dsk.getPhysicalChannelId();
                if(DualChl) id = id-1;
                switch (id) {
                    case 1:
                        jCheckBox1.setEnabled(true);
                        jCheckBox1.setSelected(true);
                        break;
                    case 2:
                        jCheckBox2.setEnabled(true);
                        jCheckBox2.setSelected(true);
                        break;
                    case 3:
                        jCheckBox3.setEnabled(true);
                        jCheckBox3.setSelected(true);
                        break;
                    case 4:
                        jCheckBox4.setEnabled(true);
                        jCheckBox4.setSelected(true);
                        break;
                    case 5:
                        jCheckBox5.setEnabled(true);
                        jCheckBox5.setSelected(true);
                        break;
                    case 6:
                        jCheckBox6.setEnabled(true);
                        jCheckBox6.setSelected(true);
                        break;
                    case 7:
                        jCheckBox7.setEnabled(true);
                        jCheckBox7.setSelected(true);
                        break;
                    case 8:
                        jCheckBox8.setEnabled(true);
                        jCheckBox8.setSelected(true);
                        break;
                    case 9:
                        jCheckBox9.setEnabled(true);
                        jCheckBox9.setSelected(true);
                        break;
                    case 10:
                        jCheckBox10.setEnabled(true);
                        jCheckBox10.setSelected(true);
                        break;
                    case 11:
                        jCheckBox11.setEnabled(true);
                        jCheckBox11.setSelected(true);
                        break;
                    case 12:
                        jCheckBox12.setEnabled(true);
                        jCheckBox12.setSelected(true);
                        break;
                    default:
                        System.out.println("ClickDeleteOption Exception");
                }
            }
        }
    }

    /**
     * Looks for the first logical drive, in ldVect order, whose getStatus returns 0. For that
     * drive it selects and enables Disconnect, enables and selects its member disks, and then
     * stops, so later drives with status 0 are not shown. If no drive has status 0, nothing
     * changes and Disconnect stays disabled from JudgeButtonEnabled.
     */
    public void DisconnectOption() {
        for (int i = 0; i < ldVect.size(); i++) {
            ld = (LogicalDrive) ldVect.elementAt(i);
            int ldstatus = ld.getStatus();
            if(ldstatus==0){
                jCheckBox25.setSelected(true);
                jCheckBox25.setEnabled(true);
                ldchlVect = ld.getScsiChannelList();
                for(int j=0;j<ldchlVect.size();j++){
                    ldchl = (Channel)ldchlVect.elementAt(j);
                    dskVect = ldchl.getScsiDeviceList( -1);
                    for(int k=0;k<dskVect.size();k++){
                        dsk = (Disk)dskVect.elementAt(k);
                        int id = dsk.getPhysicalChannelId();
                        if(DualChl) id = id-1;
                        switch(id){
                            case 1:
                                jCheckBox1.setEnabled(true); jCheckBox1.setSelected(true); break;
                            case 2:
                                jCheckBox2.setEnabled(true); jCheckBox2.setSelected(true);break;
                            case 3:
                                jCheckBox3.setEnabled(true); jCheckBox3.setSelected(true);break;
                            case 4:
                                jCheckBox4.setEnabled(true); jCheckBox4.setSelected(true);break;
                            case 5:
                                jCheckBox5.setEnabled(true); jCheckBox5.setSelected(true);break;
                            case 6:
                                jCheckBox6.setEnabled(true); jCheckBox6.setSelected(true);break;
                            case 7:
                                jCheckBox7.setEnabled(true); jCheckBox7.setSelected(true);break;
                            case 8:
                                jCheckBox8.setEnabled(true); jCheckBox8.setSelected(true);break;
                            case 9:
                                jCheckBox9.setEnabled(true); jCheckBox9.setSelected(true);break;
                            case 10:
                                jCheckBox10.setEnabled(true); jCheckBox10.setSelected(true);break;
                            case 11:
                                jCheckBox11.setEnabled(true); jCheckBox11.setSelected(true);break;
                            case 12:
                                jCheckBox12.setEnabled(true); jCheckBox12.setSelected(true);break;
                            default:
                                System.out.println("SetDiskColor Exception");
                        }//switch
                    }//for
                }//for
                break;
            }//if
        }//for
    }

    public void ConnectOption() {
    }

    /**
     * The four command handlers share one pattern. Init rereads the controller, JudgeButtonEnabled
     * resets every box, the command's option method preselects, and the picture is redrawn. Init
     * must come first so the next two steps see the current newcount and drive list.
     */
    void jCheckBox25_mouseClicked(MouseEvent e) {
        if (jCheckBox25.isEnabled() || jCheckBox25.isSelected()) {
            Init();
            JudgeButtonEnabled();
            // Disconnect view: only the first drive with status 0 has its disks shown.
            DisconnectOption();
            RAIDIconsRefresh();
        }
    }

    void jCheckBox26_mouseClicked(MouseEvent e) {
        if (jCheckBox26.isEnabled() || jCheckBox26.isSelected()) {
            Init();
            JudgeButtonEnabled();
            // Delete view: the lowest existing drive is selected and its member disks are checked.
            DeleteOption();
            RAIDIconsRefresh();
        }
    }

    void jCheckBox27_mouseClicked(MouseEvent e) {
        if (jCheckBox27.isEnabled() || jCheckBox27.isSelected()) {
            Init();
            JudgeButtonEnabled();
            ConnectOption();
            RAIDIconsRefresh();
        }
    }

    void jCheckBox28_mouseClicked(MouseEvent e) {
        if (jCheckBox28.isEnabled() || jCheckBox28.isSelected()) {
            Init();
            // Add view: AddOption selects Add and a level only when more than one free disk
            // exists; otherwise only the lowest free LD slot is set.
            JudgeButtonEnabled();
            AddOption();
            RAIDIconsRefresh();
        }
    }

    /**
     * Chooses the view for refreshes not started by a command click. It picks Add when Add's box
     * is enabled, which means more than one free disk exists. Otherwise it picks Delete when any
     * drive exists, and otherwise it does nothing. It reads enabled state, so it has to follow
     * JudgeButtonEnabled. Example: three free disks and two existing drives give the Add view.
     */
    void AutoRefreshOption() {
        if(jCheckBox28.isEnabled()) AddOption();
        if(!jCheckBox28.isEnabled()&&jCheckBox26.isEnabled()) DeleteOption();
    }

    /**
     * Calls setEnabled(false) and setSelected(false) on all 28 boxes. It then enables only the
     * commands that can act: Add when newcount is above 1 and Delete when ldVect is not empty.
     * Disconnect and Connect stay disabled here. It depends on Init having just set newcount and
     * ldVect.
     */
    void JudgeButtonEnabled() {
        jCheckBox1.setEnabled(false);
        jCheckBox1.setSelected(false);
        jCheckBox2.setEnabled(false);
        jCheckBox2.setSelected(false);
        jCheckBox3.setEnabled(false);
        jCheckBox3.setSelected(false);
        jCheckBox4.setEnabled(false);
        jCheckBox4.setSelected(false);
        jCheckBox5.setEnabled(false);
        jCheckBox5.setSelected(false);
        jCheckBox6.setEnabled(false);
        jCheckBox6.setSelected(false);
        jCheckBox7.setEnabled(false);
        jCheckBox7.setSelected(false);
        jCheckBox8.setEnabled(false);
        jCheckBox8.setSelected(false);
        jCheckBox9.setEnabled(false);
        jCheckBox9.setSelected(false);
        jCheckBox10.setEnabled(false);
        jCheckBox10.setSelected(false);
        jCheckBox11.setEnabled(false);
        jCheckBox11.setSelected(false);
        jCheckBox12.setEnabled(false);
        jCheckBox12.setSelected(false);

        jCheckBox13.setEnabled(false);
        jCheckBox13.setSelected(false);
        jCheckBox14.setEnabled(false);
        jCheckBox14.setSelected(false);
        jCheckBox15.setEnabled(false);
        jCheckBox15.setSelected(false);
        jCheckBox16.setEnabled(false);
        jCheckBox16.setSelected(false);
        jCheckBox17.setEnabled(false);
        jCheckBox17.setSelected(false);
        jCheckBox18.setEnabled(false);
        jCheckBox18.setSelected(false);
        jCheckBox19.setEnabled(false);
        jCheckBox19.setSelected(false);
        jCheckBox20.setEnabled(false);
        jCheckBox20.setSelected(false);

        jCheckBox21.setEnabled(false);
        jCheckBox21.setSelected(false);
        jCheckBox22.setEnabled(false);
        jCheckBox22.setSelected(false);
        jCheckBox23.setEnabled(false);
        jCheckBox23.setSelected(false);
        jCheckBox24.setEnabled(false);
        jCheckBox24.setSelected(false);

        jCheckBox25.setEnabled(false);
        jCheckBox25.setSelected(false);
        jCheckBox26.setEnabled(false);
        jCheckBox26.setSelected(false);
        jCheckBox27.setEnabled(false);
        jCheckBox27.setSelected(false);
        jCheckBox28.setEnabled(false);
        jCheckBox28.setSelected(false);
        // Example: one free disk gives newcount 1 and Add stays disabled, while two free disks
        // enable it.
        if(newcount>1)
            jCheckBox28.setEnabled(true);
        else
            jCheckBox28.setEnabled(false);

        if(ldVect.size()!=0)
            jCheckBox26.setEnabled(true);
        else
            jCheckBox26.setEnabled(false);
    }

    /**
     * Each LD box handler acts only while Delete is both selected and enabled. It updates the disk
     * boxes for the newly chosen drive and redraws the level picture. In the Add view an LD click
     * changes only the ButtonGroup selection.
     */
    void jCheckBox13_actionPerformed(ActionEvent e) {
        if(jCheckBox26.isSelected()&&jCheckBox26.isEnabled()){
            ClickDeleteOption();
            RAIDIconsRefresh();
        }
    }

    void jCheckBox15_actionPerformed(ActionEvent e) {
        if(jCheckBox26.isSelected()&&jCheckBox26.isEnabled()){
            ClickDeleteOption();
            RAIDIconsRefresh();
        }
    }

    void jCheckBox17_actionPerformed(ActionEvent e) {
        if(jCheckBox26.isSelected()&&jCheckBox26.isEnabled()){
            ClickDeleteOption();
            RAIDIconsRefresh();
        }
    }

    void jCheckBox19_actionPerformed(ActionEvent e) {
        if(jCheckBox26.isSelected()&&jCheckBox26.isEnabled()){
            ClickDeleteOption();
            RAIDIconsRefresh();
        }
    }

    void jCheckBox14_actionPerformed(ActionEvent e) {
        if(jCheckBox26.isSelected()&&jCheckBox26.isEnabled()){
            ClickDeleteOption();
            RAIDIconsRefresh();
        }
    }

    void jCheckBox16_actionPerformed(ActionEvent e) {
        if(jCheckBox26.isSelected()&&jCheckBox26.isEnabled()){
            ClickDeleteOption();
            RAIDIconsRefresh();
        }
    }

    void jCheckBox18_actionPerformed(ActionEvent e) {
        if(jCheckBox26.isSelected()&&jCheckBox26.isEnabled()){
            ClickDeleteOption();
            RAIDIconsRefresh();
        }
    }

    void jCheckBox20_actionPerformed(ActionEvent e) {
        if(jCheckBox26.isSelected()&&jCheckBox26.isEnabled()){
            ClickDeleteOption();
            RAIDIconsRefresh();
        }
    }
    /**
     * Carries out the chosen command. Nothing happens while Disconnect is selected and enabled.
     * Delete takes priority over Add, and Add runs only when Connect is not both selected and
     * enabled. Each action first asks for confirmation through ConfirmDialog and stops on any
     * response other than 0.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        if (!jCheckBox25.isSelected() || !jCheckBox25.isEnabled()) {
            if (jCheckBox26.isSelected() && jCheckBox26.isEnabled()) {
                int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*This will delete a logical drive and destroy data.").getResponse();
                if(option!=0)
                    return;
                // The drive list is read again from the controller, so the delete targets the
                // drives as they exist now rather than as the last Init saw them.
                ldVect = ctlr.getLogicalDriveList();
                // The selected and enabled LD box gives the cfgIndex to delete, tested in LD order
                // 0 to 7. The eight branches differ only in that number and in the error text.
                if (jCheckBox13.isSelected() && jCheckBox13.isEnabled()) {
                    for (int i = 0; i < ldVect.size(); i++) {
                        ld = (LogicalDrive) ldVect.elementAt(i);
                        if(ld.getCfgIndex()==0)
                            break;
                    }
                    // The search loop leaves ld at the last drive when nothing matches, so
                    // cfgIndex is checked again before deleting. For example, with drives LD0 and
                    // LD2 and LD1 selected, ld ends at LD2, 2 differs from 1, and the method
                    // returns. The size test comes first so an empty list returns before ld is
                    // read.
                    if (ldVect.size() == 0 || ld.getCfgIndex() != 0) return;
                    // A nonzero return code is shown with its value and the views are still
                    // refreshed below. Zero calls UpdateLDStautsPeriod on GrmFrame.rv.ldLUNStatus
                    // first.
                    int rc = ctlr.deleteLogicalDrive(ld);
                    if (rc != 0)
                        JOptionPane.showMessageDialog(this, " Delete LD0 failed! (rc=" + rc + ")", "Error", JOptionPane.ERROR_MESSAGE);
                    else
                        GrmFrame.rv.ldLUNStatus.UpdateLDStautsPeriod();
                } else if (jCheckBox15.isSelected() && jCheckBox15.isEnabled()) {
                    for (int i = 0; i < ldVect.size(); i++) {
                        ld = (LogicalDrive) ldVect.elementAt(i);
                        if(ld.getCfgIndex()==1)
                            break;
                    }
                    if (ldVect.size() == 0 || ld.getCfgIndex() != 1) return;
                    int rc = ctlr.deleteLogicalDrive(ld);
                    if (rc != 0)
                        JOptionPane.showMessageDialog(this, " Delete LD1 failed! (rc=" + rc + ")", "Error", JOptionPane.ERROR_MESSAGE);
                    else
                        GrmFrame.rv.ldLUNStatus.UpdateLDStautsPeriod();
                } else if (jCheckBox17.isSelected() && jCheckBox17.isEnabled()) {
                    for (int i = 0; i < ldVect.size(); i++) {
                        ld = (LogicalDrive) ldVect.elementAt(i);
                        if(ld.getCfgIndex()==2)
                            break;
                    }
                    if (ldVect.size() == 0 || ld.getCfgIndex() != 2) return;
                    int rc = ctlr.deleteLogicalDrive(ld);
                    if (rc != 0)
                        JOptionPane.showMessageDialog(this, " Delete LD2 failed! (rc=" + rc + ")", "Error", JOptionPane.ERROR_MESSAGE);
                    else
                        GrmFrame.rv.ldLUNStatus.UpdateLDStautsPeriod();
                } else if (jCheckBox19.isSelected() && jCheckBox19.isEnabled()) {
                    for (int i = 0; i < ldVect.size(); i++) {
                        ld = (LogicalDrive) ldVect.elementAt(i);
                        if(ld.getCfgIndex()==3)
                            break;
                    }
                    if (ldVect.size() == 0 || ld.getCfgIndex() != 3) return;
                    int rc = ctlr.deleteLogicalDrive(ld);
                    if (rc != 0)
                        JOptionPane.showMessageDialog(this, " Delete LD3 failed! (rc=" + rc + ")", "Error", JOptionPane.ERROR_MESSAGE);
                    else
                        GrmFrame.rv.ldLUNStatus.UpdateLDStautsPeriod();
                } else if (jCheckBox14.isSelected() && jCheckBox14.isEnabled()) {
                    for (int i = 0; i < ldVect.size(); i++) {
                        ld = (LogicalDrive) ldVect.elementAt(i);
                        if(ld.getCfgIndex()==4)
                            break;
                    }
                    if (ldVect.size() == 0 || ld.getCfgIndex() != 4) return;
                    int rc = ctlr.deleteLogicalDrive(ld);
                    if (rc != 0)
                        JOptionPane.showMessageDialog(this, " Delete LD4 failed! (rc=" + rc + ")", "Error", JOptionPane.ERROR_MESSAGE);
                    else
                        GrmFrame.rv.ldLUNStatus.UpdateLDStautsPeriod();
                } else if (jCheckBox16.isSelected() && jCheckBox16.isEnabled()) {
                    for (int i = 0; i < ldVect.size(); i++) {
                        ld = (LogicalDrive) ldVect.elementAt(i);
                        if(ld.getCfgIndex()==5)
                            break;
                    }
                    if (ldVect.size() == 0 || ld.getCfgIndex() != 5) return;
                    int rc = ctlr.deleteLogicalDrive(ld);
                    if (rc != 0)
                        JOptionPane.showMessageDialog(this, " Delete LD5 failed! (rc=" + rc + ")", "Error", JOptionPane.ERROR_MESSAGE);
                    else
                        GrmFrame.rv.ldLUNStatus.UpdateLDStautsPeriod();
                } else if (jCheckBox18.isSelected() && jCheckBox18.isEnabled()) {
                    for (int i = 0; i < ldVect.size(); i++) {
                        ld = (LogicalDrive) ldVect.elementAt(i);
                        if(ld.getCfgIndex()==6)
                            break;
                    }
                    if (ldVect.size() == 0 || ld.getCfgIndex() != 6) return;
                    int rc = ctlr.deleteLogicalDrive(ld);
                    if (rc != 0)
                        JOptionPane.showMessageDialog(this, " Delete LD6 failed! (rc=" + rc + ")", "Error", JOptionPane.ERROR_MESSAGE);
                    else
                        GrmFrame.rv.ldLUNStatus.UpdateLDStautsPeriod();
                } else if (jCheckBox20.isSelected() && jCheckBox20.isEnabled()) {
                    for (int i = 0; i < ldVect.size(); i++) {
                        ld = (LogicalDrive) ldVect.elementAt(i);
                        if(ld.getCfgIndex()==7)
                            break;
                    }
                    if (ldVect.size() == 0 || ld.getCfgIndex() != 7) return;
                    int rc = ctlr.deleteLogicalDrive(ld);
                    if (rc != 0)
                        JOptionPane.showMessageDialog(this, " Delete LD7 failed! (rc=" + rc + ")", "Error", JOptionPane.ERROR_MESSAGE);
                    else
                        GrmFrame.rv.ldLUNStatus.UpdateLDStautsPeriod();
                }
                // Rereads the list after the delete. If drives remain, the Delete view is rebuilt
                // with the lowest remaining LD selected. Otherwise AutoRefreshOption shows Add if
                // enough free disks exist.
                ldVect = ctlr.getLogicalDriveList();
                if (ldVect.size()>0) {
                    Init();
                    JudgeButtonEnabled();
                    DeleteOption();
                    RAIDIconsRefresh();
                } else {
                    Init();
                    JudgeButtonEnabled();
                    AutoRefreshOption();
                    RAIDIconsRefresh();
                }
                // These refreshes of GrmFrame.rv run after each delete branch that reached the
                // controller, whatever rc was. They also run when no LD box was selected and
                // enabled.
                GrmFrame.rv.RaidViewStatus();
                boolean refenc = false;
                if(refenc){
                    System.out.println("delete LD call updateEnclosure2");
                }
                // updateEnclosure2, StatusRefresh on mRAIDLUN, mRAIDExp and mRAIDScrub, and
                // upDateLunStatus follow the local panel's refresh, so those views are updated
                // after ldVect has been reloaded.
                GrmFrame.rv.updateEnclosure2();
                GrmFrame.rv.mRAIDLUN.StatusRefresh();
                GrmFrame.rv.mRAIDExp.StatusRefresh();
                GrmFrame.rv.mRAIDScrub.StatusRefresh();
                GrmFrame.rv.ldLUNStatus.upDateLunStatus();
            }else if ((!jCheckBox27.isSelected() || !jCheckBox27.isEnabled())&&jCheckBox28.isSelected() && jCheckBox28.isEnabled()) {
                // The same confirmation as for delete; any response other than 0 cancels before
                // any disk is collected.
                int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*This will create a new logical drive.").getResponse();
                if(option!=0)
                    return;
                int buildcount = 0;
                for (int i = 0; i < chlVect.size(); i++) {
                    chl = (Channel) chlVect.elementAt(i);
                    dskVect = chl.getScsiDeviceList( -1);
                    for (int j = 0; j < dskVect.size(); j++) {
                        dsk = (Disk) dskVect.elementAt(j);
                        // A disk counts only when its box is both selected and enabled. Its box is
                        // found through the same DualChl shift Init used to label it.
                        int id = dsk.getPhysicalChannelId();
                        if(DualChl) id = id-1;
                        switch (id) {
                            case 1:
                                if (jCheckBox1.isSelected() && jCheckBox1.isEnabled()) buildcount++;
                                break;
                            case 2:
                                if (jCheckBox2.isSelected() && jCheckBox2.isEnabled()) buildcount++;
                                break;
                            case 3:
                                if (jCheckBox3.isSelected() && jCheckBox3.isEnabled()) buildcount++;
                                break;
                            case 4:
                                if (jCheckBox4.isSelected() && jCheckBox4.isEnabled()) buildcount++;
                                break;
                            case 5:
                                if (jCheckBox5.isSelected() && jCheckBox5.isEnabled()) buildcount++;
                                break;
                            case 6:
                                if (jCheckBox6.isSelected() && jCheckBox6.isEnabled()) buildcount++;
                                break;
                            case 7:
                                if (jCheckBox7.isSelected() && jCheckBox7.isEnabled()) buildcount++;
                                break;
                            case 8:
                                if (jCheckBox8.isSelected() && jCheckBox8.isEnabled()) buildcount++;
                                break;
                            case 9:
                                if (jCheckBox9.isSelected() && jCheckBox9.isEnabled()) buildcount++;
                                break;
                            case 10:
                                if (jCheckBox10.isSelected() && jCheckBox10.isEnabled()) buildcount++;
                                break;
                            case 11:
                                if (jCheckBox11.isSelected() && jCheckBox11.isEnabled()) buildcount++;
                                break;
                            case 12:
                                if (jCheckBox12.isSelected() && jCheckBox12.isEnabled()) buildcount++;
                                break;
                            default:
                                System.out.println("dskArray Exception");
                        }
                    }
                }
                // Example: in the DualChl layout with Disk1 and Disk3 selected, the disks on
                // physical channels 2 and 4 fill the array in channel-list order.
                Disk[] dskArray = new Disk[buildcount];
                int dskIndex = 0;
                for (int i = 0; i < chlVect.size(); i++) {
                    chl = (Channel) chlVect.elementAt(i);
                    dskVect = chl.getScsiDeviceList( -1);
                    for (int j = 0; j < dskVect.size(); j++) {
                        dsk = (Disk) dskVect.elementAt(j);
                        int id = dsk.getPhysicalChannelId();
                        if(DualChl) id = id-1;
                        switch (id) {
                            case 1:
                                if (jCheckBox1.isSelected() && jCheckBox1.isEnabled()) {dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 2:
                                if (jCheckBox2.isSelected() && jCheckBox2.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 3:
                                if (jCheckBox3.isSelected() && jCheckBox3.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 4:
                                if (jCheckBox4.isSelected() && jCheckBox4.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 5:
                                if (jCheckBox5.isSelected() && jCheckBox5.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 6:
                                if (jCheckBox6.isSelected() && jCheckBox6.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 7:
                                if (jCheckBox7.isSelected() && jCheckBox7.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 8:
                                if (jCheckBox8.isSelected() && jCheckBox8.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 9:
                                if (jCheckBox9.isSelected() && jCheckBox9.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 10:
                                if (jCheckBox10.isSelected() && jCheckBox10.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 11:
                                if (jCheckBox11.isSelected() && jCheckBox11.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            case 12:
                                if (jCheckBox12.isSelected() && jCheckBox12.isEnabled()){dskArray[dskIndex]= dsk;dskIndex++;}
                                break;
                            default:
                                System.out.println("dskArray Exception");
                        }
                    }
                }
                // Both policies are 0, so the policy argument passed to createLogicalDrive is the
                // short value 0.
                int ld_writePolicy = 0;
                int ld_readPolicy = 0;
                int raidLvl;
                // Each level box maps to the code createLogicalDrive receives and sets a minimum
                // disk count. RAID0 gives code 2 with at least 2 disks, RAID3 gives 4 with at
                // least 3, RAID1 gives 3 with at least 2, and RAID5 gives 6 with at least 3.
                // Example: RAID5 with two disks selected shows the warning and creates nothing.
                if (jCheckBox21.isSelected() && jCheckBox21.isEnabled()) {
                    raidLvl = 2;
                    if (buildcount < 2 ) {
                        JOptionPane.showMessageDialog(this, "At least 2 drives needed to be selected for RAID0 !", "Warning", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                } else if (jCheckBox22.isSelected() && jCheckBox22.isEnabled()) {
                    raidLvl = 4;
                    if (buildcount < 3) {
                        JOptionPane.showMessageDialog(this, "At least 3 drives needed to be selected for RAID3 !", "Warning", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                } else if (jCheckBox23.isSelected() && jCheckBox23.isEnabled()) {
                    raidLvl = 3;
                    if (buildcount < 2 ) {
                        JOptionPane.showMessageDialog(this, "At least 2 drives needed to be selected for RAID1 !", "Warning", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                } else if (jCheckBox24.isSelected() && jCheckBox24.isEnabled()) {
                    raidLvl = 6;
                    if (buildcount < 3) {
                        JOptionPane.showMessageDialog(this, "At least 3 drives needed to be selected for RAID5 !", "Warning", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                } else {
                    // Reached when no level box is both selected and enabled; an error is shown
                    // and nothing is created.
                    JOptionPane.showMessageDialog(this, "Create Logical Drive failed !", "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // drvSize ends as the size of the smallest selected disk, or the only disk's
                // size when one is selected. For example, sizes 100, 200 and 150 give 100.
                // getSize() is cast to int.
                int drvSize = 0;
                for (int i = 0; i < buildcount; i++) {
                    int max = (int)dskArray[i].getSize();
                    if (i > 0) {
                        if ( dskArray[i].getSize() < drvSize)
                            max = (int)dskArray[i].getSize();
                        else
                            max = drvSize;
                    }
                    drvSize = max;
                }

                // The tab pane in GrmFrame.rv is switched to dstaPanel before createLogicalDrive
                // is called, so that panel is the one showing while the call runs.
                GrmFrame.rv.ctlrTabbedPane.setSelectedComponent(GrmFrame.rv.dstaPanel);
                // The second argument is null and the size is drvSize from the loop above. A null
                // result means failure; on success the new drive is also stored in GrmFrame.rv.ld.
                ld = GrmFrame.ctlr.createLogicalDrive(dskArray,null,raidLvl,drvSize,(short) (ld_writePolicy + ld_readPolicy));
                if (ld != null) {
                    GrmFrame.rv.ld=ld;
                    JOptionPane.showMessageDialog(this, "After finishing creating RAID, Please select 'Setup'->'LUN View/Edit' to map LUN", "Information", JOptionPane.INFORMATION_MESSAGE);
                }else {
                    JOptionPane.showMessageDialog(this, "Create Logical Drive failed !", "Error", JOptionPane.ERROR_MESSAGE);
                }
                // The refresh runs after success and failure alike. AutoRefreshOption then shows
                // Add again if at least two free disks remain, otherwise Delete if any drive
                // exists.
                Init();
                JudgeButtonEnabled();
                AutoRefreshOption();
                RAIDIconsRefresh();
                
            }
        }
    }
    /**
     * Clears the picture and caption, then fills them from the current view. In the Add view, the
     * first level box that is both enabled and selected picks the picture, tested as RAID0, RAID1,
     * RAID3 and RAID5. In the Delete view, the selected LD box gives a cfgIndex, the matching
     * drive is found in ldVect, and its getRaidLevel code picks the picture. Outside both views
     * the labels stay empty.
     */
    public void RAIDIconsRefresh() {
        try {
            jLabel2.setIcon(null);
            jLabel3.setText(null);
            if(jCheckBox28.isEnabled()&&jCheckBox28.isSelected()){
                if (jCheckBox21.isEnabled() && jCheckBox21.isSelected()){
                    // Each image is looked up as a resource relative to the GrmFrame class, found
                    // by name, so the file sits beside that class in the grm package. A
                    // ClassNotFoundException from Class.forName is handled by the catch at the
                    // end.
                    jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid0.gif")));
                    jLabel3.setText("RAID 0");
                }else if (jCheckBox23.isEnabled() && jCheckBox23.isSelected()){
                    jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid1.gif")));
                    jLabel3.setText("RAID 1");
                }else if (jCheckBox22.isEnabled() && jCheckBox22.isSelected()){
                    jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid3.gif")));
                    jLabel3.setText("RAID 3");
                }else if (jCheckBox24.isEnabled() && jCheckBox24.isSelected()){
                    jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid5.gif")));
                    jLabel3.setText("RAID 5");
                }
            }else if(jCheckBox26.isEnabled()&&jCheckBox26.isSelected()){
                // LdIndex stays -1 and a message is printed when no LD box is both enabled and
                // selected.
                int LdIndex=-1;
                if (jCheckBox13.isEnabled() && jCheckBox13.isSelected()) {
                    LdIndex=0;
                }else if (jCheckBox15.isEnabled() && jCheckBox15.isSelected()) {
                    LdIndex=1;
                }else if (jCheckBox17.isEnabled() && jCheckBox17.isSelected()) {
                    LdIndex=2;
                }else if (jCheckBox19.isEnabled() && jCheckBox19.isSelected()) {
                    LdIndex=3;
                }else if (jCheckBox14.isEnabled() && jCheckBox14.isSelected()) {
                    LdIndex=4;
                }else if (jCheckBox16.isEnabled() && jCheckBox16.isSelected()) {
                    LdIndex=5;
                }else if (jCheckBox18.isEnabled() && jCheckBox18.isSelected()) {
                    LdIndex=6;
                }else if (jCheckBox20.isEnabled() && jCheckBox20.isSelected()) {
                    LdIndex=7;
                }else{
                    System.out.println("RAID Icon Refresh Exception");
                }
                for(int i=0;i<ldVect.size();i++){
                    ld=(LogicalDrive)ldVect.elementAt(i);
                    if(ld.getCfgIndex()==LdIndex)
                        break;
                }
                // Codes 2, 3, 4 and 6 are the ones the OK handler passes to createLogicalDrive for
                // RAID0, RAID1, RAID3 and RAID5. Any other code prints a message and leaves the
                // picture blank.
                int RaidLv=ld.getRaidLevel();
                switch(RaidLv){
                    case 2:
                        jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid0.gif"))); jLabel3.setText("RAID 0");
                        break;
                    case 3:
                        jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid1.gif"))); jLabel3.setText("RAID 1");
                        break;
                    case 4:
                        jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid3.gif"))); jLabel3.setText("RAID 3");
                        break;
                    case 6:
                        jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid5.gif")));jLabel3.setText("RAID 5");
                        break;
                    default:
                     System.out.println("1843 RaidLv Exception");
                }
            }
        } catch (ClassNotFoundException ex) {
            // sneakyThrow never returns normally. The throw keyword only tells the compiler this
            // path ends, and the ClassNotFoundException leaves RAIDIconsRefresh unwrapped even
            // though the method declares no checked exception.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Choosing a level in the Add view only redraws the picture; the OK handler reads the chosen
     * level again when it runs.
     */
    void jCheckBox21_actionPerformed(ActionEvent e) {
        RAIDIconsRefresh();
    }

    void jCheckBox23_actionPerformed(ActionEvent e) {
        RAIDIconsRefresh();
    }

    void jCheckBox22_actionPerformed(ActionEvent e) {
        RAIDIconsRefresh();
    }

    void jCheckBox24_actionPerformed(ActionEvent e) {
        RAIDIconsRefresh();
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
