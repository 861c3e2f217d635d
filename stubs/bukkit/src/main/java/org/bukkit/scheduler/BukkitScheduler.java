// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

/**
 * Sync tasks wait for the server's ticks on the main thread; async tasks run on worker threads,
 * one tick being 50 ms there.
 */
public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private final ScheduledExecutorService async = Executors.newScheduledThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "Scheduler worker");
        thread.setDaemon(true);
        return thread;
    });
    private long currentTick;
    private int nextId = 1;

    private final class Task implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable runnable;
        final long period;
        final boolean sync;
        long due;
        volatile boolean cancelled;
        ScheduledFuture<?> future;

        Task(Plugin owner, Runnable runnable, long delay, long period, boolean sync) {
            this.id = nextId++;
            this.owner = owner;
            this.runnable = runnable;
            this.period = period;
            this.sync = sync;
            this.due = currentTick + Math.max(delay, 0);
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public Plugin getOwner() {
            return owner;
        }

        @Override
        public boolean isSync() {
            return sync;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void cancel() {
            cancelled = true;
            if (future != null) {
                future.cancel(false);
            }
        }
    }

    private synchronized Task sync(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(plugin, runnable, delay, period, true);
        tasks.add(task);
        return task;
    }

    private synchronized Task async(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(plugin, runnable, delay, period, false);
        // Async tasks are never added to the tasks list, so cancelTask and cancelTasks here do not
        // reach them, and disabling a plug-in leaves its async timers running. Bukkit cancels
        // async tasks by id and by plug-in as well; here only the task's own cancel stops them.
        task.future = period > 0
            ? async.scheduleAtFixedRate(runnable, delay * 50, period * 50, TimeUnit.MILLISECONDS)
            : async.schedule(runnable, delay * 50, TimeUnit.MILLISECONDS);
        return task;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return sync(plugin, task, 0, -1);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return sync(plugin, task, delay, -1);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // A period of 0 runs the task once here, whereas Bukkit treats it as 1 and repeats every
        // tick.
        return sync(plugin, task, delay, period);
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return sync(plugin, task, delay, period).getTaskId();
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return sync(plugin, task, delay, -1).getTaskId();
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        return scheduleSyncDelayedTask(plugin, task, 0);
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return async(plugin, task, 0, -1);
    }

    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return async(plugin, task, delay, -1);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return async(plugin, task, delay, period);
    }

    public synchronized void cancelTask(int id) {
        for (Task task : tasks) {
            if (task.id == id) {
                task.cancel();
            }
        }
    }

    public synchronized void cancelTasks(Plugin plugin) {
        for (Task task : tasks) {
            if (task.owner == plugin) {
                task.cancel();
            }
        }
    }

    /** One tick: runs each sync task that is due, in the order they were scheduled. */
    public void tick() {
        List<Task> due = new ArrayList<>();
        synchronized (this) {
            for (Task task : tasks) {
                if (!task.cancelled && task.due <= currentTick) {
                    due.add(task);
                }
            }
            currentTick++;
        }
        for (Task task : due) {
            if (task.cancelled) {
                continue;
            }
            try {
                task.runnable.run();
            } finally {
                synchronized (this) {
                    if (task.period > 0) {
                        task.due = currentTick - 1 + task.period;
                    } else {
                        task.cancelled = true;
                    }
                }
            }
        }
        synchronized (this) {
            tasks.removeIf(task -> task.cancelled);
        }
    }
}
