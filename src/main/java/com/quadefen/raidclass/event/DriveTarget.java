/*
 * Adds a SCSI status byte and the three sense values to a drive event, and shows the sense values
 * when the status is 0x2.
 */
package com.quadefen.raidclass.event;

public class DriveTarget extends DriveEvent {

    byte scsiStatus;
    byte senseKey;
    byte senseCode;
    byte senseQualifier;

    public DriveTarget(int scsiStatus, int senseKey, int senseCode, int senseQualifier, int logicalDriveId, int channel, int scsiId, int scsiLun, int sector) {
		super(logicalDriveId, channel, scsiId, scsiLun, sector);
        // All four values are kept as signed bytes, so sense code 0x80 comes back from
        // getsenseCode as -128 and prints that way.
        this.scsiStatus = (byte) scsiStatus;
        this.senseCode = (byte) senseCode;
        this.senseKey = (byte) senseKey;
        this.senseQualifier = (byte) senseQualifier;

    }

    public byte getScsiStatus() {
        return scsiStatus;
    }

    public byte getSenseKey() {
        return senseKey;
    }

    public byte getsenseCode() {
        return senseCode;
    }

    public byte getQualifier() {
        return senseQualifier;
    }

    public String toString() {
        String s = super.toString();
        if (scsiStatus == 0x2) {
            // With status 0x2 the returned text is just the tuple, e.g. key 3, code 17, qualifier
            // 0 give "(3,17,0)"; any other status keeps the parent's text.
            s = "(";
            s += Integer.toString(senseKey);
            s += ",";
            s += Integer.toString(senseCode);
            s += ",";
            s += Integer.toString(senseQualifier);
            s += ")";
        }

        return s;
    }

}
