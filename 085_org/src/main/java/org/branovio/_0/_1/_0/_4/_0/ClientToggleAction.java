package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClientToggleAction extends AbstractAction {
	final _0I pane;
	ClientToggleAction(_0I pane, String s) {
		super(s);
		this.pane = pane;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		org.branovio._0._1.MainFrame._0c_2()._7_2(_0I._4_3(pane).isSelected());
	}
}
