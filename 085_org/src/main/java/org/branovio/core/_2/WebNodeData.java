package org.branovio.core._2;

import java.awt.Point;

/**
 * One node of the walking web as the web's data gives it: its place in the world and its text, which lists what the
 * node needs (a dynamic teleport node's teleports and their items).
 */
public class WebNodeData {
    private final Point position;
    private final String data;

    public WebNodeData(Point position, String data) {
        this.position = position;
        this.data = data;
    }

    /** The node's place (world x and y). */
    public Point getPosition() {
        return position;
    }

    /** The node's text. */
    public String getData() {
        return data;
    }
}
