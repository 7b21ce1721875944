/*
 * Internal frame listener that forwards the closed event to this_internalFrameClosed on the
 * Enclosure3 it was built with.
 */
package grm;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

  class Enclosure3$2
      extends InternalFrameAdapter {

    Enclosure3$2(Enclosure3 owner) {
      enclosure3 = owner;
    }

    public void internalFrameClosed(InternalFrameEvent e) {
      enclosure3.this_internalFrameClosed(e);
    }

  final    Enclosure3 enclosure3;

  }
