/*
 * Carries the Graphics of one canvas frame and hands it to a paint listener, which draws on it.
 */
package org.branovio.api.script.event.impl;

import java.awt.Graphics;
import java.util.EventListener;
import java.util.EventObject;

import org.branovio.api.script.listener.PaintListener;

/**
 * A frame of the game canvas to paint over.
 */
public class PaintEvent extends EventObject {
    private final transient Graphics graphics;

    public PaintEvent(Object source, Graphics graphics) {
        super(source);
        this.graphics = graphics;
    }

    /**
     * The cast is unchecked; a non-paint listener throws ClassCastException.
     */
    public void dispatch(EventListener listener) {
        ((PaintListener) listener).onPaint(graphics);
    }
}
