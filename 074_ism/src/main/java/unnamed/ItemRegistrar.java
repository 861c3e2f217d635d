/*
 * Registers each item in the mod context's item map under the mod id, with the map key as path;
 * BlockRegistrar, not this class, makes the block items.
 */
package unnamed;

import java.util.Map;

import de.dravonor.ism.ISMMain;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;

/** Registers the context's own items under the mod's id. */
public final class ItemRegistrar {

    private ItemRegistrar() {
    }

    public static void registerItems(RegistryEvent.Register<Item> event) {
        for (Map.Entry<String, Item> item : ISMMain.getContext().getItems().entrySet()) {
            event.getRegistry().register(item.getValue().setRegistryName(ISMMain.MOD_ID, item.getKey()));
        }
    }
}
