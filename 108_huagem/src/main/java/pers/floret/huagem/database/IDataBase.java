package pers.floret.huagem.database;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Storage for per-player data. load runs on join and save runs on quit.
 */
public interface IDataBase {
    /**
     * 载入玩家数据
     *
     * @param player 玩家
     */
    void load(Player player);

    /**
     * 保存玩家数据
     *
     * @param player 玩家
     */
    void save(@NotNull Player player);
}
