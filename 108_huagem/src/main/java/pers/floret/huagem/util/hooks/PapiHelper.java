/*
 * Registers a PlaceholderAPI expansion under the identifier "hl" when the PlaceholderAPI hook is
 * enabled. It reports this plugin's own name and version, both taken from its plugin description.
 */
package pers.floret.huagem.util.hooks;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.util.hooks.hook.HookHelper;

public class PapiHelper extends PlaceholderExpansion {
    public static void setup() {
        if (HookHelper.papiHook.isEnable()) {
            new PapiHelper().register();
        }
    }

    @Override
    public @NotNull String getAuthor() {
        return "plugin-dev";
    }

    @Override
    public @NotNull String getIdentifier() {
        return "hl";
    }

    @Override
    public @NotNull String getVersion() {
        return HuaGem.get().getDescription().getVersion();
    }

    @Override
    public String getRequiredPlugin() {
        return HuaGem.get().getDescription().getName();
    }

    @Override
    public boolean canRegister() {
        // Registration is refused unless a plugin with this plugin's own name, as given by
        // getRequiredPlugin, is loaded.
        return Bukkit.getPluginManager().getPlugin(getRequiredPlugin()) != null;
    }

    @Override
    public String onPlaceholderRequest(Player player, @NotNull String params) {
        // Returns null for every params value, so this expansion resolves no placeholder text.
        return null;
    }
}
