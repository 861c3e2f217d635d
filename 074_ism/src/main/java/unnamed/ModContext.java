/*
 * Holds the mod's blocks and items in two insertion-ordered maps keyed by registry path, which the
 * registrars walk when the registry events fire.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/** The mod's blocks and items by name, in the order they are added; the registrars register them. */
public final class ModContext {

    private final ModInfo info;
    /**
     * A LinkedHashMap makes registration follow add order; a repeated name replaces the value but
     * keeps the first position.
     */
    private final Map<String, Block> blocks = new LinkedHashMap<>();
    private final Map<String, Item> items = new LinkedHashMap<>();

    public ModContext(ModInfo info) {
        this.info = info;
    }

    public ModInfo getInfo() {
        return info;
    }

    public Block addBlock(String name, Block block) {
        blocks.put(name, block);
        return block;
    }

    public Item addItem(String name, Item item) {
        items.put(name, item);
        return item;
    }

    /**
     * Returns the live map, so callers see later additions and can change it.
     */
    public Map<String, Block> getBlocks() {
        return blocks;
    }

    public Map<String, Item> getItems() {
        return items;
    }
}
