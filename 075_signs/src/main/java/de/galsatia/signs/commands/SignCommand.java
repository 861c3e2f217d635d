/*
 * Handles the /sign command for players and the console. onCommand checks the sender type, the
 * sign.signcmd permission for players and whether ServerSign.mcVersion is set, then dispatches on
 * the first argument to one handler per subcommand. Most handlers take the player, the full
 * argument array and an isConsol flag, and keep two branches that mirror each other: one replies
 * to the player, the other to Bukkit's console sender. All handlers read and change static state
 * in ServerSign (the signs list, the banned-players config and its file) and find signs by name
 * through ServerSign.getSign. Reply texts come from LanguageManager and are prefixed with
 * ServerSign.prefix.
 */
package de.galsatia.signs.commands;

import de.galsatia.signs.ServerSign;
import de.galsatia.signs.Sign;
import de.galsatia.signs.language.LanguageManager;
import de.galsatia.signs.utils.SignState;
import de.galsatia.signs.utils.Updater;
import de.galsatia.signs.utils.Utils;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Implements Bukkit's CommandExecutor and keeps no fields of its own, so every handler works only
 * on static state in ServerSign, LanguageManager, Updater and the Sign objects it looks up.
 */
public class SignCommand implements CommandExecutor {

	/**
	 * Bukkit calls this for the command with args holding the words after the label. Players
	 * lacking sign.signcmd get only the NoPerms text. While ServerSign.mcVersion is null, update
	 * is the only subcommand that runs; anything else prints the version error and points at /sign
	 * update. Each path, including every dispatch, ends by returning false.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command,
						String label, String[] args) 
	{
		String prefix = ServerSign.prefix;
		
		if (sender instanceof Player) 
		{

			Player p = (Player)sender;
			if (p.hasPermission("sign.signcmd")) 
			{
				// The first three branches cover every case where args is empty or mcVersion is
				// null, so from the teleport branch on args[0] exists and mcVersion is set.
				if(args.length == 0 && ServerSign.mcVersion != null) 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse"));
					p.sendMessage(prefix + "§2/sign signs");	
					p.sendMessage(prefix + "§2/sign setstate");
					p.sendMessage(prefix + "§2/sign setalwaystate");
					p.sendMessage(prefix + "§2/sign whitelist");	
					p.sendMessage(prefix + "§2/sign setsize");	
					p.sendMessage(prefix + "§2/sign setGame");	
					p.sendMessage(prefix + "§2/sign teleport");	
					p.sendMessage(prefix + "§2/sign setBanned");	
					p.sendMessage(prefix + "§2/sign kick");
					p.sendMessage(prefix + "§2/sign update");
					p.sendMessage(prefix + "§2/sign language");
					return false;
				} 
				else if (ServerSign.mcVersion == null && args.length == 0) 
				{
					// Without a known version the usage list shrinks to the single update entry.
					p.sendMessage(prefix + LanguageManager.getMessage("errorVersion"));
					p.sendMessage(prefix + LanguageManager.getMessage("errorVersion2"));
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse"));
					p.sendMessage(prefix + "§2/sign update");

					return false;
				}
				else if (ServerSign.mcVersion == null && args.length != 0) 
				{
					// update is the one subcommand still dispatched while mcVersion is null.
					if (args[0].equalsIgnoreCase("update")) 
					{
						handleUpdate(p, args, false);

						return false;
					}
					p.sendMessage(prefix + LanguageManager.getMessage("errorVersion"));
					p.sendMessage(prefix + LanguageManager.getMessage("errorVersion2"));
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse"));
					p.sendMessage(prefix + "§2/sign update");

					return false;
				}
				else if (args[0].equalsIgnoreCase("teleport") || args[0].equalsIgnoreCase("tp")) 
				{
					handleTeleport(p, args);
				} 
				else if (args[0].equalsIgnoreCase("setstate")) 
				{
					// Player dispatches pass isConsol false, so each handler takes its player
					// branch and replies to p.
					handleSetState(p, args, false);
				} 
				else if(args[0].equalsIgnoreCase("signs")) 
				{
					handleSigns(p, args, false);
				} 
				else if(args[0].equalsIgnoreCase("whitelist")) 
				{
					handleWhitelist(p, args, false);
				}
				else if (args[0].equalsIgnoreCase("setalwaystate")) 
				{
					handleSetAlwaysState(p, args, false);
				} 
				else if (args[0].equalsIgnoreCase("setGame")) 
				{
					handleSetGame(p, args, false);
				} 
				else if (args[0].equalsIgnoreCase("setBanned")) 
				{
					handleSetBanned(p, args, false);
				} 
				else if (args[0].equalsIgnoreCase("setsize")) 
				{
					handleSetSize(p, args, false);
				}
				else if (args[0].equalsIgnoreCase("update")) 
				{
					handleUpdate(p, args, false);
				} 
				else if (args[0].equalsIgnoreCase("kick")) 
				{
					handleKick(p, args, false);
				}
				else if (args[0].equalsIgnoreCase("language")) 
				{
					handleLanguage(p, args, false);
				}
				else 
				{
					// An unrecognised first word only gets the syntax message; no handler runs.
					p.sendMessage(prefix + LanguageManager.getMessage("syntax"));
				}
			}
			else 
			{
				// NoPerms is read from settingsConfig and its & colour codes are turned into
				// section-sign codes before sending.
				p.sendMessage(ServerSign.prefix + ChatColor.translateAlternateColorCodes('&', ServerSign.settingsConfig.getString("NoPerms")));
			}
		} 
		else 
		{

			// Console path: no permission check is made, and handlers receive a null player with
			// isConsol true so they write to Bukkit's console sender instead.
			if(args.length == 0 && ServerSign.mcVersion == null) 
			{
				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("errorVersion"));
				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("errorVersion2"));
				return false;
			} 
			else if (ServerSign.mcVersion == null && args.length != 0) 
			{
				if (args[0].equalsIgnoreCase("update")) 
				{
					handleUpdate(null, args, true);
	
					return false;
				}
				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("errorVersion"));
				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("errorVersion2"));
				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse"));
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign update");

				return false;
			}
			else if(args.length == 0 && ServerSign.mcVersion != null) 
			{
				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse"));
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign signs");	
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign setstate");
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign setalwaystate");		
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign whitelist");
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign setsize");		
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign setGame");	
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign teleport");
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign setBanned");	
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign kick");
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign update");
				Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign language");
				return false;
			} 
			else if (args[0].equalsIgnoreCase("teleport") || args[0].equalsIgnoreCase("tp")) 
			{
				// Teleport has to move a Player, so the console only gets the onlyForPlayer text.
				Bukkit.getConsoleSender().sendMessage(LanguageManager.getMessage("onlyForPlayer"));
			} 
			else if (args[0].equalsIgnoreCase("setstate")) 
			{
				handleSetState(null, args, true);
			} 
			else if(args[0].equalsIgnoreCase("signs")) 
			{
				handleSigns(null, args, true);
			} 
			else if(args[0].equalsIgnoreCase("whitelist")) 
			{
				handleWhitelist(null, args, true);
			}
			else if (args[0].equalsIgnoreCase("setalwaystate")) 
			{
				handleSetAlwaysState(null, args, true);
			} 
			else if (args[0].equalsIgnoreCase("setGame")) 
			{
				handleSetGame(null, args, true);
			}
			else if (args[0].equalsIgnoreCase("setBanned")) 
			{
				handleSetBanned(null, args, true);
			}
			else if (args[0].equalsIgnoreCase("setsize")) {
					handleSetSize(null, args, true);
				}
			else if (args[0].equalsIgnoreCase("update")) 
			{
				handleUpdate(null, args, true);
			} 
			else if (args[0].equalsIgnoreCase("kick")) 
			{
				handleKick(null, args, true);
			}
			else if (args[0].equalsIgnoreCase("language")) 
			{
				handleLanguage(null, args, true);
			}
			else 
			{
				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("syntax"));
			}
		}

		return false;
	}

	/**
	 * Fills the %name% placeholder of the signNotFound text; String.replace swaps every
	 * occurrence, so for sign Lobby1 each %name% becomes Lobby1.
	 */
	public String getNotFoundMessage(String sign) 
	{
		return LanguageManager.getMessage("signNotFound").replace("%name%", sign);
	}

	/**
	 * Turns user text into a SignState, ignoring case. The three loading spellings are tested
	 * first and give Load; otherwise the first state from SignState.getStates() whose name()
	 * matches is returned, so "load" and "LOADING..." both give Load. Returns null for anything
	 * unmatched, and every caller in this class tests for null before using the result.
	 */
	private SignState parseSignState(String state) 
	{
		// "Loading" spellings all map to the Load state
		if (state.equalsIgnoreCase("Loading...") || state.equalsIgnoreCase("Loading") || state.equalsIgnoreCase("Load")) {
			return SignState.Load;
		}

		for(SignState state1 : SignState.getStates()) 
		{
			if(state1.name().equalsIgnoreCase(state)) 
			{
				return state1;
			}
		}

		return null;
	}


	/**
	 * Sets the current state of one named sign or of all signs. Forms: setstate list, setstate all
	 * <State>, setstate <Name> <State>. Example: /sign setstate Lobby1 loading gives args
	 * {setstate, Lobby1, loading}; length 3 passes the length check, parseSignState gives Load,
	 * and the sign named Lobby1 gets it. The words list and all are tested before any sign lookup,
	 * so they always act as subcommands rather than sign names.
	 */
	public boolean handleSetState(Player p, String[] args, boolean isConsol) 
	{
		String prefix = ServerSign.prefix;
		// The player branch runs when isConsol is false or a player is passed; otherwise the else
		// branch replies to the console. The other handlers use the same test.
		if (!isConsol || p != null) 
		{
			// args[0] is always the subcommand word, so length 1 means nothing followed setstate.
			if (args.length == 1) 
			{
				p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse"));
				p.sendMessage(prefix + "§c/sign setstate list");
				p.sendMessage(prefix + "§c/sign setstate <Name> <States>");
				p.sendMessage(prefix + "§c/sign setstate all <States>");
				return false;
			}

			if (args[1].equalsIgnoreCase("list")) 
			{
				// list only prints each state's display name; nothing changes.
				for (SignState state : SignState.getStates()) {

					p.sendMessage(prefix + state.getDisplayName());
				}
				return false;
			} 
			else 
			{
				if (args[1].equalsIgnoreCase("all"))
				{
					// all given without a state word gets the usage line for the all form.
					if (args.length <= 2) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setstate all <States>");
						return false;
					}
					// An unknown state word is answered with the display names of all valid states
					// rather than an error text.
					if (parseSignState(args[2]) == null) 
					{
						for (SignState state : SignState.getStates()) 
						{
							p.sendMessage(prefix + state.getDisplayName());
						}
						return false;
					}

					SignState pState = parseSignState(args[2]);
					// Every sign in ServerSign.signs receives the same parsed state.
					for (Sign signs : ServerSign.signs) 
					{
						signs.setState(pState);
					}

					// allSignsModes carries a %mode% placeholder, filled with the display name of
					// the chosen state.
					p.sendMessage(prefix + LanguageManager.getMessage("allSignsModes").replace("%mode%", parseSignState(args[2]).getDisplayName() ));
					return false;
				}

				if (args.length <= 2) 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setstate <Name> <States>");
					return false;
				}
				// The state is validated before the sign, so a bad state together with a missing
				// sign reports the state list, not not-found.
				if (parseSignState(args[2]) == null) 
				{
					for (SignState state : SignState.getStates()) 
					{
						p.sendMessage(prefix + state.getDisplayName());
					}

					return false;
				}

				if (ServerSign.getSign(args[1]) == null) 
				{
					p.sendMessage(prefix + getNotFoundMessage(args[1]));
					return false;
				}


				SignState pState = parseSignState(args[2]);
				Sign pSign = ServerSign.getSign(args[1]);
				// The state is applied to every entry of ServerSign.signs that equals the sign
				// returned by getSign.
				for (Sign signs : ServerSign.signs) 
				{
					if(signs.equals(pSign)) 
					{
						signs.setState(pState);
					}
				}

				p.sendMessage(prefix + LanguageManager.getMessage("signUpdatet"));
			}
		} 
		else 
		{
			// Console branch: same forms and checks, with replies going to the console sender.
			if (args.length == 1) 
			{
				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse"));
				Bukkit.getConsoleSender().sendMessage(prefix + "/sign setstate list");
				Bukkit.getConsoleSender().sendMessage(prefix + "§c/sign setstate <Name> <States>");
				Bukkit.getConsoleSender().sendMessage(prefix + "§c/sign setstate all <States>");
				return false;
			}

			if (args[1].equalsIgnoreCase("list")) 
			{
				for (SignState state : SignState.getStates()) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + state.getDisplayName());
				}
				return false;
			} 
			else 
			{
				if (args[1].equalsIgnoreCase("all")) 
				{
					if (args.length <= 2)
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setstate all <States>");
						return false;
					}
					// Here the valid case comes first and the state list is printed only when
					// parsing fails; the outcome matches the player branch.
					if (parseSignState(args[2]) != null) 
					{
						for (Sign signs : ServerSign.signs) 
							{
								signs.setState(parseSignState(args[2]));
							}

							Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("allSignsModes").replace("%mode%", parseSignState(args[2]).getDisplayName() ));
						return false;
					}

					for(SignState state : SignState.getStates()) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + state.getDisplayName());
					}

					return false;
				}

				if (args.length <= 2) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setstate <Name> <States>");
					return false;
				}
				String pState = args[2];

				if (parseSignState(pState) == null) 
				{
					for (SignState state : SignState.getStates()) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + state.getDisplayName());
					}

					return false;
				}

				// The console path sets the state on the looked-up sign directly instead of
				// scanning the list.
				if (ServerSign.getSign(args[1]) != null) 
					{
						ServerSign.getSign(args[1]).setState(parseSignState(pState));
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("signUpdatet"));
						return false;
					}
					Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[1]));
					return false;
				}
			}

			return false;
		}

		/**
		 * Called only from the player dispatch with the cast sender, so p is a real player here.
		 * Moves the player to the location of the named sign's block; an unknown name gets only
		 * the not-found text.
		 */
		public boolean handleTeleport(Player p, String[] args) 
		{
			String prefix = ServerSign.prefix;
			if (args.length == 1) 
			{
				p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign teleport <Name>");
				return false;
			}
			String signname = args[1];

			if (ServerSign.getSign(signname) != null) 
			{
				p.teleport(ServerSign.getSign(signname).getSignBlock().getLocation());
			}
			else 
			{
				p.sendMessage(prefix + getNotFoundMessage(signname));
			}

			return false;
		}

		/**
		 * Lists every registered sign with its world, or removes one by name with signs remove
		 * <SignName>. A second word other than list or remove gets no reply at all.
		 */
		public boolean handleSigns(Player p, String[] args, boolean isConsol) 
		{
			String prefix = ServerSign.prefix;
			if (!isConsol || p != null) {
				if (args.length == 1) 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign signs List/Remove!");
					return false;
				}
				if(args[1].equalsIgnoreCase("list")) 
				{
					// An empty sign list gets signsAreEmpty; otherwise one line per sign with its
					// name and the name of the world its block is in.
					if (ServerSign.signs.isEmpty() && ServerSign.signs.size() == 0) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("signsAreEmpty"));

					} 
					else 
					{

						for (Sign state : ServerSign.signs) 
						{
							p.sendMessage(prefix + "§a" + state.getSignName() + " §eWorld: §a" + state.getSignBlock().getLocation().getWorld().getName());
						}
						return false;
					}

				} 
				else if (args[1].equalsIgnoreCase("remove")) 
				{
					// remove needs the sign name as args[2], so length 2 is a bare remove and gets
					// usage.
					if (args.length == 2) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign signs remove <SignName>!");
						return false;
					}
					if (ServerSign.signs.isEmpty()) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("signsAreEmpty"));
						return false;
					}
					// Removal order: hand the block to ServerSign.clearSign, call update on it,
					// turn the block into air, drop the sign's config entry by signId, then take
					// it out of ServerSign.signs. Each step looks the sign up again by name; the
					// list removal is the last step, and its argument is looked up before remove
					// runs.
					if (ServerSign.getSign(args[2]) != null) {
						ServerSign.clearSign(ServerSign.getSign(args[2]).getSignBlock());
						ServerSign.getSign(args[2]).getSignBlock().update();
						ServerSign.getSign(args[2]).getSignBlock().setType(Material.AIR);
						ServerSign.getSign(args[2]).removeFromConfig(ServerSign.getSign(args[2]).signId);
						ServerSign.signs.remove(ServerSign.getSign(args[2]));
						p.sendMessage(prefix + LanguageManager.getMessage("signDelete"));
						return false;
					} 
					else 
					{
						p.sendMessage(prefix + getNotFoundMessage(args[2]));
					}
				}
			} 
			else 
			{
				// Console branch: same list and remove steps, replying to the console sender.
				if (args.length == 1) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign signs List/Remove!");
					return false;
				}
				if(args[1].equalsIgnoreCase("list")) 
				{
					if (ServerSign.signs.isEmpty() && ServerSign.signs.size() == 0) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("signsAreEmpty"));

					} else {

						for (Sign state : ServerSign.signs) 
						{
							Bukkit.getConsoleSender().sendMessage(prefix + "§a" + state.getSignName() + " §eWorld: §a" + state.getSignBlock().getLocation().getWorld().getName());
						}
						return false;
					}

				} 
				else if (args[1].equalsIgnoreCase("remove")) 
				{
					if (args.length == 2) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign signs remove <SignName>!");
						return false;
					}
					if (ServerSign.signs.isEmpty()) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("signsAreEmpty"));
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) 
					{
						ServerSign.clearSign(ServerSign.getSign(args[2]).getSignBlock());
						ServerSign.getSign(args[2]).getSignBlock().update();
						ServerSign.getSign(args[2]).getSignBlock().setType(Material.AIR);
						ServerSign.getSign(args[2]).removeFromConfig(ServerSign.getSign(args[2]).signId);
						ServerSign.signs.remove(ServerSign.getSign(args[2]));
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("signDelete"));
						return false;
					} 
					else 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[2]));
					}
				}
			}

			return false;
		}

		/**
		 * Manages a sign's whitelist: list shows the on/off flag and entries, on and off set
		 * isWhitelist, add and remove change the entries. Each change is followed by saveToConfig
		 * on that sign. Accepted words for on are on, an and true; for off, off and aus. The sign
		 * name is args[2] and the player name args[3].
		 */
		public boolean handleWhitelist(Player p, String[] args, boolean isConsol) 
		{
			String prefix = ServerSign.prefix;
			if (!isConsol || p != null) 
			{
				if (args.length == 1) 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist On/Off/Add/Remove/List!");
					return false;
				}
				if (args[1].equalsIgnoreCase("list")) 
				{
					// list needs a sign name as args[2]; length 2 gets usage.
					if (args.length == 2) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist list <SignName>!");
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) {
						// The on/off flag is printed only when the whitelist has entries; an empty
						// list gets whitelistIsEmpty alone.
						if (!ServerSign.getSign(args[2]).whitelist.isEmpty()) 
						{
							p.sendMessage(prefix + "§bWhitelist: " + (ServerSign.getSign(args[2]).isWhitelist ? "§aOn" : "§cOff") + "§2!");

							for (String state : ServerSign.getSign(args[2]).whitelist) 
							{
								p.sendMessage(prefix+ "§a" + state);
							}
							return false;
						} 
						else 
						{
							p.sendMessage(prefix + LanguageManager.getMessage("whitelistIsEmpty"));
						}
					} 
					else 
					{
						p.sendMessage(prefix + getNotFoundMessage(args[2]));
					}
				} 
				else if (args[1].equalsIgnoreCase("on") || args[1].equalsIgnoreCase("an") || args[1].equalsIgnoreCase("true")) 
				{
					if (args.length == 2) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist on <SignName>!");
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) 
					{
						ServerSign.getSign(args[2]).isWhitelist = true;
						ServerSign.getSign(args[2]).saveToConfig();
						p.sendMessage(prefix + LanguageManager.getMessage("whitelistOn"));
					} 
					else 
					{
						p.sendMessage(prefix + getNotFoundMessage(args[2]));
					}

				}
				else if(args[1].equalsIgnoreCase("off") || args[1].equalsIgnoreCase("aus") || args[1].equalsIgnoreCase("off")) 
				{
					if (args.length == 2) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist off <SignName>!");
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) 
					{
						ServerSign.getSign(args[2]).isWhitelist = false;
						ServerSign.getSign(args[2]).saveToConfig();
						p.sendMessage(prefix + LanguageManager.getMessage("whitelistOff"));
					} 
					else 
					{
						p.sendMessage(prefix + getNotFoundMessage(args[2]));
					}
				} 
				else if (args[1].equalsIgnoreCase("add")) 
				{
					// add needs four words: /sign whitelist add Lobby1 Steve gives length 4, while
					// length 3 or less gets usage.
					if (args.length <= 3) {
						p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist add <SignName> <Player>!");
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) 
					{
						// contains is checked first, so a name already present is answered with
						// isInWhitelist and not added twice. Names are stored as typed, not
						// resolved to online players.
						if (!ServerSign.getSign(args[2]).whitelist.contains(args[3])) 
						{
							ServerSign.getSign(args[2]).whitelist.add(args[3]);
							ServerSign.getSign(args[2]).saveToConfig();
							p.sendMessage(prefix + LanguageManager.getMessage("addWhitelist").replace("%name%", args[3]));
						} 
						else 
						{
							p.sendMessage(prefix + LanguageManager.getMessage("isInWhitelist").replace("%name%", args[3]));
						}
					} 
					else 
					{
						p.sendMessage(prefix + getNotFoundMessage(args[2]));
					}
				}
				else if (args[1].equalsIgnoreCase("remove")) 
				{
					if (args.length <= 3) {
						p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist remove <SignName> <Player>!");
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) 
					{
						// Only a name already present is removed; otherwise notInWhitelist is sent
						// with that name.
						if (ServerSign.getSign(args[2]).whitelist.contains(args[3])) 
						{
							ServerSign.getSign(args[2]).whitelist.remove(args[3]);
							ServerSign.getSign(args[2]).saveToConfig();
							p.sendMessage(prefix + LanguageManager.getMessage("removeWhitelist").replace("%name%", args[3]));
						} 
						else 
						{
							p.sendMessage(prefix + LanguageManager.getMessage("notInWhitelist").replace("%name%", args[3]));
						}
					} 
					else 
					{
						p.sendMessage(prefix + getNotFoundMessage(args[2]));
					}
				}
			} 
			else 
			{
				// Console branch mirrors the player branch check for check and message for
				// message.
				if (args.length == 1) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist On/Off/Add/Remove/List!");
					return false;
				}
				if (args[1].equalsIgnoreCase("list")) 
				{
					if (args.length == 2) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist list <SignName>!");
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) 
					{
						if (!ServerSign.getSign(args[2]).whitelist.isEmpty()) 
						{
							Bukkit.getConsoleSender().sendMessage(prefix + "§bWhitelist: " + (ServerSign.getSign(args[2]).isWhitelist ? "§aOn" : "§cOff") + "§2!");

							for (String state : ServerSign.getSign(args[2]).whitelist) 
							{
								Bukkit.getConsoleSender().sendMessage(prefix + "§a" + state);
							}
							return false;
						} 
						else 
						{
							Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("whitelistIsEmpty"));
						}
					} 
					else 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[2]));
					}
				} 
				else if (args[1].equalsIgnoreCase("on") || args[1].equalsIgnoreCase("an") || args[1].equalsIgnoreCase("true")) 
				{
					if (args.length == 2) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist on <SignName>!");
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) 
					{
						ServerSign.getSign(args[2]).isWhitelist = true;
						ServerSign.getSign(args[2]).saveToConfig();
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("whitelistOn"));
					} 
					else 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[2]));
					}

				}
				else if(args[1].equalsIgnoreCase("off") || args[1].equalsIgnoreCase("aus") || args[1].equalsIgnoreCase("off")) 
				{
					if (args.length == 2) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist off <SignName>!");
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) 
					{
						ServerSign.getSign(args[2]).isWhitelist = false;
						ServerSign.getSign(args[2]).saveToConfig();
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("whitelistOff"));
					} 
					else 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[2]));
					}
				} 
				else if (args[1].equalsIgnoreCase("add")) 
				{
					if (args.length <= 3) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist add <SignName> <Player>!");
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) 
					{
						if (!ServerSign.getSign(args[2]).whitelist.contains(args[3])) 
						{
							ServerSign.getSign(args[2]).whitelist.add(args[3]);
							ServerSign.getSign(args[2]).saveToConfig();
							Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("addWhitelist").replace("%name%", args[3]));
						} 
						else 
						{
							Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("isInWhitelist").replace("%name%", args[3]));
						}
					} 
					else 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[2]));
					}
				}
				else if (args[1].equalsIgnoreCase("remove")) 
				{
					if (args.length <= 3) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign whitelist remove <SignName> <Player>!");
						return false;
					}
					if (ServerSign.getSign(args[2]) != null) 
					{
						if (ServerSign.getSign(args[2]).whitelist.contains(args[3])) 
						{
							ServerSign.getSign(args[2]).whitelist.remove(args[3]);
							ServerSign.getSign(args[2]).saveToConfig();
							Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("removeWhitelist").replace("%name%", args[3]));
						} 
						else 
						{
							Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("notInWhitelist").replace("%name%", args[3]));
						}
					} 
					else 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[2]));
					}
				}
			}

			return false;
		}

		/**
		 * Stores a state in the sign's alwaysState field and saves the sign with saveToConfig.
		 * Form: setalwaystate <SignName> <State>; /sign setalwaystate Lobby1 load stores Load. The
		 * state word is validated before the sign is looked up, so a bad state lists the valid
		 * ones even when the sign is unknown.
		 */
		public boolean handleSetAlwaysState(Player p, String[] args, boolean isConsol) 
		{
			String prefix = ServerSign.prefix;
			if (!isConsol || p != null) {
				

				if (args.length <= 2) 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setalwaystate <SignName> <State>");
					return false;
				}
				String pState = args[2];
				if (parseSignState(pState) == null) 
				{
					for (SignState state : SignState.getStates()) 
					{
						p.sendMessage(prefix + state.getDisplayName());
					}

					return false;
				}

				// The state is parsed a second time for the assignment; with the same text it
				// gives the same result as the check above.
				if (ServerSign.getSign(args[1]) != null) 
				{
					ServerSign.getSign(args[1]).alwaysState = parseSignState(pState);
					ServerSign.getSign(args[1]).saveToConfig();
					p.sendMessage(prefix + LanguageManager.getMessage("alwayUpdate"));
				} 
				else 
				{
					p.sendMessage(prefix + getNotFoundMessage(args[1]));
				}

			} 
			else 
			{

				// Console branch: same length, state and sign checks, replying to the console
				// sender.
				if (args.length <= 2) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setalwaystate <SignName> <State>");
					return false;
				}
				String pState = args[2];

				if (parseSignState(pState) == null) 
				{
					for (SignState state : SignState.getStates()) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + state.getDisplayName());
					}

					return false;
				}

				if (ServerSign.getSign(args[1]) != null) 
				{
					ServerSign.getSign(args[1]).alwaysState = parseSignState(pState);
					ServerSign.getSign(args[1]).saveToConfig();
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("alwayUpdate"));
				} else {
					Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[1]));
				}

			}

			return false;
		}

		/**
		 * Sets the sign's isGame flag from args[2]: on, an or true give true; off, aus or false
		 * give false; each change is saved with saveToConfig. The sign must exist before the flag
		 * word is read, and any other word changes nothing and gets no reply.
		 */
		public boolean handleSetGame(Player p, String[] args, boolean isConsol) 
		{
			String prefix = ServerSign.prefix;
			if (!isConsol || p != null) 
			{
				if (args.length <= 2) 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setGame <SignName> <On/Off>");
					return false;
				}
				if (ServerSign.getSign(args[1]) == null) 
				{
					p.sendMessage(prefix + getNotFoundMessage(args[1]));
					return false;
				}

				if (args[2].equalsIgnoreCase("on") || args[2].equalsIgnoreCase("an") || args[2].equalsIgnoreCase("true")) 
				{
					ServerSign.getSign(args[1]).isGame = true;
					ServerSign.getSign(args[1]).saveToConfig();
					p.sendMessage(prefix + LanguageManager.getMessage("setGameOn"));
				}
				else if (args[2].equalsIgnoreCase("off") || args[2].equalsIgnoreCase("aus") || args[2].equalsIgnoreCase("false")) 
				{
					ServerSign.getSign(args[1]).isGame = false;
					ServerSign.getSign(args[1]).saveToConfig();
					p.sendMessage(prefix + LanguageManager.getMessage("setGameOff"));
				}
			} 
			else 
			{
				// Console branch: same checks and flag words, replying to the console sender.
				if (args.length <= 2) {
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setGame <SignName> <On/Off>");
					return false;
				}
				if (ServerSign.getSign(args[1]) == null) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[1]));
					return false;
				}

				if (args[2].equalsIgnoreCase("on") || args[2].equalsIgnoreCase("an") || args[2].equalsIgnoreCase("true")) 
				{
					ServerSign.getSign(args[1]).isGame = true;
					ServerSign.getSign(args[1]).saveToConfig();
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("setGameOn"));
				}
				else if (args[2].equalsIgnoreCase("off") || args[2].equalsIgnoreCase("aus") || args[2].equalsIgnoreCase("false")) 
				{
					ServerSign.getSign(args[1]).isGame = false;
					ServerSign.getSign(args[1]).saveToConfig();
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("setGameOff"));
				}
			}
			return false;
		}

		/**
		 * Keeps timed bans of players per sign. Each ban lives in bannedPlayersConfig under the
		 * path <SignName>.<Player>, where the dot makes the player a child of a section named
		 * after the sign, and the player name is also kept in the sign's pendingPlayers list. The
		 * stored value is the end time in epoch milliseconds. The deprecation suppression covers
		 * Bukkit.getPlayer(String).
		 */
		@SuppressWarnings("deprecation")
		public boolean handleSetBanned(Player p, String[] args, boolean isConsol) 
		{
			String prefix = ServerSign.prefix;
			if (!isConsol || p != null) 
			{
				if (args.length <= 1) 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse"));
					p.sendMessage(prefix + "§2/sign setBanned list");
					p.sendMessage(prefix + "§2/sign setBanned add");
					p.sendMessage(prefix + "§2/sign setBanned remove");
					return false;
				}
				if (args[1].equalsIgnoreCase("add")) 
				{
					// add needs five words, setBanned add <SignName> <Player> <Time>, so length 4
					// or less gets usage. Time is given in whole seconds.
					if (args.length <= 4) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setBanned add <SignName> <Player> <Time>");
						return false;
					}
					if (ServerSign.getSign(args[2]) == null) 
					{
						p.sendMessage(prefix + getNotFoundMessage(args[2]));
						return false;
					}

					// Utils.isInteger guards the Integer.valueOf call below, which throws
					// NumberFormatException on text that is not a whole int.
					if (!Utils.isInteger(args[4])) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("notInt"));
						return false;
					}
					int time = Integer.valueOf(args[4]);
					// Zero and negative times are refused here.
					if (time <= 0) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("intOverNull"));
						return false;
					}
					// A player counts as already banned from this sign if the name is in
					// pendingPlayers or the config already has a value at sign.player; either one
					// refuses a second ban.
					if (ServerSign.getSign(args[2]).pendingPlayers.contains(args[3]) || ServerSign.bannedPlayersConfig.getString(args[2] + "." + args[3]) != null) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("isInBannedList"));	
						return false;
					}
					// A player found online by that name is moved to the sign block's location at
					// once; an offline name is still banned.
					if(Bukkit.getPlayer(args[3]) != null && Bukkit.getPlayer(args[3]).isOnline()) 
					{
						Bukkit.getPlayer(args[3]).teleport(ServerSign.getSign(args[2]).getSignBlock().getLocation());
					}

					// End time is now plus time seconds. The 1000L makes the multiplication use
					// long, so large times do not overflow int: time 60 at now T stores T + 60000,
					// and time 3000000 gives 3000000000 ms, above the int limit 2147483647.
					ServerSign.bannedPlayersConfig.set(args[2] + "." + args[3], System.currentTimeMillis() + (time * 1000L));
					ServerSign.getSign(args[2]).pendingPlayers.add(args[3]);
					p.sendMessage(prefix + LanguageManager.getMessage("banPlayer"));
					// The file is saved after banPlayer was already sent; an IOException only
					// prints a stack trace, and the entry set above stays in the in-memory config.
					try 
					{
						ServerSign.bannedPlayersConfig.save(ServerSign.bannedPlayersFile);
					} 
					catch (IOException e3) 
					{
						e3.printStackTrace();
					}

				} 
				else if (args[1].equalsIgnoreCase("remove")) 
				{
					// remove needs four words, setBanned remove <SignName> <Player>.
					if (args.length <= 3) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setBanned remove <SignName> <Player>");
						return false;
					}

					if (ServerSign.getSign(args[2]) == null) 
					{
						p.sendMessage(prefix +  getNotFoundMessage(args[2]));
						return false;
					}
					// getLong returns 0 for a missing path, so 0 means this player has no ban
					// stored for this sign.
					if (ServerSign.bannedPlayersConfig.getLong(args[2] + "." + args[3]) == 0) 
					{
						p.sendMessage(prefix + LanguageManager.getMessage("playerNoBanned"));
						return false;
					}
					// Setting the path to null deletes the entry; the name is also dropped from
					// pendingPlayers so both records stay in step before the file is saved.
					ServerSign.bannedPlayersConfig.set(args[2] + "." + args[3], null);
					ServerSign.getSign(args[2]).pendingPlayers.remove(args[3]);
					try 
					{
						ServerSign.bannedPlayersConfig.save(ServerSign.bannedPlayersFile);
					} 
					catch (IOException e2) 
					{
						e2.printStackTrace();
					}
					p.sendMessage(prefix + LanguageManager.getMessage("entban"));
				} 
				else 
				{
					// A second word other than add, remove or list falls through here and gets no
					// reply.
					if (args[1].equalsIgnoreCase("list")) 
					{
						if (args.length <= 2) 
						{
							p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setBanned list <SignName>");
							return false;
						}
						if (ServerSign.getSign(args[2]) == null) 
						{
							p.sendMessage(prefix + getNotFoundMessage(args[2]));
							return false;
						}
						// get on the bare sign name is null when no ban has been stored under that
						// sign.
						if (ServerSign.bannedPlayersConfig.get(args[2]) == null) 
						{
							p.sendMessage(prefix + LanguageManager.getMessage("banListIsEmpty") );
							return false;
						}
						// Remaining time is printed in milliseconds as stored end minus now: a ban
						// ending at T + 60000 read at T + 15000 shows 45000, and the number turns
						// negative once the end has passed. Only names in pendingPlayers are
						// shown.
						for (String all : ServerSign.getSign(args[2]).pendingPlayers) 
						{
							p.sendMessage(prefix + "§2" + all + " Time: " + (ServerSign.bannedPlayersConfig.getLong(args[2] + "."
									+ all) - System.currentTimeMillis()));
						}
						
					}
				}

			} 
			else 
			{
				// Console branch performs the same steps as the player branch, replying to the
				// console sender.
				if (args.length <= 1) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse"));
					Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign setBanned list");
					Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign setBanned add");
					Bukkit.getConsoleSender().sendMessage(prefix + "§2/sign setBanned remove");
					return false;
				}
				if (args[1].equalsIgnoreCase("add")) 
				{
					if (args.length <= 4) {
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setBanned add <SignName> <Player> <Time>");
						return false;
					}
					if (ServerSign.getSign(args[2]) == null) {
						Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[2]));
						return false;
					}
					if (!Utils.isInteger(args[4])) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("notInt"));
						return false;
					}
					int time = Integer.valueOf(args[4]);
					if (time <= 0) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("intOverNull"));
						return false;
					}
					if (ServerSign.getSign(args[2]).pendingPlayers.contains(args[3]) || ServerSign.bannedPlayersConfig.getString(args[2] + "." + args[3]) != null) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("isInBannedList"));
						return false;
					}
					if(Bukkit.getPlayer(args[3]) != null && Bukkit.getPlayer(args[3]).isOnline())
					{
						Bukkit.getPlayer(args[3]).teleport(ServerSign.getSign(args[2]).getSignBlock().getLocation());
					}
					// Same end-time rule as the player branch: seconds times 1000L added to the
					// current epoch milliseconds.
					ServerSign.bannedPlayersConfig.set(args[2] + "." + args[3], System.currentTimeMillis() + (time * 1000L));
					ServerSign.getSign(args[2]).pendingPlayers.add(args[3]);
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("banPlayer"));
					try 
					{
						ServerSign.bannedPlayersConfig.save(ServerSign.bannedPlayersFile);
					} 
					catch (IOException e1) 
					{
						e1.printStackTrace();
					}
				} 
				else if (args[1].equalsIgnoreCase("remove")) 
				{
					if (args.length <= 3) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setBanned remove <SignName> <Player>");
						return false;
					}

					if (ServerSign.getSign(args[2]) == null) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[2]));
						return false;
					}
					// A zero from getLong means no ban is stored at sign.player.
					if (ServerSign.bannedPlayersConfig.getLong(args[2] + "." + args[3]) == 0) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("playerNoBanned"));
						return false;
					}
					ServerSign.bannedPlayersConfig.set(args[2] + "." + args[3], null);
					ServerSign.getSign(args[2]).pendingPlayers.remove(args[3]);
					try 
					{
						ServerSign.bannedPlayersConfig.save(ServerSign.bannedPlayersFile);
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("entban"));
				} 
				else if (args[1].equalsIgnoreCase("list")) 
				{
					if (args.length <= 2) {
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setBanned list <SignName>");
						return false;
					}
					if (ServerSign.getSign(args[2]) == null) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[2]));
						return false;
					}
					if (ServerSign.bannedPlayersConfig.get(args[2]) == null) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("banListIsEmpty"));
						return false;
					}
					// Same listing as the player branch: remaining milliseconds per name in
					// pendingPlayers.
					for (String all : ServerSign.getSign(args[2]).pendingPlayers) 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + "§2" + all + " Time: "  + (ServerSign.bannedPlayersConfig.getLong(args[2] + "."
								+ all) - System.currentTimeMillis()));
					}
				
				}

			}

			return false;
		}

		/**
		 * Passes a whole number to the sign's setPlayerSize. Form: setsize <SignName> <Size>, so
		 * /sign setsize Lobby1 16 calls setPlayerSize(16). The sign is checked before the number,
		 * so an unknown sign is reported even when the size text is bad as well.
		 */
		public boolean handleSetSize(Player p, String[] args, boolean isConsol) 
		{
			String prefix = ServerSign.prefix;
			if (!isConsol || p != null) 
			{
				if (args.length <= 2) 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setsize <SignName> <Size>");
					return false;
				}
				if (ServerSign.getSign(args[1]) == null) 
				{
					p.sendMessage(prefix + getNotFoundMessage(args[1]));
					return false;
				}
				// isInteger guards the Integer.valueOf call, which would throw on non-numeric
				// text.
				if (!Utils.isInteger(args[2])) 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("notInt"));
					return false;
				}

				int size = Integer.valueOf(args[2]);
				ServerSign.getSign(args[1]).setPlayerSize(size);

				p.sendMessage(prefix + LanguageManager.getMessage("sizeChange"));
			} 
			else 
			{
				// Console branch: same checks and call, replying to the console sender.
				if (args.length <= 2) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign setsize <SignName> <Size>");
					return false;
				}
				if (ServerSign.getSign(args[1]) == null) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[1]));
					return false;
				}
				if (!Utils.isInteger(args[2])) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("notInt"));
					return false;
				}

				int size = Integer.valueOf(args[2]);
				ServerSign.getSign(args[1]).setPlayerSize(size);

				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("sizeChange"));
			}


			return false;
		}

		/**
		 * Asks Updater.isUpdateAvailable and, when it returns true, calls Updater.downloadUpdate
		 * and reports update and update2; otherwise it reports newstVersion. Players also need
		 * sign.update on top of sign.signcmd, while the console needs no permission. Any exception
		 * from the updater is only printed to the log and the sender gets no reply. args is not
		 * read. This is the one handler that onCommand still reaches when mcVersion is null.
		 */
		private void handleUpdate(Player p, String[] args, boolean isConsol) 
		{
			String prefix = ServerSign.prefix;
			if (!isConsol || p != null) 
			{
				if(p.hasPermission("sign.update")) 
				{
					try 
					{

						if(Updater.isUpdateAvailable())
						{
							Updater.downloadUpdate();
							p.sendMessage(prefix + LanguageManager.getMessage("update"));
							p.sendMessage(prefix + LanguageManager.getMessage("update2"));
						} 
						else 
						{
							p.sendMessage(prefix + LanguageManager.getMessage("newstVersion"));
						}
					} catch (Exception e) 
					{
						e.printStackTrace();
					}

				} else 
				{
						p.sendMessage(prefix + ServerSign.settingsConfig.getString("NoPerms"));
				}
			} 
			else 
			{
				// Console path: same check and download, with no permission test.
				try 
				{

					if(Updater.isUpdateAvailable())
					{
						Updater.downloadUpdate();
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("update"));
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("update2"));
					} 
					else 
					{
						Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("newstVersion"));
					}
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
			}

		}

		/**
		 * Moves a named online player to the sign block's location. The sign name is args[1] and
		 * the player name args[2], as in /sign kick Lobby1 Steve. The sign must exist, but
		 * playerKick is reported whether or not the player was found online, and nothing else
		 * about the player is changed here.
		 */
		private boolean handleKick(Player p, String[] args, boolean isConsol) 
		{
			String prefix = ServerSign.prefix;
			if (!isConsol || p != null) 
			{
				if (args.length <= 2) {
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign kick <SignName> <Player>");
					return false;
				}
				if (ServerSign.getSign(args[1]) == null) {
					p.sendMessage(prefix + getNotFoundMessage(args[1]));
					return false;
				}
				if(Bukkit.getPlayer(args[2]) != null && Bukkit.getPlayer(args[2]).isOnline())
				{
					Bukkit.getPlayer(args[2]).teleport(ServerSign.getSign(args[1]).getSignBlock().getLocation());
				}

				p.sendMessage(prefix + LanguageManager.getMessage("playerKick"));
			} 
			else 
			{
				// Console branch: same checks and teleport, replying to the console sender.
				if (args.length <= 2) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign kick <SignName> <Player>");
					return false;
				}
				if (ServerSign.getSign(args[1]) == null) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + getNotFoundMessage(args[1]));
					return false;
				}
				if(Bukkit.getPlayer(args[2]) != null && Bukkit.getPlayer(args[2]).isOnline())
				{
					Bukkit.getPlayer(args[2]).teleport(ServerSign.getSign(args[1]).getSignBlock().getLocation());
				}

				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("playerKick"));
			}

			return false;
		}

		/**
		 * Switches the active language through LanguageManager when getLanguage returns non-null
		 * for the given name; an unknown name gets the usage text and nothing changes. The name is
		 * passed on as typed, so /sign language German calls setLanguage with German.
		 */
		public boolean handleLanguage(Player p, String[] args, boolean isConsol) 
		{
			String prefix = ServerSign.prefix;
			if (!isConsol || p != null) 
			{
				if(args.length <= 1) 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign language <English/German>");
					return false;
				}
				// args[1] is the only word read; any further words are ignored.
				String language = args[1];
				if(LanguageManager.getLanguage(language) != null) 
				{
					LanguageManager.setLanguage(language);
				} 
				else 
				{
					p.sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign language <English/German>");
					return false;
				}

				// This is looked up after setLanguage, so the confirmation comes in the newly
				// chosen language. It is sent only when the name was recognised.
				p.sendMessage(prefix + LanguageManager.getMessage("changeLanguage"));
			} 
			else 
			{
				if(args.length <= 1) 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign language <English/German>");
					return false;
				}
				String language = args[1];
				if(LanguageManager.getLanguage(language) != null) 
				{
					LanguageManager.setLanguage(language);
				} 
				else 
				{
					Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("pleaseUse") + "/sign language <English/German>");
					return false;
				}

				Bukkit.getConsoleSender().sendMessage(prefix + LanguageManager.getMessage("changeLanguage"));
			}

			return false;
		}
	}
