/*
 * Shows one logical volume, the user object of a tree node, and lets the user resize its
 * partitions, delete it, expand it and change its controller assignment. initComponents builds a
 * Partition tab and an Operation tab with Delete, Expand and Assignment sub-tabs. fillPartTable
 * runs early there and first sets lv, which later steps read. Ancestor events on the size column's
 * editor field bracket each edit: one records the row and old size, the other rebuilds the
 * partition list through lv.createPartition. Each action asks for confirmation, calls the volume
 * or controller, then reloads the table, free size or trees.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.ChannelSetting;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.LogicalVolume;
import com.quadefen.raidclass.Partition;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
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
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.event.AncestorEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class LvPanel extends BevelPanel {
  /**
   * Static, so one flag is shared by every LvPanel. Each constructor clears it, only an OK in
   * edit_actionPerformed sets it, and PartTableModel reads it to allow size edits.
   */
  public static boolean okToEdit;
  /**
   * lastp is the partition count last read from lv. selrow and oldsize are recorded when a size
   * edit starts and newsize when it ends, so the two ancestor handlers share them.
   */
  int lastp, newsize, oldsize, selrow;
  /**
   * Assigned by fillPartTable and refreshPartTable from node's user object; null until
   * fillPartTable runs.
   */
  LogicalVolume lv;
  /**
   * part[i] is the very row Vector of dtm, so writing into it changes what the table shows. An
   * entry stays null until a fill or refresh reaches that row.
   */
  Vector dataVect, part[] = new Vector[8];
  /**
   * node is the LV node handed to the constructor and parent its parent. n is RaidView's selected
   * navigation node and p its parent; both are used when a deleted volume's node is removed.
   */
  Object node, parent, tNode, n, p;
  TreePath tp;
  JTextField tf = new JTextField();
  /**
   * Editor for the Size(MB) column. Its field tf is added to the table when an edit starts and
   * removed when it ends, which the ancestor listener in initComponents relies on.
   */
  DefaultCellEditor ce = new DefaultCellEditor(tf);
  JTabbedPane lvTabbedPane = new JTabbedPane();
  BevelPanel partPanel = new BevelPanel();
  BevelPanel opPanel = new BevelPanel();
  GroupBox lvGb = new GroupBox();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable lvPartTable = new JTable();
  /**
   * Eight fixed rows with blank offset and size cells. refreshPartTable always walks exactly these
   * eight rows.
   */
  PartTableModel dtm = 
    new PartTableModel(this,new String[][] {
  { "0", "", ""},
  { "1", "", ""},
  { "2", "", ""},
  { "3", "", ""},
  { "4", "", ""},
  { "5", "", ""},
  { "6", "", ""},
  { "7", "", ""}},
    new String[] { "Partition", "Offset(MB)", "Size(MB)"}
    );
    JTabbedPane opTabbedPane = new JTabbedPane();
    BevelPanel delPanel = new BevelPanel();
    BevelPanel expPanel = new BevelPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    GroupBox groupBox2 = new GroupBox();
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * Static and public, and replaced by initDelLvTree each time a panel is built, so it refers to
     * the most recently built panel's tree.
     */
    public static JTree delLvTree;
    JButton okBut_delLv = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BevelPanel bevelPanel3 = new BevelPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel12 = new JPanel();
    JPanel jPanel13 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    BevelPanel bevelPanel4 = new BevelPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BevelPanel bevelPanel5 = new BevelPanel();
    FlowLayout flowLayout3 = new FlowLayout();
    JPanel jPanel14 = new JPanel();
    JPanel jPanel15 = new JPanel();
    JPanel jPanel16 = new JPanel();
    JPanel jPanel17 = new JPanel();
    JPanel jPanel18 = new JPanel();
    JPanel jPanel19 = new JPanel();
    RaidView rv;
    BevelPanel bevelPanel6 = new BevelPanel();
    BevelPanel bevelPanel7 = new BevelPanel();
    JLabel jLabel3 = new JLabel();
    JTextField expSize = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField freeSize = new JTextField();
    GroupBox groupBox3 = new GroupBox();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel21 = new JPanel();
    JPanel jPanel22 = new JPanel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    BevelPanel bevelPanel8 = new BevelPanel();
    BevelPanel bevelPanel9 = new BevelPanel();
    JLabel jLabel5 = new JLabel();
    FlowLayout flowLayout6 = new FlowLayout();
    JButton okBut_exp = new JButton();
    FlowLayout flowLayout7 = new FlowLayout();
    BevelPanel bevelPanel10 = new BevelPanel();
    FlowLayout flowLayout8 = new FlowLayout();
    JButton edit = new JButton();
    JButton okBut_ass = new JButton();
    BevelPanel bevelPanel28 = new BevelPanel();
    BevelPanel bevelPanel29 = new BevelPanel();
    JScrollPane jScrollPane11 = new JScrollPane();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    BevelPanel bevelPanel30 = new BevelPanel();
    BevelPanel bevelPanel31 = new BevelPanel();
    BevelPanel assPanel = new BevelPanel();
    FlowLayout flowLayout17 = new FlowLayout();
    FlowLayout flowLayout18 = new FlowLayout();
    FlowLayout flowLayout19 = new FlowLayout();
    JPanel jPanel23 = new JPanel();
    JComboBox lvAssignCmb = new JComboBox();
    JTree assignTree = new JTree(new Vector());
    BorderLayout borderLayout23 = new BorderLayout();
    BorderLayout borderLayout24 = new BorderLayout();
    BorderLayout borderLayout25 = new BorderLayout();
    GroupBox groupBox11 = new GroupBox();
    JPanel jPanel3 = new JPanel();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    JPanel jPanel20 = new JPanel();
    JPanel jPanel24 = new JPanel();
    KeyAdapter ka1;

  /**
   * Both casts require selNode and RaidView.naviSelNode to be DefaultMutableTreeNode instances.
   * okToEdit is cleared first so a new panel opens read-only. An exception from initComponents is
   * only printed, which leaves the panel partly built.
   */
  public LvPanel(Object selNode, RaidView rv) {
    okToEdit = false;
    this.rv = rv;
    node = selNode;
    parent = ((DefaultMutableTreeNode)node).getParent();
    n = RaidView.naviSelNode;
    p = ((DefaultMutableTreeNode)n).getParent();
    try {
      initComponents();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  static class PartTableModel extends DefaultTableModel {
	final LvPanel panel;

    public PartTableModel(LvPanel panel,Object[][] data,Object[] header){
      super(data,header);
      this.panel = panel;
    }
    /**
     * Only column 2, Size(MB), can be edited, and only after the Edit confirmation has set
     * okToEdit.
     */
    public boolean isCellEditable(int r, int c) {
      if (c == 2 && okToEdit){
        // rows without a partition have no vector yet and stay read-only
        if (panel.part[r] != null && panel.part[r].elementAt(1).toString() != "")
          return true;
        else
          return false;
      }
    else
      return false;
    }
  }

  private void initComponents() throws Exception {
    setLayout(borderLayout2);
    lvGb.setFont(new Font("Dialog", 1, 12));
    lvGb.setForeground(SystemColor.textHighlight);
    lvGb.setLabel("LV Partition Table");
    lvGb.setLayout(borderLayout4);
    lvPartTable.setBackground(new Color(255, 255, 255));
    lvPartTable.setBorder(BorderFactory.createLineBorder(Color.black));
    lvPartTable.setRowSelectionAllowed(false);
    lvPartTable.setModel(dtm);
    TableColumn size = lvPartTable.getColumn("Size(MB)");
    size.setCellEditor(ce);
    // Must run before refreshFreeSize, initLvAssignCmb and channelsHaveIds below, because it is
    // where lv is first assigned.
    fillPartTable();
    jLabel1.setFont(new Font("SansSerif", 1, 14));
    jLabel1.setForeground(Color.blue);
    jLabel1.setPreferredSize(new Dimension(300, 20));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("View and Edit LV Partition Table");
    jLabel2.setFont(new Font("SansSerif", 1, 14));
    jLabel2.setForeground(Color.red);
    jLabel2.setPreferredSize(new Dimension(240, 22));
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel2.setText("Delete Logical Volume ?");
    groupBox2.setFont(new Font("Dialog", 1, 12));
    groupBox2.setForeground(SystemColor.textHighlight);
    groupBox2.setLabel("Target LV");
    groupBox2.setLayout(borderLayout1);
    okBut_delLv.setToolTipText("Delete logical volume.");
    okBut_delLv.setMnemonic('O');
    okBut_delLv.setText("    OK    ");
    okBut_delLv.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBut_delLv_actionPerformed(e);
      }
    });
    jPanel1.setBackground(new Color(220, 255, 255));
    jPanel2.setBackground(new Color(220, 255, 255));
    partPanel.setLayout(borderLayout3);
    bevelPanel3.setLayout(flowLayout1);
    bevelPanel3.setBevelInner(0);
    opPanel.setLayout(borderLayout5);
    bevelPanel4.setLayout(flowLayout2);
    delPanel.setLayout(borderLayout6);
    bevelPanel5.setLayout(flowLayout3);
    bevelPanel4.setBevelInner(0);
    bevelPanel5.setBevelInner(0);
    jScrollPane1.setPreferredSize(new Dimension(200, 200));
    jScrollPane2.setPreferredSize(new Dimension(82, 80));
    // JTable adds the editor component when editing starts and removes it once editing stops. So
    // ancestorAdded marks the start of a size edit and ancestorRemoved marks its end.
    tf.addAncestorListener(new javax.swing.event.AncestorListener() {
      public void ancestorAdded(AncestorEvent e) {
        tf_ancestorAdded(e);
      }
      public void ancestorMoved(AncestorEvent e) {}
      public void ancestorRemoved(AncestorEvent e) {
        tf_ancestorRemoved(e);
      }
    });
    expPanel.setLayout(borderLayout7);
    jLabel3.setPreferredSize(new Dimension(240, 20));
    jLabel3.setText("Size to Expand (MB) :");
    bevelPanel6.setLayout(flowLayout5);
    jLabel4.setPreferredSize(new Dimension(240, 20));
    jLabel4.setText("Maximum Free Capacity (MB) :");
    bevelPanel7.setLayout(flowLayout4);
    groupBox3.setFont(new Font("Dialog", 1, 12));
    groupBox3.setForeground(SystemColor.textHighlight);
    groupBox3.setLabel("Set Expansion Size");
    groupBox3.setLayout(verticalFlowLayout1);
    verticalFlowLayout1.setHgap(10);
    verticalFlowLayout1.setVgap(20);
    freeSize.setEnabled(false);
    freeSize.setPreferredSize(new Dimension(120, 20));
    freeSize.setEditable(false);
    expSize.setPreferredSize(new Dimension(120, 20));
	  // ka1 is still null here, so the removal has nothing to take off. The new adapter routes key
	  // presses in expSize to expSize_keyPressed.
	  expSize.removeKeyListener(ka1);
	  expSize.addKeyListener(ka1 = new ExpSizeKeyAdapter(this));

    bevelPanel7.setBevelInner(0);
    bevelPanel6.setBevelInner(0);
    jLabel5.setFont(new Font("SansSerif", 1, 14));
    jLabel5.setForeground(Color.blue);
    jLabel5.setText("Expand Logical Volume ?");
    bevelPanel9.setLayout(flowLayout6);
    bevelPanel9.setBevelInner(0);
    okBut_exp.setToolTipText("Start to expand logical volume.");
    // okBut_exp_actionPerformed expands only while the action command equals "OK", so this value
    // and that check must agree.
    okBut_exp.setActionCommand("OK");
    okBut_exp.setMnemonic('O');
    okBut_exp.setText("     OK     ");
    okBut_exp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBut_exp_actionPerformed(e);
      }
    });
    bevelPanel8.setLayout(flowLayout7);
    bevelPanel8.setBevelInner(0);
    this.setBackground(new Color(220, 255, 255));
    this.setBevelInner(0);
    lvTabbedPane.setPreferredSize(new Dimension(480, 410));
    tf.setColumns(8);
    bevelPanel10.setBevelInner(0);
    bevelPanel10.setLayout(flowLayout8);
    edit.setToolTipText("Edit logical volume partition table.");
    edit.setMnemonic('E');
    edit.setText("Edit");
    edit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        edit_actionPerformed(e);
      }
    });
    okBut_ass.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBut_ass_actionPerformed(e);
      }
    });
    okBut_ass.setToolTipText("Change logical volume assignment setting.");
    okBut_ass.setMnemonic('O');
    okBut_ass.setText("    OK    ");
    bevelPanel28.setLayout(flowLayout17);
    bevelPanel28.setBevelInner(0);
    bevelPanel29.setBevelInner(0);
    bevelPanel29.setLayout(flowLayout18);
    jLabel6.setFont(new Font("SansSerif", 1, 14));
    jLabel6.setForeground(Color.blue);
    jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel6.setText("Change Logical Volume Assignment ?");
    jLabel7.setPreferredSize(new Dimension(160, 20));
    jLabel7.setText("LV Assignment : ");
    bevelPanel30.setLayout(borderLayout25);
    bevelPanel30.setBevelInner(0);
    bevelPanel31.setLayout(flowLayout19);
    bevelPanel31.setBevelInner(0);
    assPanel.setLayout(borderLayout23);
    flowLayout19.setAlignment(FlowLayout.LEFT);
    flowLayout19.setHgap(10);
    groupBox11.setFont(new Font("Dialog", 1, 12));
    groupBox11.setForeground(SystemColor.textHighlight);
    groupBox11.setLabel("Target LV");
    groupBox11.setLayout(borderLayout24);
    flowLayout4.setAlignment(FlowLayout.LEFT);
    flowLayout4.setHgap(10);
    flowLayout5.setAlignment(FlowLayout.LEFT);
    flowLayout5.setHgap(10);
    jPanel24.setBackground(new Color(220, 255, 255));
    jPanel24.setPreferredSize(new Dimension(60, 60));
    jPanel20.setBackground(new Color(220, 255, 255));
    jPanel20.setPreferredSize(new Dimension(60, 60));
    lvAssignCmb.setPreferredSize(new Dimension(200, 24));
    partPanel.setBevelInner(0);
    opPanel.setBevelInner(0);
    delPanel.setBevelInner(0);
    expPanel.setBevelInner(0);
    assPanel.setBevelInner(0);

    this.add(lvTabbedPane, BorderLayout.CENTER);
    lvTabbedPane.add(partPanel, "Partition");
    initLvGb();
    partPanel.add(lvGb, BorderLayout.CENTER);
    lvGb.add(jScrollPane1, BorderLayout.CENTER);
    lvGb.add(jPanel6, BorderLayout.NORTH);
    lvGb.add(jPanel7, BorderLayout.SOUTH);
    lvGb.add(jPanel8, BorderLayout.EAST);
    lvGb.add(jPanel9, BorderLayout.WEST);
    partPanel.add(bevelPanel3, BorderLayout.NORTH);
    bevelPanel3.add(jLabel1, null);
    partPanel.add(jPanel4, BorderLayout.EAST);
    partPanel.add(jPanel5, BorderLayout.WEST);
    partPanel.add(bevelPanel10, BorderLayout.SOUTH);
    bevelPanel10.add(edit, null);
    jScrollPane1.getViewport().add(lvPartTable, null);
    lvTabbedPane.add(opPanel, "Operation");
    opPanel.add(opTabbedPane, BorderLayout.CENTER);
    opTabbedPane.add(delPanel, "Delete");
    delPanel.add(groupBox2, BorderLayout.CENTER);
    groupBox2.add(jScrollPane2, BorderLayout.CENTER);
    groupBox2.add(jPanel16, BorderLayout.SOUTH);
    groupBox2.add(jPanel17, BorderLayout.WEST);
    groupBox2.add(jPanel18, BorderLayout.EAST);
    groupBox2.add(jPanel19, BorderLayout.NORTH);
    delPanel.add(bevelPanel4, BorderLayout.NORTH);
    bevelPanel4.add(jLabel2, null);
    delPanel.add(bevelPanel5, BorderLayout.SOUTH);
    bevelPanel5.add(okBut_delLv, null);
    delPanel.add(jPanel14, BorderLayout.EAST);
    delPanel.add(jPanel15, BorderLayout.WEST);
    // Creates the static delLvTree, so it has to come before the tree is coloured and placed in
    // jScrollPane2.
    initDelLvTree();
    delLvTree.setBackground(new Color(255, 255, 255));
    jScrollPane2.getViewport().add(delLvTree, null);
    opTabbedPane.add(expPanel, "Expand");
    expPanel.add(groupBox3, BorderLayout.CENTER);
    groupBox3.add(bevelPanel7, null);
    bevelPanel7.add(jLabel4, null);
    refreshFreeSize();
    bevelPanel7.add(freeSize, null);
    groupBox3.add(bevelPanel6, null);
    bevelPanel6.add(jLabel3, null);
    clearExpSize();
    bevelPanel6.add(expSize, null);
    expPanel.add(jPanel21, BorderLayout.WEST);
    expPanel.add(jPanel22, BorderLayout.EAST);
    expPanel.add(bevelPanel8, BorderLayout.SOUTH);
    bevelPanel8.add(okBut_exp, null);
    expPanel.add(bevelPanel9, BorderLayout.NORTH);
    bevelPanel9.add(jLabel5, null);
    opTabbedPane.add(assPanel, "Assignment");
    assPanel.add(bevelPanel28, BorderLayout.NORTH);
    bevelPanel28.add(jLabel6, null);
    assPanel.add(bevelPanel29, BorderLayout.SOUTH);
    bevelPanel29.add(okBut_ass, null);
    assPanel.add(jPanel3, BorderLayout.WEST);
    assPanel.add(jPanel23, BorderLayout.EAST);
    assPanel.add(bevelPanel30, BorderLayout.CENTER);
    bevelPanel30.add(groupBox11, BorderLayout.CENTER);
    groupBox11.add(jScrollPane11, BorderLayout.CENTER);
    bevelPanel30.add(bevelPanel31, BorderLayout.NORTH);
    bevelPanel31.add(jLabel7, null);
    // Reads lv's current assignment to pick the combo entry and to decide whether the combo is
    // editable.
    initLvAssignCmb();
    bevelPanel31.add(lvAssignCmb, null);
    // Replaces the assignTree field with a new tree, so it must run before the field is added to
    // jScrollPane11.
    initLvAssignTree();
    assignTree.setBackground(new Color(255, 255, 255));
    jScrollPane11.getViewport().add(assignTree, null);
    opPanel.add(jPanel10, BorderLayout.NORTH);
    opPanel.add(jPanel11, BorderLayout.WEST);
    opPanel.add(jPanel12, BorderLayout.SOUTH);
    opPanel.add(jPanel13, BorderLayout.EAST);
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.SOUTH);
    this.add(jPanel20, BorderLayout.EAST);
    this.add(jPanel24, BorderLayout.WEST);
  }

  /**
   * Loads lv's partitions into the first rows of dtm, writing each offset and size as text into
   * the row Vector and keeping that Vector in part. Rows beyond the partition count keep null part
   * entries, which PartTableModel treats as read-only.
   */
  private void fillPartTable() {
    JTableHeader th = lvPartTable.getTableHeader();
    th.setReorderingAllowed(false);
    th.setResizingAllowed(false);
    dataVect = dtm.getDataVector();
    lv = (LogicalVolume)((DefaultMutableTreeNode)node).getUserObject();
    // On null, lastp and part keep their current values and only a warning is shown.
    Partition p[] = lv.getPartition(false);
    if (p != null) {
      lastp = Array.getLength(p);
      for (int i = 0; i < Array.getLength(p); i++) {
        part[i] = (Vector)dataVect.elementAt(i);
        part[i].setElementAt(String.valueOf(p[i].getOffset()), 1);
        part[i].setElementAt(String.valueOf(p[i].getSize()), 2);
      }
    }
    else
      JOptionPane.showMessageDialog(this, "lv.getPartition failed !", "Warning", JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Builds the Delete tab's tree from buildLvHash, allows one selected node at a time, and selects
   * row 0, the volume itself.
   */
  private void initDelLvTree() {
    delLvTree = new JTree(buildLvHash());
    delLvTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    delLvTree.setCellRenderer(new GrmTreeCellRenderer());
    ToolTipManager.sharedInstance().registerComponent(delLvTree);
    delLvTree.setSelectionRow(0);
  }

  /**
   * A JTree built from a Hashtable hides its root and shows each key as a top-level node, with the
   * elements of a Vector value as that node's children. The tree therefore shows this volume above
   * its logical drives.
   */
  private Hashtable buildLvHash() {
    Hashtable lvHash = new Hashtable();
    LogicalVolume lv = (LogicalVolume)((DefaultMutableTreeNode)node).getUserObject();
    lvHash.put(lv, lv.getLogicalDriveList());
    return lvHash;
  }

  /**
   * After an OK confirmation, asks GrmFrame.ctlr to delete lv, where return code 0 means success.
   * On success the volume's node leaves the navigation tree, the structure tree is emptied and the
   * content area switches to a CreateLvPanel for the same node. Any other code is shown to the
   * user, and responses other than OK do nothing.
   */
  void okBut_delLv_actionPerformed(ActionEvent e) {
    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*After delete LV, you may lose all data on it!").getResponse();
    if(option == JOptionPane.OK_OPTION) {
      int rc = -1;
      if (lv != null){
        rc = GrmFrame.ctlr.deleteLogicalVolume(lv);
        if (rc == 0){
          // If the selected navigation node n has a child holding this volume, only that child is
          // removed and n stays selected. Otherwise n itself is removed, and its parent p becomes
          // both the selection and RaidView.naviSelNode.
          tNode = findMatchingChild();
          if (tNode != null) {
            ((DefaultTreeModel)RaidView.naviTree.getModel()).removeNodeFromParent((MutableTreeNode)tNode);
            tp = new TreePath(((DefaultMutableTreeNode)n).getPath());
            RaidView.naviTree.setSelectionPath(tp);
          }
          else {
            ((DefaultTreeModel)RaidView.naviTree.getModel()).removeNodeFromParent((MutableTreeNode)n);
            tp = new TreePath(((DefaultMutableTreeNode)p).getPath());
            RaidView.naviTree.setSelectionPath(tp);
            RaidView.naviSelNode = p;
          }
          RaidView.naviTree.revalidate();
          RaidView.naviTree.repaint();
          // Gives the structure tree an empty model, clearing whatever it showed.
          RaidView.structTree.setModel(new JTree(new Vector()).getModel());
          rv.contentScrollPane.getViewport().removeAll();
          rv.contentScrollPane.getViewport().add(new CreateLvPanel(node, rv));
          rv.contentScrollPane.revalidate();
          rv.contentScrollPane.repaint();
        }
        else
          JOptionPane.showMessageDialog(this, "Delete logical volume failed ! (rc = "+rc+")", "Warning", JOptionPane.WARNING_MESSAGE);
      }
      else
        JOptionPane.showMessageDialog(this, "Logical Volume to delete is NULL !", "Warning", JOptionPane.WARNING_MESSAGE);
    }else if(option == JOptionPane.CANCEL_OPTION)
      return;
  }

  /**
   * Scans n's children in order and returns the first whose user object equals node's user object.
   * Returns null when none matches or n has no children.
   */
  private Object findMatchingChild() {
    for (Enumeration e = ((DefaultMutableTreeNode)n).children(); e.hasMoreElements();) {
      Object d = e.nextElement();
      Object vol = ((DefaultMutableTreeNode)d).getUserObject();
      if(((DefaultMutableTreeNode)node).getUserObject().equals(vol))
        return d;
    }
    return null;
  }

  /**
   * Runs as an edit starts, when tf already holds the cell's current text. Records the edited row
   * and the old size. A blank, non-numeric or non-positive size reloads the table from lv.
   */
  void tf_ancestorAdded(AncestorEvent e) {
    selrow = lvPartTable.getSelectedRow();
    try{
      oldsize = Integer.parseInt(tf.getText());
      if (oldsize <= 0) refreshPartTable();
    }
    catch (Exception ee){
      refreshPartTable();
    }
  }

  /**
   * Runs as the edit ends. After a committed edit, JTable has already stored the new text in the
   * row, so the loops below read the new size from part[selrow]. A negative or non-numeric size,
   * or one equal to oldsize, only reloads the table from lv.
   */
  void tf_ancestorRemoved(AncestorEvent e) {
    try{
      newsize = Integer.parseInt(tf.getText());
      if (newsize < 0) {refreshPartTable(); return;}
    }
    catch (Exception ee){
      refreshPartTable(); return;
    }
    if (newsize == oldsize) {
      refreshPartTable(); return;
    }
    else if (selrow == (lastp - 1)){
      if (newsize == 0) {refreshPartTable(); return;}
      long offset[] = new long[lastp];
      long size[] = new long[lastp];
      for (int i = 0; i < lastp; i++) {
        try{
          offset[i] = Long.parseLong(part[i].elementAt(1).toString());
          size[i] = Long.parseLong(part[i].elementAt(2).toString());
        }
        catch (Exception e1){
          refreshPartTable(); return;
        }
      }
      lv.createPartition(offset, size);
    }
    else{
      long offset[] = new long[lastp - 1];
      long size[] = new long[lastp - 1];
      for (int i = 0; i < (lastp - 1); i++) {
        try{
          offset[i] = Long.parseLong(part[i].elementAt(1).toString());
          size[i] = Long.parseLong(part[i].elementAt(2).toString());
        }
        catch (Exception e2){
          refreshPartTable(); return;
        }
      }
      // Moves every partition after the edited one to start where its predecessor ends. Take
      // offsets 0, 100, 300 and sizes 100, 200, 500, with row 0 changed to 50. The arrays become
      // offsets 0, 100 and sizes 50, 200, and this loop sets offset[1] to 0 + 50 = 50.
      for (int i = selrow + 1; i < (lastp - 1); i++) {
        offset[i] = size[i - 1] + offset[i - 1];
      }
      // A size of 0 removes the edited partition, which is skipped while copying into arrays two
      // shorter than lastp. In the example above with row 0 set to 0, offset[1] becomes 0 + 0 = 0,
      // so the result is one partition at offset 0 with size 200.
      if (newsize == 0) {
        long offset1[] = new long[lastp - 2];
        long size1[] = new long[lastp - 2];
        int j = 0;
        for (int i = 0; i < (lastp - 1); i++) {
          if (i != selrow) {
            offset1[j] = offset[i];
            size1[j] = size[i];
            j++;
          }
        }
        lv.createPartition(offset1, size1);
      }
      else
        lv.createPartition(offset, size);
    }
    // Reloads the rows from lv so the table shows what the volume now reports.
    refreshPartTable();
  }

  /**
   * Rereads lv's partitions and rewrites all eight rows, blanking those past lastp. Afterwards
   * every part entry is non-null, and blank rows are held read-only by their empty offset cell.
   */
  private void refreshPartTable() {
    dataVect = dtm.getDataVector();
    lv = (LogicalVolume)((DefaultMutableTreeNode)node).getUserObject();
    Partition p[] = lv.getPartition(false);
    lastp = Array.getLength(p);
    for (int i = 0; i < 8; i++) {
      part[i] = (Vector)dataVect.elementAt(i);
      if (i < lastp){
        part[i].setElementAt(String.valueOf(p[i].getOffset()), 1);
        part[i].setElementAt(String.valueOf(p[i].getSize()), 2);
      }
      else{
        part[i].setElementAt("", 1);
        part[i].setElementAt("", 2);
      }
    }
    // Values were written straight into the row Vectors without model events, so the table is
    // revalidated and repainted to show them.
    lvPartTable.revalidate();
    lvPartTable.repaint();
  }

  /**
   * Makes expSize editable again, undoing an Alt press. After an OK confirmation, expands lv by
   * the requested size capped at the free size shown, but only when both are positive; the request
   * field is then cleared.
   */
  void okBut_exp_actionPerformed(ActionEvent e) {
    expSize.setEditable(true);
    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*This will expand LV and create a new partition.").getResponse();
    if(option == JOptionPane.OK_OPTION) {
      // freeSize always holds a number written by refreshFreeSize, including -1. A blank or
      // non-numeric request leaves size at 0.
      long size = 0, fsize = Long.parseLong(freeSize.getText());
      try{
        size = Long.parseLong(expSize.getText());
      }
      catch (Exception e1){}
      if (okBut_exp.getActionCommand().equals("OK")){
        // With 500 MB free, a request of 800 expands by 500 and a request of 200 expands by 200. A
        // free size of -1 blocks any expansion.
        if ((size > 0) && (fsize > 0)) {
          if (fsize >= size)
            lv.expand(size);
          else
            lv.expand(fsize);
          refreshFreeSize();
          refreshPartTable();
        }
        clearExpSize();
      }
    }else if(option == JOptionPane.CANCEL_OPTION)
      return;
  }

  /**
   * Free size is the smallest logical drive capacity minus the volume's capacity split evenly over
   * its drives. With drives of 1000 and 800 and a volume of 1000, each drive carries 500, so 800 -
   * 500 = 300 is shown.
   */
  private void refreshFreeSize() {
    long curSize = 0, defSize = 0;
    Vector ldVect = lv.getLogicalDriveList();
	  if (ldVect != null) {
      for (Enumeration en = ldVect.elements(); en.hasMoreElements();) {
        LogicalDrive ld = (LogicalDrive)en.nextElement();
        // defSize 0 means no drive has been seen yet, so the first drive always sets it and later
        // drives can only lower it.
        if ((defSize == 0) || (ld.getCapacity() < defSize))
          defSize = ld.getCapacity();
      }
      curSize = lv.getCapacity() / ldVect.size();
      freeSize.setText(String.valueOf(defSize - curSize));
    }
	  else
      freeSize.setText("-1");
  }

  private void clearExpSize() {
    expSize.setText("");
  }

  /**
   * Only an OK response turns editing on; any other response turns it off again. Because okToEdit
   * is static, this affects every LvPanel.
   */
  void edit_actionPerformed(ActionEvent e) {
    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*This may cause host LUN mapping lost !").getResponse();
    if(option == JOptionPane.OK_OPTION) {
      okToEdit = true;
    }else
      okToEdit = false;
  }

  /**
   * After an OK confirmation, maps combo index 0 to assignment 0 and any other index to 1, and
   * sends it to lv. The combo is then reset from lv's reported assignment whether or not the call
   * succeeded, and the trees are repainted.
   */
  void okBut_ass_actionPerformed(ActionEvent e) {
    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, "*This will change logical volume assignment.").getResponse();
    if(option == JOptionPane.OK_OPTION) {
      int flag, rc;
      if (lvAssignCmb.getSelectedIndex() == 0)
        flag = 0;
      else
        flag = 1;
      rc = lv.setAssignment(flag);
      if (rc != 0)
        JOptionPane.showMessageDialog(this, "Change LV assignment failed ! (rc = "+rc+")", "Warning", JOptionPane.WARNING_MESSAGE);
      if (lv.getAssignment() == 0)
        lvAssignCmb.setSelectedIndex(0);
      else
        lvAssignCmb.setSelectedIndex(1);
      assignTree.revalidate();
      assignTree.repaint();
      RaidView.naviTree.revalidate();
      RaidView.naviTree.repaint();
      RaidView.structTree.revalidate();
      RaidView.structTree.repaint();
    }else
      return;
  }

  /**
   * Builds the Assignment tab's tree the same way as initDelLvTree, but into the instance field
   * assignTree.
   */
  void initLvAssignTree() {
    assignTree = new JTree(buildLvHash());
    assignTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    assignTree.setCellRenderer(new GrmTreeCellRenderer());
    ToolTipManager.sharedInstance().registerComponent(assignTree);
    assignTree.setSelectionRow(0);
  }

  /**
   * Offers two entries whose indexes match assignment values: 0 selects the first entry and any
   * other value selects the second. The model is taken from a throwaway JComboBox. The combo is
   * editable only when channelsHaveIds finds IDs on every channel.
   */
  void initLvAssignCmb() {
    Vector lvAssignVect = new Vector();
    lvAssignVect.addElement("Primary Controller");
    lvAssignVect.addElement("Secondary Controller");
    lvAssignCmb.setModel(new JComboBox(lvAssignVect).getModel());
    if (lv.getAssignment() == 0)
      lvAssignCmb.setSelectedIndex(0);
    else
      lvAssignCmb.setSelectedIndex(1);
    if(channelsHaveIds())
      lvAssignCmb.setEditable(true);
    else
      lvAssignCmb.setEditable(false);
  }

  void initLvGb() {
    lvGb.setLabel(node.toString()+" Partition Table");
  }

  /**
   * Walks every channel of every logical drive of lv and returns false at the first one whose ID
   * string is empty. A volume with no drives or channels counts as true.
   */
  private boolean channelsHaveIds() {
    Vector ldVect = lv.getLogicalDriveList();
    for (Enumeration e = ldVect.elements(); e.hasMoreElements();) {
      LogicalDrive ld = (LogicalDrive)e.nextElement();
      Vector chlVect = ld.getScsiChannelList();
      for (Enumeration ee = chlVect.elements(); ee.hasMoreElements();) {
        Channel chl = (Channel)ee.nextElement();
        ChannelSetting chlset = chl.getChannelSettings();
        if(chlset.getAllIdString(false).isEmpty())
          return false;
      }
    }
    return true;
  }

  /**
   * An Alt press makes expSize read-only; the field becomes editable again only when
   * okBut_exp_actionPerformed runs.
   */
  void expSize_keyPressed(KeyEvent e) {
      if (e.getKeyCode() == KeyEvent.VK_ALT)
          expSize.setEditable(false);
  }

}
