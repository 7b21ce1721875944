/*
 * Writer for the same little-endian layouts InputCdataStream reads: CInt writes 2 bytes low first,
 * CLong writes 4, and longToByteArray returns 8 bytes without writing them.
 */
package com.quadefen.raidclass.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OutputCdataStream extends FilterOutputStream {
	
	public OutputCdataStream(OutputStream oustream) {
		super(oustream);
	}
	
	/**
	 * Only the low 16 bits are kept: 0x12345 writes 0x45 then 0x23.
	 */
	public void writeCInt(int i) throws IOException {
		byte[] ibuff = new byte[2];
		
		ibuff[0] = (byte)(i&0xff);
		ibuff[1] = (byte)((i>>8)&0xff);
		out.write(ibuff);
	}
	
	public void writeCChar(int i) throws IOException {
		out.write(i);
	}
	
	public void writeCChar(byte b) throws IOException {
		out.write(b);
	}
	
	public void writeCLong(int i) throws IOException {
		writeCLong((long)i);
	}
	
	/**
	 * The shift is arithmetic and bytes past the fourth are dropped, so -1 writes ff ff ff ff.
	 */
	public void writeCLong(long l) throws IOException {
		int i = 0;
		byte[] ibuff = new byte[4];
		
		for(i=0;i<4;i++) {
			ibuff[i] = (byte)((l&255));
			l >>= 8;
		}
		out.write(ibuff);
	}
	
	public static byte[] longToByteArray(long l) {
		int i = 0;
		byte[] ibuff = new byte[8];
		
		for(i=0;i<8;i++) {
			ibuff[i] = (byte)((l&255));
			l >>= 8;
		}
		return ibuff;
	}

	/**
	 * Writes count copies of the low byte of c in one call; count 0 writes an empty array.
	 */
	public void write(int c,int count) throws IOException {
		byte[] b = new byte[count];
		for(int i=0;i<count;i++)
			b[i] = (byte)c;
		
		out.write(b);
	}
}
