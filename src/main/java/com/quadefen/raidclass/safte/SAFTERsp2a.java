/*
 * Holds one device record decoded from a SAFTE reply, in two stages. The fixed header is filled
 * field by field: a pattern-driven parser calls setByField with each row of the pattern table, and
 * flags not handled here go to SAFTEResponse. parseForVariableField then reads the variable tail.
 * That tail is the device string at offsetDDO and, for fans, temperature and voltage sensors or
 * slots, the IO record at offsetDDCIO; both offsets are relative to the start position passed in.
 * Status, value and container are set directly by callers, apart from parsing.
 */
package com.quadefen.raidclass.safte;

import com.quadefen.raidclass.message.IftMessageManager;

public class SAFTERsp2a extends SAFTEResponse	{
	
	
	int			logicalUnitType = 0;
	int			deviceType = 0;
	int			capability = 0;
	int			attribute = 0;
	int			deviceIndex = 0;
	int			offsetDDCIO = 0;
	int			offsetDDO = 0;
	// following is for field description
	static final int	FD_LOGICAL_UNIT_TYPE	= (1<<5);
	static final int	FD_DEVICE_TYPE			= (1<<6);
	static final int	FD_CAPABILITY			= (1<<7);
	static final int	FD_ATTRIBUTE			= (1<<8);
	static final int	FD_DEVICE_INDEX			= (1<<9);
	static final int	FD_OFFSET_DDCIO	= (1<<10);
	static final int	FD_OFFSET_DDO	= (1<<11);
	
	/**
	 * Each row is {field flag, type, length}, with the type codes of parsingAgent: 0 is a two-byte
	 * CInt, 1 a one-byte CChar and 3 a byte array of the given length. Rows are read in order, so
	 * their order fixes the layout. For example, the flag 1 CInt is at bytes 0-1, the two CChars
	 * at 2 and 3, and the 12 skipped bytes at 8-19. That puts deviceType at 22-23, offsetDDCIO at
	 * 40-41 and offsetDDO at 42-43, 44 bytes in all.
	 */
	public static int[][] pattern = {
		{1,0,0},
		{2,1,0},	// CChar
		{4,1,0},			// CChar
		{8,0,0},
		{16,0,0},
		{0,3,12},	// RN-type==byte[], length
		{FD_LOGICAL_UNIT_TYPE,0,0},
		{FD_DEVICE_TYPE,0,0},
		{0,3,4},
		{FD_CAPABILITY,0,0},
		{FD_ATTRIBUTE,0,0},
		{FD_DEVICE_INDEX,0,0},
		{0,3,6},
		{FD_OFFSET_DDCIO,0,0},	// CInt
		{FD_OFFSET_DDO,0,0},	// CInt
	};

	/**
	 * Called once per selected pattern row; any flag not listed here, including bits 0 to 4, falls
	 * through to SAFTEResponse.
	 */
	public void setByField( int field, int source ) {
		switch( field ) {
			case FD_LOGICAL_UNIT_TYPE:
				logicalUnitType = source;
				break;
			case FD_DEVICE_TYPE:
				deviceType = source;
				break;
			case FD_CAPABILITY:
				capability = source;
				break;
			case FD_ATTRIBUTE:
				attribute = source;
				break;
			case FD_DEVICE_INDEX:
				deviceIndex = source;
				break;
			case FD_OFFSET_DDCIO:
				offsetDDCIO = source;
				break;
			case FD_OFFSET_DDO:
				offsetDDO = source;
				break;
			default:
				super.setByField( field, source );
				break;
		}
	}
	
	public int getLogicalUnitType() { return logicalUnitType; }
	public int getDeviceTypeCode() { return deviceType; }
	public int getCapability() { return capability; }
	public int getAttribute() { return attribute; }
	public int getDeviceIndex() { return deviceIndex; }

	String deviceString = null;
	int voltageUnit = 0;
	
	/**
	 * Returns 5 when buf ends before the two length bytes or before the text, so the caller can
	 * tell the record is incomplete, and 0 otherwise, including when the length is 0xff (no name
	 * yet).
	 */
	private int parseForStrings( byte[] buf, int ddpo ) {
		int ddp = ddpo;

		ddp += offsetDDO;	// start position of device string size(2bytes)
		if( buf.length <= ddp+2 ) return 5;
		int len = IftMessageManager.getInt( buf, 2, ddp);	// length of name
		if (len == 0xff) return 0;	// name not exist (yet)
		
		ddp += 2;
		if( buf.length <= ddp+len ) return 5;	// data not complete
		
		if (len != 0) {
			// keep the name only if it contains printable character ASCII code 32(space)~126
			int i;
			for (i = 0; i < len; i++) {
				byte data = buf[ddp + i];
				// Bytes are signed, so 0x80 to 0xff read as negative and also fail the < 0x20
				// test; any such byte stops the scan early, leaving deviceString unchanged (null
				// on a first parse).
				if (data < 0x20 || data > 0x7e) break;
			}
			if (i == len) deviceString = new String(buf, ddp, len);
		}
		return 0;
	}
	
	/**
	 * Reads a four-byte unit value 6 bytes into the IO record; voltageUnit stays as it was when
	 * buf is too short, and the result is always 0.
	 */
	private int parseForVoltageUnit( byte[] buf, int ddpi ) {
		int ddp = ddpi;
		
		ddp += offsetDDCIO;
		ddp += 6;	// jump over high, low, warning, critical unit record
		if( buf.length > ddp+4 ) {
			voltageUnit = IftMessageManager.getInt(buf, 4, ddp);
		}
		return 0;
	}
	
	int channel = -1;
	int deviceId = -1;
	
	/**
	 * IO record layout: a 2-byte length, 4 skipped bytes, then channel and device id, 2 bytes
	 * each. For example, with ddp 100 after adding the offset, channel comes from bytes 106-107
	 * and deviceId from 108-109, which needs buf.length of at least 110. Otherwise both keep -1;
	 * the result is always 0.
	 */
	private int parseForDeviceSlot( byte[] buf, int ddpi ) {
		int ddp = ddpi;
		int len;
		
		ddp += offsetDDCIO;
		if( buf.length < ddp+2 ) return 0;
		len = IftMessageManager.getInt( buf, 2, ddp);	// length of name
		ddp += 2;
		if( buf.length > ddp+len && buf.length >= ddp+8 ) {	// data complete
			ddp += 4;	// ignore number of total slot
			channel = IftMessageManager.getInt( buf, 2, ddp);
			deviceId = IftMessageManager.getInt( buf, 2, ddp+2);
			// ignore other characteristic
		}
		
		return 0;
	}
	
	public int getDeviceSlotChannelNumber() { return channel; }
	public int getDeviceSlotDeviceId() { return deviceId; }
	
	/**
	 * A nonzero result from the string step (5) is returned at once. Otherwise IO parsing runs
	 * only when offsetDDCIO is positive; device types outside the switch return 0 from the string
	 * step.
	 */
	public int parseForVariableField( byte[] buf, int ddpi ) {
		int ddp = ddpi;
		int retVal;
		
		retVal = parseForStrings(buf, ddp);
		if( retVal != 0 ) return retVal;
		if ( offsetDDCIO <= 0 ) return 0;	// IO is not applicable

		switch( deviceType ) {
			case DEVICE_TYPE_FAN:
			case DEVICE_TYPE_TEMPERATURE_SENSOR:
			case DEVICE_TYPE_VOLTAGE_SENSOR:
				retVal = parseForVoltageUnit(buf, ddp);
				break;
			case DEVICE_TYPE_SLOT:
				retVal = parseForDeviceSlot(buf, ddp);
				break;
		}
		return retVal;
	}
	
	public int getVoltageUnit() { return voltageUnit; }
	public String getDeviceString() { return deviceString; }
	
	int deviceStatus = 0;
	public int getStatus() { return deviceStatus; }
	public void setStatus( int source ) { deviceStatus = source; }

	int deviceStatus2 = 0;
	public int getStatus2() { return deviceStatus2; }
	public void setStatus2( int source ) { deviceStatus2 = source; }
	
	/**
	 * 0xffff is the starting value until a caller uses setValue.
	 */
	int onboardSensorValue = 0xffff;
	public int getValue() { return onboardSensorValue; }
	public void setValue( int source ) { onboardSensorValue = source; }

	/**
	 * Back-reference to the SAFTERsp22 that owns this record; it is set only through setContainer.
	 */
	SAFTERsp22 logicalUnit = null;
	public SAFTERsp22 getContainer() { return logicalUnit; }
	public void setContainer( SAFTERsp22 parent ) { logicalUnit = parent; }
	
	
	public static final int DEVICE_TYPE_POWER_SUPPLY = 0x01;
	public static final int DEVICE_TYPE_FAN = 0x02;
	public static final int DEVICE_TYPE_TEMPERATURE_SENSOR = 0x03;
	public static final int DEVICE_TYPE_UPS = 0x04;
	public static final int DEVICE_TYPE_VOLTAGE_SENSOR = 0x05;
	public static final int DEVICE_TYPE_CURRENT_SENSOR = 0x06;
	public static final int DEVICE_TYPE_TEMPERATURE_FLAG = 0x08;
	public static final int DEVICE_TYPE_DOOR = 0x09;
	public static final int DEVICE_TYPE_SPEAKER = 0x0A;
	public static final int DEVICE_TYPE_SLOT = 0x11;

	
}
