package com.quadefen.raidclass.util;

public class Bits32 {

	/**
	 * True when any bit of mask is set in value.
	 */
	public static boolean isSet(int value, int mask) {
		return (value & mask) != 0;
	}

	/**
	 * Index of the highest set bit, -1 for 0.
	 */
	public static int getHighestBitPosition(int value) {
		// numberOfLeadingZeros(0) is 32, giving -1; 16 has 27, giving 4; negatives give 31.
		return 31 - Integer.numberOfLeadingZeros(value);
	}
}
