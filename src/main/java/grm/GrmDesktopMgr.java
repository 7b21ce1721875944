package grm;

import javax.swing.DefaultDesktopManager;

/**
 * Desktop manager of the main window's desktop pane.
 */
public class GrmDesktopMgr extends DefaultDesktopManager {
}
