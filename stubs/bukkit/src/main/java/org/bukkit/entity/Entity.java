// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final UUID uniqueId;
    private Location location;
    private EntityEffect lastEffect;

    public Entity(UUID uniqueId, Location location) {
        this.uniqueId = uniqueId;
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location == null ? null : location.clone();
    }

    public World getWorld() {
        return location == null ? null : location.getWorld();
    }

    public boolean teleport(Location target) {
        this.location = target.clone();
        return true;
    }

    public void playEffect(EntityEffect effect) {
        lastEffect = effect;
    }

    /** The last effect played on this entity. */
    public EntityEffect getLastEffect() {
        return lastEffect;
    }
}
