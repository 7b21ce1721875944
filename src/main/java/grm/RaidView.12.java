package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.control.SplitPanel;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.LogicalDrive;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreePath;

/**
 * Internal frame for one RAID controller. Navigation buttons swap content in contentScrollPane,
 * and the status card panel steps through bays while keeping preaft in step with the visible card.
 */
public class RaidView extends JInternalFrame implements Runnable
{
	public static boolean TowerFlag=false;   //for check to Tower Type panel status.
	public static boolean RackMountFlag=false; //for check to Rack Mount Type panel status.
	UpdateEventData updateEventData=new UpdateEventData(this);							
	int baynumber=0;
    TreePath pViewTp, lViewTp;
    public static boolean iserror=false;
    LogicalDrive ld;
    /**
     * Read when the instance is built, so the static f must be assigned before any RaidView is
     * created. Otherwise this initializer throws a NullPointerException.
     */
    Device ctlr = f.ctlr;
    RaidView rv = this;
    public static GrmFrame f;
    JScrollPane contentScrollPane = new JScrollPane();
    public static JTree naviTree = new JTree(new java.util.Vector());
    Object selNode;
    public static JTree structTree = new JTree(new java.util.Vector());
    static int num=0;
    /**
     * Index of the card shown in jPaneldsta2101. Static, so every RaidView shares it. It must stay
     * between 0 and getComponentCount()-1 to match the CardLayout position.
     */
    static int preaft=0 ;
    /**
     * Fixed at 12 entries. addScsiDrives receives the whole array, including any slots never
     * filled.
     */
    Disk[] expdisk = new Disk[12];
    BevelPanel contPanel = new BevelPanel();
    JTabbedPane ctlrTabbedPane = new JTabbedPane();
    JRadioButton butsa = new JRadioButton("Auto RAID Setup");
    /**
     * Built with selNode and rv as they are at this point in field initialization, so selNode is
     * still null. jButtonman3s_actionPerformed replaces cld with a panel built from the current
     * selNode.
     */
    CreateLdPanel cld = new CreateLdPanel(selNode, rv);
    public static UpdateBoardInfoPane ubp;

    GroupBox groupboxdsta1 = new GroupBox("Status Figure Display");

    public static JLabel jLabeldsta2201 = new JLabel("Board Temp:");
    public static JLabel jLabeldsta22011=new JLabel();

    CardLayout cardLayout2101 = new CardLayout();
    JPanel jPaneldsta2101 = new JPanel();
    JButton raidBut = new JButton();

    FlowLayout flowLayout52 = new FlowLayout();
    JButton lviewBut = new JButton();
    JButton pviewBut = new JButton();

    void ctlrTabbedPane_mouseClicked(MouseEvent e) {

    }
    void raidBut_actionPerformed(ActionEvent e) {
        try {
	    setSelected(true);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

	naviTree.setSelectionRow(0);

	raidBut.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	// Swaps in an empty model taken from a throwaway JTree, which clears the structure tree before
	// the view changes.
	structTree.setModel(new JTree(new java.util.Vector()).getModel());
	structTree.setSelectionRow(0);
	contentScrollPane.getViewport().removeAll();
	contentScrollPane.getViewport().add(contPanel, null);
	contentScrollPane.getViewport().add(ctlrTabbedPane,BorderLayout.CENTER);
	contentScrollPane.revalidate();
	contentScrollPane.repaint();
	// A controller class of 1 gets a board info updater. The new instance replaces the static ubp
	// shared by all frames.
	if(ctlr.getControllerClass()==1) {
	    ubp = new UpdateBoardInfoPane(rv);
	}
        raidBut.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    
    BorderLayout borderLayout20 = new BorderLayout();

    void lviewBut_actionPerformed(ActionEvent e) {
        try {
	    setSelected(true);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

	structTree.setModel(new JTree(new java.util.Vector()).getModel());
	structTree.setSelectionRow(0);
	contentScrollPane.getViewport().removeAll();
	contentScrollPane.getViewport().add(new LogicalViewPanel(), null);
	contentScrollPane.revalidate();
	contentScrollPane.repaint();
	// lViewTp and pViewTp are never assigned in this file, so the selection depends on them being
	// set elsewhere first.
	naviTree.setSelectionPath(lViewTp);
	naviTree.expandPath(lViewTp);
    }

    void pviewBut_actionPerformed(ActionEvent e) {
        try {
	    setSelected(true);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

	structTree.setModel(new JTree(new java.util.Vector()).getModel());
	structTree.setSelectionRow(0);
	contentScrollPane.getViewport().removeAll();
	contentScrollPane.getViewport().add(new PhysicalViewPanel(), null);
	contentScrollPane.revalidate();
	contentScrollPane.repaint();
	naviTree.setSelectionPath(pViewTp);
	naviTree.expandPath(pViewTp);
    }
    FlowLayout flowLayout31 = new FlowLayout();
    JLabel jLabel18 = new JLabel();
    SplitPanel splitPanel1 = new SplitPanel();
    BevelPanel bevelPanel1 = new BevelPanel();
    BevelPanel bevelPanel30 = new BevelPanel();
    BorderLayout borderLayout22 = new BorderLayout();
    static DefaultListModel nameListModel =new DefaultListModel();
    public static JList nameList = new JList(nameListModel);
    BorderLayout borderLayout23 = new BorderLayout();
    static DefaultListModel valListModel = new DefaultListModel();
    public static JList valList = new JList(valListModel);
    JPanel jPanel48 = new JPanel();
    JPanel jPanel49 = new JPanel();
    JPanel jPanel50 = new JPanel();
    JPanel jPanel51 = new JPanel();
    JPanel introPane = new JPanel();
    BorderLayout borderLayout24 = new BorderLayout();
    JLabel jLabel12 = new JLabel();
    JLabel jLabelparity = new JLabel();
    BorderLayout borderLayout21 = new BorderLayout();
    BorderLayout borderLayout25 = new BorderLayout();
    BorderLayout borderLayout26 = new BorderLayout();
    JLabel jLabeldisknull1 = new JLabel();
    JLabel jLabeldisknull2 = new JLabel();
    JLabel jLabeldisknull3 = new JLabel();
    JLabel jLabeldisknull4 = new JLabel();
    JButton jButton1 = new JButton();
    JLabel jLabel19 = new JLabel();
    JLabel jLabel20 = new JLabel();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    JLabel jLabel21 = new JLabel();
    JLabel jLabel22 = new JLabel();
    JLabel jLabel29 = new JLabel();
    void jButtonpre_actionPerformed(ActionEvent e) {
    // CardLayout.previous wraps from the first card to the last. The index update below copies
    // that wrap: with 4 cards, preaft 0 becomes 3.
    cardLayout2101.previous(jPaneldsta2101);

    // With no cards there is no index to track, and no icon update runs.
    if(jPaneldsta2101.getComponentCount()>0){
    if(preaft>0)
    preaft--;
    else 
    preaft = jPaneldsta2101.getComponentCount()-1;

    // Bays 7 to 10 on IFT tower or rack units. The two non-IFT branches below also fire on the
    // EnOemT8/EnOemR8 combination alone, whatever the bay number, because of how the || is
    // grouped.
    if(((baynumber==7||baynumber==8)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
      ((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
      ((baynumber==7||baynumber==8)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))||
      ((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))){
    
    /*for IFT Bay 7 to 10 for Tower & Rack Type.*/
    updateEventData.ErrorIconIFTR8(preaft);
    }else if

      (((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag)||(!GrmFrame.EnOemT8&&GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
       /*for Tower Bay9 10 IFTR8 for Rack.*/
       updateEventData.ErrorIconIFTR8(preaft);
       }else if

       (((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag)||(GrmFrame.EnOemT8&&!GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
        /*for Rack Bay9 10 IFTR8 for Tower.*/
        updateEventData.ErrorIconIFTR8(preaft);
	}else if(baynumber>=13){
	    // Bay counts of 13 or more always refresh, whatever the enclosure flags.
	    updateEventData.ErrorIconIFTR8(preaft);
	}else{System.out.println("Previous Buttom Exception");}
    }
    }
    /**
     * Same steps as jButtonpre_actionPerformed without an event, so the panel can be stepped from
     * code. Changes to one must be made in both.
     */
    void Press_jButtonpre(){
        cardLayout2101.previous(jPaneldsta2101);

        if(jPaneldsta2101.getComponentCount()>0){
        if(preaft>0)
        preaft--;
        else 
        preaft = jPaneldsta2101.getComponentCount()-1;

        if(((baynumber==7||baynumber==8)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==7||baynumber==8)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))){
        
        /*for IFT Bay 7 to 10 for Tower & Rack Type.*/
        updateEventData.ErrorIconIFTR8(preaft);
        }else if

          (((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag)||(!GrmFrame.EnOemT8&&GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
           /*for Tower Bay9 10 IFTR8 for Rack.*/
           updateEventData.ErrorIconIFTR8(preaft);
           }else if

           (((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag)||(GrmFrame.EnOemT8&&!GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
            /*for Rack Bay9 10 IFTR8 for Tower.*/
            updateEventData.ErrorIconIFTR8(preaft);
	    }else if(baynumber>=13){
	        updateEventData.ErrorIconIFTR8(preaft);
	    }else{System.out.println("Previous Buttom Exception");}
        }
        }

    void jButtonnex_actionPerformed(ActionEvent e) {
    // CardLayout.next wraps from the last card to the first. preaft follows it: with 4 cards,
    // preaft 3 becomes 0.
    cardLayout2101.next(jPaneldsta2101);
    if(jPaneldsta2101.getComponentCount()>0){
        // temp is assigned and never read.
        int temp;
        temp = jPaneldsta2101.getComponentCount();
        if(preaft<jPaneldsta2101.getComponentCount()-1)
        preaft++;
        else{
            preaft = 0;
            temp = jPaneldsta2101.getComponentCount()-1;
            }
        
        if(((baynumber==7||baynumber==8)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==7||baynumber==8)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))||
          ((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))){
        /*for IFT Bay 7 to 10 for Tower & Rack Type.*/
        updateEventData.ErrorIconIFTR8(preaft);
        }else if

          (((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag)||(!GrmFrame.EnOemT8&&GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
           /*for Tower Bay9 10 IFTR8 for Rack.*/
           updateEventData.ErrorIconIFTR8(preaft);
           }else if

           (((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag)||(GrmFrame.EnOemT8&&!GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
            /*for Rack Bay9 10 IFTR8 for Tower.*/
            updateEventData.ErrorIconIFTR8(preaft);
	    }else if(baynumber>=13){
	        updateEventData.ErrorIconIFTR8(preaft);
	    }else{System.out.println("Next Button Exception");}
    }
    }
    
    /**
     * Same steps as jButtonnex_actionPerformed without an event. Keep the two in step.
     */
    void Press_jButtonnex(){
     cardLayout2101.next(jPaneldsta2101);
     if(jPaneldsta2101.getComponentCount()>0){
         int temp;
         temp = jPaneldsta2101.getComponentCount();
         if(preaft<jPaneldsta2101.getComponentCount()-1)
         preaft++;
         else{
             preaft = 0;
             temp = jPaneldsta2101.getComponentCount()-1;
             }
         
         if(((baynumber==7||baynumber==8)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
           ((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag&&GrmFrame.IFTFlag))||
           ((baynumber==7||baynumber==8)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))||
           ((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag&&GrmFrame.IFTFlag))){
         /*for IFT Bay 7 to 10 for Tower & Rack Type.*/
         updateEventData.ErrorIconIFTR8(preaft);
         }else if
    
           (((baynumber==9||baynumber==10)&&(TowerFlag&&!RackMountFlag)||(!GrmFrame.EnOemT8&&GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
            /*for Tower Bay9 10 IFTR8 for Rack.*/
            updateEventData.ErrorIconIFTR8(preaft);
            }else if
    
            (((baynumber==9||baynumber==10)&&(!TowerFlag&&RackMountFlag)||(GrmFrame.EnOemT8&&!GrmFrame.EnOemR8))&&(!GrmFrame.IFTFlag)){
             /*for Rack Bay9 10 IFTR8 for Tower.*/
    	    updateEventData.ErrorIconIFTR8(preaft);	                
            }else if(baynumber>=13){
    	        updateEventData.ErrorIconIFTR8(preaft);
            }else{System.out.println("Next Button Exception");}
        }
        }    
    void contiexp_actionPerformed(ActionEvent e) {
        // Passes null as the drive set. The return code is only printed.
        System.out.println("0921 rc: " + ld.addScsiDrives(null));
    }

    void setbutpas_actionPerformed(ActionEvent e) {
        try {
	    setSelected(true);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

	// Adds to the viewport without removeAll or repaint first, unlike the other view switches.
	contentScrollPane.getViewport().add(new PhysicalViewPanel(), null);
	contentScrollPane.revalidate();;
    }

    void jButtonset_actionPerformed(ActionEvent e) {
    // Return value is discarded. The call is made before creation, and its effect lies outside the
    // shown code.
    ctlr.getLogicalDriveList();
    cld.okBut_create_actionPerformed1(e);
    raidgif();
    }

    void jButtonman3s_actionPerformed(ActionEvent e) {
        	contentScrollPane.getViewport().removeAll();
        	// Replaces cld, so the OK and auto-setup handlers then act on this new panel.
        	contentScrollPane.getViewport().add(cld = new CreateLdPanel(selNode, rv));
        	contentScrollPane.revalidate();
        	contentScrollPane.repaint();
    }
    void jButtonexpan_actionPerformed(ActionEvent e) {
        // Only RAID levels coded 2, 4 and 6 may expand. Any other level gets a warning and is left
        // unchanged.
        if(ld.getRaidLevel() != 2 &&
    	   ld.getRaidLevel() != 4 &&
    	   ld.getRaidLevel() != 6){
    	    JOptionPane.showMessageDialog(this,
    		  ld.getRaidLevel() + " can't expand !", "Warning",
    		  JOptionPane.WARNING_MESSAGE);
    	    return;
    	}
    
    	// A return code of 0 means success. Any other value is reported back to the user.
    	int rc = ld.addScsiDrives(expdisk);
    
    	if(rc != 0){
    	    JOptionPane.showMessageDialog(this,
    		  "Expand logical drive failed ! (rc = " + rc + ")", "Warning",
    		  JOptionPane.WARNING_MESSAGE);
    	    return;
    	} else {
    	    JOptionPane.showMessageDialog(this,
    		  "Expand logical drive OK !", "Information",
    		  JOptionPane.INFORMATION_MESSAGE);
    	}
    }
    void jButtonfau_actionPerformed(ActionEvent e) {
        int rc;
    	// Deletes every logical drive in list order. It stops at the first null entry or the first
    	// nonzero return code, so earlier deletions stay in place.
    	Vector v = ctlr.getLogicalDriveList();
        if(v.size() == 0)
    	return;
        for(int i=0; i<v.size(); i++)  {
    	    ld = (LogicalDrive)v.elementAt(i);
    	    if(ld == null){
    	    	JOptionPane.showMessageDialog(this,
    	    	    "Logical drive to delete is NULL !", "Warning", 
    	    	    JOptionPane.WARNING_MESSAGE);
    	    	return;
    	    }
    	    // Goes through f.ctlr, not the ctlr field. The two match only while f.ctlr has not
    	    // changed since this frame was built.
    	    rc = f.ctlr.deleteLogicalDrive(ld);
    	    if(rc != 0){
    	    	JOptionPane.showMessageDialog(this,
    	    	    "Delete Logical Drive failed !\n rc = " + rc, "Error",
    	    	    JOptionPane.ERROR_MESSAGE);
    	    	return;
    	    }
            // Runs after each successful delete, not just once at the end.
            initLdColorHash();
	}
    }
    void okBut_Status_actionPerformed(ActionEvent e) {
	// Auto setup uses okBut_create_actionPerformed1. Manual setup uses
	// okBut_create_actionPerformed. Both refresh the drive list first and redraw with raidgif
	// afterwards.
	if(butsa.isSelected()){
	    ctlr.getLogicalDriveList();
	    cld.okBut_create_actionPerformed1(e);
	    raidgif();
	}else{
        ctlr.getLogicalDriveList();
	    cld.okBut_create_actionPerformed(e);
	    raidgif();
		}

    }

    BorderLayout borderLayout27 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    VerticalFlowLayout verticalFlowLayout9 = new VerticalFlowLayout();
    TitledBorder titledBorder3;
    FlowLayout flowLayout32 = new FlowLayout();
    VerticalFlowLayout verticalFlowLayout10 = new VerticalFlowLayout();
    VerticalFlowLayout verticalFlowLayout7 = new VerticalFlowLayout();
    BorderLayout borderLayout28 = new BorderLayout();
    GridLayout gridLayout2 = new GridLayout();

    void jButton1_actionPerformed(ActionEvent e) {
                ConfirmDialog confirmdialog = new ConfirmDialog(f, "Please Confirm",true);
                int option = confirmdialog.getResponse();
                // A response of 0 clears the error state: the temperature labels go back to black,
                // and the shared num and iserror are reset.
                if (option==0) 
                {
                    jLabeldsta2201.setForeground(new Color(0,0,0));
                    jLabeldsta22011.setForeground(new Color(0,0,0));
                    num = 0;
                    iserror = false;
                    try{
                    // Sleeps for one second on the calling thread, which freezes the UI during
                    // that time. Deselecting and then reselecting the frame forces it to refresh.
                    Thread.sleep(1000);
                    this.setSelected(false);
                    this.setSelected(true);
                    }catch(Exception ee){
                        ee.printStackTrace();
                    }
                }
    }
    void Front_Back_actionPerformed(ActionEvent e) {
        // Always false, so the diagnostic prints never run.
        boolean SCROLLDEBUG=false;
        // Shows the en3 pane while the en2 pane is on screen, and en2 otherwise, so each call
        // toggles between the two.
        if(f.en2.jLayeredPane1.isDisplayable()){
            if(SCROLLDEBUG){
                System.out.println("f.POWEREN3: "+f.POWEREN3);
                System.out.println("f.FAN1EN3: "+f.FAN1EN3);
                System.out.println("f.FAN2EN3: "+f.FAN2EN3);
            }
            updateEnclosure3();
        }else{
            if(SCROLLDEBUG){
                System.out.println("f.POWEREN3: "+f.POWEREN3);
                System.out.println("f.FAN1EN3: "+f.FAN1EN3);
                System.out.println("f.FAN2EN3: "+f.FAN2EN3);
            }
            updateEnclosure2();
        }
    }
    void updateEnclosure2(){
        boolean Dbg_Enc2Icon=true;
        if(Dbg_Enc2Icon)System.out.println("call updateEnclosure2\n");
        try{
        groupboxdsta1.removeAll();
        groupboxdsta1.add(f.en2.jLayeredPane1,BorderLayout.CENTER);
        f.en2.updateData();
        groupboxdsta1.invalidate();
        groupboxdsta1.repaint();
        }catch(Exception ee){
            ee.printStackTrace();
        }
    }

    void updateEnclosure3(){
        boolean Dbg_Enc3Icon=true;
        if(Dbg_Enc3Icon)System.out.println("call updateEnclosure3\n");
        try{
        groupboxdsta1.removeAll();
        f.en3.updateData();
        groupboxdsta1.invalidate();
        groupboxdsta1.repaint();
        // The en3 pane is added after the repaint request, the reverse of the order used in
        // updateEnclosure2.
        groupboxdsta1.add(f.en3.jLayeredPane1,BorderLayout.CENTER);
        }catch(Exception ee){
            ee.printStackTrace();
        }
    }
}
