package com.quadefen.raidclass;

import com.quadefen.raidclass.event.RaidEvent;

import java.util.Vector;

/**
 * store all the Raid Events which are occurred on specific Device.
 */
public class Eventlog {
    
    int total = 0;
    /**
     * Equal to total while no event was added since the last readEvent; readEvent blocks until
     * they differ.
     */
    int totalOnCheck = 0;   // snapshot of total.
    Vector container;
        
    /**
     * constructor.
     */
    public Eventlog() {
        container = new Vector();
    }

    /** 
     * read events which is snapshot ; from the Vector .
     *
     * @return all the RaidEvents in Vector with the snapshot indicator
     */
    public synchronized Vector readEvent() {
        int cnt = 0;
        Vector ret = new Vector();

        try {
            while (total == totalOnCheck) wait();
            cnt = container.size();
            for (int i = 0; i < cnt; i++) ret.addElement(container.elementAt(i));
            totalOnCheck = total;
        } catch(InterruptedException e) {}

        return ret;
    }

    /** 
     * add a RaidEvent to the events container.
     *
     * @param e the Raid event
     * @return event add result.
     */
    public synchronized int writeEvent(RaidEvent e) {
        // 5 means nothing was added; 0 means success.
        int rc = 5;
        if (e != null ) {
            container.addElement(e);
            total++;
            rc = 0;
            notifyAll();
        }
        return rc ;
    }

    /** 
     * accept only RaidEvent instance to store in the container.
     *
     * @param v vector with event objects.
     * @return event add result.
     **/
    public synchronized int writeEvent(Vector v) {
        int successCount = 0;
        int rc = 0;

        if (v == null) {
            rc = 5;
        } else {
                
            int cnt = v.size();
            Object sit;
        
            for(int i = 0; i < cnt; i++){
                
                sit = v.elementAt(i);
                // Non-RaidEvent elements are skipped silently; 5 is returned only when none were
                // added.
                if (sit instanceof RaidEvent) {
                    container.addElement(sit);
                    successCount ++;
                }                
            }
            
            if (successCount != 0) {
                rc = 0;
                total += successCount;
                notifyAll();
            } else {
                rc = 5;
            }
        }
        return rc;
    }

    /**
     * Accept an array of RaidEvent object.
     * @param events RaidEvent array;
     * @return event add result. 
     * 5 if input is null
     */
    public synchronized int writeEvent(RaidEvent[] events) {
        if (events == null) return 5;
        int len = events.length;
        for(int i = 0; i < len; i++){
            // Null elements are stored and counted as well.
            container.addElement(events[i]);
        }
        total += len;
        notifyAll();
        return 0;
    }

    /** 
     * get the total numbers of the event in the log.
     *
     * @return total counts of the events.
     */
    public synchronized int getCount() {
        return total; 
    }
    
    /**
     * remove the event which is matched to the specified event.
     * @param e event to be removed
     * @return removal result.
     */
    public synchronized int remove(RaidEvent e) {
        if (e == null) return 5;
        int ret = 0;

        // Removal requires that every added event has been read, so readers and removers agree on
        // the contents.
        if (total != totalOnCheck) //can't remove while new event comes in
            return 4;

        // binary search for the matching event
        int  left, right, medium, cmpResult;
        cmpResult = -1;
        medium = left = 0;
        // search over the events currently held in the vector.
        right = container.size();
        while (left < right) {
            medium = (left+right) / 2;
            RaidEvent me;
            me = (RaidEvent) container.elementAt(medium);
            cmpResult = me.compare(e);
            if (cmpResult == 0)  break;
            if (cmpResult > 0 )
                left = medium + 1;
            else 
                right = medium;
        }
    
        if (cmpResult == 0) {
            container.removeElementAt(medium);
            total--;
            totalOnCheck--;
        } else {
            ret = 5;
        }

        return ret;
    }
    

    /**
     * Unsynchronized; elementAt(0) throws ArrayIndexOutOfBoundsException on an empty log.
     */
    public int getFirstAgentEventIndex() {
        int val = -1;
        Object obj = container.elementAt(0);

        if (obj != null &&
            obj instanceof RaidEvent) {
            val = ((RaidEvent)obj).getAgentEventIndex();
        }
        return val;
    }
    
    public synchronized void clear() {
        // Resetting both counters keeps readEvent waiting until the next write.
        totalOnCheck = total = 0;
        container.clear();
    }

} // Eventlog
