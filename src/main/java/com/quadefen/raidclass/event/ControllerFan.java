/*
 * Describes a fan event. The fan source decides which fields are printed and how they are read.
 * Source 15 prints the device and the fan number. Source 1 prints the fan index and a speed.
 * Source 10 prints the fan number and either a speed or a status word chosen by two sentinel
 * rates. Source 6 treats the rate as a packed SES word and decodes it with the ControllerEvent
 * helpers.
 */
package com.quadefen.raidclass.event;

public class ControllerFan extends ControllerEvent
{
	byte fansource = -1;
	byte detectedSourceOrOthers = 0;
	byte threshold = 0;
	byte fanNumber = 0;
	long rate = 0;
	
	public 
	ControllerFan(int fansource, int deviceSource, int threshold, int fanNumber, long rate)
	{
		// Casting to byte keeps only the low 8 bits, so 200 is stored as -56. The getters widen it
		// back with the sign.
		this.fansource = (byte)fansource;
		this.detectedSourceOrOthers = (byte)deviceSource;
		this.threshold = (byte)threshold;
		this.fanNumber = (byte)fanNumber;
		this.rate = rate;
	}

	public int getFanSource()
	{
		return (int)fansource;
	}

	public int getDetectedSourceOrOthers()
	{
		return (int)detectedSourceOrOthers;
	}

	public int getThreshold()
	{
		return threshold;
	}

	public int getFanNumber()
	{
		return (int)fanNumber;
	}

	public long getRate()
	{
		return rate;
	}

	@Override
	public String
	toString()
	{
		StringBuffer b = new StringBuffer(super.toString());
		// The first deviceInfo entry is unboxed as an Integer. Its value 371 controls how the
		// source 1 fan index is printed.
		int eventType=(Integer)this.deviceInfo[0];

		// Source 0 adds no parentheses and no detail, so the text is just the ControllerEvent
		// string.
		if(fansource!=0) {
			b.append('(');
		}

		if(fansource==15) {
			b.append("Device");
			b.append((int)this.detectedSourceOrOthers);
			b.append(',');
			b.append("Fan");
			b.append((int)this.fanNumber);
		}
		else if(fansource==1) {
			b.append("Fan");
			if(eventType == 371) {
			// this device type reports the fan number one lower
				b.append(((int)this.detectedSourceOrOthers)+1);
			}
			else {
				b.append((int)this.detectedSourceOrOthers);
			}
			// A rate of -1 means no speed was reported, so the speed part is left out.
			if(rate!=-1)
			{
				b.append(",speed=");
				b.append((long)rate);
				b.append(" rpm");
			}
		}
		else if(fansource==10) {
			b.append("Fan");
			b.append((int)this.fanNumber);
			// Two fixed rate values stand for status, not speed. The code then picks the word: 34
			// is the fault and 162 is the recovery. Any other code adds nothing after the fan
			// number.
			if(rate==305419896L) {
				if(this.code == 34)
					b.append(" Malfunction");
				else if(this.code == 162)
					b.append(" Function Properly");
				}
			else if(rate==2271560481L) {
				if(this.code == 34)
					b.append(" Not Present");
				else if(this.code == 162)
					b.append(" Found");
				}
			else {
				b.append(",speed=");
				b.append((long)rate);
				b.append(" rpm");
			}
		}
		else
		if (fansource == 6) {
			// For SES, the rate holds the packed device word. The fan number serves as the SES
			// element type. For example, type 3 reads the cooling bits 12 to 14 of the rate.
			b.append("ch=");
			b.append(getSESChannel((int)rate));
			b.append(" id=");
			b.append(getSESDeviceId((int)rate));
			b.append(",Fan");
			b.append((int)this.detectedSourceOrOthers);
			b.append(',');
			b.append(getSESStatusString((int)this.fanNumber, (int)rate));
		}

		if (fansource != 0) {
			b.append(')');
		}

		return b.toString();
	}


}
