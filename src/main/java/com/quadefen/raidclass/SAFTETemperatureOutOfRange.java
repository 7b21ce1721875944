/*
 * A managed SAF-TE entry that also exposes the raw status2 value as a signal bit map.
 */
package com.quadefen.raidclass;

public class SAFTETemperatureOutOfRange extends SAFTEManagedObject {

    public SAFTETemperatureOutOfRange(int cfgIndex, Device device, SAFTELogicalUnit logicalUnit) {
        super(cfgIndex, device, logicalUnit);
    }

    public int getSignalBitMap() {
        return getMyRawData().getStatus2();
    }
    

}
