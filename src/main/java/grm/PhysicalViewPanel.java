/*
 * Builds a fixed, non-interactive guide page for the physical view. The page has a title row, one
 * row per kind of node, and two notices. The whole component tree is assembled once, in the
 * constructor, and no state changes after that. The outer panel uses a BorderLayout: four
 * light-cyan padding panels surround the raised-bevel card jPanel1. Inside the card, the title
 * sits on the north side and groupBox1 fills the centre, stacking its rows vertically. Each row is
 * a left-aligned flow panel holding a fixed-width icon label followed by a bold caption.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * The panel has no listeners and keeps no data. Every field is a child component or a layout
 * manager that is wired together in buildLayout.
 */
public class PhysicalViewPanel extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  /**
   * groupBox1 is the vertical container for every content row and for both notice panes. Their
   * top-to-bottom order is set only by the sequence of add calls at the end of buildLayout, not by
   * the order in which the fields are declared or configured.
   */
  GroupBox groupBox1 = new GroupBox();
  BevelPanel bevelPanel1 = new BevelPanel();
  BoxLayout2 boxLayout21 = new BoxLayout2();
  JLabel jLabel1 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  BevelPanel bevelPanel2 = new BevelPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  JLabel jLabel2 = new JLabel();
  BevelPanel bevelPanel3 = new BevelPanel();
  FlowLayout flowLayout3 = new FlowLayout();
  JLabel jLabel3 = new JLabel();
  BevelPanel bevelPanel4 = new BevelPanel();
  JLabel jLabel4 = new JLabel();
  FlowLayout flowLayout4 = new FlowLayout();
  BevelPanel bevelPanel5 = new BevelPanel();
  JLabel jLabel5 = new JLabel();
  FlowLayout flowLayout5 = new FlowLayout();
  BevelPanel bevelPanel6 = new BevelPanel();
  FlowLayout flowLayout6 = new FlowLayout();
  JLabel jLabel6 = new JLabel();
  /**
   * hddPane holds the multi-line notice shown under the HDD row. idPane holds the notice shown
   * under the ID row.
   */
  JTextPane hddPane = new JTextPane();
  BevelPanel bevelPanel7 = new BevelPanel();
  FlowLayout flowLayout7 = new FlowLayout();
  JLabel jLabel7 = new JLabel();
  JTextPane idPane = new JTextPane();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  BevelPanel bevelPanel8 = new BevelPanel();
  BevelPanel bevelPanel9 = new BevelPanel();
  FlowLayout flowLayout8 = new FlowLayout();
  FlowLayout flowLayout9 = new FlowLayout();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();

  /**
   * Any exception thrown while building is printed and swallowed. The constructor still returns
   * normally, but the panel may then hold only the components that were added before the failure.
   */
  public PhysicalViewPanel() {
    try {
      buildLayout();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Configures every component first and attaches them all at the end. Because of this, a failure
   * during configuration happens before anything has been added to the panel.
   */
  private void buildLayout() throws Exception {
    this.setLayout(borderLayout1);
    // jPanel2 to jPanel5 carry no content. They only pad the four outer edges in the same light
    // cyan; the east and west pads ask for 30 pixels.
    jPanel5.setBackground(new Color(220, 255, 255));
    jPanel4.setBackground(new Color(220, 255, 255));
    jPanel4.setPreferredSize(new Dimension(30, 30));
    jPanel2.setBackground(new Color(220, 255, 255));
    jPanel3.setBackground(new Color(220, 255, 255));
    jPanel3.setPreferredSize(new Dimension(30, 30));
    // jPanel1 is the raised card that holds the title and the group box. Its preferred size is 540
    // by 550, so the rows get a stable area even when the enclosing view is larger.
    jPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanel1.setPreferredSize(new Dimension(540, 550));
    jPanel1.setLayout(borderLayout2);
    // The layout's axis is set to Y_AXIS here. That makes each added row sit below the previous
    // one instead of beside it.
    groupBox1.setLayout(boxLayout21);
    boxLayout21.setAxis(BoxLayout.Y_AXIS);
    bevelPanel1.setBevelInner(0);
    bevelPanel1.setLayout(flowLayout1);
    // In the AWT Font constructor, style 1 is Font.BOLD and style 0 is Font.PLAIN. So the title is
    // bold 14-point text, the captions are bold 12-point, and the notices are plain 13-point.
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabel1.setForeground(Color.blue);
    jLabel1.setText("Physical View");
    // The image is looked up through GrmTreeCellRenderer's class, so the name resolves relative to
    // the grm package on the classpath. If the resource is absent, getResource returns null and
    // the ImageIcon constructor throws a NullPointerException. That exception ends the build early
    // and is caught in the constructor.
    jLabel1.setIcon(new ImageIcon(grm.GrmTreeCellRenderer.class.
                                  getResource("eye.GIF")));
    bevelPanel2.setLayout(flowLayout2);
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel2.setPreferredSize(new Dimension(300, 17));
    jLabel2.setText("Drive Channel Settings");
    // Left alignment keeps each row's icon and caption pinned to the left edge. Without it, each
    // row would be centred according to its own width.
    flowLayout2.setAlignment(FlowLayout.LEFT);
    bevelPanel3.setLayout(flowLayout3);
    jLabel3.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel3.setPreferredSize(new Dimension(300, 17));
    jLabel3.setText("Host Channel Settings");
    flowLayout3.setAlignment(FlowLayout.LEFT);
    jLabel4.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel4.setPreferredSize(new Dimension(300, 17));
    jLabel4.setText("Fault Bus Status Configuration");
    bevelPanel4.setLayout(flowLayout4);
    flowLayout4.setAlignment(FlowLayout.LEFT);
    jLabel5.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel5.setPreferredSize(new Dimension(300, 17));
    jLabel5.setText("View All Drives");
    bevelPanel5.setLayout(flowLayout5);
    flowLayout5.setAlignment(FlowLayout.LEFT);
    bevelPanel6.setLayout(flowLayout6);
    // Each icon label is given the same preferred width of 150. This makes every caption that
    // follows an icon start at the same x position, so the captions form a column.
    jLabel6.setPreferredSize(new Dimension(150, 27));
    jLabel6.setText("HDD");
    jLabel6.setIcon(new ImageIcon(grm.GrmTreeCellRenderer.class.
                                  getResource("DirY1.GIF")));
    jLabel6.setIconTextGap(10);
    flowLayout6.setAlignment(FlowLayout.LEFT);
    bevelPanel7.setLayout(flowLayout7);
    jLabel7.setPreferredSize(new Dimension(150, 27));
    jLabel7.setText("ID");
    jLabel7.setIcon(new ImageIcon(grm.GrmTreeCellRenderer.class.
                                  getResource("Lunmap.gif")));
    jLabel7.setIconTextGap(10);
    flowLayout7.setAlignment(FlowLayout.LEFT);
    bevelPanel2.setBevelInner(0);
    bevelPanel3.setBevelInner(0);
    bevelPanel4.setBevelInner(0);
    bevelPanel5.setBevelInner(0);
    bevelPanel6.setBevelInner(0);
    bevelPanel7.setBevelInner(0);
    // The pane copies jPanel1's background at this moment. jPanel1's background is never changed
    // in this class, so the pane takes the default panel colour and blends into the card.
    hddPane.setBackground(jPanel1.getBackground());
    // The embedded newline characters split the notice into four lines inside the text pane.
    hddPane.setText("* Notice: click drive Channel subtree to get HDD\nDrive Info: View drive information.\nOperation: Clone & Replace or Copy & Replace.\nScan New Drive: Scan drive, and Add Spare: Set spare drive.");
    hddPane.setFont(new java.awt.Font("Dialog", 0, 13));
    idPane.setBackground(jPanel1.getBackground());
    idPane.setText("* Notice: click host Channel subtree to get ID\nLUN Table: View host LUN mapping table.\nLUN Mapping: Add, delete host LUN mapping.");
    idPane.setFont(new java.awt.Font("Dialog", 0, 13));
    jLabel8.setPreferredSize(new Dimension(150, 27));
    jLabel8.setText("Channel");
    jLabel8.setIcon(new ImageIcon(grm.GrmTreeCellRenderer.class.
                                  getResource("ScsiDri-Nb.gif")));
    jLabel9.setPreferredSize(new Dimension(150, 27));
    jLabel9.setText("Channel");
    jLabel9.setIcon(new ImageIcon(grm.GrmTreeCellRenderer.class.
                                  getResource("ScsiHost-Nb.gif")));
    jLabel10.setPreferredSize(new Dimension(150, 27));
    jLabel10.setText("Fault Bus");
    jLabel10.setIcon(new ImageIcon(grm.GrmTreeCellRenderer.class.
                                   getResource("busNb.gif")));
    jLabel11.setPreferredSize(new Dimension(150, 27));
    jLabel11.setText("All Drives");
    jLabel11.setIcon(new ImageIcon(grm.GrmTreeCellRenderer.class.
                                   getResource("AllDr-Nb.gif")));
    bevelPanel9.setLayout(flowLayout8);
    bevelPanel8.setLayout(flowLayout9);
    jLabel12.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel12.setPreferredSize(new Dimension(300, 17));
    jLabel12.setText("IIC Bus Device Status");
    jLabel13.setPreferredSize(new Dimension(150, 25));
    jLabel13.setText("IIC Bus");
    jLabel13.setIcon(new ImageIcon(grm.GrmTreeCellRenderer.class.
                                   getResource("busNb.gif")));
    flowLayout8.setAlignment(FlowLayout.LEFT);
    bevelPanel9.setBevelInner(0);
    jLabel14.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel14.setPreferredSize(new Dimension(300, 17));
    jLabel14.setText("View SAF-TE Devices Status");
    jLabel15.setPreferredSize(new Dimension(150, 25));
    jLabel15.setText("SAF-TE");
    jLabel15.setIcon(new ImageIcon(grm.GrmTreeCellRenderer.class.
                                   getResource("chipsNb.gif")));
    flowLayout9.setAlignment(FlowLayout.LEFT);
    bevelPanel8.setBevelInner(0);
    jLabel16.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel16.setPreferredSize(new Dimension(300, 17));
    jLabel16.setText("Drive Info & Operation");
    jLabel17.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel17.setPreferredSize(new Dimension(300, 17));
    jLabel17.setText("LUN Mapping Info & Operation");
    // Assembly starts here. The card fills the centre of this panel, and its east, south and west
    // sides get empty panels while its centre gets the group box.
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel6, BorderLayout.EAST);
    jPanel1.add(jPanel7, BorderLayout.SOUTH);
    jPanel1.add(jPanel8, BorderLayout.WEST);
    jPanel1.add(groupBox1, BorderLayout.CENTER);
    // The rows appear top to bottom in this order: drive channel, host channel, IIC bus, SAF-TE,
    // fault bus, all drives, HDD with its notice, then ID with its notice.
    groupBox1.add(bevelPanel2, null);
    bevelPanel2.add(jLabel8, null);
    bevelPanel2.add(jLabel2, null);
    groupBox1.add(bevelPanel3, null);
    bevelPanel3.add(jLabel9, null);
    bevelPanel3.add(jLabel3, null);
    groupBox1.add(bevelPanel9, null);
    bevelPanel9.add(jLabel13, null);
    bevelPanel9.add(jLabel12, null);
    groupBox1.add(bevelPanel8, null);
    bevelPanel8.add(jLabel15, null);
    bevelPanel8.add(jLabel14, null);
    groupBox1.add(bevelPanel4, null);
    bevelPanel4.add(jLabel10, null);
    bevelPanel4.add(jLabel4, null);
    groupBox1.add(bevelPanel5, null);
    bevelPanel5.add(jLabel11, null);
    bevelPanel5.add(jLabel5, null);
    groupBox1.add(bevelPanel6, null);
    bevelPanel6.add(jLabel6, null);
    bevelPanel6.add(jLabel16, null);
    // hddPane is added directly after the HDD row, so its notice reads as that row's explanation.
    // idPane is placed after the ID row the same way.
    groupBox1.add(hddPane, null);
    groupBox1.add(bevelPanel7, null);
    bevelPanel7.add(jLabel7, null);
    bevelPanel7.add(jLabel17, null);
    groupBox1.add(idPane, null);
    jPanel1.add(bevelPanel1, BorderLayout.NORTH);
    bevelPanel1.add(jLabel1, null);
    // The padding panels are added after the card, so they occupy the outer edges around it.
    this.add(jPanel2, BorderLayout.SOUTH);
    this.add(jPanel3, BorderLayout.WEST);
    this.add(jPanel4, BorderLayout.EAST);
    this.add(jPanel5, BorderLayout.NORTH);
  }
}
