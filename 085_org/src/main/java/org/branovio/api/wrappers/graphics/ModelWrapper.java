package org.branovio.api.wrappers.graphics;

import org.branovio.api.Client;

/**
 * One of the game's models as the hooks read it.
 * Stand-in: the game's hook layer is not rebuilt, so it reads as a model without vertices, triangles or skins, held by
 * no entity.
 */
public class ModelWrapper {
    protected final Client client;
    private final Object reference;

    public ModelWrapper(Client client, Object reference) {
        this.client = client;
        this.reference = reference;
    }

    /** The game's model behind this one. */
    public Object getReference() {
        return reference;
    }

    /** The game's entity the model is drawn for. */
    public Object getAnimable() {
        return null;
    }

    public int[] getIndicesX() {
        return new int[0];
    }

    public int[] getIndicesY() {
        return new int[0];
    }

    public int[] getIndicesZ() {
        return new int[0];
    }

    public int[] getVerticesX() {
        return new int[0];
    }

    public int[] getVerticesY() {
        return new int[0];
    }

    public int[] getVerticesZ() {
        return new int[0];
    }

    public int getIndicesLength() {
        return 0;
    }

    public int getVerticesCount() {
        return 0;
    }

    /** The vertices' skin groups, by which animations move them. */
    public int[][] getVectorSkin() {
        return new int[0][];
    }
}
