/*
 * When the box from accessBoxE is toggled, every other non-null child of the extra edit panel is
 * enabled or disabled to match it. The box itself is skipped, so it stays usable.
 */
package org.branovio._0._1._0._4._0;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EnableExtraChildrenAction extends AbstractAction {
	final ProfileEditorPanel pane;
	EnableExtraChildrenAction(ProfileEditorPanel pane, String s) {
		super(s);
		this.pane = pane;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		for (Component child : ProfileEditorPanel.accessExtraEditPanel(pane).getComponents()) {
			if (child == null || ProfileEditorPanel.accessBoxE(pane).equals(child)) {
				continue;
			}
			child.setEnabled(ProfileEditorPanel.accessBoxE(pane).isSelected());
		}
	}
}
