/*
 * Lets the user choose a new primary ID for one channel. It uses the first channel in the
 * controller's SCSI channel list whose mode is 1, or the last channel if none has mode 1. After
 * layout, initChannelSettings reads the channel's settings, type and mode, and refreshIdLists
 * sorts each ID into a primary, secondary or free list model. A click on the free list records its
 * index through IdListMouseAdapter. OK sends that free ID to updateChannel as the new primary, and
 * Cancel reloads the lists. In modes other than 0, refreshIdLists also stores the primary ID in
 * StaticInfo and the host type in rv.sInfo.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.ChannelMode;
import com.quadefen.raidclass.ChannelSetting;
import com.quadefen.raidclass.Device;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class ScsiId extends BevelPanel {
	
	boolean DEBUG_SETID = true;
	RaidView rv;
	Channel chl;
	ChannelSetting chlset;
	/**
	 * Copied from GrmFrame.ctlr when the panel is created, so later reassignments of that static
	 * field don't reach this panel.
	 */
	Device ctlr = GrmFrame.ctlr;
	byte chlType;
	byte chlMode;
	
	/**
	 * refreshIdLists rebuilds all three models: pidModel takes IDs found in getAllIdString(true),
	 * sidModel those found in getAllIdString(false), and idModel the rest.
	 */
	DefaultListModel pidModel = new DefaultListModel();
	JList pidList = new JList( pidModel );
	DefaultListModel sidModel = new DefaultListModel();
	JList sidList = new JList( sidModel);
	GroupBox groupBox2 = new GroupBox();
	BevelPanel bevelPanel8 = new BevelPanel();
	DefaultListModel idModel = new DefaultListModel();
	JList idList = new JList( idModel );
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Static, so it is shared by every ScsiId. refreshIdLists removes the adapter stored here
	 * before adding a new one, which keeps repeated refreshes of one panel from stacking adapters
	 * on idList.
	 */
	static MouseAdapter idMa;
	static MouseAdapter pidMa;
	static MouseAdapter sidMa;
	BevelPanel bevelPanel1 = new BevelPanel();
	BevelPanel bevelPanel2 = new BevelPanel();
	BevelPanel bevelPanel3 = new BevelPanel();
	BevelPanel bevelPanel4 = new BevelPanel();
	JButton canBut_chl = new JButton();
	JButton okBut_chl = new JButton();
	FlowLayout flowLayout2 = new FlowLayout();

	/**
	 * Index into idModel of the last clicked free ID. It starts at 0, so pressing OK without any
	 * click sends the first free entry.
	 */
	int IdIndex;

	public ScsiId( RaidView rv ) {
		this.rv = rv;

		Vector chlVect = new Vector();
		chlVect = ctlr.getScsiChannelList();
		
		Enumeration ee = chlVect.elements();
		
		// The loop stops at the first channel whose mode is 1; otherwise chl is left at the last
		// element.
		while( ee.hasMoreElements() ) {
			chl = (Channel)ee.nextElement();
			if ( chl.getMode() == 1 ) {
				break;
			}
		}
		
		// Layout must exist before initChannelSettings fills the models. Exceptions are printed,
		// not thrown.
		try { 
			initComponents();
			initChannelSettings();
			} catch( Exception ex ) {
				ex.printStackTrace();
			}
		}

	private void initComponents()  throws Exception {
        bevelPanel8.setLayout(new BorderLayout());
		bevelPanel8.setBevelInner(0);
		groupBox2.setFont(new Font("Dialog", 1, 12));
		groupBox2.setForeground(SystemColor.textHighlight);
		groupBox2.setLabel("ID pool");
		groupBox2.setLayout(new BorderLayout());
		bevelPanel1.setPreferredSize(new Dimension(20, 20));
		bevelPanel3.setPreferredSize(new Dimension(20, 20));
		bevelPanel4.setPreferredSize(new Dimension(20, 20));

		this.setLayout(new BorderLayout());
		this.add(bevelPanel8, BorderLayout.CENTER);
		this.add(bevelPanel2, BorderLayout.SOUTH);
		this.add(bevelPanel1, BorderLayout.NORTH);
		this.add(bevelPanel3, BorderLayout.EAST);
		this.add(bevelPanel4, BorderLayout.WEST);
		bevelPanel8.add(groupBox2,BorderLayout.CENTER);
		groupBox2.add(jScrollPane1, BorderLayout.CENTER);
		// Asks for room for 256 rows, which is more than the 127 entries the type 2 loop can
		// produce (126 IDs plus AUTO).
		idList.setVisibleRowCount(256);
		idList.setBackground(new Color(255, 255, 255));
		jScrollPane1.getViewport().add(idList, null);
		bevelPanel2.setLayout(flowLayout2);
		flowLayout2.setHgap(20);
		bevelPanel2.setBevelInner(0);
		bevelPanel1.setBevelInner(0);
		bevelPanel3.setBevelInner(0);
		bevelPanel4.setBevelInner(0);
		
		bevelPanel2.add(okBut_chl, null);
		bevelPanel2.add(canBut_chl, null);
		canBut_chl.setMnemonic('C');
		canBut_chl.setText("Cancel");
        // Both buttons hand their events to the panel's own handler methods.
        canBut_chl.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
        	canBut_chl_actionPerformed(e);}
        	});
		okBut_chl.setMnemonic('O');
		okBut_chl.setText("    OK    ");
        okBut_chl.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
        	okBut_chl_actionPerformed(e);}
        	});

	}
	
/**
 * Re-reads settings, type and mode from chl and rebuilds the lists. It runs at construction, on
 * Cancel and after OK.
 */
void initChannelSettings(){
		
		chlset = chl.getChannelSettings();
		
		chlType = chl.getChannelType();
		chlMode = chl.getMode();
		refreshIdLists();

	}
	
	/**
	 * Type 0 checks IDs 0 to 15, and type 2 checks IDs 0 to 125. Each ID goes to primary if
	 * pidVect has it, else to secondary if sidVect has it, else to free, so an ID in both vectors
	 * shows only as primary. A null vector counts as empty. Any other type leaves all three models
	 * empty.
	 */
	private void refreshIdLists() {
		pidModel.clear();
		sidModel.clear();
		idModel.clear();
		Vector pidVect = chlset.getAllIdString(true);
		Vector sidVect = chlset.getAllIdString(false);
		
		if ( pidVect == null){
			pidVect = new Vector();
		}
		if ( sidVect == null){
			sidVect = new Vector();
		}
		
		if(chlType == 0 ) {

			// In mode 0 the entries carry a leading space (" ID 3"); in other modes they don't
			// ("ID 3"). OK sends the free entry's text exactly as it is listed.
			if(chlMode == 0){
				for ( int i = 0; i < 16; i++ ) {
					if ( pidVect.contains( "ID " + i ) ) {
						pidModel.addElement( " ID " + i );
					}else if ( sidVect.contains( "ID " + i ) ) {
						sidModel.addElement( " ID " + i );
					}else {
						idModel.addElement( " ID " + i );
					}
				}
				if (pidModel.isEmpty()) {pidModel.addElement("N/A");}
				if (sidModel.isEmpty()) {sidModel.addElement("N/A");}
			}else{
				for ( int i = 0; i < 16; i++ ) {
					if ( pidVect.contains( "ID " + i ) ) {
						pidModel.addElement( "ID " + i );
                        // Each primary match overwrites these values, so with primaries 2 and 7,
                        // scsiid1 ends as 7.
                        StaticInfo.scsiid1 = i;
                        rv.sInfo.HostType = 0x01;
					}else if ( sidVect.contains( "ID " + i ) ) {
						sidModel.addElement( "ID " + i );
					}else {
						idModel.addElement( "ID " + i );
					}
				}
				if (pidModel.isEmpty()) {pidModel.addElement("N/A");}
				if (sidModel.isEmpty()) {sidModel.addElement("N/A");}
			}		
			
		}else if(chlType == 2 ) {
			
			if(chlMode == 0){
				for ( int i = 0; i < 126; i++ ) {
					if ( pidVect.contains( "ID " + i ) ) {
						pidModel.addElement( " ID " + i );
					}else if ( sidVect.contains( "ID " + i ) ) {
						sidModel.addElement( " ID " + i );
					}else {
						idModel.addElement( " ID " + i );
					}
				}

				// When the primaries include AUTO, both lists show AUTO and the secondary list is
				// disabled. Otherwise AUTO is offered at the end of the free list.
				if(pidVect.contains("AUTO")) {
					pidModel.addElement("AUTO");
					sidModel.addElement("AUTO");
					sidList.setEnabled(false);
				}else {
					sidList.setEnabled(true);
					idModel.addElement("AUTO");
				}

				
				if (pidModel.isEmpty()) {pidModel.addElement("N/A");}
				if (sidModel.isEmpty()) {sidModel.addElement("N/A");}
				
			}else{
				for ( int i = 0; i < 126; i++ ) {
					if ( pidVect.contains( "ID " + i ) ) {
						pidModel.addElement( "ID " + i );
                        StaticInfo.scsiid1 = i;
                        rv.sInfo.HostType = 0x02;
					}else if ( sidVect.contains( "ID " + i ) ) {
						sidModel.addElement( "ID " + i );
					}else {
						idModel.addElement( "ID " + i );
					}
				}
			}
			// These fills also cover the type 2 branch for modes other than 0, which has no fills
			// of its own.
			if (pidModel.isEmpty()) {pidModel.addElement("N/A");}
			if (sidModel.isEmpty()) {sidModel.addElement("N/A");}

		}	
		
		idList.setModel( idModel );
		// Single selection keeps IdIndex pointing at one free entry.
		idList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		idList.setCellRenderer(new GrmListCellRenderer());
		pidList.setModel( pidModel );
		sidList.setModel( sidModel );
		pidList.setCellRenderer(new GrmListCellRenderer());
		sidList.setCellRenderer(new GrmListCellRenderer());
		// On the first call idMa is null, which removeMouseListener ignores.
		idList.removeMouseListener(idMa);
		idList.addMouseListener(idMa = new IdListMouseAdapter( this));
	}

	void idListBut_actionPerformed( ActionEvent e ) {

		IdIndex = idList.getSelectedIndex();
	}
	
	void canBut_chl_actionPerformed( ActionEvent e )	{

		initChannelSettings();
		
	}
	
	/**
	 * Any confirm response other than 0 aborts without sending anything. The id array is {new
	 * primary, {"N/A"}}, where the primary is the free entry at IdIndex. Type 2 channels send a
	 * terminator of -1, no clock and a width of -1. Other types keep the current mode, terminator,
	 * width and clock.
	 */
	void okBut_chl_actionPerformed( ActionEvent e ) {
		
		int option = new ConfirmDialog( RaidView.f, "Please Confirm", true, null, "*Settings will take effect only after controller reset." ).getResponse();
		if ( option != 0 ) {
			return;
		}
		
		String[] pid = new String[1];
		String[] sid = new String[1];
		String[][] id = new String[2][];

		int cMode;
		int term;
		int parity;
		int width;
		String period;
		int rc;

		cMode = chlset.getMode();
		// A terminator that is on maps to 0, and one that is off maps to 1.
		if ( chlset.getTerminator() ) {
			term = 0;
		}else {
			term = 1;
		}
		parity = -1;
		width = chlset.getWide( 2 );
		period = chlset.getClockString( 2 );
		pid[0] = idModel.getElementAt( IdIndex ).toString();
		sid[0] = "N/A";
		id[0] = pid;
		id[1] = sid;

		if ( chlType == 2 ){
			rc = chl.updateChannel( new ChannelMode( cMode, -1, parity ), id, null, -1 );
		}else {
			rc = chl.updateChannel( new ChannelMode( cMode, term, parity ), id, period, width );
		}
		// A nonzero rc only shows a warning; the lists are rebuilt in either case.
		if(rc != 0) {
			JOptionPane.showMessageDialog(this, "channel setting failed, rc = " + rc, "Warning", JOptionPane.WARNING_MESSAGE);
		}

		// initChannelSettings fetches chlset from chl again and refreshes once more, so the final
		// lists show what chl now reports.
		refreshIdLists();
		initChannelSettings();
	}
			
}
