/*
 * Runs one configured action line for a player, choosing the action by the tag in its leading
 * brackets; a line without that tag, or with an unknown one, is only logged.
 */
package pers.floret.huagem.util;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import pers.floret.huagem.util.hooks.MMHelper;

/**
 * 动作执行工具类。动作写法：
 * [message] 文本 —— 发给玩家; [command] 命令 —— 玩家执行; [console] 命令 —— 控制台执行;
 * [mm_skill] 技能名 —— 玩家释放MythicMobs技能。%player% 换成玩家名。
 */
public final class ActionUtil {

    private ActionUtil() {
    }

    public static void executeActions(Player player, String action) {
        int end = action.indexOf(']');
        if (!action.startsWith("[") || end < 0) {
            LoggerUtil.logger("§c未知动作: " + action);
            return;
        }
        // The tag is lower-cased, so "[Console]" and "[console]" match alike.
        String type = action.substring(1, end).toLowerCase();
        // For example, "[console] give %player% 1" yields type console and value "give <name> 1",
        // with the name of the acting player.
        String value = action.substring(end + 1).trim().replace("%player%", player.getName());
        switch (type) {
            case "message" -> player.sendMessage(Strings.colors(value));
            case "command" -> player.performCommand(value);
            case "console" -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), value);
            case "mm_skill" -> MMHelper.castSkill(player, value);
            default -> LoggerUtil.logger("§c未知动作: " + action);
        }
    }
}
