// Stand-in for the DragonCore plug-in's API (not served): only the members this project calls.
package eos.moe.dragoncore.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** The items in DragonCore's extra equipment slots, as the server last got them. */
public final class SlotAPI {
    private static final Map<UUID, Map<String, ItemStack>> CACHE = new HashMap<>();

    private SlotAPI() {
    }

    public static ItemStack getCacheSlotItem(Player player, String identifier) {
        return CACHE.getOrDefault(player.getUniqueId(), Map.of()).get(identifier);
    }

    public static void setSlotItem(Player player, String identifier, ItemStack item, boolean sync) {
        CACHE.computeIfAbsent(player.getUniqueId(), id -> new HashMap<>()).put(identifier, item);
    }
}
