/*
 * Runs configured actions when the DragonCore client reports a key press. An action runs if its
 * type is KEY_<key> and its match text appears in the lore of an item the player holds, wears or
 * keeps in a configured DragonCore slot. The key handler first snapshots those items into the
 * shared items list. It then passes each matching setting to onRun, which applies a per-player
 * cooldown kept in PlayerData before running the action list.
 */
package pers.floret.huagem.handler.action;

import eos.moe.dragoncore.api.SlotAPI;
import eos.moe.dragoncore.api.event.KeyPressEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.config.Config;
import pers.floret.huagem.config.Message;
import pers.floret.huagem.config.MsgNode;
import pers.floret.huagem.runtime.setting.ActionManager;
import pers.floret.huagem.runtime.setting.ActionSetting;
import pers.floret.huagem.runtime.storage.DataManager;
import pers.floret.huagem.runtime.storage.PlayerData;
import pers.floret.huagem.util.ActionUtil;
import pers.floret.huagem.util.LoggerUtil;
import pers.floret.huagem.util.Strings;

/**
 * @className: DragonCoreHandler
 * @description: 启用DC事件的监听器
 */
public class DragonCoreHandler implements Listener {
    /**
     * Refilled at the start of each key press and read right after by the action onRun within the
     * same handler call.
     */
    private final List<ItemStack> items = new ArrayList<>();

    /**
     * DC监听事件
     *
     * @param e TypeEvent
     */
    @EventHandler
    public void on(@NotNull KeyPressEvent e) {
        // The key is compared case-sensitively with the second part of the type. Because the type
        // is split at every underscore, only the text up to the next underscore takes part.
        String key = e.getKey();
        onRun(e.getPlayer());
        for (Map.Entry<String, ActionSetting> entry : ActionManager.get().getActionMap().entrySet()) {
            String actionSettingKey = entry.getKey();
            ActionSetting actionSetting = entry.getValue();
            String[] parts = actionSetting.getType().split("_");
            if (!parts[0].equalsIgnoreCase("KEY"))
                continue;
            if (!parts[1].equals(key))
                continue;
            onRun(e.getPlayer(), actionSettingKey, actionSetting);
        }
    }

    private void onRun(@NotNull Player player, String actionSettingKey, @NotNull ActionSetting actionSetting) {
        UUID playerId = player.getUniqueId();
        HashMap<UUID, PlayerData> dataMap = DataManager.get().getDataMap();
        // When there is no entry for the player or the action, time is 0 and the elapsed seconds
        // equal the current epoch time, so a first press passes the check.
        long time = (dataMap.containsKey(playerId) && dataMap.get(playerId).getCooldownMap().containsKey(actionSettingKey)) ? dataMap.get(playerId).getCooldownMap().get(actionSettingKey) : 0L;
        long cooldown = actionSetting.getCooldown();
        // Whole seconds by integer division: with cooldown 10 and 9.8 s elapsed, lastTime is 9, so
        // the press is refused and the message reports 1.
        long lastTime = (System.currentTimeMillis() - time) / 1000;
        if (lastTime < cooldown) {
            LoggerUtil.log(player, Strings.replace(Message.get().get(MsgNode.ACTION_COOLING), cooldown - lastTime));
            return;
        }
        //执行动作
        boolean isRun = false;
        // With isMany, every lore line containing the match text, across all items, runs the
        // action list again. Otherwise the first hit ends both loops. The timestamp is written
        // only when something ran, and it needs the player's PlayerData to be present.
        s:
        for (ItemStack item : items) {
            if (item == null)
                continue;
            ItemMeta meta = item.getItemMeta();
            if (meta == null || !meta.hasLore())
                continue;
            List<String> lore = meta.getLore();
            for (String line : lore) {
                if (line.contains(actionSetting.getMatch())) {
                    for (String action : actionSetting.getActions()) {
                        ActionUtil.executeActions(player, action);
                    }
                    isRun = true;
                    if (actionSetting.isMany())
                        continue;
                    break s;
                }
            }
        }
        //时间更新
        if (isRun)
            DataManager.get().getDataMap().get(playerId).getCooldownMap().put(actionSettingKey, System.currentTimeMillis());
    }

    private void onRun(@NotNull Player player) {
        // Empty hands come back as air, which has no meta, and empty armour slots may give null;
        // the scan skips both.
        items.clear();
        ItemStack mainHand = player.getInventory().getItemInMainHand();
        ItemStack offHand = player.getInventory().getItemInOffHand();
        ItemStack helmet = player.getInventory().getHelmet();
        ItemStack chestplate = player.getInventory().getChestplate();
        ItemStack leggings = player.getInventory().getLeggings();
        ItemStack boots = player.getInventory().getBoots();
        items.add(mainHand);
        items.add(offHand);
        items.add(helmet);
        items.add(chestplate);
        items.add(leggings);
        items.add(boots);
        // A slot named in this plugin's config is read from DragonCore's cache only when
        // DragonCore's slot config also defines it.
        for (String slot : Config.get().getDragonCoreSlot()) {
            if (!eos.moe.dragoncore.config.Config.getSlotConfig().contains(slot))
                continue;
            ItemStack item = SlotAPI.getCacheSlotItem(player, slot);
            items.add(item);
        }
    }
}
