package net.ralmeza.data.bridge.database;

import java.util.UUID;

import net.ralmeza.data.bridge.PD;

import org.bukkit.entity.Player;

/**
 * Stored inventories (Base64), armor (Base64) and game modes.
 */
public class InventoryStorageHandler extends StorageHandler {

	public InventoryStorageHandler(PD pd) {
		super(pd, "inventory");
	}

	public String getInventory(String playerName) {
		return read("player_name", playerName, "inventory");
	}

	/**
	 * Inventory, armor, game mode and sync status, or null without a row.
	 */
	public String[] getData(Player p) {
		return readRow(p, "inventory", "armor", "gamemode", "sync_complete");
	}

	/**
	 * Replaces the stored inventory of the player with that name; nothing without a row.
	 */
	public void setInventory(String playerName, String inventory) {
		String uuid = read("player_name", playerName, "player_uuid");
		if (uuid != null) {
			update(UUID.fromString(uuid), "inventory", inventory);
		}
	}

	public void setData(Player p, String inventory, String armor, String gamemode, String syncStatus) {
		save(p.getUniqueId(), p.getName(), syncStatus, new String[] {"inventory", "armor", "gamemode"}, inventory, armor, gamemode);
	}
}
