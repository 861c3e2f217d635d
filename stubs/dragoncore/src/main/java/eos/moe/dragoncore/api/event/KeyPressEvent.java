// Stand-in for the DragonCore plug-in's API (not served): only the members this project calls.
package eos.moe.dragoncore.api.event;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

public class KeyPressEvent extends CancellableEvent {
    private final Player player;
    private final String key;

    public KeyPressEvent(Player player, String key) {
        this.player = player;
        this.key = key;
    }

    public Player getPlayer() {
        return player;
    }

    public String getKey() {
        return key;
    }
}
