/*
 * Action listener that ignores every event, as actionPerformed has an empty body.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  class Enclosure2$7
      implements ActionListener {

    public void actionPerformed(ActionEvent e) {
    }
  }
