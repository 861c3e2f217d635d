package org.branovio.api.utilities;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.branovio.api.Client;
import org.branovio.core.Instance;

/**
 * Checks the color at x,y coordinates
 */
public class ColorPicker {

    /**
     * Reference to the main instance
     */
    private final Instance instance;

    /**
     * Builds the object from a client
     *
     * @param client the client
     */
    public ColorPicker(Client client) {
        this.instance = client.getInstance();
    }

    /**
     * Gets the color at x,y and checks if it matches.
     * If the x, y are outside of bounds, then return false
     *
     * @param x     the x
     * @param y     the y
     * @param color the targeted color
     * @return true if color-pixel match
     */
    public boolean isColor(int x, int y, Color color) {
        if (x <= 0 || x > instance.getCanvas().getWidth()) return false;
        if (y <= 0 || y > instance.getCanvas().getHeight()) return false;
        return color.equals(this.getColorAt(x, y));
    }

    /**
     * Gets the color at x, y
     *
     * @param x the x coordinate
     * @param y the y coordinate
     * @return the color, or magenta if out of bounds or no image is available
     */
    public Color getColorAt(int x, int y) {
        if (x < 0 || x > instance.getCanvas().getWidth()) return Color.MAGENTA;
        if (y < 0 || y > instance.getCanvas().getHeight()) return Color.MAGENTA;

        BufferedImage bufferedImage = instance.getUI().getImage();
        if (bufferedImage == null) return Color.MAGENTA;

        return new Color(bufferedImage.getRGB(x, y));
    }

}
