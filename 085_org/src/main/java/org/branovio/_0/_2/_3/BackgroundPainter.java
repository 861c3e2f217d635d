package org.branovio._0._2._3;

import java.awt.Graphics2D;

/**
 * Paints a component's background.
 */
public interface BackgroundPainter<T> {
    void paintBackground(Graphics2D graphics, T component, int width, int height);
}
