package grm;

import com.borland.jbcl.control.GroupBox;
import com.quadefen.raidclass.SAFTEDevice;
import java.awt.Color;
import java.lang.reflect.Array;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

/**
 * Internal frame that redraws the RAID status view; most state it reads lives in static fields
 * shared with the main frame f.
 */
public class RaidView
    extends JInternalFrame implements Runnable {
  boolean loop = false;
  boolean DEBUG_TIME = false;
  boolean EN3DETAILDEBUG = false;
  boolean refevt = false;
  boolean Tile;
  public static boolean TowerFlag = false;
  public static boolean RackMountFlag = false;
  DynamicInfo dInfo = new DynamicInfo(this);
 int baynumber = 0;
  // Board Info
  SAFTEDevice[] bdev;

  boolean israidview1;
  boolean israidview2;
  public static boolean isevent = false;
  public static int entrycount ;
  public static boolean isbusy = false;
  public static StatisticsCache sc;
  public static GrmFrame f;
EvtLog el;
EvtAllLog eal;
  CreateLdPanel cld = new CreateLdPanel(selNode,rv);

  /**
   * Refreshes the whole status view in one pass. Any exception from a step is printed and ends the
   * pass, so later steps are skipped.
   */
  public void RaidViewStatus() {


    try {

      if (DEBUG_TIME) {
        System.out.println("Total Start:"+UpdateBoardInfoPane.DEBUG_Count);
      }

      if(EN3DETAILDEBUG){
        System.out.println("f.POWEREN3:"+f.POWEREN3);
        System.out.println("f.FAN1EN3:"+f.FAN1EN3);
        System.out.println("f.FAN2EN3:"+f.FAN2EN3);
      }
      if(loop)
        System.out.println("loop");
      // entrycount is static and only ever incremented, so the entry buttons and picture are built
      // exactly on the fifth call and never again.
      entrycount++;
      if (entrycount == 5) {
        entrybutton();
        raidgif();
      }

      // Nothing is redrawn while the frame reports a disconnect; the status bar keeps its last
      // text.
      if (f.isdisconnect) {
        return;
      }
      f.statusBar1.setText(null);


      updateStatusDisplay();


      smallstatus();
      isreadybusyerror();


      allclosed();

      // israidview2 becomes true only from the third call on, so the first two passes skip these
      // layout refreshes.
      if (israidview2) {
        // Each refresh is wrapped on its own, so a failed tile or repaint does not abort the rest
        // of the pass.
        try {
          if (Tile == true) {

            f.butTileSelected();
          }
          else {
            invalidate();
            repaint();
          }
        } catch (Exception eg) {
          eg.printStackTrace();
      }
        try {
          if (Tile == true) {
            f.butTileSelected();
          }
          else {
            invalidate();
            repaint();
          }
        } catch (Exception eg) {
          eg.printStackTrace();
      }

      }

               // Drive list, buttons and drive count are rebuilt before the picture, so raidgif
               // draws the current drives.
               allclosed();

               cld.alldrives();
               initbutton();
               Howmanydrives();

               raidgif();

                 if (israidview2) {
                   try {
                     if (Tile == true) {

                       f.butTileSelected();
                     }
                     else {
                       invalidate();
                       repaint();
                     }
                   } catch (Exception eg) {
                     eg.printStackTrace();
               }
                   try {
                     if (Tile == true) {

                       f.butTileSelected();
                     }
                     else {
                       invalidate();
                       repaint();
                     }
                   } catch (Exception eg) {
                     eg.printStackTrace();
               }

                 }

               allclosed();
               numnotzero();

        // pick the logo from the bay count, the chassis type and the OEM flags
        if ((baynumber == 7 || baynumber == 8)&& (TowerFlag ==true && RackMountFlag == false)&&GrmFrame.IFTFlag == true){
          dInfo.mktlogoIFTR8();

        }
        else if ((baynumber == 9 || baynumber == 10)&& (TowerFlag ==true && RackMountFlag == false)&&GrmFrame.IFTFlag == true){
          dInfo.mktlogoIFTR8();
        }
        else if ((baynumber == 7 || baynumber == 8)&&(TowerFlag ==false && RackMountFlag == true)&&GrmFrame.IFTFlag == true){
          dInfo.mktlogoIFTR8();
        }
        else if ((baynumber == 9 || baynumber == 10)&&(TowerFlag ==false && RackMountFlag == true)&&GrmFrame.IFTFlag == true){
          dInfo.mktlogoIFTR8();
        }
        else if( ((baynumber == 9 || baynumber == 10)&&(TowerFlag ==true && RackMountFlag == false)&&GrmFrame.IFTFlag == false) ||
                (GrmFrame.EnOemT8 == true && GrmFrame.EnOemR8 == false) &&(GrmFrame.IFTFlag == false))
          dInfo.mktlogoIFTR8();
        else if( ((baynumber == 9 || baynumber == 10)&&(TowerFlag ==false && RackMountFlag == true)&&GrmFrame.IFTFlag == false) ||
                (GrmFrame.EnOemT8 == false && GrmFrame.EnOemR8 == true) &&(GrmFrame.IFTFlag == false))
          dInfo.mktlogoIFTR8();
        else if( (baynumber == 13 || baynumber == 14)&&(TowerFlag ==false && RackMountFlag == true)&&GrmFrame.IFTFlag == true)
            dInfo.mktlogoIFTR8();

        groupBoxInfo2.validate();
        groupBoxInfo2.repaint();

        numnotzero();
        
        // Event logs reload only when isevent was set elsewhere; clearing it here means one reload
        // per event.
        if (isevent == true) {
          el.updateData1();
          eal.updateData();
          isevent = false;
          refevt = true;
        }

         try {

          // A throw here, such as from a null sc, is caught locally so the final steps still run.
          if (sc.iscache == true) {
            isbusy = true;
            f.jLabelYellow.setForeground(Color.orange);
            f.jLabelYellowT.setForeground(Color.black);
            jLabellay898.setForeground(Color.orange);

          }

   }
   catch(Exception eee)
   {
     eee.printStackTrace();
   }
        if (israidview2) {
          try {
            if (Tile == true) {

              f.butTileSelected();
            }
            else {
              invalidate();
              repaint();
            }
          } catch (Exception eg) {
            eg.printStackTrace();
      }
          try {
            if (Tile == true) {

              f.butTileSelected();
            }
            else {
              invalidate();
              repaint();
            }
          } catch (Exception eg) {
            eg.printStackTrace();
      }

        }
        allclosed();
        // Checked again because the connection can drop during the redraw; israidview1 and
        // israidview2 then stay unchanged.
        if (f.isdisconnect) {
          return;
        }
        // Order matters: israidview2 is set from the value israidview1 had before this call.
        if(israidview1)
          israidview2 = true;
        israidview1 = true;

        System.gc();
        if (DEBUG_TIME) {
          System.out.println("Total End:"+UpdateBoardInfoPane.DEBUG_Count);
        }

      } catch (Exception rve) {
        rve.printStackTrace();
      }
     }

  public void updateBoardInfo() {
    // Array.getLength throws on a null bdev, and that exception is not caught here.
    if (Array.getLength(bdev) > 0) {
      jButtonexp.setText("Exp");
    }
  }
  JButton jButtonexp = new JButton("RAID");
  GroupBox groupBoxInfo2 = new GroupBox("Drive Information");
  public static JLabel jLabellay898 = new JLabel();
}
