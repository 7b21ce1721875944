/*
 * Fixes the value factor at 1000 and lets each subclass choose the offset that getValue subtracts.
 */
package com.quadefen.raidclass;

public class SAFTESensor extends SAFTEDevice {

    public SAFTESensor(int cfgIndex, Device device, SAFTELogicalUnit logicalUnit, float valueDiff) {
        super(cfgIndex, device, logicalUnit);
        // Divides every reading by 1000 in getValue; valueDiff is subtracted after that division.
        setValueFactorAndDiff(1000.0f, valueDiff);
    }

}
