package org.branovio.core._8._0;

import java.awt.Graphics;

/**
 * The debug overlays' switches, set from the debug menu, and the outline of the entity picked in a debug page.
 */
public class _2 {
    private static volatile boolean firstOverlay;
    private static volatile boolean secondOverlay;

    public static void _3_2(boolean on) {
        firstOverlay = on;
    }

    public static void _0a_3(boolean on) {
        secondOverlay = on;
    }

    /** Stand-in: the game's model reader that gives an entity's outline is not rebuilt, so nothing is drawn. */
    public static void _0_3(Graphics graphics, Object selected) {
    }
}
