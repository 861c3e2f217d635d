// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH
}
