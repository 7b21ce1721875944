/*
 * Uses an offset of 273, so a scaled reading of 300 comes out as 27.
 */
package com.quadefen.raidclass;

public class SAFTETemperatureSensor extends SAFTESensor {

    public SAFTETemperatureSensor(int cfgIndex, Device device, SAFTELogicalUnit logicalUnit) {
        super(cfgIndex, device, logicalUnit, 273.0f);
    }
}
