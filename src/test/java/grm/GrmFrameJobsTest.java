/*
 * Runs the real program against a StandInAgent on port 58698. startProgram calls GrmApplet.main,
 * and the tests then act as a user: they set fields, call panel action handlers directly, and
 * check the controller through GrmFrame.ctlr. Each modal dialog a handler opens is dealt with by
 * answer, a daemon thread that finds the dialog by its button text, records its labels in seen,
 * types a password and clicks, and each test joins that thread after triggering the action. Tests
 * run in @Order number, not in source order, and their state carries over: the logical drive made
 * in test 3 is grown, mapped, edited and later deleted, and the password set in test 11 is used
 * from 12 on. Background jobs on the server are followed with await or with timed loops on pause.
 */
package grm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agent.StandInAgent;
import com.quadefen.raidclass.Agent3;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.IntSupplier;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.api.TestMethodOrder;

/** The main window's jobs, one after another on one window started as main starts it, against the stand-in agent on its own port. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GrmFrameJobsTest {
    static StandInAgent server;
    static GrmFrame frame;
    /**
     * Label texts of every answered dialog. It is a copy-on-write list because the answer thread
     * adds to it while the test thread reads; tests check it with contains and sometimes clear it
     * first.
     */
    static final List<String> seen = new CopyOnWriteArrayList<>();
    /** Each answer() call starts a new generation; a helper left from an earlier call stops answering. */
    static volatile int generation;

    @BeforeAll
    static void startProgram() throws Exception {
        // The server runs before main so the program can list the controller at startup, as test 1
        // checks.
        server = new StandInAgent(58698);
        server.start();
        // The answerer starts before main so it can press OK on a dialog opened during startup.
        Thread t = answer(null, "OK");
        GrmApplet.main(new String[0]);
        t.join(10000);
        // Read only after main has returned and the join has finished; every test uses the same
        // window as frame.
        frame = GrmApplet.f;
    }

    @AfterAll
    static void stop() throws Exception {
        // Disconnects through GrmInit.agent before the server stops.
        GrmInit.agent.disconnect();
        server.stop();
    }

    @Test
    @Order(1)
    void startListsControllerAndItsMethod() {
        // The In-Band SCSI node's parent is the controller node, whose text starts with
        // "Stand-alone".
        DefaultMutableTreeNode method = inBandNode();
        assertNotNull(method);
        assertTrue(method.getParent().toString().startsWith("Stand-alone"));
    }

    @Test
    @Order(2)
    void wrongPasswordIsRefusedAndRightOneOpensRaidView() throws Exception {
        // The first connect types 9999 and answers two OK dialogs, the second of which shows
        // "Password Error !". The second connect types 1234 and opens the view.
        Thread t = answer("9999", "OK", "OK");
        connect();
        t.join(10000);
        assertTrue(seen.contains("Password Error !"), seen.toString());
        assertEquals(0, otherClientLock(), "a refused password gives the lock back");

        t = answer("1234", "OK");
        connect();
        t.join(10000);
        assertNotNull(GrmFrame.rv);
        assertEquals("Status", GrmFrame.rv.ctlrTabbedPane.getTitleAt(0));
        // 11 from the probe shows the program now holds the lock.
        assertEquals(11, otherClientLock());
        String first = String.valueOf(GrmFrame.rv.el.evtListModel.get(0));
        // The first Event Log entry must start with a space and today's date as MM/dd/yyyy.
        assertTrue(first.startsWith(" " + java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))), "the Event Log tab dates the events held at connect: " + first);
    }

    @Test
    @Order(3)
    void quickSetupCreatesRaid5LogicalDriveWithASpare() throws Exception {
        // The selections are made on the event thread before the handler, called on the test
        // thread, reads them.
        SwingUtilities.invokeAndWait(() -> { GrmFrame.rv.buts5.setSelected(true); GrmFrame.rv.butsspa.setSelected(true); });
        Thread t = answer("1234", "OK");
        GrmFrame.rv.okBut_Status_actionPerformed(null);
        t.join(10000);
        assertEquals(1, GrmFrame.ctlr.getLogicalDriveList().size(), seen.toString());
        LogicalDrive ld = (LogicalDrive) GrmFrame.ctlr.getLogicalDriveList().get(0);
        assertEquals(6, ld.getRaidLevel());
        assertEquals(4, ld.getDriveCount());
        assertEquals(27000, ld.getCapacity(), "RAID 5: three of four members' 9000 MB");
        assertEquals(1, drives(d -> d.getStatus() == Disk.STS_SPAREDRIVE && d.getLogicalDriveId() == ld.getLogicalId()).size(), "the last drive is the drive's local spare");
        await(ld::getStatus, 0);                                        // then the program maps it on the second host channel
        // Polls up to 10 s for a mapping on channel 1, id StaticInfo.scsiid2, LUN 0. The program
        // adds it by itself once the drive has finished initialising.
        for (long end = System.currentTimeMillis() + 10000; GrmFrame.ctlr.getPartitionAt(1, StaticInfo.scsiid2, 0) == null && System.currentTimeMillis() < end; ) pause();
        assertEquals(ld.getLogicalId(), GrmFrame.ctlr.getPartitionAt(1, StaticInfo.scsiid2, 0).getContainer().getLogicalId());
        // Counts live threads with GrmAfterConnect.run on their stack; exactly one may be left
        // after the refused connect in test 2.
        assertEquals(1, Thread.getAllStackTraces().values().stream().filter(s -> java.util.Arrays.stream(s).anyMatch(e -> e.getClassName().equals("grm.GrmAfterConnect") && e.getMethodName().equals("run"))).count(),
                "once events came, one event thread polls: the refused password's connect left its own");
    }

    @Test
    @Order(4)
    void driveFoundByScanIsAddedToTheLogicalDrive() throws Exception {
        Channel last = channel(7);
        // A detached "No Drive" node under a node for channel 7 stands for the tree entry of an
        // empty ID.
        DefaultMutableTreeNode noDrive = new DefaultMutableTreeNode("No Drive");
        new DefaultMutableTreeNode(last).add(noDrive);
        DrvSettingPanel[] scan = new DrvSettingPanel[1];
        SwingUtilities.invokeAndWait(() -> scan[0] = new DrvSettingPanel(noDrive, GrmFrame.rv));
        assertEquals(scan[0].DrvScanPanel, scan[0].DrvSettingTabbedPane.getComponentAt(0), "an empty ID's panel opens on the scan tab");
        // Channel 7 and its first ID are picked in the scan tab before the OK handler runs, and
        // two dialogs follow.
        scan[0].chlSel.setSelectedItem(last);
        scan[0].idSel.setSelectedIndex(0);
        Thread t = answer("1234", "OK", "OK");
        scan[0].okBut_scan_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("Scan new drive successfully !"), seen.toString());
        // The scanned drive is now first in channel 7's disk list.
        Disk found = (Disk) last.getScsiDiskList().get(0);

        LogicalDrive ld = (LogicalDrive) GrmFrame.ctlr.getLogicalDriveList().get(0);
        LdPanel[] panel = new LdPanel[1];
        // Set as a click on the tree would set it, before the panel is built.
        RaidView.naviSelNode = find(RaidView.naviTree, "Logical Drive");
        SwingUtilities.invokeAndWait(() -> panel[0] = new LdPanel(new DefaultMutableTreeNode(ld), GrmFrame.rv));
        // The found drive goes straight into the panel's add list, as if the user had moved it
        // there.
        panel[0].addListModel.addElement(found);
        long before = ld.getCapacity();
        t = answer("1234", "OK");
        panel[0].okBut_add_actionPerformed(null);
        t.join(10000);
        // Five members: the four from quick setup plus the scanned drive.
        assertEquals(5, ld.getDriveCount());
        assertEquals(0, GrmFrame.ctlr.reset());                        // a reset pauses the addition, and the panel offers to continue it
        await(ld::getState, 68);
        // A panel built after the pause offers Continue on the same button, read through its
        // action command.
        SwingUtilities.invokeAndWait(() -> panel[0] = new LdPanel(new DefaultMutableTreeNode(ld), GrmFrame.rv));
        assertEquals("Continue", panel[0].okBut_add.getActionCommand());
        t = answer("1234", "OK");
        panel[0].okBut_add_actionPerformed(null);
        t.join(10000);
        await(ld::getState, 0);
        assertTrue(ld.getCapacity() > before, "the added drive's room");
    }

    @Test
    @Order(5)
    void raidIsExpandedWithAFreeDriveFromTheSetupTab() throws Exception {
        RaidView rv = GrmFrame.rv;
        LogicalDrive ld = (LogicalDrive) GrmFrame.ctlr.getLogicalDriveList().get(0);
        // expindex is polled for up to 30 s until it reaches the count that the message explains.
        for (long end = System.currentTimeMillis() + 30000; rv.expindex != 1 && System.currentTimeMillis() < end; ) pause();
        assertEquals(1, rv.expindex, "the status loop has seen the drive added before as a member; the spare counts");
        // Scanning ID 0 on channel 8 makes the free drive used for the expansion.
        assertEquals(0, channel(8).scanDisk(0));
        for (long end = System.currentTimeMillis() + 30000; rv.expindex <= 1 && System.currentTimeMillis() < end; ) pause();   // each pass counts again from 0
        assertTrue(rv.expindex > 1, "the status loop counts the free drive");     // else okBut_Exp waits for it without end
        // The field first holds 3, which the handler refuses as invalid, then 1, which it accepts.
        rv.expverPwd.setText("3");
        Thread t = answer("1234", "OK");
        rv.okBut_Exp_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("Invalid drive(s) to expand !"), seen.toString());
        rv.expverPwd.setText("1");
        t = answer("1234", "OK");
        rv.okBut_Exp_actionPerformed(null);
        t.join(10000);
        // Six members: the five from before plus the drive from channel 8.
        assertEquals(6, ld.getDriveCount());
        long before = ld.getCapacity();
        // jLabel21031 is polled for "Expanding", the text the Status tab shows while the job runs.
        for (long end = System.currentTimeMillis() + 20000; !rv.jLabel21031.getText().contains("Expanding") && System.currentTimeMillis() < end; ) pause();
        assertTrue(rv.jLabel21031.getText().contains("Expanding"), rv.jLabel21031.getText());
        assertEquals(0, GrmFrame.ctlr.reset());                        // a reset pauses the expansion; Continue Expand resumes it
        await(ld::getState, 68);
        // Waits for contiexp to be enabled before clicking it, because doClick on a disabled
        // button fires no action.
        for (long end = System.currentTimeMillis() + 20000; !rv.contiexp.isEnabled() && System.currentTimeMillis() < end; ) pause();
        t = answer("1234", "OK");
        rv.contiexp.doClick();
        t.join(10000);
        await(ld::getState, 0);
        assertTrue(ld.getCapacity() > before, "the added drive's room");
    }

    @Test
    @Order(6)
    void hostLunIsMappedAndDeletedFromTheLunMapPanel() throws Exception {
        Channel host = channel(0);
        // A detached "ID 0" node under channel 0's node, as the host channel tree would hold it.
        DefaultMutableTreeNode id = new DefaultMutableTreeNode("ID 0");
        new DefaultMutableTreeNode(host).add(id);
        LunMapPanel[] panel = new LunMapPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new LunMapPanel(id));
        LogicalDrive ld = (LogicalDrive) GrmFrame.ctlr.getLogicalDriveList().get(0);
        // selNode and partSel together stand for the user's choice of partition 0 of the drive.
        panel[0].selNode = new DefaultMutableTreeNode(ld.getPartition(true)[0]);
        panel[0].partSel.setText("Partition 0");
        Thread t = answer("1234", "OK");
        panel[0].okBut_add_actionPerformed(null);
        t.join(10000);
        // The drive is mapped at channel 0, id 0, LUN 0, and the panel's table shows "LD 0" in
        // column 1.
        assertEquals(ld.getLogicalId(), GrmFrame.ctlr.getPartitionAt(0, 0, 0).getContainer().getLogicalId());
        assertEquals("LD 0", panel[0].ltm.getValueAt(0, 1));

        // lunSel picks LUN 0 for the delete.
        panel[0].lunSel.setText("0");
        t = answer("1234", "OK");
        panel[0].okBut_del_actionPerformed(null);
        t.join(10000);
        assertNull(GrmFrame.ctlr.getPartitionAt(0, 0, 0));
    }

    @Test
    @Order(7)
    void logicalVolumeIsCreatedExpandedAndDeletedFromItsPanels() throws Exception {
        DefaultMutableTreeNode volumes = find(RaidView.naviTree, "Logical Volume");
        assertNotNull(volumes, "the navigation tree holds the Logical Volume node");
        CreateLvPanel[] create = new CreateLvPanel[1];
        RaidView.naviSelNode = volumes;
        assertEquals(0, channel(9).scanDisk(0));                   // members made at the drives' full size leave no room to expand: this one has
        // A one-member level-1 drive of 8000 on the new 9000 disk leaves 1000 free for the later
        // expansions of 100.
        LogicalDrive member = GrmFrame.ctlr.createLogicalDrive(new Disk[] {(Disk) channel(9).getScsiDiskList().get(0)}, null, 1, 8000, (short) 1);
        // The member must reach status 0, initialised, before it joins the volume.
        await(member::getStatus, 0);
        SwingUtilities.invokeAndWait(() -> create[0] = new CreateLvPanel(volumes, GrmFrame.rv));
        // selModel holds the drives chosen for the new volume.
        create[0].selModel.addElement(member);
        Thread t = answer("1234", "OK");
        create[0].okBut_createLv_actionPerformed(null);
        t.join(10000);
        assertEquals(1, GrmFrame.ctlr.getLogicalVolumeList().size());

        LdPanel[] ldPanel = new LdPanel[1];
        SwingUtilities.invokeAndWait(() -> ldPanel[0] = new LdPanel(new DefaultMutableTreeNode(member), GrmFrame.rv));
        // The member is expanded by 100 from its own panel, taking it from 8000 to 8100.
        ldPanel[0].expSize.setText("100");
        t = answer("1234", "OK");
        ldPanel[0].okBut_exp_actionPerformed(null);
        t.join(10000);
        await(member::getState, 0);
        assertEquals(8100, member.getCapacity(), "free " + ldPanel[0].freeSize.getText());

        // The tree now holds an "LV 0" node for the new volume.
        DefaultMutableTreeNode lv = find(RaidView.naviTree, "LV 0");
        LvPanel[] panel = new LvPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new LvPanel(lv, GrmFrame.rv));
        com.quadefen.raidclass.LogicalVolume volume = (com.quadefen.raidclass.LogicalVolume) GrmFrame.ctlr.getLogicalVolumeList().get(0);
        long before = volume.getCapacity();
        panel[0].expSize.setText("100");
        t = answer("1234", "OK");
        panel[0].okBut_exp_actionPerformed(null);
        t.join(10000);
        // The volume grows by the same 100 entered in its own panel.
        assertEquals(before + 100, volume.getCapacity(), "free " + panel[0].freeSize.getText());
        // shrinkFirstPartition sets the volume's first partition to 3000, and the room left forms
        // the second partition.
        shrinkFirstPartition(panel[0], () -> panel[0].edit_actionPerformed(null), panel[0].lvPartTable, panel[0].tf, "1234");
        assertEquals(2, volume.getPartition(true).length, "the first partition made smaller, the room left forms the second");

        t = answer("1234", "OK");
        panel[0].okBut_delLv_actionPerformed(null);
        t.join(10000);
        assertEquals(0, GrmFrame.ctlr.getLogicalVolumeList().size());
        // The member can be deleted once its volume is gone.
        assertEquals(0, GrmFrame.ctlr.deleteLogicalDrive(member));
    }

    @Test
    @Order(8)
    void enclosureLayoutIsSavedOnTheControllerAndReadBack() throws Exception {
        // Building an editor sets Enclosure2.dp. The test fills that pool and the frame's layout
        // fields, and pool.update then saves them. The view built next reads them back from the
        // controller.
        Enclosure2 editor = new Enclosure2(frame);
        Enclosure2.DiskPool pool = Enclosure2.dp;
        editor.TitleColor = "y";
        frame.encName = "Tower";
        editor.bgPosX = 3;
        editor.bgPosY = 4;
        editor.backImgFileNm = "Tile.gif";
        editor.boderColor = "b";
        frame.SlotImgFileNmList[2] = new String[] {"Drive.GIF", "Drive.GIF", "Drive.GIF"};
        for (String image : new String[] {"Tile.gif", "Drive.GIF"}) {      // the images a layout names stand on the controller beside it
            byte[] b = GrmFrameJobsTest.class.getResourceAsStream("/grm/" + image).readAllBytes();
            b = java.util.Arrays.copyOf(b, (b.length / 4 + 1) * 4);      // padded as the enclosure classes write their files
            assertEquals(0, GrmFrame.ctlr.writeFile(image, 0, b.length, b));
        }
        pool.fileName = "t8f.enc";                                  // the names connect reads for a ten-channel tower
        pool.slotCnt = 11;                                          // a drive slot for each drive channel, in the controller's channel order, and three for the enclosure's units
        pool.slotType = slots(i -> 2);
        pool.slotPosX = slots(i -> 10 + 40 * i);
        pool.slotPosY = slots(i -> 20);
        // The first eight slots take the channels' physical ids in list order; the last three get
        // -1.
        pool.diskCHNL = slots(i -> i < 8 ? channelAt(i) : -1);
        // diskSCID, diskLUN, diskStatus and ctlrID all refer to one zeroed array.
        pool.diskSCID = pool.diskLUN = pool.diskStatus = pool.ctlrID = slots(i -> 0);
        pool.update();

        Thread t = answer(null, "OK", "OK");
        // Enclosure2(frame, name) reads the named file, after which encName, bgPosX and the pool's
        // slots hold the saved values. The answer thread is joined for at most 3 s.
        Enclosure2 view = new Enclosure2(frame, pool.fileName);
        t.join(3000);
        assertEquals("Tower", frame.encName);
        assertEquals(3, view.bgPosX);
        assertEquals(11, Enclosure2.dp.slotCnt);
        assertEquals(20, Enclosure2.dp.slotPosY[0]);
        assertEquals(channelAt(0), Enclosure2.dp.diskCHNL[0]);

        Enclosure3 editor3 = new Enclosure3(frame);
        Enclosure3.SaftePool spool = Enclosure3.spool;
        editor3.TitleColor = "g";
        frame.encName3 = "Rack";
        editor3.bgPosX = 5;
        editor3.bgPosY = 6;
        editor3.backImgFileNm = "Tile.gif";
        editor3.boderColor = "b";
        editor3.SlotImgFileNmList[2] = frame.SlotImgFileNmList[2];
        spool.fileName = "t8b.saf";
        spool.slotCnt = 11;
        spool.slotType = slots(i -> 2);
        spool.slotPosX = slots(i -> 30 + 40 * i);
        spool.slotPosY = slots(i -> 40);
        spool.diskCHNL = slots(i -> i < 8 ? channelAt(i) : -1);
        spool.diskSCID = spool.diskLUN = spool.diskStatus = spool.ctlrID = slots(i -> 0);
        spool.update();
        // encName3 is cleared, so only reading the .saf file can bring back "Rack".
        frame.encName3 = null;
        t = answer(null, "OK", "OK");
        Enclosure3 view3 = new Enclosure3(frame, spool.fileName);
        t.join(3000);
        assertEquals("Rack", frame.encName3);
        assertEquals(5, view3.bgPosX);
        assertEquals(40, Enclosure3.spool.slotPosY[0]);
        assertEquals(channelAt(0), Enclosure3.spool.diskCHNL[0]);

        // seen is cleared so that the open error below can only come from this read.
        seen.clear();
        t = answer(null, "OK");
        // A name that was never written shows the open error and leaves Enclosure2Ok false.
        new Enclosure2(frame, "none.enc");
        t.join(10000);
        assertTrue(seen.contains("Enclosure record file open error!"), seen.toString());
        assertEquals(false, Enclosure2.Enclosure2Ok);
    }

    @Test
    @Order(9)
    void informationShowsTheControllerAndTheScrubsNewEventsReachTheProgram() throws Exception {
        RaidView rv = GrmFrame.rv;
        // The Information labels must show the fixed values the server reports for the controller;
        // the two temperature labels are static fields of RaidView.
        assertEquals("3.21C", rv.jLabel122.getText());
        assertEquals("12345678", rv.jLabel126.getText());
        assertEquals("40.0 C", RaidView.jLabeldsta22011.getText());
        assertEquals("45.0 C", RaidView.jLabeldsta22041.getText());
        Thread t = answer("1234", "OK");
        // parityBut starts a scrub of the drive. Its progress shows as "Scanning" on the Status
        // tab, and its completion as a "Check Parity Complete" event.
        rv.parityBut_actionPerformed(null);
        t.join(10000);
        for (long end = System.currentTimeMillis() + 20000; !rv.jLabel21031.getText().contains("Scanning") && System.currentTimeMillis() < end; ) pause();
        assertTrue(rv.jLabel21031.getText().contains("Scanning"), "the Status tab shows the scrub's progress: " + rv.jLabel21031.getText());
        for (long end = System.currentTimeMillis() + 20000; scrubsLogged() == 0 && System.currentTimeMillis() < end; ) pause();
        // Exactly one logged scrub, so no earlier test has logged a scrub.
        assertEquals(1, scrubsLogged(), "the scrub's completion reaches the program's event list");
    }

    @Test
    @Order(11)
    void controllerNameAndPasswordAreSetFromTheSetupTab() throws Exception {
        RaidView rv = GrmFrame.rv;
        // 17 characters are refused with a dialog, hence the two OKs; its text ties the limit to
        // the password and name fields together.
        rv.newName.setText("ABCDEFGHIJKLMNOPQ");
        Thread t = answer("1234", "OK", "OK");
        rv.okBut_Name_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("Total number of characters in Password and Controller Name fields"), seen.toString());
        rv.newName.setText("BOX1");
        t = answer("1234", "OK");
        rv.okBut_Name_actionPerformed(null);
        t.join(10000);
        assertEquals("BOX1", GrmFrame.ctlr.getName());

        // Mismatched new and verify passwords are refused with a dialog, hence two OKs.
        rv.newPwd.setText("5678");
        rv.verPwd.setText("5679");
        t = answer("1234", "OK", "OK");
        rv.okBut_Pwd_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("Please verify your password again !"), seen.toString());
        rv.newPwd.setText("5678");
        rv.verPwd.setText("5678");
        t = answer("1234", "OK", "OK");
        rv.okBut_Pwd_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("Password setting successfully."), seen.toString());
        // From here on the controller's password is 5678, and every later test that asks for a
        // password types it.
        assertEquals(0, GrmFrame.ctlr.checkSetPassword(0, "5678"));
    }

    @Test
    @Order(10)
    void firmwareIsDownloadedFromAChosenFileAndTheControllerReset(@TempDir Path dir) throws Exception {
        RaidView rv = GrmFrame.rv;
        // The chooser is preset to a zeroed 3000-byte file, so the "Open" answered below accepts
        // it.
        rv.chooser.setSelectedFile(Files.write(dir.resolve("fw.bin"), new byte[3000]).toFile());
        // Six dialogs in turn: the password, an OK, the chooser's Open, then three OKs whose texts
        // include the reset advice.
        Thread t = answer("1234", "OK", "Open", "OK", "OK", "OK");
        rv.okBut_Main_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("You may reset controller to make configuration"), seen.toString());
        assertTrue(seen.contains("After reset, please exit RAIDGuide and reconnect again to update correct status!"), seen.toString());
        // DownloadMessage1.rc holds 0 after the download.
        assertEquals(0, DownloadMessage1.rc);
    }

    @Test
    @Order(12)
    void controllerParametersAreAppliedFromTheOperationTabAndShownAgain() throws Exception {
        RaidView rv = GrmFrame.rv;
        Device ctlr = GrmFrame.ctlr;
        // Write-back and sequential are selected, applied, and then checked on both the controller
        // and the buttons.
        rv.wbBut.setSelected(true);
        rv.seqBut.setSelected(true);
        Thread t = answer("5678", "OK");
        rv.okBut_actionPerformed(null);
        t.join(10000);
        assertTrue(ctlr.isWriteBackCache() && rv.wbBut.isSelected() && rv.seqBut.isSelected());

        // A queue depth of 32 from the combo box is read back from the controller and is still
        // shown.
        rv.qCntCmb.setSelectedItem("32");
        t = answer("5678", "OK");
        rv.okBut_Host_actionPerformed(null);
        t.join(10000);
        assertEquals(32, ctlr.getQueuedIoCount(3));
        assertEquals("32", rv.qCntCmb.getSelectedItem());

        rv.tagCntCmb.setSelectedItem("8");
        // Index 2 of the timeout list, the same entry the library test reads back as 1000 ms.
        rv.timeoutCmb.setSelectedIndex(2);
        t = answer("5678", "OK");
        rv.okBut_Drive_actionPerformed(null);
        t.join(10000);
        assertEquals(8, ctlr.getTagCount(3));
        assertEquals(2, rv.timeoutCmb.getSelectedIndex());

        rv.rebCmb.setSelectedIndex(2);
        rv.normCmb.setSelectedIndex(1);
        t = answer("5678", "OK");
        rv.okBut_Raid_actionPerformed(null);
        t.join(10000);
        // Cancel after the apply leaves the applied indexes shown.
        rv.canBut_Raid_actionPerformed(null);
        assertEquals(2, rv.rebCmb.getSelectedIndex());
        assertEquals(1, rv.normCmb.getSelectedIndex());

        // 70000 is over 65535 and is refused with a dialog, hence two OKs.
        rv.uniqueId.setText("70000");
        t = answer("5678", "OK", "OK");
        rv.okBut_red_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("Number of controller unique ID should be between 0 and 65535 !"), seen.toString());
        rv.uniqueId.setText("7");
        // Mode index 1 reads back as getRedundantCfg 1, and the ID and channel are shown again
        // after the apply.
        rv.redModeCmb.setSelectedIndex(1);
        rv.redChlCmb.setSelectedItem("In-Band Bus");
        t = answer("5678", "OK");
        rv.okBut_red_actionPerformed(null);
        t.join(10000);
        assertEquals(1, ctlr.getRedundantCfg());
        assertEquals("7", rv.uniqueId.getText(), "the unique ID read back");
        assertEquals("In-Band Bus", rv.redChlCmb.getSelectedItem(), "the channel read back");
    }

    @Test
    @Order(13)
    void hostIdsAreChosenFromTheIdPoolsOfTheSetupTab() throws Exception {
        ScsiId panel = GrmFrame.rv.scsiid;
        // IdIndex is the chosen row of idModel, here the row where "ID 5" stands.
        panel.IdIndex = panel.idModel.indexOf("ID 5");
        Thread t = answer("5678", "OK");
        panel.okBut_chl_actionPerformed(null);
        t.join(10000);
        assertTrue(panel.chl.getChannelSettings().getAllIdString(true).contains("ID 5"));
        // After the apply the pool still offers ID 0 but no longer ID 5, which the channel now
        // uses.
        assertTrue(panel.idModel.contains("ID 0") && !panel.idModel.contains("ID 5"), panel.idModel.toString());

        ScsiId2 second = GrmFrame.rv.scsiid2;                     // the second host channel's tab
        // The second host tab picks ID 9, and its channel is physical channel 1.
        second.IdIndex = second.idModel.indexOf("ID 9");
        t = answer("5678", "OK");
        second.okBut_chl_actionPerformed(null);
        t.join(10000);
        assertEquals("[ID 9]", second.chl.getChannelSettings().getAllIdString(true).toString());
        assertEquals(1, second.chl.getPhysicalChannelId());
    }

    @Test
    @Order(14)
    void logicalDriveIsPartitionedAndDeletedFromItsPanelThenAFreedDriveMadeAGlobalSpareAndFreedAgain() throws Exception {
        LogicalDrive ld = (LogicalDrive) GrmFrame.ctlr.getLogicalDriveList().get(0);
        DefaultMutableTreeNode ldNode = new DefaultMutableTreeNode(ld);   // as the tree built at the next connect holds it
        // The node is inserted on the event thread, where Swing tree model changes belong, under
        // the "Logical Drive" node.
        SwingUtilities.invokeAndWait(() -> ((javax.swing.tree.DefaultTreeModel) RaidView.naviTree.getModel()).insertNodeInto(ldNode, find(RaidView.naviTree, "Logical Drive"), 0));
        RaidView.naviSelNode = ldNode;
        LdPanel[] panel = new LdPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new LdPanel(ldNode, GrmFrame.rv));
        assertEquals("0", panel[0].freeSize.getText(), "a RAID 5 made at its members' full size has no room to expand");
        shrinkFirstPartition(panel[0], () -> panel[0].edit_actionPerformed(null), panel[0].partTable, panel[0].tf, "5678");
        assertEquals(2, ld.getPartition(true).length, "the first partition made smaller, the room left forms the second");
        // The second partition starts at 3000, right after the shrunk first one.
        assertEquals(3000, ld.getPartition(true)[1].getOffsetL());

        Thread t = answer("5678", "OK");
        // Deleting from the panel leaves no logical drives.
        panel[0].okBut_del_actionPerformed(null);
        t.join(10000);
        assertEquals(0, GrmFrame.ctlr.getLogicalDriveList().size());

        // Channel 2's first drive, which the delete has freed.
        Disk disk = (Disk) channel(2).getScsiDiskList().get(0);
        DefaultMutableTreeNode diskNode = new DefaultMutableTreeNode(disk);
        new DefaultMutableTreeNode(channel(2)).add(diskNode);
        // structSelNode is set as a click in the structure tree would set it.
        RaidView.structSelNode = diskNode;
        DrvSettingPanel[] drive = new DrvSettingPanel[1];
        SwingUtilities.invokeAndWait(() -> drive[0] = new DrvSettingPanel(diskNode, GrmFrame.rv));
        t = answer("5678", "OK");
        drive[0].globalBut_actionPerformed(null);
        t.join(10000);
        assertEquals(Disk.STS_GLOBALSPARE, disk.getStatus());
        // RaidView.dsp's button now reads "Delete Spare", and pressing it frees the drive again.
        assertEquals("Delete Spare", RaidView.dsp.delBut.getActionCommand());
        t = answer("5678", "OK");
        RaidView.dsp.delBut_actionPerformed(null);
        t.join(10000);
        assertEquals(Disk.STS_NEWDRIVE, disk.getStatus());
    }

    @Test
    @Order(15)
    void driveChannelIdIsChangedFromTheChannelPanelAndAnEmptyIdListRefused() throws Exception {
        Channel chl = channel(3);
        ChlSettingPanel[] panel = new ChlSettingPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new ChlSettingPanel(chl));
        // Removing the only PID leaves an empty list, which the handler refuses with a dialog.
        panel[0].pidList.setSelectedIndex(0);
        panel[0].remPidBut_actionPerformed(null);
        Thread t = answer("5678", "OK", "OK");
        panel[0].okBut_chl_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("Drive channel should at least have one PID !"), seen.toString());

        panel[0].pidList.setSelectedIndex(0);
        panel[0].remPidBut_actionPerformed(null);
        // " ID 6", with the leading space the list uses, replaces the removed PID.
        panel[0].idList.setSelectedValue(" ID 6", false);
        panel[0].addPidBut_actionPerformed(null);
        // Termination, width and clock are changed too, and each must read back after the apply.
        panel[0].termCmb.setSelectedItem("On");
        panel[0].widCmb.setSelectedItem("Wide");
        panel[0].clkCmb.setSelectedItem("10.0 Mhz");
        t = answer("5678", "OK");
        panel[0].okBut_chl_actionPerformed(null);
        t.join(10000);
        assertEquals("[ID 6]", chl.getChannelSettings().getAllIdString(true).toString());
        assertEquals(" ID 6", panel[0].pidModel.getElementAt(0));
        assertEquals("On", panel[0].termCmb.getSelectedItem(), "the termination read back");
        assertEquals("Wide", panel[0].widCmb.getSelectedItem(), "the width read back");
        assertEquals("10.0 Mhz", panel[0].clkCmb.getSelectedItem(), "the transfer clock read back");
    }

    @Test
    @Order(16)
    void multiRaidPanelsBuildALogicalDriveFromTheCheckedDrivesMapAndScrubIt() throws Exception {
        MultiRAIDLDPanel panel = GrmFrame.rv.mRAIDLD;
        SwingUtilities.invokeAndWait(() -> {
            // After Init, disk boxes 4 to 7 are cleared and six other boxes are forced enabled and
            // selected. The asserts below show the result is one level-6 drive with three members.
            panel.Init();
            for (javax.swing.JCheckBox disk : new javax.swing.JCheckBox[] {panel.jCheckBox4, panel.jCheckBox5, panel.jCheckBox6, panel.jCheckBox7}) disk.setSelected(false);
            for (javax.swing.JCheckBox box : new javax.swing.JCheckBox[] {panel.jCheckBox28, panel.jCheckBox13, panel.jCheckBox24, panel.jCheckBox1, panel.jCheckBox2, panel.jCheckBox3}) {
                box.setEnabled(true);
                box.setSelected(true);
            }
        });
        Thread t = answer("5678", "OK", "OK");
        panel.jButton1_actionPerformed(null);
        t.join(10000);
        assertEquals(1, GrmFrame.ctlr.getLogicalDriveList().size(), seen.toString());
        LogicalDrive ld = (LogicalDrive) GrmFrame.ctlr.getLogicalDriveList().get(0);
        assertEquals(6, ld.getRaidLevel());
        assertEquals(3, ld.getDriveCount());

        MultiRAIDLUNPanel lun = GrmFrame.rv.mRAIDLUN;                // then its LUN View/Edit tab maps it
        SwingUtilities.invokeAndWait(() -> {
            lun.Init();
            // Four boxes of the LUN tab, forced enabled and selected, map the drive at channel 0,
            // id StaticInfo.scsiid1, LUN 0.
            for (javax.swing.JCheckBox box : new javax.swing.JCheckBox[] {lun.jCheckBox1, lun.jCheckBox29, lun.jCheckBox12, lun.jCheckBox20}) {
                box.setEnabled(true);
                box.setSelected(true);
            }
        });
        t = answer("5678", "OK");
        lun.jButton1_actionPerformed(null);
        t.join(10000);
        assertEquals(ld.getLogicalId(), GrmFrame.ctlr.getPartitionAt(0, StaticInfo.scsiid1, 0).getContainer().getLogicalId());

        await(ld::getStatus, 0);
        MultiRAIDScrubPanel scrub = GrmFrame.rv.mRAIDScrub;          // and its scrub tab scrubs it, once initialised
        // before is needed because scrubsLogged also counts the scrub from test 9.
        int before = scrubsLogged();
        SwingUtilities.invokeAndWait(() -> { scrub.jCheckBox1.setEnabled(true); scrub.jCheckBox1.setSelected(true); });
        t = answer("5678", "OK");
        scrub.jButton1_actionPerformed(null);
        t.join(10000);
        for (long end = System.currentTimeMillis() + 20000; scrubsLogged() == before && System.currentTimeMillis() < end; ) pause();
        assertEquals(before + 1, scrubsLogged());

        MultiRAIDExpPanel exp = GrmFrame.rv.mRAIDExp;                // and its expansion tab adds a free drive to it, none refused
        // With nothing checked, the handler refuses the expansion with a dialog.
        SwingUtilities.invokeAndWait(exp::StatusRefresh);
        t = answer("5678", "OK", "OK");
        exp.jButton1_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("There is no disk selected for expansion"), seen.toString());
        assertFalse(GrmFrame.rv.startexp, "else the status loop's next drive scan waits for ever");
        javax.swing.JCheckBox[] disks = {exp.jCheckBox9, exp.jCheckBox10, exp.jCheckBox11, exp.jCheckBox12, exp.jCheckBox13, exp.jCheckBox14,
                exp.jCheckBox15, exp.jCheckBox16, exp.jCheckBox17, exp.jCheckBox18, exp.jCheckBox19, exp.jCheckBox20};
        SwingUtilities.invokeAndWait(() -> {
            exp.StatusRefresh();
            // Box i stands for dskArray[i]. Only enabled boxes whose disk lies on channel 8 are
            // checked.
            for (int i = 0; i < disks.length; i++) disks[i].setSelected(disks[i].isEnabled() && exp.dskArray[i].getPhysicalChannelId() == 8);
        });
        t = answer("5678", "OK", "OK");
        exp.jButton1_actionPerformed(null);
        t.join(10000);
        // The channel-8 drive joins the drive as its fourth member.
        assertEquals(4, ld.getDriveCount(), seen.toString());
        assertEquals(ld.getLogicalId(), ((Disk) channel(8).getScsiDiskList().get(0)).getLogicalDriveId());
        assertEquals(0, GrmFrame.ctlr.reset());                        // paused by a reset, the addition is continued from the expansion tab
        await(ld::getState, 68);
        // jCheckBox81 becoming enabled shows that the tab has seen the pause; it is polled for up
        // to 20 s.
        for (long end = System.currentTimeMillis() + 20000; !exp.jCheckBox81.isEnabled() && System.currentTimeMillis() < end; ) pause();
        SwingUtilities.invokeAndWait(exp::StatusRefresh);
        t = answer("5678", "OK", "OK");
        exp.jButton1_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("After finishing continuing expanding RAID, Please select 'Setup'->'LUN View/Edit' to map LUN"), seen.toString());
        await(ld::getState, 0);

        long[] offsets = new long[9], sizes = new long[9];          // a LUN mapped to partition 8 is listed as in use
        // Nine partitions of 1000 at offsets 0, 1000, ..., 8000, so partition 8 starts at 8000.
        for (int i = 0; i < 9; i++) { offsets[i] = 1000L * i; sizes[i] = 1000; }
        assertEquals(0, ld.createPartition(offsets, sizes));
        // Partition 8 is mapped to LUN 1 straight through the library, not through the tab.
        assertEquals(0, GrmFrame.ctlr.setPartitionAt(ld.getPartition(true)[8], 0, StaticInfo.scsiid1, 1));
        // finally restores the mapping and a single whole partition even when a check fails, so
        // later tests find the drive as it was.
        try {
            SwingUtilities.invokeAndWait(lun::StatusRefresh);
            // The box text names LUN 1, the drive's config index and partition 8.
            assertEquals("LUN1 <-> LD" + ld.getCfgIndex() + "P8", lun.jCheckBox5.getText());
            assertEquals(lun.jPanel2, lun.jCheckBox5.getParent());
        } finally {
            assertEquals(0, GrmFrame.ctlr.deletePartitionAt(0, StaticInfo.scsiid1, 1));
            assertEquals(0, ld.createPartition(new long[] {0}, new long[] {ld.getCapacity()}));   // one partition again: LdPanel shows eight rows
        }
    }

    /** Selects the last online member drive in a drive panel's source tree and clicks it, as a user chooses the source. */
    static void clickOnlineMember(javax.swing.JTree tree) {
        // Every online member is selected in turn during the depth-first walk, so the last one
        // found stays selected. Each mouse listener then gets a synthetic single click at (1, 1).
        for (java.util.Enumeration<TreeNode> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.getUserObject() instanceof Disk && ((Disk) n.getUserObject()).getStatus() == Disk.STS_ONLINE) tree.setSelectionPath(new TreePath(n.getPath()));
        }
        for (java.awt.event.MouseListener l : tree.getMouseListeners())
            l.mouseClicked(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    }

    /**
     * Counts "Check Parity Complete" entries in GrmAfterConnect.evtVect, read through a toArray
     * copy.
     */
    static int scrubsLogged() {
        int n = 0;
        for (Object e : GrmAfterConnect.evtVect.toArray()) if (e.toString().equals("Check Parity Complete")) n++;
        return n;
    }

    @Test
    @Order(17)
    void memberIsCopiedOntoAFreeDriveFromTheDrivePanelAndACopyAborted() throws Exception {
        // Channel 5's first drive is free and serves as the copy target.
        Disk free = (Disk) channel(5).getScsiDiskList().get(0);
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(free);
        new DefaultMutableTreeNode(channel(5)).add(node);
        RaidView.structSelNode = node;
        startCopy(node);
        DrvSettingPanel[] panel = new DrvSettingPanel[1];              // the copying drive's panel shows its progress and offers Abort
        // The panel is added to the content viewport, as a tree click would show it, and its
        // progress bar is then polled.
        SwingUtilities.invokeAndWait(() -> GrmFrame.rv.contentScrollPane.getViewport().add(panel[0] = new DrvSettingPanel(node, GrmFrame.rv)));
        for (long end = System.currentTimeMillis() + 10000; panel[0].copyPb.getValue() == 0 && System.currentTimeMillis() < end; ) pause();
        assertTrue(panel[0].copyPb.getValue() > 0);
        Thread t = answer("5678", "OK");
        // On a drive that is copying, okBut_copy aborts the copy, as the assertion after it shows.
        panel[0].okBut_copy_actionPerformed(null);
        t.join(10000);
        assertEquals(Disk.STS_NEWDRIVE, free.getStatus(), "an aborted copy leaves its target free");

        // A second copy runs to the end, and its source then becomes a new drive.
        Disk source = startCopy(node);
        await(free::getStatus, Disk.STS_ONLINE);
        assertEquals(Disk.STS_NEWDRIVE, source.getStatus());
    }

    /** Chooses an online member as the source in a free drive's copy tab and starts the copy; returns the source. */
    static Disk startCopy(DefaultMutableTreeNode node) throws Exception {
        // The panel is built and the source is clicked on the event thread; copyDsk then holds the
        // clicked member.
        DrvSettingPanel[] panel = new DrvSettingPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new DrvSettingPanel(node, GrmFrame.rv);
            clickOnlineMember(panel[0].copyTree);
        });
        assertNotNull(panel[0].copyDsk, "a member of the logical drive is chosen as the source");
        Thread t = answer("5678", "OK");
        panel[0].okBut_copy_actionPerformed(null);
        t.join(10000);
        assertEquals(Disk.STS_ONCOPYING, ((Disk) node.getUserObject()).getStatus());
        return panel[0].copyDsk;
    }

    @Test
    @Order(18)
    void memberIsClonedOntoAGlobalSpareFromTheDrivePanelThenReplaced() throws Exception {
        // The last free drive in channel order becomes the clone target.
        Disk target = last(drives(d -> d.getStatus() == Disk.STS_NEWDRIVE));
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(target);
        new DefaultMutableTreeNode(target.getChannel()).add(node);
        RaidView.structSelNode = node;
        DrvSettingPanel[] panel = new DrvSettingPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new DrvSettingPanel(node, GrmFrame.rv));
        Thread t = answer("5678", "OK");
        panel[0].globalBut_actionPerformed(null);
        t.join(10000);
        assertEquals(Disk.STS_GLOBALSPARE, target.getStatus());

        // A new panel is built after each status change, so its buttons match the drive's new
        // state.
        SwingUtilities.invokeAndWait(() -> panel[0] = new DrvSettingPanel(node, GrmFrame.rv));
        // Pressing clone with no source chosen shows a hint dialog, hence two OKs.
        t = answer("5678", "OK", "OK");
        panel[0].cloneBut_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("Please choose a member drive of LD to clone."), seen.toString());
        SwingUtilities.invokeAndWait(() -> clickOnlineMember(panel[0].cloneTree));
        Disk source = panel[0].cloneDsk;
        assertNotNull(source, "a member of the logical drive is chosen as the source");
        t = answer("5678", "OK");
        panel[0].cloneBut_actionPerformed(null);
        t.join(10000);
        assertEquals(Disk.STS_ONCLONING, target.getStatus());
        await(target::getStatus, Disk.STS_CLONING);

        SwingUtilities.invokeAndWait(() -> panel[0] = new DrvSettingPanel(node, GrmFrame.rv));
        // Once cloning is done the delete button reads Replace, and pressing it swaps the target
        // in for the source.
        assertEquals("Replace", panel[0].delBut.getActionCommand());
        t = answer("5678", "OK");
        panel[0].delBut_actionPerformed(null);
        t.join(10000);
        assertEquals(Disk.STS_ONLINE, target.getStatus());
        assertEquals(Disk.STS_NEWDRIVE, source.getStatus());
    }

    @Test
    @Order(19)
    void freeDriveIsMadeALocalSpareAndTheDriveAssignedFromTheLogicalDrivePanel() throws Exception {
        LogicalDrive ld = (LogicalDrive) GrmFrame.ctlr.getLogicalDriveList().get(0);
        DefaultMutableTreeNode ldNode = new DefaultMutableTreeNode(ld);
        // A detached "Logical Drive" parent, so the panel's node sits where the tree would put it.
        new DefaultMutableTreeNode("Logical Drive").add(ldNode);
        RaidView.naviSelNode = ldNode;
        LdPanel[] panel = new LdPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new LdPanel(ldNode, GrmFrame.rv));
        // A local spare with nothing selected is refused with a dialog.
        Thread t = answer("5678", "OK", "OK");
        panel[0].localBut_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("No drive selected !"), seen.toString());

        Disk spare = (Disk) channel(6).getScsiDiskList().get(0);
        panel[0].selListModel.addElement(spare);
        // The details dialog asks for no password and has only OK. Its text names the drive's
        // channel 6, ID 0 and LUN 0.
        t = answer(null, "OK");
        for (java.awt.event.MouseListener l : panel[0].selList.getMouseListeners())       // a right click shows the drive's details
            l.mouseClicked(new java.awt.event.MouseEvent(panel[0].selList, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, java.awt.event.InputEvent.META_DOWN_MASK, 5, 5, 1, false));
        t.join(10000);
        assertTrue(seen.contains("Channel: 6  ID: 0  LUN: 0"), seen.toString());
        t = answer("5678", "OK");
        panel[0].localBut_actionPerformed(null);
        t.join(10000);
        assertEquals(Disk.STS_SPAREDRIVE, spare.getStatus());
        assertEquals(ld.getLogicalId(), spare.getLogicalDriveId());

        // Assignment index 1 moves the drive to the secondary controller, and the RAID level stays
        // 6.
        panel[0].ldAssignCmb.setSelectedIndex(1);
        t = answer("5678", "OK");
        panel[0].okBut_ass_actionPerformed(null);
        t.join(10000);
        assertEquals(1, ld.getAssignment(), "assigned to the secondary controller");
        assertEquals(6, ld.getRaidLevel());
    }

    @Test
    @Order(20)
    void failedMemberIsRebuiltOntoTheLocalSpareFromTheLogicalDrivePanelAndARebuildCancelled() throws Exception {
        LogicalDrive ld = (LogicalDrive) GrmFrame.ctlr.getLogicalDriveList().get(0);
        Disk spare = (Disk) channel(6).getScsiDiskList().get(0);
        // The last online member fails, and the local spare from test 19 is what the rebuild uses.
        Disk member = last(drives(d -> d.getLogicalDriveId() == ld.getLogicalId() && d.getStatus() == Disk.STS_ONLINE));
        assertTrue(server.failDrive(member.getPhysicalChannelId(), member.getScsiId()));
        await(ld::getStatus, 3);                                     // degraded
        Thread t = answer("5678", "OK");
        // showLdPanel builds a new panel each time, so the rebuild button matches the current
        // status.
        showLdPanel(ld).okBut_reb_actionPerformed(null);
        t.join(10000);
        await(ld::getStatus, 1);                                     // rebuilding: the panel shows its progress and offers Cancel
        LdPanel progress = showLdPanel(ld);
        for (long end = System.currentTimeMillis() + 10000; progress.rebProgressBar.getValue() == 0 && System.currentTimeMillis() < end; ) pause();
        assertTrue(progress.rebProgressBar.getValue() > 0);
        t = answer("5678", "OK");
        // On a drive that is rebuilding, the same button cancels the rebuild.
        progress.okBut_reb_actionPerformed(null);
        t.join(10000);
        await(ld::getStatus, 3);
        await(GrmFrame.rv.jPaneldsta2101::getComponentCount, 2);    // the Status tab steps through the failed drive and the failed rebuild
        // Next and previous step between the two failure entries; the label texts are trimmed
        // before the compare.
        SwingUtilities.invokeAndWait(() -> GrmFrame.rv.jButtonnex.doClick());
        assertEquals("Rebuild Failed", GrmFrame.rv.jLabeldsta2104.getText().trim());
        SwingUtilities.invokeAndWait(() -> GrmFrame.rv.jButtonpre.doClick());
        assertEquals("IDE Drive Failed", GrmFrame.rv.jLabeldsta2104.getText().trim());
        assertEquals(0, spare.refresh());
        assertEquals(Disk.STS_SPAREDRIVE, spare.getStatus(), "the spare is given back");

        t = answer("5678", "OK");
        showLdPanel(ld).okBut_reb_actionPerformed(null);
        t.join(10000);
        await(ld::getStatus, 0);
        assertEquals(Disk.STS_ONLINE, spare.getStatus());
    }

    /**
     * Replaces the viewport's content with a new LdPanel for the drive and keeps it in
     * RaidView.ldp, so the panel returned is the one on screen.
     */
    static LdPanel showLdPanel(LogicalDrive ld) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            GrmFrame.rv.contentScrollPane.getViewport().removeAll();
            GrmFrame.rv.contentScrollPane.getViewport().add(RaidView.ldp = new LdPanel(new DefaultMutableTreeNode(ld), GrmFrame.rv));
        });
        return RaidView.ldp;
    }

    /** Edits the first partition's size to 3000 MB in a panel's partition table, shown as a tree click shows it. */
    static void shrinkFirstPartition(java.awt.Component panel, Runnable edit, javax.swing.JTable table, javax.swing.JTextField tf, String password) throws Exception {
        // The panel goes into the viewport first. The edit handler asks for the password, then row
        // 0's column 2 is edited through tf to 3000, and stopCellEditing commits the value, each
        // Swing step on the event thread.
        SwingUtilities.invokeAndWait(() -> GrmFrame.rv.contentScrollPane.getViewport().add(panel));
        Thread t = answer(password, "OK");
        edit.run();
        t.join(10000);
        SwingUtilities.invokeAndWait(() -> { table.setRowSelectionInterval(0, 0); table.editCellAt(0, 2); });
        SwingUtilities.invokeAndWait(() -> { tf.setText("3000"); table.getCellEditor().stopCellEditing(); });
    }

    static void await(IntSupplier read, int value) {
        // Polls every 100 ms for up to 30 s, then asserts once more, so a timeout reports the last
        // value read.
        for (long end = System.currentTimeMillis() + 30000; read.getAsInt() != value && System.currentTimeMillis() < end; ) pause();
        assertEquals(value, read.getAsInt());
    }

    @Test
    @Order(21)
    void safteViewListsTheEnclosureDevicesAndItsController() throws Exception {
        DefaultMutableTreeNode unit = new DefaultMutableTreeNode(GrmFrame.ctlr.getSafteLogicalUnit()[0]);
        SaftePanel[] panel = new SaftePanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new SaftePanel(unit));
        assertEquals("GRM", panel[0].venderId.getText());
        TreeNode root = (TreeNode) SaftePanel.safteTree.getModel().getRoot();
        DefaultMutableTreeNode first = (DefaultMutableTreeNode) root.getChildAt(0).getChildAt(0);
        // Twelve devices sit under the first group node, and the renderer is asked directly for
        // the first one's label.
        assertEquals(12, root.getChildAt(0).getChildCount());
        javax.swing.JLabel row = (javax.swing.JLabel) SaftePanel.safteTree.getCellRenderer().getTreeCellRendererComponent(SaftePanel.safteTree, first, false, false, true, 1, false);
        assertEquals("Power Supply", row.getText());
    }

    @Test
    @Order(22)
    void faultBusInputsAreEnabledAndTheirActiveSignalSet() throws Exception {
        FaultBusPanel[] panel = new FaultBusPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new FaultBusPanel());
        // Fan input index 1 makes the controller report fault-bus status 2.
        panel[0].fanCmb.setSelectedIndex(1);
        Thread t = answer("5678", "OK");
        panel[0].okBut_device_actionPerformed(null);
        t.join(10000);
        assertEquals(2, GrmFrame.ctlr.getFaultBusStatus());
        assertEquals(1, panel[0].fanCmb.getSelectedIndex());

        // Active signal index 1 reads back as fault-bus polarity 1 and is still shown.
        panel[0].pActiveCmb.setSelectedIndex(1);
        t = answer("5678", "OK");
        panel[0].okBut_signal_actionPerformed(null);
        t.join(10000);
        assertEquals(1, GrmFrame.ctlr.getFaultBusPolarity());
        assertEquals(1, panel[0].pActiveCmb.getSelectedIndex());
    }

    @Test
    @Order(23)
    void navigationTreeNodesOpenTheirViews() throws Exception {
        assertTrue(clickNavigation("Physical View") instanceof PhysicalViewPanel);
        assertTrue(clickNavigation("Logical View") instanceof LogicalViewPanel);
        // "All Drives" shows contTree itself, whose first child lists eight drive channels.
        assertTrue(clickNavigation("All Drives") == RaidView.contTree);
        assertEquals(8, ((TreeNode) RaidView.contTree.getModel().getRoot()).getChildAt(0).getChildCount(), "the eight drive channels");
        clickNavigation("Channel 3");
        boolean disk = false;
        for (java.util.Enumeration<TreeNode> e = ((DefaultMutableTreeNode) RaidView.structTree.getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements();)
            disk |= ((DefaultMutableTreeNode) e.nextElement()).getUserObject() instanceof Disk;
        assertTrue(disk, "the channel's drive is listed");
        IicBusPanel iic = (IicBusPanel) clickNavigation("IIC Bus");
        TreeNode bus = ((TreeNode) iic.ibTree.getModel().getRoot()).getChildAt(0);
        // The rendered text of the first IIC entry carries its status and a value of 5.0.
        assertEquals("IIC +5V Value : Status 0, Value 5.0", ((javax.swing.JLabel) iic.ibTree.getCellRenderer().getTreeCellRendererComponent(iic.ibTree, bus.getChildAt(0), false, false, true, 1, false)).getText());
    }

    @Test
    @Order(24)
    void anInitialisationIsWatchedAndCancelledFromItsProgressPanel() throws Exception {
        Disk free = last(drives(d -> d.getStatus() == Disk.STS_NEWDRIVE));
        DefaultMutableTreeNode parent = find(RaidView.naviTree, "Logical Drive");
        CreateLdPanel cld = (CreateLdPanel) clickNavigation(parent);
        // One free drive in the model, butsn selected and no spare.
        SwingUtilities.invokeAndWait(() -> { cld.model.addElement(free); GrmFrame.rv.butsn.setSelected(true); GrmFrame.rv.butsspa.setSelected(false); });
        Thread t = answer("5678", "OK");
        cld.okBut_create.doClick();
        t.join(10000);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) RaidView.naviTree.getLastSelectedPathComponent();
        assertSame(cld.ld, node.getUserObject(), "the new drive's node is selected");
        assertSame(parent, node.getParent());
        // RaidView.pp is the panel in view and shows the initialisation progress.
        assertSame(RaidView.pp, GrmFrame.rv.contentScrollPane.getViewport().getView(), "its initialisation is shown");
        for (long end = System.currentTimeMillis() + 10000; RaidView.pp.createProgressBar.getValue() == 0 && System.currentTimeMillis() < end; ) pause();
        assertTrue(RaidView.pp.createProgressBar.getValue() > 0);
        t = answer("5678", "OK");
        RaidView.pp.canBut_create.doClick();
        t.join(10000);
        assertEquals(0, GrmFrame.ctlr.getLogicalDriveList().size(), "the cancelled drive is gone, and the create deleted the others first");
        assertEquals(Disk.STS_NEWDRIVE, free.getStatus());
        assertNull(node.getParent(), "and so is its node");

        List<Disk> pair = drives(d -> d.getStatus() == Disk.STS_NEWDRIVE).subList(0, 2);
        boolean[] mirror = new boolean[1];
        // initCreateParams reads the model; with two drives buts1 becomes enabled.
        SwingUtilities.invokeAndWait(() -> { cld.model.clear(); pair.forEach(cld.model::addElement); cld.initCreateParams(); mirror[0] = GrmFrame.rv.buts1.isEnabled(); });
        assertTrue(mirror[0], "two drives may make a RAID 1");
    }

    @Test
    @Order(25)
    void aNinthLogicalDriveIsRefusedFromTheTreeAndTheSetupTab() throws Exception {
        // Two more scanned drives on channel 9 add to the free drives used below.
        assertEquals(0, channel(9).scanDisk(0));
        assertEquals(0, channel(9).scanDisk(1));
        // The list is copied before the loop because each delete changes the list being walked.
        for (Object ld : new java.util.Vector<>(GrmFrame.ctlr.getLogicalDriveList())) assertEquals(0, GrmFrame.ctlr.deleteLogicalDrive((LogicalDrive) ld));
        // Eight single-member level-1 drives, each on the last free drive in channel order.
        for (int i = 0; i < 8; i++) assertNotNull(GrmFrame.ctlr.createLogicalDrive(new Disk[] {last(drives(d -> d.getStatus() == Disk.STS_NEWDRIVE))}, null, 1, 9000, (short) 1));
        Thread t = answer(null, "OK");
        // One OK, no password: the tree refuses the ninth drive with a dialog.
        assertFalse(clickNavigation("Logical Drive") instanceof CreateLdPanel, "the tree opens no create panel");
        t.join(10000);
        assertTrue(seen.contains("Currently, controller support 8 LDs."), seen.toString());
        seen.clear();
        // alldrives and buts0 prepare a quick setup, which must refuse in the same way and delete
        // nothing.
        SwingUtilities.invokeAndWait(() -> { GrmFrame.rv.cld.alldrives(); GrmFrame.rv.buts0.setSelected(true); });
        t = answer("5678", "OK", "OK");
        GrmFrame.rv.okBut_Status_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("Currently, controller support 8 LDs."), seen.toString());
        assertEquals(8, GrmFrame.ctlr.getLogicalDriveList().size(), "none deleted");
    }

    /**
     * Looks the node up by its text in the navigation tree.
     */
    static Component clickNavigation(String node) throws Exception {
        return clickNavigation(find(RaidView.naviTree, node));
    }

    /**
     * Selects the node and sends naviClickMa a synthetic single click, as a user's click would.
     * Returns whatever view the content viewport then holds.
     */
    static Component clickNavigation(DefaultMutableTreeNode node) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            RaidView.naviTree.setSelectionPath(new TreePath(node.getPath()));
            RaidView.naviClickMa.mouseClicked(new java.awt.event.MouseEvent(RaidView.naviTree, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
        return GrmFrame.rv.contentScrollPane.getViewport().getView();
    }

    @Test
    @Order(26)
    void aLockForcedByAnotherProgramIsTakenBack() throws Exception {
        Agent3 other = new Agent3("127.0.0.1", server.getPort(), "0");
        other.connect();
        other.setCmdWaitTime(2);
        Device theirs = (Device) other.getAllComm().elementAt(0);
        Thread t = answer(null, "OK");
        // forceLock from a second client takes the lock away; the program notices and asks "Would
        // you like to lock again?", which is answered OK.
        assertEquals(0, theirs.forceLock(theirs.getMethod()[0], 0, new byte[4]));
        t.join(10000);
        assertTrue(seen.contains("Would you like to lock again?"), seen.toString());
        int rc = 0;
        // Polls for up to 10 s until the probe gets 11 again.
        for (long end = System.currentTimeMillis() + 10000; (rc = otherClientLock()) != 11 && System.currentTimeMillis() < end; ) pause();
        assertEquals(11, rc, "the program holds the lock again");
        theirs.unlock();
        other.disconnect();
    }

    @Test
    @Order(27)
    void theNextConnectShowsTheSavedLayoutsOnTheStatusTabFrontAndBack() throws Exception {
        // Disconnect then connect, so the views are built anew from the layouts saved in test 8.
        SwingUtilities.invokeAndWait(() -> frame.butDisconnect_actionPerformed(new ActionEvent(frame, 0, "Disconnect")));
        Thread t = answer("5678", "OK");                                // the password set from the Setup tab
        connect();
        t.join(10000);
        RaidView rv = GrmFrame.rv;
        assertTrue(rv.Tile, "both layouts are read from the controller, no editor opens");
        // en2's layered pane is first in groupboxdsta1.
        assertEquals(frame.en2.jLayeredPane1, rv.groupboxdsta1.getComponent(0));
        for (int i = 0; i < 8; i++) {                                   // each drive slot shows its channel's drive: a member by its logical drive's index, a free or spare one as free
            java.util.Vector<?> found = ((Channel) GrmFrame.ctlr.getScsiChannelList().get(i)).getScsiDiskList();
            Disk d = found.isEmpty() ? null : (Disk) found.get(0);
            if (d == null) assertNull(frame.en2.imageLabel[i].getIcon());
            else if (d.getStatus() == Disk.STS_ONLINE) assertEquals(d.getMyLogicalDrive().getCfgIndex(), Enclosure2.dp.diskLUN[i]);
            else if (d.getStatus() == Disk.STS_NEWDRIVE || d.getStatus() == Disk.STS_SPAREDRIVE) assertEquals(1, Enclosure2.dp.diskStatus[i]);
        }
        // Front_Back switches to en3's layout, and a second call switches back.
        SwingUtilities.invokeAndWait(() -> rv.Front_Back_actionPerformed(null));
        assertEquals(frame.en3.jLayeredPane1, rv.groupboxdsta1.getComponent(0));
        SwingUtilities.invokeAndWait(() -> rv.Front_Back_actionPerformed(null));
        assertEquals(frame.en2.jLayeredPane1, rv.groupboxdsta1.getComponent(0));
    }

    @Test
    @Order(28)
    void disconnectReleasesTheLockAndAboutShowsTheVersion() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.butDisconnect_actionPerformed(new ActionEvent(frame, 0, "Disconnect")));
        // 0 from the probe shows that disconnect released the lock.
        assertEquals(0, otherClientLock());

        Thread t = answer(null, "OK");
        frame.helpAbout_actionPerformed(null);
        t.join(10000);
        assertTrue(seen.contains("Version 1.0"));
    }

    /** The controller's drives that match, in channel order. */
    static List<Disk> drives(java.util.function.Predicate<Disk> match) {
        // Walks every channel's disk list and keeps the disks match accepts.
        List<Disk> found = new java.util.ArrayList<>();
        for (Object c : GrmFrame.ctlr.getScsiChannelList())
            for (Object d : ((Channel) c).getScsiDiskList()) if (match.test((Disk) d)) found.add((Disk) d);
        return found;
    }

    /** A value for each of a layout's eleven slots. */
    static int[] slots(java.util.function.IntUnaryOperator value) {
        return java.util.stream.IntStream.range(0, 11).map(value).toArray();
    }

    /** The physical id of the controller's i-th listed channel, whose drive the layouts' i-th slot shows. */
    static int channelAt(int i) {
        return ((Channel) GrmFrame.ctlr.getScsiChannelList().get(i)).getPhysicalChannelId();
    }

    static Disk last(List<Disk> drives) {
        // Returns null for an empty list.
        return drives.isEmpty() ? null : drives.get(drives.size() - 1);
    }

    static Channel channel(int physical) {
        // Matched by physical id; null when no channel has it.
        for (Object c : GrmFrame.ctlr.getScsiChannelList()) if (((Channel) c).getPhysicalChannelId() == physical) return (Channel) c;
        return null;
    }

    static DefaultMutableTreeNode inBandNode() {
        // The in-band method's node in the connection tree, found by its text.
        return find(GrmFrame.conTree, "In-Band SCSI");
    }

    static DefaultMutableTreeNode find(javax.swing.JTree tree, String text) {
        // Walks the whole tree depth-first and returns the first node whose toString equals the
        // text, or null.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        for (java.util.Enumeration<TreeNode> e = root.depthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.toString().equals(text)) return n;
        }
        return null;
    }

    static void connect() throws Exception {
        // The node is selected on the event thread, and the connect handler then runs on the test
        // thread, where a running answer thread deals with its dialogs.
        SwingUtilities.invokeAndWait(() -> GrmFrame.conTree.setSelectionPath(new TreePath(inBandNode().getPath())));
        frame.butConnect_actionPerformed(new ActionEvent(frame, 0, "Connect"));
    }

    /** Locks with a second client and unlocks at once; 0 when the lock was free, 11 when held. */
    static int otherClientLock() throws Exception {
        Agent3 other = new Agent3("127.0.0.1", server.getPort(), "0");
        other.connect();
        other.setCmdWaitTime(2);
        Device ctlr = (Device) other.getAllComm().elementAt(0);
        // rc is 0 only when this probe got the lock. It then unlocks at once, so the probe never
        // keeps the lock from the program.
        int rc = ctlr.lock(ctlr.getMethod()[0], 0, new byte[4]);
        if (rc == 0) ctlr.unlock();
        other.disconnect();
        return rc;
    }

    /** Answers the modal windows opened from now on, in turn: types the password where one is asked and presses the button. */
    static Thread answer(String password, String... buttons) {
        // Windows already open now are noted, so only dialogs opened later are answered.
        List<Window> before = List.of(Window.getWindows());
        // A later call raises generation, which ends this thread's searching.
        int mine = ++generation;
        Thread t = new Thread(() -> {
            Dialog last = null;
            for (String button : buttons) {
                Dialog d = null;
                // For each button, waits up to 10 s for a showing dialog that is new, is not the
                // one just answered, and has a button with that text.
                for (long end = System.currentTimeMillis() + 10000; d == null && generation == mine && System.currentTimeMillis() < end; pause())
                    for (Window w : Window.getWindows())
                        if (w instanceof Dialog && w.isShowing() && w != last && !before.contains(w) && hasButton(w, button)) d = (Dialog) w;
                // When no such dialog appears the thread just ends, and the caller's assertions
                // reveal what was missed.
                if (d == null) return;
                Dialog dialog = last = d;
                // On the event thread, in this order: the labels are recorded, the password is
                // typed, and the button is clicked, so seen holds the text before the dialog
                // closes.
                SwingUtilities.invokeLater(() -> {
                    walk(dialog, c -> { if (c instanceof JLabel) seen.add(String.valueOf(((JLabel) c).getText()).trim()); });
                    walk(dialog, c -> { if (c instanceof JPasswordField) ((JPasswordField) c).setText(password); });
                    walk(dialog, c -> { if (c instanceof JButton && String.valueOf(((JButton) c).getText()).trim().equals(button)) ((JButton) c).doClick(); });
                });
                pause();
            }
            // After the last button, waits up to 10 s for that dialog to close, so the caller's
            // join returns only after it has gone.
            for (long end = System.currentTimeMillis() + 10000; last.isShowing() && System.currentTimeMillis() < end; ) pause();
        });
        // A daemon thread, so one still waiting does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
        return t;
    }

    static boolean hasButton(Window w, String text) {
        boolean[] found = {false};
        // Walks the whole window, matching button text after trim.
        walk(w, c -> found[0] |= c instanceof JButton && String.valueOf(((JButton) c).getText()).trim().equals(text));
        return found[0];
    }

    static void walk(Component c, Consumer<Component> f) {
        // Applies f to c and then, recursively, to every descendant.
        f.accept(c);
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) walk(k, f);
    }

    static void pause() {
        // Sleeps 100 ms; an interrupt only ends the sleep early.
        try { Thread.sleep(100); } catch (InterruptedException e) { }
    }
}
