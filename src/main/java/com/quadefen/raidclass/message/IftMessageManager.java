/*
 * Builds binary request messages for a RAID controller protocol and decodes the replies into
 * method and event objects. Each create method points the shared oms field at a fresh in-memory
 * stream, writes the 40-byte header through createHeader, then the op-specific payload, then a
 * CRC32 of all bytes so far, and copies the result into the caller's buffer; the configuration get
 * and set methods build a command block and wrap it in a pass-through request. The parse methods
 * bind the shared ims field to a reply buffer and walk fixed-size records: 48-byte
 * communication-method entries become ComMethod, HbaMethod or ScsiMethod objects, and 60-byte
 * event entries become RaidEvent subclasses. Because oms and ims are replaced on every call and
 * the private helpers read or write whatever they currently hold, calls on one instance must not
 * overlap.
 */
package com.quadefen.raidclass.message;

import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.event.ControllerECCEvent;
import com.quadefen.raidclass.event.ControllerEvent;
import com.quadefen.raidclass.event.ControllerFan;
import com.quadefen.raidclass.event.ControllerParity;
import com.quadefen.raidclass.event.ControllerPower;
import com.quadefen.raidclass.event.ControllerTemperature;
import com.quadefen.raidclass.event.ControllerUps;
import com.quadefen.raidclass.event.DriveChannelEvent;
import com.quadefen.raidclass.event.DriveChannelFailEvent;
import com.quadefen.raidclass.event.DriveEvent;
import com.quadefen.raidclass.event.DriveFiberChannelEvent;
import com.quadefen.raidclass.event.DriveParity;
import com.quadefen.raidclass.event.DriveTarget;
import com.quadefen.raidclass.event.GeneralizedTargetEvent;
import com.quadefen.raidclass.event.HostEvent;
import com.quadefen.raidclass.event.HostParity;
import com.quadefen.raidclass.event.LogicalDriveDisk;
import com.quadefen.raidclass.event.LogicalDriveEvent;
import com.quadefen.raidclass.event.RaidEvent;
import com.quadefen.raidclass.extSpec.Datablock;
import com.quadefen.raidclass.method.ComMethod;
import com.quadefen.raidclass.method.HbaMethod;
import com.quadefen.raidclass.method.Method;
import com.quadefen.raidclass.method.ScsiMethod;
import com.quadefen.raidclass.util.InputCdataStream;
import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.zip.CRC32;

/**
 * Creates protocol messages and parses the returned information.
 **/
public class IftMessageManager {

  /**
   * Target of every create method; each replaces it with a new stream before createHeader or
   * createReadWriteFileRequestHeader writes into it.
   */
  OutputCdataStream oms = null;
  /**
   * Read cursor shared by the parse methods; parseMethod and the per-type helpers continue from
   * wherever the previous read left it.
   */
  InputCdataStream ims = null;

  /**
   * Written into every request header; it equals the bytes createHeader emits when CChar is one
   * byte, CInt two and CLong four.
   */
  final static int HEADER_SIZE = 40;
  final static int MAGIC_CODE = 0xaefa;
  final static int MESSAGE_REQUEST = 0;
  final static int MESSAGE_RESPONSE = 1;

  // op code for get/set method
  final static int OP_PASSTHROUGH = 3;
  /**
   * These values go into the header op-code field, and parseHeader compares the reply's op code
   * with the one passed to it.
   */
  final static int OP_GETALLCOMM = 5;
  final static int OP_EVENT_REGISTER = 8;
  final static int OP_GETEVENT = 9;
  final static int OP_GETALLCOMMCOUNT = 10;
  final static int OP_EVENT_UNREGISTER = 11;

  final static int OP_LOGON = 50;
  final static int OP_LOGOFF = 51;
  final static int OP_LOCK = 54;
  final static int OP_UNLOCK = 55;
  final static int OP_READFILE = 56;
  final static int OP_WRITEFILE = 57;

  // Error code defined in message
  final static int ERR_OK = 0;
  /**
   * Returned by parseHeader in errors[0]; ERR_NOT_SUPPORT is used when the input stream cannot
   * mark and reset.
   */
  final static int ERR_BAD_CHECKSUM = 1;
  final static int ERR_BAD_HEADERSIZE = 2;
  final static int ERR_BAD_MAGICCODE = 3;
  final static int ERR_BAD_OPCODE = 4;
  final static int ERR_BAD_MESSAGETYPE = 5;
  final static int ERR_BAD_REQUESTID = 6;
  final static int ERR_NOT_SUPPORT = 56;

  // Comm Type
  final static int COMM_TYPE_RS232 = 0;
  /**
   * With COMM_TYPE_RS232, these are the commType values parseGetAllCommResponse switches on; RS232
   * entries go to vMethods[0], HBA to vMethods[1] and SCSI to vMethods[2].
   */
  final static int COMM_TYPE_HBA = 1;
  final static int COMM_TYPE_SCSI = 3;

  public final static int COMM_TYPE_SCSI_INBAND = 1;
  public final static int COMM_TYPE_SCSI_LAN = 2;

  final static int LOCAL_OBJ = 0x00;


  /**
   * Writes the header and then a 20-byte file block: a 12-byte name field, the file offset and the
   * transfer size. Note that dataSize lands in the header's varLen field and passHeaderSize in its
   * payload field.
   */
  void createReadWriteFileRequestHeader(int requestID, int opCode, int passHeaderSize,
                                        int dataSize, String filename, int fileOffset, int writesize) throws IOException {
    // getBytes uses the platform default charset, so a non-ASCII name may take more bytes than it
    // has characters.
    byte[] temp1 = filename.getBytes(); // the file name is stored in a field of 12 bytes
    createHeader(requestID, opCode, dataSize, passHeaderSize);
    // At most 11 name bytes are written, and the padding below fills the rest of the 12-byte
    // field.
    oms.write(temp1, 0, (11 < temp1.length) ? 11 : temp1.length);
    // Pads the name field to 12 bytes, so it always ends with at least one zero byte: "report.txt"
    // writes 10 bytes plus 2 zeros, and a 16-byte name writes 11 bytes plus 1 zero.
    int size = 12 - ((11 < temp1.length) ? 11 : temp1.length);
    oms.write(0, size);
    // Offset and size as 4-byte values complete the 20-byte block after the 12-byte name.
    oms.writeCLong(fileOffset);
    oms.writeCLong(writesize);
  }




  /**
   * The message is 40 header bytes, 20 file-block bytes and a 4-byte CRC, 64 in all, matching the
   * stream's initial capacity. Exactly buffer.length bytes are copied, so buffer must be at most
   * 64 bytes long or arraycopy throws. The return value is always 0.
   */
  public int createReadFileRequest(int requestId, byte[] buffer, String filename, int fileOffset,
                                   int readsize) throws IOException {

    ByteArrayOutputStream ous = new ByteArrayOutputStream(64);
    oms = new OutputCdataStream(ous);
    // Payload is the 20-byte file block; varLen is readsize plus 12, so a 512-byte read sends 524.
    createReadWriteFileRequestHeader(requestId, OP_READFILE, 20, readsize + 12, filename,
                                     fileOffset, readsize);

    // crc
    oms.writeCLong(getCRC32(ous.toByteArray()));

    // copy the message to the buffer
    System.arraycopy(ous.toByteArray(), 0, buffer, 0, buffer.length);

    return 0;

  }



  public int createWriteFileRequest(int requestId, byte[] buffer, String filename, int fileOffset,
                                    int writesize, byte[] writebuffer) throws IOException {
    // Capacity equals the full message: 40 header + 20 file block + 4 data offset + writesize data
    // + 4 CRC, i.e. 24 + writesize + 44.
    ByteArrayOutputStream ous = new ByteArrayOutputStream(24 + writesize + 44);
    oms = new OutputCdataStream(ous);
    // Payload 24 + writesize covers the file block, the 4-byte offset field and the data; varLen
    // is 0.
    createReadWriteFileRequestHeader(requestId, OP_WRITEFILE, 24 + writesize, 0,
                                     filename, fileOffset, writesize);

    // The value 24 equals the payload bytes that come before the data: the 20-byte file block plus
    // this 4-byte field.
    oms.writeCLong(24);

    // The whole writebuffer is written while only writesize goes into the header, so
    // writebuffer.length must equal writesize for the payload length to match.
    oms.write(writebuffer);

    // crc
    oms.writeCLong(getCRC32(ous.toByteArray()));

    // copy the message to the buffer
    System.arraycopy(ous.toByteArray(), 0, buffer, 0, buffer.length);

    return 0;

  }




  /**
   * Payload is 16 bytes: the logon value in the first byte and 15 zeros, giving a 60-byte message.
   * length only sets the stream's initial capacity.
   */
  public int createLogonRequest(byte[] buffer, int length, int requestId, int logonPass) throws
      IOException {
    // fill info to buffer;
    ByteArrayOutputStream ous = new ByteArrayOutputStream(length);
    oms = new OutputCdataStream(ous);

    createHeader(requestId, OP_LOGON, 0, 16);

    // Only this byte of the payload carries data; the rest is the zero fill written next.
    oms.writeCChar(logonPass);

    oms.write(0, 15);

    // crc
    oms.writeCLong(getCRC32(ous.toByteArray()));

    // copy the message to the buffer
    System.arraycopy(ous.toByteArray(), 0, buffer, 0, buffer.length);

    return 0;
  }



  /**
   * Header and CRC only, 44 bytes; logonLevel is not written into the message.
   */
  public int createLogoffRequest(byte[] buffer, int length, int requestId, int logonLevel) throws
      IOException {
    ByteArrayOutputStream ous = new ByteArrayOutputStream(length);
    oms = new OutputCdataStream(ous);

    createHeader(requestId, OP_LOGOFF, 0, 0);

    // crc
    oms.writeCLong(getCRC32(ous.toByteArray()));

    // copy the message to the buffer
    System.arraycopy(ous.toByteArray(), 0, buffer, 0, buffer.length);

    return 0;
  }



  /**
   * A 44-byte header-plus-CRC message with varLen 12. Unlike the file and logon requests, the copy
   * takes the shorter of the message and the buffer, so any buffer size works.
   */
  public int createGetAllCommCountRequest(byte[] buffer, int length, int requestId) throws
      IOException {
    ByteArrayOutputStream ous = new ByteArrayOutputStream(length);
    oms = new OutputCdataStream(ous);

    createHeader(requestId, OP_GETALLCOMMCOUNT, 12, 0);

    // crc
    oms.writeCLong(getCRC32(ous.toByteArray()));

    // copy the message to the buffer
    byte[] ba = ous.toByteArray();
    System.arraycopy(ba, 0, buffer, 0, (ba.length < buffer.length) ? ba.length : buffer.length);
    return 0;
  }



  /**
   * Same 44-byte form as the count request, with the caller's varLen placed in the header.
   */
  public int createGetAllCommRequest(byte[] buffer, int length, int requestId, int varLen) throws
      IOException {
    ByteArrayOutputStream ous = new ByteArrayOutputStream(length);
    oms = new OutputCdataStream(ous);

    createHeader(requestId, OP_GETALLCOMM, varLen, 0);

    // crc
    oms.writeCLong(getCRC32(ous.toByteArray()));

    // copy the message to the buffer
    byte[] ba = ous.toByteArray();
    System.arraycopy(ba, 0, buffer, 0, (ba.length < buffer.length) ? ba.length : buffer.length);

    return 0;
  }



  /**
   * Decodes total 48-byte records starting at index 0 of responseBuffer, so the buffer must begin
   * at the first record. vMethods needs at least three vectors, indexed by comm type; a total of 0
   * reads nothing.
   */
  public void parseGetAllCommResponse(byte[] responseBuffer, int size, int total,
                                      Vector[] vMethods) throws IOException {
    int objectType = 0;
    int commType = 0;
    int deviceID = 0;

    ims = new InputCdataStream(new ByteArrayInputStream(responseBuffer));
    while (total != 0) {
      // Each record starts with an 8-byte prefix: object type byte, comm type byte, 2 reserved
      // bytes and a 4-byte device id; the type-specific part fills the remaining 40.
      objectType = ims.readCChar();
      commType = ims.readCChar();
      ims.skip(2);
      deviceID = ims.readCLong();
      // An unknown commType has the remaining 40 bytes of its 48-byte record skipped.
      switch (commType) {

        case COMM_TYPE_SCSI:

          ScsiMethod sMethod = new ScsiMethod();
          parseScsiMethod(sMethod, deviceID, objectType);
          vMethods[2].addElement(sMethod);
          break;

        case COMM_TYPE_RS232:
          ComMethod cMethod = new ComMethod();
          parseComMethod(cMethod, deviceID, objectType);
          vMethods[0].addElement(cMethod);
          break;

        case COMM_TYPE_HBA:
          HbaMethod hMethod = new HbaMethod();
          parseHbaMethod(hMethod, deviceID, objectType);
          vMethods[1].addElement(hMethod);

          break;

        default:
          ims.skip(40);
          break;

      }
      // Every branch consumes exactly 40 bytes after the prefix, so the next record always starts
      // 48 bytes later.
      total--;
    }
  }



  /**
   * Payload is 8 bytes: 4-byte object id, 2-byte lock type and 2 zero bytes; the message is 52
   * bytes.
   */
  public int createLockMessage(byte[] buffer, int length, int requestId, int objId, int lockType) throws
      IOException {
    ByteArrayOutputStream ous = new ByteArrayOutputStream(length);
    oms = new OutputCdataStream(ous);

    createHeader(requestId, OP_LOCK, 0, 8);

    // lock
    oms.writeCLong(objId);
    // Lock type and the trailing zero field are two bytes each, so 4 + 2 + 2 fills the declared
    // payload of 8.
    oms.writeCInt(lockType);
    oms.writeCInt(0);

    // crc
    oms.writeCLong(getCRC32(ous.toByteArray()));

    // copy the message to the buffer
    byte[] ba = ous.toByteArray();
    System.arraycopy(ous.toByteArray(), 0, buffer, 0, (ba.length < buffer.length) ? ba.length : buffer.length);

    return 0;
  }



  /**
   * Same 52-byte layout as createLockMessage, differing only in the op code and the type value.
   */
  public int createUnlockMessage(byte[] buffer, int length, int requestId, int objId, int unlockType) throws
      IOException {
    ByteArrayOutputStream ous = new ByteArrayOutputStream(length);
    oms = new OutputCdataStream(ous);

    createHeader(requestId, OP_UNLOCK, 0, 8);

    // unlock
    oms.writeCLong(objId);
    oms.writeCInt(unlockType);
    oms.writeCInt(0);

    // crc
    oms.writeCLong(getCRC32(ous.toByteArray()));

    // copy the message to the buffer
    byte[] ba = ous.toByteArray();
    System.arraycopy(ous.toByteArray(), 0, buffer, 0, (ba.length < buffer.length) ? ba.length : buffer.length);
    return 0;
  }



  /**
   * One builder serves both ops; the 12-byte payload is the 4-byte mask plus 8 reserved zeros,
   * giving a 56-byte message.
   */
  public int createEventRegisterOrUnregister(byte[] buffer, int length, boolean bRegister,
                                             int objectMask, int requestId) throws IOException {
    ByteArrayOutputStream ous = new ByteArrayOutputStream(length);
    oms = new OutputCdataStream(ous);

    int reqtype;
    if (bRegister) {
      reqtype = OP_EVENT_REGISTER;
    }
    else {
      reqtype = OP_EVENT_UNREGISTER;
    }

    createHeader(requestId, reqtype, 0, 12);

    // register or unregister info
    oms.writeCLong(objectMask);

    // reserved
    oms.write(0, 8);

    // crc
    oms.writeCLong(getCRC32(ous.toByteArray()));

    // copy the message to the buffer
    byte[] ba = ous.toByteArray();
    System.arraycopy(ous.toByteArray(), 0, buffer, 0, (ba.length < buffer.length) ? ba.length : buffer.length);
    return 0;
  }



  /**
   * Payload is 8 bytes: lastEventIndex then startIndex. numberEntries is sent only through varLen,
   * which reserves 60 bytes per event plus 8, so 20 entries give 1208.
   */
  public int createGetEventMessage(byte[] buffer, int length, int startIndex, int numberEntries, int lastEventIndex,
                                   int requestId) throws IOException {
    ByteArrayOutputStream ous = new ByteArrayOutputStream(length);
    oms = new OutputCdataStream(ous);

    createHeader(requestId, OP_GETEVENT, 8 + numberEntries * 60, 8);

    // event range
    oms.writeCLong(lastEventIndex);
    oms.writeCLong(startIndex);

    // crc
    oms.writeCLong(getCRC32(ous.toByteArray()));

    // copy the message to the buffer
    byte[] ba = ous.toByteArray();
    System.arraycopy(ous.toByteArray(), 0, buffer, 0, (ba.length < buffer.length) ? ba.length : buffer.length);
    return 0;
  }



 /**
  * Wraps outputBuffer as the payload of a pass-through request and copies the finished message
  * into inputBuffer, clipped to its length. Payload is outputBuffer.length + 8: 4-byte object id,
  * 2-byte data length, 2 reserved bytes, then the data; a 12-byte command block yields a 20-byte
  * payload and a 64-byte message.
  */
 public int createPassThroughRequest(int requestId, int objId, byte[] inputBuffer, int varLen, byte[] outputBuffer) throws
     IOException {
   int length = outputBuffer.length;
   ByteArrayOutputStream ous = new ByteArrayOutputStream();
   oms = new OutputCdataStream(ous);

   createHeader(requestId, OP_PASSTHROUGH, varLen, outputBuffer.length + 8);

   // create payload
   oms.writeCLong(objId);
   oms.writeCInt(outputBuffer.length);

   // reserve 4
   oms.writeCInt(0);

   // fill in
   oms.write(outputBuffer);

   // crc
   oms.writeCLong(getCRC32(ous.toByteArray()));

   // copy the message to the buffer
   byte[] ba = ous.toByteArray();
   System.arraycopy(ba, 0, inputBuffer, 0, (ba.length < inputBuffer.length) ?
                    ba.length : inputBuffer.length);
   return 0;
 }


/**
 * header is the index of the first data byte in inputBuffer. Returns 1 without copying when length
 * is below header; otherwise copies outputLength bytes starting there and returns 0, e.g. header
 * 52 and outputLength 8 copy indexes 52 to 59. outputBuffer must hold outputLength bytes.
 */
public int crackPassThroughResponse(byte[] inputBuffer, int length,
                                     int header, byte[] outputBuffer, int outputLength) throws IOException {

  if (length < header) {
    return 1;
  }
  for (int i = 0; i < outputLength; i++) {
    outputBuffer[i] = inputBuffer[header++];

  }
  return 0;
}



/**
 * Assembles up to four bytes from offset in little-endian order; bytes past the fourth are ignored
 * even if len is larger.
 */
public  static int getInt(byte[] a, int len, int offset) {
  int ret = 0x0000;

  if (a == null) {
    return 0x0000;
  }

  // Returns 0 after logging when the array is shorter than len or offset is past its end, so a
  // zero result can also mean bad input.
  if ( (a.length < len) || (a.length <= offset)) {

    System.err.println("getInt:bad input-array.length=" + a.length + " len=" + len +
                       " offset=" + offset);
    return 0x0000;

  }

  // little-endian, at most 4 bytes
  for (int i = 0; i < 4; i++) {

    if (i < len) {

      // Masking makes each byte unsigned before shifting: bytes 0x34, 0x12 with len 2 give 0x1234,
      // and 0xFF, 0xFF with len 2 give 0xFFFF rather than -1.
      ret = ret | (0x00ff & a[offset + i]) << (8 * i);

    }

  }
  return ret;

}


/**
 * user can override this method to handle new event Type Translation
 * analyze the member Type Event and create Instance
 * @param event -Event Type
 * @param eventcode -event Code
 * @param ims - stream positioned at the rest of the event
 * @return the created RaidEvent, or null if the type is not handled
 */
public RaidEvent getNewTypeEvent(int event, int eventcode, InputCdataStream ims) {
  // Returns null here, so parsingGetEventAndTranslate stops at the first event of an unhandled
  // type unless a subclass supplies one. An override receives ims positioned 32 bytes into the
  // 60-byte record, after the 4-byte code, and must read fewer than 28 further bytes, since the
  // realignment step skips a full 60 when the consumed count is already a multiple of 60.
  RaidEvent new_type_event = null;

  return new_type_event;
}




  /**
   * Builds a configuration read command block and sends it through createPassThroughRequest;
   * Buffer receives the finished message, while buffer is optional input data. Expanded form
   * without data gives an 8-byte block: two flag bytes, 2-byte command, two option bytes, index
   * and item.
   */
  public int createGetConfigureMessage(byte[] Buffer, int requestId, int objId, int varLen, int expand, int index,
                                       int item, byte[] buffer) throws IOException {
    ByteArrayOutputStream ous = new ByteArrayOutputStream();
    byte[] in_buffer = buffer;
    // Base sizes match the block written below: 8 bytes in expanded form and 4 otherwise, plus
    // room for buffer if given.
    int len = (expand == 0x01) ? 8 : 4;
    if (in_buffer != null) {
      len += buffer.length;
    }
    byte[] inBuffer = new byte[len];
    
    oms = new OutputCdataStream(ous);
    // The second byte marks expanded form (1) or not (0); the first is always 0.
    int oldNew = (expand == 0x01) ? 1 : 0;
    int old = 0;

    oms.writeCChar(old);
    oms.writeCChar(oldNew);
    oms.writeCInt(1);//read command
    
    if (expand == 0x01) {
      // Index 5 with item 2 is the one case that sets the second option byte to 1.
      if ( (index == 0x05) && (item == 0x02)) {
        oms.writeCChar(0x00);
        oms.writeCChar(0x01);
      }
      else {
        oms.writeCChar(0x00);
        oms.writeCChar(0x00);
      }

      oms.writeCChar(index);
      oms.writeCChar(item);

      // Only index 1, item 1 appends caller data; with other pairs a non-null buffer still
      // enlarges inBuffer, whose extra bytes stay zero.
      if ( (index == 0x01)&& (item == 0x01)&& (buffer != null)) {
        oms.write(buffer);
      }
    }
    else {
      // The non-expanded form writes 8 more bytes, which may pass 4 + buffer.length; inBuffer then
      // grows to hold them.
      if ( (index == 0x01)&& (item == 0x01) && (buffer != null)) {
        oms.write(0, 4);
        oms.writeCChar(buffer[0]);
        oms.writeCChar(0);
        oms.writeCInt(0);
      }
    }
    //fill in
    byte[] ba = ous.toByteArray();
    // inBuffer keeps its computed size unless the block is longer, so trailing bytes beyond the
    // written block remain zero: expanded form with a 3-byte buffer for index 2 gives an 8-byte
    // block in an 11-byte array.
    if (ba.length > inBuffer.length) inBuffer = new byte[ba.length];
    System.arraycopy(ous.toByteArray(), 0, inBuffer, 0, (ba.length < inBuffer.length) ? ba.length : inBuffer.length);
    // Returns whatever createPassThroughRequest returns, which is 0.
    return (createPassThroughRequest(requestId, objId, Buffer, varLen, inBuffer));
  }




  /**
   * Builds a configuration write command block and sends it through createPassThroughRequest.
   * expand only sets the second byte here; the option bytes, index and item are written in both
   * forms.
   */
  public int createSetConfigureMessage(byte[] Buffer, int requestId, int objId, int varLen, int expand, int index,
                                       int item, Datablock[] data, int dataLength) throws IOException {
    ByteArrayOutputStream ous = new ByteArrayOutputStream();
    
    oms = new OutputCdataStream(ous);
    int oldNew = (expand == 0x01) ? 1 : 0;
    int old = 0;

    oms.writeCChar(old);
    oms.writeCChar(oldNew);
    oms.writeCInt(2);//write command



   // Same option-byte rule as the read form: index 5 with item 2 sets the second byte to 1.
   if ( (index == 0x05) && (item == 0x02)) {
       oms.writeCChar(0x00);
       oms.writeCChar(0x01);
     }
     else {
       oms.writeCChar(0x00);
       oms.writeCChar(0x00);
     }

     oms.writeCChar(index);
     oms.writeCChar(item);
     // dataLength is written as given, not computed from data, so the caller must keep it
     // consistent with the blocks that follow.
     oms.writeCInt(dataLength);

   oms.writeCInt(0);

    // Each Datablock adds 12 bytes of index, mask and value plus its data bytes if any; with a
    // 12-byte fixed part, two blocks without data make a 36-byte command block.
    if (data != null) {
      for (int i = 0; i < data.length; i++) {
        oms.writeCLong(data[i].getIndex());
        oms.writeCLong(data[i].getMask());
        oms.writeCLong(data[i].getValue());
        byte[] temp = data[i].getData();
        if (temp != null) {
          oms.write(temp);
        }
      }
    }


    byte[] ba = ous.toByteArray();
    // The pass-through payload is exactly the written block, with no padding.
    byte[] inBuffer = new byte[ba.length];
    System.arraycopy(ba, 0, inBuffer, 0, (ba.length < inBuffer.length) ? ba.length : inBuffer.length);
    return (createPassThroughRequest(requestId, objId, Buffer, varLen, inBuffer));
  }



  //////////////////////////////////////////////////////////////////////
  // private function
  //////////////////////////////////////////////////////////////////////

  protected void createHeader(int requestId, int opCode, int varLen, int payload) throws
      IOException {
    // Request header layout: magic, header size, op code, message type (2 bytes each), error byte,
    // 3 reserved, then request id, varLen and payload length (4 bytes each) and 16 reserved,
    // totalling HEADER_SIZE.
    oms.writeCInt(MAGIC_CODE);
    oms.writeCInt(HEADER_SIZE);
    oms.writeCInt(opCode);
    oms.writeCInt(MESSAGE_REQUEST);
    // Requests always send 0 here; the field is for the error code of a reply.
    oms.writeCChar(0); // return error code
    oms.write(0, 3); // reserved 3 bytes
    oms.writeCLong(requestId);
    oms.writeCLong(varLen);
    oms.writeCLong(payload);
    oms.write(0, 16); // reserve 16 bytes

  }


  /**
   * Validates a reply read through ims, which must be positioned at the start of responseBuffer.
   * Checks run in order: mark support, CRC, magic, header size, op code, message type, request id;
   * the first failure returns with only errors[0] set and errors[1] left 0. On success errors[0]
   * is ERR_OK and errors[1] holds a 2-byte value read near the end of the header.
   */
  protected int[] parseHeader(int requestId, int opCode, byte[] responseBuffer, int varLen) throws
      IOException {
    int[] errors = new int[2]; // errors[0]->return code; errors[1] ->return
    // payload;
    int magicCode = 0;
    int messageType = 0;

    // Mark and reset are needed to read the trailing CRC first and then return to the header.
    if (!ims.markSupported()) {
      errors[0] = ERR_NOT_SUPPORT;
      return errors;
    }

    CRC32 crc32 = new CRC32();

    // do checksum
    crc32.update(responseBuffer, 0, varLen - 4);
    // The mark is set at the current position, so reset returns to the header start after the CRC
    // read.
    ims.mark(99);
    ims.skip(varLen - 4);

    // The stored CRC sits in the last 4 of the varLen message bytes and covers all bytes before
    // it, starting at index 0 of responseBuffer.
    if (ims.readCLong() != crc32.getValue()) {
      errors[0] = ERR_BAD_CHECKSUM;
      return errors;

    }

    // Back at the header start, the fields are read in wire order from here.
    ims.reset();
    magicCode = ims.readCInt();
    if (magicCode != MAGIC_CODE) {
      errors[0] = ERR_BAD_MAGICCODE;
      return errors;
    }

    // head size
    if (ims.readCInt() != 24) {
      errors[0] = ERR_BAD_HEADERSIZE;
      return errors;
    }

    // op code
    if (ims.readCInt() != opCode) {
      errors[0] = ERR_BAD_OPCODE;
      return errors;
    }

    // msg type
    ims.skip(2);
    // Reply type sits after 2 skipped bytes and must be MESSAGE_RESPONSE.
    messageType = ims.readCInt();
    if (messageType != MESSAGE_RESPONSE) {
      errors[0] = ERR_BAD_MESSAGETYPE;
      return errors;
    }

    // The request id is read as a 2-byte value after 3 skipped bytes and compared with the id
    // passed in.
    ims.skip(3);
    if (ims.readCInt() != requestId) {
      errors[0] = ERR_BAD_REQUESTID;
      return errors;
    }

    ims.skip(4);
    // Four bytes after the request id, this value becomes errors[1].
    errors[1] = ims.readCInt();
    errors[0] = ERR_OK;
    return errors;
  }


  /**
   * Sets the id and type from the record prefix, then reads 4 single bytes as the address parts;
   * this is the first 4 of the 40 type-specific bytes.
   */
  void parseMethod(Method m, int deviceID, int objectType) throws IOException {
    int[] ipAddrArray = new int[4];
    m.setDeviceId(deviceID);
    m.setType(objectType);
    for (int i = 0; i < 4; i++) {
      ipAddrArray[i] = ims.readCChar();
    }
    m.setIpAddress(ipAddrArray);
  }


  /**
   * Consumes 40 bytes: 4 address, 4 baud rate, port byte, class byte, 2 skipped, 4 serial number
   * and 24 skipped. The cast requires a ComMethod instance.
   */
  void parseComMethod(Method cMethod, int deviceID, int objectType) throws IOException {

    parseMethod(cMethod, deviceID, objectType);
    ( (ComMethod)cMethod).setBaudrate(ims.readCLong());
    ( (ComMethod)cMethod).setPortNo(ims.readCChar());
    ( (ComMethod)cMethod).setClass(ims.readCChar());
    ims.skip(2);
    ( (ComMethod)cMethod).setSerialNo(ims.readCLong());
    ims.skip(24);

  }



  /**
   * Consumes 40 bytes: 4 address, 4 base port, 4 skipped, four single bytes for bus type, IRQ, bus
   * and device numbers, 4 serial number and 20 skipped. The cast requires an HbaMethod instance.
   */
  void parseHbaMethod(Method hMethod, int deviceID, int objectType) throws IOException {

    parseMethod(hMethod, deviceID, objectType);
    ( (HbaMethod)hMethod).setBasePort(ims.readCLong());
    ims.skip(4);
    ( (HbaMethod)hMethod).setHostBusType(ims.readCChar());
    ( (HbaMethod)hMethod).setIrq(ims.readCChar());
    ( (HbaMethod)hMethod).setBusNo(ims.readCChar());
    ( (HbaMethod)hMethod).setDevNo(ims.readCChar());
    ( (HbaMethod)hMethod).setSerialNo(ims.readCLong());
    ims.skip(20);
  }


  /**
   * Consumes 40 bytes: 4 address, 4 index, 12-byte driver name, 4 I/O address, IRQ byte, 3
   * skipped, then serial number, HBA index and SCSI id at 4 bytes each. The name is decoded with
   * the default charset and keeps any zero padding.
   */
  void parseScsiMethod(Method sMethod, int deviceID, int objectType) throws IOException {
    byte[] driverByte = new byte[12];
    parseMethod(sMethod, deviceID, objectType);
    ( (ScsiMethod)sMethod).setScsiIndex(ims.readCLong());
    ims.read(driverByte);
    ( (ScsiMethod)sMethod).setDriverName(new String(driverByte));
    ( (ScsiMethod)sMethod).setIoAddress(ims.readCLong());
    ( (ScsiMethod)sMethod).setIrq(ims.readCChar());
    ims.skip(3);
    ( (ScsiMethod)sMethod).setSerialNo(ims.readCLong());
    ( (ScsiMethod)sMethod).setHbaIndex(ims.readCLong());
    ( (ScsiMethod)sMethod).setScsiId(ims.readCLong());

  }





  /**
   * translate the eventInfo and keep the necessary information of the event Object
   * @param eventBuffer event information array;
   * @param mlen - total length of this buffer;
   * @param Start - the real start Index of begining;
   * @param  result - a vector receiving the translated events;
   * @param startIndex  EventAgent's Index to assign to event ;
   * @param device - the device to get the construct information;
   * @throws IOException
   */
  public void parsingGetEventAndTranslate(byte[] eventBuffer, int mlen, int Start, Vector result, int startIndex, Device
                                          device) throws IOException {

    // Each event occupies 60 bytes; the loop realigns to this size after reading each event's
    // fields.
    final int EVENT_LENGTH = 60;
    // The stream starts at Start, so getDistance counts bytes consumed from the first event rather
    // than from the buffer start.
    NewByteArrayInputStream NewBis = new NewByteArrayInputStream(eventBuffer, Start, eventBuffer.length);
    // upbound is relative to Start, and the loop compares it with getDistance, which also counts
    // from Start.
    int upbound = mlen - Start;

    ims = new InputCdataStream(NewBis);

    // Events get consecutive agent indexes from startIndex in buffer order.
    int index = startIndex;

    // //////////////////////////////////////////////////////////////////////
    // Common member extract
    // This part analyze the common part of all events.
    //////////////////////////////////////////////////////////////////////
    while (upbound > NewBis.getDistance()) {
      // The loop runs while fewer than upbound bytes are consumed: mlen 248 with Start 8 gives
      // upbound 240, i.e. four events. After each event the skip pads to the next 60-byte
      // boundary; a controller ECC event reads 34 bytes, so 26 are skipped and the next event
      // begins at distance 60.
      RaidEvent event = null;
      // The common block is 28 bytes: reserved byte, origin byte, 2 reserved, 4-byte timestamp, 4
      // reserved, 2-byte sequence, 2 reserved, 2-byte code, five single-byte fields, a reserved
      // byte, the type byte and 3 reserved.
      ims.skip(1);
      int agenciation = ims.readCChar();
      ims.skip(2);
      int timeStamp = ims.readCLong();
      ims.skip(4);
      int sequence = ims.readCInt(); // sequence number
      ims.skip(2);
      int code = ims.readCInt();
      int study = ims.readCChar();
      int replac = ims.readCChar();
      int notify = ims.readCChar();
      int section = ims.readCChar();
      int slot = ims.readCChar();
      ims.skip(1);
      int eventType = ims.readCChar(); // event Type
      ims.skip(3);

      // event code within the event type
      int eventCode;

      // ///////////////////////////////////////////////////////////
      // extract by event type
      // ///////////////////////////////////////////////////////////

      if (eventType == 1) {
        // ////////////////////////////////////////////////////
        // Controller Event
        // ////////////////////////////////////////////////////
        eventCode = ims.readCChar();
        // Controller events put a 1-byte code and 3 reserved bytes after the common block; the
        // remaining fields depend on that code.
        ims.skip(3);

        switch (eventCode) {
          case 4: // memory ECC
            int eccValue = ims.readCChar();
            byte eccDetail = (byte)ims.readCChar();
            event = new ControllerECCEvent(eccDetail, eccValue);
            break;

          case 5: // parity
            event = new ControllerParity(ims.readCChar());
            break;

          case 35:
          case 163: { // temperature
            int value1 = ims.readCChar();
            int value2 = ims.readCChar();
            int value3 = ims.readCChar();
            int value4 = ims.readCChar();
            long reading = ims.readCLongL();
            event = new ControllerTemperature(value1, value2, value3, value4, reading);
            break;
          }

          case 33:
          case 161: { // power
            int value1 = ims.readCChar();
            int value2 = ims.readCChar();
            int value3 = ims.readCChar();
            int value4 = ims.readCChar();
            long reading = ims.readCLong();
            event = new ControllerPower(value1, value2, value3, value4, reading);
            break;
          }

          case 34:
          case 162: { // fan
            int value1 = ims.readCChar();
            int value2 = ims.readCChar();
            int value3 = ims.readCChar();
            int value4 = ims.readCChar();
            long reading = ims.readCLongL();
            event = new ControllerFan(value1, value2, value3, value4, reading);
            break;
          }

          // UPS data skips one byte between the second and third values, unlike the four
          // consecutive values of the other sensor events.
          case 36:
          case 164: { // UPS
            int value1 = ims.readCChar();
            int value2 = ims.readCChar();
            ims.skip(1);
            int value3 = ims.readCChar();
            int reading = ims.readCLong();
            event = new ControllerUps(value1, value2, value3, reading);
            break;
          }

          default:
            event = new ControllerEvent();
            break;
        }
      }
      else if (eventType == 17) {
        // ////////////////////////////////////////////////////
        // Drive Event
        // ////////////////////////////////////////////////////
        int options = ims.readCLong();
        int logicalChannel = ims.readCChar();
        int driveId = ims.readCChar();
        int driveLun = ims.readCChar();
        ims.skip(1);
        eventCode = ims.readCChar();
        ims.skip(3);
        int driveInfo = ims.readCLong();
        // Drive events store the physical channel, converted through the device from the logical
        // channel in the record.
        int physicalChannel = device.convertLogical2PhysicalChannelId(logicalChannel);

        switch (eventCode) {
          case 6: { // parity
            long last_S_BlockAddress = ims.readJLong();
            int last_S_LunCnt = ims.readCLong();
            event = new DriveParity(last_S_BlockAddress, last_S_LunCnt, options, physicalChannel, driveId, driveLun,
                                    driveInfo);
            break;
          }

          case 16:
            event = new DriveChannelEvent(physicalChannel, driveInfo);
            break;

          case 18:
          case 19: {
            int otherChannel = ims.readCChar();
            int otherScsiId = ims.readCChar();
            int otherScsiAction = ims.readCChar();
            int otherLun = ims.readCChar();
            event = new DriveTarget(otherChannel, otherScsiId, otherScsiAction, otherLun, options, physicalChannel,
                                    driveId, driveLun, driveInfo);
            break;
          }

          case 63: { // channel failure
            int mostPossibleChannelFailure = ims.readCChar();
            int failChannel = ims.readCChar();
            int onPhase = ims.readCChar();
            event = new DriveChannelFailEvent(mostPossibleChannelFailure, failChannel, onPhase, options,
                                              physicalChannel, driveId, driveLun, driveInfo);
            break;
          }

          case 15: // fiber channel
            // A first byte of 2 selects the loop form with two loop bytes; any other value yields
            // a plain DriveEvent. loop1 is passed as the last constructor argument.
            if (ims.readCChar() == 2) {
              int loop1 = ims.readCChar();
              int loop2 = ims.readCChar();
              event = new DriveFiberChannelEvent(physicalChannel, driveInfo, driveId, loop2, loop1);
            }
            else {
              event = new DriveEvent(options, physicalChannel, driveId, driveLun, driveInfo);
            }
            break;

          default:
            event = new DriveEvent(options, physicalChannel, driveId, driveLun, driveInfo);
            break;
        }
      }
      else if (eventType == 18) {
        // ////////////////////////////////////////////////////
        // Host Event
        // ////////////////////////////////////////////////////
        int hostChannel = ims.readCChar();
        int hostId = ims.readCChar();
        ims.skip(1);
        int hostLun = ims.readCChar();
        eventCode = ims.readCChar();
        ims.skip(3);

        if (eventCode == 4) { // parity
          long last_S_BlockAddress = ims.readJLong();
          int last_S_LunCnt = ims.readCLong();
          event = new HostParity(last_S_BlockAddress, last_S_LunCnt, hostChannel, hostId, hostLun);
        }
        else {
          event = new HostEvent(hostChannel, hostId, hostLun);
        }
      }
      else if (eventType == 33) {
        // ////////////////////////////////////////////////////
        // Logical Drive Event
        // ////////////////////////////////////////////////////
        int logicalDriveId = ims.readCLong();
        eventCode = ims.readCChar();
        ims.skip(3);

        if (eventCode == 1) { // disk of a logical drive
          int diskValue1 = ims.readCChar();
          int diskValue2 = ims.readCChar();
          int diskValue3 = ims.readCChar();
          event = new LogicalDriveDisk(logicalDriveId, diskValue1, diskValue2, diskValue3);
        }
        else {
          event = new LogicalDriveEvent(logicalDriveId);
        }
      }
      else if (eventType == 63) {
        // ////////////////////////////////////////////////////
        // Generalized Target Event
        // ////////////////////////////////////////////////////
        int targetEventCmd = ims.readCLong();
        int targetChannel = ims.readCLong();
        int targetID = ims.readCInt();
        int targetLun = ims.readCInt();
        int cdbLengthType = ims.readCInt();
        eventCode = ims.readCChar();
        ims.skip(1); //skip a reserved value
        int IO_identifier = ims.readCInt();
        ims.skip(2); //skip a reserved value
        int idType = ims.readCChar(); //identifier type
        int cdbType = ims.readCChar();
        int retryCount = ims.readCChar();
        ims.skip(1);
        // Generalized target events read 24 bytes after the common block, 52 in all, leaving 8 to
        // skip.
        event = new GeneralizedTargetEvent(targetEventCmd, targetChannel, targetID, targetLun, cdbLengthType,
                                           eventCode, IO_identifier, idType, cdbType, retryCount);
      }
      else {
        // add method to process the new type event
        eventCode = ims.readCLong();

        // Unrecognised types read a 4-byte code and defer to getNewTypeEvent with the stream after
        // that code.
        event = getNewTypeEvent(eventType, eventCode, ims);
        if (event == null) {
          System.err.println("IftMessageManager::parsingGetEvent -bad event Type(" + eventType + ")");
          // Returning ends the whole parse; events already added stay in result, and later events
          // in the buffer are not read.
          return;
        }
      } // end of event type ///////////////////////////////////////////

      // construct the common part of event
      event.init(eventCode, sequence, agenciation, timeStamp, code, study, replac, notify, section, slot);

      // set the Agent's event index and
      // agent's device id and agent's serial number
      event.setAgentEventIndex(index++);
      // Slot 0 holds the device's hardware id and slot 1 its own id, so consumers can tell which
      // device raised the event.
      event.setDeviceInfo(0, new Integer(device.getHardwareId()));
      event.setDeviceInfo(1, new Integer(device.getMyId()));
      result.addElement(event);

      // skip to the next event
      ims.skip( (EVENT_LENGTH - NewBis.getDistance() % EVENT_LENGTH));
    } // end of for the whole get Event buffer
  }




  // //////////////////////////////////////////////////////////////////////////////
  // Support Function
  // //////////////////////////////////////////////////////////////////////////////

  protected long getCRC32(byte[] data) {
    // Standard CRC-32 over the whole array, returned as an unsigned value in a long; the create
    // methods append it after all other message bytes.
    CRC32 crc32 = new CRC32();
    crc32.update(data);
    return crc32.getValue();
  }

  /**
   * ByteArrayInputStream that remembers its start offset so getDistance reports bytes consumed
   * from there, which the event loop uses both for its bound and for 60-byte realignment.
   */
  class NewByteArrayInputStream
      extends ByteArrayInputStream {
    int offset;

    public NewByteArrayInputStream(byte[] array, int head, int length) {
      super(array, head, length);
      offset = head;
    }

    public int getDistance() {
      // pos is the parent's absolute read index, so subtracting the starting offset gives the
      // relative count.
      return pos - offset;
    }

    public int getPosition() {
      return pos;
    }

  }

} // end of class
