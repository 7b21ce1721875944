/*
 * Forwards every mouse click on the ID list to its owning ScsiId panel, which then records the
 * list's selected index.
 */
package grm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IdListMouseAdapter extends MouseAdapter {

	final ScsiId owner;

	public void mouseClicked( MouseEvent evt ) {
		owner.idListBut_actionPerformed( new ActionEvent( new Object(), 0, new String() ) );
	}

	IdListMouseAdapter( ScsiId owner ) {
		this.owner = owner;
	}
}
