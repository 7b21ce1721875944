/*
 * Shows controller events in an internal frame as list rows, each holding a padded date, a time, a
 * description and the event's severity. updateData appends rows from the shared
 * GrmAfterConnect.evtVect, skipping the events it has already shown. getPastEvent fetches older
 * events from GrmFrame.ctlr in batches into pastEvtVect, then updateOldData rebuilds the whole
 * list from them. Both paths pass each event's text through TransferEvent, which rewrites some
 * messages into display wording, partly based on the firmware version string. Closing the frame
 * re-enables the menu item and toolbar button in GrmFrame and sets isEvtLogClosed.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.quadefen.raidclass.event.DateTime;
import com.quadefen.raidclass.event.RaidEvent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class EvtAllLog extends JInternalFrame {

    //global data
    boolean isEvtLogClosed=false;
    /**
     * Guards the debug print in updateOldData; while false that method prints nothing.
     */
    boolean DEBUG_PastEvent=false;
    /**
     * Owning frame: its menu item and button are re-enabled on close, and its ChannelNum table is
     * searched in TransferEvent.
     */
    GrmFrame f;
    BorderLayout borderLayout1 = new BorderLayout();

      /**
       * Backing model for evtList; updateData appends to it, while updateOldData and the Clear
       * button empty it first.
       */
      DefaultListModel evtListModel = new DefaultListModel();
      JList evtList = new JList(evtListModel);
      
      Vector evtVectCurrent,evtVectPrevious, evtVect;
      /**
       * Scratch fields reused by updateData and updateOldData for the current event and its
       * formatted date and time strings.
       */
      RaidEvent evt;
      DateTime dt;
      String date,time;
      /**
       * Filled by ctlr.getEvent inside getPastEvent and read only by updateOldData.
       */
      Vector pastEvtVect=new Vector();
      
      /**
       * evt_i is how many events of the shared vector are already listed; evt_counter is the
       * position during one pass. If 5 were shown and the vector now holds 8, the counter reaches
       * 6, 7 and 8, only those three are added, and evt_i becomes 8.
       */
      int evt_i=0,evt_counter=0;
      

    //Construct the frame
    public EvtAllLog(GrmFrame f) {
        // f is stored first, so the close handler and TransferEvent have it once the frame exists.
        this.f = f;
        // An exception from either step is printed and the constructor still returns; if
        // initComponents throws, updateData is skipped and the frame may be only partly built.
        try {
            initComponents();
            updateData();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    //Component initialization
    private void initComponents() throws Exception {
        this.setClosable(true);
        this.setResizable(true);
        // The icon is loaded as a classpath resource named Evtlog.gif, resolved relative to this
        // class.
        this.setFrameIcon(new ImageIcon(Class.forName("grm.EvtAllLog").getResource("Evtlog.gif")));
        this.setTitle("Event Log");
        this.setMaximizable(true);
        this.setIconifiable(true);
        this.setName("");
        this.addInternalFrameListener(new InternalFrameAdapter() {
          public void internalFrameClosed(InternalFrameEvent e) {
            this_internalFrameClosed(e);
          }
        });
        this.setSize(new Dimension(356, 387));
        getContentPane().setLayout(borderLayout1);
        this.setVisible(true);
        this.setPreferredSize(new Dimension(0, 0));
        this.setEnabled(true);
          evtList.setBackground(new Color(255,255,255));
          evtList.setCellRenderer(new GrmListCellRenderer());
          // Moving the mouse over the list, or clicking it, makes this internal frame the selected
          // one.
          evtList.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
              evtList_mouseMoved(e);
            }
          });
          evtList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
              evtList_mouseClicked(e);
            }
          });
          // The Clear button sits in bevelPanel1, which is set invisible further down, so the
          // header shows only the column labels.
          bevelPanel1.setLayout(flowLayout4);
        clearBut.setToolTipText("clear all event log records");
        clearBut.setMnemonic('C');
        clearBut.setText(" Clear ");
        clearBut.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            clearBut_actionPerformed(e);
          }
        });
        bevelPanel2.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(20);
        flowLayout1.setVgap(10);
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabel1.setForeground(SystemColor.textHighlight);
        jLabel1.setPreferredSize(new Dimension(80, 17));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Date");
        jLabel2.setFont(new java.awt.Font("Dialog", 1, 12));
        
        jLabel2.setForeground(SystemColor.textHighlight);
        jLabel2.setPreferredSize(new Dimension(80, 17));
        jLabel2.setText("Time");
        
        jLabel3.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabel3.setForeground(SystemColor.textHighlight);
        jLabel3.setPreferredSize(new Dimension(120, 17));
        jLabel3.setText("Description");
        jPanel1.setLayout(borderLayout2);
        jPanel1.setPreferredSize(new Dimension(100, 100));
        jPanel2.setLayout(borderLayout3);
        bevelPanel1.setVisible(false);
        // The outer pane never shows scroll bars; scrolling comes from jScrollPane1 around the
        // list, so the Date/Time/Description header in jPanel2 stays fixed at the top.
        jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        jScrollPane2.setBorder(BorderFactory.createLineBorder(Color.black));
        jScrollPane2.setPreferredSize(new Dimension(0, 0));
        jPanel2.setPreferredSize(new Dimension(600, 39));
        jScrollPane1.setBorder(null);
        jScrollPane1.setPreferredSize(new Dimension(0, 0));
        // Tree built below: content pane, jScrollPane2, jPanel1; jPanel1 holds header jPanel2 at
        // NORTH and jScrollPane1 with evtList at CENTER; jPanel2 holds the labels in bevelPanel2
        // and the Clear button in bevelPanel1.
        getContentPane().add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jPanel1, null);
        jPanel1.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(bevelPanel1, BorderLayout.EAST);
        bevelPanel1.add(clearBut, null);
        jPanel2.add(bevelPanel2, BorderLayout.CENTER);
        bevelPanel2.add(jLabel1, null);
        bevelPanel2.add(jLabel2, null);
        bevelPanel2.add(jLabel3, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(evtList, null);
    }
    /**
     * Runs once the frame is closed; it re-enables the two GrmFrame controls that open the log so
     * it can be reopened.
     */
    void this_internalFrameClosed(InternalFrameEvent e) {
      f.menuOpenEventlog.setEnabled(true);
      f.butEvtlog.setEnabled(true);
      isEvtLogClosed=true;      
    }
    /**
     * Appends only events beyond the first evt_i elements of the shared vector; earlier rows are
     * kept.
     */
    public void updateData()
    {
        // The shared vector is read again on every call; if it is null, elements() throws before
        // any row is added.
        evtVect=GrmAfterConnect.evtVect;
        
      for (Enumeration e=evtVect.elements(); e.hasMoreElements(); ) {
          evt_counter++;
          evt = (RaidEvent)e.nextElement();
          
          // Events at positions up to evt_i were listed by an earlier call and are passed over.
          if(evt_counter>evt_i) 
          {
          dt=evt.getDateTime();                      
          int mon=dt.getMonth();
          int d=dt.getDay();
          int y=dt.getYear();
          int hh=dt.getHour();
          int mm=dt.getMinute();
          int ss=dt.getSecond();
         
          String month;
          String day,h,m,s;
          
          
          // Each field below 10 gets a leading zero, so month 3 and day 9 give "03" and "09"; the
          // year is used as returned.
          if(mon<10) month="0"+mon;
          else month=""+mon;
          if(d<10) day="0"+d;
          else day=""+d;
          if(hh<10) h="0"+hh;
          else h=""+hh;
          if(mm<10) m="0"+mm;
          else m=""+mm;
          if(ss<10) s="0"+ss;
          else s=""+ss;
          
          date=month+"/"+day+"/"+y+"    ";                    
          time=h+":"+m+":"+s+"    ";
          String transferstring=TransferEvent(evt.toString());
          
          boolean EvtCode=false; 
        
          // Debug output, kept off by the local false flag above.
          if(EvtCode) System.out.println("evt.getCode="+evt.getCode());
          
          // The row object carries the display text and the event severity together, and the
          // list's GrmListCellRenderer draws each row.
          evtListModel.addElement(new EvtLog.evtString1(" "+date+"   "+time+"               "+transferstring,evt.getSeverity()));
          
                          
         }       
      }
      // Saves the count of events now shown and resets the counter. If the shared vector is
      // replaced by a shorter one, no rows are added until it grows past evt_i.
      evt_i=evt_counter;
      evt_counter=0;                          
    }
    
    /**
     * Empties the list first, so rows added by updateData are dropped. evt_i is left unchanged, so
     * a later updateData call appends only events past the earlier count.
     */
    public void updateOldData()
    {
        evtListModel.clear();
        
        if(DEBUG_PastEvent) System.out.println("pastEvtVect:"+pastEvtVect.isEmpty());
      for (Enumeration e=pastEvtVect.elements(); e.hasMoreElements(); ) {
        evt = (RaidEvent)e.nextElement();
        dt=evt.getDateTime();                      
        int mon=dt.getMonth();
        int d=dt.getDay();
        int y=dt.getYear();
        int hh=dt.getHour();
        int mm=dt.getMinute();
        int ss=dt.getSecond();
        
        String month;
        String day,h,m,s;
        
        
        if(mon<10) month="0"+mon;
        else month=""+mon;
        if(d<10) day="0"+d;
        else day=""+d;
        if(hh<10) h="0"+hh;
        else h=""+hh;
        if(mm<10) m="0"+mm;
        else m=""+mm;
        if(ss<10) s="0"+ss;
        else s=""+ss;
        

          date=month+"/"+day+"/"+y+"    ";                    
          time=h+":"+m+":"+s+"    ";
          String transferstring=TransferEvent(evt.toString());
          
          boolean EvtCode=false; 
        
          if(EvtCode) System.out.println("evt.getCode="+evt.getCode());
          
          evtListModel.addElement(new EvtLog.evtString1(" "+date+"   "+time+"               "+transferstring,evt.getSeverity()));

      }
    }
    /**
     * Fetches events from the start index up to the old-agent index, then shows them through
     * updateOldData.
     */
    public void getPastEvent()
    {
        int firstIndexRef[]=new int[1];
        int dataSize;
        
        int lastIndex;
        int rc, firstIndex;
        
        // The start index comes back through a one-element array; only a return code of 0 goes on
        // to fetch.
        lastIndex=GrmFrame.ctlr.getFirstOldAgentEventIndex();
        rc=GrmFrame.ctlr.getFirstEventIndex(firstIndexRef);
        
          if (rc==0){
            firstIndex=firstIndexRef[0];
            do{
              // Each batch is at most 20 events. With first 5 and last 47 the sizes are 20, 20 and
              // 2, and firstIndex moves to 25, 45, then 47, where the loop ends. The do-while
              // always makes at least one call, with a size of zero or less when lastIndex is not
              // above firstIndex.
              dataSize=lastIndex-firstIndex;
              dataSize=dataSize>=20?20:dataSize;  
              rc=GrmFrame.ctlr.getEvent(firstIndex,dataSize,pastEvtVect);
              firstIndex+=dataSize;
            }while(lastIndex>firstIndex);
            // The list is rebuilt once, after all batches are in pastEvtVect.
            updateOldData();
          }
    }
    /**
     * Pairs display text with a type string. toString gives the text shown by JList, and
     * getEvtType reads the second character: N gives 0, W 1, A 2, anything else 0. The type must
     * be at least two characters long or charAt throws.
     */
    public static class evtString{
        String val,type;
        public evtString(String value,String evtType){
            val=value;
            type=evtType;
        }
        public String toString(){
            return val;
        }
        public int getEvtType(){
            if(type.charAt(1)=='N') return 0;
            else if(type.charAt(1)=='W') return 1;
            else if(type.charAt(1)=='A') return 2;
            else return 0;
        }
    }
    /**
     * setSelected can be vetoed with PropertyVetoException, which is printed and otherwise
     * ignored.
     */
    void evtList_mouseClicked(MouseEvent e) {
      try {
        setSelected(true);
      }
      catch(Exception exp) {
        exp.printStackTrace();
      }
    }

    void evtList_mouseMoved(MouseEvent e) {
      try {
        setSelected(true);
      }
      catch(Exception exp) {
        exp.printStackTrace();
      }
    }
    /**
     * Maps raw event text to display text. The first matching rule in the if-else chain sets the
     * result, and unmatched text is returned as is. For firmware not starting with "1.", the fan
     * rules at the end then override that result.
     */
    public String TransferEvent(String evtstring)
    {
        String returnstring;
        int slotnum=0;
        
        boolean EvtString=false;
        
        if (EvtString) System.out.println("EvtString="+evtstring.toString());

        
        
        // Messages with "CHL" at offset 1 carry a digit at offset 5.
        if(evtstring.toString().regionMatches(1,"CHL",0,3))
        {
            // The digit's value is its char minus 48 (the code of '0'). Firmware starting with
            // "1.1" or "1.21" uses that value as is; other firmware subtracts one, so '3' gives 3
            // or 2.
            slotnum=evtstring.toString().charAt(5);
        
            if(GrmFrame.ctlr.getFwVersion().toString().regionMatches(0,"1.1",0,3))
            slotnum=evtstring.toString().charAt(5)-48;
            else if(GrmFrame.ctlr.getFwVersion().toString().regionMatches(0,"1.21",0,4))
            slotnum=evtstring.toString().charAt(5)-48;            
            else
            slotnum=evtstring.toString().charAt(5)-48-1;
                                        
            
        
            // Then, if the digit equals an entry among f.ChannelNum[0..24], the index of the first
            // match replaces slotnum; the table must hold at least 25 entries.
            for(int i=0;i<25;i++)
              if(f.ChannelNum[i]==(int)evtstring.toString().charAt(5)-48)
              {
                slotnum=i;
                 break;
              }            
        
            // The keyword is accepted at offset 18 or 19.
            if(evtstring.toString().regionMatches(18,"Scan",0,4)||evtstring.toString().regionMatches(19,"Scan",0,4))
            {

                // A two-digit field "10" to "13" at offset 5 maps straight to disk 9 to 12 and
                // does not use slotnum; so "11" gives Disk 10.
                if(evtstring.toString().regionMatches(5,"10",0,2))
                    returnstring="Disk 9, Scan IDE Drive/Device Successful";
                else if(evtstring.toString().regionMatches(5,"11",0,2))
                    returnstring="Disk 10, Scan IDE Drive/Device Successful";
                else if(evtstring.toString().regionMatches(5,"12",0,2))
                    returnstring="Disk 11, Scan IDE Drive/Device Successful";
                else if(evtstring.toString().regionMatches(5,"13",0,2))
                    returnstring="Disk 12, Scan IDE Drive/Device Successful";                
                else
                    returnstring="Disk "+slotnum+", Scan IDE Drive/Device Successful";
            
            }
            else if(evtstring.toString().regionMatches(18,"Select",0,6)||evtstring.toString().regionMatches(19,"Select",0,6))
            {
                if(evtstring.toString().regionMatches(5,"10",0,2))
                    returnstring="Disk 9, Select Timeout";
                else if(evtstring.toString().regionMatches(5,"11",0,2))
                    returnstring="Disk 10, Select Timeout";
                else if(evtstring.toString().regionMatches(5,"12",0,2))
                    returnstring="Disk 11, Select Timeout";
                else if(evtstring.toString().regionMatches(5,"13",0,2))
                    returnstring="Disk 12, Select Timeout";                
                else                
                    returnstring="Disk "+slotnum+", Select Timeout";                                        
            }
            else if(evtstring.toString().regionMatches(18,"Target Timeout",0,14)||evtstring.toString().regionMatches(19,"Target Timeout",0,14))
            {
                if(evtstring.toString().regionMatches(5,"10",0,2))
                    returnstring="Disk 9, Target Timeout";
                else if(evtstring.toString().regionMatches(5,"11",0,2))
                    returnstring="Disk 10, Target Timeout";
                else if(evtstring.toString().regionMatches(5,"12",0,2))
                    returnstring="Disk 11, Target Timeout";
                else if(evtstring.toString().regionMatches(5,"13",0,2))
                    returnstring="Disk 12, Target Timeout";
                else                
                    returnstring="Disk "+slotnum+", Target Timeout";                                        
            }
            else
            {
            // Other CHL messages are shown unchanged.
            returnstring=evtstring; 

            }
           
            

        }
        else if(evtstring.toString().regionMatches(0,"Fan Failure(Fan1",0,16))
        {
            // Any text after the matched prefix is replaced by fixed wording that reports 0 rpm.
            returnstring="Fan Failure(Fan1, speed = 0 rpm )";    
        }
        else if(evtstring.toString().regionMatches(0,"Fan Failure(Fan2",0,16))
        {
            returnstring="Fan Failure(Fan2, speed = 0 rpm )";    
        }
        
        else if(evtstring.toString().regionMatches(0,"SCSI Drive Failed",0,17))
        {
          returnstring="IDE Drive Failed";
        }
        
        else if(evtstring.toString().regionMatches(0,"(3",0,2))
        {
            returnstring="Bad Block detected";
        }
        else if(evtstring.toString().regionMatches(0,"LD Add SCSI Drive Commenced",0,27))
        {
            returnstring="LD Expand IDE Drive Commenced";
        }
        else if(evtstring.toString().regionMatches(0,"LD Add SCSI Drive Complete",0,26))
        {
            returnstring="LD Expand IDE Drive Complete";
        }
        else if(evtstring.toString().regionMatches(0,"Check Parity Complete",0,21))
        {
            returnstring="Bad Block Scrub Complete";
        }
        else if(evtstring.toString().regionMatches(0,"Check Parity Commenced",0,22))
        {
            returnstring="Bad Block Starting Scrub";
        }
        
        else if(evtstring.toString().regionMatches(0,"Power Source Unstable(Power1,value=-",0,36))
        {
            returnstring="Power Unit1 Removed";
        }
        else if(evtstring.toString().regionMatches(0,"Power Source Unstable(Power2,value=-",0,36))
        {
            returnstring="Power Unit2 Removed";
        }
        else if(evtstring.toString().regionMatches(0,"Power Supply Back On-line(Power1,value=-",0,40))
        {
            returnstring="Power Unit1 Re-Install";
        }
        else if(evtstring.toString().regionMatches(0,"Power Supply Back On-line(Power2,value=-",0,40))
        {
            returnstring="Power Unit2 Re-Install";
        }
        
        else if(evtstring.toString().regionMatches(0,"Power Source Unstable(Power1 Malfunction",0,40))
        {
            returnstring="Power Unit1 Failure Detected";
        }
        else if(evtstring.toString().regionMatches(0,"Power Source Unstable(Power2 Malfunction",0,40))
        {
            returnstring="Power Unit2 Failure Detected";
        }
        else if(evtstring.toString().regionMatches(0,"Power Supply Back On-line(Power1 Function Properly",0,50))
        {
            returnstring="Power Unit1 Back On-Line";
        }
        else if(evtstring.toString().regionMatches(0,"Power Supply Back On-line(Power2 Function Properly",0,50))
        {
            returnstring="Power Unit2 Back On-Line";
        }
        else if(evtstring.toString().regionMatches(0,"Power Source Unstable(Power1",0,28))
        {
            returnstring="Power Source Unstable(Power1)";
        }
        else if(evtstring.toString().regionMatches(0,"Power Source Unstable(Power2",0,28))
        {
            returnstring="Power Source Unstable(Power2)";
        }
        else if(evtstring.toString().regionMatches(0,"Power Supply Back On-line(Power1",0,32))
        {
            returnstring="Power Supply Back On-line(Power1)";
        }
        else if(evtstring.toString().regionMatches(0,"Power Supply Back On-line(Power2",0,32))
        {
            returnstring="Power Supply Back On-line(Power2)";
        }
        
        

        
        else
        {
            returnstring=evtstring;
        }
        
        // For firmware not starting with "1.", fan numbers shift up by one and override the
        // earlier result. So "Fan Failure(Fan1..." first becomes the 0 rpm wording, then "Fan
        // Failure(Fan2)".
        if(!GrmFrame.ctlr.getFwVersion().toString().regionMatches(0,"1.",0,2))
        {
            if(evtstring.toString().regionMatches(0,"Fan Failure(Fan0",0,16))
            {
               returnstring="Fan Failure(Fan1)";    
            }
            else if(evtstring.toString().regionMatches(0,"Fan Failure(Fan1",0,16))
            {
               returnstring="Fan Failure(Fan2)";    
            }
            else if(evtstring.toString().regionMatches(0,"Fan Back On-line(Fan0",0,21))
            {
               returnstring="Fan Back On-line(Fan1)";    
            }
            else if(evtstring.toString().regionMatches(0,"Fan Back On-line(Fan1",0,21))
            {
               returnstring="Fan Back On-line(Fan2)";    
            }                        
            
     
        }
        return returnstring;

                       
    }    
          /**
           * Field initializers run before the constructor body, so these components exist when
           * initComponents uses them, even though they are declared after it.
           */
          BevelPanel bevelPanel1 = new BevelPanel();
          FlowLayout flowLayout4 = new FlowLayout();
          JButton clearBut = new JButton();
          FlowLayout flowLayout5 = new FlowLayout();
          BevelPanel bevelPanel2 = new BevelPanel();
          FlowLayout flowLayout1 = new FlowLayout();
          JLabel jLabel1 = new JLabel();
          JLabel jLabel2 = new JLabel();
          JLabel jLabel3 = new JLabel();
          JPanel jPanel1 = new JPanel();
          BorderLayout borderLayout2 = new BorderLayout();
          JPanel jPanel2 = new JPanel();
          BorderLayout borderLayout3 = new BorderLayout();
          JScrollPane jScrollPane2 = new JScrollPane();
          JScrollPane jScrollPane1 = new JScrollPane();
        /**
         * Empties only the list model, and only after a YES answer in the dialog. evt_i and
         * pastEvtVect stay as they were, so the next updateData adds only events newer than those
         * already counted.
         */
        void clearBut_actionPerformed(ActionEvent e) {
          int option=new ConfirmDialog(RaidView.f,"Please Confirm",true).getResponse();
          // check confirm
          if(option!=JOptionPane.YES_OPTION) return;
          evtListModel.clear();
        }
}
