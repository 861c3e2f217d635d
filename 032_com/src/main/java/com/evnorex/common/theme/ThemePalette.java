package com.evnorex.common.theme;

import java.awt.Color;

/**
 * The colours the program paints with: 0 the background, 1 the text, 2 the accent of tags and
 * borders.
 */
public class ThemePalette {
    private final Color[] colors;

    public ThemePalette(Color background, Color text, Color accent) {
        colors = new Color[] {background, text, accent};
    }

    /** The colour of the number; null for one that this theme doesn't set, so that the component's own is used. */
    public Color getColor(int index) {
        return index < colors.length ? colors[index] : null;
    }

    /** Whether one of the theme's switches (shadowed text, tinted rows, ...) is on; this theme sets none. */
    public boolean getFlag(int index) {
        return false;
    }
}
