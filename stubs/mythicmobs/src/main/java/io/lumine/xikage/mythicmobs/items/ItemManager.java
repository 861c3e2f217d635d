// Stand-in for the MythicMobs 4 plug-in's API (not served): only the members this project calls.
package io.lumine.xikage.mythicmobs.items;

import org.bukkit.inventory.ItemStack;

/** MythicMobs' item library by internal name; this stand-in's library is empty, so every name gives null. */
public class ItemManager {

    public ItemStack getItemStack(String name) {
        return null;
    }
}
