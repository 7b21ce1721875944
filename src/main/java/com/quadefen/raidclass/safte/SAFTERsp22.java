/*
 * Extends the reply with a class code, a capability, an attribute and five offsets, then decodes a
 * variable area of a raw buffer at those offsets. That area holds four length-prefixed strings
 * (vendor id, logical unit id, hardware and software version) and a structure with a type code,
 * which for two type codes also carries a channel id and a device id. Callers set the fixed fields
 * through setByField, where unknown ids fall back to the base class, then call
 * parseForVariableField with the buffer and the base offset that the stored offsets are relative
 * to.
 */
package com.quadefen.raidclass.safte;

import com.quadefen.raidclass.message.IftMessageManager;

public class SAFTERsp22 extends SAFTEResponse
{
  int classCode;
  int capability;
  int attribute;
  int offsetUDCIO;
  int offsetVIDO;
  int offsetLUIDO;
  int offsetHWRO;
  int offsetSWRO;
  
	/**
	 * Continues the bit sequence after FD_LAST, from 0x20 for FD_CLASSCODE up to 0x1000 for
	 * FD_OFFSET_SWRO.
	 */
	static final int FD_CLASSCODE             = FD_LAST << 1;
	static final int FD_CAPABILITY            = FD_CLASSCODE << 1;
	static final int FD_ATTRIBUTE             = FD_CAPABILITY << 1;
	static final int FD_OFFSET_UDCIO          = FD_ATTRIBUTE << 1;
	static final int FD_OFFSET_VIDO           = FD_OFFSET_UDCIO << 1;
	static final int FD_OFFSET_LUIDO          = FD_OFFSET_VIDO << 1;
	static final int FD_OFFSET_HWRO           = FD_OFFSET_LUIDO << 1;
	static final int FD_OFFSET_SWRO           = FD_OFFSET_HWRO << 1;

    public void setByField(int fieldId, int data) {
        switch (fieldId) {

            case FD_CLASSCODE:
            	classCode = data;
            	break;

            case FD_CAPABILITY:
            	capability = data;
            	break;

            case FD_ATTRIBUTE:
            	attribute = data;
            	break;

            case FD_OFFSET_UDCIO:
            	offsetUDCIO = data;
            	break;

            case FD_OFFSET_VIDO:
            	offsetVIDO = data;
            	break;

            case FD_OFFSET_LUIDO:
            	offsetLUIDO = data;
            	break;

            case FD_OFFSET_HWRO:
            	offsetHWRO = data;
            	break;

            case FD_OFFSET_SWRO:
            	offsetSWRO = data;
            	break;

            default:
                super.setByField(fieldId, data);
                break;
        }    	
    }
    
	/**
	 * Lists the fields in order. Rows with id 0 name no field, and the two rows with 1 in the
	 * second column are FD_CMDSET and FD_CMDCODE, the ids the base class accepts only through its
	 * byte overload.
	 */
	public static final int[][] pattern = {
		{ FD_CMDQUALIFIER       , 0, 0         },
		{ FD_CMDSET             , 1, 0         },
		{ FD_CMDCODE            , 1, 0         },
		{ FD_STATUS             , 0, 0         },
		{ FD_SUBSTATUS          , 0, 0         },
		{ 0                     , 3, 14        },
		{ FD_CLASSCODE          , 0, 0         },
		{ FD_CAPABILITY         , 0, 0         },
		{ FD_ATTRIBUTE          , 0, 0         },
		{ 0                     , 3, 14        },
		{ FD_OFFSET_UDCIO       , 0, 0         },
		{ FD_OFFSET_VIDO        , 0, 0         },
		{ FD_OFFSET_LUIDO       , 0, 0         },
		{ FD_OFFSET_HWRO        , 0, 0         },
		{ FD_OFFSET_SWRO        , 0, 0         }
	};

	int typeCode;
	/**
	 * These stay -1 until parseForUDCIO reads them, and they remain -1 when the type code is
	 * neither SAFTE_MANAGED nor SES_MANAGED.
	 */
	int channelId = -1;
	int deviceId = -1;
	String vendorId = null;
	String logicalUnitId = null;
	String hwVer = null;
	String swVer = null;
	
	public static final int SAFTE_MANAGED = 1;
  public static final int SES_MANAGED = 4;

	// Each string is stored at its offset as a 2-byte length followed by the characters.
	private int parseForStrings(byte[] dirtyBuffer, int offset) {
		// Works all-or-nothing: any failed bounds check returns 5 and leaves all four strings as
		// they were, because the fields are assigned only after every read succeeds. A null buffer
		// also returns 5.
		int status = 0;
		int i = 0;
  	
		int[] count = { offsetVIDO, offsetLUIDO, offsetHWRO, offsetSWRO};
		String[] lit = { null, null, null, null};
		  	
		if (dirtyBuffer != null) {
			int currentPos = 0;
			for (i = 0; i < count.length; i++) {
				currentPos = offset + count[i];
				// For offset 10 and offsetVIDO 20, the length field sits at 30, so the buffer must
				// be longer than 32 and then hold 32 + subLength bytes.
				if (dirtyBuffer.length <= currentPos + 2) {
					status = 5;
					break;
				}
				
				int subLength = IftMessageManager.getInt(dirtyBuffer, 2, currentPos);
				currentPos += 2;
				if (dirtyBuffer.length < currentPos + subLength) {
					status = 5;
					break;
				}
				
				// Decoded with the platform default charset.
				lit[i] = new String(dirtyBuffer, currentPos, subLength);
			}
		} else
			status = 5;

	  	if (status == 0) {  			
			// Each lit entry is non-null here because status 0 means the loop finished all four
			// reads.
			vendorId = spacingUndisplayableChar(lit[0]);
			logicalUnitId = spacingUndisplayableChar(lit[1]);
			hwVer = spacingUndisplayableChar(lit[2]);
			swVer = spacingUndisplayableChar(lit[3]);
	  	}
    	
		return status;	
	}

	private String spacingUndisplayableChar(String in) {
  	
		char bytesBuffer[] = in.toCharArray();
		int srcLen = bytesBuffer.length;
  	
		char[] out = new char[srcLen];
  	
		// Keeps only codes 33 to 126; a space, a control character or anything above 126 becomes a
		// space, and the length is unchanged.
		for (int i = 0; i < srcLen; i++) {
			if ((bytesBuffer[i] > 32) && (bytesBuffer[i] < 127))
				out[i] = bytesBuffer[i];
			else
				out[i] = ' ';
		}
		
		return new String(out);
	}


	public int parseForUDCIO(byte[] dirtyBuffer, int offset) {
		int status = 0;
		int curPos = 0;
		
		curPos = offset + offsetUDCIO;

		// Returns 5 when fewer than three bytes exist from offset + offsetUDCIO, and again when
		// the buffer does not extend past the declared sub-length.
		if (dirtyBuffer.length <= curPos + 2)
			status = 5;
		else {
			int subLength = IftMessageManager.getInt(dirtyBuffer, 2, curPos);
			curPos += 2;
			
			if (dirtyBuffer.length <= curPos + subLength)
				status = 5;
			else {
				// Skips two bytes after the length field. With offset 0 and offsetUDCIO 40, the
				// length is at 40, the type code at 44, the channel id at 46 and the device id at
				// 48.
				curPos += 2;
				typeCode = IftMessageManager.getInt(dirtyBuffer, 2, curPos);
				if ((typeCode == SAFTE_MANAGED) || 
						(typeCode == SES_MANAGED)) {
					curPos += 2;
					channelId = IftMessageManager.getInt(dirtyBuffer, 2, curPos);
					curPos += 2;
					deviceId = IftMessageManager.getInt(dirtyBuffer, 2, curPos);						
				}				
			}
		}

		return status;
	}

	public int parseForVariableField(byte[] dirtyBuffer, int offset) {
		int status = 0;
		
		status = parseForStrings(dirtyBuffer, offset);
		// The UDCIO structure is parsed only after all four strings were read, so the first
		// nonzero status is the one returned.
		if (status == 0)
			status = parseForUDCIO(dirtyBuffer, offset);

		return status;
	}
	
	public String getVendorId() {
		return vendorId;
	}

	public String getLogicalUnitId() {
		return logicalUnitId;
	}

	public String getHwVer() {
		return hwVer;
	}

	public String getSwVer() {
		return swVer;
	}

	public int getTypeCode() {
		return typeCode;
	}

	public int getChannelId() {
		return channelId;
	}

	public int getDeviceId() {
		return deviceId;
	}

    public int getClassCode(){
        return classCode;
    }
    public int getCapability(){return capability;}
    public int getAttribute(){return attribute;}
}
