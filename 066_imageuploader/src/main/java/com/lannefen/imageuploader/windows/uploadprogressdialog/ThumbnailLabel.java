/*
 * Paints a square preview of one ItemHolder: a background fill, an optional one-pixel border, then
 * the first available picture or icon, centred in the box. setSettings sizes the box to the
 * configured thumbnail size plus 2 and supplies the background colour, so it must be called before
 * the first paint. setImage, setIconMode and setImageKind choose what is drawn, and paint reads
 * them on every repaint. The advancedThumbnails flag decides whether icon mode and image kind are
 * honoured, or only the large image, icon and default icon are tried in turn.
 */
package com.lannefen.imageuploader.windows.uploadprogressdialog;

import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JLabel;

public final class ThumbnailLabel extends JLabel
{

    /**
     * A thumbnail size of 100 gives a 102 x 102 component; when drawn, the border takes the
     * outermost pixel on each side.
     */
    public final void setSettings(PropertySet propertySet)
    {
        settings = propertySet;
        size.setSize(settings.getThumbnailSize() + 2, settings.getThumbnailSize() + 2);
        setSize(size.width, size.height);
        refresh();
    }

    public final void setDrawBorder(boolean draw)
    {
        drawBorder = draw;
    }

    /**
     * 0 draws the large image, 1 the rotation image and 2 a preview; this only applies with
     * advancedThumbnails on and an icon mode outside 1 to 3. No repaint is requested here.
     */
    public final void setImageKind(int kind)
    {
        imageKind = kind;
    }

    public ThumbnailLabel()
    {
        image = null;
        size = new Dimension(100, 100);
        drawBorder = true;
        settings = null;
        borderColor = Color.BLACK;
        iconMode = 0;
        setSize(size.width, size.height);
    }

    /**
     * When applySize is false, component bounds are left untouched, while size still reports 100 x 100.
     */
    public ThumbnailLabel(boolean applySize)
    {
        image = null;
        size = new Dimension(100, 100);
        drawBorder = true;
        settings = null;
        borderColor = Color.BLACK;
        iconMode = 0;
        if(applySize)
            setSize(size.width, size.height);
    }

    /**
     * Non-positive dimensions are ignored, so the previous size and bounds are kept.
     */
    public final void setSize(int width, int height)
    {
        if(width > 0 && height > 0)
        {
            size = new Dimension(width, height);
            super.setSize(width, height);
        }
    }

    /**
     * The reference check skips a repaint when the same holder is set again; null clears the
     * picture, leaving only background and border.
     */
    public final void setImage(ItemHolder holder)
    {
        if(image != holder)
        {
            image = holder;
            refresh();
        }
    }

    public final void refresh()
    {
        invalidate();
        repaint();
    }

    public final Dimension getPreferredSize()
    {
        return size;
    }

    public final void setIconMode(int mode)
    {
        iconMode = mode;
    }

    public final void paint(Graphics g)
    {
        // Content is centred on each axis at (box - content) / 2 from the box's left and top, e.g.
        // a 60-pixel-wide image in a 102-pixel box starts at x = 21.
        com.lannefen.imageuploader.tools.RectangleBounds bounds = new com.lannefen.imageuploader.tools.RectangleBounds(0, 0, size.width, size.height);
        g.setColor(settings.getThumbnailBackgroundColor());
        g.fillRect(0, 0, size.width, size.height);
        if(drawBorder)
        {
            g.setColor(borderColor);
            // drawRect covers width + 1 pixels, so width - 1 keeps the border on the component's
            // last column and row.
            g.drawRect(0, 0, size.width - 1, size.height - 1);
        }
        if(image == null)
            return;
        if(com.lannefen.imageuploader.FeatureFlags.advancedThumbnails)
        {
            java.awt.Image picture = null;
            javax.swing.Icon icon = null;
            // Icon modes 1-3 show the item's status icon instead of an image
            if(iconMode == 3 || iconMode == 1 || iconMode == 2)
            {
                if(image.getStatusIcon() != null)
                    icon = image.getStatusIcon();
            } else
            {
                if(imageKind == 0 && image.getLargeImage() != null)
                    picture = image.getLargeImage();
                if(imageKind == 1 && image.getImageForRotation() != null)
                    picture = image.getImageForRotation();
                // The preview is requested 6 pixels smaller than the box, 96 x 96 in a 102 x 102
                // box, which leaves a 3-pixel margin once centred.
                if(imageKind == 2 && image.getPreviewImage(new Dimension(size.width - 6, size.height - 6)) != null)
                    picture = image.getPreviewImage(new Dimension(size.width - 6, size.height - 6));
            }
            // When neither mode nor kind yielded anything, an existing status icon triggers a
            // fallback to image.getIcon().
            if(picture == null && icon == null && image.getStatusIcon() != null)
                icon = image.getIcon();
            if(picture != null)
            {
                Point origin = new Point(bounds.getLeft() + (bounds.width - picture.getWidth(null)) / 2, bounds.getTop() + (bounds.height - picture.getHeight(null)) / 2);
                g.drawImage(picture, origin.x, origin.y, null);
            } else
            if(icon != null)
            {
                Point origin = new Point(bounds.getLeft() + (bounds.width - icon.getIconWidth()) / 2, bounds.getTop() + (bounds.height - icon.getIconHeight()) / 2);
                icon.paintIcon(this, g, origin.x, origin.y);
            } else
            if(image.getSettings().getIconSet().defaultIcon != null)
                try
                {
                    // Exceptions here are logged and swallowed, so paint still returns normally.
                    javax.swing.Icon defaultIcon = image.getSettings().getIconSet().defaultIcon;
                    Point origin = new Point(bounds.getLeft() + (bounds.width - defaultIcon.getIconWidth()) / 2, bounds.getTop() + (bounds.height - defaultIcon.getIconHeight()) / 2);
                    defaultIcon.paintIcon(this, g, origin.x, origin.y);
                }
                catch(java.lang.Exception exception)
                {
                    ImageTools.debugLog("Exception ocurred with message - " + exception.getLocalizedMessage());
                }
        } else
        if(image.getLargeImage() != null)
        {
            // Without advancedThumbnails, icon mode and image kind are ignored, and the order is
            // large image, then icon, then default icon.
            java.awt.Image picture = image.getLargeImage();
            Point origin = new Point(bounds.getLeft() + (bounds.width - picture.getWidth(null)) / 2, bounds.getTop() + (bounds.height - picture.getHeight(null)) / 2);
            g.drawImage(picture, origin.x, origin.y, null);
        } else
        if(image.getStatusIcon() != null)
        {
            javax.swing.Icon icon = image.getIcon();
            Point origin = new Point(bounds.getLeft() + (bounds.width - icon.getIconWidth()) / 2, bounds.getTop() + (bounds.height - icon.getIconHeight()) / 2);
            icon.paintIcon(this, g, origin.x, origin.y);
        } else
        if(image.getSettings().getIconSet().defaultIcon != null)
        {
            javax.swing.Icon defaultIcon = image.getSettings().getIconSet().defaultIcon;
            Point origin = new Point(bounds.getLeft() + (bounds.width - defaultIcon.getIconWidth()) / 2, bounds.getTop() + (bounds.height - defaultIcon.getIconHeight()) / 2);
            defaultIcon.paintIcon(this, g, origin.x, origin.y);
        }
    }

    protected ItemHolder image;
    protected Dimension size;
    private boolean drawBorder;
    protected PropertySet settings;
    private Color borderColor;
    protected int iconMode;
    /**
     * Defaults to 0, the large image.
     */
    private int imageKind;
}
