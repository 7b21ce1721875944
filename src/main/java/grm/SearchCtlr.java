/*
 * Shows a dialog that asks for the IP address of a RAID controller agent to connect to, then
 * closes. The constructor builds the controls, centres the dialog and shows it. When modal,
 * construction returns only after the dialog is disposed, and the caller then reads getResponse
 * together with the ip and port fields. OK saves the typed address to ipaddr.txt and keeps the
 * dialog open while it is empty, Local uses the loopback address, and Cancel only records its
 * response. Closing the window exits the application.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SearchCtlr extends JDialog
{
	/**
	 * Values stored in response; it stays -1 until a button handler runs.
	 */
	public static final int DEFAULT_OPTION = 2;
	public static final int EXIT_OPTION = 1;
	public static final int OK_OPTION = 0;

	/**
	 * Set by the OK and Local handlers for the caller to read after the dialog closes.
	 */
	int port;
	int response = -1;
	String ip;

	JPanel panel1 = new JPanel();
	BevelPanel bevelPanel1 = new BevelPanel();
	JLabel connect = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JTextField txtIp = new JTextField();
	JTextField txtPort = new JTextField();
	JButton butOk = new JButton();
	JButton butDefault = new JButton();
	JButton butExit = new JButton();
	BevelPanel bevelPanel2 = new BevelPanel();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	GroupBox groupBox1 = new GroupBox();
	BorderLayout borderLayout21 = new BorderLayout();
	BevelPanel bevelPanel3 = new BevelPanel();
	BevelPanel bevelPanel4 = new BevelPanel();
	BevelPanel bevelPanel6 = new BevelPanel();
	BoxLayout2 boxLayout21 = new BoxLayout2();
	FlowLayout flowLayout1 = new FlowLayout();
	FlowLayout flowLayout3 = new FlowLayout();
	FlowLayout flowLayout4 = new FlowLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();

	/**
	 * Kept so each listener can be removed before it is added again.
	 */
	KeyAdapter ka1, ka2;

	public SearchCtlr( Frame frame, String title, boolean modal )
	{
		super( frame, title, modal );

		try
		{
			initComponents();
			pack();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		Dimension screen =
			Toolkit.getDefaultToolkit().getScreenSize();
		// Centring example: a 1920x1080 screen and a 400x130 panel give x=760, y=475.
		int w = (int) panel1.getPreferredSize().getWidth();
		int h = (int) panel1.getPreferredSize().getHeight();
		int x = ( screen.width - w ) / 2;
		int y = ( screen.height - h ) / 2;

		setBounds( x, y, w, h );
		setResizable( false );

		// The second pack resizes the dialog to its content and keeps the centred location; for a
		// modal dialog show blocks until dispose.
		pack();
		show();
	}

	public SearchCtlr( Frame frame, String title )
	{
		// Non-modal, so show returns at once and the response is read later.
		this( frame, title, false );
	}

	public SearchCtlr( Frame frame )
	{
		this( frame, "", false );
	}

	private void initComponents() throws Exception
	{
		butOk.setSelected(true);
		butOk.setText("OK");
		butOk.setToolTipText("Connect to specified IP address");
		butOk.addActionListener(new java.awt.event.ActionListener()
				{
				public void actionPerformed(ActionEvent e)
				{
				butOk_actionPerformed(e);
				}
				});

		butDefault.setText("Local");
		butDefault.setToolTipText("Connect to local host");
		butDefault.addActionListener(new java.awt.event.ActionListener()
				{
				public void actionPerformed(ActionEvent e)
				{
				butDefault_actionPerformed(e);
				}
				});

		butExit.setText("Cancel");
		butExit.setToolTipText("Exit to Connection View");
		butExit.addActionListener(new java.awt.event.ActionListener()
				{
				public void actionPerformed( ActionEvent e )
				{
				butExit_actionPerformed( e );
				}
				});

		connect.setIcon( new ImageIcon(
					Class.forName("grm.GrmTreeCellRenderer").getResource("connect.GIF")
					));
		connect.setIconTextGap(20);
		connect.setFont( new Font( "Dialog", Font.BOLD, 14 ));
		connect.setForeground( Color.blue );
		connect.setText( "Connect to RAID Controllers" );
		jLabel3.setText( " IP  address :" );
		jLabel4.setText( "Port number :" );

		txtIp.setPreferredSize(new Dimension(100, 21));
		txtIp.setToolTipText("Input IP address format as : xxx.xxx.xxx.xxx");
		// Prefilled with the address held in GrmFrame.ipaddr.
		txtIp.setText( GrmFrame.ipaddr );
		txtIp.removeKeyListener( ka1 );
		txtIp.addKeyListener( ka1 = new KeyAdapter()
				{
				public void keyPressed( KeyEvent e )
				{
				txtIp_keyPressed( e );
				}
				});

		txtIp.addActionListener(new java.awt.event.ActionListener()
				{
				public void actionPerformed(ActionEvent e)
				{
				txtIp_actionPerformed(e);
				}
				});

		txtPort.setPreferredSize(new Dimension(100, 21));
		txtPort.setToolTipText("Input port number for agent");

		// The default port text follows the GrmInit.DefaultPort flag.
		if( GrmInit.DefaultPort )
			txtPort.setText("58632");
		else
			txtPort.setText("58698");

		txtPort.removeKeyListener( ka2 );
		txtPort.addKeyListener( ka2 = new KeyAdapter()
				{
				public void keyPressed( KeyEvent e )
				{
				txtPort_keyPressed( e );
				}
				});

		txtPort.addActionListener(new java.awt.event.ActionListener()
				{
				public void actionPerformed(ActionEvent e)
				{
				txtPort_actionPerformed(e);
				}
				});

		// Closing by the window frame disposes and calls GrmApplet.myExit, leaving response at -1;
		// any exception from these calls is ignored.
		this.addWindowListener(new WindowAdapter()
				{
				public void windowClosing(WindowEvent e)
				{
				try
				{
				dispose();
				GrmApplet.myExit();
				}
				catch (Exception e1)
				{}
				}
				});

		panel1.setLayout( borderLayout2 );
		bevelPanel2.setLayout( verticalFlowLayout1 );
		groupBox1.setLayout( boxLayout21 );
		boxLayout21.setAxis( 1 );
		bevelPanel6.setLayout( flowLayout1 );
		bevelPanel4.setLayout( flowLayout3 );
		flowLayout3.setHgap( 20 );
		bevelPanel3.setLayout( flowLayout4 );
		flowLayout4.setHgap( 20 );

		bevelPanel2.setBevelInner(0);
		bevelPanel1.setLayout( borderLayout1 );
		bevelPanel1.setBevelInner(0);
		bevelPanel6.setBevelInner(0);
		bevelPanel4.setBevelInner(0);
		bevelPanel3.setBevelInner(0);

		panel1.setPreferredSize( new Dimension( 400, 130 ));
		panel1.setBackground(new Color(255, 255, 255));
		panel1.add( bevelPanel1,  BorderLayout.CENTER );
		bevelPanel1.add( groupBox1,  BorderLayout.CENTER );
		groupBox1.add( bevelPanel6, null );
		bevelPanel6.add( connect, null );
		groupBox1.add( bevelPanel4, null );
		bevelPanel4.add( jLabel3, null );
		bevelPanel4.add( txtIp, null );
		bevelPanel3.add( jLabel4, null );
		bevelPanel3.add( txtPort, null );
		panel1.add( bevelPanel2, BorderLayout.EAST );
		bevelPanel2.add( butOk, null );
		bevelPanel2.add( butExit, null );
		bevelPanel2.add( butDefault, null );

		getContentPane().add(panel1);
	}

	/**
	 * Records OK before validating, so an empty address still leaves response at 0 while the
	 * dialog stays open.
	 */
	void butOk_actionPerformed(ActionEvent e)
	{
		response = OK_OPTION;
		ip = txtIp.getText();

		try
		{
			// Overwrites ipaddr.txt in the working directory with one byte per character (low 8
			// bits), even when the text is empty; a write error is printed and the flow continues.
			FileOutputStream out = new FileOutputStream( "ipaddr.txt" );
			byte[] b = new byte[ ip.length()];

			for ( int i = 0; i < ip.length(); i++ )
				b[i] = (byte)ip.charAt( i );
			out.write( b );
			out.close();
		}
		catch ( IOException ee )
		{ ee.printStackTrace();
		}

		if( ip.length() == 0 )
		{
			JOptionPane.showMessageDialog( this,
					"Please input IP address to connect !"
					, "Warning",
					JOptionPane.WARNING_MESSAGE );
			return;
		}
		else
		{
			try
			{
				// The port uses the same flag as the field default: 58632 when set, else 58698.
				if( GrmInit.DefaultPort )
					port = 58632;
				else
					port = 58698;
			}
			catch( NumberFormatException e1 )
			{}

			dispose();
		}
	}

	/**
	 * Uses the loopback address and the flag-chosen port without reading either text field.
	 */
	void butDefault_actionPerformed(ActionEvent e)
	{
		response = DEFAULT_OPTION;
		ip = "127.0.0.1";

		if( GrmInit.DefaultPort )
			port = 58632;
		else
			port = 58698;

		dispose();
	}

	void butExit_actionPerformed( ActionEvent e )
	{
		response = EXIT_OPTION;

		dispose();
	}

	public int getResponse()
	{
		return response;
	}

	/**
	 * Enter in the IP field moves focus to OK; it does not press it.
	 */
	void txtIp_actionPerformed(ActionEvent e)
	{
		butOk.requestFocus();
	}

	void txtPort_actionPerformed(ActionEvent e)
	{
	}

	void txtIp_keyPressed( KeyEvent e )
	{
		// Pressing Alt makes the field read-only until a key is next pressed without Alt held.
		if( e.getKeyCode() == KeyEvent.VK_ALT )
			txtIp.setEditable( false );
		else if( !e.isAltDown() )
			txtIp.setEditable( true );
	}

	void txtPort_keyPressed( KeyEvent e )
	{
		// Same Alt rule as the IP field.
		if( e.getKeyCode() == KeyEvent.VK_ALT )
			txtPort.setEditable( false );
		else if( !e.isAltDown() )
			txtPort.setEditable( true );
	}

}
