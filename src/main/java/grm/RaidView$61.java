/*
 * Handles a click on structTree by showing, in contentScrollPane, a panel that fits the selected
 * node. The node's label picks the case, tested in a fixed order. Channel and Logical Volume do
 * nothing. HDD and No Drive give a DrvSettingPanel. Logical Drive gives a CreateLdPanel, an LD
 * label gives a ProgressPanel or an LdPanel, and LV gives an LvPanel. A SAFTELogicalUnit user
 * object gives a SaftePanel and may open Enclosure3. The chosen node is shared through selNode and
 * the static structSelNode, and some new panels are kept in fields that other handlers read.
 */
package grm;

import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.SAFTELogicalUnit;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

class RaidView$61 extends MouseAdapter {
    final RaidView raidView;

    public void mouseClicked(MouseEvent e) {
        try {
            // Any exception from setSelected is printed, and the tree handling still goes on.
            this.raidView.setSelected(true);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        // Cursor 3 is Cursor.WAIT_CURSOR. It shows while the panels are built, and on a normal
        // return it is reset to Cursor.DEFAULT_CURSOR (0), whether or not a node was selected.
        RaidView.structTree.setCursor(new Cursor(3));
        if (!RaidView.structTree.isSelectionEmpty()) {
            try {
                // Both the instance selNode and the static structSelNode get the last node of the
                // selection path. If reading it throws, the exception is ignored and selNode keeps
                // its earlier value.
                this.raidView.selNode = RaidView.structTree.getSelectionPath().getLastPathComponent();
                RaidView.structSelNode = this.raidView.selNode;
            } catch (Exception ex) {
            }

            // 如果选择的是Channel，则不做处理
            if (!this.raidView.selNode.toString().regionMatches(0, "Channel", 0, 7)) {
                // 如果选择的是HDD
                if (this.raidView.selNode.toString().regionMatches(0, "HDD", 0, 3)) {
                    // 选择框清空
                    this.raidView.contentScrollPane.getViewport().removeAll();
                    // 选择新组件加入到选择框
                    RaidView.dsp = new DrvSettingPanel(this.raidView.selNode, this.raidView.rv);
                    // This panel is kept in the static dsp field, while the No Drive panel below
                    // is added without being stored.
                    this.raidView.contentScrollPane.getViewport().add(RaidView.dsp);
                    // revalidate lays out the viewport again after its child is swapped, and
                    // repaint redraws it. Every branch repeats this pair after changing the view.
                    this.raidView.contentScrollPane.revalidate();
                    this.raidView.contentScrollPane.repaint();

                    //如果选择的是No Drive
                } else if (this.raidView.selNode.toString().regionMatches(0, "No Drive", 0, 8)) {
                    // 选择框清空
                    this.raidView.contentScrollPane.getViewport().removeAll();
                    // 选择新组件加入到选择框
                    this.raidView.contentScrollPane.getViewport()
                            .add(new DrvSettingPanel(this.raidView.selNode, this.raidView.rv));
                    this.raidView.contentScrollPane.revalidate();
                    this.raidView.contentScrollPane.repaint();

                    //如果选择的是Logical Drive
                } else if (this.raidView.selNode.toString().equals("Logical Drive")) {
                    // 选择框清空
                    this.raidView.contentScrollPane.getViewport().removeAll();
                    // 选择新组件加入到选择框
                    this.raidView.cld = new CreateLdPanel(this.raidView.selNode, this.raidView.rv);
                    // cld must hold this panel, because the RAID button handlers read the size of
                    // cld.model to decide the spare box.
                    this.raidView.contentScrollPane.getViewport().add(this.raidView.cld);
                    this.raidView.contentScrollPane.revalidate();
                    this.raidView.contentScrollPane.repaint();

                    //如果选择的是 Logical Volume
                } else if (this.raidView.selNode.toString().equals("Logical Volume")) {
                    // 目前空函数
                } else if (this.raidView.selNode.toString().regionMatches(0, "LD", 0, 2)) {
                    // this.raidView.selNode 转换为逻辑硬盘
                    this.raidView.ld = (LogicalDrive) ((DefaultMutableTreeNode) this.raidView.selNode)
                            .getUserObject();
                    // 逻辑硬盘的状态是2时显示进度面板
                    if (this.raidView.ld.getStatus() == 2) {
                        // 选择框清空
                        this.raidView.contentScrollPane.getViewport().removeAll();
                        // 选择新组件加入到选择框
                        this.raidView.contentScrollPane.getViewport().add(
                                new ProgressPanel(this.raidView.selNode, this.raidView.ld, this.raidView.rv));
                        this.raidView.contentScrollPane.revalidate();
                        this.raidView.contentScrollPane.repaint();
                    } else {
                        // 选择框清空
                        this.raidView.contentScrollPane.getViewport().removeAll();
                        // 选择新组件加入到选择框
                        RaidView.ldp = new LdPanel(this.raidView.selNode, this.raidView.rv);
                        // Any status other than 2 shows an LdPanel, kept in the static ldp. The
                        // user object is cast to LogicalDrive before the test, so an LD node must
                        // carry a LogicalDrive or a ClassCastException is thrown.
                        this.raidView.contentScrollPane.getViewport().add(RaidView.ldp);
                        this.raidView.contentScrollPane.revalidate();
                        this.raidView.contentScrollPane.repaint();
                    }
                } else if (this.raidView.selNode.toString().regionMatches(0, "LV", 0, 2)) {
                    // 选择框清空
                    this.raidView.contentScrollPane.getViewport().removeAll();
                    // 选择新组件加入到选择框
                    this.raidView.contentScrollPane.getViewport().add(new LvPanel(this.raidView.selNode, this.raidView.rv));
                    this.raidView.contentScrollPane.revalidate();
                    this.raidView.contentScrollPane.repaint();

                } else if (((DefaultMutableTreeNode) this.raidView.selNode).getUserObject() instanceof SAFTELogicalUnit) {
                    // 选择框清空
                    this.raidView.contentScrollPane.getViewport().removeAll();
                    // The SAFTE flag only turns on a trace of the selected node; it does not
                    // change which panel is shown.
                    if (this.raidView.SAFTE) {
                        System.out.println("13826 selNode:" + this.raidView.selNode);
                    }
                    // 选择新组件加入到选择框
                    this.raidView.contentScrollPane.getViewport()
                            .add((this.raidView.sp = new SaftePanel(this.raidView.selNode)));
                    this.raidView.contentScrollPane.revalidate();
                    this.raidView.contentScrollPane.repaint();

                    // When OPENENCLOSURE3 is set, a read of a file named after the controller
                    // serial decides which Enclosure3 constructor runs.
                    if (this.raidView.OPENENCLOSURE3) {
                        byte data_buffer[] = new byte[4];
                        int wRetLen[] = new int[1];
                        // buffer_size matches the four-byte data_buffer, so the read never asks
                        // for more than the array holds.
                        int buffer_size = 4;
                        // Masking keeps the low 32 bits, so a negative serial prints as an
                        // unsigned value. For example, -1 becomes 0xFFFFFFFF, giving "ffffffff"
                        // and the file name "sffffffff.saf". Without the mask it would give
                        // sixteen f digits.
                        long x = this.raidView.ctlr.getSerialNo();
                        // add this so no plus(+)
                        x = x & 0xFFFFFFFFL;
                        // no plus get serial number and convert to string
                        String SerialNum = Long.toHexString(x);

                        // 读取控制器上的档案，读取失败时不带档案打开 Enclosure3
                        String filename = "s" + SerialNum + ".saf";
                        // Only the return code is used here; the bytes placed in data_buffer and
                        // the length in wRetLen are not read afterwards.
                        int rc = this.raidView.ctlr.readFile(filename, 0, buffer_size, data_buffer, wRetLen);
                        System.out.println("RaidView 13843 rc:" + rc);

                        if (rc != 0) {
                            // Tile records which way the read went: false when Enclosure3 opens
                            // without the file, true when it opens with the file name.
                            this.raidView.Tile = false;
                            new Enclosure3(RaidView.f);
                        } else {
                            this.raidView.Tile = true;
                            new Enclosure3(RaidView.f, filename);
                        }
                    }

                } else if (!this.raidView.selNode.toString().regionMatches(0, "ID", 0, 2)
                        && !this.raidView.selNode.toString().regionMatches(0, " ID", 0, 3)) {
                    // A label starting with "ID" or " ID" skips this block, so the current view
                    // stays as it was. Any other label not matched above either shows the All
                    // Drives tree or empties the view.
                    if (this.raidView.selNode.toString().regionMatches(0, "All Drives", 0, 10)) {
                        // A JTree is built from the getAllDrivesHash result only to take its
                        // model, which replaces contTree's model. Row 0 is then selected so the
                        // new tree opens with a selection.
                        RaidView.contTree.setModel((new JTree(this.raidView.getAllDrivesHash(this.raidView.selNode))).getModel());
                        RaidView.contTree.setSelectionRow(0);
                        this.raidView.contentScrollPane.getViewport().removeAll();
                        this.raidView.contentScrollPane.getViewport().add(RaidView.contTree);
                        this.raidView.contentScrollPane.revalidate();
                        this.raidView.contentScrollPane.repaint();
                    } else {
                        // Any other label leaves the pane empty rather than showing the panel from
                        // an earlier selection.
                        this.raidView.contentScrollPane.getViewport().removeAll();
                        this.raidView.contentScrollPane.revalidate();
                        this.raidView.contentScrollPane.repaint();
                    }
                }
            }
        }

        RaidView.structTree.setCursor(new Cursor(0));
    }

    RaidView$61(RaidView raidView) {
        super();
        this.raidView = raidView;
    }
}
