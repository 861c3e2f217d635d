package org.branovio.api.wrappers.items;

import org.branovio.api.methods.map.Tile;

/**
 * An item lying on the ground, read through the game's hooks (not rebuilt).
 */
public interface GroundItem {
    String getName();

    int getID();

    int getAmount();

    Tile getTile();

    String[] getActions();

    boolean isOnScreen();

    double distance();
}
