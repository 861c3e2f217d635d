/*
 * Mirrors ChestShop currency add and subtract events into stored offline balances when the target
 * player is not online. When Debug.EconomySync is set, each handler logs which offline case
 * applied. It then queues an asynchronous task that reads the amount from the event, converts it
 * to double and applies it with addOfflineMoney, negated for subtraction. Online targets are not
 * touched.
 */
package net.ralmeza.data.bridge.events;

import com.Acrobot.ChestShop.Events.Economy.CurrencyAddEvent;
import com.Acrobot.ChestShop.Events.Economy.CurrencySubtractEvent;

import java.util.UUID;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ChestShopSupportOld implements Listener {
	
	private PD pd;
	
	public ChestShopSupportOld(PD pd){
		this.pd = pd;
	}
	
	@EventHandler
	public void onOfflineMoneyTaken(CurrencySubtractEvent event) {
		// The target UUID serves both for the player lookup and as the storage key, and it is what
		// gets logged when there is no player object.
		UUID playerName = event.getTarget();
		Player player = Bukkit.getPlayer(playerName);
		// There are two offline cases: no player object, or a player object that reports offline.
		// Both make the same takeMoney call and differ only in the debug line.
		if (player == null) {
			if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
				PD.log.info("Economy Debug - ChestShop - Taken - null - " + playerName);
			}
			takeMoney(playerName, event);
		} else if (!player.isOnline()) {
			if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
				PD.log.info("Economy Debug - ChestShop - Taken - offline " + player.getName());
			}
			takeMoney(playerName, event);
		}
	}
	
	@EventHandler
	public void onOfflineMoneyReceived(CurrencyAddEvent event) {
		UUID playerName = event.getTarget();
		Player player = Bukkit.getPlayer(playerName);
		if (player == null) {
			if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
				PD.log.info("Economy Debug - ChestShop - Add - null - " + playerName);
			}
			addMoney(playerName, event);
		} else if (!player.isOnline()) {
			if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
				PD.log.info("Economy Debug - ChestShop - Add - offline " + player.getName());
			}
			addMoney(playerName, event);
		}
	}
	
	/**
	 * The task captures the event object and reads the amount and target from it only when it
	 * runs, not when the handler returns.
	 */
	private void takeMoney(final UUID playerUUID, final CurrencySubtractEvent event) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			public void run() {
				if (pd.getEconomyStorageHandler().hasAccount(playerUUID)) {
					Double offlineBalance = pd.getEconomyStorageHandler().getOfflineBalance(playerUUID);
					// An amount of 40 becomes 40.0 and is stored as -40.0.
					Double toRemove = event.getAmount().doubleValue();
					pd.getEconomyStorageHandler().addOfflineMoney(playerUUID, -toRemove);
					if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
						PD.log.info("Economy Debug - ChestShop - removing offline money | " + event.getTarget());
						PD.log.info("Economy Debug - ChestShop - data snapshot | offline balance: " + offlineBalance + " | remove money: " + toRemove + " | " + event.getTarget());
					}
				}
			}
		});
	}
	
	/**
	 * Works the same way as takeMoney but adds the positive amount.
	 */
	private void addMoney(final UUID playerUUID, final CurrencyAddEvent event) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			public void run() {
				if (pd.getEconomyStorageHandler().hasAccount(playerUUID)) {
					Double offlineBalance = pd.getEconomyStorageHandler().getOfflineBalance(playerUUID);
					Double toAdd = event.getAmount().doubleValue();
					pd.getEconomyStorageHandler().addOfflineMoney(playerUUID, toAdd);
					if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
						PD.log.info("Economy Debug - ChestShop - adding offline money | " + event.getTarget());
						PD.log.info("Economy Debug - ChestShop - data snapshot | offline balance: " + offlineBalance + " | add money: " + toAdd + " | " + event.getTarget());
					}
				}
			}
		});
	}
	
}
