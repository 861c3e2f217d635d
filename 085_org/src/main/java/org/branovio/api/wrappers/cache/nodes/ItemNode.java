package org.branovio.api.wrappers.cache.nodes;

import org.branovio.api.Client;
import org.branovio.core._7._0.FieldValue;

/**
 * The game's node that holds an item container: the item ids and stack sizes by slot, read through the tab's field
 * hooks "ids" and "stackSizes".
 */
public class ItemNode extends NodeWrapper {
    private final FieldValue<int[]> ids;
    private final FieldValue<int[]> stackSizes;

    public ItemNode(Client client, Object reference) {
        super(client, reference);
        this.ids = client.getInstance().getFieldStorage().getField("ids", reference);
        this.stackSizes = client.getInstance().getFieldStorage().getField("stackSizes", reference);
    }

    public int[] getIDs() {
        return ids.get();
    }

    public int[] getStackSizes() {
        return stackSizes.get();
    }
}
