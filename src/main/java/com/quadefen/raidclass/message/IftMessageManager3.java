/*
 * Builds the logon and query-mode requests for a later protocol variant and inherits every other
 * builder, plus the IP helpers, from IftMessageManager2. Its logon request passes 16 as the third
 * createHeader argument, writes 3 instead of 1 as the fourth body char and adds sixteen zero
 * bytes, so the last header argument grows from 8 to 24. Like the parent's builders, it reassigns
 * the shared oms field and ends each message with a CRC over everything written before it.
 */
package com.quadefen.raidclass.message;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class IftMessageManager3
    extends IftMessageManager2 {

  public IftMessageManager3() {
    super();
  }

  public int createLogonRequest(byte[] inputBuffer,
                                  int inputBufferSize,
                                  int requestId,
                                  int connectionNumber,
                                  String clientIpString)
                                  throws IOException{
      byte [] clientIp = new byte[4];
      int err;
      ByteArrayOutputStream baos;

      err = IftMessageManager2.ipString2IpArray(clientIpString, clientIp);

      if(err != 0 )
          return err;

      // request message
      baos = new ByteArrayOutputStream(inputBufferSize);
      oms = new OutputCdataStream(baos);

      // header
      createHeader(requestId, 50, 16,
                   8 + 16);

      // number of connection
      oms.writeCChar(connectionNumber);
      oms.writeCChar(0);
      oms.writeCChar(2);
      oms.writeCChar(3);

      oms.write(clientIp);

      // 16 zero bytes
      oms.write( 0, 16);

      // The CRC also covers the sixteen zero bytes, since they are written before it.
      oms.writeCLong(getCRC32( baos.toByteArray()));

      // This copies the message, cut to the buffer length if the buffer is shorter than
      // the message.
      System.arraycopy(baos.toByteArray(), 0, inputBuffer, 0, Math.min(baos.size(), inputBuffer.length));
      baos = null;
      return err;
  } // end of createLogonRequest

  public int createQueryModeMessage(byte [] inputBuffer,
                                    int inputBufferSize,
                                    int requestId )
                                    throws IOException{

    ByteArrayOutputStream baos;

    // request message
    baos = new ByteArrayOutputStream(inputBufferSize);
    oms = new OutputCdataStream(baos);

    // header
    createHeader(requestId, OP_QUERYMODE, 0,
                 0);

    oms.writeCLong(getCRC32( baos.toByteArray()));

    byte [] dfp = baos.toByteArray();

    // Its output is byte for byte the same as the inherited createQueryModeMessage.
    System.arraycopy(baos.toByteArray(), 0, inputBuffer, 0, Math.min( dfp.length, inputBuffer.length));

    return 0;
  }

} // end of class
