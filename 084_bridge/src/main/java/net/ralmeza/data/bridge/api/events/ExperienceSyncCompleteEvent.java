package net.ralmeza.data.bridge.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called on the main thread once a player's shared experience is loaded.
 */
public class ExperienceSyncCompleteEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final boolean newPlayer;

	public ExperienceSyncCompleteEvent(Player player, boolean newPlayer) {
		this.player = player;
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


	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
