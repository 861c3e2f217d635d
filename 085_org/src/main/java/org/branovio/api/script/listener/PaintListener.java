package org.branovio.api.script.listener;

import java.awt.Graphics;
import java.util.EventListener;

/**
 * Paints over the game canvas each frame.
 */
public interface PaintListener extends EventListener {
    void onPaint(Graphics graphics);
}
