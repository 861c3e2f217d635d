package org.branovio.api.wrappers.cache.nodes;

import org.branovio.api.Client;

/**
 * A node of the game's scene that is drawn (one layer of a tile's item pile).
 */
public class RenderableNode extends NodeWrapper {
    public RenderableNode(Client client, Object reference) {
        super(client, reference);
    }
}
