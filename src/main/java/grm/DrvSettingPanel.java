/*
 * Shows the details of one disk taken from a tree node in RaidView, and offers operations on it in
 * four tabs: Drive Info, Operation (Copy & Replace and Clone Failing Drive sub-tabs), Scan Drive
 * and Add Spare. The constructor reads the node's Disk and builds every widget and tree from data
 * in GrmFrame.ctlr. It then removes the tabs that do not fit the disk's status code and switches
 * the copy or clone sub-tab into progress mode when an operation is already running. Clicks and
 * Enter presses in the trees store the chosen source disk or logical drive in copyDsk, cloneDsk or
 * selLdNode, and write it into a read-only text field. The button handlers check that field's
 * text, call a Disk or Channel method, show a warning for any nonzero return code and, in several
 * cases, ask RaidView to rebuild the panel.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.event.AncestorEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * A BevelPanel whose fields hold every widget and layout. initComponents wires them together once,
 * and the status-driven helpers later swap the contents of the copy and clone group boxes and hide
 * or show the delete buttons.
 */
public class DrvSettingPanel
    extends BevelPanel
{
    /**
     * node must be a DefaultMutableTreeNode whose parent's user object is a Channel, because
     * populateChlSel casts that parent's user object. Any exception from initComponents is only
     * printed, which can leave the panel partly assembled.
     */
    public DrvSettingPanel(Object node, RaidView rv)
    {
        this.node = node;
        this.rv = rv;
        // The parent is captured before initComponents runs, because populateChlSel reads it to
        // preselect the channel combo box.
        parent = ((DefaultMutableTreeNode) this.node).getParent();
        try {
            initComponents();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Configures the widgets, assembles the tab hierarchy and fills the trees and combo boxes.
     * Only then does it update the labels and prune tabs, because removing a tab needs it to be
     * added first. Status 19 puts the copy sub-tab into progress mode and status 17 does the same
     * for the clone sub-tab; updateDriveInfoLabels shows these codes as "Copying" and "Cloning".
     */
    private void initComponents() throws Exception {
        dskobj = ((DefaultMutableTreeNode) node).getUserObject();
        int status;
        // When the node does not hold a Disk, dsk is null and status is -1. Neither progress
        // branch at the end then runs, and initDrvSettingPane leaves only the Scan Drive tab.
        if (dskobj instanceof Disk) {
            dsk = (Disk) dskobj;
            dsk.getScsiId();
            status = dsk.getStatus();          
        } else {
            dsk = null;
            status = -1;
        }
        // The label texts set in this block, such as "0" and "On-Line", are defaults.
        // updateDriveInfoLabels overwrites them whenever dsk is non-null.
        setLayout(borderLayout2);
        DrvInfoPanel.setLayout(borderLayout3);
        DrvOpPanel.setLayout(borderLayout4);
        copyPanel.setLayout(borderLayout5);
        copyLbl.setFont(new java.awt.Font("SansSerif", 1, 14));
        copyLbl.setForeground(Color.blue);
        copyLbl.setHorizontalAlignment(SwingConstants.CENTER);
        copyLbl.setText("Copy and Replace Member of Logical Drive");
        bevelPanel7.setLayout(flowLayout1);
        bevelPanel7.setBevelInner(0);
        okBut_copy.setToolTipText(
            "Start to copy and then replace with this source drive");
        // okBut_copy_actionPerformed reads this action command to choose between starting a copy
        // ("OK") and aborting one. initCopyingPane switches it to "Cancel" and initCopyPane
        // restores "OK".
        okBut_copy.setActionCommand("OK");
        okBut_copy.setMnemonic('O');
        okBut_copy.setText("    OK    ");
        // The anonymous listeners in this method only forward to the named *_actionPerformed
        // handlers, so the logic lives in those handlers.
        okBut_copy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_copy_actionPerformed(e);
            }
        });
        bevelPanel8.setLayout(flowLayout2);
        bevelPanel8.setBevelInner(0);
        flowLayout2.setHgap(10);
        copyGb.setLayout(borderLayout6);
        target.setPreferredSize(new Dimension(120, 17));
        target.setText("Target Drive :");
        copyBp.setLayout(flowLayout3);
        target_copy.setPreferredSize(new Dimension(150, 21));
        // Both target fields are read-only; only a valid tree selection writes them, and the start
        // handlers accept only text beginning with "HDD".
        target_copy.setEditable(false);
        copyBp.setBevelInner(0);
        cloneGb.setLayout(borderLayout9);
        cloneLbl.setFont(new java.awt.Font("SansSerif", 1, 14));
        cloneLbl.setForeground(Color.blue);
        cloneLbl.setHorizontalAlignment(SwingConstants.CENTER);
        cloneLbl.setText("Clone Failing Drive of Logical Drive");
        targetLbl.setPreferredSize(new Dimension(120, 17));
        targetLbl.setText("Target Drive :");
        flowLayout5.setHgap(10);
        clonePanel.setLayout(borderLayout8);
        replaceBut.setToolTipText(
            "Start to clone and then replace with this source drive");
        replaceBut.setMnemonic('R');
        replaceBut.setText("Replace");
        replaceBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                replaceBut_actionPerformed(e);
            }
        });
        cloneBut.setToolTipText(
            "Start to perpetual clone the target drive");
        cloneBut.setMnemonic('C');
        cloneBut.setText("  Clone  ");
        cloneBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cloneBut_actionPerformed(e);
            }
        });
        bevelPanel10.setLayout(flowLayout4);
        bevelPanel10.setBevelInner(0);
        cloneBp1.setLayout(flowLayout5);
        cloneBp1.setBevelInner(0);
        cloneBp.setLayout(flowLayout6);
        cloneBp.setBevelInner(0);
        target_clone.setPreferredSize(new Dimension(150, 21));
        target_clone.setEditable(false);
        DrvSettingTabbedPane.setPreferredSize(new Dimension(480, 410));
        groupBox3.setLayout(boxLayout21);
        // The Y axis stacks the eight label rows (slot, channel, ID, capacity, status, transfer
        // rate, LD, vendor) one above another in the info group box.
        boxLayout21.setAxis(BoxLayout.Y_AXIS);
        bevelPanel15.setLayout(boxLayout22);
        // Each info row is a BevelPanel holding two FlowLayout panels: a fixed-width name label of
        // 160 pixels and a value label of 280 pixels that updateDriveInfoLabels fills in.
        slotLabel.setPreferredSize(new Dimension(160, 17));
        slotLabel.setText("Slot Number");
        slotLbl.setPreferredSize(new Dimension(280, 17));
        slotLbl.setText("0");
        jPanel16.setLayout(flowLayout7);
        flowLayout7.setAlignment(FlowLayout.LEFT);
        jPanel15.setLayout(flowLayout8);
        bevelPanel15.setBevelInner(0);
        bevelPanel14.setLayout(boxLayout23);
        jPanel18.setLayout(flowLayout9);
        jPanel17.setLayout(flowLayout10);
        chlLabel.setPreferredSize(new Dimension(160, 17));
        chlLabel.setText("Channel Number");
        chlLbl.setPreferredSize(new Dimension(280, 17));
        chlLbl.setText("0");
        flowLayout9.setAlignment(FlowLayout.LEFT);
        flowLayout10.setAlignment(FlowLayout.LEFT);
        bevelPanel14.setBevelInner(0);
        bevelPanel13.setLayout(boxLayout24);
        idLabel.setPreferredSize(new Dimension(160, 17));
        idLabel.setText("ID Number");
        idLbl.setPreferredSize(new Dimension(280, 17));
        idLbl.setText("0");
        jPanel20.setLayout(flowLayout11);
        flowLayout11.setAlignment(FlowLayout.LEFT);
        jPanel19.setLayout(flowLayout12);
        flowLayout12.setAlignment(FlowLayout.LEFT);
        bevelPanel13.setBevelInner(0);
        bevelPanel6.setLayout(boxLayout25);
        jPanel22.setLayout(flowLayout13);
        jPanel21.setLayout(flowLayout14);
        capLabel.setPreferredSize(new Dimension(160, 17));
        capLabel.setText("Capacity");
        capLbl.setPreferredSize(new Dimension(280, 17));
        capLbl.setText("0");
        flowLayout13.setAlignment(FlowLayout.LEFT);
        flowLayout14.setAlignment(FlowLayout.LEFT);
        bevelPanel6.setBevelInner(0);
        bevelPanel16.setLayout(boxLayout26);
        jPanel24.setLayout(flowLayout15);
        jPanel23.setLayout(flowLayout16);
        statusLabel.setPreferredSize(new Dimension(160, 17));
        statusLabel.setText("Status");
        statusLbl.setPreferredSize(new Dimension(280, 17));
        statusLbl.setText("On-Line");
        flowLayout15.setAlignment(FlowLayout.LEFT);
        flowLayout16.setAlignment(FlowLayout.LEFT);
        bevelPanel16.setBevelInner(0);
        bevelPanel17.setLayout(boxLayout27);
        xferLabel.setPreferredSize(new Dimension(160, 17));
        xferLabel.setText("Transfer Rate");
        xferLbl.setPreferredSize(new Dimension(280, 17));
        xferLbl.setText("20 MB");
        jPanel26.setLayout(flowLayout17);
        flowLayout17.setAlignment(FlowLayout.LEFT);
        jPanel25.setLayout(flowLayout18);
        flowLayout18.setAlignment(FlowLayout.LEFT);
        bevelPanel17.setBevelInner(0);
        bevelPanel18.setLayout(boxLayout28);
        ldLabel.setPreferredSize(new Dimension(160, 17));
        ldLabel.setText("Logical Drive ID");
        ldLbl.setPreferredSize(new Dimension(280, 17));
        ldLbl.setText("0");
        jPanel28.setLayout(flowLayout19);
        flowLayout19.setAlignment(FlowLayout.LEFT);
        jPanel27.setLayout(flowLayout20);
        flowLayout20.setAlignment(FlowLayout.LEFT);
        bevelPanel18.setBevelInner(0);
        venderLabel.setPreferredSize(new Dimension(160, 17));
        venderLabel.setText("Vender/Product ID");
        venderLbl.setPreferredSize(new Dimension(280, 17));
        venderLbl.setText("Seagate 31055");
        bevelPanel19.setLayout(boxLayout29);
        jPanel30.setLayout(flowLayout21);
        jPanel29.setLayout(flowLayout22);
        flowLayout22.setAlignment(FlowLayout.LEFT);
        flowLayout21.setAlignment(FlowLayout.LEFT);
        bevelPanel19.setBevelInner(0);
        DrvScanPanel.setLayout(borderLayout7);
        bevelPanel21.setLayout(flowLayout23);
        jLabel5.setFont(new java.awt.Font("SansSerif", 1, 14));
        jLabel5.setForeground(Color.blue);
        jLabel5.setText("Scan New Drive");
        bevelPanel21.setBevelInner(0);
        okBut_scan.setToolTipText("Start to scan drive.");
        okBut_scan.setMnemonic('O');
        okBut_scan.setText("    OK    ");
        okBut_scan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_scan_actionPerformed(e);
            }
        });
        bevelPanel20.setLayout(flowLayout24);
        flowLayout24.setHgap(10);
        bevelPanel20.setBevelInner(0);
        groupBox4.setLayout(boxLayout210);
        boxLayout210.setAxis(BoxLayout.Y_AXIS);
        bevelPanel24.setLayout(flowLayout34);
        jPanel33.setLayout(flowLayout25);
        jPanel34.setLayout(flowLayout26);
        jLabel7.setPreferredSize(new Dimension(150, 17));
        jLabel7.setText("Channel Number :");
        flowLayout26.setAlignment(FlowLayout.LEFT);
        bevelPanel23.setLayout(flowLayout33);
        jLabel8.setPreferredSize(new Dimension(150, 17));
        jLabel8.setText("ID Number :");
        jPanel36.setLayout(flowLayout32);
        bevelPanel22.setLayout(borderLayout10);
        jScrollPane3.setPreferredSize(new Dimension(82, 100));
        bevelPanel22.setBevelInner(0);
        bevelPanel24.setBevelInner(0);
        bevelPanel23.setBevelInner(0);
        groupBox4.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox4.setForeground(SystemColor.textHighlight);
        groupBox4.setLabel("Choose Channel and ID to Scan New Drive");       
        
        // Changing the channel rebuilds the free-ID list. The listener is registered before
        // populateChlSel runs, so selecting the parent channel there can already trigger
        // populateIdSel; populateIdSel is also called explicitly afterwards.
        chlSel.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                chlSel_itemStateChanged(e);
            }
        });
        setBackground(new Color(220, 255, 255));
        setBevelInner(0);
        // Only the removal event is forwarded, to this_ancestorRemoved; the added and moved
        // callbacks are empty.
        addAncestorListener(new javax.swing.event.AncestorListener() {
            public void ancestorAdded(AncestorEvent e) {
            }

            public void ancestorMoved(AncestorEvent e) {
            }

            public void ancestorRemoved(AncestorEvent e) {
                this_ancestorRemoved(e);
            }
        });
        DrvAddSparePanel.setLayout(borderLayout11);
        groupBox5.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox5.setForeground(SystemColor.textHighlight);
        groupBox5.setLabel("Make Spare Drive");
        groupBox5.setLayout(borderLayout13);
        
        globalBut.setMnemonic('G');
        globalBut.setText("Global");       
        globalBut.setToolTipText("Create global spare drive.");
        globalBut.setActionCommand("Global");
        globalBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                globalBut_actionPerformed(e);
            }
        });
        bevelPanel1.setLayout(flowLayout28);
        bevelPanel2.setLayout(borderLayout12);
        bevelPanel2.setBevelInner(0);
        bevelPanel1.setBevelInner(0);
        
        // localBut works on the logical drive held in selLdNode, while globalBut needs no
        // selection.
        localBut.setToolTipText(
            "Create local spare drive for  the target LD.");
        localBut.setMnemonic('L');
        localBut.setText(" Local");
        localBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                localBut_actionPerformed(e);
            }
        });
        flowLayout28.setHgap(10);
        bevelPanel25.setLayout(flowLayout35);
        jLabel9.setPreferredSize(new Dimension(120, 17));
        jLabel9.setText("Target LD :");
        jLabel10.setFont(new java.awt.Font("SansSerif", 1, 12));
        jLabel10.setForeground(Color.blue);
        jLabel10.setText("*Global spare drive is for any rebuildable LD.");
        bevelPanel5.setLayout(flowLayout30);
        flowLayout30.setAlignment(FlowLayout.LEFT);
        bevelPanel5.setBevelInner(0);
        targetLd.setPreferredSize(new Dimension(120, 21));
        targetLd.setEditable(false);
        bevelPanel25.setBevelInner(0);
        
        delBut.setToolTipText("Delete spare setting of this drive.");
        delBut.setMnemonic('D');
        delBut.setText("Delete Spare");
        delBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                delBut_actionPerformed(e);
            }
        });
        jLabel11.setFont(new java.awt.Font("SansSerif", 1, 14));
        jLabel11.setForeground(Color.blue);
        jLabel11.setText("Drive Information");
        // Alignment 1 is passed straight to the JBCL VerticalFlowLayout. initCopyingPane uses this
        // layout to stack the progress bar above its percentage label.
        verticalFlowLayout2.setAlignment(1);
        perCopy.setHorizontalAlignment(SwingConstants.CENTER);
        perCopy.setText("0 % Completed");
        copyGb.setFont(new java.awt.Font("Dialog", 1, 12));
        copyGb.setForeground(SystemColor.textHighlight);
        copyGb.setLabel("Copy & Replace");
        cloneGb.setFont(new java.awt.Font("Dialog", 1, 12));
        cloneGb.setForeground(SystemColor.textHighlight);
        cloneGb.setLabel("Clone Failing Drive");
        abort.setMnemonic('A');
        abort.setText("Abort");
        abort.setToolTipText("Abort cloning");
        abort.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                abort_actionPerformed(e);
            }
        });
        // The clone group box uses this layout in initCloningPane the same way, for clonePb and
        // clonePgs.
        verticalFlowLayout3.setAlignment(1);
        clonePgs.setHorizontalAlignment(SwingConstants.CENTER);
        clonePgs.setText("0 % Completed");
        flowLayout8.setAlignment(FlowLayout.LEFT);
        
        delBut_clone.setToolTipText("Delete clone drive");
        delBut_clone.setMnemonic('D');
        delBut_clone.setText("Delete");
        delBut_clone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                delBut_clone_actionPerformed(e);
            }
        });
        jPanel11.setLayout(flowLayout31);
        flowLayout31.setHgap(10);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        flowLayout3.setHgap(10);
        flowLayout6.setAlignment(FlowLayout.LEFT);
        flowLayout6.setHgap(10);

        // The margin panels get the same background colour as the panel itself, set above with
        // setBackground(new Color(220, 255, 255)).
        jPanel4.setBackground(new Color(220, 255, 255));
        jPanel1.setBackground(new Color(220, 255, 255));
        DrvInfoPanel.setBevelInner(0);
        DrvInfoPanel.setFont(new java.awt.Font("Dialog", 1, 12));
        DrvInfoPanel.setForeground(SystemColor.textHighlight);
        DrvOpPanel.setBevelInner(0);
        DrvOpPanel.setFont(new java.awt.Font("Dialog", 1, 12));
        DrvOpPanel.setForeground(SystemColor.textHighlight);
        
        jPanel35.setLayout(flowLayout27);
        jPanel35.setPreferredSize(new Dimension(150, 34));
        flowLayout32.setAlignment(FlowLayout.LEFT);
        flowLayout33.setAlignment(FlowLayout.LEFT);
        flowLayout34.setAlignment(FlowLayout.LEFT);
        jPanel34.setPreferredSize(new Dimension(160, 27));
        jPanel36.setPreferredSize(new Dimension(160, 27));
        jPanel33.setPreferredSize(new Dimension(150, 34));
        jPanel41.setBackground(new Color(220, 255, 255));
        jPanel41.setPreferredSize(new Dimension(60, 60));
        jPanel40.setBackground(new Color(220, 255, 255));
        jPanel40.setPreferredSize(new Dimension(60, 60));
        DrvScanPanel.setBevelInner(0);
        DrvAddSparePanel.setBevelInner(0);
        copyPanel.setBevelInner(0);
        clonePanel.setBevelInner(0);
        jPanel29.setPreferredSize(new Dimension(300, 27));
        jPanel30.setPreferredSize(new Dimension(160, 27));
        jPanel28.setPreferredSize(new Dimension(160, 27));
        jPanel27.setPreferredSize(new Dimension(300, 27));
        jPanel26.setPreferredSize(new Dimension(160, 27));
        jPanel25.setPreferredSize(new Dimension(300, 27));
        jPanel23.setPreferredSize(new Dimension(300, 27));
        jPanel24.setPreferredSize(new Dimension(160, 27));
        jPanel22.setPreferredSize(new Dimension(160, 27));
        jPanel21.setPreferredSize(new Dimension(300, 27));
        jPanel19.setPreferredSize(new Dimension(300, 27));
        jPanel20.setPreferredSize(new Dimension(160, 27));
        jPanel17.setPreferredSize(new Dimension(300, 27));
        jPanel18.setPreferredSize(new Dimension(160, 27));
        jPanel15.setPreferredSize(new Dimension(300, 27));
        jPanel16.setPreferredSize(new Dimension(160, 27));
        flowLayout35.setAlignment(FlowLayout.LEFT);
        flowLayout35.setHgap(10);
        // Assembly starts here. The tabs are added in the order Drive Info, Operation, Scan Drive,
        // Add Spare; initDrvSettingPane later removes some of them by status.
        add(jPanel1, java.awt.BorderLayout.SOUTH);
        add(jPanel4, java.awt.BorderLayout.NORTH);
        add(DrvSettingTabbedPane, java.awt.BorderLayout.CENTER);
        DrvSettingTabbedPane.add(DrvInfoPanel, "Drive Info");
        DrvInfoPanel.add(groupBox3, java.awt.BorderLayout.CENTER);
        groupBox3.add(bevelPanel15, null);
        bevelPanel15.add(jPanel16, null);
        jPanel16.add(slotLabel, null);
        bevelPanel15.add(jPanel15, null);
        jPanel15.add(slotLbl, null);
        groupBox3.add(bevelPanel14, null);
        bevelPanel14.add(jPanel18, null);
        jPanel18.add(chlLabel, null);
        bevelPanel14.add(jPanel17, null);
        jPanel17.add(chlLbl, null);
        groupBox3.add(bevelPanel13, null);
        bevelPanel13.add(jPanel20, null);
        jPanel20.add(idLabel, null);
        bevelPanel13.add(jPanel19, null);
        jPanel19.add(idLbl, null);
        groupBox3.add(bevelPanel6, null);
        bevelPanel6.add(jPanel22, null);
        jPanel22.add(capLabel, null);
        bevelPanel6.add(jPanel21, null);
        jPanel21.add(capLbl, null);
        groupBox3.add(bevelPanel16, null);
        bevelPanel16.add(jPanel24, null);
        jPanel24.add(statusLabel, null);
        bevelPanel16.add(jPanel23, null);
        jPanel23.add(statusLbl, null);
        groupBox3.add(bevelPanel17, null);
        bevelPanel17.add(jPanel26, null);
        jPanel26.add(xferLabel, null);
        bevelPanel17.add(jPanel25, null);
        jPanel25.add(xferLbl, null);
        groupBox3.add(bevelPanel18, null);
        bevelPanel18.add(jPanel28, null);
        jPanel28.add(ldLabel, null);
        bevelPanel18.add(jPanel27, null);
        jPanel27.add(ldLbl, null);
        groupBox3.add(bevelPanel19, null);
        bevelPanel19.add(jPanel30, null);
        jPanel30.add(venderLabel, null);
        bevelPanel19.add(jPanel29, null);
        jPanel29.add(venderLbl, null);
        // jPanel11 holds the two action buttons of the info tab. updateDriveInfoLabels decides
        // whether the panel and delBut_clone are visible, and sets delBut's text and action
        // command.
        DrvInfoPanel.add(jPanel11, java.awt.BorderLayout.SOUTH);
        jPanel11.add(delBut, null);
        jPanel11.add(delBut_clone, null);
        DrvInfoPanel.add(jPanel12, java.awt.BorderLayout.WEST);
        DrvInfoPanel.add(jPanel13, java.awt.BorderLayout.EAST);
        DrvInfoPanel.add(jPanel14, java.awt.BorderLayout.NORTH);
        jPanel14.add(jLabel11, null);
        DrvSettingTabbedPane.add(DrvOpPanel, "Operation");
        DrvOpPanel.add(DrvOpTabbedPane, java.awt.BorderLayout.CENTER);
        DrvOpTabbedPane.add(copyPanel, "Copy & Replace");
        copyPanel.add(copyGb, java.awt.BorderLayout.CENTER);
        copyGb.add(copyBp, java.awt.BorderLayout.NORTH);
        copyBp.add(target, null);
        copyBp.add(target_copy, null);
        copyGb.add(copySp, java.awt.BorderLayout.CENTER);
        // copyTree stays null until initCopyTree creates it, so this call must come before the
        // tree's background is set and before it is put into copySp.
        initCopyTree(); 
        copyTree.setBackground(new Color(255, 255, 255));
        copySp.getViewport().add(copyTree, null);
        copyPanel.add(bevelPanel7, java.awt.BorderLayout.NORTH);
        bevelPanel7.add(copyLbl, null);
        copyPanel.add(bevelPanel8, java.awt.BorderLayout.SOUTH);
        bevelPanel8.add(okBut_copy, null);
        copyPanel.add(jPanel7, java.awt.BorderLayout.EAST);
        copyPanel.add(jPanel8, java.awt.BorderLayout.WEST);
        DrvOpTabbedPane.add(clonePanel, "Clone Failing Drive");
        clonePanel.add(cloneGb, java.awt.BorderLayout.CENTER);
        cloneGb.add(cloneBp, java.awt.BorderLayout.NORTH);
        cloneBp.add(targetLbl, null);
        cloneBp.add(target_clone, null);
        cloneGb.add(cloneSp, java.awt.BorderLayout.CENTER);
        clonePanel.add(bevelPanel10, java.awt.BorderLayout.NORTH);
        bevelPanel10.add(cloneLbl, null);
        clonePanel.add(cloneBp1, java.awt.BorderLayout.SOUTH);
        cloneBp1.add(cloneBut, null);
        cloneBp1.add(replaceBut, null);
        clonePanel.add(jPanel10, java.awt.BorderLayout.EAST);
        clonePanel.add(jPanel9, java.awt.BorderLayout.WEST);
        // initCloneTree likewise creates cloneTree before it is placed in cloneSp.
        initCloneTree();
        cloneTree.setBackground(new Color(255, 255, 255));
        cloneSp.getViewport().add(cloneTree, null);
            
        DrvOpPanel.add(jPanel2, java.awt.BorderLayout.SOUTH);
        DrvOpPanel.add(jPanel3, java.awt.BorderLayout.WEST);
        DrvOpPanel.add(jPanel5, java.awt.BorderLayout.EAST);
        DrvOpPanel.add(jPanel6, java.awt.BorderLayout.NORTH);
        DrvSettingTabbedPane.add(DrvScanPanel, "Scan Drive");
        DrvScanPanel.add(groupBox4, java.awt.BorderLayout.CENTER);
        groupBox4.add(bevelPanel24, null);
        bevelPanel24.add(jPanel34, null);
        jPanel34.add(jLabel7, null);
        bevelPanel24.add(jPanel33, null);
        // chlSel must hold its channels and selection before populateIdSel runs, because
        // populateIdSel reads chlSel.getSelectedItem().
        populateChlSel();

        jPanel33.add(chlSel, null);
        groupBox4.add(bevelPanel23, null); 
        bevelPanel23.add(jPanel36, null);
        jPanel36.add(jLabel8, null);
        bevelPanel23.add(jPanel35, null);
        populateIdSel();
        jPanel35.add(idSel, null);
        groupBox4.add(bevelPanel22, null);
        bevelPanel22.add(jScrollPane3, BorderLayout.CENTER);
        // Unlike the other trees, allDrvTree already exists as a field, and initAllDrvTree only
        // replaces its model.
        initAllDrvTree();
        allDrvTree.setBackground(new Color(255, 255, 255));
        jScrollPane3.getViewport().add(allDrvTree, null);
        DrvScanPanel.add(bevelPanel20, java.awt.BorderLayout.SOUTH);
        bevelPanel20.add(okBut_scan, null);
        DrvScanPanel.add(bevelPanel21, java.awt.BorderLayout.NORTH);
        bevelPanel21.add(jLabel5, null);
        DrvScanPanel.add(jPanel31, java.awt.BorderLayout.EAST);
        DrvScanPanel.add(jPanel32, java.awt.BorderLayout.WEST);
        DrvSettingTabbedPane.add(DrvAddSparePanel, "Add Spare");
        DrvAddSparePanel.add(bevelPanel1, java.awt.BorderLayout.SOUTH);
        bevelPanel1.add(localBut, null);
        bevelPanel1.add(globalBut, null);
        DrvAddSparePanel.add(bevelPanel2, java.awt.BorderLayout.CENTER);
        bevelPanel2.add(groupBox5, java.awt.BorderLayout.CENTER);
        groupBox5.add(bevelPanel5, java.awt.BorderLayout.SOUTH);
        bevelPanel5.add(jLabel10, null);
        groupBox5.add(jScrollPane4, java.awt.BorderLayout.CENTER);
        initAvaLdTree();
        avaLdTree.setBackground(new Color(255, 255, 255));
        jScrollPane4.getViewport().add(avaLdTree, null);
        groupBox5.add(bevelPanel25, java.awt.BorderLayout.NORTH);
        bevelPanel25.add(jLabel9, null);
        bevelPanel25.add(targetLd, null);
        DrvAddSparePanel.add(jPanel37, java.awt.BorderLayout.WEST);
        DrvAddSparePanel.add(jPanel38, java.awt.BorderLayout.EAST);
        DrvAddSparePanel.add(jPanel39, java.awt.BorderLayout.NORTH);
        add(jPanel40, java.awt.BorderLayout.EAST);
        add(jPanel41, java.awt.BorderLayout.WEST);

        // Labels come first, then tab pruning, then the copy and clone sub-tabs are set to either
        // form mode or progress mode. initCopyingPane and initCloningPane also start the progress
        // updaters.
        updateDriveInfoLabels();
        initDrvSettingPane();
        if (status == 19) {
            initCopyingPane();
        } else {
            initCopyPane();
        }
        if (status == 17) {
            initCloningPane();
        } else {
            initClonePane();
        }
    }

    /**
     * Builds the model for the copy and clone trees as nested Hashtables: "Available LDs" maps
     * each qualifying LogicalDrive to a map from Channel to that LD's member disks on the channel,
     * and JTree shows the keys as nodes. Returns null when the panel holds no Disk. Because
     * Hashtable order is unspecified, the LDs may not appear in the controller's list order.
     */
    Hashtable getAvaLdHash()
    {
        if (dsk != null) {
            Hashtable ldsHash = new Hashtable();
            Hashtable ldHash = new Hashtable();
            // One Hashtable per LD is allocated in drvChlHash. i advances for every LD, including
            // skipped ones, so index i always matches the LD's position in ldVect.
            Vector ldVect = GrmFrame.ctlr.getLogicalDriveList();
            Hashtable drvChlHash[] = new Hashtable[ldVect.size()];
            int i = 0;
            long member = 0;
            Vector drvVect = new Vector();
            Vector chlVect = new Vector();
            Enumeration e = ldVect.elements();
            while (e.hasMoreElements()) {
                drvChlHash[i] = new Hashtable();
                LogicalDrive ld = (LogicalDrive) e.nextElement();
                // Levels 1 and 3 are never offered. For a disk with status 3 (shown as "Local
                // Spare"), the logical drive ID check below leaves only its own LD.
                int raidlevel = ld.getRaidLevel();
                //a local spare drive is only offered its own LD
                if ((dsk.getStatus() != 3 ||
                    dsk.getLogicalDriveId() == ld.getLogicalId()) &&
                    raidlevel != 1 && raidlevel != 3) {
                    //the drive must hold at least one member's share of the LD
                    switch (raidlevel) {
                    // Worked example: level 2 with capacity 3000 and 3 drives gives 3000 / 3 =
                    // 1000. Level 4 or 6 with capacity 3000 and 4 drives gives 3000 / (4 - 1) =
                    // 1000. Integer division truncates, so capacity 1001 over 3 drives at level 4
                    // gives 500.
                    case 2:
                        member = ld.getCapacity() / ld.getDriveCount();
                        break;
                    case 4:
                    case 6:
                        member = ld.getCapacity() / (ld.getDriveCount() - 1);
                        break;
                    default:;
                    }
                    // The disk qualifies when its size is at least one member's share; with a
                    // member of 1000, a disk of 1000 passes and one of 999 does not. member != 0
                    // also rejects a share that truncates to zero, such as capacity 2 over 4
                    // drives.
                    if (dsk.getSize() >= member && member != 0) {
                        chlVect = ld.getScsiChannelList();
                        Enumeration en = chlVect.elements();
                        while (en.hasMoreElements()) {
                            Channel chl = (Channel) en.nextElement();
                            // Each channel of the LD becomes a child node whose own children are
                            // the LD's member disks on that channel. The copy and clone trees list
                            // these disks as the possible sources.
                            drvChlHash[i].put(chl, chl.getMemberDisksOf(ld));
                        }
                        ldHash.put(ld, drvChlHash[i]);
                    }
                }
                i++;
            }
            // With no qualifying LD, a placeholder key with an empty Vector gives the tree one
            // visible entry. Its text does not start with "HDD", so clicking it only clears the
            // target field.
            if (ldHash.isEmpty()) {                
                ldHash.put("No Available LD", new Vector());
            }
            ldsHash.put("Available LDs", ldHash);
            return ldsHash;
        }
        else {
            return null;
        }
    }

	/**
	 * Creates copyTree from getAvaLdHash with single selection, the shared cell renderer and
	 * tooltips. The new key and mouse listeners are stored in the static fields ka1 and ma1, which
	 * every instance of this panel shares.
	 */
	void initCopyTree()
    {
        copyTree = new JTree(getAvaLdHash());
        copyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        copyTree.setCellRenderer(new GrmTreeCellRenderer());
        ToolTipManager.sharedInstance().registerComponent(copyTree);
        copyTree.setSelectionRow(0);
        copyTree.removeKeyListener(ka1);
        copyTree.addKeyListener(ka1 = new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                copyTree_keyPressed(e);
            }
        });
        copyTree.removeMouseListener(ma1);
        copyTree.addMouseListener(ma1 = new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                // Only the first click of a sequence is handled (click count 1); the second event
                // of a double click has count 2 and is ignored.
                if (evt.getClickCount() == 1 && !copyTree.isSelectionEmpty()) {
                    try {
                        // An exception while reading the selection is swallowed, and selNode then
                        // keeps its previous value from any of the three trees.
                        selNode = copyTree.getSelectionPath().
                            getLastPathComponent();
                    } catch (Exception e) {}
                    // DefaultMutableTreeNode.toString returns its user object's text, so a node
                    // counts as a disk only when that text starts with "HDD". Channel and LD nodes
                    // fail this test and clear the field.
                    if (selNode.toString().regionMatches(0, "HDD", 0, 3)) {
                        Disk dsk1 = (Disk) ((DefaultMutableTreeNode) selNode).
                            getUserObject();
                        // A source is accepted only if no disk is already copying it, its status
                        // is 1 ("On-Line Drive"), and it is no larger than this destination disk.
                        // For example, a 1000 MB source for a 1200 MB destination passes.
                        if (isSrcDrvBeingCopying(dsk1) == false) {
                            if (dsk1.getStatus() == 1 && dsk1.getSize() <= dsk.getSize()) {
                                // copyDsk is kept for okBut_copy_actionPerformed, and the field
                                // text becomes, for example, "HDD... (CHL : 2 ID : 5)". A rejected
                                // choice only clears the text, which is enough, because the OK
                                // handler requires text starting with "HDD".
                                copyDsk = dsk1;
                                int id = dsk1.getScsiId();
                                int chl = dsk1.getPhysicalChannelId();
                                target_copy.setText(selNode.toString() +
                                    " (" + "CHL : " + chl + " ID : " + id +
                                    ")");
                            } else {
                                JOptionPane.showMessageDialog(rv,
                                    "This source drive must be On-Line drive, and it's \n" +
                                    "capacity must be less than or equal to destination one.",
                                    "Warning", JOptionPane.WARNING_MESSAGE);
                                target_copy.setText("");
                            }
                        } else {
                            JOptionPane.showMessageDialog(rv,
                                "This source drive is being copying !",
                                "Warning", JOptionPane.WARNING_MESSAGE);
                            target_copy.setText("");
                        }
                    }
                    else {
                        target_copy.setText("");
                    }
                }
            }
        });
    }

    /**
     * Returns true when some disk on a channel with mode 0 has status 19 ("Copying") and records
     * drv as its source. The match compares the recorded logical channel, SCSI ID and LUN with
     * drv's. An empty channel list gives false.
     */
    boolean isSrcDrvBeingCopying(Disk drv)
    {
        Vector chlVect = new Vector();
        chlVect = GrmFrame.ctlr.getScsiChannelList();
        Enumeration e = chlVect.elements();
        while (e.hasMoreElements()) {
            Channel chl = (Channel) e.nextElement();
            if (chl.getMode() == 0) {
                Vector dskVect = chl.getScsiDiskList();
                Enumeration en = dskVect.elements();
                while (en.hasMoreElements()) {
                    Disk d = (Disk) en.nextElement();
                    // Example: a copying disk whose cloned channel, ID and LUN are 0, 4 and 0
                    // matches a drv on logical channel 0 with SCSI ID 4 and LUN 0. All three
                    // values must match, not just the ID.
                    if (d.getStatus() == 19 &&
                        d.getClonedLogicalChannelId() ==
                        drv.getChannel().getLogicalChannelId() &&
                        d.getClonedScsiId() == drv.getScsiId() &&
                        d.getClonedScsiLun() == drv.getScsiLun()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

	/**
	 * Identical to isSrcDrvBeingCopying except that it looks for disks with status 17 ("Cloning").
	 * The clone tree's handlers use it to reject a source that is already being cloned.
	 */
	boolean isSrcDrvBeingCloning(Disk drv)
    {
        Vector chlVect = new Vector();
        chlVect = GrmFrame.ctlr.getScsiChannelList();
        Enumeration e = chlVect.elements();
        while (e.hasMoreElements()) {
            Channel chl = (Channel) e.nextElement();
            if (chl.getMode() == 0) {
                Vector dskVect = chl.getScsiDiskList();
                Enumeration en = dskVect.elements();
                while (en.hasMoreElements()) {
                    Disk d = (Disk) en.nextElement();
                    if (d.getStatus() == 17 &&
                        d.getClonedLogicalChannelId() ==
                        drv.getChannel().getLogicalChannelId() &&
                        d.getClonedScsiId() == drv.getScsiId() &&
                        d.getClonedScsiLun() == drv.getScsiLun()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

	/**
	 * Builds cloneTree from the same getAvaLdHash model as the copy tree. The listeners go into
	 * the static ka2 and ma2 fields, and a selection fills cloneDsk and target_clone under the
	 * same rules as the copy tree.
	 */
	void initCloneTree()
    {
        cloneTree = new JTree(getAvaLdHash());
        cloneTree.getSelectionModel().setSelectionMode(TreeSelectionModel.
            SINGLE_TREE_SELECTION);
        cloneTree.setCellRenderer(new GrmTreeCellRenderer());
        ToolTipManager.sharedInstance().registerComponent(cloneTree);
        cloneTree.setSelectionRow(0);
        cloneTree.removeKeyListener(ka2);
        cloneTree.addKeyListener(ka2 = new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                cloneTree_keyPressed(e);
            }
        });
        cloneTree.removeMouseListener(ma2);
        cloneTree.addMouseListener(ma2 = new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 1 && !cloneTree.isSelectionEmpty()) {
                    try {
                        selNode = cloneTree.getSelectionPath().
                            getLastPathComponent();
                    } catch (Exception e) {}
                    if (selNode.toString().regionMatches(0, "HDD", 0, 3)) {
                        Disk dsk1 = (Disk) ( (DefaultMutableTreeNode) selNode).
                            getUserObject();
                        // A source already being cloned is refused. Otherwise it must have status
                        // 1 and a size not above this disk's size, the same checks as on the copy
                        // side.
                        if (isSrcDrvBeingCloning(dsk1) == false) {
                            if (dsk1.getStatus() == 1 &&dsk1.getSize() <= dsk.getSize()) {
                                cloneDsk = dsk1;
                                int id = dsk1.getScsiId();
                                int chl = dsk1.getPhysicalChannelId();
                                target_clone.setText(selNode.toString() +
                                    " (" + "CHL : " + chl + " ID : " + id +
                                    ")");
                            } else {
                                JOptionPane.showMessageDialog(rv,
                                    "This source drive must be On-Line drive, and it's \n" +
                                    "capacity must be less or equal to destination one.",
                                    "Warning", JOptionPane.WARNING_MESSAGE);
                                target_clone.setText("");
                            }
                        } else {
                            JOptionPane.showMessageDialog(rv,
                                "This source drive is being cloning !",
                                "Warning", JOptionPane.WARNING_MESSAGE);
                            target_clone.setText("");
                        }
                    }
                    else {
                        target_clone.setText("");
                    }
                }
            }
        });
    }

    /**
     * Builds a temporary JTree only to take its model, so the existing allDrvTree keeps its
     * identity. No listeners are added, so this tree only displays drives.
     */
    void initAllDrvTree()
    {
        allDrvTree.setModel(new JTree(buildAllDrvsHash()).getModel());
        allDrvTree.getSelectionModel().setSelectionMode(
            TreeSelectionModel.SINGLE_TREE_SELECTION);
        allDrvTree.setCellRenderer(new GrmTreeCellRenderer());
        ToolTipManager.sharedInstance().registerComponent(allDrvTree);
        allDrvTree.setSelectionRow(0);
    }

    /**
     * Produces {"All Drives" → {Channel → disks}} for every channel with mode 0. The channels are
     * Hashtable keys, so their display order is unspecified.
     */
    private Hashtable buildAllDrvsHash()
    {
        Vector chlVect = new Vector();
        Hashtable chlHash = new Hashtable();
        Hashtable allDrvsHash = new Hashtable();
        chlVect = GrmFrame.ctlr.getScsiChannelList();
        Enumeration e = chlVect.elements();
        while (e.hasMoreElements()) {
            Channel chl = (Channel) e.nextElement();
            if (chl.getMode() == 0) {
                Vector dskVect1;
                // An empty disk list gets the string "No Drive" added so the channel node shows a
                // child. The string is added to the Vector returned by getScsiDiskList itself.
                if ((dskVect1 = chl.getScsiDiskList()).isEmpty()) {
                    dskVect1.addElement("No Drive");
                }
                chlHash.put(chl, dskVect1);
            }
        }
        allDrvsHash.put("All Drives", chlHash);
        return allDrvsHash;
    }

    /**
     * Fills chlSel with the Channel objects of every mode-0 channel, then preselects the entry
     * whose physical channel ID equals that of the Channel in the parent tree node.
     */
    private void populateChlSel()
    {
        Vector chlVect = new Vector();
        Vector drvChlVect = new Vector();
        chlVect = GrmFrame.ctlr.getScsiChannelList();
        Enumeration e = chlVect.elements();
        while (e.hasMoreElements()) {
            Channel chl = (Channel) e.nextElement();
            if (chl.getMode() == 0) {
                drvChlVect.addElement(chl);
            }
        }
        // A throwaway JComboBox built from the Vector supplies the model, so chlSel keeps its
        // registered item listener.
        chlSel.setModel(new JComboBox<>(drvChlVect).getModel());
        Channel chl = (Channel) ( (DefaultMutableTreeNode) parent).getUserObject();
        Channel ch = null;
        Enumeration ee = drvChlVect.elements();
        // The loop stops at the first entry whose physical channel ID matches, and that entry is
        // the one selected.
        while (ee.hasMoreElements()) {
            ch = (Channel) ee.nextElement();
            if (chl.getPhysicalChannelId() == ch.getPhysicalChannelId()) {
                break;
            }
        }
        if (ch != null) {
            chlSel.setSelectedItem(ch);
        }
        else {
            chlSel.setSelectedIndex(0);
        }
    }

    /**
     * Lists the SCSI IDs on the selected channel that can be scanned. IDs run from 0 up to maxid -
     * 1: 16 IDs for channel type 0 and 126 otherwise. An ID is left out if a disk holds it with a
     * status other than 255, 63, 252, 253 or 254, or if it equals the first entry of
     * getAllId(true) or getAllId(false).
     */
    private void populateIdSel()
    {
        Vector dskVect = new Vector();
        Vector idVect = new Vector();
        Channel chl = (Channel) chlSel.getSelectedItem();
        int maxid;
        if (chl.getChannelType() == 0) {
            maxid = 16;
        } else {
            maxid = 126;
        }
        dskVect = chl.getScsiDiskList();
        boolean found = false;
        int[] pid = chl.getAllId(true);
        int[] sid = chl.getAllId(false);
        // Worked example: type 0 channel, a status-1 disk at ID 0, a status-255 disk at ID 3, and
        // pid[0] = 7. The list is then ID 1 through 6 (ID 3 included) and ID 8 through 15.
        for (int i = 0; i < maxid; i++) {
            if (chl != null) {
                Enumeration e = dskVect.elements();
                while (e.hasMoreElements()) {
                    Disk dsk1 = (Disk) e.nextElement();
                    if (dsk1.getScsiId() == i) {
                        int sts;
                        // A disk with one of these five statuses does not reserve its ID, so its
                        // ID stays on the list.
                        if ( (sts = dsk1.getStatus() ) != 255 &&
                            sts != 63 && sts != 252 &&
                            sts != 253 && sts != 254) {
                            found = true;
                            break;
                        }
                    }
                }
                // found is reset after every ID, so one occupied ID cannot hide the next. The
                // continue path resets it as well.
                if (!found) {
                    if ( (pid != null && pid[0] == i) || (sid != null && sid[0] == i)) {                      
                        found = false;
                        continue;
                    }
                    idVect.addElement("ID " + i + "          ");
                }
                else {
                    found = false;
                }
            }
        }
        // With no free ID, one "N/A" entry keeps the combo box from being empty.
        if (idVect.size() == 0) {
            idVect.addElement("N/A              ");
        }
        idSel.setModel(new JComboBox<>(idVect).getModel());       
    }

    /**
     * Rebuilds idSel for the newly selected channel.
     */
    void chlSel_itemStateChanged(ItemEvent e) {
        populateIdSel();
    }

    /**
     * Scans one ID on the chosen channel after confirmation; the code treats a ConfirmDialog
     * response of 0 as go-ahead. The ID comes from the combo text, e.g. "ID 12          " gives
     * 12. A nonzero return code from scanDisk is shown in an error dialog. On success the main
     * view is refreshed.
     */
    void okBut_scan_actionPerformed(ActionEvent e) {
        int option = new ConfirmDialog (RaidView.f, "Please Confirm", true).getResponse();
        if (option != 0) {
            return;
        }
        Channel chl = (Channel) chlSel.getSelectedItem();
        int id = parseIdFromString(idSel.getSelectedItem().
                                   toString());
        int rc = chl.scanDisk(id);
        if (rc != 0) {
            JOptionPane.showMessageDialog(this,
                "Scan new drive failed ! \n Return Code = "+rc, "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
        else {
            JOptionPane.showMessageDialog(this,
                "Scan new drive successfully ! \n",
                "Information",
                JOptionPane.INFORMATION_MESSAGE);
            refreshAfterScan(chl);
        }
    }

    /**
     * After a scan, RaidView's structure tree gets a model rebuilt from rv.getDrvChlHash(chl) with
     * row 0 selected. Its content area is replaced by a new ChlSettingPanel stored in rv.csp, so
     * this panel leaves the viewport. revalidate and repaint are needed because the viewport's
     * children changed while it was visible.
     */
    private void refreshAfterScan(Channel chl)
    {
        rv.structTree.setModel(new JTree(rv.getDrvChlHash(chl)).getModel());
        rv.structTree.setSelectionRow(0);
        rv.contentScrollPane.getViewport().removeAll();
        rv.contentScrollPane.getViewport().add(rv.csp = new ChlSettingPanel(chl));         
        rv.contentScrollPane.revalidate();      
        rv.contentScrollPane.repaint();
    }

    /**
     * Joins every digit character in order, so "ID 12          " gives 12 and "A1B2" gives 12. A
     * string with no digits, such as the "N/A" entry, leaves the buffer empty, and
     * Integer.parseInt then throws NumberFormatException.
     */
    private int parseIdFromString(String s)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) {
                sb.append(s.charAt(i));
            }
        }
        return Integer.parseInt(sb.toString());
    }

	/**
	 * Fills the info tab from dsk and does nothing when dsk is null. The status switch is the only
	 * place in this class that maps status codes to text. The status also decides what the button
	 * row under the info tab shows.
	 */
	private void updateDriveInfoLabels()
    {
        if (dsk != null) {
            int status = dsk.getStatus();
            slotLbl.setText("");
            chlLbl.setText("");
            idLbl.setText("");
            capLbl.setText("");
            statusLbl.setText("");
            xferLbl.setText("");
            ldLbl.setText("");
            venderLbl.setText("");
            slotLbl.setText(dsk.getSlot() + "");
            chlLbl.setText(dsk.getChannel().getPhysicalChannelId() + "");
            idLbl.setText(dsk.getScsiId() + "");
            // Sizes are shown in megabytes, e.g. a getSize of 1024 is shown as "1024 MB".
            capLbl.setText(dsk.getSize() + " MB");          
            switch (status) {
            case 0:
                statusLbl.setText("New Drive");               
                break;
            case 1:
                statusLbl.setText("On-Line Drive");
                break;
            case 2:
                statusLbl.setText("Used Drive");
                break;
            case 3:
                statusLbl.setText("Local Spare");
                break;
            case 4:
                statusLbl.setText("Initializing");
                break;
            case 5:
                statusLbl.setText("Rebuilding");
                break;
            case 6:
                statusLbl.setText("Adding");
                break;
            case 9:
                statusLbl.setText("Global Spare");
                break;
            case 17:
                statusLbl.setText("Cloning");
                break;
            case 18:
                statusLbl.setText("Clone");
                break;
            case 19:
                statusLbl.setText("Copying");
                break;
            default:
                statusLbl.setText("Unknown");
            }
            xferLbl.setText(dsk.getXferRateString() + "/Sec.");
            // The logical drive ID is shown in hexadecimal, e.g. 10 as "a" and 26 as "1a"; a
            // negative ID would show as its two's-complement form, such as "ffffffff" for -1.
            ldLbl.setText(Integer.toHexString(dsk.getLogicalDriveId()));
            venderLbl.setText(dsk.getVendorString());
            // For statuses 3 and 9 (local or global spare), delBut becomes "Delete Spare". Its
            // action command is what delBut_actionPerformed uses to choose the spare-removal path.
            if (status == 3 || status == 9) {
                jPanel11.setVisible(true);
                delBut_clone.setVisible(false);
                delBut.setMnemonic('D');
                delBut.setText("Delete Spare");
                delBut.setActionCommand("Delete Spare");
                delBut.setToolTipText("Delete spare drive");
                jPanel11.revalidate();
                jPanel11.repaint();
            }
            else {
                // For status 18 ("Clone"), delBut becomes "Replace" and delBut_clone is shown
                // beside it. Any other status hides the whole button row.
                if (status == 18) { //this is a clone drive
                    jPanel11.setVisible(true);
                    delBut_clone.setVisible(true);
                    delBut.setMnemonic('R');
                    delBut.setText("Replace");
                    delBut.setActionCommand("Replace");
                    delBut.setToolTipText("Replace with this clone drive");
                    jPanel11.revalidate();
                    jPanel11.repaint();
                }
                else {
                    jPanel11.setVisible(false);
                }
            }
        }
    }

    /**
     * Removes the tabs that do not apply to the disk's status. Statuses 9, 3 and 17 lose the copy
     * sub-tab and Add Spare. Statuses 1, 4, 5, 6, 18 and 255 lose Operation and Add Spare.
     * Statuses 0, 2 and 19 lose only the clone sub-tab. Any other status, or no disk, keeps only
     * Scan Drive. Example: a status-1 ("On-Line Drive") disk shows Drive Info and Scan Drive.
     */
    public void initDrvSettingPane()
    {
        if (dsk != null) {
            switch (dsk.getStatus()) {
            case 9:
            case 3:
            case 17:
                DrvOpTabbedPane.
                                            remove(copyPanel);
                                        DrvSettingTabbedPane.remove(DrvAddSparePanel);
                break;
            case 1:
            case 4:
            case 5:
            case 6:
            case 18:
            case 255:
                DrvSettingTabbedPane.
                                            remove(DrvOpPanel);
                                        DrvSettingTabbedPane.remove(DrvAddSparePanel);
                break;
            case 0:
            case 2:
            case 19:
                DrvOpTabbedPane.remove(clonePanel);
                break;
            default:
                DrvSettingTabbedPane.remove(DrvInfoPanel);
                DrvSettingTabbedPane.remove(DrvOpPanel);
                DrvSettingTabbedPane.remove(DrvAddSparePanel);
            }
        }
        else {
            DrvSettingTabbedPane.remove(DrvInfoPanel);
            DrvSettingTabbedPane.remove(DrvOpPanel);
            DrvSettingTabbedPane.remove(DrvAddSparePanel);
        }

    }
    /**
     * With action command "OK" it starts a copy: this disk is the destination and copyDsk, chosen
     * in copyTree, is the source. Any other command, i.e. "Cancel" from initCopyingPane, aborts
     * the running copy through abortCloning. Neither path asks RaidView to rebuild the panel.
     */
    void okBut_copy_actionPerformed(ActionEvent e)
    {      
        if (okBut_copy.getActionCommand().equals("OK")) {
            int option = new ConfirmDialog (RaidView.f, "Please Confirm", true,null,null).getResponse();
            if (option != 0) {
                return;
            }
            
            String s = target_copy.getText();
            // The text test stands in for a check on copyDsk. Only an accepted tree selection
            // writes "HDD..." into the read-only field, and every rejection clears it.
            if (s == null || !s.regionMatches(0, "HDD", 0, 3)) {
                JOptionPane.showMessageDialog(this,
                    "Please choose a member drive of LD to copy.",
                    "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }
            int rc = dsk.copyAndReplaceFrom(copyDsk);
            if (rc != 0) {
                JOptionPane.showMessageDialog(this,
                    "Copy and Replace failed ! (rc = " + rc + ")", "Warning",
                    JOptionPane.WARNING_MESSAGE);
                return;
            }
        }
        else {
            int option = new ConfirmDialog (RaidView.f, "Please Confirm", true,null,null).getResponse();
            if (option != 0) {
                return;
            }
            int rc = dsk.abortCloning();
            if (rc != 0) {
                JOptionPane.showMessageDialog(this,
                                              "Abort copying failed ! (rc = "
                                              + rc + ")",
                                              "Warning",
                                              JOptionPane.WARNING_MESSAGE);

            }
        }
    }
    /**
     * After confirmation and the same "HDD" check on target_clone, starts cloning cloneDsk onto
     * this disk with cloneFrom. A nonzero return code is reported, and the panel is not rebuilt.
     */
    void cloneBut_actionPerformed(ActionEvent e)
    {
        int option = new ConfirmDialog (RaidView.f, "Please Confirm", true).getResponse();
        if (option != 0) {
            return;
        }
        String s = target_clone.getText();
        if (s == null || !s.regionMatches(0, "HDD", 0, 3)) {
            JOptionPane.showMessageDialog(this,
                "Please choose a member drive of LD to clone.",
                "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        dsk.getScsiId();
        int rc = dsk.cloneFrom(cloneDsk);
        if (rc != 0) {
            JOptionPane.showMessageDialog(this,
                "Clone failed ! (rc = " + rc + ")", "Warning",
                JOptionPane.WARNING_MESSAGE);
            return;
        }
    }

    /**
     * Same flow as cloneBut_actionPerformed, but calls cloneAndReplaceFrom on the source chosen in
     * cloneTree.
     */
    void replaceBut_actionPerformed(ActionEvent e)
    {
        int option = new ConfirmDialog (RaidView.f, "Please Confirm", true).getResponse();
        if (option != 0) {
            return;
        }
        String s = target_clone.getText();
        if (s == null || !s.regionMatches(0, "HDD", 0, 3)) {
            JOptionPane.showMessageDialog(this,
                "Please choose a member drive of LD to clone.",
                "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        int rc = dsk.cloneAndReplaceFrom(cloneDsk);
        if (rc != 0) {
            JOptionPane.showMessageDialog(this,
                "Clone failed ! (rc = " + rc + ")", "Warning",
                JOptionPane.WARNING_MESSAGE);
            return;
        }
    }

    /**
     * Makes this disk a local spare of the LD shown in targetLd. selLdNode holds the LD node last
     * chosen in avaLdTree.
     */
    void localBut_actionPerformed(ActionEvent e)
    {
        int option = new ConfirmDialog (RaidView.f, "Please Confirm", true).getResponse();
        if (option != 0) {
            return;
        }
        // selLdNode is null unless the last selection in avaLdTree was a node whose text starts
        // with "LD". The instanceof test also rejects placeholder strings such as "No Available
        // LD".
        Object obj = selLdNode == null ? null
            : ( (DefaultMutableTreeNode) selLdNode).getUserObject();
        if (obj instanceof LogicalDrive) {
            if (dsk != null) {
                int rc = dsk.addSpareDiskTo( (LogicalDrive) obj);
                if (rc != 0) {
                    JOptionPane.showMessageDialog(this,
                        "Add local spare drive failed ! (rc = " + rc + ")",
                        "Warning",
                        JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // On success, RaidView rebuilds the drive settings panel, so the new spare status
                // is read fresh; after a failure the panel stays as it is.
                rv.reInitDrvSettingPanel();
            }
        } else {
            JOptionPane.showMessageDialog(this, "Pleae choose a target LD !",
                                          "Waring",
                                          JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Makes this disk a global spare with the no-argument addSpareDiskTo and then rebuilds the
     * panel. Its return value is not checked, so no failure dialog appears.
     */
    void globalBut_actionPerformed(ActionEvent e)
    {
        int option = new ConfirmDialog (RaidView.f, "Please Confirm", true).getResponse();
        if (option != 0) {
            return;
        }
        if (dsk != null) {
            dsk.addSpareDiskTo();
            rv.reInitDrvSettingPanel();
        }
    }

    /**
     * Creates avaLdTree from buildAvaLdsHash. Its key and mouse listeners, stored in the static
     * ka3 and ma3, set or clear targetLd and selLdNode.
     */
    private void initAvaLdTree()
    {
        avaLdTree = new JTree(buildAvaLdsHash());
        avaLdTree.getSelectionModel().setSelectionMode(TreeSelectionModel.
            SINGLE_TREE_SELECTION);
        avaLdTree.setCellRenderer(new GrmTreeCellRenderer());
        ToolTipManager.sharedInstance().registerComponent(avaLdTree);
        avaLdTree.setSelectionRow(0);
        avaLdTree.removeKeyListener(ka3);
        avaLdTree.addKeyListener(ka3 = new java.awt.event.KeyAdapter() {
          public void keyPressed(KeyEvent e) {
            avaLdTree_keyPressed(e);
          }
        });
        avaLdTree.removeMouseListener(ma3);
        avaLdTree.addMouseListener(ma3 = new java.awt.event.MouseAdapter() {
          public void mouseClicked(MouseEvent evt) {
            if (evt.getClickCount() == 1 && !avaLdTree.isSelectionEmpty()) {
              try {
                selNode = avaLdTree.getSelectionPath().getLastPathComponent();
              }
              catch (Exception e) {}
              // LD nodes are recognised by text starting with "LD". The root "Available LDs" does
              // not match, so selecting it clears the target.
              if (selNode.toString().regionMatches(0, "LD", 0, 2)) { //if this
                  // node is a logical drive
                  targetLd.setText(selNode.toString());
                  selLdNode = selNode;
              }
              else {
                  targetLd.setText("");
                  selLdNode = null;
              }
              }
          }
        });
    }

    /**
     * Lists every LD with raid level 3, 4 or 6 as a leaf under "Available LDs". This filter
     * differs from getAvaLdHash's and has no capacity check. An empty result gets a placeholder
     * string instead.
     */
    private Hashtable buildAvaLdsHash()
    {
        Vector avaLdVect = new Vector();
        Vector ldVect = GrmFrame.ctlr.getLogicalDriveList();
        Hashtable avaLdsHash = new Hashtable();
        Enumeration e = ldVect.elements();
        while (e.hasMoreElements()) {
            LogicalDrive ld = (LogicalDrive) e.nextElement();
            int raidlevel = ld.getRaidLevel();
            if (raidlevel == 3 || raidlevel == 4 || raidlevel == 6) {
                avaLdVect.addElement(ld);
            }
        }
        if (avaLdVect.isEmpty()) {
            avaLdVect.addElement("No Available LD");
        }
        avaLdsHash.put("Available LDs", avaLdVect);        
        return avaLdsHash;
    }

    /**
     * The two paths follow the command set by updateDriveInfoLabels. "Delete Spare" calls
     * addSpareDiskTo with a null LogicalDrive, and the cast selects the one-argument overload.
     * Otherwise ("Replace") it calls replaceTheCloned. Both rebuild the panel only on a zero
     * return code.
     */
    void delBut_actionPerformed(ActionEvent e) {
        if (delBut.getActionCommand() == "Delete Spare") {
            int option = new ConfirmDialog (RaidView.f, "Please Confirm", true,null,null).getResponse();
            if (option != 0) {
                return;
            }
            if (dsk != null) {
                int rc = dsk.addSpareDiskTo( (LogicalDrive)null);
                if (rc != 0) {
                    JOptionPane.showMessageDialog(this,
                        "Delete spare drive failed ! (rc = " + rc + ")",
                        "Warning",
                        JOptionPane.WARNING_MESSAGE);
                    return;
                }
                rv.reInitDrvSettingPanel();
            }
        }
        else {
            int option = new ConfirmDialog (RaidView.f, "Please Confirm", true,null,null).getResponse();
            if (option != 0) {
                return;
            }
            int rc = dsk.replaceTheCloned();
            if (rc != 0) {
                JOptionPane.showMessageDialog(this,
                    "Replace the cloned drive failed ! (rc = " + rc + ")",
                    "Warning",
                    JOptionPane.WARNING_MESSAGE);
                return;
            }
            rv.reInitDrvSettingPanel();
        }
    }

    void this_ancestorRemoved(AncestorEvent e) {
    }
    /**
     * Restores the copy form: the group box is emptied and refilled with the target field row and
     * the tree under borderLayout6, and okBut_copy gets back its "OK" command so its handler
     * starts a copy.
     */
    void initCopyPane()
    {
        copyLbl.setText("Copy and Replace Member of Logical Drive");
        copyGb.setLabel("Copy & Replace");
        // removeAll is needed because initCopyingPane may have filled the box with the progress
        // bar, and switching layouts with those children still present would mix the two views.
        copyGb.removeAll();
        copyGb.setLayout(borderLayout6);
        copyGb.add(copySp, java.awt.BorderLayout.CENTER);
        copyGb.add(copyBp, java.awt.BorderLayout.NORTH);
        okBut_copy.setActionCommand("OK");
        okBut_copy.setMnemonic('O');
        okBut_copy.setText("    OK    ");
        okBut_copy.setToolTipText(
            "Start to copy and then replace with this source drive");
    }

    /**
     * Shows copy progress instead of the form. Setting the command to "Cancel" makes
     * okBut_copy_actionPerformed take the abort path. The new UpdateCopyReplaceProgress receives
     * this panel and is stored in the static ucp, replacing any updater from an earlier panel.
     */
    void initCopyingPane()
    {
        copyLbl.setText("Drive Copying In Progress");
        copyGb.setLabel("Copying");
        copyGb.removeAll();
        copyGb.setLayout(verticalFlowLayout2);
        copyGb.add(copyPb, null);
        copyGb.add(perCopy, null);
        okBut_copy.setActionCommand("Cancel");
        okBut_copy.setMnemonic('A');
        okBut_copy.setText("Abort");
        okBut_copy.setToolTipText("Abort copying operation");
        ucp = new UpdateCopyReplaceProgress(this);
    }
    /**
     * Restores the clone form and puts the Clone and Replace buttons back in cloneBp1. revalidate
     * and repaint are needed because the button panel's children changed.
     */
    void initClonePane()
    {
        cloneLbl.setText("Clone Failing Drive of Logical Drive");
        cloneGb.setLabel("Clone Failing Drive");
        cloneGb.removeAll();
        cloneGb.setLayout(borderLayout9);
        cloneGb.add(cloneBp, java.awt.BorderLayout.NORTH);
        cloneGb.add(cloneSp, java.awt.BorderLayout.CENTER);
        cloneBp1.removeAll();
        cloneBp1.add(cloneBut, null);
        cloneBp1.add(replaceBut, null);
        cloneBp1.revalidate();
        cloneBp1.repaint();
    }

    /**
     * Shows clone progress with an Abort button only. The UpdateCloneReplaceProgress given this
     * panel is kept in the static urp, replacing any earlier one.
     */
    void initCloningPane()
    {
        cloneLbl.setText("Drive Cloning In Progress");
        cloneGb.setLabel("Cloning");
        cloneGb.removeAll();
        cloneGb.setLayout(verticalFlowLayout3);
        cloneGb.add(clonePb, null);
        cloneGb.add(clonePgs, null);
        cloneBp1.removeAll();
        cloneBp1.add(abort, null);
        cloneBp1.revalidate();
        cloneBp1.repaint();
        urp = new UpdateCloneReplaceProgress(this);
    }
    /**
     * Stops a running clone on this disk through abortCloning and reports a nonzero return code.
     * The panel is not rebuilt here.
     */
    void abort_actionPerformed(ActionEvent e) {
        int option = new ConfirmDialog (RaidView.f, "Please Confirm", true).getResponse();
        if (option != 0) {
            return;
        }
        int rc = dsk.abortCloning();
        if (rc != 0) {
            JOptionPane.showMessageDialog(this,
                                          "Abort cloning failed ! (rc = " + rc +
                                          ")", "Warning",
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
    }

  /**
   * Shown only for status 18 disks. It uses the same abortCloning call as the Abort button, but
   * rebuilds the panel on success so the info tab reflects the disk's new status.
   */
  void delBut_clone_actionPerformed(ActionEvent e)
  {
    int option = new ConfirmDialog (RaidView.f, "Please Confirm", true).getResponse();
    if (option != 0) {
      return;
    }
    int rc = dsk.abortCloning();
    if (rc != 0) {
      JOptionPane.showMessageDialog(this,
                                    "Delete the cloning drive failed ! (rc = " +
                                    rc + ")", "Warning",
                                    JOptionPane.WARNING_MESSAGE);
      return;
    }
    rv.reInitDrvSettingPanel();
  }

  /**
   * Pressing Enter repeats the mouse handler's check on the selected copyTree node, with the same
   * status, size and already-copying rules. An exception while reading the selection is printed,
   * and the previous selNode is then used.
   */
  void copyTree_keyPressed(KeyEvent e)
  {
      if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          try {
              selNode = copyTree.getSelectionPath().getLastPathComponent();
          }
          catch (Exception ee) {
              ee.printStackTrace();
          }
          if (selNode.toString().regionMatches(0, "HDD", 0, 3)) {
              Disk dsk1 = (Disk) ((DefaultMutableTreeNode) selNode).
                  getUserObject();
              // A source that some copying disk already names as its source is refused and the
              // field is cleared.
              if (isSrcDrvBeingCopying(dsk1) == false) {
                  if (dsk1.getStatus() == 1 && dsk1.getSize() <= dsk.getSize()) {
                      copyDsk = dsk1;
                      int id = dsk1.getScsiId();
                      int chl = dsk1.getPhysicalChannelId();
                      target_copy.setText(selNode.toString() +
                                          " (" +
                                          "CHL : " + chl +
                                          " ID : " + id +
                                          ")");
                  }else {
                      JOptionPane.showMessageDialog(rv,
                          "This source drive must be On-Line drive, and it's \n" +
                          "capacity must be less than or equal to destination one.",
                          "Warning", JOptionPane.WARNING_MESSAGE);
                      target_copy.setText("");
                  }
              }
              else {
                  JOptionPane.showMessageDialog(rv,
                      "This source drive is being copying !", "Warning",
                      JOptionPane.WARNING_MESSAGE);
                  target_copy.setText("");
              }
          }
      }
  }

  /**
   * Handles Enter in cloneTree with the same rules as the clone tree's mouse handler, filling
   * cloneDsk and target_clone.
   */
  void cloneTree_keyPressed(KeyEvent e)
  {
      if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          try {
              selNode = cloneTree.getSelectionPath().getLastPathComponent();
          }
          catch (Exception ee) {
              ee.printStackTrace();
          }
          if (selNode.toString().regionMatches(0, "HDD", 0, 3)) {
              Disk dsk1 = (Disk) ( (DefaultMutableTreeNode) selNode).
                  getUserObject();
              if (isSrcDrvBeingCloning(dsk1) == false) {
                  if (dsk1.getStatus() == 1 && dsk1.getSize() <= dsk.getSize()) {
                      cloneDsk = dsk1;
                      int id = dsk1.getScsiId();
                      int chl = dsk1.getPhysicalChannelId();
                      target_clone.setText(selNode.toString() +
                          " (" + "CHL : " + chl + " ID : " + id + ")");
                  } else {
                      JOptionPane.showMessageDialog(rv,
                          "This source drive must be On-Line drive, and it's \n" +
                          "capacity must be less or equal to destination one.",
                          "Warning", JOptionPane.WARNING_MESSAGE);
                      target_clone.setText("");
                  }
              } else {
                  JOptionPane.showMessageDialog(rv,
                      "This source drive is being cloning !", "Warning",
                      JOptionPane.WARNING_MESSAGE);
                  target_clone.setText("");
              }
          }
      }
  }

  /**
   * Handles Enter in avaLdTree the same way as the mouse handler: an "LD" node becomes the target,
   * and anything else clears targetLd and selLdNode.
   */
  void avaLdTree_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      try {
        selNode = avaLdTree.getSelectionPath().getLastPathComponent();
      }
      catch (Exception ee) {
        ee.printStackTrace();
      }
      if (selNode.toString().regionMatches(0, "LD", 0, 2)) { //if this
          // node is a
          // logical drive
          targetLd.setText(selNode.toString());
          selLdNode = selNode;
      }
      else {
          targetLd.setText("");
          selLdNode = null;
      }
    }
  }

    /**
     * Public, so code outside this class can reach the tab pane. Which tabs it holds depends on
     * initDrvSettingPane.
     */
    public JTabbedPane DrvSettingTabbedPane = new JTabbedPane();
    BevelPanel DrvInfoPanel = new BevelPanel();
    public BevelPanel DrvOpPanel = new BevelPanel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JTabbedPane DrvOpTabbedPane = new JTabbedPane();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    BevelPanel copyPanel = new BevelPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    GroupBox copyGb = new GroupBox();
    BevelPanel bevelPanel7 = new BevelPanel();
    BevelPanel bevelPanel8 = new BevelPanel();
    JLabel copyLbl = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton okBut_copy = new JButton();
    FlowLayout flowLayout2 = new FlowLayout();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    JProgressBar copyPb = new JProgressBar();
    JLabel perCopy = new JLabel();
    BorderLayout borderLayout6 = new BorderLayout();
    BevelPanel copyBp = new BevelPanel();
    JScrollPane copySp = new JScrollPane();
    JLabel target = new JLabel();
    JTextField target_copy = new JTextField();
    FlowLayout flowLayout3 = new FlowLayout();
    /**
     * Null until initCopyTree runs inside initComponents. cloneTree and avaLdTree follow the same
     * rule.
     */
    JTree copyTree;
    JPanel jPanel9 = new JPanel();
    GroupBox cloneGb = new GroupBox();
    JLabel cloneLbl = new JLabel();
    JButton abort = new JButton();
    VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    JProgressBar clonePb = new JProgressBar();
    JLabel clonePgs = new JLabel();
    JLabel targetLbl = new JLabel();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    FlowLayout flowLayout6 = new FlowLayout();
    BevelPanel clonePanel = new BevelPanel();
    JTree cloneTree;
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    JButton replaceBut = new JButton();
    JButton cloneBut = new JButton();
    BevelPanel bevelPanel10 = new BevelPanel();
    BevelPanel cloneBp1 = new BevelPanel();
    BevelPanel cloneBp = new BevelPanel();
    JTextField target_clone = new JTextField();
    JScrollPane cloneSp = new JScrollPane();
    JPanel jPanel10 = new JPanel();
    BevelPanel DrvScanPanel = new BevelPanel();
    GroupBox groupBox3 = new GroupBox();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel12 = new JPanel();
    JPanel jPanel13 = new JPanel();
    JPanel jPanel14 = new JPanel();
    BoxLayout2 boxLayout21 = new BoxLayout2();
    BevelPanel bevelPanel6 = new BevelPanel();
    BevelPanel bevelPanel13 = new BevelPanel();
    BevelPanel bevelPanel14 = new BevelPanel();
    BevelPanel bevelPanel15 = new BevelPanel();
    JPanel jPanel15 = new JPanel();
    BoxLayout2 boxLayout22 = new BoxLayout2();
    JPanel jPanel16 = new JPanel();
    JLabel slotLabel = new JLabel();
    JLabel slotLbl = new JLabel();
    FlowLayout flowLayout7 = new FlowLayout();
    FlowLayout flowLayout8 = new FlowLayout();
    BoxLayout2 boxLayout23 = new BoxLayout2();
    JPanel jPanel17 = new JPanel();
    JPanel jPanel18 = new JPanel();
    FlowLayout flowLayout9 = new FlowLayout();
    FlowLayout flowLayout10 = new FlowLayout();
    JLabel chlLabel = new JLabel();
    JLabel chlLbl = new JLabel();
    BoxLayout2 boxLayout24 = new BoxLayout2();
    JPanel jPanel19 = new JPanel();
    JPanel jPanel20 = new JPanel();
    JLabel idLabel = new JLabel();
    JLabel idLbl = new JLabel();
    FlowLayout flowLayout11 = new FlowLayout();
    FlowLayout flowLayout12 = new FlowLayout();
    BoxLayout2 boxLayout25 = new BoxLayout2();
    JPanel jPanel21 = new JPanel();
    JPanel jPanel22 = new JPanel();
    FlowLayout flowLayout13 = new FlowLayout();
    FlowLayout flowLayout14 = new FlowLayout();
    JLabel capLabel = new JLabel();
    JLabel capLbl = new JLabel();
    BevelPanel bevelPanel16 = new BevelPanel();
    BevelPanel bevelPanel17 = new BevelPanel();
    BoxLayout2 boxLayout26 = new BoxLayout2();
    JPanel jPanel23 = new JPanel();
    JPanel jPanel24 = new JPanel();
    FlowLayout flowLayout15 = new FlowLayout();
    FlowLayout flowLayout16 = new FlowLayout();
    JLabel statusLabel = new JLabel();
    JLabel statusLbl = new JLabel();
    BoxLayout2 boxLayout27 = new BoxLayout2();
    JPanel jPanel25 = new JPanel();
    JPanel jPanel26 = new JPanel();
    JLabel xferLabel = new JLabel();
    JLabel xferLbl = new JLabel();
    FlowLayout flowLayout17 = new FlowLayout();
    FlowLayout flowLayout18 = new FlowLayout();
    BevelPanel bevelPanel18 = new BevelPanel();
    BevelPanel bevelPanel19 = new BevelPanel();
    BoxLayout2 boxLayout28 = new BoxLayout2();
    JPanel jPanel27 = new JPanel();
    JPanel jPanel28 = new JPanel();
    JLabel ldLabel = new JLabel();
    JLabel ldLbl = new JLabel();
    FlowLayout flowLayout19 = new FlowLayout();
    FlowLayout flowLayout20 = new FlowLayout();
    JLabel venderLabel = new JLabel();
    JLabel venderLbl = new JLabel();
    BoxLayout2 boxLayout29 = new BoxLayout2();
    JPanel jPanel29 = new JPanel();
    JPanel jPanel30 = new JPanel();
    FlowLayout flowLayout21 = new FlowLayout();
    FlowLayout flowLayout22 = new FlowLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    GroupBox groupBox4 = new GroupBox();
    BevelPanel bevelPanel20 = new BevelPanel();
    BevelPanel bevelPanel21 = new BevelPanel();
    FlowLayout flowLayout23 = new FlowLayout();
    JLabel jLabel5 = new JLabel();
    JButton okBut_scan = new JButton();
    FlowLayout flowLayout24 = new FlowLayout();
    JPanel jPanel31 = new JPanel();
    JPanel jPanel32 = new JPanel();
    BoxLayout2 boxLayout210 = new BoxLayout2();
    BevelPanel bevelPanel22 = new BevelPanel();
    BevelPanel bevelPanel23 = new BevelPanel();
    BevelPanel bevelPanel24 = new BevelPanel();
    JPanel jPanel33 = new JPanel();
    FlowLayout flowLayout25 = new FlowLayout();
    JPanel jPanel34 = new JPanel();
    FlowLayout flowLayout26 = new FlowLayout();
    JLabel jLabel7 = new JLabel();
    JPanel jPanel35 = new JPanel();
    JPanel jPanel36 = new JPanel();
    JLabel jLabel8 = new JLabel();
    BorderLayout borderLayout10 = new BorderLayout();
    JScrollPane jScrollPane3 = new JScrollPane();
    /**
     * Starts with an empty model; initAllDrvTree replaces it with the all-drives model.
     */
    JTree allDrvTree = new JTree(new Vector());
    /**
     * chlSel holds Channel objects, which okBut_scan_actionPerformed and populateIdSel cast back.
     * idSel holds "ID n" strings parsed by parseIdFromString.
     */
    JComboBox chlSel = new JComboBox();
    JComboBox idSel = new JComboBox();
    BevelPanel DrvAddSparePanel = new BevelPanel();
    GroupBox groupBox5 = new GroupBox();
    BevelPanel bevelPanel1 = new BevelPanel();
    JButton globalBut = new JButton();
    FlowLayout flowLayout28 = new FlowLayout();
    BevelPanel bevelPanel2 = new BevelPanel();
    BorderLayout borderLayout11 = new BorderLayout();
    JPanel jPanel37 = new JPanel();
    JPanel jPanel38 = new JPanel();
    JPanel jPanel39 = new JPanel();
    BorderLayout borderLayout12 = new BorderLayout();
    JButton localBut = new JButton();
    BorderLayout borderLayout13 = new BorderLayout();
    BevelPanel bevelPanel5 = new BevelPanel();
    JScrollPane jScrollPane4 = new JScrollPane();
    BevelPanel bevelPanel25 = new BevelPanel();
    JLabel jLabel9 = new JLabel();
    JTextField targetLd = new JTextField();
    JLabel jLabel10 = new JLabel();
    FlowLayout flowLayout30 = new FlowLayout();
    JTree avaLdTree;
    RaidView rv;
    JButton delBut = new JButton();
    JLabel jLabel11 = new JLabel();
    /**
     * Static, so every panel instance shares these listener slots, and each tree built stores its
     * newest listener here.
     */
    static MouseAdapter ma1;
    static MouseAdapter ma2;
    static MouseAdapter ma3;
    JButton delBut_clone = new JButton();
    FlowLayout flowLayout31 = new FlowLayout();
    Object node;
    /**
     * The node last picked in any of the three trees. The handlers share it and overwrite it on
     * each click or Enter press.
     */
    Object selNode;
    /**
     * The LD node chosen in avaLdTree, or null; localBut_actionPerformed reads it.
     */
    Object selLdNode;
    Object dskobj;
    /**
     * Static and public, so the latest progress updater is reachable without a panel reference,
     * and creating a new panel in progress mode replaces it.
     */
    public static UpdateCopyReplaceProgress ucp;
    public static UpdateCloneReplaceProgress urp;
    /**
     * The disk this panel describes. It is null when the node's user object is not a Disk, and the
     * handlers that call it directly assume it is set.
     */
    Disk dsk;
    /**
     * Source disks chosen in cloneTree and copyTree. They are set only when a selection passes the
     * status and size checks, and are not cleared when a later choice is rejected.
     */
    Disk cloneDsk;
    Disk copyDsk;
    /**
     * The tree parent of node; populateChlSel expects a Channel as its user object.
     */
    Object parent;
    FlowLayout flowLayout27 = new FlowLayout();
    FlowLayout flowLayout32 = new FlowLayout();
    FlowLayout flowLayout33 = new FlowLayout();
    FlowLayout flowLayout34 = new FlowLayout();
    JPanel jPanel40 = new JPanel();
    JPanel jPanel41 = new JPanel();
    /**
     * Key listeners of the three trees, kept so each init method can pass the previous one to
     * removeKeyListener.
     */
    KeyAdapter ka1;
    KeyAdapter ka2;
    KeyAdapter ka3;
    FlowLayout flowLayout35 = new FlowLayout();
}
