/*
 * Refreshes a RaidView's logical-drive and LUN labels from the controller reached through it.
 * UpdateLDStautsPeriod resets the eight shared drive labels to "None" in black. It then walks the
 * controller's logical-drive list and, for each drive, picks a colour from its status and
 * configuration index and a text from its status and RAID level. Along the way it sets the view's
 * error flag and enables or disables two of the view's buttons. upDateLunStatus resets the LUN
 * labels of each configured SCSI target, probes LUNs 0 to 7 on channels 0 and 1, and shows each
 * partition's size. The two methods share only the view and its controller.
 */
package grm;

import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.Partition;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JInternalFrame;

/**
 * An internal frame that adds no components of its own; its work is done by the two update
 * methods, which write into labels and buttons held by the view passed in. The jLabellay91x
 * labels, jLabellay902 and the MultiRAID flag are reached through the RaidView type, so they are
 * static and shared by every view. The LUN labels, the two buttons and the error flag are reached
 * through the instance, so they belong to that one view.
 */
public class LDLUNStatus extends JInternalFrame {
	/**
	 * Both update methods read this view's controller and write its labels, buttons and error
	 * flag. It is set once in the constructor and never checked for null, so a null view makes the
	 * logical-drive update throw NullPointerException as soon as it reaches the controller.
	 */
	RaidView rv;
	
	/**
	 * Stores the view before initComponents runs, so setup code there can already use it. Any
	 * exception from setup is printed and swallowed, so construction always completes with the
	 * view field set.
	 */
	public LDLUNStatus(RaidView rv){
		this.rv = rv;
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initComponents() throws Exception {
		
	}
	
	/**
	 * Rebuilds the logical-drive display on each call in three steps: reset all eight slot labels,
	 * then for each drive in the controller's list set a colour and then a text. A slot whose
	 * configuration index matches no drive keeps its reset text and colour, so a drive that leaves
	 * the list falls back to "LDn: None". Nothing is returned; the result is the label state,
	 * rv.islderror and the enabled state of parityBut and contiexp. No exception is caught here,
	 * so a throw part-way through the loop leaves the labels half updated.
	 */
	public void UpdateLDStautsPeriod(){
		
		// The reset must come first because the loop writes only the labels of drives it finds;
		// without it, a removed drive would keep showing its last text. Label 910 stands for
		// configuration index 0 and 917 for index 7. The single-mode summary label jLabellay902 is
		// not reset, so it keeps its previous text when the list is empty.
		RaidView.jLabellay910.setText("LD0: None");
		RaidView.jLabellay911.setText("LD1: None");
		RaidView.jLabellay912.setText("LD2: None");
		RaidView.jLabellay913.setText("LD3: None");
		RaidView.jLabellay914.setText("LD4: None");
		RaidView.jLabellay915.setText("LD5: None");
		RaidView.jLabellay916.setText("LD6: None");
		RaidView.jLabellay917.setText("LD7: None");
		
		// Colours are reset separately from text because the loop changes colour only in
		// multi-RAID mode. In single mode, all eight labels therefore stay black whatever the
		// drives report.
		RaidView.jLabellay910.setForeground(Color.black);
		RaidView.jLabellay911.setForeground(Color.black);
		RaidView.jLabellay912.setForeground(Color.black);
		RaidView.jLabellay913.setForeground(Color.black);
		RaidView.jLabellay914.setForeground(Color.black);
		RaidView.jLabellay915.setForeground(Color.black);
		RaidView.jLabellay916.setForeground(Color.black);
		RaidView.jLabellay917.setForeground(Color.black);		
		
	    // The list is a raw Vector, and each element is cast to LogicalDrive in the loop, so an
	    // element of any other type throws ClassCastException there. An empty list leaves every
	    // slot label at its reset value and the error flag false.
	    Vector ldVect = rv.ctlr.getLogicalDriveList();
	    
	    // The flag is cleared before the loop and set by any drive outside the normal statuses.
	    // After the call it is therefore true only when at least one drive in the current list has
	    // a status other than 0, 1 or 2, and an error from an earlier call does not linger.
	    rv.islderror = false;
	    
	    // Drives are handled in list order, and each drive writes only the slot label chosen by
	    // its own configuration index. If two drives share an index, the later one's text and
	    // colour win. In single mode every branch below writes jLabellay902, so the last drive in
	    // the list decides the summary text.
	    for(int i = 0; i < ldVect.size(); i++) {    
	        // A null element gives a null ld, and the first getStatus call below then throws
	        // NullPointerException.
	        LogicalDrive ld = (LogicalDrive) ldVect.elementAt(i);
	         
			// Statuses 0, 1 and 2 count as normal here, so a rebuilding or initializing drive
			// keeps its slot colour instead of turning red. Every other value, including negative
			// or unknown ones, takes the else branch and raises the error flag.
			if((ld.getStatus() == 0 ) || (ld.getStatus() == 1)  || (ld.getStatus() == 2) ){
				// Colour is only changed in multi-RAID mode. In single mode this step does nothing
				// for a normal drive.
				if(RaidView.MultiRAID){
					// The configuration index selects the slot label: index 0 maps to 910 and
					// index 7 to 917. For example, a healthy drive with index 4 turns label 914
					// magenta.
					switch(ld.getCfgIndex()){
					case 0:
						// Index 0 uses a Color built from the RGB components 0, 178, 235 instead
						// of a library constant. The other seven slots use seven different Color
						// constants, so each slot has its own colour while its drive is healthy.
						RaidView.jLabellay910.setForeground(new Color(0,178,235));
						break;
					case 1:
						RaidView.jLabellay911.setForeground(Color.blue);
						break;
					case 2:
						RaidView.jLabellay912.setForeground(Color.green);
						break;
					case 3:
						RaidView.jLabellay913.setForeground(Color.gray);
						break;
					case 4:
						RaidView.jLabellay914.setForeground(Color.magenta);
						break;
					case 5:
						RaidView.jLabellay915.setForeground(Color.yellow);
						break;
					case 6:
						RaidView.jLabellay916.setForeground(Color.pink);
						break;
					case 7:
						RaidView.jLabellay917.setForeground(Color.cyan);
						break;
					// An index outside 0 to 7 matches no label, so the drive is only reported on
					// the console and no colour is applied. The text switches below fall to the
					// same kind of default for that drive.
					default:
						System.out.println("normal LD index Exception");
						break;
					}
				}
			}
			else{
				// The flag is set even in single mode, where no colour changes, so in that mode
				// the flag is the only trace this step leaves.
				rv.islderror = true;
				// Every slot gets the same red, so in multi-RAID mode red marks any slot whose
				// drive is not in status 0, 1 or 2. This replaces the per-index colour a healthy
				// drive would get.
				if(RaidView.MultiRAID){
					switch(ld.getCfgIndex()){
					case 0:
						RaidView.jLabellay910.setForeground(Color.red);
						break;
					case 1:
						RaidView.jLabellay911.setForeground(Color.red);
						break;
					case 2:
						RaidView.jLabellay912.setForeground(Color.red);
						break;
					case 3:
						RaidView.jLabellay913.setForeground(Color.red);
						break;
					case 4:
						RaidView.jLabellay914.setForeground(Color.red);
						break;
					case 5:
						RaidView.jLabellay915.setForeground(Color.red);
						break;
					case 6:
						RaidView.jLabellay916.setForeground(Color.red);
						break;
					case 7:
						RaidView.jLabellay917.setForeground(Color.red);
						break;
					default:
						System.out.println("error LD index Exception");
						break;
					}
				}
			}
			// The capacity text is computed once for every drive before the status switch, but
			// only status 0 puts it on a label.
			String strld = GrmFrame.SizeTransfer(ld.getCapacity());
			// The outer switch picks the wording from the status. The inner switch picks the RAID
			// prefix from getRaidLevel: 1 is non-RAID, 2 is RAID 0, 3 is RAID 1, 4 is RAID 3 and 6
			// is RAID 5. Level 5 and any other value fall to each inner default. Under each level,
			// an index switch maps configuration index 0 to 7 onto labels 910 to 917.
			switch(ld.getStatus()){
	        // Status 0 is the only status that shows the capacity. For example, in multi-RAID mode
	        // a level 6 drive with configuration index 3, whose capacity formats to S, gets label
	        // 913 set to "RAID 5 (Size: S)".
	        case 0:	        	
	        	switch(ld.getRaidLevel()){
	        	// The non-RAID slot text has no space before the bracket, so index 0 reads "Non
	        	// RAID(Size: S)", whereas the RAID levels read, for example, "RAID 1 (Size: S)".
	        	case 1://non-raid
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText(String.valueOf(String.valueOf("Non RAID").concat(String.valueOf("(Size: "))).concat(String.valueOf(strld))+(")"));
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText(String.valueOf(String.valueOf("Non RAID").concat(String.valueOf("(Size: "))).concat(String.valueOf(strld))+(")"));
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText(String.valueOf(String.valueOf("Non RAID").concat(String.valueOf("(Size: "))).concat(String.valueOf(strld))+(")"));
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText(String.valueOf(String.valueOf("Non RAID").concat(String.valueOf("(Size: "))).concat(String.valueOf(strld))+(")"));
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText(String.valueOf(String.valueOf("Non RAID").concat(String.valueOf("(Size: "))).concat(String.valueOf(strld))+(")"));
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText(String.valueOf(String.valueOf("Non RAID").concat(String.valueOf("(Size: "))).concat(String.valueOf(strld))+(")"));
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText(String.valueOf(String.valueOf("Non RAID").concat(String.valueOf("(Size: "))).concat(String.valueOf(strld))+(")"));
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText(String.valueOf(String.valueOf("Non RAID").concat(String.valueOf("(Size: "))).concat(String.valueOf(strld))+(")"));
		        			break;
		        		// For an index outside 0 to 7 there is only a console line; no label
		        		// changes.
		        		default:
		        			System.out.println("78 Exception");
		        			break;
		        		}
		        	}else{
		        		// Single mode writes only the summary label, with a leading space, giving
		        		// " Non RAID(Size: S)". The slot labels are left with their reset "None"
		        		// text.
		        		RaidView.jLabellay902.setText(String.valueOf(String.valueOf(" Non RAID(Size: ").concat(String.valueOf(strld))+")"));
		        	}
		        	
	        		break;
	        	// Because of the two-mode write below, RAID 0 is the only status-0 level whose
	        	// slot label loses its "None" text in single mode. It is also the only status-0
	        	// RAID level that never enables the parity button.
	        	case 2://raid0
					// the single-RAID label is set first, the per-LD label is set in either mode
					if(!RaidView.MultiRAID){
						// The summary text has two spaces before the bracket, " RAID 0  (Size:
						// S)", while the slot labels below have one.
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf(" RAID 0  (Size: ").concat(String.valueOf(strld))+(")")));
					}
	        		// This switch runs in both modes. For example, index 5 sets label 915 to "RAID
	        		// 0 (Size: S)" whether or not MultiRAID is set.
	        		switch(ld.getCfgIndex()){
	        		case 0:
	        			RaidView.jLabellay910.setText(String.valueOf(String.valueOf("RAID 0 (Size: ").concat(String.valueOf(strld))+(")")));
	        			break;
	        		case 1:
	        			RaidView.jLabellay911.setText(String.valueOf(String.valueOf("RAID 0 (Size: ").concat(String.valueOf(strld))+(")")));
	        			break;
	        		case 2:
	        			RaidView.jLabellay912.setText(String.valueOf(String.valueOf("RAID 0 (Size: ").concat(String.valueOf(strld))+(")")));
	        			break;
	        		case 3:
	        			RaidView.jLabellay913.setText(String.valueOf(String.valueOf("RAID 0 (Size: ").concat(String.valueOf(strld))+(")")));
	        			break;
	        		case 4:
	        			RaidView.jLabellay914.setText(String.valueOf(String.valueOf("RAID 0 (Size: ").concat(String.valueOf(strld))+(")")));
	        			break;
	        		case 5:
	        			RaidView.jLabellay915.setText(String.valueOf(String.valueOf("RAID 0 (Size: ").concat(String.valueOf(strld))+(")")));
	        			break;
	        		case 6:
	        			RaidView.jLabellay916.setText(String.valueOf(String.valueOf("RAID 0 (Size: ").concat(String.valueOf(strld))+(")")));
	        			break;
	        		case 7:
	        			RaidView.jLabellay917.setText(String.valueOf(String.valueOf("RAID 0 (Size: ").concat(String.valueOf(strld))+(")")));
	        			break;
	        		// For an index outside 0 to 7 in single mode, the summary label already holds
	        		// its text from above and only the console line is added.
	        		default:
	        			System.out.println("114 Exception");
	        			break;
	        		}
	        		break;
	        	// RAID 1, RAID 3 and RAID 5 share one pattern at status 0. In multi-RAID mode they
	        	// write the per-index text. Otherwise they enable the parity button and write the
	        	// summary label.
	        	case 3://raid1
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText(String.valueOf(String.valueOf("RAID 1 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText(String.valueOf(String.valueOf("RAID 1 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText(String.valueOf(String.valueOf("RAID 1 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText(String.valueOf(String.valueOf("RAID 1 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText(String.valueOf(String.valueOf("RAID 1 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText(String.valueOf(String.valueOf("RAID 1 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText(String.valueOf(String.valueOf("RAID 1 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText(String.valueOf(String.valueOf("RAID 1 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		default:
		        			System.out.println("154 Exception");
		        			break;
		        		}
		        	}
					else{
						// Nowhere else in this method is the parity button enabled: only a
						// status-0 RAID 1, 3 or 5 drive in single mode does it. This method never
						// disables the button, so it stays enabled across later calls even if the
						// drive changes level or status.
						rv.parityBut.setEnabled(true);
						// The summary has two spaces before the bracket, giving " RAID 1  (Size:
						// S)".
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf(" RAID 1  (Size: ").concat(String.valueOf(strld))+(")")));
					}
	        		break;
	        	// Same layout as the RAID 1 branch, with "RAID 3" in the text. It also enables the
	        	// parity button in single mode.
	        	case 4://raid3
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText(String.valueOf(String.valueOf("RAID 3 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText(String.valueOf(String.valueOf("RAID 3 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText(String.valueOf(String.valueOf("RAID 3 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText(String.valueOf(String.valueOf("RAID 3 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText(String.valueOf(String.valueOf("RAID 3 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText(String.valueOf(String.valueOf("RAID 3 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText(String.valueOf(String.valueOf("RAID 3 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText(String.valueOf(String.valueOf("RAID 3 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		default:
		        			System.out.println("194 Exception");
		        			break;
		        		}
		        	}
					else{
						rv.parityBut.setEnabled(true);
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf(" RAID 3  (Size: ").concat(String.valueOf(strld))+(")")));
					}
	        		break;
	        	// Level code 6 is shown as RAID 5. Level code 5 has no case and falls to the
	        	// default below.
	        	case 6://raid5
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText(String.valueOf(String.valueOf("RAID 5 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText(String.valueOf(String.valueOf("RAID 5 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText(String.valueOf(String.valueOf("RAID 5 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText(String.valueOf(String.valueOf("RAID 5 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText(String.valueOf(String.valueOf("RAID 5 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText(String.valueOf(String.valueOf("RAID 5 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText(String.valueOf(String.valueOf("RAID 5 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText(String.valueOf(String.valueOf("RAID 5 (Size: ").concat(String.valueOf(strld))+(")")));
		        			break;
		        		default:
		        			System.out.println("234 Exception");
		        			break;
		        		}
		        	}
					else{
						rv.parityBut.setEnabled(true);
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf(" RAID 5  (Size: ").concat(String.valueOf(strld))+(")")));
					}
	        		break;
	        	// An unknown level at status 0 writes nothing in multi-RAID mode. The slot label
	        	// keeps its reset "None" text, although it may already carry its per-index colour
	        	// from the colour step.
	        	default:
		        	if(!RaidView.MultiRAID){
						// In single mode the summary label is given a fixed message instead of a
						// level and size.
						RaidView.jLabellay902.setText("     No RAID Config Exception");
		        	}
	        		break;
				}
	            break;
	        // Status 1 shows "Rebuilding" without a size. Slot texts put two spaces between level
	        // and state; for example, index 1 with level 3 gives "RAID 1  Rebuilding" on label
	        // 911.
	        case 1:
	        	// The level switch has the same shape as for status 0, but no branch in this
	        	// status touches the parity button or contiexp. The button states from earlier
	        	// calls are left as they were.
	        	switch(ld.getRaidLevel()){
	        	case 1://non-raid
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("Non RAID"+"  "+"Rebuilding");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("Non RAID"+"  "+"Rebuilding");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("Non RAID"+"  "+"Rebuilding");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("Non RAID"+"  "+"Rebuilding");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("Non RAID"+"  "+"Rebuilding");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("Non RAID"+"  "+"Rebuilding");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("Non RAID"+"  "+"Rebuilding");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("Non RAID"+"  "+"Rebuilding");
		        			break;
		        		// For an index outside 0 to 7 there is only a console line, and the slot
		        		// labels keep their reset text.
		        		default:
		        			System.out.println("302 Exception");
		        			break;
		        		}
		        	}
					else{
						// The nested valueOf and concat calls only join literals, giving the fixed
						// string "      Non RAID   Rebuilding": six leading spaces and three
						// between the parts.
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      Non RAID").concat(String.valueOf("   "))).concat(String.valueOf("Rebuilding")));
					}
	        		break;
	        	case 2://raid0
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 0"+"  "+"Rebuilding");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 0"+"  "+"Rebuilding");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 0"+"  "+"Rebuilding");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 0"+"  "+"Rebuilding");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 0"+"  "+"Rebuilding");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 0"+"  "+"Rebuilding");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 0"+"  "+"Rebuilding");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 0"+"  "+"Rebuilding");
		        			break;
		        		default:
		        			System.out.println("339 Exception");
		        			break;
		        		}
		        	}
					else{
						// This produces "      RAID 0   Rebuilding". In single mode this is the
						// only label this drive changes.
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 0").concat(String.valueOf("   "))).concat(String.valueOf("Rebuilding")));
					}
	        		break;
	        	case 3://raid1
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 1"+"  "+"Rebuilding");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 1"+"  "+"Rebuilding");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 1"+"  "+"Rebuilding");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 1"+"  "+"Rebuilding");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 1"+"  "+"Rebuilding");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 1"+"  "+"Rebuilding");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 1"+"  "+"Rebuilding");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 1"+"  "+"Rebuilding");
		        			break;
		        		default:
		        			System.out.println("376 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 1").concat(String.valueOf("   "))).concat(String.valueOf("Rebuilding")));		        	    
					}
	        		break;
	        	case 4://raid3
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 3"+"  "+"Rebuilding");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 3"+"  "+"Rebuilding");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 3"+"  "+"Rebuilding");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 3"+"  "+"Rebuilding");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 3"+"  "+"Rebuilding");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 3"+"  "+"Rebuilding");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 3"+"  "+"Rebuilding");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 3"+"  "+"Rebuilding");
		        			break;
		        		default:
		        			System.out.println("413 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 3").concat(String.valueOf("   "))).concat(String.valueOf("Rebuilding")));
					}
	        		break;
	        	case 6://raid5
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 5"+"  "+"Rebuilding");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 5"+"  "+"Rebuilding");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 5"+"  "+"Rebuilding");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 5"+"  "+"Rebuilding");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 5"+"  "+"Rebuilding");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 5"+"  "+"Rebuilding");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 5"+"  "+"Rebuilding");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 5"+"  "+"Rebuilding");
		        			break;
		        		default:
		        			System.out.println("450 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 5").concat(String.valueOf("   "))).concat(String.valueOf("Rebuilding")));
					}
	        		break;
	        	// Unlike status 0, an unknown level here writes "No RAID Config" to the summary
	        	// label in both modes and prints nothing to the console.
	        	default:
					RaidView.jLabellay902.setText("      No RAID Config");
	        		break;
				}
	            break;
	        // Status 2 shows "Initializing". Like status 1, it counted as normal in the colour
	        // step, so in multi-RAID mode the slot keeps its per-index colour rather than red.
	        case 2:
	        	// Same level-to-prefix mapping as the other statuses. Only the trailing word
	        	// changes, and no size is shown.
	        	switch(ld.getRaidLevel()){
	        	case 1://non-raid
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
	        			RaidView.jLabellay910.setText("Non RAID"+"  "+"Initializing");
	        			break;
	        		case 1:
	        			RaidView.jLabellay911.setText("Non RAID"+"  "+"Initializing");
	        			break;
	        		case 2:
	        			RaidView.jLabellay912.setText("Non RAID"+"  "+"Initializing");
	        			break;
	        		case 3:
	        			RaidView.jLabellay913.setText("Non RAID"+"  "+"Initializing");
	        			break;
	        		case 4:
	        			RaidView.jLabellay914.setText("Non RAID"+"  "+"Initializing");
	        			break;
	        		case 5:
	        			RaidView.jLabellay915.setText("Non RAID"+"  "+"Initializing");
	        			break;
	        		case 6:
	        			RaidView.jLabellay916.setText("Non RAID"+"  "+"Initializing");
	        			break;
	        		case 7:
	        			RaidView.jLabellay917.setText("Non RAID"+"  "+"Initializing");
	        			break;
	        		default:
	        			System.out.println("494 Exception");
	        			break;
	        		}
		        	}
					else{	RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      Non RAID").concat(String.valueOf("   "))).concat(String.valueOf("Initializing")));
					}
	        		break;
	        	// For example, a multi-RAID level 2 drive with index 6 gets label 916 set to "RAID
	        	// 0  Initializing".
	        	case 2://raid0
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 0"+"  "+"Initializing");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 0"+"  "+"Initializing");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 0"+"  "+"Initializing");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 0"+"  "+"Initializing");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 0"+"  "+"Initializing");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 0"+"  "+"Initializing");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 0"+"  "+"Initializing");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 0"+"  "+"Initializing");
		        			break;
		        		default:
		        			System.out.println("531 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 0").concat(String.valueOf("   "))).concat(String.valueOf("Initializing")));
					}	        		
					break;
	        	case 3://raid1
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 1"+"  "+"Initializing");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 1"+"  "+"Initializing");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 1"+"  "+"Initializing");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 1"+"  "+"Initializing");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 1"+"  "+"Initializing");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 1"+"  "+"Initializing");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 1"+"  "+"Initializing");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 1"+"  "+"Initializing");
		        			break;
		        		default:
		        			System.out.println("568 Exception");
		        			break;
		        		}
		        	}
					else{	
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 1").concat(String.valueOf("   "))).concat(String.valueOf("Initializing")));	
					}
	        		break;
	        	case 4://raid3
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 3"+"  "+"Initializing");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 3"+"  "+"Initializing");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 3"+"  "+"Initializing");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 3"+"  "+"Initializing");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 3"+"  "+"Initializing");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 3"+"  "+"Initializing");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 3"+"  "+"Initializing");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 3"+"  "+"Initializing");
		        			break;
		        		default:
		        			System.out.println("78 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 3").concat(String.valueOf("   "))).concat(String.valueOf("Initializing")));
					}
					break;
	        	case 6://raid5
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 5"+"  "+"Initializing");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 5"+"  "+"Initializing");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 5"+"  "+"Initializing");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 5"+"  "+"Initializing");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 5"+"  "+"Initializing");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 5"+"  "+"Initializing");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 5"+"  "+"Initializing");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 5"+"  "+"Initializing");
		        			break;
		        		default:
		        			System.out.println("642 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 5").concat(String.valueOf("   "))).concat(String.valueOf("Initializing")));
					}
					break;
	        	// For an unknown level, "No RAID Config" replaces the summary text in both modes,
	        	// as it does for status 1.
	        	default:
					RaidView.jLabellay902.setText("      No RAID Config");
	        		break;
				}
	        	break;
	        // Status 3 is the first of the error statuses. The colour step has already set the
	        // error flag and, in multi-RAID mode, turned the slot red.
	        case 3:
	        	// Every status other than 0, 1 and 2, including unknown ones, disables contiexp
	        	// before choosing text. No branch in this method enables it again, so it stays
	        	// disabled after the drive recovers, unless something else re-enables it.
	        	rv.contiexp.setEnabled(false);
	        	switch(ld.getRaidLevel()){
	        	case 1://non-raid
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			// Error texts omit the size. For example, index 0 with level 1 gives
		        			// "Non RAID  Failed" on label 910.
		        			RaidView.jLabellay910.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		default:
		        			System.out.println("687 Exception");
		        			break;
		        		}
		        	}
					else{
						// The single-mode summary reads "      Non RAID   Failed", with the same
						// spacing used by statuses 1 and 2.
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      Non RAID").concat(String.valueOf("   "))).concat(String.valueOf("Failed")));
					}
					
	        		break;
	        	case 2://raid0
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		default:
		        			System.out.println("724 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 0").concat(String.valueOf("   "))).concat(String.valueOf("Failed")));
					}
					
	        		break;
	        	case 3://raid1
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		default:
		        			System.out.println("761 Exception");
		        			break;
		        		}
		        	}
					else{	
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 1").concat(String.valueOf("   "))).concat(String.valueOf("Failed")));
					}
	        		break;
	        	case 4://raid3
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		default:
		        			System.out.println("798 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 3").concat(String.valueOf("   "))).concat(String.valueOf("Failed")));
					}
	        		break;
	        	case 6://raid5
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		default:
		        			System.out.println("835 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 5").concat(String.valueOf("   "))).concat(String.valueOf("Failed")));
					}
					
	        		break;
	        	// For an unknown level, "No RAID Config" replaces the summary text in both modes,
	        	// but contiexp has already been disabled above.
	        	default:
					RaidView.jLabellay902.setText("      No RAID Config");
	        		break;
				}
	        	break;
	        // Status 4 shows "Incomplete". Like status 3, it is an error status: red slot in
	        // multi-RAID mode, error flag set, contiexp disabled.
	        case 4:
	        	rv.contiexp.setEnabled(false);
	        	switch(ld.getRaidLevel()){
	        	case 1://non-raid
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			// For example, index 0 gives label 910 the text "Non RAID
		        			// Incomplete".
		        			RaidView.jLabellay910.setText("Non RAID"+"  "+"Incomplete");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("Non RAID"+"  "+"Incomplete");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("Non RAID"+"  "+"Incomplete");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("Non RAID"+"  "+"Incomplete");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("Non RAID"+"  "+"Incomplete");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("Non RAID"+"  "+"Incomplete");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("Non RAID"+"  "+"Incomplete");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("Non RAID"+"  "+"Incomplete");
		        			break;
		        		default:
		        			System.out.println("880 Exception");
		        			break;
		        		}
		        	}
					else{
						// The summary reads "      Non RAID   Incomplete".
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      Non RAID").concat(String.valueOf("   "))).concat(String.valueOf("Incomplete")));
					}
					
	        		break;
	        	case 2://raid0
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		default:
		        			System.out.println("917 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 0").concat(String.valueOf("   "))).concat(String.valueOf("Incomplete")));
					}
					
	        		break;
	        	case 3://raid1
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		default:
		        			System.out.println("954 Exception");
		        			break;
		        		}
		        	}
					else{	
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 1").concat(String.valueOf("   "))).concat(String.valueOf("Incomplete")));		        	
					}
	        		break;
	        	case 4://raid3
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		default:
		        			System.out.println("991 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 3").concat(String.valueOf("   "))).concat(String.valueOf("Incomplete")));
					}
	        		break;
	        	case 6://raid5
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		default:
		        			System.out.println("78 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 5").concat(String.valueOf("   "))).concat(String.valueOf("Incomplete")));
					}
	        		break;
	        	// For an unknown level, "No RAID Config" is written in both modes, as for the
	        	// other error statuses.
	        	default:
					RaidView.jLabellay902.setText("      No RAID Config");
	        		break;
				}
	        	break;
	        // Status 5 shows "Invalid", with the same error handling as statuses 3 and 4.
	        case 5:
	        	rv.contiexp.setEnabled(false);
	        	switch(ld.getRaidLevel()){
	        	case 1://non-raid
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			// For example, a level 1 drive with index 0 gives "Non RAID  Invalid"
		        			// on label 910.
		        			RaidView.jLabellay910.setText("Non RAID"+"  "+"Invalid");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("Non RAID"+"  "+"Invalid");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("Non RAID"+"  "+"Invalid");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("Non RAID"+"  "+"Invalid");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("Non RAID"+"  "+"Invalid");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("Non RAID"+"  "+"Invalid");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("Non RAID"+"  "+"Invalid");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("Non RAID"+"  "+"Invalid");
		        			break;
		        		default:
		        			System.out.println("1073 Exception");
		        			break;
		        		}
		        	}
					else{
						// The summary reads "      Non RAID   Invalid".
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      Non RAID").concat(String.valueOf("   "))).concat(String.valueOf("Invalid")));
					}
					
	        		break;
	        	case 2://raid0
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 0"+"  "+"Invalid");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 0"+"  "+"Invalid");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 0"+"  "+"Invalid");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 0"+"  "+"Invalid");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 0"+"  "+"Invalid");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 0"+"  "+"Invalid");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 0"+"  "+"Invalid");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 0"+"  "+"Invalid");
		        			break;
		        		default:
		        			System.out.println("1110 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 0").concat(String.valueOf("   "))).concat(String.valueOf("Invalid")));
					}
					
	        		break;
	        	case 3://raid1
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 1"+"  "+"Invalid");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 1"+"  "+"Invalid");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 1"+"  "+"Invalid");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 1"+"  "+"Invalid");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 1"+"  "+"Invalid");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 1"+"  "+"Invalid");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 1"+"  "+"Invalid");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 1"+"  "+"Invalid");
		        			break;
		        		default:
		        			System.out.println("1147 Exception");
		        			break;
		        		}
		        	}
					else{	
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 1").concat(String.valueOf("   "))).concat(String.valueOf("Invalid")));
					}
	        		break;
	        	case 4://raid3
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 3"+"  "+"Invalid");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 3"+"  "+"Invalid");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 3"+"  "+"Invalid");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 3"+"  "+"Invalid");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 3"+"  "+"Invalid");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 3"+"  "+"Invalid");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 3"+"  "+"Invalid");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 3"+"  "+"Invalid");
		        			break;
		        		default:
		        			System.out.println("1184 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 3").concat(String.valueOf("   "))).concat(String.valueOf("Invalid")));
					}
	        		break;
	        	case 6://raid5
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 5"+"  "+"Invalid");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 5"+"  "+"Invalid");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 5"+"  "+"Invalid");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 5"+"  "+"Invalid");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 5"+"  "+"Invalid");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 5"+"  "+"Invalid");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 5"+"  "+"Invalid");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 5"+"  "+"Invalid");
		        			break;
		        		default:
		        			System.out.println("1221 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 5").concat(String.valueOf("   "))).concat(String.valueOf("Invalid")));
					}
	        		break;
	        	// For an unknown level at status 5, the summary label gets "No RAID Config" in
	        	// either mode.
	        	default:
					RaidView.jLabellay902.setText("      No RAID Config");
	        		break;
				}
	        	break;
	        // Status 6 produces the same "Incomplete" wording as status 4 on the slot labels. Only
	        // the single-mode summary differs, with one extra leading space.
	        case 6:	        	
	        	// As with every error status, contiexp is disabled before the text is chosen.
	        	rv.contiexp.setEnabled(false);
	        	switch(ld.getRaidLevel()){
	        	case 1://non-raid
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			// This text is identical to the status 4 text for the same slot.
		        			RaidView.jLabellay910.setText("Non RAID"+"  "+"Incomplete");	
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("Non RAID"+"  "+"Incomplete");	
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("Non RAID"+"  "+"Incomplete");	
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("Non RAID"+"  "+"Incomplete");	
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("Non RAID"+"  "+"Incomplete");	
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("Non RAID"+"  "+"Incomplete");	
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("Non RAID"+"  "+"Incomplete");	
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("Non RAID"+"  "+"Incomplete");	
		        			break;
		        		default:
		        			System.out.println("1266 Exception");
		        			break;
		        		}
		        	}
					else{
						// Seven leading spaces here, against six for status 4, giving "       Non
						// RAID   Incomplete".
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("       Non RAID").concat(String.valueOf("   "))).concat(String.valueOf("Incomplete")));
					}
					
	        		break;
	        	case 2://raid0
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 0"+"  "+"Incomplete");
		        			break;
		        		default:
		        			System.out.println("1303 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("       RAID 0").concat(String.valueOf("   "))).concat(String.valueOf("Incomplete")));
					}
					
	        		break;
	        	case 3://raid1
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 1"+"  "+"Incomplete");
		        			break;
		        		default:
		        			System.out.println("1340 Exception");
		        			break;
		        		}
		        	}
					else{	
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("       RAID 1").concat(String.valueOf("   "))).concat(String.valueOf("Incomplete")));
					}
	        		break;
	        	case 4://raid3
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 3"+"  "+"Incomplete");
		        			break;
		        		default:
		        			System.out.println("1377 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("       RAID 3").concat(String.valueOf("   "))).concat(String.valueOf("Incomplete")));
					}
	        		break;
	        	case 6://raid5
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 5"+"  "+"Incomplete");
		        			break;
		        		default:
		        			System.out.println("1414 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("       RAID 5").concat(String.valueOf("   "))).concat(String.valueOf("Incomplete")));
					}
	        		break;
	        	default:
					// The default text also carries the extra leading space used throughout status
					// 6.
					RaidView.jLabellay902.setText("       No RAID Config");
	        		break;
				}
	        	break;
	        // Status 7 shows "Drive Missing" and, as an error status, disables contiexp first.
	        case 7:	        
	        	rv.contiexp.setEnabled(false);
	        	switch(ld.getRaidLevel()){
	        	case 1://non-raid
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			// For example, index 0 gives "Non RAID  Drive Missing" on label 910.
		        			RaidView.jLabellay910.setText("Non RAID"+"  "+"Drive Missing");	 
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("Non RAID"+"  "+"Drive Missing");	 
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("Non RAID"+"  "+"Drive Missing");	 
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("Non RAID"+"  "+"Drive Missing");	 		
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("Non RAID"+"  "+"Drive Missing");	 
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("Non RAID"+"  "+"Drive Missing");	 
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("Non RAID"+"  "+"Drive Missing");	 
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("Non RAID"+"  "+"Drive Missing");	 
		        			break;
		        		default:
		        			System.out.println("1459 Exception");
		        			break;
		        		}
		        	}
					else{
						// The summary reads "      Non RAID   Drive Missing".
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      Non RAID").concat(String.valueOf("   "))).concat(String.valueOf("Drive Missing")));  
					}
					
	        		break;
	        	case 2://raid0
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 0"+"  "+"Drive Missing");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 0"+"  "+"Drive Missing");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 0"+"  "+"Drive Missing");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 0"+"  "+"Drive Missing");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 0"+"  "+"Drive Missing");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 0"+"  "+"Drive Missing");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 0"+"  "+"Drive Missing");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 0"+"  "+"Drive Missing");
		        			break;
		        		default:
		        			System.out.println("1496 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 0").concat(String.valueOf("   "))).concat(String.valueOf("Drive Missing")));
					}
					
	        		break;
	        	case 3://raid1
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 1"+"  "+"Drive Missing");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 1"+"  "+"Drive Missing");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 1"+"  "+"Drive Missing");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 1"+"  "+"Drive Missing");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 1"+"  "+"Drive Missing");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 1"+"  "+"Drive Missing");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 1"+"  "+"Drive Missing");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 1"+"  "+"Drive Missing");
		        			break;
		        		default:
		        			System.out.println("1533 Exception");
		        			break;
		        		}
		        	}
					else{	
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 1").concat(String.valueOf("   "))).concat(String.valueOf("Drive Missing")));								
					}
	        		break;
	        	case 4://raid3
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 3"+"  "+"Drive Missing");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 3"+"  "+"Drive Missing");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 3"+"  "+"Drive Missing");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 3"+"  "+"Drive Missing");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 3"+"  "+"Drive Missing");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 3"+"  "+"Drive Missing");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 3"+"  "+"Drive Missing");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 3"+"  "+"Drive Missing");
		        			break;
		        		default:
		        			System.out.println("1570 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 3").concat(String.valueOf("   "))).concat(String.valueOf("Drive Missing"))); 
					}
	        		break;
	        	case 6://raid5
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 5"+"  "+"Drive Missing");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 5"+"  "+"Drive Missing");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 5"+"  "+"Drive Missing");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 5"+"  "+"Drive Missing");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 5"+"  "+"Drive Missing");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 5"+"  "+"Drive Missing");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 5"+"  "+"Drive Missing");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 5"+"  "+"Drive Missing");
		        			break;
		        		default:
		        			System.out.println("1607 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("      RAID 5").concat(String.valueOf("   "))).concat(String.valueOf("Drive Missing")));
					}
	        		break;
	        	// For an unknown level at status 7, the summary label gets "No RAID Config" in
	        	// either mode.
	        	default:
					RaidView.jLabellay902.setText("      No RAID Config");
	        		break;
				}
	        	break;
	        // Any status not listed, including negative values, is shown as "Failed", the same
	        // word as status 3. The colour step has already treated it as an error.
	        default:
	        	// contiexp is disabled here too, so an unrecognised status blocks it just like a
	        	// known failure.
	        	rv.contiexp.setEnabled(false);
	        	switch(ld.getRaidLevel()){
	        	case 1://non-raid
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			// The slot text matches status 3 exactly; for example, index 0 gives
		        			// "Non RAID  Failed".
		        			RaidView.jLabellay910.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("Non RAID"+"  "+"Failed");
		        			break;
		        		default:
		        			System.out.println("1653 Exception");
		        			break;
		        		}
		        	}
					else{
						// The single-mode summary has a wider leading indent than status 3. In
						// single mode, that indent is the only visible difference between the two.
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("         Non RAID").concat(String.valueOf("   "))).concat(String.valueOf("Failed")));
					}
					
	        		break;
	        	case 2://raid0
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 0"+"  "+"Failed");
		        			break;
		        		default:
		        			System.out.println("1690 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("         RAID 0").concat(String.valueOf("   "))).concat(String.valueOf("Failed")));
					}
					
	        		break;
	        	case 3://raid1
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 1"+"  "+"Failed");
		        			break;
		        		default:
		        			System.out.println("1727 Exception");
		        			break;
		        		}
		        	}
					else{	
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("         RAID 1").concat(String.valueOf("   "))).concat(String.valueOf("Failed")));
					}
	        		break;
	        	case 4://raid3
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 3"+"  "+"Failed");
		        			break;
		        		default:
		        			System.out.println("1764 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("         RAID 3").concat(String.valueOf("   "))).concat(String.valueOf("Failed")));
					}
	        		break;
	        	case 6://raid5
		        	if(RaidView.MultiRAID){
		        		switch(ld.getCfgIndex()){
		        		case 0:
		        			RaidView.jLabellay910.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 1:
		        			RaidView.jLabellay911.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 2:
		        			RaidView.jLabellay912.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 3:
		        			RaidView.jLabellay913.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 4:
		        			RaidView.jLabellay914.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 5:
		        			RaidView.jLabellay915.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 6:
		        			RaidView.jLabellay916.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		case 7:
		        			RaidView.jLabellay917.setText("RAID 5"+"  "+"Failed");
		        			break;
		        		default:
		        			System.out.println("1801 Exception");
		        			break;
		        		}
		        	}
					else{
						RaidView.jLabellay902.setText(String.valueOf(String.valueOf("         RAID 5").concat(String.valueOf("   "))).concat(String.valueOf("Failed")));
					}
					
	        		break;
	        	default:
					// The default text uses the same wider indent as the rest of this branch.
					RaidView.jLabellay902.setText("         No RAID Config");
	        		break;
				}
	        	break;	        	
	        }
	    }
	}
	
	/**
	 * Shows the partitions of up to eight LUNs on each of two SCSI targets. StaticInfo.scsiid1 on
	 * channel 0 feeds jLabel101 to jLabel108, and StaticInfo.scsiid2 on channel 1 feeds jLabel151
	 * to jLabel158. A target ID of -1 skips that group entirely, with neither reset nor probe, so
	 * its labels keep whatever they showed before.
	 */
	public void upDateLunStatus(){
		// Resetting before probing means a LUN whose partition has gone since the last call
		// reverts to "None". The reset text has three spaces after the colon, matching the size
		// text added below.
		if (StaticInfo.scsiid1 != -1){
			// jLabel101 stands for LUN 0 of the first target and jLabel108 for LUN 7.
			rv.jLabel101.setText("LUN0:   None");	
			rv.jLabel102.setText("LUN1:   None");
			rv.jLabel103.setText("LUN2:   None");
			rv.jLabel104.setText("LUN3:   None");
			rv.jLabel105.setText("LUN4:   None");
			rv.jLabel106.setText("LUN5:   None");
			rv.jLabel107.setText("LUN6:   None");
			rv.jLabel108.setText("LUN7:   None");        		
		}
		// The second group is reset on its own condition, so one target can be configured while
		// the other is -1.
		if (StaticInfo.scsiid2 != -1){
			rv.jLabel151.setText("LUN0:   None");	
			rv.jLabel152.setText("LUN1:   None");
			rv.jLabel153.setText("LUN2:   None");
			rv.jLabel154.setText("LUN3:   None");
			rv.jLabel155.setText("LUN4:   None");
			rv.jLabel156.setText("LUN5:   None");
			rv.jLabel157.setText("LUN6:   None");
			rv.jLabel158.setText("LUN7:   None");        		
		}
		{
			//to find the mount LUN on the scsiid
			String str;
			// Reassigned on every pass and read only within that pass, so a value from one LUN
			// never reaches another LUN's label.
			Partition pp;

			// The channel numbers are fixed: the first target is always probed on channel 0 and
			// the second on channel 1.
			int channel0 = 0;
			// A value of -1 means no first target. The loop then exits before calling the
			// controller, matching the skipped reset above.
			int IDIndex0 = StaticInfo.scsiid1;
			// LUNs 0 to 7 are probed one at a time, and each pass has its own try, so a failing
			// LUN does not stop the later ones.
			for(int i = 0; i< 8; i++){
				if(IDIndex0 == -1)
					break;
				try{
					// The controller is asked for the partition at this channel, target and LUN.
					pp = rv.ctlr.getPartitionAt(channel0,IDIndex0,i);    
					// Null means no partition at that LUN, and the label keeps the "None" text
					// from the reset.
					if(pp != null){
						// For example, a partition on LUN 2 whose getSizeL formats to S gives
						// jLabel103 the text "LUN2:   S".
						str = GrmFrame.SizeTransfer(pp.getSizeL());
			        	// The loop counter selects one of eight labels. Since i only runs from 0
			        	// to 7, the empty default is never taken.
			        	switch(i){
			            case 0:
			                rv.jLabel101.setText(String.valueOf("LUN0:   ").concat(String.valueOf(str)));
			                break;
			            case 1:
			                rv.jLabel102.setText(String.valueOf("LUN1:   ").concat(String.valueOf(str)));
			                break;
			            case 2:
			                rv.jLabel103.setText(String.valueOf("LUN2:   ").concat(String.valueOf(str)));	                        		
			                break;
			            case 3:
			                rv.jLabel104.setText(String.valueOf("LUN3:   ").concat(String.valueOf(str)));
			                break;
			            case 4:
			                rv.jLabel105.setText(String.valueOf("LUN4:   ").concat(String.valueOf(str)));
			                break;
			            case 5:
			                rv.jLabel106.setText(String.valueOf("LUN5:   ").concat(String.valueOf(str)));
			                break;
			            case 6:
			                rv.jLabel107.setText(String.valueOf("LUN6:   ").concat(String.valueOf(str)));
			                break;
			            case 7:
			                rv.jLabel108.setText(String.valueOf("LUN7:   ").concat(String.valueOf(str)));
			                break;
			            default:
			                break;
			        	}
					}
				}
				catch(Exception e){
					// an unreadable LUN keeps its "None" label
				}
			}
		}
		{
			// The same procedure as the block above, for the second target. It uses its own
			// locals, so the two passes share no state beyond the view and its controller.
			String g1str;
			Partition g1pp;
			int channel1 = 1;
			// A -1 target makes the loop below exit on its first pass without probing, and the
			// matching reset above was skipped too.
			int IDIndex1 = StaticInfo.scsiid2;      
        	// As in the first block, each LUN is probed inside its own try, so one failing call
        	// does not end the loop.
        	for(int j = 0; j< 8; j++){
        		if(IDIndex1 == -1)
        			break;
        		try{
        			// If the target exists, an exception here or in formatting the size lands in
        			// the catch below, and that LUN's label keeps its "None" text.
        			g1pp = rv.ctlr.getPartitionAt(channel1, IDIndex1, j);	        					
  					if(g1pp != null){
  						// The size is formatted in the same way as for the first target, so both
  						// groups show sizes in the same style.
  						g1str = GrmFrame.SizeTransfer(g1pp.getSizeL());
  						// LUN j goes to the label whose last digit is j+1; for example, LUN 0 goes
  						// to jLabel151 and LUN 7 to jLabel158.
  						switch(j){
  						case 0:
		                rv.jLabel151.setText(String.valueOf("LUN0:   ").concat(String.valueOf(g1str)));
		                break;
		            case 1:
		                rv.jLabel152.setText(String.valueOf("LUN1:   ").concat(String.valueOf(g1str)));
		                break;
		            case 2:
		                rv.jLabel153.setText(String.valueOf("LUN2:   ").concat(String.valueOf(g1str)));	                        		
		                break;
		            case 3:
		                rv.jLabel154.setText(String.valueOf("LUN3:   ").concat(String.valueOf(g1str)));
		                break;
		            case 4:
		                rv.jLabel155.setText(String.valueOf("LUN4:   ").concat(String.valueOf(g1str)));
		                break;
		            case 5:
		                rv.jLabel156.setText(String.valueOf("LUN5:   ").concat(String.valueOf(g1str)));
		                break;
		            case 6:
		                rv.jLabel157.setText(String.valueOf("LUN6:   ").concat(String.valueOf(g1str)));
		                break;
		            case 7:
		                rv.jLabel158.setText(String.valueOf("LUN7:   ").concat(String.valueOf(g1str)));
		                break;
		            default:
		                break;
		        	}
					}
				}
				catch(Exception e){
					// an unreadable LUN keeps its "None" label
				}
			}
		}
	}
}
