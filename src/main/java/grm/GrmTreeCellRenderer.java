/*
 * Renders every tree cell with this one reused JLabel. It unwraps a DefaultMutableTreeNode to its
 * user object and picks an icon file, text and tool tip, first by the object's class and then, for
 * plain labels, by the text's prefix. Last, it copies font, enabled state and colours from the
 * tree. Each call loads a new ImageIcon from the class path.
 */
package grm;

import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.LogicalVolume;
import com.quadefen.raidclass.SAFTEDevice;
import com.quadefen.raidclass.SAFTEDeviceSlot;
import com.quadefen.raidclass.method.Method;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
 * Tree cell renderer for the connection, navigation and structure trees: an icon and a tool tip
 * by the kind of object a node holds. The program's images are looked up beside this class.
 */
public class GrmTreeCellRenderer
	extends JLabel
	implements TreeCellRenderer, Serializable {

	public GrmTreeCellRenderer() {
		// A JLabel is transparent by default, so without this the selected-row background would
		// not be painted.
		setOpaque(true);
	}

	static ImageIcon icon(String name) {
		return new ImageIcon(GrmTreeCellRenderer.class.getResource(name));
	}

	public Component getTreeCellRendererComponent(
		JTree tree,
		Object value,
		boolean selected,
		boolean expanded,
		boolean leaf,
		int row,
		boolean hasFocus) {

		// A value that is not a tree node is tested directly. A null value gets empty text and,
		// matching no branch, keeps the default point icon.
		Object obj = (value instanceof DefaultMutableTreeNode) ?
			((DefaultMutableTreeNode) value).getUserObject() : value;
		String text = (value == null) ? "" : value.toString();
		String icon = "point-Nb.gif";
		String tip = text;

		if (obj instanceof Device) {
			icon = "Ctlrh.GIF";
		} else if (obj instanceof Method) {
			icon = "connect.GIF";
			tip = text + " : " + ((Method) obj).getIp();
		} else if (obj instanceof Channel) {
			Channel chl = (Channel) obj;
			boolean fibre = chl.getChannelType() == Channel.TYPE_FIBER;
			if (chl.getMode() == Channel.CHL_DRIVE)
				icon = fibre ? "FibDri-Nb.gif" : "ScsiDri-Nb.gif";
			else
				icon = fibre ? "FibHost-Nb.gif" : "ScsiHost-Nb.gif";
			tip = text + (chl.getMode() == Channel.CHL_DRIVE ? " (Drive)" : " (Host)");
		} else if (obj instanceof Disk) {
			Disk dsk = (Disk) obj;
			// Status 255 picks the bad-drive icon, 9 the spare icon, and any other status the
			// plain drive icon. Drive 0 on channel 2 gets "(Chl : 2, ID : 0)" appended to its
			// label.
			icon = dsk.getStatus() == 255 ? "DriveBad.GIF" : dsk.getStatus() == 9 ? "GSpare.GIF" : "Drive.GIF";
			text = text + "(Chl : " + dsk.getPhysicalChannelId() + ", ID : " + dsk.getScsiId() + ")";
			tip = dsk.getVendorString() + " " + dsk.getModelString() + ", " + dsk.getSize() + " MB";
		} else if (obj instanceof LogicalDrive) {
			icon = "LogDri-Nb.gif";
			tip = text + ", " + ((LogicalDrive) obj).getCapacity() + " MB";
		} else if (obj instanceof LogicalVolume) {
			icon = "VolY1-Nb.gif";
		} else if (obj instanceof SAFTEDevice) {
			icon = "chipsNb.gif";
			// A slot keeps its node text. Other SAF-TE devices show their device string as both
			// label and tip.
			if (!(obj instanceof SAFTEDeviceSlot))
				text = tip = ((SAFTEDevice) obj).getDeviceString();
		} else if (text.startsWith("IP")) {
			icon = "net09a-Nb.gif";
		} else if (text.equals("All Drives")) {
			icon = "AllDr-Nb.gif";
		} else if (text.equals("All LDs")) {
			icon = "Allld-Nb.gif";
		} else if (text.startsWith("Logical Volume")) {
			icon = "LogVol-Nb.gif";
		} else if (text.startsWith("Logical Drive")) {
			icon = "LogDri-Nb.gif";
		} else if (text.startsWith("Physical")) {
			icon = "eye.GIF";
		} else if (text.startsWith("Logical")) {
			// This is reached only when the Logical Volume and Logical Drive prefixes did not
			// match. A label "Logical Drive 0" has already taken LogDri-Nb.gif.
			icon = "think-Nb.gif";
		} else if (text.startsWith("Fault Bus") || text.startsWith("IIC Bus")) {
			icon = "busNb.gif";
		} else if (text.startsWith("SAF-TE")) {
			icon = "chipsNb.gif";
		} else if (text.startsWith("ID")) {
			icon = "Lunmap.gif";
		}

		setIcon(icon(icon));
		setText(text);
		setToolTipText(tip);
		setFont(tree.getFont());
		setEnabled(tree.isEnabled());
		// Unselected rows take the tree's own colours back, so the reused label does not carry the
		// dark blue and white of an earlier selected row.
		if (selected) {
			setBackground(new Color(0, 0, 128));
			setForeground(Color.white);
		} else {
			setBackground(tree.getBackground());
			setForeground(tree.getForeground());
		}
		return this;
	}
}
