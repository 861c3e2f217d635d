// Stand-in for the MythicMobs 4 plug-in's API (not served): only the members this project calls.
package io.lumine.xikage.mythicmobs.api.bukkit.events;

import io.lumine.xikage.mythicmobs.mobs.ActiveMob;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;
import org.bukkit.entity.Entity;
import org.bukkit.event.CancellableEvent;

public class MythicMobSpawnEvent extends CancellableEvent {
    private final ActiveMob mob;

    public MythicMobSpawnEvent(ActiveMob mob) {
        this.mob = mob;
    }

    public MythicMob getMobType() {
        return mob.getType();
    }

    public Entity getEntity() {
        return mob.getEntity();
    }

    public void setMobLevel(int level) {
        mob.setLevel(level);
    }
}
