package net.ralmeza.data.bridge.events.handlers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.runnables.SyncTask;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Tracks which players have finished loading their shared inventory, armor and game mode. It also
 * maps inventory copies opened by command to the name of the player they belong to, until they are
 * closed.
 */
public class InventoryDataHandler {

	private PD pd;
	private Set<Player> playersInSync = new HashSet<Player>();
	private Map<Inventory, String> invCommand = new HashMap<Inventory, String>();

	public InventoryDataHandler(PD plugin) {
		pd = plugin;
	}

	public void addCmdInventory(Inventory inv, String playerName) {
		invCommand.put(inv, playerName);
	}

	/**
	 * A command copy that is closed is forgotten. A viewer who may edit inventories
	 * (MPDB.moderator.inventory, who gets an online player's live one) has the copy's contents
	 * saved as the stored inventory of its offline player; the copy shown to any other viewer is
	 * only a view.
	 */
	public void onCmdInventoryClose(Inventory inv, Player viewer) {
		final String playerName = invCommand.remove(inv);
		if (playerName == null || !viewer.hasPermission("MPDB.moderator.inventory")) {
			return;
		}
		final ItemStack[] contents = inv.getContents();
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			@Override
			public void run() {
				try {
					pd.getInventoryStorageHandler().setInventory(playerName, pd.getItemStackSerializer().toBase64(contents));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private boolean isModuleEnabled() {
		return pd.getConfigHandler().getBoolean("General.enableModules.shareInventory") || pd.getConfigHandler().getBoolean("General.enableModules.shareArmor") || pd.getConfigHandler().getBoolean("General.enableModules.shareGamemode");
	}

	/**
	 * True when the three modules are off.
	 */
	public boolean isSyncComplete(Player p) {
		return !isModuleEnabled() || playersInSync.contains(p);
	}

	/**
	 * Runs on the main thread. data holds inventory, armor, game mode and status as stored. A part
	 * that fails to load puts the local backup back.
	 */
	public void setPlayerData(final Player p, final String[] data, final ItemStack[] backupInv, final ItemStack[] backupArmor) {
		Bukkit.getScheduler().runTask(pd, new Runnable() {
			@Override
			public void run() {
				try {
					if (pd.getConfigHandler().getBoolean("General.enableModules.shareInventory") && pd.mcCompatible) {
						p.getInventory().setContents(data[0] == null ? backupInv : pd.getItemStackSerializer().fromBase64(data[0]));
					}
					if (pd.getConfigHandler().getBoolean("General.enableModules.shareArmor") && pd.mcCompatible) {
						p.getInventory().setArmorContents(data[1] == null ? backupArmor : pd.getItemStackSerializer().fromBase64(data[1]));
					}
				} catch (Exception e) {
					e.printStackTrace();
					p.getInventory().setContents(backupInv);
					p.getInventory().setArmorContents(backupArmor);
					p.sendMessage(ChatColor.DARK_RED + "[WARNING] " + ChatColor.RED + "Error loading your inventory! Contact the staff.");
					pd.getSoundHandler().sendPlingSound(p);
					p.sendMessage(ChatColor.GOLD + "[!] " + ChatColor.YELLOW + "Restored the local inventory!");
				}
				if (pd.getConfigHandler().getBoolean("General.enableModules.shareGamemode") && data[2] != null) {
					p.setGameMode(GameMode.valueOf(data[2]));
				}
				p.updateInventory();
				playersInSync.add(p);
				Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
					@Override
					public void run() {
						pd.getInventoryStorageHandler().setSyncStatus(p, "false");
					}
				});
			}
		});
	}

	/**
	 * inv and armor, when given, are saved instead of the player's own. Sync state is read before
	 * cleanup, so a final save with cleanup still writes data.
	 */
	public void onDataSaveFunction(Player p, Boolean cleanup, String syncStatus, ItemStack[] inv, ItemStack[] armor, boolean force, boolean UUIDColumn) {
		if (pd.isDungeonsxlEnabled == true) {
			pd.getDungeonsXL_Support().checkPlayer(p);
		}
		if (pd.isSyncPaused(p)) {
			return;
		}
		boolean isSyncComplete = playersInSync.contains(p);
		if (cleanup == true) {
			playersInSync.remove(p);
		}
		if (!isModuleEnabled() || !(isSyncComplete || force)) {
			return;
		}
		//Making sure players in creative mode don't get their inventory shared
		if (pd.getConfigHandler().getBoolean("General.disableCreativeItemShare") && p.getGameMode() == GameMode.CREATIVE) {
			return;
		}
		if (force == true && UUIDColumn == false && pd.getInventoryStorageHandler().hasAccount(p) == true) {
			return;
		}
		String rawInv = null;
		String rawArmor = null;
		try {
			rawInv = pd.getItemStackSerializer().toBase64(inv != null ? inv : p.getInventory().getContents());
			rawArmor = pd.getItemStackSerializer().toBase64(armor != null ? armor : p.getInventory().getArmorContents());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (pd.getConfigHandler().getBoolean("Debug.InventorySync")) {
			PD.log.info("Inventory Debug - Save Data - " + p.getName() + " - status: " + syncStatus);
		}
		pd.getInventoryStorageHandler().setData(p, rawInv, rawArmor, p.getGameMode().name(), syncStatus);
	}

	/**
	 * A joining player with stored data has the local inventory and armor taken aside and cleared
	 * until the stored ones load. New players are marked synced at once and saved.
	 */
	public void onJoinFunction(final Player p) {
		if (!isModuleEnabled() || pd.isDisabling || playersInSync.contains(p)) {
			return;
		}
		if (pd.getInventoryStorageHandler().hasAccount(p)) {
			final ItemStack[] backupInv = p.getInventory().getContents();
			final ItemStack[] backupArmor = p.getInventory().getArmorContents();
			p.getInventory().clear();
			String[] data = pd.getInventoryStorageHandler().getData(p);
			if (data[3].matches("true")) {
				setPlayerData(p, data, backupInv, backupArmor);
			} else {
				new SyncTask(pd, System.currentTimeMillis(), p) {
					@Override
					protected boolean load(boolean timedOut) {
						String[] stored = pd.getInventoryStorageHandler().getData(p);
						if (stored[3].matches("true") || timedOut) {
							setPlayerData(p, stored, backupInv, backupArmor);
							return true;
						}
						return false;
					}
				}.runTaskTimerAsynchronously(pd, 10L, 10L);
			}
		} else {
			playersInSync.add(p);
			pd.addNewPlayer(p);
			onDataSaveFunction(p, false, "false", null, null, false, false);
		}
	}
}
