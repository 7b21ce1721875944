/*
 * Describes a temperature event, always with detail text inside parentheses. Source 1 names the
 * CPU or a board sensor. Sources 0 and 10 give a sensor number with either a status word or a
 * degree reading. Source 15 names the device and sensor. Source 6 decodes a packed SES word.
 */
package com.quadefen.raidclass.event;

public class ControllerTemperature extends ControllerEvent
{
	byte temperatureSource = 0;
	byte sensor = 0;
	byte threshold = 0;
	byte temperatureNumber = 0;
	long value = 0;
	
	public 
	ControllerTemperature(int temperature, int sensor, int threshold, int temperatureNumber, long value)
	{
		this.temperatureSource = (byte)temperature;
		this.sensor = (byte)sensor;
		this.threshold = (byte)threshold;
		this.temperatureNumber = (byte)temperatureNumber;
		this.value = value;
	}

	public byte getTemperatureSource()
	{
		return this.temperatureSource;
	}

	public byte getSensor()
	{
		return this.sensor;
	}

	public byte getThreshold()
	{
		return this.threshold;
	}

	public long getValue()
	{
		return this.value;
	}


	@Override
	public String
	toString()
	{
		StringBuffer b = new StringBuffer(super.toString());

		// Unlike the fan and power events, the parentheses are added for every source. A source
		// that matches no branch still gives "()".
		b.append('(');

		if(temperatureSource==15) {
			b.append("Device");
			b.append((int)this.sensor);
			b.append(',');
			b.append("Sensor");
			b.append((int)this.temperatureNumber);
		}
		else if(temperatureSource==1) {
			String sensdername;

			// A sensor outside 0 to 2 gets an empty name, but the degree reading is still added.
			switch(this.sensor) {
			case 0:
				sensdername = "CPU";
				break;
			case 1:
				sensdername = "Board1";
				break;
			case 2:
				sensdername = "Board2";
				break;
			default:
				sensdername = "";
			}

			b.append(sensdername);

			if(value!=-1)
			{
				b.append(",degree=");
				// The raw value is halved with integer division, so both 90 and 91 print
				// degree=45. A value of -1 leaves the reading out.
				b.append((long)(value/2));
			}
		}
		else if(temperatureSource==0 ||
			    temperatureSource==10) {
			b.append("Sensor");
			b.append((int)this.temperatureNumber);
			// The sentinel values pair with codes 35 and 163. Otherwise source 10 prints the raw
			// value, and source 0 prints half of it.
			if(value==305419896L) {
				if(this.code == 35)
					b.append(" Malfunction");
				else if(this.code == 163)
					b.append(" Function Properly");
				}
			else if(value==2271560481L) {
				if(this.code == 35)
					b.append(" Not Present");
				else if(this.code == 163)
					b.append(" Found");
				}
			else {
				b.append(",degree=");
				if(temperatureSource==10)
					b.append((long)value);
				else
					b.append((long)(value/2));
			}
		}
		else
		if (temperatureSource == 6) { // SOURCE_SES
			b.append("ch=");
			// The value holds the packed SES word, and temperatureNumber serves as the element
			// type. Type 4 reads the temperature bits 8 to 11.
			b.append(getSESChannel((int)value));
			b.append(" id=");
			b.append(getSESDeviceId((int)value));
			b.append(",Temperature");
			b.append((int)this.sensor);
			b.append(',');
			b.append(getSESStatusString((int)this.temperatureNumber, (int)value));
		}

		b.append(')');

		return b.toString();
	}


}
