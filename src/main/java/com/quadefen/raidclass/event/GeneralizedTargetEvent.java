/*
 * Builds a one-line, human-readable message for an enclosure device event whose details are held
 * as plain integer fields. Either constructor fills the fields, and toString reads them when
 * called. The message starts with the RaidEvent text from super.toString. An optional interface
 * prefix follows, chosen by logicalUnitClass and logicalUnitSubClass. Last comes a device name and
 * condition phrase, chosen first by deviceType and then by code, with raw numbers shown when a
 * type or code has no match.
 */
package com.quadefen.raidclass.event;

/**
 * The fields are package-private and not final, so code in the same package can change them
 * between construction and rendering.
 */
public class GeneralizedTargetEvent extends RaidEvent {
	int logicalUnitDescriptor;
	int safteDeviceDescriptor;
	/**
	 * The interface prefix is considered only when this equals 1.
	 */
	int logicalUnitClass;
	/**
	 * Selects SAF-TE, SES, IDE-RAID or I2C as the prefix; any other value adds no prefix.
	 */
	int logicalUnitSubClass;
	/**
	 * Picks the device family in the outer switch of toString, while code picks the condition
	 * within that family.
	 */
	int deviceType;
	int code;
	/**
	 * One-based, where 0 means the message carries no device number.
	 */
	int deviceIndex;
	/**
	 * Together with scsiId, printed only in the SAF-TE and SES prefixes.
	 */
	int channel;
	int scsiId;
	int scsiLun;

	/**
	 * Leaves logicalUnitSubClass at its default 0, so even with logicalUnitClass 1 the prefix
	 * switch reaches default and no prefix is added.
	 */
	public GeneralizedTargetEvent(int logicalUnitDescriptor,
				      int safteDeviceDescriptor,
				      int logicalUnitClass,
				      int deviceType,
				      int code,
				      int deviceIndex,
				      int channel,
				      int scsiId,
				      int scsiLun)
	{
		this.logicalUnitDescriptor = logicalUnitDescriptor;
		this.safteDeviceDescriptor = safteDeviceDescriptor;
		this.logicalUnitClass = logicalUnitClass;
		this.deviceType = deviceType;
		this.code = code;
		this.deviceIndex = deviceIndex;
		this.channel = channel;
		this.scsiId = scsiId;
		this.scsiLun = scsiLun;
	}
	
	/**
	 * Same as the other constructor but also records the subclass, which is what enables an
	 * interface prefix in toString.
	 */
	public GeneralizedTargetEvent(int logicalUnitDescriptor,
				      int safteDeviceDescriptor,
				      int logicalUnitClass,
				      int logicalUnitSubClass,
				      int deviceType,
				      int code,
				      int deviceIndex,
				      int channel,
				      int scsiId,
				      int scsiLun)
	{
		this.logicalUnitDescriptor = logicalUnitDescriptor;
		this.safteDeviceDescriptor = safteDeviceDescriptor;
		this.logicalUnitClass = logicalUnitClass;
		this.logicalUnitSubClass = logicalUnitSubClass;
		this.deviceType = deviceType;
		this.code = code;
		this.deviceIndex = deviceIndex;
		this.channel = channel;
		this.scsiId = scsiId;
		this.scsiLun = scsiLun;
	}
	
	/**
	 * Appends to the base text in two independent stages, prefix then device phrase, so a missing
	 * prefix never stops the device phrase from being written.
	 */
	public String toString()
	{
		// The base text comes first so the subclass text reads as a continuation of it.
		String s = super.toString();

		// Prefix with the enclosure interface the event came from
		if (logicalUnitClass == 1) {
			// For example, subclass 2 with channel 0 and scsiId 5 appends "SES(Chl 0, Id 5) ", and
			// its trailing space separates it from the device phrase.
			switch (logicalUnitSubClass) {
			case 1:
				s += "SAF-TE" + "(Chl " + channel + ", Id " + scsiId + ") ";
				break;
			case 2:
				s += "SES" + "(Chl " + channel + ", Id " + scsiId + ") ";
				break;
			// IDE-RAID and I2C prefixes omit channel and id, unlike the two cases above.
			case 4:
				s += "IDE-RAID ";
				break;
			case 49:
				s += "I2C ";
				break;
			default:
				break;
			}
		}
		
		// Index 0 means no device number; otherwise it is shown zero-based
		String deviceDesc = (deviceIndex == 0) ? "" : Integer.toString(deviceIndex - 1);
		
		// deviceIndex 3 renders as "2", while deviceIndex 0 gives an empty number, so the text
		// reads "Power Supply  Present" with two spaces. Case labels are not in numeric order,
		// which is harmless because every case ends in break.
		switch(deviceType) {
		// Across the families, each "Ended", "Present" or "Back On-Line" message uses the code of
		// its matching start message plus 128, such as 1 and 129, 17 and 145, 21 and 149, 63 and
		// 223.
		case 1:
			switch(code) {
			case 1:
				s += "Power Supply " + deviceDesc + " General Failure Detected";
				break;
			case 2:
				s += "Power Supply " + deviceDesc + " DC Failure Detected";
				break;
			case 3:
				s += "Power Supply " + deviceDesc + " AC Failure Detected";
				break;
			case 129:
				s += "Power Supply " + deviceDesc + " General Failure Condition Ended";
				break;
			case 130:
				s += "Power Supply " + deviceDesc + " DC Failure Condition Ended";
				break;
			case 131:
				s += "Power Supply " + deviceDesc + " AC Failure Condition Ended";
				break;
			case 17:
				s += "Power Supply " + deviceDesc + " DC Over Voltage Warning";
				break;
			case 145:
				s += "Power Supply " + deviceDesc + " DC Over Voltage Condition Ended";
				break;
			case 18:
				s += "Power Supply " + deviceDesc + " DC Under Voltage Warning";
				break;
			case 146:
				s += "Power Supply " + deviceDesc + " DC Under Voltage Condition Ended";
				break;
			case 19:
				s += "Power Supply " + deviceDesc + " DC Over Voltage Critical";
				break;
			case 20:
				s += "Power Supply " + deviceDesc + " DC Under Voltage Critical";
				break;
			case 21:
				s += "Power Supply " + deviceDesc + " Not Present";
				break;
			case 63:
				s += "Power Supply " + deviceDesc + " Failure Detected";
				break;
			case 149:
				s += "Power Supply " + deviceDesc + " Present";
				break;
			case 223:
				s += "Power Supply " + deviceDesc + " Back On-Line";
				break;
			default:
				// Unlisted codes still name the device and keep the raw code visible, for example
				// "Power Supply 0 Unknown Event Code(7)".
				s += "Power Supply " + deviceDesc + " Unknown Event Code(" + code + ")";
				break;
			}
			// Needed because the inner break only leaves the code switch; without it control would
			// fall into case 2 and also append a cooling fan message.
			break;
		// Fan codes 17 and 18 are low and high RPM warnings, while 19 and 20 are the matching
		// critical levels.
		case 2:
			switch(code) {
			case 1:
				s += "Cooling Fan " + deviceDesc + " General Failure Detected";
				break;
			case 17:
				s += "Cooling Fan " + deviceDesc + " Low RPM Warning";
				break;
			case 145:
				s += "Cooling Fan " + deviceDesc + " Low RPM Condition Ended";
				break;
			case 18:
				s += "Cooling Fan " + deviceDesc + " High RPM Warning";
				break;
			case 146:
				s += "Cooling Fan " + deviceDesc + " High RPM Condition Ended";
				break;
			case 20:
				s += "Cooling Fan " + deviceDesc + " High RPM Critical";
				break;
			case 19:
				s += "Cooling Fan " + deviceDesc + " Low RPM Critical";
				break;
			case 129:
				s += "Cooling Fan " + deviceDesc + " General Failure Condition Ended";
				break;
			case 21:
				s += "Cooling Fan " + deviceDesc + " Not Present";
				break;
			case 63:
				s += "Cooling Fan " + deviceDesc + " Failure Detected";
				break;
			case 149:
				s += "Cooling Fan " + deviceDesc + " Present";
				break;
			case 223:
				s += "Cooling Fan " + deviceDesc + " Return To Normal";
				break;
			default:
				s += "Cooling Fan " + deviceDesc + " Unknown Event Code(" + code + ")"; 
				break;
			}
			break;
		// Temperature and voltage share the same code layout, with 17 and 19 for high and 18 and
		// 20 for low.
		case 3:
			switch(code) {
			case 1:
				s += "Temperature Sensor " + deviceDesc + " General Temperature Alert";
				break;
			case 63:
				s += "Temperature Sensor " + deviceDesc + " Temperature Alert";
				break;
			case 146:
				s += "Temperature Sensor " + deviceDesc + " Low Temperature Condition Ended";
				break;
			case 17:
				s += "Temperature Sensor " + deviceDesc + " High Temperature Warning";
				break;
			case 145:
				s += "Temperature Sensor " + deviceDesc + "  High Temperature Condition Ended";
				break;
			case 19:
				s += "Temperature Sensor " + deviceDesc + " High Temperature Critical";
				break;
			case 20:
				s += "Temperature Sensor " + deviceDesc + " Low Temperature Critical";
				break;
			case 18:
				s += "Temperature Sensor " + deviceDesc + " Low Temperature Warning";
				break;
			case 129:
				s += "Temperature Sensor " + deviceDesc + " General Temperature Alert Ended";
				break;
			case 21:
				s += "Temperature Sensor " + deviceDesc + " Not Present";
				break;
			case 149:
				s += "Temperature Sensor " + deviceDesc + " Present";
				break;
			case 223:
				s += "Temperature Sensor " + deviceDesc + " Temperature Return To Normal";
				break;
			default:
				s += "Temperature Sensor " + deviceDesc + " Unknown Event Code(" + code + ")";
				break;
			}
			break;
		case 5:
			switch(code) {
			case 1:
				s += "Voltage Sensor " + deviceDesc + " General Voltage Alert";
				break;
			case 63:
				s += "Voltage Sensor " + deviceDesc + " Voltage Alert";
				break;
			case 146:
				s += "Voltage Sensor " + deviceDesc + " Low Voltage Condition Ended";
				break;
			case 17:
				s += "Voltage Sensor " + deviceDesc + " High Voltage Warning";
				break;
			case 145:
				s += "Voltage Sensor " + deviceDesc + "  High Voltage Condition Ended";
				break;
			case 19:
				s += "Voltage Sensor " + deviceDesc + " High Voltage Critical";
				break;
			case 20:
				s += "Voltage Sensor " + deviceDesc + " Low Voltage Critical";
				break;
			case 18:
				s += "Voltage Sensor " + deviceDesc + " Low Voltage Warning";
				break;
			case 129:
				s += "Voltage Sensor " + deviceDesc + " General Voltage Alert Ended";
				break;
			case 21:
				s += "Voltage Sensor " + deviceDesc + " Not Present";
				break;
			case 149:
				s += "Voltage Sensor " + deviceDesc + " Present";
				break;
			case 223:
				s += "Voltage Sensor " + deviceDesc + " Voltage Return To Normal";
				break;
			default:
				s += "Voltage Sensor " + deviceDesc + " Unknown Event Code(" + code + ")";
				break;
			}
			break;
		// Only high-current conditions are listed, so codes such as 18, 20 or 146 fall to the
		// unknown-code message.
		case 6:
			switch(code) {
			case 1:
				s += "Current Sensor " + deviceDesc + " General Current Alert";
				break;
			case 63:
				s += "Current Sensor " + deviceDesc + " Current Alert";
				break;
			case 145:
				s += "Current Sensor " + deviceDesc + "  High Current Condition Ended";
				break;
			case 17:
				s += "Current Sensor " + deviceDesc + " High Current Warning";
				break;
			case 19:
				s += "Current Sensor " + deviceDesc + " High Current Critical";
				break;
			case 129:
				s += "Current Sensor " + deviceDesc + " General Current Alert Ended";
				break;
			case 21:
				s += "Current Sensor " + deviceDesc + " Not Present";
				break;
			case 149:
				s += "Current Sensor " + deviceDesc + " Present";
				break;
			case 223:
				s += "Current Sensor " + deviceDesc + " Current Return To Normal";
				break;
			default:
				s += "Current Sensor " + deviceDesc + " Unknown Event Code(" + code + ")";
				break;
			}
			break;
		// UPS adds code 4 and its partner 132 for battery failure, and, unlike the power supply,
		// uses 2 for AC and 3 for DC.
		case 4:
			switch(code) {
			case 1:
				s += "UPS " + deviceDesc + " General Failure Detected";
				break;
			case 2:
				s += "UPS " + deviceDesc + " AC Line Failure Detected";
				break;
			case 3:
				s += "UPS " + deviceDesc + " DC Line Failure Detected";
				break;
			case 4:
				s += "UPS " + deviceDesc + " Battery Failure Detected";
				break;
			case 129:
				s += "UPS " + deviceDesc + " General Failure Condition Ended";
				break;
			case 130:
				s += "UPS " + deviceDesc + " AC Line Failure Condition Ended";
				break;
			case 131:
				s += "UPS " + deviceDesc + " DC Line Failure Condition Ended";
				break;
			case 132:
				s += "UPS " + deviceDesc + " Battery Failure Condition Ended";
				break;
			case 21:
				s += "UPS " + deviceDesc + " Not Present";
				break;
			case 63:
				s += "UPS " + deviceDesc + " Failure Detected";
				break;
			case 149:
				s += "UPS " + deviceDesc + " Present";
				break;
			case 223:
				s += "UPS " + deviceDesc + " Return To Normal";
				break;
			default:
				s += "UPS " + deviceDesc + " Unknown Event Code(" + code + ")";
				break;
			}
			break;
		// Here code 1 reports the door unlocked and its partner 129 reports it locked again,
		// rather than a failure and its end.
		case 49:
			switch(code) {
			case 63:
				s += "Door Lock " + deviceDesc + " Failure Detected";
				break;
			case 21:
				s += "Door Lock " + deviceDesc + " Not Present";
				break;
			case 1:
				s += "Door Lock " + deviceDesc + " Door Is Unlocked";
				break;
			case 129:
				s += "Door Lock " + deviceDesc + " Door Is Now Locked";
				break;
			case 149:
				s += "Door Lock " + deviceDesc + " Present";
				break;
			case 223:
				s += "Door Lock " + deviceDesc + " Return To Normal";
				break;
			default:
				s += "Door Lock " + deviceDesc + " Unknown Event Code(" + code + ")";
				break;
			}
			break;
		default:
			// Without a device name to use, both raw numbers are printed so the event is still
			// identifiable.
			s += "Unknown Device Type(" + deviceType + ")" + " With Unkown Event Code(" + code + ")";
			break;
		}

		// Always returns a non-empty addition to the base text, because every branch of the device
		// switch appends something.
		return s;
	}
}
