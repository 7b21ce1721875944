/*
 * Builds a command with set 1 and code 34 whose header is followed by a zero byte and the
 * descriptor written as a CLong; sizeOf reports 12.
 */
package com.quadefen.raidclass.safte;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SAFTECmd22 extends SAFTECmd {

	int descriptor;

    public SAFTECmd22(int type, int descriptor){
    	super(1, 34, type);
    	this.descriptor = descriptor;
	}

	public int sizeOf() {

    	return super.sizeOf() + 5;
	}

	public int copyByteArray(byte[] byteArray, int offset) {
    	int rtn;
    	// Returns 5 and leaves the array untouched when its total length is below 12.
    	if (byteArray.length < sizeOf())
    		rtn = 5;
    	else {
    		// The status from the header copy stays the result unless the payload write throws,
    		// which sets it to 3.
    		rtn = super.copyByteArray(byteArray, offset);

    		OutputCdataStream outCmdData;
    		ByteArrayOutputStream CmdData = new ByteArrayOutputStream();
    		outCmdData =  new OutputCdataStream(CmdData);

    		try {

            	outCmdData.writeCChar(0x00);
                outCmdData.writeCLong(descriptor);
                byte[] data = CmdData.toByteArray();
                // Writes right after the 7-byte header written at offset and clips the copy to
                // the space left after the header.
                int length = byteArray.length - offset - super.sizeOf();
                // For example, a 20-byte array at offset 10 passes the size check but leaves 20 -
                // 10 - 7 = 3 bytes, so only the first 3 payload bytes are copied.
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
