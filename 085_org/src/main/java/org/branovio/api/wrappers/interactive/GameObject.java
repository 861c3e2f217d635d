package org.branovio.api.wrappers.interactive;

import org.branovio.api.methods.map.Tile;
import org.branovio.api.wrappers.interactive.composite.ObjectComposite;

/**
 * An object placed in the game's scene, read through the game's hooks (not rebuilt).
 */
public interface GameObject extends Identifiable {
    String getName();

    int getID();

    int getRealID();

    Tile getTile();

    int getGridX();

    int getGridY();

    int getLocalX();

    int getLocalY();

    int getZ();

    String[] getActions();

    boolean isOnScreen();

    int getIndex();

    int getOrientation();

    int getFlags();

    ObjectComposite getComposite();

    short[] getModelColors();

    short[] getModifiedModelColors();

    double distance();

    /** Picks the given action of the object's menu. */
    boolean interact(String action);
}
