/*
 * Holds peripheral status fields decoded by the pattern table. Ids for byte fields go through the
 * byte overload and ids for word fields through the int overload. Every other id, and every
 * byte-array field, goes to the superclass.
 */
package com.quadefen.raidclass.extSpec;

/**
 * Peripheral Info
 */
public class cfgPeripheral extends extSpecObject {

	byte currentRedCfg;
	byte redStatus;
	int deviceMask;
	int deviceFlag;
	int secSerialNo;
	
	// flags
	static final int FD_CURRENTREDCFG	= (1<<2);
	static final int FD_REDSTATUS		= (1<<3);
	static final int FD_DEVICEMASK 		= (1<<4);
	static final int FD_DEVICEFLAG 		= (1<<5);
	static final int FD_SECSERIALNO		= (1<<6);
	
	/**
	 * The leading row and the 8-byte row carry id 0, so their values match no case here and fall
	 * to the superclass overloads.
	 */
	public static final int[][] pattern = 
	{
		// {id, type, size}
		{0		, 0, 0},
		{FD_CURRENTREDCFG, 1, 0},
		{FD_REDSTATUS	 , 1, 0},
		{FD_DEVICEMASK 	 , 0, 0},
		{FD_DEVICEFLAG 	 , 0, 0},
		// skip recevery word
		{0, 3, 8},
		{FD_SECSERIALNO, 2, 0},
	};
	
	public void setByField(int id, byte b) {
		switch(id) {
		case FD_CURRENTREDCFG:
			currentRedCfg = b;
			break;
		case FD_REDSTATUS:
			redStatus = b;
			break;
		default:
			super.setByField(id, b);
			break;
		}
	}
	
	public void setByField(int id, int i) {
		switch(id) {
		case FD_DEVICEMASK:
			deviceMask = i;
			break;
		case FD_DEVICEFLAG:
			deviceFlag = i;
			break;
		case FD_SECSERIALNO:
			secSerialNo = i;
			break;
		default:
			super.setByField(id, i);
			break;
		}
	}
	
	/**
	 * No byte-array field is handled in this class; all are passed up unchanged.
	 */
	public void setByField(int id, byte[] b) {
		super.setByField(id, b);
	}
	
	/**
	 * Masked to 0..255, so a status byte of -1 reads as 255.
	 */
	public int getRedundantStatus() {
		return redStatus & 0xff;
	}
	
	public int getDeviceMask() {
		return deviceMask;
	}
	
	public int getDeviceStatus() {
		return deviceFlag;
	}
	
	public int getSecondarySerialNo() {
		return secSerialNo;
	}
	
}
