/*
 * Loads and saves a player's shared balance through whichever economy is registered with Vault,
 * and tracks which players have finished loading. onJoinFunction loads at once when the stored
 * status is "true", and otherwise polls with a SyncTask until it is "true" or the wait times out.
 * A player with no stored account is marked synced and saved straight away. setPlayerData applies
 * the balance on the main thread, marks the player synced, then sets the stored status to "false"
 * and adds any offline money on an async thread. onDataSaveFunction writes only for synced or
 * forced players, and keeps the stored offline balance.
 */
package net.ralmeza.data.bridge.events.handlers;

import java.util.HashSet;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;
import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.runnables.SyncTask;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Tracks which players have finished loading their shared balance. The local balance is the one
 * of the economy registered with Vault; the stored offline balance is added to it once the player
 * is here.
 */
public class EconomyDataHandler {

	private PD pd;
	/**
	 * A player is in this set only after the stored balance was applied or the player was found to
	 * be new; saves depend on it and cleanup removes it.
	 */
	private Set<Player> playersInSync = new HashSet<Player>();

	public EconomyDataHandler(PD plugin) {
		pd = plugin;
	}

	private boolean isModuleEnabled() {
		return pd.getConfigHandler().getBoolean("General.enableModules.shareEconomy");
	}

	/**
	 * Looked up again on each call; null when no plug-in named "Vault" is enabled or no Economy is
	 * registered.
	 */
	private Economy economy() {
		if (!Bukkit.getPluginManager().isPluginEnabled("Vault")) {
			return null;
		}
		RegisteredServiceProvider<Economy> provider = Bukkit.getServicesManager().getRegistration(Economy.class);
		return provider == null ? null : provider.getProvider();
	}

	public boolean isSyncComplete(Player p) {
		return !isModuleEnabled() || playersInSync.contains(p);
	}

	/**
	 * Null when no economy is there.
	 */
	public Double getLocalBalance(Player p) {
		Economy economy = economy();
		return economy == null ? null : economy.getBalance(p);
	}

	/**
	 * The caller must have checked that an economy exists. Withdrawing the whole balance and then
	 * depositing sets an exact value: 50 becomes 0, then 65.5.
	 */
	private void setLocalBalance(Player p, double money) {
		Economy economy = economy();
		economy.withdrawPlayer(p, economy.getBalance(p));
		economy.depositPlayer(p, money);
	}

	/**
	 * Adds the stored offline balance to the local one and clears it.
	 */
	public void applyOfflineMoney(Player p) {
		double offline = pd.getEconomyStorageHandler().getOfflineBalance(p.getUniqueId());
		// A zero offline balance, or no economy, changes nothing and leaves the stored value as it
		// is.
		if (offline != 0.0D && economy() != null) {
			// The stored offline balance is cleared before the local one is raised. With 50 local
			// and 15.5 offline, the player ends at 65.5 and the store at 0.
			pd.getEconomyStorageHandler().setOfflineMoney(p.getUniqueId(), 0.0D);
			setLocalBalance(p, getLocalBalance(p) + offline);
		}
	}

	public void setPlayerData(final Player p, final double balance) {
		Bukkit.getScheduler().runTask(pd, new Runnable() {
			@Override
			public void run() {
				if (economy() != null) {
					setLocalBalance(p, balance);
				}
				// The player is added even without an economy, so later saves are not blocked.
				playersInSync.add(p);
				Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
					@Override
					public void run() {
						pd.getEconomyStorageHandler().setSyncStatus(p, "false");
						applyOfflineMoney(p);
					}
				});
			}
		});
	}

	/**
	 * balance, when given and readLocalBalance is false, is saved instead of the local balance;
	 * the stored offline balance is kept. reason names the caller in the debug log.
	 */
	public void onDataSaveFunction(Player p, Boolean cleanup, String syncStatus, Double balance, String reason, boolean force, boolean UUIDColumn, boolean readLocalBalance) {
		if (pd.isDungeonsxlEnabled == true) {
			pd.getDungeonsXL_Support().checkPlayer(p);
		}
		if (pd.isSyncPaused(p)) {
			return;
		}
		// Membership is read before cleanup removes it, so a final save still goes through.
		boolean isSyncComplete = playersInSync.contains(p);
		if (cleanup == true) {
			playersInSync.remove(p);
		}
		if (!isModuleEnabled() || !(isSyncComplete || force)) {
			return;
		}
		// A forced save with UUIDColumn false does not overwrite an account that already exists.
		if (force == true && UUIDColumn == false && pd.getEconomyStorageHandler().hasAccount(p) == true) {
			return;
		}
		// For example, balance 20 with readLocalBalance false saves 20; with it true, the live
		// balance is saved.
		Double money = balance == null || readLocalBalance ? getLocalBalance(p) : balance;
		if (money == null) {
			return;
		}
		if (pd.getConfigHandler().getBoolean("Debug.EconomySync")) {
			PD.log.info("Economy Debug - " + reason + " - saving balance " + money + " | " + p.getName());
		}
		pd.getEconomyStorageHandler().setData(p, money, pd.getEconomyStorageHandler().getOfflineBalance(p.getUniqueId()), syncStatus);
	}

	public void onJoinFunction(final Player p) {
		if (!isModuleEnabled() || pd.isDisabling || playersInSync.contains(p)) {
			return;
		}
		if (pd.getEconomyStorageHandler().hasAccount(p)) {
			// matches needs the whole status to be "true".
			if (pd.getEconomyStorageHandler().getSyncStatus(p).matches("true")) {
				setPlayerData(p, pd.getEconomyStorageHandler().getBalance(p.getUniqueId()));
			} else {
				// Checks every 10 ticks after a first delay of 10, off the main thread.
				new SyncTask(pd, System.currentTimeMillis(), p) {
					@Override
					protected boolean load(boolean timedOut) {
						if (pd.getEconomyStorageHandler().getSyncStatus(p).matches("true") || timedOut) {
							setPlayerData(p, pd.getEconomyStorageHandler().getBalance(p.getUniqueId()));
							return true;
						}
						return false;
					}
				}.runTaskTimerAsynchronously(pd, 10L, 10L);
			}
		} else {
			// The player is added before the save so that its sync check passes.
			playersInSync.add(p);
			pd.addNewPlayer(p);
			onDataSaveFunction(p, false, "false", null, "New player", false, false, true);
		}
	}
}
