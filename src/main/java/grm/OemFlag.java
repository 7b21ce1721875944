/*
 * Shows a dialog asking for the enclosure type, Tower or Rack-Mount, and writes the choice
 * straight into the static RaidView.TowerFlag and RaidView.RackMountFlag. Tower is preselected and
 * both flags are set to match during construction. Each radio click then sets one flag true and
 * the other false. The constructor builds, centres and shows the dialog itself, so with modal set
 * it returns only after the dialog is disposed. OK records OK_OPTION and closing the window
 * records CANCEL_OPTION, both through the adapter classes, and getResponse reads the result
 * afterwards.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.SAFTELogicalUnit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class OemFlag extends JDialog {
  /**
   * When true, the constructor prints the controller hardware id and fields of the first SAF-TE
   * logical unit, which needs at least one unit in the array.
   */
  boolean DEBUG_HWID = false;
  public static final int OK_OPTION = 0;
  public static final int CANCEL_OPTION = 1;

  /**
   * Stays 0, equal to OK_OPTION, until a handler sets it, so reading it before any button or close
   * event reports OK.
   */
  private int response;

  JPanel dialogPanel = new JPanel();
  JButton okBut_confirm = new JButton();
  /**
   * Static, so every OemFlag shares one label; inside the full constructor this.title means this
   * field, while the title parameter names the window.
   */
  public static JLabel title = new JLabel();
  BevelPanel bevelPanel2 = new BevelPanel();
  BevelPanel bevelPanel4 = new BevelPanel();
  TitledBorder titledBorder1;
  JPanel jPanel1 = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
  FlowLayout flowLayout1 = new FlowLayout();

  KeyAdapter ka1;
  BevelPanel bevelPanel3 = new BevelPanel();
  BoxLayout2 boxLayout21 = new BoxLayout2();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  ButtonGroup OemButtonGroup = new ButtonGroup();
  JRadioButton Tower = new JRadioButton();
  JRadioButton RackMount = new JRadioButton();

  Device ctlr = GrmFrame.ctlr;
  /**
   * Fetched from the controller at construction; only the debug output reads it.
   */
  SAFTELogicalUnit[] lu;

  public OemFlag(Frame frame, String title, boolean modal)
  {
    this(frame, title, modal, null, null);
  }

  public OemFlag(Frame frame, String title)
  {
    this(frame, title, false, null, null);
  }

  public OemFlag(Frame frame){
    this(frame, "", false, null, null);
  }
  
  /**
   * Any exception while reading the controller or building the components is printed and
   * construction carries on. The header text, or the fallback question when header is null,
   * replaces the label text set in initComponents.
   */
  public OemFlag(Frame frame, String title, boolean modal, String header, String notice)
  {
    
    super(frame, title, modal);
    try
    {
      lu=ctlr.getSafteLogicalUnit();
      if (DEBUG_HWID){
        System.out.println("HwId:" + ctlr.getHardwareId());
        System.out.println("LogicalUnitId:" +  lu[0].getLogicalUnitId());
        System.out.println("TypeCode:" +  lu[0].getTypeCode());
        System.out.println("HwVer:" +  lu[0].getHwVer() + ":End");
        System.out.println("SwVer:" +  lu[0].getSwVer() + ":End");
      }  
      initComponents();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if(header != null)
      this.title.setText(header);
    else
      this.title.setText("Are You Sure ?");
 	OemButtonGroup.add(Tower);
  	OemButtonGroup.add(RackMount);
  	Tower.setSelected(true);
  	RaidView.TowerFlag=true;
  	RaidView.RackMountFlag=false;

    // Centres on the preferred panel size: with a 1024 by 768 screen and the 460 by 180 panel, x
    // is 282 and y is 294. pack then resizes the dialog to its content while keeping that
    // position.
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    int w = (int)dialogPanel.getPreferredSize().getWidth();
    int h = (int)dialogPanel.getPreferredSize().getHeight();
    int x = (screen.width - w)/2;
    int y = (screen.height - h)/2;
    setBounds(x, y, w, h);
    setResizable(false);
    pack();
    // For a modal dialog this call blocks until dispose runs in one of the handlers.
    show();
  }

  private void initComponents() throws Exception
  {
    titledBorder1 = new TitledBorder("");
    dialogPanel.setLayout(boxLayout21);
    okBut_confirm.setMnemonic('O');
    okBut_confirm.setText("    OK    ");
    okBut_confirm.addActionListener(new
	OemFlag_okBut_confirm_actionAdapter(this));
    this.addWindowListener(new OemFlag_this_windowAdapter(this));
    title.setFont(new java.awt.Font("Dialog", 1, 16));
    title.setForeground(Color.blue);
    title.setPreferredSize(new Dimension(400, 22));
    title.setHorizontalAlignment(title.CENTER);
    title.setText("Type  of  Enclosure");
    bevelPanel2.setLayout(flowLayout1);
    bevelPanel2.setBevelInner(0);
    bevelPanel4.setLayout(verticalFlowLayout3);
    bevelPanel4.setBevelInner(0);
    dialogPanel.setBorder(titledBorder1);
    // This size drives the centring arithmetic in the constructor.
    dialogPanel.setPreferredSize(new Dimension(460, 180));
    jPanel1.setLayout(flowLayout2);
    flowLayout2.setHgap(20);

    verticalFlowLayout3.setAlignment(1);
    verticalFlowLayout3.setHgap(10);
    verticalFlowLayout3.setVgap(1);
    jPanel1.setPreferredSize(new Dimension(208, 37));
    flowLayout1.setVgap(10);
    bevelPanel3.setLayout(verticalFlowLayout1);
    bevelPanel3.setBevelInner(0);
    boxLayout21.setAxis(1);
    Tower.setText("Tower          ");
    Tower.setActionCommand("Tower");
    Tower.setHorizontalAlignment(Tower.CENTER);
    Tower.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Tower_actionPerformed(e);
      }
    });
    RackMount.setText("Rack-Mount");
    RackMount.setActionCommand("RackMount");
    RackMount.setHorizontalAlignment(RackMount.CENTER);
    RackMount.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        RackMount_actionPerformed(e);
      }
    });

    dialogPanel.add(bevelPanel2, null);
    bevelPanel2.add(title, null);

    dialogPanel.add(bevelPanel3, null);
    bevelPanel3.add(Tower, null);
    bevelPanel3.add(RackMount, null);

    dialogPanel.add(bevelPanel4, null);
    bevelPanel4.add(jPanel1, null);
    jPanel1.add(okBut_confirm, null);
    pack();
    getContentPane().add(dialogPanel);
  }

  /**
   * Disposing ends the blocking show of a modal dialog, so the constructor returns and getResponse
   * can be read.
   */
  void okBut_confirm_actionPerformed(ActionEvent e)
  {
    response = OK_OPTION;
    dispose();
  }

  void canBut_confirm_actionPerformed(ActionEvent e)
  {
    response = CANCEL_OPTION;
    dispose();
  }

  /**
   * Closing the window counts as a cancel.
   */
  void this_windowClosing(WindowEvent e)
  {
    response = CANCEL_OPTION;
    dispose();
  }

  // This method returns the response value of the dialog box
  public int getResponse()
  {
    return response;
  }

  void passwd_keyPressed(KeyEvent e)
  {
  }

  void passwd_actionPerformed(ActionEvent e) {
    okBut_confirm.requestFocus();
  }

  /**
   * The two radio handlers keep the RaidView flags opposite each other.
   */
  void Tower_actionPerformed(ActionEvent e) {
  	RaidView.TowerFlag=true;
  	RaidView.RackMountFlag=false;

  }
  void RackMount_actionPerformed(ActionEvent e) {
  	RaidView.RackMountFlag=true;
  	RaidView.TowerFlag=false;

  }
}
