/*
 * Holds the fields of a parsed message header and lets a generic parser set and read them by
 * numeric field id. Each id is a distinct single-bit value, and setByField chooses its overload by
 * the value's type. The int overload stores every field except the message type, the byte overload
 * stores only the message type, and the long and byte-array overloads store nothing. getByField
 * returns the field boxed, or null after a debug message when the id is unknown.
 */
package com.quadefen.raidclass.message;

import com.quadefen.raidclass.Debug;
import com.quadefen.raidclass.util.parsingTarget;

public class messageHeader implements parsingTarget{
  int magicCode;
  int headerSize;
  int opCommand;
  byte messageType;
  int requestId;
  int agentStatus;
  int outputSize;

  public final static int MAGIC_CODE = 0x00000001;
  public final static int HEADER_SIZE = 0x00000002;
  public final static int OP_COMMAND = 0x00000004;
  public final static int MESSAGE_TYPE = 0x00000008;
  public final static int REQUEST_ID = 0x00000010;
  public final static int AGENT_STATUS = 0x00000020;
  public final static int OUTPUT_SIZE = 0x00000040;

  public final static int MESSAGE_RESPONSE = 1;
  public final static int MESSAGE_REQUEST = 0;

  /**
   * This overload ignores every field id and, unlike the other overloads, prints no message.
   */
  public void setByField(int fid, long value) {
  }

  public void setByField(int fid, int value) {
    switch (fid) {
      case MAGIC_CODE:
        magicCode = value;
        break;
      case HEADER_SIZE:
        headerSize = value;
        break;
      case OP_COMMAND:
        opCommand = value;
        break;
      case REQUEST_ID:
        requestId = value;
        break;
      case AGENT_STATUS:
        agentStatus = value;
        break;
      case OUTPUT_SIZE:
        outputSize = value;
        break;
      // An id must match one constant exactly, so a combination such as MAGIC_CODE | HEADER_SIZE
      // (3) lands here and stores nothing.
      default:
        Debug.stdout("non-supported fieldId");
        break;
    }
  }

  public void setByField(int fid, byte value) {
    switch (fid) {
      case MESSAGE_TYPE:
        messageType = value;
        break;
      default:
        Debug.stdout("non-supported fieldId");
        break;
    }

  }

  public void setByField(int fid, byte[] value) {
    Debug.stdout("non-supported fieldId");
  }

  public Object getByField(int fid) {
    Object obj = null;
    switch (fid) {
      case MAGIC_CODE:
        obj = new Integer(magicCode);
        break;
      case HEADER_SIZE:
        obj = new Integer(headerSize);
        break;
      case OP_COMMAND:
        obj = new Integer(opCommand);
        break;
      case MESSAGE_TYPE:
        obj = new Byte(messageType);
        break;
      case REQUEST_ID:
        obj = new Integer(requestId);
        break;
      case AGENT_STATUS:
        obj = new Integer(agentStatus);
        break;
      case OUTPUT_SIZE:
        obj = new Integer(outputSize);
        break;
      default:
        Debug.stdout("non-supported fieldId");
        break;
    }

    return obj;
  }

  public int getMagicCode() {
    return magicCode;
  }

  public int getHeaderSize() {
    return headerSize;
  }

  public int getOpCommand() {
    return opCommand;
  }

  public int getRequestId() {
    return requestId;
  }

  public int getOutputSize() {
    return outputSize;
  }

  /**
   * This returns agentStatus; the class has no getter under that field's own name.
   */
  public int getStatus() {
    return agentStatus;
  }

  public byte getMessageType() {
    return messageType;
  }
}
