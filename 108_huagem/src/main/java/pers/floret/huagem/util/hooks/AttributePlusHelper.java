/*
 * Keeps the lines in the shared maps of DefaultAttributeHelper and mirrors each change into
 * AttributePlus data.
 */
package pers.floret.huagem.util.hooks;

import java.util.List;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.serverct.ersha.api.AttributeAPI;
import org.serverct.ersha.attribute.data.AttributeData;

/**
 * Hands the attribute lines on to AttributePlus, each player's under its source name and a mob's
 * under "HuaGem".
 */
public class AttributePlusHelper extends DefaultAttributeHelper {

    @Override
    public synchronized void setPlayerAttribute(@NotNull Player player, @NotNull String vaultKey, @NotNull List<String> attribute) {
        // The base call comes first, so the lines are also held locally under the same source
        // name.
        super.setPlayerAttribute(player, vaultKey, attribute);
        AttributeAPI.addSourceAttribute(AttributeAPI.getAttrData(player), vaultKey, attribute);
    }

    @Override
    public synchronized void clearAllAttribute(@NotNull Player player) {
        AttributeData data = AttributeAPI.getAttrData(player);
        // The sources are read before the base call removes the player's entry; after that call
        // there would be none left to take off AttributePlus.
        playerAttributes.getOrDefault(player.getUniqueId(), Map.of()).keySet()
                .forEach(source -> AttributeAPI.takeSourceAttribute(data, source));
        super.clearAllAttribute(player);
    }

    @Override
    public synchronized void setEntityAttribute(@NotNull LivingEntity entity, @NotNull List<String> vault) {
        // The base class stores its own copy of the mob's lines before they are handed on.
        super.setEntityAttribute(entity, vault);
        AttributeAPI.addSourceAttribute(AttributeAPI.getAttrData(entity), "HuaGem", vault);
    }
}
