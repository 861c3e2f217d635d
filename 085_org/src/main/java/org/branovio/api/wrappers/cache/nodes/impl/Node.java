package org.branovio.api.wrappers.cache.nodes.impl;

/**
 * A link of the game's node lists and hash tables.
 */
public interface Node {
    Node getNext();

    long getUID();
}
