/*
 * Loads a player's stored GUI data through YamlData on join and writes it back on quit. A new
 * YamlData is created for each event, since it holds no fields.
 */
package pers.floret.huagem.handler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.database.IDataBase;
import pers.floret.huagem.database.YamlData;

/**
 * @className: PlayerHandler
 * @description: 玩家监听器，用于玩家登录加载数据、释放时保存数据。玩家数据库使用了策略模式，因此在需要加载数据库时，对使用的数据库进行实例化
 */
public class PlayerHandler implements Listener {
    @EventHandler
    public void on(@NotNull PlayerJoinEvent e) {
        Player player = e.getPlayer();
        IDataBase yamlDB = new YamlData();
        yamlDB.load(player);
    }

    @EventHandler
    public void on(@NotNull PlayerQuitEvent e) {
        Player player = e.getPlayer();
        IDataBase yamlDB = new YamlData();
        // Saving reads the DataManager entry that the join handler's load stored.
        yamlDB.save(player);
    }

}
