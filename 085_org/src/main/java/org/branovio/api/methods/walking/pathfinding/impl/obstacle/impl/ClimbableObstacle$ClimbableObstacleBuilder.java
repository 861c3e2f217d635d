/*
 * Collects the name, action and three optional tiles for a ClimbableObstacle and passes them to
 * its constructor in createClimbableObstacle. The tile fields start empty, so a caller may set any
 * subset of tiles in any order; each setter returns the same builder for chaining. Building one
 * also reads and may flip the shared static flag ClimbableObstacle.negated, which the other
 * obstacle classes consult when judging completion.
 */
package org.branovio.api.methods.walking.pathfinding.impl.obstacle.impl;

import java.util.Optional;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.api.methods.map.Tile;

public class ClimbableObstacle$ClimbableObstacleBuilder {

    Optional<String> name, action;
    Optional<Tile> startTile, endTile, obstacleTile;

    /**
     * A null name or action becomes an empty Optional through ofNullable instead of raising an
     * error.
     */
    public ClimbableObstacle$ClimbableObstacleBuilder(String name, String action) {
        this(Optional.ofNullable(name), Optional.ofNullable(action));
    }

    public ClimbableObstacle$ClimbableObstacleBuilder(Optional<String> name, Optional<String> action) {
        // The flag is copied before the assignments, and that copy decides the new value, so each
        // builder made while ProjectComponent._0_3 is nonzero flips ClimbableObstacle.negated
        // once, true to false or false to true.
        boolean negated = ClimbableObstacle.negated;
        this.name = name;
        this.action = action;
        startTile = Optional.empty();
        endTile = Optional.empty();
        obstacleTile = Optional.empty();
        // When the counter is zero the shared flag keeps its value.
        if (ProjectComponent._0_3 != 0) {
            ClimbableObstacle.negated = !negated;
        }
    }

    /**
     * Passing null clears a start tile set earlier back to empty.
     */
    public ClimbableObstacle$ClimbableObstacleBuilder startTile(Tile tile) {
        return startTile(Optional.ofNullable(tile));
    }

    public ClimbableObstacle$ClimbableObstacleBuilder startTile(Optional<Tile> startTile) {
        this.startTile = startTile;
        return this;
    }

    public ClimbableObstacle$ClimbableObstacleBuilder endTile(Tile tile) {
        return endTile(Optional.ofNullable(tile));
    }

    public ClimbableObstacle$ClimbableObstacleBuilder endTile(Optional<Tile> endTile) {
        this.endTile = endTile;
        return this;
    }

    public ClimbableObstacle$ClimbableObstacleBuilder obstacleTile(Tile tile) {
        return obstacleTile(Optional.ofNullable(tile));
    }

    public ClimbableObstacle$ClimbableObstacleBuilder obstacleTile(Optional<Tile> obstacleTile) {
        this.obstacleTile = obstacleTile;
        return this;
    }

    /**
     * Setters replace fields rather than change the Optionals, so later setter calls on this
     * builder leave an obstacle already built untouched.
     */
    public ClimbableObstacle createClimbableObstacle() {
        return new ClimbableObstacle(this.name, this.action, this.startTile, this.endTile, this.obstacleTile);
    }

}
