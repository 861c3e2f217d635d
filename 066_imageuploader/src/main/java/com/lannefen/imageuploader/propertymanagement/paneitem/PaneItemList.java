package com.lannefen.imageuploader.propertymanagement.paneitem;

import java.awt.Color;

/**
 * How the page's UploadPane marks one item: a background colour and a translucent overlay, each
 * only when set. Until the pane has reported, the item is not ready.
 */
public class PaneItemList {

    private Color backgroundColor = null;

    private Color overlayColor = null;

    private int overlayAlpha = 128;

    private boolean ready = true;

    public boolean isBackgroundColorSet() {
        return backgroundColor != null;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isOverlaySet() {
        return overlayColor != null;
    }

    public Color getOverlayColor() {
        return overlayColor;
    }

    public int getOverlayAlpha() {
        return overlayAlpha;
    }

    public boolean isReady() {
        return ready;
    }
}
