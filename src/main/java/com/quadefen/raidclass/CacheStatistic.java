package com.quadefen.raidclass;

/**
 * Contains controller's cache statistic values.
 */
public class CacheStatistic{
	long time = 0L;
	long readHitCount = 0L;
	long writeHitCount = 0L;
	long readRequestCount = 0L;
	long writeRequestCount = 0L;
	
	/** Sets all values directly; counts are taken as unsigned 32-bit values. */
	void setAll(long time, int readHitCount, int writeHitCount, int readRequestCount, int writeRequestCount){
		this.time = time;
		// Masking turns a negative int into its unsigned value, e.g. -1 becomes 4294967295, so
		// counts past 2^31 remain positive.
		this.readHitCount = (long)readHitCount & 0x00000000ffffffffL;
		this.writeHitCount = (long)writeHitCount & 0x00000000ffffffffL;
		this.readRequestCount = (long)readRequestCount & 0x00000000ffffffffL;
		this.writeRequestCount = (long)writeRequestCount & 0x00000000ffffffffL;
	}
/** Gets latest read hit count. */
	public long getReadHitCount(){
		return readHitCount;
	}
/** Gets latest write hit count. */
	public long getWriteHitCount(){
		return writeHitCount;
	}
/** Gets latest read request count. */
	public long getReadRequestCount(){
		return readRequestCount;
	}
/** Gets latest write request count. */
	public long getWriteRequestCount(){
		return writeRequestCount;
	}
/** Gets the difference between this read hit count and statistic2 read hit count. */
	public long diffReadHitCount(CacheStatistic statistic2){
		// Diffs are plain subtraction, so a counter that wrapped past 2^32 between samples gives a
		// negative result.
		return readHitCount - statistic2.readHitCount;
	}
/** Gets the difference between this write hit count and statistic2 write hit count. */
	public long diffWriteHitCount(CacheStatistic statistic2){
		return writeHitCount - statistic2.writeHitCount;
	}
/** Gets the difference between this read request count and statistic2 read request count. */
	public long diffReadRequestCount(CacheStatistic statistic2){
		return readRequestCount - statistic2.readRequestCount;
	}
/** Gets the difference between this write request count and statistic2 write request count. */
	public long diffWriteRequestCount(CacheStatistic statistic2){
		return writeRequestCount - statistic2.writeRequestCount;
	}
/** Gets the difference between this update time and statistic2 update time. */
	public long diffTime(CacheStatistic statistic2){
		// The units of time are those passed to setAll; this class does not convert them.
		return time - statistic2.time;
	}
}
