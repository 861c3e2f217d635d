// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraft.item;

import net.minecraft.block.Block;

/** The item form of a block. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        this.block = block;
    }

    public Block func_179223_d() {
        return block;
    }
}
