/*
 * Builds a command with set 1 and code 42 that appends a zero byte and the device descriptor as a
 * CLong after the header; sizeOf reports 12.
 */
package com.quadefen.raidclass.safte;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SAFTECmd2a extends SAFTECmd {

    int	 deviceDescriptor;
    	
    public SAFTECmd2a(int type, int deviceDescriptor){
    	super(1, 42, type);
    	this.deviceDescriptor = deviceDescriptor;    	    	
	}
	
	public int sizeOf() {
    	return super.sizeOf() + 5;
	}

	public int copyByteArray(byte[] byteArray, int offset) {
    	int rtn;
    	// Returns 5 before writing anything when the array length is under 12.
    	if (byteArray.length < sizeOf()) 
    		rtn = 5;
    	else {
    		// The result of the header copy becomes the return value unless the payload stream
    		// throws, which gives 3.
    		rtn = super.copyByteArray(byteArray, offset);
    		
    		OutputCdataStream outCmdData;
    		ByteArrayOutputStream CmdData = new ByteArrayOutputStream();
    		outCmdData =  new OutputCdataStream(CmdData);
    		
    		try {
    			            	
                outCmdData.writeCChar(0x00);
                outCmdData.writeCLong(deviceDescriptor);
                byte[] data = CmdData.toByteArray();

                // Copies right after the 7-byte header written at offset, and clips to the space left.
                int length = byteArray.length - offset - super.sizeOf();
                // At offset 4 in a 14-byte array, 14 - 4 - 7 leaves 3 bytes, so only 3 payload
                // bytes land, at indexes 11 to 13.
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
