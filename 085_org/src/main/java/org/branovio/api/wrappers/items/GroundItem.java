package org.branovio.api.wrappers.items;

import org.branovio.api.methods.map.Tile;
import org.branovio.api.wrappers.interactive.Identifiable;

/**
 * An item lying on the ground, read through the game's hooks (not rebuilt).
 */
public interface GroundItem extends Identifiable {
    String getName();

    int getID();

    int getAmount();

    Tile getTile();

    String[] getActions();

    boolean isOnScreen();

    double distance();
}
