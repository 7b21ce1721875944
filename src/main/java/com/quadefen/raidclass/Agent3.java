package com.quadefen.raidclass;

import com.quadefen.raidclass.event.EventNotifierList;
import com.quadefen.raidclass.event.registeredDevice;
import com.quadefen.raidclass.event.registeredDeviceTable;
import com.quadefen.raidclass.extSpec.rawDataManager;
import com.quadefen.raidclass.job.LockChangeProcessor;
import com.quadefen.raidclass.job.ioMonitor2;
import com.quadefen.raidclass.job.job;
import com.quadefen.raidclass.job.jobRunner;
import com.quadefen.raidclass.message.IftMessageManager;
import com.quadefen.raidclass.message.IftMessageManager2;
import com.quadefen.raidclass.message.IftMessageManager3;

import java.io.IOException;

/**
 * Agent3 is used to communicate with RAID Inband Agent firmware protocol 3.x.
 */
public class Agent3 extends Agent2 {
	int []agentVersion = new int[3];
	/**
	 * Defaults to 'w' until a successful logon reads the platform tag from the reply.
	 */
	byte agentPlatformTag = 'w';
	String peerIp = null;

	/**
	 * Creates an Agent3 to communicate with the local RAID Inband Agent.
	 * IpAddress is "127.0.0.1" and TCP port is "58632".
	 * @param myIp Inband client's ip address.
	 */
	public Agent3(String myIp){
		init("127.0.0.1", 58632, myIp);
	}
	/**
	 * Creates an Agent3 without initializing its connection settings.
	 */
	public Agent3(){

	}
	/**
	 * Creates an Agent3 to communicate RAID Inband Agent at the given address.
	 * TCP port is Agent's reserved if pass -1 as port number.
	 * @param ip Agent's ip address.
	 * @param port Agent's TCP port number.
	 */
	public Agent3(String ip, int port){
		if(port == -1)
			port = 58632;
		init(ip, port, null);
	}
	/**
	 * Creates an Agent3 to communicate RAID Inband Agent at the given address.
	 * @param ip Agent's ip address.
	 * @param port Agent's TCP port number.
	 * @param myIp Inband client's ip address.
	 */
	public Agent3(String ip, int port, String myIp){
		init(ip, port, myIp);
	}
	public int getAgentMajorVersion(){
		return agentVersion[0];
	}
	public int getAgentMinorVersion(){
		return agentVersion[1];
	}
	public int getAgentEngineeringVersion(){
		return agentVersion[2];
	}
	public char getAgentPlatformTag(){
		return (char)agentPlatformTag;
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
		manager = new IftMessageManager3();
		callbackData = new int[3];
		callbackData[0] = 0;
		callbackData[1] = 0;
		callbackData[2] = 0x0000015e;
	}

	//builds the logon request job
	job createLogonJob(){
		job reqJob = null;
		byte []requestByteArray = null;
		String myIpString = null;
		if(sendIpFlag)
			myIpString = myIp;
		try{
			// The protocol 3.x logon request uses a 68-byte buffer instead of the 52 bytes used in
			// Agent2.
			requestByteArray = new byte[68];
			// The request carries the job's own id, so a job another thread makes meanwhile
			// cannot take the id the reply is matched by.
			reqJob = new job(requestByteArray, requestByteArray.length);
			((IftMessageManager3)manager).createLogonRequest(requestByteArray,
					requestByteArray.length, reqJob.getRequestId(), 4, myIpString);
		}catch(IOException ioe){}
		return reqJob;
	}
	/**
	 * Sends request to login RAID Inband Agent.
	 * @return If 0 returns, the operation was successfully performed. See the Inband Programming
	 * Guide for a summary of return codes.
	 */
	int logon(){
		job reqJob = createLogonJob();

		jobRunner.run(reqJob);
		int rc = reqJob.status2Rc();

		if (rc == 0) {
			byte []responseBuffer = reqJob.getOutput();
			// A successful logon with no reply data leaves the version fields at 0 and the tag at
			// 'w'.
			if(responseBuffer == null){
				System.err.println("Not support Version");
			}else{
				//agent version bytes followed by the platform tag
				for(int i = 0, j = 4; i < 3; i++, j++)
					agentVersion[i] = IftMessageManager.getInt(responseBuffer, 1, j);
				agentPlatformTag = responseBuffer[7];

			}
		}
		return rc;
	}

	/**
	 * Sends the query mode request to RAID Inband Agent.
	 * @return If 0 returns, the operation was successfully performed. See the Inband Programming
	 * Guide for a summary of return codes.
	 */
	int doAfterLogon() {
		int rc = 6;
		job queJob = null;
		byte[] responseBuffer = null;
		try{
			responseBuffer = new byte[44];
			queJob = new job(responseBuffer, responseBuffer.length);
			((IftMessageManager3)manager).createQueryModeMessage(responseBuffer,
					responseBuffer.length, queJob.getRequestId());
			jobRunner.run(queJob);
			responseBuffer = null;
			rc = queJob.status2Rc();
			if(rc == 0){
				responseBuffer = queJob.getOutput();
				//peer ip address, if any
				if(IftMessageManager.getInt(responseBuffer, 4, 4) != 0)
					peerIp = IftMessageManager2.ipArray2IpString(responseBuffer, 4);
			}
		}catch(IOException ioe){}
		return rc;
	}

	/**
	 * Locks the device read only. If lock ok, the agent will sends event when controller's configuration changed.
	 * The lock level enables the agent to report controller/device events back to the Inband Client.
	 * @param device The device to be locked.
	 * @param manager Reference of Agent's manager, response buffer manager.
	 * @return If 0 returns, the operation was successfully performed. See the Inband Programming
	 * Guide for a summary of return codes.
	 */
	public int readOnlyLock(Device device, rawDataManager manager){
		int rc = 0;
		byte []lockBuffer = new byte[52];
		//build a key to find register device on table
		Integer selectorKey = new Integer(device.getWorkingMethod().getDeviceId());
		eventDevices.putRegisteredDevice(selectorKey, new registeredDevice(device.getWorkingMethod().getDeviceId(), device));


		job lockJob = new job();
		try{
			// The lock change thread is started before the fetch, since no lock request precedes
			// it in this read-only path.
			if(!lockChangeProcessorT.isAlive())
				lockChangeProcessorT.start();
			rc = fetchControllerInformation(lockJob, device, manager);
			if(rc == 0){
				// Passthrough is set to 1 after a successful fetch and set back to 0 by
				// readOnlyUnlock.
				setPassthroughFlag(1);
				rc = eventRegisterOrUnregister(lockJob, true, device);
				if(rc == 0){
					// As in fetchControllerInformation, only the registration that brings the
					// count to 1 starts the event processor thread.
					if(lockedDeviceCount == 1){
						processor.init(notifierList, eventDevices);
						processorT = new Thread(processor, "eventProcessor Thread");

						processorT.setDaemon(true);
						processorT.start();
					}
				}
			}
		}catch(IllegalAccessException iae){
			rc = 3;
		}catch(InterruptedException ioe){
			rc = 3;
		}catch(IOException ioe){
			rc = 3;
		}
		return rc;
	}
	/**
	 * Unlocks the device. If unlock ok, the agent can't sends event when controller's
	 * configuration changed.
	 * @param device The device to be unlocked.
	 * @return If 0 returns, the operation was successfully performed. See the Inband Programming
	 * Guide for a summary of return codes.
	 */
	public int readOnlyUnlock(Device device){
		int rc = 0;
		// Passthrough is cleared only when the unlock returns 0; on failure it stays as it was.
		if((rc = unlock(device, true)) == 0){
			setPassthroughFlag(0);
		}
		return rc;
	}
}
