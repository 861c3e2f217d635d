/*
 * Redraws the removal GUI. It first empties every gem_show slot. It then writes the player's
 * remove info as lore on each an slot, with the %gem_info% entry replaced by a red N/O. Next it
 * lists the gems stored in the equipment item's NBT, one entry per lore line, using air where no
 * gem is stored. These entries fill the gem_show slots in layout order until either the entries or
 * the slots run out.
 */
package pers.floret.huagem.handler.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.MojangsonParseException;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.config.Config;
import pers.floret.huagem.runtime.inventory.GuiSetting;
import pers.floret.huagem.runtime.inventory.SlotSetting;
import pers.floret.huagem.runtime.storage.DataManager;
import pers.floret.huagem.runtime.storage.PlayerData;
import pers.floret.huagem.util.ItemUtil;
import pers.floret.huagem.util.NBTUtil;
import pers.floret.huagem.util.Strings;

public class RemovePreview implements IHandler {

    @Override
    public void run(@NotNull Player player, InventoryView view){
        ItemStack equipmentItem = null;

        PlayerData playerData = DataManager.get().getDataMap().get(player.getUniqueId());
        // The list is copied so that replacing the placeholder leaves the player's stored list
        // unchanged.
        List<String> removeInfo = new ArrayList<>(playerData.getRemoveInfo());
        // Only the first %gem_info% entry is replaced.
        int i = removeInfo.indexOf("%gem_info%");
        if(i!=-1){
            removeInfo.set(i,Strings.colors("&cN/O"));
        }
        GuiSetting removeSetting = Config.get().getRemoveSetting();


        for (int j = 0; j < removeSetting.getLayout().length(); j++) {
            char key = removeSetting.getLayout().charAt(j);
            String type = removeSetting.getSlots().get(key).getType();
            if (type.equals("equipment")) {
                equipmentItem = view.getItem(j);
            }

            // Slots are cleared first, so any gem_show slot left over after the gems are placed
            // stays empty.
            if(type.equals("gem_show")){
                view.setItem(j,new ItemStack(Material.AIR));
            }
            if(type.equals("an")){
                ItemStack item = view.getItem(j);
                // This changes the lore of the item already sitting in the an slot.
                item.setLore(removeInfo);
            }
        }
        if (equipmentItem == null || equipmentItem.getType().equals(Material.AIR)) {
            return;
        }

        List<String> lore = ItemUtil.getLore(equipmentItem);
        if (lore == null) {
            return;
        }

        //获取镶嵌的所有物品
        List<ItemStack> gems = new ArrayList<>();
        // The variable i is reused here as the lore line index, which matches the i_item_data key
        // numbering.
        for (i = 0; i < lore.size(); ++i) {
            // 获取宝石物品
            String itemData = NBTUtil.getNBT(equipmentItem, i + "_item_data");
            if (itemData == null) {
                gems.add(new ItemStack(Material.AIR));
            } else {
                try {
                    ItemStack item = ItemUtil.jsonToItem(itemData);
                    gems.add(item);
                } catch (MojangsonParseException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        i = 0;
        // For example, with 3 lore lines and 5 gem_show slots, the first three slots get an entry
        // each and the last two stay as the air set earlier.
        for (int j = 0; j < removeSetting.getLayout().length() && i<gems.size(); j++) {
            char key = removeSetting.getLayout().charAt(j);
            String type = removeSetting.getSlots().get(key).getType();
            if (type.equals("gem_show")) {
                view.setItem(j,gems.get(i));
                i++;
            }
        }
    }
}
