/*
 * Holds one logical drive record. setByField stores the id, two size counts and an eight-byte
 * option block, and the getters read from them. Both sizes are scaled by the shift in option[0],
 * while the other option bytes are returned as stored.
 */
package com.quadefen.raidclass.extSpec;

public class cfgLogicalDrive extends extSpecObject{
    int logicalId = 0;
    long usedSize = 0; // unit of 2^option[0]
    /**
     * option[0] is the size shift, option[1] to option[3] hold mode, status and state, and
     * option[4] onward hold the drive counts read by getDriveCount.
     */
    byte[] option = new byte[8];
    long sizeAfterAdd = 0; // unit of 2^option[0]
    
    public static final int TOTAL = 0;
    public static final int ONLINE = 1;
    public static final int SPARE = 2;
    public static final int FAILED = 3;

    static final int FD_LOGICALID = 0x04;
    static final int FD_UNUSEDSIZE	= 0x08;
    static final int FD_OPTION = 0x10;
    static final int FD_SIZEAFTERADD = 0x20;
    
    public static final int[][] pattern = {
        {4, 2, 0}, //0 unsigned int logicalId;
        {8, 4, 0}, //1 unsigned long unusedSize;
        {16, 3, 8},  //unsigned char option[8];
        {32, 4, 0}, //unsigned long sizeAfterAdd;
    };


    public void setByField(int field, int lv) {
        switch(field) {
        case FD_LOGICALID:
            this.logicalId = lv;
            break;
        default:
            super.setByField(field, lv);
            break;
        }
    }

    public void setByField(int field, long lv) {
        switch(field) {
        case FD_UNUSEDSIZE:
            this.usedSize = lv;
            break;
        case FD_SIZEAFTERADD:
            this.sizeAfterAdd = lv;
            break;
        default:
            super.setByField(field, lv);
            break;
        }
    }

    public void setByField(int field, byte[] sv) {
        byte[] src = null;
        switch (field) {
        case FD_OPTION:
            src = option;
            break;
        default:
            super.setByField(field, sv);
            break;
        }
        // Copies the shorter of the two lengths, so a short sv leaves the remaining option bytes
        // unchanged.
        System.arraycopy(sv, 0, src, 0, (src.length > sv.length) ? sv.length : src.length);
    }
    
    public int getId() {
        return logicalId;
    }

    public long getCapacity() {
        // Scales the stored count by 2 to the power option[0]. For example, usedSize 100 with
        // option[0] 20 gives 104857600.
        return (usedSize * (1L << option[0]));
    }
    
    public byte getMode() {
        return option[1];
    }
    
    public byte getStatus() {
        return option[2];
    }
    
    public byte getState() {
        return option[3];
    }
    
    /**
     * channel 0 to 3 maps to option[4] to option[7]; only those values fit the eight-byte array.
     */
    public byte getDriveCount(int channel) {
        return option[4 + channel];
    }

    public long getSizeAfterAction() {
        return (sizeAfterAdd * (1L << option[0]));
    }
}
