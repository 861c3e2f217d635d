package net.ralmeza.data.bridge.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called on the main thread once a player's shared air is applied.
 */
public class AirSyncCompleteEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final int air;
	private final int maxAir;
	private final boolean newPlayer;

	public AirSyncCompleteEvent(Player player, int air, int maxAir, boolean newPlayer) {
		this.player = player;
		this.air = air;
		this.maxAir = maxAir;
		this.newPlayer = newPlayer;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * True when the player had no stored data, so nothing was loaded.
	 */
	public boolean isNewPlayer() {
		return newPlayer;
	}

	public int getAir() {
		return air;
	}

	public int getMaxAir() {
		return maxAir;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
