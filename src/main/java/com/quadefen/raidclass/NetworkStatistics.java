/*
 * Holds one snapshot of seven network counters. setAll is package-private, so only classes in this
 * package fill it; public callers only read the getters. Each value is treated as an unsigned
 * 32-bit number and stored in a long.
 */
package com.quadefen.raidclass;

public class NetworkStatistics {
    long transmissionSpeed;
    long totalPacketsReceived;
    long totalPacketsTransmitted;
    long totalPacketsCollided;
    long totalReceiveErrors;
    long totalTransmitErrors;
    long totalReceiveMissPackets;

    public NetworkStatistics() {
        transmissionSpeed = 0;
        totalPacketsReceived = 0;
        totalPacketsTransmitted = 0;
        totalPacketsCollided = 0;
        totalReceiveErrors = 0;
        totalTransmitErrors = 0;
        totalReceiveMissPackets = 0;
    }

    /**
     * Each int is widened to long and masked with 0xffffffff, so negative ints become their
     * unsigned value. For example, -1 becomes 4294967295 and 100 stays 100; every stored field
     * therefore lies in 0..4294967295.
     */
    void setAll(int iTransmissionSpeed, int iTotalPacketsReceived, int iTotalPacketsTransmitted, int iTotalPacketsCollided,
                     int iTotalReceiveErrors, int iTotalTransmitErrors, int iTotalReceiveMissPackets) {
        transmissionSpeed = ((long)iTransmissionSpeed) & 0x00000000ffffffffL;
        totalPacketsReceived = ((long)iTotalPacketsReceived)  & 0x00000000ffffffffL;
        totalPacketsTransmitted = ((long)iTotalPacketsTransmitted)  & 0x00000000ffffffffL;
        totalPacketsCollided = ((long)iTotalPacketsCollided)  & 0x00000000ffffffffL;
        totalReceiveErrors = ((long)iTotalReceiveErrors)  & 0x00000000ffffffffL;
        totalTransmitErrors = ((long)iTotalTransmitErrors)  & 0x00000000ffffffffL;
        totalReceiveMissPackets = ((long)iTotalReceiveMissPackets) & 0x00000000ffffffffL;
    }

    public long getTotalPacketsReceived() {
        return totalPacketsReceived;
    }

    public long getTotalPacketsTransmitted() {
        return totalPacketsTransmitted;
    }

    public long getTransmissionSpeed() {
        return transmissionSpeed;
    }

    public long getTotalPacketsCollided() {
        return totalPacketsCollided;
    }

    public long getTotalReceiveErrors() {
        return totalReceiveErrors;
    }

    public long getTotalTransmitErrors() {
        return totalTransmitErrors;
    }

    public long getTotalReceiveMissPackets() {
        return totalReceiveMissPackets;
    }

}
