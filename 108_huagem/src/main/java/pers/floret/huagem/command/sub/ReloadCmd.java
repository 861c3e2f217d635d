package pers.floret.huagem.command.sub;

import eos.moe.dragoncore.network.PacketSender;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.command.SubCommand;
import pers.floret.huagem.config.Config;
import pers.floret.huagem.config.Message;
import pers.floret.huagem.config.MsgNode;
import pers.floret.huagem.util.LoggerUtil;

public class ReloadCmd implements SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {
        Config.get().load();
        File guiFolder = new File(HuaGem.get().getDataFolder(), "/gui/");
        File[] guiFolderFiles = guiFolder.listFiles();
        // If the gui folder is missing or cannot be listed, the method returns after the config
        // reload without sending the reload message.
        if (guiFolderFiles == null) {
            return;
        }
        for (File file : guiFolderFiles) {
            if (file.isFile() && file.getName().endsWith(".yml")) {
                YamlConfiguration guiYaml = YamlConfiguration.loadConfiguration(file);
                // Each file is parsed once and sent to the players online at that moment; players
                // who join later are not sent anything here.
                for (Player player : Bukkit.getOnlinePlayers()) {
                    PacketSender.sendYaml(player, "gui/" + file.getName(), guiYaml);
                }
            }
        }
        LoggerUtil.log(sender, Message.get().get(MsgNode.PLUGIN_RELOAD));
    }
}
