package org.branovio._0._2._2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import org.branovio._0._2._1.ThemedButton;

/**
 * The obfuscator's counter that the image helpers bump, and the themed buttons under the mouse: those show
 * their regular icon instead of their custom one.
 */
public class HoverTracker {
    public static int _0_3;

    private static final Set<ThemedButton> hovered = new HashSet<>();

    /** Follows the mouse over the button. */
    public static void track(ThemedButton button) {
        button.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent event) {
                hovered.add(button);
                button.repaint();
            }

            @Override
            public void mouseExited(MouseEvent event) {
                hovered.remove(button);
                button.repaint();
            }
        });
    }

    /** Whether the mouse is over the button. */
    public static boolean isHovered(ThemedButton button) {
        return hovered.contains(button);
    }
}
