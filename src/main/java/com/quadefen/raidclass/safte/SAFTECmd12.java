/*
 * A header-only command with set 1 and code 18 that appends one zero trailer byte, so it needs 8
 * bytes from offset.
 */
package com.quadefen.raidclass.safte;

public class SAFTECmd12 extends SAFTECmd {


    public SAFTECmd12(int type){
    	super(1, 18, type);
	}

	public int sizeOf() {
    	return super.sizeOf() + 1;
	}

	public int copyByteArray(byte[] byteArray, int offset) {
    	int rtn;
    	// Returns 5 and writes nothing when fewer than 8 bytes remain past offset.
    	if (byteArray.length < offset + 8)
    		rtn = 5;
    	else {
    		rtn = super.copyByteArray(byteArray, offset);
    		// Trailer sits at index 7 relative to offset.
    		byteArray[offset + 7] = 0x00;
    	}

    	return rtn;
	}
}
