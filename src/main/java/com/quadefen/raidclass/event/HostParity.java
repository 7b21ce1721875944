/*
 * Adds a controller timestamp and an error number to a host event and keeps HostEvent's text for
 * display.
 */
package com.quadefen.raidclass.event;

public class HostParity extends HostEvent {

	long dateTime;
	int errorNumber;

	public HostParity(long dateTime, int errorNumber, int channel, int scsiId, int scsiLun) {
		super(channel, scsiId, scsiLun);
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
