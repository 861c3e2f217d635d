// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();

    /** A component holding the plain text. */
    static ITextComponent func_244388_a(String text) {
        return () -> text;
    }
}
