/*
 * Credits the seller of a purchased auction listing when that seller is not online, by writing
 * asynchronously to the stored offline balance. Only the PURCHASE end type is handled.
 */
package net.ralmeza.data.bridge.events;

import java.util.UUID;

import net.cfilatov.auctionhouse.events.AuctionEndEvent;
import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AuctionHouseSupportOld implements Listener {
	
	private PD pd;
	
	public AuctionHouseSupportOld(PD pd){
		this.pd = pd;
	}
	
	@EventHandler
	public void onAuctionEnd(AuctionEndEvent event) {
		if (event.getEndType() == AuctionEndEvent.EndType.PURCHASE) {
			// Bukkit.getPlayer(UUID) returns null for a player who is not on the server. No name
			// is known then, so null is passed as the log name.
			Player player = Bukkit.getPlayer(event.getListing().getWhoListed());
			if (player == null) {
				addMoney(event.getListing().getWhoListed(), null, event.getListing().getPrice());
			} else if (!player.isOnline()) {
				addMoney(event.getListing().getWhoListed(), player.getName(), event.getListing().getPrice());
			}
		}
	}
	
	private void addMoney(final UUID playerUUID, final String playerName, final double money) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			public void run() {
				// Accounts the storage handler does not have are skipped without a log line.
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
}
