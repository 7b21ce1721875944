/*
 * Builds the get-channel command, op code 17, whose body after the cmd header is one channel byte
 * and one type byte.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.IOException;

public class cmdGetChannel extends cmd
{
  byte channelNo;
  byte type;
  
  private void init(byte channelNo, byte type)
  {
    this.channelNo = channelNo;
    this.type = type;
  }
  
  /**
   * Narrows both ints to bytes, keeping the low 8 bits, so 300 becomes 44.
   */
  public cmdGetChannel(int fd, int type)
  {
    super(17);
    this.opCode = 17;
    init((byte)fd, (byte)type);
  }
  
  public cmdGetChannel(byte channelNo, byte type)
  {
    super(17);
    this.opCode = 17;
    init(channelNo, type);
  }
  
  /**
   * Passes major and minor on to cmd, which writes them into the header.
   */
  public cmdGetChannel(int major, int minor, byte channelNo, byte type)
  {
    super(17, major, minor);
    init(channelNo, type);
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
        o.writeCChar(channelNo);
        o.writeCChar(type);
        byte[] temp = b.toByteArray();
        // The body lands at off + 4, right after the header size that cmd.sizeof reports.
        System.arraycopy(temp, 0, buf, off + 4, buf.length < temp.length ? buf.length: temp.length);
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
