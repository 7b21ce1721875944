package com.quadefen.raidclass;

import com.quadefen.raidclass.message.IftMessageManager2;

import java.util.Vector;

/**
 * When the controller notify us about acqure LOCK by others,
 * this class will be filled up to provide more informations.
 */
public class LockChangeNotification {
    
    /**
     * Shared FIFO queue across all devices; also used as the monitor for add and
     * getLockChangeNotification.
     */
    static Vector holders = new Vector(4);
    Device device = null;
    byte [] newHolder = null;
    
    public LockChangeNotification(Device d, byte [] holder){
        device = d;
        newHolder = holder;
    }
    
    
    /** add a lock-change holder record !!
     * @param d system device.
     * @param holder new holder. byte array.
     * @return error code, result.
     **/
    static public int add(Device d, byte [] holder){
        synchronized (holders) {
            LockChangeNotification LCN =
                new LockChangeNotification(d, holder);
            if (LCN == null) {
                System.err.println(
                    "LockChangeNotification::add--null LCN");
            } else {
                holders.addElement(LCN);
                holders.notifyAll();
            }
        }
        return 0;
    }
    
    
    static public LockChangeNotification getLockChangeNotification(
        long timeout) {
        
        LockChangeNotification LCN = null;
        synchronized (holders) {
            try {
                // Waits once; after a timeout or early wakeup with an empty queue, null is
                // returned. A timeout of 0 waits until notified.
                if (holders.isEmpty()) {
                    holders.wait(timeout);
                }
                if (!holders.isEmpty()) {
                    LCN = (LockChangeNotification)
                    holders.elementAt(0);
                    holders.removeElementAt(0);
                }
            } catch(InterruptedException e) {
                // The interrupt status is cleared by the wait and not restored.
                return (null);
            }
            return (LCN);
        }
    }

    /** get new holder !!
     * @return new holder.
     **/
    public String getNewLockHolder(){
        // Returns null when no holder bytes were given; toString does not check for this.
        return newHolder == null ? null:
            IftMessageManager2.ipArray2IpString(newHolder);
    }
    
    /** 
     * provide all holder informations..
     * @return all holder informations.
     **/
    public String toString() { 
        StringBuffer sb = new StringBuffer();
        sb.append("Device=");
        sb.append(device.toString());
        sb.append(",holder=");
        sb.append(IftMessageManager2.ipArray2IpString(newHolder));
        return sb.toString();
    }

}
