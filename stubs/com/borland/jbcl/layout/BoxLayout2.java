/*
 * Stand-in for Borland JBCL's BoxLayout2 (JBCL is served by no registry), written from this
 * project's calls: a Swing BoxLayout that needs no container when built and whose axis can be set
 * after it is installed.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import javax.swing.BoxLayout;

public class BoxLayout2 implements LayoutManager2 {
    private int axis = BoxLayout.X_AXIS;
    private BoxLayout box;

    public BoxLayout2() {
    }

    public void setAxis(int axis) {
        this.axis = axis;
        box = null;
    }

    private BoxLayout box(Container target) {
        if (box == null || box.getTarget() != target || box.getAxis() != axis)
            box = new BoxLayout(target, axis);
        return box;
    }

    public void addLayoutComponent(Component c, Object constraints) { }
    public void addLayoutComponent(String name, Component c) { }
    public void removeLayoutComponent(Component c) { }
    public Dimension preferredLayoutSize(Container t) { return box(t).preferredLayoutSize(t); }
    public Dimension minimumLayoutSize(Container t) { return box(t).minimumLayoutSize(t); }
    public Dimension maximumLayoutSize(Container t) { return box(t).maximumLayoutSize(t); }
    public float getLayoutAlignmentX(Container t) { return box(t).getLayoutAlignmentX(t); }
    public float getLayoutAlignmentY(Container t) { return box(t).getLayoutAlignmentY(t); }
    public void invalidateLayout(Container t) { box(t).invalidateLayout(t); }
    public void layoutContainer(Container t) { box(t).layoutContainer(t); }
}
