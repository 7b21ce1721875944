/*
 * Connects the GUI to a controller session: the constructor maps each device slot's index to its
 * channel in the frame's ChannelNum table, switches the frame's controls and content pane to the
 * connected layout, places a logo on the desktop, takes the controller's event log and starts a
 * polling thread. That thread keeps calling updateSubFrame, which reads new events, refreshes the
 * RAID view data and, when events arrived, updates open enclosure and event log windows or shows
 * the event flag button. isConnected, evtThread and log are static, so a disconnect or a later
 * connect ends this instance's loop.
 */
package grm;

import com.quadefen.raidclass.Eventlog;
import com.quadefen.raidclass.SAFTEDevice;
import com.quadefen.raidclass.SAFTEDeviceSlot;
import com.quadefen.raidclass.SAFTELogicalUnit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.lang.reflect.Array;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

public class GrmAfterConnect implements Runnable
{
    boolean SLOTDEBUG3 = false;
    boolean SLOTDEBUG2 = false;


    public static Eventlog          log;
    public static Vector	    evtVect;
    public static boolean           isConnected;
    public static Thread           evtThread;

    GrmFrame                f;

    JDesktopPane            desk;
    JInternalFrame          subframe;
    JInternalFrame[]        allFrames;
    ImageIcon               icon;
    SAFTELogicalUnit          board;
    SAFTELogicalUnit []          lu;
 SAFTEDevice []  sdev;
 SAFTEDeviceSlot  devslot;

    public GrmAfterConnect(GrmFrame gFrame) {
    f = gFrame;
 evtVect = new Vector();
    isConnected = true;

        try {
   int i,j;

   // All 25 entries start at -1, so indices with no device slot keep that marker; one try covers
   // the whole constructor, so any exception in this scan also skips the frame reset, logo, event
   // log and thread start.
   for(i=0; i<25; i++)
    f.ChannelNum[i] = -1;

   lu = f.ctlr.getSafteLogicalUnit();

          if (lu != null) {
  for(j=0; j<Array.getLength(lu); j++) {
   sdev = lu[j].getDevices();
      for(i=0; i<Array.getLength(sdev); i++) {

    // device type code 17: device slot
    if (sdev[i].getDeviceTypeCode() == 17)
    {
      devslot = (SAFTEDeviceSlot) sdev[i];
      int ch = devslot.getChannelNumber();
      int Index = sdev[i].getDeviceIndex();
        f.ChannelNum[Index] = ch;

      if (SLOTDEBUG3) System.out.println("ChannelNum["+Index+"]:"+f.ChannelNum[Index]+" ch:"+ch);
    }

         if (SLOTDEBUG2) System.out.println("sdev["+i+"]: "+sdev[i].getDeviceString()+" status:"+sdev[i].getStatus());
      }
  }
 }

 resetGrmFrame(gFrame);
 addDesktopLogo(gFrame);
 // The event log must be fetched before the thread starts, because updateSubFrame reads log on its
 // first pass.
 initEventLog(gFrame);

 //open thread
 evtThread = new Thread(this); 
 evtThread.start();

        } catch (Exception e) { e.printStackTrace(); }
    }

    public void resetGrmFrame(GrmFrame f) {
   // reset button states
       f.menuFileConnect.setEnabled(false);
   f.menuFileDisconnect.setEnabled(true);
   f.menuFileAgent.setEnabled(false);
   f.menuOpen.setEnabled(true);
   f.menuOpenEnclosure.setEnabled(true);
   f.menuOpenRaidView.setEnabled(true);
   
   f.menuOpenEventlog.setEnabled(true);
   f.menuOpenStatisticsCache.setEnabled(true);
   f.menuOpenStatisticsRw.setEnabled(true);
      
      f.menuView.setEnabled(true);
      f.menuHelp.setEnabled(true);
      f.menuHelpAbout.setEnabled(true);
      f.butConnect.setEnabled(false);
      f.butDisconnect.setEnabled(true);
      f.butEnclosure.setEnabled(true);
      f.butRaidView.setEnabled(true);
      f.butEvtlog.setEnabled(true);
   f.butStatistics.setEnabled(true);
   f.butTile.setEnabled(true);

   // The connection tree's scroll pane is taken out and the desktop put in its place; validate and
   // repaint make the changed content pane lay out and redraw.
   GrmFrame.conScrollPane.getViewport().removeAll();
   f.getContentPane().remove(GrmFrame.conScrollPane);
   
      f.desktop.setBackground( new Color(220,255,255) );

   f.getContentPane().add(f.desktop, BorderLayout.CENTER);
   f.getContentPane().validate();
   f.getContentPane().repaint();
   
   f.menuOpenStatisticsCache.setEnabled(true);
   f.mnuCacheHit.setEnabled(true);
   f.menuOpenStatisticsRw.setEnabled(true);
   f.mnuDiskRw.setEnabled(true);
   f.butStatistics.setEnabled(true);

       f.menuOpenStatistics.setEnabled(true);
      
    }

   private void addDesktopLogo(GrmFrame f) {
           try
        {
            // The OEM logo is used only when both the OEM name and logo are set; otherwise an
            // image is loaded as a resource next to GrmFrame's class.
            if( f.oemname!= null && f.oemlogo != null )
    icon = f.oemlogo;
            else
    icon = new ImageIcon(Class.forName  ("grm.GrmFrame").getResource("iftlogo1.GIF"));
            JLabel l = new JLabel( icon );

            // Centres the icon on the desktop's current size, e.g. an 800x600 desktop and a
            // 200x100 icon give x=300, y=250; a desktop smaller than the icon gives negative
            // offsets.
            int x = (f.desktop.getSize().width  - icon.getIconWidth()) / 2,
                y = (f.desktop.getSize().height - icon.getIconHeight()) / 2;

            l.setBounds(x,y,icon.getIconWidth(),icon.getIconHeight());
            // Integer.MIN_VALUE is the lowest JDesktopPane layer, so internal frames on the
            // default layer draw above the logo.
            f.desktop.add(l, new Integer(Integer.MIN_VALUE));

        } catch (Throwable throwable) { throw sneakyThrow(throwable); }
    }

  private void initEventLog(GrmFrame f) {
   log = f.ctlr.getEventlog();
 }

  public void run() {
 try {
 // Loops with no sleep between passes, so the polling rate depends on how long readEvent blocks.
 // A later connect's thread replaces this one, which then leaves after its current pass.
 while ( isConnected == true && evtThread == Thread.currentThread()) {
  try {
   updateSubFrame();
  } catch (Exception ee) { ee.printStackTrace(); }
 }
        } catch (Exception e) { e.printStackTrace(); }
 }

    public void updateSubFrame() {
            boolean evtLogWinIsOn = false;
    int i;


   // An empty vector skips the elementAt(size()-1) checks below; the refresh steps still run
   // on every pass.
   evtVect = log.readEvent();

   boolean  Dbg_EvtType = true;
   if (Dbg_EvtType == true && !evtVect.isEmpty())
   {
   System.out.println("evtVect.size() = " + evtVect.size());

    System.out.println("evtVect.toString() = " + evtVect.elementAt(evtVect.size()-1).toString());
   System.out.println("FwVersion = " + f.ctlr.getFwVersion().toString() );
   // regionMatches compares the first 11 and 21 characters, the full lengths of the two phrases,
   // so only the last event of the batch is tested and only a text that starts with one of them
   // matches.
   if (  (evtVect.elementAt(evtVect.size()-1).toString()).regionMatches(0,"Fan Failure", 0,11)  ||
         (evtVect.elementAt(evtVect.size()-1).toString()).regionMatches(0,"Power Source Unstable", 0,21)  )
   {
    System.out.println("175 got it");
   }
   }

  // update RaidView nonGui Data
  try {
   // Each refresh step has its own try, so a failure in one still lets the later steps run on the
   // same pass.
   f.rv.mRAIDLD.Init();
  }catch (Exception ee) {
        ee.printStackTrace();
  }
   
  try {
   f.rv.mRAIDLD.JudgeButtonEnabled();
  }
  catch (Exception eee) {
                    eee.printStackTrace();
  }

  try { 
   f.rv.mRAIDLD.AutoRefreshOption();
  }
  catch (Exception ex) {
                    ex.printStackTrace();
  }

  try {
   f.rv.mRAIDLD.RAIDIconsRefresh(); 
  }
  catch (Exception exx) {
                    exx.printStackTrace();
  }

  try {
   f.rv.mRAIDLUN.StatusRefresh();
  }
  catch (Exception e1) {
                      e1.printStackTrace();
  }
   
  try {
   boolean evtexp = false;
   if( evtexp == true )
    System.out.println("event happen");
   f.rv.mRAIDExp.StatusRefresh();
  }
  catch (Exception e2) {
                      e2.printStackTrace();
  }
 
  try {
   f.rv.mRAIDScrub.StatusRefresh();
  }
  catch (Exception e3) {
                      e3.printStackTrace();
  }


  try {
   f.rv.updateEventData.updateEvtDataIFTR8();
   f.rv.RaidViewStatus();
  }
  catch (Exception e4) {
          e4.printStackTrace();
  }


   // The same prefix test decides whether the enclosure view is refreshed twice, 1500 ms apart;
   // the sleep runs on the polling thread and delays the next read by that much.
   if ( !evtVect.isEmpty() && ( (evtVect.elementAt(evtVect.size()-1).toString()).regionMatches(0,"Fan Failure", 0,11)  ||
         (evtVect.elementAt(evtVect.size()-1).toString()).regionMatches(0,"Power Source Unstable", 0,21) ) )
   {
    f.rv.updateEnclosure3();
    try {
     Thread.sleep(1500);
    } catch (Exception te) { te.printStackTrace(); }

    f.rv.updateEnclosure3();
   }

   // update Enclosure GUI Data and Event Log Window
   if( !evtVect.isEmpty() ) {
    desk = f.desktop;
    allFrames = desk.getAllFrames();

    // RaidView frames are skipped because f.rv was refreshed above; Enclosure frames get
    // updateData and EvtLog frames both of their update calls.
    for (i=0; i<Array.getLength(allFrames); i++)   {
     if( allFrames[i] instanceof RaidView )
                ;// do nothing
     else if(allFrames[i] instanceof Enclosure ) {
          ((Enclosure)allFrames[i]).updateData();
     }
     else if(allFrames[i] instanceof EvtLog ) {
          evtLogWinIsOn = true;
                    ((EvtLog)allFrames[i]).updateData();
          ((EvtLog)allFrames[i]).updateData1();
     }
    }

      // After new events the flag appears only when no event log window is open, and is hidden
      // when one is.
      if (evtLogWinIsOn == false)
    showEvtFlag();
      else
    hideEvtFlag();
   }
 }

    void showEvtFlag() {
    f.butEvtFlag.setVisible(true);
 }
    void hideEvtFlag() {
    f.butEvtFlag.setVisible(false);
 }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so any throwable, checked or not, leaves unchanged; the
        // declared return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
