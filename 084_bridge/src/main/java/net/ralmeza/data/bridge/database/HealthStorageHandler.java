/*
 * Loads and saves a player's health, food and air values as one row in the health table through
 * the shared StorageHandler helpers.
 */
package net.ralmeza.data.bridge.database;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.objects.DatabaseHealthData;

import org.bukkit.entity.Player;

/**
 * Stored health, food and air.
 */
public class HealthStorageHandler extends StorageHandler {

	public HealthStorageHandler(PD pd) {
		super(pd, "health");
	}

	public DatabaseHealthData getData(Player p) {
		String[] row = readRow(p, "health", "health_scale", "max_health", "food", "saturation", "air", "max_air", "sync_complete");
		// The indices follow the select list: 0 to 2 are the health values, 3 food, 4 the
		// saturation text parsed as a float, 5 and 6 air, 7 the status; a null numeric column
		// throws during parsing.
		return row == null ? null : new DatabaseHealthData(Double.parseDouble(row[0]), Double.parseDouble(row[1]), Double.parseDouble(row[2]), Integer.parseInt(row[3]), Float.parseFloat(row[4]), Integer.parseInt(row[5]), Integer.parseInt(row[6]), row[7]);
	}

	/**
	 * Saturation comes in as text, matching its VARCHAR column.
	 */
	public void setData(Player p, double health, double healthScale, double maxHealth, int food, String saturation, int air, int maxAir, String syncStatus) {
		save(p.getUniqueId(), p.getName(), syncStatus, new String[] {"health", "health_scale", "max_health", "food", "saturation", "air", "max_air"}, health, healthScale, maxHealth, food, saturation, air, maxAir);
	}
}
