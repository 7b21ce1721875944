/*
 * Reads framed messages from one input stream in a loop. readHeader fills a 40-byte header using
 * the magic code, which is decoded through headerPattern into a messageHeader. That header gives
 * the size of a body read with a trailing four-byte CRC32. Messages whose CRC over header and body
 * matches are dispatched by type and opcode: type 1 responses complete waiting jobs through
 * processResponse or add event notifiers, and type 0 check-alive messages go to processCheckAlive.
 * A read result of 102 signals the job list that the server is down. initialize must run before
 * run, since the boolean constructor leaves the stream and job list unset.
 */
package com.quadefen.raidclass.job;

import com.quadefen.raidclass.Debug;
import com.quadefen.raidclass.event.EventNotifier;
import com.quadefen.raidclass.event.EventNotifierList;
import com.quadefen.raidclass.message.IftMessageManager;
import com.quadefen.raidclass.message.messageHeader;
import com.quadefen.raidclass.util.PackageInputStream;
import com.quadefen.raidclass.util.parsingAgent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public class ioMonitor implements Runnable
{
    PackageInputStream  packageStream = null;
    waitJobList         jobs;
    EventNotifierList   eventNotifiers;

    boolean ready = false;
    boolean debug = false;

    /**
     * Reused for every message, and checkCRC checksums all 40 bytes of it.
     */
    byte[]              headerBuffer = new byte[HEADER_SIZE];
    byte[]              magicCode = { (byte)0xfa, (byte)0xae };
    
    int[][] headerPattern = {
        { 1, 0, 0 },
        { 2, 0, 0 },
        { 4, 0, 0 },
        { 0, 0, 0 },
        { 8, 1, 0 },
        { 0, 3, 3 },
        { 16, 2, 0 },
        { 32, 0, 0 },
        { 0, 0, 0 },
        { 64, 2, 0 }
    };

    int[][] eventPattern = {
        { 1, 2, 0 },
        { 0, 1, 0 },
        { 2, 1, 0 },
        { 4, 0, 0 },
        { 8, 2, 0 },
        { 0, 2, 0 },
        { 16, 0, 0 },
        { 0, 0, 0 },
        { 32, 3, 8 },
        { 64, 3, 32 }
    };

    static final int HEADER_SIZE        = 40;//sizeof(messageHeader)
    static final int MESSAGE_REPONSE    = 1 ; /*  1 ==> response                              */
    static final int TIME_OUT           = 60;

    public final static int OP_CHECK_ALIVE      = 0x0035;       /* OP code for checking alive       */
    public final static int OP_EVENT_NOTIFIER   = 0x0034;        //event notify

    public ioMonitor(BufferedInputStream iStream, waitJobList jobs, EventNotifierList eventNotifiers, boolean debug) {
        initialize(iStream,jobs,eventNotifiers);
    }

    public ioMonitor(boolean debug) {
        this.debug = debug;
    }

    public void initialize(BufferedInputStream iStream, waitJobList jobs, EventNotifierList eventNotifiers) {
        packageStream = new PackageInputStream(iStream);

        this.jobs = jobs;
        this.eventNotifiers = eventNotifiers;
        ready = true;
    }

    public void run () {
        messageHeader head = new messageHeader();
        Debug.stdout("io monitor 1 is going up...");
        try {
            while(! Thread.currentThread().isInterrupted() ) {
                /* receive message header */
                byte[] messageBody=null;
                parsingAgent o;

                int rc = packageStream.readHeader(headerBuffer,
                                                  HEADER_SIZE,
                                                  magicCode,
                                                  TIME_OUT);
                // Result codes other than 0 and 102 are ignored, and the loop tries again.
                if ( rc == 102 ) {
                    jobs.signal(waitJobList.SIG_SERVER_DOWN);
                } else if ( rc == 0 ) {
                
                /* convert raw byte into string */
                    o = new parsingAgent(headerBuffer, headerPattern, head);
                    o.run();
                    messageBody = null;

                    /* get message body */
                    int outputSize = head.getOutputSize();
                    // The upper bound keeps outputSize + 4 from overflowing: Integer.MAX_VALUE - 3
                    // would wrap to a negative array size.
                    if ( outputSize < 0 || outputSize > Integer.MAX_VALUE - 4 ) {
                        if ( debug )
                            System.out.println("ioMonitor::run-bad message size");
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
                            // A response that fails the CRC check is dropped, so the job waiting
                            // on its request id is not completed here.
                            if( checkCRC( headerBuffer, messageBody ) ) {
                                if ( debug )
                                    System.out.println("getOpCommand "+head.getOpCommand() );
                                if ( head.getOpCommand() == OP_EVENT_NOTIFIER )
                                    processEventNotifier(messageBody);
                                else
                                    processResponse( head.getRequestId(), head.getStatus(), messageBody );
                            } else {
                                if ( debug )
                                    System.out.println("ioMonitor::run-bad CRC");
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
        Debug.stdout("io monitor 1 is going down...");
    }

    /**
     * Checksums the whole header and the body minus its last four bytes, then compares the low 32
     * bits with the stored value. The body is never shorter than four bytes, because outputSize is
     * checked not to be negative.
     */
    boolean checkCRC(byte[] messageHeader, byte[] messageBody ) {
        CRC32 crc32 = new CRC32();
        int value = 0;
        int len = messageBody.length-4; /*does not include CRC32 */
        crc32.update(messageHeader,0,messageHeader.length);
        if ( len > 0 ) crc32.update(messageBody,0,len);
        int CRCoffset = messageBody.length-1;

        /* the CRC32 is stored in the last 4 bytes, least significant byte first */
        for ( int c = 0; c < 4; c++, CRCoffset-- ) {
            // Reading from the last byte backwards makes the last byte most significant: trailing
            // bytes 78 56 34 12 in hex give 0x12345678.
            value = value<<8|0xff&messageBody[CRCoffset];
            if ( debug ) System.out.println(Integer.toString(value,16));
        }

        long crc = crc32.getValue();
        return value == (int)crc32.getValue() ? true : false;
    }

    /**
     * Reads two dwords from offsets 0 and 4; the expected body is twelve bytes, those eight plus
     * the CRC.
     */
    void processEventNotifier(byte[] messageBody) {
        if ( debug && messageBody.length != 12 )
                        System.out.println("processEventNotifier:too long");
        int offset = 0;
        int voucherDW1 = (int) IftMessageManager.getInt(messageBody,
                messageBody.length,
                offset);
        offset += 4;
        int voucherDW2 = (int) IftMessageManager.getInt(messageBody,
                messageBody.length,
                offset);
        EventNotifier  notifier = new EventNotifier(voucherDW1, voucherDW2);
        if ( notifier == null ) {
            if ( debug )
                System.out.println("fails to alloc event notifier");
        } else {
            eventNotifiers.add( notifier );
        }
    }

    void processCheckAlive(byte[] messageBody, int requestId) { }

    /**
     * Maps the wire status to a job status and error code; status has its high bit cleared while
     * value keeps the original. 350 gives (2, 350). 344, with or without the high bit, gives (2,
     * 344). 0x8000015E, which is 350 with the high bit, gives (2, 999). Both 355 and 0x80000163
     * give (3, 355).
     */
    void processResponse(int requestId, int status, byte[] messageBody) {
        int exeStatus;
        int exeError = 350;

        byte[] messageOut = null;
        int value = status;

        if (( status&0x80000000 ) != 0 ) {
            status ^= 0x80000000; //running with failure
        }
        if( status == 344 ) {
            exeStatus = 2;
            exeError = status;
        } else if ( (value != 350 ) ) {
            if (( value&0x80000000) != 0 ) {
                int xs = value ^ 0x80000000;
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
        } else {
            exeStatus = 2;
            exeError = status;
        }
        // A body of four bytes or fewer is only the CRC, and the job then gets null output.
        if ( messageBody.length > 4 ) { /* strip the CRC32 */
            messageOut =
                new byte[messageBody.length-4];
            System.arraycopy(messageBody, 0, messageOut, 0, messageOut.length);
        }
        jobs.complete(requestId, exeStatus, exeError, messageOut);
    }
}
