package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class FlagToggleAction extends AbstractAction {
	final _0I pane;
	FlagToggleAction(_0I pane, String s) {
		super(s);
		this.pane = pane;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		org.branovio.core._1._1._0_2._0_3 = _0I._0_11(pane).isSelected();
		org.branovio._0._1.MainFrame._0c_2()._2_3(org.branovio.core._1._1._0_2._0_3);
	}
}
