/*
 * Handles a leave command that returns a player from a game world to the sign leading there. After
 * the permission check, it refuses players standing in any sign's own world. It then finds the
 * first sign whose target location is in the player's world, announces the leave to everyone in
 * that world when the sign has isGame set, and teleports the player to the sign block. onCommand
 * returns false on every path.
 */
package de.galsatia.signs.commands;

import de.galsatia.signs.ServerSign;
import de.galsatia.signs.Sign;
import de.galsatia.signs.language.LanguageManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LeaveCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sign.leavecmd")) {
				
				if(ServerSign.signs.isEmpty()) {
					p.sendMessage(ServerSign.prefix + (LanguageManager.getMessage("leaveError")));
					return false;
				}
				// Being in a sign's world counts as being in the lobby, so leaving is refused
				// there.
				if (this.isPlayerInLobby(p)) {
					p.sendMessage(ServerSign.prefix + LanguageManager.getMessage("isInLobby"));
					return false;
				}
				Sign sign = findSignForPlayer(p);
				if (sign == null) {
					p.sendMessage(ServerSign.prefix + LanguageManager.getMessage("signIsNullCMD"));
					return false;
				}
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.getWorld().getName().equals(sign.getLocation().getWorld().getName())
							&& sign.isGame) {
						all.sendMessage(ServerSign.prefix + "§c-> §e" + p.getName() + LanguageManager.getMessage("leaveMSG"));
					}
				}
				p.teleport(sign.getSignBlock().getLocation());
			} else {
				p.sendMessage(ServerSign.prefix + ChatColor.translateAlternateColorCodes('&',
						ServerSign.settingsConfig.getString("NoPerms")));
			}

		} else {
			Bukkit.getConsoleSender().sendMessage(ServerSign.prefix + LanguageManager.getMessage("onlyForPlayer"));
			return false;
		}
		return false;
	}

	/**
	 * Returns the first match in list order; when several signs target one world, the earliest
	 * registered wins.
	 */
	private Sign findSignForPlayer(Player p) {
		for (Sign signs : ServerSign.signs) {
			if (signs.getLocation().getWorld().getName().equals(p.getLocation().getWorld().getName()))
				return signs;
		}
		return null;
	}

	/**
	 * Compares against the sign block's world, the lobby side, while findSignForPlayer uses the
	 * target location.
	 */
	public boolean isPlayerInLobby(Player p) {
		for (Sign sign : ServerSign.signs) {
			if (p.getLocation().getWorld().getName()
					.equals(sign.getSignBlock().getLocation().getWorld().getName())) {
				return true;
			}
		}

		return false;
	}

}
