/*
 * Asks for a password before an action goes ahead and records whether it was accepted. The
 * five-argument constructor builds the controls, fills the shared heading and notice labels,
 * centres the dialog and shows it. Pressing OK checks the typed password through
 * GrmFrame.ctlr.checkSetPassword. Cancel or closing the window records cancel, and every one of
 * these paths disposes the dialog. getResponse reflects the user's choice only after the dialog
 * has closed, which a modal dialog guarantees because showing it blocks until then.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/*  Confirm Dialog Box
 */

public class ConfirmDialog extends JDialog {
	
	/**
	 * When true, the password check's return code is printed to standard output.
	 */
	boolean Pwd_DBG=false;
    public static final int OK_OPTION = 0;
    public static final int CANCEL_OPTION = 1;
    /**
     * response starts at CANCEL_OPTION. Reading it before any button or close event
     * has run therefore reports cancel.
     */
    private int response = CANCEL_OPTION;

    JPanel dialogPanel = new JPanel();
    JButton okBut_confirm = new JButton();
    JButton canBut_confirm = new JButton();
    JLabel pwdLbl = new JLabel();
    JPasswordField passwd = new JPasswordField();
    /**
     * title and notice are static, so every instance shares the same two labels. Each new dialog
     * overwrites their text and adds them to its own panel, which moves them out of any dialog
     * built earlier.
     */
    public static JLabel title = new JLabel();
	BevelPanel bevelPanel2 = new BevelPanel();
	BevelPanel bevelPanel4 = new BevelPanel();
	TitledBorder titledBorder1;
	public static JLabel notice=new JLabel();
    JPanel jPanel1 = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
	VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	KeyAdapter ka1;
	BevelPanel bevelPanel3 = new BevelPanel();
	BoxLayout2 boxLayout21 = new BoxLayout2();
	FlowLayout flowLayout3 = new FlowLayout();

    public ConfirmDialog(Frame frame, String title, boolean modal) {
	this(frame, title, modal, null, null);
    }



    public ConfirmDialog(Frame frame, String title) {
	// This and the one-argument form pass modal as false, so show returns at once and getResponse
	// read right after still gives CANCEL_OPTION.
	this(frame, title, false, null, null);
    }



    public ConfirmDialog(Frame frame) {
	this(frame, "", false, null, null);
    }

    public ConfirmDialog(Frame frame, String title,
			 boolean modal, String header_title, String context) {
	super(frame, title, modal);
	try {
	    initComponents();
	}
	catch(Exception e) {
	    e.printStackTrace();
	}

	// A null header gives the default heading, and a null context empties the notice, replacing
	// the "Notice:" text set by initComponents.
	if(header_title != null) {ConfirmDialog.title.setText(header_title);}
	else ConfirmDialog.title.setText("Are You Sure ?");

	if(context != null){
		notice.setText(context);
	} 
	else notice.setText(null);

	Dimension screen =
	    Toolkit.getDefaultToolkit().getScreenSize();
	// Centring uses the panel's fixed preferred size of 460x180; on a 1920x1080 screen that gives
	// x=730, y=450. pack then resizes the dialog to its laid-out size but keeps this location.
	int width = (int) dialogPanel.getPreferredSize().getWidth();
	int height = (int) dialogPanel.getPreferredSize().getHeight();
	int x = (screen.width - width) / 2;
	int y = (screen.height - height) /2;
	setBounds(x, y, width, height);
    setResizable(false);

    pack();
    show();
    }


    private void initComponents() throws Exception {
	titledBorder1 = new TitledBorder("");
	dialogPanel.setLayout(boxLayout21);
	okBut_confirm.setMnemonic('O');
	okBut_confirm.setText("    OK    ");
	okBut_confirm.addActionListener(new ConfirmDialog_okBut_confirm_actionAdapter(this));
	canBut_confirm.setMnemonic('C');
	canBut_confirm.setText("Cancel");
	pwdLbl.setPreferredSize(new Dimension(220, 45));
	pwdLbl.setHorizontalAlignment(SwingConstants.CENTER);
	// The icon is looked up as question.GIF relative to the grm.GrmTreeCellRenderer class. If that
	// class cannot be loaded, Class.forName throws, and the constructor catches and prints the
	// exception.
	pwdLbl.setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("question.GIF")));
	pwdLbl.setIconTextGap(30);
	pwdLbl.setText("Password :");
	passwd.setEchoChar('*');
	passwd.setPreferredSize(new Dimension(150, 21));
	// Pressing Enter in the field only moves focus to OK; the password is checked only when OK
	// itself is activated.
	passwd.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			passwd_actionPerformed(e);
		}
	});
	passwd.removeKeyListener(ka1);
	passwd.addKeyListener(ka1=new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
			passwd_keyPressed(e);
		}
	});
	canBut_confirm.addActionListener(new ConfirmDialog_canBut_confirm_actionAdapter(this));
	addWindowListener(new ConfirmDialog_this_windowAdapter(this));
	title.setFont(new Font("Dialog", 1, 16));
	title.setForeground(Color.red);
	title.setPreferredSize(new Dimension(400,22));
	title.setHorizontalAlignment(SwingConstants.CENTER);
	title.setText("Are You Sure ?");
	bevelPanel2.setLayout(flowLayout1);
	bevelPanel2.setBevelInner(0);
	bevelPanel4.setLayout(verticalFlowLayout3);
	bevelPanel4.setBevelInner(0);
	dialogPanel.setBorder(titledBorder1);
	dialogPanel.setPreferredSize(new Dimension(460,180));
	notice.setForeground(Color.blue);
	notice.setPreferredSize(new Dimension(440, 17));
	notice.setHorizontalAlignment(SwingConstants.CENTER);
	notice.setText("Notice:");
	jPanel1.setLayout(flowLayout2);
	flowLayout2.setHgap(20);
	verticalFlowLayout3.setAlignment(1);
	verticalFlowLayout3.setHgap(10);
	verticalFlowLayout3.setVgap(1);
	jPanel1.setPreferredSize(new Dimension(208, 37));
	flowLayout1.setVgap(10);
	bevelPanel3.setLayout(flowLayout3);
	bevelPanel3.setBevelInner(0);
	boxLayout21.setAxis(1);
	flowLayout3.setAlignment(0);
	// Rows are added top to bottom: heading, then password label with field, then the OK/Cancel
	// row followed by the notice.
	dialogPanel.add(bevelPanel2, null);
	bevelPanel2.add(title, null);
	dialogPanel.add(bevelPanel3, null);
	bevelPanel3.add(pwdLbl, null);
	bevelPanel3.add(passwd, null);
	dialogPanel.add(bevelPanel4, null);
	bevelPanel4.add(jPanel1, null);
	jPanel1.add(okBut_confirm, null);
	jPanel1.add(canBut_confirm, null);
	bevelPanel4.add(notice, null);
	pack();
	passwd.requestFocus();

	// dialogPanel is placed in the content pane only after the first pack; the constructor packs
	// again before showing.
	getContentPane().add(dialogPanel);
    }


	void okBut_confirm_actionPerformed(ActionEvent e) {
		setCursor(new  Cursor(Cursor.WAIT_CURSOR));

		// Slot 0 and the typed text go to the controller; a return code of 0 records OK, and
		// anything else records cancel and shows an error before the dialog closes.
		int rc=GrmFrame.ctlr.checkSetPassword(0, new String(passwd.getPassword()));
		if(Pwd_DBG)System.out.println("Pwd rc="+rc);
		if(rc==0)
		{
			response = OK_OPTION;


		}else{
			response = CANCEL_OPTION;
			JOptionPane.showMessageDialog(
			this,"Password Error !","Error",JOptionPane.ERROR_MESSAGE);
		}
		setCursor(new  Cursor(Cursor.DEFAULT_CURSOR));
		dispose();
	}



    void canBut_confirm_actionPerformed(ActionEvent e) {
	response = CANCEL_OPTION;
	dispose();
    }



    void this_windowClosing(WindowEvent e) {
	response = CANCEL_OPTION;
	dispose();
    }



    /**
     * Stays CANCEL_OPTION unless OK was pressed and the password check returned 0.
     */
    public int getResponse() {
	return response;
    }

	void passwd_keyPressed(KeyEvent e) {

		// Alt key makes the password field read-only until a key is next pressed without Alt held
		if(e.getKeyCode()==KeyEvent.VK_ALT) passwd.setEditable(false);
		else if(!e.isAltDown()) passwd.setEditable(true);

	}

	void passwd_actionPerformed(ActionEvent e) {
		okBut_confirm.requestFocus();
	}
}
