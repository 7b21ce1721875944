package com.quadefen.raidclass.extSpec;

/**
 * Mapping to the structure of cfgController(31).<br>
 * In addition to retrieving the information directly from the data field of a response,
 * this classs also parses a cache size attribute from the data field
 * and make it available through its accessors.  
 * */
public class cfgController31 extends extSpecObject{
    int mode;
    byte cacheBlockSizeIndex;
    int totalBlocks;
    int totalDirtyBlocks;
    
    static final int FD_MODE = 0x4;
    static final int FD_CACHEBLOCKSIZEINDEX	= 0x8;
    static final int FD_TOTALBLOCKS = 0x10;
    static final int FD_TOTALDIRTYBLOCKS = 0x20;
    
    /**
     * Bit 8 of mode marks sequential optimization.
     */
    static final int BIT8 = 0x100;
    
    public static final int[][] pattern = {
        {1, 1, 0}, //0 unsigned int length;
        {2, 1, 0}, //1 unsigned int length;
        {0, 0, 0},  //signed char option[8];
        {4, 2, 0}, //3 unsigned int mode;
        {8, 1, 0},  //unsigned char cacheBlockSizeIndex;
        {0, 3, 3}, //signed char unusedfor31[3];
        {16, 2, 0}, //unsigned int totalBlocks;
        {32, 2, 0}, //unsigned int totalDirtyBlocks;
    };

    public void setByField(int field, int lv) {
        switch(field) {
        case FD_MODE:
            this.mode = lv;
            break;
        case FD_TOTALBLOCKS:
            this.totalBlocks = lv;
            break;
        case FD_TOTALDIRTYBLOCKS:
            this.totalDirtyBlocks = lv;
            break;
        default:
            super.setByField(field, lv);
            break;
        }
    }

    public void setByField(int field, byte bv) {
        switch(field) {
        case FD_CACHEBLOCKSIZEINDEX:
            this.cacheBlockSizeIndex = bv;
            break;
        default:
            super.setByField(field, bv);
            break;
        }
    }

    public int getTotalBlocks(){
        return totalBlocks;
    }
    
    public int getTotalDirtyBlocks() {
        return totalDirtyBlocks;
    }
    
    /**
     * Only the low four bits of the index count, at 1024 per step. Example: index 0x14 gives 4 *
     * 1024 = 4096.
     */
    public int getBlockSize() {
        return (1024 * (cacheBlockSizeIndex & 0xF));
    }
    /**
     * return true if it is write back mode.
     * */
    public boolean isWriteBack() {
        // Bit 0 of mode marks write-back.
        return (mode & 1) == 1;
    }

    /**
     * return true if it is optimized by sequential access.
     */
    public boolean isSequentialOptimized() {
        return (mode & BIT8) == BIT8;
    }

    /**
     * Calculate and return cache size of this device.
     * @return cache memory size in MB.
     */
    public long getCacheSize() {
        // The product is taken in long so a large block count cannot overflow int, and >> 20
        // converts bytes to MB. Example: 65536 blocks of 16384 give 1073741824 bytes, which is
        // 1024 MB.
        return ((long) this.totalBlocks * this.getBlockSize()) >> 20;
    }
}
