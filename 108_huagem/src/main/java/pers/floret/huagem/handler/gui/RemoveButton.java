/*
 * Handles the remove button of the gem-removal GUI. It finds the equipment in the view slot whose
 * layout character maps to type "equipment", then reads the gem slot the player selected earlier.
 * Each socketed gem on the equipment that equals that gem is cleared from its lore line and NBT,
 * and the gem is given back to the player. Afterwards the selection is reset and RemovePreview
 * runs on the same view.
 */
package pers.floret.huagem.handler.gui;

import java.util.HashMap;
import java.util.List;

import net.minecraft.server.v1_12_R1.MojangsonParseException;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

import pers.floret.huagem.config.Config;
import pers.floret.huagem.config.Message;
import pers.floret.huagem.config.MsgNode;
import pers.floret.huagem.runtime.inventory.GuiSetting;
import pers.floret.huagem.runtime.inventory.SlotSetting;
import pers.floret.huagem.runtime.storage.DataManager;
import pers.floret.huagem.runtime.storage.PlayerData;
import pers.floret.huagem.util.ItemUtil;
import pers.floret.huagem.util.LoggerUtil;
import pers.floret.huagem.util.NBTUtil;
import pers.floret.huagem.util.NumberUtil;

public class RemoveButton implements IHandler {
    @Override
    public void run(Player player, InventoryView view) {
        ItemStack equipmentItem = null;
        GuiSetting removeSetting = Config.get().getRemoveSetting();
        // Each layout character's position is used as the view slot index; if several slots are
        // typed "equipment", the last one found wins.
        for (int i = 0; i < removeSetting.getLayout().length(); i++) {
            char key = removeSetting.getLayout().charAt(i);
            String type = removeSetting.getSlots().get(key).getType();
            if (type.equals("equipment")) {
                equipmentItem = view.getItem(i);
            }
        }
        if (equipmentItem == null || equipmentItem.getType().equals(Material.AIR)) {
            LoggerUtil.log(player, Message.get().get(MsgNode.REMOVE_ITEM_NULL));
            return;
        }

        List<String> lore = ItemUtil.getLore(equipmentItem);
        if (lore == null) {
            LoggerUtil.log(player, Message.get().get(MsgNode.REMOVE_ITEM_ERROR));
            return;
        }



        PlayerData playerData = DataManager.get().getDataMap().get(player.getUniqueId());
        int nowSelectGemIndex = playerData.getNowSelectGemIndex();

        // -1 marks "no gem selected"; it is set back to -1 at the end, so one selection leads to
        // at most one removal pass.
        if (nowSelectGemIndex == -1) {
            LoggerUtil.log(player, Message.get().get(MsgNode.REMOVE_INDEX_ERROR));
            return;
        }

        ItemStack gemItem = view.getItem(nowSelectGemIndex);
        if (gemItem == null) {
            LoggerUtil.log(player, Message.get().get(MsgNode.REMOVE_INDEX_ERROR));
            return;
        }
        String holeName = NBTUtil.getNBT(gemItem, "hole_name");
        // Gems without a hole_name tag are skipped with no message to the player.
        if(holeName == null){
            return;
        }
        for (int i = 0; i < lore.size(); ++i) {
            // 获取宝石物品
            String itemData = NBTUtil.getNBT(equipmentItem, i + "_item_data");
            if (itemData == null) continue;
            try {
                ItemStack item = ItemUtil.jsonToItem(itemData);
                if (!item.equals(gemItem)) {
                    continue;
                }
                ItemUtil.setLore(equipmentItem, i, Config.get().getFormatEmpty(holeName));
                //移除附加属性
                NBTUtil.removeNBT(equipmentItem, i + "_item_data");
                NBTUtil.removeNBT(equipmentItem, i + "_attribute_data");
                //移除数量
                String nowGemAmountNBT = NBTUtil.getNBT(equipmentItem, "gem_amount");
                int nowGemAmount = NumberUtil.toInt(nowGemAmountNBT);
                // For example, gem_amount "3" becomes "2".
                NBTUtil.setNBT(equipmentItem, "gem_amount", String.valueOf(nowGemAmount - 1));

                // addItem returns the stacks that did not fit; each of these is dropped at the
                // player's location.
                HashMap<Integer, ItemStack> overflowItemMap = player.getInventory().addItem(gemItem);
                if (!overflowItemMap.isEmpty()) {
                    for (ItemStack itemStack : overflowItemMap.values()) {
                        player.getWorld().dropItemNaturally(player.getLocation(), itemStack);
                    }
                }

            } catch (MojangsonParseException e) {
                // A stored gem whose JSON fails to parse stops the loop, and any edits made before
                // it stay in place.
                throw new RuntimeException(e);
            }
        }

        playerData.setNowSelectGemIndex(-1);
        // RemovePreview redraws the view from the changed equipment.
        IHandler iHandler = new RemovePreview();
        iHandler.run(player, view);

    }
}
