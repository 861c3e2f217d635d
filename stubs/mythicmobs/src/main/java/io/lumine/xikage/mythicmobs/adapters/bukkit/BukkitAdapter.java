// Stand-in for the MythicMobs 4 plug-in's API (not served): only the members this project calls.
package io.lumine.xikage.mythicmobs.adapters.bukkit;

import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import org.bukkit.Bukkit;
import org.bukkit.Location;

public final class BukkitAdapter {
    private BukkitAdapter() {
    }

    public static Location adapt(AbstractLocation location) {
        return new Location(Bukkit.getWorld(location.getWorldName()), location.getX(), location.getY(), location.getZ());
    }
}
