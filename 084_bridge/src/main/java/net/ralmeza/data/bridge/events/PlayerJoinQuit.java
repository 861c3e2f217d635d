package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Loads a joining player's data and saves a leaving player's, off the main thread: the database
 * calls would stall the server there. An inventory copy opened by /mpdb inv is handed back when it
 * is closed.
 */
public class PlayerJoinQuit implements Listener {

	private PD pd;

	public PlayerJoinQuit(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		final Player p = event.getPlayer();
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			@Override
			public void run() {
				pd.loadAll(p);
			}
		});
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		final Player p = event.getPlayer();
		if (PD.isDisabling) {
			return;
		}
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			@Override
			public void run() {
				pd.saveAll(p, "true", true);
				pd.removeNewPlayer(p);
			}
		});
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		if (event.getPlayer() instanceof Player) {
			pd.getInventoryDataHandler().onCmdInventoryClose(event.getInventory(), (Player) event.getPlayer());
		}
	}
}
