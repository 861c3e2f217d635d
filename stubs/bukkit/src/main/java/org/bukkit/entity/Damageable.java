// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.entity;

public interface Damageable {
    double getHealth();

    void setHealth(double health);

    double getMaxHealth();
}
