package pers.floret.huagem.api;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import pers.floret.huagem.runtime.setting.GemManager;

/**
 * Public entry point for other plugins; item generation is delegated to the GemManager singleton.
 */
public class HuaGemApi {
    /**
     * 生成宝石物品
     * @param player 玩家
     * @param gemKey 宝石名称
     * @param amount 数量
     * @param customData 参数（变量名=参数值）
     */
    public ItemStack generateItem(Player player, String gemKey, int amount, String customData) {
        return GemManager.get().generateItem(player, gemKey, amount, customData);
    }
}
