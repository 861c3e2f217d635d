/*
 * Handles the player events that drive the sign system: choosing a sign block while a sign is
 * being set up, turning right-clicks on registered signs into teleports, and telling operators
 * about updates or an unknown server version when they join. Setup is shared through static fields
 * on SetSignCommand, and registered signs and settings are read from the static state on
 * ServerSign. A right-click passes a chain of state, whitelist and ban checks; each rejection
 * plays a sound and sends a configured message, each controlled by a settings switch. A teleport
 * also needs the shared cooldown to have passed.
 */
package de.galsatia.signs;

import de.galsatia.signs.commands.SetSignCommand;
import de.galsatia.signs.language.LanguageManager;
import de.galsatia.signs.utils.SignState;
import de.galsatia.signs.utils.TimeHelper;
import de.galsatia.signs.utils.Updater;
import de.galsatia.signs.utils.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.WorldLoadEvent;

public class MainListener
  implements Listener
{
  /**
   * During setup, the setup player's block break chooses the sign. It runs only when
   * SetSignCommand.setupPlayer is set and the breaker has the same name; other players break
   * blocks normally.
   */
  @EventHandler
  public void onBlockBreak(BlockBreakEvent e)
  {
    Block b = e.getBlock();

    // A null setup player means no setup is running, so every break passes through unchanged.
    if (SetSignCommand.setupPlayer == null)
    {
      return;
    }

    if ((SetSignCommand.setupPlayer.getName() != null) && (SetSignCommand.setupPlayer.getName().equals(e.getPlayer().getName())))
    {
      if (SetSignCommand.setupPlayer.getName().equals(e.getPlayer().getName()))
      {
        // Cancelled before the sign check, so the setup player cannot destroy any block, sign or
        // not, while setup runs.
        e.setCancelled(true);

        if (!Utils.isSign(b))
        {
          e.getPlayer().sendMessage(ServerSign.prefix + LanguageManager.getMessage("breakSign"));

          return;
        }

        org.bukkit.block.Sign sign = (org.bukkit.block.Sign)b.getState();

        // A location can hold only one registered sign; the sign block is not stored if any sign
        // in ServerSign.signs already uses it.
        if (isSignInUse(sign))
        {
          e.getPlayer().sendMessage(ServerSign.prefix + LanguageManager.getMessage("signInUse"));

          return;
        }

        // Storing the block and raising confirmSetup hand the next setup step back to
        // SetSignCommand, which reads these static fields.
        SetSignCommand.pendingSign.setSignBlock(sign);

        SetSignCommand.confirmSetup = true;

        e.getPlayer().sendMessage(ServerSign.prefix + LanguageManager.getMessage("goToStart"));
      }
    }
  }

  /**
   * Linear scan that compares block locations, not sign objects, so a fresh BlockState for the
   * same block still matches.
   */
  private boolean isSignInUse(org.bukkit.block.Sign sign)
  {
    for (Sign signs : ServerSign.signs)
    {
      if (signs.getSignBlock().getLocation().equals(sign.getLocation()))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * One cooldown for the whole listener, so a teleport by any player on any sign restarts the wait
   * for everyone.
   */
  private TimeHelper cooldown = new TimeHelper();
  private ArrayList<Player> recentPlayers = new ArrayList<>();

  /**
   * Only right-clicks on blocks count. The clicked block is matched by location against every
   * registered sign, and for a match the checks run in order: loading, maintenance, full, offline,
   * in-game, whitelist, then bans.
   */
  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent e)
  {
    if (e.getAction() == Action.RIGHT_CLICK_BLOCK)
    {
      Block b = e.getClickedBlock();
      final Player p = e.getPlayer();

      if (!Utils.isSign(b))
      {
        return;
      }

      for (Sign all : ServerSign.signs)
      {
        if (all.getSignBlock().getLocation().equals(b.getLocation()))
        {
          // Removes p from recentPlayers 10 ticks after each click on a registered sign.
          Bukkit.getScheduler().runTaskLater(ServerSign.instance, new Runnable()
          {
            @Override
            public void run()
            {
              MainListener.this.recentPlayers.remove(p);
            }
          }, 10L);

          // A sign whose alwaysState is Online is still joinable while loading; the teleport
          // condition below admits that same case.
          if ((all.getState2() == SignState.Load) && (all.alwaysState != SignState.Online))
          {
            if (ServerSign.settingsConfig.getBoolean("PlaySignSound"))
            {
              playSound(p);
            }

            if (ServerSign.settingsConfig.getBoolean("SendErrorMessage"))
            {
              p.sendMessage(ServerSign.prefix + ChatColor.translateAlternateColorCodes('&', ServerSign.settingsConfig.getString("ServerLoading")));
            }

            return;
          }

          // In maintenance only whitelisted names get past this check; whitelist entries are
          // compared with p.getName().
          if ((all.getState2() == SignState.Wartungen) && (!all.whitelist.contains(p.getName())))
          {
            if (ServerSign.settingsConfig.getBoolean("PlaySignSound"))
            {
              playSound(p);
            }

            if (ServerSign.settingsConfig.getBoolean("SendErrorMessage"))
            {
              p.sendMessage(ServerSign.prefix + ChatColor.translateAlternateColorCodes('&', ServerSign.settingsConfig.getString("ServerWartung")));
            }

            return;
          }

          if (all.getState2() == SignState.Full)
          {
            if (ServerSign.settingsConfig.getBoolean("PlaySignSound"))
            {
              playSound(p);
            }

            if (ServerSign.settingsConfig.getBoolean("SendErrorMessage"))
            {
              p.sendMessage(ServerSign.prefix + ChatColor.translateAlternateColorCodes('&', ServerSign.settingsConfig.getString("ServerFull")));
            }

            return;
          }

          if (all.getState2() == SignState.Offline)
          {
            if (ServerSign.settingsConfig.getBoolean("PlaySignSound"))
            {
              playSound(p);
            }

            if (ServerSign.settingsConfig.getBoolean("SendErrorMessage"))
            {
              p.sendMessage(ServerSign.prefix + ChatColor.translateAlternateColorCodes('&', ServerSign.settingsConfig.getString("ServerOffline")));
            }

            return;
          }

          if (all.getState2() == SignState.Ingame)
          {
            if (ServerSign.settingsConfig.getBoolean("PlaySignSound"))
            {
              playSound(p);
            }

            if (ServerSign.settingsConfig.getBoolean("SendErrorMessage"))
            {
              p.sendMessage(ServerSign.prefix + ChatColor.translateAlternateColorCodes('&', ServerSign.settingsConfig.getString("ServerIngame")));
            }

            return;
          }

          // Reached only for states not rejected above. In maintenance a non-whitelisted player
          // has already returned, so this branch rejects non-whitelisted players in the remaining
          // states.
          if (all.isWhitelist)
          {
            if (!all.whitelist.contains(p.getName()))
            {
              if (all.getState2() != SignState.Wartungen)
              {
                if (ServerSign.settingsConfig.getBoolean("PlaySignSound"))
                {
                  playSound(p);
                }

                if (ServerSign.settingsConfig.getBoolean("SendErrorMessage"))
                {
                  p.sendMessage(ServerSign.prefix + ChatColor.translateAlternateColorCodes('&', ServerSign.settingsConfig.getString("ServerNoPermission")));
                }

                return;
              }
            }
          }

          try
          {
            // Bans are kept per sign and player under the key signName.playerName, holding an
            // expiry time in milliseconds; a ban for player Alex on sign Lobby lives at
            // Lobby.Alex.
            if (ServerSign.bannedPlayersConfig.get(all.getSignName() + "." + p.getName()) != null)
            {
              // Still banned while the stored time is at or after now: with expiry 1000 and now
              // 999 the click is rejected.
              if (ServerSign.bannedPlayersConfig.getLong(all.getSignName() + "." + p.getName()) >= System.currentTimeMillis())
              {
                long time = ServerSign.bannedPlayersConfig.getLong(all.getSignName() + "." + p.getName());
                Date date = new Date(time);
                String entbanntDatum = new SimpleDateFormat("dd.MM.yyyy").format(date);
                String entbanntZeit = new SimpleDateFormat("HH:mm").format(date);
                String msg = ServerSign.settingsConfig.getString("ServerKick");

                if (ServerSign.settingsConfig.getBoolean("SendErrorMessage"))
                {
                  p.sendMessage(ServerSign.prefix + ChatColor.translateAlternateColorCodes('&', msg));
                }

                if (ServerSign.settingsConfig.getBoolean("PlaySignSound"))
                {
                  playSound(p);
                }

                return;
              }

              // An expired ban is deleted and the file saved at once, so the teleport condition
              // below sees no entry and lets the player through.
              ServerSign.bannedPlayersConfig.set(all.getSignName() + "." + p.getName(), null);

              try
              {
                ServerSign.bannedPlayersConfig.save(ServerSign.bannedPlayersFile);
              }
              catch (IOException e1)
              {
                e1.printStackTrace();
              }
            }
          }
          catch (Exception e1)
          {
            e1.printStackTrace();
          }

          // A teleport requires state Online (or a state the checks above let through) and no
          // remaining ban entry for this sign and player.
          if (((all.isWhitelist) && (!all.whitelist.contains(p.getName()))) || (((all.getState2() == SignState.Online) || (all.getState2() == SignState.Wartungen) || ((all.getState2() == SignState.Load) && (all.alwaysState == SignState.Online))) && (ServerSign.bannedPlayersConfig.get(all.getSignName() + "." + p.getName()) == null)))
          {
            // JoinDelay defaults to 5 when the setting is absent; a set value of 0 makes the
            // cooldown check below use 0.
            int delay = 5;

            if (ServerSign.settingsConfig.get("JoinDelay") != null)
            {
              delay = ServerSign.settingsConfig.getInt("JoinDelay");
            }

            // The delay is multiplied by 500, so the default 5 asks hasReached about 2500; reset
            // after the teleport starts the wait again.
            if (cooldown.hasReached(delay * 500L))
            {
              p.teleport(all.getLocation());

              for (Player allp : Bukkit.getOnlinePlayers())
              {
                // The join message goes only to players in the destination's world, and only for
                // signs marked isGame.
                if ((all.isGame) && (allp.getWorld().getName().equals(all.getLocation().getWorld().getName())))
                {
                  allp.sendMessage(ServerSign.prefix + "§a-> §e" + p.getName() + LanguageManager.getMessage("joinMSG"));
                }
              }

              cooldown.reset();
            }
          }
        }
      }
    }
  }

  /**
   * Picks the anvil-break sound name by the detected version string, since 1.8 uses ANVIL_BREAK
   * and the later versions listed use BLOCK_ANVIL_BREAK. Sound.valueOf throws for an unknown name,
   * and the catch turns that into a console line.
   */
  public void playSound(Player p)
  {
    try
    {
      // A null mcVersion throws here, so the catch prints the same console message as an unmatched
      // version.
      if ((ServerSign.mcVersion.contains("1.8")) || (ServerSign.mcVersion.equals("1.8")))
      {
        p.playSound(p.getLocation(), Sound.valueOf("ANVIL_BREAK"), 2.0F, 3.0F);
      }
      else if ((ServerSign.mcVersion.contains("1.9")) || (ServerSign.mcVersion.equals("1.9")))
      {
        p.playSound(p.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), 2.0F, 3.0F);
      }
      else if ((ServerSign.mcVersion.contains("1.10")) || (ServerSign.mcVersion.equals("1.10")))
      {
        p.playSound(p.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), 2.0F, 3.0F);
      }
      else if ((ServerSign.mcVersion.contains("1.11")) || (ServerSign.mcVersion.equals("1.11")))
      {
        p.playSound(p.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), 2.0F, 3.0F);
      }
      else if ((ServerSign.mcVersion.contains("1.12")) || (ServerSign.mcVersion.equals("1.12")))
      {
        p.playSound(p.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), 2.0F, 3.0F);
      }
      else if ((ServerSign.mcVersion.contains("1.13")) || (ServerSign.mcVersion.equals("1.13")))
      {
        p.playSound(p.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), 2.0F, 3.0F);
      }
      else if ((ServerSign.mcVersion.contains("1.14")) || (ServerSign.mcVersion.equals("1.14")))
      {
        p.playSound(p.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), 2.0F, 3.0F);
      }
      else if ((ServerSign.mcVersion.contains("1.15")) || (ServerSign.mcVersion.equals("1.15")))
      {
        p.playSound(p.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), 2.0F, 3.0F);
      }
      else
      {
        System.out.println("[ServerSigns] Can not play Sound!");
      }
    }
    catch (Exception e)
    {
      System.out.println("[ServerSigns] Can not play Sound!");
    }
  }

  /**
   * Only operators are told about an available update or an undetected version; a failed update
   * check is only logged.
   */
  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent e)
  {
    if (e.getPlayer().isOp())
    {
      try
      {
        if (Updater.isUpdateAvailable())
        {
          e.getPlayer().sendMessage(ServerSign.prefix + LanguageManager.getMessage("updateFind"));
        }
      }
      catch (Exception e1)
      {
        e1.printStackTrace();
      }

      // mcVersion is null only when onEnable matched no known version string.
      if (ServerSign.mcVersion == null)
      {
        e.getPlayer().sendMessage(ServerSign.prefix + LanguageManager.getMessage("errorVersion"));
        e.getPlayer().sendMessage(ServerSign.prefix + LanguageManager.getMessage("errorVersion2"));
      }
    }
  }

  /**
   * Registered with no body, so player movement and world loading trigger nothing.
   */
  @EventHandler
  public void onPlayerMove(PlayerMoveEvent e)
  {
  }

  @EventHandler
  public void onWorldLoad(WorldLoadEvent e)
  {
  }
}
