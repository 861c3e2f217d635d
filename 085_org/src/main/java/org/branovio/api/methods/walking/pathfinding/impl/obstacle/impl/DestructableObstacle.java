/*
 * A PathObstacle judged complete by whether its object still exists, read together with the shared
 * ClimbableObstacle.negated flag. duplicate rebuilds it through its builder with a new obstacle
 * tile, and traverse does no work.
 */
package org.branovio.api.methods.walking.pathfinding.impl.obstacle.impl;

import java.util.Optional;

import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.map.Tile;
import org.branovio.api.methods.walking.pathfinding.impl.obstacle.PathObstacle;

public class DestructableObstacle extends PathObstacle {

    /**
     * Wraps each nullable argument with ofNullable and delegates to the Optional constructor.
     */
    public DestructableObstacle(String name,
                                String action,
                                Tile startTile,
                                Tile endTile,
                                Tile obstacleTile) {
        this(Optional.ofNullable(name), Optional.ofNullable(action), Optional.ofNullable(startTile), Optional.ofNullable(endTile), Optional.ofNullable(obstacleTile));
    }

    public DestructableObstacle(Optional<String> name,
                                Optional<String> action,
                                Optional<Tile> startTile,
                                Optional<Tile> endTile,
                                Optional<Tile> obstacleTile) {
        super(name, action, startTile, endTile, obstacleTile);
    }

    /**
     * Only name, action and the given obstacle tile carry over; the copy's start and end tiles are
     * empty.
     */
    @Override
    public DestructableObstacle duplicate(Optional<Tile> obstacleTile) {
        return new DestructableObstacle$DestructableObstacleBuilder(this.getName(), this.getAction()).obstacleTile(obstacleTile).createDestructableObstacle();
    }

    /**
     * Returns false without using ctx.
     */
    @Override
    public boolean traverse(Optional<MethodContext> ctx) {
        return false;
    }

    /**
     * With the flag false, completion means the object is gone: exists true gives false, exists
     * false gives true. With the flag true the result is exists itself. The climbable builder's
     * constructor flips this flag.
     */
    @Override
    public boolean isCompleted(MethodContext ctx) {
        boolean exists = exists(ctx);
        return ClimbableObstacle.negated ? exists : !exists;
    }
}
