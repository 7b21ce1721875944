/*
 * Holds one logical volume record. setByField stores the id, size, size shift, mode and the count
 * of member logical drives. parseMyLogicalDriveId then reads that many drive ids from the payload.
 * getCapacity scales volumeSize by 2 to the power sizeIndex.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.InputCdataStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class cfgLogicalVolume extends extSpecObject{
    int volumeId = 0;
    int volumeSize = 0; // unit of 2^sizeIndex
    byte sizeIndex = 0;
    int mode = 0;
    /**
     * Set by either the int or the byte setter. It must be set before parseMyLogicalDriveId, which
     * sizes the id array from it.
     */
    public int logicalDriveCount = 0;
    public int[] logicalDriveIdArray;
    
    static final int FD_VOLUMEID = 0x04;
    static final int FD_VOLUMESIZE = 0x08;
    static final int FD_SIZEINDEX = 0x10;
    static final int FD_MODE = 0x20;
    static final int FD_LOGICALDRIVECOUNT = 0x40;
    
    public static final int[][] pattern = {
        {4, 2, 0}, //0 unsigned int volumeId;
        {8, 2, 0}, //1 unsigned int volumeSize;
        {0, 2, 0},  //signed char unusedfor31[2];
        {16, 1, 0}, //unsigned char sizeIndex;
        {32, 1, 0}, //unsigned char mode;
        {0, 0, 0},  //unsigned char padding[2];
        {64, 1, 0}, //unsigned int logicalDriveCount;
    };

    /**
     * Call this to import data into internal data structure.
     * */
    public void setByField(int field, int lv) {
        switch(field) {
        case FD_VOLUMEID:
            this.volumeId = lv;
            break;
        case FD_VOLUMESIZE:
            this.volumeSize = lv;
            break;
        case FD_LOGICALDRIVECOUNT:
            this.logicalDriveCount = lv;
            break;
        default:
            super.setByField(field, lv);
            break;
        }
    }

    public void setByField(int field, byte bv) {
        switch (field) {
        case FD_SIZEINDEX:
            this.sizeIndex = bv;
            break;
        case FD_MODE:
            // The byte is sign-extended, so a mode byte of 0x80 reads back from getMode as -128.
            this.mode = bv;
            break;
        case FD_LOGICALDRIVECOUNT:
            this.logicalDriveCount = bv;
            break;
        default:
            super.setByField(field, bv);
            break;
        }
    }
    
    /**
     * Returns 0 on success or 3 if the stream throws. Ids read before a failure stay in the array
     * and the rest remain zero. Each call replaces the previous array.
     */
    public int parseMyLogicalDriveId(byte[] payload, int offset) {
        int code = 0;
        this.logicalDriveIdArray = new int[logicalDriveCount];
        int i = 0;
        // each logical drive id is read as a C long
        ByteArrayInputStream inStream = new ByteArrayInputStream(payload, offset, payload.length);
        InputCdataStream cis = new InputCdataStream(inStream);
        try {
            for (i = 0; i < this.logicalDriveCount; i++) {
                this.logicalDriveIdArray[i] = cis.readCLong();
            }
        } catch (IOException e) {
            code = 3;
        }
        
        return code;
    }

    /**
     * Calculate and return array capacity.
     */
    public long getCapacity() {
        // volumeSize 50 with sizeIndex 30 gives 50 × 2^30 = 53687091200. The multiplication is
        // done in long, so it does not wrap at the int range.
        return (volumeSize * (1L << sizeIndex));
    }
    
    public int getId() {
        return volumeId;
    }

    /**
     * Null until parseMyLogicalDriveId has run; otherwise returns the stored array itself.
     */
    public int[] getLogicalDriveIdList() {
        return this.logicalDriveIdArray;
    }

    public int getMode() {
        return this.mode;
    }
}
