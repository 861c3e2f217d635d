package org.branovio._0._1._0;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Optional;

class ListMouseListener extends MouseAdapter {

	ListMouseListener(final AccountEditorPanel outer) {
		this.outer = outer;
	}

	@Override
	public void mouseReleased(final MouseEvent mouseEvent) {

		if (!AccountEditorPanel._0j_3) {
			if (AccountEditorPanel._2_5(this.outer)) {
				return;
			}
			AccountEditorPanel._0_10(this.outer, Optional.ofNullable(AccountEditorPanel._1_6(this.outer).getSelectedValue()));
		}
		this.outer._3_2(AccountEditorPanel._8_3(this.outer));
	}

	final AccountEditorPanel outer;
}
