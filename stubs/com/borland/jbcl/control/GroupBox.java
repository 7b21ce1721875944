/*
 * Stand-in for Borland JBCL's GroupBox (JBCL is served by no registry), written from this
 * project's calls: a panel framed by a titled border.
 */
package com.borland.jbcl.control;

import java.awt.BorderLayout;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GroupBox extends JPanel {

    public GroupBox() {
        this("");
    }

    public GroupBox(String label) {
        super(new BorderLayout());
        setLabel(label);
    }

    public void setLabel(String label) {
        setBorder(BorderFactory.createTitledBorder(label));
    }
}
