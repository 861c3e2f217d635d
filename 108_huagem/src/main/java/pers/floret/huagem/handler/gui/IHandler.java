package pers.floret.huagem.handler.gui;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

/**
 * One GUI action on an open view. It changes the view's items, so callers run it on the main
 * thread: at once, or a tick later through Scheduler.runTaskLater.
 */
public interface IHandler {

    void run(Player player, InventoryView view);

}
