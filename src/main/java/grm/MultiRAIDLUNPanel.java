/*
 * Internal frame that lets the user map one partition of a logical drive to a LUN on one of two
 * host channels, or delete an existing LUN mapping, through the controller object taken from
 * GrmFrame. StatusRefresh does the central rebuild: DisabledInit greys out every choice,
 * IndexInit2 asks the controller about each of the eight LUNs and records the answers in the Index
 * bit table and the mapping list, and InitLDLUNItemRefresh re-enables the partitions that exist
 * and the lowest free LUN, then picks Mapping or Delete mode. The channel boxes, the mode boxes
 * and the OK button all lead back to that rebuild. The OK button reads the selected and enabled
 * boxes to call setPartitionAt or deletePartitionAt. The fields channel, Index and nArray carry
 * state from one step to the next, so IndexInit2 must run before InitLDLUNItemRefresh decodes
 * Index. A thread started by the constructor runs the rebuild again on the Swing event thread
 * whenever the number of logical drives changes.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.Partition;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

 /**
  * Implements Runnable so that this object is also the body of its own polling thread. Every
  * checkbox is a fixed field created once; the rebuild only adds, removes, enables or selects
  * these boxes and never creates new ones.
  */
 public class MultiRAIDLUNPanel extends JInternalFrame implements Runnable{
 	/**
 	 * Host channel in use: 0 for the Channel 1 box and 1 for the Channel 2 box. Only
 	 * ChannelSelected assigns it, and it keeps its last value (0 at start) when neither channel
 	 * box is both enabled and selected. It selects the first dimension of nArray and Index, and it
 	 * is passed to the controller as the channel.
 	 */
 	int channel ;
 	//** per channel: 1 if the LUN is already mapped, 0 if it is free
 	int [][] nArray = new int [2][8];
 	
	/**
	 * Holds the mapping-list boxes jCheckBox4 to jCheckBox11 (LUN0 to LUN7), so at most one
	 * existing mapping is picked for deletion.
	 */
	ButtonGroup MappingGroup = new ButtonGroup();
	/**
	 * Makes the two channel boxes exclusive, so ChannelSelected never sees both selected.
	 */
	ButtonGroup ChannelGroup = new ButtonGroup();
	/**
	 * All 88 LD/partition boxes (8 drives times 11 partitions) share this single group. Only one
	 * partition on any drive can be chosen, and selecting a box in code clears the others.
	 */
	ButtonGroup LDGroup = new ButtonGroup();
	/**
	 * LUN setup boxes jCheckBox20 to jCheckBox27. The field order is not the LUN order: 20, 22, 24
	 * and 26 are LUN0 to LUN3, and 21, 23, 25 and 27 are LUN4 to LUN7.
	 */
	ButtonGroup LUNGroup = new ButtonGroup();
	/**
	 * Delete (jCheckBox28) and Mapping (jCheckBox29) exclude each other; which one is selected is
	 * the panel's current mode.
	 */
	ButtonGroup CommandGroup = new ButtonGroup();
	
	/**
	 * Controller handle copied from GrmFrame when the frame is constructed. Every read of drives,
	 * partitions and mappings, and every change to a mapping, goes through it.
	 */
	Device ctlr = GrmFrame.ctlr ;
	/**
	 * Scratch holders that InitLDLUNItemRefresh and the OK handler overwrite on each pass. Their
	 * values between calls carry no meaning.
	 */
	Vector ldVect = new Vector();
	LogicalDrive ld ;
	Vector dskVect = new Vector();
	Disk dsk ;
	Vector chlVect = new Vector();
	Channel chl ; 
	/**
	 * Partition array of the drive that InitLDLUNItemRefresh visited last. That loop counts
	 * partitions with getPartitionCount rather than with this array.
	 */
	Partition pArray[] ;
	/**
	 * Partition that IndexInit2 fetched last for a LUN; null there means the LUN has no mapping.
	 */
	Partition p ;
	/**
	 * Index[channel][LD CfgIndex][partition] holds one bit per LUN mapped to that partition, LUN i
	 * being 2^i, so an entry ranges from 0 to 255. CfgIndex 0-7 and partitions 0-10, as the
	 * checkboxes offer, fit here.
	 */
	int[][][] Index = new int [2][8][11];
	/**
	 * Polling thread with this object as its body. It is created before jbInit and is started only
	 * when jbInit and the first StatusRefresh both finish without an exception.
	 */
	Thread LUNPanelThread ;
	/**
	 * Root panel: channels in WEST, setup menu in CENTER, mapping list in EAST, OK button in
	 * SOUTH. run checks whether it is enabled and showing to decide whether to poll.
	 */
	BevelPanel bevelPanel1 = new BevelPanel();
	GroupBox groupBox1 = new GroupBox();
	GroupBox groupBox3 = new GroupBox();
	/**
	 * Setup menu that stacks the Edit Command, LD Selection and LUN Setup sections.
	 */
	GroupBox groupBox2 = new GroupBox();
	/**
	 * Channel 1 box. Selecting it makes ChannelSelected set channel 0, and the host ID then comes
	 * from StaticInfo.scsiid1.
	 */
	JCheckBox jCheckBox1 = new JCheckBox();
	/**
	 * Channel 2 box. Selecting it gives channel 1, and the host ID then comes from
	 * StaticInfo.scsiid2.
	 */
	JCheckBox jCheckBox2 = new JCheckBox();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JCheckBox jCheckBox3 = new JCheckBox();
	GroupBox groupBox4 = new GroupBox();
	GroupBox groupBox5 = new GroupBox();
	GroupBox groupBox6 = new GroupBox();
	/**
	 * jCheckBox12 to jCheckBox19 are partition 0 of LD0, LD4, LD1, LD5, LD2, LD6, LD3 and LD7, in
	 * that field order, as the texts set in jbInit show.
	 */
	JCheckBox jCheckBox12 = new JCheckBox();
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
	/**
	 * jCheckBox20 to jCheckBox27 choose the LUN for a new mapping. After a rebuild
	 * InitLDLUNItemRefresh enables only the lowest free one.
	 */
	JCheckBox jCheckBox24 = new JCheckBox();
	JCheckBox jCheckBox25 = new JCheckBox();
	JCheckBox jCheckBox26 = new JCheckBox();
	JCheckBox jCheckBox27 = new JCheckBox();
	/**
	 * jCheckBox28 is Delete and jCheckBox29 is Mapping; the checks in every handler use these two
	 * fields directly.
	 */
	JCheckBox jCheckBox28 = new JCheckBox();
	JCheckBox jCheckBox29 = new JCheckBox();
	/**
	 * jCheckBox50 to jCheckBox65 cover partitions 1 and 2: for LD k (0 to 7), P1 is
	 * jCheckBox(50+2k) and P2 is jCheckBox(51+2k). For example, LD3P2 is jCheckBox57.
	 */
	JCheckBox jCheckBox50 = new JCheckBox();
	JCheckBox jCheckBox51 = new JCheckBox();
	JCheckBox jCheckBox52 = new JCheckBox();
	JCheckBox jCheckBox53 = new JCheckBox();
	JCheckBox jCheckBox54 = new JCheckBox();
	JCheckBox jCheckBox55 = new JCheckBox();
	JCheckBox jCheckBox56 = new JCheckBox();
	JCheckBox jCheckBox57 = new JCheckBox();
	JCheckBox jCheckBox58 = new JCheckBox();
	JCheckBox jCheckBox59 = new JCheckBox();
	JCheckBox jCheckBox60 = new JCheckBox();
	JCheckBox jCheckBox61 = new JCheckBox();
	JCheckBox jCheckBox62 = new JCheckBox();
	JCheckBox jCheckBox63 = new JCheckBox();
	JCheckBox jCheckBox64 = new JCheckBox();
	JCheckBox jCheckBox65 = new JCheckBox();
	/**
	 * From here on the field number encodes drive and partition: LD k partition m (m from 3 to 10)
	 * is jCheckBox(70+10k+m-3). For example, LD3P7 is 70+30+4 = jCheckBox104.
	 */
	JCheckBox jCheckBox70 = new JCheckBox();
	JCheckBox jCheckBox71 = new JCheckBox();
	JCheckBox jCheckBox72 = new JCheckBox();
	JCheckBox jCheckBox73 = new JCheckBox();
	JCheckBox jCheckBox74 = new JCheckBox();
	JCheckBox jCheckBox75 = new JCheckBox();
	JCheckBox jCheckBox76 = new JCheckBox();
	JCheckBox jCheckBox77 = new JCheckBox();
	JCheckBox jCheckBox80 = new JCheckBox();
	JCheckBox jCheckBox81 = new JCheckBox();
	JCheckBox jCheckBox82 = new JCheckBox();
	JCheckBox jCheckBox83 = new JCheckBox();
	JCheckBox jCheckBox84 = new JCheckBox();
	JCheckBox jCheckBox85 = new JCheckBox();
	JCheckBox jCheckBox86 = new JCheckBox();
	JCheckBox jCheckBox87 = new JCheckBox();
	JCheckBox jCheckBox90 = new JCheckBox();
	JCheckBox jCheckBox91 = new JCheckBox();
	JCheckBox jCheckBox92 = new JCheckBox();
	JCheckBox jCheckBox93 = new JCheckBox();
	JCheckBox jCheckBox94 = new JCheckBox();
	JCheckBox jCheckBox95 = new JCheckBox();
	JCheckBox jCheckBox96 = new JCheckBox();
	JCheckBox jCheckBox97 = new JCheckBox();
	JCheckBox jCheckBox100 = new JCheckBox();
	JCheckBox jCheckBox101 = new JCheckBox();
	JCheckBox jCheckBox102 = new JCheckBox();
	JCheckBox jCheckBox103 = new JCheckBox();
	JCheckBox jCheckBox104 = new JCheckBox();
	JCheckBox jCheckBox105 = new JCheckBox();
	JCheckBox jCheckBox106 = new JCheckBox();
	JCheckBox jCheckBox107 = new JCheckBox();
	JCheckBox jCheckBox110 = new JCheckBox();
	JCheckBox jCheckBox111 = new JCheckBox();
	JCheckBox jCheckBox112 = new JCheckBox();
	JCheckBox jCheckBox113 = new JCheckBox();
	JCheckBox jCheckBox114 = new JCheckBox();
	JCheckBox jCheckBox115 = new JCheckBox();
	JCheckBox jCheckBox116 = new JCheckBox();
	JCheckBox jCheckBox117 = new JCheckBox();
	JCheckBox jCheckBox120 = new JCheckBox();
	JCheckBox jCheckBox121 = new JCheckBox();
	JCheckBox jCheckBox122 = new JCheckBox();
	JCheckBox jCheckBox123 = new JCheckBox();
	JCheckBox jCheckBox124 = new JCheckBox();
	JCheckBox jCheckBox125 = new JCheckBox();
	JCheckBox jCheckBox126 = new JCheckBox();
	JCheckBox jCheckBox127 = new JCheckBox();
	JCheckBox jCheckBox130 = new JCheckBox();
	JCheckBox jCheckBox131 = new JCheckBox();
	JCheckBox jCheckBox132 = new JCheckBox();
	JCheckBox jCheckBox133 = new JCheckBox();
	JCheckBox jCheckBox134 = new JCheckBox();
	JCheckBox jCheckBox135 = new JCheckBox();
	JCheckBox jCheckBox136 = new JCheckBox();
	JCheckBox jCheckBox137 = new JCheckBox();
	JCheckBox jCheckBox140 = new JCheckBox();
	JCheckBox jCheckBox141 = new JCheckBox();
	JCheckBox jCheckBox142 = new JCheckBox();
	JCheckBox jCheckBox143 = new JCheckBox();
	JCheckBox jCheckBox144 = new JCheckBox();
	JCheckBox jCheckBox145 = new JCheckBox();
	JCheckBox jCheckBox146 = new JCheckBox();
	JCheckBox jCheckBox147 = new JCheckBox();
	/**
	 * Bottom strip that holds only the OK button.
	 */
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * OK button; it does the actual controller change in whichever mode is selected.
	 */
	JButton jButton1 = new JButton();
	/**
	 * Scroll area for the mapping list, fixed at 200x300.
	 */
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	/**
	 * Content of the mapping list. IndexInit2 empties it and adds back one box for each mapped
	 * LUN.
	 */
	JPanel jPanel2 = new JPanel();
	/**
	 * jCheckBox4 to jCheckBox11 are the mapping-list boxes for LUN0 to LUN7, in order. IndexInit2
	 * replaces their text with the drive and partition that each LUN maps to.
	 */
	JCheckBox jCheckBox4 = new JCheckBox();
	JCheckBox jCheckBox5 = new JCheckBox();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	JCheckBox jCheckBox6 = new JCheckBox();
	JCheckBox jCheckBox7 = new JCheckBox();
	JCheckBox jCheckBox8 = new JCheckBox();
	JCheckBox jCheckBox9 = new JCheckBox();
	JCheckBox jCheckBox10 = new JCheckBox();
	JCheckBox jCheckBox11 = new JCheckBox();
	
	/**
	 * The order matters here. The thread object must exist before it is started, jbInit must build
	 * and group every box before StatusRefresh reads them, and the first rebuild runs before
	 * polling begins. An exception from jbInit or from StatusRefresh is printed, and the thread is
	 * then never started.
	 */
	public MultiRAIDLUNPanel() {
		try{
			LUNPanelThread = new Thread(this) ;
			jbInit();
			StatusRefresh();
			//** for run response screen when ld number was changed
			LUNPanelThread.start();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public void Init(){
	}
	
	/**
	 * Background poll. While the panel is showing, a change in the number of logical drives
	 * triggers StatusRefresh followed by a 1 s wait; otherwise it checks every 3 s. The loop never
	 * ends, and an exception is only printed, so polling carries on. StatusRefresh here is run on
	 * the Swing event thread, and this thread waits for it to finish.
	 */
	public void run() {
		// Tested once only. If the root panel is disabled when the thread starts, run returns at
		// once and no polling ever happens.
		if(bevelPanel1.isEnabled()){
			// Baseline count taken when polling starts. The constructor's StatusRefresh already
			// reflects this count, so only a later change triggers a rebuild.
			int ldcount = ctlr.getLogicalDriveList().size();
			while(true) {
				try {
					// The controller is polled only while the frame is on screen; a hidden panel
					// just sleeps 3 s and checks again.
					if(bevelPanel1.isShowing()) {
						//** for run resonse screen when ld number was changed
						if(ldcount!=ctlr.getLogicalDriveList().size()) {
							// invokeAndWait runs the rebuild on the event thread, which owns the
							// Swing components, and blocks until the rebuild is done. Its
							// InterruptedException or InvocationTargetException lands in the catch
							// below.
							SwingUtilities.invokeAndWait(new Runnable() {
								public void run() {
									StatusRefresh();
								}
							});
							// The new baseline is taken after the rebuild, so the same change does
							// not trigger it a second time.
							ldcount = ctlr.getLogicalDriveList().size();
							Thread.sleep(1000);
						}
						else {
							Thread.sleep(3000);
						}
					}
					else {
						Thread.sleep(3000);
					}
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		}		
	}
	
	/**
	 * Sets up the static layout, the group memberships and the listeners. Which boxes are enabled
	 * or selected is left to StatusRefresh, which the constructor runs next. The channel boxes are
	 * added here only when their channel exists; the LD/partition boxes are not placed at all
	 * here, because InitLDLUNItemRefresh places them.
	 */
	private void jbInit() throws Exception {
		// Font style 1 is Font.BOLD, so the three titled sections use bold 12-point Dialog.
		groupBox1.setFont(new Font("Dialog", 1, 12));
		groupBox1.setForeground(SystemColor.textHighlight);
		groupBox1.setLabel("Available Host Channel");
		groupBox1.setLayout(verticalFlowLayout1);
		groupBox3.setFont(new Font("Dialog", 1, 12));
		groupBox3.setForeground(SystemColor.textHighlight);
		groupBox3.setLabel("Logical Drive-LUN Map");
		groupBox3.setLayout(borderLayout2);
		groupBox2.setFont(new Font("Dialog", 1, 12));
		groupBox2.setForeground(SystemColor.textHighlight);
		groupBox2.setLabel("Setup Menu");
		// Three stacked rows, filled in the order they are added below: Edit Command, LD
		// Selection, LUN Setup.
		groupBox2.setLayout(new GridLayout(3,1,0,0));
		jCheckBox1.setText("Channel 1");	
		// The channel boxes listen for ActionEvent, which fires on user clicks. setSelected calls
		// made in code, as in DisabledInit, do not fire these handlers, so code that selects a
		// channel must run its own refresh.
		jCheckBox1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheckBox1_actionPerformed(e);
			}
		});		
		jCheckBox2.setText("Channel 2");
		jCheckBox2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheckBox2_actionPerformed(e);
			}
		});		
		// Debug switch: set it to true to print both host IDs during setup.
		boolean chlshow = false;
		if(chlshow) {
			System.out.println(String.valueOf("StaticInfo.scsiid1=")
												.concat(String.valueOf(StaticInfo.scsiid1)));
			System.out.println(String.valueOf("StaticInfo.scsiid2=")
												.concat(String.valueOf(StaticInfo.scsiid2)));
		}
		// A host ID of -1 marks the channel as absent, so its box is not added to the panel. The
		// box still stays enabled, which DisabledInit and ChannelSelected test.
		if(StaticInfo.scsiid1!=-1){
			groupBox1.add(jCheckBox1, null);
		}
		// The second channel also needs an even number of SCSI channels on the controller; with an
		// odd count the Channel 2 box is not shown.
		if(StaticInfo.scsiid2!=-1
			&&ctlr.getScsiChannelList().size()%2==0){
			groupBox1.add(jCheckBox2, null);
		}
			
		jCheckBox3.setText("jCheckBox3");
		groupBox4.setLabel("LD Selection");
		// A GridLayout with a non-zero row count ignores the column count. The 5 rows stay fixed,
		// and columns are added as InitLDLUNItemRefresh adds more partition boxes.
		groupBox4.setLayout(new GridLayout(5,2,0,0));
		groupBox5.setLabel("LUN Setup");
		// 4 rows by 2 columns, filled row by row in the add order below, so the grid reads LUN0
		// LUN1 / LUN2 LUN3 / LUN4 LUN5 / LUN6 LUN7.
		groupBox5.setLayout(new GridLayout(4,2,0,0));
		groupBox6.setLabel("Edit Command");
		// A single row that holds Mapping and then Delete.
		groupBox6.setLayout(new GridLayout(1,2,0,0));
		
		// These labels are display text only. The OK handler works out CfgIndex and PartitionIndex
		// from which field is selected, never from the text, so a label and its field must be
		// changed together.
		jCheckBox12.setText("LD0P0");
		jCheckBox50.setText("LD0P1");
		jCheckBox51.setText("LD0P2");
		jCheckBox70.setText("LD0P3");
		jCheckBox71.setText("LD0P4");
		jCheckBox72.setText("LD0P5");
		jCheckBox73.setText("LD0P6");
		jCheckBox74.setText("LD0P7");
		jCheckBox75.setText("LD0P8");
		jCheckBox76.setText("LD0P9");
		jCheckBox77.setText("LD0P10");

		jCheckBox13.setText("LD4P0");
		jCheckBox58.setText("LD4P1");
		jCheckBox59.setText("LD4P2");
		jCheckBox110.setText("LD4P3");
		jCheckBox111.setText("LD4P4");
		jCheckBox112.setText("LD4P5");
		jCheckBox113.setText("LD4P6");
		jCheckBox114.setText("LD4P7");
		jCheckBox115.setText("LD4P8");
		jCheckBox116.setText("LD4P9");
		jCheckBox117.setText("LD4P10");
		
		jCheckBox14.setText("LD1P0");
		jCheckBox52.setText("LD1P1");
		jCheckBox53.setText("LD1P2");
		jCheckBox80.setText("LD1P3");
		jCheckBox81.setText("LD1P4");
		jCheckBox82.setText("LD1P5");
		jCheckBox83.setText("LD1P6");
		jCheckBox84.setText("LD1P7");
		jCheckBox85.setText("LD1P8");
		jCheckBox86.setText("LD1P9");
		jCheckBox87.setText("LD1P10");
		
		jCheckBox15.setText("LD5P0");
		jCheckBox60.setText("LD5P1");
		jCheckBox61.setText("LD5P2");
		jCheckBox120.setText("LD5P3");
		jCheckBox121.setText("LD5P4");
		jCheckBox122.setText("LD5P5");
		jCheckBox123.setText("LD5P6");
		jCheckBox124.setText("LD5P7");
		jCheckBox125.setText("LD5P8");
		jCheckBox126.setText("LD5P9");
		jCheckBox127.setText("LD5P10");
		
		jCheckBox16.setText("LD2P0");
		jCheckBox54.setText("LD2P1");
		jCheckBox55.setText("LD2P2");
		jCheckBox90.setText("LD2P3");
		jCheckBox91.setText("LD2P4");
		jCheckBox92.setText("LD2P5");
		jCheckBox93.setText("LD2P6");
		jCheckBox94.setText("LD2P7");
		jCheckBox95.setText("LD2P8");
		jCheckBox96.setText("LD2P9");
		jCheckBox97.setText("LD2P10");
		
		jCheckBox17.setText("LD6P0");
		jCheckBox62.setText("LD6P1");
		jCheckBox63.setText("LD6P2");
		jCheckBox130.setText("LD6P3");
		jCheckBox131.setText("LD6P4");
		jCheckBox132.setText("LD6P5");
		jCheckBox133.setText("LD6P6");
		jCheckBox134.setText("LD6P7");
		jCheckBox135.setText("LD6P8");
		jCheckBox136.setText("LD6P9");
		jCheckBox137.setText("LD6P10");
		
		jCheckBox18.setText("LD3P0");
		jCheckBox56.setText("LD3P1");
		jCheckBox57.setText("LD3P2");
		jCheckBox100.setText("LD3P3");
		jCheckBox101.setText("LD3P4");
		jCheckBox102.setText("LD3P5");
		jCheckBox103.setText("LD3P6");
		jCheckBox104.setText("LD3P7");
		jCheckBox105.setText("LD3P8");
		jCheckBox106.setText("LD3P9");
		jCheckBox107.setText("LD3P10");
		
		jCheckBox19.setText("LD7P0");
		jCheckBox64.setText("LD7P1");
		jCheckBox65.setText("LD7P2");
		jCheckBox140.setText("LD7P3");
		jCheckBox141.setText("LD7P4");
		jCheckBox142.setText("LD7P5");
		jCheckBox143.setText("LD7P6");
		jCheckBox144.setText("LD7P7");
		jCheckBox145.setText("LD7P8");
		jCheckBox146.setText("LD7P9");
		jCheckBox147.setText("LD7P10");
		
		jCheckBox20.setPreferredSize(new Dimension(100, 30));
		jCheckBox20.setMaximumSize(new Dimension(100, 30));
		jCheckBox20.setMinimumSize(new Dimension(100, 30));
		jCheckBox20.setText("LUN0");
		jCheckBox21.setPreferredSize(new Dimension(100, 30));
		jCheckBox21.setMaximumSize(new Dimension(100, 30));
		jCheckBox21.setMinimumSize(new Dimension(100, 30));
		jCheckBox21.setText("LUN4");
		jCheckBox22.setPreferredSize(new Dimension(100, 30));
		jCheckBox22.setMaximumSize(new Dimension(100, 30));
		jCheckBox22.setMinimumSize(new Dimension(100, 30));
		jCheckBox22.setText("LUN1");
		jCheckBox23.setPreferredSize(new Dimension(100, 30));
		jCheckBox23.setMaximumSize(new Dimension(100, 30));
		jCheckBox23.setMinimumSize(new Dimension(100, 30));
		jCheckBox23.setText("LUN5");
		jCheckBox24.setPreferredSize(new Dimension(100, 30));
		jCheckBox24.setMaximumSize(new Dimension(100, 30));
		jCheckBox24.setMinimumSize(new Dimension(100, 30));
		jCheckBox24.setText("LUN2");
		jCheckBox25.setPreferredSize(new Dimension(100, 30));
		jCheckBox25.setMaximumSize(new Dimension(100, 30));
		jCheckBox25.setMinimumSize(new Dimension(100, 30));
		jCheckBox25.setText("LUN6");
		jCheckBox26.setPreferredSize(new Dimension(100, 30));
		jCheckBox26.setMaximumSize(new Dimension(100, 30));
		jCheckBox26.setMinimumSize(new Dimension(100, 30));
		jCheckBox26.setText("LUN3");
		jCheckBox27.setMaximumSize(new Dimension(100, 30));
		jCheckBox27.setMinimumSize(new Dimension(100, 30));
		jCheckBox27.setText("LUN7");
		jCheckBox28.setPreferredSize(new Dimension(100, 30));
		jCheckBox28.setMaximumSize(new Dimension(100, 30));
		jCheckBox28.setMinimumSize(new Dimension(100, 30));
		jCheckBox28.setText("Delete");
		// Like the channel boxes, the two command boxes fire only on user clicks. Code that
		// selects 28 or 29 with setSelected must then run the matching rebuild itself, as
		// ChannelChange does.
		jCheckBox28.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheckBox28_actionPerformed(e);
			}
		});		
		jCheckBox29.setPreferredSize(new Dimension(100, 30));
		jCheckBox29.setMaximumSize(new Dimension(100, 30));
		jCheckBox29.setMinimumSize(new Dimension(100, 30));
		jCheckBox29.setText("Mapping");
		jCheckBox29.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheckBox29_actionPerformed(e);
			}
		});	
		
		bevelPanel1.setLayout(borderLayout1);
		jButton1.setText("OK");
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});	
		
		jPanel2.setLayout(verticalFlowLayout2);
		jCheckBox4.setText("LUN0");
		jCheckBox5.setText("LUN1");
		jCheckBox6.setText("LUN2");
		jCheckBox7.setText("LUN3");
		jCheckBox8.setText("LUN4");
		jCheckBox9.setText("LUN5");
		jCheckBox10.setText("LUN6");
		jCheckBox11.setText("LUN7");
		
		bevelPanel1.setBevelInner(0);		
		// Fixed 180x300 content inside a 200x300 viewport; the list holds at most eight boxes, one
		// for each LUN.
		jPanel2.setMaximumSize(new Dimension(180, 300));
		jPanel2.setMinimumSize(new Dimension(180, 300));
		jPanel2.setPreferredSize(new Dimension(180, 300));
		jScrollPane1.setMaximumSize(new Dimension(200, 300));
		jScrollPane1.setMinimumSize(new Dimension(200, 300));
		jScrollPane1.setPreferredSize(new Dimension(200, 300));
		
		
		this.getContentPane().add(bevelPanel1, BorderLayout.CENTER);
		bevelPanel1.add(groupBox1, BorderLayout.WEST);
		// Group membership does not depend on being shown: the Channel 2 box joins the group even
		// when it was never added to groupBox1.
		ChannelGroup.add(jCheckBox1);
		ChannelGroup.add(jCheckBox2);
		bevelPanel1.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jButton1, null);
		bevelPanel1.add(groupBox2, BorderLayout.CENTER);
		groupBox2.add(groupBox6, null);
		groupBox6.add(jCheckBox29, null);
		groupBox6.add(jCheckBox28, null);
		CommandGroup.add(jCheckBox28);
		CommandGroup.add(jCheckBox29);
		groupBox2.add(groupBox4, null);
		
		// Every LD/partition box joins the group now, even though none of them is placed in
		// groupBox4 yet.
		LDGroup.add(jCheckBox12);
		LDGroup.add(jCheckBox13);
		LDGroup.add(jCheckBox14);
		LDGroup.add(jCheckBox15);
		LDGroup.add(jCheckBox16);
		LDGroup.add(jCheckBox17);
		LDGroup.add(jCheckBox18);
		LDGroup.add(jCheckBox19);
		
		LDGroup.add(jCheckBox50);
		LDGroup.add(jCheckBox51);
		LDGroup.add(jCheckBox52);
		LDGroup.add(jCheckBox53);
		LDGroup.add(jCheckBox54);
		LDGroup.add(jCheckBox55);
		LDGroup.add(jCheckBox56);
		LDGroup.add(jCheckBox57);
		
		LDGroup.add(jCheckBox58);
		LDGroup.add(jCheckBox59);
		LDGroup.add(jCheckBox60);
		LDGroup.add(jCheckBox61);
		LDGroup.add(jCheckBox62);
		LDGroup.add(jCheckBox63);
		LDGroup.add(jCheckBox64);
		LDGroup.add(jCheckBox65);
		
		LDGroup.add(jCheckBox70);
		LDGroup.add(jCheckBox71);
		LDGroup.add(jCheckBox72);
		LDGroup.add(jCheckBox73);
		LDGroup.add(jCheckBox74);
		LDGroup.add(jCheckBox75);
		LDGroup.add(jCheckBox76);
		LDGroup.add(jCheckBox77);
		
		LDGroup.add(jCheckBox80);
		LDGroup.add(jCheckBox81);
		LDGroup.add(jCheckBox82);
		LDGroup.add(jCheckBox83);
		LDGroup.add(jCheckBox84);
		LDGroup.add(jCheckBox85);
		LDGroup.add(jCheckBox86);
		LDGroup.add(jCheckBox87);
		
		LDGroup.add(jCheckBox90);
		LDGroup.add(jCheckBox91);
		LDGroup.add(jCheckBox92);
		LDGroup.add(jCheckBox93);
		LDGroup.add(jCheckBox94);
		LDGroup.add(jCheckBox95);
		LDGroup.add(jCheckBox96);
		LDGroup.add(jCheckBox97);
		
		LDGroup.add(jCheckBox100);
		LDGroup.add(jCheckBox101);
		LDGroup.add(jCheckBox102);
		LDGroup.add(jCheckBox103);
		LDGroup.add(jCheckBox104);
		LDGroup.add(jCheckBox105);
		LDGroup.add(jCheckBox106);
		LDGroup.add(jCheckBox107);
		
		LDGroup.add(jCheckBox110);
		LDGroup.add(jCheckBox111);
		LDGroup.add(jCheckBox112);
		LDGroup.add(jCheckBox113);
		LDGroup.add(jCheckBox114);
		LDGroup.add(jCheckBox115);
		LDGroup.add(jCheckBox116);
		LDGroup.add(jCheckBox117);
		
		LDGroup.add(jCheckBox120);
		LDGroup.add(jCheckBox121);
		LDGroup.add(jCheckBox122);
		LDGroup.add(jCheckBox123);
		LDGroup.add(jCheckBox124);
		LDGroup.add(jCheckBox125);
		LDGroup.add(jCheckBox126);
		LDGroup.add(jCheckBox127);
		
		LDGroup.add(jCheckBox130);
		LDGroup.add(jCheckBox131);
		LDGroup.add(jCheckBox132);
		LDGroup.add(jCheckBox133);
		LDGroup.add(jCheckBox134);
		LDGroup.add(jCheckBox135);
		LDGroup.add(jCheckBox136);
		LDGroup.add(jCheckBox137);
		
		LDGroup.add(jCheckBox140);
		LDGroup.add(jCheckBox141);
		LDGroup.add(jCheckBox142);
		LDGroup.add(jCheckBox143);
		LDGroup.add(jCheckBox144);
		LDGroup.add(jCheckBox145);
		LDGroup.add(jCheckBox146);
		LDGroup.add(jCheckBox147);
		
		groupBox2.add(groupBox5, null);
		groupBox5.add(jCheckBox20, null);
		groupBox5.add(jCheckBox22, null);
		groupBox5.add(jCheckBox24, null);
		groupBox5.add(jCheckBox26, null);
		groupBox5.add(jCheckBox21, null);
		groupBox5.add(jCheckBox23, null);
		groupBox5.add(jCheckBox25, null);
		groupBox5.add(jCheckBox27, null);
		LUNGroup.add(jCheckBox20);
		LUNGroup.add(jCheckBox21);
		LUNGroup.add(jCheckBox22);
		LUNGroup.add(jCheckBox23);
		LUNGroup.add(jCheckBox24);
		LUNGroup.add(jCheckBox25);
		LUNGroup.add(jCheckBox26);
		LUNGroup.add(jCheckBox27);
		
		bevelPanel1.add(groupBox3, BorderLayout.EAST);
		groupBox3.add(jScrollPane1, BorderLayout.CENTER);
		// Adding jPanel2 to the viewport makes it the scrolled view; IndexInit2 later refills it
		// in place.
		jScrollPane1.getViewport().add(jPanel2, null);
		MappingGroup.add(jCheckBox4);
		MappingGroup.add(jCheckBox5);
		MappingGroup.add(jCheckBox6);
		MappingGroup.add(jCheckBox7);
		MappingGroup.add(jCheckBox8);
		MappingGroup.add(jCheckBox9);
		MappingGroup.add(jCheckBox10);
		MappingGroup.add(jCheckBox11);

	}

	/**
	 * Switches to Mapping mode. StatusRefresh rebuilds from the controller and, with Mapping
	 * selected, leaves the existing partitions and the lowest free LUN enabled while the mapping
	 * list stays greyed. MappingAction adds nothing after that.
	 */
	void jCheckBox29_actionPerformed(ActionEvent e) {
		if(jCheckBox29.isSelected()
			&&jCheckBox29.isEnabled()){
				StatusRefresh();
				MappingAction();
		}
	}

	/**
	 * Switches to Delete mode. StatusRefresh re-enables the partition and LUN boxes, and
	 * DisabledInit greys them out again, so only the mapping list and the command boxes respond.
	 * DeleteAction then enables the list, and it enables Mapping again while some LUN is still
	 * free.
	 */
	void jCheckBox28_actionPerformed(ActionEvent e){
		if(jCheckBox28.isSelected()
			&&jCheckBox28.isEnabled()){
				StatusRefresh();
				DisabledInit();
				this.DeleteAction();
		}
	}

	/**
	 * Applies the selected mode to the controller and then refreshes. Every choice is read as
	 * selected and enabled, so boxes that kept an old selection while greyed out are ignored. A
	 * cancelled confirmation, a missing choice or a non-zero return code returns before the
	 * refresh. The warning shown when neither mode is active falls through and still refreshes.
	 */
	void jButton1_actionPerformed(ActionEvent e){
		// The channel is read first, because both the host ID and the controller call depend on
		// it.
		this.ChannelSelected();
		int IDIndex = -1;
		// Channel 0 uses the first host ID; any other channel value uses the second.
		if(channel==0){
			IDIndex = StaticInfo.scsiid1;
		}
		else{
			IDIndex = StaticInfo.scsiid2;
		}
		if(jCheckBox29.isSelected()
				&&jCheckBox29.isEnabled()){
			int ID = IDIndex;
			int CfgIndex ; 
			int PartitionIndex;
			int Lun;
			int option ;		
			// A response of 0 counts as confirmation; any other response returns before the
			// controller is touched.
			option = new ConfirmDialog(RaidView.f,
										"Please Confirm",
										true,
										null,
										"*This will create a new LUN mapping relationship.").getResponse();
			if(option!=0){
				return ;
			}
			// Finds the logical drive by testing all eleven partition boxes of each drive in turn;
			// the first drive with a selected, enabled box gives CfgIndex. The drives are tested
			// in order 0 to 7 even though each drive's fields are scattered, e.g. LD1P7 is
			// jCheckBox84.
			if((jCheckBox12.isSelected()&&jCheckBox12.isEnabled())
			 || (jCheckBox50.isSelected()&&jCheckBox50.isEnabled()) 
			 || (jCheckBox51.isSelected()&&jCheckBox51.isEnabled())			 
			 || (jCheckBox70.isSelected()&&jCheckBox70.isEnabled())
			 || (jCheckBox71.isSelected()&&jCheckBox71.isEnabled())
			 || (jCheckBox72.isSelected()&&jCheckBox72.isEnabled())
			 || (jCheckBox73.isSelected()&&jCheckBox73.isEnabled())				 
			 || (jCheckBox74.isSelected()&&jCheckBox74.isEnabled())
			 || (jCheckBox75.isSelected()&&jCheckBox75.isEnabled())
			 || (jCheckBox76.isSelected()&&jCheckBox76.isEnabled())
			 || (jCheckBox77.isSelected()&&jCheckBox77.isEnabled()))	{
				CfgIndex = 0 ;										
			}
			else if((jCheckBox14.isSelected()&&jCheckBox14.isEnabled())
			 || (jCheckBox52.isSelected()&&jCheckBox52.isEnabled()) 
			 || (jCheckBox53.isSelected()&&jCheckBox53.isEnabled())
			 || (jCheckBox80.isSelected()&&jCheckBox80.isEnabled())
			 || (jCheckBox81.isSelected()&&jCheckBox81.isEnabled())
			 || (jCheckBox82.isSelected()&&jCheckBox82.isEnabled())
			 || (jCheckBox83.isSelected()&&jCheckBox83.isEnabled())				 
			 || (jCheckBox84.isSelected()&&jCheckBox84.isEnabled())
			 || (jCheckBox85.isSelected()&&jCheckBox85.isEnabled())
			 || (jCheckBox86.isSelected()&&jCheckBox86.isEnabled())
			 || (jCheckBox87.isSelected()&&jCheckBox87.isEnabled()))	{
				CfgIndex = 1 ;										
			}
			else if((jCheckBox16.isSelected()&&jCheckBox16.isEnabled())
			 || (jCheckBox54.isSelected()&&jCheckBox54.isEnabled()) 
			 || (jCheckBox55.isSelected()&&jCheckBox55.isEnabled()) 
			 || (jCheckBox90.isSelected()&&jCheckBox90.isEnabled()) 
			 || (jCheckBox91.isSelected()&&jCheckBox91.isEnabled()) 
			 || (jCheckBox92.isSelected()&&jCheckBox92.isEnabled()) 
			 || (jCheckBox93.isSelected()&&jCheckBox93.isEnabled())				 
			 || (jCheckBox94.isSelected()&&jCheckBox94.isEnabled())
			 || (jCheckBox95.isSelected()&&jCheckBox95.isEnabled())
			 || (jCheckBox96.isSelected()&&jCheckBox96.isEnabled())
			 || (jCheckBox97.isSelected()&&jCheckBox97.isEnabled()))	{
				CfgIndex = 2 ;										
			}
			else if((jCheckBox18.isSelected()&&jCheckBox18.isEnabled())
			 || (jCheckBox56.isSelected()&&jCheckBox56.isEnabled())
			 || (jCheckBox57.isSelected()&&jCheckBox57.isEnabled()) 
			 || (jCheckBox100.isSelected()&&jCheckBox100.isEnabled()) 
			 || (jCheckBox101.isSelected()&&jCheckBox101.isEnabled()) 
			 || (jCheckBox102.isSelected()&&jCheckBox102.isEnabled()) 
			 || (jCheckBox103.isSelected()&&jCheckBox103.isEnabled())				 
			 || (jCheckBox104.isSelected()&&jCheckBox104.isEnabled())
			 || (jCheckBox105.isSelected()&&jCheckBox105.isEnabled())
			 || (jCheckBox106.isSelected()&&jCheckBox106.isEnabled())
			 || (jCheckBox107.isSelected()&&jCheckBox107.isEnabled()))	{
				CfgIndex = 3 ;										
			}
			else if((jCheckBox13.isSelected()&&jCheckBox13.isEnabled())
			 || (jCheckBox58.isSelected()&&jCheckBox58.isEnabled()) 
			 || (jCheckBox59.isSelected()&&jCheckBox59.isEnabled())
			 || (jCheckBox110.isSelected()&&jCheckBox110.isEnabled())
			 || (jCheckBox111.isSelected()&&jCheckBox111.isEnabled())
			 || (jCheckBox112.isSelected()&&jCheckBox112.isEnabled())
			 || (jCheckBox113.isSelected()&&jCheckBox113.isEnabled())				 
			 || (jCheckBox114.isSelected()&&jCheckBox114.isEnabled())
			 || (jCheckBox115.isSelected()&&jCheckBox115.isEnabled())
			 || (jCheckBox116.isSelected()&&jCheckBox116.isEnabled())
			 || (jCheckBox117.isSelected()&&jCheckBox117.isEnabled()))	{
				CfgIndex = 4 ;										
			}
			else if((jCheckBox15.isSelected()&&jCheckBox15.isEnabled())
			 || (jCheckBox60.isSelected()&&jCheckBox60.isEnabled()) 
			 || (jCheckBox61.isSelected()&&jCheckBox61.isEnabled())
			 || (jCheckBox120.isSelected()&&jCheckBox120.isEnabled())
			 || (jCheckBox121.isSelected()&&jCheckBox121.isEnabled())
			 || (jCheckBox122.isSelected()&&jCheckBox122.isEnabled())
			 || (jCheckBox123.isSelected()&&jCheckBox123.isEnabled())				 
			 || (jCheckBox124.isSelected()&&jCheckBox124.isEnabled())
			 || (jCheckBox125.isSelected()&&jCheckBox125.isEnabled())
			 || (jCheckBox126.isSelected()&&jCheckBox126.isEnabled())
			 || (jCheckBox127.isSelected()&&jCheckBox127.isEnabled()))	{
				CfgIndex = 5 ;										
			}
			else if((jCheckBox17.isSelected()&&jCheckBox17.isEnabled())
			 || (jCheckBox62.isSelected()&&jCheckBox62.isEnabled()) 
			 || (jCheckBox63.isSelected()&&jCheckBox63.isEnabled())
			 || (jCheckBox130.isSelected()&&jCheckBox130.isEnabled())
			 || (jCheckBox131.isSelected()&&jCheckBox131.isEnabled())
			 || (jCheckBox132.isSelected()&&jCheckBox132.isEnabled())
			 || (jCheckBox133.isSelected()&&jCheckBox133.isEnabled())				 
			 || (jCheckBox134.isSelected()&&jCheckBox134.isEnabled())
			 || (jCheckBox135.isSelected()&&jCheckBox135.isEnabled())
			 || (jCheckBox136.isSelected()&&jCheckBox136.isEnabled())
			 || (jCheckBox137.isSelected()&&jCheckBox137.isEnabled()))	{
				CfgIndex = 6 ;										
			}
			else if((jCheckBox19.isSelected()&&jCheckBox19.isEnabled())
			 || (jCheckBox64.isSelected()&&jCheckBox64.isEnabled()) 
			 || (jCheckBox65.isSelected()&&jCheckBox65.isEnabled())
			 || (jCheckBox140.isSelected()&&jCheckBox140.isEnabled())
			 || (jCheckBox141.isSelected()&&jCheckBox141.isEnabled())
			 || (jCheckBox142.isSelected()&&jCheckBox142.isEnabled())
			 || (jCheckBox143.isSelected()&&jCheckBox143.isEnabled())				 
			 || (jCheckBox144.isSelected()&&jCheckBox144.isEnabled())
			 || (jCheckBox145.isSelected()&&jCheckBox145.isEnabled())
			 || (jCheckBox146.isSelected()&&jCheckBox146.isEnabled())
			 || (jCheckBox147.isSelected()&&jCheckBox147.isEnabled()))	{
				CfgIndex = 7 ;
			}
			else{
					// No enabled partition box is selected, so there is nothing to map and the
					// controller is left alone.
					JOptionPane.showMessageDialog(this,
	                               "There is no available LogicalDrive",
	                                "Waring",
	                                JOptionPane.WARNING_MESSAGE);
                	return ;
			}
			// A second pass over the same boxes, grouped by partition across all drives, gives
			// PartitionIndex. LDGroup allows only one selection, so both passes land on the same
			// box. For example, jCheckBox111 gives CfgIndex 4 from the LD4 group and
			// PartitionIndex 4 from the P4 group.
			if((jCheckBox12.isSelected()&&jCheckBox12.isEnabled())
			 || (jCheckBox13.isSelected()&&jCheckBox13.isEnabled()) 
			 || (jCheckBox14.isSelected()&&jCheckBox14.isEnabled())
			 || (jCheckBox15.isSelected()&&jCheckBox15.isEnabled())
			 || (jCheckBox16.isSelected()&&jCheckBox16.isEnabled())
			 || (jCheckBox17.isSelected()&&jCheckBox17.isEnabled())
			 || (jCheckBox18.isSelected()&&jCheckBox18.isEnabled())				 
			 || (jCheckBox19.isSelected()&&jCheckBox19.isEnabled()))	{
				PartitionIndex = 0 ;										
			}
			else if((jCheckBox50.isSelected()&&jCheckBox50.isEnabled())
			 || (jCheckBox52.isSelected()&&jCheckBox52.isEnabled()) 
			 || (jCheckBox54.isSelected()&&jCheckBox54.isEnabled())
			 || (jCheckBox56.isSelected()&&jCheckBox56.isEnabled())
			 || (jCheckBox58.isSelected()&&jCheckBox58.isEnabled())
			 || (jCheckBox60.isSelected()&&jCheckBox60.isEnabled())
			 || (jCheckBox62.isSelected()&&jCheckBox62.isEnabled())				 
			 || (jCheckBox64.isSelected()&&jCheckBox64.isEnabled()))	{
				PartitionIndex = 1 ;										
			}
			else if((jCheckBox51.isSelected()&&jCheckBox51.isEnabled())
			 || (jCheckBox53.isSelected()&&jCheckBox53.isEnabled()) 
			 || (jCheckBox55.isSelected()&&jCheckBox55.isEnabled())
			 || (jCheckBox57.isSelected()&&jCheckBox57.isEnabled())
			 || (jCheckBox59.isSelected()&&jCheckBox59.isEnabled())
			 || (jCheckBox61.isSelected()&&jCheckBox61.isEnabled())
			 || (jCheckBox63.isSelected()&&jCheckBox63.isEnabled())				 
			 || (jCheckBox65.isSelected()&&jCheckBox65.isEnabled()))	{
				PartitionIndex = 2 ;										
			}
			else if((jCheckBox70.isSelected()&&jCheckBox70.isEnabled())
			 || (jCheckBox80.isSelected()&&jCheckBox80.isEnabled()) 
			 || (jCheckBox90.isSelected()&&jCheckBox90.isEnabled())
			 || (jCheckBox100.isSelected()&&jCheckBox100.isEnabled())
			 || (jCheckBox110.isSelected()&&jCheckBox110.isEnabled())
			 || (jCheckBox120.isSelected()&&jCheckBox120.isEnabled())
			 || (jCheckBox130.isSelected()&&jCheckBox130.isEnabled())				 
			 || (jCheckBox140.isSelected()&&jCheckBox140.isEnabled()))	{
				PartitionIndex = 3 ;										
			}
			else if((jCheckBox71.isSelected()&&jCheckBox71.isEnabled())
			 || (jCheckBox81.isSelected()&&jCheckBox81.isEnabled()) 
			 || (jCheckBox91.isSelected()&&jCheckBox91.isEnabled())
			 || (jCheckBox101.isSelected()&&jCheckBox101.isEnabled())
			 || (jCheckBox111.isSelected()&&jCheckBox111.isEnabled())
			 || (jCheckBox121.isSelected()&&jCheckBox121.isEnabled())
			 || (jCheckBox131.isSelected()&&jCheckBox131.isEnabled())				 
			 || (jCheckBox141.isSelected()&&jCheckBox141.isEnabled()))	{
				PartitionIndex = 4 ;										
			}
			else if((jCheckBox72.isSelected()&&jCheckBox72.isEnabled())
			 || (jCheckBox82.isSelected()&&jCheckBox82.isEnabled()) 
			 || (jCheckBox92.isSelected()&&jCheckBox92.isEnabled())
			 || (jCheckBox102.isSelected()&&jCheckBox102.isEnabled())
			 || (jCheckBox112.isSelected()&&jCheckBox112.isEnabled())
			 || (jCheckBox122.isSelected()&&jCheckBox122.isEnabled())
			 || (jCheckBox132.isSelected()&&jCheckBox132.isEnabled())				 
			 || (jCheckBox142.isSelected()&&jCheckBox142.isEnabled()))	{
				PartitionIndex = 5 ;										
			}
			else if((jCheckBox73.isSelected()&&jCheckBox73.isEnabled())
			 || (jCheckBox83.isSelected()&&jCheckBox83.isEnabled()) 
			 || (jCheckBox93.isSelected()&&jCheckBox93.isEnabled())
			 || (jCheckBox103.isSelected()&&jCheckBox103.isEnabled())
			 || (jCheckBox113.isSelected()&&jCheckBox113.isEnabled())
			 || (jCheckBox123.isSelected()&&jCheckBox123.isEnabled())
			 || (jCheckBox133.isSelected()&&jCheckBox133.isEnabled())				 
			 || (jCheckBox143.isSelected()&&jCheckBox143.isEnabled()))	{
				PartitionIndex = 6 ;										
			}
			else if((jCheckBox74.isSelected()&&jCheckBox74.isEnabled())
			 || (jCheckBox84.isSelected()&&jCheckBox84.isEnabled()) 
			 || (jCheckBox94.isSelected()&&jCheckBox94.isEnabled())
			 || (jCheckBox104.isSelected()&&jCheckBox104.isEnabled())
			 || (jCheckBox114.isSelected()&&jCheckBox114.isEnabled())
			 || (jCheckBox124.isSelected()&&jCheckBox124.isEnabled())
			 || (jCheckBox134.isSelected()&&jCheckBox134.isEnabled())				 
			 || (jCheckBox144.isSelected()&&jCheckBox144.isEnabled()))	{
				PartitionIndex = 7 ;										
			}
			else if((jCheckBox75.isSelected()&&jCheckBox75.isEnabled())
			 || (jCheckBox85.isSelected()&&jCheckBox85.isEnabled()) 
			 || (jCheckBox95.isSelected()&&jCheckBox95.isEnabled())
			 || (jCheckBox105.isSelected()&&jCheckBox105.isEnabled())
			 || (jCheckBox115.isSelected()&&jCheckBox115.isEnabled())
			 || (jCheckBox125.isSelected()&&jCheckBox125.isEnabled())
			 || (jCheckBox135.isSelected()&&jCheckBox135.isEnabled())				 
			 || (jCheckBox145.isSelected()&&jCheckBox145.isEnabled()))	{
				PartitionIndex = 8 ;										
			}
			else if((jCheckBox76.isSelected()&&jCheckBox76.isEnabled())
			 || (jCheckBox86.isSelected()&&jCheckBox86.isEnabled()) 
			 || (jCheckBox96.isSelected()&&jCheckBox96.isEnabled())
			 || (jCheckBox106.isSelected()&&jCheckBox106.isEnabled())
			 || (jCheckBox116.isSelected()&&jCheckBox116.isEnabled())
			 || (jCheckBox126.isSelected()&&jCheckBox126.isEnabled())
			 || (jCheckBox136.isSelected()&&jCheckBox136.isEnabled())				 
			 || (jCheckBox146.isSelected()&&jCheckBox146.isEnabled()))	{
				PartitionIndex = 9 ;										
			}
			else if((jCheckBox77.isSelected()&&jCheckBox77.isEnabled())
			 || (jCheckBox87.isSelected()&&jCheckBox87.isEnabled()) 
			 || (jCheckBox97.isSelected()&&jCheckBox97.isEnabled())
			 || (jCheckBox107.isSelected()&&jCheckBox107.isEnabled())
			 || (jCheckBox117.isSelected()&&jCheckBox117.isEnabled())
			 || (jCheckBox127.isSelected()&&jCheckBox127.isEnabled())
			 || (jCheckBox137.isSelected()&&jCheckBox137.isEnabled())				 
			 || (jCheckBox147.isSelected()&&jCheckBox147.isEnabled()))	{
				PartitionIndex = 10 ;										
			}
			else{
					JOptionPane.showMessageDialog(this,
	                               "There is no available LogicalDrive",
	                                "Waring",
	                                JOptionPane.WARNING_MESSAGE);
                	return ;
			}
			// Looks up the LogicalDrive object whose CfgIndex matches the drive chosen above; its
			// partition array is indexed with PartitionIndex next.
			ldVect = ctlr.getLogicalDriveList();
			for(int i = 0; i < ldVect.size();i++){
				ld = (LogicalDrive)ldVect.elementAt(i);
				if(ld.getCfgIndex() == CfgIndex){
					break;
				}			
			}
 			// The partitions of that drive, indexed from 0, which matches the partition number
 			// that InitLDLUNItemRefresh used when it showed one box for each partition up to
 			// getPartitionCount.
 			Partition[] pdo = ld.getPartition(false);
			// The first selected, enabled LUN box gives Lun. InitLDLUNItemRefresh enables only the
			// lowest free LUN, so after a rebuild this is that LUN.
			if(jCheckBox20.isSelected()
					&&jCheckBox20.isEnabled()){
				Lun = 0 ;
			}
			else if(jCheckBox22.isSelected()
					&&jCheckBox22.isEnabled()){
				Lun = 1 ;
			}
			else if(jCheckBox24.isSelected()
					&&jCheckBox24.isEnabled()){
				Lun = 2 ;
			}
			else if(jCheckBox26.isSelected()	
					&&jCheckBox26.isEnabled()){
				Lun = 3 ;
			}
			else if(jCheckBox21.isSelected()
					&&jCheckBox21.isEnabled()){
				Lun = 4 ;
			}
			else if(jCheckBox23.isSelected()	
					&&jCheckBox23.isEnabled()){
				Lun = 5 ;
			}
			else if(jCheckBox25.isSelected()	
					&&jCheckBox25.isEnabled()){
				Lun = 6 ;
			}
			else if(jCheckBox27.isSelected()
					&&jCheckBox27.isEnabled()	){
				Lun = 7 ;
			}
			else{
					JOptionPane.showMessageDialog(this,
	                               "There is no available LUN",
	                                "Waring",
	                                JOptionPane.WARNING_MESSAGE);
                	return ;
			}		
			
			// Maps the chosen partition to (channel, host ID, Lun) on the controller. For example,
			// LD1P3 to LUN2 on Channel 2 passes channel 1, StaticInfo.scsiid2 and 2. A return of 0
			// means success; any other code is shown to the user and skips the refresh, so the
			// panel stays as it was.
			int rc = ctlr.setPartitionAt(pdo[PartitionIndex],channel,ID,Lun);
			if(rc != 0){
				JOptionPane.showMessageDialog(this,
	                               String.valueOf(String.valueOf("LUN Mapping error! (rc=")
	                               					    .concat(String.valueOf(rc)))
	                                				    .concat(String.valueOf(")")),
	                                "Error",
	                                JOptionPane.ERROR_MESSAGE);
	                return ;
			}							
		}
		else
			if(jCheckBox28.isSelected()
				&&jCheckBox28.isEnabled()){
					int option ;
					option = new ConfirmDialog(RaidView.f,
										"Please Confirm",
										true,
										null,
										"*This will delete the LUN mapping relationship.").getResponse();
					if(option!=0){
						return ;
					}
			int ID = IDIndex;
			int Lun ;
			// The mapping-list boxes are in LUN order, jCheckBox4 for LUN0 up to jCheckBox11 for
			// LUN7. DeleteAction enables all eight, but only the boxes of mapped LUNs sit in the
			// visible list.
			if(jCheckBox4.isSelected()
					&&jCheckBox4.isEnabled()){
				Lun = 0 ;
			}
			else if(jCheckBox5.isSelected()
					&&jCheckBox5.isEnabled()){
				Lun = 1 ;
			}
			else if(jCheckBox6.isSelected()
					&&jCheckBox6.isEnabled()){
				Lun = 2 ;
			}
			else if(jCheckBox7.isSelected()	
					&&jCheckBox7.isEnabled()){
				Lun = 3 ;
			}
			else if(jCheckBox8.isSelected()
					&&jCheckBox8.isEnabled()){
				Lun = 4 ;
			}
			else if(jCheckBox9.isSelected()	
					&&jCheckBox9.isEnabled()){
				Lun = 5 ;
			}
			else if(jCheckBox10.isSelected()	
					&&jCheckBox10.isEnabled()){
				Lun = 6 ;
			}
			else if(jCheckBox11.isSelected()
					&&jCheckBox11.isEnabled()	){
				Lun = 7 ;
			}
			else{
					JOptionPane.showMessageDialog(this,
	                               "There is no available LUN",
	                                "Waring",
	                                JOptionPane.WARNING_MESSAGE);
                	return ;
			}
			// Removes whatever is mapped at (channel, host ID, Lun); no partition is needed to
			// delete a mapping.
			int rc = ctlr.deletePartitionAt(channel,ID,Lun);
			if(rc != 0){
				JOptionPane.showMessageDialog(this,
	                               String.valueOf(String.valueOf("Delete LUN Mapping error! (rc=")
	                               					    .concat(String.valueOf(rc)))
	                                				    .concat(String.valueOf(")")),
	                                "Error",
	                                JOptionPane.ERROR_MESSAGE);
	                return ;
			}
		}
		else{
			// Neither command is both selected and enabled. The warning is shown, and the refresh
			// below still runs.
			JOptionPane.showMessageDialog(this,
	                               "Could not Mapping & Delete.",
	                                "Warning",
	                                JOptionPane.WARNING_MESSAGE);
		}
		// Once a change has gone through, the LUN status in the shared main view is updated first.
		// StatusRefresh then rebuilds this panel, and ChannelChange runs the rebuild once more in
		// the current mode, so that Delete mode's greying is applied again.
		GrmFrame.rv.ldLUNStatus.upDateLunStatus();
		this.StatusRefresh();
		this.ChannelChange();
		GrmFrame.rv.RaidViewStatus();
		GrmFrame.rv.updateEnclosure2();
		GrmFrame.rv.mRAIDLD.Init();
		GrmFrame.rv.mRAIDLD.JudgeButtonEnabled();
		GrmFrame.rv.mRAIDLD.AutoRefreshOption();
		GrmFrame.rv.mRAIDLD.RAIDIconsRefresh();
	}
	
	/**
	 * Rebuilds the LUN side for the current channel. For each LUN 0 to 7 it asks the controller
	 * which partition is mapped there, adds a bit for that drive and partition to Index, and adds
	 * the relabelled mapping-list box to jPanel2. For example, LUN2 mapped to LD1P3 adds 4 to
	 * Index[channel][1][3] and shows "LUN2 <-> LD1P3".
	 */
	public void IndexInit2(){
		// Both channels are cleared, so after this Index describes only the current channel. Bits
		// are added with +=, which is why the reset must come first.
		this.ClearIndexArray();
		//** for Judge Channel number
		this.ChannelSelected();
		// Emptying the list first makes LUNs that lost their mapping disappear from it; the boxes
		// themselves are reused rather than created again.
		jPanel2.removeAll();
		// i is the LUN number, 0 to 7.
		for(int i=0; i<8;i++){
			int IDNum = -1;
			if(channel==0){
				IDNum = StaticInfo.scsiid1;
			}
			else if(channel==1) {
				IDNum = StaticInfo.scsiid2;
			}
			else  {
				// Only a console message is printed; IDNum stays -1 and the controller is still
				// asked with it.
				System.out.println("623 Channel Exception");
			}
			try {
				// A null result means that no partition is mapped to this LUN on this channel and
				// host ID, and nothing is recorded for it.
				p = ctlr.getPartitionAt(channel,IDNum,i);
				if(p!=null){
					int PartitionNum = -1;
					// The partition number is taken from offset 10 of p.toString(): "10" first, then
					// the single digits 0-9. Anything else leaves PartitionNum at -1, so the Index
					// update below throws and the catch skips this LUN.
					if(p.toString().regionMatches(10,"10",0,2)){
						PartitionNum = 10;
					}
					else if(p.toString().regionMatches(10,"0",0,1)){
						PartitionNum = 0;
					}
					else if(p.toString().regionMatches(10,"1",0,1)){
						PartitionNum = 1;
					}
					else if(p.toString().regionMatches(10,"2",0,1)){
						PartitionNum = 2;
					}
					else if(p.toString().regionMatches(10,"3",0,1)){
						PartitionNum = 3;
					}
					else if(p.toString().regionMatches(10,"4",0,1)){
						PartitionNum = 4;
					}
					else if(p.toString().regionMatches(10,"5",0,1)){
						PartitionNum = 5;
					}
					else if(p.toString().regionMatches(10,"6",0,1)){
						PartitionNum = 6;
					}
					else if(p.toString().regionMatches(10,"7",0,1)){
						PartitionNum = 7;
					}
					else if(p.toString().regionMatches(10,"8",0,1)){
						PartitionNum = 8;
					}
					else if(p.toString().regionMatches(10,"9",0,1)){
						PartitionNum = 9;
					}
					else{
						System.out.println("Partition Exception");
					}
					// The drive number is the CfgIndex of the partition's container, the same
					// index the LD boxes use, not the drive's position in the list. A CfgIndex
					// above 7 falls outside Index, and the catch below skips that LUN.
					int LDNum = p.getContainer().getCfgIndex();
					//** each LUN sets its own bit in the LD/partition entry
					switch (i) {
						case 0:
							// LUN i adds 2^i: 1, 2, 4 and so on up to 128 for LUN7. For example,
							// LUN0 and LUN3 on the same partition give 1 + 8 = 9.
							Index[channel][LDNum][PartitionNum] += 1;
							jCheckBox4.setText(String.valueOf(String.valueOf(String.valueOf("LUN0 <-> LD").concat(String.valueOf(LDNum)))
									.concat(String.valueOf("P"))).concat(String.valueOf(PartitionNum)));
							// Boxes are added in LUN order, so the list reads from LUN0 at the
							// top.
							jPanel2.add(jCheckBox4, null);
							break;
						case 1:
							Index[channel][LDNum][PartitionNum] += 2;
							jCheckBox5.setText(String.valueOf(String.valueOf(String.valueOf("LUN1 <-> LD").concat(String.valueOf(LDNum)))
									.concat(String.valueOf("P"))).concat(String.valueOf(PartitionNum)));
							jPanel2.add(jCheckBox5, null);
							break;
						case 2:
							Index[channel][LDNum][PartitionNum] += 4 ;
							jCheckBox6.setText(String.valueOf(String.valueOf(String.valueOf("LUN2 <-> LD").concat(String.valueOf(LDNum)))
									.concat(String.valueOf("P"))).concat(String.valueOf(PartitionNum)));
							jPanel2.add(jCheckBox6, null);
							break;
						case 3:
							Index[channel][LDNum][PartitionNum] += 8 ;
							jCheckBox7.setText(String.valueOf(String.valueOf(String.valueOf("LUN3 <-> LD").concat(String.valueOf(LDNum)))
									.concat(String.valueOf("P"))).concat(String.valueOf(PartitionNum)));
							jPanel2.add(jCheckBox7, null);
							break;
						case 4:
							Index[channel][LDNum][PartitionNum] += 16 ;
							jCheckBox8.setText(String.valueOf(String.valueOf(String.valueOf("LUN4 <-> LD").concat(String.valueOf(LDNum)))
									.concat(String.valueOf("P"))).concat(String.valueOf(PartitionNum)));
							jPanel2.add(jCheckBox8, null);
							break;
						case 5:
							Index[channel][LDNum][PartitionNum] += 32 ;
							jCheckBox9.setText(String.valueOf(String.valueOf(String.valueOf("LUN5 <-> LD").concat(String.valueOf(LDNum)))
									.concat(String.valueOf("P"))).concat(String.valueOf(PartitionNum)));
							jPanel2.add(jCheckBox9, null);
							break;
						case 6:
							Index[channel][LDNum][PartitionNum] += 64 ;
							jCheckBox10.setText(String.valueOf(String.valueOf(String.valueOf("LUN6 <-> LD").concat(String.valueOf(LDNum)))
									.concat(String.valueOf("P"))).concat(String.valueOf(PartitionNum)));
							jPanel2.add(jCheckBox10, null);
							break;
						case 7:
							Index[channel][LDNum][PartitionNum] += 128 ;
							jCheckBox11.setText(String.valueOf(String.valueOf(String.valueOf("LUN7 <-> LD").concat(String.valueOf(LDNum)))
									.concat(String.valueOf("P"))).concat(String.valueOf(PartitionNum)));
							jPanel2.add(jCheckBox11, null);
							break;
					}
				}
			}
			catch(Exception e) {}
		}
	}
		
	/**
	 * Works out channel from the two channel boxes. When neither is both enabled and selected,
	 * only a console message appears and channel keeps its previous value.
	 */
	public void ChannelSelected() {
		if(jCheckBox1.isEnabled()
				&&jCheckBox1.isSelected()){
			channel = 0 ;
		}
		else if(jCheckBox2.isEnabled()
				&&jCheckBox2.isSelected()){
			channel = 1 ;
		}
		else{
			System.out.println("1680 Channel Exception");
		}
	}
	
	/**
	 * Resets the panel to a neutral state. It makes sure a channel box is selected, then greys out
	 * the mapping list, all 88 LD/partition boxes, the LUN boxes and both command boxes.
	 * Selections are left as they are; every reader also checks isEnabled, so a greyed box that
	 * stays selected counts for nothing.
	 */
	public void DisabledInit(){
			// Keeps Channel 2 when the user has it selected; otherwise Channel 1 is selected if it
			// is enabled. setSelected fires no ActionEvent, so this does not re-enter
			// ChannelChange.
			if(jCheckBox1.isEnabled()
				&&(!(jCheckBox2.isSelected()
				&&jCheckBox2.isEnabled()))){
					jCheckBox1.setSelected(true);
			}
			else if(jCheckBox2.isEnabled()){
				jCheckBox2.setSelected(true);
			}
		jCheckBox4.setEnabled(false);
		jCheckBox5.setEnabled(false);
		jCheckBox6.setEnabled(false);
		jCheckBox7.setEnabled(false);
		jCheckBox8.setEnabled(false);
		jCheckBox9.setEnabled(false);
		jCheckBox10.setEnabled(false);
		jCheckBox11.setEnabled(false);
		jCheckBox12.setEnabled(false);
		jCheckBox13.setEnabled(false);
		jCheckBox14.setEnabled(false);
		jCheckBox15.setEnabled(false);
		jCheckBox16.setEnabled(false);
		jCheckBox17.setEnabled(false);
		jCheckBox18.setEnabled(false);
		jCheckBox19.setEnabled(false);
					
		jCheckBox50.setEnabled(false);
		jCheckBox51.setEnabled(false);
		jCheckBox52.setEnabled(false);
		jCheckBox53.setEnabled(false);
		jCheckBox54.setEnabled(false);
		jCheckBox55.setEnabled(false);
		jCheckBox56.setEnabled(false);
		jCheckBox57.setEnabled(false);
		jCheckBox58.setEnabled(false);
		jCheckBox59.setEnabled(false);
		jCheckBox60.setEnabled(false);
		jCheckBox61.setEnabled(false);
		jCheckBox62.setEnabled(false);
		jCheckBox63.setEnabled(false);
		jCheckBox64.setEnabled(false);
		jCheckBox65.setEnabled(false);
								
		jCheckBox70.setEnabled(false);
		jCheckBox71.setEnabled(false);
		jCheckBox72.setEnabled(false);
		jCheckBox73.setEnabled(false);
		jCheckBox74.setEnabled(false);
		jCheckBox75.setEnabled(false);
		jCheckBox76.setEnabled(false);
		jCheckBox77.setEnabled(false);
		jCheckBox80.setEnabled(false);
		jCheckBox81.setEnabled(false);
		jCheckBox82.setEnabled(false);
		jCheckBox83.setEnabled(false);
		jCheckBox84.setEnabled(false);
		jCheckBox85.setEnabled(false);
		jCheckBox86.setEnabled(false);
		jCheckBox87.setEnabled(false);
		jCheckBox90.setEnabled(false);
		jCheckBox91.setEnabled(false);
		jCheckBox92.setEnabled(false);
		jCheckBox93.setEnabled(false);
		jCheckBox94.setEnabled(false);
		jCheckBox95.setEnabled(false);
		jCheckBox96.setEnabled(false);
		jCheckBox97.setEnabled(false);
		
		jCheckBox100.setEnabled(false);
		jCheckBox101.setEnabled(false);
		jCheckBox102.setEnabled(false);
		jCheckBox103.setEnabled(false);
		jCheckBox104.setEnabled(false);
		jCheckBox105.setEnabled(false);
		jCheckBox106.setEnabled(false);
		jCheckBox107.setEnabled(false);
		jCheckBox110.setEnabled(false);
		jCheckBox111.setEnabled(false);
		jCheckBox112.setEnabled(false);
		jCheckBox113.setEnabled(false);
		jCheckBox114.setEnabled(false);
		jCheckBox115.setEnabled(false);
		jCheckBox116.setEnabled(false);
		jCheckBox117.setEnabled(false);
		jCheckBox120.setEnabled(false);
		jCheckBox121.setEnabled(false);
		jCheckBox122.setEnabled(false);
		jCheckBox123.setEnabled(false);
		jCheckBox124.setEnabled(false);
		jCheckBox125.setEnabled(false);
		jCheckBox126.setEnabled(false);
		jCheckBox127.setEnabled(false);
		jCheckBox130.setEnabled(false);
		jCheckBox131.setEnabled(false);
		jCheckBox132.setEnabled(false);
		jCheckBox133.setEnabled(false);
		jCheckBox134.setEnabled(false);
		jCheckBox135.setEnabled(false);
		jCheckBox136.setEnabled(false);
		jCheckBox137.setEnabled(false);
		jCheckBox140.setEnabled(false);
		jCheckBox141.setEnabled(false);
		jCheckBox142.setEnabled(false);
		jCheckBox143.setEnabled(false);
		jCheckBox144.setEnabled(false);
		jCheckBox145.setEnabled(false);
		jCheckBox146.setEnabled(false);
		jCheckBox147.setEnabled(false);
		
		jCheckBox20.setEnabled(false);
		jCheckBox21.setEnabled(false);
		jCheckBox22.setEnabled(false);
		jCheckBox23.setEnabled(false);
		jCheckBox24.setEnabled(false);
		jCheckBox25.setEnabled(false);
		jCheckBox26.setEnabled(false);
		jCheckBox27.setEnabled(false);
		
		jCheckBox28.setEnabled(false);
		jCheckBox29.setEnabled(false);
		
		this.MapRelateScreen();
		
	}
	
	/**
	 * Second half of the rebuild, run after IndexInit2 has filled Index. It puts back one box for
	 * each existing partition of each logical drive, decodes Index into nArray, enables the lowest
	 * free LUN and selects the lowest mapped one. Last, it decides which commands are offered and
	 * which mode is active, and it may switch the panel into Delete mode by itself.
	 */
	public void InitLDLUNItemRefresh(){
		ldVect = ctlr.getLogicalDriveList();
		// Only partitions that exist on the controller get boxes; the rest stay out of the layout
		// and greyed from DisabledInit.
		groupBox4.removeAll();
		int CfgIndex ;
		for(int i = 0; i < ldVect.size(); i++){
			ld = (LogicalDrive)ldVect.elementAt(i);
			CfgIndex = ld.getCfgIndex() ;
			pArray = ld.getPartition(false);
			// j is the partition number, so a drive with 3 partitions shows P0 to P2. A count
			// above 11 sends j into the default branch, which only prints a message.
			for(int j=0; j< ld.getPartitionCount();j++){
				switch (j) {
					case 0:
					// Inside each partition case, the drive's CfgIndex picks the box; a CfgIndex
					// outside 0 to 7 matches no case and adds nothing.
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox12, null);
							jCheckBox12.setEnabled(true);
							// Each box is selected as it is enabled. All of them share LDGroup, so
							// the box set last wins: the highest partition of the last drive in
							// the list ends up selected.
							jCheckBox12.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox14, null);
							jCheckBox14.setEnabled(true);
							jCheckBox14.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox16, null);
							jCheckBox16.setEnabled(true);
							jCheckBox16.setSelected(true);
							break;
						case 3 :
							groupBox4.add(jCheckBox18, null);
							jCheckBox18.setEnabled(true);
							jCheckBox18.setSelected(true);
							break;
						case 4 :
							groupBox4.add(jCheckBox13, null);
							jCheckBox13.setEnabled(true);
							jCheckBox13.setSelected(true);
							break;
						case 5 :
							groupBox4.add(jCheckBox15, null);
							jCheckBox15.setEnabled(true);
							jCheckBox15.setSelected(true);
							break;
						case 6 :
							groupBox4.add(jCheckBox17, null);
							jCheckBox17.setEnabled(true);
							jCheckBox17.setSelected(true);
							break;
						case 7 :
							groupBox4.add(jCheckBox19, null);
							jCheckBox19.setEnabled(true);
							jCheckBox19.setSelected(true);
							break;
					}
					break;
					case 1:
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox50, null);
							jCheckBox50.setEnabled(true);
							jCheckBox50.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox52, null);
							jCheckBox52.setEnabled(true);
							jCheckBox52.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox54, null);
							jCheckBox54.setEnabled(true);
							jCheckBox54.setSelected(true);
							break;		
						case 3 :
							groupBox4.add(jCheckBox56, null);
							jCheckBox56.setEnabled(true);
							jCheckBox56.setSelected(true);
							break;		
						case 4 :
							groupBox4.add(jCheckBox58, null);
							jCheckBox58.setEnabled(true);
							jCheckBox58.setSelected(true);
							break;									
						case 5 :
							groupBox4.add(jCheckBox60, null);
							jCheckBox60.setEnabled(true);
							jCheckBox60.setSelected(true);
							break;		
						case 6 :
							groupBox4.add(jCheckBox62, null);
							jCheckBox62.setEnabled(true);
							jCheckBox62.setSelected(true);
							break;		
						case 7 :
							groupBox4.add(jCheckBox64, null);
							jCheckBox64.setEnabled(true);
							jCheckBox64.setSelected(true);
							break;									
					}
					break;
					case 2:
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox51, null);
							jCheckBox51.setEnabled(true);
							jCheckBox51.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox53, null);
							jCheckBox53.setEnabled(true);
							jCheckBox53.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox55, null);
							jCheckBox55.setEnabled(true);
							jCheckBox55.setSelected(true);
							break;		
						case 3 :
							groupBox4.add(jCheckBox57, null);
							jCheckBox57.setEnabled(true);
							jCheckBox57.setSelected(true);
							break;		
						case 4 :
							groupBox4.add(jCheckBox59, null);
							jCheckBox59.setEnabled(true);
							jCheckBox59.setSelected(true);
							break;									
						case 5 :
							groupBox4.add(jCheckBox61, null);
							jCheckBox61.setEnabled(true);
							jCheckBox61.setSelected(true);
							break;		
						case 6 :
							groupBox4.add(jCheckBox63, null);
							jCheckBox63.setEnabled(true);
							jCheckBox63.setSelected(true);
							break;		
						case 7 :
							groupBox4.add(jCheckBox65, null);
							jCheckBox65.setEnabled(true);
							jCheckBox65.setSelected(true);
							break;									
					}
					break;
					case 3:
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox70, null);
							jCheckBox70.setEnabled(true);
							jCheckBox70.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox80, null);
							jCheckBox80.setEnabled(true);
							jCheckBox80.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox90, null);
							jCheckBox90.setEnabled(true);
							jCheckBox90.setSelected(true);
							break;		
						case 3 :
							groupBox4.add(jCheckBox100, null);
							jCheckBox100.setEnabled(true);
							jCheckBox100.setSelected(true);
							break;		
						case 4 :
							groupBox4.add(jCheckBox110, null);
							jCheckBox110.setEnabled(true);
							jCheckBox110.setSelected(true);
							break;									
						case 5 :
							groupBox4.add(jCheckBox120, null);
							jCheckBox120.setEnabled(true);
							jCheckBox120.setSelected(true);
							break;		
						case 6 :
							groupBox4.add(jCheckBox130, null);
							jCheckBox130.setEnabled(true);
							jCheckBox130.setSelected(true);
							break;		
						case 7 :
							groupBox4.add(jCheckBox140, null);
							jCheckBox140.setEnabled(true);
							jCheckBox140.setSelected(true);
							break;									
					}
					break;
					case 4:
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox71, null);
							jCheckBox71.setEnabled(true);
							jCheckBox71.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox81, null);
							jCheckBox81.setEnabled(true);
							jCheckBox81.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox91, null);
							jCheckBox91.setEnabled(true);
							jCheckBox91.setSelected(true);
							break;		
						case 3 :
							groupBox4.add(jCheckBox101, null);
							jCheckBox101.setEnabled(true);
							jCheckBox101.setSelected(true);
							break;		
						case 4 :
							groupBox4.add(jCheckBox111, null);
							jCheckBox111.setEnabled(true);
							jCheckBox111.setSelected(true);
							break;									
						case 5 :
							groupBox4.add(jCheckBox121, null);
							jCheckBox121.setEnabled(true);
							jCheckBox121.setSelected(true);
							break;		
						case 6 :
							groupBox4.add(jCheckBox131, null);
							jCheckBox131.setEnabled(true);
							jCheckBox131.setSelected(true);
							break;		
						case 7 :
							groupBox4.add(jCheckBox141, null);
							jCheckBox141.setEnabled(true);
							jCheckBox141.setSelected(true);
							break;									
					}
					break;
					case 5:
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox72, null);
							jCheckBox72.setEnabled(true);
							jCheckBox72.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox82, null);
							jCheckBox82.setEnabled(true);
							jCheckBox82.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox92, null);
							jCheckBox92.setEnabled(true);
							jCheckBox92.setSelected(true);
							break;		
						case 3 :
							groupBox4.add(jCheckBox102, null);
							jCheckBox102.setEnabled(true);
							jCheckBox102.setSelected(true);
							break;		
						case 4 :
							groupBox4.add(jCheckBox112, null);
							jCheckBox112.setEnabled(true);
							jCheckBox112.setSelected(true);
							break;									
						case 5 :
							groupBox4.add(jCheckBox122, null);
							jCheckBox122.setEnabled(true);
							jCheckBox122.setSelected(true);
							break;		
						case 6 :
							groupBox4.add(jCheckBox132, null);
							jCheckBox132.setEnabled(true);
							jCheckBox132.setSelected(true);
							break;		
						case 7 :
							groupBox4.add(jCheckBox142, null);
							jCheckBox142.setEnabled(true);
							jCheckBox142.setSelected(true);
							break;									
					}
					break;
					case 6:
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox73, null);
							jCheckBox73.setEnabled(true);
							jCheckBox73.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox83, null);
							jCheckBox83.setEnabled(true);
							jCheckBox83.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox93, null);
							jCheckBox93.setEnabled(true);
							jCheckBox93.setSelected(true);
							break;		
						case 3 :
							groupBox4.add(jCheckBox103, null);
							jCheckBox103.setEnabled(true);
							jCheckBox103.setSelected(true);
							break;		
						case 4 :
							groupBox4.add(jCheckBox113, null);
							jCheckBox113.setEnabled(true);
							jCheckBox113.setSelected(true);
							break;									
						case 5 :
							groupBox4.add(jCheckBox123, null);
							jCheckBox123.setEnabled(true);
							jCheckBox123.setSelected(true);
							break;		
						case 6 :
							groupBox4.add(jCheckBox133, null);
							jCheckBox133.setEnabled(true);
							jCheckBox133.setSelected(true);
							break;		
						case 7 :
							groupBox4.add(jCheckBox143, null);
							jCheckBox143.setEnabled(true);
							jCheckBox143.setSelected(true);
							break;									
					}
					break;
					case 7:
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox74, null);
							jCheckBox74.setEnabled(true);
							jCheckBox74.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox84, null);
							jCheckBox84.setEnabled(true);
							jCheckBox84.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox94, null);
							jCheckBox94.setEnabled(true);
							jCheckBox94.setSelected(true);
							break;		
						case 3 :
							groupBox4.add(jCheckBox104, null);
							jCheckBox104.setEnabled(true);
							jCheckBox104.setSelected(true);
							break;		
						case 4 :
							groupBox4.add(jCheckBox114, null);
							jCheckBox114.setEnabled(true);
							jCheckBox114.setSelected(true);
							break;									
						case 5 :
							groupBox4.add(jCheckBox124, null);
							jCheckBox124.setEnabled(true);
							jCheckBox124.setSelected(true);
							break;		
						case 6 :
							groupBox4.add(jCheckBox134, null);
							jCheckBox134.setEnabled(true);
							jCheckBox134.setSelected(true);
							break;		
						case 7 :
							groupBox4.add(jCheckBox144, null);
							jCheckBox144.setEnabled(true);
							jCheckBox144.setSelected(true);
							break;									
					}
					break;
					case 8:
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox75, null);
							jCheckBox75.setEnabled(true);
							jCheckBox75.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox85, null);
							jCheckBox85.setEnabled(true);
							jCheckBox85.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox95, null);
							jCheckBox95.setEnabled(true);
							jCheckBox95.setSelected(true);
							break;		
						case 3 :
							groupBox4.add(jCheckBox105, null);
							jCheckBox105.setEnabled(true);
							jCheckBox105.setSelected(true);
							break;		
						case 4 :
							groupBox4.add(jCheckBox115, null);
							jCheckBox115.setEnabled(true);
							jCheckBox115.setSelected(true);
							break;									
						case 5 :
							groupBox4.add(jCheckBox125, null);
							jCheckBox125.setEnabled(true);
							jCheckBox125.setSelected(true);
							break;		
						case 6 :
							groupBox4.add(jCheckBox135, null);
							jCheckBox135.setEnabled(true);
							jCheckBox135.setSelected(true);
							break;		
						case 7 :
							groupBox4.add(jCheckBox145, null);
							jCheckBox145.setEnabled(true);
							jCheckBox145.setSelected(true);
							break;									
					}
					break;
					case 9:
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox76, null);
							jCheckBox76.setEnabled(true);
							jCheckBox76.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox86, null);
							jCheckBox86.setEnabled(true);
							jCheckBox86.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox96, null);
							jCheckBox96.setEnabled(true);
							jCheckBox96.setSelected(true);
							break;		
						case 3 :
							groupBox4.add(jCheckBox106, null);
							jCheckBox106.setEnabled(true);
							jCheckBox106.setSelected(true);
							break;		
						case 4 :
							groupBox4.add(jCheckBox116, null);
							jCheckBox116.setEnabled(true);
							jCheckBox116.setSelected(true);
							break;									
						case 5 :
							groupBox4.add(jCheckBox126, null);
							jCheckBox126.setEnabled(true);
							jCheckBox126.setSelected(true);
							break;		
						case 6 :
							groupBox4.add(jCheckBox136, null);
							jCheckBox136.setEnabled(true);
							jCheckBox136.setSelected(true);
							break;		
						case 7 :
							groupBox4.add(jCheckBox146, null);
							jCheckBox146.setEnabled(true);
							jCheckBox146.setSelected(true);
							break;									
					}
					break;
					case 10:
					switch (CfgIndex) {
						case 0 :
							groupBox4.add(jCheckBox77, null);
							jCheckBox77.setEnabled(true);
							jCheckBox77.setSelected(true);
							break;
						case 1 :
							groupBox4.add(jCheckBox87, null);
							jCheckBox87.setEnabled(true);
							jCheckBox87.setSelected(true);
							break;
						case 2 :
							groupBox4.add(jCheckBox97, null);
							jCheckBox97.setEnabled(true);
							jCheckBox97.setSelected(true);
							break;		
						case 3 :
							groupBox4.add(jCheckBox107, null);
							jCheckBox107.setEnabled(true);
							jCheckBox107.setSelected(true);
							break;		
						case 4 :
							groupBox4.add(jCheckBox117, null);
							jCheckBox117.setEnabled(true);
							jCheckBox117.setSelected(true);
							break;									
						case 5 :
							groupBox4.add(jCheckBox127, null);
							jCheckBox127.setEnabled(true);
							jCheckBox127.setSelected(true);
							break;		
						case 6 :
							groupBox4.add(jCheckBox137, null);
							jCheckBox137.setEnabled(true);
							jCheckBox137.setSelected(true);
							break;		
						case 7 :
							groupBox4.add(jCheckBox147, null);
							jCheckBox147.setEnabled(true);
							jCheckBox147.setSelected(true);
							break;									
					}
					break;
					default:
					System.out.println("InitLDLUNItemRefresh Init Button Exception");
					break;
				}
			}
		}
		// channel is read again here; it decides which slice of Index and nArray the code below
		// uses.
		this.ChannelSelected();
		//** decode the per-LUN bits of Index into nArray (1 = LUN in use)
		int n=1;
		// In pass i, n is 2^(i+1), and Index % n - n/2 >= 0 holds exactly when bit i is set.
		// Example for Index 5 (LUN0 and LUN2): i=0 gives 5%2-1 = 0, set; i=1 gives 5%4-2 = -1,
		// clear; i=2 gives 5%8-4 = 1, set.
		for(int i=0;i<8;i++){
			n = n * 2 ;
			for(int j=0;j<11;j++){
				// Checks every drive k for partition j and stops at the first entry that holds the
				// bit. If none holds it, the last miss leaves nArray at 0.
				for(int k=0;k<8;k++){
					if(Index[channel][k][j] % n - (int)(n/2) >= 0){
						nArray[channel][i] =1;
						break;
					}
					else{
						nArray[channel][i] =0;
					}
				}
				if(nArray[channel][i] == 1){
					break;
				}
			}
		}
		// Only one LUN box is enabled. The break after the switch leaves the loop at the first
		// free LUN, so with LUN0 and LUN1 mapped only LUN2 (jCheckBox24) becomes available.
		for(int i=0;i<8;i++){
			if(nArray[channel][i] == 0){
				switch(i){
					case 0:
						jCheckBox20.setEnabled(true);
						jCheckBox20.setSelected(true);
						break;
					case 1:
						jCheckBox22.setEnabled(true);
						jCheckBox22.setSelected(true);
						break;
					case 2:
						jCheckBox24.setEnabled(true);
						jCheckBox24.setSelected(true);
						break;
					case 3:
						jCheckBox26.setEnabled(true);
						jCheckBox26.setSelected(true);
						break;
					case 4:
						jCheckBox21.setEnabled(true);
						jCheckBox21.setSelected(true);
						break;
					case 5:
						jCheckBox23.setEnabled(true);
						jCheckBox23.setSelected(true);
						break;
					case 6:
						jCheckBox25.setEnabled(true);
						jCheckBox25.setSelected(true);
						break;
					case 7:
						jCheckBox27.setEnabled(true);
						jCheckBox27.setSelected(true);
						break;
					default:
						System.out.println("LUN button Enabled Exception");
					}
					break;
			}
		}
		// In the same way, only the list box of the lowest mapped LUN is preselected for a
		// possible delete; this loop also exits after its first match.
		for(int i=0;i<8;i++){
			if( nArray[channel][i] == 1 ){
				switch(i){
					case 0:
						jCheckBox4.setSelected(true);
						break;
					case 1:
						jCheckBox5.setSelected(true);
						break;
					case 2:
						jCheckBox6.setSelected(true);
						break;
					case 3:
						jCheckBox7.setSelected(true);
						break;
					case 4:
						jCheckBox8.setSelected(true);
						break;
					case 5:
						jCheckBox9.setSelected(true);
						break;
					case 6:
						jCheckBox10.setSelected(true);
						break;
					case 7:
						jCheckBox11.setSelected(true);
						break;
					default:
						System.out.println("Mapping items Exception");
					}
					break;
			}
		}
		
		this.ChannelSelected();
		// Counts the LUNs in use on this channel, 0 to 8.
		n = 0;
		for(int i=0;i<8;i++){
			n = n + nArray[channel][i];
		}
		// With all eight LUNs taken, or with no logical drive, Mapping is greyed and deselected,
		// and DisabledInit greys everything again, including the boxes just enabled. Otherwise
		// Mapping is offered, and it becomes the mode unless Delete is already selected.
		if(n==8){
			jCheckBox29.setEnabled(false);
			jCheckBox29.setSelected(false);
			this.DisabledInit();
		}
		else if(ldVect.size()>0){
			jCheckBox29.setEnabled(true);
			// Keeps Delete when it is already the mode; selecting Mapping would otherwise switch
			// the mode through the ButtonGroup.
			if(!jCheckBox28.isSelected()){
				jCheckBox29.setSelected(true);
			}
		}
		else if(ldVect.size()==0){
			jCheckBox29.setEnabled(false);
			jCheckBox29.setSelected(false);
			this.DisabledInit();
		}

		// Sum over every drive and partition in this channel's Index. A non-zero sum means at
		// least one LUN is mapped, so Delete can be offered.
		n = 0;
		for(int i=0;i<8;i++){
			for(int j=0;j<11;j++){
				n = n + Index[channel][i][j];
			}
		}
		if(n!=0){
			jCheckBox28.setEnabled(true);
			// When Mapping is the active mode, Delete is only made available. Otherwise the panel
			// switches itself into Delete mode, which happens for example when all eight LUNs are
			// in use.
			if(jCheckBox29.isEnabled()&&jCheckBox29.isSelected()){
			}
			else{
				jCheckBox28.setSelected(true);
				this.DisabledInit();
				this.DeleteAction();
			}
		}
		else{
			// No mappings at all: Delete is greyed and deselected. If there are no logical drives
			// either, no mode is active and OK only shows its warning.
			jCheckBox28.setEnabled(false);
			jCheckBox28.setSelected(false);
		}
	}
	
	public void MappingActionRefresh() {
	}
	
	public void MappingAction() {
	}
	
	
	public void DeleteActionRefresh() {
	}
	
	/**
	 * Turns on Delete mode. It enables all eight mapping-list boxes and selects Delete, then
	 * enables Mapping again when fewer than eight LUNs are used, so the user can switch back. It
	 * changes no controller state and relies on the nArray from the last InitLDLUNItemRefresh.
	 */
	public void DeleteAction() {
					jCheckBox4.setEnabled(true);
					jCheckBox5.setEnabled(true);
					jCheckBox6.setEnabled(true);
					jCheckBox7.setEnabled(true);
					jCheckBox8.setEnabled(true);
					jCheckBox9.setEnabled(true);
					jCheckBox10.setEnabled(true);
					jCheckBox11.setEnabled(true);
					// Selecting Delete here fires no ActionEvent, so jCheckBox28_actionPerformed
					// does not run again.
					jCheckBox28.setEnabled(true);
					jCheckBox28.setSelected(true);
		this.ChannelSelected();
		int n = 0;
		for(int i=0;i<8;i++){
			n = n + nArray[channel][i];
		}
		// With all eight LUNs in use, Mapping stays as the earlier DisabledInit left it, which is
		// greyed.
		if(n<8){
			jCheckBox29.setEnabled(true);			
		}
	}
	
	/**
	 * Sets all 2x8x11 entries to zero. IndexInit2 needs this because it adds bits instead of
	 * assigning them.
	 */
	public void ClearIndexArray() {
					for(int i=0;i<2;i++){
						for(int j=0;j<8;j++){
							for(int k=0;k<11;k++){
								Index[i][j][k] = 0 ;
							}
						}
					}
	}
	
	/**
	 * Prints each non-zero Index entry to standard output as
	 * Index[channel][drive][partition]=bits, for example "   Index[0][1][3]=4" for LUN2 on LD1P3
	 * of the first channel.
	 */
	public void ShowIndexArray() {
					for(int i=0;i<2;i++){
						for(int j=0;j<8;j++){
							for(int k=0;k<11;k++){
								if(Index[i][j][k] != 0){
									System.out.println(String.valueOf("   Index[")
									.concat(String.valueOf(i))
									.concat(String.valueOf("]["))
									.concat(String.valueOf(j))
									.concat(String.valueOf("]["))
									.concat(String.valueOf(k))
									.concat(String.valueOf("]="))
									.concat(String.valueOf(Index[i][j][k])));
								}
							}
						}
					}
	}
	
	public void MapRelateScreen() {
		
	}
	
	/**
	 * Rebuilds only when the click leaves Channel 1 selected. A ButtonGroup keeps a selected box
	 * selected when it is clicked again, so a repeated click rebuilds once more.
	 */
	void jCheckBox1_actionPerformed(ActionEvent e) {
	 if( jCheckBox1.isEnabled() 
	 	&& jCheckBox1.isSelected()){
		 this.ChannelChange();
	 }
	 else{
	 	System.out.println("Channel 1 select Exception");
	 }
	}
	
	/**
	 * Same as the Channel 1 handler, for the second channel.
	 */
	void jCheckBox2_actionPerformed(ActionEvent e) {
	 if(jCheckBox2.isEnabled()
		&&jCheckBox2.isSelected()){
		this.ChannelChange();	
	 }
	 else{
	 	System.out.println("Channel 2 select Exception");
	 }
	}

	/**
	 * Rebuilds for the newly chosen channel while keeping the current mode. When only one command
	 * is enabled it is selected first, because the enabled states still reflect the previous
	 * channel. The matching branch then does what the Mapping or Delete handler does.
	 */
	public void ChannelChange() {
			if(this.jCheckBox29.isEnabled()
				&&(!jCheckBox28.isEnabled())){
				jCheckBox29.setSelected(true);
			}
			else if((!jCheckBox29.isEnabled())
					&&jCheckBox28.isEnabled()){
						jCheckBox28.setSelected(true);
			}
	 		if(jCheckBox29.isEnabled()
			&& jCheckBox29.isSelected()){
			StatusRefresh();
			this.MappingAction();
		}
		else if(jCheckBox28.isEnabled()
				&& jCheckBox28.isSelected()){
			StatusRefresh();
				this.DisabledInit();
			this.DeleteAction();
		}
		else{
			// Reached when no command is both enabled and selected, for example with no drives and
			// no mappings; nothing is rebuilt then.
			System.out.println("Channel change Exception");
		}
	}
	
	/**
	 * The full rebuild, and its order is required. DisabledInit greys everything, IndexInit2 fills
	 * Index and the mapping list for the current channel, and InitLDLUNItemRefresh uses that Index
	 * to enable the free LUN and choose the mode. The handlers call it on the event thread, and
	 * run reaches it through invokeAndWait.
	 */
	public void StatusRefresh() {
	 	DisabledInit();
	 	IndexInit2();
		InitLDLUNItemRefresh();
	}
}
