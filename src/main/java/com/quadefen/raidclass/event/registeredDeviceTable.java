/*
 * Maps Integer device IDs to registeredDevice entries in a Hashtable; putting an existing key
 * replaces its entry, a missing key reads as null, and a null key or value throws
 * NullPointerException.
 */
package com.quadefen.raidclass.event;

import java.util.Enumeration;
import java.util.Hashtable;

public class registeredDeviceTable {

    Hashtable table = new Hashtable();


    public registeredDeviceTable() {

    }

    public void putRegisteredDevice(Integer key, registeredDevice value) {
        table.put(key, value);
    }

    public registeredDevice getRegisteredDevice(Integer key) {
        return (registeredDevice) table.get(key);
    }

    public void removeRegisteredDevice(Integer key) {
        table.remove(key);
    }

    /**
     * The enumeration walks the entries in no set order.
     */
    public Enumeration getRegisteredDeviceEnumeration() {
        return table.elements();
    }
}
