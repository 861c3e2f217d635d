/*
 * Paints a panel whose content area is filled with its background color and framed by a soft black
 * drop shadow that spreads into its border. On the first paint after an invalidation,
 * paintComponent fills an image the size of the content area with the background and passes it to
 * createShadow. createShadow pads that image by the blur radius on each side, and blur turns its
 * opaque pixels black before running GaussianBlur over it. The finished image is cached in shadow
 * until invalidate clears it, so each invalidation rebuilds it on the next paint.
 */
package org.branovio._0._2;

import com._0._0.GaussianBlur;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

import javax.swing.border.EmptyBorder;

public class ShadowPanel extends PanelWidget {

    /** Cached shadow image, cleared whenever the panel is invalidated. */
    private BufferedImage shadow;

    public ShadowPanel() {
        // Not opaque, so the transparent parts of the blurred shadow let whatever lies behind the
        // panel show through.
        setOpaque(false);

        // The 10-pixel border on every side is the room the shadow spreads into, and the smallest
        // inset becomes the blur radius.
        setBorder(new EmptyBorder(10, 10, 10, 10));

        setLayout(new BorderLayout());
    }

    @Override
    public void invalidate() {
        // Dropping the cache forces the next paint to rebuild the shadow at the current size.
        shadow = null;
        super.invalidate();
    }

    @Override
    protected void paintComponent(Graphics g) {

        super.paintComponent(g);

        Insets insets = getInsets();

        int xOffset = insets.left;
        int yOffset = insets.top;
        // Example: a 200x100 panel with 10-pixel insets gives a 180x80 content area whose corner
        // is at (10,10).
        int width = getWidth() - (insets.left + insets.right);
        int height = getHeight() - (insets.top + insets.bottom);

        // A panel no larger than its insets has nothing to draw, and this return also keeps
        // BufferedImage from being asked for a zero or negative size, which it rejects.
        if (width <= 0 || height <= 0) {
            return;
        }

        if (shadow == null) {

            int size = Math.min(insets.left, insets.top);
            size = Math.min(size, insets.right);
            size = Math.min(size, insets.bottom);

            shadow = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

            Graphics2D g2d = shadow.createGraphics();
            g2d.setColor(getBackground());
            g2d.fillRect(0, 0, width, height);
            g2d.dispose();

            // With a 180x80 content area and a radius of 10, the padded result is 200x100, the
            // size of the panel, so drawing it at (0,0) centres the shadow under the content.
            shadow = createShadow(shadow, size, Color.BLACK, 0.64f);
        }

        g.drawImage(shadow, 0, 0, this);

        // The background is painted over the content area after the shadow, so only the blurred
        // halo around it stays visible.
        g.setColor(getBackground());
        g.fillRect(xOffset, yOffset, width, height);
    }

    private BufferedImage createShadow(BufferedImage image, int radius, Color color, float opacity) {

        int size = radius * 2;
        int width = image.getWidth() + size;
        int height = image.getHeight() + size;

        BufferedImage shadow = createBuffer(width, height);

        Graphics2D g2d = shadow.createGraphics();
        applyRenderingHints(g2d);

        // Example: round((200 - 180) / 2) = 10, which centres the source inside the padding.
        float x = Math.round((width - image.getWidth()) / 2f);
        float y = Math.round((height - image.getHeight()) / 2f);

        g2d.drawImage(image, (int) x, (int) y, null);
        g2d.dispose();

        return blur(shadow, radius, color, opacity);
    }

    private void applyRenderingHints(Graphics2D g2d) {

        g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
                RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);

        g2d.setRenderingHint(RenderingHints.KEY_DITHERING,
                RenderingHints.VALUE_DITHER_ENABLE);

        g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
                RenderingHints.VALUE_FRACTIONALMETRICS_ON);

        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);

        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_PURE);
    }

    private BufferedImage createBuffer(int width, int height) {
        return createBuffer(width, height, Transparency.TRANSLUCENT);
    }

    private BufferedImage createBuffer(int width, int height, int transparency) {

        GraphicsConfiguration gc = getGraphicsConfiguration();
        BufferedImage image = gc.createCompatibleImage(width, height, transparency);

        image.coerceData(true);
        return image;
    }

    @Override
    public GraphicsConfiguration getGraphicsConfiguration() {
        // Always uses the default screen configuration, so buffers can still be made before the
        // panel is in a displayed hierarchy, when the inherited method may return null.
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
    }

    private BufferedImage blur(BufferedImage image, int radius, Color color, float opacity) {

        GaussianBlur filter = new GaussianBlur(radius);

        BufferedImage blur = createBuffer(image.getWidth(), image.getHeight());

        Graphics2D g2 = blur.createGraphics();
        applyRenderingHints(g2);

        g2.drawImage(image, 0, 0, null);

        // SRC_IN keeps the alpha shape already drawn but replaces its colour with the given colour
        // scaled by opacity, turning the filled rectangle into a black silhouette at 0.64 alpha.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_IN, opacity));
        g2.setColor(color);

        g2.fillRect(0, 0, image.getWidth(), image.getHeight());
        g2.dispose();

        return filter.filter(blur, null);
    }

}
