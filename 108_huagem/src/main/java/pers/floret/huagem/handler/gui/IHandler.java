/*
 * Action run against a player's open GUI view, such as a button or a preview.
 */
package pers.floret.huagem.handler.gui;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public interface IHandler {

    void run(Player player, InventoryView view);

}
