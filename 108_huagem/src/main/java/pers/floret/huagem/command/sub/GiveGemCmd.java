/*
 * Handles a give command sent by a player. It builds one gem item from the first three arguments
 * and puts it into the sender's inventory, or, when a fourth argument is given, into that named
 * online player's inventory. Anything that does not fit is dropped at the receiving player's feet.
 */
package pers.floret.huagem.command.sub;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.command.SubCommand;
import pers.floret.huagem.config.Message;
import pers.floret.huagem.config.MsgNode;
import pers.floret.huagem.runtime.setting.GemManager;
import pers.floret.huagem.util.LoggerUtil;
import pers.floret.huagem.util.NumberUtil;

/**
 * huagem give 宝石名称 数量 参数   给予玩家宝石
 * huagem give 宝石名称 数量 参数 玩家名称  给予指定玩家宝石
 */
public class GiveGemCmd implements SubCommand {

    @Override
    public void execute(CommandSender sender, String @NotNull [] args) {
        // Only players are served; any other sender gets no reply at all.
        if (sender instanceof Player player) {
            if (args.length < 3) {
                LoggerUtil.log(sender, Message.get().get(MsgNode.COMMAND_HELP_MAIN));
                return;
            }
            GemManager gm = GemManager.get();
            // The item is built from the sender before the target is looked up, so an offline
            // target still costs one generateItem call but receives nothing.
            ItemStack gemItem = gm.generateItem(player, args[0], NumberUtil.toInt(args[1]), args[2]);
            if(args.length > 3) {
                Player target = Bukkit.getPlayer(args[3]);
                if (target == null) {
                    LoggerUtil.log(sender, "&c玩家不在线: " + args[3]);
                    return;
                }
                // 给予玩家宝石，并检查玩家背包剩余空间
                HashMap<Integer, ItemStack> overflowItemMap = target.getInventory().addItem(gemItem);
                // addItem returns the stacks that found no free slot, keyed by argument index;
                // each one is dropped at the receiver's location so nothing is lost when the
                // inventory is full.
                if (!overflowItemMap.isEmpty()) {
                    for(ItemStack itemStack : overflowItemMap.values()) {
                        // 丢到地上
                        target.getWorld().dropItemNaturally(target.getLocation(), itemStack);
                    }
                }
            } else {
                // 给予玩家宝石，并检查玩家背包剩余空间
                HashMap<Integer, ItemStack> overflowItemMap = player.getInventory().addItem(gemItem);
                if (!overflowItemMap.isEmpty()) {
                    for(ItemStack itemStack : overflowItemMap.values()) {
                        // 丢到地上
                        player.getWorld().dropItemNaturally(player.getLocation(), itemStack);
                    }
                }
            }
        }
    }
}
