/*
 * Shows a fixed page for the logical view: a bold heading with an icon, then a vertical stack of
 * icon-and-caption rows and two notes on volume and drive operations. Components are created as
 * field initializers; initUi, run once by the constructor, configures and nests them. No listeners
 * are attached and no data is read.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class LogicalViewPanel extends JPanel {
   /**
    * Outer layout: jPanel1 fills the centre and four tinted panels form the margins around it.
    */
   BorderLayout borderLayout1 = new BorderLayout();
   /**
    * Content frame with a raised bevel; holds the heading row, the group box and three empty
    * padding panels.
    */
   JPanel jPanel1 = new JPanel();
   /**
    * jPanel2 to jPanel5 are the outer south, west, east and north margins, all given the same RGB
    * 220,255,255 tint.
    */
   JPanel jPanel2 = new JPanel();
   JPanel jPanel3 = new JPanel();
   JPanel jPanel4 = new JPanel();
   JPanel jPanel5 = new JPanel();
   BorderLayout borderLayout2 = new BorderLayout();
   BevelPanel bevelPanel1 = new BevelPanel();
   FlowLayout flowLayout1 = new FlowLayout();
   JLabel jLabel1 = new JLabel();
   GroupBox groupBox1 = new GroupBox();
   BoxLayout2 boxLayout21 = new BoxLayout2();
   BevelPanel bevelPanel2 = new BevelPanel();
   FlowLayout flowLayout2 = new FlowLayout();
   JLabel jLabel2 = new JLabel();
   BevelPanel bevelPanel3 = new BevelPanel();
   FlowLayout flowLayout3 = new FlowLayout();
   JLabel jLabel3 = new JLabel();
   BevelPanel bevelPanel4 = new BevelPanel();
   FlowLayout flowLayout4 = new FlowLayout();
   JLabel jLabel4 = new JLabel();
   BevelPanel bevelPanel5 = new BevelPanel();
   FlowLayout flowLayout5 = new FlowLayout();
   /**
    * lvPane and ldPane are the two multi-line notes, one for logical volumes and one for logical
    * drives.
    */
   JTextPane lvPane = new JTextPane();
   BevelPanel bevelPanel6 = new BevelPanel();
   FlowLayout flowLayout6 = new FlowLayout();
   JTextPane ldPane = new JTextPane();
   JLabel jLabel7 = new JLabel();
   JLabel jLabel8 = new JLabel();
   /**
    * jPanel6 to jPanel8 stay empty and only pad the west, east and south sides of jPanel1.
    */
   JPanel jPanel6 = new JPanel();
   JPanel jPanel7 = new JPanel();
   JPanel jPanel8 = new JPanel();
   JLabel jLabel5 = new JLabel();
   JLabel jLabel6 = new JLabel();
   JLabel jLabel9 = new JLabel();
   JLabel jLabel10 = new JLabel();
   JLabel jLabel11 = new JLabel();
   /**
    * Builds the UI at once; any exception from initUi is only printed, leaving the panel with
    * whatever was added before the failure.
    */
   public LogicalViewPanel() {
      try {
         initUi();
      } catch (Exception ex) { ex.printStackTrace(); }
   }

   private void initUi() throws Exception {
      this.setLayout(borderLayout1);
      jPanel5.setBackground(new Color(220,255,255));
      jPanel2.setBackground(new Color(220,255,255));
      jPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
      jPanel1.setPreferredSize(new Dimension(560, 410));
      jPanel1.setLayout(borderLayout2);
      jPanel3.setBackground(new Color(220,255,255));
      // For WEST and EAST only the 30 px width counts; height stretches. North and south set no
      // size, so their empty default FlowLayout (5 px gaps) makes them 10 px tall.
      jPanel3.setPreferredSize(new Dimension(30, 30));
      jPanel4.setBackground(new Color(220,255,255));
      jPanel4.setPreferredSize(new Dimension(30, 30));
      bevelPanel1.setLayout(flowLayout1);
      // Font style 1 is Font.BOLD; the heading uses 14 pt, the section captions below use 12 pt.
      jLabel1.setFont(new java.awt.Font("Dialog", 1, 14));
      jLabel1.setForeground(Color.blue);
      jLabel1.setText("Logical View");
      // Icons resolve relative to class grm.RaidView, so each gif must sit in the grm resource
      // package; if that class is absent Class.forName throws and building stops here.
      jLabel1.setIcon(new ImageIcon(Class.forName("grm.RaidView").getResource("think-Nb.gif")));
      bevelPanel1.setBevelInner(0);
      groupBox1.setLayout(boxLayout21);
      bevelPanel2.setLayout(flowLayout2);
      jLabel2.setFont(new java.awt.Font("Dialog", 1, 12));
      // Each caption gets the same 300x17 preferred size so the captions line up after their
      // icons.
      jLabel2.setPreferredSize(new Dimension(300, 17));
      jLabel2.setText("View All Created Logical Drives");
      flowLayout2.setAlignment(FlowLayout.LEFT);
      // Axis 1 is the value of BoxLayout.Y_AXIS, so the group box rows stack vertically.
      boxLayout21.setAxis(1);
      bevelPanel2.setBevelInner(0);
      // Insets are top, left, bottom, right, so each row gets 5 px of space below it.
      bevelPanel2.setMargins(new Insets(0, 0, 5, 0));
      bevelPanel3.setLayout(flowLayout3);
      jLabel3.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabel3.setPreferredSize(new Dimension(300, 17));
      jLabel3.setText("Create A New Logical Volume");
      flowLayout3.setAlignment(FlowLayout.LEFT);
      bevelPanel3.setBevelInner(0);
      bevelPanel3.setMargins(new Insets(0, 0, 5, 0));
      bevelPanel4.setLayout(flowLayout4);
      jLabel4.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabel4.setPreferredSize(new Dimension(300, 17));
      jLabel4.setText("Create A New Logical Drive");
      flowLayout4.setAlignment(FlowLayout.LEFT);
      bevelPanel4.setBevelInner(0);
      bevelPanel4.setMargins(new Insets(0, 0, 5, 0));
      bevelPanel5.setLayout(flowLayout5);
      flowLayout5.setAlignment(FlowLayout.LEFT);
      bevelPanel5.setBevelInner(0);
      bevelPanel5.setMargins(new Insets(0, 0, 5, 0));
      bevelPanel6.setLayout(flowLayout6);
      flowLayout6.setAlignment(FlowLayout.LEFT);
      bevelPanel6.setBevelInner(0);
      bevelPanel6.setMargins(new Insets(0, 0, 5, 0));
      // The panes copy jPanel1's background so they blend with the frame; jPanel1 has no colour
      // set, so this is its default.
      lvPane.setBackground(jPanel1.getBackground());
      lvPane.setText("* Notice: click Logical Volume subtree to get LV\nPartition: view and edit partition of logical volume.\nOperation: delete, expand, and logical volume assignment.");
      lvPane.setFont(new java.awt.Font("Dialog", 0, 13));
      ldPane.setBackground(jPanel1.getBackground());
      ldPane.setText("* Notice: click Logical Drive subtree to get LD\nPartition: view and edit partition of logical drive.\nOperation: rebuild, delete, expand, add drive, set spare, and logical drive assignment.");
      ldPane.setFont(new java.awt.Font("Dialog", 0, 13));
      // The LV and LD markers are 180x17, the three legend labels below are 180x27; all leave 10
      // px between icon and text.
      jLabel7.setIcon(new ImageIcon(Class.forName("grm.RaidView").getResource("VolY1-Nb.gif")));
      jLabel7.setIconTextGap(10);
      jLabel7.setPreferredSize(new Dimension(180, 17));
      jLabel7.setText("LV");
      jLabel8.setIcon(new ImageIcon(Class.forName("grm.RaidView").getResource("LdY1-Nb.gif")));
      jLabel8.setIconTextGap(10);
      jLabel8.setPreferredSize(new Dimension(180, 17));
      jLabel8.setText("LD");
      jLabel5.setPreferredSize(new Dimension(180, 27));
      jLabel5.setIconTextGap(10);
      jLabel5.setText("All LDs");
      jLabel5.setIcon(new ImageIcon(Class.forName("grm.RaidView").getResource("Allld-Nb.gif")));
      jLabel6.setPreferredSize(new Dimension(180, 27));
      jLabel6.setIconTextGap(10);
      jLabel6.setText("Logical Volume");
      jLabel6.setIcon(new ImageIcon(Class.forName("grm.RaidView").getResource("LogVol-Nb.gif")));
      jLabel9.setPreferredSize(new Dimension(180, 27));
      jLabel9.setIconTextGap(10);
      jLabel9.setText("Logical Drive");
      jLabel9.setIcon(new ImageIcon(Class.forName("grm.RaidView").getResource("LogDri-Nb.gif")));
      jLabel10.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabel10.setPreferredSize(new Dimension(300, 17));
      jLabel10.setText("Logical Volume Info & Operation");
      jLabel11.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabel11.setPreferredSize(new Dimension(300, 17));
      jLabel11.setText("Logical Drive Info & Operation");
      // Nesting starts here; the order of groupBox1.add calls fixes the top-to-bottom order of
      // rows, and in each bevel panel the icon label is added before its caption so it sits on the
      // left.
      this.add(jPanel1, BorderLayout.CENTER);
      jPanel1.add(bevelPanel1, BorderLayout.NORTH);
      bevelPanel1.add(jLabel1, null);
      jPanel1.add(groupBox1, BorderLayout.CENTER);
      groupBox1.add(bevelPanel2, null);
      bevelPanel2.add(jLabel5, null);
      bevelPanel2.add(jLabel2, null);
      groupBox1.add(bevelPanel3, null);
      bevelPanel3.add(jLabel6, null);
      bevelPanel3.add(jLabel3, null);
      groupBox1.add(bevelPanel4, null);
      bevelPanel4.add(jLabel9, null);
      bevelPanel4.add(jLabel4, null);
      groupBox1.add(bevelPanel5, null);
      bevelPanel5.add(jLabel7, null);
      bevelPanel5.add(jLabel10, null);
      groupBox1.add(lvPane, null);
      groupBox1.add(bevelPanel6, null);
      bevelPanel6.add(jLabel8, null);
      bevelPanel6.add(jLabel11, null);
      groupBox1.add(ldPane, null);
      // The three padding panels have a default FlowLayout and no children, so each is 10 px thick
      // on its side.
      jPanel1.add(jPanel6, BorderLayout.WEST);
      jPanel1.add(jPanel7, BorderLayout.EAST);
      jPanel1.add(jPanel8, BorderLayout.SOUTH);
      this.add(jPanel2, BorderLayout.SOUTH);
      this.add(jPanel3, BorderLayout.WEST);
      this.add(jPanel4, BorderLayout.EAST);
      this.add(jPanel5, BorderLayout.NORTH);
   }
}
