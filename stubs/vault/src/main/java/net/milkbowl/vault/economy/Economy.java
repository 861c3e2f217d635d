// Stand-in for the Vault plug-in's API (not served): only the members this project calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/** The economy an economy plug-in registers with the services manager. */
public interface Economy {
    boolean isEnabled();

    String getName();

    boolean hasAccount(OfflinePlayer player);

    double getBalance(OfflinePlayer player);

    boolean has(OfflinePlayer player, double amount);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
