/*
 * Ties a logical-drive event to one member disk by channel, ID and LUN, and keeps the parent's
 * text.
 */
package com.quadefen.raidclass.event;

public class LogicalDriveDisk extends LogicalDriveEvent {

  byte channel;
  byte scsiId;
  byte scsiLun;

  public LogicalDriveDisk(int unitId, int channel, int scsiId, int scsiLun) {
    super(unitId);

    this.channel = (byte) channel;
    this.scsiId = (byte) scsiId;
    this.scsiLun = (byte) scsiLun;
  }

  /**
   * The getters widen the signed byte, so channel 200 comes back as -56.
   */
  public int getChannel() {
      return channel;
  }

  public int getScsiId() {
      return scsiId;
  }

  public int getScsiLun() {
      return scsiLun;
  }

}
