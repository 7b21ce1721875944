/*
 * Response header type that adds four single-byte fields to rsp. In its pattern these come after
 * five rows whose flags, 1 to 16, have no case here and so reach rsp's setByField.
 */
package com.quadefen.raidclass.extSpec;

public class rspGetController extends rsp {
    int paMajor             =0 ;
    int paMinor             =0 ;
    int page                =0 ;
    int subpage             =0 ;

    extSpecObject cfg   = null;

    static final int FD_PAMAJOR     = (int)1 << 5;
    static final int FD_PAMINOR     = (int)1 << 6;
    static final int FD_PAGE        = (int)1 << 7;
    static final int FD_SUBPAGE     = (int)1 << 8;

    public static final int SIZE = 12;

    public static final int pattern[][] = {
        {1, 1, 0},
        {2, 1, 0},
        {4, 0, 0},
        {8, 0, 0},
        {16, 0, 0},
        {FD_PAMAJOR, 1, 0},
        {FD_PAMINOR, 1, 0},
        {FD_PAGE, 1, 0},
        {FD_SUBPAGE, 1, 0}
    };

    /**
     * Each byte is sign-extended into its int field, so 0xff is stored as -1.
     */
    public void setByField( int field, byte value ) {
        switch( field ) {
        case FD_PAMAJOR:
            paMajor = value;
            break;
        case FD_PAMINOR:
            paMinor = value;
            break;
        case FD_PAGE:
            page = value;
            break;
        case FD_SUBPAGE:
            subpage = value;
            break;
        default:
            super.setByField( field, value );
        }
    }

    /**
     * Returns the shared static table, not a copy.
     */
    public int[][] getPattern() {
        return pattern;
    }


};
