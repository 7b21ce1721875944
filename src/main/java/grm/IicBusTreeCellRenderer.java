/*
 * Lets the base renderer set the icon, text, tip and colours, then replaces the icon and text for
 * SAF-TE logical units and devices.
 */
package grm;

import com.quadefen.raidclass.SAFTEDevice;
import com.quadefen.raidclass.SAFTELogicalUnit;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Renderer of the IIC bus tree: the bus unit, then each device with its status and reading.
 */
public class IicBusTreeCellRenderer extends GrmTreeCellRenderer {

	public Component getTreeCellRendererComponent(
		JTree tree,
		Object value,
		boolean selected,
		boolean expanded,
		boolean leaf,
		int row,
		boolean hasFocus) {

		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		Object obj = ((DefaultMutableTreeNode) value).getUserObject();
		if (obj instanceof SAFTELogicalUnit) {
			setIcon(icon("busNb.gif"));
			setText("IIC Bus");
		} else if (obj instanceof SAFTEDevice) {
			SAFTEDevice dev = (SAFTEDevice) obj;
			setIcon(icon("chipsNb.gif"));
			// A device string "IIC Fan" with status 0 and value 0 reads "IIC Fan : Status 0, Value
			// 0".
			setText(dev.getDeviceString() + " : Status " + dev.getStatus() + ", Value " + dev.getValue());
		}
		return this;
	}
}
