// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraftforge.fml;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The loader's part and no more: makes the @Mod classes named on the command line, puts their
 * event bus subscribers on their buses, fires the block and item registry events, and gives the
 * client (at the main menu) one tick.
 */
public final class ExampleLoader {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();

    private ExampleLoader() {
    }

    public static Object load(String modClass) throws ReflectiveOperationException {
        Class<?> type = Class.forName(modClass);
        if (!type.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " is no @Mod class");
        }
        Object mod = type.getDeclaredConstructor().newInstance();
        Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber != null) {
            IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS;
            bus.register(type);
        }
        return mod;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        new Minecraft(854, 480);
        for (String modClass : args) {
            load(modClass);
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(Block.class, BLOCKS));
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(Item.class, ITEMS));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        System.out.println("Blocks: " + BLOCKS.getEntries().keySet() + " Items: " + ITEMS.getEntries().keySet()
            + " Screen: " + Minecraft.func_71410_x().field_71462_r.getClass().getSimpleName());
    }
}
