// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;

/**
 * A screen: its buttons, and the texts drawn in the last frame (a frame starts with the
 * background), kept since nothing is shown.
 */
public abstract class Screen {
    protected final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    protected int field_230708_k_;
    protected int field_230709_l_;
    public final List<Button> field_230710_m_ = new ArrayList<>();
    /** The widgets that get the mouse and keys: here the buttons, as added. */
    protected final List<Button> field_230705_e_ = new ArrayList<>();
    private final List<String> drawn = new ArrayList<>();

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    /** Sizes the screen and sets it up again. */
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230712_o_ = new FontRenderer();
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230710_m_.clear();
        field_230705_e_.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    }

    public void func_230446_a_(MatrixStack matrixStack) {
        drawn.clear();
    }

    public void func_238472_a_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int color) {
        drawn.add(text.getString());
    }

    protected <T extends Button> T func_230480_a_(T button) {
        field_230710_m_.add(button);
        field_230705_e_.add(button);
        return button;
    }

    public List<String> getDrawnTexts() {
        return new ArrayList<>(drawn);
    }

    public boolean func_231177_au__() {
        return true;
    }

    public boolean func_231178_ax__() {
        return true;
    }

    public void func_231164_f_() {
    }
}
