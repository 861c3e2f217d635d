package org.branovio.api.methods.walking.pathfinding.impl.obstacle.impl;

import java.util.Optional;

import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.map.Tile;
import org.branovio.api.methods.walking.pathfinding.impl.obstacle.PathObstacle;

/**
 * A ladder or stairs: done once the player stands on its end tile.
 */
public class ClimbableObstacle extends PathObstacle {
    /** A flag the obfuscator added: while set, the obstacles' completion checks are inverted. */
    public static boolean negated;

    public ClimbableObstacle(Optional<String> name, Optional<String> action, Optional<Tile> startTile,
                             Optional<Tile> endTile, Optional<Tile> obstacleTile) {
        super(name, action, startTile, endTile, obstacleTile);
    }

    @Override
    public ClimbableObstacle duplicate(Optional<Tile> obstacleTile) {
        return new ClimbableObstacle$ClimbableObstacleBuilder(this.getName(), this.getAction()).obstacleTile(obstacleTile).createClimbableObstacle();
    }

    @Override
    public boolean traverse(Optional<MethodContext> ctx) {
        return false;
    }

    @Override
    public boolean isCompleted(MethodContext ctx) {
        boolean reached = ctx.getLocalPlayer().getTile().equals(this.getEndTile().get());
        return negated ? !reached : reached;
    }
}
