package com.quadefen.raidclass.extSpec;

/**
 * Mapping to the structure of cfgController(62).<br>
 * In addition to retrieving the information directly from the data field of a response,
 * this classs also parses the configuration of I/O timeout and global time factor
 * from the data field and make them available through its accessors.  
 * */
public class cfgController62 extends extSpecObject{
    public int mode;
    public byte[] option = new byte[8];
    /**
     * Default and current values share one array at index type * 2 + selector - 2. SCSI_TIMEOUT
     * uses 0 and 1, CHECK_PERIOD 2 and 3, SAFTE_POLLING 4 and 5, and SWAP_CHECK_PERIOD 6 and 7. No
     * listed type and selector pair reaches index 8.
     */
    public int[] option1 = new int[9];
    
    public static final int MAX = 0;
    public static final int MIN = 1;
    public static final int DEFAULT = 2;
    public static final int CURRENT = 3;
    public static final int DELAY_TIME = 0;
    public static final int SCSI_TAG = 1;
    public static final int SCSI_TIMEOUT = 0;
    public static final int CHECK_PERIOD = 1;
    public static final int SAFTE_POLLING = 2;
    public static final int SWAP_CHECK_PERIOD = 3;

    static final int FD_MODE = 0x4;
    static final int FD_OPTION = 0x8;
    static final int FD_DEF_SCSI_TIMEOUT = 0x10;
    static final int FD_CUR_SCSI_TIMEOUT = 0x20;
    static final int FD_DEF_CHECK_PERIOD = 0x40;
    static final int FD_CUR_CHECK_PERIOD = 0x80;
    static final int FD_DEF_SAFTE_POLLING = 0x100;
    static final int FD_CUR_SAFTE_POLLING = 0x200;
    static final int FD_DEF_SWAP_CHECK_PERIOD = 0x400;
    static final int FD_CUR_SWAP_CHECK_PERIOD = 0x800;
    
    public static final int[][] pattern = {
        {1, 1, 0}, //0 unsigned int length;
        {2, 1, 0}, //1 unsigned int length;
        {0, 3, 2},  //unsigned char option[8]; mode byte array
        {4, 2, 0}, //unsigned int mode;
        {8, 3, 8}, //unsigned char nExtListSize
        {0, 3, 4},  //unsigned int option1[4];// 3 Extra info time
        
        {16, 0, 0}, //unsigned int defSCSITimeout;
        {32, 0, 0}, //unsigned int curSCSITimeout;
        {0, 3, 4},  //unsigned int option2[4];// 3 Extra info power on mode
        
        {64, 0, 0}, //unsigned int defCheckPeriod;
        {128, 0, 0}, //unsigned int curCheckPeriod;
        {0, 3, 4},  //unsigned int option3[4];// 3 Extra info Starting
        {256, 0, 0}, //unsigned int defStartingDelay;
        {512, 0, 0}, //unsigned int curStartingDelay;
        {0, 3, 4},  //unsigned int option4[4];// 3 Extra info auto production
        {1024, 0, 0}, //unsigned int defAutoProductionPeroid;
        {2048, 0, 0}, //unsigned int curAutoProductionPeriod;
    };
    
    /**
     * Each default or current timing code is routed into option1 through setOption1 with its type
     * and selector.
     */
    public void setByField(int field, int lv) {
        switch(field) {
        case FD_MODE:
            this.mode = lv;
            break;
        case FD_DEF_SCSI_TIMEOUT:
            setOption1(SCSI_TIMEOUT, DEFAULT, lv);
            break;
        case FD_CUR_SCSI_TIMEOUT:
            setOption1(SCSI_TIMEOUT, CURRENT, lv);
            break;
        case FD_DEF_CHECK_PERIOD:
            setOption1(CHECK_PERIOD, DEFAULT, lv);
            break;
        case FD_CUR_CHECK_PERIOD:
            setOption1(CHECK_PERIOD, CURRENT, lv);
            break;
        case FD_DEF_SAFTE_POLLING:
            setOption1(SAFTE_POLLING, DEFAULT, lv);
            break;
        case FD_CUR_SAFTE_POLLING:
            setOption1(SAFTE_POLLING, CURRENT, lv);
            break;
        case FD_DEF_SWAP_CHECK_PERIOD:
            setOption1(SWAP_CHECK_PERIOD, DEFAULT, lv);
            break;
        case FD_CUR_SWAP_CHECK_PERIOD:
            setOption1(SWAP_CHECK_PERIOD, CURRENT, lv);
            break;
        default:
            super.setByField(field, lv);
            break;
        }
    }

    /**
     * Get values of the extra timing parameters.
     * @param type one of {@link #SCSI_TIMEOUT}, {@link #CHECK_PERIOD},
     * {@link #SAFTE_POLLING} or {@link #SWAP_CHECK_PERIOD}.
     * @param selector {@link #DEFAULT} or {@link #CURRENT}.
     */
    public int getOption1(int type, int selector) {
        // selector must be DEFAULT or CURRENT. MIN gives type * 2 - 1, which is -1 for
        // SCSI_TIMEOUT or another type's slot otherwise. Example: CHECK_PERIOD with CURRENT reads
        // index 3.
        return this.option1[type * 2 + selector - 2];
    }

    public void setOption1(int type, int selector, int sv) {
        // Only the low 16 bits are kept, so 0x12345 is stored as 0x2345.
        this.option1[type * 2 + selector - 2] = sv & 0xFFFF;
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
        // For FD_OPTION, sv must hold at least 8 bytes.
        System.arraycopy(sv, 0, src, 0, src.length);
    }
    
    public byte getOption(byte state, byte descriptor) {
        // state * 4 + descriptor must stay within 0 to 7.
        return option[state * 4 + descriptor];
    }
    
    public boolean isMotorSpinUp() {
        // Bit 0 of mode is motor spin-up, and bit 1 is SCSI reset at power-up.
        return (mode & 0x01) == 0x01;
    }

    public boolean isPowerUpScsiReset() {
        return (mode & 0x02) == 0x02;
    }

    /**
     * return all modes. Therefore, some flag can be tested.
     */
    public int getMode() {
        return mode;
    }
}
