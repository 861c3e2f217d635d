package com.lannefen.imageuploader.propertymanagement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * A skin of a button: the keys (image addresses) of its state images, the size of the button and
 * of its images, and the colour behind them.
 */
public class ButtonSkin {

    private String normalImageKey;
    private String focusedImageKey;
    private String hoverImageKey;
    private String focusedHoverImageKey;
    private String pressedImageKey;
    private String disabledImageKey;
    private int width;
    private int height;
    private int imageWidth;
    private int imageHeight;
    private Color backgroundColor;

    /** A skin of the given size whose state images are at the given keys (null for none). */
    public ButtonSkin(String normal, String focused, String hover, String focusedHover, String pressed,
            String disabled, int width, int height, int imageWidth, int imageHeight) {
        this.normalImageKey = normal;
        this.focusedImageKey = focused;
        this.hoverImageKey = hover;
        this.focusedHoverImageKey = focusedHover;
        this.pressedImageKey = pressed;
        this.disabledImageKey = disabled;
        this.width = width;
        this.height = height;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /** A skin is valid when it has a normal image and a size. */
    public static boolean isValid(ButtonSkin skin) {
        return skin != null && skin.normalImageKey != null && skin.normalImageKey.length() > 0 && skin.width > 0
                && skin.height > 0;
    }

    /** A skin is usable for drawing when it is valid and its images have a size. */
    public static boolean isUsable(ButtonSkin skin) {
        return isValid(skin) && skin.imageWidth > 0 && skin.imageHeight > 0;
    }

    /**
     * Reads the image at the address (a URL or a file path) and lays it on the background colour,
     * if one is given. Returns null when the image can't be read.
     */
    public static BufferedImage createImage(String address, Color background, ButtonSkin skin) {
        BufferedImage source;
        try {
            source = address.indexOf("://") > 0 ? ImageIO.read(new URL(address)) : ImageIO.read(new File(address));
        } catch (Exception e) {
            return null;
        }
        if (source == null)
            return null;
        BufferedImage image = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        if (background != null) {
            g.setColor(background);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
        }
        g.drawImage(source, 0, 0, null);
        g.dispose();
        return image;
    }

    public String getNormalImageKey() {
        return normalImageKey;
    }

    public String getFocusedImageKey() {
        return focusedImageKey;
    }

    public String getHoverImageKey() {
        return hoverImageKey;
    }

    public String getFocusedHoverImageKey() {
        return focusedHoverImageKey;
    }

    public String getPressedImageKey() {
        return pressedImageKey;
    }

    public String getDisabledImageKey() {
        return disabledImageKey;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color value) {
        backgroundColor = value;
    }
}
