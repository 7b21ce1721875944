/*
 * Builds and runs a RAID controller management window: a split pane with a navigation tree, a
 * structure tree and a content area whose view is swapped for a panel chosen from the selected
 * tree node, plus a tabbed controller area for status, setup, information and the event logs. The
 * constructor lays everything out, filling each settings control from the controller, and then
 * starts a thread that runs run(). That loop polls the controller, redraws progress text, the
 * RAID-level buttons and the ready, busy and error lamps on the owning GrmFrame, and sleeps for a
 * period chosen from the current state. Button handlers confirm through ConfirmDialog, send
 * settings or commands to ctlr and then reload their controls from the controller. Much state is
 * shared through fields, many of them static (the trees, the event list, num, the lamp flags, the
 * chassis flags and f), so other classes and later views see the same values, and both the polling
 * thread and the Swing event thread touch them.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.control.SplitPanel;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.SAFTEDevice;
import com.quadefen.raidclass.SAFTELogicalUnit;
import com.quadefen.raidclass.SAFTESensor;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import com.quadefen.raidclass.event.DateTime;
import com.quadefen.raidclass.event.RaidEvent;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;
import com.quadefen.raidclass.extSpec.rspCompletedStatus;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import javax.swing.JLayeredPane;
import javax.swing.ImageIcon;
import com.quadefen.raidclass.Partition;
import java.lang.reflect.Array;
import com.borland.jbcl.layout.PaneConstraints;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.tree.TreeSelectionModel;
import com.quadefen.raidclass.ChannelSetting;
import com.quadefen.raidclass.LogicalVolume;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import javax.swing.ToolTipManager;
import javax.swing.event.InternalFrameEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import com.quadefen.raidclass.DriveMode;
import java.io.File;
import java.awt.event.KeyEvent;
import java.awt.Cursor;

/**
 * Internal frame showing controller and logical-drive status; it is its own Runnable, so a
 * background thread started in the constructor runs alongside the Swing UI.
 */
// Internal frame for RAID setup and status.
/**
 * The RAID management window. Holds the state flags, tree and panel
 * references, and the Swing controls used to build the view.
 */
public class RaidView extends JInternalFrame implements Runnable {
    /**
     * Console-tracing switches, each starting false. The ones read in this class (LDInfo, LD_DBG,
     * loop, DEBUG_TIME, SCRUBDEBUG, EN3DETAILDEBUG) only guard System.out output in run,
     * RaidViewStatus and parityBut_actionPerformed.
     */
    boolean LDInfo = false;
    boolean LD_DBG = false;
    boolean loop = false;
    boolean DEBUG_TIME = false;
    boolean SCRUBDEBUG = false;
    boolean SAFTEDEBUG = false;
    boolean EN3DEBUG = false;
    boolean EN3DETAILDEBUG = false;
    boolean test = false;
    boolean DISKSTATUS = false;
    boolean OPENENCLOSURE3 = false;
    boolean refevt = false;
    /**
     * Chassis flags: run sets at most one of T6, T8, R6, R8, RC or TC to true from baynumber,
     * TowerFlag, RackMountFlag and the GrmFrame vendor flags. This class only ever sets them to
     * true, and being static they stay set for any later view.
     */
    public static boolean T6 = false;
    public static boolean R6 = false;
    public static boolean T8 = false;
    public static boolean R8 = false;
    public static boolean TC = false;
    public static boolean RC = false;
    /**
     * With OldEnclosure true, initLayoutAndListeners takes the branch that also puts the three
     * small lamp labels (layers 897 to 899) on the logo pane when the tower and IFTFlag conditions
     * hold.
     */
    boolean OldEnclosure = true;
    boolean SAFTE = false;
    /**
     * Tile is set only in the SAF-TE branch of structTree_keyPressed, to true when the enclosure
     * data file could be read. While it is true, the repaint steps in run and RaidViewStatus call
     * f.butTileSelected instead of invalidate and repaint.
     */
    boolean Tile;
    /**
     * allclosed does nothing unless CheckClosed is true; it starts true and is not changed in this
     * class.
     */
    boolean CheckClosed = true;
    /**
     * Recomputed on each refreshRaidStatus pass only in MultiRAID mode: all three are cleared,
     * then set when any logical drive reports a rebuild (LD status 1), an expansion (state 0x04 or
     * 0x44) or a scan (state 0x01). Outside MultiRAID mode they keep whatever value they last had.
     */
    public static boolean XORRebuild = false;
    public static boolean XORExpand = false;
    public static boolean XORScanning = false;
    /**
     * These static mode flags are read while the constructor lays the frame out, so their values
     * at that moment decide which setup tabs, per-LD labels and logo lamps exist; run reads them
     * again to place labels and to choose the chassis logo.
     */
    public static boolean MultiRAID = false;
    public static boolean TowerFlag = false;
    public static boolean RackMountFlag = false;
    /**
     * Helper objects built with this view during field initialization, before the constructor body
     * sets f. sInfo.initCtlrInfo runs during layout, dInfo.mktlogoIFTR8 on each refresh pass,
     * updateEventData.ErrorIconIFTR8 from the previous and next buttons, and scsiid and scsiid2
     * become tabs when the host type is 1 or 2.
     */
    StaticInfo sInfo = new StaticInfo(this);
    DynamicInfo dInfo = new DynamicInfo(this);
    UpdateEventData updateEventData = new UpdateEventData( this);
    ScsiId scsiid = new ScsiId(this);
    ScsiId2 scsiid2 = new ScsiId2(this);
    /**
     * Panels used only in MultiRAID mode: their bevelPanel1 fields become the LD, LUN, expansion
     * and scrub tabs. refreshRaidStatus also hands mRAIDExp the logical drive being expanded and
     * sets its jCheckBox81.
     */
    MultiRAIDLDPanel mRAIDLD = new MultiRAIDLDPanel();
    MultiRAIDLUNPanel mRAIDLUN = new MultiRAIDLUNPanel();
    MultiRAIDExpPanel mRAIDExp = new MultiRAIDExpPanel();
    MultiRAIDScrubPanel mRAIDScrub = new MultiRAIDScrubPanel();
    /**
     * baynumber holds ctlr.getScsiChannelList().size(), read in the constructor before layout and
     * again at the start of run. It picks the chassis flags and logo, how many disk labels are
     * shown (6, 8 or 12), the label fonts, and whether one or two SCSI or Fibre ID tabs are added.
     */
    int baynumber = 0;
    /**
     * okBut_Exp_actionPerformed divides the logical drive's capacity by finalonlinedrive to get
     * the smallest disk size it accepts for an expansion.
     */
    int finalonlinedrive = 0;
    int finalsparedrive = 0;
    int displaydrivescount = 0;
    int ChannelOffset = 0;
    /**
     * Paths of naviTree rows 1 and 2, taken right after initNavigateTree expands row 0. lviewBut
     * and pviewBut select and expand them, and the navigation tree's popup menu appears only when
     * the selection equals lViewTp.
     */
    TreePath pViewTp;
    TreePath lViewTp;
    /**
     * Set false in initLayoutAndListeners just before initNavigateTree calls getSafteHash;
     * getSafteHash only ever sets them true, according to the type codes of the SAF-TE units the
     * controller reports.
     */
    public boolean isSafteControllerExist;
    public boolean isIicBusControllerExist;
    public boolean isRaidBoardSensorExist;
    /**
     * board is the SAF-TE unit with type code 2 and iic the one with type code 3, both found by
     * getSafteHash; bdev holds board's devices and is read by assignBoardSensors and
     * loadMainboardInfo.
     */
    SAFTELogicalUnit board;
    public static SAFTELogicalUnit iic;
    SAFTEDevice[] bdev;
    /**
     * Sensors picked out of bdev by assignBoardSensors from their device strings: cTemp and bTemp
     * are temperature devices, p1, p2 and p3 voltage devices. They stay null when no board unit
     * exists.
     */
    public SAFTESensor bTemp;
    public SAFTESensor bTemp1;
    public SAFTESensor cTemp;
    public SAFTESensor p1;
    public SAFTESensor p2;
    public SAFTESensor p3;
    /**
     * The array last returned by ctlr.getSafteLogicalUnit in getSafteHash; it may be null, which
     * getSafteHash treats as having no units.
     */
    SAFTELogicalUnit[] lu;
    /**
     * Maps each LogicalDrive object to a colour name from color by the drive's position in the
     * controller's list. initLdColorHash only puts entries and never clears the table; being
     * static, it is shared by every view.
     */
    public static Hashtable ldColorHash = new Hashtable<>();
    /**
     * Eight colour names; the logical drive at list index i gets color[i], so the third drive in
     * the list is shown as "light green".
     */
    public static String[] color = {"yellow", "cyan", "light green", "blue", "orange", "purple", "green", "magenta"};
    public static boolean downloadOk = false;
    /**
     * yesraidviewclosed is cleared at the start of run and set true by allclosed once the frame
     * reports closed.
     */
    public static boolean yesraidviewclosed = false;
    /**
     * readyexp and startexp coordinate an expansion: okBut_Exp_actionPerformed waits in 20 ms
     * steps until readyexp is true, then keeps startexp true while it checks and adds drives,
     * clearing it again on every return path.
     */
    boolean readyexp;
    boolean startexp;
    /**
     * Both are set true at the start of run and at the end of every pass; the repaint-and-sleep
     * blocks in run and RaidViewStatus run only while israidview2 is true.
     */
    boolean israidview1;
    boolean israidview2;
    public long expsize = 0L;
    /**
     * exprc keeps the return code of the last addScsiDrives call made by
     * okBut_Exp_actionPerformed; expindex is the largest drive count that handler accepts from the
     * user.
     */
    public int exprc;
    int expindex;
    /**
     * When isevent is true, the next pass of run or RaidViewStatus refreshes both event logs once,
     * clears isevent and sets refevt.
     */
    public static boolean isevent = false;
    /**
     * Counts refresh passes. run sets it to 0 and its first RaidViewStatus call raises it to 1;
     * each loop pass then adds one after its idle test. Passes that raise it to 2 and 3 sleep 0
     * ms, the one that raises it to 5 reselects the Auto button and redraws the RAID image, and
     * the idle branch needs it above 4, so it can first be taken at the top of the fifth loop
     * pass.
     */
    public static int entrycount;
    /**
     * Milliseconds for each sleep of the loop: 0 in the first passes, 450 while iscreate is true,
     * 1300 otherwise and 4000 in the idle branch. A normal pass sleeps three times, about 3 x 1300
     * = 3900 ms plus polling; while a job runs, 3 x 450 = 1350 ms.
     */
    public static int sleeptime = 1300;
    /**
     * Lamp state: isready and iserror are set together by numnotzero and by the non-idle branch of
     * run, and isbusy is set true when sc.iscache is true. isreadybusyerror turns them into lamp
     * colours on f.
     */
    public static boolean isready = true;
    public static boolean isbusy = false;
    public static boolean iserror = false;
    /**
     * True when refreshRaidStatus finds no logical drive or the chosen drive's status is not 0, 1
     * or 2; like the fault flags, it keeps the error state and blocks the idle branch of run.
     */
    boolean islderror = false;
    public static boolean temperature = false;
    public static boolean voltage = false;
    /**
     * The fault flags diskerror through fan, together with the i2c flags further down, are only
     * read in this class. Any of them true keeps run out of its idle branch and makes it set
     * iserror, light the red lamps and show "Error!" unless a job's progress is shown; numnotzero
     * checks the flags from diskerror to fan.
     */
    boolean diskerror = false;
    boolean temperatureb = false;
    boolean temperaturec = false;
    boolean temperaturee = false;
    boolean voltage33 = false;
    boolean voltage5 = false;
    boolean voltage12 = false;
    boolean power = false;
    boolean fan0 = false;
    boolean fan1 = false;
    boolean fan = false;
    /**
     * Of the *show flags, only tempeshow is read here, as one more condition of run's idle branch.
     */
    boolean diskshow = false;
    boolean powershow = false;
    boolean fan0show = false;
    boolean fan1show = false;
    boolean tempcshow = false;
    boolean tempbshow = false;
    boolean tempeshow = false;
    boolean vol33show = false;
    boolean vol5show = false;
    boolean vol12show = false;
    /**
     * True while refreshRaidStatus shows a job's progress (expanding, scanning, rebuilding or
     * initializing). It keeps the yellow lamp lit, shortens sleeptime to 450 ms, blocks the idle
     * branch and stops run from replacing the progress text with "Ready!" or "Error!".
     */
    boolean iscreate = false;
    boolean isdirty = false;
    /**
     * parityflag is true while the chosen logical drive reports scan state 0x01, which keeps run
     * out of its idle branch.
     */
    boolean parityflag = false;
    /**
     * The i2c flags belong to the fault set read by run's idle test and error branch; numnotzero
     * does not read them.
     */
    boolean i2c5v = false;
    boolean i2c12v = false;
    boolean i2ctemp1 = false;
    boolean i2ctemp2 = false;
    boolean i2ctemp3 = false;
    boolean i2ctemp4 = false;
    boolean i2cfan1 = false;
    boolean i2cfan2 = false;
    boolean i2cfan3 = false;
    boolean i2cfan4 = false;
    boolean i2cp1fan = false;
    boolean i2cp2fan = false;
    boolean i2cacpower = false;
    boolean i2cbattery = false;
    String ctlrname;
    public static GrmAfterConnect ac;
    /**
     * ld is the current logical drive, shared by many methods: refreshRaidStatus,
     * parityBut_actionPerformed, jButtonfau_actionPerformed and the tree key handlers each
     * overwrite it, and the expansion handlers act on whatever it holds at that moment.
     */
    LogicalDrive ld;
    LogicalDrive ld1;
    /**
     * Copied from GrmFrame.ctlr at field initialization and again at the start of layout; the
     * controller queries and commands of this class go through it, GrmFrame.ctlr or f.ctlr.
     */
    Device ctlr = GrmFrame.ctlr;
    /**
     * rv aliases this; because it is declared above cld, it is already set when cld's initializer
     * passes it to CreateLdPanel.
     */
    RaidView rv = this;
    /**
     * Static and created in the constructor; each pass reads sc.iscache, which marks the
     * controller busy and blocks the idle branch.
     */
    public static StatisticsCache sc;
    /**
     * Static, so the frame of the most recently constructed view is the one every view, and any
     * class reading RaidView.f, uses.
     */
    public static GrmFrame f;
    /**
     * refreshRaidStatus calls its UpdateLDStautsPeriod and upDateLunStatus on every pass, and run
     * calls UpdateLDStautsPeriod once before the loop.
     */
    LDLUNStatus ldLUNStatus = new LDLUNStatus(this);
    /**
     * The live and history event logs; their jScrollPane2 fields become the two event log tabs,
     * and both are refreshed when isevent is set.
     */
    EvtLog el;
    EvtAllLog eal;
    FaultBusPanel faultbus;
    BevelBorder bevel = new BevelBorder(0);
    SoftBevelBorder softBevel = new SoftBevelBorder(0);
    BorderLayout borderLayout1 = new BorderLayout();
    SplitPanel raidViewSplitPane = new SplitPanel();
    JScrollPane contentScrollPane = new JScrollPane();
    JScrollPane navigateScrollPane = new JScrollPane();
    JScrollPane structureScrollPane = new JScrollPane();
    JScrollPane diskScrollPane = new JScrollPane();
    JPanel diskJPanel = new JPanel();
    /**
     * The trees are static, so a new view reuses the same components; initNavigateTree and
     * initStructTree replace their models, and listeners held in static fields are removed before
     * new ones are added.
     */
    public static DefaultTreeModel naviTreeModel;
    public static JTree naviTree = new JTree(new Vector());
    public static JTree naviTree1 = new JTree(new Vector());
    /**
     * selNode is the node last taken from either tree by a key handler; naviSelNode and
     * structSelNode keep the last Enter selection of each tree for refreshTreesForSelection and
     * the reInit methods. Until a selection is made the static two hold a plain Object.
     */
    Object selNode;
    Object selNodeTest;
    public static Object naviSelNode = new Object();
    public static Object structSelNode = new Object();
    Channel chl;
    public static DefaultTreeModel structTreeModel;
    public static JTree structTree = new JTree(new Vector());
    public static JTree contTree = new JTree(new Vector());
    static int passevts = 0;
    /**
     * Read by numnotzero and run: 0 or more lets the lamps follow the fault flags and resets num
     * to 0 once they are all clear, while a negative value forces the error state and, in
     * numnotzero, enables the previous, next and Clear Status buttons. jButton1_actionPerformed
     * resets it to 0.
     */
    static int num = 0;
    /**
     * Index of the error card shown in jPaneldsta2101, kept in step with the CardLayout by the
     * previous and next handlers, which wrap it at both ends.
     */
    static int preaft;
    Disk dsk;
    /**
     * Up to twelve candidate disks for expansion: okBut_Exp_actionPerformed copies the first expno
     * entries into a new array, while jButtonexpan_actionPerformed passes the whole array.
     */
    Disk[] expdisk = new Disk[12];
    /**
     * Disk list labels: Disk1 to Disk6 always go into diskJPanel, Disk7 and Disk8 when baynumber
     * is at least 9, and Disk9 to Disk12 when it is at least 13. Each starts with the text Vacant.
     */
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
    BevelPanel bevelPanelfau = new BevelPanel();
    BorderLayout borderLayoutfau = new BorderLayout();
    BevelPanel contPanel = new BevelPanel();
    JTabbedPane ctlrTabbedPane = new JTabbedPane();
    BevelPanel cachePanel = new BevelPanel();
    BevelPanel hostPanel = new BevelPanel();
    BevelPanel drivePanel = new BevelPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    BevelPanel raidPanel = new BevelPanel();
    BevelPanel ctlrPanel = new BevelPanel();
    GroupBox cacheBox = new GroupBox();
    JRadioButton wbBut = new JRadioButton();
    JRadioButton wtBut = new JRadioButton();
    JRadioButton butsn = new JRadioButton("Non-RAID");
    /**
     * butsa selects the automatic setup. It shares butgrps22 with buts0, buts1, buts3 and buts5,
     * so selecting one deselects the others, while butsspa stays outside the group and can be set
     * together with a level.
     */
    JRadioButton butsa = new JRadioButton("Auto RAID Setup");
    JRadioButton buts0 = new JRadioButton("RAID 0");
    JRadioButton buts1 = new JRadioButton("RAID 1");
    JRadioButton buts3 = new JRadioButton("RAID 3");
    JRadioButton buts5 = new JRadioButton("RAID 5");
    JRadioButton buts1s = new JRadioButton("RAID 1+Spare");
    JRadioButton buts3s = new JRadioButton("RAID 3+Spare");
    JRadioButton buts5s = new JRadioButton("RAID 5+Spare");
    JRadioButton butsspa = new JRadioButton("Spare Drive");
    JRadioButton jRadioButtonspa = new JRadioButton("Spare Drive");
    /**
     * cacheBg pairs write-back with write-through and optiBg random with sequential optimization,
     * so at most one button of each pair is selected.
     */
    ButtonGroup cacheBg = new ButtonGroup();
    ButtonGroup optiBg = new ButtonGroup();
    GroupBox optiBox = new GroupBox();
    JRadioButton ranBut = new JRadioButton();
    JRadioButton seqBut = new JRadioButton();
    ChlSettingPanel csp;
    /**
     * Created during field initialization while selNode is still null. Its model size, the number
     * of drives available for a new RAID, drives raidgif, entrybutton, initbutton and
     * Howmanydrives; the tree handlers and jButtonman3s_actionPerformed replace cld with a new
     * panel, and those methods then read the new one.
     */
    CreateLdPanel cld = new CreateLdPanel(selNode, rv);
    CreateLvPanel clv;
    /**
     * ldp, dsp, ubp and pp are static and replaced each time the matching panel is shown;
     * refreshTreesForSelection reaches into ldp and dsp right after rebuilding them.
     */
    public static LdPanel ldp;
    public static DrvSettingPanel dsp;
    public static UpdateBoardInfoPane ubp;
    SaftePanel sp;
    FaultBusPanel fb;
    IicBusPanel ib;
    public static ProgressPanel pp;
    GroupBox groupBox2 = new GroupBox();
    JComboBox qCntCmb = new JComboBox<>();
    JLabel jLabel1 = new JLabel();
    GroupBox groupBox6 = new GroupBox();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel13 = new JLabel();
    BevelPanel bevelPanel38 = new BevelPanel();
    JComboBox smartCmb = new JComboBox<>();
    JComboBox tagCntCmb = new JComboBox();
    JComboBox delayCmb = new JComboBox();
    JComboBox timeoutCmb = new JComboBox();
    JComboBox drvChkCmb = new JComboBox();
    JComboBox safteCmb = new JComboBox();
    JComboBox swapChkCmb = new JComboBox();
    GroupBox groupBox7 = new GroupBox();
    JLabel jLabel1421 = new JLabel();
    GroupBox groupBox142 = new GroupBox();
    GroupBox groupBox14 = new GroupBox();
    JLabel cacheLbl = new JLabel();
    JLabel fwLbl = new JLabel();
    JLabel brLbl = new JLabel();
    JLabel snLbl = new JLabel();
    JLabel cpuLbl = new JLabel();
    JTabbedPane cTabbedPane = new JTabbedPane();
    BevelPanel namePanel = new BevelPanel();
    BevelPanel pwdPanel = new BevelPanel();
    BevelPanel expPanel = new BevelPanel();
    BevelPanel downloadPanel = new BevelPanel();
    JLabel jLabel9 = new JLabel();
    JLabel expjLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel expjLabel10 = new JLabel();
    /**
     * newPwd and verPwd hold the new password and its repeat. expnewPwd and expverPwd sit on the
     * expansion tab; expverPwd holds the number of drives to add, parsed by
     * okBut_Exp_actionPerformed and cleared after every attempt.
     */
    JPasswordField newPwd = new JPasswordField();
    JTextField expnewPwd = new JTextField();
    JPasswordField verPwd = new JPasswordField();
    JTextField expverPwd = new JTextField();
    /**
     * Enabled by refreshRaidStatus only while the chosen drive reports an expansion state, and
     * disabled in every other state and when there is no logical drive.
     */
    JButton contiexp = new JButton("Continue Expand");
    GroupBox groupBox15 = new GroupBox();
    GroupBox expgroupBox15 = new GroupBox();
    GroupBox groupBox16 = new GroupBox();
    JLabel curNameLbl = new JLabel();
    JTextField curName = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField newName = new JTextField();
    GroupBox groupBox17 = new GroupBox();
    ButtonGroup downBg = new ButtonGroup();
    JRadioButton downFwBut = new JRadioButton();
    JRadioButton downFwBrBut = new JRadioButton();
    JRadioButton downNvBut = new JRadioButton();
    JRadioButton downBiosBut = new JRadioButton();
    JRadioButton upNvBut = new JRadioButton();
    BevelPanel systemPanel = new BevelPanel();
    BevelPanel parityPanel = new BevelPanel();
    GroupBox groupBox18 = new GroupBox();
    GroupBox groupBoxparity = new GroupBox();
    JLabel cacheLabel = new JLabel();
    JLabel fwLabel = new JLabel();
    JLabel brLabel = new JLabel();
    JLabel snLabel = new JLabel();
    JLabel cpuLabel = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    BevelPanel bevelPanel3 = new BevelPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayouts1 = new FlowLayout();
    FlowLayout flowLayoutdstac = new FlowLayout();
    FlowLayout flowLayoutdstas = new FlowLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel119 = new JPanel();
    JPanel jPanel120 = new JPanel();
    JPanel jPanel121 = new JPanel();
    JPanel jPanel122 = new JPanel();
    JPanel jPanel123 = new JPanel();
    JPanel jPanel124 = new JPanel();
    JPanel jPanel125 = new JPanel();
    JPanel jPanel126 = new JPanel();
    JPanel jPanel127 = new JPanel();
    JPanel jPanel128 = new JPanel();
    JPanel jPanel129 = new JPanel();
    JPanel jPanel130 = new JPanel();
    /**
     * jLabel119 to jLabel130 fill the six-by-two System Information grid: each odd-numbered label
     * is a right-aligned caption and the even one after it a left-aligned value.
     */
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
    FlowLayout flowLayout119 = new FlowLayout();
    FlowLayout flowLayout120 = new FlowLayout();
    FlowLayout flowLayout121 = new FlowLayout();
    FlowLayout flowLayout122 = new FlowLayout();
    FlowLayout flowLayout123 = new FlowLayout();
    FlowLayout flowLayout124 = new FlowLayout();
    FlowLayout flowLayout125 = new FlowLayout();
    FlowLayout flowLayout126 = new FlowLayout();
    FlowLayout flowLayout127 = new FlowLayout();
    FlowLayout flowLayout128 = new FlowLayout();
    FlowLayout flowLayout129 = new FlowLayout();
    FlowLayout flowLayout130 = new FlowLayout();
    VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BevelPanel bevelPanel4 = new BevelPanel();
    FlowLayout flowLayout3 = new FlowLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    BevelPanel bevelPanel5 = new BevelPanel();
    FlowLayout flowLayout5 = new FlowLayout();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    BevelPanel bevelPanel6 = new BevelPanel();
    BevelPanel bevelPanel7 = new BevelPanel();
    BevelPanel bevelPanel8 = new BevelPanel();
    BevelPanel bevelPanel9 = new BevelPanel();
    BevelPanel bevelPanel10 = new BevelPanel();
    BevelPanel bevelPanel11 = new BevelPanel();
    BoxLayout2 boxLayout22 = new BoxLayout2();
    BevelPanel bevelPanel12 = new BevelPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel12 = new JPanel();
    FlowLayout flowLayout6 = new FlowLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BevelPanel bevelPanel13 = new BevelPanel();
    BevelPanel bevelPanel14 = new BevelPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    BevelPanel bevelPanel15 = new BevelPanel();
    BevelPanel bevelPanel16 = new BevelPanel();
    BoxLayout2 boxLayout213 = new BoxLayout2();
    BevelPanel bevelPanel17 = new BevelPanel();
    BevelPanel bevelPanel18 = new BevelPanel();
    BoxLayout2 boxLayout215 = new BoxLayout2();
    BevelPanel bevelPanel19 = new BevelPanel();
    BoxLayout2 boxLayout216 = new BoxLayout2();
    BoxLayout2 boxLayout217 = new BoxLayout2();
    JPanel jPanel13 = new JPanel();
    JPanel jPanel14 = new JPanel();
    FlowLayout flowLayout10 = new FlowLayout();
    FlowLayout flowLayout11 = new FlowLayout();
    JPanel jPanel15 = new JPanel();
    JPanel jPanel16 = new JPanel();
    FlowLayout flowLayout7 = new FlowLayout();
    BoxLayout2 boxLayout212 = new BoxLayout2();
    FlowLayout flowLayout8 = new FlowLayout();
    BoxLayout2 boxLayout214 = new BoxLayout2();
    JPanel jPanel17 = new JPanel();
    JPanel jPanel18 = new JPanel();
    FlowLayout flowLayout9 = new FlowLayout();
    FlowLayout flowLayout12 = new FlowLayout();
    JPanel jPanel19 = new JPanel();
    JPanel jPanel20 = new JPanel();
    FlowLayout flowLayout13 = new FlowLayout();
    FlowLayout flowLayout14 = new FlowLayout();
    JPanel jPanel21 = new JPanel();
    JPanel jPanel22 = new JPanel();
    FlowLayout flowLayout15 = new FlowLayout();
    FlowLayout flowLayout16 = new FlowLayout();
    BevelPanel bevelPanel20 = new BevelPanel();
    FlowLayout flowLayout17 = new FlowLayout();
    JPanel jPanel23 = new JPanel();
    JPanel jPanel24 = new JPanel();
    JPanel jPanel25 = new JPanel();
    BorderLayout borderLayout9 = new BorderLayout();
    JPanel jPanel26 = new JPanel();
    JPanel jPanel27 = new JPanel();
    FlowLayout flowLayout18 = new FlowLayout();
    FlowLayout flowLayout19 = new FlowLayout();
    BevelPanel bevelPanel21 = new BevelPanel();
    BevelPanel expbevelPanel21 = new BevelPanel();
    FlowLayout flowLayout20 = new FlowLayout();
    JPanel jPanel28 = new JPanel();
    JPanel jPanel29 = new JPanel();
    JPanel jPanel30 = new JPanel();
    JPanel expjPanel28 = new JPanel();
    JPanel expjPanel29 = new JPanel();
    JPanel expjPanel30 = new JPanel();
    BorderLayout borderLayout10 = new BorderLayout();
    BevelPanel bevelPanel22 = new BevelPanel();
    BevelPanel expbevelPanel22 = new BevelPanel();
    BevelPanel bevelPanel23 = new BevelPanel();
    BevelPanel expbevelPanel23 = new BevelPanel();
    BevelPanel expbevelPanel24 = new BevelPanel();
  FlowLayout flowLayout21 = new FlowLayout();
  FlowLayout flowLayout22 = new FlowLayout();
  FlowLayout flowLayout21exp = new FlowLayout();
  FlowLayout flowLayout22exp = new FlowLayout();
  FlowLayout flowLayout24exp = new FlowLayout();
  BevelPanel bevelPanel24 = new BevelPanel();
  // Device Panel Layout Codes
  FlowLayout flowLayout23 = new FlowLayout();
  JPanel jPanel31 = new JPanel();
  JPanel jPanel32 = new JPanel();
  JPanel jPanel33 = new JPanel();
  BorderLayout borderLayout11 = new BorderLayout();
  BevelPanel bevelPanel25 = new BevelPanel();
  BevelPanel bevelPanel26 = new BevelPanel();
  BevelPanel bevelPanel27 = new BevelPanel();
  BoxLayout2  boxLayout220 = new BoxLayout2();
  JPanel jPanel34 = new JPanel();
  JPanel jPanel35 = new JPanel();
  JPanel jPanel36 = new JPanel();
  JPanel jPanel37 = new JPanel();
  //paritytask
  JPanel jPanelparity1 = new JPanel();
  JPanel jPanelparity2 = new JPanel();
  JPanel jPanelparity3 = new JPanel();
  JPanel jPanelparity4 = new JPanel();
  BorderLayout borderLayout12 = new BorderLayout();
  BorderLayout borderLayoutparity = new BorderLayout();
  BevelPanel bevelPanel28 = new BevelPanel();
  BevelPanel bevelPanel29 = new BevelPanel();
  BevelPanel bevelPanelparity = new BevelPanel();
  FlowLayout flowLayout24 = new FlowLayout();
  FlowLayout flowLayout25 = new FlowLayout();
  FlowLayout flowLayoutparity = new FlowLayout();
  VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
  VerticalFlowLayout verticalFlowLayout6 = new VerticalFlowLayout();
  VerticalFlowLayout verticalFlowLayoutn = new VerticalFlowLayout();
  BoxLayout2  boxLayout218 = new BoxLayout2();
  BoxLayout2  boxLayouts1 = new BoxLayout2();
  BoxLayout2  boxLayout219 = new BoxLayout2();
  BevelPanel bevelPanel34 = new BevelPanel();
  BevelPanel bevelPanel35 = new BevelPanel();
  BevelPanel bevelPanelmain = new BevelPanel();
  BorderLayout borderLayoutmain = new BorderLayout();
  GridLayout gridLayoutmain = new GridLayout();
  GridBagLayout gridBagLayoutmain = new GridBagLayout();
  BoxLayout2  boxLayoutmain = new BoxLayout2();

  /**
   * Setup buttons; Auto RAID Setup creates the RAID, RAID Expansion adds expdisk to ld, RAID
   * Delete removes every logical drive and Scan New Drive scans each channel, all wired in
   * initLayoutAndListeners.
   */
  JButton jButtonset = new JButton("Auto RAID Setup");
  JButton jButtonexp = new JButton("RAID");
  JButton jButtonexpan = new JButton("RAID Expansion");
  JButton jButtonfau = new JButton("RAID Delete");
  JButton jButtonsca = new JButton("Scan New Drive");
  BorderLayout borderLayout14 = new BorderLayout();
  BorderLayout borderLayouts1 = new BorderLayout();
  BorderLayout borderLayouts2 = new BorderLayout();
  BorderLayout borderLayouts3 = new BorderLayout();
  BorderLayout borderLayoutdsta1 = new BorderLayout();
  BorderLayout borderLayoutdsta2 = new BorderLayout();
  BorderLayout borderLayoutdsta3 = new BorderLayout();
  BorderLayout borderLayout15 = new BorderLayout();
  FlowLayout flowLayout26 = new FlowLayout();
  FlowLayout flowLayout27 = new FlowLayout();
  FlowLayout flowLayout28 = new FlowLayout();
  BevelPanel bevelPanel37 = new BevelPanel();
  FlowLayout flowLayout4 = new FlowLayout();
  TitledBorder titledBorder1;
  JPanel jPanel38 = new JPanel();
  JPanel jPanel39 = new JPanel();

  JFileChooser chooser;
  JButton canBut=new JButton();
  JButton okBut=new JButton();
  JButton canBut_Host = new JButton();
  JButton okBut_Host = new JButton();
  JButton canBut_Drive = new JButton();
  JButton okBut_Drive = new JButton();
  JButton canBut_Raid = new JButton();
  JButton okBut_Raid = new JButton();

  JButton canBut_Name = new JButton();
  JButton okBut_Name = new JButton();
  JButton canBut_Pwd = new JButton();
  JButton okBut_Pwd = new JButton();
  JButton canBut_Exp = new JButton();
  JButton okBut_Exp = new JButton();
  JButton canBut_Main = new JButton();
  JButton okBut_Main = new JButton();

  JButton beeperBut = new JButton();
  JButton resetBut = new JButton();
  JButton parityBut = new JButton();
  /**
   * Listener holders are static so initLayoutAndListeners can remove the listener a previous view
   * attached before adding its own; for the static trees and evtList this stops handlers piling up
   * when the view is reopened.
   */
  static  MouseAdapter structMa ;
  static MouseAdapter naviMa;
  static MouseAdapter naviClickMa, structClickMa;
  static MouseAdapter butsnMa;
  static MouseAdapter buts0Ma;
  static MouseAdapter buts1Ma;
  static MouseAdapter buts3Ma;
  static MouseAdapter buts5Ma;
  static MouseAdapter buts1sMa;
  static MouseAdapter buts3sMa;
  static MouseAdapter buts5sMa;
  static MouseAdapter jRadioButtonspaMa;
  static MouseAdapter butsspaMa;
  static MouseAdapter butsaMa;
  static MouseAdapter evtListMa;
  static MouseAdapter thisMa;
  BevelPanel redPanel = new BevelPanel();
  BorderLayout borderLayout16 = new BorderLayout();
  GroupBox groupBox20 = new GroupBox();
  BevelPanel bevelPanel39 = new BevelPanel();
  FlowLayout flowLayout29 = new FlowLayout();
  JButton okBut_red = new JButton();
  JButton canBut_red = new JButton();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  BevelPanel bevelPanel40 = new BevelPanel();
  BevelPanel bevelPanel41 = new BevelPanel();
  BoxLayout2  boxLayout224 = new BoxLayout2();
  JLabel jLabel14 = new JLabel();
  JTextField uniqueId = new JTextField();
  BoxLayout2  boxLayout225 = new BoxLayout2();
  JLabel jLabel15 = new JLabel();
  /**
   * The selected indexes of redModeCmb and redChlCmb are sent as the redundant configuration and
   * channel type by okBut_red_actionPerformed; redStatus shows the text chosen by updateRedStatus.
   */
  JComboBox redModeCmb = new JComboBox();
  BevelPanel bevelPanel42 = new BevelPanel();
  FlowLayout flowLayout30 = new FlowLayout();
  JLabel jLabel16 = new JLabel();
  JLabel redStatus = new JLabel();
  BevelPanel bevelPanel43 = new BevelPanel();
  BoxLayout2  boxLayout226 = new BoxLayout2();
  JLabel jLabel17 = new JLabel();
  JComboBox redChlCmb = new JComboBox();
  JTabbedPane systemTabbedPane = new JTabbedPane();
  JTabbedPane InformationPanel = new JTabbedPane();
  BevelPanel sysInfoPanel = new BevelPanel();
  BevelPanel driveInfoPanel = new BevelPanel();
  GroupBox groupBoxInfo1 = new GroupBox();
  GroupBox groupBoxInfo11 = new GroupBox("System  Information");
  GroupBox groupBoxInfo2 = new GroupBox("Drive Information");
  GroupBox groupBoxInfo31 = new GroupBox("LUN  Information");
  GroupBox groupBoxInfo32 = new GroupBox("Channel  2  LUN  Information");

  JPanel jPanel101 = new JPanel();
  JPanel jPanel102 = new JPanel();
  JPanel jPanel103 = new JPanel();
  JPanel jPanel104 = new JPanel();
  JPanel jPanel105 = new JPanel();
  JPanel jPanel106 = new JPanel();
  JPanel jPanel107 = new JPanel();
  JPanel jPanel108 = new JPanel();
  JLabel jLabel101 = new JLabel();
  JLabel jLabel102 = new JLabel();
  JLabel jLabel103= new JLabel();
  JLabel jLabel104= new JLabel();
  JLabel jLabel105= new JLabel();
  JLabel jLabel106= new JLabel();
  JLabel jLabel107= new JLabel();
  JLabel jLabel108= new JLabel();
  JLabel jLabel151= new JLabel();
  JLabel jLabel152= new JLabel();
  JLabel jLabel153= new JLabel();
  JLabel jLabel154= new JLabel();
  JLabel jLabel155= new JLabel();
  JLabel jLabel156= new JLabel();
  JLabel jLabel157= new JLabel();
  JLabel jLabel158= new JLabel();

  FlowLayout flowLayout101 = new FlowLayout();
  FlowLayout flowLayout102 = new FlowLayout();
  FlowLayout flowLayout103 = new FlowLayout();
  FlowLayout flowLayout104 = new FlowLayout();
  FlowLayout flowLayout105 = new FlowLayout();
  FlowLayout flowLayout106 = new FlowLayout();
  FlowLayout flowLayout107 = new FlowLayout();
  FlowLayout flowLayout108 = new FlowLayout();

  BevelPanel InfoPanel = new BevelPanel();

  BorderLayout borderLayout17 = new BorderLayout();
  JPanel jPanel40 = new JPanel();
  JPanel jPanel41 = new JPanel();
  JPanel jPanel42 = new JPanel();
  JPanel jPanel43 = new JPanel();
  BevelPanel boardInfoPanel = new BevelPanel();
  GroupBox groupBox19 = new GroupBox();
  BorderLayout borderLayout18 = new BorderLayout();
  JPanel jPanel44 = new JPanel();
  JPanel jPanel45 = new JPanel();
  JPanel jPanel46 = new JPanel();
  JPanel jPanel47 = new JPanel();
  BoxLayout2 boxLayout227 = new BoxLayout2();
  VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
  VerticalFlowLayout  verticalFlowLayoutparity   = new VerticalFlowLayout();
  JPanel jPanel58 = new JPanel();
  JPanel jPanel59 = new JPanel();

  BorderLayout borderLayout19 = new BorderLayout();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel60 = new JPanel();
  JPanel jPanel61 = new JPanel();
  JPanel jPanel62 = new JPanel();
  JPanel jPanel63 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JLabel jLabel23 = new JLabel();
  BevelPanel bevelPanel310 = new BevelPanel();
  JComboBox spinCmb = new JComboBox();
  JLabel jLabel24 = new JLabel();
  BevelPanel bevelPanel311 = new BevelPanel();
  JComboBox psrCmb = new JComboBox();
  GroupBox groupBox8 = new GroupBox();
  BoxLayout2  boxLayout2213 = new BoxLayout2();
  JComboBox normCmb = new JComboBox();
  BoxLayout2  boxLayout29 = new BoxLayout2();
  BevelPanel bevelPanel314 = new BevelPanel();
  JLabel jLabel211 = new JLabel();
  JLabel jLabel212 = new JLabel();
  BoxLayout2  boxLayout2214 = new BoxLayout2();
  JComboBox rebuCmb = new JComboBox();
  BevelPanel bevelPanel315 = new BevelPanel();
  JLabel jLabel213 = new JLabel();
  BoxLayout2  boxLayout2215 = new BoxLayout2();
  JComboBox initCmb = new JComboBox();
  BevelPanel bevelPanel316 = new BevelPanel();
  JLabel jLabel214 = new JLabel();
  BoxLayout2  boxLayout2216 = new BoxLayout2();
  JComboBox rebCmb = new JComboBox();
  BevelPanel bevelPanel317 = new BevelPanel();
  /**
   * Key listeners for the text fields and trees; each is removed before its replacement is added,
   * and removing the initial null is ignored by AWT.
   */
  KeyAdapter ka1,ka2,ka3,ka4,ka5,ka6,expka1,expka2;
  JPanel jPanelcone = new JPanel();
  JPanel jPanelconw = new JPanel();
  JPanel jPanelcons = new JPanel();
  JPanel jPanelconn = new JPanel();

  BorderLayout borderLayoutel = new BorderLayout();

  BevelPanel bevelPanelevtlog = new BevelPanel();
  BorderLayout borderLayoutevtlog = new BorderLayout();
  BevelPanel bevelPanelman = new BevelPanel();
  BorderLayout borderLayoutman = new BorderLayout();
  JPanel jPanelmane = new JPanel();
  JPanel jPanelmanw = new JPanel();
  JPanel jPanelmans = new JPanel();
  JPanel jPanelmann = new JPanel();
  JTabbedPane jTabbedPanesys = new JTabbedPane();
  JTabbedPane jTabbedPaneman = new JTabbedPane();
  BevelPanel bevelPanelmanset = new BevelPanel();
  BevelPanel bevelPanelmansys = new BevelPanel();
  JButton jButtonmanset = new JButton();
  JLabel jLabelmansetc = new JLabel();
  JLabel jLabelmansete = new JLabel();
  JLabel jLabelmansetw = new JLabel();
  JLabel jLabelmansets = new JLabel();
  JLabel jLabelmansetn = new JLabel();
  BorderLayout borderLayoutmanset = new BorderLayout();
  BorderLayout borderLayoutmansys = new BorderLayout();
  BoxLayout2 boxLayoutmanset = new BoxLayout2();
  BevelPanel bevelPanelmanexp = new BevelPanel();
  BorderLayout borderLayoutmanexp = new BorderLayout();
  BevelPanel bevelPanelmanpas = new BevelPanel();
  BorderLayout borderLayoutmanpas = new BorderLayout();
  GroupBox groupBoxadmc = new GroupBox();
  BorderLayout borderLayoutadmc = new BorderLayout();
  BevelPanel statusPanel = new BevelPanel();
  JTabbedPane jTabbedPaneset = new JTabbedPane();
  BevelPanel bevelPaneladm = new BevelPanel();
  BorderLayout borderLayoutadm = new BorderLayout();
  JPanel jPanels1 = new JPanel();
  JPanel jPanels2 = new JPanel();
  JPanel jPanels3 = new JPanel();
  BorderLayout borderLayoutset = new BorderLayout();
  JPanel jPaneladme = new JPanel();
  JPanel jPaneladmw = new JPanel();
  JPanel jPaneladmn = new JPanel();
  JPanel jPaneladms = new JPanel();

  JTextPane jTextPaneman1c = new JTextPane();
  JLabel jLabelman1c = new JLabel();
  JLabel jLabelman1n = new JLabel();
  JLabel jLabelman1s = new JLabel();
  GroupBox statusboxs1 = new GroupBox();

  JLabel jLabels2c = new JLabel();
  JLabel jLabels2n = new JLabel();
  JLabel jLabels2s = new JLabel();
  JLabel jLabels2e = new JLabel();
  JLabel jLabels2w = new JLabel();
  GroupBox statusboxs2 = new GroupBox();

  ButtonGroup butgrps22 = new ButtonGroup();

  GroupBox groupboxman3a = new GroupBox();
  GroupBox groupboxman3n = new GroupBox();
  GroupBox groupboxman3c = new GroupBox();
  GroupBox groupboxman3s = new GroupBox();
  BorderLayout borderLayoutman3n = new BorderLayout();
  BorderLayout borderLayoutman3s = new BorderLayout();
  VerticalFlowLayout verticalFlowLayoutman3n = new VerticalFlowLayout();
  JButton jButtonman3s = new JButton("OK");

  GroupBox statusboxs3 = new GroupBox();
  BorderLayout borderLayoutmans3 = new BorderLayout();
  JButton Front_Back = new JButton("Front<->Back");
  JButton okBut_Status = new JButton(" Mute ");
  JButton canBut_Status = new JButton("Cancel");
  GroupBox groupBoxs1 = new GroupBox();
  BevelPanel bevelPanels1 = new BevelPanel();
  BevelPanel bevelPanels2 = new BevelPanel();
  BevelPanel bevelPanelstan = new BevelPanel();
  BevelPanel setbutset = new BevelPanel();
  BevelPanel setbutexp = new BevelPanel();
  BevelPanel setbutpas = new BevelPanel();
  BevelPanel setbutsys = new BevelPanel();
  BorderLayout borderLayoutsetbutset = new BorderLayout();
  BorderLayout borderLayoutsetbutexp = new BorderLayout();
  BorderLayout borderLayoutsetbutpas = new BorderLayout();
  BorderLayout borderLayoutsetbutsys = new BorderLayout();
  BevelPanel dstaPanel = new BevelPanel();
  BevelPanel bevelPaneldstac = new BevelPanel();
  BorderLayout borderLayoutdstac = new BorderLayout();
  BevelPanel bevelPaneldstas = new BevelPanel();
  BorderLayout borderLayoutdstas = new BorderLayout();
  JButton OK_dsta =  new JButton(" Mute ");
  JButton Cancel_dsta =  new JButton("Cancel");
  String statusstring;
  /**
   * Static, so all views share one event list; evtList gets GrmListCellRenderer and a mouse
   * listener during layout.
   */
  public static DefaultListModel evtListModel 	= new DefaultListModel ();
  DefaultListModel defaultlistmodelevt = new DefaultListModel();
  public static JList evtList			= new JList (RaidView.evtListModel);
  Thread ctlrThread;

  /**
   * ttt is the polling thread started at the end of the constructor; it runs run() until the frame
   * closes, GrmFrame.isdisconnect is set or an exception escapes the loop.
   */
  Thread ttt ;
  Thread tmpThread;

  Vector  evtVect;
  RaidEvent evt;
  DateTime dt;
  String date,time;

  JScrollPane jPanelevt = new JScrollPane();
  JScrollPane jScrollPaneevt = new JScrollPane();

  BevelPanel evtlogPanel = new BevelPanel(); 
  BoxLayout2 boxLayoutevtlog = new BoxLayout2(); 
  JList listevt = new JList();
  DefaultListModel defaultListModelevt = new DefaultListModel();
  JLabel jLabelevt = new JLabel();
  JPanel jPanelmsg= new JPanel();
  JLabel jLabelmsg1 = new JLabel();
  JLabel jLabelmsg2 = new JLabel();
  JLabel jLabelmsg3 = new JLabel(); 
  //dsta
  GroupBox groupboxdsta1 = new GroupBox("Status Figure Display");
  BevelPanel bevelPaneldsta1w = new BevelPanel();
  BevelPanel bevelPaneldsta1e = new BevelPanel();
  BevelPanel bevelPaneldsta1n = new BevelPanel();
  BevelPanel bevelPaneldsta1s = new BevelPanel();
  BevelPanel bevelPaneldsta1c = new BevelPanel();
  FlowLayout  flowLayoutdsta1w = new FlowLayout();
  FlowLayout  flowLayoutdsta1e = new FlowLayout();
  FlowLayout  flowLayoutdsta1s = new FlowLayout();
  FlowLayout  flowLayoutdsta1n = new FlowLayout();
  FlowLayout  flowLayoutdsta1c = new FlowLayout();
  BorderLayout borderLayoutdsta1w = new BorderLayout();
  BorderLayout borderLayoutdsta1e = new BorderLayout();
  BorderLayout borderLayoutdsta1n = new BorderLayout();
  BorderLayout borderLayoutdsta1s = new BorderLayout();
  BorderLayout borderLayoutdsta1c = new BorderLayout();
  JButton jButtondsta1cc = new JButton();
  JLabel jLabeldsta21= new JLabel();
  JLabel jLabeldsta22= new JLabel();

  /**
   * Public static status labels; those from jLabeldsta2201 on form caption and value pairs in the
   * six-by-two jPaneldsta220 grid, and being static they can be set without a reference to the
   * view.
   */
  public static  JLabel jLabeldsta2101= new JLabel();
  public static  JLabel jLabeldsta2102= new JLabel();
  public static  JLabel jLabeldsta2103= new JLabel();

  public static JLabel jLabeldsta2201 = new JLabel("Board Temp:");
   public static JLabel jLabeldsta2204 = new JLabel("CPU Temp:");
   public static JLabel jLabeldsta2202 = new JLabel("3.3 Voltage:");

	public static JLabel jLabeldsta2205 = new JLabel("5 Voltage:");

	public static JLabel jLabeldsta2206 = new JLabel("12 Voltage:");

	public static JLabel jLabeldsta2203 = new JLabel("Data in Cache:");

	public static JLabel jLabeldsta22011 = new JLabel();

	public static JLabel jLabeldsta22041 = new JLabel();

	public static JLabel jLabeldsta22021 = new JLabel();

	public static JLabel jLabeldsta22051 = new JLabel();

	public static JLabel jLabeldsta22061 = new JLabel();

	public static JLabel jLabeldsta22031 = new JLabel();
	/**
	 * numnotzero disables these two buttons unless num is negative, and run advances to the next
	 * card itself when no error text is set and the next button is enabled.
	 */
	JButton jButtonpre = new JButton("Previous");
	JButton jButtonnex = new JButton("Next");
	/**
	 * CardLayout of jPaneldsta2101, the card panel the previous and next buttons step through; run
	 * removes all its cards on each non-idle pass.
	 */
	CardLayout cardLayout2101 = new CardLayout();


	JLabel jLabel21031 = new JLabel();

	JPanel jPaneldsta2101 = new JPanel();

	JLabel jLabeldsta2104 = new JLabel();

	JPanel jPaneldsta2104 = new JPanel();
	JPanel jPaneldsta2103 = new JPanel();
	JPanel jPaneldsta2102 = new JPanel();
	JPanel jPaneldsta210 = new JPanel();

	JPanel jPaneldsta220 = new JPanel();

	FlowLayout flowlayout220 = new FlowLayout();
	GroupBox groupboxdsta2 = new GroupBox("Current Status");

	BorderLayout borderLayoutdsta3c = new BorderLayout();

	JLabel jLabeldsta3c = new JLabel();

	/**
	 * Error-correction text of the third status box; the idle branch and passes without a hardware
	 * fault reset it to a single space.
	 */
	JTextPane jTextPaneerr = new JTextPane();

	JScrollPane jScrollPanetext = new JScrollPane();

	GroupBox groupboxdsta3 = new GroupBox("Error Correction Procedure");

	DefaultListModel defaultlistmodelerr = new DefaultListModel();

	JList errList = new JList(defaultlistmodelerr);

	JScrollPane jScrollPaneerr = new JScrollPane();

	public static JLabel jLabeldsta211 = new JLabel();

	JPanel groupboxdsta21 = new JPanel();

	GroupBox groupboxdsta22 = new GroupBox();

	public static JPanel jPaneldsta22 = new JPanel();

	JLabel jLabeldsta22c = new JLabel();

	JList jListdstacs1 = new JList();
	JLabel jLabeldstacs1 = new JLabel();

	JLabel jLabeldstacs2 = new JLabel("2");

	JLabel jLabeldstacs3 = new JLabel("3");

	JLabel jLabeldstacs4 = new JLabel("4");

	JPanel jPaneldstae = new JPanel();

	JPanel jPaneldstaw = new JPanel();

	JPanel jPaneldstan = new JPanel();
	BorderLayout borderLayoutdsta21 = new BorderLayout();

	BorderLayout borderLayoutdsta22 = new BorderLayout();

	JPanel jPaneldsta2s = new JPanel();
	BoxLayout2 boxLayoutdsta1 = new BoxLayout2();

	BoxLayout2 boxLayoutdsta2 = new BoxLayout2();
	BoxLayout2 boxLayoutdsta3 = new BoxLayout2();
	BoxLayout2 boxLayoutdsta21 = new BoxLayout2();
	BoxLayout2 boxLayoutdsta22 = new BoxLayout2();
	JButton jButtondsta211 = new JButton();
	JLabel jLabeldsta1cc = new JLabel();
	JLabel jLabeldsta1cn = new JLabel();
	JLabel jLabeldsta1cs = new JLabel();
	JLabel jLabeldsta1ce = new JLabel();
	JLabel jLabeldsta1cw = new JLabel();
	JLabel jLabelinfo = new JLabel();
	/**
	 * Labels drawn on jLayeredPanelogo; each is added on the layer matching its number suffix, so
	 * a higher number paints on top. A JLayeredPane has no layout manager by default, which is why
	 * run places them with setBounds.
	 */
	public static JLabel jLabellay001 = new JLabel();
	public static JLabel jLabellay002 = new JLabel();
	public static JLabel jLabellay003 = new JLabel();
	public static JLabel jLabellay004 = new JLabel();
	public static JLabel jLabellay005 = new JLabel();
	public static JLabel jLabellay006 = new JLabel();
	public static JLabel jLabellay897 = new JLabel();
	public static JLabel jLabellay898 = new JLabel();
	public static JLabel jLabellay899 = new JLabel();
	public static JLabel jLabellay902 = new JLabel();
	public static JLabel jLabellay910 = new JLabel();
	public static JLabel jLabellay911 = new JLabel();
	public static JLabel jLabellay912 = new JLabel();
	public static JLabel jLabellay913 = new JLabel();
	public static JLabel jLabellay914 = new JLabel();
	public static JLabel jLabellay915 = new JLabel();
	public static JLabel jLabellay916 = new JLabel();

	public static JLabel jLabellay917 = new JLabel();
	BorderLayout borderLayoutlogo = new BorderLayout();
	JLayeredPane jLayeredPanelogo = new JLayeredPane();
	JLayeredPane jLayeredPanemsg = new JLayeredPane();
	TitledBorder titledBorder2;
	/**
	 * The order matters: f must be set before anything that reads RaidView.f, and the thread
	 * starts only after initLayoutAndListeners has built the panels.
	 */
	public RaidView(GrmFrame gFrame) {
		// Deselecting and reselecting makes this frame the selected internal frame; setSelected
		// can throw PropertyVetoException, hence the try.
		try {
			this.setSelected(false);
			this.setSelected(true);

		} catch (Exception eg) {
			eg.printStackTrace();
		}
		// f is static and must be set before the lamp captions below and before anything that
		// builds panels or dialogs with it.
		f = gFrame;
		f.jLabelGreenT.setText("Power On");
		f.jLabelYellowT.setText("Controller Busy");
		f.jLabelRedT.setText("Error Happening");
		try {
			// cld's parameters are prepared before raidgif, which reads cld.model to pick the RAID
			// image.
			cld.initCreateParams();
			raidgif();
			el = new EvtLog(f);
			eal = new EvtAllLog(f);
			sc = new StatisticsCache(f);
			// baynumber is read before layout because initLayoutAndListeners uses it for the disk
			// rows and the SCSI or Fibre ID tabs.
			baynumber = ctlr.getScsiChannelList().size();
			initLayoutAndListeners();
			ttt = new Thread(this);
			ttt.start();
		} catch (Exception e) {
			// An exception in any step skips the steps after it, including starting the polling
			// thread; it is only printed.
			e.printStackTrace();
		}
	}

	// Shows which RAID levels are possible for the number of available drives
	void Howmanydrives(){
		// The text lists the levels cld.model's drive count allows. With butsa selected only the
		// level auto setup would use is shown: RAID0 for two drives, RAID5 for three or more; for
		// 0 or 1 drives the auto choice makes no difference.
		switch (cld.model.getSize()) {
			case 0:
				jTextPaneman1c.setText("No available drives");
				break;
			case 1:
				jTextPaneman1c.setText("1 Drive:\n\nNo available RAID");
				break;
			case 2:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("2 Drives:\n\nRAID0");
					break;
				}
				// Without auto setup, even counts list RAID1 and odd counts RAID1+Spare; for
				// example 5 drives give RAID0, RAID1+Spare, RAID3, RAID3+Spare, RAID5 and
				// RAID5+Spare, while 3 drives have no spare variants of RAID3 or RAID5.
				jTextPaneman1c.setText("2 Drives:\n\nRAID0\nRAID1\n\n");
				break;
			case 3:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("3 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("3 Drives:\n\nRAID0\nRAID1+Spare\nRAID3\nRAID5\n\n");
				break;
			case 4:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("4 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("4 Drives:\n\nRAID0\nRAID1\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
			case 5:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("5 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("5 Drives:\n\nRAID0\nRAID1+Spare\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
			case 6:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("6 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("6 Drives:\n\nRAID0\nRAID1\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
			case 7:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("7 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("7 Drives:\n\nRAID0\nRAID1+Spare\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
			case 8:
				if(butsa.isSelected()){
					jTextPaneman1c.setText("8 Drives:\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText("8 Drives:\n\nRAID0\nRAID1\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
			default:
				// Above eight drives only the parity of the count matters: 9 drives get the odd
				// list and 10 the even one, both labelled >3.
				if(cld.model.getSize()%2==0){
					if(butsa.isSelected()){
						jTextPaneman1c.setText(">3 Drives(Even):\n\nRAID5");
						break;
					}
					jTextPaneman1c.setText(">3 Drives(Even):\n\nRAID0\nRAID1\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
					break;
				}
				if(butsa.isSelected()){
					jTextPaneman1c.setText(">3 Drives(Odd):\n\nRAID5");
					break;
				}
				jTextPaneman1c.setText(">3 Drives(Odd):\n\nRAID0\nRAID1+Spare\nRAID3\nRAID3+Spare\nRAID5\nRAID5+Spare\n\n");
				break;
		}
	}

	/**
	 * Polls the controller, picks one logical drive into ld, sets islderror and the LD label
	 * colour from its status, and shows its progress in jLabel21031 while a job runs; with no
	 * logical drive it shows "No RAID Config" and resets the LUN labels. It runs on the polling
	 * thread, once per pass of run or RaidViewStatus.
	 */
	private void refreshRaidStatus() {
		int lastp =0;
		boolean ancestorRemoved = true;
		// compSts is refilled by each getCompletedStatus call; a return of 0 means its fields are
		// valid for that drive.
		rspCompletedStatus compSts = new rspCompletedStatus();
		// Polling first makes the list read next reflect the controller's current drives.
		ctlr.pollingAndUpdateLogicalDrive();
		Vector v = ctlr.getLogicalDriveList();
		if(v!=null && v.size()!=0){
			jLabellay902.setForeground(Color.blue);
			jLabellay902.setText(null);
			// In MultiRAID mode the XOR flags summarize every drive, while ld ends up as one drive
			// for the display below.
			if(MultiRAID){
				XORRebuild = false;
				XORExpand = false;
				XORScanning = false;
				for(int a = 0; a<v.size();a++){
					ld = (LogicalDrive)v.elementAt(a);
					int sts = ld.getCompletedStatus(compSts);
					if(sts==0){
						switch ( compSts.getLdStatus() ) {
							case 0: {
								int state = compSts.getState();
								if(state == 0x04 || state == 0x44){
									XORExpand = true;
								}else{
									if(state == 0x01){
										XORScanning = true;
									}
								}
								break;
							}
							case 1:{
								XORRebuild= true;
								break;
							}
							default: break;
						}
					}
				}
				// Stops at the first drive that is scanning, expanding, rebuilding (1) or
				// initializing (2), leaving ld on it; if none is busy the loop runs out and ld is
				// the last drive of the list.
				for(int a = 0; a<v.size();a++){
					ld = (LogicalDrive)v.elementAt(a);
					int sts = ld.getCompletedStatus(compSts);
					if(sts==0){
					if((compSts.getLdStatus()==0 && (compSts.getState()==0x01||compSts.getState()==0x04||compSts.getState()==0x44)) ||
						(compSts.getLdStatus()==1) || (compSts.getLdStatus()==2)){
							break;
					}
				}
				}
			}else{
				// Without MultiRAID only the first logical drive is shown.
				ld = (LogicalDrive)v.elementAt(0);
			}
			// Polled again so the status read next is current.
			ctlr.pollingAndUpdateLogicalDrive();
			// Statuses 0, 1 and 2 count as healthy: blue label and islderror cleared; any other
			// value turns the label red and sets islderror.
			if((ld.getStatus()==0)||(ld.getStatus()==1)||(ld.getStatus()==2)){
				jLabellay902.setForeground(Color.blue);
				islderror = false;
			}else{
				jLabellay902.setForeground(Color.red);
				islderror = true;
			}
			parityBut.setEnabled(false);
			ldLUNStatus.UpdateLDStautsPeriod();
			// This reading is replaced by the one taken after upDateLunStatus; only the second one
			// decides the progress display below.
			int sts = ld.getCompletedStatus(compSts);
			if(compSts.getState()==0x01){
				parityBut.setEnabled(false);
			}
			ldLUNStatus.upDateLunStatus();
			sts = ld.getCompletedStatus(compSts);
			// The expansion checkbox is cleared on every pass and set again only while the drive
			// reports an expansion state, so it follows the current state.
			mRAIDExp.jCheckBox81.setEnabled(false);
			mRAIDExp.jCheckBox81.setSelected(false);
			if(sts==0){

				// iscreate starts false and only the progress cases below set it, so it is true
				// exactly while a job's progress is shown.
				iscreate = false;
				switch (compSts.getLdStatus()) {
					case 0: {
						int state = compSts.getState();
						boolean ldbsystatus = false; // debug logical drive status
						if(ldbsystatus)
							System.out.println("1206 state="+state);
						// States 0x04 and 0x44 are shown as expansion; progress is completed over
						// total added drives, truncated: 3 of 8 gives (int)(0.375 * 100) = 37
						// percent. The drive goes to mRAIDExp and Continue Expand is enabled.
						if(state == 0x04||state == 0x44){
							mRAIDExp.ldconti = ld;
							mRAIDExp.jCheckBox81.setEnabled(true);
							mRAIDExp.jCheckBox81.setSelected(true);
							mRAIDExp.StatusRefresh();
							contiexp.setEnabled(true);
							iscreate = true;
							float total = (float)compSts.getTotalAddDriveCountL();
							float comp = (float)compSts.getCompletedAddDriveCountL();
							int percent = (int)(comp/total*100);
							jLabel21031.setFont(new java.awt.Font("Dialog", 1, 13));
							jLabel21031.setForeground(new Color(0, 0, 255));
							if(MultiRAID){
								jLabel21031.setText("  LD"+ld.getCfgIndex()+"  Expanding: "+percent+"%" );
							}else{
								jLabel21031.setText("  Expanding: "+percent+"% Complete" );
							}
						}else
						if(state == 0x01){
							// State 0x01 is shown as a scan using the rebuild counters, lights the
							// busy lamp orange, and then sleeps one second on the polling thread,
							// which lengthens that pass.
							parityflag = true;
							parityBut.setEnabled(false);
							contiexp.setEnabled(false);
							iscreate = true;
							float total = (float)compSts.getTotalRebuildCountL();
							float comp = (float)compSts.getCompletedRebuildCountL();
							int percent = (int)(comp/total*100);
							f.jLabelYellow.setForeground(Color.orange);
							f.jLabelYellowT.setForeground(Color.black);
							jLabel21031.setFont(new java.awt.Font("Dialog", 1, 13));
							jLabel21031.setForeground(new Color(0, 0, 255));
							if(MultiRAID){
								jLabel21031.setText("  LD"+ld.getCfgIndex()+"  Scanning: "+percent+"%" );
							}else{
							jLabel21031.setText("  Scanning: "+percent+"% Complete" );
							}
							try {
								Thread.sleep(1000);
							} catch (Exception ee) {
								ee.printStackTrace();
							}
						}else {
							// Any other state of a status-0 drive clears parityflag and disables
							// Continue Expand.
							parityflag = false;
							contiexp.setEnabled(false);
						}
						break;
					}
					case 1:{ // Rebuilding
						// LD status 1 is shown as a rebuild from the rebuild counters; in
						// MultiRAID mode the label names the drive by its configuration index, for
						// example "  LD2  Rebuilding: 50%".
						iscreate = true;
						float total = (float)compSts.getTotalRebuildCountL();
						float comp = (float)compSts.getCompletedRebuildCountL();
						int percent = (int)(comp/total*100);
						jLabel21031.setFont(new java.awt.Font("Dialog", 1, 13));
						jLabel21031.setForeground(new Color(0, 0, 255));
						if(MultiRAID){
								jLabel21031.setText("  LD"+ld.getCfgIndex()+"  Rebuilding: "+percent+"%" );
						}else{
						jLabel21031.setText("  Rebuilding: "+percent+"% Complete" );
						}
						break;
					}
					case 2: {  // Initializing
						// LD status 2 is shown as initialization, using the initialization
						// counters.
						iscreate = true;
						float total = (float)compSts.getTotalInitializingCountL();
						float comp = (float)compSts.getCompletedInitializingCountL();
						int percent = (int)(comp/total*100);

						jLabel21031.setFont(new java.awt.Font("Dialog", 1, 13));
						jLabel21031.setForeground(new Color(0, 0, 255));
						if(MultiRAID){
							jLabel21031.setText("  LD"+ld.getCfgIndex()+"  Initializing: "+percent+"%" );
						}else{
						jLabel21031.setText("  Initializing: "+percent+"% Complete" );
						}
						break;
					}
					default: break;

				}
			}
		}else{
			// No logical drive: red label, islderror set, the eight LUN labels of the first box
			// reset to None and Continue Expand disabled.
			jLabellay902.setForeground(Color.red);
			islderror = true;
			jLabellay902.setText("        No RAID Config");
			jLabel101.setText("LUN0:   None");
			jLabel102.setText("LUN1:   None");
			jLabel103.setText("LUN2:   None");
			jLabel104.setText("LUN3:   None");
			jLabel105.setText("LUN4:   None");
			jLabel106.setText("LUN5:   None");
			jLabel107.setText("LUN6:   None");
			jLabel108.setText("LUN7:   None");
			contiexp.setEnabled(false);

		}


	}

	/**
	 * Clears the selection of the Non-RAID, level and spare buttons; butsa keeps its state.
	 */
	void buttonfalse(){
		butsn.setSelected(false);
		buts0.setSelected(false);
		buts1.setSelected(false);
		buts3.setSelected(false);
		buts5.setSelected(false);
		butsspa.setSelected(false);

	}
	/**
	 * Field initializers run before the constructor body whatever their position, so jButton1
	 * exists when layout wires it as the Clear Status button.
	 */
	JButton jButton1 = new JButton();

	/**
	 * Shows the image and name of the selected RAID level in the Selected RAID Level box. With
	 * butsa selected the level follows the drive count as in Howmanydrives: none for 0 or 1
	 * drives, RAID 0 for 2, RAID 5 for 3 or more; a manual level shows its own image whatever the
	 * count, and with nothing selected nothing changes.
	 */
	void raidgif()
	{
		try	
		{
		//是否选择了相应的按钮，如果选择了，就对图片进行相应的改动
		if(butsa.isSelected())//判断按钮是否选中
		{
			switch (cld.model.getSize())
			{
			case 0:jLabels2c.setIcon(null);
				   jLabels2s.setText("");break;
			case 1:jLabels2c.setIcon(null);
				   jLabels2s.setText("");break;
			// Images are looked up relative to GrmFrame's class; Class.forName can throw a checked
			// ClassNotFoundException, which the catch below passes on unchanged through rethrow$.
			case 2:jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid0.gif")));
				   jLabels2s.setText("RAID 0");break;
			default:jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid5.gif")));
				    jLabels2s.setText("RAID 5");break;
			}
		}
		else if(buts0.isSelected())
		{
			jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid0.gif")));
			jLabels2s.setText("RAID 0");
		}
		else if(buts1.isSelected())
		{
			jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid1.gif")));
			jLabels2s.setText("RAID 1");
		}
		else if(buts3.isSelected())
		{
			jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid3.gif")));
			jLabels2s.setText("RAID 3");
		}
		else if(buts5.isSelected())
		{
			jLabels2c.setIcon(new ImageIcon(Class.forName("grm.GrmFrame").getResource("kelvinraid5.gif")));
			jLabels2s.setText("RAID 5");
		}
		}
		catch (Throwable t) {
			// rethrow$ throws t itself, so this throw statement never completes; writing it lets
			// the method end without a return path.
			throw rethrow$(t);
		}
	}
	void entrybutton()
	{
		//判断选中的数目以确定这些指示是否应该被选中
		switch (cld.model.getSize())
		{
		// With 0 or 1 available drives every level and the auto button are deselected; with two or
		// more butsa is selected, which through butgrps22 deselects buts0, buts1, buts3 and buts5.
		case 0:
			buts0.setSelected(false);
			buts1.setSelected(false);
			buts3.setSelected(false);
			buts5.setSelected(false);
			butsspa.setSelected(false);	
			butsa.setSelected(false);
			break;
		case 1:
			buts0.setSelected(false);	
			buts1.setSelected(false);
			buts3.setSelected(false);
			buts5.setSelected(false);
			butsspa.setSelected(false);
			butsa.setSelected(false);
			break;
		default:

			butsa.setSelected(true);
			break;
		}
	}
	void initbutton()
	{
		//判断选中的数目以确定哪些按钮可用		
	switch (cld.model.getSize())
	{
	// The first switch enables buttons by drive count: 0 or 1 drives disable and clear everything,
	// 2 drives allow RAID 0, RAID 1 and auto, 3 or more allow every level. The spare button is
	// then decided from the selected level.
	case 0:
		buts0.setEnabled(false);
		buts1.setEnabled(false);
		buts3.setEnabled(false);
		buts5.setEnabled(false);
		butsspa.setEnabled(false);
		butsa.setEnabled(false);
		buts0.setSelected(false);
		buts1.setSelected(false);	
		buts3.setSelected(false);	
		buts5.setSelected(false);	
		butsspa.setSelected(false);
		butsa.setSelected(false);
		break;
	case 1:
		buts0.setEnabled(false);
		buts1.setEnabled(false);
		buts3.setEnabled(false);
		buts5.setEnabled(false);
		butsspa.setEnabled(false);
		butsa.setEnabled(false);
		buts0.setSelected(false);
		buts1.setSelected(false);	
		buts3.setSelected(false);	
		buts5.setSelected(false);	
		butsspa.setSelected(false);
		butsa.setSelected(false);
		break;
	// With two drives RAID 3 and RAID 5 are cleared, while a RAID 0 or RAID 1 selection is kept.
	case 2:
		buts0.setEnabled(true);
		buts1.setEnabled(true);
		buts3.setEnabled(false);
		buts5.setEnabled(false);
		butsspa.setEnabled(false);
		butsa.setEnabled(true);
		buts3.setSelected(false);
		buts5.setSelected(false);
		break;
	case 3:
		buts0.setEnabled(true);
		buts1.setEnabled(true);
		buts3.setEnabled(true);
		buts5.setEnabled(true);
		butsa.setEnabled(true);
		break;
	default:
		buts0.setEnabled(true);
		buts1.setEnabled(true);
		buts3.setEnabled(true);
		buts5.setEnabled(true);
		butsa.setEnabled(true);
		break;	
	}
	//hot-spare开关状态单独判断－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
	if(butsa.isSelected())
	{
		// Auto setup never takes a spare: the spare button is disabled and cleared.
		butsspa.setEnabled(false);
		butsspa.setSelected(false);
	}
	else if(buts0.isSelected())
	{
		// RAID 0 never takes a spare, whatever the count.
		switch (cld.model.getSize())
		{
		case 0:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 1:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 2:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 3:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		default:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		}

	}
	else if(buts1.isSelected())
	{
		// RAID 1 takes a spare only with an odd count of three or more: 3, 5 or 7 drives enable
		// and select it, 2, 4 or 6 disable and clear it.
		switch (cld.model.getSize())
		{
		case 0:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 1:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 2:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		case 3:
			butsspa.setEnabled(true);
			butsspa.setSelected(true);break;
		default:
			if(cld.model.getSize()%2==0)
			{
				butsspa.setEnabled(false);
				butsspa.setSelected(false);break;
			}
			else
			{
				butsspa.setEnabled(true);
				butsspa.setSelected(true);break;
			}
		}
	}
	else if(buts3.isSelected())
	{
		// For RAID 3 and RAID 5, three drives rule out a spare, four or more enable it without
		// selecting it, and two or fewer leave it as the first switch set it.
		switch (cld.model.getSize())
		{
		case 0:
		case 1:
		case 2:
			break;
		case 3:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		default:
			butsspa.setEnabled(true);break;						
		}
	}
	else if(buts5.isSelected())
	{
		switch (cld.model.getSize())
		{
		case 0:
		case 1:
		case 2:
			break;
		case 3:
			butsspa.setEnabled(false);
			butsspa.setSelected(false);break;
		default:
			butsspa.setEnabled(true);break;						
		}
	}
}


	/**
	 * Updates the error state from num and the fault flags. With num at 0 or more, the
	 * pending-error hint tooltip appears only when there is no fault, the previous, next and Clear
	 * Status buttons are disabled, and the lamps follow the flags, resetting num to 0 when all are
	 * clear; with num negative the buttons are enabled and the error state is forced.
	 */
	void 
	numnotzero()
	{	
		//state操作 
		if(num>=0)
			{
				// iserror is itself one of the tested flags, so once set it keeps the error state
				// on every later pass until Clear Status resets it.
				if(iserror||diskerror||islderror||temperatureb||temperaturec||temperaturee||voltage33||voltage5||voltage12||power||fan0||fan1||fan)
				{
					jPaneldsta2104.setToolTipText(null);
				}
				else
				{
					jPaneldsta2104.setToolTipText("If there are pending errors, they will be shown over here");
				}
				jButtonpre.setEnabled(false);//不可以点
				jButtonnex.setEnabled(false);//不可以点
				jButton1.setEnabled(false);//置灰操作
			}
		else
			{
			jButtonpre.setEnabled(true);
			jButtonnex.setEnabled(true);
			jButton1.setEnabled(true);	
			}
		if(num>=0)
		{
			if((iserror||diskerror||islderror||temperatureb||temperaturec||temperaturee||voltage33||voltage5||voltage12||power||fan0||fan1||fan))
			{
			isready=false;
			iserror=true;
			f.jLabelRed.setForeground(Color.red);
			f.jLabelRed.setText("o");
			f.jLabelRedT.setForeground(Color.black);
			jLabellay897.setForeground(Color.red);
			jLabellay897.setText("o");
			}
			else
			{
			isready=true;
			iserror=false;
			num=0;
			}
		}
		else
		{
			isready=false;
			iserror=true;
			f.jLabelRed.setForeground(Color.red);
			f.jLabelRed.setText("o");
			f.jLabelRedT.setForeground(Color.black);
			jLabellay897.setForeground(Color.red);
			jLabellay897.setText("o");
		}
	}

	/**
	 * Resets the busy and error dots of the logo (labels 898 and 897) to white 7-point dots at the
	 * start of each refresh; later steps of the same pass color them again.
	 */
	void smallstatus() //小状态赋值
	{
		jLabellay898.setFont(new java.awt.Font("Dialog", 1, 7));
		jLabellay897.setFont(new java.awt.Font("Dialog", 1, 7));
		jLabellay898.setForeground(new java.awt.Color(255, 255, 255));
		jLabellay897.setForeground(new java.awt.Color(255, 255, 255));
		jLabellay898.setText("o");
		jLabellay897.setText("o");
	}

	/**
	 * Paints the lamps on f from the flags: the red lamp gray while isready is true and white
	 * otherwise, the yellow lamp white while isbusy or iscreate is true and gray otherwise; the
	 * caption colours follow the same tests.
	 */
	void isreadybusyerror()
	{
		if(isready)//系统可用,
		{
			f.jLabelRed.setForeground(Color.gray);
			f.jLabelRedT.setForeground(Color.gray);
			f.jLabelRed.setText("o");
		}
		else
		{
			f.jLabelRed.setForeground(new java.awt.Color(255, 255, 255));
			f.jLabelRedT.setForeground(Color.black);
			f.jLabelRed.setText("o");
		}
		if(isbusy||iscreate)
		{
			f.jLabelYellow.setForeground(new java.awt.Color(255, 255, 255));
			f.jLabelYellowT.setForeground(Color.black);
			f.jLabelYellow.setText("o");
		}
		else
		{
			f.jLabelYellow.setForeground(Color.gray);
			f.jLabelYellowT.setForeground(Color.gray);
			f.jLabelYellow.setText("o");
		}
	}

	/**
	 * yesready, yesbusy and yeserror only darken one lamp caption on f and change no state.
	 */
	void yesready()
	{
		f.jLabelGreenT.setForeground(Color.black);
	}
	void yesbusy()
	{
		f.jLabelYellowT.setForeground(Color.black);
	}
	void yeserror()
	{
		f.jLabelRedT.setForeground(Color.black);
	}
	void DataInCache()
	{
	}
	/**
	 * Records in the static yesraidviewclosed that this frame has closed; it never clears the
	 * flag.
	 */
	void allclosed()
	{
		if(CheckClosed)
		{
			if(isClosed())
			{
				yesraidviewclosed=true;

			}
		}
	}

  /**
   * Loop of the thread started by the constructor. It first sets fonts, chassis flags and label
   * positions, loads the event logs and runs one RaidViewStatus pass; then each pass either idles
   * for 4 s when nothing is wrong or busy, or refreshes the RAID status, buttons, logo and lamps
   * with up to three sleeps. It returns when the frame is closed, GrmFrame.isdisconnect is set, or
   * any exception, including an interrupted sleep, reaches the outer catch.
   */
  public void run() {

    // Lights the logo's ready dot green and the power lamp on f before anything else.
    jLabellay899.setFont(new java.awt.Font("Dialog", 1, 7)); jLabellay899.setForeground(new Color(0, 180, 0)); jLabellay899.setText("o");
    f.jLabelGreen.setText("o");
    try {
      yesraidviewclosed = false;
      israidview1 = true;
      israidview2 = true;

      // entrycount is static, so counting starts over for this view and the early fast passes and
      // the fifth-pass button setup happen again.
      rv.entrycount = 0;

      baynumber = ctlr.getScsiChannelList().size();
      jLabel101.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel102.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel103.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel104.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel105.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel106.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel107.setFont(new java.awt.Font("Dialog", 1, 10));
      jLabel108.setFont(new java.awt.Font("Dialog", 1, 10));
      // An even channel count means the second LUN box was added during layout, so its labels get
      // the same font.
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
      // From nine channels on, the disk and system information labels switch to 10-point bold to
      // fit more rows.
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

      // Picks one chassis flag; the first matching test wins. In the fifth and sixth tests &&
      // binds tighter than ||, so they read (bays 9 or 10 with the chassis flags) || (OEM flags &&
      // !IFTFlag): 10 bays on a tower with IFTFlag false set T8, and the OEM tower flag alone with
      // IFTFlag false sets T8 for any bay count. The last test covers 13 or 14 bays, only with
      // IFTFlag.
      if ((baynumber == 7 || baynumber == 8) && TowerFlag && !RackMountFlag && GrmFrame.IFTFlag) { T6=true; System.out.println("POST IFTT6"); }
      else if ((baynumber == 9 || baynumber == 10) && TowerFlag && !RackMountFlag && GrmFrame.IFTFlag) { T8=true; System.out.println("IFT 8 bays Tower"); }
      else if ((baynumber == 7 || baynumber == 8) && !TowerFlag && RackMountFlag && GrmFrame.IFTFlag) { R6=true; System.out.println("IFTR6"); }
      else if ((baynumber == 9 || baynumber == 10) && !TowerFlag && RackMountFlag && GrmFrame.IFTFlag) { R8=true; System.out.println("IFT 8 RACK"); }
      else if (((baynumber == 9 || baynumber == 10) && TowerFlag && !RackMountFlag) || (GrmFrame.EnOemT8 && !GrmFrame.EnOemR8) && !GrmFrame.IFTFlag) { T8=true; System.out.println("POST OEMT8"); }
      else if (((baynumber == 9 || baynumber == 10) && !TowerFlag && RackMountFlag) || (!GrmFrame.EnOemT8 && GrmFrame.EnOemR8) && !GrmFrame.IFTFlag) { System.out.println("POST OEMR8"); R8=true; }
      else if (baynumber == 13 || baynumber == 14) { if(!TowerFlag && RackMountFlag && GrmFrame.IFTFlag)  { RC = true; System.out.println("IFT 12 RACK"); }
		      else if(TowerFlag && !RackMountFlag && GrmFrame.IFTFlag) { TC = true; System.out.println("IFT 12 bays Tower"); }
	      }

      // The logo pane has no layout manager, so each label on it needs explicit bounds; these
      // three place the ready, busy and error dots.
      jLabellay899.setBounds(60, 54, 8, 8);
      jLabellay898.setBounds(60, 59, 8, 8);
      jLabellay897.setBounds(60, 64, 8, 8);
      jLabellay902.setFont(new java.awt.Font("Dialog", 1, 14));
      jLabellay902.setForeground(Color.blue);
      jLabellay902.setBounds(0, 8, 200, 30);
      jLabellay001.setToolTipText("Status of hard drive is OK");
      jLabellay002.setToolTipText("Hard drive is a spare drive");
      jLabellay003.setToolTipText("Something wrong happened to hard drive");

      // The OK, Spare and Error legend labels are placed per chassis type; other combinations keep
      // their current bounds.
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
				jLabellay001.setBounds(20, 252, 12, 43); jLabellay002.setBounds(81, 252, 12, 43); jLabellay003.setBounds(145, 252, 12, 43);
				jLabellay004.setBounds(0, 234, 59, 16); jLabellay005.setBounds(56, 234, 59, 16); jLabellay006.setBounds(122, 234, 59, 16);
			}

      if(LDInfo) {
      System.out.println("TowerFlag = "+ TowerFlag);
      System.out.println("RackMountFlag = "+ RackMountFlag);
      System.out.println("MultiRAID = "+ MultiRAID);}
      // In MultiRAID mode the eight per-LD labels are stacked 25 pixels apart on a tower, and 15
      // apart on a rack in two groups of four (y 30 to 75 and 185 to 230).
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

      // Synchronizes the live event log, empties its event vector, then loads past events into the
      // history log, before the first status pass.
      el.syncevent(); el.evtVect.clear(); eal.getPastEvent();

      ldLUNStatus.UpdateLDStautsPeriod();

			// One full refresh before the loop fills the display without waiting and raises
			// entrycount to 1.
			RaidViewStatus();

      // showlun, shownum and checkldstatus are local switches for console tracing, false as
      // written.
      boolean showlun=false;
      int ldcount = 0;
      // ldcount1 tracks the LD count so a change triggers a full RaidViewStatus pass; ldcount is
      // the count saved by the previous pass and used by the idle test.
      int ldcount1 = ctlr.getLogicalDriveList().size();

      // implement the process of getting status from disks and logical volumes.
      while (true) {
        // Checked first on every pass, so closing the frame ends the thread within one pass.
        if (isClosed()) return;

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

        // A changed number of logical drives runs an extra full refresh before this pass
        // continues.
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
                System.out.println("PhysicalChannelId=" +(tmpdisk.getPhysicalChannelId()-1));
							}
            }
          }
        }
        // Idle branch: taken only when no cache data, scan, busy, job, error or fault flag is set,
        // more than four passes have run and the LD count equals the one saved last pass. ldcount
        // starts at 0, so with drives present the first eligible pass still goes through the full
        // branch, which saves the count; idle passes then repeat while nothing changes.
        if (!sc.iscache && !parityflag && !isbusy && !iscreate && !iserror && entrycount>4 && ldcount==ctlr.getLogicalDriveList().size() && !tempeshow &&
        !fan0 && !fan1 && !fan && !diskerror && !islderror && !temperatureb && !temperaturec && !temperaturee && !voltage33 && !voltage5 && !voltage12 && !power &&
        !i2c5v && !i2c12v && !i2cfan1 && !i2cfan2 && !i2cfan3 && !i2cfan4 && !i2cacpower && !i2cbattery && !i2cp1fan && !i2cp2fan && !i2ctemp1 && !i2ctemp2
        && !i2ctemp3 && !i2ctemp4) {
					allclosed();
          if (GrmFrame.isdisconnect) return;
          f.butTileSelected();

          // Saves the count, sleeps 4 s, shows "Ready!", grays both lamps, clears the error texts
          // and skips the rest of the pass, so no status poll happens while idle.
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
          continue;

        } else {
					{
						// Outside the idle branch a non-negative num is reset to 0 and the fault
						// flags alone decide between the error and ready states; "Error!" or
						// "Ready!" is written only when no job progress is on show.
						if (num>=0) {
							num=0;
							if (iserror || diskerror || islderror || temperatureb || temperaturec || temperaturee || voltage33 || voltage5 || voltage12 || power ||
							fan0 || fan1 || fan || i2c5v || i2c12v || i2cfan1 || i2cfan2 || i2cfan3 || i2cfan4 || i2cacpower || i2cbattery ||i2cp1fan || i2cp2fan ||
							i2ctemp1 || i2ctemp2 || i2ctemp3 || i2ctemp4) {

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

							// All error cards are dropped on each such pass, so the previous and
							// next handlers find the panel empty until cards are added again.
							rv.jPaneldsta2101.removeAll();
							if (!diskerror && !temperatureb && !temperaturec && !temperaturee && !voltage33 && !voltage5 && !voltage12 && !power && !fan0 && !fan1 && !fan &&
								!i2c5v && !i2c12v && !i2cfan1 && !i2cfan2 && !i2cfan3 && !i2cfan4 && !i2cacpower && !i2cbattery && !i2cp1fan && !i2cp2fan &&
                !i2ctemp1 && !i2ctemp2 && !i2ctemp3 && !i2ctemp4) {
								// With no hardware or i2c fault the error picture and texts are
								// cleared; islderror or iserror alone does not keep them.
								rv.jLabeldsta2104.setText(null); rv.jTextPaneerr.setText(" "); f.jLabelRedErr.setText(null);
							}

							if (!diskerror && !power && !fan0 && !fan1) { }
						} else {
							// A negative num forces the error state without looking at the flags.
							isready = false;
							iserror = true;
							f.jLabelRed.setForeground(Color.red); f.jLabelRed.setText("o"); f.jLabelRedT.setForeground(Color.black);
							jLabellay897.setForeground(Color.red); jLabellay897.setText("o");

							if (iscreate == false) { rv.jLabel21031.setFont(new java.awt.Font("Dialog", 1, 18)); rv.jLabel21031.setForeground(Color.red); rv.jLabel21031.setText("Error!"); }
						}
					}
          // When no error text is set and the next button is enabled, the next card is shown and
          // enclosure 2 is redrawn.
          if (f.jLabelRedErr.getText()==null && jButtonnex.isEnabled()) { Press_jButtonnex(); updateEnclosure2(); }
          ldcount = ctlr.getLogicalDriveList().size(); //save ld counts
        }

        // sleeptime for the rest of the pass: 450 ms while a job runs, 1300 ms otherwise.
        if(iscreate)  sleeptime = 450;  else sleeptime = 1300;
        if(DEBUG_TIME)System.out.println("Total Start:"+UpdateBoardInfoPane.DEBUG_Count);

        if(EN3DETAILDEBUG) {
        System.out.println("f.POWEREN3:"+f.POWEREN3);
        System.out.println("f.FAN1EN3:"+f.FAN1EN3);
        System.out.println("f.FAN2EN3:"+f.FAN2EN3);
        }

				if(loop) System.out.println("loop");
        // The first two loop passes (entrycount 2 and 3) sleep 0 ms to fill the display quickly;
        // the pass that reaches 5 selects auto setup and redraws the image.
        entrycount = entrycount + 1;
        if((entrycount <=3)) {
          sleeptime=0;
        } if(entrycount==5) {
          entrybutton(); raidgif();
        }

        if (GrmFrame.isdisconnect) return;
        f.statusBar1.setText(null);
        // The same refresh steps as RaidViewStatus, in the same order, but with sleeps between the
        // repaint pairs.
        refreshRaidStatus();
        smallstatus();
        isreadybusyerror();

            allclosed();
          // Each of these blocks repaints, sleeps sleeptime and repaints again; with Tile set,
          // f.butTileSelected lays the frames out instead of a plain repaint.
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
            // cld.alldrives is called before initbutton and Howmanydrives, which both read the
            // size of cld.model.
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

             // Every branch calls the same dInfo.mktlogoIFTR8, so the chain only decides whether
             // the logo is redrawn; the OEM tests use the same && before || reading as the chassis
             // selection at the start of run.
             if (((baynumber == 7 || baynumber == 8) && TowerFlag && !RackMountFlag && GrmFrame.IFTFlag))	dInfo.mktlogoIFTR8(); //T6
        else if (((baynumber == 9 || baynumber == 10) && TowerFlag && !RackMountFlag && GrmFrame.IFTFlag)) 	dInfo.mktlogoIFTR8(); //T8
        else if (((baynumber == 7 || baynumber == 8) && !TowerFlag && RackMountFlag && GrmFrame.IFTFlag))  	dInfo.mktlogoIFTR8(); //R6
        else if (((baynumber == 9 || baynumber == 10) && !TowerFlag && RackMountFlag && GrmFrame.IFTFlag))  	dInfo.mktlogoIFTR8(); //R8
        else if ((((baynumber == 9 || baynumber == 10) && !TowerFlag && RackMountFlag) || (GrmFrame.EnOemT8 && !GrmFrame.EnOemR8) && !GrmFrame.IFTFlag)) dInfo.mktlogoIFTR8();
        else if ((((baynumber == 9 || baynumber == 10) && TowerFlag && !RackMountFlag) || (!GrmFrame.EnOemT8 && GrmFrame.EnOemR8) && !GrmFrame.IFTFlag)) dInfo.mktlogoIFTR8();
        else if ((baynumber == 13 || baynumber == 14) && !TowerFlag && RackMountFlag && GrmFrame.IFTFlag) dInfo.mktlogoIFTR8();

				groupBoxInfo2.validate();
				groupBoxInfo2.repaint();
          // numnotzero runs a second time after the logo, so its lamp state is the last one
          // written before the event and cache checks.
          numnotzero();

          // The event logs are refreshed at most once per isevent request.
          if(isevent) {
						el.updateData1();
          	eal.updateData();
          	isevent=false;
          	refevt=true;
					}

          try {
						// Cached data marks the controller busy and paints the busy lamps orange.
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
        if (GrmFrame.isdisconnect) return;
        // israidview2 becomes true once israidview1 is true, and israidview1 is set right after,
        // so both stay true from the first pass on.
        if (israidview1) israidview2 = true;
        israidview1 = true;

        isreadybusyerror();

        // A garbage collection request ends every full pass.
        System.gc();
        if(DEBUG_TIME)System.out.println("Total End:"+UpdateBoardInfoPane.DEBUG_Count);
      }
    }
    catch (Exception ee) { ee.printStackTrace(); return; }
  }

  /**
   * Runs the refresh steps of one loop pass without sleeping: counts the pass, polls the RAID
   * status, updates the buttons, drive-count text, image, logo, lamps, event logs and cache state.
   * run calls it once before the loop and again whenever the number of logical drives changes; an
   * exception is printed and ends only this call.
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
      // Counts like a loop pass, so an extra call can be the one that reaches 5 and selects auto
      // setup.
      entrycount++;
      if (entrycount == 5) {
        entrybutton();
        raidgif();
      }

      if (f.isdisconnect) {
        return;
      }
      f.statusBar1.setText(null);


      refreshRaidStatus();


      smallstatus();
      isreadybusyerror();


      allclosed();

      // Unlike run, these repaint pairs have no sleep between them.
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
        
        if (isevent == true) {
          el.updateData1();
          eal.updateData();
          isevent = false;
          refevt = true;
        }

         try {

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
        if (f.isdisconnect) {
          return;
        }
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

  /**
   * Renames jButtonexp to "Exp" when the board unit has at least one device.
   */
  public void updateBoardInfo() {
    if (Array.getLength(bdev) > 0) {
      jButtonexp.setText("Exp");
    }
  }

    /**
     * Builds every panel and tab, wires the button, tree and key listeners, and fills the controls
     * from the controller; the constructor calls it once, after cld, el, eal, sc and baynumber are
     * ready. Order matters inside it: the SAF-TE flags are cleared before initNavigateTree sets
     * them, sInfo.initCtlrInfo runs before assignBoardSensors, and initLdColorHash runs from
     * initNavigateTree before the trees are shown.
     */
    private void initLayoutAndListeners() throws Exception {
        titledBorder3 = new TitledBorder("");

        // Ask for confirmation before continuing the expansion
        contiexp.addActionListener(new java.awt.event.ActionListener() {
            // Continue Expand acts only when the confirm dialog answers yes; every other answer
            // does nothing.
            public void actionPerformed(ActionEvent e) {
                final ConfirmDialog cd1=new ConfirmDialog(f, "Please Confirm",true,null,null);
                int option=cd1.getResponse();
                 switch (option)
                 {
                      case JOptionPane.YES_OPTION:
                            contiexp_actionPerformed(e);
                            break;
                      case JOptionPane.NO_OPTION:
                      case JOptionPane.DEFAULT_OPTION:
                      default:
                           break;
                 }


            }
        });
        setbutsys.setBackground(new Color(220, 255, 255));
        setbutpas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setbutpas_actionPerformed(e);
            }
        });
        setbutsys.setPreferredSize(new Dimension (210,100));
        jButtonpre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonpre_actionPerformed(e);
            }
        });
        jButtonnex.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonnex_actionPerformed(e);
            }
        });
        jButtonset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonset_actionPerformed(e);
            }
        });
        jButtonexpan.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonexpan_actionPerformed(e);
            }
        });
        // The Setup Menu OK button creates the RAID through okBut_Status_actionPerformed.
        jButtonman3s.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_Status_actionPerformed(e);
            }
        });
        jButtonfau.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonfau_actionPerformed(e);
            }
        });
        jButtonsca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_scan_actionPerformed(e);
            }
        });
        // The status tab's Mute button, like OK_dsta, calls the beeper handler, which mutes the
        // controller beeper.
        okBut_Status.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beeperBut_actionPerformed(e);
            }
        });
        this.setPreferredSize(new Dimension(132, 664));
        jTextPaneerr.setMinimumSize(new Dimension(220, 220));
        jTextPaneerr.setEditable(false);

        jTabbedPaneman.setPreferredSize(new Dimension(659, 265));
        jLayeredPanelogo.setPreferredSize(new Dimension(150, 200));
        jLayeredPanelogo.setMinimumSize(new Dimension(200, 220));
        groupBox14.setPreferredSize(new Dimension(314, 100));

        ctlrTabbedPane.setMinimumSize(new Dimension(790, 500));
        ctlrTabbedPane.setPreferredSize(new Dimension(750, 450));
        jPaneldsta210.setMaximumSize(new Dimension(170, 150));
        jPaneldsta210.setMinimumSize(new Dimension(170, 150));
        jPaneldsta210.setLayout(verticalFlowLayout7);
        jPaneldsta2102.setMaximumSize(new Dimension(160, 39));
        jPaneldsta2102.setMinimumSize(new Dimension(160, 35));
        jPaneldsta2102.setLayout(flowLayout32);
        jPaneldsta2103.setMaximumSize(new Dimension(150, 40));
        jPaneldsta2103.setMinimumSize(new Dimension(150, 40));
        jPaneldsta2103.setToolTipText("Current controller status");
        // Six rows of caption and value pairs for the current status labels.
        jPaneldsta220.setLayout(new GridLayout(6,2,10,0));
        jTextPaneman1c.setPreferredSize(new Dimension(195,220));
        jTextPaneman1c.setMinimumSize(new Dimension(200, 200));
        jTextPaneman1c.setEditable(false);
        jLabels2c.setMaximumSize(new Dimension(32767, 32767));
        jLabels2c.setMinimumSize(new Dimension(1, 1));

        bevelPaneldstas.setPreferredSize(new Dimension(149, 50));
        groupboxdsta3.setMaximumSize(new Dimension(260, 250));
        jPaneldsta2101.setMinimumSize(new Dimension(170, 50));
        jPaneldsta2104.setMinimumSize(new Dimension(170, 50));
        jPaneldsta2101.setToolTipText("If there are pending errors, they will be shown over here");
        jPaneldsta2104.setToolTipText("If there are pending errors, they will be shown over here");
        groupboxdsta2.setMaximumSize(new Dimension(250, 250));
        bevelPanels2.setPreferredSize(new Dimension(149, 35));
        bevelPanelmain.setPreferredSize(new Dimension(435, 31));
        groupBoxs1.setPreferredSize(new Dimension(604, 260));
        // Every disk label starts as Vacant; only those diskJPanel receives later in layout are
        // shown.
        jLabeldisk1.setBackground(Color.lightGray);
        jLabeldisk1.setText("        Disk1      Vacant");
        jLabeldisk2.setBackground(Color.lightGray);
        jLabeldisk2.setText("        Disk2      Vacant");
        jLabeldisk3.setBackground(Color.lightGray);
        jLabeldisk3.setText("        Disk3      Vacant");
        jLabeldisk4.setBackground(Color.lightGray);
        jLabeldisk4.setText("        Disk4      Vacant");
        jLabeldisk5.setBackground(Color.lightGray);
        jLabeldisk5.setText("        Disk5      Vacant");
        jLabeldisk6.setBackground(Color.lightGray);
        jLabeldisk6.setText("        Disk6      Vacant");
        jLabeldisk7.setBackground(Color.lightGray);
        jLabeldisk7.setText("        Disk7      Vacant");
        jLabeldisk8.setBackground(Color.lightGray);
        jLabeldisk8.setText("        Disk8      Vacant");
        jLabeldisk9.setBackground(Color.lightGray);
        jLabeldisk9.setText("        Disk9      Vacant");
        jLabeldisk10.setBackground(Color.lightGray);
        jLabeldisk10.setText("        Disk10    Vacant");
        jLabeldisk11.setBackground(Color.lightGray);
        jLabeldisk11.setText("        Disk11    Vacant");
        jLabeldisk12.setBackground(Color.lightGray);
        jLabeldisk12.setText("        Disk12    Vacant");
        jButton1.setPreferredSize(new Dimension(103, 25));
        jButton1.setText("Clear Status");
        jButton1.setToolTipText("If errors are solved, please press this button");
        // Clear Status resets num and iserror after confirmation, the only way shown here to leave
        // a latched error state.
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton1_actionPerformed(e);
            }
        });
        jPanel15.setMinimumSize(new Dimension(105, 20));
        jPanel15.setPreferredSize(new Dimension(210, 20));
        jLabel19.setText("jLabel19");
        jLabel20.setText("jLabel20");
        jLabel21.setText("jLabel21");
        jLabel22.setText("jLabel22");
        jLabel29.setText("jLabel29");
        jButtonset.setPreferredSize(new Dimension(125, 25));
        jButtonset.setToolTipText("Configure RAID Level as shown in Available RAID Level window(marked*)");
        okBut_Status.setPreferredSize(new Dimension(109, 25));
        butsn.setPreferredSize(new Dimension(80, 20));
        buts0.setPreferredSize(new Dimension(63, 20));
        buts1.setPreferredSize(new Dimension(63, 20));
        buts3.setPreferredSize(new Dimension(63, 20));
        buts5.setPreferredSize(new Dimension(63, 20));
        butsspa.setPreferredSize(new Dimension(89, 20));
        jButtonman3s.setPreferredSize(new Dimension(89, 25));
        jButtonman3s.setToolTipText("Configure RAID Level as selected above");
        OK_dsta.setPreferredSize(new Dimension(109, 25));
        jButtonpre.setToolTipText("View previous pending error");
        jButtonnex.setToolTipText("View next pending error");
        jButtonexpan.setPreferredSize(new Dimension(123, 25));
        groupBoxInfo2.setMaximumSize(new Dimension(625, 190));
        Front_Back.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Front_Back_actionPerformed(e);
            }
        });
        groupboxdsta1.setMaximumSize(new Dimension(245, 250));
        jLabeldsta2104.setMaximumSize(new Dimension(160, 30));
        jLabeldsta2104.setMinimumSize(new Dimension(160, 30));
        jLabeldsta2104.setOpaque(true);
        jLabeldsta2104.setPreferredSize(new Dimension(160, 30));
        jPaneldsta220.setMaximumSize(new Dimension(166, 150));
        jPaneldsta220.setMinimumSize(new Dimension(166, 150));
        groupBoxInfo11.setPreferredSize(new Dimension(300, 150));
        groupBoxInfo11.setMaximumSize(new Dimension(300, 150));
        groupBoxInfo1.setPreferredSize(new Dimension(300, 190));
        groupBoxInfo1.setMaximumSize(new Dimension(300, 190));
        diskScrollPane.setMaximumSize(new Dimension(300, 169));
        diskScrollPane.setMinimumSize(new Dimension(300, 169));
        diskJPanel.setMaximumSize(new Dimension(300, 149));
        diskJPanel.setMinimumSize(new Dimension(300, 149));
        diskJPanel.setPreferredSize(new Dimension(300, 149));
        statusboxs3.setMaximumSize(new Dimension(200, 300));
        groupboxman3a.setPreferredSize(new Dimension(160, 75));
        groupboxman3a.setMaximumSize(new Dimension(160, 75));
        butsa.setPreferredSize(new Dimension(155, 27));
        butsa.setMaximumSize(new Dimension(155, 27));
        butsa.setMinimumSize(new Dimension(155, 27));
        statusboxs1.setMaximumSize(new Dimension(230, 210));
        statusboxs2.setMaximumSize(new Dimension(230, 140));

        flowLayout119.setHgap(0);
        flowLayout119.setVgap(0);
        flowLayout120.setHgap(0);
        flowLayout120.setVgap(0);
        flowLayout121.setHgap(0);
        flowLayout121.setVgap(0);
        flowLayout122.setHgap(0);
        flowLayout122.setVgap(0);
        flowLayout123.setHgap(0);
        flowLayout123.setVgap(0);
        flowLayout124.setHgap(0);
        flowLayout124.setVgap(0);
        flowLayout125.setHgap(0);
        flowLayout125.setVgap(0);
        flowLayout126.setHgap(0);
        flowLayout126.setVgap(0);
        flowLayout127.setHgap(0);
        flowLayout127.setVgap(0);
        flowLayout128.setHgap(0);
        flowLayout128.setVgap(0);
        flowLayout129.setHgap(0);
        flowLayout129.setVgap(0);
        flowLayout130.setHgap(0);
        flowLayout130.setVgap(0);

        jLabeldsta2201.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabeldsta2204.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabeldsta2202.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabeldsta2205.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabeldsta2206.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabeldsta2203.setHorizontalAlignment(SwingConstants.RIGHT);

        jLabeldsta22011.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabeldsta22041.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabeldsta22021.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabeldsta22051.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabeldsta22061.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabeldsta22031.setHorizontalTextPosition(SwingConstants.LEFT);
        // Only the auto and level buttons share butgrps22; the spare button is left out so it can
        // be combined with a level.
        butgrps22.add(butsa);
        butgrps22.add(buts0);
        butgrps22.add(buts1);
        butgrps22.add(buts3);
        butgrps22.add(buts5);

        // Each listener is created with this view; the one held in the static field, possibly from
        // an earlier view, is removed first.
        butsa.removeMouseListener(butsaMa);
        butsa.addMouseListener(butsaMa = new RaidView$13(this));

        butsspa.removeMouseListener(butsspaMa);
        butsspa.addMouseListener(butsspaMa = new RaidView$14(this));

        butsn.removeMouseListener(butsnMa);
        butsn.addMouseListener(butsnMa = new RaidView$15(this));

        buts0.removeMouseListener(buts0Ma);
        buts0.addMouseListener(buts0Ma = new RaidView$16(this));

        buts1.removeMouseListener(buts1Ma);
        buts1.addMouseListener(buts1Ma = new RaidView$17(this));

        buts3.removeMouseListener(buts3Ma);
        buts3.addMouseListener(buts3Ma = new RaidView$18(this));

        buts5.removeMouseListener(buts5Ma);
        buts5.addMouseListener(buts5Ma = new RaidView$19(this));
        evtList.getSelectedValue();
        evtList.removeMouseListener(evtListMa);
        evtList.addMouseListener(evtListMa = new RaidView$20(this));
        bevelPanelstan.setBevelInner(0);
        statusboxs1.setPreferredSize(new Dimension(230, 210));
        statusboxs2.setPreferredSize(new Dimension(230, 140));
        statusboxs3.setPreferredSize(new Dimension(200, 100));
        evtList.setCellRenderer( new GrmListCellRenderer() );

        jLabeldstacs1.setAutoscrolls(true);
        bevelPaneldstas.setBevelInner(0);
        bevelPaneldstac.setBevelInner(0);
        dstaPanel.setBevelInner(0);

        groupboxdsta1.setPreferredSize(new Dimension(265, 250));
        groupboxdsta2.setPreferredSize(new Dimension(250, 250));
      groupboxdsta3.setPreferredSize(new Dimension(260, 250));
        titledBorder2 = new TitledBorder("");
        psrCmb.setPreferredSize(new Dimension(160, 24));
        bevelPanel311.setLayout(flowLayout41);
        bevelPanel311.setBevelInner(0);
        jLabel24.setPreferredSize(new Dimension(290, 17));
        jLabel24.setText("Power-Up SCSI Reset : ");
        spinCmb.setPreferredSize(new Dimension(160, 24));
        bevelPanel310.setLayout(flowLayout42);
        bevelPanel310.setBevelInner(0);
        jLabel23.setPreferredSize(new Dimension(290, 17));
        jLabel23.setText("SCSI Motor Spin-Up : ");
        groupBox6.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox6.setForeground(SystemColor.textHighlight);
        groupBox6.setLabel("Drive Side SCSI Parameters");
        contTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        contTree.setBackground(new Color(220, 255, 255));

        // The file chooser is shared by every download and upload action of
        // okBut_Main_actionPerformed.
        try
        {
           chooser = new JFileChooser() ;
        }
        catch(Exception ex)
        {
          ex.printStackTrace();
        }

        // Cleared here so getSafteHash, reached through initNavigateTree below, starts from false.
        isSafteControllerExist=false;
        isIicBusControllerExist=false;
        isRaidBoardSensorExist=false;

        ctlr = GrmFrame.ctlr;

        titledBorder1 = new TitledBorder("");
        this.setClosable(true);
        this.setResizable(true);
        this.setFrameIcon(new ImageIcon(RaidView.class.getResource("Ldrive.gif")));
        this.invalidate();
        this.repaint();
        this.setIconifiable(true);
        this.setAutoscrolls(true);
        this.getContentPane().setLayout(borderLayout1);
        this.setBorder(BorderFactory.createLineBorder(Color.black));
        this.setEnabled(true);
        this.setMaximizable(true);
// Internal frame events go to a listener built with this view.
this.addInternalFrameListener( new RaidView$21(this) );
        this.setSize(new Dimension(579, 511));
        this.addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent e){
            }

            public void ancestorMoved(AncestorEvent e){
            }

            public void ancestorRemoved(AncestorEvent e) {
                this_ancestorRemoved(e);
            }
        });

        // The frame is made visible before its trees and panels are filled.
        this.setVisible(true);
        // initNavigateTree runs first because it calls getSafteHash, which sets the SAF-TE flags
        // and board that later layout steps read.
        initNavigateTree();
        initStructTree();
        initContTree();
        raidViewSplitPane.setGap(1);
        contPanel.setLayout(borderLayout2);
        contPanel.setBackground(new Color(220, 255, 255));
        contPanel.setBevelInner(0);
        bevelPanels2.setBevelInner(0);

        statusboxs1.setLayout(borderLayout26);
        statusboxs1.setFont(new java.awt.Font("Dialog", 1, 12));
        statusboxs1.setForeground(SystemColor.textHighlight);
        statusboxs1.setLabel("Available RAID Levels");
        statusboxs2.setFont(new java.awt.Font("Dialog", 1, 12));
        statusboxs2.setForeground(SystemColor.textHighlight);
        statusboxs2.setLabel("Selected RAID Level");
        statusboxs3.setFont(new java.awt.Font("Dialog", 1, 12));
        statusboxs3.setForeground(SystemColor.textHighlight);
        statusboxs3.setLabel("Setup Menu");
        groupboxdsta2.setLayout(new GridLayout(2,1,0,0));
        bevelPaneldstac.setBevelInner(0);
        bevelPaneldstas.setBevelInner(0);
        groupboxdsta1.setFont(new java.awt.Font("Dialog", 1, 12));
        groupboxdsta1.setForeground(SystemColor.textHighlight);
        groupboxdsta2.setFont(new java.awt.Font("Dialog", 1, 12));
        groupboxdsta2.setForeground(SystemColor.textHighlight);
       groupboxdsta3.setFont(new java.awt.Font("Dialog", 1, 12));
       groupboxdsta3.setForeground(SystemColor.textHighlight);
            groupboxdsta21.setFont(new java.awt.Font("Dialog", 1, 12));
            groupboxdsta21.setForeground(SystemColor.textHighlight);
            groupboxdsta22.setFont(new java.awt.Font("Dialog", 1, 12));
            groupboxdsta22.setForeground(SystemColor.textHighlight);
        cacheBox.setFont(new java.awt.Font("Dialog", 1, 12));
        cacheBox.setForeground(SystemColor.textHighlight);
        cacheBox.setLabel("Caching Policy");
        wbBut.setText("Cache Write Back");
        wtBut.setText("Cache Write Through");
        groupBox2.setFont(new java.awt.Font("Dialog", 1, 12));
        groupBox2.setForeground(SystemColor.textHighlight);
        groupBox2.setLabel("Host-side SCSI Parameters");
        groupBox2.setLayout(boxLayout219);
        jLabel1.setPreferredSize(new Dimension(240, 17));
        jLabel1.setText("Maximum Queued I/O Count :");
        cacheLabel.setPreferredSize(new Dimension(160, 17));
        fwLabel.setPreferredSize(new Dimension(160, 17));
        brLabel.setPreferredSize(new Dimension(160, 17));
        snLabel.setPreferredSize(new Dimension(160, 17));
        cpuLabel.setPreferredSize(new Dimension(160, 17));
        cachePanel.setLayout(borderLayout3);
        statusPanel.setLayout(borderLayouts3);
        statusPanel.setBevelInner(0);
        bevelPanel3.setLayout(flowLayout1);
        bevelPanels2.setLayout(flowLayout1);
        bevelPanelstan.setLayout(flowLayout1);
        bevelPanel3.setBevelInner(0);
        dstaPanel.setLayout(borderLayoutdsta1);
        dstaPanel.setBevelInner(0);
        bevelPaneldstac.setLayout(borderLayoutdstac);
        bevelPaneldstas.setLayout(flowLayoutdstas);
        flowLayout1.setHgap(20);
        flowLayoutdstas.setHgap(20);
        jPanel1.setPreferredSize(new Dimension(20, 20));
        jPanel2.setPreferredSize(new Dimension(20, 20));
        jPanel3.setPreferredSize(new Dimension(20, 20));
        hostPanel.setLayout(borderLayout4);
        bevelPanel4.setLayout(flowLayout3);
        flowLayout3.setHgap(20);
        jPanel4.setPreferredSize(new Dimension(20, 20));
        jPanel5.setPreferredSize(new Dimension(20, 20));
        jPanel6.setPreferredSize(new Dimension(20, 20));
        bevelPanel4.setBevelInner(0);
        qCntCmb.setPreferredSize(new Dimension(120, 24));
        bevelPanel5.setLayout(flowLayout5);
        flowLayout5.setHgap(20);
        drivePanel.setLayout(borderLayout5);
        jPanel9.setPreferredSize(new Dimension(20, 20));
        jPanel8.setPreferredSize(new Dimension(20, 20));
        bevelPanel5.setBevelInner(0);
        boxLayout22.setAxis(BoxLayout.Y_AXIS);
        boxLayoutdsta21.setAxis(BoxLayout.Y_AXIS);
        boxLayoutdsta22.setAxis(BoxLayout.Y_AXIS);
        bevelPanel6.setLayout(flowLayout43);
        bevelPanel6.setBevelInner(0);
        bevelPanel7.setLayout(flowLayout44);
        bevelPanel7.setBevelInner(0);
        bevelPanel8.setLayout(flowLayout45);
        bevelPanel8.setBevelInner(0);
        bevelPanel9.setLayout(flowLayout46);
        bevelPanel9.setBevelInner(0);
        bevelPanel10.setLayout(flowLayout47);
        bevelPanel10.setBevelInner(0);
        bevelPanel11.setBevelInner(0);
        bevelPanel11.setLayout(flowLayout48);
        jLabel6.setPreferredSize(new Dimension(290, 17));
        jLabel5.setPreferredSize(new Dimension(290, 17));
          jLabel4.setPreferredSize(new Dimension(290, 17));
        jLabel3.setPreferredSize(new Dimension(290, 17));
        jLabel2.setPreferredSize(new Dimension(290, 17));
          bevelPanel12.setLayout(flowLayout6);
        flowLayout6.setHgap(20);
        raidPanel.setLayout(borderLayout6);
        bevelPanel12.setBevelInner(0);
        ctlrPanel.setLayout(borderLayout19);
        bevelPanel13.setLayout(borderLayout7);
        bevelPanel14.setLayout(borderLayout8);
        bevelPanel13.setBevelInner(0);

        bevelPanel13.setMargins(new Insets(10, 10, 10, 10));
        bevelPanel14.setBevelInner(0);
        bevelPanel14.setMargins(new Insets(10, 10, 10, 10));

        bevelPanel15.setLayout(boxLayout212);
        bevelPanel16.setLayout(boxLayout213);
        bevelPanel17.setLayout(boxLayout214);
        bevelPanel18.setLayout(boxLayout215);
        bevelPanel19.setLayout(boxLayout216);
        boxLayout217.setAxis(BoxLayout.Y_AXIS);

        jPanel14.setLayout(flowLayout10);
        flowLayout10.setAlignment(FlowLayout.LEFT);
        jPanel13.setLayout(flowLayout11);
        flowLayout11.setAlignment(FlowLayout.LEFT);
        jPanel16.setLayout(flowLayout7);
        flowLayout7.setAlignment(FlowLayout.LEFT);
        jPanel15.setLayout(flowLayout8);
        flowLayout8.setAlignment(FlowLayout.LEFT);
        jPanel18.setLayout(flowLayout9);
        flowLayout9.setAlignment(FlowLayout.LEFT);
        jPanel17.setLayout(flowLayout12);
        flowLayout12.setAlignment(FlowLayout.LEFT);
        jPanel19.setLayout(flowLayout13);
        flowLayout13.setAlignment(FlowLayout.LEFT);
        jPanel20.setLayout(flowLayout14);
        flowLayout14.setAlignment(FlowLayout.LEFT);
        jPanel21.setLayout(flowLayout15);
        flowLayout15.setAlignment(FlowLayout.LEFT);
        jPanel22.setLayout(flowLayout16);
        flowLayout16.setAlignment(FlowLayout.LEFT);

        snLbl.setPreferredSize(new Dimension(200, 17));
        cacheLbl.setPreferredSize(new Dimension(200, 17));
        fwLbl.setPreferredSize(new Dimension(200, 17));
        brLbl.setPreferredSize(new Dimension(200, 17));
        cpuLbl.setPreferredSize(new Dimension(200, 17));
        bevelPanel19.setBevelInner(0);
        bevelPanel18.setBevelInner(0);
        bevelPanel17.setBevelInner(0);
        bevelPanel16.setBevelInner(0);
        bevelPanel15.setBevelInner(0);
        bevelPanel20.setLayout(flowLayout17);
        flowLayout17.setHgap(10);
        namePanel.setLayout(borderLayout9);
        bevelPanel20.setBevelInner(0);
        jPanel26.setLayout(flowLayout18);
        jPanel27.setLayout(flowLayout19);
        curNameLbl.setMinimumSize(new Dimension(120, 17));
        curNameLbl.setPreferredSize(new Dimension(160, 17));
        curName.setPreferredSize(new Dimension(160, 21));
        curName.setEditable(false);
        jLabel11.setPreferredSize(new Dimension(160, 17));
        newName.setMinimumSize(new Dimension(120, 21));
        newName.setPreferredSize(new Dimension(160, 21));
        // The name and password fields get key listeners that make the field read-only while Alt
        // is pressed; the OK and Cancel handlers make it editable again.
        newName.removeKeyListener(ka1);
        newName.addKeyListener(ka1 = new RaidView$23(this));
        bevelPanel21.setLayout(flowLayout20);
        expbevelPanel21.setLayout(new FlowLayout());
        flowLayout20.setHgap(10);
        pwdPanel.setLayout(borderLayout10);
        expPanel.setLayout(new BorderLayout());
        bevelPanel21.setBevelInner(0);
        expbevelPanel21.setBevelInner(0);

        bevelPanel23.setLayout(flowLayout21);
        flowLayout21exp.setAlignment(FlowLayout.LEFT);
        expbevelPanel23.setLayout(flowLayout21exp);
        bevelPanel22.setLayout(flowLayout22);
        flowLayout22exp.setAlignment(FlowLayout.LEFT);
        flowLayout24exp.setAlignment(FlowLayout.LEFT);
        expbevelPanel22.setLayout(flowLayout22exp);
        expbevelPanel24.setLayout(flowLayout24exp);
        bevelPanel22.setBevelInner(0);
        expbevelPanel22.setBevelInner(0);
        expbevelPanel24.setBevelInner(0);

        bevelPanel23.setBevelInner(0);
        expbevelPanel23.setBevelInner(0);

        jLabel10.setPreferredSize(new Dimension(200, 17));
        expjLabel10.setPreferredSize(new Dimension(200, 17));

        verPwd.setPreferredSize(new Dimension(130, 21));
        expverPwd.setPreferredSize(new Dimension(140, 21));

        verPwd.removeKeyListener(ka2);
        verPwd.addKeyListener(ka2 = new RaidView$24(this));

        expverPwd.removeKeyListener(expka2);
        expverPwd.addKeyListener(expka2 = new RaidView$25(this));

        jLabel9.setPreferredSize(new Dimension(200, 17));
        expjLabel9.setPreferredSize(new Dimension(200, 17));

        newPwd.setPreferredSize(new Dimension(130, 21));
        expnewPwd.setPreferredSize(new Dimension(140, 21));

        newPwd.removeKeyListener(ka3);
        newPwd.addKeyListener(ka3 = new RaidView$26(this));

        expnewPwd.removeKeyListener(expka1);
        expnewPwd.addKeyListener(expka1 = new RaidView$27(this));

        bevelPanel24.setLayout(flowLayout23);
        flowLayout23.setHgap(10);
        downloadPanel.setLayout(borderLayout11);
        bevelPanel24.setBevelInner(0);
        boxLayout220.setAxis(BoxLayout.Y_AXIS);
        bevelPanel25.setLayout(flowLayout26);
        bevelPanel26.setLayout(flowLayout27);
        bevelPanel27.setLayout(flowLayout28);
        bevelPanel27.setBevelInner(0);
        bevelPanel26.setBevelInner(0);
        bevelPanel25.setBevelInner(0);
        systemPanel.setLayout(borderLayout12);
        parityPanel.setLayout(borderLayoutparity);
        bevelPanel28.setLayout(flowLayout24);
        bevelPanel29.setLayout(flowLayout25);
        bevelPanelparity.setLayout(flowLayoutparity);
        flowLayout24.setAlignment(FlowLayout.LEFT);
        flowLayout24.setHgap(20);
        flowLayout24.setVgap(10);
        flowLayout25.setAlignment(FlowLayout.LEFT);
        flowLayout25.setHgap(20);
        flowLayout25.setVgap(10);
        flowLayoutparity.setAlignment(FlowLayout.LEFT);
        flowLayoutparity.setHgap(20);
        flowLayoutparity.setVgap(10);
        bevelPanel29.setBevelInner(0);
        bevelPanelparity.setBevelInner(0);
        bevelPanel28.setBevelInner(0);

        flowLayout18.setAlignment(FlowLayout.LEFT);
        flowLayout19.setAlignment(FlowLayout.LEFT);
        flowLayout22.setAlignment(FlowLayout.LEFT);
        flowLayout21.setAlignment(FlowLayout.LEFT);

        boxLayout218.setAxis(BoxLayout.Y_AXIS);
        boxLayout219.setAxis(BoxLayout.Y_AXIS);
        bevelPanel35.setLayout(borderLayout14);
        bevelPanels1.setLayout(borderLayouts1);
        bevelPanel34.setLayout(borderLayout15);
        bevelPanel34.setBevelInner(0);
        bevelPanel35.setBevelInner(0);
        bevelPanels1.setBevelInner(0);
        tagCntCmb.setPreferredSize(new Dimension(160, 24));

          jLabel7.setPreferredSize(new Dimension(290, 17));
        swapChkCmb.setPreferredSize(new Dimension(160, 24));
        safteCmb.setPreferredSize(new Dimension(160, 24));
        drvChkCmb.setPreferredSize(new Dimension(160, 24));
        timeoutCmb.setPreferredSize(new Dimension(160, 24));
        delayCmb.setPreferredSize(new Dimension(160, 24));
        bevelPanel37.setLayout(flowLayout4);
        flowLayout4.setAlignment(FlowLayout.LEFT);
        flowLayout4.setVgap(20);
        bevelPanel37.setBevelInner(0);

        verticalFlowLayout3.setVgap(10);

            ctlrTabbedPane.addMouseListener(new RaidView$28(this));

        contentScrollPane.getViewport().setBackground(new Color(220, 255, 255));

        contentScrollPane.setAutoscrolls(true);
        contentScrollPane.setBorder(BorderFactory.createEtchedBorder());
        contentScrollPane.setPreferredSize(new Dimension(4, 524));
        canBut.setMnemonic('C');
        canBut.setText("Cancel");
        canBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                canBut_actionPerformed(e);
            }
        });
        okBut.setText("    OK    ");
        okBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_actionPerformed(e);
            }
        });
        Cancel_dsta.setMnemonic('C');
        Cancel_dsta.setText("Cancel");
        // Cancel_dsta and canBut_Status use listener classes built without a reference to the
        // view.
        Cancel_dsta.addActionListener(new RaidView$31());
        OK_dsta.setText(" Mute ");
        OK_dsta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beeperBut_actionPerformed(e);
            }
        });
        canBut_Status.setMnemonic('C');
        canBut_Status.setText("Cancel");
        canBut_Status.addActionListener(new RaidView$33());

        canBut_Host.setMnemonic('C');
        canBut_Host.setText("Cancel");
        canBut_Host.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                canBut_Host_actionPerformed(e);
            }
        });
        okBut_Host.setText("    OK    ");
        okBut_Host.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_Host_actionPerformed(e);
            }
        });
        canBut_Drive.setMnemonic('C');
        canBut_Drive.setText("Cancel");
        canBut_Drive.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                canBut_Drive_actionPerformed(e);
            }
        });
        okBut_Drive.setText("    OK    ");
        okBut_Drive.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_Drive_actionPerformed(e);
            }
        });
        canBut_Raid.setMnemonic('C');
        canBut_Raid.setText("Cancel");
        canBut_Raid.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                canBut_Raid_actionPerformed(e);
            }
        });
        okBut_Raid.setText("    OK    ");
        okBut_Raid.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_Raid_actionPerformed(e);
            }
        });
        canBut_Name.setMnemonic('C');
        canBut_Name.setText("Cancel");
        canBut_Name.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                canBut_Name_actionPerformed(e);
            }
        });
        okBut_Name.setText("    OK    ");
        okBut_Name.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_Name_actionPerformed(e);
            }
        });

        canBut_Pwd.setMnemonic('C');
        canBut_Pwd.setText("Cancel");
        canBut_Pwd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                canBut_Pwd_actionPerformed(e);
            }
        });
        canBut_Exp.setMnemonic('C');
        canBut_Exp.setText("Cancel");
        canBut_Exp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                canBut_Exp_actionPerformed(e);
            }
        });
        okBut_Pwd.setText("    OK    ");
        okBut_Pwd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_Pwd_actionPerformed(e);
            }
        });
        okBut_Exp.setText("    OK    ");
        okBut_Exp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_Exp_actionPerformed(e);
            }
        });
        canBut_Main.setMnemonic('C');
        canBut_Main.setText("Cancel");
        canBut_Main.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                canBut_Main_actionPerformed(e);
            }
        });
        okBut_Main.setText("    OK    ");
        okBut_Main.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBut_Main_actionPerformed(e);
            }
        });

        beeperBut.setMnemonic('B');
        beeperBut.setText("Beeper");
        beeperBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                beeperBut_actionPerformed(e);
            }
        });
        resetBut.setText(" Reset ");
        resetBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                resetBut_actionPerformed(e);
            }
        });
        parityBut.setText(" Scrub ");
        parityBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                parityBut_actionPerformed(e);
            }
        });

        // These locals shadow the fields jLabel12 and jLabelparity; the locals are the ones later
        // added to the reset and scrub panels.
        JLabel jLabel12 = new JLabel();
        jLabel12.setText("Reset Controller");
        JLabel jLabelparity = new JLabel();
        jLabelparity.setText("Bad Block Scrub");
        navigateScrollPane.setPreferredSize(new Dimension(400, 324));

      bevelPanel38.setLayout(flowLayout49);
              bevelPanel38.setBevelInner(0);
              bevelPanel38.setMargins(new Insets(1, 0, 1, 0));
              smartCmb.setPreferredSize(new Dimension(160, 24));
      jLabel8.setPreferredSize(new Dimension(290, 17));
      jLabel8.setText("SMART : ");
      jLabel13.setText("Mute");
      redPanel.setLayout(borderLayout16);
      groupBox20.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBox20.setForeground(SystemColor.textHighlight);
      groupBox20.setLabel("Redundant Controller Settings");
      groupBox20.setLayout(verticalFlowLayout1);
     bevelPanel39.setBevelInner(0);
      bevelPanel39.setLayout(flowLayout29);
      okBut_red.setText("    OK    ");
      okBut_red.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              okBut_red_actionPerformed(e);
          }
      });

      canBut_red.setMnemonic('C');
      canBut_red.setText("Cancel");
      canBut_red.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              canBut_red_actionPerformed(e);
          }
      });

      flowLayout29.setHgap(10);
      bevelPanel40.setLayout(boxLayout224);
      bevelPanel40.setBevelInner(0);
      // The tooltip states the range okBut_red_actionPerformed enforces for the unique ID: 0 to
      // 65535.
      jLabel14.setPreferredSize(new Dimension(320, 17));
      jLabel14.setToolTipText(
          "Number of controller unique identifier is between 0 and 65535.");
      jLabel14.setText("Controller Unique Identifier : ");
      uniqueId.setPreferredSize(new Dimension(80, 24));
      uniqueId.setToolTipText(
          "Number of controller unique identifier is between 0 and 65535.");
      uniqueId.setColumns(6);

      uniqueId.removeKeyListener(ka4);
      uniqueId.addKeyListener(ka4 = new RaidView$53(this));
      uniqueId.addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent e) {
            }

            public void ancestorMoved(AncestorEvent e) {
            }

            public void ancestorRemoved(AncestorEvent e) {
                uniqueId_ancestorRemoved(e);
            }
      });
      bevelPanel41.setLayout(boxLayout225);
      bevelPanel41.setBevelInner(0);
      jLabel15.setPreferredSize(new Dimension(320, 17));
      jLabel15.setText("Redundant Controller Configuration : ");
      redModeCmb.setPreferredSize(new Dimension(80, 24));
      bevelPanel42.setBevelInner(0);
      bevelPanel42.setLayout(flowLayout30);
      jLabel16.setFont(new java.awt.Font("Dialog", 1, 14));
      jLabel16.setForeground(Color.blue);
      jLabel16.setText("Redundant Controller Status : ");
      flowLayout30.setHgap(20);
      flowLayout30.setVgap(10);
      redStatus.setFont(new java.awt.Font("Dialog", 1, 14));
      redStatus.setForeground(Color.yellow);
      redStatus.setText("Disabled");
      bevelPanel43.setLayout(boxLayout226);
      jLabel17.setPreferredSize(new Dimension(320, 17));
      jLabel17.setText("Redundant Controller Channel : ");
      redChlCmb.setPreferredSize(new Dimension(80, 24));
      bevelPanel43.setBevelInner(0);
      jPanel39.setBackground(new Color(220, 255, 255));
      jPanel38.setBackground(new Color(220, 255, 255));
      groupBox7.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBox7.setForeground(SystemColor.textHighlight);
      groupBoxs1.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBoxs1.setForeground(SystemColor.textHighlight);
      optiBox.setFont(new java.awt.Font("Dialog", 1, 12));
      optiBox.setForeground(SystemColor.textHighlight);
      groupBox14.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBox14.setForeground(SystemColor.textHighlight);
      groupBox16.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBox16.setForeground(SystemColor.textHighlight);
      verticalFlowLayout5.setVgap(20);
      groupBox15.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBox15.setForeground(SystemColor.textHighlight);
     expgroupBox15.setFont(new java.awt.Font("Dialog", 1, 12));
     expgroupBox15.setForeground(SystemColor.textHighlight);

      verticalFlowLayout6.setVgap(20);
      groupBox17.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBox17.setForeground(SystemColor.textHighlight);
      groupBox18.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBox18.setForeground(SystemColor.textHighlight);
      groupBoxparity.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBoxparity.setForeground(SystemColor.textHighlight);
      verticalFlowLayout1.setVgap(10);
      sysInfoPanel.setLayout(borderLayout17);
      groupBox19.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBox19.setForeground(SystemColor.textHighlight);
      groupBox19.setLayout(borderLayout20);
      boardInfoPanel.setLayout(borderLayout18);
      boxLayout227.setAxis(BoxLayout.Y_AXIS);
      cTabbedPane.setPreferredSize(new Dimension(500, 380));
      verticalFlowLayout4.setVgap(10);
      verticalFlowLayoutparity.setVgap(10);
      jPanel58.setBackground(new Color(220, 255, 255));
      jPanel58.setPreferredSize(new Dimension(30, 30));
      jPanel59.setBackground(new Color(220, 255, 255));
      jPanel59.setPreferredSize(new Dimension(30, 30));
      cachePanel.setBevelInner(0);
      hostPanel.setBevelInner(0);
      drivePanel.setBevelInner(0);
      raidPanel.setBevelInner(0);
      ctlrPanel.setBevelInner(0);
      sysInfoPanel.setBevelInner(0);
      namePanel.setBevelInner(0);
      pwdPanel.setBevelInner(0);
      expPanel.setBevelInner(0);
      downloadPanel.setBevelInner(0);
      systemPanel.setBevelInner(0);
      parityPanel.setBevelInner(0);
      boardInfoPanel.setBevelInner(0);
      redPanel.setBevelInner(0);
      // Both trees get an Enter-key listener and a click listener; the old click listener in each
      // static field is removed first because the trees are shared.
      naviTree.setBackground(new Color(220, 255, 255));
      naviTree.removeKeyListener(ka5);
      naviTree.addKeyListener(ka5 = new RaidView$55(this));
      naviTree.removeMouseListener(naviClickMa);
      naviTree.addMouseListener(naviClickMa = new NaviTreeMouseListener(this));

      structTree.setBackground(new Color(220, 255, 255));
      structTree.removeKeyListener(ka6);
      structTree.addKeyListener(ka6 = new RaidView$56(this));
      structTree.removeMouseListener(structClickMa);
      structTree.addMouseListener(structClickMa = new RaidView$61(this));

      groupBox6.setLayout(boxLayout22);
      jLabel2.setText("Maximum Tag Count :");
      jLabel3.setText("Disk Access Delay  Time(Sec.) :");
      jLabel4.setText("SCSI I/O Timeout(Sec.) :");
      jLabel5.setText("Drive Check Period(Sec.) :");
      jLabel6.setText("SAF-TE Device Check Period(Sec.) :");
      jLabel7.setText("Drive Fail Swap Check Period(Sec.) : ");
      groupBox7.setLabel("Caching Parameters");
      groupBox7.setLayout(boxLayout218);
      groupBoxs1.setLabel("RAID Setup");
      groupBoxs1.setLayout(boxLayouts1);

      groupboxdsta1.setLayout(boxLayoutdsta1);

      groupboxdsta3.setLayout(borderLayoutdsta3);
      groupboxdsta21.setLayout(borderLayoutdsta21);
      groupboxdsta22.setLayout(borderLayoutdsta22);
      bevelPaneldsta1c.setBackground(new Color(255, 255, 255));
      bevelPaneldsta1c.setMargins(new Insets(10, 60, 10, 10));
      bevelPaneldsta1c.setLayout(borderLayoutdsta1c);
      bevelPaneldsta1c.setBevelInner(0);
      bevelPaneldsta1e.setBevelInner(0);
      bevelPaneldsta1w.setBevelInner(0);
      bevelPaneldsta1s.setBevelInner(0);
      bevelPaneldsta1n.setBevelInner(0);

  // Legend labels go on layers 1 to 6 and the LD label on layer 902, so it paints above the legend
  // and the lamp dots (897 to 899).
  if(OldEnclosure)
  {
     jLayeredPanelogo.add(jLabellay001,new Integer(1));
     jLayeredPanelogo.add(jLabellay002,new Integer(2));
     jLayeredPanelogo.add(jLabellay003,new Integer(3));
     jLayeredPanelogo.add(jLabellay004,new Integer(4));
     jLayeredPanelogo.add(jLabellay005,new Integer(5));
     jLayeredPanelogo.add(jLabellay006,new Integer(6));

     if(TowerFlag && !RackMountFlag && GrmFrame.IFTFlag)
     {
         jLayeredPanelogo.add(jLabellay899,new Integer(899));
         jLayeredPanelogo.add(jLabellay898,new Integer(898));
         jLayeredPanelogo.add(jLabellay897,new Integer(897));
     }
     jLayeredPanelogo.add(jLabellay902,new Integer(902));
  }
  else
  {
     jLayeredPanelogo.add(jLabellay001,new Integer(1));
     jLayeredPanelogo.add(jLabellay002,new Integer(2));
     jLayeredPanelogo.add(jLabellay003,new Integer(3));
     jLayeredPanelogo.add(jLabellay004,new Integer(4));
     jLayeredPanelogo.add(jLabellay005,new Integer(5));
     jLayeredPanelogo.add(jLabellay006,new Integer(6));
     jLayeredPanelogo.add(jLabellay902,new Integer(902));
  }

  // In MultiRAID mode eight per-LD labels, with tooltips LD0 to LD7, are added on layers 910 to
  // 917.
  if(MultiRAID)
  {
    jLabellay910.setToolTipText("LD0");
    jLabellay911.setToolTipText("LD1");
    jLabellay912.setToolTipText("LD2");
    jLabellay913.setToolTipText("LD3");
    jLabellay914.setToolTipText("LD4");
    jLabellay915.setToolTipText("LD5");
    jLabellay916.setToolTipText("LD6");
    jLabellay917.setToolTipText("LD7");

    jLayeredPanelogo.add(jLabellay910,new Integer(910));
    jLayeredPanelogo.add(jLabellay911,new Integer(911));
    jLayeredPanelogo.add(jLabellay912,new Integer(912));
    jLayeredPanelogo.add(jLabellay913,new Integer(913));
    jLayeredPanelogo.add(jLabellay914,new Integer(914));
    jLayeredPanelogo.add(jLabellay915,new Integer(915));
    jLayeredPanelogo.add(jLabellay916,new Integer(916));
    jLayeredPanelogo.add(jLabellay917,new Integer(917));
  }


        bevelPaneldsta1c.add(jLabeldsta1cc,BorderLayout.CENTER);
        bevelPaneldsta1n.add(jLabeldsta1cn,BorderLayout.NORTH);
        bevelPaneldsta1s.add(jLabeldsta1cs,BorderLayout.SOUTH);

        bevelPaneldsta1e.add(jLabeldsta1ce,BorderLayout.EAST);
        bevelPaneldsta1w.add(jLabeldsta1cw,BorderLayout.WEST);

        jButtondsta1cc.setBackground(new Color(255, 255, 255));
        jLabeldsta1cc.setBackground(new Color(255, 255, 255));

        jButtondsta1cc.setAutoscrolls(true);
        jLabeldsta1cc.setAutoscrolls(true);

        groupBox14.setLabel("System Information");
        groupBox14.setLayout(boxLayout217);
        cacheLbl.setText("Total Cache Size ");
        fwLbl.setText("Firmware Version");
        brLbl.setText("Bootrecord Version  ");
        snLbl.setText("Serial Number");
        cpuLbl.setText("CPU Type");
        jLabel9.setText("New Password :");
        expjLabel9.setText("Available Drive(s) :");
        jLabel10.setText("Verify New Password :");
        expjLabel10.setText("Drive(s) to expand :");
        groupBox15.setLabel("Change Password");
        groupBox15.setLayout(verticalFlowLayout6);

        expgroupBox15.setLabel("Expand RAID");
        verticalFlowLayoutn.setVgap(20);
        expgroupBox15.setLayout(verticalFlowLayoutn);

        groupBox16.setLabel("Change Controller Name");
        groupBox16.setLayout(verticalFlowLayout5);

        curNameLbl.setText("Current Name :      ");
        jLabel11.setText("New Name :    ");
        curName.setText("Sam Rivera");
        groupBox17.setLabel("Download/Upload");
        groupBox17.setLayout(boxLayout220);
        downFwBut.setText("Download FW");
        downFwBut.setSelected(true);
        downFwBrBut.setText("Download BR/FW");
        downNvBut.setText("Download NVRAM");
        downBiosBut.setText("Download BIOS");
        upNvBut.setText("Upload NVRAM");
        groupBox18.setLabel("System Function");
        groupBox18.setLayout(verticalFlowLayout4);
        groupBoxparity.setLabel("Bad Block Scrub");
        groupBoxparity.setLayout(verticalFlowLayoutparity);
      groupBox8.setLayout(boxLayout29);
      groupBox8.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBox8.setForeground(SystemColor.textHighlight);
      groupBox8.setLabel("Disk Array Parameters");
      normCmb.setPreferredSize(new Dimension(80, 24));
      boxLayout29.setAxis(BoxLayout.Y_AXIS);
      bevelPanel314.setLayout(boxLayout2213);
      bevelPanel314.setBevelInner(0);
      bevelPanel314.setMargins(new Insets(5, 0, 5, 0));

      jLabel211.setPreferredSize(new Dimension(320, 17));
      jLabel211.setText("Write Verify On Normal Drives Access :");
      jLabel212.setText("Write Verify On LD Rebuild : ");
      jLabel212.setPreferredSize(new Dimension(320, 17));
      rebuCmb.setPreferredSize(new Dimension(80, 24));
      bevelPanel315.setMargins(new Insets(5, 0, 5, 0));
      bevelPanel315.setBevelInner(0);
      bevelPanel315.setLayout(boxLayout2214);
      jLabel213.setText("Write Verify On LD Initialization : ");
      jLabel213.setPreferredSize(new Dimension(320, 17));
      initCmb.setPreferredSize(new Dimension(80, 24));
      bevelPanel316.setMargins(new Insets(5, 0, 5, 0));
      bevelPanel316.setBevelInner(0);
      bevelPanel316.setLayout(boxLayout2215);
      jLabel214.setText("LD Rebuild Priority : ");
      jLabel214.setPreferredSize(new Dimension(320, 17));
      rebCmb.setPreferredSize(new Dimension(80, 24));

      bevelPanel317.setMargins(new Insets(5, 0, 5, 0));
      bevelPanel317.setBevelInner(0);
      bevelPanel317.setLayout(boxLayout2216);
      flowLayout41.setAlignment(FlowLayout.LEFT);
      flowLayout42.setAlignment(FlowLayout.LEFT);
      flowLayout43.setAlignment(FlowLayout.LEFT);
      flowLayout44.setAlignment(FlowLayout.LEFT);
      flowLayout45.setAlignment(FlowLayout.LEFT);
      flowLayout46.setAlignment(FlowLayout.LEFT);
      flowLayout47.setAlignment(FlowLayout.LEFT);
      flowLayout48.setAlignment(FlowLayout.LEFT);
      flowLayout49.setAlignment(FlowLayout.LEFT);
      jPanel71.setBackground(new Color(220, 255, 255));
      jPanel68.setBackground(new Color(220, 255, 255));
      jPanel69.setBackground(new Color(220, 255, 255));
      jPanel70.setBackground(new Color(220, 255, 255));
      bevelPanel2.setBevelInner(0);
      bevelPanel2.setLayout(flowLayout50);
      jLabel25.setFont(new java.awt.Font("Dialog", 1, 16));
      jLabel25.setForeground(Color.blue);
      jLabel25.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel25.setText("Introduction");
      jLabel25.setIcon(new ImageIcon(GrmFrame.class.getResource("Ldrive.gif")));
      groupBox1.setLayout(boxLayout21);

      jPanel64.setLayout(borderLayout13);
      jPanel64.setBorder(BorderFactory.createRaisedBevelBorder());
      jPanel64.setPreferredSize(new Dimension(580, 420));
      intro.setBackground(jPanel1.getBackground());
      intro.setText(
          "Cache (caching policy settings), Host-side (controller settings about host-side), Drive-side (controller settings about drive-side), RAID (rebuild priority, write verify settings), Controller (system info, base-board info, name, passowrd , download, reset, mute beeper, redundant controller)");
      intro.setEditable(false);
      intro.setFont(new java.awt.Font("Dialog", 0, 13));
      jLabel26.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabel26.setPreferredSize(new Dimension(320, 29));
      jLabel26.setText("RAID Controller Configuration");
      raidBut.setToolTipText("Go to Disk Array Controller Configuration Page");
      raidBut.setIcon(new ImageIcon(RaidView.class.getResource("Ctlrh.GIF")));
      raidBut.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              raidBut_actionPerformed(e);
          }
      });
      raidBut.setText("Configuration");
      jLabel27.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabel27.setPreferredSize(new Dimension(320, 29));
      jLabel27.setText("Logical Elements of RAID Controller");
      lview.setBackground(jPanel1.getBackground());
      lview.setText(
          "All LDs (view all created logical drives), Logical Volume (create logical volume), LV (view created logical volume), Logical Drive (create logical drive), LD (view created logical drive)");
      lview.setEditable(false);
      lview.setFont(new java.awt.Font("Dialog", 0, 13));
      jLabel28.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabel28.setPreferredSize(new Dimension(320, 29));
      jLabel28.setText("Physical Elements of RAID Controller");
      pview.setBackground(jPanel1.getBackground());
      pview.setText(
          "Drive Channel (drive channel settings, drive info, scan new drive, set spare, clone & replace, copy & replace), Host Channel (host channel settings, LUN table, LUN mappings), Fault Bus (device status, and configuration), All Drives (view all drives)");
      pview.setEditable(false);
      pview.setFont(new java.awt.Font("Dialog", 0, 13));
      boxLayout21.setAxis(BoxLayout.Y_AXIS);
      jPanel67.setLayout(flowLayout54);
      flowLayout54.setAlignment(FlowLayout.LEFT);
      flowLayout54.setHgap(10);
      jPanel66.setLayout(flowLayout51);
      flowLayout51.setAlignment(FlowLayout.LEFT);
      flowLayout51.setHgap(10);
      jPanel65.setLayout(flowLayout52);
      flowLayout52.setAlignment(FlowLayout.LEFT);
      flowLayout52.setHgap(10);
      lviewBut.setText("Logical View");
      lviewBut.setToolTipText("Go to Logical View Introduction Page");
      lviewBut.setHorizontalAlignment(SwingConstants.LEFT);
      lviewBut.setIcon(new ImageIcon(RaidView.class.getResource("think-Nb.gif")));
      lviewBut.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              lviewBut_actionPerformed(e);
          }
      });
      pviewBut.setText("Physical View");
      pviewBut.setToolTipText("Go to Physical View Introduction Page");
      pviewBut.setHorizontalAlignment(SwingConstants.LEFT);
      pviewBut.setIcon(new ImageIcon(RaidView.class.getResource("eye.GIF")));
      pviewBut.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
              pviewBut_actionPerformed(e);
          }
      });


      jPanel47.setLayout(flowLayout31);
      jLabel18.setFont(new java.awt.Font("Dialog", 1, 14));
      jLabel18.setForeground(Color.blue);
      jLabel18.setText("Controller Base-board Information");
      bevelPanel1.setLayout(borderLayout22);
      bevelPanel30.setLayout(borderLayout23);
      nameList.setBackground(jPanel1.getBackground());
      nameList.setFixedCellHeight(40);
      nameList.setCellRenderer( new GrmListCellRenderer() );
      valList.setBackground(jPanel1.getBackground());
      valList.setFixedCellHeight(40);
      valList.setCellRenderer( new GrmListCellRenderer() );
      bevelPanel1.setBevelInner(0);
      bevelPanel30.setBevelInner(0);
      jPanel67.setPreferredSize(new Dimension(540, 39));
      jPanel66.setPreferredSize(new Dimension(540, 39));
      jPanel65.setPreferredSize(new Dimension(540, 39));
      introPane.setLayout(borderLayout24);

      jLabel12.setText("Reset Controller");
      jLabelparity.setText("Bad Block Scrub");
      jTabbedPane1.setPreferredSize(new Dimension(520, 400));
      systemTabbedPane.setPreferredSize(new Dimension(500, 380));
      cacheBg.add(wbBut);
      cacheBg.add(wtBut);
      optiBox.setLayout(verticalFlowLayout3);
      optiBox.setLabel("Optimization Policy");
      hostPanel.setToolTipText("");
      ranBut.setText("Optimization for Random I/O");
      seqBut.setText("Optimization for Sequential I/O");
      optiBg.add(ranBut);
      optiBg.add(seqBut);
      // The split pane fills the frame; the init calls below fill each parameter panel from the
      // controller.
      this.getContentPane().add(raidViewSplitPane, BorderLayout.CENTER);
      initCachePanel();
      initHostPanel();
      initDrivePanel();
      initRaidPanel();
      initCtlrPanel();
      initSysInfoPanel();
      initNamePanel();
      initPwdPanel();
      initDownloadPanel();

      // Controller information is loaded before the board sensors are assigned; assignBoardSensors
      // returns at once when no type-2 unit was found.
      sInfo.initCtlrInfo();
      assignBoardSensors();

      initSystemPanel();

      downBg.add(upNvBut);
      downBg.add(downNvBut);
      downBg.add(downBiosBut);
      downBg.add(downFwBrBut);
      downBg.add(downFwBut);
      navigateScrollPane.getViewport().add(naviTree, null);
      structureScrollPane.getViewport().add(structTree, null);
      // The content pane is the root; navigation is split off to its left with 0.3 of the width,
      // and the structure tree below navigation with half its height.
      raidViewSplitPane.add(contentScrollPane,new PaneConstraints( "contentScrollPane", "contentScrollPane", "Root", 0.5F ) );
      raidViewSplitPane.add(navigateScrollPane,new PaneConstraints( "navigateScrollPane", "contentScrollPane", "Left", 0.3F ) );
      raidViewSplitPane.add(structureScrollPane,new PaneConstraints( "structureScrollPane", "navigateScrollPane", "Bottom", 0.5F ) );

      // A JViewport holds a single view and each add replaces it, so after these calls
      // ctlrTabbedPane is what the content pane shows; the BorderLayout arguments have no effect
      // on a viewport.
      contentScrollPane.getViewport().add(introPane, null);
      contentScrollPane.getViewport().add(jPanelcone, BorderLayout.EAST);
      contentScrollPane.getViewport().add(jPanelconw, BorderLayout.WEST);
      contentScrollPane.getViewport().add(jPanelcons, BorderLayout.SOUTH);
      contentScrollPane.getViewport().add(jPanelconn, BorderLayout.NORTH);
      contentScrollPane.getViewport().add(ctlrTabbedPane, BorderLayout.CENTER);
      introPane.add(jPanel68, BorderLayout.SOUTH);
      introPane.add(jPanel69, BorderLayout.WEST);
      introPane.add(jPanel70, BorderLayout.EAST);
      introPane.add(jPanel64, BorderLayout.CENTER);
      jPanel64.add(groupBox1, BorderLayout.CENTER);
      groupBox1.add(jPanel67, null);
      jPanel67.add(raidBut, null);
      jPanel67.add(jLabel26, null);
      groupBox1.add(intro, null);
      groupBox1.add(jPanel66, null);
      jPanel66.add(lviewBut, null);
      jPanel66.add(jLabel27, null);
      groupBox1.add(lview, null);
      groupBox1.add(jPanel65, null);
      jPanel65.add(pviewBut, null);
      jPanel65.add(jLabel28, null);
      groupBox1.add(pview, null);
      jPanel64.add(bevelPanel2, BorderLayout.NORTH);
      bevelPanel2.add(jLabel25, null);
      jPanel64.add(jPanel72, BorderLayout.WEST);
      jPanel64.add(jPanel73, BorderLayout.EAST);
      jPanel64.add(jPanel74, BorderLayout.SOUTH);
      introPane.add(jPanel71, BorderLayout.NORTH);
      InfoPanel.setBevelInner(0);

      // Five tabs: Status, Setup, Information and the two event logs, whose scroll panes come from
      // el and eal.
      ctlrTabbedPane.addTab("Status", dstaPanel);
      ctlrTabbedPane.addTab("Setup", bevelPanelman);
      ctlrTabbedPane.addTab("Information",InfoPanel);
     ctlrTabbedPane.addTab("Event Log",el.jScrollPane2);

     ctlrTabbedPane.addTab("Event Log History",eal.jScrollPane2);

      groupBoxInfo1.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBoxInfo1.setForeground(SystemColor.textHighlight);
      groupBoxInfo11.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBoxInfo11.setForeground(SystemColor.textHighlight);
      groupBoxInfo2.setFont(new java.awt.Font("Dialog", 1, 12));
      groupBoxInfo2.setForeground(SystemColor.textHighlight);
      groupBoxInfo2.setPreferredSize(new Dimension(700,190));
      // gridLayout1 is a default GridLayout with one row, so the system and LUN boxes sit side by
      // side.
      groupBoxInfo1.setLayout(gridLayout1);
      groupBoxInfo2.setLayout(borderLayout28);
      groupBoxInfo31.setLayout(new GridLayout(4,2,0,0));
      InfoPanel.setLayout(new BorderLayout());
      // The second setLayout replaces the first; borderLayout27 is the layout in effect.
      InfoPanel.setLayout(borderLayout27);

      InfoPanel.add(groupBoxInfo2,BorderLayout.CENTER);
      InfoPanel.add(groupBoxInfo1,BorderLayout.SOUTH);

      groupBoxInfo1.add(groupBoxInfo11, null);
      groupBoxInfo1.add(groupBoxInfo31, null);

// A second LUN box is shown when the channel count is even
if( (ctlr.getScsiChannelList().size()%2) == 0 )
{
      // With an even channel count the first LUN box is relabelled for channel 1 and a second box
      // of eight LUN labels is added for channel 2.
      groupBoxInfo31.setLabel("Channel  1  LUN  Information");
      groupBoxInfo1.add(groupBoxInfo32, null);
      groupBoxInfo32.setLayout(new GridLayout(4,2,0,0));
      groupBoxInfo32.add(jLabel151, null);
      groupBoxInfo32.add(jLabel152, null);
      groupBoxInfo32.add(jLabel153, null);
      groupBoxInfo32.add(jLabel154, null);
      groupBoxInfo32.add(jLabel155, null);
      groupBoxInfo32.add(jLabel156, null);
      groupBoxInfo32.add(jLabel157, null);
      groupBoxInfo32.add(jLabel158, null);
      jLabel151.setText("LUN0:   None");
      jLabel152.setText("LUN1:   None");
      jLabel153.setText("LUN2:   None");
      jLabel154.setText("LUN3:   None");
      jLabel155.setText("LUN4:   None");
      jLabel156.setText("LUN5:   None");
      jLabel157.setText("LUN6:   None");
      jLabel158.setText("LUN7:   None");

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

            groupBoxInfo31.add(jLabel101, null);
            groupBoxInfo31.add(jLabel102, null);
            groupBoxInfo31.add(jLabel103, null);
            groupBoxInfo31.add(jLabel104, null);
            groupBoxInfo31.add(jLabel105, null);
            groupBoxInfo31.add(jLabel106, null);
            groupBoxInfo31.add(jLabel107, null);
            groupBoxInfo31.add(jLabel108, null);

            groupBoxInfo11.add(jPanel119, null);
            jPanel119.add(jLabel119, null);
            groupBoxInfo11.add(jPanel120, null);
            jPanel120.add(jLabel120, null);
            groupBoxInfo11.add(jPanel121, null);
            jPanel121.add(jLabel121, null);
            groupBoxInfo11.add(jPanel122, null);
            jPanel122.add(jLabel122, null);
            groupBoxInfo11.add(jPanel123, null);
            jPanel123.add(jLabel123, null);
            groupBoxInfo11.add(jPanel124, null);
            jPanel124.add(jLabel124, null);
            groupBoxInfo11.add(jPanel125, null);
            jPanel125.add(jLabel125, null);
            groupBoxInfo11.add(jPanel126, null);
            jPanel126.add(jLabel126, null);
            groupBoxInfo11.add(jPanel127, null);
            jPanel127.add(jLabel127, null);
            groupBoxInfo11.add(jPanel128, null);
            jPanel128.add(jLabel128, null);
            groupBoxInfo11.add(jPanel129, null);
            jPanel129.add(jLabel129, null);
            groupBoxInfo11.add(jPanel130, null);
            jPanel130.add(jLabel130, null);
            groupBoxInfo11.setLayout(new GridLayout(6,2,2,0));
            jPanel119.setLayout(flowLayout119);
            flowLayout119.setAlignment(FlowLayout.RIGHT);
            jPanel120.setLayout(flowLayout120);
            flowLayout120.setAlignment(FlowLayout.LEFT);
            jPanel121.setLayout(flowLayout121);
            flowLayout121.setAlignment(FlowLayout.RIGHT);
            jPanel122.setLayout(flowLayout122);
            flowLayout122.setAlignment(FlowLayout.LEFT);
            jPanel123.setLayout(flowLayout123);
            flowLayout123.setAlignment(FlowLayout.RIGHT);
            jPanel124.setLayout(flowLayout124);
            flowLayout124.setAlignment(FlowLayout.LEFT);
            jPanel125.setLayout(flowLayout125);
            flowLayout125.setAlignment(FlowLayout.RIGHT);
            jPanel126.setLayout(flowLayout126);
            flowLayout126.setAlignment(FlowLayout.LEFT);
            jPanel127.setLayout(flowLayout127);
            flowLayout127.setAlignment(FlowLayout.RIGHT);
            jPanel128.setLayout(flowLayout128);
            flowLayout128.setAlignment(FlowLayout.LEFT);
            jPanel129.setLayout(flowLayout129);
            flowLayout129.setAlignment(FlowLayout.RIGHT);
            jPanel130.setLayout(flowLayout130);
            flowLayout130.setAlignment(FlowLayout.LEFT);

    groupBoxInfo2.add(diskScrollPane, BorderLayout.CENTER);
    diskScrollPane.getViewport().add(diskJPanel,null);
     // Rows of the disk list follow the number of channels
     int diskinfocount = ctlr.getScsiChannelList().size();
     // Worked values: 7 channels give 6 rows, 9 give 8, 10 give 8 and 14 give 12; with one or two
     // channels the count is 0, and a GridLayout with 0 rows adds rows as needed in one column.
     if ((diskinfocount%2)!=0)
            diskinfocount--;
    else
           diskinfocount-=2;
  diskJPanel.setLayout(new GridLayout(diskinfocount ,1,0,0));
  diskJPanel.add(jLabeldisk1,null);
  diskJPanel.add(jLabeldisk2,null);
  diskJPanel.add(jLabeldisk3,null);
  diskJPanel.add(jLabeldisk4,null);
  diskJPanel.add(jLabeldisk5,null);
  diskJPanel.add(jLabeldisk6,null);
 if(baynumber>=9)
 {
  diskJPanel.add(jLabeldisk7,null);
  diskJPanel.add(jLabeldisk8,null);
 }
if(baynumber>=13)
{
  diskJPanel.add(jLabeldisk9,null);
  diskJPanel.add(jLabeldisk10,null);
  diskJPanel.add(jLabeldisk11,null);
  diskJPanel.add(jLabeldisk12,null);
}
            jPanel101.setLayout(flowLayout101);
            flowLayout101.setAlignment(FlowLayout.LEFT);
            jPanel102.setLayout(flowLayout102);
            flowLayout102.setAlignment(FlowLayout.LEFT);
            jPanel103.setLayout(flowLayout103);
            flowLayout103.setAlignment(FlowLayout.LEFT);
            jPanel104.setLayout(flowLayout104);
            flowLayout104.setAlignment(FlowLayout.LEFT);
            jPanel105.setLayout(flowLayout105);
            flowLayout105.setAlignment(FlowLayout.LEFT);
            jPanel106.setLayout(flowLayout106);
            flowLayout106.setAlignment(FlowLayout.LEFT);
            jPanel107.setLayout(flowLayout107);
            flowLayout107.setAlignment(FlowLayout.LEFT);
            jPanel108.setLayout(flowLayout108);
            flowLayout108.setAlignment(FlowLayout.LEFT);

        // Status tab: enclosure picture on the west, current status in the centre,
        // error-correction text on the east, and the Front<->Back and Mute buttons at the bottom.
        dstaPanel.add(bevelPaneldstac, BorderLayout.CENTER);
        bevelPaneldstac.add(groupboxdsta1, BorderLayout.WEST);
        bevelPaneldstac.add(groupboxdsta2, BorderLayout.CENTER);
        jLabeldsta22c.setBackground(new Color(255, 255, 255));
        jLabeldsta22c.setLayout(new CardLayout());
        groupboxdsta22.add(jPaneldsta22,null);

        jLabeldsta21.setBackground(new Color(255, 255, 255));
        groupboxdsta21.setBackground(new Color(255, 255, 255));
        jLabeldsta22.setBackground(new Color(255, 255, 255));
        jLabeldsta2101.setLayout(new BorderLayout());
        jLabeldsta2101.setBackground(new Color(220, 220, 220));
        // Error cards stack in jPaneldsta2101 under cardLayout2101, one shown at a time.
        jPaneldsta2101.setLayout(cardLayout2101);
        jPaneldsta2104.setLayout(new BorderLayout());
        jPaneldsta2101.setPreferredSize(new Dimension(160, 60));
        jPaneldsta2104.setPreferredSize(new Dimension(160, 60));
        jPaneldsta2103.setPreferredSize(new Dimension(176, 45));
        jPaneldsta2102.setPreferredSize(new Dimension(176, 38));

        jPaneldsta2104.add(jLabeldsta2104);
        jPaneldsta2103.add(jLabel21031,null);
        jPaneldsta2102.add(jButtonpre,null);

        jPaneldsta2102.add(jButtonnex,null);
        jPaneldsta210.add(jPaneldsta2103,null);
        jPaneldsta210.add(jPaneldsta2104,null);
        jPaneldsta210.add(jPaneldsta2102,null);

        jPaneldsta220.add(jLabeldsta2201,null);
        jPaneldsta220.add(jLabeldsta22011,null);
        jPaneldsta220.add(jLabeldsta2204,null);
        jPaneldsta220.add(jLabeldsta22041,null);

        jPaneldsta220.add(jLabeldsta2202,null);
        jPaneldsta220.add(jLabeldsta22021,null);
        jPaneldsta220.add(jLabeldsta2205,null);
        jPaneldsta220.add(jLabeldsta22051,null);
        jPaneldsta220.add(jLabeldsta2206,null);
        jPaneldsta220.add(jLabeldsta22061,null);

        jPaneldsta220.add(jLabeldsta2203,null);
        jPaneldsta220.add(jLabeldsta22031,null);

        jPaneldsta210.setBackground(new Color(255, 255, 220));
        jPaneldsta220.setBackground(new Color(255, 255, 220));

        jPaneldsta210.setPreferredSize(new Dimension(170, 150));
        jPaneldsta220.setPreferredSize(new Dimension(166, 150));

        groupboxdsta2.add(jPaneldsta210,null);
        groupboxdsta2.add(jPaneldsta220,null);

    evtList.setBackground( new Color(255, 255, 255));
         groupboxdsta22.setPreferredSize(new Dimension(50, 280));
        jButtondsta211.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                  lviewBut_actionPerformed(e);
              }
        });
      groupboxdsta21.add(jLabeldsta211,null);

        bevelPaneldstac.add(groupboxdsta3, BorderLayout.EAST);
        errList.setCellRenderer( new GrmListCellRenderer() );
        jScrollPaneerr.getViewport().add(errList,null);

        jLabeldsta3c.setLayout(borderLayoutdsta3c);
        jTextPaneerr.setBackground(SystemColor.control);
        groupboxdsta3.add(jScrollPanetext, null);
        jScrollPanetext.getViewport().add(jTextPaneerr, null);
        dstaPanel.add(jPaneldstae, BorderLayout.EAST);
        dstaPanel.add(jPaneldstaw, BorderLayout.WEST);
        dstaPanel.add(jPaneldstan, BorderLayout.NORTH);
        dstaPanel.add(bevelPaneldstas, BorderLayout.SOUTH);
        bevelPaneldstas.add(Front_Back,null);
        bevelPaneldstas.add(OK_dsta,null);

       bevelPanelevtlog.setLayout(borderLayoutevtlog);
       bevelPanelman.setLayout(borderLayoutman);
       bevelPanelevtlog.setBevelInner(0);
       bevelPanelman.setBevelInner(0);
       bevelPanelmanset.setBevelInner(0);
       bevelPanelmansys.setBevelInner(0);
       bevelPanelmanset.setLayout(borderLayoutmanset);
       bevelPanelmansys.setLayout(borderLayoutmansys);

       jLabelmansetc.setFont(new java.awt.Font("Dialog", 1, 12));
       jLabelmansetc.setBackground(new Color(255, 255, 255));
       jLabelmansetc.setPreferredSize(new Dimension(200, 200));
       bevelPanelman.add(jTabbedPaneman,BorderLayout.CENTER);
       bevelPanelman.add(jPanelmane,BorderLayout.EAST);
       bevelPanelman.add(jPanelmanw,BorderLayout.WEST);
       bevelPanelman.add(jPanelmans,BorderLayout.SOUTH);
       bevelPanelman.add(jPanelmann,BorderLayout.NORTH);

       // MultiRAID mode replaces the single Main tab with Quick RAID Setup plus the LD and LUN
       // editors, and uses the mRAIDExp and mRAIDScrub panels for expansion and scrub.
       if (!MultiRAID)
          jTabbedPaneman.add(statusPanel,"Main");
       else
       {
          jTabbedPaneman.add(statusPanel,  "Quick RAID Setup");
          jTabbedPaneman.add(mRAIDLD.bevelPanel1,  "LD View/Edit");
          jTabbedPaneman.add(mRAIDLUN.bevelPanel1,  "LUN View/Edit");
       }

       if (!MultiRAID)
          jTabbedPaneman.add(expPanel, "RAID Expansion");
       else
       {
          jTabbedPaneman.add(mRAIDExp.bevelPanel1, "RAID Expansion");
       }
       jTabbedPaneman.add(pwdPanel, "Password");
       jTabbedPaneman.add(bevelPanelmansys,"System Maintenance");
       bevelPanelmansys.add(jTabbedPanesys, null);

       jTabbedPanesys.add(namePanel, "Name");
       jTabbedPanesys.add(downloadPanel, "Download");
       jTabbedPanesys.add(systemPanel, "Reset");
       if (!MultiRAID)
          jTabbedPanesys.add(parityPanel, "Bad Block Scrub");
       else
          jTabbedPanesys.add(mRAIDScrub.bevelPanel1, "Bad Block Scrub");

      // Host type 1 adds SCSI ID tabs and host type 2 Fibre ID tabs; an even baynumber gives two
      // numbered tabs, an odd one a single tab.
      if(sInfo.HostType == 1)
      {
        if( (baynumber%2)==0)
        {
           jTabbedPanesys.add(scsiid, "Set SCSI#1 ID");
           jTabbedPanesys.add(scsiid2, "Set SCSI#2 ID");
        }
        else
           jTabbedPanesys.add(scsiid, "Set SCSI ID");
      }
      else if(sInfo.HostType == 2)
      {
        if( (baynumber%2)==0)
        {
           jTabbedPanesys.add(scsiid, "Set Fibre#1 ID");
           jTabbedPanesys.add(scsiid2, "Set Fibre#2 ID");
        }
        else
           jTabbedPanesys.add(scsiid, "Set Fibre ID");
      }

      jButtonmanset.setMaximumSize(new Dimension(100, 100));
      jButtonmanset.setMargin(new Insets(10, 10, 10, 10));
      bevelPanelfau.add(faultbus=new FaultBusPanel());
       bevelPaneladm.setLayout(borderLayoutadm);
       groupBoxadmc.setLayout(borderLayoutadmc);
       setbutset.setLayout(borderLayoutsetbutset);
       jTabbedPaneset.setLayout(borderLayoutset);
       bevelPaneladm.setBevelInner(0);
       jTabbedPaneset.setMinimumSize(new Dimension(300, 200));
       bevelPaneladm.add(jTabbedPaneset,BorderLayout.CENTER);
       bevelPaneladm.add(jPaneladme,BorderLayout.EAST);

       bevelPaneladm.add(jPaneladmw,BorderLayout.WEST);
       bevelPaneladm.add(jPaneladmn,BorderLayout.NORTH);
       bevelPaneladm.add(jPaneladms,BorderLayout.SOUTH);

       jTabbedPaneset.add(setbutset, "RAID Setup");
       statusPanel.add(groupBoxs1, BorderLayout.CENTER);
       groupBoxs1.add(bevelPanels1, null);
       bevelPanelmain.setBevelInner(0);
       bevelPanelmain.setLayout(new FlowLayout());
       bevelPanelmain.add(jButtonset, null);
       jTextPaneman1c.setBackground(Color.lightGray);

       // Available RAID Levels text on the west, the Setup Menu with auto and manual buttons in
       // the centre, and the selected level's image on the east.
       statusboxs1.add(jTextPaneman1c, BorderLayout.CENTER);
       statusboxs1.add(jLabelman1n, BorderLayout.NORTH);
       statusboxs1.add(jLabelman1s, BorderLayout.EAST);

       bevelPanels1.add(statusboxs1, BorderLayout.WEST);
       bevelPanels1.add(statusboxs3, BorderLayout.CENTER);


       bevelPanels1.add(statusboxs2, BorderLayout.EAST);
       jLabels2s.setFont(new java.awt.Font("Dialog", 1, 15));
       jLabels2s.setForeground(new Color(0, 0, 255));
       statusboxs2.add(jLabels2c,null);
       statusboxs2.add(jLabels2n,null);
       statusboxs2.add(jLabels2w,null);
       statusboxs2.add(jLabels2s,null);
       statusboxs2.add(jLabels2e,null);
       groupboxman3a.setLayout(new VerticalFlowLayout());
       groupboxman3n.setLayout(verticalFlowLayoutman3n);
       groupboxman3c.setLayout(new VerticalFlowLayout());


       statusboxs3.setLayout(borderLayoutmans3);
       statusboxs3.add(groupboxman3a,BorderLayout.NORTH);
       statusboxs3.add(groupboxman3n,BorderLayout.CENTER);
       statusboxs3.add(jButtonman3s,BorderLayout.SOUTH);

       groupboxman3a.setLabel("Auto setup");
        butsa.setToolTipText("Configure RAID Level as shown in Available RAID Levels window(marked *)");
        groupboxman3a.add(butsa,null);
       groupboxman3n.setLabel("Manual setup");
       groupboxman3n.add(buts0, null);
       groupboxman3n.add(buts1, null);
       groupboxman3n.add(buts3, null);
        groupboxman3n.add(buts5, null);
        groupboxman3n.add(butsspa, null);

        bevelPanels2.add(okBut_Status, null);

        statusPanel.add(jPanels1, BorderLayout.WEST);
        statusPanel.add(jPanels2, BorderLayout.EAST);

       bevelPanelstan.add(setbutset, null);
       bevelPanelstan.add(setbutexp, null);
       bevelPanelstan.add(setbutpas, null);

       bevelPanelstan.add(setbutsys, null);
        evtlogPanel.setLayout(boxLayoutevtlog);
        evtlogPanel.setBevelInner(0);
        evtlogPanel.setMargins(new Insets(10, 10, 10, 10));
        jScrollPaneevt.setPreferredSize(new Dimension(100, 100));
        evtlogPanel.setBackground(new Color(255, 255, 220));
        jScrollPaneevt.getViewport().add(evtList, "Center");
        cachePanel.add(groupBox7, BorderLayout.CENTER);
        groupBox7.add(bevelPanel35, null);
        bevelPanel35.add(cacheBox, BorderLayout.CENTER);
        cacheBox.add(wbBut, null);
        cacheBox.add(wtBut, null);
        groupBox7.add(bevelPanel34, null);
        bevelPanel34.add(optiBox, BorderLayout.CENTER);
        optiBox.add(ranBut, null);
        optiBox.add(seqBut, null);
        cachePanel.add(bevelPanel3, BorderLayout.SOUTH);
        bevelPanel3.add(okBut, null);
        cachePanel.add(jPanel1, BorderLayout.NORTH);
        cachePanel.add(jPanel2, BorderLayout.WEST);
        cachePanel.add(jPanel3, BorderLayout.EAST);
        hostPanel.add(groupBox2, BorderLayout.CENTER);
        groupBox2.add(bevelPanel37, null);


        bevelPanel37.add(jLabel1, null);
        bevelPanel37.add(qCntCmb, null);
        hostPanel.add(bevelPanel4, BorderLayout.SOUTH);
        bevelPanel4.add(okBut_Host, null);
        hostPanel.add(jPanel4, BorderLayout.WEST);
        hostPanel.add(jPanel5, BorderLayout.EAST);
        hostPanel.add(jPanel6, BorderLayout.NORTH);

        initQueueCountCmb();

        drivePanel.add(bevelPanel5, BorderLayout.SOUTH);
        bevelPanel5.add(okBut_Drive, null);
        drivePanel.add(jPanel8, BorderLayout.WEST);
        drivePanel.add(jPanel9, BorderLayout.EAST);
        drivePanel.add(groupBox6, BorderLayout.CENTER);
        groupBox6.add(bevelPanel311, null);
        bevelPanel311.add(jLabel24, null);

        initPowerResetCmb();

        bevelPanel311.add(psrCmb, null);

        groupBox6.add(bevelPanel310, null);
        bevelPanel310.add(jLabel23, null);

        initSpinCmb();

        bevelPanel310.add(spinCmb, null);
        groupBox6.add(bevelPanel6, null);

        bevelPanel6.add(jLabel2, null);
        bevelPanel6.add(tagCntCmb, null);
        groupBox6.add(bevelPanel7, null);
        bevelPanel7.add(jLabel3, null);
        bevelPanel7.add(delayCmb, null);
        groupBox6.add(bevelPanel8, null);
        bevelPanel8.add(jLabel4, null);
        bevelPanel8.add(timeoutCmb, null);
        groupBox6.add(bevelPanel9, null);
        bevelPanel9.add(jLabel5, null);
        bevelPanel9.add(drvChkCmb, null);
        groupBox6.add(bevelPanel10, null);
        bevelPanel10.add(jLabel6, null);
        bevelPanel10.add(safteCmb, null);
        groupBox6.add(bevelPanel11, null);
        bevelPanel11.add(jLabel7, null);
        bevelPanel11.add(swapChkCmb, null);

        groupBox6.add(bevelPanel38, null);
        bevelPanel38.add(jLabel8, null);
        bevelPanel38.add(smartCmb, null);
        drivePanel.add(jPanel7, BorderLayout.NORTH);
        raidPanel.add(bevelPanel12, BorderLayout.SOUTH);
        bevelPanel12.add(okBut_Raid, null);
        raidPanel.add(jPanel10, BorderLayout.NORTH);
       raidPanel.add(jPanel11, BorderLayout.WEST);
        raidPanel.add(jPanel12, BorderLayout.EAST);

        groupBox8.add(bevelPanel317, null);
        bevelPanel317.add(jLabel214, null);

        initRebuildPriorityCmb();

        bevelPanel317.add(rebCmb, null);

        groupBox8.add(bevelPanel316, null);
        bevelPanel316.add(jLabel213, null);

        initInitCmb();

        bevelPanel316.add(initCmb, null);

        groupBox8.add(bevelPanel315, null);
        bevelPanel315.add(jLabel212, null);

        initRebuCmb();

        bevelPanel315.add(rebuCmb, null);

        groupBox8.add(bevelPanel314, null);
        bevelPanel314.add(jLabel211, null);

        initNormCmb();

        bevelPanel314.add(normCmb, null);
 // When a board sensor unit exists, the sensors are assigned a second time, which also creates
 // another UpdateBoardInfoPane.
 if(isRaidBoardSensorExist)
        assignBoardSensors();

        boardInfoPanel.add(groupBox19, BorderLayout.CENTER);
        groupBox19.add(splitPanel1, BorderLayout.CENTER);
        splitPanel1.add(bevelPanel1, new PaneConstraints( "bevelPanel1", null, null, 0.5F ) );

        bevelPanel1.add(nameList, BorderLayout.CENTER);
        splitPanel1.add(bevelPanel30, new PaneConstraints( "bevelPanel30", "bevelPanel1", "Right", 0.5F ) );
        bevelPanel30.add(valList, BorderLayout.CENTER);
        bevelPanel30.add(jLabelinfo, BorderLayout.NORTH);
        groupBox19.add(jPanel48, BorderLayout.SOUTH);
        groupBox19.add(jPanel49, BorderLayout.WEST);
        groupBox19.add(jPanel50, BorderLayout.EAST);
        groupBox19.add(jPanel51, BorderLayout.NORTH);
        boardInfoPanel.add(jPanel44, BorderLayout.SOUTH);
        boardInfoPanel.add(jPanel45, BorderLayout.WEST);
        boardInfoPanel.add(jPanel46, BorderLayout.EAST);
        boardInfoPanel.add(jPanel47, BorderLayout.NORTH);
        jPanel47.add(jLabel18, null);

        // Appends the board devices to the static name and value list models, which this class
        // never clears.
        loadMainboardInfo();

        // The information and operation tabs are filled before their tabbed panes go into
        // jTabbedPane1.
        initCtlrTabs();

        ctlrPanel.add(jTabbedPane1,  BorderLayout.CENTER);
        jTabbedPane1.add(bevelPanel13,  "Information");
        bevelPanel13.add(systemTabbedPane, BorderLayout.CENTER);
        jTabbedPane1.add(bevelPanel14,  "Operation");
        bevelPanel14.add(cTabbedPane, BorderLayout.CENTER);
        namePanel.add(groupBox16, BorderLayout.CENTER);
        groupBox16.add(jPanel26, null);
        jPanel26.add(curNameLbl, null);
        jPanel26.add(curName, null);
        groupBox16.add(jPanel27, null);
        jPanel27.add(jLabel11, null);
        jPanel27.add(newName, null);
        namePanel.add(bevelPanel20, BorderLayout.SOUTH);
        bevelPanel20.add(okBut_Name, null);
        namePanel.add(jPanel23, BorderLayout.NORTH);
        namePanel.add(jPanel24, BorderLayout.EAST);
        namePanel.add(jPanel25, BorderLayout.WEST);

        pwdPanel.add(groupBox15, BorderLayout.CENTER);
        expPanel.add(expgroupBox15, BorderLayout.CENTER);
        groupBox15.add(bevelPanel22, null);
        expgroupBox15.add(expbevelPanel22, null);
        bevelPanel22.add(jLabel9, null);
        bevelPanel22.add(newPwd, null);
        expbevelPanel22.add(expjLabel9, null);
        expbevelPanel22.add(expnewPwd, null);
        groupBox15.add(bevelPanel23, null);
        expgroupBox15.add(expbevelPanel23, null);
        bevelPanel23.add(jLabel10, null);
        bevelPanel23.add(verPwd, null);
        expbevelPanel23.add(expjLabel10, null);
        expbevelPanel23.add(expverPwd, null);
        expgroupBox15.add(expbevelPanel24,null);
        contiexp.setPreferredSize(new Dimension(150, 25));
        expbevelPanel24.add(contiexp,null);

        pwdPanel.add(bevelPanel21, BorderLayout.SOUTH);
        expPanel.add(expbevelPanel21, BorderLayout.SOUTH);

        bevelPanel21.add(okBut_Pwd, null);
        expbevelPanel21.add(okBut_Exp, null);

        pwdPanel.add(jPanel28, BorderLayout.NORTH);
        pwdPanel.add(jPanel29, BorderLayout.EAST);
        pwdPanel.add(jPanel30, BorderLayout.WEST);

        expPanel.add(expjPanel28, BorderLayout.NORTH);
        expPanel.add(expjPanel29, BorderLayout.EAST);
        expPanel.add(expjPanel30, BorderLayout.WEST);

        downloadPanel.add(groupBox17, BorderLayout.CENTER);
        groupBox17.add(bevelPanel25, null);
        bevelPanel25.add(downFwBut, null);
        bevelPanel25.add(downFwBrBut, null);
        groupBox17.add(bevelPanel26, null);
        bevelPanel26.add(downNvBut, null);
        bevelPanel26.add(upNvBut, null);
        groupBox17.add(bevelPanel27, null);
        bevelPanel27.add(downBiosBut, null);
        downloadPanel.add(jPanel31, BorderLayout.NORTH);
        downloadPanel.add(jPanel32, BorderLayout.EAST);
        downloadPanel.add(jPanel33, BorderLayout.WEST);
        downloadPanel.add(bevelPanel24, BorderLayout.SOUTH);
        bevelPanel24.add(okBut_Main, null);

        systemPanel.add(groupBox18, BorderLayout.CENTER);

        parityPanel.add(groupBoxparity, BorderLayout.CENTER);

        bevelPanel28.add(beeperBut, null);

        bevelPanel28.add(jLabel13, null);

        groupBox18.add(bevelPanel29, null);
        bevelPanel29.add(resetBut, null);
        bevelPanel29.add(jLabel12, null);
        groupBoxparity.add(bevelPanelparity, null);
        bevelPanelparity.add(parityBut, null);
        bevelPanelparity.add(jLabelparity, null);
        systemPanel.add(jPanel34,  BorderLayout.NORTH);
        systemPanel.add(jPanel35, BorderLayout.WEST);
        systemPanel.add(jPanel36, BorderLayout.SOUTH);
        systemPanel.add(jPanel37, BorderLayout.EAST);

        parityPanel.add(jPanelparity1, BorderLayout.NORTH);
        parityPanel.add(jPanelparity2, BorderLayout.WEST);
        parityPanel.add(jPanelparity3, BorderLayout.SOUTH);
        parityPanel.add(jPanelparity4, BorderLayout.EAST);


        ctlrPanel.add(jPanel60, BorderLayout.SOUTH);
        ctlrPanel.add(jPanel61, BorderLayout.WEST);
        ctlrPanel.add(jPanel62, BorderLayout.EAST);
        ctlrPanel.add(jPanel63, BorderLayout.NORTH);

        groupBox14.setMaximumSize(new Dimension(100, 100));
        groupBox142.setPreferredSize(new Dimension(100, 100));
        groupBox142.setLabel("142");
        jLabel1421.setText("1421");
        groupBox142.add(jLabel1421,null);
        sysInfoPanel.add(groupBox14,null);
        groupBox14.add(bevelPanel15, null);
        bevelPanel15.add(jPanel15, null);
        jPanel15.add(cacheLbl, null);
        bevelPanel15.add(jPanel16, null);
        jPanel16.add(cacheLabel, null);
        groupBox14.add(bevelPanel16, null);
        bevelPanel16.add(jPanel14, null);
        jPanel14.add(fwLbl, null);
        bevelPanel16.add(jPanel13, null);
        jPanel13.add(fwLabel, null);

        groupBox14.add(bevelPanel17, null);
        bevelPanel17.add(jPanel18, null);
        jPanel18.add(brLbl, null);
        bevelPanel17.add(jPanel17, null);
        jPanel17.add(brLabel, null);
        groupBox14.add(bevelPanel18, null);
        bevelPanel18.add(jPanel20, null);
        jPanel20.add(snLbl, null);
        bevelPanel18.add(jPanel19, null);
        jPanel19.add(snLabel, null);
        groupBox14.add(bevelPanel19, null);
        bevelPanel19.add(jPanel22, null);
        jPanel22.add(cpuLbl, null);
        bevelPanel19.add(jPanel21, null);
        jPanel21.add(cpuLabel, null);

        sysInfoPanel.add(jPanel40, BorderLayout.SOUTH);
        sysInfoPanel.add(jPanel41, BorderLayout.WEST);
        sysInfoPanel.add(jPanel42, BorderLayout.EAST);
        sysInfoPanel.add(jPanel43, BorderLayout.NORTH);

     // The Redundant tab appears only for controller class 1; the redundant panel is still built
     // for other classes, but its unique ID, status and reload steps run only for class 1.
     if( ctlr.getControllerClass() == 1 )
      cTabbedPane.add(redPanel,  "Redundant");
      redPanel.add(groupBox20, BorderLayout.CENTER);
      groupBox20.add(bevelPanel40, null);
      bevelPanel40.add(jLabel14, null);
            if(ctlr.getControllerClass()==1)
                 initUniqueId();

      bevelPanel40.add(uniqueId, null);
      groupBox20.add(bevelPanel41, null);
      bevelPanel41.add(jLabel15, null);

      initRedModeCmb();

      bevelPanel41.add(redModeCmb, null);
      groupBox20.add(bevelPanel43, null);
      bevelPanel43.add(jLabel17, null);

      initRedChlCmb();
      bevelPanel43.add(redChlCmb, null);
      redPanel.add(bevelPanel39, BorderLayout.SOUTH);
      bevelPanel39.add(okBut_red, null);

      redPanel.add(bevelPanel42, BorderLayout.NORTH);
      bevelPanel42.add(jLabel16, null);
      if( ctlr.getControllerClass() == 1 )
                {
                         updateRedStatus();

      }
      bevelPanel42.add(redStatus, null);

      contPanel.add(jPanel38, BorderLayout.SOUTH);
      contPanel.add(jPanel58, BorderLayout.WEST);
      contPanel.add(jPanel59, BorderLayout.EAST);
      contPanel.add(jPanel39, BorderLayout.NORTH);
      initContPanel();
      if( ctlr.getControllerClass() == 1 )
           reInitRedPane();


     }

	/**
	 * Re-enables the menu entry and toolbar button on f so another RAID view can be opened.
	 */
	void this_internalFrameClosed(InternalFrameEvent e) {
		f.menuOpenRaidView.setEnabled(true);
		f.butRaidView.setEnabled(true);
	}	

	/**
	 * <p>Method for : okBut of scan drive action </p>
	 * <p>Description : start scan drive</p>
	 * @param e
	 */
	void okBut_scan_actionPerformed(ActionEvent e) {//scan new drive
		int newdrive = 0;
		Vector chlVect = new Vector();
		// Response 0 is the confirming answer; any other response cancels.
		int option = new ConfirmDialog(f,"Please Confirm",true).getResponse();
		if (option != 0)
			return;
		chlVect = ctlr.getScsiChannelList();
		// Asks each channel to scan; a return code of 0 counts as a new drive and shows a message
		// for that channel, and with no success on any channel one error message follows.
		for (Enumeration ee = chlVect.elements(); ee.hasMoreElements(); ) {
			chl = (Channel) ee.nextElement();
			int rc = chl.scanDisk(0);
			if (rc != 0)
				continue;
			newdrive++;
			JOptionPane.showMessageDialog(this,chl+"  Scan new drive successfully ! \n","Information",JOptionPane.INFORMATION_MESSAGE);
		}
		if (newdrive==0)
			JOptionPane.showMessageDialog(this,"No new drive scaned ! \n","Error",JOptionPane.ERROR_MESSAGE);
	}	

	/**
	 * <p>Method for : retrieve All drives information </p>
	 * <p>Description : retrieve all drives from all channels(hashtable with arraylist)</p>
	 * @param node
	 * @return
	 */
	final Hashtable getAllDrivesHash(Object node) {
		// Builds {"All Drives" -> {channel -> disks}} for a JTree, keeping only channels whose
		// mode is 0; a channel with no disk gets the single entry "No Drive", which the structure
		// tree's popup logic tests for.
		Vector chlVect = new Vector();
		Hashtable chlHash = new Hashtable();
		Hashtable allDrvsHash = new Hashtable();
		chlVect = ctlr.getScsiChannelList();
		Enumeration e = chlVect.elements();
		while(e.hasMoreElements()) {
			Channel chl = (Channel)e.nextElement();
			if(chl.getMode()==0) {
				Vector dskVect;
				if((dskVect=chl.getScsiDiskList()).isEmpty())
					dskVect.addElement("No Drive");
				chlHash.put(chl,dskVect);
			}
		}
		allDrvsHash.put("All Drives",chlHash);
		return allDrvsHash;
	}

	/**
	 * The model comes from an empty JTree, so the tree starts blank until a navigation node fills
	 * it.
	 */
	private void initStructTree() {
		structTree.setModel(new JTree(new Vector()).getModel());
		structTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		structTree.setCellRenderer(new GrmTreeCellRenderer());
		ToolTipManager.sharedInstance().registerComponent(structTree);
		structTree.removeMouseListener(structMa);
		structTree.addMouseListener(structMa = new MouseAdapter() {  //define struct tree's mouse click action
			public void mousePressed(MouseEvent e) {
			        int selRow = structTree.getRowForLocation(e.getX(), e.getY());

				TreePath selPath;
				// A press outside every row (row -1) or with nothing selected does nothing;
				// otherwise the menu is chosen from the selected node.
				if ((selRow == -1)||((selPath=structTree.getSelectionPath())==null))
					return;

				DefaultMutableTreeNode node = (DefaultMutableTreeNode)selPath.getLastPathComponent();
				Object obj = node.getUserObject();
				// Right-button presses choose a popup from the node's object: the LD menu for a
				// LogicalDrive or the All LDs node, the channel menu for a mode-0 channel, the
				// other channel menu for a channel with a nonzero host LUN, and the disk menu for
				// a disk vector unless it holds the No Drive placeholder.
				if (e.isMetaDown()) { // isMetaDown -> right mouse button
					if ((obj instanceof LogicalDrive) || obj instanceof String && obj.equals("All LDs")) {
						popLdMenu.show(structTree,e.getX(),e.getY());
					}
					else if (obj instanceof Channel) {
						if(((Channel)obj).getMode()==0) {
							popChlMenu.show(structTree,e.getX(),e.getY());
						}
						else if(((Channel)obj).getHostLun()!=0) {
							popDummyChlMenu.show(structTree,e.getX(),e.getY());
                                                }
					}
					else if (obj instanceof Vector && !((Vector)obj).firstElement().equals("No Drive")) { //vector of disks
						popDiskMenu.show(structTree,e.getX(),e.getY());
					}
				}
				contTree.validate();
			}
		});
	}

	private void initContTree() {
		// contTree is static; it gets its renderer and tooltips here, and its model is replaced
		// whenever All Drives or All LDs is shown.
		contTree.setCellRenderer(new GrmTreeCellRenderer());
		ToolTipManager.sharedInstance().registerComponent(contTree);
		contTree.setSelectionRow(0);
		contPanel.setBevelInner(0);
		contPanel.setBackground(Color.lightGray);
	}

	/**
	 * <p>Method for : retrieve drives on a channel</p>
	 * <p>Description : retrieve drives on one channel(hashtable with arraylist)</p>
	 * @param ch
	 * @return
	 */
	public Hashtable getDrvChlHash(Channel ch) {
		// Maps the channel to its disk vector for a JTree; an empty vector gets the "No Drive"
		// placeholder.
		Hashtable drvChlHash = new Hashtable();
		Vector dskVect;
		if((dskVect=ch.getScsiDiskList()).isEmpty())
			dskVect.addElement("No Drive");
		drvChlHash.put(ch,dskVect);
		return drvChlHash;
	}

	/**
	 * Returns true as soon as a channel in mode 0 has a nonempty getAllIdString(false) list, false
	 * when none has.
	 */
	public boolean hasDrvChlSecId() {
		Vector chlVect = ctlr.getScsiChannelList();
		Enumeration e = chlVect.elements();
		while(e.hasMoreElements()) {
			ChannelSetting chlset = ((Channel)e.nextElement()).getChannelSettings();
			if(chlset.getMode()==0 && !chlset.getAllIdString(false).isEmpty())
				return true;
		}
		return false;
	}

	/**
	 * <p>Method for : retrieve SCSI ID on a channel</p>
	 * <p>Description : retrieve SCSI ID on one channel(hashtable with arraylist)</p>
	 * @param ch
	 * @return
	 */
	final Hashtable getChannelIdHash(Channel ch) {
		// Lists the IDs from getAllIdString(true) and then getAllIdString(false) under the
		// channel, or the single entry "No ID" when both are empty.
		Vector idVect = new Vector();
		Vector pidVect = ch.getAllIdString(true);
		Vector sidVect = ch.getAllIdString(false);
		Hashtable hstChlHash = new Hashtable();
		if(pidVect.isEmpty() && sidVect.isEmpty())
			idVect.addElement("No ID");
		else {
			if(!pidVect.isEmpty()) {
				Enumeration e = pidVect.elements();
				while(e.hasMoreElements())
					idVect.addElement(e.nextElement());
			}
			if(!sidVect.isEmpty()) {
				Enumeration e = sidVect.elements();
				while(e.hasMoreElements())
					idVect.addElement(e.nextElement());
			}
		}
		hstChlHash.put(ch,idVect);
		return hstChlHash;
	}

	/**
	 * <p>Method for : CreateNavigateTree</p>
	 * <p>Description : retrieve information and Create tree</p>
	 */
	void initNavigateTree() {
		// Builds the navigation tree from nested hashtables: controller -> Logical View (Logical
		// Drive, Logical Volume, All LDs and, for class 0, Host IDs) and Physical View (channels,
		// then SAF-TE Controllers, IIC Bus and Fault Bus when present, then All Drives).
		Vector phyVect = ctlr.getScsiChannelList();
		// Called for its side effects: it sets the SAF-TE and IIC flags read just below.
		getSafteHash();
		if (isSafteControllerExist) phyVect.addElement("SAF-TE Controllers");
		if (isIicBusControllerExist) phyVect.addElement("IIC Bus");
		if (ctlr.getFaultBusSupport() != 0) phyVect.addElement("Fault Bus");
		phyVect.addElement("All Drives");
		Vector ldVect = ctlr.getLogicalDriveList();
		Hashtable logHash = new Hashtable();
		Hashtable viewHash = new Hashtable();
		Hashtable cHash = new Hashtable();
		logHash.put("Logical Drive",ldVect);
		logHash.put("Logical Volume",ctlr.getLogicalVolumeList());
		// A plain Object value makes All LDs, and Host IDs, a leaf; their content is built when
		// the node is opened.
		logHash.put("All LDs",new Object());
		if(ctlr.getControllerClass() == 0)
			logHash.put("Host IDs",new Object());
		viewHash.put("Logical View",logHash);
		viewHash.put("Physical View",phyVect);
		cHash.put(ctlr,viewHash);
		// Colours are assigned before the tree is rendered.
		initLdColorHash();
		naviTree.setModel(new JTree(cHash).getModel());
		naviTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		naviTree.setCellRenderer(new GrmTreeCellRenderer());
		ToolTipManager.sharedInstance().registerComponent(naviTree);
		// Row 0 is the controller node, since a JTree built from a Hashtable hides its root;
		// expanding it puts its two children on rows 1 and 2, in the Hashtable's enumeration
		// order, and those paths are kept for the view buttons.
		naviTree.setSelectionRow(0);
		naviTree.expandRow(0);
		try{
			lViewTp=naviTree.getPathForRow(1);
			pViewTp=naviTree.getPathForRow(2);
		}catch(Exception ee){ee.printStackTrace(); System.out.println("4550 Tree Exception");}
		navigateScrollPane.getViewport().add(naviTree,null); //scrollPane must be implemented
		naviTree.removeMouseListener(naviMa);
		naviTree.addMouseListener(naviMa = new MouseAdapter() { //define naviTree's mouse click action
			public void mousePressed(MouseEvent e) {
				if (e.isMetaDown()) { // right mouse button
					TreePath selPath;
					// The operation popup appears only for a right press while the selected path
					// equals lViewTp and that node is a leaf.
					if (((selPath=naviTree.getSelectionPath())==null) ||    !selPath.equals(lViewTp))
						return;
					if (naviTree.getModel().isLeaf(selPath.getLastPathComponent())) // lastPathComponent is a leaf of the tree
						popOperationMenu.show(naviTree,e.getX(),e.getY());

				}
				contTree.validate();
			}
		});
	}

	/**
	 * <p>Method for : retrieve All Logical Drive information </p>
	 * <p>Description : retrieve all Logical Drives(hashtable with arraylist)</p>
	 * @param node
	 * @return
	 */
	final Hashtable getAllLdsHash(Object node) {
		// Builds {"All LDs" -> {ld -> {channel -> member disks of ld there}}}, one inner table per
		// drive, or {"All LDs" -> ["No LD"]} when the list is null or empty.
		Hashtable allLdsHash = new Hashtable();
		Hashtable ldHash = new Hashtable();
		Vector ldVect = ctlr.getLogicalDriveList();
		if(ldVect!=null && ldVect.size()>0) { //LD exist

			Hashtable[] drvChlHash = new Hashtable[ldVect.size()]; //LDs' num
			int i = 0;
			Enumeration e = ldVect.elements();
			while(e.hasMoreElements()) {
				drvChlHash[i] = new Hashtable();
				LogicalDrive ld = (LogicalDrive)e.nextElement();
				Vector chlVect = ld.getScsiChannelList();
				Enumeration en = chlVect.elements();
				while(en.hasMoreElements()) {
					Channel chl = (Channel)en.nextElement();
					drvChlHash[i].put(chl,chl.getMemberDisksOf(ld)); //LD-IDs on one channel
				}
				ldHash.put(ld,drvChlHash[i]);
				i++;
			}
			allLdsHash.put("All LDs",ldHash);
		}
		else {  //no LD exist
			Vector noVect = new Vector();
			noVect.addElement("No LD");
			allLdsHash.put("All LDs",noVect);
		}

		return allLdsHash;
	}

	/**
	 * <p>Method for : retrieve Logical Drive hash information with LD</p>
	 * <p>Description : retrieve hash with LD key(hashtable with arraylist)</p>
	 * @param node
	 * @return
	 */
	public Hashtable getLdHash(Object node) {
		// The node must be a DefaultMutableTreeNode holding a LogicalDrive, otherwise the cast
		// throws; the result maps that drive to its member disks per channel.
		Hashtable ldHash = new Hashtable();
		Hashtable drvChlHash = new Hashtable();
		LogicalDrive ld = (LogicalDrive)((DefaultMutableTreeNode)node).getUserObject();
		Vector chlVect = ld.getScsiChannelList();
		Enumeration e = chlVect.elements();
		while(e.hasMoreElements()) {
			Channel chl = (Channel)e.nextElement();
			drvChlHash.put(chl,chl.getMemberDisksOf(ld));
		}
		ldHash.put(ld,drvChlHash);
		return ldHash;
	}

	/**
	 * <p>Method for : retrieve All Logical Drive information </p>
	 * <p>Description : retrieve all Logical Drives(vector only with name)</p>
	 * @param node
	 * @return
	 */
	Hashtable getLdsHash(Object node) {
		// An empty list gets the "No LD" placeholder so the tree shows one entry.
		Hashtable LdsHash = new Hashtable();
		Vector ldVect = ctlr.getLogicalDriveList();
		if(ldVect.isEmpty())
			ldVect.addElement("No LD");
		LdsHash.put("Logical Drive",ldVect);
		return LdsHash;
	}

	/**
	 * <p>Method for : retrieve All Logical Volume information </p>
	 * <p>Description : retrieve all Logical Volume(hashtable with arraylist)</p>
	 * @param node
	 * @return
	 */
	Hashtable getLvsHash(Object node) {
		// An empty list gets the "No LV" placeholder so the tree shows one entry.
		Hashtable LvsHash = new Hashtable();
		Vector lvVect = ctlr.getLogicalVolumeList();
		if(lvVect.isEmpty())
			lvVect.addElement("No LV");
		LvsHash.put("Logical Volume",lvVect);
		return LvsHash;
	}

	/**
	 * <p>Method for : retrieve a Logical Volume information </p>
	 * <p>Description : retrieve LV(hashtable with arraylist)</p>
	 * @param node
	 * @return lvHash
	 */
	final Hashtable getLvHash(Object node) {
		// Maps the node's LogicalVolume to its logical drives; the node must be a
		// DefaultMutableTreeNode holding one.
		Hashtable lvHash = new Hashtable();
		LogicalVolume lv = (LogicalVolume)((DefaultMutableTreeNode)node).getUserObject();
		lvHash.put(lv,lv.getLogicalDriveList());
		return lvHash;
	}

	//==========data retriveval methods
	
	private void initCacheModeButtons() {
		// Exactly one of write-back and write-through ends selected, following the controller.
		if(GrmFrame.ctlr.isWriteBackCache()) {
			wbBut.setSelected(true);
			wtBut.setSelected(false);
		} else {
			wbBut.setSelected(false);
			wtBut.setSelected(true);
		}
	}

	private void initSeqOptButtons() {
		if(GrmFrame.ctlr.isSequentialOptimized()) {
			ranBut.setSelected(false);
			seqBut.setSelected(true);
		} else {
			ranBut.setSelected(true);
			seqBut.setSelected(false);
		}
	}

	private void initQueueCountCmb() {
		// Entries are Auto followed by 2^0 to 2^10, that is 1 to 1024. A controller value of 0
		// selects Auto and any other value its text, so 32 selects "32"; a value not in the list
		// leaves the selection unchanged, as the combo is not editable.
		Vector qCntVect = new Vector();
		qCntVect.addElement("Auto");
		for(int i=0;i<=10;i++)
			qCntVect.addElement(String.valueOf((int)Math.pow(2,i)));
		// setModel takes the model of a throwaway JComboBox built from the vector.
		qCntCmb.setModel(new JComboBox(qCntVect).getModel());
		int cnt = GrmFrame.ctlr.getQueuedIoCount(3);
		if(cnt!=0)
			qCntCmb.setSelectedItem(String.valueOf(cnt));
		else
			qCntCmb.setSelectedItem("Auto");
	}

	private void initSpinCmb() {
		Vector spinVect = new Vector();
		spinVect.addElement("Disabled");
		spinVect.addElement("Enabled");
		spinCmb.setModel(new JComboBox(spinVect).getModel());
		// Index 1 is Enabled; okBut_Drive_actionPerformed sends 1 for that index and 2 otherwise,
		// as it does for power-up reset.
		if(ctlr.getScsiMotorSpinUp()){
			spinCmb.setSelectedIndex(1);
		}
		else{
			spinCmb.setSelectedIndex(0);
		}
	}

	private void initPowerResetCmb() {
		Vector psrVect = new Vector();
		psrVect.addElement("Disabled");
		psrVect.addElement("Enabled");
		psrCmb.setModel(new JComboBox(psrVect).getModel());
		if(ctlr.getPowerUpReset()){
			psrCmb.setSelectedIndex(1);
		}
		else{
			psrCmb.setSelectedIndex(0);
		}
	}

	private void initTagCountCmb() {
		// Disable followed by 1 to 128 in powers of two; a value of 0 selects Disable.
		Vector tagVect = new Vector();
		tagVect.addElement("Disable");
		for(int i=0;i<=7;i++)
			tagVect.addElement(String.valueOf((int)Math.pow(2,i)));
		tagCntCmb.setModel(new JComboBox(tagVect).getModel());

		int cnt = GrmFrame.ctlr.getTagCount(3);

		if(cnt!=0)
			tagCntCmb.setSelectedItem(String.valueOf(cnt));
		else
			tagCntCmb.setSelectedItem("Disable");
	}

	private void initDelayCmb() {
		// No Delay followed by 5 to 75 seconds in steps of 5; 0 selects No Delay and 15 selects
		// "15".
		Vector delayVect = new Vector();
		delayVect.addElement("No Delay");
		for(int i=1;i<=15;i++)
			delayVect.addElement(String.valueOf(5*i));
		delayCmb.setModel(new JComboBox(delayVect).getModel());
		int cnt = GrmFrame.ctlr.getDiskAccessLatency(3);
		if(cnt!=0)
			delayCmb.setSelectedItem(String.valueOf(cnt));
		else
			delayCmb.setSelectedItem("No Delay");
	}

	private void initTimeoutCmb() {
		Vector toVect = new Vector();
		timeoutCmb.setModel(new JComboBox(toVect).getModel());
		// Timeouts arrive in milliseconds and are shown in seconds, so 4000 becomes 4.0 and
		// selects "4.0". When the current value equals the default from getScsiIoTimeout(2), the
		// first entry, labelled with that default, is selected; okBut_Drive_actionPerformed sends
		// the selected index.
		float cnt = (float)GrmFrame.ctlr.getScsiIoTimeout(3)/1000;
		float def = (float)GrmFrame.ctlr.getScsiIoTimeout(2)/1000;
		toVect.addElement("Default("+def+")");
		toVect.addElement("0.5");
		toVect.addElement("1.0");
		toVect.addElement("2.0");
		toVect.addElement("4.0");
		toVect.addElement("6.0");
		toVect.addElement("8.0");
		toVect.addElement("10.0");
		if(cnt==def)
			timeoutCmb.setSelectedIndex(0);
		else {
			String s = String.valueOf(cnt);
			timeoutCmb.setSelectedItem(s);
		}
	}

	private void initDriveChkCmb() {
		Vector dcVect = new Vector();
		dcVect.addElement("Disabled");
		dcVect.addElement("0.5");
		dcVect.addElement("1.0");
		dcVect.addElement("2.0");
		dcVect.addElement("5.0");
		dcVect.addElement("10.0");
		dcVect.addElement("30.0");
		drvChkCmb.setModel(new JComboBox(dcVect).getModel());
		// The period in milliseconds is divided by 1000 and matched by its float text: 500 selects
		// "0.5", 30000 selects "30.0" and 0 selects Disabled.
		float cnt = (float)GrmFrame.ctlr.getDriveCheckPeriod(3)/1000;
		if(cnt==0)
			drvChkCmb.setSelectedItem("Disabled");
		else
			drvChkCmb.setSelectedItem(String.valueOf(cnt));
	}

	private void initSafteCmb() {
		Vector safteVect = new Vector();
		safteVect.addElement("Disabled");
		safteVect.addElement("0.05");
		safteVect.addElement("0.1");
		safteVect.addElement("0.2");
		safteVect.addElement("0.5");
		safteVect.addElement("1.0");
		safteVect.addElement("2.0");
		safteVect.addElement("5.0");
		safteVect.addElement("10.0");
		safteVect.addElement("20.0");
		safteVect.addElement("30.0");
		safteVect.addElement("60.0");
		safteCmb.setModel(new JComboBox(safteVect).getModel());
		// Same matching as the drive check combo with finer steps: 50 ms gives 0.05 and selects
		// "0.05".
		float cnt = (float)GrmFrame.ctlr.getSAFTEPollingPeriod(3)/1000;
		if(cnt==0)
			safteCmb.setSelectedItem("Disabled");
		else
			safteCmb.setSelectedItem(String.valueOf(cnt));
	}

	private void initSwapChkCmb() {
		Vector swapVect = new Vector();
		swapVect.addElement("Disabled");
		swapVect.addElement("5");
		swapVect.addElement("10");
		swapVect.addElement("15");
		swapVect.addElement("30");
		swapVect.addElement("60");
		swapChkCmb.setModel(new JComboBox(swapVect).getModel());
		// The period is matched as a whole number, so 15 selects "15"; 0 selects Disabled.
		int cnt = ctlr.getAutoSwapCheckPeriod(3);

		if(cnt==0)
			swapChkCmb.setSelectedItem("Disabled");
		else
			swapChkCmb.setSelectedItem(String.valueOf(cnt));
	}

	/**
	 * Shows the controller name and puts it in the frame title, "RAID View" alone when the name is
	 * null, then clears the new-name field.
	 */
	private void initNameFields () { //display controller's Alias info.
		String s;
		curName.setText(s = ctlr.getName());
		s = ctlr.getName();
		if(s == null)
			this.setTitle("RAID View");
		else {
			this.setTitle("RAID View:  "+s);
		}
		newName.setText("");
		this.invalidate();
		this.repaint();
	}

	private void initRebuildPriorityCmb() {
		Vector rebVect = new Vector();
		rebVect.addElement("Low");
		rebVect.addElement("Normal");
		rebVect.addElement("Improved");
		rebVect.addElement("High");
		rebCmb.setModel(new JComboBox(rebVect).getModel());
		// getRebuildPriority(3) is used directly as the index: 0 Low, 1 Normal, 2 Improved, 3
		// High; okBut_Raid_actionPerformed sends the index back.
		rebCmb.setSelectedIndex(ctlr.getRebuildPriority(3));
	}

	private void initInitCmb() {
		Vector initVect = new Vector();
		initVect.addElement("Disabled");
		initVect.addElement("Enabled");
		initCmb.setModel(new JComboBox(initVect).getModel());
		// The three write-verify combos map the controller's boolean to index 1 (Enabled) or 0
		// (Disabled).
		if(ctlr.isWriteVerifyOnInitializationWrite()){
			initCmb.setSelectedIndex(1);
		}
		else{
			initCmb.setSelectedIndex(0);
		}
	}

	private void initRebuCmb() {
		Vector rebuVect = new Vector();
		rebuVect.addElement("Disabled");
		rebuVect.addElement("Enabled");
		rebuCmb.setModel(new JComboBox(rebuVect).getModel());
		if(ctlr.isWriteVerifyOnRebuildWrite()){
			rebuCmb.setSelectedIndex(1);
		}
		else{
			rebuCmb.setSelectedIndex(0);
		}
	}

	private void initNormCmb() {
		Vector normVect = new Vector();
		normVect.addElement("Disabled");
		normVect.addElement("Enabled");
		normCmb.setModel(new JComboBox(normVect).getModel());
		if(ctlr.isWriteVerifyOnNormalWrite()){
			normCmb.setSelectedIndex(1);
		}
		else{
			normCmb.setSelectedIndex(0);
		}
	}

	/**
	 * Sent without confirmation; both Mute buttons use it too.
	 */
	void beeperBut_actionPerformed(ActionEvent e) {
		ctlr.muteBeep();
	}

	void resetBut_actionPerformed(ActionEvent e) {
		// Response 0 is the OK answer. The reset runs inside a DownloadMessage1 dialog, whose
		// static rc holds the result; a nonzero rc is reported with its value.
		int option = new ConfirmDialog(f,"Please Confirm",true,null,"*Reset may cause In-Band connection to fail!").getResponse();
		if (option==0) { //OK
			JOptionPane.showMessageDialog(this,"After reset, please exit RAIDGuide and reconnect again to update correct status!","Information",JOptionPane.INFORMATION_MESSAGE);
			new DownloadMessage1(f,"Reset Controller",true,null,null,null,null,null);
			if (DownloadMessage1.rc!=0) {
				JOptionPane.showMessageDialog(this,"Reset controller failed ! \nReturn Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * After confirmation, switches to the Status tab and sends a passthrough command for the first
	 * logical drive; the result is printed only when SCRUBDEBUG is set.
	 */
	void parityBut_actionPerformed(ActionEvent e)
{
	int rc = 0;
	int i = 0;
	int BYTE_NUM = 8;
	byte nextb=(byte)0x00;
	byte code = (byte)0x37;
	byte response[] = new byte[BYTE_NUM];
	byte ldid[] = new byte[4];

	//Button pressed, display confirm dialog
	int option = new ConfirmDialog(f, "Please Confirm", true, null, null).getResponse();

	//Proceed to send the parity command for the first logical drive
	if (option == JOptionPane.YES_OPTION)
	{

		ctlrTabbedPane.setSelectedComponent(dstaPanel);

		Vector v = ctlr.getLogicalDriveList();
		// Only the first logical drive of the list is scrubbed.
		ld = (LogicalDrive) v.elementAt(0);

		if (SCRUBDEBUG)
		{
		System.out.println("LogicalId: "+ld.getLogicalId());
		}

		for (i=0; i<4; i++)
		{
			// Splits the 32-bit logical ID into bytes, most significant first: ID 0x01020304 gives
			// ldid = {0x01, 0x02, 0x03, 0x04}.
			ldid[i] = (byte)(ld.getLogicalId() >> (8*(3-i)));
			if (SCRUBDEBUG)
			{
			System.out.println("ldid[" + i + "]: " + ldid[i]);
			}
		}

		// The command lists ldid[3] first, so the ID goes in least significant byte first; for
		// 0x01020304 command bytes 4 to 7 are 0x04, 0x03, 0x02, 0x01.
		byte [] command = { (byte)0x00, (byte)0x01, (byte)0x37, (byte)0x00,
								ldid[3], ldid[2], ldid[1], ldid[0],
								(byte)0x01,
								(byte)0x00, (byte)0x00, (byte)0x00 };

		if (SCRUBDEBUG)
		{
		for (i = 0; i < 9; i++)
		{
			System.out.println ("p0[" + i + "]: " + command[i]);
		}
		}

		// The controller fills the eight-byte response; rc is read only by the debug output.
		rc = GrmFrame.ctlr.passthroughCmd (  command, response);

		if (SCRUBDEBUG)
		{
		System.out.println ("rc: " + rc);

		for (i = 0; i < 8; i++)
		{
			System.out.println ("p1[" + i + "]: " + response[i]);
		}
		}

	}  //End if yes button pressed


} // End parityBut_actionPerformed

	/**
	 * Validates and starts an expansion of ld from the expansion tab, clearing the drive-count
	 * field after every attempt.
	 */
	void okBut_Exp_actionPerformed(ActionEvent e)
	{
		if (ld == null)
		{
			startexp=false;
			JOptionPane.showMessageDialog(this, 
				"There is no RAID existed !", "Warning", JOptionPane.WARNING_MESSAGE);
			expverPwd.setText(null);
			return;
		}

		ld.getCapacity();

		// Only a drive with status 0 may be expanded.
		if (ld.getStatus()!=0)
		{
			startexp=false;
			JOptionPane.showMessageDialog(this,
				"RAID Status is not good !","Warning",JOptionPane.WARNING_MESSAGE);
			expverPwd.setText(null);
			return;
		}

		// Waits on the event thread, 20 ms at a time, until readyexp is true.
		while (!readyexp)
		{
			try {Thread.sleep(20);}catch (Exception eg){eg.printStackTrace();}
		}

		startexp=true;

		long expno=0;

		// Only RAID levels 4 and 6 accept expansion here; a field that does not parse leaves expno
		// at 0, which the range check then rejects.
		if (ld.getRaidLevel()==4 ||
			ld.getRaidLevel()==6)
		{
			try
			{
				expno = Long.parseLong(expverPwd.getText());
			}
			catch (Exception ee)
			{
				ee.printStackTrace();
			}
		}
		else
		{
			startexp=false;
			JOptionPane.showMessageDialog(this,
				"This RAID Level can't expand !","Warning",JOptionPane.WARNING_MESSAGE);
			expverPwd.setText(null);
			return;
		}

		// The requested count must be 1 to expindex.
		if ( expno <= 0 || expno > expindex )
		{
			startexp=false;
			JOptionPane.showMessageDialog(this,
				"Invalid drive(s) to expand !","Warning",JOptionPane.WARNING_MESSAGE);
			expverPwd.setText(null);
			return;
		}

		// Each new disk must be at least the capacity per online member: capacity 600000 with
		// finalonlinedrive 3 gives 200000, so a disk of 150000 is refused.
		long mincapacity = ld.getCapacity()/finalonlinedrive;

		//Button pressed, display confirm dialog
		int option = new ConfirmDialog(f,
		"Please Confirm", true, null,"RAID will expand!").getResponse();

		if (option == JOptionPane.YES_OPTION)
		{
			// The first expno candidates from expdisk are copied into an array of exactly that
			// size, and each is checked against mincapacity before addScsiDrives is called.
			if (expno==1)
			{
				Disk expdisk1[] = new Disk[1];
				expdisk1[0]=expdisk[0];

				for (int i=0;i<1;i++)
				{
					if (expdisk1[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this, 
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk1);
			}
			if (expno==2)
			{
				Disk expdisk2[] = new Disk[2];
				expdisk2[0]=expdisk[0];
				expdisk2[1]=expdisk[1];

				for (int i=0;i<2;i++)
				{
					if (expdisk2[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this,
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk2);
			}
			if (expno==3)
			{
				Disk expdisk3[] = new Disk[3];
				expdisk3[0]=expdisk[0];
				expdisk3[1]=expdisk[1];
				expdisk3[2]=expdisk[2];

				for (int i=0;i<3;i++)
				{
					if (expdisk3[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this,
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk3);
			}
			if (expno==4)
			{
				Disk expdisk4[] = new Disk[4];
				expdisk4[0]=expdisk[0];
				expdisk4[1]=expdisk[1];
				expdisk4[2]=expdisk[2];
				expdisk4[3]=expdisk[3];

				for (int i=0;i<4;i++)
				{
					if (expdisk4[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this,
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk4);
			}
			if (expno==5)
			{
				Disk expdisk5[] = new Disk[5];
				expdisk5[0]=expdisk[0];
				expdisk5[1]=expdisk[1];
				expdisk5[2]=expdisk[2];
				expdisk5[3]=expdisk[3];
				expdisk5[4]=expdisk[4];

				for (int i=0;i<5;i++)
				{
					if (expdisk5[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this,
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk5);
			}
			if (expno==6)
			{
				Disk expdisk6[] = new Disk[6];
				expdisk6[0]=expdisk[0];
				expdisk6[1]=expdisk[1];
				expdisk6[2]=expdisk[2];
				expdisk6[3]=expdisk[3];
				expdisk6[4]=expdisk[4];
				expdisk6[5]=expdisk[5];

				for (int i=0;i<6;i++)
				{
					if (expdisk6[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this,
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk6);
			}

			startexp=false;

	//Check expand result
			if (exprc != 0)
			{
				// A nonzero rc is shown; on success GrmFrame.Chl2ExpMap is set and the Status tab
				// shown so progress is visible.
				JOptionPane.showMessageDialog(this, 
					"Expand logical drive failed ! (rc = "+exprc+")", 
					"Warning", JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				GrmFrame.Chl2ExpMap=true;
				ctlrTabbedPane.setSelectedComponent(dstaPanel);
			}
			expverPwd.setText(null);
		}  //End if yes button pressed
		else {
			startexp=false;
			expverPwd.setText(null);
		}
	}

	/**
	 * Sets the controller password after checks: length 4 or 0, confirmation, both fields equal,
	 * and no longer than getMaximumLength(1). Every path clears both fields.
	 */
	void okBut_Pwd_actionPerformed(ActionEvent e)
	{
		//Both password fields must be "enabled" for input checking
		newPwd.setEditable(true);
		verPwd.setEditable(true);

		//Password must be exactly 4 characters OR must be empty
		if (	  Array.getLength(newPwd.getPassword()) != 4
			   && Array.getLength(newPwd.getPassword()) != 0)
		{
			JOptionPane.showMessageDialog(this,
					"Please input exactely 4 numbers or don't input !",
					"ERROR",
					JOptionPane.ERROR_MESSAGE);

			//Clear password fields
			clearPasswords();
		}
		else
		{
			//Display operation confirm dialog box
			int option = new ConfirmDialog(f, 
				"Please Confirm",
				true,
				null, 
				"*Be sure to keep controller password safely.").getResponse();

			//Now, proceed to check the passwords entered
			if (option == JOptionPane.YES_OPTION)
			{
				//Again, password must match
				if (new String(newPwd.getPassword()).compareTo(new String(verPwd.getPassword())) == 0)
				{
					//Password length must not exceed the controller's maximum
	 				if (Array.getLength(newPwd.getPassword()) > ctlr.getMaximumLength(1))
	 				{
		 				JOptionPane.showMessageDialog(this, 
		 					"Total number of characters in Password and Controller Name fields\n CANNOT be greater than 16 !",
		 					"Warning", JOptionPane.WARNING_MESSAGE);
	 					//Clear password fields
	 					clearPasswords();
						return;
	 				}

					//Now proceed to set password, check result and display appropriate message
	 				int rc = ctlr.checkSetPassword(1, new String(newPwd.getPassword()));
	 				// checkSetPassword returns 0 on success.
	 				if (rc == 0)
					{
	 					JOptionPane.showMessageDialog(this,
								"Password setting successfully.",
								"Information",
								JOptionPane.INFORMATION_MESSAGE);
					}
					else
					{
						JOptionPane.showMessageDialog(this,
								"Password setting failed !",
								"Error",
								JOptionPane.ERROR_MESSAGE);
					}
				}
				else
				{
					JOptionPane.showMessageDialog(this,
						"Please verify your password again !",
						"Warning",
						JOptionPane.WARNING_MESSAGE);
				}
			}

			//Clear password fields
			clearPasswords();

		}	
	} //End okBut


/**
 * Reloads both cache radio pairs from the controller, after an apply or a cancel.
 */
void initCacheOperation()
{
	initCacheModeButtons();
	initSeqOptButtons();
}

/**
 * Repaints the navigation tree, then refreshes whatever the current selection shows.
 */
public void updateData()
{
	revalidateNaviTree();
	refreshTreesForSelection();
}

/**
 * Puts a fresh All Drives tree into the content pane, replacing its current view.
 */
private void showAllDrivesTree()
{
	contTree.setModel((new JTree(getAllDrivesHash(selNode))).getModel());
	contTree.setSelectionRow(0);

	contentScrollPane.getViewport().removeAll();
	contentScrollPane.getViewport().add(contTree);
	contentScrollPane.revalidate();
	contentScrollPane.repaint();
}

//------------- Host ----------------------------------//

void okBut_Host_actionPerformed(ActionEvent e)
{
	//Operation will take effect only after controller reset, thus need to confirm
	int option = new ConfirmDialog(f, 
		"Please Confirm", true, null, "*Operation will take effect only after controller reset.").getResponse();

	//Proceed to apply settings only when OK button pressed.
	if (option == JOptionPane.YES_OPTION)
	{
		//Load parameters to be set from available components on panel
		int qCnt;
		// "Auto" maps back to 0, matching initQueueCountCmb; every other entry is a number string.
		String s = (String) qCntCmb.getSelectedItem();
		if (s.equals("Auto"))
			qCnt = 0;
		else qCnt = Integer.parseInt(s);

		//Now send command to apply changes on controller
		ctlr.setHostParameter(qCnt);

		//Reload panel from controller setting
		initQueueCountCmb();
	}
}

void canBut_Host_actionPerformed(ActionEvent e)
{
	//Reset panel to controller setting
	initQueueCountCmb();
}


//------------- Drive ----------------------------------//

void okBut_Drive_actionPerformed(ActionEvent e)
{
	//Operation will take effect only after controller reset, thus need to confirm
	int option = new ConfirmDialog(f,
		"Please Confirm", true, null, "*Operation will take effect only after controller reset.").getResponse();

	//Proceed to apply settings only when OK button pressed.
	if (option == JOptionPane.YES_OPTION)
	{
		//Load parameters to be set from available components on panel
		int psr;
		// Index 1 (Enabled) is sent as 1 and anything else as 2, for both power-up reset and
		// spin-up.
		if (psrCmb.getSelectedIndex() == 1)
			psr = 1;
		else psr = 2;

		int spinUp;
		if (spinCmb.getSelectedIndex() == 1)
			spinUp = 1;
		else spinUp = 2;

		// SMART mode, tag count and latency are sent as values, while timeout, drive check, SAF-TE
		// poll and swap check are sent as list indexes.
		int smart = smartCmb.getSelectedIndex();

		int latency;
		String delay = (String) delayCmb.getSelectedItem();
		if (delay.equals("No Delay"))
			latency = 0;
		else latency = Integer.parseInt(delay);

		int tagCnt;
		String tagc = (String) tagCntCmb.getSelectedItem();
		if (tagc.equals("Disable"))
			tagCnt = 0;
		else tagCnt = Integer.parseInt(tagc);

		int ioTimeout = timeoutCmb.getSelectedIndex();
		int chkIdx = drvChkCmb.getSelectedIndex();

		int pollIdx = safteCmb.getSelectedIndex();
		int swapIdx = swapChkCmb.getSelectedIndex();

		//Now send command to apply changes on controller
		ctlr.setDriveParameter(new DriveMode(spinUp, psr, smart),
							latency, tagCnt, ioTimeout, chkIdx, pollIdx, swapIdx);

		//Reload panel from controller setting
		initSmartCombo();
		// The combos are reloaded from the controller so the panel shows what it accepted.
		initSwapChkCmb();
		initTimeoutCmb();
		initDriveChkCmb();
		initDelayCmb();
		initTagCountCmb();
		initPowerResetCmb();
		initSpinCmb();

		initSafteCmb();
	}
}

/**
 * Discards edits by reloading the drive-side combos from the controller.
 */
void canBut_Drive_actionPerformed(ActionEvent e)
{
	//Reset panel to controller setting
	initSmartCombo();
	initSwapChkCmb();
	initTimeoutCmb();
	initDriveChkCmb();
	initDelayCmb();
	initTagCountCmb();
	initPowerResetCmb();
	initSpinCmb();
}


//------------- RAID ----------------------------------//

void okBut_Raid_actionPerformed(ActionEvent e)
{
	//Operation will take effect only after controller reset, thus need to confirm
	int option = new ConfirmDialog(f,
		"Please Confirm", true, null, "*Operation will take effect only after controller reset.").getResponse();

	//Proceed to apply settings only when OK button pressed.
	if (option == JOptionPane.YES_OPTION)
	{
		//Load parameters to be set from available components on panel
		int rp = rebCmb.getSelectedIndex();

		//Write verify settings: 1 for the second entry, 2 otherwise; in the controller's bit order
		//(normal, initialization, rebuild) that Device.isWriteVerifyOn... reads back
		int [] wv = new int[3];
		if (initCmb.getSelectedIndex() == 1)
			wv[1] = 1;
		else wv[1] = 2;

		if (rebuCmb.getSelectedIndex() == 1)
			wv[2] = 1;
		else wv[2] = 2;

		if (normCmb.getSelectedIndex() == 1)
			wv[0] = 1;
		else wv[0] = 2;

		//Now send command to apply changes on controller
		ctlr.setRaidParameter(rp, wv);
	}
}


/**
 * Discards edits by reloading the RAID parameter combos from the controller.
 */
void canBut_Raid_actionPerformed(ActionEvent e)
{
	//Reset panel to controller setting
	initRebuildPriorityCmb();
	initInitCmb();
	initRebuCmb();
	initNormCmb();
}

/**
 * Sets the controller name after confirmation; a name longer than getMaximumLength(0) is refused
 * and an empty one becomes a single space. The fields are reloaded from the controller at the end.
 */
void okBut_Name_actionPerformed(ActionEvent e)
{
	//Name field must be "enabled" for input checking
	newName.setEditable(true);

	int option = new ConfirmDialog(f,
		"Please Confirm",
		true).getResponse();

	if (option == JOptionPane.YES_OPTION)
	{
		//New controller name length must not exceed the controller's maximum
 		if (newName.getText().length() > ctlr.getMaximumLength(0))
 		{
 			JOptionPane.showMessageDialog(this, 
 				"Total number of characters in Password and Controller Name fields\n CANNOT be greater than 16 !",
 				"Warning", JOptionPane.WARNING_MESSAGE);
	 		
 			initNameFields();
			return;
 		}

		//Controller name must not be empty, set to a single space if empty
 		if (newName.getText().length() == 0)
 		{
			newName.setText(" ");
 		}

 		// null is passed for the unique ID string; okBut_red_actionPerformed sets that one through
 		// the same call.
 		ctlr.setControllerString(newName.getText(), null);
	}

	//Clear name field
	initNameFields();
}

void canBut_Name_actionPerformed(ActionEvent e)
{
	//Cancel button is essentially the same as cancel/clear details
	newName.setEditable(true);

	//Clear name field
	initNameFields();
}


void canBut_Pwd_actionPerformed(ActionEvent e)
{
	//Cancel button is essentially the same as cancel/clear details
	//Both password fields must be "enabled" for input checking
	newPwd.setEditable(true);
	verPwd.setEditable(true);

	//Clear password fields
	clearPasswords();
}

void canBut_Exp_actionPerformed(ActionEvent e)
{
}

    /**
     * After one confirmation, acts on the selected download radio button: each branch asks for a
     * file with the shared chooser, runs the transfer in a modal DownloadMessage1 dialog and
     * reports its static rc. The dialog's file arguments are positional: bootrecord, firmware,
     * BIOS, NVRAM to download, then the NVRAM upload path.
     */
    void okBut_Main_actionPerformed(ActionEvent e)
    {   int rc = new ConfirmDialog(f,"Please Confirm",true,null,"*Operation will take effect only after controller reset.").getResponse();
        if (rc != 0) return;
        if (downFwBut.isSelected()) // download firmware
        {
            chooser.setDialogTitle("Download Firmware");
            rc = chooser.showOpenDialog(this);
            if (rc == JFileChooser.APPROVE_OPTION)
            {
                // This local File f hides the static frame field f, which is why the dialog is
                // given RaidView.f.
                File f = chooser.getSelectedFile();
                if (f != null)
                {
                    if (f.isFile())
                    {
                        String s = f.getAbsolutePath();
                        // The agent's command wait is raised to 4 for the firmware transfer and
                        // set back to 2 after it.
                        GrmInit.agent.setCmdWaitTime(4);
                        new DownloadMessage1(RaidView.f,"Download Firmware",true,null,s,null,null,null);
                        GrmInit.agent.setCmdWaitTime(2);
                        if (DownloadMessage1.rc == 0)
                        {
                            // Class 0 controllers are told to restart the computer; others are
                            // offered a reset through resetBut_actionPerformed, which asks its own
                            // confirmation.
                            if(ctlr.getControllerClass() == 0)
                                JOptionPane.showMessageDialog(this,"You may restart your computer to make download \nfirmware take effect. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                            else
                            {
                                JOptionPane.showMessageDialog(this,"You may reset controller to make configuration\n to take effect now. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                                resetBut_actionPerformed(new ActionEvent(new Object(),0,new String()));
                            }
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(this,"Download firmware failed ! \nReturn Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        }
        else if (downFwBrBut.isSelected()) //download bootrecord
        {   chooser.setDialogTitle("Download Bootrecord");
            // Two files are chosen in turn: the bootrecord first, then the firmware after the
            // notice.
            rc = chooser.showOpenDialog(this);
            JOptionPane.showMessageDialog(this,"The Following File please select 'Firmware' File","Information",JOptionPane.INFORMATION_MESSAGE);
            if (rc == JFileChooser.APPROVE_OPTION)
            {
                File fbr = chooser.getSelectedFile();
                if (fbr != null)
                {
                    if (fbr.isFile())
                    {
                        String fwbr = fbr.getAbsolutePath();

                        chooser.setDialogTitle("Download Firmware");
                        rc = chooser.showOpenDialog(this);
                        if (rc == JFileChooser.APPROVE_OPTION)
                        {
                            File fi = chooser.getSelectedFile();
                            if (fi != null)
                            {   if (fi.isFile())
                                {   String fw = fi.getAbsolutePath();
                                    new DownloadMessage1(RaidView.f,"Download Firmware & Bootrecord",true,fwbr,fw,null,null,null);
                                    if (DownloadMessage1.rc == 0)
                                    {
                                        if(ctlr.getControllerClass() == 0)
                                            JOptionPane.showMessageDialog(this,"You may restart your computer to make download \nfirmware with bootrecord take effect. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                                        else
                                        {
                                            JOptionPane.showMessageDialog(this,"You may reset controller to make configuration\n to take effect now. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                                            resetBut_actionPerformed(new ActionEvent(new Object(),0,new String()));
                                        }
                                    }
                                    else
                                    {
                                        JOptionPane.showMessageDialog(this,"Download firmware & bootrecord failed !\nReturn Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else if (downBiosBut.isSelected()) // download bios
        {
            chooser.setDialogTitle("Download BIOS");
            rc = chooser.showOpenDialog(this);
            if (rc == JFileChooser.APPROVE_OPTION)
            {
                File fb = chooser.getSelectedFile();
                if (fb != null)
                {   if (fb.isFile())
                    {
                        String fbios = fb.getAbsolutePath();
                        new DownloadMessage1(RaidView.f,"Download BIOS",true,null,null,fbios,null,null);
                        if (DownloadMessage1.rc == 0)
                        {
                            if(ctlr.getControllerClass() == 0)
                                JOptionPane.showMessageDialog(this,"You may restart your computer to make download \nBIOS take effect. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                            else
                            {
                                JOptionPane.showMessageDialog(this,"You may reset controller to make configuration\n to take effect now. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                                resetBut_actionPerformed(new ActionEvent(new Object(),0,new String()));
                            }
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(this,"Download BIOS failed ! \n Return Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        }
        else if (downNvBut.isSelected()) // download nvram
        {
            chooser.setDialogTitle("Download NVRAM");
            rc = chooser.showOpenDialog(this);
            if (rc == JFileChooser.APPROVE_OPTION)
            {
                File fn = chooser.getSelectedFile();
                if (fn != null)
                    if (fn.isFile())
                    {
                        String fnv = fn.getAbsolutePath();
                        new DownloadMessage1(RaidView.f,"Download BIOS",true,null,null,null,fnv,null);
                        if (DownloadMessage1.rc == 0)
                        {
                            if(ctlr.getControllerClass() == 0)
                                JOptionPane.showMessageDialog(this,"You may restart your computer to make download \nNVRAM take effect. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                            else
                            {
                                JOptionPane.showMessageDialog(this,"You may reset controller to make configuration\n to take effect now. Or, do it later.","Information",JOptionPane.INFORMATION_MESSAGE);
                                resetBut_actionPerformed(new ActionEvent(new Object(),0,new String()));
                            }
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(this,"Download NVRAM failed ! \n Return Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
                        }
                    }
            }
        }
        else if (upNvBut.isSelected()) // upload nvram
        {
            chooser.setDialogTitle("Upload NVRAM");
            // Upload uses a save dialog, so the chosen path is not checked with isFile.
            rc = chooser.showSaveDialog(this);
            if (rc == JFileChooser.APPROVE_OPTION)
            {
                File fn = chooser.getSelectedFile();
                if (fn != null)
                {
                    String nvpath = fn.getAbsolutePath();
                    new DownloadMessage1(RaidView.f,"Download BIOS",true,null,null,null,null,nvpath);
                    if (DownloadMessage1.rc == 0)
                    {
                        JOptionPane.showMessageDialog(this,"Upload NVRAM successfully !","Information",JOptionPane.INFORMATION_MESSAGE);
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(this,"Upload NVRAM failed ! \n Return Code = "+DownloadMessage1.rc,"Error",JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        }
    }

    void canBut_Main_actionPerformed(ActionEvent e)
    {
    }

    private void clearPasswords()
    {   newPwd.setText("");
        verPwd.setText("");
    }

    private void initDownloadButtons()
    {
        switch (ctlr.getControllerClass())
        {
            // Class 0 turns on the firmware, bootrecord and BIOS downloads; class 1 turns on
            // firmware, bootrecord and NVRAM instead of BIOS.
            case 0:
                downFwBut.setEnabled(true);
                downFwBrBut.setEnabled(true);
                downBiosBut.setEnabled(true);
                downNvBut.setEnabled(false);
                upNvBut.setEnabled(false);
                break;
            case 1:
                downFwBut.setEnabled(true);
                downFwBrBut.setEnabled(true);
                downBiosBut.setEnabled(false);
                downNvBut.setEnabled(true);
                upNvBut.setEnabled(true);
                break;
            default:
                break;
        }
        downNvBut.setEnabled(false);
        upNvBut.setEnabled(false);
        // Firmware download is the default choice.
        downFwBut.setSelected(true);
    }


    /**
     * Sends write-back as 1 and write-through as 2, random optimization as 2 and sequential as 1,
     * then reloads the buttons from the controller.
     */
    void okBut_actionPerformed(ActionEvent e)
    {
        int option = new ConfirmDialog(f,"Please Confirm",true,null,"*Operation will take effect only after controller reset.").getResponse();
        if (option != 0)
            return;

        int wb = (wbBut.isSelected()) ? 1 : 2;
        int ran = (ranBut.isSelected()) ? 2 : 1;

        ctlr.setCacheParameter(wb,ran);
        initCacheOperation();
    }
    void canBut_actionPerformed(ActionEvent e)
    {
        initCacheOperation();
    }
    /**
     * Assigns color[i] to the i-th logical drive in list order; the table is only added to.
     */
    public static void initLdColorHash()
    {  int i=0;
       Vector ldVect = GrmFrame.ctlr.getLogicalDriveList();
       for (Enumeration e = ldVect.elements() ; e.hasMoreElements() ;)
       {
           ldColorHash.put(e.nextElement(),color[i++]);
       }
    }

    private void revalidateNaviTree()
    {
        naviTree.revalidate();
        naviTree.repaint();
    }

    public void refreshNaviTree()
    {
        naviTree.revalidate();
        naviTree.repaint();
    }

    public void refreshStructTree()
    {
        structTree.revalidate();
        structTree.repaint();
    }
    /**
     * Refreshes what the current navigation selection shows, testing its text in order: Channel
     * prefix, All Drives, Logical Drive, LD prefix, Logical Volume, LV prefix, All LDs, a Device
     * node, then the Fault Bus, IIC Bus and SAF-TE prefixes; anything else only repaints the
     * structure tree.
     */
    private void refreshTreesForSelection()
    {
        Object selNode1 = naviSelNode;
        Object selNode2 = structSelNode;

        if (selNode1.toString().regionMatches(0,"Channel",0,7))
        {
            structTree.revalidate();
            structTree.repaint();
            // For a channel, a selected HDD in the structure tree gets a new drive settings panel
            // opened on its operation tab.
            if (!structTree.isSelectionEmpty())
            {   if (selNode2.toString().regionMatches(0,"HDD",0,3))
                {
                    reInitDrvSettingPanel();
                    try
                    {   dsp.DrvSettingTabbedPane.setSelectedComponent(dsp.DrvOpPanel);
                    }
                    catch (Exception e)
                    {   e.printStackTrace();
                    }
                }
            }
        }

        else if (selNode1.toString().equals("All Drives"))
        {
            structTree.revalidate();
            structTree.repaint();
            contTree.revalidate();
            contTree.repaint();
        }

        else if (selNode1.toString().equals("Logical Drive"))
        {
            structTree.revalidate();     // refresh the structure tree
            structTree.repaint();
            CreateLdPanel.avaDrvTree.revalidate();     // refresh the available drive tree
            CreateLdPanel.avaDrvTree.repaint();
        }

        else if (selNode1.toString().regionMatches(0,"LD",0,2))
        {
            // An LD node rebuilds its panel and steps through the rebuild, add and expand
            // operation tabs; each step has its own try so a missing tab does not stop the next,
            // and the last one that succeeds stays selected.
            reInitLdPanel();
            ldp.ldTabbedPane.setSelectedComponent(ldp.opPanel);
            try{   ldp.opTabbedPane.setSelectedComponent(ldp.rebPanel);
            } catch ( Exception e ) {
                e.printStackTrace();
            }
            try{   ldp.opTabbedPane.setSelectedComponent(ldp.addPanel);
            } catch ( Exception e ) {
                e.printStackTrace();
            }
            try{   ldp.opTabbedPane.setSelectedComponent(ldp.expPanel);
            } catch ( Exception e )
            {
                e.printStackTrace();
            }

        }
        else if(selNode1.toString().equals("Logical Volume"))
        {
            // nothing to refresh
        }
        else if(selNode1.toString().regionMatches(0,"LV",0,2))
        {
            structTree.revalidate();
            structTree.repaint();
            LvPanel.delLvTree.revalidate();
            LvPanel.delLvTree.repaint();
        }
        else if (selNode1.toString().equals("All LDs"))
        {
            structTree.revalidate();     // refresh the structure tree
            structTree.repaint();
            contTree.revalidate();     // refresh the controller tree
            contTree.repaint();

        }
        else if (((DefaultMutableTreeNode)selNode1).getUserObject() instanceof Device)
        {
            structTree.revalidate();     // refresh the structure tree
            structTree.repaint();
        }
        else if (selNode1.toString().regionMatches(0,"Fault Bus",0,9))
        {
            // Fault Bus, IIC Bus and SAF-TE nodes refresh device status from the controller before
            // their trees are repainted.
            ctlr.refreshSafteDeviceStatus();

            structTree.revalidate();     // refresh the structure tree
            structTree.repaint();

            FaultBusPanel.fbTree.revalidate();
            FaultBusPanel.fbTree.repaint();
            FaultBusPanel.fbTree.setModel(FaultBusPanel.fbTree.getModel());
        }
        else if (selNode1.toString().regionMatches(0,"IIC Bus",0,7))
        {
            ctlr.refreshSafteDeviceStatus();
            IicBusPanel.ibTree.revalidate();
            IicBusPanel.ibTree.repaint();
        }
        else if (selNode1.toString().regionMatches(0,"SAF-TE Controllers",0,18))
        {
            structTree.revalidate();     // refresh the structure tree
            structTree.repaint();
            if (!structTree.isSelectionEmpty())
            {   if (selNode2.toString().regionMatches(0,"SAF-TE",0,6))
                {
                    ctlr.refreshSafteDeviceStatus();
                    SaftePanel.safteTree.revalidate();
                    SaftePanel.safteTree.repaint();
                }
            }
        }
        else // any other node: refresh the structure tree
        {
            structTree.revalidate();
            structTree.repaint();
        }
    }

    /**
     * Builds sixteen entries " ID 0" to " ID 15" under Host IDs; the leading space matches the "
     * ID" prefix test in structTree_keyPressed, which opens a LUN map panel.
     */
    final Hashtable buildHostIdTable()
    {
        Vector IdVect = new Vector();
        Hashtable IdHash = new Hashtable();
        for (int i=0; i<16; i++)
        {
            IdVect.addElement(" ID " + i);
        }
        IdHash.put("Host IDs",IdVect);
        return IdHash;
    }

    void this_ancestorRemoved(AncestorEvent e)
    {
    }

    /**
     * Reset is disabled for class 0 controllers and enabled otherwise.
     */
    private void updateResetButton()
    {
        if (ctlr.getControllerClass() == 0)
            resetBut.setEnabled(false);
        else
            resetBut.setEnabled(true);
    }

    private void initSmartCombo()
    {
        Vector smartVect = new Vector();
        smartVect.addElement("Disabled");
        smartVect.addElement("Detect Only");
        smartVect.addElement("Clone Only");
        smartVect.addElement("Clone&Replace");
        smartCmb.setModel(new JComboBox(smartVect).getModel());
        // The controller's SMART mode is the index: 0 Disabled, 1 Detect Only, 2 Clone Only, 3
        // Clone&Replace.
        int cnt = GrmFrame.ctlr.getSMARTMode();
        smartCmb.setSelectedIndex(cnt);
    }

    private void initUniqueId()
    {
        uniqueId.setText(Integer.toString(ctlr.getUniqueId()));
    }

    private void initRedModeCmb()
    {
        Vector redVect = new Vector();
        redVect.addElement("Disabled");
        redVect.addElement("Primary");
        redVect.addElement("Secondary");
        redVect.addElement("AutoConfigure");
        redModeCmb.setModel(new JComboBox(redVect).getModel());
        int idx = ctlr.getRedundantCfg();
        // Configuration values outside 0 to 3 fall back to index 0, Disabled.
        if ((idx >= 0) && (idx <= 3))
            redModeCmb.setSelectedIndex(idx);
        else
            redModeCmb.setSelectedIndex(0);

    }

    /**
     * Maps the peripheral redundant status to text; 0x00 reads Disabled only when the redundant
     * configuration is 0 and Inactive otherwise, and unlisted codes read Unknown.
     */
    private void updateRedStatus()
    {   switch (ctlr.getPeripheralRedundantStatus())
        {
            case 0x00:
                if (ctlr.getRedundantCfg() == 0)
                    redStatus.setText("Disabled");
                else
                    redStatus.setText("Inactive");
                break;
            case 0x01:
                redStatus.setText("Scanning");
                break;
            case 0x11:
                redStatus.setText("Detected");
                break;
            case 0x12:
                redStatus.setText("Enabled");
                break;
            case 0x3f:
                redStatus.setText("Controller Failed");
                break;
            default:
                redStatus.setText("Unknown");
                break;
        }
    }

    /**
     * After confirmation, validates the unique ID, stores it with the current name, and for an ID
     * above 0 sends the redundant mode and channel indexes; every path past the confirmation ends
     * by reloading the pane from the controller. Both "70000" and "abc" give the range warning and
     * a reload.
     */
    void okBut_red_actionPerformed(ActionEvent e)
    {
        uniqueId.setEditable(true);
        int option = new ConfirmDialog(f,"Please Confirm",true).getResponse();
        if (option != 0)
            return;
        int uid;
        String ui;
        try
        {  ui = uniqueId.getText();
           uid = Integer.parseInt(ui);
           if (uid < 0 || uid >=65536)
           {
               JOptionPane.showMessageDialog(this,
                "Number of controller unique ID should be between 0 and 65535 !",
               "Warning",JOptionPane.WARNING_MESSAGE);
               reInitRedPane();
               return;
           }

           // The ID is stored before the mode is applied, so an ID of 0 is still saved even though
           // the mode step is then refused.
           ctlr.setControllerString(ctlr.getName(),ui);  // set controller name and unique ID

        }
        catch (Exception exp)
        {  exp.printStackTrace();
           JOptionPane.showMessageDialog(this,
                "Number of controller unique ID should be between 0 and 65535 !",
                "Warning",JOptionPane.WARNING_MESSAGE);
           reInitRedPane();
           return;

        }

        if (uid > 0)
        {
            int cfg = redModeCmb.getSelectedIndex(); //0: disabled, 1: primary, 2: secondary, 3: autoconfigure
            int chltype = redChlCmb.getSelectedIndex(); // 0: RS-232, 1: in-band bus
            int rc = ctlr.setRedundantParameter(cfg,chltype);
            if (rc != 0)
                JOptionPane.showMessageDialog(this,"Setup redundant controller failed ! (rc = " + rc + ")","Warning",JOptionPane.WARNING_MESSAGE);
        }
        else if (uid == 0)
            JOptionPane.showMessageDialog(this,"To setup redundant controller, Controller Unique ID\n should be greater than 0 !","Warning",JOptionPane.WARNING_MESSAGE);
        else
            JOptionPane.showMessageDialog(this,
                "Number of controller unique ID should be between 0 and 65535 !",
                "Warning",JOptionPane.WARNING_MESSAGE);
        reInitRedPane();
    }

    void canBut_red_actionPerformed(ActionEvent e)
    {   uniqueId.setEditable(true);
        reInitRedPane();
    }
    /**
     * Channel type 0 from the controller selects "RS-232" (index 0); any other value selects
     * "In-Band Bus" (index 1), as okBut_red writes the index as the type.
     */
    void initRedChlCmb()
    {
        Vector redChlVect = new Vector();
        redChlVect.addElement("RS-232");
        redChlVect.addElement("In-Band Bus");
        redChlCmb.setModel(new JComboBox(redChlVect).getModel());
        if (ctlr.getRedundantChannelType() == 0)
            redChlCmb.setSelectedIndex(0);
        else
            redChlCmb.setSelectedIndex(1);

    }

    void reInitRedModeCmb()
    {   int idx = ctlr.getRedundantCfg();
        if ((idx >= 0) && (idx <= 3))
            redModeCmb.setSelectedIndex(idx);
        else
            redModeCmb.setSelectedIndex(0);
    }

    void reInitUniqueId()
    {   uniqueId.setText(Integer.toString(ctlr.getUniqueId()));
    }

    void reInitRedStatus()
    {
    }

    void reInitRedChlCmb()
    {   if (ctlr.getRedundantChannelType() == 0)
            redChlCmb.setSelectedIndex(0);
        else
            redChlCmb.setSelectedIndex(1);
    }

    /**
     * Reloads the status, unique ID, mode and channel from the controller, discarding edits; the
     * combo models themselves are kept.
     */
    void reInitRedPane()
    {
        updateRedStatus();
        reInitUniqueId();
        reInitRedModeCmb();
        reInitRedChlCmb();
    }

    void uniqueId_ancestorRemoved(AncestorEvent e)
    {
    }     //unique identifier

 static DefaultListModel nameListModel = new DefaultListModel();
 static DefaultListModel valListModel = new DefaultListModel();
 //----------------SAF-TE tab--------------------------
 
 Hashtable getSafteHash(){      //get SAF-TE Controllers tree
   // Sorts the controller's SAF-TE units by type code: 1 is listed as a SAF-TE controller, 2 is
   // listed too and kept as board, 3 is kept as iic but not listed. The existence flags are only
   // set to true; with no listed unit the list holds "No SAF-TE Controller".
   Vector safteVect=new Vector();
   Hashtable safteHash=new Hashtable();
   lu=ctlr.getSafteLogicalUnit();
   if (lu!=null){
     for (int i = 0; i < Array.getLength(lu); i++) {
        if (lu[i].getTypeCode()==1){      //get saf-te type 1 
            isSafteControllerExist=true;
            if (SAFTE)
                System.out.println("15367 lu[i]:"+lu[i]);
            safteVect.addElement(lu[i]); //add saf-te unit in vector
        }else if (lu[i].getTypeCode()==2){          //raid board sensor
            isRaidBoardSensorExist=true;
            isSafteControllerExist=true;
            if (SAFTE)
                System.out.println("15374 lu[i]:"+lu[i].toString());
            safteVect.addElement(lu[i]);
            board=lu[i];
        }else if (lu[i].getTypeCode()==3){ 
            isIicBusControllerExist=true;
            if (SAFTE){
                System.out.println("15379 lu[i]:"+lu[i]);
            } 
            iic=lu[i];
        }
     }
   }
   if (safteVect.isEmpty())
     safteVect.addElement("No SAF-TE Controller");
   safteHash.put("SAF-TE Controllers",safteVect);
   if (SAFTE){
     System.out.println("15383 safteHash:"+safteHash);
   }
   return safteHash;
  }
 /**
  * Sorts board devices into sensor fields: type 3 goes to cTemp when its string starts with "CPU",
  * otherwise to bTemp; type 5 goes to p1 for "+3.45V", p2 for "+5V", otherwise p3. When several
  * devices fit one field the last wins. Ends by creating a new UpdateBoardInfoPane.
  */
 private void assignBoardSensors(){   //assign board sensors
   if (board==null)return;
   bdev=board.getDevices();    //device sensors
   for (int i = 0; i < Array.getLength(bdev); i++) {
        String s = bdev[i].getDeviceString();
        switch(bdev[i].getDeviceTypeCode()){
        case 3:
          if (s.toString().regionMatches(0, "CPU", 0, 3))
            cTemp=(SAFTESensor)bdev[i];            //cpu temperature
          else
            bTemp=(SAFTESensor)bdev[i];                   //board temperature

          break;
        case 5:
          if (s.toString().regionMatches(0, "+3.45V", 0, 6))
            p1=(SAFTESensor)bdev[i];
          else if (s.toString().regionMatches(0, "+5V", 0, 3))
            p2=(SAFTESensor)bdev[i];
          else
            p3=(SAFTESensor)bdev[i];

          break;
        default:
          break;
        }
      }
      ubp=new UpdateBoardInfoPane(rv);
 }

 /**
  * Appends each board device's name and value to the static list models, adding " C" for type 3
  * and " V" for type 5, then creates an UpdateBoardInfoPane.
  */
 private void loadMainboardInfo(){   //load mainboard info
   if (board==null)return;
   bdev=board.getDevices();    //device sensors
   for (int i = 0; i < Array.getLength(bdev); i++) {
        switch(bdev[i].getDeviceTypeCode()){
        case 3:
           nameListModel.addElement(bdev[i].getDeviceString());
           valListModel.addElement(bdev[i].getValue()+" C");
          break;
        case 5:
           nameListModel.addElement(bdev[i].getDeviceString());
           valListModel.addElement(bdev[i].getValue()+" V");
          break;
        default:
           nameListModel.addElement(bdev[i].getDeviceString());
           valListModel.addElement(bdev[i].getValue()+"");
          break;
        }
      }
      ubp=new UpdateBoardInfoPane(rv);
 }
 
/**
 * Rebuilds the structure tree and LD panel for naviSelNode, which must hold a LogicalDrive node,
 * and replaces ldp.
 */
public void reInitLdPanel(){
   structTree.setModel((new JTree(getLdHash(naviSelNode))).getModel());
   structTree.setSelectionRow(0);
   contentScrollPane.getViewport().removeAll();
   contentScrollPane.getViewport().add(ldp =new LdPanel(naviSelNode,rv));
   contentScrollPane.revalidate();
   contentScrollPane.repaint();
}
/**
 * Replaces the content with a new drive settings panel for structSelNode and stores it in dsp.
 */
public void reInitDrvSettingPanel(){
   structTree.revalidate();
   structTree.repaint();
   contentScrollPane.getViewport().removeAll();
   contentScrollPane.getViewport().add(dsp =new DrvSettingPanel(structSelNode,rv));
   contentScrollPane.revalidate();
   contentScrollPane.repaint();
}

 /**
  * Pressing Alt makes the field read-only; the OK and Cancel handlers make it editable again
  * before reading it.
  */
 void newName_keyPressed(KeyEvent e) {
   
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      newName.setEditable(false);
 }

 void newPwd_keyPressed(KeyEvent e) {
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      newPwd.setEditable(false);
 }
 
 /**
  * The expansion fields unlock themselves on the next key press made without Alt held.
  */
 void expnewPwd_keyPressed(KeyEvent e) {
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      expnewPwd.setEditable(false);
   else if (!e.isAltDown())
      expnewPwd.setEditable(true);
 }
  
 void verPwd_keyPressed(KeyEvent e) {
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      verPwd.setEditable(false);
 }
 void expverPwd_keyPressed(KeyEvent e) {
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      expverPwd.setEditable(false);
   else if (!e.isAltDown())
      expverPwd.setEditable(true);
 }
 void uniqueId_keyPressed(KeyEvent e) {
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      uniqueId.setEditable(false);
 }
 
  /**
   * On Enter, stores the selected node in selNode and naviSelNode and shows the matching structure
   * tree and content panel. A missing selection path throws inside the try and is only printed;
   * the isSelectionEmpty test then skips the rest.
   */
  void naviTree_keyPressed(KeyEvent e){   //row selected
	if (e.getKeyCode()==KeyEvent.VK_ENTER){   	  	
        try{
          selNode =naviTree.getSelectionPath().getLastPathComponent();
          naviSelNode=selNode;
        }catch(Exception ee){
        	ee.printStackTrace();
        }
      if (!naviTree.isSelectionEmpty() ) {
        // Tests run in order on the node text; a channel in mode 0 lists its disks, other channels
        // list their IDs.
        if (selNode.toString().regionMatches(0, "Channel", 0, 7)){  //Channel
           //ChannelMode
          chl=(Channel)(((DefaultMutableTreeNode)selNode).getUserObject());
          if (chl.getMode()==0)
            structTree.setModel((new JTree(getDrvChlHash(chl))).getModel()); //get Channel(Drivec) display
          else
            structTree.setModel((new JTree(getChannelIdHash(chl))).getModel());//get Channel(>Drivec) display
          
          structTree.setSelectionRow(0);
        }else if (selNode.toString().regionMatches(0, "SAF-TE Controllers", 0,18)) {
          structTree.setModel((new JTree(getSafteHash())).getModel());
          structTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (  selNode.toString().equals("All Drives") ){   //All Drives
          structTree.setModel((new JTree(new Vector())).getModel());
          contTree.setModel((new JTree(getAllDrivesHash(selNode))).getModel());  //display drives in contTree
          contTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll(); //remove last info panel
          contentScrollPane.getViewport().add(contTree);
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (  selNode.toString().equals("Fault Bus")){          
          structTree.setModel((new JTree(new Vector())).getModel()); //remove struct panel
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(
            fb =new FaultBusPanel());
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (  selNode.toString().equals("IIC Bus")){            //iic
          structTree.setModel((new JTree(new Vector())).getModel());          
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(
            ib=new IicBusPanel());
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (  selNode.toString().equals("Logical Drive")){        
          structTree.setModel((new JTree(new Vector())).getModel());
          contentScrollPane.getViewport().removeAll();
          Vector ldVect=ctlr.getLogicalDriveList();          
          if (ldVect!=null){
            // With eight or more logical drives only a warning is shown and no create panel is
            // added.
            if (ldVect.size()>=8){
                JOptionPane.showMessageDialog(rv,
                	        "Currently, controller support 8 LDs.",
                             "Warning",JOptionPane.WARNING_MESSAGE);
            }else{
               contentScrollPane.getViewport().add(
                    cld =new CreateLdPanel(selNode,rv));
            }
          }else{            	
            contentScrollPane.getViewport().add(
                cld =new CreateLdPanel(selNode,rv));
          }
          contentScrollPane.revalidate();
          contentScrollPane.repaint();          
        }else if (  selNode.toString().regionMatches(0, "LD", 0,2)){   	        
          ld=(LogicalDrive)(((DefaultMutableTreeNode)selNode).getUserObject());
          // LD status 4 clears the panels, status 2 shows a progress panel, and any other status
          // the LD panel.
          if (ld.getStatus()==4){
            structTree.setModel((new JTree(new Vector())).getModel());
            contentScrollPane.getViewport().removeAll();
            contentScrollPane.revalidate();
            contentScrollPane.repaint();
          }else if (ld.getStatus()==2){
             structTree.setModel((new JTree(getLdHash(selNode))).getModel());
             structTree.setSelectionRow(0);
             contentScrollPane.getViewport().removeAll();
             contentScrollPane.getViewport().add(pp =new ProgressPanel(selNode,ld,rv));
             contentScrollPane.revalidate();
             contentScrollPane.repaint();
          }else{            
            structTree.setModel((new JTree(getLdHash(selNode))).getModel());
            structTree.setSelectionRow(0);
            contentScrollPane.getViewport().removeAll();      	              	
            contentScrollPane.getViewport().add(ldp =new LdPanel(selNode,rv));
            contentScrollPane.revalidate();
            contentScrollPane.repaint();
          }          
        }else if (selNode.toString().equals("Logical Volume")){                  	        
          structTree.setModel((new JTree(new Vector())).getModel());
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(clv=new CreateLvPanel(selNode,rv));
          contentScrollPane.revalidate();
          contentScrollPane.repaint();          
        }else if (selNode.toString().regionMatches(0, "LV", 0,2)){
          structTree.setModel((new JTree(getLvHash(selNode))).getModel());          
          structTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(new LvPanel(selNode,rv));
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (  selNode.toString().equals("All LDs")){
          structTree.setModel((new JTree(new Vector())).getModel());
          contTree.setModel((new JTree(getAllLdsHash(selNode))).getModel());
          contTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(contTree);
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (selNode.toString().equals("Host IDs")){
          structTree.setModel((new JTree(buildHostIdTable())).getModel());
          structTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if ( ((DefaultMutableTreeNode)selNode) .getUserObject() instanceof Device ) {
          // Device item info panel
          structTree.setModel((new JTree(new Vector())).getModel());
          structTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(contPanel,null);
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
          // For class 1 controllers a new UpdateBoardInfoPane is made whenever the controller node
          // is shown.
          if (ctlr.getControllerClass()==1)
             ubp=new UpdateBoardInfoPane(rv);
        }else { //remove all panels
          structTree.setModel((new JTree(new Vector())).getModel());
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }
      } // if selection not empty
    }
}
      
 
  /**
   * On Enter, stores the selected structure node in selNode and structSelNode and shows the panel
   * for it, tested on the node text and then on its user object.
   */
  void structTree_keyPressed(KeyEvent e){      
  if (e.getKeyCode()==KeyEvent.VK_ENTER){
    if (!structTree.isSelectionEmpty()) {
      try {
        selNode = structTree.getSelectionPath().getLastPathComponent();
        structSelNode=selNode;
      }catch (Exception ee) {ee.printStackTrace();}
      if (SAFTE)System.out.println("15699 selNode:" + selNode);
      // Channel nodes leave the content as it is.
      if (selNode.toString().regionMatches(0, "Channel", 0, 7)) { //Channel
        // do nothing
      }else if (selNode.toString().regionMatches(0, "HDD", 0, 3)){            
        contentScrollPane.getViewport().removeAll(); //remove last info panel    	    
	contentScrollPane.getViewport().add(
	    dsp =new DrvSettingPanel(selNode,rv));
        contentScrollPane.revalidate();
        contentScrollPane.repaint();
     }else if (selNode.toString().regionMatches(0, "No Drive", 0,8)){        
        // The No Drive placeholder also opens a drive settings panel, built from the placeholder
        // node.
        contentScrollPane.getViewport().removeAll(); //remove last info panel                	
        contentScrollPane.getViewport().add(new DrvSettingPanel(selNode,rv));
        contentScrollPane.revalidate();
        contentScrollPane.repaint();
     }else if (  selNode.toString().equals("Logical Drive")){        
        contentScrollPane.getViewport().removeAll();
        contentScrollPane.getViewport().add(
        cld =new CreateLdPanel(selNode,rv));
        contentScrollPane.revalidate();
        contentScrollPane.repaint();
     }else if (selNode.toString().equals("Logical Volume")){        
        contentScrollPane.getViewport().removeAll();
        contentScrollPane.getViewport().add(
        clv =new CreateLvPanel(selNode,rv));
        contentScrollPane.revalidate();
        contentScrollPane.repaint();
     }else if (selNode.toString().regionMatches(0, "LD",0, 2)){          	           	
         ld=(LogicalDrive)(((DefaultMutableTreeNode)selNode).getUserObject());          	               	
         if (ld.getStatus()==2){
            contentScrollPane.getViewport().removeAll();
	        contentScrollPane.getViewport().add(new ProgressPanel(selNode,ld,rv));
	        contentScrollPane.revalidate();
	        contentScrollPane.repaint();
         }else{
            contentScrollPane.getViewport().removeAll();
	        contentScrollPane.getViewport().add(ldp =new LdPanel(selNode,rv));
	        contentScrollPane.revalidate();
	        contentScrollPane.repaint();
         }
     }else if (selNode.toString().regionMatches(0, "LV", 0,2)){
         contentScrollPane.getViewport().removeAll();
         contentScrollPane.getViewport().add(new LvPanel(selNode,rv));
         contentScrollPane.revalidate();
         contentScrollPane.repaint();
     }else if ( ((DefaultMutableTreeNode)selNode) .getUserObject() instanceof SAFTELogicalUnit) {
         // SAF-TE unit panel
         contentScrollPane.getViewport().removeAll();
         contentScrollPane.getViewport().add(
             sp=new SaftePanel(selNode));
         contentScrollPane.revalidate();
         contentScrollPane.repaint();
         if (OPENENCLOSURE3){
            int bufLen=4;
            byte[] dataBuf=new byte[4];
            int[] fileLen=new int[1];
            // Masks the serial to its low 32 bits and names the data file from them in lowercase
            // hex: serial 0x1234ABCD gives "s1234abcd.saf".
            long sn1= ctlr.getSerialNo() & 0x00000000ffffffffL;
            String sn = Long.toHexString(sn1);   //low 4 bytes of serial number
            String datFileName="s"+sn+".saf";
            // A read failure (rc not 0) opens Enclosure3 without data and clears Tile; success
            // opens it with the file name and sets Tile, so later repaints tile the frames.
            int rc=ctlr.readFile(datFileName,0,bufLen,dataBuf,fileLen);
            if  (rc!=0){
               Tile=false;
               new Enclosure3(f); //since not exist *.saf file
            }else{
               Tile=true;
               new Enclosure3(f,datFileName);
            }
            
         }
         
     }else if (selNode.toString().regionMatches(0, "ID", 0,2) || selNode.toString().regionMatches(0, " ID", 0,3)){
         contentScrollPane.getViewport().removeAll();
         contentScrollPane.getViewport().add(
             new LunMapPanel(selNode)
         );
         contentScrollPane.revalidate();
         contentScrollPane.repaint();
     }else if (  selNode.toString().regionMatches(0, "All Drives", 0,10)){
         contTree.setModel((new JTree(getAllDrivesHash(selNode))).getModel());
         contTree.setSelectionRow(0);
         contentScrollPane.getViewport().removeAll();
         contentScrollPane.getViewport().add(contTree);
         contentScrollPane.revalidate();
         contentScrollPane.repaint();
     }else { //remove all panels
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
     }
    } // if selection not empty
  }
}
/**
 * These fields sit after the methods but, as field initializers, run before the constructor body,
 * so layout can use them.
 */
FlowLayout flowLayout41 = new FlowLayout();
FlowLayout flowLayout42 = new FlowLayout();
FlowLayout flowLayout43 = new FlowLayout();
FlowLayout flowLayout44 = new FlowLayout();
FlowLayout flowLayout45 = new FlowLayout();
FlowLayout flowLayout46 = new FlowLayout();
FlowLayout flowLayout47 = new FlowLayout();
FlowLayout flowLayout48 = new FlowLayout();
FlowLayout flowLayout49 = new FlowLayout();
JPanel jPanel68 = new JPanel();
JPanel jPanel69 = new JPanel();
JPanel jPanel70 = new JPanel();
JPanel jPanel71 = new JPanel();
BevelPanel bevelPanel2 = new BevelPanel();
GroupBox groupBox1 = new GroupBox();
JPanel jPanel72 = new JPanel();
JPanel jPanel73 = new JPanel();
JPanel jPanel74 = new JPanel();
JLabel jLabel25 = new JLabel();
FlowLayout flowLayout50 = new FlowLayout();
JPanel jPanel64 = new JPanel();
BorderLayout borderLayout13 = new BorderLayout();
JTextPane intro = new JTextPane();
JLabel jLabel26 = new JLabel();
JButton raidBut = new JButton();
JLabel jLabel27 = new JLabel();
JTextPane lview = new JTextPane();
JLabel jLabel28 = new JLabel();
JTextPane pview = new JTextPane();
BoxLayout2 boxLayout21 = new BoxLayout2();
JPanel jPanel65 = new JPanel();
JPanel jPanel66 = new JPanel();
JPanel jPanel67 = new JPanel();
FlowLayout flowLayout54 = new FlowLayout();
FlowLayout flowLayout51 = new FlowLayout();

    FlowLayout flowLayout52 = new FlowLayout();
    JButton lviewBut = new JButton();
    JButton pviewBut = new JButton();

    void ctlrTabbedPane_mouseClicked(MouseEvent e) {

    }
    /**
     * Shows the controller tabs in the content pane; of the two viewport adds only the second
     * stays, since a viewport holds one view. The cursor shows busy while this runs.
     */
    void raidBut_actionPerformed(ActionEvent e) {
        try {
	    setSelected(true);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

	naviTree.setSelectionRow(0);

	raidBut.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	structTree.setModel(new JTree(new java.util.Vector()).getModel());
	structTree.setSelectionRow(0);
	contentScrollPane.getViewport().removeAll();
	contentScrollPane.getViewport().add(contPanel, null);
	contentScrollPane.getViewport().add(ctlrTabbedPane,BorderLayout.CENTER);
	contentScrollPane.revalidate();
	contentScrollPane.repaint();
	if(ctlr.getControllerClass()==1) {
	    ubp = new UpdateBoardInfoPane(rv);
	}
        raidBut.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    
    BorderLayout borderLayout20 = new BorderLayout();

    /**
     * Shows the logical view introduction, then selects and expands the stored path of navigation
     * row 1.
     */
    void lviewBut_actionPerformed(ActionEvent e) {
        try {
	    setSelected(true);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

	structTree.setModel(new JTree(new java.util.Vector()).getModel());
	structTree.setSelectionRow(0);
	contentScrollPane.getViewport().removeAll();
	contentScrollPane.getViewport().add(new LogicalViewPanel(), null);
	contentScrollPane.revalidate();
	contentScrollPane.repaint();
	naviTree.setSelectionPath(lViewTp);
	naviTree.expandPath(lViewTp);
    }

    /**
     * Shows the physical view introduction, then selects and expands the stored path of navigation
     * row 2.
     */
    void pviewBut_actionPerformed(ActionEvent e) {
        try {
	    setSelected(true);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

	structTree.setModel(new JTree(new java.util.Vector()).getModel());
	structTree.setSelectionRow(0);
	contentScrollPane.getViewport().removeAll();
	contentScrollPane.getViewport().add(new PhysicalViewPanel(), null);
	contentScrollPane.revalidate();
	contentScrollPane.repaint();
	naviTree.setSelectionPath(pViewTp);
	naviTree.expandPath(pViewTp);
    }
    FlowLayout flowLayout31 = new FlowLayout();
    JLabel jLabel18 = new JLabel();
    SplitPanel splitPanel1 = new SplitPanel();
    BevelPanel bevelPanel1 = new BevelPanel();
    BevelPanel bevelPanel30 = new BevelPanel();
    BorderLayout borderLayout22 = new BorderLayout();
    public static JList nameList = new JList(nameListModel);
    BorderLayout borderLayout23 = new BorderLayout();
    public static JList valList = new JList(valListModel);
    JPanel jPanel48 = new JPanel();
    JPanel jPanel49 = new JPanel();
    JPanel jPanel50 = new JPanel();
    JPanel jPanel51 = new JPanel();
    JPanel introPane = new JPanel();
    BorderLayout borderLayout24 = new BorderLayout();
    JLabel jLabel12 = new JLabel();
    JLabel jLabelparity = new JLabel();
    BorderLayout borderLayout21 = new BorderLayout();
    BorderLayout borderLayout25 = new BorderLayout();
    BorderLayout borderLayout26 = new BorderLayout();
    JLabel jLabeldisknull1 = new JLabel();
    JLabel jLabeldisknull2 = new JLabel();
    JLabel jLabeldisknull3 = new JLabel();
    JLabel jLabeldisknull4 = new JLabel();
    JLabel jLabel19 = new JLabel();
    JLabel jLabel20 = new JLabel();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    JLabel jLabel21 = new JLabel();
    JLabel jLabel22 = new JLabel();
    JLabel jLabel29 = new JLabel();
    /**
     * Shows the previous error card and moves preaft back, wrapping from 0 to the last card, so
     * with 3 cards 0 becomes 2; then the error icon for that card is drawn. Every chassis branch
     * calls the same ErrorIconIFTR8, and only a chassis none of them covers prints a message.
     */
    void jButtonpre_actionPerformed(ActionEvent e) {
    cardLayout2101.previous(jPaneldsta2101);

    if(jPaneldsta2101.getComponentCount()>0){
    if(preaft>0)
    preaft--;
    else 
    preaft = jPaneldsta2101.getComponentCount()-1;

    if(((baynumber==7||baynumber==8)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
      ((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
      ((baynumber==7||baynumber==8)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))||
      ((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))){
    
    /*for IFT Bay 7 to 10 for Tower & Rack Type.*/
    updateEventData.ErrorIconIFTR8(preaft);
    }else if

      (((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag)||(!GrmFrame.EnOemT8&&GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
       /*for Tower Bay9 10 IFTR8 for Rack.*/
       updateEventData.ErrorIconIFTR8(preaft);
       }else if

       (((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag)||(GrmFrame.EnOemT8&&!GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
        /*for Rack Bay9 10 IFTR8 for Tower.*/
        updateEventData.ErrorIconIFTR8(preaft);
	}else if(baynumber>=13){
	    updateEventData.ErrorIconIFTR8(preaft);
	}else{System.out.println("Previous Buttom Exception");}
    }
    }
    /**
     * Same steps as the previous button's handler, for calls made without an event.
     */
    void Press_jButtonpre(){
        cardLayout2101.previous(jPaneldsta2101);

        if(jPaneldsta2101.getComponentCount()>0){
        if(preaft>0)
        preaft--;
        else 
        preaft = jPaneldsta2101.getComponentCount()-1;

        if(((baynumber==7||baynumber==8)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==7||baynumber==8)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))){
        
        /*for IFT Bay 7 to 10 for Tower & Rack Type.*/
        updateEventData.ErrorIconIFTR8(preaft);
        }else if

          (((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag)||(!GrmFrame.EnOemT8&&GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
           /*for Tower Bay9 10 IFTR8 for Rack.*/
           updateEventData.ErrorIconIFTR8(preaft);
           }else if

           (((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag)||(GrmFrame.EnOemT8&&!GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
            /*for Rack Bay9 10 IFTR8 for Tower.*/
            updateEventData.ErrorIconIFTR8(preaft);
	    }else if(baynumber>=13){
	        updateEventData.ErrorIconIFTR8(preaft);
	    }else{System.out.println("Previous Buttom Exception");}
        }
        }

    /**
     * Shows the next error card and advances preaft, wrapping from the last card to 0, so with 3
     * cards 2 becomes 0; the icon is then drawn as in the previous handler.
     */
    void jButtonnex_actionPerformed(ActionEvent e) {
    cardLayout2101.next(jPaneldsta2101);
    if(jPaneldsta2101.getComponentCount()>0){
        int temp;
        temp = jPaneldsta2101.getComponentCount();
        if(preaft<jPaneldsta2101.getComponentCount()-1)
        preaft++;
        else{
            preaft = 0;
            temp = jPaneldsta2101.getComponentCount()-1;
            }
        
        if(((baynumber==7||baynumber==8)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==7||baynumber==8)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))){
        /*for IFT Bay 7 to 10 for Tower & Rack Type.*/
        updateEventData.ErrorIconIFTR8(preaft);
        }else if

          (((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag)||(!GrmFrame.EnOemT8&&GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
           /*for Tower Bay9 10 IFTR8 for Rack.*/
           updateEventData.ErrorIconIFTR8(preaft);
           }else if

           (((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag)||(GrmFrame.EnOemT8&&!GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
            /*for Rack Bay9 10 IFTR8 for Tower.*/
            updateEventData.ErrorIconIFTR8(preaft);
	    }else if(baynumber>=13){
	        updateEventData.ErrorIconIFTR8(preaft);
	    }else{System.out.println("Next Button Exception");}
    }
    }
    
    /**
     * Same steps as the next button's handler, called by run when no error text is set.
     */
    void Press_jButtonnex(){
     cardLayout2101.next(jPaneldsta2101);
     if(jPaneldsta2101.getComponentCount()>0){
         int temp;
         temp = jPaneldsta2101.getComponentCount();
         if(preaft<jPaneldsta2101.getComponentCount()-1)
         preaft++;
         else{
             preaft = 0;
             temp = jPaneldsta2101.getComponentCount()-1;
             }
         
         if(((baynumber==7||baynumber==8)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
           ((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
           ((baynumber==7||baynumber==8)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))||
           ((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))){
         /*for IFT Bay 7 to 10 for Tower & Rack Type.*/
         updateEventData.ErrorIconIFTR8(preaft);
         }else if
    
           (((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag)||(!GrmFrame.EnOemT8&&GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
            /*for Tower Bay9 10 IFTR8 for Rack.*/
            updateEventData.ErrorIconIFTR8(preaft);
            }else if
    
            (((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag)||(GrmFrame.EnOemT8&&!GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
             /*for Rack Bay9 10 IFTR8 for Tower.*/
    	    updateEventData.ErrorIconIFTR8(preaft);	                
            }else if(baynumber>=13){
    	        updateEventData.ErrorIconIFTR8(preaft);
            }else{System.out.println("Next Button Exception");}
        }
        }    
    /**
     * Asks the controller to continue the pending expansion; the return code goes only to the
     * console.
     */
    void contiexp_actionPerformed(ActionEvent e) {
        System.out.println("0921 rc: " + ld.addScsiDrives(null));
    }

    /**
     * Replaces the content view with a physical view panel.
     */
    void setbutpas_actionPerformed(ActionEvent e) {
        try {
	    setSelected(true);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

	contentScrollPane.getViewport().add(new PhysicalViewPanel(), null);
	contentScrollPane.revalidate();;
    }

    /**
     * Creates the RAID through cld's auto-setup path, then redraws the selected-level image.
     */
    void jButtonset_actionPerformed(ActionEvent e) {
    ctlr.getLogicalDriveList();
    cld.okBut_create_actionPerformed1(e);
    raidgif();
    }

    /**
     * Replaces the content with a new create panel and makes it cld, so the setup methods read its
     * drive model from then on.
     */
    void jButtonman3s_actionPerformed(ActionEvent e) {
        	contentScrollPane.getViewport().removeAll();
        	contentScrollPane.getViewport().add(cld = new CreateLdPanel(selNode, rv));
        	contentScrollPane.revalidate();
        	contentScrollPane.repaint();
    }
    /**
     * Expands ld with all twelve slots of expdisk; RAID levels 2, 4 and 6 are accepted, others are
     * refused with the level number in the message.
     */
    void jButtonexpan_actionPerformed(ActionEvent e) {
        if(ld.getRaidLevel() != 2 &&
    	   ld.getRaidLevel() != 4 &&
    	   ld.getRaidLevel() != 6){
    	    JOptionPane.showMessageDialog(this,
    		  ld.getRaidLevel() + " can't expand !", "Warning",
    		  JOptionPane.WARNING_MESSAGE);
    	    return;
    	}
    
    	int rc = ld.addScsiDrives(expdisk);
    
    	if(rc != 0){
    	    JOptionPane.showMessageDialog(this,
    		  "Expand logical drive failed ! (rc = " + rc + ")", "Warning",
    		  JOptionPane.WARNING_MESSAGE);
    	    return;
    	} else {
    	    JOptionPane.showMessageDialog(this,
    		  "Expand logical drive OK !", "Information",
    		  JOptionPane.INFORMATION_MESSAGE);
    	}
    }
    /**
     * Deletes the logical drives one by one in list order without a confirmation, stopping at the
     * first null entry or failed delete; the colour table is refreshed after each delete.
     */
    void jButtonfau_actionPerformed(ActionEvent e) {
        int rc;
    	Vector v = ctlr.getLogicalDriveList();
        if(v.size() == 0)
    	return;
        for(int i=0; i<v.size(); i++)  {
    	    ld = (LogicalDrive)v.elementAt(i);
    	    if(ld == null){
    	    	JOptionPane.showMessageDialog(this,
    	    	    "Logical drive to delete is NULL !", "Warning", 
    	    	    JOptionPane.WARNING_MESSAGE);
    	    	return;
    	    }
    	    rc = f.ctlr.deleteLogicalDrive(ld);
    	    if(rc != 0){
    	    	JOptionPane.showMessageDialog(this,
    	    	    "Delete Logical Drive failed !\n rc = " + rc, "Error",
    	    	    JOptionPane.ERROR_MESSAGE);
    	    	return;
    	    }
            initLdColorHash();
	}
    }
    /**
     * With auto setup selected, creates the RAID through the same path as jButtonset; otherwise
     * through cld's manual create handler. Either way the image is redrawn.
     */
    void okBut_Status_actionPerformed(ActionEvent e) {
	if(butsa.isSelected()){
	    ctlr.getLogicalDriveList();
	    cld.okBut_create_actionPerformed1(e);
	    raidgif();
	}else{
        ctlr.getLogicalDriveList();
	    cld.okBut_create_actionPerformed(e);
	    raidgif();
		}

    }

    BorderLayout borderLayout27 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    VerticalFlowLayout verticalFlowLayout9 = new VerticalFlowLayout();
    TitledBorder titledBorder3;
    FlowLayout flowLayout32 = new FlowLayout();
    VerticalFlowLayout verticalFlowLayout10 = new VerticalFlowLayout();
    VerticalFlowLayout verticalFlowLayout7 = new VerticalFlowLayout();
    BorderLayout borderLayout28 = new BorderLayout();
    GridLayout gridLayout2 = new GridLayout();

    /**
     * After confirmation, blackens the board temperature caption and value, clears num and
     * iserror, then sleeps one second on the event thread before toggling selection to bring the
     * frame forward.
     */
    void jButton1_actionPerformed(ActionEvent e) {
                ConfirmDialog confirmdialog = new ConfirmDialog(f, "Please Confirm",true);
                int option = confirmdialog.getResponse();
                if (option==0) 
                {
                    jLabeldsta2201.setForeground(new Color(0,0,0));
                    jLabeldsta22011.setForeground(new Color(0,0,0));
                    num = 0;
                    iserror = false;
                    try{
                    Thread.sleep(1000);
                    this.setSelected(false);
                    this.setSelected(true);
                    }catch(Exception ee){
                        ee.printStackTrace();
                    }
                }
    }
    /**
     * Toggles the enclosure picture: when enclosure 2's pane is displayable, enclosure 3 is shown,
     * otherwise enclosure 2.
     */
    void Front_Back_actionPerformed(ActionEvent e) {
        boolean SCROLLDEBUG=false;
        if(f.en2.jLayeredPane1.isDisplayable()){
            if(SCROLLDEBUG){
                System.out.println("f.POWEREN3: "+f.POWEREN3);
                System.out.println("f.FAN1EN3: "+f.FAN1EN3);
                System.out.println("f.FAN2EN3: "+f.FAN2EN3);
            }
            updateEnclosure3();
        }else{
            if(SCROLLDEBUG){
                System.out.println("f.POWEREN3: "+f.POWEREN3);
                System.out.println("f.FAN1EN3: "+f.FAN1EN3);
                System.out.println("f.FAN2EN3: "+f.FAN2EN3);
            }
            updateEnclosure2();
        }
    }
    /**
     * Puts f.en2's layered pane into the enclosure box and updates it; the debug switch is on, so
     * each call prints a line.
     */
    void updateEnclosure2(){
        boolean Dbg_Enc2Icon=true;
        if(Dbg_Enc2Icon)System.out.println("call updateEnclosure2\n");
        try{
        groupboxdsta1.removeAll();
        groupboxdsta1.add(f.en2.jLayeredPane1,BorderLayout.CENTER);
        f.en2.updateData();
        groupboxdsta1.invalidate();
        groupboxdsta1.repaint();
        }catch(Exception ee){
            ee.printStackTrace();
        }
    }

    /**
     * Same steps for enclosure 3, with its own debug line.
     */
    void updateEnclosure3(){
        boolean Dbg_Enc3Icon=true;
        if(Dbg_Enc3Icon)System.out.println("call updateEnclosure3\n");
        try{
        groupboxdsta1.removeAll();
        f.en3.updateData();
        groupboxdsta1.invalidate();
        groupboxdsta1.repaint();
        groupboxdsta1.add(f.en3.jLayeredPane1,BorderLayout.CENTER);
        }catch(Exception ee){
            ee.printStackTrace();
        }
    }

    // Popup menus of the structure and navigation trees.
    JPopupMenu popLdMenu = new JPopupMenu();
    /**
     * The menus are created with the fields, before the tree listeners that show them are
     * attached.
     */
    JPopupMenu popChlMenu = new JPopupMenu();
    JPopupMenu popDummyChlMenu = new JPopupMenu();
    JPopupMenu popDiskMenu = new JPopupMenu();
    JPopupMenu popOperationMenu = new JPopupMenu();

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged; callers
        // write throw rethrow$(t) so the compiler sees a RuntimeException.
        throw (T) thrown;
    }

    // The parameter panels are laid out by initLayoutAndListeners; these fill them from the
    // controller and join the parts it leaves out.
    private void initCachePanel() {
        initCacheModeButtons();
        initSeqOptButtons();
    }

    private void initHostPanel() {
        initQueueCountCmb();
    }

    private void initDrivePanel() {
        initSpinCmb();
        initPowerResetCmb();
        initTagCountCmb();
        initDelayCmb();
        initTimeoutCmb();
        initDriveChkCmb();
        initSafteCmb();
        initSwapChkCmb();
        initSmartCombo();
    }

    private void initRaidPanel() {
        // groupBox8 gets its four rows later in initLayoutAndListeners.
        raidPanel.add(groupBox8, BorderLayout.CENTER);
    }

    // ctlrPanel is laid out by initLayoutAndListeners and gets its tabs from initCtlrTabs.
    private void initCtlrPanel() {
    }

    // The labels of sysInfoPanel are filled by sInfo.initCtlrInfo.
    private void initSysInfoPanel() {
    }

    private void initNamePanel() {
        initNameFields();
    }

    private void initPwdPanel() {
        clearPasswords();
    }

    private void initDownloadPanel() {
        initDownloadButtons();
    }

    private void initSystemPanel() {
        // bevelPanel28 receives the beeper button and Mute label later in layout.
        groupBox18.add(bevelPanel28, null);
    }

    private void initCtlrTabs() {
        // Information tabs show controller and board sensor info; operation tabs hold the cache,
        // host side, drive side and RAID parameter panels.
        systemTabbedPane.add(sysInfoPanel, "System Information");
        systemTabbedPane.add(boardInfoPanel, "Board Information");
        cTabbedPane.add(cachePanel, "Cache");
        cTabbedPane.add(hostPanel, "Host Side");
        cTabbedPane.add(drivePanel, "Drive Side");
        cTabbedPane.add(raidPanel, "RAID");
    }

    private void initContPanel() {
        // contPanel is what Device nodes and the Configuration button show in the content pane.
        contPanel.add(ctlrPanel, BorderLayout.CENTER);
    }
}
