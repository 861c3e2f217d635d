/*
 * Lays out one compact thumbnail cell as a fixed-height strip with an optional checkbox, an icon
 * area and a text area that runs to the right. computeSize writes into bounds objects that the
 * caller owns and returns the cell's outer size. The two shorter entry points pass throwaway
 * bounds when only the size is wanted. updateLayout hands the instance's own bounds fields to
 * computeSize before the superclass layout step runs, and contains tests hits against the
 * resulting height.
 */
package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.tools.RectangleBounds;
import com.lannefen.imageuploader.propertymanagement.PropertySet;

import java.awt.Dimension;

public final class ThumbCell extends ThumbnailListItem
{

    public ThumbCell(ItemHolder itemHolder, PropertySet properties, int modifiedSelectionIndex)
    {
        super(itemHolder, properties, 3, modifiedSelectionIndex);
    }

    /**
     * Width-and-height shortcut that fixes paddingHoriz at 1, so the icon is always included in
     * the size calculation.
     */
    public static final Dimension computeSizeForMode(int mode, int borderWidth, int descriptionLines)
    {
        return computeSizeWithPadding(mode, borderWidth, 1, descriptionLines);
    }

    public static final Dimension computeSizeWithPadding(int mode, int borderWidth, int paddingHoriz, int descriptionLines)
    {
        return computeSize(mode, borderWidth, new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0),
                        paddingHoriz, descriptionLines);
    }

    /**
     * All five bounds are cleared first, so any part that a branch skips stays empty. Parts are
     * laid out from the origin and then shifted by mode and borderWidth. The width gains mode on
     * each side and the height gains borderWidth on each side, so mode 2 with border 0 gives 204
     * by 16.
     */
    public static final Dimension computeSize(int mode, int borderWidth, RectangleBounds iconBounds, RectangleBounds iconFrame, RectangleBounds textBounds, RectangleBounds checkBoxBounds,

                    RectangleBounds checkBoxFrame, int paddingHoriz, int descriptionLines)
    {
        iconBounds.clear();
        iconFrame.clear();
        textBounds.clear();
        checkBoxBounds.clear();
        checkBoxFrame.clear();

        int iconLeft = 0;
        // The checkbox appears only when the feature flag is on and both paddingHoriz and
        // descriptionLines are 1; the icon then starts 3 pixels past the checkbox's right edge.
        if ((FeatureFlags.checkBoxesEnabled) && (paddingHoriz == 1) && (descriptionLines == 1))
        {
            checkBoxBounds.setEdges(2, 0, 16, 14);
            checkBoxFrame.copyFrom(checkBoxBounds);
            checkBoxFrame.inflate(2, 1, 2, 1);
            iconLeft = checkBoxBounds.getRight() + 3;
        }
        if (paddingHoriz == 1)
        {
            iconBounds.setEdges(iconLeft, 0, iconLeft + 16, 16);
            iconFrame.copyFrom(iconBounds);
            iconFrame.inflate(0, 0, 0, 0);
        }
        // The text starts where the icon ends; this reads the icon bounds before the shift below
        // is applied.
        textBounds.setEdges(iconBounds.getRight() + 0, 0, 199, 16);
        iconBounds.shift(mode, borderWidth);
        iconFrame.shift(mode, borderWidth);
        textBounds.shift(mode, borderWidth);
        checkBoxBounds.shift(mode, borderWidth);
        checkBoxFrame.shift(mode, borderWidth);
        return new Dimension(200 + 2 * mode, 16 + 2 * borderWidth);
    }

    public final void updateLayout()
    {
        showCheckBox = true;
        showDescription = false;

        int i = 1;
        if (getSettings() != null)
            i = getSettings().getDescriptionLineCount();
        // displayMode is passed as paddingHoriz, so the icon is placed only when it equals 1. The
        // line count falls back to 1 when there are no settings.
        preferredSize = computeSize(2, 0, iconPoint, cellBounds, textBounds, checkBounds, buttonBounds, displayMode, i);

        super.updateLayout();
    }

    /**
     * Only the vertical position is checked, from 0 to the preferred height inclusive, so any x
     * counts as inside.
     */
    public final boolean contains(int x, int y)
    {
        if ((y >= 0) && (y <= preferredSize.height - 0))
            return true;
        return false;
    }
}
