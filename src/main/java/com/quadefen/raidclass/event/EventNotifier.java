package com.quadefen.raidclass.event;

/**
 * An event notification from the agent: the device and the index of its newest event.
 */
public class EventNotifier
{
	int deviceId;
	int primaryEventIndex;

	/**
	 * No setters exist; in this class only the constructor writes both values.
	 */
	public EventNotifier(int deviceId, int primaryEventIndex)
	{
		this.deviceId=deviceId;
		this.primaryEventIndex=primaryEventIndex;
	}

	public int getDeviceId()
	{
		return deviceId;
	}

	public int getPrimaryEventIndex()
	{
		return primaryEventIndex;
	}
}
