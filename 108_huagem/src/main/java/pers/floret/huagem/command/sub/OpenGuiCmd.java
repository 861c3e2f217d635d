/*
 * Opens one of the player's per-player GUIs, chosen by the first argument, after checking the
 * HuaGem.open permission. The inventories come from the PlayerData that DataManager holds under
 * the player's UUID, so that entry has to exist before this runs.
 */
package pers.floret.huagem.command.sub;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.command.SubCommand;
import pers.floret.huagem.config.Message;
import pers.floret.huagem.config.MsgNode;
import pers.floret.huagem.runtime.storage.DataManager;
import pers.floret.huagem.runtime.storage.PlayerData;
import pers.floret.huagem.util.LoggerUtil;
import pers.floret.huagem.util.Strings;

public class OpenGuiCmd implements SubCommand {

    @Override
    public void execute(CommandSender sender, String @NotNull [] args) {
        Inventory inventory;
        // This check comes before the permission check, so a missing argument reports the GUI
        // error even to senders without permission.
        if (args.length < 1) {
            LoggerUtil.log(sender, Message.get().get(MsgNode.GUI_ERROR));
            return;
        }
        String p = "HuaGem.open";
        if (sender.hasPermission(p)) {
            if (sender instanceof Player player) {
                PlayerData playerData = DataManager.get().getDataMap().get(player.getUniqueId());
                // Only absorb and remove open an inventory. Any other name gets no response, and
                // so does a non-player sender that has the permission.
                switch (args[0]) {
                    case "absorb" -> {
                        inventory = playerData.getAbsorbGui().getInventory();
                        player.openInventory(inventory);
                    }
                    case "upgrade" -> {

                    }
                    case "remove" -> {
                        inventory = playerData.getRemoveGui().getInventory();
                        player.openInventory(inventory);
                    }
                    case "unlock" -> {

                    }
                }
            }
        } else {
            LoggerUtil.log(sender, Strings.replace(Message.get().get(MsgNode.PLAYER_HAS_PERMISSION), p));
        }
    }
}
