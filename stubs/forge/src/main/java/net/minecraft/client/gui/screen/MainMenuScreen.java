// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.ITextComponent;

public class MainMenuScreen extends Screen {
    public MainMenuScreen() {
        super(ITextComponent.func_244388_a("Main Menu"));
    }
}
