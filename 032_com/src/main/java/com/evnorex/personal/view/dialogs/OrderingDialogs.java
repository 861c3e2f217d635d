package com.evnorex.personal.view.dialogs;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Pieces shared by the choices of an order.
 */
public final class OrderingDialogs {
    /** The sizes offered, in per cent (steps of ten). */
    public static final String[] PERCENTAGES = {"50", "60", "70", "80", "90", "100", "120", "150", "200"};

    private OrderingDialogs() {
    }

    /** The mark of the chosen order: a triangle pointing up when ascending, down when not. */
    public static final class OrderedCheckBoxMenuItemIcon implements Icon {
        private final boolean ascending;

        public OrderedCheckBoxMenuItemIcon(boolean ascending) {
            this.ascending = ascending;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(c.getForeground());
            int top = y + 2, bottom = y + getIconHeight() - 2;
            g.fillPolygon(new int[] {x + 1, x + getIconWidth() - 1, x + getIconWidth() / 2},
                    ascending ? new int[] {bottom, bottom, top} : new int[] {top, top, bottom}, 3);
        }

        public int getIconWidth() {
            return 10;
        }

        public int getIconHeight() {
            return 10;
        }
    }
}
