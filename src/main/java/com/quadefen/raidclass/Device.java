/*
 * Represents one managed RAID controller. It keeps a per-device cache of raw configuration nodes
 * (rawDataManager) and routes every command through an Agent. A caller first takes the device with
 * one of the lock methods. That records the owning Method, sets bit 0 of running_status, has the
 * agent fill the cache and then builds the SAF-TE object pool from it. Controller events come in
 * through updateRawData, which refreshes only the cache nodes each event touches. Logical drives
 * and volumes are wrapped lazily and kept in two hashtables keyed by logical id. unlock and reinit
 * empty the tables, the pool and the cache together, and most results are integer codes where 0
 * means success.
 */
package com.quadefen.raidclass;

import com.quadefen.raidclass.event.ControllerEvent;
import com.quadefen.raidclass.event.ControllerPower;
import com.quadefen.raidclass.event.ControllerTemperature;
import com.quadefen.raidclass.event.DriveEvent;
import com.quadefen.raidclass.event.LogicalDriveEvent;
import com.quadefen.raidclass.event.RaidEvent;
import com.quadefen.raidclass.extSpec.cfgChannel;
import com.quadefen.raidclass.extSpec.cfgController00;
import com.quadefen.raidclass.extSpec.cfgController18;
import com.quadefen.raidclass.extSpec.cfgController31;
import com.quadefen.raidclass.extSpec.cfgController41;
import com.quadefen.raidclass.extSpec.cfgController51;
import com.quadefen.raidclass.extSpec.cfgController52;
import com.quadefen.raidclass.extSpec.cfgController61;
import com.quadefen.raidclass.extSpec.cfgController62;
import com.quadefen.raidclass.extSpec.cfgLogicalDrive;
import com.quadefen.raidclass.extSpec.cfgLogicalVolume;
import com.quadefen.raidclass.extSpec.cfgMap;
import com.quadefen.raidclass.extSpec.cfgPeripheral;
import com.quadefen.raidclass.extSpec.cfgValueList;
import com.quadefen.raidclass.extSpec.rawDataManager;
import com.quadefen.raidclass.extSpec.rspCompletedStatus;
import com.quadefen.raidclass.extSpec.rspDisk;
import com.quadefen.raidclass.message.IftMessageManager;
import com.quadefen.raidclass.method.Method;
import com.quadefen.raidclass.safte.SAFTERsp22;
import com.quadefen.raidclass.safte.SAFTERsp2a;
import com.quadefen.raidclass.util.Bits32;
import com.quadefen.raidclass.util.IntegerVector;
import com.quadefen.raidclass.util.parsingAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Device 
{
    /**
     * Connection methods for this device. getControllerClass, getMyId, hashCode and toString all
     * read element 0, so at least one method must have been added first. The Agent-only
     * constructor leaves this null until addConnectionMethod is called.
     */
    Vector cmV=null;	//connection methods Vector 
    Agent agent=null;	//agent for handling the device	
    /**
     * The Method that holds the lock. The two lock overloads return 5 while it is non-null; a
     * failed lock and reinit2 set it back to null.
     */
    Method workingMethod = null;	//the object that locked the device
    /**
     * The per-device event log. reinit2 clears it depending on Bits32.isSet(rs, 1): unlock passes
     * 1 and reinit passes 0. getEventlog hands out this same object.
     */
    Eventlog logs = new Eventlog();
    /**
     * Stays -1 until setFirstOldAgentEventIndex is called. getEvent uses it as the starting index
     * when a caller passes start == -1.
     */
    int firstOldAgentEventIndex = -1;
    /**
     * Numbered from a static counter that init advances once per construction. hashCode does not
     * use it; it uses the first connection method's serial number.
     */
    int myid;
    static int nextmyid=0;
	
    /**
     * Holds a single manager. getMyRawData always reads slot 0, and the lock methods index it with
     * wIndex, so wIndex must stay 0 or those calls throw ArrayIndexOutOfBoundsException.
     */
    rawDataManager[] rawDataArray = new rawDataManager[1];

    byte wIndex=0;
    byte rIndex=(byte)0xFF;
    /**
     * Shared by both constructors. It builds an empty cache sized from the agent's configuration
     * pages before storing the agent, so getMyRawData never returns null right after construction.
     */
    private void init( Agent theAgent)
    {
        this.rawDataArray[0]=new rawDataManager(theAgent.getCfgPages());
        agent=theAgent;
        myid = nextmyid++;		
    }
    
    /**
     * Throws away every cached node by installing a fresh manager built from theAgent's pages. The
     * agent field is left unchanged.
     */
    public void initRawData(Agent theAgent)/*reset rawDataArray*/
    {
        rawDataArray[0] = new rawDataManager(theAgent.getCfgPages());
    }
    
    public rawDataManager getMyRawData()
    {
        return rawDataArray[0];
    }
    
    /**
     * Refreshes the peripheral (fault-bus) node through the agent only for the listed controller
     * event codes, and returns the agent's status. Every other code returns 0 without contacting
     * the controller.
     */
    private int updatePeripherialFaultBusData( ControllerEvent event)
    {
        int status=0;

        switch( event.getCode()){

          case 17:
          case 20:
          case 33:
          case 34:
          case 35:
          case 36:
          case 161:
          case 162:
          case 163:
          case 164:

                //update our internal copy of faultbus data
                status = agent.sendGetPeripheralAndWait( this, getMyRawData());

                break;
        }

        return( status);
    }

    /**
     * Power events and temperature events whose source is 1 need no refresh: status becomes 1 and
     * the else branch turns it back into 0. For example, ControllerPower with source 1 returns 0,
     * while a ControllerTemperature with source 0 and code 17 falls through to the fault-bus
     * refresh.
     */
    private int updatePeripherialData( ControllerEvent event)
    {
        int status=0;

        //check power and temperature sources
        if( event instanceof ControllerPower){

            if( ((ControllerPower)event).getPowerSource()==1){

                status=1;

            }
        }
        else if( event instanceof ControllerTemperature){

            if( ((ControllerTemperature)event).getTemperatureSource()==1){

                status=1;

            }

        }

        //update our data
        if( status==0)
            status=updatePeripherialFaultBusData( event);
        else //already updated by event stuffs
            status=0;

        return( status);
    }

    /**
     * Codes 2, 15 and 63 refresh every cached disk on the event's channel. Any other drive event
     * refreshes only the disk named by its channel, id and lun.
     */
    private int updateDriveRawData( DriveEvent event)
    {
        int status=0;
        
        switch( event.getCode()){
            case 2:
            case 15:           
            case 63:
                //just update all drives into our local cache
                status=updateDriveRawDataByChannel(event);
                break;
                
            default:
                status=updateSingleDriveRawData(event);
            
        }

        return( status);
    }
    
    /**
     * The event carries a physical channel, but the cache search and the agent work on logical
     * channel numbers, so it is converted first.
     */
    private int updateDriveRawDataByChannel( DriveEvent event)
    {
        int status=0;
        int chId;
        
        chId = convertPhysical2LogicalChannelId(event.getChannel());
        rawDataManager rawData = getMyRawData();
        int index = -1;
        // searchRspDiskOnChannel takes the last index found as its cursor, starting at -1, and
        // returns -1 when no disk is left. With no disks on the channel the result is 0; otherwise
        // it is the first failing refresh's status.
        while( (index=rawData.searchRspDiskOnChannel(chId, index))!=-1){
            rspDisk aDisk = (rspDisk)rawData.getRawData( 3, index);
            
            byte scsiId = aDisk.getScsiId();
            byte scsiLun = aDisk.getScsiLun();
            
            status = agent.sendGetDiskAndWait( chId, scsiId, scsiLun, this, rawData, index);
            if( status!=0)
                break;
        }
        return status;      
    }

    /**
     * Finds the cached disk by its physical address (the false flag). A disk that is not cached
     * gets a free node only for event code 193. In that case newDrive is set, and the node is
     * freed again if the fetch fails, so no half-filled node remains.
     */
    private int updateSingleDriveRawData( DriveEvent event)
    {
        int status=0;
        rawDataManager rawData=null;
        byte chId=-1, scsiId=-1,  scsiLun=-1;
        int cfgIndex=-1;
        boolean newDrive=false;
        
        //retreive data from the incoming event
        chId = event.getChannel();
        scsiId = event.getScsiId();
        scsiLun = event.getScsiLun();
        event.getLogicalDriveId();
        // Preset to 6, so an unknown address that is not code 193, or a failed node allocation,
        // reports 6. updateRawData then records the event as failed.
        status = 0x0006;

        event.getCode();
        rawData = getMyRawData();
        cfgIndex = rawData.searchRspDisk( chId, scsiId, scsiLun, false);
        Debug.stdout("Device::cfgIndex="+cfgIndex);

        //not found ...
        if( cfgIndex==-1){
            //find a free node
            if( event.getCode()==193){
                cfgIndex = rawData.getFreeNode( 3);
                newDrive=true;
            }
            else{
                Debug.stdout("Device::updateDriveRawData-New drive not found by scan");
            }
        }
	Debug.stdout("Device::updateDriveRawData-chl="+chId+" id="+scsiId+" lun="+scsiLun+"cfgIndex="+cfgIndex);		
	Debug.stdout("Device::convertPhysical2LogicalChannelId="+convertPhysical2LogicalChannelId(chId));
        if( cfgIndex!=-1)
        {
            // The lookup above used the physical channel, but the fetch is addressed by logical
            // channel, hence the conversion here.
            status=agent.sendGetDiskAndWait( convertPhysical2LogicalChannelId(chId), scsiId, scsiLun, this, rawData, cfgIndex);
            if( status!=0&&newDrive) 
                rawData.freeNode( 3, cfgIndex);
        }
 
        return( status);
    }

    /**
     * Walks the disk nodes with a null cursor: getRspDisk returns the next index, or null at the
     * end. Each disk is refreshed and the loop stops at the first failure. With no disk nodes the
     * loop never runs and the result stays 4.
     */
    private int updateAllRspDisk( rawDataManager rawData){
        int status=4;

        Integer cfgIndex=null;
        while( (cfgIndex=rawData.getRspDisk(cfgIndex))!=null){
            status = agent.updateRspDisk(rawData, cfgIndex.intValue(), this);
            if (status!=0){
                Debug.stdout("Device::updateAllRspDisk-update Disk fails");
                break;
            }
        }

        return status;
    }

    /**
     * A known logical drive is either deleted (code 2: free its node, lower the count, rescan
     * disks, drop the wrapper) or re-read along with all disks. An unknown id, or one that maps to
     * a volume, is created only for codes 129/130. Any other code on an unknown id is ignored and
     * returns 0.
     */
    private int updateLogicalDriveData( LogicalDriveEvent event)
    {
        int status=2;
        rawDataManager rawData;
        int lid=event.getLogicalDriveId();
        PartitionContainer container=getPartitionContainer(lid);
        int code=event.getCode();
        int cfgIndex;

        rawData=getMyRawData();

        if( container!=null&&container instanceof LogicalDrive)
        {
            cfgIndex=((LogicalDrive)container).getCfgIndex();
            if( code==2)
            {
                rawData.freeNode( 4, cfgIndex);
                rawData.decLogicalDriveCount();

                //update drive list
                agent.refreshDiskListAndWait( this, rawData);
                // The node is freed and the disk list rescanned before the wrapper is removed. The
                // result is removePartitionContainer's code, which is 5 if the id was not in
                // either table.
                status=removePartitionContainer( container);
            }
            else
            {
                status = agent.sendGetLogicalDriveAndWaitOn( this, lid, rawData, cfgIndex);
                
                if (status==0){
                    status = updateAllRspDisk(rawData);
                }
            }

        }
        else{

            // New drive path. A node is reserved, filled and followed by a refresh of all disks;
            // only then is the count raised and the LogicalDrive built. On any failure the
            // reserved node is freed, so the count and the nodes stay in step.
            if( code==129||code==130)
            {
                //find a free node
                cfgIndex = rawData.getFreeNode( 4);

                status=agent.sendGetLogicalDriveAndWaitOn( this, lid, rawData, cfgIndex);

                if (status==0){
                    status = updateAllRspDisk(rawData);
                }

                if( status==0){

                    rawData.getAndIncLogicalDriveCount();
                    new LogicalDrive(lid, cfgIndex, this);
                    status = 0;

                }
                else{

                    System.err.println("Device::updateLogicalDriveData-fails");
                    rawData.freeNode( 4, cfgIndex);
                }
            }
            else{
                status=0;
            }

        }
        return( status);
    }

    /**
     * the logical unit pool to store all eligible logical unit in SAF-TE
     * for operations
     */
    SAFTELogicalUnit[] logicalUnitPool=null;

    /**
     * Maps a SAF-TE device type code to its wrapper class. Codes 1, 2, 4, 9 and 10 share the
     * generic managed-object type. An unsupported code is logged and gives null, which leaves that
     * slot of the caller's device array null.
     */
    private SAFTEDevice createSAFTEDevice(
        int id,
        int deviceTypeCode, 
        Device dev, 
        SAFTELogicalUnit aLU)
    {
        SAFTEDevice returnDevice=null;
        switch( deviceTypeCode){
            case 1:
            case 2:
            case 4:
            case 9:
            case 10:
                returnDevice=new SAFTEManagedObject( id, dev, aLU);
                break;

            case 3:
                returnDevice=new SAFTETemperatureSensor( id, dev, aLU);
                break;

            case 8:
                returnDevice=new SAFTETemperatureOutOfRange( id, dev, aLU);
                break;

            case 17:
                returnDevice=new SAFTEDeviceSlot( id, dev, aLU);
                break;

            case 5:
                returnDevice=new SAFTEVoltageSensor( id, dev, aLU);
                break;

            case 6:
                returnDevice=new SAFTECurrentSensor( id, dev, aLU);
                break;
                
            default:
                System.err.println( "Device::createSafteObject Not Support Type ("+deviceTypeCode+")");
        }

        return( returnDevice);
    }

    /**
     * For each unit index i it picks the unit class from the type code (1 management, 4 SES
     * management, otherwise generic), sizes row i by the unit's device count and fills it. status
     * starts at 6 and becomes 0 once any device is created. For example, two units that both
     * report zero devices return 6.
     */
    private int saveSafteObjectTo( 
        rawDataManager rawData, 
        SAFTELogicalUnit[] returnSafteLogicalUnitArray, 
        SAFTEDevice[][] returnSafteDeviceArrayArray)
    {
        int status=6;

        SAFTELogicalUnit aLU=null;
        SAFTEDevice aD=null;

        int safteLogicalUnitCount = returnSafteLogicalUnitArray.length;

        for( int i=0; i<safteLogicalUnitCount; i++){
            SAFTERsp22 safteLU = rawData.getSafteLogicalUnit(i);
            int safteDeviceCount = rawData.getSafteDeviceCount( safteLU);
            if( safteLU.getTypeCode()==1){
                aLU = new SAFTEManagementDevice( i, this);
            }
            else if( safteLU.getTypeCode()==4){
                aLU = new SAFTESESManagementDevice( i, this);
            }
            else{
                aLU = new SAFTELogicalUnit( i, this);
            }
            returnSafteDeviceArrayArray[i]=new SAFTEDevice[safteDeviceCount];
            if( aLU==null||returnSafteDeviceArrayArray==null){
                break;
            }
            else{
                returnSafteLogicalUnitArray[i]=aLU;
            }

            for( int j=0; j<safteDeviceCount; j++){

               if( (aD=createSAFTEDevice( j, rawData.getSafteDevice( j, safteLU).getDeviceTypeCode(), this, aLU))!=null){

                   returnSafteDeviceArrayArray[i][j]=aD;
                   status=0;

               }

            }

        }

        return( status);
    }

    /**
     * With no SAF-TE units it returns 0 and leaves logicalUnitPool as it was. Otherwise it builds
     * both arrays and, only when saving returns 0, publishes the pool and hands each unit its own
     * device row. A non-zero result here makes the lock methods call unlock.
     */
    private int createSafteObject()
    {
        int status=0; 

        rawDataManager rawData = getMyRawData();
        SAFTELogicalUnit[] aSafteLogicalUnitArray=null;
        SAFTEDevice[][] aSafteDeviceArrayArray=null;
        int safteLogicalUnitCount=rawData.getSafteLogicalUnitCount();

        if( safteLogicalUnitCount==0)
            status=0;
        else{

            aSafteLogicalUnitArray=new SAFTELogicalUnit[safteLogicalUnitCount];
            aSafteDeviceArrayArray=new SAFTEDevice[safteLogicalUnitCount][];
            if( aSafteLogicalUnitArray==null||aSafteDeviceArrayArray==null){

                status=6;

                }
            else{

                //save the logical unit and the devices
                if( (status=saveSafteObjectTo( rawData, 
                                               aSafteLogicalUnitArray, 
                                               aSafteDeviceArrayArray))==0){

                    // all operations successfully
                    logicalUnitPool = aSafteLogicalUnitArray;
                    for( int i=0; i<logicalUnitPool.length; i++){
                        logicalUnitPool[i].addDevice( aSafteDeviceArrayArray[i]);
                    }

                }

            }

        }
        return( status);
    }

    /**
     * Typed views on cache nodes. From use in this class, kind 0 holds controller pages, 1 the
     * peripheral, 2 channels, 3 disks, 4 logical drives, 5 logical volumes, 6 value lists and 7
     * network channels. A node of another type fails the cast.
     */
    cfgChannel getCfgChannel( int kind, int cfgIndex){
        return( (cfgChannel)getMyRawData().getRawData(kind, cfgIndex));
    }

    rspDisk getRspDisk( int cfgIndex){
        return( (rspDisk)getMyRawData().getRawData(3, cfgIndex));
    }

    cfgLogicalDrive getCfgLogicalDrive( int cfgIndex){
        return( (cfgLogicalDrive)getMyRawData().getRawData(4, cfgIndex));
    }

    cfgLogicalVolume getCfgLogicalVolume( int cfgIndex){
        return( (cfgLogicalVolume)getMyRawData().getRawData(5, cfgIndex));
    }

    SAFTERsp22 getSafteLogicalUnit( int cfgIndex){
        return( getMyRawData().getSafteLogicalUnit(cfgIndex));
    }

    SAFTERsp2a getSafteDevice( int _index, SAFTERsp22 aSafteLogicalUnit){
        return( getMyRawData().getSafteDevice( _index, aSafteLogicalUnit));
    }

    void setFirstOldAgentEventIndex( int evtId)
    {
        firstOldAgentEventIndex = evtId;
    }

    public int getFirstOldAgentEventIndex()
    {
        return( firstOldAgentEventIndex);
    }

    /**
     * Passes the caller's array and this device to the agent and returns the agent's status
     * unchanged.
     */
    public int getFirstEventIndex( int[] _ref){

        return( agent.getFirstEventIndex(_ref, this));

    }

    //get logical unit array
    public SAFTELogicalUnit[] getSafteLogicalUnit()
    {
        return( logicalUnitPool);
    }

    /**
     * The three checked exceptions from the agent are all reported as 3. Otherwise the agent's
     * status is returned.
     */
    public synchronized int refreshSafteDeviceStatus()
    {
        int status=0;
        try{
            status=agent.refreshSafteDevicesStatus( this, getMyRawData());
        }catch( IOException ioe){
            status=3;
        }catch( InterruptedException ire){
            status=3;
        }
        catch( IllegalAccessException iae){
            status=3;
        }
        return( status);
    }

    /**
     * Re-reads the peripheral node. Any exception, checked or not, is turned into 3.
     */
    public synchronized int refreshRedundantCtlrStatus()
    {
        int status=0;
        try{

            status=agent.sendGetPeripheralAndWait( this, getMyRawData());

        }catch( Exception e){
            status=3;
        }
        return( status);
    }	
    
    /**
     * Based on the first connection method's serial number, so two Device objects built on methods
     * with the same serial hash alike. It throws if no method has been added.
     */
    public int hashCode()
    {
        return( getMyId());
    }

    public Device(Method cm, Agent fa)
    {
        cmV=new Vector();
        cmV.addElement(cm);
        init(fa);
    } 
    public Device(Agent fa)
    {
        init(fa);
    }

    /**
     * Creates the vector on first use. The same method can be added twice; nothing checks for
     * duplicates.
     */
    public synchronized void addConnectionMethod(Method tm)
    {
        if (cmV==null)
            cmV = new Vector();
        cmV.addElement(tm);
    }

    public synchronized int convertLogical2PhysicalChannelId(int logicalChId)
    {
        return convertBetweenLogicalAndPhysicalChannelId( logicalChId, true);
    }
    
    public synchronized int convertPhysical2LogicalChannelId(int physicalChId)
    {
        return convertBetweenLogicalAndPhysicalChannelId( physicalChId, false);
    }

    /**
     * Scans the channel nodes (kind 2) from cursor -1 and returns the other number of the first
     * channel whose logical or physical number equals id. For example, a channel with logical 1
     * and physical 3 maps 1 to 3 one way and 3 to 1 the other. With no cache or no match the byte
     * -1 is returned, sign-extended to int -1.
     */
    synchronized int convertBetweenLogicalAndPhysicalChannelId(int id, boolean logical2physical)
    {
        rawDataManager rawData = getMyRawData();
        byte returnValue = (byte)-1;
        if( rawData==null)
            return( returnValue);
        int channelCfgIndex=-1;
        cfgChannel aChannel;
        
        while( true){

            channelCfgIndex=rawData.getDataNode( 2,channelCfgIndex);
            if( channelCfgIndex==-1)
                break;
            aChannel = (cfgChannel)rawData.getRawData( 2, channelCfgIndex);
            if( (logical2physical ? 
                    aChannel.getLogicalChannelNo(): 
                    aChannel.getPhysicalChannelNo())==id)
            {
                returnValue = (logical2physical? 
                    aChannel.getPhysicalChannelNo():
                    aChannel.getLogicalChannelNo());
                break;
            }

        }
        return( returnValue);

    }

    /**
     * Only an Agent2 can force a lock; any other agent gets 4 with no state change. Unlike lock,
     * this neither checks workingMethod nor sets the locked bit. It takes ownership up front and
     * gives it back if the agent refuses.
     */
    public synchronized int forceLock( Method m, int timeout, byte[] pwd)
    {
        int rc=4;
        //check if agent can lock
        if( agent instanceof Agent2){
            workingMethod=m;
            rc=((Agent2)agent).forceLock(timeout, pwd, this, rawDataArray[wIndex]);
            if( rc!=0){
            	workingMethod=null;
            }
        }
        
        // The SAF-TE objects are built only after a successful lock, so logicalUnitPool stays as
        // it was when locking fails. If they cannot be built, the device is unlocked again.
        if( rc==0 && (rc=createSafteObject())!=0)
            unlock();
            
        return( rc);
    }

    /**
     * Copies the connection methods into a new array in insertion order. The result is null when
     * none are registered.
     */
    public synchronized Method[] getMethod()
    {
        Method[] returnMethodlist=null;
        int size=cmV.size();
        if ( size!=0) {
            returnMethodlist = new Method[size];
            for (int i=0; i<size; i++)
                returnMethodlist[i] = (Method)cmV.elementAt(i);
        }
        return(returnMethodlist);
    }
    
    /**
     * Taken from the first connection method. toString uses it as an index into its two-entry
     * label table, so only 0 and 1 (CCLASS_ADAPTER, CCLASS_NONADAPTER) are valid there.
     */
    public synchronized int getControllerClass()
    {
        return( ((Method)cmV.elementAt(0)).getControllerClass());
    }

    public String toString(){
        byte[][] classString={{65, 100, 97, 112, 116, 101, 114}, {83, 116, 97, 110, 100, 45, 97, 108, 111, 110, 101}};
        String s=new String( classString[getControllerClass()]);
        // Masking with 0xFFFFFFFFL prints the serial as an unsigned 32-bit decimal. For example,
        // -1 prints as 4294967295; toUpperCase leaves digits unchanged.
        return( s+"(ID: "+Long.toString(getMyId()&0x00000000FFFFFFFFL, 10).toUpperCase()+")");
    }
    
    /**
     * Comes from the connection method, not the cache. getSerialNo reads the controller page, and
     * the two can be compared.
     */
    public synchronized int getMyId()
    {
        return( ((Method)cmV.elementAt(0)).getSerialNo());
    }

    /**
     * Reads controller page (0,0) from kind 0 at the index the agent reports. It returns 0 when
     * there is no cache.
     */
    public synchronized int getSerialNo()
    {
        int serialNo = 0;
        
        rawDataManager rawData = getMyRawData();
        if( rawData!=null)
            serialNo = ((cfgController00)rawData.getRawData(
                    0, agent.getCfgPageIndex(0, 0))).getSerialNo();
        return( serialNo);
    }

    /**
     * Returns 5 if a Method already holds the device, 4 if the locked bit is set or the agent is
     * not an Agent2. Ownership and the locked bit are set before the agent call and rolled back if
     * it fails, so a refused lock leaves the device as it found it.
     */
    public synchronized int lock( Method m, int timeout, byte[] pwd)
    {
        int rc=0;
        //check if other method is locking this device
        if( workingMethod!=null){
            return( 5);
        }else if( isLocked()){
            return( 4);
        }
        //check if agent can lock
        if( !(agent instanceof Agent2))
            rc=4;
        else{
            workingMethod=m;
            setLocked(true);
            rc=((Agent2)agent).lock(timeout, pwd, this, rawDataArray[wIndex]);
            if( rc!=0){
                    workingMethod=null;
                    setLocked(false);
            }
        }
        
        // A failure to build the SAF-TE objects is returned as the lock result, and the device is
        // unlocked again.
        if( rc==0 && (rc=createSafteObject())!=0)
            unlock();
        
        return(rc);
    }
    
    /**
     * Needs an Agent3, otherwise 4. It does not check an existing holder and builds no SAF-TE
     * objects; readOnlyUnlock is its counterpart.
     */
    public synchronized int readOnlyLock( Method m)
    {
        int rc=0;
        if( !(agent instanceof Agent3))
            rc=4;
        else{
            workingMethod=m;
            setLocked(true);
            rc=((Agent3)agent).readOnlyLock( this, rawDataArray[wIndex]);
            if( rc!=0){
                    workingMethod=null;
                    setLocked(false);
            }
        }
        return(rc);
    }
    
    /**
     * Lock without timeout or password, open to any agent type, with the same 5/4 guards as the
     * Agent2 overload. The SAF-TE objects are built only after the agent lock succeeds.
     */
    public synchronized int lock( Method m)
    {        
        int returnStatus = 0;
        //check if other method is locking this device
        if( workingMethod!=null){
            return( 5);
        }else if( isLocked()){
            return( 4);
        }
        
        setLocked(true);
        workingMethod=m;
        returnStatus = agent.lock(this, rawDataArray[wIndex]);
        if( returnStatus!=0){
                workingMethod=null;
                setLocked(false);
        }

        if( returnStatus==0 && (returnStatus=createSafteObject())!=0)
            unlock();

        return( returnStatus);
    }
	
    public Method getWorkingMethod()
    {
        return workingMethod;
    }
    
    void setWorkingMethod( Method w){
        workingMethod = w;
    }
    
    public synchronized int getPartition( int index)
    {
        return( agent.getPartition( index, this));
    }
    
    /**
     * If sendReset returns 0 or 8, the controller is pinged once a second for up to 180 tries
     * (about three minutes). The result is the last ping status, so a timeout returns the ping's
     * non-zero code. Other reset codes are returned directly, and an interrupt gives 3.
     */
    public synchronized int reset()
    {
        int rc=0;
        try{
            rc = agent.sendReset(this);
            System.out.println("rc of sendReset() = "+rc);
            if (rc==0 || rc==8)
            {
                /* waiting for the controller */
                for (int i=0; i<180 && (rc=agent.pingController(this))!=0; i++){
                    Thread.currentThread().sleep(1000);
                }
            }
        }catch( InterruptedException ire){
            rc=3;
        }
        return( rc);
    }

    public synchronized int shutdown()
    {
        int  returnStatus=3;
        try{
            // Resends the shutdown until the agent returns 2, then reports 0. After 0 or 1 it
            // waits a second; any other code is retried at once. The loop has no limit on the
            // number of tries, and only an interrupt ends it early, with 3.
            do{
                returnStatus=agent.sendShutdown( this);
                if( returnStatus==0)
                {
                    Thread.currentThread().sleep(1000);
                }else if( returnStatus==1){
                    Thread.currentThread().sleep(1000);
                }
            }while(returnStatus!=2);
            returnStatus=0;
        }
        catch( InterruptedException ie){
            returnStatus=3;
        }
        return( returnStatus);
    }

    public synchronized int checkSetPassword(
        int operationCode,
        String password)
    {
        return( agent.checkSetPassword( operationCode, password, this, getMyRawData()));
    }

    /**
     * Each member drive may have at most one partition, otherwise null. A volume node is then
     * reserved; an index of 32 or more also gives null. Any failure from here on returns null, and
     * a failed agent call frees the reserved node first.
     */
    public synchronized LogicalVolume createLogicalVolume( LogicalDrive[] drvAry, boolean assigned)
    {
        int status=0; 
        int kind=0; 
        int cfgIndex=0;
        LogicalVolume returnLogicalVolume=null;
        //check member of logical volume
        for( int i=0; i<drvAry.length; i++){
        	status = 0;
        	Partition sourceEndPcAry[] = null;
        	sourceEndPcAry = drvAry[i].getPartition(false);
            if( sourceEndPcAry.length>1){
                status=5;
                break;
            }
            sourceEndPcAry = null;
        }

        if( status!=0)
            return( returnLogicalVolume);

        rawDataManager rawData = getMyRawData();

        if( rawData==null){
            return( returnLogicalVolume);
        }
        else{
            kind=5;
            cfgIndex=rawData.getFreeNode(kind);
            if( !(cfgIndex<32))
                    return( returnLogicalVolume);
        }

        int[] ldIds = new int[drvAry.length];
        int i=0;

        for( i=0; i<drvAry.length; i++)
            ldIds[i]=drvAry[i].getLogicalId();

        if( (status=agent.sendCreateLogicalVolume( ldIds, assigned, rawData, cfgIndex, this))!=0){
            rawData.freeNode( kind, cfgIndex);
            return( returnLogicalVolume);
        }

        // The count is raised only after the agent filled the node, so getLogicalVolumeList walks
        // exactly the filled volume nodes.
        rawData.incLogicalVolumeCount();

        //get logical id
        cfgLogicalVolume cfgLv = (cfgLogicalVolume)rawData.getRawData(
            5, cfgIndex);
        returnLogicalVolume = new LogicalVolume( cfgLv.getId(), cfgIndex, this);
        putPartitionContainer(returnLogicalVolume);

            // Each member drive is stamped with the new volume's id. deleteLogicalDrive checks
            // that id and refuses a drive that still belongs to a volume.
            for( int j=0; j<drvAry.length; j++){
                drvAry[j].setLogicalVolumeId(returnLogicalVolume.getLogicalId());
            }

        // Re-reads the member drives' nodes so they show their new membership. The volume is
        // returned whatever this refresh reports.
        if( (status=updateMemberLogicalDrive(cfgIndex))!=0)
            status=15;

        return( returnLogicalVolume);
    }

    /**
     * Returns 6 when there is no cache, otherwise the agent's code. On success the wrapper is
     * dropped and each member drive's volume id is reset to 0, which lets deleteLogicalDrive
     * accept those drives again.
     */
    public synchronized int deleteLogicalVolume( LogicalVolume logVol)
    {
        int status=6;

        rawDataManager rawData = getMyRawData();
        int cfgIndex = logVol.getCfgIndex();

        if( rawData==null){
            return( status);
        }

        status = agent.sendDeleteLogicalVolume( logVol.getLogicalId(), rawData, cfgIndex, this);

        if( status==0){
            //remove in hash table
            status=removePartitionContainer( logVol);
            //remove association between ld and lv
            Vector ldVector = logVol.getLogicalDriveList();
            for( int i=0; i<ldVector.size(); i++){
                ((LogicalDrive)ldVector.elementAt(i)).setLogicalVolumeId(0);
            }
        }
        
        return( status);
    }

    public synchronized int abortLogicalDrive( int parity, LogicalDrive aLogicalDrive)
    {
        int status=0;
        rawDataManager rawData = getMyRawData();
        boolean deletionNeeded;

        try{

            // The wrapper must be discarded after the abort only when the drive's status is 2 and
            // bit 2 of its state is clear. The same flag is passed to the agent.
            if( aLogicalDrive.getStatus()==2&&
                (aLogicalDrive.getState()&2)==0){

                deletionNeeded=true;
            }
            else{

                deletionNeeded=false;
            }

            status = agent.sendAbortLogicalDrive( parity, aLogicalDrive.getLogicalId(), rawData, aLogicalDrive.getCfgIndex(), this, deletionNeeded);

            if( status==0){
		
		Debug.stdout("Device::abortLogicalDrive-status "+aLogicalDrive.getStatus()+" state "+aLogicalDrive.getState());

		if( deletionNeeded){
		    status=removePartitionContainer( aLogicalDrive);
                }
                
                // After the abort, it waits three seconds before re-reading the member disks so
                // that their new status is read.
                Thread.currentThread().sleep(3000);
                
                //update affected disks
                Vector memberChannelVector = aLogicalDrive.getScsiChannelList();
                Vector memberDiskVector;
                Channel aChannel;
                Disk aDisk;

		Debug.stdout("Device:abort");

                // A failed disk refresh ends only the inner loop, so disks on later channels are
                // still refreshed. The result is the last refresh's status.
                for( int i=0; i<memberChannelVector.size(); i++){
                    aChannel=(Channel)memberChannelVector.elementAt(i);
                    memberDiskVector = aChannel.getMemberDisksOf(aLogicalDrive);
                    for( int j=0; j<memberDiskVector.size(); j++){
                        aDisk = (Disk)memberDiskVector.elementAt(j);
                        status = agent.updateRspDisk( rawData, aDisk.getCfgIndex(), this);
                        if( status!=0)
                            break;
                    }
                }
            }
        }catch( InterruptedException ire){
            status=3;
        }
        return( status);
    }

    /**
     * Files go in the fixed order code loader, boot record, firmware, and a null name skips that
     * slot. A boot record and firmware together are refused with 5. So is any named file that is
     * not a readable, non-empty regular file, or a call with no file at all.
     */
    public synchronized int download( 
        String codeLoader, 
        String bootRecord, 
        String firmware)
    {
        int status=5;
        int dataLen=0;
        int imageLen=0;
        int firmwareLen=0;
        int bufferLen=0;
        int counter=0, lengthCounter=0;
        File[] fileAry = new File[3];
        String[] fileNameAry = {
            codeLoader,
            bootRecord,
		    firmware,
        };
        byte[] buf = new byte[1024];
        if( buf==null)
            return( 6);

        if( bootRecord!=null&&firmware!=null){
            return( 5);
        }

        try{
            //check file and cal. the total length
	    for( int i=0; i<fileNameAry.length; i++){
	        if( fileNameAry[i]==null||fileNameAry.length==0)
	            continue;
		fileAry[i] = new File(fileNameAry[i]);
		if( fileAry[i]==null||
		    !fileAry[i].isFile()||	
		    !fileAry[i].canRead()||
		    fileAry[i].length()==0)
		{
		    return( status);
		}
		counter++;
	    }
            if( counter==0)
	        return( status);

        if( fileAry[0]!=null)
            dataLen=(int)fileAry[0].length();
        if( fileAry[1]!=null)
            imageLen=(int)fileAry[1].length();
        if( fileAry[2]!=null)
            firmwareLen=(int)fileAry[2].length();

            // Announces the three lengths before any data, with 0 for absent files. The sizes are
            // cast to int.
            status = agent.setDownloadLen( dataLen, imageLen, firmwareLen, this);

            if( status==0){

                FileInputStream fis=null;
                lengthCounter=0;

                //process file one by one
                for( int i=0; i<fileAry.length; i++){
                    if( fileAry[i]==null)
                        continue;	

                    fis=new FileInputStream(fileAry[i]);
                    while( ( bufferLen=fis.read(buf))!=-1){
                        if( ( status=agent.downloadData(bufferLen, lengthCounter, buf, this))!=0)
                            break;
                        Thread.currentThread().yield();
                        lengthCounter+=bufferLen;
                    }
                    fis.close();
                    fis=null;
                    if( status!=0)
                        break;

                }
            }
            // An interrupted transfer that ended with 3 is cancelled with the (0, -1, null) call.
            // A missing file sends the same cancel call below.
            if( status==3&&Thread.currentThread().isInterrupted()){
                status = agent.downloadData(0, -1, null, this);
            }
        }catch( FileNotFoundException fnfe){
            agent.downloadData(0, -1, null, this);
            status=3;
        }catch( IOException ioe){
            status=3;
        }

        return status;
    }

    /**
     * File.length is 0 for a missing or empty file, so both are refused with 5 before any agent
     * call. The data is then streamed in 1024-byte chunks with a running offset; I/O errors give
     * 3.
     */
    public synchronized int downloadConfiguration( String fileName)
    {
        int status=2;
        int transferredLength=0;

        File configFile = new File( fileName);
        byte[] buf = new byte[1024];
        int bufferLen=0;

        if( configFile.length()==0)return( 5);

        try{
            agent.setDownloadUploadConfigurationLen( (int)configFile.length(), this);

            FileInputStream fis=null;

            fis=new FileInputStream( configFile);

            while( ( bufferLen=fis.read( buf))!=-1){

                if( ( status=agent.downloadUploadConfigurationData(
                          bufferLen, transferredLength, buf, this))!=0)
                    break;
                Thread.currentThread().yield();
                transferredLength+=bufferLen;

            }
            fis.close();
            fis=null;

        }catch( FileNotFoundException fnfe){

            status=3;

        }catch( IOException ioe){

            status=3;

        }
        return( status);
    }

    /**
     * uploadLen[0] receives the total size. transferredData[0] is the byte count the agent put in
     * buf for each call and transferredData[1] the running total, so the loop runs until the total
     * reaches the size. For example, 1024-byte replies for a 2500-byte configuration take three
     * calls (1024, 1024, 452).
     */
    public synchronized int uploadConfiguration( String fileName)
    {
        int status=2;

        try{
            int[] uploadLen={0};
            int[] transferredData=new int[]{0, 0};
            byte buf[] = new byte[1024];

            status = agent.getUploadConfigurationLen( uploadLen, this);

            // The output file is opened, creating or truncating it, before the length status is
            // checked.
            FileOutputStream fos = new FileOutputStream( fileName);

            if( status==0){

                while( status==0&&transferredData[1]<uploadLen[0]){

                    status = agent.uploadConfigurationData( transferredData, buf.length, buf, this);
                    if( status==0)
                        fos.write( buf, 0, transferredData[0]);

                    transferredData[1] += transferredData[0];

                }
                fos.close();
            }

        }catch( FileNotFoundException fnfe){
            status=3;
        }catch( IOException ioe){
            status=3;
        }
        return( status);
    }

    /**
     * Searches disk nodes after rspDiskIndex up to index 127, so pass -1 to start at 0. It skips
     * empty nodes and lun -1 and keeps disks on physical channel ctlrId. healthStatus -1 accepts
     * any disk. 0 accepts a disk whose status high nibble is not 8 or whose low nibble is 0 (0x21
     * and 0x80 match, 0x81 does not). Any other value accepts disks whose status differs from
     * healthStatus|0x80.
     */
    int getRspDiskIndexByPhysicalChannelId( int ctlrId, int rspDiskIndex, int healthStatus){

        boolean haveSuchDiskOnThisChl=false;
        rspDisk aDisk;

        rspDiskIndex++;

        while( rspDiskIndex<128){

            aDisk = getRspDisk( rspDiskIndex);

            if( !rawDataManager.isDataNode( aDisk)){

                ;

            }
            else if( aDisk.getScsiLun()==-1){

                ;

            }
            else{

                if( aDisk.getPhysicalChannelId()==ctlrId){

                    if( healthStatus==-1){

                        haveSuchDiskOnThisChl = true;
                        break;

                    }

                    else if( healthStatus==0){

                        int diskStatus = aDisk.getStatus();
                        if( ((diskStatus>>4)&0x0F)!=8||(diskStatus&0x0F)==0){

                            haveSuchDiskOnThisChl=true;
                            break;

                        }

                    }

                    else{

                        healthStatus|=0x80;
                        if(aDisk.getStatus()!=healthStatus){

                            haveSuchDiskOnThisChl=true;
                            break;

                        }

                    }

                }

            }

            rspDiskIndex++;

        }

        return( haveSuchDiskOnThisChl?rspDiskIndex:-1);

    }

    /**
     * Same search with healthStatus 0.
     */
    int getRspDiskIndexByPhysicalChannelId( int ctlrId, int rspDiskIndex){

        return( getRspDiskIndexByPhysicalChannelId( ctlrId, rspDiskIndex, 0));

    }

    /**
     * Linear scan over the 128 disk nodes. It returns the first one whose logical channel, SCSI id
     * and lun all match, or -1.
     */
    int getRspDiskIndexByAddress( int chl, int id, int lun)
    {
        int index=-1;
        rspDisk aRspDisk=null;
        for( int i=0; i<128; i++){
            aRspDisk = getRspDisk(i);
            if( !rawDataManager.isDataNode(aRspDisk))
                continue;
            if( aRspDisk.getScsiLun()==lun){
                if( aRspDisk.getLogicalChannelId()==chl&&
                    aRspDisk.getScsiId()==id){
                    index=i;
                    break;
                }
            }
        }
        return( index);
    }

    /**
     * Returns indexes, as Integer, of disks on logical drive ldId whose status equals status. ldId
     * 0 or status -1 skip every node, and an empty result is returned as null rather than an empty
     * Vector.
     */
    Vector getRspDiskByLogicalDriveIdAndStatus( int ldId, int status)
    {
        rspDisk aDisk;
        Vector returnRspDiskIndexVector=new Vector();

        for( int i=0; i<128; i++){
            aDisk = getRspDisk(i);
            if( !rawDataManager.isDataNode(aDisk))
                continue;
            if( ldId==0)
                continue;
            if( status==-1)
                continue;
            if( aDisk.getLogicalDriveId()==ldId){

                if( aDisk.getStatus()==status){

                    returnRspDiskIndexVector.add(new Integer(i));

                }

            }
        }
        if( returnRspDiskIndexVector.size()==0){
            returnRspDiskIndexVector=null;
        }

        return( returnRspDiskIndexVector);
    }

    /** get all channel in the subsystem **/
    public Vector getScsiChannelList()
    {	
        Vector returnChannelVector=null;
        Channel aChannel=null;
        rawDataManager rawData = getMyRawData();
        if( rawData==null)
            return( returnChannelVector);

        returnChannelVector=new Vector();
        cfgController00 aCfgController = (cfgController00)rawData.getRawData( 0,
            agent.getCfgPageIndex( 0, 0));
        int channelCount = aCfgController.getChannelCount();
        Channel.setCount(aCfgController.getChannelCount(), 
            aCfgController.getHostChannelCount(),
            aCfgController.getDriveChannelCount());
        int channelIndex=-1;
        for( int i=0; i<channelCount; i++){
            channelIndex = rawData.getDataNode( 2, channelIndex);
            if( channelIndex==-1)
                break;
            aChannel = new Channel( channelIndex, this);
            returnChannelVector.addElement(aChannel);
        }

        return( returnChannelVector);
    }

    /** get all network channel in the subsystem **/
    public Vector getNetworkChannelList()
    {	
        Vector returnChannelVector=null;
        cfgChannel aChannel=null;
        rawDataManager rawData = getMyRawData();
        if (rawData==null)
            return( returnChannelVector);

        returnChannelVector=new Vector();
        cfgController00 aCfgController = (cfgController00)rawData.getRawData(
            0,
            agent.getCfgPageIndex(0, 0));
        int channelCount = aCfgController.getChannelCount();
        int channelIndex=-1;
        for( int i=0; i<channelCount; i++){
            channelIndex = rawData.getDataNode(
                7,
                channelIndex);
            if( channelIndex==-1)
                break;
            aChannel = (cfgChannel)rawData.getRawData( 7, channelIndex);
            if( aChannel.getChannelType()==17)
                returnChannelVector.addElement(aChannel);
        }

        return( returnChannelVector);
    }

    /**
     * Logical id to wrapper. Drives and volumes live in separate tables, and lookups try drives
     * first. reinit2 clears both.
     */
    Hashtable id2LogicalDrive = new Hashtable(32);
    Hashtable id2LogicalVolume = new Hashtable(32);

    public static final int MAX_LEN_NAME=0;
    public static final int MAX_LEN_PASSWD=1;
    public static final int MAX_LEN_LOGO=2;
    public static final int MAX_LEN_ID=3;
    
    /**
     * Picks the table by the container's type and ignores any other type. If an entry for that id
     * exists it is kept, so registering a second wrapper for drive id 5 leaves the first one in
     * place.
     */
    public void putPartitionContainer(PartitionContainer pc)
    {
        Hashtable h2P=null;
        if (pc instanceof LogicalDrive)
        	h2P=id2LogicalDrive;
        else if (pc instanceof LogicalVolume)
        	h2P=id2LogicalVolume;
        if (h2P!=null){
     		Integer lid = new Integer(pc.getLogicalId());
        	Object obj = h2P.get(lid);
        	if (obj==null)
            	h2P.put(lid, pc);
        }
    }
    
    public PartitionContainer getPartitionContainer(int lid)
    {
        PartitionContainer pc=null;
        Integer li = new Integer(lid);
        pc = (PartitionContainer)id2LogicalDrive.get(li);
        if (pc==null)
            pc = (PartitionContainer)id2LogicalVolume.get(li);
       	return( pc); 
    }

    /**
     * Tries the drive table, then the volume table, and returns 5 only when neither held the id.
     */
    public int removePartitionContainer(PartitionContainer pc)
    {
        int status=0;
        Integer lid = new Integer(pc.getLogicalId());
	Debug.stdout("removePartitionContainer:"+lid.intValue());
        pc = (PartitionContainer)id2LogicalDrive.remove(lid);
        if( pc==null){
		Debug.stdout("remove LD ok");
        	pc = (PartitionContainer)id2LogicalVolume.remove(lid);
        	if (pc==null){
			Debug.stdout("remove lv ok");
                	status=5;
		}
        }
        return( status);
    }

    /**
     * The first call after a reinit builds the wrappers from the cache. It walks logicalDriveCount
     * drive nodes (kind 4), registers each, then marks every drive listed by a volume with that
     * volume's id. Later calls return the registered drives in Hashtable order, without re-reading
     * the cache.
     */
    public Vector getLogicalDriveList()
    {
        Vector returnLogicalDriveVector=null;
        rawDataManager rawData = getMyRawData();
        if( rawData==null)
            return( returnLogicalDriveVector);
        returnLogicalDriveVector=new Vector();
        
        if( id2LogicalDrive.size()==0){
		Debug.stdout("id2LogicalDrive zero size");

            int logicalDriveCount = rawData.getLogicalDriveCount();
		Debug.stdout("logicalDriveCount:"+logicalDriveCount);
            int physicalDriveIndex=-1;
            for( int i=0; i<logicalDriveCount; i++){
                physicalDriveIndex = rawData.getDataNode( 4,physicalDriveIndex);
                cfgLogicalDrive aCfgLogicalDrive = (cfgLogicalDrive)rawData.getRawData(
                    4,
                    physicalDriveIndex);
                LogicalDrive aLogicalDrive = new LogicalDrive( aCfgLogicalDrive.getId(), physicalDriveIndex, this);
                putPartitionContainer(aLogicalDrive);
                returnLogicalDriveVector.addElement(aLogicalDrive);
            }

            //check if association between ld and lv available
            int logicalVolumeCount = rawData.getLogicalVolumeCount();
            int logicalVolumeIndex=-1;
            for( int i=0; i<logicalVolumeCount; i++){
                logicalVolumeIndex = rawData.getDataNode( 5, logicalVolumeIndex);
                cfgLogicalVolume aCfgLogicalVolume = (cfgLogicalVolume)rawData.getRawData(
                    5,
                    logicalVolumeIndex);
                int[] ldArray = aCfgLogicalVolume.getLogicalDriveIdList();
                for( int j=0; j<ldArray.length; j++){
                    LogicalDrive aLogicalDrive = (LogicalDrive)getPartitionContainer( ldArray[j]);
                    if( aLogicalDrive!=null)
                        aLogicalDrive.setLogicalVolumeId( aCfgLogicalVolume.getId());
                }
            }
        }
        else{

		Debug.stdout("id2LogicalDrive nonzero size");
            Enumeration elements = id2LogicalDrive.elements();
            while( elements.hasMoreElements()){
                returnLogicalDriveVector.addElement(
                    (LogicalDrive)elements.nextElement());
            }


        }

        return( returnLogicalDriveVector);
    }

    /**
     * True when the cached volume count matches the number of registered volume wrappers, for
     * example 0 and 0.
     */
    boolean isCallGetLogicalVolumeList(){
        boolean returnBoolean = false;
        rawDataManager rawData = getMyRawData();
        if( rawData==null)
            return( returnBoolean);
        
        returnBoolean = (rawData.getLogicalVolumeCount()==id2LogicalVolume.size());
        return( returnBoolean);
    }
    
    /**
     * Builds the volume wrappers from the kind-5 nodes on the first call, the same way
     * getLogicalDriveList does. Unlike that method it does not link member drives, and later calls
     * reuse the table.
     */
    public Vector getLogicalVolumeList()
    {
        Vector returnLogicalVolumeVector=null;
        int logicalVolumeCount = 0;
        int logicalDriveIndex=-1;

        rawDataManager rawData = getMyRawData();
        if( rawData==null)
            return( returnLogicalVolumeVector);
        returnLogicalVolumeVector=new Vector();
        logicalVolumeCount = rawData.getLogicalVolumeCount();
        if( id2LogicalVolume.size()==0){
            LogicalVolume aLogicalVolume;
            for( int i=0; i<logicalVolumeCount; i++){
                logicalDriveIndex = rawData.getDataNode( 5, logicalDriveIndex);
                cfgLogicalVolume aCfgLogicalVolume = (cfgLogicalVolume)rawData.getRawData(
                    5,
                    logicalDriveIndex);
                aLogicalVolume = new LogicalVolume( aCfgLogicalVolume.getId(), logicalDriveIndex, this);
                putPartitionContainer( aLogicalVolume);
                returnLogicalVolumeVector.addElement(aLogicalVolume);
            }
        }
        else{
            //get the LogicalVolumn list from the hashtable
            Enumeration elements = id2LogicalVolume.elements();
            while( elements.hasMoreElements()){
                returnLogicalVolumeVector.addElement(
                    elements.nextElement());
            }
        }

        return( returnLogicalVolumeVector);
    }


    /**
     * Returns null when there are no members, infoLength is 0, or any member's status is neither 0
     * nor 2. It also returns null when no drive node is free, the agent fails (the node is freed),
     * or an IOException occurs.
     */
    public synchronized LogicalDrive createLogicalDrive(
	Disk[] memberDeviceAry, 
	Disk[] spareDeviceAry,
        int raidLevel,
        int infoLength,
        short syncMethod)
    {
        LogicalDrive returnLogicalDrive=null;
        int status=0;

        if (memberDeviceAry==null||
            infoLength==0)
        {
            return( returnLogicalDrive);
        }

        Debug.stdout("start createLogicalDrive");

        for (int i=0; i<memberDeviceAry.length; i++)
        {
            int status2=memberDeviceAry[i].getStatus();
            if (status2!=0&&status2!=2)
            {
                return( returnLogicalDrive);
            }
        }
        byte[][] memberDeviceAryByteAry=null;
        byte[][] spareDeviceAryByteAry=null;
        try{
            int logicalDriveIndex = 0xffff;
            if( (getMyRawData()!=null)&&((logicalDriveIndex=getMyRawData().getFreeNode( 4))>=0))
            {

                // Each disk is serialized with toByteArray for the agent. Spares are optional.
                memberDeviceAryByteAry=new byte[memberDeviceAry.length][];
                for( int i=0; i<memberDeviceAry.length; i++){
                	memberDeviceAryByteAry[i] = memberDeviceAry[i].toByteArray();
                }
                if (spareDeviceAry!=null)
                {
                    spareDeviceAryByteAry=new byte[spareDeviceAry.length][];
                    for( int i=0; i<spareDeviceAryByteAry.length; i++){
                    	spareDeviceAryByteAry[i] = spareDeviceAry[i].toByteArray();
                    }
                }

                status = agent.sendCreateAndGetLogicalDrive( memberDeviceAryByteAry, spareDeviceAryByteAry, raidLevel, infoLength, syncMethod, getMyRawData(), logicalDriveIndex, this);
                if( status!=0)
                {
                    getMyRawData().freeNode( 4, logicalDriveIndex);
                }
                else{

                    // The count is raised only after the node was filled. The wrapper is built
                    // with the true-flag constructor and registered, and then each member and
                    // spare disk is refreshed. Those refresh results do not affect the returned
                    // drive.
                    getMyRawData().getAndIncLogicalDriveCount();
                    //logical drive created, so create one
                    cfgLogicalDrive aCfgLogicalDrive = (cfgLogicalDrive)getMyRawData().getRawData(
                        4,
                        logicalDriveIndex);
                    returnLogicalDrive = new LogicalDrive( true, aCfgLogicalDrive.getId(), logicalDriveIndex, this);
                    putPartitionContainer(returnLogicalDrive);
                    //update disk status
                    for( int i=0; i<memberDeviceAry.length; i++){
                        status = agent.updateRspDisk(
                            getMyRawData(), 
                            memberDeviceAry[i].getCfgIndex(),
                            this);
                    }
                    if (spareDeviceAry!=null)
                    {
                        for( int i=0; i<spareDeviceAry.length; i++){
                            status = agent.updateRspDisk(
                                getMyRawData(), 
                                spareDeviceAry[i].getCfgIndex(),
                                this);
                        }
                    }
                }
            }
        }catch( IOException ioe){
            returnLogicalDrive=null;
        }
        Debug.stdout("Exit createLogicalDrive");
        return( returnLogicalDrive);
    }

    /**
     * Returns 5 for a drive still in a volume, 6 with no cache, otherwise the agent's code. After
     * a successful delete the wrapper is dropped and each member disk is refreshed; a failure ends
     * only the current channel's loop.
     */
    public synchronized int deleteLogicalDrive(LogicalDrive ld)
    {
        int status=6;
        rawDataManager rawData = getMyRawData();
        int lid;
        int cfgIndex = ld.getCfgIndex();

            if( ld.getLogicalVolumeId()!=0){
                return( 5);
            }

        if( rawData==null){
            return( status);
        }
        
	lid = ld.getLogicalId();
        status = agent.sendDeleteLogicalDrive( lid, rawData, cfgIndex, this);

        if( status==0){
            //remove the logical drive
            status=removePartitionContainer( ld);

            //update the member disks
            Vector vector = ld.getScsiChannelList();
                    Channel aChannel=null;
                    Vector memberDeviceVector=null;

                    for( int i=0; i<vector.size(); i++){
                        aChannel = (Channel)vector.elementAt(i);
                        memberDeviceVector = aChannel.getMemberDisksOf(ld);
                for( int j=0; j<memberDeviceVector.size(); j++){
                    status = agent.updateRspDisk(
                        rawData,
                        ((Disk)memberDeviceVector.elementAt(j)).getCfgIndex(),
                        this);
                    if( status!=0)
                        break;
                }

            }
        }
        
        return( status);
	}

    /**
     * expand one single logical drive
     **/
    synchronized int expandLogicalDrive( int logicalDriveId, long newLogicalDriveSize, int syncMethod){
        return( agent.expandLogicalDrive( logicalDriveId, newLogicalDriveSize, syncMethod, getMyRawData(), this));
    }
	
    /**
     * expand logical volume agent for calling
     **/
    synchronized int expandLogicalVolume( int logicalVolumeId, long newLogicalDriveSize, int syncMethod){
        return( agent.expandLogicalVolume( logicalVolumeId, newLogicalDriveSize, syncMethod, getMyRawData(), this));
    }

    /**
     * add one or more scsi drives to an existing logical drive
     **/
    synchronized int addScsiDrives( int logicalId, byte[][] scsiDrivesInfo, int syncMethod, int[] rspDiskIndexArray){
        int[] ourRspDiskIndexArray = rspDiskIndexArray;
        // After the drives are added, the touched disk nodes are refreshed. Without a
        // caller-supplied index array, these are the disks of this logical drive whose cached
        // status is 6. If none are found the result is 4 even though the agent succeeded.
        int status = agent.addScsiDrives( logicalId, scsiDrivesInfo, syncMethod, getMyRawData(), this);
        if( status==0){
            if( ourRspDiskIndexArray==null){
                //have to find the rsp
                Vector rspDiskVector = getRspDiskByLogicalDriveIdAndStatus( logicalId, 6);
		if (rspDiskVector==null||rspDiskVector.size()==0)
		{
		    ourRspDiskIndexArray = null;
		}
		else
		{
                	ourRspDiskIndexArray = new int[rspDiskVector.size()];
	                for( int i=0; i<rspDiskVector.size(); i++){
        	            ourRspDiskIndexArray[i] = ((Integer)rspDiskVector.elementAt(i)).intValue();
                	}
		}
            }
	    if (ourRspDiskIndexArray!=null){
		for( int i=0; i<ourRspDiskIndexArray.length; i++){
            	    status = agent.updateRspDisk( getMyRawData(), ourRspDiskIndexArray[i], this);
		    if( status!=0)
			break;
            	}
		ourRspDiskIndexArray=null;	
	    }
	    else
		status=4;
        }
        return( status);
    }

    /**
     * create partitions
     **/
    synchronized int createPartitions( long[] partParameter, long[] targetLunId, int number){
        return( agent.createPartition( partParameter, targetLunId, number, this));
    }
 
    /**
     * Like the getters that follow, it reads a controller page from kind 0 at
     * agent.getCfgPageIndex(major, minor). The cast matches the page, for example (5,1) to
     * cfgController51, and the default (0, null or false) is returned when there is no cache.
     */
    public synchronized int getRedundantCfg(){
        int retStatus=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController51 aCfgController51 = (cfgController51)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 1));
            retStatus = aCfgController51.getRedundentCfg();
        }
        return( retStatus);
    } 

    public synchronized int[] getSupportedRedChlIdxBitmapArray(){
        int[] retArray=null;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController52 aCfgController52 = (cfgController52)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 2));
            retArray = aCfgController52.getChannelIndexBitmapArray();
        }
        return( retArray);
    }

   public synchronized int getRemoteRedundantStatus(){
       int retValue=0;
       rawDataManager rawData = getMyRawData();
       if( rawData!=null){
           cfgController52 aCfgController52 = (cfgController52)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 2));
            retValue=aCfgController52.getRemoteRedundantStatus();
       }
       return( retValue);
    }

    public synchronized int getRedundantChannelType(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if ( rawData != null) {
            cfgController52 aCfgController52 = (cfgController52)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 2));
            retValue=aCfgController52.getRedundantChannelType();
        }
        return( retValue);
    }

    public synchronized int getRedundantOffsetToParameter(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if ( rawData != null) {
            cfgController52 aCfgController52 = (cfgController52)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 2));
            retValue=aCfgController52.getOffsetToParameter();
        }
        return( retValue);
    }

    public synchronized int getNumberOfRedundantChannelType(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if ( rawData != null) {
            cfgController52 aCfgController52 = (cfgController52)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 2));
            retValue=aCfgController52.getNumberOfChannelType();
        }
        return( retValue);
    }

    public synchronized int getSupportedRCChannelTypeBitmap(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if ( rawData != null) {
            cfgController52 aCfgController52 = (cfgController52)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 2));
            retValue=aCfgController52.getChannelTypeBitmap();
        }
        return( retValue);
    }

    public synchronized int[] getSupportedRCChannelIndexBitmapArray(){
        int[] retArray=null;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController52 aCfgController52 = (cfgController52)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 2));
            retArray = aCfgController52.getChannelIndexBitmapArray();
        }
        return( retArray);
    }
    
    public synchronized int getFaultBusSupport(){
        int retStatus=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController51 aCfgController51 = (cfgController51)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 1));
            retStatus = aCfgController51.getFaultBusSupport();
        }
        return( retStatus);
    }  

    public synchronized int getFaultBusStatus(){
        int retStatus=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController51 aCfgController51 = (cfgController51)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 1));
            retStatus = aCfgController51.getFaultBusStatus();
        }
        return( retStatus);
    } 

    public synchronized int getFaultBusPolarity(){
        int retStatus=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController51 aCfgController51 = (cfgController51)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 1));
            retStatus = aCfgController51.getFaultBusPolarity();
        }
        return( retStatus);
    } 

    public synchronized int getFaultBusMode(){
        int retStatus=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController51 aCfgController51 = (cfgController51)rawData.getRawData(
                0,
                agent.getCfgPageIndex(5, 1));
            retStatus = aCfgController51.getFaultBusMode();
        }
        return( retStatus);
    } 

    public synchronized String getName(){
        String retStr=null;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController18 aCfgController18 = (cfgController18)rawData.getRawData(
                0,
                agent.getCfgPageIndex(1, 8));
            retStr = aCfgController18.getName();
        }
        return( retStr);
    } 

    /**
     * -1 when there is no cache.
     */
    public synchronized int getMaximumLength( int lengthType){
        int retInt=-1;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController18 aCfgController18 = (cfgController18)rawData.getRawData(
                0,
                agent.getCfgPageIndex(1, 8));
            retInt = aCfgController18.getMaximumLength( lengthType);
        }
        return( retInt);
    } 

    /**
     * Turns the page's unique-id bytes into an int with IftMessageManager.getInt over the whole
     * array from offset 0. Any exception gives 0, and no cache gives -1.
     */
    public synchronized int getUniqueId(){
        int retInt=-1;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController18 aCfgController18 = (cfgController18)rawData.getRawData(
                0,
                agent.getCfgPageIndex(1, 8));
            byte[] retByteAry = aCfgController18.getUniqueId();
            try{
                retInt = IftMessageManager.getInt( retByteAry, retByteAry.length, 0);
            }catch( Exception e){
                retInt=0;
            }
        }
        return( retInt);
    } 

    public synchronized boolean isWriteBackCache(){
        boolean retInt=false;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController31 aCfgController31 = (cfgController31)rawData.getRawData(
                0,
                agent.getCfgPageIndex(3, 1));
            retInt = aCfgController31.isWriteBack();
        }
        return( retInt);
    } 

    public synchronized boolean isSequentialOptimized(){
        boolean retInt=false;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController31 aCfgController31 = (cfgController31)rawData.getRawData(
                0,
                agent.getCfgPageIndex(3, 1));
            retInt = aCfgController31.isSequentialOptimized();
        }
        return( retInt);
    } 

    /**
     * Bit 18 (0x40000) of page (6,2)'s mode word. Spin-up is bit 0, power-up reset bit 1, and
     * SMART bits 16-17.
     */
    public synchronized boolean getAutoAssignGlobalSpare(){
        boolean retValue=false;
        int mode=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController62 aCfgController62 = (cfgController62)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 2));
            mode = aCfgController62.getMode()&0x40000;
        }
        retValue=(mode!=0);
        return( retValue);
    } 

    public synchronized boolean getScsiMotorSpinUp(){
        boolean retValue=false;
        int mode=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController62 aCfgController62 = (cfgController62)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 2));
            mode = aCfgController62.getMode()&1;
        }
        retValue=(mode!=0);
        return( retValue);
    } 

    public synchronized boolean getPowerUpReset(){
        boolean retValue=false;
        int mode=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController62 aCfgController62 = (cfgController62)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 2));
            mode = aCfgController62.getMode()&2;
        }
        retValue=(mode!=0);
        return( retValue);
    } 

    /**
     * The option holds a power-of-two exponent plus one. For example, a stored 5 gives 1<<4 = 16,
     * and 0 means 0. setDriveParameter stores the reverse, Bits32.getHighestBitPosition(count)+1.
     */
    public synchronized int getTagCount( int commandQueueingMode){
        int retValue=0, count=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController62 aCfgController62 = (cfgController62)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 2));
            if( (count=aCfgController62.getOption(
                (byte)1,
                (byte)commandQueueingMode))!=0)
            {
                retValue = 1<<(count-1);
            }
        }
        return( retValue);
    } 

    /**
     * Stored in units of 5: a stored 3 reads as 15. setDriveParameter divides by 5, so 17 is
     * stored as 3 and reads back as 15.
     */
    public synchronized int getDiskAccessLatency( int mode){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController62 aCfgController62 = (cfgController62)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 2));
            retValue = 5*aCfgController62.getOption(
                (byte)0,
                (byte)mode);
        }
        return( retValue);
    } 

    /**
     * Option1 slots 0 to 3 (I/O timeout, drive check, SAF-TE polling, auto-swap check) are scaled
     * by 10. These four match value lists 0 to 3 and the VL_ constants 4 to 7.
     */
    public synchronized int getScsiIoTimeout( int mode){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController62 aCfgController62 = (cfgController62)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 2));
            retValue = 10*aCfgController62.getOption1(
                0,
                mode);
        }
        return( retValue);
    } 

    public synchronized int getDriveCheckPeriod( int mode){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController62 aCfgController62 = (cfgController62)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 2));
            retValue = 10*aCfgController62.getOption1(
                1,
                mode);
        }
        return( retValue);
    } 

    public synchronized int getSAFTEPollingPeriod( int mode){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController62 aCfgController62 = (cfgController62)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 2));
            retValue = 10*aCfgController62.getOption1(
                2,
                mode);
        }
        return( retValue);
    } 

    public synchronized int getAutoSwapCheckPeriod( int mode){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController62 aCfgController62 = (cfgController62)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 2));
            retValue = 10*aCfgController62.getOption1(
                3,
                mode);
            // Auto-swap is further divided by 1000. For example, a stored 500 gives 5000 and then
            // 5.
            retValue=retValue/1000;
        }
        return( retValue);
    } 

    public synchronized int getSMARTMode(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController62 aCfgController62 = (cfgController62)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 2));
            // Bits 16-17 give 0 to 3, matching SMART_DISABLE through SMART_CLONE_REPLACE. For
            // example, mode 0x20000 gives 2.
            retValue = (aCfgController62.getMode()>>16)&0x03;
        }
        return( retValue);
    } 

    /**
     * Only VL_ indexes 4 to 7 are accepted; they map to value-list nodes 0 to 3 of kind 6.
     * Anything else, or no cache, gives null.
     */
    public synchronized short[] getAvailableValueList( int valueTypeIndex){
        short[] retShortAry=null;
        rawDataManager rawData = getMyRawData();
        if( valueTypeIndex>=4&&valueTypeIndex<=7&&rawData!=null){
            cfgValueList aCfgValueList=(cfgValueList)rawData.getRawData(
                6,
                valueTypeIndex-4);
            retShortAry = aCfgValueList.getValueList();
        }
        return( retShortAry);
    } 

    /**
     * Same exponent encoding as getTagCount: a stored 3 gives 1<<2 = 4, and 0 stays 0.
     */
    public synchronized int getQueuedIoCount( int mode){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController61 aCfgController61 = (cfgController61)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 1));
            retValue = aCfgController61.getOption(
                (byte)0,
                (byte)mode);
            if( retValue==0)
                retValue=0;
            else
               retValue = (1<<(retValue-1));
        }
        return( retValue);
    } 
    
    public synchronized int getLunCount( int mode){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController61 aCfgController61 = (cfgController61)rawData.getRawData(
                0,
                agent.getCfgPageIndex(6, 1));
            retValue = aCfgController61.getOption(
                (byte)1,
                (byte)mode);
            if( retValue==0)
                retValue=0;
            else
               retValue = (1<<(retValue-1));
        }
        return( retValue);
    } 
    
    /**
     * setRaidParameter reads mode 1 as the lower bound and mode 0 as the upper bound of a valid
     * priority, the same values as MIN and MAX.
     */
    public synchronized int getRebuildPriority( int mode){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController41 aCfgController41 = (cfgController41)rawData.getRawData(
                0,
                agent.getCfgPageIndex(4, 1));
            retValue = aCfgController41.getOption(
                (byte)0,
                (byte)mode);
        }
        return( retValue);
    } 
    
    public synchronized int getWriteVerifyMode(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController41 aCfgController41 = (cfgController41)rawData.getRawData(
                0,
                agent.getCfgPageIndex(4, 1));
            retValue = aCfgController41.getWriteVerifyMode();
        }
        return( retValue);
    } 
    
    /**
     * Bit 0 of the write-verify mode; initialization writes use bit 1 and rebuild writes bit 2.
     */
    public synchronized boolean isWriteVerifyOnNormalWrite(){
    	return( (getWriteVerifyMode()&0x01)!=0);
    }

    public synchronized boolean isWriteVerifyOnInitializationWrite(){
    	return( (getWriteVerifyMode()&0x02)!=0);
    }

    public synchronized boolean isWriteVerifyOnRebuildWrite(){
    	return( (getWriteVerifyMode()&0x04)!=0);
    }

    public synchronized int unlockCheck()
    {
        return( agent.unlockCheck(this));
    }
    
    /**
     * Only agent results 0 and 13 release the device. These wipe the tables, the log check, the
     * SAF-TE pool, the owner and the cache through reinit2(1), and then clear the locked bit. Any
     * other code leaves all local state locked.
     */
    public synchronized int unlock()
    {
        int returnStatus=agent.unlock(this);
        if(returnStatus==0||returnStatus==13){
            reinit2(1);
            setLocked(false);
        }
    	return( returnStatus);
    }

    /**
     * Casts the agent to Agent3, so it throws for other agents. On 0 or 13 it uses reinit, with rs
     * 0, before clearing the locked bit.
     */
    public synchronized int readOnlyUnlock()
    {
        int returnStatus=((Agent3)agent).readOnlyUnlock(this);
        if(returnStatus==0||returnStatus==13){
            reinit();
            setLocked(false);
        }
    	return( returnStatus);
    }
    
    public synchronized void reinit(){ 
	reinit2(0);
    }
    
    /**
     * Does not touch the locked bit; callers clear it. The SAF-TE units drop their devices before
     * the pool is discarded, and the agent is told last, after every cache node has been freed.
     */
    private synchronized void reinit2(int rs){
        id2LogicalDrive.clear();
	id2LogicalVolume.clear();
	if(Bits32.isSet(rs, 1))logs.clear();
	if(logicalUnitPool!=null){
	    for(int i=0;i< logicalUnitPool.length;i++){
		if(logicalUnitPool[i]!=null){
		logicalUnitPool[i].removeAllDevices();
		logicalUnitPool[i]=null;
		}
	    }
	    logicalUnitPool=null;
	}
	setWorkingMethod(null);
        getMyRawData().freeAllNode();
	agent.reinit(this);
	System.gc();
    }
    
    public synchronized String getFwVersion(){
        String retValue=null;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController00 _cfg=(cfgController00)rawData.getRawData(
                0,
                agent.getCfgPageIndex(0, 0));      
            retValue = _cfg.getFwVersion();
        }
        return retValue;
    }
    public synchronized String getBrVersion(){
        String retValue=null;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController00 _cfg=(cfgController00)rawData.getRawData(
                0,
                agent.getCfgPageIndex(0, 0));        
            retValue = _cfg.getBrVersion();
        }
        return retValue;
    }
    /**
     * Unlike its neighbours this getter is not synchronized.
     */
    public int getHardwareId(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController00 _cfg=(cfgController00)rawData.getRawData(
                0,
                agent.getCfgPageIndex(0, 0));            
            retValue = _cfg.getHwId();
        }
        return retValue;
    }
    public synchronized int getMemoryType(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController00 _cfg=(cfgController00)rawData.getRawData(
                0,
                agent.getCfgPageIndex(0, 0));
            retValue = _cfg.getMemoryType();
        }
        return retValue;
    }
    public synchronized long getCacheSize(){
        long lret = 0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController00 _cfg=(cfgController00)rawData.getRawData(
                0,
                agent.getCfgPageIndex(0, 0));    
            lret = _cfg.getCacheSize();
        }
        return lret;
    }
    public synchronized int getECCFunctionality(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController00 _cfg=(cfgController00)rawData.getRawData(
                0,
                agent.getCfgPageIndex(0, 0));            
            retValue = _cfg.getECCFunctionality();
        }
        return retValue;
    }
    public synchronized String getCpuType(){
        String retValue=null;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController00 _cfg=(cfgController00)rawData.getRawData(
                0,
                agent.getCfgPageIndex(0, 0));            
            retValue = _cfg.getCpuString();
        }
        return retValue;
    }
    public synchronized float getClockTickPeriod(){
        float retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgController00 _cfg=(cfgController00)rawData.getRawData(
                0,
                agent.getCfgPageIndex(0, 0));            
            retValue = _cfg.getClockTickPeriod();
        }
        return retValue;
    }
    
    //peripheral information
    public synchronized int getPeripheralRedundantStatus(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            // The peripheral data is the single kind-1 node at index 0, the one refreshed by the
            // fault-bus and redundant-controller updates.
            cfgPeripheral _cfg=(cfgPeripheral)rawData.getRawData(1,0);
            retValue = _cfg.getRedundantStatus();
        }
        return retValue;
    }
    public synchronized int getPeripheralDeviceMask(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgPeripheral _cfg=(cfgPeripheral)rawData.getRawData(1,0);
            retValue = _cfg.getDeviceMask();
        }
        return retValue;
    }
    public synchronized int getPeripheralDeviceStatus(){
        int retValue=0;
        rawDataManager rawData = getMyRawData();
        if( rawData!=null){
            cfgPeripheral _cfg=(cfgPeripheral)rawData.getRawData(1,0);
            retValue = _cfg.getDeviceStatus();
        }
        return retValue;
    }
    
    public synchronized Eventlog getEventlog()
    {
	return logs;
    }

    /**
     * Two-step read. The first call, with index 0 and count 0, only learns the entry count and
     * sequence number, and the second fetches the entries. Each 20-byte record is parsed with
     * pattern113 and its port name collected: count 3 reads bytes 0-19, 20-39 and 40-59. Zero
     * entries, a failure or an IOException give whatever was collected so far.
     */
    public synchronized Vector getHostIdList(int mode){
        int idx           = 0;
        int entCnt        = 0;
        cfgMap sMap       = new cfgMap();
        byte   byteSrc[]  = null;
        String nodeName   = null;
        Vector name       = new Vector();
        int rc            = 0;
        try {
            rc = agent.getHostIdList(sMap, this, mode, idx, entCnt, 0);
            if(rc==0){
                entCnt = sMap.getIdCnt();
                idx    = sMap.getSeqNum();
                if(entCnt!=0){
                    rc = agent.getHostIdList(sMap, this, mode, idx, entCnt, 0);
                    if(rc==0){
                        entCnt = sMap.getIdCnt();
                        idx    = sMap.getSeqNum();
                        byteSrc = sMap.getDataStream();
                        byte byteDes[] = new byte[20];
                        int j = 0;
                        for(int i=0; i<entCnt ; i++, j+=20){
                            System.arraycopy(byteSrc, j, byteDes, 0, 20);			
                            new parsingAgent(byteDes, cfgMap.pattern113, sMap).run();
                            nodeName = new String(sMap.getPortName());
                            name.addElement(nodeName);                        				 		
                        }
                    }
                }
            }
        } catch (IOException tmpException) {			
            tmpException.printStackTrace();
            return name;
        }	
        return name;
    }

    public synchronized Vector getPartitionAt(int mode, int start_rid){
        int idx           = 0;
        int entCnt        = 0;
        cfgMap sMap       = new cfgMap();
        byte   byteSrc[]  = null;
        Partition pt = null;
        Vector partition  = new Vector();
        int rc            = 0;

        try {

            // The first call learns the start entry, with 65535 meaning none, and the count. The
            // second call passes the count in the start_rid position.
            rc = agent.getPartitionAt(sMap, this, mode, start_rid);
            if(rc==0){
                if(sMap.getStartEntIdx()!=65535){
                    if((entCnt = sMap.getDesCnt())!=0){
                        rc = agent.getPartitionAt(sMap, this, mode, entCnt);
                        if(rc==0){
                            idx = 0;
                            entCnt = sMap.getDesCnt();
                            byteSrc = sMap.getDataStream();
                            byte byteDes[] = new byte[12];
                            // 12-byte records. A pattern12 record with mode bit 8 opens a
                            // Partition, and the pattern13 records after it append group names to
                            // wwnName while their own bit 8 is set. Those follow-on records move
                            // idx but are not counted in i.
                            for(int i=0; i<entCnt ; i++, idx+=12){
                                System.arraycopy(byteSrc, idx, byteDes, 0, 12);
                                new parsingAgent(byteDes, cfgMap.pattern12, sMap).run();
                                if((sMap.getMode() & 8)==0){
                                    ;
                                }else{
                                    partition.addElement(pt = new Partition(null));
                                    pt.hid = sMap.getHostId();
                                    while(true){
                                        idx+=12;
                                        System.arraycopy(byteSrc, idx, byteDes, 0, 12);
                                        new parsingAgent(byteDes, cfgMap.pattern13, sMap).run();
                                        mode = sMap.getMode();
                                        String gn = pt.getGroupNameString(sMap.getIdMask());
                                        pt.wwnName = pt.wwnName + gn;
                                        if((mode & 8) == 8)
                                            continue;
                                        else
                                            break;
                                    }

                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException tmpException) {			
            tmpException.printStackTrace();
            return partition;
        }	
        return partition;
    }	
    
    public synchronized Vector getPartitionAt(int channel, int id, int lun, int mode, int start_rid){
        int idx           = 0;
        int entCnt        = 0;
        cfgMap sMap       = new cfgMap();
        byte   byteSrc[]  = null;
        Partition pt  = null;
        Vector partition  = new Vector();
        int rc            = 0;

        // Target ids are encoded by channel type. Type 1 keeps the id; type 2 takes id mod 16 and
        // falls through to type 0, which sets bit 7 (id 20 on type 2 becomes 4|128 = 132). Any
        // other type, including -1 for an unknown channel, is rejected.
        switch(getChannelTypeById(channel, false, 1)){
            case 1:
                break;
            case 2:
                id %= 16;
            case 0:
                id |= 128;
                break;
            default: 
                System.err.println("Device::getPartitionAt-bad channel Id");
                return partition;
        }

        rc = agent.getPartitionAt(channel, id, lun, sMap, this, mode, start_rid);
        try {
            if(rc==0){
                if(sMap.getStartEntIdx()!=65535){
                    if((entCnt = sMap.getDesCnt())!=0){
                        rc = agent.getPartitionAt(channel, id, lun, sMap, this, mode, entCnt);
                        int desCnt;
                        // Each block of desCnt 20-byte entries is parsed as a pattern2 header with
                        // pattern3 follow-ons. When the container is known, its partition is
                        // cloned by part number and gets the file type, access mode, host id and
                        // group names or mask. The method returns after the first block read with
                        // rc 0; otherwise mode moves past the block and the next one is requested.
                        while((desCnt = sMap.getDesCnt())>0){
                            if(rc==0){
                                idx = 0;
                                byteSrc = sMap.getDataStream();
                                byte byteDes[] = new byte[20];
                                for(int i=0; i<desCnt ; i++, idx+=20){
                                    System.arraycopy(byteSrc, idx, byteDes, 0, 20);
                                    new parsingAgent(byteDes, cfgMap.pattern2, sMap).run();
                                    pt = new Partition(null);
                                    int lid = sMap.getLogicalId();
                                    if(getMyRawData().getLogicalDriveCount()==0&&getMyRawData().getLogicalVolumeCount()==0)
                                    {
                                        Debug.stdout("PartitionContainer::getPartitionAt-No raw logical drive count");
                                    }
                                    else{

                                        // Builds the wrapper tables on demand so that
                                        // getPartitionContainer can find the logical id.
                                        if( getMyRawData().getLogicalDriveCount()!=0)
                                            if (this.id2LogicalDrive.size()==0)
                                                this.getLogicalDriveList();
                                        if( getMyRawData().getLogicalVolumeCount()!=0)
                                            if (this.id2LogicalVolume.size()==0)
                                                this.getLogicalVolumeList();
                                        PartitionContainer pContainer = getPartitionContainer(lid);
                                        if(pContainer==null)
                                        {
                                            Debug.stdout("PartitionContainer::getPartitionAt-BadStatus");
                                        }else{
                                            pt = (Partition)pContainer.getPartition(true)[sMap.getPartNo()].clone();
                                            partition.addElement(pt);
                                        }
                                    }
                                    int entMode = sMap.getMode();
                                    // Mode bits 2 and 4 give ftype and amode. Follow-on bit 1
                                    // means a group-name entry, otherwise it is a mask.
                                    if((entMode & 2)==0)pt.ftype = 0;
                                    else pt.ftype = 1;
                                    if((entMode & 4)==0)pt.amode = 0;
                                    else pt.amode = 1;

                                    pt.hid = sMap.getHostId();
                                    while(true){
                                        idx+=20;
                                        System.arraycopy(byteSrc, idx, byteDes, 0, 20);
                                        new parsingAgent(byteDes, cfgMap.pattern3, sMap).run();
                                        entMode = sMap.getMode();
                                        if((entMode & 1)==1){
                                            String gn = pt.getGroupNameString(sMap.getIdMask());
                                            pt.groupName = pt.groupName + gn;
                                        }else{
                                            pt.mask = sMap.getIdMask();
                                        }
                                        if((entMode & 8) != 8)
                                            break;
                                    }
                                }
                                return partition;
                            }
                            //try the next block of entries
                            mode+=desCnt;
                            rc = agent.getPartitionAt(channel, id, lun, sMap, this, mode, entCnt);
                        }
                    }
                }
            }
        } catch (IOException tmpException) {
            tmpException.printStackTrace();
        }

        return partition;
    }	

    /**
     * Single-entry lookup. Logical id 0 or 65535 means nothing is mapped, so it returns null.
     * Unlike the block variant, the partition is taken from the container without cloning.
     */
    public synchronized Partition getPartitionAt(int channel, int id, int lun){
        cfgMap sMap       = new cfgMap();
        Partition pt  = null;

        int rc            = 0;
        int ld_id         = 0;


        switch(getChannelTypeById(channel, false, 1)){
            case 1:
                break;
            case 2:
                id %= 16;
            case 0:
                id |= 128;
                break;
            default: 
                System.err.println("Device::getPartitionAt-bad channel Id");
                return pt;
        }

        rc = agent.getPartitionAt(channel, id, lun, sMap, this);

        if(rc==0){
            if((ld_id = sMap.getLogicalId())!=65535&&ld_id!=0){
                if(getMyRawData().getLogicalDriveCount()==0&&getMyRawData().getLogicalVolumeCount()==0)
                {
                    Debug.stdout("PartitionContainer::getPartitionAt-No raw logical drive count");
                }
                else{

                    if( getMyRawData().getLogicalDriveCount()!=0)
                        if (this.id2LogicalDrive.size()==0)
                            this.getLogicalDriveList();
                    if( getMyRawData().getLogicalVolumeCount()!=0)
                        if (this.id2LogicalVolume.size()==0)
                            this.getLogicalVolumeList();
                    PartitionContainer pContainer = getPartitionContainer(ld_id);
                    if(pContainer==null)
                    {
                        Debug.stdout("PartitionContainer::getPartitionAt-BadStatus");
                    }else{
                        pt = pContainer.getPartition(true)[sMap.getIndex()];
                    }
                }

            }

        }

        return pt;
    }

    private cfgChannel getChannelById(int id, boolean logical, int rsrcMode){
        int tmpEndIdx      = 0;		
        cfgChannel  retCh  = null;
        rawDataManager rawData = getMyRawData();
        if((tmpEndIdx=rawData.searchCfgChannelById(id, logical, rsrcMode))>=0)
            retCh = (cfgChannel)rawData.getRawData(2, tmpEndIdx);
        return retCh;
    }

    /**
     * -1 when no channel node matches, which every caller's switch treats as a bad channel.
     */
    private int getChannelTypeById(int id, boolean logical, int rsrcMode){
        int tmpEndIdx      = 0;		
        int tmp            = -1;
        cfgChannel  retCh  = null;
        rawDataManager rawData = getMyRawData();
        if((tmpEndIdx=rawData.searchCfgChannelById(id, logical, rsrcMode))>=0){
            retCh  = (cfgChannel)rawData.getRawData(2, tmpEndIdx);
            tmp = retCh.getChannelType();	
        }	
        return (int)tmp;
    }

    /**
     * Same target encoding as the partition readers; a bad channel type returns 5.
     */
    public synchronized int setPartitionAt(Partition p, int channel, int target, int lun){
        switch(getChannelTypeById(channel, false, 1)){
            case 1:
                break;
            case 2:
                target %=16;
            case 0:
                target |= 128;
                break;
            default: 
                System.err.println("Bad Channel Type");
                return 5;
        }
        return agent.setPartitionAt(p, channel, target, lun, this);
    }

    public synchronized int setPartitionAt(byte[] partInfo, byte[] hostInfo, int ldmpID, int mode)
    {
    	return agent.setPartitionAt(partInfo, hostInfo, ldmpID, mode, this);
    }

    public synchronized int setPartitionAt(int ldmpID, int value)
    {
    	return agent.setPartitionAt(ldmpID, value, this);
    }
    
    public synchronized int setPartitionAt(Partition p,int channel, int target, int lun, byte[] hostBuf, byte[] hostSubBuf, byte[] partBuf,
    		int mapBufSize, int hostBufSize, int hostSubBufSize, int partBufSize)
    {
        switch(getChannelTypeById(channel, false, 1)){
            case 1:
                break;
            case 2:
                target %=16;
            case 0:
                target |= 128;
                break;
            default: 
                System.err.println("Bad Channel Type");
                return 5;
        }
        return agent.setPartitionAt(p, channel, target, lun, this, hostBuf, hostSubBuf, partBuf, 
        		mapBufSize, hostBufSize, hostSubBufSize, partBufSize);
    }
        
   	
    /**
     * Same encoding. A bad channel type returns 5 without printing anything.
     */
    public synchronized int deletePartitionAt(int channel, int id, int lun){
        int rc     = 0;
        cfgMap sMap = new cfgMap();

        switch(getChannelTypeById(channel, false, 1)){
            case 1:
                break;
            case 2:
                id %=16;
            case 0:
                id |= 128;
                break;
            default: 
                return 5;
        }

        rc = agent.deletePartitionAt(channel, id, lun, sMap, this);
        return rc;
    }

    public synchronized int deletePartitionAt(int channel, int id, int lun, int index, int mode){
        int rc     = 0;
        cfgMap sMap = new cfgMap();

        switch(getChannelTypeById(channel, false, 1)){
            case 1:
                break;
            case 2:
                id %=16;
            case 0:
                id |= 128;
                break;
            default: 
                return 5;
        }

        rc = agent.deletePartitionAt(channel, id, lun, sMap, this, index, mode);
        return rc;
    }
	    
    /**
     * On success the given disk node is re-read, so the cache shows its new spare role.
     */
    public synchronized int addSpareDiskTo(int logicalId, int ch, int id, int lun, int rspCfgIndex, int physicalDriveTag){
        int status=0;

        status=agent.addSpareDiskTo( logicalId, ch, id, lun, this, physicalDriveTag, getMyRawData());

        if( status==0){

            //get status and update rsp disk
            status = agent.updateRspDisk( getMyRawData(), rspCfgIndex, this);

        }

        return( status);
    }
    /**
     * After a successful rebuild command, the cache indexes of every member disk on every channel
     * are collected. They are refreshed in one updateRspDiskList call, whose status is returned.
     */
    public synchronized int rebuild(LogicalDrive aLD)
    {
        int status=0; 
        int ldid=aLD.getLogicalId();
        status = agent.sendRebuild( ldid, aLD.getCfgIndex(),getMyRawData(), this);
        if (status==0)
        {
           Vector aVector=aLD.getScsiChannelList();
           if (aVector!=null)
           {
              Vector aRVector=new Vector();
              Channel aChannel;                 
              for (int i=0;i<aVector.size();i++){
                 aChannel=(Channel)aVector.elementAt(i);
                 Vector memberDisks=aChannel.getMemberDisksOf(aLD);
                 for (int k=0;memberDisks!=null&&k<memberDisks.size();k++){
                     Disk aDisk=(Disk)memberDisks.elementAt(k);                    
                     aRVector.addElement(new Integer(aDisk.getCfgIndex()));
                 }
              }                 
              status=agent.updateRspDiskList(getMyRawData(), aRVector, this);
           }
        }          
        return status;
    }

    /**
     * Only the first entry of the source and of the target array is refreshed, so each non-null
     * array needs at least one element. A null array is skipped, and any refresh failure returns
     * 2.
     */
    public synchronized int cloneOperation(int sourceId, int[] sourceArray, int[] targetArray)
	{
		int status=2;
		
		int[][] cloneArray = {sourceArray, targetArray};
		status = agent.cloneOperation(sourceId, sourceArray, targetArray, this);		
		if( status==0){
			for( int i=0; i<cloneArray.length; i++){
				if (cloneArray[i]==null)
					continue;
				status = agent.updateRspDisk( getMyRawData(), cloneArray[i][0], this);
				if( status!=0)
					return(2);
					
			}
		}
		return status;
	}
	

    /**
     * Exactly one of the two must be given: a non-zero wait time or a logical id array. Both or
     * neither return 5.
     */
    synchronized int getCompletedStatus( int waitTime, byte[] lidArray, rspCompletedStatus returnStatus)
    {
        if( (waitTime==0&&lidArray==null)||
            (waitTime!=0&&lidArray!=null))
        {
            return( 5);
        }
        else
            return( agent.sendGetCompletedStatus( waitTime, lidArray, returnStatus, this));
    }

    /**
     * Returns 5 when getPartitionContainer(mode) finds nothing or index is 32 or more. Otherwise
     * the agent's code is returned.
     */
    synchronized int assignLogicalDrive( int mode, int ldId, int index){

        int status=0;
        PartitionContainer container=getPartitionContainer( mode);

        if( container==null)
            status=5;
        else if( !(index<32))
            status=5;
        else
             status=agent.sendSetLogicalDrive( mode, ldId, getMyRawData(), index, this);

        return( status);
    }

    /**
     * Same checks as assignLogicalDrive. After the agent succeeds the member drives are re-read,
     * and a failure there is reported as 15.
     */
    synchronized int assignLogicalVolume( int mode, int ldId, int index){

        int status=0;
        PartitionContainer container=getPartitionContainer( mode);

        if( container==null)
            status=5;
        else if( !(index<32))
            status=5;
        else{
            status = agent.sendSetLogicalVolume( mode, ldId, getMyRawData(), index, this);
            if( status==0){
                if( (status=updateMemberLogicalDrive(index))!=0)
                    status=15;
            }
        }

        return( status);
    }

    /**
     * start -1 with forward > 0 reads from firstOldAgentEventIndex. A negative forward reads
     * backwards: start 100 with forward -20 becomes start 80 with count 20. forward 0 or start
     * below -1 returns 5.
     */
    public synchronized int getEvent( int start, int forward, Vector destinationVctor)
    {
        int status=5;
        if( start==-1){
            if( forward>0){
                start=firstOldAgentEventIndex;
                status=0;
            }
        }
        else if( start>=0){
            if( forward<0){
                start+=forward;
                forward=0-forward;
                status=0;
            }
            else if( forward>0){
                status=0;
            }
        }
        if (status==0){

            status = agent.getEvent( start, forward, destinationVctor, this);

        }
        return( status);
    }

    public synchronized int setControllerParameter(int index, int value)
    {
        int status=0;
        // Index and value must each be 0 to 2. The values match the TRISTATE constants (0 default,
        // 1 enable, 2 disable).
        if (index<0||index>2||value<0||value>2)
        {
           status=5;
        }
        else
            status=agent.setControllerParameter(index, value, getMyRawData(), this);
        return( status);
    }
  
    public synchronized int setControllerParameter(
        int rtcMode,
        int writeVerifyOnThisCycle,
        int spareCommutativeWriteMode)
    {
        int status=0;
        if (rtcMode<0||rtcMode>2||writeVerifyOnThisCycle<0||writeVerifyOnThisCycle>2||spareCommutativeWriteMode<0||spareCommutativeWriteMode>2)
        {
           status=5;
        }
        else
            status=agent.setControllerParameter(rtcMode, writeVerifyOnThisCycle, spareCommutativeWriteMode, getMyRawData(), this);
        return( status);
    }

    public synchronized int setControllerString( String name, String serialNo){
        int status=0;

        try{
            int serialNoNumber=-1;

            if( serialNo!=null){

                // The serial must parse to 0 to 65535: "70000" or "abc" gives 5. A null serial is
                // passed to the agent as -1.
                if( ((serialNoNumber=Integer.parseInt(serialNo))>65535)||
                    (serialNoNumber<0))
                {
                    status=5;
                }
            }

            if( status==0){

                status=agent.setControllerString(
                    name,
                    serialNoNumber,
                    getMyRawData(),
                    this);

            }

        }catch( NumberFormatException nfe){
            status=5;
        }

        return( status);
    }

    public synchronized int setCacheParameter(int index, int value)
    {
        int status2=0;
        if (index<0||index>2||value<0||value>2)
        {
           status2=5;
        }
        else
        	status2=agent.setCacheParameter(index, value, getMyRawData(), this);
        return( status2);
    }

    public synchronized int setRaidParameter( 
        int rebuildPriority,
        int[] raidMode)
    {

        // -1 leaves the priority unchanged; any other value must lie in [getRebuildPriority(1),
        // getRebuildPriority(0)]. Only the first three raidMode entries are checked, each 0 to 2,
        // so a shorter array throws.
        if (rebuildPriority!=-1&&
            !((getRebuildPriority(1)<=rebuildPriority)&&
            (getRebuildPriority(0)>=rebuildPriority)))
        {
           return( 5);
        }
        
        if (raidMode!=null)
        {
        for (int i=0; i<3; i++)
        {
        	if (raidMode[i]<0||raidMode[i]>2)
        	{
        		return( 5);
        	}
        }
        }

        return( agent.setRaidParameter( rebuildPriority, raidMode, getMyRawData(), this));
    }

    public synchronized int setFaultBusParameter( int ctrl1Ctrl2Mode, int inputDebFilter)
    {
        // -1 means leave this setting alone. itemCount tells the agent how many settings follow,
        // and with none the call returns 0 without contacting the controller.
        if (!(ctrl1Ctrl2Mode>=-1&&ctrl1Ctrl2Mode<=15&&
               inputDebFilter>=-1&&inputDebFilter<=32783))
        {
           return( 5);
        }
        byte itemCount=0;
        int status=0;
        if( ctrl1Ctrl2Mode!=-1){
            itemCount++;
        }

        if( inputDebFilter!=-1){
            itemCount++;
        }

        {
            if( itemCount==0){
                status=0;
            }
            else{
                status=agent.setFaultBusParameter( itemCount, ctrl1Ctrl2Mode, inputDebFilter, getMyRawData(), this);
            }
        }

        return( status);
    }

    public synchronized int setRedundantParameter( 
        int operationMode,
        int channelIndex)
    {
    	// channelIndex must be below the number of redundant channel types. With no cache that
    	// number is 0, so only -1 passes.
    	int maxIndex = getNumberOfRedundantChannelType();    
    	if (!(operationMode>=-1&&operationMode<=3&&
    	       channelIndex>=-1&&channelIndex<maxIndex))
        {
           return( 5);
        }
        byte itemCount=0;
        int status=0;
        if( operationMode!=-1){
            itemCount++;
        }

        if( channelIndex!=-1){
            itemCount++;
        }

        {

            if( itemCount==0){

                status=0;

            }
            else{

                status=agent.setRedundantParameter( itemCount, operationMode, channelIndex, getMyRawData(), this);

            }

        }

        return( status);
    }

    public synchronized int setRedundantParameter( 
        int operationMode,
        int channelIndex,
        int timeToFailover)
    {
    	int maxIndex = getNumberOfRedundantChannelType(); 
    	if (!(operationMode>=-1&&operationMode<=3&&
    	       channelIndex>=-1&&channelIndex<maxIndex))
        {
           return( 5);
        }
        byte itemCount=0;
        int status=0;
        if( operationMode!=-1){
            itemCount++;
        }

        if( channelIndex!=-1){
            itemCount++;
        }

        // timeToFailover has no range check; -1 just leaves it out of itemCount.
        if( timeToFailover!=-1){
            itemCount++;
        }

        {
            if( itemCount==0){
                status=0;

            }
            else{
                status=agent.setRedundantParameter( itemCount, operationMode, channelIndex, timeToFailover, getMyRawData(), this);
            }
        }

        return( status);

    }

    public synchronized int setHostParameter( int cacheOption){
        int status=0;

        // Negative cache options are refused with 5; others go to the agent.
        if( cacheOption<0){
            status=5;
        }

        if( status==0){
            status = agent.setHostParameter( cacheOption, getMyRawData(), this);
        }

        return( status);
    }

    public synchronized int setHostParameter( int asyncBatchPeriod, int asyncBatchIoCount, int asyncBatchDirtyBlockCount){
        int status=0;
    
        // asyncBatchPeriod is not range-checked.
        if( asyncBatchIoCount<0||asyncBatchDirtyBlockCount<0)
            status=5;

        if( status==0){

            status=agent.setHostParameter( asyncBatchPeriod, asyncBatchIoCount, asyncBatchDirtyBlockCount, getMyRawData(), this);

        }

        return( status);
    }

    public synchronized int setDriveParameter( DriveMode driveMode, int diskAccessLatency, int tagCount, int scsiIoTimeout, int driveCheckPeriod, int saftePollingPeriod, int autoSwapCheckPeriod)
    {

        int status=5;
        // When driveMode is given, spin-up, power-up reset and auto spare must be 0 to 2 and SMART
        // -1 to 3, otherwise 5.
        if (driveMode!=null)
        {
            int spinup = driveMode.getSpinUp();
            if (spinup<0||
                spinup>2)
            {
                return( status);
            }
            spinup = driveMode.getPowerUpReset();
            if (spinup<0||
            	spinup>2)
            {
                return( status);
            }
            spinup = driveMode.getSmart();
            if (spinup<-1||
            	spinup>3)
            {
                return( status);
            }
            spinup = driveMode.getAutoSpare();
            if (spinup<0||
            	spinup>2)
            {
                return( status);
            }
            
        }
        int[] valueArray={
            diskAccessLatency, 
            tagCount, 
            scsiIoTimeout, 
            driveCheckPeriod,
            saftePollingPeriod,
            autoSwapCheckPeriod  
        };

        // The values are converted in place. -1 means unchanged, and anything below -1 is refused
        // with 5. Latency is divided by 5 (25 becomes 5), and the tag count becomes its highest
        // bit position plus one. The last four are value-list positions that must not exceed that
        // list's getNumbers().
        for( int idx=0; idx<valueArray.length; idx++){

                if( valueArray[idx]<-1){
                    return( status);
                }
                else if( valueArray[idx]==-1){
                    continue;
                }

                switch( idx){
                    case 0:
                        valueArray[0] /= 5;
                        break;
                    case 1:
                        valueArray[1] = Bits32.getHighestBitPosition(valueArray[1])+1;
                        break;
                    default:
                        //value must be within the available value list
                        if( ((cfgValueList)getMyRawData().getRawData(
                                6,
                                idx-2)).getNumbers()<valueArray[idx]){

                            return( status);
                        }

                }

        }

        return( agent.setDriveParameter( driveMode, valueArray, getMyRawData(), this));
    }    
    
    synchronized int updateChannel(
        ChannelMode mode,
        int[] chAry,
        int numberOfSyncNegotiationDegradedDevices,
        int maximumSyncTransferRate,
        int asyncTransferRateLowerBase,
        int asyncTransferRateUpperBase,
	boolean netPartition)
    {
        return( agent.updateChannel(mode, chAry, numberOfSyncNegotiationDegradedDevices, maximumSyncTransferRate, asyncTransferRateLowerBase, asyncTransferRateUpperBase, getMyRawData(), this, netPartition));
    }
   
    public synchronized int setNetworkChannel( byte[] IPv4_address, byte[] IPv6_address, byte[] gateway, int port, cfgChannel channelObj)
    {
        int returnStatus = 0;
        // Port -1 returns 2 without any agent call.
        if (port==-1)
            return( 2);

        returnStatus = agent.setNetworkChannel( 
                IPv4_address,
                IPv6_address,
                gateway,
                port,
                this, 
                channelObj);

        return( returnStatus);
    }    
    
    /**
     * Each event is sent to the drive, logical-drive or controller handler; other events count as
     * success. Failures go into failedEventVector when one is given, and any recorded failure
     * makes the result 2. Without the vector the last event's status is returned, and an empty
     * event list returns 2.
     */
    synchronized int updateRawData( Vector rawEventVector, Vector failedEventVector)
    {
        int status=2;
        RaidEvent aRaidEvent=null;
        int size=rawEventVector.size();

        for( int i=0; i<size; i++){
            aRaidEvent = (RaidEvent)rawEventVector.elementAt(i);
            if( aRaidEvent instanceof DriveEvent){
                status = updateDriveRawData(( DriveEvent)aRaidEvent);
            }
            else if( aRaidEvent instanceof LogicalDriveEvent){
                status = updateLogicalDriveData(( LogicalDriveEvent)aRaidEvent);
            }
            else if( aRaidEvent instanceof ControllerEvent){
                status = updatePeripherialData(( ControllerEvent)aRaidEvent);
            }
            else
                status=0;

            if( status!=0&&failedEventVector!=null)
                failedEventVector.add( aRaidEvent);
        }

        if( failedEventVector!=null&&failedEventVector.size()!=0)
            status=2;

        return status;
    }

    synchronized int scanDisk( int channelId, int targetId)
    {
        
        int status=4;
        rawDataManager rawData = getMyRawData();

        if( rawData!=null){
            // The cached disk at this channel and target with lun 0 is looked up first, and its
            // index (possibly -1) is passed so the agent can update that node.
            int rspDiskCfgIndex=rawData.searchRspDisk( channelId, targetId, 0);

            status = agent.sendScanScsiDevice( channelId, targetId, rawData, this, rspDiskCfgIndex);

        }
        return( status);
    }

    synchronized int refreshRspDisk( int cfgIndexNumber)
    {
        int status=0;
        //get status and update rsp disk
        status = agent.updateRspDisk( getMyRawData(), cfgIndexNumber, this);

        if( status!=0){
            Debug.stdout("Device::refreshRspDisk-update Disk fails");
        }
        return( status);
    }

    public synchronized int setStatistic(boolean start){
        return( agent.setStatistic( start, this));
    }

    public synchronized int getCacheStatistic(CacheStatistic s){
        return( agent.getCacheStatistic( s, this));
    }

    public synchronized int getNetworkStatistics(NetworkStatistics s){
        return( agent.getNetworkStatistics( s, this));
    }

    public synchronized int getReadWriteStatistic(ReadWriteStatistic s){
        return( agent.getReadWriteStatistic( s, this));
    }

    public synchronized int readFile( 
        String fileName,
        int length,
        int direction,
        byte[] buf,
        int[] retLength)
    {
        int status=0;
        // direction must be a non-negative multiple of 4 (6 gives 5), the name must be shorter
        // than 12 characters, and buf must not be null. A null fileName throws.
        if (length<0||direction<0||buf==null||((direction%4)!=0)||(fileName.length()>=12))
        {
           status=5;
        }
        else
           return( agent.readFile( fileName, length, direction, buf, retLength));
        return( status);
    }

    public synchronized int writeFile( 
        String fileName,
        int length,
        int direction,
        byte[] buf)
    {
        int status=0;
        if (length<0||direction<0||buf==null||((direction%4)!=0)||(fileName.length()>=12))
        {
           status=5;
        }
        else
           return( agent.writeFile( fileName, length, direction, buf));
        return( status); 
    }

    public synchronized int muteBeep()
    {
        return( agent.sendMuteBeep( this));
    }

    public synchronized int restoreDefault( int restoreProductDefault)
    {
        return( agent.sendRestoreDefault( restoreProductDefault, this));
    }

    public synchronized int getDirtyCache( int[] lid)
    {
        return( agent.getDirtyCache2( lid, this));

    }

    public synchronized int passthroughCmd( byte[] cmd,byte[] rsp) {
        return agent.passthroughCmd(cmd, rsp, this);
    }


    /**
     * Asks the controller for its current logical drive ids. For each registered drive no longer
     * listed, it rescans the disks, frees the drive node, lowers the count, drops the wrapper and
     * destroys it. An IOException gives 3.
     */
    public synchronized int pollingAndUpdateLogicalDrive()
    {
        int status=0;
	Debug.stdout("enter pollingAndUpdateLogicalDrive.....");
	try{
            IntegerVector logicalDriveIdVector=new IntegerVector();
            status = agent.sendGetLogicalDriveList( logicalDriveIdVector, getMyRawData(),this);
	    Debug.stdout("agent.sendGet.... returns");
            if( status==0){
                    Enumeration enumeration = id2LogicalDrive.elements();
                    LogicalDrive aLogicalDrive=null;
                    while( enumeration.hasMoreElements()){
                        aLogicalDrive = (LogicalDrive)enumeration.nextElement();
    		Debug.stdout("getLogicalId="+aLogicalDrive.getLogicalId());
                        if( !logicalDriveIdVector.contains(aLogicalDrive.getLogicalId())){
                            //scan disk
                            agent.refreshDiskListAndWait( this, getMyRawData());
                            //delete logical drive
                            System.gc();
                            getMyRawData().freeNode( 4, aLogicalDrive.getCfgIndex());
                            getMyRawData().decLogicalDriveCount();
                            Integer lid = new Integer(aLogicalDrive.getLogicalId());
                            this.id2LogicalDrive.remove(lid);
                            aLogicalDrive.destroy();
                        }
                    }

                }
            }
    	catch(IOException e){
		e.printStackTrace();
		status=3;	
	}
	Debug.stdout("exit pollingAndUpdateLogicalDrive.....");
        return( status);
    }

    /**
     * Reads the volume node at cfgIndex and re-reads each member drive that has a registered
     * wrapper, skipping unknown ids. It stops at the first failing fetch.
     */
    public synchronized int updateMemberLogicalDrive(int cfgIndex){

        cfgLogicalVolume aCfgLogicalVolume = (cfgLogicalVolume)getMyRawData().getRawData(
            rawDataManager.KIND_LOGICAL_VOLUME, 
            cfgIndex);
        int[] ldIdArray = aCfgLogicalVolume.getLogicalDriveIdList();
        int status=0;
        Integer ldId = null;
        LogicalDrive aLogicalDrive=null;
        for( int i=0; i<ldIdArray.length; i++){
            ldId = new Integer(ldIdArray[i]);
            aLogicalDrive=(LogicalDrive)id2LogicalDrive.get(ldId);
            if( aLogicalDrive!=null){
                status=agent.sendGetLogicalDriveAndWaitOn( this, aLogicalDrive.getLogicalId(), getMyRawData(), aLogicalDrive.getCfgIndex());
                if( status!=0)
                    break;
            }
        }
        return( status);
    }

    /**
     * A volume missing from the controller's list has its member drives re-read first. If that
     * fails the method returns at once and the volume stays cached; otherwise its node, count and
     * wrapper are removed.
     */
    public synchronized int pollingAndUpdateLogicalVolume()
    {
        int status=6;
        try{
            IntegerVector logicalVolumeIdVector=new IntegerVector();
            status = agent.sendGetLogicalVolumeList( logicalVolumeIdVector, getMyRawData(), this);
            if( status==0){
                Enumeration enumeration = id2LogicalVolume.elements();
                LogicalVolume aLogicalVolume=null;
                while( enumeration.hasMoreElements()){
                    aLogicalVolume = (LogicalVolume)enumeration.nextElement();
                    if( !logicalVolumeIdVector.contains(aLogicalVolume.getLogicalId())){
                        Vector memberDriveVector = aLogicalVolume.getLogicalDriveList();
                        LogicalDrive aLogicalDrive;
                        for( int i=0; i<memberDriveVector.size(); i++){
                            aLogicalDrive = (LogicalDrive)memberDriveVector.elementAt(i);
                            status = agent.sendGetLogicalDriveAndWaitOn( this, aLogicalDrive.getLogicalId(), getMyRawData(), aLogicalDrive.getCfgIndex());
                            if( status!=0)
                                return( status);
                        }
                        //free the cache
                        getMyRawData().freeNode( 5, aLogicalVolume.getCfgIndex());
                        getMyRawData().decLogicalVolumeCount();
                        Integer lid = new Integer(aLogicalVolume.getLogicalId());
                        this.id2LogicalVolume.remove(lid);
                        aLogicalVolume.destroy();
                    }
                }

            }
        }catch( IOException ioe){
            status=3;
        }

        return( status);
    }

    //isLocked
    int running_status=0;
    /**
     * Bit 0 marks the lock. isLocked compares the whole value with 1, so any other set bit would
     * make it report false.
     */
    synchronized boolean isLocked(){ return (running_status == 1);}
    int RUNNING_STAT_LOCKED;
    int RUNNING_STAT_INIT;
    
    //setLocked
    synchronized void setLocked(boolean b) {
        if ( b )
            running_status |= 1;
        else
            running_status &= (0xffffffff & ~1);
    }

    public static final int BS_INDEX = 9;
    /**
     * Mode selectors 0 to 3. setRaidParameter uses MIN and MAX this way with getRebuildPriority.
     */
    public static final int MAX = 0;
    public static final int MIN = 1;
    public static final int DEFAULT = 2;
    public static final int CURRENT = 3;
    static final int VL_MIN = 4;
    /**
     * The only valueTypeIndex values getAvailableValueList accepts; each maps to value list VL -
     * 4.
     */
    public static final int VL_SCSI_IO_TIMEOUT = 4;
    public static final int VL_DRIVE_CHECK_PERIOD = 5;
    public static final int VL_SAFTE_POLLING_TIME = 6;
    public static final int VL_AUTO_SWAP_CHECK_PERIOD = 7;
    public static final int SMART_DISABLE = 0;
    public static final int SMART_DETECT_ONLY = 1;
    public static final int SMART_CLONE_ONLY = 2;
    public static final int SMART_CLONE_REPLACE = 3;
    public static final int TRISTATE_DEFAULT = 0;
    public static final int TRISTATE_DISABLE = 2;
    public static final int TRISTATE_ENABLE = 1;
    public static final int DIR_CHECK_PASSWORD = 0;
    public static final int DIR_SET_PASSWORD = 1;
    public static final int HWID_3102U2G = 309;
    public static final int HWID_5200 = 370;
    public static final int HWID_IDE = 371;
    
    /**
     * Index into toString's two-entry label table, as returned by getControllerClass.
     */
    public static final int CCLASS_ADAPTER = 0;
    public static final int CCLASS_NONADAPTER = 1;
    
    public static final int PF_ALWAYS_CHECK_LOCK = 0;
    public static final int PF_NO_CHECK_LOCK = 1;
        
}
