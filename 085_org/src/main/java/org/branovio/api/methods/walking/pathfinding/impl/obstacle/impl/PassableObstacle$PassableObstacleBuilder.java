/*
 * Builds a PassableObstacle with the same fields, empty-tile defaults and chained setters as the
 * other builders; createPassableObstacle hands the values to the constructor. Its constructor also
 * bumps the static counter ProjectComponent._0_3 whenever ClimbableObstacle.negated is set, and
 * the climbable builder flips that flag when the counter is nonzero, so the order in which
 * builders of the two kinds are created changes later isCompleted results.
 */
package org.branovio.api.methods.walking.pathfinding.impl.obstacle.impl;

import java.util.Optional;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.api.methods.map.Tile;

public class PassableObstacle$PassableObstacleBuilder {

    Optional<String> name, action;
    Optional<Tile> startTile, endTile, obstacleTile;

    public PassableObstacle$PassableObstacleBuilder(String name, String action) {
        this(Optional.ofNullable(name), Optional.ofNullable(action));
    }

    public PassableObstacle$PassableObstacleBuilder(Optional<String> name, Optional<String> action) {
        // The flag is read into a local once, before any field is set.
        boolean negated = ClimbableObstacle.negated;
        this.name = name;
        this.action = action;
        this.startTile = Optional.empty();
        this.endTile = Optional.empty();
        this.obstacleTile = Optional.empty();
        // The counter only ever goes up here; with the flag false it is left as it was.
        if (negated) {
            ProjectComponent._0_3++;
        }
    }

    public PassableObstacle$PassableObstacleBuilder startTile(Tile tile) {
        return startTile(Optional.ofNullable(tile));
    }

    public PassableObstacle$PassableObstacleBuilder startTile(Optional<Tile> startTile) {
        this.startTile = startTile;
        return this;
    }

    public PassableObstacle$PassableObstacleBuilder endTile(Tile tile) {
        return endTile(Optional.ofNullable(tile));
    }

    public PassableObstacle$PassableObstacleBuilder endTile(Optional<Tile> endTile) {
        this.endTile = endTile;
        return this;
    }

    public PassableObstacle$PassableObstacleBuilder obstacleTile(Tile tile) {
        return obstacleTile(Optional.ofNullable(tile));
    }

    public PassableObstacle$PassableObstacleBuilder obstacleTile(Optional<Tile> obstacleTile) {
        this.obstacleTile = obstacleTile;
        return this;
    }

    /**
     * Fields go straight to the constructor with no check that any tile was set.
     */
    public PassableObstacle createPassableObstacle() {
        return new PassableObstacle(this.name, this.action, this.startTile, this.endTile, this.obstacleTile);
    }

}
