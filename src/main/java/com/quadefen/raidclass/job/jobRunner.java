/*
 * Sends job request messages over one shared buffered output stream and, through waitJobList, can
 * block the caller until the reply comes, a signal is raised or the wait time runs out. run
 * indexes the job by request id in waitJobList.jobIndex, then writes and flushes it in runDirect.
 * It then waits in waitJobList.append, which also takes the job out of the index. The boolean-only
 * constructor leaves ready false, so run and sendCheckAlive do nothing until initialize supplies
 * the list and the stream.
 */
package com.quadefen.raidclass.job;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public class jobRunner {
  waitJobList waitJobList;
  BufferedOutputStream oms;
  boolean ready = false;
  static int count = 0;
  boolean debug = false;

  public jobRunner(waitJobList waitJobList,
                   BufferedOutputStream oms,
                   boolean debug) {
    initialize(waitJobList, oms);
    this.debug = debug;
  }

  public jobRunner(waitJobList waitJobList,
                   BufferedOutputStream oms) {
    initialize(waitJobList, oms);
    this.debug = false;
  }

  public jobRunner(boolean debug) {
    this.debug = debug;
  }

  public void initialize(waitJobList waitJobList, BufferedOutputStream oms) {
    this.waitJobList = waitJobList;
    this.oms = oms;
    ready = true;
  }
  /**
   * @param job
   * @return byteXfered
   */
  public synchronized int run(job job) {
    return run(job, true);
  }

  /**
   * Returns job.getId() after a successful write, not a byte count, and 0 when the runner is not
   * ready or the write fails. Because append waits while this synchronized method holds the
   * runner's lock, other synchronized calls on this runner wait until the job is done.
   */
  public synchronized int run(job job, boolean append) {
    int byteXfered;

    if (ready == false) {
      return 0;
    }

    // The job is indexed before it is written, so a reply that is completed quickly can already be
    // found by waitJobList.complete.
    waitJobList.jobIndex.put(new Integer(job.getRequestId()), job);
    byteXfered = runDirect(job);

    try {
      if (debug) {
        System.out.println(
            "ioRunner:wait on Job" + job.getRequestId()
            );
      }
      if (append) {
        waitJobList.append(job);
      }
      if (debug) {
        System.out.println("ioRunner:wake on Job");
      }
    }
    catch (IOException e) {
      // A server-down or time-out exception thrown by append after its wait ends up here.
      job.setError(3, 1);
    }

    return byteXfered;
  }

  public synchronized void queue(job job) {
    try {
      waitJobList.append(job);
    }
    catch (IOException e) {
      job.setError(3, 1);
    }
  }

  public synchronized void setCmdWaitTime(int waitTime) {
    waitJobList.setCmdWaitTime(waitTime);
  }

  public synchronized int getCmdWaitTime() {
    return waitJobList.getCmdWaitTime();
  }

  public synchronized void sendCheckAlive(int lockId) {
    byte message[];
    int crc32;

    if (ready == false) {
      return;
    }

    /* create check-alive message */
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      OutputCdataStream oms = new OutputCdataStream(baos);
      CRC32 cc = new CRC32();

      oms.writeCInt(0xaefa);
      oms.writeCInt(40);
      oms.writeCInt(0x35);
      oms.writeCInt(0);
      oms.writeCChar(0x01);
      oms.write(0, 3);
      oms.writeCLong(lockId);
      oms.writeCInt(350);
      oms.writeCInt(0);
      oms.writeCLong(0);
      oms.write(0, 16);

      cc.update(baos.toByteArray());

      crc32 = (int) cc.getValue();

      oms.writeCLong(crc32);

      message = baos.toByteArray();

      this.oms.write(message);
      this.oms.flush();
    } catch(IOException e) {
      System.out.println("jobRunner:sendCheckAlive:IOException");
    }
  }

  private int runDirect(job job) {
    int byteXfered;

    byteXfered = 0;
    job.setTime(System.currentTimeMillis());
    // Status 1 is the pending value that waitJobList.append keeps waiting on.
    job.setError(1, 350);

    try {
      if (debug && job.getDataLen() == 0) {
        System.out.println("jobRunner::runDirect-send zero length messages");
      }
      oms.write(job.getMessage(), 0, job.getDataLen());
      oms.flush();
      byteXfered = job.getId();
    }
    catch (IOException e) {
      job.setError(3, 1);
    }

    return byteXfered;
  }

  public int timeout(job job) {
    int timeout = 1;
    // The result is 0 when the job was still indexed and has now been removed, and 1 when it was
    // already gone.
    Object tmp = waitJobList.findAndRemove(job.getRequestId());

    if (tmp != null) {
      timeout = 0;
    }
    return timeout;
  }
}
