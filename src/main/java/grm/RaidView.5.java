package grm;
import com.borland.jbcl.control.GroupBox;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.Partition;
import java.awt.Color;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextPane;

/**
 * Swing frame that polls the controller in its own thread (run) and redraws drive, enclosure and
 * status panels each pass. Most flags here are shared with other panels through static fields, so
 * their values outlive one view.
 */
public class RaidView extends JInternalFrame implements Runnable {

  boolean LDInfo = false;
  boolean LD_DBG = false;
  boolean loop = false;
	boolean DEBUG_TIME = false;
  boolean EN3DETAILDEBUG = false;
  boolean refevt=false;
  public static boolean T6 = false;
  public static boolean R6 = false;
  public static boolean T8 = false;
  public static boolean R8 = false;
  public static boolean TC = false;
  public static boolean RC = false;
  boolean Tile;
  public static boolean MultiRAID = false;
  public static boolean TowerFlag = false;
  public static boolean RackMountFlag = false;

  DynamicInfo dInfo = new DynamicInfo(this);
  int baynumber = 0;

  public static boolean yesraidviewclosed = false;
  boolean israidview1, israidview2;
  public static boolean isevent = false;
  /**
   * Counts passes of the polling loop. run resets it to 0; the first three passes sleep 0 ms, pass
   * 5 builds the entry buttons, and the quiet-state shortcut only applies after pass 4.
   */
  public static int entrycount ;
  /**
   * Delay per redraw step in milliseconds. The loop reassigns it each pass: 4000 in the quiet
   * state, 450 while iscreate is set, 1300 otherwise, and 0 for the first three passes.
   */
  public static int sleeptime = 1300 ;

  public static boolean isready = true;
  public static boolean isbusy = false;
  public static boolean iserror = false;
  boolean islderror = false, diskerror = false;
  /**
   * Per-sensor fault flags. Any one set keeps the loop out of the quiet "Ready!" branch and turns
   * the red indicator on.
   */
  boolean temperatureb = false, temperaturec = false, temperaturee = false,voltage33 = false, voltage5 = false, voltage12 = false,power = false, fan0 = false, fan1 = false, fan = false;
  boolean tempeshow = false;
  boolean iscreate = false, parityflag = false;

  boolean i2c5v = false, i2c12v = false, i2ctemp1 = false, i2ctemp2 = false, i2ctemp3 = false, i2ctemp4 = false,
          i2cfan1 = false, i2cfan2 = false, i2cfan3 = false, i2cfan4 = false, i2cp1fan = false, i2cp2fan = false,
          i2cacpower = false, i2cbattery = false;

	Device ctlr = GrmFrame.ctlr;

  RaidView rv = this;
  public static StatisticsCache sc;
  public static GrmFrame f;
  LDLUNStatus ldLUNStatus = new LDLUNStatus(this);
  EvtLog el;
  EvtAllLog eal;
  static int num = 0;

  JLabel jLabeldisk1 = new JLabel();
  JLabel jLabeldisk2 = new JLabel();
  JLabel jLabeldisk3 = new JLabel();
  JLabel jLabeldisk4 = new JLabel();
  JLabel jLabeldisk5 = new JLabel();
  JLabel jLabeldisk6 = new JLabel();
  JLabel jLabeldisk7 = new JLabel();
  JLabel jLabeldisk8 = new JLabel();
  JLabel jLabeldisk9 = new JLabel();
  JLabel jLabeldisk10 = new JLabel();
  JLabel jLabeldisk11 = new JLabel();
  JLabel jLabeldisk12 = new JLabel();
  /**
   * Built during field initialisation, so it receives selNode and rv as they stand at that point.
   * rv is declared above and is already this.
   */
  CreateLdPanel cld = new CreateLdPanel(selNode, rv);
  JLabel jLabel119 = new JLabel("Total Cache Size:");
  JLabel jLabel120 = new JLabel();
  JLabel jLabel121 = new JLabel("Firmware Version:");
  JLabel jLabel122 = new JLabel();
  JLabel jLabel123 = new JLabel("Bootrecord Version:");
  JLabel jLabel124 = new JLabel();
  JLabel jLabel125 = new JLabel("Serial Number:");
  JLabel jLabel126 = new JLabel();
  JLabel jLabel127 = new JLabel("CPU Type:");
  JLabel jLabel128 = new JLabel();
  JLabel jLabel129 = new JLabel();
  JLabel jLabel130 = new JLabel();
  GroupBox groupBoxInfo2 = new GroupBox("Drive Information");
  JLabel jLabel101 = new JLabel();
  JLabel jLabel102 = new JLabel();
  JLabel jLabel103 = new JLabel();
  JLabel jLabel104 = new JLabel();
  JLabel jLabel105 = new JLabel();
  JLabel jLabel106 = new JLabel();
  JLabel jLabel107 = new JLabel();
  JLabel jLabel108 = new JLabel();
  JLabel jLabel151 = new JLabel();
  JLabel jLabel152 = new JLabel();
  JLabel jLabel153 = new JLabel();
  JLabel jLabel154 = new JLabel();
  JLabel jLabel155 = new JLabel();
  JLabel jLabel156 = new JLabel();
  JLabel jLabel157 = new JLabel();
  JLabel jLabel158 = new JLabel();
  JButton jButtonnex = new JButton("Next");
  JLabel jLabel21031 = new JLabel();
  JLabel jLabeldsta2104 = new JLabel();
  JTextPane jTextPaneerr = new JTextPane();
  public static JLabel jLabellay001 = new JLabel();
  public static JLabel jLabellay002 = new JLabel();
  public static JLabel jLabellay003 = new JLabel();
  public static JLabel jLabellay004 = new JLabel();
  public static JLabel jLabellay005 = new JLabel();
  public static JLabel jLabellay006 = new JLabel();

  /**
   * Main polling loop. It returns when GrmFrame.isdisconnect is seen or when any exception
   * escapes; both end the thread with no restart here.
   */
  public void run() {

    jLabellay899.setFont(new java.awt.Font("Dialog", 1, 7)); jLabellay899.setForeground(new Color(0, 180, 0)); jLabellay899.setText("o");
    f.jLabelGreen.setText("o");
    try {
      yesraidviewclosed = false;
      israidview1 = true;
      israidview2 = true;

      // Restart the pass counter so the fast start-up passes and the pass-5 button setup run again
      // for each new run.
      rv.entrycount = 0;

      // Channel count taken once at start. All bay-based layout choices below use this value and
      // do not follow later channel changes.
      baynumber = ctlr.getScsiChannelList().size();
      jLabel101.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel102.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel103.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel104.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel105.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel106.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel107.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel108.setFont(new java.awt.Font("Dialog", 1, 10));
      // The second bank of drive labels is only styled when the channel count is even.
      if (ctlr.getScsiChannelList().size() % 2 == 0) {
        jLabel151.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel152.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel153.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel154.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel155.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel156.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel157.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel158.setFont(new java.awt.Font("Dialog", 1, 10));
      }
      if (baynumber >= 9) {
        jLabeldisk1.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk2.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk3.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk6.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk7.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk9.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk11.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabeldisk12.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel119.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel120.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel121.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel122.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel123.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel124.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel125.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel126.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel127.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel128.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel129.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel130.setFont(new java.awt.Font("Dialog", 1, 10));
      }

      // Picks one enclosure layout flag; the chain stops at the first match. The two OEM branches
      // use && inside ||, so with IFTFlag clear, EnOemT8 without EnOemR8 selects T8 whatever the
      // bay count. These static flags are only set here, never cleared, so a layout chosen by an
      // earlier view stays set.
      if ((baynumber == 7 || baynumber == 8) && TowerFlag && !RackMountFlag && GrmFrame.IFTFlag) { T6=true; System.out.println("POST IFTT6"); }
      else if ((baynumber == 9 || baynumber == 10) && TowerFlag && !RackMountFlag && GrmFrame.IFTFlag) { T8=true; System.out.println("IFT 8 bays Tower"); }
      else if ((baynumber == 7 || baynumber == 8) && !TowerFlag && RackMountFlag && GrmFrame.IFTFlag) { R6=true; System.out.println("IFTR6"); }
      else if ((baynumber == 9 || baynumber == 10) && !TowerFlag && RackMountFlag && GrmFrame.IFTFlag) { R8=true; System.out.println("IFT 8 RACK"); }
      else if (((baynumber == 9 || baynumber == 10) && TowerFlag && !RackMountFlag) || (GrmFrame.EnOemT8 && !GrmFrame.EnOemR8) && !GrmFrame.IFTFlag) { T8=true; System.out.println("POST OEMT8"); }
      else if (((baynumber == 9 || baynumber == 10) && !TowerFlag && RackMountFlag) || (!GrmFrame.EnOemT8 && GrmFrame.EnOemR8) && !GrmFrame.IFTFlag) { System.out.println("POST OEMR8"); R8=true; }
      else if (baynumber == 13 || baynumber == 14) { if(!TowerFlag && RackMountFlag && GrmFrame.IFTFlag)  { RC = true; System.out.println("IFT 12 RACK"); }
		      else if(TowerFlag && !RackMountFlag && GrmFrame.IFTFlag) { TC = true; System.out.println("IFT 12 bays Tower"); }
	      }

      jLabellay899.setBounds(60, 54, 8, 8);
      jLabellay898.setBounds(60, 59, 8, 8);
      jLabellay897.setBounds(60, 64, 8, 8);
      jLabellay902.setFont(new java.awt.Font("Dialog", 1, 14));
      jLabellay902.setForeground(Color.blue);
      jLabellay902.setBounds(0, 8, 200, 30);
      jLabellay001.setToolTipText("Status of hard drive is OK");
      jLabellay002.setToolTipText("Hard drive is a spare drive");
      jLabellay003.setToolTipText("Something wrong happened to hard drive");

      // Legend positions follow the enclosure type. The first two branches catch any IFT tower or
      // rack before the OEM bay-count tests run.
      if(TowerFlag && !RackMountFlag && GrmFrame.IFTFlag) {
				jLabellay001.setBounds(0, 295, 59, 16); jLabellay002.setBounds(61, 295, 59, 16); jLabellay003.setBounds(122, 295, 59, 16);
				jLabellay004.setBounds(3, 279, 59, 16); jLabellay005.setBounds(80, 279, 59, 16); jLabellay006.setBounds(164, 279, 59, 16);
			} else if(!TowerFlag && RackMountFlag && GrmFrame.IFTFlag) {
				jLabellay001.setBounds(5, 295, 43, 12); jLabellay002.setBounds(71, 295, 43, 12); jLabellay003.setBounds(133, 295, 43, 12);
				jLabellay004.setBounds(10, 289, 59, 16); jLabellay005.setBounds(81, 289, 59, 16); jLabellay006.setBounds(155, 289, 59, 16);
      } else if (((baynumber == 9 || baynumber == 10) && TowerFlag && !RackMountFlag) || (GrmFrame.EnOemT8 && !GrmFrame.EnOemR8) && !GrmFrame.IFTFlag) {
				jLabellay001.setBounds(0, 295, 59, 16); jLabellay002.setBounds(61, 295, 59, 16); jLabellay003.setBounds(122, 295, 59, 16);
				jLabellay004.setBounds(0, 279, 59, 16); jLabellay005.setBounds(61,279, 59, 16); jLabellay006.setBounds(122,279, 59, 16);
			} else if(((baynumber == 9 || baynumber == 10) && !TowerFlag && RackMountFlag || (!GrmFrame.EnOemT8 && GrmFrame.EnOemR8) && !GrmFrame.IFTFlag)) {
				// In this layout the legend labels are 12 wide by 43 high, taller than wide,
				// unlike the other layouts.
				jLabellay001.setBounds(20, 252, 12, 43); jLabellay002.setBounds(81, 252, 12, 43); jLabellay003.setBounds(145, 252, 12, 43);
				jLabellay004.setBounds(0, 234, 59, 16); jLabellay005.setBounds(56, 234, 59, 16); jLabellay006.setBounds(122, 234, 59, 16);
			}

      if(LDInfo) {
      System.out.println("TowerFlag = "+ TowerFlag);
      System.out.println("RackMountFlag = "+ RackMountFlag);
      System.out.println("MultiRAID = "+ MultiRAID);}
      if(TowerFlag && !RackMountFlag && MultiRAID) {
      System.out.println("TOWER LD info");
			jLabellay910.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay911.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay912.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay913.setFont(new java.awt.Font("Dialog", 1, 11));
			jLabellay914.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay915.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay916.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay917.setFont(new java.awt.Font("Dialog", 1, 11));
       jLabellay910.setBounds(90, 50	, 150, 25); jLabellay911.setBounds(90, 75, 150, 25); jLabellay912.setBounds(90, 100, 150, 25); jLabellay913.setBounds(90, 125, 150, 25);
       jLabellay914.setBounds(90, 150, 150, 25); jLabellay915.setBounds(90, 175, 150, 25); jLabellay916.setBounds(90, 200, 150, 25); jLabellay917.setBounds(90, 225, 150, 25);
      } else if(!TowerFlag && RackMountFlag && MultiRAID) {
			System.out.println("R-M LD info");
      jLabellay910.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay911.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay912.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay913.setFont(new java.awt.Font("Dialog", 1, 11));
      jLabellay914.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay915.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay916.setFont(new java.awt.Font("Dialog", 1, 11)); jLabellay917.setFont(new java.awt.Font("Dialog", 1, 11));
		 jLabellay910.setBounds(30, 30	, 150, 15); jLabellay911.setBounds(30, 45, 150,15); jLabellay912.setBounds(30, 60, 150, 15); jLabellay913.setBounds(30, 75, 150, 15);
		 jLabellay914.setBounds(30, 185, 150, 15); jLabellay915.setBounds(30, 200, 150, 15); jLabellay916.setBounds(30, 215, 150, 15); jLabellay917.setBounds(30, 230, 150, 15);
		}

      jLabellay004.setForeground(Color.black); jLabellay004.setText("      OK     ");
      jLabellay005.setForeground(Color.black); jLabellay005.setText("     Spare   ");
      jLabellay006.setForeground(Color.black); jLabellay006.setText("     Error   ");

      // Events are synced and the local event vector is cleared before past events are loaded, so
      // the log begins from the controller's history and not from leftovers.
      el.syncevent(); el.evtVect.clear(); eal.getPastEvent();

      ldLUNStatus.UpdateLDStautsPeriod();

			// First full status build, done before the loop so ldcount1 starts against a populated
			// view.
			RaidViewStatus();

      boolean showlun=false;
      int ldcount = 0;
      // Logical drive count seen at the last rebuild. A change in size triggers RaidViewStatus
      // again, so adding or deleting a drive rebuilds the view. A swap that keeps the size the
      // same does not.
      int ldcount1 = ctlr.getLogicalDriveList().size();

      // implement the process of getting status from disks and logical volumes.
      while (true) {

        // Diagnostic block, off by default. It reads indexes 0 to 2 with no bounds check; the
        // catch keeps a short array from ending the loop.
        if(showlun) { try {
						Partition[] pdo = f.rv.ld.getPartition(false);
						System.out.println("1941 pdo[0]=" + pdo[0]);
						pdo = f.rv.ld.getPartition(false);
						System.out.println("1943 pdo[1]=" + pdo[1]);
						pdo = f.rv.ld.getPartition(false);
						System.out.println("1945 pdo[2]=" + pdo[2]);
          } catch (Exception eee) { eee.printStackTrace(); }
        }

        boolean shownum=false;
        if (shownum) System.out.println("num="+num+",   diskerror="+diskerror);

        boolean checkldstatus = false;
        if (checkldstatus) {
          Vector v = ctlr.getLogicalDriveList();
          for (int r=v.size()-1; r>=0; --r) {
            LogicalDrive ldtmp = (LogicalDrive)v.elementAt(r);
            System.out.println("v.elementAt("+r+") , ldtmp.getCfgIndex()=" +ldtmp.getCfgIndex());
          }
        }

        if (ldcount1 != ctlr.getLogicalDriveList().size()) {
					RaidViewStatus();
					ldcount1 = ctlr.getLogicalDriveList().size();
        }
        else ldcount1 = ctlr.getLogicalDriveList().size();

        if(LD_DBG) {
          Vector tmpldVect = ctlr.getLogicalDriveList();
          for (int ldIdx=0; ldIdx<tmpldVect.size(); ++ldIdx) {
              LogicalDrive tmpld = (LogicalDrive)tmpldVect.elementAt(ldIdx);
              System.out.println("CfgIndex=" +tmpld.getCfgIndex()+", r="+ldIdx);

            Vector tmpchlVect = tmpld.getScsiChannelList();
            for (int chIdx=0; chIdx<tmpchlVect.size(); ++chIdx) {
              Channel tmpchl = (Channel)tmpchlVect.elementAt(chIdx);

              Vector tmpdiskVect = tmpchl.getScsiDeviceList(-1);
              for (int diskIdx=0; diskIdx<tmpdiskVect.size(); ++diskIdx) {
                Disk tmpdisk = (Disk)tmpdiskVect.elementAt(diskIdx);
                // The printed physical channel id is reduced by 1.
                System.out.println("PhysicalChannelId=" +(tmpdisk.getPhysicalChannelId()-1));
							}
            }
          }
        }
        // Quiet state: no cache activity, create, parity, busy or error work, past the start-up
        // passes, no logical drive count change since the last pass, and every fault flag clear.
        // Only then does the loop take the long 4000 ms sleep and skip the full redraw below.
        if (!sc.iscache && !parityflag && !isbusy && !iscreate && !iserror && entrycount>4 && ldcount==ctlr.getLogicalDriveList().size() && !tempeshow &&
        !fan0 && !fan1 && !fan && !diskerror && !islderror && !temperatureb && !temperaturec && !temperaturee && !voltage33 && !voltage5 && !voltage12 && !power &&
        !i2c5v && !i2c12v && !i2cfan1 && !i2cfan2 && !i2cfan3 && !i2cfan4 && !i2cacpower && !i2cbattery && !i2cp1fan && !i2cp2fan && !i2ctemp1 && !i2ctemp2
        && !i2ctemp3 && !i2ctemp4) {
					allclosed();
          if (GrmFrame.isdisconnect) return;
          f.butTileSelected();

          // Saved before sleeping so the count test above keeps the loop quiet next pass unless
          // drives are added or removed.
          ldcount = ctlr.getLogicalDriveList().size(); //save ld counts
          sleeptime=4000;
					Thread.sleep(sleeptime);

          jLabel21031.setFont(new java.awt.Font("Dialog", 1, 18));
          jLabel21031.setForeground(new Color(0, 180, 0));
          jLabel21031.setText("Ready!");  //ready訊號
          f.jLabelRed.setForeground(Color.gray); f.jLabelRedT.setForeground(Color.gray); f.jLabelRed.setText("o");
          f.jLabelYellow.setForeground(Color.gray); f.jLabelYellowT.setForeground(Color.gray); f.jLabelYellow.setText("o");

          //Show第二組error模擬圖初始化
          jLabeldsta2104.setText(null); jTextPaneerr.setText(" ");

          f.jLabelRedErr.setText(null);
          // Skips the redraw sequence and the entrycount increment, so entrycount stays put while
          // the system is quiet.
          continue;

        } else {
					{
						// num is static and zeroed on every entry, so this test is always true
						// here and the else branch cannot run from this loop.
						if (num>=0) {
							num=0;
							if (iserror || diskerror || islderror || temperatureb || temperaturec || temperaturee || voltage33 || voltage5 || voltage12 || power ||
							fan0 || fan1 || fan || i2c5v || i2c12v || i2cfan1 || i2cfan2 || i2cfan3 || i2cfan4 || i2cacpower || i2cbattery ||i2cp1fan || i2cp2fan ||
							i2ctemp1 || i2ctemp2 || i2ctemp3 || i2ctemp4) {

								// A fault flag forces the error state: red lamp on and "Error!"
								// shown, unless a logical drive is being created, since iscreate
								// keeps the status text as it is.
								isready = false;
								iserror = true;
								f.jLabelRed.setForeground(Color.red);
								f.jLabelRed.setText("o");
								f.jLabelRedT.setForeground(Color.black);
								jLabellay897.setForeground(Color.red);
								jLabellay897.setText("o");
								if (iscreate == false) {
									rv.jLabel21031.setFont(new java.awt.Font("Dialog", 1, 18));
									rv.jLabel21031.setForeground(Color.red);
									rv.jLabel21031.setText("Error!");
								}
							} else {
								isready = true;
								iserror = false;
								if (iscreate == false) {
									rv.jLabel21031.setFont(new java.awt.Font("Dialog", 1, 18));
									rv.jLabel21031.setForeground(new Color(0, 180, 0));
									rv.jLabel21031.setText("Ready!");
								}
							}

							// Clears the second status panel each pass; text is only cleared when
							// no hardware fault flag is set.
							rv.jPaneldsta2101.removeAll();
							if (!diskerror && !temperatureb && !temperaturec && !temperaturee && !voltage33 && !voltage5 && !voltage12 && !power && !fan0 && !fan1 && !fan &&
								!i2c5v && !i2c12v && !i2cfan1 && !i2cfan2 && !i2cfan3 && !i2cfan4 && !i2cacpower && !i2cbattery && !i2cp1fan && !i2cp2fan &&
                !i2ctemp1 && !i2ctemp2 && !i2ctemp3 && !i2ctemp4) {
								rv.jLabeldsta2104.setText(null); rv.jTextPaneerr.setText(" "); f.jLabelRedErr.setText(null);
							}

							if (!diskerror && !power && !fan0 && !fan1) { }
						} else {
							isready = false;
							iserror = true;
							f.jLabelRed.setForeground(Color.red); f.jLabelRed.setText("o"); f.jLabelRedT.setForeground(Color.black);
							jLabellay897.setForeground(Color.red); jLabellay897.setText("o");

							if (iscreate == false) { rv.jLabel21031.setFont(new java.awt.Font("Dialog", 1, 18)); rv.jLabel21031.setForeground(Color.red); rv.jLabel21031.setText("Error!"); }
						}
					}
          // With no error text and the Next button enabled, the view advances one page and
          // refreshes the enclosure.
          if (f.jLabelRedErr.getText()==null && jButtonnex.isEnabled()) { Press_jButtonnex(); updateEnclosure2(); }
          // Recorded on the busy path too, so the quiet test compares against this pass's count.
          ldcount = ctlr.getLogicalDriveList().size(); //save ld counts
        }

        if(iscreate)  sleeptime = 450;  else sleeptime = 1300;
        if(DEBUG_TIME)System.out.println("Total Start:"+UpdateBoardInfoPane.DEBUG_Count);

        if(EN3DETAILDEBUG) {
        System.out.println("f.POWEREN3:"+f.POWEREN3);
        System.out.println("f.FAN1EN3:"+f.FAN1EN3);
        System.out.println("f.FAN2EN3:"+f.FAN2EN3);
        }

				if(loop) System.out.println("loop");
        entrycount = entrycount + 1;
        // The first three passes run with no delays so the view fills in quickly. The increment
        // above happens before this test, so passes 1 to 3 qualify.
        if((entrycount <=3)) {
          sleeptime=0;
        } if(entrycount==5) {
          entrybutton(); raidgif();
        }

        if (GrmFrame.isdisconnect) return;
        f.statusBar1.setText(null);
        refreshStatusPanels();
        smallstatus();
        isreadybusyerror();

            // Each redraw step ends the same way: call allclosed, refresh or tile, sleep, refresh
            // again. The extra refresh after the sleep shows changes made by other threads during
            // the wait.
            allclosed();
          if (israidview2) {
						try {
							if (Tile) f.butTileSelected();
							else { invalidate(); repaint(); }
      		} catch(Exception eg) { eg.printStackTrace(); }
            Thread.sleep(sleeptime);
					  try {
							if (Tile) f.butTileSelected();
							else { invalidate(); repaint(); }
      		} catch(Exception eg) { eg.printStackTrace(); }
					}

            allclosed();
            // Reloads the drive list before the buttons and drive count are rebuilt from it, so
            // buttons match the current disks.
            cld.alldrives();
            initbutton();
            Howmanydrives();

          raidgif();

          if (israidview2) {
						try {
							if (Tile) f.butTileSelected();
							else { invalidate(); repaint(); }
      			} catch(Exception eg) { eg.printStackTrace(); }
            Thread.sleep(sleeptime);
						try {
							if (Tile) f.butTileSelected();
							else { invalidate(); repaint(); }
      			} catch(Exception eg) { eg.printStackTrace(); }
          }
          allclosed();
          numnotzero();

             // Every branch calls the same routine, so the chain only limits which bay layouts
             // draw the logo. With IFTFlag set, only the listed bay counts match.
             if (((baynumber == 7 || baynumber == 8) && TowerFlag && !RackMountFlag && GrmFrame.IFTFlag))	dInfo.mktlogoIFTR8(); //T6
        else if (((baynumber == 9 || baynumber == 10) && TowerFlag && !RackMountFlag && GrmFrame.IFTFlag)) 	dInfo.mktlogoIFTR8(); //T8
        else if (((baynumber == 7 || baynumber == 8) && !TowerFlag && RackMountFlag && GrmFrame.IFTFlag))  	dInfo.mktlogoIFTR8(); //R6
        else if (((baynumber == 9 || baynumber == 10) && !TowerFlag && RackMountFlag && GrmFrame.IFTFlag))  	dInfo.mktlogoIFTR8(); //R8
        else if ((((baynumber == 9 || baynumber == 10) && !TowerFlag && RackMountFlag) || (GrmFrame.EnOemT8 && !GrmFrame.EnOemR8) && !GrmFrame.IFTFlag)) dInfo.mktlogoIFTR8();
        else if ((((baynumber == 9 || baynumber == 10) && TowerFlag && !RackMountFlag) || (!GrmFrame.EnOemT8 && GrmFrame.EnOemR8) && !GrmFrame.IFTFlag)) dInfo.mktlogoIFTR8();
        else if ((baynumber == 13 || baynumber == 14) && !TowerFlag && RackMountFlag && GrmFrame.IFTFlag) dInfo.mktlogoIFTR8();

				groupBoxInfo2.validate();
				groupBoxInfo2.repaint();
          numnotzero();

          // isevent is static and set elsewhere. It is cleared after both logs update so each
          // event batch is only redrawn once.
          if(isevent) {
						el.updateData1();
          	eal.updateData();
          	isevent=false;
          	refevt=true;
					}

          try {
						// Cache activity turns on the busy indicator. The next quiet-state check
						// cannot pass while sc.iscache holds.
						if(sc.iscache) { isbusy=true; f.jLabelYellow.setForeground(Color.orange); f.jLabelYellowT.setForeground(Color.black); jLabellay898.setForeground(Color.orange); }
          }catch (Exception eee) {eee.printStackTrace();};

        if (israidview2) {try {
					if (Tile) f.butTileSelected();
					else { invalidate(); repaint(); }
      		} catch(Exception eg) { eg.printStackTrace(); }

          Thread.sleep(sleeptime);
          try {
						if (Tile) f.butTileSelected();
						else { invalidate(); repaint(); }
      		} catch(Exception eg) { eg.printStackTrace(); }
				}
        allclosed();
        // Checked again after the long redraw, so a disconnect during it ends the thread before
        // more controller calls.
        if (GrmFrame.isdisconnect) return;
        // israidview2 turns back on only while israidview1 is still set at this point, then
        // israidview1 is set for the next pass.
        if (israidview1) israidview2 = true;
        israidview1 = true;

        isreadybusyerror();

        // Explicit collection request on every pass of the polling loop.
        System.gc();
        if(DEBUG_TIME)System.out.println("Total End:"+UpdateBoardInfoPane.DEBUG_Count);
      }
    }
    catch (Exception ee) { ee.printStackTrace(); return; }
  }

}
