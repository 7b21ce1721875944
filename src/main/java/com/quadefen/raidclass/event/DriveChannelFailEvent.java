/*
 * Turns a channel-failure drive event into one line of text: the channel number, then a failure
 * kind chosen from the hardware ID and sub code, then a suffix chosen by the sub code. The sub
 * code, a reserved value and a loop status are kept beside the drive address that the parent class
 * stores. toString reads the hardware ID from deviceInfo slot 0, so that slot must hold an Integer
 * before the text is built.
 */
package com.quadefen.raidclass.event;

public class DriveChannelFailEvent extends DriveEvent {

    int subcode;
    int reserved21;
    int loopStatus;        // 0xFF: loop failure

    public DriveChannelFailEvent(int subcode, int reserved21, int loopStatus, int logicalDriveId, int channel, int scsiId, int scsiLun, int sector) {
        super(logicalDriveId, channel, scsiId, scsiLun, sector);
        this.subcode = subcode;        // b20: event sub code
        this.reserved21 = reserved21;
        this.loopStatus = loopStatus;
    }

    public String toString() {

        String s = "CHL=" + Integer.toString(channel) + ",";
        int deviceType = ((Integer) deviceInfo[0]).intValue();

        // Hardware ID 371 gives the IDE wording whatever the sub code; otherwise sub code 0 picks
        // SCSI and any other sub code picks Fibre.
        if (deviceType != 371) {
            if (subcode == 0) {
                s += "SCSI Channel Failure";
            } else {
                s += "Fibre Channel Failure";
            }
        } else {
            s += "IDE Channel Failure";
        }

        switch (subcode) {
            case 0x00:
                // Sub code 0 returns the failure kind with no suffix, e.g. "CHL=1,SCSI Channel
                // Failure".
                return s;
            case 0x11:
                s += "-Fibre Loop Connection Failure";
                break;
            case 0x21:
                s += "-Redundant Loop Connection Error";
                break;
            case 0x24:
                {
                    // The mask makes the test hold whether the ID was passed as 255 or as -1,
                    // since the parent keeps it as a signed byte.
                    if ((scsiId & 0xFF) == 0xFF) {
                        if (loopStatus == 0xFF) {
                            s += "-Redundant Loop Failure";
                        } else {
                            s += "-Redundant Path Expected but Not Found";

                        }
                    } else {
                        s += "-Redundant Path Failure!";
                    }
                }
                break;
            case 0xA1:
                s += "-Fibre Loop Connection Restored";
                break;
            case 0xA4:
                s += "-Redundant Path Restored";
                break;
            default:
                s += "Unknown Events.Event Subcode=(" + Integer.toString(subcode) + ")";
                break;
        }

        return s;
    }

}
