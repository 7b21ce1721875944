/*
 * Decodes a byte range into a parsingTarget by walking a pattern table row by row and reading each
 * value through InputCdataStream in little-endian order. Each row gives a field flag, a type code
 * and, for byte arrays, a length. A value is passed to target.setByField only when its flag bit is
 * set in the context mask. It is read either way, so later rows stay aligned. init must run,
 * through a constructor or directly, before run.
 */
package com.quadefen.raidclass.util;

import com.quadefen.raidclass.Debug;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class parsingAgent {
	
	int[][] pattern;
	parsingTarget target;
	byte[] buffer;
	int offset = 0;
	int len = 0;
	
	// constants for pattern
	static final int	ID_COL = 0;
	static final int	TYPE_COL = 1;
	static final int	LENGTH_COL = 2;
	public static final int	TYPE_CINT = 0;
	public static final int	TYPE_CCHAR = 1;
	public static final int	TYPE_CLONG = 2;
	public static final int	TYPE_BYTE_ARRAY = 3;
	public static final int	TYPE_CLONGL = 4;

	public parsingAgent() {
	
	}
	
	public void init(byte[] ibuff,int os,int ln,int[][] f,parsingTarget p) {
		pattern = f;
		target = p;
		buffer = ibuff;
		offset = os;
		len = ln;
	}
	
	public parsingAgent( byte[] ibuff,int[][] f,parsingTarget p) {
		init(ibuff, 0, ibuff.length,f,p);
	}
	
	public parsingAgent( byte[] ibuff,int os,int ln,int[][] f,parsingTarget p) {
		init(ibuff, os, ln,f,p);
	}
	
	public void run(int context) throws IOException {
		InputCdataStream	cs;
		cs = new InputCdataStream(new ByteArrayInputStream( buffer,offset,len) );
		
		byte ci;
		int i, rc = 0;
		for( i=0; i < pattern.length; i++ ) {
			// A row with flag 0 is never delivered and acts as skipped padding; run() passes -1,
			// so every nonzero flag is set.
			boolean set = (context&pattern[i][ID_COL])!=0;
			switch( pattern[i][TYPE_COL] ) {
				case TYPE_CINT:
					rc = cs.readCInt();				
					if(set) target.setByField( pattern[i][ID_COL], rc );
					break;
				case TYPE_CCHAR:
					// The byte cast makes 0x80 to 0xff negative, so 0xc8 reaches setByField as
					// -56, and end of stream stays -1.
					ci = (byte)cs.readCChar();
					if(set) target.setByField( pattern[i][ID_COL], ci );
					break;
				case TYPE_CLONG:
					rc = cs.readCLong();
					if(set) target.setByField( pattern[i][ID_COL], rc );
					break;
				case TYPE_CLONGL:
					long l = cs.readCLongL();
					if(set) target.setByField( pattern[i][ID_COL], l );
					break;
				case TYPE_BYTE_ARRAY:
					byte[] ba;
					ba = new byte[pattern[i][LENGTH_COL]];
					// Near the end of the range, read may return fewer bytes than requested; the
					// unfilled tail of ba stays zero.
					cs.read( ba, 0, ba.length );
					if(set) target.setByField( pattern[i][ID_COL], ba );
					ba = null;
					break;
				default:
					// An unknown type code consumes no bytes, so the next row reads from the same
					// position.
					Debug.stdout("parseAgent:bad patern on Type-"+pattern[i][TYPE_COL]);
					break;
			}
		}
	}
	
	public void run()  throws IOException {
		run(-1);	// all fields, 0xffffffff
	}
    
}
