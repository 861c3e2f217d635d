package org.branovio.api.input.mouse.destination.impl.shape;

import java.awt.Rectangle;

import org.branovio.api.Client;

/**
 * A class for a mouse destination to a rectangle
 */
public class RectangleDestination extends ShapeDestination<Rectangle> {

    public RectangleDestination(Client client, Rectangle shape) {
        super(client, shape);
    }

    @Override
    public int type() {
        return RECTANGLE;
    }
}
