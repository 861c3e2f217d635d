// Stand-in for the DragonCore plug-in's API (not served): only the members this project calls.
package eos.moe.dragoncore.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/** Sends files to a player's client; what each client got last is kept by file name. */
public final class PacketSender {
    private static final Map<UUID, Map<String, String>> SENT = new HashMap<>();

    private PacketSender() {
    }

    public static void sendYaml(Player player, String fileName, YamlConfiguration yaml) {
        SENT.computeIfAbsent(player.getUniqueId(), id -> new HashMap<>()).put(fileName, yaml.saveToString());
    }

    public static Map<String, String> getSent(Player player) {
        return SENT.getOrDefault(player.getUniqueId(), Map.of());
    }
}
