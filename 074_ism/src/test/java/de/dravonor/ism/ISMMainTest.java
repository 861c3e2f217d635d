/*
 * Loads ISMMain through the example loader and adds one block and one item to its context. It then
 * posts Block and Item registry events on the mod event bus and checks what the registrars
 * registered.
 */
package de.dravonor.ism;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ExampleLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class ISMMainTest {

    @Test
    void theLoadedModRegistersItsBlocksWithTheirItemsAndItsItems() throws Exception {
        ExampleLoader.load(ISMMain.class.getName());
        // The version comes from the info reached through the loaded mod's proxy.
        assertEquals("2.7.4", ISMMain.getProxy().getInfo().getVersion());
        // Additions must come before the events are posted, because the registrars read the
        // context only while handling them.
        Block block = ISMMain.getContext().addBlock("storage_core", new Block());
        Item item = ISMMain.getContext().addItem("wrench", new Item());

        IForgeRegistry<Block> blocks = new IForgeRegistry<>();
        IForgeRegistry<Item> items = new IForgeRegistry<>();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(Block.class, blocks));
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(Item.class, items));

        assertSame(block, blocks.getValue("ism:storage_core"));
        assertSame(item, items.getValue("ism:wrench"));
        // The item under the block's name must be a BlockItem, and func_179223_d is expected to
        // return the very block that was registered.
        assertSame(block, ((BlockItem) items.getValue("ism:storage_core")).func_179223_d());
        // There are two entries: the wrench and the BlockItem made for storage_core.
        assertEquals(2, items.getEntries().size());
    }
}
