/*
 * Describes a controller power event. Like the fan event, the power source picks the text. Source
 * 15 names the device and power unit. Source 1 names a voltage rail with a reading in mV. Source 4
 * names a power unit only for event type 371. Source 10 uses the same sentinel values as fans with
 * codes 33 and 161. Source 6 decodes a packed SES word.
 */
package com.quadefen.raidclass.event;

public class ControllerPower extends ControllerEvent
{
	/**
	 * The SRC_ constants are compared with detectSource in the chipset branch. DTC_LOW is compared
	 * with threshold in the ISES branch.
	 */
	public final static int
	SRC_FAULTBUS = 0;
	public final static int
	SRC_BOARD = 1;

	public final static int
	DTC_LOW = 0;
	public final static int
	DTC_MIDDLE = 1;
	public final static int
	DTC_HIGH = 2;

	byte powerSource = 0;
	byte detectSource = 0;
	byte threshold = 0;
	byte powerNumber = 0;
	long value = 0;

	public 
	ControllerPower(
		int powersrc, int dtrc, int threshold, int powernumber, long value)
	{
		this.powerSource = (byte)powersrc;
		this.detectSource = (byte)dtrc;
		this.threshold = (byte)threshold;
		this.powerNumber = (byte)powernumber;
		this.value = value;
	}

	public byte getPowerSource()
	{
		return powerSource;
	}

	public byte getDetectSource()
	{
		return detectSource;
	}

	public byte getThreshold()
	{
		return threshold;
	}

	public long getValue()
	{
		return value;
	}

	@Override
	public String
	toString()
	{
		StringBuffer b = new StringBuffer(super.toString());
		// The value 371 from the first deviceInfo entry is the only case in which the source 4
		// branch writes anything.
		int eventType=(Integer)this.deviceInfo[0];

		if(powerSource!=0) {
			b.append('(');
		}

		if (powerSource == 15) // SOURCE_IBMSES
		{
			b.append("Device");
			b.append((int)this.detectSource);
			b.append(',');
			b.append("Power");
			b.append((int)this.powerNumber);
		}
		else if (powerSource == 1) // SOURCE_CHIPSET
		{
			// A detect source of 0, 1 or 2 names the rail. Any other value writes no rail name,
			// but the reading is still printed.
			if (detectSource == SRC_FAULTBUS)
				b.append("3.3v/3.45v");
			else if (detectSource == SRC_BOARD)
				b.append("5v");
			else if (detectSource == 2)
				b.append("12v");

			// A value of -1 means no reading, so the mV part is left out.
			if(value!=-1) {
				b.append(",value=");
				b.append((long)value);
				b.append(" mV");
			}
		}
		else if (powerSource == 4) // SOURCE_ISES
		{
			// For any other event type, this branch adds nothing, and the result ends in "()".
			if(eventType == 371) {
				b.append("Power");
				if(detectSource!=-1) {
					b.append(((int)this.detectSource));
				}
				// A low threshold reports " Fail" whatever the code is. Only otherwise do codes 33
				// and 161 choose Removed or Inserted.
				if(threshold==DTC_LOW)
				{
					b.append(" Fail");
				}
				else if(this.code == 33)
				{
					b.append(" Removed");
				}
				else if(this.code == 161)
				{
					b.append(" Inserted");
				}
			}
		}
		else if (powerSource == 10) // SOURCE_ISES_EXT
		{
			b.append("Power");
			b.append((int)this.powerNumber);
			// The same two sentinel values as in ControllerFan choose the status words. Any other
			// value is printed as a reading in mV.
			if(value==305419896L) {
				if(this.code == 33)
					b.append(" Malfunction");
				else if(this.code == 161)
					b.append(" Function Properly");
				}
			else if(value==2271560481L) {
				if(this.code == 33)
					b.append(" Not Present");
				else if(this.code == 161)
					b.append(" Found");
				}
			else {
				b.append(",value=");
				b.append((long)value);
				b.append(" mV");
			}
		}
		else
		if (powerSource == 6) { // SOURCE_SES
			b.append("ch=");
			// The value holds the packed SES word, and powerNumber serves as the element type.
			// With type 2, the power bits 1 to 10 of the value are decoded.
			b.append(getSESChannel((int)value));
			b.append(" id=");
			b.append(getSESDeviceId((int)value));
			b.append(",Power");
			b.append((int)this.detectSource);
			b.append(',');
			b.append(getSESStatusString((int)this.powerNumber, (int)value));
		}

		if(powerSource!=0) {
			b.append(')');
		}

		return b.toString();
	}


}
