package org.branovio.api.script.listener;

import java.util.EventListener;

/**
 * Hears the inventory's changes: a slot that now holds an item in an amount.
 */
public interface InventoryListener extends EventListener {
    void onItemChange(int slot, int itemId, int amount);
}
