/*
 * Mouse listener that passes clicks to butEnclosure_mouseClicked on the owning Enclosure3, first
 * printing a trace when its ENCDEBUG flag is set.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

  class Enclosure3$8
      extends MouseAdapter {

    Enclosure3$8(Enclosure3 owner) {
      enclosure3 = owner;
    }

    public void mouseClicked(MouseEvent e) {
      if (enclosure3.ENCDEBUG)
        System.out.println("1175 mouse_click");
      enclosure3.butEnclosure_mouseClicked(e);

    }

  final    Enclosure3 enclosure3;

  }
