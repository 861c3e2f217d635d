/*
 * Offers status checks and economy balance access over the storage and data handlers reached
 * through pl. isPlayerOnline picks one module's storage handler according to which share flags are
 * enabled, then interprets that handler's sync status string. The money methods reach the economy
 * storage handler only when General.enableModules.shareEconomy is set and the player has an
 * account; otherwise they return 0.0 or do nothing. Each isXSyncComplete method forwards to one
 * data handler's isSyncComplete, and isSyncComplete combines all seven.
 */
package net.ralmeza.data.bridge.api;

import java.util.UUID;

import net.ralmeza.data.bridge.PD;

import org.bukkit.entity.Player;

public class API {

    /**
     * Every call is routed through this reference; the class keeps no state of its own.
     */
    private PD pl;

    public API(PD pl) {
        this.pl = pl;
    }

    /**
     * Consults exactly one storage handler, chosen by the first matching group in this order:
     * inventory, then enderchest, experience, potion effects, health, location, and finally
     * economy. A status equal to true in any letter case returns false, and any other status
     * returns true. If no module is enabled, the answer is false. Example: with only
     * shareExperience on and a status of TRUE, the result is false.
     */
    public boolean isPlayerOnline(UUID uuid) {
        // If any one of inventory, gamemode or armor is enabled, the whole chain is skipped and
        // the inventory handler's status decides.
        if (!this.pl.getConfigHandler().getBoolean("General.enableModules.shareInventory") && !this.pl.getConfigHandler().getBoolean("General.enableModules.shareGamemode") && !this.pl.getConfigHandler().getBoolean("General.enableModules.shareArmor")) {
            if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEnderchest")) {
                if (this.pl.getEnderchestStorageHandler().getSyncStatus(uuid).equalsIgnoreCase("true")) {
                    return false;
                }

                return true;
            } else if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareExperience")) {
                if (this.pl.getExperienceStorageHandler().getSyncStatus(uuid).equalsIgnoreCase("true")) {
                    return false;
                }

                return true;
            } else if (this.pl.getConfigHandler().getBoolean("General.enableModules.sharePotionEffects")) {
                if (this.pl.getPotionEffectStorageHandler().getSyncStatus(uuid).equalsIgnoreCase("true")) {
                    return false;
                }

                return true;
            } else if (!this.pl.getConfigHandler().getBoolean("General.enableModules.shareHealth") && !this.pl.getConfigHandler().getBoolean("General.enableModules.shareFood") && !this.pl.getConfigHandler().getBoolean("General.enableModules.shareAir")) {
                // Location and bed spawn both route to the location handler in the same way.
                if (!this.pl.getConfigHandler().getBoolean("General.enableModules.shareLocation") && !this.pl.getConfigHandler().getBoolean("General.enableModules.shareBedSpawn")) {
                    if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEconomy")) {
                        if (this.pl.getEconomyStorageHandler().getSyncStatus(uuid).equalsIgnoreCase("true")) {
                            return false;
                        }

                        return true;
                    } else {
                        // With no module enabled at all, the player is reported as not online
                        // without reading any status.
                        return false;
                    }
                } else if (this.pl.getLocationStorageHandler().getSyncStatus(uuid).equalsIgnoreCase("true")) {
                    return false;
                } else {
                    return true;
                }
            } else if (this.pl.getHealthStorageHandler().getSyncStatus(uuid).equalsIgnoreCase("true")) {
                return false;
            } else {
                return true;
            }
        } else if (this.pl.getInventoryStorageHandler().getSyncStatus(uuid).equalsIgnoreCase("true")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Follows the same decision chain as the UUID overload, but queries each storage handler by
     * player name.
     */
    public boolean isPlayerOnline(String playerName) {
        if (!this.pl.getConfigHandler().getBoolean("General.enableModules.shareInventory") && !this.pl.getConfigHandler().getBoolean("General.enableModules.shareGamemode") && !this.pl.getConfigHandler().getBoolean("General.enableModules.shareArmor")) {
            if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEnderchest")) {
                if (this.pl.getEnderchestStorageHandler().getSyncStatus(playerName).equalsIgnoreCase("true")) {
                    return false;
                }

                return true;
            } else if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareExperience")) {
                if (this.pl.getExperienceStorageHandler().getSyncStatus(playerName).equalsIgnoreCase("true")) {
                    return false;
                }

                return true;
            } else if (this.pl.getConfigHandler().getBoolean("General.enableModules.sharePotionEffects")) {
                if (this.pl.getPotionEffectStorageHandler().getSyncStatus(playerName).equalsIgnoreCase("true")) {
                    return false;
                }

                return true;
            } else if (!this.pl.getConfigHandler().getBoolean("General.enableModules.shareHealth") && !this.pl.getConfigHandler().getBoolean("General.enableModules.shareFood") && !this.pl.getConfigHandler().getBoolean("General.enableModules.shareAir")) {
                if (!this.pl.getConfigHandler().getBoolean("General.enableModules.shareLocation") && !this.pl.getConfigHandler().getBoolean("General.enableModules.shareBedSpawn")) {
                    if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEconomy")) {
                        if (this.pl.getEconomyStorageHandler().getSyncStatus(playerName).equalsIgnoreCase("true")) {
                            return false;
                        }

                        return true;
                    } else {
                        return false;
                    }
                } else if (this.pl.getLocationStorageHandler().getSyncStatus(playerName).equalsIgnoreCase("true")) {
                    return false;
                } else {
                    return true;
                }
            } else if (this.pl.getHealthStorageHandler().getSyncStatus(playerName).equalsIgnoreCase("true")) {
                return false;
            } else {
                return true;
            }
        } else if (this.pl.getInventoryStorageHandler().getSyncStatus(playerName).equalsIgnoreCase("true")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Delegates directly; no config flag is checked here.
     */
    public boolean isNewPlayer(Player player) {
        return this.pl.isNewPlayer(player);
    }

    /**
     * Returns 0.0 both when the economy module is off and when no account exists for the name, so
     * a zero result does not prove a stored balance of zero.
     */
    public double getDatabaseMoney(String playerName) {
        if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEconomy"))
            if (this.pl.getEconomyStorageHandler().hasAccount(playerName)) {
                return this.pl.getEconomyStorageHandler().getBalance(playerName);
            }

        return 0.0D;
    }

    public double getDatabaseMoney(UUID uuid) {
        if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEconomy"))
            if (this.pl.getEconomyStorageHandler().hasAccount(uuid)) {
                return this.pl.getEconomyStorageHandler().getBalance(uuid);
            }

        return 0.0D;
    }

    /**
     * Does nothing, without any signal, when the economy module is off or the account is missing;
     * no account is created here.
     */
    public void setDatabaseMoney(UUID uuid, double money) {
        if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEconomy"))
            if (this.pl.getEconomyStorageHandler().hasAccount(uuid)) {
                this.pl.getEconomyStorageHandler().setBalance(uuid, money);
            }
    }

    public void setDatabaseMoney(String playerName, double money) {
        if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEconomy"))
            if (this.pl.getEconomyStorageHandler().hasAccount(playerName)) {
                this.pl.getEconomyStorageHandler().setBalance(playerName, money);
            }
    }

    /**
     * Reads the separate offline balance through getOfflineBalance, with the same 0.0 fallback as
     * getDatabaseMoney.
     */
    public double getDatabaseOfflineMoney(String playerName) {
        if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEconomy"))
            if (this.pl.getEconomyStorageHandler().hasAccount(playerName)) {
                return this.pl.getEconomyStorageHandler().getOfflineBalance(playerName);
            }

        return 0.0D;
    }

    public double getDatabaseOfflineMoney(UUID uuid) {
        if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEconomy"))
            if (this.pl.getEconomyStorageHandler().hasAccount(uuid)) {
                return this.pl.getEconomyStorageHandler().getOfflineBalance(uuid);
            }

        return 0.0D;
    }

    /**
     * Writes through setOfflineMoney under the same module and account checks as setDatabaseMoney.
     */
    public void setDatabaseOfflineMoney(UUID uuid, double money) {
        if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEconomy"))
            if (this.pl.getEconomyStorageHandler().hasAccount(uuid)) {
                this.pl.getEconomyStorageHandler().setOfflineMoney(uuid, money);
            }
    }

    public void setDatabaseOfflineMoney(String playerName, double money) {
        if (this.pl.getConfigHandler().getBoolean("General.enableModules.shareEconomy"))
            if (this.pl.getEconomyStorageHandler().hasAccount(playerName)) {
                this.pl.getEconomyStorageHandler().setOfflineMoney(playerName, money);
            }
    }

    /**
     * Returns true only if all seven data handlers report complete. The && operator stops at the
     * first handler that reports false, so later handlers are not queried. Each handler is asked
     * whether or not its module is enabled in the config.
     */
    public boolean isSyncComplete(Player player) {
        if (this.pl.getInventoryDataHandler().isSyncComplete(player) && this.pl.getEnderchestDataHandler().isSyncComplete(player) && this.pl.getExperienceDataHandler().isSyncComplete(player) && this.pl.getPotionEffectsDataHandler().isSyncComplete(player) && this.pl.getHealthDataHandler().isSyncComplete(player) && this.pl.getLocationDataHandler().isSyncComplete(player) && this.pl.getEconomyDataHandler().isSyncComplete(player)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Armor has no separate check here; only the inventory data handler is read.
     */
    public boolean isInventoryArmorSyncComplete(Player player) {
        if (this.pl.getInventoryDataHandler().isSyncComplete(player)) {
            return true;
        }

        return false;
    }

    public boolean isEnderchestSyncComplete(Player player) {
        if (this.pl.getEnderchestDataHandler().isSyncComplete(player)) {
            return true;
        }

        return false;
    }

    public boolean isExperienceSyncComplete(Player player) {
        if (this.pl.getExperienceDataHandler().isSyncComplete(player)) {
            return true;
        }

        return false;
    }

    public boolean isPotionEffectsSyncComplete(Player player) {
        if (this.pl.getPotionEffectsDataHandler().isSyncComplete(player)) {
            return true;
        }

        return false;
    }

    /**
     * Health and food are both answered by the health data handler.
     */
    public boolean isHealthFoodSyncComplete(Player player) {
        if (this.pl.getHealthDataHandler().isSyncComplete(player)) {
            return true;
        }

        return false;
    }

    public boolean isLocationSyncComplete(Player player) {
        if (this.pl.getLocationDataHandler().isSyncComplete(player)) {
            return true;
        }

        return false;
    }

    public boolean isEconomySyncComplete(Player player) {
        if (this.pl.getEconomyDataHandler().isSyncComplete(player)) {
            return true;
        }

        return false;
    }

}
