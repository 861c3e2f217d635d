/*
 * Loads the message texts from lang/message.yml in the data folder into a map with one entry per
 * MsgNode, and get returns them after Strings.colors. When the version stored in the file differs
 * from the version the code expects, the file is replaced with the bundled copy. A single shared
 * instance is created eagerly and reached through get().
 */
package pers.floret.huagem.config;

import java.io.File;
import java.util.EnumMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.util.LoggerUtil;
import pers.floret.huagem.util.Strings;

public class Message {
    private final EnumMap<MsgNode, String> MESSAGE_MAP;
    String MESSAGE_NOW_VERSION;
    private static final Message instance = new Message();

    public Message() {
        MESSAGE_MAP = new EnumMap<>(MsgNode.class);
        MESSAGE_NOW_VERSION = "1.2.6";
    }

    static public Message get() {
        return instance;
    }

    /**
     * 载入信息文件
     */
    public void load() {
        File file = new File(HuaGem.get().getDataFolder(), "lang/message.yml");
        if (!file.exists())
            HuaGem.get().saveResource("lang/message.yml", false); //保存文件message.yml
        FileConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        for (MsgNode node : MsgNode.values()) {
            // A node that the file lacks maps to an empty string, so after load no node has a
            // missing value.
            MESSAGE_MAP.put(node, yaml.getString(node.name(), ""));
        }
        messageUpdate(); //信息文件更新
    }

    /**
     * 获取信息
     *
     * @param msg 信息节点
     * @return String
     */
    public String get(MsgNode msg) {
        return Strings.colors(MESSAGE_MAP.get(msg));
    }

    /**
     * 信息版本更新，更新文件后，在此处更新用于检测的变量，方便检验信息文件是否更新
     */
    private void messageUpdate() {
        // A file with no MESSAGE_VERSION entry reads as empty, so it never equals the expected
        // version and is overwritten. The map keeps the values it read before the overwrite, and
        // the two log lines use them.
        if (get(MsgNode.MESSAGE_VERSION).equals(MESSAGE_NOW_VERSION))
            return;
        LoggerUtil.logger(Strings.replace(get(MsgNode.MESSAGE_NEW), MESSAGE_NOW_VERSION));
        HuaGem.get().saveResource("lang/message.yml", true);
        LoggerUtil.logger(Strings.replace(get(MsgNode.MESSAGE_UPDATE), MESSAGE_NOW_VERSION));
    }
}
