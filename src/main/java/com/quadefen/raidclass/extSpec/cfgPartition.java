/*
 * Describes one partition by offset, size and an 8-byte name, stored as longs with both int and
 * long accessors. It also keeps one static partition list shared by all instances.
 */
package com.quadefen.raidclass.extSpec;

public class cfgPartition extends extSpecObject {
	
	long offset = 0;
	long size = 0;
	byte[] name = new byte[8];
	
	/**
	 * These two static fields are replaced together by addToList; count is not checked against the
	 * array length.
	 */
	static int count = 0;
	static cfgPartition[] partitions = null;
	
	public cfgPartition(int offset, int size) {
		this.offset = offset;
		this.size = size;
	}
	
	public cfgPartition() {
		
	}
	
	/**
	 * Casts to int, so an offset of 2^32 reads back as 0; getOffsetL keeps the full value.
	 */
	public int getOffset() {
		return (int) offset;
	}
	
	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	public long getOffsetL() {
		return offset;
	}
	
	public void setOffsetL(long offset) {
		this.offset = offset;
	}
	
	public int getSize() {
		return (int) size;
	}
	
	public long getSizeL() {
		return size;
	}
	
	public void setSize(int size) {
		this.size = size;
	}
	public void setSizeL(long size) {
		this.size = size;
	}
	
	public byte[] getName() {
		return name;
	}
	
	public void setName(byte[] name) {
		this.name = name;
	}
	
	/**
	 * return partition count
	 * 
	 * @return partition count.
	 */
	public static int getPartitionCount() {
		return count;
	}
	
	/**
	 * get partition
	 * 
	 * @return partition entry array
	 */
	public static cfgPartition[] getPartition() {
		return partitions;
	}
	/**
	 * set partition
	 * 
	 * @param count partition count.
	 * @param partitions partition array
	 */
	public static void addToList(int count, cfgPartition[] partitions) {
		// Keeps the caller's array itself, not a copy, so later changes to it show through
		// getPartition.
		cfgPartition.partitions = partitions;
		cfgPartition.count = count;
	}
	
}
