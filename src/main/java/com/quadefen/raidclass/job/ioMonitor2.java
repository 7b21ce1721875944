/*
 * Variant of the ioMonitor reader loop that also recognises opcode 0x003b on responses and queues
 * those bodies on a LockChangeProcessor instead of completing a job. It also replaces
 * processResponse with its own status mapping. Both constructors only set debug and the processor,
 * so the inherited initialize must run before run.
 */
package com.quadefen.raidclass.job;

import com.quadefen.raidclass.Debug;
import com.quadefen.raidclass.message.messageHeader;
import com.quadefen.raidclass.util.parsingAgent;

import java.io.IOException;

public class ioMonitor2 extends ioMonitor {
    LockChangeProcessor lockChangeProcessor;

    public final static int OP_LOCK_HOLDER_CHANGE = 0x003b;       /* OP code for async notification   */

    public ioMonitor2(LockChangeProcessor lockChangeProcessor)  {
        super(false);
        this.lockChangeProcessor = lockChangeProcessor;
    }

    public ioMonitor2(boolean debug, LockChangeProcessor lockChangeProcessor)  {
        super(debug);
        this.lockChangeProcessor = lockChangeProcessor;
    }

    public void run () {
        // headerBuffer and packageStream come from ioMonitor and are set up by initialize.
        messageHeader head = new messageHeader();
        Debug.stdout("io monitor 2 is going up...");
        try {
            while(! Thread.currentThread().isInterrupted() ) {
                /* receive message header */
                byte[] messageBody=null;
                parsingAgent o;

                int rc = packageStream.readHeader(headerBuffer,
                                                  HEADER_SIZE,
                                                  magicCode,
                                                  TIME_OUT);
                // As in ioMonitor, result 102 signals the server is down, and other nonzero
                // results are retried on the next pass.
                if ( rc == 102 ) {
                    jobs.signal(waitJobList.SIG_SERVER_DOWN);
                } else if ( rc == 0 ) {

                /* convert raw byte into string */
                 o = new parsingAgent( headerBuffer, headerPattern, head ); 
                 o.run();
                 messageBody = null;

                 /* get message body */
                 int outputSize = head.getOutputSize();
                 // Rejects sizes that would overflow when the four CRC bytes are added.
                 if ( outputSize < 0 || outputSize > Integer.MAX_VALUE - 4 ) {
                     if ( debug )
                         System.out.println("bad message size");
                     Thread.currentThread().yield();
                     continue;
                 }
                 int totalLength = outputSize + 4 /* include the CRC32 */;
                 messageBody = new byte[totalLength];

                 rc = packageStream.readMessage(messageBody, totalLength, TIME_OUT);
                 if ( rc == 102 ) {
                    jobs.signal(waitJobList.SIG_SERVER_DOWN);
                } else if ( rc == 0 ) {
                    if ( head.getMessageType() == MESSAGE_REPONSE ) {
                        // Only responses with a matching CRC are dispatched, and lock-holder
                        // changes bypass processResponse, so no job is completed for them.
                        if( checkCRC( headerBuffer, messageBody ) ) {
                            int opCommand = head.getOpCommand(); 
                            if ( debug ) {
                                System.out.println("getOpCommand="+opCommand);
                            }
                            if ( opCommand == OP_EVENT_NOTIFIER )
                                processEventNotifier(messageBody);
                            else if ( opCommand == OP_LOCK_HOLDER_CHANGE ) {
                                processLockHolderChange(messageBody);
                            } else {
                                processResponse( head.getRequestId(), head.getStatus(), messageBody );
                            }
                        } else {
                            if ( debug )
                                System.out.println("bad CRC");
                        }
                    } else if ( head.getMessageType() == 0 ) {
                        if( checkCRC( headerBuffer, messageBody ) ) {
                            if ( head.getOpCommand() == OP_CHECK_ALIVE ) {
                                    processCheckAlive(messageBody, head.getRequestId());
                            }
                        } else {
                            if ( debug )
                                System.out.println("bad CRC");
                        }
                    }
                    messageBody = null;
                  }
                }

                Thread.currentThread().yield();
            }
        } catch( IOException e ) {
            System.out.println("ioMonitor:run-catch ioexception");
        }
        Debug.stdout("io monitor 2 is going down...");
    }

    /**
     * After the high bit is cleared, status 350 gives job status 2 with error 350, and every other
     * value gives 3 with the cleared value as the error. So 0x8000015E gives (2, 350), and 344
     * gives (3, 344), which status2Rc turns into 11, whereas ioMonitor would give (2, 344).
     */
    void processResponse(int requestId, int status, byte[] messageBody) {
        int exeStatus;
        int exeError = 350;

        byte[] messageOut = null;
        if (( status&0x80000000 ) != 0 )
            status ^= 0x80000000; //running with failure

        if ( status == 350 ) {
            exeStatus = 2;
            exeError = status;
        } else {
            if (( status&0x80000000 ) != 0 ) {
                int xs = status ^ 0x80000000;
                if ( xs == 350 ) {
                    exeStatus = 2;
                    exeError = 999;
                } else {
                    exeStatus = 3;
                    exeError = xs;
                }
            }else {
                exeStatus = 3;
                exeError = status;
            }
        }

        // The trailing four CRC bytes are cut off, and a body holding only the CRC yields null
        // output.
        if ( messageBody.length > 4 ) { /* strip the CRC32 */
            messageOut =
                new byte[messageBody.length-4];
            System.arraycopy(messageBody, 0, messageOut, 0, messageOut.length);
        }

        jobs.complete(requestId, exeStatus, exeError, messageOut);
    }

    /**
     * The whole body is queued, CRC bytes included, and LockChangeProcessor reads the device id
     * from its first dword and bytes 4 to 7 as payload, on its own thread. This reader thread only
     * waits for the queue lock, which the processor holds while it handles an entry.
     */
    void processLockHolderChange(byte[] messageBody) {
        lockChangeProcessor.addRawLockChangeNotification( messageBody );
    }
};
