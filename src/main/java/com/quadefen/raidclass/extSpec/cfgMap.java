/*
 * Holds the fields of logical-map replies and requests. They are filled one field at a time
 * through three setByField overloads, keyed by the ids listed in the pattern tables. Each pattern
 * row is {field id, type, size}. The same numeric id names different fields depending on which
 * overload receives it. Most values are kept as set. The native address, node name and port name
 * arrive reversed into fixed buffers. Getters return the stored fields, and arrays are handed out
 * without copying.
 */
package com.quadefen.raidclass.extSpec;

public class cfgMap extends extSpecObject {

	// logical map pd get
	int id = 0; // logical host id or FD id
	byte byte12 = 0;
	byte byte13 = 0;
	byte byte14 = 0;
	int startEntIdx = 0;
	int desCnt = 0;
	byte[] data;

	// logical map lun get/set
	byte[] hostId;
	byte[] idMask;
	byte[] grpName;
	byte mode;
	byte partno;
	byte logChlNo;
	int seqNum;
	int idCnt;
	int startIdx;
	byte[] nodeName = new byte[8];
	byte[] portName = new byte[8];
	byte[] nativeAddrId = new byte[3];
	// flags

	static final int FD_ID = (1 << 2);
	/**
	 * Ids repeat across groups: LOGICAL_ID, MODE and HOST_ID all equal FD_ID, 4. A value is only
	 * unique within one setByField overload, and a new id must not match another case label in the
	 * same switch, or the class will not compile.
	 */
	static final int LOGICAL_ID = (0x1 << 2);
	static final int SEQUENCE_NUMBER = (0x1 << 4);
	static final int IDENTIFIER_COUNT = (0x1 << 5);
	static final int START_ENTRY_INDEX = (0x1 << 6);
	static final int DESCRIPTOR_COUNT = (0x1 << 7);
	static final int START_INDEX = (0x1 << 8);
	static final int MODE = (0x1 << 2);
	static final int FD_BYTE12 = (0x1 << 3);
	static final int FD_BYTE13 = (0x1 << 4);
	static final int FD_BYTE14 = (0x1 << 5);
	static final int PARTITION_INDEX = (0x1 << 6);
	static final int LOGICAL_HOST_CHL_NO = (0x1 << 7);
	static final int LOGICAL_CHL_NO = (0x1 << 8);
	static final int HOST_ID = (0x1 << 2);
	static final int ID_MASK = (0x1 << 3);
	static final int NATIVE_ADDR_ID = (0x1 << 4);
	static final int NODE_NAME = (0x1 << 5);
	static final int PORT_NAME = (0x1 << 6);
	static final int DATA_STREAM = (0x1 << 8);


	public static int[][] pattern = {
		// {id, type, size}
		{FD_ID, 2, 0},
		{FD_BYTE12, 1, 0},
		{FD_BYTE13, 1, 0},
		{FD_BYTE14, 1, 0},
	};

	public static int[][] pattern1 = {
		// {id, type, size}
		{PARTITION_INDEX, 0, 0},
		{LOGICAL_HOST_CHL_NO, 0, 0},
		{LOGICAL_CHL_NO, 3, 1280},
	};
	/**
	 * Same layout as pattern1 except that the trailing block is 768 bytes instead of 1280.
	 */
	public static int[][] pattern11 = {
		// {id, type, size}
		{PARTITION_INDEX, 0, 0},
		{LOGICAL_HOST_CHL_NO, 0, 0},
		{LOGICAL_CHL_NO, 3, 768},
	};
	public static int[][] pattern111 = {
		// {id, type, size}
		{SEQUENCE_NUMBER, 2, 0},
		{IDENTIFIER_COUNT, 2, 0},
		{START_INDEX, 2, 0},
		{DATA_STREAM, 3, 1280},
	};
	/**
	 * The id-0 row spans bytes the comment marks as ignored; no case label here matches id 0.
	 */
	public static int[][] pattern112 = {
		// {id, type, size}
		{MODE, 1, 0},
		// ignore fg
		{0, 3, 11},
		{HOST_ID, 3, 8},
	};
	/**
	 * The size column of the type-3 rows matches the arrays they fill: 3 for nativeAddrId and 8
	 * for nodeName and portName.
	 */
	public static int[][] pattern113 = {
		// {id, type, size}
		{LOGICAL_CHL_NO, 1, 0},
		{NATIVE_ADDR_ID, 3, 3},
		{NODE_NAME, 3, 8},
		{PORT_NAME, 3, 8},
	};
	public static int[][] pattern2 = {
		// {id, type, size}
		{MODE, 1, 0},
		// ignore fg
		{0, 3, 3},
		{FD_ID, 2, 0},
		{PARTITION_INDEX, 1, 0},
		// ignore p3
		{0, 3, 3},
		{HOST_ID, 3, 8},
	};
	/**
	 * Unlike pattern2, the filler here is two single type-1 rows with id 0 around
	 * LOGICAL_HOST_CHL_NO rather than 3-byte blocks.
	 */
	public static int[][] pattern12 = {
		// {id, type, size}
		{MODE, 1, 0},
		{0, 1, 0},
		{LOGICAL_HOST_CHL_NO, 1, 0},
		{0, 1, 0},
		{HOST_ID, 3, 8},
	};
	public static int[][] pattern3 = {
		// {id, type, size}
		{MODE, 1, 0},
		// ignore fg
		{0, 3, 11},
		{ID_MASK, 3, 8},
	};
	/**
	 * Same as pattern3, but with a 3-byte skip before ID_MASK instead of 11.
	 */
	public static int[][] pattern13 = {
		// {id, type, size}
		{MODE, 1, 0},
		// ignore fg
		{0, 3, 3},
		{ID_MASK, 3, 8},
	};



	/**
	 * Handles one-byte fields. Ids not listed, including LOGICAL_HOST_CHL_NO, fall through to the
	 * superclass.
	 */
	public void setByField(int id, byte b) {
		switch (id) {
		case MODE:
			mode = b;
			break;
		case FD_BYTE12:
			byte12 = b;
			break;
		case FD_BYTE13:
			byte13 = b;
			break;
		case FD_BYTE14:
			byte14 = b;
			break;
		case PARTITION_INDEX:
			partno = b;
			break;
		case LOGICAL_CHL_NO:
			logChlNo = b;
			break;
		default:
			super.setByField(id, b);
			break;
		}
	}

	/**
	 * Handles int fields. FD_ID fills id, which getLogicalId returns. Unknown ids go to the
	 * superclass.
	 */
	public void setByField(int id, int i) {
		switch (id) {
		case FD_ID:
			this.id = i;
			break;
		case SEQUENCE_NUMBER:
			seqNum = i;
			break;
		case IDENTIFIER_COUNT:
			idCnt = i;
			break;
		case START_ENTRY_INDEX:
			startEntIdx = i;
			break;
		case DESCRIPTOR_COUNT:
			desCnt = i;
			break;
		case START_INDEX:
			startIdx = i;
			break;
		default:
			super.setByField(id, i);
			break;
		}
	}

	/**
	 * Copies src into dst back to front, so {1,2,3} gives {3,2,1}. The length comes from src, so
	 * dst must be at least as long or the loop throws ArrayIndexOutOfBoundsException.
	 */
	public void byteArrayReverse(byte[] dst, byte[] src) {
		int len = src.length;
		int d = 0, s = len - 1;
		for (; d < len; d++,s--)
			dst[d] = src[s];
	}

	/**
	 * Host id, mask and data arrays are kept by reference. The address and the two names are
	 * copied reversed into their preallocated 3- and 8-byte buffers, so a longer input throws. Ids
	 * not listed are ignored and never reach the superclass.
	 */
	public void setByField(int id, byte[] b) {
		switch (id) {
		case HOST_ID:
			hostId = b;
			break;
		case ID_MASK:
			idMask = b;
			break;
		case NATIVE_ADDR_ID:
			byteArrayReverse(nativeAddrId, b);
			break;
		case NODE_NAME:
			byteArrayReverse(nodeName, b);
			break;
		case PORT_NAME:
			byteArrayReverse(portName, b);
			break;
		case DATA_STREAM:
			this.data = b;
			break;
		}
	}
	
	public int getLogicalId() {
		return id;
	}
	
	public int getSeqNum() {
		return seqNum;
	}
	
	public int getIdCnt() {
		return idCnt;
	}
	
	public int getStartIdx() {
		return startIdx;
	}
	
	public int getStartEntIdx() {
		return startEntIdx;
	}
	
	public int getDesCnt() {
		return desCnt;
	}
	
	public byte[] getDataStream() {
		return data;
	}
	
	public byte[] getNodeName() {
		return nodeName;
	}
	
	public byte[] getPortName() {
		return portName;
	}
	
	public byte[] getNativeAddrId() {
		return nativeAddrId;
	}
	
	public byte[] getHostId() {
		return hostId;
	}
	
	public byte[] getIdMask() {
		return idMask;
	}
	
	public byte getMode() {
		return mode;
	}
	
	/**
	 * Masks to the unsigned value, so a stored byte of -1 reads as 255.
	 */
	public int getIndex() {
		return byte12&0xff;
	}
	/**
	 * There is no mask here, so a partition byte of 0x80 comes back as -128.
	 */
	public int getPartNo() {
		return partno;
	}
}
