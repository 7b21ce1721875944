/*
 * A SAF-TE logical unit that also reports the channel id and device id it sits at.
 */
package com.quadefen.raidclass;

public class SAFTEManagementDevice extends SAFTELogicalUnit {

    public SAFTEManagementDevice(int cfgIndex, Device device) {
        super(cfgIndex, device);
    }

    public int getChannelId() {
        return getMyRawData().getChannelId();
    }
    
    public int getDeviceId() {
        return getMyRawData().getDeviceId();
    }


}
