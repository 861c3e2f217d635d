/*
 * Builds a DestructableObstacle from a name, an action and optional start, end and obstacle tiles,
 * set through chained setters in any order and passed as they stand to the constructor in
 * createDestructableObstacle. Unlike the climbable and passable builders, its constructor leaves
 * all shared static state alone.
 */
package org.branovio.api.methods.walking.pathfinding.impl.obstacle.impl;

import java.util.Optional;

import org.branovio.api.methods.map.Tile;

public class DestructableObstacle$DestructableObstacleBuilder {

    Optional<String> name, action;
    Optional<Tile> startTile, endTile, obstacleTile;

    /**
     * Null arguments become empty Optionals rather than errors.
     */
    public DestructableObstacle$DestructableObstacleBuilder(String name, String action) {
        this(Optional.ofNullable(name), Optional.ofNullable(action));
    }

    public DestructableObstacle$DestructableObstacleBuilder(Optional<String> name, Optional<String> action) {
        this.name = name;
        this.action = action;
        // Tiles default to empty, so an obstacle built with no setter calls has no start, end or
        // obstacle tile.
        this.startTile = Optional.empty();
        this.endTile = Optional.empty();
        this.obstacleTile = Optional.empty();
    }

    public DestructableObstacle$DestructableObstacleBuilder startTile(Tile tile) {
        return startTile(Optional.ofNullable(tile));
    }

    public DestructableObstacle$DestructableObstacleBuilder startTile(Optional<Tile> startTile) {
        this.startTile = startTile;
        return this;
    }

    public DestructableObstacle$DestructableObstacleBuilder endTile(Tile tile) {
        return endTile(Optional.ofNullable(tile));
    }

    public DestructableObstacle$DestructableObstacleBuilder endTile(Optional<Tile> endTile) {
        this.endTile = endTile;
        return this;
    }

    /**
     * A null tile clears the field through ofNullable.
     */
    public DestructableObstacle$DestructableObstacleBuilder obstacleTile(Tile tile) {
        return obstacleTile(Optional.ofNullable(tile));
    }

    public DestructableObstacle$DestructableObstacleBuilder obstacleTile(Optional<Tile> obstacleTile) {
        this.obstacleTile = obstacleTile;
        return this;
    }

    /**
     * Each call makes a new obstacle from the current field values.
     */
    public DestructableObstacle createDestructableObstacle() {
        return new DestructableObstacle(this.name, this.action, this.startTile, this.endTile, this.obstacleTile);
    }

}
