package org.branovio.api.methods.walking.web.node;

import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.map.Tile;

/**
 * One node of the walking web: a place in the world, and how the player gets on from it.
 */
public abstract class AbstractWebNode {
    private final int worldX;
    private final int worldY;
    private final WebNodeType type;

    protected AbstractWebNode(int worldX, int worldY, WebNodeType type) {
        this.worldX = worldX;
        this.worldY = worldY;
        this.type = type;
    }

    public WebNodeType getType() {
        return type;
    }

    /** Takes the player on from this node; true when done. */
    public abstract boolean execute(MethodContext ctx);

    public abstract boolean isValid();

    /** Walks to the node, on the floor the player is on. */
    protected boolean basicExecute(MethodContext ctx) {
        return ctx.getWalking().walk(new Tile(worldX, worldY, ctx.getClient().getPlane()));
    }
}
