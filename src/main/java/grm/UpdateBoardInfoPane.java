/*
 * Polls a RAID controller's enclosure sensors and disk list on a background thread and paints the
 * results into the labels, lists and text pane held by a RaidView and the shared frame. The
 * constructor signals any earlier poller to stop through the static ancestorRemoved flag, waits
 * for that thread to end and starts a new thread that runs monitorLoop. Each pass rewrites the
 * disk-bay labels through UpdateDiskInfo, refreshes sensor status and walks rv.bdev, setting fault
 * booleans on rv, colouring readings and choosing one fault message to show by a fixed priority.
 * The loop sleeps between passes and returns only after ancestorRemoved is set. updateTempProgress
 * is a separate one-shot refresh of the value lists.
 */
package grm;

import com.quadefen.raidclass.Channel;
import com.quadefen.raidclass.Disk;
import com.quadefen.raidclass.SAFTEDevice;
import com.quadefen.raidclass.SAFTELogicalUnit;

import java.awt.Color;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Vector;

public class UpdateBoardInfoPane implements Runnable
{

  /**
   * When set, monitorLoop prints the controller's hardware id once, before its first pass.
   */
  boolean DBG_SYSTEM=true;
  /**
   * When set, prints the three EN3 flags at the top of each pass and a line before each
   * updateEnclosure3 call.
   */
  boolean FLAGSTATUSDEBUG=false;
  boolean SAFTEDEBUG3=false;
  /**
   * When set, each pass dumps the name, status and value of every SAFTE device whose type code is
   * not 0x11.
   */
  boolean SAFTEDEBUG2=false;
  /**
   * When set, prints each rv.bdev entry's name and status as the pass walks them.
   */
  boolean SAFTEDEBUG=false;
  /* Set EN3 status flags on the frame */
  boolean SETEN3STATUS=true;

   /**
     * To Store information of RaidView.
     */
   RaidView rv;
   /**
     * Threads use for keeping Information update.
     */
   public static Thread progressThread = null;
   /**
    * Milliseconds slept between passes once the two quick passes are used up; it is not assigned
    * in this class, so its default of 0 gives back-to-back passes unless other code sets it.
    */
   public static int ubpsleep;
   /**
    * Counts the quick 100 ms passes; it is static and not reset in this class, so a restarted
    * poller goes straight to ubpsleep unless other code clears it.
    */
   public static int boardkk=0;
   /**
    * Stop signal shared by every instance: monitorLoop reads it once per pass, after painting and
    * before sleeping.
    */
   public static boolean ancestorRemoved = false;
   /**
    * Counts passes while rv.DEBUG_TIME is on; shared by all instances and never reset here.
    */
   public static long DEBUG_Count=0;
   

   
   /**
   *  Thread Launcher
   *  Open Thread for UpdateBoardInfoPane
   */
  public UpdateBoardInfoPane(RaidView rv)
  {
    // waitFlag is always true here, so factor in the wait loop below is 1 and each check sleeps
    // 100 ms.
    boolean waitFlag=true;
    this.rv=rv;
    try{
        ancestorRemoved = true;   // turn off timer in case restarted

        // Blocks the caller until the previous poller has ended; if the flag is set while that
        // thread sleeps, it wakes, runs one more full pass and only then returns, so the wait can
        // last one sleep plus one pass.
        for(int factor=waitFlag==true?1:0;progressThread != null && progressThread.isAlive();)
        { try{ Thread.sleep(factor * 100); } catch(Exception exception){exception.printStackTrace();} }

        // Cleared only after the old thread is gone, so the new thread does not stop on the signal
        // meant for its predecessor.
        ancestorRemoved = false;
        // The static handle now points at this thread, so the next constructor call waits on it.
        progressThread = new Thread(this);
        progressThread.start();

    }catch(Exception exception)
    { exception.printStackTrace(); }



  }
   
  public void run()
  {
  // Any exception from the loop is printed and ends the thread, after which progressThread is no
  // longer alive and a later constructor does not wait.
  try{ monitorLoop();} catch(Exception exception) { exception.printStackTrace(); }
  }

  /**
   *  Thread Body
   *  Make RaidView keeping update Information in the Thread
   */
  private void monitorLoop()
  {
    int j;

   boolean keepRunning = true;

  // Reads through rv.ctlr, so the controller must be set on the RaidView before this object is
  // built.
  if (DBG_SYSTEM) System.out.println("68 HardwareId:"+rv.ctlr.getHardwareId());

   // keepRunning never changes, so the loop ends only through the return after the ancestorRemoved
   // check.
   do
   {
   
   if (rv.DEBUG_TIME){
        DEBUG_Count++;
   }
   
    if (FLAGSTATUSDEBUG)
    {
	System.out.println("rv.f.POWEREN3: "+RaidView.f.POWEREN3);
	System.out.println("rv.f.FAN1EN3: "+RaidView.f.FAN1EN3);
	System.out.println("rv.f.FAN2EN3: "+RaidView.f.FAN2EN3);
    }
    	
    // UpdateDiskInfo does not touch rv.diskshow; the sensor checks below read it as other code
    // left it.
    UpdateDiskInfo();

	if (SAFTEDEBUG2) 
	{
	 SAFTELogicalUnit[] lu=rv.ctlr.getSafteLogicalUnit();
         if (lu!=null)
         {
             for(j=0;j<Array.getLength(lu);j++)
             {
                 SAFTEDevice[] sdev=lu[j].getDevices();
                 for(int i=0;i<Array.getLength(sdev);i++)
                 {
	      		if(sdev[i].getDeviceTypeCode()!=0x11)
        	     	{
			     System.out.println("sdev["+i+"]: "+sdev[i].getDeviceString()+" status:"+sdev[i].getStatus() );
			    System.out.println("Value: "+sdev[i].getValue());
		     	 }
		 }
	     }
         }
	}

	rv.ctlr.refreshSafteDeviceStatus();
      // valListModel is emptied and then gets exactly one entry per rv.bdev element from the
      // switch at the end of the loop body, so list index i matches device i.
      RaidView.valListModel.clear();
	for(int i=0;i<Array.getLength(rv.bdev);i++)
	{

		if (SAFTEDEBUG) System.out.println("SafteDevice["+i+"]: "+rv.bdev[i].getDeviceString()+"   status: "+rv.bdev[i].getStatus() ); 
		
		// Matching is by name prefix: regionMatches compares the first 12 characters, the length
		// of "Power Supply", and the later branches use the same pattern with lengths 5, 5, 23,
		// 18, 15, 11, 9 and 10.
		if(rv.bdev[i].getDeviceString().toString().regionMatches(0,"Power Supply",0,12))
        	{        	
        	    // Each show flag is cleared when its device is visited and set again only if its
        	    // message wins this pass, so a fault that has cleared stops blocking the
        	    // lower-priority messages.
        	    rv.powershow=false;               	      
	            // For the power supply and both fans a non-zero status counts as a failure.
	            if(rv.bdev[i].getStatus()!=0)
	            {
	            	rv.power=true;
	           	// The EN3 flags are set on any failure, shown or not; each failure branch writes
	           	// all three, so when several devices fail in one pass the last one in rv.bdev
	           	// order decides them.
	           	if(SETEN3STATUS)			
	           	{
	           		RaidView.f.POWEREN3=false;
	           		RaidView.f.FAN1EN3=true;
	           		RaidView.f.FAN2EN3=true;
	           	}	
		        // Message priority is disk, power, fan 0, fan 1, CPU, board, enclosure: each later
		        // check also requires the show flags of all checks before it to be false.
		        if(RaidView.num>=0&&!rv.diskshow)
		        {
		        	rv.powershow=true;
			      rv.jLabeldsta2104.setText("   Power Source Unstable");
			      RaidView.f.jLabelRedErr.setText("(Power Source Unstable)");
				if(SETEN3STATUS)			
				{
					RaidView.f.POWEREN3=false;
		           		RaidView.f.FAN1EN3=true;
		           		RaidView.f.FAN2EN3=true;
				 	if(FLAGSTATUSDEBUG)
						System.out.println("call Power Source Unstable");
		           		// updateEnclosure3 runs only when this fault owns the message, after the
		           		// three flags have been set.
		           		rv.updateEnclosure3();	
	           		}

				 // GrmFrame.IFTFlag selects the long replacement guide; otherwise a one-line
				 // prompt is shown.
				 if(GrmFrame.IFTFlag)
				 {
					 rv.jTextPaneerr.setText("1.Each power supply has a\n" + 
						  "  status LED. The LED is\n" + 
						  "  green when the power\n" + 
						  "  supply is operating\n" + 
						  "  properly and turns amber\n" + 
						  "  if the power supply fails.\n" + 
						  "2.To replace a failed power\n" + 
						  "  supply, raise the handle\n" + 
						  "  on the failed unit, squeeze\n" + 
						  "  the catch on the left side\n" + 
						  "  of the unit to release it,\n" + 
						  "  and gently pull the power\n" + 
						  "  supply out of the enclosure.\n" + 
						  "3.A new power supply can\n" + 
						  "  then just be gently slid\n" + 
						  "  into the unoccupied space.\n" + 
						  "  When it is fully inserted,\n" + 
						  "  its fans will start up and\n" + 
						  "  its LED should light green.");	 
				}
 				else if(!GrmFrame.IFTFlag)
				{
					rv.jTextPaneerr.setText("1.Please check Power.");
				}
		        }
		} 
	            else
	            {
	            	// rv.power follows the device status on every pass, but failure text already
	            	// on the labels is not cleared here.
	            	rv.power=false;
	            }
	             		
		 }
		 else if(rv.bdev[i].getDeviceString().toString().regionMatches(0,"Fan 0",0,5))
		 {
		    rv.fan0show=false;

		    // Failure sets POWEREN3 true, FAN1EN3 false and FAN2EN3 true.
		    if(rv.bdev[i].getStatus()!=0)
		    {
		    	rv.fan0=true;
			if(SETEN3STATUS)			
			{
				RaidView.f.POWEREN3=true;
		        	RaidView.f.FAN1EN3=false;
		        	RaidView.f.FAN2EN3=true;
		        }
		       if(RaidView.num>=0&&!rv.diskshow&&!rv.powershow)
		   	{
			      rv.fan0show=true;
			      // The device named "Fan 0" is shown to the user as Fan1, and "Fan 1" as Fan2.
			      rv.jLabeldsta2104.setText("   Fan Failure(Fan1)");
			      RaidView.f.jLabelRedErr.setText("(Fan Failure(Fan1))");
				if(SETEN3STATUS)			
				{
					RaidView.f.POWEREN3=true;
			        	RaidView.f.FAN1EN3=false;
			        	RaidView.f.FAN2EN3=true;
				 	if(FLAGSTATUSDEBUG)
						System.out.println("call Fan Failure(Fan1)");
				 	rv.updateEnclosure3();
			        }	      
			if(GrmFrame.IFTFlag)
			{
				rv.jTextPaneerr.setText("1.Loosen the screw fasteners\n" + 
							"  on the fan housing. They\n" + 
							"  are on the left side of\n" + 
							"  the rear panel. Open the\n" + 
							"  housing by rotating it\n" + 
							"  from left to right so that\n" + 
							"  the connectors and fasteners\n" + 
							"  for the fans are exposed.\n" + 
							"2.Disconnect power from the\n" + 
							"  faulty fan by unplugging\n" + 
							"  the small power connector\n" + 
							"  located rear-center of\n" + 
							"  each fan.\n" + 
							"3.There are plastic fasteners\n" + 
							"  at each corner of the fan\n" + 
							"  which must be removed\n" + 
							"  before the fan can be taken\n" + 
							"  out of the housing.\n" + 
							"  Removing the fasteners\n" + 
							"  requires first removing\n" + 
							"  the central post of the\n" + 
							"  fastener, followed by\n" + 
							"  removing the rest of it.\n" + 
							"  Repeat this for all four\n" + 
							"  fasteners.\n" + 
							"4.Now slide the fan out of\n" + 
							"  the housing.\n" + 
							"5.Put a new fan in the\n" + 
							"  unoccupied space, being\n" + 
							"  careful that the front\n" + 
							"  (the side with a sticker)\n" + 
							"  of the fan faces out and\n" + 
							"  that the fan wire runs from\n" + 
							"  the bottom of the left side.\n" + 
							"6.Replace the fasteners (one\n" + 
							"  piece at a time), reconnect\n" + 
							"  power, swing the fan housing\n" + 
							"  back into place, and tighten\n" + 
							"  down the screw fasteners.");

			}
			else if(!GrmFrame.IFTFlag)
			{
				rv.jTextPaneerr.setText("1.Please check Fan1.");
			}	      
		     }
		 	
		  }
		  else
		  {
		  	rv.fan0=false;			   	
		  }
		  }
		  else if(rv.bdev[i].getDeviceString().toString().regionMatches(0,"Fan 1",0,5))
		  {	 	
		     rv.fan1show=false;
		     // Failure sets POWEREN3 and FAN1EN3 true and FAN2EN3 false.
		     if(rv.bdev[i].getStatus()!=0)
		     {
		     	rv.fan1=true;   	
			if(SETEN3STATUS)			
			{
				RaidView.f.POWEREN3=true;
		         	RaidView.f.FAN1EN3=true;
		        	RaidView.f.FAN2EN3=false;
		        }	      			
		     	// Shown only when no disk, power or fan 0 message holds the display.
		     	if(RaidView.num>=0&&!rv.diskshow&&!rv.powershow&&!rv.fan0show)
		     	{     	     	
			      	rv.fan1show=true;
			      	rv.jLabeldsta2104.setText("   Fan Failure(Fan2)");
			      	RaidView.f.jLabelRedErr.setText("(Fan Failure(Fan2))");
				if(SETEN3STATUS)			
				{
					RaidView.f.POWEREN3=true;
		        		RaidView.f.FAN1EN3=true;
		        		RaidView.f.FAN2EN3=false;
					if (FLAGSTATUSDEBUG)
						System.out.println("call Fan Failure(Fan2)");
					rv.updateEnclosure3();
				}

			if(GrmFrame.IFTFlag)
			{
				rv.jTextPaneerr.setText("1.Loosen the screw fasteners\n" + 
							"  on the fan housing. They\n" + 
							"  are on the left side of\n" + 
							"  the rear panel. Open the\n" + 
							"  housing by rotating it\n" + 
							"  from left to right so that\n" + 
							"  the connectors and fasteners\n" + 
							"  for the fans are exposed.\n" + 
							"2.Disconnect power from the\n" + 
							"  faulty fan by unplugging\n" + 
							"  the small power connector\n" + 
							"  located rear-center of\n" + 
							"  each fan.\n" + 
							"3.There are plastic fasteners\n" + 
							"  at each corner of the fan\n" + 
							"  which must be removed\n" + 
							"  before the fan can be taken\n" + 
							"  out of the housing.\n" + 
							"  Removing the fasteners\n" + 
							"  requires first removing\n" + 
							"  the central post of the\n" + 
							"  fastener, followed by\n" + 
							"  removing the rest of it.\n" + 
							"  Repeat this for all four\n" + 
							"  fasteners.\n" + 
							"4.Now slide the fan out of\n" + 
							"  the housing.\n" + 
							"5.Put a new fan in the\n" + 
							"  unoccupied space, being\n" + 
							"  careful that the front\n" + 
							"  (the side with a sticker)\n" + 
							"  of the fan faces out and\n" + 
							"  that the fan wire runs from\n" + 
							"  the bottom of the left side.\n" + 
							"6.Replace the fasteners (one\n" + 
							"  piece at a time), reconnect\n" + 
							"  power, swing the fan housing\n" + 
							"  back into place, and tighten\n" + 
							"  down the screw fasteners.");

			}
			else if(!GrmFrame.IFTFlag)
			{
				rv.jTextPaneerr.setText("1.Please check Fan2.");
			}		
		     	
	     	}
	     }
	     else
	     {
	        rv.fan1=false;		
	     }
	     }  	
	     else if(rv.bdev[i].getDeviceString().toString().regionMatches(0,"Enclosure Temperature 3",0,23))
	     {
			rv.tempeshow=false;
			// Unlike the power and fan checks, this sensor is in alert when its status is anything
			// other than 1.
			if(rv.bdev[i].getStatus()!=1)
			{
				
				// Lowest priority; tempcshow and tempbshow carry this pass's values only if the
				// CPU and board sensors come earlier in rv.bdev, otherwise they carry the previous
				// pass's values.
				if (RaidView.num>=0&&!rv.diskshow&&!rv.powershow&&!rv.fan0show&&!rv.fan1show&&!rv.tempcshow&&!rv.tempbshow)
				{
					rv.tempeshow=true;
					rv.jLabeldsta2104.setText("   Temperature Alter(Enclosure)");
					RaidView.f.jLabelRedErr.setText("(Temperature Alter(Enclosure))");
				
					rv.jTextPaneerr.setText("1.Please cool down\n" + 
											"  Enclosure Temperature");
			    }
			    // temperaturee is set on alert whether or not the message was shown.
			    rv.temperaturee=true;				
				
			}
			else
			{
				rv.temperaturee=false;
			} 
				
	     }
	     else if(rv.bdev[i].getDeviceString().toString().regionMatches(0,"Board1 Temp Sensor",0,18))
	     {
	     	// The reading is written on every pass, before any threshold test.
	     	RaidView.jLabeldsta22011.setText(rv.bdev[i].getValue()+" C");
	     	rv.tempbshow=false;
			// Hysteresis: 65 or more turns the labels red and sets temperatureb, 57 or less turns
			// them black and clears it, and a reading between keeps the previous state; readings
			// 70 then 60 stay red until one reaches 57.
			if(rv.bdev[i].getValue()>=65)
			{
				
				// Yields to disk, power, fan and CPU messages.
				if (RaidView.num>=0&&!rv.diskshow&&!rv.powershow&&!rv.fan0show&&!rv.fan1show&&!rv.tempcshow)
				{
					rv.tempbshow=true;
			   	 	rv.jLabeldsta2104.setText("   Temperature Alter(Board)");
			    	RaidView.f.jLabelRedErr.setText("(Temperature Alter(Board))");
				
					rv.jTextPaneerr.setText("1.Please cool down\n" + 
											"  Board Temperature");
			    }
			    rv.temperatureb=true;
		    	RaidView.jLabeldsta2201.setForeground(Color.red);
		    	RaidView.jLabeldsta22011.setForeground(Color.red);
			}
			if(rv.bdev[i].getValue()<=57)
			{
				rv.temperatureb=false;
		    		RaidView.jLabeldsta2201.setForeground(Color.black);
		    		RaidView.jLabeldsta22011.setForeground(Color.black);
			} 
	     }
	     else if(rv.bdev[i].getDeviceString().toString().regionMatches(0,"CPU Temp Sensor",0,15))
	     {
	     	RaidView.jLabeldsta22041.setText(rv.bdev[i].getValue()+" C");
			rv.tempcshow=false;
	     	// Same hysteresis as the board sensor with limits 80 and 77; a reading of 78 after 85
	     	// stays red and keeps temperaturec set.
	     	if(rv.bdev[i].getValue()>=80)
			{
		        
			   if (RaidView.num>=0&&!rv.diskshow&&!rv.powershow&&!rv.fan0show&&!rv.fan1show)
			   {	
			       rv.tempcshow=true;
		   	 	rv.jLabeldsta2104.setText("   Temperature Alter(CPU)");
		    		RaidView.f.jLabelRedErr.setText("(Temperature Alter(CPU))");
		    		
					rv.jTextPaneerr.setText("1.Please cool down\n"+
											"  CPU Temperature");
			    }		    		
		    		rv.temperaturec=true;
		    		RaidView.jLabeldsta2204.setForeground(Color.red);
		    		RaidView.jLabeldsta22041.setForeground(Color.red);	    		

			}
			else if (rv.bdev[i].getValue()<=77)
			{
		    		rv.temperaturec=false;
		    		RaidView.jLabeldsta2204.setForeground(Color.black);
		    		RaidView.jLabeldsta22041.setForeground(Color.black);
			}
		     	
		        
	     }
	     else if(rv.bdev[i].getDeviceString().toString().regionMatches(0,"+3.3V Value",0,11))
	     {
	     	
	     	RaidView.jLabeldsta22021.setText(rv.bdev[i].getValue()+" V");
	     	// Alarm band is ten percent either side of 3.3 V: 3.3 × 0.9 = 2.97 and 3.3 × 1.1 =
	     	// 3.63, both limits counting as out of range; voltages have no hysteresis and no fault
	     	// message.
	     	if((rv.bdev[i].getValue()>=3.63)||(rv.bdev[i].getValue()<=2.97))
	     	{
	     		rv.voltage33=true;
	     		RaidView.jLabeldsta2202.setForeground(Color.red);
	     		RaidView.jLabeldsta22021.setForeground(Color.red);
	     	}
	     	else
	     	{
	     		rv.voltage33=false;
	     		RaidView.jLabeldsta2202.setForeground(Color.black);
	     		RaidView.jLabeldsta22021.setForeground(Color.black);
	     	}
	     
	     	
	     }
	     else if(rv.bdev[i].getDeviceString().toString().regionMatches(0,"+5V Value",0,9))
	     {
	     	RaidView.jLabeldsta22051.setText(rv.bdev[i].getValue()+" V");
	     	// Ten percent either side of 5 V gives the limits 4.5 and 5.5, both inclusive.
	     	if((rv.bdev[i].getValue()<=4.5)||(rv.bdev[i].getValue()>=5.5))
	     	{
	     		rv.voltage5=true;
	     		RaidView.jLabeldsta2205.setForeground(Color.red);
	     		RaidView.jLabeldsta22051.setForeground(Color.red);
	     	}
	     	else
	     	{
	     		rv.voltage5=false;
	     		RaidView.jLabeldsta2205.setForeground(Color.black);
	     		RaidView.jLabeldsta22051.setForeground(Color.black);
	     	}
	     	
	     }
	     else if(rv.bdev[i].getDeviceString().toString().regionMatches(0,"+12V Value",0,10))
	     {
	     	RaidView.jLabeldsta22061.setText(rv.bdev[i].getValue()+" V");
	    	  	// Ten percent either side of 12 V gives 10.8 and 13.2, both inclusive.
	    	  	if((rv.bdev[i].getValue()<=10.8)||(rv.bdev[i].getValue()>=13.2))
	     	{
	     		rv.voltage12=true;
	     		RaidView.jLabeldsta2206.setForeground(Color.red);
	     		RaidView.jLabeldsta22061.setForeground(Color.red);
	     	}
	     	else
	     	{
	     		rv.voltage12=false;
	     		RaidView.jLabeldsta2206.setForeground(Color.black);
	     		RaidView.jLabeldsta22061.setForeground(Color.black);
	     	}
	     }
		 // Runs for every device, matched by name above or not; type code 3 gets a " C" suffix, 5
		 // gets " V", and other codes the bare value.
		 switch(rv.bdev[i].getDeviceTypeCode())
	     {
	     	case 3: 
	     		RaidView.valListModel.addElement(rv.bdev[i].getValue()+" C");
				break;
	     	case 5: 
	     		RaidView.valListModel.addElement(rv.bdev[i].getValue()+" V");
			break;
			default: 
			    RaidView.valListModel.addElement(rv.bdev[i].getValue()+"");
			    break;       	
	     }
	}
	
     	// The stop check comes after painting and before the sleep, so a pass is never cut short.
     	if(ancestorRemoved)
	{
		 return;
 	}
 	
 	// The first two passes counted by boardkk sleep 100 ms, later ones ubpsleep; an interrupt or
 	// other exception during the sleep is printed and the loop carries on.
 	try
 	{
 		// poll quickly for the first rounds, then at the configured interval
 		if (boardkk<2) { Thread.sleep(100); boardkk++; }
 		else Thread.sleep(ubpsleep);
	}catch(Exception exception) { exception.printStackTrace(); }
   }while(keepRunning == true);
  }
  
  /**
   * Runs on the caller's thread; only valListModel is cleared here, while the default case also
   * appends device names to nameListModel, and codes 3 and 5 add no name.
   */
  public void updateTempProgress()
  {
        	rv.ctlr.refreshSafteDeviceStatus();
      	RaidView.valListModel.clear();
      	for(int i=0;i<Array.getLength(rv.bdev);i++)
      	{
		 switch(rv.bdev[i].getDeviceTypeCode())
	     	{
	     		case 3: 
	     			RaidView.valListModel.addElement(rv.bdev[i].getValue()+" C");
					// With several type-3 devices, jLabelman1n ends up showing the last one's
					// value.
					rv.jLabelman1n.setText(rv.bdev[i].getValue()+" C");
				break;
	     		case 5: 
	     			RaidView.valListModel.addElement(rv.bdev[i].getValue()+" V");
				break;
				default: 
					RaidView.nameListModel.addElement(rv.bdev[i].getDeviceString());
					RaidView.valListModel.addElement(rv.bdev[i].getValue()+"");
				break;       	
	     	}
	     	
      	}
   }
  
  /**
   * Rewrites every bay label from the controller's current disk list; it reads GrmFrame.ctlr
   * rather than rv.ctlr.
   */
  void UpdateDiskInfo()
  {
  	     Channel chl;
         Disk dsk;
         Vector dskVect= new Vector();
         Vector chlVect= new Vector();
  	 	 int status;
  	 	 long dsksize;
         String statusstring;
         int slotnum=-1;

   		// Every bay starts as Vacant, so a bay keeps that text only if no disk maps to it below.
   		rv.jLabeldisk1.setBackground(Color.lightGray);
   		rv.jLabeldisk1.setText("        Disk1      Vacant");
   		rv.jLabeldisk2.setBackground(Color.lightGray);
   		rv.jLabeldisk2.setText("        Disk2      Vacant");
 		rv.jLabeldisk3.setBackground(Color.lightGray);
   		rv.jLabeldisk3.setText("        Disk3      Vacant");
   		rv.jLabeldisk4.setBackground(Color.lightGray);
   		rv.jLabeldisk4.setText("        Disk4      Vacant");
   		rv.jLabeldisk5.setBackground(Color.lightGray);
   		rv.jLabeldisk5.setText("        Disk5      Vacant");
   		rv.jLabeldisk6.setBackground(Color.lightGray);
   		rv.jLabeldisk6.setText("        Disk6      Vacant");

  	 	 // Bays 7 and 8 are reset when baynumber is at least 8, and bays 9 to 12 when it is at
  	 	 // least 12; a baynumber of 10 resets eight labels.
  	 	 if (rv.baynumber>=8)
  	 	 {
  	 		rv.jLabeldisk7.setBackground(Color.lightGray);
  	 		rv.jLabeldisk7.setText("        Disk7      Vacant");
  	 		rv.jLabeldisk8.setBackground(Color.lightGray);
  	 		rv.jLabeldisk8.setText("        Disk8      Vacant");

  	 		if (rv.baynumber>=12)
  	 		{
  	 			rv.jLabeldisk9.setBackground(Color.lightGray);
  	 			rv.jLabeldisk9.setText("        Disk9      Vacant");
  	 			rv.jLabeldisk10.setBackground(Color.lightGray);
  	 			rv.jLabeldisk10.setText("        Disk10    Vacant");
  	 			rv.jLabeldisk11.setBackground(Color.lightGray);
  	 			rv.jLabeldisk11.setText("        Disk11    Vacant");
  	 			rv.jLabeldisk12.setBackground(Color.lightGray);
  	 			rv.jLabeldisk12.setText("        Disk12    Vacant");
  	 		}
  	 	 }

         chlVect= GrmFrame.ctlr.getScsiChannelList();
  	 	 for (int j=0;j<chlVect.size();j++)
         {
           chl=(Channel)chlVect.elementAt(j);
           dskVect = chl.getScsiDeviceList(-1);
           Enumeration d=dskVect.elements();
           while(d.hasMoreElements())
           {
              dsk = (Disk) d.nextElement();
		  // Prefix test: firmware strings beginning "1.1" (which also covers "1.10") or "1.21" use
		  // the physical channel id as the slot, others use id − 1, so id 3 gives slot 3 or slot
		  // 2.
		  if(GrmFrame.ctlr.getFwVersion().toString().regionMatches(0,"1.1",0,3)||GrmFrame.ctlr.getFwVersion().toString().regionMatches(0,"1.21",0,4))//firmware 1.1 or 1.21
		  {
			slotnum = dsk.getPhysicalChannelId() ;
		  }
		  else
		  {
			slotnum = dsk.getPhysicalChannelId() - 1;
		  }
              // The ChannelNum table overrides that guess: the first index from 0 to 24 whose
              // entry equals the channel id becomes the slot, so ChannelNum[5] == 3 puts a disk
              // with id 3 in bay 5; ChannelNum needs at least 25 entries.
              for (int i = 0; i<25; i++)
              {
              	if (RaidView.f.ChannelNum[i]==dsk.getPhysicalChannelId())
              	{	
              		slotnum=i;
              		break;
              	}
              }
              status=dsk.getStatus();
              dsksize=dsk.getSize();
              // Status codes not listed fall to "Spare"; trailing spaces pad the text so the
              // fields roughly line up.
              switch (status)
              {
              	case 0: statusstring="Spare       "; break;
              	case 1: statusstring="On-Line   "; break;
              	case 2: statusstring="Spare       "; break;
              	case 3: statusstring="Spare       "; break;
              	case 4: statusstring="Creating  "; break;
              	case 5: statusstring="Rebuilding"; break;
              	case 6: statusstring="Add           "; break;
              	case 9: statusstring="Spare      "; break;
              	case 17: statusstring="Cloning   "; break;
              	case 18: statusstring="Clone     "; break;
              	case 19: statusstring="Copying   "; break;
              	case 63: statusstring="Absent    "; break;
              	case 252: statusstring="Missing    "; break;
              	case 253: statusstring="Missing    "; break;
              	case 254: statusstring="Missing    "; break;
              	case 255: statusstring="Failed    "; break;
             	default: statusstring="Spare       "; 
              }
              
              // A size of −1 replaces the status text, and the switch below then shows that bay in
              // red as "Error".
              if (dsksize==-1) statusstring="Error    ";

              // Only slots 1 to 12 have labels, so a disk whose slot is 0, −1 or above 12 leaves
              // no mark; a later disk with the same slot overwrites the earlier one's text.
              switch (slotnum)
              {
                case 1:
                         if (dsksize>-1)
                         {
   		        	         rv.jLabeldisk1.setForeground(Color.black);
   		        	         rv.jLabeldisk1.setText("        Disk1      Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                        }
                         else
                         {
 		        	         rv.jLabeldisk1.setForeground(Color.red);
 		        	         rv.jLabeldisk1.setText("        Disk1      Error");
                         }
		        	         break;
                case 2:
                         if (dsksize>-1)
                         {
                        	 rv.jLabeldisk2.setForeground(Color.black);
                        	 rv.jLabeldisk2.setText("        Disk2      Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
                        	 rv.jLabeldisk2.setForeground(Color.red);
                        	 rv.jLabeldisk2.setText("        Disk2      Error");
                         }
		        	         break;
                case 3:
                         if (dsksize>-1)
                         {
                        	 rv.jLabeldisk3.setForeground(Color.black);
                        	 rv.jLabeldisk3.setText("        Disk3      Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
                        	 rv.jLabeldisk3.setForeground(Color.red);
                        	 rv.jLabeldisk3.setText("        Disk3      Error");
                         }
		        	         break;
                case 4:
                         if (dsksize>-1)
                         {
                        	 rv.jLabeldisk4.setForeground(Color.black);
                        	 rv.jLabeldisk4.setText("        Disk4      Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
                        	 rv.jLabeldisk4.setForeground(Color.red);
                        	 rv.jLabeldisk4.setText("        Disk4      Error");
                         }
		        	         break;
                case 5:
                         if (dsksize>-1)
                         {
                        	 rv.jLabeldisk5.setForeground(Color.black);
                        	 rv.jLabeldisk5.setText("        Disk5      Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
                         	rv.jLabeldisk5.setForeground(Color.red);
                         	rv.jLabeldisk5.setText("        Disk5      Error");
                         }
		                 break;
                         case 6:
                         if (dsksize>-1)
                         {
                             rv.jLabeldisk6.setForeground(Color.black);
                             rv.jLabeldisk6.setText("        Disk6      Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
  	                            rv.jLabeldisk6.setForeground(Color.red);
  	                            rv.jLabeldisk6.setText("        Disk6      Error");
                         }
                           break;
                         case 7:
                         if (dsksize>-1)
                         {
                        	 rv.jLabeldisk7.setForeground(Color.black);
                        	 rv.jLabeldisk7.setText("        Disk7      Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
                        	 rv.jLabeldisk7.setForeground(Color.red);
                        	 rv.jLabeldisk7.setText("        Disk7      Error");
                         }
                           break;
                         case 8:
                         if (dsksize>-1)
                         {
                        	 rv.jLabeldisk8.setForeground(Color.black);
                        	 rv.jLabeldisk8.setText("        Disk8      Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
                        	 rv.jLabeldisk8.setForeground(Color.red);
                        	 rv.jLabeldisk8.setText("        Disk8      Error");
                         }
                           break;
                         case 9:
                         if (dsksize>-1)
                         {
                        	 rv.jLabeldisk9.setForeground(Color.black);
                        	 rv.jLabeldisk9.setText("        Disk9      Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
                        	 rv.jLabeldisk9.setForeground(Color.red);
                        	 rv.jLabeldisk9.setText("        Disk9      Error");
                         }
                           break;
                         case 10:
                         if (dsksize>-1)
                         {
                        	 rv.jLabeldisk10.setForeground(Color.black);
                        	 rv.jLabeldisk10.setText("        Disk10    Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
                        	 rv.jLabeldisk10.setForeground(Color.red);
                        	 rv.jLabeldisk10.setText("        Disk10    Error");
                         }
                           break;
                         case 11:
                         if (dsksize>-1)
                         {
                        	 rv.jLabeldisk11.setForeground(Color.black);
                        	 rv.jLabeldisk11.setText("        Disk11    Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
                        	 rv.jLabeldisk11.setForeground(Color.red);
                        	 rv.jLabeldisk11.setText("        Disk11    Error");
                         }
                           break;
                         case 12:
                         if (dsksize>-1)
                         {
                        	 rv.jLabeldisk12.setForeground(Color.black);
                        	 rv.jLabeldisk12.setText("        Disk12    Size:  "+GrmFrame.SizeTransfer(dsksize)+"   Status:  "+statusstring+"   Vendor:  "+dsk.getVendorString());
                         }
                         else
                         {
                        	 rv.jLabeldisk12.setForeground(Color.red);
                        	 rv.jLabeldisk12.setText("        Disk12    Error");
                         }
                           break;
              }

           }             	
          }

  }

}
