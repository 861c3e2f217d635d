/*
 * Feeds attributes from the configured DragonCore slots into AttributeHandler's per-player list.
 * Slots missing from DragonCore's own slot config are skipped, and each remaining cached slot item
 * goes through addAttributes.
 */
package pers.floret.huagem.handler.attribute;

import eos.moe.dragoncore.api.SlotAPI;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import pers.floret.huagem.config.Config;

public class CoreSlotAttributeHandler extends AttributeHandler implements IAttributeHandler{

    @Override
    public void onRun(Player player) {
        for (String slot : Config.get().getDragonCoreSlot()) {
            // 判断slot是否能被龙核识别
            if (!eos.moe.dragoncore.config.Config.getSlotConfig().contains(slot)) continue;
            ItemStack item = SlotAPI.getCacheSlotItem(player, slot);
            // 把龙核槽位中物品的属性加入
            AttributeHandler.addAttributes(player, item);
        }
    }
}
