package org.branovio.api.input.mouse.destination.impl.shape;

import java.awt.Polygon;

import org.branovio.api.Client;

/**
 * A class for a mouse destination to a polygon
 */
public class PolygonDestination extends ShapeDestination<Polygon> {

    public PolygonDestination(Client client, Polygon shape) {
        super(client, shape);
    }

    @Override
    public int type() {
        return POLYGON;
    }
}
