/*
 * Holds a logical drive's status and state bytes, plus total and completed count pairs for
 * initializing, rebuild, expand, add-drive and copy/clone progress. Both bytes must be set first
 * through the byte setByField, because parseForStatus reads them to decide which count pairs
 * follow in the data field and in what order. The counts are then read one after another with
 * readCLongL. Each parse first zeroes every count, so pairs missing from the data read as 0.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.util.InputCdataStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class rspCompletedStatus extends rsp
{
	byte ldStatus;
	byte state;
	long  totalInitializingCount;
	long  completedInitializingCount;
	long  totalRebuildCount;
	long  completedRebuildCount;
	long  totalExpandCount;
	long  completedExpandCount;
	long totalAddDriveCount;
	long completedAddDriveCount;
	long totalCopyOrCloneCount;
	long completedCopyOrCloneCount;


	/**
	 * These codes are read only by the byte overload; in the int overload inherited from rsp, 4
	 * and 8 select the opcode and the status instead.
	 */
	static final int FD_LDSTATUS = 4;
	static final int FD_STATE = 8;
	static final int FD_TOTALCOUNT = 16;
	static final int FD_COMPLETEDCOUNT = 32;
	
	public static int[][] pattern={{1, 1, 0},{2, 1, 0},{4, 0, 0},{8,0 , 0},{4, 1, 0},{8, 1, 0}};
	
	private void init2(){
		totalInitializingCount = 0;
		completedInitializingCount = 0;
		totalRebuildCount = 0;
		completedRebuildCount = 0;
		totalExpandCount = 0;
		completedExpandCount = 0;
		totalAddDriveCount = 0;
		completedAddDriveCount = 0;
		totalCopyOrCloneCount = 0;
		completedCopyOrCloneCount = 0;
	}
	private void init(){
		ldStatus = 0;
		state = 0;
		init2();
	}
	public rspCompletedStatus(){
		super();
		init();
	}
	public byte getLdStatus(){
		return ldStatus;
	}
	public byte getState(){
		return state;
	}
	/**
	 * The int getters truncate by cast, so a count of 4294967296 returns 0; the L forms return the
	 * full value.
	 */
	public int getTotalInitializingCount(){
		return (int)totalInitializingCount;
	}
	public int getCompletedInitializingCount(){
		return (int)completedInitializingCount;
	}
	public long getTotalInitializingCountL(){
		return totalInitializingCount;
	}
	public long getCompletedInitializingCountL(){
		return completedInitializingCount;
	}	
	
	
	public int getTotalExpandCount(){
		return (int)totalExpandCount;
	}
	public int getCompletedExpandCount(){
		return (int)completedExpandCount;
	}
	public long getTotalExpandCountL(){
		return totalExpandCount;
	}
	public long getCompletedExpandCountL(){
		return completedExpandCount;
	}
	public int getTotalRebuildCount(){
		return (int)totalRebuildCount;
	}
	public int getCompletedRebuildCount(){
		return (int)completedRebuildCount;
	}
	public long getTotalRebuildCountL(){
		return totalRebuildCount;
	}
	public long getCompletedRebuildCountL(){
		return completedRebuildCount;
	}
	public int getTotalAddDriveCount(){
		return (int)totalAddDriveCount;
	}
	public int getCompletedAddDriveCount(){
		return (int)completedAddDriveCount;
	}
	public long getTotalAddDriveCountL(){
		return totalAddDriveCount;
	}
	public long getCompletedAddDriveCountL(){
		return completedAddDriveCount;
	}
	public int getTotalCopyOrCloneCount(){
		return (int)totalCopyOrCloneCount;
	}
	public int getCompletedCopyOrCloneCount(){
		return (int)completedCopyOrCloneCount;
	}
	public long getTotalCopyOrCloneCountL(){
		return totalCopyOrCloneCount;
	}
	public long getCompletedCopyOrCloneCountL(){
		return completedCopyOrCloneCount;
	}
		
	public void setByField(int field, byte value){
		switch(field){
			case FD_LDSTATUS:
				ldStatus = value;
				break;
			case FD_STATE:
				state = value;
				break;
			default:
				super.setByField(field, value);
				break;
		}
	}
	/**
	 * This layout carries only the copy/clone pair; the other counts keep the zeros set by init2.
	 */
	private void parseForSingleStatus(byte[] dataField, int pos)  throws IOException {
		ByteArrayInputStream bins = new ByteArrayInputStream(dataField, pos, dataField.length - pos);
		InputCdataStream cins = new InputCdataStream(bins);

		totalCopyOrCloneCount = cins.readCLongL();
		completedCopyOrCloneCount = cins.readCLongL();
	}
	/**
	 * Pairs are read in a fixed order, not by bit position: ldStatus 2 with state 0x05 reads
	 * initializing, then rebuild, then add drive, six values in all.
	 */
	private void parseForMultipleStatus(byte[] dataField, int pos)  throws IOException {
		ByteArrayInputStream bins = new ByteArrayInputStream(dataField, pos, dataField.length - pos);
		InputCdataStream cins = new InputCdataStream(bins);
		// Masked to 0..255 so that sign extension of a negative byte cannot set 0x100.
		int state = this.state & 0xFF;
		// ldStatus 2 means initializing; 0x100 marks the pending initializing counts
		if(ldStatus == 2){
			state |= 0x100;
		}

		// each set flag is followed by a total/completed count pair: 0x100 initializing, 1 rebuild, 2 expand, 4 add drive
		for(;state != 0;){
			if((state & 0x100) != 0){
				totalInitializingCount = cins.readCLongL();
				completedInitializingCount = cins.readCLongL();
				state &= ~0x100;
			}
			else if((state & 1) != 0){
				totalRebuildCount = cins.readCLongL();
				completedRebuildCount = cins.readCLongL();
				state &= ~1;
			}
			else if((state & 2) != 0){
				totalExpandCount = cins.readCLongL();
				completedExpandCount = cins.readCLongL();
				state &= ~2;
			}
			else if((state & 4) != 0){
				totalAddDriveCount = cins.readCLongL();
				completedAddDriveCount = cins.readCLongL();
				state &= ~4;
				// Bit 0x40 is cleared only together with bit 4; without bit 4, a set 0x40 ends the
				// loop.
				if(( state & 0x40) != 0){
					state &= ~0x40;					
				}
			}
			else if( this.state == (byte)0){
				completedInitializingCount = 0;
				totalInitializingCount = 0;

				completedRebuildCount = 0;
				totalRebuildCount = 0;

				completedAddDriveCount = 0;
				totalAddDriveCount = 0;				
			}
			else {
				// the remaining flags carry no counts
				break;
			}
		}
		
	}
	/**
	 * pos is the offset in dataField where the first count begins.
	 */
	public void parseForStatus(byte[] dataField, int pos)  throws IOException{
		init2();
		// bit 0x10 of ldStatus selects the single copy/clone status layout
		if((ldStatus & 0x10 ) != 0){
			parseForSingleStatus(dataField, pos);
		}
		else {
			parseForMultipleStatus(dataField, pos);
		}
	}        
}
