/*
 * Holds the drawing values of one item tile, exposed only through getters. The shown class sets no
 * field after construction, so every instance has the defaults: zero-width gray borders, no
 * background, no overlay (its colour white at alpha 128) and text shown.
 */
package com.lannefen.imageuploader.propertymanagement;

import java.awt.Color;

/** How the tile of one item is drawn: its borders, its background and whether its text shows. */
public final class TileStyle {

    /**
     * Widths start at 0 while the border colours default to gray.
     */
    private int topBorderWidth;
    private int bottomBorderWidth;
    private int leftBorderWidth;
    private int rightBorderWidth;
    private Color topBorderColor = Color.GRAY;
    private Color bottomBorderColor = Color.GRAY;
    private Color leftBorderColor = Color.GRAY;
    private Color rightBorderColor = Color.GRAY;
    /**
     * Null means no background, and hasBackground tests exactly that, so check it before using
     * getBackground.
     */
    private Color background;
    /**
     * The overlay switch is kept apart from the colour and alpha, which hold defaults even while
     * hasOverlay is false.
     */
    private boolean overlay;
    private Color overlayColor = Color.WHITE;
    private int overlayAlpha = 128;
    private boolean textShown = true;

    public int getTopBorderWidth() {
        return topBorderWidth;
    }

    public int getBottomBorderWidth() {
        return bottomBorderWidth;
    }

    public int getLeftBorderWidth() {
        return leftBorderWidth;
    }

    public int getRightBorderWidth() {
        return rightBorderWidth;
    }

    public Color getTopBorderColor() {
        return topBorderColor;
    }

    public Color getBottomBorderColor() {
        return bottomBorderColor;
    }

    public Color getLeftBorderColor() {
        return leftBorderColor;
    }

    public Color getRightBorderColor() {
        return rightBorderColor;
    }

    public boolean hasBackground() {
        return background != null;
    }

    public Color getBackground() {
        return background;
    }

    public boolean hasOverlay() {
        return overlay;
    }

    public Color getOverlayColor() {
        return overlayColor;
    }

    public int getOverlayAlpha() {
        return overlayAlpha;
    }

    public boolean isTextShown() {
        return textShown;
    }
}
