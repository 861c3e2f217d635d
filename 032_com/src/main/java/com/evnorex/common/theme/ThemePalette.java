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

    public Color getColor(int index) {
        return colors[index];
    }
}
