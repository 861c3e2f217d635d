/*
 * Starts and stops the HuaGem plugin. On enable it records the shared instance, then stops early
 * and disables itself if required plugins are missing. Otherwise it loads the config, picks the
 * attribute helper (AttributePlus before SX-Attribute, else the built-in one) and wires the huagem
 * command. It then registers the listeners, runs the helper setups and loads data for players
 * already online. On disable it saves each online player's data the same way, so a reload keeps
 * it.
 */
package pers.floret.huagem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import pers.floret.huagem.api.HuaGemApi;
import pers.floret.huagem.command.MainCmd;
import pers.floret.huagem.config.Config;
import pers.floret.huagem.database.YamlData;
import pers.floret.huagem.handler.PlayerHandler;
import pers.floret.huagem.handler.action.DefaultHandler;
import pers.floret.huagem.handler.attribute.AttributeHandler;
import pers.floret.huagem.handler.gui.ClickHandler;
import pers.floret.huagem.handler.mythicmobs.MythicHandler;
import pers.floret.huagem.util.LoggerUtil;
import pers.floret.huagem.util.hooks.AttributeHelper;
import pers.floret.huagem.util.hooks.AttributePlusHelper;
import pers.floret.huagem.util.hooks.CoreHelper;
import pers.floret.huagem.util.hooks.DefaultAttributeHelper;
import pers.floret.huagem.util.hooks.MMHelper;
import pers.floret.huagem.util.hooks.PapiHelper;
import pers.floret.huagem.util.hooks.SXAttributeHelper;
import pers.floret.huagem.util.hooks.VaultHelper;
import pers.floret.huagem.util.hooks.hook.HookHelper;

/**
 * 插件主类：加载钩子、配置、命令与监听器
 */
public class HuaGem extends JavaPlugin {

    /**
     * Set at the start of onEnable; get() returns null before that.
     */
    private static HuaGem instance;
    private final HuaGemApi api = new HuaGemApi();
    private AttributeHelper attributeHelper;

    public static HuaGem get() {
        return instance;
    }

    /**
     * Hooks load first, since the configs and the helpers read them. Players already online (a
     * reload) get their data loaded as on join.
     */
    @Override
    public void onEnable() {
        instance = this;
        LoggerUtil.logger("§d╔══════════════ §a开始加载插件钩子 §d══════════════");
        if (!HookHelper.initPluginHooks()) {
            LoggerUtil.logger("§d║ §c缺少前置插件, 插件已关闭.");
            Bukkit.getPluginManager().disablePlugin(this);
            // Without this return the rest of onEnable would run on a plugin that is already
            // disabled.
            return;
        }
        Config.get().load();
        // Only one helper is used; when both attribute plugins are hooked, AttributePlus wins.
        attributeHelper = HookHelper.attributePlusHook.isEnable() ? new AttributePlusHelper()
                : HookHelper.sxAttributeHook.isEnable() ? new SXAttributeHelper() : new DefaultAttributeHelper();
        MainCmd mainCmd = new MainCmd();
        // The command must be declared in plugin.yml, or getCommand returns null here.
        getCommand("huagem").setExecutor(mainCmd);
        getCommand("huagem").setTabCompleter(mainCmd);
        registerListener(new PlayerHandler());
        registerListener(new ClickHandler());
        registerListener(new AttributeHandler());
        registerListener(new DefaultHandler());
        if (HookHelper.mythicMobsHook.isEnable()) {
            // Registered only when the MythicMobs hook is on.
            registerListener(new MythicHandler());
        }
        CoreHelper.setup();
        VaultHelper.setup();
        PapiHelper.setup();
        MMHelper.setup();
        for (Player player : Bukkit.getOnlinePlayers()) {
            new YamlData().load(player);
        }
        LoggerUtil.logger("§d╚══════════════ §aHuaGem " + getDescription().getVersion() + " 加载完成 §d══════════════");
    }

    @Override
    public void onDisable() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Uses a fresh YamlData for each player, as onEnable does when loading.
            new YamlData().save(player);
        }
    }

    public void registerListener(Listener listener) {
        getServer().getPluginManager().registerEvents(listener, this);
    }

    public AttributeHelper getAttributeHelper() {
        return attributeHelper;
    }

    public HuaGemApi getApi() {
        return api;
    }
}
