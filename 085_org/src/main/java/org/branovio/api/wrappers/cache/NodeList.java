package org.branovio.api.wrappers.cache;

import org.branovio.api.wrappers.cache.nodes.impl.Node;

/**
 * Stand-in for one of the game's node lists, such as the item piles of a tile, read through the game's hooks (not
 * rebuilt): its first node.
 */
public interface NodeList {
    Node getNext();
}
