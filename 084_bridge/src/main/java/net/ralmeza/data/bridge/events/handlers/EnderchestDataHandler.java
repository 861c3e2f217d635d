/*
 * Keeps a player's ender chest in step with shared storage while the shareEnderchest module is on.
 * On join, onJoinFunction backs up and clears the local chest, then either applies the stored
 * contents at once or starts an EnderchestSyncTask that polls every 10 ticks. setPlayerData
 * decodes the Base64 contents on the main thread, falls back to the backup if that fails, then
 * marks the player as synced and resets the stored sync flag. Unless a save is forced,
 * onDataSaveFunction writes the chest back only for players in playersInSync, so a player whose
 * load has not finished does not overwrite the stored data with a cleared chest.
 */
package net.ralmeza.data.bridge.events.handlers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.api.events.EnderchestSyncCompleteEvent;
import net.ralmeza.data.bridge.objects.DatabaseEnderchestData;
import net.ralmeza.data.bridge.objects.EnderchestSyncData;
import net.ralmeza.data.bridge.runnables.EnderchestSyncTask;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class EnderchestDataHandler {
	
	private PD pd;
	/**
	 * Players whose stored chest has been applied, or who had no stored record; membership enables
	 * saves and makes isSyncComplete true, and only dataCleanup removes an entry.
	 */
	private Set<Player> playersInSync = new HashSet<Player>();
	/**
	 * Maps an inventory opened on behalf of a player to that player's name; entries stay until
	 * removeEnderchestInventory is called.
	 */
	private Map<Inventory, String> endCommand = new HashMap<Inventory, String>();
	
	public EnderchestDataHandler(PD plugin) {
		pd = plugin;
	}
	
	public void addCmdEnderchest(Inventory inv, String playerName) {
		endCommand.put(inv, playerName);
	}
	
	public boolean isEnderchestCmd(Inventory inv) {
		return endCommand.containsKey(inv);
	}
	
	public String getArmorEnderchestTarget(Inventory inv) {
		return endCommand.get(inv);
	}
	
	public void removeEnderchestInventory(Inventory inv) {
		endCommand.remove(inv);	
	}
	
	public boolean isSyncComplete(Player p) {
		// With the module off this returns true, so callers never wait for a sync that will not
		// happen.
		if (!pd.getConfigHandler().getBoolean("General.enableModules.shareEnderchest") == true) {
			return true;
		}
		if (playersInSync.contains(p) == true) {
			return true;
		}
		return false;
	}
	
	private void dataCleanup(Player p) {
		playersInSync.remove(p);
	}
	
	public void setPlayerData(final Player p, final DatabaseEnderchestData data, final EnderchestSyncData syncData, boolean setData, final boolean newPlayer) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareEnderchest") == true)
		{
			// The chest is changed and the event is fired inside runTask, on the main thread.
			Bukkit.getScheduler().runTask(pd, new Runnable() {
				@Override
				public void run() {
					// "none" is what onDataSaveFunction stores when serialization failed, and it
					// means the local backup should be used; matches needs the whole string to
					// equal it.
					if (!data.getRawEnderchest().matches("none")) {
						try {
							p.getEnderChest().setContents(pd.getItemStackSerializer().fromBase64(data.getRawEnderchest()));
						} catch (Exception e1) {
							e1.printStackTrace();
							// On a decode failure the backup taken before the chest was cleared is
							// put back, so the player keeps the local items.
							p.getEnderChest().setContents(syncData.getBackupEnderchest());
							p.sendMessage(ChatColor.DARK_RED + "[WARNING] " + ChatColor.RED + "Error loading your enderchest! Contact the staff.");
							pd.getSoundHandler().sendPlingSound(p);
							p.sendMessage(ChatColor.GOLD + "[!] " + ChatColor.YELLOW + "Restored the local enderchest!");
						}
					} else {
						p.getEnderChest().setContents(syncData.getBackupEnderchest());
					}
					
					// Added before the event fires, so listeners already see isSyncComplete as
					// true.
					playersInSync.add(p);
					Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
						@Override
						public void run() {
							// Resets the stored flag that onJoinFunction checks, so a later join
							// does not apply this record at once until a save writes "true" again.
							pd.getEnderchestStorageHandler().setSyncStatus(p, "false");
						}
					});
					Bukkit.getPluginManager().callEvent(new EnderchestSyncCompleteEvent(p, newPlayer));										

				}
			});	
		}
	}
	
	public void onDataSaveFunction(Player p, Boolean cleanup, String syncStatus, Inventory inv, boolean force, boolean UUIDColumn) {
		if (pd.isDungeonsxlEnabled == true) {
			pd.getDungeonsXL_Support().checkPlayer(p);
		}
		if (pd.isSyncPaused(p))
		{
			return;
		}
		
		// While the plugin is disabling, only saves that pass an inventory go on; this early
		// return also skips cleanup.
		if (pd.isDisabling) {
			if (inv == null) return;
		}
		
		boolean isSyncComplete;
		isSyncComplete = playersInSync.contains(p);
		
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareEnderchest") == true) {			
		    //Making sure players in creative mode don't get their enderchest shared			
		    if (pd.getConfigHandler().getBoolean("General.disableCreativeItemShare") == false || pd.getConfigHandler().getBoolean("General.disableCreativeItemShare") == true && p.getGameMode() != GameMode.CREATIVE) {				
		    	if (isSyncComplete || force == true) {					
		    		if (pd.getConfigHandler().getBoolean("General.enableModules.shareEnderchest") == true && pd.mcCompatible == true) {						
		    			// A forced save with UUIDColumn false leaves an existing account
		    			// untouched.
		    			if (force == true && UUIDColumn == false && pd.getEnderchestStorageHandler().hasAccount(p) == true) {
		    				return;
		    			}
		    			// If serialization throws, "none" is stored, and setPlayerData later reads
		    			// it as "keep the local backup".
		    			String s1 = "none";
		    			try {
		    				// A passed inventory is saved in place of the player's own ender
		    				// chest.
		    				if (inv != null)
		    				{
		    					s1 = pd.getItemStackSerializer().toBase64(inv.getContents());
		    				} else {
		    					s1 = pd.getItemStackSerializer().toBase64(p.getEnderChest().getContents());
		    				}
		    			} catch (Exception e1) {
		    				e1.printStackTrace();						
		    			}						
		    			pd.getEnderchestStorageHandler().setData(p, s1, syncStatus);
		    		}					
		    	}				
		    }			
		}
		// Cleanup comes after the write, so the sync state read earlier still allows this final
		// save.
		if (cleanup == true) {
			dataCleanup(p);
		}
	}	
	public void onJoinFunction(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareEnderchest") == true && pd.isDisabling == false && pd.mcCompatible == true) {            
			if (playersInSync.contains(p) == true) return;           
			if (pd.getEnderchestStorageHandler().hasAccount(p)) {
				EnderchestSyncData inv = new EnderchestSyncData();
				backupAndReset(p, inv);                
				DatabaseEnderchestData data = pd.getEnderchestStorageHandler().getData(p);               
				// Status "true" means the stored record is ready to apply now; any other value
				// starts a task given the current time, repeating every 10 ticks off the main
				// thread.
				if (data.getSyncStatus().matches("true")) {
					setPlayerData(p, data, inv, false, false);
				} else {
					new EnderchestSyncTask(pd, System.currentTimeMillis(), p, inv).runTaskTimerAsynchronously(pd, 10L, 10L);
				} 
			} else {
				// No stored record: the player is marked synced and the current chest is saved
				// with status "false" to create one, then the event fires on the main thread with
				// newPlayer true.
				playersInSync.add(p);
				pd.addNewPlayer(p);
				onDataSaveFunction(p, false, "false", null, false, false);
				Bukkit.getScheduler().runTask(pd, new Runnable() {
					@Override
					public void run() {	
						Bukkit.getPluginManager().callEvent(new EnderchestSyncCompleteEvent(p, true));
					}
				});
			}
		}	
	}
	/**
	 * The contents are copied into syncData before the chest is cleared, so setPlayerData can
	 * restore them.
	 */
	private void backupAndReset(Player p, final EnderchestSyncData syncData) {
		//Backup
		syncData.setBackupInventory(p.getEnderChest().getContents());
		//Reset local enderchest
		p.getEnderChest().clear();
	}
	
	/**
	 * Returns null when the module is off, so callers must check for null.
	 */
	public Inventory getEnderchest(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareEnderchest") == true) {
			return p.getEnderChest();
		} else {
			return null;
		}		
	}	
}
