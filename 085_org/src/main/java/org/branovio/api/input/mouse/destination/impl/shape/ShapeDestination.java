/*
 * Mouse destination for any AWT shape: the shape given to the constructor is returned unchanged as
 * the destination shape, and visibility is delegated to the viewport tools; the polygon and
 * rectangle subclasses only change the reported type.
 */
package org.branovio.api.input.mouse.destination.impl.shape;

import java.awt.Shape;

import org.branovio.api.Client;
import org.branovio.api.input.mouse.destination.AbstractMouseDestination;

/**
 * A shape destination is used for any mouse destination to a shape
 */
public class ShapeDestination<T extends Shape> extends AbstractMouseDestination<T> {

    private T shape;

    public static boolean flag;

    public ShapeDestination(Client client, T shape) {
        super(client, shape);
        this.shape = shape;
    }

    @Override
    public T getDestinationShape() {
        return shape;
    }

    @Override
    public boolean isVisible() {
        return client.getViewportTools().isVisibleOnMainScreen(shape);
    }

    @Override
    public int type() {
        return SHAPE;
    }

}
