package grm;

import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.event.RaidEvent;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class UpdateEventData extends JInternalFrame {
    RaidView rv;
    /**
     * The controller reference is read once, when the frame is built; a later change to
     * GrmFrame.ctlr does not reach this field.
     */
    Device ctlr = GrmFrame.ctlr;

    public UpdateEventData(RaidView rv) {
        this.rv = rv;
        try {
            initComponents();
        } catch (Exception e) {}
    }

    private void initComponents() throws Exception {}

    public void updateEvtDataIFTR8(){
        // rv.evtVect now refers to the same Vector as GrmAfterConnect.evtVect, so events added
        // there appear here on the next call.
        rv.evtVect = GrmAfterConnect.evtVect;
        if ( rv.SAFTEDEBUG ) System.out.println("el.evtVect.size(): "+rv.el.evtVect.size());    
        // The list model is cleared and rebuilt from the whole vector on every call.
        // RaidView.passevts keeps the count of events already handled, so only indices at or above
        // it are processed. For example, with passevts 10 and 12 events, indices 10 and 11 are
        // handled and passevts ends at 12. If the vector holds fewer than passevts events, nothing
        // is handled.
        RaidView.evtListModel.clear();
        int checki;
	for (Enumeration e=rv.evtVect.elements();
        e.hasMoreElements();){
             rv.evt = (RaidEvent)e.nextElement();
             RaidView.evtListModel.addElement(rv.evt.toString());
               // After each step passevts is at least size-1, so this inner loop runs at most
               // once, with checki equal to the index of the element just added. That is why
               // rv.evt and elementAt(checki) refer to the same event.
               if (RaidView.evtListModel.getSize()>RaidView.passevts)
               {
                  for (checki=RaidView.passevts; checki<RaidView.evtListModel.getSize(); checki++)
                  {
                     RaidView.passevts++;
                     RaidView.isevent=true;
                     // showMessageDialog is modal, so processing stops here until the user closes
                     // the dialog.
                     if(  rv.evt.toString().regionMatches(0, "Controller Init Complete", 0, 24) ||
                          rv.evt.toString().regionMatches(0, "Controller Initialization Completed", 0, 35) ) {
                        JOptionPane.showMessageDialog(this, "Controller has been reset, please restart RAIDGuide to update correct status! ", "Information", JOptionPane.INFORMATION_MESSAGE);
                     }
                     // Once iserror is true, this line leaves it and isready as they are.
                     if (RaidView.iserror!=true){ RaidView.isready = true; RaidView.iserror=false;}
                     // Help text and enclosure updates are applied only while num is not negative.
                     // The first error event in a pass makes num -1, so later events in the same
                     // pass skip this whole chain. Nothing in this method brings a negative num
                     // back to 0.
                     if (RaidView.num>=0)
                     { RaidView.preaft=0; RaidView.num=0;
                        // regionMatches(0, p, 0, n) with n equal to p's length is a prefix test,
                        // and it returns false for shorter strings. Only the first matching branch
                        // of this chain runs, so the specific prefixes must stay above the general
                        // ones: Power1/Power2 above "Power Source Unstable", and the UPS1 form
                        // above "UPS AC Power Loss".
                        if( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power1", 0, 28) ||
                            RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Unit1 Removed", 0, 19) ||
                            RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power1,value=-", 0, 36) ||
                            RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Unit1 Failure Detected", 0, 28) ||
			    RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power1 Malfunction", 0, 40) )
                         {
                            // Power branches clear POWEREN3 and keep both fan flags true before
                            // redrawing enclosure 3.
                            RaidView.f.POWEREN3 = false; RaidView.f.FAN1EN3 = true; RaidView.f.FAN2EN3 = true;
                            rv.updateEnclosure3();
                            if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Each power supply has a\n  status LED. The LED is\n  green when the power\n  supply is operating\n  properly and turns amber\n  if the power supply fails.\n2.To replace a failed power\n  supply, raise the handle\n  on the failed unit, squeeze\n  the catch on the left side\n  of the unit to release it,\n  and gently pull the power\n  supply out of the enclosure.\n3.A new power supply can\n  then just be gently slid\n  into the unoccupied space.\n  When it is fully inserted,\n  its fans will start up and\n  its LED should light green.");
                            else rv.jTextPaneerr.setText("1.Please check Power1.");
                         }
                          else if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power2", 0, 28) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Unit2 Removed", 0, 19) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power2,value=-", 0, 36) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Unit2 Failure Detected", 0, 28) ||
			          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power2 Malfunction", 0, 40) )
                          {
                            RaidView.f.POWEREN3 = false; RaidView.f.FAN1EN3 = true; RaidView.f.FAN2EN3 = true;
                            rv.updateEnclosure3();
                            if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Each power supply has a\n  status LED. The LED is\n  green when the power\n  supply is operating\n  properly and turns amber\n  if the power supply fails.\n2.To replace a failed power\n  supply, raise the handle\n  on the failed unit, squeeze\n  the catch on the left side\n  of the unit to release it,\n  and gently pull the power\n  supply out of the enclosure.\n3.A new power supply can\n  then just be gently slid\n  into the unoccupied space.\n  When it is fully inserted,\n  its fans will start up and\n  its LED should light green.");
                            else rv.jTextPaneerr.setText("1.Please check Power2.");
                         }
                          else if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan1 Malfunction)", 0, 29) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan1 Not Present)", 0, 29)  )
                          {
                             rv.jTextPaneerr.setText("1.Front Right Fan1 Failed.");
                          }
                          else if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan2 Malfunction)", 0, 29) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan2 Not Present)", 0, 29)  )
                          {
                             rv.jTextPaneerr.setText("1.Front Left Fan2 Failed.");
                          }
                          else if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan3 Malfunction)", 0, 29) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan3 Not Present)", 0, 29)  )
                          {
                             rv.jTextPaneerr.setText("1.Back Right Fan3 Failed.");
                          }
                          else if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan4 Malfunction)", 0, 29) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan4 Not Present)", 0, 29)  )
                          {
                             rv.jTextPaneerr.setText("1.Top Center Fan4 Failed.");
                          }
                          else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "UPS AC Power Loss-UPS1 AC power Failure Detected", 0, 48) ) {
                             rv.jTextPaneerr.setText("1.UPS Battery Failed.");
                          }
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "IDE Drive Failed", 0, 16) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "SCSI Drive Failed", 0, 17) ) {
                               rv.updateEnclosure2();
                               if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Determine which drive has\n  failed by looking at the\n  error LEDs of each drive\n  bay. The failed drive red\n  failure LED should be lit.\n2.To remove a drive, open the\n  security door, press the\n  tray latch button to\n  release the catch and pull\n  the latch until the drive\n  is fully released, then\n  gently slide the drive out.\n3.Next, remove all four\n  mounting screws.\n4.Then flip the drive over\n  and disconnect the power\n  and data cables.\n5.Install a new drive by\n  repeating steps 2~4 in\n  reverse order (4, 3, 2).");
                               else rv.jTextPaneerr.setText("1.Please check Disk.");

                               }  
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable", 0, 21) ) {
                               RaidView.f.POWEREN3 = false; RaidView.f.FAN1EN3 = true; RaidView.f.FAN2EN3 = true;
                               rv.updateEnclosure3();
                               if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Each power supply has a\n  status LED. The LED is\n  green when the power\n  supply is operating\n  properly and turns amber\n  if the power supply fails.\n2.To replace a failed power\n  supply, raise the handle\n  on the failed unit, squeeze\n  the catch on the left side\n  of the unit to release it,\n  and gently pull the power\n  supply out of the enclosure.\n3.A new power supply can\n  then just be gently slid\n  into the unoccupied space.\n  When it is fully inserted,\n  its fans will start up and\n  its LED should light green.");
                               else rv.jTextPaneerr.setText("1.Please check Power.");
                             }  
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan2", 0, 16) ) {
              	        boolean Bay12Fan = false; 
        			if (Bay12Fan) { System.out.println("Event="+RaidView.evtListModel.elementAt(checki).toString()); }
                               // The Fan2 branch clears FAN2EN3 and the Fan1 branch below clears
                               // FAN1EN3; POWEREN3 stays true in both.
                               RaidView.f.POWEREN3 = true; RaidView.f.FAN1EN3 = true; RaidView.f.FAN2EN3 = false;
                               rv.updateEnclosure3();
                               if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Loosen the screw fasteners\n  on the fan housing. They\n  are on the left side of\n  the rear panel. Open the\n  housing by rotating it\n  from left to right so that\n  the connectors and fasteners\n  for the fans are exposed.\n2.Disconnect power from the\n  faulty fan by unplugging\n  the small power connector\n  located rear-center of\n  each fan.\n3.There are plastic fasteners\n  at each corner of the fan\n  which must be removed\n  before the fan can be taken\n  out of the housing.\n  Removing the fasteners\n  requires first removing\n  the central post of the\n  fastener, followed by\n  removing the rest of it.\n  Repeat this for all four\n  fasteners.\n4.Now slide the fan out of\n  the housing.\n5.Put a new fan in the\n  unoccupied space, being\n  careful that the front\n  (the side with a sticker)\n  of the fan faces out and\n  that the fan wire runs from\n  the bottom of the left side.\n6.Replace the fasteners (one\n  piece at a time), reconnect\n  power, swing the fan housing\n  back into place, and tighten\n  down the screw fasteners.");
                               else rv.jTextPaneerr.setText("1.Please check Fan2.");
                               }  
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan1", 0, 16) ) {
              	        boolean Bay12Fan = false; 
        			if (Bay12Fan) { System.out.println("Event="+RaidView.evtListModel.elementAt(checki).toString()); }
                               if ( rv.EN3DEBUG) System.out.println("4115 f.FAN1EN3:"+ RaidView.f.FAN1EN3);
                               RaidView.f.POWEREN3 = true; RaidView.f.FAN1EN3 = false; RaidView.f.FAN2EN3 = true;
                               rv.updateEnclosure3();
                               if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Loosen the screw fasteners\n  on the fan housing. They\n  are on the left side of\n  the rear panel. Open the\n  housing by rotating it\n  from left to right so that\n  the connectors and fasteners\n  for the fans are exposed.\n2.Disconnect power from the\n  faulty fan by unplugging\n  the small power connector\n  located rear-center of\n  each fan.\n3.There are plastic fasteners\n  at each corner of the fan\n  which must be removed\n  before the fan can be taken\n  out of the housing.\n  Removing the fasteners\n  requires first removing\n  the central post of the\n  fastener, followed by\n  removing the rest of it.\n  Repeat this for all four\n  fasteners.\n4.Now slide the fan out of\n  the housing.\n5.Put a new fan in the\n  unoccupied space, being\n  careful that the front\n  (the side with a sticker)\n  of the fan faces out and\n  that the fan wire runs from\n  the bottom of the left side.\n6.Replace the fasteners (one\n  piece at a time), reconnect\n  power, swing the fan housing\n  back into place, and tighten\n  down the screw fasteners.");
                               else rv.jTextPaneerr.setText("1.Please check Fan1.");
                               }  
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure()", 0, 13) ) {
                              rv.fan= true;
                              rv.updateEnclosure3();
                              if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Loosen the screw fasteners\n  on the fan housing. They\n  are on the left side of\n  the rear panel. Open the\n  housing by rotating it\n  from left to right so that\n  the connectors and fasteners\n  for the fans are exposed.\n2.Disconnect power from the\n  faulty fan by unplugging\n  the small power connector\n  located rear-center of\n  each fan.\n3.There are plastic fasteners\n  at each corner of the fan\n  which must be removed\n  before the fan can be taken\n  out of the housing.\n  Removing the fasteners\n  requires first removing\n  the central post of the\n  fastener, followed by\n  removing the rest of it.\n  Repeat this for all four\n  fasteners.\n4.Now slide the fan out of\n  the housing.\n5.Put a new fan in the\n  unoccupied space, being\n  careful that the front\n  (the side with a sticker)\n  of the fan faces out and\n  that the fan wire runs from\n  the bottom of the left side.\n6.Replace the fasteners (one\n  piece at a time), reconnect\n  power, swing the fan housing\n  back into place, and tighten\n  down the screw fasteners.");
                              else rv.jTextPaneerr.setText("1.Please check Fan.");

                               }  
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Alter", 0, 17) ) {
                               rv.jTextPaneerr.setText("1.Please cool down Temperature.");
                               }  
                               else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "UPS AC Power Loss", 0, 17) ) {
                               rv.updateEnclosure3();
                               rv.jTextPaneerr.setText("1.UPS Fail Error\n  Correction Procedure.");
                               }
                                 else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Rebuild Failed", 0, 14) ) {
                                  rv.updateEnclosure2();
                                  rv.jTextPaneerr.setText( "1.Please Rebuild RAID again\n  or create a new RAID" );
                                  }
                                   else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Logical Drive Init. Failed", 0, 26) ) {
                                  rv.updateEnclosure2();
                                  rv.jTextPaneerr.setText("1.Please create a new RAID.");
                                  }
                        }
                       // These colour changes sit outside the num>=0 block. They run for every new
                       // event, even when the help-text chain was skipped.
                       if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Alter(Board", 0, 23))
                        {
			 RaidView.jLabeldsta2201.setForeground(Color.red); RaidView.jLabeldsta22011.setForeground(Color.red);
                       }
                       if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Alter(CPU", 0, 21))
                        {
			 RaidView.jLabeldsta2204.setForeground(Color.red); RaidView.jLabeldsta22041.setForeground(Color.red);
                       }
                       // This check compares only 11 characters ("Fan Failure"), so any fan
                       // failure message counts, unlike the 13-character test above. Likewise,
                       // "Temperature Alter" and "Power Source Unstable" cover all their variants.
                       // Every event that matches here is counted as an error.
                       if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure()", 0, 11) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Rebuild Failed", 0, 14) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Logical Drive Init. Failed", 0, 26) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan0", 0, 16) || 
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan1", 0, 16) || 
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan2", 0, 16) || 
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "UPS AC Power Loss", 0, 17) || 
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Alter", 0, 17) || 
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable", 0, 21) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "IDE Drive Failed", 0, 16) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "SCSI Drive Failed", 0, 17) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power1", 0, 28) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power2", 0, 28) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Unit1 Removed", 0, 19) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power1,value=-", 0, 36) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Unit1 Failure Detected", 0, 28) ||
			  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power1 Malfunction", 0, 40) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Unit2 Removed", 0, 19) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power2,value=-", 0, 36) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Unit2 Failure Detected", 0, 28) ||
			  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power2 Malfunction", 0, 40) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan1 Malfunction)", 0, 29) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan1 Not Present)", 0, 29) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan2 Malfunction)", 0, 29) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan2 Not Present)", 0, 29) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan3 Malfunction)", 0, 29) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan3 Not Present)", 0, 29) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan4 Malfunction)", 0, 29) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan4 Not Present)", 0, 29) ||
                          RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "UPS AC Power Loss-UPS1 AC power Failure Detected", 0, 48)
			)
			{
                         // num counts error events downward from 0, the value it was reset to at
                         // the top of this pass.
                         RaidView.num = RaidView.num -1;
                         // Each error event adds one label to jPaneldsta2101. The removeAll at the
                         // end is reached only while num is not negative, so labels added here
                         // stay.
                         rv.jPaneldsta2101.add("   ",new JLabel("   "+RaidView.evtListModel.elementAt(checki).toString()));
                         RaidView.f.jLabelRedErr.setText("("+ChangeErrMessage()+")");
                         // num is -1 only for the first error after a reset, so the summary label
                         // and tooltip show that first error.
                         if ( RaidView.num==-1 ) {
                         rv.jLabeldsta2104.setText("   "+ChangeErrMessage()); rv.jPaneldsta2104.setToolTipText(ChangeErrMessage()); }
                         ErrorIconIFTR8(0); RaidView.preaft=0;
                         RaidView.f.jLabelRedErr.setText("("+ChangeErrMessage()+")");
                         boolean dbgnum = false;
                         if (dbgnum) {
                          System.out.println("String=" +RaidView.evtListModel.elementAt(checki).toString());
                          System.out.println("rv.num-- = " +RaidView.num);
                         }
                        }
                        // CardRemove runs for every new event, whatever its type.
                        CardRemove(checki);  
			// Board and CPU recoveries restore the labels turned red at the alert checks above.
			if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Back to Normal(Board", 0, 32))
			{ RaidView.jLabeldsta2201.setForeground(new Color(0,0,0)); RaidView.jLabeldsta22011.setForeground(new Color(0,0,0)); RaidView.temperature = false;}
			if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Back to Normal(CPU", 0, 30))
			{ RaidView.jLabeldsta2204.setForeground(new Color(0,0,0)); RaidView.jLabeldsta22041.setForeground(new Color(0,0,0)); RaidView.temperature = false;}
			// Only the empty-parentheses form clears rv.temperaturee. The Board and CPU forms
			// clear RaidView.temperature instead.
			if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Back to Normal()", 0, 28))
			{ rv.temperaturee = false; }
                       if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Back On-line", 0, 16))
			{  rv.fan= false; }
                        // The shorter prefixes "Temperature Back to Normal" (26) and "Power Supply
                        // Back On-line" (25) already cover their longer variants.
                        if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Back On-line", 0, 16) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Logical Drive Init. Complete", 0, 28) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Rebuild Complete", 0, 16) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Logical Drive Init. Commenced", 0, 29) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Rebuild Commenced", 0, 17) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "UPS AC Power Back On", 0, 20) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Back to Normal", 0, 26) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Supply Back On-line(Power1", 0, 32) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Supply Back On-line(Power2", 0, 32) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Supply Back On-line", 0, 25) || 
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(18, "Scan IDE Drive/Device Successful", 0, 32) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(19, "Scan IDE Drive/Device Successful", 0, 32) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(18, "Scan SCSI Drive/Device Successful", 0, 33) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(19, "Scan SCSI Drive/Device Successful", 0, 33) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Back On-line(Fan1 Found)", 0, 28) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Back On-line(Fan2 Found)", 0, 28) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Back On-line(Fan3 Found)", 0, 28) ||
                           RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Back On-line(Fan4 Found)", 0, 28) 
			)
			{
                          // The error icon is refreshed only while error labels are still listed
                          // in the panel.
                          if (rv.jPaneldsta2101.getComponentCount()>0) { ErrorIconIFTR8(0);RaidView.preaft=0;
                            RaidView.f.jLabelRedErr.setText("("+ChangeErrMessage()+")");
                            }

                           // The 500 ms pause runs once per recovery event, so four recovery
                           // events in one batch block the calling thread for 2 seconds. The
                           // deselect/select toggle can throw a veto exception, which is swallowed
                           // here together with an interrupt.
                           try{ 
                               java.lang.Thread.sleep(500); // Sleep 500 msec
                               rv.setSelected(false);
                               rv.setSelected(true);
                           }
                           catch(Exception e1){}
                          // Only a num that is already non-negative is set to 0. A count made
                          // negative by an earlier error in the batch is left, so a later recovery
                          // does not clear the error state.
                          if ( RaidView.num>=0){ RaidView.num=0;
                          }
                        }
                       } 
                      }
		 }
                // This is the overall verdict for the pass. A negative num means at least one
                // error event was counted, and the error state is shown without checking the
                // flags.
                if (RaidView.num>=0)
                 { RaidView.num=0;
                   // Every status flag must be false for the ready state. Any one set flag shows
                   // "Error!" even when no error event arrived in this pass.
                   if (rv.iserror==false && rv.diskerror==false && rv.islderror==false && rv.temperatureb==false && rv.temperaturec==false && rv.temperaturee==false 
                       && rv.voltage33==false && rv.voltage5==false && rv.voltage12==false && rv.power==false
                       && rv.fan0==false && rv.fan1==false && rv.fan==false && rv.i2c5v==false && rv.i2c12v==false && rv.i2cfan1==false
                       && rv.i2cfan2==false && rv.i2cfan3==false && rv.i2cfan4==false && rv.i2cacpower==false && rv.i2cbattery==false
                       && rv.i2cp1fan==false && rv.i2cp2fan==false && rv.i2ctemp1==false && rv.i2ctemp2==false && rv.i2ctemp3==false
                       && rv.i2ctemp4==false ) 
                   {
                     // The ready and error flags are set together so that they always disagree.
                     RaidView.isready = true; RaidView.iserror=false;
                     // Font style 1 is bold. The status label is left alone while rv.iscreate is
                     // true.
                     if (rv.iscreate!=true){ rv.jLabel21031.setFont(new java.awt.Font("Dialog", 1, 18)); rv.jLabel21031.setForeground(new Color(0, 180, 0)); rv.jLabel21031.setText("Ready!");}
                    
                    } else { RaidView.isready = false; RaidView.iserror=true; RaidView.f.jLabelRed.setForeground(Color.red); RaidView.f.jLabelRed.setText("o"); RaidView.f.jLabelRedT.setForeground(Color.black); RaidView.jLabellay897.setForeground(Color.red); RaidView.jLabellay897.setText("o"); if (rv.iscreate!=true){ rv.jLabel21031.setFont(new java.awt.Font("Dialog", 1, 18)); rv.jLabel21031.setForeground(Color.red); rv.jLabel21031.setText("Error!");}}
                // The error label panel is emptied only here, when no error event was counted.
                rv.jPaneldsta2101.removeAll();
                // This check omits iserror and islderror, so the help text and the summary label
                // can be cleared while the overall state still reads as an error.
                if (rv.diskerror!=true && rv.temperatureb==false && rv.temperaturec==false && rv.temperaturee==false  
                       && rv.voltage33==false && rv.voltage5==false && rv.voltage12==false && rv.power==false
                       && rv.fan0==false && rv.fan1==false && rv.fan==false && rv.i2c5v==false && rv.i2c12v==false && rv.i2cfan1==false
                       && rv.i2cfan2==false && rv.i2cfan3==false && rv.i2cfan4==false && rv.i2cacpower==false && rv.i2cbattery==false
                       && rv.i2cp1fan==false && rv.i2cp2fan==false && rv.i2ctemp1==false && rv.i2ctemp2==false && rv.i2ctemp3==false
                       && rv.i2ctemp4==false )
		 { rv.jLabeldsta2104.setText(null); rv.jTextPaneerr.setText(" "); RaidView.f.jLabelRedErr.setText(null);}
                if (rv.diskerror!=true && rv.power==false && rv.fan0==false && rv.fan1==false ){ 
		}

               } else { RaidView.isready = false;  RaidView.iserror=true; RaidView.f.jLabelRed.setForeground(Color.red); RaidView.f.jLabelRed.setText("o"); RaidView.f.jLabelRedT.setForeground(Color.black); RaidView.jLabellay897.setForeground(Color.red); RaidView.jLabellay897.setText("o"); if (rv.iscreate!=true){ rv.jLabel21031.setFont(new java.awt.Font("Dialog", 1, 18)); rv.jLabel21031.setForeground(Color.red); rv.jLabel21031.setText("Error!");}}

	}
}
