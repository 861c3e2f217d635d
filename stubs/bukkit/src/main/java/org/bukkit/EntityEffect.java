// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit;

public enum EntityEffect {
    HURT, DEATH, TOTEM_RESURRECT
}
