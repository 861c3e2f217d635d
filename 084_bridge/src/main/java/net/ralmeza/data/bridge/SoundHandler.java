/*
 * Plays fixed feedback sounds to one player at that player's own location, choosing the sound
 * constant from server generation flags. Every method first checks General.disableSounds through
 * the config handler and does nothing when it is true. Newer constants are referenced directly.
 * Older names are looked up with Sound.valueOf, which resolves the name only when that branch runs
 * and throws IllegalArgumentException if the running server's enum lacks it.
 */
package net.ralmeza.data.bridge;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundHandler {

    /**
     * Supplies the config handler that is consulted before every sound.
     */
    private PD pd;

    public SoundHandler(PD pd) {
        this.pd = pd;
    }

    public void sendChestClosedSound(Player player) {
        if (!this.pd.getConfigHandler().getBoolean("General.disableSounds")) {
            // PD.is19Server selects the newer BLOCK_/UI_/ENTITY_ naming; otherwise the older flat
            // name, such as CHEST_CLOSE, is looked up by string.
            if (PD.is19Server) {
                player.playSound(player.getLocation(), Sound.BLOCK_CHEST_CLOSE, 1.0F, 1.0F);
            } else {
                player.playSound(player.getLocation(), Sound.valueOf("CHEST_CLOSE"), 1.0F, 1.0F);
            }
        }

    }

    public void sendEnderChestClosedSound(Player player) {
        if (!this.pd.getConfigHandler().getBoolean("General.disableSounds")) {
            // Three tiers are checked newest first: PD.is13API uses BLOCK_ENDER_CHEST_CLOSE,
            // PD.is19Server uses the BLOCK_ENDERCHEST_CLOSE spelling, and older servers fall back
            // to the ordinary chest-close sound.
            if (PD.is13API) {
                player.playSound(player.getLocation(), Sound.BLOCK_ENDER_CHEST_CLOSE, 1.0F, 1.0F);
            } else if (PD.is19Server) {
                player.playSound(player.getLocation(), Sound.valueOf("BLOCK_ENDERCHEST_CLOSE"), 1.0F, 1.0F);
            } else {
                player.playSound(player.getLocation(), Sound.valueOf("CHEST_CLOSE"), 1.0F, 1.0F);
            }
        }

    }

    public void sendClickSound(Player player) {
        if (!this.pd.getConfigHandler().getBoolean("General.disableSounds")) {
            if (PD.is19Server) {
                player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1.0F, 1.0F);
            } else {
                player.playSound(player.getLocation(), Sound.valueOf("CLICK"), 1.0F, 1.0F);
            }
        }

    }

    public void sendAnvilLandSound(Player player) {
        if (!this.pd.getConfigHandler().getBoolean("General.disableSounds")) {
            if (PD.is19Server) {
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1.0F, 1.0F);
            } else {
                player.playSound(player.getLocation(), Sound.valueOf("ANVIL_LAND"), 1.0F, 1.0F);
            }
        }

    }

    public void sendPlingSound(Player player) {
        if (!this.pd.getConfigHandler().getBoolean("General.disableSounds")) {
            if (PD.is13API) {
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1.0F, 1.0F);
            } else if (PD.is19Server) {
                // Volume and pitch are 3.0 on the two older tiers, against 1.0 on the PD.is13API
                // tier.
                player.playSound(player.getLocation(), Sound.valueOf("BLOCK_NOTE_PLING"), 3.0F, 3.0F);
            } else {
                player.playSound(player.getLocation(), Sound.valueOf("NOTE_PLING"), 3.0F, 3.0F);
            }
        }

    }

    public void sendLevelUpSound(Player player) {
        if (!this.pd.getConfigHandler().getBoolean("General.disableSounds")) {
            if (PD.is19Server) {
                player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F);
            } else {
                player.playSound(player.getLocation(), Sound.valueOf("LEVEL_UP"), 1.0F, 1.0F);
            }
        }

    }

    public void sendOpenChestSound(Player player) {
        if (!this.pd.getConfigHandler().getBoolean("General.disableSounds")) {
            if (PD.is19Server) {
                player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 1.0F, 1.0F);
            } else {
                player.playSound(player.getLocation(), Sound.valueOf("CHEST_OPEN"), 1.0F, 1.0F);
            }
        }

    }

    public void sendOpenEnderChestSound(Player player) {
        if (!this.pd.getConfigHandler().getBoolean("General.disableSounds")) {
            // Uses the same three-tier order as sendEnderChestClosedSound; the oldest tier reuses
            // the plain chest-open sound.
            if (PD.is13API) {
                player.playSound(player.getLocation(), Sound.BLOCK_ENDER_CHEST_OPEN, 1.0F, 1.0F);
            } else if (PD.is19Server) {
                player.playSound(player.getLocation(), Sound.valueOf("BLOCK_ENDERCHEST_OPEN"), 1.0F, 1.0F);
            } else {
                player.playSound(player.getLocation(), Sound.valueOf("CHEST_OPEN"), 1.0F, 1.0F);
            }
        }

    }

    public void sendArrowHit(Player player) {
        if (!this.pd.getConfigHandler().getBoolean("General.disableSounds")) {
            if (PD.is19Server) {
                player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1.0F, 1.0F);
            } else {
                // Older servers play SUCCESSFUL_HIT in place of the arrow-hit-player sound.
                player.playSound(player.getLocation(), Sound.valueOf("SUCCESSFUL_HIT"), 1.0F, 1.0F);
            }
        }
    }
}
