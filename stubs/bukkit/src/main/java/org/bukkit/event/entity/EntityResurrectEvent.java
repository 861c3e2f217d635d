// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.EquipmentSlot;

public class EntityResurrectEvent extends CancellableEvent {
    private final LivingEntity entity;
    private final EquipmentSlot hand;

    public EntityResurrectEvent(LivingEntity entity, EquipmentSlot hand) {
        this.entity = entity;
        this.hand = hand;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public EquipmentSlot getHand() {
        return hand;
    }
}
