/*
 * Builds the download command, op code 130, in one of two forms. One is a length record giving
 * three lengths; the other is a data record carrying one chunk at an offset. Each constructor
 * fills only its own slot in downloads and sets kind to match. copyByteArray writes the inherited
 * header, then that record at off + 8. The inner records return 3 on an IOException.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.IOException;

public class cmdDownload extends cmdMiscellanea {
	
	class DownloadDataLen implements DownloadDataInterface {
		int brLen = 0;
		int fwLen = 0;
		int bsLen = 0;
		
		DownloadDataLen(int brLen, int fwLen, int bsLen) {
			this.brLen = brLen;
			this.fwLen = fwLen;
			this.bsLen = bsLen;
		}
		public int copyByteArray(byte[] buf, int off) {
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			OutputCdataStream o = new OutputCdataStream(b);
			int rc = 0;
			byte[] temp;
			try {
				o.writeCLong(0);

				o.writeCLong(brLen);
				o.writeCLong(fwLen);
				o.writeCLong(bsLen);
	
				temp = b.toByteArray();
				System.arraycopy(temp, 0, buf, off, Math.min(buf.length, temp.length));
				o = null;
				b = null;
				temp = null;
			} catch (IOException e) {
				rc = 3;
			}
			return rc;
		}
	}
	
	class DownloadData implements DownloadDataInterface {
		int recordSize = 0;
		int offset = 0;
		byte[] data = null;
		
		DownloadData(int recordSize, int offset, byte[] data) {
			this.recordSize = recordSize;
			this.offset = offset;
			this.data = data;
		}
		
		/**
		 * Writes recordSize, offset and then the first recordSize bytes of data, so data must hold
		 * at least that many bytes.
		 */
		public int copyByteArray(byte[] buf, int off) {
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			OutputCdataStream o = new OutputCdataStream(b);
			int rc = 0;
			byte[] temp;
			try {
				o.writeCLong(recordSize);
				o.writeCLong(offset);
				o.write(data, 0, recordSize);
				
				temp = b.toByteArray();
				System.arraycopy(temp, 0, buf, off, Math.min(buf.length, temp.length));
				o = null;
				b = null;
				temp = null;
			} catch (IOException e) {
				rc = 3;
			}
			return rc;
		}
	}
	
	// datas
	// 0: total length.
	// 1: body data;
	short kind = 0;
	/**
	 * Slot 0 holds the length record and slot 1 the data record; only the slot named by kind is
	 * filled.
	 */
	DownloadDataInterface[] downloads = new DownloadDataInterface[2];
	
	public cmdDownload(int brLen, int fwLen, int bsLen) {
		super(130);
		downloads[0] = new DownloadDataLen(brLen, fwLen, bsLen);
	}
	
	public cmdDownload(int recordSize, int offset, byte[] data) {
		super(130);
		downloads[1] = new DownloadData(recordSize, offset, data);
		kind = 1;
	}
	
	public int copyByteArray(byte[] buf, int off) {
		int rc = super.copyByteArray(buf, off);
		if (rc == 0) {
			// kind is 0 or 1 as set by the constructor, so this always reads the slot that
			// constructor filled.
			rc = downloads[kind].copyByteArray(buf, off + 8);
		}
		return rc;
	}
	
	interface DownloadDataInterface {

		int copyByteArray(byte[] buf, int off);

	}
}
