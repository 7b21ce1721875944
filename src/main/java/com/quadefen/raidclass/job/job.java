/*
 * Holds one request's message, output, timing and outcome, and hands out request ids from a
 * counter shared by every job. Instance methods lock the job and the static id methods lock the
 * class, so getSetAndIncId holds both, the job first. status2Rc turns the stored status and error
 * into a return code.
 */
package com.quadefen.raidclass.job;

/**
 * the class to store the data we need to operate
 */
public class job {
    /**
     * Starts at 1 and grows by one per id handed out; past Integer.MAX_VALUE it wraps to negative
     * values.
     */
    static int id = 1;
    boolean transactionStart = false;
    int count = 0;
    /**
     * 1 and 350 are also what setMessage restores, so a reused job starts from the same status and
     * error.
     */
    int exeStatus = 1;
    int exeError = 350;
    int requestId = 0;
    /*public*/ int dataLen=0;
    byte[] message = null;
    byte[] output = null;
    long exeTime=0;  /* used for timeout command         */

    private void init() {
        // Taken under the class lock, as getAndIncId does, so jobs made on two threads never
        // share an id.
        requestId = getAndIncId();
    }

    public job () {
        init();
    }

    public job (final byte[] messageIn, int dataLenIn) {
        dataLen  = dataLenIn;
        message = messageIn;
        init();
    }

    public synchronized void startTransaction() {
        transactionStart = true;
    }

    public synchronized void endTransaction() {
        transactionStart = false;
    }

    public synchronized boolean testTransactionBegin() {
        return transactionStart;
    }

    public synchronized void setError(final int status, final int error) {
        exeStatus = status; exeError = error;
    }

    public synchronized void setError(int error) {
        exeError = error;
    }

    public synchronized void setStatus(final int status) {
        exeStatus = status;
    }

    public synchronized int getStatus() {
        return exeStatus;
    }

    public synchronized int getError() {
        return exeError;
    }

    public synchronized byte[] getMessage() {
        return message;
    }

    public synchronized int getDataLen() {
        return dataLen;
    }

    public synchronized void setDataLen(int sizeof) {
        dataLen  = sizeof;
    }

    public synchronized void setMessage(byte[] messageIn) {
        setError(1, 350);
        message = messageIn;
        // A null message leaves dataLen at 0.
        dataLen = (messageIn == null) ? 0 : messageIn.length;
    }

    public static synchronized int getId() {
        return id;
    }

    /**
     * Resetting the counter lets later ids repeat ones already given out.
     */
    public static synchronized void setId(int idIn) {
        id = idIn;
    }

    public static synchronized int getAndIncId() {
        return id++;
    }

    /**
     * Gives this job a fresh id, replacing the one assigned at construction.
     */
    public synchronized int getSetAndIncId() {
        requestId = getAndIncId();
        return requestId;
    }

    public synchronized byte[] getOutput()
    {
        return output;
    }

    public synchronized void setOutput(byte[] responseBuffer)
    {
        output = responseBuffer;
    }

    public synchronized long getTime() {
        return exeTime;
    }

    public synchronized void setTime(long exeTimeIn) {
        exeTime = exeTimeIn;
    }

    public synchronized int getRequestId() {
        return requestId;
    }

    public synchronized void setRequestId(int requestIdIn) {
        requestId = requestIdIn;
    }

    /**
     * The high bit is ignored. Status 2 or 0x80000002 gives 0, and 1 or 6 gives 1. Status 3 picks
     * by error: 344 gives 11, 361 gives 13, and unlisted errors give 2. Any other status gives 2.
     */
    public synchronized int status2Rc() {
        int rc;
        int status = exeStatus;
        int x = status;
        if ( (x&0x80000000 ) != 0 )
            status ^= 0x80000000; //running with failure

        if ( status == 2 ) {
            rc = 0;
        } else if ( status ==  1) {
            rc = 1;
        } else if ( status ==  3) {
            switch ( exeError ) {
            case 1: 
                rc = 9; break;
            case 344:
                rc = 11; break;
            case 355:
                rc = 8;      break;
            case 360:
                rc = 14;   break;
            case 361:
                rc = 13;   break;
            default: 
                rc = 2;
            }
        } else if ( status == 6 ) {
            rc = 1;
        } else {
            rc = 2;
        }
        return rc;
    }
}
