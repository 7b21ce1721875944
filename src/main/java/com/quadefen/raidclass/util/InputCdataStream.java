/*
 * Wraps a byte stream to read little-endian integers: a 2-byte CInt, a 1-byte CChar, a 4-byte
 * CLong and an 8-byte JLong. The multi-byte reads use readFully, so short input throws
 * EOFException, while readCChar returns -1 at end of stream.
 */
package com.quadefen.raidclass.util;

import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputCdataStream extends FilterInputStream
{
	public InputCdataStream(InputStream instream) {
		super(instream);
	}
	
	/**
	 * Reads two bytes little-endian, e.g. bytes 0x34,0x12 give 0x1234; waits until both bytes
	 * have been read.
	 */
	public int readCInt() throws IOException {
		int i=0;
		byte[] ibuff = new byte[2];
		
		new DataInputStream(in).readFully(ibuff);
		i = (ibuff[1]&0xff)<<8;
		i |= ibuff[0]&0xff;
		return i;
	}
	
	public int readCChar() throws IOException {
		int i=0;
		i = in.read();
		return i;
	}
	
	/**
	 * The cast keeps the low 32 bits, so four 0xff bytes give 4294967295 from readCLongL, which
	 * becomes -1 here.
	 */
	public int readCLong() throws IOException {
		return (int)readCLongL();
	}
	
	public long readCLongL() throws IOException {
		long l = 0;
		int i = 0;
		byte[] ibuff = new byte[4];
		
		new DataInputStream(in).readFully(ibuff);
		// The loop starts from the highest index so the last byte ends up most significant: bytes
		// 01 02 03 04 give 0x04030201.
		for(i=3;i>=0;i--) {
			l <<= 8;
			l |= ibuff[i]&255;
		}
		
		return l;
	}
	
	public long readJLong() throws IOException {
		long l = 0;
		int i = 0;
		byte[] ibuff = new byte[8];
		
		new DataInputStream(in).readFully(ibuff);
		for(i=7;i>=0;i--) {
			l <<= 8;
			l |= ibuff[i]&255;
		}
		
		return l;
	}
}
