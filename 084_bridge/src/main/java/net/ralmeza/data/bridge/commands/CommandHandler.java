/*
 * Sends each /mpdb subcommand to one of the handler objects built in the constructor, which all
 * share the one plugin reference passed in. The checks run in a fixed order: help first, for
 * anyone; then inv, which only matches for a player with exactly two arguments and the moderator
 * permission; then the admin check, which every other subcommand must pass before it is matched by
 * name.
 */
package net.ralmeza.data.bridge.commands;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.commands.handlers.HelpCmd;
import net.ralmeza.data.bridge.commands.handlers.ImportCmd;
import net.ralmeza.data.bridge.commands.handlers.InventoryCmd;
import net.ralmeza.data.bridge.commands.handlers.ReloadCmd;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /mpdb help | import [player] | inv &lt;player&gt; | reload | saveandkick. Import, reload and
 * save-and-kick need MPDB.admin, inv needs MPDB.moderator; the console may run all but inv.
 */
public class CommandHandler implements CommandExecutor {

	private PD pd;
	private HelpCmd helpCmd;
	private ImportCmd importCmd;
	private InventoryCmd inventoryCmd;
	private ReloadCmd reloadCmd;

	public CommandHandler(PD pd) {
		this.pd = pd;
		helpCmd = new HelpCmd(pd);
		importCmd = new ImportCmd(pd);
		inventoryCmd = new InventoryCmd(pd);
		reloadCmd = new ReloadCmd(pd);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = sender instanceof Player ? (Player) sender : null;
		// No arguments counts as help, and the name is lowercased so "INV" and "inv" match alike.
		String sub = args.length == 0 ? "help" : args[0].toLowerCase();
		if (sub.equals("help")) {
			if (player == null) {
				helpCmd.sendConsoleHelp(sender);
			} else {
				helpCmd.sendPlayerHelp(player);
			}
		} else if (sub.equals("inv") && player != null && args.length == 2 && sender.hasPermission("MPDB.moderator")) {
			// A player online under that exact name gets the live-player overload; otherwise the
			// raw name goes to the string overload.
			Player target = Bukkit.getPlayerExact(args[1]);
			if (target != null) {
				inventoryCmd.invCommand(player, target);
			} else {
				inventoryCmd.invCommand(player, args[1]);
			}
		} else if (!sender.hasPermission("MPDB.admin")) {
			// Also reached by a non-admin sending an unknown subcommand, or inv with the wrong
			// argument count, so they see this message rather than the usage text.
			sender.sendMessage("§cYou don't have permission to do that.");
		} else if (sub.equals("import")) {
			if (args.length == 2) {
				// The player is null here when the console runs the command.
				importCmd.importDataSingleUser(player, args[1]);
			} else {
				importCmd.importData(player);
			}
		} else if (sub.equals("reload")) {
			reloadCmd.reloadCMD();
		} else if (sub.equals("saveandkick")) {
			pd.getSaveAndKickCmd().runCommand(false, false);
		} else {
			// Returning false makes Bukkit show the command's usage text.
			return false;
		}
		return true;
	}
}
