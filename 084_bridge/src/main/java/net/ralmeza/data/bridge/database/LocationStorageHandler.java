package net.ralmeza.data.bridge.database;

import net.ralmeza.data.bridge.PD;

import org.bukkit.entity.Player;

/**
 * Stored positions and bed spawns, as "world;x;y;z;yaw;pitch" (empty when unknown).
 */
public class LocationStorageHandler extends StorageHandler {

	public LocationStorageHandler(PD pd) {
		super(pd, "location");
	}

	/**
	 * Location, bed spawn and sync status, or null without a row.
	 */
	public String[] getData(Player p) {
		return readRow(p, "location", "bed_spawn", "sync_complete");
	}

	public void setData(Player p, String location, String bedSpawn, String syncStatus) {
		save(p.getUniqueId(), p.getName(), syncStatus, new String[] {"location", "bed_spawn"}, location, bedSpawn);
	}
}
