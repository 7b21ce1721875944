/*
 * Builds an internal frame where the user places SCSI drives and a controller, picked from a tree
 * of the controller's channels, into cells of two grid tables, hTable and vTable. On construction
 * it copies layout files named from the controller serial number off the controller and loads them
 * into the tables, falling back to empty 30 by 30 grids. setupHTable and setupVTable then cache
 * the row and column counts and selection models that the add, remove and row/column menu handlers
 * depend on. Add and Remove act on whichever table the static isHTableSelected/isVTableSelected
 * flags mark; mouse clicks and keys set those flags. The tables, tree, mode flags and remembered
 * listeners are static, so every Enclosure frame shares them, and an edit/view toggle switches
 * selection, buttons and tree listeners on or off.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.control.SplitPanel;
import com.borland.jbcl.layout.PaneConstraints;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Every instance shares the static hTable, vTable, allDrvTree, mode flags and listener references,
 * so opening a second frame reuses and rewires the same components rather than creating new ones.
 */
public class Enclosure extends JInternalFrame {
  /**
   * Marks hTable as the table that Add and Remove act on; set by GrmMouseAdapter clicks while
   * viewMode is true and by the Enter and Shift keys, and cleared by the constructor.
   */
  public static boolean isHTableSelected;
  /**
   * Counterpart of isHTableSelected for vTable; the handlers that set one flag always clear the
   * other.
   */
  public static boolean isVTableSelected;
  /**
   * True while the frame is in the state labelled "(Edit Mode)": the edit toggles set it true and
   * the view toggles set it false, and GrmMouseAdapter reads it to pick menu items and target
   * table.
   */
  public static boolean viewMode = true;
  /**
   * Every toggle in this class assigns it the same value as viewMode.
   */
  public static boolean editMode;
  /**
   * Counts drives added to hTable since GrmMouseAdapter last reset it; together with cnt1 it
   * decides whether the next add goes below the selected row.
   */
  int cnt;
  int cnt1;
  /**
   * Same role as cnt and cnt1, for consecutive adds into vTable, which step across columns instead
   * of rows.
   */
  int count;
  int count1;
  /**
   * Scratch indices filled by the row and column menu handlers from the current selection.
   */
  int selRow;
  int selCol;
  /**
   * Cached hTable row and column counts, refreshed only by setupHTable; addBut_actionPerformed
   * uses them as scan bounds and the menu handlers use them to find the last row or column.
   */
  int row;
  int col;
  /**
   * Cached vTable row and column counts, refreshed only by setupVTable.
   */
  int row1;
  int col1;
  /**
   * Low 32 bits of the controller serial number read as unsigned; sn is its hex form used in the
   * file names, e.g. a serial of 305419896 gives sn "12345678" and files "s12345678.h" and
   * "s12345678.v".
   */
  long sn1;
  String sn;
  /**
   * Tree node most recently taken by addBut_actionPerformed; it keeps its old value if reading the
   * selection throws.
   */
  Object selNode;
  /**
   * Owning frame whose Enclosure menu item and toolbar button are re-enabled when this frame
   * closes.
   */
  GrmFrame f;

  /**
   * Clears the add counters and selection flags before building the UI; any exception from
   * initComponents is printed and swallowed, so a partly built frame can still be returned.
   */
  public Enclosure(GrmFrame f) {
    cnt = 0;   cnt1 = 0;   count = 0;   count1 = 0;
    isHTableSelected = false;   isVTableSelected = false;
    // Starting in edit state matches viewMode's initial true, editBut's " View " caption and the
    // "(Edit Mode)" title.
    editMode = true;
    this.f = f;
    try {
      initComponents();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Configures components, wires listeners, loads both tables and lays out the frame; the load
   * steps must run before the layout adds the tables.
   */
  private void initComponents() throws Exception {
    // sn must be set before initHTable and initVTable, which build the layout file names from it.
    sn1 = GrmFrame.ctlr.getSerialNo()&0x00000000FFFFFFFFL;
    sn = Long.toHexString(sn1);
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    this.setClosable(true);
    this.setResizable(true);
    // Class.forName throws if the class cannot be found; the exception reaches the constructor's
    // catch.
    this.setFrameIcon(new ImageIcon(Class.forName("grm.Enclosure").
    getResource("Enclosure.gif")));
    this.setTitle("Enclosure");
    this.setMaximizable(true);
    this.setIconifiable(true);
    this.setEnabled(true);
    this.setSize(new Dimension(632, 475));
    // Only removal is forwarded, to this_ancestorRemoved, which has an empty body.
    addAncestorListener(new javax.swing.event.AncestorListener() {
      public void ancestorAdded(AncestorEvent e) {
      }

      public void ancestorMoved(AncestorEvent e) {
      }

      public void ancestorRemoved(AncestorEvent e) {
        this_ancestorRemoved(e);
      }
    });
    this.getContentPane().setLayout(borderLayout1);
    // On close the owner's Enclosure menu item and button are enabled again so the frame can be
    // reopened.
    this.addInternalFrameListener(new
      javax.swing.event.InternalFrameAdapter() {
      public void internalFrameClosed(InternalFrameEvent e) {
        this_internalFrameClosed(e);
      }
    }); // end of add listener
    this.setVisible(true);
    this.setBorder(BorderFactory.createLineBorder(Color.black));
    // The captions set in the next lines are overwritten again below; addBut ends up as "Add >>"
    // and remBut as "<< Remove".
    addBut.setToolTipText("Choose a  target drive to add to the Enclosure.");
    // addBut_actionPerformed compares the event's command with "Add" to decide whether some
    // warning dialogs are shown.
    addBut.setActionCommand("Add");
    addBut.setText("Add  >>");
    remBut.setText("<< Remove");
    addBut.setText("Delete");
    remBut.setText("Create");
    addBut.setText("Create");
    remBut.setText("Delete");
    bevelPanel1.setLayout(borderLayout2);
    addBut.setMnemonic('A');
    addBut.setText("Add >>");
    addBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addBut_actionPerformed(e);
      }
    });
    bevelPanel3.setLayout(flowLayout1);
    bevelPanel2.setLayout(borderLayout3);
    remBut.setToolTipText("Choose a target drive to remove from the Enclosure.");
    remBut.setActionCommand("Remove");
    remBut.setMnemonic('R');
    remBut.setText("<< Remove");
    remBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        remBut_actionPerformed(e);
      }
    });
    bevelPanel5.setLayout(flowLayout2);
    bevelPanel4.setLayout(borderLayout4);
    hPanel.setLayout(borderLayout5);
    bevelPanel9.setLayout(flowLayout3);
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabel1.setForeground(Color.blue);
    jLabel1.setText("Vertical Enclosure");
    bevelPanel8.setLayout(flowLayout4);
    hCreateBut.setMnemonic('C');
    hCreateBut.setText("Create");
    hCreateBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        hCreateBut_actionPerformed(e);
      }
    });
    hDeleteBut.setMnemonic('D');
    hDeleteBut.setText("Delete");
    // ma1 is static, so the listener stored by an earlier frame is removed before the new one is
    // recorded; the click opens the Row/Column delete popup.
    hDeleteBut.removeMouseListener(ma1);
    hDeleteBut.addMouseListener(ma1 = new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        hDeleteBut_mouseClicked(e);
      }
    });
    hDeleteBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        hDeleteBut_actionPerformed(e);
      }
    });
    groupBox1.setLayout(borderLayout6);
    vPanel.setLayout(borderLayout7);
    bevelPanel11.setLayout(flowLayout5);
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabel2.setForeground(Color.blue);
    jLabel2.setText("Horizontal Enclosure");
    bevelPanel10.setLayout(flowLayout6);
    vCreateBut.setMnemonic('C');
    vCreateBut.setText("Create");
    vCreateBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        vCreateBut_actionPerformed(e);
      }
    });
    vDeleteBut.setMnemonic('D');
    vDeleteBut.setText("Delete");
    // Same remove-then-add pattern as hDeleteBut; vDeleteBut also opens the shared mnuDel popup.
    vDeleteBut.removeMouseListener(ma2);
    vDeleteBut.addMouseListener(ma2 = new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        vDeleteBut_mouseClicked(e);
      }
    });
    vDeleteBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        vDeleteBut_actionPerformed(e);
      }
    });
    groupBox2.setLayout(borderLayout8);
    bevelPanel9.setBevelInner(0);
    bevelPanel8.setBevelInner(0);
    bevelPanel11.setBevelInner(0);
    bevelPanel10.setBevelInner(0);
    bevelPanel4.setBevelInner(0);
    hTableScrollPane.setPreferredSize(new java.awt.Dimension(50, 100));
    hInsertBut.setMnemonic('I');
    hInsertBut.setText("Insert");
    hInsertBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        hInsertBut_actionPerformed(e);
      }
    });
    // The click listener on the Insert button opens the Row/Column add popup at the click point.
    hInsertBut.removeMouseListener(ma3);
    hInsertBut.addMouseListener(ma3 = new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        hInsertBut_mouseClicked(e);
      }
    });
    vInsertBut.setMnemonic('I');
    vInsertBut.setText("Insert");
    vInsertBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        vInsertBut_actionPerformed(e);
      }
    });
    vInsertBut.removeMouseListener(ma4);
    vInsertBut.addMouseListener(ma4 = new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        vInsertBut_mouseClicked(e);
      }
    });
    // mnuDelRow, mnuDelCol, mnuAddRow and mnuAddCol act on the table of the selected tab, index 0
    // for hTable and 1 for vTable.
    mnuDelRow.setMnemonic('R');
    mnuDelRow.setText("Row");
    mnuDelRow.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mnuDelRow_actionPerformed(e);
      }
    });
    mnuDelCol.setMnemonic('C');
    mnuDelCol.setText("Column");
    mnuDelCol.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mnuDelCol_actionPerformed(e);
      }
    });
    mnuAddRow.setMnemonic('R');
    mnuAddRow.setText("Row");
    mnuAddRow.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mnuAddRow_actionPerformed(e);
      }
    });
    mnuAddCol.setMnemonic('C');
    mnuAddCol.setText("Column");
    mnuAddCol.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mnuAddCol_actionPerformed(e);
      }
    });
    jPanel2.setBackground(new Color(220, 255, 255));
    jPanel2.setPreferredSize(new Dimension(20, 20));
    jPanel3.setBackground(new Color(220, 255, 255));
    jPanel3.setPreferredSize(new Dimension(20, 20));
    jScrollPane2.setPreferredSize(new java.awt.Dimension(0, 0));
    enclosureTabbedPane.setPreferredSize(new Dimension(400, 380));
    splitPanel1.setGap(1);
    hEditBut.setActionCommand("View");
    hEditBut.setMnemonic('V');
    hEditBut.setText(" View ");
    // Focus traversal cycles between the two tables, hTable to vTable and back.
    hTable.setNextFocusableComponent(vTable);
    hTable.setIntercellSpacing(new Dimension(1, 1));
    // hTable is static and shared by every Enclosure, so the key listener a previous frame stored
    // in ka2 is removed first; otherwise each reopened frame would stack another handler that
    // fires on every key.
    hTable.removeKeyListener(ka2);
    hTable.addKeyListener(ka2 = new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        hTable_keyPressed(e);
      }
    });
    hEditBut.setToolTipText("Go to View Mode");
    hEditBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        hEditBut_actionPerformed(e);
      }
    });
    vEditBut.setMnemonic('V');
    vEditBut.setText(" View ");
    vEditBut.setActionCommand("View");
    vEditBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        vEditBut_actionPerformed(e);
      }
    });
    bevelPanel6.setLayout(borderLayout9);
    bevelPanel7.setBevelInner(0);
    bevelPanel7.setLayout(flowLayout7);
    // enTitle, modeTitle and editBut share bevelPanel7, which is left-aligned above the two
    // tables.
    enTitle.setFont(new java.awt.Font("Dialog", 1, 15));
    enTitle.setForeground(Color.blue);
    enTitle.setHorizontalAlignment(SwingConstants.CENTER);
    enTitle.setText("Enclosure");
    editBut.setActionCommand("View");
    editBut.setMnemonic('V');
    editBut.setText(" View ");
    editBut.setToolTipText("Go to View Mode");
    // The wait cursor is shown only for the duration of the synchronous mode switch.
    editBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        editBut.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        editBut_actionPerformed(e);
        editBut.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    }); // end of addActionListener
    bevelPanel13.setLayout(borderLayout10);
    jScrollPane3.setPreferredSize(new java.awt.Dimension(0, 0));
    jScrollPane4.setPreferredSize(new java.awt.Dimension(0, 0));
    vTable.setNextFocusableComponent(hTable);
    // vTable is static too, so the earlier frame's ka3 listener is removed before a new one is
    // attached.
    vTable.removeKeyListener(ka3);
    vTable.addKeyListener(ka3 = new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        vTable_keyPressed(e);
      }
    });
    modeTitle.setFont(new java.awt.Font("Dialog", 1, 15));
    modeTitle.setForeground(Color.yellow);
    modeTitle.setHorizontalAlignment(SwingConstants.CENTER);
    // The initial mode caption must agree with editBut's " View " caption and editMode being true.
    modeTitle.setText("(Edit Mode)");
    jPanel15.setLayout(borderLayout11);
    jPanel15.setPreferredSize(new Dimension(480, 380));
    jPanel16.setLayout(borderLayout12);
    jPanel16.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanel16.setPreferredSize(new java.awt.Dimension(0, 0));
    bevelPanel1.setBevelInner(0);
    bevelPanel2.setBevelInner(0);
    bevelPanel3.setBevelOuter(2);
    bevelPanel5.setBevelOuter(2);
    jPanel1.setBackground(new Color(220, 255, 255));
    jPanel4.setBackground(new Color(220, 255, 255));
    // Builds the tree model from the controller before the tree's key listener is attached.
    initAllDrvTree();
    // allDrvTree is static, so the listener from an earlier frame is removed before the Insert-key
    // handler is added.
    allDrvTree.removeKeyListener(ka1);
    allDrvTree.addKeyListener(ka1 = new java.awt.event.KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        allDrvTree_keyPressed(e);
      }
    });
    // initHTable ends with setupHTable, which sets lsm; add, remove and the menu handlers
    // dereference lsm, so it must be set before any of them can run.
    initHTable();
    hTable.removeMouseListener(gma);
    // Each frame installs a GrmMouseAdapter bound to itself; the static gma holds it so the next
    // frame or mode switch can remove it from the shared table.
    hTable.addMouseListener(gma  = new GrmMouseAdapter(this));
    initVTable();
    vTable.removeMouseListener(gma1);
    vTable.addMouseListener(gma1 = new GrmMouseAdapter(this));
    jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
    jScrollPane1.setPreferredSize(new java.awt.Dimension(0, 0));
    jScrollPane5.setBorder(null);
    jScrollPane5.setPreferredSize(new java.awt.Dimension(0, 0));
    allDrvTree.setBackground(new Color(220, 255, 255));
    flowLayout1.setVgap(2);
    flowLayout2.setVgap(2);
    jPanel18.setLayout(flowLayout8);
    flowLayout8.setAlignment(FlowLayout.LEFT);
    flowLayout8.setVgap(0);
    jPanel18.setPreferredSize(new Dimension(160, 31));
    flowLayout7.setAlignment(FlowLayout.LEFT);
    borderLayout9.setVgap(1);
    mnuAddTo.setText("Add");
    mnuAddTo.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mnuAddTo_actionPerformed(e);
      }
    });
    mnuRemFrom.setText("Remove");
    mnuRemFrom.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mnuRemFrom_actionPerformed(e);
      }
    });
    mnuView.setText("View");
    mnuView.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mnuView_actionPerformed(e);
      }
    });
    mnuEdit.setText("Edit");
    mnuEdit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mnuEdit_actionPerformed(e);
      }
    });

    // Content pane holds a scroll pane around splitPanel1: the left pane has the drive tree with
    // the Add button, the right pane has the two tables with the Remove button.
    this.getContentPane().add(jScrollPane5, BorderLayout.CENTER);
    jScrollPane5.getViewport().add(splitPanel1, null);
    splitPanel1.add(bevelPanel1, new PaneConstraints("bevelPanel1",
                    "bevelPanel1", "Root", 0.5f));
    bevelPanel1.add(jScrollPane1, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel3, BorderLayout.SOUTH);
    bevelPanel3.add(addBut, null);
    // bevelPanel2 is placed to the right of bevelPanel1 inside splitPanel1.
    splitPanel1.add(bevelPanel2, new PaneConstraints("bevelPanel2",
                    "bevelPanel1", "Right", 0.75f));
    bevelPanel2.add(bevelPanel5, BorderLayout.SOUTH);
    bevelPanel5.add(remBut, null);
    bevelPanel2.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(jPanel15, null);
    jPanel15.add(bevelPanel4, BorderLayout.CENTER);
    bevelPanel4.add(jPanel1, BorderLayout.SOUTH);
    bevelPanel4.add(jPanel2, BorderLayout.WEST);
    bevelPanel4.add(jPanel3, BorderLayout.EAST);
    bevelPanel4.add(jPanel4, BorderLayout.NORTH);
    bevelPanel4.add(jPanel16, BorderLayout.CENTER);
    jPanel16.add(bevelPanel6, BorderLayout.CENTER);
    bevelPanel6.add(bevelPanel7, BorderLayout.NORTH);
    bevelPanel7.add(jPanel18, null);
    jPanel18.add(editBut, null);
    bevelPanel7.add(enTitle, null);
    bevelPanel7.add(modeTitle, null);
    bevelPanel6.add(bevelPanel13, BorderLayout.CENTER);
    // splitPanel2 puts hTable (in jScrollPane3) and vTable (in jScrollPane4) side by side inside
    // the titled area.
    bevelPanel13.add(splitPanel2, BorderLayout.CENTER);
    splitPanel2.add(jScrollPane3, new PaneConstraints("jScrollPane3",
                    "jScrollPane3", "Root", 0.5f));
    splitPanel2.add(jScrollPane4, new PaneConstraints("jScrollPane4",
                    "jScrollPane3", "Right", 0.5f));
    bevelPanel6.add(jPanel13, BorderLayout.WEST);
    bevelPanel6.add(jPanel14, BorderLayout.EAST);
    bevelPanel6.add(jPanel17, BorderLayout.SOUTH);
    jScrollPane4.getViewport().add(vTable, null);
    jScrollPane3.getViewport().add(hTable, null);
    jScrollPane1.getViewport().add(allDrvTree, null);
    // Tab 0 holds hPanel and tab 1 holds vPanel; the row/column menu handlers map these indices to
    // hTable and vTable.
    enclosureTabbedPane.add(hPanel, "Vertical");
    hPanel.add(groupBox1, BorderLayout.CENTER);
    groupBox1.add(hTableScrollPane, BorderLayout.CENTER);
    groupBox1.add(jPanel9, BorderLayout.SOUTH);
    groupBox1.add(jPanel10, BorderLayout.WEST);
    groupBox1.add(jPanel11, BorderLayout.EAST);
    groupBox1.add(jPanel12, BorderLayout.NORTH);
    hPanel.add(bevelPanel8, BorderLayout.SOUTH);
    bevelPanel8.add(hCreateBut, null);
    bevelPanel8.add(hDeleteBut, null);
    bevelPanel8.add(hInsertBut, null);
    bevelPanel8.add(hEditBut, null);
    hPanel.add(bevelPanel9, BorderLayout.NORTH);
    bevelPanel9.add(jLabel1, null);
    hPanel.add(jPanel5, BorderLayout.EAST);
    hPanel.add(jPanel6, BorderLayout.WEST);
    enclosureTabbedPane.add(vPanel, "Horizontal");
    vPanel.add(groupBox2, BorderLayout.CENTER);
    groupBox2.add(vTableScrollPane, BorderLayout.CENTER);
    vPanel.add(bevelPanel10, BorderLayout.SOUTH);
    bevelPanel10.add(vCreateBut, null);
    bevelPanel10.add(vDeleteBut, null);
    bevelPanel10.add(vInsertBut, null);
    bevelPanel10.add( vEditBut, null);
    vPanel.add(bevelPanel11, BorderLayout.NORTH);
    bevelPanel11.add(jLabel2, null);
    vPanel.add(jPanel7, BorderLayout.WEST);
    vPanel.add(jPanel8, BorderLayout.EAST);
    // mnuDel and mnuAdd offer Row/Column for the delete and insert buttons, mnuNode serves the
    // tree and mnuCell the table cells.
    mnuDel.add(mnuDelRow);
    mnuDel.add(mnuDelCol);
    mnuAdd.add(mnuAddRow);
    mnuAdd.add(mnuAddCol);
    mnuNode.add(mnuAddTo);
    mnuCell.add(mnuRemFrom);
    mnuCell.addSeparator();
    mnuCell.add(mnuView);
    mnuCell.add(mnuEdit);
    RaidView.initLdColorHash();
  }

  /**
   * Copies "s<sn>.h" from the controller into the working directory; only if the copy succeeds and
   * the file opens is it loaded, otherwise hTable gets an empty 30 by 30 grid, and setupHTable
   * runs in every case so the cached counts match the resulting model.
   */
  private void initHTable() {
    if (copyFileFromController("s"+sn+".h")) {
      if (canReadFile("s"+sn+".h")) {
        loadTableFromFile(hTable, "s"+sn+".h");
      } else {
        hTable.setModel(new EnclosureTableModel(30, 30));
      }
    } else {
      hTable.setModel(new EnclosureTableModel(30, 30));
    }
    setupHTable();
    hTable.setIntercellSpacing(new Dimension(1, 1));
  }

  /**
   * Shared by every frame; created empty and given its real model by initAllDrvTree.
   */
  public static JTree allDrvTree = new JTree(new Vector());

  /**
   * Exceptions are printed so a failure in the owner's controls does not break the close.
   */
  void this_internalFrameClosed(InternalFrameEvent e) {
    try {
      f.menuOpenEnclosure.setEnabled(true);
      f.butEnclosure.setEnabled(true);
    }
    catch (Exception ee) {
      ee.printStackTrace();
    }
  }

  /**
   * Static so a later frame, or a mode switch, can remove exactly the listener that was last put
   * on the shared tree and tables.
   */
  static GrmMouseAdapter gma;
  static GrmMouseAdapter gma1;
  static KeyAdapter ka1, ka2, ka3;
  static MouseAdapter ma, ma1, ma2, ma3, ma4;
  JScrollPane jScrollPane2 = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();
  JButton hEditBut = new JButton();
  JButton vEditBut = new JButton();
  BevelPanel bevelPanel6 = new BevelPanel();
  BorderLayout borderLayout9 = new BorderLayout();
  BevelPanel bevelPanel7 = new BevelPanel();
  FlowLayout flowLayout7 = new FlowLayout();
  JLabel enTitle = new JLabel();
  JButton editBut = new JButton();
  BevelPanel bevelPanel13 = new BevelPanel();
  JPanel jPanel13 = new JPanel();
  JPanel jPanel14 = new JPanel();
  BorderLayout borderLayout10 = new BorderLayout();
  SplitPanel splitPanel2 = new SplitPanel();
  JScrollPane jScrollPane3 = new JScrollPane();
  JScrollPane jScrollPane4 = new JScrollPane();
  JLabel modeTitle = new JLabel();
  JPanel jPanel15 = new JPanel();
  BorderLayout borderLayout11 = new BorderLayout();
  JPanel jPanel16 = new JPanel();
  BorderLayout borderLayout12 = new BorderLayout();
  TitledBorder titledBorder2;
  JScrollPane jScrollPane5 = new JScrollPane();
  JPanel jPanel17 = new JPanel();
  JPanel jPanel18 = new JPanel();
  FlowLayout flowLayout8 = new FlowLayout();

  /**
   * Table model whose cells cannot be edited through the table's editor; contents change only by
   * setValueAt from the add, remove and load code.
   */
  class EnclosureTableModel extends DefaultTableModel {

    public EnclosureTableModel(Object[][] data, Object[] header) {
      super(data, header);
    }

    /**
     * Creates row by col cells, all null, which the add code treats as empty.
     */
    public EnclosureTableModel(int row, int col) {
      super(row, col);
    }

    /**
     * Leaves a 0 by 0 table, used when the create dialog gets invalid sizes.
     */
    public EnclosureTableModel() {

    }

    public boolean isCellEditable(int r, int c) {
      return false;
    }
  }

  BorderLayout borderLayout1 = new BorderLayout();
  TitledBorder titledBorder1;
  SplitPanel splitPanel1 = new SplitPanel();
  BevelPanel bevelPanel1 = new BevelPanel();
  BevelPanel bevelPanel2 = new BevelPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  BevelPanel bevelPanel3 = new BevelPanel();
  JButton addBut = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  BevelPanel bevelPanel4 = new BevelPanel();
  BevelPanel bevelPanel5 = new BevelPanel();
  JButton remBut = new JButton();
  FlowLayout flowLayout2 = new FlowLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JTabbedPane enclosureTabbedPane = new JTabbedPane();
  BevelPanel hPanel = new BevelPanel();
  BevelPanel vPanel = new BevelPanel();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  GroupBox groupBox1 = new GroupBox();
  BevelPanel bevelPanel8 = new BevelPanel();
  BevelPanel bevelPanel9 = new BevelPanel();
  FlowLayout flowLayout3 = new FlowLayout();
  JLabel jLabel1 = new JLabel();
  FlowLayout flowLayout4 = new FlowLayout();
  JButton hCreateBut = new JButton();
  JButton hDeleteBut = new JButton();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JScrollPane hTableScrollPane = new JScrollPane();
  public static JTable hTable = new JTable();
  BorderLayout borderLayout7 = new BorderLayout();
  GroupBox groupBox2 = new GroupBox();
  BevelPanel bevelPanel10 = new BevelPanel();
  BevelPanel bevelPanel11 = new BevelPanel();
  FlowLayout flowLayout5 = new FlowLayout();
  JLabel jLabel2 = new JLabel();
  FlowLayout flowLayout6 = new FlowLayout();
  JButton vCreateBut = new JButton();
  JButton vDeleteBut = new JButton();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  BorderLayout borderLayout8 = new BorderLayout();
  JScrollPane vTableScrollPane = new JScrollPane();
  public static JTable vTable = new JTable();
  DefaultListSelectionModel lsm;
  DefaultListSelectionModel lsm1;
  DefaultTableColumnModel tcm;
  BorderLayout borderLayout6 = new BorderLayout();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  JPanel jPanel12 = new JPanel();
  JOptionPane createOptPane;
  JDialog d;
  BevelPanel selPanel;
  JButton hInsertBut = new JButton();
  JButton vInsertBut = new JButton();
  JPopupMenu mnuDel = new JPopupMenu();
  JMenuItem mnuDelRow = new JMenuItem();
  JMenuItem mnuDelCol = new JMenuItem();
  JPopupMenu mnuAdd = new JPopupMenu();
  JMenuItem mnuAddRow = new JMenuItem();
  JMenuItem mnuAddCol = new JMenuItem();

  DefaultTableModel dtm;
  DefaultTableColumnModel dtcm;

  /**
   * Shows a modal OK/Cancel dialog for the grid size and replaces hTable's model, discarding every
   * placed drive; non-numeric input leaves r or c at 0 and produces an empty 0 by 0 grid, e.g. "4"
   * and "6" give 4 by 6 but "x" and "6" give 0 by 0 because parsing stops at the first failure.
   */
  void hCreateBut_actionPerformed(ActionEvent e) {
    int r = 0;
    int c = 0;
    createOptPane = new JOptionPane(new CreateEnclosurePanel(),
      JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
    d = createOptPane.createDialog(this, "Create Enclosure");
    d.setVisible(true);
    Object val = createOptPane.getValue();
    // JOptionPane's dialog sets the value to null when the window is closed without pressing a
    // button.
    if (val == null)  return;
    else {
      // may be Integer!
      if (val instanceof Integer) {
        int intVal = ((Integer)val).intValue();
        switch(intVal) {
          case JOptionPane.OK_OPTION:
            CreateEnclosurePanel p = (CreateEnclosurePanel)createOptPane.getMessage();
            try {
              r = Integer.parseInt(p.row.getText());
              c = Integer.parseInt(p.col.getText());
            } catch (NumberFormatException e1) {
            }
            // valid entries
            if (r > 0 && c > 0) {
              // setupHTable must follow every model change so row, col and lsm describe the new
              // model.
              hTable.setModel(new EnclosureTableModel(r, c));
              setupHTable();
            } else { // invalid entries
              hTable.setModel(new EnclosureTableModel());
              setupHTable();
            }
            break;
          default:
            break;
        } // end of switch
      } // end of if Integer
    } // end of else
  }

  void hDeleteBut_actionPerformed(ActionEvent e) {

  }

  JPopupMenu mnuNode = new JPopupMenu();
  JMenuItem mnuAddTo = new JMenuItem();

  /**
   * Places the selected tree node into the selected empty cell of the marked table, after checking
   * that the same drive, or any controller, is not already in either table; the warnings depend on
   * the event command, the selection flags and the cached counts.
   */
  void addBut_actionPerformed(ActionEvent e) {
    Object value;
    value = null;
    int i = 0;
    int j = 0;
    int m = 0;
    int n = 0;
    // Nothing is done beyond a warning when the tree has no selection.
    if (!allDrvTree.isSelectionEmpty()) {
      try {
        selNode = allDrvTree.getSelectionPath().getLastPathComponent();
        value = ((DefaultMutableTreeNode)selNode).getUserObject();
      }
      catch (Exception ee) {
        ee.printStackTrace();
      }
      // A drive or controller may sit in only one cell of either table;
      // otherwise it is put into the selected empty cell.
      if (selNode.toString().regionMatches(0, "HDD", 0, 3)) {
        // Check if the drive is present in the enclosure?
        Disk d = (Disk) ((DefaultMutableTreeNode)selNode).getUserObject();
        // Drives are identified by physical channel and SCSI id, scanning hTable column by column;
        // a match breaks out early, leaving i below col and j below row.
        boolean found = false;
        for (i = 0; i < col; i++) {
          for (j = 0; j < row; j++) {
            Object val;
            if ((val = hTable.getValueAt(j, i)) instanceof Disk) {
              int ch0 = d.getPhysicalChannelId();
              int id0 = d.getScsiId();
              int ch = ((Disk)val).getPhysicalChannelId();
              int id = ((Disk)val).getScsiId();
              if ((ch0 == ch) && (id0 == id)) {
                found = true;
                break;
              }
            }
          }
        if (found == true) break;
        }
        // vTable is scanned only when hTable had no match; a match leaves n below row1, which
        // stops the outer loop.
        if (found == false) {
          for (m = 0; m < col1; m++) {
            for (n = 0; n < row1; n++) {
              Object val;
              if ((val = vTable.getValueAt(n, m)) instanceof Disk) {
                int ch0 = d.getPhysicalChannelId();
                int id0 = d.getScsiId();
                int ch = ((Disk)val).getPhysicalChannelId();
                int id = ((Disk)val).getScsiId();
                if ((ch0 == ch) && (id0 == id))
                  break;
              }
            }
          if (n < row1)  break;
          }
        }
        // Completed loops leave i == col, j == row, m == col1 and n == row1, which is how "not
        // found anywhere" is detected; e.g. two empty 30 by 30 grids end with all four at 30,
        // while a match at hTable row 5, column 2 leaves j = 5 and i = 2.
        if (i == col && j == row && m == col1 && n == row1) {
          if (isHTableSelected == true && !(lsm.isSelectionEmpty())) {
            int r = hTable.getSelectedRow();
            int c = hTable.getSelectedColumn();
            // Repeated adds without a new click step down from the selected row: with selected row
            // 3 and counters reset, the first add uses row 3 and sets cnt to 1, the next uses 3+1
            // = 4 and the third 3+2 = 5, as long as the stepped row stays inside the table.
            if (cnt > cnt1 && r + cnt < row) {
              r = r + cnt;
              cnt++;
            } else cnt++;
            // A cell counts as empty when it holds neither a Disk nor a Device, which covers the
            // null cells of a new model and the plain Object remBut_actionPerformed stores.
            if (!(hTable.getValueAt(r, c) instanceof Disk) &&
                !(hTable.getValueAt(r, c) instanceof Device)) {
              hTable.setValueAt(d, r, c);
            } else JOptionPane.showMessageDialog(this,
              "Target cell is not Empty !", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
          }
          if (isVTableSelected == true && !(lsm1.isSelectionEmpty())) {
            int r = vTable.getSelectedRow();
            int c = vTable.getSelectedColumn();
            // In vTable consecutive adds step across columns from the selected column instead of
            // down rows; e.g. selected column 2 gives columns 2, 3 and 4 on three adds.
            if (count > count1 && c < col1) {
              c = c + count;
              count++;
            } else count++;
            if (!(vTable.getValueAt(r, c) instanceof Disk) &&
                !(vTable.getValueAt(r, c) instanceof Device)) {
              vTable.setValueAt(d, r, c);
            } else JOptionPane.showMessageDialog(this,
              "Target cell is not empty !", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
          } else {
            JOptionPane.showMessageDialog(this,
              "Please choose a destination cell in enclosure !",
              "Warning", JOptionPane.WARNING_MESSAGE);
            return;
          }
        } else {
          JOptionPane.showMessageDialog(this,
            "Can't add the same drive twice into enclosure !", "Warning", JOptionPane.WARNING_MESSAGE);
          return;
        }
      } else if (value instanceof Device&&((Device)value).getControllerClass()==1) {
        // Check if controller is present in the enclosure?
        Device d =(Device) ((DefaultMutableTreeNode)selNode).getUserObject();
        boolean flag = false;
        for (i = 0; i < col; i++) {
          for (j = 0; j < row; j++) {
            Object val;
            if ((val = hTable.getValueAt(j, i)) instanceof Device) {
              flag = true;
              break;
            }
          }
        if (flag == true) break;
        }
        if (flag == false) {
          for (m = 0; m < col1; m++) {
            for (n = 0; n < row1; n++) {
              Object val;
              if ((val = vTable.getValueAt(n, m)) instanceof Device) {
                break;
              }
            }
          if (n < row1)  break;
          }
        }
        if (i == col && j == row && m == col1 && n == row1) {
          // Controllers are placed exactly in the selected cell, with no counter stepping.
          if (isHTableSelected == true && !(lsm.isSelectionEmpty())) {
            int r = hTable.getSelectedRow();
            int c = hTable.getSelectedColumn();
            if (!(hTable.getValueAt(r, c) instanceof Disk) &&
                !(hTable.getValueAt(r, c) instanceof Device)) {
              hTable.setValueAt(d, r, c);
            } else JOptionPane.showMessageDialog(this,
              "Target cell is not Empty !", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
          }
          if (isVTableSelected == true && !(lsm1.isSelectionEmpty())) {
            int r = vTable.getSelectedRow();
            int c = vTable.getSelectedColumn();
            if (!(vTable.getValueAt(r, c) instanceof Disk) &&
                !(vTable.getValueAt(r, c) instanceof Device)) {
              vTable.setValueAt(d, r, c);
            } else JOptionPane.showMessageDialog(this,
              "Target cell is not empty !", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
          } else {
            // Warnings here need the command "Add"; the synthetic events sent by tree
            // double-clicks and the Insert key carry an empty command, so those calls return
            // without a dialog.
            if (e.getActionCommand() == "Add") {
              JOptionPane.showMessageDialog(this,
                "Please choose a destination cell in enclosure !",
                "Warning", JOptionPane.WARNING_MESSAGE);
            }
            return;
          }
        } else {
          if (e.getActionCommand() == "Add") {
            JOptionPane.showMessageDialog(this,
              "Can't add the same controller twice into enclosure !",
              "Warning", JOptionPane.WARNING_MESSAGE);
          }
          return;
        } // end of if failed
      } // end of if Device
      else {
        if (e.getActionCommand() == "Add") {
          JOptionPane.showMessageDialog(this,
            "Please choose a target drive.",
            "Warning", JOptionPane.WARNING_MESSAGE);
        }
        return;
      }
    } // nothing selected in the tree
    else {
      JOptionPane.showMessageDialog(this,
        "Please choose a target drive.",
        "Warning", JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   * Empties the selected cell of the marked table, checking hTable first, by storing a fresh
   * Object, which is neither Disk nor Device and so reads as empty to both add and remove; with no
   * marked table or no selection it only warns.
   */
  void remBut_actionPerformed(ActionEvent e) {
    int i = 0;
    int j = 0;
    if (isHTableSelected == true && !(lsm.isSelectionEmpty())) {
      int r = hTable.getSelectedRow();
      int c = hTable.getSelectedColumn();
      if (!(hTable.getValueAt(r, c) instanceof Disk) &&
          !(hTable.getValueAt(r, c) instanceof Device)) {
        JOptionPane.showMessageDialog(this,
          "Target cell is Empty !", "Warning", JOptionPane.WARNING_MESSAGE);
        return;
      } else {
        hTable.setValueAt(new Object(), r, c);
        return ;
      }
    }
    if (isVTableSelected == true && !(lsm1.isSelectionEmpty())) {
      int r = vTable.getSelectedRow();
      int c = vTable.getSelectedColumn();
      if (!(vTable.getValueAt(r, c) instanceof Disk) &&
          !(vTable.getValueAt(r, c) instanceof Device)) {
        JOptionPane.showMessageDialog(this,
          "Target cell is Empty !", "Warning", JOptionPane.WARNING_MESSAGE);
        return;
      } else {
        vTable.setValueAt(new Object(), r, c);
        return;
      }
    } // end of if vTable is selected
    JOptionPane.showMessageDialog(this,
      "Please choose a target cell to remove !",
      "Warning", JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Builds the drive tree and its mouse handling: a double-click adds the selected node and a
   * single right-click with no other modifier, since the test uses equality with BUTTON3_MASK,
   * opens mnuNode.
   */
  private void initAllDrvTree() {
    // A temporary JTree is built from the Hashtable only to obtain the tree model it derives, with
    // a child node per key and nested children for Hashtable and Vector values.
    allDrvTree.setModel(new JTree(buildDriveHash()).getModel());
    allDrvTree.setCellRenderer(new GrmTreeCellRenderer());
    // Selecting row 0 gives the tree a selection before the first click.
    allDrvTree.setSelectionRow(0);
    // The static ma from an earlier frame or mode switch is removed so the shared tree never
    // carries two click handlers.
    allDrvTree.removeMouseListener(ma);
    allDrvTree.addMouseListener(ma = new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        allDrvTree.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try {
          setSelected(true);
        } catch (Exception exp) {
          exp.printStackTrace();
        }
        if (evt.getClickCount() == 2 && !(allDrvTree.isSelectionEmpty())) {
            addBut_actionPerformed(new ActionEvent(new Object(), 0,
              new String()));
        }
        if (evt.getClickCount() == 1 &&
            evt.getModifiers() ==  InputEvent.BUTTON3_MASK) {
          mnuNode.show(allDrvTree, evt.getX(), evt.getY());
        }
        allDrvTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });
    // JTree shows renderer tooltips only after registration with the shared ToolTipManager.
    ToolTipManager.sharedInstance().registerComponent(allDrvTree);
  }

  /**
   * Returns a one-entry table from the controller to a table of its channels, each mapped to its
   * disk list; only channels whose mode is 0 are included, and Hashtable iteration order means
   * channels may appear in any order in the tree.
   */
  private Hashtable buildDriveHash() {
    Vector dskVect  = new Vector();
    Vector chlVect  = new Vector();
    Hashtable chlHash = new Hashtable();
    Hashtable allDrvsHash = new Hashtable();

    chlVect = GrmFrame.ctlr.getScsiChannelList();
    Enumeration e = chlVect.elements();
    while (e.hasMoreElements()) {
      Channel chl = (Channel) e.nextElement();
      if (chl.getMode() == 0) {
        dskVect = chl.getScsiDiskList();
        // An empty channel gets a "No Drive" string so it still shows a child leaf; the add code
        // rejects it because it is neither an "HDD" node nor a Device.
        if (dskVect.isEmpty()) dskVect.addElement("No Drive");
        chlHash.put(chl, dskVect);
      }
    }
    allDrvsHash.put(GrmFrame.ctlr, chlHash);
    return allDrvsHash;
  }


  /**
   * Same flow as hCreateBut_actionPerformed, applied to vTable and followed by setupVTable.
   */
  void vCreateBut_actionPerformed(ActionEvent e) {
    int r = 0;
    int c = 0;
    createOptPane = new JOptionPane(new CreateEnclosurePanel(),
      JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
    d = createOptPane.createDialog(this, "Create Enclosure");
    d.setVisible(true);
    Object val = createOptPane.getValue();
    if (val == null)  return;
    else {
      // may be Integer!
      if (val instanceof Integer) {
        int intVal = ((Integer)val).intValue();
        switch(intVal) {
          case JOptionPane.OK_OPTION:
            CreateEnclosurePanel p = (CreateEnclosurePanel)createOptPane.getMessage();
            try {
              r = Integer.parseInt(p.row.getText());
              c = Integer.parseInt(p.col.getText());
            } catch (NumberFormatException e1) {
            }
            // valid entries
            if (r > 0 && c > 0) {
              vTable.setModel(new EnclosureTableModel(r, c));
              setupVTable();
            } else { // invalid entries
              vTable.setModel(new EnclosureTableModel());
              setupVTable();
            }
            break;
          default:
            break;
        } // end of switch
      } // end of if Integer
    } // end of else
  }

  void vDeleteBut_actionPerformed(ActionEvent e) {

  }

  /**
   * Appends one placement as four 16-character records, Row, Column, Channel and ID, the same keys
   * loadTableFromFile reads, to Enclosure.log in the working directory; IO errors are only
   * printed.
   */
  private void writeCellLog(Disk d, int r, int c) {
    try {
      FileWriter out = new FileWriter("Enclosure.log", true);
      out.write(truncateTo16("Row:"+r));
      out.write(truncateTo16("Column:"+c));
      out.write(truncateTo16("Channel:"+d.getChannel().getPhysicalChannelId()));
      out.write(truncateTo16("ID:"+d.getScsiId()));
      out.flush();
      out.close();
    } catch (IOException e) {
      System.err.println(e);
    }
  }

  /**
   * Opens Enclosure.log without append, so it truncates the file, then writes the serial, row
   * count and column count records; it must run before any writeCellLog for the header to lead the
   * file.
   */
  private void writeHeaderLog(int r, int c) {
    try {
      FileWriter out = new FileWriter("Enclosure.log");
      // The serial is written in decimal, unlike the hex used in file names, because checkSerialNo
      // compares decimal digits.
      out.write(
        truncateTo16("S/N:"+(GrmFrame.ctlr.getSerialNo()&0x00000000FFFFFFFFL)));
      out.write(truncateTo16("Row Count:"+r));
      out.write(truncateTo16("Column Count:"+c));
      out.flush();
      out.close();
    } catch (IOException e) {
      System.err.println(e);
    }
  }

  // Pads or cuts the text to a fixed 16-character record.
  private String truncateTo16(String s) {
    StringBuffer sb = new StringBuffer(s);
    sb.setLength(16);
    return sb.toString();
  }

  /**
   * Probes a file by opening and closing it; any failure is printed and reported as false.
   */
  private boolean canReadFile(String s) {
    try {
      FileReader in = new FileReader(s);
      in.close();
    } catch (FileNotFoundException e) {
      System.err.println(e);
      return false;
    } catch (IOException e) {
      System.err.println(e);
      return false;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Reads 16-character records, matching each by its prefix; digit-bearing records feed rc, cc, dc
   * and the current cell fields, and every four cell records place one entry, either the
   * controller (Controller and SerialNo seen) or the disk found by channel and id.
   */
  private void loadTableFromFile(JTable t, String s) {
    try {
      int howmany;
      int count = 0;
      int r = 0;
      int c = 0;
      int rc = 0;
      int cc = 0;
      int chl = 0;
      int id = 0;
      int dc = 0;
      int ctype = -1;
      // This local sn shadows the field of the same name and holds only the parsed SerialNo record
      // value.
      int sn = -1;
      FileReader in = new FileReader(s);
      char[] buf = new char[16];
      while ((howmany=in.read(buf)) >= 0) {
        String subs = new String(buf);
        if (subs.regionMatches(0, "S/N:", 0, 4)) {
          // A serial mismatch abandons the file and leaves an empty 30 by 30 grid.
          if (!checkSerialNo(buf)) {
            t.setModel(new EnclosureTableModel(30, 30));
            return;
          }
        } else if (subs.regionMatches(0, "Row Count:", 0, 10)) {
          rc = parseDigits(buf);
        } else if (subs.regionMatches(0, "Column Count:", 0, 13)) {
          cc = parseDigits(buf);
        } else if (subs.regionMatches(0, "Disk Count:", 0, 11)) {
          dc = parseDigits(buf);
          // A disk count of zero also falls back to an empty 30 by 30 grid.
          if (dc == 0) {
            t.setModel(new EnclosureTableModel(30, 30));
            return;
          }
        } else if (subs.regionMatches(0, "Row:", 0, 4)) {
          r = parseDigits(buf);
          count++;
        } else if (subs.regionMatches(0, "Column:", 0, 7)) {
          c = parseDigits(buf);
          count++;
        } else if (subs.regionMatches(0, "Channel:", 0, 8)) {
          chl = parseDigits(buf);
          count++;
        } else if (subs.regionMatches(0, "ID:", 0, 3)) {
          id = parseDigits(buf);
          count++;
        } else if (subs.regionMatches(0, "Controller:", 0, 11)) {
          ctype = parseDigits(buf);
          count++;
        } else if (subs.regionMatches(0, "SerialNo", 0, 8)) {
          sn = parseDigits(buf);
          count++;
        }
        //Check if rc and cc are all set before set the model
        //Otherwise do not set model!
        if ((rc != 0) && (cc != 0) && (count == 0))
          t.setModel(new EnclosureTableModel(rc, cc));
        // E.g. after "Disk Count:2" the records Row:0, Column:1, Channel:0, ID:3 bring count to 4,
        // 4/4 = 1 is at most 2, and the disk on channel 0 with id 3 is put at row 0, column 1.
        if (count%4 == 0 && count >= 4) {
          if (count/4 <= dc) {
            if (ctype != -1 && sn != -1) {
              // Controller entries store the controller object itself and reset ctype and sn so
              // the next entry is read as a disk unless both records appear again.
              t.setValueAt(GrmFrame.ctlr, r, c);
              ctype = -1;
              sn = -1;
              continue;
            } else {
              Disk d = findDisk(chl, id);
              // A disk that no longer exists on the controller leaves its cell empty.
              if (d != null)
                t.setValueAt(d, r, c);
              continue;
            }
          } else {
              // Entries beyond the declared disk count end the load.
              in.close();
              return;
          }
        }
      }
      in.close();
    } catch (FileNotFoundException e) {
      System.err.println(e);
    } catch ( IOException e) {
      System.err.println(e);
    }
  }

  /**
   * Joins every digit in the 16-character record and compares the decimal value with the masked
   * serial, e.g. "S/N:305419896" matches a serial whose low 32 bits are 305419896; a record
   * without digits makes Long.parseLong throw NumberFormatException to the caller.
   */
  private boolean checkSerialNo(char[] buf) {
    StringBuffer sb = new StringBuffer();
    long sn =(GrmFrame.ctlr.getSerialNo()&0x00000000FFFFFFFFL);
    for (int i=0; i< 16; i++) {
      if (Character.isDigit(buf[i])) {
        sb.append(buf[i]);
      }
    }
    if (sn == Long.parseLong(sb.toString())) {
      return true;
    }
    return false;
  }

  /**
   * Searches each channel with the given physical id and a non-empty disk list, returning the
   * first disk with the given SCSI id, or null when none matches.
   */
  private Disk findDisk(int ch, int id) {
    Vector dskVect = new Vector();
    Vector chlVect = new Vector();
    chlVect = GrmFrame.ctlr.getScsiChannelList();
    Enumeration e = chlVect.elements();
    while (e.hasMoreElements()) {
      Channel chl = (Channel) e.nextElement();
      if (chl.getPhysicalChannelId() == ch && !((dskVect = chl.getScsiDiskList()).isEmpty())) {
        Enumeration en = dskVect.elements();
        while (en.hasMoreElements()) {
          Disk dsk = (Disk) en.nextElement();
          if (dsk.getScsiId() == id) return dsk;
        }
      }
    }
    return null;
  }

  /**
   * Concatenates every digit in the record wherever it appears, so "Row:12" gives 12 and a minus
   * sign is ignored; a record with no digits makes Integer.parseInt throw NumberFormatException.
   */
  private int parseDigits(char[] buf) {
    StringBuffer sb = new StringBuffer();
    for (int i=0; i< 16; i++) {
      if (Character.isDigit(buf[i])) {
        sb.append(buf[i]);
      }
    }
    return Integer.parseInt(sb.toString());
  }

  void mnuDelCol_actionPerformed(ActionEvent e) {
    // Index 0 is the tab holding hPanel and 1 the tab holding vPanel.
    int idx = enclosureTabbedPane.getSelectedIndex();
    if (idx == 0) {
      // removeColumn changes only the view's column model. setupHTable then refreshes the cached
      // counts.
      dtcm = (DefaultTableColumnModel) hTable.getColumnModel();
      if (!(lsm.isSelectionEmpty())) {
        selCol = hTable.getSelectedColumn();
        if (selCol >= 0)
          hTable.removeColumn(dtcm.getColumn(selCol));
      } else
        hTable.removeColumn(dtcm.getColumn(col-1));
      setupHTable();
    } else if (idx == 1) {
      dtcm = (DefaultTableColumnModel) vTable.getColumnModel();
      if (!(lsm1.isSelectionEmpty())) {
        selCol = vTable.getSelectedRow();
        if (selCol >= 0)
          vTable.removeColumn(dtcm.getColumn(selCol));
      } else
        vTable.removeColumn(dtcm.getColumn(col1-1));
      setupVTable();
    }
  }

  /**
   * Removes the selected row from the model, or the last row by the cached count when nothing is
   * selected, then refreshes the cache; with zero rows and no selection row-1 is -1, which
   * DefaultTableModel rejects with an exception.
   */
  void mnuDelRow_actionPerformed(ActionEvent e) {
    int idx = enclosureTabbedPane.getSelectedIndex();
    if (idx == 0) {
      dtm = (DefaultTableModel) hTable.getModel();
      if (!(lsm.isSelectionEmpty())) {
        selRow = hTable.getSelectedRow();
        if (selRow >= 0)
          dtm.removeRow(selRow);
      } else
        dtm.removeRow(row-1);
      setupHTable();
    } else if (idx == 1) {
      dtm = (DefaultTableModel) vTable.getModel();
      if (!(lsm1.isSelectionEmpty())) {
        selRow = vTable.getSelectedRow();
        if (selRow >= 0)
          dtm.removeRow(selRow);
      } else
        dtm.removeRow(row1-1);
      setupVTable();
    }
  }

  /**
   * DefaultTableModel pads the empty Vector to the current column count, so the new row holds only
   * null cells; it goes before the selected row, or at the end when nothing is selected.
   */
  void mnuAddRow_actionPerformed(ActionEvent e) {
    int idx = enclosureTabbedPane.getSelectedIndex();
    if (idx == 0) {
      dtm = (DefaultTableModel) hTable.getModel();
      if (!(lsm.isSelectionEmpty())) {
        selRow = hTable.getSelectedRow();
        if (selRow >= 0)
          dtm.insertRow(selRow, new Vector(col));
      } else
        dtm.addRow(new Vector(col));
      setupHTable();
    } else if (idx == 1) {
      dtm = (DefaultTableModel) vTable.getModel();
      if (!(lsm1.isSelectionEmpty())) {
        selRow = vTable.getSelectedRow();
        if (selRow >= 0)
          dtm.insertRow(selRow, new Vector(col1));
      } else
        dtm.addRow(new Vector(col1));
      setupVTable();
    }
  }

  /**
   * Appends one column of null cells at the end whether or not a cell is selected; the model fires
   * a structure change, so the table rebuilds its columns and setupHTable or setupVTable must
   * reapply widths and renderers.
   */
  void mnuAddCol_actionPerformed(ActionEvent e) {
    int idx = enclosureTabbedPane.getSelectedIndex();
    if (idx == 0) {
      dtm = (DefaultTableModel) hTable.getModel();
      if (!(lsm.isSelectionEmpty())) {
        selCol = hTable.getSelectedColumn();
        if (selCol >= 0)
          dtm.addColumn(new Object(), new Vector(row));
      } else
        dtm.addColumn(new Object(), new Vector(row));
      setupHTable();
    } else if (idx == 1) {
      dtm = (DefaultTableModel) vTable.getModel();
      if (!(lsm1.isSelectionEmpty())) {
        selCol = vTable.getSelectedRow();
        if (selCol >= 0)
          dtm.addColumn(new Object(), new Vector(row1));
      } else
        dtm.addColumn(new Object(), new Vector(row1));
      setupVTable();
    }
  }

  /**
   * Opens the Row/Column delete popup at the click point relative to the button.
   */
  void hDeleteBut_mouseClicked(MouseEvent e) {
    mnuDel.show(hDeleteBut, e.getX(), e.getY());
  }

  void vDeleteBut_mouseClicked(MouseEvent e) {
    mnuDel.show(vDeleteBut, e.getX(), e.getY());
  }

  void hInsertBut_mouseClicked(MouseEvent e) {
    mnuAdd.show(hInsertBut, e.getX(), e.getY());
  }

  void vInsertBut_mouseClicked(MouseEvent e) {
    mnuAdd.show(vInsertBut, e.getX(), e.getY());
  }

  void hInsertBut_actionPerformed(ActionEvent e) {
  }

  void vInsertBut_actionPerformed(ActionEvent e) {
  }

  /**
   * Refreshes the cached counts and selection model after any model change and sets single-cell
   * selection with fixed-size columns; add, remove and the menu handlers rely on these cached
   * values.
   */
  private void setupHTable() {
    row = hTable.getRowCount();
    col = hTable.getColumnCount();
    hTable.setTableHeader(new JTableHeader());
    hTable.setRowSelectionAllowed(false);
    hTable.setColumnSelectionAllowed(false);
    hTable.setCellSelectionEnabled(true);
    hTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Auto-resize is off so the fixed column widths set next are kept rather than stretched to the
    // viewport.
    hTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // The selection model is read again so lsm always belongs to the current table setup.
    lsm = (DefaultListSelectionModel) hTable.getSelectionModel();
    setHTableColumnWidths();
    setHTableRowHeight();
  }

  private void setupVTable() {
    row1 = vTable.getRowCount();
    col1 = vTable.getColumnCount();
    vTable.setTableHeader(new JTableHeader());
    vTable.setRowSelectionAllowed(false);
    vTable.setColumnSelectionAllowed(false);
    vTable.setCellSelectionEnabled(true);
    vTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    vTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    lsm1 = (DefaultListSelectionModel) vTable.getSelectionModel();
    setVTableColumnWidths();
    setVTableRowHeight();
  }

  /**
   * hTable cells are 42 wide and 18 high, while vTable uses 18 wide and 42 high, the same cell
   * turned on its side.
   */
  private void setHTableRowHeight() {
    hTable.setRowHeight(18);
  }
  /**
   * Equal minimum, maximum and preferred widths pin every column at 42 pixels; each column gets
   * its own EnclosureCellRenderer.
   */
  private void setHTableColumnWidths() {
    int i;

    tcm = (DefaultTableColumnModel) hTable.getColumnModel();
    int col = tcm.getColumnCount();
    for (i = 0; i< col; i++) {
      TableColumn tc = tcm.getColumn(i);
      tc.setPreferredWidth(42);
      tc.setMaxWidth(42);
      tc.setMinWidth(42);
      tc.setCellRenderer(new EnclosureCellRenderer());
    }
  }

  private void setVTableRowHeight() {
    vTable.setRowHeight(42);
  }
  /**
   * Pins each vTable column at 18 pixels and gives it an EnclosureCellRenderer1.
   */
  private void setVTableColumnWidths() {
    int i;

    tcm = (DefaultTableColumnModel) vTable.getColumnModel();
    int col = tcm.getColumnCount();
    for (i = 0; i< col; i++) {
      TableColumn tc = tcm.getColumn(i);
      tc.setPreferredWidth(18);
      tc.setMaxWidth(18);
      tc.setMinWidth(18);
      tc.setCellRenderer(new EnclosureCellRenderer1());
    }
  }

  /**
   * Same flow as initHTable with "s<sn>.v", falling back to an empty 30 by 30 vTable.
   */
  private void initVTable() {
    if (copyFileFromController("s"+sn+".v")) {
      if (canReadFile("s"+sn+".v")) {
        loadTableFromFile(vTable, "s"+sn+".v");
      } else {
        vTable.setModel(new EnclosureTableModel(30, 30));
      }
    } else {
      vTable.setModel(new EnclosureTableModel(30, 30));
    }
    setupVTable();
    vTable.setIntercellSpacing(new Dimension(1, 1));
  }

  /**
   * Only revalidates and repaints the tree and both tables; nothing is reloaded from the
   * controller.
   */
  public void updateData() {
    refreshAllDrvTree();
    refreshHTable();
    refreshVTable();
  }

  /**
   * Copies a controller file into a local file of the same name: a first 4-byte read returns the
   * size in fsize[0], then 16-byte chunks are read into a buffer rounded up to a multiple of 16,
   * e.g. a 40-byte file gets a 48-byte buffer filled by reads at offsets 0, 16 and 32.
   */
  private boolean copyFileFromController(String s) {
    int rc;
    byte[] buffer = new byte[16];
    byte[] b = new byte[4];
    int[] fsize = new int[1];
    rc = f.ctlr.readFile(s, 0, 4, b, fsize);
    int dataLen = fsize[0];
    int offset =0;
    // A non-zero return from the first read means no copy and false; the caller then uses an empty
    // grid.
    if (rc == 0) {
      byte buf[] = new byte[(dataLen + 15) / 16 * 16];
      while (dataLen > 0) {
        rc = f.ctlr.readFile(s, offset, 16, buffer, fsize);
        for (int i=0; i<16; i++)
          buf[i+offset] = buffer[i];
        dataLen -= 16;
        offset += 16;
      }
      try {
        FileWriter out = new FileWriter(s);
        // The number of bytes written comes from fsize after the last chunk read, and each byte is
        // written as one char.
        for (int i=0; i< fsize[0]; i++)
          out.write((char)buf[i]);
        out.flush();
        out.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Returns true once the chunks are read, even if writing the local file failed and was only
      // printed.
      return true;
    }
    return false;
  }

/**
 * Names each fault set in the fault bus status, bits 1, 2, 4 and 8, or returns a single "No
 * Device" entry when none is set.
 */
private Vector buildFaultDeviceList() {
  Vector devVect = new Vector();
  if (isFaultFlagSet(1)) {
    devVect.addElement("Power Supply ");
  }
  if (isFaultFlagSet(2)) {
    devVect.addElement("Fan ");
  }
  if (isFaultFlagSet(4)) {
    devVect.addElement("Temperature ");
  }
  if (isFaultFlagSet(8)) {
    devVect.addElement("UPS ");
  }
  if (devVect.isEmpty()) devVect.addElement("No Device");
  return devVect;
}

  /**
   * For a single-bit flag, masking then dividing gives 1 or 0, e.g. status 6 with flag 4 gives 4/4
   * = 1 (set) and with flag 1 gives 0 (clear).
   */
  private boolean isFaultFlagSet(int flag) {
    int inputSts = GrmFrame.ctlr.getFaultBusStatus();
    int sts = (inputSts & flag) / flag;

    if(sts == 0) return false;
    else return true;
  }

  /**
   * Insert adds the selected tree node through the same path as the Add button, with an empty
   * command, so some warnings stay hidden.
   */
  void allDrvTree_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_INSERT) {
      addBut_actionPerformed(new ActionEvent(new Object(), 0, new String()));
    }
  }

  /**
   * Enter marks hTable as the target, Delete empties the selected cell, Shift moves focus to
   * vTable and marks it, and Escape returns focus to the tree; both tables are repainted so the
   * change shows.
   */
  void hTable_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      isHTableSelected = true;
      isVTableSelected = false;
    }
    if (e.getKeyCode() == KeyEvent.VK_DELETE) {
      remBut_actionPerformed(new ActionEvent(new Object(), 0, new String()));
    }
    if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
      vTable.grabFocus();
      isHTableSelected = false;
      isVTableSelected = true;
    }
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      allDrvTree.grabFocus();
    }
    hTable.revalidate();
    hTable.repaint();
    vTable.revalidate();
    vTable.repaint();
  }

  /**
   * Mirror of hTable_keyPressed: Enter marks vTable and Shift jumps back to hTable and marks it.
   */
  void vTable_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      isHTableSelected = false;
      isVTableSelected = true;
    }
    if (e.getKeyCode() == KeyEvent.VK_DELETE) {
      remBut_actionPerformed(new ActionEvent(new Object(), 0, new String()));
    }
    if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
      hTable.grabFocus();
      isHTableSelected = true;
      isVTableSelected = false;
    }
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      allDrvTree.grabFocus();
    }
    hTable.revalidate();
    hTable.repaint();
    vTable.revalidate();
    vTable.repaint();
  }

  /**
   * A command of "Edit" means the table is in view state, so pressing restores cell selection and
   * 1-pixel grid gaps; otherwise selection is turned off and the gaps removed; the caption always
   * names the state the next press switches to.
   */
  void hEditBut_actionPerformed(ActionEvent e) {
    if (hEditBut.getActionCommand() == "Edit") {
      hEditBut.setActionCommand("View");
      hEditBut.setMnemonic('V');
      hEditBut.setText(" View ");
      hTable.setCellSelectionEnabled(true);
      hEditBut.setToolTipText("Go to View Mode");
      hTable.setIntercellSpacing(new Dimension(1, 1));
    } else {
      hEditBut.setActionCommand("Edit");
      hEditBut.setMnemonic('E');
      hEditBut.setText(" Edit ");
      hTable.setCellSelectionEnabled(false);
      hTable.setIntercellSpacing(new Dimension(0, 0));
      hEditBut.setToolTipText("Go to Edit Mode");
    }
  }

  void vEditBut_actionPerformed(ActionEvent e) {
    if (vEditBut.getActionCommand() == "Edit") {
      vEditBut.setActionCommand("View");
      vEditBut.setMnemonic('V');
      vEditBut.setText(" View ");
      vTable.setCellSelectionEnabled(true);
      vEditBut.setToolTipText("Go to View Mode");
      vTable.setIntercellSpacing(new Dimension(1, 1));
    } else {
      vEditBut.setActionCommand("Edit");
      vEditBut.setMnemonic('E');
      vEditBut.setText(" Edit ");
      vTable.setCellSelectionEnabled(false);
      vTable.setIntercellSpacing(new Dimension(0, 0));
      vEditBut.setToolTipText("Go to Edit Mode");
    }
  }

  /**
   * Switches the whole frame between the two states; entering edit state enables selection, grid
   * gaps, the Add and Remove buttons and the tree's click handler, and view state removes the
   * tree's click handler so double-clicks can no longer add.
   */
  void editBut_actionPerformed(ActionEvent e) {
    if (editBut.getActionCommand() == "Edit") {
      viewMode = true;
      editMode = true;
      editBut.setActionCommand("View");
      editBut.setMnemonic('V');
      editBut.setText(" View ");
      editBut.setToolTipText("Go to View Mode");
      hTable.setCellSelectionEnabled(true);
      hTable.setIntercellSpacing(new Dimension(1, 1));
      vTable.setCellSelectionEnabled(true);
      vTable.setIntercellSpacing(new Dimension(1, 1));
      addBut.setEnabled(true);
      remBut.setEnabled(true);
      allDrvTree.removeMouseListener(ma);
      allDrvTree.addMouseListener(ma = new MouseAdapter() {
        public void mouseClicked(MouseEvent evt) {
          allDrvTree.setCursor(new Cursor(Cursor.WAIT_CURSOR));
          try {
            setSelected(true);
          } catch (Exception exp) {
            exp.printStackTrace();
          }
          if (evt.getClickCount() == 2 && !(allDrvTree.isSelectionEmpty())) {
            addBut_actionPerformed(new ActionEvent(new Object(), 0,
              new String()));
          }
          if (evt.getClickCount() == 1 &&
            evt.getModifiers() ==  InputEvent.BUTTON3_MASK) {
            mnuNode.show(allDrvTree, evt.getX(), evt.getY());
          }
          allDrvTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
      });
      // Removing before adding keeps exactly one GrmMouseAdapter on each shared table after
      // repeated switches.
      hTable.removeMouseListener(gma);
      hTable.addMouseListener(gma = new GrmMouseAdapter(this));
      vTable.removeMouseListener(gma1);
      vTable.addMouseListener(gma1 = new GrmMouseAdapter(this));
      modeTitle.setText("(Edit Mode)");
    } else {
      viewMode = false;
      editMode = false;
      editBut.setActionCommand("Edit");
      editBut.setMnemonic('E');
      editBut.setText(" Edit ");
      editBut.setToolTipText("Go to Edit Mode");
      hTable.setCellSelectionEnabled(false);
      hTable.setIntercellSpacing(new Dimension(0, 0));
      vTable.setCellSelectionEnabled(false);
      vTable.setIntercellSpacing(new Dimension(0, 0));
      addBut.setEnabled(false);
      remBut.setEnabled(false);
      // The table adapters stay installed in view state, so right-clicks still open mnuCell with
      // only Edit enabled.
      allDrvTree.removeMouseListener(ma);
      modeTitle.setText("(View Mode)");
    }
  }

  void refreshAllDrvTree() {
    allDrvTree.revalidate();
    allDrvTree.repaint();
  }

  void refreshHTable() {
    hTable.revalidate();
    hTable.repaint();
  }

  void refreshVTable() {
    vTable.revalidate();
    vTable.repaint();
  }

  TitledBorder titledBorder3;

  /**
   * Transferable that advertises string and plain-text flavors but reports every flavor as
   * supported and returns the wrapped object for any requested flavor.
   */
  static class GrmObject implements Transferable {
    DataFlavor[] flavors = {
      DataFlavor.stringFlavor,
      DataFlavor.plainTextFlavor };

    private Object data;

    public GrmObject(Object data) { this.data = data; }

    public synchronized DataFlavor[] getTransferDataFlavors() {
      return flavors;
    }
    public boolean isDataFlavorSupported(DataFlavor flavor) {
      return true;
    }
    public synchronized Object getTransferData(DataFlavor flavor)
      throws IOException, UnsupportedFlavorException {
      return data;
    }
  }

  /**
   * Serializable holder that returns the object it was built with.
   */
  static class SerializedGrmObject implements Serializable {

    Object obj;

    public SerializedGrmObject(Object obj) {
      this.obj = obj;
    }
    public Object getObj() {
      return obj;
    }
  }

  /**
   * Tree that acts as its own drag source, recognizing move gestures; a drag starts only when the
   * selected node's user object is a Disk or Device, and the payload is a GrmObject wrapping the
   * colour red.
   */
  static class DndTree extends JTree
    implements DragSourceListener, DragGestureListener {

    DragSource dragSource = null;

    public DndTree(Vector v) {
      super(v);
      dragSource = new DragSource();
      dragSource.createDefaultDragGestureRecognizer(this,
        DnDConstants.ACTION_MOVE, this);
    }

    public void dragGestureRecognized(DragGestureEvent event) {
      Color color;
      DefaultMutableTreeNode selected =
        (DefaultMutableTreeNode)getLastSelectedPathComponent();
      Object selectedNode = selected != null ? selected.getUserObject() : null;
        if (selected != null && (selectedNode instanceof Disk || selectedNode instanceof Device)) {
          color = Color.red;
          GrmObject grmObject = new GrmObject(color);
          dragSource.startDrag(event,
            DragSource.DefaultMoveDrop, grmObject, this);
        }
    }

    /**
     * Both outcomes of the drop return with nothing further done.
     */
    public void dragDropEnd(DragSourceDropEvent event) {
      if (event.getDropSuccess()) {
        return;
      }
    }

    public void dragEnter(DragSourceDragEvent event) {}
    public void dragExit(DragSourceEvent event) {}
    public void dragOver(DragSourceDragEvent event) {}
    public void dropActionChanged(DragSourceDragEvent event) {}
  }

  /**
   * Table that is its own drop target, accepting move drags on entry; drop accepts the move,
   * requests the string-flavor data and reports completion, and rejects the drop if reading the
   * data throws.
   */
  static class DndTable extends JTable implements DropTargetListener {

    DropTarget dropTarget = null;

    public DndTable() {
      dropTarget = new DropTarget(this, this);
    }

    public void dragEnter(DropTargetDragEvent event) {
      event.acceptDrag(DnDConstants.ACTION_MOVE);
    }
    public void dragExit(DropTargetEvent event) {}
    public void dragOver(DropTargetDragEvent event) {}
    public void dropActionChanged(DropTargetDragEvent event) {}
    public void drop(DropTargetDropEvent event) {
      try {
        Transferable transferable = event.getTransferable();
        event.acceptDrop(DnDConstants.ACTION_MOVE);
        transferable.getTransferData(DataFlavor.stringFlavor);
        event.getDropTargetContext().dropComplete(true);
      } catch (IOException exception) {
        exception.printStackTrace();
        System.err.println("Exception" + exception.getMessage());
        event.rejectDrop();
      } catch (UnsupportedFlavorException ufException) {
        ufException.printStackTrace();
        System.err.println("Exception" + ufException.getMessage());
        event.rejectDrop();
      }
    }
  }

  /**
   * Per-frame click handler put on both shared tables; it activates the owning frame, opens the
   * cell menu on a plain right-click, and while viewMode is true marks the clicked table as the
   * target and resets that table's add counters.
   */
  static class GrmMouseAdapter extends MouseAdapter {

    final Enclosure enclosure;

    GrmMouseAdapter(Enclosure enclosure) {
      this.enclosure = enclosure;
    }
    public void mouseClicked(MouseEvent evt) {
      try {
        // Selecting the internal frame brings it to the front; a veto is printed and the click is
        // still handled.
        enclosure.setSelected(true);
      } catch (Exception exp) {
        exp.printStackTrace();
      }
      if (evt.getClickCount() == 1 &&
          (evt.getModifiers() == InputEvent.BUTTON3_MASK)) {
        // In the edit-labelled state (viewMode true) Remove and View are offered; otherwise only
        // Edit is.
        if (viewMode) {
          enclosure.mnuEdit.setEnabled(false);
          enclosure.mnuView.setEnabled(true);
          enclosure.mnuRemFrom.setEnabled(true);
        } else {
          enclosure.mnuEdit.setEnabled(true);
          enclosure.mnuView.setEnabled(false);
          enclosure.mnuRemFrom.setEnabled(false);
        }
        enclosure.mnuCell.show((Component)evt.getSource(), evt.getX(), evt.getY());
      }
      if (viewMode) {
        // The click source is compared with the static hTable; any other component is treated as
        // vTable.
        if (evt.getComponent().equals(hTable)) {
          enclosure.cnt = 0;
          enclosure.cnt1 = 0;
          isHTableSelected = true;
          isVTableSelected = false;
        } else {
          enclosure.count = 0;
          enclosure.count1 = 0;
          isHTableSelected = false;
          isVTableSelected = true;
        }
      }
      hTable.revalidate();
      hTable.repaint();
      vTable.revalidate();
      vTable.repaint();
    }
  }

  void this_ancestorRemoved(AncestorEvent e) {

  }

  JPopupMenu mnuCell = new JPopupMenu();
  JMenuItem mnuRemFrom = new JMenuItem();
  JMenuItem mnuView = new JMenuItem();
  JMenuItem mnuEdit = new JMenuItem();

  /**
   * Forwards the menu event, so its action command decides which addBut warnings appear.
   */
  void mnuAddTo_actionPerformed(ActionEvent e) {
    addBut_actionPerformed(e);
  }

  /**
   * Uses the same selected cell and table flags as the Remove button.
   */
  void mnuRemFrom_actionPerformed(ActionEvent e) {
    remBut_actionPerformed(e);
  }

  /**
   * Same result as editBut's view branch, plus enabling Edit and disabling View in the cell menu;
   * the table adapters stay installed.
   */
  void mnuView_actionPerformed(ActionEvent e) {
    mnuEdit.setEnabled(true);
    mnuView.setEnabled(false);
    viewMode = false;
    editMode = false;
    editBut.setActionCommand("Edit");
    editBut.setMnemonic('E');
    editBut.setText(" Edit ");
    editBut.setToolTipText("Go to Edit Mode");
    hTable.setCellSelectionEnabled(false);
    hTable.setIntercellSpacing(new Dimension(0, 0));
    vTable.setCellSelectionEnabled(false);
    vTable.setIntercellSpacing(new Dimension(0, 0));
    addBut.setEnabled(false);
    remBut.setEnabled(false);
    allDrvTree.removeMouseListener(ma);
    modeTitle.setText("(View Mode)");
  }

  /**
   * Same result as editBut's edit branch, plus swapping the cell menu items; listeners are removed
   * before being re-added so each shared component keeps exactly one.
   */
  void mnuEdit_actionPerformed(ActionEvent e) {
    mnuEdit.setEnabled(false);
    mnuView.setEnabled(true);
    editMode = true;
    viewMode = true;
    editBut.setActionCommand("View");
    editBut.setMnemonic('V');
    editBut.setText(" View ");
    editBut.setToolTipText("Go to View Mode");
    hTable.setCellSelectionEnabled(true);
    hTable.setIntercellSpacing(new Dimension(1, 1));
    vTable.setCellSelectionEnabled(true);
    vTable.setIntercellSpacing(new Dimension(1, 1));
    addBut.setEnabled(true);
    remBut.setEnabled(true);
    allDrvTree.removeMouseListener(ma);
    allDrvTree.addMouseListener(ma = new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        allDrvTree.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try {
          setSelected(true);
        } catch (Exception exp) {
          exp.printStackTrace();
        }
        if (evt.getClickCount() == 2 && !(allDrvTree.isSelectionEmpty())) {
          addBut_actionPerformed(new ActionEvent(new Object(), 0,
          new String()));
        }
        if (evt.getClickCount() == 1 &&
        evt.getModifiers() ==  InputEvent.BUTTON3_MASK) {
          mnuNode.show(allDrvTree, evt.getX(), evt.getY());
        }
        allDrvTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });
    hTable.removeMouseListener(gma);
    hTable.addMouseListener(gma = new GrmMouseAdapter(this));
    vTable.removeMouseListener(gma1);
    vTable.addMouseListener(gma1 = new GrmMouseAdapter(this));
    modeTitle.setText("(Edit Mode)");
  }
}
