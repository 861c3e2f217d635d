package com.evnorex.common.image;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/** Image conversions. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** A copy of the image of its own, so the source's pixels can be freed. */
    public static Image toAwtImage(BufferedImage source) {
        BufferedImage copy = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = copy.createGraphics();
        g.drawImage(source, 0, 0, null);
        g.dispose();
        return copy;
    }
}
