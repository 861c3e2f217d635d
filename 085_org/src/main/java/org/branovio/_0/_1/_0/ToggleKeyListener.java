package org.branovio._0._1._0;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ToggleKeyListener extends KeyAdapter {

    final _0d owner;


    ToggleKeyListener(final _0d owner){
        this.owner = owner;
    }

    public void keyPressed(final KeyEvent e) {

        if (e.getKeyChar() == KeyEvent.VK_ENTER &&
                e.getModifiers() == KeyEvent.SHIFT_MASK) {
            _0d._6_3(owner).requestFocus();
        }
        else if (e.getKeyChar() == KeyEvent.VK_ENTER) {
            _0d._1_7(owner, _0d._0_11(owner, !_0d._2_5(owner)));
        }
        else {
            super.keyTyped(e);
        }

    }

}
