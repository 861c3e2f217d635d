// Stand-in for the CMI plug-in's API (not served): only the members this project calls.
package com.Zrips.CMI.Containers;

import java.util.UUID;

import org.bukkit.Bukkit;

/** A player CMI knows, online or not, with CMI's own balance. */
public class CMIUser {
    private final UUID uniqueId;
    private final String name;
    private double balance;

    public CMIUser(UUID uniqueId, String name, double balance) {
        this.uniqueId = uniqueId;
        this.name = name;
        this.balance = balance;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return Bukkit.getPlayer(uniqueId) != null;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
