/*
 * Builds an internal frame where the user picks one expandable logical drive and a set of free
 * disks, and asks the controller to add those disks to that drive. StatusRefresh rebuilds the form
 * in a fixed order: DisabledLD, DisabledDisk and DisabledRAIDInfo clear it, ItemsIndexInit fills
 * it from the controller's current lists, and ContinueExpand last. ItemsIndexInit also fills
 * dskArray, by slot, and the OK handler reads it back to turn ticked disk boxes into Disk objects.
 * A background thread started by the constructor polls the global RaidView flags and the
 * controller's logical drive count, and refreshes or locks the form when they change. The OK
 * handler works with GrmFrame.rv, waiting on its readyexp flag and raising startexp around the
 * expand request.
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class MultiRAIDExpPanel extends JInternalFrame implements Runnable {
	Thread expandThread;
	/**
	 * Slot table indexed by disk number minus one, so Disk1 is entry 0 and Disk12 is entry 11.
	 * ItemsIndexInit only overwrites entries and never clears them, so a slot keeps the last Disk
	 * stored there.
	 */
	Disk [] dskArray = new Disk[GrmFrame.MaxBayNumber];

	Vector ldVect = new Vector();
	/**
	 * ld is reused as a loop cursor by DisabledDisk and ItemsIndexInit, so after a refresh it
	 * holds the last drive walked. ldconti is the drive that the Continue Expand path of the OK
	 * handler calls.
	 */
	LogicalDrive ld, ldconti;
	Vector  chlVect = new Vector();
	Channel chl;

	Vector dskVect = new Vector();
	Disk dsk;
	Disk [] expdisk = new Disk[12];
	/**
	 * Taken from GrmFrame when this object is built, so the frame's controller must be set before
	 * the panel is created.
	 */
	Device ctlr = GrmFrame.ctlr;

	/**
	 * Puts the eight LD boxes and the Continue Expand box in one group, so ticking one unticks the
	 * others and at most one target is chosen.
	 */
	ButtonGroup LDGroup = new ButtonGroup();
	BevelPanel bevelPanel1 = new BevelPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JButton jButton1 = new JButton();
	JLabel jLabel1 = new JLabel();
	GroupBox groupBox1 = new GroupBox();
	GroupBox groupBox2 = new GroupBox();
	GroupBox groupBox3 = new GroupBox();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	GroupBox groupBox4 = new GroupBox();
	JCheckBox jCheckBox1 = new JCheckBox();
	JCheckBox jCheckBox2 = new JCheckBox();
	JCheckBox jCheckBox3 = new JCheckBox();
	JCheckBox jCheckBox4 = new JCheckBox();
	JCheckBox jCheckBox5 = new JCheckBox();
	JCheckBox jCheckBox6 = new JCheckBox();
	JCheckBox jCheckBox7 = new JCheckBox();
	JCheckBox jCheckBox8 = new JCheckBox();
	JCheckBox jCheckBox81 = new JCheckBox();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JCheckBox jCheckBox9 = new JCheckBox();
	JCheckBox jCheckBox10 = new JCheckBox();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	JCheckBox jCheckBox11 = new JCheckBox();
	JCheckBox jCheckBox12 = new JCheckBox();
	JCheckBox jCheckBox13 = new JCheckBox();
	JCheckBox jCheckBox14 = new JCheckBox();
	JCheckBox jCheckBox15 = new JCheckBox();
	JCheckBox jCheckBox16 = new JCheckBox();
	JCheckBox jCheckBox17 = new JCheckBox();
	JCheckBox jCheckBox18 = new JCheckBox();
	JCheckBox jCheckBox19 = new JCheckBox();
	JCheckBox jCheckBox20 = new JCheckBox();
	JPanel jPanel3 = new JPanel();
	VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();

	/**
	 * The polling thread is created first but started last, so the first StatusRefresh has filled
	 * the form before run begins reading flags and counts. Any exception during setup is printed
	 * and the panel is left as far as it got.
	 */
	public MultiRAIDExpPanel() {
		try {
			expandThread = new Thread(this);
			// Turned off before the form is built, so ContinueExpand does nothing on the first
			// refresh unless something else enables this box.
			jCheckBox81.setEnabled(false);
			jCheckBox81.setSelected(false);
			initComponents();
			StatusRefresh();
			expandThread.start();
		}catch(Exception e) {
        	e.printStackTrace();
        }
	}


	/**
	 * Polling loop for the life of the panel. ldcount remembers the drive count seen at the last
	 * refresh, and Busy records that a rebuild, expand or scan was seen since then. Exceptions,
	 * including interrupts, are printed inside the loop, so one failed pass does not stop polling.
	 */
	public void run() {
		int ldcount=0;
		boolean Busy = false;
		// If the panel is disabled when the thread starts, the thread exits at once and never
		// polls.
		if( bevelPanel1.isEnabled() ) {
			ldcount = ctlr.getLogicalDriveList().size();
		}
		else {
			return ;
		}
		while(true) {
			try {
				// While the frame is hidden, nothing is refreshed. The thread only checks again
				// every 3 seconds.
				while( !bevelPanel1.isShowing() ){
					Thread.sleep(3000);
				}

				// The flags are tested in order: rebuild, then expand, then scan. A rebuild locks
				// every LD box, every disk box and the OK button, and checks again each second.
				if( RaidView.XORRebuild ){
					Busy = true;
					DisabledLD();
					DisabledDisk();
					jButton1.setEnabled(false);
					Thread.sleep(1000);
				}
				else if( RaidView.XORExpand==true ){
					Busy = true;
					if( ldcount != ctlr.getLogicalDriveList().size() ) {
						StatusRefresh();
						ldcount = ctlr.getLogicalDriveList().size();
						Thread.sleep(1000);
					}
					else {
						Thread.sleep(3000);
					}
				}
				else if( RaidView.XORScanning ){
					Busy = true;
					DisabledLD();
					DisabledDisk();
					jButton1.setEnabled(false);
					Thread.sleep(1000);
				}
				else if( ldcount==ctlr.getLogicalDriveList().size() && Busy==false ){
					Thread.sleep(3000);
				}
				else {
					Busy = false;
					StatusRefresh();
					ldcount = ctlr.getLogicalDriveList().size();
					Thread.sleep(1000);
				}
			}catch(Exception e) {
            	e.printStackTrace();
			}
		}
	}

	/**
	 * Lays out the frame. A title sits on top, the OK button at the bottom, the RAID level labels
	 * on the left, the LD choice in the centre and the disk table on the right inside a scroll
	 * pane.
	 */
	private void initComponents() throws Exception {
		bevelPanel1.setBevelInner(0);
		bevelPanel1.setLayout(borderLayout1);
		jButton1.setText("OK");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});
		jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel1.setForeground(SystemColor.textHighlight);
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Expand RAID");
		groupBox1.setFont(new Font("Dialog", Font.BOLD, 12));
		groupBox1.setForeground(SystemColor.textHighlight);
		groupBox1.setLabel("RAID Level Selected");
		groupBox2.setFont(new Font("Dialog", Font.BOLD, 12));
		groupBox2.setForeground(SystemColor.textHighlight);
		groupBox2.setLabel("Drive Selection Table");
		groupBox2.setLayout(borderLayout2);
		groupBox3.setFont(new Font("Dialog", Font.BOLD, 12));
		groupBox3.setForeground(SystemColor.textHighlight);
		groupBox3.setLabel("Setup Menu");
		groupBox3.setLayout(verticalFlowLayout1);
		groupBox4.setLabel("LD Setup");
		// Five rows of two cells hold the nine boxes: LD0 to LD7 plus Continue Expand.
		groupBox4.setLayout(new GridLayout(5, 2, 0, 0));
		jCheckBox1.setText("LD0");
		jCheckBox2.setText("LD1");
		jCheckBox3.setText("LD2");
		jCheckBox4.setText("LD3");
		jCheckBox5.setText("LD4");
		jCheckBox6.setText("LD5");
		jCheckBox7.setText("LD6");
		jCheckBox8.setText("LD7");
		jCheckBox81.setText("Continue Expand");
		jCheckBox9.setPreferredSize(new Dimension(150, 27));
		jCheckBox9.setMaximumSize(new Dimension(150, 27));
		jCheckBox9.setMinimumSize(new Dimension(150, 27));
		jCheckBox9.setText("Disk1");
		jCheckBox10.setPreferredSize(new Dimension(150, 27));
		jCheckBox10.setMaximumSize(new Dimension(150, 27));
		jCheckBox10.setMinimumSize(new Dimension(150, 27));
		jCheckBox10.setText("Disk2");
		// A single column of up to twelve disk rows, each fixed at 150 by 27 pixels.
		jPanel2.setLayout(new GridLayout(12, 1, 0, 0));
		jCheckBox11.setPreferredSize(new Dimension(150, 27));
		jCheckBox11.setMaximumSize(new Dimension(150, 27));
		jCheckBox11.setMinimumSize(new Dimension(150, 27));
		jCheckBox11.setText("Disk3");
		jCheckBox12.setPreferredSize(new Dimension(150, 27));
		jCheckBox12.setMaximumSize(new Dimension(150, 27));
		jCheckBox12.setMinimumSize(new Dimension(150, 27));
		jCheckBox12.setText("Disk4");
		jCheckBox13.setPreferredSize(new Dimension(150, 27));
		jCheckBox13.setMaximumSize(new Dimension(150, 27));
		jCheckBox13.setMinimumSize(new Dimension(150, 27));
		jCheckBox13.setText("Disk5");
		jCheckBox14.setPreferredSize(new Dimension(150, 27));
		jCheckBox14.setMaximumSize(new Dimension(150, 27));
		jCheckBox14.setMinimumSize(new Dimension(150, 27));
		jCheckBox14.setText("Disk6");
		jCheckBox15.setPreferredSize(new Dimension(150, 27));
		jCheckBox15.setMaximumSize(new Dimension(150, 27));
		jCheckBox15.setMinimumSize(new Dimension(150, 27));
		jCheckBox15.setText("Disk7");
		jCheckBox16.setPreferredSize(new Dimension(150, 27));
		jCheckBox16.setMaximumSize(new Dimension(150, 27));
		jCheckBox16.setMinimumSize(new Dimension(150, 27));
		jCheckBox16.setText("Disk8");
		jCheckBox17.setPreferredSize(new Dimension(150, 27));
		jCheckBox17.setMaximumSize(new Dimension(150, 27));
		jCheckBox17.setMinimumSize(new Dimension(150, 27));
		jCheckBox17.setText("Disk9");
		jCheckBox18.setPreferredSize(new Dimension(150, 27));
		jCheckBox18.setMaximumSize(new Dimension(150, 27));
		jCheckBox18.setMinimumSize(new Dimension(150, 27));
		jCheckBox18.setText("Disk10");
		jCheckBox19.setPreferredSize(new Dimension(150, 27));
		jCheckBox19.setMaximumSize(new Dimension(150, 27));
		jCheckBox19.setMinimumSize(new Dimension(150, 27));
		jCheckBox19.setText("Disk11");
		jCheckBox20.setPreferredSize(new Dimension(150, 27));
		jCheckBox20.setMaximumSize(new Dimension(150, 27));
		jCheckBox20.setMinimumSize(new Dimension(150, 27));
		jCheckBox20.setText("Disk12");
		jScrollPane1.setMaximumSize(new Dimension(200, 369));
		jScrollPane1.setMinimumSize(new Dimension(200, 369));
		jScrollPane1.setPreferredSize(new Dimension(200, 369));
		jPanel2.setMaximumSize(new Dimension(200, 369));
		jPanel2.setMinimumSize(new Dimension(180, 369));
		jPanel2.setPreferredSize(new Dimension(180, 369));
		jPanel3.setMaximumSize(new Dimension(150, 369));
		jPanel3.setMinimumSize(new Dimension(100, 369));
		jPanel3.setPreferredSize(new Dimension(120, 369));
		jPanel3.setLayout(verticalFlowLayout3);
		jLabel2.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel2.setForeground(SystemColor.textHighlight);
		jLabel2.setMaximumSize(new Dimension(110, 20));
		jLabel2.setMinimumSize(new Dimension(110, 20));
		jLabel2.setPreferredSize(new Dimension(110, 20));
		jLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel3.setForeground(SystemColor.textHighlight);
		jLabel3.setMaximumSize(new Dimension(110, 20));
		jLabel3.setMinimumSize(new Dimension(110, 20));
		jLabel3.setPreferredSize(new Dimension(110, 20));
		jLabel4.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel4.setForeground(SystemColor.textHighlight);
		jLabel4.setMaximumSize(new Dimension(110, 20));
		jLabel4.setMinimumSize(new Dimension(110, 20));
		jLabel4.setPreferredSize(new Dimension(110, 20));
		jLabel6.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel6.setForeground(SystemColor.textHighlight);
		jLabel6.setMaximumSize(new Dimension(110, 20));
		jLabel6.setMinimumSize(new Dimension(110, 20));
		jLabel6.setPreferredSize(new Dimension(110, 20));
		jLabel7.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel7.setForeground(SystemColor.textHighlight);
		jLabel7.setMaximumSize(new Dimension(110, 20));
		jLabel7.setMinimumSize(new Dimension(110, 20));
		jLabel7.setPreferredSize(new Dimension(110, 20));
		jLabel8.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel8.setForeground(SystemColor.textHighlight);
		jLabel8.setMaximumSize(new Dimension(110, 20));
		jLabel8.setMinimumSize(new Dimension(110, 20));
		jLabel8.setPreferredSize(new Dimension(110, 20));
		jLabel9.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel9.setForeground(SystemColor.textHighlight);
		jLabel9.setMaximumSize(new Dimension(110, 20));
		jLabel9.setMinimumSize(new Dimension(110, 20));
		jLabel9.setPreferredSize(new Dimension(110, 20));
		jLabel5.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel5.setForeground(SystemColor.textHighlight);
		jLabel5.setMaximumSize(new Dimension(110, 20));
		jLabel5.setMinimumSize(new Dimension(110, 20));
		jLabel5.setPreferredSize(new Dimension(110, 20));
		getContentPane().add(bevelPanel1, BorderLayout.CENTER);
		bevelPanel1.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jButton1, null);
		bevelPanel1.add(jLabel1, BorderLayout.NORTH);
		bevelPanel1.add(groupBox1, BorderLayout.WEST);
		groupBox1.add(jPanel3, null);
		jPanel3.add(jLabel2, null);
		jPanel3.add(jLabel3, null);
		jPanel3.add(jLabel4, null);
		jPanel3.add(jLabel5, null);
		jPanel3.add(jLabel6, null);
		jPanel3.add(jLabel7, null);
		jPanel3.add(jLabel8, null);
		jPanel3.add(jLabel9, null);
		bevelPanel1.add(groupBox2, BorderLayout.EAST);
		groupBox2.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jPanel2, null);
		jPanel2.add(jCheckBox9, null);
		jPanel2.add(jCheckBox10, null);
		jPanel2.add(jCheckBox11, null);
		jPanel2.add(jCheckBox12, null);
		jPanel2.add(jCheckBox13, null);
		jPanel2.add(jCheckBox14, null);
		// The number of disk rows shown depends on the controller's channel count. Below 9
		// channels only Disk1 to Disk6 appear, from 9 to 12 Disk7 and Disk8 are added, and from 13
		// up all twelve are shown. Boxes not added still exist and are still read by the OK
		// handler.
		if(ctlr.getScsiChannelList().size() >= 9) {
			jPanel2.add(jCheckBox15, null);
			jPanel2.add(jCheckBox16, null);
		}
		if(ctlr.getScsiChannelList().size() >= 13) {
			jPanel2.add(jCheckBox17, null);
			jPanel2.add(jCheckBox18, null);
			jPanel2.add(jCheckBox19, null);
			jPanel2.add(jCheckBox20, null);
		}
		bevelPanel1.add(groupBox3, BorderLayout.CENTER);
		groupBox3.add(groupBox4, null);
		groupBox4.add(jCheckBox1, null);
		groupBox4.add(jCheckBox2, null);
		groupBox4.add(jCheckBox3, null);
		groupBox4.add(jCheckBox4, null);
		groupBox4.add(jCheckBox5, null);
		groupBox4.add(jCheckBox6, null);
		groupBox4.add(jCheckBox7, null);
		groupBox4.add(jCheckBox8, null);
		groupBox4.add(jCheckBox81, null);
		// Continue Expand joins the same group as the LD boxes, so choosing it clears any LD
		// choice.
		LDGroup.add(jCheckBox1);
		LDGroup.add(jCheckBox2);
		LDGroup.add(jCheckBox3);
		LDGroup.add(jCheckBox4);
		LDGroup.add(jCheckBox5);
		LDGroup.add(jCheckBox6);
		LDGroup.add(jCheckBox7);
		LDGroup.add(jCheckBox8);
		LDGroup.add(jCheckBox81);
	}

	/**
	 * Handles OK. When Continue Expand is disabled, it turns the ticked LD and disk boxes into an
	 * addScsiDrives call on the chosen drive. Otherwise it asks ldconti to continue with no new
	 * disks. Every early return after startexp is raised resets startexp to false first.
	 */
	void jButton1_actionPerformed(ActionEvent e) {
		Disk [] expandArray = null;
		int expandcount=0, expandIndex=0;
		long mincapacity = 0;

		// Continue Expand being disabled is what selects the normal expand path, not whether it is
		// ticked.
		if( jCheckBox81.isEnabled()==false ) {
			ConfirmDialog exconfirm = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "RAID will expand!");
			// Only a dialog response of 0 lets the expansion go ahead. Any other answer leaves the
			// form unchanged.
			if(exconfirm.getResponse() != 0)
				return ;

			ldVect = ctlr.getLogicalDriveList();
			int LdIndex=-1;
			// Starts from the field's last value, so if no drive in the list matches LdIndex, ld
			// stays at the last drive the loop visits, or at this field when the list is empty.
			LogicalDrive ld = this.ld;

			// Only a box that is both ticked and enabled counts. The first match in LD0..LD7 order
			// wins, and LdIndex stays -1 if none qualifies.
			if( jCheckBox1.isSelected() && jCheckBox1.isEnabled() )
				LdIndex = 0;
			else if( jCheckBox2.isSelected() && jCheckBox2.isEnabled() )
				LdIndex = 1;
			else if( jCheckBox3.isSelected() && jCheckBox3.isEnabled() )
				LdIndex = 2;
			else if( jCheckBox4.isSelected() && jCheckBox4.isEnabled() )
				LdIndex = 3;
			else if( jCheckBox5.isSelected() && jCheckBox5.isEnabled() )
				LdIndex = 4;
			else if( jCheckBox6.isSelected() && jCheckBox6.isEnabled() )
				LdIndex = 5;
			else if( jCheckBox7.isSelected() && jCheckBox7.isEnabled() )
				LdIndex = 6;
			else if( jCheckBox8.isSelected() && jCheckBox8.isEnabled() )
				LdIndex = 7;
			else {
				System.out.println("OK button Exception");
			}

			// Finds the drive whose configuration index equals the chosen box number, for example
			// LD2 maps to the drive with getCfgIndex() of 2, wherever it sits in the list.
			for(int i=0; i<ldVect.size(); i++) {
				ld = (LogicalDrive)ldVect.elementAt(i);
				if(LdIndex == ld.getCfgIndex()) {
					break;
				}
			}

			ld.getCapacity();
			int expstatus = ld.getStatus();
			// Any drive status other than 0 stops here with a warning, before any disk is
			// collected.
			if(expstatus!=0) {
				// RAID status is not ready
				GrmFrame.rv.startexp = false;
				JOptionPane.showMessageDialog(this, "RAID Status is not Ready !", "Warning",2);
				return;
			}
			else {
				// Blocks this handler, sleeping 20 ms at a time, until the RaidView object reports
				// readyexp. It has no timeout.
				while(!GrmFrame.rv.readyexp){
					try{
						Thread.sleep(20);
					}catch(Exception eg){
						eg.printStackTrace();
					}
				}

				// Raised before the disks are counted and cleared again on each exit path below,
				// so other code can see that an expand request is in progress.
				GrmFrame.rv.startexp = true;
				// First pass only counts the usable ticked disk boxes, so the array below can be
				// sized exactly.
				if(jCheckBox9.isSelected() && jCheckBox9.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox10.isSelected() && jCheckBox10.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox11.isSelected() && jCheckBox11.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox12.isSelected() && jCheckBox12.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox13.isSelected() && jCheckBox13.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox14.isSelected() && jCheckBox14.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox15.isSelected() && jCheckBox15.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox16.isSelected() && jCheckBox16.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox17.isSelected() && jCheckBox17.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox18.isSelected() && jCheckBox18.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox19.isSelected() && jCheckBox19.isEnabled()) {
					expandcount++;
				}
				if(jCheckBox20.isSelected() && jCheckBox20.isEnabled()) {
					expandcount++;
				}
				// With no disk chosen, the flag is dropped and no request reaches the controller.
				if(expandcount==0) {
					GrmFrame.rv.startexp = false;
					JOptionPane.showMessageDialog(this, "There is no disk selected for expansion ", "Warning",2);
					return ;
				}

				expandArray = new Disk[expandcount];

				// Second pass fills the array in ascending slot order. For example, ticking Disk2
				// and Disk5 gives {dskArray[1], dskArray[4]}. It uses the same tests as the
				// counting pass, so both passes agree unless a box changes in between.
				if(jCheckBox9.isSelected() && jCheckBox9.isEnabled()) {
					expandArray[expandIndex] = dskArray[0];
					expandIndex++;
				}
				if(jCheckBox10.isSelected() && jCheckBox10.isEnabled()) {
					expandArray[expandIndex] = dskArray[1];
					expandIndex++;
				}
				if(jCheckBox11.isSelected() && jCheckBox11.isEnabled()) {
					expandArray[expandIndex] = dskArray[2];
					expandIndex++;
				}
				if(jCheckBox12.isSelected() && jCheckBox12.isEnabled()) {
					expandArray[expandIndex] = dskArray[3];
					expandIndex++;
				}
				if(jCheckBox13.isSelected() && jCheckBox13.isEnabled()) {
					expandArray[expandIndex] = dskArray[4];
					expandIndex++;
				}
				if(jCheckBox14.isSelected() && jCheckBox14.isEnabled()) {
					expandArray[expandIndex] = dskArray[5];
					expandIndex++;
				}
				if(jCheckBox15.isSelected() && jCheckBox15.isEnabled()) {
					expandArray[expandIndex] = dskArray[6];
					expandIndex++;
				}
				if(jCheckBox16.isSelected() && jCheckBox16.isEnabled()) {
					expandArray[expandIndex] = dskArray[7];
					expandIndex++;
				}
				if(jCheckBox17.isSelected() && jCheckBox17.isEnabled()) {
					expandArray[expandIndex] = dskArray[8];
					expandIndex++;
				}
				if(jCheckBox18.isSelected() && jCheckBox18.isEnabled()) {
					expandArray[expandIndex] = dskArray[9];
					expandIndex++;
				}
				if(jCheckBox19.isSelected() && jCheckBox19.isEnabled()) {
					expandArray[expandIndex] = dskArray[10];
					expandIndex++;
				}
				if(jCheckBox20.isSelected() && jCheckBox20.isEnabled()) {
					expandArray[expandIndex] = dskArray[11];
					expandIndex++;
				}

				if( expandIndex!=expandcount ) {
					System.out.println("Expand disk count Exception");
				}

				// Per-member size of the drive, found by integer division of its capacity by its
				// member count. For example, capacity 3000 over 3 drives gives 1000, so a chosen
				// disk of size 900 is rejected. A drive count of 0 would throw here.
				mincapacity =  ld.getCapacity()/ld.getDriveCount();
				for(int i=0; i<expandcount; i++) {
					if(expandArray[i].getSize() < mincapacity) {
						GrmFrame.rv.startexp = false;
						JOptionPane.showMessageDialog(this, "Drive(s) Size too Small!", "Warning",2);
						return ;
					}
				}

				// Non-zero results are reported to the user with the number shown as "rc". On 0,
				// the status tab is brought forward.
				int exprc = ld.addScsiDrives(expandArray);

				// The target drive is handed to the RaidView object and startexp is dropped
				// whether or not the call succeeded.
				GrmFrame.rv.ld = ld;
				GrmFrame.rv.startexp = false;

				if( exprc!=0 ) {
					String rcStr = "Expand logical drive failed ! ( rc = ";
					rcStr = rcStr.concat(String.valueOf(exprc));
					rcStr = rcStr.concat(String.valueOf(" )"));

					JOptionPane.showMessageDialog(this, rcStr, "Warning",2);
				}
				else {
					GrmFrame.rv.ctlrTabbedPane.setSelectedComponent(GrmFrame.rv.dstaPanel);
					JOptionPane.showMessageDialog(this, "After finishing expanding RAID, Please select 'Setup'->'LUN View/Edit' to map LUN", "Information",1);
				}
			}
		}
		else {
			// Continue path. It ticks the Continue Expand box and, after confirmation, calls
			// addScsiDrives on ldconti with null instead of a disk list. No drive status or disk
			// checks are made on this path.
			jCheckBox81.setSelected(true);
			ConfirmDialog exconfirm = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "RAID will expand!");
			if(exconfirm.getResponse() != 0)
				return ;

			int rc = ldconti.addScsiDrives( null );
			if( rc!=0 ) {
				String rcStr = "Continue Expand logical drive failed ! ( rc = ";
				rcStr = rcStr.concat( String.valueOf( rc ) );
				rcStr = rcStr.concat( String.valueOf( " )" ) );

				JOptionPane.showMessageDialog( this,rcStr,"Warning",2 );
			}
			else {
				GrmFrame.rv.ctlrTabbedPane.setSelectedComponent(GrmFrame.rv.dstaPanel);
				JOptionPane.showMessageDialog(this, "After finishing continuing expanding RAID, Please select 'Setup'->'LUN View/Edit' to map LUN", "Information",1);
			}
		}
	}

	/**
	 * Disables and unticks the eight LD boxes. ItemsIndexInit later re-enables only the ones it
	 * finds expandable.
	 */
	public void DisabledLD() {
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
	}

	/**
	 * Resets the twelve disk labels, then relabels every disk already in a logical drive with its
	 * size and owner, and finally disables and unticks all twelve boxes. ItemsIndexInit re-enables
	 * the free ones afterwards.
	 */
	public void DisabledDisk() {
		jCheckBox9.setText("Disk1");
		jCheckBox10.setText("Disk2");
		jCheckBox11.setText("Disk3");
		jCheckBox12.setText("Disk4");
		jCheckBox13.setText("Disk5");
		jCheckBox14.setText("Disk6");
		jCheckBox15.setText("Disk7");
		jCheckBox16.setText("Disk8");
		jCheckBox17.setText("Disk9");
		jCheckBox18.setText("Disk10");
		jCheckBox19.setText("Disk11");
		jCheckBox20.setText("Disk12");

		// Walks every drive, then its channels, then the disks on each channel. Passing -1 to
		// getScsiDeviceList is the same argument ItemsIndexInit uses.
		ldVect = ctlr.getLogicalDriveList();

		for(int i=0; i<ldVect.size(); i++) {
			ld = (LogicalDrive)ldVect.elementAt(i);
			chlVect = ld.getScsiChannelList();
			for(int j=0; j<chlVect.size(); j++) {
				chl = (Channel)chlVect.elementAt(j);
				dskVect = chl.getScsiDeviceList( -1 );
				for(int k=0; k<dskVect.size(); k++) {
					dsk = (Disk)dskVect.elementAt(k);
					int id = dsk.getPhysicalChannelId();
					// In dual-channel mode the physical id is shifted down by one before it picks
					// a box. For example, physical id 3 lands on Disk2.
					if( MultiRAIDLDPanel.DualChl==true )
						id--;
					String strDsk = GrmFrame.SizeTransfer((dsk.getSize()));
					// Ids outside 1 to 12 match no case and leave every box unchanged.
					switch(id) {
					case 1:
						// Builds text such as "Disk1,  <size> => LD3". Slots 1 to 9 use two spaces
						// after the comma and slots 10 to 12 use one, so every prefix is eight
						// characters long.
						String dskid1 = "Disk1,  ";
						dskid1 = dskid1.concat( String.valueOf(strDsk) );
						dskid1 = dskid1.concat( String.valueOf(" => ") );
						dskid1 = dskid1.concat( String.valueOf("LD") );
						dskid1 = dskid1.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox9.setText(dskid1);
						break;

					case 2:
						String dskid2 = "Disk2,  ";
						dskid2 = dskid2.concat( String.valueOf(strDsk) );
						dskid2 = dskid2.concat( String.valueOf(" => ") );
						dskid2 = dskid2.concat( String.valueOf("LD") );
						dskid2 = dskid2.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox10.setText(dskid2);
						break;

					case 3:
						String dskid3 = "Disk3,  ";
						dskid3 = dskid3.concat( String.valueOf(strDsk) );
						dskid3 = dskid3.concat( String.valueOf(" => ") );
						dskid3 = dskid3.concat( String.valueOf("LD") );
						dskid3 = dskid3.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox11.setText(dskid3);
						break;
					case 4:
						String dskid4 = "Disk4,  ";
						dskid4 = dskid4.concat( String.valueOf(strDsk) );
						dskid4 = dskid4.concat( String.valueOf(" => ") );
						dskid4 = dskid4.concat( String.valueOf("LD") );
						dskid4 = dskid4.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox12.setText(dskid4);
						break;

					case 5:
						String dskid5 = "Disk5,  ";
						dskid5 = dskid5.concat( String.valueOf(strDsk) );
						dskid5 = dskid5.concat( String.valueOf(" => ") );
						dskid5 = dskid5.concat( String.valueOf("LD") );
						dskid5 = dskid5.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox13.setText(dskid5);
						break;

					case 6:
						String dskid6 = "Disk6,  ";
						dskid6 = dskid6.concat( String.valueOf(strDsk) );
						dskid6 = dskid6.concat( String.valueOf(" => ") );
						dskid6 = dskid6.concat( String.valueOf("LD") );
						dskid6 = dskid6.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox14.setText(dskid6);
						break;

					case 7:
						String dskid7 = "Disk7,  ";
						dskid7 = dskid7.concat( String.valueOf(strDsk) );
						dskid7 = dskid7.concat( String.valueOf(" => ") );
						dskid7 = dskid7.concat( String.valueOf("LD") );
						dskid7 = dskid7.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox15.setText(dskid7);
						break;

					case 8:
						String dskid8 = "Disk8,  ";
						dskid8 = dskid8.concat( String.valueOf(strDsk) );
						dskid8 = dskid8.concat( String.valueOf(" => ") );
						dskid8 = dskid8.concat( String.valueOf("LD") );
						dskid8 = dskid8.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox16.setText(dskid8);
						break;

					case 9:
						String dskid9 = "Disk9,  ";
						dskid9 = dskid9.concat( String.valueOf(strDsk) );
						dskid9 = dskid9.concat( String.valueOf(" => ") );
						dskid9 = dskid9.concat( String.valueOf("LD") );
						dskid9 = dskid9.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox17.setText(dskid9);
						break;

					case 10:
						String dskid10 = "Disk10, ";
						dskid10 = dskid10.concat( String.valueOf(strDsk) );
						dskid10 = dskid10.concat( String.valueOf(" => ") );
						dskid10 = dskid10.concat( String.valueOf("LD") );
						dskid10 = dskid10.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox18.setText(dskid10);
						break;

					case 11:
						String dskid11 = "Disk11, ";
						dskid11 = dskid11.concat( String.valueOf(strDsk) );
						dskid11 = dskid11.concat( String.valueOf(" => ") );
						dskid11 = dskid11.concat( String.valueOf("LD") );
						dskid11 = dskid11.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox19.setText( dskid11 );
						break;

					case 12:
						String dskid12 = "Disk12, ";
						dskid12 = dskid12.concat( String.valueOf(strDsk) );
						dskid12 = dskid12.concat( String.valueOf(" => ") );
						dskid12 = dskid12.concat( String.valueOf("LD") );
						dskid12 = dskid12.concat( String.valueOf(ld.getCfgIndex()) );
						jCheckBox20.setText( dskid12 );
						break;
					}
				}
			}
		}
		// Runs after the labels are set, so an owned disk keeps its "=> LDn" text but cannot be
		// ticked.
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
	}

	/**
	 * Fills the form from the controller. It writes a RAID label for each drive, enables the LD
	 * box only for RAID 3 and RAID 5 drives, picks a default target, then enables each disk whose
	 * status is 0 or 2 and records it in dskArray. It relies on the Disabled methods having run
	 * first, so boxes it does not touch stay off.
	 */
	public void ItemsIndexInit() {
		String tmp;
		ldVect = ctlr.getLogicalDriveList();

		for(int i=0; i<ldVect.size(); i++) {
			ld = (LogicalDrive)ldVect.elementAt(i);
			int raidLvl = ld.getRaidLevel();
			// Level codes map to labels as follows: 2 shows RAID 0, 3 shows RAID 1, 4 shows RAID 3
			// and 6 shows RAID 5. Any other code leaves that drive's label at "None". A
			// configuration index outside 0 to 7 changes nothing.
			switch(raidLvl) {
			case 2: // 0
				switch(ld.getCfgIndex()) {
				case 0:
					jLabel2.setText("LD0 -> RAID 0");
					break;
				case 1:
					jLabel3.setText("LD1 -> RAID 0");
					break;
				case 2:
					jLabel4.setText("LD2 -> RAID 0");
					break;
				case 3:
					jLabel5.setText("LD3 -> RAID 0");
					break;
				case 4:
					jLabel6.setText("LD4 -> RAID 0");
					break;
				case 5:
					jLabel7.setText("LD5 -> RAID 0");
					break;
				case 6:
					jLabel8.setText("LD6 -> RAID 0");
					break;
				case 7:
					jLabel9.setText("LD7 -> RAID 0");
					break;
				}
				break;

			case 3: // 1
				switch(ld.getCfgIndex()) {
				case 0:
					jLabel2.setText("LD0 -> RAID 1");
					break;
				case 1:
					jLabel3.setText("LD1 -> RAID 1");
					break;
				case 2:
					jLabel4.setText("LD2 -> RAID 1");
					break;
				case 3:
					jLabel5.setText("LD3 -> RAID 1");
					break;
				case 4:
					jLabel6.setText("LD4 -> RAID 1");
					break;
				case 5:
					jLabel7.setText("LD5 -> RAID 1");
					break;
				case 6:
					jLabel8.setText("LD6 -> RAID 1");
					break;
				case 7:
					jLabel9.setText("LD7 -> RAID 1");
					break;
				}
				break;

			// Only the RAID 3 and RAID 5 cases enable an LD box, so RAID 0 and RAID 1 drives are
			// listed but cannot be chosen.
			case 4: // 3
				switch(ld.getCfgIndex()) {
				case 0:
					jCheckBox1.setEnabled(true);
					jLabel2.setText("LD0 -> RAID 3");
					break;
				case 1:
					jCheckBox2.setEnabled(true);
					jLabel3.setText("LD1 -> RAID 3");
					break;
				case 2:
					jCheckBox3.setEnabled(true);
					jLabel4.setText("LD2 -> RAID 3");
					break;
				case 3:
					jCheckBox4.setEnabled(true);
					jLabel5.setText("LD3 -> RAID 3");
					break;
				case 4:
					jCheckBox5.setEnabled(true);
					jLabel6.setText("LD4 -> RAID 3");
					break;
				case 5:
					jCheckBox6.setEnabled(true);
					jLabel7.setText("LD5 -> RAID 3");
					break;
				case 6:
					jCheckBox7.setEnabled(true);
					jLabel8.setText("LD6 -> RAID 3");
					break;
				case 7:
					jCheckBox8.setEnabled(true);
					jLabel9.setText("LD7 -> RAID 3");
					break;
				}
				break;

			case 6: // 5
				switch(ld.getCfgIndex()) {
				case 0:
					jCheckBox1.setEnabled(true);
					jLabel2.setText("LD0 -> RAID 5");
					break;
				case 1:
					jCheckBox2.setEnabled(true);
					jLabel3.setText("LD1 -> RAID 5");
					break;
				case 2:
					jCheckBox3.setEnabled(true);
					jLabel4.setText("LD2 -> RAID 5");
					break;
				case 3:
					jCheckBox4.setEnabled(true);
					jLabel5.setText("LD3 -> RAID 5");
					break;
				case 4:
					jCheckBox5.setEnabled(true);
					jLabel6.setText("LD4 -> RAID 5");
					break;
				case 5:
					jCheckBox6.setEnabled(true);
					jLabel7.setText("LD5 -> RAID 5");
					break;
				case 6:
					jCheckBox7.setEnabled(true);
					jLabel8.setText("LD6 -> RAID 5");
					break;
				case 7:
					jCheckBox8.setEnabled(true);
					jLabel9.setText("LD7 -> RAID 5");
					break;
				}
				break;
			}
		}
		// The default target is the first enabled box in the order LD0, LD2, LD4, LD6, LD1, LD3,
		// LD5, LD7. If none is enabled, OK is turned off.
		jButton1.setEnabled(true);
		if(jCheckBox1.isEnabled()) {
			jCheckBox1.setSelected(true);
		}
		else if(jCheckBox3.isEnabled()) {
			jCheckBox3.setSelected(true);
		}
		else if(jCheckBox5.isEnabled()) {
			jCheckBox5.setSelected(true);
		}
		else if(jCheckBox7.isEnabled()) {
			jCheckBox7.setSelected(true);
		}
		else if(jCheckBox2.isEnabled()) {
			jCheckBox2.setSelected(true);
		}
		else if(jCheckBox4.isEnabled()) {
			jCheckBox4.setSelected(true);
		}
		else if(jCheckBox6.isEnabled()) {
			jCheckBox6.setSelected(true);
		}
		else if(jCheckBox8.isEnabled()) {
			jCheckBox8.setSelected(true);
		}
		else {
			System.out.println("No RAID could be Expand Exception");
			jButton1.setEnabled(false);
		}

		// Scans every controller channel, not only drive members, for disks that can be offered.
		chlVect = ctlr.getScsiChannelList();
		int status;
		int validcount = 0;

		for(int i=0; i<chlVect.size(); i++) {
			chl = (Channel)chlVect.elementAt(i);
			dskVect = chl.getScsiDeviceList( -1 );

			for(int j=0; j<dskVect.size(); j++) {
				dsk = (Disk)dskVect.elementAt(j);
				status = dsk.getStatus();

				int id = dsk.getPhysicalChannelId();
				// Same dual-channel shift as in DisabledDisk, so a disk's label and its dskArray
				// slot use the same box.
				if( MultiRAIDLDPanel.DualChl==true )
					id--;
				// Only status 0 or 2 makes a disk choosable. Its label is replaced with just the
				// slot and size, and validcount counts it. Disks with other status keep the
				// disabled label set by DisabledDisk.
				if( status==0 || status==2 ) {
					String strDsk = GrmFrame.SizeTransfer(dsk.getSize());
					switch(id) {
				case 1:
					jCheckBox9.setEnabled(true);
					tmp = "Disk1,  ";
					jCheckBox9.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[0]=dsk;
					validcount++;
					break;
				case 2:
					jCheckBox10.setEnabled(true);
					tmp = "Disk2,  ";
					jCheckBox10.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[1]=dsk;
					validcount++;
					break;
				case 3:
					jCheckBox11.setEnabled(true);
					tmp = "Disk3,  ";
					jCheckBox11.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[2]=dsk;
					validcount++;
					break;
				case 4:
					jCheckBox12.setEnabled(true);
					tmp = "Disk4,  ";
					jCheckBox12.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[3]=dsk;
					validcount++;
					break;
				case 5:
					jCheckBox13.setEnabled(true);
					tmp = "Disk5,  ";
					jCheckBox13.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[4]=dsk;
					validcount++;
					break;
				case 6:
					jCheckBox14.setEnabled(true);
					tmp = "Disk6,  ";
					jCheckBox14.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[5]=dsk;
					validcount++;
					break;
				case 7:
					jCheckBox15.setEnabled(true);
					tmp = "Disk7,  ";
					jCheckBox15.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[6]=dsk;
					validcount++;
					break;
				case 8:
					jCheckBox16.setEnabled(true);
					tmp = "Disk8,  ";
					jCheckBox16.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[7]=dsk;
					validcount++;
					break;
				case 9:
					jCheckBox17.setEnabled(true);
					tmp = "Disk9,  ";
					jCheckBox17.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[8]=dsk;
					validcount++;
					break;
				case 10:
					jCheckBox18.setEnabled(true);
					tmp = "Disk10, ";
					jCheckBox18.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[9]=dsk;
					validcount++;
					break;
				case 11:
					jCheckBox19.setEnabled(true);
					tmp = "Disk11, ";
					jCheckBox19.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[10]=dsk;
					validcount++;
					break;
				case 12:
					jCheckBox20.setEnabled(true);
					tmp = "Disk12, ";
					jCheckBox20.setText( tmp.concat(String.valueOf(strDsk)) );
					dskArray[11]=dsk;
					validcount++;
					break;
					}
				}
			}
		}
		// If no disk can be offered, OK is turned off, even when an LD box was selected above.
		if(validcount==0) {
			jButton1.setEnabled(false);
		}
	}

	/**
	 * Sets all eight level labels to "None", so drives missing from the controller list show that
	 * text after ItemsIndexInit.
	 */
	public void DisabledRAIDInfo() {
		jLabel2.setText("LD0 -> None");
		jLabel3.setText("LD1 -> None");
		jLabel4.setText("LD2 -> None");
		jLabel5.setText("LD3 -> None");
		jLabel6.setText("LD4 -> None");
		jLabel7.setText("LD5 -> None");
		jLabel8.setText("LD6 -> None");
		jLabel9.setText("LD7 -> None");
	}

	/**
	 * Acts only when Continue Expand is enabled. It ticks that box, locks every LD and disk box,
	 * and keeps OK usable, so the OK handler takes its continue path.
	 */
	public void ContinueExpand() {
		if( jCheckBox81.isEnabled() ) {
			jCheckBox81.setSelected(true);
			DisabledLD();
			DisabledDisk();
			jButton1.setEnabled(true);
		}
	}

	/**
	 * The order of steps matters. The three Disabled calls clear everything, ItemsIndexInit
	 * re-enables what the controller allows, and ContinueExpand runs last so it can override that
	 * result.
	 */
	public void StatusRefresh() {
		boolean expref = false;
		if(expref) System.out.println("call Expand StatusRefresh");
		DisabledLD();
		DisabledDisk();
		DisabledRAIDInfo();
		ItemsIndexInit();
		ContinueExpand();
	}
}
