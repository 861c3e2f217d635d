// Stand-in for the PlaceholderAPI plug-in's API (not served): only the members this project calls.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public String getRequiredPlugin() {
        return null;
    }

    /**
     * Always true in this stub; PlaceholderAPI's default canRegister also requires the plug-in
     * named by getRequiredPlugin to be loaded.
     */
    public boolean canRegister() {
        return true;
    }

    public String onPlaceholderRequest(Player player, String params) {
        return null;
    }

    public boolean register() {
        if (!canRegister()) {
            return false;
        }
        PlaceholderAPI.register(getIdentifier().toLowerCase(), this);
        return true;
    }
}
