// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER, CRAFTING, ENDER_CHEST, WORKBENCH, HOPPER;

    public enum SlotType {
        CONTAINER, QUICKBAR, ARMOR, OUTSIDE, RESULT, CRAFTING
    }
}
