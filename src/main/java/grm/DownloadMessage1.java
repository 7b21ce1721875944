/*
 * Shows a small modal Please Wait dialog while one controller operation runs on a background
 * thread: a reset, a firmware download, a configuration download or a configuration upload. The
 * constructor builds the panel, starts two threads on the same run method, then centres and shows
 * the dialog; run tells the threads apart by comparing the current thread with pThread and
 * dThread. The worker stores the controller's return code in the static rc and sets downloadOk.
 * The other thread blinks the label until that flag turns true, then queues dispose on the event
 * thread, which lets a modal show() return to the caller.
 */
package grm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class DownloadMessage1 extends JDialog implements Runnable {
    /**
     * Only controls the console trace of each return code; nothing here sets it to false.
     */
    boolean downloadFlag = true;
    /**
     * Static, so callers can still read the code of the last operation after the dialog is gone;
     * each new dialog overwrites it.
     */
    public static int rc = 0;
    /**
     * Written by the worker thread and polled by the blinking thread; it is the signal that ends
     * waitForDownload.
     */
    boolean downloadOk = false;
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    Thread dThread;
    Thread pThread;
    Thread cThread;
    JLabel inProgress = new JLabel();
    String bootCode, firmware, biosFile, downloadConfig, uploadConfig;
    GrmFrame frame;
    TitledBorder titledBorder1;
    /**
     * Both threads start before the dialog is shown. The position comes from the panel's 300 by
     * 160 preferred size: on a 1024 by 768 screen, x is (1024 - 300) / 2 = 362 and y is (768 -
     * 160) / 2 = 304. pack then resizes the dialog but keeps that position.
     */
    public DownloadMessage1(Frame frame, String title, boolean modal, String br, String fw,
            String bios, String dn, String un) {
        super(frame, title, modal);
        this.bootCode = br;
        this.firmware = fw;
        this.biosFile = bios;
        this.downloadConfig = dn;
        this.uploadConfig = un;
        this.frame = (GrmFrame) frame;
        try {
            jbInit();
            dThread = new Thread(this);
            pThread = new Thread(this);
            dThread.start();
            pThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        int w = (int)panel1.getPreferredSize().getWidth();
        int h = (int)panel1.getPreferredSize().getHeight();
        int x = (int)(screen.width - w) / 2;
        int y = (int)(screen.height - h) / 2;
        this.setBounds(x, y, w, h);
        this.setResizable(false);
        this.pack();
        show();
    }

    void jbInit() throws Exception {
        titledBorder1 = new TitledBorder("");
        panel1.setLayout(borderLayout1);
        inProgress.setBackground(new Color(255, 255, 220));
        inProgress.setFont(new java.awt.Font("Dialog", 1, 18));
        inProgress.setForeground(Color.blue);
        inProgress.setHorizontalAlignment(SwingConstants.CENTER);
        inProgress.setText("Please Wait ...");
        panel1.setBackground(new Color(255, 255, 220));
        panel1.setBorder(titledBorder1);
        panel1.setPreferredSize(new Dimension(300, 160));
        this.getContentPane().add(panel1);
        panel1.add(inProgress, BorderLayout.CENTER);
        // The user cannot close the dialog while the operation runs; it closes through the dispose
        // that dThread queues.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.pack();
    }

    public void run() {
        try {
            // The branches choose the operation from which arguments are non-null. All five null
            // means reset; no config paths means firmware download; and downloadConfig is used
            // over uploadConfig when both are given.
            if (Thread.currentThread() == pThread) {
                if (bootCode == null && firmware == null &&
                        biosFile == null && downloadConfig == null &&
                        uploadConfig == null) {
                    inProgress.setText("Reset In Progress...");
                    rc = GrmFrame.ctlr.reset();
                    if (downloadFlag) System.out.println("Reset In Progress... rc:" + rc);
                } else if (downloadConfig == null && uploadConfig == null) {
                    inProgress.setText("Download In Progress...");
                    rc = GrmFrame.ctlr.download(bootCode, firmware, biosFile);
                    if (downloadFlag) System.out.println("Download In Progress... rc:" + rc);
                } else if (downloadConfig != null) {
                    inProgress.setText("Download In Progress...");
                    rc = GrmFrame.ctlr.downloadConfiguration(downloadConfig);
                    if (downloadFlag) System.out.println("Download In Progress... rc:" + rc);
                } else if (uploadConfig != null) {
                    inProgress.setText("Upload In Progress...");
                    rc = GrmFrame.ctlr.uploadConfiguration(uploadConfig);
                    if (downloadFlag) System.out.println("Upload In Progress... rc:" + rc);
                }
                downloadOk = true;
            } else if (Thread.currentThread() == dThread) {
                // Disposes only once the worker has set downloadOk, which it does even when it
                // throws; the dispose is queued on the event thread so it follows show().
                waitForDownload();
                if (downloadOk) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            DownloadMessage1.this.dispose();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (Thread.currentThread() == pThread) {
                downloadOk = true;
            }
        }
    }

    // blinks the progress label until the worker thread finishes
    private void waitForDownload() {
        // Each cycle shows the label for 200 ms and hides it for 200 ms, and the flag is checked
        // only between cycles, so closing can trail the worker by up to about 400 ms.
        while (!downloadOk) {
            try {
                inProgress.setVisible(true);
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                inProgress.setVisible(false);
                Thread.sleep(200);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }
}
