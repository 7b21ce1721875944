package grm;

import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class GrmFrame_AboutBox extends Dialog implements ActionListener {

    JPanel panel1 = new JPanel();
    JPanel panel2 = new JPanel();
    JPanel insetsPanel1 = new JPanel();
    JPanel insetsPanel2 = new JPanel();
    JPanel insetsPanel3 = new JPanel();
    JButton button1 = new JButton();
    JLabel imageControl1 = new JLabel();
    ImageIcon imageIcon;
    JLabel label1 = new JLabel();
    JLabel label2 = new JLabel();
    JLabel label3 = new JLabel();
    JLabel label4 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    String versionOut;
    String copyright = "Copyright (c) 2000-2002";
    String comments;
    GroupBox groupBox1 = new GroupBox();
    TitledBorder titledBorder1;
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

    /**
     * Exceptions from initComponents are only printed, so a partly built dialog can still be
     * shown; any later failure, including a failed class lookup for the icon, propagates unwrapped
     * through rethrowUnchecked.
     */
    public GrmFrame_AboutBox(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        try {
            try {
                initComponents();
            } catch(Exception e) {
                e.printStackTrace();
            }

            // The image is resolved relative to the grm.GrmTreeCellRenderer class, so the gif must
            // sit beside that class; if Class.forName fails, the checked exception reaches the
            // outer catch.
            imageControl1.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("about-Nb.gif")));

            add(panel1);
            // panel1's preferred size was fixed at 410x200, so on a 1024x768 screen the origin is
            // x = (1024-410)/2 = 307 and y = (768-200)/2 = 284.
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            int w = (int)panel1.getPreferredSize().getWidth();
            int h = (int)panel1.getPreferredSize().getHeight();
            int x = (screen.width - w) / 2;
            int y = (screen.height - h) / 2;
            this.setBounds(x,y,w,h);

            setResizable(false);
            // pack resizes the dialog to fit its contents but keeps the location set just above.
            pack();
            // For a modal dialog show blocks, so the constructor does not return until the dialog
            // is closed.
            show();

        } catch(Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Delegates with modal set to false.
     */
    public GrmFrame_AboutBox(Frame parent, String title) {
        this(parent, title, false);
    }

    /**
     * Delegates with an empty title, non-modal.
     */
    public GrmFrame_AboutBox(Frame parent) {
        this(parent, "", false);
    }

    private void initComponents() throws Exception {
        titledBorder1 = new TitledBorder("");
        panel1.setLayout(borderLayout1);
        panel2.setLayout(borderLayout3);
        insetsPanel1.setLayout(flowLayout1);
        // insetsPanel2 shares flowLayout1 with insetsPanel1, so the vertical gap of 2 set below
        // applies to both panels.
        insetsPanel2.setLayout(flowLayout1);
        insetsPanel2.setBorder(new EmptyBorder(10, 10, 10, 10));
        insetsPanel2.setPreferredSize(new Dimension(80, 24));
        // Style 3 is Font.BOLD|Font.ITALIC; the other labels use style 1, bold only.
        label1.setFont(new java.awt.Font("Dialog", 3, 14));
        label1.setForeground(Color.blue);
        label1.setMaximumSize(new Dimension(164, 20));
        label1.setPreferredSize(new Dimension(165, 20));

        comments = null;
        try {
            // If GrmFrame.company is null, toString throws and the exception is printed, leaving
            // comments null so label4 shows no text; when the string starts with the
            // three-character prefix, a fixed company name replaces it.
            if (GrmFrame.company.toString().regionMatches(0, "IFT", 0, 3)) {
              comments = "Example Storage Corp.";
            } else {
              comments = GrmFrame.company;
            }
        } catch(Exception ee) {ee.printStackTrace();}



        // The OEM name is used only when both oemname and oemlogo are set; otherwise the default
        // product label is shown.
        if((GrmFrame.oemname != null) && (GrmFrame.oemlogo != null))
            label1.setText(String.valueOf(GrmFrame.oemname).concat(String.valueOf(" (TM)")));
        else
            label1.setText("RAIDGuide (TM)");
        label2.setFont(new java.awt.Font("Dialog", 1, 12));
        label2.setForeground(Color.blue);
        label2.setPreferredSize(new Dimension(150, 17));
        // A null or empty version falls back to the fixed text; otherwise, for example, a version
        // of "4.10" yields "Version 4.10".
        if(GrmFrame.version == null || GrmFrame.version.toString().length() == 0)
            versionOut = "Version 1.31S";
        else
            versionOut = String.valueOf("Version ").concat(String.valueOf(GrmFrame.version));
        label2.setText(versionOut);
        label3.setFont(new java.awt.Font("Dialog", 1, 12));
        label3.setForeground(Color.blue);
        label3.setPreferredSize(new Dimension(150, 17));
        label3.setText(copyright);
        label4.setFont(new java.awt.Font("Dialog", 1, 12));
        label4.setForeground(Color.blue);
        label4.setPreferredSize(new Dimension(165, 17));
        label4.setText(comments);
        insetsPanel3.setLayout(verticalFlowLayout1);
        // The 60-pixel left inset keeps the labels clear of the icon panel on the west side.
        insetsPanel3.setBorder(new EmptyBorder(10, 60, 10, 10));
        insetsPanel3.setPreferredSize(new Dimension(240, 116));
        button1.setMnemonic('O');
        button1.setText("    OK    ");
        
        button1.addActionListener(this);
        insetsPanel1.setPreferredSize(new Dimension(85, 37));
        groupBox1.setLayout(borderLayout2);
        panel1.setBorder(titledBorder1);
        panel1.setPreferredSize(new Dimension(410, 200));
        flowLayout1.setVgap(2);
        panel2.setPreferredSize(new Dimension(320, 116));
        verticalFlowLayout1.setAlignment(java.awt.FlowLayout.CENTER);
        verticalFlowLayout1.setHgap(0);
        verticalFlowLayout1.setVgap(3);
        add(panel1, null);
        panel1.add(groupBox1, BorderLayout.CENTER);
        groupBox1.add(panel2, BorderLayout.CENTER);
        panel2.add(insetsPanel2, BorderLayout.WEST);
        insetsPanel2.add(imageControl1, null);
        panel2.add(insetsPanel3, BorderLayout.CENTER);
        insetsPanel3.add(label1, null);
        insetsPanel3.add(label2, null);
        insetsPanel3.add(label3, null);
        insetsPanel3.add(label4, null);
        insetsPanel1.add(button1, null);
        panel1.add(insetsPanel1, BorderLayout.SOUTH);

        // Packing here gives the dialog a size before the constructor computes the centred bounds.
        pack();
    }

    protected void processWindowEvent(WindowEvent e) {
        // The dialog is disposed before the superclass processes the closing event.
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
            cancel();
        super.processWindowEvent(e);
    }

    void cancel() {
        dispose();
    }

    public void actionPerformed(ActionEvent e) {
        // button1 is the only component registered with this listener.
        if(e.getSource() == button1)
            cancel();
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged and unchecked;
        // the RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}//end of class GrmFrame_AboutBox
