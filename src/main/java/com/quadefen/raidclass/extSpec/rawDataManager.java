/*
 * Keeps fixed-size pools of configuration and response objects, one array per kind index, and
 * hands out slots by a version marker: a slot whose major and minor versions are both -1 is free,
 * and one whose versions are both not -1 holds data. The constructor fills every pool with objects
 * marked free. getFreeNode claims a slot by setting version 0.0, getDataNode, getRspDisk and most
 * searches walk only claimed slots, and the freeNode methods put the -1 marker back. setRawData
 * and getRawData share the isUpdated flag, and separate counters track logical drives and volumes.
 * SAFTE logical units and their devices live in a second, nested store that must be initialized
 * units first.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.Debug;
import com.quadefen.raidclass.safte.SAFTERsp22;
import com.quadefen.raidclass.safte.SAFTERsp2a;

public class rawDataManager
{
	/**
	 * Indexed by the KIND_ constants 0 to 7; the constructor fixes each row's length, and the
	 * searches below are bounded by it or by the same literal sizes.
	 */
	extSpecObject[][] rawDataPool = new extSpecObject[8][];
	/**
	 * Set by setRawData and cleared by the next getRawData, so checkUpdated reports whether a slot
	 * was replaced since the last read.
	 */
	boolean isUpdated = false;
	static final String packageName = "com.quadefen.raidclass.extSpec.";	
	int logicalDriveCount = 0;
	int logicalVolumeCount = 0;

	public static int KIND_CONFIGURE = 0;
	public static int KIND_PERIPHERAL = KIND_CONFIGURE+1;
	public static int KIND_CHANNEL = KIND_PERIPHERAL+1;
	public static int KIND_DISK = KIND_CHANNEL+1;
	public static int KIND_LOGICAL_DRIVE = KIND_DISK+1;
	public static int KIND_LOGICAL_VOLUME = KIND_LOGICAL_DRIVE+1;
	public static int KIND_VALUE_LIST = KIND_LOGICAL_VOLUME+1;
	public static int KIND_NVRAM_SETTING = KIND_VALUE_LIST+1;
    	/**
    	 * SAFTE logical units are held in safteLogicalUnits and safteDevices, not in rawDataPool.
    	 */
    	public static int KIND_SAFTE_LOGICALUNIT = KIND_NVRAM_SETTING+1;
                    
	/**
	 * Each entry of deviceTypeArray must hold at least two values, each a single digit, so the
	 * class name ends in exactly two digits.
	 */
	public rawDataManager(byte[][] deviceTypeArray){
	StringBuffer className = new StringBuffer(packageName + "cfgController00");
	// Index of the first of the two trailing zeros in the class name.
	int classNameSuffix = className.length() - 2;
       
		for(int i=0;i<rawDataPool.length;i++){ 
			int max=-1;
			if( i == KIND_CONFIGURE ){
				max = deviceTypeArray.length;
			}
			else if( i == KIND_PERIPHERAL ){
				max = 1;
			}
			else if( i == KIND_CHANNEL ){
				max = 16;
			}
			else if( i == KIND_DISK ){
				max = 128;
			}
			else if( i == KIND_LOGICAL_DRIVE ){
				max = 32;
			}
			else if( i == KIND_LOGICAL_VOLUME ){
				max = 32;
			}
			else if( i == KIND_VALUE_LIST ){
				max = 4;
			}
			else if( i == KIND_NVRAM_SETTING ){
				max = 16;
			}
			else {
				max = 1;
			} 
			// Each slot is created here and marked free with version -1.-1 so getFreeNode can
			// claim it.
			extSpecObject[] rawDataSet = rawDataPool[i] = new extSpecObject[max];
			extSpecObject obj;
			switch(i){
				case 0:
					// the last two characters of the class name are replaced by the device type digits
					try {
						for(int j=0; j<max; j++){
							// For a pair {1, 2} the name becomes
							// com.quadefen.raidclass.extSpec.cfgController12.
							className.setCharAt(classNameSuffix	  , (char)('0'+deviceTypeArray[j][0]));
							className.setCharAt(classNameSuffix +1, (char)('0'+deviceTypeArray[j][1]));

							// Loaded by name through its no-argument constructor; if any load
							// fails the loop stops and later slots stay null, and freeAllNode
							// skips null entries.
							rawDataSet[j] = (extSpecObject)(Class.forName(className.toString()).newInstance());
							rawDataSet[j].setPVersion(-1, -1);
						}
					} catch (ClassNotFoundException e) {
						Debug.stdout("Class(" + className + ") Not Found");

					} catch (IllegalAccessException e) {
						Debug.stdout("Class(" + className + ")" + "illegalAccess Exception");

					} catch (InstantiationException e) {
						Debug.stdout("Class(" + className + ")" + "instantiation Exception");

					}
					break;
				case 1:
					rawDataSet[0] = obj = new cfgPeripheral();
					obj.setPVersion(-1, -1);
					break;
				case 2:
					for(int j=0; j<16; j++){
						rawDataSet[j] = obj = new cfgChannel();
						obj.setPVersion(-1, -1);
					}
					break;
				case 3:
					for(int j=0; j<128; j++){
						rawDataSet[j] = obj = new rspDisk();
						obj.setPVersion(-1, -1);
					}
					break;
				case 4:
					for(int j=0; j<32; j++){
						rawDataSet[j] = obj = new cfgLogicalDrive();
						obj.setPVersion(-1, -1);
					}
					break;
				case 5:
					for(int j=0; j<32; j++){
						rawDataSet[j] = obj = new cfgLogicalVolume();
						obj.setPVersion(-1, -1);
					}
					break;
				case 6:
					for(int j=0; j<4; j++){
						rawDataSet[j] = obj = new cfgValueList();
						obj.setPVersion(-1, -1);
					}
					break;
				case 7:
					for(int j=0; j<max; j++){
						rawDataSet[j] = obj = new cfgChannel();
						obj.setPVersion(-1, -1);
					}
					break;
			}
		}           		        
	}

	/**
	 * Returns the slot whether or not it is claimed, and clears isUpdated as a side effect.
	 */
	public synchronized Object getRawData(int kind, int index){
		extSpecObject ret = rawDataPool[kind][index];
		if( isUpdated ){
			isUpdated = false;
		}
		return ret;
	}
	
	/**
	 * Claims the lowest free slot of the kind by setting version 0.0, so two calls return
	 * different indices; returns -1 when no slot has both versions at -1.
	 */
	public synchronized int getFreeNode(int kind){
		int freeNodeIndex = -1;
		extSpecObject rawDataSet[] = rawDataPool[kind];        	
		for(int i=0, l=rawDataSet.length; i<l; i++){
			if(rawDataSet[i].getPMajor()==-1 && rawDataSet[i].getPMinor()==-1){
				rawDataSet[i].setPVersion(0, 0);
				freeNodeIndex = i;        			
				break;
			}
		}
		return freeNodeIndex;        	
	}        
	/**
	 * Returns the next claimed slot after startNodeIndex, so passing -1 starts at slot 0 and
	 * feeding each result back walks all data nodes until -1.
	 */
	public synchronized int getDataNode(int kind, int startNodeIndex){
		int dataNodeIndex = -1;
		extSpecObject rawDataSet[] = rawDataPool[kind];        	
		for(int i=startNodeIndex+1, l=rawDataSet.length; i<l; i++){
			if(rawDataSet[i].getPMajor()!=-1 && rawDataSet[i].getPMinor()!=-1){
				dataNodeIndex = i;        			
				break;
			}
		}
		return dataNodeIndex;       	
	}
	public synchronized void freeNode(extSpecObject freeObject){
		freeObject.setPVersion(-1, -1);
	}
	public synchronized void freeNode(int kind, int index){
		rawDataPool[kind][index].setPVersion(-1, -1);
	}
	/**
	 * Marks every slot of every kind free, resets both counters and drops all SAFTE data.
	 */
	public synchronized void freeAllNode(){
		for(int i=0, l=rawDataPool.length; i<l; i++){
			for(int j=0, k=rawDataPool[i].length; j<k; j++){
				if(rawDataPool[i][j] != null){
					rawDataPool[i][j].setPVersion(-1, -1);
				}
			}
		}
		logicalVolumeCount = 0;
		logicalDriveCount =0;
		freeAllSafteNode();
	}        
	/**
	 * Replaces the slot object itself instead of changing its marker; returns 0 on success and 1,
	 * with nothing changed, when index is not below the row length.
	 */
	public synchronized int setRawData(int kind, int index, extSpecObject setObject){ // 0 : OK
		int rc = 1;
		if(index < rawDataPool[kind].length){
			rc = 0;
			rawDataPool[kind][index] = setObject;
			if( ! isUpdated ){
				isUpdated = true;
			}
		}
		return rc;
	}


        /**
         * Looks only at claimed disks and matches id, LUN and either the logical or the physical
         * channel id; the first match in slot order wins.
         */
        public synchronized int searchRspDisk(int channelId, int scsiId, int scsiLun, boolean isLogicalChannelId){      // -1 : rspDisk not found
		int index = -1;
		extSpecObject[] rawDataSet = rawDataPool[KIND_DISK];

		for(int i=0;i<128; i++){
			rspDisk obj = (rspDisk)rawDataSet[i];
			if(obj.getPMajor()!=-1 && obj.getPMinor()!=-1){
				int cId = (isLogicalChannelId)?obj.getLogicalChannelId():obj.getPhysicalChannelId();
				if(	obj.getScsiId() == scsiId && obj.getScsiLun() == scsiLun && cId == channelId   ){
		                	index = i;
		                	break;
				}
			}
		}
		return index;
        }
        public synchronized int searchRspDisk(int channelId, int scsiId, int scsiLun){
        	return searchRspDisk(channelId, scsiId, scsiLun, true);
        }
        /**
         * Compares the logical channel id of every slot after fromIndex, claimed or free; pass -1
         * to start at slot 0.
         */
        public synchronized int searchRspDiskOnChannel(int logicalChannelId, int fromIndex){	// -1 : rspDisk not found
		int index = -1;
		extSpecObject[] rawDataSet = rawDataPool[KIND_DISK];

		for(int i=fromIndex+1;i<128; i++){
			if( ((rspDisk)rawDataSet[i]).getLogicalChannelId() == logicalChannelId ){
                		index = i;
                		break;
			}
		}
		return index;
        }
        /**
         * For physical ids the first claimed channel with that number is returned. For logical ids
         * modeValue is the channel's mode bit 0: a match whose bit equals mode stops the search,
         * otherwise index keeps the last match, so channels in slots 3 and 5 both numbered 2, with
         * bit 0 clear and mode 1, give 5.
         */
        public synchronized int searchCfgChannelById(int channelId, boolean isPhysicalChanenlId, int mode){
        	extSpecObject[] channelDataSet = rawDataPool[KIND_CHANNEL];
        	int index = -1;
        	int modeValue = -1;
        	for(int i=0; i<16;i++){
        		cfgChannel obj = (cfgChannel)channelDataSet[i];
			if(obj.getPMajor()!=-1 && obj.getPMinor()!=-1){
				byte checkChannelNo;
        			if(isPhysicalChanenlId){
        				checkChannelNo = obj.getPhysicalChannelNo();
        			}
        			else{
        				checkChannelNo = obj.getLogicalChannelNo();
        				modeValue = obj.getMode()&0x1; 
        			}
                		if( channelId == checkChannelNo ){
                			index = i;
	                		if(modeValue != -1){
	                			if(mode == modeValue){
	                				break;
	                			}
	                		}
	                		else{
	                			break;	                			
	                		}
	    			}
        		}
        		
        	}
	    	return index;
        }

        /**
         * Steps through claimed disk slots: null starts at 0, an Integer starts just after it, and
         * any other type returns null; the result is the next claimed index boxed, or null at the
         * end.
         */
        public synchronized Integer getRspDisk(Object startObj){
        	extSpecObject[] rawDataSet = null;
        	int i = -1;
        	Integer result = null;
        	if(startObj == null){
        		i = 0;
        	}
        	else if( startObj instanceof java.lang.Integer ){
        		i = ((java.lang.Integer)startObj).intValue();
        		i++;
        	}
        	if( i != -1 ){
        		rawDataSet = rawDataPool[KIND_DISK];
        		for( ; i<128; i++){
				if( rawDataSet[i].getPMajor()!=-1 && rawDataSet[i].getPMinor()!=-1 ){
					result = new Integer(i);
					break;
				}
			}
        	}
                return result;
        }
	/**
	 * Static form of the data-node test; a slot with only one version at -1 is neither data nor
	 * free.
	 */
	public static boolean isDataNode( extSpecObject obj ){
        	return (obj.getPMajor()!=-1 && obj.getPMinor()!=-1);
	}

        public synchronized boolean checkUpdated(){
        	return isUpdated;
        }
        public synchronized int getLogicalDriveCount(){
        	return logicalDriveCount;
        }
        public synchronized int getLogicalVolumeCount(){
        	return logicalVolumeCount;
        }
        /**
         * Returns the value before the increment, for example 0 and then 1 on two calls.
         */
        public synchronized int getAndIncLogicalDriveCount(){
        	return logicalDriveCount++;
        }        
        public synchronized int getAndIncLogicalVolumeCount(){
        	return logicalVolumeCount++;
        }        
        public synchronized void setLogicalDriveCount(int count){
        	logicalDriveCount = count;
        }
        public synchronized void setLogicalVolumeCount(int count){
        	logicalVolumeCount =count;
        }
        public synchronized void incLogicalVolumeCount(){
        	logicalVolumeCount++;        	
        }
        public synchronized void decLogicalVolumeCount(){
		Debug.stdout("decLogicalVolumeCount:"+logicalVolumeCount);
		logicalVolumeCount--;        	
        }
        public synchronized void incLogicalDriveCount(){
		Debug.stdout("incLogicalDriveCount:"+logicalDriveCount);
		logicalDriveCount++;        	
        }
        public synchronized void decLogicalDriveCount(){
		Debug.stdout("decLogicalDriveCount:"+logicalDriveCount);
		logicalDriveCount--;        	
        }
       
	/**
	 * Created by initializeSafteLogicalUnit and cleared by freeAllSafteNode; each safteDevices row
	 * sits at its unit's raw data index.
	 */
	SAFTERsp22[] safteLogicalUnits = null;
        SAFTERsp2a[][] safteDevices = null;
        
	/**
	 * Must run before the other SAFTE methods; it replaces both arrays, gives unit i the raw data
	 * index i and leaves every device row null until initializeSafteDevice fills it.
	 */
	public  int initializeSafteLogicalUnit(int count){
		int rc = 0;
		safteLogicalUnits = new SAFTERsp22[count];
		if(safteLogicalUnits == null){
			rc = 6;
		}
		else{
			safteDevices = new SAFTERsp2a[count][];
			if( safteDevices == null ){
				safteLogicalUnits = null;
				rc = 6;			
			}
			else{
		        	for(int i=0; i<count; i++){
		        		safteLogicalUnits[i] = new SAFTERsp22();
		        		safteLogicalUnits[i].setRawDataIndex(i);
		        	}
			}
		}
		return rc;
	}
	/**
	 * Also called from freeAllNode; afterwards getSafteLogicalUnitCount returns 0 and the other
	 * SAFTE getters need initializeSafteLogicalUnit again.
	 */
	public synchronized void freeAllSafteNode(){
		safteLogicalUnits = null;
        	for(int i=0; safteDevices != null && i < safteDevices.length; i++){
       			for(int j=0;safteDevices[i]!= null && j < safteDevices[i].length;j++){       			
       				safteDevices[i][j]= null;
       			}
		}
        	safteDevices = null;
        	System.gc();
	}
	
        /**
         * Starts at index 0 for null and otherwise at the previous unit's own index, not the next
         * one, so that unit comes back until its descriptor and sequence number are set; returns
         * null when every unit from there on is set.
         */
        public SAFTERsp22 getFreeSafteLogicalUnit(SAFTERsp22 prevUnit){
        	SAFTERsp22 unit = null;
        	int count = safteLogicalUnits.length;
        	int i = (prevUnit != null)?prevUnit.getRawDataIndex():0;
        	for(; i<count; i++){
        		unit = safteLogicalUnits[i];
        		if( ! unit.IsSetDescriptorAndSequenceNumber()){
        			break;
        		}
        		else{
        			unit = null;
        		}
        	}
		return unit;
        }
        public SAFTERsp22 getSafteLogicalUnit(int i){
        	return safteLogicalUnits[i];
        }     
        public int getSafteLogicalUnitCount(){
        	return (safteLogicalUnits == null) ? 0 : safteLogicalUnits.length ;
        }
        /**
         * Fills the device row at the parent's raw data index; each device records its position j
         * and its parent, which getFreeSafteDevice and getSafteDevice use to reach the row.
         */
        public int initializeSafteDevice(int count, SAFTERsp22 parent){
        	int rc = 0;
        	int i=parent.getRawDataIndex();
        	SAFTERsp2a[] sa = new SAFTERsp2a[count];
        	if(sa == null){
        		rc = 6;
        	}
        	else{
        		for(int j=0; j<count; j++){
        			sa[j] = new SAFTERsp2a();
        			sa[j].setRawDataIndex(j);        			
        			sa[j].setContainer(parent);
        		}
        		safteDevices[i] = sa;
        	}
        	return rc;
        }
        /**
         * Like getFreeSafteLogicalUnit it starts at the previous device's own index; a null parent
         * gives null.
         */
        public SAFTERsp2a getFreeSafteDevice(SAFTERsp2a previous, SAFTERsp22 parent){
        	SAFTERsp2a result = null;
        	
        	if(parent != null){
        		SAFTERsp2a[] sa = safteDevices[parent.getRawDataIndex()];
        		for(int j=((previous != null)?previous.getRawDataIndex():0), l=sa.length; j<l;j++){
        			if( ! sa[j].IsSetDescriptorAndSequenceNumber()){
        				result = sa[j];
        				break;
        			}
        		}
        	}
        	return result;
        }
        public SAFTERsp2a getSafteDevice(int i, SAFTERsp22 parent){
        	 return safteDevices[parent.getRawDataIndex()][i];
        }
        /**
         * Returns 0 before initialization, for a null parent, or while the parent's row is still
         * unfilled.
         */
        public int getSafteDeviceCount(SAFTERsp22 parent){
        	int count = 0;
        	if(safteDevices != null && parent != null){
	       	 	int i=parent.getRawDataIndex();        		
	        	if(safteDevices[i] != null){
	        		count = safteDevices[i].length;
	        	}
	       	}
        	return count;
        }

}
