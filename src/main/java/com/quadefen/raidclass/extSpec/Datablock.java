/*
 * Holds an indexed block with a mask, a value and its own copy of at most value bytes of the given
 * data.
 */
package com.quadefen.raidclass.extSpec;

public class Datablock {
    int index;
    int mask;
    int value;
    byte[] data=null;
    public Datablock(int i,int mask,int v, byte[] d){
        index=i;
        this.mask=mask;
        this.value=v;
        if(d!=null){
            // The copy length is clamped to 0..d.length. A value of 10 with 4 bytes copies 4, and
            // a negative value gives an empty array; a null d leaves data null.
            int len=Math.max(0,Math.min(v,d.length));
            data=new byte[len];
            System.arraycopy(d,0,data,0,len);
        }
    }

    public int getIndex(){
        return index;
    }
    public int getMask(){
        return mask;
    }
    public int getValue(){
        return value;
    }
    public byte[] getData(){
        return data;
    }
}
