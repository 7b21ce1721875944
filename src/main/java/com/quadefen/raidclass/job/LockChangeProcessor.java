/*
 * Moves lock-holder change notifications onto one worker thread. Producers append raw byte arrays
 * to a queue guarded by the queue's own monitor. run removes them in arrival order, waits on that
 * monitor while the queue is empty and stops once the thread is interrupted. Each notification is
 * resolved to a registered device by its id and passed, with a four-byte payload, to
 * LockChangeNotification.add.
 */
package com.quadefen.raidclass.job;

import com.quadefen.raidclass.LockChangeNotification;
import com.quadefen.raidclass.event.registeredDevice;
import com.quadefen.raidclass.event.registeredDeviceTable;
import com.quadefen.raidclass.message.IftMessageManager;

import java.util.Vector;

public class LockChangeProcessor implements Runnable {
    Vector          rawLockChangeNotification = new Vector();
    registeredDeviceTable   eventDevices           = null;

    public LockChangeProcessor( registeredDeviceTable devices ) {
        eventDevices = devices;
    }

    public void run() {
        try {
            for (;;) {
                synchronized ( rawLockChangeNotification ) {
                    if ( !rawLockChangeNotification.isEmpty() ) {
                        byte[] notification = (byte[]) rawLockChangeNotification.elementAt( 0 );
                        rawLockChangeNotification.removeElementAt( 0 );
                        // Processing happens while the queue lock is held, so
                        // addRawLockChangeNotification blocks until this entry is done. An
                        // interrupt seen afterwards ends the loop even if entries remain.
                        receiveLockChange( notification );
                        if( Thread.currentThread().isInterrupted() ) {
                            return;
                        }
                    } else {
                        if( Thread.currentThread().isInterrupted() ) {
                            return;
                        } else {
                            // The empty check and the wait share the lock, so a notification added
                            // between them cannot be missed. An interrupt during wait lands in the
                            // catch below and ends the thread.
                            rawLockChangeNotification.wait();
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread thisThread = Thread.currentThread();
            System.err.println(thisThread.getName() +
                               " InterruptedException");
        }

    }

    public void addRawLockChangeNotification(byte[] notification) {
        synchronized ( rawLockChangeNotification ) {
            rawLockChangeNotification.add( notification );
            rawLockChangeNotification.notifyAll();
        }
    }

    /*
     * the first dword of content is the device id,
     * the following 4 bytes are passed on as payload
     */
    public synchronized int receiveLockChange( byte[] content ) {
        // content must hold at least eight bytes, or the copy of bytes 4 to 7 throws.
        int deviceID = IftMessageManager.getInt( content, 4, 0 );
        byte[] payload = new byte[4];
        System.arraycopy(content, 4, payload, 0, payload.length);
        return receiveLockChange(deviceID, payload);
    }

    synchronized int receiveLockChange( int deviceID, byte[] payload ) {
        registeredDevice srcDevice =
                eventDevices.getRegisteredDevice( new Integer( deviceID ) );

        // 6 is returned unchanged when the id has no registered device.
        int notifyRc = 6;
        if( srcDevice != null ) {
            notifyRc = LockChangeNotification.add(srcDevice.getDevice(), payload);
        }

        return notifyRc;
    }
}
