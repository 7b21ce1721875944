/*
 * Scans the disks the controller reports on each SCSI channel and passes the outcome through a
 * RaidView. Disks with status 0, 2, 3 or 9 are gathered into rv.expdisk, on-line and spare totals
 * and the ready, busy, error and create flags are set, and busy states and drive failures are
 * painted on the frame labels. The expansion text fields are enabled or disabled last. The scan
 * first blocks while rv.startexp is set and keeps rv.readyexp false until the disk loop ends.
 * Results travel through fields of the shared RaidView and its static labels; nothing is returned.
 */
package grm;

import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

public class DynamicInfo {
  RaidView rv;
  /**
   * Taken from GrmFrame.ctlr when this object is created, because field initialisers run before
   * the constructor; a controller stored in GrmFrame.ctlr afterwards is not picked up here.
   */
  Device ctlr = GrmFrame.ctlr;

  /**
   * Any exception from initialize is caught and discarded, so construction does not fail on it;
   * initialize has an empty body.
   */
  public DynamicInfo(RaidView rv1) {
    rv = rv1;
    try {
      initialize();
    } catch (Exception e) {}
  }

  private void initialize() throws Exception {
  }

  public void mktlogoIFTR8() {
    int onlinedrive = 0;
    int sparedrive = 0;
    boolean isdisk1 = false;
    boolean isdisk2 = false;
    boolean isdisk3 = false;
    boolean isdisk4 = false;
    boolean isdisk5 = false;
    boolean isdisk6 = false;
    boolean isdisk7 = false;
    boolean isdisk8 = false;
    boolean isdisk9 = false;
    boolean isdisk10 = false;
    boolean isdisk11= false;
    boolean isdisk12 = false;
    // Blocks the calling thread, waking once a second, until other code clears rv.startexp; the
    // method does not return while it stays set, and an interrupt is printed and the wait carries
    // on.
    while (rv.startexp) {
      try{
        Thread.sleep(1000);
      }catch(Exception eg){eg.printStackTrace();}
   }
    rv.readyexp = false;
    Vector dskVect = new Vector();
    Vector chlVect = new Vector();
    chlVect = ctlr.getScsiChannelList();
    // expindex is the next free slot of expdisk and ends as the number of disks collected; slots 0
    // to 11 are cleared first so no disk from an earlier scan remains in them.
    rv.expsize = 0;
    rv.expindex = 0;
    rv.expdisk[0] = null;
    rv.expdisk[1] = null;
    rv.expdisk[2] = null;
    rv.expdisk[3] = null;
    rv.expdisk[4] = null;
    rv.expdisk[5] = null;
    rv.expdisk[6] = null;
    rv.expdisk[7] = null;
    rv.expdisk[8] = null;
    rv.expdisk[9] = null;
    rv.expdisk[10] = null;
    rv.expdisk[11] = null;
    rv.displaydrivescount += 1;
    // Flags start from the healthy state; inside the loop iserror, diskerror and isbusy are only
    // raised, never lowered, so one failed or busy disk keeps them set for the rest of the scan.
    // iscreate is not reset here and is overwritten per disk.
    rv.isready = true;
    rv.iserror = false;
    rv.isbusy = false;
    rv.diskerror = false;
    for (int j = 0; j < chlVect.size(); j++) {
      Channel chl = (Channel) chlVect.elementAt(j);
      dskVect = chl.getScsiDeviceList( -1);
      Enumeration d = dskVect.elements();
      while (d.hasMoreElements()) {
        // rv.dsk ends the scan holding the last disk visited. The channel number below is used as
        // reported when the firmware version text starts with 1.1 or 1.21 and lowered by one
        // otherwise; regionMatches compares only those leading characters, so a version such as
        // 1.15 also keeps the raw id, while physical channel 3 under version 2.0 gives ch 2.
        rv.dsk = (Disk) d.nextElement();

       // firmware 1.1 and 1.21 report the channel id without the offset of one
       int ch=ctlr.getFwVersion().toString().regionMatches(0, "1.1", 0, 3)|| ctlr.getFwVersion().toString().regionMatches(0, "1.21", 0, 4)?rv.dsk.getPhysicalChannelId() : rv.dsk. getPhysicalChannelId()-1;
             int id = rv.dsk.getScsiId();
             int status = rv.dsk.getStatus();

         switch (ch) {
         case 1:
          isdisk1 = true;
          break;
         case 2:
          isdisk2 = true;
          break;
         case 3:
          isdisk3 = true;
          break;
         case 4:
          isdisk4 = true;
          break;
         case 5:
          isdisk5 = true;
          break;
         case 6:
          isdisk6 = true;
          break;
         case 7:
          isdisk7 = true;
          break;
         case 8:
          isdisk8 = true;
          break;
         case 9:
          isdisk9 = true;
          break;
         case 10:
          isdisk10 = true;
          break;
         case 11:
          isdisk11 = true;
          break;
         case 12:
          isdisk12 =true;
          break;
       default:
          break;
        }
         if (rv.DISKSTATUS) {
          System.out.println(chl + "    id : " + id + "   status : " + status);
        }

        // Statuses 0, 2, 3 and 9, the ones labelled Spare below, fill the next expdisk slot in
        // discovery order; three such disks land in slots 0 to 2 and leave expindex at 3.
        switch (status) {
          case 0:
          case 2:
          case 3:
          case 9:
            rv.expdisk[rv.expindex] = rv.dsk;
            rv.expindex++;
            break;

          default:
            break;
        }

        // Busy statuses 4, 5, 6 and 19 set the orange marker on both frame labels; 1 counts as
        // on-line, 0, 2, 3 and 9 as spare, and 63 and 252 to 255 as errors. Statuses 17 and 18
        // leave iscreate as the previous disk left it, and any other status clears it.
        switch (status) {
          case 6:
            rv.iscreate = true;
            rv.isbusy = true;
            RaidView.f.jLabelYellow.setText("o");
            RaidView.f.jLabelYellow.setForeground(Color.orange);
            RaidView.f.jLabelYellowT.setForeground(Color.black);
            RaidView.jLabellay898.setForeground(java.awt.Color.orange);
            RaidView.jLabellay898.setText("o");
            break;
          case 5:
            rv.iscreate = true;
            rv.isbusy = true;
           RaidView.f.jLabelYellow.setText("o");
            RaidView.f.jLabelYellow.setForeground(java.awt.Color.orange);
            RaidView.f.jLabelYellowT.setForeground(Color.black);
            RaidView.jLabellay898.setForeground(java.awt.Color.orange);
            RaidView.jLabellay898.setText("o");
            break;
          case 4:
            rv.iscreate = true;
            rv.isbusy = true;
            RaidView.f.jLabelYellow.setText("o");
            RaidView.f.jLabelYellow.setForeground(java.awt.Color.orange);
            RaidView.f.jLabelYellowT.setForeground(Color.black);
            RaidView.jLabellay898.setForeground(java.awt.Color.orange);
            RaidView.jLabellay898.setText("o");
            break;
          case 1:
            rv.iscreate = false;
            onlinedrive++;
            break;

          case 0:
          case 9:
          case 3:
          case 2:
            rv.iscreate = false;
            sparedrive++;
            break;
          case 63:
            rv.iscreate = false;
            rv.iserror = true;
            rv.diskerror = true;
            rv.isready = false;
            break;
          case 255:
            rv.iscreate = false;
            rv.iserror = true;
            rv.diskerror = true;
            rv.isready = false;
            break;

          case 252:
          case 253:
          case 254:
            rv.iscreate = false;
            rv.iserror = true;
            rv.diskerror = true;
            rv.isready = false;
            break;

          case 17: //cloning
            break;
          case 18: //clone
             break;
          case 19: //copying

            rv.iscreate = true;
            rv.isbusy = true;
            RaidView.f.jLabelYellow.setText("o");
            RaidView.f.jLabelYellow.setForeground(java.awt.Color.orange);

            RaidView.f.jLabelYellowT.setForeground(Color.black);
            RaidView.jLabellay898.setForeground(java.awt.Color.orange);
            RaidView.jLabellay898.setText("o");
            break;
          default:
            rv.iscreate = false;

            break;
        }

        // Copied after each disk, so after the loop they hold the totals; with no disks they keep
        // their earlier values. Disks with statuses 1, 0 and 255 give one on-line and one spare.
        rv.finalonlinedrive = onlinedrive;
        rv.finalsparedrive = sparedrive;
        // Cleared per disk and raised again below, so once diskerror is set every later disk
        // repeats the failure labels, the updateEnclosure2 call and the help text;
        // GrmFrame.IFTFlag chooses the detailed replacement steps over the short hint.
        rv.diskshow = false;
        if (RaidView.num >= 0 && rv.diskerror) {
          rv.diskshow = true;
          rv.jLabeldsta2104.setText("   IDE Drive Failed");
          RaidView.f.jLabelRedErr.setText("(IDE Drive Failed)");
          rv.updateEnclosure2();
          if (GrmFrame.IFTFlag) {

          rv.jTextPaneerr.setText(
                  "1.Determine which drive has\n" +
                  "  failed by looking at the\n" +
                  "  error LEDs of each drive\n" +
                  "  bay. The failed drive red\n" +
                  "  failure LED should be lit.\n" +
                  "2.To remove a drive, open the\n" +
                  "  security door, press the\n" +
                  "  tray latch button to\n" +
                  "  release the catch and pull\n" +
                  "  the latch until the drive\n" +
                  "  is fully released, then\n" +
                  "  gently slide the drive out.\n" +
                  "3.Next, remove all four\n" +
                  "  mounting screws.\n" +
                  "4.Then flip the drive over\n" +
                  "  and disconnect the power\n" +
                  "  and data cables.\n" +
                  "5.Install a new drive by\n" +
                  "  repeating steps 2~4 in\n" +
                  "  reverse order (4, 3, 2).");
          }
          else
          {
            rv.jTextPaneerr.setText("1.Please check Disk.");
          }
        }

        // Describes the current disk and is overwritten by the next, so after the scan it reflects
        // the last disk; unknown codes read Spare although they were neither collected nor counted
        // as spare above.
        switch (status) {
          case 1:
            rv.statusstring = "On-Line   ";
            break;
          case 0:
            rv.statusstring = "Spare       ";
            break;
          case 63:
            rv.statusstring = "Absent    ";
            break;
          case 2:
            rv.statusstring = "Spare       ";
            break;
          case 3:
            rv.statusstring = "Spare       ";
            break;
          case 255:
            rv.statusstring = "Failed    ";
            break;
          case 252:
            rv.statusstring = "Missing    ";
            break;
          case 253:
            rv.statusstring = "Missing    ";
            break;
          case 254:
            rv.statusstring = "Missing    ";
            break;
          case 17: //cloning
            rv.statusstring = "Cloning   ";
            break;
          case 18: //clone
            rv.statusstring = "Clone     ";
                break;
          case 9: //spare
                     rv.statusstring = "Spare      ";
                     break;
          case 19: //copying
            rv.statusstring = "Copying   ";
            break;
          case 6:
            rv.statusstring = "Add           ";
            break;
          case 5:

            rv.statusstring = "Rebuilding";
            break;
          case 4:

            rv.statusstring = "Creating  ";
            break;

          default:
            rv.statusstring = "Spare       ";
            break;
        }
        if(rv.dsk.getSize()==-1)
           rv.statusstring="Error    ";

      }
    }

    rv.readyexp = true;

    rv.expnewPwd.setEditable(false);
    rv.expnewPwd.setEnabled(false);

    // A null rv.ld takes precedence, so the no-RAID message appears even when disks were
    // collected; otherwise zero collected disks shows the no-disks message, and a count such as 3
    // is shown as " 3 " and makes expverPwd editable.
    if (rv.ld == null) {
      rv.expnewPwd.setText(" No RAID Defined! ");
      rv.expverPwd.setEnabled(false);
      rv.expverPwd.setEditable(false);
    }
    else if ( (rv.expindex) == 0) {

      rv.expnewPwd.setText(" No IDE disks available !");
      rv.expverPwd.setEnabled(false);
      rv.expverPwd.setEditable(false);
    }

    else {

      rv.expnewPwd.setText(" " + (rv.expindex) + " ");
      rv.expverPwd.setEnabled(true);
      rv.expverPwd.setEditable(true);
    }

  }
}
