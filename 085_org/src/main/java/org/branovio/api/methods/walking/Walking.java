package org.branovio.api.methods.walking;

import org.branovio.api.methods.map.Tile;
import org.branovio.api.wrappers.interactive.GameObject;

/**
 * Walks the local player through the game's world.
 * Stand-in: each step is a click on the game's canvas or minimap, which are not rebuilt, so no step is taken.
 */
public class Walking {
    /** Walks towards the object; false when no step was taken. */
    public boolean walk(GameObject target) {
        return false;
    }

    /** Walks towards the tile; false when no step was taken. */
    public boolean walk(Tile target) {
        return false;
    }
}
