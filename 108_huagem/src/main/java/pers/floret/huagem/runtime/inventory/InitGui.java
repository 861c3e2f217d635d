/*
 * Builds a Bukkit inventory from a layout string. The inventory's size is the layout length. Each
 * slot gets the configured item for its layout character, or air when that character has no
 * setting.
 */
package pers.floret.huagem.runtime.inventory;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class InitGui {
    private Inventory inventory;

    public InitGui(Player player, String title, @NotNull String layout, Map<Character, SlotSetting> slots){
        int length = layout.length();
        // Bukkit requires a size that is a multiple of 9 for these inventories, so the layout must
        // have such a length, for example 27 characters for three rows.
        inventory = Bukkit.createInventory(player,length,title);

        for (int i = 0; i < length; i++) {
            char key = layout.charAt(i);
            ItemStack item = new ItemStack(Material.AIR);
            // Characters missing from the map act as blank padding in the layout.
            if(slots.containsKey(key)){
                item = slots.get(key).getItem();
            }
            inventory.setItem(i,item);
        }
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }
}
