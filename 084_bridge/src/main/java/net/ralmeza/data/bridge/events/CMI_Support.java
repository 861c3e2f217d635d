/*
 * Mirrors CMI balance changes for offline users into stored offline balances. The constructor also
 * starts a repeating asynchronous LiveOfflineBalanceUpdateTask. Each change becomes a signed
 * difference: a positive one goes to addMoney, a negative one to takeMoney, and zero is ignored.
 * Both paths wait one tick, run off the main thread and act only for accounts the storage handler
 * has.
 */
package net.ralmeza.data.bridge.events;

import com.Zrips.CMI.Containers.CMIUser;
import com.Zrips.CMI.events.CMIUserBalanceChangeEvent;

import java.util.UUID;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.runnables.LiveOfflineBalanceUpdateTask;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitTask;

public class CMI_Support implements Listener {
	
	private PD pd;
	/**
	 * Holds the handle of the repeating task so that starting it again cancels the previous run
	 * first.
	 */
	private BukkitTask task;
	
	public CMI_Support(PD pd){
		this.pd = pd;
		liveOfflineUpdateTask();
	}
	
	@EventHandler
	public void onBalChange(CMIUserBalanceChangeEvent event) {
		// Worked example: a change from 100.0 to 75.5 gives -24.5, which is passed to takeMoney
		// with its sign unchanged.
		double difference = event.getTo()-event.getFrom();
		if (!event.getUser().isOnline()) {
			if (difference > 0.0) {
				addMoney(event.getUser().getUniqueId(), event.getUser().getName(), difference, event.getUser());
			} else if (difference < 0.0) {
				takeMoney(event.getUser().getUniqueId(), event.getUser().getName(), difference, event.getUser());
			}
		}
	}
	
	private void addMoney(final UUID playerUUID, final String playerName, final double money, final CMIUser user) {
		Bukkit.getScheduler().runTaskLaterAsynchronously(pd, new Runnable() {
			public void run() {
				if (pd.getEconomyStorageHandler().hasAccount(playerUUID)) {
					Double offlineBalance = pd.getEconomyStorageHandler().getOfflineBalance(playerUUID);
					// toStore is the offline balance read before the write plus the change. Added
					// to the stored balance it gives myStoredMoney, and its gap to the CMI balance
					// is logged as set money.
					Double toStore = offlineBalance + money;
		    		// added in one statement and rounded to cents: 10.0 + 2.456 gives 12.46
		    		pd.getEconomyStorageHandler().addOfflineMoney(playerUUID, money);
		    		double storedBalance = pd.getEconomyStorageHandler().getBalance(playerUUID);
		    		double myStoredMoney = storedBalance + toStore;
		    		double myLocalMoney = user.getBalance();
		    		double diff = myStoredMoney - myLocalMoney;
		    		if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
		    			PD.log.info("Economy Debug - CMI - adding offline money | " + playerName);
		    			PD.log.info("Economy Debug - CMI - data snapshot | offline balance: " + offlineBalance + " | db bal: "+ storedBalance + " | add money: " + money + " | " + playerName);
		    			PD.log.info("Economy Debug - CMI - local data update | local balance: " + myLocalMoney + " | set money: " + diff + " | " + playerName);
		    		}
				}
			}
		}, 1L);
	}
	
	private void takeMoney(final UUID playerUUID, final String playerName, final double money, final CMIUser user) {
		Bukkit.getScheduler().runTaskLaterAsynchronously(pd, new Runnable() {
			public void run() {
				if (pd.getEconomyStorageHandler().hasAccount(playerUUID)) {
					Double offlineBalance = pd.getEconomyStorageHandler().getOfflineBalance(playerUUID);
					Double toStore = offlineBalance + money;
		    		// money is already negative here, so adding it lowers the balance. With -24.5
		    		// and an offline balance of 50.0, toStore is 25.5.
		    		pd.getEconomyStorageHandler().addOfflineMoney(playerUUID, money);
		    		double myStoredMoney = pd.getEconomyStorageHandler().getBalance(playerUUID) + toStore;
		    		double myLocalMoney = user.getBalance();
		    		double diff = myStoredMoney - myLocalMoney;
		    		if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
		    			PD.log.info("Economy Debug - CMI - removing offline money | " + playerName);
		    			PD.log.info("Economy Debug - CMI - data snapshot | offline balance: " + offlineBalance + " | remove money: " + money + " | " + playerName);
		    			PD.log.info("Economy Debug - CMI - local data update | local balance: " + myLocalMoney + " | set money: " + diff + " | " + playerName);
		    		}
				}
			}
		}, 1L);
	}
	
	private void liveOfflineUpdateTask() {
		if (task != null) {
			task.cancel();
		}
		// The task first runs after 20 ticks and then every 20 ticks, off the main thread.
		task = new LiveOfflineBalanceUpdateTask(pd).runTaskTimerAsynchronously(pd, 20, 20);
	}
}
