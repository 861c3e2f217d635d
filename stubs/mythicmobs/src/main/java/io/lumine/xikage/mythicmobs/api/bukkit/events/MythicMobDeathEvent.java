// Stand-in for the MythicMobs 4 plug-in's API (not served): only the members this project calls.
package io.lumine.xikage.mythicmobs.api.bukkit.events;

import io.lumine.xikage.mythicmobs.mobs.ActiveMob;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class MythicMobDeathEvent extends Event {
    private final ActiveMob mob;
    private final LivingEntity killer;

    public MythicMobDeathEvent(ActiveMob mob, LivingEntity killer) {
        this.mob = mob;
        this.killer = killer;
    }

    public ActiveMob getMob() {
        return mob;
    }

    public MythicMob getMobType() {
        return mob.getType();
    }

    public LivingEntity getKiller() {
        return killer;
    }
}
