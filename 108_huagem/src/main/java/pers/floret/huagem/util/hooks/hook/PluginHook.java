/*
 * Looks up a named plugin through the Bukkit plugin manager, checks its version against a spec
 * with VersionUtil, and logs the outcome to the console. load fills in enable and versionInto10,
 * then returns this, so a hook can be built and loaded in one expression. Before load runs,
 * isEnable reads false and getVersionInto10 reads 0.
 */
package pers.floret.huagem.util.hooks.hook;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import pers.floret.huagem.util.Strings;

public final class PluginHook {
    private final String name;
    private final String versions;
    private boolean enable = false;
    /**
     * Stays 0 when the plugin is absent, since load assigns it only after finding the plugin.
     */
    private double versionInto10;

    public PluginHook(String name, String versions) {
        this.name = name;
        this.versions = versions;
    }

    public PluginHook load() {
        PluginManager manager = Bukkit.getPluginManager();
        Plugin plugin = manager.getPlugin(name);
        // The local flag is copied to the field once at the end, so calling load again replaces
        // the earlier result.
        boolean enable = false;

        if (plugin == null) {
            msg(Strings.replace("§d║    §f> &3{0} &f已跳过兼容.", name));
        } else {
            String version = plugin.getDescription().getVersion();
            // Computed before the compatibility check, so getVersionInto10 returns a value even
            // for a plugin whose version the spec rejects.
            versionInto10 = VersionUtil.toVersionInto10(version);
            if (VersionUtil.isCompatible(version, versions)) {
                msg(Strings.replace("§d║    §f> &3{0} &6版本{1} &a已成功兼容.", name, version));
                enable = true;
            } else {
                msg(Strings.replace("§d║    §f> &3{0} &6版本{1} &6版本不兼容.", name, version));
            }
        }

        this.enable = enable;
        return this;
    }

    private void msg(String message) {
        Bukkit.getConsoleSender().sendMessage(Strings.colors(message));
    }

    public boolean isEnable() {
        return enable;
    }

    public double getVersionInto10() {
        return versionInto10;
    }
}
