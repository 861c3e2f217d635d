package net.ralmeza.data.bridge.runnables;

import net.ralmeza.data.bridge.PD;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Polls a module's stored status until the server the player came from has released the data,
 * then loads it. A server that stopped without saving never releases it, so after ten seconds the
 * stored data is loaded anyway.
 */
public abstract class SyncTask extends BukkitRunnable {

	public static final long TIMEOUT = 10000L;

	protected PD pd;
	protected Player p;
	private long startTime;

	protected SyncTask(PD pd, long startTime, Player p) {
		this.pd = pd;
		this.startTime = startTime;
		this.p = p;
	}

	@Override
	public void run() {
		if (!p.isOnline() || PD.isDisabling) {
			cancel();
			return;
		}
		if (load(System.currentTimeMillis() - startTime >= TIMEOUT)) {
			cancel();
		}
	}

	/**
	 * Loads when the stored status is "true" or the wait is over; says whether it loaded.
	 */
	protected abstract boolean load(boolean timedOut);
}
