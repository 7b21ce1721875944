package grm;

import com.borland.jbcl.control.BevelPanel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.DriveMode;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.SAFTESensor;
import java.awt.event.ActionEvent;
import java.lang.reflect.Array;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;

public class RaidView extends JInternalFrame implements Runnable
{

	boolean SCRUBDEBUG = false ;

	int finalonlinedrive = 0;

	public static GrmFrame f;

	Object selNode;

	public static JTree contTree = new JTree(new Vector());

	JScrollPane contentScrollPane = new JScrollPane();

	JTabbedPane ctlrTabbedPane = new JTabbedPane();


	JComboBox qCntCmb = new JComboBox();

	JComboBox smartCmb = new JComboBox();
	JComboBox tagCntCmb = new JComboBox();
	JComboBox delayCmb = new JComboBox();
	JComboBox timeoutCmb = new JComboBox();
	JComboBox drvChkCmb = new JComboBox();
	JComboBox safteCmb = new JComboBox();
	JComboBox swapChkCmb = new JComboBox();

	JPasswordField newPwd = new JPasswordField();
	JPasswordField verPwd = new JPasswordField();

	JTextField expverPwd = new JTextField();

	JTextField newName = new JTextField();

	JComboBox spinCmb = new JComboBox();
	JComboBox psrCmb = new JComboBox();

	JComboBox normCmb = new JComboBox();
	JComboBox rebuCmb = new JComboBox();
	JComboBox initCmb = new JComboBox();
	JComboBox rebCmb = new JComboBox();

	BevelPanel dstaPanel = new BevelPanel();

	Device ctlr = GrmFrame.ctlr;

	LogicalDrive ld;

	Disk expdisk [] = new Disk[12];

	public SAFTESensor p1;

	boolean readyexp,startexp;
	public int exprc;
	int expindex;

	void parityBut_actionPerformed(ActionEvent e)
{
	int rc = 0;
	int i = 0;
	int BYTE_NUM = 8;
	byte nextb=(byte)0x00;
	byte code = (byte)0x37;
	byte response[] = new byte[BYTE_NUM];
	byte ldid[] = new byte[4];

	//Button pressed, display confirm dialog
	int option = new ConfirmDialog(f, "Please Confirm", true, null, null).getResponse();

	//Proceed to send the parity command for the first logical drive
	if (option == JOptionPane.YES_OPTION)
	{

		ctlrTabbedPane.setSelectedComponent(dstaPanel);

		// Only the first logical drive in the controller's list is used. An empty list makes
		// elementAt throw before anything is sent.
		Vector v = ctlr.getLogicalDriveList();
		ld = (LogicalDrive) v.elementAt(0);

		if (SCRUBDEBUG)
		{
		System.out.println("LogicalId: "+ld.getLogicalId());
		}

		for (i=0; i<4; i++)
		{
			// Splits the 32-bit logical drive id into bytes, most significant first: for id
			// 0x12345678 this gives ldid = {0x12, 0x34, 0x56, 0x78}. The command below stores them
			// in the reverse order.
			ldid[i] = (byte)(ld.getLogicalId() >> (8*(3-i)));
			if (SCRUBDEBUG)
			{
			System.out.println("ldid[" + i + "]: " + ldid[i]);
			}
		}

		// Twelve-byte passthrough command. Byte 2 repeats the 0x37 held in code, bytes 4 to 7
		// carry the logical drive id least significant byte first, and byte 8 is set to 1.
		byte [] command = { (byte)0x00, (byte)0x01, (byte)0x37, (byte)0x00,
								ldid[3], ldid[2], ldid[1], ldid[0],
								(byte)0x01,
								(byte)0x00, (byte)0x00, (byte)0x00 };

		if (SCRUBDEBUG)
		{
		// Only the first nine of the twelve command bytes are printed.
		for (i = 0; i < 9; i++)
		{
			System.out.println ("p0[" + i + "]: " + command[i]);
		}
		}

		// The return code and the eight-byte response are only printed when SCRUBDEBUG is set.
		// Nothing here checks them or reports them to the user.
		rc = GrmFrame.ctlr.passthroughCmd (  command, response);

		if (SCRUBDEBUG)
		{
		System.out.println ("rc: " + rc);

		for (i = 0; i < 8; i++)
		{
			System.out.println ("p1[" + i + "]: " + response[i]);
		}
		}

	}  //End if yes button pressed


} // End parityBut_actionPerformed

	void okBut_Exp_actionPerformed(ActionEvent e)
	{
		if (ld == null)
		{
			startexp=false;
			JOptionPane.showMessageDialog(this, 
				"There is no RAID existed !", "Warning", JOptionPane.WARNING_MESSAGE);
			expverPwd.setText(null);
			return;
		}

		ld.getCapacity();

		if (ld.getStatus()!=0)
		{
			startexp=false;
			JOptionPane.showMessageDialog(this,
				"RAID Status is not good !","Warning",JOptionPane.WARNING_MESSAGE);
			expverPwd.setText(null);
			return;
		}

		// Busy-waits on the event thread, polling every 20 ms until readyexp is set elsewhere. The
		// dialog stays unresponsive until then.
		while (!readyexp)
		{
			try {Thread.sleep(20);}catch (Exception eg){eg.printStackTrace();}
		}

		// startexp stays true only while an expansion is being prepared or sent. Every exit path
		// below clears it again.
		startexp=true;

		long expno=0;

		// Only RAID levels 4 and 6 pass this check. Every other level is refused with a warning.
		if (ld.getRaidLevel()==4 ||
			ld.getRaidLevel()==6)
		{
			try
			{
				// Text that is not a number leaves expno at 0, which the range check below
				// rejects.
				expno = Long.parseLong(expverPwd.getText());
			}
			catch (Exception ee)
			{
				ee.printStackTrace();
			}
		}
		else
		{
			startexp=false;
			JOptionPane.showMessageDialog(this,
				"This RAID Level can't expand !","Warning",JOptionPane.WARNING_MESSAGE);
			expverPwd.setText(null);
			return;
		}

		// The count must lie in 1..expindex. Each branch below copies that many leading entries of
		// expdisk, and the code has branches only for counts 1 through 6.
		if ( expno <= 0 || expno > expindex )
		{
			startexp=false;
			JOptionPane.showMessageDialog(this,
				"Invalid drive(s) to expand !","Warning",JOptionPane.WARNING_MESSAGE);
			expverPwd.setText(null);
			return;
		}

		// This is the per-drive share of the current capacity, for example 600 over 3 online
		// drives gives 200. Each added drive must be at least this size. If finalonlinedrive is 0,
		// this line throws ArithmeticException.
		long mincapacity = ld.getCapacity()/finalonlinedrive;

		//Button pressed, display confirm dialog
		int option = new ConfirmDialog(f,
		"Please Confirm", true, null,"RAID will expand!").getResponse();

		if (option == JOptionPane.YES_OPTION)
		{
			// Each branch passes the first expno entries of expdisk to addScsiDrives. The size
			// check is done first, so no drive is added if any of them is too small.
			if (expno==1)
			{
				Disk expdisk1[] = new Disk[1];
				expdisk1[0]=expdisk[0];

				for (int i=0;i<1;i++)
				{
					if (expdisk1[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this, 
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk1);
			}
			if (expno==2)
			{
				Disk expdisk2[] = new Disk[2];
				expdisk2[0]=expdisk[0];
				expdisk2[1]=expdisk[1];

				for (int i=0;i<2;i++)
				{
					if (expdisk2[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this,
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk2);
			}
			if (expno==3)
			{
				Disk expdisk3[] = new Disk[3];
				expdisk3[0]=expdisk[0];
				expdisk3[1]=expdisk[1];
				expdisk3[2]=expdisk[2];

				for (int i=0;i<3;i++)
				{
					if (expdisk3[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this,
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk3);
			}
			if (expno==4)
			{
				Disk expdisk4[] = new Disk[4];
				expdisk4[0]=expdisk[0];
				expdisk4[1]=expdisk[1];
				expdisk4[2]=expdisk[2];
				expdisk4[3]=expdisk[3];

				for (int i=0;i<4;i++)
				{
					if (expdisk4[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this,
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk4);
			}
			if (expno==5)
			{
				Disk expdisk5[] = new Disk[5];
				expdisk5[0]=expdisk[0];
				expdisk5[1]=expdisk[1];
				expdisk5[2]=expdisk[2];
				expdisk5[3]=expdisk[3];
				expdisk5[4]=expdisk[4];

				for (int i=0;i<5;i++)
				{
					if (expdisk5[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this,
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk5);
			}
			if (expno==6)
			{
				Disk expdisk6[] = new Disk[6];
				expdisk6[0]=expdisk[0];
				expdisk6[1]=expdisk[1];
				expdisk6[2]=expdisk[2];
				expdisk6[3]=expdisk[3];
				expdisk6[4]=expdisk[4];
				expdisk6[5]=expdisk[5];

				for (int i=0;i<6;i++)
				{
					if (expdisk6[i].getSize()<mincapacity)
					{
						startexp=false;
						JOptionPane.showMessageDialog(this,
							"Drive(s) Size too Small!", "Warning", JOptionPane.WARNING_MESSAGE);
						expverPwd.setText(null);
						return;
					}
				}

				exprc = ld.addScsiDrives(expdisk6);
			}

			// Cleared before the result is checked, so startexp is false whether the expansion
			// succeeded or failed.
			startexp=false;

	//Check expand result
			if (exprc != 0)
			{
				JOptionPane.showMessageDialog(this, 
					"Expand logical drive failed ! (rc = "+exprc+")", 
					"Warning", JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				// Set only when the expansion returns 0. The view then switches to the drive
				// status tab.
				GrmFrame.Chl2ExpMap=true;
				ctlrTabbedPane.setSelectedComponent(dstaPanel);
			}
			expverPwd.setText(null);
		}  //End if yes button pressed
		else {
			startexp=false;
			expverPwd.setText(null);
		}
	}

	void okBut_Pwd_actionPerformed(ActionEvent e)
	{
		//Both password fields must be "enabled" for input checking
		newPwd.setEditable(true);
		verPwd.setEditable(true);

		//Password must be exactly 4 characters OR must be empty
		if (	  Array.getLength(newPwd.getPassword()) != 4
			   && Array.getLength(newPwd.getPassword()) != 0)
		{
			JOptionPane.showMessageDialog(this,
					"Please input exactely 4 numbers or don't input !",
					"ERROR",
					JOptionPane.ERROR_MESSAGE);

			//Clear password fields
			_$61826();
		}
		else
		{
			//Display operation confirm dialog box
			int option = new ConfirmDialog(f, 
				"Please Confirm",
				true,
				null, 
				"*Be sure to keep controller password safely.").getResponse();

			//Now, proceed to check the passwords entered
			if (option == JOptionPane.YES_OPTION)
			{
				//Again, password must match
				if (new String(newPwd.getPassword()).compareTo(new String(verPwd.getPassword())) == 0)
				{
					//Password length must not exceed the controller's maximum
	 				if (Array.getLength(newPwd.getPassword()) > ctlr.getMaximumLength(1))
	 				{
		 				JOptionPane.showMessageDialog(this, 
		 					"Total number of characters in Password and Controller Name fields\n CANNOT be greater than 16 !",
		 					"Warning", JOptionPane.WARNING_MESSAGE);
	 					//Clear password fields
	 					_$61826();
						return;
	 				}

					//Now proceed to set password, check result and display appropriate message
	 				int rc = ctlr.checkSetPassword(1, new String(newPwd.getPassword()));
	 				if (rc == 0)
					{
	 					JOptionPane.showMessageDialog(this,
								"Password setting successfully.",
								"Information",
								JOptionPane.INFORMATION_MESSAGE);
					}
					else
					{
						JOptionPane.showMessageDialog(this,
								"Password setting failed !",
								"Error",
								JOptionPane.ERROR_MESSAGE);
					}
				}
				else
				{
					JOptionPane.showMessageDialog(this,
						"Please verify your password again !",
						"Warning",
						JOptionPane.WARNING_MESSAGE);
				}
			}

			//Clear password fields
			_$61826();

		}	
	} //End okBut


void initCacheOperation()
{
	_$61528();
	_$61540();
}

public void updateData()
{
	_$62259();
	_$62277();
}

private void _$62296()
{
	// A temporary JTree is built only to borrow its model. The shared static contTree keeps its
	// identity, and the first row is selected afterwards.
	contTree.setModel((new JTree(_$44367(selNode))).getModel());
	contTree.setSelectionRow(0);

	// The viewport is emptied and given contTree again, then revalidated so the new model is
	// shown.
	contentScrollPane.getViewport().removeAll();
	contentScrollPane.getViewport().add(contTree);
	contentScrollPane.revalidate();
	contentScrollPane.repaint();
}

//------------- Host ----------------------------------//

void okBut_Host_actionPerformed(ActionEvent e)
{
	//Operation will take effect only after controller reset, thus need to confirm
	int option = new ConfirmDialog(f, 
		"Please Confirm", true, null, "*Operation will take effect only after controller reset.").getResponse();

	//Proceed to apply settings only when OK button pressed.
	if (option == JOptionPane.YES_OPTION)
	{
		//Load parameters to be set from available components on panel
		int qCnt;
		String s = (String) qCntCmb.getSelectedItem();
		// The "Auto" entry is sent as a queue count of 0. Any other entry must parse as an
		// integer, or parseInt throws.
		if (s.equals("Auto"))
			qCnt = 0;
		else qCnt = Integer.parseInt(s);

		//Now send command to apply changes on controller
		ctlr.setHostParameter(qCnt);

		//Reload panel from controller setting
		_$61551();
	}
}

void canBut_Host_actionPerformed(ActionEvent e)
{
	//Reset panel to controller setting
	_$61551();
}


//------------- Drive ----------------------------------//

void okBut_Drive_actionPerformed(ActionEvent e)
{
	//Operation will take effect only after controller reset, thus need to confirm
	int option = new ConfirmDialog(f,
		"Please Confirm", true, null, "*Operation will take effect only after controller reset.").getResponse();

	//Proceed to apply settings only when OK button pressed.
	if (option == JOptionPane.YES_OPTION)
	{
		//Load parameters to be set from available components on panel
		int psr;
		// Both of these settings map the second combo entry to 1 and every other entry to 2.
		if (psrCmb.getSelectedIndex() == 1)
			psr = 1;
		else psr = 2;

		int spinUp;
		if (spinCmb.getSelectedIndex() == 1)
			spinUp = 1;
		else spinUp = 2;

		// The SMART, timeout and check settings are sent as raw combo indexes.
		int smart = smartCmb.getSelectedIndex();

		int latency;
		String delay = (String) delayCmb.getSelectedItem();
		// The "No Delay" entry is sent as a latency of 0. Any other entry must be numeric.
		if (delay.equals("No Delay"))
			latency = 0;
		else latency = Integer.parseInt(delay);

		int tagCnt;
		String tagc = (String) tagCntCmb.getSelectedItem();
		// The "Disable" entry is sent as a tag count of 0.
		if (tagc.equals("Disable"))
			tagCnt = 0;
		else tagCnt = Integer.parseInt(tagc);

		int ioTimeout = timeoutCmb.getSelectedIndex();
		int chkIdx = drvChkCmb.getSelectedIndex();

		int pollIdx = safteCmb.getSelectedIndex();
		int swapIdx = swapChkCmb.getSelectedIndex();

		//Now send command to apply changes on controller
		ctlr.setDriveParameter(new DriveMode(spinUp, psr, smart),
							latency, tagCnt, ioTimeout, chkIdx, pollIdx, swapIdx);

		//Reload panel from controller setting
		_$61740();
		_$61730();
		_$61615();
		_$61627();
		_$61601();
		_$61588();
		_$61576();
		_$61562();

		// After a successful apply this runs one more refresh step than the cancel handler does.
		_$61718();
	}
}

void canBut_Drive_actionPerformed(ActionEvent e)
{
	//Reset panel to controller setting
	_$61740();
	_$61730();
	_$61615();
	_$61627();
	_$61601();
	_$61588();
	_$61576();
	_$61562();
}


//------------- RAID ----------------------------------//

void okBut_Raid_actionPerformed(ActionEvent e)
{
	//Operation will take effect only after controller reset, thus need to confirm
	int option = new ConfirmDialog(f,
		"Please Confirm", true, null, "*Operation will take effect only after controller reset.").getResponse();

	//Proceed to apply settings only when OK button pressed.
	if (option == JOptionPane.YES_OPTION)
	{
		//Load parameters to be set from available components on panel
		int rp = rebCmb.getSelectedIndex();

		//Write verify settings: 1 for the second entry, 2 otherwise
		int [] wv = new int[3];
		if (initCmb.getSelectedIndex() == 1)
			wv[0] = 1;
		else wv[0] = 2;

		if (rebuCmb.getSelectedIndex() == 1)
			wv[1] = 1;
		else wv[1] = 2;

		if (normCmb.getSelectedIndex() == 1)
			wv[2] = 1;
		else wv[2] = 2;

		//Now send command to apply changes on controller
		ctlr.setRaidParameter(rp, wv);
	}
}


void canBut_Raid_actionPerformed(ActionEvent e)
{
	//Reset panel to controller setting
	_$61751();
	_$61761();
	_$61772();
	_$61783();
}

void okBut_Name_actionPerformed(ActionEvent e)
{
	//Name field must be "enabled" for input checking
	newName.setEditable(true);

	int option = new ConfirmDialog(f,
		"Please Confirm",
		true).getResponse();

	if (option == JOptionPane.YES_OPTION)
	{
		//New controller name length must not exceed the controller's maximum
 		if (newName.getText().length() > ctlr.getMaximumLength(0))
 		{
 			JOptionPane.showMessageDialog(this, 
 				"Total number of characters in Password and Controller Name fields\n CANNOT be greater than 16 !",
 				"Warning", JOptionPane.WARNING_MESSAGE);
	 		
 			_$61658();
			return;
 		}

		//Controller name must not be empty, set to a single space if empty
 		if (newName.getText().length() == 0)
 		{
			// An empty name is replaced with a single space before it is sent, so the controller
			// never receives an empty name string.
			newName.setText(" ");
 		}

 		ctlr.setControllerString(newName.getText(), null);
	}

	//Clear name field
	_$61658();
}

void canBut_Name_actionPerformed(ActionEvent e)
{
	//Cancel button is essentially the same as cancel/clear details
	newName.setEditable(true);

	//Clear name field
	_$61658();
}


void canBut_Pwd_actionPerformed(ActionEvent e)
{
	//Cancel button is essentially the same as cancel/clear details
	//Both password fields must be "enabled" for input checking
	newPwd.setEditable(true);
	verPwd.setEditable(true);

	//Clear password fields
	_$61826();
}

void canBut_Exp_actionPerformed(ActionEvent e)
{
}
}
