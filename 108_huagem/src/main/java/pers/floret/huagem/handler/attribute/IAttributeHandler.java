/*
 * Slot scanner that AttributeHandler.run calls to collect a player's attributes.
 */
package pers.floret.huagem.handler.attribute;

import org.bukkit.entity.Player;

public interface IAttributeHandler {

    void onRun(Player player);

}
