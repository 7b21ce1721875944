/*
 * Reads the same attributes as Channel from the entry device.getCfgChannel returns for 7 rather
 * than 2, and turns off disk work: both list methods return null and scanDisk returns 4. getWide
 * reports -1 when the current transfer value it checks is 0xff.
 */
package com.quadefen.raidclass;

import com.quadefen.raidclass.extSpec.cfgChannel;

import java.util.Vector;

public class ChannelSetting extends Channel
{
    public ChannelSetting(int cfgIndex, Device device)
    {
        super(cfgIndex, device);
    }

    cfgChannel getCfgChannel()
    {
        return device.getCfgChannel(7, cfgIndex);
    }

    public Vector getScsiDiskList() { return null; }

    public Vector getMemberDisksOf(LogicalDrive logicalDrv) { return null; }

    public int scanDisk(int lun){ return 4; }

    public String getClockString(int type)
    {
        return super.getClockString(type);
    }

    public  int getWide(int type)
    {
        int wide;
        if (type == Channel.CURRENT && getCfgChannel().getTransferData(WIDTH_WIDE, CURRENT) == 0xff)
            wide = -1;
        else
            wide = super.getWide(type);
        return wide;
    }
}
