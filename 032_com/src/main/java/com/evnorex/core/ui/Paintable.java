package com.evnorex.core.ui;

import java.awt.Graphics;

/**
 * Something drawn in a host area: it is told the area's palette, drawn, and laid out again when
 * the area changes.
 */
public interface Paintable {
    void setPalette(ThemePalette palette);

    void draw(Graphics graphics, ThemePalette palette);

    void refresh(Graphics graphics, ThemePalette palette);
}
