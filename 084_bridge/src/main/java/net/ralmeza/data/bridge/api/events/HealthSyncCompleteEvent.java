package net.ralmeza.data.bridge.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called on the main thread once a player's shared health is applied.
 */
public class HealthSyncCompleteEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final double health;
	private final double maxHealth;
	private final double healthScale;
	private final boolean newPlayer;

	public HealthSyncCompleteEvent(Player player, double health, double maxHealth, double healthScale, boolean newPlayer) {
		this.player = player;
		this.health = health;
		this.maxHealth = maxHealth;
		this.healthScale = healthScale;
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

	public double getHealth() {
		return health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public double getHealthScale() {
		return healthScale;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
