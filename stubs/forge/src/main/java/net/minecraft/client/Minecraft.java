// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraft.client;

import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.Screen;

/** The client: its window and the screen shown now (the main menu at start). */
public class Minecraft {
    private static Minecraft instance;
    public Screen field_71462_r;
    private final MainWindow window;

    public Minecraft(int width, int height) {
        window = new MainWindow(width, height);
        instance = this;
        func_147108_a(new MainMenuScreen());
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    /** Shows the screen, closing the one before; the new one is sized to the window. */
    public void func_147108_a(Screen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_231164_f_();
        }
        field_71462_r = screen;
        if (screen != null) {
            screen.func_231158_b_(this, window.func_198105_m(), window.func_198083_n());
        }
    }
}
