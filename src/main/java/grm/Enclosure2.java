/*
 * Shows a RAID enclosure as an internal frame: a background picture with one image per slot, where
 * each slot holds a controller or a disk of the attached controller. Built with a record file
 * name, it reads the layout record from the controller through f.ctlr.readFile and fills the
 * DiskPool slot arrays. It then copies the referenced images to local files and builds the Swing
 * layout; the static flag Enclosure2Ok tells callers whether that worked. The inner DiskPool keeps
 * per-slot parallel arrays, draws slot, selection and map labels on a layered pane, and rewrites
 * the whole record through writeToCtlr after every add, remove or move. The button and menu
 * handlers offer the enclosures listed in default.enc or fall back to an Enclosure frame.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.SplitPanel;
import com.borland.jbcl.layout.PaneConstraints;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

public class Enclosure2
    extends JInternalFrame {
  /**
   * ENCDEBUG and the four flags after it only gate console tracing.
   */
  boolean ENCDEBUG = false;
  boolean ENCDEBUGL2 = false;
  boolean REPAINT = false;
  boolean IMAGEDEBUG = false;
  boolean DISKDEBUG = false;
  boolean MULTILDS = false;
  /**
   * Number of trailing slots that refresh and setStatus skip: both loop up to slotCnt - revDISK,
   * so with 12 slots only slots 0 to 8 get live status updates.
   */
  int revDISK = 3;
  long sn1;
  String sn;
  /**
   * Last tree node picked in addBut_actionPerformed; setSelSlotNo reads it to decide whether Add
   * may be enabled for a newly selected empty slot.
   */
  Object selNode;
  GrmFrame f;
  BorderLayout borderLayout1 = new BorderLayout();
  SplitPanel splitPanel1 = new SplitPanel();
  BevelPanel bevelPanel1 = new BevelPanel();
  BevelPanel bevelPanel2 = new BevelPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  BevelPanel bevelPanel3 = new BevelPanel();
  JButton addBut = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Static, so one tree is shared by every Enclosure2; buildAllDrvTree replaces its model and
   * listener in place.
   */
  public static JTree allDrvTree = new JTree(new Vector());
  BevelPanel bevelPanel4 = new BevelPanel();
  BevelPanel bevelPanel5 = new BevelPanel();
  JButton remBut = new JButton();
  FlowLayout flowLayout2 = new FlowLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  DefaultListSelectionModel lsm, lsm1;
  DefaultTableColumnModel tcm;
  JDialog d;
  DefaultTableModel dtm;
  DefaultTableColumnModel dtcm;
  static MouseAdapter ma, ma1, ma2, ma3, ma4;
  JScrollPane jScrollPane2 = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();
  BevelPanel bevelPanel6 = new BevelPanel();
  BorderLayout borderLayout9 = new BorderLayout();
  BevelPanel bevelPanel7 = new BevelPanel();
  FlowLayout flowLayout7 = new FlowLayout();
  BevelPanel bevelPanel13 = new BevelPanel();
  JPanel jPanel13 = new JPanel();
  JPanel jPanel14 = new JPanel();
  BorderLayout borderLayout10 = new BorderLayout();
  JPanel jPanel15 = new JPanel();
  BorderLayout borderLayout11 = new BorderLayout();
  JPanel jPanel16 = new JPanel();
  BorderLayout borderLayout12 = new BorderLayout();
  JScrollPane jScrollPane5 = new JScrollPane();
  JPanel jPanel17 = new JPanel();
  static KeyAdapter ka1, ka2, ka3;
  BorderLayout borderLayout13 = new BorderLayout();
  JLabel jLabel3 = new JLabel();
  JPanel jPanel18 = new JPanel();
  BorderLayout borderLayout14 = new BorderLayout();
  JPanel jPanel19 = new JPanel();
  JPanel jPanel20 = new JPanel();
  JPanel jPanel21 = new JPanel();
  JPanel jPanel22 = new JPanel();
  JLabel jLabel4 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JPanel jPanel5 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JPanel jPanel7 = new JPanel();
  JLayeredPane jLayeredPane1 = new JLayeredPane();
  /**
   * One label per slot plus one extra label at index slotCnt that draws the selection rectangle;
   * created by parseRecord.
   */
  JLabel[] imageLabel;
  JLabel imageBack = new JLabel();
  boolean readFromRecord;
  /**
   * Replaced by each jbInit, so code that refers to dp sees the pool of the most recently
   * constructed frame.
   */
  public static DiskPool dp;
  String recFileName;
  String record;
  /**
   * Coloured overlays, one per slot, that the Map toggle places over disk slots to show their
   * logical drive.
   */
  JLabel[] ldMapLabel;
  JPanel jPanel6 = new JPanel();
  JToggleButton mapBut = new JToggleButton();
  final static int IMG_FILE_CNT = 6;
  /**
   * When false, jComboBox1_actionPerformed ignores events; it is held false while the MoveTo list
   * is rebuilt so that model changes are not taken as move requests.
   */
  boolean comboBoxEnable = false;
  /**
   * One-letter colour code from the record's name entry (y, g, r, o, c, b, m or p); any other
   * value leaves the title label's default colour.
   */
  String TitleColor;
  javax.swing.JPopupMenu encPopupMenu = new javax.swing.JPopupMenu();
  /**
   * Top-left corner of the background picture inside the layered pane, taken from the record's
   * background entry.
   */
  int bgPosX;
  int bgPosY;
  int ctlr_cnt;
  int drv_cnt;
  String backImgFileNm = new String();
  ImageIcon backgroundIcon;
  /**
   * One-letter colour code for the selection rectangle border, from the record's boardercolor
   * entry.
   */
  String boderColor;
  /**
   * Static result of the last construction: false when the record could not be parsed, otherwise
   * the result of readImgFile2Icon. Callers read it right after new Enclosure2(...).
   */
  public static boolean Enclosure2Ok = false;
  /**
   * Frame the handlers show: taken from f.en2, or newly built in jMenuItem1_actionPerformed.
   */
  Enclosure2 en2;
  Enclosure en;
  GrmAfterConnect gac;
  /**
   * Per-controller record name, s followed by the hex serial and .dat.
   */
  String datFileName;

  /**
   * Builds the frame from the record file fileName on the controller; exceptions from jbInit are
   * only printed, so callers check Enclosure2Ok afterwards.
   */
  public Enclosure2(GrmFrame f, String fileName) {
    readFromRecord = true;
    recFileName = fileName;
    this.f = f;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds without a record; jbInit then stops before any UI work and sets Enclosure2Ok to false.
   */
  public Enclosure2(GrmFrame f) {
    readFromRecord = false;
    this.f = f;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates the DiskPool first because parseRecord stores slot data into it, then parses, loads
   * the images, and only after both wires up the Swing layout. dp.jInit at the end draws the slots
   * and needs imageLabel and the loaded icons to exist.
   */
  void jbInit() throws Exception {
    dp = new DiskPool(f, this);

    boolean initOk;

    if (ENCDEBUG) {
      System.out.println("169 readFromRecord:" + readFromRecord);
    }

    if (readFromRecord) {
      if (ENCDEBUG) {
        System.out.println("171 parseRecord");
      }
      initOk = parseRecord();
    }
    else {
      if (ENCDEBUG) {
        System.out.println("176 parseConfig");
      }
      initOk = false;
    }
    // Without a parsed record there is no slot data or image list, so the whole layout is skipped.
    if (!initOk) {
      if (ENCDEBUG) {
        System.out.println("175 !initOK return");
      }
      Enclosure2Ok = false;
      return;
    }
    jLayeredPane1.setPreferredSize(new Dimension(300, 400));

    // Downloads the background and slot images; its result becomes the success flag callers check.
    Enclosure2Ok = readImgFile2Icon();

    // Title colour from the record letter; an unmatched letter keeps the default foreground.
    if (TitleColor.equals("y")) {
      jLabel3.setForeground(Color.yellow);
    }
    else if (TitleColor.equals("g")) {
      jLabel3.setForeground(Color.green);
    }
    else if (TitleColor.equals("r")) {
      jLabel3.setForeground(Color.red);
    }
    else if (TitleColor.equals("o")) {
      jLabel3.setForeground(Color.orange);
    }
    else if (TitleColor.equals("c")) {
      jLabel3.setForeground(Color.cyan);
    }
    else if (TitleColor.equals("b")) {
      jLabel3.setForeground(Color.blue);
    }
    else if (TitleColor.equals("m")) {
      jLabel3.setForeground(Color.magenta);
    }
    else if (TitleColor.equals("p")) {
      jLabel3.setForeground(Color.pink);
    }

    jLabel3.setText(f.encName);

    this.setClosable(true);
    this.setResizable(true);
    this.setFrameIcon(new ImageIcon(Class.forName("grm.Enclosure").getResource(
        "Enclosure.gif")));
    this.setTitle(f.encName);
    this.setMaximizable(true);
    this.setIconifiable(true);
    this.setEnabled(true);
    this.setSize(new Dimension(400, 525));
    this.addAncestorListener(new AncestorListener() {

      public void ancestorMoved(AncestorEvent event) {

      }

      public void ancestorAdded(AncestorEvent event) {
      }

      public void ancestorRemoved(AncestorEvent event) {

      }
    });

    this.getContentPane().setLayout(borderLayout1);
    this.addInternalFrameListener(new InternalFrameAdapter() {
      public void internalFrameClosed(InternalFrameEvent e) {
        this_internalFrameClosed(e);
      }
    });
    this.setVisible(true);
    addBut.setToolTipText("My Choose a " +
                          " target drive to add to the Enclosure.");
    addBut.setActionCommand("Add");
    bevelPanel1.setLayout(borderLayout2);
    addBut.setMnemonic('A');
    addBut.setText("Add >>");
    addBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addBut_actionPerformed(e);
      }
    });
    bevelPanel3.setLayout(flowLayout1);
    bevelPanel2.setLayout(borderLayout3);
    remBut.setToolTipText("Choose a target drive to remove from the Enclosure.");
    remBut.setActionCommand("Remove");
    remBut.setMnemonic('R');
    remBut.setText("<< Remove");
    remBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        remBut_actionPerformed(e);
      }
    });
    bevelPanel5.setLayout(flowLayout2);
    bevelPanel4.setLayout(borderLayout4);
    bevelPanel4.setBevelInner(0);
    jPanel2.setBackground(new Color(220, 255, 255));
    jPanel2.setPreferredSize(new Dimension(20, 20));
    jPanel3.setBackground(new Color(220, 255, 255));
    jPanel3.setPreferredSize(new Dimension(20, 20));
    jScrollPane2.setPreferredSize(new Dimension(0, 0));
    splitPanel1.setGap(1);
    bevelPanel6.setLayout(borderLayout9);
    bevelPanel7.setBevelInner(0);
    bevelPanel7.setLayout(flowLayout7);
    bevelPanel13.setLayout(borderLayout10);
    jPanel15.setLayout(borderLayout11);
    jPanel15.setPreferredSize(new Dimension(480, 380));
    jPanel16.setLayout(borderLayout12);
    jPanel16.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanel16.setPreferredSize(new Dimension(0, 0));
    bevelPanel1.setBevelInner(0);
    bevelPanel2.setBevelInner(0);
    jPanel1.setBackground(new Color(220, 255, 255));
    jPanel4.setBackground(new Color(220, 255, 255));
    jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
    jScrollPane1.setPreferredSize(new Dimension(0, 0));
    jScrollPane5.setBorder(BorderFactory.createEtchedBorder());
    flowLayout1.setVgap(2);
    flowLayout2.setHgap(0);
    flowLayout2.setVgap(2);
    borderLayout9.setVgap(1);
    bevelPanel6.setBevelInner(0);
    bevelPanel3.setBevelOuter(2);
    bevelPanel5.setBevelOuter(2);
    jPanel13.setLayout(borderLayout13);
    jPanel13.setPreferredSize(new Dimension(10, 200));
    jPanel18.setLayout(borderLayout14);
    jLayeredPane1.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        jLayeredPane1_mouseClicked(e);
      }

    });
    jLabel4.setText("MoveTo:");
    jComboBox1.setEnabled(false);
    jComboBox1.setMinimumSize(new Dimension(64, 24));
    jComboBox1.setPreferredSize(new Dimension(88, 24));
    jComboBox1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboBox1_actionPerformed(e);
      }
    });
    jPanel5.setPreferredSize(new Dimension(20, 25));
    jLabel1.setText("LogicDrive: ");
    jPanel7.setPreferredSize(new Dimension(20, 25));
    jLabel2.setPreferredSize(new Dimension(30, 25));
    mapBut.setText("Map");
    mapBut.setMnemonic('M');
    mapBut.setToolTipText("Click to view the logical drive mapping");
    mapBut.setPreferredSize(new Dimension(80, 25));
    mapBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mapBut_actionPerformed(e);
      }
    });
    jPanel6.setPreferredSize(new Dimension(20, 25));
    this.getContentPane().add(jScrollPane5, BorderLayout.CENTER);
    jScrollPane5.getViewport().add(splitPanel1, null);
    splitPanel1.add(bevelPanel1,
                    new PaneConstraints("bevelPanel1", "bevelPanel1", "Root",
                                        0.5f));
    bevelPanel1.add(jScrollPane1, BorderLayout.CENTER);
    bevelPanel3.add(addBut, null);

    bevelPanel2.add(bevelPanel5, BorderLayout.SOUTH);
    bevelPanel5.add(remBut, null);
    bevelPanel5.add(jPanel7, null);
    bevelPanel5.add(jLabel1, null);

    bevelPanel5.add(jLabel2, null);
    bevelPanel5.add(jPanel5, null);
    bevelPanel5.add(jLabel4, null);
    bevelPanel5.add(jComboBox1, null);
    bevelPanel5.add(jPanel6, null);
    bevelPanel5.add(mapBut, null);

    bevelPanel2.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(jPanel15, null);
    jPanel15.add(bevelPanel4, BorderLayout.CENTER);
    bevelPanel4.add(jPanel1, BorderLayout.SOUTH);
    bevelPanel4.add(jPanel2, BorderLayout.WEST);
    bevelPanel4.add(jPanel3, BorderLayout.EAST);
    bevelPanel4.add(jPanel4, BorderLayout.NORTH);

    bevelPanel4.add(jPanel16, BorderLayout.CENTER);
    jPanel16.add(bevelPanel6, BorderLayout.CENTER);
    bevelPanel6.add(bevelPanel7, BorderLayout.NORTH);
    bevelPanel7.add(jLabel3, null);
    bevelPanel6.add(bevelPanel13, BorderLayout.CENTER);

    // Shared RaidView labels are placed into this pane; the extra eight are added only when
    // RaidView.MultiRAID is set.
    jLayeredPane1.add(RaidView.jLabellay004, 4);
    jLayeredPane1.add(RaidView.jLabellay005, 5);
    jLayeredPane1.add(RaidView.jLabellay006, 6);
    jLayeredPane1.add(RaidView.jLabellay902, 902);
    if (RaidView.MultiRAID) {
      jLayeredPane1.add(RaidView.jLabellay910, 910);
      jLayeredPane1.add(RaidView.jLabellay911, 911);
      jLayeredPane1.add(RaidView.jLabellay912, 912);
      jLayeredPane1.add(RaidView.jLabellay913, 913);
      jLayeredPane1.add(RaidView.jLabellay914, 914);
      jLayeredPane1.add(RaidView.jLabellay915, 915);
      jLayeredPane1.add(RaidView.jLabellay916, 916);
      jLayeredPane1.add(RaidView.jLabellay917, 917);
    }

    jPanel18.add(jPanel19, BorderLayout.SOUTH);
    jPanel18.add(jPanel20, BorderLayout.WEST);
    jPanel18.add(jPanel21, BorderLayout.EAST);
    jPanel18.add(jPanel22, BorderLayout.NORTH);
    bevelPanel6.add(jPanel13, BorderLayout.WEST);
    bevelPanel6.add(jPanel14, BorderLayout.EAST);
    bevelPanel6.add(jPanel17, BorderLayout.SOUTH);
    // Draws occupied slots and moves jLayeredPane1 into RaidView's group box; initLdColorHash
    // fills the logical-drive colour map that the Map toggle and setSelSlotNo read.
    dp.jInit();
    RaidView.initLdColorHash();
  }

  /**
   * Reads the enclosure record and fills TitleColor, f.encName, the background fields, the image
   * names and every DiskPool slot array. Most keys are searched starting after the previous value,
   * so the record must list name, background, ctlr_type0/1, drv_type0/1, SlotCnt and the Slot_k_
   * entries in that order; boardercolor and S/N are searched from the start. Any exception, such
   * as a missing key giving a bad substring or an unparsable number, shows a dialog and returns
   * false.
   */
  boolean parseRecord() {
    try {
      if (ENCDEBUG) {
        System.out.println("413");
      }
      int bufLen = 4, str_ptr, end_ptr;
      byte[] dataBuf = new byte[bufLen];
      int rc, offset = 0, fileLen[] = new int[1];
      char ch;

      if (ENCDEBUG) {
        System.out.println("423 recFileName:" + recFileName);
        System.out.println("424 bufLen:" + bufLen);
        System.out.println("425 dataBuf:" + dataBuf);
        System.out.println("426 fileLen:" + fileLen);
      }

      // First read uses a 4-byte buffer only to learn the file length, which readFile reports in
      // fileLen[0].
      rc = f.ctlr.readFile(recFileName, offset, bufLen, dataBuf, fileLen);

      if (ENCDEBUG) {
        System.out.println("431 rc:" + rc);
      }

      if (rc != 0) {
        JOptionPane.showMessageDialog(this, "Enclosure record file open error!",
                                      "Warning", JOptionPane.WARNING_MESSAGE);
        return false;
      }
      // Buffer rounded up to the next multiple of four with at least one spare byte: a length of
      // 4998 gives 5000, and 5000 gives 5004.
      bufLen = (fileLen[0] / 4 + 1) * 4;
      dataBuf = new byte[bufLen];

      rc = f.ctlr.readFile(recFileName, offset, bufLen, dataBuf, fileLen);

      if (ENCDEBUG) {
        System.out.println("415 rc:" + rc);
      }
      // Only the reported length is decoded, so padding bytes stay out of record.
      record = new String(dataBuf, 0, fileLen[0]);
      str_ptr = end_ptr = 0;

      // get title
      str_ptr = record.indexOf("name=", str_ptr) + 5;
      // The name entry has the form name=<colour letter>,<title>%; the +5 above skips the key, the
      // letter ends at the first comma and the title at the next %.
      end_ptr = record.indexOf(",", str_ptr);
      TitleColor = record.substring(str_ptr, end_ptr);

      str_ptr = end_ptr + 1;
      end_ptr = record.indexOf("%", str_ptr);
      f.encName = record.substring(str_ptr, end_ptr);

      // get background image position
      str_ptr = record.indexOf("background=", str_ptr) + 11;
      // background=x,y,file%: two integers, then the background image file name; 11 is the key
      // length.
      end_ptr = record.indexOf(",", str_ptr);
      bgPosX = Integer.parseInt(record.substring(str_ptr, end_ptr));
      str_ptr = end_ptr + 1;
      end_ptr = record.indexOf(",", str_ptr);
      bgPosY = Integer.parseInt(record.substring(str_ptr, end_ptr));
      str_ptr = end_ptr + 1;
      end_ptr = record.indexOf("%", str_ptr);
      backImgFileNm = record.substring(str_ptr, end_ptr);

      // get boder color
      str_ptr = record.indexOf("boardercolor=") + 13;
      // boardercolor is searched from the start of the record, not from str_ptr; 13 is the key
      // length.
      end_ptr = record.indexOf("%", str_ptr);
      boderColor = record.substring(str_ptr, end_ptr);

      // get controller image file names
      for (int k = 0; k < 2; k++) {
        // ctlr_type0= and ctlr_type1= (11 characters each) give up to two image names stored in
        // rows 0 and 1 of f.SlotImgFileNmList. Spaces are dropped and a comma or % ends a name. A
        // $ (which update writes when a row has no images) stops the scan and leaves the row
        // untouched. Names after the second are read but discarded.
        str_ptr = record.indexOf(new StringBuffer().append("ctlr_type")
                                 .append(k).append("=").toString(), str_ptr) +
            11;
        end_ptr = record.indexOf("%", str_ptr);
        StringBuffer sbuf = new StringBuffer();
        for (int i = str_ptr, j = 0; i <= end_ptr; i++) {
          ch = record.charAt(i);
          if (ch == ' ') {
            continue;
          }
          if (ch == ',' || ch == '%') {
            if (j == 0) {
              f.SlotImgFileNmList[k][j++] = new String(sbuf);
            }
            else if (j == 1) {
              f.SlotImgFileNmList[k][j++] = new String(sbuf);
            }
            sbuf = new StringBuffer();
          }
          else if (ch == '$') {
            break;
          }
          else {
            sbuf.append(ch);
          }
        }
      }

      // get drive image file names
      for (int k = 0; k < 2; k++) {
        // drv_type0= and drv_type1= (10 characters) fill rows 2 and 3 with up to three names, one
        // per status icon column.
        str_ptr = record.indexOf(new StringBuffer().append("drv_type")
                                 .append(k).append("=").toString(), str_ptr) +
            10;
        end_ptr = record.indexOf("%", str_ptr);
        StringBuffer sbuf = new StringBuffer();
        for (int i = str_ptr, j = 0; i <= end_ptr; i++) {
          ch = record.charAt(i);
          if (ch == ' ') {
            continue;
          }
          if (ch == ',' || ch == '%') {
            if (j == 0) {
              f.SlotImgFileNmList[k + 2][j++] = new String(sbuf);
            }
            else if (j == 1) {
              f.SlotImgFileNmList[k + 2][j++] = new String(sbuf);
            }
            else if (j == 2) {
              f.SlotImgFileNmList[k + 2][j++] = new String(sbuf);
            }
            sbuf = new StringBuffer();
          }
          else if (ch == '$') {
            break;
          }
          else {
            sbuf.append(ch);
          }
        }
      }

      // parse sn
      str_ptr = record.indexOf("S/N=") + 4;
      end_ptr = record.indexOf("%", str_ptr);
      // the enclosure sn could be validated against the controller id here
      long sn = Long.parseLong(record.substring(str_ptr, end_ptr));
      if (sn != f.ctlr.getMyId()) {
        ;
      }

      // parse slot cnt
      str_ptr = record.indexOf("SlotCnt=", str_ptr) + 8;
      // SlotCnt=n% sizes every per-slot array; each slot then starts empty (-1 or null) until its
      // Slot_k_ entry is applied.
      end_ptr = record.indexOf("%", str_ptr);
      dp.slotCnt = Integer.parseInt(record.substring(str_ptr, end_ptr));
      dp.slotType = new int[dp.slotCnt];
      dp.slotPosX = new int[dp.slotCnt];
      dp.slotPosY = new int[dp.slotCnt];
      dp.diskStatus = new int[dp.slotCnt];
      dp.diskSCID = new int[dp.slotCnt];
      dp.diskCHNL = new int[dp.slotCnt];
      dp.diskLUN = new int[dp.slotCnt];
      dp.diskAry = new Disk[dp.slotCnt];
      dp.ctlrAry = new Device[dp.slotCnt];
      dp.ctlrID = new int[dp.slotCnt];

      for (int i = 0; i < (dp.slotCnt); i++) {
        dp.diskCHNL[i] = -1;
        dp.diskSCID[i] = -1;
        dp.diskLUN[i] = -1;
        dp.diskStatus[i] = -1;
        dp.diskAry[i] = null;
        dp.ctlrID[i] = -1;
        dp.ctlrAry[i] = null;
      }
      int k = 0;

      // parse slot info
      for (k = 0; k < (dp.slotCnt); k++) {
        // Each Slot_k_= entry holds up to eight comma-separated integers in the order type, x, y,
        // channel, SCSI id, LUN, status, controller id, the same order update writes. For example
        // Slot_3_=2,40,120,1,5,0,0,-1% makes slot 3 a type-2 slot at (40,120) holding channel 1,
        // id 5, LUN 0 with icon column 0 and no controller. Fields beyond the eighth are ignored.
        str_ptr = record.indexOf(new StringBuffer().append("Slot_").append(k).
                                 append("_=").toString(), str_ptr);
        str_ptr = record.indexOf("=", str_ptr) + 1;
        end_ptr = record.indexOf("%", str_ptr);

        StringBuffer sbuf = new StringBuffer();
        for (int i = str_ptr, j = 0; i <= end_ptr; i++) {
          ch = record.charAt(i);
          if (ch == ',' || ch == '%') {
            if (j == 0) {
              dp.slotType[k] = Integer.parseInt(new String(sbuf));
            }
            else if (j == 1) {
              dp.slotPosX[k] = Integer.parseInt(new String(sbuf));
            }
            else if (j == 2) {
              dp.slotPosY[k] = Integer.parseInt(new String(sbuf));
            }
            else if (j == 3) {
              dp.diskCHNL[k] = Integer.parseInt(new String(sbuf));
            }
            else if (j == 4) {
              dp.diskSCID[k] = Integer.parseInt(new String(sbuf));
            }
            else if (j == 5) {
              dp.diskLUN[k] = Integer.parseInt(new String(sbuf));
            }
            else if (j == 6) {
              dp.diskStatus[k] = Integer.parseInt(new String(sbuf));
            }
            else if (j == 7) {
              dp.ctlrID[k] = Integer.parseInt(new String(sbuf));
            }
            j++;
            sbuf = new StringBuffer();
          }
          else if (ch == ' ') {
            continue;
          }
          else {
            sbuf.append(ch);
          }
        }
      }

      int totalSlot = (dp.slotCnt + 1);
      imageLabel = new JLabel[totalSlot];
      ldMapLabel = new JLabel[dp.slotCnt];

      // imageLabel[dp.slotCnt] is used to show the selected slot rectangle
      for (int i = 0; i < dp.slotCnt; i++) {
        imageLabel[i] = new JLabel();
        ldMapLabel[i] = new JLabel();
        // Opaque so that setBackground in the Map view paints the whole rectangle.
        ldMapLabel[i].setOpaque(true);
      }
      imageLabel[dp.slotCnt] = new JLabel();

      // Border colour of the selection rectangle from boardercolor; an unmatched letter leaves the
      // rectangle without a border.
      if (boderColor.equals("y")) {
        imageLabel[totalSlot - 1].setBorder(BorderFactory.createLineBorder(
            Color.yellow));
      }
      else if (boderColor.equals("g")) {
        imageLabel[totalSlot - 1].setBorder(BorderFactory.createLineBorder(
            Color.green));
      }
      else if (boderColor.equals("r")) {
        imageLabel[totalSlot - 1].setBorder(BorderFactory.createLineBorder(
            Color.red));
      }
      else if (boderColor.equals("o")) {
        imageLabel[totalSlot - 1].setBorder(BorderFactory.createLineBorder(
            Color.orange));
      }
      else if (boderColor.equals("c")) {
        imageLabel[totalSlot - 1].setBorder(BorderFactory.createLineBorder(
            Color.cyan));
      }
      else if (boderColor.equals("b")) {
        imageLabel[totalSlot - 1].setBorder(BorderFactory.createLineBorder(
            Color.blue));
      }
      else if (boderColor.equals("m")) {
        imageLabel[totalSlot - 1].setBorder(BorderFactory.createLineBorder(
            Color.magenta));
      }
      else if (boderColor.equals("p")) {
        imageLabel[totalSlot - 1].setBorder(BorderFactory.createLineBorder(
            Color.pink));
      }

    }
    catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, "Enclosure record file content error!",
                                    "Warning", JOptionPane.WARNING_MESSAGE);
      return false;
    }
    return true;
  }

  /**
   * Copies the background picture and every named slot image from the controller into same-named
   * local files in the working folder, in 3072-byte chunks, then builds ImageIcons from those
   * files. Fills f.SlotIconList and the per-type slot sizes in dp, and puts the background at
   * layer 50 below all slot labels. A name that resolves outside the working folder, or any write
   * failure, ends in a dialog and false.
   */
  boolean readImgFile2Icon() {
    if (ENCDEBUG) {
      System.out.println("925 readImgFile2Icon");
    }
    try {
      int offset = 0, bufLen = 3072, readedLen = 0, rc = 0;
      byte[] dataBuf = new byte[bufLen];
      int[] fileLen = new int[1];
      int i, j;

      File outputFile = localImageFile(backImgFileNm);
      FileOutputStream out = new FileOutputStream(outputFile);

      // fileLen[0] is the length the controller reports on each read. With a length of 5000 the
      // first pass moves offset to 3072, which is at most 4999, so 3072 bytes are written. The
      // second pass moves it to 6144, so 5000 - 1 - 6144 + 3072 = 1927 bytes are written and the
      // stream is closed, and the loop ends because 6144 is not below 4999.
      do {
        rc = f.ctlr.readFile(backImgFileNm, offset, bufLen, dataBuf, fileLen);
        if (ENCDEBUG) {
          System.out.println("969 backImgFileNm:" + backImgFileNm);
          System.out.println("970 rc:" + rc);
        }

        offset += bufLen;
        if (offset <= fileLen[0] - 1) {
          out.write(dataBuf, 0, bufLen);
        }
        else {
          out.write(dataBuf, 0, fileLen[0] - 1 - offset + bufLen);
          out.close();
        }
      }
      while (offset < fileLen[0] - 1);
      if (IMAGEDEBUG) {
        System.out.println("1024 backImgFileNm:" + backImgFileNm);
      }

      backgroundIcon = new ImageIcon(backImgFileNm);
      if (IMAGEDEBUG) {
        System.out.println("1027 backgroundIcon:" + backgroundIcon);
      }

      // Rows 0 and 1 hold controller images and rows 2 and 3 drive images; only entries named by
      // parseRecord are downloaded.
      for (i = 0; i < 4; i++) {
        for (j = 0; j < 3; j++) {
          if (f.SlotImgFileNmList[i][j] != null) {

            outputFile = localImageFile(f.SlotImgFileNmList[i][j]);
            out = new FileOutputStream(outputFile);
            // Offset restarts for each file; dataBuf is reused across files and each write takes
            // only the span just read.
            offset = 0;
            readedLen = 0;
            rc = 0;
            do {
              rc = f.ctlr.readFile(f.SlotImgFileNmList[i][j], offset, bufLen, dataBuf,
                                   fileLen);
              if (ENCDEBUG) {
                System.out.println("982 rc:" + rc);
              }
              offset += bufLen;
              if (offset <= fileLen[0] - 1) {
                out.write(dataBuf, 0, bufLen);
              }
              else {
                out.write(dataBuf, 0, fileLen[0] - 1 - offset + bufLen);
                out.close();
              }
            }
            while (offset < fileLen[0] - 1);

            if (IMAGEDEBUG) {
              System.out.println(new StringBuffer().append("1054 i:").append(i).
                                 append(" j:").append(j).toString());
              System.out.println(new StringBuffer().
                                 append("1055 f.SlotImgFileNmList[").append(i).
                                 append("]").append("[").append(j).append("]").
                                 append(":").append(f.SlotImgFileNmList[i][j]).
                                 toString());
            }

            f.SlotIconList[i][j] = new ImageIcon(f.SlotImgFileNmList[i][j]);

            if (IMAGEDEBUG) {
              System.out.println(new StringBuffer().
                                 append("1059 f.SlotIconList[").append(i).
                                 append("]").append("[").append(j).append("]").
                                 append(":").append(f.SlotIconList[i][j]).
                                 toString());
            }

          }
        }
      }

      // get slot size
      for (i = 0; i < 4; i++) {
        // Slot size per type comes from its first icon, the status-0 image; a type without one
        // keeps size 0.
        if (f.SlotIconList[i][0] != null) {
          dp.slotImgWidth[i] = f.SlotIconList[i][0].getIconWidth();
          dp.slotImgHeight[i] = f.SlotIconList[i][0].getIconHeight();
        }
      }

      imageBack.setIcon(backgroundIcon);
      // Background label sized to its own image at bgPosX, bgPosY; layer 50 keeps it under the
      // slot labels, whose layers start at 100.
      imageBack.setBounds(bgPosX, bgPosY, backgroundIcon.getIconWidth(),
                          backgroundIcon.getIconHeight());
      jLayeredPane1.add(imageBack);
      jLayeredPane1.setLayer(imageBack, 50);

      if (REPAINT) {
        System.out.println("1102 repaint");
      }
      jLayeredPane1.invalidate();
      jLayeredPane1.repaint();

      if (ENCDEBUG) {
        System.out.println("1068 return true");
      }
      return true;
    }
    catch (MalformedURLException e1) {
      JOptionPane.showMessageDialog(this,
                                    "ImageFiles open error!",
                                    "Warning",
                                    JOptionPane.WARNING_MESSAGE);
      e1.printStackTrace();
      if (ENCDEBUG) {
        System.out.println("1075 return false");
      }
      return false;
    }
    catch (IOException e2) {
      JOptionPane.showMessageDialog(this,
                                    "ImageFiles open error!",
                                    "Warning",
                                    JOptionPane.WARNING_MESSAGE);
      e2.printStackTrace();
      if (ENCDEBUG) {
        System.out.println("1082 return false");
      }
      return false;
    }
  }

  /**
   * Maps a controller file name to a local File and refuses any that, after canonicalisation, lies
   * outside the current working folder, such as a name with ../ segments. The separator is
   * appended to the base so a prefix match cannot succeed on a sibling folder: with base /work/
   * the path /workspace/a.gif fails, where a plain /work prefix would have matched it.
   */
  private File localImageFile(String name) throws IOException {
    File file = new File(name);
    String basePath = new File(".").getCanonicalPath();
    if (!basePath.endsWith(File.separator)) {
      basePath += File.separator;
    }
    if (!file.getCanonicalPath().startsWith(basePath)) {
      throw new IOException("Image file outside working folder: " + name);
    }
    return file;
  }

  /**
   * Deletes the local image copies made by readImgFile2Icon and clears the names in the shared
   * f.SlotImgFileNmList so the next record parse starts from empty rows, then re-enables the main
   * frame's enclosure menu item and button. Callers also run it directly on a frame that failed to
   * initialise, to remove files already downloaded.
   */
  void this_internalFrameClosed(InternalFrameEvent e) {
    int i, j;
    File file = null;

    if (ENCDEBUG) {
      System.out.println("1162 backImgFileNm:" + backImgFileNm);
    }

    try {
      file = localImageFile(backImgFileNm);
      if (ENCDEBUG) {
        System.out.println("1169 file:" + file);
      }
    }
    catch (Exception ee) {
      // A failure resolving the background name, including a null name left by an earlier close,
      // is only printed; file stays null and nothing is deleted.
      ee.printStackTrace();
    }

    if (file != null) {
      file.delete();
    }
    backImgFileNm = null;

    for (i = 0; i < 4; i++) {
      for (j = 0; j < 3; j++) {
        if (f.SlotImgFileNmList[i][j] != null) {
          try {
            file = localImageFile(f.SlotImgFileNmList[i][j]);
            file.delete();
          }
          catch (IOException ee) {
            ee.printStackTrace();
          }
          f.SlotImgFileNmList[i][j] = null;
        }
      }
    }

    f.menuOpenEnclosure.setEnabled(true);
    f.butEnclosure.setEnabled(true);
    // Swaps the button's listener for one that does nothing on click; f.ma3 keeps the reference so
    // the next swap can remove it.
    f.butEnclosure.removeMouseListener(f.ma3);
    f.butEnclosure.addMouseListener(f.ma3 = new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
      }
    });
    f.statusBar1.setText("");

  }

  /**
   * Adds the tree's selected node to the selected slot: a node whose text starts with HDD is taken
   * as a Disk, a Device user object as a controller. Slot-kind checks are not repeated here; they
   * are applied where the button is enabled, in allDrvTreeMouseClick1 and setSelSlotNo.
   */
  void addBut_actionPerformed(ActionEvent e) {
    Object value = null;
    Disk d;
    Device ctlr;
    int i = 0, j = 0, m = 0, n = 0;
    if (!allDrvTree.isSelectionEmpty()) {
      try {
        selNode = allDrvTree.getSelectionPath().getLastPathComponent();
        value = ( (DefaultMutableTreeNode) selNode).getUserObject();
      }
      catch (Exception ee) {
        ee.printStackTrace();
      }
      // The HDD test uses the node's text, not its type, so a Disk whose toString does not start
      // with HDD falls to the Device test and is not added.
      if (selNode.toString().regionMatches(0, "HDD", 0, 3)) {
        d = (Disk) value;
        dp.add(d);
      }
      else if (value instanceof Device) {
        ctlr = (Device) value;
        dp.add(ctlr);
      }
    }
  }

  /**
   * Clears the selected slot, moves the selection on and rewrites the record.
   */
  void remBut_actionPerformed(ActionEvent e) {
    dp.remove();
  }

  /**
   * Rebuilds the shared tree from getAllDrvsTable with controller and channel rows expanded,
   * installs the tree renderer, selects the first row and registers the tree for tooltips.
   */
  private void buildAllDrvTree() {

    allDrvTree.setModel(new JTree(getAllDrvsTable()).getModel());
    // expandRow inserts child rows after i and getRowCount is read again on each pass, so new
    // channel rows are reached and expanded too; i-- revisits row i, now expanded, before moving
    // on.
    for (int i = 0; i < allDrvTree.getRowCount(); i++) {
      try {
        Object obj = ( (DefaultMutableTreeNode) allDrvTree.getPathForRow(i).
                      getLastPathComponent()).getUserObject();
        if (obj instanceof Device || obj instanceof Channel) {
          if (!allDrvTree.isExpanded(i)) {
            allDrvTree.expandRow(i);
            i--;
          }
        }
      }
      catch (Exception ee) {
        ee.printStackTrace();
        System.out.println("814 Tree Exception");
      }
    }
    allDrvTree.setCellRenderer(new GrmTreeCellRenderer());
    allDrvTree.setSelectionRow(0);

    // Replaces the earlier listener held in the static ma with a no-op one, so repeated builds do
    // not stack listeners.
    allDrvTree.removeMouseListener(ma);
    allDrvTree.addMouseListener(ma = new MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
      }

    });

    ToolTipManager.sharedInstance().registerComponent(allDrvTree);
  }

  /**
   * Explains with a dialog why the clicked object cannot go into the selected slot, by the same
   * rules as allDrvTreeMouseClick1: a Disk needs an empty slot of type 2 or 3 and must not be
   * placed already; a Device needs a slot of type 0 or 1 with no controller. Any other object, or
   * either kind while the Map view is on, only disables Add.
   */
  void allDrvTreeMouseClick2(Object value) {
    if (value instanceof Disk && !mapBut.isSelected()) {
      Disk d = (Disk) value;
      if (dp.isAdded(d) || dp.diskCHNL[dp.selSlotNo] != -1 ||
          ( (dp.slotType[dp.selSlotNo] != 2) &&
           (dp.slotType[dp.selSlotNo] != 3))) {
        JOptionPane.showMessageDialog(this,
                                      "Disk can not be added to this slot," +
                                      " please choose another slot or disk.",
                                      "Information", JOptionPane.INFORMATION_MESSAGE);
      }
    }
    else if (value instanceof Device && !mapBut.isSelected()) {
      Device ctlr = (Device) value;
      if (dp.ctlrID[dp.selSlotNo] != -1 ||
          ( (dp.slotType[dp.selSlotNo] != 0) &&
           (dp.slotType[dp.selSlotNo] != 1))) {
        JOptionPane.showMessageDialog(this, "Controller can not be added to " +
                                      "this slot, please choose another slot.",
                                      "Information", JOptionPane.INFORMATION_MESSAGE);
      }
    }
    else {
      addBut.setEnabled(false);
    }
  }

  /**
   * Enables Add only when the clicked object fits the selected slot. Example: a Disk not yet
   * placed, clicked while slot 4 is type 3 and diskCHNL[4] is -1, enables it; the same disk with
   * slot 4 of type 0 disables it.
   */
  void allDrvTreeMouseClick1(Object value) {
    if (value instanceof Disk && !mapBut.isSelected()) {
      Disk d = (Disk) value;
      if (!dp.isAdded(d) && dp.diskCHNL[dp.selSlotNo] == -1 &&
          (dp.slotType[dp.selSlotNo] == 2 ||
           dp.slotType[dp.selSlotNo] == 3)) {
        addBut.setEnabled(true);
      }
      else {
        addBut.setEnabled(false);
      }
    }
    else if (value instanceof Device && !mapBut.isSelected()) {
      Device ctlr = (Device) value;
      if (dp.ctlrID[dp.selSlotNo] == -1 &&
          (dp.slotType[dp.selSlotNo] == 0 ||
           dp.slotType[dp.selSlotNo] == 1)) {
        addBut.setEnabled(true);
      }
      else {
        addBut.setEnabled(false);
      }
    }
    else {
      addBut.setEnabled(false);
    }
  }

  /**
   * Builds the nested Hashtable that the JTree(Hashtable) constructor turns into nodes: the
   * controller maps to a table of its mode-0 channels, each mapping to its disk list. A channel
   * without disks gets the text No Drive so it still shows a child row.
   */
  private Hashtable getAllDrvsTable() {
    Vector dskVect = new Vector(), chlVect = new Vector();
    Hashtable chlHash = new Hashtable(), allDrvsHash = new Hashtable();

    chlVect = f.ctlr.getScsiChannelList();
    for (Enumeration e = chlVect.elements(); e.hasMoreElements(); ) {
      Channel chl = (Channel) e.nextElement();
      if (chl.getMode() == 0) {
        dskVect = chl.getScsiDiskList();
        if (dskVect.isEmpty()) {
          dskVect.addElement("No Drive");
        }
        chlHash.put(chl, dskVect);
      }
    }
    allDrvsHash.put(f.ctlr, chlHash);
    return allDrvsHash;
  }

  /**
   * Returns the first disk on physical channel ch with SCSI id id, ignoring LUN and channel mode;
   * null when none matches.
   */
  private Disk findScsiDisk(int ch, int id) {
    Vector chlVect = new Vector(), dskVect;
    Disk dsk;

    chlVect = f.ctlr.getScsiChannelList();
    for (Enumeration e = chlVect.elements(); e.hasMoreElements(); ) {
      Channel chl = (Channel) e.nextElement();
      if (chl.getPhysicalChannelId() != ch) {
        continue;
      }
      dskVect = chl.getScsiDiskList();
      if (dskVect.isEmpty()) {
        continue;
      }
      for (Enumeration en = dskVect.elements(); en.hasMoreElements(); ) {
        dsk = (Disk) en.nextElement();
        if (dsk.getScsiId() != id) {
          continue;
        }
        return dsk;
      }

    }
    return null;
  }

  /**
   * Rereads disk states from the controller and redraws the slots whose icon changed.
   */
  public void updateData() {
    dp.refresh();
  }

  /**
   * Runs DiskPool.jInit again: in record mode it redraws every occupied slot, refreshes them and
   * reinstalls the pane in RaidView's group box.
   */
  public void updateCompleteData() {
    dp.jInit();
  }

  void refreshAllDrvTree() {
    allDrvTree.revalidate();
    allDrvTree.repaint();
  }

  void allDrvTree_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_INSERT) {}
  }

  /**
   * Returns the first slot whose image rectangle contains (x, y), edges included, or -1. A slot at
   * (10, 20) of a type 40 wide and 12 high covers x 10 to 50 and y 20 to 32, so (50, 32) hits it.
   */
  int isClickValid(int x, int y) {
    for (int i = 0; i < dp.slotCnt; i++) {
      if ( (x >= dp.slotPosX[i] && y >= dp.slotPosY[i]) &&
          (x >= dp.slotPosX[i]) &&
          (x <= (dp.slotPosX[i] + dp.slotImgWidth[dp.slotType[i]])) &&
          (y >= dp.slotPosY[i]) &&
          (y <= (dp.slotPosY[i] + dp.slotImgHeight[dp.slotType[i]]))) {
        return i;
      }
    }
    return -1;
  }

  void jLayeredPane1_mouseClicked(MouseEvent e) {
  }

  /**
   * Moves the selected slot's occupant to the slot picked in MoveTo. Items read Slot_N with N
   * counted from 1, so substring(5) yields N and Slot_3 becomes index 2.
   */
  void jComboBox1_actionPerformed(ActionEvent e) {
    if (!comboBoxEnable) {
      return;
    }
    int sn = jComboBox1.getSelectedIndex();
    if (sn < 0) {
      return;
    }
    String ss = (String) jComboBox1.getItemAt(sn);
    sn = Integer.parseInt(ss.substring(5)) - 1;
    if (sn < 0) {
      return;
    }
    dp.move(dp.selSlotNo, sn);
  }

  /**
   * With the toggle on, disables editing, hides the selection rectangle and covers each disk slot
   * with a label coloured by its logical drive. Turning it off selects the current slot again,
   * which redraws the rectangle and rebuilds the buttons and MoveTo.
   */
  void mapBut_actionPerformed(ActionEvent e) {
    if (mapBut.isSelected()) {
      comboBoxEnable = false;
      f.statusBar1.setText("");
      mapBut.setForeground(Color.red);
      addBut.setEnabled(false);
      remBut.setEnabled(false);
      jLabel2.setIcon(null);
      jComboBox1.setEnabled(false);
      // The selection rectangle is taken out of the pane while the map overlays are shown.
      int id = jLayeredPane1.getIndexOf(imageLabel[dp.slotCnt]);
      if (id != -1) {
        jLayeredPane1.remove(id);
      }
      if (jComboBox1.getItemCount() != 0) {
        jComboBox1.removeAllItems();
      }
      for (int i = 0; i < dp.slotCnt; i++) {
        // -1 marks an empty slot and 99 a controller slot; only disk slots get a map colour.
        if (dp.diskCHNL[i] == -1 || dp.diskCHNL[i] == 99) {
          continue;
        }
        // A logical-drive id of 0 keeps light gray and an id the controller cannot resolve shows
        // magenta. Other colours come from the names in RaidView.ldColorHash; purple is drawn pink
        // and light green as RGB 10,220,10.
        Color ldColor = Color.lightGray;
        int ldid = dp.diskAry[i].getLogicalDriveId();
        if (ldid != 0) {
          LogicalDrive logDrv = (LogicalDrive) f.ctlr.getPartitionContainer(
              ldid);
          if (logDrv != null) {
            String color = (String) RaidView.ldColorHash.get(logDrv);
            if (color == "yellow") {
              ldColor = Color.yellow;
            }
            else if (color == "cyan") {
              ldColor = Color.cyan;
            }
            else if (color == "blue") {
              ldColor = Color.blue;
            }
            else if (color == "green") {
              ldColor = Color.green;
            }
            else if (color == "light green") {
              ldColor = new Color(10, 220, 10);
            }
            else if (color == "orange") {
              ldColor = Color.orange;
            }
            else if (color == "purple") {
              ldColor = Color.pink;
            }
            else if (color == "magenta") {
              ldColor = Color.magenta;
            }
            else {
              ldColor = Color.lightGray;
            }
          }
          else {
            ldColor = Color.magenta;
          }
        }
        ldMapLabel[i].setBackground(ldColor);
        // Inset one pixel per side like the selection rectangle and layered at 100 * (slotCnt + i
        // + 2), above the selection layer and every slot icon. With 10 slots, slot icons use
        // layers 100 to 1000, the selection 1100 and the map labels 1200 to 2100.
        ldMapLabel[i].setBounds(dp.slotPosX[i] + 1, dp.slotPosY[i] + 1,
                                dp.slotImgWidth[dp.slotType[i]] - 2,
                                dp.slotImgHeight[dp.slotType[i]] - 2);
        jLayeredPane1.add(ldMapLabel[i]);
        jLayeredPane1.setLayer(ldMapLabel[i], 100 * (dp.slotCnt + i + 2));
      }
      if (REPAINT) {
        System.out.println("1607 repaint");
      }
      jLayeredPane1.invalidate();
      jLayeredPane1.repaint();
    }
    else {
      mapBut.setForeground(Color.black);
      dp.setSelSlotNo(dp.selSlotNo);
      comboBoxEnable = true;
    }
  }

  /**
   * Handles a click on the main frame's enclosure button: builds the per-controller record name,
   * then either offers the enclosures listed in default.enc in a popup at the click point or shows
   * the frame held in f.en2. When default.enc cannot be read or lists no enclosure, an Enclosure
   * frame opens instead through trdEnclosure.
   */
  void butEnclosure_mouseClicked(MouseEvent e) {
    int rc = 0;
        long sn1 = f.ctlr.getSerialNo();
        // Only the low 32 bits of the serial go into the name, so a serial of -1 gives
        // sffffffff.dat rather than sixteen f digits; toHexString writes lowercase with no leading
        // zeros.
        sn1 = sn1 & 0xFFFFFFFFL;
        String sn = Long.toHexString(sn1);
        datFileName = new StringBuffer().append("s").append(sn).append(".dat").
            toString();

    int fileLen[] = new int[1];
    byte[] dataBuf = new byte[4];
    en2 = f.en2;

    if (ENCDEBUG) {
      System.out.println("1561 Start process file");
    }
    rc = f.ctlr.readFile(datFileName, 0, 4, dataBuf, fileLen);
    rc = 5;
    if (ENCDEBUG) {
      System.out.println("1571 rc:" + rc);
    }

    if (rc != 0) {
      String fileName = "default.enc";
      if (ENCDEBUG) {
        System.out.println("1584 fileName:" + fileName);
      }
      // A 4-byte read used only to learn the file length.
      rc = f.ctlr.readFile(fileName, 0, 4, dataBuf, fileLen);
      if (ENCDEBUG) {
        System.out.println("1588 fileName:" + fileName);
        System.out.println("1589 rc:" + rc);
      }

      if (rc != 0) {
        trdEnclosure();
        return;
      }

      // Rounds down to a multiple of four and adds four, so a length of 10 gives 12 and 12 gives
      // 16; the second read uses that size.
      fileLen[0] = (fileLen[0] / 4) * 4 + 4;
      dataBuf = new byte[fileLen[0]];

      rc = f.ctlr.readFile(fileName, 0, fileLen[0], dataBuf, fileLen);
      if (ENCDEBUG) {
        System.out.println("1600 fileName:" + fileName);
      }
      if (ENCDEBUG) {
        System.out.println("1616 rc:" + rc);
      }

      if (rc != 0) {
        JOptionPane.showMessageDialog(this, "Read config file error!",
                                      "Warning", JOptionPane.WARNING_MESSAGE);
        trdEnclosure();
        return;
      }

      StringBuffer configBuf = new StringBuffer(fileLen[0]);
      // Each byte is cast to one char, with no charset decoding.
      for (int i = 0; i < fileLen[0]; i++) {
        configBuf.append( (char) dataBuf[i]);
      }
      f.config = new String(configBuf);

      int str_ptr = 0, end_ptr = 0;
      if (ENCDEBUG) {
        System.out.println("1631 Break 3");
      }

      encPopupMenu.removeAll();
      // Each [ENC section yields one menu item: the title runs from after the comma that follows
      // name= up to the carriage return, less the one character just before it. For a line
      // name=y,Rack A% ending in a carriage return, the item reads Rack A.
      while ( (str_ptr = f.config.indexOf("[ENC", str_ptr)) != -1) {
        str_ptr = f.config.indexOf("name=", str_ptr);
        str_ptr += 5;
        str_ptr = f.config.indexOf(",", str_ptr);
        str_ptr++;
        end_ptr = f.config.indexOf("\r", str_ptr);
        String title = f.config.substring(str_ptr, --end_ptr);
        // The item text is also its action command, which jMenuItem1_actionPerformed stores as the
        // enclosure name.
        JMenuItem jMenuItem1 = new JMenuItem(title);
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            if (ENCDEBUG) {
              System.out.println("1656 jMenuItem1_actionPerformed");
            }
            jMenuItem1_actionPerformed(e);
          }
        });
        encPopupMenu.add(jMenuItem1);
      }
      if (encPopupMenu.getComponentCount() == 0) {
        encPopupMenu.getComponentCount();
        JOptionPane.showMessageDialog(this, "Enclosure cofig file error !",
                                      "Warning", JOptionPane.WARNING_MESSAGE);
        trdEnclosure();
        return;
      }
      encPopupMenu.show(f.butEnclosure, e.getX(), e.getY());
    }

    else {
      // Shows the frame held in f.en2 when the last construction succeeded; otherwise removes its
      // downloaded images, disposes it and opens an Enclosure frame.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      f.menuOpenEnclosure.setEnabled(false);
      f.butEnclosure.setEnabled(false);
      f.butEnclosure.removeAll();
      if (ENCDEBUG) {
        System.out.println("1576 Break 2");
      }
      if (Enclosure2Ok) {
        f.desktop.add(en2);
        f.butTileSelected();
        f.desktop.getDesktopManager().activateFrame(en2);
        f.butTile_actionPerformed(new ActionEvent(this, 0, new String()));
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        return;
      }
      en2.this_internalFrameClosed(new InternalFrameEvent(en2, 0));
      en2.dispose();
      trdEnclosure();
      return;
    }

  }

  /**
   * Keyboard variant of butEnclosure_mouseClicked with the same file handling; having no mouse
   * position, it shows the popup near the screen centre.
   */
  void butEnclosure_keyClicked(ActionEvent e) {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    int rc = 0;
        long sn1 = f.ctlr.getSerialNo();
        sn1 = sn1 & 0xFFFFFFFFL;
        String sn = Long.toHexString(sn1);
        datFileName = new StringBuffer().append("s").append(sn).append(".dat").
            toString();

    int fileLen[] = new int[1];
    byte[] dataBuf = new byte[4];
    en2 = f.en2;

    if (ENCDEBUG) {
      System.out.println("1561 Start process file");
    }

    rc = f.ctlr.readFile(datFileName, 0, 4, dataBuf, fileLen);
    rc = 5;

    if (ENCDEBUG) {
      System.out.println("1571 rc:" + rc);
    }

    if (rc != 0) {
      String fileName = "default.enc";

      if (ENCDEBUG) {
        System.out.println("1584 fileName:" + fileName);
      }
      rc = f.ctlr.readFile(fileName, 0, 4, dataBuf, fileLen);
      if (ENCDEBUG) {
        System.out.println("1588 fileName:" + fileName);
        System.out.println("1589 rc:" + rc);
      }

      if (rc != 0) {
        trdEnclosure();
        return;
      }

      fileLen[0] = (fileLen[0] / 4) * 4 + 4;
      dataBuf = new byte[fileLen[0]];

      rc = f.ctlr.readFile(fileName, 0, fileLen[0], dataBuf, fileLen);
      if (ENCDEBUG) {
        System.out.println("1600 fileName:" + fileName);
      }
      if (ENCDEBUG) {
        System.out.println("1616 rc:" + rc);
      }

      if (rc != 0) {
        JOptionPane.showMessageDialog(this, "Read config file error!",
                                      "Warning", JOptionPane.WARNING_MESSAGE);
        trdEnclosure();
        return;
      }

      StringBuffer configBuf = new StringBuffer(fileLen[0]);
      for (int i = 0; i < fileLen[0]; i++) {
        configBuf.append( (char) dataBuf[i]);
      }
      f.config = new String(configBuf);

      int str_ptr = 0, end_ptr = 0;

      if (ENCDEBUG) {
        System.out.println("1631 Break 3");
      }

      encPopupMenu.removeAll();
      while ( (str_ptr = f.config.indexOf("[ENC", str_ptr)) != -1) {
        str_ptr = f.config.indexOf("name=", str_ptr);
        str_ptr += 5;
        str_ptr = f.config.indexOf(",", str_ptr);
        str_ptr++;
        end_ptr = f.config.indexOf("\r", str_ptr);
        String title = f.config.substring(str_ptr, --end_ptr);
        JMenuItem jMenuItem1 = new JMenuItem(title);
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            if (ENCDEBUG) {
              System.out.println("1656 jMenuItem1_actionPerformed");
            }
            jMenuItem1_actionPerformed(e);
          }
        });
        encPopupMenu.add(jMenuItem1);
      }
      if (encPopupMenu.getComponentCount() == 0) {
        encPopupMenu.getComponentCount();
        JOptionPane.showMessageDialog(this, "Enclosure cofig file error !",
                                      "Warning", JOptionPane.WARNING_MESSAGE);
        trdEnclosure();
        return;
      }

      // These offsets are coordinates in this frame's space, since JPopupMenu.show places the menu
      // relative to its invoker, not on the screen.
      encPopupMenu.show(this, screen.width / 2 - 80, screen.height / 2 - 60);

    }

    else {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      f.menuOpenEnclosure.setEnabled(false);
      f.butEnclosure.setEnabled(false);
      f.butEnclosure.removeAll();
      if (ENCDEBUG) {
        System.out.println("1576 Break 2");
      }
      if (Enclosure2Ok) {
        f.desktop.add(en2);
        f.butTileSelected();
        f.desktop.getDesktopManager().activateFrame(en2);
        f.butTile_actionPerformed(new ActionEvent(this, 0, new String()));
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        return;
      }
      en2.this_internalFrameClosed(new InternalFrameEvent(en2, 0));
      en2.dispose();
      trdEnclosure();
      return;
    }

  }

  /**
   * Configuration entry point: if the per-controller record can be read, shows f.en2, or cleans it
   * up and falls back when Enclosure2Ok is false. Otherwise builds the enclosure menu from
   * default.enc and shows it over the main frame near the screen centre.
   */
  void Enclosure_Config(ActionEvent e) {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    int rc = 0;
        long sn1 = f.ctlr.getSerialNo();
        sn1 = sn1 & 0xFFFFFFFFL;
        // Same record name as the button handlers build, here by string concatenation.
        datFileName = "s" + Long.toHexString(sn1) + ".dat";
        if(ENCDEBUG)System.out.println(new StringBuffer().append("1854 datFileName:").append(datFileName).toString());
    int fileLen[] = new int[1];
    byte[] dataBuf = new byte[4];
    en2 = f.en2;

    if (ENCDEBUG) {
      System.out.println("1865 Start process file");
    }

    rc = f.ctlr.readFile(datFileName, 0, 4, dataBuf, fileLen);

    if (ENCDEBUG) {
      System.out.println("1873 rc:" + rc);
    }

    if (rc == 0) {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));

      if (ENCDEBUG) {
        System.out.println("1883 Break 2");
      }

      if (Enclosure2Ok) {
        f.desktop.add(en2);
        f.butTileSelected();
        f.desktop.getDesktopManager().activateFrame(en2);

        f.butTile_actionPerformed(new ActionEvent(this, 0, new String()));
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
      else {
        en2.this_internalFrameClosed(new InternalFrameEvent(en2, 0));
        en2.dispose();
        trdEnclosure();
      }
      return;
    }

    else {
      String fileName = "default.enc";

      if (ENCDEBUG) {
        System.out.println("1901 fileName:" + fileName);
      }
      rc = f.ctlr.readFile(fileName, 0, 4, dataBuf, fileLen);
      if (ENCDEBUG) {
        System.out.println("1906 fileName:" + fileName);
        System.out.println("1907 rc:" + rc);
      }

      if (rc != 0) {
        trdEnclosure();
        return;
      }

      fileLen[0] = (fileLen[0] / 4) * 4 + 4;
      dataBuf = new byte[fileLen[0]];

      rc = f.ctlr.readFile(fileName, 0, fileLen[0], dataBuf, fileLen);
      if (ENCDEBUG) {
        System.out.println("1922 fileName:" + fileName);
      }
      if (ENCDEBUG) {
        System.out.println("1924 rc:" + rc);
      }

      if (rc != 0) {
        JOptionPane.showMessageDialog(this, "Read config file error!",
                                      "Warning", JOptionPane.WARNING_MESSAGE);

        trdEnclosure();
        return;
      }

      StringBuffer configBuf = new StringBuffer(fileLen[0]);
      for (int i = 0; i < fileLen[0]; i++) {
        configBuf.append( (char) dataBuf[i]);
      }
      f.config = new String(configBuf);

      if(ENCDEBUG)System.out.println(new StringBuffer().append("1937 f.config:\n").append(f.config).toString());

      int str_ptr = 0, end_ptr = 0;

      if (ENCDEBUG) {
        System.out.println("1939 Break 3");
      }

      encPopupMenu.removeAll();
      while ( (str_ptr = f.config.indexOf("[ENC", str_ptr)) != -1) {
        str_ptr = f.config.indexOf("name=", str_ptr);
        str_ptr += 5;
        str_ptr = f.config.indexOf(",", str_ptr);
        str_ptr++;
        end_ptr = f.config.indexOf("\r", str_ptr);
        String title = f.config.substring(str_ptr, --end_ptr);
        if (ENCDEBUG) {
          System.out.println("1949");
        }
        JMenuItem jMenuItem1 = new JMenuItem(title);
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            if (ENCDEBUG) {
              System.out.println("1951 jMenuItem1_actionPerformed");
            }
            jMenuItem1_actionPerformed(e);
          }
        });

        encPopupMenu.add(jMenuItem1);

      }

      if (encPopupMenu.getComponentCount() == 0) {
        encPopupMenu.getComponentCount();

        JOptionPane.showMessageDialog(this, "Enclosure cofig file error !",
                                      "Warning", JOptionPane.WARNING_MESSAGE);

        trdEnclosure();
        return;
      }

      encPopupMenu.show(f, screen.width / 2 - 80, screen.height / 2 - 60);

    }

  }

  /**
   * Takes the chosen title as f.encName and builds a new Enclosure2 without a record. It is shown
   * when Enclosure2Ok is set; otherwise its close cleanup runs, it is disposed and an Enclosure
   * frame opens.
   */
  void jMenuItem1_actionPerformed(ActionEvent e) {
    f.encName = e.getActionCommand();
    if (ENCDEBUG) {
      System.out.println("1663 encName:" + f.encName);
    }
    setCursor(new Cursor(Cursor.WAIT_CURSOR));

    en2 = new Enclosure2(f);
    if (ENCDEBUG) {
      System.out.println("1689 Enclosure2Ok:" + Enclosure2Ok);
    }
    if (Enclosure2Ok) {
      f.desktop.add(en2);
      f.butTileSelected(); f.desktop.getDesktopManager().activateFrame(en2);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    else {
      en2.this_internalFrameClosed(new InternalFrameEvent(en2, 0));
      en2.dispose();
      trdEnclosure();
    }
  }

  /**
   * Disables the enclosure menu item and button, then opens and activates an Enclosure frame on
   * the desktop.
   */
  void trdEnclosure() {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    f.menuOpenEnclosure.setEnabled(false);
    f.butEnclosure.setEnabled(false);
    f.desktop.add(en = new Enclosure(f));
    f.butTileSelected(); f.desktop.getDesktopManager().activateFrame(en);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Slot model of one enclosure: parallel arrays indexed by slot number and sized by parseRecord.
   * diskCHNL is -1 for an empty slot and 99 for a controller; diskStatus is -1 when empty and
   * otherwise the icon column, 0, 1 or 2. It draws slot, empty and selection labels on the owning
   * frame's layered pane and rewrites the record through writeToCtlr, which appends at the running
   * offset.
   */
  public class DiskPool {
    GrmFrame f;
    Enclosure2 en;
    int slotCnt;
    int selSlotNo = 0;
    int diskStatus[];
    int diskSCID[];
    public int diskCHNL[];
    int diskLUN[];
    Disk diskAry[];
    Device ctlrAry[];
    int ctlrID[];
    Vector ctlrEvtVect = new Vector();
    String fileName;
    /**
     * Write position in fileName for the next writeToCtlr; update resets it to 0 with its first
     * write.
     */
    int offset;
    int slotPosX[], slotPosY[];
    /**
     * Indexed by slot type 0 to 3 and filled in readImgFile2Icon from each type's first icon.
     */
    int slotImgWidth[] = new int[4], slotImgHeight[] = new int[4];
    /**
     * When slots are filled by hand, types 0 and 1 take controllers and 2 and 3 disks; the type
     * picks the row of f.SlotIconList and the slot size, and setStatus may reassign a disk slot's
     * type to choose another image set.
     */
    int slotType[];

    public DiskPool(GrmFrame gf, Enclosure2 enc) {
      f = gf;
      en = enc;
    }

    /**
     * In record mode, draws every occupied slot, refreshes statuses from the controller and moves
     * the layered pane into RaidView's group box. Otherwise it only names the record file after
     * the controller serial, as the button handlers do.
     */
    public void jInit() {
      if (en.readFromRecord) {
        fileName = en.recFileName;
        // Only occupied slots are drawn here; refresh then applies the live status.
        for (int i = 0; i < dp.slotCnt; i++) {
          if (dp.diskCHNL[i] != -1) {
            plotIcon(i);
          }
        }

        refresh();
        if (REPAINT) {
          System.out.println("2149 groupboxdsta1 REPAINT");
        }
        // removeAll drops whatever the group box showed before, so only this enclosure's pane
        // remains in it.
        GrmFrame.rv.groupboxdsta1.removeAll();
        GrmFrame.rv.groupboxdsta1.add(en.jLayeredPane1, BorderLayout.CENTER);
        GrmFrame.rv.groupboxdsta1.invalidate();
        GrmFrame.rv.groupboxdsta1.repaint();
      }
      else {
        long sn1 = f.ctlr.getSerialNo();
        sn1 = sn1 & 0xFFFFFFFFL;
        String sn = Long.toHexString(sn1);

        fileName = new StringBuffer().append("s").append(sn).append(".dat").
            toString();
      }
      if (ENCDEBUGL2) {}
      if (ENCDEBUGL2) {
        System.out.println("2128 selNode:" + selNode);
      }
    }

    /**
     * A disk counts as placed when some slot holds its channel, SCSI id and LUN.
     */
    public boolean isAdded(Disk dsk) {
      int ch = dsk.getPhysicalChannelId();
      int id = dsk.getScsiId();
      int lun = dsk.getScsiLun();
      for (int i = 0; i < slotCnt; i++) {
        if (diskCHNL[i] == ch && diskSCID[i] == id && diskLUN[i] == lun) {
          return true; // Yes, it is added
        }
      }
      return false; // No, it is not added
    }

    /**
     * Needs both the stored id and an equal Device object in the same slot; ctlrAry starts null
     * after parseRecord, so a controller restored from the record matches only once findCtlr binds
     * it.
     */
    public boolean isAdded(Device ctlr) {
      int id = ctlr.getMyId();
      for (int i = 0; i < slotCnt; i++) {
        if (id == ctlrID[i] && ctlr.equals(ctlrAry[i])) {
          return true; // Yes, it is added
        }
      }
      return false; // No, it is not added
    }

    /**
     * move the selected slot to the other slot
     * @param oldSlotNo - old slot #
     * @param newSlotNo - new slot #
     */
    void move(int oldSlotNo, int newSlotNo) {
      // Slot type and position stay with each slot and only the occupant's data is copied; the old
      // slot is then cleared with its label removed, the new slot is selected and drawn, and
      // update rewrites the record.
      diskCHNL[newSlotNo] = diskCHNL[oldSlotNo];
      diskSCID[newSlotNo] = diskSCID[oldSlotNo];
      diskStatus[newSlotNo] = diskStatus[oldSlotNo];
      diskLUN[newSlotNo] = diskLUN[oldSlotNo];
      diskAry[newSlotNo] = diskAry[oldSlotNo];
      ctlrAry[newSlotNo] = ctlrAry[oldSlotNo];
      ctlrID[newSlotNo] = ctlrID[oldSlotNo];
      remove(oldSlotNo);
      setSelSlotNo(newSlotNo);
      plotIcon(selSlotNo);
      update();
    }

    /**
     * Places ctlr in the selected slot and sets diskCHNL to 99 so the slot counts as occupied
     * while the Map view skips it. Status 0 picks the first controller icon. After the record is
     * rewritten, the 99 markers are counted: two give a redundant-controller notice, three or more
     * a third-controller notice.
     */
    void add(Device ctlr) {
      int i, j;
      ctlrAry[selSlotNo] = ctlr;
      ctlrID[selSlotNo] = ctlr.getMyId();
      diskCHNL[selSlotNo] = 99;

      // 0: online
      diskStatus[selSlotNo] = 0;

      plotIcon(selSlotNo);

      en.addBut.setEnabled(false);
      en.remBut.setEnabled(true);
      selNextSlot();
      update();
      // Counted after the add, so placing the second controller gives j == 2.
      for (i = 0, j = 0; i < slotCnt; i++) {
        if (dp.diskCHNL[i] == 99) {
          j++;
        }
      }
      if (j == 2) {
        JOptionPane.showMessageDialog(en, "Adding redundant controller.",
                                      "Information", JOptionPane.INFORMATION_MESSAGE);
      }
      if (j > 2) {
        JOptionPane.showMessageDialog(en, "Adding the third controller.",
                                      "Information", JOptionPane.INFORMATION_MESSAGE);
      }
    }

    /**
     * Stores the disk's address in the selected slot and maps its status code to an icon column:
     * 0x12 gives 0, 9 gives 1, and the listed failure codes and any unlisted code, such as 0x40,
     * give 2. Then draws it, moves the selection on and rewrites the record.
     */
    void add(Disk dsk) {
      diskCHNL[selSlotNo] = dsk.getPhysicalChannelId();
      diskSCID[selSlotNo] = dsk.getScsiId();
      diskLUN[selSlotNo] = dsk.getScsiLun();
      diskAry[selSlotNo] = dsk;
      int status = dsk.getStatus();

      if (status == 1 || status == 4 || status == 5 || status == 6 ||
          status == 0x11 || status == 0x12 || status == 0x13) {
        // on-line, creating, rebuilding, adding, cloning, clone, Copying
        diskStatus[selSlotNo] = 0;
      }
      else if (status == 0 || status == 2 || status == 3 || status == 9) {
        // new, used, local spare, global spare
        diskStatus[selSlotNo] = 1;
      }
      else if (status == 0x3f || status == 0xfc || status == 0xfd ||
               status == 0xfe || status == 0xff) {
        // absent,missing x3,bad
        diskStatus[selSlotNo] = 2;
      }
      else {
        diskStatus[selSlotNo] = 2;
      }

      plotIcon(selSlotNo);

      en.addBut.setEnabled(false);
      en.remBut.setEnabled(true);
      selNextSlot();
      update();
    }

    /**
     * Moves the extra label imageLabel[slotCnt] over slot sn, inset one pixel per side: a slot at
     * (10, 20) of size 40 by 12 gives bounds (11, 21, 38, 10). Its layer, 100 * (slotCnt + 1), is
     * above every slot label, whose layers run from 100 to 100 * slotCnt.
     */
    void plotSelIcon(int sn) {
      en.jLayeredPane1.remove(imageLabel[slotCnt]);
      imageLabel[slotCnt].setBounds(dp.slotPosX[sn] + 1, dp.slotPosY[sn] + 1,
                                    dp.slotImgWidth[dp.slotType[sn]] - 2,
                                    dp.slotImgHeight[dp.slotType[sn]] - 2);
      en.jLayeredPane1.add(imageLabel[slotCnt]);
      en.jLayeredPane1.setLayer(imageLabel[slotCnt], 100 * (slotCnt + 1));
      if (REPAINT) {
        System.out.println("2248 repaint");
      }
      en.jLayeredPane1.invalidate();
      en.jLayeredPane1.repaint();
    }

    /**
     * Keeps a label at the slot's full size but without an icon, so the slot still holds its layer
     * with no image.
     */
    void plotIconEmpty(int no) {
      if (DISKDEBUG) {
        System.out.println(new StringBuffer().append("2309 slot[").append(no)
                           .append("]:Empty").toString());
      }
      en.imageLabel[no].setIcon(null);
      en.imageLabel[no].setBounds(dp.slotPosX[no], dp.slotPosY[no],
                                  dp.slotImgWidth[dp.slotType[no]],
                                  dp.slotImgHeight[dp.slotType[no]]);
      en.jLayeredPane1.add(imageLabel[no]);
      en.jLayeredPane1.setLayer(imageLabel[no], 100 * (no + 1));
      en.jLayeredPane1.invalidate();
      en.jLayeredPane1.repaint();
    }

    /**
     * Shows icon SlotIconList[slotType][diskStatus] for slot no at its position and size;
     * diskStatus must be a valid column, since -1 would index outside the row. The layer 100 * (no
     * + 1) keeps slots ordered by number.
     */
    void plotIcon(int no) {

      en.imageLabel[no].
          setIcon(f.SlotIconList[slotType[no]][diskStatus[no]]);
      en.imageLabel[no].setBounds(slotPosX[no], slotPosY[no],
                                  slotImgWidth[slotType[no]],
                                  slotImgHeight[slotType[no]]);

      en.jLayeredPane1.add(imageLabel[no]);
      en.jLayeredPane1.setLayer(imageLabel[no], 100 * (no + 1));

      en.jLayeredPane1.invalidate(); en.jLayeredPane1.repaint();

    }

    /**
     * Empties the selected slot, removes its label, moves the selection on and rewrites the
     * record; remove(int) does the same clearing without the last two steps.
     */
    void remove() {
      diskCHNL[selSlotNo] = -1;
      diskSCID[selSlotNo] = -1;
      diskLUN[selSlotNo] = -1;
      diskStatus[selSlotNo] = -1;
      diskAry[selSlotNo] = null;
      ctlrAry[selSlotNo] = null;
      ctlrID[selSlotNo] = -1;
      if (REPAINT) {
        System.out.println("2290 repaint");
      }
      en.jLayeredPane1.remove(imageLabel[selSlotNo]);
      en.jLayeredPane1.invalidate(); en.jLayeredPane1.repaint();
      selNextSlot();
      update();
    }

    /**
     * Used by move, which handles selection and saving itself.
     */
    void remove(int sn) {
      diskCHNL[sn] = -1;
      diskSCID[sn] = -1;
      diskLUN[sn] = -1;
      diskStatus[sn] = -1;
      diskAry[sn] = null;
      ctlrAry[sn] = null;
      ctlrID[sn] = -1;
      if (REPAINT) {
        System.out.println("2312 repaint");
      }
      en.jLayeredPane1.remove(imageLabel[sn]);
      en.jLayeredPane1.invalidate(); en.jLayeredPane1.repaint();
    }

    /**
     * Rewrites the full record in the layout parseRecord reads and ends it with $$$. Image rows
     * without a first name are written as ctlr_typeK=$% or drv_typeK=$%, which the parser leaves
     * untouched. Each entry is padded by writeToCtlr, so entries start at offsets that are
     * multiples of four.
     */
    void update() {
      // Passing 0 resets offset; every later call appends after the previous entry.
      writeToCtlr(new StringBuffer("name=" + TitleColor + "," + f.encName + "%"), 0);
      writeToCtlr(new StringBuffer("background=" + bgPosX + "," + bgPosY + "," + backImgFileNm + "%"));
      writeToCtlr(new StringBuffer("boardercolor=" + boderColor + "%"));
      for (int k = 0; k < 2; k++) {
        if (f.SlotImgFileNmList[k][0] != null) {
          writeToCtlr(new StringBuffer("ctlr_type" + k + "=" + f.SlotImgFileNmList[k][0] + "," + f.SlotImgFileNmList[k][1] + "%"));
        }
        else
          writeToCtlr(new StringBuffer("ctlr_type" + k + "=$%"));
      }
      for (int k = 0; k < 2; k++) {
        if (f.SlotImgFileNmList[k + 2][0] != null) {
          writeToCtlr(new StringBuffer("drv_type" + k + "=" + f.SlotImgFileNmList[k + 2][0] + "," + f.SlotImgFileNmList[k + 2][1] + "," + f.SlotImgFileNmList[k + 2][2] + "%"));
        }
        else
          writeToCtlr(new StringBuffer("drv_type" + k + "=$%"));
      }
      writeToCtlr(new StringBuffer("S/N=" + f.ctlr.getSerialNo() + "%"));
      writeToCtlr(new StringBuffer("SlotCnt=" + slotCnt + "%"));
      for (int i = 0; i < slotCnt; i++) {
        writeToCtlr(new StringBuffer("Slot_" + i + "_=" + slotType[i] + "," + slotPosX[i] + "," + slotPosY[i] + "," + diskCHNL[i] + "," + diskSCID[i] + "," + diskLUN[i] + "," + diskStatus[i] + "," + ctlrID[i] + "%"));
      }
      // Terminate writing to file
      writeToCtlr(new StringBuffer("$$$"));
    }

    /**
     * Updates the first slot among 0 to slotCnt - revDISK - 1 whose channel and SCSI id match. The
     * controller status is reduced to an icon column; unlike add(Disk), unlisted codes give 1
     * here. For an on-line disk, the config index of the logical drive holding it picks the slot
     * type and column, and lun is reused to carry that index.
     */
    void setStatus(int ch, int id, int lun, int status) {
      int ldindex = -1;
      for (int i = 0; i < (slotCnt - revDISK); i++) {
        if (diskCHNL[i] != ch || diskSCID[i] != id) {
          continue;
        }
        if (status == 1 || status == 4 || status == 5 || status == 6 ||
            status == 0x11 || status == 0x12 || status == 0x13) {
          // 1 on-line,
          // 4 creating,
          // 5 rebuilding,
          // 6 adding
          // 0x11 cloning
          // 0x12 clone
          // 0x13 copying
          status = 0;
        }
        else if (status == 0 || status == 2 || status == 3 || status == 9) {
          // 0 new,
          // 2 used,
          // 3 local spare, 9 Global Spare
          status = 1;
        }
        else if (status == 0x3f || status == 0xfc || status == 0xfd ||
                 status == 0xfe || status == 0xff) {
          // 0x3f Absent
          // 0xfc,0xfd,0xfe,Missing
          // 0xff Bad
          status = 2;
        }
        else {
          status = 1;
        }

        // Searches every logical drive's channels for this slot's disk; ldindex stays -1 when none
        // holds it.
        if (status == 0) {
          boolean FindDsk = false;
          Vector ldVect = f.ctlr.getLogicalDriveList();
          for (int k = 0; k < ldVect.size(); k++) {
            LogicalDrive ld = (LogicalDrive) ldVect.elementAt(k);

            Vector chlVecttmp = ld.getScsiChannelList();
            for (int m = 0; m < chlVecttmp.size(); m++) {
              Channel chltmp = (Channel) chlVecttmp.elementAt(m);
              Vector dskVecttmp = chltmp.getScsiDeviceList( -1);
              for (int j = 0; j < dskVecttmp.size(); j++) {
                Disk dsktmp = (Disk) dskVecttmp.elementAt(j);
                int idnum = dsktmp.getPhysicalChannelId();

                if (diskCHNL[i] == idnum && diskSCID[i] == dsktmp.getScsiId()) {
                  ldindex = ld.getCfgIndex();
                  FindDsk = true;
                  break;
                }
              }
              if (FindDsk) {
                break;
              }
            }
            if (FindDsk) {
              break;
            }
          }

          if (!FindDsk) {
            System.out.println("UpdateDskIcon Exception.");
          }

          // pick the slot image set and status icon from the logical drive index
          switch (ldindex) {
            // Example: index 5 gives type 0 with column 1, so the disk is drawn with
            // SlotIconList[0][1]. An index outside 0 to 7, including -1, leaves slotType as it
            // was, with column 0 and the caller's lun.
            case 0:
              slotType[i] = 2;
              status = 0;
              lun = 0;
              break;
            case 1:
              slotType[i] = 3;
              status = 0;
              lun = 1;
              break;
            case 2:
              slotType[i] = 3;
              status = 1;
              lun = 2;
              break;
            case 3:
              slotType[i] = 3;
              status = 2;
              lun = 3;
              break;
            case 4:
              slotType[i] = 0;
              status = 0;
              lun = 4;
              break;
            case 5:
              slotType[i] = 0;
              status = 1;
              lun = 5;
              break;
            case 6:
              slotType[i] = 1;
              status = 0;
              lun = 6;
              break;
            case 7:
              slotType[i] = 1;
              status = 1;
              lun = 7;
              break;

            default:
              break;
          }

        }
        else {
          // A disk that is not on-line uses type 2 and LUN 0 with its mapped column.
          slotType[i] = 2;
          lun = 0;
        }

        // Only a change in LUN or status redraws; the selection rectangle is drawn again first
        // when this is the selected slot.
        if (diskLUN[i] != lun || diskStatus[i] != status) {
          diskStatus[i] = status;
          diskLUN[i] = lun;
          en.jLayeredPane1.remove(imageLabel[i]);
          if (i == selSlotNo) {
            plotSelIcon(i);
          }
          plotIcon(i);
        }
        // Stops after the first matching slot.
        break;
      }
    }

    /**
     * Advances the selection and wraps from the last slot to 0, so with 8 slots, 7 goes to 0.
     * comboBoxEnable is held false meanwhile so rebuilding MoveTo is not taken as a move.
     */
    void selNextSlot() {
      int sel;
      if (selSlotNo == (slotCnt - 1)) {
        sel = 0;
      }
      else {
        sel = selSlotNo + 1;
      }
      comboBoxEnable = false;
      setSelSlotNo(sel);
      comboBoxEnable = true;
    }

    /**
     * Selects slot sn and syncs the UI to it: selection rectangle, status bar, Add and Remove, the
     * MoveTo choices and the logical-drive icon. Class.forName throws a checked exception, so the
     * body sits in a try whose Throwable is passed on unchanged through rethrow.
     */
    void setSelSlotNo(int sn) {
      String sts;
      Vector sVect;
      try {
        selSlotNo = sn;

        plotSelIcon(selSlotNo);

        // A slot is empty when both markers are -1; Add is then enabled from the last tree node
        // picked, by the slot-type rules of allDrvTreeMouseClick1.
        if (diskCHNL[selSlotNo] == -1 &&
            ctlrID[selSlotNo] == -1) {
          f.statusBar1.setText("Empty slot.");
          en.remBut.setEnabled(false);
          en.jComboBox1.setEnabled(false);
          if (en.jComboBox1.getItemCount() != 0) {
            en.jComboBox1.removeAllItems();
          }

          // selNode stays null until addBut_actionPerformed has run once.
          if (selNode != null) {
            Object value = ( (DefaultMutableTreeNode) selNode).getUserObject();
            if (value instanceof Disk) {
              Disk d = (Disk) value;
              if (!isAdded(d) && (dp.slotType[selSlotNo] == 2 ||
                                  dp.slotType[selSlotNo] == 3)) {
                en.addBut.setEnabled(true);
              }
              else {
                en.addBut.setEnabled(false);
              }
            }
            else if (value instanceof Device) {
              Device ctlr = (Device) value;
              if ( (dp.slotType[dp.selSlotNo] == 0 ||
                      dp.slotType[dp.selSlotNo] == 1)) {
                en.addBut.setEnabled(true);
              }
              else {
                en.addBut.setEnabled(false);
              }
            }
            else {
              en.addBut.setEnabled(false);
            }
          }
          else {
            en.addBut.setEnabled(false);
          }
          en.jLabel2.setIcon(null);
        }
        else if (dp.slotType[sn] == 0 || dp.slotType[sn] == 1 ||
                 dp.slotType[sn] == 2 || dp.slotType[sn] == 3) {
          if (dp.slotType[sn] == 0 || dp.slotType[sn] == 1) {
            sts = "Ctlr ID : " + dp.ctlrID[sn];
            f.statusBar1.setText(sts);
            en.addBut.setEnabled(false);
            en.remBut.setEnabled(true);

            // MoveTo lists only other empty controller slots, labelled from 1 (Slot_2 for index
            // 1); with none, the box stays disabled.
            sVect = new Vector();
            en.jComboBox1.setEnabled(false);
            for (int i = 0; i < slotCnt; i++) {
              if (i == selSlotNo) {
                continue;
              }
              // select empty
              if (diskCHNL[i] == -1 &&
                  (dp.slotType[i] == 0 || dp.slotType[i] == 1)) {
                sVect.addElement("Slot_" + (i + 1));
              }
            }
            if (!sVect.isEmpty()) {
              javax.swing.JComboBox combo = new JComboBox(sVect);
              en.jComboBox1.setModel(combo.getModel());
              en.jComboBox1.setEnabled(true);
            }
            en.jLabel2.setIcon(null);

          }
          else if (dp.slotType[sn] == 2 || dp.slotType[sn] == 3) {
            // diskAry[sn] must be bound for a disk slot; add(Disk) and initDISK set it.
            int status = dp.diskAry[sn].getStatus();
            long diskSize = dp.diskAry[sn].getSize();
            String diskSpeed = dp.diskAry[sn].getXferRateString();
            String diskVendor = dp.diskAry[sn].getVendorString();
            switch (status) {
              case 0:
                sts = "New";
                break;
              case 1:
                sts = "On-Line";
                break;
              case 2:
                sts = "Used";
                break;
              case 3:
                sts = "Local Spare";
                break;
              case 4:
                sts = "Creating";
                break;
              case 5:
                sts = "Rebuilding";
                break;
              case 6:
                sts = "Adding";
                break;
              case 9:
                sts = "Global Spare";
                break;
              case 0x11:
                sts = "Cloning";
                break;
              case 0x12:
                sts = "Clone";
                break;
              case 0x13:
                sts = "Copying";
                break;
              case 0x3f:
                sts = "Absent";
                break;
              case 0xfc:
              case 0xfd:
              case 0xfe:
                sts = "Missing";
                break;
              case 0xff:
                sts = "Bad";
                break;
              default:
                sts = "Undefined";
            }

            en.addBut.setEnabled(false);
            en.remBut.setEnabled(true);
            sVect = new Vector();
            en.jComboBox1.setEnabled(false);

            // Disk moves are offered only to other empty slots whose type is not a controller
            // type.
            for (int i = 0; i < slotCnt; i++) {
              if (i == selSlotNo) {
                continue;
              }
              // select empty
              if (diskCHNL[i] == -1 &&
                  (dp.slotType[i] != 0 && dp.slotType[i] != 1)) {
                sVect.addElement("Slot_" + (i + 1));
              }
            }
            if (!sVect.isEmpty()) {
              javax.swing.JComboBox combo = new JComboBox(sVect);
              en.jComboBox1.setModel(combo.getModel());
              en.jComboBox1.setEnabled(true);
            }
            en.jLabel2.setIcon(null);

            // Same colour lookup as the Map view, shown as a small icon beside LogicDrive; an id
            // of 0 gives ld.GIF, and an id the controller cannot resolve gives the magenta icon.
            int ldid = dp.diskAry[selSlotNo].getLogicalDriveId();
            if (ldid != 0) {
              LogicalDrive logDrv = (LogicalDrive) f.ctlr.
                  getPartitionContainer(ldid);
              if (logDrv != null) {
                String color = (String) RaidView.ldColorHash.get(logDrv);
                if (color == "yellow") {
                  en.jLabel2.setIcon(new ImageIcon(Class.forName(
                      "grm.GrmTreeCellRenderer").getResource("LdY1-Nb.gif")));
                }
                else if (color == "cyan") {
                  en.jLabel2.setIcon(new ImageIcon(Class.forName(
                      "grm.GrmTreeCellRenderer").getResource("LdC1-Nb.gif")));
                }
                else if (color == "blue") {
                  en.jLabel2.setIcon(new ImageIcon(Class.forName(
                      "grm.GrmTreeCellRenderer").getResource("LdB1-Nb.gif")));
                }
                else if (color == "green") {
                  en.jLabel2.setIcon(new ImageIcon(Class.forName(
                      "grm.GrmTreeCellRenderer").getResource("LdG1-Nb.gif")));
                }
                else if (color == "light green") {
                  en.jLabel2.setIcon(new ImageIcon(Class.forName(
                      "grm.GrmTreeCellRenderer").getResource("LdLG1-Nb.gif")));
                }
                else if (color == "orange") {
                  en.jLabel2.setIcon(new ImageIcon(Class.forName(
                      "grm.GrmTreeCellRenderer").getResource("LdO1-Nb.gif")));
                }
                else if (color == "purple") {
                  en.jLabel2.setIcon(new ImageIcon(Class.forName(
                      "grm.GrmTreeCellRenderer").getResource("LdP1-Nb.gif")));
                }
                else if (color == "magenta") {
                  en.jLabel2.setIcon(new ImageIcon(Class.forName(
                      "grm.GrmTreeCellRenderer").getResource("LdM1-Nb.gif")));
                }
                else {
                  en.jLabel2.setIcon(new ImageIcon(Class.forName(
                      "grm.GrmTreeCellRenderer").getResource("ld.GIF")));
                }
              }
              else {
                en.jLabel2.setIcon(new ImageIcon(Class.forName(
                    "grm.GrmTreeCellRenderer").getResource("LdM1-Nb.gif")));
              }
            }
            else {
              en.jLabel2.setIcon(new ImageIcon(Class.forName(
                  "grm.GrmTreeCellRenderer").getResource("ld.GIF")));
            }

          }

        }
      }
      catch (Throwable error) {
        throw rethrow(error);
      }
    }

    /**
     * Pads sBuf with NUL characters to the next multiple of four, always adding at least one, so
     * an 11-character entry becomes 12 and a 12-character one 16. It then writes at offset and
     * advances offset by the padded length whether or not the write succeeded; a non-zero rc also
     * shows a dialog. getBytes yields bufLen bytes only for single-byte text.
     */
    int writeToCtlr(StringBuffer sBuf) {
      int bufLen = (sBuf.length() / 4 + 1) * 4;
      sBuf.setLength(bufLen);

      String str = new String(sBuf);
      byte dataBuf[] = str.getBytes();

      int rc = f.ctlr.writeFile(fileName, offset, bufLen, dataBuf);
      if (ENCDEBUG) {
        System.out.println("2287 rc:" + rc);
      }
      offset += bufLen;
      if (rc != 0) {
        JOptionPane.showMessageDialog(en, "Enclosure update file error!",
                                      "Warning", JOptionPane.WARNING_MESSAGE);
      }
      return rc;
    }

    /**
     * Same as writeToCtlr(StringBuffer), but first sets offset to offset1 so update can restart
     * the file at 0.
     */
    int writeToCtlr(StringBuffer sBuf, int offset1) {
      int bufLen = (sBuf.length() / 4 + 1) * 4;
      sBuf.setLength(bufLen);
      String str = new String(sBuf);
      byte dataBuf[] = str.getBytes();
      offset = offset1;
      int rc = f.ctlr.writeFile(fileName, offset, bufLen, dataBuf);

      if (ENCDEBUG) {
        System.out.println("2307 rc:" + rc);
      } offset += bufLen;

      if (rc != 0) {
        JOptionPane.showMessageDialog(en, "Enclosure update file error!",
                                      "Warning", JOptionPane.WARNING_MESSAGE);
      }
      return rc;
    }

    /**
     * Rebinds diskAry from the controller's current disk lists. Then, for each occupied slot below
     * slotCnt - revDISK, it shows an empty image when no disk matched, or passes the disk's live
     * status to setStatus.
     */
    void refresh() {
      initDISK();

      for (int i = 0; i < (slotCnt - revDISK); i++) {
        if (diskCHNL[i] != -1) {

          if (DISKDEBUG) {
            System.out.println(new StringBuffer().
                               append("2800 diskAry[").append(i).append("]:").
                               append(diskAry[i]).toString());
          }
          if (dp.slotType[i] == 0 ||
              dp.slotType[i] == 1 ||
              dp.slotType[i] == 2 ||
              dp.slotType[i] == 3) {
            if (diskAry[i] == null) {
              plotIconEmpty(i); //no disk
            }
            else {
              int status = diskAry[i].getStatus();
              setStatus(diskCHNL[i], diskSCID[i], diskLUN[i], status);
            }
          }
        }
      }
    }

    /**
     * Clears diskAry for the first f.rv.baynumber slots, then binds every listed disk to each slot
     * with the same channel and SCSI id; LUN is not compared here.
     */
    void initDISK() {
      Vector chlVect = new Vector(), dskVect;
      Disk dsk;
      int i = 0, j = 0;

      chlVect = f.ctlr.getScsiChannelList();

      for (j = 0; j < f.rv.baynumber; j++) {
        diskAry[j] = null;
      }
      for (Enumeration e = chlVect.elements(); e.hasMoreElements(); ) {
        Channel chl = (Channel) e.nextElement();
        dskVect = chl.getScsiDiskList();
        for (Enumeration ee = dskVect.elements(); ee.hasMoreElements(); ) {
          dsk = (Disk) ee.nextElement();
          for (i = 0; i < slotCnt; i++) {
            if (diskCHNL[i] == dsk.getPhysicalChannelId() &&
                diskSCID[i] == dsk.getScsiId()) {
              diskAry[i] = dsk;
            }
          }
        }
      }
    }

    /**
     * Keeps slot sn only if its stored controller id equals the current controller's id, otherwise
     * empties the slot's markers; on a match it binds ctlrAry so isAdded(Device) can find it.
     */
    boolean findCtlr(int sn) {
      if (ctlrID[sn] != f.ctlr.getMyId()) {
        diskCHNL[sn] = -1;
        diskStatus[sn] = -1;
        ctlrID[sn] = -1;
        return false;
      }
      else {
        ctlrAry[sn] = f.ctlr;
        return true;
      }
    }

    /**
     * Looks for the slot's disk on mode-0 channels by channel, id and LUN; on a hit it binds
     * diskAry and updates the icon through setStatus, otherwise it empties the slot.
     */
    boolean findDisk(int sn) {
      Vector chlVect, dskVect;
      int id2, lun2;
      chlVect = f.ctlr.getScsiChannelList();
      int ch = diskCHNL[sn];
      int id = diskSCID[sn];
      int lun = diskLUN[sn];
      int ch2;
      for (Enumeration e = chlVect.elements(); e.hasMoreElements(); ) {
        Channel chl = (Channel) e.nextElement();
        ch2 = chl.getPhysicalChannelId();
        if (chl.getMode() != 0 || ch != ch2) {
          continue;
        }
        dskVect = chl.getScsiDiskList();
        if (dskVect.isEmpty()) {
          continue;
        }
        for (Enumeration ee = dskVect.elements(); ee.hasMoreElements(); ) {
          Disk dsk = (Disk) ee.nextElement();
          id2 = dsk.getScsiId();
          lun2 = dsk.getScsiLun();
          // channel, id and lun together identify a disk on a controller
          if (id != id2 || lun != lun2) {
            continue;
          }
          int status = dsk.getStatus();
          diskAry[sn] = dsk;
          setStatus(ch, id, lun, status);
          return true;
        }
      } diskCHNL[sn] = -1;
      diskSCID[sn] = -1;
      diskLUN[sn] = -1;
      diskStatus[sn] = -1;
      diskAry[sn] = null;
      return false;
    }

    // rethrows any throwable unchanged, without declaring it
    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no throws clause is needed; the RuntimeException
      // return type only lets callers write throw rethrow(e) so the compiler sees the block end.
      throw (T) thrown;
    }

  }

}
