package org.branovio.api.input.mouse.destination;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;

import org.branovio.api.Client;

/**
 * A place on the game canvas that the mouse moves to: its target, the shape the target covers and whether it shows.
 */
public abstract class AbstractMouseDestination<T> {
    public static final int POINT = 0;
    public static final int TILE = 1;
    public static final int SHAPE = 2;
    public static final int POLYGON = 3;
    public static final int RECTANGLE = 4;

    protected final Client client;
    private final T target;

    protected AbstractMouseDestination(Client client, T target) {
        this.client = client;
        this.target = target;
    }

    public T getTarget() {
        return target;
    }

    public abstract Shape getDestinationShape();

    public abstract boolean isVisible();

    public abstract int type();

    public Area getArea() {
        Shape shape = getDestinationShape();
        return shape == null ? null : new Area(shape);
    }

    public Rectangle getBoundingBox() {
        Shape shape = getDestinationShape();
        return shape == null ? new Rectangle() : shape.getBounds();
    }

    public boolean containsMouse() {
        Shape shape = getDestinationShape();
        return shape != null && shape.contains(client.getMethodContext().getMouse().getPosition());
    }

    /** The point the mouse aims at: the middle of the shape, or null when there is no shape. */
    public Point getSuitablePoint() {
        Shape shape = getDestinationShape();
        return shape == null ? null : new Point((int) shape.getBounds().getCenterX(), (int) shape.getBounds().getCenterY());
    }
}
