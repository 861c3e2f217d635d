/*
 * Refreshes the absorb GUI's preview: the info lore on the "an" button and the material_show
 * slots. With no gem present, it blanks the material slots and shows the player's absorb info with
 * every placeholder replaced by "N/O". With a gem that carries gem_key, it fills each placeholder
 * from the gem's NBT, adding the prob_add bonus to absorb_prob. It also lays out the gem setting's
 * required items in the material_show slots. Slot roles come from the configured layout, where
 * position i is view slot i.
 */
package pers.floret.huagem.handler.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.config.Config;
import pers.floret.huagem.runtime.inventory.GuiSetting;
import pers.floret.huagem.runtime.setting.GemManager;
import pers.floret.huagem.runtime.setting.GemSetting;
import pers.floret.huagem.runtime.storage.DataManager;
import pers.floret.huagem.runtime.storage.PlayerData;
import pers.floret.huagem.util.ItemUtil;
import pers.floret.huagem.util.NBTUtil;
import pers.floret.huagem.util.NumberUtil;
import pers.floret.huagem.util.Strings;
import pers.floret.huagem.util.hooks.MMHelper;

public class AbsorbPreview implements IHandler{

    @Override
    public void run(@NotNull Player player, InventoryView view) {
        // PlayerData supplies the absorb info template used by both branches below.
        PlayerData playerData = DataManager.get().getDataMap().get(player.getUniqueId());
        ItemStack gemItem = null;
        ItemStack probAddItem = null;
        ItemStack anItem = null;
        GuiSetting as = Config.get().getAbsorbSetting();

        for (int i = 0; i < as.getLayout().length(); i++) {
            char key = as.getLayout().charAt(i);
            String type = as.getSlots().get(key).getType();
            if (type.equals("gem")){
                gemItem = view.getItem(i);
            }
            if (type.equals("prob_add")){
                probAddItem = view.getItem(i);
            }
            if (type.equals("an")){
                anItem = view.getItem(i);
            }
        }

        // Clearing the material slots stops a previous gem's requirements from staying on display
        // after the gem is taken out.
        if(gemItem == null || gemItem.getType().equals(Material.AIR)){
            for (int i = 0; i < as.getLayout().length(); i++) {
                char key = as.getLayout().charAt(i);
                String type = as.getSlots().get(key).getType();
                if (type.equals("material_show")){
                    view.setItem(i, new ItemStack(Material.AIR));
                }
            }
            if (anItem != null){
                anItem.setLore(replace(playerData));
            }
            return;
        }

        String gemKey = NBTUtil.getNBT(gemItem, "gem_key");
        // A gem item without gem_key is left alone, so neither the lore nor the material slots
        // change.
        if (gemKey == null) return;

        previewAbsorbInfo(playerData, gemItem, probAddItem, anItem);
        previewAbsorbMaterial(gemKey, as, player, view);

    }

    private static void previewAbsorbMaterial(String gemKey, GuiSetting as, Player player, InventoryView view){
        List<ItemStack> items = new ArrayList<>();
        GemSetting gs = GemManager.get().getGemMap().get(gemKey);
        if (gs == null) return;
        // Each need-item line is a tag followed by space-separated fields. "[MM] ruby 3" strips
        // the 4-character tag and yields MMHelper.getItem("ruby", 3). "[HUA_GEM]" lines strip 9
        // characters and pass the first field, the second as an int, and the third to
        // generateItem. Lines with any other tag add nothing.
        for (String s : gs.getNeedItems()){
            if (s.startsWith("[MM]")){
                String str = s.substring(4).trim();
                ItemStack item = MMHelper.getItem(str.split(" ")[0], NumberUtil.toInt(str.split(" ")[1]));
                items.add(item);
            }
            if (s.startsWith("[HUA_GEM]")){
                String str = s.substring(9).trim();
                ItemStack item = HuaGem.get().getApi().generateItem(player, str.split(" ")[0], NumberUtil.toInt(str.split(" ")[1]), str.split(" ")[2]);
                items.add(item);
            }
        }
        int index = 0;
        // Items fill the material_show positions in layout order until the list runs out; any
        // extra slots keep whatever they held.
        for (int i = 0; i < as.getLayout().length() && index < items.size(); i++) {
            char key = as.getLayout().charAt(i);
            String type = as.getSlots().get(key).getType();
            if (type.equals("material_show")){
                view.setItem(i, items.get(index));
                index++;
            }
        }
    }

    private static void previewAbsorbInfo(@NotNull PlayerData playerData, ItemStack gemItem, ItemStack probAddItem, ItemStack anItem){
        List<String> absorbInfo = new ArrayList<>(playerData.getAbsorbInfo());
        List<String> matchStrings = new ArrayList<>();
        for (String s : absorbInfo) {
            matchStrings.addAll(Strings.getMatchStrings(s));
        }
        int probAdd = 0;
        // The bonus is counted only when the prob_add item has lore; otherwise it stays 0.
        if (probAddItem != null && ItemUtil.getLore(probAddItem) != null) {
            probAdd = Strings.getNumber(ItemUtil.getLore(probAddItem), 1, Config.get().getProbAddItem());
        }
        absorbInfo = replace(absorbInfo, matchStrings, gemItem, probAdd);

        if (anItem != null){
            anItem.setLore(absorbInfo);
        }
    }

    /**
     * Used for the empty-gem state: every matched placeholder in every line becomes "N/O".
     */
    private static List<String> replace(@NotNull PlayerData playerData) {
        List<String> absorbInfo = new ArrayList<>(playerData.getAbsorbInfo());
        List<String> matchStrings = new ArrayList<>();
        for (String s : absorbInfo) {
            matchStrings.addAll(Strings.getMatchStrings(s));
        }
        return absorbInfo.stream()
                .map(r -> {
                    for (String match : matchStrings) {
                        r = r.replace(match, "N/O");
                    }
                    return r;
                }).collect(Collectors.toList());
    }

    /**
     * Matches gathered from all lines are tried on each line. Each match, stripped of its % signs,
     * is used as an NBT key on the gem. Example: "Chance %absorb_prob%" with NBT absorb_prob "40"
     * and a bonus of 15 becomes "Chance 55.0". A placeholder whose key the gem lacks stays in the
     * text unchanged.
     */
    private static List<String> replace(@NotNull List<String> absorbInfo, List<String> matchStrings, ItemStack gemItem, int probAdd) {
        return absorbInfo.stream()
                .map(r -> {
                    for (String match : matchStrings) {
                        String str = match.replaceAll("%", "");
                        String nbt = NBTUtil.getNBT(gemItem, str);
                        if (nbt != null) {
                            if (str.equals("absorb_prob")) {
                                double value = NumberUtil.toDouble(nbt) + probAdd;
                                nbt = String.valueOf(value);
                            }
                            r = r.replace(match, nbt);
                        }
                    }
                    return r;
                }).collect(Collectors.toList());
    }
}
