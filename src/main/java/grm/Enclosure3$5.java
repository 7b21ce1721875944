/*
 * Mouse listener that hands each click to jLayeredPane1_mouseClicked on the owning Enclosure3.
 */
package grm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

  class Enclosure3$5
      extends MouseAdapter {

    Enclosure3$5(Enclosure3 owner) {
      enclosure3 = owner;
    }

    public void mouseClicked(MouseEvent e) {
      enclosure3.jLayeredPane1_mouseClicked(e);
    }

  final    Enclosure3 enclosure3;

  }
