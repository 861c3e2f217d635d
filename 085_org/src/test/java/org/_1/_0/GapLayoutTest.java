/*
 * Checks the two gap layouts on plain Swing panels. Each child gets a fixed preferred size, then
 * the test compares the parent's preferred size and each child's bounds after doLayout.
 */
package org._1._0;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class GapLayoutTest {
    /**
     * Gives the panel only a preferred size, so each layout's result depends on these numbers
     * alone.
     */
    private static JPanel child(int width, int height) {
        JPanel child = new JPanel();
        child.setPreferredSize(new Dimension(width, height));
        return child;
    }

    @Test
    void verticalLayoutStacksVisibleChildrenWithGapsBetweenThem() {
        JPanel parent = new JPanel(new VerticalGapLayout(5));
        JPanel first = child(40, 10), hidden = child(40, 99), second = child(60, 20);
        hidden.setVisible(false);
        parent.add(first);
        parent.add(hidden);
        parent.add(second);

        // The hidden child is left out. Width is the widest visible child, 60; height is 10 + 5 +
        // 20 = 35, with one gap between the two visible children.
        assertEquals(new Dimension(60, 35), parent.getPreferredSize());
        parent.setSize(100, 50);
        parent.doLayout();
        // Each child is stretched to the parent's full width of 100 and keeps its preferred
        // height; the second starts at y = 10 + 5 = 15.
        assertEquals(new Rectangle(0, 0, 100, 10), first.getBounds());
        assertEquals(new Rectangle(0, 15, 100, 20), second.getBounds());
    }

    @Test
    void horizontalLayoutLinesChildrenUpWithGapsBetweenThem() {
        JPanel parent = new JPanel(new HorizontalGapLayout(3));
        JPanel first = child(40, 10), second = child(60, 20);
        parent.add(first);
        parent.add(second);

        // Width is 40 + 3 + 60 = 103; height is the tallest child, 20.
        assertEquals(new Dimension(103, 20), parent.getPreferredSize());
        parent.setSize(200, 30);
        parent.doLayout();
        assertEquals(new Rectangle(0, 0, 40, 30), first.getBounds());
        // The second child starts at x = 40 + 3 = 43, and both take the parent's full height of
        // 30.
        assertEquals(new Rectangle(43, 0, 60, 30), second.getBounds());
    }
}
