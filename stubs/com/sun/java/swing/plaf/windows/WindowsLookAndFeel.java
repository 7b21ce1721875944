/*
 * Stand-in for the Windows look and feel, which only Windows JDKs ship: it is this JDK's Metal
 * look and feel under the name the program asks for.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Draws Metal and loads on any platform, unlike the real Windows look.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {
}
