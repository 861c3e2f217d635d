// Stand-in for the MythicMobs 4 plug-in's API (not served): only the members this project calls.
package io.lumine.xikage.mythicmobs;

import io.lumine.xikage.mythicmobs.api.bukkit.BukkitAPIHelper;
import io.lumine.xikage.mythicmobs.items.ItemManager;

public final class MythicMobs {
    private static final MythicMobs INSTANCE = new MythicMobs();
    private final ItemManager itemManager = new ItemManager();
    private final BukkitAPIHelper apiHelper = new BukkitAPIHelper();

    public static MythicMobs inst() {
        return INSTANCE;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public BukkitAPIHelper getAPIHelper() {
        return apiHelper;
    }
}
