/*
 * Builds and shows a small dialog asking for a display range in megabytes, chosen from a fixed
 * list with 40 preselected. The constructor lays out the components, centres the window and calls
 * show(); for a modal dialog that call blocks until OK or Cancel disposes it. Callers then read
 * getResponse() and the public range combo box to learn the choice.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class RwDialog extends JDialog
{
	/**
	 * Only the two button handlers assign this, so closing the window from its frame leaves
	 * CLOSED_OPTION.
	 */
	int response = JOptionPane.CLOSED_OPTION;
	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BevelPanel bevelPanel1 = new BevelPanel();
	BevelPanel bevelPanel2 = new BevelPanel();
	BevelPanel bevelPanel3 = new BevelPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	/**
	 * Public so the caller can read the selected item, a String such as "40", after the dialog
	 * returns.
	 */
	public JComboBox range = new JComboBox();
	JButton okBut = new JButton();
	FlowLayout flowLayout3 = new FlowLayout();
	JButton canBut = new JButton();
	BevelPanel bevelPanel4 = new BevelPanel();
	FlowLayout flowLayout4 = new FlowLayout();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

	/*
	 * Constructor
	 */
	public RwDialog(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		// A layout failure is only printed; the dialog is still centred and shown.
		try	{
			jbInit();
			pack();
		}
		catch(Exception ex)	{
			ex.printStackTrace();
		}

		// set the display center of the screen
		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centring uses a fixed 400 by 200 size rather than the packed size; on a 1024 by 768
		// screen the corner lands at (312, 284).
		int x = (scrSize.width - 400) / 2;
		int y = (scrSize.height - 200) / 2;
		this.setLocation(x, y);

		this.setResizable(false);
		this.pack();
		// For a modal dialog this call returns only after a button handler calls dispose(), so the
		// response is already set when the constructor returns.
		this.show();
	}

	public RwDialog()
	{
		// This form is non-modal with no owner, so show() returns at once and response is still CLOSED_OPTION.
		this(null, "", false);
	}

	void jbInit() throws Exception
	{
		panel1.setLayout(borderLayout1);
		bevelPanel3.setLayout(flowLayout1);
		jLabel1.setText("Choose a range to display :");
		bevelPanel1.setLayout(verticalFlowLayout1);
		jLabel2.setText("Range (MB) : ");
		okBut.setMnemonic('O');
		okBut.setText("    OK    ");
		okBut.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					okBut_actionPerformed(e);
				}
			});
		bevelPanel2.setLayout(flowLayout3);
		canBut.setMnemonic('C');
		canBut.setText("Cancel");
		canBut.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					canBut_actionPerformed(e);
				}
			});
		bevelPanel4.setLayout(flowLayout4);
		bevelPanel4.setBevelInner(0);
		verticalFlowLayout1.setAlignment(1);
		bevelPanel1.setBevelInner(0);
		bevelPanel3.setBevelInner(0);
		bevelPanel2.setBevelInner(0);
		flowLayout3.setHgap(10);
		panel1.setPreferredSize(new Dimension(240, 120));
		range.addKeyListener(new RangeKeyListener(this));
		this.getContentPane().add(panel1);
		panel1.add(bevelPanel1, BorderLayout.CENTER);
		bevelPanel1.add(bevelPanel4, null);
		bevelPanel4.add(jLabel2, null);
		populateRange();
		bevelPanel4.add(range, null);
		panel1.add(bevelPanel2, BorderLayout.SOUTH);
		bevelPanel2.add(okBut, null);
		bevelPanel2.add(canBut, null);
		panel1.add(bevelPanel3, BorderLayout.NORTH);
		bevelPanel3.add(jLabel1, null);
	}

	private void populateRange()
	{
		Vector rangeVect = new Vector();
		rangeVect.addElement("10");
		rangeVect.addElement("20");
		rangeVect.addElement("40");
		rangeVect.addElement("80");
		rangeVect.addElement("160");
		rangeVect.addElement("200");

		// fill the combo box model
		range.setModel((new JComboBox(rangeVect)).getModel());
		// The preselection matches by equals against the String elements, so it must be given as
		// the string "40".
		range.setSelectedItem("40");
		
	}
	

	void okBut_actionPerformed(ActionEvent e)
	{
		// Callers compare this against the JOptionPane option constants. OK_OPTION is 0; the
		// field's default is CLOSED_OPTION.
		response = JOptionPane.OK_OPTION;
		dispose();
	}

	void canBut_actionPerformed(ActionEvent e)
	{
		response = JOptionPane.CANCEL_OPTION;
		dispose();
	}

	/**
	 * Returns OK_OPTION, CANCEL_OPTION, or CLOSED_OPTION (-1) when neither button was pressed.
	 */
	public int getResponse()
	{
		return response;
	}

	void range_keyPressed(KeyEvent e)
	{
		// Enter only moves focus to OK and does not press it, so the response stays unchanged
		// until OK is activated.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			okBut.requestFocus();
		}
	}
}
