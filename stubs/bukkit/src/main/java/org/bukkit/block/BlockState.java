// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class BlockState {
    protected final Block block;
    private Material type;

    BlockState(Block block) {
        this.block = block;
        this.type = block.getType();
    }

    public Block getBlock() {
        return block;
    }

    public Location getLocation() {
        return block.getLocation();
    }

    public World getWorld() {
        return block.getWorld();
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    /** Writes the state's type back to the block. */
    public boolean update() {
        block.setType(type);
        return true;
    }
}
