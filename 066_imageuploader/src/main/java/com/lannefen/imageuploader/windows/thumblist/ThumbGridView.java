/*
 * Lays out and paints one thumbnail-list entry as an icon square with optional buttons and a
 * swatch meter, and builds the swatch grid drawn over it. The static computeLayout fills twelve
 * caller-owned RectangleBounds with icon, text, meter and button boxes and returns the entry size.
 * updateLayout, relayout and rebuildGrid each feed it the current skin image sizes and store the
 * results in inherited bounds fields. paint first runs paintItem for the base item and the
 * buttons, then builds the grid lazily through rebuildGrid and hands gridItems to SwatchRenderer.
 * rebuildGrid recomputes only when the icon size or swatch count differs from the cached values;
 * updateLayout, and paintItem when the meter height drifts, zero cachedCount, which makes that
 * check fail whenever the swatch count is positive.
 */
package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ImageSet;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.propertymanagement.ButtonSkin;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.RectangleBounds;
import com.lannefen.imageuploader.windows.SwatchRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Provides rendering of thumbnail list entries of the grid kind.
 */
public final class ThumbGridView extends ThumbnailListItem {

    /**
     * Serialization support.
     */
    static final long serialVersionUID = 9L;

    /**
     * Holds the collection of grid items (squares).
     */
    protected ArrayList gridItems = null;
    /**
     * Indicates whether the grid items collection built.
     */
    protected boolean gridReady = false;
    /**
     * Used to check whether it is necessary to rebuild the grid items collection
     * (in case, preview size is changed).
     */
    protected int cachedWidth = 0, cachedHeight = 0;
    /**
     * Used to check whether it is necessary to rebuild the grid items collection
     * (in case, amount of squares is changed).
     */
    protected int cachedCount = 0;

    /**
     * Computes a default bounds for the given settings.
     * @param w thumbnail size
     * @param h swatch count
     * @param pw horizontal padding
     * @param ph vertical padding
     * @param caption not used by the layout
     * @param showDescription whether to lay out the preview parts
     * @param showPrice not used by the layout
     * @param quality swatch height
     * @param displayMode the display mode
     * @return computed size
     */
    public static final Dimension computeDefaultSize(int w, int h, int pw, int ph,
                                                     boolean caption, boolean showDescription, boolean showPrice,
                                                     int quality, int displayMode) {
        // Only the returned size is used here: the fresh rectangles and zero button sizes absorb
        // the part bounds, which are then discarded. The size depends only on w and the padding,
        // 200 + 2*pw wide and w + 6 + 2*ph high, so w = 64 with pw = ph = 4 gives 208 by 78; h,
        // quality and the flags affect only the discarded rectangles.
        return computeLayout(w, h, caption, pw, ph, new Dimension(0, 0), new Dimension(0, 0),
                             new Dimension(0, 0), new Dimension(0, 0), showDescription, showPrice,
                             new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0),
                             new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0),
                             new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0),
                             new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0),
                             new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0),
                             new RectangleBounds(0, 0, 0, 0), new RectangleBounds(0, 0, 0, 0),
                             quality, displayMode);
    }

    /**
     * Clamps both sides of the given size to the given maximum.
     * @param dim dimension to be clamped
     * @param max maximum value of both width and height
     */
    protected static final void clampDimension(Dimension dim, int max) {
        // A null dimension or a maximum below 1 leaves the input untouched, so a thumbnail size of
        // 0 passed from computeLayout leaves the button sizes unclamped.
        if (dim == null || max < 1) {
            return;
        }

        // Each side is clamped on its own, so a 40 by 80 skin with max 64 becomes 40 by 64 and the
        // aspect ratio is not kept.
        if (dim.width > max) {
            dim.width = max;
        }

        if (dim.height > max) {
            dim.height = max;
        }
    }

    /**
     * Computes a layout according to the given settings, considering also buttons. The bounds
     * of the item parts are saved to the provided rectangles.
     * @param w thumbnail size
     * @param h swatch count
     * @param caption not used by the layout
     * @param pw horizontal padding
     * @param ph vertical padding
     * @param size1 preferred size of the bottom button
     * @param size2 preferred size of the check box
     * @param size3 preferred size of the radio button
     * @param size4 preferred size of the top button
     * @param showDescription whether to lay out the preview parts
     * @param showPrice not used by the layout
     * @param constraints1 bounds of the icon
     * @param constraints2 frame of the icon
     * @param constraints3 bounds of the text
     * @param constraints4 bounds of the swatch meter
     * @param constraints5 bounds of the check box
     * @param constraints6 frame of the check box
     * @param constraints7 bounds of the radio button
     * @param constraints8 frame of the radio button
     * @param constraints9 bounds of the bottom button
     * @param constraints10 frame of the bottom button
     * @param constraints11 bounds of the top button
     * @param constraints12 frame of the top button
     * @param quality swatch height
     * @param displayMode the display mode
     * @return computed size of the item
     */
    public static final Dimension computeLayout(
        int w, int h, boolean caption, int pw, int ph, Dimension size1, Dimension size2,
        Dimension size3, Dimension size4, boolean showDescription, boolean showPrice,
        RectangleBounds constraints1, RectangleBounds constraints2, RectangleBounds constraints3,
        RectangleBounds constraints4, RectangleBounds constraints5, RectangleBounds constraints6,
        RectangleBounds constraints7, RectangleBounds constraints8, RectangleBounds constraints9,
        RectangleBounds constraints10, RectangleBounds constraints11, RectangleBounds constraints12,
        int quality, int displayMode) {
        // Reset buttons.
        constraints1.clear();
        // All twelve rectangles are cleared because the branch below fills only some of them;
        // without this, bounds from an earlier call would survive when showDescription is false,
        // displayMode is not 1, or a button flag is off.
        constraints2.clear();
        constraints3.clear();
        constraints4.clear();
        constraints5.clear();
        constraints6.clear();
        constraints7.clear();
        constraints8.clear();
        constraints9.clear();
        constraints10.clear();
        constraints11.clear();
        constraints12.clear();

        // Clamp button sizes.
        clampDimension(size1, w);
        // Clamping to the icon side w keeps a skinned button inside the icon, since each button is
        // anchored to an icon edge and extends inward by its size; the caller's Dimension objects
        // are changed in place.
        clampDimension(size2, w);
        clampDimension(size3, w);
        clampDimension(size4, w);

        // cx is the left edge for the text and moves past the icon only when the icon is laid out;
        // cy = w + 6 is the content height in every mode, covering the icon plus a 3-pixel frame
        // margin on each side.
        int cx = 0, cy = w + 6;
        Dimension r = null;

        // The icon, buttons and swatch meter are laid out only for the description view in display
        // mode 1; in any other case those rectangles stay cleared and only the text box and the
        // size are produced.
        if (showDescription && displayMode == 1) {
            // Icon.
            constraints1.setEdges(0, 0, w, w);
            constraints2.copyFrom(constraints1);
            // The icon frame is the icon grown by 3 per side; for w = 64 the icon spans 0..64 and
            // the frame -3..67 before padding is applied.
            constraints2.inflate(3, 3, 3, 3);
            // The text starts 6 pixels past the icon, so for w = 64 cx becomes 70 and the text box
            // begins at 71.
            cx += w + 6;

            // Top button.
            if (FeatureFlags.topButtonEnabled) {
                // A skinned top button sits flush in the icon's top-right corner at its clamped
                // image size; without a usable skin size a 16 by 16 default is used, right-aligned
                // and 5 pixels down, giving edges 48, 5, 64, 21 for w = 64.
                if (FeatureFlags.buttonSkinsEnabled && size4.width > 0 &&
                    size4.height > 0) {
                    constraints11.setEdges(constraints1.getRight() - size4.width, constraints1.getTop(),
                                           constraints1.getRight(),
                                           constraints1.getTop() + size4.height);
                } else {
                    constraints11.setEdges(constraints1.getRight() - 0 - 16, constraints1.getTop() + 5,
                                           constraints1.getRight() - 0, constraints1.getTop() + 5 + 16);
                }
                // The top-button frame is its bounds grown by 1 per side; its bottom edge, 22 in
                // the default case above, later serves as the upper limit of the swatch meter's
                // free space.
                constraints12.copyFrom(constraints11);
                constraints12.inflate(1, 1, 1, 1);
            }

            // Swatch meter.
            r = SwatchRenderer.fitSwatchSize(h, quality);
            // fitSwatchSize may return null, in which case the meter bounds stay cleared.
            // Otherwise the meter is vertically centered on the icon and starts r.width left of
            // its right edge, while its right edge is fixed 5 pixels in; for w = 64 and a 30 by 20
            // result the edges are 34, 22, 59, 42.
            if (r != null) {
                constraints4.setEdges(
                    constraints1.getRight() - r.width, constraints1.getTop() + constraints1.height / 2 -
                                                       r.height / 2, constraints1.getRight() - 5,
                    constraints1.getTop() + constraints1.height / 2 - r.height / 2 + r.height);
            }

            // Bottom button.
            if (FeatureFlags.bottomButtonEnabled) { // Only if option is enabled.
                // The bottom button is centered horizontally on the icon and rests on its bottom
                // edge; the default 16-pixel box is offset 3 to the right and lifted 5, giving 27,
                // 43, 43, 59 for w = 64.
                if (FeatureFlags.buttonSkinsEnabled && size1.height > 0 &&
                    size1.width > 0) {
                    constraints9.setEdges(constraints1.getLeft() + (constraints1.width - size1.width) / 2,
                                          constraints1.getBottom() - size1.height,
                                          constraints1.getLeft() + (constraints1.width + size1.width) / 2,
                                          constraints1.getBottom());
                } else {
                    constraints9.setEdges(constraints1.getLeft() + (constraints1.width - 16) / 2 + 3,
                                          constraints1.getBottom() - 5 - 16,
                                          constraints1.getLeft() + (constraints1.width + 16) / 2 + 3,
                                          constraints1.getBottom() - 5);
                }
                constraints10.copyFrom(constraints9);
                constraints10.inflate(1, 1, 1, 1);
            }

            // Left button.
            if (FeatureFlags.buttonSkinsEnabled && size2.width > 0 &&
                size2.height > 0) {
                // The check box is anchored to the icon's bottom-left corner; the default box is
                // 17 wide and 20 high, inset 6 from the left, so 6, 44, 23, 64 for w = 64.
                constraints5.setEdges(constraints1.getLeft(),
                                      constraints1.getBottom() - size2.height, constraints1.getLeft() +
                                                                               size2.width,
                                      constraints1.getBottom());
            } else {
                constraints5.setEdges(constraints1.getLeft() + 6, constraints1.getBottom() - 0 - 20,
                                      constraints1.getLeft() + 6 + 17,
                                      constraints1.getBottom() - 0);
            }
            constraints6.copyFrom(constraints5);
            constraints6.inflate(1, 1, 1, 1);

            // Right button.
            if (FeatureFlags.buttonSkinsEnabled && size3.width > 0 &&
                size3.height > 0) {
                // The radio button is anchored to the icon's bottom-right corner; the 17 by 20
                // default gives 47, 44, 64, 64 for w = 64.
                constraints7.setEdges(constraints1.getRight() - size3.width,
                                      constraints1.getBottom() - size3.height, constraints1.getRight(),
                                      constraints1.getBottom());
            } else {
                constraints7.setEdges(constraints1.getRight() - 0 - 17, constraints1.getBottom() -
                                                                         0 - 20,
                                      constraints1.getRight() - 0, constraints1.getBottom() - 0);
            }
            constraints8.copyFrom(constraints7);
            // Unlike the other frames, the radio frame grows by 5 per side, so its top, 39 in the
            // default example, sits 5 above the radio; that top is the lower limit of the free
            // space used by the refit below and by rebuildGrid.
            constraints8.inflate(5, 5, 5, 5);

            // Refit the swatch meter to the space between the buttons.
            if (FeatureFlags.adaptiveSwatchHeight) {
                // The meter is refitted only when the requested height exceeds 1 and does not fit
                // the gap am between the top-button frame's bottom and the radio frame's top: with
                // default buttons at w = 64, am is 39 - 22 = 17, so quality 20 triggers a refit to
                // 17 while quality 12 keeps the first fit.
                if (quality > 1 && quality >= constraints8.getTop() - constraints12.getBottom()) {
                    int am = constraints8.getTop() - constraints12.getBottom();
                    r = SwatchRenderer.fitSwatchSize(h, am);
                    if (r != null) {
                        // A successful refit places the meter exactly as the first fit did, only
                        // with the smaller size.
                        constraints4.setEdges(
                            constraints1.getRight() - r.width, constraints1.getTop() + constraints1.height /
                                                               2 - r.height / 2, constraints1.getRight() - 5,
                            constraints1.getTop() + constraints1.height / 2 - r.height / 2 + r.height);
                    } else if (FeatureFlags.trackSwatchHeight) {
                        // When no size fits the gap, the meter keeps its earlier x and width and
                        // only its vertical extent becomes the full gap, centered on the icon: am
                        // = 17 at w = 64 gives top 24 and bottom 41.
                        constraints4.setEdges(constraints4.x,
                                              constraints1.getTop() + constraints1.height / 2 - am / 2,
                                              constraints4.x + constraints4.width,
                                              constraints1.getTop() + constraints1.height / 2 - am / 2 + am);
                    }
                }
            }
        }

        // Text.
        constraints3.setEdges(cx + 1, (cy - 16) / 2, 199, (cy - 16) / 2 + 16);

        // Shift coordinates so they account for padding.
        constraints1.shift(pw, ph);
        // Padding is added after every part is placed, so all of them move together, including the
        // text box computed before the shifts; that box is a 16-pixel row centered in cy and
        // ending at x 199, so w = 64 puts it at 27..43 vertically.
        constraints2.shift(pw, ph);
        constraints3.shift(pw, ph);
        constraints4.shift(pw, ph);
        constraints5.shift(pw, ph);
        constraints6.shift(pw, ph);
        constraints7.shift(pw, ph);
        constraints8.shift(pw, ph);
        constraints9.shift(pw, ph);
        constraints10.shift(pw, ph);
        constraints11.shift(pw, ph);
        constraints12.shift(pw, ph);

        // The width is fixed at 200 plus padding on both sides whatever the thumbnail size, and
        // the height is cy plus padding, so the text box's right edge at 199 stays inside the
        // content area.
        return new Dimension(200 + 2 * pw, cy + 2 * ph);
    }

    /**
     * Initializes a new instance of the ThumbGridView
     * @param holder item holder for this view
     * @param settings settings pointer
     * @param mode display mode
     */
    public ThumbGridView(ItemHolder holder, PropertySet settings, int mode) {
        super(holder, settings, 4, mode);
    }

    /**
     * updateLayout resets fully before laying out: the grid is dropped and cachedCount is zeroed,
     * so the next rebuildGrid call rebuilds whenever the swatch count is positive. showDescription
     * is cleared on the item, but the layout itself reads isDescriptionShown from the settings.
     */
    public final void updateLayout() {
        showCheckBox = false;
        showDescription = false;
        gridItems = null;
        gridReady = false;
        cachedCount = 0;

        Dimension size1 = new Dimension(0, 0), size2 = new Dimension(0, 0), size3 = new Dimension(0, 0);
        Dimension size4 = new Dimension(0, 0);

        // Each usable skin contributes its image size, and an unusable one leaves a zero size,
        // which computeLayout treats as a request for its default box. The sizes follow
        // computeLayout's order: size1 bottom button, size2 check box, size3 radio, size4 top
        // button.
        if (ButtonSkin.isUsable(settings.getStyle().buttons.getTopButton().getSkin())) {
            ButtonSkin skin = settings.getStyle().buttons.getTopButton().getSkin();
            size4.setSize(skin.getImageWidth(), skin.getImageHeight());
        }
        if (ButtonSkin.isUsable(settings.getStyle().buttons.getBottomButton().getSkin())) {
            ButtonSkin skin = settings.getStyle().buttons.getBottomButton().getSkin();
            size1.setSize(skin.getImageWidth(), skin.getImageHeight());
        }
        if (ButtonSkin.isUsable(settings.getStyle().buttons.getCheckBox().getSkin())) {
            ButtonSkin skin = settings.getStyle().buttons.getCheckBox().getSkin();
            size2.setSize(skin.getImageWidth(), skin.getImageHeight());
        }
        if (ButtonSkin.isUsable(settings.getStyle().buttons.getRadio().getSkin())) {
            ButtonSkin skin = settings.getStyle().buttons.getRadio().getSkin();
            size3.setSize(skin.getImageWidth(), skin.getImageHeight());
        }

        // The twelve rectangles are inherited fields, passed in the order icon, icon frame, text,
        // meter, check box, its frame, radio, its frame, bottom button, its frame, top button, its
        // frame; paintItem and paint read them back under those names, so selectionBounds holds
        // the check box, hoverBounds the radio, priceBounds the bottom button and badgeBounds the
        // top button. Padding is zero here.
        preferredSize =
                computeLayout(settings.getThumbnailSize(), settings.getSwatchCount(),
                              settings.getSwatchList().length() > 0, 0, 0, size1, size2,
                              size3, size4, settings.isDescriptionShown(), true, iconPoint, cellBounds, textBounds,
                              qualityMeterBounds, selectionBounds, overlayBounds, hoverBounds, radioBounds,
                              priceBounds, commentBounds, badgeBounds, actionBounds, settings.getSwatchHeight(),
                              displayMode);
        // The base class runs its own layout update only after preferredSize and all bounds are
        // set.
        super.updateLayout();
    }

    /**
     * relayout computes the same layout as updateLayout but keeps the grid and its cache;
     * rebuildGrid then rebuilds only if the icon size or swatch count changed, and repaint
     * requests a redraw with the new bounds.
     */
    public final void relayout() {
        Dimension size1 = new Dimension(0, 0), size2 = new Dimension(0, 0), size3 = new Dimension(0, 0);
        Dimension size4 = new Dimension(0, 0);

        if (ButtonSkin.isUsable(settings.getStyle().buttons.getTopButton().getSkin())) {
            ButtonSkin skin = settings.getStyle().buttons.getTopButton().getSkin();
            size4.setSize(skin.getImageWidth(), skin.getImageHeight());
        }
        if (ButtonSkin.isUsable(settings.getStyle().buttons.getBottomButton().getSkin())) {
            ButtonSkin skin = settings.getStyle().buttons.getBottomButton().getSkin();
            size1.setSize(skin.getImageWidth(), skin.getImageHeight());
        }
        if (ButtonSkin.isUsable(settings.getStyle().buttons.getCheckBox().getSkin())) {
            ButtonSkin skin = settings.getStyle().buttons.getCheckBox().getSkin();
            size2.setSize(skin.getImageWidth(), skin.getImageHeight());
        }
        if (ButtonSkin.isUsable(settings.getStyle().buttons.getRadio().getSkin())) {
            ButtonSkin skin = settings.getStyle().buttons.getRadio().getSkin();
            size3.setSize(skin.getImageWidth(), skin.getImageHeight());
        }

        preferredSize =
                computeLayout(settings.getThumbnailSize(), settings.getSwatchCount(),
                              settings.getSwatchList().length() > 0, 0, 0, size1, size2,
                              size3, size4, settings.isDescriptionShown(), true, iconPoint, cellBounds, textBounds,
                              qualityMeterBounds, selectionBounds, overlayBounds, hoverBounds, radioBounds,
                              priceBounds, commentBounds, badgeBounds, actionBounds, settings.getSwatchHeight(),
                              displayMode);
        rebuildGrid();
        repaint();
    }

    /**
     * Chooses next image to draw according to the button state and skin availability.
     * @param normal whether to draw the hover state of the button
     * @param pressed whether the pressed state is true
     * @param skinSet skin to be used
     * @return Image instance to use
     */
    protected final Image pickImage(boolean normal, boolean pressed, ImageSet skinSet) {
        // Returns null when no skin set is given or its skin is not usable; callers skip drawing
        // the image on null.
        BufferedImage result = null;

        if (skinSet != null && ButtonSkin.isUsable(skinSet.getSkin())) {
            // Select the most suitable one.
            if (normal) {
                // Pressed wins over hover, and hover over normal: the first parameter picks the
                // hover image and pressed then overrides it. A missing image falls back to the
                // normal one, so pickImage(true, true, s) with no pressed image returns the normal
                // image, not the hover image.
                result = skinSet.getHoverImage();
            } else {
                result = skinSet.getNormalImage();
            }
            if (pressed) {
                result = skinSet.getPressedImage();
            }
            if (result == null) {
                result = skinSet.getNormalImage();
            }
        }

        return result;
    }

    protected final boolean paintItem(Graphics g, RectangleBounds box) {
        // With tracking on, a meter whose height no longer matches the stored swatch height, or
        // that is taller than the box being painted, forces a rebuild; zeroing cachedCount first
        // makes rebuildGrid's cache check fail whenever the swatch count is positive. Nothing is
        // rebuilt while rebuildSuspended is set.
        if (FeatureFlags.trackSwatchHeight) {
            if (!ThumbnailListItem.rebuildSuspended && qualityMeterBounds != null) {
                // Re-create everything only if really needed.
                if (qualityMeterBounds.height != getSettings().getSwatchHeight() ||
                    qualityMeterBounds.height > box.height) {
                    cachedCount = 0;
                    rebuildGrid();
                }
            }
        }

        // The base item is painted first, so the buttons below are drawn over it.
        super.paintItem(g, box);

        // Buttons exist only in display mode 1, matching computeLayout, which leaves their bounds
        // cleared in other modes; the method still reports true.
        if (displayMode != 1) {
            return true; // No grid in the other display modes.
        }

        // An exception thrown while painting the buttons ends button drawing for this pass; the
        // catch swallows it and the method still returns true, so paint goes on to the swatches.
        try {

            // Check box and radio button.
            boolean state = this.mouseInside;
            // state starts as this item's own hover flag and, with shared hover on, is replaced by
            // the list-wide flag; the test below accepts either, so a hover on this item still
            // shows the buttons.
            if (FeatureFlags.sharedHoverState) {
                state = ThumbnailListItem.sharedMouseInside;
            }

            // The check box and radio are shown only while hovered, with check buttons enabled, no
            // zoom active, hover-only mode off or overridden by the settings, and no state icon
            // present, disabled or drawn; the bottom button and rebuildGrid repeat the same zoom,
            // hover-only and state-icon test.
            if (ThumbnailListItem.areCheckButtonsEnabled() && (this.mouseInside || state) &&
                !ThumbnailListItem.isZoomActive() &&
                (getSettings().isButtonsAlwaysShown() || !ThumbnailListItem.isHoverOnly()) &&
                !ThumbnailListItem.hasStateIcon() &&
                !ThumbnailListItem.isStateIconDisabled() &&
                !ThumbnailListItem.isStateIconDrawn())
            {
                // Check box first.
                if (FeatureFlags.buttonSkinsEnabled &&
                    ButtonSkin.isUsable(settings.getStyle().buttons.getCheckBox().getSkin())) {
                    ButtonSkin skin = settings.getStyle().buttons.getCheckBox().getSkin();
                    // Paint skin background.
                    if (skin != null && skin.getBackgroundColor() != null) {
                        Color orig = g.getColor();
                        g.setColor(skin.getBackgroundColor());
                        // The skin's background color, when set, fills the whole check-box box
                        // beneath the image.
                        g.fillRect(selectionBounds.x, selectionBounds.y, selectionBounds.width,
                                   selectionBounds.height);
                        g.setColor(orig);
                    }
                    // Hover counts for this item's own check-box hover or, with shared hover on,
                    // the list-wide one; the image is centered in selectionBounds, so a 12 by 12
                    // image in a 17 by 20 box is drawn at offset 2, 4.
                    Image image =
                            pickImage(checkBoxHover ||
                                      FeatureFlags.sharedHoverState && ThumbnailListItem.sharedCheckBoxHover,
                                      checkPressed, settings.getStyle().buttons.getCheckBox());
                    if (image != null) {
                        int w = selectionBounds.width, h = selectionBounds.height;
                        int x = selectionBounds.x, y = selectionBounds.getBottom() - h;
                        g.drawImage(image, x + (w - image.getWidth(null)) / 2,
                                    y + (h - image.getHeight(null)) / 2, null);
                    }
                } else {
                    // Without a usable skin, the settings' icon pair is painted at the box's
                    // top-left corner, the hover variant chosen by the same hover test as the
                    // skinned path.
                    if (!checkBoxHover &&
                        !(FeatureFlags.sharedHoverState && ThumbnailListItem.sharedCheckBoxHover)) {
                        getSettings().getIcons().checkBoxIcon
                                .paintIcon(this, g, selectionBounds.x, selectionBounds.y);
                    } else {
                        getSettings().getIcons().checkBoxHoverIcon
                                .paintIcon(this, g, selectionBounds.x, selectionBounds.y);
                    }
                }

                // Radio button second.
                if (FeatureFlags.buttonSkinsEnabled &&
                    ButtonSkin.isUsable(settings.getStyle().buttons.getRadio().getSkin())) {
                    ButtonSkin skin = settings.getStyle().buttons.getRadio().getSkin();
                    // Paint skin background.
                    if (skin != null && skin.getBackgroundColor() != null) {
                        Color orig = g.getColor();
                        g.setColor(skin.getBackgroundColor());
                        g.fillRect(hoverBounds.x, hoverBounds.y, hoverBounds.width, hoverBounds.height);
                        g.setColor(orig);
                    }
                    // The radio image is centered in hoverBounds, which holds the radio bounds
                    // from computeLayout, with hover taken from this item or, with shared hover
                    // on, from the list.
                    Image image =
                            pickImage(radioHover ||
                                      FeatureFlags.sharedHoverState && ThumbnailListItem.sharedRadioHover,
                                      radioPressed, settings.getStyle().buttons.getRadio());
                    if (image != null) {
                        int w = hoverBounds.width, h = hoverBounds.height;
                        int x = hoverBounds.getRight() - w, y = hoverBounds.getBottom() - h;
                        g.drawImage(image, x + (w - image.getWidth(null)) / 2,
                                    y + (h - image.getHeight(null)) / 2, null);
                    }
                } else {
                    if (!radioHover && !(FeatureFlags.sharedHoverState && ThumbnailListItem.sharedRadioHover)) {
                        getSettings().getIcons().radioIcon
                                .paintIcon(this, g, hoverBounds.x, hoverBounds.y);
                    } else {
                        getSettings().getIcons().radioHoverIcon
                                .paintIcon(this, g, hoverBounds.x, hoverBounds.y);
                    }
                }
            }

            // Top button.
            if ((this.mouseInside || ThumbnailListItem.topButtonAlwaysShown) && FeatureFlags.topButtonEnabled &&
                ThumbnailListItem.isTopButtonEnabled()) {
                // The top button is shown on hover or whenever topButtonAlwaysShown is set,
                // without the zoom and state-icon tests used above; its bounds are badgeBounds.
                if (FeatureFlags.buttonSkinsEnabled &&
                    ButtonSkin.isUsable(settings.getStyle().buttons.getTopButton().getSkin())) {
                    ButtonSkin skin = settings.getStyle().buttons.getTopButton().getSkin();
                    if (skin != null && skin.getBackgroundColor() != null) {
                        Color orig = g.getColor();
                        g.setColor(skin.getBackgroundColor());
                        g.fillRect(badgeBounds.x, badgeBounds.y, badgeBounds.width, badgeBounds.height);
                        g.setColor(orig);
                    }
                    // Hover for the top button is this item's actionHovered or the shared
                    // top-button flag, with no sharedHoverState check here.
                    Image image =
                            pickImage(actionHovered || ThumbnailListItem.sharedTopButtonHover, actionPressed,
                                      settings.getStyle().buttons.getTopButton());
                    if (image != null) {
                        int w = badgeBounds.width, h = badgeBounds.height;
                        int x = badgeBounds.getRight() - w, y = badgeBounds.getTop();
                        g.drawImage(image, x + (w - image.getWidth(null)) / 2,
                                    y + (h - image.getHeight(null)) / 2, null);
                    }
                } else {
                    if (!actionHovered && !ThumbnailListItem.sharedTopButtonHover) {
                        getSettings().getIcons().topButtonIcon
                                .paintIcon(this, g, badgeBounds.x, badgeBounds.y);
                    } else {
                        getSettings().getIcons().topButtonHoverIcon
                                .paintIcon(this, g, badgeBounds.x, badgeBounds.y);
                    }
                }
            }

            // Bottom button.
            if (FeatureFlags.bottomButtonEnabled && ThumbnailListItem.isBottomButtonEnabled() && this.mouseInside &&
                !ThumbnailListItem.isZoomActive() &&
                (getSettings().isButtonsAlwaysShown() || !ThumbnailListItem.isHoverOnly()) &&
                !ThumbnailListItem.hasStateIcon() &&
                !ThumbnailListItem.isStateIconDisabled() && !ThumbnailListItem.isStateIconDrawn()) {
                // The bottom button needs this item's own hover plus the same zoom, hover-only and
                // state-icon tests as the check box; its bounds are priceBounds.
                if (FeatureFlags.buttonSkinsEnabled &&
                    ButtonSkin.isUsable(settings.getStyle().buttons.getBottomButton().getSkin())) {
                    ButtonSkin skin = settings.getStyle().buttons.getBottomButton().getSkin();
                    if (skin != null && skin.getBackgroundColor() != null) {
                        Color orig = g.getColor();
                        g.setColor(skin.getBackgroundColor());
                        g.fillRect(priceBounds.x, priceBounds.y, priceBounds.width, priceBounds.height);
                        g.setColor(orig);
                    }
                    // commentHovered and commentPressed select the bottom button's hover and
                    // pressed images.
                    Image image = pickImage(commentHovered, commentPressed,
                                            settings.getStyle().buttons.getBottomButton());
                    if (image != null) {
                        int w = priceBounds.width, h = priceBounds.height;
                        int x = priceBounds.getLeft(), y = priceBounds.getTop();
                        g.drawImage(image, x + (w - image.getWidth(null)) / 2,
                                    y + (h - image.getHeight(null)) / 2, null);
                    }
                } else {
                    // The unskinned bottom button has a single icon with no hover variant.
                    getSettings().getIcons().bottomButtonIcon.paintIcon(this, g,
                                                                                               priceBounds.x,
                                                                                               priceBounds.y);
                }
            }
        } catch (Exception e) {
            // Painting errors are ignored.
        }

        // Every path through paintItem returns true.
        return true;
    }

    public final void paint(Graphics g) {
        // The item is painted over its full preferred size from the origin, so bounds laid out
        // with zero padding map directly to component coordinates.
        paintItem(g, new RectangleBounds(0, 0, preferredSize.width, preferredSize.height));

        // The grid is built lazily on the first paint after it was dropped; when rebuildGrid finds
        // the cache unchanged it does nothing, and the grid stays not ready until cachedCount or
        // the icon size changes.
        if (!gridReady && !ThumbnailListItem.rebuildSuspended) {
            rebuildGrid();
        }

        // Swatches are drawn only with a ready grid and a swatch provider, and in every branch
        // only in display mode 1.
        if (gridReady && ThumbnailListItem.getSwatchProvider() != null) {

            if (FeatureFlags.adaptiveSwatchHeight) {
                if (settings.getSwatchHeight() > 1) {
                    // Store the current meter height in the settings.
                    if (qualityMeterBounds.height > 0 && FeatureFlags.storeSwatchHeight) {
                        // Writing the meter height back to the settings makes the next height
                        // comparison in paintItem match, so the same layout does not trigger
                        // another rebuild.
                        getSettings().setSwatchHeight(qualityMeterBounds.height);
                    }

                    if (FeatureFlags.topButtonEnabled) {
                        // Draw color swatches.
                        if (displayMode == 1) {
                            SwatchRenderer.drawSwatches(
                                g, qualityMeterBounds.x, qualityMeterBounds.y, settings, gridItems);
                        }
                    } else {
                        // Draw color swatches.
                        if (displayMode == 1) {
                            // Without the top button the meter keeps its x, but its top is
                            // centered in the icon frame's height and moved down 3: a 70-high
                            // frame (w = 64) and a 20-high meter give y = 28.
                            SwatchRenderer.drawSwatches(
                                g, qualityMeterBounds.x, (cellBounds.height - qualityMeterBounds.height) / 2 +
                                                         3, settings, gridItems);
                        }
                    }
                } else {
                    if (displayMode == 1) {
                        SwatchRenderer.drawSwatches(
                            g, qualityMeterBounds.x, qualityMeterBounds.y, settings, gridItems);
                    }
                }
            } else {
                if (displayMode == 1) {
                    SwatchRenderer.drawSwatches(
                        g, qualityMeterBounds.x, qualityMeterBounds.y, settings, gridItems);
                }
            }
        }

        // The base class's selector is drawn last, on top of the swatches.
        super.paintSelector(g);
    }

    public final boolean hitTest(int x, int y) {
        // Only the vertical position is tested: any x, and any y from 0 to the preferred height
        // inclusive, counts as a hit, so a 70-high item accepts y = 70 but not 71.
        if (y >= 0 && y <= preferredSize.height - 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * rebuildGrid first derives a swatch height when none is stored, then rebuilds the grid only
     * when the cache key changed, and fills it only when the swatch mode, zoom, hover-only and
     * state-icon conditions allow.
     */
    final void rebuildGrid() {
        int iconWidth = ThumbnailListItem.getIconWidth();
        int iconHeight = ThumbnailListItem.getIconHeight();

        if (FeatureFlags.adaptiveSwatchHeight) {
            // With no positive stored height, it is taken from the current bounds: with the top
            // button, the gap between the radio frame's top and the top-button frame's bottom, 17
            // for default buttons at w = 64; without it, the icon height minus twice the radio
            // height plus 10, so 64 - 2 * (20 + 10) = 4, and a thumbnail below 60 gives zero or
            // less.
            if (getSettings().getSwatchHeight() < 1 && settings.getSwatchCount() > 0) {
                if (FeatureFlags.topButtonEnabled) {
                    int am = radioBounds.getTop() - actionBounds.getBottom();
                    getSettings().setSwatchHeight(am);
                } else {
                    int am = iconPoint.height - (hoverBounds.height + 10) * 2;
                    getSettings().setSwatchHeight(am);
                }
            }
        }

        // Compute grid items if the icon size or the swatch count changed.
        if ((settings.getSwatchCount() > 0) &&
            (ThumbnailListItem.getSwatchProvider() != null) &&
            (cachedWidth != iconHeight || cachedHeight != iconWidth ||
             cachedCount != settings.getSwatchCount())) {
            // Colors will be recalculated, forget current entries.
            gridItems = null;
            // cachedWidth stores the icon height and cachedHeight the icon width, the same pairing
            // the check above uses. A changed swatch count triggers this only with swatches and a
            // provider present.
            gridReady = false;
            // The cache key is updated before the conditions below are checked, so when they fail
            // the grid stays empty and later calls skip this block until the key changes again or
            // cachedCount is zeroed.
            cachedWidth = iconHeight;
            cachedHeight = iconWidth;
            cachedCount = settings.getSwatchCount();

            // Collect color swatches.
            if (ThumbnailListItem.getSwatchMode() == 0 &&
                !ThumbnailListItem.isZoomActive() &&
                (getSettings().isButtonsAlwaysShown() || !ThumbnailListItem.isHoverOnly()) &&
                !ThumbnailListItem.hasStateIcon() &&
                !ThumbnailListItem.isStateIconDisabled() &&
                !ThumbnailListItem.isStateIconDrawn())
            {
                // Swatches are collected only for swatch mode 0 and a positive icon size, under
                // the same zoom, hover-only and state-icon conditions as the buttons.
                if (iconHeight > 0 && iconWidth > 0) {
                    // parseEntries turns the settings' swatch list into entries; a null or empty
                    // result leaves the grid not ready.
                    ArrayList thisEntries = SwatchRenderer.parseEntries(settings.getSwatchList());
                    if (thisEntries != null && thisEntries.size() > 0) {
                        Dimension size1 = new Dimension(0, 0), size2 = new Dimension(0, 0);
                        Dimension size3 = new Dimension(0, 0);
                        Dimension size4 = new Dimension(0, 0);

                        if (ButtonSkin.isUsable(settings.getStyle().buttons.getBottomButton().getSkin())) {
                            ButtonSkin skin = settings.getStyle().buttons.getBottomButton().getSkin();
                            size1.setSize(skin.getImageWidth(), skin.getImageHeight());
                        }
                        if (ButtonSkin.isUsable(settings.getStyle().buttons.getTopButton().getSkin())) {
                            ButtonSkin skin = settings.getStyle().buttons.getTopButton().getSkin();
                            size4.setSize(skin.getImageWidth(), skin.getImageHeight());
                        }
                        if (ButtonSkin.isUsable(settings.getStyle().buttons.getCheckBox().getSkin())) {
                            ButtonSkin skin = settings.getStyle().buttons.getCheckBox().getSkin();
                            size2.setSize(skin.getImageWidth(), skin.getImageHeight());
                        }
                        if (ButtonSkin.isUsable(settings.getStyle().buttons.getRadio().getSkin())) {
                            ButtonSkin skin = settings.getStyle().buttons.getRadio().getSkin();
                            size3.setSize(skin.getImageWidth(), skin.getImageHeight());
                        }

                        // The layout is recomputed with the current skin sizes and the swatch
                        // height, which the adaptive step above may just have set, so the meter
                        // bounds match the grid about to be built.
                        preferredSize =
                                computeLayout(settings.getThumbnailSize(), settings.getSwatchCount(),
                                              settings.getSwatchList().length() > 0,
                                              0, 0, size1, size2, size3, size4, settings.isDescriptionShown(), true,
                                              iconPoint, cellBounds, textBounds, qualityMeterBounds,
                                              selectionBounds, overlayBounds, hoverBounds, radioBounds,
                                              priceBounds, commentBounds, badgeBounds, actionBounds,
                                              settings.getSwatchHeight(), displayMode);

                        // Choose the swatch colors.
                        gridItems = SwatchRenderer.chooseColors(settings.getSwatchColumns(),
                                                                settings.getSwatchRows(),
                                                                settings.getSwatchSpacing(), thisEntries, iconHeight,
                                                                iconWidth);

                        // chooseColors gets the columns, rows, spacing, parsed entries, then the
                        // icon height and width; the grid counts as ready only if at least one
                        // item came back, so an empty result makes paint skip the swatches.
                        if (gridItems != null && gridItems.size() > 0) {
                            gridReady = true;
                        }
                    }
                }
            }
        }
    }
}
