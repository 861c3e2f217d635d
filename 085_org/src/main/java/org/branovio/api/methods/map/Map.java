package org.branovio.api.methods.map;

import java.awt.Polygon;

/**
 * The game's map as drawn on the canvas.
 * Stand-in: the game applet's scene projection is not rebuilt, so no tile has an outline on screen.
 */
public class Map {
    public Polygon getPolygon(Tile tile) {
        return null;
    }
}
