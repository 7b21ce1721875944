package com.quadefen.raidclass;

/**
 * A SAF-TE object of a device, found by its index in the SAF-TE configuration.
 */
public abstract class SAFTEObject {

    int cfgIndex;
    Device device;

    /**
     * Both are kept as given, with no check on either.
     */
    public SAFTEObject(int cfgIndex, Device device) {
        this.cfgIndex = cfgIndex;
        this.device = device;
    }
}
