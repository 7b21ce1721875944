/*
 * Stand-in for Borland JBCL's SplitPanel (JBCL is served by no registry), written from this
 * project's calls: a root pane and at most one pane split off beside it, laid out by the
 * PaneConstraints each was added with.
 */
package com.borland.jbcl.control;

import com.borland.jbcl.layout.PaneConstraints;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import javax.swing.JPanel;

public class SplitPanel extends JPanel {
    private int gap = 2;
    private Component root, split;
    private PaneConstraints splitAt;

    public SplitPanel() {
        setLayout(new Layout());
    }

    public void setGap(int gap) {
        this.gap = gap;
        revalidate();
    }

    private class Layout implements LayoutManager2 {
        public void addLayoutComponent(Component c, Object constraints) {
            PaneConstraints pc = constraints instanceof PaneConstraints ? (PaneConstraints) constraints : null;
            if (root == null || pc == null || pc.position == null || PaneConstraints.ROOT.equals(pc.position)) {
                if (root != null && split == null) split = root;
                root = c;
            } else {
                split = c;
                splitAt = pc;
            }
        }

        public void addLayoutComponent(String name, Component c) {
            addLayoutComponent(c, null);
        }

        public void removeLayoutComponent(Component c) {
            if (c == split) split = null;
            if (c == root) { root = split; split = null; }
        }

        private boolean vertical() {
            return PaneConstraints.TOP.equals(splitAt.position) || PaneConstraints.BOTTOM.equals(splitAt.position);
        }

        private Dimension size(boolean preferred) {
            Dimension d = new Dimension();
            for (Component c : new Component[] {root, split}) {
                if (c == null) continue;
                Dimension s = preferred ? c.getPreferredSize() : c.getMinimumSize();
                if (c == split && vertical()) { d.width = Math.max(d.width, s.width); d.height += s.height + gap; }
                else if (c == split) { d.height = Math.max(d.height, s.height); d.width += s.width + gap; }
                else { d.width += s.width; d.height += s.height; }
            }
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
            int x = in.left, y = in.top, w = p.getWidth() - in.left - in.right, h = p.getHeight() - in.top - in.bottom;
            if (root == null) return;
            if (split == null) { root.setBounds(x, y, w, h); return; }
            boolean vert = vertical();
            int whole = (vert ? h : w) - gap;
            int part = Math.round(whole * splitAt.proportion);
            boolean first = PaneConstraints.TOP.equals(splitAt.position) || PaneConstraints.LEFT.equals(splitAt.position);
            Component a = first ? split : root, b = first ? root : split;
            int sizeA = first ? part : whole - part;
            if (vert) {
                a.setBounds(x, y, w, sizeA);
                b.setBounds(x, y + sizeA + gap, w, whole - sizeA);
            } else {
                a.setBounds(x, y, sizeA, h);
                b.setBounds(x + sizeA + gap, y, whole - sizeA, h);
            }
        }
    }
}
