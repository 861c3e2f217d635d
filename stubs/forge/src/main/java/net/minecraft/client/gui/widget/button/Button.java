// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.text.ITextComponent;

public class Button {
    public final int field_230690_l_;
    public final int field_230691_m_;
    private final ITextComponent message;
    private final IPressable onPress;

    public Button(int x, int y, int width, int height, ITextComponent message, IPressable onPress) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.message = message;
        this.onPress = onPress;
    }

    public ITextComponent func_230458_i_() {
        return message;
    }

    /** Pressed by a click. */
    public void func_230930_b_() {
        onPress.onPress(this);
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
