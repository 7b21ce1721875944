/*
 * Builds a command with set 1 and code 41 whose payload after the header is a zero byte, the
 * logical unit descriptor as a CLong, the device type qualifier as a CInt and a zero CInt; sizeOf
 * reports 16.
 */
package com.quadefen.raidclass.safte;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SAFTECmd29 extends SAFTECmd {

    int logicalUnitDescriptor;
    int deviceTypeQualifier;
    
    public SAFTECmd29(int type, int logicalUnitDescriptor, int deviceTypeQualifier){
    	super(1, 41, type);
    	this.logicalUnitDescriptor = logicalUnitDescriptor;
    	this.deviceTypeQualifier = deviceTypeQualifier;    	    	
	}

	public int sizeOf() {
    	return super.sizeOf() + 9;
	}

	public int copyByteArray(byte[] byteArray, int offset) {
    	int rtn;
    	// Returns 5 with nothing written when the array has fewer than 16 bytes in total.
    	if (byteArray.length < sizeOf())
    		rtn = 5;
    	else {
    		// Keeps the status from the header copy; only an IOException in the payload write
    		// replaces it with 3.
    		rtn = super.copyByteArray(byteArray, offset);

    		OutputCdataStream outCmdData;
    		ByteArrayOutputStream CmdData = new ByteArrayOutputStream();
    		outCmdData =  new OutputCdataStream(CmdData);

    		try {

            	outCmdData.writeCChar(0x00);
                outCmdData.writeCLong(logicalUnitDescriptor);	                
                outCmdData.writeCInt(deviceTypeQualifier);
                outCmdData.writeCInt(0x00);
                byte[] data = CmdData.toByteArray();
                
                // The payload lands right after the 7-byte header written at offset; bytes beyond
                // the array end are dropped, not written.
                int length = byteArray.length - offset - super.sizeOf();
                // With a 16-byte array at offset 0, the room is 16 - 0 - 7 = 9 bytes, so the
                // payload copy is clipped to 9 bytes if the stream produced more.
                length = (length > data.length) ? data.length : length;
                System.arraycopy(data, 0 , byteArray, 
						offset + super.sizeOf(), length);
                data = null;
                        	                    
    		} catch (IOException e) {
    			rtn = 3;
    		}
    	}

    	return rtn;
	}
}
