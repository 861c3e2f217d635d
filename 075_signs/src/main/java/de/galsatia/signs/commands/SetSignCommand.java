/*
 * Runs the two-step /setsign setup. A first call with four arguments validates them and parks a
 * Sign, with no location or block, in static fields, setting awaitingSignClick. A later call while
 * confirmSetup is true completes the parked sign with the player's position as its target, saves
 * it and lists it. confirmSetup is never set to true in this class.
 */
package de.galsatia.signs.commands;

import de.galsatia.signs.ServerSign;
import de.galsatia.signs.Sign;
import de.galsatia.signs.language.LanguageManager;
import de.galsatia.signs.utils.SignState;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSignCommand implements CommandExecutor {
	
	 /**
	  * Static, so all players share one setup in progress; a new first call replaces any pending
	  * sign.
	  */
	 public static boolean awaitingSignClick = false;
	 public static boolean confirmSetup = false;
	 public static Sign pendingSign = null;
	 public static Player setupPlayer = null;

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		String prefix = ServerSign.prefix;
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			if(p.hasPermission("sign.setsigncmd")) {

			if (ServerSign.mcVersion == null) {
				p.sendMessage(prefix + LanguageManager.getMessage("errorVersion"));
				p.sendMessage(prefix + LanguageManager.getMessage("errorVersion2"));
			} else {
			  	  // The confirm path ignores args entirely.
			  	  if (confirmSetup) {
			  		  if (pendingSign == null || pendingSign == null) {
			  			  p.sendMessage(prefix + LanguageManager.getMessage("setSignError"));
			  			  confirmSetup = false;
			  			  return false;
			  		  }
			  		  // The target is wherever the player stands when confirming, not where the
			  		  // sign is.
			  		  pendingSign.setLocation(p.getLocation());
			  		  pendingSign.setToWorld(p.getWorld().getName());
			  		  pendingSign.setState(SignState.Load);
			  			  
			  		  pendingSign.saveToConfig();
			  		  
			  		  p.sendMessage(prefix + LanguageManager.getMessage("setUpDone"));
			  		  
			  		  // Listing happens after saving, so signId still comes from the list size at
			  		  // construction.
			  		  ServerSign.signs.add(pendingSign);
			  		  
			  		  pendingSign = null;
			  		  confirmSetup = false;
			  		  awaitingSignClick = false;
			  		  setupPlayer = null;

			
			  		  return false;
			  		  }
			  	  	  
			  	  // args[0] is the sign name, args[1] the group, args[2] the server name shown on
			  	  // the sign, and args[3] the capacity.
			  	  if (args.length < 4) {
			  		  p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/setsign <Name> <Modi> <LobbyName> <MaxPlayers>");
			  		  return false;
			  	  }
			  	  
			  	if(!ServerSign.signs.isEmpty()) {
			  	  for (Sign sings : ServerSign.signs) {
			  		  
			  		  if (sings.getSignName().equals(args[0])) {
			  			p.sendMessage(prefix + LanguageManager.getMessage("nameIsAlreadyUse"));
			  			  return false;
			  		  }
			  	  }
			  	}

			  	  
			  	  int maxPlayers;
			  	  try {
			  		  // A non-numeric capacity such as "ten" gets the usage message and no sign is
			  		  // created.
			  		  maxPlayers = Integer.parseInt(args[3]);
			  	  } catch (NumberFormatException e) {
			  		  p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/setsign <Name> <Modi> <LobbyName> <MaxPlayers>");
			  		  return false;
			  	  }
			  	  // A null toWorld keeps updateSign idle and a null signloc skips the block checks
			  	  // until setup completes.
			  	  Sign sign = new Sign(args[0], args[2], p.getWorld().getName(), null,
			  			  SignState.Offline, null, null, maxPlayers, args[1]);
			  	  
			  	  pendingSign = sign;
			  	  setupPlayer = p;
			  	  
			  	  awaitingSignClick = true;
			  	  confirmSetup = false;

			  	  
			  	  p.sendMessage(prefix + LanguageManager.getMessage("breakSign"));

				

			}
		}	else {
			p.sendMessage(ServerSign.prefix + ChatColor.translateAlternateColorCodes('&',
						ServerSign.settingsConfig.getString("NoPerms")));
		}

		}else{
			Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("onlyForPlayer"));
			return false;
		}
		
		// Every path returns false.
		return false;
	}

}
