/*
 * Pairs a teleport type with the items it needs. addItemToList returns the same instance, so
 * requirements can be chained, and getRequiredItemList returns the live list that callers such as
 * the web node builder append to directly.
 */
package org.branovio.api.methods.walking.web.node.impl.dynamic;

import java.util.ArrayList;
import java.util.List;

public class DynamicTeleport {

    private DynamicTeleport$TeleportType type;
    private List<DynamicTeleportItem> requiredItems;

    public DynamicTeleport(DynamicTeleport$TeleportType type) {
        this.requiredItems = new ArrayList<>();
        this.type = type;
    }

    public DynamicTeleport$TeleportType getName() {
        return type;
    }

    public DynamicTeleport addItemToList(String item_name, int item_amount) {
        requiredItems.add(new DynamicTeleportItem(item_name, item_amount));
        return this;
    }

    public List<DynamicTeleportItem> getRequiredItemList() {
        return requiredItems;
    }

    @Override
    public String toString() {
        // Each item gets a leading tab and a trailing comma and space, so the text keeps a final
        // separator before the newline.
        StringBuilder s = new StringBuilder(type.toString());
        s.append(':').append(' ');
        for (DynamicTeleportItem item : requiredItems) {
            s.append('\t').append(item).append(',').append(' ');
        }
        s.append('\n');
        return s.toString();
    }
}
