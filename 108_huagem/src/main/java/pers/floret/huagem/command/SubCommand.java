/*
 * Contract each subcommand implements; it receives only the arguments after its name.
 */
package pers.floret.huagem.command;

import org.bukkit.command.CommandSender;

public interface SubCommand {
    void execute(CommandSender sender, String[] args);  // 执行方法
}
