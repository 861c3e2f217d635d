package org.branovio._0._2._0._0._1;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.Optional;

import javax.swing.ImageIcon;
import javax.swing.border.TitledBorder;

import org.branovio._0._2.ThemedWidget;

/**
 * Binds one component to a colour group: the group's colour goes to the bound part of the component.
 */
public class ColorBinding {
    private final Component component;
    private final ColorPart part;
    private final ImageIcon icon;
    private TitledBorder border;

    public ColorBinding(Component component, ColorPart part) {
        this(null, component, part);
    }

    /** Binds a titled border: the colour goes to its title. */
    public ColorBinding(TitledBorder border, ColorPart part) {
        this(null, null, part);
        this.border = border;
    }

    /** Binds an icon of the component: the colour tints the icon's image. */
    public ColorBinding(ImageIcon icon, Component component, ColorPart part) {
        this.icon = icon;
        this.component = component;
        this.part = part;
    }

    void apply(Optional<Color> color) {
        if (border != null) {
            color.ifPresent(border::setTitleColor);
            return;
        }
        if (icon != null) {
            color.ifPresent(c -> tint(toBuffered(icon), c));
        } else if (part == ColorPart.BACKGROUND) {
            if (component instanceof ThemedWidget) ((ThemedWidget) component).setBackgroundColor(color);
            else color.ifPresent(component::setBackground);
        } else if (part == ColorPart.FOREGROUND) {
            if (component instanceof ThemedWidget) ((ThemedWidget) component).setForegroundColor(color);
            else color.ifPresent(component::setForeground);
        }
        component.repaint();
    }

    private static BufferedImage toBuffered(ImageIcon icon) {
        if (!(icon.getImage() instanceof BufferedImage)) {
            BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
            icon.paintIcon(null, image.getGraphics(), 0, 0);
            icon.setImage(image);
        }
        return (BufferedImage) icon.getImage();
    }

    /**
     * Tints an image in place: every pixel takes the colour and keeps its own alpha.
     */
    public static void tint(BufferedImage image, Color color) {
        int rgb = color.getRGB() & 0xFFFFFF;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, (image.getRGB(x, y) & 0xFF000000) | rgb);
            }
        }
    }
}
