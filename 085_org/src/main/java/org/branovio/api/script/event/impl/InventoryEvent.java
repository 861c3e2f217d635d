/*
 * Carries the new state of one inventory slot, its item id and amount, and passes those three
 * values to an inventory listener on dispatch.
 */
package org.branovio.api.script.event.impl;

import java.util.EventListener;
import java.util.EventObject;

import org.branovio.api.script.listener.InventoryListener;

/**
 * A change of one inventory slot.
 */
public class InventoryEvent extends EventObject {
    private final int slot;
    private final int itemId;
    private final int amount;

    public InventoryEvent(Object source, int slot, int itemId, int amount) {
        super(source);
        this.slot = slot;
        this.itemId = itemId;
        this.amount = amount;
    }

    /**
     * The cast is unchecked; a listener of another kind throws ClassCastException.
     */
    public void dispatch(EventListener listener) {
        ((InventoryListener) listener).onItemChange(slot, itemId, amount);
    }
}
