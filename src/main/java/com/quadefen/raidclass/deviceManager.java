/*
 * Keeps Device objects in a Hashtable keyed by Integer serial number, with a separate counter for
 * size. put(Vector) and putAndCheck both turn each Method into a Device built with the shared
 * agent. putAndCheck reuses an existing Device for a known serial number and adds the Method as
 * another connection.
 */
package com.quadefen.raidclass;

import com.quadefen.raidclass.method.Method;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class deviceManager {
	Hashtable index = null;
	int count;
	Device workingDevice;
	Agent agent;

	public deviceManager(Agent master){
		count = 0;
		workingDevice = null;
		index = new Hashtable(30);
		agent = master;
	}
	/**
	 * The count argument only sets the table's initial capacity; the stored count starts at 0.
	 */
	public deviceManager(int count, Agent master){
		this.count = 0;
		workingDevice = null;
		index = new Hashtable(count);
		agent = master;
	}
	public deviceManager(Vector d, Agent master){
		this.count = 0;
		workingDevice = null;
		index = new Hashtable(d.size());
		agent = master;
		put(d);
	}
	public Device get(int serialno){
		// Keys are Integer objects, so lookups and remove must use an Integer with the same value
		// to match.
		return (Device)index.get(new Integer(serialno));
	}
	public void put(int serialno, Device d){
		count++;
		index.put(new Integer(serialno), d);
	}
	public void put(Vector d){
		int size = d.size();
		for (int i=0; i<size; i++){
			// Each element must be a Method, or the cast throws ClassCastException.
			Method m = (Method)d.elementAt(i);
			Device w = new Device(m, agent);
			put(m.getSerialNo(), w);
		}
	}
	// when devices are found again, we shall only 
	// add connection links, rather than create new
	// devices.
	public void putAndCheck(Vector d){
		
		int size = d.size();
		for (int i=0; i<size; i++){
			Method m = (Method)d.elementAt(i);
			Device w = get(m.getSerialNo());
			if ( w == null){
				w = new Device(m, agent);
				put(m.getSerialNo(), w);
			}else{
				w.addConnectionMethod(m);
			}
		}
	}
	// returns 1 if a device was stored under the key, 0 otherwise.
	public int remove(Object serialno){
		int true_remove = 0;
		if ( index.get(serialno) != null){
			true_remove = 1;
			count--;
		}
		// The counter is lowered only when a device was found under the key, so removing an absent
		// key leaves size unchanged.
		index.remove(serialno);
		return true_remove;
	}
	public int size(){
		return count;
	}
	public Enumeration serialNos(){
		return index.keys();
	}
	public Enumeration devices(){
		return index.elements();
	}
	public boolean contains(int serialno){
		return index.containsKey(new Integer(serialno));
	}
	public boolean contains(Device device){
		// Looks the device up by its serial number, so a different Device object with the same
		// serial number also counts as contained.
		return contains(device.getSerialNo());
	}
}
