/*
 * Handles a click on the navigation tree. It records the selected node in both raidView.selNode
 * and the static RaidView.naviSelNode, then picks one branch from the node's label text, by exact
 * match or leading prefix, or else from whether the node's user object is a Device. Most branches
 * replace RaidView.structTree's model with one built by a raidView helper, and replace what the
 * content scroll pane's viewport shows with a new panel or tree. The wait cursor set at the start
 * goes back to the default once the dispatch ends.
 */
package grm;

import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.LogicalDrive;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

class NaviTreeMouseListener extends MouseAdapter {
	// member
	final private RaidView raidView;


	public void mouseClicked(MouseEvent evt) {

		// Any exception from selecting the view is only printed, so the click is still dispatched.
		try {
			raidView.setSelected(true);
		} catch (Exception exp) {
			exp.printStackTrace();
		}

		RaidView.naviTree.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		try {
			// When nothing is selected, getSelectionPath() returns null and the exception is
			// swallowed, so selNode keeps its previous value; the isSelectionEmpty() check below
			// stops that stale node from being dispatched.
			raidView.selNode = RaidView.naviTree.getSelectionPath().getLastPathComponent();
			RaidView.naviSelNode = raidView.selNode;
		}
		catch (Exception e) {}

		// debug message
		if( raidView.SAFTE ) {
			System.out.println( "13961 selNode:" + raidView.selNode );
			System.out.println( "13962 selNode.toString():" + raidView.selNode.toString() );
		}

		// Branch order matters: labels and prefixes are tested first, so the Device test near the
		// end only sees nodes whose label matched none of them.
		if ( !RaidView.naviTree.isSelectionEmpty() ) {

			// regionMatches with length 7 is a case-sensitive prefix test, so both "Channel 2" and
			// "Channel" match; the node's user object is then cast straight to Channel.
			if (raidView.selNode.toString().regionMatches(0,"Channel",0,7)) {
				raidView.chl = (Channel) ((DefaultMutableTreeNode)raidView.selNode).getUserObject();
				// Mode 0 builds the structure tree from getDrvChlHash and any other mode from
				// getChannelIdHash; this branch leaves the viewport as it was.
				if (raidView.chl.getMode() == 0) {
					// Wrapping the hash in a throwaway JTree is how a TreeModel is made from it,
					// and only that model is kept. The same idiom with an empty Vector, used in
					// later branches, clears structTree.
					RaidView.structTree.setModel((new JTree(raidView.getDrvChlHash(raidView.chl))).getModel());
				}
				else {
					RaidView.structTree.setModel((new JTree(raidView.getChannelIdHash(raidView.chl))).getModel());
				}
				RaidView.structTree.setSelectionRow(0);
			}
			else if (raidView.selNode.toString().regionMatches(0,"SAF-TE Controllers",0,18)) {
				RaidView.structTree.setModel((new JTree(raidView.getSafteHash())).getModel());
				RaidView.structTree.setSelectionRow(0);
				// The viewport is emptied and left blank here; revalidate() and repaint() after
				// each viewport change make Swing lay out and redraw the new contents.
				raidView.contentScrollPane.getViewport().removeAll();
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}
			else if (raidView.selNode.toString().equals("All Drives")) {
				// This list goes into contTree, which is shown inside the viewport, while
				// structTree is emptied.
				RaidView.structTree.setModel((new JTree(new Vector())).getModel());
				RaidView.contTree.setModel((new JTree(raidView.getAllDrivesHash(raidView.selNode))).getModel());
				RaidView.contTree.setSelectionRow(0);
				raidView.contentScrollPane.getViewport().removeAll();
				raidView.contentScrollPane.getViewport().add(RaidView.contTree);
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}
			else if (raidView.selNode.toString().equals("Fault Bus")) {
				RaidView.structTree.setModel((new JTree(new Vector())).getModel());
				raidView.contentScrollPane.getViewport().removeAll();
				// The new panel is also kept in raidView.fb; the IIC Bus branch does the same with
				// raidView.ib.
				raidView.contentScrollPane.getViewport().add(raidView.fb = new FaultBusPanel());
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}
			else if (raidView.selNode.toString().equals("IIC Bus")) {
				RaidView.structTree.setModel((new JTree(new Vector())).getModel());
				raidView.contentScrollPane.getViewport().removeAll();
				raidView.contentScrollPane.getViewport().add(raidView.ib = new IicBusPanel());
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}
			else if (raidView.selNode.toString().equals("Logical Drive")) {
				RaidView.structTree.setModel((new JTree(new Vector())).getModel());
				raidView.contentScrollPane.getViewport().removeAll();

				// controller supports up to 8 LDs

				Vector ldVect = raidView.ctlr.getLogicalDriveList();
				if ( ldVect != null ) {
					// With 8 or more logical drives only a warning appears, and the viewport stays
					// empty from the removeAll() above; with 7 the create panel is shown. A null
					// list is handled like an empty one.
					if ( ldVect.size() >= 8 ) {
						JOptionPane.showMessageDialog(raidView.rv, "Currently, controller support 8 LDs.", "Warning", JOptionPane.WARNING_MESSAGE );
					}
					else {
						raidView.contentScrollPane.getViewport().add(raidView.cld = new CreateLdPanel(raidView.selNode,raidView.rv));
					}
				}
				else {
					raidView.contentScrollPane.getViewport().add(raidView.cld = new CreateLdPanel(raidView.selNode,raidView.rv));
				}

				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}
			else if (raidView.selNode.toString().equals("Logical View")) {
				RaidView.structTree.setModel((new JTree(new Vector())).getModel());
				RaidView.structTree.setSelectionRow(0);
				raidView.contentScrollPane.getViewport().removeAll();
				raidView.contentScrollPane.getViewport().add(new LogicalViewPanel(), null);
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}
			else if (raidView.selNode.toString().equals("Physical View")) {
				RaidView.structTree.setModel((new JTree(new Vector())).getModel());
				RaidView.structTree.setSelectionRow(0);
				raidView.contentScrollPane.getViewport().removeAll();
				raidView.contentScrollPane.getViewport().add(new PhysicalViewPanel(), null);
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}
			else if (raidView.selNode.toString().regionMatches(0,"LD",0,2)) {
				raidView.ld = (LogicalDrive) ((DefaultMutableTreeNode)raidView.selNode).getUserObject();
				// Status 4 clears structTree and the viewport. Status 2 shows a ProgressPanel kept
				// in RaidView.pp, and any other status shows an LdPanel kept in RaidView.ldp; both
				// of these also fill structTree from getLdHash.
				if ( raidView.ld.getStatus() == 4 ) {
					RaidView.structTree.setModel((new JTree(new Vector())).getModel());
					raidView.contentScrollPane.getViewport().removeAll();
					raidView.contentScrollPane.revalidate();
					raidView.contentScrollPane.repaint();
				}
				else if ( raidView.ld.getStatus() == 2 ) {
					RaidView.structTree.setModel((new JTree(raidView.getLdHash(raidView.selNode))).getModel());
					RaidView.structTree.setSelectionRow(0);
					raidView.contentScrollPane.getViewport().removeAll();
					raidView.contentScrollPane.getViewport().add(RaidView.pp = new ProgressPanel(raidView.selNode,raidView.ld,raidView.rv));
					raidView.contentScrollPane.revalidate();
					raidView.contentScrollPane.repaint();
				}
				else {
					RaidView.structTree.setModel((new JTree(raidView.getLdHash(raidView.selNode))).getModel());
					RaidView.structTree.setSelectionRow(0);
					raidView.contentScrollPane.getViewport().removeAll();
					raidView.contentScrollPane.getViewport().add(RaidView.ldp = new LdPanel(raidView.selNode,raidView.rv));
					raidView.contentScrollPane.revalidate();
					raidView.contentScrollPane.repaint();
				}
			}
			else if (raidView.selNode.toString().equals("Logical Volume")) {
				// nothing is shown for the Logical Volume node itself
			}
			else if (raidView.selNode.toString().regionMatches(0,"LV",0,2)) {
				// The LV prefix test works like the LD one but does no cast, and the LvPanel is
				// not stored in any field.
				RaidView.structTree.setModel((new JTree(raidView.getLvHash(raidView.selNode))).getModel());
				RaidView.structTree.setSelectionRow(0);
				raidView.contentScrollPane.getViewport().removeAll();
				raidView.contentScrollPane.getViewport().add(new LvPanel(raidView.selNode,raidView.rv));
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}
			else if (raidView.selNode.toString().equals("All LDs")) {
				RaidView.structTree.setModel((new JTree(new Vector())).getModel());
				RaidView.contTree.setModel((new JTree(raidView.getAllLdsHash(raidView.selNode))).getModel());
				RaidView.contTree.setSelectionRow(0);
				raidView.contentScrollPane.getViewport().removeAll();
				raidView.contentScrollPane.getViewport().add(RaidView.contTree);
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}
			else if (raidView.selNode.toString().equals("Host IDs")) {
				RaidView.structTree.setModel((new JTree(raidView.buildHostIdTable())).getModel());
				RaidView.structTree.setSelectionRow(0);
				raidView.contentScrollPane.getViewport().removeAll();
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}
			else if ( ((DefaultMutableTreeNode)raidView.selNode).getUserObject() instanceof Device) {

				RaidView.structTree.setModel((new JTree(new Vector())).getModel());
				RaidView.structTree.setSelectionRow(0);
				raidView.contentScrollPane.getViewport().removeAll();
				raidView.contentScrollPane.getViewport().add(raidView.introPane, null);
				raidView.contentScrollPane.getViewport().add(raidView.ctlrTabbedPane, BorderLayout.CENTER);
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
				// Controller class 1 also gets a new UpdateBoardInfoPane kept in RaidView.ubp;
				// this method does not add it to the viewport.
				if ( raidView.ctlr.getControllerClass() == 1 ) {
					RaidView.ubp = new UpdateBoardInfoPane(raidView.rv);
				}
			}
			else {
				// Any label not matched above empties both structTree and the viewport.
				RaidView.structTree.setModel((new JTree(new Vector())).getModel());
				raidView.contentScrollPane.getViewport().removeAll();
				raidView.contentScrollPane.revalidate();
				raidView.contentScrollPane.repaint();
			}

		}

		RaidView.naviTree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	NaviTreeMouseListener( RaidView _raidView )	{
		this.raidView = _raidView;
	}
}
