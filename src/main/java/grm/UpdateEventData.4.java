package grm;

import com.quadefen.raidclass.Device;

import javax.swing.JInternalFrame;

/**
 * Internal frame that clears failure entries from rv.jPaneldsta2101 once a matching recovery event
 * shows up in rv.evtListModel. Every test is a case-sensitive text match, so event and entry
 * wording must stay exactly as written here.
 */
public class UpdateEventData extends JInternalFrame {
	/**
	 * Not assigned in this class; it must be set before CardRemove is called, or the first rv
	 * access throws NullPointerException.
	 */
	RaidView rv;
	/**
	 * Copied once, when this object is created, so a later change to GrmFrame.ctlr is not seen
	 * here. CardRemove calls getFwVersion() on it, so it must not be null at that point.
	 */
	Device ctlr = GrmFrame.ctlr;
	
	/**
	 * Looks at event i of rv.evtListModel and removes matching failure entries from
	 * rv.jPaneldsta2101. i must be a valid index into the list model. The method is built from
	 * independent sections (fans, Enc3 fans, temperature/power/UPS, drive scan, rebuild, init).
	 * Each section removes at most one entry, but one event can reach several sections. For
	 * example, "Logical Drive Init. Commenced" clears one "Rebuild Failed" and one "Logical Drive
	 * Init. Failed", so rv.num goes up by two.
	 */
	void CardRemove(int i){	
		// Local switch; set to true to print each event text as it is handled.
		boolean dbgcard = false;	
		if (dbgcard) System.out.println("call CardRemove String="+rv.evtListModel.elementAt(i).toString());	
		// First fan section: one else-if chain, so only one of Fan1..Fan4 is handled. Each prefix
		// is 28 characters, e.g. "Fan Back On-line(Fan1 Found)". The Enc3 fan section further down
		// runs on the same event as well.
		if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan1 Found)",0,28)) {	
			// getComponentCount() is read again on every pass. Stopping right after a removal
			// means the shift of later components never causes one to be skipped.
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {
				// Component.toString() puts the class name and parameters before the text being
				// looked for, so its position varies with their length. Only these twelve offsets
				// are tried, and any other position never matches. Every panel test in this method
				// uses the same twelve, so a new offset has to be added to each of them.
				// regionMatches is case-sensitive and returns false when the string is too short.
				// Only the "Not Present" and "Malfunction" endings are cleared here; both strings
				// are 29 characters.
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan1 Not Present)",0,29))
															
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan1 Malfunction)",0,29))) {	
					// Only the first matching entry in panel order is removed, and rv.num goes up
					// by one for each removal.
					rv.jPaneldsta2101.remove(kk); rv.num++;	
					try {	
						// rv is deselected and then selected again after the removal. If either
						// call throws, the catch also ends the loop. The removal and the rv.num
						// increment have already happened and stay in place.
						rv.setSelected(false);	
						rv.setSelected(true);	
							break;	
					} catch ( Exception pvme ) { break; }
				}
			}
		}
		else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan2 Found)",0,28)) {	
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {
				// Same offsets and endings as the Fan1 test, with the Fan2 text.
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan2 Not Present)",0,29))
															
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan2 Malfunction)",0,29))) {	
					rv.jPaneldsta2101.remove(kk); rv.num++;	
					try {	
						rv.setSelected(false);	
						rv.setSelected(true);	
						break;	
					} catch ( Exception pvme ) {	
						break;	
					}	
				}
			}	
		}
		else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan3 Found)",0,28)) {	
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
				// Same offsets and endings as the Fan1 test, with the Fan3 text.
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan3 Not Present)",0,29))
															
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan3 Malfunction)",0,29))) {	
					rv.jPaneldsta2101.remove(kk); rv.num++;	
					try {	
						rv.setSelected(false);	
						rv.setSelected(true);	
						break;	
					} catch ( Exception pvme ) {	
						break;	
					}	
				}	
			}	
		}	
		else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan4 Found)",0,28)) {	
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
				// Same offsets and endings as the Fan1 test, with the Fan4 text.
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan4 Not Present)",0,29))
															
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan4 Malfunction)",0,29))) {	
					rv.jPaneldsta2101.remove(kk); rv.num++;	
					try {	
						rv.setSelected(false);	
						rv.setSelected(true);	
						break;	
					} catch ( Exception pvme ) {	
						break;	
					}	
				}	
			}	
		}	
		//Enc3

		if (!ctlr.getFwVersion().toString().regionMatches(0, "1.", 0, 2)){
			// firmware other than 1.x numbers the fans from Fan0
			if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan0",0,21)){	
					// Reached only when the firmware version text does not start with "1.". For
					// example, "2.1" and "10.4" both come here, because "10.4" has '0' as its
					// second character. On this firmware, FAN1EN3 goes with Fan0; on 1.x firmware
					// it goes with Fan1.
					RaidView.f.FAN1EN3=true;
					if(rv.EN3DEBUG) System.out.println("18143 rv.f.FAN1EN3:"+RaidView.f.FAN1EN3);
					// The flag is set and updateEnclosure3() is called before the panel is
					// searched. Both happen even when no failure entry is found.
					rv.updateEnclosure3();
				for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
				// The pattern is the 16-character prefix "Fan Failure(Fan0", so any reason text
				// after the fan number matches. This is broader than the first fan section.
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan0",0,16))) {	
					rv.jPaneldsta2101.remove(kk); rv.num++;	
					try {	
						rv.setSelected(false);	
						rv.setSelected(true);	
						break;	
					} catch ( Exception pvme ) {	
						break;	
					}	
				}
			}	
			}
			else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan1",0,21)){	
				// On this firmware Fan1 maps to FAN2EN3, one fan number below the 1.x mapping.
				RaidView.f.FAN2EN3=true;
				if(rv.EN3DEBUG) System.out.println("18269 rv.f.FAN2EN3:"+RaidView.f.FAN2EN3);
				rv.updateEnclosure3();
				for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
                // 16-character prefix: any "Fan Failure(Fan1..." entry matches. After the first
                // fan section has run, this can remove a second Fan1 entry.
                if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan1",0,16))	
                    ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan1",0,16))	
                    ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan1",0,16))	
                    ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan1",0,16))	
                    ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan1",0,16))) {	
					rv.jPaneldsta2101.remove(kk); rv.num++;	
					try {	
						rv.setSelected(false);	
						rv.setSelected(true);	
						break;	
					} catch ( Exception pvme ) {	
						break;	
					}	
				}	
			}
			}
			else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line",0,16)){	
				// Must stay after the numbered tests, because this 16-character prefix also
				// matches them. Any other fan number (Fan2 and up on this firmware) ends up here.
				// It sets no flag and clears only an entry whose text is exactly "Fan Failure()"
				// at one of the offsets.
				for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
					// Matches the literal empty brackets "()" only; entries that name a fan do not
					// match.
					if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure()",0,13))) {	
					rv.jPaneldsta2101.remove(kk); rv.num++;	
					try {	
						rv.setSelected(false);	
						rv.setSelected(true);	
						break;	
					} catch ( Exception pvme ) {	
						break;	
					}	
				}	
			}	
			}
		}
		else { // 1.x firmware numbers the fans from Fan1
			// 1.x firmware: Fan1 maps to FAN1EN3 and Fan2 maps to FAN2EN3. The flag is set and
			// updateEnclosure3() is called whether or not a failure entry is then removed.
			if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan1",0,21)){	
					RaidView.f.FAN1EN3=true;
					if(rv.EN3DEBUG) System.out.println("18143 "+"f.FAN1EN3:"+RaidView.f.FAN1EN3);
					rv.updateEnclosure3();
					for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
						// 16-character prefix, so every "Fan Failure(Fan1..." entry matches,
						// whatever its reason text.
						if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan1",0,16))) {	
						rv.jPaneldsta2101.remove(kk); rv.num++;	
						try {	
							rv.setSelected(false);	
							rv.setSelected(true);	
							break;	
						} catch ( Exception pvme ) {	
							break;	
						}	
					}	
				}	
			}
			else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan2",0,21)){	
					RaidView.f.FAN2EN3=true;
					if(rv.EN3DEBUG) System.out.println("18269 rv.f.FAN2EN3:"+RaidView.f.FAN2EN3);
					rv.updateEnclosure3();
					for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
						// Same as the Fan1 test, with the Fan2 text.
						if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan2",0,16))) {	
						rv.jPaneldsta2101.remove(kk); rv.num++;	
						try {	
							rv.setSelected(false);	
							rv.setSelected(true);	
							break;	
						} catch ( Exception pvme ) {	
							break;	
						}	
					}	
				}
			}
			else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line",0,16)){	
					// Must stay after the Fan1/Fan2 tests, because this 16-character prefix also
					// matches them. On 1.x firmware, Fan3 and Fan4 events come here after the
					// first fan section. They clear only an entry reading exactly "Fan Failure()"
					// and set no flag.
					for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
					if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure()",0,13))) {	
					rv.jPaneldsta2101.remove(kk); rv.num++;	
					try {	
						rv.setSelected(false);	
						rv.setSelected(true);	
						break;	
					} catch ( Exception pvme ) {	
						break;	
					}	
				}	
			}	
			}
			//else Do nothing
		}
		// Start of one else-if chain covering temperature, power supply and UPS, so one event is
		// handled by just one branch of it. "Temperature Back to Normal(Board" is 32 characters.
		// The entry text "Temperature Alter(Board" is matched exactly as spelled.
		if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Temperature Back to Normal(Board",0,32)) {	
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// 23-character prefix; any Board temperature entry matches.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Temperature Alter(Board",0,23))) {	
				rv.jPaneldsta2101.remove(kk); rv.num++;	
				try {	
					rv.setSelected(false);	
					rv.setSelected(true);	
					break;	
				} catch ( Exception pvme ) {	
					break;	
				}	
			}	
		}	
	}	
	else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Temperature Back to Normal(CPU",0,30)) {	
		for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// 21-character prefix "Temperature Alter(CPU"; any CPU entry matches.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Temperature Alter(CPU",0,21))) {	
				rv.jPaneldsta2101.remove(kk); rv.num++;	
				try {	
					rv.setSelected(false);	
					rv.setSelected(true);	
					break;	
				} catch ( Exception pvme ) {	
					break;	
				}	
			}	
		}	
	}	
	else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Temperature Back to Normal()",0,28)) {	
		for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// Literal "()" on both sides; an entry that names a sensor does not match here.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Temperature Alter()",0,19))) {	
				rv.jPaneldsta2101.remove(kk); rv.num++;	
				try {	
					rv.setSelected(false);	
					rv.setSelected(true);	
					break;	
				} catch ( Exception pvme ) {	
					break;	
				}	
			}	
		}	
	}	
	//Enc3	
	else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Power Supply Back On-line(Power1",0,32)) {	
			// POWEREN3 is set and updateEnclosure3() is called for Power1, Power2 and the generic
			// case alike. Both happen before the search and regardless of its result. The Power1
			// and Power2 tests must stay ahead of the generic "Power Supply Back On-line" test,
			// since its 25-character prefix matches them too.
			RaidView.f.POWEREN3=true;
			if(rv.EN3DEBUG)System.out.println("18143 rv.f.POWEREN3:"+RaidView.f.POWEREN3);
			rv.updateEnclosure3();
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// 28-character prefix "Power Source Unstable(Power1"; any text after it matches.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Power Source Unstable(Power1",0,28))) {	
				rv.jPaneldsta2101.remove(kk); rv.num++;	
				try {	
					rv.setSelected(false);	
					rv.setSelected(true);	
					break;	
				} catch ( Exception pvme ) {	
					break;	
				}	
			}
		}	
	}
	else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Power Supply Back On-line(Power2",0,32)) { //Add power2 plug_out plug_in log	
			RaidView.f.POWEREN3=true;
			if(rv.EN3DEBUG)System.out.println("18143 rv.f.POWEREN3:"+RaidView.f.POWEREN3);
			rv.updateEnclosure3();
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// Same as the Power1 test, with the Power2 text.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Power Source Unstable(Power2",0,28))) {	
				rv.jPaneldsta2101.remove(kk); rv.num++;	
				try {	
					rv.setSelected(false);	
					rv.setSelected(true);	
					break;	
				} catch ( Exception pvme ) {	
					break;	
				}	
			}
		}	
	}
	//Enc3
	else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Power Supply Back On-line",0,25)) {	
			// Reached for any other power supply back-on-line text, including a Power3 or higher.
			RaidView.f.POWEREN3=true;
			if(rv.EN3DEBUG)System.out.println("18143 rv.f.POWEREN3:"+RaidView.f.POWEREN3);
			rv.updateEnclosure3();
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// The 21-character pattern has no bracket, so it matches any "Power Source Unstable"
			// entry, Power1 and Power2 included. Only the first one in panel order is removed.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Power Source Unstable",0,21))) {	
				rv.jPaneldsta2101.remove(kk); rv.num++;	
				try {	
					rv.setSelected(false);	
					rv.setSelected(true);	
					break;	
				} catch ( Exception pvme ) {	
					break;	
				}	
			}
		}
	}
	else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"UPS AC Power Back On",0,20)) {	
			// Last branch of the chain; "UPS AC Power Back On" is 20 characters. It clears the
			// first "UPS AC Power Loss" entry.
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"UPS AC Power Loss",0,17))) {	
				rv.jPaneldsta2101.remove(kk); rv.num++;	
				try {	
					rv.setSelected(false);	
					rv.setSelected(true);	
					break;	
				} catch ( Exception pvme ) {	
					break;	
				}	
			}
		}
	}
		
		// Runs apart from the chain above. The scan text is expected to start at character 18 or
		// 19 of the event; at 17 or 20 nothing matches. "Logical Drive Init. Failed" at position 0
		// also leads here, so that event clears a drive failure entry rather than an init failure.
		if ((rv.evtListModel.elementAt(i).toString().regionMatches(18,"Scan IDE Drive/Device Successful",0,32))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(19,"Scan IDE Drive/Device Successful",0,32))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(18,"Scan SCSI Drive/Device Successful",0,33))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(19,"Scan SCSI Drive/Device Successful",0,33))
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Logical Drive Init. Failed",0,26)))
			 {		
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// Each component is tested for the IDE text first, then for the SCSI text. Whichever
			// kind comes first in panel order is removed, whether the event named IDE or SCSI.
			// Only one entry is removed in all.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"IDE Drive Failed",0,16))	
			)	
				{	
					rv.jPaneldsta2101.remove(kk); rv.num++;	
						// Local switch; set to true to print rv.num after an IDE entry is removed.
						boolean scanidedrive = false;	
						if(scanidedrive)	
							System.out.println("2964 rv.num ++="+rv.num);	
						try {	
							rv.setSelected(false);	
							rv.setSelected(true);	
							break;	
						} catch ( Exception pvme ) {	
							break;
						}
			}
			else {
				// Reached only for components that did not match the IDE text.
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"SCSI Drive Failed",0,17))) {	
					rv.jPaneldsta2101.remove(kk); rv.num++;	
						// Local switch; set to true to print rv.num after a SCSI entry is removed.
						boolean scanscsidrive = false;	
						if(scanscsidrive)	
							System.out.println("2989 rv.num ++="+rv.num);	
						try {	
							rv.setSelected(false);	
							rv.setSelected(true);	
							break;	
						} catch ( Exception pvme ) {	
							break;
						}	
					}
				}
			}	
		}	
		// Init Commenced and Init Complete are tested here and again in the next section, so each
		// can clear one "Rebuild Failed" and one "Logical Drive Init. Failed" entry.
		if ((rv.evtListModel.elementAt(i).toString().regionMatches(0,"Logical Drive Init. Commenced",0,29))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Logical Drive Init. Complete",0,28))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Rebuild Commenced",0,17))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Rebuild Complete",0,16)))  {	
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// 14-character pattern "Rebuild Failed"; only the first match in panel order is
			// removed.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Rebuild Failed",0,14))) {	
				rv.jPaneldsta2101.remove(kk);  rv.num++;	
				try {	
					rv.setSelected(false);	
					rv.setSelected(true);	
					break;	
				} catch ( Exception pvme ) {
					break;
				}	
			}	
		}	
	}	
	// Only Commenced and Complete clear an init failure. A new "Logical Drive Init. Failed" event
	// does not remove an earlier one.
	if ((rv.evtListModel.elementAt(i).toString().regionMatches(0,"Logical Drive Init. Commenced",0,29))	
		|| 	(rv.evtListModel.elementAt(i).toString().regionMatches(0,"Logical Drive Init. Complete",0,28)))  {	
		for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
		// 26-character pattern, the same text that the drive-scan section matches at position 0 of
		// an event.
		if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Logical Drive Init. Failed",0,26))) {	
			rv.jPaneldsta2101.remove(kk);  rv.num++;	
			try {	
				rv.setSelected(false);	
				rv.setSelected(true);	
				break;	
			} catch ( Exception pvme ) {	
				break;
			}	
		}	
	}	
}	
}
}
