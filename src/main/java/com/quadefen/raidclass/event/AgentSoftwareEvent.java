/*
 * Wraps an agent software event as a type and code pair. Only the code picks the text, with codes
 * 1 to 4 naming standby and takeover states.
 */
package com.quadefen.raidclass.event;

import com.quadefen.raidclass.util.InputCdataStream;

public class AgentSoftwareEvent extends RaidEvent
{
	int type, code;

	public 
	AgentSoftwareEvent(int type, int code, InputCdataStream oic)
	{
		this.type = type;
		this.code = code;
	}

	public int getType()
	{
		return this.type;
	}

	public int getCode()
	{
		return this.code;
	}

	@Override
	public String toString()
	{
		String eventStr = "Undefined AgentSoftwareEvent";

		// Only the code is tested, never the type. Any code outside 1 to 4 keeps the generic
		// "Undefined" label.
		switch (this.code) {
		case 1:
			eventStr = "Secondary Agent Down";
			break;
		case 2:
			eventStr = "Standby Primary Up";
			break;
		case 3:
			eventStr = "Standby Primary Down";
			break;
		case 4:
			eventStr = "Takeover Ok";
			break;
		}
		return eventStr;
	}


}
