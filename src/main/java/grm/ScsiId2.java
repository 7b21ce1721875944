/*
 * Builds a panel where the user picks one ID from a channel's free ID pool and applies it as that
 * channel's primary ID. The constructor picks a channel from the controller's SCSI channel list,
 * lays out the panel, then loads that channel's settings. refreshIdLists sorts every possible ID
 * into primary, secondary and free list models from the channel settings. A click records the
 * chosen free-pool index, OK sends it through updateChannel and reloads, and Cancel only reloads.
 * The fields chl, chlset, chlType, chlMode and IdIndex carry state between these steps.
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
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class ScsiId2 extends BevelPanel
{
	boolean DEBUG_SETID = true;

	RaidView rv;
	Channel chl;
	ChannelSetting chlset;
	/**
	 * Field initializers run before the constructor body, so this is already set when the
	 * constructor walks the channel list.
	 */
	Device ctlr = GrmFrame.ctlr;

	/**
	 * Cached by initChannelSettings; refreshIdLists uses them to choose 16 or 126 candidate IDs,
	 * the label format and the AUTO handling.
	 */
	byte chlType, chlMode;

	/**
	 * Primary, secondary and free-pool models; each ID lands in only one of them per refresh.
	 */
	DefaultListModel pidModel, sidModel, idModel;
	JList pidList, sidList, idList;

	BevelPanel bevelPanel8 = new BevelPanel();
	GroupBox groupBox2 = new GroupBox();
	JScrollPane jScrollPane1 = new JScrollPane();
	BevelPanel bevelPanel1 = new BevelPanel();
	BevelPanel bevelPanel2 = new BevelPanel();
	BevelPanel bevelPanel3 = new BevelPanel();
	BevelPanel bevelPanel4 = new BevelPanel();

	JButton canBut_chl = new JButton();
	JButton okBut_chl = new JButton();

	FlowLayout flowLayout2 = new FlowLayout();

	/**
	 * Static, so it holds the click listener most recently created by any instance.
	 */
	static MouseAdapter idMa, pidMa, sidMa;

	/**
	 * Index into idModel of the last clicked free-pool entry; it starts at 0, so OK without a
	 * click applies the first free entry.
	 */
	int IdIndex;

	public ScsiId2( RaidView rv )
	{
		pidModel = new DefaultListModel();
		pidList = new JList( pidModel );

		sidModel = new DefaultListModel();
		sidList = new JList( sidModel );

		idModel = new DefaultListModel();
		idList = new JList( idModel );

		this.rv = rv;

		Vector chlVect = new Vector();
		chlVect = ctlr.getScsiChannelList();
		int idcounter = 0;
		// stop at the second channel in mode 1, otherwise keep the last channel
		for ( Enumeration ee = chlVect.elements(); ee.hasMoreElements(); )
		{
			chl = (Channel)ee.nextElement();

			// Example: channel modes 0,1,0,1,1 give counts 0,1,1,2 and the loop stops on the
			// fourth channel.
			if( chl.getMode() == 1 )
				idcounter++;
			if( idcounter == 2 )
				break;
		}

		try
		{
			initComponents();
			// initChannelSettings needs the channel chosen above; any exception is printed and the
			// panel is left as far as it got.
			initChannelSettings();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void initComponents() throws Exception
	{
		bevelPanel8.setLayout( new BorderLayout());
		bevelPanel8.setBevelInner(0);
		groupBox2.setFont(new Font( "Dialog", 1, 12 ));
		groupBox2.setForeground( SystemColor.textHighlight );
		groupBox2.setLabel( "ID pool" );
		groupBox2.setLayout( new BorderLayout() );
		bevelPanel1.setPreferredSize( new Dimension( 20, 20 ));
		bevelPanel3.setPreferredSize( new Dimension( 20, 20 ));
		bevelPanel4.setPreferredSize( new Dimension( 20, 20 ));

		this.setLayout( new BorderLayout() );

		this.add( bevelPanel8, "Center" );
		this.add( bevelPanel2, "South" );
		this.add( bevelPanel1, "North" );
		this.add( bevelPanel3, "East" );
		this.add( bevelPanel4, "West" );

		bevelPanel8.add( groupBox2, "Center" );
		groupBox2.add( jScrollPane1, "Center" );
		idList.setVisibleRowCount( 256 );
		idList.setBackground(new Color(255, 255, 255));
		jScrollPane1.getViewport().add( idList, null );

		bevelPanel2.setLayout( flowLayout2 );
		flowLayout2.setHgap(20);
		bevelPanel2.setBevelInner(0);
		bevelPanel1.setBevelInner(0);
		bevelPanel3.setBevelInner(0);
		bevelPanel4.setBevelInner(0);

		bevelPanel2.add(okBut_chl, null);
		bevelPanel2.add(canBut_chl, null);

		canBut_chl.setMnemonic('C');
		canBut_chl.setText("Cancel");
		canBut_chl.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e){
						canBut_chl_actionPerformed(e);
						}
				});

		okBut_chl.setMnemonic('O');
		okBut_chl.setText("    OK    ");
		okBut_chl.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e){
						okBut_chl_actionPerformed(e);
						}
				});
	}

	/**
	 * Re-reads settings from chl and refreshes the cached type and mode, then rebuilds the lists;
	 * used at construction, on Cancel and after OK.
	 */
	void initChannelSettings()
	{
		chlset = chl.getChannelSettings();

		chlType = chl.getChannelType();
		chlMode = chl.getMode();

		refreshIdLists();
	}

	private void refreshIdLists()
	{
		pidModel.clear();
		sidModel.clear();
		idModel.clear();

		// The flag selects which ID set is returned; the true set feeds the primary model and the
		// false set the secondary model, and a null result counts as empty.
		Vector pidVect = chlset.getAllIdString( true );
		Vector sidVect = chlset.getAllIdString( false );

		if( pidVect == null )
			pidVect = new Vector();

		if( sidVect == null )
			sidVect = new Vector();

		if( chlType == 0 )
		{
			if( chlMode == 0 )
			{
				// Primary wins over secondary, so an ID in both sets shows only as primary.
				// Lookups use "ID n", but in mode 0 the labels get a leading space, e.g. " ID 4".
				for( int i = 0; i < 16; i++ )
				{
					if( pidVect.contains( "ID ".concat( String.valueOf( i ))))
						pidModel.addElement( " ID ".concat( String.valueOf( i )));
					else if( sidVect.contains( "ID ".concat( String.valueOf( i ))))
						sidModel.addElement( " ID ".concat( String.valueOf( i )));
					else
						idModel.addElement( " ID ".concat( String.valueOf( i )));
				}

				// A placeholder keeps an empty list from showing blank.
				if( pidModel.isEmpty() ) pidModel.addElement( "N/A" );
				if( sidModel.isEmpty() ) sidModel.addElement( "N/A" );
			}
			else
			{
				// Reset, then left at the highest primary ID found, e.g. primary set {"ID 3","ID
				// 7"} leaves 7, or -1 if none.
				StaticInfo.scsiid2 = -1;

				for( int i = 0; i < 16; i++ )
				{
					if( pidVect.contains( "ID ".concat( String.valueOf( i  ))) )
					{
						pidModel.addElement(  "ID ".concat( String.valueOf( i )));
						StaticInfo.scsiid2 = i;
					}
					else if( sidVect.contains( "ID ".concat( String.valueOf( i ))) )
						sidModel.addElement(  "ID ".concat( String.valueOf( i )));
					else
						idModel.addElement(  "ID ".concat( String.valueOf( i )));
				}

				if( pidModel.isEmpty() ) pidModel.addElement( "N/A" );
				if( sidModel.isEmpty() ) sidModel.addElement( "N/A" );

			}
		}
		else if( chlType == 2 )
		{
			if( chlMode == 0 )
			{
				// Type 2 offers IDs 0 to 125 instead of 0 to 15.
				for( int i = 0; i < 126; i++ )
				{
					if( pidVect.contains( "ID ".concat( String.valueOf( i )) ))
						pidModel.addElement( " ID ".concat( String.valueOf( i )));
					else if( sidVect.contains( "ID ".concat( String.valueOf( i )) ))
						sidModel.addElement( " ID ".concat( String.valueOf( i )));
					else
						idModel.addElement( " ID ".concat( String.valueOf( i )));
				}

				// If the primary set holds AUTO, both lists show AUTO and the secondary list is
				// disabled; otherwise AUTO is offered in the free pool.
				if( pidVect.contains( "AUTO" ) )
				{
					pidModel.addElement( "AUTO" );
					sidModel.addElement( "AUTO" );
					sidList.setEnabled( false );
				}
				else
				{
					sidList.setEnabled( true );
					idModel.addElement( "AUTO" );
				}

				if( pidModel.isEmpty() ) pidModel.addElement( "N/A" );
				if( sidModel.isEmpty() ) sidModel.addElement( "N/A" );
			}
			else
			{
				StaticInfo.scsiid2 = -1;

				for( int i = 0; i < 126; i++ )
				{
					if( pidVect.contains( "ID ".concat( String.valueOf( i )) ) )
					{
						pidModel.addElement(  "ID ".concat( String.valueOf( i )));
						StaticInfo.scsiid2 = i;
					}
					else if( sidVect.contains( "ID ".concat( String.valueOf( i )) ))
						sidModel.addElement( "ID ".concat( String.valueOf( i )));
					else
						idModel.addElement( "ID ".concat( String.valueOf( i )));
				}
			}

			// Also covers type 2's non-zero mode, which has no placeholder step of its own; in
			// mode 0 both lists are already non-empty here. Other channel types leave all three
			// models empty.
			if( pidModel.isEmpty() ) pidModel.addElement( "N/A" );
			if( sidModel.isEmpty() ) sidModel.addElement( "N/A" );
		}

		idList.setModel( idModel );
		idList.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		idList.setCellRenderer( new GrmListCellRenderer() );

		pidList.setModel( pidModel );
		sidList.setModel( sidModel );

		pidList.setCellRenderer( new GrmListCellRenderer() );
		sidList.setCellRenderer( new GrmListCellRenderer() );

		// Removing the previous listener first keeps repeated refreshes from stacking click
		// handlers; on the first call idMa is null, which removeMouseListener ignores.
		idList.removeMouseListener( idMa );
		idList.addMouseListener( idMa = new MouseAdapter()
				{
				public void mouseClicked( MouseEvent evt )
				{
				idListBut_actionPerformed(
					new ActionEvent( new Object(), 0, new String() ));
				}
				});

	}

	void idListBut_actionPerformed( ActionEvent e )
	{
		// getSelectedIndex gives -1 when nothing is selected.
		IdIndex =  idList.getSelectedIndex();
	}

	void canBut_chl_actionPerformed( ActionEvent e )
	{
		// Nothing is sent; the lists are rebuilt from the channel's current settings.
		initChannelSettings();
	}

	void okBut_chl_actionPerformed( ActionEvent e )
	{
		int rc;
		int option;
		int cMode, term, width, parity;
		String period;
		String[] pid = new String[1];
		String[] sid = new String[1];
		String[][] id = new String[2][];

		// Only a response of 0 continues; any other answer leaves the channel untouched.
		option = new ConfirmDialog( RaidView.f, "Please Confirm", true, 
        null, "*Settings will take effect only after controller reset.").getResponse();

		if( option != 0 )
		  return;

		// Mode, terminator, width and clock are read from the current settings, so the update
		// resends them unchanged along with the new ID.
		cMode  = chlset.getMode();

		if( chlset.getTerminator() )
			term = 0;  // enable terminator
		else
			term = 1; // disable terminator

		parity = -1;
		width = chlset.getWide( 2 );
		period = chlset.getClockString( 2 );

		// The chosen free-pool label becomes the only primary ID, including any leading space from
		// mode 0 (e.g. " ID 5"), and the secondary is forced to "N/A".
		pid[0] = idModel.getElementAt( IdIndex ).toString();
		sid[0] = "N/A";

		id[0] = pid;
		id[1] = sid;

		// Type 2 channels get -1 for the terminator and width and a null period instead of the
		// values read above.
		if( chlType == 2 )
			rc = chl.updateChannel( 
						new ChannelMode( cMode, -1, parity ), 
						id, null,  -1 );
		else
			rc = chl.updateChannel( 
					new ChannelMode( cMode, term, parity ), 
					id, period, width );

		// A non-zero code only shows a warning; the lists are rebuilt either way.
		if( rc != 0 )
			JOptionPane.showMessageDialog( this, "channel setting failed, rc = ".concat(
						String.valueOf( rc ) ), "Warning", JOptionPane.WARNING_MESSAGE );

		refreshIdLists();
		// Re-reads the settings from the channel and rebuilds the lists once more.
		initChannelSettings();
	}

}
