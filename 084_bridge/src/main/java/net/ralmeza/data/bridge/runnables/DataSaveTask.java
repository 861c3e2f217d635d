package net.ralmeza.data.bridge.runnables;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

/**
 * Saves every online player's data now and then (General.saveDataTask: enabled, interval in
 * minutes), so a crash loses little. The status stays "false": the players are still here.
 */
public class DataSaveTask {

	private PD pd;
	private BukkitTask task;

	public DataSaveTask(PD pd) {
		this.pd = pd;
	}

	public void reloadTask() {
		cancel();
		if (pd.getConfigHandler().getBoolean("General.saveDataTask.enabled")) {
			long ticks = pd.getConfigHandler().getInteger("General.saveDataTask.interval") * 60L * 20L;
			task = Bukkit.getScheduler().runTaskTimerAsynchronously(pd, new Runnable() {
				@Override
				public void run() {
					for (Player p : Bukkit.getOnlinePlayers()) {
						pd.saveAll(p, "false", false);
					}
				}
			}, ticks, ticks);
		}
	}

	public void cancel() {
		if (task != null) {
			task.cancel();
			task = null;
		}
	}
}
