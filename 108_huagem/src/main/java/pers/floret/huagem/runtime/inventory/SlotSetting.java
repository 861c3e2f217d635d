/*
 * Pairs a slot type string, such as equipment, gem_show or an, which the GUI handlers match on,
 * with the item shown in that slot.
 */
package pers.floret.huagem.runtime.inventory;

import org.bukkit.inventory.ItemStack;

public class SlotSetting {
    private String type;
    private ItemStack item;

    public String getType() {
        return type;
    }

    public ItemStack getItem() {
        return item;
    }

    public SlotSetting(String type, ItemStack item) {
        this.type = type;
        this.item = item;
    }
}
