/*
 * Adds nothing to SAFTEDevice beyond a type for the managed entries, such as slots and
 * out-of-range flags.
 */
package com.quadefen.raidclass;

public class SAFTEManagedObject extends SAFTEDevice {
 	
    public SAFTEManagedObject(int cfgIndex, Device device, SAFTELogicalUnit logicalUnit) {
        super(cfgIndex, device, logicalUnit);
    }   
}
