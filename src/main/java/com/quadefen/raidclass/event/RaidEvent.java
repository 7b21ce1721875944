/*
 * Base event holding the code, source, severity, firmware log index, time of occurrence and a
 * small array of device details; subclasses add location fields and override toString. A caller
 * builds the event, fills it with init, and sets the deviceInfo slots before asking a subclass for
 * its text.
 */
package com.quadefen.raidclass.event;

/**
 * The superclass for all events.
 */
public class RaidEvent {
    int AgentEventIndex = 0;
    int source = 0;
    int severity = 0;
    int eventIndex = 0;       // index to the event in firmware log
    int code = 0;
    // 00~7F: errors
    // 80~FF: succeed
    DateTime dateTime;       // time of occurrence
    /**
     * Four slots, indexed by HardwareId (0) and MyControllerId (1); an index outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException in the accessors.
     */
    Object deviceInfo[] = new Object[4];        // [HardwareId]: Integer hardware ID
    public static final int HardwareId = 0;
    public static final int MyControllerId = 1;

    public RaidEvent() {
        dateTime = new DateTime();
    }

    public void init(int code, int source, int severity, int eventIndex, int year, int month, int day, int hour, int minute, int second) {
        this.code = code;
        this.source = source;
        this.severity = severity;
        this.eventIndex = eventIndex;
        dateTime.setDateTime(year, month, day, hour, minute, second);
    }

    public int getAgentEventIndex() {
        return AgentEventIndex;
    }

    public void setAgentEventIndex(int index) {
        this.AgentEventIndex = index;
    }

    /**
     * Orders by time first and breaks ties by log index, e.g. two events in the same second with
     * indices 5 and 3 give 2, so the first one sorts later.
     */
    public int compare(RaidEvent re) {
        int rt = dateTime.compare(re.dateTime);
        if (rt == 0) { // if happened at the same time
            rt = this.eventIndex - re.eventIndex;
        }
        return rt;
    }

    public int getSource() {
        return source;
    }

    public int getSeverity() {
        return severity;
    }

    public int getEventIndex() {
        return eventIndex;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public int getCode() {
        return code;
    }

    public void setDeviceInfo(int index, Object o) {
        deviceInfo[index] = o;
    }

    public Object getDeviceInfo(int index) {
        return deviceInfo[index];
    }


    public String toString() {
        // The empty base text means subclass messages start with nothing in front.
        String message = "";
        return (message);
    }
}
