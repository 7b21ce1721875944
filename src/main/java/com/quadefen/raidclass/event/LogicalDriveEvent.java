/*
 * Carries the logical drive an event concerns and maps the event code to a message: listed codes
 * from 0x81 up report an operation starting, finishing, pausing or resuming, and lower listed
 * codes report failures. Drive wording is chosen by the hardware ID in deviceInfo slot 0, which
 * must hold an Integer before toString runs.
 */
package com.quadefen.raidclass.event;

public class LogicalDriveEvent extends RaidEvent {

	int logicalDriveId;

	public LogicalDriveEvent(int unitId) {
		this.logicalDriveId = unitId;
	}

	public int getLogicalDriveId() {
		return logicalDriveId;
	}

	public String toString() {

		String s = super.toString();
		// Read before the switch, so slot 0 must be set even for codes whose text never uses it.
		int deviceType = ((Integer) deviceInfo[0]).intValue();

		switch (code) {
			case (0x81):
				s += "Logical Drive Init. Commenced";
				break;
			case (0x82):
				s += "Logical Drive Init. Complete";
				break;
			case (0x83):
				s += "Rebuild Commenced";
				break;
			case (0x84):
				s += "Rebuild Complete";
				break;
			case (0x85):
				s += "Check Parity Commenced";
				break;
			case (0x86):
				s += "Check Parity Complete";
				break;
			case (0x87):
				s += "LD Expand Commenced";
				break;
			case (0x88):
				s += "LD Expand Complete";
				break;
			// Hardware ID 371 gives the IDE expand wording; any other ID gives the SCSI add
			// wording, e.g. 0x89 becomes "LD Add SCSI Drive Commenced".
			case (0x89):
				s +=
					deviceType == 371
						? "LD Expand IDE Drive Commenced"
						: "LD Add SCSI Drive Commenced";
				break;
			case (0x8A):
				s +=
					deviceType == 371
						? "LD Expand IDE Drive Complete"
						: "LD Add SCSI Drive Complete";
				break;
			case (0x8B):
				s += deviceType == 371 ? "LD Expand IDE Drive Pause" : "LD Add SCSI Drive Pause";
				break;
			case (0x8C):
				s +=
					deviceType == 371
						? "LD Expand IDE Drive Continue"
						: "LD Add SCSI Drive Continued";
				break;
			case (0xA1):
				s += "LD start cloning";
				break;
			case (0xA2):
				s += "LD complete cloning";
				break;
			case (0x01):
				s += deviceType == 371 ? "IDE Drive Failed" : "SCSI Drive Failed";
				break;
			case (0x02):
				s += "Logical Drive Init. Failed";
				break;
			case (0x03):
				s += "Rebuild Failed";
				break;
			case (0x04):
				s += "Check Parity Failed";
				break;
			case (0x05):
				s += "LD Expand Failed";
				break;
			case (0x06):
				s += deviceType == 371 ? "LD Expand IDE Drive Failed" : "LD Add SCSI Drive Failed";
				break;
			case (0x11):
				s += deviceType == 371 ? "IDE Drive Clone Failed" : "SCSI Drive Clone Failed";
				break;
			default:
				// Unknown codes show in decimal, e.g. 0x90 as "Unknown Events(144)".
				s += "Unknown Events(" + Integer.toString(code) + ")";

		}

		return s;
	}

}
