package pers.floret.huagem.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import pers.floret.huagem.runtime.setting.GemManager;

/**
 * 命令补全
 */
public final class TabComplete {

    private TabComplete() {
    }

    /**
     * The candidates for the argument being typed: the sub-commands first, then the GUI names for
     * open and the gem keys for give; later arguments get the online players.
     */
    public static List<String> getTabList(String[] args, String cmdName) {
        if (args.length == 1) {
            return new ArrayList<>(Arrays.asList("reload", "open", "give"));
        }
        if (args.length == 2 && args[0].equals("open")) {
            return new ArrayList<>(Arrays.asList("absorb", "remove"));
        }
        if (args.length == 2 && args[0].equals("give")) {
            return new ArrayList<>(GemManager.get().getGemKeys());
        }
        List<String> players = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            players.add(player.getName());
        }
        return players;
    }

    /**
     * The candidates that start with what has been typed of the last argument.
     */
    public static List<String> getCompleteList(String[] args, List<String> list) {
        String typed = args[args.length - 1].toLowerCase();
        List<String> complete = new ArrayList<>();
        for (String candidate : list) {
            if (candidate.toLowerCase().startsWith(typed)) {
                complete.add(candidate);
            }
        }
        return complete;
    }
}
