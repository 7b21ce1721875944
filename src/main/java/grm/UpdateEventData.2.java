package grm;

import com.quadefen.raidclass.Device;

import javax.swing.JInternalFrame;

/**
 * The shown code uses no frame features. It reads one component of rv.jPaneldsta2101 and writes
 * tooltips, labels and hint text of rv and RaidView.f.
 */
public class UpdateEventData extends JInternalFrame {

  /**
   * Must be assigned before ErrorIconIFTR8 runs, because the first test and every branch
   * dereference it.
   */
  RaidView rv;
  /**
   * Copied from GrmFrame.ctlr once, when the instance is created. A later reassignment of
   * GrmFrame.ctlr is not seen here. Only the Fan1 prefix branch reads it.
   */
  Device ctlr = GrmFrame.ctlr;

  // Scans the event text of the given component for known failure messages
  // (at several fixed offsets) and shows the first matching error with its hints.
  void ErrorIconIFTR8 (int index) {//index is component index
    // Each group below tests one message at the same 14 offsets into the component's toString(),
    // always in the same order. AWT builds that string from the class name, the bounds and further
    // parameters before the message, so the message's start moves with their lengths. Text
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
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power1,value=-",0,36)
       || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power1,value=-",0,36)
    ))
    {
      // Reached only when no Power Unit1 Removed text matched. The '(Power1 Malfunction' form has
      // to come before the shorter '(Power1' prefix group further in, which would otherwise claim
      // it.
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
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power1 Malfunction",0,40)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power1 Malfunction",0,40)
      ))
      {
      // Power2 groups run only after both Power1 groups. A string holding texts for both units at
      // different offsets is therefore shown as a Power1 fault.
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
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power2,value=-",0,36)
         || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power2,value=-",0,36))) {
         // '(Power2 Malfunction' must be tested before the shorter 'Power Source Unstable(Power2'
         // prefix group further in, which would otherwise claim it.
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
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power2 Malfunction",0,40)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power2 Malfunction",0,40)
        ))
        {
          // Catch-all for Power1 source texts the two groups above did not take. 'Power Source
          // Unstable(Power1' (28 characters) is a prefix of both longer Power1 forms, so those
          // forms must stay tested first or they would be shown as Power1 Source Unstable.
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
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power1",0,28)
            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power1",0,28)
          ))
          {
            // Catch-all for Power2 source texts not taken by the two Power2 groups above. It is
            // tested only after every Power1 form.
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
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable(Power2",0,28)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable(Power2",0,28)
            ))
            {
              // Only the full 'Not Present' and 'Malfunction' Fan1 forms land here and get the
              // fixed 'Front Right Fan1' text. Any other 'Fan Failure(Fan1' text falls through to
              // the prefix group further in, which picks the fan number from the firmware version.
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
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan1 Malfunction)",0,29)
                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan1 Malfunction)",0,29)))
              {
                // Full Fan2 forms get the fixed 'Front Left Fan2' text. Other 'Fan Failure(Fan2'
                // text falls through to the prefix group further in, which clears FAN2EN3.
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
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan2 Malfunction)",0,29)
                      || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan2 Malfunction)",0,29)))
                {
                  // Fan3 has no prefix fallback. Fan3 text other than these two forms matches no
                  // later group at that offset.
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
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan3 Malfunction)",0,29)
                          || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan3 Malfunction)",0,29)))
                  {
                    // Fan4 has no prefix fallback either. Only these two exact forms are
                    // recognized.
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
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan4 Malfunction)",0,29)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan4 Malfunction)",0,29)))
                    {
                      // The 48-character UPS1 form must be tested before the plain 'UPS AC Power
                      // Loss' group further in, which is its first 17 characters. A match here is
                      // shown as a UPS battery fault.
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
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"UPS AC Power Loss-UPS1 AC power Failure Detected",0,48)))
                      {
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
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"IDE Drive Failed",0,16)
                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"IDE Drive Failed",0,16)))
                        {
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
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"SCSI Drive Failed",0,17)
                              || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"SCSI Drive Failed",0,17)))
                          {
                            // Prefix form. The 'Not Present' and 'Malfunction' Fan2 texts were
                            // taken by the earlier full-form group, so this catches the remaining
                            // Fan2 texts.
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
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan2",0,16)
                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan2",0,16)))
                            {
                              // Prefix form, 16 characters. The 'Not Present' and 'Malfunction'
                              // Fan1 texts were already taken by the earlier group, so only the
                              // remaining Fan1 texts reach the firmware-dependent branch.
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
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan1",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan1",0,16)))
                              {
                                // Fan0 has no full-form group, so any 'Fan Failure(Fan0' text
                                // lands here. It is displayed as Fan1 with FAN1EN3 cleared.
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
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure(Fan0",0,16)
                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure(Fan0",0,16)))
                                {
                                	 // Matches only 'Fan Failure()' with nothing between the
                                	 // parentheses. Texts naming Fan0, Fan1 or Fan2 were taken
                                	 // above.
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
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Fan Failure()",0,13)
                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Fan Failure()",0,13)))
                                    {
                                        // Reached only when the longer UPS1 form did not match, so
                                        // this covers the other UPS AC Power Loss texts.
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
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"UPS AC Power Loss",0,17)
                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"UPS AC Power Loss",0,17)))
                                        {
                                            // The Board and CPU forms are tested before
                                            // 'Temperature Alter()', which needs the closing
                                            // parenthesis right after the opening one and so
                                            // cannot match either of them.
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
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Temperature Alter(Board",0,23)
                                                || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Temperature Alter(Board",0,23)))
                                            {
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
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Temperature Alter(CPU",0,21)
                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Temperature Alter(CPU",0,21)))
                                                {
                                                    // A match here is displayed as the enclosure
                                                    // temperature.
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
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Temperature Alter()",0,19)
                                                        || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Temperature Alter()",0,19)))
                                                    {
                                                        // 'Power Source Unstable' is a prefix of every
                                                        // Power1 and Power2 source text tested at the top,
                                                        // so this group only catches texts without those
                                                        // unit suffixes. It runs only after every fan, UPS,
                                                        // drive and temperature group.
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
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Power Source Unstable",0,21)
                                                            || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Power Source Unstable",0,21)))
                                                        {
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
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Rebuild Failed",0,14)
                                                                    || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Rebuild Failed",0,14)
                                                                ))
                                                        {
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
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(232,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(239,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(236,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(222,"Logical Drive Init. Failed",0,26)
                                                                  || rv.jPaneldsta2101.getComponent(index).toString().regionMatches(213,"Logical Drive Init. Failed",0,26)
                                                                ))
                                                        {
                                                            // Nothing matched at any offset. The method returns
                                                            // without touching any label, tooltip, flag or
                                                            // enclosure view, so whatever an earlier call showed
                                                            // stays on screen.
                                                            return;
                                                          } // Logical Drive Init. Failed
                                                          else {
                                                              rv.jPaneldsta2101.setToolTipText("Init. Failed");
                                                              rv.jPaneldsta2104.setToolTipText("Init. Failed");
                                                              rv.jLabeldsta2104.setText("   Init. Failed");
                                                        	  RaidView.f.jLabelRedErr.setText("(Init. Failed)");
                                                              // Init. Failed and Rebuild Failed refresh through
                                                              // updateEnclosure2 and set no enclosure flags.
                                                              rv.updateEnclosure2();
                                                              rv.jTextPaneerr.setText("1.Please create a new RAID.");
                                                              return;
                                                          }
                                                        } // Rebuild Failed
                                                      else {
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
                                                    rv.jPaneldsta2101.setToolTipText("Power Source Unstable");
                                                    rv.jPaneldsta2104.setToolTipText("Power Source Unstable");
                                                    rv.jLabeldsta2104.setText("   Power Source Unstable");
                                                    RaidView.f.jLabelRedErr.setText("(Power Source Unstable)");
                                                    // Same flag pattern as the power-unit branches:
                                                    // power cleared, both fans true.
                                                    RaidView.f.POWEREN3=false;
                                                    RaidView.f.FAN1EN3=true;
                                                    RaidView.f.FAN2EN3=true;
                                                    rv.updateEnclosure3();
                                                    // IFTFlag selects the long step-by-step replacement
                                                    // text; otherwise only a one-line hint is shown.
                                                    // Every branch that tests it follows this pattern.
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
                                                    return;
                                                }
                                            }// Temperature Alter(Enclosure)
                                            else {
                                              // No temperature branch updates the enclosure view
                                              // or its flags; they only set tooltips, labels and
                                              // hint text.
                                              rv.jPaneldsta2101.setToolTipText("Temperature Alter");
                                              rv.jPaneldsta2104.setToolTipText("Temperature Alter");
                                              rv.jLabeldsta2104.setText(" Temperature Alter(Enclosure)");
                                              RaidView.f.jLabelRedErr.setText("(Temperature Alter(Enclosure))");
                                              rv.jTextPaneerr.setText
                                              (
                                                  "1.Please cool down\n"+
                                                  "  Enclosure Temperature"
                                      		  );
                                          	return;
                                            }
                                        } // Temperature Alter(CPU)
                                        else {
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
                                  // Covers UPS AC Power Loss texts other than the UPS1 failure
                                  // form. The enclosure view is not updated.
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
                                rv.jPaneldsta2101.setToolTipText("Fan Failure");
                                rv.jPaneldsta2104.setToolTipText("Fan Failure");
                                rv.jLabeldsta2104.setText("   Fan Failure");
                                RaidView.f.jLabelRedErr.setText("(Fan Failure)");
                                // Calls updateEnclosure3 without assigning POWEREN3, FAN1EN3 or
                                // FAN2EN3, so it works with the values the previous display left.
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
                          	return;
                              }
                            }// Fan Failure(Fan0
                            else {
                              // Reached by Fan0 texts, which are labelled Fan1.
                              rv.jPaneldsta2101.setToolTipText("Fan Failure(Fan1)");
                              rv.jPaneldsta2104.setToolTipText("Fan Failure(Fan1)");
                              rv.jLabeldsta2104.setText("   Fan Failure(Fan1)");
                              RaidView.f.jLabelRedErr.setText("(Fan Failure(Fan1))");
                              // Prints FAN1EN3 before the next lines overwrite it, so the output
                              // shows the state left by the previous display.
                              if(rv.EN3DEBUG)
                              	System.out.println("16996 f.FAN1EN3:"+RaidView.f.FAN1EN3);
                              // Fan1 pattern: only FAN1EN3 is false, while power and Fan2 stay
                              // true.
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
                       	return;
                            }
                          }// Fan Failure(Fan1: firmware 1.x reports Fan1, later ones Fan2
                          else {
                        	 // str1 holds the two-character prefix for the firmware test below.
                        	 String str,str1="1.";
                        	 // A null ctlr throws here. This is the only place in the method that
                        	 // reads it.
                        	 str=ctlr.getFwVersion().toString();
                        	 // True when the firmware version text does not start with '1.'. For
                        	 // example, text starting '2.' is labelled Fan2 with FAN2EN3 cleared,
                        	 // and text starting '1.' is labelled Fan1 with FAN1EN3 cleared.
                        	 if(!str.regionMatches(0,str1,0,2))
                        	 {
                        		 rv.jPaneldsta2101.setToolTipText("Fan Failure(Fan2)");
                        		 rv.jPaneldsta2104.setToolTipText("Fan Failure(Fan2)");
                        		 rv.jLabeldsta2104.setText("   Fan Failure(Fan2)");
                        		 RaidView.f.jLabelRedErr.setText("(Fan Failure(Fan2))");
                        		 // Prints FAN2EN3 before it is overwritten below, so the output
                        		 // shows the previous state.
                        		 if(rv.EN3DEBUG)
                                System.out.println("16996 f.FAN2EN3:"+RaidView.f.FAN2EN3);
                        		 RaidView.f.POWEREN3=true;
                        		 RaidView.f.FAN1EN3=true;
                        		 RaidView.f.FAN2EN3=false;
                        		 rv.updateEnclosure3();
                        	 }
                        	 else
                        	 {
                        		 rv.jPaneldsta2101.setToolTipText("Fan Failure(Fan1)");
                        		 rv.jPaneldsta2104.setToolTipText("Fan Failure(Fan1)");
                        		 rv.jLabeldsta2104.setText("   Fan Failure(Fan1)");
                        		 RaidView.f.jLabelRedErr.setText("(Fan Failure(Fan1))");
                        		 if(rv.EN3DEBUG)
                                	System.out.println("16996 f.FAN1EN3:"+RaidView.f.FAN1EN3);
                                  RaidView.f.POWEREN3=true;
                                  RaidView.f.FAN1EN3=false;
                                  RaidView.f.FAN2EN3=true;
                                  rv.updateEnclosure3();
                        	 }
                        	 // The long replacement text is shared by both fan numbers; only the
                        	 // short hint depends on the firmware test.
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
                             	// Repeats the firmware test to choose between the short Fan2 and
                             	// Fan1 hints. It gives the same answer as the test above unless
                             	// getFwVersion returns different text between the two calls.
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
                          	return;
                          }
                        }// Fan Failure(Fan2
                        else {
                          rv.jPaneldsta2101.setToolTipText("Fan Failure(Fan2)");
                          rv.jPaneldsta2104.setToolTipText("Fan Failure(Fan2)");
                          rv.jLabeldsta2104.setText("   Fan Failure(Fan2)");
                          RaidView.f.jLabelRedErr.setText("(Fan Failure(Fan2))");
                          // Fan2 pattern: only FAN2EN3 is false, while power and Fan1 stay true.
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
                        return;
                        }
                      }// SCSI Drive Failed
                      else {
                        rv.jPaneldsta2101.setToolTipText("IDE Drive Failed");
                        rv.jPaneldsta2104.setToolTipText("IDE Drive Failed");
                        rv.jLabeldsta2104.setText("   IDE Drive Failed");
                        RaidView.f.jLabelRedErr.setText("(IDE Drive Failed)");
                        // Drive failures refresh through updateEnclosure2 rather than
                        // updateEnclosure3 and set no enclosure flags.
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
                      return;
                      }
                    }// IDE Drive Failed
                    else {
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
                  	return;
                    }
                  }// UPS1 AC power failure
                  else {
                    // The UPS1 failure form is labelled as a UPS battery fault. Like the Fan1 to
                    // Fan4 full-form branches, it leaves both tooltips, the enclosure flags and
                    // the enclosure view unchanged.
                    rv.jLabeldsta2104.setText("   UPS Battery Failed");
                    RaidView.f.jLabelRedErr.setText("(UPS Battery Failed)");
                    rv.jTextPaneerr.setText
              		  (
                    "1.Please Check UPS Battery."
              		  );
                	return;
                  }
                }// Fan4 Failed
                else {
                  // Label and hint only. Tooltips and enclosure flags keep the values from the
                  // previous display.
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
              // Full-form Fan2 texts get this positional label instead of the Fan2 enclosure
              // display of the prefix branch.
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
            // Full-form Fan1 texts get this positional label without the firmware test or an
            // enclosure update.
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
          // Power2 source texts other than the Removed and Malfunction forms tested earlier.
          rv.jPaneldsta2101.setToolTipText("Power2 Source Unstable");
          rv.jPaneldsta2104.setToolTipText("Power2 Source Unstable");
          rv.jLabeldsta2104.setText("   Power2 Source Unstable");
          RaidView.f.jLabelRedErr.setText("(Power2 Source Unstable)");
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
      	return;
        }
        } // Power1 Source Unstable
        else {
          // 'Power Source Unstable(Power1' followed by anything other than the two forms tested
          // earlier.
          rv.jPaneldsta2101.setToolTipText("Power1 Source Unstable");
          rv.jPaneldsta2104.setToolTipText("Power1 Source Unstable");
          rv.jLabeldsta2104.setText("   Power1 Source Unstable");
          RaidView.f.jLabelRedErr.setText("(Power1 Source Unstable)");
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
      	return;
        }
        } // Power Unit2 Failure Detected
        else {
          // Also reached for 'Power Source Unstable(Power2 Malfunction'.
          rv.jPaneldsta2101.setToolTipText("Power Unit2 Failure Detected");
          rv.jPaneldsta2104.setToolTipText("Power Unit2 Failure Detected");
          rv.jLabeldsta2104.setText("   Power Unit2 Failure Detected");
          RaidView.f.jLabelRedErr.setText("(Power Unit2 Failure Detected)");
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
      	return;
        }
      } // Power Unit2 Removed
      else {
        // Also reached for 'Power Source Unstable(Power2,value=-'.
        rv.jPaneldsta2101.setToolTipText("Power Unit2 Removed");
        rv.jPaneldsta2104.setToolTipText("Power Unit2 Removed");
        rv.jLabeldsta2104.setText("   Power Unit2 Removed");
        RaidView.f.jLabelRedErr.setText("(Power Unit2 Removed)");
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
      	return;
      }
      } // Power Unit1 Failure Detected
      else {
        // Also reached for 'Power Source Unstable(Power1 Malfunction'.
        rv.jPaneldsta2101.setToolTipText("Power Unit1 Failure Detected");
        rv.jPaneldsta2104.setToolTipText("Power Unit1 Failure Detected");
        rv.jLabeldsta2104.setText("   Power Unit1 Failure Detected");
        RaidView.f.jLabelRedErr.setText("(Power Unit1 Failure Detected)");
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
      	return;
      }
    } // Power Unit1 Removed
    else {
      // Highest-priority result, reached when Power Unit1 Removed or '(Power1,value=-' matched at
      // any offset. This branch ends with the method instead of an explicit return.
      rv.jPaneldsta2101.setToolTipText("Power Unit1 Removed");
      rv.jPaneldsta2104.setToolTipText("Power Unit1 Removed");
      rv.jLabeldsta2104.setText("   Power Unit1 Removed");
      RaidView.f.jLabelRedErr.setText("(Power Unit1 Removed)");
      // Every power branch clears POWEREN3 and sets both fan flags to true, replacing any fan
      // state an earlier call set.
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
}
