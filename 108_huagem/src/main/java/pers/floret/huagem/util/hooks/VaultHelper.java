/*
 * Wraps the Vault Economy service for reading and changing player balances. setup looks up the
 * registered provider and keeps it only if that provider reports itself enabled. Every balance
 * method dereferences economy directly, so setup must have stored a provider before any of them is
 * called.
 */
package pers.floret.huagem.util.hooks;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;

import pers.floret.huagem.util.hooks.hook.HookHelper;

/**
 * @Description: Vault钩钩工具类
 */
public final class VaultHelper {
    private static Economy economy;

    public static void setup() {
        if (HookHelper.vaultHook.isEnable()) {
            ServicesManager servicesManager = Bukkit.getServer().getServicesManager();
            RegisteredServiceProvider<Economy> eco = servicesManager.getRegistration(Economy.class);
            if (eco != null) {
                Economy provider = eco.getProvider();
                if (provider.isEnabled()) {
                    economy = provider;
                }
            }
        }
    }

    public static double getMoney(OfflinePlayer player) {
        return economy.getBalance(player);
    }

    public static boolean has(OfflinePlayer player, double value) {
        // True when the balance equals or exceeds value; for example, a balance of 10 and a value
        // of 10 give true.
        return value <= getMoney(player);
    }

    public static void addMoney(OfflinePlayer player, double money) {
        economy.depositPlayer(player, money);
    }

    public static void takeMoney(OfflinePlayer player, double money) {
        economy.withdrawPlayer(player, money);
    }

    public static void setMoney(Player player, double money) {
        // Sets the balance in two steps, withdrawing the whole current balance and then depositing
        // the target; for example, setMoney(p, 50) on a balance of 30 goes 30 to 0 to 50.
        economy.withdrawPlayer(player, getMoney(player));
        economy.depositPlayer(player, money);
    }
}
