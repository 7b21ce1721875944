/*
 * Polls the logical drive's completion status once a second on a background thread and shows
 * add-drive progress in the LdPanel's progress bar and label. The constructor stops any poller
 * still running by raising the static ancestorRemoved flag and waiting for that thread to end,
 * then clears the flag and starts a new one, so one poller of this class runs at a time. Polling
 * ends when the panel leaves the view, when a status call fails, or when the state is neither 4
 * nor 68, which shows 100%.
 */
package grm;

import com.quadefen.raidclass.extSpec.rspCompletedStatus;

public class UpdateAddProgress implements Runnable {

  public static boolean ancestorRemoved; //indicate whether LdPanel is ancestor removed
  public static Thread progressThread;
  final static int MY_MINIMUM = 0; // minimum of progress bar is 0%
  final static int MY_MAXIMUM = 100;
  LdPanel ldp;

  public UpdateAddProgress(LdPanel ldp) {
    this.ldp = ldp;
    try {
      // initiate progress bar
      initProgressBar();
      ancestorRemoved = true;
      // Blocks the caller in 100 ms steps until the previous poller finishes its current pass,
      // which can include its one-second sleep.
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

    ldp.addProgressBar.setMinimum(MY_MINIMUM);
    ldp.addProgressBar.setMaximum(MY_MAXIMUM);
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
    while (!ancestorRemoved) {
      // Leaving the LdPanel ends the loop after this pass.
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
        // Any state other than 4 or 68 counts as finished: the bar is filled and polling stops.
        if (state != 4 && state != 68) {
          // after job was completed!!
          ldp.addProgressBar.setValue(MY_MAXIMUM);
          ldp.addProgressLabel.setText("100% Completed");
          ldp.addProgressLabel.revalidate();
          ldp.addProgressLabel.repaint();
          return;
        }
        total = (float) compSts.getTotalAddDriveCount();
        comp = (float) compSts.getCompletedAddDriveCount();
        // Truncated percentage: 3 of 8 drives gives 37; with both counts 0, 0f/0f is NaN and the
        // cast gives 0.
        percent = (int) ( (comp / total) * 100);
        ldp.addProgressBar.setValue(percent);
        ldp.addProgressLabel.setText(String.valueOf(percent).concat(String.valueOf("% Completed")));
        ldp.addProgressLabel.revalidate();
        ldp.addProgressLabel.repaint();
      }
    }
  }

}
