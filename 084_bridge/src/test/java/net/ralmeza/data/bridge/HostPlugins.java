package net.ralmeza.data.bridge;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

/** The plug-ins the bridge works beside, for the tests: an economy behind Vault, and ChestShop. */
final class HostPlugins {

    private HostPlugins() {
    }

    /** An economy plug-in that registers its balances with Vault. */
    public static class Bank extends JavaPlugin implements Economy {
        /**
         * Balances are keyed by player name; a missing name reads as 0.0.
         */
        final Map<String, Double> balances = new HashMap<>();

        @Override
        public void onEnable() {
            // Registers itself both as the owner and as the provider, so the bridge's Economy
            // lookup finds this bank.
            getServer().getServicesManager().register(Economy.class, this, this, ServicePriority.Normal);
        }

        @Override
        public boolean hasAccount(OfflinePlayer player) {
            return true;
        }

        @Override
        public double getBalance(OfflinePlayer player) {
            return balances.getOrDefault(player.getName(), 0.0);
        }

        @Override
        public boolean has(OfflinePlayer player, double amount) {
            return getBalance(player) >= amount;
        }

        @Override
        public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
            // Funds are not checked, so a balance can go below zero.
            balances.put(player.getName(), getBalance(player) - amount);
            return new EconomyResponse(amount, getBalance(player), EconomyResponse.ResponseType.SUCCESS, null);
        }

        @Override
        public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
            balances.put(player.getName(), getBalance(player) + amount);
            return new EconomyResponse(amount, getBalance(player), EconomyResponse.ResponseType.SUCCESS, null);
        }
    }

    /**
     * Has no code; it only lets a plug-in named ChestShop be enabled.
     */
    public static class ChestShop extends JavaPlugin {
    }

    /** Loads and enables a plug-in of the given name and main class, as the server does from its jar. */
    static Plugin enable(Server server, String name, Class<? extends JavaPlugin> main) throws IOException {
        File folder = Files.createTempDirectory(name).toFile();
        // The descriptor gives only name, main class and version, which is enough for the server
        // to load the plug-in.
        Files.writeString(new File(folder, "plugin.yml").toPath(), "name: " + name + "\nmain: " + main.getName() + "\nversion: 1.0\n");
        Plugin plugin = server.getPluginManager().loadPlugin(folder);
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }
}
