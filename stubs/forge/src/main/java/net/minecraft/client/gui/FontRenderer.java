// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraft.client.gui;

public class FontRenderer {
}
