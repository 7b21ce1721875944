/*
 * Shows controller cache statistics in a closable internal frame and keeps a background thread
 * polling the controller in GrmFrame.ctlr while the frame is open. The constructor builds the
 * Swing layout and then starts cacheThread. Its run method enters updateRwChart2, which refreshes
 * a dirty-cache percentage in RaidView.jLabeldsta22031 until the frame closes, a newer frame
 * replaces cacheThread, or GrmFrame.isdisconnect is set. The static ancestorRemoved and
 * cacheThread fields are shared by every instance: run clears the flag, the close handler sets it,
 * and each update loop reads it to stop. updateRwChart and updateRwChart1 take CacheStatistic
 * snapshots and turn the differences between consecutive ones into read and write hit percentages.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.control.SplitPanel;
import com.borland.jbcl.layout.PaneConstraints;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.CacheStatistic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.lang.reflect.Array;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

public class StatisticsCache extends JInternalFrame implements Runnable {
    /**
     * Static, so one flag serves all instances. It is set when any frame closes and cleared at the
     * start of run, and the update loops end once they see it true.
     */
    public static boolean ancestorRemoved;
    GrmFrame f;
    /**
     * Milliseconds updateRwChart1 sleeps before each outer pass, re-read from this static field on
     * every pass.
     */
    public static int scsleep;
    /**
     * Delay chosen by updateRwChart2 on each pass: 4000 ms when no dirty cache is reported, 500 ms
     * otherwise.
     */
    public static int dirtytime;
    RaidView rv;
    BorderLayout borderLayout1;
    TitledBorder titledBorder1;
    JLabel jLabel1;
    GroupBox groupBox2;
    BevelPanel bevelPanel5;
    JLabel read;
    JLabel write;
    GridLayout gridLayout1;
    BorderLayout borderLayout4;
    JPanel jPanel1;
    JPanel jPanel2;
    JPanel jPanel3;
    JPanel jPanel4;
    DefaultTableModel dtm;
    Vector dataVect;
    Vector rowVect[] = new Vector[20];
    /**
     * Thread of the most recently built frame. Each new frame overwrites it, which makes an older
     * thread's updateRwChart2 return at its next check.
     */
    public static Thread cacheThread;
    /**
     * Index 1 holds the previous reading and index 0 the newest. Their differences give
     * per-interval counts instead of running totals.
     */
    CacheStatistic cacheSts[] = new CacheStatistic[2];
    /**
     * Two-element buffer filled by getDirtyCache. updateRwChart2 shows incache[1] as a percentage
     * of incache[0], and both start at 0.
     */
    int incache[] = new int[2];
    /**
     * Latest read and write hit percentages, each set to 0 when the interval had no requests of
     * that kind.
     */
    float rHit;
    float wHit;
    /**
     * True when the latest poll found cache activity (a non-zero dirty count or hit total), false
     * otherwise.
     */
    boolean iscache;

    /**
     * If initComponents throws, the stack trace is printed and the polling thread is never
     * started.
     */
    public StatisticsCache(GrmFrame f) {
        borderLayout1 = new BorderLayout();
        jLabel1 = new JLabel();
        groupBox2 = new GroupBox();
        bevelPanel5 = new BevelPanel();
        read = new JLabel();
        write = new JLabel();
        gridLayout1 = new GridLayout();
        borderLayout4 = new BorderLayout();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        iscache = false;
        this.f = f;
        try {
            initComponents();
            cacheThread = new Thread(this);
            cacheThread.start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is cleared before polling, so a frame opened after an earlier one closed does not
     * stop at once. After updateRwChart2 returns, collection is switched off only if no
     * StatisticsRw frame is open. Any exception ends the thread without output.
     */
    public void run(){
        ancestorRemoved = false;
        try{
            updateRwChart2();
            if(!isStatisticsRwOpen())
                GrmFrame.ctlr.setStatistic(false);
        }
        catch(Exception e){}
    }

    /**
     * Lays the frame out as a split panel. The top pane, jScrollPane1, holds the title and the
     * averages group with the read and write labels. The root pane, jScrollPane2, holds the
     * history group with rwChart in its centre, and each is padded by pale-yellow border panels.
     */
    private void initComponents() throws Exception {
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        titledBorder5 = new TitledBorder("");
        setClosable(true);
        setResizable(true);
        // The icon is looked up relative to this class on the class path.
        setFrameIcon(new ImageIcon(Class.forName("grm.StatisticsCache").getResource("Statistics.gif")));
        setTitle("Cache Hits Statistics");
        setMaximizable(true);
        setIconifiable(true);
        setBorder(BorderFactory.createLineBorder(Color.black));
        setEnabled(true);
        setSize(new Dimension(426, 416));
        getContentPane().setLayout(borderLayout1);
        // Swing fires closing before closed, so the wait cursor appears first and then
        // ancestorRemoved is set to stop polling.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosed(InternalFrameEvent e) {
                this_internalFrameClosed(e);
            }
            public void internalFrameClosing(InternalFrameEvent e) {
                this_internalFrameClosing(e);
            }
        });
        setVisible(true);
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 15));
        jLabel1.setForeground(SystemColor.textHighlight);
        jLabel1.setText("Cache Hits Performance");
        groupBox2.setBackground(new Color(255, 255, 220));
        groupBox2.setFont(new Font("Dialog", Font.BOLD, 12));
        groupBox2.setForeground(SystemColor.textHighlight);
        groupBox2.setLabel("Cache Hits History");
        groupBox2.setLayout(borderLayout4);
        bevelPanel5.setLayout(gridLayout1);
        read.setBackground(new Color(255, 255, 220));
        read.setFont(new Font("Dialog", Font.BOLD, 12));
        read.setForeground(Color.blue);
        read.setText("Read : ");
        write.setBackground(new Color(255, 255, 220));
        write.setFont(new Font("Dialog", Font.BOLD, 12));
        write.setForeground(Color.red);
        write.setText("Write : ");
        bevelPanel5.setBackground(new Color(255, 255, 220));
        bevelPanel5.setBevelInner(0);
         initTableModel();
        BorderLayout borderLayout5 = new BorderLayout();
        rwChart.setPreferredSize(new Dimension(300, 200));
        rwChart.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                rwChart_mouseMoved(e);
            }
        });
        rwChart.setLayout(borderLayout5);
        bevelPanel1.setLayout(flowLayout1);
        bevelPanel1.setBackground(new Color(255, 255, 220));
        bevelPanel1.setBevelInner(0);
        jScrollPane2.setBorder(BorderFactory.createEtchedBorder());
        jScrollPane2.setPreferredSize(new Dimension(300, 200));
        jPanel7.setLayout(borderLayout2);
        jPanel7.setPreferredSize(new Dimension(300, 92));
        jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
        splitPanel1.setGap(1);
        groupBox1.setBackground(new Color(255, 255, 220));
        groupBox1.setFont(new Font("Dialog", Font.BOLD, 12));
        groupBox1.setForeground(SystemColor.textHighlight);
        groupBox1.setLabel("Cache Hits Average (%)");
        groupBox1.setLayout(verticalFlowLayout1);
        verticalFlowLayout1.setAlignment(1);
        jPanel8.setLayout(borderLayout3);
        jPanel6.setBackground(new Color(255, 255, 220));
        jPanel6.setLayout(flowLayout6);
        jPanel3.setBackground(new Color(255, 255, 220));
        jPanel3.setLayout(flowLayout8);
        jPanel1.setBackground(new Color(255, 255, 220));
        jPanel1.setLayout(flowLayout9);
        jPanel4.setBackground(new Color(255, 255, 220));
        jPanel4.setLayout(flowLayout7);
        jPanel11.setBackground(new Color(255, 255, 220));
        jPanel11.setLayout(flowLayout3);
        jPanel12.setBackground(new Color(255, 255, 220));
        jPanel12.setLayout(flowLayout2);
        jPanel10.setBackground(new Color(255, 255, 220));
        jPanel10.setLayout(flowLayout4);
        jPanel9.setBackground(new Color(255, 255, 220));
        jPanel9.setLayout(flowLayout5);
        jPanel15.setBackground(new Color(255, 255, 220));
        jPanel13.setBackground(new Color(255, 255, 220));
        jPanel14.setBackground(new Color(255, 255, 220));
        getContentPane().add(splitPanel1, "Center");
        splitPanel1.add(jScrollPane2, new PaneConstraints("jScrollPane2", "jScrollPane2", "Root", 0.5F));
        jScrollPane2.getViewport().add(jPanel8, null);
        jPanel8.add(groupBox2, "Center");
        groupBox2.add(jPanel1, "South");
        groupBox2.add(jPanel3, "East");
        groupBox2.add(jPanel4, "West");
        groupBox2.add(rwChart, "Center");
        groupBox2.add(jPanel6, "North");
        jPanel8.add(jPanel9, "South");
        jPanel8.add(jPanel10, "West");
        jPanel8.add(jPanel11, "East");
        jPanel8.add(jPanel12, "North");
        // Places jScrollPane1 above jScrollPane2, splitting the root pane in two.
        splitPanel1.add(jScrollPane1, new PaneConstraints("jScrollPane1", "jScrollPane2", "Top", 0.2924282F));
        jScrollPane1.getViewport().add(jPanel7, null);
        jPanel7.add(bevelPanel1, "North");
        bevelPanel1.add(jLabel1, null);
        jPanel7.add(groupBox1, "Center");
        groupBox1.add(bevelPanel5, null);
        bevelPanel5.add(read, null);
        bevelPanel5.add(write, null);
        jPanel7.add(jPanel13, "South");
        jPanel7.add(jPanel14, "West");
        jPanel7.add(jPanel15, "East");
    }

  /**
   * Re-enables the GrmFrame statistics menu items and button, then raises ancestorRemoved. Because
   * the flag is static, whichever thread is polling sees it.
   */
  void this_internalFrameClosed(InternalFrameEvent e) {
 	    f.menuOpenStatisticsCache.setEnabled(true);
	    f.mnuCacheHit.setEnabled(true);
	    f.butStatistics.setEnabled(true);
	    f.menuOpenStatistics.setEnabled(true);
      	ancestorRemoved = true;
 	 }

    /**
     * Builds a 20-row, 3-column DefaultTableModel whose column identifiers are the Floats 0, 1 and
     * 2 and whose cells are all null.
     */
    private void initTableModel() {
        Float data[][] = new Float[20][3];
        Float col[] = new Float[3];
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 3; j++) {
                data[i][j] = null;
            }
        }
        for (int k = 0; k < 3; k++) {
            col[k] = new Float(k);
        }
        dtm = new DefaultTableModel(data, col);
    }

    /**
     * Builds the same model as initTableModel, but a failure in the DefaultTableModel constructor
     * is printed instead of thrown.
     */
    private void initTableModelGuarded(){
        Float data[][] = new Float[20][3];
        Float col[] = new Float[3];
        for(int i = 0; i < 20; i++){
            for(int j = 0; j < 3; j++)
                data[i][j] = null;
        }
        for(int k = 0; k < 3; k++)
           col[k] = new Float(k);
        try{
            dtm = new DefaultTableModel(data, col);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Plots read and write hit percentages on rwChart roughly every 100 ms. ancestorRemoved is
     * read only when an inner run of samples ends.
     */
    public void updateRwChart(){
        // Collection is switched on only when no StatisticsRw frame is open; otherwise the switch
        // is left as it is.
        if(!isStatisticsRwOpen()) 
            GrmFrame.ctlr.setStatistic(true);
        do{
            // Baseline snapshot. A non-zero return code, or zero read and write request counts,
            // skips sampling, and the outer loop tries again with a new baseline.
            cacheSts[1] = new CacheStatistic();
            int rc = GrmFrame.ctlr.getCacheStatistic(cacheSts[1]);
            if(rc == 0 && (cacheSts[1].getReadRequestCount() != 0 || cacheSts[1].getWriteRequestCount() != 0)){
                // Each iteration diffs a new snapshot against the previous one and then shifts it
                // into cacheSts[1]. A failed read ends the run.
                for(int i = 0; i < 450; i++){
                    cacheSts[0] = new CacheStatistic();
                    rc = GrmFrame.ctlr.getCacheStatistic(cacheSts[0]);
                    if(rc != 0)
                        break;
                    long dReadHit = cacheSts[0].diffReadHitCount(cacheSts[1]);
                    long dWriteHit = cacheSts[0].diffWriteHitCount(cacheSts[1]);
                    long dReadReq = cacheSts[0].diffReadRequestCount(cacheSts[1]);
                    long dWriteReq = cacheSts[0].diffWriteRequestCount(cacheSts[1]);
                    cacheSts[1] = cacheSts[0];
                    if(dReadReq != 0){
                        // Example: 30 read hits out of 40 read requests give 30*100/40 = 75.0. A
                        // negative or positive-infinite result is clamped to 0.
                        rHit = dReadHit * 100F / dReadReq;
                        if(rHit < 0 || rHit == 1.0F / 0.0F)
                            rHit = 0.0F;
                    } else{
                        rHit = 0.0F;
                    }
                    if(dWriteReq != 0){
                        wHit = dWriteHit * 100F / dWriteReq;
                        if(wHit < 0 || wHit == 1.0F / 0.0F)
                            wHit = 0.0F;
                    } else{
                        wHit = 0.0F;
                    }
                    RaidView.jLabeldsta211.setText(String.valueOf("Read : ").concat(String.valueOf(rHit)));
                    read.setText(String.valueOf("Read : ").concat(String.valueOf(rHit)));
                    write.setText(String.valueOf("Write : ").concat(String.valueOf(wHit)));
                    // The loop index i is passed to the chart along with the pair of percentages.
                    rwChart.setValue(rHit, wHit, i);
                    rwChart.repaint();
                    try{
                        Thread.sleep(100L);
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                    // Once i reaches CChart1.max, the chart is cleared and the outer loop starts a
                    // new run from a fresh baseline.
                    if(i >= CChart1.max){
                        rwChart.clearData();
                        break;
                    }
                }
            }
        } while(!ancestorRemoved);
    }

    /**
     * Works like updateRwChart, but it always enables collection, waits scsleep ms before each
     * baseline, and returns on disconnect. It reports the sum of the read and write percentages in
     * RaidView.jLabeldsta22031 rather than the label and chart values.
     */
    public void updateRwChart1(){
        GrmFrame.ctlr.setStatistic(true);
        do{
            if(GrmFrame.isdisconnect)
                return;
            try{
                Thread.sleep(scsleep);
            }
            catch(Exception k){
                k.printStackTrace();
            }
            cacheSts[1] = new CacheStatistic();
            int rc = GrmFrame.ctlr.getCacheStatistic(cacheSts[1]);
            if(rc == 0 && (cacheSts[1].getReadRequestCount() != 0 || cacheSts[1].getWriteRequestCount() != 0)){
                for(int i = 0; i < 450; i++){
                    cacheSts[0] = new CacheStatistic();
                    // Both flags are checked before every sample, so closing the frame or
                    // disconnecting ends the method before the next controller read.
                    if(ancestorRemoved)
                        return;
                    if(GrmFrame.isdisconnect)
                        return;
                    rc = GrmFrame.ctlr.getCacheStatistic(cacheSts[0]);
                    if(rc != 0)
                        break;
                    long dReadHit = cacheSts[0].diffReadHitCount(cacheSts[1]);
                    long dWriteHit = cacheSts[0].diffWriteHitCount(cacheSts[1]);
                    long dReadReq = cacheSts[0].diffReadRequestCount(cacheSts[1]);
                    long dWriteReq = cacheSts[0].diffWriteRequestCount(cacheSts[1]);
                    cacheSts[1] = cacheSts[0];
                    if(dReadReq != 0){
                        rHit = dReadHit * 100F / dReadReq;
                        if(rHit < 0 || rHit == 1.0F / 0.0F)
                            rHit = 0.0F;
                    } else{
                        rHit = 0.0F;
                    }
                    if(dWriteReq != 0){
                        wHit = dWriteHit * 100F / dWriteReq;
                        if(wHit < 0 || wHit == 1.0F / 0.0F)
                            wHit = 0.0F;
                    } else{
                        wHit = 0.0F;
                    }
                    // Example: rHit 75.0 and wHit 20.0 show as 95.0. A total of 0 shows N/A,
                    // clears iscache and drops back to the outer loop, which waits scsleep ms
                    // again before taking a new baseline.
                    float total = rHit + wHit;
                    RaidView.jLabeldsta22031.setText(String.valueOf("").concat(String.valueOf(total)));
                    if(total == 0.0){
                        iscache = false;
                        RaidView.jLabeldsta22031.setText("N/A");
                        break;
                     } else{
                        iscache = true;
                    }
                    rwChart.repaint();
                    try{
                        Thread.sleep(100L);
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                    if(i >= CChart1.max){
                        rwChart.clearData();
                        break;
                    }
                    if(total == 0.0)
                        break;
                }

            }
        } while(!ancestorRemoved);
    }

    /**
     * Polls the dirty-cache counts into incache and shows incache[1] as a whole-number percentage
     * of incache[0]. The poll delay depends on whether any dirty cache is reported.
     */
    public void updateRwChart2(){
    	dirtytime=0;
 		float dirtysum0 = 0;
 		float dirtysum1 = 0;
 		float dirtysum2 = 0;
 		int dirtysum3 = 0;
    	// Loops until the frame is closed (ancestorRemoved), a newer frame replaces cacheThread,
    	// or the controller disconnects; those returns are the only exits.
    	do{
    		 // A failed read is printed, and the pass carries on with the values left in incache
    		 // from the last successful read.
    		 try
 	    	 {
 	        	 	 GrmFrame.ctlr.getDirtyCache(incache);
 	    	 }
 	    	 catch(Exception e)
 	    	 {
 	    		e.printStackTrace();
 	    	 }
              
               // Checked after the controller call and before the label is written, so a thread
               // from a replaced or closed frame exits without updating it.
               if(ancestorRemoved || Thread.currentThread() != cacheThread)
               {
                   return;
               }
               if(GrmFrame.isdisconnect)
                   return;   
                   // Poll slowly while incache[1] is zero, faster otherwise
                   if (incache[1] == 0)
                   { 
                	   // When incache[1] is zero, the label shows N/A and iscache is cleared.
                	   dirtytime=4000;
                	   iscache = false;
                	   RaidView.jLabeldsta22031.setText("N/A");
                      
                   }
	               else {
	            	   dirtytime=500;
	            	   iscache = true;
	            	   // Example: incache {512, 128} gives 128/512*100 = 25.0, which is cast to 25
	            	   // and shown as 25%. The cast truncates, so a ratio below 1% shows as 0%.
	            	   dirtysum0=incache[0];
	    		 		dirtysum1=incache[1];
	    		 		dirtysum2=(dirtysum1/dirtysum0)*100;
	    		 		dirtysum3=(int)dirtysum2;
	    		 		RaidView.jLabeldsta22031.setText(String.valueOf(dirtysum3).concat(String.valueOf("%")));
	                }
              
                // An interrupt during the sleep is only printed and does not end the loop.
                try{
                    Thread.sleep(dirtytime);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            } while(true);
            
        }

	
    /**
     * Scans every frame on GrmFrame's desktop and returns true if any is a StatisticsRw. run and
     * updateRwChart use the result to decide whether to change the controller's statistics switch.
     */
    private boolean isStatisticsRwOpen() {                              
    	JInternalFrame allframes[] = f.desktop.getAllFrames();
        for(int i = 0; i < Array.getLength(allframes); i++)
            if(allframes[i] instanceof StatisticsRw)
                return true;
        return false;
    }                                        

  /**
   * Shows a wait cursor over the chart while the close is in progress, before internalFrameClosed
   * stops the polling.
   */
  void this_internalFrameClosing(InternalFrameEvent e) {
	  rwChart.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	  
    }

    SplitPanel splitPanel1 = new SplitPanel();
    /**
     * History chart. updateRwChart passes it one read/write pair per sample and clears it once
     * CChart1.max is reached.
     */
    CChart1 rwChart = new CChart1();
    JScrollPane jScrollPane2 = new JScrollPane();
    BevelPanel bevelPanel1 = new BevelPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanel6 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    GroupBox groupBox1 = new GroupBox();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel12 = new JPanel();
    JPanel jPanel13 = new JPanel();
    JPanel jPanel14 = new JPanel();
    JPanel jPanel15 = new JPanel();
    TitledBorder titledBorder5;
    FlowLayout flowLayout2 = new FlowLayout();
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    FlowLayout flowLayout6 = new FlowLayout();
    FlowLayout flowLayout7 = new FlowLayout();
    FlowLayout flowLayout8 = new FlowLayout();
    FlowLayout flowLayout9 = new FlowLayout();

	/**
	 * Selects this internal frame whenever the mouse moves over rwChart. If the selection is
	 * vetoed, the exception is printed and ignored.
	 */
	void rwChart_mouseMoved(MouseEvent e) {
		try{setSelected(true);}
		catch(Exception exp){ exp.printStackTrace();}
	}
}
