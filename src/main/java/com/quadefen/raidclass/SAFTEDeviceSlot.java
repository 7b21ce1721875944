/*
 * Presents a device-slot entry of a SAF-TE unit, giving its channel and device id and a readable
 * label.
 */
package com.quadefen.raidclass;

public class SAFTEDeviceSlot extends SAFTEManagedObject {

    public SAFTEDeviceSlot(int cfgIndex, Device device, SAFTELogicalUnit logicalUnit) {
        super(cfgIndex, device, logicalUnit);
    }
    
    public int getChannelNumber() {
        return getMyRawData().getDeviceSlotChannelNumber();
    }

    public int getDeviceId() {
        return getMyRawData().getDeviceSlotDeviceId();
    }
    
    /**
     * If the device gives no string, falls back to "Device Slot " plus the device index, such as
     * "Device Slot 3".
     */
    public String getDeviceString() {
        String rsp = super.getDeviceString();
        if(rsp == null) 
            rsp = new String(String.valueOf("Device Slot ").concat(String.valueOf(getDeviceIndex())));
        return rsp;
    }
 
     public String toString() {

        StringBuffer rsp = new StringBuffer(getDeviceString());
        // A device id of 0xff is shown as not installed; any other id is shown with its channel,
        // as "... : CHL=1 , ID=4".
        if(getDeviceId() == 0xff)
            rsp.append(" : not Installed");
        else {
            rsp.append(" : CHL=");
            rsp.append(getChannelNumber());
            rsp.append(" , ID=");
            rsp.append(getDeviceId());
        }
        return rsp.toString();
    }   
   
}
