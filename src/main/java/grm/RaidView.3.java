package grm;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.extSpec.rspCompletedStatus;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;

/**
 * Internal frame showing controller and logical-drive status; it is its own Runnable, so a
 * background thread started in the constructor runs alongside the Swing UI.
 */
public class RaidView extends JInternalFrame implements Runnable {
	

	/**
	 * The XOR flags are static and rebuilt on each MultiRAID refresh, so any code reading them
	 * sees the state of the last refresh across all logical drives.
	 */
	public static boolean XORRebuild = false;
	

	public static boolean XORExpand = false;
	

	public static boolean XORScanning = false;
	

	public static boolean MultiRAID = false;
	

	/**
	 * Holds the drive to continue expanding (ldconti) and its checkbox, both set by
	 * refreshRaidStatus.
	 */
	MultiRAIDExpPanel mRAIDExp = new MultiRAIDExpPanel();
	

	boolean islderror = false;
	

	boolean iscreate = false;
	

	boolean parityflag = false;
	

	LogicalDrive ld;
	

	/**
	 * Copied once when the field is initialised, so a controller swapped into GrmFrame later is
	 * not seen by this view.
	 */
	Device ctlr = GrmFrame.ctlr;
	public static StatisticsCache sc;
	public static GrmFrame f;
	LDLUNStatus ldLUNStatus = new LDLUNStatus(this);
	EvtLog el;
	EvtAllLog eal;
	JRadioButton butsn = new JRadioButton("Non-RAID");

	JRadioButton butsa = new JRadioButton("Auto RAID Setup");

	JRadioButton buts0 = new JRadioButton("RAID 0");

	JRadioButton buts1 = new JRadioButton("RAID 1");

	JRadioButton buts3 = new JRadioButton("RAID 3");

	JRadioButton buts5 = new JRadioButton("RAID 5");

	JRadioButton butsspa = new JRadioButton("Spare Drive");
	/**
	 * Runs at field initialisation, before the constructor body, so selNode and rv are whatever
	 * values they hold at that moment.
	 */
	CreateLdPanel cld = new CreateLdPanel(selNode,rv);
	JButton contiexp = new JButton("Continue Expand");

	JButton parityBut = new JButton();
	JLabel jLabel101 = new JLabel();

	JLabel jLabel102 = new JLabel();

	JLabel jLabel103 = new JLabel();
	JLabel jLabel104 = new JLabel();

	JLabel jLabel105 = new JLabel();
	JLabel jLabel106 = new JLabel();
	JLabel jLabel107 = new JLabel();
	JLabel jLabel108 = new JLabel();

	JTextPane jTextPaneman1c = new JTextPane();
	Thread ttt;

	public static JLabel jLabeldsta2205 = new JLabel("5 Voltage:");

	public static JLabel jLabeldsta2206 = new JLabel("12 Voltage:");

	public static JLabel jLabeldsta2203 = new JLabel("Data in Cache:");

	public static JLabel jLabeldsta22011 = new JLabel();

	public static JLabel jLabeldsta22041 = new JLabel();

	public static JLabel jLabeldsta22021 = new JLabel();

	public static JLabel jLabeldsta22051 = new JLabel();

	public static JLabel jLabeldsta22061 = new JLabel();

	public static JLabel jLabeldsta22031 = new JLabel();
	JButton jButtonpre = new JButton("Previous");
	JButton jButtonnex = new JButton("Next");
	CardLayout cardLayout2101 = new CardLayout();


	JLabel jLabel21031 = new JLabel();

	JPanel jPaneldsta2101 = new JPanel();

	JLabel jLabeldsta2104 = new JLabel();

	JPanel jPaneldsta2104 = new JPanel();
	JPanel jPaneldsta2103 = new JPanel();
	JPanel jPaneldsta2102 = new JPanel();
	JPanel jPaneldsta210 = new JPanel();

	JPanel jPaneldsta220 = new JPanel();

	FlowLayout flowlayout220 = new FlowLayout();
	GroupBox groupboxdsta2 = new GroupBox("Current Status");

	BorderLayout borderLayoutdsta3c = new BorderLayout();

	JLabel jLabeldsta3c = new JLabel();

	JTextPane jTextPaneerr = new JTextPane();

	JScrollPane jScrollPanetext = new JScrollPane();

	GroupBox groupboxdsta3 = new GroupBox("Error Correction Procedure");

	DefaultListModel defaultlistmodelerr = new DefaultListModel();

	JList errList = new JList(defaultlistmodelerr);

	JScrollPane jScrollPaneerr = new JScrollPane();

	public static JLabel jLabeldsta211 = new JLabel();

	JPanel groupboxdsta21 = new JPanel();

	GroupBox groupboxdsta22 = new GroupBox();

	public static JPanel jPaneldsta22 = new JPanel();

	JLabel jLabeldsta22c = new JLabel();

	JList jListdstacs1 = new JList();
	JLabel jLabeldstacs1 = new JLabel();

	JLabel jLabeldstacs2 = new JLabel("2");

	JLabel jLabeldstacs3 = new JLabel("3");

	JLabel jLabeldstacs4 = new JLabel("4");

	JPanel jPaneldstae = new JPanel();

	JPanel jPaneldstaw = new JPanel();

	JPanel jPaneldstan = new JPanel();
	BorderLayout borderLayoutdsta21 = new BorderLayout();

	BorderLayout borderLayoutdsta22 = new BorderLayout();

	JPanel jPaneldsta2s = new JPanel();
	BoxLayout2 boxLayoutdsta1 = new BoxLayout2();

	BoxLayout2 boxLayoutdsta2 = new BoxLayout2();
	BoxLayout2 boxLayoutdsta3 = new BoxLayout2();
	BoxLayout2 boxLayoutdsta21 = new BoxLayout2();
	BoxLayout2 boxLayoutdsta22 = new BoxLayout2();
	JButton jButtondsta211 = new JButton();
	JLabel jLabeldsta1cc = new JLabel();
	JLabel jLabeldsta1cn = new JLabel();
	JLabel jLabeldsta1cs = new JLabel();
	JLabel jLabeldsta1ce = new JLabel();
	JLabel jLabeldsta1cw = new JLabel();
	JLabel jLabelinfo = new JLabel();
	public static JLabel jLabellay001 = new JLabel();
	public static JLabel jLabellay002 = new JLabel();
	public static JLabel jLabellay003 = new JLabel();
	public static JLabel jLabellay004 = new JLabel();
	public static JLabel jLabellay005 = new JLabel();
	public static JLabel jLabellay006 = new JLabel();
	public static JLabel jLabellay897 = new JLabel();
	public static JLabel jLabellay898 = new JLabel();
	public static JLabel jLabellay899 = new JLabel();
	public static JLabel jLabellay902 = new JLabel();
	public static JLabel jLabellay910 = new JLabel();
	public static JLabel jLabellay911 = new JLabel();
	public static JLabel jLabellay912 = new JLabel();
	public static JLabel jLabellay913 = new JLabel();
	public static JLabel jLabellay914 = new JLabel();
	public static JLabel jLabellay915 = new JLabel();
	public static JLabel jLabellay916 = new JLabel();

	public static JLabel jLabellay917 = new JLabel();
	BorderLayout borderLayoutlogo = new BorderLayout();
	JLayeredPane jLayeredPanelogo = new JLayeredPane();
	JLayeredPane jLayeredPanemsg = new JLayeredPane();
	TitledBorder titledBorder2;
	/**
	 * The order matters: f must be set before anything that reads RaidView.f, and the thread
	 * starts before initRaidPanels, so run() may see panels that are not yet built.
	 */
	public RaidView(GrmFrame gFrame) {
		try {
			// Deselecting and then selecting forces a selection change; a vetoed change is only
			// printed and construction goes on.
			this.setSelected(false);
			this.setSelected(true);

		} catch (Exception eg) {
			eg.printStackTrace();
		}
		f = gFrame;
		f.jLabelGreenT.setText("Power On");
		f.jLabelYellowT.setText("Controller Busy");
		f.jLabelRedT.setText("Error Happening");
		// One try covers every step, so a failure stops the steps after it (for example no thread
		// or no panels) but the frame is still built.
		try {
			cld.initCreateParams();
			raidgif();
			el = new EvtLog(f);
			eal = new EvtAllLog(f);
			sc = new StatisticsCache(f);
			ttt = new Thread(this);
			ttt.start();
			initRaidPanels();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Shows which RAID levels are possible for the number of available drives
	void Howmanydrives(){
		switch (cld.model.getSize()) {
			case 0:
				jTextPaneman1c.setText("No available drives");
				break;
			case 1:
				jTextPaneman1c.setText("1 Drive:\n\nNo available RAID");
				break;
			case 2:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("2 Drives:\n\nRAID0");
					break;
				}
				jTextPaneman1c.setText("2 Drives:\n\nRAID0\nRAID1\n\n");
				break;
			case 3:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("3 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("3 Drives:\n\nRAID0\nRAID1+Spare\nRAID3\nRAID5\n\n");
				break;
			case 4:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("4 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("4 Drives:\n\nRAID0\nRAID1\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
			case 5:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("5 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("5 Drives:\n\nRAID0\nRAID1+Spare\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
			case 6:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("6 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("6 Drives:\n\nRAID0\nRAID1\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
			case 7:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("7 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("7 Drives:\n\nRAID0\nRAID1+Spare\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
			case 8:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("8 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("8 Drives:\n\nRAID0\nRAID1\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
			// Above 8 drives only the parity decides the list: an odd count cannot be mirrored as
			// pairs, so RAID1 shows only with a spare.
			default:
				if(cld.model.getSize()%2==0){
					if(butsa.isSelected()){
						jTextPaneman1c.setText(">3 Drives(Even):\n\nRAID5");
						break;
					}
					jTextPaneman1c.setText(">3 Drives(Even):\n\nRAID0\nRAID1\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
					break;
				}
				if(butsa.isSelected()){
					jTextPaneman1c.setText(">3 Drives(Odd):\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText(">3 Drives(Odd):\n\nRAID0\nRAID1+Spare\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
		}
	}

	/**
	 * Polls the controller and updates the status labels, the progress text and the expand
	 * controls from the completion status of one chosen logical drive.
	 */
	private void refreshRaidStatus() {
		int lastp =0;
		boolean ancestorRemoved = true;
		rspCompletedStatus compSts = new rspCompletedStatus();
		// The list is read only after polling, so v reflects the latest state on the controller.
		ctlr.pollingAndUpdateLogicalDrive();
		Vector v = ctlr.getLogicalDriveList();
		if(v!=null && v.size()!=0){
			jLabellay902.setForeground(Color.blue);
			jLabellay902.setText(null);
			// The first loop sets the static flags from every drive; the second picks the drive to
			// show, which is the first one that is scanning, expanding, rebuilding or
			// initializing.
			if(MultiRAID){
				XORRebuild = false;
				XORExpand = false;
				XORScanning = false;
				for(int a = 0; a<v.size();a++){
					ld = (LogicalDrive)v.elementAt(a);
					int sts = ld.getCompletedStatus(compSts);
					if(sts==0){
						switch ( compSts.getLdStatus() ) {
							case 0: {
								int state = compSts.getState();
								if(state == 0x04 || state == 0x44){
									XORExpand = true;
								}else{
									if(state == 0x01){
										XORScanning = true;
									}
								}
								break;
							}
							case 1:{
								XORRebuild= true;
								break;
							}
							default: break;
						}
					}
				}
				// If no drive is busy the loop runs to the end, so ld is left as the last drive in
				// the list.
				for(int a = 0; a<v.size();a++){
					ld = (LogicalDrive)v.elementAt(a);
					int sts = ld.getCompletedStatus(compSts);
					if(sts==0){
					// A drive whose status read fails (sts != 0) is never picked, even when it is
					// busy.
					if((compSts.getLdStatus()==0 && (compSts.getState()==0x01||compSts.getState()==0x04||compSts.getState()==0x44)) ||
						(compSts.getLdStatus()==1) || (compSts.getLdStatus()==2)){
							break;
					}
				}
				}
			}else{
				ld = (LogicalDrive)v.elementAt(0);
			}
			// Polled a second time, so getStatus below can differ from what the selection loop
			// saw.
			ctlr.pollingAndUpdateLogicalDrive();
			// Only statuses 0 to 2 count as healthy; any other value marks the drive as in error
			// and turns the label red.
			if((ld.getStatus()==0)||(ld.getStatus()==1)||(ld.getStatus()==2)){
				jLabellay902.setForeground(Color.blue);
				islderror = false;
			}else{
				jLabellay902.setForeground(Color.red);
				islderror = true;
			}
			parityBut.setEnabled(false);
			ldLUNStatus.UpdateLDStautsPeriod();
			// Both calls read the status again because the LUN updates between them may poll the
			// controller; only the second result decides the switch.
			int sts = ld.getCompletedStatus(compSts);
			if(compSts.getState()==0x01){
				parityBut.setEnabled(false);
			}
			ldLUNStatus.upDateLunStatus();
			sts = ld.getCompletedStatus(compSts);
			// The continue-expand checkbox is cleared on every pass and set again only when the
			// shown drive is still expanding.
			mRAIDExp.jCheckBox81.setEnabled(false);
			mRAIDExp.jCheckBox81.setSelected(false);
			if(sts==0){

				iscreate = false;
				switch (compSts.getLdStatus()) {
					case 0: {
						int state = compSts.getState();
						boolean ldbsystatus = false; // debug logical drive status
						if(ldbsystatus)
							System.out.println("1206 state="+state);
						// Both 0x04 and 0x44 count as expanding, in the same way as the XORExpand
						// check above.
						if(state == 0x04||state == 0x44){
							mRAIDExp.ldconti = ld;
							mRAIDExp.jCheckBox81.setEnabled(true);
							mRAIDExp.jCheckBox81.setSelected(true);
							mRAIDExp.StatusRefresh();
							contiexp.setEnabled(true);
							iscreate = true;
							// The percentage is truncated toward zero, e.g. 3 of 8 drives gives
							// 37. A total of 0 gives NaN in float division and becomes 0 after the
							// int cast.
							float total = (float)compSts.getTotalAddDriveCountL();
							float comp = (float)compSts.getCompletedAddDriveCountL();
							int percent = (int)(comp/total*100);
							jLabel21031.setFont(new java.awt.Font("Dialog", 1, 13));
							jLabel21031.setForeground(new Color(0, 0, 255));
							if(MultiRAID){
								jLabel21031.setText("  LD"+ld.getCfgIndex()+"  Expanding: "+percent+"%" );
							}else{
								jLabel21031.setText("  Expanding: "+percent+"% Complete" );
							}
						}else
						if(state == 0x01){
							parityflag = true;
							parityBut.setEnabled(false);
							contiexp.setEnabled(false);
							iscreate = true;
							float total = (float)compSts.getTotalRebuildCountL();
							float comp = (float)compSts.getCompletedRebuildCountL();
							int percent = (int)(comp/total*100);
							f.jLabelYellow.setForeground(Color.orange);
							f.jLabelYellowT.setForeground(Color.black);
							jLabel21031.setFont(new java.awt.Font("Dialog", 1, 13));
							jLabel21031.setForeground(new Color(0, 0, 255));
							if(MultiRAID){
								jLabel21031.setText("  LD"+ld.getCfgIndex()+"  Scanning: "+percent+"%" );
							}else{
							jLabel21031.setText("  Scanning: "+percent+"% Complete" );
							}
							// Blocks the refresh thread for one extra second for each pass made
							// while scanning.
							try {
								Thread.sleep(1000);
							} catch (Exception ee) {
								ee.printStackTrace();
							}
						}else {
							parityflag = false;
							contiexp.setEnabled(false);
						}
						break;
					}
					case 1:{ // Rebuilding
						iscreate = true;
						float total = (float)compSts.getTotalRebuildCountL();
						float comp = (float)compSts.getCompletedRebuildCountL();
						int percent = (int)(comp/total*100);
						jLabel21031.setFont(new java.awt.Font("Dialog", 1, 13));
						jLabel21031.setForeground(new Color(0, 0, 255));
						if(MultiRAID){
								jLabel21031.setText("  LD"+ld.getCfgIndex()+"  Rebuilding: "+percent+"%" );
						}else{
						jLabel21031.setText("  Rebuilding: "+percent+"% Complete" );
						}
						break;
					}
					case 2: {  // Initializing
						iscreate = true;
						float total = (float)compSts.getTotalInitializingCountL();
						float comp = (float)compSts.getCompletedInitializingCountL();
						int percent = (int)(comp/total*100);

						jLabel21031.setFont(new java.awt.Font("Dialog", 1, 13));
						jLabel21031.setForeground(new Color(0, 0, 255));
						if(MultiRAID){
							jLabel21031.setText("  LD"+ld.getCfgIndex()+"  Initializing: "+percent+"%" );
						}else{
						jLabel21031.setText("  Initializing: "+percent+"% Complete" );
						}
						break;
					}
					default: break;

				}
			}
		}else{
			jLabellay902.setForeground(Color.red);
			islderror = true;
			jLabellay902.setText("        No RAID Config");
			jLabel101.setText("LUN0:   None");
			jLabel102.setText("LUN1:   None");
			jLabel103.setText("LUN2:   None");
			jLabel104.setText("LUN3:   None");
			jLabel105.setText("LUN4:   None");
			jLabel106.setText("LUN5:   None");
			jLabel107.setText("LUN6:   None");
			jLabel108.setText("LUN7:   None");
			contiexp.setEnabled(false);

		}


	}

	/**
	 * Clears every level button except butsa, so Auto RAID Setup keeps its state.
	 */
	void buttonfalse(){
		butsn.setSelected(false);
		buts0.setSelected(false);
		buts1.setSelected(false);
		buts3.setSelected(false);
		buts5.setSelected(false);
		butsspa.setSelected(false);

	}
}
