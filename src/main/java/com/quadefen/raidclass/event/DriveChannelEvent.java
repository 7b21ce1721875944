/*
 * Describes a fatal error on a drive channel. It passes the channel and error number to
 * DriveEvent, with -1 in the other positions.
 */
package com.quadefen.raidclass.event;

public class DriveChannelEvent extends DriveEvent
{

	public 
	DriveChannelEvent(int channel, int errno)
	{
		super(-1, channel, -1, -1, errno);
	}

	@Override
	public String toString()
	{
		StringBuffer b = new StringBuffer("Channel fatal error");
		b.append("-chl=");
		b.append(this.channel);
		b.append(",state=");
		// The inherited sector field is printed as the channel state.
		b.append(this.sector);
		return b.toString();
	}


}
