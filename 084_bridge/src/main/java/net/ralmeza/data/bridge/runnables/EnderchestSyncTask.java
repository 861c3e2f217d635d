/*
 * Polls the stored enderchest row until its status is "true" or the SyncTask wait runs out. Then
 * it hands the row, together with the backup held in syncData, to the enderchest handler.
 * Returning true stops the polling.
 */
package net.ralmeza.data.bridge.runnables;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.objects.DatabaseEnderchestData;
import net.ralmeza.data.bridge.objects.EnderchestSyncData;

import org.bukkit.entity.Player;

public class EnderchestSyncTask extends SyncTask {

	/**
	 * Holds the player's local enderchest backup, which the handler can put back.
	 */
	private EnderchestSyncData syncData;

	public EnderchestSyncTask(PD pd, long startTime, Player p, EnderchestSyncData syncData) {
		super(pd, startTime, p);
		this.syncData = syncData;
	}

	@Override
	protected boolean load(boolean timedOut) {
		DatabaseEnderchestData data = pd.getEnderchestStorageHandler().getData(p);
		if (data.getSyncStatus().matches("true") || timedOut) {
			pd.getEnderchestDataHandler().setPlayerData(p, data, syncData, true, false);
			return true;
		}
		return false;
	}
}
