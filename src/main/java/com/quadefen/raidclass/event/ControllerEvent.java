/*
 * Turns controller event codes and SES enclosure readings into text. toString adds a phrase for
 * the event code straight after the prefix from RaidEvent. The static helpers take apart a packed
 * SES device word: the top byte is the channel, the next byte is the device id, and the low bits
 * are status flags. The fan, power, temperature and UPS subclasses call these helpers to build
 * their detail text. The element type passed to getSESStatusString decides which bit table
 * applies.
 */
package com.quadefen.raidclass.event;

import com.quadefen.raidclass.util.Bits32;

public class ControllerEvent extends RaidEvent
{

/**
 * Gives a name for an SES element type code. Any code that is not listed, including 0 or a
 * negative number, comes back as "SES Device".
 */
public static String
getSesType(int type)
{
	String sesType;
	switch (type) {
	case 2:
		sesType = "Power Supply";
		break;
	case 3:
		sesType = "Cooling Element";
		break;
	case 4:
		sesType = "Temporature Sesor";
		break;
	case 5:
		sesType = "Door Lock";
		break;
	case 11:
		sesType = "UPS";
		break;
	case 18:
		sesType = "Voltage Sensor";
		break;
	case 19:
		sesType = "Current Sensor";
		break;
	default:
		sesType = "SES Device";
	}
	return sesType;
}

public static int
getSESChannel(int deviceInfo)
{
	// The mask is needed because >> copies the sign bit. Without it, a word with the top bit set
	// would give a negative channel. Example: 0x0205xxxx gives channel 2.
	return ( deviceInfo>>24 )&0xff;
}

public static int
getSESDeviceId(int deviceInfo)
{
	// Takes the second-highest byte. Example: 0x0205xxxx gives device id 5.
	return ( deviceInfo>>16 )&0xff;
}

private static String
getSESPowerStatusString(int sesStatus)
{
	String status;

	// Each decoder is an if-else chain, so only the first set bit, from the lowest, is reported.
	// Example: status 0x6 has bits 1 and 2 set and returns "DC Over Current". Bit 0 is never
	// tested here, so status 1 falls through to Unknown.
	if (Bits32.isSet(sesStatus, 1<<1)) {
		status = "DC Over Current";
	} else

	if (Bits32.isSet(sesStatus, 1<<2)) {
		status = "DC Under Voltage";
	} else

	if (Bits32.isSet(sesStatus, 1<<3)) {
		status = "DC Over Voltage";
	} else

	if (Bits32.isSet(sesStatus, 1<<4)) {
		status = "DC Failure Detected";
	} else

	if (Bits32.isSet(sesStatus, 1<<5)) {
		status = "AC Failure Detected";
	} else

	if (Bits32.isSet(sesStatus, 1<<6)) {
		status = "Over Temperature Warning";
	} else

	if (Bits32.isSet(sesStatus, 1<<7)) {
		status = "Over Temperature Failure";
	} else

	if (Bits32.isSet(sesStatus, 1<<8)) {
		status = "Not Providing Power";
	} else

	if (Bits32.isSet(sesStatus, 1<<9)) {
		status = "Manually turn on";
	} else

	if (Bits32.isSet(sesStatus, 1<<10)) {
		status = "Failure Dected";
	} else

	{
		status = "Unknown Power Status";
	}

	return status;
}

private static String
getSESFanStatusString(int sesStatus)
{
	String status;

	// The cooling flags start at bit 12, so bits 0 to 11 have no effect on the result.
	if (Bits32.isSet(sesStatus, 1<<12)) {
		status = "Not Providing Cooling";
	} else

	if (Bits32.isSet(sesStatus, 1<<13)) {
		status = "Manually turn on";
	} else

	if (Bits32.isSet(sesStatus, 1<<14)) {
		status = "Failure Dected";
	} else

	{
		status = "Unknown Cooling Status";
	}

	return status;
}

private static String
getSESTemperatureStatusString(int sesStatus)
{
	String status;

	// The same bit means different things for different element types. Bit 8 is "Under Temperature
	// Warning" here but "Not Providing Power" in the power table. The caller must pass the right
	// type.
	if (Bits32.isSet(sesStatus, 1<<8)) {
		status = "Under Temperature Warning";
	} else

	if (Bits32.isSet(sesStatus, 1<<9)) {
		status = "Under Temperature Failure";
	} else

	if (Bits32.isSet(sesStatus, 1<<10)) {
		status = "Over Temperature Warning";
	} else

	if (Bits32.isSet(sesStatus, 1<<11)) {
		status = "Over Temperature Failure";
	} else

	{
		status = "Unknown Temperature Status";
	}

	return status;
}

private static String
getSESUpsStatusString(int sesStatus)
{
	String status;

	// The UPS table starts at bit 0. Status 0x3 reports only the service interface failure, not
	// the low battery.
	if (Bits32.isSet(sesStatus, 1<<0)) {
		status = "Enclosure Service Interface Failure";
	} else

	if (Bits32.isSet(sesStatus, 1<<1)) {
		status = "Low Battery Warning";
	} else

	if (Bits32.isSet(sesStatus, 1<<2)) {
		status = "Not Providing Power";
	} else

	if (Bits32.isSet(sesStatus, 1<<3)) {
		status = "DC Line Failure Detected";
	} else

	if (Bits32.isSet(sesStatus, 1<<4)) {
		status = "AC Failure Detected";
	} else

	if (Bits32.isSet(sesStatus, 1<<5)) {
		status = "Quality of AC Line Voltage is beyond range";
	} else

	if (Bits32.isSet(sesStatus, 1<<6)) {
		status = "AC Voltage is higher";
	} else

	if (Bits32.isSet(sesStatus, 1<<7)) {
		status = "AC Voltage is lower";
	} else

	if (Bits32.isSet(sesStatus, 1<<8)) {
		status = "Baterry is approaching a failure condition";
	} else

	if (Bits32.isSet(sesStatus, 1<<9)) {
		status = "Baterry Failure Detecd";
	} else

	{
		status = "Unknown Ups Status";
	}

	return status;
}

private static String
getSESVoltageSensorStatusString(int sesStatus)
{
	String status;

	// Only bits 0 to 3 are read. Critical thresholds are checked before warning thresholds.
	if (Bits32.isSet(sesStatus, 1<<0)) {
		status = "Voltage is below critical threshold";
	} else

	if (Bits32.isSet(sesStatus, 1<<1)) {
		status = "Voltage is above critical threshold";
	} else

	if (Bits32.isSet(sesStatus, 1<<2)) {
		status = "Voltage is below warning threshold";
	} else

	if (Bits32.isSet(sesStatus, 1<<3)) {
		status = "Voltage is above warning threshold";
	} else

	{
		status = "Unknown Voltage Sensor Status";
	}

	return status;
}

private static String
getSESCurrentSensorStatusString(int sesStatus)
{
	String status;

	// Only bits 1 and 3 are tested. A status with only bit 0 or bit 2 set gives the Unknown text.
	if (Bits32.isSet(sesStatus, 1<<1)) {
		status = "Current is above critical threshold";
	} else

	if (Bits32.isSet(sesStatus, 1<<3)) {
		status = "Current is above warning threshold";
	} else

	{
		status = "Unknown Current Sensor Status";
	}

	return status;
}

public static String
getSESStatusString(int type, int stat)
{
	String status;

	// Type 5, the door lock, has a name in getSesType but no status table. Like any other
	// unmatched type, it returns "SES Device" whatever the status bits are.
	switch (type) {
	case 2: // DH_TYPE_POWER
		status = getSESPowerStatusString(stat);
		break;
	case 3: // DH_TYPE_COOLING
		status = getSESFanStatusString(stat);
		break;
	case 4: // DH_TYPE_TEMPERATURE
		status = getSESTemperatureStatusString(stat);
		break;
	case 11: // DH_TYPE_UPS
		status = getSESUpsStatusString(stat);
		break;
	case 18: // DH_TYPE_VOLTAGE_SENSOR
		status = getSESVoltageSensorStatusString(stat);
		break;
	case 19: // DH_TYPE_CURRENT_SENSOR
		status = getSESCurrentSensorStatusString(stat);
		break;
	default:
		status = "SES Device";
	}

	return status;
}

@Override
public String
toString()
{
	// The phrase is joined to the parent text with no separator. Several recovery codes are the
	// matching fault code plus 128: 1 and 129, 7 and 135, 33 to 36 and 161 to 164. Subclasses test
	// these pairs, for example 34 and 162 for fans. An unlisted code such as 2 gives "Unknown
	// Events(2)".
	String eventStr = super.toString();

	switch (this.code) {
	case 1:
		eventStr += "Controller Reset";
		break;
	case 4:
		eventStr += "DRAM Parity/ECC Error";
		break;
	case 5:
		eventStr += "PCI Bus Parity Error";
		break;
	case 7:
		eventStr += "Insufficient Memory";
		break;
	case 17:
		eventStr += "Redudant Controller Failure";
		break;
	case 20:
		eventStr += "Power Supply Alter/Failure";
		break;
	case 33:
		eventStr += "Power Source Unstable";
		break;
	case 34:
		eventStr += "Fan Failure";
		break;
	case 35:
		eventStr += "Temperature Alter";
		break;
	case 36:
		eventStr += "UPS AC Power Loss";
		break;
	case 129:
		eventStr += "Controller Init Complete";
		break;
	case 135:
		eventStr += "Memory Now Sufficient";
		break;
	case 137:
		eventStr += "NVRAM Defaults Restored";
		break;
	case 161:
		eventStr += "Power Supply Back On-line";
		break;
	case 162:
		eventStr += "Fan Back On-line";
		break;
	case 163:
		eventStr += "Temperature Back to Normal";
		break;
	case 164:
		eventStr += "UPS AC Power Back On";
		break;
	default:
		eventStr += "Unknown Events("+Integer.toString(this.code) + ")";
	}

	return eventStr;
}


}
