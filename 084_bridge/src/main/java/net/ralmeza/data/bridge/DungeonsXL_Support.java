package net.ralmeza.data.bridge;

import org.bukkit.entity.Player;

/**
 * DungeonsXL plays dungeons in its own worlds (named DXL_...) with the dungeon's own inventory, so
 * a player's data is not saved while in one.
 */
public class DungeonsXL_Support {

	private PD pd;

	public DungeonsXL_Support(PD pd) {
		this.pd = pd;
	}

	public void checkPlayer(Player p) {
		pd.setSyncPaused(p, p.getWorld() != null && p.getWorld().getName().startsWith("DXL_"));
	}
}
