/*
 * Holds where a drive event happened, as a logical drive, a channel/ID/LUN address and a sector,
 * and turns the event code into text. Subclasses reuse these fields and either keep this text or
 * build their own. The text is the parent's string, then the address, then a message chosen by the
 * code; the hardware ID in deviceInfo slot 0 picks SCSI or IDE wording and must be set as an
 * Integer before toString runs.
 */
package com.quadefen.raidclass.event;

public class DriveEvent extends RaidEvent {

    int logicalDriveId;
    byte channel;
    byte scsiId;
    byte scsiLun;
    int sector;

    /**
     * Channel, ID and LUN keep only their low eight bits as signed bytes, so 255 is stored and
     * later printed as -1.
     */
    public DriveEvent(int logicalDriveId, int channel, int scsiId, int scsiLun, int sector) {
        this.logicalDriveId = logicalDriveId;
        this.channel = (byte) channel;
        this.scsiId = (byte) scsiId;
        this.scsiLun = (byte) scsiLun;
        this.sector = sector;
    }

    public int getLogicalDriveId() {
        return logicalDriveId;
    }

    public byte getChannel() {
        return channel;
    }

    public byte getScsiId() {
        return scsiId;
    }

    public byte getScsiLun() {
        return scsiLun;
    }

    public int getSector() {
        return sector;
    }

    public String toString() {
        String s = super.toString();

        // This default prefix carries the full address, e.g. " CHL=0 ID=3 LUN=0,".
        s += " CHL=" + Integer.toString(channel) + " ID=" + Integer.toString(scsiId) + " LUN=" + Integer.toString(scsiLun) + ",";

        // bus-wide events omit ID and LUN
        String busPrefix = super.toString() + "CHL=" + Integer.toString(channel) + ",";
        // Read for every code, not only 0xC1, so a missing or non-Integer slot 0 throws even when
        // the wording does not use it.
        int deviceType = ((Integer) deviceInfo[0]).intValue();

        switch (code) {
            case (0xC1):
                if (deviceType != 371) {
                    s += "Scan SCSI Drive/Device Successful";
                } else {
                    s += "Scan IDE Drive/Device Successful";
                }
                break;
            // Code 0x3F adds no message, so the text ends with the comma after the LUN.
            case (0x3f):
                break;
            case (0x0F):
                // Bus-level codes replace the whole text with the shorter prefix, e.g. "CHL=2,Bus
                // Reset", with no leading space.
                s = busPrefix + "Bus Reset";
                break;
            case (0x01):
                s += "Select Timeout";
                break;
            case (0x02):
                s = busPrefix + "Gross Error on the Bus";
                break;
            case (0x03):
                s += "Unexpected Disconnect";
                break;
            case (0x04):
                s += "Negotiation Error";
                break;
            case (0x05):
                s += "Target Timeout";
                break;
            case (0x06):
                s += "Parity Error";
                break;
            case (0x07):
                s += "Data Under/Overrun";
                break;
            case (0x11):
                s += "Not Ready";
                break;
            case (0x08):
                s += "Undefined Error";
                break;
            case (0x12):
                s += "Target Hw Error";
                break;
            case (0x13):
                s += "Target Media Error";
                break;
            case (0x14):
                s += "Unexpected Unit Attention";
                break;
            case (0x15):
                s += "Unexpected Sense Data";
                break;
            case (0x16):
                s += "Block Reassignment Failure";
                break;
            case (0x17):
                s += "Block Reassignment Succeeded";
                break;
            case (0x18):
                s += "SCSI Aborted Command";
                break;
            case (0x42):
                s += "SMART Warning Detected";
                break;
            default:
                // Unlisted codes print in decimal, so code 0x20 shows as "Unknown Event(32)".
                s += "Unknown Event(" + code + ")";

        }

        return s;
    }
}
