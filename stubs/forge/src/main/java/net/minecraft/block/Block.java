// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraft.block;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry<Block> {
}
