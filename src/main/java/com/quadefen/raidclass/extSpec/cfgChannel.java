/*
 * Holds one channel's configuration, filled field by field through the setByField overloads, each
 * keyed by a single-bit flag. The static tables list those flags as rows for plain SCSI-style,
 * network, fiber host and fiber drive channels. Once the fixed fields, including the IP length and
 * offset pairs, are stored, parseVariablePart copies the IP blocks out of the same reply. The
 * getters decode packed byte slots: option1 holds the channel numbers and type, and option2 holds
 * the transfer settings and tag counts. Flags that match no case here are passed to extSpecObject.
 */
package com.quadefen.raidclass.extSpec;

public class cfgChannel extends extSpecObject{
    byte[] option1=new byte[4];
    byte fiberHostIdBase=0;
    int maxId,maxLun,mode,channelId1,channelId2;
    public byte[] option2=new byte[16];
    public int bitmap;
    byte[] mac=new byte[6];
    byte supportedTranspeed,supportedIpMechanism,aliasIpNumber,negoTranspeed,chipStatus,curNegoTranspeed;
    /**
     * Lengths and offsets of the three variable IP blocks, stored by setByField and read by
     * parseVariablePart relative to its offset argument.
     */
    int ipMechanismLen,ipMechanismOff,ipAddrLen,ipAddrOff,assIpAddrLen,assIpAddrOff;
    byte[] ipMechanism,
            ip = new byte[4],
            mask = new byte[4],
            gateway = new byte[4],
            assIp = new byte[4],
            assMask = new byte[4],
            assGateway = new byte[4];
    /**
     * MAX..CURRENT span 0..3 and PERIOD..WIDTH span 0..2, matching the s and p bounds in
     * getTransferData and setTransferData.
     */
    public final static int MAX=0;
    public final static int MIN=1;
    public final static int DEFAULT=2;
    public final static int CURRENT=3;
    public final static int PERIOD=0;
    public final static int OFFSET=1;
    public final static int WIDTH=2;
    public final static int TYPE_SCSI=0,TYPE_PCI=1,TYPE_FIBER=2,TYPE_NETWORK=17,TYPE_COMMUNICATION=64;
    public final static int CHL_DRIVE=0,CHL_HOST=1;
    public final static int FIBER_DATA_START=rsp.sizeof()+10;
    public final static int FIBER_DATA_LEN=14;

    /**
     * Single-bit flags that name fields in the pattern tables and select the case in each
     * setByField overload.
     */
    final static int FD_OPTION1=0x4,
            FD_MAXID=0x8,
            FD_MAXLUN=0x10,
            FD_MODE=0x20,
            FD_CHANNELID1=0x40,
            FD_CHANNELID2=0x80,
            FD_OPTION2=0x100,
            FD_BITMAP=0x200,
            FD_FIBER_HOST_IDBASE=0x400,
            FD_FIBER_HOST_PRIMARYID=0x800,
            FD_FIBER_HOST_SECONDARYID=0x1000,
            FD_FIBER_DRIVE_PRIMARYID=0x2000,
            FD_FIBER_DRIVE_SECONDARYID=0x4000,
            FD_MAC=0x8000,
            FD_SUPPORTED_TRANSPEED=0x10000,
            FD_SUPPORTED_DYNAMIC_IP_ASSIGN_MECHANISM=0x20000,
            FD_ALIAS_IP_NUMBER=0x40000,
            FD_NEGOTIATE_TRANSPEED=0x80000,
            FD_CURRENT_CHIP_STATUS=0x100000,
            FD_CURRENT_NEGOTIATE_TRANSPEED=0x200000,
            FD_DYNAMIC_IP_ASSIGN_MECHANISM_LENGTH=0x400000,
            FD_DYNAMIC_IP_ASSIGN_MECHANISM_OFFSET=0x800000,
            FD_STATIC_IP_ADDRESS_ENTRY_LENGTH=0x1000000,
            FD_STATIC_IP_ADDRESS_ENTRY_OFFSET=0x2000000,
            FD_DYNAMICALLY_ASSIGNED_IP_ADDRESS_LENGTH=0x4000000,
            FD_DYNAMICALLY_ASSIGNED_IP_ADDRESS_OFFSET=0x8000000;

    /**
     * Each row is {flag, kind, length}. In these tables, kind 1 flags are handled by the byte
     * overload, kinds 0 and 2 by the int overload, and kind 3 by the array overload, with the
     * third column as the byte count. Flag 0 rows match no case in this class.
     */
    public static int[][] pattern={
            {FD_OPTION1,3,4},
            {FD_MAXID,0,0},
            {FD_MAXLUN,1,0},
            {0,1,0},
            {FD_MODE,0,0},
            {0,0,0},    // dummy entry with field = 0
            {FD_CHANNELID1,0,0},
            {FD_CHANNELID2,0,0},
            {0,3,8},
            {FD_OPTION2,3,16},
            {FD_BITMAP,2,0}
    };
    /**
     * Network channel rows; the six length and offset flags at the end supply what
     * parseVariablePart needs.
     */
    public static int[][] networkPattern={
            {FD_OPTION1,3,4},
            {FD_MODE,0,0},
            {0,0,0},    // dummy entry with field = 0
            {FD_MAC,3,8},
            {FD_SUPPORTED_TRANSPEED,1,0},
            {FD_SUPPORTED_DYNAMIC_IP_ASSIGN_MECHANISM,1,0},
            {FD_ALIAS_IP_NUMBER,1,0},
            {0,3,5},
            {FD_NEGOTIATE_TRANSPEED,1,0},
            {0,3,7},
            {FD_CURRENT_CHIP_STATUS,1,0},
            {FD_CURRENT_NEGOTIATE_TRANSPEED,1,0},
            {0,3,6},
            {FD_DYNAMIC_IP_ASSIGN_MECHANISM_LENGTH,0,0},
            {FD_DYNAMIC_IP_ASSIGN_MECHANISM_OFFSET,0,0},
            {FD_STATIC_IP_ADDRESS_ENTRY_LENGTH,0,0},
            {FD_STATIC_IP_ADDRESS_ENTRY_OFFSET,0,0},
            {FD_DYNAMICALLY_ASSIGNED_IP_ADDRESS_LENGTH,0,0},
            {FD_DYNAMICALLY_ASSIGNED_IP_ADDRESS_OFFSET,0,0}
    };
    /**
     * Fiber host rows deliver the primary and secondary ids as ints, which land in channelId1 and
     * channelId2 through the FD_CHANNELID1/2 cases.
     */
    public static int[][] fiberHostPattern={
            {0,1,0},
            {FD_FIBER_HOST_IDBASE,1,0},
            {FD_FIBER_HOST_PRIMARYID,0,0},
            {FD_FIBER_HOST_SECONDARYID,0,0},
            {0,3,8}
    };
    /**
     * Fiber drive rows deliver the ids as single bytes, stored sign-extended into the same
     * channelId1 and channelId2.
     */
    public static int[][] fiberDrivePattern={
            {0,1,0},
            {FD_FIBER_HOST_IDBASE,1,0},
            {FD_FIBER_DRIVE_PRIMARYID,1,0},
            {FD_FIBER_DRIVE_SECONDARYID,1,0},
            {0,3,10}
    };

    public void setByField(int field,int value){
        switch(field){
            case FD_MAXID:
                this.maxId=value; break;
            case FD_MODE:
                this.mode=value; break;
            // Sharing the case means getIdMap reads the same field whether a plain or a fiber host
            // row filled it.
            case FD_CHANNELID1: case FD_FIBER_HOST_PRIMARYID:
                channelId1=value; break;
            case FD_CHANNELID2: case FD_FIBER_HOST_SECONDARYID:
                channelId2=value; break;
            case FD_BITMAP:
                bitmap=value;
                break;
            case FD_DYNAMIC_IP_ASSIGN_MECHANISM_LENGTH:
                ipMechanismLen=value; break;
            case FD_DYNAMIC_IP_ASSIGN_MECHANISM_OFFSET:
                ipMechanismOff=value; break;
            case FD_STATIC_IP_ADDRESS_ENTRY_LENGTH:
                ipAddrLen=value; break;
            case FD_STATIC_IP_ADDRESS_ENTRY_OFFSET:
                ipAddrOff=value; break;
            case FD_DYNAMICALLY_ASSIGNED_IP_ADDRESS_LENGTH:
                assIpAddrLen=value; break;
            case FD_DYNAMICALLY_ASSIGNED_IP_ADDRESS_OFFSET:
                assIpAddrOff=value; break;
            default: super.setByField(field,value);
        }
    }

    /**
     * Byte values are widened with sign, so 0xFF stored into maxLun or a channel id reads back as
     * -1.
     */
    public void setByField(int field,byte value){
        switch(field){
            case FD_MAXLUN:
                this.maxLun=value; break;
            // Masking with 0xff before the shift drops the low five bits without sign: 0xE0 gives
            // 7, so the result is always 0..7.
            case FD_FIBER_HOST_IDBASE:
                // id base is kept in the top three bits
                this.fiberHostIdBase=(byte)((value&0xff)>>5); break;
            case FD_FIBER_DRIVE_PRIMARYID:
                channelId1=value; break;
            case FD_FIBER_DRIVE_SECONDARYID:
                channelId2=value; break;
            case FD_SUPPORTED_TRANSPEED:
                supportedTranspeed=value; break;
            case FD_SUPPORTED_DYNAMIC_IP_ASSIGN_MECHANISM:
                supportedIpMechanism=value; break;
            case FD_ALIAS_IP_NUMBER:
                aliasIpNumber=value; break;
            case FD_NEGOTIATE_TRANSPEED:
                negoTranspeed=value; break;
            case FD_CURRENT_CHIP_STATUS:
                chipStatus=value; break;
            case FD_CURRENT_NEGOTIATE_TRANSPEED:
                curNegoTranspeed=value; break;
            default: super.setByField(field,value);
        }
    }

    public void setByField(int field,byte[] value){
        byte[] b=null;
        switch(field){
            case FD_OPTION1: b=this.option1; break;
            case FD_OPTION2: b=this.option2; break;
            case FD_MAC: b=this.mac; break;
            default: super.setByField(field,value);
        }
        // Copies exactly the destination length (4 for option1, 16 for option2, 6 for mac), so
        // value must hold at least that many bytes or arraycopy throws.
        if(b!=null)System.arraycopy(value,0,b,0,b.length);
    }

    /**
     * Slots 0..2 of option1 hold the logical channel number, the physical channel number and the
     * channel type; slot 3 has no accessor.
     */
    public byte getLogicalChannelNo(){ return option1[0];}
    public byte getPhysicalChannelNo(){ return option1[1];}
    public byte getChannelType(){ return option1[2];}
    public void setLogicalChannelNo(byte v){ option1[0]=v;}
    public void setPhysicalChannelNo(byte v){ option1[1]=v;}
    public void setChannelType(byte v){ option1[2]=v;}

    /**
     * Slots are laid out four per row, so p=2, s=3 reads option2[11]. A p of 3 or more, or an s of
     * 4 or more, returns 0.
     */
    public byte getTransferData(int p,int s){
        byte b=0;
        if(p<3 && s<4)
            b=option2[p*4+s];
        return b;
    }

    /**
     * The write is dropped when p>=3 or s>=4.
     */
    public void setTransferData(int p,int s,byte v){
        if(p<3 && s<4)
            option2[p*4+s]=v;
    }

    /**
     * Only index 0 (slot 13) and index 2 (slot 14) are mapped; any other index reads 0.
     */
    public byte getTagCount(int index){
        byte b=0;
        if(index==0) b=option2[13];
        else if(index==2) b=option2[14];
        return b;
    }

    /**
     * Any index other than 0 or 2 is ignored.
     */
    public void setTagCount(int index,byte v){
        if(index==0) option2[13]=v;
        else if(index==2) option2[14]=v;
    }

    public int getMode(){
        return this.mode;
    }

    public int getMaxId(){
        return maxId;
    }

    public int getMaxLun(){
        return maxLun;
    }

    public int getIpAddressOffset(){
        return ipAddrOff;
    }

    /**
     * true returns channelId1 and false returns channelId2, whichever setter overload last wrote
     * them.
     */
    public int getIdMap(boolean host){
        return host?channelId1:channelId2;
    }

    public int getFiberHostIdBase(){
        return fiberHostIdBase;
    }

    /**
     * Copies option1, the ids, limits, mode, option2 and bitmap, then the parent's fields. The
     * MAC, IP blocks and network status bytes are not copied.
     */
    public void copyTo(cfgChannel dest){
        System.arraycopy(option1,0,dest.option1,0,dest.option1.length);
        dest.fiberHostIdBase=this.fiberHostIdBase;
        dest.maxId=this.maxId;
        dest.maxLun=this.maxLun;
        dest.mode=this.mode;
        dest.channelId1=this.channelId1;
        dest.channelId2=this.channelId2;
        System.arraycopy(this.option2,0,dest.option2,0,option2.length);
        dest.bitmap=this.bitmap;
        super.copyTo(dest);
    }
    /**
     * Returns the live array, so a caller's changes alter this object; the same holds for getIp,
     * getMask and getGateway.
     */
    public byte[] getMac(){
        return this.mac;
    }
    public byte[] getIp(){
        return this.ip;
    }
    public byte[] getMask(){
        return this.mask;
    }

    public byte[] getGateway() {
        return gateway;
    }

    /**
     * Takes start as a long and compares len with data.length-start, so no sum can overflow. With
     * length 20, start 10 and len 12, the check fails because 12 > 10.
     */
    private static boolean inBounds(byte[] data,long start,int len){
        return data!=null && start>=0 && len>=0 && start<=data.length && len<=data.length-start;
    }

    /**
     * Must run after setByField has stored the length and offset fields; while those are still
     * zero, nothing is read. Always returns 0.
     */
    public int parseVariablePart(byte[] data,int offset){
        int ret=0;
        if(ipMechanismLen >0 && inBounds(data,(long)offset+ ipMechanismOff, ipMechanismLen)){
            byte[] b=new byte[ipMechanismLen];
            System.arraycopy(data,offset+ ipMechanismOff,b,0, ipMechanismLen);
            // Replaces ipMechanism with a fresh array sized by ipMechanismLen instead of filling
            // an existing one.
            this.ipMechanism=b;
        }
        // ipAddrLen is only tested for being positive. The block is always read as 12 bytes: ip,
        // mask and gateway, four bytes each; the assigned block below is read the same way.
        if(ipAddrLen >0 && inBounds(data,(long)offset+ ipAddrOff,12)){
            int index=offset+ ipAddrOff;
            System.arraycopy(data,index,ip,0,4); index+=4;
            System.arraycopy(data,index,mask,0,4); index+=4;
            System.arraycopy(data,index,gateway,0,4);
        }
        if(assIpAddrLen >0 && inBounds(data,(long)offset+ assIpAddrOff,12)){
            int index=offset+ assIpAddrOff;
            System.arraycopy(data,index,assIp,0,4); index+=4;
            System.arraycopy(data,index,assMask,0,4); index+=4;
            System.arraycopy(data,index,assGateway,0,4);
        }
        return ret;
    }
}
