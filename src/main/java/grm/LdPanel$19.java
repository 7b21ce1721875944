/*
 * Forwards each focus-gained event, unchanged, to the owning LdPanel's localList_focusGained
 * handler.
 */
package grm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LdPanel$19 extends FocusAdapter {
   final LdPanel ldPanel;

   public void focusGained(FocusEvent e) {
      ldPanel.localList_focusGained(e);
   }

   LdPanel$19(LdPanel ldpanel1) {
      ldPanel = ldpanel1;
   }
}
