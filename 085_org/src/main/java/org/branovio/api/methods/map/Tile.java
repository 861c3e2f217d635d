/*
 * Immutable map square whose equality and hash use all three coordinates, so the same x and y on
 * another plane is a different tile.
 */
package org.branovio.api.methods.map;

import java.util.Objects;

/**
 * A square of the game map: its x and y coordinates and its plane.
 */
public class Tile {

    private final int x;
    private final int y;
    private final int z;

    public Tile(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tile && ((Tile) o).x == x && ((Tile) o).y == y && ((Tile) o).z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }

    @Override
    public String toString() {
        // For example, new Tile(3200, 3201, 0) prints as "(3200, 3201, 0)".
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
