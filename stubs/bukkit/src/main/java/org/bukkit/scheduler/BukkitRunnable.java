// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public synchronized void cancel() {
        // Cancelling before any run method has been called gives NullPointerException here, where
        // Bukkit throws IllegalStateException.
        task.cancel();
    }

    public synchronized BukkitTask runTask(Plugin plugin) {
        return task = Bukkit.getScheduler().runTask(plugin, (Runnable) this);
    }

    public synchronized BukkitTask runTaskAsynchronously(Plugin plugin) {
        return task = Bukkit.getScheduler().runTaskAsynchronously(plugin, (Runnable) this);
    }

    public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
        return task = Bukkit.getScheduler().runTaskLater(plugin, (Runnable) this, delay);
    }

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return task = Bukkit.getScheduler().runTaskTimer(plugin, (Runnable) this, delay, period);
    }

    public synchronized BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        return task = Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, (Runnable) this, delay, period);
    }
}
