/*
 * Renders each JList cell as an icon label, with a plain style for the two RaidView name and value
 * lists and a status-driven style for every other list. For a Disk or LogicalDrive the code reads
 * its status from the RAID classes, picks an icon set from the color RaidView.ldColorHash gives
 * its logical drive, and builds a one-line summary; event-log entries, ID rows and other values
 * get fixed icons. Icons load as resources beside grm.GrmTreeCellRenderer. One label serves every
 * cell, so anything a branch does not set keeps its value from the previous cell.
 */
package grm;

import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import lombok.SneakyThrows;

/**
 * Extends JLabel so the renderer itself is the painted component; getListCellRendererComponent
 * configures and returns this same instance for every cell.
 */
public class GrmListCellRenderer
	extends JLabel
	implements ListCellRenderer, Serializable {
		
	/**
	 * Status text written by the LogicalDrive branch; being static, it keeps the text of the last
	 * logical drive rendered and is shared by all renderer instances. The Disk branch declares a
	 * local of the same name, so it leaves this field untouched.
	 */
	public static String sts;
	/**
	 * One-pixel empty border used when a cell lacks focus. Static, so each new renderer replaces
	 * the shared instance.
	 */
	protected static Border noFocusBorder;

	public GrmListCellRenderer() {
		noFocusBorder = new EmptyBorder(1, 1, 1, 1);
		// Opaque so the per-cell background colors are actually painted; a JLabel is transparent
		// by default.
		setOpaque(true);
		setBorder(noFocusBorder);
	}

	/**
	 * SneakyThrows lets the ClassNotFoundException from Class.forName escape without a throws
	 * clause, which the ListCellRenderer method signature does not permit.
	 */
	@SneakyThrows
	public Component getListCellRendererComponent(
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus) {

		// The name and value lists use the frame's background and get no selection or focus
		// styling, so they read as plain text rather than selectable rows.
		if (list.equals(RaidView.nameList)||list.equals(RaidView.valList)) {
	
			setBackground(RaidView.f.getBackground());
			setForeground(list.getForeground());

			// An Icon value replaces the icon; any other value sets text, with null shown as an
			// empty string.
			if (value instanceof Icon) {
				setIcon((Icon) value);
			}
			else {
				setText((value == null) ? "" : value.toString());
			}
			setEnabled(list.isEnabled());
			setFont(list.getFont());

		} else {

			// Selected rows are white on navy and other rows are the list foreground on white,
			// whatever the look and feel.
			if(isSelected){
				setBackground(new Color(0,0,128));
				setForeground(new Color(255,255,255));
			}else{
				setBackground(new Color(255,255,255));
				setForeground(list.getForeground());
			}
			
			if (value instanceof Disk) { 	// physical disk
			
				Disk dsk = (Disk) value;
				int status = dsk.getStatus();
				int ch = dsk.getPhysicalChannelId();
				int id = dsk.getScsiId();
				long size = dsk.getSize();
				String s = dsk.getXferRateString();
				dsk.getVendorString();
				int ldid = dsk.getLogicalDriveId();
				String sts;
				String color;
				String good;
				String bad;
				String degrade;
				String lSpare;
				String missing;
			
				// An id of 0 skips the lookup and leaves the color empty, which falls to the plain
				// Drive icons below; a nonzero id whose container the controller does not return
				// yields "unknown", which uses the magenta set.
				if (ldid != 0){
					LogicalDrive logDrv = (LogicalDrive) GrmFrame.ctlr.getPartitionContainer(ldid);
					if (logDrv != null){
						color = (String) RaidView.ldColorHash.get(logDrv);
					}else{
						color = "unknown";
					}			
				}else{
					color ="";
				}
			
				// Each color name picks five GIFs whose trailing digit follows one pattern: 1
				// good, 2 degraded, 3 missing, 4 bad, 5 local spare. For example "green" gives
				// DirG1 through DirG5.
				if (color=="yellow"){
					good = "DirY1.GIF";
					bad = "DirY4.GIF";
					degrade = "DirY2.GIF";
					lSpare = "DirY5.GIF";
					missing = "DirY3.GIF";
				}else if (color=="cyan"){
					good = "DirC1.GIF";
					bad = "DirC4.GIF";
					degrade = "DirC2.GIF";
					lSpare = "DirC5.GIF";
					missing = "DirC3.GIF";
				}else if (color=="blue"){
					good = "DirB1.GIF";
					bad = "DirB4.GIF";
					degrade = "DirB2.GIF";
					lSpare = "DirB5.GIF";
					missing = "DirB3.GIF";
				}else if (color=="green"){
					good = "DirG1.GIF";
					bad = "DirG4.GIF";
					degrade = "DirG2.GIF";
					lSpare = "DirG5.GIF";
					missing = "DirG3.GIF";
				}else if (color=="light green"){
					good = "DirLG1.GIF";
					bad = "DirLG4.GIF";
					degrade = "DirLG2.GIF";
					lSpare = "DirLG5.GIF";
					missing = "DirLG3.GIF";
				}else if (color=="orange"){
					good = "DirO1.GIF";
					bad = "DirO4.GIF";
					degrade = "DirO2.GIF";
					lSpare = "DirO5.GIF";
					missing = "DirO3.GIF";
				}else if (color=="purple"){
					good = "DirP1.GIF";
					bad = "DirP4.GIF";
					degrade = "DirP2.GIF";
					lSpare = "DirP5.GIF";
					missing = "DirP3.GIF";
				}else if  (color=="magenta"){
					good = "DirM1.GIF";
					bad = "DirM4.GIF";
					degrade = "DirM2.GIF";
					lSpare = "DirM5.GIF";
					missing = "DirM3.GIF";
				}else if (color=="unknown"){
					good = "DirM1.GIF";
					bad = "DirM4.GIF";
					degrade = "DirM2.GIF";
					lSpare = "DirM5.GIF";
					missing = "DirM3.GIF";
				}else{
					good = "Drive.GIF";
					bad = "DriveBad.GIF";
					degrade = "Drive.GIF";
					lSpare = "Drive.GIF";
					missing = "Drive.GIF";
				}				

				// Status codes map to an icon and a label. On-Line, Local Spare, the progress
				// states, Missing and Bad use the color set, while New, Used, Global Spare, Absent
				// and unrecognized codes use fixed icons. For example status 5 on a green drive
				// shows DirG2.GIF.
				switch (status) {
					case 0:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("Drive.GIF")));
						sts = "New";
						break;
					case 1:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(good)));
						sts = "On-Line";
						break;
					case 2:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("Drive.GIF")));
						sts = "Used";
						break;
					case 3:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(lSpare)));
						sts = "Local Spare";
						break;
					case 4:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Creating";						
						break;
					case 5:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Rebuilding";
						break;
					case 6:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Adding";
						break;
					case 9:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("GSpare.GIF")));
						sts = "Global Spare";
						break;
					case 17:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Cloning";
						break;						
					case 18:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Clone";
						break;						
					case 19:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Copying";
						break;								
					case 63:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("absent.GIF")));
						sts = "Absent";
						break;
					// Codes 252 to 254 all fall through to the same Missing display.
					case 252:
					case 253:
					case 254:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(missing)));
						sts = "Missing";
						break;
					case 255:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(bad)));
						sts = "Bad";
						break;
					default:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("undef.GIF")));
						sts = "Undefined";
						
				} //end switch
			
				// Example: a disk at channel 0, ID 3 with size 1024 reads "<name> (Chl : 0, ID :
				// 3, Size : 1024 MB, Speed : <rate>)"; the status label computed above is not part
				// of the text.
				setText(
					value.toString()
						+ " (Chl : "
						+ ch
						+ ", ID : "
						+ id
						+ ", Size : "
						+ size
						+ " MB, Speed : "
						+ s
						+ ")");
						
			} else if (value instanceof LogicalDrive) { // logical disk icon
				
				LogicalDrive ld = (LogicalDrive) value;
				int status = ld.getStatus();
				int state = ld.getState();
				long size = ld.getCapacity();
				int lvl = ld.getRaidLevel();
				int id = ld.getLogicalId();
				String ldAssignment;
				String level;
				String color;
				
				// Assignment 0 shows Primary; every other value shows Secondary.
				if (ld.getAssignment() == 0) ldAssignment = "Primary";
				else ldAssignment = "Secondary";

				if (ld != null){
					color = (String) RaidView.ldColorHash.get(ld);
				}else{
					color ="";
				}
	
				String good;
				String bad;
				String degrade;
			
				// Logical drives use three icons per color (1 good, 3 degraded, 4 bad); an
				// unmatched color, including a null from a missing hash entry, falls back to the
				// magenta set.
				if (color=="yellow"){
					good = "LdY1-Nb.gif";
					bad = "LdY4-Nb.gif";
					degrade = "LdY3-Nb.gif";
				}else if (color=="cyan"){
					good = "LdC1-Nb.gif";
					bad = "LdC4-Nb.gif";
					degrade = "LdC3-Nb.gif";
				}else if (color=="blue"){
					good = "LdB1-Nb.gif";
					bad = "LdB4-Nb.gif";
					degrade = "LdB3-Nb.gif";
				}else if (color=="green"){
					good = "LdG1-Nb.gif";
					bad = "LdG4-Nb.gif";
					degrade = "LdG3-Nb.gif";
				}else if (color=="light green"){
					good = "LdLG1-Nb.gif";
					bad = "LdLG4-Nb.gif";
					degrade = "LdLG3-Nb.gif";
				}else if (color=="orange"){
					good = "LdO1-Nb.gif";
					bad = "LdO4-Nb.gif";
					degrade = "LdO3-Nb.gif";
				}else if (color=="purple"){
					good = "LdP1-Nb.gif";
					bad = "LdP4-Nb.gif";
					degrade = "LdP3-Nb.gif";
				}else if  (color=="magenta"){
					good = "LdM1-Nb.gif";
					bad = "LdM4-Nb.gif";
					degrade = "LdM3-Nb.gif";
				}else {
					good = "LdM1-Nb.gif";
					bad = "LdM4-Nb.gif";
					degrade = "LdM3-Nb.gif";
				}
			
				// Status picks the overall condition; for status 0 and 3 the state refines the
				// label (4 adding, 68 adding paused, 2 expanding), each with the degraded icon.
				// Example: status 0 with state 68 gives "Adding Paused in Good".
				switch (status) {
					case 0:
						switch (state) {
							case 4:
								sts = "Adding in Good";
								setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
								break;
							case 68:
								sts = "Adding Paused in Good";
								setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
								break;
							case 2:
								sts = "Expanding in Good";
								setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
								break;
							default:
								sts = "Good";
								setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(good)));
								}
						break;
					case 1:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Rebuilding";
						break;
					case 2:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Creating";
						break;
					case 3:
						switch (state) {
							case 4:
								sts = "Adding in Degraded";
								setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
								break;
							case 68:
								sts = "Adding Paused in Degraded";
								setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
								break;
							case 2:
								sts = "Expanding in Degraded";
								setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
								break;
							default:	
								sts = "Degraded";
								setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
							}
					break;
					// Status 4 uses the bad icon and status 0 with an unlisted state uses the good
					// icon; every other status, including unrecognized ones, shows the degraded
					// icon.
					case 4:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(bad)));
						sts = "Dead";
						break;
					case 5:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Invalid";
						break;
					case 6:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Incomplete";
						break;
					case 7:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Drive Missing";
						break;
					default:
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource(degrade)));
						sts = "Unknown";
				} // end switch			
			
				// RAID level codes are not the level numbers: 2 to 6 map to RAID 0, 1, 3, 4 and 5
				// in turn, 0 to Single Drive and 1 to Non RAID.
				switch (lvl) {
					case 0:
						level = "Single Drive";
						break;
					case 1:
						level = "Non RAID";
						break;
					case 6:
						level = "RAID 5";
						break;
					case 5:
						level = "RAID 4";
						break;
					case 4:
						level = "RAID 3";
						break;
					case 2:
						level = "RAID 0";
						break;
					case 3:
						level = "RAID 1";
						break;
					default :
						level = "Unknown";
				} // end switch
				// The id is printed in hexadecimal, so logical id 26 appears as "ID 1a"; the
				// trailing status comes from the static sts set by the switch above.
				setText(
					value.toString()
						+ " (" + ldAssignment + ", " + "ID " + 
						Integer.toHexString(id) + ", " + level + ", Size : " + size + " MB" + 
						", " + sts
						+ ")");
			} else if (value.toString().regionMatches(0, "ID", 0, 2)) {
				// Text starting with "ID" gets the LUN map icon, while a leading space before "ID"
				// selects the physical drive icon instead. Disk and LogicalDrive values are tested
				// first, so these prefix checks see only other types.
				setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("Lunmap.gif")));
				setText(value.toString());
			} else if (value.toString().regionMatches(0, " ID", 0, 3)) {
				setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("Pdrive.gif")));
				setText(value.toString());
			} else if (value instanceof EvtLog.evtString1) {
				switch (((EvtLog.evtString1) value).getEvtType()) {
					case 3 :
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("evtStopNewNb.gif")));
						break;
					case 0 :
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("evtInfoNewNb.gif")));
						break;
					case 2 :
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("evtWarnNew1Nb.gif")));
						break;
					case 1 :
						setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("evtInfoNewNb.gif")));
						break;
					default :
						break;
				}
				setText(value.toString());
			} else {
				// Every remaining value gets the generic point icon.
				setIcon(new ImageIcon(Class.forName("grm.GrmTreeCellRenderer").getResource("point-Nb.gif")));
				setText((value == null) ? "" : value.toString());
			}
			setEnabled(list.isEnabled());
			setFont(list.getFont());
			// A focused cell takes the look and feel's focus highlight border; other cells get
			// noFocusBorder.
			setBorder(
				(cellHasFocus)
					? UIManager.getBorder("List.focusCellHighlightBorder")
					: noFocusBorder);
		} // end if


		// The list paints the returned label straight away, before the next cell reconfigures this
		// same instance.
		return this;
	}

	/**
	 * Tags a DefaultListCellRenderer with the javax.swing.plaf.UIResource marker so look-and-feel
	 * code can tell an installed default from one the application set; it adds no behavior.
	 */
	public static class UIResource
		extends DefaultListCellRenderer
		implements javax.swing.plaf.UIResource {
	}
	} // end class
