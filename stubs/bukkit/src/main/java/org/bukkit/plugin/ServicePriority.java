// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.plugin;

public enum ServicePriority {
    Lowest, Low, Normal, High, Highest
}
