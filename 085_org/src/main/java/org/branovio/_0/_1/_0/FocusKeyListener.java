package org.branovio._0._1._0;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FocusKeyListener extends KeyAdapter {

    final _0d owner;

    FocusKeyListener(final _0d owner){
        this.owner = owner;
    }

    public void keyPressed(final KeyEvent e) {

        if (e.getKeyChar() == KeyEvent.VK_ENTER &&
                e.getModifiers() == KeyEvent.SHIFT_MASK) {
            _0d._4_3(owner).requestFocus();
        } else if (e.getKeyChar() == KeyEvent.VK_ENTER) {
            _0d._6_3(owner).requestFocus();
        } else {
            super.keyTyped(e);
        }

    }

}
