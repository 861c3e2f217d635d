package pers.floret.huagem.handler.gui;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Static entry point taking only the player; its body is empty.
 */
public class UpgradePreview {
    protected static void run(@NotNull Player player){
    }
}
