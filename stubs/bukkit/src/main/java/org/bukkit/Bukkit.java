// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Static front of the one running server. */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Replaces any server already set, unlike Bukkit, whose setServer throws
     * UnsupportedOperationException once a server is in place.
     */
    public static void setServer(Server running) {
        server = running;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static ServicesManager getServicesManager() {
        return server.getServicesManager();
    }

    public static org.bukkit.inventory.ItemFactory getItemFactory() {
        return new org.bukkit.inventory.ItemFactory();
    }

    public static String getBukkitVersion() {
        return server.getBukkitVersion();
    }

    public static java.util.List<World> getWorlds() {
        return server.getWorlds();
    }

    public static org.bukkit.inventory.Inventory createInventory(org.bukkit.inventory.InventoryHolder holder, int size, String title) {
        return new org.bukkit.inventory.Inventory(holder, org.bukkit.event.inventory.InventoryType.CHEST, size, title);
    }

    public static org.bukkit.inventory.Inventory createInventory(org.bukkit.inventory.InventoryHolder holder, org.bukkit.event.inventory.InventoryType type, String title) {
        // Every type other than PLAYER gets 27 slots here, unlike Bukkit, which takes the type's
        // default size, such as 5 for a HOPPER or 9 for a DISPENSER.
        return new org.bukkit.inventory.Inventory(holder, type, type == org.bukkit.event.inventory.InventoryType.PLAYER ? 41 : 27, title);
    }

    public static String getVersion() {
        return server.getVersion();
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static Player getPlayer(UUID id) {
        return server.getPlayer(id);
    }

    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        return server.getOfflinePlayer(id);
    }

    @Deprecated
    public static OfflinePlayer getOfflinePlayer(String name) {
        return server.getOfflinePlayer(name);
    }

    public static OfflinePlayer[] getOfflinePlayers() {
        return server.getOfflinePlayers();
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        return server.dispatchCommand(sender, line);
    }

    public static void reload() {
        server.reload();
    }

    public static void shutdown() {
        server.shutdown();
    }
}
