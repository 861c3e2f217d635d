package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EnableTargetAction extends AbstractAction {
	final _0I pane;
	EnableTargetAction(_0I pane, String s) {
		super(s);
		this.pane = pane;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		org.branovio._0._1.MainFrame._0c_2()._0a_2(_0I._9_3(pane).isSelected());
		// Both targets are only usable while the checkbox is cleared
		_0I._7_3(pane).setEnabled(!_0I._9_3(pane).isSelected());
		_0I._1_5(pane).setEnabled(!_0I._9_3(pane).isSelected());
	}
}
