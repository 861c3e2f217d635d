package wtf.onien.hcfeffects.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * The plug-in's main command. What it did went through hidden call sites whose targets are lost,
 * so it does nothing and returns false, as the effect commands do, and the server sends the usage.
 */
public class HCFEffectsCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        return false;
    }
}
