// Stand-in for the MythicMobs 4 plug-in's API (not served): only the members this project calls.
package io.lumine.xikage.mythicmobs.mobs;

import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import org.bukkit.entity.LivingEntity;

/** A living mob of a type, with its level. */
public class ActiveMob {
    private final MythicMob type;
    private final LivingEntity entity;
    private double level;

    public ActiveMob(MythicMob type, LivingEntity entity, double level) {
        this.type = type;
        this.entity = entity;
        this.level = level;
    }

    public MythicMob getType() {
        return type;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public double getLevel() {
        return level;
    }

    public void setLevel(double level) {
        this.level = level;
    }

    public AbstractLocation getLocation() {
        return new AbstractLocation(entity.getWorld().getName(), entity.getLocation().getX(), entity.getLocation().getY(), entity.getLocation().getZ());
    }
}
