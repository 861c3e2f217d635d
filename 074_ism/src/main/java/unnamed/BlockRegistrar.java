/*
 * Fills the block and item registries from the mod context's block map. Each block is registered
 * under the mod id with its map key as path, and a new BlockItem wrapping that block gets the same
 * name in the item registry.
 */
package unnamed;

import java.util.Map;

import de.dravonor.ism.ISMMain;
import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;

/** Registers the context's blocks under the mod's id, and an item for each of them. */
public final class BlockRegistrar {

    private BlockRegistrar() {
    }

    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        for (Map.Entry<String, Block> block : ISMMain.getContext().getBlocks().entrySet()) {
            event.getRegistry().register(block.getValue().setRegistryName(ISMMain.MOD_ID, block.getKey()));
        }
    }

    /**
     * Walks the same map as registerBlocks, so a block and its item share a name: key storage_core
     * gives ism:storage_core in both registries.
     */
    public static void registerBlockItems(RegistryEvent.Register<Item> event) {
        for (Map.Entry<String, Block> block : ISMMain.getContext().getBlocks().entrySet()) {
            event.getRegistry().register(new BlockItem(block.getValue()).setRegistryName(ISMMain.MOD_ID, block.getKey()));
        }
    }
}
