// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The one server: its worlds, players, plug-ins, commands and scheduler. The main thread is the
 * thread that calls {@link #tick()}.
 */
public class Server {
    private final String version;
    private final File pluginsFolder;
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<UUID, Player> online = new LinkedHashMap<>();
    private final Map<UUID, OfflinePlayer> known = new LinkedHashMap<>();
    private boolean stopped;

    public Server(String version, File pluginsFolder) {
        this.version = version;
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public String getVersion() {
        return version;
    }

    public String getBukkitVersion() {
        return version.replaceAll(".*\\(MC: ([^)]*)\\).*", "$1") + "-R0.1-SNAPSHOT";
    }

    public File getPluginsFolder() {
        return pluginsFolder;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public World getWorld(String name) {
        return name == null ? null : worlds.get(name);
    }

    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(online.values());
    }

    public Player getPlayer(UUID id) {
        return online.get(id);
    }

    public Player getPlayerExact(String name) {
        for (Player player : online.values()) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Returns the first online player, in join order, whose name starts with the given text,
     * unlike Bukkit, which returns an exact match first and otherwise the matching name closest in
     * length, so "Al" finds "Al" even after "Alexander" joined.
     */
    public Player getPlayer(String name) {
        for (Player player : online.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return player;
            }
        }
        return null;
    }

    public OfflinePlayer getOfflinePlayer(UUID id) {
        OfflinePlayer player = known.get(id);
        return player != null ? player : new Player(null, id, null);
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        for (OfflinePlayer player : known.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return new Player(null, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
    }

    public OfflinePlayer[] getOfflinePlayers() {
        return known.values().toArray(new OfflinePlayer[0]);
    }

    /** A player logs in: the join event is called with the player already online. */
    public void join(Player player) {
        online.put(player.getUniqueId(), player);
        known.put(player.getUniqueId(), player);
        player.setOnline(true);
        PlayerJoinEvent event = new PlayerJoinEvent(player, player.getName() + " joined the game");
        pluginManager.callEvent(event);
        player.setPlayedBefore();
    }

    /** A player logs out: the quit event is called while the player is still online. */
    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player, player.getName() + " left the game"));
        online.remove(player.getUniqueId());
        player.setOnline(false);
    }

    /** Runs the command line as the sender typed it, without its slash. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        // Fires PlayerCommandPreprocessEvent for player senders, unlike Bukkit, whose
        // dispatchCommand runs the command without it; Bukkit fires that event only when a player
        // types the command in chat.
        if (sender instanceof Player) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent((Player) sender, "/" + line);
            pluginManager.callEvent(event);
            if (event.isCancelled()) {
                return true;
            }
            line = event.getMessage().substring(1);
        }
        String[] words = line.trim().split(" +");
        PluginCommand command = pluginManager.findCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Runs the sync tasks that are due: one server tick on the calling (main) thread. */
    public void tick() {
        scheduler.tick();
    }

    /**
     * Disables and re-enables the same plug-in objects, unlike Bukkit, which unloads its plug-ins
     * and loads them again from the plugins folder.
     */
    public void reload() {
        for (Plugin plugin : pluginManager.getPlugins()) {
            pluginManager.disablePlugin(plugin);
        }
        for (Plugin plugin : pluginManager.getPlugins()) {
            pluginManager.enablePlugin(plugin);
        }
    }

    public void shutdown() {
        for (Player player : getOnlinePlayers()) {
            quit(player);
        }
        for (Plugin plugin : pluginManager.getPlugins()) {
            pluginManager.disablePlugin(plugin);
        }
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Spigot's part of the server: a restart stops it here. */
    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void restart() {
            shutdown();
        }
    }

    public Command getCommand(String name) {
        return pluginManager.findCommand(name);
    }
}
