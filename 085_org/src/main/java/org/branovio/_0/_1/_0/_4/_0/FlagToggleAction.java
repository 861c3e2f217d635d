/*
 * Action that copies mouseButton2's selection into a static core field, then passes that same
 * value on as the data store's fifth flag.
 */
package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class FlagToggleAction extends AbstractAction {
	final SettingsPanel pane;
	FlagToggleAction(SettingsPanel pane, String s) {
		super(s);
		this.pane = pane;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		org.branovio.core._1._1._0_2._0_3 = pane.mouseButton2.isSelected();
		// The field is read back instead of the button, so the stored flag matches the value just
		// assigned.
		org.branovio._0._1.MainFrame.getDataStore().setFifthFlag(org.branovio.core._1._1._0_2._0_3);
	}
}
