/*
 * Keeps a player's health, max health, health scale, food, saturation and air in step with stored
 * records, with each part gated by its own shareHealth, shareFood or shareAir config flag. On
 * join, onJoinFunction applies stored data through setPlayerData when the stored sync status is
 * "true", starts a polling HealthSyncTask otherwise, or, for a player with no record, saves the
 * live values at once. setPlayerData writes the values on the main thread, fires completion
 * events, marks the player in playersInSync and asynchronously sets the stored status to "false".
 * onDataSaveFunction reads the live values back and writes them only for marked players unless
 * forced, and isSyncComplete reports that same mark.
 */
package net.ralmeza.data.bridge.events.handlers;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.api.events.AirSyncCompleteEvent;
import net.ralmeza.data.bridge.api.events.FoodSyncCompleteEvent;
import net.ralmeza.data.bridge.api.events.HealthSyncCompleteEvent;
import net.ralmeza.data.bridge.objects.DatabaseHealthData;
import net.ralmeza.data.bridge.runnables.HealthSyncTask;

import org.bukkit.Bukkit;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HealthDataHandler {	
	private PD pd;
	/**
	 * Players whose stored data has been applied, or who joined with no record; a save that is not
	 * forced is skipped for anyone missing here, so the player's current values do not overwrite
	 * the stored record before it has been loaded.
	 */
	private Set<Player> playersInSync = new HashSet<Player>();
	
	public HealthDataHandler(PD plugin) {
		pd = plugin;
	}
	
	public boolean isSyncComplete(Player p) {
		// With all three modules off there is nothing to wait for, so every player counts as
		// synced.
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareHealth") == true || pd.getConfigHandler().getBoolean("General.enableModules.shareFood") == true || pd.getConfigHandler().getBoolean("General.enableModules.shareAir") == true) {
			if (playersInSync.contains(p) == true) {
				return true;
			} else {
				return false;
			} 
		} else {
			return true;
		}		
	}
	
	/**
	 * After removal, later saves for this player are skipped unless forced.
	 */
	private void dataCleanup(Player p) {
		playersInSync.remove(p);
	}
	
	public void setPlayerData(final Player p, final DatabaseHealthData data, boolean setData, final boolean newPlayer) {
		// The work is scheduled onto the main server thread and runs after this method returns.
		// The setData argument is not read in this body.
		Bukkit.getScheduler().runTask(pd, new Runnable() {
			@Override
			public void run() {
				if (pd.getConfigHandler().getBoolean("General.enableModules.shareHealth") == true) {					
					try {
						// A stored max of 0 is treated as absent, and the player's current max is
						// kept.
						if (data.getMaxHealth() != 0) {
							if (pd.is19Server == true) {
								p.getAttribute(org.bukkit.attribute.Attribute.GENERIC_MAX_HEALTH).setBaseValue(data.getMaxHealth());
							} else {
								p.setMaxHealth(data.getMaxHealth());
							}
						}	
						// The comparison uses the stored health against the player's effective max.
						double effectiveMaxHealth = ((Damageable) p).getMaxHealth();
						// Health is clamped to the player's effective max because Bukkit rejects a
						// health above it; stored 30 with a max of 24 sets 24.
						if (data.getHealth() > effectiveMaxHealth)
						{
							p.setHealth(effectiveMaxHealth);
						} else {
							p.setHealth(data.getHealth());
						}
						
						// A scale of 0 means unscaled, which matches the save path writing 0 when
						// isHealthScaled is false.
						if (data.getHealthScale() != 0)
						{
							p.setHealthScale(data.getHealthScale());
							p.setHealthScaled(true);
						} else {
							p.setHealthScale(data.getMaxHealth());
							p.setHealthScaled(false);
						}
						
						if (pd.getConfigHandler().getBoolean("Debug.HealthSync") == true) {
							PD.log.warning("Debug Health - Set data - Health: "+data.getHealth()+" - MaxHealth: "+data.getMaxHealth()+" - Scale: "+data.getHealthScale());
						}
						// The event is skipped if any earlier health step throws, but the food and
						// air modules still run.
						Bukkit.getPluginManager().callEvent(new HealthSyncCompleteEvent(p, data.getHealth(), data.getMaxHealth(), data.getHealthScale(), newPlayer));
					} catch (Exception e1) {
						e1.printStackTrace();						
					}					
				}
				if (pd.getConfigHandler().getBoolean("General.enableModules.shareFood") == true) {
					try {
						p.setFoodLevel(data.getFood());
						p.setSaturation(data.getSaturation());	
						Bukkit.getPluginManager().callEvent(new FoodSyncCompleteEvent(p, data.getFood(), data.getSaturation(), newPlayer));
					} catch (Exception e1) {
						e1.printStackTrace();						
					}					
				}				
				if (pd.getConfigHandler().getBoolean("General.enableModules.shareAir") == true) {
					try {
						p.setRemainingAir(data.getAir());
						p.setMaximumAir(data.getMaxAir());	
						Bukkit.getPluginManager().callEvent(new AirSyncCompleteEvent(p, data.getAir(), data.getMaxAir(), newPlayer));
					} catch (Exception e1) {
						e1.printStackTrace();						
					}					
				}			
				// The mark is set even when a module failed, and it is set before the stored
				// status is changed to "false"; onJoinFunction applies stored data directly only
				// when that status is "true".
				playersInSync.add(p);
				Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
					@Override
					public void run() {
						pd.getHealthStorageHandler().setSyncStatus(p, "false");
					}
				});
			}
		});	
	}	
	public void onDataSaveFunction(Player p, Boolean cleanup, String syncStatus, boolean force, boolean UUIDColumn) {
		if (pd.isDungeonsxlEnabled == true) {
			pd.getDungeonsXL_Support().checkPlayer(p);
		}
		// Paused players return before cleanup, so a cleanup request leaves their mark in place.
		if (pd.isSyncPaused(p))
        {
            return;
        }
		
		boolean isSyncComplete;
		// Membership is read before cleanup so that a save made while cleaning up still writes the
		// data.
		isSyncComplete = playersInSync.contains(p);
		
		if (cleanup == true) {
			dataCleanup(p);
		}
		
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareHealth") == true || pd.getConfigHandler().getBoolean("General.enableModules.shareFood") == true || pd.getConfigHandler().getBoolean("General.enableModules.shareAir") == true) {							
			if (isSyncComplete || force == true) {						
				// When forced, with UUIDColumn false and a record already present, nothing is
				// written.
				if (force == true && UUIDColumn == false && pd.getHealthStorageHandler().hasAccount(p) == true) {
		    		return;
		    	}
				// Defaults are written for any module that is disabled or whose read throws.
				double health = 20;
				double healthScale = 0D;
				double maxHealth = 20;
				int food = 20;
				float saturation = (float) 9.0;
				int air = 300;
				int maxAir = 300;
				if (pd.getConfigHandler().getBoolean("General.enableModules.shareHealth") == true) {
					try {
						if (pd.is19Server == true) {
							maxHealth = p.getAttribute(org.bukkit.attribute.Attribute.GENERIC_MAX_HEALTH).getBaseValue();
						} else {
							maxHealth = p.getMaxHealth();
						}						
						// The Health Boost effect adds 4 per level, so it is removed from the
						// stored max: amplifier 1 on a max of 28 gives 28 - 4*(1+1) = 20.
						if (maxHealth > 20 && pd.is110Server == true && p.hasPotionEffect(PotionEffectType.HEALTH_BOOST) == true) {
							//1.10+ servers: take the health boost out of the stored max health
							maxHealth = maxHealth - (4*(p.getPotionEffect(PotionEffectType.HEALTH_BOOST).getAmplifier()+1));			
						} else if (maxHealth > 20 && p.hasPotionEffect(PotionEffectType.HEALTH_BOOST) == true) {
							//Older servers: look the health boost up in the active effects
							Collection<PotionEffect> potionsList = p.getActivePotionEffects();
							for (PotionEffect potion : potionsList) {
					            if(potion.getType() == PotionEffectType.HEALTH_BOOST) {
					            	maxHealth = maxHealth - (4*(potion.getAmplifier()+1));	
					            }
							}					
						}
						health = p.getHealth();
						// Health is capped to the reduced max, so 26 health with Health Boost is
						// stored as 20.
						if (health > maxHealth) health = maxHealth;						
						if (p.isHealthScaled() == true) {
							healthScale = p.getHealthScale();
						} else {
							healthScale = 0D;
						}
						if (pd.getConfigHandler().getBoolean("Debug.HealthSync") == true) {
							PD.log.warning("Debug Health - Data save - Health: "+p.getHealth()+" - MaxHealth: "+p.getMaxHealth()+" - Scale: "+p.getHealthScale()+" - "+p.isHealthScaled());
						}
					} catch (Exception e1) {
						e1.printStackTrace();						
					}					
				}
				if (pd.getConfigHandler().getBoolean("General.enableModules.shareFood") == true) {
					try {
						food = p.getFoodLevel();
						saturation = p.getSaturation();		
					} catch (Exception e1) {
						e1.printStackTrace();						
					}					
				}				
				if (pd.getConfigHandler().getBoolean("General.enableModules.shareAir") == true) {
					try {						
						air = p.getRemainingAir();
						maxAir = p.getMaximumAir();						
					} catch (Exception e1) {
						e1.printStackTrace();						
					}					
				}
				// Saturation goes to storage as a string.
				pd.getHealthStorageHandler().setData(p, health, healthScale, maxHealth, food, String.valueOf(saturation), air, maxAir, syncStatus);
			}		
		}
	}	
	public void onJoinFunction(Player p) {
		if ((pd.getConfigHandler().getBoolean("General.enableModules.shareHealth") == true || pd.getConfigHandler().getBoolean("General.enableModules.shareFood") == true || pd.getConfigHandler().getBoolean("General.enableModules.shareAir") == true) && pd.isDisabling == false) {
			if (playersInSync.contains(p) == true) return;
			if (pd.getHealthStorageHandler().hasAccount(p)) {
				DatabaseHealthData inv = pd.getHealthStorageHandler().getData(p);				
				// Only an exact "true" status applies the data at once; any other status is left
				// to the task that polls every 10 ticks.
				if (inv.getSyncStatus().matches("true")) {
					setPlayerData(p, inv, false, false);
				} else {
					new HealthSyncTask(pd, System.currentTimeMillis(), p).runTaskTimerAsynchronously(pd, 10L, 10L);
				}
			} else {
				// The player is marked before the save so that the save's membership check passes;
				// the save records the current values with status "false".
				playersInSync.add(p);
				pd.addNewPlayer(p);
				onDataSaveFunction(p, false, "false", false, false);				
				// The events carry newPlayer true and report the player's live values, since
				// nothing was loaded from storage.
				Bukkit.getScheduler().runTask(pd, new Runnable() {
			    	@Override
					public void run() {		    		
			    		Bukkit.getPluginManager().callEvent(new HealthSyncCompleteEvent(p, ((Damageable) p).getHealth(), ((Damageable) p).getMaxHealth(), p.getHealthScale(), true));
			    		Bukkit.getPluginManager().callEvent(new FoodSyncCompleteEvent(p, p.getFoodLevel(), p.getSaturation(), true));
			    		Bukkit.getPluginManager().callEvent(new AirSyncCompleteEvent(p, p.getRemainingAir(), p.getMaximumAir(), true));
			    	}
			    });
			}
		}	
	}	
}
