/*
 * Stand-in for Borland JBCL's SplitPanel (JBCL is served by no registry), written from this
 * project's calls: a root pane, and each further pane split off beside the pane its
 * PaneConstraints names, taking its proportion of that pane's place.
 */
package com.borland.jbcl.control;

import com.borland.jbcl.layout.PaneConstraints;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.JPanel;

/**
 * Lays panes out in insertion order: a pane whose constraints are root, lack a position, or name a
 * pane not yet placed fills the whole inner area; any other pane takes its proportion of the named
 * pane's place, less the gap, on its position's side, and that pane shrinks to the rest. Preferred
 * and minimum sizes add up split panes along their axis, each with one gap.
 */
public class SplitPanel extends JPanel {
    private int gap = 2;
    private final Map<Component, PaneConstraints> panes = new LinkedHashMap<>();

    public SplitPanel() {
        setLayout(new Layout());
    }

    public void setGap(int gap) {
        this.gap = gap;
        revalidate();
    }

    private static boolean vertical(PaneConstraints pc) {
        return PaneConstraints.TOP.equals(pc.position) || PaneConstraints.BOTTOM.equals(pc.position);
    }

    private static boolean split(PaneConstraints pc) {
        return pc.position != null && !PaneConstraints.ROOT.equals(pc.position);
    }

    private class Layout implements LayoutManager2 {
        public void addLayoutComponent(Component c, Object constraints) {
            PaneConstraints pc = constraints instanceof PaneConstraints ? (PaneConstraints) constraints
                    : new PaneConstraints(c.getName(), c.getName(), PaneConstraints.ROOT, 0.5f);
            panes.put(c, pc);
        }

        public void addLayoutComponent(String name, Component c) {
            addLayoutComponent(c, null);
        }

        public void removeLayoutComponent(Component c) {
            panes.remove(c);
        }

        private Dimension size(boolean preferred) {
            Dimension d = new Dimension();
            panes.forEach((c, pc) -> {
                Dimension s = preferred ? c.getPreferredSize() : c.getMinimumSize();
                if (split(pc) && vertical(pc)) { d.width = Math.max(d.width, s.width); d.height += s.height + gap; }
                else if (split(pc)) { d.height = Math.max(d.height, s.height); d.width += s.width + gap; }
                else { d.width = Math.max(d.width, s.width); d.height = Math.max(d.height, s.height); }
            });
            Insets in = getInsets();
            d.width += in.left + in.right;
            d.height += in.top + in.bottom;
            return d;
        }

        public Dimension preferredLayoutSize(Container p) { return size(true); }
        public Dimension minimumLayoutSize(Container p) { return size(false); }
        public Dimension maximumLayoutSize(Container p) { return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE); }
        public float getLayoutAlignmentX(Container p) { return 0.5f; }
        public float getLayoutAlignmentY(Container p) { return 0.5f; }
        public void invalidateLayout(Container p) { }

        public void layoutContainer(Container p) {
            Insets in = getInsets();
            Rectangle whole = new Rectangle(in.left, in.top, p.getWidth() - in.left - in.right, p.getHeight() - in.top - in.bottom);
            Map<String, Rectangle> places = new HashMap<>();
            panes.forEach((c, pc) -> {
                Rectangle beside = places.get(pc.splitComponentName);
                if (!split(pc) || beside == null) {
                    places.put(pc.name, new Rectangle(whole));
                    return;
                }
                boolean vert = vertical(pc);
                int room = (vert ? beside.height : beside.width) - gap;
                int part = Math.round(room * pc.proportion);
                boolean first = PaneConstraints.TOP.equals(pc.position) || PaneConstraints.LEFT.equals(pc.position);
                Rectangle r = new Rectangle(beside);
                if (vert) {
                    r.height = part;
                    beside.height = room - part;
                    if (first) beside.y += part + gap; else r.y += room - part + gap;
                } else {
                    r.width = part;
                    beside.width = room - part;
                    if (first) beside.x += part + gap; else r.x += room - part + gap;
                }
                places.put(pc.name, r);
            });
            panes.forEach((c, pc) -> c.setBounds(places.get(pc.name)));
        }
    }
}
