package pers.floret.huagem.util.hooks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the attribute lines HuaGem gives each player (by source) and each mob, in the form the
 * attribute plugins read: one "name: value" line each. It is the helper when no attribute plugin is
 * hooked; the AttributePlus and SX-Attribute helpers keep the lines here too and hand them on.
 */
public class DefaultAttributeHelper implements AttributeHelper {

    protected final Map<UUID, Map<String, List<String>>> playerAttributes = new HashMap<>();
    private final Map<UUID, List<String>> entityAttributes = new HashMap<>();

    @Override
    public synchronized void setPlayerAttribute(@NotNull Player player, @NotNull String vaultKey, @NotNull List<String> attribute) {
        playerAttributes.computeIfAbsent(player.getUniqueId(), id -> new LinkedHashMap<>()).put(vaultKey, new ArrayList<>(attribute));
    }

    @Override
    public synchronized void clearAllAttribute(@NotNull Player player) {
        playerAttributes.remove(player.getUniqueId());
    }

    @Override
    public synchronized void setEntityAttribute(@NotNull LivingEntity entity, @NotNull List<String> vault) {
        entityAttributes.put(entity.getUniqueId(), new ArrayList<>(vault));
    }

    /**
     * Colour codes are left out when a line is read.
     */
    @Override
    public String getFilterCode() {
        return "§[0-9a-fk-or]";
    }

    /**
     * Every line the player has now, all sources together.
     */
    public synchronized List<String> getAttributes(@NotNull UUID playerId) {
        List<String> lines = new ArrayList<>();
        playerAttributes.getOrDefault(playerId, Map.of()).values().forEach(lines::addAll);
        return lines;
    }

    public synchronized List<String> getEntityAttributes(@NotNull UUID entityId) {
        return entityAttributes.getOrDefault(entityId, List.of());
    }
}
