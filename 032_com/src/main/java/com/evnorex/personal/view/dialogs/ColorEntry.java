package com.evnorex.personal.view.dialogs;

import java.awt.Color;

/** A colour of the palette as the preferences list it: its number, its name and the colour. */
final class ColorEntry implements Comparable<ColorEntry> {
    final int index;
    final String label;
    Color color;

    ColorEntry(int index, String label, Color color) {
        this.index = index;
        this.label = label;
        this.color = color;
    }

    @Override
    public int compareTo(ColorEntry other) {
        return label.compareToIgnoreCase(other.label);
    }

    @Override
    public String toString() {
        return label;
    }
}
