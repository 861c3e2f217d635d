package org.branovio._0._2._1;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Optional;

/**
 * The window icon. Its art is not in the fragment: a plain placeholder, one solid disc.
 */
public class AppIcon {
    private Image image;

    public Optional<Image> getImage() {
        if (image == null) {
            BufferedImage disc = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = disc.createGraphics();
            g.setColor(new Color(75, 110, 175));
            g.fillOval(8, 8, 112, 112);
            g.dispose();
            image = disc;
        }
        return Optional.of(image);
    }
}
