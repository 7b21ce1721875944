package com.quadefen.raidclass;

import com.quadefen.raidclass.extSpec.cfgLogicalVolume;

import java.util.Vector;

// This class represent the logical volume.
public class LogicalVolume extends PartitionContainer {
    // logical volume owner.
    public static final int TO_PRIMARY = 0;
    public static final int TO_SECONDARY = 1;

    // return struct.
    private cfgLogicalVolume getCfgLogicalVolume() {
        return device.getCfgLogicalVolume(cfgIndex);
    }

    public LogicalVolume(int logicalId, int cfgIndex, Device owner) {
        super(false, logicalId, owner);
        this.cfgIndex = cfgIndex;
    }

    // return the hash code for this logical volume.
    public int hashCode() {
        return cfgIndex;
    }

    // return the capacity for this logical volume.
    public long getCapacity() {
        // The configured capacity is shifted right by 20, so a stored value of 1048576 (2^20)
        // reports as 1.
        return getCfgLogicalVolume().getCapacity() >> 20;
    }

    // return all the logical drives into this logical volume.
    public Vector getLogicalDriveList() {
        // The returned Vector is never null; it is empty when the configuration lists no logical
        // drive ids.
        Vector v = new Vector();

        if (v != null) {
            int[] id = getCfgLogicalVolume().getLogicalDriveIdList();
            if (id != null) {
                for (int i = 0; id != null && i < id.length; i++) {
                    // Each id is resolved through the device, so an entry is whatever the device
                    // returns for that id, null included.
                    v.addElement(device.getPartitionContainer(id[i]));
                }
            }
        }

        return v;
    }

    // return the name of the logical volume.
    public String toString() {
        return new String("LV ").concat(String.valueOf(cfgIndex));
    }

    public int getCfgIndex() {
        return cfgIndex;
    }

    public int expand(long newSize) {
        // The partition table is reloaded only when the device reports status 0; on any other
        // status the cached partitions stay as they were.
        int sts = device.expandLogicalVolume(logicalId, newSize, cfgIndex);
        if (sts == 0)
            getPartition(false);
        return sts;
    }

    public int getAssignment() {
        int rsp = getCfgLogicalVolume().getMode();
        // Bit 7 of the mode byte holds the owner: a mode of 0x80 gives TO_SECONDARY (1), 0x00
        // gives TO_PRIMARY (0).
        return (rsp >> 7) & 0x01;
    }

    public int setAssignment(int lvOwner) {
        int sts = 0;
        // Only TO_PRIMARY and TO_SECONDARY are accepted; any other value returns 5 and the device
        // is not called.
        if ((lvOwner >= TO_PRIMARY) && (lvOwner <= TO_SECONDARY)) {
            // A volume whose state is not STS_OK, for example after destroy(), returns 4 and is
            // not reassigned.
            if (state != STS_OK)
                sts = 4;
            else
                sts = device.assignLogicalVolume(logicalId, lvOwner, cfgIndex);
        } else {
            sts = 5;
        }
        return sts;
    }


}
