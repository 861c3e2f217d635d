/*
 * Thin wrappers over the Bukkit scheduler that register every task under the HuaGem plugin
 * instance. The async variants run off the main server thread and the others run on it. Delays and
 * periods are in server ticks.
 */
package pers.floret.huagem.util;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

import pers.floret.huagem.HuaGem;

public class Scheduler {
    /**
     * Fetched once when the class loads, so the plugin instance must exist before any method here
     * is first used.
     */
    private static final HuaGem plugin = HuaGem.get();

    public static void runAsyncTimer(Runnable runnable, long delay,long period){
        Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, runnable,delay,period);
    }

    public static void runTimer(Runnable runnable, long delay,long period){
        Bukkit.getScheduler().runTaskTimer(plugin, runnable,delay,period);
    }

    public static void runAsync(Runnable runnable,long delay){
        Bukkit.getScheduler().runTaskLaterAsynchronously(plugin, runnable,delay);
    }
    public static void runAsync(Runnable runnable){
        Bukkit.getScheduler().runTaskLaterAsynchronously(plugin, runnable,0);
    }

    public static void runTask(Runnable runnable){
        Bukkit.getScheduler().runTask(plugin, runnable);
    }

    /**
     * A delay of 0 still defers the task to a later tick instead of running it now.
     */
    public static void runTaskLater(Runnable runnable){
        runTaskLater(runnable, 0);
    }

    public static BukkitTask runTaskLater(Runnable runnable, long delay) {
        return Bukkit.getScheduler().runTaskLater(plugin, runnable, delay);
    }

}
