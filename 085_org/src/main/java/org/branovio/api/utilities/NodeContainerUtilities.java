package org.branovio.api.utilities;

import org.branovio.api.wrappers.cache.HashTable;
import org.branovio.api.wrappers.cache.nodes.NodeWrapper;

/**
 * Look-ups in the game's node containers.
 */
public final class NodeContainerUtilities {
    private NodeContainerUtilities() {
    }

    /** The node under that hash in the table, or null when the table or the node is missing. */
    public static NodeWrapper findNodeByHash(HashTable table, long hash) {
        return table == null ? null : (NodeWrapper) table.findNode(hash);
    }
}
