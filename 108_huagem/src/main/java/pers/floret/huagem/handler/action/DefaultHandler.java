/*
 * Runs configured actions when a player interacts, dies, or is damaged by an entity, if an item
 * they hold or wear carries a lore line containing the action's match text. Each event handler
 * first refills the shared items list with the player's hands, armour and configured DragonCore
 * slots. It then walks ActionManager's map and picks the settings typed INTERACT_<button>,
 * PASSIVE_DEATH or PASSIVE_DEFENSE. Each chosen setting goes to the cooldown-checking onRun, which
 * stores run times per action name in the player's PlayerData.
 */
package pers.floret.huagem.handler.action;

import eos.moe.dragoncore.api.SlotAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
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
 * @className: DefaultHandler
 * @description: 启用默认事件（非DC）的监听器
 */
public class DefaultHandler implements Listener {
    /**
     * Filled by onRun(Player) at the start of each event and read right after by the action onRun,
     * so the scan sees the items of that event's player.
     */
    private final List<ItemStack> items = new ArrayList<>();

    /**
     * 以下为监听事件
     *
     * @param e TypeEvent
     */
    @EventHandler
    public void on(@NotNull PlayerInteractEvent e) {
        // The first word of the action name is the button. RIGHT_CLICK_BLOCK and RIGHT_CLICK_AIR
        // both give RIGHT, the LEFT_CLICK forms give LEFT, and PHYSICAL gives PHYSICAL, so
        // INTERACT_RIGHT fires for either right click.
        String key = e.getAction().name().split("_")[0];
        onRun(e.getPlayer());
        for (Map.Entry<String, ActionSetting> entry : ActionManager.get().getActionMap().entrySet()) {
            String actionSettingKey = entry.getKey();
            ActionSetting actionSetting = entry.getValue();
            // A type must contain an underscore, or parts[1] does not exist. The prefix is
            // compared ignoring case, but the second part must match exactly.
            String[] parts = actionSetting.getType().split("_");
            if (!parts[0].equalsIgnoreCase("INTERACT"))
                continue;
            if (!parts[1].equals(key))
                continue;
            onRun(e.getPlayer(), actionSettingKey, actionSetting);
        }
    }

    @EventHandler
    public void on(@NotNull PlayerDeathEvent e) {
        onRun(e.getEntity());
        for (Map.Entry<String, ActionSetting> entry : ActionManager.get().getActionMap().entrySet()) {
            String actionSettingKey = entry.getKey();
            ActionSetting actionSetting = entry.getValue();
            String[] parts = actionSetting.getType().split("_");
            if (!parts[0].equalsIgnoreCase("PASSIVE"))
                continue;
            if (!parts[1].equals("DEATH"))
                continue;
            onRun(e.getEntity(), actionSettingKey, actionSetting);
        }
    }

    @EventHandler
    public void on(@NotNull EntityDamageByEntityEvent e) {
        // Only damage taken by a player counts. The victim's items, not the attacker's, are
        // checked for PASSIVE_DEFENSE.
        if (!(e.getEntity() instanceof Player))
            return;
        onRun((Player) e.getEntity());
        for (Map.Entry<String, ActionSetting> entry : ActionManager.get().getActionMap().entrySet()) {
            String actionSettingKey = entry.getKey();
            ActionSetting actionSetting = entry.getValue();
            String[] parts = actionSetting.getType().split("_");
            if (!parts[0].equalsIgnoreCase("PASSIVE"))
                continue;
            if (!parts[1].equals("DEFENSE"))
                continue;
            onRun((Player) e.getEntity(), actionSettingKey, actionSetting);
        }
    }

    private void onRun(@NotNull Player player, String actionSettingKey, @NotNull ActionSetting actionSetting) {
        UUID playerId = player.getUniqueId();
        HashMap<UUID, PlayerData> dataMap = DataManager.get().getDataMap();
        // This is the last run time in milliseconds, or 0 when there is no entry for the player or
        // the action. A 0 makes the elapsed seconds equal the current epoch time, so the check
        // passes.
        long time = (dataMap.containsKey(playerId) && dataMap.get(playerId).getCooldownMap().containsKey(actionSettingKey)) ? dataMap.get(playerId).getCooldownMap().get(actionSettingKey) : 0L;
        long cooldown = actionSetting.getCooldown();
        // Elapsed time is cut to whole seconds by integer division. With cooldown 5 and a last run
        // 3.4 s ago, lastTime is 3, so the action is refused and the message shows 2.
        long lastTime = (System.currentTimeMillis() - time) / 1000;
        if (lastTime < cooldown) {
            LoggerUtil.log(player, Strings.replace(Message.get().get(MsgNode.ACTION_COOLING), cooldown - lastTime));
            return;
        }
        //执行动作
        boolean isRun = false;
        // Each lore line that contains the match text runs the whole action list once. With
        // isMany, continue moves on to the next line and then the next item, so two matching lines
        // on one item or two run the list twice. Without isMany, the labelled break ends both
        // loops at the first hit. The timestamp is written only when something ran, and writing it
        // needs the player's PlayerData to be present.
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
        // Clearing drops the previous event's items. An empty armour slot may add null, and empty
        // hands add air, which has no meta; the scan skips both.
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
        // A slot named in this plugin's config is read only if DragonCore's own slot config also
        // lists it. The cached item is added as returned.
        for (String slot : Config.get().getDragonCoreSlot()) {
            if (!eos.moe.dragoncore.config.Config.getSlotConfig().contains(slot))
                continue;
            ItemStack item = SlotAPI.getCacheSlotItem(player, slot);
            items.add(item);
        }
    }

}
