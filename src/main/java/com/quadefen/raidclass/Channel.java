/*
 * Wraps one channel entry of a Device, found by cfgIndex, and reads its attributes afresh through
 * device.getCfgChannel on every call instead of caching them. Getters decode the entry's mode
 * bits, ID bitmap and transfer values into ints, strings and Disk lists. Disk lists are built by
 * walking the device's next-disk index from -1 until -1 comes back. Updates go one way: the string
 * updateChannel parses ID and speed text, checkParameter rejects bad combinations with status 5 or
 * 10, and the int overload packs IDs into bitmaps before passing them to device.updateChannel.
 * Channel counts are static, shared by all instances and set only through setCount.
 */
package com.quadefen.raidclass;

import com.quadefen.raidclass.extSpec.cfgChannel;

import java.util.Vector;

public class Channel
{
    /**
     * Source of every entry read; package-private so ChannelSetting can fetch its own entry from
     * it.
     */
    Device device;
    /**
     * Index passed to device.getCfgChannel; it also drives hashCode and is sent with every
     * device.updateChannel call.
     */
    int cfgIndex;
    /**
     * These counts are class-wide, not per device; they stay 0 until setCount runs, and
     * convertLogical2PhysicalChannelId depends on driveChannelCount.
     */
    static int totalChannelCount = 0;
    static int hostChannelCount = 0;
    static int driveChannelCount = 0;

    public static final             int TYPE_SCSI = 0;
    public static final             int TYPE_PCI  = 1;
    public static final             int TYPE_FIBER= 2;
    public static final             int TYPE_COMMUNICATION = 0x40;

    public static final             int CHL_HOST = 1;
    public static final             int CHL_DRIVE = 0;

    public static final             int CTR_PRIMARY = 0;
    public static final             int CTR_SECONDARY = 1;

    /**
     * MAX to CURRENT select which value a type argument asks for, as passed through getWide,
     * getClock and getHostLun.
     */
    public static final 	int     MAX = 0;
    public static final 	int     MIN = 1;
    public static final 	int     DEFAULT = 2;
    public static final 	int     CURRENT = 3;
    /**
     * Bit flags of the entry's mode byte: getMode keeps only MODE_HOST, while getTerminator and
     * getParity test the other two; MODE_DEFAULT has no bit set and is what getMode returns for a
     * drive channel.
     */
    public static final     int     MODE_DEFAULT = 0;
    public static final     int     MODE_HOST = 1;
    public static final     int     MODE_TERMINATED = 2;
    public static final     int     MODE_PARITIED = 4;
    public static final     int     WIDTH_WIDE  = 1;
    public static final     int     WIDTH_NARROW= 0;

    cfgChannel getCfgChannel()
    {
        // Selects the entry with 2 and cfgIndex; ChannelSetting overrides this with 7, so every
        // getter here then reads that subclass's entry.
        return device.getCfgChannel(2, cfgIndex);
    }

    public Device getDevice() { return device; }

    public Channel(int cfgIndex, Device device)
    {
        this.cfgIndex = cfgIndex;
        this.device = device;
    }

    /**
     * Depends only on cfgIndex, e.g. index 3 hashes to 13.
     */
    public	int hashCode(){ return (16 - this.cfgIndex); }

    public  int getLogicalChannelId()
    {
        return (getCfgChannel().getLogicalChannelNo());
    }

    public  int getPhysicalChannelId()
    {
        return getCfgChannel().getPhysicalChannelNo();
    }

    public  byte  getChannelType()
    {
        return getCfgChannel().getChannelType();
    }

    /**
     * Masks to the host bit, so the result is 0 (CHL_DRIVE) or 1 (CHL_HOST) even when terminator
     * or parity bits are set; getMode1 returns the raw value.
     */
    public  byte  getMode()
    {
        return (byte)(getCfgChannel().getMode() & 0x1);
    }

    public int getMode1()
    {
        return getCfgChannel().getMode();
    }

    /**
     * Example: IDs {2, 0x7f, 0xff} give ["ID 2", "AUTO"]; 0xff entries are dropped, and a null ID
     * array yields an empty vector, never null.
     */
    public Vector  getAllIdString(boolean isDefault)
    {
        Vector  idVector = null;
        int[] idValue = getAllId(isDefault);
        
        idVector = new Vector();
        if (idValue != null)
            for(int i=0; i<idValue.length; i++)
                if (idValue[i] == 0x7f)
                    idVector.addElement("AUTO");
                else if (idValue[i] != 0xff)
                    idVector.addElement("ID " + Integer.toString(idValue[i], 10));
        return(idVector);
    }

    public  int[] getAllId(boolean isDefault)
    {
        int[] allId = null;
        int idMap;
        idMap = getCfgChannel().getIdMap(isDefault);
        // A fiber channel with the host bit clear holds a single ID in the low byte of the map
        // rather than a bitmap.
        if (getCfgChannel().getChannelType() == TYPE_FIBER && (getCfgChannel().getMode() & MODE_HOST) == 0)
        {
            allId = new int[1];
            allId[0] = idMap & 0xff;
        }
        else
        {
            // Set bits are counted first so the array is sized exactly; a map of 0 leaves allId
            // null.
            int count = 0;
            int id1 = idMap;
            // Logical shift brings the map to zero within 32 steps, even when bit 31 is set.
            while(id1 != 0)
            {
                if ((id1&1) != 0) count++;
                id1 >>>= 1;
            }
            if (count > 0)
            {
                int offset = getCfgChannel().getFiberHostIdBase();
                int k = 0,j = 0;
                allId = new int[count];
                while(idMap != 0)
                {
                    if ((idMap&1) != 0)
                    {
                        // Each set bit position j becomes an ID, raised by 16 per unit of the
                        // fiber host ID base; e.g. map 0x5 with base 1 gives {16, 18}.
                        allId[k] = j + offset * 16;
                        k++;
                    }
                    idMap >>>= 1;
                    j++;
                }
            }
        }
        return(allId);
    }

    public boolean getTerminator()
    {
        return((getCfgChannel().getMode() & MODE_TERMINATED) != 0);
    }

    public boolean getParity()
    {
        return((getCfgChannel().getMode() & MODE_PARITIED) != 0);
    }

    /**
     * The 2 and the type go straight to getTransferData; ChannelSetting reports -1 instead when
     * the current value it checks is 0xff.
     */
    public  int getWide(int type)
    {
        return(getCfgChannel().getTransferData(2,type));
    }


    public  int getMaxId()
    {
        return((int)getCfgChannel().getMaxId());
    }

    public  int getMaxLun()
    {
        return((int)getCfgChannel().getMaxLun());
    }

    /**
     * LUNs per host ID that the controller presents on host channels.
     */
    public  int getHostLun()
    {
        return(device.getLunCount(CURRENT));
    }

    public  int getClock(int type)
    {
        // Only the low byte of the transfer value is kept, giving 0 to 255.
        return(getCfgChannel().getTransferData(Channel.CHL_DRIVE, type) & 0xFF);
    }

    public  String getClockString(int type)
    {
        String value;
        int clock = getClock(type);
        // A current clock of 0 shows as blank instead of going through convertValue2Period, which
        // would render 0 as Async or Auto.
        if (clock == 0 && type == Channel.CURRENT)
            value = "";
        else
            value = (String)convertValue2Period( getChannelType(), (int)clock );
        return(value);
    }

    public  int scanDisk(int lun)
    {
        int status = 0;
        // Host channels (mode 1) return status 4 without asking the device.
        if (this.getMode() != 0)
            status = 4;
        else
            status = device.scanDisk(getLogicalChannelId(), lun);
        return(status);
    }

    public Vector getScsiDiskList()
    {
        Vector diskVector = new Vector();
        // getMode returns 0 only for drive channels, so only they list disks; host channels get an
        // empty vector.
        if (getMode() == MODE_DEFAULT)
        {
            byte ch = getCfgChannel().getPhysicalChannelNo();
            // The device acts as an iterator: -1 asks for the first disk on this physical channel,
            // each returned index asks for the next, and -1 ends the walk.
            int prev = device.getRspDiskIndexByPhysicalChannelId(ch, -1);
            while(prev != -1)
            {
                Disk disk = new Disk( prev,this, device);
                diskVector.addElement(disk);
                prev = device.getRspDiskIndexByPhysicalChannelId(ch, prev);
            }
        }
        return diskVector;
    }

    public Vector getScsiDeviceList(int lun)
    {
        Vector diskVector = new Vector();
        if (getMode() == MODE_DEFAULT)
        {
            byte ch = getCfgChannel().getPhysicalChannelNo();
            // Same walk as getScsiDiskList, limited to the given LUN by the three-argument lookup.
            int prev = device.getRspDiskIndexByPhysicalChannelId(ch, -1, lun);
            while(prev != -1)
            {
                Disk disk = new Disk( prev,this, device);
                diskVector.addElement(disk);
                prev = device.getRspDiskIndexByPhysicalChannelId(ch, prev, lun);
            }
        }
        return diskVector;
    }

    public Vector getMemberDisksOf(LogicalDrive logicalDrv)
    {
        // Unlike getScsiDiskList, a host channel yields null here rather than an empty vector.
        Vector diskVector = null;
        if (getMode() == MODE_DEFAULT)
        {
            diskVector = getScsiDiskList();
            if ( diskVector != null )
            {
                // The index only advances when a disk is kept, because removing an element shifts
                // the later ones down into position i.
                for(int i=0; i<diskVector.size(); )
                {
                    Disk aDisk = (Disk)diskVector.elementAt(i);
                    if (aDisk.getLogicalDriveId() != logicalDrv.getLogicalId())
                        diskVector.removeElement(aDisk);
                    else
                        i++;
                }
            }
        }
        return(diskVector);
    }

    public String toString()
    {
        byte ch =  getCfgChannel().getPhysicalChannelNo();
        return "Channel " + ch;
    }

    public int getCfgIndex()
    {
        return cfgIndex;
    }

    public  ChannelSetting getChannelSettings()
    {
        int phyCh = getPhysicalChannelId();
        ChannelSetting setting = null;

        // Searches the entries fetched with 7 from index phyCh down to 0 for one on the same
        // physical channel; e.g. phyCh 3 tries 3, 2, 1, 0, and null comes back if none match.
        for (int i = phyCh; i >= 0; i--)
            if (device.getCfgChannel(7, i).getPhysicalChannelNo() == phyCh)
            {
                setting = new ChannelSetting(i,device);
                break;
            }
        return(setting);
    }

    /**
     * Parses user strings, then defers to the int overload, where wide arrives as its clock
     * argument; strIds needs at least two rows, since later steps index rows 0 and 1.
     */
    public int updateChannel(ChannelMode mode, String[][] strIds, String desiredPeriod, int wide)
    {
        int status = 0;

        int ids[][] = new int[strIds.length][];
        for(int i=0; i<strIds.length; i++)
            if (strIds[i]!= null)
            {
                int j = 0;
                ids[i] = new int[strIds[i].length];
                // Parsing stops at the first bad token, and the status test also skips every later
                // row.
                while (strIds[i] != null && j < strIds[i].length &&  status == 0)
                {
                    // A token such as "ID 3" gives 3; anything else gives -1 and is then tried as
                    // a keyword.
                    int id = convertId2Value(strIds[i][j]);
                    if (id == -1)
                        if (strIds[i][j].toUpperCase().equals("AUTO"))
                            if (getChannelType() == Channel.TYPE_FIBER && getMode() == Channel.CHL_DRIVE)
                                id = 0x7f;
                            else
                                status = 5;
                        else if (strIds[i][j].toUpperCase().equals("N/A"))
                        {
                            // N/A becomes 0xff on fiber; elsewhere it stays -1, which the bitmap
                            // step later skips.
                            if (getChannelType() == Channel.TYPE_FIBER)
                                id = 0xff;
                        }
                        else
                            status = 5;
                    ids[i][j] = id;
                    j++;
                }
            }
        if (status == 0)
        {
            int period = 0;
            // A null period is passed on as -1; an unrecognised one is status 5.
            if (desiredPeriod == null)
                period = -1;
            else
            {
                period = convertPeriod2Value(getChannelType(), desiredPeriod);
                if (period == -1) status = 5;
            }
            if (status == 0)
                    status = updateChannel(mode, ids, period, wide);
        }
        return(status);
    }

    /**
     * Returns 5 for a clock other than 0, 1 or -1, a desired value below -2, or, on fiber, any
     * parity, terminator or clock other than -1 or a drive channel with no row-0 IDs; returns 10
     * when either of the first two fiber rows holds more than one ID.
     */
    private int checkParameter(ChannelMode mode, int ids[][], int desired, int clock)
    {
        int status = 0;
        if (clock != Channel.MODE_DEFAULT && clock != Channel.MODE_HOST && clock != -1)
        {
            status = 5;
        }
        else if (desired < -2)
        {
            status = 5;
        }
        else if ((status = mode.checkData() ) != 0)
        {
            // status comes from checkData
        }
        else if (getChannelType() == Channel.TYPE_FIBER)
            if (mode.parity != -1 || mode.terminated != -1 || clock != -1)
                status = 5;
            else if (getMode() != Channel.CHL_HOST && ids[0] == null)
                status = 5;
            else
            {
                int limit = 2;
                for(int i=0; i < limit; i++)
                    if (ids[i] != null && ids[i].length > 1)
                    {
                        status = 10;
                        break;
                    }
            }

        return status;
    }

    public  int updateChannel( ChannelMode mode, int ids[][], int desired, int clock)
    {
        int lun = -1;
        int status = -1;
        int maxIds[] = null;

        if ((status = checkParameter(mode, ids, desired, clock)) == 0)
        {
            // A mode of -1 falls back to the channel's current host bit.
            int m = mode.getMode();
            if (m == -1) m =  getMode();
            // Fiber drive channels send up to two raw IDs, the first of each row, with -1 for a
            // missing row; the second is dropped when the first is AUTO (0x7f), and lun stays -1.
            if (getChannelType() == TYPE_FIBER && (m & MODE_HOST) == 0)
            {
                int maxId = 2;
                maxIds = new int[maxId];
                maxIds[0] = -1;
                maxIds[1] = -1;
                if (ids[0] != null)
                    maxIds[0] = ids[0][0];
                if (ids[0] != null && ids[0][0] != 0x7f && ids[1] != null)
                    maxIds[1] = ids[1][0];
            }
            else
            {
                // On fiber host channels each ID below 0x7e is split in place into a LUN (id/16)
                // and a target (id%16), so the caller's arrays change; e.g. 18 becomes LUN 1, ID
                // 2. All IDs must share one LUN, and a value of 0x7e or more must stand alone,
                // else status 5.
                if (getChannelType() == TYPE_FIBER)
                {
                    scan:
                    for(int j=0; j<2; j++)
                    {
                        if (ids[j] != null)
                        for(int i=0; i<ids[j].length; i++)
                            if (ids[j][i] < 0x7e)
                            {
                                int lun1 = ids[j][i]/16;
                                ids[j][i] = ids[j][i] % 16 ;

                                if (lun != -1 && lun1 != -1 && lun != lun1)
                                {
                                     status = 5;
                                     break scan;
                                }
                                else if (lun == -1 && lun1 != -1)
                                    lun = lun1;
                            }
                            else if (ids[j].length > 1){
                                status = 5;
                                break scan;
                            }
                    }
                }

                if (status == 0)
                {
                    maxIds = new int[1];
                    maxIds[0] = 0;

                    /* controller count = 2 */
                    for (int j=0; j<2; j++)
                    {
                        // Rows whose first ID is 0x7e or more add nothing; otherwise each ID other
                        // than -1 sets its bit and row j is shifted 16j bits, e.g. row 0 {0, 2}
                        // and row 1 {1} give 0x5 | 0x20000 = 0x20005.
                        if (ids[j] != null && ids[j][0] < 0x7e)
                        {
                            int map = 0;
                            for(int i=0; i<ids[j].length; i++)
                               if (ids[j][i] != -1)
                                    map |= (1<<ids[j][i]);
                            maxIds[0] |= (map << (j * 16));
                        }
                        else if (ids[j] != null)
                        {
                            int id = ids[j][0];
                        }
                   }
                }
            }
            // The device gets the packed IDs, LUN, period and clock with this entry's index and a
            // fiber flag, and its status is returned as is.
            if (status == 0)
                status = device.updateChannel( mode,
                                               maxIds,
                                               lun,
                                               desired,
                                               clock,
                                               cfgIndex, this.getChannelType() == TYPE_FIBER);
        }
        return (status);
    }

    public static int getTotalChannelCount()
    {
        return totalChannelCount;
    }

    public static int getHostChannelCount()
    {
        return hostChannelCount;
    }

    public static int getDriveChannelCount()
    {
        return driveChannelCount;
    }

    /**
     * Maps a speed label to a period value, or -1 when unrecognised; case is ignored. Named labels
     * use fixed values, and any other "x MHZ" label becomes 32000/x on fiber or 250/x otherwise,
     * truncated, e.g. "800 MHz" on fiber gives 40 and "50 MHz" elsewhere gives 5.
     */
    public static int convertPeriod2Value(int type, String desiredPeriod)
    {
        int period = -1;
        int mhz = 0;
        String value = desiredPeriod.toUpperCase();

        if (type == Channel.TYPE_FIBER)
        {
            if (value.toUpperCase().equals("1 GHZ"))
                period = 32;
            else if (value.toUpperCase().equals("2 GHZ"))
                period = 16;
            else if (value.toUpperCase().equals("AUTO"))
                period = 0;
            else if (value.toUpperCase().endsWith("MHZ"))
                mhz = 32000;
        } else
        {
            if (value.toUpperCase().equals("ASYNC"))
                period = 0;
            else if (value.toUpperCase().equals("1 GHZ"))
                period = 250;
            else if (value.toUpperCase().equals("160 MHZ"))
                period = 8;
            else if (value.toUpperCase().equals("80 MHZ") )
                period = 9;
            else if (value.toUpperCase().equals("40 MHZ"))
                period = 10;
            else if (value.toUpperCase().equals("33 MHZ"))
                period = 11;
            else if (value.toUpperCase().equals("20 MHZ"))
                period = 12;
            else if (value.endsWith("MHZ"))
                mhz = 250;
        }
        try
        {

            if (mhz != 0)
                period = (int) (mhz / Float.valueOf(value.substring(0, value.indexOf("MHZ")).trim()).floatValue());
        } catch (NumberFormatException e)
        {
            period = -1;
        }
        return(period);
    }

    /**
     * Reverses convertPeriod2Value: named periods get fixed labels, others become 32000/period on
     * fiber or 250/period otherwise, truncated to one decimal; e.g. period 3 off fiber gives
     * 83.33, shown as "83.3 Mhz".
     */
    public static String convertValue2Period(int type, int period)
    {
        String value = null;
        float base = (float)period;

        if (type == Channel.TYPE_FIBER)
        {
            if (period == 32)
                value = new String("1 Ghz");
            else if (period == 16)
                value = new String("2 Ghz");
            else if (period == 0)
                value = new String("Auto");
            else
                base = 32000/base;
        } else
        {
            if (period == 0)
                value = new String("Async");
            else if (period == 250)
                value = new String("1 Ghz");
            else if (period == 8)
                value = new String("160 Mhz");
            else if (period == 9)
                value = new String("80 Mhz");
            else if (period == 10)
                value = new String("40 Mhz");
            else if (period == 11)
                value = new String("33 Mhz");
            else if (period == 12)
                value = new String("20 Mhz");
            else
                base = 250 / base;
        }
        if (value == null)
        value =  new Float((int)(base * 10)/10.0f).toString() + " Mhz";

        return(value);
    }

    static int convertId2Value( String token )
    {
        String funcName = "ID";

        token = token.toUpperCase();
        // "ID" is found anywhere in the uppercased token and the rest is parsed as a decimal; "id
        // 5" gives 5, while "ID", "ID x", "ID -1" or a token without ID all give -1.
        int i = token.indexOf(funcName);
        if (i == -1)
            return(-1);
        else
        {
            int value = 0;
            String channelNumber = token.substring(i+funcName.length(), token.length()).trim();
            try
            {
                value = Integer.parseInt(channelNumber);
            } catch (NumberFormatException e)
            {
                value = -1;
            }
            return(value);
        }
    }

    /**
     * Package-private setter for the static counts; every instance sees the new values at once.
     */
    static void setCount(int total, int hostChl, int driveChl)
    {
        totalChannelCount = total;
        hostChannelCount = hostChl;
        driveChannelCount = driveChl;
    }

    public static int convertLogical2PhysicalChannelId(Device d, int logicalId)
    {
        int phyId = -1;
        // Logical ID -1, or any ID at or beyond the drive channel count, gives -1, so every ID
        // gives -1 until setCount has set that count.
        if (logicalId != -1 && logicalId < Channel.getDriveChannelCount())
            phyId = d.convertLogical2PhysicalChannelId(logicalId);
        return phyId;
    }

}
