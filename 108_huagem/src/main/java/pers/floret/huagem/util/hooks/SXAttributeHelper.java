/*
 * Keeps the lines in the shared maps of DefaultAttributeHelper and, each time one source changes,
 * gives SX-Attribute the player's whole set again.
 */
package pers.floret.huagem.util.hooks;

import github.saukiya.sxattribute.SXAttribute;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.HuaGem;

/**
 * Hands the attribute lines on to SX-Attribute, which keeps one set per entity for HuaGem: a
 * player's set holds the lines of all its sources.
 */
public class SXAttributeHelper extends DefaultAttributeHelper {

    @Override
    public synchronized void setPlayerAttribute(@NotNull Player player, @NotNull String vaultKey, @NotNull List<String> attribute) {
        super.setPlayerAttribute(player, vaultKey, attribute);
        // getAttributes runs after the base call, so the set sent includes the new lines along
        // with every other source the player has.
        SXAttribute.getApi().setEntityAPIData(HuaGem.class, player.getUniqueId(),
                SXAttribute.getApi().loadListData(getAttributes(player.getUniqueId())));
    }

    @Override
    public synchronized void clearAllAttribute(@NotNull Player player) {
        super.clearAllAttribute(player);
        // Drops the local lines first, then the player's whole set from SX-Attribute.
        SXAttribute.getApi().removeEntityAPIData(HuaGem.class, player.getUniqueId());
    }

    @Override
    public synchronized void setEntityAttribute(@NotNull LivingEntity entity, @NotNull List<String> vault) {
        super.setEntityAttribute(entity, vault);
        // A mob has no sources, so its set is just the given lines.
        SXAttribute.getApi().setEntityAPIData(HuaGem.class, entity.getUniqueId(), SXAttribute.getApi().loadListData(vault));
    }
}
