/*
 * Describes one partition inside a PartitionContainer: its index, block offset and size, name
 * bytes, and host-filter data (group name, host id, id mask, filter type, access mode). The
 * display helpers turn the stored numbers and byte arrays into text. Offset and size are kept as
 * longs, with int accessors beside the long ones.
 */
package com.quadefen.raidclass;

// This class represent a partition.
public class Partition implements Cloneable {
    // partition index.
    int index;
    // used for temp offset and size
    long offset, size;
    // partition name
    byte[] name;
    byte[] grpName;
    String groupName = new String("");
    String wwnName = new String("");
    byte[] hid;
    /**
     * Defaults to eight bytes of -1, meaning every bit is set (0xFF), until a caller replaces it.
     */
    byte[] mask = new byte[]{-1, -1, -1, -1, -1, -1, -1, -1};
    int ftype;
    int amode;
    // logical drive or logical volume
    PartitionContainer container;

    /**
     * Only ftype 0 reads as Include; any other value, not just 1, reads as Exclude.
     */
    public String getFilterTypeString() {
        if (ftype == 0) {
            return new String("Include");
        } else
            return new String("Exclude");
    }

    /**
     * Only amode 0 reads as Read/Write; any other value reads as Read Only.
     */
    public String getAccessModeString() {
        if (amode == 0) {
            return new String("Read/Write");
        } else
            return new String("Read Only");
    }

    public byte[] getGroupName() {
        return grpName;
    }

    public String getGroupNameTotal() {
        return groupName;
    }

    public String getWwnNameTotal() {
        return wwnName;
    }

    /**
     * Reads the argument, not the grpName field. Each byte is cast to a char up to the first zero
     * byte or the array end, so {65,66,0,67} gives "AB". A null argument throws
     * NullPointerException.
     */
    public String getGroupNameString(byte[] grpName) {
        int i;
        StringBuffer str = new StringBuffer();
        for (i = 0; i < grpName.length; i++)
            if (grpName[i] != 0)
                str.append((char) grpName[i]);
            else
                break;
        return str.toString();
    }

    public byte[] getHostId() {
        return hid;
    }

    public byte[] getIdMask() {
        return mask;
    }

    public int getFilterType() {
        return ftype;
    }

    public int getAccessMode() {
        return amode;
    }

    /**
     * Uses Object.clone, which is a shallow copy, so the clone shares the name, grpName, hid and
     * mask arrays and the container with the original.
     */
    public Object clone() {
        Object o = new Object();
        try {
            o = super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * The int block values are widened into the long fields, so both constructors store the same
     * kind of data.
     */
    public Partition(int i, int startBlkNum, int lengthBlk, byte[] name, PartitionContainer container) {
        this.index = i;
        this.offset = startBlkNum;
        this.size = lengthBlk;
        this.name = name;
        this.container = container;
    }

    public Partition(int i, long startBlkNum, long lengthBlk, byte[] name, PartitionContainer container) {
        this.index = i;
        this.offset = startBlkNum;
        this.size = lengthBlk;
        this.name = name;
        this.container = container;
    }
    
    /**
     * Builds an empty placeholder: index stays 0, offset and size are 0, and the name is null.
     */
    public Partition(PartitionContainer container) {
        offset = 0;
        size = 0;
        name = null;
        this.container = container;
    }

    /**
     * Casts to int, so a size above Integer.MAX_VALUE comes back truncated; use getSizeL for the
     * full value.
     */
    public int getSize() {
        return (int)size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getSizeL() {
        return size;
    }

    public void setSizeL(long size) {
        this.size = size;
    }

    public int getOffset() {
        return (int)offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public long getOffsetL() {
        return offset;
    }

    public void setOffsetL(long offset) {
        this.offset = offset;
    }

    public byte[] getName() {
        return name;
    }

    public void setName(byte[] name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public PartitionContainer getContainer() {
        return container;
    }

    public String toString() {
        return new String("Partition ").concat(String.valueOf(index));
    }
}
