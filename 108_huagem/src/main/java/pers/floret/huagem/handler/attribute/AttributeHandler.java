/*
 * Rebuilds a player's gem attributes whenever their equipped items may have changed. A DragonCore
 * slot update, a held-slot change, or a click on an armour slot in the player's own inventory each
 * schedule run off the main thread. run clears the player's attributes through AttributeHelper,
 * starts an empty list in the shared playerAttributes map, runs the core-slot and default-slot
 * handlers, then applies the collected list under the name "HuaGem". addAttributes appends to that
 * same list, so it works only while a list for the player exists.
 */
package pers.floret.huagem.handler.attribute;

import eos.moe.dragoncore.api.event.PlayerSlotUpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.util.LoggerUtil;
import pers.floret.huagem.util.NBTUtil;
import pers.floret.huagem.util.Scheduler;
import pers.floret.huagem.util.hooks.AttributeHelper;

@SuppressWarnings({"rawtypes", "unchecked"})
public class AttributeHandler implements Listener {

    // Shared by the event thread and async tasks and keyed by player UUID; each list holds the
    // attribute lines gathered during the current rebuild.
    private static final HashMap<UUID, List<String>> playerAttributes = new HashMap<>();

    /**
     * 监听龙核 slot更新事件
     */
    @EventHandler
    public void on(@NotNull PlayerSlotUpdateEvent e) {
        Player player = e.getPlayer();
        UUID playerId = player.getUniqueId();
        // Locks the class, which is the same monitor the static synchronized run and addAttributes
        // hold, so this reset cannot interleave with a rebuild in progress.
        synchronized (AttributeHandler.class) {
            playerAttributes.put(playerId, new ArrayList<>());
        }
        Scheduler.runAsync(() -> run(player));
    }

    /**
     * 监听原版手持位置改变事件
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onHandItem(@NotNull PlayerItemHeldEvent e){
        LoggerUtil.debug("现在手持位置 " + e.getNewSlot());
        LoggerUtil.debug("上次手持位置 " + e.getPreviousSlot());
        Player player = e.getPlayer();
        Scheduler.runAsync(() -> {
                    run(player);
                    LoggerUtil.debug("更新手持槽位");
        });

    }

    /**
     * 监听原版slot更新事件
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void defaultSlotUpdate(@NotNull InventoryClickEvent e){
        // CRAFTING is the view type of the player's own inventory, so clicks in chests or plugin
        // GUIs are ignored here.
        if (!e.getView().getType().equals(InventoryType.CRAFTING)) return;
        LoggerUtil.debug("点击事件触发");
        if (e.getWhoClicked() instanceof Player) {
            if (!InventoryType.SlotType.ARMOR.equals(e.getSlotType())) return;
            Player player =  (Player) e.getWhoClicked();
            Scheduler.runAsync(() -> {
                run(player);
                LoggerUtil.debug("更新原版护甲槽位");
            });
        }
    }

    // Static synchronized, so rebuilds for all players run one at a time. Clearing first and
    // refilling from scratch means a removed item leaves no stale attributes behind.
    private static synchronized void run(@NotNull Player player) {
        long start = System.currentTimeMillis();
        AttributeHelper ah = HuaGem.get().getAttributeHelper();
        UUID playerId = player.getUniqueId();
        ah.clearAllAttribute(player);
        playerAttributes.put(playerId, new ArrayList<>());

        IAttributeHandler csh = new CoreSlotAttributeHandler();
        csh.onRun(player);

        IAttributeHandler dsh = new DefaultSlotAttributeHandler();
        dsh.onRun(player);

        LoggerUtil.debug(playerAttributes.get(playerId).toString());
        ah.setPlayerAttribute(player, "HuaGem", playerAttributes.get(playerId));
        long end = System.currentTimeMillis();
        LoggerUtil.debug("本次更新宝石属性事件耗时: &b" + (end - start) + "毫秒");
    }

    /**
     * 把ItemStack里面NBT的属性加入到槽位
     * @param item ItemStack
     */
    protected static synchronized void addAttributes(@NotNull Player player, ItemStack item){
        UUID playerId = player.getUniqueId();
        if (item != null && !item.getType().equals(Material.AIR)) {
            ItemMeta meta = item.getItemMeta();
            if (meta != null && meta.hasLore()) {
                // Reads one key per lore line. An item with 3 lore lines is read at
                // 0_attribute_data, 1_attribute_data and 2_attribute_data, the keys AbsorbButton
                // writes under a hole's lore index.
                for (int i = 0; i < meta.getLore().size(); i++){
                    List<String> subAttribute = NBTUtil.getNBTList(item, i + "_attribute_data");
                    List<String> attributes = new ArrayList<>(subAttribute);
                    // Requires the player's list to be present in the map already; get returns
                    // null otherwise.
                    playerAttributes.get(playerId).addAll(attributes);
                }
            }
        }
    }

}
