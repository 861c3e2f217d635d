// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraft.client;

public class MainWindow {
    private final int width;
    private final int height;

    public MainWindow(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Scaled width. */
    public int func_198105_m() {
        return width;
    }

    /** Scaled height. */
    public int func_198083_n() {
        return height;
    }
}
