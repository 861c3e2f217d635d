package net.ralmeza.data.bridge.runnables;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Moves money that reached the offline balance of a player who is online here (a payment made
 * while the other server still held them) into the player's balance.
 */
public class LiveOfflineBalanceUpdateTask extends BukkitRunnable {

	private PD pd;

	public LiveOfflineBalanceUpdateTask(PD pd) {
		this.pd = pd;
	}

	@Override
	public void run() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (pd.getEconomyDataHandler().isSyncComplete(p)) {
				pd.getEconomyDataHandler().applyOfflineMoney(p);
			}
		}
	}
}
