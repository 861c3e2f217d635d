/*
 * On client ticks, replaces a MainMenuScreen in field_71462_r with an UpdateScreen while
 * AutoUpdater.toUpdate is set, then clears that flag once an UpdateScreen is showing so the swap
 * happens once.
 */
package it.raltaren.autoinstaller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModEventListener {

    @SubscribeEvent
    public void onTickEvent(TickEvent.ClientTickEvent event) {
        if(Minecraft.func_71410_x().field_71462_r instanceof MainMenuScreen && AutoUpdater.toUpdate) {
            UpdateScreen screen = new UpdateScreen("Aggiornamento richiesto!");
            screen.func_231158_b_(Minecraft.func_71410_x(), Minecraft.func_71410_x().func_228018_at_().func_198105_m(), Minecraft.func_71410_x().func_228018_at_().func_198083_n());
            screen.func_231160_c_();
            Minecraft.func_71410_x().func_147108_a(screen);
        }

        // Without this reset the first check would build a new UpdateScreen again whenever
        // field_71462_r next holds a MainMenuScreen.
        if (Minecraft.func_71410_x().field_71462_r instanceof UpdateScreen) {
            AutoUpdater.toUpdate = false;
        }
    }

}
