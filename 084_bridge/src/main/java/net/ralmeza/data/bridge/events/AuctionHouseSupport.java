/*
 * Settles auction sales against stored offline balances for players who are not online. The seller
 * is credited the event price and the buyer is debited it. Each side's UUID string is parsed
 * separately, and a parse failure only logs a warning and skips that side. Storage writes run in
 * asynchronous scheduler tasks, and only accounts the storage handler already has are changed.
 */
package net.ralmeza.data.bridge.events;

import com.spawnchunk.auctionhouse.events.AuctionItemEvent;

import java.util.UUID;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AuctionHouseSupport implements Listener {
	
	private PD pd;
	
	public AuctionHouseSupport(PD pd){
		this.pd = pd;
	}
	
	@EventHandler
	public void onAuctionEnd(AuctionItemEvent event) {
		// UUID.fromString throws on malformed text, and the broad catch also covers a null string;
		// either way seller stays null and no credit is applied.
		UUID seller = null;
		try {
			seller = UUID.fromString(event.getSeller_UUID());
		} catch (Exception e) {
			seller = null;
			PD.log.warning("Auction House reported an invalid an Seller invalid UUID: "+event.getSeller_UUID());
		}
		// The seller is credited in two cases: there is no seller player object (the raw UUID
		// string is then used as the log name), or the player object reports offline. An online
		// seller is skipped.
		if (event.getSeller() == null && seller != null) {
			double money = event.getPrice();
			addMoney(seller, event.getSeller_UUID(), money);
		} else if ((event.getSeller() != null) && !event.getSeller().isOnline() && seller != null) {
			double money = event.getPrice();
			addMoney(seller, event.getSeller().getName(), money);
		}
		UUID buyer = null;
		try {
			buyer = UUID.fromString(event.getBuyer_UUID());
		} catch (Exception e) {
			buyer = null;
			PD.log.warning("Auction House reported an invalid an Buyer invalid UUID: "+event.getBuyer_UUID());
		}
		// The buyer follows the same rule as the seller, but the price is subtracted.
		if (event.getBuyer() == null && buyer != null) {
			double money = event.getPrice();
			takeMoney(buyer, event.getBuyer_UUID(), money);
		} else if ((event.getBuyer() != null) && (!event.getBuyer().isOnline()) && (buyer != null)) {
			double money = event.getPrice();
			takeMoney(buyer, event.getBuyer().getName(), money);
		}
	}
	
	/**
	 * offlineBalance is read before the write and used only in the debug log, so the snapshot
	 * shows the balance as it was before the change.
	 */
	private void addMoney(final UUID playerUUID, final String playerName, final double money) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			public void run() {
				if (pd.getEconomyStorageHandler().hasAccount(playerUUID)) {
					Double offlineBalance = pd.getEconomyStorageHandler().getOfflineBalance(playerUUID);
					pd.getEconomyStorageHandler().addOfflineMoney(playerUUID, money);
					if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
						PD.log.info("Economy Debug - AuctionHouse - adding offline money | " + playerName);
						PD.log.info("Economy Debug - AuctionHouse - data snapshot | offline balance: " + offlineBalance + " | add money: " + money + " | " + playerName);
					}
				}
			}
		});
	}
	
	/**
	 * The debit negates the price and passes it to the same addOfflineMoney call, so a price of
	 * 25.0 adds -25.0.
	 */
	private void takeMoney(final UUID playerUUID, final String playerName, final double money) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			public void run() {
				if (pd.getEconomyStorageHandler().hasAccount(playerUUID)) {
					Double offlineBalance = pd.getEconomyStorageHandler().getOfflineBalance(playerUUID);
					pd.getEconomyStorageHandler().addOfflineMoney(playerUUID, -money);
					if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
						PD.log.info("Economy Debug - AuctionHouse - removing offline money | " + playerName);
						PD.log.info("Economy Debug - AuctionHouse - data snapshot | offline balance: " + offlineBalance + " | remove money: " + money + " | " + playerName);
					}
				}
			}
		});
	}
	
}
