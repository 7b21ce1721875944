/*
 * Wraps one SAF-TE device entry of a logical unit. Every getter calls getMyRawData, which asks the
 * Device afresh, so values reflect the latest device data rather than a cached copy. getValue
 * turns the raw count and unit into a scaled number using valueFactor and valueDiff, which
 * subclasses set through the protected setters.
 */
package com.quadefen.raidclass;

import com.quadefen.raidclass.safte.SAFTERsp2a;

public class SAFTEDevice extends SAFTEObject {
    
    SAFTELogicalUnit logicalUnit;
 
    /**
     * Passes the logical unit's own raw data along with cfgIndex, so logicalUnit must be non-null
     * before any getter runs.
     */
    SAFTERsp2a getMyRawData() {
        return device.getSafteDevice(cfgIndex, logicalUnit.getMyRawData());
    }
            
    public SAFTEDevice(int cfgIndex, Device device, SAFTELogicalUnit logicalUnit) {
        super(cfgIndex, device);
        this.logicalUnit = logicalUnit;
    }

    public int getLogicalUnitType() {
        return getMyRawData().getLogicalUnitType();
    }

    public int getDeviceTypeCode() {
        return getMyRawData().getDeviceTypeCode();
    }

    public int getCapability() {
        return getMyRawData().getCapability();
    }

    public int getAttribute() {
        return getMyRawData().getAttribute();
    }
    
    public String getDeviceString() {
        return getMyRawData().getDeviceString();
    }
 
    public SAFTELogicalUnit getLogicalUnit() {
        return logicalUnit;
    }
    
    public int getDeviceIndex() {
        return getMyRawData().getDeviceIndex();
    }    
 
    public int getStatus() {
        return getMyRawData().getStatus();
    }

/**
 * The defaults of factor 1 and offset 0 return the raw count times the unit unchanged.
 */
float valueFactor = 1.0f;
float valueDiff = 0.0f;
    
    /**
     * A raw count of 0xffff means no reading and gives -1. Otherwise the result is count times
     * unit, divided by valueFactor, minus valueDiff. With factor 1000 and offset 273, a count of
     * 300 and a unit of 1000 give 300*1000/1000-273 = 27. Raw data is fetched twice here.
     */
    public float getValue() {
        float value = -1.0f;
        float mValue = getMyRawData().getValue();
        float mUnit = getMyRawData().getVoltageUnit();
        if(mValue != 0xffff)
    		value = mValue * mUnit / valueFactor - valueDiff;
		return value;
    }
    
    public int getValueUnit() {
        return getMyRawData().getVoltageUnit();
    }
    
    public int getValueCnt() {
        return getMyRawData().getValue();
    }
    
    protected void setValueFactorAndDiff(float valueFactor, float valueDiff) {
        this.valueFactor = valueFactor;
        this.valueDiff = valueDiff;
    }

    protected void setValueDiff(float valueDiff) {
        this.valueDiff = valueDiff;
    }
}
