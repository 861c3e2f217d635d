package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.RectangleBounds;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * An item drawn as a row of the details view: the icon followed by its texts. Without an item it
 * draws the default item that an empty list shows.
 */
public class DetailThumbView extends ThumbnailListItem {
    static final long serialVersionUID = 1L;

    private ItemHolder defaultItem = null;

    public DetailThumbView(ItemHolder holder, PropertySet settings) {
        super(holder, settings, 1);
    }

    /**
     * The size of one details row with the given padding: the row's 16 pixel icon and its text,
     * laid out as a row view without a check box.
     */
    public static final Dimension computeSize(int pw, int ph) {
        return ThumbRowView.computeRowSize(pw, ph, 0);
    }

    /** The item an empty list shows, if one is set. */
    public final ItemHolder getDefaultItem() {
        return defaultItem;
    }

    public final void setDefaultItem(ItemHolder item) {
        defaultItem = item;
    }

    /** Draws the item over the given area with the settings. */
    public final void drawItems(Graphics g, ItemHolder item, int x, int y, int width, int height, PropertySet settings) {
        DetailThumbView view = new DetailThumbView(item, settings);
        view.setBounds(x, y, width, height);
        view.paintItem(g, new RectangleBounds(x, y, x + width, y + height));
    }
}
