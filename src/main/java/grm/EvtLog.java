/*
 * Shows a controller's event log as a scrolling list of rows in an internal window, each row
 * holding a zero-padded date, a time and an event description. Events come from the shared vector
 * GrmAfterConnect.evtVect. syncevent can add more to it by sending repeated passthrough commands
 * to the controller and decoding each reply with parsingGetEventAndTranslate into a RaidEvent
 * subclass. Descriptions pass through TransferEvent, which rewrites some messages and, for two of
 * them, also remaps partitions on the controller. updateData1 adds only the events beyond the
 * count it saw on its previous call. The constructor also starts a thread that waits and then
 * polls a static flag, calling the main frame's disconnect once that flag is set.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Partition;
import com.quadefen.raidclass.event.ControllerECCEvent;
import com.quadefen.raidclass.event.ControllerEvent;
import com.quadefen.raidclass.event.ControllerFan;
import com.quadefen.raidclass.event.ControllerParity;
import com.quadefen.raidclass.event.ControllerPower;
import com.quadefen.raidclass.event.ControllerTemperature;
import com.quadefen.raidclass.event.ControllerUps;
import com.quadefen.raidclass.event.DateTime;
import com.quadefen.raidclass.event.DriveChannelEvent;
import com.quadefen.raidclass.event.DriveEvent;
import com.quadefen.raidclass.event.DriveFiberChannelEvent;
import com.quadefen.raidclass.event.DriveParity;
import com.quadefen.raidclass.event.DriveTarget;
import com.quadefen.raidclass.event.GeneralizedTargetEvent;
import com.quadefen.raidclass.event.HostEvent;
import com.quadefen.raidclass.event.HostParity;
import com.quadefen.raidclass.event.LogicalDriveDisk;
import com.quadefen.raidclass.event.LogicalDriveEvent;
import com.quadefen.raidclass.event.RaidEvent;
import com.quadefen.raidclass.message.IftMessageManager;
import com.quadefen.raidclass.util.InputCdataStream;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * The Runnable side serves only the watcher thread started in the constructor; run never touches
 * the list or the event vector.
 */
public class EvtLog extends JInternalFrame implements Runnable
{
    /**
     * Trace switches that print to standard out on the paths that test them; all start false and
     * nothing in this class sets them.
     */
    boolean DBG_EVENT = false;
    boolean DEBUG_UPDATEEN2 = false;
    boolean EVENTDEBUG3=false;
	boolean EVENTDEBUG2=false;
	boolean EVENTDEBUG =false;
	boolean SAFTEEVENTDEBUG =false;
	boolean DEBUG = false;
	/**
	 * evt_i is the number of events updateData1 has already shown. evt_counter counts positions
	 * during one pass of updateData1 and is reset to 0 when the pass ends.
	 */
	int evt_i=0;
	int evt_counter=0;

	
    IftMessageManager Iftmm;
	/**
	 * Reset to false at the start of syncevent and set true by parsingGetEventAndTranslate when it
	 * meets an event type it does not decode; this ends the syncevent loop.
	 */
	boolean eventEmpty = false;
    /**
     * Set when the window closes; run does not read it, so closing the window does not stop the
     * watcher thread.
     */
    boolean isEvtLogClosed = false;
	/**
	 * Reassigned for each parsed event, so it always reads the reply buffer most recently passed
	 * to parsingGetEventAndTranslate.
	 */
	InputCdataStream ims;
	GrmFrame f;
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Each element is an evtString1; the list displays its toString text, and its getEvtType
	 * returns the event severity.
	 */
	DefaultListModel evtListModel = new DefaultListModel<>();
	JList evtList = new JList<>(evtListModel);

    /**
     * f is stored first because updateData1, called right after the UI is built, calls f.en2 and
     * f.en3. Any exception is printed and leaves the frame only partly set up, with no watcher
     * thread started.
     */
    public EvtLog(GrmFrame f)
    {
        this.f = f;
        try
        {
            initComponents();
            updateData1();
		    // The thread field is static, so a second EvtLog replaces the reference to the first
		    // one's thread while that earlier thread keeps running.
		    rvdisconnectThread = new Thread(this);
		    rvdisconnectThread.start();            
        } catch(Exception e)
        {
            e.printStackTrace();
        }

    }

	/**
	 * After an initial 8-second pause, checks RaidView.yesraidviewclosed every 10 ms. When the
	 * flag is set it calls f.raidviewdisconnect once and returns; if the flag never becomes true,
	 * the loop runs for the life of the program.
	 */
	public void run()
	{
		try
		{
		 
	 	  	try
			{
		    	Thread.sleep(8000);
		    }catch(Exception eee)
		 	{
			 	eee.printStackTrace();
		 	}
		 
		 	while (true)		 	  	 
		 	{
		   		try
				{
		    		Thread.sleep(10);
		    	}catch(Exception ee)
		 		{
			 		ee.printStackTrace();
		 		}
		   		// The flag is static, so every watcher thread that is still running sees it at the
		   		// same time, and each one calls raidviewdisconnect.
		   		if (RaidView.yesraidviewclosed)
		 	  	{
			 		try
					{
			     		f.raidviewdisconnect();
			 		}catch(Exception e)
			 		{
			  	  		e.printStackTrace();
			 		}			 			 
		     		return;
		 		}
		 	}
 		} catch(Exception e)
 		{
	  		e.printStackTrace();
 		}
	}

    /**
     * Lays out a header row of Date/Time/Description labels above the event list. Both sit in
     * jPanel1, which is placed inside the outer scroll pane.
     */
    private void initComponents() throws Exception
    {									
     titledBorder1 = new TitledBorder("");
     titledBorder2 = new TitledBorder("");
     titledBorder3 = new TitledBorder("");
     titledBorder4 = new TitledBorder("");
     this.setClosable(true);
     this.setResizable(true);
     // getResource returns null when the image is missing, and the ImageIcon constructor then
     // throws. The constructor's catch reports this, and the rest of the frame is not built.
     this.setFrameIcon(new ImageIcon(grm.EvtLog.class.getResource("Evtlog.gif")));
     this.setTitle("Event Log");
     this.setMaximizable(true);
     this.setIconifiable(true);
     this.setName("");
     // Closing the window re-enables the main frame's menu item and toolbar button for the event
     // log.
     this.addInternalFrameListener(new InternalFrameAdapter() {
        public void internalFrameClosed(InternalFrameEvent e) {
            this_internalFrameClosed(e);
        }
     });
     this.setSize(new Dimension(583, 483));
     this.getContentPane().setLayout(borderLayout1);
     this.setVisible(true);
     this.setPreferredSize(new Dimension(0, 0));
     this.setBorder(BorderFactory.createLineBorder(Color.black));
     this.setEnabled(true);
     evtList.setBackground(new Color(255, 255, 255));
     evtList.setCellRenderer(new GrmListCellRenderer());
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
     jLabel1.setFont(new Font("Dialog", 1, 12));
     jLabel1.setForeground(SystemColor.textHighlight);
     jLabel1.setPreferredSize(new Dimension(80, 17));
     jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
     jLabel1.setText("Date");
     jLabel2.setFont(new Font("Dialog", 1, 12));
     jLabel2.setForeground(SystemColor.textHighlight);
     jLabel2.setPreferredSize(new Dimension(80, 17));
     jLabel2.setText("Time");
     jLabel3.setFont(new Font("Dialog", 1, 12));
     jLabel3.setForeground(SystemColor.textHighlight);
     jLabel3.setPreferredSize(new Dimension(120, 17));
     jLabel3.setText("Description");
     jPanel1.setLayout(borderLayout2);
     jPanel1.setPreferredSize(new Dimension(600, 400));
     jPanel2.setLayout(borderLayout3);
     // bevelPanel1 holds the Clear button, so hiding it also hides the button.
     bevelPanel1.setVisible(false);
     // The outer pane scrolls only horizontally and the inner pane only vertically. As a result,
     // the header labels move sideways with the list but stay at the top when the rows scroll up
     // and down.
     jScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
     jScrollPane2.setBorder(BorderFactory.createLineBorder(Color.black));
     jScrollPane2.setPreferredSize(new Dimension(0, 0));
     jPanel2.setPreferredSize(new Dimension(600, 39));
     jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
     jScrollPane1.setBorder(null);
     jScrollPane1.setPreferredSize(new Dimension(0, 0));
     this.getContentPane().add(jScrollPane2, BorderLayout.CENTER);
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
   * Called through the internal-frame listener registered in initComponents.
   */
  void this_internalFrameClosed(InternalFrameEvent e)
  {
      f.menuOpenEventlog.setEnabled(true);
      f.butEvtlog.setEnabled(true);
      isEvtLogClosed = true;
  }

	/**
	 * evtVect is assigned the shared GrmAfterConnect.evtVect in updateData, updateData1 and
	 * updateData1_backup. syncevent and syncEvtData use it without assigning it, so one of those
	 * methods must have run first; the constructor's call to updateData1 does this.
	 */
	Vector evtVectCurrent;
	Vector evtVectPrevious;
    Vector evtVect;
    Vector kelvinevt;
    RaidEvent evt;
    RaidEvent evt2;
    DateTime dt;
    DateTime dt2;
    String date;
    String time;
    String date2;
    String time2;
    public static Thread rvdisconnectThread;


    /**
     * Rebuilds the whole list from the shared vector using the raw event text, without
     * TransferEvent. For each event it also adds a JLabel to RaidView.jPaneldsta22, so repeated
     * calls add more labels there.
     */
    public void updateData()
    {

        evtVect = GrmAfterConnect.evtVect;
        evtListModel.clear();
        for (Enumeration e = evtVect.elements(); e.hasMoreElements(); )
        {
	    	evt = (RaidEvent) e.nextElement();
		    dt = evt.getDateTime();
	    	int mon = dt.getMonth();
	    	int d = dt.getDay();
		    int y = dt.getYear();
    		int hh = dt.getHour();
	    	int mm = dt.getMinute();
		    int ss = dt.getSecond();
    		String month;
	    	String day;
		    String h;
    		String m;
	    	String s;
            //parse date and time
		    if (mon < 10)
	    		month = "0".concat(String.valueOf(mon));
		    else
	    		month = "".concat(String.valueOf(mon));
		    if (d < 10)
			    day = "0".concat(String.valueOf(d));
		    else
			    day = "".concat(String.valueOf(d));
		    if (hh < 10)
			    h = "0".concat(String.valueOf(hh));
		    else
			    h = "".concat(String.valueOf(hh));
		    if (mm < 10)
			    m = "0".concat(String.valueOf(mm));
		    else
                m = "".concat(String.valueOf(mm));
	    	if (ss < 10)
			    s = "0".concat(String.valueOf(ss));
		    else
			    s = "".concat(String.valueOf(ss));

	    	date = month.concat("/").concat(day).concat("/").concat(String.valueOf(y)).concat("    ");
	        time = h.concat(":").concat(m).concat(":").concat(s).concat("    ");
		    //add date+time+event to the evtList
	    	evtListModel.addElement(new evtString1(date.concat(" ").concat(time).concat("      ").concat(evt.toString()),evt.getSeverity()));
            RaidView.jPaneldsta22.add(new JLabel(evt.toString()));
        }
    }
	
	/**
	 * Asks the controller for events in batches until the returned index stops increasing or an
	 * unknown event type appears. It then redraws the list from evtVect.
	 */
	public void syncevent()
	{
	int i = 0;
	int BYTE_NUM = 60;
	int prenext = 0;
	byte nextb = 0;
	byte a = -127;
	byte[] p1 = new byte[BYTE_NUM];
	eventEmpty = false;
	
	
		// Each request carries nextb, the index taken from the previous reply; the first request
		// carries 0.
		do{
			byte[] p0 = { 0, 0,
						a, 0, 0, 0, 0, 0,
						nextb, 0, 0, 0};
			GrmFrame.ctlr.passthroughCmd(p0, p1);
			// next is the value read from the reply plus one. Cast to a byte for the next request,
			// any value above 127 wraps around; for example, 200 is sent as -56.
			int next = IftMessageManager.getInt(p1, 1, 12)+1;  // last event index number take out
			nextb = (byte) next;
			// An index that is not larger than the previous one means no progress, so the loop
			// stops here even if eventEmpty is still false.
			if (next <= prenext)
			{
				syncEvtData();
                return;
			}
			prenext = next;
			if (DBG_EVENT)
				System.out.println("nextb="+nextb);
			// Parse failures are ignored, and the loop goes on to the next request using the index
			// already taken from this reply.
			try{
				parsingGetEventAndTranslate(p1, 60, 8, evtVect, next, GrmFrame.ctlr);
				if (SAFTEEVENTDEBUG)
					System.out.println("evtVect.size(): "+evtVect.size());
			}catch(Exception e){
			}
		} while (!eventEmpty);
        syncEvtData();
	}

	/**
	 * Clears the list, then adds every event in evtVect to it.
	 */
	public void syncEvtData()
	{
        // Unlike updateData, this passes each description through TransferEvent and leaves evt_i
        // unchanged, so a later updateData1 still adds only events beyond its old count.
        evtListModel.clear();
        Vector kelvinevt = new Vector();
        String t1 = new String();
        for (Enumeration e = evtVect.elements(); e.hasMoreElements(); )
        {
	    	evt = (RaidEvent) e.nextElement();
            dt = evt.getDateTime();
	    	int mon = dt.getMonth();
	    	int d = dt.getDay();
		    int y = dt.getYear();
    		int hh = dt.getHour();
	    	int mm = dt.getMinute();
		    int ss = dt.getSecond();
    		String month;
	    	String day;
		    String h;
    		String m;
	    	String s;
            //parse date and time
		    if (mon < 10)
	    		month = "0".concat(String.valueOf(mon));
		    else
	    		month = "".concat(String.valueOf(mon));
		    if (d < 10)
			    day = "0".concat(String.valueOf(d));
		    else
			    day = "".concat(String.valueOf(d));
		    if (hh < 10)
			    h = "0".concat(String.valueOf(hh));
		    else
			    h = "".concat(String.valueOf(hh));
		    if (mm < 10)
			    m = "0".concat(String.valueOf(mm));
		    else
                m = "".concat(String.valueOf(mm));
	    	if (ss < 10)
			    s = "0".concat(String.valueOf(ss));
		    else
			    s = "".concat(String.valueOf(ss));

	    	date = month.concat("/").concat(day).concat("/").concat(String.valueOf(y)).concat("    ");
	        time = h.concat(":").concat(m).concat(":").concat(s).concat("    ");
            // TransferEvent runs once per event, so its partition-mapping branches can fire during
            // a rebuild whenever their static flags are set.
            String transferstring = TransferEvent(evt.toString());

		    //add date+time+event to the evtList
	    	evtListModel.addElement(new evtString1(" "+date+"   "+time+"               "+transferstring,evt.getSeverity()));
        }
       
    }

    /**
     * Decodes one event starting at offset into buffer and appends it to eventV. Fields are read
     * in a fixed order, so removing or reordering any read or skip shifts every field after it.
     * The type byte chooses the body layout: 1 is controller, 17 is drive, 18 is host, 33 is
     * logical drive and 63 is generalized target. Any other type sets eventEmpty and adds nothing.
     */
    public void parsingGetEventAndTranslate(byte[] buffer, int bufLen, int offset, Vector eventV, int firstEventIndex, Device device) throws IOException
	{
         NewByteArrayInputStream nbis = new NewByteArrayInputStream(buffer, offset, buffer.length);
		bufLen -= offset;

		ims = new InputCdataStream(nbis);
		// Common header, read in order: severity, event index, source, year, month, day, hour,
		// minute, second and type, with padding bytes skipped between them.
		ims.skip(1);

		int severity = ims.readCChar();
		ims.skip(2);
		int eventIndex = ims.readCLong();
		ims.skip(4);
		int source = ims.readCInt();
		ims.skip(2);
		int year = ims.readCInt();
		int month = ims.readCChar();
		int day = ims.readCChar();
		int hour = ims.readCChar();
		int minute = ims.readCChar();
		int second = ims.readCChar();
		ims.skip(1);
		int type = ims.readCChar();
		ims.skip(3);

		int code;
		RaidEvent raidEvent;
		// Controller events choose their class by code. Codes 35 and 163 map to the same
		// temperature event, 34 and 162 to fan, and 36 and 164 to UPS. Unmatched codes give a
		// plain ControllerEvent that carries only the header fields.
		if (type == 1)
		{
			code = ims.readCChar();
			ims.skip(3);
			if (code == 4)
			{
				long dateTime = ims.readJLong();
				int errorNumber = ims.readCLong();
				raidEvent = new ControllerParity(dateTime, errorNumber);
			}
			else if (code == 5)
			{
				byte errorType = (byte)ims.readCChar();
				int tsource = ims.readCInt();
				raidEvent = new ControllerECCEvent(errorType, tsource);
			}
			else if ((code == 35) || (code == 163))
			{
				int tsource = ims.readCChar();
				int tsensesource = ims.readCChar();
				int threshold = ims.readCChar();
				int number = ims.readCChar();
				int value = ims.readCLong();
				raidEvent = new ControllerTemperature(tsource, tsensesource, threshold, number, value);
			}
			else if (code == 33)
			{
				int tsource = ims.readCChar();
				int tsensesource = ims.readCChar();
				int threshold = ims.readCChar();
				int number = ims.readCChar();
				int value = ims.readCLong();
				raidEvent = new ControllerPower(tsource, tsensesource, threshold, number, value);
			}
			else if ((code == 34) || (code == 162))
			{
				int tsource = ims.readCChar();
				int tsensesource = ims.readCChar();
				int threshold = ims.readCChar();
				int number = ims.readCChar();
				int value = ims.readCLong();
				raidEvent = new ControllerFan(tsource, tsensesource, threshold, number, value);
			}
			else if ((code == 36) || (code == 164))
			{
				int tsource = ims.readCChar();
				int tsensesource = ims.readCChar();
				// The UPS layout has a byte where the other sensor events have their threshold,
				// and it is skipped here.
				ims.skip(1);
				int number = ims.readCChar();
				int value = ims.readCLong();
				raidEvent = new ControllerUps(tsource, tsensesource,number, value);
			}
			else
            {
                raidEvent = new ControllerEvent();
            }

		}
		else if (type == 17)
		{
			int ldId = ims.readCLong();
			int channel = ims.readCChar();
			int scsiId = ims.readCChar();
			int scsiLun = ims.readCChar();
			ims.skip(1);
			code = ims.readCChar();
			ims.skip(3);
			int sector = ims.readCLong();
			// The channel is converted to its physical id before any drive event is built, so
			// every drive event class receives the physical channel.
			channel = device.convertLogical2PhysicalChannelId(channel);

			if (code == 6)
			{
				long dateTime = ims.readJLong();
				int errorNumber = ims.readCLong();
				raidEvent = new DriveParity(dateTime, errorNumber, ldId, channel, scsiId, scsiLun, sector);
			}
			else if (code == 16)
				raidEvent = new DriveChannelEvent(channel, sector);
			else if ((code == 18) || (code == 19))
			{
				int sensestatus = ims.readCChar();
				int sensekey = ims.readCChar();
				int sensecode = ims.readCChar();
				int sensequalifier = ims.readCChar();
				raidEvent = new DriveTarget(sensestatus, sensekey, sensecode, sensequalifier,
											ldId, channel, scsiId, scsiLun, sector);
			}
			else if (code == 15)
			{
				int scsiStatus = ims.readCChar();
				// Only SCSI status 2 has two more bytes to read. They are passed to the
				// constructor in reverse order (p2, then p1); any other status falls back to a
				// plain DriveEvent.
				if (scsiStatus == 2)
				{
					int p1 = ims.readCChar();
					int p2 = ims.readCChar();
					raidEvent = new DriveFiberChannelEvent(channel, sector, scsiId, p2, p1);
				}
				else
				    raidEvent = new DriveEvent(ldId, channel, scsiId, scsiLun, sector);
			}
			else
				raidEvent = new DriveEvent(ldId, channel, scsiId, scsiLun, sector);
		}
		else if (type == 18)
		{
			int channel = ims.readCChar();
			int scsiId = ims.readCChar();
			ims.skip(1);
			int scsiLun = ims.readCChar();
			code = ims.readCChar();
			ims.skip(3);
			if (code == 4)
			{
				long dateTime = ims.readJLong();
				int errorNumber = ims.readCLong();
				raidEvent = new HostParity(dateTime, errorNumber, channel, scsiId, scsiLun);
			}
			else
				raidEvent = new HostEvent(channel, scsiId, scsiLun);
		}
		else if (type == 33)
		{
			int ldId = ims.readCLong();
			code = ims.readCChar();
			ims.skip(3);
			if (code == 1)
			{
				int channel = ims.readCChar();
				int scsiId = ims.readCChar();
				int scsiLun = ims.readCChar();
				raidEvent = new LogicalDriveDisk(ldId, channel, scsiId, scsiLun);
			}
			else
				raidEvent = new LogicalDriveEvent(ldId);
		}
		else if (type == 63)
		{
			int logicalUnit = ims.readCLong();
			int safteDevice = ims.readCLong();
			int unitclass = ims.readCInt();
			int deviceType = ims.readCInt();
			code = ims.readCChar();
			ims.skip(3);
			int deviceIndex = ims.readCInt();
			ims.skip(2);

			int channel = ims.readCChar();
			int scsiId = ims.readCChar();
			int scsiLun = ims.readCChar();
			ims.skip(1);
			raidEvent = new GeneralizedTargetEvent(logicalUnit, safteDevice, unitclass, deviceType, code, deviceIndex,
											channel, scsiId, scsiLun);
		}
		else
        {
			// The code is still read before the early return, but the method exits before init, so
			// nothing is added for this type.
			code = ims.readCLong();
			raidEvent = null;
			// unknown event type: no more events to read
			if(raidEvent == null){
				eventEmpty =true;
				return;
			}
        }
		// Header fields are applied after construction because each event class's constructor
		// takes only its own body fields.
		raidEvent.init(code, source, severity, eventIndex, year, month, day, hour, minute, second);
		// The post-increment changes only the local parameter, so this event keeps the index
		// syncevent passed in.
		raidEvent.setAgentEventIndex(firstEventIndex++);
		// Slot 0 holds the device's hardware id and slot 1 its own id.
		raidEvent.setDeviceInfo(0, new Integer(device.getHardwareId()));
		raidEvent.setDeviceInfo(1, new Integer(device.getMyId()));
		eventV.addElement(raidEvent);
	}

	/**
	 * Appends only events at positions after evt_i. For example, with evt_i at 5 and eight events
	 * in the vector, positions 6 to 8 are added and evt_i becomes 8. This relies on the vector
	 * only growing at its end; if it shrinks, new events at lower positions stay hidden until the
	 * count passes evt_i again.
	 */
	public void updateData1()
    {
        String t1 = new String();
        evtVect = GrmAfterConnect.evtVect;
        for (Enumeration e = evtVect.elements(); e.hasMoreElements(); ) 	   
        {
	    	evt_counter++;
	    	evt = (RaidEvent) e.nextElement();
	    	if(evt_counter>evt_i)
	    	{	
	    dt = evt.getDateTime();
            int mon = dt.getMonth();
            int d = dt.getDay();
	    int y = dt.getYear();
	    int hh = dt.getHour();
            int mm = dt.getMinute();
	    int ss = dt.getSecond();
	    String month;
            String day;
	    String h;
	    String m;
            String s;
            //parse date and time
	    if (mon < 10)
                month = "0".concat(String.valueOf(mon));
            else
                month = "".concat(String.valueOf(mon));
	    if (d < 10)
                day = "0".concat(String.valueOf(d));
            else
                day = "".concat(String.valueOf(d));
	    if (hh < 10)
                h = "0".concat(String.valueOf(hh));
            else
                h = "".concat(String.valueOf(hh));
            if (mm < 10)
                m = "0".concat(String.valueOf(mm));
            else
                m = "".concat(String.valueOf(mm));
            if (ss < 10)
                s = "0".concat(String.valueOf(ss));
            else
                s = "".concat(String.valueOf(ss));

            date = month.concat("/").concat(day).concat("/").concat(String.valueOf(y)).concat("    ");
            time = h.concat(":").concat(m).concat(":").concat(s).concat("    ");
            String transferstring = TransferEvent(evt.toString());
            if (EVENTDEBUG2)
                System.out.println("tranreturn:"+transferstring);
	    if (EVENTDEBUG)
                    System.out.println("evt:"+evt.toString());
            //add date+time+event to the evtList
            evtListModel.addElement(new evtString1(" "+date+"   "+time+"               "+transferstring,evt.getSeverity()));
	    if (DEBUG)
	        System.out.println("671 EvtLog update");
	    // Both refreshes run once for each newly added event, not once per call. Errors from en2
	    // are ignored, while errors from en3 propagate to the caller.
	    try{
            	f.en2.updateCompleteData();
	    }catch(Exception e1){
	    }
            f.en3.updateData();
            }
        }
        // Clear does not reset this count, so after a clear only events that arrive later are
        // added back.
        evt_i = evt_counter;
        evt_counter =0;
    }

	/**
	 * These components are created at field initialization, before the constructor body runs, so
	 * initComponents can configure them.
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
	TitledBorder titledBorder3;
	JScrollPane jScrollPane1 = new JScrollPane();
	TitledBorder titledBorder4;


    /**
     * Pairs display text with a type string whose second character gives the kind.
     */
    public static class evtString
    {
        String val;
        String type;

        public evtString(String value, String evtType)
        {
            val=value;
            type = evtType;

        }

        public String toString()
        {
            return val;
        }

        public int getEvtType()
        {
            // Returns 0 for 'N', 1 for 'W', 2 for 'A', and 0 for anything else. A type string
            // shorter than two characters makes charAt throw.
            if (type.charAt(1) == 'N') //i.e. Event
                return 0;
            if (type.charAt(1) == 'W') //i.e. Warning
                return 1;
            if (type.charAt(1) == 'A') //i.e. Alarm
                return 2;
            return 0;
        }
    }
    /**
     * Pairs display text with the severity that RaidEvent reports; the type field is never
     * assigned.
     */
    public static class evtString1
    {
        String val;
        String type;
	int severity;
        public evtString1(String value, int evtSeverity)
        {
            val=value;
	    severity=evtSeverity;

        }

        public String toString()
        {
            return val;
        }

        public int getEvtType()
        {
	    return severity;
            
        }
    }

	void evtList_mouseMoved(MouseEvent e)
	{

	}


  	/**
  	 * Only response 0 from the dialog goes ahead with the clear. Clearing empties the visible rows
  	 * but leaves evtVect and evt_i unchanged.
  	 */
  	void clearBut_actionPerformed(ActionEvent e)
	{
		
		int option = new ConfirmDialog(RaidView.f, "Please Confirm", true).getResponse();
		if (option != 0)
		{
			return;
		}
		
		evtListModel.clear();


	}

	void evtList_mouseClicked(MouseEvent e)
	{

	}
	/**
	 * Returns the text shown for one event, which is either a rewritten message or evtstring
	 * unchanged. Every path sets a result, so a non-null input never gives null. The first two
	 * blocks can change controller mappings as a side effect before any rewriting happens.
	 */
	public String TransferEvent(String evtstring)
	{
	String returnstring=null;
    int channel;
    int slotnum = 0;
    boolean raidlog = false;
    if (raidlog)
	   System.out.println("evtlog="+evtstring.toString());
 	// The flag is cleared before the mapping, so this maps the first partition to channel 1, LUN 0
 	// only once each time the flag is set. The id comes from StaticInfo.scsiid2, and the call is
 	// skipped when that id is -1.
 	if ((evtstring.toString().regionMatches(0, "Logical Drive Init. Complete",0, 28))&&
		 GrmFrame.Chl2Map)
	{
		GrmFrame.Chl2Map=false;  
   		Partition[] pdo = GrmFrame.rv.ld.getPartition(false);    
        channel = 1;
        int IDIndex = StaticInfo.scsiid2;  
        int Lun = 0; 
        int rc;
        if(IDIndex != -1){	  		
			rc = GrmFrame.ctlr.setPartitionAt(pdo[0],channel,IDIndex,Lun);
			if (rc!=0)
				System.out.println("The second channel map failed");
        } 
        GrmFrame.rv.ldLUNStatus.upDateLunStatus();
        GrmFrame.rv.mRAIDLUN.StatusRefresh();
     }
	 
	 // Maps partitions 0 to 7 to LUNs 0 to 7 on channel 1. A call that throws, for example when
	 // fewer than eight partitions exist, is skipped and the loop continues. The same message is
	 // also rewritten later by the text chain.
	 if ((evtstring.toString().regionMatches(0, "LD Add SCSI Drive Complete",0, 26))&&
		  !RaidView.MultiRAID&&
		  GrmFrame.Chl2ExpMap&&
		  (StaticInfo.scsiid2 != -1))
	 {
	 	GrmFrame.Chl2ExpMap = false;
		channel = 1;
        int IDIndex = StaticInfo.scsiid2;        
        for(int j=0;j<8;j++){  		
   			Partition[] pdo = GrmFrame.rv.ld.getPartition(false); 
        	int Lun = j; 
        	int rc;
        	if(IDIndex != -1){	    
        		try{					
					rc = GrmFrame.ctlr.setPartitionAt(pdo[j],channel,IDIndex,Lun);                 				
					if (rc!=0)
						System.out.println("The second channel map failed after expand");
			   	}catch(Exception e){}	
			}
        }
        GrmFrame.rv.ldLUNStatus.upDateLunStatus();
	 } 
	 // Matches text with "CHL" starting at index 1. The character at index 5 is taken as a digit
	 // by subtracting the code of '0'; for example, '3' gives 3.
	 if (evtstring.toString().regionMatches(1, "CHL", 0, 3))
	{
		
		char test3=evtstring.charAt(5);
		int chl = evtstring.charAt(5);
		
		// Firmware starting with "1.1" or "1.21" uses the digit as the slot number, and other
		// firmware uses the digit minus one. Either way, the first index in f.ChannelNum (0 to 24)
		// that holds the digit overrides this value.
		if ((GrmFrame.ctlr.getFwVersion().toString().regionMatches(0, "1.1", 0, 3))||
		 	 (GrmFrame.ctlr.getFwVersion().toString().regionMatches(0, "1.21", 0, 4)))
			slotnum=chl-48;
		else			 
			slotnum = chl-48-1;
			 
		for(int i=0;i<25;i++)
        {
    		if(f.ChannelNum[i]==chl-48)
            {
                slotnum=i;
				break;
    		} 	             
		}				 
	 	// The keyword is checked at index 18 or 19 because the text may be one character longer at
	 	// that point.
	 	if ((evtstring.toString().regionMatches(18, "Scan",0,4))||
		 	 (evtstring.toString().regionMatches(19, "Scan",0,4)))
		{	 	  
			// Two-digit channels 10 to 13 map directly to disks 9 to 12 and ignore slotnum; for
			// example, "13" gives "Disk 12".
			if (evtstring.toString().regionMatches(5, "10",0,2))
			{
				returnstring= "Disk 9, Scan IDE Drive/Device Successful";
			}
			else if (evtstring.toString().regionMatches(5, "11",0,2))
			{
				returnstring= "Disk 10, Scan IDE Drive/Device Successful";
			}
			else if (evtstring.toString().regionMatches(5, "12",0,2))
			{			 	
				returnstring= "Disk 11, Scan IDE Drive/Device Successful";
			}
			else if (evtstring.toString().regionMatches(5, "13",0,2))
			{				 	
				returnstring= "Disk 12, Scan IDE Drive/Device Successful";
			}				 
			else
			{	
				returnstring = "Disk ".concat(String.valueOf(slotnum)).concat(String.valueOf(", Scan IDE Drive/Device Successful"));
			}
		}
		else if ((evtstring.toString().regionMatches(18,"Select",0,6))||
		 		  (evtstring.toString().regionMatches(19,"Select",0,6)))
		{
			if (evtstring.toString().regionMatches(5, "10",0,2)) 
			{
				returnstring="Disk 9, Select Timeout";
			}
			else if (evtstring.toString().regionMatches(5, "11",0,2))
			{
				returnstring= "Disk 10, Select Timeout";
			}
			else if (evtstring.toString().regionMatches(5, "12",0,2))
			{			 	
				returnstring= "Disk 11, Select Timeout";
			}
			else if (evtstring.toString().regionMatches(5, "13",0,2))
			{				 	
				returnstring= "Disk 12, Select Timeout";
			}				 
			else
			{	
				returnstring = "Disk ".concat(String.valueOf(slotnum)).concat(String.valueOf(", Select Timeout"));
			}
		}
		else if ((evtstring.toString().regionMatches(18,"Target Timeout",0,14))||
		 		  (evtstring.toString().regionMatches(19,"Target Timeout",0,14)))
		{
			if (evtstring.toString().regionMatches(5, "10",0,2)) 
			{
				returnstring="Disk 9, Target Timeout";
			}
			else if (evtstring.toString().regionMatches(5, "11",0,2))
			{
				returnstring= "Disk 10, Target Timeout";
			}
			else if (evtstring.toString().regionMatches(5, "12",0,2))
			{			 	
				returnstring= "Disk 11, Target Timeout";
			}
			else if (evtstring.toString().regionMatches(5, "13",0,2))
			{				 	
				returnstring= "Disk 12, Target Timeout";
			}				 
			else
			{	
				returnstring = "Disk ".concat(String.valueOf(slotnum)).concat(String.valueOf(", Target Timeout"));
			}
		}
		else		
		{
			returnstring=evtstring;
		}
	}
	else  if (evtstring.toString().regionMatches(0, "Fan Failure(Fan1",0,16))
	{	
		returnstring="Fan Failure(Fan1, speed = 0 rpm )";		 
	}
	else if (evtstring.toString().regionMatches(0, "Fan Failure(Fan2",0,16))
	{					
		returnstring="Fan Failure(Fan2, speed = 0 rpm )";
	} 
	
	else if (evtstring.toString().regionMatches(0, "SCSI Drive Failed",0,17))
	{	
		returnstring="IDE Drive Failed";
	}
	else if (evtstring.toString().regionMatches(0,"(3",0,2))  //i.e. Bad Block
	{
		returnstring= "Bad Block detected";
	}
	else if (evtstring.toString().regionMatches(0, "LD Add SCSI Drive Commenced",0, 27))
	{
		returnstring= "LD Expand IDE Drive Commenced";
	}
	else if (evtstring.toString().regionMatches(0, "LD Add SCSI Drive Complete",0, 26))
	{
		returnstring= "LD Expand IDE Drive Complete";
	}
	else if (evtstring.toString().regionMatches(0, "Check Parity Complete", 0, 21))
	{	
		returnstring= "Bad Block Scrub Complete";
	}
	else if (evtstring.toString().regionMatches(0,"Check Parity Commenced",0, 22))
	{
		returnstring= "Bad Block Starting Scrub";		 
	}
	else if (evtstring.toString().regionMatches(0, "Power Source Unstable(Power1,value=-",0, 36 ))
	{
		returnstring="Power Unit1 Removed";	    
	}
	else if (evtstring.toString().regionMatches(0, "Power Source Unstable(Power2,value=-",0, 36 ))
	{
		returnstring= "Power Unit2 Removed";		
	}
	else if (evtstring.toString().regionMatches(0, "Power Supply Back On-line(Power1,value=-",0,40))
	{
		returnstring= "Power Unit1 Re-Install";
	}
	else if (evtstring.toString().regionMatches(0, "Power Supply Back On-line(Power2,value=-",0,40))
	{
		returnstring= "Power Unit2 Re-Install";	   
	}
	else if (evtstring.toString().regionMatches(0, "Power Source Unstable(Power1 Malfunction",0, 40 ))
	{
		returnstring= "Power Unit1 Failure Detected";
	}
	else if (evtstring.toString().regionMatches(0, "Power Source Unstable(Power2 Malfunction",0, 40 ))
	{
		returnstring= "Power Unit2 Failure Detected";
	}
	else if (evtstring.toString().regionMatches(0, "Power Supply Back On-line(Power1 Function Properly",0,50))
	{
		returnstring= "Power Unit1 Back On-Line";
	}
	else if (evtstring.toString().regionMatches(0, "Power Supply Back On-line(Power2 Function Properly",0,50))
	{
		returnstring= "Power Unit2 Back On-Line";	   
	}
	else if  (evtstring.toString().regionMatches(0, "Power Source Unstable(Power1", 0,28))
	{
		returnstring= "Power Source Unstable(Power1)";
	}
	else if  (evtstring.toString().regionMatches(0, "Power Source Unstable(Power2", 0,28))
	{
		returnstring= "Power Source Unstable(Power2)";
	}
	else if  (evtstring.toString().regionMatches(0, "Power Supply Back On-line(Power1", 0,32))
	{
		returnstring= "Power Supply Back On-line(Power1)";		
	}
	else if  (evtstring.toString().regionMatches(0, "Power Supply Back On-line(Power2", 0,32))
	{
		returnstring= "Power Supply Back On-line(Power2)";	
	}
	else
	{
		returnstring=evtstring;
	}
	
	// For firmware not starting with "1.", fan numbers are shifted up by one, overriding the
	// earlier result. For example, "Fan Failure(Fan1..." becomes "Fan Failure(Fan2)" instead of
	// the speed text above.
	if(!GrmFrame.ctlr.getFwVersion().toString().regionMatches(0,"1.",0,2))
	{
		if (evtstring.toString().regionMatches(0, "Fan Failure(Fan0",0,16))
	    {	
		 	returnstring="Fan Failure(Fan1)";		 
	    }
	    else if (evtstring.toString().regionMatches(0, "Fan Failure(Fan1",0,16))
	    {					
		 	returnstring="Fan Failure(Fan2)";
	    }
	    else if (evtstring.toString().regionMatches(0, "Fan Back On-line(Fan0",0,21))
	    {
		 	returnstring= "Fan Back On-line(Fan1)";	
	    }
	    else if (evtstring.toString().regionMatches(0, "Fan Back On-line(Fan1",0,21))
	    {
		 	returnstring= "Fan Back On-line(Fan2)";	
	    }
	}
	
	
	return returnstring;
	}

    /**
     * Appends a row with untranslated text for every event in the shared vector, on top of
     * whatever the list already holds. It neither clears the model nor updates evt_i.
     */
    public void updateData1_backup()
    {
        Vector kelvinevt = new Vector();
        String t1 = new String();
        evtVect = GrmAfterConnect.evtVect;
        for (Enumeration e = evtVect.elements(); e.hasMoreElements(); )
        {
	    	evt = (RaidEvent) e.nextElement();
            dt = evt.getDateTime();
	    	int mon = dt.getMonth();
	    	int d = dt.getDay();
		    int y = dt.getYear();
    		int hh = dt.getHour();
	    	int mm = dt.getMinute();
		    int ss = dt.getSecond();
    		String month;
	    	String day;
		    String h;
    		String m;
	    	String s;
            //parse date and time
		    if (mon < 10)
	    		month = "0".concat(String.valueOf(mon));
		    else
	    		month = "".concat(String.valueOf(mon));
		    if (d < 10)
			    day = "0".concat(String.valueOf(d));
		    else
			    day = "".concat(String.valueOf(d));
		    if (hh < 10)
			    h = "0".concat(String.valueOf(hh));
		    else
			    h = "".concat(String.valueOf(hh));
		    if (mm < 10)
			    m = "0".concat(String.valueOf(mm));
		    else
                m = "".concat(String.valueOf(mm));
	    	if (ss < 10)
			    s = "0".concat(String.valueOf(ss));
		    else
			    s = "".concat(String.valueOf(ss));

	    	date = month.concat("/").concat(day).concat("/").concat(String.valueOf(y)).concat("    ");
	        time = h.concat(":").concat(m).concat(":").concat(s).concat("    ");
		    //add date+time+event to the evtList
	    	evtListModel.addElement(new evtString1(" "+date+"   "+time+"               "+evt.toString(),evt.getSeverity()));
        }
    }

}
