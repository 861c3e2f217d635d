package org.branovio.api.wrappers.cache.nodes;

import org.branovio.api.Client;
import org.branovio.core._7._0.FieldValue;

/**
 * A node of the game's caches.
 */
public class CacheNode extends NodeWrapper {
    private final FieldValue<Object> previous;

    public CacheNode(Client client, Object reference) {
        super(client, reference);
        this.previous = client.getInstance().getFieldStorage().getField("previous", reference);
    }

    /** The node before this one through the tab's field hook "previous", or null when there is none. */
    public CacheNode getPrevious() {
        Object node = previous.get();
        return node == null ? null : new CacheNode(client, node);
    }
}
