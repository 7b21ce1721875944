/*
 * Shows a desktop internal frame that samples the controller's read and write counters on its own
 * thread and displays the rates as two labels and a history chart. The constructor lays out the
 * components and starts the thread, and run drives collectStatistics until the frame is closed,
 * which sets the static ancestorRemoved flag. Each sample diffs the newest ReadWriteStatistic
 * against the previous one and turns the counts over the elapsed clock ticks into rates for the
 * CChart. The Adjust button changes the chart's static scale and raises isScaleChanged, which the
 * collector picks up to clear the chart and restart its sample count. Controller statistic
 * collection is switched on and off here only while no StatisticsCache frame is on the desktop.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.control.SplitPanel;
import com.borland.jbcl.layout.PaneConstraints;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.ReadWriteStatistic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.lang.reflect.Array;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

public class StatisticsRw extends JInternalFrame implements Runnable {
  /**
   * Raised by the Adjust handler on the event thread and read by the collector thread after each
   * sample, which then clears the chart and starts a new run.
   */
  boolean isScaleChanged = false;
  /**
   * Static, so it is shared by every instance: closing any StatisticsRw frame sets it true, which
   * ends the collector loop, and each new thread's run sets it back to false before collecting.
   */
  public static boolean ancestorRemoved;
  GrmFrame f;
  BorderLayout borderLayout1 = new BorderLayout();
  TitledBorder titledBorder1;
  BevelPanel bevelPanel3 = new BevelPanel();
  BevelPanel bevelPanel6 = new BevelPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabel1 = new JLabel();
  JButton adjBut = new JButton();
  FlowLayout flowLayout2 = new FlowLayout();
  GroupBox groupBox1 = new GroupBox();
  GroupBox groupBox2 = new GroupBox();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  BevelPanel bevelPanel5 = new BevelPanel();
  JLabel read = new JLabel();
  JLabel write = new JLabel();
  GridLayout gridLayout1 = new GridLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  DefaultTableModel dtm;
  Vector dataVect;
  Vector[] rowVect = new Vector[60];
  public static Thread rwThread;
  /**
   * Two-sample window: index 1 holds the previous sample used as the baseline and index 0 the
   * newest; each pass diffs 0 against 1 and then makes the newest the baseline.
   */
  ReadWriteStatistic[] rwSts = new ReadWriteStatistic[2];
  /**
   * Latest read and write rates, written by the collector thread and shown in the read and write
   * labels.
   */
  float r, w;

  public StatisticsRw(GrmFrame f) {

    this.f = f;
    try {
      // The thread starts only after layout, so the collector never touches labels or the chart
      // before they exist; if initComponents throws, no thread is started.
      initComponents();
      rwThread = new Thread(this);
      rwThread.start();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  public void run() {
    // Cleared here, because a previously closed frame leaves the static flag true, which would end
    // this collector at once.
    ancestorRemoved = false;
    try {
      collectStatistics();
      // Switches collection off only when no StatisticsCache frame is open, matching the check
      // that switched it on in collectStatistics.
      if (!isStatisticsCacheShown()) {
        GrmFrame.ctlr.setStatistic(false);
      }


    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  private void initComponents() throws Exception {

    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    this.setClosable(true);
    this.setResizable(true);
    this.setFrameIcon(new ImageIcon(Class.forName("grm.StatisticsRw").getResource(
        "Statistics.gif")));
    this.setTitle("Read / Write Statistics");
    this.setMaximizable(true);
    this.setIconifiable(true);
    this.setBorder(BorderFactory.createLineBorder(Color.black));

    this.setEnabled(true);
    this.setSize(new Dimension(400, 444));
    this.getContentPane().setLayout(borderLayout1);
    // Closing the frame re-enables the parent's statistics menu items and button and stops the
    // collector loop through ancestorRemoved.
    this.addInternalFrameListener(new InternalFrameAdapter() {
      public void internalFrameClosed(InternalFrameEvent e) {
        this_internalFrameClosed(e);
      }
    });
    this.setVisible(true);

    bevelPanel6.setLayout(flowLayout1);
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 15));
    jLabel1.setForeground(SystemColor.textHighlight);
    jLabel1.setText("Sustained Read / Write Performance");
    adjBut.setFont(new java.awt.Font("Dialog", 1, 12));
    adjBut.setMnemonic('A');
    adjBut.setText("Adjust");
    adjBut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        adjBut_actionPerformed(e);
      }
    });
    bevelPanel3.setLayout(flowLayout2);
    groupBox1.setBackground(new Color(255, 255, 220));
    groupBox1.setFont(new java.awt.Font("Dialog", 1, 12));
    groupBox1.setForeground(SystemColor.textHighlight);
    groupBox1.setLabel("Read/Write Average (MB/Sec.)");
    groupBox1.setLayout(verticalFlowLayout1);
    groupBox2.setBackground(new Color(255, 255, 220));
    groupBox2.setFont(new java.awt.Font("Dialog", 1, 12));
    groupBox2.setForeground(SystemColor.textHighlight);
    groupBox2.setLabel("Read/Write History");
    groupBox2.setLayout(borderLayout4);
    bevelPanel6.setBackground(new Color(255, 255, 220));
    bevelPanel6.setBevelInner(0);
    bevelPanel3.setBackground(new Color(255, 255, 220));
    bevelPanel3.setBevelInner(0);
    bevelPanel5.setLayout(gridLayout1);
    read.setBackground(new Color(255, 255, 220));
    read.setFont(new java.awt.Font("Dialog", 1, 12));
    read.setForeground(Color.blue);
    read.setText("Read : ");
    write.setBackground(new Color(255, 255, 220));
    write.setFont(new java.awt.Font("Dialog", 1, 12));
    write.setForeground(Color.red);
    write.setText("Write : ");
    bevelPanel5.setBackground(new Color(255, 255, 220));
    bevelPanel5.setBevelInner(0);
    // The fields used from here on (splitPanel1, rwChart, jPanel6 and the others) are declared
    // below the methods, but their initializers run before the constructor body, so they already
    // exist.
    initTableModel();
    jScrollPane2.setBorder(BorderFactory.createEtchedBorder());
    jScrollPane2.setPreferredSize(new Dimension(0, 0));
    rwChart.setPreferredSize(new Dimension(300, 200));
    // Moving the mouse over the chart selects this internal frame.
    rwChart.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
      public void mouseMoved(MouseEvent e) {
        rwChart_mouseMoved(e);
      }
    });
    jPanel6.setLayout(borderLayout3);
    verticalFlowLayout1.setAlignment(1);
    jPanel7.setLayout(borderLayout6);
    jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
    jScrollPane1.setPreferredSize(new Dimension(0, 0));
    jPanel7.setPreferredSize(new Dimension(300, 92));
    splitPanel1.setGap(1);
    jPanel10.setBackground(new Color(255, 255, 220));
    jPanel9.setBackground(new Color(255, 255, 220));
    jPanel8.setBackground(new Color(255, 255, 220));
    jPanel4.setBackground(new Color(255, 255, 220));
    jPanel3.setBackground(new Color(255, 255, 220));
    jPanel2.setBackground(new Color(255, 255, 220));
    jPanel1.setBackground(new Color(255, 255, 220));
    jPanel11.setBackground(new Color(255, 255, 220));
    jPanel13.setBackground(new Color(255, 255, 220));
    jPanel12.setBackground(new Color(255, 255, 220));
    this.getContentPane().add(splitPanel1, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(jPanel6, null);
    jPanel6.add(groupBox2, BorderLayout.CENTER);
    groupBox2.add(jPanel1, BorderLayout.SOUTH);
    groupBox2.add(jPanel2, BorderLayout.WEST);
    groupBox2.add(jPanel3, BorderLayout.EAST);
    groupBox2.add(jPanel4, BorderLayout.NORTH);
    groupBox2.add(rwChart, BorderLayout.CENTER);
    jPanel6.add(bevelPanel3, BorderLayout.SOUTH);
    bevelPanel3.add(adjBut, null);
    jPanel6.add(jPanel11, BorderLayout.NORTH);
    jPanel6.add(jPanel12, BorderLayout.WEST);
    jPanel6.add(jPanel13, BorderLayout.EAST);
    // jScrollPane2, holding the chart and the Adjust button, is the root pane; jScrollPane1,
    // holding the averages, is then placed on its top side with 0.2971698 as its split proportion.
    splitPanel1.add(jScrollPane2, new PaneConstraints("jScrollPane2", "jScrollPane2",
        "Root", 0.5f));
    splitPanel1.add(jScrollPane1,
                    new PaneConstraints("jScrollPane1", "jScrollPane2", "Top",
                                        0.2971698f));
    jScrollPane1.getViewport().add(jPanel7, null);
    jPanel7.add(groupBox1, BorderLayout.CENTER);
    groupBox1.add(bevelPanel5, null);
    bevelPanel5.add(read, null);
    bevelPanel5.add(write, null);
    jPanel7.add(bevelPanel6, BorderLayout.NORTH);
    bevelPanel6.add(jLabel1, null);
    jPanel7.add(jPanel8, BorderLayout.SOUTH);
    jPanel7.add(jPanel9, BorderLayout.WEST);
    jPanel7.add(jPanel10, BorderLayout.EAST);
  }

  void this_internalFrameClosed(InternalFrameEvent e) {

    // These menu items and the toolbar button are re-enabled so the user can open a statistics
    // frame again.
    f.menuOpenStatisticsRw.setEnabled(true);
    f.mnuDiskRw.setEnabled(true);
    f.butStatistics.setEnabled(true);
    f.menuOpenStatistics.setEnabled(true);
    ancestorRemoved = true;
  }

  /**
   * Builds a 60-row, 3-column model with every cell null and the Float objects 0, 1 and 2 as
   * column identifiers.
   */
  private void initTableModel() {

    Float[][] data = new Float[60][3];
    Float[] col = new Float[3];
    for (int i = 0; i < 60; i++) { // 60*3 array
      for (int j = 0; j < 3; j++) {
        data[i][j] = null;
      }
    }
    for (int k = 0; k < 3; k++) {
      col[k] = new Float(k);
    }
    dtm = new DefaultTableModel(data, col); //Model
  }

  /**
   * Builds the same empty 60 by 3 model as initTableModel, but catches and prints any exception
   * from the DefaultTableModel constructor instead of passing it on.
   */
  private void initTableModelChecked() {

    Float[][] data = new Float[60][3];
    Float[] col = new Float[3];
    for (int i = 0; i < 60; i++) { // 60*3 array
      for (int j = 0; j < 3; j++) {
        data[i][j] = null;
      }
    }
    for (int k = 0; k < 3; k++) {
      col[k] = new Float(k);
    }
    try {
      dtm = new DefaultTableModel(data, col); //Model
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  private void collectStatistics() {

    int rc;
    long dRead;
    long dWrite;
    float dTime;
    int i;
    // When a StatisticsCache frame is on the desktop, this frame leaves the setting alone, so the
    // matching check in run does not switch collection off under that frame.
    if (!isStatisticsCacheShown()) {
      GrmFrame.ctlr.setStatistic(true); //Set to collect static read/write.
    }

    // Each outer pass takes a fresh baseline, and a sampling run follows only when that read
    // succeeds with nonzero totals; passes repeat until ancestorRemoved is set.
    do {
      rwSts[1] = new ReadWriteStatistic();
      rc = GrmFrame.ctlr.getReadWriteStatistic(rwSts[1]);
      // sample only once the controller reports some traffic
      if ( (rc == 0) &&
          ( (rwSts[1].getTotalReadNumbers() != 0) ||
           (rwSts[1].getTotalWriteNumbers() != 0))) {
        // One sample about every 100 ms plus call time; the run ends early on a failed read (rc !=
        // 0), on a scale change, or when i reaches CChart.max, and the outer loop then starts over
        // with a new baseline.
        for (i = 0; i < 200; i++) {
          rwSts[0] = new ReadWriteStatistic();
          rc = GrmFrame.ctlr.getReadWriteStatistic(rwSts[0]);
          if (rc != 0) {
            break;
          }
          dRead = rwSts[0].diffTotalReadNumbers(rwSts[1]);
          dWrite = rwSts[0].diffTotalWriteNumbers(rwSts[1]);
          // Elapsed time is the difference in clock ticks multiplied by the controller's tick
          // period.
          dTime = ( (float) (rwSts[0].diffTime(rwSts[1]))) * GrmFrame.ctlr.getClockTickPeriod();
          // The newest sample becomes the baseline, so the next diff covers only the following
          // interval.
          rwSts[1] = rwSts[0];
          // Rate is the count difference times 0.0005 over the elapsed time: dRead 4000 over dTime
          // 2.0 gives r = 1.0. A zero dTime with a nonzero count gives infinity, which is shown as
          // 0.
          r = dRead * 0.0005f / dTime;
          if (r == Float.POSITIVE_INFINITY) {
            r = (float) 0;
          }
          w = dWrite * 0.0005f / dTime;
          if (w == Float.POSITIVE_INFINITY) {
            w = (float) 0;
          }
          read.setText("Read : ".concat(String.valueOf(r)));
          write.setText("Write : ".concat(String.valueOf(w)));
          rwChart.setValue(r, w, i);

          rwChart.repaint();
          // The 100 ms sleep sets the sampling period; an interrupt is printed and sampling
          // continues.
          try {
            Thread.sleep(100);
          }
          catch (Exception e) {
            e.printStackTrace();
          }

          // Checked after the sleep, so an Adjust press takes effect within one sample; clearing
          // the chart and breaking means the next run starts again from i = 0 under the new scale.
          if (isScaleChanged || i >= CChart.max) {
            rwChart.clearData();
            isScaleChanged = false;
            break;
          }
        }
      }
    }
    while (!ancestorRemoved);

  }

  // Display option dialog box
  void adjBut_actionPerformed(ActionEvent e) {
    // The response is read right after the dialog's constructor returns; response 0 applies the
    // selected range, and any other response leaves the scale unchanged.
    RwDialog rw = new RwDialog(f, "Performance Range", true);
    if (rw.getResponse() == 0) {
      // Range indexes 0 to 5 map to CChart.scale 2, 4, 8, 16, 32 and 40, and any other index falls
      // back to 4; for example, index 3 sets scale 16.
      switch (rw.range.getSelectedIndex()) {
        case 0:
          CChart.scale = 2;
          break;
        case 1:
          CChart.scale = 4;
          break;
        case 2:
          CChart.scale = 8;
          break;
        case 3:
          CChart.scale = 16;
          break;
        case 4:
          CChart.scale = 32;
          break;
        case 5:
          CChart.scale = 40;
          break;
        default:
          CChart.scale = 4;
      } //switch
      // The flag lets the collector thread drop the old data at its next check, while the repaint
      // shows the new scale at once.
      isScaleChanged = true;
      rwChart.repaint();
    } //if Response

  } //adjBut_actionPerformed

  /**
   * Returns true as soon as any frame on the parent's desktop is a StatisticsCache; with none,
   * returns false.
   */
  private boolean isStatisticsCacheShown() {
    boolean isShown = false;
    JInternalFrame[] allframes = f.desktop.getAllFrames();
    for (int i = 0; i < Array.getLength(allframes); i++) {
      if (allframes[i] instanceof StatisticsCache) {
        return true;
      }
    }
    return isShown;
  }

  SplitPanel splitPanel1 = new SplitPanel();
  JScrollPane jScrollPane2 = new JScrollPane();
  CChart rwChart = new CChart();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  JPanel jPanel12 = new JPanel();
  JPanel jPanel13 = new JPanel();
  TitledBorder titledBorder4;

  void rwChart_mouseMoved(MouseEvent e) {
    try {
      // setSelected can be vetoed with a PropertyVetoException, which is printed and ignored.
      this.setSelected(true);
    }
    catch (Exception exp) {
      exp.printStackTrace();
    }

  }

}
