package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.event.DateTime;
import com.quadefen.raidclass.event.RaidEvent;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;

/**
 * Instance field initializers run before the constructor body each time, so every component below
 * exists, unparented and unlaid-out, before any construction code runs.
 */
public class RaidView extends JInternalFrame implements Runnable
{
  FlowLayout flowLayout21 = new FlowLayout();
  FlowLayout flowLayout22 = new FlowLayout();
  FlowLayout flowLayout21exp = new FlowLayout();
  FlowLayout flowLayout22exp = new FlowLayout();
  FlowLayout flowLayout24exp = new FlowLayout();
  BevelPanel bevelPanel24 = new BevelPanel();
  // Device Panel Layout Codes
  FlowLayout flowLayout23 = new FlowLayout();
  /**
   * Panels named for compass points (n, s, e, w, c) are meant for the matching BorderLayout
   * regions. Swapping them moves content between edges.
   */
  JPanel jPanel31 = new JPanel();
  JPanel jPanel32 = new JPanel();
  JPanel jPanel33 = new JPanel();
  BorderLayout borderLayout11 = new BorderLayout();
  BevelPanel bevelPanel25 = new BevelPanel();
  BevelPanel bevelPanel26 = new BevelPanel();
  BevelPanel bevelPanel27 = new BevelPanel();
  /**
   * A BoxLayout2 instance, like any layout object, should be set on only one container. Sharing
   * one across panels mixes their layouts.
   */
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
   * These buttons get their captions here, while the OK and Cancel buttons below are created
   * without text. Those need their text set before they are shown.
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
  /**
   * This border is never created here and stays null until assigned, so any use before that throws
   * NullPointerException.
   */
  TitledBorder titledBorder1;
  JPanel jPanel38 = new JPanel();
  JPanel jPanel39 = new JPanel();

  /**
   * The chooser stays null until assigned. Creating it later keeps file-system access out of frame
   * construction.
   */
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
   * These mouse adapters are static and start out null. An assignment from any instance replaces
   * the adapter for all instances, and only the last one assigned stays.
   */
  static  MouseAdapter structMa ;
  static MouseAdapter naviMa;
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
  /**
   * The doubled spaces in these titles are shown exactly as written.
   */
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
   * All eight key adapters start as null. Each must be assigned before it is passed to a
   * component.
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
  /**
   * The spaces around "Mute" are part of the label and widen the button. Removing them changes the
   * button's preferred size in flow layouts.
   */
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
  /**
   * dstaPanel, with its centre and south sub-panels, groups the status display and its Mute/Cancel
   * buttons.
   */
  BevelPanel dstaPanel = new BevelPanel();
  BevelPanel bevelPaneldstac = new BevelPanel();
  BorderLayout borderLayoutdstac = new BorderLayout();
  BevelPanel bevelPaneldstas = new BevelPanel();
  BorderLayout borderLayoutdstas = new BorderLayout();
  /**
   * This matches okBut_Status in label, spaces included, so the two status panels' buttons are the
   * same size.
   */
  JButton OK_dsta =  new JButton(" Mute ");
  JButton Cancel_dsta =  new JButton("Cancel");
  String statusstring;
  /**
   * This model is static, so every RaidView shares one event list, and events added through any
   * window show in all of them. It must stay declared above evtList, because static fields are set
   * up in source order and evtList reads it when it is built.
   */
  public static DefaultListModel evtListModel 	= new DefaultListModel ();
  /**
   * This model is separate from both the static evtListModel and defaultListModelevt below. The
   * names differ only in letter case, so check which one a list is bound to before adding events.
   */
  DefaultListModel defaultlistmodelevt = new DefaultListModel();
  /**
   * Built once when the class loads and bound to the shared evtListModel. A Swing component has
   * only one parent, so adding this list to a second RaidView's layout moves it out of the first.
   */
  public static JList evtList			= new JList (RaidView.evtListModel);
  /**
   * The thread fields stay null until a thread is created. Check for null before calling join or
   * interrupt on them.
   */
  Thread ctlrThread;

  Thread ttt ;
  Thread tmpThread;

  /**
   * These hold the event currently being processed and its parsed date and time. Being instance
   * fields, their contents last between calls and are not local to one.
   */
  Vector  evtVect;
  RaidEvent evt;
  DateTime dt;
  String date,time;

  JScrollPane jPanelevt = new JScrollPane();
  JScrollPane jScrollPaneevt = new JScrollPane();

  BevelPanel evtlogPanel = new BevelPanel(); 
  BoxLayout2 boxLayoutevtlog = new BoxLayout2(); 
  JList listevt = new JList();
  /**
   * This is a separate model from defaultlistmodelevt above. A list bound to one does not see
   * changes made to the other.
   */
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
   * These labels are public static, so one set exists for the whole class. Text set from any code
   * reaches whatever window currently holds them, and adding them to a new container takes them
   * out of the old one.
   */
  public static  JLabel jLabeldsta2101= new JLabel();
  public static  JLabel jLabeldsta2102= new JLabel();
  public static  JLabel jLabeldsta2103= new JLabel();

  /**
   * The initial captions are placeholders for the readings. Code that writes values here should
   * keep these captions or repeat them.
   */
  public static JLabel jLabeldsta2201 = new JLabel("Board Temp:");
   public static JLabel jLabeldsta2204 = new JLabel("CPU Temp:");
   public static JLabel jLabeldsta2202 = new JLabel("3.3 Voltage:");

}
