/*
 * Forwards every key press in the range combo box to RwDialog.range_keyPressed, which acts only on
 * Enter.
 */
package grm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RangeKeyListener extends KeyAdapter {
	// member
	final private RwDialog rwDialog;


    public void keyPressed(KeyEvent e)
	{
		rwDialog.range_keyPressed(e);
    }

	RangeKeyListener( RwDialog _rwDialog )	{
		this.rwDialog = _rwDialog;
	}
}
