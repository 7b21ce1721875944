package com.quadefen.raidclass.util;

/**
 * Receives the fields that parsingAgent reads, by field id.
 */
public interface parsingTarget {
	/**
	 * The overload used follows the type of the field's value.
	 */
	public void setByField(int field, int value);
	public void setByField(int field, byte value);
	public void setByField(int field, long value);
	public void setByField(int field, byte[] value);
}
