/*
 * Mouse destination for a map tile: its clickable area is the polygon the map gives for the tile,
 * wrapped in an Area that also serves as the destination shape. It counts as visible when the
 * centre of its bounding box falls inside the shared viewport.
 */
package org.branovio.api.input.mouse.destination.impl;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;

import org.branovio.api.Client;
import org.branovio.api.input.mouse.destination.AbstractMouseDestination;
import org.branovio.api.methods.ViewportTools;
import org.branovio.api.methods.map.Tile;

/**
 * A class for a mouse destination to a tile
 */
public class TileDestination extends AbstractMouseDestination<Tile> {

    private Tile tile;

    public TileDestination(Client client, Tile tile) {
        super(client, tile);
        this.tile = tile;
    }

    @Override
    public Area getArea(){
		Polygon p = client.getMethodContext().getMap().getPolygon(tile);
        if (p != null) {
            p.translate(0, 0);
        }
        // When the map has no polygon for the tile, both getArea and getDestinationShape return
        // null.
        return p != null ? new Area(p) : null;
	}

    @Override
    public Shape getDestinationShape() {
        return getArea();
    }

    @Override
    public boolean isVisible() {
        Rectangle rectangle = getBoundingBox();
        // Centre coordinates are truncated, e.g. a box at x=10 with width 5 has centre 12.5, used
        // as 12.
        Point center = new Point((int)rectangle.getCenterX(), (int)rectangle.getCenterY());
        return ViewportTools.viewport.contains(center);
    }

    @Override
    public int type() {
        return TILE;
    }
}
