/*
 * Key listener for the account editor: Shift+Enter, with Shift as the only modifier, moves focus
 * to the owner's skill box, plain Enter flips the owner's editing field and passes the new value
 * to setEditing, and other keys go to the adapter's keyTyped.
 */
package org.branovio._0._1._0;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ToggleKeyListener extends KeyAdapter {

    final AccountEditorPanel owner;


    ToggleKeyListener(final AccountEditorPanel owner){
        this.owner = owner;
    }

    public void keyPressed(final KeyEvent e) {

        if (e.getKeyChar() == KeyEvent.VK_ENTER &&
                e.getModifiers() == KeyEvent.SHIFT_MASK) {
            owner.skillBox.requestFocus();
        }
        else if (e.getKeyChar() == KeyEvent.VK_ENTER) {
            owner.setEditing(owner.editing = !owner.editing);
        }
        else {
            super.keyTyped(e);
        }

    }

}
