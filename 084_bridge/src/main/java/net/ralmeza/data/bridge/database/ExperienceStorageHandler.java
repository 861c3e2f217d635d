/*
 * Turns a player's experience row into a data object, and saves the four experience values
 * together with a sync status through the shared StorageHandler.
 */
package net.ralmeza.data.bridge.database;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.objects.DatabaseExperienceData;

import org.bukkit.entity.Player;

/**
 * Stored experience: the bar, points to the next level, total points and level.
 */
public class ExperienceStorageHandler extends StorageHandler {

	public ExperienceStorageHandler(PD pd) {
		super(pd, "experience");
	}

	public DatabaseExperienceData getData(Player p) {
		String[] row = readRow(p, "exp", "exp_to_level", "total_exp", "exp_lvl", "sync_complete");
		// The indices follow the select list; a null numeric column throws during parsing rather
		// than falling back to a default.
		return row == null ? null : new DatabaseExperienceData(Float.valueOf(row[0]), Integer.valueOf(row[1]), Integer.valueOf(row[2]), Integer.valueOf(row[3]), row[4]);
	}

	public void setData(Player p, Float exp, Integer expToLevel, Integer totalExp, Integer level, String syncStatus) {
		save(p.getUniqueId(), p.getName(), syncStatus, new String[] {"exp", "exp_to_level", "total_exp", "exp_lvl"}, exp, expToLevel, totalExp, level);
	}
}
