/*
 * Plugin entry point that keeps the shared static state for registered signs, sign and ban
 * storage, settings, chat prefix and detected version. On enable it registers the event listener
 * and commands, detects the server version and starts a repeating task that updates every sign. It
 * writes default settings on first start, restores settings from settingsSave.yml when that file
 * exists, then loads the language and the stored signs. On disable every sign is set offline.
 */
package de.galsatia.signs;

import de.galsatia.signs.commands.LeaveCommand;
import de.galsatia.signs.commands.SetSignCommand;
import de.galsatia.signs.commands.SignCommand;
import de.galsatia.signs.language.LanguageManager;
import de.galsatia.signs.utils.SignState;
import de.galsatia.signs.utils.Updater;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerSign
  extends JavaPlugin
{
  /**
   * In-memory list of registered signs, read by the listener, the update task and getSign;
   * onEnable fills it from Sign.loadSigns.
   */
  public static ArrayList<Sign> signs = new ArrayList<>();
  public static ServerSign instance;
  public static File signsFile = new File("plugins/ServerSigns/Signs.yml");
  /**
   * These configs load when the class initialises, before onEnable runs, so a missing file gives
   * an empty configuration.
   */
  public static FileConfiguration signsConfig = YamlConfiguration.loadConfiguration(signsFile);
  public static File bannedPlayersFile = new File("plugins/ServerSigns/BannedPlayers.yml");
  public static FileConfiguration bannedPlayersConfig = YamlConfiguration.loadConfiguration(bannedPlayersFile);
  public static File settingsFile = new File("plugins/ServerSigns/settings.yml");
  public static YamlConfiguration settingsConfig = YamlConfiguration.loadConfiguration(settingsFile);
  /**
   * Replaced in onEnable by the translated Prefix setting.
   */
  public static String prefix = "§8[§9ServerSigns§8]§7";
  public static double pluginVersion = 1.4D;
  /**
   * Starts as 1.8, is kept when onEnable finds 1.8, is replaced for 1.9 to 1.13, and becomes null
   * when nothing matches.
   */
  public static String mcVersion = "1.8";

  public void onEnable()
  {
    instance = this;

    if (!signsFile.exists())
    {
      Bukkit.getConsoleSender().sendMessage("[ServerSigns] §cNo Signs detected!");
    }

    Bukkit.getPluginManager().registerEvents(new MainListener(), instance);

    // Matched against the "(MC: x.y" part of the server version string; the first matching branch
    // sets mcVersion.
    if (Bukkit.getVersion().contains("(MC: 1.9"))
    {
      System.out.println("[ServerSigns] Version 1.9 detected!");

      mcVersion = "1.9";
    }
    else if (Bukkit.getVersion().contains("(MC: 1.10"))
    {
      System.out.println("[ServerSigns] Version 1.10 detected!");

      mcVersion = "1.10";
    }
    else if (Bukkit.getVersion().contains("(MC: 1.11"))
    {
      System.out.println("[ServerSigns] Version 1.11 detected!");

      mcVersion = "1.11";
    }
    else if (Bukkit.getVersion().contains("(MC: 1.12"))
    {
      System.out.println("[ServerSigns] Version 1.12 detected!");

      mcVersion = "1.12";
    }
    else if (Bukkit.getVersion().contains("(MC: 1.13"))
    {
      System.out.println("[ServerSigns] Version 1.13 detected!");

      mcVersion = "1.13";
    }
    else if (Bukkit.getVersion().contains("(MC: 1.8"))
    {
      System.out.println("[ServerSigns] Version 1.8 detected!");
    }
    else
    {
      System.out.println("[ServerSigns] Version not detected! Please check the version is compartible!");

      mcVersion = null;
    }

    getCommand("setsign").setExecutor(new SetSignCommand());
    getCommand("sign").setExecutor(new SignCommand());
    getCommand("leave").setExecutor(new LeaveCommand());
    getCommand("l").setExecutor(new LeaveCommand());
    getCommand("lobby").setExecutor(new LeaveCommand());

    // Runs on the main thread from tick 0 and then every 11 ticks, so each sign's updateSign runs
    // about twice a second.
    Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
    {
      @Override
      public void run()
      {
        for (Sign sign : signs)
        {
          sign.updateSign();
        }
      }
    }
    , 0L, 11L);

    // Defaults are written only when settings.yml is missing. English is loaded first so the
    // firstStart and errorConfig messages can be shown before the configured language loads.
    if (!settingsFile.exists())
    {
      LanguageManager.loadLanguage("EN");

      settingsConfig.options().copyDefaults(false);

      settingsConfig.set("Language", "English");
      settingsConfig.set("Prefix", "&8[&9ServerSigns&8]&7");
      settingsConfig.set("NoPerms", "&cDu hast dafuar keine Rechte!");
      settingsConfig.set("JoinDelay", Integer.valueOf("5"));

      settingsConfig.set("SendErrorMessage", true);
      settingsConfig.set("ServerLoading", "&cDie Welt restartet noch!");
      settingsConfig.set("ServerWartung", "&cDie Welt ist noch in der Wartung!");
      settingsConfig.set("ServerOffline", "&cDie Welt ist Offline!");
      settingsConfig.set("ServerIngame", "&cDie Welt ist Ingame!");
      settingsConfig.set("ServerFull", "&cDer Server ist voll!");
      settingsConfig.set("ServerKick", "&cDu bist auf diesem Server ausgeschlossen!");
      settingsConfig.set("ServerNoPermission", "&cDu hast dafuar keine Rechte!");
      settingsConfig.set("PlaySignSound", true);

      try
      {
        settingsConfig.save(settingsFile);

        Bukkit.getConsoleSender().sendMessage(LanguageManager.getMessage("firstStart"));
      }
      catch (IOException e)
      {
        Bukkit.getConsoleSender().sendMessage(LanguageManager.getMessage("errorConfig") + e.getMessage());
      }
    }

    // Deletes plugins/Updater.jar if present.
    Path path = Paths.get("plugins/Updater.jar", new String[0]);
    Path save = Paths.get("plugins/ServerSigns/settingsSave.yml", new String[0]);

    if (Files.exists(path))
    {
      File file = new File("plugins/Updater.jar");
      file.delete();
    }

    // When settingsSave.yml exists, its values are copied into the settings, the file is deleted,
    // and the settings are saved, so the restore happens once.
    if (Files.exists(save))
    {
      File settings = new File("plugins/ServerSigns/settingsSave.yml");
      YamlConfiguration saveCfg = YamlConfiguration.loadConfiguration(settings);

      settingsConfig.set("Language", saveCfg.getString("Language"));
      settingsConfig.set("Prefix", saveCfg.getString("Prefix"));
      settingsConfig.set("NoPerms", saveCfg.getString("NoPerms"));
      settingsConfig.set("SendErrorMessage", saveCfg.getBoolean("SendErrorMessage"));
      settingsConfig.set("ServerLoading", saveCfg.getString("ServerLoading"));
      settingsConfig.set("ServerWartung", saveCfg.getString("ServerWartung"));
      settingsConfig.set("ServerOffline", saveCfg.getString("ServerOffline"));
      settingsConfig.set("ServerIngame", saveCfg.getString("ServerIngame"));
      settingsConfig.set("ServerFull", saveCfg.getString("ServerFull"));
      settingsConfig.set("ServerKick", saveCfg.getString("ServerKick"));
      settingsConfig.set("ServerNoPermission", saveCfg.getString("ServerNoPermission"));
      settingsConfig.set("PlaySignSound", saveCfg.getBoolean("PlaySignSound"));
      settingsConfig.set("JoinDelay", saveCfg.getInt("JoinDelay"));

      settings.delete();

      reloadSettings();
      try
      {
        settingsConfig.save(settingsFile);
      }
      catch (IOException e)
      {
        Bukkit.getConsoleSender().sendMessage(LanguageManager.getMessage("errorConfig") + e.getMessage());
      }
    }

    // Must come after the default and restore steps so a newly written or restored Prefix is used.
    prefix = ChatColor.translateAlternateColorCodes('&', settingsConfig.getString("Prefix"));

    Updater.checkForUpdates();
    LanguageManager.loadLanguage(settingsConfig.getString("Language"));
    try
    {
      // Stops at the first null entry. Duplicates are skipped using Sign.equals. Any exception
      // is logged and stops sign loading.
      for (Sign signs : Sign.loadSigns())
      {
        if (signs == null)
        {
          break;
        }

        if (!ServerSign.signs.contains(signs))
        {
          ServerSign.signs.add(signs);
        }
      }
    }
    catch (Exception e)
    {
      getLogger().severe("Could not load signs: " + e);
    }
  }

  /**
   * Sets every loaded sign to Offline; with no signs there is nothing to do.
   */
  public void onDisable()
  {
    if (!signs.isEmpty())
    {
      for (Sign signs : signs)
      {
        signs.setState(SignState.Offline);
      }
    }
  }

  /**
   * Returns the first sign whose name equals the argument exactly, or null when none matches.
   */
  public static Sign getSign(String name)
  {
    for (Sign signs : signs)
    {
      if (signs.getSignName().equals(name))
      {
        return signs;
      }
    }

    return null;
  }

  /**
   * Blanks all four lines on the given block state.
   */
  public static void clearSign(org.bukkit.block.Sign sign)
  {
    sign.setLine(0, "");
    sign.setLine(1, "");
    sign.setLine(2, "");
    sign.setLine(3, "");
  }

  public static FileConfiguration getSignsConfig()
  {
    return signsConfig;
  }

  /**
   * Looks the plugin up by the name ServerSigns and reloads its Bukkit default config, which is a
   * separate object from settingsConfig.
   */
  public static void reloadSettings()
  {
    Bukkit.getPluginManager().getPlugin("ServerSigns").getConfig();
    Bukkit.getPluginManager().getPlugin("ServerSigns").reloadConfig();
  }
}
