/*
 * Entry point of a Forge mod. Its constructor records mod info, registers the instance on the
 * Forge event bus, installs a bootstrap and runs the initializer, then caches the context and
 * handle that the static getters return. Static handlers on the mod event bus pass block and item
 * registry events to the registrars.
 */
package de.dravonor.ism;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import unnamed.ApiAccess;
import unnamed.BlockRegistrar;
import unnamed.ItemRegistrar;
import unnamed.ModServices;
import unnamed.ModInfo;
import unnamed.ModHandle;
import unnamed.ModBootstrap;
import unnamed.ModContext;

@Mod(ISMMain.MOD_ID)
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ISMMain {

    public static final String MOD_ID = "ism";
    public static final String MC_VERSION = "1.15";
    public static final String VERSION = "2.7.4";

    private static ModHandle proxy;
    private static ModContext context;

    public ISMMain() {
        ModServices.setModInfo(new ModInfo(MC_VERSION, VERSION));
        MinecraftForge.EVENT_BUS.register(this);
        ModServices.setBootstrap(new ModBootstrap());
        ModServices.getInitializer().initialize();
        // The context and handle are read only after the initializer has run.
        context = (ModContext) ModServices.getContext();
        proxy = (ModHandle) ModServices.getHandle();
    }

    @SubscribeEvent
    public static void registerBlocks(@ApiAccess RegistryEvent.Register<Block> event) {
        BlockRegistrar.registerBlocks(event);
    }

    @SubscribeEvent
    public static void registerItems(@ApiAccess RegistryEvent.Register<Item> event) {
        ItemRegistrar.registerItems(event);
        // Block items are registered here because they are Items and arrive with the Item registry
        // event.
        BlockRegistrar.registerBlockItems(event);
    }

    @ApiAccess
    public static ModContext getContext() {
        // This returns null until the constructor has run.
        return context;
    }

    @ApiAccess
    public static ModHandle getProxy() {
        return proxy;
    }

}
