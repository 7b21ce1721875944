package com.quadefen.raidclass.extSpec;

/**
 * Mapping to the structure of cfgController(41).<br>
 * In addition to retrieving the information directly from the data field of a response,
 * this classs also parses the rebuild timeout and rebuild option information
 * from the data field and make them available through its accessors.  
 * */
public class cfgController41 extends extSpecObject{
    public int mode;
    /**
     * Eight option bytes, addressed by getOption as state * 4 + descriptor.
     */
    public byte[] option = new byte[8];
    
    public static final int MAX = 0;
    public static final int MIN = 1;
    public static final int DEFAULT = 2;
    public static final int CURRENT = 3;
    public static final int REBUILD_PRIORITY = 0;

    static final int FD_MODE = 0x4;
    static final int FD_OPTION = 0x8;
    
    public static final int[][] pattern = {
        {1, 1, 0}, //0 unsigned int length;
        {2, 1, 0}, //1 unsigned int length;
        {0, 3, 2},  //signed char option[8];
        {4, 2, 0}, //3 unsigned int mode;
        {8, 3, 8}, // option i/o
    };

    public void setByField(int field, int lv) {
        switch(field) {
        case FD_MODE:
            this.mode = lv;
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
            return;
        }
        // Reached only for FD_OPTION, because other codes return after the superclass call. sv
        // must hold at least 8 bytes.
        System.arraycopy(sv, 0, src, 0, src.length);
    }

    public byte getOption(byte state, byte descriptor) {
        // state * 4 + descriptor must stay within 0 to 7. Example: state 1 with descriptor 2 reads
        // option[6].
        return option[state * 4 + descriptor];
    }

    public int getWriteVerifyMode() {
        // The mask yields 0 to 255 instead of a negative byte value.
        return option[4] & 0xFF;
    }

}
