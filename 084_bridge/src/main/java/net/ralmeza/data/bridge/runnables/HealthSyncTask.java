/*
 * Polls the stored health row until its status reads "true" or time runs out, then has the health
 * handler apply the row. Returning true stops the task.
 */
package net.ralmeza.data.bridge.runnables;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.objects.DatabaseHealthData;

import org.bukkit.entity.Player;

public class HealthSyncTask extends SyncTask {

	public HealthSyncTask(PD pd, long startTime, Player p) {
		super(pd, startTime, p);
	}

	@Override
	protected boolean load(boolean timedOut) {
		DatabaseHealthData data = pd.getHealthStorageHandler().getData(p);
		if (data.getSyncStatus().matches("true") || timedOut) {
			pd.getHealthDataHandler().setPlayerData(p, data, true, false);
			return true;
		}
		return false;
	}
}
