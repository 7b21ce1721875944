/*
 * Fills the controller summary labels of a RaidView from the controller in GrmFrame.ctlr.
 * initCtlrInfo writes each value to two labels, for example the same cache text to cacheLabel and
 * jLabel120. It then sets the host ID labels from the static scsiid1 and scsiid2, which start at
 * -1.
 */
package grm;

import com.quadefen.raidclass.Device;

public class StaticInfo {
    public static int scsiid1 = -1;
    public static int scsiid2 = -1;
    /**
     * Chooses the ID label wording: 1 gives SCSI and 2 gives Fibre. Any other value, including the
     * default 0, leaves jLabel129 and jLabel130 unchanged.
     */
    int HostType;
    RaidView rv;
    /**
     * Captured once at construction. getMemoryType is read from GrmFrame.ctlr when initCtlrInfo
     * runs, while the other values come from this reference.
     */
    Device ctlr = GrmFrame.ctlr;
    public StaticInfo(RaidView rv) {
        this.rv = rv;
        try {
            initialize();
        }
        catch (Exception e) {
        }
    }

    private void initialize() throws Exception {
    }

    public void initCtlrInfo(){
        int cacheSize = (int)ctlr.getCacheSize();
        // Keeps only the low 32 bits as a non-negative number, so a serial whose 32-bit value is
        // -1 displays as 4294967295.
        long sn = (long)ctlr.getSerialNo() & 0xffffffffL;
        int i = GrmFrame.ctlr.getMemoryType();
        // Memory types 0, 1 and 2 append FPG, EDO and SDRAM. For example, 64 with type 2 shows
        // 64MB(SDRAM), and any other type shows plain 64MB.
        if(i == 0){
            rv.cacheLabel.setText(String.valueOf(cacheSize) + String.valueOf("MB(FPG)"));
            rv.jLabel120.setText(String.valueOf(cacheSize) + String.valueOf("MB(FPG)"));
        }
        else if(i == 1){
            rv.cacheLabel.setText(String.valueOf(cacheSize) + String.valueOf("MB(EDO)"));
            rv.jLabel120.setText(String.valueOf(cacheSize) + String.valueOf("MB(EDO)"));
        }
        else if(i == 2){
            rv.cacheLabel.setText(String.valueOf(cacheSize) + String.valueOf("MB(SDRAM)"));
            rv.jLabel120.setText(String.valueOf(cacheSize) + String.valueOf("MB(SDRAM)"));
        }
        else{
            rv.cacheLabel.setText(String.valueOf(cacheSize) + String.valueOf("MB"));
            rv.jLabel120.setText(String.valueOf(cacheSize) + String.valueOf("MB"));
        }
        rv.fwLabel.setText(ctlr.getFwVersion());
        rv.brLabel.setText(ctlr.getBrVersion());
        rv.snLabel.setText(String.valueOf(sn));
        rv.cpuLabel.setText(ctlr.getCpuType());
        rv.jLabel122.setText(ctlr.getFwVersion());
        rv.jLabel124.setText(ctlr.getBrVersion());
        rv.jLabel126.setText(String.valueOf(sn));
        rv.jLabel128.setText(ctlr.getCpuType());
        
        if(HostType == 1)
        {
            // An even baynumber shows two IDs: scsiid1 3 and scsiid2 5 give "3, 5", or "3, N/A"
            // when scsiid2 is -1. An odd baynumber shows scsiid1 alone.
            if(rv.baynumber % 2 == 0)
            {
                rv.jLabel129.setText("SCSI#1, 2  ID:");
                if(scsiid2 != -1)
                    rv.jLabel130.setText(String.valueOf(String.valueOf(scsiid1).concat(String.valueOf(", "))).concat(String.valueOf(String.valueOf(scsiid2))));
                else
                    rv.jLabel130.setText(String.valueOf(String.valueOf(scsiid1)).concat(String.valueOf(", N/A")));
            } else
            {
                rv.jLabel129.setText("SCSI ID:");
                rv.jLabel130.setText(String.valueOf(scsiid1));
            }
        } else
        if(HostType == 2)
        {
            if(rv.baynumber % 2 == 0)
            {
                rv.jLabel129.setText("Fibre#1, 2  ID:");
                if(scsiid2 != -1)
                    rv.jLabel130.setText(String.valueOf(String.valueOf(scsiid1).concat(String.valueOf(", "))).concat(String.valueOf(String.valueOf(scsiid2))));
                else
                    rv.jLabel130.setText(String.valueOf(String.valueOf(scsiid1)).concat(String.valueOf(", N/A")));
            } else
            {
                rv.jLabel129.setText("Fibre ID:");
                rv.jLabel130.setText(String.valueOf(scsiid1));
            }
        }
    }

}
