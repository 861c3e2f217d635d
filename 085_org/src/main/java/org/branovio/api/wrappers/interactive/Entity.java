package org.branovio.api.wrappers.interactive;

import org.branovio.api.methods.map.Tile;

/**
 * A moving character of the game as the hooks read it (the game's hook layer is not rebuilt).
 */
public interface Entity extends Identifiable {
    String getName();

    int getID();

    int getX();

    int getY();

    int getZ();

    boolean exists();

    /** Picks the given action of the entity's menu. */
    boolean interact(String action);

    int getIndex();

    int getLevel();

    int getAnimation();

    Tile getTile();

    String[] getActions();

    boolean isMoving();

    boolean isInCombat();

    boolean isOnScreen();

    double distance();
}
