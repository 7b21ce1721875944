/*
 * Holds the redundancy settings of a cfgController(52) response. setByField fills the fixed fields
 * by code, and parseVariablePart then reads a variable section whose position comes from
 * offsetToParameter. That section yields a channel-type count, a channel-type bitmap and one index
 * bitmap per type. Integer return codes report a missing section or a short payload.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.message.IftMessageManager;

public class cfgController52 extends extSpecObject{
    /**
     * These fixed-part values are stored by setByField. The byte-sized ones are sign-extended when
     * widened to int, so a byte 0xF0 becomes -16.
     */
    int currentCfg = 0;
    int currentMode = 0;
    int currentChannelType = 0;//RedundantChannelType
    int currentChannelIndex = 0;
    int currentChannelIndexBitMap = 0;
    /**
     * This is the distance from pos to the variable section used by parseVariablePart; zero means
     * there is no such section.
     */
    int offsetToParameter = 0;
    
    static final int FD_CURRENTCFG = 0x4;
    static final int FD_CURRENTMODE = 0x8;
    static final int FD_CURRENTCHANNELTYPE = 0x10;
    static final int FD_CURRENTCHANNELINDEX = 0x20;
    static final int FD_OFFSETTOPARAMETER = 0x40;
    static final int FD_CURRENTCHANNELINDEXBMAP = 0x80;
    
    /**
     * The first column matches the FD_ codes, for example 64 is FD_OFFSETTOPARAMETER and 128 is
     * FD_CURRENTCHANNELINDEXBMAP. FD_CURRENTCHANNELINDEX (0x20) appears in no row, but the byte
     * setter still accepts it.
     */
    public static final int[][] pattern = {
        {1, 1, 0}, //0 unsigned int length;
        {2, 1, 0}, //1 unsigned int length;
        {0, 3, 18},  //unsigned char unusedfor52[18];
        {64, 0, 0}, //unsigned int offsetToParameter;
        {0, 3, 2},  //unsigned char unusedfor52a[2];
        {4, 1, 0},  //unsigned char currentCfg;
        {0, 3, 3},  //unsigned char unusedfor52b[3];
        {8, 0, 0}, //unsigned int currentMode;
        {0, 0, 0}, //unsigned int unusedfor52c;
        {16, 1, 0},  //unsigned char currentChannelType;
        {0, 1, 0}, //unsigned char pad1;
        {128, 0, 0}, //unsigned int currentChannelIndexBitMap;
    };
    
    public void setByField(int field, int lv) {
        switch(field) {
        case FD_CURRENTMODE:
            this.currentMode = lv;
            break;
        case FD_OFFSETTOPARAMETER:
            this.offsetToParameter = lv;
            break;
        case FD_CURRENTCHANNELINDEXBMAP:
            this.currentChannelIndexBitMap = lv;
            break;
        default:
            super.setByField(field, lv);
            break;
        }
    }
    public void setByField(int field, byte bv) {
        switch (field) {
        case FD_CURRENTCFG:
            this.currentCfg = bv;
            break;
        case FD_CURRENTCHANNELTYPE:
            this.currentChannelType = bv;
            break;
        case FD_CURRENTCHANNELINDEX:
            this.currentChannelIndex = bv;
            break;
        default:
            super.setByField(field, bv);
            break;
        }
    }

    public int getRedundantChannelType() {
        return this.currentChannelType;
    }

    public int getOffsetToParameter() {
        return this.offsetToParameter;
    }
    
    /**
     * These are filled by parseVariablePart. channelIndexBitmapArray stays null until a parse
     * passes the length check.
     */
    int numberOfChannelType = 0;
    int channelTypeBitMap = 0;
    int[] channelIndexBitmapArray;

    public void setNumberOfChannelType(int numberOfChannelType) {
        this.numberOfChannelType = numberOfChannelType;
    }

    public int getNumberOfChannelType() {
        return this.numberOfChannelType;
    }

    public void setChannelTypeBitmap(int channelTypeBitMap) {
        this.channelTypeBitMap = channelTypeBitMap;
    }

    public int getChannelTypeBitmap() {
        return this.channelTypeBitMap;
    }
    public int getRemoteRedundantStatus () {
        // Bit 2 of currentMode decides the result: 0x05 gives 1 and 0x03 gives 0.
        return ((currentMode & 0x04) == 0) ? 0 : 1;
    }

    /**
     * Needs numberOfChannelType two-byte entries starting at pos. With 3 types and pos 40 the
     * payload must hold 46 bytes; otherwise the method returns 5 and leaves the previous array in
     * place. A count of zero skips the check and leaves an empty array.
     */
    public int setChannelIndexBitmapArray(byte[] payload, int pos) {
        int code = 0;
        int i;
        if (this.numberOfChannelType != 0
                && payload.length < (pos + (this.numberOfChannelType << 1))) {
            code = 5;
        } else {
            this.channelIndexBitmapArray = new int[this.numberOfChannelType];

            for (i = 0; i < this.numberOfChannelType; i++, pos += 2) {
                this.channelIndexBitmapArray[i] = IftMessageManager.getInt(payload, 2, pos);
            }
        }
        
        return code;
    }
    
    /**
     * Returns the bitmap from the fixed part, not the per-type entries of
     * getChannelIndexBitmapArray.
     */
    public int getChannelIndexBitmap() {
        return this.currentChannelIndexBitMap;
    }
    
    public int[] getChannelIndexBitmapArray() {
        return this.channelIndexBitmapArray;
    }
    
    /**
     * Returns 4 when offsetToParameter is zero; otherwise returns the code from
     * setChannelIndexBitmapArray (0 or 5). The section starts at pos + offsetToParameter. After
     * the skipped dword come the type count, the type bitmap, and then one entry per type.
     */
    public int parseVariablePart(byte[] payload, int pos) {
        int code = 0;
        if (offsetToParameter == 0) {
            code = 4;
        } else {
            int variableOffset = pos + offsetToParameter;
            variableOffset += 4; // skip a dword
            this.setNumberOfChannelType(IftMessageManager.getInt(payload, 1, variableOffset));
            variableOffset += 2; // one word
            this.setChannelTypeBitmap(IftMessageManager.getInt(payload, 2, variableOffset));
            variableOffset += 2; // one word
            code = this.setChannelIndexBitmapArray(payload, variableOffset);
        }
        return code;
    }
}
