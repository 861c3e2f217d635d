/*
 * A PathObstacle counted as passed once the local player stands on its end tile or its object no
 * longer exists, with the shared ClimbableObstacle.negated flag narrowing that to the end-tile
 * test alone. duplicate copies it through its builder, and traverse returns false without acting.
 */
package org.branovio.api.methods.walking.pathfinding.impl.obstacle.impl;

import java.util.Optional;

import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.map.Tile;
import org.branovio.api.methods.walking.pathfinding.impl.obstacle.PathObstacle;

public class PassableObstacle extends PathObstacle {

    public PassableObstacle(String name, String action, Tile startTile, Tile endTile, Tile obstacleTile) {
        this(Optional.ofNullable(name), Optional.ofNullable(action), Optional.ofNullable(startTile), Optional.ofNullable(endTile), Optional.ofNullable(obstacleTile));
    }

    public PassableObstacle(Optional<String> name, Optional<String> action, Optional<Tile> startTile, Optional<Tile> endTile, Optional<Tile> obstacleTile) {
        super(name, action, startTile, endTile, obstacleTile);
    }

    @Override
    public PassableObstacle duplicate(Optional<Tile> obstacleTile) {
        return new PassableObstacle$PassableObstacleBuilder(this.getName(), this.getAction()).obstacleTile(obstacleTile).createPassableObstacle();
    }

    /**
     * Returns false without using ctx.
     */
    @Override
    public boolean traverse(Optional<MethodContext> ctx) {
        return false;
    }

    @Override
    public boolean isCompleted(MethodContext ctx) {
        boolean negated = ClimbableObstacle.negated;
        // Needs an end tile: Optional.get throws NoSuchElementException when getEndTile is empty.
        boolean reached = ctx.getLocalPlayer().getTile().equals(this.getEndTile().get());
        // With the flag set, only the end-tile check decides, and exists is never called.
        if (negated) return reached;
        // A player already on the end tile counts as done without querying existence.
        if (reached) {
            return true;
        }
        // Otherwise completion means the object is gone: exists false gives true, exists true
        // gives false.
        boolean res = exists(ctx);
        if (negated) return res;
        if (!res) {
            return true;
        }
        return false;
    }

}
