package grm;

/**
 * Starts the connection to the agent once the main window stands: the search dialog in
 * standalone mode, the applet's address otherwise, then the controller tree.
 */
public class Guirm {

    public Guirm() {
        // GrmApplet.f is read now, so the main frame must already exist.
        new GrmInit(100, GrmApplet.f);
    }
}
