/*
 * Stand-in for Borland JBCL's BevelPanel (JBCL is served by no registry), written from this
 * project's calls: a panel with a raised, lowered or flat bevel, margins and action listeners.
 */
package com.borland.jbcl.control;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Keeps inner and outer bevel kinds and margins; each setter rebuilds one border, the margin's
 * empty border wrapped by the inner and then outer bevel; listeners are only stored.
 */
public class BevelPanel extends JPanel {
    public static final int FLAT = 0, RAISED = 1, LOWERED = 2;

    private int bevelInner = FLAT, bevelOuter = FLAT;
    private Insets margins = new Insets(0, 0, 0, 0);

    public BevelPanel() {
        super(new BorderLayout());
    }

    public void setBevelInner(int bevel) {
        bevelInner = bevel;
        updateBorder();
    }

    public void setBevelOuter(int bevel) {
        bevelOuter = bevel;
        updateBorder();
    }

    public void setMargins(Insets margins) {
        this.margins = margins;
        updateBorder();
    }

    public void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }

    private static Border bevel(int kind) {
        if (kind == RAISED) return BorderFactory.createBevelBorder(BevelBorder.RAISED);
        if (kind == LOWERED) return BorderFactory.createBevelBorder(BevelBorder.LOWERED);
        return null;
    }

    private void updateBorder() {
        Border b = BorderFactory.createEmptyBorder(margins.top, margins.left, margins.bottom, margins.right);
        Border inner = bevel(bevelInner), outer = bevel(bevelOuter);
        if (inner != null) b = BorderFactory.createCompoundBorder(inner, b);
        if (outer != null) b = BorderFactory.createCompoundBorder(outer, b);
        setBorder(b);
    }
}
