/*
 * Describes a controller parity error, shown as the affected PCI bus.
 */
package com.quadefen.raidclass.event;

public class ControllerParity extends ControllerEvent
{
	long dateTime;
	int errorNumber;
	int source;

	public 
	ControllerParity(long dateTime, int errorNumber)
	{
		// This constructor leaves source at 0, which matches no case. toString then prints empty
		// parentheses "()".
		this.dateTime = dateTime;
		this.errorNumber = errorNumber;
	}

	public 
	ControllerParity(int source)
	{
		this.source = source;
	}

	public long getControllerEventDateTime()
	{
		return this.dateTime;
	}

	public int getErrorNumber()
	{
		return this.errorNumber;
	}

	public int getControllerEventErrorSource()
	{
		return this.source;
	}

	@Override
	public String toString()
	{
		StringBuffer b = new StringBuffer(super.toString());

		b.append("(");

		// Source 1 names bus 2 and source 2 names bus 3. Any other source leaves the parentheses
		// empty.
		switch (source) {
		case 1:
			b.append("PCI Bus 2");
			break;
		case 2:
			b.append("PCI Bus 3");
			break;
		}

		b.append(")");

		return b.toString();
	}


}
