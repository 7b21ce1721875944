/*
 * Holds one disk record from a controller response and fills it field by field. The pattern table
 * lists field flags in record order, and getPattern hands it to whatever decodes the record. Each
 * setByField overload stores a decoded value into the field its flag names and passes any other
 * flag up to extSpecObject. Once the length and offset fields are set, parseForName reads the
 * model, firmware and serial strings out of the same raw output.
 */
package com.quadefen.raidclass.extSpec;

public class rspDisk extends extSpecObject{

    //one dword
    byte[]  attribute = {(byte)0xff, (byte)0xff,(byte)0xff, (byte)0xff};
    int     logicalDriveId=0;
    int     driveSize;              //suppose size not exceed 2G MB
    byte    sizeIndex;              //0:MB 1:GB 2:TB
    byte[]  option = new byte[4];   //0:speed 1:offset 2:data width 3: status
    /**
     * Three bytes read back, in order, by getClonedLogicalChannelId, getClonedScsiId and
     * getClonedScsiLun.
     */
    byte[]  clonedInfo = new byte[3];
    int     slotNo;
    /**
     * These length and offset pairs drive parseForName, so they must be set before it runs; the
     * offsets count from the end of the response header.
     */
    int     modelLen;
    int     modelOffset;
    int     fwLen;
    int     fwOffset;
    int     serialNoLen;
    int     serialNoOffset;
    //one longword
    long    unformatedCapacity;
    String     model;
    String     firmware;
    String     serialNo;
    int        drvResvSpace;

    static final int FD_ATTRIBUTE         = (int)1 << 2;
    static final int FD_LDID              = (int)1 << 3;
    static final int FD_DRIVESIZE         = (int)1 << 4;
    static final int FD_SIZEINDEX         = (int)1 << 5;
    static final int FD_OPTION            = (int)1 << 6;
    static final int FD_SLOTNO            = (int)1 << 7;
    static final int FD_MODELLEN          = (int)1 << 8;
    static final int FD_MODELOFFSET       = (int)1 << 9;
    static final int FD_FWLEN             = (int)1 << 10;
    static final int FD_FWOFFSET          = (int)1 << 11;
    static final int FD_SERIALNOLEN       = (int)1 << 12;
    static final int FD_SERIALOFFSET      = (int)1 << 13;
    static final int FD_UNFORMATEDCAPACITY= (int)1 << 14;
    static final int FD_CLONEDINFO        = (int)1 << 15;
    static final int FD_RESVSPACE         = (int)1 << 16;

    public static final int LOGICAL_CHANNEL = 0;
    public static final int PHYSICAL_CHANNEL= 1;
    public static final int SCSIID          = 2;
    public static final int SCSILUN         = 3;  

    public static final int SPEED = 0;
    public static final int OFFSET= 1;
    public static final int WIDTH = 2;
    public static final int STATUS= 3;

    /**
     * Each row is a field flag followed by two numbers for the decoder. For the byte-array rows
     * the third number equals the array length (4, 4 and 3), which is also how many bytes
     * setByField copies. Rows with flag 0 name no field of this class.
     */
    public static final int [][] pattern =
    {
        {FD_ATTRIBUTE, 3, 4},
        {FD_LDID, 2, 0},
        {FD_DRIVESIZE, 2, 0},
        {FD_SIZEINDEX, 1, 0},
        {FD_OPTION, 3, 4},
        {0, 1, 0},
        {FD_SLOTNO, 0, 0},
        {FD_CLONEDINFO, 3, 3},
        {0, 3, 1},
        {FD_RESVSPACE, 0, 0},
        {0, 3, 2},
        {FD_MODELLEN, 0, 0},
        {FD_MODELOFFSET, 0, 0},
        {FD_FWLEN, 0, 0},
        {FD_FWOFFSET, 0, 0},
        {FD_SERIALNOLEN, 0, 0},
        {FD_SERIALOFFSET, 0, 0},
        {FD_UNFORMATEDCAPACITY, 2, 0}
    };

    public void setByField( int field, byte value ) {
        switch( field ) {
            case FD_SIZEINDEX:
                sizeIndex = value;
                break;
            default:
                super.setByField( field, value );
        }
    }
    
    public void setByField( int field, int value ) {
        switch( field ) {
            case FD_LDID:
                logicalDriveId  = value;
                break;
            case FD_DRIVESIZE:
                driveSize = value;
                break;
            case FD_SLOTNO:
                slotNo = value;
                break;
            case FD_MODELLEN:
                modelLen = value;
                break;
            case FD_MODELOFFSET:
                modelOffset = value;
                break;
            case FD_FWLEN:
                fwLen = value;
                break;
            case FD_FWOFFSET:
                fwOffset = value;
                break;
            case FD_SERIALNOLEN:
                serialNoLen= value;
                break;
            case FD_SERIALOFFSET:
                serialNoOffset = value;
                break;
            case FD_UNFORMATEDCAPACITY:
                unformatedCapacity = value;
                break;
            case FD_RESVSPACE:
                drvResvSpace = value;
                break;
            default:
                super.setByField( field, value );
        }
    }

    /**
     * Copies exactly target.length bytes from the start of data, so data must hold at least that
     * many or System.arraycopy throws. Unlisted flags leave target null and go to the superclass,
     * with nothing copied here.
     */
    public void setByField( int field, byte[] data ) {
        byte[] target = null;
        switch( field ) {
            case FD_ATTRIBUTE:
                target = attribute;
                break;
            case FD_OPTION:
                target = option;
                break;
            case FD_CLONEDINFO:
                target = clonedInfo;
                break;
            default:
                super.setByField( field, data );
        }        
        if ( target != null )
            System.arraycopy( data, 0, target, 0, target.length );
    }

    /**
     * The clonedInfo bytes are returned sign-extended, so stored values 0x80 to 0xff come back
     * negative.
     */
    public int  getClonedLogicalChannelId() {
        return clonedInfo[0];
    }
    public int  getClonedScsiId() {
        return clonedInfo[1];
    }
    public int  getClonedScsiLun() {
        return clonedInfo[2];
    }
    public  int getSlotNo() {
        return slotNo;
    }
    /**
     * Plain concatenation with no separator; while either string is still null, Java inserts the
     * text null in its place.
     */
    public String   getVendorString() {
        return (String)model+(String)firmware;
    }
    public String   getModelString() {
        return model;
    }
    public String   getFwString() {
        return firmware;
    }
    public String   getSerialNumString() {
        return serialNo;
    }
    /**
     * Unlike getDataWidth and getStatus, this does not mask with 0xff, so a speed byte of 0x90
     * comes back as -112.
     */
    public int getSpeed() {
        return option[SPEED];
    }

    public int getDataWidth() {
        return (int)option[WIDTH] & 0xff;
    }

    public int getStatus() {
        return (int)option[STATUS] & 0xff;
    }

    /**
     * Shifts right by 20 minus sizeIndex: driveSize 2097152 with sizeIndex 0 gives 2097152 >> 20 =
     * 2, and with sizeIndex 1 gives 2097152 >> 19 = 4.
     */
    public long getCapacity() {
        return driveSize >> (20-sizeIndex);
    }

    public int  getLogicalDriveId() {
        return logicalDriveId;
    }
    
    /**
     * Until setByField or setAttribute fills attribute, each of these returns -1, because its four
     * bytes start as 0xff.
     */
    public byte getLogicalChannelId() { return getAttribute(LOGICAL_CHANNEL); }
    public byte getPhysicalChannelId() { return getAttribute(PHYSICAL_CHANNEL); }
    public byte getScsiId() { return getAttribute(SCSIID); } 
    public byte getScsiLun() { return getAttribute(SCSILUN); }
    

    public byte getAttribute(int no) { return attribute[no]; }    
    public void setAttribute(int no,byte value) { attribute[no]=value; }

    public byte getOption(int no) { return option[no]; }    
    public void setOption(int no,byte value) { option[no]=value; }
    
    public int getDrvResvSpace(){ return drvResvSpace; }

    /**
     * Each string is built only when its offset plus length is below output.length; otherwise the
     * field keeps its earlier value. Strings use the platform default charset, and model and
     * firmware keep any zero bytes that fall inside their length.
     */
    public void parseForName( byte[] output ) {
        /* model, firmware and serial number are read at their offsets behind the response header */

        if ( modelOffset + modelLen < output.length )
            model = new String( output, modelOffset + rsp.sizeof(), modelLen );
        if ( fwOffset + fwLen < output.length )
            firmware = new String( output, fwOffset + rsp.sizeof(), fwLen );
        if ( serialNoOffset + serialNoLen < output.length ) {
            int index;

            /* search null terminal */
            for ( index = serialNoOffset;
                  index < serialNoOffset + serialNoLen &&
                  output[ index + rsp.sizeof() ] != 0;
                  index++ );

            // serialNoLen is overwritten with the trimmed length. With offset 10, length 8 and the
            // first zero byte at index 15 past the header, the loop stops at 15, giving 5. A later
            // call then reads at most those 5 bytes.
            serialNoLen = index - serialNoOffset;

            serialNo = new String( output, serialNoOffset + rsp.sizeof(), serialNoLen );
        }
    }

    /**
     * Returns the shared static array itself, so changing a row affects every rspDisk.
     */
    public int[][] getPattern() {
        return pattern;
    }
}
