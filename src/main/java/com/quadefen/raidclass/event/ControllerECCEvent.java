/*
 * Records the error type and the error source for a controller memory or parity error. It renders
 * them inside parentheses after the text that ControllerEvent builds for the event code.
 */
package com.quadefen.raidclass.event;

public class ControllerECCEvent extends ControllerEvent
{
	byte type;
	int source;

	public 
	ControllerECCEvent(byte type, int source)
	{
		this.type = type;
		this.source = source;
	}

	public byte getErrorType()
	{
		return type;
	}

	public int getErrorSource()
	{
		return source;
	}

	@Override
	public String toString()
	{
		StringBuffer b = new StringBuffer(super.toString());

		b.append("(");

		// If a value matches no case, that slot stays empty. For example, type 3 with source 1
		// gives "( On Secondary Chipset ASIC)".
		switch (type) {
		case 0:
			b.append("Parity Error");
			break;
		case 1:
			b.append("ECC Single-bit Error");
			break;
		case 2:
			b.append("ECC Multi-bit Error");
			break;
		}

		b.append(" On ");

		switch (source) {
		case 0:
			b.append("Primary Chipset ASIC");
			break;
		case 1:
			b.append("Secondary Chipset ASIC");
			break;
		}

		b.append(")");

		return b.toString();
	}
}
