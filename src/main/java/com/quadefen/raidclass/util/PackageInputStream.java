/*
 * Reads framed messages from a stream under a time limit and reports the outcome as an RC_ code
 * rather than throwing. readHeader collects start bytes, first dropping input until
 * predefMagicCode is found so the header begins at index 0; readMessage fills a given length with
 * no such sync. Both loop on read and stop on end of stream or a caught IOException
 * (RC_NETWORKFAIL), or once elapsed whole seconds exceed timeout (RC_TIMEOUT). The time limit is
 * checked only between reads, so a read that blocks is not cut short by it.
 */
package com.quadefen.raidclass.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class PackageInputStream {
	
	InputStream is;
	public static final int RC_OK = 0;
	public static final int RC_TIMEOUT = 100;
	public static final int RC_BADBUFFER = 101;
	public static final int RC_NETWORKFAIL = 102;

	static boolean debug = false;
	
	public PackageInputStream( InputStream ins ) {
		is = ins;
	}
	
	/**
	 * start is the number of header bytes to collect; RC_BADBUFFER is returned at once when ibuff
	 * is shorter than that.
	 */
	public int readHeader(byte[] ibuff, int start,byte[] predefMagicCode,long timeout) throws IOException {
		
		int bytesread = 0;
		int i = 0;
		int returnCode = RC_OK;
		boolean magicCodePassed = false;
		Calendar c = Calendar.getInstance();
		long startTime = 0;
		startTime = c.getTimeInMillis();
		
		if (ibuff.length < start) {
			returnCode = RC_BADBUFFER;
			return returnCode;
		}
		while (true) {
			try {
				i = is.read( ibuff, bytesread, start-bytesread );
			} catch (IOException ex1) {
				returnCode = RC_NETWORKFAIL;
				ex1.printStackTrace();
				break;
			}
			if (i > 0) {
				if (debug) System.out.println("PackageInputStream:readHeader-got a suspected package");
				if (magicCodePassed == false) {
					int j = 0;
					// bytesread is still 0 here, so the chunk sits at index 0. If the magic code
					// starts at j, the bytes from j move to the front; for example, 10 bytes with
					// a match at 3 keep 7. With no match, j reaches i, i becomes 0, and the next
					// read overwrites from index 0.
					for (j=0;j<i;j++) {
						if (checkMagicCode(ibuff, j,predefMagicCode) == true) {
							magicCodePassed = true;
							System.arraycopy(ibuff,j,ibuff,0,i-j);	// shift to first
							if (debug) System.out.println("PackageInputStream::readHeader-got a package");
							break;
						}
					}			
					i -= j;
				}
				bytesread += i;
				if (bytesread >= start) {
					break;
				}
			}else if ( i < 0){ //i == -1
				if (debug) System.out.println("PackageInputStream:readHeader-unexpected returned value-"+i);
				if (debug) System.out.println("Server has shutdowned");
				returnCode = RC_NETWORKFAIL;
				System.out.println("Socket read return = " + i);
				break;
			}

			// Elapsed time is measured from when the Calendar was fetched; timeout is in seconds.
			if (((System.currentTimeMillis() - startTime)/1000) > timeout) {

				// Integer division means that with timeout 5 this fires only after 6000 ms have
				// passed.
				returnCode = RC_TIMEOUT;
				System.out.println("Socket read timeout!");
				break;
			}
		}
		return returnCode;
	}
	
	/**
	 * length must not exceed ibuff.length; a length of 0 makes each read return 0, so the loop
	 * ends only by timeout.
	 */
	public int readMessage(byte[] ibuff, int length,long timeout) throws IOException {
		int bytesread = 0;
		int i = 0;
		int returnCode = RC_OK;

		Calendar c = Calendar.getInstance();
		long startTime = 0;
		startTime = c.getTimeInMillis();
		
		while (true) {
			try {
				i = is.read( ibuff, bytesread, length-bytesread);
			} catch (IOException ex1) {
				returnCode = RC_NETWORKFAIL;
				ex1.printStackTrace();
				break;
			}
			// A read of 0 bytes counts as neither data nor end of stream; it falls through to the
			// time check and the loop reads again.
			if (i > 0) {	// still got data
				bytesread += i;
				if (bytesread >= length) {
					break;
				}
			}else if ( i < 0 ) {
				if(debug) System.out.println("readMessage:unexpected returned value-"+i);
				if(debug) System.out.println("server has shutdowned");
				returnCode = RC_NETWORKFAIL;
				System.out.println("Socket read return = " + i);
				break;
			}
			if (((System.currentTimeMillis() - startTime)/1000) > timeout) {
				returnCode = RC_TIMEOUT;
				System.out.println("Socket read timeout!");
				break;
			}
		}
	
		return returnCode;
	}
	
	/**
	 * True only when every magic byte matches in order from startPos; a match cut off by the end
	 * of buf counts as false, and an empty magic code matches at every position.
	 */
	private boolean checkMagicCode(byte[] buf, int startPos,byte[] predefMagicCode) {
		boolean magicCodePassed = false;
		
		int pos = startPos;
		int j = 0;

		while (true) {
			if (pos >= buf.length)			break;
			if (j >= predefMagicCode.length)	break;
			if (buf[pos] != predefMagicCode[j])	break;
			pos++;
			j++;
		}

		if (j == predefMagicCode.length)
			magicCodePassed = true;
		
		return magicCodePassed;
	}
	
	
}
