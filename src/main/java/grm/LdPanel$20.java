/*
 * Forwards each focus-gained event, unchanged, to the owning LdPanel's globalList_focusGained
 * handler.
 */
package grm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LdPanel$20 extends FocusAdapter {
   final LdPanel ldPanel;

   public void focusGained(FocusEvent e) {
      ldPanel.globalList_focusGained(e);
   }

   LdPanel$20(LdPanel ldpanel1) {
      ldPanel = ldpanel1;
   }
}
