/*
 * Manages one TCP session with a controller agent and turns each management operation into a
 * request/reply exchange. connect() opens the socket and gives its buffered output stream to a
 * jobRunner. The input stream goes to an ioMonitor daemon thread; both share one waitJobList, and
 * the ioMonitor also holds the notifier list. Each operation fills a byte array through
 * IftMessageManager, wraps it in a job tagged with an id from job.getAndIncId(), and runs it
 * through jobRunner. It then turns the job status into an integer return code and parses the reply
 * into rawDataManager nodes or caller objects. lock() loads a device's whole configuration and
 * registers it for events, unlock() undoes the registration, and disconnect() logs off and closes
 * the socket.
 */
package com.quadefen.raidclass;

import com.quadefen.raidclass.event.EventNotifierList;
import com.quadefen.raidclass.event.registeredDevice;
import com.quadefen.raidclass.event.registeredDeviceTable;
import com.quadefen.raidclass.extSpec.Datablock;
import com.quadefen.raidclass.extSpec.StatisticCacheParameterTargetQualifier;
import com.quadefen.raidclass.extSpec.StatisticHostParameterTargetQualifier;
import com.quadefen.raidclass.extSpec.cfgChannel;
import com.quadefen.raidclass.extSpec.cfgController00;
import com.quadefen.raidclass.extSpec.cfgController18;
import com.quadefen.raidclass.extSpec.cfgController31;
import com.quadefen.raidclass.extSpec.cfgController51;
import com.quadefen.raidclass.extSpec.cfgController52;
import com.quadefen.raidclass.extSpec.cfgLogicalDrive;
import com.quadefen.raidclass.extSpec.cfgLogicalVolume;
import com.quadefen.raidclass.extSpec.cfgMap;
import com.quadefen.raidclass.extSpec.cfgPartition;
import com.quadefen.raidclass.extSpec.cfgPeripheral;
import com.quadefen.raidclass.extSpec.cfgValueList;
import com.quadefen.raidclass.extSpec.cmd;
import com.quadefen.raidclass.extSpec.cmdDisk;
import com.quadefen.raidclass.extSpec.cmdDownload;
import com.quadefen.raidclass.extSpec.cmdDownloadUploadConfiguration;
import com.quadefen.raidclass.extSpec.cmdGetChannel;
import com.quadefen.raidclass.extSpec.cmdGetController;
import com.quadefen.raidclass.extSpec.cmdLogicalDrive;
import com.quadefen.raidclass.extSpec.cmdLogicalVolume;
import com.quadefen.raidclass.extSpec.cmdMap;
import com.quadefen.raidclass.extSpec.cmdMiscellanea;
import com.quadefen.raidclass.extSpec.cmdPartition;
import com.quadefen.raidclass.extSpec.cmdPassword;
import com.quadefen.raidclass.extSpec.cmdRestoreDefault;
import com.quadefen.raidclass.extSpec.cmdSetChannel;
import com.quadefen.raidclass.extSpec.cmdSetController;
import com.quadefen.raidclass.extSpec.cmdStatistic;
import com.quadefen.raidclass.extSpec.extSpecObject;
import com.quadefen.raidclass.extSpec.rawDataManager;
import com.quadefen.raidclass.extSpec.rsp;
import com.quadefen.raidclass.extSpec.rspCompletedStatus;
import com.quadefen.raidclass.extSpec.rspDisk;
import com.quadefen.raidclass.extSpec.rspGeneral;
import com.quadefen.raidclass.extSpec.rspGetController;
import com.quadefen.raidclass.extSpec.rspParser;
import com.quadefen.raidclass.job.ioMonitor;
import com.quadefen.raidclass.job.job;
import com.quadefen.raidclass.job.jobRunner;
import com.quadefen.raidclass.job.waitJobList;
import com.quadefen.raidclass.message.IftMessageManager;
import com.quadefen.raidclass.method.Method;
import com.quadefen.raidclass.safte.SAFTECmd;
import com.quadefen.raidclass.safte.SAFTECmd12;
import com.quadefen.raidclass.safte.SAFTECmd21;
import com.quadefen.raidclass.safte.SAFTECmd22;
import com.quadefen.raidclass.safte.SAFTECmd29;
import com.quadefen.raidclass.safte.SAFTECmd2a;
import com.quadefen.raidclass.safte.SAFTECmd2c;
import com.quadefen.raidclass.safte.SAFTERsp22;
import com.quadefen.raidclass.safte.SAFTERsp2a;
import com.quadefen.raidclass.util.Bits32;
import com.quadefen.raidclass.util.InputCdataStream;
import com.quadefen.raidclass.util.IntegerVector;
import com.quadefen.raidclass.util.parsingAgent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Nearly every request method is synchronized on this Agent, so only one request sequence per
 * Agent is in flight at a time. The unsynchronized private helpers are reached from those methods.
 * The int return codes are shared across the class: 0 means success, 2 is set whenever a parsed
 * reply reports a negative status, and 3 is what caught IOException and InterruptedException
 * usually become.
 */
public class Agent
{
   static final boolean debug = false;
   /**
    * Static, so LibInfo's version is printed once per JVM by the first Agent whose init runs, not
    * once per instance.
    */
   static boolean versionIsNotShown = true;
   String ip;
   int portNumber;
   /**
    * Set by initializeComponent and nulled by closeTCP only after a successful close; disconnect
    * checks for null to decide its final status.
    */
   Socket so;
   boolean shouldStopTimer = false;
   /**
    * Three-slot record created in init. Slot 1 holds the connection status that connect and
    * disconnect test, and slot 2 the last error code; setError writes both and slot 0 stays 0.
    * Status values written here are 1 while a request runs, 2 after a successful connect, 0 after
    * a failed connect or a clean disconnect, and 3 after a failed disconnect.
    */
   int[] callbackData = null;
   IftMessageManager manager;
   static final int JOB_TIMEOUT = 300;
   /**
    * Client id placed in the logon and logoff requests.
    */
   static final int GUI_ID = 0x04;
   /**
    * Protocol flag passed to every get-configure and set-configure message this class builds.
    */
   static final int ENABLE_PAGE_PROTOCOL = 0x1;
   /**
    * Added to the expected reply size of several pass-through commands, for example
    * RSP_HEADER_SIZE + 30 = 58 bytes for a channel read.
    */
   static final int RSP_HEADER_SIZE = 28;
   /**
    * Room reserved ahead of the payload in request buffers, for example 44 + 16 = 60 bytes for a
    * page request and 44 + 8 = 52 for lock and unlock.
    */
   static final int REQ_HEADER_SIZE = 44;
   static final int READ_TIMEOUT = 10;
   static final int INTERNAL_WAIT_LOGON = 1;
   static final int INTERNAL_GET_CONTROLCOUNT = 2;
   static final int INTERNAL_GET_CONTROL = 3;
   static final int INTERNAL_GET_SERIALNO = 4;
   static final int INTERNAL_LOCK = 5;
   static final int INTERNAL_LOCK2 = 6;
   /**
    * Writes requests and waits for their replies; each run(j) call here is followed by reading j's
    * status and output.
    */
   jobRunner jobRunner = null;
   ioMonitor ioMonitor = null;
   EventNotifierList notifierList;
   /**
    * Started on its own daemon thread by lock when the first device registers, and interrupted by
    * unlock when the count returns to zero.
    */
   EventProcessor processor = null;
   Thread processorT = null;
   int rs232VectorIndex = 0;
   Thread eventProcessorT = null;
   /**
    * Daemon thread running ioMonitor; closeTCP interrupts it before closing the socket.
    */
   Thread monitor = null;
   /**
    * Built by createController from the get-all reply at connect time; stays null if that reply
    * listed no entries.
    */
   deviceManager deviceManager;
   /**
    * Number of devices currently registered for events. eventRegisterOrUnregister moves it by one
    * per successful call, and lock and unlock watch its 1 and 0 values to start and stop the event
    * processor thread.
    */
   int lockedDeviceCount = 0;
   /**
    * Registered devices keyed by device id; shared with the event processor through
    * processor.init.
    */
   registeredDeviceTable eventDevices = null;
   /**
    * Counter used only while cfgPages is initialized: each row takes the next value as its node
    * index, so the eight rows get nodes 0 to 7 in textual order. Instance field initializers run
    * in declaration order, so this field has to stay above cfgPages. Rows are looked up by (page,
    * subpage) in getCfgPageIndex, and getControllerCfg fetches them in row order. The size column
    * feeds getControllerConfigSize, where -1 falls back to 96 bytes.
    */
   byte cfgPageIndex = 0;
   // page, sub page, node index, expected size (-1: default size)
   final byte[][] cfgPages =
   {
      {
         //Controller Configuration Page
         0,
         0,
         cfgPageIndex++,
         108
      },
      {
         //Controller Private Logo Page
         1,
         8,
         cfgPageIndex++,
         -1
      },
      {
         3,
         1,
         cfgPageIndex++,
         -1
      },
      {
         4,
         1,
         cfgPageIndex++,
         -1
      },
      {
         //Fault Bus Configuration Page
         5,
         1,
         cfgPageIndex++,
         24
      },
      {
         //Redundent Global Configuration Page
         5,
         2,
         cfgPageIndex++,
         108
      },
      {
         //Host Controller Configuration Page
         6,
         1,
         cfgPageIndex++,
         -1
      },
      {
         6,
         2,
         cfgPageIndex++,
         -1
      }
   };
   /**
    * Prints only while the static flag is still true, then clears it, so later Agents stay silent.
    */
   public void dumpVersion()
   {
      if (versionIsNotShown == true)
      {
         System.out.println(LibInfo.getVersion());
         versionIsNotShown = false;
      }
   }
   /**
    * Creates the per-connection helpers without touching the network; the socket and reader thread
    * come later in initializeComponent. callbackData starts at status 0 with error 350, the same
    * error value the request helpers set while a request is pending.
    */
   private void init(String ip, int portNumber)
   {
      dumpVersion();
      this.ip = ip;
      this.portNumber = portNumber;
      jobRunner = new jobRunner(false);
      eventDevices = new registeredDeviceTable();
      ioMonitor = new ioMonitor(false);
      notifierList = new EventNotifierList();
      processor = new EventProcessor(false);
      manager = new IftMessageManager();
      callbackData = new int[3];
      callbackData[0] = 0;
      callbackData[1] = 0;
      callbackData[2] = 350;
   }
   /**
    * Many request paths call this with (1, 350) before running a job and then copy the job's own
    * status and error in afterwards, so getStatus and getError report the last exchange.
    */
   protected void setError(int status, int error)
   {
      callbackData[1] = status;
      callbackData[2] = error;
   }
   protected int getStatus()
   {
      return callbackData[1];
   }
   protected int getError()
   {
      return callbackData[2];
   }
   /**
    * Opens the socket and wires both directions: jobRunner writes through a 4096-byte buffered
    * output stream, and ioMonitor reads through a 4096-byte buffered input stream on a daemon
    * thread. Returns 0, or 3 if the socket or its streams throw IOException.
    */
   int initializeComponent()
   {
      int rc = 0;
      // A new list per connection, handed to both jobRunner and ioMonitor so the writer and the
      // reader share one view of pending jobs.
      waitJobList waitJobList = new waitJobList();
      try
      {
        so = new Socket(ip, portNumber);
        so.setSoTimeout(0); // 0: no read timeout
        BufferedOutputStream buffOut = new BufferedOutputStream(so.getOutputStream(), 4096);
        jobRunner.initialize(waitJobList, buffOut);
        BufferedInputStream buffIn = new BufferedInputStream(so.getInputStream(), 4096);
        ioMonitor.initialize(buffIn, waitJobList, notifierList);
        monitor = new Thread(ioMonitor,"ioMonitor");
        // Daemon status lets the JVM exit even while this reader is blocked on the socket.
        monitor.setDaemon(true);
        monitor.start();
      }
      catch (IOException ioe)
      {
        rc = 3;
      }
      return rc;
   }
   /**
    * The reader is interrupted before the socket is closed. If close throws, the failure is only
    * logged and so keeps its old value, which disconnect then sees as non-null.
    */
   private void closeTCP()
   {
      if (monitor != null && monitor.isAlive())
         monitor.interrupt();
      try
      {
         if (so != null)
         {
            so.close();
            so = null;
         }
         System.runFinalization();
         System.gc();
      }
      catch (IOException ioe) {
          System.err.println("Agent::closeTCP-close socket fails");
      }
   }
   /**
    * Builds a 60-byte logon request tagged with job.getId() and wraps it in a job; returns null if
    * the message manager throws IOException.
    */
   job createLogonJob()
   {
      job outputJob = null;
      try
      {
         byte b[] = new byte[60];
         manager.createLogonRequest(b, b.length, job.getId(), GUI_ID);
         outputJob = new job(b, b.length);
      }
      catch (IOException ioe) {}
      return outputJob;
   }
   /**
    * Unlike createLogonJob, the job is created first and its own request id is written into the
    * logoff request.
    */
   private job createLogoffJob()
   {
      job outputJob = null;
      try
      {
         byte b[] = new byte[REQ_HEADER_SIZE];
         outputJob = new job(b, b.length);
         manager.createLogoffRequest(b, b.length, outputJob.getRequestId(), GUI_ID);
      }
      catch (IOException ioe) {}
      return outputJob;
   }
   /**
    * Three vectors come from parseGetAllCommResponse. The deviceManager is sized at half the total
    * entries plus one; for example 3 + 2 + 0 entries give 5 / 2 + 1 = 3. Vectors 1 and 2 are added
    * as they are; vector 0 goes in with put when it is the only non-empty one and with putAndCheck
    * otherwise. Always returns 0, and leaves deviceManager untouched when all three are empty.
    */
   private int createController(Vector v[])
   {
      final int reservedCapacity = 1;
      int rc = 0;
      int total = v[0].size() + v[1].size() + v[2].size();
      if (total == 0)
         return rc;
      int size = total / 2 + reservedCapacity;
      deviceManager = new deviceManager(size, this);
      if (v[1].size() != 0)
         deviceManager.put(v[1]);
      if (v[2].size() != 0)
         deviceManager.put(v[2]);
      if (v[0].size() != 0)
      {
         if (v[1].size() == 0 && v[2].size() == 0)
            deviceManager.put(v[0]);
         else
            deviceManager.putAndCheck(v[0]);
      }
      return rc;
   }
   /**
    * Sends a get-all request with field value 3072 on the given job and, on success, builds the
    * device list through getSerialNo. An IOException records status and error (3, 3), returns 3
    * and drops any output.
    */
   private int getController(job j)
   {
      int rc = 0;
      j.setMessage(null);
      try
      {
         int field = 3072;
         byte[] b = new byte[REQ_HEADER_SIZE];
         manager.createGetAllCommRequest(b, REQ_HEADER_SIZE, j.getSetAndIncId(), field);
         j.setMessage(b);
         jobRunner.run(j);
         rc = j.status2Rc();
         if (rc == 0)
            rc = getSerialNo(j);
      }
      catch (IOException ioe)
      {
         setError(3, 3);
         rc = 3;
         j.setOutput(null);
      }
      return rc;
   }
   /**
    * Replies are cut into 48-byte records, so a 480-byte reply is parsed as 10 entries into three
    * vectors and then handed to createController. Returns 7 when the job has no output. Otherwise
    * it returns the job's own status code, even if parsing threw IOException and left
    * deviceManager unbuilt.
    */
   private int getSerialNo(job j)
   {
      byte[] output = j.getOutput();
      if (output == null)
         return 7;
      Vector[] v = new Vector[3];
      for (int i = 0; i < v.length; i++)
         v[i] = new Vector();
      try
      {
         manager.parseGetAllCommResponse(output, output.length, output.length / 48, v);
         j.setOutput(null);
         createController(v);
      }
      catch (IOException ioe)
      {
         setError(3, 3);
         j.setOutput(null);
      }
      return j.status2Rc();
   }
   /**
    * Expected reply size for a page: the size column of its cfgPages row, or 96 when the page is
    * not listed or its row holds -1. For example (0,0) gives 108, (1,8) gives 96 and (9,9) gives
    * 96.
    */
   private int getControllerConfigSize(int page, int subpage)
   {
      int size = 96;
      int index = getCfgPageIndex(page, subpage);
      if (index == -1)
         return size;
      if (cfgPages[index][3] != -1)
         size = cfgPages[index][3];
      return size;
   }
   /**
    * Reads a little-endian 16-bit count at bytes 8 and 9, then clamps it to the number of 4-byte
    * entries that really follow the 12-byte header. For example a count of 5 in a 28-byte reply
    * gives min(5, 16 / 4) = 4. Null or shorter-than-12 input gives 0.
    */
   private static int getDiskListCount(byte[] data)
   {
      if (data == null || data.length < 12)
         return 0;
      int count = ((data[9] & 0xff) << 8) | (data[8] & 0xff);
      return Math.min(count, (data.length - 12) / 4);
   }
   /**
    * Returns one (channel, id, lun) triple per listed disk, taken from the first three bytes of
    * each 4-byte entry after the header. Returns null when the command fails, when the reply
    * status is negative, or when building the request throws.
    */
   private synchronized byte[][] getScsiDiskList(Device device)
   {
      byte[][] target = null;
      try
      {
         // Selector 0xff asks for the disk list, the same request sendGetDiskAndWait(job, Device,
         // rawDataManager) sends before reading each disk.
         cmdDisk cmd = new cmdDisk((byte)0xff, (byte)0, 0);
         byte[] b = new byte[12];
         job j = new job();
         int rc = sendCmdAndWait(j, cmd, b, b.length, 1024, device);
         if (rc == 0)
         {
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() >= 0)
            {
               byte[] data = j.getOutput();
               int count = getDiskListCount(data);
               target = new byte[count][3];
               Debug.stdout("Agent::getScsiDiskList-" + "count=" + count + " ");
               for (int i = 0; i < count; i++)
               {
                  target[i][0] = data[12 + i * 4];
                  target[i][1] = data[12 + i * 4 + 1];
                  target[i][2] = data[12 + i * 4 + 2];
                  Debug.stdout("Agent::getScsiDiskList-" + "(" + target[i][0] + "," + target[i][1] + "," + target[i][2] + ")");
               }
               Debug.stdout(" ");
            }
         }
      }
      catch (IOException ie)
      {
        System.err.println("Agent::getScsiDiskList-Exception Error!!");
        target = null;
      }
      return target;
   }
   /**
    * Called by startConnect between logon and the controller fetch; a non-zero value would make
    * startConnect log off and close. As written it always returns 0.
    */
   int doAfterLogon()
   {
      int rc = 0;
      return rc;
   }
   /**
    * Returns 6 when the logoff job could not be built, otherwise the job's status code.
    */
   int sendLogoffMessage()
   {
      int rc = 0;
      job j = createLogoffJob();
      if (j != null)
      {
         jobRunner.run(j);
         rc = j.status2Rc();
      }
      else
         rc = 6;
      return rc;
   }
   int logon()
   {
      int rc = 0;
      job j = createLogonJob();
      jobRunner.run(j);
      rc = j.status2Rc();
      return rc;
   }
   /**
    * Marks status 1, brings up the socket and reader thread, logs on, runs the hook, then fetches
    * the device list on one job. On any non-zero rc it logs off only if logon had succeeded,
    * closes the socket and records (0, rc), so connect can be tried again. Success records status
    * 2, the state disconnect needs.
    */
   private int startConnect()
   {
      int rc = 0;
      boolean logoned = false;
      job j = new job();
      setError(1, 0);
      rc = initializeComponent();
      if (rc == 0)
      {
         rc = logon();
         if (rc == 0)
         {
            logoned = true;
            rc = doAfterLogon();
            if (rc == 0)
               rc = getController(j);
         }
      }
      if (rc != 0)
      {
         if (logoned == true)
            sendLogoffMessage();
         closeTCP();
         setError(0, rc);
      }
      else
         setError(2, 0);
      return rc;
   }
   /**
    * Closes the socket whether or not the logoff worked; the logoff result is what is returned.
    */
   private int startDisconnect()
   throws InterruptedException
   {
      int rc = 0;
      rc = sendLogoffMessage();
      closeTCP();
      return rc;
   }
   /**
    * Writes an unlock message for the working method's device id into the caller's buffer b, runs
    * it and copies the job's status and error into callbackData. b must be big enough for the
    * message; lock and unlock pass REQ_HEADER_SIZE + 8 bytes.
    */
   int sendUnlockAndWait(job j, byte[] b, Device device)
   throws InterruptedException, IOException
   {
      int rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      int id = job.getAndIncId();
      setError(1, 350);
      manager.createUnlockMessage(b, b.length, id, devId, 0);
      j.setMessage(b);
      j.setRequestId(id);
      jobRunner.run(j);
      setError(j.getStatus(), j.getError());
      rc = j.status2Rc();
      return rc;
   }
   /**
    * Same steps as sendUnlockAndWait with a lock message; lock reuses the same job and buffer for
    * the unlock it sends after a later failure.
    */
   int sendLockAndWait(job j, byte[] b, Device device)
   throws InterruptedException, IOException
   {
      int rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      int id = job.getAndIncId();
      setError(1, 350);
      manager.createLockMessage(b, b.length, id, devId, 0);
      j.setMessage(b);
      j.setRequestId(id);
      jobRunner.run(j);
      setError(j.getStatus(), j.getError());
      rc = j.status2Rc();
      return rc;
   }
   /**
    * Fetches one configuration page and parses it into the object held in rawdata kind 0 at
    * nodeNo. The parse pattern is found by reflection, so that object's class must expose a public
    * static int[][] field named pattern, otherwise rc is 6. Data after the 12-byte reply header is
    * parsed with it, and pages (1,8) and (5,2) get an extra pass for their variable parts. If the
    * reply header reports a negative status, rc stays 0 and the object is left unparsed.
    */
   private int sendGetPageAndWait(job j, Device device, int page, int subpage,
                                  rawDataManager rawdata, int nodeNo)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int  rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      // The 16 bytes after the header are the fixed page part; sendSAFTECmd reserves the same 16
      // bytes before appending its command.
      byte[] b = new byte[REQ_HEADER_SIZE + 16];
      int id = job.getAndIncId();
      setError(1, 350);
      manager.createGetConfigureMessage(b, id, devId, getControllerConfigSize(page, subpage),
                                        ENABLE_PAGE_PROTOCOL, page, subpage, null);
      j.setMessage(b);
      j.setRequestId(id);
      jobRunner.run(j);
      setError(j.getStatus(), j.getError());
      rc = j.status2Rc();
      if (rc == 0)
      {
         byte[] data = j.getOutput();
         rsp r = new rspGetController();
         parsingAgent pa = new parsingAgent(data, rspGetController.pattern, r);
         pa.run();
         if (r.getStatus() >= 0)
         {
            try
            {
               Class pageObject = null;
               extSpecObject object = (extSpecObject)rawdata.getRawData(0, nodeNo);
               pageObject = object.getClass();
               // Class.getField finds public fields only, and get(null) works only because the
               // field is static.
               Field pattern = pageObject.getField("pattern");
               int[][] pat = (int[][])pattern.get(null);
               pa = new parsingAgent(data, 12, data.length - 12, pat, object);
               pa.run();
               // These casts need the node object for (1,8) to be a cfgController18 and for (5,2)
               // a cfgController52; ClassCastException is not caught here.
               if (page == 1 && subpage == 8)
               {
                  cfgController18 logo = (cfgController18)object;
                  logo.parsingPrivateLogo(data, 0, data.length);
               }
               else if (page == 5 && subpage == 2)
               {
                  cfgController52 global = (cfgController52)object;
                  global.parseVariablePart(data, 12);
               }
               rc = j.status2Rc();
               // Drops the request bytes once the page is parsed, so the job does not keep the
               // sent message.
               j.setMessage(null);
            }
            catch (NoSuchFieldException ne)
            {
               //There is no such field "pattern" in the class
               rc = 6;
            }
         }
      }
      return rc;
   }
   /**
    * Returns the 2-byte value at reply offset 32, or 0 when the command fails or its status is
    * negative, so a failure looks the same as a zero capability. getAllSafteDevices tests only bit
    * 0.
    */
   private int getSafteCapability(job j, Device device)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int capability = 0;
      SAFTECmd12 cmd = new SAFTECmd12(0);
      int rc = sendSAFTECmd(j, cmd, 32, device);
      if (rc == 0)
      {
         byte[] data = j.getOutput();
         rsp r = new rspGeneral();
         parsingAgent pa = new parsingAgent(data, rspGeneral.pattern, r);
         pa.run();
         if (r.getStatus() >= 0)
            capability = IftMessageManager.getInt(data, 2, 32);
      }
      return capability;
   }
   /**
    * Reads a 2-byte count at offset 30. From offset 32 come 8-byte records, each holding two
    * 4-byte values; for example count 2 reads offsets (32, 36) and (40, 44). Returns null when the
    * command fails, the status is negative or the count is 0, which getAllSafteDevices treats as
    * rc 10.
    */
   private int[][] getSafteLuSequenceNumbersList(job j, Device device)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int[][] list = null;
      SAFTECmd21 cmd = new SAFTECmd21(1, 0);
      int rc = sendSAFTECmd(j, cmd, 1012, device);
      if (rc == 0)
      {
         byte[] data = j.getOutput();
         rsp r = new rspGeneral();
         parsingAgent pa = new parsingAgent(data, rspGeneral.pattern, r);
         pa.run();
         if (r.getStatus() >= 0)
         {
            //try to get the list of LU sequence numbers
            int count = IftMessageManager.getInt(data, 2, 30);
            if (count != 0)
            {
               list = new int[count][2];
               if (list != null)
               {
                  for (int i = 0; i < count; i++)
                  {
                     list[i][0] = IftMessageManager.getInt(data, 4, 32 + 8 * i);
                     list[i][1] = IftMessageManager.getInt(data, 4, 36 + 8 * i);
                  }
               }
            }
         }
      }
      return list;
   }
   /**
    * The fixed part is parsed from byte 12 over length minus 20 bytes into rsp, then the variable
    * part from byte 20 by parseForVariableField, whose code becomes rc. A negative parser status
    * gives rc 2.
    */
   private int getSafteLogicalUnitConfiguration(int luSequenceNumber, SAFTERsp22 rsp,
       job j, Device device)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int rc = 0;
      SAFTECmd22 cmd = new SAFTECmd22(0, luSequenceNumber);
      rc = sendSAFTECmd(j, cmd, 200, device);
      if (rc == 0)
      {
         byte[] data = j.getOutput();
         rspParser parser = new rspParser(data, 12, data.length - 20,
                                          SAFTERsp22.pattern, rsp);
         parser.run();
         if (parser.getRspStatus() < 0)
            rc = 2;
         else
            rc = rsp.parseForVariableField(data, 20);
      }
      return rc;
   }
   /**
    * Reads a 2-byte count at offset 34 and then 8-byte records from offset 36; record 1, for
    * example, is read from offsets 44 and 48. Returns null on failure or when the count is not
    * positive.
    */
   private int[][] getSafteDeviceSequenceNumber(int luSequenceNumber, int subenclosureId,
       job j, Device device)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int[][] list = null;
      SAFTECmd29 cmd = new SAFTECmd29(1, luSequenceNumber, subenclosureId);
      byte[] data = null;
      int rc = sendSAFTECmd(j, cmd, 1036, device);
      if (rc == 0)
      {
         data = j.getOutput();
         rsp r = new rspGeneral();
         parsingAgent pa = new parsingAgent(data, rspGeneral.pattern, r);
         pa.run();
         if (r.getStatus() >= 0)
         {
            //try to get the list of sequence numbers
            data = j.getOutput();
            int count = IftMessageManager.getInt(data, 2, 34);
            if (count > 0)
            {
               list = new int[count][2];
               if (list != null)
               {
                  for (int i = 0; i < count; i++)
                  {
                     list[i][0] = IftMessageManager.getInt(data, 4, 36 + 8 * i);
                     list[i][1] = IftMessageManager.getInt(data, 4, 36 + 8 * i + 4);
                  }
               }
            }
         }
      }
      return list;
   }
   /**
    * Parses the fixed part from byte 12 over length minus 12 bytes, then the variable part from
    * byte 20. rc is 2 on a negative parser status and otherwise whatever parseForVariableField
    * returns.
    */
   private int getSafteDeviceConfiguration(int luSequenceNumber, int deviceSequenceNumber,
                                           SAFTERsp2a rsp, job j, Device device)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int rc = 0;
      SAFTECmd2a cmd = new SAFTECmd2a(0, deviceSequenceNumber);
      rc = sendSAFTECmd(j, cmd, 256, device);
      if (rc == 0)
      {
         byte[] data = j.getOutput();
         rspParser parser = new rspParser(data, 12, data.length - 12,
                                          SAFTERsp2a.pattern, rsp);
         parser.run();
         if (parser.getRspStatus() < 0)
         {
            rc = 2;
         }
         else
         {
            rc = rsp.parseForVariableField(data, 20);
         }
      }
      return rc;
   }
   /**
    * The device type code selects a table row; codes outside 0 to 17, or rows marked -1, are not
    * read and return 10, which refreshSafteDevicesStatus treats as success. Readable types send
    * command 2c with the row's version pair and decode from offset 40. Type 8 reads a 1-byte list
    * length, a 1-byte status and a second status (listLength + 7) / 8 bytes long; listLength 12,
    * for example, gives 2 bytes. Types 2, 3 and 5 also read a 2-byte value at offset 44, and every
    * readable type other than 8 reads a 1-byte status at offset 40.
    */
   private int getSafteDeviceStatusOrValue(int deviceSequenceNumber, SAFTERsp2a rsp, job j, Device device)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int rc = 0;
      //Indexed by device type code: {type code, or -1 if the type is not read; data version pair}
      int[][] table =
      {
         {-1, 0, 0}, {1, 0, 0}, {2, 0, 1}, {3, 0, 1}, {4, 0, 0}, {5, 0, 0},
         {-1, 0, 0}, {-1, 0, 0}, {8, 0, 0}, {9, 0, 0}, {10, 0, 0}, {-1, 0, 0},
         {-1, 0, 0}, {-1, 0, 0}, {-1, 0, 0}, {-1, 0, 0}, {-1, 0, 0}, {17, 0, 0}
      };
      int deviceType = rsp.getDeviceTypeCode();
      // Range check first, so a negative or too-large type code never indexes the table.
      if ((deviceType >= 0) && (deviceType < table.length) && ( (table[deviceType][0] != -1)))
      {
         //Get the device data to show.
         SAFTECmd cmd = new SAFTECmd2c(deviceSequenceNumber);
         int dataVersion = table[deviceType][1];
         int dataLength = table[deviceType][2];
         cmd.setDataVersion(dataVersion, dataLength);
         rc = sendSAFTECmd(j, cmd, 96, device);
         if (rc == 0)
         {
            byte[] b = j.getOutput();
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
            {
               rc = 2;
            }
            else
            {
               //Get the status and value by "Device Type Code" here.
               int offset = 20 + 20;
               if (deviceType == 8)
               {
                  int listLength = IftMessageManager.getInt(b, 1, offset);
                  rsp.setStatus(IftMessageManager.getInt(b, 1, offset + 1));
                  rsp.setStatus2(IftMessageManager.getInt(b, (listLength + 7) / 8, offset + 2));
               }
               else
               {
                  if ( (deviceType == 3) || (deviceType == 5) || (deviceType == 2))
                  {
                     rsp.setValue(IftMessageManager.getInt(b, 2, offset + 4));
                  }
                  rsp.setStatus(IftMessageManager.getInt(b, 1, offset));
               }
            }
         }
      }
      else
      {
         //device type is not read
         rc = 10;
      }
      return rc;
   }
   /**
    * Wraps a SAFTE command in a page (1,1) get-configure request: the command is serialized into
    * safteCmd and sent as the payload. The reply size requested is expectedLength plus the 12-byte
    * reply header. A non-zero code from copyByteArray is returned as it is and nothing is sent.
    */
   private int sendSAFTECmd(job j, SAFTECmd cmd, int expectedLength, Device device)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int rc = 5;
      int devId = device.getWorkingMethod().getDeviceId();
      // 16 bytes of fixed page part plus the command bytes; adding REQ_HEADER_SIZE below gives the
      // full request, for example 44 + 16 + 12 = 72 for a 12-byte command.
      byte[] page63 = new byte[16 + cmd.sizeOf()];
      byte[] safteCmd = new byte[cmd.sizeOf()];
      byte[] b = null;
      if (page63 != null && safteCmd != null)
      {
         rc = cmd.copyByteArray(safteCmd, 0);
         if (rc == 0)
         {
            b = new byte[page63.length + REQ_HEADER_SIZE];
            int id = job.getAndIncId();
            setError(1, 350);
            manager.createGetConfigureMessage(b, id, devId, expectedLength + 12,
                                              ENABLE_PAGE_PROTOCOL, 1, 1, safteCmd);
            j.setMessage(b);
            j.setRequestId(id);
            jobRunner.run(j);
            setError(j.getStatus(), j.getError());
            rc = j.status2Rc();
            page63 = null;
            b = null;
         }
      }
      return rc;
   }
   /**
    * The only constructor that runs init; the socket is not opened until connect.
    */
   public Agent(String ip, int portNumber)
   {
      init(ip, portNumber);
   }
   /**
    * Leaves every helper and callbackData unset; init is called only from the two-argument
    * constructor.
    */
   public Agent() {}
   public void setIp(String ip)
   {
      this.ip = ip;
   }
   public void setPortNumber(int portNumber)
   {
      this.portNumber = portNumber;
   }
   public String getIp()
   {
      return ip;
   }
   public int getPortNumber()
   {
      return portNumber;
   }
   /**
    * Delegates to jobRunner, which exists only after init has run.
    */
   public synchronized void setCmdWaitTime(int sec) {
      jobRunner.setCmdWaitTime(sec);
   }
   public synchronized int getCmdWaitTime() {
      return jobRunner.getCmdWaitTime();
   }
   /**
    * Copies the deviceManager's devices into a new Vector. Returns null both before any device
    * list was built and when the manager is empty, never an empty Vector.
    */
   public synchronized Vector getAllComm()
   {
      if (deviceManager == null)
         return null;
      Enumeration e = deviceManager.devices();
      Vector v = null;
      if (!e.hasMoreElements())
         return null;
      else
         v = new Vector();
      while (e.hasMoreElements())
         v.addElement(e.nextElement());
      return v;
   }
   /**
    * Refuses with 4 unless the status slot is 0: while a connect is running (1), after a
    * successful connect (2) or after a failed disconnect (3), a new connect is blocked.
    */
   public synchronized int connect()
   {
      int rc = 0;
      if (callbackData[1] != 0)
         return 4;
      rc = startConnect();
      return rc;
   }
   /**
    * Only status 2 or 3 leads to a logoff; status 0 or 1 returns 4 without sending anything.
    */
   public synchronized int disconnect()
   {
      int rc = 0;
      if (callbackData[1] != 0 && callbackData[1] != 1)
      {
         setError(1, 350);
         try
         {
            rc = startDisconnect();
         }
         catch (InterruptedException ie)
         {
            rc = 3;
         }
      }
      else
         rc = 4;
      // The final status is 0 when rc is 0 or the socket is gone, and otherwise 3 with rc as the
      // error. For example, a logoff that returns 2 is followed by a close inside startDisconnect;
      // that close nulls so, so the status still drops to 0 and connect is allowed again.
      if (rc == 0 || so == null)
         setError(0, rc);
      else
         setError(3, rc);
      return rc;
   }
   /**
    * Sends a set-controller query for value list number index and stores the parsed cfgValueList
    * in rawdata kind 6 at node. lock fetches lists 4 to 7 into nodes 0 to 3. Returns 3 if parsing
    * throws, and leaves the node unchanged when the reply status is negative or parseValueList
    * fails.
    */
   synchronized int getAvailableValueList(int index, Device device, rawDataManager rawdata, int node)
   {
      int rc = 0;
      cmdSetController cmd =
          new cmdSetController(0, 1, 6, 2);
      cmd.setParametersAndDataBlock(null, 0, index);
      byte[] b = new byte[12 + 4];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, RSP_HEADER_SIZE + 30, device);
      setError(j.getStatus(), j.getError());
      try
      {
         if (rc == 0)
         {
            byte[] data = j.getOutput();
            rsp r = new rspGetController();
            parsingAgent pa = new parsingAgent(data, rspGetController.pattern, r);
            pa.run();
            if (r.getStatus() >= 0)
            {
               // Reply layout: a 12-byte header, a 4-byte word that is read and discarded, a
               // 12-byte fixed block parsed with cfgValueList.pattern at 16, then list entries
               // from offset 28.
               int offset = 12;
               IftMessageManager.getInt(data, 4, offset);
               offset += 4;
               cfgValueList vl = new cfgValueList();
               parsingAgent pa2 = new parsingAgent(data, offset, data.length, cfgValueList.pattern, vl);
               pa2.run();
               offset += 12;
               rc = vl.parseValueList(data, offset);
               if (rc == 0)
                  rawdata.setRawData(6, node, vl);
            }
         }
      }
      catch (IOException ie)
      {
         rc = 3;
      }
      return rc;
   }
   /**
    * Returns 6 without sending when device is null; otherwise fills firstEvent[0] through a
    * zero-count event query.
    */
   synchronized int getFirstEventIndex(int[] firstEvent, Device device)
   {
      int rc = 0;
      if (device == null)
         rc = 6;
      else
         rc = sendGetFirstEventIndex(new job(), new byte[RSP_HEADER_SIZE + 24], device, firstEvent);
      return rc;
   }
   /**
    * Returns 6 without sending when device is null.
    */
   synchronized int getEvent(int firtEvent, int eventCount, Vector dest, Device device)
   {
      int rc = 0;
      if (device == null)
      {
         rc = 6;
      }
      else
      {
         rc = sendGetEventAndWait(new job(), new byte[RSP_HEADER_SIZE + 24],
                                  firtEvent, eventCount, dest, device);
      }
      return rc;
   }

   /**
    * Asks for events from index 0 with a count of 0, so a well-formed reply is exactly 0 * 60 + 8
    * = 8 bytes. Its second 4-byte word becomes firstEventIndex[0]. A reply of any other length
    * leaves the array unchanged and still returns 0; a missing reply returns 6.
    */
   synchronized int sendGetFirstEventIndex(job j, byte[] b, Device device, int[] firstEventIndex)
   {
      int rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      try
      {
         int id = job.getAndIncId();
         int eventCount = 0;
         manager.createGetEventMessage(b, b.length, 0, eventCount, devId, id);
         j.setMessage(b);
         j.setRequestId(id);
         jobRunner.run(j);
         rc = j.status2Rc();
         if (rc == 0)
         {
            byte[] data = j.getOutput();
            if (data == null)
               rc = 6;
            else if (data.length == eventCount * 60 + 8)
            {
               IftMessageManager.getInt(data, 4, 0);
               firstEventIndex[0] = IftMessageManager.getInt(data, 4, 4);
               rc = 0;
            }
         }
      }
      catch (IOException ioe)
      {
         rc = 3;
      }
      return rc;
   }
   /**
    * Each target[i][j] entry holds channel, id, lun and, at index 3, a kind 3 node number. Entries
    * whose triple is missing from the device's current disk list have their node freed. Returns 6
    * when the disk list cannot be read, otherwise 0.
    */
   synchronized int checkAndFreeDiskNode(byte[][][] target, Device device, rawDataManager rawdata)
   {
      int rc = 0;
      byte[][] avaDevices = getScsiDiskList(device);
      if (avaDevices == null)
      {
         rc = 6;
      }
      else
      {
         Debug.stdout("Agent::checkAndFreeDiskNode-" + "target:(");
         for (int i = 0; i < target.length; i++)
         {
            byte chl, scsid, scslun;
            Debug.stdout("len1=" + target[i]);
            for (int j = 0; j < target[i].length; j++)
            {
               Debug.stdout("len2=" + target[i][j].length);
               // The break at the end means this loop body runs at most once per entry, so only
               // elements 0 to 3 are read and an empty entry is skipped.
               for (int k = 0; k < target[i][j].length; k++)
               {
                  chl = target[i][j][0];
                  scsid = target[i][j][1];
                  scslun = target[i][j][2];
                  Debug.stdout(chl + "," + scsid + "," + scslun + ")");
                  int m;
                  for (m = 0; m < avaDevices.length; m++ ) {
                     Debug.stdout("test:(" + avaDevices[m][0] + "," + avaDevices[m][1] + "," + avaDevices[m][2] + ")");
                     if ( (chl == avaDevices[m][0]) && (scsid == avaDevices[m][1]) && (scslun == avaDevices[m][2]))
                        break;
                  }
                  // Reaching the end of the list means no triple matched.
                  if (m == avaDevices.length) {
                     rawdata.freeNode(3, target[i][j][3]);
                     Debug.stdout("Agent::checkAndFreeDiskNode-" + "remove (" + chl + "," + scsid + "," + scslun + ")");
                  }
                  break;
               }
            }
         }
      }
      return rc;
   }
   /**
    * Maps an InterruptedException from the worker to 3.
    */
   synchronized int refreshDiskListAndWait(Device device, rawDataManager rawdata)
   {
      int rc = 0;
      try{
        rc=refreshDiskListAndWait1(device, rawdata);
      }
      catch (InterruptedException ie){rc = 3;}
      return rc;
   }
   /**
    * Walks every disk node through rawdata.getRspDisk, with null starting the walk. Nodes whose
    * (channel, id, lun) is no longer in the device's list are freed; the rest are re-read with
    * updateRspDisk. rc holds the result of the last node that was re-read or found empty (5), so
    * an earlier failure is replaced by a later success. Returns 6 when the disk list cannot be
    * read.
    */
   synchronized int refreshDiskListAndWait1(Device device, rawDataManager rawdata)
   throws InterruptedException
   {
      int rc = 0;
      byte[][] avaDevices = getScsiDiskList(device);
      if (avaDevices == null)
         return 6;
      //check that there is something should be removed
      Integer curNode = null;
      while ( (curNode = rawdata.getRspDisk(curNode)) != null)
      {
         byte chl, scsid, scslun;
         rspDisk d = (rspDisk)rawdata.getRawData(3, curNode.intValue());
         if (d == null)
         {
            rc = 5;
         }
         else
         {
            chl = d.getLogicalChannelId();
            scsid = d.getScsiId();
            scslun = d.getScsiLun();
            int j = 0;
            while (j < avaDevices.length)
            {
               if ( (avaDevices[j][0] == chl) && (avaDevices[j][1] == scsid) &&
                   (avaDevices[j][2] == scslun))
                  break;
               j++;
            }
            if (j == avaDevices.length)
            {
               //A device has been found removed, free it's data
               rawdata.freeNode(3, curNode.intValue());
               Debug.stdout("agent::refreshDiskListAndWait-" +
                            "chl=" + chl + " scsiId=" + scsid + " scsiLun=" +
                            scslun);
            }
            else
            {
               //Refresh this disk device
               rc = updateRspDisk(rawdata, curNode.intValue(), device);
               if (rc != 0)
               {
                  Debug.stdout("Device::refreshDiskListAndWait-" + "fail(" +
                               chl + "," + scsid + "," + scslun + ")");
               }
            }
         }
      }
      return rc;
   }
   /**
    * A valid reply is 8 bytes plus 60 per requested event; for example 5 events need 308 bytes.
    * For such a reply the second header word is taken as the last index and the events from offset
    * 8 are translated into dest. Any other length adds nothing and returns 0; a missing reply
    * returns 6.
    */
   synchronized int sendGetEventAndWait(job j, byte[] b, int firtEvent, int eventCount, Vector dest, Device device)
   {
      int rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      try
      {
         int id = job.getAndIncId();
         manager.createGetEventMessage(b, b.length, firtEvent, eventCount, devId, id);
         j.setMessage(b);
         j.setRequestId(id);
         jobRunner.run(j);
         rc = j.status2Rc();
         if (rc == 0)
         {
            byte[] data = j.getOutput();
            if (data == null)
               rc = 6;
            else if (data.length == eventCount * 60 + 8)
            {
               IftMessageManager.getInt(data, 4, 0);
               int lastIndex = IftMessageManager.getInt(data, 4, 4);
               manager.parsingGetEventAndTranslate(data, data.length, 8, dest, lastIndex, device);
            }
         }
      }
      catch (IOException ioe)
      {
         rc = 3;
      }
      return rc;
   }
   /**
    * Fetches every cfgPages row in order and stops at the first non-zero rc.
    */
   synchronized int getControllerCfg(job j, Device device, rawDataManager rawdata)
   throws InterruptedException, IllegalAccessException, IOException
   {
      int rc = 0;
      int i = 0;
      // The i++ sits in the second argument and Java evaluates arguments left to right, so page,
      // subpage and cfgPages[i - 1][2] all come from the same row. For example, on the first pass
      // row 0 supplies (0, 0) and node 0, and i is 1 afterwards.
      while (i < cfgPages.length && rc == 0)
         rc = sendGetPageAndWait(j, device, cfgPages[i][0], cfgPages[i++][1],
                                 rawdata, cfgPages[i - 1][2]);
      return rc;
   }
   /**
    * Runs the disk read on a new job and maps IOException and InterruptedException to 3.
    */
   int sendGetDiskAndWait(int chl, int scsiId, int scsiLun, Device device, rawDataManager rawdata, int node)
   {
      int rc = 0;
      job j = new job();
      try
      {
         rc = sendGetDiskAndWait(chl, scsiId, scsiLun, j, device, rawdata, node);
      }
      catch (IOException ioe){rc = 3;}
      catch (InterruptedException ie) {rc = 3;}
      return rc;
   }
   /**
    * Reads a channel into dest, then makes a follow-up read chosen by its type. For type 2 the
    * same command is resent after setPVersion(1, 1) and 14 bytes from FIBER_DATA_START are parsed.
    * For type 17 it is resent with a 60-byte data area and parsed with networkPattern, then its
    * variable part from offset 8. Other types stop after the first parse. A negative parser status
    * gives rc 2.
    */
   private int sendGetChannelAndWait(job j, Device device, int mode, int channelNo, cfgChannel dest)
   throws InterruptedException, IOException
   {
      int rc = 0;
      byte b[] = new byte[8];
      cmdGetChannel cmd = new cmdGetChannel(channelNo, mode);
      rc = sendCmdAndWait(j, cmd, b, b.length, RSP_HEADER_SIZE + 30, device);
      setError(j.getStatus(), j.getError());
      if (rc == 0)
      {
         rspParser p = new rspParser(j.getOutput(), cfgChannel.pattern, dest);
         p.run();
         if (p.getRspStatus() < 0)
            rc = 2;
         else if (dest.getChannelType() == 2)
         {
            cmd.setPVersion(1, 1);
            rc = sendCmdAndWait(j, cmd, b, b.length, RSP_HEADER_SIZE + 30, device);
            if (rc == 0)
            {
               int[][] main = null;
               // mode & 1 is always 0 or 1, so one pattern is picked; main stays null only if the
               // selected pattern field is itself null.
               if ( (dest.getMode() & 1) == 1)
                  main = cfgChannel.fiberHostPattern;
               else if ( (dest.getMode() & 1) == 0)
                  main = cfgChannel.fiberDrivePattern;
               if (main == null)
                  rc = 6;
               else
               {
                  rspParser p2 = new rspParser(j.getOutput(), cfgChannel.FIBER_DATA_START,
                                               14,
                                               main, dest);
                  p2.run();
                  if (p2.getRspStatus() < 0)
                     rc = 2;
                  else
                     rc = 0;
               }
            }
         }
         else if (dest.getChannelType() == 17)
         {
            rc = sendCmdAndWait(j, cmd, b, b.length, RSP_HEADER_SIZE + 60, device);
            if (rc == 0)
            {
               int[][] main =  cfgChannel.networkPattern;
               if (main == null)
                  rc = 6;
               else
               {
                  rspParser p2 = new rspParser(j.getOutput(), main, dest);
                  p2.run();
                  if (p2.getRspStatus() < 0)
                     rc = 2;
                  else
                     rc = 0;
                  if (rc == 0)
                     rc = dest.parseVariablePart(j.getOutput(), 8);
               }
            }
         }
         else
            rc = 0;
      }
      return rc;
   }
   /**
    * Passes command 41 through in a 4-byte buffer, asks for a 48-byte reply and parses it into the
    * cfgPeripheral at rawdata kind 1, node 0. rc 2 marks a negative parser status.
    */
   private int sendGetPeripheralAndWait(job j, Device device, rawDataManager rawdata)
   throws InterruptedException, IOException
   {
      int rc = 0;
      cmd cmd = new cmd(41);
      byte[] b = new byte[4];
      byte[] page41 = new byte[12 + REQ_HEADER_SIZE];
      int devId = device.getWorkingMethod().getDeviceId();
      cmd.copyByteArray(b, 0);
      int id = job.getAndIncId();
      manager.createPassThroughRequest(id, devId, page41, 48, b);
      j.setMessage(page41);
      j.setRequestId(id);
      jobRunner.run(j);
      setError(j.getStatus(), j.getError());
      page41 = null;
      if ( (rc = j.status2Rc()) == 0)
      {
         cfgPeripheral p = (cfgPeripheral)rawdata.getRawData(1, 0);
         rspParser parser = new rspParser(j.getOutput(), cfgPeripheral.pattern, p);
         parser.run();
         if (parser.getRspStatus() < 0)
            rc = 2;
         else
            rc = 0;
      }
      cmd = null;
      b = null;
      return rc;
   }
   /**
    * Reads one disk into the rspDisk at rawdata kind 3 node. The name is parsed from the raw reply
    * even after the fixed parse, and rc 2 comes from the rspDisk's own status rather than from the
    * parser.
    */
   private int sendGetDiskAndWait(int chl, int scsiId, int scsiLun, job j, Device device, rawDataManager rawdata, int node)
   throws InterruptedException, IOException
   {
      int rc = 0;
      cmdDisk cmd = new cmdDisk((byte)0, (byte)chl, (byte)scsiId, (byte)scsiLun, null);
      byte[] b = new byte[8];
      rc = sendCmdAndWait(j, cmd, b, b.length, RSP_HEADER_SIZE + 68, device);
      if (rc == 0)
      {
         rspDisk dest = (rspDisk)rawdata.getRawData(3, node);
         rspParser p = new rspParser(j.getOutput(), rspDisk.pattern, dest);
         p.run();
         dest.parseForName(j.getOutput());
         if (dest.getStatus() >= 0)
            rc = 0;
         else
            rc = 2;
      }
      return rc;
   }
   /**
    * Fetches the disk list, then reads each listed disk into nodes 0, 1, 2 and so on in list
    * order, reusing one job. The returned rc is that of the last disk read, or of the list request
    * when the loop does not run.
    */
   private int sendGetDiskAndWait(job j, Device device, rawDataManager rawdata)
   throws InterruptedException, IOException
   {
      int rc = 0;
      // get the disk list, then each disk one by one
      cmdDisk cmd = new cmdDisk((byte)0xff, (byte)0, 0);
      byte[] b = new byte[12];
      rc = sendCmdAndWait(j, cmd, b, b.length, 1024, device);
      setError(j.getStatus(), j.getError());
      if ( rc == 0 )
      {
         rsp r = new rspGeneral();
         parsingAgent p = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         p.run();
         if (r.getStatus() >= 0)
         {
            byte [] data = j.getOutput();
            int count = getDiskListCount(data);
            for(int i = 0; i < count; i++)
            {
               rc = sendGetDiskAndWait(data[12 + i * 4], data[12 + i * 4 + 1], data[12 + i * 4 + 2], j, device, rawdata, i);
            }
         }
      }
      return rc;
   }
   /**
    * Asks for one logical volume by id through an 8-byte pass-through command with a 1024-byte
    * reply, parses it into the cfgLogicalVolume at rawdata kind 5 node, and reads its member drive
    * ids from offset 28. If the parser reports a negative status, rc stays the job's 0. The job
    * output is cleared in every case.
    */
   int sendGetLogicalVolumeAndWaitOn(job j, Device device, int superGid, rawDataManager rawdata, int node)
   throws InterruptedException, IOException
   {
      int rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      cmd lvGetCmd = new cmdLogicalVolume(1, superGid);
      byte[] b = new byte[8];
      byte[] page37 = new byte[16 + REQ_HEADER_SIZE];
      lvGetCmd.copyByteArray(b);
      int id = job.getAndIncId();
      manager.createPassThroughRequest(id, devId, page37, 1024, b);
      j.setMessage(page37);
      j.setRequestId(id);
      jobRunner.run(j);
      setError(j.getStatus(), j.getError());
      page37 = null;
      b = null;
      rc = j.status2Rc();
      if (rc == 0)
      {
         cfgLogicalVolume dest = (cfgLogicalVolume)rawdata.getRawData(5, node);
         rspParser p = new rspParser(j.getOutput(), cfgLogicalVolume.pattern, dest);
         p.run();
         if (p.getRspStatus() >= 0)
         {
            dest.parseMyLogicalDriveId(j.getOutput(), 28);
            rc = 0;
         }
      }
      j.setOutput(null);
      return rc;
   }
   /**
    * Lists all logical volumes: a count byte at offset 8 sets the volume count in rawdata, then
    * ids read with readCLong from offset 12 are fetched one by one into nodes 0, 1, 2. The count
    * is a signed Java byte, so values of 128 or more read as negative and fetch nothing. rc is the
    * result of the last volume read.
    */
   int sendGetLogicalVolumeAndWait(job j, Device device, rawDataManager rawdata)
   throws InterruptedException, IOException
   {
      int rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      cmd lvsCmd = new cmdLogicalVolume();
      byte[] b = new byte[4];
      byte[] page37 = new byte[12 + REQ_HEADER_SIZE];
      lvsCmd.copyByteArray(b);
      int id = job.getAndIncId();
      manager.createPassThroughRequest(id, devId, page37, 256, b);
      j.setMessage(page37);
      j.setRequestId(id);
      jobRunner.run(j);
      setError(j.getStatus(), j.getError());
      page37 = null;
      b = null;
      rc = j.status2Rc();
      if (rc == 0)
      {
         byte[] data = j.getOutput();
         byte total = data[8];
         rawdata.setLogicalVolumeCount(total);
         InputCdataStream is = new InputCdataStream(new ByteArrayInputStream(data, 12, data.length - 12));
         for (int i = 0; i < total; i++)
         {
            rc = sendGetLogicalVolumeAndWaitOn(j, device, is.readCLong(), rawdata, i);
         }
      }
      return rc;
   }
   /**
    * Runs the read on a new job and maps IOException and InterruptedException to 3.
    */
   int sendGetLogicalDriveAndWaitOn(Device device, int id, rawDataManager rawdata, int containerIndex)
   {
      int rc = 0;
      job j = new job();
      try
      {
         rc = sendGetLogicalDriveAndWaitOn(j, device, id, rawdata, containerIndex);
      }
      catch (IOException ioe){rc = 3;}
      catch (InterruptedException ie) {rc = 3;}
      return rc;
   }
   /**
    * Reads one logical drive by id into the cfgLogicalDrive at rawdata kind 4, index
    * containerIndex, using a 1024-byte reply; rc 2 marks a negative parser status.
    */
   int sendGetLogicalDriveAndWaitOn(job j, Device device, int id, rawDataManager rawdata, int containerIndex)
   throws InterruptedException, IOException
   {
      int rc = 0;
      if (device == null)
         rc = 4;
      int devId = device.getWorkingMethod().getDeviceId();
      cmdLogicalDrive cmd = new cmdLogicalDrive(1, id, null);
      byte[] b = new byte[8];
      rc = sendCmdAndWait(j, cmd, b, b.length, 1024, device);
      setError(j.getStatus(), j.getError());
      if (rc == 0)
      {
         cfgLogicalDrive dest = (cfgLogicalDrive)rawdata.getRawData(4, containerIndex);
         rspParser p = new rspParser(j.getOutput(), cfgLogicalDrive.pattern, dest);
         p.run();
         if (p.getRspStatus() >= 0)
            rc = 0;
         else
            rc = 2;
         j.setOutput(null);
      }

      return rc;
   }
   /**
    * Uses the same reply layout as sendGetLogicalDriveAndWait, but only collects the drive ids
    * into v and does not touch rawdata.
    */
   int sendGetLogicalDriveList(IntegerVector v, rawDataManager rawdata, Device device)
   throws IOException
   {
      int rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      cmdLogicalDrive cmd = new cmdLogicalDrive(0, 0, null);
      byte[] b = new byte[8];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 256, device);
      setError(j.getStatus(), j.getError());
      if (rc == 0)
      {
         byte[] data = j.getOutput();
         byte total = data[8];
         InputCdataStream is = new InputCdataStream(new ByteArrayInputStream(data, 12, data.length - 12));
         for (int i = 0; i < total; i++)
            v.put(is.readCLong());
      }
      return rc;
   }
   /**
    * Matches sendGetLogicalVolumeAndWait up to the id list, including setting the volume count in
    * rawdata, but only collects the ids into v.
    */
   int sendGetLogicalVolumeList(IntegerVector v, rawDataManager rawdata, Device device)
   throws IOException
   {
      int rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      cmd lvsCmd = new cmdLogicalVolume();
      byte[] b = new byte[4];
      byte[] page37 = new byte[12 + REQ_HEADER_SIZE];
      lvsCmd.copyByteArray(b);
      job j = new job();
      int id = job.getAndIncId();
      manager.createPassThroughRequest(id, devId, page37, 256, b);
      j.setMessage(page37);
      j.setRequestId(id);
      jobRunner.run(j);
      setError(j.getStatus(), j.getError());
      page37 = null;
      b = null;
      rc = j.status2Rc();
      if (rc == 0)
      {
         byte[] data = j.getOutput();
         byte total = data[8];
         rawdata.setLogicalVolumeCount(total);
         InputCdataStream is = new InputCdataStream(new ByteArrayInputStream(data, 12, data.length - 12));
         for (int i = 0; i < total; i++)
            v.put(is.readCLong());
      }
      return rc;
   }
   /**
    * Sets the drive count in rawdata from byte 8, then reads each drive into nodes 0, 1, 2 in list
    * order; rc is the last drive's result.
    */
   int sendGetLogicalDriveAndWait(job j, Device device, rawDataManager rawdata)
   throws InterruptedException, IOException
   {
      int rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      cmdLogicalDrive cmd = new cmdLogicalDrive(0, 0, null);
      byte[] b = new byte[8];
      rc = sendCmdAndWait(j, cmd, b, b.length, 256, device);
      setError(j.getStatus(), j.getError());
      if (rc == 0)
      {
         byte[] data = j.getOutput();
         byte total = data[8];
         rawdata.setLogicalDriveCount(total);
         InputCdataStream is = new InputCdataStream(new ByteArrayInputStream(data, 12, data.length - 12));
         for (int i = 0; i < total; i++)
            rc = sendGetLogicalDriveAndWaitOn(j, device, is.readCLong(), rawdata, i);
      }
      return rc;
   }
   /**
    * Writes datablocks to one configuration page. The payload starts at 12 bytes and adds 12 per
    * block, plus getValue() bytes for blocks that carry data. For example, two blocks, one holding
    * a 10-byte string, give 12 + 24 + 10 = 46 bytes in a 44 + 8 + 46 byte buffer. len - 12 is
    * passed on as the datablock length. The reply is checked only for a negative general status,
    * which gives rc 2.
    */
   int sendSetPageAndWait(job j, Datablock[] data, int page, int subpage,
                          rawDataManager rawdata, Device device)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int rc = 0;
      int devId = device.getWorkingMethod().getDeviceId();
      int len = 12;
      for (int i = 0; i < data.length; i++)
      {
         len += 12;
         if (data[i].getData() != null)
            len += data[i].getValue();
      }
      byte[] b = new byte[REQ_HEADER_SIZE + 8 + len];
      if (b == null)
         return 6;
      int id = job.getAndIncId();
      manager.createSetConfigureMessage(b, id, devId, 8, ENABLE_PAGE_PROTOCOL,
                                        page, subpage, data, len - 12);
      j.setMessage(b);
      j.setRequestId(id);
      jobRunner.run(j);
      rc = j.status2Rc();
      if (rc == 0)
      {
         rsp r = new rspGeneral();
         parsingAgent p = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         p.run();
         if (r.getStatus() < 0)
            rc = 2;
      }
      return rc;
   }
   int sendGetPeripheralAndWait(Device device, rawDataManager rawdata)
   {
      int rc = 0;
      job j = new job();
      try
      {
         rc = sendGetPeripheralAndWait(j, device, rawdata);
      }
      catch (IOException ioe){rc = 3;}
      catch (InterruptedException ie) {rc = 3;}
      return rc;
   }
   /**
    * Every pass-through command goes through here. The command is serialized into b, wrapped with
    * the request header in a new buffer of REQ_HEADER_SIZE + 8 + inputLen bytes and run; the reply
    * stays on j for the caller. For example, an 8-byte command gives a 60-byte buffer.
    * outputBufSize is the reply size requested. Returns the job's status code, or 3 when building
    * the message throws.
    */
   int sendCmdAndWait(job j, cmd cmd, byte[] b, int inputLen, int outputBufSize, Device device)
   {
      int rc = 3;
      int pLength = 8 + inputLen;
      int devId = device.getWorkingMethod().getDeviceId();
      byte[] b2 = new byte[REQ_HEADER_SIZE + pLength];
      int id = job.getAndIncId();
      try
      {
         cmd.copyByteArray(b);
         manager.createPassThroughRequest(id, devId, b2, outputBufSize, b);
         j.setMessage(b2);
         j.setRequestId(id);
         jobRunner.run(j);
         rc = j.status2Rc();
         b2 = null;
         b = null;
      }
      catch (IOException ie)
      {
         System.out.println("Agent::SendCmdAndWait-IOException");
      }
      return rc;
   }
   /**
    * Reads all logical drives and, only if that succeeds, all logical volumes; the loop body runs
    * exactly once, so break serves as the exit.
    */
   synchronized int getLogicalComponents(job j, Device device, rawDataManager rawdata)
   throws InterruptedException, IOException
   {
      int rc = 0;
      while (true)
      {
         if ( (rc = sendGetLogicalDriveAndWait(j, device, rawdata)) == 0)
            rc = sendGetLogicalVolumeAndWait(j, device, rawdata);
         break;
      }
      return rc;
   }
   /**
    * Loads every channel into rawdata kind 7 and marks in chlRoute those whose type is 64. It then
    * reads the drive channels (mode 1) and host channels (mode 2) into kind 2, and each one clears
    * the mark of its physical channel. Channels still marked are copied from kind 7 into new kind
    * 2 nodes. Last come the peripherals, when page (5,1) allows them, and every disk. If the
    * controller reports no channels at all, the initial 2 is returned.
    */
   synchronized int getPhysicalComponents(job j, Device device, rawDataManager rawdata)
   throws InterruptedException, IOException
   {
      int rc = 2;
      final int chlIndex = 0;
      final int sFcIndex = 1;
      final int Fc2Index = 2;
      final int chlNode = 1;
      int tables[][] =
      {
         {
            0, 7
         }
         , // total, kind
         {
            0, 2
         },
         {
            0, 2
         },
      };
      //!!!This channelIndex is the input to getRawData
      cfgController00 c = (cfgController00)rawdata.getRawData(0, 0);
      if (tables == null)
         return 6;
      // Row 0 counts all channels, row 1 drive channels and row 2 host channels; column 1 is the
      // rawdata kind each row fills.
      tables[chlIndex][0] = c.getChannelCount();
      tables[sFcIndex][0] = c.getDriveChannelCount();
      tables[Fc2Index][0] = c.getHostChannelCount();
      int[] chlRoute = new int[tables[0][0]];
      final int V = -1;
      for (int i = 0; i < chlRoute.length; i++)
         chlRoute[i] = V;
      int nodeNo = -1;
      // A failing channel read does not stop this loop; rc ends up as the last channel's result
      // unless no free node is left.
      for (int i = 0; i < tables[chlIndex][0]; i++)
      {
         nodeNo = rawdata.getFreeNode(tables[chlIndex][chlNode]);
         if (nodeNo == -1)
         {
            rc = 6;
            break;
         }
         cfgChannel p = (cfgChannel)rawdata.getRawData(tables[chlIndex][chlNode], nodeNo);
         rc = sendGetChannelAndWait(j, device, chlIndex, i, p);
         if (rc == 0 && p.getChannelType() == 64)
            chlRoute[i] = 1;
      }
// A failed read breaks out of the current type's loop only, so host channels are still read after
// a drive-channel failure; the labelled break is used only when nodes run out.
fetchChl:
      {
         for (int type = 1; type < tables.length; type++)
            for (int i = 0; i < tables[type][0]; i++)
            {
               nodeNo = rawdata.getFreeNode(tables[type][chlNode]);
               if (nodeNo == -1)
               {
                  rc = 6;
                  break fetchChl;
               }
               cfgChannel p = (cfgChannel)rawdata.getRawData(tables[type][chlNode], nodeNo);
               rc = sendGetChannelAndWait(j, device, type, i, p);
               if (rc != 0)
                  break;
               chlRoute[p.getPhysicalChannelNo()] = V;
            }
      }
      //copy the channels that are not routed into the drive channel list
      int now = -1;
      // The copy relies on kind 7 node i holding channel i, as the first loop filled them in that
      // order.
      for (int i = 0; i < chlRoute.length; i++)
      {
         if (chlRoute[i] == V)
            continue;
         now = rawdata.getFreeNode(tables[sFcIndex][chlNode]);
         if (now == -1)
         {
            rc = 6;
            break;
         }
         cfgChannel now_p = (cfgChannel)rawdata.getRawData(tables[sFcIndex][chlNode], now);
         cfgChannel p = (cfgChannel)rawdata.getRawData(tables[chlIndex][chlNode], i);
         p.copyTo(now_p);
      }
      now = -1;
      if (rc == 0)
      {
         // Kind 0 node 4 is page (5,1), per the node column of cfgPages, loaded earlier by
         // getControllerCfg in lock. Peripherals are read only when getRedundentCfg() is not 0xff
         // and fault-bus support is non-zero.
         cfgController51 d = (cfgController51)rawdata.getRawData(0, 4);
         if (d.getRedundentCfg() != 0xff && d.getFaultBusSupport() != 0)
         {
            rc = sendGetPeripheralAndWait(j, device, rawdata);
         }
         // The disk read's return code is not stored, so rc still reflects the earlier steps.
         if (rc == 0)
            sendGetDiskAndWait(j, device, rawdata);
      }
      return rc;
   }
   /**
    * Builds the SAFTE tree in rawdata, starting with capability bit 0. Each listed LU gets a free
    * SAFTERsp22 (the previous one is the cursor), its configuration and its device list. Each
    * device gets a free SAFTERsp2a, its configuration and its status. Configuration failures
    * return at once, and an LU without a device list sets rc 10 and moves on. The per-device
    * status code kept is only the last device's.
    */
   synchronized int getAllSafteDevices(job j, Device device, rawDataManager rawdata)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int rc = 2;
      SAFTERsp22 LimitOn = null;
      //Get SAFTE capability first, if SAFTE is enable on this controller, we go on to get LU Sequence Number List
      int capability = getSafteCapability(j, device);
      // Returns 10 when capability bit 0 is clear, which also covers a failed capability query
      // because that yields 0.
      if ((capability & 1) == 0)
         rc = 10;
      else //SAFTE is enabled
      {
         int[][] targets = null;
         if ((targets = getSafteLuSequenceNumbersList(j, device)) == null)
            rc = 10;
         else
         {
            rawdata.initializeSafteLogicalUnit(targets.length);
            //Get the configuration of each LU
            for (int i = 0; i < targets.length; i++)
            {
               // Returns 6 when rawdata has no free LU slot left.
               LimitOn = rawdata.getFreeSafteLogicalUnit(LimitOn);
               if (LimitOn == null)
                  return 6;
               LimitOn.setDescriptorAndSequenceNumber(targets[i][0], targets[i][1]);
               rc = getSafteLogicalUnitConfiguration(targets[i][0], LimitOn, j, device);
               if (rc != 0)
                  return rc;
               int[][] safteDevice = getSafteDeviceSequenceNumber(targets[i][0], 0, j, device);
               if (safteDevice == null)
                  rc = 10;
               else
               {
                  //Get status of each device
                  rawdata.initializeSafteDevice(safteDevice.length, LimitOn);
                  SAFTERsp2a limiton = null;
                  for (int j2 = 0; j2 < safteDevice.length; j2++)
                  {
                     limiton = rawdata.getFreeSafteDevice(limiton, LimitOn);
                     limiton.setDescriptorAndSequenceNumber(safteDevice[j2][0], safteDevice[j2][1]);
                     rc = getSafteDeviceConfiguration(0, safteDevice[j2][0], limiton, j, device);
                     if (rc != 0)
                        return rc;
                     rc = getSafteDeviceStatusOrValue(safteDevice[j2][0], limiton, j, device);
                  } //end for "for each device under this LU"
               }
            } //end for "for each LU"
         }
      } //end if SAFTE is enable on this controller
      return rc;
   }


   /**
    * Re-reads configuration and status for each SAFTE device already held in rawdata, LU by LU. A
    * 10 from an unread device type counts as success, and any other failure returns at once.
    * Returns 0 when there are no LUs, and the initial 2 when LUs exist but none holds a device.
    */
   synchronized int refreshSafteDevicesStatus(Device device, rawDataManager rawdata)
   throws IllegalAccessException, InterruptedException, IOException
   {
      int rc = 2;
      SAFTERsp22 limiton = null;
      SAFTERsp2a ret = null;
      int[] avaList = {-1};

      job j = new job();
      int oldLunNum;
      int count = 0;
      if ( (oldLunNum = rawdata.getSafteLogicalUnitCount()) == 0)
         rc = 0;
      else
      {
         for(int i2 = 0; i2 < oldLunNum; i2++)
         {
            limiton = rawdata.getSafteLogicalUnit(i2);
            //Check all devices.
            int itemNum = rawdata.getSafteDeviceCount(limiton);
            ret = null;
            for (int i = 0; i < itemNum; i++)
            {
               ret = rawdata.getSafteDevice(i, limiton);
               rc = getSafteDeviceConfiguration(0, ret.getDescriptor(), ret, j, device);
               if (rc != 0)
                  return rc;
               rc = getSafteDeviceStatusOrValue(ret.getDescriptor(), ret, j, device);
               if (rc == 10)
                  rc = 0;
               else if (rc != 0)
                  return rc;
            }
         } //end for "for LUNs"
      }
      return rc;
   }
   /**
    * rOu true registers the device for events and false unregisters it. The reply must be 8 bytes
    * when registering and 4 when unregistering, and its first word must echo the device id, or rc
    * is 6. A null device or working method returns 5 and logs to stderr.
    */
   synchronized int eventRegisterOrUnregister(job j, boolean rOu, Device device)
   {
      int rc = 0;
      byte[] b = new byte[REQ_HEADER_SIZE + 12];
      Method method = null;
      int devId = 0;
      int id = 0;

      if (device == null)
      {
         System.err.println("Agent::eventRegisterOrUnregister-Bad Device." + "(device" + "=" + device + ")");
         rc = 5;
      }
      else
      {
         method = device.getWorkingMethod();
         if (method == null)
         {
            System.err.println("Agent::eventRegisterOrUnregister-Null method");
            rc = 5;
         }
         else
         {
            devId = method.getDeviceId();
            try
            {
               id = job.getAndIncId();
               manager.createEventRegisterOrUnregister(b, b.length, rOu, devId, id);
               j.setMessage(b);
               j.setRequestId(id);
               jobRunner.run(j);
               rc = j.status2Rc();
               if (rc == 0)
               {
                  byte[] data = j.getOutput();
                  if (data == null ||
                      (data.length != 4 && rOu == false) ||
                      (data.length != 8 && rOu == true))
                     rc = 6;
                  else if (IftMessageManager.getInt(data, 4, 0) != devId)
                  {
                     System.err.println("agent::eventRegisteredOrUnregister-bad id");
                     rc = 6;
                  }
                  else if (rOu == true)
                  {
                     // The second reply word is the first event number; it is stored on the device
                     // and in the registeredDevice that the event processor reads from
                     // eventDevices.
                     int firstEventStartNo = IftMessageManager.getInt(data, 4, 4);
                     device.setFirstOldAgentEventIndex(firstEventStartNo);
                     eventDevices.putRegisteredDevice(new Integer(devId),
                                                      new registeredDevice(devId, firstEventStartNo, device));
                     // Counts only successful registrations; lock compares it with 1 right after
                     // this call.
                     lockedDeviceCount++;
                  }
                  else
                  {
                     device.setFirstOldAgentEventIndex( -1);
                     eventDevices.removeRegisteredDevice(new Integer(devId));
                     lockedDeviceCount--;
                  }
               }
               j.setOutput(null);
               b = null;
            }
            catch (IOException ioe){rc = 3;}
         }
      }
      return rc;
   }
   /**
    * A single pass through the full load order: lock, configuration pages, physical components,
    * logical components, value lists 4 to 7 into nodes 0 to 3, SAFTE devices, then event
    * registration. Any failure after the lock succeeded sends an unlock on the same job and
    * buffer; that unlock's result is dropped unless it throws.
    */
   synchronized int lock(Device device, rawDataManager rawdata)
   {
      int rc = 0;
      final boolean turnOn = true;
      byte[] b = new byte[REQ_HEADER_SIZE + 8];
      boolean locked = false;
      job j = new job();
      try
      {
         while (true)
         {
            rc = sendLockAndWait(j, b, device);
            if (rc != 0)
               break;
            locked = true;
            rc = getControllerCfg(j, device, rawdata);
            if (rc != 0)
               break;
            rc = getPhysicalComponents(j, device, rawdata);
            if (rc != 0)
               break;
            rc = getLogicalComponents(j, device, rawdata);
            if (rc != 0)
               break;
            for (int i = 0; i < 4; i++) //get 4 lists
            {
               rc = getAvailableValueList(i + 4, device,
                                          rawdata, i);
               if (rc != 0)
                  break;
            }
            if (rc != 0)
               break;
            // Only rc 3 from the SAFTE scan stops the load; 10 (no SAFTE), 2, 6 and others fall
            // through, and the registration call then overwrites rc.
            if ( (rc = getAllSafteDevices(j, device, rawdata)) == 3)
               break;
            else if ( (rc = eventRegisterOrUnregister(j, turnOn, device)) != 0)
               break;
            else
            {
               // Only the first registered device starts the processor thread; the thread then
               // serves every registered device through the shared eventDevices table.
               if (lockedDeviceCount == 1) //Just started
               {
                  processor.init(notifierList, eventDevices);
                  processorT = new Thread(processor, "eventProcessor Thread");
                  processorT.setDaemon(true);
                  processorT.start();
               }
            }
            break;
         }
      }
      catch (IOException ioe) {rc = 3;}
      catch (IllegalAccessException ie) {rc = 3;}
      catch (InterruptedException ie) {rc = 3;}
      try
      {
         // locked tells whether the device was actually locked, so an unlock is sent only when the
         // lock step itself had worked.
         if (rc != 0)
         {
            if (locked == true)
            {
               sendUnlockAndWait(j, b, device);
            }
         }
      }
      catch (InterruptedException ie) {rc = 3;}
      catch (IOException ioe) {rc = 3;}
      return rc;
   }
   synchronized void reinit(Device device)
   {
   }
   /**
    * Returns 8 while any notifier is in notifierList and 0 once it is empty; the device argument
    * is not consulted.
    */
   synchronized int unlockCheck(Device device)
   {
      int rc = 8;
      if(notifierList.size() == 0) rc = 0;
      return rc;
   }
   synchronized int unlock(Device device)
   {
      return (unlock(device, false));
   }
   /**
    * Unregisters events first and stops on any failure. After a successful unregister, the
    * processor thread is interrupted when no device remains registered, and the unlock is sent
    * unless dontUnlock is true. With dontUnlock the device stays locked while its events stop.
    */
   synchronized int unlock(Device device, boolean dontUnlock)
   {
      final boolean turnOn = false;
      int rc = 0;
      try
      {
         byte[] b = new byte[REQ_HEADER_SIZE + 8];
         job j = new job();
         rc = eventRegisterOrUnregister(j, turnOn, device);
         while (true)
         {
            if (rc != 0)
               break;
            if (lockedDeviceCount == 0) //Just stoped
            {
               processorT.interrupt();
            }
            if (dontUnlock != true)
               rc = sendUnlockAndWait(j, b, device);
            break;
         }
      }
      catch (InterruptedException ie)
      {
         rc = 3;
      }
      catch (IOException ioe)
      {
         rc = 3;
      }
      return rc;
   }
   /**
    * Map query by type, field, offset, relation and part: a 12-byte command with a 1292-byte reply
    * parsed with pattern1 into target. rc 2 marks a negative parser status and 3 a parse
    * IOException; the job output is cleared in every case.
    */
   synchronized int getPartitionAt(int type, int fieldNo, int offset, cfgMap target, Device device, int relationNo, int partNo)
   {
      int rc = 0;
      byte[] b = new byte[12];
      job j = new job();
      rc = sendCmdAndWait(j, new cmdMap(0, type, fieldNo,
                                        offset, null, null, null, null, -1, -1, relationNo, partNo),
                          b, b.length, 1292, device);
      if (rc == 0)
      {
         b = j.getOutput();
         rspParser p = new rspParser(b, cfgMap.pattern1, target);
         try
         {
            p.run();
            if (p.getRspStatus() < 0)
               rc = 2;
            else
               rc = 0;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      j.setOutput(null);
      return rc;
   }
   /**
    * Host id query: a 20-byte command with a 640-byte reply parsed with pattern111 into target,
    * using the same return codes as getPartitionAt.
    */
   synchronized int getHostIdList(cfgMap target, Device device, int hostNo, int lun, int arraySet, int channelId)
   {
      int rc = 0;
      byte[] b = new byte[20];
      job j = new job();
      rc = sendCmdAndWait(j, new cmdMap(8, hostNo, lun, arraySet, channelId),
                          b, b.length, 640, device);
      if (rc == 0)
      {
         b = j.getOutput();
         rspParser p = new rspParser(b, cfgMap.pattern111, target);
         try
         {
            p.run();
            if (p.getRspStatus() < 0)
               rc = 2;
            else
               rc = 0;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      j.setOutput(null);
      return rc;
   }
   /**
    * Relation and part query: a 12-byte command with a 780-byte reply parsed with pattern11 into
    * target.
    */
   synchronized int getPartitionAt(cfgMap target, Device device, int relationNo, int partNo)
   {
      int rc = 0;
      byte[] b = new byte[12];
      job j = new job();
      rc = sendCmdAndWait(j, new cmdMap(0, null, null, relationNo, partNo),
                          b, b.length, 780, device);
      if (rc == 0)
      {
         b = j.getOutput();
         rspParser p = new rspParser(b, cfgMap.pattern11, target);
         try
         {
            p.run();
            if (p.getRspStatus() < 0)
               rc = 2;
            else
               rc = 0;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      j.setOutput(null);
      return rc;
   }
   /**
    * Field, offset and part query: an 8-byte command with a 16-byte reply parsed with the base
    * pattern into target.
    */
   synchronized int getPartitionAt(int fieldNo, int offset, int partNo, cfgMap target, Device device)
   {
      int rc = 0;
      byte[] b = new byte[8];
      job j = new job();
      rc = sendCmdAndWait(j, new cmdMap(0, fieldNo, offset, partNo, null),
                          b, b.length, 16, device);
      if (rc == 0)
      {
         b = j.getOutput();
         rspParser p = new rspParser(b, cfgMap.pattern, target);
         try
         {
            p.run();
            if (p.getRspStatus() < 0)
               rc = 2;
            else
               rc = 0;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      j.setOutput(null);
      return rc;
   }
   /**
    * Sends cmdMap with first argument 1 and the partition data in a 16-byte command; the 8-byte
    * reply is checked only for its general status.
    */
   synchronized int setPartitionAt(Partition src, int type, int fieldNo, int partNo, Device device)
   {
      int rc = 0;
      byte[] b = new byte[16];
      job j = new job();
      rc = sendCmdAndWait(j, new cmdMap(1, type, fieldNo, partNo, src),
                          b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            b = j.getOutput();
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Sends cmdMap with first argument 1, a partition name and a host lun name in a 48-byte
    * command.
    */
   synchronized int setPartitionAt( byte[] partitionName, byte[] hostLunName, int type, int fieldNo, Device device)
   {
      int rc = 0;
      byte[] b = new byte[48];
      job j = new job();
      rc = sendCmdAndWait(j, new cmdMap(1,
          partitionName, hostLunName, type,fieldNo),
          b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            b = j.getOutput();
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Sends cmdMap with first argument 1 and null names in a 12-byte command.
    */
   synchronized int setPartitionAt(int type, int fieldNo, Device device)
   {
      int rc = 0;
      byte[] b = new byte[12];
      job j = new job();
      rc = sendCmdAndWait(j,
          new cmdMap(1, null, null, type,fieldNo),
          b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            b = j.getOutput();
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * The widest form: a 92-byte command carrying the partition, relation and host-lun bytes
    * together with the lun, channel, target and controller ids.
    */
   synchronized int setPartitionAt(Partition src, int type, int fieldNo, int partNo, Device device,
                                   byte[] part, byte[] relation, byte[] hostlun,
                                   int startLun, int channelId, int targetId, int controllerId)
   {
      int rc = 0;
      byte[] b = new byte[92];
      job j = new job();
      rc = sendCmdAndWait(j, new cmdMap(1, type, fieldNo, partNo, src , part, relation, hostlun,
                                         startLun, channelId, targetId, controllerId),
                          b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            b = j.getOutput();
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Sends cmdMap with first argument 2 in an 8-byte command, with a 16-byte reply checked only
    * for its general status; target is not written.
    */
   synchronized int deletePartitionAt(int type, int fieldNo, int partNo, cfgMap target, Device device)
   {
      int rc = 0;
      byte[] b = new byte[8];
      job j = new job();
      rc = sendCmdAndWait(j, new cmdMap(2, type, fieldNo, partNo, null),
                          b, b.length, 16, device);
      if (rc == 0)
      {
         try
         {
            b = j.getOutput();
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Sends cmdMap with first argument 1, together with relationNo and partNo2, in a 12-byte
    * command.
    */
   synchronized int deletePartitionAt(int type, int fieldNo, int partNo, cfgMap target, Device device, int relationNo, int partNo2)
   {
      int rc = 0;
      byte[] b = new byte[12];
      job j = new job();
      rc = sendCmdAndWait(j, new cmdMap(1, type, fieldNo, partNo, null, relationNo, partNo2),
                          b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            b = j.getOutput();
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Reads targetId's partition table and adds it to cfgPartition's list. A count byte sits at
    * offset 8; from offset 12 each entry holds an offset and a size read with readCLongL and an
    * 8-byte name. rc 2 marks a negative status and 3 a read failure.
    */
   synchronized int getPartition(int targetId, Device device)
   {
      int rc = 0;
      cmdPartition cmd = new cmdPartition(0, targetId);
      byte[] b = new byte[8];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 512, device);
      if (rc == 0)
      {
         b = j.getOutput();
         rsp r = new rspGeneral();
         parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
         try { pa.run(); } catch (IOException ie) { return 3; }
         if (r.getStatus() < 0)
            rc = 2;
         else
         {
            byte total = b[8];
            if (total > 0)
            {
               // ByteArrayInputStream caps the end at the array length, so passing b.length
               // instead of b.length - 12 still stops at the end of b.
               ByteArrayInputStream byteIn = new ByteArrayInputStream(b, 12, b.length);
               InputCdataStream is = new InputCdataStream(byteIn);
               byte[] partitionName = new byte[8];
               cfgPartition[] p = new cfgPartition[total];
               try
               {
                  int i;
                  for (i = 0; i < total; i++)
                  {
                     p[i] = new cfgPartition();
                     if (p[i] != null)
                     {
                        p[i].setOffsetL(is.readCLongL());
                        p[i].setSizeL(is.readCLongL());
                        is.read(partitionName);
                        p[i].setName(partitionName);
                     }
                  }
                  // i equals total once the loop ends normally, so the count passed matches the
                  // entries filled.
                  cfgPartition.addToList(i, p);
               }
               catch (IOException ie)
               {
                  rc = 3;
               }
            }
         }
      }
      return rc;
   }
   /**
    * Start and limit values are shifted left by 11 bits, which multiplies them by 2048, and cut to
    * int; for example start 3 becomes 6144. The buffer holds 12 bytes plus 8 per partition. The
    * reply is not parsed, so rc is just the job's status code.
    */
   synchronized int createPartition(long[] start, long[] limit, int targetId, Device device)
   {
      int rc = 0;
      cmdPartition cmd = new cmdPartition(1, targetId);
      byte[] b = new byte[12 + 8 * start.length];
      for (int i = 0; i < start.length; i++)
         cmd.addPartition( (int)(start[i] << 11), (int)(limit[i] << 11));
      // sendCmdAndWait serializes the command into b again, so this call writes the same bytes a
      // second time.
      cmd.copyByteArray(b);
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
      return rc;
   }
   /**
    * Creates a volume from containerList and then reads it into rawdata kind 5 at nodeNo. lvWB
    * false sets bit 7 (128) in the flag word, and true leaves it 0.
    */
   synchronized int sendCreateLogicalVolume(int[] containerList, boolean lvWB,
                                            rawDataManager rawdata, int nodeNo, Device device)
   {
      int rc = 0;
      int writeBackBit = 0;
      int finalLogicalDriveNo = 0;
      if (lvWB == false)
         writeBackBit = 1 << 7;
      cmdLogicalVolume cmd = new cmdLogicalVolume(0, containerList.length, containerList, writeBackBit);
      byte[] array = new byte[12 + 4 * containerList.length];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, array, array.length, 12, device);
      if (rc == 0)
      {
         try
         {
            byte[] b = j.getOutput();
            rsp r = new rspGeneral();
            finalLogicalDriveNo = 0;
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() >= 0)
            {
               // The new volume id is little-endian in reply bytes 8 to 11; for example 0x10,
               // 0x00, 0x00, 0x00 gives 16.
               finalLogicalDriveNo = (int)
                   ( (b[8] & 0xff) |
                    ( (b[9] & 0xff) << 8) |
                    ( (b[10] & 0xff) << 16) |
                    ( (b[11] & 0xff) << 24));
               rc = sendGetLogicalVolumeAndWaitOn(j, device, finalLogicalDriveNo, rawdata, nodeNo);
            }
            else
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
         catch (InterruptedException ie2)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * On success frees the volume's node and lowers the count; the reply status itself is not
    * parsed.
    */
   synchronized int sendDeleteLogicalVolume(int id, rawDataManager rawdata, int nodeIndex, Device device)
   {
      cmdLogicalVolume cmd = new cmdLogicalVolume(3, id);
      byte b[] = new byte[8];
      int rc = sendCmdAndWait(new job(), cmd, b, b.length, 8, device);
      if (rc == 0) //free memory in the rawdataManager
      {
         rawdata.freeNode(5, nodeIndex);
         rawdata.decLogicalVolumeCount();
      }
      return rc;
   }
   /**
    * Creates a logical drive and reads it into rawdata kind 4 at nodeNo. The stripe size is
    * shifted left by 11 bits, and the buffer holds 20 bytes plus 4 per array and spare entry; 3
    * arrays and 1 spare, for example, need 32. A failed send returns 5 rather than the job's code.
    */
   synchronized int sendCreateAndGetLogicalDrive(byte[][] arrays, byte[][] spares,
       int raidLevel, int stripeSize,
       short createMode,
       rawDataManager rawdata, int nodeNo, Device device)
   {
      int rc = 0;
      int finalLogicalDriveNo = 0;
      cmdLogicalDrive cmd = new cmdLogicalDrive(raidLevel, createMode, stripeSize << 11, arrays, spares);
      byte[] array = new byte[20 + 4 * (arrays.length + (spares != null ? spares.length : 0))];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, array, array.length, 16, device);
      if (rc == 0)
      {
         byte[] b = j.getOutput();
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() >= 0)
            {
               // The new drive id is read little-endian from reply bytes 8 to 11, in the same way
               // as in sendCreateLogicalVolume.
               finalLogicalDriveNo = (int) (
                   (b[8] & 0xff) |
                   ( (b[9] & 0xff) << 8) |
                   ( (b[10] & 0xff) << 16) |
                   ( (b[11] & 0xff) << 24));
               rc = sendGetLogicalDriveAndWaitOn(j, device, finalLogicalDriveNo, rawdata, nodeNo);
            }
            else
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
         catch (InterruptedException ie2)
         {
            rc = 3;
         }
      }
      else
         rc = 5;
      j.setOutput(null);
      return rc;
   }
   /**
    * blkSize is shifted left by 7 bits, so 2 becomes 256. On success the drive is re-read into
    * nodeIndex; a failed send returns 5.
    */
   synchronized int sendSetLogicalDrive(int no, int blkSize,
                                        rawDataManager rawdata, int nodeIndex, Device device)
   {
      int rc = 0;
      int blockSizeIndex = blkSize << 7;
      cmdLogicalDrive cmd = new cmdLogicalDrive(no, blockSizeIndex);
      byte[] array = new byte[12 + 12];
      job j = new job();
      if (sendCmdAndWait(j, cmd, array, array.length, 8, device) == 0)
      {
         byte[] b = j.getOutput();
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
            else
            {
               rc = sendGetLogicalDriveAndWaitOn(j, device, no, rawdata, nodeIndex);
            }
         }
         catch (IOException ie)
         {
            rc = 3;
         }
         catch (InterruptedException ie2)
         {
            rc = 3;
         }
      }
      else
         rc = 5;
      j.setOutput(null);
      return rc;
   }
   /**
    * On success frees the drive's node and lowers the count; the reply status itself is not
    * parsed.
    */
   synchronized int sendDeleteLogicalDrive(int id, rawDataManager rawdata, int nodeIndex, Device device)
   {
      cmdLogicalDrive cmd = new cmdLogicalDrive(3, id, null);
      byte b[] = new byte[8];
      int rc = sendCmdAndWait(new job(), cmd, b, b.length, 8, device);
      if (rc == 0) //free memory in the rawdataManager
      {
         rawdata.freeNode(4, nodeIndex);
         rawdata.decLogicalDriveCount();
      }
      return rc;
   }
   /**
    * blkSize is shifted left by 7 bits, as for drives. On success the volume is re-read into
    * nodeIndex; a failed send returns 5.
    */
   synchronized int sendSetLogicalVolume(int no, int blkSize,
                                         rawDataManager rawdata,
                                         int nodeIndex, Device device)
   {
      int rc = 0;
      int blockSizeIndex = blkSize << 7;
      cmdLogicalVolume cmd = new cmdLogicalVolume(no, blockSizeIndex, 0);
      byte[] array = new byte[12 + 12];
      job j = new job();
      if (sendCmdAndWait(j, cmd, array, array.length, 8, device) == 0)
      {
         byte[] b = j.getOutput();
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(b, rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
            else
            {
               rc = sendGetLogicalVolumeAndWaitOn(j, device, no, rawdata, nodeIndex);
            }
         }
         catch (IOException ie)
         {
            rc = 3;
         }
         catch (InterruptedException ie2)
         {
            rc = 3;
         }
      }
      else
         rc = 5;
      j.setOutput(null);
      return rc;
   }
   /**
    * Re-reads a disk using the channel, id and lun stored in its own node; returns 5 when the node
    * is empty.
    */
   synchronized int updateRspDisk(job j, rawDataManager rawdata, int node, Device device)
   {
      int rc = 0;
      rspDisk object = (rspDisk)rawdata.getRawData(3, node);
      if (object == null)
         rc = 5;
      else
      {
         byte chl = object.getLogicalChannelId();
         byte id = object.getScsiId();
         byte lun = object.getScsiLun();
         try
         {
            rc = sendGetDiskAndWait(chl, id, lun, j, device, rawdata, node);
         }
         catch (InterruptedException ie) {rc = 3;}
         catch (IOException ioe) {rc = 3;}
      }
      return rc;
   }
   synchronized int updateRspDisk(rawDataManager rawdata, int node, Device device)
   {
      return updateRspDisk(new job(), rawdata, node, device);
   }
   /**
    * Re-reads the listed disk nodes on one job inside a transaction that is ended just before the
    * last request, and stops at the first failure. An empty list returns 5 without calling
    * endTransaction.
    */
   synchronized int updateRspDiskList(rawDataManager rawdata, Vector v, Device device)
   {
      int rc = 5;
      job j = new job();
      j.startTransaction();
      int size = v.size();
      int node;
      for (int i = 0; i < size; i++)
      {
         if (i == (size - 1))
            j.endTransaction();
         node = ( (Integer)v.elementAt(i)).intValue();
         rc = updateRspDisk(j, rawdata, node, device);
         if (rc != 0)
            break;
      }
      return rc;
   }
   /**
    * Adds a spare to drive id_a and then re-reads drive data. When coId is 0 or -1, every logical
    * drive in rawdata is re-read, walking getDataNode from -1 inside one transaction that ends
    * before the last read. Otherwise only drive coId is re-read into nodeIndex. rc 2 marks a
    * negative reply status.
    */
   synchronized int addSpareDiskTo(int id_a, int spareType, int coChannel, int coId,
                                   Device device, int nodeIndex, rawDataManager rawdata)
   {
      int rc = 0;
      cmd c = new cmdLogicalDrive(id_a, spareType, coChannel, coId);
      byte b[] = new byte[12];
      c.copyByteArray(b);
      job j = new job();
      rc = sendCmdAndWait(j, c, b, b.length, 8, device);
      if (rc == 0)
      {
         parsingAgent pa;
         rsp r = new rspGeneral();
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         try
         {
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
            else
            {
               if(coId == 0 || coId == -1) {
                  int driveCount = rawdata.getLogicalDriveCount();
                  int driveDataNo = -1;
                  j.startTransaction();
                  for(int i = 0; i < driveCount; i++) {
                     driveDataNo = rawdata.getDataNode(4, driveDataNo);
                     cfgLogicalDrive cld = (cfgLogicalDrive) rawdata.getRawData(4, driveDataNo);
                     if (i == driveCount - 1)
                        j.endTransaction();
                     rc = sendGetLogicalDriveAndWaitOn(j, device, cld.getId(), rawdata, driveDataNo);
                     if (rc != 0)
                        break;
                  }
               }
               else {
                  rc = sendGetLogicalDriveAndWaitOn(j, device, coId, rawdata, nodeIndex);
               }
            }
         }
         catch (InterruptedException ie) {rc = 3;}
         catch (IOException ie) {rc = 3;}
         r = null;
         pa = null;
      }
      return rc;
   }
   /**
    * newSize is shifted left by 11 bits before it is sent; on success drive no is re-read into
    * nodeIndex.
    */
   synchronized int expandLogicalDrive(int no, long newSize,
                                       int nodeIndex, rawDataManager rawdata, Device device)
   {
      int rc = 0;
      cmd c = new cmdLogicalDrive(no, newSize << 11);
      byte[] b = new byte[16];
      c.copyByteArray(b);
      job j = new job();
      rc = sendCmdAndWait(j, c, b, b.length, 8, device);
      if (rc == 0)
      {
         parsingAgent pa;
         rsp r = new rspGeneral();
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         try { pa.run(); } catch (IOException ie) { return 3; }
         if (r.getStatus() < 0)
            rc = 2;
         else
         {
            try
            {
               rc = sendGetLogicalDriveAndWaitOn(j, device, no, rawdata, nodeIndex);
            }
            catch (InterruptedException ie) {rc = 3;}
            catch (IOException ie) {rc = 3;}
         }
         r = null;
         pa = null;
      }
      return rc;
   }
   /**
    * The buffer holds 12 bytes plus 4 per target, or just 12 when targets is null; on success
    * drive no is re-read into nodeIndex.
    */
   synchronized int addScsiDrives(int no, byte[][] targets,
                                  int nodeIndex, rawDataManager rawdata, Device device)
   {
      int rc = 0;
      cmd c = new cmdLogicalDrive(no, targets);
      byte[] b = new byte[12 + (targets != null ? targets.length * 4 : 0)];
      c.copyByteArray(b);
      job j = new job();
      rc = sendCmdAndWait(j, c, b, b.length, 8, device);
      if (rc == 0)
      {
         parsingAgent pa;
         rsp r = new rspGeneral();
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         try { pa.run(); } catch (IOException ie) { return 3; }
         if (r.getStatus() < 0)
            rc = 2;
         else
         {
            try
            {
               rc = sendGetLogicalDriveAndWaitOn(j, device, no, rawdata, nodeIndex);
            }
            catch (InterruptedException ie) {rc = 3;}
            catch (IOException ie) {rc = 3;}
         }
         r = null;
         pa = null;
      }
      return rc;
   }
   /**
    * Sends a 9-byte command for drive no with option byte 0 and checks only the general reply
    * status.
    */
   synchronized int sendRebuild(int no, int index, rawDataManager rawdata, Device device)
   {
      int rc = 0;
      cmdLogicalDrive cmd = new cmdLogicalDrive(no, (byte) 0,
                                                null, null);
      byte[] b = new byte[8 + 1];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            rsp s = new rspGeneral();
            parsingAgent pa;
            pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, s);
            pa.run();
            if (s.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Only option 0 or 1 is accepted; anything else returns 5 before sending.
    */
   synchronized int sendAbortLogicalDrive(int option, int no,
                                          rawDataManager rawdata,
                                          int nodeIndex, Device device,
                                          boolean final_abort)
   {
      int rc = 0;
      final int op_abort = 0;
      final int op_abort_onfail = 1;
      if (option < op_abort || option > op_abort_onfail)
         return 5;
      // Bit 7 plus the option at bit 4: 128 for option 0 and 144 for option 1.
      int b_option = (1 << 7) + (option << 4);
      cmdLogicalDrive cmd = new cmdLogicalDrive(no, (byte)b_option, null, null);
      byte[] b = new byte[8 + 1];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            rsp s = new rspGeneral();
            parsingAgent pa;
            pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, s);
            pa.run();
            if (s.getStatus() < 0)
               rc = 2;
            else if (final_abort == true) //free memory in the rawdataManager
            {
               rawdata.freeNode(4, nodeIndex);
               rawdata.decLogicalDriveCount();
            }
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Sends new and disabled disk ids for drive id_a in a 20-byte command and checks only the
    * general reply status.
    */
   synchronized int cloneOperation(int id_a, int[] newDiskIds, int[] disabledIds, Device device)
   {
      int rc = 0;
      cmdLogicalDrive cmd = new cmdLogicalDrive(id_a, newDiskIds, disabledIds);
      byte[] b = new byte[12 + 8];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * newSize is shifted left by 11 bits before it is sent; on success volume no is re-read into
    * nodeIndex.
    */
   synchronized int expandLogicalVolume(int no, long newSize,
                                        int nodeIndex, rawDataManager rawdata, Device device)
   {
      int rc = 0;
      cmd c = new cmdLogicalVolume(no, newSize << 11);
      byte[] b = new byte[16];
      c.copyByteArray(b);
      job j = new job();
      rc = sendCmdAndWait(j, c, b, b.length, 8, device);
      if (rc == 0)
      {
         parsingAgent pa;
         rsp r = new rspGeneral();
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         try { pa.run(); } catch (IOException ie) { return 3; }
         if (r.getStatus() < 0)
            rc = 2;
         else
         {
            try
            {
               rc = sendGetLogicalVolumeAndWaitOn(j, device, no, rawdata, nodeIndex);
            }
            catch (InterruptedException ie) {rc = 3;}
            catch (IOException ie) {rc = 3;}
         }
         r = null;
         pa = null;
      }
      return rc;
   }
   /**
    * A non-zero lun queries by lun with an 8-byte command; lun 0 queries by scsiTarget with 12
    * bytes. After the fixed pattern, status data is parsed from offset 8 into rsp.
    */
   synchronized int sendGetCompletedStatus(int lun, byte[] scsiTarget,
                                           rspCompletedStatus rsp, Device device)
   {
      int rc = 0;
      int inputLen = 8;
      cmdLogicalDrive cmd = null;
      if (lun != 0)
         cmd = new cmdLogicalDrive(8, lun, null);
      else
      {
         inputLen = 12;
         cmd = new cmdLogicalDrive(scsiTarget);
      }
      byte[] b = new byte[inputLen];
      job j = new job();
      if ( (rc = sendCmdAndWait(j, cmd, b, b.length, 32, device)) == 0)
      {
         try
         {
            parsingAgent pa = new parsingAgent(j.getOutput(), rspCompletedStatus.pattern, rsp);
            pa.run();
            if (rsp.getStatus() < 0)
               rc = 2;
            else
               rsp.parseForStatus(j.getOutput(), 8);
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Scans channelId and targetId at lun 0, then reads the resulting disk. diskIndex -1 asks
    * rawdata for a free disk node, and 6 is returned if none is free. If the disk read fails that
    * node is freed, including a node the caller passed in.
    */
   synchronized int sendScanScsiDevice(int channelId, int targetId,
                                       rawDataManager rdm, Device device, int diskIndex)
   {
      int rc = 0;
      cmd scanScsiCmd = new cmdDisk( (byte) 2, (byte) channelId,
                                     (byte) targetId, (byte) 0, null);
      byte[] b = new byte[8];
      job j = new job();
      if ( (rc = sendCmdAndWait(j, scanScsiCmd, b, b.length, 32, device)) == 0)
      {
         rsp r = new rspGeneral();
         try
         {
            parsingAgent pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
            else
            {
               if (diskIndex == -1)
                  if ( (diskIndex = rdm.getFreeNode(rawDataManager.KIND_DISK)) == -1)
                     rc = 6;
               if (rc == 0)
               {
                  rc = sendGetDiskAndWait(channelId, targetId, 0, device, rdm, diskIndex);
                  if (rc != 0)
                     rdm.freeNode(rawDataManager.KIND_DISK, diskIndex);
               }
            }
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * One block for each value among mode, terminated, parity, speed and the two fiber modes that
    * is not -1, one for lun[0], and one more when lun has two entries and lun[1] is not -1. For
    * example mode and parity set, everything else -1, lun {0, -1} gives 2 + 1 = 3.
    */
   private int getDatablockCount(ChannelMode currentChannelMode,
                                 int[] lun, int channelSpeedIndex,
                                 int fiberHostMode, int fiberDriveMode)
   {
      int target = 0;
      int[] temp = {currentChannelMode.getMode(), currentChannelMode.getTerminated(),
                   currentChannelMode.getParity(), channelSpeedIndex,
                   fiberHostMode, fiberDriveMode};
      for (int i = 0; i < temp.length; i++)
         if (temp[i] != -1)
            target++;
      target += 1; //For lun[0]
      if (lun.length == 2 && lun[1] != -1)
         target++;
      return target;
   }
   /**
    * Changes a channel's settings and re-reads it. The kind 2 node at channelNo gives the physical
    * channel number. Kind 7 nodes are then scanned from that index down to 0 for one with the same
    * physical number and neither protocol version part equal to -1, and 5 is returned if none
    * matches. The settings go out as rows of three ints, in a fixed order that must follow
    * getDatablockCount.
    */
   synchronized int updateChannel(ChannelMode currentChannelMode, int[] lun, int channelSpeedIndex,
                                  int fiberHostMode, int fiberDriveMode,
                                  int channelNo, rawDataManager rawdata, Device device, boolean update)
   {
      cfgChannel logicalMap = (cfgChannel)rawdata.getRawData(2, channelNo);
      cfgChannel ret = null;
      cfgChannel channel = null;
      int logicalChannelNo = logicalMap.getLogicalChannelNo();
      byte physicalChannelNo = logicalMap.getPhysicalChannelNo();
      //Get a channel at this index
      for (int i = physicalChannelNo; i >= 0; i--)
      {
         channel = (cfgChannel) rawdata.getRawData(7, i);
         if (channel == null || (channel.getPMajor() == -1 ||
                                 channel.getPMinor() == -1))
            continue;
         if (channel.getPhysicalChannelNo() == physicalChannelNo)
         {
            ret = channel;
            break;
         }
         ret = null;
      }
      if (ret == null)
         return 5;
      byte[] buf;
      int[][] table = new int[getDatablockCount(currentChannelMode, lun,
          channelSpeedIndex,
          fiberHostMode, fiberDriveMode)][3];
      int i = 0;
      if (currentChannelMode.getMode() != -1)
      {
         table[i][0] = 1;
         table[i][1] = 513;
         table[i++][2] = currentChannelMode.getMode();
      }
      if (currentChannelMode.getTerminated() != -1)
      {
         table[i][0] = 1;
         table[i][1] = 2;
         // Terminated is moved to bit 1 (value 2) and parity below to bit 2 (value 4), matching
         // the masks 2 and 4 in the middle column.
         table[i++][2] = currentChannelMode.getTerminated() << 1;
      }
      if (currentChannelMode.getParity() != -1)
      {
         table[i][0] = 1;
         table[i][1] = 4;
         table[i++][2] = currentChannelMode.getParity() << 2;
      }
      if (lun.length >= 1)
      {
         table[i][0] = 4;
         table[i][1] = 0;
         table[i++][2] = lun[0];
         if (lun.length == 2 && lun[1] != -1)
         {
            table[i][0] = 5;
            table[i][1] = 0;
            table[i++][2] = lun[1];
         }
      }
      if (fiberHostMode != -1)
      {
         table[i][0] = 15;
         table[i][1] = 0;
         table[i++][2] = fiberHostMode;
      }
      if (fiberDriveMode != -1)
      {
         table[i][0] = 17;
         table[i][1] = 0;
         table[i++][2] = fiberDriveMode;
      }
      if (channelSpeedIndex != -1)
      {
         table[i][0] = 3;
         table[i][1] = 0;
         // The speed index sits at bit 5, so index 3 is sent as 96.
         table[i++][2] = channelSpeedIndex << 5;
      }
      buf = new byte[8 + 12 * table.length];
      // update true sends 1 as the first argument and false sends 0.
      cmdSetChannel cmd = new cmdSetChannel( (update == true) ? 1 : 0,
                                            1, 0,
                                            physicalChannelNo, table);
      job j = new job();
      int rc = sendCmdAndWait(j, cmd, buf, buf.length, 8, device);
      if (rc == 0)
      {
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
            else
            {
               // Re-reads the channel into the matched kind 7 node so the cached copy holds what
               // the device now reports.
               rc = sendGetChannelAndWait(j, device, 0, physicalChannelNo, ret);
            }
         }
         catch (IOException ie)
         {
            rc = 3;
         }
         catch (InterruptedException ie2)
         {
            rc = 3;
         }

      }
      return rc;
   }
   /**
    * Sends address, netmask and gateway bytes in a 40-byte command and, on success, re-reads the
    * channel into dest.
    */
   synchronized int setNetworkChannel(byte[] ip, byte[] netmask, byte[] gateway, int channel,
                                      Device device, cfgChannel dest)
   {
      int rc = 0;
      byte[] b = new byte[32 + 8];
      cmdSetChannel cmd = new cmdSetChannel(0, channel, ip, netmask, gateway);
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
            else
            {
               rc = sendGetChannelAndWait(j, device, 0, channel, dest);
            }
         }
         catch (IOException ie)
         {
            rc = 3;
         }
         catch (InterruptedException ie2)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Writes the datablocks when data is non-null, then re-reads the page into its rawdata node;
    * with null data it only re-reads. A page missing from cfgPages returns 6, and if data was
    * given that happens after the write.
    */
   private int setGetPageAndWait(int page, int subPage, Datablock[] data,
                                 rawDataManager rawdata, Device device)
   {
      int rc = 0;
      try
      {
         int i;
         job j = new job();
         if (data != null)
         {
            rc = sendSetPageAndWait(j, data, page, subPage, rawdata, device);
         }
         if (rc == 0)
         {
            i = getCfgPageIndex(page, subPage);
            if (i == -1)
               rc = 6;
            else
               rc = sendGetPageAndWait(j, device, page, subPage, rawdata, i);
         }
      }
      catch (IOException ie)
      {
         rc = 3;
      }
      catch (IllegalAccessException ie2)
      {
         rc = 3;
      }
      catch (InterruptedException ie3)
      {
         rc = 3;
      }
      return rc;
   }

   /**
    * Only non-zero arguments produce blocks, and only their low bit is sent, so 2 is sent as 0 and
    * 3 as 1. With both arguments 0 nothing is sent and 0 is returned.
    */
   synchronized int setControllerParameter(int pressureBarDelay, int hwReset,
                                           rawDataManager rawdata, Device device)
   {
      int rc = 0;
      int total = 0;
      if (pressureBarDelay != 0)
         total++;
      if (hwReset != 0)
         total++;
      if (total == 0)
         return rc;
      Datablock[] data = new Datablock[total];
      int index = 0;
      if (pressureBarDelay != 0)
         data[index++] = new Datablock(1, 2, pressureBarDelay & 0x1, null);
      if (hwReset != 0)
         data[index++] = new Datablock(1, 4, hwReset & 0x1, null);
      return setGetPageAndWait(0, 0, data, rawdata, device);
   }
   /**
    * Same rules as the two-flag form, with a third block whose first argument is 30, all sent to
    * page (0,0).
    */
   synchronized int setControllerParameter(int cacheFlushTimer, int absRaidParitySignalDelay,
                                           int disableAutoRebuildLog, rawDataManager rawdata, Device device)
   {
      int rc = 0;
      int total = 0;
      if (cacheFlushTimer != 0)
         total++;
      if (absRaidParitySignalDelay != 0)
         total++;
      if (disableAutoRebuildLog != 0)
         total++;
      if (total == 0)
         return rc;
      Datablock[] data = new Datablock[total];
      int index = 0;
      if (cacheFlushTimer != 0)
         data[index++] = new Datablock(1, 2, cacheFlushTimer & 0x1, null);
      if (absRaidParitySignalDelay != 0)
         data[index++] = new Datablock(1, 4, absRaidParitySignalDelay & 0x1, null);
      if (disableAutoRebuildLog != 0)
         data[index++] = new Datablock(30, 1, disableAutoRebuildLog & 0x1, null);
      return setGetPageAndWait(0, 0, data, rawdata, device);
   }
   /**
    * A null modelName or a controllerId of -1 leaves that item out, and with both left out nothing
    * is sent. The id is sent as two little-endian bytes, so 0x1234 becomes 0x34, 0x12. The write
    * goes to page (1,8), which is then re-read.
    */
   synchronized int setControllerString(String modelName, int controllerId,
                                        rawDataManager rawdata, Device device)
   {
      int rc = 0;
      int total = 0;
      if (modelName != null)
         total++;
      if (controllerId != -1)
         total++;
      if (total == 0)
         return rc;
      Datablock[] data = new Datablock[total];
      int index = 0;
      if (modelName != null)
         data[index++] =
             new Datablock(1, 0, modelName.length(), modelName.getBytes());
      if (controllerId != -1)
      {
         byte[] logoBytes = new byte[2];
         logoBytes[0] = (byte) (controllerId & 0xff);
         logoBytes[1] = (byte) ( (controllerId >> 8) & 0xff);
         data[index++] = new Datablock(9, 0, logoBytes.length, logoBytes);
      }
      return setGetPageAndWait(1, 8, data, rawdata, device);
   }
   /**
    * Both flags share one block: read at bit 0 and write at bit 8 of mask and value. A flag of 0
    * is left out, so clearing one takes an even non-zero value; read 2 and write 1, for example,
    * give mask 0x101 and value 0x100.
    */
   synchronized int setCacheParameter(int simpleRead, int simpleWrite,
                                      rawDataManager rawdata, Device device)
   {
      int rc = 0;
      int total = 0;
      if (simpleRead != 0 || simpleWrite != 0)
         total++;
      if (total == 0)
         return rc;
      Datablock[] data = new Datablock[total];
      int index = 0;
      int tagMask = 0x0;
      int tagValue = 0x0;
      if (simpleRead != 0)
      {
         tagMask |= 0x01;
         tagValue |= (simpleRead & 0x01);
      }
      if (simpleWrite != 0)
      {
         tagMask |= (0x01 << 8);
         tagValue |= ( (simpleWrite & 0x01) << 8);
      }
      if (tagMask != 0)
         data[index++] =
             new Datablock(1, tagMask, tagValue, null);
      return setGetPageAndWait(3, 1, data, rawdata, device);
   }
   /**
    * Always sends one block to page (6,1), holding Bits32.getHighestBitPosition of the argument
    * plus one, even when the argument is 0.
    */
   synchronized int setHostParameter(int disableDeviceReset,
                                     rawDataManager rawdata, Device device)
   {
      Datablock[] data = new Datablock[1];
      int index = 0;
      data[index++] =
          new Datablock(2, 0,
                        Bits32.getHighestBitPosition(disableDeviceReset) + 1, null);
      return setGetPageAndWait(6, 1,
                               data, rawdata, device);
   }
   /**
    * The array is sized by total but always gets exactly two blocks, so callers pass 2.
    */
   synchronized int setHostParameter(int total, int disableDeviceReset, int maxQueuedIo,
                                     rawDataManager rawdata, Device device)
   {
      int index;
      Datablock[] data = new Datablock[total];
      index = 0;
      data[index++] =
          new Datablock(2, 0,
                        Bits32.getHighestBitPosition(disableDeviceReset) + 1, null);
      data[index++] =
          new Datablock(3, 0,
                        Bits32.getHighestBitPosition(maxQueuedIo) + 1, null);
      return setGetPageAndWait(6,
                               1, data, rawdata, device);
   }
   /**
    * optimalWriteChunkSize -1 leaves that block out. Only data[0] to data[2] are read, so data
    * needs at least three entries. Each non-zero entry sets bit i in the mask and its low bit at
    * bit i in the value, all in one block; {1, 0, 2}, for example, gives mask 0b101 and value
    * 0b001.
    */
   synchronized int setRaidParameter(int optimalWriteChunkSize, int[] data,
                                     rawDataManager rawdata, Device device)
   {
      int rc = 0;
      int total = 0;
      if (optimalWriteChunkSize != -1)
         total++;
      if (data != null)
      {
         for (int i = 0; i < 3; i++)
            if (data[i] != 0)
            {
               total++;
               break;
            }
      }
      if (total == 0)
         return rc;
      Datablock[] datablocks = new Datablock[total];
      int i, index;
      index = 0;
      int tagMask = 0x0;
      int tagValue = 0x0;
      if (optimalWriteChunkSize != -1)
         datablocks[index++] =
             new Datablock(2, 0, optimalWriteChunkSize, null);
      if (data != null)
      {
         for (i = 0; i < 3; i++)
            if (data[i] != 0)
            {
               tagMask |= (0x01 << i);
               tagValue |= ( (data[i] & 0x01) << i);
            }
         if (tagMask != 0)
            datablocks[index++] =
                new Datablock(3, tagMask, tagValue, null);
      }
      return setGetPageAndWait(4, 1, datablocks, rawdata, device);
   }
   /**
    * pso and oso equal to -1 are left out; total has to equal the number of values that are not
    * -1, since every slot is sent.
    */
   synchronized int setFaultBusParameter(int total, int pso, int oso, rawDataManager rawdata, Device device)
   {
      int index;
      Datablock[] data = new Datablock[total];
      index = 0;
      if (pso != -1)
         data[index++] = new Datablock(4, 65535, pso, null);
      if (oso != -1)
         data[index++] = new Datablock(5, 65535, oso, null);
      return setGetPageAndWait(5, 1, data, rawdata, device);
   }
   /**
    * Writes page (5,2); when bypassMaxCount was part of the write, page (5,1) is re-read as well.
    * total has to equal the number of arguments that are not -1.
    */
   synchronized int setRedundantParameter(int total, int bypassMaxCount, int monitorInterval, int otherMisc,
                                          rawDataManager rawdata, Device device)
   {
      int index;
      int rc = 0;
      Datablock[] data = new Datablock[total];
      index = 0;
      if (bypassMaxCount != -1)
         data[index++] =
             new Datablock(2, 0, bypassMaxCount, null);
      if (monitorInterval != -1)
         data[index++] =
             new Datablock(9, 0, monitorInterval, null);
      if (otherMisc != -1)
         data[index++] =
             new Datablock(6, 4,
                           otherMisc, null);
      rc = setGetPageAndWait(5, 2, data, rawdata, device);
      if (rc == 0 && bypassMaxCount != -1)
      {
         rc = setGetPageAndWait(5, 1, null, rawdata, device);
      }
      return rc;
   }
   /**
    * Same steps as the three-value form: page (5,2) is written, then page (5,1) is re-read when
    * autoRaidTimeout was sent.
    */
   synchronized int setRedundantParameter(int total, int autoRaidTimeout, int enablePressureRemove,
                                          rawDataManager rawdata, Device device)
   {
      int index;
      int rc = 0;
      Datablock[] data = new Datablock[total];
      index = 0;
      if (autoRaidTimeout != -1)
         data[index++] =
             new Datablock(2, 0, autoRaidTimeout, null);
      if (enablePressureRemove != -1)
         data[index++] =
             new Datablock(9, 0,
                           enablePressureRemove, null);
      rc = setGetPageAndWait(5, 2, data, rawdata, device);
      if (rc == 0 && autoRaidTimeout != -1)
      {
         rc = setGetPageAndWait(5, 1, null, rawdata, device);
      }
      return rc;
   }
   /**
    * Drive-mode flags share one block: spin-up at bit 0, power-up reset at bit 1, smart as two
    * bits at 16 and 17 (its value is not masked), and auto-spare at bit 18 (0x40000). Each data
    * entry other than -1 becomes a block numbered 2 + index; {-1, 5}, for example, adds one block
    * numbered 3 with value 5. data must not be null.
    */
   synchronized int setDriveParameter(DriveMode driveMode, int[] data,
                                      rawDataManager rawdata, Device device)
   {
      int rc = 0;
      int target = 0;
      if (driveMode != null)
      {
         if (driveMode.getSpinUp() != 0 ||
             driveMode.getPowerUpReset() != 0 ||
             driveMode.getAutoSpare() != 0 ||
             driveMode.getSmart() != -1)
            target++;
      }
      for (int i = 0; i < data.length; i++)
      {
         if (data[i] != -1)
            target++;
      }
      if (target == 0)
         return rc;
      Datablock[] datablocks = new Datablock[target];
      int i, index, tag;
      index = 0;
      int tagMask = 0x0;
      int tagValue = 0x0;
      if (driveMode != null)
      {
         tag = 0;
         if ( (tag = driveMode.getSpinUp()) != 0)
         {
            tagMask |= 0x01;
            tagValue |= (tag & 0x01);
         }
         if ( (tag = driveMode.getAutoSpare()) != 0)
         {
            tagMask |= 0x40000;
            tagValue |= ( (tag & 0x01) << 18);
         }
         if ( (tag = driveMode.getPowerUpReset()) != 0)
         {
            tagMask |= 0x02;
            tagValue |= ( (tag & 0x01) << 1);
         }
         if ( (tag = driveMode.getSmart()) != -1)
         {
            tagMask |= (0x03 << 16);
            tagValue |= (tag << 16);
         }
         if (tagMask != 0)
            datablocks[index++] =
                new Datablock(1, tagMask, tagValue, null);
      }
      for (i = 0; i < data.length; i++)
      {
         if (data[i] != -1)
            datablocks[index++] =
                new Datablock(2 + i, 0x00, data[i], null);
      }
      return setGetPageAndWait(6, 2, datablocks, rawdata, device);
   }
   /**
    * Sends a reset command and checks only the general reply status.
    */
   synchronized int sendReset(Device device)
   {
      int rc = 0;
      cmdMiscellanea cmd = new cmdMiscellanea(1, 0, 0);
      byte[] b = new byte[8];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa;
            pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Returns the parsed general status itself rather than 0 or 2, so a negative status reaches the
    * caller unchanged.
    */
   synchronized int sendShutdown(Device device) {
     int rc = 0;
     cmdMiscellanea cmd = new cmdMiscellanea(1, 3, 0, 1);
     byte[] b = new byte[12];
     job j = new job();
     rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
     if (rc == 0) {
       try {
         rsp r = new rspGeneral();
         parsingAgent pa;
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         pa.run();
         rc = r.getStatus();
       }
       catch (IOException ie) {
         rc = 3;
       }
     }
     return rc;
   }


   /**
    * Returns 1 when the 1-byte value at offset 33 or the 2-byte value at offset 34 is 0, and 0
    * when both are non-zero.
    */
   synchronized int pingController(Device device) {
     int rc = 0;
     cmdGetController cmd = new cmdGetController(0, 0);
     byte[] b = new byte[8];
     job j = new job();
     System.out.println("ping controller");
     rc = sendCmdAndWait(j, cmd, b, b.length, RSP_HEADER_SIZE + 32, device);
     if (rc == 0) {
       try {
         rsp r = new rspGeneral();
         parsingAgent pa;
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         pa.run();
         if (r.getStatus() < 0)
           rc = 2;
         else {
           int sta_1 = IftMessageManager.getInt(j.getOutput(), 1, 33);
           int sta_2 = IftMessageManager.getInt(j.getOutput(), 2, 34);
           if ( (sta_1 == 0) || (sta_2 == 0))
             rc = 1;
           else
             rc = 0;
         }
       }
       catch (IOException ie) {
         rc = 3;
       }
     }
     return rc;
   }

   /**
    * The buffer pads the password to the next multiple of 4 and adds a full 4 when it is already
    * aligned: length 5 gives 12 + 5 + 3 = 20, length 8 gives 12 + 8 + 4 = 24. A good status is
    * checked by re-reading page (1,8).
    */
   synchronized int checkSetPassword(int type, String password, Device device,
                                     rawDataManager rawdata) {
     int rc = 0;
     cmdPassword cmd = new cmdPassword(type, password);
     byte[] b = new byte[12 + password.length() + (4 - password.length() % 4)];
     job j = new job();
     rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
     if (rc == 0) {
       try {
         rsp r = new rspGeneral();
         parsingAgent pa;
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         pa.run();
         if (r.getStatus() < 0)
           rc = 2;
         else
         {
           //send 'Get Controller Configuration' to verify the passwod
           rc = sendGetPageAndWait(j, device, 1, 8, rawdata, getCfgPageIndex(1, 8));
         }
       }
       catch (IOException ie) {
         rc = 3;
       }
       catch (IllegalAccessException ie2) {
         rc = 3;
       }
       catch (InterruptedException ie3) {
         rc = 3;
       }
     }
     return rc;
   }

   /**
    * Sends the type, generation and total length in a 24-byte command and checks only the general
    * reply status.
    */
   synchronized int setDownloadLen(int type, int generation, int length,
                                   Device device) {
     int rc = 0;
     cmdDownload cmd = new cmdDownload(type, generation, length);
     byte[] b = new byte[16 + 8];
     job j = new job();
     rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
     if (rc == 0) {
       try {
         rsp r = new rspGeneral();
         parsingAgent pa;
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         pa.run();
         if (r.getStatus() < 0)
           rc = 2;
       }
       catch (IOException ie) {
         rc = 3;
       }
     }
     return rc;
   }
  /**
   * Returns 5 for a null buffer. The buffer is padded as in checkSetPassword; 10 data bytes, for
   * example, need 20 + 10 + 2 = 32.
   */
  synchronized int downloadData(int type, int generation, byte[] dataBuffer,
                                  Device device) {
    if (dataBuffer == null) return 5;
    int rc = 0;
    cmdDownload cmd = new cmdDownload(type, generation, dataBuffer);
    byte[] b = new byte[16 + 4 + dataBuffer.length +
        (4 - dataBuffer.length % 4)];
    job j = new job();
    rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
    if (rc == 0) {
      try {
        rsp r = new rspGeneral();
        parsingAgent pa;
        pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
        pa.run();
        if (r.getStatus() < 0)
          rc = 2;
      }
      catch (IOException ie) {
        rc = 3;
      }
    }
    return rc;
  }
  /**
   * Sends the configuration length in a 16-byte command and checks only the general reply status.
   */
  synchronized int setDownloadUploadConfigurationLen(int len, Device device) {
     int rc = 0;
     cmdDownloadUploadConfiguration cmd = new cmdDownloadUploadConfiguration(
         len);
     byte[] b = new byte[16];
     job j = new job();
     rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
     if (rc == 0) {
       try {
         rsp r = new rspGeneral();
         parsingAgent pa;
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         pa.run();
         if (r.getStatus() < 0)
           rc = 2;
       }
       catch (IOException ie) {
         rc = 3;
       }

     }
     return rc;
   }

   /**
    * data must not be null; the buffer is 16 bytes plus data padded as in checkSetPassword, so 6
    * bytes give 16 + 6 + 2 = 24.
    */
   synchronized int downloadUploadConfigurationData(int dataLength, int offset,
                                                    byte[] data,
                                                    Device device) {
     int rc = 0;
     cmdDownloadUploadConfiguration cmd = new
         cmdDownloadUploadConfiguration(dataLength, offset, data);
     byte[] b = new byte[16 + data.length + (4 - data.length % 4)];
     job j = new job();
     rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
     if (rc == 0) {
       try {
         rsp r = new rspGeneral();
         parsingAgent pa;
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         pa.run();
         if (r.getStatus() < 0)
           rc = 2;
       }
       catch (IOException ie) {
         rc = 3;
       }
     }
     return rc;
   }

   /**
    * On success len[0] gets the 4-byte value at reply offset 12.
    */
   synchronized int getUploadConfigurationLen(int[] len, Device device) {
     int rc = 0;
     cmdDownloadUploadConfiguration cmd = new
         cmdDownloadUploadConfiguration();
     byte[] b = new byte[16 - 4];
     job j = new job();
     rc = sendCmdAndWait(j, cmd, b, b.length, 16, device);
     if (rc == 0) {
       try {
         rsp r = new rspGeneral();
         parsingAgent pa;
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         pa.run();
         if (r.getStatus() < 0)
           rc = 2;
         else {
           len[0] = IftMessageManager.getInt(j.getOutput(), 4, 12);
           rc = 0;
         }
       }
       catch (IOException ie) {
         rc = 3;
       }
     }
     return rc;
   }

   /**
    * Returns 5 when bufSize exceeds data.length. On input head[1] goes into the command; on
    * success head[0] gets the 2-byte length at offset 10 and head[1] the 4-byte value at 12. Up to
    * head[0] bytes from offset 16 are copied into data, capped at data.length.
    */
   synchronized int uploadConfigurationData(int[] head, int bufSize, byte[] data,
                                            Device device) {
     int rc = 0;
     if (bufSize > data.length) return 5;
     cmdDownloadUploadConfiguration cmd = new
         cmdDownloadUploadConfiguration(bufSize, head[1]);
     byte[] b = new byte[16 + bufSize + (4 - bufSize % 4)];
     job j = new job();
     rc = sendCmdAndWait(j, cmd, b, b.length, bufSize + 16, device);
     if (rc == 0) {
       try {
         rsp r = new rspGeneral();
         parsingAgent pa;
         pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
         pa.run();
         if (r.getStatus() < 0)
           rc = 2;
         else {
           b = j.getOutput();
           head[0] = IftMessageManager.getInt(b, 2, RSP_HEADER_SIZE - 18);
           head[1] = IftMessageManager.getInt(b, 4, RSP_HEADER_SIZE - 16);
           System.arraycopy(b, RSP_HEADER_SIZE - 12, data, 0,
                            Math.min(data.length, head[0]));
         }
       }
       catch (IOException ie) {
         rc = 3;
       }
     }
     return rc;
   }

   /**
    * The reply starts with three 4-byte words: read length, content length and content offset.
    * Content is copied only when offset + length fits in the reply; content of 100 bytes at offset
    * 12, for example, needs at least 112 bytes, otherwise 6. data must hold the content length.
    */
   synchronized int readFile(String fileName, int start, int bufLen, byte[] data,
                             int[] readLen) {
     int rc = 0;
     job j = null;
     byte[] b = null;
     try {
       b = new byte[REQ_HEADER_SIZE + 20];
       int id = job.getAndIncId();
       manager.createReadFileRequest(id, b, fileName, start, bufLen);
       j = new job(b, b.length);
       j.setRequestId(id);
       jobRunner.run(j);
       rc = j.status2Rc();
       if (rc == 0) {
         b = j.getOutput();
         readLen[0] = IftMessageManager.getInt(b, 4, 0);
         int contentLen = IftMessageManager.getInt(b, 4, 4);
         int offset = IftMessageManager.getInt(b, 4, 8);
         if ( (contentLen + offset) > b.length) {
           rc = 6;
         }
         else {
           System.arraycopy(b, offset, data, 0, contentLen);
           rc = 0;
         }
       }
     }
     catch (IOException ie) {
       rc = 3;
     }
     return rc;
   }

   /**
    * Not tied to a device: the request carries the file name, start, length and data, and rc is
    * the job's status code alone.
    */
   synchronized int writeFile(String fileName, int start,
                              int bufLen, byte[] data) {
     int rc = 0;
     job j = null;
     byte[] b = null;
     try {
       b = new byte[REQ_HEADER_SIZE + 24 + data.length];
       int id = job.getAndIncId();
       manager.createWriteFileRequest(id, b, fileName, start, bufLen,
                                      data);
       j = new job(b, b.length);
       j.setRequestId(id);
       jobRunner.run(j);
       rc = j.status2Rc();
     }
     catch (IOException ie) {
       rc = 3;
     }
     return rc;
   }

   /**
    * Sends command 33 and checks only the general reply status.
    */
   synchronized int sendMuteBeep(Device device)
   {
      int rc = 0;
      cmdMiscellanea cmd = new cmdMiscellanea(33);
      byte[] b = new byte[8];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa;
            pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Sends the selected items in a 12-byte command and checks only the general reply status.
    */
   synchronized int sendRestoreDefault(int selectedInfo, Device device)
   {
      int rc = 0;
      cmdRestoreDefault cmd = new cmdRestoreDefault(selectedInfo);
      byte[] b = new byte[12];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa;
            pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   synchronized int setStatistic(boolean on, Device device)
   {
      int rc = 0;
      // Bit 7 is added when on is true, giving 0xC2 for on and 0x42 for off.
      int cmdTmp = 0x42;
      if (on)
         cmdTmp |= 0x80;
      cmdStatistic cmd = new cmdStatistic
          (0, 0, 1, 0, cmdTmp, 0, null, null);
      byte[] b = new byte[8];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 8, device);
      if (rc == 0)
      {
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa;
            pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
            else
               rc = 0;
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Queries cache statistics and fills dest. The flush timer ORs the word at offset 20 with the
    * word at 24 shifted left 16 bits, in int arithmetic before the value is widened to long. The
    * other fields come from offsets 44, 48, 36 and 40.
    */
   synchronized int getCacheStatistic(CacheStatistic dest, Device device)
   {
      int rc = 0;
      byte[] b2 = {
         15,
         0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
      StatisticCacheParameterTargetQualifier q
          = new StatisticCacheParameterTargetQualifier(0);
      cmdStatistic cmd = new cmdStatistic
          (0, 0, 0, 4, 8, 1, q, b2);
      byte[] b = new byte[24];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, RSP_HEADER_SIZE + 60, device);
      if (rc == 0)
      {
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa;
            pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
            else
            {
               long cacheFlushTimer =
                   IftMessageManager.getInt(j.getOutput(), 4, 20) |
                   (IftMessageManager.getInt(j.getOutput(), 4, 24) << 16);
               int completeBlocks = IftMessageManager.getInt(j.getOutput(), 4, 36);
               int hitBlocks = IftMessageManager.getInt(j.getOutput(), 4, 40);
               dest.setAll(cacheFlushTimer, IftMessageManager.getInt(j.getOutput(), 4, 44),
                           IftMessageManager.getInt(j.getOutput(), 4, 48), completeBlocks, hitBlocks);
               rc = 0;
            }
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Reads page (3,1) directly into a new cfgController31 instead of a rawdata node; dirtyNow[0]
    * gets total blocks and dirtyNow[1] dirty blocks. The loop body runs once and uses one request
    * id. A negative reply status leaves dirtyNow unchanged and still returns 0.
    */
   synchronized int getDirtyCache2(int[] dirtyNow, Device device)
   {
      int rc = 0;
      final int page_id = 3;
      final int sub_page_id = 1;
      int devId = device.getWorkingMethod().getDeviceId();
      byte[] d = new byte[REQ_HEADER_SIZE + 16];
      int id = job.getAndIncId();
      job j = new job();
      try
      {
         while (true)
         {
            setError(1, 350);
            manager.createGetConfigureMessage(d, id, devId,
                                              getControllerConfigSize(page_id, sub_page_id),
                                              ENABLE_PAGE_PROTOCOL, page_id, sub_page_id, null);
            j.setMessage(d);
            j.setRequestId(id);
            jobRunner.run(j);
            setError(j.getStatus(), j.getError());
            rc = j.status2Rc();
            if (rc != 0)
               break;
            d = j.getOutput();
            rsp r = new rspGetController();
            parsingAgent pa = new parsingAgent(d, rspGetController.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               break;
            cfgController31 c = new cfgController31();
            pa = new parsingAgent(d, 12, d.length - 12, cfgController31.pattern, c);
            pa.run();
            dirtyNow[0] = c.getTotalBlocks();
            dirtyNow[1] = c.getTotalDirtyBlocks();
            j.setMessage(null);
            break;
         }
      }
      catch (IOException ie)
      {
         rc = 3;
      }
      return rc;
   }
   /**
    * Sends the caller's command bytes as they are, under the request id the new job already holds.
    * On success exactly output.length bytes of the reply are copied, so the reply must be at least
    * that long. Returns 3 if building the request throws.
    */
   synchronized int passthroughCmd(byte[] inputCmd, byte[] output, Device device) {
     int rc = 3;
     int pLength = inputCmd.length;
     int outLength = output.length;
     int devId = device.getWorkingMethod().getDeviceId();
     byte[] b2 = new byte[REQ_HEADER_SIZE + 8 + pLength];
     job j = new job();
     int id = j.getRequestId();
     try {
       manager.createPassThroughRequest(id, devId, b2, outLength, inputCmd);
       j.setMessage(b2);
       jobRunner.run(j);
       rc = j.status2Rc();
       if (rc == 0) {
         byte[] temp = j.getOutput();
         System.arraycopy(temp, 0, output, 0, output.length);
       }
     }
     catch (IOException ie) {
       System.out.println("Agent::passthroughCmd-IOException");
     }
     return rc;
   }
   /**
    * Fields are read at 28 plus the listed offset, so 28 + 8 = 36 and 28 + 168 = 196; the reply
    * needs RSP_HEADER_SIZE + 228 = 256 bytes.
    */
   synchronized int getNetworkStatistics(NetworkStatistics dest, Device device)
   {
      int rc = 0;
      byte[] b2 = {
         0x49, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0,
         0x0, 0x0f, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
      StatisticHostParameterTargetQualifier q = new
          StatisticHostParameterTargetQualifier();
      cmdStatistic cmd = new cmdStatistic
          (0, 0, 0, 2, 8, 3, q, b2);
      byte[] b = new byte[32];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, RSP_HEADER_SIZE + 228, device);
      if (rc == 0)
      {
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa;
            pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
            else{
               byte[] d = j.getOutput();
               dest.setAll(IftMessageManager.getInt(d,4,28+8),
                        IftMessageManager.getInt(d,4,28+24),
                        IftMessageManager.getInt(d,4,28+28),
                        IftMessageManager.getInt(d,4,28+168),
                        IftMessageManager.getInt(d,4,28+172),
                        IftMessageManager.getInt(d,4,28+176),
                        IftMessageManager.getInt(d,4,28+180));
               rc = 0;
            }
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * bytesRead combines the words at offsets 20 and 24 in the same way as the cache flush timer;
    * total reads and writes come from offsets 64 and 68.
    */
   synchronized int getReadWriteStatistic(ReadWriteStatistic dest, Device device)
   {
      int rc = 0;
      byte[] b2 =
      {
         (byte)0x80, 0x1, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0
      };
      StatisticHostParameterTargetQualifier q = new
          StatisticHostParameterTargetQualifier();
      cmdStatistic cmd = new cmdStatistic
          (0, 0, 0, 2, 8, 1, q, b2);
      byte[] b = new byte[24];
      job j = new job();
      rc = sendCmdAndWait(j, cmd, b, b.length, 256, device);
      if (rc == 0)
      {
         try
         {
            rsp r = new rspGeneral();
            parsingAgent pa;
            pa = new parsingAgent(j.getOutput(), rspGeneral.pattern, r);
            pa.run();
            if (r.getStatus() < 0)
               rc = 2;
            else
            {
               int bytesRead = IftMessageManager.getInt(j.getOutput(), 4, 20) |
                   (IftMessageManager.getInt(j.getOutput(), 4, 24) << 16);
               int totalRead = IftMessageManager.getInt(j.getOutput(), 4, 64);
               int totalWrite = IftMessageManager.getInt(j.getOutput(), 4, 68);
               dest.setAll(bytesRead, totalRead, totalWrite);
               rc = 0;
            }
         }
         catch (IOException ie)
         {
            rc = 3;
         }
      }
      return rc;
   }
   /**
    * Returns the live table rather than a copy, so writes through it change the lookups made here.
    */
   byte[][] getCfgPages()
   {
      return cfgPages;
   }
   /**
    * Linear scan for the first row matching page and subpage, returning its node column or -1;
    * (5,2), for example, gives 5 and (2,0) gives -1.
    */
   int getCfgPageIndex(int page, int subpage)
   {
      int i = 0;
      int node = -1;
      while (i < cfgPages.length)
      {
         if (cfgPages[i][0] != page || cfgPages[i][1] != subpage)
         {
            i++;
            continue;
         }
         node = cfgPages[i][2];
         break;
      }
      return node;
   }
}
