// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** A named world: the blocks that were set, and the players standing in it. */
public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<org.bukkit.entity.Item> droppedItems = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                players.add(player);
            }
        }
        return players;
    }

    /** An item lying on the ground. */
    public org.bukkit.entity.Item dropItem(Location location, org.bukkit.inventory.ItemStack item) {
        org.bukkit.entity.Item dropped = new org.bukkit.entity.Item(location, item);
        droppedItems.add(dropped);
        return dropped;
    }

    public org.bukkit.entity.Item dropItemNaturally(Location location, org.bukkit.inventory.ItemStack item) {
        return dropItem(location, item);
    }

    public List<org.bukkit.entity.Item> getDroppedItems() {
        return new ArrayList<>(droppedItems);
    }

    public Location getSpawnLocation() {
        // Always 0, 64, 0 here, unlike Bukkit, where each world keeps its own spawn point, which
        // setSpawnLocation can move.
        return new Location(this, 0, 64, 0);
    }
}
