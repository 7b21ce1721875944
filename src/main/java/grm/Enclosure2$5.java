/*
 * Mouse listener that hands each click to jLayeredPane1_mouseClicked on the owning Enclosure2.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

  class Enclosure2$5
      extends MouseAdapter {

    Enclosure2$5(Enclosure2 owner) {
      enclosure2 = owner;
    }

    public void mouseClicked(MouseEvent e) {
      enclosure2.jLayeredPane1_mouseClicked(e);
    }

  final    Enclosure2 enclosure2;

  }
