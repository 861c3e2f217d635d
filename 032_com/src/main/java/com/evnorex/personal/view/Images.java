package com.evnorex.personal.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * The main window's small images, plain placeholders: a solid square each, in a colour of its
 * own (0 blue, 1 green, 2 grey for "no colour", 3 red).
 */
public final class Images {
    private static final Color[] COLORS = {new Color(0x3060c0), new Color(0x30a050), Color.LIGHT_GRAY,
        new Color(0xc03030)};

    public Image getImage(int index) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(COLORS[index]);
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        return image;
    }
}
