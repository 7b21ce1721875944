/*
 * Lets the user view and change four fault bus devices (power supply, fan, temperature, UPS) on
 * the controller held by GrmFrame. Each device owns one bit, valued 1, 2, 4 or 8, in two
 * controller masks: an enable mask read by getFaultBusStatus and an active-signal mask read by
 * getFaultBusPolarity. The Monitor tab lists the enabled devices in a tree. The Device and Signal
 * pages edit the two masks through two-entry combo boxes whose selected index equals the bit's
 * state. The OK handlers pack the combos back into a mask and send it with setFaultBusParameter,
 * and every OK or Cancel then reselects the combos from what the controller reports.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Device;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

////////////////////////////////////////////////////
////  FaultBusPanel.java
////////////////////////////////////////////////////
public class FaultBusPanel extends BevelPanel
{
  /**
   * Copied from GrmFrame.ctlr at construction and used only for the setFaultBusParameter writes;
   * the read helpers below query GrmFrame.ctlr directly, so reads and writes reach the same device
   * only while that static field is not replaced.
   */
  Device ctlr;

  JTabbedPane  jTabbedPane1 = new JTabbedPane();
  BevelPanel  bevelPanel1 = new BevelPanel();
  BevelPanel  bevelPanel2 = new BevelPanel();
  JPanel  jPanel1 = new JPanel();
  JPanel  jPanel2 = new JPanel();
  BorderLayout  borderLayout1 = new BorderLayout();
  BorderLayout  borderLayout2 = new BorderLayout();
  BevelPanel  bevelPanel5 = new BevelPanel();
  GroupBox  groupBox1 = new GroupBox();
  JPanel  jPanel3 = new JPanel();
  JPanel  jPanel4 = new JPanel();
  JPanel  jPanel5 = new JPanel();
  FlowLayout  flowLayout1 = new FlowLayout();
  JLabel  jLabel1 = new JLabel();
  BorderLayout  borderLayout3 = new BorderLayout();
  JScrollPane  jScrollPane1 = new JScrollPane();
  /**
   * Static, so every FaultBusPanel shares this one tree, and each buildFbTree call swaps the model
   * seen by all of them; it starts empty and is filled during jbInit.
   */
  public static JTree  fbTree = new JTree(new Vector());
  JPanel  jPanel6 = new JPanel();
  JPanel  jPanel7 = new JPanel();
  JPanel  jPanel8 = new JPanel();
  JPanel  jPanel9 = new JPanel();
  BorderLayout  borderLayout4 = new BorderLayout();
  JTabbedPane  jTabbedPane2 = new JTabbedPane();
  BevelPanel  bevelPanel6 = new BevelPanel();
  BevelPanel  bevelPanel7 = new BevelPanel();
  JPanel  jPanel10 = new JPanel();
  JPanel  jPanel11 = new JPanel();
  JPanel  jPanel12 = new JPanel();
  JPanel  jPanel13 = new JPanel();
  BorderLayout  borderLayout5 = new BorderLayout();
  GroupBox  groupBox2 = new GroupBox();
  BevelPanel  bevelPanel8 = new BevelPanel();
  FlowLayout  flowLayout2 = new FlowLayout();
  JLabel  jLabel2 = new JLabel();
  BevelPanel  bevelPanel9 = new BevelPanel();
  FlowLayout  flowLayout3 = new FlowLayout();
  JButton  canBut_device = new JButton();
  JButton  okBut_device = new JButton();
  JPanel  jPanel14 = new JPanel();
  JPanel  jPanel15 = new JPanel();
  BevelPanel  bevelPanel10 = new BevelPanel();
  BevelPanel  bevelPanel11 = new BevelPanel();
  BevelPanel  bevelPanel12 = new BevelPanel();
  BevelPanel  bevelPanel13 = new BevelPanel();
  JLabel  jLabel3 = new JLabel();
  JComboBox powerCmb = new JComboBox();
  BoxLayout2  boxLayout22 = new BoxLayout2();
  JLabel  jLabel4 = new JLabel();
  JComboBox  fanCmb = new JComboBox();
  BoxLayout2  boxLayout23 = new BoxLayout2();
  JLabel  jLabel5 = new JLabel();
  JComboBox  upsCmb = new JComboBox();
  BoxLayout2  boxLayout24 = new BoxLayout2();
  JLabel  jLabel6 = new JLabel();
  JComboBox  tempCmb = new JComboBox();
  BoxLayout2  boxLayout25 = new BoxLayout2();
  VerticalFlowLayout  verticalFlowLayout1 = new VerticalFlowLayout();
  BorderLayout  borderLayout6 = new BorderLayout();
  GroupBox  groupBox3 = new GroupBox();
  BevelPanel  bevelPanel14 = new BevelPanel();
  FlowLayout  flowLayout4 = new FlowLayout();
  JLabel  jLabel7 = new JLabel();
  BevelPanel  bevelPanel15 = new BevelPanel();
  FlowLayout  flowLayout5 = new FlowLayout();
  JButton  okBut_signal = new JButton();
  JButton  canBut_signal = new JButton();
  JPanel  jPanel16 = new JPanel();
  JPanel  jPanel17 = new JPanel();
  VerticalFlowLayout  verticalFlowLayout2 = new VerticalFlowLayout();
  BevelPanel  bevelPanel16 = new BevelPanel();
  BevelPanel  bevelPanel17 = new BevelPanel();
  BevelPanel  bevelPanel18 = new BevelPanel();
  BevelPanel  bevelPanel19 = new BevelPanel();
  BoxLayout2  boxLayout21 = new BoxLayout2();
  JLabel  jLabel8 = new JLabel();
  JComboBox pActiveCmb = new JComboBox();
  JLabel  jLabel9 = new JLabel();
  JComboBox  fActiveCmb = new JComboBox();
  BoxLayout2  boxLayout26 = new BoxLayout2();
  JLabel  jLabel10 = new JLabel();
  JComboBox  uActiveCmb = new JComboBox();
  BoxLayout2  boxLayout27 = new BoxLayout2();
  JLabel  jLabel11 = new JLabel();
  JComboBox  tActiveCmb = new JComboBox();
  BoxLayout2  boxLayout28 = new BoxLayout2();
  JPanel jPanel18 = new JPanel();
  JPanel jPanel19 = new JPanel();

  //Construct the panel
  public FaultBusPanel() {
    // GrmFrame.ctlr has to be set before construction, because jbInit queries it through
    // buildFbTree and every combo initializer; a null there ends up in the catch below.
    ctlr = GrmFrame.ctlr;
    try {
      // Any exception from jbInit is printed and swallowed, so construction still succeeds and the
      // panel can appear only partly built.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    // Builds the hierarchy: this panel holds jTabbedPane1 with a Monitor tab (title over the tree
    // in a scroll pane) and an Operation tab whose nested jTabbedPane2 has Device and Signal
    // pages, each a group box of label-and-combo rows between a title and OK/Cancel buttons.
    this.setLayout(borderLayout1);
    jPanel1.setBackground(new Color(220, 255, 255));
    jPanel2.setBackground(new Color(220, 255, 255));
    bevelPanel1.setLayout(borderLayout2);
    bevelPanel5.setBevelInner(0);
    bevelPanel5.setLayout(flowLayout1);
    jLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    jLabel1.setForeground(Color.blue);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Fault Bus Device Status");
    groupBox1.setLayout(borderLayout3);
    bevelPanel2.setLayout(borderLayout4);
    bevelPanel6.setLayout(borderLayout5);
    bevelPanel8.setLayout(flowLayout2);
    bevelPanel8.setBevelInner(0);
    jLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
    jLabel2.setForeground(Color.blue);
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel2.setText("Fault Bus Device Entries");
    bevelPanel9.setLayout(flowLayout3);
    bevelPanel9.setBevelInner(0);
    canBut_device.setMnemonic('C');
    canBut_device.setText("Cancel");
    canBut_device.addActionListener(new FaultBusPanel_canBut_device_actionAdapter(this));
    okBut_device.setMnemonic('O');
    okBut_device.setText("    OK    ");
    okBut_device.addActionListener(new FaultBusPanel_okBut_device_actionAdapter(this));
    // Sets a 10-pixel gap between the Device page's OK and Cancel buttons.
    flowLayout3.setHgap(10);
    groupBox2.setLayout(verticalFlowLayout1);
    bevelPanel13.setLayout(boxLayout22);
    jLabel3.setPreferredSize(new Dimension(200, 17));
    jLabel3.setText("Power Supply Alarm : ");
    powerCmb.setPreferredSize(new Dimension(80, 24));
    bevelPanel13.setBevelInner(0);
    jLabel4.setPreferredSize(new Dimension(200, 17));
    jLabel4.setText("Fan Alarm : ");
    bevelPanel12.setLayout(boxLayout23);
    fanCmb.setPreferredSize(new Dimension(80, 24));
    bevelPanel12.setBevelInner(0);
    jLabel5.setPreferredSize(new Dimension(200, 17));
    jLabel5.setText("UPS Alarm : ");
    bevelPanel11.setLayout(boxLayout24);
    bevelPanel11.setBevelInner(0);
    upsCmb.setPreferredSize(new Dimension(80, 24));
    jLabel6.setPreferredSize(new Dimension(200, 17));
    jLabel6.setText("Temperature Alarm : ");
    bevelPanel10.setLayout(boxLayout25);
    bevelPanel10.setBevelInner(0);
    tempCmb.setPreferredSize(new Dimension(80, 24));
    verticalFlowLayout1.setVgap(10);
    bevelPanel7.setLayout(borderLayout6);
    bevelPanel14.setBevelInner(0);
    bevelPanel14.setLayout(flowLayout4);
    jLabel7.setFont(new Font("SansSerif", Font.BOLD, 14));
    jLabel7.setForeground(Color.blue);
    jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel7.setText("Fault Bus Device Active Signal Settings");
    bevelPanel15.setBevelInner(0);
    bevelPanel15.setLayout(flowLayout5);
    okBut_signal.setMnemonic('O');
    okBut_signal.setText("    OK    ");
    okBut_signal.addActionListener(new FaultBusPanel_okBut_signal_actionAdapter(this));
    canBut_signal.setMnemonic('C');
    canBut_signal.setText("Cancel");
    canBut_signal.addActionListener(new FaultBusPanel_canBut_signal_actionAdapter(this));
    flowLayout5.setHgap(10);
    groupBox3.setLayout(verticalFlowLayout2);
    verticalFlowLayout2.setVgap(10);
    bevelPanel19.setLayout(boxLayout21);
    bevelPanel19.setBevelInner(0);
    jLabel8.setPreferredSize(new Dimension(240, 17));
    jLabel8.setText("Power Supply Active Signal :");
    pActiveCmb.setPreferredSize(new Dimension(60, 24));
    jLabel9.setPreferredSize(new Dimension(240, 17));
    jLabel9.setText("Fan Active Signal : ");
    bevelPanel18.setBevelInner(0);
    bevelPanel18.setLayout(boxLayout26);
    fActiveCmb.setPreferredSize(new Dimension(60, 24));
    jLabel10.setPreferredSize(new Dimension(240, 17));
    jLabel10.setText("UPS Active Signal : ");
    bevelPanel17.setBevelInner(0);
    bevelPanel17.setLayout(boxLayout27);
    uActiveCmb.setPreferredSize(new Dimension(60, 24));
    jLabel11.setPreferredSize(new Dimension(240, 17));
    jLabel11.setText("Temperature Active Signal : ");
    bevelPanel16.setBevelInner(0);
    bevelPanel16.setLayout(boxLayout28);
    tActiveCmb.setPreferredSize(new Dimension(60, 24));
    // These plain panels stay empty and are placed on border sides below, serving only as 20- or
    // 30-pixel margins around the content.
    jPanel13.setPreferredSize(new Dimension(20, 20));
    jPanel12.setPreferredSize(new Dimension(30, 30));
    jPanel11.setPreferredSize(new Dimension(30, 30));
    jPanel10.setPreferredSize(new Dimension(20, 20));
    jPanel5.setPreferredSize(new Dimension(30, 30));
    jPanel4.setPreferredSize(new Dimension(30, 30));
    jPanel3.setPreferredSize(new Dimension(20, 20));
    jTabbedPane1.setPreferredSize(new Dimension(460, 400));

    fbTree.setRowHeight(25);
    this.setBackground(new Color(220, 255, 255));
    this.setBevelInner(0);
    // Both sit in a BorderLayout center, which still stretches them over the leftover space, so a
    // zero preferred size only stops them from enlarging their containers' preferred size.
    jTabbedPane2.setPreferredSize(new Dimension(0, 0));
    jScrollPane1.setPreferredSize(new Dimension(0, 0));
    jPanel18.setBackground(new Color(220, 255, 255));
    jPanel18.setPreferredSize(new Dimension(60, 60));
    jPanel19.setBackground(new Color(220, 255, 255));
    jPanel19.setPreferredSize(new Dimension(60, 60));
    bevelPanel1.setBevelInner(0);
    bevelPanel2.setBevelInner(0);
    bevelPanel6.setBevelInner(0);
    bevelPanel7.setBevelInner(0);
    this.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(bevelPanel1,  "Monitor");
    bevelPanel1.add(bevelPanel5, BorderLayout.NORTH);
    bevelPanel5.add(jLabel1, null);
    bevelPanel1.add(groupBox1, BorderLayout.CENTER);
    groupBox1.add(jScrollPane1,  BorderLayout.CENTER);
    groupBox1.add(jPanel6, BorderLayout.SOUTH);
    groupBox1.add(jPanel7, BorderLayout.WEST);
    groupBox1.add(jPanel8, BorderLayout.EAST);
    groupBox1.add(jPanel9, BorderLayout.NORTH);
    // Fills the shared tree's model before the tree is put into the scroll pane's viewport.
    buildFbTree();
    fbTree.setBackground(new Color(255, 255, 255));
    jScrollPane1.getViewport().add(fbTree, null);
    bevelPanel1.add(jPanel3, BorderLayout.SOUTH);
    bevelPanel1.add(jPanel4, BorderLayout.EAST);
    bevelPanel1.add(jPanel5, BorderLayout.WEST);
    jTabbedPane1.add(bevelPanel2,  "Operation");
    bevelPanel2.add(jTabbedPane2, BorderLayout.CENTER);
    jTabbedPane2.add(bevelPanel6,  "Device");
    bevelPanel6.add(groupBox2, BorderLayout.CENTER);
    groupBox2.add(bevelPanel13, null);
    bevelPanel13.add(jLabel3, null);
    // Each init call loads the combo's two entries and preselects one from the controller before
    // the combo joins its row.
    initPowerCmb();
    bevelPanel13.add(powerCmb, null);
    groupBox2.add(bevelPanel12, null);
    bevelPanel12.add(jLabel4, null);
    initFanCmb();
    bevelPanel12.add(fanCmb, null);
    groupBox2.add(bevelPanel11, null);
    bevelPanel11.add(jLabel5, null);
    initUpsCmb();
    bevelPanel11.add(upsCmb, null);
    groupBox2.add(bevelPanel10, null);
    bevelPanel10.add(jLabel6, null);
    initTempCmb();
    bevelPanel10.add(tempCmb, null);
    bevelPanel6.add(bevelPanel8, BorderLayout.NORTH);
    bevelPanel8.add(jLabel2, null);
    bevelPanel6.add(bevelPanel9, BorderLayout.SOUTH);
    bevelPanel9.add(okBut_device, null);
    bevelPanel9.add(canBut_device, null);
    bevelPanel6.add(jPanel14, BorderLayout.EAST);
    bevelPanel6.add(jPanel15, BorderLayout.WEST);
    // The Signal page adds its UPS row before its temperature row, while the mask bits are 4 for
    // temperature and 8 for UPS.
    jTabbedPane2.add(bevelPanel7,  "Signal");
    bevelPanel7.add(groupBox3, BorderLayout.CENTER);
    groupBox3.add(bevelPanel19, null);
    bevelPanel19.add(jLabel8, null);
    initPActiveCmb();
    bevelPanel19.add(pActiveCmb, null);
    groupBox3.add(bevelPanel18, null);
    bevelPanel18.add(jLabel9, null);
    initFActiveCmb();
    bevelPanel18.add(fActiveCmb, null);
    groupBox3.add(bevelPanel17, null);
    bevelPanel17.add(jLabel10, null);
    initUActiveCmb();
    bevelPanel17.add(uActiveCmb, null);
    groupBox3.add(bevelPanel16, null);
    bevelPanel16.add(jLabel11, null);
    initTActiveCmb();
    bevelPanel16.add(tActiveCmb, null);
    bevelPanel7.add(bevelPanel14, BorderLayout.NORTH);
    bevelPanel14.add(jLabel7, null);
    bevelPanel7.add(bevelPanel15, BorderLayout.SOUTH);
    bevelPanel15.add(okBut_signal, null);
    bevelPanel15.add(canBut_signal, null);
    bevelPanel7.add(jPanel16, BorderLayout.WEST);
    bevelPanel7.add(jPanel17, BorderLayout.EAST);
    bevelPanel2.add(jPanel10, BorderLayout.SOUTH);
    bevelPanel2.add(jPanel11, BorderLayout.WEST);
    bevelPanel2.add(jPanel12, BorderLayout.EAST);
    bevelPanel2.add(jPanel13, BorderLayout.NORTH);
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.SOUTH);
    this.add(jPanel18, BorderLayout.EAST);
    this.add(jPanel19, BorderLayout.WEST);
  }

  void okBut_signal_actionPerformed(ActionEvent e) {
    // Only a response of 0 from the modal confirmation goes on; any other answer returns without
    // writing or resetting the combos.
    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
    if ( option != 0 )
      return ;

    // one bit per device: 1 power supply, 2 fan, 4 temperature, 8 UPS
    int polarity = 0;
    // The status argument is passed as -1 here, just as the device handler passes -1 for polarity.
    int status = -1;
    // Index 0 is Low and 1 is High, so index times bit adds the bit only for High; e.g. power
    // High, fan Low, temperature High, UPS Low gives 1 + 0 + 4 + 0 = 5.
    polarity += pActiveCmb.getSelectedIndex() * 1 ;
    polarity += fActiveCmb.getSelectedIndex() * 2 ;
    polarity += tActiveCmb.getSelectedIndex() * 4 ;
    polarity += uActiveCmb.getSelectedIndex() * 8 ;

    // A nonzero return code is shown in a warning dialog but does not skip the reload that
    // follows.
    int rc = ctlr.setFaultBusParameter( status, polarity );
    if (rc != 0)
      JOptionPane.showMessageDialog(this,"Set Fault Bus devices active signals failed ! (rc = " +
                                    rc + ")","Warning",JOptionPane.WARNING_MESSAGE);
    // Reselects the signal combos from the controller's polarity mask, which holds whether or not
    // the write succeeded; the tree is left alone because it shows only enable bits.
    ReInitFbDevActivePane();
  }

  void canBut_signal_actionPerformed(ActionEvent e) {
    // Cancel drops unsaved choices by reselecting every signal combo from the controller's current
    // polarity mask.
    ReInitFbDevActivePane();
  }

  void okBut_device_actionPerformed(ActionEvent e) {
    // As with the signal OK, any confirmation response other than 0 leaves everything untouched.
    int option = new ConfirmDialog(RaidView.f, "Please Confirm", true, null, null).getResponse();
    if ( option != 0 )
      return ;

    int status = 0;
    int polarity = -1;
    // Index 0 is Disabled and 1 is Enabled, so e.g. power Enabled, fan Disabled, temperature
    // Disabled, UPS Enabled gives 1 + 0 + 0 + 8 = 9.
    status += powerCmb.getSelectedIndex() * 1 ;
    status += fanCmb.getSelectedIndex() * 2 ;
    status += tempCmb.getSelectedIndex() * 4 ;
    status += upsCmb.getSelectedIndex() * 8 ;

    int rc = ctlr.setFaultBusParameter( status, polarity );
    if (rc != 0)
      JOptionPane.showMessageDialog(this,"Set Fault Bus devices entries failed ! (rc = " +
                                    rc + ")","Warning",JOptionPane.WARNING_MESSAGE);
    // After the write, both the Device combos and the Monitor tree are refreshed from the
    // controller's enable mask.
    ReInitFbDevPane();
    buildFbTree();
  }

  void canBut_device_actionPerformed(ActionEvent e) {
    // Cancel refreshes the same two views as OK, discarding unsaved Device choices.
    ReInitFbDevPane();
    buildFbTree();
  }

  /**
   * Fills the tree from the enable mask. JTree(Hashtable) hides its root, so "Fault Bus" is the
   * top row and its children are the names of the enabled devices in the order power, fan,
   * temperature, UPS. With no bit set, a lone "No Device" child keeps the branch from being empty.
   * The model is taken from a throwaway JTree and set on the shared fbTree. Renderer, tooltip
   * registration and selection of row 0 are applied on every call. Each hasFaultBusStatus call
   * reads the controller again, so one build makes four reads.
   */
  private void buildFbTree() {
    Hashtable  fbHash = new Hashtable();
    Vector  devVect = new Vector();
    if (hasFaultBusStatus(1))
      devVect.addElement("Power Supply ");
    if (hasFaultBusStatus(2))
      devVect.addElement("Fan ");
    if (hasFaultBusStatus(4))
      devVect.addElement("Temperature ");
    if (hasFaultBusStatus(8))
      devVect.addElement("UPS ");
    if (devVect.isEmpty())
      devVect.addElement("No Device");
    fbHash.put("Fault Bus", devVect);

    fbTree.setModel(new JTree(fbHash).getModel());
    fbTree.setCellRenderer(new GrmTreeCellRenderer());
    ToolTipManager.sharedInstance().registerComponent(fbTree);
    fbTree.setSelectionRow(0);
  }

  /**
   * Entry order is the contract: index 0 "Disabled" and index 1 "Enabled" match a clear or set bit
   * 1, which okBut_device_actionPerformed relies on when it multiplies the index by the bit. The
   * model is borrowed from a temporary JComboBox.
   */
  private void initPowerCmb() {
    Vector  powerVect = new Vector();
    powerVect.addElement("Disabled");
    powerVect.addElement("Enabled");
    powerCmb.setModel(new JComboBox(powerVect).getModel());

    if (hasFaultBusStatus(1))
      powerCmb.setSelectedIndex(1);
    else
      powerCmb.setSelectedIndex(0);
  }

  /**
   * Same as initPowerCmb for the fan, bit 2.
   */
  private void initFanCmb() {
    Vector  fanVect = new Vector();
    fanVect.addElement("Disabled");
    fanVect.addElement("Enabled");
    fanCmb.setModel(new JComboBox(fanVect).getModel());

    if (hasFaultBusStatus(2))
      fanCmb.setSelectedIndex(1);
    else
      fanCmb.setSelectedIndex(0);
  }

  /**
   * Same as initPowerCmb for temperature, bit 4.
   */
  private void initTempCmb() {
    Vector  tempVect = new Vector();
    tempVect.addElement("Disabled");
    tempVect.addElement("Enabled");
    tempCmb.setModel(new JComboBox(tempVect).getModel());

    if (hasFaultBusStatus(4))
      tempCmb.setSelectedIndex(1);
    else
      tempCmb.setSelectedIndex(0);
  }

  /**
   * Same as initPowerCmb for the UPS, bit 8.
   */
  private void initUpsCmb() {
    Vector  upsVect = new Vector();
    upsVect.addElement("Disabled");
    upsVect.addElement("Enabled");
    upsCmb.setModel(new JComboBox(upsVect).getModel());

    if (hasFaultBusStatus(8))
      upsCmb.setSelectedIndex(1);
    else
      upsCmb.setSelectedIndex(0);
  }

  /**
   * Index 0 "Low" and index 1 "High" match a clear or set polarity bit 1, so the selected index
   * feeds straight into the mask built by okBut_signal_actionPerformed.
   */
  private void initPActiveCmb() {
    Vector  powerVect = new Vector();
    powerVect.addElement("Low");
    powerVect.addElement("High");
    pActiveCmb.setModel(new JComboBox(powerVect).getModel());

    if (hasFaultBusPolarity(1))
      pActiveCmb.setSelectedIndex(1);
    else
      pActiveCmb.setSelectedIndex(0);
  }

  /**
   * Same as initPActiveCmb for the fan, polarity bit 2.
   */
  private void initFActiveCmb() {
    Vector  fanVect = new Vector();
    fanVect.addElement("Low");
    fanVect.addElement("High");
    fActiveCmb.setModel(new JComboBox(fanVect).getModel());

    if (hasFaultBusPolarity(2))
      fActiveCmb.setSelectedIndex(1);
    else
      fActiveCmb.setSelectedIndex(0);
  }

  /**
   * Same as initPActiveCmb for temperature, polarity bit 4.
   */
  private void initTActiveCmb() {
    Vector  tempVect = new Vector();
    tempVect.addElement("Low");
    tempVect.addElement("High");
    tActiveCmb.setModel(new JComboBox(tempVect).getModel());

    if (hasFaultBusPolarity(4))
      tActiveCmb.setSelectedIndex(1);
    else
      tActiveCmb.setSelectedIndex(0);
  }

  /**
   * Same as initPActiveCmb for the UPS, polarity bit 8.
   */
  private void initUActiveCmb() {
    Vector  upsVect = new Vector();
    upsVect.addElement("Low");
    upsVect.addElement("High");
    uActiveCmb.setModel(new JComboBox(upsVect).getModel());

    if (hasFaultBusPolarity(8))
      uActiveCmb.setSelectedIndex(1);
    else
      uActiveCmb.setSelectedIndex(0);
  }

  /**
   * For a single-bit flag, (inputSts & flag) / flag is 1 when that bit is set and 0 otherwise;
   * e.g. status 5 with flag 4 gives 4 / 4 = 1 (true), and with flag 2 gives 0 / 2 = 0 (false). A
   * flag of 0 makes the integer division throw ArithmeticException. Every call reads the
   * controller afresh.
   */
  private boolean hasFaultBusStatus(int flag) {
    int inputSts = GrmFrame.ctlr.getFaultBusStatus();
    int sts = ( (inputSts & flag) / flag ) ;
    if (sts == 0)
      return false;
    return true;
  }

  /**
   * Same bit test as hasFaultBusStatus, applied to the active-signal mask; e.g. polarity 8 with
   * flag 8 is true and with flag 1 is false.
   */
  private boolean hasFaultBusPolarity(int flag) {
    int polarity = GrmFrame.ctlr.getFaultBusPolarity();
    int sts = ( (polarity & flag) / flag ) ;
    if (sts == 0)
      return false;
    return true;
  }

  /**
   * Repeats the selection step of the four active-signal initializers without rebuilding their
   * models; called after the Signal page's OK and Cancel.
   */
  void ReInitFbDevActivePane() {
    if (hasFaultBusPolarity(1))
      pActiveCmb.setSelectedIndex(1);
    else
      pActiveCmb.setSelectedIndex(0);

    if (hasFaultBusPolarity(2))
      fActiveCmb.setSelectedIndex(1);
    else
      fActiveCmb.setSelectedIndex(0);

    if (hasFaultBusPolarity(4))
      tActiveCmb.setSelectedIndex(1);
    else
      tActiveCmb.setSelectedIndex(0);

    if (hasFaultBusPolarity(8))
      uActiveCmb.setSelectedIndex(1);
    else
      uActiveCmb.setSelectedIndex(0);
  }

  /**
   * Repeats the selection step of the four enable initializers without rebuilding their models;
   * called after the Device page's OK and Cancel, each time followed by buildFbTree.
   */
  void ReInitFbDevPane() {
    if (hasFaultBusStatus(1))
      powerCmb.setSelectedIndex(1);
    else
      powerCmb.setSelectedIndex(0);

    if (hasFaultBusStatus(2))
      fanCmb.setSelectedIndex(1);
    else
      fanCmb.setSelectedIndex(0);

    if (hasFaultBusStatus(4))
      tempCmb.setSelectedIndex(1);
    else
      tempCmb.setSelectedIndex(0);

    if (hasFaultBusStatus(8))
      upsCmb.setSelectedIndex(1);
    else
      upsCmb.setSelectedIndex(0);
  }

  /**
   * Reads a third controller mask, getPeripheralDeviceStatus, with the sense inverted: a clear bit
   * means the device is OK. E.g. status 2 with flag 2 returns false, and with flag 1 returns true.
   * Being static, it depends only on GrmFrame.ctlr, not on any panel.
   */
  public static boolean isFbDevOk(int flag) {
    int status = GrmFrame.ctlr.getPeripheralDeviceStatus();
    int sts = ( (status & flag) / flag ) ;
    if (sts == 0)
      return true;
    return false;
  }

}


//===============================================
class FaultBusPanel_canBut_device_actionAdapter implements ActionListener {
  /**
   * Holds the panel whose Device Cancel handler receives each click; Swing invokes actionPerformed
   * on the event dispatch thread.
   */
  private FaultBusPanel adaptee;
  FaultBusPanel_canBut_device_actionAdapter(FaultBusPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // Forwards the event unchanged to the package-private handler.
    adaptee.canBut_device_actionPerformed(e);
  }
}

//===============================================
class FaultBusPanel_okBut_device_actionAdapter implements ActionListener {
  /**
   * Holds the panel whose Device OK handler receives each click.
   */
  private FaultBusPanel adaptee;
  FaultBusPanel_okBut_device_actionAdapter(FaultBusPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okBut_device_actionPerformed(e);
  }
}

//===============================================
class FaultBusPanel_okBut_signal_actionAdapter implements ActionListener {
  /**
   * Holds the panel whose Signal OK handler receives each click.
   */
  private FaultBusPanel adaptee;
  FaultBusPanel_okBut_signal_actionAdapter(FaultBusPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okBut_signal_actionPerformed(e);
  }
}

//===============================================
class FaultBusPanel_canBut_signal_actionAdapter implements ActionListener {
  /**
   * Holds the panel whose Signal Cancel handler receives each click.
   */
  private FaultBusPanel adaptee;
  FaultBusPanel_canBut_signal_actionAdapter(FaultBusPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.canBut_signal_actionPerformed(e);
  }
}
