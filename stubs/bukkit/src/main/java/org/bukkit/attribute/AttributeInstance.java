// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.attribute;

import org.bukkit.entity.LivingEntity;

/** The max health attribute reads and writes the entity's max health. */
public class AttributeInstance {
    private final LivingEntity entity;

    public AttributeInstance(LivingEntity entity) {
        this.entity = entity;
    }

    public double getBaseValue() {
        return entity.getMaxHealth();
    }

    public void setBaseValue(double value) {
        entity.setMaxHealth(value);
    }

    public double getValue() {
        return entity.getMaxHealth();
    }
}
