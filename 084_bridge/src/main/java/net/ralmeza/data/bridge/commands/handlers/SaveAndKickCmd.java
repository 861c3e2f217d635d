/*
 * Saves every online player's data and kicks them, optionally followed by a server stop or
 * restart. Inventory, armour and ender chest come from the live player but fall back to the
 * locally stored offline copy when the live one is empty, and all seven data kinds are saved
 * before each kick. PD.isDisabling is set to true for the length of the save-and-kick loop and
 * reset afterwards.
 */
package net.ralmeza.data.bridge.commands.handlers;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class SaveAndKickCmd {
	
	private PD pd;
	
	public SaveAndKickCmd(PD pd) {
		this.pd = pd;
	}
	
	public void runCommand(final boolean stop, final boolean restart) {
		// A set gathered from every world, so each player is saved and kicked once.
		Set<Player> players = new HashSet<Player>();
		for (World w : Bukkit.getWorlds()) {
			for (Player pl : w.getPlayers()) {
				players.add(pl);
			}
		}
		
		if (!players.isEmpty()) {
			PD.isDisabling = true;
			PD.log.info("Saving data and kicking all players...");
			for (Player p : players) {
				if (p.isOnline()) {
					//Fall back to the offline local data when the online inventory is empty
					OfflinePlayer oPlayer = Bukkit.getOfflinePlayer(p.getUniqueId());
					Player oPlayerLoad = pd.getItemStackSerializer().loadPlayer(oPlayer);
					ItemStack[] inv = p.getInventory().getContents();
					// The fallback applies only when the live contents are all null or air and
					// loadPlayer returned a player; otherwise the live contents are saved even
					// when they are empty.
					if (isInventoryEmpty(inv) && oPlayerLoad != null) {
						inv = oPlayerLoad.getInventory().getContents();
						if (pd.getConfigHandler().getBoolean("Debug.InventorySync")) {
							PD.log.info("Inventory Debug - Save Data on SaveAndKick - Empty inv detected loading offline local inv" + oPlayerLoad.getName() + " - IsInvEmpty: " + isInventoryEmpty(inv));
						}
					}
					
    				ItemStack[] armor = p.getInventory().getArmorContents();
    				if (isInventoryEmpty(armor) && oPlayerLoad != null) {
    					armor = oPlayerLoad.getInventory().getArmorContents();
    				}
				
    				//save all data before kick
    				Inventory enderInv = p.getEnderChest();
    				if (isInventoryEmpty(enderInv.getContents()) && oPlayerLoad != null) {
    					enderInv = oPlayerLoad.getEnderChest();
    				}

    				// Balance and potion effects are read from the live player before any save and
    				// passed in explicitly, like the inventory parts.
    				Double balance = pd.getEconomyDataHandler().getLocalBalance(p);
    				Collection<PotionEffect> potions = pd.getPotionEffectsDataHandler().getEffects(p);

    				pd.getInventoryDataHandler().onDataSaveFunction(p, true, "true", inv, armor, false, false);
    				pd.getEnderchestDataHandler().onDataSaveFunction(p, true, "true", enderInv, false, false);
    				pd.getExperienceDataHandler().onDataSaveFunction(p, true, "true", false, false);
    				pd.getPotionEffectsDataHandler().onDataSaveFunction(p, true, "true", potions, false, false);
    				pd.getHealthDataHandler().onDataSaveFunction(p, true, "true", false, false);
    				pd.getLocationDataHandler().onDataSaveFunction(p, true, "true", false, false, true);
    				pd.getEconomyDataHandler().onDataSaveFunction(p, true, "true", balance, "Save and Kick command", false, false, false);

    				//kick player
				p.kickPlayer(pd.getConfigHandler().getStringWithColor("KickMessages.saveAndKickCommand"));
				}		
			}
			PD.isDisabling = false;
			PD.log.info("Saving and kick all complete!");
		} else {
			PD.log.info("There are no players online!");
		}
		players.clear();
		if (stop || restart) {
			PD.log.info("Stopping the server...");
			
			// Runs 20 ticks after the loop, one second at the normal tick rate; a restart request
			// on a server flagged pre-1.8 becomes a plain shutdown.
			Bukkit.getScheduler().runTaskLater(pd, new Runnable() {
				
				@Override
				public void run() {
					if (restart && !PD.isPre18Server) {
						Bukkit.getServer().spigot().restart();
					} else {
						Bukkit.getServer().shutdown();
					}
				}
			}, 20L);

		}

	}
	
	/**
	 * Returns true for an array holding only null or AIR entries, and also for a zero-length
	 * array; the first real item ends the scan.
	 */
	private boolean isInventoryEmpty(ItemStack[] inv) {
		for (ItemStack item : inv) {
			if(item != null && item.getType() != Material.AIR) {
                return false;
            }
		}
		return true;
	}

}
