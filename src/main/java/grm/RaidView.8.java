package grm;

import com.borland.jbcl.control.BevelPanel;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.ChannelSetting;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.LogicalVolume;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.InternalFrameEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Internal frame showing a controller's channels, drives and logical drives as trees, plus combo
 * boxes and buttons that mirror the controller's current settings.
 */
public class RaidView extends JInternalFrame implements Runnable{
	TreePath pViewTp; //path of physical view node
	TreePath lViewTp; //path of logical view node

	public boolean isSafteControllerExist; //whether saf-te controller exist
	public boolean isIicBusControllerExist; //whether iic bus controller exist 
	LogicalDrive ld; //selected logicaldrive object
        Device ctlr = GrmFrame.ctlr;
	public static  GrmFrame f;
	//navigate tree instances
	JScrollPane navigateScrollPane =  new JScrollPane();
	/**
	 * The trees are static, so every RaidView instance shares them; the init methods replace their
	 * models rather than building new trees.
	 */
	public static JTree naviTree = new JTree(new Vector());
	//struct tree instances
	Channel chl;
	public static JTree structTree = new JTree(new Vector());
	//cont tree instances
	public static JTree contTree = new JTree(new Vector());
	BevelPanel contPanel = new BevelPanel();
	JRadioButton wbBut = new JRadioButton();
	JRadioButton wtBut = new JRadioButton();
	JRadioButton ranBut = new JRadioButton();
	JRadioButton seqBut = new JRadioButton();
	JComboBox qCntCmb = new JComboBox();
	JComboBox tagCntCmb = new JComboBox();
	JComboBox delayCmb = new JComboBox();
	JComboBox timeoutCmb = new JComboBox();
	JComboBox drvChkCmb = new JComboBox();
	JComboBox safteCmb = new JComboBox();
	JComboBox swapChkCmb = new JComboBox();
	JTextField curName = new JTextField();
	JTextField newName = new JTextField();
	/**
	 * Kept static so the init methods can remove the previous listener before adding a new one;
	 * without that, each re-init would stack another listener and show menus twice.
	 */
	static MouseAdapter structMa;
	static MouseAdapter naviMa;
	JComboBox spinCmb = new JComboBox();
	JComboBox psrCmb = new JComboBox();
	JComboBox normCmb = new JComboBox();
	JComboBox rebuCmb = new JComboBox();
	JComboBox initCmb = new JComboBox();
	JComboBox rebCmb = new JComboBox();

	void this_internalFrameClosed(InternalFrameEvent e) {
		f.menuOpenRaidView.setEnabled(true);
		f.butRaidView.setEnabled(true);
	}	

	/**
	 * <p>Method for : okBut of scan drive action </p>
	 * <p>Description : start scan drive</p>
	 * @param e
	 */
	void okBut_scan_actionPerformed(ActionEvent e) {//scan new drive
		int newdrive = 0;
		Vector chlVect = new Vector();
		// A response of 0 means the user confirmed; anything else cancels before any channel is
		// touched.
		int option = new ConfirmDialog(f,"Please Confirm",true).getResponse();
		if (option != 0)
			return;
		chlVect = ctlr.getScsiChannelList();
		for (Enumeration ee = chlVect.elements(); ee.hasMoreElements(); ) {
			chl = (Channel) ee.nextElement();
			// A return code of 0 counts as a successful scan on this channel; any other code skips
			// it silently, so the error dialog only appears when no channel succeeded.
			int rc = chl.scanDisk(0);
			if (rc != 0)
				continue;
			newdrive++;
			JOptionPane.showMessageDialog(this,chl+"  Scan new drive successfully ! \n","Information",JOptionPane.INFORMATION_MESSAGE);
		}
		if (newdrive==0)
			JOptionPane.showMessageDialog(this,"No new drive scaned ! \n","Error",JOptionPane.ERROR_MESSAGE);
	}	

	/**
	 * <p>Method for : retrieve All drives information </p>
	 * <p>Description : retrieve all drives from all channels(hashtable with arraylist)</p>
	 * @param node
	 * @return
	 */
	final Hashtable getAllDrivesHash(Object node) {
		Vector chlVect = new Vector();
		Hashtable chlHash = new Hashtable();
		Hashtable allDrvsHash = new Hashtable();
		chlVect = ctlr.getScsiChannelList();
		Enumeration e = chlVect.elements();
		while(e.hasMoreElements()) {
			Channel chl = (Channel)e.nextElement();
			// Only channels in mode 0 get drive lists; channels in other modes are left out of the
			// "All Drives" branch.
			if(chl.getMode()==0) {
				Vector dskVect;
				// An empty disk list gets a "No Drive" placeholder so the tree still shows a leaf
				// under the channel; the struct tree's popup check relies on this marker.
				if((dskVect=chl.getScsiDiskList()).isEmpty())
					dskVect.addElement("No Drive");
				chlHash.put(chl,dskVect);
			}
		}
		allDrvsHash.put("All Drives",chlHash);
		return allDrvsHash;
	}

	private void initStructTree() {
		// Taking the model of a throwaway JTree built from an empty Vector clears the tree while
		// keeping the shared instance and its renderer.
		structTree.setModel(new JTree(new Vector()).getModel());
		structTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		structTree.setCellRenderer(new GrmTreeCellRenderer());
		ToolTipManager.sharedInstance().registerComponent(structTree);
		structTree.removeMouseListener(structMa);
		structTree.addMouseListener(structMa = new MouseAdapter() {  //define struct tree's mouse click action
			public void mousePressed(MouseEvent e) {
			        int selRow = structTree.getRowForLocation(e.getX(), e.getY());

				TreePath selPath;
				// A press outside any row, or with nothing selected, is ignored, so the popup
				// always refers to the current selection.
				if ((selRow == -1)||((selPath=structTree.getSelectionPath())==null))
					return;

				DefaultMutableTreeNode node = (DefaultMutableTreeNode)selPath.getLastPathComponent();
				Object obj = node.getUserObject();
				if (e.isMetaDown()) { // isMetaDown -> right mouse button
					if ((obj instanceof LogicalDrive) || obj instanceof String && obj.equals("All LDs")) {
						popLdMenu.show(structTree,e.getX(),e.getY());
					}
					else if (obj instanceof Channel) {
						// Mode 0 channels get the channel menu; other channels get the dummy
						// channel menu only when their host LUN is nonzero, and no menu otherwise.
						if(((Channel)obj).getMode()==0) {
							popChlMenu.show(structTree,e.getX(),e.getY());
						}
						else if(((Channel)obj).getHostLun()!=0) {
							popDummyChlMenu.show(structTree,e.getX(),e.getY());
                                                }
					}
					else if (obj instanceof Vector && !((Vector)obj).firstElement().equals("No Drive")) { //vector of disks
						popDiskMenu.show(structTree,e.getX(),e.getY());
					}
				}
				contTree.validate();
			}
		});
	}

	private void initContTree() {
		contTree.setCellRenderer(new GrmTreeCellRenderer());
		ToolTipManager.sharedInstance().registerComponent(contTree);
		contTree.setSelectionRow(0);
		contPanel.setBevelInner(0);
		contPanel.setBackground(Color.lightGray);
	}

	/**
	 * <p>Method for : retrieve drives on a channel</p>
	 * <p>Description : retrieve drives on one channel(hashtable with arraylist)</p>
	 * @param ch
	 * @return
	 */
	public Hashtable getDrvChlHash(Channel ch) {
		Hashtable drvChlHash = new Hashtable();
		Vector dskVect;
		if((dskVect=ch.getScsiDiskList()).isEmpty())
			dskVect.addElement("No Drive");
		drvChlHash.put(ch,dskVect);
		return drvChlHash;
	}

	public boolean hasDrvChlSecId() {
		Vector chlVect = ctlr.getScsiChannelList();
		Enumeration e = chlVect.elements();
		while(e.hasMoreElements()) {
			ChannelSetting chlset = ((Channel)e.nextElement()).getChannelSettings();
			// Returns true as soon as one mode 0 channel has at least one ID from
			// getAllIdString(false); false when no channel qualifies.
			if(chlset.getMode()==0 && !chlset.getAllIdString(false).isEmpty())
				return true;
		}
		return false;
	}

	/**
	 * <p>Method for : retrieve SCSI ID on a channel</p>
	 * <p>Description : retrieve SCSI ID on one channel(hashtable with arraylist)</p>
	 * @param ch
	 * @return
	 */
	final Hashtable getChannelIdHash(Channel ch) {
		Vector idVect = new Vector();
		Vector pidVect = ch.getAllIdString(true);
		Vector sidVect = ch.getAllIdString(false);
		Hashtable hstChlHash = new Hashtable();
		// With no IDs of either kind the channel maps to a single "No ID" leaf; otherwise the IDs
		// from getAllIdString(true) come first, then those from getAllIdString(false).
		if(pidVect.isEmpty() && sidVect.isEmpty())
			idVect.addElement("No ID");
		else {
			if(!pidVect.isEmpty()) {
				Enumeration e = pidVect.elements();
				while(e.hasMoreElements())
					idVect.addElement(e.nextElement());
			}
			if(!sidVect.isEmpty()) {
				Enumeration e = sidVect.elements();
				while(e.hasMoreElements())
					idVect.addElement(e.nextElement());
			}
		}
		hstChlHash.put(ch,idVect);
		return hstChlHash;
	}

	/**
	 * <p>Method for : CreateNavigateTree</p>
	 * <p>Description : retrieve information and Create tree</p>
	 */
	void initNavigateTree() {
		// Extra string nodes are appended to the vector returned by the controller, so they follow
		// the channels in the physical view; "All Drives" is always last.
		Vector phyVect = ctlr.getScsiChannelList();
		// Called before the two flags below are read, which suggests it sets them; the SAF-TE and
		// IIC nodes depend on that order.
		getSafteHash();
		if (isSafteControllerExist) phyVect.addElement("SAF-TE Controllers");
		if (isIicBusControllerExist) phyVect.addElement("IIC Bus");
		if (ctlr.getFaultBusSupport() != 0) phyVect.addElement("Fault Bus");
		phyVect.addElement("All Drives");
		Vector ldVect = ctlr.getLogicalDriveList();
		ctlr.getLogicalVolumeList();
		Hashtable logHash = new Hashtable();
		Hashtable viewHash = new Hashtable();
		Hashtable cHash = new Hashtable();
		logHash.put("Logical Drive",ldVect);
		// The placeholder value makes "All LDs" a leaf; the struct tree matches this exact string
		// to show the LD menu.
		logHash.put("All LDs",new Object());
		if(ctlr.getControllerClass() == 0)
			logHash.put("Host IDs",new Object());
		viewHash.put("Logical View",logHash);
		viewHash.put("Physical View",phyVect);
		cHash.put(ctlr,viewHash);
		initLdColorHash();
		// JTree built from a Hashtable turns each key into a child node; Hashtable iteration order
		// is not fixed, so the order of sibling nodes is not guaranteed.
		naviTree.setModel(new JTree(cHash).getModel());
		naviTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		naviTree.setCellRenderer(new GrmTreeCellRenderer());
		ToolTipManager.sharedInstance().registerComponent(naviTree);
		naviTree.setSelectionRow(0);
		// Expanding the root before taking rows 1 and 2 makes the view nodes visible; pViewTp and
		// lViewTp assume the first two rows under the root are those views, which the Hashtable
		// order does not guarantee.
		naviTree.expandRow(0);
		try{
			lViewTp=naviTree.getPathForRow(1);
			pViewTp=naviTree.getPathForRow(2);
		}catch(Exception ee){ee.printStackTrace(); System.out.println("4550 Tree Exception");}
		navigateScrollPane.getViewport().add(naviTree,null); //scrollPane must be implemented
		naviTree.removeMouseListener(naviMa);
		naviTree.addMouseListener(naviMa = new MouseAdapter() { //define naviTree's mouse click action
			public void mousePressed(MouseEvent e) {
				if (e.isMetaDown()) { // right mouse button
					TreePath selPath;
					// The operation menu only opens when the selection equals the stored logical
					// view path; any other selection, or none, is ignored.
					if (((selPath=naviTree.getSelectionPath())==null) ||    !selPath.equals(lViewTp))
						return;
					if (naviTree.getModel().isLeaf(selPath.getLastPathComponent())) // lastPathComponent is a leaf of the tree
						popOperationMenu.show(naviTree,e.getX(),e.getY());

				}
				contTree.validate();
			}
		});
	}

	/**
	 * <p>Method for : retrieve All Logical Drive information </p>
	 * <p>Description : retrieve all Logical Drives(hashtable with arraylist)</p>
	 * @param node
	 * @return
	 */
	final Hashtable getAllLdsHash(Object node) {
		Hashtable allLdsHash = new Hashtable();
		Hashtable ldHash = new Hashtable();
		Vector ldVect = ctlr.getLogicalDriveList();
		// A null or empty list yields a "No LD" leaf instead of an empty branch.
		if(ldVect!=null && ldVect.size()>0) { //LD exist

			// One channel-to-disks table per logical drive, indexed in list order; i stays below
			// ldVect.size() because it advances once per element.
			Hashtable[] drvChlHash = new Hashtable[ldVect.size()]; //LDs' num
			int i = 0;
			Enumeration e = ldVect.elements();
			while(e.hasMoreElements()) {
				drvChlHash[i] = new Hashtable();
				LogicalDrive ld = (LogicalDrive)e.nextElement();
				Vector chlVect = ld.getScsiChannelList();
				Enumeration en = chlVect.elements();
				while(en.hasMoreElements()) {
					Channel chl = (Channel)en.nextElement();
					drvChlHash[i].put(chl,chl.getMemberDisksOf(ld)); //LD-IDs on one channel
				}
				ldHash.put(ld,drvChlHash[i]);
				i++;
			}
			allLdsHash.put("All LDs",ldHash);
		}
		else {  //no LD exist
			Vector noVect = new Vector();
			noVect.addElement("No LD");
			allLdsHash.put("All LDs",noVect);
		}

		return allLdsHash;
	}

	/**
	 * <p>Method for : retrieve Logical Drive hash information with LD</p>
	 * <p>Description : retrieve hash with LD key(hashtable with arraylist)</p>
	 * @param node
	 * @return
	 */
	public Hashtable getLdHash(Object node) {
		Hashtable ldHash = new Hashtable();
		Hashtable drvChlHash = new Hashtable();
		LogicalDrive ld = (LogicalDrive)((DefaultMutableTreeNode)node).getUserObject();
		Vector chlVect = ld.getScsiChannelList();
		Enumeration e = chlVect.elements();
		while(e.hasMoreElements()) {
			Channel chl = (Channel)e.nextElement();
			drvChlHash.put(chl,chl.getMemberDisksOf(ld));
		}
		ldHash.put(ld,drvChlHash);
		return ldHash;
	}

	/**
	 * <p>Method for : retrieve All Logical Drive information </p>
	 * <p>Description : retrieve all Logical Drives(vector only with name)</p>
	 * @param node
	 * @return
	 */
	Hashtable getLdsHash(Object node) {
		Hashtable LdsHash = new Hashtable();
		Vector ldVect = ctlr.getLogicalDriveList();
		// The placeholder is added to the vector the controller returned, so that vector is
		// changed in place.
		if(ldVect.isEmpty())
			ldVect.addElement("No LD");
		LdsHash.put("Logical Drive",ldVect);
		return LdsHash;
	}

	/**
	 * <p>Method for : retrieve All Logical Volume information </p>
	 * <p>Description : retrieve all Logical Volume(hashtable with arraylist)</p>
	 * @param node
	 * @return
	 */
	Hashtable getLvsHash(Object node) {
		Hashtable LvsHash = new Hashtable();
		Vector lvVect = ctlr.getLogicalVolumeList();
		// As above, "No LV" is appended to the controller's own vector when it is empty.
		if(lvVect.isEmpty())
			lvVect.addElement("No LV");
		LvsHash.put("Logical Volume",lvVect);
		return LvsHash;
	}

	/**
	 * <p>Method for : retrieve a Logical Volume information </p>
	 * <p>Description : retrieve LV(hashtable with arraylist)</p>
	 * @param node
	 * @return lvHash
	 */
	final Hashtable getLvHash(Object node) {
		Hashtable lvHash = new Hashtable();
		LogicalVolume lv = (LogicalVolume)((DefaultMutableTreeNode)node).getUserObject();
		lvHash.put(lv,lv.getLogicalDriveList());
		return lvHash;
	}

	//==========data retriveval methods
	
	private void initCacheModeButtons() {
		if(GrmFrame.ctlr.isWriteBackCache()) {
			wbBut.setSelected(true);
			wtBut.setSelected(false);
		} else {
			wbBut.setSelected(false);
			wtBut.setSelected(true);
		}
	}

	private void initSeqOptButtons() {
		if(GrmFrame.ctlr.isSequentialOptimized()) {
			ranBut.setSelected(false);
			seqBut.setSelected(true);
		} else {
			ranBut.setSelected(true);
			seqBut.setSelected(false);
		}
	}

	private void initQueueCountCmb() {
		Vector qCntVect = new Vector();
		qCntVect.addElement("Auto");
		// Offers "Auto" followed by the powers of two from 1 to 1024 (2^0 to 2^10).
		for(int i=0;i<=10;i++)
			qCntVect.addElement(String.valueOf((int)Math.pow(2,i)));
		qCntCmb.setModel(new JComboBox(qCntVect).getModel());
		// A count of 0 selects "Auto"; a nonzero count that is not a power of two up to 1024
		// matches no item, so the selection stays on the first entry.
		int cnt = GrmFrame.ctlr.getQueuedIoCount(3);
		if(cnt!=0)
			qCntCmb.setSelectedItem(String.valueOf(cnt));
		else
			qCntCmb.setSelectedItem("Auto");
	}

	private void initSpinCmb() {
		Vector spinVect = new Vector();
		spinVect.addElement("Disabled");
		spinVect.addElement("Enabled");
		spinCmb.setModel(new JComboBox(spinVect).getModel());
		if(ctlr.getScsiMotorSpinUp()){
			spinCmb.setSelectedIndex(1);
		}
		else{
			spinCmb.setSelectedIndex(0);
		}
	}

	private void initPowerResetCmb() {
		Vector psrVect = new Vector();
		psrVect.addElement("Disabled");
		psrVect.addElement("Enabled");
		psrCmb.setModel(new JComboBox(psrVect).getModel());
		if(ctlr.getPowerUpReset()){
			psrCmb.setSelectedIndex(1);
		}
		else{
			psrCmb.setSelectedIndex(0);
		}
	}

	private void initTagCountCmb() {
		Vector tagVect = new Vector();
		tagVect.addElement("Disable");
		// Offers "Disable" then powers of two from 1 to 128; a count of 0 means "Disable".
		for(int i=0;i<=7;i++)
			tagVect.addElement(String.valueOf((int)Math.pow(2,i)));
		tagCntCmb.setModel(new JComboBox(tagVect).getModel());

		int cnt = GrmFrame.ctlr.getTagCount(3);

		if(cnt!=0)
			tagCntCmb.setSelectedItem(String.valueOf(cnt));
		else
			tagCntCmb.setSelectedItem("Disable");
	}

	private void initDelayCmb() {
		Vector delayVect = new Vector();
		delayVect.addElement("No Delay");
		// Steps of 5 from 5 to 75; a latency of 0 shows "No Delay".
		for(int i=1;i<=15;i++)
			delayVect.addElement(String.valueOf(5*i));
		delayCmb.setModel(new JComboBox(delayVect).getModel());
		int cnt = GrmFrame.ctlr.getDiskAccessLatency(3);
		if(cnt!=0)
			delayCmb.setSelectedItem(String.valueOf(cnt));
		else
			delayCmb.setSelectedItem("No Delay");
	}

	private void initTimeoutCmb() {
		Vector toVect = new Vector();
		// The model is created from toVect before it is filled; items added afterwards still show
		// because this Vector constructor keeps the same vector.
		timeoutCmb.setModel(new JComboBox(toVect).getModel());
		// Values come in milliseconds and are shown in seconds, e.g. 500 becomes "0.5";
		// String.valueOf of a float keeps one decimal, e.g. "1.0", which matches the fixed items.
		float cnt = (float)GrmFrame.ctlr.getScsiIoTimeout(3)/1000;
		float def = (float)GrmFrame.ctlr.getScsiIoTimeout(2)/1000;
		toVect.addElement("Default("+def+")");
		toVect.addElement("0.5");
		toVect.addElement("1.0");
		toVect.addElement("2.0");
		toVect.addElement("4.0");
		toVect.addElement("6.0");
		toVect.addElement("8.0");
		toVect.addElement("10.0");
		// When the current timeout equals the default (argument 2), the "Default(...)" entry is
		// chosen instead of the matching number.
		if(cnt==def)
			timeoutCmb.setSelectedIndex(0);
		else {
			String s = String.valueOf(cnt);
			timeoutCmb.setSelectedItem(s);
		}
	}

	private void initDriveChkCmb() {
		Vector dcVect = new Vector();
		dcVect.addElement("Disabled");
		dcVect.addElement("0.5");
		dcVect.addElement("1.0");
		dcVect.addElement("2.0");
		dcVect.addElement("5.0");
		dcVect.addElement("10.0");
		dcVect.addElement("30.0");
		drvChkCmb.setModel(new JComboBox(dcVect).getModel());
		// Milliseconds to seconds, e.g. 5000 becomes "5.0"; 0 selects "Disabled".
		float cnt = (float)GrmFrame.ctlr.getDriveCheckPeriod(3)/1000;
		if(cnt==0)
			drvChkCmb.setSelectedItem("Disabled");
		else
			drvChkCmb.setSelectedItem(String.valueOf(cnt));
	}

	private void initSafteCmb() {
		Vector safteVect = new Vector();
		safteVect.addElement("Disabled");
		safteVect.addElement("0.05");
		safteVect.addElement("0.1");
		safteVect.addElement("0.2");
		safteVect.addElement("0.5");
		safteVect.addElement("1.0");
		safteVect.addElement("2.0");
		safteVect.addElement("5.0");
		safteVect.addElement("10.0");
		safteVect.addElement("20.0");
		safteVect.addElement("30.0");
		safteVect.addElement("60.0");
		safteCmb.setModel(new JComboBox(safteVect).getModel());
		// Milliseconds to seconds, e.g. 50 becomes "0.05"; a period not in the list leaves the
		// selection unchanged.
		float cnt = (float)GrmFrame.ctlr.getSAFTEPollingPeriod(3)/1000;
		if(cnt==0)
			safteCmb.setSelectedItem("Disabled");
		else
			safteCmb.setSelectedItem(String.valueOf(cnt));
	}

	private void initSwapChkCmb() {
		Vector swapVect = new Vector();
		swapVect.addElement("Disabled");
		swapVect.addElement("5");
		swapVect.addElement("10");
		swapVect.addElement("15");
		swapVect.addElement("30");
		swapVect.addElement("60");
		swapChkCmb.setModel(new JComboBox(swapVect).getModel());
		// Used without scaling, so the value must equal one of the listed strings to be selected.
		int cnt = ctlr.getAutoSwapCheckPeriod(3);

		if(cnt==0)
			swapChkCmb.setSelectedItem("Disabled");
		else
			swapChkCmb.setSelectedItem(String.valueOf(cnt));
	}

	private void initNameFields () { //display controller's Alias info.
		String s;
		curName.setText(s = ctlr.getName());
		s = ctlr.getName();
		// A null name gives the plain title; any other name, even an empty one, is appended after
		// the colon.
		if(s == null)
			this.setTitle("RAID View");
		else {
			this.setTitle("RAID View:  "+s);
		}
		newName.setText("");
		this.invalidate();
		this.repaint();
	}

	private void initRebuildPriorityCmb() {
		Vector rebVect = new Vector();
		rebVect.addElement("Low");
		rebVect.addElement("Normal");
		rebVect.addElement("Improved");
		rebVect.addElement("High");
		rebCmb.setModel(new JComboBox(rebVect).getModel());
		// The returned priority is used directly as an index, so it must be 0 to 3 to match Low
		// through High.
		rebCmb.setSelectedIndex(ctlr.getRebuildPriority(3));
	}

	private void initInitCmb() {
		Vector initVect = new Vector();
		initVect.addElement("Disabled");
		initVect.addElement("Enabled");
		initCmb.setModel(new JComboBox(initVect).getModel());
		if(ctlr.isWriteVerifyOnInitializationWrite()){
			initCmb.setSelectedIndex(1);
		}
		else{
			initCmb.setSelectedIndex(0);
		}
	}

	private void initRebuCmb() {
		Vector rebuVect = new Vector();
		rebuVect.addElement("Disabled");
		rebuVect.addElement("Enabled");
		rebuCmb.setModel(new JComboBox(rebuVect).getModel());
		if(ctlr.isWriteVerifyOnRebuildWrite()){
			rebuCmb.setSelectedIndex(1);
		}
		else{
			rebuCmb.setSelectedIndex(0);
		}
	}

	private void initNormCmb() {
		Vector normVect = new Vector();
		normVect.addElement("Disabled");
		normVect.addElement("Enabled");
		normCmb.setModel(new JComboBox(normVect).getModel());
		if(ctlr.isWriteVerifyOnNormalWrite()){
			normCmb.setSelectedIndex(1);
		}
		else{
			normCmb.setSelectedIndex(0);
		}
	}

	void beeperBut_actionPerformed(ActionEvent e) {
		ctlr.muteBeep();
	}

	void resetBut_actionPerformed(ActionEvent e) {
		int option = new ConfirmDialog(f,"Please Confirm",true,null,"*Reset may cause In-Band connection to fail!").getResponse();
		if (option==0) { //OK
			JOptionPane.showMessageDialog(this,"After reset, please exit RAIDGuide and reconnect again to update correct status!","Information",JOptionPane.INFORMATION_MESSAGE);
			new DownloadMessage1(f,"Reset Controller",true,null,null,null,null,null);
			// The result is read from a static field set by DownloadMessage1, so it reflects the
			// most recent dialog; 0 counts as success.
			if (DownloadMessage1.rc!=0) {
				JOptionPane.showMessageDialog(this,"Reset controller failed ! \nReturn Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
