/*
 * Describes an event on the host side at a channel/ID/LUN address, turning codes 0x01 to 0x05 into
 * messages placed after the address. It reads no hardware ID, so deviceInfo need not be set before
 * toString.
 */
package com.quadefen.raidclass.event;

public class HostEvent extends RaidEvent {
  byte channel;
  byte scsiId;
  byte scsiLun;

  public HostEvent(int channel, int scsiId, int scsiLun) {
    // Values above 127 wrap to negative bytes, e.g. LUN 200 is kept and printed as -56.
    this.channel = (byte)channel;
    this.scsiId = (byte)scsiId;
    this.scsiLun = (byte)scsiLun;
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

  public String toString() {
     String s = super.toString();

     s += " CHL=" + Integer.toString(channel) + " ID="
            + Integer.toString(scsiId) + " LUN=" + Integer.toString(scsiLun) + ",";

       switch(code) {
       case (0x01):
          s += "SCSI Bus Reset"; break;
       case(0x02):
          s += "SCSI Bus Device Reset"; break;
       case(0x03):
          s += "Abort/Clear-Q/Abort-Tag received"; break;
       case(0x04):
          s += "Parity Error"; break;
       case(0x05):
          s += "Reselect Timeout"; break;
       default:
          // Other codes print in decimal, e.g. 0x10 as "Unknown Events.(16)".
          s += "Unknown Events.("+ Integer.toString(code) + ")";
          break;
       }


      return s;
   }

}
