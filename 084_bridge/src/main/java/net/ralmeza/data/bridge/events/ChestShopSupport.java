/*
 * Keeps a shop owner's stored offline balance in step with ChestShop transactions while the owner
 * is not online. Cancelled transactions are ignored. On BUY the owner is credited the exact price;
 * on SELL the owner is debited it. The BigDecimal price is converted to double inside an
 * asynchronous task, and only owners with a stored account are changed.
 */
package net.ralmeza.data.bridge.events;

import com.Acrobot.ChestShop.Database.Account;
import com.Acrobot.ChestShop.Events.TransactionEvent;

import java.math.BigDecimal;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ChestShopSupport implements Listener {
	
	private PD pd;
	
	public ChestShopSupport(PD pd){
		this.pd = pd;
	}
	
	@EventHandler
	public void onTransaction(TransactionEvent event) {
		TransactionEvent.TransactionType tType = event.getTransactionType();
		// Cancelled events return before any branch, so no money moves for a transaction that did
		// not go through.
		if (event.isCancelled()) {
			return;
		} else if (tType == TransactionEvent.TransactionType.BUY) {
			Account shopOwner = event.getOwnerAccount();
			// Looking up the owner's UUID yields null when the owner is not on the server, and
			// that null case is treated as offline.
			Player player = Bukkit.getPlayer(shopOwner.getUuid());
			if (player == null) {
				addMoney(shopOwner, event.getExactPrice());
			} else if (!player.isOnline()) {
				addMoney(shopOwner, event.getExactPrice());
			}
		} else if (tType == TransactionEvent.TransactionType.SELL) {
			Account shopOwner = event.getOwnerAccount();
			Player player = Bukkit.getPlayer(shopOwner.getUuid());
			if (player == null) {
				takeMoney(shopOwner, event.getExactPrice());
			} else if (!player.isOnline()) {
				takeMoney(shopOwner, event.getExactPrice());
			}
		}
	}
	
	private void takeMoney(final Account shopOwner, final BigDecimal price) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			public void run() {
				if (pd.getEconomyStorageHandler().hasAccount(shopOwner.getUuid())) {
					Double offlineBalance = pd.getEconomyStorageHandler().getOfflineBalance(shopOwner.getUuid());
					// doubleValue turns a price such as 12.50 into 12.5, which is then negated for
					// the write.
					Double toRemove = price.doubleValue();
					pd.getEconomyStorageHandler().addOfflineMoney(shopOwner.getUuid(), -toRemove);
					if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
						PD.log.info("Economy Debug - ChestShop - removing offline money | " + shopOwner.getName());
						PD.log.info("Economy Debug - ChestShop - data snapshot | offline balance: " + offlineBalance + " | remove money: " + toRemove + " | " + shopOwner.getName());
					}
				}
			}
		});
	}
	
	/**
	 * Works the same way as takeMoney but writes the positive amount.
	 */
	private void addMoney(final Account shopOwner, final BigDecimal price) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			public void run() {
				if (pd.getEconomyStorageHandler().hasAccount(shopOwner.getUuid())) {
					Double offlineBalance = pd.getEconomyStorageHandler().getOfflineBalance(shopOwner.getUuid());
					Double toAdd = price.doubleValue();
					pd.getEconomyStorageHandler().addOfflineMoney(shopOwner.getUuid(), toAdd);
					if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
						PD.log.info("Economy Debug - ChestShop - adding offline money | " + shopOwner.getName());
						PD.log.info("Economy Debug - ChestShop - data snapshot | offline balance: " + offlineBalance + " | add money: " + toAdd + " | " + shopOwner.getName());
					}
				}
			}
		});
	}
	
}
