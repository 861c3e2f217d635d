package org.branovio.api.methods;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;

/**
 * What of the game's scene shows on the main screen.
 * Stand-in: the game applet's viewport and models are not rebuilt, so the viewport is empty and nothing shows.
 */
public class ViewportTools {
    public static final Rectangle viewport = new Rectangle();

    public boolean isVisibleOnMainScreen(Point point) {
        return viewport.contains(point);
    }

    public boolean isVisibleOnMainScreen(Shape shape) {
        return shape != null && shape.intersects(viewport);
    }

    /** The area an entity's model covers on screen: none, as no model is read. */
    public Area getModelArea(Object entity) {
        return new Area();
    }
}
