/*
 * Wraps a game node that holds a chat message; it adds nothing to NodeWrapper.
 */
package org.branovio.api.wrappers.cache.nodes;

import org.branovio.api.Client;

/**
 * A chat message's node.
 */
public class MessageNode extends NodeWrapper {
    public MessageNode(Client client, Object reference) {
        super(client, reference);
    }
}
