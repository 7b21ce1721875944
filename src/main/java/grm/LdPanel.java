/*
 * Builds the Swing panel that shows one logical drive's partition table and the operations that
 * can be run on it: rebuild, delete, expand, add member drives, manage local and global spares,
 * and change controller assignment. The constructor takes a tree node whose user object is the
 * LogicalDrive and lays out a "Partition" tab and an "Operation" tab. initPartTable must run first
 * because it sets the ld field that later initializers read. Each operation tab switches between
 * an input pane and a progress pane according to the drive's status and state codes, and its OK
 * button changes meaning through its action command ("OK", "Cancel", "Continue"). Drive selection
 * moves Disk objects between JTree models built from Hashtables and DefaultListModels, then calls
 * controller methods and rebuilds the views; several trees, flags and listener references are
 * static, so a new panel replaces what the previous one left.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.control.SplitPanel;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.PaneConstraints;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.ChannelSetting;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.Partition;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Hosted in RaidView's content scroll pane; the delete handler replaces it there with a
 * CreateLdPanel, and reloadPanel replaces it with a fresh LdPanel built from the current
 * structure-tree selection.
 */
public class LdPanel extends BevelPanel{
    
    /**
     * Shared by every LdPanel because it is static. The Edit button's confirm dialog sets it, each
     * constructor clears it, and PartTableModel reads it to decide whether the Size column can be
     * edited.
     */
    public static boolean okToEdit = false;
    /**
     * These three progress updaters are each created with this panel when its progress pane is
     * shown. Because the fields are static, the most recently opened panel's updater replaces any
     * earlier one.
     */
    public static UpdateAddProgress uap;
    public static UpdateRebuildProgress urp;
    public static UpdateExpandProgress uep;
    public static boolean ancestorRemoved = false;
    /**
     * lastp is the number of partitions last read from the drive. oldsize and newsize are the Size
     * cell value before and after an edit, and selrow is the table row being edited; the editor's
     * ancestor listeners fill these in.
     */
    int lastp, newsize, oldsize, selrow;
    TreePath tp;
    Object node, parent;
    /**
     * Set from the node's user object in initPartTable and again in refreshPartTable; every
     * operation handler acts on this reference.
     */
    LogicalDrive ld;
    JTabbedPane ldTabbedPane = new JTabbedPane();
    BevelPanel partPanel = new BevelPanel();
    BevelPanel opPanel = new BevelPanel();
    JTable partTable = new JTable();

    /**
     * A static nested class, so it keeps an explicit reference to its panel in order to read the
     * panel's ld and part fields when the table asks whether a cell is editable.
     */
    static class PartTableModel extends DefaultTableModel{
	final LdPanel panel;

	public PartTableModel(LdPanel panel, Object[][] data, Object[] header){
	    super(data, header);
	    this.panel = panel;
	}

	/**
	 * Only column 2 (Size) can be edited. That requires three things: the drive is not inside a
	 * logical volume (volume id 0), the Edit confirmation has set okToEdit, and the row has been
	 * filled from a partition. For example, with three partitions, rows 0–2 are editable after
	 * Edit and rows 3–7 are not.
	 */
	public boolean isCellEditable(int r, int c){
	    if(panel.ld.getLogicalVolumeId() == 0){
		if((c == 2) && LdPanel.okToEdit){
		    if(panel.part[r] != null && panel.part[r].elementAt(1).toString() != "")
			return true;
		    else
			return false;
		}
		else
		    return false;
	    }
	    else
		return false;
	}
    }
    /**
     * The table has eight fixed rows numbered 0–7. Unused rows keep empty strings in the offset
     * and size columns, which is how both the editing checks and refreshPartTable tell them apart
     * from real partitions.
     */
    PartTableModel dtm = new PartTableModel(this, new String[][] {
	{"0", "", ""}, {"1", "", ""}, {"2", "", ""}, {"3", "", ""},
	{"4", "", ""}, {"5", "", ""}, {"6", "", ""}, {"7", "", ""}},
	new String[] {"Partition", "Offset(MB)", "Size(MB)"});
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * dataVect is the model's own row vector, and each part[i] is the same Vector object as model
     * row i. Writing through part[i] therefore changes the table directly, with no call to
     * setValueAt.
     */
    Vector dataVect;
    Vector[] part = new Vector[8];

    GroupBox ldGb = new GroupBox();
    public JTabbedPane opTabbedPane = new JTabbedPane();
    public BevelPanel rebPanel = new BevelPanel();
    public BevelPanel delPanel = new BevelPanel();
    public BevelPanel expPanel = new BevelPanel();
    public BevelPanel addPanel = new BevelPanel();
    public BevelPanel sprPanel = new BevelPanel();
    GroupBox groupBox3 = new GroupBox();
    GroupBox groupBox4 = new GroupBox();
    BorderLayout borderLayout1 = new BorderLayout();
    DefaultListModel selListModel = new DefaultListModel();
    JList selList = new JList(selListModel);
    BorderLayout borderLayout2 = new BorderLayout();
    GroupBox groupBox5 = new GroupBox();
    GroupBox rebGroupBox = new GroupBox();
    JLabel jLabel1 = new JLabel();
    JTextField tf = new JTextField();
    /**
     * The Size column edits through this text field. Its ancestor listener treats the field being
     * added to the table as the start of an edit and its removal as the commit point.
     */
    DefaultCellEditor ce = new DefaultCellEditor(tf);
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * The tree fields are static. Every new panel builds a new tree or gives the shared tree a new
     * model, so only the most recently constructed panel's data is shown.
     */
    public static JTree delLdTree;
    JProgressBar rebProgressBar = new JProgressBar();
    JLabel rebLabel = new JLabel();
    JScrollPane jScrollPane3 = new JScrollPane();
    JScrollPane jScrollPane5 = new JScrollPane();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BevelPanel bevelPanel4 = new BevelPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    BevelPanel bevelPanel5 = new BevelPanel();
    FlowLayout flowLayout4 = new FlowLayout();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    BevelPanel bevelPanel7 = new BevelPanel();
    BevelPanel bevelPanel8 = new BevelPanel();
    BevelPanel bevelPanel9 = new BevelPanel();
    VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    BorderLayout borderLayout12 = new BorderLayout();
    JScrollPane jScrollPane6 = new JScrollPane();
    public static JTree rebLdTree;
    BevelPanel bevelPanel1 = new BevelPanel();
    FlowLayout flowLayout5 = new FlowLayout();
    BorderLayout borderLayout3 = new BorderLayout();
	BevelPanel bevelPanel14 = new BevelPanel();
	FlowLayout flowLayout6 = new FlowLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	BorderLayout borderLayout8 = new BorderLayout();
	BevelPanel bevelPanel15 = new BevelPanel();
	FlowLayout flowLayout7 = new FlowLayout();
	BorderLayout borderLayout9 = new BorderLayout();
	BorderLayout borderLayout10 = new BorderLayout();
	JPanel jPanel10 = new JPanel();
	JPanel jPanel11 = new JPanel();
	JPanel jPanel12 = new JPanel();
	JPanel jPanel13 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();

    RaidView rv;
    Object tNode, naviNode, naviParent;
	BorderLayout borderLayout13 = new BorderLayout();
	GroupBox expGroupBox = new GroupBox();
	JPanel jPanel14 = new JPanel();
	JPanel jPanel15 = new JPanel();
	BevelPanel bevelPanel10 = new BevelPanel();
	BevelPanel bevelPanel11 = new BevelPanel();
	JButton okBut_exp = new JButton();
    FlowLayout flowLayout8 = new FlowLayout();
    JLabel expLabel = new JLabel();
    FlowLayout flowLayout9 = new FlowLayout();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	BevelPanel bevelPanel12 = new BevelPanel();
	BevelPanel bevelPanel13 = new BevelPanel();
    BevelPanel bevelPanel16 = new BevelPanel();
    BevelPanel bevelPanel17 = new BevelPanel();
    BoxLayout2 boxLayout23 = new BoxLayout2();
    JLabel freeLabel = new JLabel();
    FlowLayout flowLayout10 = new FlowLayout();
    JTextField freeSize = new JTextField();
    FlowLayout flowLayout11 = new FlowLayout();
    BoxLayout2 boxLayout24 = new BoxLayout2();
    BevelPanel bevelPanel18 = new BevelPanel();
    BevelPanel bevelPanel19 = new BevelPanel();
    JLabel expandLabel = new JLabel();
    FlowLayout flowLayout12 = new FlowLayout();
    JTextField expSize = new JTextField();
    FlowLayout flowLayout13 = new FlowLayout();
	BorderLayout borderLayout14 = new BorderLayout();
	GroupBox addGroupBox = new GroupBox();
	JPanel jPanel16 = new JPanel();
	JPanel jPanel17 = new JPanel();
	BevelPanel bevelPanel21 = new BevelPanel();
	JLabel addLabel = new JLabel();
	FlowLayout flowLayout14 = new FlowLayout();
	JButton okBut_add = new JButton();
	BevelPanel bevelPanel22 = new BevelPanel();
	BevelPanel bevelPanel23 = new BevelPanel();
	BevelPanel bevelPanel24 = new BevelPanel();
	GroupBox groupBox6 = new GroupBox();
	BorderLayout borderLayout15 = new BorderLayout();
	JButton remBut_add = new JButton();
	GroupBox groupBox8 = new GroupBox();
	BorderLayout borderLayout16 = new BorderLayout();
	public static JTree addTree = new JTree(new Vector());
	JScrollPane jScrollPane7 = new JScrollPane();
	BorderLayout borderLayout17 = new BorderLayout();
	JScrollPane jScrollPane8 = new JScrollPane();
	BorderLayout borderLayout18 = new BorderLayout();
	DefaultListModel addListModel = new DefaultListModel();
	JList addList = new JList(addListModel);
	JProgressBar expProgressBar = new JProgressBar();
	JLabel progressLabel = new JLabel();
	FlowLayout flowLayout16 = new FlowLayout();
	VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
	JLabel addProgressLabel = new JLabel();
	JProgressBar addProgressBar = new JProgressBar();
	public static JTree spareTree = new JTree(new Vector());
	JButton globalBut = new JButton();
	JScrollPane jScrollPane4 = new JScrollPane();
	DefaultListModel localListModel = new DefaultListModel();
	JList localList = new JList(localListModel);
	JScrollPane jScrollPane9 = new JScrollPane();
	DefaultListModel globalListModel = new DefaultListModel();
	JList globalList = new JList(globalListModel);
	GroupBox groupBox12 = new GroupBox();
	BevelPanel bevelPanel25 = new BevelPanel();
	JButton remBut_spr = new JButton();
	BorderLayout borderLayout20 = new BorderLayout();
	JScrollPane jScrollPane10 = new JScrollPane();
	DefaultListModel delListModel = new DefaultListModel();
	JList delList = new JList(delListModel);
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout21 = new BorderLayout();
	JPanel jPanel18 = new JPanel();
	JPanel jPanel19 = new JPanel();
	JPanel jPanel20 = new JPanel();
	JPanel jPanel21 = new JPanel();
	JButton okBut_reb = new JButton();
	JButton okBut_del = new JButton();
	/**
	 * Each static field keeps the last mouse listener installed on a shared tree or list. The next
	 * init call removes it before installing its own, so listeners do not pile up when panels are
	 * rebuilt.
	 */
	static
	MouseAdapter addTreeMouseListener;
	static
	MouseAdapter addListMouseListener;
	static
	MouseAdapter spareTreeMouseListener;
	static
	MouseAdapter localListMouseListener;
	static
	MouseAdapter globalListMouseListener;
	static
	MouseAdapter selListMouseListener;
	static
	MouseAdapter delListMouseListener;
	/**
	 * Cached from ld in initComponents; they decide which progress panes are shown at construction
	 * time.
	 */
	int status, state;
    BevelPanel bevelPanel27 = new BevelPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton edit = new JButton();
	public BevelPanel assPanel = new BevelPanel();
	GroupBox groupBox11 = new GroupBox();
	BorderLayout borderLayout23 = new BorderLayout();
	BevelPanel bevelPanel28 = new BevelPanel();
	FlowLayout flowLayout17 = new FlowLayout();
	JLabel jLabel2 = new JLabel();
	BorderLayout borderLayout24 = new BorderLayout();
	JScrollPane jScrollPane11 = new JScrollPane();
	public static JTree assignTree = new JTree(new Vector());
	BevelPanel bevelPanel29 = new BevelPanel();
	JButton okBut_ass = new JButton();
	FlowLayout flowLayout18 = new FlowLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel22 = new JPanel();
	BevelPanel bevelPanel30 = new BevelPanel();
	BorderLayout borderLayout25 = new BorderLayout();
	BevelPanel bevelPanel31 = new BevelPanel();
	FlowLayout flowLayout19 = new FlowLayout();
	JLabel jLabel3 = new JLabel();
	JComboBox ldAssignCmb = new JComboBox();
	JPanel jPanel23 = new JPanel();
	JPanel jPanel24 = new JPanel();
	JLabel rebTextControl = new JLabel();
	JLabel jLabel4 = new JLabel();
	BorderLayout borderLayout22 = new BorderLayout();
	JPanel jPanel25 = new JPanel();
	FlowLayout flowLayout20 = new FlowLayout();
	BoxLayout2 boxLayout25 = new BoxLayout2();
	JPanel jPanel26 = new JPanel();
	BoxLayout2 boxLayout26 = new BoxLayout2();
	FlowLayout flowLayout21 = new FlowLayout();
	JPanel jPanel27 = new JPanel();
	BoxLayout2 boxLayout21 = new BoxLayout2();
	FlowLayout flowLayout22 = new FlowLayout();
	BorderLayout borderLayout28 = new BorderLayout();
	GroupBox groupBox1 = new GroupBox();
	SplitPanel splitPanel1 = new SplitPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel28 = new JPanel();
	JPanel jPanel29 = new JPanel();
	JPanel jPanel30 = new JPanel();
	JPanel jPanel31 = new JPanel();
	JPanel jPanel32 = new JPanel();
	BorderLayout borderLayout19 = new BorderLayout();
	JPanel jPanel33 = new JPanel();
	BorderLayout borderLayout27 = new BorderLayout();
	JPanel jPanel34 = new JPanel();
	JPanel jPanel35 = new JPanel();
	JPanel jPanel36 = new JPanel();
	JPanel jPanel37 = new JPanel();
	JPanel jPanel38 = new JPanel();
	JPanel jPanel39 = new JPanel();
	JPanel jPanel40 = new JPanel();
	JButton localBut = new JButton();
	JButton addBut_spare = new JButton();
	JButton remBut_spare = new JButton();
	JButton delBut = new JButton();
	JButton addBut_spr = new JButton();
	JButton addBut_add = new JButton();
    

    //Construct the panel
    public LdPanel(Object selNode, RaidView rv) {
	// The static flags are reset here so that edit permission from an earlier panel does not carry
	// over to this drive.
	okToEdit = false;
	ancestorRemoved = false;
	this.rv = rv;
	node = selNode;
	// parent is kept so that, after a delete, the content area can show a CreateLdPanel for the
	// node that held this drive.
	parent = ((DefaultMutableTreeNode)node).getParent();
	// The navigation tree's current selection is captured here. The delete handler selects
	// naviParent once the deleted drive's navigation node has been removed.
	naviNode = RaidView.naviSelNode;
	naviParent =((DefaultMutableTreeNode)naviNode).getParent();
	// An exception during initialization is only printed, so the panel can be left partly laid out
	// rather than failing to construct.
	try{
	    initComponents();
	}
	catch(Exception ex){
	    ex.printStackTrace();
	}
    }

    //Component initialization
    private void initComponents() throws Exception {
	// Layout happens in three steps: configure components, nest them into the tabs, then pick the
	// input or progress variant of each operation pane from the drive's current status and state.
	// initRaidOperationPane comes last because it removes tabs that were added earlier.
	setLayout(borderLayout6);
	partPanel.setLayout(borderLayout3);
	partTable.setBackground(new Color(255, 255, 255));
	partTable.setBorder(BorderFactory.createLineBorder(Color.black));
	partTable.setModel(dtm);
	partTable.setRowSelectionAllowed(false);
	TableColumn size = partTable.getColumn("Size(MB)");
	size.setCellEditor(ce);
	// Must come before initRebTree, initExpandSize and the spare lists, because this call assigns
	// the ld field they all dereference.
	initPartTable();


	ldGb.setFont(new Font("Dialog", 1, 12));
	ldGb.setForeground(SystemColor.textHighlight);
	ldGb.setLabel("LD Partition Table");
	ldGb.setLayout(borderLayout4);

	groupBox3.setFont(new java.awt.Font("Dialog", 1, 12));
	groupBox3.setForeground(SystemColor.textHighlight);
	groupBox3.setLabel("Available");
	groupBox3.setLayout(borderLayout1);
	groupBox4.setFont(new java.awt.Font("Dialog", 1, 12));
	groupBox4.setForeground(SystemColor.textHighlight);
	groupBox4.setLabel("Selected");
	groupBox4.setLayout(borderLayout2);
	groupBox5.setLayout(borderLayout10);
	rebGroupBox.setFont(new java.awt.Font("Dialog", 1, 12));
	rebGroupBox.setForeground(SystemColor.textHighlight);
	rebGroupBox.setLabel("Target LD");
	rebGroupBox.setLayout(borderLayout8);
	jLabel1.setFont(new java.awt.Font("SansSerif", 1, 14));
	jLabel1.setForeground(Color.blue);
	jLabel1.setPreferredSize(new Dimension(300, 30));
	jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
	jLabel1.setText("View and Edit LD Partition Table");
	
	// These listeners act as the commit hook for the Size column. JTable stores the edited value
	// into the row before removing the editor, so when the field is removed the row vectors
	// already hold the new size.
	tf.addAncestorListener(new AncestorListener() {
	    public void ancestorAdded(AncestorEvent e) {
		tf_ancestorAdded(e); 
	    }
	    public void ancestorMoved(AncestorEvent e) {
	    }
	    public void ancestorRemoved(AncestorEvent e) {
		tf_ancestorRemoved(e);
	    }
	});
	groupBox5.setFont(new java.awt.Font("Dialog", 1, 12));
	groupBox5.setForeground(SystemColor.textHighlight);
	groupBox5.setLabel("Target LD");
	opPanel.setLayout(borderLayout21);
	delPanel.setLayout(borderLayout9);
	rebLabel.setHorizontalAlignment(SwingConstants.CENTER);
	rebLabel.setText("0% Completed");
	verticalFlowLayout4.setAlignment(1);
	jPanel2.setBackground(new Color(220, 255, 255));
	jPanel1.setBackground(new Color(220, 255, 255));
	jPanel5.setPreferredSize(new Dimension(30, 30));
	jPanel4.setPreferredSize(new Dimension(30, 30));
	jScrollPane1.setPreferredSize(new Dimension(102, 161));
	rebPanel.setLayout(borderLayout7);
	bevelPanel4.setLayout(flowLayout2);
	bevelPanel4.setBevelInner(0);
	bevelPanel5.setLayout(flowLayout4);
	jScrollPane2.setPreferredSize(new Dimension(100, 200));
	bevelPanel5.setBevelInner(0);
	sprPanel.setLayout(borderLayout28);
	bevelPanel8.setLayout(flowLayout22);
	bevelPanel7.setLayout(borderLayout11);
	jScrollPane3.setPreferredSize(new Dimension(60, 80));
	bevelPanel9.setLayout(borderLayout12);
	jScrollPane5.setPreferredSize(new Dimension(60, 80));
	bevelPanel7.setBevelInner(0);
	bevelPanel8.setBevelInner(0);
	bevelPanel9.setBevelInner(0);
	jScrollPane6.setPreferredSize(new Dimension(100, 200));
	initRebTree();
	bevelPanel1.setLayout(flowLayout5);
	bevelPanel1.setBevelInner(0);
		bevelPanel14.setLayout(flowLayout6);
		bevelPanel14.setBevelInner(0);
		bevelPanel15.setLayout(flowLayout7);
		bevelPanel15.setBevelInner(0);
	jPanel10.setPreferredSize(new Dimension(40, 40));
	jPanel12.setPreferredSize(new Dimension(40, 40));
	jPanel11.setPreferredSize(new Dimension(20, 20));
	jPanel13.setPreferredSize(new Dimension(20, 20));
	expPanel.setLayout(borderLayout13);
	expGroupBox.setFont(new java.awt.Font("Dialog", 1, 12));
	expGroupBox.setForeground(SystemColor.textHighlight);
	expGroupBox.setLabel("Set Expansion Size");
	expGroupBox.setLayout(verticalFlowLayout1);
	okBut_exp.setToolTipText("Start to Expand logical drive");
	okBut_exp.setActionCommand("OK");
	okBut_exp.setMnemonic('O');
	okBut_exp.setText("    OK    ");
	okBut_exp.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		okBut_exp_actionPerformed(e);
	    }
	});
	bevelPanel10.setLayout(flowLayout8);
	expLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
	expLabel.setForeground(Color.blue);
	expLabel.setText("Expand Logical Drive ?");
	bevelPanel11.setLayout(flowLayout9);
	bevelPanel11.setBevelInner(0);
	bevelPanel10.setBevelInner(0);
	bevelPanel13.setLayout(boxLayout23);
	freeLabel.setPreferredSize(new Dimension(240, 17));
	freeLabel.setText("Maximum Free Capacity (MB) :");
	bevelPanel16.setLayout(flowLayout10);
	bevelPanel17.setLayout(flowLayout11);
	freeSize.setEnabled(false);
	freeSize.setPreferredSize(new Dimension(120, 21));
	freeSize.setEditable(false);
	bevelPanel12.setLayout(boxLayout24);
	expandLabel.setPreferredSize(new Dimension(240, 17));
	expandLabel.setText("Set Expansion Size (MB) :");
	bevelPanel19.setLayout(flowLayout12);
	expSize.setPreferredSize(new Dimension(120, 21));

	// expSizeKeyListener is still null here, and AWT ignores removal of a null listener. The
	// remove/add pair keeps a single key listener on the field.
	expSize.removeKeyListener(expSizeKeyListener);
	expSize.addKeyListener(expSizeKeyListener = new KeyAdapter(){
	    public void keyPressed(KeyEvent e){
			expSize_keyPressed(e);
	    }
	});
	bevelPanel18.setLayout(flowLayout13);
	bevelPanel18.setBevelInner(0);
	bevelPanel19.setBevelInner(0);
	bevelPanel12.setBevelInner(0);
	bevelPanel17.setBevelInner(0);
	bevelPanel16.setBevelInner(0);
	bevelPanel13.setBevelInner(0);
	addPanel.setLayout(borderLayout14);
	addGroupBox.setFont(new java.awt.Font("Dialog", 1, 12));
	addGroupBox.setForeground(SystemColor.textHighlight);
	addGroupBox.setLabel("Drives Selection");
	addGroupBox.setLayout(borderLayout22);
	addLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
	addLabel.setForeground(Color.blue);
	addLabel.setText("Add Drives Into Logical Drive ?");
	bevelPanel21.setBevelInner(0);
	bevelPanel21.setLayout(flowLayout14);
	okBut_add.setMnemonic('O');
	okBut_add.setToolTipText("Start to add drives into logical drive.");
	okBut_add.setActionCommand("OK");
	okBut_add.setMargin(new Insets(2, 16, 2, 16));
	okBut_add.setText("    OK    ");
	okBut_add.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		okBut_add_actionPerformed(e);
	    }
	});
	groupBox6.setFont(new java.awt.Font("Dialog", 1, 12));
	groupBox6.setForeground(SystemColor.textHighlight);
	groupBox6.setLabel("Available");
	groupBox6.setLayout(borderLayout17);
	bevelPanel24.setLayout(borderLayout15);
	remBut_add.setToolTipText("Remove drives from Selected list to Available list.");
	remBut_add.setMargin(new Insets(2, 5, 2, 5));
	remBut_add.setMnemonic('R');
	remBut_add.setText("<< Remove");
	remBut_add.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		remBut_add_actionPerformed(e);
	    }
	});
	bevelPanel23.setLayout(flowLayout20);
	groupBox8.setFont(new java.awt.Font("Dialog", 1, 12));
	groupBox8.setForeground(SystemColor.textHighlight);
	groupBox8.setLabel("Selected");
	groupBox8.setLayout(borderLayout18);
	bevelPanel22.setLayout(borderLayout16);
	jScrollPane7.setPreferredSize(new Dimension(82, 100));
	jScrollPane8.setPreferredSize(new Dimension(82, 100));
	bevelPanel22.setBevelInner(0);
	bevelPanel23.setBevelInner(0);
	bevelPanel24.setBevelInner(0);
	progressLabel.setHorizontalAlignment(SwingConstants.CENTER);
	progressLabel.setText("0 % Completed");
	jPanel16.setLayout(flowLayout16);
	verticalFlowLayout5.setAlignment(1);
	addProgressLabel.setHorizontalAlignment(SwingConstants.CENTER);
	addProgressLabel.setText("0 % Completed");
	globalBut.setToolTipText("Create global spare drives.");
	globalBut.setMnemonic('G');
	globalBut.setText(" Global ");
	globalBut.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		globalBut_actionPerformed(e);
	    }
	});
	jScrollPane4.setPreferredSize(new Dimension(50, 50));
	jScrollPane9.setPreferredSize(new Dimension(50, 50));
	groupBox12.setFont(new java.awt.Font("Dialog", 1, 12));
	groupBox12.setForeground(SystemColor.textHighlight);
	groupBox12.setLabel("Selected");
	groupBox12.setLayout(borderLayout20);
	bevelPanel25.setLayout(flowLayout21);
	remBut_spr.setMargin(new Insets(2, 4, 2, 4));
	remBut_spr.setMnemonic('R');
	remBut_spr.setText("<< Remove");
	remBut_spr.setToolTipText("Remove drives from Selected list to Spare Drives list.");
	remBut_spr.setActionCommand("Remove");
	remBut_spr.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		remBut_spr_actionPerformed(e);
	    }
	});
	bevelPanel25.setBevelInner(0);
	jScrollPane10.setPreferredSize(new Dimension(40, 40));
	ldTabbedPane.setPreferredSize(new Dimension(520, 410));
	setBackground(new Color(220, 255, 255));
	setBevelInner(0);
	// The panel's own removal from its container is routed to this_ancestorRemoved.
	addAncestorListener(new AncestorListener() {
	    public void ancestorAdded(AncestorEvent e) {
	    }
	    public void ancestorMoved(AncestorEvent e) {
	    }
	    public void ancestorRemoved(AncestorEvent e) {
		this_ancestorRemoved(e);
	    }
	});
	opTabbedPane.setPreferredSize(new Dimension(480, 400));
	okBut_reb.setToolTipText("Start to rebuild logical drive.");
	okBut_reb.setMnemonic('O');
	okBut_reb.setText("    OK    ");
	okBut_reb.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		okBut_reb_actionPerformed(e);
	    }
	});
	okBut_del.setToolTipText("Delete logical drive.");
	okBut_del.setMnemonic('O');
	okBut_del.setText("    OK    ");
	okBut_del.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		okBut_del_actionPerformed(e);
	    }
	});
	tf.setColumns(8);
	bevelPanel27.setLayout(flowLayout1);
	edit.setToolTipText("Edit logical drive partition table.");
	edit.setMnemonic('E');
	edit.setText("Edit");
    edit.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		edit_actionPerformed(e);
	    }
	});
	bevelPanel27.setBevelInner(0);
	groupBox11.setFont(new java.awt.Font("Dialog", 1, 12));
	groupBox11.setForeground(SystemColor.textHighlight);
	groupBox11.setLabel("Target LD");
	groupBox11.setLayout(borderLayout24);
	assPanel.setLayout(borderLayout23);
	bevelPanel28.setBevelInner(0);
	bevelPanel28.setLayout(flowLayout17);
	jLabel2.setFont(new java.awt.Font("Dialog", 1, 14));
	jLabel2.setForeground(Color.blue);
	jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
	jLabel2.setText("Change Logical Drive Assignment ?");
	bevelPanel29.setBevelInner(0);
	bevelPanel29.setLayout(flowLayout18);
	okBut_ass.setToolTipText("Change logical drive assignment");
	okBut_ass.setMnemonic('O');
	okBut_ass.setText("    OK    ");
	okBut_ass.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		okBut_ass_actionPerformed(e);
	    }
	});
	bevelPanel30.setLayout(borderLayout25);
	bevelPanel31.setLayout(flowLayout19);
	jLabel3.setPreferredSize(new Dimension(180, 20));
	jLabel3.setText("LD Assignment : ");
	flowLayout19.setAlignment(FlowLayout.LEFT);
	flowLayout19.setHgap(10);
	bevelPanel31.setBevelInner(0);
	bevelPanel30.setBevelInner(0);
	verticalFlowLayout1.setAlignment(1);
	verticalFlowLayout1.setVgap(20);
	jPanel24.setBackground(new Color(220, 255, 255));
	jPanel24.setPreferredSize(new Dimension(40, 40));
	jPanel23.setBackground(new Color(220, 255, 255));
	jPanel23.setPreferredSize(new Dimension(40, 40));
	ldAssignCmb.setPreferredSize(new Dimension(200, 24));
	rebTextControl.setFont(new java.awt.Font("SansSerif", 1, 14));
	rebTextControl.setForeground(Color.blue);
	rebTextControl.setText("Rebuild Logical Drive ?");
	jLabel4.setFont(new java.awt.Font("SansSerif", 1, 14));
	jLabel4.setForeground(Color.red);
	jLabel4.setText("Delete Logical Drive ?");
	partPanel.setBevelInner(0);
	opPanel.setBevelInner(0);
	rebPanel.setBevelInner(0);
	delPanel.setBevelInner(0);
	expPanel.setBevelInner(0);
	addPanel.setBevelInner(0);
	sprPanel.setBevelInner(0);
	assPanel.setBevelInner(0);
	jPanel25.setLayout(boxLayout25);
	flowLayout20.setHgap(20);
	flowLayout20.setVgap(0);
	jPanel26.setLayout(boxLayout26);
	jPanel27.setLayout(boxLayout21);
	groupBox1.setFont(new java.awt.Font("Dialog", 1, 12));
	groupBox1.setForeground(SystemColor.textHighlight);
	groupBox1.setLabel("Spare Drives");
	groupBox1.setLayout(borderLayout5);
	splitPanel1.setGap(1);
		flowLayout21.setHgap(10);
		flowLayout21.setVgap(2);
	flowLayout22.setHgap(10);
	flowLayout22.setVgap(2);
	jPanel32.setLayout(borderLayout19);
	jPanel33.setLayout(borderLayout27);

	// Add button
	addBut_spare.setMnemonic('A');
	addBut_spare.setText(" Add >> ");
	addBut_spare.setToolTipText("Add drives from Available list to Selected list.");
	addBut_spare.setActionCommand("Add");
	addBut_spare.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
			addBut_spare_actionPerformed(e);
	    }
	});

	// local button
	localBut.setToolTipText("Create local spare drives.");
	localBut.setMnemonic('L');
	localBut.setText("  Local  ");
    localBut.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		localBut_actionPerformed(e);
	    }
	});

	// add button
	addBut_spr.setMargin(new Insets(2, 13, 2, 13));
	addBut_spr.setMnemonic('A');
	addBut_spr.setText(" Add >> ");
	addBut_spr.setToolTipText("Add drives from Spare Drives list to Selected list.");
	addBut_spr.setActionCommand("Add");
	addBut_spr.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		addBut_spr_actionPerformed(e);
	    }
	});

	// remove button
	remBut_spare.setMargin(new Insets(2, 4, 2, 4));
	remBut_spare.setMnemonic('R');
	remBut_spare.setText("<< Remove");
	remBut_spare.setToolTipText("Remove drives from Selected list to Available list.");
	remBut_spare.setActionCommand("Remove");
	remBut_spare.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		remBut_spare_actionPerformed(e);
	    }
	});

	// delete button
	delBut.setToolTipText("Delete spare drives.");
	delBut.setMnemonic('D');
	delBut.setText(" Delete ");
    delBut.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		delBut_actionPerformed(e);
	    }
	});

	// add button
	addBut_add.setMnemonic('A');
	addBut_add.setText(" Add >> ");
	addBut_add.setToolTipText("Add drives from Available list to Selected list.");
	addBut_add.setActionCommand("Add");
	addBut_add.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		addBut_add_actionPerformed(e);
	    }
	});
    
	// Focusing either spare list resets the other list's model to itself, and JList.setModel
	// clears that list's selection, so a click in one list drops the selection in the other.
	localList.addFocusListener(new FocusAdapter() {
    public void focusGained(FocusEvent e) {
		localList_focusGained(e);
    }
	});

    globalList.addFocusListener(new FocusAdapter() {
    public void focusGained(FocusEvent e) {
	globalList_focusGained(e);
    }
	});
	flowLayout10.setAlignment(FlowLayout.LEFT);
	flowLayout11.setAlignment(FlowLayout.LEFT);
	flowLayout12.setAlignment(FlowLayout.LEFT);
	flowLayout13.setAlignment(FlowLayout.LEFT);

		jPanel32.setPreferredSize(new Dimension(420, 155));
		
		jTabbedPane1.setPreferredSize(new Dimension(440, 211));
	jPanel33.setPreferredSize(new Dimension(420, 180));
	jPanel26.setPreferredSize(new Dimension(400, 139));



	add(jPanel1, BorderLayout.SOUTH);
	add(ldTabbedPane, BorderLayout.CENTER);
	ldTabbedPane.add(partPanel, "Partition");
	initLdGb();
	partPanel.add(ldGb, BorderLayout.CENTER);
	ldGb.add(jPanel10, BorderLayout.NORTH);
	ldGb.add(jPanel11,  BorderLayout.WEST);
	ldGb.add(jPanel12,  BorderLayout.SOUTH);
	ldGb.add(jPanel13,  BorderLayout.EAST);
	ldGb.add(jScrollPane1, BorderLayout.CENTER);
	jScrollPane1.getViewport().add(partTable, null);
	partPanel.add(jPanel4, BorderLayout.WEST);
	partPanel.add(jPanel5, BorderLayout.EAST);
	partPanel.add(bevelPanel1, BorderLayout.NORTH);
	bevelPanel1.add(jLabel1, null);
	partPanel.add(bevelPanel27, BorderLayout.SOUTH);
	bevelPanel27.add(edit, null);

	ldTabbedPane.add(opPanel, "Operation");
	opPanel.add(opTabbedPane, BorderLayout.CENTER);
	opTabbedPane.add(rebPanel, "Rebuild");
	rebPanel.add(rebGroupBox, BorderLayout.CENTER);
	rebGroupBox.add(jScrollPane6, BorderLayout.CENTER);
	rebPanel.add(bevelPanel4, BorderLayout.SOUTH);
	bevelPanel4.add(okBut_reb, null);
		rebPanel.add(jPanel6, BorderLayout.EAST);
		rebPanel.add(jPanel7, BorderLayout.WEST);
	rebPanel.add(bevelPanel14, BorderLayout.NORTH);
		bevelPanel14.add(rebTextControl, null);
	opTabbedPane.add(delPanel, "Delete");
	delPanel.add(groupBox5, BorderLayout.CENTER);
	groupBox5.add(jScrollPane2, BorderLayout.CENTER);
	delPanel.add(bevelPanel5, BorderLayout.SOUTH);
	bevelPanel5.add(okBut_del, null);
		delPanel.add(jPanel8, BorderLayout.WEST);
		delPanel.add(jPanel9, BorderLayout.EAST);
	delPanel.add(bevelPanel15, BorderLayout.NORTH);
		bevelPanel15.add(jLabel4, null);

	opTabbedPane.add(expPanel, "Expand");
	expPanel.add(expGroupBox, BorderLayout.CENTER);
	expGroupBox.add(bevelPanel13,  null);
	bevelPanel13.add(bevelPanel16,  null);
	bevelPanel16.add(freeLabel, null);
	bevelPanel13.add(bevelPanel17, null);
	bevelPanel17.add(freeSize, null);
	expGroupBox.add(bevelPanel12, null);
	bevelPanel12.add(bevelPanel19, null);
	bevelPanel19.add(expandLabel, null);
	bevelPanel12.add(bevelPanel18, null);

	// The field is cleared before initExpandSize fills the maximum free capacity shown next to it.
	clearExpSize();
	bevelPanel18.add(expSize, null);
	initExpandSize();

	expPanel.add(jPanel14, BorderLayout.EAST);
	expPanel.add(jPanel15, BorderLayout.WEST);
	expPanel.add(bevelPanel10, BorderLayout.SOUTH);
	bevelPanel10.add(okBut_exp, null);
		expPanel.add(bevelPanel11, BorderLayout.NORTH);
		bevelPanel11.add(expLabel, null);

	opTabbedPane.add(addPanel, "Add Drive");
	addPanel.add(addGroupBox, BorderLayout.CENTER);

	// The add tree is built here and again by initAddPane when the drive is not adding drives.
	// Both builds use buildAvailableHash, so the two views agree.
	initAddTree();
	addGroupBox.add(bevelPanel23, BorderLayout.SOUTH);
	bevelPanel23.add(addBut_add, null);
	bevelPanel23.add(remBut_add, null);
	bevelPanel23.add(okBut_add, null);

		addGroupBox.add(jPanel25, BorderLayout.CENTER);
		jPanel25.add(bevelPanel24, null);
		bevelPanel24.add(groupBox6, BorderLayout.CENTER);
		groupBox6.add(jScrollPane7, BorderLayout.CENTER);
		jPanel25.add(bevelPanel22, null);
		bevelPanel22.add(groupBox8, BorderLayout.CENTER);
		groupBox8.add(jScrollPane8, BorderLayout.CENTER);
		addList.setBackground(new Color(255, 255, 255));
		jScrollPane8.getViewport().add(addList, null);
		addTree.setBackground(new Color(255, 255, 255));
		jScrollPane7.getViewport().add(addTree, null);
		

	initAddList();
	addPanel.add(jPanel16, BorderLayout.EAST);
	addPanel.add(jPanel17, BorderLayout.WEST);
	addPanel.add(bevelPanel21, BorderLayout.NORTH);
		bevelPanel21.add(addLabel, null);
	addPanel.add(jPanel40, BorderLayout.SOUTH);

	opTabbedPane.add(sprPanel, "Spare");

	// All four spare views are built from the controller's current disk statuses before being
	// placed in the spare tab.
	initLocalList();
	initDelList();
	initGlobalList();
	initSpareTree();
	sprPanel.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel32, "Add");
		jPanel32.add(bevelPanel8, BorderLayout.SOUTH);
		bevelPanel8.add(addBut_spare, null);
		bevelPanel8.add(remBut_spare, null);
		bevelPanel8.add(localBut, null);
		bevelPanel8.add(globalBut, null);
		jPanel32.add(jPanel27, BorderLayout.CENTER);
		jPanel27.add(bevelPanel7, null);
		bevelPanel7.add(groupBox3, BorderLayout.CENTER);
		groupBox3.add(jScrollPane3, BorderLayout.CENTER);
		jPanel27.add(bevelPanel9, null);
		bevelPanel9.add(groupBox4, BorderLayout.CENTER);
		groupBox4.add(jScrollPane5, BorderLayout.CENTER);
		jPanel32.add(jPanel37, BorderLayout.WEST);
		jPanel32.add(jPanel38, BorderLayout.EAST);
		jPanel32.add(jPanel39, BorderLayout.NORTH);

		jTabbedPane1.add(jPanel33, "Delete");
		
		
		jPanel33.add(bevelPanel25, BorderLayout.SOUTH);
		bevelPanel25.add(addBut_spr, null);
		bevelPanel25.add(remBut_spr, null);
		bevelPanel25.add(delBut, null);
		jPanel33.add(jPanel26, BorderLayout.CENTER);
		
		jPanel26.add(groupBox1, null);
		groupBox1.add(splitPanel1, BorderLayout.CENTER);
		// The local spare list sits in the root pane of the split and the global spare list below
		// it, which splits about in half.
		splitPanel1.add(jScrollPane4, new PaneConstraints("jScrollPane4", "jScrollPane4", "Root", 0.5f));
		splitPanel1.add(jScrollPane9, new PaneConstraints("jScrollPane9", "jScrollPane4", "Bottom", 0.5121951f));
		jPanel26.add(groupBox12, null);
		groupBox12.add(jScrollPane10, BorderLayout.CENTER);
		jPanel33.add(jPanel34, BorderLayout.WEST);
		jPanel33.add(jPanel35, BorderLayout.EAST);
		jPanel33.add(jPanel36, BorderLayout.NORTH);
		delList.setBackground(new Color(255, 255, 255));
		jScrollPane10.getViewport().add(delList, null);
		globalList.setBackground(new Color(255, 255, 255));
		jScrollPane9.getViewport().add(globalList, null);
		localList.setBackground(new Color(255, 255, 255));
		jScrollPane4.getViewport().add(localList, null);
		selList.setBackground(new Color(255, 255, 255));
		jScrollPane5.getViewport().add(selList, null);
		spareTree.setBackground(new Color(255, 255, 255));
		jScrollPane3.getViewport().add(spareTree, null);

		sprPanel.add(jPanel28, BorderLayout.SOUTH);
		sprPanel.add(jPanel29, BorderLayout.WEST);
		sprPanel.add(jPanel30, BorderLayout.EAST);
		sprPanel.add(jPanel31, BorderLayout.NORTH);


	opTabbedPane.add(assPanel, "Assignment");
	initAssignTree();
	assPanel.add(bevelPanel28, BorderLayout.NORTH);
	bevelPanel28.add(jLabel2, null);
	assPanel.add(bevelPanel29, BorderLayout.SOUTH);
	bevelPanel29.add(okBut_ass, null);
	assPanel.add(jPanel3, BorderLayout.WEST);
	assPanel.add(jPanel22, BorderLayout.EAST);
	assPanel.add(bevelPanel30, BorderLayout.CENTER);
	bevelPanel30.add(groupBox11, BorderLayout.CENTER);
	groupBox11.add(jScrollPane11, BorderLayout.CENTER);
	bevelPanel30.add(bevelPanel31, BorderLayout.NORTH);
	bevelPanel31.add(jLabel3, null);
	// Called before the combo is added, so the selected entry and the enabled state reflect the
	// drive as soon as the tab is shown.
	initLdAssignCmb();
	bevelPanel31.add(ldAssignCmb, null);
	assignTree.setBackground(new Color(255, 255, 255));
	jScrollPane11.getViewport().add(assignTree, null);

	opPanel.add(jPanel18, BorderLayout.SOUTH);
	opPanel.add(jPanel19, BorderLayout.WEST);
	opPanel.add(jPanel20, BorderLayout.EAST);
	opPanel.add(jPanel21, BorderLayout.NORTH);
	add(jPanel2, BorderLayout.NORTH);
	add(jPanel23, BorderLayout.EAST);
	add(jPanel24, BorderLayout.WEST);


	// The delete tree is built here, after the operation tabs; delLdTree is static and gets a new
	// instance on every construction.
	initSelList();
	initDelTree();
	delLdTree.setBackground(new Color(255, 255, 255));
	jScrollPane2.getViewport().add(delLdTree, null);

	// status and state are read once here. Later state changes only affect the panes when the show
	// methods run again, for example from outside through the public init methods.
	status = ld.getStatus();
	state = ld.getState();
	// status 1: rebuilding
	if(status == 1)
	    initRebuildProgressPane();
	else
	    initRebuildPane();
	// state 2: expanding
	if(state == 2)
	    initExpandProgressPane();
	else
	    initExpandPane();
	// state 4: adding drives, 68: adding paused
	if(state == 4 || state == 68)
	    initAddProgressPane();
	else
	    initAddPane();
	// Runs after all six operation tabs exist, because it works only by removing tabs that do not
	// fit the drive's RAID level and status.
	initRaidOperationPane();
    }

    /**
     * Fills table rows 0 to lastp-1 with each partition's offset and size as strings. If
     * getPartition returns null, a warning is shown and part stays all null, which keeps every row
     * read-only.
     */
    public void initPartTable(){
	JTableHeader th = partTable.getTableHeader();
	th.setReorderingAllowed(false);
	th.setResizingAllowed(false);
	dataVect = dtm.getDataVector();
	// ld get partition
	ld = (LogicalDrive)((DefaultMutableTreeNode)node).getUserObject();
	// getPartition is called with false here and in refreshPartTable; the flag is passed through
	// unchanged.
	Partition[] p = ld.getPartition(false);
	if(p != null){
	    lastp = Array.getLength(p);
	    for(int i = 0; i < lastp; i++){
		// Binding part[i] to model row i is what later lets isCellEditable and the edit handlers
		// read the table through part.
		part[i] = (Vector)dataVect.elementAt(i);
		part[i].setElementAt(String.valueOf(p[i].getOffset()), 1);
		part[i].setElementAt(String.valueOf(p[i].getSize()), 2);
	    }
	}
	else
	    JOptionPane.showMessageDialog(this, "ld.getPartition failed !",
					  "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Reads all eight rows and prints each Size cell to standard output with no separator; nothing
     * is sent to the drive.
     */
    void okBut_part_actionPerformed(ActionEvent e){
	Vector[] p = new Vector[8];
	for(int i = 0; i < 8; i++){
	    p[i] = (Vector)dataVect.elementAt(i);
	    System.out.print(p[i].elementAt(2));
	}
    }

    void canBut_part_actionPerformed(ActionEvent e){
    }

    /**
     * Commits a Size edit by rebuilding the drive's partition list and calling createPartition.
     * Any invalid input, such as a negative or non-numeric size, an unchanged size, or a zero size
     * on the last partition, just reloads the table from the drive. The method always ends with
     * refreshPartTable, so the table shows what the drive reports rather than what was typed.
     */
    void tf_ancestorRemoved(AncestorEvent e){
	try{
	    // Integer.parseInt throws on empty or non-numeric text, and the catch below treats that as
	    // a cancelled edit.
	    newsize = Integer.parseInt(tf.getText());
	    if(newsize < 0){
		refreshPartTable();
		return;
	    }
	}
	catch(Exception ee){
	    refreshPartTable();
	    return;
	}
	// An unchanged size means nothing to send, so the table is only reloaded.
	if(newsize == oldsize){
	    refreshPartTable();
	    return;
	}

	// partition data
	if(selrow == lastp - 1)	{
	    // A last partition cannot be given size zero; such an edit is discarded.
	    if(newsize == 0){
		refreshPartTable();
		return;
	    }

	    // When the last row is edited, every row is passed through as it stands, so the new size
	    // lands on the last partition and no offsets shift.
	    long offset[] = new long[lastp];
	    long size[] = new long[lastp];
	    for(int i = 0; i < lastp; i++){
		try{
		    offset[i] = Long.parseLong(part[i].elementAt(1).toString());
		    size[i] = Long.parseLong(part[i].elementAt(2).toString());
		}
		catch(Exception e1){
		    refreshPartTable();
		    return;
		}
	    }
	    // The return code is not checked; refreshPartTable below shows whatever layout the drive
	    // reports afterwards.
	    ld.createPartition(offset, size);

	}
	else{
	    // When an earlier row is edited, only the first lastp-1 rows are sent and the last
	    // partition is left out of the request.
	    long offset[] = new long[lastp - 1];
	    long size[] = new long[lastp - 1];

	    for(int i = 0; i < lastp - 1; i++){
		try{
		    offset[i] = Long.parseLong(part[i].elementAt(1).toString());
		    size[i] = Long.parseLong(part[i].elementAt(2).toString());
		}
		catch(Exception e2){
		    refreshPartTable();
		    return;
		}
	    }
	    // Rows after the edited one are packed directly behind their predecessor. Example: rows
	    // (0,100), (100,200), (300,500) with row 0 changed to 150 give offset [0,150] and size
	    // [150,200].
	    for(int i = selrow + 1; i < lastp - 1; i++){
		offset[i] = size[i-1] + offset[i-1];
	    }

	    // A size of zero deletes that row. Continuing the example with row 0 set to 0, the
	    // recomputed offsets are [0,0], and dropping row 0 leaves offset [0] and size [200].
	    if(newsize == 0){
		long[] offset1 = new long[lastp - 2];
		long[] size1 = new long[lastp - 2];
		int j = 0;
		for(int i = 0; i < lastp - 1; i++){
		    if(i != selrow){
			offset1[j] = offset[i];
			size1[j++] = size[i];
		    }
		}
		ld.createPartition(offset1, size1);
	    }
	    else
		ld.createPartition(offset, size);
        }
	// Reached only after a createPartition call; the early returns above do their own refresh.
	refreshPartTable();
    }

    /**
     * Called when the editor is placed in the table. It records which row is being edited and its
     * current size, so tf_ancestorRemoved can detect an unchanged value.
     */
    void tf_ancestorAdded(AncestorEvent e){
	selrow = partTable.getSelectedRow();
	try{
	    oldsize = Integer.parseInt(tf.getText());
	    // A zero or unparseable starting size means the row holds no partition. The table is
	    // reloaded and oldsize keeps its previous value.
	    if(oldsize <= 0){
		refreshPartTable();
		return;
	    }
	}
	catch(Exception ee){
	    refreshPartTable();
	    return;
	}
    }

    /**
     * Rereads the partitions into all eight rows, blanking rows at or past lastp. A partition that
     * was deleted therefore disappears from the table instead of leaving stale numbers behind.
     */
    public void refreshPartTable(){
	dataVect = dtm.getDataVector();
	//ld get partition
	ld = (LogicalDrive)((DefaultMutableTreeNode)node).getUserObject();
	Partition[] p = ld.getPartition(false);
	// Array.getLength throws on a null array, so this path expects getPartition to succeed, unlike
	// initPartTable.
	lastp = Array.getLength(p);
	for(int i = 0; i < 8; i++){
	    part[i] = (Vector)dataVect.elementAt(i);
	    if(i < lastp){
		part[i].setElementAt(String.valueOf(p[i].getOffset()), 1);
		part[i].setElementAt(String.valueOf(p[i].getSize()), 2);
	    }
	    else{
		part[i].setElementAt("", 1);
		part[i].setElementAt("", 2);
	    }
	}
	partTable.revalidate();
	partTable.repaint();
    }

    /*==================================DEL=====================================*/
    private void initDelTree(){
	// The tree shows the LD, its channels and their member disks. Single selection is set because
	// the tree only identifies the target drive.
	delLdTree = new JTree(createLdHash());
	delLdTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	delLdTree.setCellRenderer(new GrmTreeCellRenderer());
	ToolTipManager.sharedInstance().registerComponent(delLdTree);
	delLdTree.setSelectionRow(0);
    }

    /**
     * The result has a single key, the LD, which maps to a Hashtable of channel to member-disk
     * Vector. JTree's Hashtable constructor expands nested Hashtables and Vectors into child
     * nodes, giving LD → channel → disk with a hidden root.
     */
    private Hashtable createLdHash(){
	Hashtable ldHash = new Hashtable();
	Hashtable drvChlHash = new Hashtable();

	LogicalDrive ld = (LogicalDrive)((DefaultMutableTreeNode)node).getUserObject();
	Vector chlVect = ld.getScsiChannelList();
	Enumeration e = chlVect.elements();
	while(e.hasMoreElements()){
	    Channel ch = (Channel)e.nextElement();
	    // Hashtable keys are unordered, so channels can appear in any order in the tree.
	    drvChlHash.put(ch, ch.getMemberDisksOf(ld));
        }
	ldHash.put(ld, drvChlHash);
	return ldHash;
    }

    /**
     * Deletion needs confirmation and is refused while the drive belongs to a logical volume. On
     * success, the navigation tree, structure tree and content area are all updated to reflect
     * that this panel's drive is gone.
     */
    void okBut_del_actionPerformed(ActionEvent e){
	int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*After delete LD, you may lose" + " all data on it!").getResponse();
	if(option != JOptionPane.OK_OPTION)
	    return;
	// A nonzero volume id means the LD is a member of an LV; nothing is sent to the controller in
	// that case.
	if(ld.getLogicalVolumeId() != 0){
	    JOptionPane.showMessageDialog(this, "LD is a member of LV," + " LD cannot be deleted !", "Warning", JOptionPane.WARNING_MESSAGE);
	    return;
	}
	if(ld != null){
	    int rc = GrmFrame.ctlr.deleteLogicalDrive(ld);
	    if(rc != 0){
		JOptionPane.showMessageDialog(this, "Delete Logical Drive failed !\n rc = " + rc, "Error", JOptionPane.ERROR_MESSAGE);
		return;
	    }
	    // The LD color table is rebuilt so the remaining drives keep consistent colors after one
	    // is removed.
	    RaidView.initLdColorHash();
	    // The navigation node is removed only when its label starts with "LD"; any other selected
	    // navigation node is left in place.
	    if((RaidView.naviSelNode.toString()).regionMatches(0, "LD", 0, 2)){
		((DefaultTreeModel)RaidView.naviTree.getModel()).removeNodeFromParent((MutableTreeNode)RaidView.naviSelNode);
		tp = new TreePath(((DefaultMutableTreeNode)naviParent).getPath());
		RaidView.naviTree.setSelectionPath(tp);
		RaidView.naviSelNode = naviParent;
	    }
	    // An empty JTree's model clears the structure tree, because the deleted drive's structure
	    // must not stay on screen.
	    RaidView.structTree.setModel((new JTree(new Vector())).getModel());
	    rv.contentScrollPane.getViewport().removeAll();
	    // The content area switches to the create-drive panel for the node that held the deleted
	    // drive.
	    rv.contentScrollPane.getViewport().add(new CreateLdPanel(parent, rv));
	    rv.contentScrollPane.revalidate();
	    rv.contentScrollPane.repaint();
	}
	else
	    JOptionPane.showMessageDialog(this, "Logical drive to delete is NULL !", "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /*=================================REB=======================================*/
    private void initRebTree(){
	// Same LD → channel → disk tree as the delete tab. The rebuild input pane puts it into its
	// scroll pane.
	rebLdTree = new JTree(createLdHash());
	rebLdTree.setCellRenderer(new GrmTreeCellRenderer());
	ToolTipManager.sharedInstance().registerComponent(rebLdTree);
	rebLdTree.setSelectionRow(0);
    }

    /**
     * The button's action command, set by initRebuildPane or initRebuildProgressPane, picks
     * between starting a rebuild and aborting one. A confirmed start only calls the controller
     * when the drive reports status 3, which getRaidStatus names Degraded; any other status does
     * nothing and shows no message.
     */
    void okBut_reb_actionPerformed(ActionEvent e){

	if(okBut_reb.getActionCommand().equals("OK")){

	    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*Local spare drive will kick in first.").getResponse();
	    if(option!= JOptionPane.OK_OPTION)
		return;
	    // status 3: degraded
	    if(ld.getStatus() == 3){
		int rc = GrmFrame.ctlr.rebuild(ld);
		if(rc != 0){
		    JOptionPane.showMessageDialog(this, "Rebuild failed ! " + "(rc = " + rc + ")", "Warning", JOptionPane.WARNING_MESSAGE);
		    return;
		}
	    }
	}
	else{
	    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
	    if(option!= JOptionPane.OK_OPTION)
		return;
	    // The first argument picks which running operation to abort; this handler passes 0, while
	    // the expand and add cancel paths pass 1.
	    int rc = GrmFrame.ctlr.abortLogicalDrive(0, ld);
	    if(rc != 0){
		JOptionPane.showMessageDialog(this, "Abort rebuilding LD failed ! " + "(rc = " + rc + ")", "Warning", JOptionPane.WARNING_MESSAGE);
		return;
	    }
	}
    }

    /**
     * Does the same as the "OK" branch of okBut_reb_actionPerformed, with no cancel path.
     */
    void okBut_reb_actionPerformed1(ActionEvent e){

	    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*Local spare drive will kick in first.").getResponse();
	    if(option!= JOptionPane.OK_OPTION)
		return;
	    if(ld.getStatus() == 3){
		int rc = GrmFrame.ctlr.rebuild(ld);
		if(rc != 0){
		    JOptionPane.showMessageDialog(this, "Rebuild failed ! " + "(rc = " + rc + ")", "Warning", JOptionPane.WARNING_MESSAGE);
		    return;
		}
	    }	
    }

    /**
     * Puts the rebuild tab back into input mode by taking out the progress widgets, restoring the
     * border layout and target tree, and setting the button back to "OK".
     */
    public void initRebuildPane(){
	rebTextControl.setText("Rebuild Logical Drive ?");
	rebGroupBox.setLabel("Target LD");
	// Removing a component that is not present is harmless, so this is safe to call at
	// construction, before any progress pane was shown.
	rebGroupBox.remove(rebProgressBar);
	rebGroupBox.remove(rebLabel);
	rebGroupBox.setLayout(borderLayout8);
	jScrollPane6.getViewport().add(rebLdTree, null);
	rebGroupBox.add(jScrollPane6, BorderLayout.CENTER);
	rebGroupBox.revalidate();
	rebGroupBox.repaint();
	okBut_reb.setText("    OK    ");
	okBut_reb.setToolTipText("start rebuilding logical drive");
	okBut_reb.setActionCommand("OK");
    }

    /**
     * Replaces the rebuild tab's contents with a progress bar and percentage label and turns the
     * button into "Cancel". Because the static urp is replaced with a new updater tied to this
     * panel, only the newest panel is updated.
     */
    private void initRebuildProgressPane(){
	rebTextControl.setText("Rebuild in Progress");
	rebGroupBox.setLabel("Rebuilding LD");
	rebGroupBox.setLayout(verticalFlowLayout4);
	rebGroupBox.removeAll();
	rebGroupBox.add(rebProgressBar, null);
	rebGroupBox.add(rebLabel, null);
	rebGroupBox.revalidate();
	rebGroupBox.repaint();
	okBut_reb.setText("Cancel");
	okBut_reb.setToolTipText("abort rebuilding logical drive");
	okBut_reb.setActionCommand("Cancel");
	urp = new UpdateRebuildProgress(this);
    }

    /**
     * Searches the children of the captured navigation node for the one whose user object equals
     * this panel's LD. It returns null when none matches.
     */
    private Object findNaviLdNode(){
	Enumeration e = ((DefaultMutableTreeNode)naviNode).children();
	Object ldrv, d;
	while(e.hasMoreElements()){
	    d = e.nextElement();
	    ldrv = ((DefaultMutableTreeNode)d).getUserObject();
	    if((((DefaultMutableTreeNode)node).getUserObject()).equals(ldrv))
		return d;
	}
	return null;
    }

    /*=================================Exp=======================================*/
    private void clearExpSize(){
	// Empties the expansion size field so that a later OK reads no number.
	expSize.setText("");
    }

    /**
     * Shows the most each member disk can still grow: the smallest member disk size minus the
     * space each disk already gives to the drive. Example: level 4 with 4 drives and capacity
     * 300000 gives 300000/3 = 100000 per disk; with a smallest disk of 150000 the field shows
     * 50000.
     */
    private void initExpandSize(){
	long curSize = 0;
	long defSize = 0;
	Vector chlVect = ld.getScsiChannelList();
	Enumeration en = chlVect.elements();
	while(en.hasMoreElements()){
	    Channel chl = (Channel)en.nextElement();
	    Vector dskVect = chl.getMemberDisksOf(ld);
	    Enumeration ee = dskVect.elements();
	    while(ee.hasMoreElements()){
		Disk dsk = (Disk)ee.nextElement();
		// defSize is 0 before the first disk, which makes the first disk the initial minimum. With
		// no member disks it stays 0 and the result can be negative.
		if(defSize == 0 || dsk.getSize() < defSize)
		    defSize = dsk.getSize();
	    }
	}
	// Levels 0, 1 and 5 leave curSize at 0, so the free figure equals the smallest disk size.
	// Level 3 uses capacity*2/count, so capacity 100000 on 4 drives gives 50000 per disk.
	switch(ld.getRaidLevel()){
	case 0 :
	    break;
	case 1 :
	    break;
	case 2 :
	    curSize = ld.getCapacity()/ld.getDriveCount();
	    break;
	case 3 :
	    curSize = ld.getCapacity() * 2 /ld.getDriveCount();
	    break;
	case 4 :
	case 6 :
	    curSize = ld.getCapacity()/(ld.getDriveCount() - 1);
	    break;
	case 5 :
	    break;
	}
	// The text is parsed back with Long.parseLong in okBut_exp_actionPerformed, so it must stay a
	// plain number.
	freeSize.setText(String.valueOf(defSize - curSize));
    }

    /**
     * The action command picks between starting an expansion and aborting one. A request larger
     * than the free size is cut down to the free size; for example free 50000 and a request of
     * 80000 expands by 50000.
     */
    void okBut_exp_actionPerformed(ActionEvent e){
	// Undoes the lock set by pressing Alt in the size field, so the field is editable again after
	// each press of the button.
	expSize.setEditable(true);
	long size = 0;
	// Parsed outside the try, so it depends on initExpandSize having written a number into
	// freeSize.
	long fsize = Long.parseLong(freeSize.getText());
	try{
	    // Empty or non-numeric input leaves size at 0, and the size > 0 check below then skips the
	    // expand without a message.
	    size = Long.parseLong(expSize.getText());
	}
	catch(Exception e1){
	}
	if(okBut_exp.getActionCommand().equals("OK")){
	    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*This will expand LD and create a new partition.").getResponse();
	    if(option!= JOptionPane.OK_OPTION)
		return;
	    // Nothing is sent unless both the request and the free space are positive.
	    if(size > 0 && fsize > 0){
		if(fsize >= size){
		    int rc = ld.expand(size);
		    if(rc != 0){
			JOptionPane.showMessageDialog(this, "Expand logical drive failed ! " + "(rc = " + rc + ")", "Warning", JOptionPane.WARNING_MESSAGE);
			return;
		    }
		}
		else{
		    int rc = ld.expand(fsize);
		    if(rc != 0){
			JOptionPane.showMessageDialog(this, "Expand logical drive failed ! " + "(rc = " + rc + ")", "Warning", JOptionPane.WARNING_MESSAGE);
			return;
		    }
		}
	    }
	}     
	else{
	    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
	    if(option!= JOptionPane.OK_OPTION)
		return;
	    // Operation code 1 is passed to abort the expansion, the same code the add-drive cancel
	    // path uses.
	    int rc = GrmFrame.ctlr.abortLogicalDrive(1, ld);
	    if(rc != 0){
		JOptionPane.showMessageDialog(this, "Abort expanding logical drive failed ! " + "(rc = " + rc + ")", "Warning", JOptionPane.WARNING_MESSAGE);
		return;
	    }
	}
    }

    public void initExpandProgressPane(){
	expLabel.setText("Expand in Progress");
	expGroupBox.setLabel("Expanding LD");
	// verticalFlowLayout1 is shared with initExpandPane, which sets alignment 0, so each pane must
	// set its own alignment before installing the layout.
	verticalFlowLayout1.setAlignment(1); 
	expGroupBox.setLayout(verticalFlowLayout1);
	expGroupBox.removeAll();
	expGroupBox.add(expProgressBar, null);
	expGroupBox.add(progressLabel, null);
	expGroupBox.revalidate();
	expGroupBox.repaint();
	okBut_exp.setText("Cancel");
	okBut_exp.setToolTipText("abort expanding logical drive");
	okBut_exp.setActionCommand("Cancel");
	uep = new UpdateExpandProgress(this);
	refreshNaviStructTree();
    }

    public void initExpandPane(){
	expLabel.setText("Expand Logical Drive ?");
	expGroupBox.setLabel("Set Expansion Size");
	expGroupBox.removeAll();
	// The alignment is set before the layout is reattached, so the restored size fields line up
	// the way this pane expects rather than the way the progress pane left them.
	verticalFlowLayout1.setAlignment(0); 
	expGroupBox.setLayout(verticalFlowLayout1);
	expGroupBox.add(bevelPanel13, null);
	expGroupBox.add(bevelPanel12, null);
	// Recomputes the free capacity, because an expansion that just finished changes the drive's
	// capacity.
	initExpandSize();
	clearExpSize();
	expGroupBox.revalidate();
	expGroupBox.repaint();
	okBut_exp.setText("    OK    ");
	okBut_exp.setToolTipText("start expanding logical drive");
	okBut_exp.setActionCommand("OK");
	refreshNaviStructTree();
    }
    /*====================================Add===================================*/
    void okBut_add_actionPerformed(ActionEvent e){

	// The selected disks are copied into an array in list order before the action command is
	// checked. The "Continue" branch then discards the array.
	int i = 0;
	// Array.getLength(addListModel.toArray()) equals the list size, so the array has exactly one
	// slot per selected disk and the loop below fills every slot.
	Disk[] dsk = new Disk[Array.getLength(addListModel.toArray())];
	Enumeration eu = addListModel.elements();
	while(eu.hasMoreElements())
	    dsk[i++] = (Disk)eu.nextElement();
	// "OK" adds the selected disks, "Cancel" aborts the running add, and "Continue" resumes a
	// paused add. initAddPane and initAddProgressPane set the command.
	if(okBut_add.getActionCommand().equals("OK")){
	    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*This will add new member drives into target LD.").getResponse();
	    if(option!= JOptionPane.OK_OPTION)
		return;
	    if(Array.getLength(dsk) <= 0){
		JOptionPane.showMessageDialog(this, "No drive selected !", "Warning", JOptionPane.WARNING_MESSAGE);
		return;
	    }
	    else{ 
		int rc = ld.addScsiDrives(dsk);
		if(rc != 0){
		    JOptionPane.showMessageDialog(this, "Add drives failed ! " + "(rc = " + rc + ")", "Warning", JOptionPane.WARNING_MESSAGE);
		    return;
		}
	    }
	}
	else if(okBut_add.getActionCommand().equals("Cancel")){
	    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
	    if(option!= JOptionPane.OK_OPTION)
		return;
	    // Operation code 1 is passed here as well as in the expand abort.
	    int rc = GrmFrame.ctlr.abortLogicalDrive(1, ld);
	    if(rc != 0){
		JOptionPane.showMessageDialog(this, "Abort adding drives failed ! " + "(rc = " + rc + ")", "Warning", JOptionPane.WARNING_MESSAGE);
		return;
	    }
	}
	else if(okBut_add.getActionCommand().equals("Continue")){
	    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
	    if(option!= JOptionPane.OK_OPTION)
		return;
	    // Resuming a paused add passes null instead of a drive list, asking the drive to go on
	    // with the drives it already has.
	    dsk = null;
	    int rc = ld.addScsiDrives(dsk);
	    if(rc != 0){
		JOptionPane.showMessageDialog(this, "Continue to add drives failed ! " + "(rc = " + rc + ")", "Warning", JOptionPane.WARNING_MESSAGE);
		return;
	    }
	}
    }

    /**
     * Builds the add tab's progress variant. It rereads the state because construction calls it
     * for both the adding (4) and paused (68) states.
     */
    public void initAddProgressPane(){
	addLabel.setText("Add Drives In Progress");
	addGroupBox.setLabel("Adding Drives");
	addGroupBox.setLayout(verticalFlowLayout5);
	addGroupBox.removeAll();
	addGroupBox.add(addProgressBar, null);
	addGroupBox.add(addProgressLabel, null);
	addGroupBox.revalidate();
	addGroupBox.repaint();
	// state 68 turns the button into an enabled "Continue"; any other state gives a disabled
	// "Cancel".
	state = ld.getState();
	// state 68: adding paused
	if(state == 68){
	    okBut_add.setMnemonic('C');
	    okBut_add.setText("Continue");
	    okBut_add.setToolTipText("Continue add drives into logical drive");
	    okBut_add.setActionCommand("Continue");
	    okBut_add.setEnabled(true);
	}
	else{
	    okBut_add.setMnemonic('C');
	    okBut_add.setText("Cancel");
	    okBut_add.setToolTipText("cancel add drives into logical drive");
	    okBut_add.setActionCommand("Cancel");
	    // The disabled "Cancel" means the abort branch of okBut_add_actionPerformed cannot be
	    // reached from this button while drives are being added.
	    okBut_add.setEnabled(false);
	}
	// state 4: adding drives
	if(state == 4)
	    uap = new UpdateAddProgress(this);
	refreshNaviStructTree();
    }

    /**
     * Restores the drive-selection layout. The available tree and selected list are rebuilt so
     * that disks picked before an add started do not linger.
     */
    public void initAddPane(){
	addLabel.setText("Add Drives Into Logical Drive ?");
	addGroupBox.setLabel("Select Drives");
	addGroupBox.removeAll();
	addGroupBox.setLayout(borderLayout22);
	// The tree and list are reinitialized before being added back, so both show what the
	// controller currently reports.
	initAddTree();
	initAddList();
	addGroupBox.add(bevelPanel23, BorderLayout.SOUTH);
	addGroupBox.add(jPanel25, BorderLayout.CENTER);
	addGroupBox.revalidate();
	addGroupBox.repaint();
	okBut_add.setText("    OK    ");
	okBut_add.setToolTipText("start adding drives into logical drive");
	okBut_add.setActionCommand("OK");
	okBut_add.setEnabled(true);
	refreshNaviStructTree();
    }

    /**
     * Fills the shared add tree from buildAvailableHash, giving channel nodes with their
     * qualifying disks as children.
     */
    void initAddTree(){

	addTree.setModel((new JTree(buildAvailableHash())).getModel());
	addTree.setCellRenderer(new GrmTreeCellRenderer());
	ToolTipManager.sharedInstance().registerComponent(addTree);
	addTree.setSelectionRow(0);
	// The previous panel's listener is removed before a new one is attached to the static tree, so
	// one right click triggers only one rebuild.
	addTree.removeMouseListener(addTreeMouseListener);
	addTree.addMouseListener(addTreeMouseListener = new MouseAdapter(){
	    public void mouseClicked(MouseEvent me){
		// right click rebuilds the clicked drive
		if(me.isMetaDown() && me.getClickCount() == 1){
		    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
		    if(option!= JOptionPane.OK_OPTION)
			return;
		    // The confirm dialog comes before the hit test, so a right click on empty space still
		    // asks for confirmation and then warns.
		    int x = me.getX(); int y = me.getY();
		    TreePath tp = addTree.getPathForLocation(x, y);
		    if(tp != null){
			addTree.setSelectionPath(tp);
			Object node = tp.getLastPathComponent();
			if((node.toString()).regionMatches(0, "HDD", 0, 3) &&
			   (((DefaultMutableTreeNode)node).getUserObject() instanceof Disk)){
			    int rc = ((Disk)((DefaultMutableTreeNode)node).getUserObject()).rebuild();
			    if(rc != 0){
				JOptionPane.showMessageDialog(RaidView.f, "Drive rebuild is failed.", "Warning", JOptionPane.WARNING_MESSAGE);
			    }
			    else
				RaidView.naviTree.clearSelection();
			}
			else
			    JOptionPane.showMessageDialog(RaidView.f, "Invalid selection for drive rebuild!", "Warning", JOptionPane.WARNING_MESSAGE);
		    }
		    else
			JOptionPane.showMessageDialog(RaidView.f, "Invalid selection for drive rebuild!", "Warning", JOptionPane.WARNING_MESSAGE);
		}
	    }
	});
    }

    /**
     * Clears the selected-disk list. A right click on it offers a rebuild of the selected disk.
     */
    void initAddList(){
	addListModel.clear();
	addList.setCellRenderer(new GrmListCellRenderer());
	addList.removeMouseListener(addListMouseListener);
	addList.addMouseListener(addListMouseListener = new MouseAdapter(){
	    public void mouseClicked(MouseEvent me){
		if(me.isMetaDown() && me.getClickCount() == 1){
		    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
		    if(option!= JOptionPane.OK_OPTION)
			return;
		    // The list's current selection is used, not the row under the pointer, unlike the
		    // local and global spare lists, which select the clicked row first.
		    Object obj = addList.getSelectedValue();
		    if(obj instanceof Disk){
			int rc = ((Disk)obj).rebuild();
			if(rc != 0){
			    JOptionPane.showMessageDialog(RaidView.f, "Drive rebuild failed.", "Warning", JOptionPane.WARNING_MESSAGE);
			}
			else
			    RaidView.naviTree.clearSelection();
		    }
		}
	    }
	});
    }

    /**
     * Collects, per controller channel in mode 0, the disks whose status is 0 or 2 and whose size
     * is at least the per-disk space the LD uses. Example: a level 4 drive of 3 disks and capacity
     * 200000 needs 100000, so a 90000 disk is left out. Channels with no qualifying disks get no
     * key.
     */
    private Hashtable buildAvailableHash(){
	int i = 0;
	Vector[] avaVect = new Vector[16];
	Vector dskVect, chlVect = new Vector();
	Hashtable chlHash = new Hashtable();
	Hashtable drvChlHash = new Hashtable();
	// getMinDiskSize gives 0 for levels it does not handle, which lets every disk of a qualifying
	// status pass the size test.
	long curSize = getMinDiskSize(ld);

	chlVect = GrmFrame.ctlr.getScsiChannelList();
	Enumeration e = chlVect.elements();
	while(e.hasMoreElements()){
	    avaVect[i] = new Vector();
	    Channel chl = (Channel)e.nextElement();
	    // Channels in any other mode are skipped, but i still advances for them below.
	    if(chl.getMode() == 0) {
		    if((dskVect = chl.getScsiDiskList()).isEmpty())
			continue;
		    Enumeration ee = dskVect.elements();
		    while(ee.hasMoreElements()){
			Disk dsk = (Disk)ee.nextElement();
			int dsksts = dsk.getStatus();
			// Both the add tree and the spare tree use this filter, so they list the same
			// candidate disks.
			if((dsksts == 0 || dsksts == 2) && dsk.getSize() >= curSize)
			    avaVect[i].addElement(dsk);
		    }
		    // Only channels with at least one candidate become keys, so JTree never shows an empty
		    // channel branch on first build.
		    if(!avaVect[i].isEmpty())
			chlHash.put(chl, avaVect[i]);
	    }
	    // The continue above skips this increment, so an empty channel's slot is reused by the
	    // next channel.
	    i++;
        }
	return chlHash;
    }

    /**
     * Computes the per-disk space the LD uses, by RAID level. Unlike initExpandSize, level 1 here
     * uses capacity/count. Levels outside 1–4 and 6 give 0.
     */
    private long getMinDiskSize(LogicalDrive ld){
	long curSize;
	switch(ld.getRaidLevel()){
	case 1 :
	case 2 :
	    curSize = ld.getCapacity()/ld.getDriveCount();
	    break;
	case 3 :
	    curSize = ld.getCapacity() * 2 /ld.getDriveCount();
	    break;
	case 4 :
	case 6 :
	    curSize = ld.getCapacity()/(ld.getDriveCount() - 1);
	    break;
	default :
	    curSize = 0;
	    break;
	}
	return curSize;
    }

    /**
     * Moves the selected disk nodes from the add tree into the selected list, keeping only nodes
     * whose label starts with "HDD". Warnings cover an empty tree, no selection, or a selection
     * with no disk node.
     */
    void addBut_add_actionPerformed(ActionEvent e){
	TreePath[] tp;
	boolean flag = false;
	if(addTree.getRowCount() == 0){
	    JOptionPane.showMessageDialog(this, "There is no available drive to add.", "Warning", JOptionPane.WARNING_MESSAGE);
	    return;
	}
	if(addTree.isSelectionEmpty()){
	    JOptionPane.showMessageDialog(this, "Please choose a target drive to add.", "Warning", JOptionPane.WARNING_MESSAGE);
	    return;
	}
	int cnt;
	// With several paths selected, each one is handled in turn, and flag records whether any of
	// them was a disk.
	if((cnt = addTree.getSelectionCount()) > 1){
	    tp = addTree.getSelectionPaths();
	    for(int i = 0; i < cnt; i++){
		Object selNode = tp[i].getLastPathComponent();
		MutableTreeNode parent = (MutableTreeNode)((DefaultMutableTreeNode)selNode).getParent();
		if((selNode.toString()).regionMatches(0, "HDD", 0, 3)){
		    flag = true;
		    // When the last disk leaves a channel, a "No Drive" placeholder is inserted first, so
		    // the channel stays a branch and removeNodeFromParent never leaves it empty.
		    addListModel.addElement(((DefaultMutableTreeNode)selNode).getUserObject());
		    //add a message item
		    if(parent.getChildCount() == 1)
			((DefaultTreeModel)addTree.getModel()).insertNodeInto(new DefaultMutableTreeNode("No Drive"), parent, 0);
		    ((DefaultTreeModel)addTree.getModel()).removeNodeFromParent((MutableTreeNode)selNode);
		    jScrollPane7.revalidate();
		    jScrollPane7.repaint();
		}
	    }
	    if(!flag){
		JOptionPane.showMessageDialog(this, "Please choose a target drive to add.", "Warning", JOptionPane.WARNING_MESSAGE);
		flag = false;
	    }
	}
	else{
	    // A single selected non-disk node (a channel or placeholder) is not moved; it only gets
	    // the warning below when the event carries the button's "Add" command.
	    Object selNode = addTree.getSelectionPath().getLastPathComponent();
	    MutableTreeNode parent = (MutableTreeNode)((DefaultMutableTreeNode)selNode).getParent();
	    if((selNode.toString()).regionMatches(0, "HDD", 0, 3)){
		addListModel.addElement(((DefaultMutableTreeNode)selNode).getUserObject());
		//add a message item
		if(parent.getChildCount() == 1)
		    ((DefaultTreeModel)addTree.getModel()).insertNodeInto(new DefaultMutableTreeNode("No Drive"), parent, 0);
		((DefaultTreeModel)addTree.getModel()).removeNodeFromParent((MutableTreeNode)selNode);
		jScrollPane7.revalidate();
		jScrollPane7.repaint();
	    }
	    else if(e.getActionCommand()=="Add"){
		JOptionPane.showMessageDialog(this, "Please choose a target drive to add !", "Warning", JOptionPane.WARNING_MESSAGE);
	    }
	}
    }

    /**
     * Puts selected disks back under their channel in the add tree. For each disk, it finds the
     * root child whose user object equals the disk's channel, drops a "No Drive" placeholder if it
     * is the first child, and inserts the disk at position 0.
     */
    void remBut_add_actionPerformed(ActionEvent e){
	Object[] selected = addList.getSelectedValues();
	if(addListModel.getSize() == 0){
	    JOptionPane.showMessageDialog(this, "There is no selected drive to remove!",
					  "Warning", JOptionPane.WARNING_MESSAGE);
	    return;
	}
	if(addList.getSelectedIndex() == -1){
	    JOptionPane.showMessageDialog(this, "Please choose a target drive to remove!",
					  "Warning", JOptionPane.WARNING_MESSAGE);
	    return;
	}
	for(int j = 0; j < Array.getLength(selected); j++){
	    int i = 0, count;
	    Object selItem = selected[j];
	    // The disk leaves the list before the tree search. If no channel node matches, it is in
	    // neither view until the tree is rebuilt.
	    addListModel.removeElement(selItem);
	    Channel chl = ((Disk)selItem).getChannel();
	    Object root = ((DefaultTreeModel)addTree.getModel()).getRoot();
	    count = ((DefaultTreeModel)addTree.getModel()).getChildCount(root);
	    while(i < count){
		Object child = ((DefaultTreeModel)addTree.getModel()).getChild(root, i);
		if((chl.equals(((DefaultMutableTreeNode)child).getUserObject()))){
		    // Only the first child is checked, because the placeholder is always inserted at index
		    // 0 and a channel holds nothing else at that point.
		    DefaultMutableTreeNode node = (DefaultMutableTreeNode)(((DefaultMutableTreeNode)child).getChildAt(0));
		    if(node.toString() == "No Drive")
			((DefaultTreeModel)addTree.getModel()).removeNodeFromParent(node);
		    ((DefaultTreeModel)addTree.getModel()).insertNodeInto(new DefaultMutableTreeNode(selItem), (DefaultMutableTreeNode)child, 0);
		    break;
		}
		else
		    i++;
	    }
	}
    }
	

    /*===================================Spr====================================*/
    private void initSpareTree(){

	// The spare tree uses the same candidate filter as the add tree, and its right-click listener
	// is swapped the same way through the static spareTreeMouseListener.
	spareTree.setModel((new JTree(buildAvailableHash())).getModel());
	spareTree.setCellRenderer(new GrmTreeCellRenderer());
	ToolTipManager.sharedInstance().registerComponent(spareTree);
	spareTree.setSelectionRow(0);
	spareTree.removeMouseListener(spareTreeMouseListener);
	spareTree.addMouseListener(spareTreeMouseListener = new MouseAdapter(){
	    public void mouseClicked(MouseEvent me){
		// right click rebuilds the clicked drive
		if(me.isMetaDown() && me.getClickCount() == 1){
		    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
		    if(option!= JOptionPane.OK_OPTION)
			return;
		    int x = me.getX(); int y = me.getY();
		    TreePath tp = spareTree.getPathForLocation(x, y);
		    if(tp != null){
			spareTree.setSelectionPath(tp);
			Object node = tp.getLastPathComponent();
			if((node.toString()).regionMatches(0, "HDD", 0, 3) &&
			   (((DefaultMutableTreeNode)node).getUserObject() instanceof Disk)){
			    int rc = ((Disk)((DefaultMutableTreeNode)node).getUserObject()).rebuild();
			    if(rc != 0){
				JOptionPane.showMessageDialog(RaidView.f, "Drive rebuild is failed.", "Warning", JOptionPane.WARNING_MESSAGE);
			    }
			    else
				RaidView.naviTree.clearSelection();
			}
			else
			    JOptionPane.showMessageDialog(RaidView.f, "Invalid selection for drive rebuild!", "Warning", JOptionPane.WARNING_MESSAGE);

		    }
		    else
			JOptionPane.showMessageDialog(RaidView.f, "Invalid selection for drive rebuild!", "Warning", JOptionPane.WARNING_MESSAGE);

		}
	    }
	});
    }

    /**
     * Makes each disk in the selected list a local spare of this LD, then rebuilds the local list,
     * spare tree and structure tree from the controller so they show the new statuses. The return
     * values of addSpareDiskTo are not checked.
     */
    void localBut_actionPerformed(ActionEvent e){
	int option = new ConfirmDialog(RaidView.f, "Please Confirm", true).getResponse();
	if(option!= JOptionPane.OK_OPTION)
	    return;
	if(!selListModel.isEmpty()){
	    Enumeration eu = selListModel.elements();
	    while(eu.hasMoreElements()){
		Disk dsk = (Disk)eu.nextElement();
		dsk.addSpareDiskTo(ld);
	    }
	    // The views are rebuilt rather than patched, so a disk the controller did not accept
	    // reappears under its real status.
	    initLocalList();
	    initSpareTree();
	    initStructTree();
	    selListModel.clear();
	    return;
	}
	
	JOptionPane.showMessageDialog(this, "No drive selected !",
				      "Warning", JOptionPane.WARNING_MESSAGE);
    }
    
    /**
     * Same flow as localBut_actionPerformed, but calls addSpareDiskTo with no argument and
     * refreshes the global list instead of the local one.
     */
    void globalBut_actionPerformed(ActionEvent e){
	int option = new ConfirmDialog(RaidView.f, "Please Confirm", true).getResponse();
	if(option!= JOptionPane.OK_OPTION)
	    return;
	if(!selListModel.isEmpty()){
	    Enumeration eu = selListModel.elements();
	    while(eu.hasMoreElements()){
		Disk dsk = (Disk)eu.nextElement();
		dsk.addSpareDiskTo();
	    }
	    initGlobalList();
	    initSpareTree();
	    initStructTree();
	    selListModel.clear();
	    return;
	}
	JOptionPane.showMessageDialog(this, "No drive selected !",
				      "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Same move logic as addBut_add_actionPerformed, applied to the spare tree and the
     * selected-spares list selList.
     */
    void addBut_spare_actionPerformed(ActionEvent e){
	TreePath[] tp;
	boolean flag = false;
	if(spareTree.getRowCount() == 0){
	    JOptionPane.showMessageDialog(this, "There is no available drive to add.", "Warning", JOptionPane.WARNING_MESSAGE);
	    return;
	}
	if(spareTree.isSelectionEmpty()){
	    JOptionPane.showMessageDialog(this, "Please choose a target drive to add.", "Warning", JOptionPane.WARNING_MESSAGE);
	    return;
	}
	int cnt;
	if((cnt = spareTree.getSelectionCount()) > 1){
            tp = spareTree.getSelectionPaths();
            for(int i = 0; i < cnt; i++){
                Object selNode = tp[i].getLastPathComponent();
                MutableTreeNode parent = (MutableTreeNode)((DefaultMutableTreeNode)selNode).getParent();
                if((selNode.toString()).regionMatches(0, "HDD", 0, 3)){
                    flag = true;
                    selListModel.addElement(((DefaultMutableTreeNode)selNode).getUserObject());
                    //add a message item
                    if(parent.getChildCount() == 1)
                        ((DefaultTreeModel)spareTree.getModel()).insertNodeInto(new DefaultMutableTreeNode("No Drive"), parent, 0);
                    ((DefaultTreeModel)spareTree.getModel()).removeNodeFromParent((MutableTreeNode)selNode);
                    jScrollPane3.revalidate();
                    jScrollPane3.repaint();
                }
            }
            if(!flag){
                JOptionPane.showMessageDialog(this, "Please choose a target drive to add.", "Warning", JOptionPane.WARNING_MESSAGE);
                flag = false;
            }
        }

	else{
            Object selNode = spareTree.getSelectionPath().getLastPathComponent();
            if((selNode.toString()).regionMatches(0, "HDD", 0, 3)){
                selListModel.addElement(((DefaultMutableTreeNode)selNode).getUserObject());
                MutableTreeNode parent = (MutableTreeNode)((DefaultMutableTreeNode)selNode).getParent();
            //add a message item
               if(parent.getChildCount() == 1)
                    ((DefaultTreeModel)spareTree.getModel()).insertNodeInto(new DefaultMutableTreeNode("No Drive"), parent, 0);
                ((DefaultTreeModel)spareTree.getModel()).removeNodeFromParent((MutableTreeNode)selNode);
                jScrollPane3.revalidate();
                jScrollPane3.repaint();
            }
            else if(e.getActionCommand()=="Add"){
                JOptionPane.showMessageDialog(this, "Please choose a target drive to add !", "Warning", JOptionPane.WARNING_MESSAGE);                
            }
        }
    }

    /**
     * Mirror of remBut_add_actionPerformed for the spare tree: each selected disk goes back under
     * its channel node at index 0, with any "No Drive" placeholder removed first.
     */
    void remBut_spare_actionPerformed(ActionEvent e){
	Object[] selected = selList.getSelectedValues();
        if(selListModel.getSize() == 0){
            JOptionPane.showMessageDialog(this, "There is no selected drive to remove!", 
		"Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        if(selList.getSelectedIndex() == -1){
            JOptionPane.showMessageDialog(this, "Please choose a target drive to remove!",
                "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        for(int j = 0; j < Array.getLength(selected); j++){
            int i = 0, count;
            Object selItem = selected[j];
            selListModel.removeElement(selItem);
            Channel chl = ((Disk)selItem).getChannel();
            Object root = ((DefaultTreeModel)spareTree.getModel()).getRoot();
            count = ((DefaultTreeModel)spareTree.getModel()).getChildCount(root);
            while(i < count){
                Object child = ((DefaultTreeModel)spareTree.getModel()).getChild(root, i);
                if((chl.equals(((DefaultMutableTreeNode)child).getUserObject()))){
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode)(((DefaultMutableTreeNode)child).getChildAt(0));
                    if(node.toString() == "No Drive")
                        ((DefaultTreeModel)spareTree.getModel()).removeNodeFromParent(node);
                    ((DefaultTreeModel)spareTree.getModel()).insertNodeInto(new DefaultMutableTreeNode(selItem), (DefaultMutableTreeNode)child, 0);
                    break;
                }
                else
                    i++;
            }
        }
    }

    /**
     * Lists the LD's member disks that have status 3 and a nonzero logical drive id. curSize and
     * defSize are not used in this method.
     */
    private void initLocalList(){
	long curSize = 0;
	long defSize = 0;
	localListModel.clear();
	Vector chlVect = ld.getScsiChannelList();
	Enumeration en = chlVect.elements();
	while(en.hasMoreElements()){
	    Channel chl = (Channel)en.nextElement();
	    Vector dskVect = chl.getMemberDisksOf(ld);
	    Enumeration ee = dskVect.elements();
	    while(ee.hasMoreElements()){
		Disk dsk = (Disk)ee.nextElement();
		// status 3: local spare
		if(dsk.getStatus() == 3 && dsk.getLogicalDriveId() != 0){
		    localListModel.addElement(dsk);
		}
	    }
	}
	localList.setCellRenderer(new GrmListCellRenderer());
	localList.removeMouseListener(localListMouseListener);
	localList.addMouseListener(localListMouseListener = new MouseAdapter(){
	    public void mouseClicked(MouseEvent me){
		// right click rebuilds the clicked drive
		if(me.isMetaDown() && me.getClickCount() == 1){
		    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
		    if(option!= JOptionPane.OK_OPTION)
			return;
		    // locationToIndex selects the row nearest the pointer before the rebuild, so the
		    // right-clicked disk is the one acted on.
		    int idx = localList.locationToIndex(me.getPoint());
		    localList.setSelectedIndex(idx);
		    Object obj = localList.getSelectedValue();
		    if(obj instanceof Disk){
			int rc = ((Disk)obj).rebuild();
			if(rc != 0){
			    JOptionPane.showMessageDialog(RaidView.f, "Drive rebuild failed.", "Warning", JOptionPane.WARNING_MESSAGE);
			}
			else
			    RaidView.naviTree.clearSelection();
		    }
		}
	    }
	});
   }

    /**
     * Scans every mode-0 channel on the controller, not just this LD's channels, because global
     * spares are not tied to one drive.
     */
    private void initGlobalList(){
	Vector chlVect = new Vector();
        Hashtable chlHash = new Hashtable();
        Hashtable drvChlHash = new Hashtable();
	globalListModel.clear();
	chlVect = GrmFrame.ctlr.getScsiChannelList();
	Enumeration e = chlVect.elements();
        while(e.hasMoreElements()){
            Channel chl = (Channel)e.nextElement();
	    if(chl.getMode() == 0) {
		Vector dskVect;
		if((dskVect = chl.getScsiDiskList()).isEmpty())
		    continue;
                Enumeration ee = dskVect.elements();
                while(ee.hasMoreElements()){
                    Disk dsk = (Disk)ee.nextElement();
                    int dsksts = dsk.getStatus();
		    // status 9: global spare
		    if(dsksts == 9)
			globalListModel.addElement(dsk);
                }
	    }
        }
	globalList.setCellRenderer(new GrmListCellRenderer());
	globalList.removeMouseListener(globalListMouseListener);
	globalList.addMouseListener(globalListMouseListener = new MouseAdapter(){
	    public void mouseClicked(MouseEvent me){
		// right click rebuilds the clicked drive
		if(me.isMetaDown() && me.getClickCount() == 1){
		    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
		    if(option!= JOptionPane.OK_OPTION)
			return;
		    int idx = globalList.locationToIndex(me.getPoint());
		    globalList.setSelectedIndex(idx);
		    Object obj = globalList.getSelectedValue();
		    if(obj instanceof Disk){
			int rc = ((Disk)obj).rebuild();
			if(rc != 0){
			    JOptionPane.showMessageDialog(RaidView.f, "Drive rebuild failed.", "Warning", JOptionPane.WARNING_MESSAGE);
			}
			else
			    RaidView.naviTree.clearSelection();
		    }
		}
	    }
	});
    }

    /**
     * Moves the selected local and global spares into the pending-delete list. Either list may
     * have a selection; the method warns only when both are empty or both are unselected.
     */
    void addBut_spr_actionPerformed(ActionEvent e){
        if(localListModel.getSize() == 0 && globalListModel.getSize() == 0){
            JOptionPane.showMessageDialog(this, "There is no available drive to add.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        if(localList.isSelectionEmpty() && globalList.isSelectionEmpty()){
            JOptionPane.showMessageDialog(this, "Please choose a target drive to add.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // getSelectedValues gives a snapshot, so removing elements from the model inside the loop
        // does not upset the iteration.
        Object[] selected = localList.getSelectedValues();
        for(int i = 0; i < Array.getLength(selected); i++) {
            Object local = selected[i];
            localListModel.removeElement(local);
            delListModel.addElement(local);
            localList.revalidate();
            localList.repaint();
        }

        Object[] selected1 = globalList.getSelectedValues();
        for(int i = 0; i < Array.getLength(selected1); i++){
            Object global = selected1[i];
            globalListModel.removeElement(global);
            delListModel.addElement(global);
            globalList.revalidate();
            globalList.repaint();
	}
	delList.revalidate();
	delList.repaint();
    }

    /**
     * Sends selected pending disks back to a spare list chosen by their current status, not by the
     * list they came from.
     */
    void remBut_spr_actionPerformed(ActionEvent e){
        if(delListModel.getSize() == 0){
            JOptionPane.showMessageDialog(this, "There is no selected drive to remove.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
	if (delList.isSelectionEmpty()) {
	    JOptionPane.showMessageDialog(this, "Please choose a target drive to remove.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
	}
        Object[] selected = delList.getSelectedValues();
        for(int i = 0; i < Array.getLength(selected); i++){
	    Object sel = selected[i];

            if(sel != null){
		// Status 3 goes to the local list; every other status goes to the global list.
		if(((Disk)sel).getStatus() == 3){
		    localListModel.addElement(sel);
                    localList.revalidate();
                    localList.repaint();
		}
		else {
                    globalListModel.addElement(sel);
                    globalList.revalidate();
                    globalList.repaint();
		}
		delListModel.removeElement(sel);
		delList.revalidate();
		delList.repaint();
	    }
        }
    }

    /**
     * Calls addSpareDiskTo(null) for every disk in the pending list, then rebuilds both spare
     * lists, the spare tree and the structure tree from the controller.
     */
    void delBut_actionPerformed(ActionEvent e){
	int option = new ConfirmDialog(RaidView.f, "Please Confirm", true).getResponse();
        if(option!= JOptionPane.OK_OPTION)
            return;
	if(!delListModel.isEmpty()){
	    Enumeration eu = delListModel.elements();
            while(eu.hasMoreElements()){
                Disk dsk = (Disk)eu.nextElement();
		dsk.addSpareDiskTo(null);
	    }
	    initGlobalList();
	    initLocalList();
	    initSpareTree();
	    initStructTree();
	    delListModel.clear();
	    return;
	}
	JOptionPane.showMessageDialog(this, "No drive selected !",
				      "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Rebuilds the structure tree from RaidView's hash for this node and selects its first row, so
     * spare changes appear in the structure view.
     */
    void initStructTree(){
	RaidView.structTree.setModel((new JTree(rv.getLdHash(node))).getModel());
	RaidView.structTree.setSelectionRow(0);
    }

    /*===================================Operation Tab=========================*/
    public void initRaidOperationPane(){
	// Removes the operation tabs that do not fit the drive's RAID level and status text. Example:
	// level 4 with "Rebuilding" drops Expand and Add Drive and keeps Rebuild, Delete, Spare and
	// Assignment. Levels outside 1–4 and 6 keep every tab.
	String sts = getRaidStatus();
	switch(ld.getRaidLevel()){
	// Level 1 keeps only Delete and, if it passes the check at the end, Assignment.
	case 1 :
	    opTabbedPane.remove(rebPanel);
	    opTabbedPane.remove(expPanel);
	    opTabbedPane.remove(addPanel);
	    opTabbedPane.remove(sprPanel);
	    break;
	case 2 :
	    if(sts == "Good"){
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(sprPanel);
	    }
	    else if(sts == "Expanding in Good"){
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(addPanel);
		opTabbedPane.remove(sprPanel);
	    }
	    else if(sts == "Adding in Good"){
		opTabbedPane.remove(expPanel);
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(sprPanel);
	    }
	    else if(sts == "Adding Paused in Good"){
		opTabbedPane.remove(expPanel);
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(sprPanel);
	    }
	    else {
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(sprPanel);
	    }
	    break;
	// Level 3 always loses Add Drive. It keeps Expand only in "Good" and "Expanding in Good", and
	// keeps Rebuild otherwise except for the two adding states.
	case 3 :
            if(sts == "Good")
                opTabbedPane.remove(rebPanel);
            else if(sts == "Expanding in Good")
                opTabbedPane.remove(rebPanel);
            else if(sts == "Adding in Good"){
                opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(expPanel);
	    }
            else if(sts == "Adding Paused in Good"){
                opTabbedPane.remove(expPanel);
                opTabbedPane.remove(rebPanel);
	    }
	    else if(sts == "Rebuilding")
		opTabbedPane.remove(expPanel);
	    else
		opTabbedPane.remove(expPanel);
	    opTabbedPane.remove(addPanel);
	    break;
	// Levels 4 and 6 keep Spare in every status and only swap which of Rebuild, Expand and Add
	// Drive are offered.
	case 4 :
	case 6 :
	    if(sts == "Good"){
		opTabbedPane.remove(rebPanel);
	    }
	    else if(sts == "Expanding in Good"){
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(addPanel);
	    }
	    else if(sts == "Adding in Good"){
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(expPanel);
	    }
	    else if(sts == "Adding Paused in Good"){
		opTabbedPane.remove(expPanel);
		opTabbedPane.remove(rebPanel);
	    }
	    else if(sts == "Rebuilding"){
		opTabbedPane.remove(expPanel);
		opTabbedPane.remove(addPanel);
	    }
	    else {
		opTabbedPane.remove(expPanel);
		opTabbedPane.remove(addPanel);
	    }
	    break;
	default :
	    break;
	}
	// Assignment is offered only when RaidView reports a secondary channel id and the drive is not
	// inside a logical volume.
	if(!rv.hasDrvChlSecId() || ld.getLogicalVolumeId() != 0)
	    opTabbedPane.remove(assPanel);
    }

    void this_ancestorRemoved(AncestorEvent e){
    }

    /**
     * Right-clicking the selected-spares list shows disk details, without a confirm dialog because
     * nothing changes on the controller.
     */
    private void initSelList(){
	selListModel.clear();
	selList.setCellRenderer(new GrmListCellRenderer());
	ToolTipManager.sharedInstance().registerComponent(selList);
	selList.removeMouseListener(selListMouseListener);
	selList.addMouseListener(selListMouseListener = new MouseAdapter(){
	    public void mouseClicked(MouseEvent me){
		if(me.isMetaDown() && me.getClickCount() == 1){
		    int idx = selList.locationToIndex(me.getPoint());
		    selList.setSelectedIndex(idx);
		    Object obj = selList.getSelectedValue();
		    if(obj instanceof Disk)
			((Disk)obj).showDetailedInfo();
		}
	    }
	});
    }

    /**
     * Same detail-on-right-click behavior for the pending-delete spare list.
     */
    private void initDelList(){
	delListModel.clear();
        delList.setCellRenderer(new GrmListCellRenderer());
	delList.removeMouseListener(delListMouseListener);
        delList.addMouseListener(delListMouseListener = new MouseAdapter(){
            public void mouseClicked(MouseEvent me){
		if(me.isMetaDown() && me.getClickCount() == 1){
		    int idx = delList.locationToIndex(me.getPoint());
		    delList.setSelectedIndex(idx);
		    Object obj = delList.getSelectedValue();
		    if(obj instanceof Disk)
			((Disk)obj).showDetailedInfo();
		}
	    }
	});
    }

    /*==============================assignment==================================*/
    void edit_actionPerformed(ActionEvent e){
	// Only sets the shared okToEdit flag. The partition table reads it on each cell-editable
	// check, and a cancel revokes edit access that was granted earlier.
	int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null,
		"*This may cause host LUN mapping lost!").getResponse();
	if(option == JOptionPane.OK_OPTION){
	    okToEdit = true;
	}
	else 
	{
	    okToEdit = false;       
	}
    }

	/**
	 * Sends index 0 of the combo as assignment 0 and any other index as 1. It then rereads the
	 * assignment from the LD, so after a failure the combo shows the actual controller.
	 */
	void okBut_ass_actionPerformed(ActionEvent e){

		int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null,
				"*This will change logical drive assignment.").getResponse();
		if(option!= JOptionPane.OK_OPTION)
			return;
		// 0: primary controller, 1: secondary controller
		int flag;
		if(ldAssignCmb.getSelectedIndex() == 0)
			flag = 0;
		else
			flag = 1;
		// The warning on failure does not return, so the combo is resynced and the trees repainted
		// in either case.
		int rc = ld.setAssignment(flag);
		if(rc != 0){
			JOptionPane.showMessageDialog(this, "Change LD assignment failed ! " +
					"(rc = " + rc + ")", "Warning", JOptionPane.WARNING_MESSAGE);
		}
		if(ld.getAssignment() == 0)
			ldAssignCmb.setSelectedIndex(0);
		else
			ldAssignCmb.setSelectedIndex(1);
		assignTree.revalidate();
		assignTree.repaint();
		RaidView.naviTree.revalidate();
		RaidView.naviTree.repaint();
		RaidView.structTree.revalidate();
		RaidView.structTree.repaint();
	}

    /**
     * Reuses createLdHash for a single-selection LD → channel → disk tree on the shared static
     * assignTree.
     */
    void initAssignTree(){

	assignTree.setModel((new JTree(createLdHash())).getModel());
	assignTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	assignTree.setCellRenderer(new GrmTreeCellRenderer());
	ToolTipManager.sharedInstance().registerComponent(assignTree);
	assignTree.setSelectionRow(0);
    }

    /**
     * Fills the combo with the two controller choices and selects the LD's current one. Editing is
     * allowed only when every channel of the LD reports at least one id.
     */
    void initLdAssignCmb(){

	Vector ldAssignVect = new Vector();
	ldAssignVect.addElement("Primary Controller");
	ldAssignVect.addElement("Secondary Controller");
	ldAssignCmb.setModel((new JComboBox(ldAssignVect)).getModel());
	if(ld.getAssignment() == 0)
	    ldAssignCmb.setSelectedIndex(0);
	else
	    ldAssignCmb.setSelectedIndex(1);
	if(allChannelsHaveIds())
		ldAssignCmb.setEnabled(true);
	else
		ldAssignCmb.setEnabled(false);
    }

    /*===========================Update Panel===========================================*/
    public void refreshNaviStructTree(){
	// Only revalidates and repaints; the models of the navigation and structure trees are not
	// rebuilt.
	RaidView.naviTree.revalidate();
	RaidView.naviTree.repaint();
	RaidView.structTree.revalidate();
	RaidView.structTree.repaint();
    }

    /**
     * Replaces the content area with a fresh panel for the current structure-tree selection and
     * stores it in RaidView.ldp, so every pane is reinitialized from the drive's present status.
     */
    private void reloadPanel(){
	rv.contentScrollPane.getViewport().removeAll();
	rv.contentScrollPane.getViewport().add(RaidView.ldp = new LdPanel(RaidView.structSelNode, rv));
	rv.contentScrollPane.revalidate();
	rv.contentScrollPane.repaint();
    }

    /**
     * Turns the status code and, for status 0 and 3, the state code into the text compared by the
     * tab filters. Example: status 0 with state 68 gives "Adding Paused in Good", and status 3
     * with state 2 gives "Expanding in Degraded".
     */
    private String getRaidStatus(){
	int status = ld.getStatus();
	int state = ld.getState();
	String sts;
	switch(status){
	case 0 :
	    switch(state){
	    case 2 :
		sts = "Expanding in Good";
		break;
	    case 4 :
		sts = "Adding in Good";
		break;
	    case 68 :
		sts = "Adding Paused in Good";
		break;
	    default :
		sts = "Good";
	    }
	    break;
	case 1 :
	    sts = "Rebuilding";
	    break;
	case 2 :
	    sts = "Initializing";
	    break;
	case 3 :
	    switch(state){
	    case 2 :
		sts = "Expanding in Degraded";
		break;
	    case 4 :
		sts = "Adding in Degraded";
		break;
	    case 68 :
		sts = "Adding Paused in Degraded";
		break;
	    default :
		sts = "Degraded";
	    }
	    break;
	case 4 :
	    sts = "Dead";
	    break;
	case 5 :
	    sts = "Invalid";
	    break;
	case 6 :
	    sts = "Incomplete";
	    break;
	case 7 :
	    sts = "Drive Missing";
	    break;
	default :
	    sts = "Unknown";
	}
	return sts;
    }

    /**
     * Removes every operation tab, adds them back in a fixed order starting with Delete, then
     * applies the same level and status filter as initRaidOperationPane. This lets the tab set
     * follow a status change without rebuilding the panel.
     */
    public void reInitRaidOperationPane(){
        opTabbedPane.remove(delPanel);
        opTabbedPane.remove(rebPanel);
        opTabbedPane.remove(expPanel);
        opTabbedPane.remove(addPanel);
        opTabbedPane.remove(sprPanel);
	opTabbedPane.remove(assPanel);
        // This order differs from construction, where Rebuild comes before Delete, so after a
        // reinit Delete is the first tab.
        opTabbedPane.add(delPanel, "Delete");
        opTabbedPane.add(rebPanel, "Rebuild");
        opTabbedPane.add(expPanel, "Expand");
        opTabbedPane.add(addPanel, "Add Drive");
        opTabbedPane.add(sprPanel, "Spare");
        opTabbedPane.add(assPanel, "Assignment");

        // Status is read only after the tabs are re-added, because the filter below works by
        // removing tabs.
        String sts = getRaidStatus();
	
	switch(ld.getRaidLevel()){
	case 1 :
	    opTabbedPane.remove(rebPanel);
	    opTabbedPane.remove(expPanel);
	    opTabbedPane.remove(addPanel);
	    opTabbedPane.remove(sprPanel);
	    break;
	case 2 :
	    if(sts == "Good"){
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(sprPanel);
	    }
	    else if(sts == "Expanding in Good"){
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(addPanel);
		opTabbedPane.remove(sprPanel);
	    }
	    else if(sts == "Adding in Good"){
		opTabbedPane.remove(expPanel);
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(sprPanel);
	    }
	    else if(sts == "Adding Paused in Good"){
		opTabbedPane.remove(expPanel);
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(sprPanel);
	    }
	    else {
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(sprPanel);
	    }
	    break;
	case 3 :
            if(sts == "Good"){
                opTabbedPane.remove(rebPanel);
	    }
            else if(sts == "Expanding in Good"){
                opTabbedPane.remove(rebPanel);
	    }
            else if(sts == "Adding in Good"){
                opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(expPanel);
	    }
            else if(sts == "Adding Paused in Good"){
                opTabbedPane.remove(expPanel);
                opTabbedPane.remove(rebPanel);
	    }
	    else if(sts == "Rebuilding")
		opTabbedPane.remove(expPanel);
	    else
		opTabbedPane.remove(expPanel);
	    opTabbedPane.remove(addPanel);
	    break;
	case 4 :
	case 6 :
	    if(sts == "Good"){
		opTabbedPane.remove(rebPanel);
	    }
	    else if(sts == "Expanding in Good"){
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(addPanel);
	    }
	    else if(sts == "Adding in Good"){
		opTabbedPane.remove(rebPanel);
		opTabbedPane.remove(expPanel);
	    }
	    else if(sts == "Adding Paused in Good"){
		opTabbedPane.remove(expPanel);
		opTabbedPane.remove(rebPanel);
	    }
	    else if(sts == "Rebuilding"){
		opTabbedPane.remove(expPanel);
		opTabbedPane.remove(addPanel);
	    }
	    else {
		opTabbedPane.remove(expPanel);
		opTabbedPane.remove(addPanel);
	    }
	    break;
	default :
	    break;
	}
	// Only the secondary channel id check is applied here; the logical volume check done at
	// construction is not repeated.
	if(!rv.hasDrvChlSecId())
	    opTabbedPane.remove(assPanel);
    }

    /**
     * The group box title is the node's label followed by "Partition Table".
     */
    void initLdGb(){
	ldGb.setLabel(node.toString() + " Partition Table");
    }

	/**
	 * Returns false as soon as one of the LD's channels has an empty id string. An LD with no
	 * channels returns true.
	 */
	private boolean allChannelsHaveIds() {
		Vector chlVect = ld.getScsiChannelList();
                Enumeration e = chlVect.elements();
                while(e.hasMoreElements()){
                    Channel ch = (Channel)e.nextElement();
                    ChannelSetting chlset = ch.getChannelSettings();
                    if(chlset.getAllIdString(false).isEmpty())
                        return false;
                }
	    return true;
	}

    /**
     * Empties the content area without putting a new panel in its place.
     */
    void clearContentPanel(){
	rv.contentScrollPane.getViewport().removeAll();
	rv.contentScrollPane.revalidate();
	rv.contentScrollPane.repaint();
    }
    
    /**
     * Resetting the model to itself clears the global list's selection, because JList.setModel
     * clears the selection.
     */
    void localList_focusGained(FocusEvent e) {
    	globalList.setModel(globalList.getModel());
    }
    
    /**
     * Mirror of localList_focusGained: focus on the global list clears the local list's selection.
     */
    void globalList_focusGained(FocusEvent e) {
    	localList.setModel(localList.getModel());
    }

    /**
     * Declared here but read in initComponents; it is null until the first addKeyListener call
     * assigns it.
     */
    KeyAdapter expSizeKeyListener;
    
    // pressing Alt locks the expansion size field
    void expSize_keyPressed(KeyEvent e) {
    	// Only the Alt key locks the field; okBut_exp_actionPerformed makes it editable again on
    	// the next press.
    	if(e.getKeyCode() == KeyEvent.VK_ALT){
    	    expSize.setEditable(false);
    	}
    }
}
