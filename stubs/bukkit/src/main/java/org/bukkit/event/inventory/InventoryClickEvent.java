// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {
    private final InventoryType.SlotType slotType;
    private final int rawSlot;
    private final boolean shiftClick;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType slotType, int rawSlot, boolean shiftClick) {
        super(view);
        this.slotType = slotType;
        this.rawSlot = rawSlot;
        this.shiftClick = shiftClick;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public int getSlot() {
        return view.convertSlot(rawSlot);
    }

    public boolean isShiftClick() {
        return shiftClick;
    }

    /**
     * A click outside the window (raw slot -999) gives null in Bukkit; here it throws.
     */
    public ItemStack getCurrentItem() {
        return view.getItem(rawSlot);
    }
}
