/*
 * Represents one SAF-TE logical unit. Its identity strings and type code are read from the Device
 * on each call by cfgIndex. It also holds the array of SAFTEDevice entries that package code hands
 * in through addDevice.
 */
package com.quadefen.raidclass;

import com.quadefen.raidclass.safte.SAFTERsp22;

public class SAFTELogicalUnit extends SAFTEObject {

    /**
     * Stays null until addDevice runs, and returns to null after removeAllDevices, so getDevices
     * can return null.
     */
    SAFTEDevice[] safteDeviceArray = null;
    
    SAFTERsp22 getMyRawData() {
        return device.getSafteLogicalUnit(cfgIndex);
    }            
    
    /**
     * Keeps the given array itself, so later changes to that array show through getDevices.
     */
    void addDevice(SAFTEDevice[] safteDeviceArray) {
        this.safteDeviceArray = safteDeviceArray;
    }

    void removeAllDevices() {
        this.safteDeviceArray = null;
    }

	public SAFTELogicalUnit(int cfgIndex, Device device) {
		super(cfgIndex, device);
	}

	public String getVendorId() {
		return getMyRawData().getVendorId();
	}

	public String getLogicalUnitId() {
		return getMyRawData().getLogicalUnitId();
	}

	public String getHwVer() {
		return getMyRawData().getHwVer();
	}

	public String getSwVer() {
		return getMyRawData().getSwVer();
	}

	public int getTypeCode() {
		return getMyRawData().getTypeCode();
	}
	
	public SAFTEDevice[] getDevices() {
		return safteDeviceArray;
	}

	/**
	 * Builds a label such as "SAF-TE : vendor unit" from two separate device reads.
	 */
	public String toString() {
		StringBuffer rsp = new StringBuffer("SAF-TE : ");
		rsp.append(getVendorId());
		rsp.append(" ");
		rsp.append(getLogicalUnitId());
		return rsp.toString();
	}

}
