/*
 * Shows one SAF-TE logical unit, taken from a tree node's user object, in two tabs: a tree of its
 * devices and a page of its identity fields. The constructor stores the node and then builds
 * everything in initComponents. That method lays out the panels and calls initSafteTree, which
 * gets its model from getSafteHash; that call also sets lu and dev. Only then does
 * showLogicalUnitInfo read lu into the labels. The tree is a static field that each new panel
 * replaces with its own instance. A failure while building is printed, not thrown, so a panel can
 * end up only partly built.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.SAFTEDevice;
import com.quadefen.raidclass.SAFTELogicalUnit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;

public class SaftePanel extends BevelPanel {

	//debugger
	boolean DEBUG = false;
	
	/**
	 * Gates the tracing prints in initComponents and getSafteHash.
	 */
	boolean DEBUGL2 = false;

	//the tab panel
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	
	//the 1st sub panel
	BevelPanel bevelPanel1 = new BevelPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	GroupBox groupBox1 = new GroupBox();
	BorderLayout borderLayout2 = new BorderLayout();
	GroupBox groupBox2 = new GroupBox();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	BevelPanel bevelPanel4 = new BevelPanel();
	BevelPanel bevelPanel5 = new BevelPanel();
	BevelPanel bevelPanel6 = new BevelPanel();
	BevelPanel bevelPanel7 = new BevelPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel1 = new JLabel();
	JLabel venderId = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel safteId = new JLabel();
	FlowLayout flowLayout2 = new FlowLayout();
	FlowLayout flowLayout3 = new FlowLayout();
	JLabel jLabel5 = new JLabel();
	JLabel hwRev = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel swRev = new JLabel();
	FlowLayout flowLayout4 = new FlowLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();

	//declare tree view
	public static JTree safteTree= new JTree(new Vector());
	
	//the 2nd sub panel
	BevelPanel bevelPanel8 = new BevelPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	BevelPanel bevelPanel9 = new BevelPanel();
	FlowLayout flowLayout5 = new FlowLayout();
	JLabel jLabel2 = new JLabel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	BevelPanel bevelPanel10 = new BevelPanel();
	FlowLayout flowLayout6 = new FlowLayout();
	JLabel jLabel4 = new JLabel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();

	/**
	 * Must be a DefaultMutableTreeNode whose user object is a SAFTELogicalUnit, because
	 * getSafteHash casts it to both types; any other node throws ClassCastException, which the
	 * constructor catches and prints.
	 */
	Object node;
	/**
	 * Filled from lu.getDevices() by getSafteHash; its elements become the leaves of the device
	 * tree.
	 */
	SAFTEDevice [] dev;
	SAFTELogicalUnit lu;
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();

	
	/**
	 * The node is stored before building because initComponents reaches it through getSafteHash.
	 * Any exception stops building at that step, and the panel keeps only the parts added before
	 * it.
	 */
	public SaftePanel( Object node ) {
		this.node = node;

		try {
			initComponents();
		}catch( Exception ex ) {
			ex.printStackTrace();
		}
	}
	
	private void initComponents()  throws Exception {
		// Without a fresh tree, adding the static tree to this viewport would take it out of the
		// previous panel's viewport, because an AWT component can have only one parent.
		safteTree = new JTree(new Vector());
		this.setLayout( borderLayout1 );
		
		jTabbedPane1.setPreferredSize(new Dimension(400, 380));
		jPanel1.setBackground(new Color(220, 255, 255));
		jPanel1.setPreferredSize(new Dimension(20, 20));
		jPanel2.setBackground(new Color(220, 255, 255));
		jPanel2.setPreferredSize(new Dimension(20, 20));
		groupBox1.setLayout(verticalFlowLayout1);
		bevelPanel1.setLayout(borderLayout2);
		groupBox2.setLayout(borderLayout3);
		bevelPanel4.setLayout(flowLayout1);
		// All captions and values get the same 150x17 size, so the caption and value columns line
		// up across the four left-aligned rows.
		jLabel1.setPreferredSize(new Dimension(150, 17));
		jLabel1.setText("Vender ID : ");
		flowLayout1.setAlignment(FlowLayout.LEFT);
		// Row gaps are 0 here; the vertical spacing between rows comes from verticalFlowLayout1's
		// gap of 15.
		flowLayout1.setVgap(0);
		venderId.setPreferredSize(new Dimension(150, 17));
		// The placeholder texts on venderId, safteId, hwRev and swRev stay visible only if
		// building stops before showLogicalUnitInfo runs.
		venderId.setText("venderId");
		bevelPanel4.setBevelInner(0);
		jLabel3.setPreferredSize(new Dimension(150, 17));
		jLabel3.setText("SAF-TE ID :");
		safteId.setPreferredSize(new Dimension(150, 17));
		safteId.setText("safteId");
		bevelPanel5.setLayout(flowLayout2);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setVgap(0);
		bevelPanel5.setBevelInner(0);
		bevelPanel6.setLayout(flowLayout3);
		bevelPanel6.setBevelInner(0);
		jLabel5.setPreferredSize(new Dimension(150, 17));
		jLabel5.setText("SAF-TE H/W Rev. : ");
		hwRev.setPreferredSize(new Dimension(150, 17));
		hwRev.setText("hwRev");
		flowLayout3.setAlignment(FlowLayout.LEFT);
		flowLayout3.setVgap(0);
		jLabel7.setPreferredSize(new Dimension(150, 17));
		jLabel7.setText("SAF-TE S/W Rev. : ");
		swRev.setPreferredSize(new Dimension(150, 17));
		swRev.setText("swRev");
		bevelPanel7.setLayout(flowLayout4);
		bevelPanel7.setBevelInner(0);
		flowLayout4.setAlignment(FlowLayout.LEFT);
		flowLayout4.setVgap(0);
		bevelPanel8.setLayout(borderLayout4);
		bevelPanel9.setLayout(flowLayout5);
		// Style 1 is Font.BOLD, so the heading is bold 14-point.
		jLabel2.setFont(new Font("SansSerif", 1, 14));
		jLabel2.setForeground(Color.blue);
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText("SAF-TE Controller Information");
		bevelPanel9.setBevelInner(0);
		jPanel5.setPreferredSize(new Dimension(20, 20));
		jPanel4.setPreferredSize(new Dimension(20, 20));
		jPanel3.setPreferredSize(new Dimension(20, 20));
		bevelPanel10.setBevelInner(0);
		bevelPanel10.setLayout(flowLayout6);
		jLabel4.setFont(new Font("SansSerif", 1, 14));
		jLabel4.setForeground(Color.blue);
		jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel4.setText("SAF-TE Devices Status");
		jPanel6.setPreferredSize(new Dimension(20, 20));
		jPanel7.setPreferredSize(new Dimension(20, 20));
		jPanel8.setPreferredSize(new Dimension(20, 20));
		safteTree.setRowHeight(26);
		this.setBackground(new Color(220, 255, 255));
		verticalFlowLayout1.setVgap(15);
		jPanel10.setBackground(new Color(220, 255, 255));
		jPanel10.setPreferredSize(new Dimension(60, 60));
		jPanel9.setBackground(new Color(220, 255, 255));
		jPanel9.setPreferredSize(new Dimension(60, 60));
		bevelPanel1.setBevelInner(0);
		bevelPanel8.setBevelInner(0);

		// The side panels act as margins around the tabs: 20 pixels above and below, and 60 pixels
		// left and right.
		this.add(jTabbedPane1, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.NORTH);
		this.add(jPanel2, BorderLayout.SOUTH);
		this.add(jPanel9, BorderLayout.EAST);
		this.add(jPanel10, BorderLayout.WEST);
		// The devices tab is added first, so it is index 0 and shows when the panel opens.
		jTabbedPane1.add(bevelPanel1, "SAF-TE Devices");
		bevelPanel1.add(groupBox2, BorderLayout.CENTER);
		groupBox2.add(jScrollPane1, BorderLayout.CENTER);
		bevelPanel1.add(bevelPanel10, BorderLayout.NORTH);
		bevelPanel10.add(jLabel4, null);
		bevelPanel1.add(jPanel6, BorderLayout.SOUTH);
		bevelPanel1.add(jPanel7, BorderLayout.WEST);
		bevelPanel1.add(jPanel8, BorderLayout.EAST);

		jTabbedPane1.add(bevelPanel8, "SAF-TE Controller");

		bevelPanel8.add(groupBox1, BorderLayout.CENTER);
		// groupBox1 stacks four rows from top to bottom: vendor, SAF-TE ID, hardware revision and
		// software revision.
		groupBox1.add(bevelPanel4, null);
		bevelPanel4.add(jLabel1, null);
		bevelPanel4.add(venderId, null);
		groupBox1.add(bevelPanel5, null); 
		bevelPanel5.add(jLabel3, null);
		bevelPanel5.add(safteId, null);
		groupBox1.add(bevelPanel6, null); 
		bevelPanel6.add(jLabel5, null);
		bevelPanel6.add(hwRev, null);
		groupBox1.add(bevelPanel7, null); 
		bevelPanel7.add(jLabel7, null);
		bevelPanel7.add(swRev, null);
		bevelPanel8.add(bevelPanel9, BorderLayout.NORTH);
		bevelPanel9.add(jLabel2, null);
		bevelPanel8.add(jPanel3, BorderLayout.EAST);
		bevelPanel8.add(jPanel4, BorderLayout.WEST);
		bevelPanel8.add(jPanel5, BorderLayout.SOUTH);


		// lu is assigned only inside getSafteHash, which initSafteTree calls; showLogicalUnitInfo
		// reads it.
		initSafteTree();

		// initSafteTree has already selected row 0, so the selection path printed here is the
		// first visible row.
		if(DEBUGL2) {
			System.out.println( "189 safteTree:" + safteTree );
			System.out.println( "190 safteTree.getSelectionPath():" + safteTree.getSelectionPath() );
			System.out.println( "191 safteTree.getSelectionPath().getLastPathComponent():" + safteTree.getSelectionPath().getLastPathComponent() );
		}

		// Each panel builds its own tree, so adding it to this viewport leaves the trees of
		// earlier panels in place.
		jScrollPane1.getViewport().add(safteTree, null);

		
		showLogicalUnitInfo();
	}

	/**
	 * A temporary JTree is built only to take its model. JTree(Hashtable) hangs each key under a
	 * hidden root and each value Vector's elements under that key. With the single entry from
	 * getSafteHash, lu becomes row 0 and its devices, or the placeholder text, become its
	 * children. Selecting row 0 therefore selects the logical unit.
	 */
	void initSafteTree( )
	{
		safteTree.setModel(new JTree(getSafteHash()).getModel());
		
		safteTree.setCellRenderer(new GrmTreeCellRenderer());//need to display devices' icons
		// A JTree shows its renderer's tooltips only after it is registered with the shared
		// ToolTipManager.
		ToolTipManager.sharedInstance().registerComponent(safteTree);
		
		safteTree.setSelectionRow(0);
	}

	/**
	 * Returns a one-entry table that maps lu to a Vector of its devices, and sets lu and dev as a
	 * side effect. For example, three devices give lu -> [d0, d1, d2]. A zero-length array gives
	 * lu -> ["No SAF-TE Devices"], so the tree still shows one leaf under lu.
	 */
	Hashtable getSafteHash() {
		Vector safteVect = new Vector();
		Hashtable safteHash = new Hashtable();

		if(DEBUGL2) {
			System.out.println( "218 node:" + node );
		}
		
		lu = (SAFTELogicalUnit)((DefaultMutableTreeNode)node).getUserObject();
		dev =lu.getDevices();

		for ( int i = 0; i < Array.getLength( dev ); i++ )	{	
			dev[i].getDeviceTypeCode();		
			safteVect.addElement( dev[i] );
		}
        if(safteVect.isEmpty()){
            safteVect.addElement("No SAF-TE Devices");
        }

		safteHash.put(lu, safteVect);
		
		return safteHash;
	}

	/**
	 * Copies the four identity strings of lu into the controller tab, so it needs getSafteHash to
	 * have run first.
	 */
	private void showLogicalUnitInfo( ){
		venderId.setText( lu.getVendorId() );
		safteId.setText( lu.getLogicalUnitId() );
		swRev.setText( lu.getSwVer() );
		hwRev.setText( lu.getHwVer() );
		
	}


}
