package com.quadefen.raidclass.extSpec;

/**
 * The general response header: protocol version, opcode, status and status2.
 */
public class rspGeneral extends rsp {

    /**
     * Second column 1 reads one byte, 0 two little-endian bytes: 8 header bytes.
     */
    public static int pattern[][] = {
        {FD_PMAJOR, 1, 0},
        {FD_PMINOR, 1, 0},
        {FD_OPCODE, 0, 0},
        {FD_STATUS, 0, 0},
        {FD_STATUS2, 0, 0}
    };

    public int[][] getPattern() {
        return pattern;
    }
}
