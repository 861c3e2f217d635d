/*
 * Performs one absorb attempt from the absorb GUI. It finds the equipment, gem and prob_add slots
 * from the configured layout, checks that the gem names a hole the equipment still has free and
 * that the player's stage allows another gem, then consumes one gem and rolls the chance. On
 * success the hole's lore line is rewritten and the gem's JSON and attribute list are stored on
 * the equipment under that hole's index. The gem_amount count is then raised and AbsorbPreview
 * refreshes the view.
 */
package pers.floret.huagem.handler.gui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.config.Config;
import pers.floret.huagem.config.Message;
import pers.floret.huagem.config.MsgNode;
import pers.floret.huagem.runtime.inventory.GuiSetting;
import pers.floret.huagem.runtime.setting.GemManager;
import pers.floret.huagem.util.ItemUtil;
import pers.floret.huagem.util.LoggerUtil;
import pers.floret.huagem.util.MathUtil;
import pers.floret.huagem.util.NBTUtil;
import pers.floret.huagem.util.NumberUtil;
import pers.floret.huagem.util.Strings;

public class AbsorbButton implements IHandler {
    @Override
    public void run(Player player, InventoryView view) {
        ItemStack equipmentItem = null;
        ItemStack gemItem = null;
        ItemStack probAddItem = null;
        GuiSetting as = Config.get().getAbsorbSetting();

        // Layout position i is view slot i; if a type appears more than once, the last position of
        // that type wins.
        for (int i = 0; i < as.getLayout().length(); i++) {
            char key = as.getLayout().charAt(i);
            String type = as.getSlots().get(key).getType();
            if (type.equals("equipment")){
                equipmentItem = view.getItem(i);
            }
            if (type.equals("gem")){
                gemItem = view.getItem(i);
            }
            if (type.equals("prob_add")){
                probAddItem = view.getItem(i);
            }
        }

        if (equipmentItem == null || equipmentItem.getType().equals(Material.AIR) || gemItem == null || gemItem.getType().equals(Material.AIR)){
            LoggerUtil.log(player, Message.get().get(MsgNode.ABSORB_ITEM_NULL));
            return;
        }

        String holeName = NBTUtil.getNBT(gemItem, "hole_name");

        if (holeName == null){
            LoggerUtil.log(player, Message.get().get(MsgNode.ABSORB_ITEM_ERROR));
            return;
        }

        // getNextHole returns -1 when no free hole for this hole_name remains.
        int index = GemManager.get().getNextHole(equipmentItem, holeName);



        //装备已经镶嵌所有宝石
        if(index == -1){
            LoggerUtil.log(player, Message.get().get(MsgNode.ABSORB_HOLE_NULL));
            return;
        }

        //装备已经到达当前阶段可以镶嵌宝石最大数量
        String nowGemAmountNBT = NBTUtil.getNBT(equipmentItem, "gem_amount");
        int nowGemAmount = NumberUtil.toInt(nowGemAmountNBT);
        if (checkAmount(player, nowGemAmount)) {
            return;
        }

        int probAdd = getProbAdd(probAddItem);
        String absorbProbNBT = NBTUtil.getNBT(gemItem, "absorb_prob");
        // Example: absorb_prob "40" plus a prob_add item worth 15 gives 55.0, the value handed to
        // MathUtil.chance.
        double absorbProb = NumberUtil.toDouble(absorbProbNBT) + probAdd;

        // Cloned with amount 1 before the stack is decremented, so the stored JSON describes a
        // single gem rather than the whole stack.
        ItemStack absorbGem = gemItem.clone();
        absorbGem.setAmount(1);
        String itemJsonData = ItemUtil.itemToJson(absorbGem);
        List<String> attributes = NBTUtil.getNBTList(gemItem, "attributes");
        String gemName = gemItem.getItemMeta().getDisplayName();
        // The gem is consumed whether or not the roll succeeds; a failed roll returns without
        // touching the equipment, the count or the preview.
        gemItem.setAmount(gemItem.getAmount() - 1);
        if (MathUtil.chance(absorbProb)){
            ItemUtil.setLore(equipmentItem, index, Config.get().getFormatAbsorb(holeName, gemName));
            // The shared index ties the lore line, the stored item and the attributes together;
            // AttributeHandler reads index_attribute_data once per lore line.
            NBTUtil.setNBT(equipmentItem, index + "_item_data", itemJsonData);
            NBTUtil.setNBTList(equipmentItem, index + "_attribute_data", attributes);
        }else {
            LoggerUtil.log(player, Message.get().get(MsgNode.ABSORB_GEM_FAILED));
            return;
        }
        NBTUtil.setNBT(equipmentItem, "gem_amount", String.valueOf(nowGemAmount + 1));
        IHandler iHandler = new AbsorbPreview();
        iHandler.run(player, view);
    }

    private static boolean checkAmount(@NotNull Player player, int nowGemAmount) {
        // Uses integer division: level 25 with a stage level of 10 allows 2 gems, so gem_amount 2
        // already counts as full. A level below one stage allows none.
        if (player.getLevel()/Config.get().getStageLevel() <= nowGemAmount) {
            LoggerUtil.log(player, Message.get().get(MsgNode.ABSORB_GEM_FULL));
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when the slot is empty or the item has no lore; otherwise it returns the number
     * Strings.getNumber takes from the lore using the configured prob-add setting.
     */
    private static int getProbAdd(ItemStack probAddItem) {
        if (probAddItem != null && !probAddItem.getType().equals(Material.AIR)) {
            ItemMeta probAddMeta = probAddItem.getItemMeta();
            if (probAddMeta != null && probAddMeta.hasLore()) {
                List<String> probAddItemLore = new ArrayList<>(probAddMeta.getLore());
                return Strings.getNumber(probAddItemLore, 1, Config.get().getProbAddItem());
            }
        }
        return 0;
    }
}
