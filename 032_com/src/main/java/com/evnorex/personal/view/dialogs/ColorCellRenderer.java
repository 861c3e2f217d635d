/*
 * Draws each list cell as the default label, whose text is the entry's label through toString,
 * with an icon: a 24 by 12 rectangle filled with the entry's colour and outlined in gray. A new
 * icon is made on each call and holds the colour of that call's value.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/** Shows a palette colour as a swatch before its name. */
final class ColorCellRenderer extends DefaultListCellRenderer {
    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focused) {
        super.getListCellRendererComponent(list, value, index, selected, focused);
        // Every value in the list must be a ColorEntry; any other value makes this cast throw a
        // ClassCastException.
        Color color = ((ColorEntry) value).color;
        setIcon(new Icon() {
            @Override
            public void paintIcon(Component c, Graphics g, int x, int y) {
                g.setColor(color);
                g.fillRect(x, y, 24, 12);
                g.setColor(Color.GRAY);
                g.drawRect(x, y, 24, 12);
            }

            @Override
            public int getIconWidth() {
                // One pixel more than the filled rectangle, because drawRect with width 24 covers
                // x to x + 24, which is 25 pixels; the height of 13 follows in the same way.
                return 25;
            }

            @Override
            public int getIconHeight() {
                return 13;
            }
        });
        return this;
    }
}
