/*
 * Routes the plugin's main command to one of three subcommands held in a name-keyed map, and
 * checks a permission for that subcommand before running it. onCommand takes the first argument as
 * the subcommand name and passes the remaining arguments to it. onTabComplete gives fixed
 * suggestions for the amount and data positions of give, and otherwise defers to TabComplete.
 */
package pers.floret.huagem.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.command.sub.GiveGemCmd;
import pers.floret.huagem.command.sub.OpenGuiCmd;
import pers.floret.huagem.command.sub.ReloadCmd;
import pers.floret.huagem.config.Message;
import pers.floret.huagem.config.MsgNode;
import pers.floret.huagem.util.LoggerUtil;
import pers.floret.huagem.util.Strings;

/**
 * 命令解析器
 */
public class MainCmd implements TabExecutor {
    /**
     * Keys are matched exactly against the first argument, so the lookup is case-sensitive and
     * "Reload" finds no subcommand.
     */
    private final Map<String, SubCommand> subCommands = new HashMap<>();   // 子命令Map

    public MainCmd() {
        this.subCommands.put("reload", new ReloadCmd());
        this.subCommands.put("open", new OpenGuiCmd());
        this.subCommands.put("give", new GiveGemCmd());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, @NotNull String[] args) {
        // With no arguments, the help message is shown and nothing runs.
        if (args.length < 1) {
            LoggerUtil.log(sender, Message.get().get(MsgNode.COMMAND_HELP_MAIN));
            return true;
        }
        SubCommand subCommand = this.subCommands.get(args[0]);
        // Unknown names are ignored without a message; returning true keeps Bukkit from printing
        // the command's usage text.
        if (subCommand == null) {
            return true;
        }
        // The node is built from the raw argument, so for example "give" requires HuaGem.give.
        String permission = "HuaGem." + args[0];
        if (!sender.hasPermission(permission)) {
            LoggerUtil.log(sender, Strings.replace(Message.get().get(MsgNode.PLAYER_HAS_PERMISSION), permission));
            return true;
        }
        // The subcommand name is dropped, so "/huagem give ruby 2 null" reaches GiveGemCmd as
        // [ruby, 2, null].
        subCommand.execute(sender, Arrays.copyOfRange(args, 1, args.length));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, @NotNull Command cmd, String alias, @NotNull String[] args) {
        // A length of 3 means the amount argument is being typed, and a length of 4 means the
        // custom-data argument is being typed.
        if (args[0].equals("give")) {
            if (args.length == 3) {
                return new ArrayList<>(Arrays.asList("1", "2", "4", "8", "16"));
            } else if (args.length == 4) {
                return new ArrayList<>(Arrays.asList("data:变量名称1=xx,变量名称2=xx", "null"));
            }
        }
        return TabComplete.getCompleteList(args, TabComplete.getTabList(args, cmd.getName()));
    }
}
