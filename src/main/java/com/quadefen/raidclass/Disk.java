package com.quadefen.raidclass;

import com.quadefen.raidclass.extSpec.rspCompletedStatus;
import com.quadefen.raidclass.extSpec.rspDisk;
import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * A physical disk of a Device.
 * 
 */
public class Disk {

  /** No assignment. **/
  public static final int ASG_NULL = 0;
  
  /** Global spare. **/
  public static final int ASG_GLOBALSPARE = 1;
  
  /** Local spare. **/
  public static final int ASG_LOCAlSPARE = 2;
  
  /** Array assigned. **/
  public static final int ASG_LOGICALDRIVE = 3;

  
  
  /////////////////////////////////////////////////////////////////////////////
  /** new drive status "STS_NEWDRIVE". **/
  public static final int STS_NEWDRIVE = 0;
  
  /** Array disk status "STS_ONLINE". **/
  public static final int STS_ONLINE = 1;
  
  /** used status "STS_USEDDRIVE". **/
  public static final int STS_USEDDRIVE = 2;
  
  /** spare status "STS_SPAREDRIVE". **/
  public static final int STS_SPAREDRIVE = 3;
  
  /** on adding drive status "STS_ONADDINGDRIVE". **/
  public static final int STS_ONADDINGDRIVE = 6;

  /** global spare status "STS_GLOBALSPARE". **/
  public static final int STS_GLOBALSPARE = 9;

  /** on cloning status "STS_ONCLONING". **/
  public static final int STS_ONCLONING = 17;
  
  /** cloning status "STS_CLONING". **/
  public static final int STS_CLONING = 18;

  /** on copying status "STS_ONCOPYING". **/
  public static final int STS_ONCOPYING = 19;
  
  

  
  /////////////////////////////////////////////////////////////////////////////
  /** Disk type SCSI "TYPE_SCSI". **/
  public static final int TYPE_SCSI = 0;
  
  /** Disk type Fiber "TYPE_FIBER". **/
  public static final int TYPE_FIBER = 2;

    /** CLONEONLY. */
    private static final int OP_CLONEONLY = 0x00;
    
    /** CLONEANDREPLACE. */
    private static final int OP_CLONEANDREPLACE = 0x01;

    /** CopyAndReplace. */
    private static final int OP_COPYANDREPLACE = 0x03;
    
    /** REPLACE. */
    private static final int OP_REPLACE = 0x80;
  
    /** Abort Cloning. */
    private static final int OP_ABORT = 0x81;
  
  /**
   * Configuration index of the disk; it keys every rspDisk lookup on the device and is sent as
   * element 0 of clone addresses.
   */
  int index;

  Channel channel;
  
  /** source disk of the last clone-only operation started from this disk. */
  Disk cloned = null;
  
  /**
   * Nothing is cached: each getter re-reads the device's current rspDisk for this index, so values
   * change after refresh().
   */
  private rspDisk getRspDisk() {
      return device.getRspDisk(index);
  }
  
  /**
   * Constructor.
   */
  public Disk(int index, Channel channel, Device device ){
      this.index = index;
      this.channel = channel;
      this.device = device;
  }

  /**
   * get cloned disk's logical channelId.
   * 
   * @return cloned disk's logical channel id.
   */
  public int getClonedLogicalChannelId() {
    return getRspDisk().getClonedLogicalChannelId();
  }
    

  /**
   * get cloned disk's scsi id .
   * 
   * @return cloned disk's scsi id.
   */
  public int getClonedScsiId() {
    return getRspDisk().getClonedScsiId();
  }
  
  /**
   * get cloned disk's scsi LUN .
   * 
   * @return cloned disk's scsi LUN.
   */
  public int getClonedScsiLun() {
    return getRspDisk().getClonedScsiLun();
  }
  
  
  /**
   * get HDD Slot-slno.
   * 
   * @return the slot no.
   */
  public int getSlot() {
    return getRspDisk().getSlotNo();
  }

  
  /**
   * get Channel object that the Disk resides.
   * 
   * @return channel object.
   */
  public Channel getChannel() {
    return channel;
  }

  /**
   * get the scsi ID of a Disk.
   * 
   * @return scsi ID
   */
  public int getScsiId() {
    return getRspDisk().getScsiId();
  }

  /**
   * get the scsi LUN of a Disk.
   * 
   * @return scsi LUN
   */
  public int getScsiLun() {
    return getRspDisk().getScsiLun();
  }

  /**
   * get the capacity of the Disk.
   * 
   * @return disk capacity
   */
  public long getSize() {
    return getRspDisk().getCapacity();
  }

  /**
   * get the speed of the Disk. For the transfer rate on the channel the
   * disk is connected to, refer getXferRateString().
   * 
   * @return speed
   */
  public int getSpeed() {
    return getRspDisk().getSpeed();
  }
  
  /**
   * get the xfer data width of the Disk.
   * 
   * @return Data width of the Disk.
   */
  public int getDataWidth() {
    return getRspDisk().getDataWidth();
  }

  /**
   * get the disk type, taken from the channel type.
   * 
   * @return the DiskType, TYPE_SCSI(0), or TYPE_FIBER(2)
   */
  public int getDiskType() {
      return getChannel().getChannelType();
  }
  
  /**
   * get appropriate transfer rate for current SCSI Channel that the disk 
   * connected to.
   * 
   * @return xfer rate string.
   */
  public String getXferRateString() {
      
    // The period string is expected as "<number> <unit>...", e.g. "20.0 MHz"; with data width 1
    // that gives 20.0 * 2 = "40.0MB".
    String speedString = Channel.convertValue2Period(getDiskType(),
    getSpeed());
    String str;
    // No space means no numeric rate; then only "ASYNC" (any case) is recognised and anything else
    // yields "".
    int seg = speedString.indexOf(' ');
    float tmp = 0;

    try {
      if (seg != -1) {
        // period value scaled by the data width, followed by its unit letter
        tmp = (new Float(speedString.substring(0, seg))).floatValue()
        * (1 << getDataWidth());
        str = Float.toString(tmp) +
        (String) speedString.subSequence(seg + 1, (seg + 2)) + "B";
      } else if (speedString.toUpperCase().equals("ASYNC")) {
        str = new String("ASYNC");
      } else {
        str = new String("");
      }
    } catch (NumberFormatException ne) {
      // An unparsable number gives an empty string rather than an exception.
      str = new String("");
    }

    return str;
  }

  /**
   * get the Disk 's member logical drive id.
   * 
   * @return logical drive id
   */
  public int getLogicalDriveId() {
    return getRspDisk().getLogicalDriveId();
  }
  
  /**
   * get the Disk 's host logical drive object.
   * 
   * @return logical drive object
   */
  public LogicalDrive getMyLogicalDrive() {
    LogicalDrive ld = null;
    PartitionContainer part = device.getPartitionContainer(getLogicalDriveId());
    // The cast assumes the container under this id is a LogicalDrive; any other PartitionContainer
    // type throws ClassCastException.
    if (part != null) ld = (LogicalDrive)part;
    return ld;
  }

  /**
   * get the physical channel id.
   * 
   * @return physical channel id*/
  public int getPhysicalChannelId() {
    return getRspDisk().getPhysicalChannelId();
  }

  /**
   * get the Disk 's status.
   * 
   *@return STS_ONLINE, STS_USEDDRIVE, STS_SPAREDRIVE, STS_NEWDRIVE, 
   *        STS_GLOBALSPARE, ...
   **/
  public int getStatus() {
    return getRspDisk().getStatus();
  }

  /**
   * get the Disk 's vendor string.
   * 
   * @return vendor string
   */
  public String getVendorString() {
    return getRspDisk().getVendorString();
  }

  /**
   * get the Disk's model string.
   * 
   * @return model String
   */
  public String getModelString() {
    return getRspDisk().getModelString();
  }

  /**
   * get the Disk's firmware string.
   * 
   * @return firmware string
   */
  public String getFwString() {
    return getRspDisk().getFwString();
  }
  
  /**
   * get the disk reserved space.
   * 
   * @return reserved space
   */
  public int getDrvResvSpace() {
    return getRspDisk().getDrvResvSpace();
  }

  /**
   * get the disk serial number.
   * 
   * @return serial number string
   */
  public String getSerialNumString() {
    return getRspDisk().getSerialNumString();
  }

  /**
   * String representation of a disk.
   * @return string representation of a disk.
   **/
  public String toString() {
    String ret = new String("HDD ");
    return ret;
  } // toString

  /**
   * This method is used to generate a byte array.
   * in the following format. uByte 0 : logical channel, uByte 1 : scsi id,
   * uByte 2 : scsi lun, uByte 3 : reserved.
   **/

  public byte[] toByteArray() throws IOException {
    // Produces exactly four bytes; each field keeps only its low 8 bits, so ids above 255 wrap.
    ByteArrayOutputStream outBAS = new ByteArrayOutputStream();
    OutputCdataStream outCDS = new OutputCdataStream(outBAS);
    // write logical channel
    outCDS.writeCChar((byte) (channel.getLogicalChannelId() & 0xff));
    // write scsiid
    outCDS.writeCChar((byte) (getScsiId() & 0xff));
    // write scsi lun
    outCDS.writeCChar((byte) (getScsiLun() & 0xff));
    // reserved
    outCDS.writeCChar((byte) (0));
    return outBAS.toByteArray();
  }
  
  
  /**
   * add the disk to local-spare range of the logical drive.
   * 
   * @param drive the dest member of the local range.
   * @return ERRORCODE resultCode
   */
  public int addSpareDiskTo(LogicalDrive drive) {
      Channel ch = getChannel();
      int rv;

      // With a null drive, -1 is passed for both the id and the config index.
      int ldInternalId = -1;
      int ldCfgIndex = -1;

      if (drive != null) {
          ldInternalId = drive.getLogicalId();
          ldCfgIndex = drive.getCfgIndex();
      }

      rv = device.addSpareDiskTo(ch.getLogicalChannelId(),
                                 getScsiId(), 
                                 getScsiLun(),
                                 ldInternalId,
                                 index,
                                 ldCfgIndex);
    return rv;
  }



    
  /**
   * Add the disk to global spare configuration of device.
   * 
   * @return ERRORCODE resultCode
   */
  public int addSpareDiskTo() {
      Channel ch = getChannel();
      int rv;

      // Logical id 0 and config index -1 together request a global spare instead of a local one.
      rv = device.addSpareDiskTo(ch.getLogicalChannelId(),
                                 getScsiId(), 
                                 getScsiLun(),
                                 0,
                                 index,
                                 -1);
    return rv;
  }

  /**
   * start Copy & Replace operation from other Disk to current disk.
   * The current disk must be a new or used drive.
   * 
   * @param cfgIndex the source disk.
   * @return ERRORCODE resultCode
   */
  public int copyAndReplaceFrom(Disk cfgIndex){
    int ret = 0;
    // Return codes used below: 4 means this disk is in the wrong status, 5 means the source disk
    // is missing or unusable.
    int curStatus = getStatus();
    if ((curStatus != STS_NEWDRIVE) && ( curStatus != STS_USEDDRIVE)){
      ret = 4;
    } else {
      if (cfgIndex != null ){
        // The source must be an online member; logical drive id 0 is treated as not belonging to
        // any drive.
        if ((cfgIndex.getStatus() != Disk.STS_ONLINE)||
		(cfgIndex.getLogicalDriveId() == 0)){
          ret = 5;
        } else {
          // Address layout for cloneOperation: config index, logical channel, SCSI id, SCSI LUN.
          int source[] = {0, 0, 0, 0};
          int dest[] = {0, 0, 0, 0};
          source[0] = cfgIndex.index;
          source[1] = cfgIndex.channel.getLogicalChannelId();
          source[2] = cfgIndex.getScsiId();
          source[3] = cfgIndex.getScsiLun();                 
          dest[0] = index;
          dest[1] = channel.getLogicalChannelId();
          dest[2] = getScsiId();
          dest[3] = getScsiLun();
          ret = device.cloneOperation(OP_COPYANDREPLACE, source, dest);
        }
      } else {
        ret = 5;
      }
    }
    return ret;    
  }

  
  
  /**
   * start Clone & Replace operation from other Disk to current disk.
   * The current disk must be a spare drive.
   * 
   * @param cfgIndex the source disk.
   * @return ERRORCODE resultCode
   */  
  public int cloneAndReplaceFrom(Disk cfgIndex) {
    int ret = 0;
    int curStatus = getStatus();
    // Both local and global spares are accepted as clone targets.
    if ((curStatus != STS_SPAREDRIVE) && ( curStatus != STS_GLOBALSPARE)){
      ret = 4;
    } else {
      if (cfgIndex != null){
          if ((cfgIndex.getStatus() != Disk.STS_ONLINE)||
		(cfgIndex.getLogicalDriveId() == 0)){
            ret = 5;
          } else {
              
            int source[] = {0, 0, 0, 0};
            int dest[] = {0, 0, 0, 0};
            source[0] = cfgIndex.index;
            source[1] = cfgIndex.channel.getLogicalChannelId();
            source[2] = cfgIndex.getScsiId();
            source[3] = cfgIndex.getScsiLun();                 
            dest[0] = index;
            dest[1] = channel.getLogicalChannelId();
            dest[2] = getScsiId();
            dest[3] = getScsiLun();
            ret = device.cloneOperation(OP_CLONEANDREPLACE, source, dest);
          }
        } else {
          ret = 5;
        }
    }    
    return ret;        
  }

  
  
  /**
   * start the clone operation from other disk to current disk.
   * The current disk must be a spare drive. On success the source disk
   * is remembered as the cloned disk.
   * 
   * @param cfgIndex the source disk.
   * @return ERRORCODE resultCode
   */
  public int cloneFrom(Disk cfgIndex){
    int curStatus = getStatus();
    if  (curStatus != STS_SPAREDRIVE){
      if (curStatus != STS_GLOBALSPARE){
        return  4;    
      }
    }

    if (cfgIndex != null){
        if ((cfgIndex.getStatus() != Disk.STS_ONLINE)||
        (cfgIndex.getLogicalDriveId() == 0)){
          return 5;
        }
    } else {
      return 5; 
    }

    int source[] = {0, 0, 0, 0};
    int dest[] = {0, 0, 0, 0};
    source[0] = cfgIndex.index;
    source[1] = cfgIndex.channel.getLogicalChannelId();
    source[2] = cfgIndex.getScsiId();
    source[3] = cfgIndex.getScsiLun();                 
    dest[0] = index;
    dest[1] = channel.getLogicalChannelId();
    dest[2] = getScsiId();
    dest[3] = getScsiLun();

    int ret = device.cloneOperation(OP_CLONEONLY, source, dest);
      
    // The source is remembered only on success, so replaceTheCloned can find it without an address
    // lookup.
    if (ret == 0){
       cloned = cfgIndex;
    }

    return ret;
  }

  /**
   * issue the replace action for a disk in cloning status.
   * The source disk is the remembered cloned disk, or else the disk found
   * at the cloned address.
   * 
   * @return ERRORCODE resultCode
   */
  public int replaceTheCloned(){
    if (getStatus() != STS_CLONING){
      return  4;    
    } else {    
      int source[] = {0, 0, 0, 0};
      int dest[] = {0, 0, 0, 0};
      int cfgIndex;
      int ret;
          
      // Without a remembered source, as after a restart, the source index is looked up from the
      // cloned address the controller reports.
      if (cloned == null) {
        cfgIndex = device.getRspDiskIndexByAddress(getClonedLogicalChannelId(),
                                                   getClonedScsiId(),
                                                   getClonedScsiLun());
      } else {
        cfgIndex = cloned.index;
      }
          
      // This tests the looked-up source index.
      if (cfgIndex == -1) {
        ret = 4;
      } else { 
            
        // Only the source's config index is sent; its channel, id and LUN stay 0.
        source[0] = cfgIndex;
        dest[0] = index;
            
        dest[1] = channel.getLogicalChannelId();
        dest[2] = getScsiId();
        dest[3] = getScsiLun();
            
        ret = device.cloneOperation(OP_REPLACE, source, dest);

        // The remembered source is dropped only after a successful replace, so a failed replace
        // can be retried.
        if (ret == 0){
          this.cloned = null;
        }        
      }
      return ret;
    }
  }

  /**
   * rebuild the logical drive this disk is a member of.
   *
   * @return ERRORCODE resultCode, 4 when the disk is in no logical drive
   */
  public int rebuild() {
    LogicalDrive ld = getMyLogicalDrive();
    if (ld == null) {
      return 4;
    }
    return device.rebuild(ld);
  }

  /**
   * show the disk's details in a message window.
   */
  public void showDetailedInfo() {
    JOptionPane.showMessageDialog(null,
        "Channel: " + getPhysicalChannelId() + "  ID: " + getScsiId() + "  LUN: " + getScsiLun()
        + "\nVendor: " + getVendorString() + "\nModel: " + getModelString()
        + "\nSerial: " + getSerialNumString() + "\nFirmware: " + getFwString()
        + "\nSize: " + getSize() + " MB  Speed: " + getXferRateString(),
        "Drive Information", JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * abort the clone, clone & replace or copy operation.
   * <p> The cloned indicator will be cleared if abort successfully.
   * 
   * @return ERRORCODE resultCode
   */
  public int abortCloning() {
      
    int curStatus = getStatus();
    // Abort is allowed while cloning, on cloning or on copying, but not while a disk is being
    // added.
    if ((curStatus != STS_CLONING) && 
        (curStatus != STS_ONCLONING) &&
        (curStatus != STS_ONCOPYING)) {
      return 4;    
    } else {
      int dest[] = {0, 0, 0, 0};
      int ret;

      dest[0] = index;
      dest[1] = channel.getLogicalChannelId();
      dest[2] = getScsiId();
      dest[3] = getScsiLun();
       
      // there is no source disk for an abort
      ret = device.cloneOperation(OP_ABORT, null, dest);

      if (ret == 0){
        //Clear the cloned indicator.
        cloned = null;
      }        
    
      return ret;
    
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  //                 Query functions.
  ////////////////////////////////////////////////////////////////////////////
  
  /**
   * Get the completed status of cloning or copying operation.
   *
   * @param cmpStsInfo the query structure of copying or cloning operation.
   * @return ERRORCODE resultCode
   */
  public int getCompletedStatusForCloneOrCopy(rspCompletedStatus cmpStsInfo){
    int ret;
    // The result of this call is discarded.
    getStatus();

    // Unlike the clone address arrays, this one starts with the channel and has no config index;
    // the last byte stays 0.
    byte dest[] = {0, 0, 0, 0};

    dest[0] = (byte) channel.getLogicalChannelId();
    dest[1] = (byte) getScsiId();
    dest[2] = (byte) getScsiLun(); 
    // Logical id 0 marks this as a disk query, not a logical drive query.
    ret = device.getCompletedStatus(0,
                                    dest,
                                    cmpStsInfo);        
    return ret;
  }

 /**
  * Re-reads this disk's rspDisk from the controller; the getters see new values only after this.
  */
 public int refresh() {
    return device.refreshRspDisk(index);
 }
 
  /* configuration index of the disk. */
  int getCfgIndex() {
    return index;
  }

  Device device;
  
    
} // Disk
