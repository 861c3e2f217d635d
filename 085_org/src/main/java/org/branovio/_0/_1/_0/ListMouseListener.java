package org.branovio._0._1._0;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Optional;

class ListMouseListener extends MouseAdapter {

	ListMouseListener(final _0d outer) {
		this.outer = outer;
	}

	@Override
	public void mouseReleased(final MouseEvent mouseEvent) {

		if (!_0d._0j_3) {
			if (_0d._2_5(this.outer)) {
				return;
			}
			_0d._0_10(this.outer, Optional.ofNullable(_0d._1_6(this.outer).getSelectedValue()));
		}
		this.outer._3_2(_0d._8_3(this.outer));
	}

	final _0d outer;
}
