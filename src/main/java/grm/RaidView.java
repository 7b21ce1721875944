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

/**
 * The RAID management window. Holds the state flags, tree and panel
 * references, and the Swing controls used to build the view.
 */
public class RaidView extends JInternalFrame implements Runnable {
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
     * The static flags from here to RackMountFlag belong to the class, not to one window. Every
     * RaidView instance reads and writes the same values, so setting one for a window changes it
     * for all.
     */
    public static boolean T6 = false;
    public static boolean R6 = false;
    public static boolean T8 = false;
    public static boolean R8 = false;
    public static boolean TC = false;
    public static boolean RC = false;
    boolean OldEnclosure = true;
    boolean SAFTE = false;
    boolean Tile;
    boolean CheckClosed = true;
    public static boolean XORRebuild = false;
    public static boolean XORExpand = false;
    public static boolean XORScanning = false;
    public static boolean MultiRAID = false;
    public static boolean TowerFlag = false;
    public static boolean RackMountFlag = false;
    /**
     * Fields initialise in declaration order. These helpers receive this before the constructor
     * body runs and before the fields declared after them are assigned, so at that moment those
     * fields still hold null, false or 0.
     */
    StaticInfo sInfo = new StaticInfo(this);
    DynamicInfo dInfo = new DynamicInfo(this);
    UpdateEventData updateEventData = new UpdateEventData( this);
    ScsiId scsiid = new ScsiId(this);
    ScsiId2 scsiid2 = new ScsiId2(this);
    MultiRAIDLDPanel mRAIDLD = new MultiRAIDLDPanel();
    MultiRAIDLUNPanel mRAIDLUN = new MultiRAIDLUNPanel();
    MultiRAIDExpPanel mRAIDExp = new MultiRAIDExpPanel();
    MultiRAIDScrubPanel mRAIDScrub = new MultiRAIDScrubPanel();
    int baynumber = 0;
    int finalonlinedrive = 0;
    int finalsparedrive = 0;
    int displaydrivescount = 0;
    int ChannelOffset = 0;
    TreePath pViewTp;
    TreePath lViewTp;
    public boolean isSafteControllerExist;
    public boolean isIicBusControllerExist;
    public boolean isRaidBoardSensorExist;
    SAFTELogicalUnit board;
    public static SAFTELogicalUnit iic;
    SAFTEDevice[] bdev;
    public SAFTESensor bTemp;
    public SAFTESensor bTemp1;
    public SAFTESensor cTemp;
    public SAFTESensor p1;
    public SAFTESensor p2;
    public SAFTESensor p3;
    SAFTELogicalUnit[] lu;
    /**
     * The diamond on a raw declared type gives Hashtable<Object,Object>. Hashtable rejects null
     * keys and values with NullPointerException. The table is static, so all windows share one
     * mapping.
     */
    public static Hashtable ldColorHash = new Hashtable<>();
    /**
     * The palette holds eight names, indexed 0 to 7. Any lookup with an index of 8 or more must
     * wrap or be bounded, or it throws ArrayIndexOutOfBoundsException.
     */
    public static String[] color = {"yellow", "cyan", "light green", "blue", "orange", "purple", "green", "magenta"};
    public static boolean downloadOk = false;
    public static boolean yesraidviewclosed = false;
    boolean readyexp;
    boolean startexp;
    boolean israidview1;
    boolean israidview2;
    /**
     * Declared long so a size is not truncated to the 32-bit int range.
     */
    public long expsize = 0L;
    public int exprc;
    int expindex;
    public static boolean isevent = false;
    public static int entrycount;
    /**
     * This value is static and public, so a change made from any window or class applies to every
     * instance.
     */
    public static int sleeptime = 1300;
    public static boolean isready = true;
    public static boolean isbusy = false;
    public static boolean iserror = false;
    boolean islderror = false;
    public static boolean temperature = false;
    public static boolean voltage = false;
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
    boolean iscreate = false;
    boolean isdirty = false;
    boolean parityflag = false;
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
    LogicalDrive ld;
    LogicalDrive ld1;
    /**
     * This copies whatever GrmFrame.ctlr refers to when the window is constructed. If the static
     * is later reassigned, this field keeps the old reference.
     */
    Device ctlr = GrmFrame.ctlr;
    /**
     * This is assigned before cld further down. It must stay above that field, because cld reads
     * rv during initialisation and would otherwise receive null.
     */
    RaidView rv = this;
    public static StatisticsCache sc;
    public static GrmFrame f;
    /**
     * This is handed a partly built this, like the helpers above it. Fields declared below this
     * line are still at their defaults when its constructor runs.
     */
    LDLUNStatus ldLUNStatus = new LDLUNStatus(this);
    EvtLog el;
    EvtAllLog eal;
    FaultBusPanel faultbus;
    /**
     * The argument 0 is BevelBorder.RAISED. SoftBevelBorder takes the same constant.
     */
    BevelBorder bevel = new BevelBorder(0);
    SoftBevelBorder softBevel = new SoftBevelBorder(0);
    BorderLayout borderLayout1 = new BorderLayout();
    SplitPanel raidViewSplitPane = new SplitPanel();
    JScrollPane contentScrollPane = new JScrollPane();
    JScrollPane navigateScrollPane = new JScrollPane();
    JScrollPane structureScrollPane = new JScrollPane();
    JScrollPane diskScrollPane = new JScrollPane();
    JPanel diskJPanel = new JPanel();
    public static DefaultTreeModel naviTreeModel;
    /**
     * An empty Vector gives a tree with a root and no children. These trees are static, so every
     * window shows and changes the same JTree instances. A component can have only one parent, so
     * adding one to a second window removes it from the first.
     */
    public static JTree naviTree = new JTree(new Vector());
    public static JTree naviTree1 = new JTree(new Vector());
    Object selNode;
    Object selNodeTest;
    /**
     * These start as distinct non-null objects, so reads made before any selection do not meet
     * null. They still match no real tree node by identity.
     */
    public static Object naviSelNode = new Object();
    public static Object structSelNode = new Object();
    Channel chl;
    public static DefaultTreeModel structTreeModel;
    public static JTree structTree = new JTree(new Vector());
    public static JTree contTree = new JTree(new Vector());
    static int passevts = 0;
    static int num = 0;
    static int preaft;
    Disk dsk;
    /**
     * Fixed at twelve slots, in line with the twelve jLabeldisk labels below. An index outside 0
     * to 11 throws.
     */
    Disk[] expdisk = new Disk[12];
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
    /**
     * Each radio button takes its caption from its constructor. Buttons without text, such as
     * wbBut, must be labelled elsewhere before they show anything.
     */
    JRadioButton butsn = new JRadioButton("Non-RAID");
    JRadioButton butsa = new JRadioButton("Auto RAID Setup");
    JRadioButton buts0 = new JRadioButton("RAID 0");
    JRadioButton buts1 = new JRadioButton("RAID 1");
    JRadioButton buts3 = new JRadioButton("RAID 3");
    JRadioButton buts5 = new JRadioButton("RAID 5");
    JRadioButton buts1s = new JRadioButton("RAID 1+Spare");
    JRadioButton buts3s = new JRadioButton("RAID 3+Spare");
    JRadioButton buts5s = new JRadioButton("RAID 5+Spare");
    /**
     * butsspa and jRadioButtonspa share a caption but are separate components. A button belongs to
     * at most one ButtonGroup and one parent, so a single instance cannot serve two places.
     */
    JRadioButton butsspa = new JRadioButton("Spare Drive");
    JRadioButton jRadioButtonspa = new JRadioButton("Spare Drive");
    /**
     * A ButtonGroup keeps at most one selected member. Buttons are enrolled elsewhere, so until
     * then each button toggles on its own.
     */
    ButtonGroup cacheBg = new ButtonGroup();
    ButtonGroup optiBg = new ButtonGroup();
    GroupBox optiBox = new GroupBox();
    JRadioButton ranBut = new JRadioButton();
    JRadioButton seqBut = new JRadioButton();
    ChlSettingPanel csp;
    /**
     * At this point selNode has not been assigned and is null, so the panel is built with a null
     * node. rv is already set to this because it is declared earlier.
     */
    CreateLdPanel cld = new CreateLdPanel(selNode, rv);
    CreateLvPanel clv;
    /**
     * These panel references are static, so the panel one window assigns replaces the one any
     * other window assigned.
     */
    public static LdPanel ldp;
    public static DrvSettingPanel dsp;
    public static UpdateBoardInfoPane ubp;
    SaftePanel sp;
    FaultBusPanel fb;
    IicBusPanel ib;
    public static ProgressPanel pp;
    GroupBox groupBox2 = new GroupBox();
    /**
     * With a raw declared type, the diamond infers JComboBox<Object>. The combo boxes below with
     * no diamond are raw, and both forms accept any item type.
     */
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
     * JPasswordField returns its contents through getPassword() as a char array. getText() is
     * deprecated on it. The exp fields next to it are plain JTextField and show what is typed.
     */
    JPasswordField newPwd = new JPasswordField();
    JTextField expnewPwd = new JTextField();
    JPasswordField verPwd = new JPasswordField();
    JTextField expverPwd = new JTextField();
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
}
