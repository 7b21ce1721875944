/*
 * Builds an editor for one channel's settings: its mode, termination, default transfer clock and
 * width, and how the channel's IDs are split among a free pool, a PID list and a SID list.
 * initChannelSettings reads the Channel into chlset, chlType and chlMode, then fills each combo
 * box and the three list models from them. initComponents runs it once, before laying out the
 * widgets. The Add and Remove buttons, and double-clicks on the lists, move string entries between
 * the pool model and the PID or SID model, then reorder them. OK packs the combo indexes and both
 * lists into a ChannelMode and a two-row string array, calls chl.updateChannel, and reloads
 * everything from the channel; Cancel only reloads.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.ChannelMode;
import com.quadefen.raidclass.ChannelSetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Edits live only in the list models and combo boxes until OK is confirmed; the Channel stays the
 * source, since a confirmed OK and Cancel both end by reloading from it. In drive mode (chlMode 0)
 * list entries carry a leading space, " ID n", while host entries read "ID n", so every list
 * handler must pick the matching resort method.
 */
public class ChlSettingPanel extends BevelPanel
{
	Channel chl;		// pass Channel object in
	ChannelSetting chlset;	// get channel settings
	byte  chlType;		// get channel type
	/**
	 * Every list handler treats 0 as drive, allowing one PID and one SID; any other value takes
	 * the host branch, where several of each can be added.
	 */
	byte  chlMode;		// get channel mode

	// [init region]
	GroupBox groupBox1 = new GroupBox();
	JComboBox clkCmb = new JComboBox();
	GroupBox groupBox2 = new GroupBox();
	GroupBox groupBox3 = new GroupBox();
	/**
	 * Holds the PID entries, or the single placeholder "N/A" when there are none; handlers test
	 * element 0 against "N/A" to tell a real entry from the placeholder.
	 */
	DefaultListModel pidModel = new DefaultListModel();
		JList pidList = new JList (pidModel);
	GroupBox groupBox4 = new GroupBox();
	/**
	 * Same placeholder rule as pidModel; with AUTO as a drive PID it holds "AUTO" instead and the
	 * SID controls are disabled.
	 */
	DefaultListModel sidModel = new DefaultListModel();
		JList sidList = new JList (sidModel);
	BorderLayout  borderLayout1 = new BorderLayout();
	BorderLayout  borderLayout2 = new BorderLayout();
	BorderLayout  borderLayout3 = new BorderLayout();
	/**
	 * The free pool: every ID number of the channel that is in neither the PID nor the SID list,
	 * plus "AUTO" where it is offered.
	 */
	DefaultListModel idModel = new DefaultListModel();
		JList idList = new JList (idModel);
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	JScrollPane jScrollPane3 = new JScrollPane();

	BevelPanel bevelPanel1   = new BevelPanel();
	BevelPanel bevelPanel2   = new BevelPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BevelPanel bevelPanel5	 = new BevelPanel();
	JLabel jLabel1		 = new JLabel();
	JComboBox modeCmb	 = new JComboBox();
	JLabel jLabel2		 = new JLabel();
	JComboBox termCmb	 = new JComboBox();
	BevelPanel bevelPanel6 = new BevelPanel();
	JComboBox widCmb	   = new JComboBox();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel3 = new JLabel();
	BevelPanel bevelPanel7 = new BevelPanel();
	BevelPanel bevelPanel8 = new BevelPanel();
	BevelPanel bevelPanel9 = new BevelPanel();
	BevelPanel bevelPanel10 = new BevelPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	BevelPanel bevelPanel11 = new BevelPanel();
	VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
	BevelPanel bevelPanel12 = new BevelPanel();
	BevelPanel bevelPanel13 = new BevelPanel();
	BevelPanel bevelPanel14 = new BevelPanel();
	FlowLayout flowLayout4 = new FlowLayout();
	FlowLayout flowLayout5 = new FlowLayout();
	BevelPanel bevelPanel15 = new BevelPanel();
	BevelPanel bevelPanel16 = new BevelPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	FlowLayout flowLayout6 = new FlowLayout();
	BevelPanel bevelPanel17 = new BevelPanel();
	FlowLayout flowLayout3 = new FlowLayout();
	BevelPanel bevelPanel18 = new BevelPanel();
	BorderLayout borderLayout7 = new BorderLayout();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	BoxLayout2 boxLayout21 = new BoxLayout2();
	BoxLayout2 boxLayout22 = new BoxLayout2();
	BoxLayout2 boxLayout25 = new BoxLayout2();
	BoxLayout2 boxLayout23 = new BoxLayout2();
	BoxLayout2 boxLayout24 = new BoxLayout2();
	BoxLayout2 boxLayout26 = new BoxLayout2();

	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout8 = new BorderLayout();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();

	// dialog title and arrow buttons on central panel
	JLabel  chlsetTitle = new JLabel();
	JButton remPidBut = new JButton();
	JButton addPidBut = new JButton();
	JButton remSidBut = new JButton();
	JButton addSidBut = new JButton();
	// OK and CANCEL buttons
	JButton canBut_chl = new JButton ();
	JButton okBut_chl = new JButton ();

	// double-click listeners, kept so they can be removed before re-adding
	static MouseAdapter idMa;
	static MouseAdapter pidMa;
	static MouseAdapter sidMa;

    // =================
    // Constructor
    // =================
	public ChlSettingPanel(Channel chl)
	{
		// chl must be assigned before initComponents, because initChannelSettings and
		// setTitleAndIcon both read it.
		this.chl = chl;
		try {
			initComponents();
		} catch (Exception ex) {
			// Any exception while building, such as a failed class lookup rethrown from
			// setTitleAndIcon, is only printed; the panel keeps whatever was built before the
			// failure.
			ex.printStackTrace();
		}
	}	// constructor - ChlSettingPanel

	// =================
	// initComponents
	// =================
	private void initComponents() throws Exception
	{
		//  ---------------
		//	Actual Arrange
		//  ---------------
		this.setLayout (borderLayout8);
		groupBox1.setLayout (borderLayout7);
		// Style 1 is Font.BOLD; the three group boxes title the pool, PID and SID lists in bold
		// highlight colour.
		groupBox2.setFont (new Font("Dialog", 1, 12));
		groupBox2.setForeground (SystemColor.textHighlight);
		groupBox2.setLabel ("ID pool");
		groupBox2.setLayout (borderLayout1);
		groupBox3.setFont (new Font("Dialog", 1, 12));
		groupBox3.setForeground (SystemColor.textHighlight);
		groupBox3.setLabel ("PID");
		groupBox3.setLayout (borderLayout2);
		groupBox4.setFont (new Font("Dialog", 1, 12));
		groupBox4.setForeground (SystemColor.textHighlight);
		groupBox4.setLabel ("SID");
		groupBox4.setLayout (borderLayout3);

		// 256 rows is more than either ID range initIdLists produces (16 entries, or 126 plus
		// AUTO).
		idList.setVisibleRowCount (256);
		idList.setBackground (new java.awt.Color (255,255,255));
		pidList.setVisibleRowCount (256);
		pidList.setBackground (new java.awt.Color (255,255,255));
		sidList.setVisibleRowCount (256);
		sidList.setBackground (new java.awt.Color (255,255,255));

		// init dialog with channel setting
		initChannelSettings();

		// initChannelSettings has already filled the combo boxes and list models by this point, so
		// the code from here on only styles and places them.
		bevelPanel1.setLayout (borderLayout5);
		bevelPanel2.setLayout (flowLayout1);
		// The 20-pixel horizontal gap spaces the OK and Cancel buttons in bevelPanel2.
		flowLayout1.setHgap (20);
		bevelPanel2.setBevelInner (BevelBorder.RAISED);
		jPanel1.setPreferredSize (new Dimension(20, 20));
		jPanel2.setPreferredSize (new Dimension(20, 20));
		jLabel1.setPreferredSize (new Dimension(130, 17));
		jLabel1.setText ("Channel Mode :");
		bevelPanel5.setLayout (boxLayout24);
		jLabel2.setPreferredSize (new Dimension(130, 17));
		jLabel2.setText ("Termination :");
		termCmb.setPreferredSize (new Dimension(100, 24));
		modeCmb.setPreferredSize (new Dimension(100, 24));
		jLabel4.setPreferredSize (new Dimension(130, 17));
		jLabel4.setText ("Def  Xfer Clock :");
		jLabel3.setPreferredSize (new Dimension(130, 17));
		jLabel3.setText ("Def  Xfer Width :");
		bevelPanel6.setLayout (boxLayout26);
		bevelPanel7.setLayout (boxLayout22);
		bevelPanel10.setLayout (boxLayout23);
		bevelPanel9.setLayout (boxLayout21);
		widCmb.setPreferredSize (new Dimension(100, 24));
		clkCmb.setPreferredSize (new Dimension(100, 24));
		bevelPanel8.setLayout (borderLayout6);
		jScrollPane1.setPreferredSize (new Dimension(40, 6));
		jScrollPane2.setPreferredSize (new Dimension(40, 6));
		jScrollPane3.setPreferredSize (new Dimension(40, 5));
		bevelPanel11.setLayout (verticalFlowLayout4);
		bevelPanel12.setLayout (verticalFlowLayout1);
		verticalFlowLayout4.setAlignment (1);
		bevelPanel7.setBevelInner (BevelBorder.RAISED);
		bevelPanel8.setBevelInner (BevelBorder.RAISED);
		bevelPanel9.setBevelInner (BevelBorder.RAISED);
		bevelPanel9.setMargins (new Insets(0, 20, 0, 20));
		bevelPanel12.setBevelInner (BevelBorder.RAISED);
		bevelPanel11.setBevelInner (BevelBorder.RAISED);
		bevelPanel10.setBevelInner (BevelBorder.RAISED);
		bevelPanel14.setLayout (flowLayout4);
		bevelPanel13.setLayout (flowLayout5);
		flowLayout4.setAlignment (FlowLayout.LEFT);
		flowLayout4.setHgap (1);
		flowLayout4.setVgap (0);
		flowLayout5.setAlignment (FlowLayout.LEFT);
		flowLayout5.setHgap (1);
		flowLayout5.setVgap (0);
		bevelPanel13.setBevelInner (BevelBorder.RAISED);
		bevelPanel14.setBevelInner (BevelBorder.RAISED);
		bevelPanel5.setBevelInner (BevelBorder.RAISED);
		bevelPanel5.setMargins (new Insets(5, 0, 5, 0));
		bevelPanel16.setLayout (flowLayout2);
		bevelPanel15.setLayout (flowLayout6);
		flowLayout2.setHgap (1);
		flowLayout2.setVgap (0);
		flowLayout6.setHgap (1);
		flowLayout6.setVgap (0);
		bevelPanel15.setBevelInner (BevelBorder.RAISED);
		bevelPanel16.setBevelInner (BevelBorder.RAISED);
		bevelPanel6.setBevelInner (BevelBorder.RAISED);
		bevelPanel6.setMargins (new Insets(5, 0, 5, 0));
		bevelPanel17.setLayout (flowLayout3);
		bevelPanel17.setBevelInner (BevelBorder.RAISED);
		bevelPanel18.setLayout (boxLayout25);
		bevelPanel18.setBevelInner (BevelBorder.RAISED);
		verticalFlowLayout1.setAlignment (1);
		// boxLayout21 stacks the PID and SID button columns inside bevelPanel9, and boxLayout25
		// (next) stacks the two combo rows in bevelPanel18.
		boxLayout21.setAxis (BoxLayout.Y_AXIS);
		// boxLayout25 for upper-left bevel panel
		boxLayout25.setAxis(BoxLayout.Y_AXIS);
		// background
		jPanel3.setBackground(new Color(220, 255, 255));
		jPanel3.setPreferredSize (new Dimension(40, 40));
		jPanel4.setBackground (new Color(220, 255, 255));
		borderLayout7.setVgap (20);
		boxLayout23.setAxis (BoxLayout.Y_AXIS);

		jPanel7.setLayout(borderLayout4);
		// add frame
		jPanel7.setBorder (BorderFactory.createRaisedBevelBorder());

		// This preferred size of the centre panel sets the panel's overall size inside the
		// coloured margin panels.
		jPanel7.setPreferredSize(new Dimension(560, 400));	
		this.setBevelInner (javax.swing.border.BevelBorder.RAISED);
		this.setBevelOuter (javax.swing.border.BevelBorder.RAISED);
		// Only removal from the ancestor hierarchy is forwarded, to this_ancestorRemoved; add and
		// move events are ignored.
		this.addAncestorListener (new AncestorListener() {
			public void ancestorAdded(AncestorEvent e) {}
			public void ancestorMoved(AncestorEvent e) {}
			public void ancestorRemoved(AncestorEvent e) {
				this_ancestorRemoved(e);
			}
		});

		// background
		jPanel8.setBackground(new Color (220, 255, 255));
		jPanel8.setPreferredSize (new java.awt.Dimension(40, 40));
		jPanel9.setBackground (new Color (220, 255, 255));

		// title setting
		chlsetTitle.setFont (new java.awt.Font("SansSerif", 1, 14));
		chlsetTitle.setForeground (java.awt.Color.blue);
		chlsetTitle.setHorizontalAlignment (SwingConstants.CENTER);
		chlsetTitle.setIconTextGap (8);
		chlsetTitle.setText ("Channel Settings");

		// arrow buttons between ID pool and PID/SID lists
		remPidBut.setMnemonic ('R');
		remPidBut.setText ("<< Remove");
		// Each button only delegates to a handler method, so the double-click listeners installed
		// in initIdLists can run exactly the same code.
		remPidBut.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				remPidBut_actionPerformed(e);
			}
		});
		addPidBut.setMnemonic ('A');
		addPidBut.setText ("Add >>");
		addPidBut.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addPidBut_actionPerformed(e);
			}
		});
		remSidBut.setMnemonic ('E');
		remSidBut.setText ("<< Remove");
		remSidBut.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				remSidBut_actionPerformed(e);
			}
		});
		addSidBut.setMnemonic ('D');
		addSidBut.setText ("Add >>");
		addSidBut.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addSidBut_actionPerformed(e);
			}
		});
		
		// buttons for dialog
		canBut_chl.setMnemonic ('C');
		canBut_chl.setText ("Cancel");
		// Cancel reloads from the channel, discarding every unsaved move and combo choice.
		canBut_chl.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				canBut_chl_actionPerformed(e);
			}
		});
		okBut_chl.setMnemonic ('O');
		okBut_chl.setText ("    OK    ");
		// OK asks for confirmation before anything is written to the channel.
		okBut_chl.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBut_chl_actionPerformed(e);
			}
		});

		// layout
		bevelPanel1.setBevelInner (javax.swing.border.BevelBorder.RAISED);
		// The outer BorderLayout surrounds the centre panel jPanel7 with four light-cyan spacers:
		// jPanel3 west, jPanel4 south, jPanel8 east and jPanel9 north.
		this.add (jPanel3, java.awt.BorderLayout.WEST);
		this.add (jPanel4, java.awt.BorderLayout.SOUTH);
		
		jPanel7.setBackground(new java.awt.Color(220, 255, 255));
		this.add(jPanel7, java.awt.BorderLayout.CENTER);
		jPanel7.add (bevelPanel1, java.awt.BorderLayout.CENTER);
		// groupBox1 holds the combo rows at the top, the lists and arrow buttons in the centre,
		// and empty spacers at the sides.
		bevelPanel1.add (groupBox1, java.awt.BorderLayout.CENTER);
		groupBox1.add (bevelPanel18, java.awt.BorderLayout.NORTH);
		// The top block has two rows: mode and termination in bevelPanel5, then clock and width in
		// bevelPanel6.
		bevelPanel18.add (bevelPanel5, null);
		bevelPanel5.add (bevelPanel13, null);
		bevelPanel13.add (jLabel1, null);
		bevelPanel13.add (modeCmb, null);
		bevelPanel5.add (bevelPanel14, null);
		bevelPanel14.add (jLabel2, null);
		bevelPanel14.add (termCmb, null);
		bevelPanel18.add (bevelPanel6, null);
		bevelPanel6.add (bevelPanel15, null);
		bevelPanel15.add (jLabel4, null);
		bevelPanel15.add (clkCmb, null);
		bevelPanel6.add (bevelPanel16, null);
		bevelPanel16.add (jLabel3, null);
		bevelPanel16.add (widCmb, null);
		// From left to right, the centre row holds the ID pool, the PID and SID button columns,
		// and the PID and SID lists stacked in bevelPanel10.
		groupBox1.add (bevelPanel7, java.awt.BorderLayout.CENTER);
		bevelPanel7.add (bevelPanel8, null);
		bevelPanel8.add (groupBox2, java.awt.BorderLayout.CENTER);
		groupBox2.add (jScrollPane1, java.awt.BorderLayout.CENTER);
		bevelPanel7.add (bevelPanel9, null);
		bevelPanel9.add (bevelPanel12, null);
		bevelPanel12.add (addPidBut, null);
		bevelPanel12.add (remPidBut, null);
		bevelPanel9.add (bevelPanel11, null);
		bevelPanel11.add (addSidBut, null);
		bevelPanel11.add (remSidBut, null);
		bevelPanel7.add (bevelPanel10, null);
		bevelPanel10.add (groupBox3, null);
		groupBox3.add (jScrollPane2, java.awt.BorderLayout.CENTER);
		bevelPanel10.add (groupBox4, null);
		groupBox4.add (jScrollPane3, java.awt.BorderLayout.CENTER);
		groupBox1.add (jPanel5, BorderLayout.WEST);
		groupBox1.add (jPanel6, BorderLayout.EAST);

		// OK and Cancel sit along the bottom; the title label goes into bevelPanel17 at the top.
		bevelPanel1.add(bevelPanel2, java.awt.BorderLayout.SOUTH);
		bevelPanel2.add (okBut_chl, null);
		bevelPanel2.add (canBut_chl, null);
		bevelPanel1.add(jPanel1, java.awt.BorderLayout.WEST);
		bevelPanel1.add(jPanel2, java.awt.BorderLayout.EAST);
		bevelPanel1.add(bevelPanel17, java.awt.BorderLayout.NORTH);

		// setup chlsetTitle and icon
		setTitleAndIcon();

		// setTitleAndIcon has already set the label's text and icon before the label is added
		// here.
		bevelPanel17.add(chlsetTitle, null);
		this.add(jPanel8, java.awt.BorderLayout.EAST);
		this.add(jPanel9, java.awt.BorderLayout.NORTH);

		// Each list goes into its scroll pane's viewport: SID in jScrollPane3, PID in
		// jScrollPane2, pool in jScrollPane1.
		jScrollPane3.getViewport().add (sidList, null);
		jScrollPane2.getViewport().add (pidList, null);
		jScrollPane1.getViewport().add (idList, null);
		//----------------------------------------------------
	}	// initComponents

	/**
	 *  <p>Initialize channel mode choices for combo box</p>
	 *
	 *  @see grm.ChlSettingPanel#initChannelSettings()
	 */
	private void initModeChoices()
	{
		// The model index doubles as the mode code that OK sends: Drive is index 0 and Host index
		// 1, matching getMode values 0 and 1.
		Vector modeVect = new Vector();
		modeVect.addElement("Drive");
		modeVect.addElement("Host");
		// A temporary JComboBox is built only to get a model over the vector; every init method
		// below uses the same pattern.
		modeCmb.setModel(new JComboBox(modeVect).getModel());
		if(chlset.getMode() == 1) {
			modeCmb.setSelectedItem("Host");
		}
		else if(chlset.getMode() == 0) {
			modeCmb.setSelectedItem("Drive");
		}
		else {
			// For any other mode code the new model keeps its default first item, Drive, and an
			// error dialog is shown; loading still carries on with the other combos.
			JOptionPane.showMessageDialog(this, "Undefined Channel Mode", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}	// initModechoices

	/**
	 *  <p>Initialize termination choices for combo box</p>
	 *
	 *  @see grm.ChlSettingPanel#initChannelSettings()
	 */
	private void initTermChoices()
	{
		Vector termVect = new Vector();
		// Type 0 offers Off and On, whose indexes 0 and 1 are what OK sends as the termination.
		// Type 2 offers only N/A, and OK then sends -1 whatever is selected. Any other type leaves
		// the previous model in place.
		if(chlType == 0) {
			termVect.addElement("Off");
			termVect.addElement("On");
			termCmb.setModel(new JComboBox(termVect).getModel());
			if (chlset.getTerminator()) { termCmb.setSelectedItem("On"); }
			else { termCmb.setSelectedItem("Off"); }
		}
		else if(chlType == 2) {
			termVect.addElement("N/A");
			termCmb.setModel(new JComboBox(termVect).getModel());
			termCmb.setSelectedItem("N/A");
		}
	}	// initTermChoices

	/**
	 *  <p>Initialize xfer width choices for combo box</p>
	 *
	 *  @see grm.ChlSettingPanel#initChannelSettings()
	 */
	private void initWidthChoices()
	{
		Vector widVect = new Vector();
		if(chlType == 0) {
			widVect.addElement("Narrow");
			widVect.addElement("Wide");
			widCmb.setModel(new JComboBox(widVect).getModel());
			// getWide(2) equal to 1 selects Wide, and any other value selects Narrow. For channels
			// other than type 2, OK sends the index as the width: 0 for Narrow, 1 for Wide.
			if(chlset.getWide(2) == 1) {widCmb.setSelectedItem("Wide");}
			else {widCmb.setSelectedItem("Narrow");}
		}
		else if(chlType == 2) {
			widVect.addElement("Serial");
			widCmb.setModel(new JComboBox(widVect).getModel());
			widCmb.setSelectedItem("Serial");
		}
	}	// initWidthChoices

	/**
	 *  <p>Initialize xfer clock choices for combo box</p>
	 *
	 *  @see grm.ChlSettingPanel#initChannelSettings()
	 */
	private void initClockChoices()
	{
		Vector clkVect = new Vector();
		if(chlType == 0) {
			clkVect.addElement("Async");
			clkVect.addElement("2.2 Mhz");
			clkVect.addElement("2.5 Mhz");
			clkVect.addElement("2.8 Mhz");
			clkVect.addElement("3.3 Mhz");
			clkVect.addElement("4.0 Mhz");
			clkVect.addElement("5.0 Mhz");
			clkVect.addElement("5.8 Mhz");
			clkVect.addElement("6.7 Mhz");
			clkVect.addElement("8.0 Mhz");
			clkVect.addElement("10.0 Mhz");
			// The value from getClock(1) decides how many faster entries follow the eleven base
			// entries. A value of 250 or 10 adds five (through 40 Mhz), 11 adds four (through 33
			// Mhz), 12 adds three (through 20 Mhz), and any other value adds none. For example, 11
			// gives a 15-entry list that ends at 33 Mhz.
			int maxClk = chlset.getClock(1);
			if(maxClk == 250) {
				clkVect.addElement("13.8 Mhz");
				clkVect.addElement("16.6 Mhz");
				clkVect.addElement("20 Mhz");
				clkVect.addElement("33 Mhz");
				clkVect.addElement("40 Mhz");
			}
			else if(maxClk == 10) {
				clkVect.addElement("13.8 Mhz");
				clkVect.addElement("16.6 Mhz");
				clkVect.addElement("20 Mhz");
				clkVect.addElement("33 Mhz");
				clkVect.addElement("40 Mhz");
			}
			else if(maxClk == 11) {
				clkVect.addElement("13.8 Mhz");
				clkVect.addElement("16.6 Mhz");
				clkVect.addElement("20 Mhz");
				clkVect.addElement("33 Mhz");
			}
			else if(maxClk == 12) {
				clkVect.addElement("13.8 Mhz");
				clkVect.addElement("16.6 Mhz");
				clkVect.addElement("20 Mhz");
			}
			clkCmb.setModel(new JComboBox(clkVect).getModel());
			// The current clock is chosen by its display string, so getClockString(2) must equal
			// one of these entries exactly; otherwise this non-editable combo keeps its first
			// item, Async. OK later sends the selected string itself as the period.
			clkCmb.setSelectedItem(chlset.getClockString(2));
		}
		else if(chlType == 2) {
			// Type 2 has a single clock entry; OK ignores this combo for that type and passes a
			// null period.
			clkVect.addElement("1 GHZ");
			clkCmb.setModel(new JComboBox(clkVect).getModel());
			clkCmb.setSelectedItem("1 GHZ");
		}
	}	// initClockChoices

	/**
	 *  <p>Initialize pid, sid and id lists</p>
	 *
	 *  @see grm.ChlSettingPanel#initChannelSettings()
	 */
	private void initIdLists()
	{
		// The models are cleared first because this runs again on every reload after OK or Cancel.
		pidModel.clear();
		sidModel.clear();
		idModel.clear();

		// true returns the PID strings and false the SID strings, compared below as "ID n" with no
		// leading space. A null result becomes an empty vector so the contains checks still work.
		Vector pidVect = chlset.getAllIdString(true);
		Vector sidVect = chlset.getAllIdString(false);
		if(pidVect == null) { pidVect = new Vector(); }
		if(sidVect == null) { sidVect = new Vector(); }

		// Each ID number lands in exactly one list: the PID list if it appears in the PID vector
		// (even when it is also in the SID vector), otherwise the SID list if it is in the SID
		// vector, otherwise the pool.
		if(chlType == 0) {
			if(chlMode == 0) {
				// all scsi drive channels have tag " ID"
				for (int i = 0; i < 16; i++) {
					if(pidVect.contains("ID ".concat(String.valueOf(i)))) {
						// Drive-mode entries get a leading space, " ID n", the form
						// resortListWithLeadingSpace parses; for example, ID 5 found in the PID
						// vector shows as " ID 5" in the PID list.
						pidModel.addElement(" ID ".concat(String.valueOf(i)));
					}
					else if(sidVect.contains("ID ".concat(String.valueOf(i)))) {
						sidModel.addElement(" ID ".concat(String.valueOf(i)));
					}
					else {
						idModel.addElement(" ID ".concat(String.valueOf(i)));
					}
				}
				// An empty list gets the "N/A" placeholder, which the add handlers and OK check
				// for in element 0.
				if(pidModel.isEmpty()) { pidModel.addElement("N/A"); }
				if(sidModel.isEmpty()) { sidModel.addElement("N/A"); }
			}
			else {
				// host channel
				for (int i = 0; i < 16; i++) {
					if(pidVect.contains("ID ".concat(String.valueOf(i)))) {
						// Host entries have no leading space, matching the "ID" prefix that
						// resortList parses.
						pidModel.addElement("ID ".concat(String.valueOf(i)));
					}
					else if(sidVect.contains("ID ".concat(String.valueOf(i)))) {
						sidModel.addElement("ID ".concat(String.valueOf(i)));
					}
					else {
						idModel.addElement("ID ".concat(String.valueOf(i)));
					}
				}
				if(pidModel.isEmpty()) { pidModel.addElement("N/A"); }
				if(sidModel.isEmpty()) { sidModel.addElement("N/A"); }
			}
		}
		else if (chlType == 2) {
			// fibre IDs are 0 ~ 125
			if(chlMode == 0) {
				// fibre drive channels also have tag " ID"
				for (int i=0; i<126; i++) {
					if(pidVect.contains("ID ".concat(String.valueOf(i)))) {
						pidModel.addElement(" ID ".concat(String.valueOf(i)));
					}
					else if(sidVect.contains("ID ".concat(String.valueOf(i)))) {
						sidModel.addElement(" ID ".concat(String.valueOf(i)));
					}
					else {
						idModel.addElement(" ID ".concat(String.valueOf(i)));
					}
				}
				// With AUTO as the PID, both lists show AUTO, and the SID list and its buttons are
				// disabled. The SID model then holds "AUTO", so the N/A check below does not
				// replace it.
				if(pidVect.contains("AUTO")) {
					pidModel.addElement("AUTO");
					sidModel.addElement("AUTO");
					sidList.setEnabled (false);
					addSidBut.setEnabled (false);
					remSidBut.setEnabled (false);
				}
				else {
					sidList.setEnabled (true);
					addSidBut.setEnabled (true);
					remSidBut.setEnabled (true);
					// Without an AUTO PID, AUTO is offered at the end of the pool so it can be
					// chosen as the PID.
					idModel.addElement("AUTO");
				}
				if(pidModel.isEmpty()) { pidModel.addElement("N/A"); }
				if(sidModel.isEmpty()) { sidModel.addElement("N/A"); }
			}
			else {
				// host channel
				for (int i=0; i<126; i++) {
					if(pidVect.contains("ID ".concat(String.valueOf(i)))) {
						pidModel.addElement("ID ".concat(String.valueOf(i)));
					}
					else if(sidVect.contains("ID ".concat(String.valueOf(i)))) {
						sidModel.addElement("ID ".concat(String.valueOf(i)));
					}
					else {
						idModel.addElement("ID ".concat(String.valueOf(i)));
					}
				}
				if(pidModel.isEmpty()) { pidModel.addElement("N/A"); }
				if(sidModel.isEmpty()) { sidModel.addElement("N/A"); }
			}
		}

		// set models to ID, PID, SID lists
		idList.setModel(idModel);
		pidList.setModel(pidModel);
		sidList.setModel(sidModel);
		idList.getSelectionModel().setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
		pidList.getSelectionModel().setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
		sidList.getSelectionModel().setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
		idList.setCellRenderer (new GrmListCellRenderer());
		pidList.setCellRenderer (new GrmListCellRenderer());
		sidList.setCellRenderer (new GrmListCellRenderer());

		// double-click to add into PID (left button) & SID (right button)
		idList.removeMouseListener(idMa);
		idList.addMouseListener (idMa = new MouseAdapter() {
			public void mouseClicked (MouseEvent evt) {
				// A double-click whose modifiers are exactly 16 (InputEvent.BUTTON1_MASK, the left
				// button) adds the selection to PID. Exactly 4 (BUTTON3_MASK, the right button)
				// adds it to SID. A double-click with any extra modifier, such as Shift held, does
				// nothing.
				if ( (evt.getClickCount() == 2) && !idList.isSelectionEmpty() && (evt.getModifiers() == 16) ) {
					// The handlers never read their event argument, so an empty placeholder
					// ActionEvent is enough.
					addPidBut_actionPerformed(new ActionEvent (new Object(), 0, new String()));
				}
				else if( (evt.getClickCount() == 2) && !idList.isSelectionEmpty() && (evt.getModifiers() == 4) ) {
					addSidBut_actionPerformed(new ActionEvent (new Object(), 0, new String()));
				}
			}
		});

		// double-click to remove from PID
		pidList.removeMouseListener(pidMa);
		pidList.addMouseListener (pidMa = new MouseAdapter() {
			public void mouseClicked (MouseEvent evt) {
				if ( (evt.getClickCount() == 2) && !pidList.isSelectionEmpty() ) {
					remPidBut_actionPerformed(new ActionEvent (new Object(), 0, new String()));
				}
			}
		});

		// double-click to remove from SID
		sidList.removeMouseListener(sidMa);
		sidList.addMouseListener (sidMa = new MouseAdapter() {
			public void mouseClicked (MouseEvent evt) {
				if ( (evt.getClickCount() == 2) && !sidList.isSelectionEmpty() ) {
					remSidBut_actionPerformed(new ActionEvent (new Object(), 0, new String()));
				}
			}
		});
	}	// initIdLists

	/**
	 *  <p>BtnOK click event process</p>
	 *
	 *	<ul>
	 *		<li> Set channel mode
	 *		<li> Set terminator
	 *		<li> Set parity
	 *		<li> Set def xfer width
	 *		<li> Set def xfer clock
	 *		<li> Set id pool, PID, SID lists
	 *	</ul>
	 *
	 *  @param e 
	 */
	void okBut_chl_actionPerformed(ActionEvent e)
	{
		// let operator knows that these settings will take effect only after controller reset
		ConfirmDialog crmDlg0 = new ConfirmDialog ( RaidView.f, "Please Confirm", true, null, "*Settings will take effect only after controller reset.");
		// Any response other than 0 returns without touching the channel or the lists.
		if (crmDlg0.getResponse() != 0) { return; }

		// Row 0 will hold the PID strings and row 1 the SID strings for updateChannel. The check
		// that follows uses the loaded chlMode, not the mode combo: a drive channel needs a real
		// first PID entry, while any non-zero mode passes.
		String[][] id = new String[2][];

		// check if there is enough PID for drive channel; host channel always passes
		if( (!pidModel.isEmpty() && pidModel.getElementAt(0)!="N/A") || chlMode!=0 ) {

			// channel mode
			int cMode = ((DefaultComboBoxModel) modeCmb.getModel()).getIndexOf(modeCmb.getSelectedItem());
			// termination
			int term = termCmb.getSelectedIndex(); // 0 is off, 1 is on
			// parity
			int parity = -1;
			// def  xfer width
			int width = ((DefaultComboBoxModel) widCmb.getModel()).getIndexOf(widCmb.getSelectedItem());
			// def  xfer clock
			String period = (String) clkCmb.getSelectedItem();

			// copy PID list model into array
			String [] pid;
			// Entries are copied as displayed, placeholders included, so a channel with no PIDs
			// sends {"N/A"} and drive entries keep their leading space. The empty branch is a
			// fallback, since the handlers put "N/A" back whenever a list empties.
			int pidSize = pidModel.getSize();
			if(pidSize != 0) {
				pid = new String[pidSize];
				int i = 0;
				Enumeration eu = pidModel.elements();
				while (eu.hasMoreElements()) {
					String a = (String) eu.nextElement();
					pid[i++] = a ;
				}	// while
			}
			else {
				pid = new String[1];
				pid[0] = "N/A";
			}

			// copy SID list model into array
			String [] sid;
			int sidSize = sidModel.getSize();
			if(sidSize != 0) {
				sid = new String[sidSize];
				int j = 0;
				Enumeration en = sidModel.elements();
				while (en.hasMoreElements()) {
					String str = (String) en.nextElement();
					sid[j++] = str ;
				}	// while
			}
			else {
				sid = new String[1];
				sid[0] = "N/A";
			}
			id[0] = pid;
			id[1] = sid;

			// special channel mode class to be returned
			ChannelMode newMode;
			int rc ;	// return code
			// update channel - different treatment for scsi and fibre
			if(chlType == 2) {
				// For type 2 the termination is sent as -1, and the period as null with width -1,
				// so the termination, clock and width combos have no effect.
				newMode = new ChannelMode(cMode, -1, parity);	// -1: termination N/A
				rc = chl.updateChannel(newMode, id, null, -1);
			}
			else {
				// Otherwise term is the Off/On index and width the Narrow/Wide index; choosing On
				// and Wide, for example, gives term 1 and width 1. period is the selected clock
				// string, such as "20 Mhz".
				newMode = new ChannelMode(cMode, term, parity);
				rc = chl.updateChannel(newMode, id, period, width);
			}
			// A non-zero return code only triggers a warning; the reload below still runs and
			// shows whatever the channel now reports.
			if( rc != 0 ) {
				JOptionPane.showMessageDialog(this, "channel setting failed, rc = ".concat(String.valueOf(rc)), "Warning", JOptionPane.WARNING_MESSAGE);
			}
			// update dialog data as well
			initChannelSettings();
		}
		// pid list is empty, NOT allowed, let operator knows
		else {
			// After the warning, the reload below throws away the operator's edits and restores
			// the channel's stored lists.
			JOptionPane.showMessageDialog(this, "Drive channel should at least have one PID !", "Warning", JOptionPane.WARNING_MESSAGE);
			// update dialog data as well
			initChannelSettings();
		}
	}	// okBut_chl_actionPerformed

	/**
	 *  <p>BtnCancel click event, reload channel settings</p>
	 *
	 *  @param e 
	 */
	void canBut_chl_actionPerformed(ActionEvent e)
	{
		// Reloading rebuilds the combos and all three lists from the channel, so nothing edited
		// since the last load survives.
		initChannelSettings();
	}	// canBut_chl_actionPerformed

	//  PID & ID & SID list adjusting
	void addPidBut_actionPerformed (ActionEvent e) {
		if(chlMode == 0) {
			// A drive channel holds at most one PID, so the add is refused when element 0 is a
			// real entry and not the placeholder.
			if(!pidModel.isEmpty() && pidModel.getElementAt(0)!="N/A" ) {
				JOptionPane.showMessageDialog(this, "Drive channel can only have one ID !\nPlease remove ID from PID list first, and then add.", "Warning", JOptionPane.WARNING_MESSAGE);
			}
			else {
				// Clearing drops the "N/A" placeholder. If nothing is selected in the pool, the
				// PID model stays empty and the resort below shows N/A on the list.
				pidModel.clear();
				Object sel = idList.getSelectedValue();
				if( sel != null ) {
					// AUTO ID in PID disables SID
					if(sel.toString() == "AUTO") {
						idModel.removeElement(sel);
						pidModel.addElement( sel );
						sidModel.clear();
						sidModel.addElement ("N/A");
						sidList.setEnabled (false);
						addSidBut.setEnabled (false);
						remSidBut.setEnabled (false);
					}
					else {
						idModel.removeElement(sel);
						pidModel.addElement( sel );
					}
				}
			}
			resortListWithLeadingSpace (idModel, idList) ;
			resortListWithLeadingSpace(pidModel, pidList);
		}
		else {
			DefaultListModel model = pidModel;
			// A host channel may hold several PIDs, so only the placeholder is cleared before the
			// new entry is appended.
			if (model.isEmpty() || model.getElementAt(0) == "N/A") {
				model.clear();
			}
			Object sel = idList.getSelectedValue();
			if( sel != null ) {
				// AUTO is never moved into a host PID list; host pools built by initIdLists never
				// contain it anyway.
				if(sel.toString() != "AUTO") {
					idModel.removeElement(sel);
					pidModel.addElement( sel );
				}
			}
			// Host entries have no leading space, hence resortList rather than the leading-space
			// variant.
			resortList(idModel, idList);
			resortList(pidModel, pidList);
		}
	}	// addPidBut_actionPerformed

	void remPidBut_actionPerformed (ActionEvent e) {
		Object sel;
		if(chlMode == 0) {
			sel = pidList.getSelectedValue();
			// An empty selection and the placeholder itself are ignored.
			if( sel != null && sel != "N/A" ) {
				// AUTO ID is allowed for Remove
				if(sel.toString() == "AUTO") {
					pidModel.removeElement (sel);
					idModel.addElement (sel);
					sidModel.clear();
					sidModel.addElement ("N/A");
					sidList.setEnabled (true);
					addSidBut.setEnabled (true);
					remSidBut.setEnabled (true);
				}
				else {
					pidModel.removeElement (sel);
					idModel.addElement (sel);
				}
			}
			// The placeholder is restored whenever the last PID is removed.
			if(pidModel.isEmpty()) { pidModel.addElement ("N/A") ;}
			resortListWithLeadingSpace (idModel, idList) ;
			resortListWithLeadingSpace (pidModel, pidList);
		}
		else {
			sel = pidList.getSelectedValue();
			if( sel != null && sel != "N/A" ) {
				pidModel.removeElement (sel);
				idModel.addElement (sel);
			}
			if(pidModel.isEmpty()) { pidModel.addElement ("N/A") ;}
			resortList(idModel, idList);
			resortList(pidModel, pidList);
		}
	}	// remPidBut_actionPerformed

	void addSidBut_actionPerformed (ActionEvent e) {
		if(chlMode == 0) {
			if(chlType == 0) {

				// Type 0 drive channels hold at most one SID, under the same rule as the PID list.
				if(!sidModel.isEmpty() && sidModel.getElementAt(0) != "N/A" ) {
					JOptionPane.showMessageDialog(this, "Drive channel can only have one ID !\nPlease remove ID from SID list first, and then add.", "Warning", JOptionPane.WARNING_MESSAGE);
				}
				else {
					sidModel.clear();
					Object sel = idList.getSelectedValue();
					if( sel != null ) {
						idModel.removeElement(sel);
						sidModel.addElement( sel );
					}
				}
			}
			else if (chlType == 2) {

				// AUTO ID is not allowed for SID
				if(!sidModel.isEmpty() && sidModel.getElementAt(0)!="N/A" ) {
					JOptionPane.showMessageDialog(this, "Drive channel can only have one ID !\nPlease remove ID from SID list first, and then add.", "Warning", JOptionPane.WARNING_MESSAGE);
				}
				else {
					sidModel.clear();
					Object sel = idList.getSelectedValue();
					// When AUTO or nothing is selected, the SID model is left empty after the
					// clear, and the resort below shows N/A on the list.
					if( sel != null && sel.toString() != "AUTO") {
						idModel.removeElement(sel);
						sidModel.addElement( sel );
					}
				}
			}
			// For a drive channel of any other type nothing is moved, but both lists are still
			// resorted.
			resortListWithLeadingSpace (idModel, idList) ;
			resortListWithLeadingSpace (sidModel, sidList);
		}
		else {
			// Host SID handling mirrors the host PID case: several entries are allowed, the
			// placeholder is dropped first, and AUTO is never accepted.
			DefaultListModel model = sidModel;
			if (model.isEmpty() || model.getElementAt(0) == "N/A") {
				model.clear ();
			}
			Object sel = idList.getSelectedValue();
			if( sel != null && sel.toString() != "AUTO") {
				idModel.removeElement(sel);
				sidModel.addElement( sel );
			}
			resortList(idModel, idList);
			resortList(sidModel, sidList);
		}
	}	// addSidBut_actionPerformed

	void remSidBut_actionPerformed (ActionEvent e) {
		if(chlMode == 0) {
			// On a drive channel the selected SID, unless it is the placeholder, goes back to the
			// pool.
			Object sel = sidList.getSelectedValue();
			if( sel != null && sel != "N/A" ) {
				sidModel.removeElement (sel);
				idModel.addElement (sel);
			}
			// The placeholder is restored whenever the last SID is removed, in both branches.
			if(sidModel.isEmpty()) { sidModel.addElement ("N/A") ;}
			resortListWithLeadingSpace (idModel, idList) ;
			resortListWithLeadingSpace (sidModel, sidList);
		}
		else {
			Object sel = sidList.getSelectedValue();
			if( sel != null && sel != "N/A" ) {
				sidModel.removeElement (sel);
				idModel.addElement (sel);
			}
			if(sidModel.isEmpty()) { sidModel.addElement ("N/A") ;}
			resortList (idModel, idList);
			resortList (sidModel, sidList);
		}
	}	// remSidBut_actionPerformed

	/**
	 *  <p>Initial Dialog Components</p>
	 *
	 *	<ul>
	 *		<li> Initial channel setting instance
	 *		<li> Initial channel type
	 *		<li> Initial channel mode
	 *		<li> mode choices
	 *		<li> Terminator choices
	 *		<li> xfer width choices
	 *		<li> xfer clock choices
	 *		<li> id pool, PID, SID lists
	 *	</ul>
	 */
	void initChannelSettings()
	{
		// initial channel setting instance
		chlset = chl.getChannelSettings();
		// initial channel type
		chlType = chl.getChannelType();
		// initial channel mode
		chlMode = chl.getMode();
		
		// Each init method below reads the chlset, chlType and chlMode fields refreshed just
		// above, so those assignments must stay first.
		initModeChoices();
		initTermChoices();
		initWidthChoices();
		initClockChoices();
		initIdLists();
	}	// initChannelSettings

	private void setTitleAndIcon()
	{
		try {
			// setup title and icon
			chlsetTitle.setText("Channel ".concat(String.valueOf(chl.getPhysicalChannelId())).concat(String.valueOf(" Settings")));
			// This reads chl directly rather than chlType: type 0 picks the two Scsi images and
			// any other type the two Fib images, with mode 0 choosing the drive image of each
			// pair.
			if (chl.getChannelType() == 0) {
				// scsi channel
				if(chl.getMode() == 0 ) {
					// Each image is looked up as a resource beside the grm.GrmTreeCellRenderer
					// class, loaded through Class.forName, which can throw the checked
					// ClassNotFoundException.
					chlsetTitle.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("ScsiDri-Nb.gif")));
				}
				else {
					chlsetTitle.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("ScsiHost-Nb.gif")));
				}
			}
			else {
				// fibre channel
				if(chl.getMode() == 0 ) {
					chlsetTitle.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("FibDri-Nb.gif")));
				}
				else {
					chlsetTitle.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("FibHost-Nb.gif")));
				}
			}
		} catch (Throwable t) {
			// Whatever is thrown, including the checked ClassNotFoundException, propagates
			// unchanged. The constructor's catch prints it, and the rest of initComponents after
			// this call is skipped.
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, so no throws clause is needed; the
		// cast is erased at run time and the original throwable is thrown as it is. No value is
		// ever returned; the return type only lets callers write throw.
		throw (T) thrown;
	}

	/**
	 * Rebuilds the list's contents from model, keyed on 1001 minus each entry's ID number, and
	 * installs the result on list as a new model; model itself is left unchanged. An entry
	 * starting with "ID" parses the text after its three-character prefix, so "ID 7" gets key 994.
	 * Any other entry, such as "N/A" or "AUTO", counts as 1000 and gets key 1.
	 */
	private void resortList (DefaultListModel model, JList list) {
		Hashtable idHash = new Hashtable();
		DefaultListModel model1 = new DefaultListModel();
		Enumeration e;
		for( e = model.elements(); e.hasMoreElements(); ) {
			String s = (String)e.nextElement();
			int key ;
			if (s.regionMatches(0, "ID", 0, 2))
				key = Integer.parseInt( s.substring(3) );
			else {
				// non-ID entries use 1000
				key = 1000;
			}
			key = 1001-key;
			// Entries with the same key replace each other, so at most one non-ID entry survives;
			// the new model takes entries in the order the Hashtable enumerates them.
			idHash.put( new Integer(key), s );
		}
		for( Enumeration ee = idHash.elements(); ee.hasMoreElements(); ) {
			model1.addElement( ee.nextElement() );
		}
		// An empty result still shows the "N/A" placeholder on the list.
		if (model1.isEmpty()) { model1.addElement ("N/A"); }
		list.setModel( model1 );
	}

	/**
	 * Works like resortList but for drive entries of the form " ID n": the four-character prefix
	 * is skipped, so " ID 12" parses to 12 and gets key 989, while non-ID entries share key 1.
	 */
	private void resortListWithLeadingSpace (DefaultListModel model, JList list) {
		Hashtable idHash = new Hashtable();
		DefaultListModel model1 = new DefaultListModel();
		Enumeration e;
		for( e = model.elements(); e.hasMoreElements(); ) {
			String s = (String)e.nextElement();
			int key ;
			if (s.regionMatches(0, " ID", 0, 3))
				key = Integer.parseInt( s.substring(4) );
			else {
				// non-ID entries use 1000
				key = 1000;
			}
			key = 1001-key;
			idHash.put( new Integer(key), s );
		}
		for( Enumeration ee = idHash.elements(); ee.hasMoreElements(); ) {
			model1.addElement( ee.nextElement() );
		}
		if (model1.isEmpty()) { model1.addElement ("N/A"); }
		list.setModel( model1 );
	}

	/**
	 * Runs when the panel is removed from its ancestor hierarchy; it takes no action, so the
	 * channel and the lists stay as they are.
	 */
	void this_ancestorRemoved(AncestorEvent e) {
	}	// this_ancestorRemoved

}	// public class - ChlSettingPanel
