/*
 * Saves and restores a player's active potion effects as text entries "NAME:duration:amplifier"
 * joined by ";". Joining, polling and saving follow the same pattern as the other data handlers.
 * Loading first removes every local effect and then adds the stored ones on the main thread. The
 * player is then marked synced, and the stored status is set to "false" asynchronously.
 */
package net.ralmeza.data.bridge.events.handlers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.runnables.SyncTask;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Tracks which players have finished loading their shared potion effects.
 */
public class PotionEffectsDataHandler {

	private PD pd;
	private Set<Player> playersInSync = new HashSet<Player>();

	public PotionEffectsDataHandler(PD plugin) {
		pd = plugin;
	}

	private boolean isModuleEnabled() {
		return pd.getConfigHandler().getBoolean("General.enableModules.sharePotionEffects");
	}

	public boolean isSyncComplete(Player p) {
		return !isModuleEnabled() || playersInSync.contains(p);
	}

	public Collection<PotionEffect> getEffects(Player p) {
		return p.getActivePotionEffects();
	}

	/**
	 * Replaces the player's effects with the stored ones on the main thread.
	 */
	public void setPlayerData(final Player p, final String rawEffects) {
		Bukkit.getScheduler().runTask(pd, new Runnable() {
			@Override
			public void run() {
				// Every local effect is removed first, so an effect the player has only on this
				// server doesn't survive the load.
				for (PotionEffect effect : p.getActivePotionEffects()) {
					p.removePotionEffect(effect.getType());
				}
				if (rawEffects != null && !rawEffects.isEmpty()) {
					// "SPEED:600:1" gives speed for 600 ticks at amplifier 1. A type name the
					// server doesn't know is skipped.
					for (String effect : rawEffects.split(";")) {
						String[] part = effect.split(":");
						PotionEffectType type = PotionEffectType.getByName(part[0]);
						if (type != null) {
							p.addPotionEffect(new PotionEffect(type, Integer.parseInt(part[1]), Integer.parseInt(part[2])));
						}
					}
				}
				playersInSync.add(p);
				Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
					@Override
					public void run() {
						pd.getPotionEffectStorageHandler().setSyncStatus(p, "false");
					}
				});
			}
		});
	}

	/**
	 * effects, when given, are saved instead of the player's active ones.
	 */
	public void onDataSaveFunction(Player p, Boolean cleanup, String syncStatus, Collection<PotionEffect> effects, boolean force, boolean UUIDColumn) {
		if (pd.isDungeonsxlEnabled == true) {
			pd.getDungeonsXL_Support().checkPlayer(p);
		}
		if (pd.isSyncPaused(p)) {
			return;
		}
		// Read before cleanup, so a final save still writes.
		boolean isSyncComplete = playersInSync.contains(p);
		if (cleanup == true) {
			playersInSync.remove(p);
		}
		if (!isModuleEnabled() || !(isSyncComplete || force)) {
			return;
		}
		if (force == true && UUIDColumn == false && pd.getPotionEffectStorageHandler().hasAccount(p) == true) {
			return;
		}
		// No effects join to "", which setPlayerData treats as nothing to add.
		List<String> stored = new ArrayList<String>();
		for (PotionEffect effect : effects != null ? effects : getEffects(p)) {
			stored.add(effect.getType().getName() + ":" + effect.getDuration() + ":" + effect.getAmplifier());
		}
		pd.getPotionEffectStorageHandler().setData(p, String.join(";", stored), syncStatus);
	}

	public void onJoinFunction(final Player p) {
		if (!isModuleEnabled() || pd.isDisabling || playersInSync.contains(p)) {
			return;
		}
		if (pd.getPotionEffectStorageHandler().hasAccount(p)) {
			String[] data = pd.getPotionEffectStorageHandler().getData(p);
			// data[0] holds the effects text and data[1] the status.
			if (data[1].matches("true")) {
				setPlayerData(p, data[0]);
			} else {
				new SyncTask(pd, System.currentTimeMillis(), p) {
					@Override
					protected boolean load(boolean timedOut) {
						String[] stored = pd.getPotionEffectStorageHandler().getData(p);
						if (stored[1].matches("true") || timedOut) {
							setPlayerData(p, stored[0]);
							return true;
						}
						return false;
					}
				}.runTaskTimerAsynchronously(pd, 10L, 10L);
			}
		} else {
			// A new player is marked synced before the save, so it isn't skipped.
			playersInSync.add(p);
			pd.addNewPlayer(p);
			onDataSaveFunction(p, false, "false", null, false, false);
		}
	}
}
