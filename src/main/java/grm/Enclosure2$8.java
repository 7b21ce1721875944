/*
 * Mouse listener that passes clicks to butEnclosure_mouseClicked on the owning Enclosure2, first
 * printing a trace when its ENCDEBUG flag is set.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

  class Enclosure2$8
      extends MouseAdapter {

    Enclosure2$8(Enclosure2 owner) {
      enclosure2 = owner;
    }

    public void mouseClicked(MouseEvent e) {
      if (enclosure2.ENCDEBUG)
        System.out.println("1175 mouse_click");
      enclosure2.butEnclosure_mouseClicked(e);

    }

  final    Enclosure2 enclosure2;

  }
