/*
 * Action that stores whether rightButton4 is selected as the data store's eleventh flag. It then
 * sets rightButton5 and worldCombo to the opposite state, so selecting the box disables both.
 */
package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EnableTargetAction extends AbstractAction {
	final SettingsPanel pane;
	EnableTargetAction(SettingsPanel pane, String s) {
		super(s);
		this.pane = pane;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		org.branovio._0._1.MainFrame.getDataStore().setEleventhFlag(pane.rightButton4.isSelected());
		// Both targets are only usable while the checkbox is cleared
		pane.rightButton5.setEnabled(!pane.rightButton4.isSelected());
		pane.worldCombo.setEnabled(!pane.rightButton4.isSelected());
	}
}
