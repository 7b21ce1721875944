/*
 * Builds configuration transfer commands, op code 132, in a length form and a data form. Each form
 * writes an op2 byte first. op2 is 2 when the record was built with a total length or with data,
 * and 1 when it was not. copyByteArray places that record after the inherited header at off + 8.
 * As in cmdDownload, kind selects the filled slot of downloads.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.OutputCdataStream;

import java.io.IOException;

public class cmdDownloadUploadConfiguration extends cmdMiscellanea {
	
	/**
	 * The base record writes nothing and returns 0; both records below override copyByteArray.
	 */
	class DownloadUploadConfigurationHeader {
		int op2 = 0;
		public int copyByteArray(byte[] buf, int off) {
			return 0;
		}
	}
	
	class DownloadUploadLen extends DownloadUploadConfigurationHeader {
		int totalLength = 0;
		
		DownloadUploadLen(int totalLength) {
			op2 = 2;
			this.totalLength = totalLength;
		}
		
		DownloadUploadLen() {
			op2 = 1;
		}
		
		public int copyByteArray(byte[] buf, int off) {
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			OutputCdataStream o = new OutputCdataStream(b);
			int rc = 0;
			byte[] temp;
					
			try {
				// op2
				o.writeCChar(op2);
				// reserved
				o.write(0,3);
				// totallen
				if (totalLength != 0) {
					o.writeCLong(totalLength);
				}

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
	
	class DownloadUploadData extends DownloadUploadConfigurationHeader {
		int recordSize = 0;
		int offset = 0;
		byte[] data = null;
		
		DownloadUploadData(int recordSize, int offset, byte[] data) {
			this.recordSize = recordSize;
			this.offset = offset;
			this.data = data;
			op2 = 2;
		}
		
		DownloadUploadData(int recordSize, int offset) {
			this.recordSize = recordSize;
			this.offset = offset;
			op2 = 1;
		}
		
		public int copyByteArray(byte[] buf, int off) {
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			OutputCdataStream o = new OutputCdataStream(b);
			int rc = 0;
			byte[] temp;
			
			try {
				// op2
				o.writeCChar(op2);
				// reserved
				o.writeCChar(0);
				// recordSize
				o.writeCInt(recordSize);
				// offset
				o.writeCLong(offset);
				// data
				if (data != null) {
					o.write(data, 0, recordSize);
				}
				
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
	 * Slot 0 holds the length record from the first two constructors, and slot 1 the data record
	 * from the last two.
	 */
	DownloadUploadConfigurationHeader[] downloads = new DownloadUploadConfigurationHeader[2];
	
	public cmdDownloadUploadConfiguration(int totalLength) {
		super(132);
		downloads[0] = new DownloadUploadLen(totalLength);
	}
	
	public cmdDownloadUploadConfiguration() {
		super(132);
		downloads[0] = new DownloadUploadLen();
	}
	
	public cmdDownloadUploadConfiguration(int recordSize, int offset, byte[] data) {
		super(132);
		downloads[1] = new DownloadUploadData(recordSize, offset, data);
		kind = 1;
	}
	
	public cmdDownloadUploadConfiguration(int recordSize, int offset) {
		super(132);
		downloads[1] = new DownloadUploadData(recordSize, offset);
		kind = 1;
	}
	
	public int copyByteArray(byte[] buf, int off) {
		int rc = super.copyByteArray(buf, off);
		if (rc == 0) {
			// Errors from the inner record come back as 3; header errors come back as whatever
			// cmdMiscellanea returns.
			rc = downloads[kind].copyByteArray(buf, off + 8);
		}
		return rc;
	}
}
