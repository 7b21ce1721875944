package com.quadefen.raidclass;

import com.quadefen.raidclass.event.EventNotifierList;
import com.quadefen.raidclass.event.registeredDevice;
import com.quadefen.raidclass.event.registeredDeviceTable;
import com.quadefen.raidclass.extSpec.rawDataManager;
import com.quadefen.raidclass.job.LockChangeProcessor;
import com.quadefen.raidclass.job.ioMonitor2;
import com.quadefen.raidclass.job.job;
import com.quadefen.raidclass.job.jobRunner;
import com.quadefen.raidclass.job.waitJobList;
import com.quadefen.raidclass.message.IftMessageManager2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Agent2 is used to communicate with RAID Inband Agent firmware protocol 2.x.
 */
public class Agent2 extends Agent {
	boolean sendIpFlag = false;
	int agentFlag = 0;
	String myIp = null;
	Thread lockChangeProcessorT = null;
	LockChangeProcessor lockChangeProcessor = null;

	/**
	 * Creates an Agent2 to communicate with the local RAID Inband Agent.
	 * IpAddress is "127.0.0.1" and TCP port is "58632".
	 * @param myIp Inband client's ip address.
	 */
	public Agent2(String myIp){
		init("127.0.0.1", 58632, myIp);
	}
	/**
	 * Creates an Agent2 without initializing its connection settings.
	 */
	public Agent2(){

	}
	/**
	 * Creates an Agent2 to communicate RAID Inband Agent at the given address.
	 * TCP port is Agent's reserved if pass -1 as port number.
	 * @param ip Agent's ip address.
	 * @param port Agent's TCP port number.
	 */
	public Agent2(String ip, int port){
		if(port == -1)
			port = 58632;
		init(ip, port, null);
	}
	/**
	 * Creates an Agent2 to communicate RAID Inband Agent at the given address.
	 * @param ip Agent's ip address.
	 * @param port Agent's TCP port number.
	 * @param myIp Inband client's ip address.
	 */
	public Agent2(String ip, int port, String myIp){
		init(ip, port, myIp);
	}
/**
 * Returns the Inband client's ip address.
 * @return The Inband client's ip address, or null if none was set.
 */
	public String getMyIp(){
		return myIp;
	}
	/**
	 * Enables/disables the mechanism that Agent will send Inband client IP address to the agent when Agent receives the logon request.
	 * @param flag True is to enable it, false is to disable it.
	 */
	public void enableSendMyIpWhenLogon(boolean flag){
		sendIpFlag = flag;
	}
	/**
	 * Gets passthrough mode enablement flag.
	 * If passthrough mode enablement flag, it means every raw packet will be sent to controller and
	 * the request response will be redirected to Inband Client without intervening by
	 * Agent firmware. Only administrator with block level priviledge can execute all read-write commands.
	 * The execution may cause fatal result because these commands are destructive, such as changing raid level, force fail SCSI device,
	 * force write logical drive, etc.
	 * By default, passthrough mode is disabled, but shared lock is still automatically enabled. An administrator
	 * limited to file level access (CHAP or SPAN) can execute all read commands.
	 * Users can use exclusive lock to acquire a block-level access.
	 * @return int Return passthrough mode enable flag value.
	 */
	synchronized public int getPassthroughFlag() {
		IftMessageManager2 im = (IftMessageManager2)manager;
		return im.getPassthroughFlag();
	}
	/**
	 * Sets passthrough mode enablement flag.
	 * If passthrough mode enablement flag, it means every raw packet will be sent to controller and
	 * the request response will be redirected to Inband Client without intervening by
	 * Agent firmware. Only administrator with block level priviledge can execute all read-write commands.
	 * The execution may cause fatal result because these commands are destructive, such as changing raid level, force fail SCSI device,
	 * force write logical drive, etc.
	 * By default, passthrough mode is disabled, but shared lock is still automatically enabled. An administrator
	 * limited to file level access (CHAP or SPAN) can execute all read commands.
	 * Users can use exclusive lock to acquire a block-level access.
	 * @param passthrough Set 1 to enable passthough mode enablement flag, set 0 to disable it.
	 */
	synchronized public void setPassthroughFlag(int passthrough) {
		IftMessageManager2 im = (IftMessageManager2)manager;
		im.setPassthroughFlag(passthrough);
	}

	public void setMyIp(String myIp){
		this.myIp = myIp;
	}

	private void init(String ip, int portNumber, String myIp){
		dumpVersion();
		this.myIp = myIp;
		this.ip = ip;
		this.portNumber = portNumber;
		jobRunner = new jobRunner(false);
		eventDevices = new registeredDeviceTable();
	    lockChangeProcessor = new LockChangeProcessor(eventDevices);
	    ioMonitor = new ioMonitor2(false, lockChangeProcessor);
		notifierList = new EventNotifierList();
		processor = new EventProcessor(false);
		manager = new IftMessageManager2();
		callbackData = new int[3];
		callbackData[0] = 0;
		callbackData[1] = 0;
		// callbackData holds three ints; only the third is nonzero.
		callbackData[2] = 0x0000015e;
	}

	//opens the socket and starts the io monitor thread
	int initializeComponent(){
		// Returns 0 when the socket and io monitor start, 3 on an I/O failure while connecting;
		// the initial 2 is only returned if no branch runs.
		int rc = 2;
		waitJobList waitList = new waitJobList();
		try{
			so = new Socket(ip, portNumber);
			// A timeout of 0 makes reads on this socket block indefinitely, since the io monitor
			// waits for unsolicited events.
			so.setSoTimeout(0);
			jobRunner.initialize(waitList, new BufferedOutputStream(so.getOutputStream(),4096));

			ioMonitor.initialize(new BufferedInputStream(so.getInputStream(), 4096), waitList,
					notifierList);
			monitor = new Thread(ioMonitor, "ioMonitor");
			monitor.setDaemon(true);
			// The lock change thread is created here but started only after the first successful
			// lock, in lock, forceLock or readOnlyLock.
			lockChangeProcessorT = new Thread(lockChangeProcessor, "LCN processor");
			lockChangeProcessorT.setDaemon(true);
			monitor.start();
			rc = 0;
		}catch(IOException ioe){
			rc = 3;
		}

		return rc;
	}

	//builds the logon request job
	job createLogonJob(){
		job reqJob = null;
		byte []requestByteArray = null;
		String myIpString = null;
		// The client ip is put in the logon request only when enableSendMyIpWhenLogon(true) was
		// called; otherwise null is passed.
		if(sendIpFlag)
			myIpString = myIp;
		try{
			// The logon request for protocol 2.x is built into a fixed 52-byte buffer; a null job
			// is returned if building it throws.
			requestByteArray = new byte[52];
			((IftMessageManager2)manager).createLogonRequest(requestByteArray,
					requestByteArray.length, job.getId(), 4, myIpString);
			reqJob = new job(requestByteArray, requestByteArray.length);
		}catch(IOException ioe){}

		return reqJob;
	}
	/**
	 * Sends the query mode request to RAID Inband Agent.
	 * @return If 0 returns, the operation was successfully performed. See the Inband Programming
	 * Guide for a summary of return codes.
	 */
 	int doAfterLogon() {
		// Returns 6 if the query mode message cannot be built, otherwise the job's status mapped
		// to a return code.
		int rc = 6;
		job queJob = null;
		byte[] responseBuffer = null;
		try{
			responseBuffer = new byte[44];
			((IftMessageManager2)manager).createQueryModeMessage(responseBuffer,
					responseBuffer.length, job.getId());
			queJob = new job(responseBuffer, responseBuffer.length);
			jobRunner.run(queJob);
			responseBuffer = null;
			rc = queJob.status2Rc();
		}catch(IOException ioe){}
		return rc;
	}

	

	/**
	 * Gets controller configuration and objects such as the controller device, physical
	 * devices, logical drives, channels and configuration table after you have logoned.
	 * If you want to re-update controller configuration and object, you should call this function again.
	 * @param job Internal usage
	 * @param device The device to be fetched information.
	 * @param manager Reference of Agent's manager, response buffer manager.
	 * @return If 0 returns, the operation was successfully performed. See the Inband Programming
	 * Guide for a summary of return codes.
	 */
    public int fetchControllerInformation(job job, Device device, rawDataManager manager)
     throws IllegalAccessException, InterruptedException, IOException{
       boolean changeNoticeFlag = true;
       // The caller's passthrough setting is saved here and written back before returning,
       // whatever rc the fetch steps end with.
       int passthroughFlag = ((IftMessageManager2)this.manager).getPassthroughFlag();

       //passthrough is enabled while fetching, the previous flag is restored afterwards
       ((IftMessageManager2)this.manager).setPassthroughFlag(1);
       try {
       int rc = getControllerCfg(job, device, manager);
       if (rc == 0) {
         int n = 0;
         rc = getPhysicalComponents(job, device, manager);
         if (rc == 0) {
           rc = getLogicalComponents(job, device, manager);
           if (rc == 0) {
             // Queries value lists for keys 4 to 7, using n (0 to 3) as the slot index; the loop
             // stops at the first nonzero rc, but that rc is then overwritten by the SAF-TE fetch
             // below.
             for (n = 0; n < 4; n++)
             {
               int valueKey = 4 + n;

               rc = getAvailableValueList(valueKey, device, manager, n);
               if (rc != 0)
                 break;
             }

             rc = getAllSafteDevices(job, device, manager);
             // Only rc 3 from the SAF-TE fetch stops the sequence, so other nonzero results still
             // go on to event registration.
             if (rc != 3)
             {
               rc = eventRegisterOrUnregister(job, changeNoticeFlag, device);
               if (rc == 0)
               {
                 // The event processor thread is started only when this registration made the
                 // locked device count exactly 1, so later locks reuse the running thread.
                 if (this.lockedDeviceCount == 1)
                 {
                   this.processor.init(this.notifierList, this.eventDevices);
                   processorT = new Thread(this.processor, "eventProcessor Thread");

                   processorT.setDaemon(true);
                   processorT.start();
                 }

               }
               else if (rc == 12) {
                 eventRegisterOrUnregister(job, false, device);
               }
             }
           }
         }
       }
 

       return rc;
       } finally {
         ((IftMessageManager2)this.manager).setPassthroughFlag(passthroughFlag);
       }
     }
	//get exclusive lock.
	synchronized int forceLock(int flag, byte[] info, Device device, rawDataManager manager){
		int rc = 3;
		Integer selectorKey;
		byte []requestBuffer = new byte[48];
		boolean JRRunFlag = false;
		//set Exclusive flag
		agentFlag = flag;
		//build a key to find register device on table
		selectorKey = new Integer(device.getWorkingMethod().getDeviceId());
	    // The device is registered under its device id before locking, so lock change notices can
	    // be matched to it.
	    eventDevices.putRegisteredDevice(selectorKey, new registeredDevice(device.getWorkingMethod().getDeviceId(), device));

		job lockJob = new job();

		try{
			if((rc = sendForceLockAndWait(lockJob, requestBuffer, device)) == 0){
				// A Thread can be started only once, so the alive check keeps a repeated lock from
				// starting it again; a thread that has already ended would still throw here.
				if(!lockChangeProcessorT.isAlive())
					lockChangeProcessorT.start();
				JRRunFlag = true;
				//lock info starts after the 4-byte header
				System.arraycopy(lockJob.getOutput(), 4, info, 0, info.length);
				rc = fetchControllerInformation(lockJob, device, manager);
				if(rc == 0){
					((IftMessageManager2)this.manager).setPassthroughFlag(this.agentFlag);
				}	
			}
		}catch(InterruptedException ioe){
			rc = 3;
		}catch(IOException ioe){
			rc = 3;
		}catch(IllegalAccessException ioe){
			rc = 3;
		}
		//release the lock again if fetching failed after locking
		if(!(rc == 0 || rc == 11) && JRRunFlag){
			try{
				byte [] unlockRequestBuffer = new byte[48];
				int unlockRc = sendUnlockAndWait(lockJob, unlockRequestBuffer, device);
				// Unlock results 0, 13 and 14 leave the earlier failure code in rc; any other
				// unlock failure replaces it.
				if(unlockRc != 0 && unlockRc != 13 && unlockRc != 14)
					rc = unlockRc;
			}catch(InterruptedException ioe){
				rc = 3;
			}catch(IOException ioe){
				rc = 3;
			}
		}

		return rc;
	}
	//get lock.
	synchronized int lock(int flag, byte[] info, Device device, rawDataManager manager){
		int rc = 3;
		Integer selectorKey;
		byte []requestBuffer = new byte[48];
		boolean JRRunFlag = false;
		//set Exclusive flag
		agentFlag = flag;
		//build a key to find register device on table
		selectorKey = new Integer(device.getWorkingMethod().getDeviceId());
	    eventDevices.putRegisteredDevice(selectorKey, new registeredDevice(device.getWorkingMethod().getDeviceId(), device));

		job lockJob = new job();
			try{
				if((rc = sendLockAndWait(lockJob, requestBuffer, device)) == 0){
					if(!lockChangeProcessorT.isAlive())
						lockChangeProcessorT.start();
					JRRunFlag = true;
					rc = fetchControllerInformation(lockJob, device, manager);
					if(rc == 0){
						((IftMessageManager2)this.manager).setPassthroughFlag(this.agentFlag);
					}	
				}else{
					byte[] output = lockJob.getOutput();
					// On a failed lock the reply is copied into info from offset 4 only when at
					// least 8 bytes came back.
					if (output != null && output.length >= 8)
						System.arraycopy(output, 4, info, 0, info.length);
				}	
			}catch(InterruptedException ioe){
				rc = 3;
			}catch(IOException ioe){
				rc = 3;
			}catch(IllegalAccessException ioe){
				rc = 3;
			}
		//release the lock again if fetching failed after locking
		if(!(rc == 0 || rc == 11) && JRRunFlag){
			try{
				// As in forceLock, unlock results 0, 13 and 14 leave the earlier failure code in
				// rc; any other unlock failure replaces it.
				int unlockRc = sendUnlockAndWait(lockJob, requestBuffer, device);
				if(unlockRc != 0 && unlockRc != 13 && unlockRc != 14)
					rc = unlockRc;
			}catch(InterruptedException ioe){
				rc = 3;
			}catch(IOException ioe){
				rc = 3;
			}
		}

		return rc;
	}

	int sendForceLockAndWait(job lockJob, byte[] requestBuffer, Device newDevice)
	 throws InterruptedException, IOException{
		int lockRc = 0;
		int deviceId = newDevice.getWorkingMethod().getDeviceId();
		// Each force lock takes a new request id and advances the shared counter.
		int lockId = job.getAndIncId();
		int controllerId = 0;
		// The error is set to status 1, code 350 before the request, so if the job does not update
		// it that value remains.
		setError(1, 350);
		((IftMessageManager2)manager).createForceLockMessage(requestBuffer, requestBuffer.length,
				lockId, deviceId, controllerId);

		lockJob.setMessage(requestBuffer);
		lockJob.setRequestId(lockId);
		jobRunner.run(lockJob);
		setError(lockJob.getStatus(), lockJob.getError());

		return lockJob.status2Rc();
	}

	//release lock
	synchronized int unlock(Device device){
		int rc = 3;
		try{
			byte []unlockRequestBuffer = new byte[48];
			job lockJob = new job();
			int rcU = eventRegisterOrUnregister(lockJob, false, device);

			if(rcU == 0){
				// When unregistering leaves no locked devices, the event processor thread is
				// interrupted before the unlock is sent.
				if(lockedDeviceCount == 0){
					processorT.interrupt();
				}

				rc = sendUnlockAndWait(lockJob, unlockRequestBuffer, device);
			}else{
				rc = rcU;
			}
		}catch(InterruptedException ioe){
			rc = 3;
		}catch(IOException ioe){
			rc = 3;
		}

		return rc;
	}
}
