/*
 * Records a fibre channel event for a whole channel, passing -1 up for the logical drive, ID and
 * LUN, and shows LIP details only when asked.
 */
package com.quadefen.raidclass.event;

public class DriveFiberChannelEvent extends DriveEvent {

    int lip;
    int parameter2;
    int parameter3;

    public DriveFiberChannelEvent(int channel, int sector, int lip, int parameter2, int paramter3) {
        super(-1, channel, -1, -1, sector
        );
        this.lip = lip;
        this.parameter2 = parameter2;
        this.parameter3 = paramter3;
    }

    public long getLip() {
        return (long) lip;
    }

    public int getParameter2() {
        return parameter2;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("Channel ");
        sb.append(channel);
        // Only when parameter3 is 1 are both values added in hex, e.g. lip 255 and parameter2 0
        // give "Channel 2:LIP error is detected(p1=0xff,p2=0x0)"; otherwise the text is just
        // "Channel 2".
        if (parameter3 == 1) { // show LIP errors
            sb.append(":LIP error is detected(p1=0x");
            sb.append(Integer.toString(lip, 16));
            sb.append(",p2=0x");
            sb.append(Integer.toString(parameter2, 16));
            sb.append(")");
        }
        return sb.toString();
    }

}
