/*
 * Adds a controller-side timestamp and an error number to a drive event; it keeps the parent's
 * toString, so the text shows only the address and the code message.
 */
package com.quadefen.raidclass.event;

public class DriveParity extends DriveEvent {

    long dateTime;
    int errorNumber;

    public DriveParity(long dateTime, int errorNumber, int logicalDriveId, int channel, int scsiId, int scsiLun, int sector) {
        super(logicalDriveId, channel, scsiId, scsiLun, sector);
        this.dateTime = dateTime;
        this.errorNumber = errorNumber;

    }

    public long getControllerEventDateTime() {
        return dateTime;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

}
