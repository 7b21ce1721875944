/*
 * Stand-in for Borland JBCL's GroupBox (JBCL is served by no registry), written from this
 * project's calls: a panel framed by a titled border that stacks what it holds from top to bottom
 * unless given another layout.
 */
package com.borland.jbcl.control;

import com.borland.jbcl.layout.VerticalFlowLayout;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GroupBox extends JPanel {

    public GroupBox() {
        this("");
    }

    public GroupBox(String label) {
        super(new VerticalFlowLayout());
        setLabel(label);
    }

    public void setLabel(String label) {
        setBorder(BorderFactory.createTitledBorder(label));
    }
}
