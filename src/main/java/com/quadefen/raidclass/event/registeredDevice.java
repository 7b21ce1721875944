/*
 * Tracks one registered device: its ID, the log size seen last time, and a list of events held
 * back as uncompleted. Events are appended in batches with addUncompletedEvent and drained all at
 * once with getUncompletedEvents, both synchronized on this object.
 */
package com.quadefen.raidclass.event;

import com.quadefen.raidclass.Device;

import java.util.Vector;

public class registeredDevice {

    int deviceId = -1;

    int previousLogSize = 0;
    Device device = null;
    //pointer to UncompletedEventVectors
    Vector uncompletedEventVectors = null;

    public registeredDevice(int id, int logSize, Device device) {
        deviceId = id;
        previousLogSize = logSize;
        this.device = device;
        uncompletedEventVectors = new Vector();
    }

    /**
     * This form leaves previousLogSize at 0.
     */
    public registeredDevice(int id, Device device) {
        deviceId = id;
        this.device = device;
        uncompletedEventVectors = new Vector();
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getPreviousLogSize() {
        return previousLogSize;
    }

    public void setPreviousLogSize(int size) {
        previousLogSize = size;
    }

    public synchronized int addUncompletedEvent(Vector re) {
        if (uncompletedEventVectors == null) {
            uncompletedEventVectors = new Vector();
            if (uncompletedEventVectors == null) {
                return 6;
            }
        }

        int evtCount = re.size();
        // Copies each element in order; the caller's vector is left as it was.
        for (int i = 0; i < evtCount; uncompletedEventVectors.add(re.elementAt(i++))) ;

        return 0;
    }

    public synchronized int getUncompletedEvents(Vector re) {
        int evtCount = uncompletedEventVectors.size();
        // Appends to the caller's vector and then empties the list, so each held event is handed
        // out once.
        for (int i = 0; i < evtCount; re.add(uncompletedEventVectors.elementAt(i++))) ;
        uncompletedEventVectors.removeAllElements();
        return 0;
    }

    public int getUncompletedEventCount() {
        return uncompletedEventVectors.size();
    }

    /**
     * After this, getUncompletedEvents and getUncompletedEventCount throw NullPointerException
     * until addUncompletedEvent makes a new list.
     */
    public void destroy() {
        uncompletedEventVectors = null;
    }

    public Device getDevice() {
        return device;
    }

}
