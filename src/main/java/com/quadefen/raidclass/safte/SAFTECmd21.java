/*
 * Builds a command with set 1 and code 33 whose header is followed by a payload of a zero byte,
 * the class qualifier and a zero int; sizeOf reports 12.
 */
package com.quadefen.raidclass.safte;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SAFTECmd21 extends SAFTECmd {

	int classQualifier;

    public SAFTECmd21(int type, int classQualifier){
    	super(1, 33, type);
    	this.classQualifier =  classQualifier;
	}

	public int sizeOf() {

    	return super.sizeOf() + 5;
	}

	public int copyByteArray(byte[] byteArray, int offset) {
    	int rtn;
    	// Returns 5 without writing when the whole array is shorter than sizeOf(), which is 12
    	// bytes.
    	if (byteArray.length < sizeOf())
    		rtn = 5;
    	else {
    		rtn = super.copyByteArray(byteArray, offset);

    		OutputCdataStream outCmdData;
    		ByteArrayOutputStream CmdData = new ByteArrayOutputStream();
    		outCmdData =  new OutputCdataStream(CmdData);

    		try {

            	// A failed payload write sets the result to 3; otherwise the status from the
            	// header copy is kept.
            	outCmdData.writeCChar(0x00);
                outCmdData.writeCInt(classQualifier);
                outCmdData.writeCInt(0x00);
                byte[] data = CmdData.toByteArray();
                // The payload starts right after the 7-byte header written at offset.
                int length = byteArray.length - offset - super.sizeOf();
                // With a 12-byte array and offset 0, 12 - 0 - 7 leaves 5 bytes, so at most 5
                // payload bytes are copied.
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
