package com.quadefen.raidclass.job;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Jobs waiting for replies, keyed by request id; one monitor covers the waits, signal and
 * complete.
 */
public class waitJobList {
  int signal = 0;
  public Hashtable jobIndex;
  static final boolean debug = false;
  public static int SIG_SERVER_DOWN = 1;
  /**
   * Counted in minutes, so 3 allows about three minutes.
   */
  int cmdWaitTime = 3; // 3 minutes

  public waitJobList() {
    jobIndex = new Hashtable();
  }

  public synchronized void setCmdWaitTime(int cmdWaitTime) {
    this.cmdWaitTime = cmdWaitTime;
  }

  public synchronized int getCmdWaitTime() {
    return cmdWaitTime;
  }

  /**
   * wait until the job leaves the pending state, a signal arrives or the
   * wait time runs out, then remove the job from the list
   */
  public synchronized void append(job job) throws IOException {
    int waitTimeout;

    waitTimeout = cmdWaitTime;

    try {
      // Early wakeups from complete or signal only wait again for the time left before the
      // deadline, so unrelated replies do not shorten this job's wait.
      long deadline = System.currentTimeMillis() + waitTimeout * 60000L;
      long remaining;
      while (job.getStatus() == 1 &&
             signal == 0 &&
             (remaining = deadline - System.currentTimeMillis()) > 0) {
        wait(remaining); // the time left before the deadline, in ms
      }

      // The job is removed on every path before any error is raised, so a late reply finds nothing
      // and complete only logs it.
      remove(job);

      if ( (signal & SIG_SERVER_DOWN) != 0) {
        throw new java.io.IOException("server down");
      }

      // Only a job still pending with no signal is reported as timed out.
      if (job.getStatus() == 1 && signal == 0) {
        System.err.println("Network breakdown\n");
        throw new java.io.IOException("time out");
      }

    }
    catch (InterruptedException e) {
      // An interrupt does not throw; the job gets status 6, code 350, and stays in the index.
      job.setError(6, 350);

    }

  } // append

  /**
   * remove job from list
   * @param job the job to remove
   * @return the removed job, or <code>null</code> if it was not in the list
   */
  public synchronized job remove(job job) {
    Integer iKey = new Integer(job.getRequestId());
    job rjob;

    rjob = (job) jobIndex.get(iKey);
    if (rjob != null) {
      jobIndex.remove(iKey);
    }

    return rjob;
  }

  /**
   * blocks until at least one job is waiting, then returns the waiting jobs
   */
  public synchronized job[] getWaitJobs() {
    job jobs[];

    int n;

    // Waits with no time limit; interrupts are ignored and the loop waits again.
    while ( (n = size()) == 0) {
      try {
        wait();
      }
      catch (InterruptedException ex) {}
    }

    // The size is read again under the same lock, so it equals n, and the loop bound keeps the
    // array in range.
    jobs = new job[size()];

    Enumeration e = jobIndex.elements();

    for (int i = 0; i < n && e.hasMoreElements(); i++) {
      jobs[i] = (job) e.nextElement();
    }

    return jobs;
  }

  public synchronized int size() {
    return jobIndex.size();
  }

  public synchronized job find(int requestId) {
    Integer iKey = new Integer(requestId);
    job rjob;

    rjob = (job) jobIndex.get(iKey);

    return rjob;
  }

  public synchronized job findAndRemove(int requestId) {
    Integer iKey = new Integer(requestId);
    job rjob;

    rjob = (job) jobIndex.get(iKey);

    if (rjob != null) {
      jobIndex.remove(iKey);
    }

    return rjob;
  }

  /**
   * Replaces the whole signal value instead of combining it, and wakes every waiter.
   */
  public synchronized void signal(int signal) {
    this.signal = signal;
    notifyAll();
  }

  /**
   * set the job status to completed and error code, also must set output field
   * in outputBuffer
   * @param requestId the requestId of this job
   * @param status the job status, completed/fail
   * @param errorCode the error code
   * @param outputBuffer the response buffer
   */
  public synchronized void complete(int requestId, int status, int errorCode,
                                    byte[] outputBuffer) {
    job job = find(requestId);
    if (job == null) {
      System.out.println("waitjobList::complete:bad requestId-" +
                         String.valueOf(requestId));
    }
    else {
      job.setError(status, errorCode);
      if (outputBuffer != null) {
        job.setOutput(outputBuffer);
      }
    }
    // Waiters are woken even for an unknown id, and each one then checks its own job's status.
    notifyAll();
  }

}
