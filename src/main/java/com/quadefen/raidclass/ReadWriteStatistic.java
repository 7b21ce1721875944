/*
 * Stores one sample of read and write totals with a time value. The diff methods subtract an
 * earlier sample from this one to give the change over the interval.
 */
package com.quadefen.raidclass;

public class ReadWriteStatistic {
    long time;
    long totalReadNumbers;
    long totalWriteNumbers;

    public ReadWriteStatistic() {
        time = 0;
        totalReadNumbers = 0;
        totalWriteNumbers = 0;
    }

    /**
     * The counts are masked to their unsigned 32-bit value: an int of -2 is stored as 4294967294.
     */
    void setAll(long time, int totalReadNumbers, int totalWriteNumbers) {
        this.time = time;
        this.totalReadNumbers = ((long)totalReadNumbers) & 0x00000000ffffffffL;
        this.totalWriteNumbers = ((long)totalWriteNumbers) & 0x00000000ffffffffL;
    }

    public long getTotalReadNumbers() {
        return totalReadNumbers;
    }

    public long getTotalWriteNumbers() {
        return totalWriteNumbers;
    }

    /**
     * Returns this total minus the previous total. previous must not be null, and the result is
     * negative if the counter is lower now than before.
     */
    public long diffTotalReadNumbers(ReadWriteStatistic previous) {
        return totalReadNumbers - previous.totalReadNumbers;
    }

    public long diffTotalWriteNumbers(ReadWriteStatistic previous) {
        return totalWriteNumbers - previous.totalWriteNumbers;
    }

    public long diffTime(ReadWriteStatistic previous) {
        return time - previous.time;
    }

}
