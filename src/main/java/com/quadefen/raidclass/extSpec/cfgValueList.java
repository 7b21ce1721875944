/*
 * Decodes a value-list reply. The header fields come in through setByField, and then
 * parseValueList reads the list itself from the buffer, using the count set under FD_NUMBERS.
 * Unknown ids are logged through Debug rather than passed to the superclass, and getByField always
 * returns null.
 */
package com.quadefen.raidclass.extSpec;

import com.quadefen.raidclass.Debug;
import com.quadefen.raidclass.message.IftMessageManager;

public class cfgValueList extends extSpecObject {
	
	// valuelist fields;
	byte formatMajor;
	byte formatMinor;
	/**
	 * -1 means the count was never set, which parseValueList checks before reading.
	 */
	int numbers = -1;
	int bytesPerValue;
	byte baseIndex;
	byte defaultIndex;
	byte disableIndex;
	int defaultValue;
	short[] valueList;
	
	// field id
	public static final int FD_FORMAT_MAJOR = (0x1 << 1);
	public static final int FD_FORMAT_MINOR = (0x1 << 2);
	public static final int FD_NUMBERS = (0x1 << 3);
	public static final int FD_BYTES_PER_VALUE = (0x1 << 4);
	public static final int FD_BASE_INDEX = (0x1 << 5);
	public static final int FD_DEFAULT_INDEX = (0x1 << 6);
	public static final int FD_DISABLE_INDEX = (0x1 << 7);
	public static final int FD_DEFAULT_VALUE = (0x1 << 8);
	
	// pattern
	public static final int[][] pattern = {
		{FD_FORMAT_MAJOR	, 1, 0},
		{FD_FORMAT_MINOR	, 1, 0},
		{0, 0, 0},
		{FD_NUMBERS			, 0, 0},
		{FD_BYTES_PER_VALUE	, 1, 0},
		{FD_BASE_INDEX		, 1, 0},
		{FD_DEFAULT_INDEX   , 1, 0},
		{FD_DISABLE_INDEX	, 1, 0},
		{FD_DEFAULT_VALUE	, 0, 0},
	};
	
	public void setByField(int id, int i) {
		switch (id) {
		case FD_NUMBERS:
			numbers = i;
			break;
		case FD_DEFAULT_VALUE:
			defaultValue = i;
			break;
		default:
			Debug.stdout("cfgValueList::setByField-Not Support id("+id+")");
			break;
		}
	}
	
	public void setByField(int id, byte b) {
		switch (id) {
		case FD_FORMAT_MAJOR:
			formatMajor = b;
			break;
		case FD_FORMAT_MINOR:
			formatMinor = b;
			break;
		case FD_BYTES_PER_VALUE:
			bytesPerValue = b;
			break;
		case FD_BASE_INDEX:
			baseIndex = b;
			break;
		case FD_DEFAULT_INDEX:
			defaultIndex = b;
			break;
		case FD_DISABLE_INDEX:
			disableIndex = b;
			break;
		default:
			Debug.stdout("cfgValueList::setByField-Not Support id("+id+")");
			break;
		}
	}
	
	public void setByField(int id, byte[] b) {
		Debug.stdout("cfgValueList::setByField-Not Support id("+id+")");
	}
	
	public Object getByField(int id) {
		return null;
	}
	
	/*
	 * special handle for value list
	 */
	public int parseValueList(byte[] buf, int off) {
		// Without a count there is no list to read, so the method reports 4 and leaves valueList
		// untouched.
		if(numbers == -1) {
			return 4;
		}
		super.setPVersion(0, 0);
		// A count of 0 gives an empty array and a return of 0; any negative count other than -1
		// throws NegativeArraySizeException.
		valueList = new  short[numbers];
		for(int i = 0; i < numbers; i++) {
			// Each entry takes 2 bytes, so with off 10 and a count of 3 it reads at 10, 12 and 14.
			// The entries span off to off + 2 * numbers.
			valueList[i] = (short)IftMessageManager.getInt(buf, 2, off);
			off += 2;
		}
		return 0;
	}
	
	public short[] getValueList() {
		return valueList;
	}
	
	public int getNumbers() {
		return numbers;
	}
}
