package com.quadefen.raidclass;

import com.quadefen.raidclass.event.EventNotifier;
import com.quadefen.raidclass.event.EventNotifierList;
import com.quadefen.raidclass.event.registeredDevice;
import com.quadefen.raidclass.event.registeredDeviceTable;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Runnable that processes event notifiers in the background.
 * a thread process for update and add uncompleted event
 */
public class EventProcessor implements Runnable {

    /**
     * Unused here; each registered device keeps its own previous log size.
     */
    int previousLogSize = 0;
    boolean debug;

    EventNotifierList notifiers = null;

    registeredDeviceTable eventDevices = null;
     
    /**
     * constructor.
     */
    public EventProcessor() {
    }
        
    /**
     * constructor.
     *
     * @param debug debug set to be false if release version.
     */
    public EventProcessor(boolean debug) {
        this.debug = debug;
    }
        
    /**
     * initializes the event notifier and devices lists 
     * @param nl  EventNotifier list to be processed
     * @param ed  device table for notifier to process
     */
    public void init(EventNotifierList nl, registeredDeviceTable ed) {
        this.notifiers = nl;
        this.eventDevices = ed;
    }        

    /** 
     * run method of the thread.
     * while no notifier is queued, retries the uncompleted events of the
     * registered devices; otherwise processes and removes the head notifier.
     */
    public void run() {
        // One buffer is shared across all updateRawData calls, so it holds whatever the latest
        // failed update left.
        Vector rawdata = new Vector();
        if (notifiers == null) {
            if (debug) {
                System.out.println("EventProcessor::run-Not initialized");
            }
            return;
        }
            
        while (true) {
                
            EventNotifier event;
            Integer deviceKey = null;
            // Interruption is checked once per processed notifier; while the queue is empty, only
            // the list's own interrupt flag ends the loop.
            if (Thread.currentThread().isInterrupted()) return;
            // While no notifier is queued this loop keeps retrying uncompleted events of every
            // device and never blocks.
            while((event = notifiers.peekHead()) == null) {
                if (notifiers.getAndResetInterruptStatus()) {
                    return;
                }
                    
                for (Enumeration deviceEnum = 
                    eventDevices.getRegisteredDeviceEnumeration();
                     deviceEnum.hasMoreElements();) {
                    registeredDevice tmpDevice =
                        (registeredDevice) deviceEnum.nextElement();
                    int logSize = tmpDevice.getUncompletedEventCount();
                    if (logSize > 0) {
                        Vector uEvents = new Vector();
                        tmpDevice.getUncompletedEvents(uEvents);
                        Device d = tmpDevice.getDevice();
                        // The event vector is retried once, and a failure adds the raw data back
                        // as uncompleted.
                        if (logSize > 0) {
                            int rc = d.updateRawData(uEvents, rawdata);
                            if (rc != 0) {
                                tmpDevice.addUncompletedEvent(rawdata);
                                if (debug) {
                                    System.out.println("EventProcessor::run-" +
                                        "retry update fails");
                                }
                            }
                            logSize--;
                        }
                    }
                }
            }
                
            int eventIndex = event.getPrimaryEventIndex();
            deviceKey = new Integer(event.getDeviceId());
                
            registeredDevice device = eventDevices.getRegisteredDevice(deviceKey);
            if (device == null) {
                System.err.println("DeviceId=" 
                    + ((Integer) deviceKey).intValue()
                    + " has been removed");
                // The notifier is dropped, since its device is no longer registered.
                notifiers.removeHead();
                continue;
            }
                
            // Check if the incoming message is a duplicated one
            // a duplicated one will have the same notify index as previous one
            int deviceIndex = device.getPreviousLogSize();
                
            Device d = device.getDevice();
                
            // Event indexes are cumulative, so an index not above the stored log size brings no
            // new events.
            if (eventIndex <= deviceIndex) {
                // stale or repeated notifier:
                // we remove it from the notifiers List.
                notifiers.removeHead();
            } else {
                Vector logVector = new Vector();
                // Reads only the new range, e.g. stored size 10 and notifier index 15 fetch 5
                // events starting at 10.
                int rc = d.getEvent(deviceIndex, 
                    eventIndex - deviceIndex, logVector);
                    
                // On failure the notifier stays at the head and is retried.
                if (rc != 0) {
                    if (debug) {
                        System.out.println("EventProcessor::run-getEvents " 
                            +"rc(" + rc + ")");
                    }
                } else {
                    // The size is advanced before updating raw data, so a failed update is kept as
                    // uncompleted and not fetched again.
                    device.setPreviousLogSize(eventIndex);
                    notifiers.removeHead();
                    rc = d.updateRawData(logVector, rawdata);
                    if (rc != 0) {
                        if (debug) {
                            System.out.println(
                                "EventProcessor::run-update fail");
                        }
                        device.addUncompletedEvent(rawdata);
                    }
                    d.getEventlog().writeEvent(logVector);
                }
            }        
            event = null;
        } // while(true)
    } // run
        
    
} // EventProcessor
