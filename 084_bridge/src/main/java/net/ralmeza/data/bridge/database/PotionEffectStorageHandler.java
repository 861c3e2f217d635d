package net.ralmeza.data.bridge.database;

import net.ralmeza.data.bridge.PD;

import org.bukkit.entity.Player;

/**
 * Stored active potion effects, as "TYPE:duration:amplifier" joined with ";".
 */
public class PotionEffectStorageHandler extends StorageHandler {

	public PotionEffectStorageHandler(PD pd) {
		super(pd, "potionEffects");
	}

	/**
	 * The effects text and sync status, or null without a row.
	 */
	public String[] getData(Player p) {
		return readRow(p, "potion_effects", "sync_complete");
	}

	public void setData(Player p, String effects, String syncStatus) {
		save(p.getUniqueId(), p.getName(), syncStatus, new String[] {"potion_effects"}, effects);
	}
}
