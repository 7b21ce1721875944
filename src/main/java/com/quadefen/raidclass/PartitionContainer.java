/*
 * Base for containers that hold partitions, such as LogicalVolume. It keeps the container's
 * logical id, its owning Device and a cached array of Partition objects loaded from the device.
 * getPartition asks the device to load partition data for this logicalId and then reads the result
 * from static cfgPartition state. createPartition and expand rely on getPartition to refresh the
 * cache after they change the device. The base getCapacity, getCfgIndex and expand return 0 unless
 * a subclass overrides them.
 */
package com.quadefen.raidclass;

import com.quadefen.raidclass.extSpec.cfgPartition;

import java.util.Vector;

// derived from LogicalDrive and LogicalVolume.
public class PartitionContainer {
    // logical drive or logical volume ?
    int logicalId;
    /**
     * This class never sets this field, so it stays 0 unless a subclass assigns it; LogicalVolume
     * sets it after super().
     */
    protected int cfgIndex;
    // up-link device.
    Device device;
    // all the partitions.
    Partition[] partition;

    static final int STS_OK = 0;
    static final int STS_DESTROYED = 0x01;

    int state;

    /**
     * When empty is false, the partitions are loaded inside the constructor, so owner must already
     * be non-null and able to answer device.getPartition.
     */
    public PartitionContainer(boolean empty, int logicalId, Device owner) {
        state = STS_OK;
        partition = null;
        this.logicalId = logicalId;
        device = owner;
        if (!empty)
            partition = getPartition(false);
    }

    // return the hash code for this partition container.
    public int hashCode() {
        return cfgIndex;
    }

    // return the partition count.
    public int getPartitionCount() {
        // A null cache counts as zero partitions, so callers need no null check.
        return (partition == null) ? 0 : partition.length;
    }

    /**
     * With reload false the device is always queried. With reload true it is queried only when no
     * partitions are cached; otherwise the cached array is returned unchanged.
     */
    public Partition[] getPartition(boolean reload) {
        // load from the device unless the flag is set and partitions are already known.
        if (!reload || (getPartitionCount() == 0)) {
            // device.getPartition must run right before the static cfgPartition reads below,
            // because the count and the data come from shared static state that this call fills.
            int sts = device.getPartition(logicalId);
            int l = cfgPartition.getPartitionCount();
            cfgPartition[] data = null;
            // On a failed status or a zero count, the old array is kept, possibly null, rather
            // than cleared.
            if ((sts == 0) && (l != 0)) {
                Partition[] loaded = new Partition[l];
                data = cfgPartition.getPartition();
                // Offset and size are shifted right by 11, which divides by 2048: an offset of
                // 4096 becomes 2, and a size of 10240 becomes 5.
                for (int i = 0; i < l; i++)
                    loaded[i] = new Partition(i,
                                                             data[i].getOffsetL() >> 11,
                                                             data[i].getSizeL() >> 11,
                                                             data[i].getName(),
                                                             this);
                partition = loaded;
            }
        }
        return partition;
    }

    public long getCapacity() {
        return 0;
    }

    public int getCfgIndex() {
        return 0;
    }

    public int expand(long newSize) {
        return 0;
    }

    public int getLogicalId() {
        return logicalId;
    }

    /**
     * Returns 5 when the two arrays differ in length, without calling the device. Otherwise it
     * returns the device status, or 2 when the device reports success but the reload yields no
     * partitions.
     */
    public int createPartition(long[] offset, long[] size) {
        int rsp = 0;
        int offsetSize = offset.length;
        int sizeSize = size.length;
        if (offsetSize != sizeSize) {
            rsp = 5;
        } else {
            rsp = device.createPartitions(offset, size, logicalId);
            if (rsp == 0) {
                if (getPartition(false) != null) {
                    rsp = 0;
                } else {
                    rsp = 2;
                }
            }
        }
        return rsp;
    }
    
	/**
	 * Checks only channels whose mode is 1, and both id lists of each (getAllId true and false),
	 * skipping a null list. For each id it probes LUNs 0 to 7 and returns true at the first
	 * partition whose container has this container's logicalId.
	 */
	public boolean isMapped() {
		int iChL, iId, iLun, iPri;
		Vector vChannelV = device.getScsiChannelList();
		for (iChL = 0, iLun = 0; iChL < vChannelV.size(); iChL++) {
		    Channel scsiChannel = (Channel) vChannelV.elementAt(iChL);
		    if (scsiChannel.getMode() == 1) {
		        //check is mapped to primary or secondary controller.
                int[][]allChid = new int[2][];
                allChid[0] = scsiChannel.getAllId(true);
                allChid[1] = scsiChannel.getAllId(false);
                
                for(iPri=0; iPri< 2; iPri++) {
                	int[] chid = allChid[iPri];
                	if(chid == null) continue;
                	int iSize2 = chid.length;
				    for (iId = 0; iId < iSize2; iId++) {
				        for (iLun = 0; iLun < 8; iLun++) {
				            Partition partition = device.getPartitionAt(scsiChannel.getLogicalChannelId(), chid[iId], iLun);
				            if(partition != null) {
				            	PartitionContainer part = partition.getContainer();
				            	if(part != null && part.logicalId == logicalId)
				            		return true;
				            }
				        }
				    }
                }
		    }
		}
		return false;
	}

    /**
     * Marks the container so that LogicalVolume.setAssignment refuses it with status 4; nothing
     * else here reads state.
     */
    public void destroy() {
        state = STS_DESTROYED;
    }
}
