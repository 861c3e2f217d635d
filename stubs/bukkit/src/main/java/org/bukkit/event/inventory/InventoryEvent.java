// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.event.inventory;

import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.InventoryView;

/** An event on an open window; a denied result cancels it. */
public abstract class InventoryEvent extends CancellableEvent {
    protected final InventoryView view;
    private Result result = Result.DEFAULT;

    protected InventoryEvent(InventoryView view) {
        this.view = view;
    }

    public InventoryView getView() {
        return view;
    }

    public org.bukkit.inventory.Inventory getInventory() {
        return view.getTopInventory();
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
        setCancelled(result == Result.DENY);
    }
}
