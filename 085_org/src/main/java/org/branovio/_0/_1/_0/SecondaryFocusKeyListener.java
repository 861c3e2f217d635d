package org.branovio._0._1._0;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondaryFocusKeyListener extends KeyAdapter {

	SecondaryFocusKeyListener(final _0d outer) {
		this.outer = outer;
	}

	@Override
	public void keyPressed(KeyEvent keyEvent) {

		if (!_0d._0j_3) {
			if (keyEvent.getKeyChar() == '\n') {
				// Shift+Enter and plain Enter move the focus to different fields
				if (keyEvent.getModifiers() == KeyEvent.SHIFT_MASK) {
					_0d._9_3(this.outer).requestFocus();
				} else {
					_0d._0_9(this.outer).requestFocus();
				}
				return;
			}
		}
		super.keyTyped(keyEvent);
	}

	final _0d outer;
}
