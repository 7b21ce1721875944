/*
 * Builds the panel for creating a logical volume from the logical drives the controller in
 * GrmFrame.ctlr reports. Eligible drives fill the Available list. The Add and Remove buttons, or a
 * double-click through the two mouse adapters, move chosen drives between the Available and
 * Selected models, and each move recomputes the minimum-capacity field and the state of the
 * controller-assignment combo. OK asks for confirmation and passes the selected drives and the
 * combo choice to createLogicalVolume; on success it adds the new volume under the navigation node
 * captured at construction and swaps in a fresh panel. Cancel rebuilds the Available list from the
 * controller and empties the Selected list.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.ChannelSetting;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.LogicalVolume;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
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
import javax.swing.event.AncestorEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

public class CreateLvPanel extends BevelPanel {

    GroupBox groupBox2 = new GroupBox();
    GroupBox groupBox3 = new GroupBox();
    GroupBox groupBox4 = new GroupBox();
    GroupBox groupBox5 = new GroupBox();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JTextField ldCapacity = new JTextField();
    /**
     * Backing model of the Selected list. It holds LogicalDrive objects, which updateLdCapacity,
     * reInitLvAssignCmb and the OK handler cast back without checks.
     */
    DefaultListModel selModel = new DefaultListModel();
    JList selList = new JList(selModel);
    /**
     * Backing model of the Available list, filled by loadAvaLds with LogicalDrive objects; Add and
     * Remove move these same objects between this model and selModel.
     */
    DefaultListModel avaLdModel = new DefaultListModel();
    JList avaLdList = new JList(avaLdModel);
    /**
     * Scratch slot for the item being moved in the Add and Remove loops; after a move it still
     * holds the last drive moved.
     */
    Object selItem;
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    BevelPanel bevelPanel1 = new BevelPanel();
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
    VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    BevelPanel bevelPanel9 = new BevelPanel();
    FlowLayout flowLayout3 = new FlowLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    /**
     * Passed unchanged to the replacement panel built in refreshAfterCreate; this class reads it
     * nowhere else.
     */
    Object node;
    /**
     * Navigation-tree node that was current when the panel was built. refreshAfterCreate casts it
     * to a tree node and inserts the new volume beneath it, so it must be a
     * DefaultMutableTreeNode.
     */
    Object naviSelNode;
    RaidView rv;
    /**
     * Result of the last createLogicalVolume call; the OK handler treats null as failure.
     */
    LogicalVolume lv;
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    JButton canBut_createLv = new JButton();
    JButton okBut_createLv = new JButton();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    /**
     * Static, so the most recently stored adapter is shared across instances. loadAvaLds and
     * initSelList remove the stored adapter before adding a new one, which keeps a repeated load
     * on the same list from stacking double-click handlers.
     */
    static MouseAdapter avaLdMouseListener;
    static MouseAdapter selLdMouseListener;
    JLabel jLabel1 = new JLabel();
    BoxLayout2 boxLayout22 = new BoxLayout2();
    BevelPanel bevelPanel2 = new BevelPanel();
    BoxLayout2 boxLayout23 = new BoxLayout2();
    JLabel jLabel2 = new JLabel();
    JComboBox lvAssignCmb = new JComboBox();
    JLabel jLabel3 = new JLabel();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    BoxLayout2 boxLayout24 = new BoxLayout2();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jPanel10 = new JPanel();
    FlowLayout flowLayout4 = new FlowLayout();
    JPanel jPanel11 = new JPanel();
    FlowLayout flowLayout5 = new FlowLayout();
    JButton addBut_createLv = new JButton();
    JButton remBut_createLv = new JButton();

    /**
     * Captures RaidView.naviSelNode at construction, so a later change of the navigation selection
     * does not change where a created volume is inserted. An exception from jbInit is printed, and
     * the panel is left built only as far as jbInit got.
     */
    public CreateLvPanel(Object node, RaidView rv) {

        this.node = node;
        this.rv = rv;
        naviSelNode = RaidView.naviSelNode;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the components and assembles the nested layout: the title at the top; in the
     * centre, the Available and Selected boxes side by side with their Add and Remove buttons; the
     * parameters box below them; and OK and Cancel at the bottom. loadAvaLds fills the Available
     * list before it is placed, and initLvAssignCmb fills the combo before the combo is added.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout10);
        groupBox2.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox2.setForeground(SystemColor.textHighlight);
        groupBox2.setLabel("Available");
        groupBox2.setLayout(borderLayout1);
        groupBox3.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox3.setForeground(SystemColor.textHighlight);
        groupBox3.setLabel("Selected");
        groupBox3.setLayout(borderLayout2);
        groupBox4.setLayout(verticalFlowLayout3);
        groupBox4.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox4.setForeground(SystemColor.textHighlight);
        groupBox4.setLabel("Logical Volume Parameters");
        groupBox5.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox5.setForeground(SystemColor.textHighlight);
        groupBox5.setLabel("LDs Selection");
        groupBox5.setLayout(borderLayout8);

        // Display only. It is written by updateLdCapacity and by Cancel, and it starts at 0
        // because no drive is selected yet.
        ldCapacity.setEnabled(false);
        ldCapacity.setMinimumSize(new Dimension(4, 24));
        ldCapacity.setPreferredSize(new Dimension(180, 24));
        ldCapacity.setText("0");
        ldCapacity.setHorizontalAlignment(SwingConstants.RIGHT);

        loadAvaLds();
        // Multiple-interval selection lets one Add click move several drives; selList gets the
        // same mode at the end of jbInit.
        avaLdList.getSelectionModel().setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        jPanel2.setBackground(new Color(220, 255, 255));
        jPanel1.setBackground(new Color(220, 255, 255));
        bevelPanel4.setLayout(flowLayout1);
        bevelPanel1.setLayout(borderLayout4);
        jPanel3.setPreferredSize(new Dimension(20, 20));
        jPanel4.setPreferredSize(new Dimension(20, 20));
        jScrollPane2.setPreferredSize(new Dimension(60, 100));
        jScrollPane1.setPreferredSize(new Dimension(60, 100));
        bevelPanel7.setLayout(borderLayout5);
        bevelPanel5.setLayout(borderLayout6);
        bevelPanel8.setLayout(boxLayout22);
        bevelPanel8.setBevelInner(0);
        bevelPanel5.setBevelInner(0);
        bevelPanel7.setBevelInner(0);
        bevelPanel4.setBevelInner(0);
        bevelPanel9.setLayout(flowLayout3);
        bevelPanel9.setBevelInner(0);
        verticalFlowLayout3.setAlignment(1);
        this.setBevelInner(0);
        // Only the removal callback is forwarded, and this_ancestorRemoved has an empty body.
        this.addAncestorListener(new javax.swing.event.AncestorListener() {
            public void ancestorAdded(AncestorEvent e) {
            }

            public void ancestorMoved(AncestorEvent e) {
            }

            public void ancestorRemoved(AncestorEvent e) {
                this_ancestorRemoved(e);
            }
        });
        jPanel5.setLayout(borderLayout3);
        jPanel5.setBorder(BorderFactory.createRaisedBevelBorder());
        jPanel5.setPreferredSize(new Dimension(540, 420));
        canBut_createLv
        .setToolTipText("Reset create logical volume parameters settings.");
        canBut_createLv.setMnemonic('C');
        canBut_createLv.setText("Cancel");
        canBut_createLv.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                canBut_createLv_actionPerformed(e);
            }
        });
        okBut_createLv.setToolTipText("Start to create logical volume.");
        okBut_createLv.setMnemonic('O');
        okBut_createLv.setText("    OK    ");
        okBut_createLv.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_createLv_actionPerformed(e);
            }
        });
        flowLayout1.setHgap(20);
        jPanel7.setBackground(new Color(220, 255, 255));
        jPanel7.setPreferredSize(new Dimension(40, 40));
        jPanel6.setBackground(new Color(220, 255, 255));
        jPanel6.setPreferredSize(new Dimension(40, 40));
        jLabel1.setPreferredSize(new Dimension(240, 17));
        jLabel1.setText("Max LD Capacity (MB) :");
        bevelPanel2.setBevelInner(0);
        bevelPanel2.setLayout(boxLayout23);
        jLabel2.setMaximumSize(new Dimension(240, 17));
        jLabel2.setPreferredSize(new Dimension(240, 17));
        jLabel2.setText("Logical Volume Assignment : ");
        lvAssignCmb.setMinimumSize(new Dimension(40, 24));
        lvAssignCmb.setPreferredSize(new Dimension(180, 24));
        jLabel3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 14));
        jLabel3.setForeground(Color.blue);
        jLabel3.setText("Create Logical Volume");
        jPanel8.setLayout(borderLayout7);
        jPanel9.setLayout(boxLayout24);
        jPanel10.setLayout(flowLayout4);
        jPanel11.setLayout(flowLayout5);
        flowLayout5.setVgap(0);
        flowLayout4.setVgap(0);
        addBut_createLv
        .setToolTipText("Add logical drives from Available list to Selected list.");
        addBut_createLv.setMnemonic('A');
        addBut_createLv.setText(" Add >> ");
        addBut_createLv.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addBut_createLv_actionPerformed(e);
            }
        });
        remBut_createLv
        .setToolTipText("Remove logical drives from Selected list to Available list.");
        remBut_createLv.setMargin(new Insets(2, 4, 2, 4));
        remBut_createLv.setMnemonic('R');
        remBut_createLv.setText("<< Remove");
        remBut_createLv.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                remBut_createLv_actionPerformed(e);
            }
        });
        bevelPanel1.setBevelInner(0);
        this.add(jPanel1, BorderLayout.SOUTH);
        this.add(jPanel2, BorderLayout.NORTH);
        jPanel5.setBackground(new Color(220, 255, 255));
        this.setBackground(new Color(220, 255, 255));
        this.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(bevelPanel1, BorderLayout.CENTER);
        initLvAssignCmb();
        bevelPanel1.add(bevelPanel4, BorderLayout.SOUTH);
        bevelPanel4.add(okBut_createLv, null);
        bevelPanel4.add(canBut_createLv, null);
        bevelPanel1.add(jPanel3, BorderLayout.WEST);
        bevelPanel1.add(jPanel4, BorderLayout.EAST);
        bevelPanel1.add(bevelPanel9, BorderLayout.NORTH);
        bevelPanel9.add(jLabel3, null);
        bevelPanel1.add(jPanel8, BorderLayout.CENTER);
        jPanel8.add(groupBox4, BorderLayout.SOUTH);
        groupBox4.add(bevelPanel8, null);
        bevelPanel8.add(jLabel1, null);
        bevelPanel8.add(ldCapacity, null);
        groupBox4.add(bevelPanel2, null);
        bevelPanel2.add(jLabel2, null);
        bevelPanel2.add(lvAssignCmb, null);
        jPanel8.add(groupBox5, BorderLayout.CENTER);
        groupBox5.add(jPanel9, BorderLayout.CENTER);
        jPanel9.add(bevelPanel5, null);
        bevelPanel5.add(groupBox2, BorderLayout.CENTER);
        groupBox2.add(jScrollPane2, BorderLayout.CENTER);
        bevelPanel5.add(jPanel10, BorderLayout.SOUTH);
        jPanel10.add(addBut_createLv, null);
        jPanel9.add(bevelPanel7, null);
        bevelPanel7.add(groupBox3, BorderLayout.CENTER);
        groupBox3.add(jScrollPane1, BorderLayout.CENTER);
        bevelPanel7.add(jPanel11, BorderLayout.SOUTH);
        jPanel11.add(remBut_createLv, null);

        jScrollPane1.getViewport().add(selList, null);
        avaLdList.setBackground(new Color(255, 255, 255));
        jScrollPane2.getViewport().add(avaLdList, null);

        this.add(jPanel6, BorderLayout.EAST);
        this.add(jPanel7, BorderLayout.WEST);

        initSelList();
        selList.getSelectionModel().setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        selList.setBackground(new Color(255, 255, 255));
    }

    private void loadAvaLds() {
        Vector ldVect = new Vector();
        // Every element of the controller's list is cast to LogicalDrive below, so any other
        // element type would throw here.
        ldVect = GrmFrame.ctlr.getLogicalDriveList();
        com.quadefen.raidclass.Partition[] part = new com.quadefen.raidclass.Partition[1];

        // Drives are appended, not replaced, so a caller that reloads must clear avaLdModel first,
        // as Cancel does.
        Enumeration e = ldVect.elements();
        while (e.hasMoreElements()) {
            LogicalDrive ld = (LogicalDrive) e.nextElement();
            part = ld.getPartition(false);
            // only unmapped, single-partition drives not yet in a volume
            if (ld.getLogicalVolumeId() == 0 && ld.getPartitionCount() == 1
                    && ((ld.getStatus() == 0 || ld.getStatus() == 1 || ld
                            .getStatus() == 3)) && !ld.isMapped()) {
                avaLdModel.addElement(ld);
            }
        }


        avaLdList.setCellRenderer(new GrmListCellRenderer());
        // Removing the stored adapter before registering a new one means a reload through Cancel
        // leaves one double-click handler on this list, not two.
        avaLdList.removeMouseListener(avaLdMouseListener);
        avaLdList.addMouseListener(avaLdMouseListener = new AvaLdMouseAdapter(
                this));
    }

    /**
     * Reached from the Add button and from a double-click on the Available list; the event
     * argument is not used. It warns and returns when the Available list is empty or nothing in it
     * is selected.
     */
    void addBut_createLv_actionPerformed(ActionEvent e) {
        if (avaLdModel.getSize() == 0) {
            JOptionPane.showMessageDialog(this,
                    "There is no available LD to add.", "Warning",
                    JOptionPane.WARNING_MESSAGE);
            return;
        }
        if (avaLdList.isSelectionEmpty()) {
            JOptionPane.showMessageDialog(this,
                    "Please choose a target LD to add.", "Warning",
                    JOptionPane.WARNING_MESSAGE);
            return;
        }
        // getSelectedValues returns the chosen items in index order, so they are appended to
        // Selected in the order they appeared. removeElement drops the first equal element from
        // Available.
        Object[] selected = avaLdList.getSelectedValues();
        for (int i = 0; i < Array.getLength(selected); i++) {
            selItem = selected[i];
            if (selItem != null) {
                avaLdModel.removeElement(selItem);
                selModel.addElement(selItem);
            }
        }
        // Both calls read the new contents of selModel, so they must run after the moves.
        updateLdCapacity();
        reInitLvAssignCmb();
    }

    /**
     * Shows the smallest capacity among the selected drives, truncated to int. For selected drives
     * of 500 and 300, min goes from Integer.MAX_VALUE to 500 and then to 300, and the field shows
     * 300. With nothing selected, min stays at Integer.MAX_VALUE; that case, and a smallest
     * capacity of 0 or less, both make the field show 0.
     */
    private void updateLdCapacity() {
        int min = Integer.MAX_VALUE;
        int cur = 0;
        LogicalDrive ld;
        for (Enumeration e = selModel.elements(); e.hasMoreElements();) {
            ld = (LogicalDrive) e.nextElement();
            cur = (int) ld.getCapacity();
            if (min > cur){
                min = cur;
            }
        }

        if (min > 0 && min != Integer.MAX_VALUE)
            ldCapacity.setText(String.valueOf(min));
        else{
            ldCapacity.setText("0");
        }
    }

    /**
     * Mirrors the Add handler and is reached from the Remove button or a double-click on the
     * Selected list. It moves the chosen drives to the end of Available, then recomputes the
     * capacity field and the combo state.
     */
    void remBut_createLv_actionPerformed(ActionEvent e) {
        if (selModel.getSize() == 0) {
            JOptionPane.showMessageDialog(this,
                    "There is no selected LDs to remove.", "Warning",
                    JOptionPane.WARNING_MESSAGE);
            return;
        }
        if (selList.isSelectionEmpty()) {
            JOptionPane.showMessageDialog(this,
                    "Please choose a target LD to remove.", "Warning",
                    JOptionPane.WARNING_MESSAGE);
            return;
        }
        Object[] selected = selList.getSelectedValues();
        for (int i = 0; i < Array.getLength(selected); i++) {
            selItem = selected[i];
            if (selItem != null) {
                selModel.removeElement(selItem);
                avaLdModel.addElement(selItem);
            }
        }
        updateLdCapacity();
        reInitLvAssignCmb();
    }

    /**
     * Nothing is changed unless the confirmation dialog's response is 0.
     */
    void okBut_createLv_actionPerformed(ActionEvent e) {
        int option = new ConfirmDialog(RaidView.f, "Please Confirm", true,
                null, "*This will destroy original data and create a new logical volume.")
                .getResponse();

        if(option != 0)
            return;

        // flag is true only while the combo shows its first entry, Primary Controller, as set up
        // by initLvAssignCmb.
        boolean flag = true;
        if( lvAssignCmb.getSelectedIndex() != 0)
            flag = false;

        if (selModel.getSize() > 0) {
            // The array is sized from a snapshot of selModel and filled in model order, so the
            // drives reach createLogicalVolume in the order they were added.
            LogicalDrive[] ld = new LogicalDrive[Array
                                                 .getLength(selModel.toArray())];
            int i = 0;

            for (Enumeration eu = selModel.elements(); eu.hasMoreElements();) {
                ld[i++] = (LogicalDrive) eu.nextElement();
            }
            // A null result only shows a warning and leaves both lists as they are; on success
            // refreshAfterCreate replaces this panel.
            lv = GrmFrame.ctlr.createLogicalVolume(ld, flag);
            if (lv != null) {
                refreshAfterCreate();
            } else {
                JOptionPane.showMessageDialog(this,
                        "Create Logical Volume Failed !", "Warning",
                        JOptionPane.WARNING_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this,
                    "Please select available LDs to create.", "Warning",
                    JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Clearing before loadAvaLds keeps the Available list free of duplicates. The reload brings
     * the selected drives back because it rebuilds from the controller's current list, not from
     * selModel.
     */
    void canBut_createLv_actionPerformed(ActionEvent e) {
        avaLdModel.clear();
        loadAvaLds();
        selModel.clear();
        ldCapacity.setText("0");
    }

    /**
     * Uses the same renderer as the Available list and swaps the double-click handler through the
     * static selLdMouseListener, in the same way as loadAvaLds.
     */
    private void initSelList() {
        selList.setCellRenderer(new GrmListCellRenderer());
        selList.removeMouseListener(selLdMouseListener);
        selList.addMouseListener(selLdMouseListener = new SelLdMouseAdapter(
                this));
    }

    /**
     * Inserts the new volume as the first child of naviSelNode through the tree model, so the tree
     * is notified of the change. It then reselects naviSelNode's path.
     */
    private void refreshAfterCreate() {
        ((DefaultTreeModel) RaidView.naviTree.getModel()).insertNodeInto(
                new DefaultMutableTreeNode(lv),
                (MutableTreeNode) naviSelNode, 0);
        TreePath tp = new TreePath(((DefaultMutableTreeNode) naviSelNode)
                .getPath());
        RaidView.naviTree.setSelectionPath(tp);
        // Clears the structure tree by giving it the model of a JTree built from an empty Vector.
        RaidView.structTree.setModel(new JTree(new Vector()).getModel());
        rv.contentScrollPane.getViewport().removeAll();
        // A new panel replaces this one, so both lists and the capacity field are rebuilt from the
        // controller's state after the create.
        rv.contentScrollPane.getViewport().add(new CreateLvPanel(node, rv));
        // revalidate and repaint make the viewport lay out and draw the component that was swapped
        // in.
        rv.contentScrollPane.revalidate();
        rv.contentScrollPane.repaint();
    }

    void this_ancestorRemoved(AncestorEvent e) {

    }

    /**
     * Entry order matters, because the OK handler treats index 0, Primary Controller, as flag
     * true. The model is taken from a throwaway JComboBox built on the Vector.
     */
    void initLvAssignCmb()
    {
        Vector lvAssignVect = new Vector();

        lvAssignVect.addElement("Primary Controller");
        lvAssignVect.addElement("Secondary Controller");
        lvAssignCmb.setModel(new JComboBox(lvAssignVect).getModel());
        lvAssignCmb.setSelectedIndex(0);

    }

    /**
     * Disables the combo, and returns at once, as soon as any channel of any selected drive gives
     * an empty getAllIdString(false) result; each channel visited before that enables it. With no
     * selected drives, or only drives without channels, the loop does nothing and the combo keeps
     * its previous state.
     */
    void reInitLvAssignCmb()
    {
        LogicalDrive ld;

        for (Enumeration e = selModel.elements(); e.hasMoreElements();)
        {
            ld = (LogicalDrive) e.nextElement();
            Vector chlVect = ld.getScsiChannelList();
            Enumeration ee = chlVect.elements();
            while(ee.hasMoreElements())
            {
                Channel chl = (Channel) ee.nextElement();
                ChannelSetting chlset = chl.getChannelSettings();
                if(chlset.getAllIdString(false).isEmpty())
                {
                    lvAssignCmb.setEnabled(false);
                    return;
                }
                else
                    lvAssignCmb.setEnabled(true);
            }
        }
    }

}
