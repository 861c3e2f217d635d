package org.branovio._0._2._1;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The look of a themed icon button: no focus ring, and a pressed button washed over with a colour when one is given.
 */
class IconButtonUI extends BasicButtonUI {
    final ThemedButton button;
    private final Color pressed;

    IconButtonUI(ThemedButton button, Color pressed) {
        this.button = button;
        this.pressed = pressed;
    }

    @Override
    protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect) {
    }

    @Override
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        if (pressed != null) {
            g.setColor(pressed);
            g.fillRect(0, 0, b.getWidth(), b.getHeight());
        }
    }
}
