/*
 * Polls a logical drive's rebuild status once a second on a background thread and shows it as a
 * percentage in the panel's progress bar and label. The constructor sets the bar to 0–100, tells
 * any earlier monitor thread to stop through the shared static flag, waits for it to end, then
 * starts a new one.
 */
package grm;

import com.quadefen.raidclass.extSpec.rspCompletedStatus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Monitor the rebuild progress, and update related progressBar.
 *
 */
public class UpdateRebuildProgress  implements Runnable {

    /**
     * Shared by all instances; when true, the running loop returns at its next check.
     */
    public static boolean ancestorRemoved;
    public static Thread progressThread;
    LdPanel ldp;
    final static int MY_MINIMUM = 0;
    final static int MY_MAXIMUM = 100;

    public UpdateRebuildProgress(LdPanel ldp) {
        this.ldp=ldp;
        try {
            configure();
            // stop any previous monitor thread before starting a new one
            ancestorRemoved=true;
            // Waits in 100 ms steps for the old thread to see the flag; its loop sleeps a second
            // per pass, so this can block the caller about that long.
            while((progressThread != null) && (progressThread.isAlive())) {
                try { Thread.sleep(100); } catch(Exception e) { e.printStackTrace(); }
            }
            // Must be cleared before the start, or the new thread would return at once.
            ancestorRemoved=false;
            progressThread = new Thread(this);
            progressThread.start();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void configure() throws Exception {
        ldp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ldp_actionPerformed(e);
            }
        });
        ldp.rebProgressBar.setMinimum(MY_MINIMUM);
        ldp.rebProgressBar.setMaximum(MY_MAXIMUM);
    }

    public void run() {
        try { 
            monitorRebuildStatus(); 
            if(GrmFrame.rv.contentScrollPane.getViewport().getView() instanceof LdPanel) {
            }            
        }
        catch( Exception e ) { e.printStackTrace(); }
    }
    
    private void monitorRebuildStatus() {
        rspCompletedStatus compSts = new rspCompletedStatus();
        int sts=0;
        while(true) {
            if( ancestorRemoved == true )
                return;
            // The flag is set here, but this pass still fetches and updates; the next pass
            // returns.
            if(!(GrmFrame.rv.contentScrollPane.getViewport().getView() instanceof LdPanel))
                ancestorRemoved=true;
            sts = ldp.ld.getCompletedStatus(compSts);
            try { Thread.sleep(1000); } catch(Exception e) { e.printStackTrace(); }
            // Any nonzero result stops monitoring and leaves the bar as it was.
            if( sts != 0 ) return;
            switch( compSts.getLdStatus() ) {
                case 1:
                    float total = (float)compSts.getTotalRebuildCount();
                    float comp = (float)compSts.getCompletedRebuildCount();
                    // For example, 30 of 120 gives (30/120)*100 = 25, with the int cast dropping
                    // any fraction.
                    int percent = (int)((comp/total)*100);					
                    ldp.rebProgressBar.setValue(percent);
                    ldp.rebLabel.setText(
                        String.valueOf(percent).concat(
                        String.valueOf("% Completed")
                    ));
                    ldp.rebLabel.revalidate();
                    ldp.rebLabel.repaint();
                break;
                
                // Status 0 counts as finished: the bar goes to the maximum and the thread ends.
                case 0:
                    ldp.rebProgressBar.setValue(MY_MAXIMUM);
                    ldp.rebLabel.setText("100% Completed");
                    ldp.rebLabel.revalidate();
                    ldp.rebLabel.repaint();
                return;
            }            
        }
    }

    void ldp_actionPerformed(ActionEvent e) {
    }
}
