package org.branovio._0._1._0._4._0;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EnableChildrenAction extends AbstractAction {
	final _0t pane;
	EnableChildrenAction(_0t pane, String s) {
		super(s);
		this.pane = pane;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		for (Component child : _0t._4_4(pane).getComponents()) {
			if (child == null || _0t._2_6(pane).equals(child)) {
				continue;
			}
			child.setEnabled(_0t._2_6(pane).isSelected());
		}
	}
}
