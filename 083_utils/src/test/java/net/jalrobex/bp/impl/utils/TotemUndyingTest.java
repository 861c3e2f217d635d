/*
 * Checks TotemUndying.playEffect on a test LivingEntity. A resurrection strips the entity's
 * existing effects, plays the totem effect and leaves three effects; a listener that cancels
 * EntityResurrectEvent makes playEffect return false and change nothing.
 */
package net.jalrobex.bp.impl.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.UUID;

import org.bukkit.EntityEffect;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityResurrectEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class TotemUndyingTest {

    /**
     * The cancelling listener is registered with this server's plugin manager. JUnit makes a new
     * test instance for each test, so each test gets a fresh server and entity.
     */
    private final Server server = new Server("git-Paper (MC: 1.20.4)", new File("target/plugins"));
    private final LivingEntity entity = new LivingEntity(UUID.randomUUID(), null);

    @Test
    void resurrectionClearsEffectsAndGivesTheTotemOnes() {
        entity.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 0));

        assertTrue(new TotemUndying().playEffect(entity, EquipmentSlot.HAND, 900, 800, 100, true));

        assertFalse(entity.hasPotionEffect(PotionEffectType.SPEED));
        assertEquals(EntityEffect.TOTEM_RESURRECT, entity.getLastEffect());
        // Speed is gone, so all three effects come from the resurrection.
        assertEquals(3, entity.getActivePotionEffects().size());
        PotionEffect fire = entity.getActivePotionEffects().stream()
            .filter(effect -> effect.getType() == PotionEffectType.FIRE_RESISTANCE).findFirst().get();
        // Fire resistance lasts 800, the fourth argument, at amplifier 1.
        assertEquals(800, fire.getDuration());
        assertEquals(1, fire.getAmplifier());
    }

    @Test
    void aCancelledResurrectionChangesNothing() {
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onResurrect(EntityResurrectEvent event) {
                // Cancelling must make playEffect return false before it touches the entity.
                event.setCancelled(true);
            }
        }, null);
        entity.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 0));

        assertFalse(new TotemUndying().playEffect(entity, EquipmentSlot.OFF_HAND, 900, 800, 100, true));

        assertTrue(entity.hasPotionEffect(PotionEffectType.SPEED));
        // No entity effect was played either.
        assertNull(entity.getLastEffect());
        // without the event, no listener is asked
        assertTrue(new TotemUndying().playEffect(entity, EquipmentSlot.OFF_HAND, 900, 800, 100, false));
    }
}
