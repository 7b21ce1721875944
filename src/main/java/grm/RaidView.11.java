package grm;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.BoxLayout2;
import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.LogicalDrive;
import com.quadefen.raidclass.SAFTEDevice;
import com.quadefen.raidclass.SAFTELogicalUnit;
import com.quadefen.raidclass.SAFTESensor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class RaidView extends JInternalFrame implements Runnable{

 boolean OPENENCLOSURE3=false;  //enable Enclosure3 screen
 boolean SAFTE=false;   //enable SAFTE debug output
 boolean Tile;    //get diff picture for Tile
 public boolean isSafteControllerExist;
 public boolean isIicBusControllerExist;
 public boolean isRaidBoardSensorExist;
 SAFTELogicalUnit board;
 public static SAFTELogicalUnit iic;
 SAFTEDevice[] bdev;
 public SAFTESensor bTemp;     //board temperature
 public SAFTESensor cTemp;     //cpu temperature
 public SAFTESensor p1;      //power 1
 public SAFTESensor p2;      //power 2
 public SAFTESensor p3;      //power 3
 SAFTELogicalUnit[] lu;
 LogicalDrive ld;
 Device ctlr=GrmFrame.ctlr;

 /**
  * A self-reference that panels and dialogs receive as their owner.
  */
 RaidView rv=this;
 public static GrmFrame f;
 
 //---------------------------navi panel-------------
 JScrollPane contentScrollPane=new JScrollPane();
 public static JTree naviTree=new JTree(new Vector());
 Object selNode;
 /**
  * These are shared between instances because they are static; reInit methods read them later to
  * rebuild panels.
  */
 public static Object naviSelNode=new Object();  //record user selected Node in naviTree
 public static Object structSelNode=new Object();  //record user selected Node in structTree
 Channel chl;
 //-----------------------struct panel------------------------------------
 public static JTree structTree=new JTree(new Vector());
 //----------------------content panel-------------------------------------
  public static JTree contTree=new JTree(new Vector());
 BevelPanel contPanel=new BevelPanel();
 /**
  * selNode is still null when this field initializer runs, so this first panel gets no node; it is
  * replaced whenever a "Logical Drive" node is chosen.
  */
 CreateLdPanel cld=new CreateLdPanel(selNode,rv);  //create Logical Drive panel
 CreateLvPanel clv;                             //create Logical Volume Panel
 public static LdPanel ldp;                        //for ld display
 public static DrvSettingPanel dsp;                    //for hdd setting
 public static UpdateBoardInfoPane ubp;

 SaftePanel sp;
 FaultBusPanel fb;
 IicBusPanel ib;
 public static ProgressPanel pp;

 //change password and controller name
 JPasswordField newPwd =new JPasswordField();    //new password
 JTextField expnewPwd =new JTextField();  //expanded newpassword
 JPasswordField verPwd =new JPasswordField();    //verify password
 JTextField expverPwd =new JTextField();  //expanded verfiypassword
 JTextField newName =new JTextField();     //new controller name
 JTextField uniqueId =new JTextField();     //unique identifier

 static DefaultListModel nameListModel = new DefaultListModel();
 static DefaultListModel valListModel = new DefaultListModel();
 //----------------SAF-TE tab--------------------------
 
 Hashtable getSafteHash(){      //get SAF-TE Controllers tree
   // Type codes select the role of each unit: 1 is a SAF-TE controller, 2 is the RAID board sensor
   // unit (also counted as a SAF-TE controller), and 3 is the IIC bus unit. Only types 1 and 2
   // appear in the returned tree.
   Vector safteVect=new Vector();
   Hashtable safteHash=new Hashtable();
   lu=ctlr.getSafteLogicalUnit();
   if (lu!=null){
     for (int i = 0; i < Array.getLength(lu); i++) {
        // The exist flags are only ever set to true here and never cleared, so a unit seen once
        // stays reported even after it disappears on a later call.
        if (lu[i].getTypeCode()==1){      //get saf-te type 1 
            isSafteControllerExist=true;
            if (SAFTE)
                System.out.println("15367 lu[i]:"+lu[i]);
            safteVect.addElement(lu[i]); //add saf-te unit in vector
        }else if (lu[i].getTypeCode()==2){          //raid board sensor
            isRaidBoardSensorExist=true;
            isSafteControllerExist=true;
            if (SAFTE)
                System.out.println("15374 lu[i]:"+lu[i].toString());
            safteVect.addElement(lu[i]);
            // If several type-2 units are present, the last one in the array becomes board; iic
            // likewise keeps the last type-3 unit.
            board=lu[i];
        }else if (lu[i].getTypeCode()==3){ 
            isIicBusControllerExist=true;
            if (SAFTE){
                System.out.println("15379 lu[i]:"+lu[i]);
            } 
            iic=lu[i];
        }
     }
   }
   // A placeholder string keeps the tree from being empty when no units exist.
   if (safteVect.isEmpty())
     safteVect.addElement("No SAF-TE Controller");
   safteHash.put("SAF-TE Controllers",safteVect);
   if (SAFTE){
     System.out.println("15383 safteHash:"+safteHash);
   }
   return safteHash;
  }
 /**
  * Maps the board's sensors onto the named fields and then rebuilds the update pane. Fields
  * already assigned on an earlier call are overwritten, never cleared. With no board, nothing is
  * assigned and no pane is made.
  */
 private void _$61640(){   //assign board sensors
   if (board==null)return;
   bdev=board.getDevices();    //device sensors
   for (int i = 0; i < Array.getLength(bdev); i++) {
        String s = bdev[i].getDeviceString();
        switch(bdev[i].getDeviceTypeCode()){
        // Type 3 is a temperature: a name starting with "CPU" goes to cTemp, and any other name
        // goes to bTemp, so the last non-CPU sensor wins.
        case 3:
          if (s.toString().regionMatches(0, "CPU", 0, 3))
            cTemp=(SAFTESensor)bdev[i];            //cpu temperature
          else
            bTemp=(SAFTESensor)bdev[i];                   //board temperature

          break;
        case 5:
          // Type 5 is a voltage: "+3.45V" goes to p1, "+5V" goes to p2, and any other rail goes to
          // p3.
          if (s.toString().regionMatches(0, "+3.45V", 0, 6))
            p1=(SAFTESensor)bdev[i];
          else if (s.toString().regionMatches(0, "+5V", 0, 3))
            p2=(SAFTESensor)bdev[i];
          else
            p3=(SAFTESensor)bdev[i];

          break;
        default:
          break;
        }
      }
      ubp=new UpdateBoardInfoPane(rv);
 }

 /**
  * Appends one row per sensor to the shared static list models. These models are never cleared
  * here, so a second call adds the rows again.
  */
 private void _$62575(){   //load mainboard info
   if (board==null)return;
   bdev=board.getDevices();    //device sensors
   for (int i = 0; i < Array.getLength(bdev); i++) {
        switch(bdev[i].getDeviceTypeCode()){
        case 3:
           nameListModel.addElement(bdev[i].getDeviceString());
           // Units follow the device type, for example a type-3 value of 45 shows as "45 C" and a
           // type-5 value of 12 as "12 V".
           valListModel.addElement(bdev[i].getValue()+" C");
          break;
        case 5:
           nameListModel.addElement(bdev[i].getDeviceString());
           valListModel.addElement(bdev[i].getValue()+" V");
          break;
        default:
           nameListModel.addElement(bdev[i].getDeviceString());
           valListModel.addElement(bdev[i].getValue()+"");
          break;
        }
      }
      ubp=new UpdateBoardInfoPane(rv);
 }
 
public void reInitLdPanel(){
   // The struct tree is rebuilt for the node last chosen in the navi tree, not the one chosen in
   // the struct tree.
   structTree.setModel((new JTree(getLdHash(naviSelNode))).getModel());
   structTree.setSelectionRow(0);
   contentScrollPane.getViewport().removeAll();
   contentScrollPane.getViewport().add(ldp =new LdPanel(naviSelNode,rv));
   contentScrollPane.revalidate();
   contentScrollPane.repaint();
}
/**
 * Only repaints the struct tree, whose model stays as it was, and rebuilds the settings panel for
 * the last struct selection.
 */
public void reInitDrvSettingPanel(){
   structTree.revalidate();
   structTree.repaint();
   contentScrollPane.getViewport().removeAll();
   contentScrollPane.getViewport().add(dsp =new DrvSettingPanel(structSelNode,rv));
   contentScrollPane.revalidate();
   contentScrollPane.repaint();
}

 void newName_keyPressed(KeyEvent e) {
   
   // Pressing Alt makes the field read-only, and nothing in this class makes it editable again.
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      newName.setEditable(false);
 }

 void newPwd_keyPressed(KeyEvent e) {
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      newPwd.setEditable(false);
 }
 
 void expnewPwd_keyPressed(KeyEvent e) {
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      expnewPwd.setEditable(false);
 }
  
 void verPwd_keyPressed(KeyEvent e) {
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      verPwd.setEditable(false);
 }
 void expverPwd_keyPressed(KeyEvent e) {
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      expverPwd.setEditable(false);
 }
 void uniqueId_keyPressed(KeyEvent e) {
   if (e.getKeyCode()==KeyEvent.VK_ALT)
      uniqueId.setEditable(false);
 }
 
  void naviTree_keyPressed(KeyEvent e){   //row selected
	if (e.getKeyCode()==KeyEvent.VK_ENTER){   	  	
        try{
          // getSelectionPath() returns null when nothing is selected, so the catch stops that from
          // ending the handler; the isSelectionEmpty test below then skips the branch dispatch,
          // while selNode and naviSelNode keep their previous values.
          selNode =naviTree.getSelectionPath().getLastPathComponent();
          naviSelNode=selNode;
        }catch(Exception ee){
        	ee.printStackTrace();
        }
      if (!naviTree.isSelectionEmpty() ) {
        // Dispatch depends on the node's display text, so the order of the tests matters: prefix
        // tests such as "LD" and "LV" also match any longer label with that prefix, and "Logical
        // Drive" and "Logical Volume" are exact matches tested before them.
        if (selNode.toString().regionMatches(0, "Channel", 0, 7)){  //Channel
           //ChannelMode
          chl=(Channel)(((DefaultMutableTreeNode)selNode).getUserObject());
          // Mode 0 builds the struct tree with getDrvChlHash; every other mode uses the other
          // builder.
          if (chl.getMode()==0)
            structTree.setModel((new JTree(getDrvChlHash(chl))).getModel()); //get Channel(Drivec) display
          else
            structTree.setModel((new JTree(_$61942(chl))).getModel());//get Channel(>Drivec) display
          
          structTree.setSelectionRow(0);
        }else if (selNode.toString().regionMatches(0, "SAF-TE Controllers", 0,18)) {
          structTree.setModel((new JTree(getSafteHash())).getModel());
          structTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (  selNode.toString().equals("All Drives") ){   //All Drives
          structTree.setModel((new JTree(new Vector())).getModel());
          contTree.setModel((new JTree(_$44367(selNode))).getModel());  //display drives in contTree
          contTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll(); //remove last info panel
          contentScrollPane.getViewport().add(contTree);
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (  selNode.toString().equals("Fault Bus")){          
          structTree.setModel((new JTree(new Vector())).getModel()); //remove struct panel
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(
            fb =new FaultBusPanel());
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (  selNode.toString().equals("IIC Bus")){            //iic
          structTree.setModel((new JTree(new Vector())).getModel());          
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(
            ib=new IicBusPanel());
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (  selNode.toString().equals("Logical Drive")){        
          structTree.setModel((new JTree(new Vector())).getModel());
          contentScrollPane.getViewport().removeAll();
          Vector ldVect=ctlr.getLogicalDriveList();          
          if (ldVect!=null){
            // Creation is refused once the controller already reports 8 or more logical drives; a
            // null list is treated like an empty one and the create panel is shown.
            if (ldVect.size()>=8){
                JOptionPane.showMessageDialog(rv,
                	        "Currently, controller support 8 LDs.",
                             "Warning",JOptionPane.WARNING_MESSAGE);
            }else{
               contentScrollPane.getViewport().add(
                    cld =new CreateLdPanel(selNode,rv));
            }
          }else{            	
            contentScrollPane.getViewport().add(
                cld =new CreateLdPanel(selNode,rv));
          }
          contentScrollPane.revalidate();
          contentScrollPane.repaint();          
        }else if (  selNode.toString().regionMatches(0, "LD", 0,2)){   	        
          ld=(LogicalDrive)(((DefaultMutableTreeNode)selNode).getUserObject());
          // Status 4 clears both panels, status 2 shows a ProgressPanel, and any other status
          // shows the normal LdPanel.
          if (ld.getStatus()==4){
            structTree.setModel((new JTree(new Vector())).getModel());
            contentScrollPane.getViewport().removeAll();
            contentScrollPane.revalidate();
            contentScrollPane.repaint();
          }else if (ld.getStatus()==2){
             structTree.setModel((new JTree(getLdHash(selNode))).getModel());
             structTree.setSelectionRow(0);
             contentScrollPane.getViewport().removeAll();
             contentScrollPane.getViewport().add(pp =new ProgressPanel(selNode,ld,rv));
             contentScrollPane.revalidate();
             contentScrollPane.repaint();
          }else{            
            structTree.setModel((new JTree(getLdHash(selNode))).getModel());
            structTree.setSelectionRow(0);
            contentScrollPane.getViewport().removeAll();      	              	
            contentScrollPane.getViewport().add(ldp =new LdPanel(selNode,rv));
            contentScrollPane.revalidate();
            contentScrollPane.repaint();
          }          
        }else if (selNode.toString().equals("Logical Volume")){                  	        
          structTree.setModel((new JTree(new Vector())).getModel());
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(clv=new CreateLvPanel(selNode,rv));
          contentScrollPane.revalidate();
          contentScrollPane.repaint();          
        }else if (selNode.toString().regionMatches(0, "LV", 0,2)){
          structTree.setModel((new JTree(_$61998(selNode))).getModel());          
          structTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(new LvPanel(selNode,rv));
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (  selNode.toString().equals("All LDs")){
          structTree.setModel((new JTree(new Vector())).getModel());
          contTree.setModel((new JTree(_$62007(selNode))).getModel());
          contTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(contTree);
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if (selNode.toString().equals("Host IDs")){
          structTree.setModel((new JTree(_$62020())).getModel());
          structTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }else if ( ((DefaultMutableTreeNode)selNode) .getUserObject() instanceof Device ) {
          // Device item info panel
          structTree.setModel((new JTree(new Vector())).getModel());
          structTree.setSelectionRow(0);
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.getViewport().add(contPanel,null);
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
          // The board info pane is rebuilt only for controller class 1.
          if (ctlr.getControllerClass()==1)
             ubp=new UpdateBoardInfoPane(rv);
        }else { //remove all panels
          structTree.setModel((new JTree(new Vector())).getModel());
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
        }
      } // if selection not empty
    }
}
      
 
  void structTree_keyPressed(KeyEvent e){      
  if (e.getKeyCode()==KeyEvent.VK_ENTER){
    if (!structTree.isSelectionEmpty()) {
      // As in naviTree_keyPressed, a failed lookup only prints the trace and selNode keeps its
      // previous value.
      try {
        selNode = structTree.getSelectionPath().getLastPathComponent();
        structSelNode=selNode;
      }catch (Exception ee) {ee.printStackTrace();}
      if (SAFTE)System.out.println("15699 selNode:" + selNode);
      // Channel nodes leave the content panel unchanged on purpose; their drives are the nodes the
      // user acts on.
      if (selNode.toString().regionMatches(0, "Channel", 0, 7)) { //Channel
        // do nothing
      }else if (selNode.toString().regionMatches(0, "HDD", 0, 3)){            
        contentScrollPane.getViewport().removeAll(); //remove last info panel    	    
	contentScrollPane.getViewport().add(
	    dsp =new DrvSettingPanel(selNode,rv));
        contentScrollPane.revalidate();
        contentScrollPane.repaint();
     }else if (selNode.toString().regionMatches(0, "No Drive", 0,8)){        
        contentScrollPane.getViewport().removeAll(); //remove last info panel                	
        contentScrollPane.getViewport().add(new DrvSettingPanel(selNode,rv));
        contentScrollPane.revalidate();
        contentScrollPane.repaint();
     }else if (  selNode.toString().equals("Logical Drive")){        
        contentScrollPane.getViewport().removeAll();
        contentScrollPane.getViewport().add(
        cld =new CreateLdPanel(selNode,rv));
        contentScrollPane.revalidate();
        contentScrollPane.repaint();
     }else if (selNode.toString().equals("Logical Volume")){        
        contentScrollPane.getViewport().removeAll();
        contentScrollPane.getViewport().add(
        clv =new CreateLvPanel(selNode,rv));
        contentScrollPane.revalidate();
        contentScrollPane.repaint();
     }else if (selNode.toString().regionMatches(0, "LD",0, 2)){          	           	
         ld=(LogicalDrive)(((DefaultMutableTreeNode)selNode).getUserObject());          	               	
         if (ld.getStatus()==2){
            contentScrollPane.getViewport().removeAll();
	        contentScrollPane.getViewport().add(new ProgressPanel(selNode,ld,rv));
	        contentScrollPane.revalidate();
	        contentScrollPane.repaint();
         }else{
            contentScrollPane.getViewport().removeAll();
	        contentScrollPane.getViewport().add(ldp =new LdPanel(selNode,rv));
	        contentScrollPane.revalidate();
	        contentScrollPane.repaint();
         }
     }else if (selNode.toString().regionMatches(0, "LV", 0,2)){
         contentScrollPane.getViewport().removeAll();
         contentScrollPane.getViewport().add(new LvPanel(selNode,rv));
         contentScrollPane.revalidate();
         contentScrollPane.repaint();
     }else if ( ((DefaultMutableTreeNode)selNode) .getUserObject() instanceof SAFTELogicalUnit) {
         // SAF-TE unit panel
         contentScrollPane.getViewport().removeAll();
         contentScrollPane.getViewport().add(
             sp=new SaftePanel(selNode));
         contentScrollPane.revalidate();
         contentScrollPane.repaint();
         // This block runs only when OPENENCLOSURE3 is set; otherwise selecting a SAF-TE unit only
         // shows its SaftePanel.
         if (OPENENCLOSURE3){
            int bufLen=4;
            byte[] dataBuf=new byte[4];
            int[] fileLen=new int[1];
            // Only the low 32 bits of the serial number are kept, e.g. 0x1234_89ABCDEF becomes
            // 0x89ABCDEF, and its lowercase hex without leading zeros names the file, here
            // "s89abcdef.saf".
            long sn1= ctlr.getSerialNo() & 0x00000000ffffffffL;
            String sn = Long.toHexString(sn1);   //low 4 bytes of serial number
            String datFileName="s"+sn+".saf";
            // A 4-byte read is enough to learn whether the file exists; any nonzero return code is
            // taken as "no file", and Tile records which Enclosure3 constructor was used.
            int rc=ctlr.readFile(datFileName,0,bufLen,dataBuf,fileLen);
            if  (rc!=0){
               Tile=false;
               new Enclosure3(f); //since not exist *.saf file
            }else{
               Tile=true;
               new Enclosure3(f,datFileName);
            }
            
         }
         
     }else if (selNode.toString().regionMatches(0, "ID", 0,2) || selNode.toString().regionMatches(0, " ID", 0,3)){
         contentScrollPane.getViewport().removeAll();
         contentScrollPane.getViewport().add(
             new LunMapPanel(selNode)
         );
         contentScrollPane.revalidate();
         contentScrollPane.repaint();
     }else if (  selNode.toString().regionMatches(0, "All Drives", 0,10)){
         contTree.setModel((new JTree(_$44367(selNode))).getModel());
         contTree.setSelectionRow(0);
         contentScrollPane.getViewport().removeAll();
         contentScrollPane.getViewport().add(contTree);
         contentScrollPane.revalidate();
         contentScrollPane.repaint();
     }else { //remove all panels
          contentScrollPane.getViewport().removeAll();
          contentScrollPane.revalidate();
          contentScrollPane.repaint();
     }
    } // if selection not empty
  }
}
FlowLayout flowLayout41 = new FlowLayout();
FlowLayout flowLayout42 = new FlowLayout();
FlowLayout flowLayout43 = new FlowLayout();
FlowLayout flowLayout44 = new FlowLayout();
FlowLayout flowLayout45 = new FlowLayout();
FlowLayout flowLayout46 = new FlowLayout();
FlowLayout flowLayout47 = new FlowLayout();
FlowLayout flowLayout48 = new FlowLayout();
FlowLayout flowLayout49 = new FlowLayout();
JPanel jPanel68 = new JPanel();
JPanel jPanel69 = new JPanel();
JPanel jPanel70 = new JPanel();
JPanel jPanel71 = new JPanel();
BevelPanel bevelPanel2 = new BevelPanel();
GroupBox groupBox1 = new GroupBox();
JPanel jPanel72 = new JPanel();
JPanel jPanel73 = new JPanel();
JPanel jPanel74 = new JPanel();
JLabel jLabel25 = new JLabel();
FlowLayout flowLayout50 = new FlowLayout();
JPanel jPanel64 = new JPanel();
BorderLayout borderLayout13 = new BorderLayout();
JTextPane intro = new JTextPane();
JLabel jLabel26 = new JLabel();
JButton raidBut = new JButton();
JLabel jLabel27 = new JLabel();
JTextPane lview = new JTextPane();
JLabel jLabel28 = new JLabel();
JTextPane pview = new JTextPane();
BoxLayout2 boxLayout21 = new BoxLayout2();
JPanel jPanel65 = new JPanel();
JPanel jPanel66 = new JPanel();
JPanel jPanel67 = new JPanel();
FlowLayout flowLayout54 = new FlowLayout();
FlowLayout flowLayout51 = new FlowLayout();
}
