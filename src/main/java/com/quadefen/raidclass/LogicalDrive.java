package com.quadefen.raidclass;

import com.quadefen.raidclass.extSpec.cfgLogicalDrive;
import com.quadefen.raidclass.extSpec.rspCompletedStatus;

import java.io.IOException;
import java.util.Vector;

/**
 * The LogicalDrive class extends PartitionContainer.
 * 
 */
public class LogicalDrive extends PartitionContainer {

    int logicalVolumeId = 0; 

    /** Global spare. **/
    public static final int GLOBAL_SPARE = 1;

    /** Local spare. **/
    public static final int LOCAL_SPARE = 2;

    /** assignment value 0, see getAssignment(). **/
    public static final int TO_PRIMARY = 0;

    /** assignment value 1, see getAssignment(). **/
    public static final int TO_SECONDARY = 1;

    //  get CfgLogicalDrive information
    private cfgLogicalDrive getCfgLogicalDrive() {		
        // Re-read on each call, so values follow the device's current configuration for cfgIndex.
        return device.getCfgLogicalDrive(cfgIndex);		
    }

    /**
     * constructor.
     **/
    public LogicalDrive(int logicalId, int cfgIndex, Device device) {	
        super(false, logicalId, device);
        this.cfgIndex = cfgIndex;	
    }	

    /**
     * constructor.
     **/
    public LogicalDrive(boolean isPrimary, int logicalId, 
    int cfgIndex, Device device) {
        super(isPrimary, logicalId, device);	
        this.cfgIndex = cfgIndex;	
    }

    /**
     *  the capacity   in MB.
     **/
    public long getCapacity() {		
        // Shifting by 20 turns bytes into MB, rounded down, e.g. 3,221,225,472 becomes 3072.
        return (getCfgLogicalDrive().getCapacity() >> 20);	
    }
    
    /**
     * gets the RAID level of the Logical drive (low 4 bits of the mode).
     **/
    public int getRaidLevel() {		
        return (getCfgLogicalDrive().getMode() & 0x0f);	
    }

    /**
     * gets the assignment of the Logical Drive (bit 7 of the mode).
     * <pre>
     * TO_PRIMARY	= 0
     * TO_SECONDARY 	= 1
     * </pre>
     **/
    public int getAssignment() {		
        return ((getCfgLogicalDrive().getMode() >> 7) & 0x01);	
    }

    /**
     * Set the Logical Drive assignment.
     * @param assignment the assignments of the drive.
     * @return ERRORCODE resultCode
     **/
    public int setAssignment(int assignment){		
        int ret = 0;
        // Only 0 and 1 are valid; anything else returns 5 without contacting the device.
        if (assignment < TO_PRIMARY || assignment > TO_SECONDARY) {
            ret = 5;
        } else if (state != 0) {
            ret = 4;
        } else {

            ret = device.assignLogicalDrive(logicalId, assignment, cfgIndex);
        }
        return ret;	
    }

    /**
     * get the status of the Logical Drive.
     **/
    public int getStatus() {
        return (getCfgLogicalDrive().getStatus());	
    }

    /**
     * gets the state of the Logical Drive.
     **/
    public int getState() {		
        return (getCfgLogicalDrive().getState());	
    }

    /**
     * Get the count of all member drives.
     **/
    public int getDriveCount() {		
        return (getCfgLogicalDrive().getDriveCount(0));
    }
	
    /** 
     * get the ONLINE DriveCount.
     * @return the online drive count.
     **/
    public int getOnlinDriveCount() {		
        return (getCfgLogicalDrive().getDriveCount(1));	
    }
	
    /** 
     * get the SpareDriveCount.
     * @return the member spare drive count.
     **/
    public int getSpareCount() {		
        return (getCfgLogicalDrive().getDriveCount(2)); 
    }
	
    /** 
     * get the FailedDriveCount.
     * @return failed drive count.
     **/
    public int getFailedDriveCount() {		
        return (getCfgLogicalDrive().getDriveCount(3));	
    }
	
    /**  
     * expand the logical drive with the extended capacity.
     * @param extendCapacity extend capacity
     * @return ERRORCODE resultCode
     **/
    public int expand(long extendCapacity) {
        int rc;
        if (state != 0) {
            rc = 4;
        } else {

            rc = device.expandLogicalDrive(logicalId, extendCapacity, cfgIndex);
            if (rc == 0) {
                // After a successful expand the partitions are read again so they reflect the new
                // size.
                getPartition(false);
            }
        }
        return rc;
    }

    /** add disks to enlarge the capacity of the Logical Drive.
     * @param data container consisted by Disk object.
     * @return  ERRORCODE resultCode
     **/
    public int addScsiDrives(Disk data[]) {
        int rc;
        byte byteData[][] = null;
        int addDriverCount[] = null;
		
        try {
            if (data != null) 
            {
                // Each disk becomes its four-byte address; a null array passes null byteData on to
                // the device.
                byteData = new byte[data.length][];
                addDriverCount = new int[data.length];
                
                for (int i = 0; i < data.length; i++) 
                {
                    // A null element throws NullPointerException; only IOException is mapped to 3.
                    byteData[i] = data[i].toByteArray();
                }
            }
			
            if (state != 0) { 
                rc = 4;
            } else {
                rc = device.addScsiDrives(logicalId, byteData, cfgIndex, addDriverCount);
            }
        } catch (IOException e) {
            rc = 3;
        }
        return rc;
    }
    
    /**
     * get the logical id.
     * @return logicalid
     **/
    public int logicalId() {
        return logicalId;
    }
    
    /**
     * String representation of the logical drive.
     * @return string representation of the logical drive.
     **/
    public String toString() {
        String ret = new String("LD ");
        return ret.concat(cfgIndex + "");
    }
    
    /**
     * get a list of the connected Member scsi channels for Logical drive.
     * @return the Channels vector container.
     **/
    public Vector getScsiChannelList() {
        // Returns a fresh device list filtered in place; null when the state is nonzero.
        if (state != 0) return null; 
        Vector list = device.getScsiChannelList();
        Channel ch;
        int i=0;
        try {
            i = 0;
            while (i < list.size()) {	
                ch = (Channel) list.elementAt(i); 	
                // keep only channels that have member disks of this drive
                Vector v = ch.getMemberDisksOf(this);
                if (v != null && v.size() != 0)	{
                    i++;
                } else{
                    // After removing, i is left unchanged because the next element shifts into
                    // slot i.
                    list.removeElementAt(list.indexOf(ch));
                }
            } 
        } catch (ArrayIndexOutOfBoundsException e) {
            list = null;
            System.err.println("Logical Drive::getScsiChannelList-" +
            "outOfBoundsAt("+i+")");
        }
        return list;
    }
    
    public int getCfgIndex() {
        return cfgIndex;
    }
    
    public int getLogicalVolumeId() {
        return logicalVolumeId;
    }

    /**
     * get the Raid's Volume object the disk belongs to.
     * 
     * @return the Raid's Volume object.
     */
    public LogicalVolume getMyLogicalVolume() {
        LogicalVolume vol = null;
        Vector CfgLvList = null;

        // The volume list is loaded only if the device has not already done so; the result is not
        // used here, only the loading side effect.
        if (device.isCallGetLogicalVolumeList() == false) {
           CfgLvList = device.getLogicalVolumeList();
        }
        
        PartitionContainer partContainer = 
            device.getPartitionContainer(this.getLogicalVolumeId());

        if (partContainer != null) {
            // The cast assumes a LogicalVolume is stored under that id.
            vol = (LogicalVolume) partContainer; 
        }
		
        return vol;

    }

    void setLogicalVolumeId(int logicalVolumeId) {
        this.logicalVolumeId = logicalVolumeId;
    }
    
    /**
     * get the latest progress of the logical drive operations.
     * @param cmpStsInfo container to store read data.
     * @return ERRORCODE resultCode
     **/

    public int getCompletedStatus(rspCompletedStatus cmpStsInfo) {
        int ret;
        
        // A null address and the logical id select a drive-level query; Disk passes id 0 with an
        // address instead.
        ret = device.getCompletedStatus(logicalId, null, cmpStsInfo);        
        return ret;
    }
}
