/*
 * Exercises the library's controller jobs end to end against a StandInAgent. Each test starts a
 * server, connects an Agent3 to it, takes the single Device it lists and that device's first
 * Method, locks the device, and then works one area: files, firmware, events, SAF-TE units,
 * logical drives and volumes, parameters, copies and clones, spares, rebuilds, LUN maps or
 * channels. Library calls return int codes with 0 for success, and each test pins the exact
 * nonzero codes it expects. Getters are then read to show that the server's state really changed.
 * Jobs that run in the background are followed with await or timed reads until a status reaches
 * the wanted value.
 */
package com.quadefen.raidclass;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agent.StandInAgent;
import com.quadefen.raidclass.extSpec.rspCompletedStatus;
import com.quadefen.raidclass.method.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Vector;
import java.util.function.IntSupplier;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The library's jobs through Agent3 and Device, as the program joins them, against the stand-in agent. */
class LibraryJobsTest {
    /**
     * Set by connect before every test and released by close after it; JUnit builds a new instance
     * for each test, so nothing here is carried from one test to the next.
     */
    StandInAgent server;
    Agent3 agent;
    Device ctlr;
    Method method;

    @BeforeEach
    void connect() throws Exception {
        // The Agent3 below connects to whatever port getPort reports, not to the 0 passed here.
        server = new StandInAgent(0);
        server.start();
        agent = new Agent3("127.0.0.1", server.getPort(), "0");
        assertEquals(0, agent.connect());
        // Set before any command is sent, so every later call on this agent uses the same wait
        // time.
        agent.setCmdWaitTime(2);
        // Exactly one controller is expected, and the tests rely on it being element 0 with the
        // in-band method as its first method.
        Vector ctlrs = agent.getAllComm();
        assertEquals(1, ctlrs.size());
        ctlr = (Device) ctlrs.elementAt(0);
        method = ctlr.getMethod()[0];
    }

    @AfterEach
    void close() throws Exception {
        ctlr.unlock();          // stops the event processor, which otherwise retries a notifier of a stopped agent
        // The agent is disconnected while the server is still running, and the server is stopped
        // last.
        agent.disconnect();
        server.stop();
    }

    /**
     * The first method of the only controller is the in-band one, and it reports the server's
     * loopback address.
     */
    @Test
    void listsControllerWithInBandMethod() {
        assertEquals("In-Band SCSI", method.toString());
        assertEquals("127.0.0.1", method.getIp());
    }

    /**
     * lock returns 0 and loads the configuration: ten SCSI channels and a cache size of 128. A
     * second Agent3 on the same server then acts as another client: its plain lock gets 11 while
     * this test holds the lock, and forceLock takes the lock anyway with 0.
     */
    @Test
    void lockFetchesConfigurationAndAnotherClientIsRefused() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        assertEquals(10, ctlr.getScsiChannelList().size());
        assertEquals(128, ctlr.getCacheSize());

        Agent3 other = new Agent3("127.0.0.1", server.getPort(), "0");
        assertEquals(0, other.connect());
        other.setCmdWaitTime(2);
        Device otherCtlr = (Device) other.getAllComm().elementAt(0);
        Method otherMethod = otherCtlr.getMethod()[0];
        assertEquals(11, otherCtlr.lock(otherMethod, 0, new byte[4]));
        assertEquals(0, otherCtlr.forceLock(otherMethod, 0, new byte[4]));
        other.disconnect();
    }

    @Test
    void lockThatCannotBuildTheSafteObjectsIsUndone() throws Exception {
        java.lang.reflect.Field devices = StandInAgent.class.getDeclaredField("safteDevices");   // SAF-TE units that report no device
        devices.setAccessible(true);
        ((java.util.List<?>) devices.get(server)).clear();
        assertEquals(6, ctlr.lock(method, 0, new byte[4]));
        assertEquals(6, ctlr.lock(method, 0, new byte[4]), "not 5: the failed lock kept no working method");
    }

    /**
     * The server accepts only "1234" for check 0. For the wrong code any nonzero result will do,
     * not one particular value.
     */
    @Test
    void passwordIsChecked() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        assertNotEquals(0, ctlr.checkSetPassword(0, "9999"));
        assertEquals(0, ctlr.checkSetPassword(0, "1234"));
    }

    /**
     * writeFile takes a name, an offset of 0, a length and the data. readFile fills buf and writes
     * a length into len, but only the buffer's contents are checked. A name that was never written
     * gives a nonzero code.
     */
    @Test
    void fileWrittenIsReadBackAndMissingFileFails() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        byte[] data = "layout-1".getBytes();
        assertEquals(0, ctlr.writeFile("enc.saf", 0, data.length, data));
        byte[] buf = new byte[data.length];
        int[] len = new int[1];
        assertEquals(0, ctlr.readFile("enc.saf", 0, buf.length, buf, len));
        assertEquals("layout-1", new String(buf));
        assertNotEquals(0, ctlr.readFile("none.saf", 0, buf.length, buf, len));
    }

    @Test
    void firmwareAndConfigurationAreDownloadedAndTheConfigurationUploaded(@TempDir Path dir) throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        byte[] image = new byte[2500];
        // Each byte is (byte) i, so the image wraps every 256 bytes and is not all zeros. The
        // configuration is the first 1500 of those bytes, so the upload can be compared byte for
        // byte.
        for (int i = 0; i < image.length; i++) image[i] = (byte) i;
        Path fw = Files.write(dir.resolve("fw.bin"), image), config = Files.write(dir.resolve("cfg.bin"), Arrays.copyOf(image, 1500));
        // Only the path is given; the first and third arguments are null.
        assertEquals(0, ctlr.download(null, fw.toString(), null));
        assertEquals(5, ctlr.download(null, dir.resolve("none.bin").toString(), null), "missing file");
        assertEquals(0, ctlr.downloadConfiguration(config.toString()));
        Path back = dir.resolve("back.bin");
        // uploadConfiguration writes what the server holds into back.bin. Equality with cfg.bin
        // shows that the earlier download was stored in full.
        assertEquals(0, ctlr.uploadConfiguration(back.toString()));
        assertArrayEquals(Files.readAllBytes(config), Files.readAllBytes(back));
    }

    /**
     * A one-member level-1 drive of 9000 starts an initialisation. Its start and its end arrive as
     * events read through the event log, and between them the drive's progress is read.
     */
    @Test
    void eventOfAChangeArrivesByNotification() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        Disk disk = (Disk) ((Channel) ctlr.getScsiChannelList().get(0)).getScsiDiskList().get(0);
        LogicalDrive ld = ctlr.createLogicalDrive(new Disk[] {disk}, null, 1, 9000, (short) 1);
        // readEvent runs under a preemptive 10 s limit, so a notification that never arrives fails
        // the test instead of hanging it.
        Vector events = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> ctlr.getEventlog().readEvent());
        assertEquals(1, events.size(), events.toString());
        assertTrue(events.get(0).toString().endsWith("Logical Drive Init. Commenced"), events.toString());
        rspCompletedStatus progress = new rspCompletedStatus();
        assertEquals(0, ld.getCompletedStatus(progress));
        // getLdStatus is 2 while the drive initialises, and the total count equals the drive's
        // 9000.
        assertEquals(2, progress.getLdStatus(), "initialising");
        assertEquals(9000, progress.getTotalInitializingCount());
        // The completion gets a longer wait of 20 s. lastElement is checked because this read may
        // return more than one event.
        events = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> ctlr.getEventlog().readEvent());
        assertTrue(events.lastElement().toString().endsWith("Logical Drive Init. Complete"), events.toString());
        // Status 0 after the completion event is the same value the other tests await for an
        // initialised drive.
        assertEquals(0, ld.getStatus());
    }

    @Test
    void safteUnitsTheirDevicesAndTheStatisticsAreRead() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        SAFTELogicalUnit[] lu = ctlr.getSafteLogicalUnit();
        // Three SAF-TE units are listed. Unit 0's device 4 reports type code 17 and can be cast to
        // SAFTEDeviceSlot on channel 2, and unit 1's device 0 reads 45.0 within 0.01.
        assertEquals(3, lu.length);
        assertEquals("0", lu[0].getHwVer());
        assertEquals(2, lu[1].getTypeCode());
        SAFTEDevice slot = lu[0].getDevices()[4];
        assertEquals(17, slot.getDeviceTypeCode());
        assertEquals(2, ((SAFTEDeviceSlot) slot).getChannelNumber());
        assertEquals(45.0f, lu[1].getDevices()[0].getValue(), 0.01f);
        assertEquals(0, ctlr.setStatistic(true));                    // statistics: the stand-in has no host I/O to count
        // Only the return codes are checked; the filled statistics objects are not read.
        assertEquals(0, ctlr.getCacheStatistic(new CacheStatistic()));
        assertEquals(0, ctlr.getReadWriteStatistic(new ReadWriteStatistic()));
    }

    @Test
    void logicalDriveIsCreatedPartitionedAndDeleted() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        Vector disks = new Vector();
        // Disks are gathered from every channel in list order, so the three members may lie on
        // different channels.
        for (Object c : ctlr.getScsiChannelList()) disks.addAll(((Channel) c).getScsiDiskList());
        Disk[] members = {(Disk) disks.get(0), (Disk) disks.get(1), (Disk) disks.get(2)};
        assertNull(ctlr.createLogicalDrive(members, null, 0, 9000, (short) 1), "no RAID level");
        LogicalDrive ld = ctlr.createLogicalDrive(members, null, 6, 9000, (short) 1);
        assertEquals(1, ctlr.getLogicalDriveList().size());
        assertEquals(6, ld.getRaidLevel());
        assertEquals(18000, ld.getCapacity(), "RAID 5: two of three members' 9000 MB");
        assertEquals(3, ld.getDriveCount());
        assertNull(ctlr.createLogicalDrive(members, null, 6, 9000, (short) 1), "members already used");

        assertEquals(18000, ld.getPartition(true)[0].getSizeL(), "one partition holds the whole drive");
        // createPartition takes parallel arrays of offsets and sizes: 0 with 8000, and 8000 with
        // 10000. Together they cover the whole 18000, and the second partition starts where the
        // first one ends.
        assertEquals(0, ld.createPartition(new long[] {0, 8000}, new long[] {8000, 10000}));
        Partition[] parts = ld.getPartition(true);
        assertEquals(2, parts.length);
        assertEquals(8000, parts[1].getOffsetL());
        // After the delete the drive list is empty again, so the members are free for other uses.
        assertEquals(0, ctlr.deleteLogicalDrive(ld));
        assertEquals(0, ctlr.getLogicalDriveList().size());
    }

    @Test
    void controllerParametersAreAppliedAndReadBack() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        // setCacheParameter(1, 1) turns write-back on, which isWriteBackCache then reports.
        assertEquals(0, ctlr.setCacheParameter(1, 1));
        assertTrue(ctlr.isWriteBackCache());
        // The second argument is null; only the name is checked afterwards.
        assertEquals(0, ctlr.setControllerString("BOX1", null));
        assertEquals("BOX1", ctlr.getName());
        assertEquals(0, ctlr.setHostParameter(32));
        // The getters take 3 as an argument throughout this test, and that value is not varied.
        assertEquals(32, ctlr.getQueuedIoCount(3));
        // setRaidParameter(2, {1, 2, 1}) sets a rebuild priority of 2, and the write-verify mode
        // then reads 5. A priority of 4 is refused with 5.
        assertEquals(0, ctlr.setRaidParameter(2, new int[] {1, 2, 1}));
        assertEquals(2, ctlr.getRebuildPriority(3));
        assertEquals(5, ctlr.getWriteVerifyMode());
        assertEquals(5, ctlr.setRaidParameter(4, null), "past the highest rebuild priority");
        // Latency 10 and tag count 8 read back as given. The timeout argument 2 is a list index
        // that reads back as 1000 ms, and the next argument, 4, reads back as a check period of
        // 5000. An index of 9 for the timeout is refused with 5.
        assertEquals(0, ctlr.setDriveParameter(new DriveMode(1, 2, 0), 10, 8, 2, 4, -1, -1));
        assertEquals(10, ctlr.getDiskAccessLatency(3));
        assertEquals(8, ctlr.getTagCount(3));
        assertEquals(1000, ctlr.getScsiIoTimeout(3), "the value list's entry 2, in ms");
        assertEquals(5000, ctlr.getDriveCheckPeriod(3));
        assertEquals(5, ctlr.setDriveParameter(null, -1, -1, 9, -1, -1, -1), "past the timeout value list");
    }

    @Test
    void memberIsCopiedOntoAFreeDriveAndClonedOntoASpareThenReplaced() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        Vector disks = allDisks();
        Disk a = (Disk) disks.get(0), b = (Disk) disks.get(1), free = (Disk) disks.get(2), spare = (Disk) disks.get(3);
        // a and b become members of a level-1 drive, so they can be copy sources but not copy
        // targets; free and spare stay outside the drive.
        ctlr.createLogicalDrive(new Disk[] {a, b}, null, 1, 9000, (short) 1);
        assertEquals(4, a.copyAndReplaceFrom(b), "a member is no copy target");
        // copyAndReplaceFrom is called on the target with the source as its argument, and the
        // target's status turns to STS_ONCOPYING at once.
        assertEquals(0, free.copyAndReplaceFrom(a));
        assertEquals(Disk.STS_ONCOPYING, free.getStatus());
        rspCompletedStatus progress = new rspCompletedStatus();
        assertEquals(0, free.getCompletedStatusForCloneOrCopy(progress));
        // The total copy count equals a member's 9000.
        assertEquals(0, progress.getState(), "running");
        assertEquals(9000, progress.getTotalCopyOrCloneCount());
        assertEquals(0, free.abortCloning());
        assertEquals(Disk.STS_NEWDRIVE, free.getStatus(), "an aborted copy leaves its target free");
        // Started again and left to finish, the copy swaps the roles: free comes online and the
        // source a becomes a new drive.
        assertEquals(0, free.copyAndReplaceFrom(a));
        await(free::getStatus, Disk.STS_ONLINE);
        assertEquals(Disk.STS_NEWDRIVE, a.getStatus());

        // The clone target is first made a global spare. Its status then passes from STS_ONCLONING
        // to STS_CLONING, which await polls for.
        assertEquals(0, spare.addSpareDiskTo());
        assertEquals(0, spare.cloneFrom(b));
        assertEquals(Disk.STS_ONCLONING, spare.getStatus());
        await(spare::getStatus, Disk.STS_CLONING);
        // replaceTheCloned puts the finished clone in place: spare comes online and its source b
        // becomes a new drive.
        assertEquals(0, spare.replaceTheCloned());
        assertEquals(Disk.STS_ONLINE, spare.getStatus());
        assertEquals(Disk.STS_NEWDRIVE, b.getStatus());
        assertEquals(4, spare.abortCloning(), "no clone left to abort");
    }

    /**
     * Polls read every 100 ms until it returns value. assertTimeoutPreemptively stops the loop and
     * fails after 25 s, so a value that is never reached does not hang the run.
     */
    void await(IntSupplier read, int value) {
        assertTimeoutPreemptively(Duration.ofSeconds(25), () -> { while (read.getAsInt() != value) Thread.sleep(100); });
    }

    /**
     * Every disk of every channel, in the order getScsiChannelList lists the channels and each
     * channel lists its disks.
     */
    Vector allDisks() {
        Vector disks = new Vector();
        for (Object c : ctlr.getScsiChannelList()) disks.addAll(((Channel) c).getScsiDiskList());
        return disks;
    }

    /**
     * Finds a channel by physical id rather than by list position; returns null when none matches.
     */
    Channel channel(int physical) {
        for (Object c : ctlr.getScsiChannelList()) if (((Channel) c).getPhysicalChannelId() == physical) return (Channel) c;
        return null;
    }

    /**
     * Grows a two-member level-2 drive by expanding it, aborting one expansion and finishing
     * another. It then adds a third drive, pauses that addition with a reset and continues it, and
     * finally assigns a local and a global spare.
     */
    @Test
    void logicalDriveIsExpandedTakesADriveAndASpare() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        Vector disks = allDisks();
        LogicalDrive ld = ctlr.createLogicalDrive(new Disk[] {(Disk) disks.get(0), (Disk) disks.get(1)}, null, 2, 9000, (short) 1);
        assertNotEquals(0, ld.expand(1000), "still initialising");
        await(ld::getStatus, 0);
        assertEquals(0, ld.expand(1000));
        // abortLogicalDrive's first argument picks what is aborted: 1 here for the expansion, and
        // 0 in the rebuild test. The state then returns to 0.
        assertEquals(0, ctlr.abortLogicalDrive(1, ld));
        await(ld::getState, 0);
        assertEquals(18000, ld.getCapacity(), "an aborted expansion keeps the size");
        assertEquals(0, ld.expand(1000));
        assertEquals(2, ld.getState(), "expanding");
        rspCompletedStatus progress = new rspCompletedStatus();
        assertEquals(0, ld.getCompletedStatus(progress));
        // The total expand count of 18000 equals the capacity before the expansion.
        assertEquals(18000, progress.getTotalExpandCount());
        await(ld::getState, 0);
        assertEquals(20000, ld.getCapacity(), "RAID 0: 1000 MB more on each of two members");
        // The added disk counts as a member at once (3 drives) while state 4 shows the addition
        // running.
        assertEquals(0, ld.addScsiDrives(new Disk[] {(Disk) disks.get(2)}));
        assertEquals(3, ld.getDriveCount());
        assertEquals(4, ld.getState(), "adding");
        assertNotEquals(0, ld.addScsiDrives(null), "nothing paused to continue");
        assertEquals(0, ctlr.reset());
        await(ld::getState, 68);                              // a reset pauses the addition
        assertEquals(0, ld.getCompletedStatus(progress));
        // A completed count below the total proves that the reset caught the addition partway
        // through.
        assertTrue(progress.getCompletedAddDriveCount() < progress.getTotalAddDriveCount());
        // addScsiDrives(null) continues a paused addition instead of adding drives.
        assertEquals(0, ld.addScsiDrives(null), "continued");
        await(ld::getState, 0);
        assertEquals(30000, ld.getCapacity(), "RAID 0: three members at 10000 MB each");
        assertNotEquals(0, ld.addScsiDrives(new Disk[] {(Disk) disks.get(2)}), "already a member");
        Disk spare = (Disk) disks.get(3);
        // addSpareDiskTo with a drive makes a local spare (status 3); without one it makes a
        // global spare (status 9).
        assertEquals(0, spare.addSpareDiskTo(ld));
        assertEquals(3, spare.getStatus(), "local spare");
        assertEquals(0, ((Disk) disks.get(4)).addSpareDiskTo());
        assertEquals(9, ((Disk) disks.get(4)).getStatus(), "global spare");
    }

    @Test
    void failedMemberIsRebuiltOntoASpareWithProgressAndARebuildIsAborted() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        Vector disks = allDisks();
        Disk failed = (Disk) disks.get(0), spare = (Disk) disks.get(3);
        // Three members at level 6; the rebuild total below is 18000, two members' worth of 9000.
        LogicalDrive ld = ctlr.createLogicalDrive(new Disk[] {failed, (Disk) disks.get(1), (Disk) disks.get(2)}, null, 6, 9000, (short) 1);
        assertNotEquals(0, ctlr.rebuild(ld), "nothing to rebuild on a healthy drive");
        // The global spare added here is the drive the finished rebuild brings online at the end.
        assertEquals(0, spare.addSpareDiskTo());
        // failDrive on the server takes the member's channel and SCSI id, and the assertion
        // requires it to report true.
        assertTrue(server.failDrive(failed.getPhysicalChannelId(), failed.getScsiId()));
        await(ld::getStatus, 3);                              // degraded, as the failure's event tells

        // The rebuild is started from the failed disk here and later from the logical drive
        // through ctlr.rebuild(ld); both calls return 0.
        assertEquals(0, failed.rebuild());
        rspCompletedStatus progress = new rspCompletedStatus();
        assertEquals(0, ld.getCompletedStatus(progress));
        assertEquals(1, progress.getLdStatus(), "rebuilding");
        assertEquals(18000, progress.getTotalRebuildCount());
        // A completed count below 18000 shows the rebuild is still running when it is aborted.
        assertTrue(progress.getCompletedRebuildCount() < 18000);
        assertEquals(0, ctlr.abortLogicalDrive(0, ld));
        await(ld::getStatus, 3);
        // refresh rereads the disk from the server before getStatus, which shows the aborted
        // rebuild gave the spare back as a global spare.
        assertEquals(0, spare.refresh());
        assertEquals(Disk.STS_GLOBALSPARE, spare.getStatus());
        assertNotEquals(0, ctlr.abortLogicalDrive(0, ld), "no rebuild left to abort");

        assertEquals(0, ctlr.rebuild(ld));
        // Polls every 500 ms while ldStatus stays 1 (rebuilding). A nonzero return from
        // getCompletedStatus also ends the loop, and the next assertion then catches that case.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
            while (ld.getCompletedStatus(progress) == 0 && progress.getLdStatus() == 1) Thread.sleep(500);
        });
        assertEquals(0, progress.getLdStatus(), "good");
        assertEquals(0, spare.refresh());
        assertEquals(Disk.STS_ONLINE, spare.getStatus());
    }

    @Test
    void logicalVolumeIsCreatedPartitionedExpandedAndDeleted() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        Vector disks = allDisks();
        // Two single-member level-1 drives of 9000 each make a volume of 18000.
        LogicalDrive a = ctlr.createLogicalDrive(new Disk[] {(Disk) disks.get(0)}, null, 1, 9000, (short) 1);
        LogicalDrive b = ctlr.createLogicalDrive(new Disk[] {(Disk) disks.get(1)}, null, 1, 9000, (short) 1);
        LogicalVolume lv = ctlr.createLogicalVolume(new LogicalDrive[] {a, b}, true);
        assertEquals(18000, lv.getCapacity());
        assertEquals(1, ctlr.getLogicalVolumeList().size());
        assertEquals(2, lv.getLogicalDriveList().size());
        assertNotEquals(0, ctlr.deleteLogicalDrive(a), "a member of a volume");
        // Offsets 0 and 6000 with sizes 6000 and 12000 add up to 18000, the whole volume.
        assertEquals(0, lv.createPartition(new long[] {0, 6000}, new long[] {6000, 12000}));
        assertEquals(2, lv.getPartition(true).length);
        // expand(1000) raises the volume once, from 18000 to 19000.
        assertEquals(0, lv.expand(1000));
        assertEquals(19000, lv.getCapacity());
        // A member drive can only be deleted after its volume is gone, as the refused call above
        // shows.
        assertEquals(0, ctlr.deleteLogicalVolume(lv));
        assertEquals(0, ctlr.getLogicalVolumeList().size());
        assertEquals(0, ctlr.deleteLogicalDrive(a));
    }

    @Test
    void hostLunMapIsSetReadAndDeleted() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        LogicalDrive ld = ctlr.createLogicalDrive(new Disk[] {(Disk) allDisks().get(0)}, null, 1, 9000, (short) 1);
        // A new drive has a single partition, and that partition is the one mapped here.
        Partition part = ld.getPartition(true)[0];
        // The three numbers address one mapping. It is empty before setPartitionAt, holds the
        // partition after it, refuses a second mapping, and is empty again after
        // deletePartitionAt.
        assertNull(ctlr.getPartitionAt(0, 0, 2));
        assertEquals(0, ctlr.setPartitionAt(part, 0, 0, 2));
        // getContainer on the mapped partition leads back to the drive that owns it.
        assertEquals(ld.getLogicalId(), ctlr.getPartitionAt(0, 0, 2).getContainer().getLogicalId());
        assertNotEquals(0, ctlr.setPartitionAt(part, 0, 0, 2), "LUN already mapped");
        assertEquals(0, ctlr.deletePartitionAt(0, 0, 2));
        assertNull(ctlr.getPartitionAt(0, 0, 2));
    }

    @Test
    void channelSettingsAreAppliedAndAScanFindsTheNewDrive() throws Exception {
        assertEquals(0, ctlr.lock(method, 0, new byte[4]));
        // Physical channel 1 is given host IDs, and channel 7 holds no disk at first.
        Channel host = channel(1), last = channel(7);
        // Only the IDs in the first row are checked afterwards.
        assertEquals(0, host.updateChannel(new ChannelMode(-1, -1, -1), new String[][] {{"ID 3", "ID 4"}, {"N/A"}}, null, -1));
        assertEquals("[ID 3, ID 4]", host.getChannelSettings().getAllIdString(true).toString(), "as the settings panel reads it");
        assertEquals(0, last.getScsiDiskList().size());
        assertNotEquals(0, last.scanDisk(1), "no drive at ID 1");
        // Scanning ID 0 finds the drive the server keeps there and adds it to the channel's disk
        // list.
        assertEquals(0, last.scanDisk(0));
        assertEquals(1, last.getScsiDiskList().size());
    }
}
