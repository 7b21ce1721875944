/*
 * Builds disk commands. One constructor uses op code 34 plus the kind, so GET, SET and SCAN give
 * 34, 35 and 36, and takes channel, drive and LUN with optional data. The other uses op code 33
 * with a type and a drive id. copyByteArray writes the cmd header, then a body whose layout
 * cmdKind selects.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.IOException;

public class cmdDisk extends cmd 
{
  byte channel;
  byte id;
  byte lun;
  
  byte cmdKind;
  int dataLen;
  int data[];
  byte type;
  int driveId;
  
  public static final int GET = 0;
  public static final int SET = 1;
  public static final int SCAN = 2;
  
  public cmdDisk(byte kind, byte channelNo, byte driveId, byte lunNo, int[] data)
  {
    super(34 + kind);
    this.channel = channelNo;
    this.id = driveId;
    this.lun = lunNo;
    // With null data, dataLen stays 0 and data stays null.
    if( data != null)
    {
      this.dataLen = data.length;
      this.data = data;
    }
  }
  
  public cmdDisk(byte channelNo, byte type, int driveId)
  {
    super(33);
    this.cmdKind = 3;
    this.channel = channelNo;
    this.type = type;
    this.driveId = driveId;
  }

  public int copyByteArray(byte[] buf, int off)
  {
    int rc = super.copyByteArray(buf, off);
    if(rc == 0)
    {
      java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
      OutputCdataStream o = new OutputCdataStream(b);
      try
      {
    	o.writeCChar(channel);
    	// cmdKind 3 is set only by the drive-id constructor; the other constructor leaves it at 0,
    	// which writes just id and lun after the channel.
    	if( cmdKind == 3 )
    	{
          o.writeCChar(type);
          o.writeCInt(0);
          o.writeCLong(driveId);
    	}
    	else
    	{
          o.writeCChar(id);
          o.writeCChar(lun);
          if( cmdKind == 2 )
          {
            o.writeCChar(0); //loadFlag
            o.writeCInt(dataLen);
            o.writeCInt(0);  //reserved
            // Elements from data[1] onward follow the header fields; data must not be null on this
            // path.
            for( int i = 1; i < data.length; i++)
              o.writeCInt(data[i]);
          }
    	}
        byte[] temp = b.toByteArray();
        System.arraycopy(temp, 0, buf, off + 4, Math.min(buf.length, temp.length));
        o = null;
        b = null;
        temp = null;
      }
      catch (IOException e)
      {
        rc = 1;
      }
    }
    return rc;
  }
}
