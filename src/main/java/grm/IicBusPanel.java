/*
 * Builds a one-tab "Monitor" page that lists the devices on RaidView.iic in a tree under a title.
 * The constructor records GrmFrame.ctlr and calls initComponents, which sizes and colors the
 * padding panels, nests them in border layouts and calls initTree part way through; initTree fills
 * the shared static ibTree from buildDeviceHash and installs IicBusTreeCellRenderer. The component
 * fields are created by their initializers before the constructor body runs, so they exist when
 * initComponents uses them.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.SAFTEDevice;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

public class IicBusPanel
	extends BevelPanel {
	SAFTEDevice dev[];
	Device ctlr;

	/**
	 * Exceptions during layout are printed and swallowed, so a failure leaves a partly built panel
	 * rather than aborting construction.
	 */
	public IicBusPanel() {
		ctlr = GrmFrame.ctlr;
		try {
			initComponents();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void initComponents() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setBackground(new Color(220, 255, 255));
		jPanel1.setPreferredSize(new Dimension(20, 20));
		jPanel2.setBackground(new Color(220, 255, 255));
		jPanel2.setPreferredSize(new Dimension(20, 20));
		bevelPanel1.setLayout(borderLayout2);
		bevelPanel5.setBevelInner(0);
		bevelPanel5.setLayout(flowLayout1);
		jLabel1.setFont(new java.awt.Font("SansSerif", 1, 14));
		jLabel1.setForeground(Color.blue);
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("IIC Bus Device Status");
		groupBox1.setLayout(borderLayout3);
		jPanel5.setPreferredSize(new Dimension(30, 30));
		jPanel4.setPreferredSize(new Dimension(30, 30));
		jPanel3.setPreferredSize(new Dimension(20, 20));
		jTabbedPane1.setPreferredSize(new Dimension(400, 380));
		ibTree.setRowHeight(25);
		setBackground(new Color(220, 255, 255));
		setBevelInner(0);
		// A zero preferred size means the scroll pane asks for no room; it takes whatever the
		// CENTER slot of groupBox1 is left with.
		jScrollPane1.setPreferredSize(new Dimension(0, 0));
		jPanel11.setBackground(new Color(220, 255, 255));
		jPanel11.setPreferredSize(new Dimension(60, 60));
		jPanel10.setBackground(new Color(220, 255, 255));
		jPanel10.setPreferredSize(new Dimension(60, 60));
		bevelPanel1.setBevelInner(0);
		add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(bevelPanel1, "Monitor");
		bevelPanel1.add(bevelPanel5, BorderLayout.NORTH);
		bevelPanel5.add(jLabel1, null);
		bevelPanel1.add(groupBox1, BorderLayout.CENTER);
		groupBox1.add(jScrollPane1, BorderLayout.CENTER);
		groupBox1.add(jPanel6, BorderLayout.SOUTH);
		groupBox1.add(jPanel7, BorderLayout.WEST);
		groupBox1.add(jPanel8, BorderLayout.EAST);
		groupBox1.add(jPanel9, BorderLayout.NORTH);

		// The tree is filled before it is placed in the scroll pane's viewport.
		initTree();
		jScrollPane1.getViewport().add(ibTree, null);
		bevelPanel1.add(jPanel3, BorderLayout.SOUTH);
		bevelPanel1.add(jPanel4, BorderLayout.EAST);
		bevelPanel1.add(jPanel5, BorderLayout.WEST);
		add(jPanel1, BorderLayout.NORTH);
		add(jPanel2, BorderLayout.SOUTH);
		add(jPanel10, BorderLayout.EAST);
		add(jPanel11, BorderLayout.WEST);
	}

	private void initTree() {
		ibTree.setBackground(new Color(255, 255, 255));
		// JTree's Hashtable constructor turns each key into a node whose children are the elements
		// of its value, here RaidView.iic with one child per device; only its model is kept,
		// replacing the model of the shared tree.
		ibTree.setModel(new JTree(buildDeviceHash()).getModel());
		ibTree.setCellRenderer(new IicBusTreeCellRenderer());

		// JTree shows the tooltips its renderer supplies only after it is registered with the
		// shared ToolTipManager.
		javax.swing.ToolTipManager.sharedInstance().registerComponent(ibTree);
		// Row 0 is selected so the tree opens with its first row highlighted.
		ibTree.setSelectionRow(0);
	}

	private Hashtable buildDeviceHash() {
		Vector safteVect = new Vector();
		Hashtable safteHash = new Hashtable();

		// Keeps the device array in dev as well as passing its elements into the hash.
		dev = RaidView.iic.getDevices();

		for (int i = 0; i < Array.getLength(dev); i++) {
			safteVect.addElement(dev[i]);
		}

		// When no devices are found, a single message string stands in as the child, so the tree
		// still shows a row under the bus.
		if (safteVect.isEmpty()) {
			safteVect.addElement("No IIC Bus Devices");
		}
		safteHash.put(RaidView.iic, safteVect);

		return safteHash;
	}
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	BevelPanel bevelPanel1 = new BevelPanel();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BevelPanel bevelPanel5 = new BevelPanel();
	GroupBox groupBox1 = new GroupBox();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel1 = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Static, so every IicBusPanel shares this one tree; building a new panel swaps its model and
	 * renderer, and other classes can reach it as IicBusPanel.ibTree.
	 */
	public static JTree ibTree = new JTree(new java.util.Vector());
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();
	JPanel jPanel11 = new JPanel();
}
