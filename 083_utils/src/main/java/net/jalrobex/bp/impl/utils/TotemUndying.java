/*
 * Replays a totem-of-undying resurrection on a living entity: it optionally fires a cancellable
 * resurrect event, then clears every potion effect, plays the totem animation and grants
 * regeneration, fire resistance and absorption.
 */
package net.jalrobex.bp.impl.utils;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityResurrectEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.jetbrains.annotations.NotNull;

public class TotemUndying {

    public boolean playEffect(
            @NotNull LivingEntity livingEntity, @NotNull EquipmentSlot hand,
                              int regenDuration, int fireResDuration, int absorptionDuration, boolean callEvent){
        // Returns false only when the event is fired and a listener cancels it; with callEvent
        // false the effects always apply.
        if(callEvent){
            EntityResurrectEvent result = new EntityResurrectEvent(livingEntity, hand);
            Bukkit.getPluginManager().callEvent(result);
            if (result.isCancelled()) {
                return false;
            }
        }
        // Iterates over a copy, so removing effects cannot disturb the collection being traversed.
        new ArrayList<>(livingEntity.getActivePotionEffects()).forEach((effect) -> livingEntity.removePotionEffect(effect.getType()));
        livingEntity.playEffect(EntityEffect.TOTEM_RESURRECT);
        // Durations are in ticks; amplifiers are zero-based, so 2 gives level III and 1 gives
        // level II.
        livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, regenDuration, 2));
        livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, fireResDuration, 1));
        livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, absorptionDuration, 2));
        return true;
    }

}
