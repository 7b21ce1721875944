/*
 * A sensor with no offset: the reading is count times unit over 1000.
 */
package com.quadefen.raidclass;

public class SAFTEVoltageSensor extends SAFTESensor {

	public SAFTEVoltageSensor(int cfgIndex, Device device, SAFTELogicalUnit logicalUnit) {
		super(cfgIndex, device, logicalUnit, 0.0F);
	}
}
