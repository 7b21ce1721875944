/*
 * Shows one disk enclosure as a picture made of slot images and keeps that layout in a record file
 * stored on the RAID controller. initialize has parseRecord read the record into the shared
 * SaftePool arrays, has readImgFile2Icon copy the background and slot images from the controller
 * into the working folder and load them, and then builds the frame. SaftePool.jInit matches each
 * stored slot to the live controller or a live disk and draws it on jLayeredPane1. After that,
 * mouse, tree, combo and button handlers change the pool, and SaftePool.update writes the whole
 * record back. butEnclosure_mouseClicked, Enclosure_Config and jMenuItem1_actionPerformed decide
 * whether to show this view, offer a menu of enclosure names from default.saf, or fall back to an
 * Enclosure frame through trdEnclosure.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.SplitPanel;
import com.borland.jbcl.layout.PaneConstraints;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.SAFTEDevice;
import com.quadefen.raidclass.SAFTELogicalUnit;
import com.quadefen.raidclass.SAFTEManagedObject;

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
import java.lang.reflect.Array;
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
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Several members are static: spool, both trees, the mouse and key adapters, and Enclosure3Ok.
 * Every Enclosure3 shares them, and each new instance replaces spool and Enclosure3Ok for all the
 * others.
 */
public class Enclosure3 extends JInternalFrame
{
           /**
            * SAFTE is on, so getSafteHash prints every logical unit and the finished table to
            * standard output. The other flags only gate debug printing.
            */
           boolean SAFTE = true;
           boolean SAFTEDEBUG = false;
           boolean REPAINT = false;
           boolean EN3DEBUG = false;
           boolean ENCDEBUG = false;
           boolean IMAGEDEBUG = false;
           boolean SAFTEDETAILDEBUG = false;
           boolean PLOTICONDEBUG = false;
           boolean SAFTEDEVDEBUG = false;

           long sn1;
           String sn;
           /**
            * The tree node last taken by one of the add handlers. setSelSlotNo reads its user
            * object to decide whether addBut may be enabled when the user selects an empty slot.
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
     * Both trees start empty. buildAllDrvTree and buildSafteTree replace their models with ones
     * built from the live controller.
     */
    public static JTree allDrvTree = new JTree(new Vector());
    public static JTree safteTree = new JTree(new Vector());
    BevelPanel bevelPanel4 = new BevelPanel();
    BevelPanel bevelPanel5 = new BevelPanel();
    JButton remBut = new JButton();
    FlowLayout flowLayout2 = new FlowLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    DefaultListSelectionModel lsm;
    DefaultListSelectionModel lsm1;
    DefaultTableColumnModel tcm;
    JDialog d;
    DefaultTableModel dtm;
    DefaultTableColumnModel dtcm;
    /**
     * Holds whichever tree listener either build method installed last, so a rebuild can remove it
     * before adding a new one.
     */
    static MouseAdapter ma;
    static MouseAdapter ma1;
    static MouseAdapter ma2;
    static MouseAdapter ma3;
    static MouseAdapter ma4;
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

           static KeyAdapter ka1;
           static KeyAdapter ka2;
           static KeyAdapter ka3;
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
            * One label per slot for its status image, plus one more at index slotCnt that acts as
            * the bordered selection marker. parseRecord sizes the array once slotCnt is known.
            */
           JLabel[] imageLabel;
           JLabel imageBack = new JLabel();
           
           /**
            * True only for the constructor that takes a record file name. initialize and
            * SaftePool.jInit branch on it.
            */
           boolean readFromRecord;
           /**
            * The slot state of the most recently constructed frame. Handlers reach it both through
            * this field and through SaftePool's own fields, which is the same object only for that
            * latest frame.
            */
           public static SaftePool spool;
           
           String recFileName;
           String record;

           /**
            * One opaque label per slot. In map mode it is tinted with the color of the slot disk's
            * logical drive and laid over the slot image.
            */
           JLabel[] ldMapLabel;
           JPanel jPanel6 = new JPanel();
           JToggleButton mapBut = new JToggleButton();
           static final int IMG_FILE_CNT = 6;
           /**
            * While this is false, jComboBox1_actionPerformed ignores the events that setModel and
            * removeAllItems fire during programmatic refills. It starts false, and only
            * selNextSlot or leaving map mode sets it to true.
            */
           boolean comboBoxEnable = false;
           /**
            * Image file names indexed by [slot type][status]. Rows 0 and 1 are the two controller
            * slot types and rows 2 and 3 the two drive slot types. A controller row fills columns
            * 0 and 1, a drive row fills columns 0 to 2, and a row stays null when the record gives
            * '$'.
            */
           String[][] SlotImgFileNmList = new String[4][3];
           /**
            * Icons loaded from the local copies of SlotImgFileNmList, with the same indexing.
            * plotIcon picks one by slotType and diskStatus.
            */
           ImageIcon[][] SlotIconList = new ImageIcon[4][3];

           /**
            * One-letter color code read from the record's name entry. initialize turns it into the
            * title label color, and update writes it back unchanged.
            */
           String TitleColor;
           JPopupMenu encPopupMenu = new JPopupMenu();
           /**
            * Position of the background image on the layered pane, read from the record's
            * background entry.
            */
           int bgPosX;
           int bgPosY;
           int ctlr_cnt;
           int drv_cnt;
           String backImgFileNm = new String();
           ImageIcon backgroundIcon;
           /**
            * One-letter color code for the selection marker's border, read from the record's
            * boardercolor entry.
            */
           String boderColor;
           
           /**
            * Result of the last initialize. It is true only when the record parsed and every image
            * copied. The openers test it after construction.
            */
           public static boolean Enclosure3Ok;   
           
           /**
            * en3 is the frame the open handlers show or dispose. en is the fallback Enclosure
            * frame that trdEnclosure creates.
            */
           Enclosure2 en2;
           Enclosure3 en3;
           Enclosure en;
           GrmAfterConnect gac;
           String datFileName;
           Object node;
           
    /**
     * Builds the view from the enclosure record stored on the controller under fileName. Errors
     * from initialize are only printed, so the caller must check Enclosure3Ok afterwards.
     */
    public Enclosure3(GrmFrame f, String fileName)
    {
           readFromRecord = true;
           recFileName = fileName;
           this.f = f;
           try
           {
                  initialize();
           }
           catch(Exception e)
           {
                  e.printStackTrace();
           }
    }

    /**
     * Without a record name readFromRecord is false. initialize then clears Enclosure3Ok and
     * returns before any frame setup.
     */
    public Enclosure3(GrmFrame f)
    {
           readFromRecord = false;
           this.f = f;
           try
           {
                  initialize();
           }
           catch(Exception e)
           {
                  e.printStackTrace();
           }
    }

    private void initialize() throws Exception
    {
           // The pool is created first because parseRecord stores the slot arrays directly into
           // it.
           spool = new SaftePool(f, this);
           boolean initOk;
           if(ENCDEBUG)
                  System.out.println("167 readFromRecord:"+readFromRecord);
           if(readFromRecord)
           {
                  if(ENCDEBUG)
                         System.out.println("171 parseRecord");
                  initOk = parseRecord();
           }
           else
           {
                  if(ENCDEBUG)
                         System.out.println("176 parseConfig");
                  // No other layout source is read on this path, so it always reaches the early
                  // return below.
                  initOk = false;
           }
   
           if(initOk)
           {  
                  jLayeredPane1.setPreferredSize(new Dimension(300, 400));
                  // A failed image copy only clears Enclosure3Ok. The frame setup below still
                  // runs, because only initOk gates it.
                  Enclosure3Ok = readImgFile2Icon();
                  // Maps the record's color letter to the title color: y yellow, g green, r red, o
                  // orange, c cyan, b blue, m magenta, p pink. Any other letter keeps the label's
                  // default foreground.
                  if(TitleColor.equals("y"))
                         jLabel3.setForeground(Color.yellow);
                  else if(TitleColor.equals("g"))
                         jLabel3.setForeground(Color.green);
                  else if(TitleColor.equals("r"))
                         jLabel3.setForeground(Color.red);
                  else if(TitleColor.equals("o"))
                         jLabel3.setForeground(Color.orange);
                  else if(TitleColor.equals("c"))
                         jLabel3.setForeground(Color.cyan);
                  else if(TitleColor.equals("b"))
                         jLabel3.setForeground(Color.blue);
                  else if(TitleColor.equals("m"))
                         jLabel3.setForeground(Color.magenta);
                  else if(TitleColor.equals("p"))
                         jLabel3.setForeground(Color.pink);
           
                  jLabel3.setText(f.encName3);
           }
           else 
           {
                  if(ENCDEBUG)
                         System.out.println("175 !initOK return");
                  
                  // The openers test this flag after construction and dispose of the frame when it
                  // is false.
                  Enclosure3Ok = false;
                  return;
           }

           setClosable(true);
           setResizable(true);
           setFrameIcon(new ImageIcon(Class.forName("grm.Enclosure").getResource("Enclosure.gif")));
           this.setTitle(f.encName3);
           this.setMaximizable(true);
           this.setIconifiable(true);
           this.setEnabled(true);
           this.setSize(new Dimension(757, 525));
           this.addAncestorListener(new javax.swing.event.AncestorListener()
           {
                  public void ancestorAdded(AncestorEvent e)
                  {
                  }
                  public void ancestorMoved(AncestorEvent e)
                  {
                  }
                  public void ancestorRemoved(AncestorEvent e)
                  {
                  }
           });
           this.getContentPane().setLayout(borderLayout1);
           // Closing the frame runs this_internalFrameClosed. It deletes the local image copies
           // and re-arms the enclosure button on GrmFrame.
           this.addInternalFrameListener(new javax.swing.event.InternalFrameAdapter()
           {
                  public void internalFrameClosed(InternalFrameEvent e)
                  {
                         this_internalFrameClosed(e);
                  }
           });
           this.setVisible(true);
           addBut.setToolTipText("My Choose a  target drive to add to the Enclosure.");
           addBut.setActionCommand("Add");
           bevelPanel1.setLayout(borderLayout2);
           addBut.setMnemonic('A');
           addBut.setText("Add >>");
           addBut.addActionListener(new java.awt.event.ActionListener()
           {
                  public void actionPerformed(ActionEvent e)
                  {
                  }
           });
           bevelPanel3.setLayout(flowLayout1);
           bevelPanel2.setLayout(borderLayout3);
           remBut.setToolTipText("Choose a target drive to remove from the Enclosure.");
           remBut.setActionCommand("Remove");
           remBut.setMnemonic('R');
           remBut.setText("<< Remove");
           remBut.addActionListener(new java.awt.event.ActionListener()
           {
                  public void actionPerformed(ActionEvent e)
                  {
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

           // Slots are selected on mouse release. isClickValid maps the point to a slot, points
           // outside every slot are ignored, and the chosen slot becomes the pool's selection with
           // its marker redrawn.
           jLayeredPane1.addMouseListener(new MouseAdapter()
           {
                  public void mouseReleased(MouseEvent e)
                  {
                      // isClickValid loops over slotCnt, so with zero slots it returns -1 and the
                      // check below returns as well.
                      int slotNo = isClickValid(e.getX(), e.getY());
                      if(spool.slotCnt == 0)
                             return;
                      if(slotNo != -1)
                      {
                             spool.setSelSlotNo(slotNo);
                      }
                      else
                             return;
                      if(e.getButton() == MouseEvent.BUTTON1)
                             spool.plotSelIcon(spool.selSlotNo);
                      if((e.getButton() == MouseEvent.BUTTON2) || (e.getButton() == MouseEvent.BUTTON3))
                      {
                             spool.plotSelIcon(spool.selSlotNo);
                      }
                 }

                  public void mouseClicked(MouseEvent e)
                  {
                         jLayeredPane1_mouseClicked(e);
                  }
           });
           
           jLabel4.setText("MoveTo:"); 
           // The MoveTo box stays disabled until setSelSlotNo fills it with the free slots that
           // the selected item may move to.
           jComboBox1.setEnabled(false);
           jComboBox1.setMinimumSize(new Dimension(64, 24));
           jComboBox1.setPreferredSize(new Dimension(88, 24));
           jComboBox1.addActionListener(new java.awt.event.ActionListener()
           {
                  public void actionPerformed(ActionEvent e)
                  {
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
           // Toggling Map switches between status images and logical-drive coloring; see
           // mapBut_actionPerformed.
           mapBut.addActionListener(new java.awt.event.ActionListener()
           {
                  public void actionPerformed(ActionEvent e)
                  {
                         mapBut_actionPerformed(e);
                  }
           });
           jPanel6.setPreferredSize(new Dimension(20, 25));
           // jLayeredPane1 is not added to any of these panels. spool.jInit places it in the group
           // box of GrmFrame.rv.
           getContentPane().add(jScrollPane5, "Center");
           jScrollPane5.getViewport().add(splitPanel1, null);
           splitPanel1.add(bevelPanel1, new PaneConstraints("bevelPanel1", "bevelPanel1", "Root", 0.5F));
           bevelPanel1.add(jScrollPane1, "Center");
           bevelPanel3.add(addBut, null);
    
    bevelPanel2.add(bevelPanel5, "South");
           bevelPanel5.add(remBut, null);
           bevelPanel5.add(jPanel7, null);
           bevelPanel5.add(jLabel1, null);
           bevelPanel5.add(jLabel2, null);
           bevelPanel5.add(jPanel5, null);

           bevelPanel5.add(jLabel4, null);
           bevelPanel5.add(jComboBox1, null);
           bevelPanel5.add(jPanel6, null);
           bevelPanel5.add(mapBut, null);
           bevelPanel2.add(jScrollPane2, "Center");
           jScrollPane2.getViewport().add(jPanel15, null);
           jPanel15.add(bevelPanel4, "Center");
           bevelPanel4.add(jPanel1, "South");
           bevelPanel4.add(jPanel2, "West");
           bevelPanel4.add(jPanel3, "East");
           bevelPanel4.add(jPanel4, "North");
           bevelPanel4.add(jPanel16, "Center");

           jPanel16.add(bevelPanel6, "Center");
    
        bevelPanel6.add(bevelPanel7, "North");
        bevelPanel7.add(jLabel3, null);
           bevelPanel6.add(bevelPanel13, "Center");
    
    bevelPanel13.add(jPanel18, "Center");
           // The second argument is the layer, not a child index
           jLayeredPane1.add(RaidView.jLabellay902, Integer.valueOf(902));
           // These layers sit above the slot layers for small enclosures. With four slots the
           // highest map label layer is (4 + 3 + 2) * 100 = 900, just under 902.
           if(RaidView.MultiRAID)
           {
                  jLayeredPane1.add(RaidView.jLabellay910, Integer.valueOf(910));
                  jLayeredPane1.add(RaidView.jLabellay911, Integer.valueOf(911));
                  jLayeredPane1.add(RaidView.jLabellay912, Integer.valueOf(912));
                  jLayeredPane1.add(RaidView.jLabellay913, Integer.valueOf(913));
                  jLayeredPane1.add(RaidView.jLabellay914, Integer.valueOf(914));
                  jLayeredPane1.add(RaidView.jLabellay915, Integer.valueOf(915));
                  jLayeredPane1.add(RaidView.jLabellay916, Integer.valueOf(916));
                  jLayeredPane1.add(RaidView.jLabellay917, Integer.valueOf(917));
           }
           jPanel18.add(jPanel19, "South");
           jPanel18.add(jPanel20, "West");
    jPanel18.add(jPanel21, "East");
           jPanel18.add(jPanel22, "North");
           bevelPanel6.add(jPanel13, "West");
           bevelPanel6.add(jPanel14, "East");
           bevelPanel6.add(jPanel17, "South");

           if(SAFTE)
           {
                  if(EN3DEBUG)
                         System.out.println("417 safteTree");
           }
           else
           {
                  if(EN3DEBUG)
                         System.out.println("422 allDrvTree");
           }
           // jInit needs the slot arrays from parseRecord and the icons and image sizes from
           // readImgFile2Icon, so it must run after both.
           spool.jInit();
           RaidView.initLdColorHash();
    }

    /**
     * Reads the enclosure record from the controller and fills the title, background, border, slot
     * image names and the SaftePool slot arrays. Entries are located by key with indexOf, and
     * values end at ',' or '%'. It returns false after a warning dialog when the file cannot be
     * read or any parse step throws.
     */
    boolean parseRecord()
    {
           try
           {
                  // The first read fetches only 4 bytes. Its purpose is to obtain the real file
                  // length in fileLen[0].
                  int bufLen = 4;
                  byte[] dataBuf = new byte[bufLen];
                  int[] fileLen = new int[1];
                  int rc = GrmFrame.ctlr.readFile(recFileName, 0, bufLen, dataBuf, fileLen);
                  if(ENCDEBUG)
                         System.out.println("402 rc:"+rc);
                  if(rc != 0)
                  {
                         JOptionPane.showMessageDialog(this, "Enclosure record file open error!", "Warning", JOptionPane.WARNING_MESSAGE);
                         return false;
                  }

                  // Rounds up to the next multiple of 4, always adding at least one byte. A
                  // 10-byte file gives (2 + 1) * 4 = 12, and a 12-byte file gives 16.
                  bufLen = ((int)(fileLen[0] / 4) + 1) * 4;
                  dataBuf = new byte[bufLen];
                  rc = GrmFrame.ctlr.readFile(recFileName, 0, bufLen, dataBuf, fileLen);
                  if(ENCDEBUG)
                         System.out.println("415 rc:"+rc);

                  // Only fileLen[0] bytes become text, so the padding at the end of the buffer is
                  // left out.
                  record = new String(dataBuf, 0, fileLen[0]);

                  int str_ptr = 0;
                  int end_ptr = 0;
  
                  // Adding 5 skips "name=". The color letter ends at the first comma, and the
                  // enclosure name runs from there to the next '%'.
                  str_ptr = record.indexOf("name=", str_ptr) + 5;
                  end_ptr = record.indexOf(",", str_ptr);
                  TitleColor = record.substring(str_ptr, end_ptr);
                  if(ENCDEBUG)
                  {
                         System.out.println("470 str_ptr:"+str_ptr);
                         System.out.println("471 end_ptr:"+end_ptr);
                         System.out.println("472 TitleColor:"+TitleColor);
                  }

                  str_ptr = end_ptr + 1;
                  end_ptr = record.indexOf("%", str_ptr);
                  if(ENCDEBUG)
                  {
                         System.out.println("480 str_ptr:"+str_ptr);
                         System.out.println("481 end_ptr:"+end_ptr);
                  }
                  
                  f.encName3 = record.substring(str_ptr, end_ptr);
                  if(ENCDEBUG)
                         System.out.println("485 f.encName3:"+f.encName3);

                  // Adding 11 skips "background=". The entry holds x, y and the image file name,
                  // in that order.
                  str_ptr = record.indexOf("background=", str_ptr) + 11;
                  end_ptr = record.indexOf(",", str_ptr);
                  bgPosX = Integer.parseInt(record.substring(str_ptr, end_ptr));

                  str_ptr = end_ptr + 1;
                  end_ptr = record.indexOf(",", str_ptr);
                  bgPosY = Integer.parseInt(record.substring(str_ptr, end_ptr));

                  str_ptr = end_ptr + 1;
                  end_ptr = record.indexOf("%", str_ptr);
                  backImgFileNm = record.substring(str_ptr, end_ptr);

                  // This search starts from the beginning of the record, not from the previous
                  // position.
                  str_ptr = record.indexOf("boardercolor=") + 13;
                  end_ptr = record.indexOf("%", str_ptr);
                  boderColor = record.substring(str_ptr, end_ptr);

                  // Adding 11 skips "ctlr_type0=" or "ctlr_type1=", which holds only while k is a
                  // single digit. Each entry fills row k of SlotImgFileNmList.
                  for(int k = 0; k < 2; k++)
                  {
                         str_ptr = record.indexOf(("ctlr_type"+k+"="), str_ptr) + 11;
                         end_ptr = record.indexOf("%", str_ptr);
                         StringBuffer sbuf = new StringBuffer();
                         int j = 0;
                         // Spaces are dropped, ',' or '%' closes a field, and '$' ends the entry
                         // with nothing stored. Only two fields are kept, so the empty field after
                         // the trailing comma that update writes is discarded.
                         for(int i = str_ptr; i <= end_ptr; i++)
                         {
                                char ch = record.charAt(i);
                                if(ch == ' ')
                                       continue;
                                else if((ch == ',') || (ch == '%'))
                                {
                                       if(j == 0)
                                       {
                                              SlotImgFileNmList[k][j++] = new String(sbuf);
                                       }
                                       else if(j == 1)
                                       {
                                              SlotImgFileNmList[k][j++] = new String(sbuf);
                                       }
                                    sbuf = new StringBuffer();
                                }
                                else if(ch == '$')
                                {
                                       break;
                                }
                                else
                                       sbuf.append(ch);
                         }
                  }
                  // Adding 10 skips "drv_typeK=". Up to three names go into rows 2 and 3, one per
                  // status image.
                  for(int k = 0; k < 2; k++)
                  {
                         str_ptr = record.indexOf(("drv_type"+k+"="), str_ptr) + 10;
                         end_ptr = record.indexOf("%", str_ptr);
                         StringBuffer sbuf = new StringBuffer();
                         int j = 0;
                         for(int i = str_ptr; i <= end_ptr; i++)
                         {
                                char ch = record.charAt(i);
                                if(ch == ' ')
                                       continue;
                                else if((ch == ',') || (ch == '%'))
                                {
                                       if(j == 0)
                                       {
                                              SlotImgFileNmList[k+2][j++] = new String(sbuf);
                                       }
                                       else if(j == 1)
                                       {
                                              SlotImgFileNmList[k+2][j++] = new String(sbuf);
                                       }
                                       else if(j == 2)
                                       {
                                              SlotImgFileNmList[k+2][j++] = new String(sbuf);
                                       }
                                       sbuf = new StringBuffer();
                                }
                                else if(ch == '$')
                                {
                                       break;
                                }
                                else
                                       sbuf.append(ch);
                         }
                  }

                  // The stored serial number is parsed, and a record holding a value that is not a
                  // valid long makes parseRecord fail; a mismatch with the controller id currently
                  // has no effect.
                  str_ptr = record.indexOf("S/N=") + 4;
                  end_ptr = record.indexOf("%", str_ptr);
                  long sn = Long.parseLong(record.substring(str_ptr, end_ptr));
                  if(sn != GrmFrame.ctlr.getMyId())
                  {
                  }

                  // Adding 8 skips "SlotCnt=". This count sizes every per-slot array below, so a
                  // slot line beyond it is never read.
                  str_ptr = record.indexOf("SlotCnt=", str_ptr) + 8;
                  end_ptr = record.indexOf("%", str_ptr);
                  spool.slotCnt = Integer.parseInt(record.substring(str_ptr, end_ptr));
                  // Every per-slot array is replaced here, so any state from an earlier record is
                  // lost.
                  spool.slotType = new int[spool.slotCnt];
                  spool.slotPosX = new int[spool.slotCnt];
                  spool.slotPosY = new int[spool.slotCnt];
                  spool.diskStatus = new int[spool.slotCnt];
                  spool.diskSCID = new int[spool.slotCnt];
                  spool.diskCHNL = new int[spool.slotCnt];
                  spool.diskLUN = new int[spool.slotCnt];
                  spool.diskAry = new Disk[spool.slotCnt];
                  spool.ctlrAry = new Device[spool.slotCnt];
                  spool.ctlrID = new int[spool.slotCnt];
                  spool.safteAry = new SAFTEManagedObject[spool.slotCnt];
                  
                  int i;
                  // -1 and null mark an empty slot. Any field that a slot line omits keeps this
                  // value.
                  for(i = 0; i < spool.slotCnt; i++)
                  {
                         spool.diskCHNL[i] = -1;
                         spool.diskSCID[i] = -1;
                         spool.diskLUN[i] = -1;
                         spool.diskStatus[i] = -1;
                         spool.diskAry[i] = null;
                         spool.ctlrID[i] = -1;
                         spool.ctlrAry[i] = null;
                         spool.safteAry[i] = null;
                  }
                  for(int k = 0; k < spool.slotCnt; k++)
                  {
                         // The "_=" suffix keeps "Slot_1_=" from matching "Slot_10_=". The search
                         // continues forward from the previous position, so slot lines must follow
                         // SlotCnt in index order.
                         str_ptr = record.indexOf("Slot_" + k + "_=", str_ptr);
                         str_ptr = record.indexOf("=", str_ptr) + 1;
                         end_ptr = record.indexOf("%", str_ptr);
                         StringBuffer sbuf = new StringBuffer();
                         int j;
                         // The fields are type, x, y, channel, SCSI id, LUN, status and controller
                         // id. For example, "Slot_2_=2,40,100,1,3,0,0,-1%" is a drive slot of type
                         // 2 at (40,100) holding channel 1, id 3, LUN 0 with status 0 and no
                         // controller.
                         for (i = str_ptr, j = 0; i <= end_ptr; i++)
                         {
                                char ch = record.charAt(i);
                                if(ch == ' ')
                                       continue;
                                else if((ch == ',') || (ch == '%'))
                                {
                                       if(j == 0)
                                       {
                                              spool.slotType[k] = Integer.parseInt(new String(sbuf));
                                       }
                                       else if(j == 1)
                                       {
                                              spool.slotPosX[k] = Integer.parseInt(new String(sbuf));
                                       }
                                       else if(j == 2)
                                       {
                                              spool.slotPosY[k] = Integer.parseInt(new String(sbuf));
                                       }
                                       else if(j == 3)
                                       {
                                              spool.diskCHNL[k] = Integer.parseInt(new String(sbuf));
                                       }
                                       else if(j == 4)
                                       {
                                              spool.diskSCID[k] = Integer.parseInt(new String(sbuf));
                                       }
                                       else if(j == 5)
                                       {
                                              spool.diskLUN[k] = Integer.parseInt(new String(sbuf));
                                       }
                                       else if(j == 6)
                                       {
                                              spool.diskStatus[k] = Integer.parseInt(new String(sbuf));
                                       }
                                        else if(j == 7)
                                       {
                                              spool.ctlrID[k] = Integer.parseInt(new String(sbuf));
                                       }
                                       sbuf = new StringBuffer();
                                       j++;
                                }
                                else
                                       sbuf.append(ch);
                         }
                  }

                  // One label per slot plus the marker label at index slotCnt. ldMapLabel needs no
                  // marker, so it has exactly slotCnt entries.
                  int totalSlot = spool.slotCnt + 1;
                  imageLabel = new JLabel[totalSlot];
                  ldMapLabel = new JLabel[spool.slotCnt];
                  for(int ii = 0; ii < spool.slotCnt; ii++)
                  {
                         imageLabel[ii] = new JLabel();
                         ldMapLabel[ii] = new JLabel();
                         ldMapLabel[ii].setOpaque(true);
                  }
                  imageLabel[spool.slotCnt] = new JLabel();
                  // Only the marker label gets a border, in the same letter scheme as the title.
                  // An unknown letter leaves it without a border.
                  if(boderColor.equals("y"))
                  {
                         imageLabel[totalSlot - 1].setBorder(BorderFactory.
                                                             createLineBorder(Color.yellow));
                  }
                  else if(boderColor.equals("g"))
                  {
                         imageLabel[totalSlot - 1].setBorder(BorderFactory.
                                                             createLineBorder(Color.
                                green));
                  }
                  else if(boderColor.equals("r"))
                  {
                         imageLabel[totalSlot - 1].setBorder(BorderFactory.
                                                             createLineBorder(Color.red));
                  }
                  else if(boderColor.equals("o"))
                  {
                         imageLabel[totalSlot - 1].setBorder(BorderFactory.
                                                             createLineBorder(Color.
                                orange));
                  }
                  else if(boderColor.equals("c"))
                  {
                         imageLabel[totalSlot - 1].setBorder(BorderFactory.
                                                             createLineBorder(Color.cyan));
                  }
                  else if(boderColor.equals("b"))
                  {
                         imageLabel[totalSlot - 1].setBorder(BorderFactory.
                                                             createLineBorder(Color.blue));
                  }
                  else if(boderColor.equals("m"))
                  {
                         imageLabel[totalSlot - 1].setBorder(BorderFactory.
                                                             createLineBorder(Color.
                                magenta));
                  }
                  else if(boderColor.equals("p"))
                  {
                         imageLabel[totalSlot - 1].setBorder(BorderFactory.
                                                             createLineBorder(Color.pink));
                  }

                  return true;
           }
           catch(Exception e)
           {
                  // Any exception while parsing, such as a non-numeric field or a bad substring
                  // range, is reported here as a content error.
                  JOptionPane.showMessageDialog(this, "Enclosure record file content error!", "Warning", JOptionPane.WARNING_MESSAGE);
                  return false;
           }
    }

    /**
     * Copies the background and every named slot image from the controller into the working folder
     * in 3072-byte chunks, then loads them as icons. It records each slot type's image size in the
     * pool and places the background on the layered pane. It returns false after a dialog when a
     * read or write fails.
     */
    boolean readImgFile2Icon()
    {
           if(ENCDEBUG)
                  System.out.println("925 readImgFile2Icon");
           try
           {
                  int offset = 0;
                  int bufLen = 3072;
                  int rc = 0;
                  byte[] dataBuf = new byte[bufLen];
                  int[] fileLen = new int[1];
                  int readedLen = 0;

                  rc = 0;
                  // The local path must resolve inside the working folder, or localImageFile
                  // throws an IOException that ends up in the catch below.
                  File outputFile = localImageFile(backImgFileNm);
                  FileOutputStream out = new FileOutputStream(outputFile);
                  do
                  {
                         rc = GrmFrame.ctlr.readFile(backImgFileNm, offset, bufLen, dataBuf, fileLen);
                         if(rc != 0)
                         {
                                out.close();
                                throw new IOException("Image file read error: " + backImgFileNm);
                         }
                         // Trace with fileLen 5000. The first pass moves offset to 3072, and 3072
                         // <= 4999 writes a full chunk. The second pass moves offset to 6144 and
                         // writes 4999 - 6144 + 3072 = 1927 bytes, then closes the stream.
                         offset += bufLen;
                         if(offset <= (fileLen[0] - 1))
                         {
                                out.write(dataBuf, 0, bufLen);
                         }
                         else
                         {
                                out.write(dataBuf, 0, fileLen[0] - 1 - offset + bufLen);
                                out.close();
                         }
                  }
                  while(offset < (fileLen[0] - 1));
                  // ImageIcon(String) reads the file by name, which resolves against the working
                  // folder where the copy was just written.
                  backgroundIcon = new ImageIcon(backImgFileNm);
                  if(IMAGEDEBUG)
                  {
                         System.out.println("963 backImgFileNm:"+backImgFileNm);
                         System.out.println("964 backgroundIcon:"+backgroundIcon);
                  }
                  
                  // Null names, from rows the record marked with '$', are skipped and leave their
                  // icon null.
                  for(int i = 0; i < 4; i++)
                  {
                         for(int j = 0; j < 3; j++)
                         {
                                if(SlotImgFileNmList[i][j] != null)
                                {
                                       outputFile = localImageFile(SlotImgFileNmList[i][j]);
                                       out = new FileOutputStream(outputFile);
                                       offset = 0;
                                       readedLen = 0;
                                       rc = 0;
                                       do
                                       {
                                              rc = GrmFrame.ctlr.readFile(SlotImgFileNmList[i][j], offset, bufLen, dataBuf, fileLen);
                                              if(rc != 0)
                                              {
                                                     out.close();
                                                     throw new IOException("Image file read error: " + SlotImgFileNmList[i][j]);
                                              }
                                              if(ENCDEBUG)
                                              {
                                                     System.out.println("1021 offset:"+offset);
                                                     System.out.println("1022 bufLen:"+bufLen);
                                                     System.out.println("1023 dataBuf:"+dataBuf);
                                                     System.out.println("1024 fileLen:"+fileLen);
                                              }
                                              offset += bufLen;
                                              if(offset <= (fileLen[0] - 1))
                                              {
                                                     out.write(dataBuf, 0, bufLen);
                                              }
                                              else
                                              {
                                                     out.write(dataBuf, 0, fileLen[0] - 1 - offset + bufLen);
                                                     out.close();
                                              }
                                       }
                                       while(offset < (fileLen[0] - 1));
                                       if(IMAGEDEBUG)
                                       {
                                              System.out.println("1036 offset:"+offset);
                                              System.out.println("1037 bufLen:"+bufLen);
                                              System.out.println("1038 dataBuf:"+dataBuf);
                                              System.out.println("1039 fileLen:"+fileLen);
                                              
                                              System.out.println("1040 SlotImgFileNmList["+i+"]"+"["+j+"]"+":"+SlotImgFileNmList[i][j]);
                                       }
                                       SlotIconList[i][j] = new ImageIcon(SlotImgFileNmList[i][j]);
                                       if(IMAGEDEBUG)
                                       {
                                              System.out.println("1035 SlotIconList["+i+"]"+"["+j+"]"+":"+SlotIconList[i][j]);
                                       }
                                }
                         }
                  }
                  // Each slot type takes its size from its column 0 image. isClickValid, plotIcon
                  // and the marker all use these sizes, and a type without an image keeps size 0.
                  for(int i = 0; i < 4; i++)
                  {
                         if(SlotIconList[i][0] != null)
                         {
                                spool.slotImgWidth[i] = SlotIconList[i][0].getIconWidth();
                                spool.slotImgHeight[i] = SlotIconList[i][0].getIconHeight();
                         }
                  }
                  imageBack.setIcon(backgroundIcon);
                  imageBack.setBounds(bgPosX, bgPosY, backgroundIcon.getIconWidth(),
                                      backgroundIcon.getIconHeight());
                  jLayeredPane1.add(imageBack);
                  // Layer 50 is below every slot layer, which starts at 100, so the background
                  // always paints underneath.
                  jLayeredPane1.setLayer(imageBack, 50);
                  jLayeredPane1.invalidate();
                  jLayeredPane1.repaint();
                  if(ENCDEBUG)
                         System.out.println("1068 return true");
                  return true;
           }
           catch(MalformedURLException e1)
           {
                  JOptionPane.showMessageDialog(this, "ImageFiles open error!", "Warning", JOptionPane.WARNING_MESSAGE);

                  e1.printStackTrace();
                  if(ENCDEBUG)
                         System.out.println("1075 return false");
                  return false;
           }
           catch(IOException e2)
           {
                  JOptionPane.showMessageDialog(this, "ImageFiles open error!", "Warning", JOptionPane.WARNING_MESSAGE);

                  e2.printStackTrace();
                  if(ENCDEBUG)
                         System.out.println("1082 return false");
                  return false;
           }
    }

    /**
     * Resolves an image name against the canonical working folder and rejects any result that
     * lands outside it, such as "../x.gif" or an absolute path elsewhere. Path.startsWith compares
     * whole name elements, so a sibling folder whose name merely begins with the same text is not
     * accepted.
     */
    private File localImageFile(String name) throws IOException
    {
           File base = new File("").getCanonicalFile();
           File file = new File(base, name).getCanonicalFile();
           if(!file.toPath().startsWith(base.toPath()))
                  throw new IOException("Image file outside working folder: " + name);
           return file;
    }

    /**
     * Deletes the local image copies and forgets their names, then gives the enclosure menu item
     * and button back to the user. The open handlers also call it directly to clean up after a
     * failed construction.
     */
    void this_internalFrameClosed(InternalFrameEvent e)
    {
           File file = null;
           if(ENCDEBUG)
           {
                  System.out.println("1162 backImgFileNm:"+backImgFileNm);
           }
           try
           {
                  file = localImageFile(backImgFileNm);
                  if(ENCDEBUG)
                  {
                         System.out.println("1169 file:"+file);
                  }
                  file.delete();
           } 
           catch(Exception ee) 
           {
                  ee.printStackTrace();
           }
           // Clearing the names makes a repeated call skip these files.
           backImgFileNm = null;
           
           for(int i=0; i<4; i++)
           {
                  for(int j=0; j<3; j++)
                  {
                         if(SlotImgFileNmList[i][j] != null)
                         {
                                try
                                {
                                       file = localImageFile(SlotImgFileNmList[i][j]);
                                       file.delete();
                                }
                                catch(IOException ee)
                                {
                                       ee.printStackTrace();
                                }
                                SlotImgFileNmList[i][j] = null;
                         }
                  }
           }
    
           f.menuOpenEnclosure.setEnabled(true);
           f.butEnclosure.setEnabled(true);
           // Removing the old f.ma3 first keeps listeners from piling up. The new one routes the
           // next button click to this frame's butEnclosure_mouseClicked.
           f.butEnclosure.removeMouseListener(f.ma3);
                                                f.butEnclosure.addMouseListener(f.ma3 = new MouseAdapter() {
                                                                      public void mouseClicked(MouseEvent e) {
                                                                             butEnclosure_mouseClicked(e);
                                                                      }
                                                               });
           f.statusBar1.setText("");
    }

    /**
     * Adds the thing selected in safteTree to the selected slot. A node whose text begins with
     * "HDD" is taken as a Disk, and any other Device value goes to spool.add(Device).
     */
    void addBut_actionPerformed_safteTree(ActionEvent e)
    {
           Object value = null;
           int i = 0;
           int j = 0;
           int m = 0;
           int n = 0;
           if(!(safteTree.isSelectionEmpty()))
           {
                  try
                  {
                      // If reading the selection throws, selNode keeps its previous value and the
                      // checks below run on that.
                      selNode = (Object) safteTree.getSelectionPath().getLastPathComponent();
                      value = ((DefaultMutableTreeNode) selNode).getUserObject();
                  }
                  catch(Exception ee)
                  {
                      ee.printStackTrace();
                  }
                  if (selNode.toString().regionMatches(0, "HDD", 0, 3) )
                  {
                         Disk d = (Disk) value;
                         spool.add(d);
                  }
                  else if (value instanceof Device)
                  {
                         Device ctlr = (Device) value;
                         spool.add(ctlr);
                  }
           }
    }

    /**
     * Same dispatch as addBut_actionPerformed_safteTree but reading allDrvTree. The double-click
     * handlers of both trees call this version.
     */
    void addBut_actionPerformed(ActionEvent e)
    {
           Object value = null;
           int i = 0;
           int j = 0;
           int m = 0;
           int n = 0;
           if(!(allDrvTree.isSelectionEmpty()))
           {
                  try
                  {
                      selNode = (Object) allDrvTree.getSelectionPath().getLastPathComponent();
                      value = ((DefaultMutableTreeNode) selNode).getUserObject();
                  }
                  catch(Exception ee)
                  {
                      ee.printStackTrace();
                  }
                  if (selNode.toString().regionMatches(0, "HDD", 0, 3) )
                  {
                      Disk d = (Disk) value;
                      spool.add(d);
                  }
                  else if (value instanceof Device)
                  {
                      Device ctlr = (Device) value;
                      spool.add(ctlr);
                  }
           }
    }

    /**
     * Clears the selected slot, advances the selection and rewrites the record; see
     * SaftePool.remove().
     */
    void remBut_actionPerformed(ActionEvent e)
    {
           spool.remove();
    }

    
    /**
     * Rebuilds safteTree from getSafteHash and installs a click listener that enables addBut on a
     * single click and tries an add on a double click.
     */
    private void buildSafteTree()
    {
           if(EN3DEBUG)
                  System.out.println("1339 build safteTree");
           // A throwaway JTree converts the Hashtable into a tree model, which then replaces the
           // model of the shared static tree.
           safteTree.setModel((new JTree(getSafteHash())).getModel());
           Object obj;
           for(int i = 0; i < safteTree.getRowCount(); i++)
           {
                  try
                  {
                         obj = ((DefaultMutableTreeNode) safteTree.getPathForRow(i).
                                getLastPathComponent()).getUserObject();
                  }
                  catch(Exception ee)
                  {
                         System.out.println("941 Tree Exception");
                  }
           }
           safteTree.setCellRenderer(new GrmTreeCellRenderer());
           safteTree.setSelectionRow(0);
           // ma is shared with buildAllDrvTree, so the listener removed here is whichever one
           // either method stored last.
           safteTree.removeMouseListener(ma);
           safteTree.addMouseListener(ma = new MouseAdapter()
           {
                  public void mouseClicked(MouseEvent e)
                  {
                         try
                         {
                                // A click outside every row gives a null path. The resulting
                                // exception lands in the catch, which disables addBut.
                                Object x = safteTree.getPathForLocation(e.getX(), e.getY()).getLastPathComponent();
                                DefaultMutableTreeNode clickedNode = (DefaultMutableTreeNode) x;
                                Object value = clickedNode.getUserObject();

                                safteTreeMouseClick1(value);
                                if(e.getClickCount() == 2)
                                {
                                       safteTreeMouseClick2(value);
                                }
                         } 
                         catch(Exception ee)
                         {
                                addBut.setEnabled(false);
                         }
                  }
           });
           // Registration lets the tooltips that the cell renderer provides appear.
           ToolTipManager.sharedInstance().registerComponent(safteTree);
    }

    /**
     * Rebuilds allDrvTree from getAllDrvHash, expands every controller and channel row so the
     * disks are visible, and installs the same click behavior as buildSafteTree.
     */
    private void buildAllDrvTree()
    {
           {
                  allDrvTree.setModel((new JTree(getAllDrvHash())).getModel());
           }
           Object obj;
           // After expanding row i, the i-- makes the loop look at that row again. The row is now
           // expanded, so the loop moves on, and because getRowCount grows the newly shown
           // children are visited too.
           for(int i = 0; i < allDrvTree.getRowCount(); i++)
           {

                  try
                  {
                         obj = ((DefaultMutableTreeNode) allDrvTree.getPathForRow(i).
                                getLastPathComponent()).getUserObject();
                         if((obj instanceof Device) || (obj instanceof Channel))
                         {
                                if(!allDrvTree.isExpanded(i)) 
                                {   
                                       allDrvTree.expandRow(i);
                                       i--;
                                }
                         }
                  }
                  catch(Exception ee)
                  {
                         System.out.println("998 Tree Exception");
                  }
           }
           allDrvTree.setCellRenderer(new GrmTreeCellRenderer());
           allDrvTree.setSelectionRow(0);
           allDrvTree.removeMouseListener(ma);
           allDrvTree.addMouseListener(ma = new MouseAdapter()
           {
                  public void mouseClicked(MouseEvent e)
                  {
                         try
                         {
                                Object x = allDrvTree.getPathForLocation(e.getX(), e.getY()).getLastPathComponent();
                                DefaultMutableTreeNode clickedNode = (DefaultMutableTreeNode) x;
                                Object value = clickedNode.getUserObject();

                                allDrvTreeMouseClick1(value);
                                if(e.getClickCount() == 2)
                                {
                                       allDrvTreeMouseClick2(value);
                                       
                                }
                         } 
                         catch(Exception ee)
                         {
                                addBut.setEnabled(false);
                         }
                  }
           });
           ToolTipManager.sharedInstance().registerComponent(allDrvTree);
    }

    /**
     * Double-click handling for safteTree. When the clicked Disk or Device fits the selected slot
     * under the same rules as safteTreeMouseClick1, it is added. Otherwise an information dialog
     * explains why not. Map mode or any other node only disables addBut.
     */
    void safteTreeMouseClick2(Object value) 
    {
                        if(value instanceof Disk && !mapBut.isSelected())
                        {
                                Disk d = (Disk) value;
                                  if ( (! spool.isAdded(d)) &&
                                      spool.diskCHNL[spool.selSlotNo] == -1 &&
                                      (spool.slotType[spool.selSlotNo] == 2 || spool.slotType[spool.selSlotNo] == 3) )
                                  {
                                          addBut_actionPerformed(new ActionEvent(new Object(), 0, new String()));
                                  }
                                  else
                                  {
                                          JOptionPane.showMessageDialog(this, "Disk can not be added to this slot, please choose another slot or disk.", "Information", JOptionPane.INFORMATION_MESSAGE);
                                  }
                        }
                        else if(value instanceof Device && !mapBut.isSelected())
                        {
                                Device ctlr = (Device) value;
                                if (spool.ctlrID[spool.selSlotNo] == -1 &&
                                    (spool.slotType[spool.selSlotNo] == 0 || spool.slotType[spool.selSlotNo] == 1) )
                                {
                                    addBut_actionPerformed(new ActionEvent(new Object(), 0, new String()));
                                }
                                else
                                {
                                        JOptionPane.showMessageDialog(this, "Controller can not be added to this slot, please choose another slot.", "Information", JOptionPane.INFORMATION_MESSAGE);
                                }
                               
                        }
                        else 
                        {
                                addBut.setEnabled(false);
                        }
    }
    
    /**
     * Double-click handling for allDrvTree, with the same rules and outcome as
     * safteTreeMouseClick2.
     */
    void allDrvTreeMouseClick2(Object value) 
    {
                        if(value instanceof Disk && !mapBut.isSelected())
                        {
                                Disk d = (Disk) value;
                                  if ( (! spool.isAdded(d)) &&
                                      spool.diskCHNL[spool.selSlotNo] == -1 &&
                                      (spool.slotType[spool.selSlotNo] == 2 || spool.slotType[spool.selSlotNo] == 3) )
                                  {
                                          addBut_actionPerformed(new ActionEvent(new Object(), 0, new String()));
                                  }
                                  else
                                  {
                                          JOptionPane.showMessageDialog(this, "Disk can not be added to this slot, please choose another slot or disk.", "Information", JOptionPane.INFORMATION_MESSAGE);
                                  }
                        }
                        else if(value instanceof Device && !mapBut.isSelected())
                        {
                                Device ctlr = (Device) value;
                                if (spool.ctlrID[spool.selSlotNo] == -1 &&
                                    (spool.slotType[spool.selSlotNo] == 0 || spool.slotType[spool.selSlotNo] == 1) )
                                {
                                    addBut_actionPerformed(new ActionEvent(new Object(), 0, new String()));
                                }
                                else
                                {
                                        JOptionPane.showMessageDialog(this, "Controller can not be added to this slot, please choose another slot.", "Information", JOptionPane.INFORMATION_MESSAGE);
                                }
                               
                        }
                        else 
                        {
                                addBut.setEnabled(false);
                        }
    }
    
    /**
     * Single-click check for safteTree. A disk qualifies when no slot holds it yet, the selected
     * slot has no disk, and the slot type is 2 or 3. A controller qualifies when the selected slot
     * has no controller id and its type is 0 or 1. Anything else, or map mode, disables addBut.
     */
    void safteTreeMouseClick1(Object value) 
    {
                        if(value instanceof Disk && !mapBut.isSelected())
                        {
                                Disk d = (Disk) value;
                                if ( (! spool.isAdded(d) )&&
                                      spool.diskCHNL[spool.selSlotNo] == -1 &&
                                      (spool.slotType[spool.selSlotNo] == 2 || spool.slotType[spool.selSlotNo] == 3) )
                                {
                                    addBut.setEnabled(true);
                                }
                                else
                                {
                                        addBut.setEnabled(false);
                                }
                        }
                        else if(value instanceof Device && !mapBut.isSelected())
                        {
                                Device ctlr = (Device) value;
                                if (spool.ctlrID[spool.selSlotNo] == -1 &&
                                    (spool.slotType[spool.selSlotNo] == 0 || spool.slotType[spool.selSlotNo] == 1) )
                                {
                                    addBut.setEnabled(true);
                                }
                                else
                                {
                                        addBut.setEnabled(false);
                                }
                               
                        }
                        else 
                        {
                                addBut.setEnabled(false);
                        }
    }
    
    /**
     * Single-click check for allDrvTree, with the same rules as safteTreeMouseClick1.
     */
    void allDrvTreeMouseClick1(Object value) 
    {
                        if(value instanceof Disk && !mapBut.isSelected())
                        {
                                Disk d = (Disk) value;
                                if ( (! spool.isAdded(d) )&&
                                      spool.diskCHNL[spool.selSlotNo] == -1 &&
                                      (spool.slotType[spool.selSlotNo] == 2 || spool.slotType[spool.selSlotNo] == 3) )
                                {
                                    addBut.setEnabled(true);
                                }
                                else
                                {
                                        addBut.setEnabled(false);
                                }
                        }
                        else if(value instanceof Device && !mapBut.isSelected())
                        {
                                Device ctlr = (Device) value;
                                if (spool.ctlrID[spool.selSlotNo] == -1 &&
                                    (spool.slotType[spool.selSlotNo] == 0 || spool.slotType[spool.selSlotNo] == 1) )
                                {
                                    addBut.setEnabled(true);
                                }
                                else
                                {
                                        addBut.setEnabled(false);
                                }
                               
                        }
                        else 
                        {
                                addBut.setEnabled(false);
                        }
    }
    
    /**
     * Builds the table behind safteTree, with the key "SAF-TE Controllers" mapping to a table from
     * each type-2 SAF-TE logical unit to its devices. A "No SAF-TE Devices" string stands in for
     * an empty device list so the tree shows a leaf.
     */
    private Hashtable getSafteHash()
    {
           if(EN3DEBUG)
                  System.out.println("1618 getSafteHash");
           Vector safteVect1 = new Vector();
           Vector safteVect2 = new Vector();
           Hashtable safteHash1 = new Hashtable();
           Hashtable safteHash2 = new Hashtable();
           SAFTELogicalUnit[] lu1 = GrmFrame.ctlr.getSafteLogicalUnit();
           SAFTEDevice[] dev;
    
           if(lu1 != null)
           {
                  // Type 1 units go into safteVect1 and type 3 units are only logged. Only type 2
                  // units reach the returned table.
                  for(int i = 0; i < Array.getLength(lu1); i ++)
                  {
                         if(lu1[i].getTypeCode() == 1)
                         { 
                                if(SAFTE)
                                       System.out.println("1627 lu1[i]:"+lu1[i]);
                                safteVect1.addElement(lu1[i]);
                         }
                         else if(lu1[i].getTypeCode() == 2)
                         { 
                                if(SAFTE) 
                                       System.out.println("1633 lu1[i]:"+lu1[i].toString());
                                safteVect1.addElement(lu1[i]);
                                dev = lu1[i].getDevices();
                                for(int j=0; j<Array.getLength(dev); j++)
                                {
                                       int tpcd = dev[j].getDeviceTypeCode();
                                       safteVect2.addElement(dev[j]);                                        
                                }                                
                                if(safteVect2.isEmpty())  
                                       safteVect2.addElement("No SAF-TE Devices");
                                safteHash2.put(lu1[i],safteVect2);
                         }
                         else if(lu1[i].getTypeCode() == 3)  
                         {
                                if(SAFTE)
                                       System.out.println("1651 lu1[i]:"+lu1[i]);
                         }
                  }
           }
           if(safteVect1.isEmpty())
           {  
                  safteVect1.addElement("No SAF-TE Controller");
           }
           safteHash1.put("SAF-TE Controllers",safteHash2);
           if(SAFTE)
                  System.out.println("1661 safteHash1:"+safteHash1);
           return safteHash1;
    }


    
    /**
     * Builds the table behind allDrvTree: the controller maps to a table from each channel in mode
     * 0 to its disk list. A "No Drive" string stands in for an empty list.
     */
    private Hashtable getAllDrvHash()
    {
           Vector dskVect = new Vector();
           Vector chlVect = new Vector();
           Hashtable chlHash = new Hashtable();
           Hashtable allDrvsHash = new Hashtable();
           Channel chl;
           chlVect = GrmFrame.ctlr.getScsiChannelList();
           Enumeration e = chlVect.elements();
           while(e.hasMoreElements())
           {
                  chl = (Channel) e.nextElement();
                    if(chl.getMode() == 0)
                    {
                      if((dskVect = chl.getScsiDiskList()).isEmpty())
                             dskVect.addElement("No Drive");
                      chlHash.put(chl, dskVect);
                     }
           }
           allDrvsHash.put(GrmFrame.ctlr, chlHash);
                
           return allDrvsHash;
     }    

    /**
     * Returns the first disk on the channel with the given physical id and SCSI id, or null. It
     * ignores the LUN and the channel mode, unlike SaftePool.findDisk.
     */
    private Disk findDiskAt(int ch, int id)
    {
           Vector chlVect = new Vector();
           Vector dskVect;
           Channel chl;
           Disk dsk;
           chlVect = GrmFrame.ctlr.getScsiChannelList();
           Enumeration e = chlVect.elements();
           while(e.hasMoreElements())
           {
                  chl = (Channel) e.nextElement();
                  if(chl.getPhysicalChannelId() == ch)
                  {
                         if(!(dskVect = chl.getScsiDiskList()).isEmpty())
                         {
                                Enumeration en = dskVect.elements();
                                while(en.hasMoreElements())
                                {
                                       dsk = (Disk) en.nextElement();
                                       if(dsk.getScsiId() == id)
                                       {
                                              return dsk;
                                       }
                                   }
                          }
                  }
           }
           return null;
    }
    
    /**
     * These three entry points all re-read the SAF-TE state through spool.refresh. None of them
     * rebuilds a tree.
     */
    public void updateData()
    {
                  spool.refresh();
    }

    public void updateDataAllDrvTree()
    {
                  spool.refresh();
    }

    public void updateDataSafteTree()
    {
            spool.refresh();
    }

    /**
     * Repaints the tree with its current model. Data changes need buildAllDrvTree or
     * buildSafteTree.
     */
    void refreshAllDrvTree()
    {
           allDrvTree.revalidate();
           allDrvTree.repaint();
    }

    void refreshSafteTree()
    {
          safteTree.revalidate();
          safteTree.repaint();
    }

    void allDrvTree_keyPressed(KeyEvent e)
    {
           // Key code 155 is KeyEvent.VK_INSERT, so Insert acts like the add button.
           if ((e.getKeyCode()) == 155)
           {
                addBut_actionPerformed(new ActionEvent(new Object(), 0, new String()));
           }
    }

    void safteTree_keyPressed(KeyEvent e)
    {
           if ((e.getKeyCode()) == 155)
           {
                 addBut_actionPerformed_safteTree(new ActionEvent(new Object(), 0, new String()));
           }
    }

    
    /**
     * Returns the first slot whose image rectangle contains the point, with both edges inclusive,
     * or -1. For a slot at (20,40) with a 100 x 25 image, a click at (120,65) hits and one at
     * (121,65) misses. Where slots overlap, the lower index wins.
     */
    int isClickValid(int x, int y)
    {
           for(int i = 0; i < spool.slotCnt; i++ )
           {
                  if((x >= spool.slotPosX[i]) && (y >= spool.slotPosY[i]) &&
                     (x >= spool.slotPosX[i]) && (x <= (spool.slotPosX[i] + spool.slotImgWidth[spool.slotType[i]])) &&
                     (y >= spool.slotPosY[i]) && (y <= (spool.slotPosY[i] + spool.slotImgHeight[spool.slotType[i]])))
                  {
                      return i;
                  }
                  
           }
           return -1;
    }

    void jLayeredPane1_mouseClicked(MouseEvent e)
    {
    }
    
    /**
     * Moves the selected slot's content to the slot picked in the MoveTo box. Events are ignored
     * while comboBoxEnable is false or nothing is selected.
     */
    void jComboBox1_actionPerformed(ActionEvent e)
    {
           if(!comboBoxEnable)
           {
                  return;
           }
           int sn = jComboBox1.getSelectedIndex();
           if(sn < 0)
           {
                  return;
           }
           String ss = (String)jComboBox1.getItemAt(sn);

           // Items read "Slot_N" with N counting from 1. substring(5) yields N, and subtracting 1
           // gives the index, so "Slot_3" moves to slot 2.
           sn = Integer.parseInt(ss.substring(5)) - 1;
           if(sn < 0)
           {
                  return;
           }
           spool.move(spool.selSlotNo, sn);
    }

    /**
     * Map mode replaces the selection marker and the editing controls with colored overlays
     * showing which logical drive each disk belongs to. Turning it off removes the overlays,
     * redraws the slot icons and restores the selection.
     */
    void mapBut_actionPerformed(ActionEvent e)
    {
           if(mapBut.isSelected())
           {
                  comboBoxEnable = false;
                  f.statusBar1.setText("");
                  mapBut.setForeground(Color.red);
                  addBut.setEnabled(false);
                  remBut.setEnabled(false);
                  jLabel2.setIcon(null);
                  jComboBox1.setEnabled(false);
                  // The marker label is taken off the pane so it does not sit over the map colors.
                  int id = jLayeredPane1.getIndexOf(imageLabel[spool.slotCnt]);
                  if(id != -1)
                         jLayeredPane1.remove(id);

                  if(jComboBox1.getItemCount() != 0)
                         jComboBox1.removeAllItems();

                  for(int i = 0; i < spool.slotCnt; i++)
                  {
                         // Channel -1 is an empty slot and 99 a controller slot. Only slots with a
                         // disk get an overlay.
                         if(spool.diskCHNL[i] != -1 && spool.diskCHNL[i] != 99)
                         {
                                Color ldColor = Color.lightGray;
                                int ldid = spool.diskAry[i].getLogicalDriveId();
                                // Logical drive id 0 keeps light gray. An id the controller cannot
                                // resolve gives magenta. Otherwise the color name from
                                // RaidView.ldColorHash is mapped, with "purple" shown as pink and
                                // unknown names as light gray.
                                if(ldid != 0)
                                {
                                       LogicalDrive logDrv = (LogicalDrive)GrmFrame.ctlr.getPartitionContainer(ldid);
                                       if(logDrv != null)
                                       {
                                              String color = (String)RaidView.ldColorHash.get(logDrv);
                                              if(color == "yellow")
                                              {
                                                     ldColor =  Color.yellow;
                                              }
                                              else if(color == "cyan")
                                              {
                                                     ldColor =  Color.cyan;
                                              }
                                              else if(color == "blue")
                                              {
                                                     ldColor =  Color.blue;
                                              }
                                              else if(color == "green")
                                              {
                                                     ldColor =  Color.green;
                                              }
                                              else if(color == "light green")
                                              {
                                                     ldColor =  new Color(10, 220, 10);
                                              }
                                              else if(color == "orange")
                                              {
                                                     ldColor =  Color.orange;
                                              }
                                              else if(color == "purple")
                                              {
                                                     ldColor =  Color.pink;
                                              }
                                              else if(color == "magenta")
                                              {
                                                     ldColor =  Color.magenta;
                                              }
                                              else
                                              {
                                                     ldColor = Color.lightGray;
                                              }
                                       }
                                       else
                                       {
                                              ldColor =  Color.magenta;
                                       }
                                }
                                ldMapLabel[i].setBackground(ldColor);
                                // The overlay is inset by one pixel on every side, like the
                                // selection marker, so the slot outline stays visible.
                                ldMapLabel[i].setBounds(spool.slotPosX[i] + 1, spool.slotPosY[i] + 1,
                                                        spool.slotImgWidth[spool.slotType[i]] - 2, spool.slotImgHeight[spool.slotType[i]] - 2);
                                jLayeredPane1.add(ldMapLabel[i]);
                                // Overlays sit above the marker layer (slotCnt + 1) * 100. With
                                // four slots they take layers 600 to 900.
                                jLayeredPane1.setLayer(ldMapLabel[i], (spool.slotCnt + i + 2) * 100);
                         }
                  }
                  jLayeredPane1.invalidate();
                  jLayeredPane1.repaint();
           }
           else
           {
                  mapBut.setForeground(Color.black);
                  for(int i = 0; i < spool.slotCnt; i++)
                  {
                         if(spool.diskCHNL[i] != -1 && spool.diskCHNL[i] != 99)
                         {
                                jLayeredPane1.remove(ldMapLabel[i]);
                                spool.plotIcon(i);
                         }
                  }
                  // Reselecting the current slot puts the marker back and recomputes the buttons
                  // and the MoveTo list.
                  spool.setSelSlotNo(spool.selSlotNo);
                  comboBoxEnable = true;
           }
    }

    /**
     * Handles the enclosure button. When a record named after the controller's serial exists, it
     * shows f.en3, or falls back to trdEnclosure if that frame did not build. Otherwise it reads
     * default.saf, offers its enclosure names in a popup at the click point, and falls back to
     * trdEnclosure on any read failure or an empty list.
     */
    void butEnclosure_mouseClicked(MouseEvent e)
    {
           System.out.println("1551 before Start process file");
           int rc = 0;
           // Only the low 32 bits of the serial are used, written as lowercase hex. A serial of
           // 0x1000000AB gives "sab.saf".
           long sn1 = GrmFrame.ctlr.getSerialNo() & 0xffffffffL;
           String sn = Long.toHexString(sn1);
           String datFileName = "s" + sn + ".saf";
           int[] fileLen = new int[1];
           byte[] dataBuf = new byte[4];
           en3 = f.en3;
           if(ENCDEBUG)
                  System.out.println("1561 Start process file");
           // A 4-byte read serves only as an existence test: rc 0 means the record is present.
           rc = GrmFrame.ctlr.readFile(datFileName, 0, 4, dataBuf, fileLen);
           if(ENCDEBUG)
                  System.out.println("1571 rc:"+rc);
           if(rc == 0)
           {
                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  f.menuOpenEnclosure.setEnabled(false);
                  f.butEnclosure.setEnabled(false);
                  f.butEnclosure.removeAll();
                  if(ENCDEBUG)
                         System.out.println("1576 Break 2");
                  if(Enclosure3Ok)
                  {
                         f.desktop.add(en3);
                         f.butTileSelected();
                         f.desktop.getDesktopManager().activateFrame(en3);
                         f.butTile_actionPerformed(new ActionEvent(this, 0, new String()));
                         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                  }
                  else
                  {
                         // The prebuilt frame failed to initialize, so its local images are
                         // cleaned up and it is disposed before the fallback frame opens.
                         en3.this_internalFrameClosed(new InternalFrameEvent(en3, 0));
                         en3.dispose();
                         trdEnclosure();
                  }
           }
           else
           {
                  String fileName = "default.saf";
                  if(ENCDEBUG)
                         System.out.println("1584 fileName:"+fileName);
                  rc = GrmFrame.ctlr.readFile(fileName, 0, 4, dataBuf, fileLen);
                  if(ENCDEBUG)
                  {
                         System.out.println("1588 fileName:"+fileName);
                         System.out.println("1589 rc:"+rc);
                  }
                  if(rc == 0)
                  {
                         // Rounds up to the next multiple of 4 and always adds at least one byte:
                         // 10 bytes gives 12, and 12 gives 16.
                         fileLen[0] = (int)(fileLen[0] / 4) * 4 + 4;
                         dataBuf = new byte[fileLen[0]];
                         rc = GrmFrame.ctlr.readFile(fileName, 0, fileLen[0], dataBuf, fileLen);
                         if(ENCDEBUG)
                                System.out.println("1600 fileName:"+fileName);
                         if(ENCDEBUG)
                                System.out.println("1616 rc:"+rc);
                         if(rc != 0)
                         {
                                JOptionPane.showMessageDialog(this, "Read config file error!", "Warning", JOptionPane.WARNING_MESSAGE);
                                trdEnclosure();
                         }
                         else
                         {
                                StringBuffer configBuf = new StringBuffer(fileLen[0]);
                                // Each byte becomes one char directly, without a charset decoder.
                                for(int i = 0; i < fileLen[0]; i++)
                                       configBuf.append((char) dataBuf[i]);
                                f.config3 = new String(configBuf);
                                int str_ptr = 0;
                                int end_ptr = 0;
                                if(ENCDEBUG)
                                       System.out.println("1631 Break 3");
                                encPopupMenu.removeAll();
                                // Each "[ENC" section yields one menu item. Its title is the text
                                // after the first comma that follows "name=", ending before the
                                // carriage return.
                                while((str_ptr = f.config3.indexOf("[ENC", str_ptr)) != -1)
                                {
                                       str_ptr = f.config3.indexOf("name=", str_ptr) + 5;
                                       str_ptr = f.config3.indexOf(",", str_ptr) + 1;
                                       end_ptr = f.config3.indexOf("\r", str_ptr); 
                                       String title = f.config3.substring(str_ptr, end_ptr - 1); // drop the last character before the line end
                                       JMenuItem jMenuItem1 = new JMenuItem(title);
                                       jMenuItem1.addActionListener(new java.awt.event.ActionListener()
                                       {
                                              public void actionPerformed(ActionEvent e)
                                              {
                                                     if(ENCDEBUG)
                                                            System.out.println("1656 jMenuItem1_actionPerformed");
                                                     jMenuItem1_actionPerformed(e);
                                              }
                                       });
                                       encPopupMenu.add(jMenuItem1);
                                }
                                // A config without any "[ENC" section is treated as broken, and
                                // the fallback frame opens.
                                if(encPopupMenu.getComponentCount() == 0)
                                {
                                       encPopupMenu.getComponentCount();
                                       JOptionPane.showMessageDialog(this, "Enclosure cofig file error !", "Warning", JOptionPane.WARNING_MESSAGE);
                                       trdEnclosure();
                                }
                                else
                                       encPopupMenu.show(f.butEnclosure, e.getX(), e.getY());
                         }
                  }
                  else
                  {
                         trdEnclosure();
                  }
           }
    }

    /**
     * Same flow as butEnclosure_mouseClicked, with three differences. The record name is kept in
     * datFileName. The record branch does not disable the menu item or the button. The popup is
     * centered on the screen over the main frame instead of at a click point.
     */
    void Enclosure_Config(ActionEvent e)
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
           int rc = 0;
           long sn1 = GrmFrame.ctlr.getSerialNo() & 0xffffffffL;
           datFileName = "s" + Long.toHexString(sn1) + ".saf";
           if(ENCDEBUG)
           {
                  System.out.println("1854 datFileName:"+datFileName);
           }
           int[] fileLen = new int[1];
           byte[] dataBuf = new byte[4];
           en3 = f.en3;
           if(ENCDEBUG)
                  System.out.println("1865 Start process file");
           rc = GrmFrame.ctlr.readFile(datFileName, 0, 4, dataBuf, fileLen);
           if(ENCDEBUG)
                  System.out.println("1873 rc:"+rc);
           if(rc == 0)
           {
                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  if(ENCDEBUG)
                         System.out.println("1883 Break 2");
                  if(Enclosure3Ok)
                  {
                         f.desktop.add(en3);
                         f.butTileSelected();
                         f.desktop.getDesktopManager().activateFrame(en3);
                         f.butTile_actionPerformed(new ActionEvent(this, 0, new String()));
                         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                  }
                  else
                  {
                         en3.this_internalFrameClosed(new InternalFrameEvent(en3, 0));
                         en3.dispose();
                         trdEnclosure();
                  }
           }
           else
           {
                  String fileName = "default.saf";
                  if(ENCDEBUG)
                         System.out.println("1901 fileName:"+fileName);
                  rc = GrmFrame.ctlr.readFile(fileName, 0, 4, dataBuf, fileLen);
                  if(ENCDEBUG)
                  {
                         System.out.println("1906 fileName:"+fileName);
                         System.out.println("1907 rc:"+rc);
                  }
                  if(rc == 0)
                  {
                         fileLen[0] = (int)(fileLen[0] / 4) * 4 + 4;
                         dataBuf = new byte[fileLen[0]];
                         rc = GrmFrame.ctlr.readFile(fileName, 0, fileLen[0], dataBuf, fileLen);
                         if(ENCDEBUG)
                                System.out.println("1922 fileName:"+fileName);
                         if(ENCDEBUG)
                                System.out.println("1924 rc:"+rc);
                         if(rc != 0)
                         {
                                JOptionPane.showMessageDialog(this, "Read config file error!", "Warning", JOptionPane.WARNING_MESSAGE);
                                trdEnclosure();
                         }
                         else
                         {
                                StringBuffer configBuf = new StringBuffer(fileLen[0]);
                                for(int i = 0; i < fileLen[0]; i++)
                                       configBuf.append((char) dataBuf[i]);
                                f.config3 = new String(configBuf);
                                if(ENCDEBUG)
                                {
                                       System.out.println("2022 f.config3:\n"+f.config3);
                                }
                                int str_ptr = 0;
                                int end_ptr = 0;
                                if(ENCDEBUG)
                                       System.out.println("1939 Break 3");
                                encPopupMenu.removeAll();
                                while((str_ptr = f.config3.indexOf("[ENC", str_ptr)) != -1)
                                {
                                       str_ptr = f.config3.indexOf("name=", str_ptr) + 5;
                                       str_ptr = f.config3.indexOf(",", str_ptr) + 1;
                                       end_ptr = f.config3.indexOf("\r", str_ptr);
                                       String title = f.config3.substring(str_ptr, end_ptr - 1); // drop the last character before the line end
                                       if(ENCDEBUG)
                                       {
                                              System.out.println("1949");
                                       }
                                       JMenuItem jMenuItem1 = new JMenuItem(title);
                                       jMenuItem1.addActionListener(new java.awt.event.ActionListener()
                                       {
                                              public void actionPerformed(ActionEvent e)
                                              {
                                                     if(ENCDEBUG)
                                                            System.out.println("1951 jMenuItem1_actionPerformed");
                                                     jMenuItem1_actionPerformed(e);
                                              }
                                       });
                                       encPopupMenu.add(jMenuItem1);
                                }
                                if(encPopupMenu.getComponentCount() == 0)
                                {
                                       encPopupMenu.getComponentCount();
                                       JOptionPane.showMessageDialog(this, "Enclosure cofig file error !", "Warning", JOptionPane.WARNING_MESSAGE);
                                       trdEnclosure();
                                }
                                else
                                       encPopupMenu.show(f, screen.width/2 - 80, screen.height/2 - 60);
                         } 
                  }
                  else
                  {
                         trdEnclosure();
                  
                  }
           }
    }

    /**
     * Opens the enclosure picked from the popup. The item's action command defaults to its label,
     * so the chosen title becomes f.encName3.
     */
    void jMenuItem1_actionPerformed(ActionEvent e)
    {
           f.encName3 = e.getActionCommand();
           if(ENCDEBUG)
           {
                  System.out.println("1663 encName3:"+f.encName3);
           }

           setCursor(new Cursor(Cursor.WAIT_CURSOR));
           f.menuOpenEnclosure.setEnabled(false);
           f.butEnclosure.setEnabled(false);
           f.butEnclosure.removeAll();
           // This is the one-argument constructor. initialize therefore clears Enclosure3Ok and
           // returns early, and the flag test below takes the cleanup branch.
           en3 = new Enclosure3(f);
           if(ENCDEBUG)
           {
                  System.out.println("1689 Enclosure3Ok:"+Enclosure3Ok);
           }
           if(Enclosure3Ok)
           {  
                  f.desktop.add(en3);
                  f.butTileSelected();
                  f.desktop.getDesktopManager().activateFrame(en3);
                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
           }
           else
           {
                  en3.this_internalFrameClosed(new InternalFrameEvent(en3, 0));
                  en3.dispose();
                  trdEnclosure();
           }
    }

    /**
     * Fallback view: opens an Enclosure frame on the desktop, tiles it and activates it, keeping
     * it in en.
     */
    void trdEnclosure()
    {
           setCursor(new Cursor(Cursor.WAIT_CURSOR));
           f.menuOpenEnclosure.setEnabled(false);
           f.butEnclosure.setEnabled(false);
           f.desktop.add(en = new Enclosure(f));
           f.butTileSelected();
           f.desktop.getDesktopManager().activateFrame(en);
           setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Per-slot state of the enclosure, held as parallel arrays indexed by slot. slotType 0 and 1
     * are controller slots and 2 and 3 drive slots. diskCHNL is -1 for an empty slot, 99 for a
     * controller, or a channel number. diskStatus -1 means no image, and 0 to 2 selects the status
     * image. It is created in initialize with the enclosing frame as en, so en and the implicit
     * outer instance are the same object.
     */
    public class SaftePool
    {
           GrmFrame f;
           Enclosure3 en;
           int slotCnt;
           int selSlotNo = 0;
           int[] diskStatus;
           int[] diskSCID;
           public int[] diskCHNL;
           int[] diskLUN;
   
           Disk[] diskAry;
           Device[] ctlrAry;
           SAFTEDevice[] safteAry;
           int[] ctlrID;

           
           Vector ctlrEvtVect = new Vector();
           String fileName;
           /**
            * Write position in the record file. update resets it to 0 with its first write, and
            * each write advances it.
            */
           int offset;
           int[] slotPosX;
           int[] slotPosY;
           /**
            * Image width and height per slot type, filled by readImgFile2Icon from each type's
            * column 0 icon.
            */
           int[] slotImgWidth = new int[4];
           int[] slotImgHeight = new int[4];
           int[] slotType;

           public SaftePool(GrmFrame gf, Enclosure3 enc)
           {
                  this.f = gf;
                  this.en = enc;
           }

           /**
            * On the record path, each occupied slot is matched against the live controller or
            * disks and drawn if found. The SAF-TE state is then refreshed, and the layered pane is
            * handed to RaidView's group box for display.
            */
           void jInit()
           {
                  if(en.readFromRecord)
                  {
                         // update later writes to this same record file.
                         fileName = en.recFileName;
                         for(int i = 0; i < spool.slotCnt; i++)
                         {
                                if(spool.diskCHNL[i] != -1)
                                {
                                       // A slot with channel 99 stores a controller and is checked
                                       // with findCtlr. Any other channel is a disk to locate with
                                       // findDisk. A miss clears the slot and leaves it undrawn.
                                       boolean found = (spool.diskCHNL[i] == 99) ? findCtlr(i) : findDisk(i);
                                       if(found)
                                              plotIcon(i);
                                }
                         }
                         refresh();
                         if(REPAINT)
                                System.out.println("2198 groupboxdsta1 REPAINT");
                         GrmFrame.rv.groupboxdsta1.removeAll();
                         GrmFrame.rv.groupboxdsta1.add(en.jLayeredPane1, "Center");
                         GrmFrame.rv.groupboxdsta1.invalidate();
                         GrmFrame.rv.groupboxdsta1.repaint();
                  }
                  else
                  {
                         long sn1 = GrmFrame.ctlr.getSerialNo() & 0xffffffffL;
                         Long.toHexString(sn1);
                  }
           }

           /**
            * A disk counts as placed when some slot stores its exact channel, SCSI id and LUN.
            */
           public boolean isAdded(Disk dsk)
           {
                  int ch = dsk.getPhysicalChannelId();
                  int id = dsk.getScsiId();
                  int lun = dsk.getScsiLun();
                  for(int i = 0; i < slotCnt; i++)
                  {
                         if((diskCHNL[i] == ch) && (diskSCID[i] == id) && (diskLUN[i] == lun))
                                return true;
                  }
                  return false;
           }
           
           /**
            * A controller counts as placed when a slot stores both its id and an equal Device
            * object.
            */
           public boolean isAdded(Device ctlr)
           {
                  int id = ctlr.getMyId();
                  for(int i = 0; i < slotCnt; i++)
                  {
                         if((id == ctlrID[i]) && ctlr.equals(ctlrAry[i]))
                                return true;
                  }
                  return false;
           }
           
           /**
            * Moves a slot's item to another slot. The content fields are copied first because
            * remove(oldSlotNo) then resets them. Slot type and position stay with the slot, and
            * the record is rewritten at the end.
            */
           void move(int oldSlotNo, int newSlotNo)
           {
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
            * Puts a controller into the selected slot with channel marker 99 and status 0, the
            * first image. It then selects the next slot, rewrites the record, and reports when
            * this makes two or more controller slots.
            */
           void add(Device ctlr)
           {
                  ctlrAry[selSlotNo] = ctlr;
                  ctlrID[selSlotNo] = ctlr.getMyId();
                  diskCHNL[selSlotNo] = 99;
                  diskStatus[selSlotNo] = 0;
                  plotIcon(selSlotNo);
                  en.addBut.setEnabled(false);
                  en.remBut.setEnabled(true);
                  selNextSlot();
                  update();
                  // Counts slots marked 99. Two means a redundant pair, and more than two triggers
                  // the third-controller notice.
                  int j = 0;
                  for(int i = 0; i < slotCnt; i++)
                  {
                         if(Enclosure3.spool.diskCHNL[i] == 99)
                                j++;
                  }
                  if(j == 2)
                         JOptionPane.showMessageDialog(en, "Adding redundant controller.", "Information",
                                                       JOptionPane.INFORMATION_MESSAGE);
                  if(j > 2)
                         JOptionPane.showMessageDialog(en, "Adding the third controller.", "Information",
                                                       JOptionPane.INFORMATION_MESSAGE);
           } 

           void add(Disk dsk)
           {
                  
           } 
            
           /**
            * Moves the marker label over slot sn, inset by one pixel on every side. Its layer
            * (slotCnt + 1) * 100 is above every slot icon.
            */
           void plotSelIcon(int sn)
           {
                  en.jLayeredPane1.remove(en.imageLabel[slotCnt]);
                  en.imageLabel[slotCnt].setBounds(Enclosure3.spool.slotPosX[sn] + 1,
                                                   Enclosure3.spool.slotPosY[sn] + 1,
                                          Enclosure3.spool.slotImgWidth[Enclosure3.spool.slotType[sn]] - 2,
                                          Enclosure3.spool.slotImgHeight[Enclosure3.spool.slotType[sn]] - 2);
                  en.jLayeredPane1.add(en.imageLabel[slotCnt]);
                  en.jLayeredPane1.setLayer(en.imageLabel[slotCnt], (slotCnt + 1) * 100);
                  en.jLayeredPane1.invalidate();
                  en.jLayeredPane1.repaint();
           }

           /**
            * Draws slot no at its full image size, on layer (no + 1) * 100. With slot type 2 and
            * status 1 the icon is SlotIconList[2][1].
            */
           void plotIcon(int no)
           {
                  if(PLOTICONDEBUG)
                         System.out.println("2347 plotIcon");
                  // Statuses 0 to 2 pick the matching image of the slot type; any other status
                  // leaves the slot blank.
                  if(spool.diskStatus[no] < 0 || spool.diskStatus[no] > 2)
                  {
                         en.imageLabel[no].setIcon(null);
                  }
                  else
                  {
                         en.imageLabel[no].setIcon(SlotIconList[spool.slotType[no]][spool.diskStatus[no]]);
                  }
                  en.imageLabel[no].setBounds(Enclosure3.spool.slotPosX[no],
                                                   Enclosure3.spool.slotPosY[no],
                                          Enclosure3.spool.slotImgWidth[Enclosure3.spool.slotType[no]],
                                          Enclosure3.spool.slotImgHeight[Enclosure3.spool.slotType[no]]);
                  jLayeredPane1.add(en.imageLabel[no]);
                  jLayeredPane1.setLayer(en.imageLabel[no], (no + 1) * 100);
                  jLayeredPane1.invalidate();
                  jLayeredPane1.repaint();
           }

           /**
            * Empties the selected slot and removes its image, then advances the selection and
            * rewrites the record.
            */
           void remove()
           {
                  diskCHNL[selSlotNo] = -1;
                  diskSCID[selSlotNo] = -1;
                  diskLUN[selSlotNo] = -1;
                  diskStatus[selSlotNo] = -1;
                  diskAry[selSlotNo] = null;
                  ctlrAry[selSlotNo] = null;
                  ctlrID[selSlotNo] = -1;
                  en.jLayeredPane1.remove(en.imageLabel[selSlotNo]);
                  en.jLayeredPane1.invalidate();
                  en.jLayeredPane1.repaint();
                  selNextSlot();
                  update();
           }

           /**
            * Empties slot sn and removes its image, without moving the selection or writing the
            * record. move relies on that, because it selects the target and writes afterwards.
            */
           void remove(int sn)
           {
                  diskCHNL[sn] = -1;
                  diskSCID[sn] = -1;
                  diskLUN[sn] = -1;
                  diskStatus[sn] = -1;
                  diskAry[sn] = null;
                  ctlrAry[sn] = null;
                  ctlrID[sn] = -1;
                  en.jLayeredPane1.remove(en.imageLabel[sn]);
                  en.jLayeredPane1.invalidate();
                  en.jLayeredPane1.repaint();
           }

           /**
            * Rewrites the whole record in the same entry order and format that parseRecord reads.
            * Each entry goes through writeToCtlr, and "$$$" ends the file.
            */
           void update()
           {
                  int bufLen = 16;
                  // Passing offset 0 restarts the file, and every later entry is appended after
                  // the previous one.
                  writeToCtlr(new StringBuffer("name=" + TitleColor + ","+ f.encName3 +"%"), 0);
                  writeToCtlr(new StringBuffer("background=" + bgPosX + "," +bgPosY+","+backImgFileNm+"%"));
                  writeToCtlr(new StringBuffer("boardercolor=" + boderColor + "%"));
                  if(SlotImgFileNmList[0][0] != null)
                  {
                         // Controller rows write two names and a trailing comma. parseRecord reads
                         // that trailing comma as an empty third field, which it discards.
                         writeToCtlr(new StringBuffer("ctlr_type0=" + SlotImgFileNmList[0][0] + "," + SlotImgFileNmList[0][1] + "," +"%"));
                  }
                  else
                         writeToCtlr(new StringBuffer("ctlr_type0=$%"));
                  if(SlotImgFileNmList[1][0] != null)
                  {
                         writeToCtlr(new StringBuffer("ctlr_type1=" + SlotImgFileNmList[1][0] + "," + SlotImgFileNmList[1][1] + "," +"%"));
                  }
                  else
                         writeToCtlr(new StringBuffer("ctlr_type1=$%"));
                  if(SlotImgFileNmList[2][0] != null)
                  {
                         writeToCtlr(new StringBuffer("drv_type0=" + SlotImgFileNmList[2][0] + "," + SlotImgFileNmList[2][1] + "," + SlotImgFileNmList[2][2]+"%"));
                  }
                  else
                         writeToCtlr(new StringBuffer("drv_type0=$%"));
                  if(SlotImgFileNmList[3][0] != null)
                  {
                         writeToCtlr(new StringBuffer("drv_type1=" + SlotImgFileNmList[3][0] + "," + SlotImgFileNmList[3][1] + "," +SlotImgFileNmList[3][2]+"%"));
                  }
                  else
                         writeToCtlr(new StringBuffer("drv_type1=$%"));
                  
                  writeToCtlr(new StringBuffer("S/N=" + GrmFrame.ctlr.getSerialNo() + "%"));
                  writeToCtlr(new StringBuffer("SlotCnt=" + slotCnt + "%"));
                  for(int i = 0; i < slotCnt; i++)
                  {
                         // Field order matches the slot parse: type, x, y, channel, SCSI id, LUN,
                         // status, controller id.
                         writeToCtlr(new StringBuffer("Slot_" + i + "_=" +
                                                      slotType[i] +
                                                      "," + slotPosX[i] +
                                                      "," + slotPosY[i] +
                                                      "," + diskCHNL[i] +
                                                      "," + diskSCID[i] +
                                                      "," + diskLUN[i] +
                                                      "," + diskStatus[i] +
                                                      "," + ctlrID[i] +
                                                      "%"));
                  }
                // Terminate writing to file
                  writeToCtlr(new StringBuffer("$$$"));
           }

           /**
            * Sets the image of the first of slots 0 to 2 whose channel equals ch, so the slot
            * array must hold at least three entries. The slot changed is the one with index i in
            * refresh only when those three channels differ.
            */
           void setSafteStatus(int ch, int status)
           {
                  for(int i = 0; i < 3; i++)
                  {
                         if(diskCHNL[i] == ch)
                         {
                                // The SAF-TE status is inverted: 0 stores image 1, and any nonzero
                                // value stores image 0. A call with status 0 on a slot showing
                                // image 0 therefore switches it to image 1.
                                if(status == 0)
                                       status = 1;
                                else
                                       status = 0;
                                if(diskStatus[i] != status)
                                {
                                       diskStatus[i] = status;
                                       en.jLayeredPane1.remove(en.imageLabel[i]);
                                       plotIcon(i);
                                }
                                break;
                         }
                  }
           }

           /**
            * Sets the image of the first slot holding the disk at ch, id and lun from a disk
            * status, and redraws only on change. Using the status names in setSelSlotNo, 5
            * (Rebuilding) maps to image 0, 63 (Absent) or 9 (Global Spare) to image 1, and 255
            * (Bad) or any unlisted value to image 2.
            */
           void setStatus(int ch, int id, int lun, int status)
           {
        	      for(int i = 0; i < slotCnt; i++)
                  {
                         if(diskCHNL[i] == ch && diskSCID[i] == id && diskLUN[i] == lun)
                         {
                                if (    status == 0
                                      || status == 2
                                      || status == 1
                                      || status == 4
                                      || status == 5
                                      || status == 6
                                      || status == 17
                                      || status == 18
                                      || status == 19 )
                                  status = 0;
                                else if (status == 63 || status == 3 || status == 9)
                                       status = 1;
                                else if (status == 252|| status == 253 || status == 254 || status == 255)
                                       status = 2;
                                else
                                  status = 2;
                                
                                if(diskStatus[i] != status)
                                {
                                       diskStatus[i] = status;
                                       en.jLayeredPane1.remove(en.imageLabel[i]);
                                       // The marker is redrawn before the icon when this is the
                                       // selected slot.
                                       if(i == selSlotNo)
                                       {
                                         plotSelIcon(i);
                                       }
                                       plotIcon(i);
                                }
                                break;
                         }
                  }
           } 

           /**
            * Selects the next slot and wraps from the last slot to the first: with four slots,
            * slot 3 is followed by slot 0. comboBoxEnable is off meanwhile so the MoveTo refill
            * cannot trigger a move.
            */
           void selNextSlot()
           {
                  int sel;
                  if(selSlotNo == slotCnt - 1)
                         sel = 0;
                  else
                         sel = selSlotNo + 1;
                  comboBoxEnable = false;
                  setSelSlotNo(sel);
                  comboBoxEnable = true;
           }

           /**
            * Selects slot sn and updates the rest of the frame to match. For an empty slot it sets
            * addBut from the last tree selection. For a drive slot it shows the disk's details,
            * the free drive slots it may move to, and its logical drive icon. For a controller
            * slot it shows the id and the free controller slots.
            */
           void setSelSlotNo(int sn)
           {
             try
             {
               selSlotNo = sn;
               plotSelIcon(selSlotNo);
               // A slot is empty only when it has neither a channel, including marker 99, nor a
               // controller id.
               if(diskCHNL[selSlotNo] == -1 && ctlrID[selSlotNo] == -1)
               {
                         en.remBut.setEnabled(false);
                         en.jComboBox1.setEnabled(false);
                         if(jComboBox1.getItemCount() != 0)
                                en.jComboBox1.removeAllItems();
                         if(selNode != null)
                         {
                        	Object value = ((DefaultMutableTreeNode) selNode).getUserObject();
                            if(value instanceof Disk)
                            {
                                Disk d = (Disk) value;
                                // Same acceptance rule as the tree click checks. The slot's own
                                // emptiness was already established above.
                                if ( (! isAdded(d) ) &&
                                      (spool.slotType[selSlotNo] == 2 || spool.slotType[selSlotNo] == 3) )
                                {
                                    en.addBut.setEnabled(true);
                                }
                                else
                                {
                                        en.addBut.setEnabled(false);
                                }
                            }
                            else if (value instanceof Device)
                            {
                                Device ctlr = (Device) value;
                                if ( spool.slotType[spool.selSlotNo] == 0 || spool.slotType[spool.selSlotNo] == 1 )
                                {
                                    en.addBut.setEnabled(true);
                                }
                                else
                                {
                                        en.addBut.setEnabled(false);
                                }
                            }
                            else
                            {
                                    en.addBut.setEnabled(false);
                            }
                         }
                         else
                         {
                             en.addBut.setEnabled(false);
                         }
                         jLabel2.setIcon(null);
                  }
                  else if((spool.slotType[sn] == 2) || (spool.slotType[sn] == 3))
                  {
                         int status = diskAry[sn].getStatus();
                         long size = diskAry[sn].getSize();
                         String s = diskAry[sn].getXferRateString();
                         String v = diskAry[sn].getVendorString();
                         String sts;
                         // Status codes shown in the status bar. setStatus groups the same codes
                         // into the three slot images.
                         switch(status)
                         {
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
                                case 17:
                                       sts = "Cloning";
                                       break;
                                case 18:
                                       sts = "Clone";
                                       break;
                                case 19:
                                       sts = "Copying";
                                       break;
                                case 63:
                                       sts = "Absent";
                                       break;
                                case 252:
                                case 253:
                                case 254:
                                       sts = "Missing";
                                       break;
                                case 255:
                                       sts = "Bad";
                                       break;
                                default:
                                       sts = "Undefined";
                         }
                         f.statusBar1.setText("Chl : " + diskCHNL[sn] +
                                              ", ID : " + diskSCID[sn] +
                                              ", LUN: " + diskLUN[sn] +
                                              ", " + size + " MB, " + s + "/S, " +
                                              sts + ", " + v);
                                en.addBut.setEnabled(false);
                                en.remBut.setEnabled(true);
                                Vector sVect = new Vector();
                                en.jComboBox1.setEnabled(false);
                                // Moves are offered only to other empty slots that are not
                                // controller slots. Items read "Slot_N" with N counting from 1,
                                // the form jComboBox1_actionPerformed parses.
                                for(int i = 0; i < slotCnt; i++)
                                {
                                       if(i == sn) 
                                              continue;
                                       if(diskCHNL[i] == -1 && (spool.slotType[i] != 0 && spool.slotType[i] != 1))
                                              sVect.addElement("Slot_" + String.valueOf(i+1));
                                }

                                if(!sVect.isEmpty())
                                {
                                       en.jComboBox1.setModel((new JComboBox(sVect)).getModel());
                                       en.jComboBox1.setEnabled(true);
                                }
                                jLabel2.setIcon(null);
                                // The icon follows the same color rules as map mode: id 0 gives
                                // the plain icon, an unresolved drive the magenta one, and an
                                // unknown color name the plain one.
                                int ldid = diskAry[sn].getLogicalDriveId();
                                if(ldid != 0)
                                {
                                       LogicalDrive logDrv = (LogicalDrive)GrmFrame.ctlr.getPartitionContainer(ldid);
                                       if(logDrv != null)
                                       {
                                              String color = (String)RaidView.ldColorHash.get(logDrv);
                                              if(color == "yellow")
                                              {
                                                     jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("LdY1-Nb.gif")));
                                              }
                                              else if(color == "cyan")
                                              {
                                                     jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("LdC1-Nb.gif")));
                                              }
                                              else if(color == "blue")
                                              {
                                                     jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("LdB1-Nb.gif")));
                                              }
                                              else if(color == "green")
                                              {
                                                     jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("LdG1-Nb.gif")));
                                              }
                                              else if(color == "light green")
                                              {
                                                     jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("LdLG1-Nb.gif")));
                                              }
                                              else if(color == "orange")
                                              {
                                                     jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("LdO1-Nb.gif")));
                                              }
                                              else if(color == "purple")
                                              {
                                                     jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("LdP1-Nb.gif")));
                                              }
                                              else if(color == "magenta")
                                              {
                                                     jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("LdM1-Nb.gif")));
                                              }
                                              else
                                              {
                                                     jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("ld.GIF")));
                                              }
                                       }
                                       else
                                       {
                                              jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("LdM1-Nb.gif")));
                                       }
                                }
                                else
                                {
                                       jLabel2.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("ld.GIF")));
                                }
                }
                else if ((spool.slotType[sn] == 0) || (spool.slotType[sn] == 1))
                {
                    f.statusBar1.setText("Ctlr ID : " + spool.ctlrID[sn]) ;
                    en.addBut.setEnabled(false);
                    en.remBut.setEnabled(true);
                                Vector sVect = new Vector();
                                en.jComboBox1.setEnabled(false);
                                // Controllers are offered only empty controller slots. Occupied
                                // controller slots carry channel 99, so they fail the -1 test.
                                for(int i = 0; i < slotCnt; i++)
                                {
                                       if(i == selSlotNo) 
                                              continue;
                if(diskCHNL[i] == -1 && (spool.slotType[i] == 0 || spool.slotType[i] == 1))
                                              sVect.addElement("Slot_" + String.valueOf(i+1));
                                }

                                if(!sVect.isEmpty())
                                {
                                       en.jComboBox1.setModel((new JComboBox(sVect)).getModel());
                                       en.jComboBox1.setEnabled(true);
                                }
                    jLabel2.setIcon(null);
                }
             }
             catch(Throwable t)
             {
                    // Any throwable, including checked ones such as ClassNotFoundException from
                    // Class.forName, leaves unchanged through rethrow.
                    throw rethrow(t);
             }
           }

           // Rethrows a checked exception without declaring it
           @SuppressWarnings("unchecked")
           private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
           {
                  // At the call site T is inferred as RuntimeException, so no throws clause is
                  // needed. The declared return type only lets the caller write throw rethrow(t).
                  throw (T) thrown;
           }

           /**
            * Appends one entry at the current offset, padded with NUL characters up to the next
            * multiple of 4 and always by at least one. "SlotCnt=4%" has 10 characters and is
            * written as 12 bytes. The padding follows the closing '%', so parseRecord never sees
            * it inside a value.
            */
           int writeToCtlr(StringBuffer sBuf)
           {
                  int bufLen = ((int)(sBuf.length() / 4) + 1) * 4;
                  sBuf.setLength(bufLen);
                  String str = new String(sBuf);
                  byte[] dataBuf = str.getBytes();
                  int rc = GrmFrame.ctlr.writeFile(fileName, offset, bufLen, dataBuf);
                  if(ENCDEBUG)
                         System.out.println("2287 rc:"+rc);
                  // The offset advances even when the write fails, so later entries keep their
                  // places after the gap.
                  offset += bufLen;
                  if(rc != 0)
                         JOptionPane.showMessageDialog(en, "Enclosure update file error!", "Warning", JOptionPane.WARNING_MESSAGE);
                  return rc;
           }

           /**
            * Same as writeToCtlr(StringBuffer) but first moves the write position to offset1.
            * update uses it with 0 to start the file.
            */
           int writeToCtlr(StringBuffer sBuf, int offset1)
           {
                  int bufLen = ((int)(sBuf.length() / 4) + 1) * 4;
                  sBuf.setLength(bufLen);
                  String str = new String(sBuf);
                  byte[] dataBuf = str.getBytes();
                  offset=offset1;
                  int rc = GrmFrame.ctlr.writeFile(fileName, offset, bufLen, dataBuf);
                  if(ENCDEBUG)
                         System.out.println("2307 rc:"+rc);
                  offset += bufLen;
                  if(rc != 0)
                         JOptionPane.showMessageDialog(en, "Enclosure update file error!", "Warning", JOptionPane.WARNING_MESSAGE);
                  return rc;
           }

           /**
            * Re-reads SAF-TE devices and the frame's power and fan flags into slots 0 to 2. The
            * flag pass runs last, so its result wins over the device status.
            */
           void refresh()
           {
                  SAFTEDevice[] dev;
                  SAFTELogicalUnit[] lu1 = GrmFrame.ctlr.getSafteLogicalUnit();

         if(lu1 != null)
                  {
                         for(int i = 0; i < Array.getLength(lu1); i++)
                         {
                                if(lu1[i].getTypeCode() == 2)
                                {
                                       dev = lu1[i].getDevices();
                                       for(int j = 0; j < Array.getLength(dev); j++)
                                       {
                                              if(SAFTEDEVDEBUG)
                                                     System.out.println("2918 dev["+j+"]:"+dev[j].getDeviceString());
                                              // Devices are matched by the start of their
                                              // description. "Power Supply" goes to slot 0, "Fan
                                              // 0" to slot 1 and "Fan 1" to slot 2, and a later
                                              // device with the same prefix replaces an earlier
                                              // one.
                                              if(dev[j].getDeviceString().regionMatches(0,"Power Supply", 0,12))
                                              {
                                                     safteAry[0] = dev[j];
                                              }
                                              else if(dev[j].getDeviceString().regionMatches(0,"Fan 0", 0,5))
                                              {
                                                     safteAry[1] = dev[j];
                                              }
                                              else if(dev[j].getDeviceString().regionMatches(0,"Fan 1", 0,5))
                                              {
                                                     safteAry[2] = dev[j];
                                              }
                                       }
                                }
                         }
                  }
                  for(int i = 0; i < slotCnt; i++)
                  {
                         // Each slot with a matched device gets its SAF-TE status through the
                         // channel-based lookup in setSafteStatus.
                         if(safteAry[i] != null)
                         {
                                int status = safteAry[i].getStatus();
                                int typeCode = safteAry[i].getDeviceTypeCode();
                                String safteString = safteAry[i].getDeviceString();
                                if(SAFTEDETAILDEBUG)
                                {
                                       System.out.println("2898 safteAry["+i+"]:"+safteAry[i]);
                                       System.out.println("2899 safte status:"+status);
                                       System.out.println("2900 safte typeCode:"+typeCode);
                                       System.out.println("2901 safte safteString:"+safteString);
                                       System.out.println("2902 safte Index:"+safteAry[i].getDeviceIndex());
                                }
                                setSafteStatus(diskCHNL[i], status);
                         }
                  }
                  for(int i = 0; i < slotCnt; i++)
                  {
                         if(SAFTEDEBUG)
                         {
                                System.out.println("2970 POWEREN3: "+f.POWEREN3);
                                System.out.println("2971 FAN1EN3: "+f.FAN1EN3);
                                System.out.println("2972 FAN2EN3: "+f.FAN2EN3);
                         }
                         
                         switch(i)
                         {
                                case 0:
                                       // A set flag passes 0, which setSafteStatus stores as image
                                       // 1. A cleared flag stores image 0. Case 2 falls into the
                                       // empty default, and slots past 2 are untouched.
                                       if(f.POWEREN3)
                                       {
                                              setSafteStatus(diskCHNL[i], 0);
                                       }
                                       if(!f.POWEREN3)
                                       {
                                              setSafteStatus(diskCHNL[i], 1);
                                       }
                                       break;
                                case 1:
                                       if(f.FAN1EN3)
                                       {
                                              setSafteStatus(diskCHNL[i], 0);
                                       }
                                       if(!f.FAN1EN3)
                                       {
                                              setSafteStatus(diskCHNL[i], 1);
                                       }
                                       break;
                                case 2:
                                       if(f.FAN2EN3)
                                       {
                                              setSafteStatus(diskCHNL[i], 0);
                                       }
                                       if(!f.FAN2EN3)
                                       {
                                              setSafteStatus(diskCHNL[i], 1);
                                       }
                                default:
                                       break;
                         }
                  }
           }

           /**
            * Only the connected controller can match. A stored id equal to its getMyId binds the
            * slot to it. Any other id empties the slot and returns false.
            */
           boolean findCtlr(int sn)
           {
                  if(ctlrID[sn] != GrmFrame.ctlr.getMyId())
                  {
                         diskCHNL[sn] = -1;
                         diskStatus[sn] = -1;
                         ctlrID[sn] = -1;
                         return false;
                  }
                  else
                  {
                         ctlrAry[sn] = GrmFrame.ctlr;
                         return true;
                  }
           }

           /**
            * Looks for the stored channel, id and LUN among the disks of mode-0 channels. A hit
            * binds the disk and sets the slot image from its live status through setStatus.
            */
           boolean findDisk(int sn)
           {
                  Vector dskVect = new Vector();
                  Vector chlVect = new Vector();
                  Channel chl;
                  Disk dsk;
                  chlVect = GrmFrame.ctlr.getScsiChannelList();
                  int ch = diskCHNL[sn];
                  int id = diskSCID[sn];
                  int lun = diskLUN[sn];
                  Enumeration e = chlVect.elements();
                  while(e.hasMoreElements())
                  {
                         chl = (Channel) e.nextElement();
                         int ch2 = chl.getPhysicalChannelId();
                         if((chl.getMode() == 0) && ch == ch2)
                         {
                                if(!(dskVect = chl.getScsiDiskList()).isEmpty())
                                {
                                       Enumeration ee = dskVect.elements();
                                       while(ee.hasMoreElements())
                                       {
                                              dsk = (Disk) ee.nextElement();
                                              int id2 = dsk.getScsiId();
                                              int lun2 = dsk.getScsiLun();
                                              if((id == id2) && (lun == lun2))
                                              {
                                                     int status = dsk.getStatus();
                                                     diskAry[sn] = dsk;
                                                     setStatus(ch, id, lun, status);
                                                     return true;
                                              }
                                       }
                                }
                         }
                  }
                  // No match empties the slot's disk fields, so the slot stays blank and the next
                  // update writes it as empty.
                  diskCHNL[sn] = -1;
                  diskSCID[sn] = -1;
                  diskLUN[sn] = -1;
                  diskStatus[sn] = -1;
                  diskAry[sn] = null;
                  return false;
           }
    } 
}
