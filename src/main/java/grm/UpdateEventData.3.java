package grm;

import com.quadefen.raidclass.Device;

import javax.swing.JInternalFrame;

/**
 * This frame's only behaviour here is translating the event text shown in rv's panel into a short
 * label.
 */
public class UpdateEventData extends JInternalFrame {
	/**
	 * rv is never assigned in this class, so it must be set before ChangeErrMessage is called;
	 * every test dereferences it.
	 */
	RaidView rv;
	/**
	 * This holds whatever GrmFrame.ctlr referred to when the frame was constructed; a later
	 * reassignment of GrmFrame.ctlr is not seen here. Only the Fan0 and Fan1 branches read it.
	 */
	Device ctlr = GrmFrame.ctlr;

	/**
	 * Reads the text of the first component of rv.jPaneldsta2101 and returns a short label for the
	 * first test that matches, in the fixed order below. rv must be set and the panel must hold at
	 * least one component; otherwise the first getComponent(0) call throws. toString() is re-read
	 * for every comparison, so the component must not change while this runs. It returns an empty
	 * errstring when nothing matches, and also for a Fan0 message when the firmware version starts
	 * with "1.".
	 */
	public String ChangeErrMessage()
	{
		// Every matching branch overwrites errstring and returns at once. The initial empty value
		// is returned only when no branch assigns it.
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
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Unit1 Removed" , 0 , 19)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Unit1 Removed" , 0 , 19)== false)
			
		{
			// Reached only when neither Power1 pattern in the first guard matched. "Power Source
			// Unstable(Power1" makes up the first 28 of the 40 characters tested here, so this
			// test must stay ahead of that prefix test. A match goes to the else branch that
			// returns "Power1 Unit1 Failure Detected".
			if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power1 Malfunction" , 0 , 40)== false&&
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
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Unit1 Failure Detected" , 0 , 28)== false&&
				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Unit1 Failure Detected" , 0 , 28)== false)
			{
				// This is the Power2 counterpart of the first guard: the ",value=-" form or "Power
				// Unit2 Removed". A match goes to the else branch returning "Power1 Unit2
				// Removed".
				if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power2,value=-" , 0 , 36)== false&&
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
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Unit2 Removed" , 0 , 19)== false&&
					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Unit2 Removed" , 0 , 19)== false)
				{
					// Matches the Power2 Malfunction form or "Power Unit2 Failure Detected".
					// Either one goes to the else branch returning "Power1 Unit2 Failure
					// Detected".
					if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power2 Malfunction" , 0 , 40)== false&&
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
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Unit2 Failure Detected" , 0 , 28)== false&&
						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Unit2 Failure Detected" , 0 , 28)== false)	
					{
						// Catches any "Power Source Unstable(Power1" text whose next characters
						// are neither ",value=-" nor " Malfunction", since those were taken by the
						// two guards above. Such text goes to the else branch returning "Power1
						// Source Unstable".
						if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Source Unstable(Power1" , 0 , 28)== false&&
							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Source Unstable(Power1" , 0 , 28)== false)
						{
							// Same as the Power1 test, but for Power2, with the label "Power2
							// Source Unstable". These prefix tests must run before the generic
							// "Power Source Unstable" test further in, which would otherwise claim
							// this text with a different label.
							if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Source Unstable(Power2" , 0 , 28)== false&&
								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Source Unstable(Power2" , 0 , 28)== false)
							{
								// Twelve offsets times two patterns gives 24 tests. "Fan1 Not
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
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false&&
									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan1 Malfunction)" , 0 , 29)== false)
								{
									// Fan2 "Not Present" or "Malfunction" goes to the else branch
									// returning "Front Left Fan2 Failed".
									if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan2 Not Present)" , 0 , 29)== false&&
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
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan2 Malfunction)" , 0 , 29)== false)
								 {
									// Fan3 "Not Present" or "Malfunction" goes to the else branch
									// returning "Back Right Fan3 Failed".
									if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan3 Not Present)" , 0 , 29)== false&&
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
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false&&
										rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan3 Malfunction)" , 0 , 29)== false)
									{
										// Fan4 "Not Present" or "Malfunction" goes to the else
										// branch returning "Top Center Fan4 Failed".
										if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan4 Not Present)" , 0 , 29)== false&&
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
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false&&
											rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan4 Malfunction)" , 0 , 29)== false)
										{
											// The full 48-character UPS1 text goes to the else
											// branch returning "USP Battery Failed". This must run
											// before the 17-character "UPS AC Power Loss" prefix
											// test further in, which would return "UPS AC Power
											// Loss" for the same text.
											if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false&&
												rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "UPS AC Power Loss-UPS1 AC power Failure Detected" , 0 , 48)== false)
											{
												// An "IDE Drive Failed" match goes to the else
												// branch returning the same words.
												if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "IDE Drive Failed" , 0 , 16)== false&& 
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "IDE Drive Failed" , 0 , 16)== false&&
													rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "IDE Drive Failed" , 0 , 16)== false)			
												{
													// A "SCSI Drive Failed" match goes to an else branch
													// that also returns "IDE Drive Failed", so callers
													// get one label for both drive events.
													if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "SCSI Drive Failed" , 0 , 17)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "SCSI Drive Failed" , 0 , 17)== false)
													{
														// From here the logic flips. This is the last "==
														// false" guard, and it sends "Fan Failure(Fan0" text
														// to the else branch below. Inside it, every test is
														// "== true" and returns immediately, so the first
														// positive match wins. The order of the remaining
														// tests still decides which label comes back.
														if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan0" , 0 , 16)== false&&
														rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan0" , 0 , 16)== false)
														{
															// Fan1 text arrives here only if it is neither "Not
															// Present" nor "Malfunction", because both forms
															// were caught by an earlier guard. The label depends
															// on the controller firmware version, so ctlr and
															// its getFwVersion() must be non-null on this path.
															if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan1" , 0 , 16)== true||
															rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan1" , 0 , 16)== true)
															{
																// Only the first two characters are compared. A
																// version such as "10.2" has "10" there, not "1.",
																// so it takes the Fan2 label. A version shorter than
																// two characters also fails the match.
																if((ctlr.getFwVersion().toString().regionMatches(0, "1." ,0 ,2 ))== true)
																	errstring="Fan Failure(Fan1)";
																else
																	errstring="Fan Failure(Fan2)";
															
																return errstring;
															}
															else
															{
																// This returns "Fan Failure(Fan2)" whatever the
																// firmware. With firmware not starting "1.", a Fan1
																// message and a Fan2 message therefore produce the
																// same label.
																if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure(Fan2" , 0 , 16)== true||
																	rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure(Fan2" , 0 , 16)== true)
																{
																	errstring="Fan Failure(Fan2)";
																
																	return errstring;
																}
																else
																{
																	// "()" must follow immediately, so this matches only
																	// the empty-parentheses form. Fan3 or Fan4 text
																	// other than "Not Present" or "Malfunction" fails
																	// this and every later test, so it returns empty.
																	if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Fan Failure()" , 0 , 13)== true||
																		rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Fan Failure()" , 0 , 13)== true)
																	{
																		errstring="Fan Failure";
																	
																		return errstring;
																	}
																	else
																	{
																		// The text must continue with "(Board"; the returned
																		// label adds the closing parenthesis.
																		if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Temperature Alter(Board" , 0 , 23)== true||
																			rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Temperature Alter(Board" , 0 , 23)== true)
																		{
																			errstring="Temperature Alter(Board)";
																			return errstring;
																		}
																		else
																		{
																			// The text must continue with "(CPU"; the returned
																			// label adds the closing parenthesis.
																			if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Temperature Alter(CPU" , 0 , 21)== true||
																				rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Temperature Alter(CPU" , 0 , 21)== true)
																			{
																				errstring="Temperature Alter(CPU)";
																				
																				return errstring;
																			}
																			else
																			{
																				// This matches only the empty-parentheses form. The
																				// returned label says Enclosure even though the
																				// matched text does not. Any other "Temperature
																				// Alter(" suffix falls through and returns empty.
																				if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228, "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Temperature Alter()" , 0 , 19)== true||
																					rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Temperature Alter()" , 0 , 19)== true)
																				{
																					errstring="Temperature Alter(Enclosure)";
																				
																					return errstring;
																				}
																				else
																				{
																					// Only text not followed by "(Power1" or "(Power2"
																					// gets this far, because both prefixes were taken by
																					// earlier guards with any suffix.
																					if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228, "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236 , "Power Source Unstable" , 0 , 21)== true||
																						rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "Power Source Unstable" , 0 , 21)== true)
																					{
																						errstring="Power Source Unstable";
																						
																						return errstring;
																					}
																					else
																					{
																						// Matches UPS AC Power Loss text other than the full
																						// UPS1 failure message, which an earlier guard
																						// already caught.
																						if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236, "UPS AC Power Loss" , 0 ,17)==true||
																							rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239 , "UPS AC Power Loss" , 0 , 17)== true)
																						{
																							errstring="UPS AC Power Loss";
																							
																							return errstring;
																						}
																						else
																						{
																							if(rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(229, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(236, "Rebuild Failed", 0	,14)==true||
																								rv.jPaneldsta2101.getComponent(0).toString().regionMatches(239, "Rebuild Failed", 0	,14)==true)
																							{
																								errstring="Rebuild Failed";
																								
																								return errstring;
																							}
																							else
																							{
																								// The whole 26-character pattern must match, but the
																								// returned label is shortened to "Init. Failed".
																								if (rv.jPaneldsta2101.getComponent(0).toString().regionMatches(232, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(228, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(235, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(223, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(230, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(220, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(227, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(237, "Logical Drive Init. Failed", 0, 26)==true||
																									rv.jPaneldsta2101.getComponent(0).toString().regionMatches(244, "Logical Drive Init. Failed", 0, 26)==true||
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
															// The "!" applies to the parenthesised match result,
															// so this branch runs only when the firmware version
															// does not start with "1.". For example, "2.05"
															// gives "Fan Failure(Fan1)", while "1.31" assigns
															// nothing and the method returns the empty
															// errstring.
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
														// Reached when "SCSI Drive Failed" matched at one of
														// the offsets.
														errstring="IDE Drive Failed";
														return errstring;
													}
													
												}
												else
												{
													// Reached when "IDE Drive Failed" matched at one of
													// the offsets.
													errstring="IDE Drive Failed";													
													return errstring;
												}
											}
											else
											{
												// Reached when the full "UPS AC Power Loss-UPS1 AC
												// power Failure Detected" text matched.
												errstring="USP Battery Failed";
																										
												return errstring;
											}
											
										}
										else
										{
											// Reached when "Fan Failure(Fan4 Not Present)" or "Fan
											// Failure(Fan4 Malfunction)" matched.
											errstring="Top Center Fan4 Failed";
																					
											return errstring;
										}
									}
									else
									{
										// Reached when one of the two Fan3 patterns matched.
										errstring="Back Right Fan3 Failed";										
										return errstring;
									}
								}
								else
								{
									// Reached when one of the two Fan2 patterns matched.
									errstring="Front Left Fan2 Failed";									
									return errstring;
								}
							}
							else
							{
								// Reached when one of the two Fan1 patterns matched.
								errstring="Front Right Fan1 Failed";								
								return errstring;
							}
						}
						else
						{
							// Reached when "Power Source Unstable(Power2" matched with a suffix
							// not caught by the earlier Power2 guards.
							errstring="Power2 Source Unstable";
							
							return errstring;
						}
					}
					else
					{
						// Reached when "Power Source Unstable(Power1" matched with a suffix not
						// caught by the earlier Power1 guards.
						errstring="Power1 Source Unstable";
												
						return errstring;
					}
				}
				else
				{
					// Reached when the Power2 Malfunction form or "Power Unit2 Failure Detected"
					// matched.
					errstring="Power1 Unit2 Failure Detected";
										
					return errstring;
				}
			}
			else
			{
				// Reached when the Power2 ",value=-" form or "Power Unit2 Removed" matched.
				errstring="Power1 Unit2 Removed";
								
				return errstring;
			}
		}
		else
		{
			// Reached when the Power1 Malfunction form or "Power Unit1 Failure Detected" matched.
			errstring="Power1 Unit1 Failure Detected";
			
			return errstring;
		}
		}
		else
		{
			// Reached when the very first guard matched: the Power1 ",value=-" form or "Power
			// Unit1 Removed".
			errstring="Power1 Unit1 Removed";
			
			return errstring;
		}
		
		
	}
}
