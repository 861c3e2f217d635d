/*
 * Applies the same join-and-save sync to a player's experience progress, total experience and
 * level, gated by the shareExperience module. A stored status of "true" is applied at once on the
 * main thread; otherwise an ExperienceSyncTask polls every 10 ticks, and a player without an
 * account gets a record created from their current values. playersInSync decides whether a save
 * may write, unless the save is forced.
 */
package net.ralmeza.data.bridge.events.handlers;

import java.util.HashSet;
import java.util.Set;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.api.events.ExperienceSyncCompleteEvent;
import net.ralmeza.data.bridge.objects.DatabaseExperienceData;
import net.ralmeza.data.bridge.runnables.ExperienceSyncTask;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ExperienceDataHandler {
	
	private PD pd;
	/**
	 * Players whose stored experience has been applied, or who had no record; only members are
	 * saved unless the save is forced.
	 */
	private Set<Player> playersInSync = new HashSet<Player>();
	
	public ExperienceDataHandler(PD plugin) {
		pd = plugin;
	}
	
	public boolean isSyncComplete(Player p) {
		// Returns true when the module is off, so nothing waits on it.
		if (!pd.getConfigHandler().getBoolean("General.enableModules.shareExperience") == true) {
			return true;
		} else {
			if (playersInSync.contains(p) == true) {
				return true;
			} else {
				return false;
			} 
		}
	}
	
	private void dataCleanup(Player p) {
		playersInSync.remove(p);
	}
	
	public void setPlayerData(final Player p, final DatabaseExperienceData data, boolean setData, final boolean newPlayer) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareExperience") == true) {			
		    Bukkit.getScheduler().runTask(pd, new Runnable() {
		    	@Override
				public void run() {
		    		try {
		    			// If one setter throws, the rest are skipped, but the player is still
		    			// marked synced and the event still fires.
		    			p.setExp(data.getExperience());
		    			p.setTotalExperience(data.getTotalExperience());
		    			p.setLevel(data.getLevel());
		    		} catch (Exception e) {
		    			e.printStackTrace();
		    		}					    		
		    		playersInSync.add(p);
		    		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
		    			@Override
		    			public void run() {
		    				// The stored flag is reset off the main thread once the data has been
		    				// applied.
		    				pd.getExperienceStorageHandler().setSyncStatus(p, "false"); 
		    			}
		    		});
		    		Bukkit.getPluginManager().callEvent(new ExperienceSyncCompleteEvent(p, newPlayer));
		    	}
		    });				
		}
	}	
	public void onDataSaveFunction(Player p, Boolean cleanup, String syncStatus, boolean force, boolean UUIDColumn) {
		if (pd.isDungeonsxlEnabled == true) {
			pd.getDungeonsXL_Support().checkPlayer(p);
		}
		if (pd.isSyncPaused(p))
        {
            return;
        }
		
		
		boolean isSyncComplete;
		// Read before cleanup, so a save with cleanup true still writes for a synced player while
		// removing them from the set.
		isSyncComplete = playersInSync.contains(p);		
		if (cleanup == true) {
			dataCleanup(p);
		}			
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareExperience") == true) {							
			if (isSyncComplete || force == true) {						
				// A forced save with UUIDColumn false leaves an existing account untouched.
				if (force == true && UUIDColumn == false && pd.getExperienceStorageHandler().hasAccount(p) == true) {
		    		return;
		    	}
				// If reading the player throws, these zeros are what gets stored.
				Float exp = 0F;
				Integer expLvl = 0;
				Integer expTotal = 0;
				Integer lvl = 0;
				try {
					exp = p.getExp();
					expLvl = p.getExpToLevel();
					expTotal = p.getTotalExperience();
					lvl = p.getLevel();
				} catch (Exception e1) {
					e1.printStackTrace();						
				}	
				pd.getExperienceStorageHandler().setData(p, exp, expLvl, expTotal, lvl, syncStatus);				
			}			
		}
	}	
	public void onJoinFunction(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareExperience") == true && pd.isDisabling == false) {
			if (playersInSync.contains(p) == true) return;
			if (pd.getExperienceStorageHandler().hasAccount(p)) {
				DatabaseExperienceData data = pd.getExperienceStorageHandler().getData(p);				
				if (data.getSyncStatus().matches("true")) {
					setPlayerData(p, data, false, false);
				} else {
					// Waits on a repeating task, every 10 ticks off the main thread, for a record
					// not yet marked "true".
					new ExperienceSyncTask(pd, System.currentTimeMillis(), p).runTaskTimerAsynchronously(pd, 10L, 10L);
				}
			} else {
				// New player: marked synced first so the save below passes its check and creates
				// the record with status "false".
				playersInSync.add(p);
				pd.addNewPlayer(p);
				onDataSaveFunction(p, false, "false", false, false);
				Bukkit.getScheduler().runTask(pd, new Runnable() {
					@Override
					public void run() {	
						Bukkit.getPluginManager().callEvent(new ExperienceSyncCompleteEvent(p, true));
					}
				});
			}
		}	
	}
}
