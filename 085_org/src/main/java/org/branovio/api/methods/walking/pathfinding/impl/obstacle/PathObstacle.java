package org.branovio.api.methods.walking.pathfinding.impl.obstacle;

import java.util.Optional;

import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.map.Tile;
import org.branovio.api.wrappers.interactive.GameObject;

/**
 * Something on a walking path that the player has to deal with: the scene object of that name (on its tile, when
 * one is given), the action that deals with it, and the tiles before and after it.
 */
public abstract class PathObstacle {
    private final Optional<String> name;
    private final Optional<String> action;
    private final Optional<Tile> startTile;
    private final Optional<Tile> endTile;
    private final Optional<Tile> obstacleTile;

    protected PathObstacle(Optional<String> name, Optional<String> action, Optional<Tile> startTile,
                           Optional<Tile> endTile, Optional<Tile> obstacleTile) {
        this.name = name;
        this.action = action;
        this.startTile = startTile;
        this.endTile = endTile;
        this.obstacleTile = obstacleTile;
    }

    /** The same obstacle at another place. */
    public abstract PathObstacle duplicate(Optional<Tile> obstacleTile);

    public abstract boolean traverse(Optional<MethodContext> ctx);

    public abstract boolean isCompleted(MethodContext ctx);

    /** Whether the scene holds the obstacle's object. */
    public boolean exists(MethodContext ctx) {
        return !ctx.getGameObjects().all(this::isObstacle).isEmpty();
    }

    private boolean isObstacle(GameObject object) {
        return name.isPresent() && name.get().equals(object.getName())
                && (!obstacleTile.isPresent() || obstacleTile.get().equals(object.getTile()));
    }

    public Optional<String> getName() {
        return name;
    }

    public Optional<String> getAction() {
        return action;
    }

    public Optional<Tile> getEndTile() {
        return endTile;
    }
}
