package org.branovio.api.wrappers.interactive;

/**
 * A non-player character, read through the game's hooks (not rebuilt).
 */
public interface NPC extends Entity {
    int getID();

    int getRealID();
}
