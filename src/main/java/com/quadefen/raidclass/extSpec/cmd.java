/*
 * Base command that serializes the protocol version and the op code into a buffer. Subclasses call
 * its copyByteArray first and then append their own body after it.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.IOException;

public class cmd extends extSpecObject {
	
	int opCode;
	
	public cmd(int opCode) {
		super();
		this.opCode = opCode;
	}
	
	public cmd(int opCode, int major, int minor) {
		super(major, minor);
		this.opCode = opCode;
	}
	
	// header: protocol major, protocol minor, op code
	public int copyByteArray(byte[] buf, int off) {
		// Writes through OutputCdataStream into a temporary stream, then copies at most buf.length
		// bytes into buf. An IOException returns 1 instead of 0.
		java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
		OutputCdataStream o = new OutputCdataStream(b);
		int rc = 0;
		byte[] temp;
		try {
			o.writeCChar(protocolMajor);
			o.writeCChar(protocolMinor);
			o.writeCInt(opCode);
			temp = b.toByteArray();
			System.arraycopy(temp, 0, buf, 0, Math.min(buf.length, temp.length));
			o = null;
			b = null;
			temp = null;
		} catch (IOException e) {
			rc = 1;
		}
		return rc;
	}
	
	public int copyByteArray(byte[] buf) {
		return copyByteArray(buf, 0); 
	}
	
	/**
	 * Subclasses such as cmdGetChannel and cmdDisk write their body at off + 4, the same count
	 * this returns.
	 */
	public static int sizeof() {
		return 4;
	}
}
