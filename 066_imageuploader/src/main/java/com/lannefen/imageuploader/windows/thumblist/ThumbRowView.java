package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.RectangleBounds;

import java.awt.Dimension;

/**
 * Provides rendering of thumbnail list entries of the "row" kind.
 */
public final class ThumbRowView extends ThumbnailListItem {

    /**
     * Initializes a new instance of the ThumbRowView
     * @param holder item holder for this view
     * @param settings settings pointer
     */
    public ThumbRowView(ItemHolder holder, PropertySet settings) {
        super(holder, settings, 2);
    }

    /**
     * Computes a default bounds for the given settings.
     * @param pw horizontal padding
     * @param ph vertical padding
     * @param displayMode display mode
     * @return computed default size of the item
     */
    public static final Dimension computeRowSize(int pw, int ph, int displayMode) {
        // Only the size is used; the bounds are scratch objects.
        return computeRowLayout(pw, ph, new RectangleBounds(0, 0, 0, 0),
                                new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0),
                                new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0),
                                displayMode);
    }


    /**
     * Computes a layout according to the given settings, considering also the check box.
     * @param pw horizontal padding
     * @param ph vertical padding
     * @param constraints1 bounds of the icon
     * @param constraints2 frame of the icon
     * @param constraints3 bounds of the text
     * @param constraints4 bounds of the check box
     * @param constraints5 frame of the check box
     * @param displayMode display mode
     * @return computed item size
     */
    public static final Dimension computeRowLayout(int pw, int ph, RectangleBounds constraints1,
                                                   RectangleBounds constraints2, RectangleBounds constraints3,
                                                   RectangleBounds constraints4,
                                                   RectangleBounds constraints5, int displayMode) {
        constraints1.clear();
        constraints2.clear();
        constraints3.clear();
        constraints4.clear();
        constraints5.clear();

        // Geometry is fixed: every row is 16 high and 200 wide before padding, and the text always
        // ends at x = 199.
        int cx = 0, cy = 0, cw = 199, ch = 16, cr = 200;

        if (FeatureFlags.rowCheckBoxEnabled) { // Emulate check panel.
            if (displayMode == 1) {
                // In display mode 1, a 14 x 14 check box sits 2 pixels in and its frame grows 2
                // horizontally and 1 vertically. The icon then moves right to 16 + 3 = 19.
                constraints4.setEdges(2, 0, 2 + 14, 0 + 14);
                constraints5.copyFrom(constraints4);
                constraints5.inflate(2, 1, 2, 1);
                cx += constraints4.getRight() + 3;
            }
        }

        // Icon.
        constraints1.setEdges(cx, cy, cx + 16, cy + ch);
        constraints2.copyFrom(constraints1);
        // Zero inflation makes the icon frame identical to the icon.
        constraints2.inflate(0, 0, 0, 0);
        // The text starts 3 pixels after the 16 pixel icon: x = 19 without the check box, 38 with
        // it.
        cx += 16 + 3;

        // Text.
        constraints3.setEdges(cx, cy, cw, cy + ch);

        // Shift coordinates so they account for padding.
        constraints1.shift(pw, ph);
        constraints2.shift(pw, ph);
        constraints3.shift(pw, ph);
        constraints4.shift(pw, ph);
        constraints5.shift(pw, ph);

        // With the padding of 2 used by updateLayout, a row is 204 x 16.
        return new Dimension(cr + 2 * pw, ch + 2 * ph);
    }

    public final void updateLayout() {
        showCheckBox = true;
        showDescription = false;

        // Display mode 1 is assumed when there are no settings.
        int mode = 1;
        if (getSettings() != null) {
            mode = getSettings().getDisplayMode();
        }

        preferredSize =
                computeRowLayout(2, 0, iconPoint, cellBounds, textBounds, checkBounds, buttonBounds,
                                 mode);
        super.updateLayout();
    }

    public final boolean hitTest(int x, int y) {
        // The 2 pixel padding on each side is excluded: with width 204 only x = 2..202 hits, and
        // all bounds are inclusive.
        if (x >= 2 && x <= preferredSize.width - 2 && y >= 0 && y <= preferredSize.height - 0) {
            return true;
        } else {
            return false;
        }
    }
}
