package com.evnorex.personal.screen;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The screen area that windows may use (without task bars). */
    public static Rectangle getScreenBounds() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    }
}
