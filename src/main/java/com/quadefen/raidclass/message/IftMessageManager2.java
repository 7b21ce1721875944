/*
 * Builds one protocol variant's request messages into caller-supplied byte arrays, and converts
 * dotted IPv4 strings to and from four bytes. Each builder points the inherited oms field at a
 * fresh ByteArrayOutputStream and calls createHeader with the request id, an op code and two
 * further values. It then writes the body, appends a CRC taken over every byte in baos so far, and
 * copies the result into inputBuffer. Because oms is one shared field, builds on one instance must
 * not overlap. The pass-through flag, given at construction or by setPassthroughFlag, is written
 * into each pass-through request.
 */
package com.quadefen.raidclass.message;

import com.quadefen.raidclass.event.AgentSoftwareEvent;
import com.quadefen.raidclass.event.RaidEvent;
import com.quadefen.raidclass.util.InputCdataStream;
import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class IftMessageManager2
    extends IftMessageManager {

  /**
   * These are the values for passthroughFlag, which createPassThroughRequest writes as one char of
   * its body.
   */
  public final static int PTFLAG_NO_CHECK = 0x01;
  public final static int PTFLAG_CHECK_LOCK = 0x00;
  public final static int OP_FLOCK = 0x003a;
  public final static int OP_QUERYMODE = 0x003c;

  int passthroughFlag = 0;

  public IftMessageManager2() {
    super();
  }

  public IftMessageManager2(int passThroughFlags) {
    super();
    passthroughFlag = passThroughFlags;
  }

  public int getPassthroughFlag() {
    return passthroughFlag;
  }

  public void setPassthroughFlag(int value) {
    passthroughFlag = value;
  }

  public int createLogonRequest(byte[] inputBuffer,
                                int inputBufferSize,
                                int requestId,
                                int connectionNumber,
                                String clientIpString
                                ) throws IOException {

    byte[] clientIp = new byte[4];
    int err;
    ByteArrayOutputStream baos;

    err = ipString2IpArray(clientIpString, clientIp);

    if (err != 0) {
      return err;
    }

    // request message
    baos = new ByteArrayOutputStream(inputBufferSize);
    // This replaces the inherited stream, so every later write in this method goes to baos.
    oms = new OutputCdataStream(baos);

    // header
    createHeader(requestId, 50, 0,
                 8);

    // number of connection
    oms.writeCChar(connectionNumber);
    oms.writeCChar(0);
    oms.writeCChar(2);
    oms.writeCChar(1);

    oms.write(clientIp);

    // The CRC covers the header and body written so far and must be the last write, as bytes
    // written after it would not be covered.
    oms.writeCLong(getCRC32(baos.toByteArray()));

    // This copies the shorter of the two lengths, as the other builders do.
    byte[] logonMessage = baos.toByteArray();
    System.arraycopy(logonMessage, 0, inputBuffer, 0,
                     Math.min(logonMessage.length, inputBuffer.length));
    baos = null;
    // err is 0 at this point, since any nonzero value was returned above.
    return err;
  } // end of createLogonRequest

  public int createQueryModeMessage(byte[] inputBuffer,
                                    int inputBufferSize,
                                    int requestId)
      throws IOException {

    ByteArrayOutputStream baos;

    // request message
    baos = new ByteArrayOutputStream(inputBufferSize);
    oms = new OutputCdataStream(baos);

    // header
    createHeader(requestId, OP_QUERYMODE, 0,
                 0);

    // Query mode has no body, so the CRC covers the header alone, matching the final 0 given to
    // createHeader.
    oms.writeCLong(getCRC32(baos.toByteArray()));

    /* make output data */
    byte [] dfp = baos.toByteArray();

    System.arraycopy(baos.toByteArray(), 0, inputBuffer, 0,
                     Math.min(dfp.length, inputBuffer.length));
    return 0;
  } // createQueryModeMessage

  public int createForceLockMessage(byte[] inputBuffer,
                                    int inputBufferSize,
                                    int requestId,
                                    int lockId,
                                    int lockAddr)
      throws IOException {

    ByteArrayOutputStream baos;

    // request message
    baos = new ByteArrayOutputStream(inputBufferSize);
    oms = new OutputCdataStream(baos);

    // header
    createHeader(requestId, OP_FLOCK, 0,
                 4);

    // lockAddr is never written; the body is lockId alone.
    oms.writeCLong(lockId);
    oms.writeCLong(getCRC32(baos.toByteArray()));

    /* make output data */
    byte [] dfp = baos.toByteArray();

    // If inputBuffer is shorter, the message is cut and its trailing CRC may be lost; if longer,
    // bytes past the message keep their old values.
    System.arraycopy(baos.toByteArray(), 0, inputBuffer, 0,
                     Math.min(dfp.length, inputBuffer.length));
    return 0;
  } // createForceLockMessage

  public int createLockMessage(byte[] inputBuffer,
                               int inputBufferSize,
                               int requestId,
                               int lockId,
                               int lockAddr)
      throws IOException {

    ByteArrayOutputStream baos;

    // request message
    baos = new ByteArrayOutputStream(inputBufferSize);
    oms = new OutputCdataStream(baos);

    // header
    createHeader(requestId, 54, 0,
                 4);

    // The layout is the same as createForceLockMessage, with op code 54 in place of OP_FLOCK.
    oms.writeCLong(lockId);
    oms.writeCLong(getCRC32(baos.toByteArray()));

    /* make output data */
    byte [] dfp = baos.toByteArray();

    System.arraycopy(baos.toByteArray(), 0, inputBuffer, 0,
                     Math.min(dfp.length, inputBuffer.length));
    return 0;
  } // createLockMessage

  public int createUnlockMessage(byte[] inputBuffer,
                                 int inputBufferSize,
                                 int requestId,
                                 int lockId,
                                 int lockAddr)
      throws IOException {

    ByteArrayOutputStream baos;

    // request message
    baos = new ByteArrayOutputStream(inputBufferSize);
    oms = new OutputCdataStream(baos);

    // header
    createHeader(requestId, 55, 0,
                 4);

    // This differs from createLockMessage only in op code 55.
    oms.writeCLong(lockId);
    oms.writeCLong(getCRC32(baos.toByteArray()));

    /* make output data */
    byte [] dfp = baos.toByteArray();

    System.arraycopy(baos.toByteArray(), 0, inputBuffer, 0,
                     Math.min(dfp.length, inputBuffer.length));
    return 0;
  } // createUnlockMessage

  public int createPassThroughRequest(int requestId,
                                      int lockId,
                                      byte[] inputBuffer,
                                      int inputBufferSize,
                                      byte[] postData
                                      )
      throws IOException {
    int dataLen = postData.length;
    int crc32;
    byte[] message;
    // request message
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    oms = new OutputCdataStream(baos);

    // header
    createHeader(requestId, 3, inputBufferSize,
                 8 + dataLen);

    // Unlike the other builders, inputBufferSize goes to createHeader as its third argument
    // instead of sizing baos, and the last argument grows with postData, so 100 bytes of postData
    // give 108.
    oms.writeCLong(lockId);
    oms.writeCInt(postData.length);

    // The byte cast keeps only the low 8 bits of passthroughFlag.
    oms.writeCChar( (byte) passthroughFlag);
    oms.writeCChar( (byte) 0);

    // fill data
    oms.write(postData);

    // calculate crc32
    crc32 = (int) getCRC32(baos.toByteArray());
    // This CRC also covers postData, because it is written after the payload.
    oms.writeCLong(crc32);
    message = baos.toByteArray();

    // copy to
    System.arraycopy(message, 0, inputBuffer, 0, Math.min(message.length,
        inputBuffer.length));

    return 0;
  }

  public RaidEvent getNewTypeEvent(int eventType, int agent_type, InputCdataStream ims) {

    RaidEvent event = null;

    // Only event type 81 maps to a class here; every other type returns null, which callers must
    // handle.
    if (eventType == 81) {
      event = new AgentSoftwareEvent(eventType,agent_type,ims);
    }
    return event;
  }

  /**
   * convert IP string into byteArray
   *
   * @param clientIp the ip string
   * @param clientIpByteArray the byte array
   * @return 0 if success else return error code
   */
  public static int ipString2IpArray(String clientIp, byte[] clientIpByteArray) {
    int i, idx;

    if (clientIp == null) {
      clientIpByteArray[3] = 0;
      clientIpByteArray[2] = 0;
      clientIpByteArray[1] = 0;
      clientIpByteArray[0] = 0;
      return 0;
    }

    if (clientIpByteArray.length < 4) {
      return 5;
    }

    String tmp = clientIp;
    for (i = 0; i < 4; i++) {
      // parse and set clientIP
      idx = tmp.indexOf('.');
      if (idx == -1) {
        break;
      };
      String tmp2 = tmp.substring(0, idx);
      tmp = tmp.substring(idx + 1);
      // The byte cast keeps the low 8 bits, so "200" is stored as -56; a non-numeric part makes
      // parseInt throw NumberFormatException.
      clientIpByteArray[i] = (byte) Integer.parseInt(tmp2);
    }
    // With fewer than three dots the parse fails: "10.0.5" breaks at i = 2 and returns 5.
    if (i < 3) {
      return 5;
    }
    // A trailing dot, as in "1.2.3.4.", leaves tmp empty after four parts, so the loop's bytes
    // stand unchanged.
    if (tmp == null || tmp.length() == 0) {
      // no last part, skip it
    }
    else {
      clientIpByteArray[i] = (byte) Integer.parseInt(tmp);
    }
    return 0;
  } // end of ipString2IpArray

  /**
   * @param ipArray byte[]: array which stores the ip bytes at positions 0 to 3
   * @return String: ip String
   */
  public static String ipArray2IpString(byte[] ipArray) {
    return ipArray2IpString(ipArray, 0);
  }

  /**
   * @param ipArray byte[]: array which store ip number byte
   * byte[ipStart, ipStart + 1, ipStart +2, ipStart+3]
   * @param ipStart int: position of the first ip byte
   * @return String: ip string
   */
  public static String ipArray2IpString(byte[] ipArray, int ipStart) {
    StringBuffer ipString = new StringBuffer();

    // parse and set clientIP
    for (int i = 0; i < 4; i++) {
      // Masking with 0xff undoes the signed byte, turning -56 back into 200.
      ipString.append(Integer.toString(ipArray[ipStart + i] & 0xff));
      if (i != 3) {
        ipString.append('.');
      }
    }

    return ipString.toString();
  } // end of ipArray2IpString
} // end of class IftMessageManager2
