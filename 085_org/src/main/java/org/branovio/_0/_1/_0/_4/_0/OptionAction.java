/*
 * Action that writes whether rightButton3 is selected into the data store's ninth flag each time
 * it fires.
 */
package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OptionAction extends AbstractAction {
	final SettingsPanel pane;
	OptionAction(SettingsPanel pane, String s) {
		super(s);
		this.pane = pane;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		org.branovio._0._1.MainFrame.getDataStore().setNinthFlag(pane.rightButton3.isSelected());
	}
}
