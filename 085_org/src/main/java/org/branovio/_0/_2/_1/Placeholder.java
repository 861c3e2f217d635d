package org.branovio._0._2._1;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Optional;

import javax.swing.ImageIcon;

/**
 * An icon whose art is not in the fragment: a plain placeholder, one solid square in its own colour.
 */
public class Placeholder {

    private final Color color;
    private ImageIcon icon;

    public Placeholder(Color color) {
        this.color = color;
    }

    /** The icon, drawn once. */
    public Optional<ImageIcon> getIcon() {
        if (icon == null) {
            BufferedImage square = new BufferedImage(14, 14, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = square.createGraphics();
            g.setColor(color);
            g.fillRect(1, 1, 12, 12);
            g.dispose();
            icon = new ImageIcon(square);
        }
        return Optional.of(icon);
    }
}
