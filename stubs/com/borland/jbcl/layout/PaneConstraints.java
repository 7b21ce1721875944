/*
 * Stand-in for Borland JBCL's PaneConstraints (JBCL is served by no registry), written from this
 * project's calls: where a pane goes in a SplitPanel, beside which pane, and the share it takes.
 */
package com.borland.jbcl.layout;

public class PaneConstraints {
    public static final String ROOT = "Root", TOP = "Top", BOTTOM = "Bottom", LEFT = "Left", RIGHT = "Right";

    public String name;
    public String splitComponentName;
    public String position;
    public float proportion;

    public PaneConstraints(String name, String splitComponentName, String position, float proportion) {
        this.name = name;
        this.splitComponentName = splitComponentName;
        this.position = position;
        this.proportion = proportion;
    }
}
