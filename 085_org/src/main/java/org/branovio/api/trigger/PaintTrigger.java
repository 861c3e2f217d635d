package org.branovio.api.trigger;

import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Provides graphics in the paint method to a script
 */
public class PaintTrigger {

    /**
     * The graphics
     */
    private Graphics graphics;

    /**
     * Constructs and paint trigger from graphics
     *
     * @param graphics the graphics
     */
    public PaintTrigger(Graphics graphics) {
        this.graphics = graphics;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Graphics2D getGraphics2D() {
        return (Graphics2D) graphics;
    }
}
