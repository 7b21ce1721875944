/*
 * Describes a UPS event. It adds a UPS detail after "-UPS" and ends with " Failure Detected" for
 * code 36 or " Back on normal" for every other code.
 */
package com.quadefen.raidclass.event;

public class ControllerUps extends ControllerEvent
{
	byte upssource = -1;
	byte upsNumber = -1;
	byte UPSIndex = -1;
	int kind = -1;

	public 
	ControllerUps(int upssource, int upsnumber, int woi, int kind)
	{
		this.upssource = (byte)upssource;
		this.upsNumber = (byte)upsnumber;
		// The third constructor argument becomes the UPS index. In the SES branch, this index is
		// used as the element type.
		this.UPSIndex = (byte)woi;
		this.kind = kind;
	}

	public int getUpsSource()
	{
		return this.upssource;
	}

	public int getDeviceIndex()
	{
		return this.UPSIndex;
	}

	@Override
	public String
	toString()
	{
		StringBuffer b = new StringBuffer(super.toString());

		b.append("-UPS");

		if(upssource==10) {
			// Source 10 prints the index unless it is -1. A kind of 0 means AC power, and any
			// other kind means the battery.
			if(UPSIndex!=-1) {
				b.append(((int)this.UPSIndex));
			}
			if(kind==0) {
				b.append(" AC power");
			}
			else {
				b.append(" Baterry");
			}
		}
		else if(upssource!=0 && upssource==6) {
			// For SES, kind holds the packed device word. With element type 11, its low bits 0 to
			// 9 are read as UPS status.
			b.append("SES:ch=");
			b.append(getSESChannel(kind));
			b.append(" id=");
			b.append(getSESDeviceId(kind));
			b.append(",Ups");
			b.append((int)this.upsNumber);
			b.append(',');
			b.append(getSESStatusString((int)this.UPSIndex, kind));
		}

		// Any code other than 36 gets the recovery suffix, including a source that printed no
		// detail.
		if(this.getCode()==36) {
			b.append(" Failure Detected");
		}
		else {
			b.append(" Back on normal");
		}

		return b.toString();
	}


}
