/*
 * Forwards each key press to the LvPanel given at construction, through its expSize_keyPressed
 * method.
 */
package grm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ExpSizeKeyAdapter extends KeyAdapter {
	final LvPanel adaptee;
	public void keyPressed(KeyEvent e) {
		adaptee.expSize_keyPressed(e);
	}
	ExpSizeKeyAdapter(LvPanel adaptee) {
	     this.adaptee = adaptee;
	 }
}
