/*
 * Opens a view of another player's inventory for the command sender. The Player overload works on
 * an online target: holders of the moderator permission get the live inventory, and others get a
 * copy registered with the inventory data handler. The String overload reads stored data by name
 * on an async task, checks the account and sync status, and then returns to the main thread to
 * deserialize and open the copy.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryCmd {
	
	private PD pd;
	
	public InventoryCmd(PD pd) {
		this.pd = pd;
	}
	
	public void invCommand(Player cmdSender, Player targetPlayer) {
		// This is a reference comparison; opening one's own inventory skips the permission check
		// and the confirmation message.
		if (cmdSender == targetPlayer) {
			cmdSender.openInventory(cmdSender.getInventory());
			pd.getSoundHandler().sendOpenChestSound(cmdSender);
			return;
		}
		if (targetPlayer.isOnline()) {
			Inventory syncInv = null;
			// Moderators open the target's real inventory object, so their changes act on it
			// directly; everyone else gets a separate copy.
			if (cmdSender.hasPermission("MPDB.moderator.inventory")) {
				syncInv = targetPlayer.getInventory();
				cmdSender.openInventory(syncInv);
			} else {
				
				// The is19Server flag picks the PLAYER inventory type; otherwise a plain 36-slot
				// inventory is built.
				if (PD.is19Server) {
					syncInv = Bukkit.createInventory(cmdSender, InventoryType.PLAYER, "Inventory: " + targetPlayer.getName());
				} else {
					syncInv = Bukkit.createInventory(cmdSender, 36, "Inventory: " + targetPlayer.getName());
				}
				syncInv.setContents(targetPlayer.getInventory().getContents());
				pd.getInventoryDataHandler().addCmdInventory(syncInv, targetPlayer.getName());
				cmdSender.openInventory(syncInv);
			}
			pd.getSoundHandler().sendOpenChestSound(cmdSender);
			// The %playerName% placeholder is filled in first, then every '&' becomes '§' for chat
			// colour codes.
			cmdSender.sendMessage(pd.getConfigHandler().getString("ChatMessage.Commands.inventoryOpen").replace("%playerName%", targetPlayer.getName()).replaceAll("&", "§"));
			
		} else {	
			pd.getSoundHandler().sendPlingSound(cmdSender);
			cmdSender.sendMessage(pd.getConfigHandler().getString("ChatMessage.Commands.playerNotFound").replaceAll("&", "§"));
		}
	}
	
	public void invCommand(final Player cmdSender, final String targetPlayer) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			
			@Override
			public void run() {
				// These storage lookups run off the main thread, so a slow database read does not
				// stall the server.
				if (!pd.getInventoryStorageHandler().hasAccount(targetPlayer)) {
					pd.getSoundHandler().sendPlingSound(cmdSender);
					cmdSender.sendMessage(pd.getConfigHandler().getString("ChatMessage.Commands.playerNotFound").replaceAll("&", "§"));
					return;
				}
				
				// A stored status of "false" is reported to the sender as userOnline, and no
				// inventory is opened.
				if (pd.getInventoryStorageHandler().getSyncStatus(targetPlayer).matches("false")) {
					pd.getSoundHandler().sendPlingSound(cmdSender);
					cmdSender.sendMessage(pd.getConfigHandler().getString("ChatMessage.Commands.userOnline").replaceAll("&", "§"));
					return;
				}
				
				final String data = pd.getInventoryStorageHandler().getInventory(targetPlayer);
				// The Base64 data fetched asynchronously is captured as final and handed to a
				// main-thread task, where the inventory is built and opened.
				Bukkit.getScheduler().runTask(pd, new Runnable() {
					
					@Override
					public void run() {
						ItemStack[] inv = null;
						
						try {
							// If deserialization throws, the error is logged and the sender is
							// told, and no inventory is opened.
							inv = pd.getItemStackSerializer().fromBase64(data);
						} catch (Exception e) {
							PD.log.warning("Error: " + e.getMessage());
							pd.getSoundHandler().sendPlingSound(cmdSender);
							cmdSender.sendMessage("§cInventory data for " + targetPlayer + " could not be loaded.");
							return;
						}
						
						Inventory syncInv = null;
						if (PD.is19Server) {
							syncInv = Bukkit.createInventory(cmdSender, InventoryType.PLAYER, "Inventory: " + targetPlayer);
						} else {
							syncInv = Bukkit.createInventory(cmdSender, 36, "Inventory: " + targetPlayer);
						}
						syncInv.setContents(inv);
						pd.getInventoryDataHandler().addCmdInventory(syncInv, targetPlayer);
						cmdSender.openInventory(syncInv);
						pd.getSoundHandler().sendOpenChestSound(cmdSender);
						String message = pd.getConfigHandler().getString("ChatMessage.Commands.inventoryOpen").replace("%playerName%", targetPlayer);
						cmdSender.sendMessage(message.replaceAll("&", "§"));
					}
				});

			}
		});
	}

}
