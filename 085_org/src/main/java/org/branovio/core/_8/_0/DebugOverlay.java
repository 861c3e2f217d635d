package org.branovio.core._8._0;

import java.awt.Graphics;

/**
 * One debug overlay: draws its lines over a tab's game canvas, each under its own key in the debugger's line table.
 */
public class DebugOverlay {
    protected final Debugger debugger;

    public DebugOverlay(Debugger debugger) {
        this.debugger = debugger;
    }

    /** The key this overlay's lines are stored under. */
    public String getKey() {
        return getClass().getName();
    }

    /** Draws the overlay; one that shows nothing draws nothing. */
    public void draw(Graphics graphics) {
    }
}
