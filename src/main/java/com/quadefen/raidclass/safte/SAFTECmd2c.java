/*
 * Builds a command with set 1, code 44 and type 0 that appends a zero byte and a descriptor as a
 * CLong after the header; sizeOf reports 12.
 */
package com.quadefen.raidclass.safte;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SAFTECmd2c extends SAFTECmd {

	int descriptor;

    public SAFTECmd2c(int descriptor){
    	super(1, 44, 0);
    	
    	// Unlike the sibling commands, this one sets data version major 0, minor 1 in the header.
    	setDataVersion(0, 1);
    	this.descriptor = descriptor;
	}
	
	public int sizeOf() {

    	return super.sizeOf() + 5;
	}

	public int copyByteArray(byte[] byteArray, int offset) {
    	int rtn;
    	// Returns 5 without writing when the array is shorter than 12 bytes.
    	if (byteArray.length < sizeOf()) 
    		rtn = 5;
    	else {
    		rtn = super.copyByteArray(byteArray, offset);
    		
    		OutputCdataStream outCmdData;
    		ByteArrayOutputStream CmdData = new ByteArrayOutputStream();
    		outCmdData =  new OutputCdataStream(CmdData);
    		
    		try {
    			            	
                outCmdData.writeCChar(0x00);
                outCmdData.writeCLong(descriptor);
                byte[] data = CmdData.toByteArray();
                // The payload goes right after the 7-byte header written at offset, trimmed to the
                // array length.
                int length = byteArray.length - offset - super.sizeOf();
                // For a 15-byte array at offset 5, 15 - 5 - 7 = 3, so the copy stops after 3
                // payload bytes.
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
