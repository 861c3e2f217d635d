package pers.floret.huagem.util;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import pers.floret.huagem.config.Config;

/**
 * 消息与日志工具类
 */
public final class LoggerUtil {

    private LoggerUtil() {
    }

    /**
     * Sends the message behind the configured prefix.
     */
    public static void log(CommandSender sender, String message) {
        sender.sendMessage(Strings.colors(Config.get().getPrefix() + message));
    }

    /**
     * Writes the message to the console as it is.
     */
    public static void logger(String message) {
        Bukkit.getConsoleSender().sendMessage(Strings.colors(message));
    }

    /**
     * Written only while Debug is on in config.yml.
     */
    public static void debug(String message) {
        if (Config.get().isDebug()) {
            logger("§d[HuaGem-Debug] §f" + message);
        }
    }
}
