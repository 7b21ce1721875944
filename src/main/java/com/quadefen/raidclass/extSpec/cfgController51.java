package com.quadefen.raidclass.extSpec;

/**
 * Mapping to the structure of cfgController(51).<br>
 * In addition to retrieving the information directly from the data field of a response,
 * this classs also parses the configuration of the current redundant mode
 * from the data field and make it available through its accessors.  
 * */
public class cfgController51 extends extSpecObject{
    /**
     * redCfg and fbMode arrive through the byte overload of setByField under codes 4 and 8. The
     * three fault-bus ints arrive through the int overload under codes 16, 32 and 64, matching
     * pattern.
     */
    byte redCfg = 0;
    byte fbMode = 0;
    int fbInputSupport = 0;
    int fbInputStatus = 0;
    int fbInputPolarity = 0;

    static final int FD_REDCFG = 0x4;
    static final int FD_FBMODE = 0x8;
    static final int FD_FBINPUTSUPPORT = 0x10;
    static final int FD_FBINPUTSTATUS = 0x20;
    static final int FD_FBINPUTPOLARITY = 0x40;
    
    public static final int[][] pattern = {
        {1, 1, 0}, //0 unsigned int length;
        {2, 1, 0}, //1 unsigned int length;
        {4, 1, 0},  //unsigned char redCfg;
        {8, 1, 0},  //unsigned char fbMode;
        {16, 0, 0}, //unsigned int fbInputSupport;
        {32, 0, 0}, //unsigned int fbInputStatus;
        {64, 0, 0}, //unsigned int fbInputPolarity;
    };

    
    public void setByField(int field, int lv) {
        switch(field) {
        case FD_FBINPUTSUPPORT:
            this.fbInputSupport = lv;
            break;
        case FD_FBINPUTSTATUS:
            this.fbInputStatus = lv;
            break;
        case FD_FBINPUTPOLARITY:
            this.fbInputPolarity = lv;
            break;
        default:
            super.setByField(field, lv);
            break;
        }
    }

    public void setByField(int field, byte bv) {
        switch (field) {
        case FD_REDCFG:
            this.redCfg = bv;
            break;
        case FD_FBMODE:
            this.fbMode = bv;
            break;
        default:
            super.setByField(field, bv);
            break;
        }
    }

    public void setByField(int field, byte[] sv) {
        super.setByField(field, sv);
    }

    /**
     * Only delegates, so none of this class's own fields can be read by field code.
     */
    public Object getByField(int field) {
        return super.getByField(field);
    }

    public byte getRedundentCfg() {
        // Returned as a raw signed byte, so values of 0x80 and above are negative.
        return this.redCfg;
    }

    public int getFaultBusSupport(){
        return this.fbInputSupport;
    }

    public int getFaultBusStatus(){
        return this.fbInputStatus;
    }

    public int getFaultBusPolarity(){
        return this.fbInputPolarity;
    }

    public int getFaultBusMode() {
        // fbMode is a signed byte widened without masking, so values above 0x7F come back
        // negative.
        return this.fbMode;
    }
}
