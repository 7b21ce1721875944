/*
 * Holds four drive settings behind getters. Only the first three come from the constructor, so
 * autoSpare stays 0 in every instance.
 */
package com.quadefen.raidclass;

/**
 * Drive-side switches sent to Device.setDriveParameter; 0 (smart -1) leaves a setting unchanged.
 */
public class DriveMode
{
    int spinUp = 0;
    int powerUpReset = 0;
    /**
     * The -1 start value is always overwritten, because the only constructor sets smart.
     */
    int smart = -1;
    int autoSpare = 0;

    public DriveMode(int spinUp, int powerUpReset, int smart)
    {
	this.spinUp = spinUp;
	this.powerUpReset = powerUpReset;
	this.smart = smart;
    }

    public int getSpinUp() { return spinUp; }

    public int getPowerUpReset() { return powerUpReset; }

    public int getSmart() { return smart; }

    public int getAutoSpare() { return autoSpare; }
}
