/*
 * Clears a range of slots to air, either in an open InventoryView or in a plain Inventory.
 */
package pers.floret.huagem.util;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryUtil {
    private InventoryUtil(){
    }

    public static void initView(InventoryView view, int start, int end){
        // start is inclusive and end is exclusive, so initView(view, 0, 9) empties slots 0 to 8.
        for (int i = start; i < end; i++) {
            view.setItem(i,new ItemStack(Material.AIR));
        }
    }
    public static void initView(Inventory inv, int start, int end){
        for (int i = start; i < end; i++) {
            inv.setItem(i,new ItemStack(Material.AIR));
        }

    }

}
