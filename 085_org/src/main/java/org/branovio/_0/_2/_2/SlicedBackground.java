package org.branovio._0._2._2;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Optional;

import org.branovio._0._2._0._0._1.ColorGroup;
import org.branovio._0._2._3.BackgroundPainter;

/**
 * Paints a background from three slices of an image: the ends at their own width, the middle stretched between
 * them, all tinted in the theme group's colour; an icon, when given, in the middle.
 */
public class SlicedBackground implements BackgroundPainter<Component> {
    private final Optional<ColorGroup> theme;
    private final BufferedImage left, middle, right;
    private final Image icon;

    public SlicedBackground(Optional<ColorGroup> theme, BufferedImage left, BufferedImage middle, BufferedImage right, Image icon) {
        this.theme = theme;
        this.left = left;
        this.middle = middle;
        this.right = right;
        this.icon = icon;
    }

    @Override
    public void paintBackground(Graphics2D graphics, Component component, int width, int height) {
        theme.flatMap(ColorGroup::getColor).ifPresent(color -> {
            org.branovio._0._2._0._0._1.ColorBinding.tint(left, color);
            org.branovio._0._2._0._0._1.ColorBinding.tint(middle, color);
            org.branovio._0._2._0._0._1.ColorBinding.tint(right, color);
        });
        graphics.drawImage(left, 0, 0, left.getWidth(), height, null);
        graphics.drawImage(middle, left.getWidth(), 0, width - left.getWidth() - right.getWidth(), height, null);
        graphics.drawImage(right, width - right.getWidth(), 0, right.getWidth(), height, null);
        if (icon != null) {
            graphics.drawImage(icon, (width - icon.getWidth(null)) / 2, (height - icon.getHeight(null)) / 2, null);
        }
    }
}
