/*
 * Internal frame listener that forwards the closed event to this_internalFrameClosed on the
 * Enclosure2 it was built with.
 */
package grm;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

  class Enclosure2$2
      extends InternalFrameAdapter {

    Enclosure2$2(Enclosure2 owner) {
      enclosure2 = owner;
    }

    public void internalFrameClosed(InternalFrameEvent e) {
      enclosure2.this_internalFrameClosed(e);
    }

  final    Enclosure2 enclosure2;

  }
