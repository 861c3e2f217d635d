package org.branovio._0._2._1;

import java.awt.Image;
import java.util.Optional;

import javax.swing.ImageIcon;

/**
 * A picture fetched from the web, shown as an icon.
 */
public class WebPicture {
    private final ImageIcon icon;

    public WebPicture(Image image) {
        icon = new ImageIcon(image);
    }

    /** The icon. */
    public Optional<ImageIcon> getIcon() {
        return Optional.of(icon);
    }
}
