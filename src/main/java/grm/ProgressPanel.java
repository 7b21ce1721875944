/*
 * Shows the progress of a logical drive being created and lets the user cancel the creation. The
 * constructor builds the view and starts a background thread on this panel's run method. That
 * thread queries the drive's completion status once a second and updates the progress bar and
 * label. If polling ends while the panel is still shown and no cancel has happened, run switches
 * the content area to a CreateLdPanel on the event thread. The static flags and the static
 * progressThread are shared by all instances, and they keep only one polling thread alive at a
 * time. Cancelling asks the controller to abort the drive, then removes the selected tree node and
 * shows the create panel.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.extSpec.rspCompletedStatus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class ProgressPanel extends BevelPanel implements Runnable {

  /**
   * ancestorRemoved is the stop flag for the polling loop, shared by every instance. The loop
   * returns as soon as it sees the flag is true, and run only switches panels when it is false.
   */
  public static boolean ancestorRemoved;
  /**
   * When ancestorRemoved1 is false, run does not switch to the create panel after polling ends.
   * removeCreatingNode clears it on cancel, and each new instance sets it back to true.
   */
  public static boolean ancestorRemoved1;
  LogicalDrive ld;

  JLabel jLabel1 = new JLabel();
  GroupBox groupBox1 = new GroupBox();
  JProgressBar createProgressBar = new JProgressBar();
  JLabel createLabel = new JLabel();
  JButton canBut_create = new JButton();
  /**
   * progressThread holds the current polling thread. A new instance waits for this thread to
   * finish before starting its own.
   */
  public static Thread progressThread;
  TreeNode parent;

  final static int MY_MINIMUM = 0;
  final static int MY_MAXIMUM = 100;
  RaidView rv;
  BevelPanel bevelPanel1 = new BevelPanel();
  BevelPanel bevelPanel2 = new BevelPanel();
  BevelPanel bevelPanel3 = new BevelPanel();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BevelPanel bevelPanel4 = new BevelPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  BevelPanel bevelPanel5 = new BevelPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  Object node;

  Object treeNode;
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();

  /**
   * The constructor blocks its caller while an earlier polling thread is still alive. That can
   * take up to roughly one poll interval plus one status query.
   */
  public ProgressPanel(Object treeNode1, LogicalDrive ld1, RaidView rv1) {

    ancestorRemoved1 = true;
    rv = rv1;

    this.ld = ld1;
    this.node = treeNode1;
    this.treeNode = treeNode1;
    // treeNode must be a DefaultMutableTreeNode. This cast sits outside the try block, so any
    // other type fails the constructor with a ClassCastException.
    parent = ((DefaultMutableTreeNode) treeNode).getParent();
    try {
      buildLayout();
      // stop any previous polling thread before starting a new one
      ancestorRemoved = true;

      // The wait loop polls in 100 ms steps. The earlier thread exits when its loop next checks
      // the flag set just above.
      while (progressThread != null &&
             progressThread.isAlive()) {
        try {
          Thread.sleep(100);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
      // The flag must be cleared before the new thread starts. Otherwise the new loop would return
      // on its very first check.
      ancestorRemoved = false;
      progressThread = new Thread(this);
      progressThread.start();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void buildLayout() throws Exception {
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 16));
    jLabel1.setForeground(Color.blue);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Create In Progress");
    this.setLayout(borderLayout3);
    groupBox1.setLayout(verticalFlowLayout1);
    createLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // The bar and the label start at 0 percent. Both stay there until the first status query
    // reports progress.
    createLabel.setText("0 % Completed");
    createProgressBar.setMinimum(0);
    createProgressBar.setPreferredSize(new Dimension(126, 15));
    createProgressBar.setMaximum(100);
    canBut_create.setToolTipText("abort creating logical drive");
    canBut_create.setMnemonic('C');
    canBut_create.setText("Cancel");
    // The Cancel button routes to canBut_create_actionPerformed. That method confirms with the
    // user before anything is aborted.
    canBut_create.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canBut_create_actionPerformed(e);
      }
    });
    groupBox1.setFont(new java.awt.Font("Dialog", 1, 12));
    groupBox1.setForeground(SystemColor.textHighlight);
    groupBox1.setLabel("Creating LD");
    this.addAncestorListener(new javax.swing.event.AncestorListener() {
      public void ancestorRemoved(AncestorEvent e) {
        this_ancestorRemoved(e);
      }
      public void ancestorMoved(AncestorEvent e) {}
      public void ancestorAdded(AncestorEvent e) {}
    });

    jPanel2.setBackground(new Color(220, 255, 255));
    jPanel2.setPreferredSize(new Dimension(30, 30));
    jPanel1.setBackground(new Color(220, 255, 255));
    jPanel1.setPreferredSize(new Dimension(30, 30));
    bevelPanel3.setBackground(new Color(220, 255, 255));
    bevelPanel3.setBevelInner(0);
    bevelPanel2.setBackground(new Color(220, 255, 255));
    bevelPanel2.setBevelInner(0);
    bevelPanel1.setLayout(borderLayout2);
    bevelPanel4.setLayout(flowLayout1);
    bevelPanel5.setLayout(flowLayout2);
    jPanel3.setPreferredSize(new Dimension(30, 30));
    jPanel4.setPreferredSize(new Dimension(30, 30));
    verticalFlowLayout1.setAlignment(1);
    verticalFlowLayout1.setVgap(20);
    bevelPanel4.setBevelInner(0);
    bevelPanel5.setBevelInner(0);
    flowLayout1.setVgap(20);
    flowLayout2.setVgap(20);
    this.setBevelInner(0);
    jPanel5.setLayout(borderLayout1);
    jPanel5.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanel5.setPreferredSize(new Dimension(400, 360));
    this.add(bevelPanel2, BorderLayout.EAST);
    this.add(bevelPanel3, BorderLayout.WEST);
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.SOUTH);
    this.add(jPanel5, BorderLayout.CENTER);
    jPanel5.add(bevelPanel1, BorderLayout.CENTER);
    bevelPanel1.add(groupBox1, BorderLayout.CENTER);
    groupBox1.add(createProgressBar, null);
    groupBox1.add(createLabel, null);
    bevelPanel1.add(bevelPanel4, BorderLayout.NORTH);
    bevelPanel4.add(jLabel1, null);
    bevelPanel1.add(bevelPanel5, BorderLayout.SOUTH);
    bevelPanel5.add(canBut_create, null);
    bevelPanel1.add(jPanel3, BorderLayout.WEST);
    bevelPanel1.add(jPanel4, BorderLayout.EAST);

  }

  /**
   * Runs on progressThread. It polls until polling stops, then decides whether to hand the view
   * back to the create panel.
   */
  public void run() {

    try {

      pollStatus();

      // The switch to the create panel only happens if polling stopped while this panel was still
      // shown and no cancel occurred. That covers two cases: the drive reported completion, or the
      // status query returned non-zero. The view swap is posted to the event thread with
      // invokeLater.
      if (!ancestorRemoved && ancestorRemoved1)
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            showCreateLdPanel();
          }
        });

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Polls the logical drive once a second until it is ready, the status
  // query fails, or this panel is no longer shown.
  private void pollStatus() {

    // One status object is reused across every pass. getCompletedStatus fills it in before its
    // values are read.
    rspCompletedStatus cs = new rspCompletedStatus();
    while (true) {
      if (ancestorRemoved == true)
        return;

      // The query runs before the one-second sleep. So the status for this pass is read before the
      // view check, and the view check runs after the sleep.
      int stat = ld.getCompletedStatus(cs);
      try {
        Thread.sleep(1000);
      }
      catch (Exception e) {}
      // If another view replaced this panel, the flag is set here, after the wait, as this
      // panel is shown only once its constructor returns; this pass still finishes and the loop
      // exits on the next pass.
      if (GrmFrame.rv.contentScrollPane.getViewport().getView() instanceof
          ProgressPanel) {}
      else {
        ancestorRemoved = true;
      }
      // A non-zero result from the query ends polling immediately, without touching the bar or the
      // label.
      if (stat != 0) {
        return;
      }
      // Status 0 sets the bar to 100 and ends polling. Status 2 updates the bar from the two
      // counts and keeps polling. Any other value changes nothing and waits for the next pass.
      switch (cs.getLdStatus()) {
        case 0: {
          createProgressBar.setValue(100);
          createLabel.setText("100% Completed");
          createLabel.revalidate();
          createLabel.repaint();
          return;
        }
        case 2: {

          float total_count = cs.getTotalInitializingCount();
          float comp_count = cs.getCompletedInitializingCount();
          // The percentage uses float division and truncates toward zero. For example, 333 of 1000
          // gives 33.3, which becomes 33 and the text "33% Completed". If both counts are 0, the
          // division gives NaN and the cast yields 0.
          int progress = (int) (comp_count / total_count * 100);

          createProgressBar.setValue(progress);
          createLabel.setText(String.valueOf(progress).
                              concat(String.valueOf("% Completed")));
          createLabel.revalidate();
          createLabel.repaint();

        }
        default:
          break;
      }

    }

  }

  /**
   * This static method sleeps one second and then reads the status of a freshly constructed
   * rspCompletedStatus. It writes the same percentage text as pollStatus into
   * RaidView.jLabeldsta2101, touching that label rather than this panel.
   */
  public static void updateProgress1() {

    rspCompletedStatus cs = new rspCompletedStatus();

    try {
      Thread.sleep(1000);
    }
    catch (Exception e) {}

    switch (cs.getLdStatus()) {
      case 0: {
        RaidView.jLabeldsta2101.setText("100% Completed");
        RaidView.jLabeldsta2101.revalidate();
        RaidView.jLabeldsta2101.repaint();
        return;
      }
      case 2: {

        float total_count = cs.getTotalInitializingCount();

        float comp_count = cs.getCompletedInitializingCount();

        int progress = (int) (comp_count / total_count * 100);

        RaidView.jLabeldsta2101.setText(String.valueOf(progress).
                                        concat(String.valueOf("% Completed")));
        RaidView.jLabeldsta2101.revalidate();
        RaidView.jLabeldsta2101.repaint();
      }
      default:
        break;
    }
  }

  void this_ancestorRemoved(AncestorEvent e) {
  }

  /**
   * Runs on the event thread. It selects the tree path of the node this panel was built for, then
   * replaces the content viewport with a CreateLdPanel for that node.
   */
  private void showCreateLdPanel() {

    TreePath tp = new TreePath(((DefaultMutableTreeNode)
                                treeNode).getPath());
    RaidView.naviTree.setSelectionPath(tp);
    // Giving structTree the model of a JTree built from an empty Vector clears the tree of its
    // contents.
    RaidView.structTree.setModel(new JTree(new Vector()).getModel());

    // The old view is removed before the new one is added, so the viewport holds only the new
    // panel. The polling loop's view check then no longer finds a ProgressPanel.
    rv.contentScrollPane.getViewport().removeAll();
    rv.contentScrollPane.getViewport().add(new CreateLdPanel(node, rv));

    rv.contentScrollPane.revalidate();
    rv.contentScrollPane.repaint();

  }

  /**
   * A response of 0 from the confirm dialog is the only one that proceeds. Any other response
   * leaves the creation running.
   */
  void canBut_create_actionPerformed(ActionEvent e) {
    ConfirmDialog dlg = new ConfirmDialog(RaidView.f, "Please Confirm", true,
                                          null, null);

    int rc = dlg.getResponse();
    if (rc != 0)
      return;

    // A non-zero return code from the abort is shown to the user. In that case the tree and the
    // view stay unchanged.
    rc = GrmFrame.ctlr.abortLogicalDrive(1, ld);

    if (rc != 0) {
      JOptionPane.showMessageDialog(this,
                                    "Abort creating LD Failed ! (rc = " + rc +
                                    ")");
      return;
    }

    removeCreatingNode();
  }

  /**
   * Requires the navigation tree's current selection to be a DefaultMutableTreeNode with a parent.
   * Otherwise the casts and the parent lookup below fail.
   */
  private void removeCreatingNode() {

    // Clearing ancestorRemoved1 stops run from switching to the create panel a second time. The
    // polling loop exits on a later pass, once its view check sees that the content is no longer a
    // ProgressPanel.
    ancestorRemoved = false;
    ancestorRemoved1 = false;

    Object selNode = RaidView.naviTree.getLastSelectedPathComponent();
    // The parent is read before the node is removed. Removing a DefaultMutableTreeNode from its
    // parent clears its parent link, so reading it afterwards would return null.
    Object parNode = ( (DefaultMutableTreeNode) selNode).getParent();
    ( (DefaultTreeModel) RaidView.naviTree.getModel()).
        removeNodeFromParent( (MutableTreeNode) selNode);

    TreePath tp = new TreePath(((DefaultMutableTreeNode)
                                parNode).getPath());
    RaidView.naviTree.setSelectionPath(tp);
    // naviSelNode is updated together with the tree selection, so both point at the parent node.
    RaidView.naviSelNode = parNode;
    RaidView.structTree.setModel(new JTree(new Vector()).getModel());

    rv.contentScrollPane.getViewport().removeAll();
    rv.contentScrollPane.getViewport().add(new CreateLdPanel(node, rv));
    rv.contentScrollPane.revalidate();
    rv.contentScrollPane.repaint();

  }
}
