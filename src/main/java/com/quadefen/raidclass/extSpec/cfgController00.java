/*
 * Holds a controller's hardware and firmware description. The setByField overloads fill fields by
 * the single-bit flags listed in pattern, and getByField returns them by the same flags. Accessors
 * decode packed values: baudrate indexes, the clock tick period, the option delay, channel counts
 * and major/minor/letter version triplets. Flags not handled here are passed to extSpecObject.
 */
package com.quadefen.raidclass.extSpec;

public class cfgController00 extends extSpecObject{
    int hwId=0,hwVer=0;
    byte controllerclass=0;
    public final static int MJ=0;
    public final static int MN=1;
    public final static int EN=2;
    byte[] brVersion=new byte[4],fwVersion=new byte[4];
    int serialNo=0;
    byte memoryType=0;
    public final static int TOTAL=0,HOST=1,DRIVE=2;
    byte[] channelCount=new byte[3];
    int cacheSize;
    byte ECCFunctionality;
    int period;
    byte[] cpuString=new byte[16];
    int mode;
    /**
     * Slot indexes into options.
     */
    final static int MAX_PASSWD_LEN=0, REDUNTDANT_STATUS=1, BASE1542=2, DELAY=3;
    public byte[] options=new byte[4];
    /**
     * Slot indexes into baudrateIndex; the min-baudrate accessors read and write the SAVED slot.
     */
    final static int MAX=0,SAVED=1,CURRENT=2;
    public byte[] baudrateIndex=new byte[4];
    public byte[] lvCount=new byte[4],ldCount=new byte[4],partionCount=new byte[4];
    public int maxDriveCount=0,savedDriveCount=0,currentDriveCount=0;

    final static int FD_HWID=0x4,
            FD_HWVER=0x8,
            FD_CLASS=0x10,
            FD_BR=0x20,
            FD_FW=0x40,
            FD_SERIALNO=0x80,
            FD_MEM=0x100,
            FD_CHANNEL=0x200,
            FD_CACHE=0x400,
            FD_PERIOD=0x800,
            FD_CPU=0x1000,
            FD_MODE=0x2000,
            FD_OPTION=0x4000,
            FD_BAUDRATE=0x8000,
            FD_LVCOUNT=0x10000,
            FD_LDCOUNT=0x20000,
            FD_PARTIONCOUNT=0x40000,
            FD_DRIVECOUNT=0x80000,
            FD_MAXDRIVECOUNT=0x100000,
            FD_SAVEDDRIVECOUNT=0x200000,
            FD_CURDRIVECOUNT=0x400000,
            FD_ECCFUNCTIONALITY=0x800000;
    /**
     * Rows are {flag, kind, length}, with kinds matching the setter overloads as in cfgChannel:
     * kind 1 to the byte overload, kinds 0 and 2 to the int overload, kind 3 to the array
     * overload. The leading rows with flags 1 and 2 match no case here.
     */
    public final static int[][] pattern={
            {1,1,0},
            {2,1,0},
            {FD_HWID,0,0},
            {FD_HWVER,0,0},
            {FD_CLASS,1,0},
            {0,1,0},
            {FD_BR,3,4},
            {FD_FW,3,4},
            {FD_SERIALNO,2,0},
            {FD_MEM,1,0},
            {FD_CHANNEL,3,3},
            {FD_CACHE,0,0},
            {FD_ECCFUNCTIONALITY,1,0},
            {0,1,0},
            {FD_PERIOD,2,0},
            {FD_CPU,3,16},
            {FD_MODE,2,0},
            {FD_OPTION,3,4},
            {0,3,8},
            {FD_BAUDRATE,3,4},
            {0,3,8},
            {FD_LVCOUNT,3,4},
            {FD_LDCOUNT,3,4},
            {FD_PARTIONCOUNT,3,4},
            {FD_MAXDRIVECOUNT,0,0},
            {FD_SAVEDDRIVECOUNT,0,0},
            {FD_CURDRIVECOUNT,0,0}
    };
    /**
     * Index i gives 150·2^i; index 7 gives 128*300/2 = 19200.
     */
    private int index2Baudrate(byte index){
        return (1<<index)*300/2;
    }
    /**
     * Counts the bits of br/300. 9600 gives 32 and index 6; 14400 is treated as 19200 and gives 7.
     * 57600 gives 192, also index 8, which reads back as 38400, so other rates round down to a
     * 300·2^k step. 0 gives index 0, which reads back as 150.
     */
    private byte baudrate2index(int br){
        if(br==14400) br=19200;
        br/=300;
        byte i=0;
        while(br!=0){ br>>=1; i++;}
        return i;
    }
    public int getMaxBaudrate(){
        return index2Baudrate(baudrateIndex[MAX]);
    }
    public void setMaxBaudrate(int br){
        baudrateIndex[MAX]=baudrate2index(br);
    }
    public int getMinBaudrate(){
        return index2Baudrate(baudrateIndex[SAVED]);
    }
    public void setMinBaudrate(int br){
        baudrateIndex[SAVED]=baudrate2index(br);
    }
    public int getCurrentBaudrate(){
        return index2Baudrate(baudrateIndex[CURRENT]);
    }
    public void setCurrentBaudrate(int br){
        baudrateIndex[CURRENT]=baudrate2index(br);
    }
    /**
     * Stored in 5 ms steps, so setDelay(12) stores 2 and getDelay returns 10.
     */
    public int getDelay(){
        return options[DELAY]*5;
    }
    public void setDelay(int milisec){
        options[DELAY]=(byte)(milisec/5);
    }
    /**
     * The low 25 bits are a fraction of 2^25 added to 1, and bits 26 and up are a signed power of
     * two; bit 25 enters neither part. For example, 0x01000000 gives 1.5, and 0x04000000 gives
     * 1.0*2 = 2.0.
     */
    public float getClockTickPeriod(){
        return (float)((this.period&0x01ffffff)+0x02000000)/0x02000000*(float)Math.pow(2,(period>>26));
    }
    public void setByField(int field,int value){
        switch(field){
            case FD_HWID: hwId=value; break;
            case FD_HWVER: hwVer=value; break;
            case FD_SERIALNO: serialNo=value; break;
            case FD_CACHE: cacheSize=value; break;
            case FD_PERIOD: period=value; break;
            case FD_MODE: mode=value; break;
            case FD_MAXDRIVECOUNT: maxDriveCount=value; break;
            case FD_SAVEDDRIVECOUNT: savedDriveCount=value; break;
            case FD_CURDRIVECOUNT: currentDriveCount=value; break;
            default: super.setByField(field,value);
        }
    }
    public void setByField(int field,byte value){
        switch(field){
            case FD_CLASS: controllerclass=value; break;
            case FD_MEM: memoryType=value; break;
            case FD_ECCFUNCTIONALITY: ECCFunctionality=value; break;
            default: super.setByField(field,value);
        }
    }
    public void setByField(int field,byte[] value){
        byte[] b=null;
        switch(field){
            case FD_BR: b=brVersion; break;
            case FD_FW: b=fwVersion; break;
            case FD_CHANNEL: b=channelCount; break;
            case FD_CPU: b=cpuString; break;
            case FD_OPTION: b=options; break;
            case FD_BAUDRATE: b=baudrateIndex; break;
            case FD_LVCOUNT: b=lvCount; break;
            case FD_LDCOUNT: b=ldCount; break;
            case FD_PARTIONCOUNT: b=partionCount; break;
            default: super.setByField(field,value);
        }
        // Copies the shorter of the two lengths, so a short value leaves the trailing bytes of the
        // field unchanged.
        if(b!=null)
            System.arraycopy(value,0,b,0,Math.min(value.length,b.length));
    }

    /**
     * Int fields come back as new boxes, with FD_PERIOD as a sign-extended Long. Array fields come
     * back as the live arrays. FD_CLASS, FD_MEM and FD_ECCFUNCTIONALITY have no case here and go
     * to the parent.
     */
    public Object getByField(int field){
        Object obj=null;
        switch(field){
            case FD_HWID: obj=new Integer(hwId); break;
            case FD_HWVER: obj=new Integer(hwVer); break;
            case FD_BR: obj=brVersion; break;
            case FD_FW: obj=fwVersion; break;
            case FD_SERIALNO: obj=new Integer(serialNo); break;
            case FD_CHANNEL: obj=channelCount; break;
            case FD_CACHE: obj=new Integer(cacheSize); break;
            case FD_PERIOD: obj=new Long(period); break;
            case FD_CPU: obj=cpuString; break;
            case FD_MODE: obj=new Integer(mode); break;
            case FD_OPTION: obj=options; break;
            case FD_BAUDRATE: obj=baudrateIndex; break;
            case FD_LVCOUNT: obj=lvCount; break;
            case FD_LDCOUNT: obj=ldCount; break;
            case FD_PARTIONCOUNT: obj=partionCount; break;
            case FD_MAXDRIVECOUNT: obj=new Integer(maxDriveCount); break;
            case FD_SAVEDDRIVECOUNT: obj=new Integer(savedDriveCount); break;
            case FD_CURDRIVECOUNT: obj=new Integer(currentDriveCount); break;
            default: obj= super.getByField(field);
        }
        return obj;
    }

    /**
     * Counts are signed bytes widened to int, read from the TOTAL, HOST and DRIVE slots.
     */
    public int getChannelCount(){ return channelCount[TOTAL];}
    public int getHostChannelCount(){ return channelCount[HOST];}
    public int getDriveChannelCount(){ return channelCount[DRIVE];}
    /**
     * Stops at the first space, NUL, CR, tab or LF and decodes with the platform default charset,
     * so "ARM 920" yields "ARM".
     */
    public String getCpuString(){
        int i=0;
        for(;i<cpuString.length;i++) {
            byte b=cpuString[i];
            if(b==' ' || b==0 || b=='\r' || b=='\t' || b=='\n') break;
        }
        return new String(cpuString,0,i);
    }
    public int getMode(){ return mode;}
    public int getSerialNo(){return serialNo;}
    public byte getMemoryType(){ return memoryType;}
    public byte getControllerClass(){ return controllerclass;}
    public int getHwId(){return hwId;}
    public int getHwVer(){return hwVer;}
    public int getECCFunctionality(){return ECCFunctionality;}
    public int getCacheSize(){
        return cacheSize;
    }
    /**
     * en is turned into a letter counting from 'A' at 1, so 1, 2, 3 gives "1.2C".
     */
    private static String VersionInteger2String(int mj,int mn,int en){
        return Integer.toString(mj,10)+"."+mn+(char)('A'+en-1);
    }
    public String getBrVersion(){
        return VersionInteger2String(brVersion[MJ],brVersion[MN],brVersion[EN]);
    }
    public String getFwVersion(){
        return VersionInteger2String(fwVersion[MJ],fwVersion[MN],fwVersion[EN]);
    }
}
