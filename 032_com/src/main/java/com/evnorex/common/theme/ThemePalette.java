package com.evnorex.common.theme;

import java.awt.Color;

/**
 * The colours the program paints with (0 the background, 1 the text, 2 the accent of tags and
 * borders, named by COLOR_KEYS), with the look's numbered switches, numbers and texts and its
 * scales; the preferences change a copy and restore it on cancel.
 */
public class ThemePalette {
    /** The colours' names, by number. */
    public static final String[] COLOR_KEYS = {"background", "text", "accent"};

    private final Color[] colors;
    private final boolean[] flags = new boolean[64];
    private final int[] ints = new int[8];
    private final String[] strings = new String[4];
    private boolean compactDisplay;
    private boolean draftMode;
    public double minScale = 0.5;
    public double maxScale = 2.0;
    public double spacing = 1.0;
    public double lineWidth = 0.1;
    public int maxDepth = 10;
    public int minDepth = 3;

    public ThemePalette(Color background, Color text, Color accent) {
        colors = new Color[] {background, text, accent};
    }

    /** The colour of the number; null for one that this theme doesn't set, so that the component's own is used. */
    public Color getColor(int index) {
        return index < colors.length ? colors[index] : null;
    }

    public void setColor(int index, Color color) {
        colors[index] = color;
    }

    /** Whether one of the theme's numbered switches (shadowed text, tinted rows, ...) is on; all start off. */
    public boolean getFlag(int index) {
        return flags[index];
    }

    public void setFlag(int index, boolean on) {
        flags[index] = on;
    }

    public int getInt(int index) {
        return ints[index];
    }

    public void setInt(int index, int value) {
        ints[index] = value;
    }

    /** One of the theme's texts: 0 the external editor, 3 the font name; null when unset. */
    public String getString(int index) {
        return strings[index];
    }

    public void setString(int index, String value) {
        strings[index] = value;
    }

    public void setFontName(String fontName) {
        strings[3] = fontName;
    }

    public boolean isCompactDisplay() {
        return compactDisplay;
    }

    public void setCompactDisplay(boolean compactDisplay) {
        this.compactDisplay = compactDisplay;
    }

    /** Whether painting is quick rather than smooth. */
    public void setDraftMode(boolean draftMode) {
        this.draftMode = draftMode;
    }

    public ThemePalette copy() {
        ThemePalette copy = new ThemePalette(colors[0], colors[1], colors[2]);
        copy.restore(this);
        return copy;
    }

    /** Takes every value of the other theme. */
    public void restore(ThemePalette other) {
        System.arraycopy(other.colors, 0, colors, 0, colors.length);
        System.arraycopy(other.flags, 0, flags, 0, flags.length);
        System.arraycopy(other.ints, 0, ints, 0, ints.length);
        System.arraycopy(other.strings, 0, strings, 0, strings.length);
        compactDisplay = other.compactDisplay;
        draftMode = other.draftMode;
        minScale = other.minScale;
        maxScale = other.maxScale;
        spacing = other.spacing;
        lineWidth = other.lineWidth;
        maxDepth = other.maxDepth;
        minDepth = other.minDepth;
    }
}
