/*
 * Builds a Swing panel for one host ID on a RAID controller that shows which partition is mapped
 * to each of eight LUNs and lets the user add or remove those mappings. The ID and channel come
 * from the tree node given to the constructor. loadLunTable reads the current mappings through
 * GrmFrame.ctlr into the model ltm, which the read-only LUN Table tab and the Delete tab's table
 * share. The Add tab offers the free LUNs in a combo box and two trees of logical drive and
 * logical volume partitions, filtered to the controller side the ID belongs to. Choosing a
 * partition node fills partSel and records the node in selNode. Both OK buttons confirm through
 * ConfirmDialog, call setPartitionAt or deletePartitionAt on the controller, and then reload the
 * table.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.LogicalVolume;
import com.quadefen.raidclass.Partition;
import com.quadefen.raidclass.PartitionContainer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * Holds the per-ID state that the event handlers read when they call the controller: channel
 * number, ID, controller side and the last chosen tree node. chlNo and id are only valid after
 * loadLunTable has run.
 */
public class LunMapPanel extends BevelPanel {
	/**
	 * Stays true unless the controller class is 1. On other classes the LD and LV trees therefore
	 * keep only items with assignment 0, and initTitle treats the ID as primary.
	 */
	boolean isPrimary = true;
	/**
	 * loadLunTable sets chlNo and id, and refreshLunChoices, okBut_add and okBut_del reuse them.
	 * selRow is the row last chosen in lunTable1, which equals the LUN number because ltm lists
	 * LUNs 0 to 7 in order.
	 */
	int chlNo, id, selRow;
	/**
	 * The node last picked by click or Enter in either partition tree. okBut_add casts its user
	 * object to Partition, so it must stay in step with the text in partSel.
	 */
	Object selNode;
	/**
	 * The tree node passed to the constructor. Its text carries the ID, and on controller class 1
	 * its parent's user object is the Channel.
	 */
	Object node;
	Channel chl;
	Vector dataVect;
	/**
	 * p and pc are scratch fields, overwritten on each loop pass in loadLunTable and in
	 * refreshLunChoices.
	 */
	Partition p;
	PartitionContainer pc;
	/**
	 * One entry per LUN row, each the live row Vector inside ltm, so a write through it changes
	 * the table cell directly.
	 */
	Vector[] lun = new Vector[8];
	
	//Construct the panel
	public LunMapPanel(Object theSelNode) {
		// isPrimaryNode must run before initLayout, because the trees and the title built there
		// read isPrimary.
		node = theSelNode;
		// controller class 1: dual controller, IDs belong to primary or secondary
		if (GrmFrame.ctlr.getControllerClass() == 1){
			isPrimary = isPrimaryNode(node);
		}
		// Any exception from initLayout is printed and dropped, leaving the panel built only as
		// far as it got.
		try {
			initLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Table model whose cells can't be edited from the UI. loadLunTable changes values by writing
	 * into the model's data vector instead.
	 */
	class LunTableModel extends DefaultTableModel{
		public LunTableModel (Object data[][], Object header[]){
			super(data, header);
		}
		public boolean isCellEditable(int r, int c){
			return(false);
		}
	}
	
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	BevelPanel lunPanel = new BevelPanel();
	BevelPanel mapPanel = new BevelPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable lunTable = new JTable();
	JTabbedPane jTabbedPane2 = new JTabbedPane();
	BevelPanel addPanel = new BevelPanel();
	BevelPanel delPanel = new BevelPanel();
	GroupBox groupBox1 = new GroupBox();
	JLabel jLabel1 = new JLabel();
	JComboBox selLun = new JComboBox();
	JTabbedPane jTabbedPane3 = new JTabbedPane();
	BevelPanel ldPanel = new BevelPanel();
	BevelPanel lvPanel = new BevelPanel();
	JTree ldPartTree;
	JScrollPane jScrollPane3 = new JScrollPane();
	JTree lvPartTree;
	JLabel jLabel4 = new JLabel();
	JTextField partSel = new JTextField();
	GroupBox groupBox4 = new GroupBox();
	JLabel jLabel2 = new JLabel();
	JTextField lunSel = new JTextField();
	JScrollPane jScrollPane4 = new JScrollPane();
	JButton okBut_del = new JButton();
	/**
	 * Eight rows with the LUN number preset in column 0; loadLunTable fills the other four
	 * columns. The same model is set on lunTable and lunTable1, so both tables show one set of
	 * cells.
	 */
	LunTableModel ltm = new LunTableModel(new String[][]{
		{"0", "", "", "", ""}, {"1", "", "", "", ""}, {"2", "", "", "", ""},
		{"3", "", "", "", ""}, {"4", "", "", "", ""}, {"5", "", "", "", ""},
		{"6", "", "", "", ""}, {"7", "", "", "", ""}
		},
	new String[] {"LUN", "LD/LV", "Partition", "Size(MB)", "RAID"});   
	JTable lunTable1 = new JTable();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();	
	BevelPanel bevelPanel3 = new BevelPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	JPanel jPanel11 = new JPanel();
	JPanel jPanel12 = new JPanel();
	JPanel jPanel13 = new JPanel();	
	BorderLayout borderLayout7 = new BorderLayout();
	BorderLayout borderLayout8 = new BorderLayout();
	BorderLayout borderLayout9 = new BorderLayout();
	BorderLayout borderLayout10 = new BorderLayout();
	BevelPanel bevelPanel5 = new BevelPanel();
	FlowLayout flowLayout3 = new FlowLayout();
	BevelPanel bevelPanel6 = new BevelPanel();
	FlowLayout flowLayout4 = new FlowLayout();
	BevelPanel bevelPanel7 = new BevelPanel();
	JPanel jPanel23 = new JPanel();
	JPanel jPanel24 = new JPanel();
	FlowLayout flowLayout6 = new FlowLayout();
	JPanel jPanel25 = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	JScrollPane jScrollPane5 = new JScrollPane();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JButton canBut_add = new JButton();
	JButton okBut_add = new JButton();
		
	/**
	 * These adapters are static, so each holds the adapter from the most recently built panel. The
	 * remove call before each add only has an effect if that same adapter is already on the
	 * component.
	 */
	static MouseAdapter ma1, ma2, ma3; 
	KeyAdapter ka1, ka2, ka3;

	//Component initialization
	private void initLayout() throws Exception  {
		this.setLayout(borderLayout1);
		lunTable.setBackground(new Color(255, 255, 255));
		lunTable.setBorder(BorderFactory.createLineBorder(Color.black));
		lunTable.setModel(ltm);
		lunTable.getSelectionModel().
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);		
		// Runs before refreshLunChoices because it sets chlNo and id, which that method reads.
		loadLunTable();
		groupBox1.setFont(new java.awt.Font("Dialog", 1, 12));
		groupBox1.setForeground(SystemColor.textHighlight);
		groupBox1.setLabel("Create LUN Mapping");
		groupBox1.setLayout(borderLayout5);
		jLabel1.setPreferredSize(new Dimension(180, 17));
		jLabel1.setText(" LUN Selected :");
		jLabel4.setPreferredSize(new Dimension(180, 17));
		jLabel4.setText("Partition Selected :");
		lvPanel.setLayout(borderLayout8);
		groupBox4.setFont(new java.awt.Font("Dialog", 1, 12));
		groupBox4.setForeground(SystemColor.textHighlight);
		groupBox4.setLabel("LUN Map");
		groupBox4.setLayout(borderLayout9);
		jLabel2.setPreferredSize(new Dimension(120, 20));
		jLabel2.setText("LUN selected :");
		okBut_del.setToolTipText("Delete LUN Mapping.");
		okBut_del.setMnemonic('O');
		okBut_del.setText("    OK    ");
		okBut_del.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBut_del_actionPerformed(e);
			}
		});
		lunTable1.removeMouseListener(ma1);
		lunTable1.addMouseListener(ma1 = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				lunTable1_mouseClicked(e);
			}
		});
		partSel.setPreferredSize(new Dimension(150, 21));
		partSel.setEditable(false);
		partSel.setText("               ");
		jPanel1.setBackground(new Color(220, 255, 255));
		jPanel1.setPreferredSize(new Dimension(60, 60));
		jPanel2.setBackground(new Color(220, 255, 255));		
		lunPanel.setLayout(borderLayout2);
		jScrollPane1.setMinimumSize(new Dimension(100, 100));
		jScrollPane1.setPreferredSize(new Dimension(400, 400));
		mapPanel.setLayout(borderLayout3);
		addPanel.setLayout(borderLayout4);
		bevelPanel3.setLayout(flowLayout1);
		flowLayout1.setHgap(10);
		flowLayout1.setVgap(2);
		bevelPanel3.setBevelInner(0);
		selLun.setMinimumSize(new Dimension(100, 24));
		selLun.setPreferredSize(new Dimension(150, 24));
		ldPanel.setLayout(borderLayout7);
		jScrollPane3.setPreferredSize(new Dimension(82, 60));
		delPanel.setLayout(borderLayout10);
		bevelPanel5.setLayout(flowLayout3);
		bevelPanel6.setLayout(flowLayout4);
		bevelPanel7.setLayout(flowLayout6);
		jScrollPane4.setPreferredSize(new Dimension(80, 80));
		bevelPanel7.setBevelInner(0);
		bevelPanel5.setBevelInner(0);
		bevelPanel6.setBevelInner(0);
		jTabbedPane1.setPreferredSize(new Dimension(440, 410));
		lunSel.setPreferredSize(new Dimension(100, 20));
		lunSel.setEditable(false);
		lunSel.setText("0");
		jPanel25.setPreferredSize(new Dimension(15, 15));
		jTabbedPane3.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				jTabbedPane3_stateChanged(e);
			}
		});
		this.setBackground(new Color(220, 255, 255));
		this.setBevelInner(0);
		this.addAncestorListener(new AncestorListener() {
			public void ancestorAdded(AncestorEvent e) {
			}
			public void ancestorMoved(AncestorEvent e) {
			}
			public void ancestorRemoved(AncestorEvent e) {
				this_ancestorRemoved(e);
			}
		});
		// The trees are built here and not as field initializers. Field initializers run before
		// the constructor body, so a tree built there would still see isPrimary at its default
		// true.
		initLdPartTree();
		ldPartTree.setBackground(new Color(255, 255, 255));
		ldPartTree.removeKeyListener(ka1);		
		ldPartTree.addKeyListener(ka1 = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				ldPartTree_keyPressed(e);
			}
		});
		initLvPartTree();
		lvPartTree.setBackground(new Color(255, 255, 255));
		lvPartTree.removeKeyListener(ka2);		
		lvPartTree.addKeyListener(ka2 = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				lvPartTree_keyPressed(e);
			}
		});
		// Needs chlNo and id from the loadLunTable call above.
		refreshLunChoices();
		// The Delete tab's table shares ltm with lunTable, so any reload updates both.
		lunTable1.setModel(ltm);
		lunTable1.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lunTable1.removeKeyListener(ka3);
		lunTable1.addKeyListener(ka3 = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				lunTable1_keyPressed(e);
			}
		});
		lunTable1.setBackground(new Color(255, 255, 255));
		canBut_add.setMnemonic('C');
		canBut_add.setText("Cancel");
		canBut_add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				canBut_add_actionPerformed(e);
			}
		});
		okBut_add.setToolTipText("Create LUN Mapping.");
		okBut_add.setMnemonic('O');
		okBut_add.setText("    OK    ");
		okBut_add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBut_add_actionPerformed(e);
			}
		});		
		jPanel3.setLayout(flowLayout7);
		title.setFont(new java.awt.Font("SansSerif", 1, 14));
		title.setForeground(Color.blue);
		// Placeholder text, which the initTitle call below replaces.
		title.setText("ID 0 (for Primary Controller)");
		flowLayout6.setAlignment(FlowLayout.LEFT);
		jLabel3.setFont(new java.awt.Font("SansSerif", 1, 14));
		jLabel3.setForeground(Color.red);
		jLabel3.setText("Delete LUN Mapping ?");
		lunPanel.setBevelInner(0);
		mapPanel.setBevelInner(0);
		addPanel.setBevelInner(0);
		delPanel.setBevelInner(0);
		ldPanel.setBevelInner(0);
		lvPanel.setBevelInner(0);
		jPanel26.setBackground(new Color(220, 255, 255));
		jPanel26.setForeground(new Color(220, 255, 255));
		jPanel22.setBackground(new Color(220, 255, 255));
		jPanel22.setPreferredSize(new Dimension(60, 60));
		jPanel27.setLayout(boxLayout21);
		jPanel29.setLayout(flowLayout2);
		jPanel28.setLayout(flowLayout5);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout5.setAlignment(FlowLayout.LEFT);
		boxLayout21.setAxis(1);
		this.add(jPanel1, BorderLayout.WEST);
		this.add(jPanel2, BorderLayout.SOUTH);
		initTitle();
		this.add(jPanel22, BorderLayout.EAST);
		this.add(jPanel26, BorderLayout.CENTER);
		this.add(jTabbedPane1, BorderLayout.NORTH);
		jTabbedPane1.add(lunPanel, "LUN Table");
		lunPanel.add(jScrollPane1, BorderLayout.CENTER);
		lunPanel.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(title, null);
		lunPanel.add(jPanel4, BorderLayout.WEST);
		lunPanel.add(jPanel5, BorderLayout.SOUTH);
		lunPanel.add(jPanel6, BorderLayout.EAST);
		jTabbedPane1.add(mapPanel, "LUN Mapping");
		mapPanel.add(jTabbedPane2, BorderLayout.CENTER);
		jTabbedPane2.add(addPanel, "Add");
		addPanel.add(groupBox1, BorderLayout.CENTER);
		groupBox1.add(jPanel27, BorderLayout.NORTH);
		jPanel27.add(jPanel28, null);
		jPanel28.add(jLabel1, null);
		jPanel28.add(selLun, null);
		jPanel27.add(jPanel29, null);
		jPanel29.add(jLabel4, null);
		jPanel29.add(partSel, null);
		groupBox1.add(jTabbedPane3, BorderLayout.CENTER);
		jTabbedPane3.add(ldPanel, "LD");
		ldPanel.add(jScrollPane5, BorderLayout.CENTER);
		ldPanel.add(jPanel14, BorderLayout.SOUTH);
		ldPanel.add(jPanel15, BorderLayout.WEST);
		ldPanel.add(jPanel16, BorderLayout.EAST);
		ldPanel.add(jPanel17, BorderLayout.NORTH);
		jTabbedPane3.add(lvPanel, "LV");
		lvPanel.add(jScrollPane3, BorderLayout.CENTER);
		lvPanel.add(jPanel18, BorderLayout.SOUTH);
		lvPanel.add(jPanel19, BorderLayout.WEST);
		lvPanel.add(jPanel20, BorderLayout.EAST);
		lvPanel.add(jPanel21, BorderLayout.NORTH);
		addPanel.add(bevelPanel3, BorderLayout.SOUTH);
		bevelPanel3.add(okBut_add, null);
		bevelPanel3.add(canBut_add, null);
		addPanel.add(jPanel11, BorderLayout.NORTH);
		addPanel.add(jPanel12, BorderLayout.WEST);
		addPanel.add(jPanel13, BorderLayout.EAST);
		jTabbedPane2.add(delPanel, "Delete");
		delPanel.add(groupBox4, BorderLayout.CENTER);
		groupBox4.add(jScrollPane4, BorderLayout.CENTER);
		groupBox4.add(bevelPanel7, BorderLayout.NORTH);
		bevelPanel7.add(jLabel2, null);
		bevelPanel7.add(lunSel, null);
		groupBox4.add(jPanel25, BorderLayout.SOUTH);
		delPanel.add(bevelPanel5, BorderLayout.SOUTH);
		bevelPanel5.add(okBut_del, null);
		delPanel.add(bevelPanel6, BorderLayout.NORTH);
		bevelPanel6.add(jLabel3, null);
		delPanel.add(jPanel23, BorderLayout.WEST);
		delPanel.add(jPanel24, BorderLayout.EAST);
		mapPanel.add(jPanel7, BorderLayout.NORTH);
		mapPanel.add(jPanel8, BorderLayout.SOUTH);
		mapPanel.add(jPanel9, BorderLayout.WEST);
		mapPanel.add(jPanel10, BorderLayout.EAST);
		// Scroll pane views are attached last, once ldPartTree and lvPartTree exist.
		jScrollPane4.getViewport().add(lunTable1, null);
		jScrollPane3.getViewport().add(lvPartTree, null);
		jScrollPane5.getViewport().add(ldPartTree, null);
		jScrollPane1.getViewport().add(lunTable, null);
	}
	
	/**
	 * Reads the mapping for LUNs 0 to 7 of this channel and ID from the controller and writes it
	 * into ltm's row vectors in place, not through setValueAt. The new values therefore show when
	 * a table next repaints.
	 */
	private void loadLunTable(){
		JTableHeader th = lunTable.getTableHeader();
		th.setReorderingAllowed(false);
		th.setResizingAllowed(false);
		dataVect = ltm.getDataVector();
		if (GrmFrame.ctlr.getControllerClass() == 1){
			// Only on class 1 is the channel taken from the node's parent, using its logical
			// channel ID. Other classes use channel 0.
			chl = (Channel)((DefaultMutableTreeNode)((DefaultMutableTreeNode)node).getParent()).getUserObject();
			chlNo = chl.getLogicalChannelId();
		}
		else{
			chlNo = 0;
		}		
		if (GrmFrame.ctlr.getControllerClass() == 1){
			// The ID is parsed from the node text after its first three characters on class 1, and
			// after its first four on other classes. Text that isn't a number there makes parseInt
			// throw NumberFormatException.
			id = Integer.parseInt(((DefaultMutableTreeNode)node).getUserObject().toString().substring(3));
		}
		else{
			id = Integer.parseInt(((DefaultMutableTreeNode)node).getUserObject().toString().substring(4));
		}
		for (int i=0; i<8; i++){
			lun[i] = (Vector)dataVect.elementAt(i);
			// A null partition means the LUN is unmapped. Its four data cells are cleared so
			// values from an earlier load don't remain.
			p = GrmFrame.ctlr.getPartitionAt(chlNo, id, i);
			if (p == null){
				lun[i].setElementAt("", 1);
				lun[i].setElementAt("", 2);
				lun[i].setElementAt("", 3);
				lun[i].setElementAt("", 4);
			}
			else{
				pc = p.getContainer();
				pc.getLogicalId();
				// A drive gets a RAID label from its level code, with codes 0 to 6 mapped as below
				// and any other code shown as N/A. For example, level code 6 shows as 5. Volumes
				// always show N/A.
				if (pc instanceof LogicalDrive){
					lun[i].setElementAt(((LogicalDrive)pc).toString(), 1);
					switch (((LogicalDrive)pc).getRaidLevel()){
						case 0:
							lun[i].setElementAt("Sgl Drv", 4);
							break;
						case 1:
							lun[i].setElementAt("NRAID", 4);
							break;
						case 2:
							lun[i].setElementAt("0", 4);
							break;
						case 3:
							lun[i].setElementAt("1", 4);
							break;
						case 4:
							lun[i].setElementAt("3", 4);
							break;
						case 5:
							lun[i].setElementAt("4", 4);
							break;
						case 6:
							lun[i].setElementAt("5", 4);
							break;
						default:
							lun[i].setElementAt("N/A", 4);
					}
				}
				else {
					lun[i].setElementAt(((LogicalVolume)pc).toString(), 1);
					lun[i].setElementAt("N/A", 4);
				}
				// Column 2 shows the partition's index and column 3 its size, for drives and
				// volumes alike.
				lun[i].setElementAt(String.valueOf(p.getIndex()), 2);
				lun[i].setElementAt(String.valueOf(p.getSize()), 3);
			}
		}
	}
	
	/**
	 * The row index is shown as the LUN to delete, and okBut_del parses it back from lunSel.
	 */
	void lunTable1_mouseClicked(MouseEvent e) {
		selRow = lunTable1.getSelectedRow();
		lunSel.setText(String.valueOf(selRow));
	}
	
	/**
	 * Builds the LD tree from buildLdPartTreeMap and makes a single click on a node update partSel
	 * and selNode.
	 */
	void initLdPartTree(){
		// JTree built from a Hashtable hides its root and turns each key into a child, expanding
		// Vector, Hashtable and array values into further children. The result runs All LDs, then
		// each drive, then its partitions. Hashtable order is unspecified, so drives need not
		// appear in list order.
		ldPartTree = new JTree(buildLdPartTreeMap());
		ldPartTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		ldPartTree.setCellRenderer(new GrmTreeCellRenderer());
		ToolTipManager.sharedInstance().registerComponent(ldPartTree);
		// Row 0 is the All LDs node; selecting it doesn't set selNode.
		ldPartTree.setSelectionRow(0);
		ldPartTree.removeMouseListener(ma2);
		ldPartTree.addMouseListener(ma2 = new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				// Only a node whose text starts with Partition (the first nine characters,
				// case-sensitive) counts as a choice. Any other node clears partSel, which
				// okBut_add checks before mapping.
				if(evt.getClickCount() == 1 && !ldPartTree.isSelectionEmpty()) {
					try {
						selNode = ldPartTree.getSelectionPath().getLastPathComponent();
					}
					catch (Exception e){}
					if (selNode.toString().regionMatches(0, "Partition", 0, 9)){
						partSel.setText(selNode.toString());
					}
					else {
						partSel.setText("");
					}
				}
			}
		});			
	}
	
	/**
	 * Returns a one-key table under All LDs. Its value is a Hashtable from each kept drive to its
	 * partition array, or a Vector holding only No LD when no drive qualifies.
	 */
	private Hashtable buildLdPartTreeMap(){
		Hashtable allLdPartHash = new Hashtable();
		Hashtable ldPartHash = new Hashtable();
		Vector ldVect = GrmFrame.ctlr.getLogicalDriveList();
		// This second list is the one pruned while the first is enumerated.
		Vector ldVect1 = GrmFrame.ctlr.getLogicalDriveList();
		if (!(ldVect.isEmpty())){
			Enumeration e = ldVect.elements();
			while (e.hasMoreElements()){
				LogicalDrive ld = (LogicalDrive)e.nextElement();
				int status = ld.getStatus();
				// keep only usable drives that are not part of a volume and belong to this controller
				if (!(((status == 0) || (status == 1)
					|| (status == 3)) && (ld.getLogicalVolumeId() == 0))
					|| ((ld.getAssignment() != 0) || !isPrimary) 
					&& ((ld.getAssignment() == 0) || isPrimary)){
					// A drive is removed when its status isn't 0, 1 or 3, when it belongs to a
					// volume, or when its assignment doesn't match the side: primary keeps
					// assignment 0 and secondary keeps non-zero. For example, on primary a drive
					// with status 1, volume ID 0 and assignment 2 is removed.
					ldVect1.remove(ld);
				}
				else {
					Partition[] p = ld.getPartition(false);
					ldPartHash.put(ld, p);
				}	
			}
			// If every drive was pruned, the pruned list gets No LD as its only entry, so the tree
			// shows that single leaf.
			if (ldVect1.isEmpty()){
				ldVect1.addElement("No LD");
				allLdPartHash.put("All LDs", ldVect1);
			}
			else {
				allLdPartHash.put("All LDs", ldPartHash);
			}	
		}
		else {
			ldVect.addElement("No LD");
			allLdPartHash.put("All LDs", ldVect);
		}
		return allLdPartHash;
	}
	
	/**
	 * Builds the LV tree in the same way as initLdPartTree, with the same click rule for partSel
	 * and selNode.
	 */
	void initLvPartTree(){
		lvPartTree = new JTree(buildLvPartTreeMap());
		lvPartTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		lvPartTree.setCellRenderer(new GrmTreeCellRenderer());
		ToolTipManager.sharedInstance().registerComponent(lvPartTree);
		lvPartTree.setSelectionRow(0);
		lvPartTree.removeMouseListener(ma3);
		lvPartTree.addMouseListener(ma3 = new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				if(evt.getClickCount() == 1 && !lvPartTree.isSelectionEmpty()) {
					try {
						selNode = lvPartTree.getSelectionPath().getLastPathComponent();
					}
					catch (Exception e){}
					if (selNode.toString().regionMatches(0, "Partition", 0, 9)){
						partSel.setText(selNode.toString());
					}
					else {
						partSel.setText("");
					}
				}
			}
		});			
	}
	
	/**
	 * Same shape as buildLdPartTreeMap under the key All LVs. Volumes are filtered only by
	 * assignment: 0 is kept for primary and non-zero for secondary, with no status check.
	 */
	private Hashtable buildLvPartTreeMap(){
		Hashtable allLvPartHash = new Hashtable();
		Hashtable lvPartHash = new Hashtable();
		Vector lvVect = GrmFrame.ctlr.getLogicalVolumeList();
		Vector lvVect1 = GrmFrame.ctlr.getLogicalVolumeList();
		if (!(lvVect.isEmpty())){
			Enumeration e = lvVect.elements();
			while (e.hasMoreElements()){
				LogicalVolume lv = (LogicalVolume)e.nextElement();
				if ((lv.getAssignment() == 0 && isPrimary) ||
				(lv.getAssignment() != 0 && !isPrimary)){
					Partition[] p = lv.getPartition(false);
					lvPartHash.put(lv, p);
				}
				else {
					lvVect1.remove(lv);
				}
			}
			if (lvVect1.isEmpty()){
				lvVect1.addElement("No LV");
				allLvPartHash.put("All LVs", lvVect1);
			}
			else {
				allLvPartHash.put("All LVs", lvPartHash);
			}	
		}
		else {
			lvVect.addElement("No LV");
			allLvPartHash.put("All LVs", lvVect);
		}
		return allLvPartHash;
	}
	
	/**
	 * Lists only LUNs with no partition mapped at this channel and ID. For example, with LUNs 0
	 * and 2 mapped the combo shows 1, 3, 4, 5, 6 and 7.
	 */
	private void refreshLunChoices(){
		Vector lunVect = new Vector();
		for (int i=0; i<8; i++){
			p = GrmFrame.ctlr.getPartitionAt(chlNo, id, i);
			if (p == null){
				lunVect.addElement(String.valueOf(i));
			}
		}
		// The model comes from a throwaway JComboBox built on the vector, and it replaces the
		// previous choices and selection.
		selLun.setModel(new JComboBox(lunVect).getModel());
	}
	
	/**
	 * After the user confirms, maps the partition held in selNode to the LUN chosen in selLun. Any
	 * response other than 0 returns with no change.
	 */
	void okBut_add_actionPerformed(ActionEvent e) {
		int option = (new ConfirmDialog(RaidView.f, "Please Confirm", true).getResponse());
		if (option != 0) return;
		// partSel is the gate. It only starts with Partition after a partition node was clicked or
		// entered, and a tab change or Cancel clears it.
		if (partSel.getText().regionMatches(0, "Partition", 0, 9)){
			int lun = Integer.parseInt(selLun.getSelectedItem().toString());
			Partition part = (Partition)((DefaultMutableTreeNode)selNode).getUserObject();
			// On other classes chlNo is already 0 from loadLunTable, so both branches pass the
			// same channel.
			if (GrmFrame.ctlr.getControllerClass() == 1){
				GrmFrame.ctlr.setPartitionAt(part, chlNo, id, lun);
			}
			else {
				GrmFrame.ctlr.setPartitionAt(part, 0, id, lun);
			}
			// The mapped LUN is removed from the combo directly instead of rebuilding the list.
			// The first remaining LUN is then selected if any are left.
			selLun.removeItem(selLun.getSelectedItem());
			if (selLun.getItemCount() > 0){
				selLun.setSelectedIndex(0);
			}
			loadLunTable();
		}
		else {
			JOptionPane.showMessageDialog(this, "Please choose a partition to map to Host LUN !", "Warning", JOptionPane.WARNING_MESSAGE);
		}
	}
	
	/**
	 * Only clears partSel. selNode keeps the last node, but okBut_add won't use it until partSel
	 * again names a partition.
	 */
	void canBut_add_actionPerformed(ActionEvent e) {
		partSel.setText("");
	}
	
	/**
	 * After confirmation with a host-access warning, removes the mapping for the LUN number in
	 * lunSel, which reads 0 until a row is chosen.
	 */
	void okBut_del_actionPerformed(ActionEvent e) {
		int option = (new ConfirmDialog(RaidView.f, "Please Confirm", true, 
		null, "*This may cause host access failed !").getResponse());
		if (option != 0) return;
		int l = Integer.parseInt(lunSel.getText());
		if (GrmFrame.ctlr.getControllerClass() == 1){
			GrmFrame.ctlr.deletePartitionAt(chlNo, id, l);
		}
		else {
			GrmFrame.ctlr.deletePartitionAt(0, id, l);
		}
		// The reload clears the deleted row's cells, and refreshLunChoices puts the freed LUN back
		// into the Add combo. The repaint makes lunTable1 show the in-place changes.
		loadLunTable();
		refreshLunChoices();
		lunTable1.revalidate();
		lunTable1.repaint();
	}
	
	/**
	 * Switching between the LD and LV tabs clears the choice, so a partition must be picked again
	 * in the tree now shown.
	 */
	void jTabbedPane3_stateChanged(ChangeEvent e) {
		partSel.setText("");
	}
	
	void this_ancestorRemoved(AncestorEvent e) {
	}

	/**
	 * Returns true when the node's user object is in the list returned by the parent Channel's
	 * getAllIdString(true). The match uses equals, so the node must carry the same string form.
	 */
	private boolean isPrimaryNode(Object n){
		Object val = ((DefaultMutableTreeNode)n).getUserObject();
		Object p = ((DefaultMutableTreeNode)n).getParent();
		Channel chl = (Channel)((DefaultMutableTreeNode)p).getUserObject();
		Vector pidVect = chl.getAllIdString(true);
		chl.getAllIdString(false);
		if (pidVect.contains(val)) return true;
		else return false;
	}

	/**
	 * These are declared after the constructor, but as instance field initializers they still run
	 * before the constructor body, so initLayout can use them.
	 */
	FlowLayout flowLayout7 = new FlowLayout();
	JLabel title = new JLabel();
	JLabel jLabel3 = new JLabel();
	JPanel jPanel14 = new JPanel();
	JPanel jPanel15 = new JPanel();
	JPanel jPanel16 = new JPanel();
	JPanel jPanel17 = new JPanel();
	JPanel jPanel18 = new JPanel();
	JPanel jPanel19 = new JPanel();
	JPanel jPanel20 = new JPanel();
	JPanel jPanel21 = new JPanel();
	JPanel jPanel22 = new JPanel();
	JPanel jPanel26 = new JPanel();
	JPanel jPanel27 = new JPanel();
	JPanel jPanel28 = new JPanel();
	JPanel jPanel29 = new JPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	FlowLayout flowLayout5 = new FlowLayout();
	BoxLayout2 boxLayout21 = new BoxLayout2();
	
	/**
	 * Builds the heading from the node text. Controller class 0 appends (for Host Adapter), and
	 * any other class appends the side. For example, node text T on the secondary side gives T
	 * (for Secondary Controller).
	 */
	void initTitle (){
		String s;
		if (isPrimary){
			s = "for Primary Controller";
		}
		else {
			s = "for Secondary Controller";
		}
		if (GrmFrame.ctlr.getControllerClass() == 0){
			title.setText(String.valueOf(node.toString()).concat(" (for Host Adapter)"));
		}
		else {
			title.setText(String.valueOf(node.toString()).concat(" (").concat(s).concat(")"));
		}
	}
	
	/**
	 * Enter does the same as a single click in the tree. With nothing selected the path lookup
	 * throws, the trace is printed, and selNode keeps its earlier node for the check below.
	 */
	void ldPartTree_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER){
			try {
				selNode = ldPartTree.getSelectionPath().getLastPathComponent();
			}
			catch (Exception ee){
				ee.printStackTrace();
			}
			if (selNode.toString().regionMatches(0, "Partition", 0, 9)){
				partSel.setText(selNode.toString());
			}
			else {
				partSel.setText("");
			}
		}
	}
	
	/**
	 * Works the same as ldPartTree_keyPressed for the LV tree. Both write the shared selNode, so
	 * the last tree used wins.
	 */
	void lvPartTree_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER){
			try {
				selNode = lvPartTree.getSelectionPath().getLastPathComponent();
			}
			catch (Exception ee){
				ee.printStackTrace();
			}
			if (selNode.toString().regionMatches(0, "Partition", 0, 9)){
				partSel.setText(selNode.toString());
			}
			else {
				partSel.setText("");
			}
		}
	}
	
	/**
	 * Enter works the same as a mouse click, copying the selected row into lunSel for okBut_del.
	 */
	void lunTable1_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER){
			selRow = lunTable1.getSelectedRow();
			lunSel.setText(String.valueOf(selRow));
		}
	}
}
