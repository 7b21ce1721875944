/*
 * Builds a sensor whose reading uses the SAFTESensor scale of 1000 with no offset.
 */
package com.quadefen.raidclass;

public class SAFTECurrentSensor extends SAFTESensor {
    
    public SAFTECurrentSensor(int cfgIndex, Device device, SAFTELogicalUnit logicalUnit) {
        super(cfgIndex, device, logicalUnit, 0.0F);
    }
    

}
