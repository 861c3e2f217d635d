/*
 * Shows one of three states, chosen on every render from the static volatile flags isUpdating and
 * updateDone: update required, update in progress with a text progress bar, or update finished.
 * The Aggiorna button calls onAccept, which starts a PixelmonUpdateThread that then writes
 * progress, progressFloat and both flags from its own thread. The Chiudi button shown after
 * completion exits the JVM.
 */
package it.raltaren.autoinstaller;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;

public class UpdateScreen extends Screen {

    /**
     * Static and volatile because the download thread writes them while the render code reads
     * them; each new screen resets them.
     */
    static volatile boolean isUpdating;
    static volatile boolean updateDone;
    static volatile double progressFloat;
    static volatile String progress;

    public UpdateScreen(String name) {
        super(ITextComponent.func_244388_a(name));
        isUpdating = false;
        updateDone = false;
        // Starts at 10; onAccept adds 10, the download moves it from 20 to 80, and success sets it
        // to 100.
        progressFloat = 10;
        progress = "";
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int p_230430_2_, int p_230430_3_, float p_230430_4_) {
        this.func_230446_a_(matrixStack);
        // Both fields are cleared on every render before a branch below passes a new Button to
        // func_230480_a_, so what was added on earlier calls does not pile up.
        this.field_230710_m_.clear();
        this.field_230705_e_.clear();

        if(isUpdating) {
            this.func_238472_a_(matrixStack, this.field_230712_o_, ITextComponent.func_244388_a("Aggiornamento in corso..."), this.field_230708_k_ / 2, 25, 10541966);
            this.func_238472_a_(matrixStack, this.field_230712_o_, ITextComponent.func_244388_a("Non chiudere assolutamente il gioco fino al termine!"), this.field_230708_k_ / 2, this.field_230709_l_ / 2 - 12, 16777215);
            this.func_238472_a_(matrixStack, this.field_230712_o_, ITextComponent.func_244388_a("Progresso Aggiornamento: " + progress), this.field_230708_k_ / 2, this.field_230709_l_ / 2, 16777215);
            String bar = "[";
            // Bar of 90 cells, filling each index not above progressFloat: at 50, cells 0 to 50
            // fill; at 100, all 90 fill.
            for (int i = 0; i < 90; i++) {
                if (i <= progressFloat)
                    bar += "|";
                else
                    bar += " ";
            }
            bar += "]";
            this.func_238472_a_(matrixStack, this.field_230712_o_, ITextComponent.func_244388_a(bar), this.field_230708_k_ / 2, this.field_230709_l_ / 2 + 12, 16777215);
            // This button also calls onAccept, which returns at once while isUpdating is true.
            this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 50, this.field_230709_l_ / 2 + 50, 100, 20, ITextComponent.func_244388_a("Attendi..."), UpdateScreen::onAccept));
        }

        // Shown before the update starts, and again after a failed download, since a failure
        // clears only isUpdating.
        if(!isUpdating && !updateDone) {
            this.func_238472_a_(matrixStack, this.field_230712_o_, ITextComponent.func_244388_a("Aggiornamento Richiesto!"), this.field_230708_k_ / 2, 25, 16711680);
            this.func_238472_a_(matrixStack, this.field_230712_o_, ITextComponent.func_244388_a("Per poter giocare devi aggiornare la PixelMon."), this.field_230708_k_ / 2, this.field_230709_l_ / 2 - 12, 16737894);
            this.func_238472_a_(matrixStack, this.field_230712_o_, ITextComponent.func_244388_a("Premi su Aggiorna e attendi la fine dell'installazione, dopodiche' riavvia Minecraft."), this.field_230708_k_ / 2, this.field_230709_l_ / 2, 16737894);
            this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 50, this.field_230709_l_ / 2 + 50, 100, 20, ITextComponent.func_244388_a("Aggiorna"), UpdateScreen::onAccept));
        }

        if(!isUpdating && updateDone) {
            this.func_238472_a_(matrixStack, this.field_230712_o_, ITextComponent.func_244388_a("Aggiornamento Completato!"), this.field_230708_k_ / 2, 25, 647471);
            this.func_238472_a_(matrixStack, this.field_230712_o_, ITextComponent.func_244388_a("Ora riavvia Minecraft"), this.field_230708_k_ / 2, this.field_230709_l_ / 2 - 12, 16777215);
            this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 50, this.field_230709_l_ / 2 + 50, 100, 20, ITextComponent.func_244388_a("Chiudi"), UpdateScreen::endUpdate));
        }


        super.func_230430_a_(matrixStack, p_230430_2_, p_230430_3_, p_230430_4_);
    }

    private static void endUpdate(Button button) {
        // Ends the whole process rather than just closing the screen.
        System.exit(0);
    }

    private static void onAccept(Button button) {
        // Keeps repeated clicks from starting a second download thread.
        if(isUpdating || updateDone)
            return;

        System.out.println("Starting PixelMon update...");
        // Set before the thread starts, so the next render already takes the progress branch.
        isUpdating = true;
        progressFloat += 10;
        Thread t = new PixelmonUpdateThread();
        t.start();
    }

    public boolean func_231177_au__() {
        return false;
    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
    }

    public boolean func_231178_ax__() {
        return false;
    }
}
