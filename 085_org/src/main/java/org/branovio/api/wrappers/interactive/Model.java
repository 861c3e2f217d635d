/*
 * Holds a model's geometry as plain arrays filled through its setters: triangle vertex indices,
 * current and original vertex positions, skin groups, grid position and counts. Only the current
 * vertices can be read back here. exists reports a model with a positive vertex count.
 */
package org.branovio.api.wrappers.interactive;

import java.util.Optional;

import org.branovio.api.Client;

/**
 * The 3D model of something in the game's scene: the vertices of its triangles, the vertices themselves (as drawn
 * and as first read), their skin groups and the grid place it stands on.
 */
public abstract class Model {
    protected final Client client;
    /**
     * Starts as an empty Optional rather than null.
     */
    private Optional<?> entity = Optional.empty();
    private int[] indicesX;
    private int[] indicesY;
    private int[] indicesZ;
    private int[] verticesX;
    private int[] verticesY;
    private int[] verticesZ;
    private int[] originalX;
    private int[] originalY;
    private int[] originalZ;
    private int gridX;
    private int gridY;
    private int indicesCount;
    private int vertexCount;
    private int[][] vectorSkin;

    protected Model(Client client) {
        this.client = client;
    }

    /** Whether the model has been read: it has vertices. */
    public boolean exists() {
        // A model whose vertex count was never set, or was set to zero, reports false even when
        // its vertex arrays are filled.
        return vertexCount > 0;
    }

    public void setEntity(Optional<?> entity) {
        this.entity = entity;
    }

    /**
     * Each setter stores the array as given, with no copy, so a caller's later writes show
     * through.
     */
    public void setIndicesX(int[] indicesX) {
        this.indicesX = indicesX;
    }

    public void setIndicesY(int[] indicesY) {
        this.indicesY = indicesY;
    }

    public void setIndicesZ(int[] indicesZ) {
        this.indicesZ = indicesZ;
    }

    /**
     * Returns the stored array itself, so a caller's writes change this model.
     */
    public int[] getVerticesX() {
        return verticesX;
    }

    public void setVerticesX(int[] verticesX) {
        this.verticesX = verticesX;
    }

    public int[] getVerticesY() {
        return verticesY;
    }

    public void setVerticesY(int[] verticesY) {
        this.verticesY = verticesY;
    }

    public int[] getVerticesZ() {
        return verticesZ;
    }

    public void setVerticesZ(int[] verticesZ) {
        this.verticesZ = verticesZ;
    }

    public void setOriginalX(int[] originalX) {
        this.originalX = originalX;
    }

    public void setOriginalY(int[] originalY) {
        this.originalY = originalY;
    }

    public void setOriginalZ(int[] originalZ) {
        this.originalZ = originalZ;
    }

    public void setGridX(int gridX) {
        this.gridX = gridX;
    }

    public void setGridY(int gridY) {
        this.gridY = gridY;
    }

    public void setIndicesCount(int indicesCount) {
        this.indicesCount = indicesCount;
    }

    /**
     * This count alone decides what exists reports.
     */
    public void setVertexCount(int vertexCount) {
        this.vertexCount = vertexCount;
    }

    public void setVectorSkin(int[][] vectorSkin) {
        this.vectorSkin = vectorSkin;
    }
}
