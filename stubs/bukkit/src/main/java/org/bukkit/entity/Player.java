// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/** A player: what it is sent, sounds played to it and plug-in messages are kept for a look. */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final List<byte[]> pluginMessages = new ArrayList<>();
    private final Set<String> permissions = new HashSet<>();
    private boolean op;
    private boolean online;
    private boolean playedBefore;
    private String kickMessage;
    private float exp;
    private int level;
    private int totalExperience;
    private int foodLevel = 20;
    private float saturation = 5;
    private float exhaustion;
    private double healthScale = 20;
    private boolean healthScaled;
    private Location bedSpawn;

    public Player(Location location, UUID uniqueId, String name) {
        super(uniqueId, name, location);
    }

    @Override
    public void sendMessage(String message) {
        // Messages are only recorded for getMessages in this stub; nothing reaches a client,
        // unlike Bukkit.
        synchronized (messages) {
            messages.add(message);
        }
    }

    @Override
    public void sendMessage(String[] lines) {
        for (String line : lines) {
            sendMessage(line);
        }
    }

    /** Everything this player has been sent so far. */
    public List<String> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public String getDisplayName() {
        return getName();
    }

    public String getPlayerListName() {
        return getName();
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(String permission) {
        // An operator passes every check here, whereas Bukkit goes by each permission's default
        // and by the player's attachments, so an operator can still lack some permissions there.
        return op || permissions.contains(permission);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public void setPlayedBefore() {
        playedBefore = true;
    }

    @Override
    public Player getPlayer() {
        return online ? this : null;
    }

    /**
     * The message is only kept for getKickMessage, and the quit goes through the stub server only
     * when the player is online; Bukkit disconnects the client.
     */
    public void kickPlayer(String message) {
        kickMessage = message;
        if (online) {
            org.bukkit.Bukkit.getServer().quit(this);
        }
    }

    public String getKickMessage() {
        return kickMessage;
    }

    /**
     * Location, volume and pitch are ignored here; only the sound is recorded.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public List<Sound> getSounds() {
        return new ArrayList<>(sounds);
    }

    /**
     * The plug-in and the channel are ignored here and the bytes are only recorded; Bukkit sends
     * them to the client on that channel.
     */
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        pluginMessages.add(message);
    }

    public List<byte[]> getPluginMessages() {
        return new ArrayList<>(pluginMessages);
    }

    public boolean performCommand(String command) {
        return org.bukkit.Bukkit.dispatchCommand(this, command);
    }

    /**
     * Empty in this stub; Bukkit resends the inventory to the client.
     */
    public void updateInventory() {
    }

    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public float getExhaustion() {
        return exhaustion;
    }

    public void setExhaustion(float exhaustion) {
        this.exhaustion = exhaustion;
    }

    /** Experience points still needed for the next level, by the 1.8+ curve. */
    public int getExpToLevel() {
        return level >= 31 ? 9 * level - 158 : level >= 16 ? 5 * level - 38 : 2 * level + 7;
    }

    public boolean isHealthScaled() {
        return healthScaled;
    }

    public void setHealthScaled(boolean healthScaled) {
        this.healthScaled = healthScaled;
    }

    public Location getBedSpawnLocation() {
        return bedSpawn;
    }

    public void setBedSpawnLocation(Location location) {
        bedSpawn = location;
    }

    public double getHealthScale() {
        return healthScale;
    }

    public void setHealthScale(double healthScale) {
        this.healthScale = healthScale;
    }
}
