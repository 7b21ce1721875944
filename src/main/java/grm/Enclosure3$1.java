/*
 * Ancestor listener whose added, moved and removed handlers are all empty, so it reacts to no
 * ancestor change.
 */
package grm;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

  class Enclosure3$1
      implements javax.swing.event.AncestorListener {

    Enclosure3$1() {}
    public void ancestorAdded(AncestorEvent e) {
    }

    public void ancestorMoved(AncestorEvent e) {
    }

    public void ancestorRemoved(AncestorEvent e) {
    }

  }
