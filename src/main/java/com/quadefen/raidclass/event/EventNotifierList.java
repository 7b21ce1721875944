package com.quadefen.raidclass.event;

import java.util.Vector;

/**
 * A synchronized & blocking list. When invoking peekHead(), the thread will
 * be waiting if list is empty.
 */
public class EventNotifierList
{
	Vector container;    // container for EventNotifier instances
	boolean isInterrupted;

	public EventNotifierList()
	{
		container=new Vector();
		isInterrupted=false;
	}

	/**
	 * notifyAll wakes every thread blocked in peekHead once an element exists.
	 */
	public synchronized int add(EventNotifier en)
	{
		container.addElement(en);
		this.notifyAll();
		return 0;
	}

	/**
	 * Returns the head without removing it; a caller must call removeHead after handling it.
	 */
	public synchronized EventNotifier peekHead()
	{
		EventNotifier head=null;
		try
		{
			// if no element is available, block for waiting
			while(container.size()==0) this.wait(3000);    // re-check every 3 sec

			head=(EventNotifier)container.elementAt(0);
		}
		catch (InterruptedException ie)
		{            // we're interrupted
			isInterrupted=true;
		}

		return head;
	}

	public synchronized boolean getAndResetInterruptStatus()
	{
		boolean rval=isInterrupted;
		isInterrupted=false;
		return rval;
	}

	public synchronized int removeHead()
	{
		int rcode=0;
		if(container.size()>0) container.removeElementAt(0);
		else rcode=2;

		return rcode;
	}

	public synchronized int size()
	{
		return container.size();
	}

}
