package org.branovio.api.wrappers.cache.nodes;

import org.branovio.api.Client;
import org.branovio.api.wrappers.cache.nodes.impl.Node;
import org.branovio.core._7._0.FieldValue;

/**
 * One of the game's nodes, read through the tab's field hooks "next" and "uid".
 */
public class NodeWrapper implements Node {
    protected final Client client;
    private final Object reference;
    private final FieldValue<Object> next;
    private final FieldValue<Long> uid;

    public NodeWrapper(Client client, Object reference) {
        this.client = client;
        this.reference = reference;
        this.next = client.getInstance().getFieldStorage().getField("next", reference);
        this.uid = client.getInstance().getFieldStorage().getField("uid", reference);
    }

    /** The game's object behind this node. */
    public Object getReference() {
        return reference;
    }

    @Override
    public Node getNext() {
        return new NodeWrapper(client, next.get());
    }

    @Override
    public long getUID() {
        return uid.get();
    }
}
