/*
 * Mouse destination for a single screen point: the point is stored both as the superclass target
 * and locally, turned into a one-pixel rectangle on demand, and reached when the mouse sits
 * exactly on it or, for an off-canvas point, outside the canvas.
 */
package org.branovio.api.input.mouse.destination.impl;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import org.branovio.api.Client;
import org.branovio.api.input.mouse.destination.AbstractMouseDestination;

/**
 * A class for a mouse destination to a point object
 */
public class PointDestination extends AbstractMouseDestination<Point> {

    /**
     * Built lazily by getDestinationShape and then reused, so it keeps the coordinates the target
     * had on the first call.
     */
    private Rectangle bounds;
    private Point point;

    public static boolean flag;

    public PointDestination(Client client, Point point) {
        super(client, point);
        this.point = point;
    }

    @Override
    public Shape getDestinationShape() {
        if (bounds == null){
            // Coordinates are truncated to int and the 1x1 size covers exactly that pixel, e.g.
            // (40.0, 25.0) gives a rectangle at x=40, y=25.
            bounds = new Rectangle((int)getTarget().getX(), (int)getTarget().getY(), 1, 1);
        }
        return bounds;
    }

    @Override
    public boolean isVisible() {
        return client.getViewportTools().isVisibleOnMainScreen(getTarget());
    }

    @Override
    public int type() {
        return POINT;
    }

    @Override
    public boolean containsMouse() {
        if (client.getMethodContext().getMouse().getPosition().equals(point)) {
            return true;
        }
        // On the canvas only the exact match above counts, so any other mouse position is a miss.
        if (client.getInstance().getCanvas().contains(point)) {
            return false;
        }
        // A point off the canvas counts as reached when the mouse is outside the canvas
        return client.getMethodContext().getMouse().getPosition().equals(new Point(-1, -1));
    }

    @Override
    public Point getSuitablePoint() {
        // The exact point is returned, not a random spot inside the shape.
        return point;
    }



}
