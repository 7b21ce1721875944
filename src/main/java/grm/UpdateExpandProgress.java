/*
 * Polls the logical drive's completion status once a second on a background thread and shows
 * expansion progress in the LdPanel's expProgressBar and progressLabel. The constructor stops a
 * running poller of this class through the static ancestorRemoved flag, waits for it to end, and
 * then starts a new thread. While the state is 2 the percentage is shown, and any other state
 * fills the bar to 100%. Every change to the Swing components is queued onto the event dispatch
 * thread with invokeLater rather than made from the polling thread.
 */
package grm;

import com.quadefen.raidclass.extSpec.rspCompletedStatus;
import javax.swing.SwingUtilities;

public class UpdateExpandProgress implements Runnable {

  public static boolean ancestorRemoved; //indicate whether LdPanel is ancestor removed
  public static Thread progressThread;
  final static int MY_MINIMUM = 0; // minimum of progress bar is 0%
  final static int MY_MAXIMUM = 100;
  LdPanel ldp;

  public UpdateExpandProgress(LdPanel ldp) {
    this.ldp = ldp;
    try {
      // initiate progress bar
      initProgressBar();
      ancestorRemoved = true;
      // Waits in 100 ms steps for the old thread, which sees the raised flag at the top of its
      // next pass.
      while (progressThread != null && progressThread.isAlive()) {
        try {
          Thread.sleep(100);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
      ancestorRemoved = false;
      progressThread = new Thread(this);
      progressThread.start();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void initProgressBar() throws Exception {

    ldp.expProgressBar.setMinimum(MY_MINIMUM);
    ldp.expProgressBar.setMaximum(MY_MAXIMUM);
  }

  public void run() {

    try {
      updateProgress();
      if (!ancestorRemoved &&
          GrmFrame.rv.contentScrollPane.getViewport().getView() instanceof LdPanel) {
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  private void updateProgress() {
    rspCompletedStatus compSts = new rspCompletedStatus();
    int percent;
    float total, comp;
    int sts, state;
    while (true) {
      if (ancestorRemoved) {
        return;
      }
      // The view check runs before the status call, so leaving the LdPanel still allows one last
      // update in this pass.
      if (!(GrmFrame.rv.contentScrollPane.getViewport().getView() instanceof LdPanel)) {
        ancestorRemoved = true;
      }
      sts = ldp.ld.getCompletedStatus(compSts);
      try {
        Thread.sleep(1000);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      if (sts != 0) {
        return;
      }
      else {
        state = compSts.getState();
        if (state == 2) {
          total = compSts.getTotalExpandCount();
          comp = compSts.getCompletedExpandCount();
          // Truncated percentage: 1 of 3 gives 33; with both counts 0, the NaN result is cast to
          // 0.
          percent = (int) ( (comp / total) * 100);
          // A separate final copy is needed because the anonymous Runnable can capture only final
          // or effectively final locals, and percent is reassigned on each pass.
          final int shown = percent;
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              ldp.expProgressBar.setValue(shown);
              ldp.progressLabel.setText(String.valueOf(shown).concat(String.valueOf("% Completed")));
              ldp.progressLabel.revalidate();
              ldp.progressLabel.repaint();
            }
          });
        }
        else {
          break;
        }
      }
    }
    // Queued after the last percentage, so 100% is what stays shown.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        ldp.expProgressBar.setValue(MY_MAXIMUM);
        ldp.progressLabel.setText("100% Completed");
        ldp.progressLabel.revalidate();
        ldp.progressLabel.repaint();
      }
    });
    return;
  }

}
