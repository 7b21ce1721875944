/*
 * Shows the controller's event list as status: events not handled before are listed, failure
 * events become label cards in a panel, and recovery events take the matching cards away.
 * updateEvtDataIFTR8 drives a pass; for each new event it may set help text and enclosure flags,
 * adds a card for a failure, has ChangeErrMessage and ErrorIconIFTR8 describe card 0 (the oldest
 * card), and calls CardRemove. Shared state sits in static RaidView fields, chiefly passevts, the
 * count of events already handled, and num, which drops by one per card added and rises by one per
 * card removed. Every text test is a regionMatches at a fixed position. A pass that ends with num
 * at zero or more empties the panel.
 */
package grm;

import com.quadefen.raidclass.Device;
import com.quadefen.raidclass.event.RaidEvent;
import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * The frame never gets components of its own, because initComponents is empty. Its methods work on
 * the RaidView passed to the constructor and on static fields of RaidView and GrmFrame. Two
 * instances would therefore read and change the same passevts, num, list model and flags, and one
 * instance's pass would see what the other left behind.
 */
public class UpdateEventData extends JInternalFrame {
    /**
     * The view whose panels, labels and flags are read and written by every method here. It is set
     * once in the constructor and is not checked for null. A null view throws NullPointerException
     * on the first access in updateEvtDataIFTR8.
     */
    RaidView rv;
    /**
     * Read from GrmFrame.ctlr when the instance is created, so a later assignment to GrmFrame.ctlr
     * is not seen by this object. Its getFwVersion text decides how fan numbers map to flags.
     * CardRemove raises FAN1EN3 for a Fan1 return and FAN2EN3 for a Fan2 return when the text
     * starts with "1.", and uses Fan0 and Fan1 for those two flags otherwise.
     */
    Device ctlr = GrmFrame.ctlr;

    /**
     * Keeps the view, then runs initComponents. Any exception from initComponents is dropped, so
     * construction goes on without a message. The frame is left without child components either
     * way.
     */
    public UpdateEventData(RaidView rv) {
        this.rv = rv;
        try {
            initComponents();
        } catch (Exception e) {}
    }

    /**
     * The body is empty but the method is declared to throw Exception. A checked Exception must be
     * caught or declared, and the constructor's try/catch exists to satisfy that declaration.
     */
    private void initComponents() throws Exception {}

    /**
     * Runs one pass over the controller's events. It rebuilds RaidView.evtListModel from the
     * shared vector. Each event whose index is at or past passevts gets the per-event handling
     * once; earlier events were handled in an earlier pass and are only listed again. Afterwards
     * the overall Ready or Error state is settled. Cards survive into the next pass only when num
     * is still negative at the end, because otherwise the panel is emptied.
     */
    public void updateEvtDataIFTR8(){
        // Both the view and GrmAfterConnect now refer to the same Vector object. Events added to
        // it elsewhere therefore appear in the next pass without any copying.
        rv.evtVect = GrmAfterConnect.evtVect;
        // Debug output, printed only while SAFTEDEBUG is set. It reads the size through rv.el, not
        // through the vector assigned just before.
        if ( rv.SAFTEDEBUG ) System.out.println("el.evtVect.size(): "+rv.el.evtVect.size());    
        // The model is emptied and refilled from index 0 on every pass, so model indices equal
        // vector indices. passevts is compared against those indices to tell old events from new
        // ones. Without this clear, old entries would pile up in front and the comparison would no
        // longer line up with the vector.
        RaidView.evtListModel.clear();
        // Holds the index of the event being handled. It is declared outside both loops so the
        // inner for can reuse it. After each inner loop it equals the model's size.
        int checki;
	// Walks the raw Vector in order. Every element is cast to RaidEvent, so an element of any
	// other type throws ClassCastException and ends the pass at that point.
	for (Enumeration e=rv.evtVect.elements();
        e.hasMoreElements();){
             // rv.evt is overwritten with each element, so after the loop it holds the last event.
             // The controller-reset test reads rv.evt and depends on it being the element just
             // added, which holds because the handling runs right after each add.
             rv.evt = (RaidEvent)e.nextElement();
             // The event's toString() is the only form later tests read. It is stored without
             // trimming, so a prefix test at position 0 needs the message to start at the first
             // character.
             RaidView.evtListModel.addElement(rv.evt.toString());
               // Only new events get past this test. Example: passevts is 5 and the vector has 7
               // events. The first five adds skip the block. The sixth makes the size 6 and
               // handles index 5. The seventh handles index 6. If the vector holds fewer events
               // than passevts, for example after it was replaced by a fresh one, no event is
               // handled in this pass.
               if (RaidView.evtListModel.getSize()>RaidView.passevts)
               {
                  // In practice the loop runs once per new event. passevts is one less than the
                  // size on entry and is raised inside the body, so checki goes from passevts to
                  // size minus one, which is the element just added. Every elementAt(checki) in
                  // the body therefore reads the same text as rv.evt.
                  for (checki=RaidView.passevts; checki<RaidView.evtListModel.getSize(); checki++)
                  {
                     // Marks the event as handled. passevts is static, so the count carries over
                     // to the next pass and stops the event from being handled a second time.
                     RaidView.passevts++;
                     // Raised for every new event. Nothing in this method lowers it again.
                     RaidView.isevent=true;
                     // Both reset texts are tested as prefixes, 24 and 35 characters long. A match
                     // opens a modal dialog, and this method stays blocked until the user closes
                     // it. The rest of the handling for this event continues afterwards, so the
                     // reset event still counts as handled.
                     if(  rv.evt.toString().regionMatches(0, "Controller Init Complete", 0, 24) ||
                          rv.evt.toString().regionMatches(0, "Controller Initialization Completed", 0, 35) ) {
                        JOptionPane.showMessageDialog(this, "Controller has been reset, please restart RAIDGuide to update correct status! ", "Information", JOptionPane.INFORMATION_MESSAGE);
                     }
                     // When no error is recorded, each new event marks the view ready. The end of
                     // the pass settles the status again from the view's flags and num, so this
                     // value can still be overturned there.
                     if (RaidView.iserror!=true){ RaidView.isready = true; RaidView.iserror=false;}
                     // Help text and enclosure flags are set here only while num is zero or more,
                     // that is, while no earlier failure card is outstanding. With one card
                     // outstanding, num is -1, so a second failure still gets its card but leaves
                     // the help pane on the first failure's text.
                     if (RaidView.num>=0)
                     { RaidView.preaft=0; RaidView.num=0;
                        // This is one else-if chain, so only the first matching prefix acts.
                        // Longer, specific prefixes come before short generic ones: the Power1
                        // group must stay above "Power Source Unstable", or the generic branch
                        // would take every Power1 event. Every prefix in this chain is also in the
                        // card list below. ErrorIconIFTR8(0) then rewrites the help pane and flags
                        // from card 0, so this chain's result remains only when no group matches
                        // card 0.
                        if( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power1", 0, 28) ||
                            RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Unit1 Removed", 0, 19) ||
                            RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power1,value=-", 0, 36) ||
                            RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Unit1 Failure Detected", 0, 28) ||
			    RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable(Power1 Malfunction", 0, 40) )
                         {
                            // The power-failure setting: POWEREN3 is lowered and both fan flags
                            // are raised. All three are assigned before updateEnclosure3 is
                            // called. A fan flag lowered by an earlier fan event is therefore
                            // raised again by any power event.
                            RaidView.f.POWEREN3 = false; RaidView.f.FAN1EN3 = true; RaidView.f.FAN2EN3 = true;
                            rv.updateEnclosure3();
                            // GrmFrame.IFTFlag chooses between the long replacement procedure and
                            // a one-line pointer to the unit. The long text already contains its
                            // own \n breaks and two-space indents for continuation lines, so the
                            // pane shows it laid out as typed.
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
                            // Same flags and the same updateEnclosure3 call as the Power1 branch.
                            // The two branches differ only in the short text shown when IFTFlag is
                            // off, which names Power2 here.
                            RaidView.f.POWEREN3 = false; RaidView.f.FAN1EN3 = true; RaidView.f.FAN2EN3 = true;
                            rv.updateEnclosure3();
                            if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Each power supply has a\n  status LED. The LED is\n  green when the power\n  supply is operating\n  properly and turns amber\n  if the power supply fails.\n2.To replace a failed power\n  supply, raise the handle\n  on the failed unit, squeeze\n  the catch on the left side\n  of the unit to release it,\n  and gently pull the power\n  supply out of the enclosure.\n3.A new power supply can\n  then just be gently slid\n  into the unoccupied space.\n  When it is fully inserted,\n  its fans will start up and\n  its LED should light green.");
                            else rv.jTextPaneerr.setText("1.Please check Power2.");
                         }
                          else if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan1 Malfunction)", 0, 29) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan1 Not Present)", 0, 29)  )
                          {
                             // The Malfunction and Not Present forms for Fan1 to Fan4 set only
                             // help text: no flag changes and no updateEnclosure3 call. These
                             // tests come first, so "Fan Failure(Fan1 Malfunction)" never reaches
                             // the "Fan Failure(Fan1" branch further down, which lowers FAN1EN3.
                             rv.jTextPaneerr.setText("1.Front Right Fan1 Failed.");
                          }
                          else if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan2 Malfunction)", 0, 29) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan2 Not Present)", 0, 29)  )
                          {
                             // Fan2 counterpart of the Fan1 branch. It changes only the help text
                             // and names the front left fan.
                             rv.jTextPaneerr.setText("1.Front Left Fan2 Failed.");
                          }
                          else if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan3 Malfunction)", 0, 29) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan3 Not Present)", 0, 29)  )
                          {
                             // Fan3 counterpart: help text only, naming the back right fan, with
                             // no enclosure change.
                             rv.jTextPaneerr.setText("1.Back Right Fan3 Failed.");
                          }
                          else if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan4 Malfunction)", 0, 29) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan4 Not Present)", 0, 29)  )
                          {
                             // Fan4 counterpart: help text only, naming the top centre fan. Fan3
                             // and Fan4 have no generic "Fan Failure(FanN" branch in this chain,
                             // so their other forms fall through to the "Fan Failure()" test,
                             // which fails on the digit.
                             rv.jTextPaneerr.setText("1.Top Center Fan4 Failed.");
                          }
                          else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "UPS AC Power Loss-UPS1 AC power Failure Detected", 0, 48) ) {
                             // The full UPS1 text is tested before the generic "UPS AC Power Loss"
                             // branch. It starts with that same 17-character prefix, so moving it
                             // below the generic test would make it unreachable. The UPS1 event
                             // would then get the generic text and an updateEnclosure3 call.
                             rv.jTextPaneerr.setText("1.UPS Battery Failed.");
                          }
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "IDE Drive Failed", 0, 16) ||
                                  RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "SCSI Drive Failed", 0, 17) ) {
                               // Both drive-failure kinds call updateEnclosure2, not
                               // updateEnclosure3, and they share one help text. No flag is set
                               // before the call.
                               rv.updateEnclosure2();
                               if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Determine which drive has\n  failed by looking at the\n  error LEDs of each drive\n  bay. The failed drive red\n  failure LED should be lit.\n2.To remove a drive, open the\n  security door, press the\n  tray latch button to\n  release the catch and pull\n  the latch until the drive\n  is fully released, then\n  gently slide the drive out.\n3.Next, remove all four\n  mounting screws.\n4.Then flip the drive over\n  and disconnect the power\n  and data cables.\n5.Install a new drive by\n  repeating steps 2~4 in\n  reverse order (4, 3, 2).");
                               else rv.jTextPaneerr.setText("1.Please check Disk.");

                               }  
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Power Source Unstable", 0, 21) ) {
                               // The generic power branch takes Power Source Unstable texts not
                               // caught above, such as one naming neither Power1 nor Power2. It
                               // sets the same three flags as the numbered power branches.
                               RaidView.f.POWEREN3 = false; RaidView.f.FAN1EN3 = true; RaidView.f.FAN2EN3 = true;
                               rv.updateEnclosure3();
                               if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Each power supply has a\n  status LED. The LED is\n  green when the power\n  supply is operating\n  properly and turns amber\n  if the power supply fails.\n2.To replace a failed power\n  supply, raise the handle\n  on the failed unit, squeeze\n  the catch on the left side\n  of the unit to release it,\n  and gently pull the power\n  supply out of the enclosure.\n3.A new power supply can\n  then just be gently slid\n  into the unoccupied space.\n  When it is fully inserted,\n  its fans will start up and\n  its LED should light green.");
                               else rv.jTextPaneerr.setText("1.Please check Power.");
                             }  
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan2", 0, 16) ) {
              	        boolean Bay12Fan = false; 
        			if (Bay12Fan) { System.out.println("Event="+RaidView.evtListModel.elementAt(checki).toString()); }
                               // Fan2 failure: only FAN2EN3 is lowered, while POWEREN3 and FAN1EN3
                               // are raised. A power flag lowered by an earlier event is therefore
                               // cleared by this one. Only Fan2 texts other than the Malfunction
                               // and Not Present forms reach this branch.
                               RaidView.f.POWEREN3 = true; RaidView.f.FAN1EN3 = true; RaidView.f.FAN2EN3 = false;
                               rv.updateEnclosure3();
                               if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Loosen the screw fasteners\n  on the fan housing. They\n  are on the left side of\n  the rear panel. Open the\n  housing by rotating it\n  from left to right so that\n  the connectors and fasteners\n  for the fans are exposed.\n2.Disconnect power from the\n  faulty fan by unplugging\n  the small power connector\n  located rear-center of\n  each fan.\n3.There are plastic fasteners\n  at each corner of the fan\n  which must be removed\n  before the fan can be taken\n  out of the housing.\n  Removing the fasteners\n  requires first removing\n  the central post of the\n  fastener, followed by\n  removing the rest of it.\n  Repeat this for all four\n  fasteners.\n4.Now slide the fan out of\n  the housing.\n5.Put a new fan in the\n  unoccupied space, being\n  careful that the front\n  (the side with a sticker)\n  of the fan faces out and\n  that the fan wire runs from\n  the bottom of the left side.\n6.Replace the fasteners (one\n  piece at a time), reconnect\n  power, swing the fan housing\n  back into place, and tighten\n  down the screw fasteners.");
                               else rv.jTextPaneerr.setText("1.Please check Fan2.");
                               }  
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure(Fan1", 0, 16) ) {
              	        boolean Bay12Fan = false; 
        			if (Bay12Fan) { System.out.println("Event="+RaidView.evtListModel.elementAt(checki).toString()); }
                               // Prints FAN1EN3 before it changes, only while EN3DEBUG is set.
                               if ( rv.EN3DEBUG) System.out.println("4115 f.FAN1EN3:"+ RaidView.f.FAN1EN3);
                               // The flag is chosen from the event text alone here. ErrorIconIFTR8
                               // runs for the same event afterwards when the panel was empty
                               // before, and it sets the flags again from the getFwVersion text.
                               // On a version not starting with "1.", the end state is FAN1EN3
                               // raised and FAN2EN3 lowered.
                               RaidView.f.POWEREN3 = true; RaidView.f.FAN1EN3 = false; RaidView.f.FAN2EN3 = true;
                               rv.updateEnclosure3();
                               if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Loosen the screw fasteners\n  on the fan housing. They\n  are on the left side of\n  the rear panel. Open the\n  housing by rotating it\n  from left to right so that\n  the connectors and fasteners\n  for the fans are exposed.\n2.Disconnect power from the\n  faulty fan by unplugging\n  the small power connector\n  located rear-center of\n  each fan.\n3.There are plastic fasteners\n  at each corner of the fan\n  which must be removed\n  before the fan can be taken\n  out of the housing.\n  Removing the fasteners\n  requires first removing\n  the central post of the\n  fastener, followed by\n  removing the rest of it.\n  Repeat this for all four\n  fasteners.\n4.Now slide the fan out of\n  the housing.\n5.Put a new fan in the\n  unoccupied space, being\n  careful that the front\n  (the side with a sticker)\n  of the fan faces out and\n  that the fan wire runs from\n  the bottom of the left side.\n6.Replace the fasteners (one\n  piece at a time), reconnect\n  power, swing the fan housing\n  back into place, and tighten\n  down the screw fasteners.");
                               else rv.jTextPaneerr.setText("1.Please check Fan1.");
                               }  
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Failure()", 0, 13) ) {
                              // Empty parentheses set rv.fan, one of the flags the end-of-pass
                              // check reads. In this file only a "Fan Back On-line" event clears
                              // it, so the Ready label cannot come back before such an event
                              // arrives.
                              rv.fan= true;
                              rv.updateEnclosure3();
                              if ( GrmFrame.IFTFlag )
                                 rv.jTextPaneerr.setText("1.Loosen the screw fasteners\n  on the fan housing. They\n  are on the left side of\n  the rear panel. Open the\n  housing by rotating it\n  from left to right so that\n  the connectors and fasteners\n  for the fans are exposed.\n2.Disconnect power from the\n  faulty fan by unplugging\n  the small power connector\n  located rear-center of\n  each fan.\n3.There are plastic fasteners\n  at each corner of the fan\n  which must be removed\n  before the fan can be taken\n  out of the housing.\n  Removing the fasteners\n  requires first removing\n  the central post of the\n  fastener, followed by\n  removing the rest of it.\n  Repeat this for all four\n  fasteners.\n4.Now slide the fan out of\n  the housing.\n5.Put a new fan in the\n  unoccupied space, being\n  careful that the front\n  (the side with a sticker)\n  of the fan faces out and\n  that the fan wire runs from\n  the bottom of the left side.\n6.Replace the fasteners (one\n  piece at a time), reconnect\n  power, swing the fan housing\n  back into place, and tighten\n  down the screw fasteners.");
                              else rv.jTextPaneerr.setText("1.Please check Fan.");

                               }  
                             else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Alter", 0, 17) ) {
                               // Covers every Temperature Alter form, Board and CPU included,
                               // because the 17-character test ignores what follows. The red
                               // colouring of the Board and CPU labels is done separately further
                               // on and runs whatever num is.
                               rv.jTextPaneerr.setText("1.Please cool down Temperature.");
                               }  
                               else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "UPS AC Power Loss", 0, 17) ) {
                               // updateEnclosure3 is called with the enclosure flags unchanged.
                               // Whatever earlier events left in them stays in effect.
                               rv.updateEnclosure3();
                               rv.jTextPaneerr.setText("1.UPS Fail Error\n  Correction Procedure.");
                               }
                                 else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Rebuild Failed", 0, 14) ) {
                                  // Rebuild failures call updateEnclosure2, as drive failures do,
                                  // and set no flag.
                                  rv.updateEnclosure2();
                                  rv.jTextPaneerr.setText( "1.Please Rebuild RAID again\n  or create a new RAID" );
                                  }
                                   else if ( RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Logical Drive Init. Failed", 0, 26) ) {
                                  // Logical-drive initialisation failure is the last test of the
                                  // chain. Events matching none of these prefixes leave the help
                                  // pane and flags as they were.
                                  rv.updateEnclosure2();
                                  rv.jTextPaneerr.setText("1.Please create a new RAID.");
                                  }
                        }
                       // The colour changes sit outside the num test, so the Board labels turn red
                       // even while another failure is outstanding. Only a "Temperature Back to
                       // Normal(Board" event turns them black again.
                       if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Alter(Board", 0, 23))
                        {
			 RaidView.jLabeldsta2201.setForeground(Color.red); RaidView.jLabeldsta22011.setForeground(Color.red);
                       }
                       // CPU counterpart: both CPU labels turn red, and a "Temperature Back to
                       // Normal(CPU" event resets them.
                       if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Alter(CPU", 0, 21))
                        {
			 RaidView.jLabeldsta2204.setForeground(Color.red); RaidView.jLabeldsta22041.setForeground(Color.red);
                       }
                       // Decides whether the event becomes a card. The first test compares only 11
                       // characters, "Fan Failure", so it accepts every fan failure text, Fan3 and
                       // Fan4 forms included. "Temperature Alter" and "Power Source Unstable"
                       // likewise cover their longer forms. Events outside this list, recovery
                       // events included, add no card and leave num unchanged.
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
                         // num drops by one per card. Starting from 0, two failure events in a row
                         // leave it at -2. CardRemove raises it by one per card removed, and the
                         // end of the pass treats any negative value as open failures.
                         RaidView.num = RaidView.num -1;
                         // The card is a JLabel holding the event text after three spaces. It is
                         // added at the end of the panel under the name "   ". Appending keeps
                         // index 0 on the oldest card still present, and both describing methods
                         // read index 0.
                         rv.jPaneldsta2101.add("   ",new JLabel("   "+RaidView.evtListModel.elementAt(checki).toString()));
                         // ChangeErrMessage reads card 0, not the card just added. With an earlier
                         // card outstanding, the red label keeps naming the earlier failure.
                         RaidView.f.jLabelRedErr.setText("("+ChangeErrMessage()+")");
                         // The status label and tooltip are set only for the first outstanding
                         // failure. At -2 or below they keep the first card's text.
                         if ( RaidView.num==-1 ) {
                         rv.jLabeldsta2104.setText("   "+ChangeErrMessage()); rv.jPaneldsta2104.setToolTipText(ChangeErrMessage()); }
                         // ErrorIconIFTR8(0) sets tooltips, labels, help text and possibly
                         // enclosure flags from card 0. When the panel was empty before, card 0 is
                         // this event's own card. preaft is reset here as it is at the start of
                         // the help chain.
                         ErrorIconIFTR8(0); RaidView.preaft=0;
                         // The red label is written again after ErrorIconIFTR8, which puts its own
                         // wording into the same label. Where the two wordings differ,
                         // ChangeErrMessage's is the one left showing.
                         RaidView.f.jLabelRedErr.setText("("+ChangeErrMessage()+")");
                         boolean dbgnum = false;
                         if (dbgnum) {
                          System.out.println("String=" +RaidView.evtListModel.elementAt(checki).toString());
                          System.out.println("rv.num-- = " +RaidView.num);
                         }
                        }
                        // Runs for every new event, failure or not. It removes the card, if any,
                        // that a recovery event answers, and raises num once per card removed.
                        // These increments happen before the recovery block resets a non-negative
                        // num to 0.
                        CardRemove(checki);  
			// Board and CPU returns turn the labels coloured red earlier back to black and clear
			// RaidView.temperature. The plain "Temperature Back to Normal()" form clears
			// rv.temperaturee instead, one of the flags the Ready check reads.
			if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Back to Normal(Board", 0, 32))
			{ RaidView.jLabeldsta2201.setForeground(new Color(0,0,0)); RaidView.jLabeldsta22011.setForeground(new Color(0,0,0)); RaidView.temperature = false;}
			if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Back to Normal(CPU", 0, 30))
			{ RaidView.jLabeldsta2204.setForeground(new Color(0,0,0)); RaidView.jLabeldsta22041.setForeground(new Color(0,0,0)); RaidView.temperature = false;}
			if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Temperature Back to Normal()", 0, 28))
			{ rv.temperaturee = false; }
                       // Clears rv.fan, which a "Fan Failure()" event sets. The 16-character test
                       // matches every "Fan Back On-line" form, so the return of any single
                       // numbered fan clears it as well.
                       if(RaidView.evtListModel.elementAt(checki).toString().regionMatches(0, "Fan Back On-line", 0, 16))
			{  rv.fan= false; }
                        // Recovery events. The scan texts are tested at positions 18 and 19 rather
                        // than at the start, the same positions CardRemove uses; a scan text
                        // anywhere else is not treated as recovery here. Every other recovery text
                        // is a prefix test at position 0.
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
                          // When cards remain after CardRemove, card 0 is described again, so the
                          // labels and help show the oldest failure still open instead of the one
                          // just cleared. The count test keeps getComponent(0) from throwing when
                          // the last card was just removed.
                          if (rv.jPaneldsta2101.getComponentCount()>0) { ErrorIconIFTR8(0);RaidView.preaft=0;
                            // Rewrites the red label after ErrorIconIFTR8, as is done when a card
                            // is added, so ChangeErrMessage's wording stays on top.
                            RaidView.f.jLabelRedErr.setText("("+ChangeErrMessage()+")");
                            }

                           // The sleep and both selection calls share one try. An
                           // InterruptedException from the sleep therefore skips the setSelected
                           // calls, and it is dropped by the empty catch.
                           try{ 
                               // The calling thread pauses 500 ms for each recovery event, so a
                               // pass holding ten recovery events takes at least five seconds
                               // longer.
                               java.lang.Thread.sleep(500); // Sleep 500 msec
                               // Deselects and then reselects the view, leaving it selected. If
                               // the first call throws, the second is skipped and the catch drops
                               // the exception.
                               rv.setSelected(false);
                               rv.setSelected(true);
                           }
                           catch(Exception e1){}
                          // A positive num left by CardRemove is pulled back to 0 so it cannot
                          // offset a later failure. For example, on a version starting with "1.",
                          // "Fan Back On-line(Fan1 Found)" can remove two cards and take num from
                          // -1 to +1.
                          if ( RaidView.num>=0){ RaidView.num=0;
                          }
                        }
                       } 
                      }
		 }
                // Settles the status once per pass. When num is zero or more, the state comes from
                // the view's flags and the panel is emptied. When num is negative, the view goes
                // to the Error state and the cards are kept for the next pass.
                if (RaidView.num>=0)
                 { RaidView.num=0;
                   // Every listed flag must be false for Ready. Any single true flag gives Error
                   // even with no cards, so flags set by other code, such as the disk or i2c
                   // flags, keep the Error label up after every card is gone.
                   if (rv.iserror==false && rv.diskerror==false && rv.islderror==false && rv.temperatureb==false && rv.temperaturec==false && rv.temperaturee==false 
                       && rv.voltage33==false && rv.voltage5==false && rv.voltage12==false && rv.power==false
                       && rv.fan0==false && rv.fan1==false && rv.fan==false && rv.i2c5v==false && rv.i2c12v==false && rv.i2cfan1==false
                       && rv.i2cfan2==false && rv.i2cfan3==false && rv.i2cfan4==false && rv.i2cacpower==false && rv.i2cbattery==false
                       && rv.i2cp1fan==false && rv.i2cp2fan==false && rv.i2ctemp1==false && rv.i2ctemp2==false && rv.i2ctemp3==false
                       && rv.i2ctemp4==false ) 
                   {
                     // Ready state: isready is set and iserror is cleared.
                     RaidView.isready = true; RaidView.iserror=false;
                     // While rv.iscreate is true the status label is left alone. Otherwise it
                     // becomes a bold, 18-point, green "Ready!", style 1 being Font.BOLD.
                     if (rv.iscreate!=true){ rv.jLabel21031.setFont(new java.awt.Font("Dialog", 1, 18)); rv.jLabel21031.setForeground(new Color(0, 180, 0)); rv.jLabel21031.setText("Ready!");}
                    
                    } else { RaidView.isready = false; RaidView.iserror=true; RaidView.f.jLabelRed.setForeground(Color.red); RaidView.f.jLabelRed.setText("o"); RaidView.f.jLabelRedT.setForeground(Color.black); RaidView.jLabellay897.setForeground(Color.red); RaidView.jLabellay897.setText("o"); if (rv.iscreate!=true){ rv.jLabel21031.setFont(new java.awt.Font("Dialog", 1, 18)); rv.jLabel21031.setForeground(Color.red); rv.jLabel21031.setText("Error!");}}
                // Every card is dropped here whichever flags are set, so an Error label can stand
                // over an empty panel. num is already 0, which matches the empty panel.
                rv.jPaneldsta2101.removeAll();
                // The same flag test as above without rv.iserror and rv.islderror. When every
                // listed flag is false, the status label, help pane and red label are cleared,
                // even if one of those two flags still gives Error.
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

  // Scans the event text of the given component for known failure messages
  // (at several fixed offsets) and shows the first matching error with its hints.
  void ErrorIconIFTR8 (int index) {//index is component index
    // Each group below tests one message at the same 16 offsets into the component's toString(),
    // always in the same order. AWT builds that string from the class name, the bounds and further
    // parameters before the message, so the message's start moves with their lengths (on Java 17
    // it is 248 for the card shown and 255 for a hidden one). Text
    // starting at any other offset is not recognized, so a new offset has to be added to every
    // group. regionMatches returns false rather than throwing when offset plus length runs past
    // the end: a 19-character test at offset 244 needs at least 263 characters, so a short string
    // fails every test. The groups nest, so the first group that matches decides the display and
    // no later group is tested. getComponent throws ArrayIndexOutOfBoundsException when index is
    // outside the panel's components.
    if(!(
       rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Unit1 Removed",0,19)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power1,value=-",0,36)
    ))
    {
      // Reached when card 0 matched neither Power Unit1 Removed nor the Power1 ",value=-" form. A
      // match leads to the Power Unit1 Failure Detected branch at the far end of the nesting. This
      // group must stay ahead of the "Power Source Unstable(Power1" group, which would also catch
      // the Malfunction form and show Power1 Source Unstable instead.
      if(!(
         rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Unit1 Failure Detected",0,28)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power1 Malfunction",0,40)
      ))
      {
      // Power2 counterpart of the first group: Power Unit2 Removed or the Power2 ",value=-" form
      // leads to the Power Unit2 Removed branch. The ",value=-" form starts with the shorter
      // Power2 prefix, so it too must be tested before that prefix's group.
      if(!(
         rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Unit2 Removed",0,19)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power2,value=-",0,36))) {
         // Power Unit2 Failure Detected or the Power2 Malfunction form leads to the Power Unit2
         // Failure Detected branch. Like the three groups before it, it lowers POWEREN3 and raises
         // both fan flags.
         if
        (!(
         rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Unit2 Failure Detected",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power2 Malfunction",0,40)
        ))
        {
          // Remaining "Power Source Unstable(Power1" texts, those not caught by the removed, value
          // and malfunction groups, lead to the Power1 Source Unstable branch.
          if(!(
            rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power1",0,28)
          ))
          {
            // Remaining "Power Source Unstable(Power2" texts lead to the Power2 Source Unstable
            // branch. The generic "Power Source Unstable" group comes far later, so only texts
            // naming neither supply reach it.
            if (!(
            	rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power2",0,28)
            ))
            {
              // Fan1 Not Present or Malfunction leads to the Front Right Fan1 branch. That branch
              // and the Fan2 to Fan4 and UPS1 branches set only the status label, red label and
              // help. They leave tooltips and enclosure flags as an earlier call set them.
              if(!(
            		rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan1 Not Present)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan1 Malfunction)",0,29)))
              {
                // Fan2 Not Present or Malfunction leads to the Front Left Fan2 branch. Other Fan2
                // texts go on to the "Fan Failure(Fan2" group, which lowers FAN2EN3.
                if(!(
                	  rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan2 Not Present)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan2 Malfunction)",0,29)))
                {
                  // Fan3 Not Present or Malfunction leads to the Back Right Fan3 branch. No later
                  // group names Fan3, so any other Fan3 text matches nothing here.
                  if(!(
                		  rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan3 Not Present)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan3 Malfunction)",0,29)))
                  {
                    // Fan4 Not Present or Malfunction leads to the Top Center Fan4 branch. Like
                    // Fan3, Fan4 has no generic group further in.
                    if(!(
                    		rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan4 Not Present)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan4 Malfunction)",0,29)))
                    {
                      // The full 48-character UPS1 text is tested here, well before the generic
                      // "UPS AC Power Loss" group, which it would otherwise match. A match leads
                      // to the UPS Battery branch.
                      if(!(
                    		  rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)))
                      {
                        // IDE Drive Failed leads to a branch that calls updateEnclosure2 and shows
                        // the drive replacement help.
                        if(!(
                        		rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"IDE Drive Failed",0,16)))
                        {
                          // A SCSI Drive Failed card gets the same tooltips, labels and help text
                          // as an IDE card, and also calls updateEnclosure2.
                          if(!(
                              rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"SCSI Drive Failed",0,17)))
                          {
                            // "Fan Failure(Fan2" texts left after the Malfunction and Not Present
                            // forms lead to the Fan2 branch. That branch lowers FAN2EN3 whatever
                            // the getFwVersion text is.
                            if(!(
                            		rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan2",0,16)))
                            {
                              // "Fan Failure(Fan1" texts left after the specific Fan1 forms lead
                              // to the branch that chooses Fan1 or Fan2 wording and flags from the
                              // getFwVersion text.
                              if(!(
                            	  rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan1",0,16)))
                              {
                                // "Fan Failure(Fan0" leads to a branch showing Fan1 wording and
                                // lowering FAN1EN3. This matches CardRemove, where a Fan0 return
                                // raises FAN1EN3 on versions not starting with "1.".
                                if(!(
                              		rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan0",0,16)))
                                {
                                	 // "Fan Failure()" with empty parentheses leads to the
                                	 // unnumbered Fan Failure branch. It calls updateEnclosure3
                                	 // without lowering any fan flag.
                                	 if(!(
                                         rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Fan Failure()",0,13)
                                         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Fan Failure()",0,13)
                                         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure()",0,13)))
                                    {
                                        // Generic UPS loss, reached by UPS texts other than the
                                        // full UPS1 form. Its branch changes no flag and makes no
                                        // enclosure call.
                                        if(!(
                                        		rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"UPS AC Power Loss",0,17)))
                                        {
                                            // "Temperature Alter(Board" leads to the Board
                                            // temperature branch, which sets only labels and help
                                            // text.
                                            if(!(
                                            		rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Temperature Alter(Board",0,23)))
                                            {
                                                // "Temperature Alter(CPU" leads to the CPU
                                                // temperature branch, which likewise changes no
                                                // flag.
                                                if(!(
                                                		rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Temperature Alter(CPU",0,21)))
                                                {
                                                    // "Temperature Alter()" with empty parentheses leads
                                                    // to the branch worded as Enclosure temperature.
                                                    if(!(
                                                    	  rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Temperature Alter()",0,19)))
                                                    {
                                                        // Power texts naming neither Power1 nor Power2 lead
                                                        // to the generic power branch. It sets the same
                                                        // three flags as the numbered power branches.
                                                        if(!(
                                                        		rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable",0,21)))
                                                        {
                                                            // "Rebuild Failed" leads to the rebuild branch,
                                                            // which calls updateEnclosure2.
                                                            if(!(
                                                                    rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Rebuild Failed",0,14)
                                                                ))
                                                        {
                                                          // The last group. A card matching none of the
                                                          // groups, for example one whose message starts at an
                                                          // offset not in the list, falls to the plain return.
                                                          if(!(
                                                                  rv.jPaneldsta2101.getComponent(index).toString().regionMatches(229,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(228,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(235,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(223,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(230,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(220,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(227,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(237,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(244,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(248,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(255,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Logical Drive Init. Failed",0,26)
                                                                ))
                                                        {
                                                            // No group matched, so nothing is changed. The
                                                            // tooltips, labels and help text keep whatever the
                                                            // previous call set.
                                                            return;
                                                          } // Logical Drive Init. Failed
                                                          else {
                                                              // Tooltips, status label, red label and help pane
                                                              // are set in that order. Both callers in
                                                              // updateEvtDataIFTR8 overwrite the red label with
                                                              // ChangeErrMessage's result right after this method
                                                              // returns.
                                                              rv.jPaneldsta2101.setToolTipText("Init. Failed");
                                                              rv.jPaneldsta2104.setToolTipText("Init. Failed");
                                                              rv.jLabeldsta2104.setText("   Init. Failed");
                                                        	  RaidView.f.jLabelRedErr.setText("(Init. Failed)");
                                                              // Logical-drive failures call updateEnclosure2, as
                                                              // in the help chain of updateEvtDataIFTR8, and set
                                                              // no flag.
                                                              rv.updateEnclosure2();
                                                              rv.jTextPaneerr.setText("1.Please create a new RAID.");
                                                              // Each matched branch returns at its end. Control
                                                              // never comes back out through the enclosing else
                                                              // blocks.
                                                              return;
                                                          }
                                                        } // Rebuild Failed
                                                      else {
                                                          // Same steps as the initialisation branch with
                                                          // Rebuild wording. The help text offers a new
                                                          // rebuild or a new RAID.
                                                          rv.jPaneldsta2101.setToolTipText("Rebuild Failed");
                                                          rv.jPaneldsta2104.setToolTipText("Rebuild Failed");
                                                          rv.jLabeldsta2104.setText("   Rebuild Failed");
                                                          RaidView.f.jLabelRedErr.setText("(Rebuild Failed)");
                                                          rv.updateEnclosure2();
                                                          rv.jTextPaneerr.setText("1.Please Rebuild RAID again\n  or create a new RAID");
                                                          return;
                                                        }
                                                  } // Power Source Unstable
                                            	else {
                                                    // Generic power branch: the tooltips and labels name
                                                    // no supply, and the short help text when IFTFlag is
                                                    // off says only "Power".
                                                    rv.jPaneldsta2101.setToolTipText("Power Source Unstable");
                                                    rv.jPaneldsta2104.setToolTipText("Power Source Unstable");
                                                    rv.jLabeldsta2104.setText("   Power Source Unstable");
                                                    RaidView.f.jLabelRedErr.setText("(Power Source Unstable)");
                                                    // POWEREN3 is lowered and both fan flags are raised
                                                    // before updateEnclosure3 is called. The call
                                                    // therefore sees the power-failure setting, whatever
                                                    // fan flags earlier events had lowered.
                                                    RaidView.f.POWEREN3=false;
                                                    RaidView.f.FAN1EN3=true;
                                                    RaidView.f.FAN2EN3=true;
                                                    rv.updateEnclosure3();
                                                    // Long procedure when GrmFrame.IFTFlag is set, one
                                                    // line otherwise. The same choice is made in every
                                                    // power, fan and drive branch.
                                                    if(GrmFrame.IFTFlag) {
                                                    rv.jTextPaneerr.setText
                                                    (
                                                    "1.Each power supply has a\n"+
                                                    "  status LED. The LED is\n"+
                                                    "  green when the power\n"+
                                                    "  supply is operating\n"+
                                                    "  properly and turns amber\n"+
                                                    "  if the power supply fails.\n"+
                                                    "2.To replace a failed power\n"+
                                                    "  supply, raise the handle\n"+
                                                    "  on the failed unit, squeeze\n"+
                                                    "  the catch on the left side\n"+
                                                    "  of the unit to release it,\n"+
                                                    "  and gently pull the power\n"+
                                                    "  supply out of the enclosure.\n"+
                                                    "3.A new power supply can\n"+
                                                    "  then just be gently slid\n"+
                                                    "  into the unoccupied space.\n"+
                                                    "  When it is fully inserted,\n"+
                                                    "  its fans will start up and\n"+
                                                    "  its LED should light green."
                                                    );
                                                    }
                                                    else
                                                    rv.jTextPaneerr.setText
                                                    (
                                                    "1.Please check Power"
                                                    );
                                                    // The early returns keep the outer else blocks from
                                                    // running further steps. Only the Power Unit1
                                                    // Removed branch at the outermost level reaches the
                                                    // method's end without a return.
                                                    return;
                                                }
                                            }// Temperature Alter(Enclosure)
                                            else {
                                              // The "Temperature Alter()" card is shown as
                                              // Enclosure temperature. The status label starts
                                              // with one space where the other branches use three.
                                              rv.jPaneldsta2101.setToolTipText("Temperature Alter");
                                              rv.jPaneldsta2104.setToolTipText("Temperature Alter");
                                              rv.jLabeldsta2104.setText(" Temperature Alter(Enclosure)");
                                              RaidView.f.jLabelRedErr.setText("(Temperature Alter(Enclosure))");
                                              rv.jTextPaneerr.setText
                                              (
                                                  "1.Please cool down\n"+
                                                  "  Enclosure Temperature"
                                      		  );
                                          	// No enclosure call and no flag change for temperature
                                          	// branches. The enclosure state stays as earlier
                                          	// events left it.
                                          	return;
                                            }
                                        } // Temperature Alter(CPU)
                                        else {
                                          // CPU temperature branch: tooltips and labels name the
                                          // CPU, and the help asks to cool the CPU.
                                          rv.jPaneldsta2101.setToolTipText("Temperature Alter(CPU)");
                                          rv.jPaneldsta2104.setToolTipText("Temperature Alter(CPU)");
                                          rv.jLabeldsta2104.setText("   Temperature Alter(CPU)");
                                          RaidView.f.jLabelRedErr.setText("(Temperature Alter(CPU))");
                                          rv.jTextPaneerr.setText
                                          (
                                              "1.Please cool down\n"+
                                              "  CPU Temperature"
                                  		  );
                                      	return;
                                        }
                                    } // Temperature Alter(Board)
                                  else {
                                      // Board temperature branch, built the same way as the CPU
                                      // one.
                                      rv.jPaneldsta2101.setToolTipText("Temperature Alter(Board)");
                                      rv.jPaneldsta2104.setToolTipText("Temperature Alter(Board)");
                                      rv.jLabeldsta2104.setText("   Temperature Alter(Board)");
                                      RaidView.f.jLabelRedErr.setText("(Temperature Alter(Board))");
                                      rv.jTextPaneerr.setText
                                      (
                                          "1.Please cool down\n"+
                                          "  Board Temperature"
                                		  );
                                  	return;
                                    }
                                } // UPS AC Power Loss
                                else {
                                  // Generic UPS loss: labels and a two-line help text, with no
                                  // flag change or enclosure call.
                                  rv.jPaneldsta2101.setToolTipText("UPS AC Power Loss");
                                  rv.jPaneldsta2104.setToolTipText("UPS AC Power Loss");
                                  rv.jLabeldsta2104.setText("   UPS AC Power Loss");
                                  RaidView.f.jLabelRedErr.setText("(UPS AC Power Loss)");
                                  rv.jTextPaneerr.setText
                                  (
                                    "1.UPS AC Power Loss Error\n"+
                                    "  Correction Procedure "
                                	);
                              		return;
                                }
                              }// Fan Failure()
                              else {
                                // Unnumbered fan failure: tooltips and labels say "Fan Failure"
                                // with no fan number.
                                rv.jPaneldsta2101.setToolTipText("Fan Failure");
                                rv.jPaneldsta2104.setToolTipText("Fan Failure");
                                rv.jLabeldsta2104.setText("   Fan Failure");
                                RaidView.f.jLabelRedErr.setText("(Fan Failure)");
                                // updateEnclosure3 is called without lowering any fan flag, so the
                                // flags keep the values earlier events gave them.
                                rv.updateEnclosure3();
                                if(GrmFrame.IFTFlag) {
                                rv.jTextPaneerr.setText
                                (
                                    "1.Loosen the screw fasteners\n"+
                                    "  on the fan housing. They\n"+
                                    "  are on the left side of\n"+
                                    "  the rear panel. Open the\n"+
                                    "  housing by rotating it\n"+
                                    "  from left to right so that\n"+
                                    "  the connectors and fasteners\n"+
                                    "  for the fans are exposed.\n"+
                                    "2.Disconnect power from the\n"+
                                    "  faulty fan by unplugging\n"+
                                    "  the small power connector\n"+
                                    "  located rear-center of\n"+
                                    "  each fan.\n"+
                                    "3.There are plastic fasteners\n"+
                                    "  at each corner of the fan\n"+
                                    "  which must be removed\n"+
                                    "  before the fan can be taken\n"+
                                    "  out of the housing.\n"+
                                    "  Removing the fasteners\n"+
                                    "  requires first removing\n"+
                                    "  the central post of the\n"+
                                    "  fastener, followed by\n"+
                                    "  removing the rest of it.\n"+
                                    "  Repeat this for all four\n"+
                                    "  fasteners.\n"+
                                    "4.Now slide the fan out of\n"+
                                    "  the housing.\n"+
                                    "5.Put a new fan in the\n"+
                                    "  unoccupied space, being\n"+
                                    "  careful that the front\n"+
                                    "  (the side with a sticker)\n"+
                                    "  of the fan faces out and\n"+
                                    "  that the fan wire runs from\n"+
                                    "  the bottom of the left side.\n"+
                                    "6.Replace the fasteners (one\n"+
                                    "  piece at a time), reconnect\n"+
                                    "  power, swing the fan housing\n"+
                                    "  back into place, and tighten\n"+
                                    "  down the screw fasteners."
                              		);
                                }
                              	else
                              	rv.jTextPaneerr.setText
                              	(
                              	"1.Please check Fan."
                                );
                          	// Returns after the help text, whichever form IFTFlag chose.
                          	return;
                              }
                            }// Fan Failure(Fan0
                            else {
                              // The Fan0 card is shown with Fan1 wording. On versions not starting
                              // with "1.", Fan0 and FAN1EN3 belong together, as in CardRemove.
                              rv.jPaneldsta2101.setToolTipText("Fan Failure(Fan1)");
                              rv.jPaneldsta2104.setToolTipText("Fan Failure(Fan1)");
                              rv.jLabeldsta2104.setText("   Fan Failure(Fan1)");
                              RaidView.f.jLabelRedErr.setText("(Fan Failure(Fan1))");
                              // Prints the flag before it changes, only while EN3DEBUG is set.
                              if(rv.EN3DEBUG)
                              	System.out.println("16996 f.FAN1EN3:"+RaidView.f.FAN1EN3);
                              // POWEREN3 and FAN2EN3 are raised and FAN1EN3 lowered before
                              // updateEnclosure3. A power flag lowered earlier is therefore
                              // cleared by this fan card.
                              RaidView.f.POWEREN3=true;
                              RaidView.f.FAN1EN3=false;
                              RaidView.f.FAN2EN3=true;
                              rv.updateEnclosure3();
                              if(GrmFrame.IFTFlag) {
                              rv.jTextPaneerr.setText
                              (
                                  "1.Loosen the screw fasteners\n"+
                                  "  on the fan housing. They\n"+
                                  "  are on the left side of\n"+
                                  "  the rear panel. Open the\n"+
                                  "  housing by rotating it\n"+
                                  "  from left to right so that\n"+
                                  "  the connectors and fasteners\n"+
                                  "  for the fans are exposed.\n"+
                                  "2.Disconnect power from the\n"+
                                  "  faulty fan by unplugging\n"+
                                  "  the small power connector\n"+
                                  "  located rear-center of\n"+
                                  "  each fan.\n"+
                                  "3.There are plastic fasteners\n"+
                                  "  at each corner of the fan\n"+
                                  "  which must be removed\n"+
                                  "  before the fan can be taken\n"+
                                  "  out of the housing.\n"+
                                  "  Removing the fasteners\n"+
                                  "  requires first removing\n"+
                                  "  the central post of the\n"+
                                  "  fastener, followed by\n"+
                                  "  removing the rest of it.\n"+
                                  "  Repeat this for all four\n"+
                                  "  fasteners.\n"+
                                  "4.Now slide the fan out of\n"+
                                  "  the housing.\n"+
                                  "5.Put a new fan in the\n"+
                                  "  unoccupied space, being\n"+
                                  "  careful that the front\n"+
                                  "  (the side with a sticker)\n"+
                                  "  of the fan faces out and\n"+
                                  "  that the fan wire runs from\n"+
                                  "  the bottom of the left side.\n"+
                                  "6.Replace the fasteners (one\n"+
                                  "  piece at a time), reconnect\n"+
                                  "  power, swing the fan housing\n"+
                                  "  back into place, and tighten\n"+
                                  "  down the screw fasteners."
                            	);
                              }  else {
                              rv.jTextPaneerr.setText
                              (
                            	"1.Please check Fan1."
                              	);
                              }
                       	// Returns after the help text has been set.
                       	return;
                            }
                          }// Fan Failure(Fan1: firmware 1.x reports Fan1, later ones Fan2
                          else {
                        	 // str1 holds "1.", and a two-character regionMatches at position 0 on
                        	 // the version text is a prefix test. When the text does not start
                        	 // with "1.", the Fan2 wording is shown and FAN2EN3 lowered. Otherwise
                        	 // the Fan1 wording is shown and FAN1EN3 lowered. Both cases share the
                        	 // long help text.
                        	 String str,str1="1.";
                        	 str=ctlr.getFwVersion().toString();
                        	 if(!str.regionMatches(0,str1,0,2))
                        	 {
                        		 // Version text not starting with "1.": the tooltips and labels
                        		 // name Fan2.
                        		 rv.jPaneldsta2101.setToolTipText("Fan Failure(Fan2)");
                        		 rv.jPaneldsta2104.setToolTipText("Fan Failure(Fan2)");
                        		 rv.jLabeldsta2104.setText("   Fan Failure(Fan2)");
                        		 RaidView.f.jLabelRedErr.setText("(Fan Failure(Fan2))");
                        		 if(rv.EN3DEBUG)
                                System.out.println("16996 f.FAN2EN3:"+RaidView.f.FAN2EN3);
                        		 // Only FAN2EN3 is lowered; the other two flags are raised before
                        		 // updateEnclosure3.
                        		 RaidView.f.POWEREN3=true;
                        		 RaidView.f.FAN1EN3=true;
                        		 RaidView.f.FAN2EN3=false;
                        		 rv.updateEnclosure3();
                        	 }
                        	 else
                        	 {
                        		 // Version text starting with "1.": the tooltips and labels name
                        		 // Fan1.
                        		 rv.jPaneldsta2101.setToolTipText("Fan Failure(Fan1)");
                        		 rv.jPaneldsta2104.setToolTipText("Fan Failure(Fan1)");
                        		 rv.jLabeldsta2104.setText("   Fan Failure(Fan1)");
                        		 RaidView.f.jLabelRedErr.setText("(Fan Failure(Fan1))");
                        		 if(rv.EN3DEBUG)
                                	System.out.println("16996 f.FAN1EN3:"+RaidView.f.FAN1EN3);
                                  // Only FAN1EN3 is lowered; POWEREN3 and FAN2EN3 are raised
                                  // before updateEnclosure3.
                                  RaidView.f.POWEREN3=true;
                                  RaidView.f.FAN1EN3=false;
                                  RaidView.f.FAN2EN3=true;
                                  rv.updateEnclosure3();
                        	 }
                        	 // The long help text is the same for both fan numbers, so it is set
                        	 // once after the version choice.
                        	 if(GrmFrame.IFTFlag) {
                        	 rv.jTextPaneerr.setText
                        	 (
                        		"1.Loosen the screw fasteners\n"+
                                "  on the fan housing. They\n"+
                                "  are on the left side of\n"+
                                "  the rear panel. Open the\n"+
                                "  housing by rotating it\n"+
                                "  from left to right so that\n"+
                                "  the connectors and fasteners\n"+
                                "  for the fans are exposed.\n"+
                                "2.Disconnect power from the\n"+
                                "  faulty fan by unplugging\n"+
                                "  the small power connector\n"+
                                "  located rear-center of\n"+
                                "  each fan.\n"+
                                "3.There are plastic fasteners\n"+
                                "  at each corner of the fan\n"+
                                "  which must be removed\n"+
                                "  before the fan can be taken\n"+
                                "  out of the housing.\n"+
                                "  Removing the fasteners\n"+
                                "  requires first removing\n"+
                                "  the central post of the\n"+
                                "  fastener, followed by\n"+
                                "  removing the rest of it.\n"+
                                "  Repeat this for all four\n"+
                                "  fasteners.\n"+
                                "4.Now slide the fan out of\n"+
                                "  the housing.\n"+
                                "5.Put a new fan in the\n"+
                                "  unoccupied space, being\n"+
                                "  careful that the front\n"+
                                "  (the side with a sticker)\n"+
                                "  of the fan faces out and\n"+
                                "  that the fan wire runs from\n"+
                                "  the bottom of the left side.\n"+
                                "6.Replace the fasteners (one\n"+
                                "  piece at a time), reconnect\n"+
                                "  power, swing the fan housing\n"+
                                "  back into place, and tighten\n"+
                                "  down the screw fasteners."
                    		  );
                        	 }
                        	 else {
                             	// The version is read again for the short text instead of reusing
                             	// str. The short text names the same fan as the labels as long as
                             	// the version text has not changed between the two reads.
                             	str=ctlr.getFwVersion().toString();
                                if(!str.regionMatches(0,str1,0,2))
                                {
                                 rv.jTextPaneerr.setText
                                 (
                                	"1.Please check Fan2."
                                	);
                                }
                                else {
                                    rv.jTextPaneerr.setText (
                                    	"1.Please check Fan1."
                                    	);}
                           	      }
                          	// Single return for both version cases.
                          	return;
                          }
                        }// Fan Failure(Fan2
                        else {
                          // Fan2 branch. FAN2EN3 is lowered whatever the version text is, with
                          // POWEREN3 and FAN1EN3 raised.
                          rv.jPaneldsta2101.setToolTipText("Fan Failure(Fan2)");
                          rv.jPaneldsta2104.setToolTipText("Fan Failure(Fan2)");
                          rv.jLabeldsta2104.setText("   Fan Failure(Fan2)");
                          RaidView.f.jLabelRedErr.setText("(Fan Failure(Fan2))");
                          RaidView.f.POWEREN3=true;
                          RaidView.f.FAN1EN3=true;
                          RaidView.f.FAN2EN3=false;
                          rv.updateEnclosure3();
                          if(GrmFrame.IFTFlag) {
                          rv.jTextPaneerr.setText
                          (
                              "1.Loosen the screw fasteners\n"+
                              "  on the fan housing. They\n"+
                              "  are on the left side of\n"+
                              "  the rear panel. Open the\n"+
                              "  housing by rotating it\n"+
                              "  from left to right so that\n"+
                              "  the connectors and fasteners\n"+
                              "  for the fans are exposed.\n"+
                              "2.Disconnect power from the\n"+
                              "  faulty fan by unplugging\n"+
                              "  the small power connector\n"+
                              "  located rear-center of\n"+
                              "  each fan.\n"+
                              "3.There are plastic fasteners\n"+
                              "  at each corner of the fan\n"+
                              "  which must be removed\n"+
                              "  before the fan can be taken\n"+
                              "  out of the housing.\n"+
                              "  Removing the fasteners\n"+
                              "  requires first removing\n"+
                              "  the central post of the\n"+
                              "  fastener, followed by\n"+
                              "  removing the rest of it.\n"+
                              "  Repeat this for all four\n"+
                              "  fasteners.\n"+
                              "4.Now slide the fan out of\n"+
                              "  the housing.\n"+
                              "5.Put a new fan in the\n"+
                              "  unoccupied space, being\n"+
                              "  careful that the front\n"+
                              "  (the side with a sticker)\n"+
                              "  of the fan faces out and\n"+
                              "  that the fan wire runs from\n"+
                              "  the bottom of the left side.\n"+
                              "6.Replace the fasteners (one\n"+
                              "  piece at a time), reconnect\n"+
                              "  power, swing the fan housing\n"+
                              "  back into place, and tighten\n"+
                              "  down the screw fasteners."
                          );
                          }
                          else
                          rv.jTextPaneerr.setText
                          (
                          "1.Please check Fan2."
                          );
                        // Returns after the Fan2 help text.
                        return;
                        }
                      }// SCSI Drive Failed
                      else {
                        // The SCSI card's branch: tooltips, labels and help text are those of the
                        // IDE branch, and updateEnclosure2 is called.
                        rv.jPaneldsta2101.setToolTipText("IDE Drive Failed");
                        rv.jPaneldsta2104.setToolTipText("IDE Drive Failed");
                        rv.jLabeldsta2104.setText("   IDE Drive Failed");
                        RaidView.f.jLabelRedErr.setText("(IDE Drive Failed)");
                        // updateEnclosure2 is called with no flag set before it, as in the drive
                        // branch of the help chain.
                        rv.updateEnclosure2();
                        if(GrmFrame.IFTFlag) {
                        rv.jTextPaneerr.setText
                        (
                 "1.Determine which drive has\n"+
                 "  failed by looking at the\n"+
                 "  error LEDs of each drive\n"+
                 "  bay. The failed drive red\n"+
                 "  failure LED should be lit.\n"+
                 "2.To remove a drive, open the\n"+
                 "  security door, press the\n"+
                 "  tray latch button to\n"+
                 "  release the catch and pull\n"+
                 "  the latch until the drive\n"+
                 "  is fully released, then\n"+
                 "  gently slide the drive out.\n"+
                 "3.Next, remove all four\n"+
                 "  mounting screws.\n"+
                 "4.Then flip the drive over\n"+
                 "  and disconnect the power\n"+
                 "  and data cables.\n"+
                 "5.Install a new drive by\n"+
                 "  repeating steps 2~4 in\n"+
                 "  reverse order (4, 3, 2)."
          	      );
                        }
                        else
                        rv.jTextPaneerr.setText
                        (
                        "1.Please check Disk."
                        );
                      // Returns once the drive help is set.
                      return;
                      }
                    }// IDE Drive Failed
                    else {
                      // IDE drive branch: drive tooltips and labels, updateEnclosure2, then the
                      // drive replacement help or the short disk text.
                      rv.jPaneldsta2101.setToolTipText("IDE Drive Failed");
                      rv.jPaneldsta2104.setToolTipText("IDE Drive Failed");
                      rv.jLabeldsta2104.setText("   IDE Drive Failed");
                      RaidView.f.jLabelRedErr.setText("(IDE Drive Failed)");
                      rv.updateEnclosure2();
                      if(GrmFrame.IFTFlag) {
                    	rv.jTextPaneerr.setText(
                  "1.Determine which drive has\n"+
           			"  failed by looking at the\n"+
                  "  error LEDs of each drive\n"+
                  "  bay. The failed drive red\n"+
                  "  failure LED should be lit.\n"+
                  "2.To remove a drive, open the\n"+
                  "  security door, press the\n"+
                  "  tray latch button to\n"+
                  "  release the catch and pull\n"+
                  "  the latch until the drive\n"+
                  "  is fully released, then\n"+
                  "  gently slide the drive out.\n"+
                  "3.Next, remove all four\n"+
                  "  mounting screws.\n"+
                  "4.Then flip the drive over\n"+
                  "  and disconnect the power\n"+
                  "  and data cables.\n"+
                  "5.Install a new drive by\n"+
                  "  repeating steps 2~4 in\n"+
                  "  reverse order (4, 3, 2)."
        		  );
                      }
                      else
                      rv.jTextPaneerr.setText(
                      "1.Please check Disk."
                      );
                  	// Returns once the drive help is set.
                  	return;
                    }
                  }// UPS1 AC power failure
                  else {
                    // The UPS1 branch sets no tooltips, so the panel and status tooltips keep the
                    // text of an earlier call.
                    rv.jLabeldsta2104.setText("   UPS Battery Failed");
                    RaidView.f.jLabelRedErr.setText("(UPS Battery Failed)");
                    rv.jTextPaneerr.setText
              		  (
                    "1.Please Check UPS Battery."
              		  );
                	// Returns with no flag or enclosure change.
                	return;
                  }
                }// Fan4 Failed
                else {
                  // Top centre Fan4: status label, red label and a one-line help, with no tooltip,
                  // flag or enclosure change.
                  rv.jLabeldsta2104.setText("   Top Center Fan4 Failed");
                  RaidView.f.jLabelRedErr.setText("(Top Center Fan4 Failed)");
                  rv.jTextPaneerr.setText
      		  (
            "1.Please Check Top Center Fan4."
      		  );
      		return;
                }

              }// Fan3 Failed
              else {
                // Back right Fan3: built like the Fan4 branch, with no tooltip or flag change.
                rv.jLabeldsta2104.setText("   Back Right Fan3 Failed");
                RaidView.f.jLabelRedErr.setText("(Back Right Fan3 Failed)");
                rv.jTextPaneerr.setText
    		  (
          "1.Please Check Back Right Fan3."
    		  );
    		return;
              }

            }// Fan2 Failed
            else {
              // Front left Fan2 for the Malfunction and Not Present forms. Unlike the "Fan
              // Failure(Fan2" branch, FAN2EN3 is not lowered here.
              rv.jLabeldsta2104.setText("   Front Left Fan2 Failed");
              RaidView.f.jLabelRedErr.setText("(Front Left Fan2 Failed)");
              rv.jTextPaneerr.setText
  		  (
        "1.Please Check Front Left Fan2."
  		  );
  		return;
            }

          }// Fan1 Failed
          else {
            // Front right Fan1 for the Malfunction and Not Present forms. FAN1EN3 is left as it
            // is.
            rv.jLabeldsta2104.setText("   Front Right Fan1 Failed");
            RaidView.f.jLabelRedErr.setText("(Front Right Fan1 Failed)");
            rv.jTextPaneerr.setText
		  (
      "1.Please Check Front Right Fan1."
		  );
      	return;
          }
        } // Power2 Source Unstable
        else {
          // Power2 Source Unstable branch. Its flags and help match the other power branches, and
          // the short text names Power2.
          rv.jPaneldsta2101.setToolTipText("Power2 Source Unstable");
          rv.jPaneldsta2104.setToolTipText("Power2 Source Unstable");
          rv.jLabeldsta2104.setText("   Power2 Source Unstable");
          RaidView.f.jLabelRedErr.setText("(Power2 Source Unstable)");
          // Power-failure setting written before updateEnclosure3.
          RaidView.f.POWEREN3=false;
          RaidView.f.FAN1EN3=true;
          RaidView.f.FAN2EN3=true;
          rv.updateEnclosure3();
          if(GrmFrame.IFTFlag) {
          rv.jTextPaneerr.setText
          (
          "1.Each power supply has a\n"+
          "  status LED. The LED is\n"+
          "  green when the power\n"+
          "  supply is operating\n"+
          "  properly and turns amber\n"+
          "  if the power supply fails.\n"+
          "2.To replace a failed power\n"+
          "  supply, raise the handle\n"+
          "  on the failed unit, squeeze\n"+
          "  the catch on the left side\n"+
          "  of the unit to release it,\n"+
          "  and gently pull the power\n"+
          "  supply out of the enclosure.\n"+
          "3.A new power supply can\n"+
          "  then just be gently slid\n"+
          "  into the unoccupied space.\n"+
          "  When it is fully inserted,\n"+
          "  its fans will start up and\n"+
          "  its LED should light green."
          );
          }
          else
          rv.jTextPaneerr.setText
          (
          "1.Please check Power2"
          );
      	// Returns after the help text.
      	return;
        }
        } // Power1 Source Unstable
        else {
          // Power1 Source Unstable branch, built like the Power2 one with Power1 wording.
          rv.jPaneldsta2101.setToolTipText("Power1 Source Unstable");
          rv.jPaneldsta2104.setToolTipText("Power1 Source Unstable");
          rv.jLabeldsta2104.setText("   Power1 Source Unstable");
          RaidView.f.jLabelRedErr.setText("(Power1 Source Unstable)");
          // Same three flags as every power branch.
          RaidView.f.POWEREN3=false;
          RaidView.f.FAN1EN3=true;
          RaidView.f.FAN2EN3=true;
          rv.updateEnclosure3();
          if(GrmFrame.IFTFlag) {
          rv.jTextPaneerr.setText
          (
          "1.Each power supply has a\n"+
          "  status LED. The LED is\n"+
          "  green when the power\n"+
          "  supply is operating\n"+
          "  properly and turns amber\n"+
          "  if the power supply fails.\n"+
          "2.To replace a failed power\n"+
          "  supply, raise the handle\n"+
          "  on the failed unit, squeeze\n"+
          "  the catch on the left side\n"+
          "  of the unit to release it,\n"+
          "  and gently pull the power\n"+
          "  supply out of the enclosure.\n"+
          "3.A new power supply can\n"+
          "  then just be gently slid\n"+
          "  into the unoccupied space.\n"+
          "  When it is fully inserted,\n"+
          "  its fans will start up and\n"+
          "  its LED should light green."
          );
          }
          else
          rv.jTextPaneerr.setText
          (
          "1.Please check Power1"
          );
      	// Returns after the help text.
      	return;
        }
        } // Power Unit2 Failure Detected
        else {
          // Power Unit2 Failure Detected branch, also reached by the Power2 Malfunction form.
          rv.jPaneldsta2101.setToolTipText("Power Unit2 Failure Detected");
          rv.jPaneldsta2104.setToolTipText("Power Unit2 Failure Detected");
          rv.jLabeldsta2104.setText("   Power Unit2 Failure Detected");
          RaidView.f.jLabelRedErr.setText("(Power Unit2 Failure Detected)");
          // Power-failure setting written before updateEnclosure3.
          RaidView.f.POWEREN3=false;
          RaidView.f.FAN1EN3=true;
          RaidView.f.FAN2EN3=true;
          rv.updateEnclosure3();
          if(GrmFrame.IFTFlag) {
          rv.jTextPaneerr.setText
          (
          "1.Each power supply has a\n"+
          "  status LED. The LED is\n"+
          "  green when the power\n"+
          "  supply is operating\n"+
          "  properly and turns amber\n"+
          "  if the power supply fails.\n"+
          "2.To replace a failed power\n"+
          "  supply, raise the handle\n"+
          "  on the failed unit, squeeze\n"+
          "  the catch on the left side\n"+
          "  of the unit to release it,\n"+
          "  and gently pull the power\n"+
          "  supply out of the enclosure.\n"+
          "3.A new power supply can\n"+
          "  then just be gently slid\n"+
          "  into the unoccupied space.\n"+
          "  When it is fully inserted,\n"+
          "  its fans will start up and\n"+
          "  its LED should light green."
          );
          }
          else
          rv.jTextPaneerr.setText
          (
          "1.Please check Power2"
          );
      	// Returns after the help text.
      	return;
        }
      } // Power Unit2 Removed
      else {
        // Power Unit2 Removed branch, also reached by the Power2 ",value=-" form.
        rv.jPaneldsta2101.setToolTipText("Power Unit2 Removed");
        rv.jPaneldsta2104.setToolTipText("Power Unit2 Removed");
        rv.jLabeldsta2104.setText("   Power Unit2 Removed");
        RaidView.f.jLabelRedErr.setText("(Power Unit2 Removed)");
        // Power-failure setting written before updateEnclosure3.
        RaidView.f.POWEREN3=false;
        RaidView.f.FAN1EN3=true;
        RaidView.f.FAN2EN3=true;
        rv.updateEnclosure3();
        if(GrmFrame.IFTFlag) {
        rv.jTextPaneerr.setText
        (
        "1.Each power supply has a\n"+
        "  status LED. The LED is\n"+
        "  green when the power\n"+
        "  supply is operating\n"+
        "  properly and turns amber\n"+
        "  if the power supply fails.\n"+
        "2.To replace a failed power\n"+
        "  supply, raise the handle\n"+
        "  on the failed unit, squeeze\n"+
        "  the catch on the left side\n"+
        "  of the unit to release it,\n"+
        "  and gently pull the power\n"+
        "  supply out of the enclosure.\n"+
        "3.A new power supply can\n"+
        "  then just be gently slid\n"+
        "  into the unoccupied space.\n"+
        "  When it is fully inserted,\n"+
        "  its fans will start up and\n"+
        "  its LED should light green."
        );
        }
        else
        rv.jTextPaneerr.setText
        (
        "1.Please check Power2"
        );
      	// Returns after the help text.
      	return;
      }
      } // Power Unit1 Failure Detected
      else {
        // Power Unit1 Failure Detected branch, also reached by the Power1 Malfunction form.
        rv.jPaneldsta2101.setToolTipText("Power Unit1 Failure Detected");
        rv.jPaneldsta2104.setToolTipText("Power Unit1 Failure Detected");
        rv.jLabeldsta2104.setText("   Power Unit1 Failure Detected");
        RaidView.f.jLabelRedErr.setText("(Power Unit1 Failure Detected)");
        // Power-failure setting written before updateEnclosure3.
        RaidView.f.POWEREN3=false;
        RaidView.f.FAN1EN3=true;
        RaidView.f.FAN2EN3=true;
        rv.updateEnclosure3();
        if(GrmFrame.IFTFlag) {
        rv.jTextPaneerr.setText
        (
        "1.Each power supply has a\n"+
        "  status LED. The LED is\n"+
        "  green when the power\n"+
        "  supply is operating\n"+
        "  properly and turns amber\n"+
        "  if the power supply fails.\n"+
        "2.To replace a failed power\n"+
        "  supply, raise the handle\n"+
        "  on the failed unit, squeeze\n"+
        "  the catch on the left side\n"+
        "  of the unit to release it,\n"+
        "  and gently pull the power\n"+
        "  supply out of the enclosure.\n"+
        "3.A new power supply can\n"+
        "  then just be gently slid\n"+
        "  into the unoccupied space.\n"+
        "  When it is fully inserted,\n"+
        "  its fans will start up and\n"+
        "  its LED should light green."
        );
        }
        else
        rv.jTextPaneerr.setText
        (
        "1.Please check Power1"
        );
      	// Returns after the help text.
      	return;
      }
    } // Power Unit1 Removed
    else {
      // Outermost else: the card matched Power Unit1 Removed or the Power1 ",value=-" form in the
      // very first group. This branch is the one that ends without an explicit return.
      rv.jPaneldsta2101.setToolTipText("Power Unit1 Removed");
      rv.jPaneldsta2104.setToolTipText("Power Unit1 Removed");
      rv.jLabeldsta2104.setText("   Power Unit1 Removed");
      RaidView.f.jLabelRedErr.setText("(Power Unit1 Removed)");
      // Power-failure setting written before updateEnclosure3, as in every power branch.
      RaidView.f.POWEREN3=false;
      RaidView.f.FAN1EN3=true;
      RaidView.f.FAN2EN3=true;
      rv.updateEnclosure3();
      if(GrmFrame.IFTFlag) {
      rv.jTextPaneerr.setText
      (
      "1.Each power supply has a\n"+
      "  status LED. The LED is\n"+
      "  green when the power\n"+
      "  supply is operating\n"+
      "  properly and turns amber\n"+
      "  if the power supply fails.\n"+
      "2.To replace a failed power\n"+
      "  supply, raise the handle\n"+
      "  on the failed unit, squeeze\n"+
      "  the catch on the left side\n"+
      "  of the unit to release it,\n"+
      "  and gently pull the power\n"+
      "  supply out of the enclosure.\n"+
      "3.A new power supply can\n"+
      "  then just be gently slid\n"+
      "  into the unoccupied space.\n"+
      "  When it is fully inserted,\n"+
      "  its fans will start up and\n"+
      "  its LED should light green."
      );
      }
      else
      rv.jTextPaneerr.setText
      (
      "1.Please check Power1"
      );
    }
  }

	/**
	 * Returns the short name of the failure on card 0. Up to the drive failures it follows
	 * ErrorIconIFTR8's group order; after that it uses its own order. It tries 14 offsets and
	 * leaves out 222 and 213, which ErrorIconIFTR8 also tries, so a card with its message at
	 * either of those gets no name here. Both call sites add or keep a card first, as
	 * getComponent(0) throws on an empty panel.
	 */
	public String ChangeErrMessage()
	{
		// Branches that match assign and return at once. The paths that assign nothing return this
		// value unchanged.
		String errstring=new String();
		// + "jPaneldsta2101.getComponent(0)的就是获得错误信息字符串" 
		//if语句一长串是比对，是否是这一大类事件
		if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Source Unstable(Power1,value=-" , 0 , 36)== false&&
				//Power Unit1 Removed
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Unit1 Removed" , 0 , 19)== false)
			
		{
			// Reached when card 0 is neither Power Unit1 Removed nor the Power1 ",value=-" form. A
			// Power1 Malfunction or Power Unit1 Failure Detected card takes the else of this test.
			if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				//Power Unit1 Failure Detected
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Unit1 Failure Detected" , 0 , 28)== false)
			{
				// Power2 ",value=-" or Power Unit2 Removed takes the else of this test. Like the
				// Power1 groups, both forms are tested before the shorter Power2 prefix they start
				// with.
				if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					//Power Unit2 Removed
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Unit2 Removed" , 0 , 19)== false)
				{
					// Power2 Malfunction or Power Unit2 Failure Detected takes the else of this
					// test.
					if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						//Power Unit2 Failure Detected
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Unit2 Failure Detected" , 0 , 28)== false)	
					{
						// Remaining "Power Source Unstable(Power1" cards get the Power1 Source
						// Unstable name.
						if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Source Unstable(Power1" , 0 , 28)== false)
						{
							// Remaining "Power Source Unstable(Power2" cards get the Power2 Source
							// Unstable name.
							if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Source Unstable(Power2" , 0 , 28)== false)
							{
								// Fourteen offsets times two patterns gives 28 tests. "Fan1 Not
								// Present" or "Fan1 Malfunction" goes to the else branch returning
								// "Front Right Fan1 Failed". Any other Fan1 text carries on to the
								// "Fan Failure(Fan1" prefix test deeper in.
								if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan1 Not Present)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false)
								{
									// Fan2 Not Present or Malfunction names the front left fan.
									// Other Fan2 texts reach the "Fan Failure(Fan2" test later in
									// the method.
									if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false)
								 {
									// Fan3 Not Present or Malfunction names the back right fan. No
									// later test names Fan3.
									if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false)
									{
										// Fan4 Not Present or Malfunction names the top centre
										// fan.
										if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false)
										{
											// The full UPS1 text is tested before the generic UPS
											// test near the end, which it would also match.
											if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false)
											{
												// An IDE drive card takes the else of this test.
												if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "IDE Drive Failed" , 0 , 16)== false&& 
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "IDE Drive Failed" , 0 , 16)== false)			
												{
													// A SCSI drive card takes the else of this test and
													// is given the same name as an IDE card.
													if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "SCSI Drive Failed" , 0 , 17)== false)
													{
														// Fan0 is tested negated here and before Fan1 and
														// Fan2, the reverse of ErrorIconIFTR8's order. A
														// Fan0 card skips the positive chain and goes to the
														// version test at the end.
														if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan0" , 0 , 16)== false)
														{
															// From here on the tests are positive: each returns
															// on its first match. A card matching none of them
															// falls out of the nested blocks to the final
															// return.
															if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan1" , 0 , 16)== true)
															{
																// A version text starting with "1." gives Fan1, any
																// other gives Fan2. This is the same split
																// ErrorIconIFTR8 makes for a "Fan Failure(Fan1"
																// card, so the red label and the status label name
																// the same fan.
																if((ctlr.getFwVersion().toString().regionMatches(0, "1." ,0 ,2 ))== true)
																	errstring="Fan Failure(Fan1)";
																else
																	errstring="Fan Failure(Fan2)";
															
																return errstring;
															}
															else
															{
																// Remaining "Fan Failure(Fan2" cards are named Fan2
																// whatever the version text is.
																if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan2" , 0 , 16)== true)
																{
																	errstring="Fan Failure(Fan2)";
																
																	return errstring;
																}
																else
																{
																	// The parentheses are part of the 13-character test,
																	// so numbered fan cards never match it.
																	if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure()" , 0 , 13)== true)
																	{
																		errstring="Fan Failure";
																	
																		return errstring;
																	}
																	else
																	{
																		// Board temperature card.
																		if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Temperature Alter(Board" , 0 , 23)== true)
																		{
																			errstring="Temperature Alter(Board)";
																			return errstring;
																		}
																		else
																		{
																			// CPU temperature card.
																			if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Temperature Alter(CPU" , 0 , 21)== true)
																			{
																				errstring="Temperature Alter(CPU)";
																				
																				return errstring;
																			}
																			else
																			{
																				// A "Temperature Alter()" card gets the Enclosure
																				// name, the same wording ErrorIconIFTR8 shows.
																				if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228, "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Temperature Alter()" , 0 , 19)== true)
																				{
																					errstring="Temperature Alter(Enclosure)";
																				
																					return errstring;
																				}
																				else
																				{
																					// Power cards naming neither supply. Here this test
																					// comes after the temperature tests and before UPS,
																					// an order that differs from ErrorIconIFTR8.
																					if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228, "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Source Unstable" , 0 , 21)== true)
																					{
																						errstring="Power Source Unstable";
																						
																						return errstring;
																					}
																					else
																					{
																						// UPS loss cards other than the full UPS1 form,
																						// which was caught far above.
																						if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "UPS AC Power Loss" , 0 , 17)== true)
																						{
																							errstring="UPS AC Power Loss";
																							
																							return errstring;
																						}
																						else
																						{
																							// Rebuild failure card.
																							if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239, "Rebuild Failed", 0	,14)==true)
																							{
																								errstring="Rebuild Failed";
																								
																								return errstring;
																							}
																							else
																							{
																								// An initialisation failure is given the shorter
																								// name "Init. Failed", the same text ErrorIconIFTR8
																								// puts in the status label.
																								if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(248, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(255, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239, "Logical Drive Init. Failed", 0, 26)==true)
																								{
																									errstring="Init. Failed";
																									
																									return errstring;
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
														else
														{
															// The negation makes this true when the version text
															// does not start with "1.". A Fan0 card is then
															// named Fan Failure(Fan1), in line with Fan0 pairing
															// with FAN1EN3 on such versions. On a "1." version
															// nothing is assigned.
															if(!(ctlr.getFwVersion().toString().regionMatches(0, "1." ,0 ,2 ))== true)
															{
																errstring="Fan Failure(Fan1)";
																
															}
														}
														// no known event matched: empty string
														return errstring;
													}
													else
													{
														// SCSI cards return the same name as IDE cards.
														errstring="IDE Drive Failed";
														return errstring;
													}
													
												}
												else
												{
													errstring="IDE Drive Failed";													
													return errstring;
												}
											}
											else
											{
												errstring="USP Battery Failed";
																										
												return errstring;
											}
											
										}
										else
										{
											// Fan4 Not Present or Malfunction.
											errstring="Top Center Fan4 Failed";
																					
											return errstring;
										}
									}
									else
									{
										// Fan3 Not Present or Malfunction.
										errstring="Back Right Fan3 Failed";										
										return errstring;
									}
								}
								else
								{
									// Fan2 Not Present or Malfunction.
									errstring="Front Left Fan2 Failed";									
									return errstring;
								}
							}
							else
							{
								// Fan1 Not Present or Malfunction.
								errstring="Front Right Fan1 Failed";								
								return errstring;
							}
						}
						else
						{
							// Remaining Power2 Source Unstable card.
							errstring="Power2 Source Unstable";
							
							return errstring;
						}
					}
					else
					{
						// Remaining Power1 Source Unstable card.
						errstring="Power1 Source Unstable";
												
						return errstring;
					}
				}
				else
				{
					errstring="Power1 Unit2 Failure Detected";
										
					return errstring;
				}
			}
			else
			{
				errstring="Power1 Unit2 Removed";
								
				return errstring;
			}
		}
		else
		{
			errstring="Power1 Unit1 Failure Detected";
			
			return errstring;
		}
		}
		else
		{
			errstring="Power1 Unit1 Removed";
			
			return errstring;
		}
		
		
	}
	
	/**
	 * Given the model index of one event, removes at most one card per matching rule, raising
	 * rv.num for each card removed and toggling the view's selection after each removal. Several
	 * chains run one after another, so one event can remove more than one card. On a version
	 * starting with "1.", "Fan Back On-line(Fan1 Found)" removes a Fan1 Not Present or Malfunction
	 * card here and then a "Fan Failure(Fan1" card in the version chain.
	 */
	void CardRemove(int i){	
		boolean dbgcard = false;	
		if (dbgcard) System.out.println("call CardRemove String="+rv.evtListModel.elementAt(i).toString());	
		// First chain: each "Fan Back On-line(FanN Found)" text clears its fan's Not Present or
		// Malfunction card. The test covers all 28 characters, so "Fan Back On-line(Fan1" without
		// " Found)" does not enter; only the version chain further down handles it.
		if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan1 Found)",0,28)) {	
			// The loop stops at the first match. Removing a component shifts the later ones down
			// by one, so continuing with the next kk would skip the card that moved into the freed
			// slot. Stopping also limits each rule to one card, so two identical failure cards
			// need two recovery events.
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {
				// Component.toString() puts the class name and parameters before the text being
				// looked for, so its position varies with their length. Only these fourteen offsets
				// are tried, and any other position never matches. Every panel test in this method
				// uses the same fourteen, so a new offset has to be added to each of them.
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
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan1 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan1 Not Present)",0,29))	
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
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan1 Malfunction)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan1 Malfunction)",0,29))) {	
					// Removal and the num increment go together. A card removed without raising
					// num would leave num negative, and the pass would end in the Error state with
					// the cards it still counts.
					rv.jPaneldsta2101.remove(kk); rv.num++;	
					// Deselects and reselects the view after the removal. The loop breaks inside
					// the try and inside the catch alike, so it ends whether or not either
					// setSelected call throws.
					try {	
						rv.setSelected(false);	
						rv.setSelected(true);	
							break;	
					} catch ( Exception pvme ) { break; }
				}
			}
		}
		else if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan2 Found)",0,28)) {	
			// Fan2 counterpart: "Fan Back On-line(Fan2 Found)" clears the first Fan2 Not Present
			// or Malfunction card.
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan2 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan2 Not Present)",0,29))	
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
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan2 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan2 Malfunction)",0,29))) {	
					// One card removed and num raised by one. The break follows the selection
					// calls whatever their outcome.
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
			// Fan3 counterpart. Fan3 has no flag in the version chain, so this removal is all a
			// Fan3 return does here.
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan3 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan3 Not Present)",0,29))	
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
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan3 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan3 Malfunction)",0,29))	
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
			// Fan4 counterpart. No flag is raised for Fan4 anywhere in this method.
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan4 Not Present)",0,29))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan4 Not Present)",0,29))	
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
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan4 Malfunction)",0,29))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan4 Malfunction)",0,29))) {	
					// The removal and num increment for the Fan4 card, ending the loop.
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
					// On a version not starting with "1.", a Fan0 return raises FAN1EN3, the flag
					// the Fan0 branch of ErrorIconIFTR8 lowers, and calls updateEnclosure3 before
					// looking for a card. The flag is raised even when no Fan0 card is found.
					RaidView.f.FAN1EN3=true;
					if(rv.EN3DEBUG) System.out.println("18143 rv.f.FAN1EN3:"+RaidView.f.FAN1EN3);
					rv.updateEnclosure3();
				// The 21-character event test takes any "Fan Back On-line(Fan0" text. The
				// 16-character card test takes any "Fan Failure(Fan0" card, Not Present and
				// Malfunction forms alike.
				for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan0",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan0",0,16))) {	
					// One Fan0 card removed, num raised by one.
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
				// On these versions a Fan1 return raises FAN2EN3, matching the Fan1 card branch of
				// ErrorIconIFTR8, which lowers FAN2EN3 when the version text does not start with
				// "1.". "Fan Back On-line(Fan1 Found)" also passed the first chain, so it can
				// remove two cards in one call.
				RaidView.f.FAN2EN3=true;
				if(rv.EN3DEBUG) System.out.println("18269 rv.f.FAN2EN3:"+RaidView.f.FAN2EN3);
				rv.updateEnclosure3();
				for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
                // Any card starting "Fan Failure(Fan1" matches, so a Malfunction card left over by
                // the first chain can be removed here.
                if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan1",0,16))	
                    ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan1",0,16))	
                    ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan1",0,16))	
                    ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan1",0,16))	
                    ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan1",0,16))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan1",0,16))) {	
					// One card removed, num raised by one.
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
				// Any other fan return on these versions, for example Fan2, Fan3 or Fan4, removes
				// the first unnumbered "Fan Failure()" card if there is one. No flag changes.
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
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure()",0,13))) {	
					// One unnumbered fan card removed, num raised by one.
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
			// On a version starting with "1.", a Fan1 return raises FAN1EN3 and calls
			// updateEnclosure3 before the card search. The flag is raised even when no card is
			// found.
			if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Fan Back On-line(Fan1",0,21)){	
					RaidView.f.FAN1EN3=true;
					if(rv.EN3DEBUG) System.out.println("18143 "+"f.FAN1EN3:"+RaidView.f.FAN1EN3);
					rv.updateEnclosure3();
					for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
						// Takes any card starting "Fan Failure(Fan1", including a Not Present or
						// Malfunction card the first chain left because it had already removed
						// one.
						if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan1",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan1",0,16))) {	
						// One Fan1 card removed, num raised by one.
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
					// Fan2 return on these versions raises FAN2EN3. "Fan Back On-line(Fan2 Found)"
					// may already have removed a card in the first chain, so up to two cards go.
					RaidView.f.FAN2EN3=true;
					if(rv.EN3DEBUG) System.out.println("18269 rv.f.FAN2EN3:"+RaidView.f.FAN2EN3);
					rv.updateEnclosure3();
					for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
						// Any card starting "Fan Failure(Fan2" matches.
						if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure(Fan2",0,16))	
						||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure(Fan2",0,16))) {	
						// One Fan2 card removed, num raised by one.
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
					// Other fan returns on these versions, Fan0, Fan3 and Fan4 among them, remove
					// the first unnumbered "Fan Failure()" card if one is present.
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
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Fan Failure()",0,13))	
					 ||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Fan Failure()",0,13))) {	
					// One unnumbered fan card removed, num raised by one.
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
		// Temperature, power and UPS chain. It is separate from the fan chains, but no event text
		// can start with both a fan prefix and one of these, so at most one of the two families
		// acts for an event.
		if (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Temperature Back to Normal(Board",0,32)) {	
			// Clears the first Board temperature card. The label colours and RaidView.temperature
			// are reset by the caller, not here.
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Temperature Alter(Board",0,23))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Temperature Alter(Board",0,23))) {	
				// One Board card removed, num raised by one.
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
		// CPU return clears the first CPU temperature card.
		for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Temperature Alter(CPU",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Temperature Alter(CPU",0,21))) {	
				// One CPU card removed, num raised by one.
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
		// The plain return form clears the first "Temperature Alter()" card. The caller clears
		// rv.temperaturee for the same event.
		for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Temperature Alter()",0,19))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Temperature Alter()",0,19))) {	
				// One enclosure temperature card removed, num raised by one.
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
			// POWEREN3 is raised for either supply and for a generic return. There is a single
			// power flag, so one supply coming back raises it even while the other supply's card
			// is still in the panel.
			RaidView.f.POWEREN3=true;
			if(rv.EN3DEBUG)System.out.println("18143 rv.f.POWEREN3:"+RaidView.f.POWEREN3);
			rv.updateEnclosure3();
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// Takes the first card starting "Power Source Unstable(Power1", which includes the
			// ",value=-" and Malfunction forms. Power Unit1 Removed and Failure Detected cards
			// start differently and are not cleared here.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Power Source Unstable(Power1",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Power Source Unstable(Power1",0,28))) {	
				// One Power1 card removed, num raised by one.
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
			// Power2 counterpart: raises POWEREN3, calls updateEnclosure3, then looks for a Power2
			// card.
			RaidView.f.POWEREN3=true;
			if(rv.EN3DEBUG)System.out.println("18143 rv.f.POWEREN3:"+RaidView.f.POWEREN3);
			rv.updateEnclosure3();
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// Takes any card starting "Power Source Unstable(Power2", including its ",value=-" and
			// Malfunction forms.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Power Source Unstable(Power2",0,28))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Power Source Unstable(Power2",0,28))) {	
				// One Power2 card removed, num raised by one.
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
			// Reached by "Power Supply Back On-line" texts naming neither Power1 nor Power2. They
			// also raise POWEREN3 before the card search.
			RaidView.f.POWEREN3=true;
			if(rv.EN3DEBUG)System.out.println("18143 rv.f.POWEREN3:"+RaidView.f.POWEREN3);
			rv.updateEnclosure3();
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			// The first card starting "Power Source Unstable" is removed, and that can be a Power1
			// or Power2 card, since those share the same first 21 characters.
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Power Source Unstable",0,21))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Power Source Unstable",0,21))) {	
				// One power card removed, num raised by one.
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
			// Clears the first card starting "UPS AC Power Loss", which includes the full UPS1
			// text. No flag change and no enclosure call.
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
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"UPS AC Power Loss",0,17))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"UPS AC Power Loss",0,17))) {	
				// One UPS card removed, num raised by one.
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
		// 19 of the event; at 17 or 20 nothing matches.
		if ((rv.evtListModel.elementAt(i).toString().regionMatches(18,"Scan IDE Drive/Device Successful",0,32))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(19,"Scan IDE Drive/Device Successful",0,32))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(18,"Scan SCSI Drive/Device Successful",0,33))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(19,"Scan SCSI Drive/Device Successful",0,33)))
			 {		
			// One loop serves both scan kinds. Each card is tested for IDE first and SCSI second,
			// and the first card of either kind is removed, so an IDE scan success can clear a
			// SCSI card and the reverse.
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"IDE Drive Failed",0,16))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"IDE Drive Failed",0,16))	
			)	
				{	
					// One IDE card removed, num raised by one, then the loop ends.
					rv.jPaneldsta2101.remove(kk); rv.num++;	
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
				// Tested only when the card is not an IDE card. A SCSI card is then removed the
				// same way.
				if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"SCSI Drive Failed",0,17))	
					||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"SCSI Drive Failed",0,17))) {	
					// One SCSI card removed, num raised by one, then the loop ends.
					rv.jPaneldsta2101.remove(kk); rv.num++;	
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
		// Any rebuild or initialisation start or completion clears the first "Rebuild Failed"
		// card. The next check runs as well, so one initialisation event can remove both a Rebuild
		// Failed card and an initialisation failure card, raising num by two.
		if ((rv.evtListModel.elementAt(i).toString().regionMatches(0,"Logical Drive Init. Commenced",0,29))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Logical Drive Init. Complete",0,28))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Rebuild Commenced",0,17))	
			|| (rv.evtListModel.elementAt(i).toString().regionMatches(0,"Rebuild Complete",0,16)))  {	
			// The search stops at the first Rebuild Failed card, so one event clears at most one
			// of them.
			for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
			if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Rebuild Failed",0,14))	
				||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Rebuild Failed",0,14))) {	
				// One rebuild card removed, num raised by one.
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
	// Only initialisation start or completion clears a "Logical Drive Init. Failed" card; rebuild
	// events do not.
	if ((rv.evtListModel.elementAt(i).toString().regionMatches(0,"Logical Drive Init. Commenced",0,29))	
		|| 	(rv.evtListModel.elementAt(i).toString().regionMatches(0,"Logical Drive Init. Complete",0,28)))  {	
		// The search stops at the first initialisation failure card.
		for (int kk=0;kk<rv.jPaneldsta2101.getComponentCount();kk++) {	
		// 26-character pattern.
		if ((rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(232,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(228,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(235,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(223,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(230,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(220,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(227,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(237,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(244,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(248,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(255,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(229,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(236,"Logical Drive Init. Failed",0,26))	
			||	(rv.jPaneldsta2101.getComponent(kk).toString().regionMatches(239,"Logical Drive Init. Failed",0,26))) {	
			// One initialisation card removed and num raised by one, the last change this method
			// can make for the event.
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
