/*
 * Copies locally stored player data into the plugin's data handlers, either for every offline
 * player the server knows or for one player given by name. Work moves between threads: an
 * asynchronous task iterates, a main-thread task turns each offline player into a Player through
 * the item stack serializer, and a further asynchronous task saves inventory, ender chest,
 * experience, potion effects, health, location and economy through the matching handlers. An
 * optional sender hears a click and gets a start message, then a level-up sound and a completion
 * message.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class ImportCmd {
	
	private PD pd;
	
	public ImportCmd(PD pd) {
		this.pd = pd;
	}
	
	/**
	 * sender may be null; then only the log and console report progress.
	 */
	public void importData(final Player sender) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			
			@Override
			public void run() {
				// The array is taken once, and maxPlayers counts null entries too, so the progress
				// counter can finish below maxPlayers.
				OfflinePlayer[] offlinePlayers = Bukkit.getServer().getOfflinePlayers();
				int maxPlayers = offlinePlayers.length;
				int count = 0;
				PD.log.info("Starting import data process!");
				PD.log.info("Processing " + maxPlayers + " players...");
				if (sender != null) {
					pd.getSoundHandler().sendClickSound(sender);
					sender.sendMessage(pd.getConfigHandler().getString("ChatMessage.importingData").replaceAll("&", "§"));
				}
				
				// Count at which the next pause happens; it is raised by 1000 each time it is
				// reached.
				int loop = 1000;
				for (final OfflinePlayer offlinePlayer : offlinePlayers ) {
					if (offlinePlayer != null) {
						count = count + 1;
						//Msg progress
						Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " Import data progress: " + ChatColor.YELLOW + count + ChatColor.RED + "/" + ChatColor.YELLOW + maxPlayers);
						// Loading runs on the main thread, and the save chain is queued only when
						// loadPlayer returns a non-null player.
						Bukkit.getScheduler().runTask(pd, new Runnable() {
							
							@Override
							public void run() {
								Player player = pd.getItemStackSerializer().loadPlayer(offlinePlayer);
								if (player != null) {
									Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
										
										@Override
										public void run() {
											// An exception skips the remaining saves for this one
											// player only; it is logged with the name, and other
											// players' tasks are unaffected.
											try {
												pd.getInventoryDataHandler().onDataSaveFunction(player, false, "true", null, null, true, false);
												pd.getEnderchestDataHandler().onDataSaveFunction(player, false, "true", null, true, false);
												pd.getExperienceDataHandler().onDataSaveFunction(player, false, "true", true, false);
												pd.getPotionEffectsDataHandler().onDataSaveFunction(player, false, "true", null, true, false);
												pd.getHealthDataHandler().onDataSaveFunction(player, false, "true", true, false);
												pd.getLocationDataHandler().onDataSaveFunction(player, false, "true", true, false, true);
												pd.getEconomyDataHandler().onDataSaveFunction(player, false, "true", null, "Import Command", true, false, true);

											}catch (Exception e) {
												PD.log.warning("Failed to import data for: " + player.getName());
												e.printStackTrace();
											}
										}
									});
								}
							}
						});
					}
						
					//Pause after every 1000 loops to free up resources
					int pause = 0;
					// Example: with 2500 players, count reaches 1000 and then 2000, so this async
					// thread sleeps 10 seconds twice while already queued main-thread loads keep
					// running. Null entries leave count unchanged and cannot trigger a second
					// pause at the same value.
					if (count == loop) {
						loop = loop + 1000;
						if (1 != 0) {
							PD.log.warning("Pausing import for 10 seconds to free up resources... ");
							try {
								Thread.sleep(10000);
							} catch (Exception e) {
								e.printStackTrace();
							}
							pause = 0;
							PD.log.warning("Resuming import...");
						}	
					}
				}
				// Runs once every load has been queued, not once the queued loads and saves
				// finish, so the completion message can arrive before the last players are stored.
				if (sender != null) {
					pd.getSoundHandler().sendLevelUpSound(sender);
					sender.sendMessage(pd.getConfigHandler().getString("ChatMessage.importingDataComplete").replaceAll("&", "§"));
				}
				PD.log.info("Data import complete!");
			}
		});

	}
	
	/**
	 * Same pipeline for one named player; the name lookup and load run on the main thread, and the
	 * completion message is sent from inside the save task only after all seven saves return
	 * without an exception.
	 */
	public void importDataSingleUser(final Player sender, final String playerName) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			
			@Override
			public void run() {
				PD.log.info("Starting import data process for user: " + playerName);
				if (sender != null) {
					pd.getSoundHandler().sendClickSound(sender);
					sender.sendMessage(pd.getConfigHandler().getString("ChatMessage.importingData").replaceAll("&", "§"));
				}

				Bukkit.getScheduler().runTask(pd, new Runnable() {
					
					@Override
					public void run() {
						OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(playerName);
							if (offlinePlayer != null) {
								Player player = pd.getItemStackSerializer().loadPlayer(offlinePlayer);
								if (player != null) {
									Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
										
										@Override
										public void run() {
											try {
												// Same seven saves as importData, but each call
												// passes true in the one boolean flag that the bulk
												// import passes as false.
												pd.getInventoryDataHandler().onDataSaveFunction(player, false, "true", null, null, true, true);
												pd.getEnderchestDataHandler().onDataSaveFunction(player, false, "true", null, true, true);
												pd.getExperienceDataHandler().onDataSaveFunction(player, false, "true", true, true);
												pd.getPotionEffectsDataHandler().onDataSaveFunction(player, false, "true", null, true, true);
												pd.getHealthDataHandler().onDataSaveFunction(player, false, "true", true, true);
												pd.getLocationDataHandler().onDataSaveFunction(player, false, "true", true, true, true);
												pd.getEconomyDataHandler().onDataSaveFunction(player, false, "true", null, "Import Command", true, true, true);
												if (sender != null) {
													pd.getSoundHandler().sendLevelUpSound(sender);
													sender.sendMessage(pd.getConfigHandler().getString("ChatMessage.importingDataComplete").replaceAll("&", "§"));
												}
												PD.log.info("Data import complete!");
											}catch (Exception e) {
												PD.log.warning("Failed to import data for: " + player.getName());
												e.printStackTrace();
											}
										}
									});
								} else {
									// loadPlayer returned null: this case uses the
									// Commands.playerNotFound message key, while the failed lookup
									// below uses the top-level playerNotFound key.
									if (sender != null) {
										pd.getSoundHandler().sendPlingSound(sender);
										sender.sendMessage(pd.getConfigHandler().getString("ChatMessage.Commands.playerNotFound").replaceAll("&", "§"));
									}
									PD.log.info("Cannot load player data! Make sure player joined the server and he is offline.");
								}
							} else {
								if (sender != null) {
									pd.getSoundHandler().sendPlingSound(sender);
									sender.sendMessage(pd.getConfigHandler().getString("ChatMessage.playerNotFound").replaceAll("&", "§"));
								}
								PD.log.info("Player data not found!");
							}
					}
				});

			}
		});

	}
}
