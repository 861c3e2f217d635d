package net.ralmeza.data.bridge.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called on the main thread once a player's shared food is applied.
 */
public class FoodSyncCompleteEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final int food;
	private final float saturation;
	private final boolean newPlayer;

	public FoodSyncCompleteEvent(Player player, int food, float saturation, boolean newPlayer) {
		this.player = player;
		this.food = food;
		this.saturation = saturation;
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

	public int getFood() {
		return food;
	}

	public float getSaturation() {
		return saturation;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
