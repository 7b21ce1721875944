/*
 * Stand-in for Borland JBCL's VerticalFlowLayout (JBCL is served by no registry), written from
 * this project's calls: a flow layout that stacks the components from top to bottom, each as wide
 * as the container; the alignment places the column at the top (0), middle (1) or bottom (2).
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

public class VerticalFlowLayout extends FlowLayout {

    public VerticalFlowLayout() {
        super(0, 5, 5);
    }

    private Dimension size(Container target, boolean preferred) {
        Dimension d = new Dimension(0, getVgap());
        for (Component c : target.getComponents()) {
            if (!c.isVisible()) continue;
            Dimension s = preferred ? c.getPreferredSize() : c.getMinimumSize();
            d.width = Math.max(d.width, s.width);
            d.height += s.height + getVgap();
        }
        Insets in = target.getInsets();
        d.width += in.left + in.right + 2 * getHgap();
        d.height += in.top + in.bottom;
        return d;
    }

    public Dimension preferredLayoutSize(Container target) { return size(target, true); }

    public Dimension minimumLayoutSize(Container target) { return size(target, false); }

    public void layoutContainer(Container target) {
        Insets in = target.getInsets();
        int free = target.getHeight() - preferredLayoutSize(target).height;
        int y = in.top + getVgap() + Math.max(0, getAlignment() == 1 ? free / 2 : getAlignment() == 2 ? free : 0);
        int width = target.getWidth() - in.left - in.right - 2 * getHgap();
        for (Component c : target.getComponents()) {
            if (!c.isVisible()) continue;
            int h = c.getPreferredSize().height;
            c.setBounds(in.left + getHgap(), y, width, h);
            y += h + getVgap();
        }
    }
}
