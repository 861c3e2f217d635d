package org.branovio.api.wrappers.interactive;

import org.branovio.api.Client;
import org.branovio.api.methods.map.Tile;
import org.branovio.api.wrappers.interactive.composite.ObjectComposite;

/**
 * An object placed in the game's scene, made from the game's object that a tile holds.
 * Stand-in for its reads: the game's hooks are not rebuilt, so it reads as nothing (no name, no id, no place, no
 * actions) and no click reaches it.
 */
public abstract class GameObject implements Identifiable, Locatable {
    protected final Client client;
    private final Object reference;

    protected GameObject(Client client, Object reference) {
        this.client = client;
        this.reference = reference;
    }

    /** The game's object behind this one. */
    public Object getReference() {
        return reference;
    }

    public String getName() {
        return null;
    }

    public int getID() {
        return -1;
    }

    public int getRealID() {
        return -1;
    }

    public Tile getTile() {
        return null;
    }

    public int getGridX() {
        return -1;
    }

    public int getGridY() {
        return -1;
    }

    public int getLocalX() {
        return -1;
    }

    public int getLocalY() {
        return -1;
    }

    public int getZ() {
        return -1;
    }

    public String[] getActions() {
        return new String[0];
    }

    public boolean isOnScreen() {
        return false;
    }

    public int getIndex() {
        return -1;
    }

    public int getOrientation() {
        return -1;
    }

    public int getFlags() {
        return 0;
    }

    public ObjectComposite getComposite() {
        return null;
    }

    public short[] getModelColors() {
        return null;
    }

    public short[] getModifiedModelColors() {
        return null;
    }

    public double distance() {
        return Double.MAX_VALUE;
    }

    /** Picks the given action of the object's menu. */
    public boolean interact(String action) {
        return false;
    }
}
