/*
 * Key listener for the account editor that moves focus on Enter: Shift+Enter, with Shift as the
 * only modifier, goes to the owner's password field, plain Enter goes to its skill box, and any
 * other key is handed to the adapter's keyTyped, which does nothing.
 */
package org.branovio._0._1._0;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FocusKeyListener extends KeyAdapter {

    final AccountEditorPanel owner;

    FocusKeyListener(final AccountEditorPanel owner){
        this.owner = owner;
    }

    public void keyPressed(final KeyEvent e) {

        if (e.getKeyChar() == KeyEvent.VK_ENTER &&
                e.getModifiers() == KeyEvent.SHIFT_MASK) {
            owner.passwordField.requestFocus();
        } else if (e.getKeyChar() == KeyEvent.VK_ENTER) {
            owner.skillBox.requestFocus();
        } else {
            super.keyTyped(e);
        }

    }

}
