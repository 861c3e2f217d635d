/*
 * Handles Enter in another of the account panel's fields: Shift+Enter moves focus to the email
 * field and plain Enter to the second password field.
 */
package org.branovio._0._1._0;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondaryFocusKeyListener extends KeyAdapter {

	SecondaryFocusKeyListener(final AccountEditorPanel outer) {
		this.outer = outer;
	}

	@Override
	public void keyPressed(KeyEvent keyEvent) {

		if (!AccountEditorPanel._0j_3) {
			if (keyEvent.getKeyChar() == '\n') {
				// Shift+Enter and plain Enter move the focus to different fields
				if (keyEvent.getModifiers() == KeyEvent.SHIFT_MASK) {
					this.outer.emailField.requestFocus();
				} else {
					this.outer.password2Field.requestFocus();
				}
				return;
			}
		}
		// Other keys, and every key while _0j_3 is set, go to KeyAdapter's empty keyTyped.
		super.keyTyped(keyEvent);
	}

	final AccountEditorPanel outer;
}
