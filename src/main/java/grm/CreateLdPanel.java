/*
 * Builds a panel for composing a new logical drive from the disks the controller reports. It shows
 * an "Available" tree of channels and their drives, a "Selected" list, and RAID level, size and
 * controller-assignment fields. Add, remove and their "all" variants move drives between the tree
 * and the list model. After each move, initCreateParams rebuilds the RAID level choices, the
 * capacity text and the RaidView level buttons from the selection count, and reInitLdAssign
 * toggles the assignment box. OK reads the RaidView buttons, checks drive and LD limits, and calls
 * createLogicalDrive; on success it adds the drive to the navigation tree and shows its progress.
 * The available tree, the mouse listeners and the last created node are static, so they are shared
 * by every instance.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.ChannelSetting;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.event.AncestorEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class CreateLdPanel extends BevelPanel{

   /**
    * Set by addLdToNaviTree to the navigation node of the drive just created; being static, it
    * keeps the last node made by any panel instance.
    */
   public static Object newNode;
   /**
    * Holds the result of the last createLogicalDrive call. The OK listener reads it after the
    * handler returns, and showProgressPanel and addLdToNaviTree both pass it on.
    */
   LogicalDrive ld;
   Disk dskk;
   RaidView rv;
   /**
    * Kept as fields rather than locals; each add or remove pass overwrites them with the last item
    * it processed.
    */
   Object selItem, selNode;

   JLabel jLabel1 = new JLabel();
   GroupBox groupBox2 = new GroupBox();
   GroupBox groupBox3 = new GroupBox();
   BorderLayout borderLayout1 = new BorderLayout();
   BorderLayout borderLayout2 = new BorderLayout();
   /**
    * The only record of the selected drives. It holds Disk objects, and getMinDriveSize,
    * reInitLdAssign and both create handlers cast every element to Disk, so nothing else may be
    * added to it.
    */
   DefaultListModel model = new DefaultListModel();
   JList selList = new JList(model);
   GroupBox groupBox4 = new GroupBox();
   JTextField drvCapacity = new JTextField();
   JButton okBut_create = new JButton();
   JButton canBut_create = new JButton();
   JComboBox raidLevel = new JComboBox();
   GroupBox groupBox5 = new GroupBox();
   JScrollPane jScrollPane1 = new JScrollPane();
   JScrollPane jScrollPane2 = new JScrollPane();
   BevelPanel bevelPanel1 = new BevelPanel();
   BorderLayout borderLayout3 = new BorderLayout();
   JPanel jPanel1 = new JPanel();
   JPanel jPanel2 = new JPanel();
   BevelPanel bevelPanel4 = new BevelPanel();
   FlowLayout flowLayout1 = new FlowLayout();
   JPanel jPanel3 = new JPanel();
   JPanel jPanel4 = new JPanel();
   BevelPanel bevelPanel5 = new BevelPanel();
   BevelPanel bevelPanel7 = new BevelPanel();
   BorderLayout borderLayout5 = new BorderLayout();
   BorderLayout borderLayout6 = new BorderLayout();
   BevelPanel bevelPanel8 = new BevelPanel();
   BevelPanel bevelPanel9 = new BevelPanel();
   BoxLayout2 boxLayout23 = new BoxLayout2();
   BevelPanel bevelPanel10 = new BevelPanel();
   FlowLayout flowLayout2 = new FlowLayout();
   BoxLayout2 boxLayout22 = new BoxLayout2();
   BoxLayout2 boxLayout24 = new BoxLayout2();
   /**
    * The node given to the constructor, passed unchanged to each ProgressPanel that
    * showProgressPanel builds.
    */
   Object node;
   JLabel jLabel2 = new JLabel();
   JLabel jLabel3 = new JLabel();
   JPanel jPanel5 = new JPanel();
   BorderLayout borderLayout4 = new BorderLayout();
   BorderLayout borderLayout8 = new BorderLayout();
   JPanel jPanel6 = new JPanel();
   JPanel jPanel7 = new JPanel();

   // Move every drive whose status is not one of the excluded codes
   // into the selected list and empty the available tree.
   public void alldrives(){
      int i=0;
      Vector chlVect = new Vector();
      this.model.clear();
      chlVect = GrmFrame.ctlr.getScsiChannelList();
      Enumeration en = chlVect.elements();
      while (en.hasMoreElements()){
         Channel chl =(Channel)en.nextElement();
         Vector dskVect;
         if(( chl.getMode() == 0) && 
            !(dskVect = chl.getScsiDiskList()).isEmpty() ){
            Enumeration ee = dskVect.elements();
            while(ee.hasMoreElements()){
               Disk dsk = (Disk)ee.nextElement();
               int dsksts = dsk.getStatus();
               // Unlike addAllBut_actionPerformed, which keeps only status 0 or 2, this keeps
               // every drive whose status is outside the five listed codes, so drives the tree
               // never shows can enter the selection this way.
               if((dsksts != 63)&&(dsksts != 252)&&(dsksts != 253)&&
                  (dsksts != 254) && (dsksts != 255))
               this.model.addElement(dsk);
            }
         }
      }
      // A JTree built from an empty Vector has no visible rows, so a later Add reports that there
      // is no available drive. Only reInitLdAssign follows; initCreateParams is not called here,
      // so the RAID level list and capacity keep their previous values until the next add or
      // remove.
      avaDrvTree.setModel((new JTree(new Vector())).getModel());   
      reInitLdAssign(); 
   }

   ///////////////////////////////////////////////////////////////////

   public CreateLdPanel(Object node, RaidView rv) {
      // Any exception from initComponents is printed and swallowed, so a failure leaves a partly
      // built panel rather than failing construction.
      this.node = node;
      this.rv = rv;
      try {
         initComponents();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   ///////////////////////////////////////////////////////////////////

   /**
    * Build UI and init default values.
    *
    * @return none.
    */
   private void initComponents() throws Exception {
      // Fields declared near the end of the class, such as bevelPanel2, ldAssign and the add and
      // remove buttons, are set by their initializers before the constructor body runs, so they
      // are already non-null here.
      jLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
      jLabel1.setForeground(Color.blue);
      jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel1.setText("Create Logical Drive");
      setLayout(borderLayout8);
      groupBox2.setFont(new Font("Dialog", Font.BOLD, 12));
      groupBox2.setForeground(SystemColor.textHighlight);
      groupBox2.setLabel("Available");
      groupBox2.setLayout(borderLayout1);
      groupBox3.setFont(new Font("Dialog", Font.BOLD, 12));
      groupBox3.setForeground(SystemColor.textHighlight);
      groupBox3.setLabel("Selected");
      groupBox3.setLayout(borderLayout2);
      groupBox4.setLayout(boxLayout24);
      okBut_create.setToolTipText("Start to create logical drive.");
      okBut_create.setMnemonic('O');
      okBut_create.setText("    OK    ");
      okBut_create.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            okBut_create_actionPerformed(e);
            // A failed create sets ld to null after the handler has already shown its error, so
            // the navigation tree and progress view are only touched after a controller call that
            // returned a drive.
            if(ld != null){
               addLdToNaviTree();
               showProgressPanel();
            }
         }
      });
      canBut_create.setToolTipText("Reset create logical drive parameters selection.");
      canBut_create.setMnemonic('C');
      canBut_create.setText("Cancel");
      canBut_create.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            canBut_create_actionPerformed(e);
         }
      });
      groupBox4.setFont(new Font("Dialog", Font.BOLD, 12));
      groupBox4.setForeground(SystemColor.textHighlight);
      groupBox4.setLabel("RAID Parameters");
      groupBox5.setFont(new Font("Dialog", Font.BOLD, 12));
      groupBox5.setForeground(SystemColor.textHighlight);
      groupBox5.setLabel("Drives Selection");
      groupBox5.setLayout(borderLayout9);
      drvCapacity.setPreferredSize(new Dimension(80, 24));
      drvCapacity.setText("0");
      drvCapacity.setHorizontalAlignment(JTextField.RIGHT);
      drvCapacity.removeKeyListener(ka1);
      drvCapacity.addKeyListener(ka1 = new KeyAdapter(){
         public void keyPressed(KeyEvent e){
            drvCapacity_keyPressed(e);
         }
      });
      bevelPanel1.setLayout(borderLayout3);
      // initSelList clears the model and installs the renderer and the double-click listener
      // before the list's colour and selection mode are set.
      initSelList();
      selList.setBackground(new Color(255, 255, 255));
      selList.getSelectionModel().setSelectionMode(
                     ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      
      // initAvaDrvTree builds a new JTree and stores it in the static field. It has to run before
      // the tree is customised here and before it is placed in jScrollPane1 during the layout
      // steps below. Each new panel therefore replaces the tree that every instance reads.
      initAvaDrvTree(); // init available drive tree
      avaDrvTree.setBackground(new Color(255, 255, 255));
      avaDrvTree.addKeyListener(new KeyAdapter(){
         public void keyPressed(KeyEvent e){
            avaDrvTree_keyPressed(e);
         }
      });  
      bevelPanel4.setLayout(flowLayout1);
      bevelPanel7.setLayout(borderLayout6);
      bevelPanel5.setLayout(borderLayout5);
      jScrollPane1.setPreferredSize(new Dimension(60, 80));
      jScrollPane2.setPreferredSize(new Dimension(60, 80));
      bevelPanel5.setBevelInner(0);
      bevelPanel7.setBevelInner(0);
      bevelPanel8.setLayout(boxLayout22);
      bevelPanel9.setLayout(boxLayout23);
      bevelPanel8.setBevelInner(0);
      bevelPanel8.setMargins(new Insets(2, 2, 2, 2));
      bevelPanel9.setBevelInner(0);
      bevelPanel9.setMargins(new Insets(2, 2, 2, 2));
      raidLevel.setPreferredSize(new Dimension(80, 24));
      bevelPanel4.setBevelInner(0);
      flowLayout1.setHgap(10);
      jPanel1.setBackground(new Color(220, 255, 255));
      jPanel2.setBackground(new Color(220, 255, 255));
      bevelPanel10.setLayout(flowLayout2);
      bevelPanel10.setBevelInner(0);
      boxLayout24.setAxis(1);
      jLabel2.setPreferredSize(new Dimension(240, 17));
      jLabel2.setText("RAID Level :");
      jLabel3.setPreferredSize(new Dimension(240, 17));
      jLabel3.setText("Maximum Drive Size (MB) :");
      setBevelInner(0);
      // Only removal from an ancestor is routed, and it goes to an empty handler.
      this.addAncestorListener(new javax.swing.event.AncestorListener() {
         public void ancestorAdded(AncestorEvent e) {
         }
         public void ancestorMoved(AncestorEvent e) {
         }
         public void ancestorRemoved(AncestorEvent e) {
            this_ancestorRemoved(e);
         }
      });
      jPanel5.setLayout(borderLayout4);
      jPanel5.setBorder(BorderFactory.createRaisedBevelBorder());
      jPanel5.setPreferredSize(new Dimension(540, 410));
      jPanel6.setBackground(new Color(220, 255, 255));
      jPanel6.setPreferredSize(new Dimension(40, 40));
      jPanel7.setBackground(new Color(220, 255, 255));
      jPanel7.setPreferredSize(new Dimension(40, 40));
      bevelPanel2.setLayout(boxLayout25);
      jLabel4.setPreferredSize(new Dimension(240, 17));
      jLabel4.setText("LD Assignment : ");
      ldAssign.setPreferredSize(new Dimension(80, 24));
      bevelPanel2.setBevelInner(0);
      bevelPanel2.setMargins(new Insets(2, 2, 2, 2));
      jPanel8.setLayout(borderLayout7);
      jPanel9.setLayout(boxLayout21);
      jPanel10.setLayout(flowLayout4);
      flowLayout4.setHgap(10);
      flowLayout4.setVgap(0);
      jPanel11.setLayout(flowLayout5);
      flowLayout5.setHgap(10);
      flowLayout5.setVgap(0);
      addBut_create.setToolTipText("Add drives from Available list to Selected list.");
      addBut_create.setActionCommand("Add");
      addBut_create.setMnemonic('A');
      addBut_create.setText(" Add >> ");
      addBut_create.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            addBut_create_actionPerformed(e);
         }
      });
      addAllBut.setNextFocusableComponent(selList);
      addAllBut.setToolTipText("Add all drives from Available list to Selected list.");
      addAllBut.setActionCommand("Add All");
      addAllBut.setMargin(new Insets(2, 9, 2, 9));
      addAllBut.setMnemonic('D');
      addAllBut.setText("Add All >>");
      addAllBut.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            addAllBut_actionPerformed(e);
         }
      });
      remBut_create.setToolTipText("Remove drives from Selected list to Available list.");
      remBut_create.setActionCommand("Remove");
      remBut_create.setMargin(new Insets(2, 5, 2, 5));
      remBut_create.setMnemonic('R');
      remBut_create.setText("<< Remove");
      remBut_create.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            remBut_create_actionPerformed(e);
         }
      });
      remAllBut.setToolTipText("Remove all drives from Selected list to Available list.");
      remAllBut.setActionCommand("Rem All");
      remAllBut.setMargin(new Insets(2, 6, 2, 6));
      remAllBut.setMnemonic('E');
      remAllBut.setText("<< Rem All");
      remAllBut.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            remAllBut_actionPerformed(e);
         }
      });
      jPanel11.setPreferredSize(new Dimension(200, 30));
      jPanel10.setPreferredSize(new Dimension(200, 30));
      jPanel9.setPreferredSize(new Dimension(480, 141));
      bevelPanel1.setBevelInner(0);
      add(jPanel1, BorderLayout.NORTH);
      add(jPanel2, BorderLayout.SOUTH);
      add(jPanel5, BorderLayout.CENTER);
      jPanel5.add(bevelPanel1, BorderLayout.CENTER);
      // Fills the assignment combo with the primary entry at index 0; the OK handler maps any
      // other index to an ldPref of 128.
      initLdAssign();
      bevelPanel1.add(bevelPanel4, BorderLayout.SOUTH);
      bevelPanel4.add(okBut_create, null);
      bevelPanel4.add(canBut_create, null);
      bevelPanel1.add(jPanel3, BorderLayout.EAST);
      bevelPanel1.add(jPanel4, BorderLayout.WEST);
      bevelPanel1.add(bevelPanel10, BorderLayout.NORTH);
      bevelPanel10.add(jLabel1, null);
      bevelPanel1.add(jPanel8, BorderLayout.CENTER);
      jPanel8.add(groupBox5, BorderLayout.CENTER);
      groupBox5.add(jPanel9, BorderLayout.CENTER);
      jPanel9.add(bevelPanel5, null);
      bevelPanel5.add(groupBox2, BorderLayout.CENTER);
      groupBox2.add(jScrollPane1, BorderLayout.CENTER);
      jScrollPane1.getViewport().add(avaDrvTree, null);
      bevelPanel5.add(jPanel10, BorderLayout.SOUTH);
      jPanel10.add(addBut_create, null);
      jPanel10.add(addAllBut, null);
      jPanel9.add(bevelPanel7, null);
      bevelPanel7.add(groupBox3, BorderLayout.CENTER);
      groupBox3.add(jScrollPane2, BorderLayout.CENTER);
      bevelPanel7.add(jPanel11, BorderLayout.SOUTH);
      jPanel11.add(remBut_create, null);
      jPanel11.add(remAllBut, null);
      jScrollPane2.getViewport().add(selList, null);
      jPanel8.add(groupBox4, BorderLayout.SOUTH);
      groupBox4.add(bevelPanel8, null);
      bevelPanel8.add(jLabel2, null);
      bevelPanel8.add(raidLevel, null);
      groupBox4.add(bevelPanel9, null);
      bevelPanel9.add(jLabel3, null);
      bevelPanel9.add(drvCapacity, null);
      groupBox4.add(bevelPanel2, null);
      bevelPanel2.add(jLabel4, null);
      bevelPanel2.add(ldAssign, null);
      add(jPanel6, BorderLayout.EAST);
      add(jPanel7, BorderLayout.WEST);
   }
   
   ///////////////////////////////////////////////////////////////////
   
   static MouseAdapter ma1, ma2;
   KeyAdapter ka1;

   /**
    * Init the available drive tree.
    *
    * @return none.
    */
   void initAvaDrvTree(){
      // JTree(Hashtable) hides the root and turns each Channel key into a top-level node, with its
      // Vector of drives as children. Hashtable order is not defined, so the channel order in the
      // tree may vary.
      avaDrvTree = (new JTree(buildAvailableDrives()));     
      avaDrvTree.getSelectionModel().setSelectionMode(
         TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
      avaDrvTree.setCellRenderer (new GrmTreeCellRenderer());
      ToolTipManager.sharedInstance().registerComponent(avaDrvTree);
      // With the root hidden, row 0 is the first channel node, not a drive, so pressing Add at
      // once takes the non-drive branch.
      avaDrvTree.setSelectionRow(0); // init select for first avadrv tree item

      // double click to move to selected list
      avaDrvTree.removeMouseListener(ma1);
      avaDrvTree.addMouseListener(ma1 = new MouseAdapter() {
         public void mouseClicked(MouseEvent evt){
            // A double click on a non-empty selection runs the add handler with an empty command,
            // so a double click on a channel or placeholder node moves nothing and shows no
            // warning.
            if(evt.getClickCount() == 2){
            if(!avaDrvTree.isSelectionEmpty())
            addBut_create_actionPerformed(new ActionEvent(new Object(), 0,
                                          new String()));
            }
         }
      });
   }

   //////////////////////////////////////////////////////////////////////

   /**
    * Build the channel to available drives table for the available tree.
    *
    * @return Hashtable of channel to its available drives.
    */  
   private Hashtable buildAvailableDrives(){
      int i =0;
      // i indexes one Vector per channel. A mode-0 channel with an empty disk list continues
      // before i++, so the next channel reuses that slot. Only mode-0 channels with at least one
      // drive in status 0 or 2 become keys; all other channels are left out of the tree.
      Vector avaVect[] =new Vector[16];
      Vector chlVect= new Vector(); 
      Hashtable chlHash = new Hashtable();
      Hashtable hash = new Hashtable();
      chlVect = GrmFrame.ctlr.getScsiChannelList();
      Enumeration e = chlVect.elements();
      while(e.hasMoreElements()){
         avaVect[i] = new Vector();
         Channel chl =(Channel)e.nextElement();
         Vector dskVect;
         if((chl.getMode() == 0)){
            if((dskVect = chl.getScsiDiskList()).isEmpty())
               continue;
            Enumeration ee = dskVect.elements();
            while(ee.hasMoreElements()){
               Disk dsk = (Disk)ee.nextElement();
               int dsksts = dsk.getStatus();
               // Only statuses 0 and 2 count as available; buildDriveTreeFor and
               // addAllBut_actionPerformed use the same test.
               if((dsksts == 0)||
                  (dsksts == 2)){
                  avaVect[i].addElement(dsk);
               }
            }
            if(!avaVect[i].isEmpty())
               chlHash.put(chl, avaVect[i]);
         }
         i++;
      }
      return chlHash;
   }

   /**
    * Build the available tree table holding only the given drive;
    * other channels show "No Drive".
    *
    * @param selItem drive being moved back to the available tree.
    * @return Hashtable of channel to its tree entries.
    */
   private Hashtable buildDriveTreeFor(Object selItem){
      int i =0;
      Vector avaVect[] =new Vector[16];
      Vector chlVect= new Vector(); 
      Hashtable chlHash = new Hashtable();
      Hashtable hash = new Hashtable();
      // The argument must be a Disk. Drives are matched by physical channel id and SCSI id, not by
      // object identity, and the given drive appears only if its current status is 0 or 2;
      // otherwise its channel shows just "No Drive".
      Disk dsk1 = (Disk)selItem;

      chlVect = GrmFrame.ctlr.getScsiChannelList();
      Enumeration e = chlVect.elements();
      while(e.hasMoreElements()){
         avaVect[i] = new Vector();
         Channel chl =(Channel)e.nextElement();
         Vector dskVect;
         if((chl.getMode() == 0)){
            if((dskVect = chl.getScsiDiskList()).isEmpty())
               continue;
            Enumeration ee = dskVect.elements();
            while(ee.hasMoreElements()){
               Disk dsk = (Disk)ee.nextElement();
               int dsksts = dsk.getStatus();
               if((dsksts == 0)||
                  (dsksts == 2)){
                  // Each channel with a drive in status 0 or 2 gets one entry: the given drive if it
                  // is on that channel, otherwise "No Drive".
                  if(dsk.getPhysicalChannelId() == dsk1.getPhysicalChannelId() && dsk.getScsiId() == dsk1.getScsiId()){
                  // Clearing drops any "No Drive" placeholder added earlier for this channel, and
                  // break stops the scan once the drive is found. Example: a channel with drives A
                  // then B, both status 0, and B given: A adds "No Drive", then B replaces it,
                  // leaving only B.
                  avaVect[i].removeAllElements();
                  avaVect[i].addElement(dsk);
                  break;
                  }
                  else if(avaVect[i].isEmpty())
                  avaVect[i].addElement("No Drive");
               }
            }
            if(!avaVect[i].isEmpty())
               chlHash.put(chl, avaVect[i]);
         }
         i++;
      }
      return chlHash;
   }
   ///////////////////////////////////////////////////////////////////
   
   /**
    * Init the selected drive list.
    *
    * @return none.
    */
   private void initSelList(){
      // Clearing here starts the selection empty; the renderer and double-click listener are
      // installed once per list.
      model.clear();
      selList.setCellRenderer(new GrmListCellRenderer());
      selList.removeMouseListener(ma2);
      // handle double click to move to left
      selList.addMouseListener(ma2 = new MouseAdapter() {
         public void mouseClicked(MouseEvent evt){
            if(evt.getClickCount() == 2){
            // As with the tree, a double click calls the remove handler with an empty command
            // instead of clicking the button.
            if(!selList.isSelectionEmpty())
            remBut_create_actionPerformed(new ActionEvent(new Object(), 0,
                                          new String()));
            }
         }
      });
   }
   
   ///////////////////////////////////////////////////////////////////
   
   /**
    * To state change to add available drive(s) to selection list.
    *
    * @param e ActionEvent provided from java event mechanism.
    * @return none.
    */
   void addBut_create_actionPerformed(ActionEvent e) {
      // Records whether a multiple selection held at least one drive node, so the warning appears
      // only when none did.
      boolean flag = false;
      if(avaDrvTree.getRowCount() == 0){
         JOptionPane.showMessageDialog(this, "There is no available drive to add.",
                                       "Warning", JOptionPane.WARNING_MESSAGE);
         return;
      }
      if(avaDrvTree.isSelectionEmpty()){
        JOptionPane.showMessageDialog(this, "Please choose a target drive to add.",
                                       "Warning", JOptionPane.WARNING_MESSAGE);
        return;
        }
     int cnt;
     if((cnt = avaDrvTree.getSelectionCount()) > 1) // There is more than one selected item
        {
        // All paths are captured before any node is removed, so changes to the tree do not alter
        // the set being walked.
        TreePath[] tp = avaDrvTree.getSelectionPaths();
        for(int i = 0 ; i < cnt; i++)
          {
          selNode = tp[i].getLastPathComponent();
          MutableTreeNode parent = (MutableTreeNode)((DefaultMutableTreeNode)selNode).getParent();
          // Drive nodes are recognised by text starting with "HDD"; channel nodes and "No Drive"
          // placeholders fail the test and are skipped.
          if( selNode.toString().regionMatches(0,"HDD",0,3))
            {
            flag= true;
            this.model.addElement(((DefaultMutableTreeNode)selNode).getUserObject());
            // When the drive is its channel's last child, a "No Drive" placeholder is inserted
            // first so the channel node keeps a child. Example: selecting both drives of a
            // two-drive channel: the first removal leaves one child; the second sees a count of 1,
            // inserts the placeholder, and then removes the drive.
            if(parent.getChildCount() == 1)
            ((DefaultTreeModel)avaDrvTree.getModel()).insertNodeInto(new DefaultMutableTreeNode("No Drive"),parent,0);
            ((DefaultTreeModel)avaDrvTree.getModel()).removeNodeFromParent((MutableTreeNode)selNode);
            jScrollPane1.revalidate();
            jScrollPane1.repaint();
            }
         }
        if(flag== false)
        {
        JOptionPane.showMessageDialog(this, "Please choose a target drive to add.",
                                       "Warning", JOptionPane.WARNING_MESSAGE);
        flag = false;
        }
      } 
     else // There is only one selected item
     {
     selNode = avaDrvTree.getSelectionPath().getLastPathComponent();
     MutableTreeNode parent = (MutableTreeNode)((DefaultMutableTreeNode)selNode).getParent();
      if( selNode.toString().regionMatches(0,"HDD",0,3)){
        this.model.addElement(((DefaultMutableTreeNode)selNode).getUserObject());
        if(parent.getChildCount() == 1)
        ((DefaultTreeModel)avaDrvTree.getModel()).insertNodeInto(new DefaultMutableTreeNode("No Drive"),parent,0);
        ((DefaultTreeModel)avaDrvTree.getModel()).removeNodeFromParent((MutableTreeNode)selNode);
        jScrollPane1.revalidate();
        jScrollPane1.repaint();
      }
      else
      if(e.getActionCommand() == "Add"){
        JOptionPane.showMessageDialog(this, "Please choose a target drive to add.",
                                       "Warning", JOptionPane.WARNING_MESSAGE);
      }
    }
  // Runs on every path that passes the two early checks, including after the multi-select warning,
  // so the parameters always match the list.
  initCreateParams();
  reInitLdAssign();
  }
   
   ///////////////////////////////////////////////////////////////////

   /**
    * To state change to remove selected drive(s) to remove from selection list.
    *
    * @param e ActionEvent provided from java event mechanism.
    * @return none.
    */
   void remBut_create_actionPerformed(ActionEvent e) {
      // The selected values are read before any removal, because removing from the model changes
      // the list's selection.
      Object selected[] =selList.getSelectedValues();
      if(model.getSize() == 0){
         JOptionPane.showMessageDialog(this, "There is no selected drive to remove!",
                                       "Warning", JOptionPane.WARNING_MESSAGE);
         return;
         }

      // An index of -1 means nothing is selected in the list.
      if(selList.getSelectedIndex() == -1)
          {
         JOptionPane.showMessageDialog(this, "Please choose a target drive to remove!",
                                       "Warning", JOptionPane.WARNING_MESSAGE);
         return;
         }

      
      for(int j =0; j< Array.getLength(selected); j++)
        {
        selItem = selected[j];
       
        model.removeElement(selItem);
        selList.revalidate();
        selList.repaint();

        // When the tree has rows, the drive goes back under the top-level node whose Channel has
        // the same physical channel id; a drive whose channel has no node leaves the list without
        // a tree entry. When the tree is empty, for example after Add All, it is rebuilt from
        // buildDriveTreeFor. With several drives selected, only the first takes that path, and the
        // rest insert into the rebuilt tree.
        if(avaDrvTree.getRowCount() != 0)
         {
         String ss = ((Disk)selItem).toString();

         Channel chl = ((Disk)selItem).getChannel();
         Object root = ((DefaultTreeModel)avaDrvTree.getModel()).getRoot();
         int count = ((DefaultTreeModel)avaDrvTree.getModel()).
           getChildCount(root); // get channel(s) count
         for(int i =0; i< count; i++)
           {
           Object child = ((DefaultTreeModel)avaDrvTree.getModel()).
                              getChild(root,i);
           if( chl.getPhysicalChannelId() != 
             ((Channel)((DefaultMutableTreeNode)child).getUserObject()).getPhysicalChannelId() )
            continue;
           // Only the first child is checked for the placeholder; addBut_create_actionPerformed
           // and buildDriveTreeFor add "No Drive" only to a channel with no other child, so it is
           // removed before the drive is inserted at index 0.
           DefaultMutableTreeNode node =
                              (DefaultMutableTreeNode)((DefaultMutableTreeNode)child).getChildAt(0);
           if( node.toString() == "No Drive")
               ((DefaultTreeModel)avaDrvTree.getModel()).
                              removeNodeFromParent(node);
           ((DefaultTreeModel)avaDrvTree.getModel())
               .insertNodeInto(new DefaultMutableTreeNode(selItem),(DefaultMutableTreeNode)child,0);
           break;
           }
           avaDrvTree.revalidate();
           avaDrvTree.repaint();
          }
       else
         avaDrvTree.setModel((new JTree(buildDriveTreeFor(selItem))).getModel());
      }
      initCreateParams();
      reInitLdAssign();
   }  
   
   ///////////////////////////////////////////////////////////////////

   /**
    * Init RAID parameters in terms of selection list.
    *
    * @return none.
    */
   public void initCreateParams(){
      // Maps the selection count to the enabled and selected state of the RaidView level buttons
      // and to the combo's level names. The combo model is replaced through a throwaway JComboBox,
      // which leaves its first entry selected.
      int n;
      Vector rlVect = new Vector();
      int cap = 0;
      switch( n = model.getSize()){
         // Nothing is offered, and cap stays 0, so the capacity field reads "0".
         case 0:   
                  rv.buts0.setEnabled(false);
                  rv.buts1.setEnabled(false);
                  rv.buts3.setEnabled(false);
                  rv.buts5.setEnabled(false);
                  rv.butsspa.setEnabled(false);
                  rv.buts0.setSelected(false);
                  rv.buts1.setSelected(false);
                  rv.buts3.setSelected(false);
                  rv.buts5.setSelected(false);
                  rv.butsspa.setSelected(false);
                  break;
         // Every RaidView button is disabled and cleared, yet the combo still lists "RAID 0"; cap
         // is that single drive's size.
         case 1:  
                  rv.buts0.setEnabled(false);
                  rv.buts1.setEnabled(false);
                  rv.buts3.setEnabled(false);
                  rv.buts5.setEnabled(false);
                  rv.butsspa.setEnabled(false);
                  rv.buts0.setSelected(false);
                  rv.buts1.setSelected(false);
                  rv.buts3.setSelected(false);
                  rv.buts5.setSelected(false);
                  rv.butsspa.setSelected(false);
                  rlVect.addElement("RAID 0");
                  cap = getMinDriveSize();
                  break;
         // Two drives enable only the Non RAID... buttons buts0 and buts1, with buts0 preselected;
         // the spare button stays off.
         case 2:
                  rv.buts0.setEnabled(true);
                  rv.buts1.setEnabled(true);
                  rv.buts3.setEnabled(false);
                  rv.buts5.setEnabled(false);
                  rv.butsspa.setEnabled(false);
                  rv.buts0.setSelected(true);
                  rv.buts1.setSelected(false);
                  rv.buts3.setSelected(false);
                  rv.buts5.setSelected(false);
                  rv.butsspa.setSelected(false);
                  rlVect.addElement("Non RAID");
                  rlVect.addElement("RAID 0");
                  rlVect.addElement("RAID 1");
                  cap = getMinDriveSize();
                  break;
         // Only the enabled state of four buttons changes; the selections and butsspa keep
         // whatever the previous call left. For example, going from two drives to three keeps
         // buts0 selected.
         case 3:
                  rv.buts0.setEnabled(true);
                  rv.buts1.setEnabled(true);
                  rv.buts3.setEnabled(true);
                  rv.buts5.setEnabled(true);
                  rlVect.addElement("Non RAID");
                  rlVect.addElement("RAID 0");
                  rlVect.addElement("RAID 3");
                  rlVect.addElement("RAID 5");
                  rlVect.addElement("RAID 1 + Spare"); 
                  cap = getMinDriveSize();
                  break;
         default:
                  // Even counts list "RAID 1" and no "RAID 1 + Spare"; odd counts swap the two.
                  // For example, four drives give seven entries including "RAID 1", and five
                  // drives give seven including "RAID 1 + Spare".
                  if(n%2 == 0){
                     rv.buts0.setEnabled(true);
                     rv.buts1.setEnabled(true);
                     rv.buts3.setEnabled(true);
                     rv.buts5.setEnabled(true);
                     rlVect.addElement("Non RAID");
                     rlVect.addElement("RAID 0");
                     rlVect.addElement("RAID 1");
                     rlVect.addElement("RAID 3");
                     rlVect.addElement("RAID 5");
                     rlVect.addElement("RAID 3 + Spare"); 
                     rlVect.addElement("RAID 5 + Spare"); 
                  }
                  else{
                     rv.buts0.setEnabled(true);
                     rv.buts1.setEnabled(true);
                     rv.buts3.setEnabled(true);
                     rv.buts5.setEnabled(true);
                     rlVect.addElement("Non RAID");
                     rlVect.addElement("RAID 0");
                     rlVect.addElement("RAID 3");
                     rlVect.addElement("RAID 5");
                     rlVect.addElement("RAID 1 + Spare"); 
                     rlVect.addElement("RAID 3 + Spare"); 
                     rlVect.addElement("RAID 5 + Spare"); 
                  }
                  cap = getMinDriveSize();
                  break;
      }
      raidLevel.setModel((new JComboBox(rlVect)).getModel());
      // Always overwrites any typed capacity with the smallest selected size, or with 0 when the
      // list is empty.
      drvCapacity.setText(String.valueOf(cap));
   }

   ///////////////////////////////////////////////////////////////////
   
   /**
    * This is a function to get the minimum drive capacity size
    * (MB) within the selection list.
    *
    * @param none.
    * @return integer mimimum drive size in MB.
    */
   private int getMinDriveSize(){
      // Starts at Integer.MAX_VALUE, which is returned unchanged for an empty list; the callers
      // shown only call it with at least one drive. Each size is narrowed by the int cast.
      // Example: sizes 1000, 500 and 750 return 500.
      int min = Integer.MAX_VALUE;
      int cur = 0;
      Enumeration e = model.elements();
      while (e.hasMoreElements() ){
         Disk dsk = (Disk)e.nextElement();
         cur = (int)dsk.getSize();
         if (min > cur)
            min = cur;
      }
      return min;
   }
   
   ///////////////////////////////////////////////////////////////////

   /**
    * This method will start to create a logical drive via raid class.
    * All associated parameters will be configured when initialize
    * create drives panel.
    *
    * @param e ActionEvent provided from java event mechanism.
    * @return none.
    */
   public void okBut_create_actionPerformed(ActionEvent e) {
      // Pop out dialog for Final confirmation
      int option = (new ConfirmDialog(RaidView.f,"Please Confirm",true,null,"*This will destroy original data and create a new logical drive."
)).getResponse();
      // Any answer but OK returns before anything changes.
      if( option != JOptionPane.OK_OPTION)
       return;

      int cnt = Array.getLength(model.toArray());
      short ldPref = 0, ispa = 0;
      int drvSize;
      if(model.getSize() > 0){
         // The spare variants 7, 8 and 9 fold onto the codes 3, 4 and 6, so the level sent is the
         // base level, and the spare is expressed through the drive arrays. Example: buts5 with
         // butsspa gives 9, which becomes 6.
         int raidLvl = getRaidLevelFromSelection();
         switch (raidLvl){ 
            case 7: raidLvl = 3;
                    break;
            case 8: raidLvl = 4;
                    break;
            case 9: raidLvl = 6;
                    break;
            default:break;
         }

         // Applies only to codes 4 and 6, rejecting 31 or more selected drives.
         if(((raidLvl == 4)||(raidLvl == 6))&&(cnt >= 31) ){
            JOptionPane.showMessageDialog(this,
                                         "Maximum drive count is 31 for RAID 3 or RAID 5 !",
                                         "Warning",
                                          JOptionPane.WARNING_MESSAGE);
            return;
         }

         Vector ldVect = GrmFrame.ctlr.getLogicalDriveList();
         // With eight or more existing logical drives the create is refused; a null list skips the
         // check.
         if((ldVect != null) && (ldVect.size() >= 8)){
            JOptionPane.showMessageDialog(this,
                                          "Currently, controller support 8 LDs.",
                                          "Warning",
                                           JOptionPane.WARNING_MESSAGE);
            return;
         }

         // secondary controller preference
         if(ldAssign.getSelectedIndex() !=0)
             ldPref = 128;

         Disk dsk[] =new Disk[cnt];
         // Sized cnt-1, so it is empty for a single drive; it carries the member drives when the
         // spare button is selected.
         Disk dsk2[] =new Disk[cnt-1];
         Disk dskspa[] =new Disk[1];
         // The field is reset to the smallest selected size just before parsing, so the value sent
         // is that minimum, not what was typed; a negative parse is clamped to 0.
         drvCapacity.setText(String.valueOf(getMinDriveSize()));

         try{
            drvSize = Integer.parseInt(drvCapacity.getText());
            if(drvSize <0) drvSize =0;
            }
         catch(Exception exp){
           JOptionPane.showMessageDialog(this,
                                         "Capacity field must be a number", "Error", JOptionPane.ERROR_MESSAGE);
           return;

          }
          int i =0;
          Enumeration eu =model.elements();
          while(eu.hasMoreElements()){
            dsk[i++] =(Disk)eu.nextElement();
            // After the loop, dskspa[0] is the last drive in list order.
            dskspa[0] = dsk[i-1];
            }

           // all drives except the last one
           for( int j = 0; j < cnt-1; j++)
           dsk2[j] = dsk[j];

           // The RaidView action and the tab switch happen before the controller call, so they
           // take place even when the create then fails.
           rv.jButtonfau_actionPerformed(e);
           rv.ctlrTabbedPane.setSelectedComponent(rv.dstaPanel);
           // With the spare button selected, dsk2 is sent, which holds every selected drive except
           // the last in list order. The last drive becomes the new logical drive's spare.
           if( rv.butsspa.isSelected())
           {
            // The short flag is ispa + ldPref + 1. Here ispa stays 0, so the primary controller
            // gives 1 and the secondary gives 129.
            ld = GrmFrame.ctlr.createLogicalDrive(dsk2, dskspa, raidLvl,
                                    drvSize, (short)(ispa+ldPref+1));           
           }else{
            ld = GrmFrame.ctlr.createLogicalDrive(dsk, null, raidLvl,
                                    drvSize, (short)(ispa+ldPref+1));           
           }
                                    
           // A null result is reported and leaves ld null, so the OK listener skips the navigation
           // tree and the progress panel.
           if(ld == null){
              JOptionPane.showMessageDialog(this, 
                                            "Create Logical Drive failed !",
                                            "Error",
                                             JOptionPane.ERROR_MESSAGE);
              return;
           }
              // Only a successful create sets GrmFrame.Chl2Map and rebuilds RaidView's logical
              // drive colour table.
              GrmFrame.Chl2Map = true;
              RaidView.initLdColorHash();
      }
      else{
               // An empty selection is refused before any controller call.
               JOptionPane.showMessageDialog(this,
                                             "Please select available drives to create.", 
                                             "Warning",
                                             JOptionPane.WARNING_MESSAGE);
               return;
            }
   }
/**
 * Like okBut_create_actionPerformed, but the level comes from getRaidLevelForDriveCount instead of
 * the RaidView buttons. It always passes every selected drive with a null spare array, and codes
 * 7, 8 and 9 also set ispa to 2, which is added into the flag. Example: three drives give level 6,
 * and the primary controller gives flag 1.
 */
public void okBut_create_actionPerformed1(ActionEvent e) {
      // Pop out dialog for Final confirmation
      int option = (new ConfirmDialog(RaidView.f,"Please Confirm",true,null,"*This will destroy original data and create a new logical drive."
)).getResponse();
      if( option != JOptionPane.OK_OPTION)
       return;

      int cnt = Array.getLength(model.toArray());
      short ldPref = 0, ispa = 0;
      int drvSize;
      if(model.getSize() > 0){
         int raidLvl = getRaidLevelForDriveCount();
         switch (raidLvl){ 
            case 7: raidLvl =  3;
                    ispa = 2;
                    break;
            case 8: raidLvl =  4;
                    ispa = 2;
                    break;
            case 9: raidLvl =  6;
                    ispa = 2;
                    break;
            default:break;
         }
         if(((raidLvl == 4)||(raidLvl == 6))&&(cnt >= 31) ){
            JOptionPane.showMessageDialog(this,
                                         "Maximum drive count is 31 for RAID 3 or RAID 5 !",
                                         "Warning",
                                          JOptionPane.WARNING_MESSAGE);
            return;
         }

         Vector ldVect = GrmFrame.ctlr.getLogicalDriveList();
         if((ldVect != null) && (ldVect.size() >= 8)){
            JOptionPane.showMessageDialog(this,
                                          "Currently, controller support 8 LDs.",
                                          "Warning",
                                           JOptionPane.WARNING_MESSAGE);
            return;
         }
         // secondary controller preference
         if(ldAssign.getSelectedIndex() !=0)
             ldPref = 128;
         Disk dsk[] =new Disk[cnt];
		Disk dskspa[] =new Disk[1];  
         drvCapacity.setText(String.valueOf(getMinDriveSize()));

         try{
            drvSize = Integer.parseInt(drvCapacity.getText());
            if(drvSize <0) drvSize =0;
            }
         catch(Exception exp){
           JOptionPane.showMessageDialog(this,
                                         "Capacity field must be a number", "Error", JOptionPane.ERROR_MESSAGE);
           return;

          }
          int i =0;
          Enumeration eu =model.elements();
          while(eu.hasMoreElements()){
            dsk[i++] =(Disk)eu.nextElement();
			dskspa[0] = dsk[i-1]; 
            }

		  rv.jButtonfau_actionPerformed(e);
		  rv.ctlrTabbedPane.setSelectedComponent(rv.dstaPanel);
          ld = GrmFrame.ctlr.createLogicalDrive(dsk, null, raidLvl, drvSize, (short)(ispa+ldPref+1));           
		  if(ld == null){
              JOptionPane.showMessageDialog(this, 
                                            "Create Logical Drive failed !",
                                            "Error",
                                             JOptionPane.ERROR_MESSAGE);
              return;
		  }
              GrmFrame.Chl2Map = true;
              RaidView.initLdColorHash();
      }
      else{
               JOptionPane.showMessageDialog(this,
                                             "Please select available drives to create.", 
                                             "Warning",
                                             JOptionPane.WARNING_MESSAGE);
               return;
            }
     }
   
   ///////////////////////////////////////////////////////////////////

   /**
    * This method will re-set all create logical drive panel
    * components to their original values.
    *
    * @param e ActionEvent provided from java event mechanism.
    * @return none.
    */
   void canBut_create_actionPerformed(ActionEvent e) {
   // Restores editing, disabled by the Alt handler, then rebuilds the full available tree, empties
   // the list and combo, and sets the capacity to "0". The RaidView buttons and the assignment box
   // are left as they were.
   drvCapacity.setEditable(true);
   avaDrvTree.setModel((new JTree(buildAvailableDrives())).getModel());
   model.clear();
   raidLevel.setModel(new DefaultComboBoxModel());
   drvCapacity.setText("0");
   }

   ///////////////////////////////////////////////////////////////////
   
   /**
    * This method will get selected raid level from rv buttons directly during creating
    * LD operation.
    *
    * @param none.
    * @return int raid level code, 0 if nothing is selected.
    */
   private int getRaidLevelFromSelection(){
      // The first true test wins, so butsn overrides every other button. The spare only combines
      // with buts1, buts3 and buts5. Example: buts3 with butsspa gives 8; buts0 with butsspa gives
      // 2, and the spare is not reflected in the code.
      int raidlevel = 0; // no raid type cause error

      if(rv.butsn.isSelected())
         raidlevel = 1;
      else
      if(rv.buts0.isSelected())
         raidlevel = 2;  
      else
      if(rv.buts1.isSelected() && !rv.butsspa.isSelected())
         raidlevel = 3;
      else
      if(rv.buts3.isSelected() && !rv.butsspa.isSelected())
         raidlevel = 4;
      else
      if(rv.buts5.isSelected() && !rv.butsspa.isSelected())
        raidlevel = 6;
      else
      if(rv.buts1.isSelected() && rv.butsspa.isSelected())
         raidlevel = 7; // defined for Raid 1 Plus Spare for convenient
      else
      if(rv.buts3.isSelected() && rv.butsspa.isSelected())
         raidlevel = 8; // defined for Raid 3 Plus Spare for convenient
      else
      if(rv.buts5.isSelected() && rv.butsspa.isSelected())
         raidlevel = 9;  //defined for convenient

      return raidlevel;
   }
   private int getRaidLevelForDriveCount(){
      // Zero drives give 0, one gives 1, two give 2, and three or more give 6 whatever the parity.
      int raidlevel = 0; // no raid type cause error

      switch(model.getSize()) {
         case (0) : break;
         case (1) : raidlevel =  1;
                    break;
         case (2) : raidlevel =  2;
                    break;
         case (3) : raidlevel =  6;
                    break;
         default  : {if((model.getSize()%2)==0)
                        raidlevel =  6;
                     else
                        raidlevel =  6;
                     break;
                  }
      }

      return raidlevel;
   }
   
   ///////////////////////////////////////////////////////////////////
   
   /**
    * Shows the progress panel for the new logical drive.
    *
    * @param none.
    * @return none.
    */
   private void showProgressPanel(){
      // Replaces everything in the content viewport with a new ProgressPanel for node and ld, and
      // records it in the static RaidView.pp.
      rv.contentScrollPane.getViewport().removeAll();
      RaidView.pp = new ProgressPanel(node, ld, rv);
      rv.contentScrollPane.getViewport().add(RaidView.pp);
      rv.contentScrollPane.revalidate();
      rv.contentScrollPane.repaint();
   }

   ///////////////////////////////////////////////////////////////////

   /**
    * This method adds the new LD to the navigation tree and selects it.
    *
    * @param none.
    * @return none.
    */
   private void addLdToNaviTree(){
      // Inserts the new drive as the first child of RaidView.naviSelNode and selects it. It then
      // rebuilds structTree from rv.getLdHash for that node and selects its first row before
      // storing the node in newNode.
      DefaultMutableTreeNode n = new DefaultMutableTreeNode(ld);
      ((DefaultTreeModel)RaidView.naviTree.getModel())
                  .insertNodeInto(n,(MutableTreeNode)RaidView.naviSelNode,0);
      TreePath tp = new TreePath(n.getPath());
      RaidView.naviTree.setSelectionPath(tp);
      RaidView.structTree.setModel((new JTree(rv.getLdHash(n))).getModel());
      RaidView.structTree.setSelectionRow(0);
      newNode = n;
   }

   void this_ancestorRemoved(AncestorEvent e) {
   }
   BevelPanel bevelPanel2 = new BevelPanel();
   BoxLayout2 boxLayout25 = new BoxLayout2();
   JLabel jLabel4 = new JLabel();
   /**
    * Index 0 is the primary controller; any other index makes the OK handler add 128 to the flag
    * it sends.
    */
   JComboBox ldAssign = new JComboBox();
   JPanel jPanel8 = new JPanel();
   BorderLayout borderLayout7 = new BorderLayout();
   BorderLayout borderLayout9 = new BorderLayout();
   JPanel jPanel9 = new JPanel();
   BoxLayout2 boxLayout21 = new BoxLayout2();
   JPanel jPanel10 = new JPanel();
   FlowLayout flowLayout4 = new FlowLayout();
   JPanel jPanel11 = new JPanel();
   FlowLayout flowLayout5 = new FlowLayout();
   JButton addBut_create = new JButton();
   JButton addAllBut = new JButton();
   JButton remBut_create = new JButton();
   JButton remAllBut = new JButton();

   /**
    * Static and replaced by each initAvaDrvTree call; the other methods swap only its model, so
    * the listeners installed on it stay in place.
    */
   public static JTree avaDrvTree;
    void addAllBut_actionPerformed(ActionEvent e) {

     int i =0;
     Vector chlVect= new Vector(); 

      // The row check uses the tree, but the drives added come straight from the controller's
      // channel lists.
      if(avaDrvTree.getRowCount() == 0){
         JOptionPane.showMessageDialog(this, "There is no available drive to add.",
                                       "Warning", JOptionPane.WARNING_MESSAGE);
         return;
         }
      // The list is cleared first, so drives already selected are re-added once rather than
      // duplicated. Only mode-0 channels with drives in status 0 or 2 contribute, and the tree is
      // then emptied.
      this.model.clear();
      chlVect = GrmFrame.ctlr.getScsiChannelList();
      Enumeration en = chlVect.elements();
      while (en.hasMoreElements()){
         Channel chl =(Channel)en.nextElement();
         Vector dskVect;
         if(( chl.getMode() == 0) && 
            !(dskVect = chl.getScsiDiskList()).isEmpty() ){
            Enumeration ee = dskVect.elements();
            while(ee.hasMoreElements()){
               Disk dsk = (Disk)ee.nextElement();
               int dsksts = dsk.getStatus();
             if((dsksts == 0)||(dsksts == 2))
                        this.model.addElement(dsk);
            }
         }
      }
      avaDrvTree.setModel((new JTree(new Vector())).getModel());   
      initCreateParams();     
      reInitLdAssign();
          
   }
   
   void remAllBut_actionPerformed(ActionEvent e) {
   // An empty list is reported; otherwise the list is cleared and the tree is rebuilt in full from
   // the controller, not from the removed items.
   if(model.getSize() == 0){
         JOptionPane.showMessageDialog(this, "There is no selected drive to remove!",
                                       "Warning", JOptionPane.WARNING_MESSAGE);
         return;
         }
   model.clear();
   avaDrvTree.setModel((new JTree(buildAvailableDrives())).getModel());
   initCreateParams();
   reInitLdAssign();
   }
   
   void initLdAssign(){
    Vector ldAssignVect = new Vector();
    // The order matters: the OK handlers treat index 0 as primary and any other index as the
    // secondary preference.
    ldAssignVect.addElement("Primary Controller");
    ldAssignVect.addElement("Secondary Controller");
    ldAssign.setModel((new JComboBox(ldAssignVect)).getModel());
    ldAssign.setSelectedIndex(0);
  }
  
  void reInitLdAssign(){
     // Any selected drive whose channel has an empty getAllIdString(false) disables the box and
     // stops the loop. Example: drives on channels A, with a non-empty result, then B, with an
     // empty one: A enables and then B disables. An empty list leaves the enabled state unchanged.
     Enumeration e = model.elements();
     while (e.hasMoreElements() ){
        Disk dsk = (Disk)e.nextElement();
        Channel chl = dsk.getChannel();
        ChannelSetting chlset = chl.getChannelSettings();
     if(chlset.getAllIdString(false).isEmpty())
        {
        ldAssign.setEnabled(false);
        return;
        }
     else           
        ldAssign.setEnabled(true);
     }   
    }
   
void drvCapacity_keyPressed(KeyEvent e) {
 // Pressing Alt makes the capacity field read-only; only the Cancel handler in this class makes it
 // editable again.
 if(e.getKeyCode() == KeyEvent.VK_ALT)
 drvCapacity.setEditable(false);
 }

void avaDrvTree_keyPressed(KeyEvent e) {
 // Tab moves the selection to the second visible row, but only when the tree has more than one
 // row.
 if((e.getKeyCode() == KeyEvent.VK_TAB)&&(avaDrvTree.getRowCount() > 1))
 avaDrvTree.setSelectionRow(1);
 }

}
