/*
 * Manages one server sign: a placed sign block linked to a target world, or to a proxy server,
 * with a group, a capacity and a state. The constructors check the block and the name against
 * ServerSign.signs and drop the config entry when a check fails. updateSign redraws the four lines
 * from the live player count and the state. saveToConfig and loadSigns persist each sign in the
 * signs config under its numeric signId, and connectPlayer sends a Connect message over the
 * BungeeCord channel. signId starts as ServerSign.signs.size() + 1, and loadSigns replaces it with
 * the config key it read.
 */
package de.galsatia.signs;

import de.galsatia.signs.utils.SignState;
import de.galsatia.signs.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Sign {

	private String signName;
	private String serverName;
	private String worldName;
	private String toWorld;
	private SignState state;
	/**
	 * Holds the state that updateSign replaced with Full, so that state can come back when players
	 * leave; setState clears it.
	 */
	private SignState stateBeforeFull;
	private Location location;
	private org.bukkit.block.Sign signBlock;
	private String group;
	private int port;
	private String ip;
	
	
	/**
	 * The state loadSigns applies after building a sign, read from "info.alwaysstate" and written
	 * back by its enum name.
	 */
	public SignState alwaysState = SignState.Load;
	private int playerSize;
	public ArrayList<String> whitelist = new ArrayList<>();
	public ArrayList<String> pendingPlayers = new ArrayList<>();
	public boolean isWhitelist;
	public boolean isGame = true;
	public boolean isBungee = false;
	/**
	 * The top-level config key that saveToConfig writes under.
	 */
	public int signId;

	
	/**
	 * Builds a world-based sign; signloc may be null, as for a pending setup, and then the block
	 * checks are skipped and signBlock stays null.
	 */
	@SuppressWarnings("static-access")
	public Sign(String signname, String name, String worldName, String toWorld, SignState state, Location loc, Location signloc, int playersize, String group) {
		
		if (signloc != null) {
			if (!Utils.isSign(signloc.getBlock())) {
				Bukkit.getConsoleSender().sendMessage("[ServerSigns] §cWarn: Failed to Load Sign: §2" + signname + " §cSign Block not exist! Remove it!");
				if (signloc.getBlock().getState() instanceof org.bukkit.block.Sign) {
					org.bukkit.block.Sign delSign = (org.bukkit.block.Sign) signloc.getBlock().getState();
					ServerSign.clearSign(delSign);
				}
				// Removes the config entry stored for this sign position.
				this.removeFromConfig(configIdOf(signloc));
				ServerSign.signs.remove(this);
				// Returning here leaves every field unset, and loadSigns detects that through
				// getSignBlock() == null.
				return;
			}
		}
		// A name match logs, clears the block and drops the entry but does not return, so the
		// fields below are still filled in.
		for (Sign sign : ServerSign.signs) {
			if (sign.getSignName().equals(signname)) {
				Bukkit.getConsoleSender().sendMessage("[ServerSigns] §cWarn: Failed to Load Sign: §2" + signname + " §cName already exist! Remove it!");
				if (signloc != null) {
					org.bukkit.block.Sign delSign = (org.bukkit.block.Sign) signloc.getBlock().getState();
					ServerSign.clearSign(delSign);
				}
				this.removeFromConfig(configIdOf(signloc));
				ServerSign.signs.remove(this);
			}
		}
		
		this.serverName = name;
		this.signName = signname;
		this.worldName = worldName;
		this.toWorld = toWorld;
		this.state = state;
		this.location = loc;
		if (signloc != null) {
			this.signBlock = (org.bukkit.block.Sign) signloc.getBlock().getState();
		}
		this.playerSize = playersize;
		this.group = group;
		
		// Example: with three signs listed, this sign gets id 4.
		this.signId = ServerSign.signs.size() + 1;
	}
	
	 /**
	  * Builds a proxy sign and marks it isBungee; signloc must not be null because its block is
	  * read without a check.
	  */
	 public Sign(String signname,String ServerName, String ip, int port, SignState state, Location loc, Location signloc, int playersize, String group) {
	 

		 if (!Utils.isSign(signloc.getBlock())) {
			 Bukkit.getConsoleSender().sendMessage("[ServerSigns] §cWarn: Failed to Load Sign: §2" + signname + " §cSign Block not exist! Remove it!");
			 org.bukkit.block.Sign delSign = (org.bukkit.block.Sign) signloc.getBlock().getState();
			ServerSign.clearSign(delSign);
			// Drops the entry at size + 1 rather than looking up the entry by position.
			this.removeFromConfig(ServerSign.signs.size() + 1);
			ServerSign.signs.remove(this);
			return;
		 }
		 
		 
		 serverName = ServerName;
		 signName = signname;
		 this.ip = ip;
	     this.port = port;
	     
	     this.state = state;
	     this.location = loc;
			 this.signBlock = (org.bukkit.block.Sign)signloc.getBlock().getState();
	     this.playerSize = playersize;
	     this.group = group;
	     this.signId = ServerSign.signs.size() + 1;
	     this.isBungee = true;
	 }
	
	/**
	 * Index into animationFrames; it advances once per updateSign and wraps to 0.
	 */
	int frameIndex = 0; 
// UPDATE
	@SuppressWarnings("deprecation")
	public void updateSign() {
		// Signs without worldName or toWorld (proxy signs, or signs still in setup) are never
		// redrawn here.
		if (this.worldName == null || this.toWorld == null) {
			return;
		}
		if (Bukkit.getWorld(this.toWorld) == null) {
			state = SignState.Offline;
		}
		String line3 = "";
		// The count comes from the world of location, the place players are sent to, not the world
		// of the sign block.
		int players = Bukkit.getWorld(location.getWorld().getName()).getPlayers().size();
		
		// Full only on an exact match: with playerSize 10 and 10 players the prior state is saved
		// and Full is set; at 9 players the saved state returns; with 11 players the state is left
		// unchanged.
		if (players == playerSize) {
			if (this.state != SignState.Full) {
				this.stateBeforeFull = this.state;
			}
			this.state = SignState.Full;
		} else if (players < playerSize && this.state == SignState.Full && this.stateBeforeFull != null) {
			// A Full set here gives way to the state it replaced once the count drops.
			this.state = this.stateBeforeFull;
			this.stateBeforeFull = null;
		}

		if (Bukkit.getWorld(this.location.getWorld().getName()) == null && this.state == SignState.Offline 
				&& this.state == SignState.Wartungen) {
				line3 = 0 + "/" + playerSize;
		} else {
				if (players > players-5 || players == players-5) {
					line3 = "§6" + players + "§f/§6" + playerSize;
				} else {
					line3 = players - 1 + "/" + playerSize + "";
				}
		}
		signBlock.setLine(0, "- §b" + group + " §0-");
		signBlock.setLine(1, this.state.getDisplayName());
		if (this.state != SignState.Load && this.state != SignState.Wartungen) {
			signBlock.setLine(2, serverName);
		} else {
			signBlock.setLine(2, this.animationFrames[frameIndex]);
		}
		signBlock.setLine(3, "§a" + line3);
		// The count line is blanked in Load, Offline and Wartungen, overriding the value just
		// written.
		if (this.state == SignState.Load || this.state == SignState.Offline
				|| this.state == SignState.Wartungen) {
			signBlock.setLine(3, "");
		}
		// Pushes the changed lines to the block in the world.
		signBlock.update();

		frameIndex++;
		if (frameIndex >= this.animationFrames.length)
			frameIndex = 0;

	}
	
	public SignState getState2() {
		return state;
	}
	
	/**
	 * Clearing stateBeforeFull keeps a later drop below capacity from overwriting a state set
	 * here. The immediate redraw needs signBlock set whenever worldName and toWorld are set.
	 */
	public void setState(SignState state) {
		this.state = state;
		this.stateBeforeFull = null;
		updateSign();
	}

	public String getSignName() {
		return signName;
	}

	public Location getLocation() {
		return location;
	}

	public org.bukkit.block.Sign getSignBlock() {
		return signBlock;
	}

	public void setSignBlock(org.bukkit.block.Sign sign) {
		this.signBlock = sign;

	}

	public void setSignName(String signname) {
		this.signName = signname;
	}

	public void setServerName(String name) {
		this.serverName = name;
	}

	public void setWorldName(String worldName) {
		this.worldName = worldName;
	}

	public void setToWorld(String toWorld) {
		this.toWorld = toWorld;
	}

	public void setLocation(Location loc) {
		this.location = loc;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setPlayerSize(int playersize) {
		this.playerSize = playersize;
	}

	public String getWorldName() {
		return worldName;
	}
	
	/**
	 * Writes info, target location and sign block position under "<signId>." using block
	 * coordinates, then saves the file; a failed save is only printed, and the id is still
	 * returned.
	 */
	public Integer saveToConfig() {
		FileConfiguration main = ServerSign.getSignsConfig();
	    int id = signId;
	    main.set(id + ".info.isBungee", this.isBungee);
	    main.set(id + ".info.signname", this.signName);
	    main.set(id + ".info.name", this.serverName);
	    main.set(id + ".info.size", this.playerSize);
	    main.set(id + ".info.group", this.group);
	    main.set(id + ".info.alwaysstate", this.alwaysState.name());
	    main.set(id + ".info.iswhitelist", this.isWhitelist);
	    main.set(id + ".info.whitelist", this.whitelist);
	    main.set(id + ".info.isGame", this.isGame);
	    
	    main.set(id + ".location.world", this.location.getWorld().getName());
	    main.set(id + ".location.x", this.location.getBlockX());
	    main.set(id + ".location.y", this.location.getBlockY());
	    main.set(id + ".location.z", this.location.getBlockZ());
	    
	    main.set(id + ".sign.world", this.signBlock.getLocation().getWorld().getName());
	    main.set(id + ".sign.x", this.signBlock.getLocation().getBlockX());
	    main.set(id + ".sign.y", this.signBlock.getLocation().getBlockY());
	    main.set(id + ".sign.z", this.signBlock.getLocation().getBlockZ());
	    
	    try {
	      main.save(ServerSign.signsFile);
	    } 
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	    return Integer.valueOf(id);
	  }
	
	/**
	 * Rebuilds signs from each top-level key, skipping entries whose worlds are not loaded or
	 * whose block is air. The signs are returned, not added to ServerSign.signs, so the
	 * constructor's duplicate check only sees what is already listed.
	 */
	public static ArrayList<Sign> loadSigns() {
	    ArrayList<Sign> list = new ArrayList<>();
	    FileConfiguration main = ServerSign.getSignsConfig();
	    
	
	    for (String x : main.getKeys(false)) {
	      ConfigurationSection section = main.getConfigurationSection(x);
	      ConfigurationSection cs = section.getConfigurationSection("sign");
	      ConfigurationSection css = section.getConfigurationSection("location");
	      ConfigurationSection info = section.getConfigurationSection("info");
	      
	      World world = Bukkit.getServer().getWorld(css.getString("world"));
	      World signworld = Bukkit.getServer().getWorld(cs.getString("world"));
	      if (world == null || signworld == null) {
				Bukkit.getConsoleSender().sendMessage("[ServerSigns] §cWarn: Failed to Load Sign: §2" + info.getString("name") + " §cWorld not loaded!");
				continue;
	      }

	      Location location = new Location(world, css.getDouble("x"), css.getDouble("y"), css.getDouble("z"));
	      Location signlocation = new Location(signworld, cs.getDouble("x"), cs.getDouble("y"), cs.getDouble("z"));
	      
	      if (signlocation.getBlock().getType() == Material.AIR) {
				Bukkit.getConsoleSender().sendMessage("[ServerSigns] §cWarn: Failed to Load Sign: §2" + info.getString("name") + " §cSign Block not exist! Remove it!");
				continue;
	      }
	      Block b = signlocation.getBlock();
	      if (b != null) {
	        // The target world name goes into worldName and the sign world name into toWorld, both
	        // non-null here, so updateSign will draw these signs.
	        Sign sign = new Sign(info.getString("signname"), info.getString("name"), world.getName(), signworld.getName(), SignState.Load, location, b.getLocation(), info.getInt("size"), info.getString("group"));
	        	// The constructor has already removed a sign whose block is no sign.
	        	if (sign.getSignBlock() == null) {
	        		continue;
	        	}
	        	// The config key replaces the size-based id, so a later save overwrites the same
	        	// entry.
	        	sign.signId = Integer.parseInt(x);
	        	sign.isWhitelist = info.getBoolean("iswhitelist");
	        	sign.whitelist = (ArrayList<String>) info.getStringList("whitelist");
	        	sign.isGame = info.getBoolean("isGame");
	        	if (info.getString("alwaysstate") != null) {
	        	if(info.getString("alwaysstate") != "" && !info.getString("alwaysstate").equalsIgnoreCase("")) {
	        	sign.alwaysState = SignState.fromName(info.getString("alwaysstate"));
	        	}}
	        	// Falls back to Load when no usable alwaysstate was stored; setState also draws
	        	// the sign at once.
	        	sign.setState(sign.alwaysState == null ? SignState.Load : sign.alwaysState);
	        	
	        list.add(sign);
	      }
	      else {
	    	  // Drops the entry and saves; if saving fails, tries to create the file and returns
	    	  // null when that also fails.
	    	  main.set(x, null);
	    	  try {
	    			main.save(ServerSign.signsFile);
	    		} catch (IOException e) {

	    		Bukkit.getConsoleSender().sendMessage("[ServerSigns] Warn: §4Sign File not found! Create new File!");
	    			try {
	    				ServerSign.signsFile.createNewFile();
	    			} catch (IOException e1) {
	    				Bukkit.getConsoleSender().sendMessage("[ServerSigns] Warn: §4Sign File not can Create!");
	    				e1.printStackTrace();
	    				return null;
	    			}
	    		
	    	  }
	    	  main.set(x, null);
		    	  try {
		    			main.save(ServerSign.signsFile);
		    		} catch (IOException e) {

		    			Bukkit.getConsoleSender().sendMessage("[ServerSigns] Warn: §4Second Warn File not found! Please reload the Server!");
		    		}
	      }
	    }
	    return list;
	  }
	
	  /**
	   * Changes only the loaded configuration; nothing is written to disk until a later save.
	   */
	  public void removeFromConfig(int id) {
	    FileConfiguration main = ServerSign.getSignsConfig();
	    main.set(String.valueOf(id),null);
	  }

	  /**
	   * Finds the key whose stored sign world and block coordinates match signloc: a sign at 10,
	   * 64, -3 in "world" matches key "7" holding those values and returns 7. Without a match or
	   * without a world it falls back to size + 1.
	   */
	  private static int configIdOf(Location signloc) {
	    FileConfiguration main = ServerSign.getSignsConfig();
	    if (signloc != null && signloc.getWorld() != null) {
	      for (String key : main.getKeys(false)) {
	        if (signloc.getWorld().getName().equals(main.getString(key + ".sign.world"))
	            && main.getInt(key + ".sign.x") == signloc.getBlockX()
	            && main.getInt(key + ".sign.y") == signloc.getBlockY()
	            && main.getInt(key + ".sign.z") == signloc.getBlockZ()) {
	          return Integer.parseInt(key);
	        }
	      }
	    }
	    return ServerSign.signs.size() + 1;
	  }
	  
	
    @SuppressWarnings("deprecation")
	public void connectPlayer(Player p) {
    	if (!isBungee) {
    		Bukkit.getConsoleSender().sendMessage("[ServerSigns] ERROR: The Sign " + getSignName() + " is not a Bunge Server!");
    		return;
    	}
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(b);
            out.writeUTF("Connect");
            out.writeUTF(getSignName());
            p.sendPluginMessage(ServerSign.instance, "BungeeCord", b.toByteArray());
        }
        catch (IOException iOException) {
        	Bukkit.getConsoleSender().sendMessage("[ServerSigns] ERROR: Can't connect to the " + getSignName() + " Server! Please Start your Server!");
        	// Marks the sign Offline without redrawing; the change shows at the next updateSign.
        	this.state = SignState.Offline;
        }
    }
	
	
	
	
	
	// ANIMATIONS
	 private static String[] animationFrames = new String[] {
			 "O o o o o", 
			 "o O o o o", 
			 "o o O o o", 
			 "o o o O o", 
			 "o o o o O", 
			 "o o o O o",
			 "o o O o o", 
			 "o O o o o", 
			 };
	
	
}
