/*
 * Polls the stored experience row until its status is "true" or the wait times out, then has the
 * experience handler apply the row. Returning true ends the polling.
 */
package net.ralmeza.data.bridge.runnables;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.objects.DatabaseExperienceData;

import org.bukkit.entity.Player;

public class ExperienceSyncTask extends SyncTask {

	public ExperienceSyncTask(PD pd, long startTime, Player p) {
		super(pd, startTime, p);
	}

	@Override
	protected boolean load(boolean timedOut) {
		DatabaseExperienceData data = pd.getExperienceStorageHandler().getData(p);
		if (data.getSyncStatus().matches("true") || timedOut) {
			pd.getExperienceDataHandler().setPlayerData(p, data, true, false);
			return true;
		}
		return false;
	}
}
