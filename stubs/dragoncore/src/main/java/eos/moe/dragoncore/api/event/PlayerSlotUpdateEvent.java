// Stand-in for the DragonCore plug-in's API (not served): only the members this project calls.
package eos.moe.dragoncore.api.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerSlotUpdateEvent extends Event {
    private final Player player;
    private final String identifier;

    public PlayerSlotUpdateEvent(Player player, String identifier) {
        this.player = player;
        this.identifier = identifier;
    }

    public Player getPlayer() {
        return player;
    }

    public String getIdentifier() {
        return identifier;
    }
}
