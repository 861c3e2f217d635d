package com.evnorex.core.ui;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * The host areas that things are drawn in, and how they are drawn there: the areas' bounds,
 * font size, the width of their margin, whether they read right to left, and whether the view
 * is being panned. The things added to it are laid out again whenever the first area changes
 * its size.
 */
public class ThemePalette {
    private final Component[] areas;
    private final List<Paintable> paintables = new ArrayList<>();
    private int marginWidth;

    /** Whether the user is panning the view. */
    public boolean panActive;

    public ThemePalette(Component... areas) {
        this.areas = areas;
        areas[0].addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                for (Paintable paintable : new ArrayList<>(paintables)) {
                    paintable.refresh(null, ThemePalette.this);
                }
            }
        });
    }

    public void addPaintable(Paintable paintable) {
        if (!paintables.contains(paintable)) {
            paintables.add(paintable);
            paintable.setPalette(this);
        }
    }

    public Rectangle getAreaBounds(int area) {
        return areas[area].getBounds();
    }

    public int getFontSize() {
        return areas[0].getFont() == null ? 12 : areas[0].getFont().getSize();
    }

    public int getMarginWidth() {
        return marginWidth;
    }

    public void setMarginWidth(int marginWidth) {
        this.marginWidth = marginWidth;
    }

    /** Whether the areas read right to left. */
    public boolean isRightAligned() {
        return !areas[0].getComponentOrientation().isLeftToRight();
    }

    /** Whether one of the palette's switches (an AWT text field, search as the default button, ...) is on; this palette sets none. */
    public boolean hasFlag(int flag) {
        return false;
    }
}
