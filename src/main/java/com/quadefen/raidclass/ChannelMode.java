/*
 * Holds the mode, terminator and parity asked for in a channel update, each -1 when not given;
 * Channel.updateChannel replaces a -1 mode with the current one, and the fiber checks require the
 * other two to stay -1.
 */
package com.quadefen.raidclass;

public class ChannelMode
{
    int mode = -1;
    int terminated = -1;
    int parity = -1;

    private void init(int mode, int terminated, int parity)
    {
	this.mode = mode;
	this.terminated = terminated;
	this.parity = parity;
    }

    public ChannelMode(int mode, int terminator, int parity)
    {
	init(mode, terminator, parity);
    }

    public int getMode() { return mode; }

    public int getTerminated() { return terminated; }

    public int getParity() { return parity; }

    public void setParity(byte parity){ this.parity = parity; }

    public void setMode(byte mode) { this.mode = mode; }

    public void setTerminated(byte terminated) { this.terminated = terminated; }

    /**
     * Returns 0 for every value, so checkData always yields 0.
     */
    private int isTriState( int value )
    {
	return(0);
    }
    public int checkData()
    {
        int status;
        if ((status = isTriState( parity ))!= 0) ;
        else if ((status = isTriState( mode)) != 0) ;
        else
            status = isTriState( terminated );
        return(status);
    }
}
