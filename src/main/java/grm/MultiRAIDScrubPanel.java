/*
 * Shows an internal frame with eight mutually exclusive check boxes, LD0 to LD7, one per logical
 * drive config index, and sends a bad block scrub passthrough command to the controller for the
 * chosen drive. StatusRefresh first disables every box. EntryInit then re-enables only the slots
 * whose drive reports RAID level 3, 4 or 6, and selects the lowest of them. A background thread
 * started by the constructor keeps that state current: it idles while the panel is hidden, locks
 * the boxes and OK button while RaidView reports a rebuild, expand or scan, and refreshes when the
 * drive count changes. The OK handler maps the selected box back to a LogicalDrive by its config
 * index, asks for confirmation, checks that the drive is ready and builds the command.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.LogicalDrive;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MultiRAIDScrubPanel extends JInternalFrame implements Runnable{
	 /**
	  * Polling thread that runs this object's run loop; it is created before the components and
	  * started last in the constructor.
	  */
	 Thread scrubThread;
	/**
	 * Makes the eight boxes behave like radio buttons, so at most one is selected at a time.
	 */
	ButtonGroup LDGroup = new ButtonGroup();
	/**
	 * Controller captured from GrmFrame when the panel is constructed; every drive list and the
	 * passthrough command go through it.
	 */
	Device ctlr = GrmFrame.ctlr;
    Vector ldVect = new Vector();
    /**
     * Drive chosen by the last OK press; it is also handed to GrmFrame.rv once the command has
     * been sent.
     */
    LogicalDrive ld;
	BevelPanel bevelPanel1 = new BevelPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	GroupBox groupBox2 = new GroupBox();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JCheckBox jCheckBox1 = new JCheckBox();
	JCheckBox jCheckBox2 = new JCheckBox();
	JCheckBox jCheckBox3 = new JCheckBox();
	JCheckBox jCheckBox4 = new JCheckBox();
	JCheckBox jCheckBox5 = new JCheckBox();
	JCheckBox jCheckBox6 = new JCheckBox();
	JCheckBox jCheckBox7 = new JCheckBox();
	JCheckBox jCheckBox8 = new JCheckBox();
	JPanel jPanel1 = new JPanel();
	JButton jButton1 = new JButton();

		/**
		 * The first StatusRefresh fills the boxes before the thread starts, so the thread's first
		 * drive count matches what is shown. Any exception is printed and the frame is left as far
		 * as it got.
		 */
		public MultiRAIDScrubPanel() {
		 super();
		 try{
		 	scrubThread = new Thread(this);
		 	initComponents();		 	
		    StatusRefresh();
		    scrubThread.start();
		 }
		 catch (Exception e){
		 	e.printStackTrace();
		 }
		 
	 } 
	 public void run(){
	 	// If the panel is disabled at this point, the thread ends at once and never refreshes.
	 	if(bevelPanel1.isEnabled()) {
	    // The count is taken once here, so only a change in the number of drives or the end of a
	    // rebuild, expand or scan triggers a refresh; swapping one drive for another with the same count does not.
	    int ldcount = ctlr.getLogicalDriveList().size();	
			while(true) {
			    try {
			    	// A hidden panel is polled every 3 seconds without asking the controller for
			    	// anything.
			    	while(!bevelPanel1.isShowing()) {
			    		Thread.sleep(3000); 	
			    	}
			    	if(RaidView.XORRebuild||RaidView.XORExpand||RaidView.XORScanning){
					    DisabledLD();
					    jButton1.setEnabled(false);
					    // Setting -1 guarantees a mismatch with any real list size, so the first
					    // pass after the operation ends runs StatusRefresh and re-enables the
					    // boxes and the button.
					    ldcount = -1;
					    Thread.sleep(1000);
				    	continue;
				    }
					// Example: the count was 2 and a drive is created; size 3 differs, so the
					// boxes are rebuilt and 3 becomes the new baseline.
					if(ldcount!=ctlr.getLogicalDriveList().size()){
					    StatusRefresh();
					    ldcount = ctlr.getLogicalDriveList().size();
					    Thread.sleep(1000);
					   	continue;
					}
					Thread.sleep(3000); 
			    }
	        	catch (Exception e){
	 	        	e.printStackTrace();
	        }
			}
	    }
	 }
	 
		private void initComponents() throws Exception {
	        bevelPanel1.setBevelInner(0);
	        bevelPanel1.setLayout(borderLayout1);
	        groupBox2.setFont(new java.awt.Font("Dialog", 1, 12));
	        groupBox2.setForeground(SystemColor.textHighlight);
	        groupBox2.setLabel("Bad Block Scrub");
	        // One row per drive box.
	        groupBox2.setLayout(new GridLayout(8,1,0,0));
	        jCheckBox1.setText("LD0");
	        jCheckBox1.setHorizontalAlignment(SwingConstants.CENTER);
	        jCheckBox2.setText("LD1");
	        jCheckBox2.setHorizontalAlignment(SwingConstants.CENTER);
	        jCheckBox3.setText("LD2");
	        jCheckBox3.setHorizontalAlignment(SwingConstants.CENTER);
	        jCheckBox4.setText("LD3");
	        jCheckBox4.setHorizontalAlignment(SwingConstants.CENTER);
	        jCheckBox5.setText("LD4");
	        jCheckBox5.setHorizontalAlignment(SwingConstants.CENTER);
	        jCheckBox6.setText("LD5");
	        jCheckBox6.setHorizontalAlignment(SwingConstants.CENTER);
	        jCheckBox7.setText("LD6");
	        jCheckBox7.setHorizontalAlignment(SwingConstants.CENTER);
	        jCheckBox8.setText("LD7");
	        jCheckBox8.setHorizontalAlignment(SwingConstants.CENTER);
	        jButton1.setText("OK");
	        jButton1.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                jButton1_actionPerformed(e);
	            }
	        });
	        this.getContentPane().add(bevelPanel1, java.awt.BorderLayout.CENTER);
	        this.bevelPanel1.add(groupBox2, java.awt.BorderLayout.CENTER);
	        this.groupBox2.add(jCheckBox1, null);
	        this.groupBox2.add(jCheckBox2, null);
	        this.groupBox2.add(jCheckBox3, null);
	        this.groupBox2.add(jCheckBox4, null);
	        this.groupBox2.add(jCheckBox5, null);
	        this.groupBox2.add(jCheckBox6, null);
	        this.groupBox2.add(jCheckBox7, null);
	        this.groupBox2.add(jCheckBox8, null);	        
	        LDGroup.add(jCheckBox1);
	        LDGroup.add(jCheckBox2);
	        LDGroup.add(jCheckBox3);
	        LDGroup.add(jCheckBox4);
	        LDGroup.add(jCheckBox5);
	        LDGroup.add(jCheckBox6);
	        LDGroup.add(jCheckBox7);
	        LDGroup.add(jCheckBox8);
	        bevelPanel1.add(jPanel1, java.awt.BorderLayout.SOUTH);
	        jPanel1.add(jButton1, null);
	    }
	 
	 /**
	  * Only turns boxes on, so it relies on DisabledLD having cleared them first, as StatusRefresh
	  * does. Example: a drive at config index 2 with RAID level 6 and one at index 5 with another
	  * level leave only LD2 enabled and selected. An index outside 0 to 7 is ignored.
	  */
	 public void EntryInit(){
	 {
		ldVect = ctlr.getLogicalDriveList();
		for (int i = 0; i < ldVect.size(); i++){
			LogicalDrive ld = (LogicalDrive) ldVect.elementAt(i);
			 
			int CfgIndex = ld.getCfgIndex();
			if (ld.getRaidLevel() == 3
				|| ld.getRaidLevel() == 4
				|| ld.getRaidLevel() == 6){
		    switch (CfgIndex) {
		    case 0:
			 jCheckBox1.setEnabled(true);		    	
		     break;
		    case 1:
		     jCheckBox2.setEnabled(true);		    	
			 break;
		    case 2:
		     jCheckBox3.setEnabled(true);		    	
		     break;
		    case 3:	     
		     jCheckBox4.setEnabled(true);		    	
		     break;
		    case 4:
		     jCheckBox5.setEnabled(true);		    	
		     break;
	        case 5:
	         jCheckBox6.setEnabled(true);
	         break;
		    case 6:
		     jCheckBox7.setEnabled(true);
	         break;
		    case 7:
			 jCheckBox8.setEnabled(true);
		     break;
 		    default:
 		    break;
 			}
 			}
 		}
 		jButton1.setEnabled(true);
        // Selects the lowest enabled box; with none enabled, OK is disabled again.
        if(jCheckBox1.isEnabled())
       	 jCheckBox1.setSelected(true);
        else if(jCheckBox2.isEnabled())
       	 jCheckBox2.setSelected(true);
        else if(jCheckBox3.isEnabled())
       	 jCheckBox3.setSelected(true);
        else if(jCheckBox4.isEnabled())
       	 jCheckBox4.setSelected(true);
        else if(jCheckBox5.isEnabled())
       	 jCheckBox5.setSelected(true);
        else if(jCheckBox6.isEnabled())
       	 jCheckBox6.setSelected(true);
        else if(jCheckBox7.isEnabled())
       	 jCheckBox7.setSelected(true);
        else if(jCheckBox8.isEnabled())
       	 jCheckBox8.setSelected(true);
        else
       	jButton1.setEnabled(false);
	 }
	 }
	/**
	 * Clears the enabled state only; a selection made earlier stays set in the group.
	 */
	public void DisabledLD(){
		jCheckBox1.setEnabled(false);
		jCheckBox2.setEnabled(false);
		jCheckBox3.setEnabled(false);
		jCheckBox4.setEnabled(false);
		jCheckBox5.setEnabled(false);
		jCheckBox6.setEnabled(false);
		jCheckBox7.setEnabled(false);
		jCheckBox8.setEnabled(false);		
	}	
	 /**
	  * Takes the first box that is both enabled and selected, scans a fresh drive list for the
	  * drive with the matching config index and leaves it in ld for the steps below.
	  */
	 void jButton1_actionPerformed(ActionEvent e) {
		ldVect = ctlr.getLogicalDriveList();
	    if(jCheckBox1.isEnabled()&&jCheckBox1.isSelected()){
	     for (int i = 0; i < ldVect.size(); i++){
			ld = (LogicalDrive) ldVect.elementAt(i);
			if(ld.getCfgIndex()==0){
			break;
			}
	     }
		}
		else if(jCheckBox2.isEnabled()&&jCheckBox2.isSelected()){
	     for (int i = 0; i < ldVect.size(); i++){
			ld = (LogicalDrive) ldVect.elementAt(i);
			if(ld.getCfgIndex()==1){
			break;
		 }
	     }
		}
		else if(jCheckBox3.isEnabled()&&jCheckBox3.isSelected()){
	     for (int i = 0; i < ldVect.size(); i++){
			ld = (LogicalDrive) ldVect.elementAt(i);
			if(ld.getCfgIndex()==2){
			break;
		  }
	    }
		}
		else if(jCheckBox4.isEnabled()&&jCheckBox4.isSelected()){
	     for (int i = 0; i < ldVect.size(); i++){
			ld = (LogicalDrive) ldVect.elementAt(i);
			if(ld.getCfgIndex()==3){
			break;
		 }
	    }
	    }
		else if(jCheckBox5.isEnabled()&&jCheckBox5.isSelected()){
	     for (int i = 0; i < ldVect.size(); i++){
			ld = (LogicalDrive) ldVect.elementAt(i);
			if(ld.getCfgIndex()==4){
			break;
		 }
	    }
		}
		else if(jCheckBox6.isEnabled()&&jCheckBox6.isSelected()){
	     for (int i = 0; i < ldVect.size(); i++){
			ld = (LogicalDrive) ldVect.elementAt(i);
			if(ld.getCfgIndex()==5){
			break;
		 }
	   }
	    }
		else if(jCheckBox7.isEnabled()&&jCheckBox7.isSelected()){
	     for (int i = 0; i < ldVect.size(); i++){
			ld = (LogicalDrive) ldVect.elementAt(i);
			if(ld.getCfgIndex()==6){
			break;
		 }
	   }
		}
		else if(jCheckBox8.isEnabled()&&jCheckBox8.isSelected()){
	     for (int i = 0; i < ldVect.size(); i++){
			ld = (LogicalDrive) ldVect.elementAt(i);
			if(ld.getCfgIndex()==7){
			break;
		 }
	   }
	    }   
		else
		System.out.println("248 Bad Block Scrub Exception");   
	    int option = new ConfirmDialog(RaidView.f,"Please Confirm",true,null,null).getResponse();
	    // Only a response of 0 from the confirm dialog goes on, and a drive whose status is not 0
	    // is refused with a warning.
	    if (option == 0) {
	     if(ld.getStatus()!=0){
	  	 	JOptionPane.showMessageDialog(this,"The Status of LD"+ld.getCfgIndex()+" is not Ready!","Warning",JOptionPane.WARNING_MESSAGE);
	  	 	return;
	      }
		 // Switches the controller view to its status panel before the command is sent.
		 GrmFrame.rv.ctlrTabbedPane.setSelectedComponent(GrmFrame.rv.dstaPanel);
	 	 int i = 0;
	     int BYTE_NUM = 8;
	     int rc;byte nextb = 0x00;
	     byte scrubOp = (byte) 0x37;
	     byte[] data = new byte[BYTE_NUM];				//local variable to store data received
	     byte[] ldid = new byte[4];
	     // logical drive id split into bytes, most significant first
	     for(i=0; i<4; i++)
	      ldid[i] = (byte)(ld.getLogicalId()>>(8*(3-i)));  
	     // The id bytes go in reversed, least significant first: id 0x01020304 gives ldid 01 02 03
	     // 04 and command bytes 4 to 7 of 04 03 02 01. The scrub opcode sits at index 2.
	     byte cmd[] = {0x00,0x01,scrubOp,0x00,ldid[3],ldid[2],ldid[1],ldid[0],0x01,0x00,0x00,0x00};
			 
	     // A nonzero return code is shown to the user; any reply lands in data.
	     rc = ctlr.passthroughCmd(cmd,data);
		 // Set before the return code is checked, so it changes even when the command fails.
		 GrmFrame.rv.ld = ld;	    	    		
	     if(rc!= 0){
		  JOptionPane.showMessageDialog(this,"Performing Bad Block Scrub failed! (rc = " + rc + " )","Warning",JOptionPane.WARNING_MESSAGE);
		  return;
	     }	    				   					   	
     }		
	}
	/**
	 * Order matters: disabling first drops boxes for drives that are gone or no longer qualify,
	 * since EntryInit only turns boxes on.
	 */
	public void StatusRefresh(){
		DisabledLD();
		EntryInit();
	}
}
