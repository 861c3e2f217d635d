package org.branovio.api.wrappers.map;

/**
 * Stand-in for the collision map of one floor of the loaded map, read through the game's hooks (not rebuilt): the
 * flags of each tile by x and y.
 */
public interface CollisionMap {
    int[][] getFlags();
}
