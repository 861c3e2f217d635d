/*
 * Reads and writes a player's enderchest row in the enderchest module table through the shared
 * StorageHandler helpers.
 */
package net.ralmeza.data.bridge.database;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.objects.DatabaseEnderchestData;

import org.bukkit.entity.Player;

/**
 * Stored enderchests (Base64, or "none").
 */
public class EnderchestStorageHandler extends StorageHandler {

	public EnderchestStorageHandler(PD pd) {
		super(pd, "enderchest");
	}

	public DatabaseEnderchestData getData(Player p) {
		String[] row = readRow(p, "enderchest", "sync_complete");
		// A null enderchest column becomes "none"; a missing row or a database failure gives null
		// instead of an object.
		return row == null ? null : new DatabaseEnderchestData(row[0] == null ? "none" : row[0], row[1]);
	}

	public void setData(Player p, String enderchest, String syncStatus) {
		save(p.getUniqueId(), p.getName(), syncStatus, new String[] {"enderchest"}, enderchest);
	}
}
