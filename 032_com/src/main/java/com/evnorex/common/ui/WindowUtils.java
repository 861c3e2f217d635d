package com.evnorex.common.ui;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Keeps windows on the screens.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** The bounds of the screen that holds the point, else of the default screen. */
    public static Rectangle getScreenBounds(Point point) {
        for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
            GraphicsConfiguration configuration = device.getDefaultConfiguration();
            if (configuration.getBounds().contains(point)) {
                return configuration.getBounds();
            }
        }
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration()
                .getBounds();
    }

    /** Moves the window so that as much of it as fits lies on the screen of its top left corner. */
    public static void ensureOnScreen(Window window) {
        Rectangle screen = getScreenBounds(window.getLocation());
        Rectangle bounds = window.getBounds();
        bounds.x = Math.max(screen.x, Math.min(bounds.x, screen.x + screen.width - bounds.width));
        bounds.y = Math.max(screen.y, Math.min(bounds.y, screen.y + screen.height - bounds.height));
        window.setLocation(bounds.x, bounds.y);
    }
}
