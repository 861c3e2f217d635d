// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraft.item;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry<Item> {
}
