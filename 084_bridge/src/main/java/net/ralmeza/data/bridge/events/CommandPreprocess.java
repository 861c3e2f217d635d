/*
 * Intercepts player commands before they run. An exact /reload from a permitted player plays a
 * sound and sends a configured warning, but the command still runs. Permitted /restart and /stop
 * are cancelled and passed to the save-and-kick command instead. Any other command is cancelled
 * while the player's data sync is incomplete. When two config flags are on, Essentials economy and
 * balance commands aimed at offline players are cancelled and handled by the economy command
 * handler.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandPreprocess implements Listener {
	
	/**
	 * Supplies every handler this listener calls: sound, config, save-and-kick, sync state,
	 * economy commands and utils.
	 */
	private PD pd;
	
	public CommandPreprocess(PD pd){
		this.pd = pd;
	}
	
	@EventHandler
	public void onCmd(PlayerCommandPreprocessEvent event) {
		// matches needs the whole message to equal "/reload", so "/reload confirm" falls to the
		// else branch and its sync check.
		if (event.getMessage().matches("/reload")) {
			if (event.getPlayer().hasPermission("bukkit.command.reload")) {
				pd.getSoundHandler().sendArrowHit(event.getPlayer());
				event.getPlayer().sendMessage(pd.getConfigHandler().getStringWithColor("ChatMessage.reloadCmdWarning"));
			}
		} else if (event.getMessage().matches("/restart")) {
			if (event.getPlayer().hasPermission("bukkit.command.restart")) {
				event.setCancelled(true);
				// The /stop call below passes the flags the other way round, as (true, false).
				pd.getSaveAndKickCmd().runCommand(false, true);
			}
		} else if (event.getMessage().matches("/stop")) {
			if (event.getPlayer().hasPermission("bukkit.command.stop")) {
				event.setCancelled(true);
				pd.getSaveAndKickCmd().runCommand(true, false);
			}
		} else {
			// Covers every command that reaches this branch, including the Essentials ones below,
			// until all seven handlers report sync complete for this player.
			if (!pd.getInventoryDataHandler().isSyncComplete(event.getPlayer()) || !pd.getEnderchestDataHandler().isSyncComplete(event.getPlayer()) || !pd.getExperienceDataHandler().isSyncComplete(event.getPlayer()) || !pd.getHealthDataHandler().isSyncComplete(event.getPlayer()) || !pd.getPotionEffectsDataHandler().isSyncComplete(event.getPlayer()) || !pd.getLocationDataHandler().isSyncComplete(event.getPlayer()) || !pd.getEconomyDataHandler().isSyncComplete(event.getPlayer())) {
				event.setCancelled(true);
				pd.getUtils().sendSyncInProgressWarnMsg(event.getPlayer());
				return;
			}
			if (pd.getConfigHandler().getBoolean("General.economyOptions.EssentialsEconomyCommands-Support") && pd.getConfigHandler().getBoolean("General.enableModules.shareEconomy")) {
				if (event.getMessage().startsWith("/eco ")) {
					if (!event.getPlayer().hasPermission("essentials.eco")) return;
					String[] args = event.getMessage().split(" ");
					// "/eco reset Steve" splits into three parts and "/eco give Steve 10" into
					// four; a two-part "/eco give" runs untouched.
					if (args.length == 2) return;
					else if (args.length == 3) {
						if (args[1].equalsIgnoreCase("reset")) {
							// Only offline targets, for which getPlayer returns null, are
							// intercepted; online targets are left to Essentials.
							Player player = Bukkit.getPlayer(args[2]);
							if (player == null) {
								event.setCancelled(true);
								pd.getEconomyCmdHandler().ecoReset(args[2],event.getPlayer());
							}
						}
					} else if (args.length == 4) {
						// A non-numeric amount leaves the command to run as typed.
						try { Double.parseDouble(args[3]); } catch (NumberFormatException e) { return; }
						if (args[1].equalsIgnoreCase("give")) {
							Player player = Bukkit.getPlayer(args[2]);
							if (player == null) {
								event.setCancelled(true);
								pd.getEconomyCmdHandler().ecoGive(args[2], Double.parseDouble(args[3]), event.getPlayer());
							}
						} else if (args[1].equalsIgnoreCase("take")) {
							Player player = Bukkit.getPlayer(args[2]);
							if (player == null) {
								event.setCancelled(true);
								pd.getEconomyCmdHandler().ecoTake(args[2], Double.parseDouble(args[3]), event.getPlayer());
							}
						} else if (args[1].equalsIgnoreCase("set")) {
							Player player = Bukkit.getPlayer(args[2]);
							if (player == null) {
								event.setCancelled(true);
								pd.getEconomyCmdHandler().ecoSet(args[2], Double.parseDouble(args[3]), event.getPlayer());
							}
						}
					} else {
						return;
					}
				} else if (event.getMessage().startsWith("/bal ") || event.getMessage().startsWith("/balance ") || event.getMessage().startsWith("/money ")) {
					if (!event.getPlayer().hasPermission("essentials.balance.others")) return;
					String[] args = event.getMessage().split(" ");
					// "/bal Steve" splits into two parts, while a bare "/bal" lacks the trailing
					// space and never reaches here.
					if (args.length == 2) {
						Player player = Bukkit.getPlayer(args[1]);
						if (player == null) {
							event.setCancelled(true);
							pd.getEconomyCmdHandler().ecoBal(args[1], event.getPlayer());
						}
					}
				}
			}
		}
	}
}
