/*
 * Polls the disk's clone-or-copy completion status once a second on a background thread and shows
 * clone progress in the DrvSettingPanel's clonePb bar and clonePgs label. The constructor stops
 * any previous poller of this class by raising the static ancestorRemoved flag and waiting for
 * that thread to end, then clears the flag and starts a new one. While the state is 0 the
 * percentage is shown; any other state ends the loop and fills the bar to 100%.
 */
package grm;

import com.quadefen.raidclass.extSpec.rspCompletedStatus;

public class UpdateCloneReplaceProgress implements Runnable {

  public static boolean ancestorRemoved; //indicate whether DrvSettingPanel is ancestor removed
  public static Thread progressThread;
  final static int MY_MINIMUM = 0; // minimum of progress bar is 0%
  final static int MY_MAXIMUM = 100;
  DrvSettingPanel dsp;

  public UpdateCloneReplaceProgress(DrvSettingPanel dsp) {
    this.dsp = dsp;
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

    dsp.clonePb.setMinimum(MY_MINIMUM);
    dsp.clonePb.setMaximum(MY_MAXIMUM);
  }

  public void run() {

    try {
      updateProgress();
      if (!ancestorRemoved &&
          GrmFrame.rv.contentScrollPane.getViewport().getView() instanceof DrvSettingPanel) {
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
      // Returning here, like returning on a failed status call, leaves the last percentage shown
      // instead of 100%.
      if (ancestorRemoved) {
        return;
      }
      sts = dsp.dsk.getCompletedStatusForCloneOrCopy(compSts);
      try {
        Thread.sleep(1000);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      // Leaving the DrvSettingPanel ends polling after the current pass. It is checked after the
      // wait, as the panel that starts this thread is shown only once its constructor returns.
      if (!(GrmFrame.rv.contentScrollPane.getViewport().getView() instanceof DrvSettingPanel)) {
        ancestorRemoved = true;
      }
      if (sts != 0) {
        return;
      }
      else {
        state = compSts.getState();
        if (state == 0) //Job started.
        {
          total = (float) compSts.getTotalCopyOrCloneCount();
          comp = (float) compSts.getCompletedCopyOrCloneCount();
          // Truncated percentage: 5 of 12 copied gives 41.
          percent = (int) ( (comp / total) * 100);
          dsp.clonePb.setValue(percent);
          dsp.clonePgs.setText(String.valueOf(percent).concat(String.valueOf("% Completed")));
          dsp.clonePgs.revalidate();
          dsp.clonePgs.repaint();
        }
        else {
          // Any nonzero state leaves the loop for the 100% display below.
          break;
        }
      }
    }
    dsp.clonePb.setValue(MY_MAXIMUM);
    dsp.clonePgs.setText("100% Completed");
    dsp.clonePgs.revalidate();
    dsp.clonePgs.repaint();

    return;
  }
}
