package org.branovio.api.wrappers.cache.nodes;

import org.branovio.api.Client;

/**
 * A node of the game's caches.
 */
public class CacheNode extends NodeWrapper {
    public CacheNode(Client client, Object reference) {
        super(client, reference);
    }
}
