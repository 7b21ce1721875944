/*
 * Lays out a small form asking for the row and column counts of a new enclosure, with a blue
 * instruction above two labelled text fields. The panel does no parsing or checking of what is
 * typed. row and col are package-visible fields, so other code in grm can read their text
 * directly.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CreateEnclosurePanel extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JTextField col = new JTextField();
	GroupBox groupBox1 = new GroupBox();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JTextField row = new JTextField();
	FlowLayout flowLayout2 = new FlowLayout();
	FlowLayout flowLayout3 = new FlowLayout();
	FlowLayout flowLayout4 = new FlowLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	BevelPanel bevelPanel2 = new BevelPanel();
	BevelPanel bevelPanel3 = new BevelPanel();
	BevelPanel bevelPanel4 = new BevelPanel();
	BevelPanel bevelPanel5 = new BevelPanel();

	/**
	 * A failure while building the controls is printed and the constructor still returns, leaving
	 * only the parts added before it.
	 */
	public CreateEnclosurePanel() {
		try {
			initComponents();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Everything sits in groupBox1, which fills the panel: the instruction goes in its north area,
	 * and the centre holds a vertical stack of the row line above the column line. Each line pairs
	 * a 120-px label with a 100-px field.
	 */
	private void initComponents() throws Exception {
		groupBox1.setLayout(borderLayout2);
		col.setPreferredSize(new Dimension(100, 25));
		this.setLayout(borderLayout1);
		jLabel1.setFont(new Font("Dialog", 1, 12));
		jLabel1.setForeground(Color.blue);
		jLabel1.setText("* Plesae input row and column to create enclosure.");
		jLabel2.setPreferredSize(new Dimension(120, 25));
		jLabel2.setText("Row Number :");
		jLabel3.setPreferredSize(new Dimension(120, 25));
		jLabel3.setText("Column Number :");
		row.setPreferredSize(new Dimension(100, 25));
		verticalFlowLayout1.setAlignment(1);
		bevelPanel2.setLayout(verticalFlowLayout1);
		bevelPanel2.setBevelInner(0);
		bevelPanel3.setLayout(flowLayout2);
		bevelPanel3.setBevelInner(0);
		bevelPanel4.setLayout(flowLayout4);
		bevelPanel4.setBevelInner(0);
		bevelPanel5.setLayout(flowLayout3);
		bevelPanel5.setBevelInner(0);
		this.add(groupBox1, BorderLayout.CENTER);
		groupBox1.add(bevelPanel2, BorderLayout.CENTER);
		bevelPanel2.add(bevelPanel5, null);
		bevelPanel5.add(jLabel2, null);
		bevelPanel5.add(row, null);
		bevelPanel2.add(bevelPanel4, null);
		bevelPanel4.add(jLabel3, null);
		bevelPanel4.add(col, null);
		groupBox1.add(bevelPanel3, BorderLayout.NORTH);
		bevelPanel3.add(jLabel1, null);
	}
}
