/*
 * Contract for an attribute backend: apply attribute lines to a player under a key or to a living
 * entity, clear a player's attributes, and supply a filter code.
 */
package pers.floret.huagem.util.hooks;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public interface AttributeHelper {

    void setPlayerAttribute(@NotNull Player player, @NotNull String vaultKey, @NotNull List<String> attribute);

    void clearAllAttribute(@NotNull Player player);

    void setEntityAttribute(@NotNull LivingEntity entity, @NotNull List<String> vault);

    String getFilterCode();
}
