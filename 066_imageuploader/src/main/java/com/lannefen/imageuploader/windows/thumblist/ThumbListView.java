/*
 * Lays out and paints one cell of a thumbnail list. A static layout routine places the thumbnail
 * square, checkbox, product badge, rotate button, bottom-left and bottom-right buttons, colour
 * swatch strip, file name row, info row and description row, and returns the cell's preferred
 * size. updateLayout, reloadLayout and loadThumbnails read skin sizes and margins from the
 * settings and pass this cell's bounds objects to that routine, which fills them in place. paint
 * draws the item through paintItem, then the description panel and the swatches. loadThumbnails
 * caches the image size and swatch count, so swatch colours are chosen again only when one of them
 * changes.
 */
package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.ImageSet;
import com.lannefen.imageuploader.propertymanagement.ButtonSkin;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.RectangleBounds;
import com.lannefen.imageuploader.windows.SwatchRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * List cell that turns the settings and item state into rectangle geometry and pixels, on top of
 * the inherited ThumbnailListItem state (item, settings, preferredSize and the remaining bounds).
 */
public final class ThumbListView extends ThumbnailListItem {
	/**
	 * Swatch colours picked by SwatchRenderer.chooseColors in loadThumbnails and handed to
	 * SwatchRenderer.drawSwatches in paint. Null until a pick succeeds, and cleared again by
	 * updateLayout and whenever loadThumbnails recomputes.
	 */
	protected ArrayList thumbs = null;

	/**
	 * True only after loadThumbnails gets a non-empty colour list. While it is false, paint calls
	 * loadThumbnails on every repaint and draws no swatches.
	 */
	protected boolean ready = false;

	/**
	 * Image width that the current thumbs were computed for. It is compared with item.getWidth()
	 * to decide whether the colours must be picked again.
	 */
	protected int cachedWidth = 0;

	/**
	 * Image height that the current thumbs were computed for. It is the companion of cachedWidth.
	 */
	protected int cachedHeight = 0;

	/**
	 * Swatch count that the current thumbs were computed for. paintItem zeroes it to force a
	 * recompute whenever the configured count is non-zero.
	 */
	protected int cachedCount = 0;

	/**
	 * File name row, filled in place by computeLayout and used by paintItem as the area for the
	 * name text.
	 */
	protected RectangleBounds textLabelsBounds = new RectangleBounds();

	/**
	 * Same rectangle as textLabelsBounds, because it is copied and inflated by zero; it is still
	 * included in the size union.
	 */
	protected RectangleBounds dimensionsTextBounds = new RectangleBounds();

	/**
	 * Description row padded by 5 on every side; it counts towards the cell size but nothing is
	 * drawn into it directly.
	 */
	protected RectangleBounds descriptionOuterBounds = new RectangleBounds();

	/**
	 * Inner info row, inset 5 from the text boundaries and 20 pixels tall.
	 */
	protected RectangleBounds fileSizeBounds = new RectangleBounds();

	/**
	 * Swatch strip at the right edge of the thumbnail, vertically centred. paint draws the colours
	 * from its x and y, and loadThumbnails and paintItem compare its height with the stored swatch
	 * height.
	 */
	protected RectangleBounds swatchBounds = new RectangleBounds();

	/**
	 * 13x13 checkbox placed 5 pixels inside the thumbnail's top-left corner.
	 */
	protected RectangleBounds checkBoxBounds = new RectangleBounds();

	/**
	 * Checkbox area grown by 1 pixel on each side.
	 */
	protected RectangleBounds checkBoxButtonBounds = new RectangleBounds();

	/**
	 * Bottom-left button area, sized from its skin or from a 17x20 fallback.
	 */
	protected RectangleBounds leftButtonBounds = new RectangleBounds();

	/**
	 * Left button area grown by 1 pixel on each side.
	 */
	protected RectangleBounds leftButtonHoverBounds = new RectangleBounds();

	/**
	 * Bottom-right button area, mirroring the left one at the opposite corner.
	 */
	protected RectangleBounds rightButtonBounds = new RectangleBounds();

	/**
	 * Right button area grown by 5 pixels on each side, not 1. Its top edge bounds the gap used
	 * for fitting the swatches.
	 */
	protected RectangleBounds rightButtonHoverBounds = new RectangleBounds();

	/**
	 * Rotate button area, centred horizontally on the thumbnail's bottom edge.
	 */
	protected RectangleBounds adjustImgBounds = new RectangleBounds();

	/**
	 * Rotate button area grown by 1 pixel on each side.
	 */
	protected RectangleBounds adjustImgHoverBounds = new RectangleBounds();

	/**
	 * Product badge area at the thumbnail's top-right corner.
	 */
	protected RectangleBounds productBadgeBounds = new RectangleBounds();

	/**
	 * Badge area grown by 1 pixel on each side. Its bottom edge is the upper limit of the swatch
	 * gap.
	 */
	protected RectangleBounds productBadgeHoverBounds = new RectangleBounds();

	/**
	 * Hover and pressed flags for the four overlay buttons. This class only reads them, in
	 * paintItem, where they pick the skin image through selectImage or choose between the normal
	 * and hover icons.
	 */
	protected boolean leftHover = false;

	protected boolean leftPressed = false;

	protected boolean rightHover = false;

	protected boolean rightPressed = false;

	protected boolean adjustHover = false;

	protected boolean adjustPressed = false;

	protected boolean badgeHover = false;

	protected boolean badgePressed = false;


	/**
	 * Size-only overload: it builds throw-away rectangles and 0x0 button sizes, so every skin test
	 * fails and the fixed fallback geometry is used. Only the returned Dimension survives the
	 * call.
	 */
	public static final Dimension computeLayout(int thumbSize, int colorCount,
			int marginX, int marginY, boolean hasSwatches,
			boolean showThumbnail, boolean showFileName, boolean showInfo,
			boolean showDescription, int swatchHeight) {
		RectangleBounds iconPoint = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds cellBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds textLabelsBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds dimensionsTextBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds descriptionBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds descriptionOuterBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds fileSizeBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds infoBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds swatchBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds checkBoxBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds checkBoxButtonBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds leftButtonBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds leftButtonHoverBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds rightButtonBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds rightButtonHoverBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds adjustImgBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds adjustImgHoverBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds productBadgeBounds = new RectangleBounds(0, 0, 0, 0);
		RectangleBounds productBadgeHoverBounds = new RectangleBounds(0, 0, 0, 0);

		// The full overload takes hasSwatches before the margins, so the argument order differs
		// from this method's own parameter list.
		return computeLayout(thumbSize, colorCount, hasSwatches, marginX,
				marginY, new Dimension(0, 0), new Dimension(0, 0),
				new Dimension(0, 0), new Dimension(0, 0), showThumbnail,
				showFileName, showInfo, showDescription, iconPoint,
				cellBounds, textLabelsBounds, dimensionsTextBounds,
				descriptionBounds, descriptionOuterBounds, fileSizeBounds,
				infoBounds, checkBoxBounds, checkBoxButtonBounds,
				swatchBounds, leftButtonBounds, leftButtonHoverBounds,
				rightButtonBounds, rightButtonHoverBounds, adjustImgBounds,
				adjustImgHoverBounds, productBadgeBounds,
				productBadgeHoverBounds, swatchHeight);
	}

	/**
	 * Caps each side of dim at square and never enlarges it. Example: 40x10 with square 32 becomes
	 * 32x10. A null dim or a square below 1 leaves it unchanged.
	 */
	protected static final void clampDimension(Dimension dim, int square) {
		if (dim == null || square < 1) {
			return;
		}

		if (dim.width > square) {
			dim.width = square;
		}

		if (dim.height > square) {
			dim.height = square;
		}
	}

	/**
	 * Internal routine to compute layout of thumb list view cell.
	 */
	public static final Dimension computeLayout(int thumbSize,
			int colorCount, boolean hasSwatches, int marginX,
			int marginY, Dimension adjustButtonSize, Dimension leftButtonSize,
			Dimension rightButtonSize, Dimension productBadgeSize,
			boolean showThumbnail, boolean showFileName, boolean showInfo,
			boolean showDescription, RectangleBounds iconPoint,
			RectangleBounds cellBounds, RectangleBounds textLabelsBounds,
			RectangleBounds dimensionsTextBounds,
			RectangleBounds descriptionBounds,
			RectangleBounds descriptionOuterBounds,
			RectangleBounds fileSizeBounds, RectangleBounds infoBounds,
			RectangleBounds checkBoxBounds, RectangleBounds checkBoxButtonBounds,
			RectangleBounds swatchBounds, RectangleBounds leftButtonBounds,
			RectangleBounds leftButtonHoverBounds,
			RectangleBounds rightButtonBounds,
			RectangleBounds rightButtonHoverBounds,
			RectangleBounds adjustImgBounds,
			RectangleBounds adjustImgHoverBounds,
			RectangleBounds productBadgeBounds,
			RectangleBounds productBadgeHoverBounds, int swatchHeight) {
		// The bounds objects are reused between calls, so they are reset first. A section that is
		// switched off this time should not keep the rectangle it had in an earlier layout.
		iconPoint.clear();
		cellBounds.clear();
		textLabelsBounds.clear();
		dimensionsTextBounds.clear();
		descriptionBounds.clear();
		descriptionOuterBounds.clear();
		fileSizeBounds.clear();
		infoBounds.clear();
		checkBoxBounds.clear();
		checkBoxButtonBounds.clear();
		swatchBounds.clear();
		leftButtonBounds.clear();
		leftButtonHoverBounds.clear();
		rightButtonBounds.clear();
		rightButtonHoverBounds.clear();
		productBadgeBounds.clear();
		productBadgeHoverBounds.clear();

		// Defaults used when no thumbnail is shown: the text rows span 0 to thumbSize and start at
		// the top.
		int leftBoundary = 0;
		int rightBoundary = thumbSize;
		int bottomBoundary = 0;

		// Keeps a large skin image from pushing a button outside the thumbnail square. A 0x0 size
		// stays 0x0 and later selects the fallback geometry.
		clampDimension(adjustButtonSize, thumbSize);
		clampDimension(leftButtonSize, thumbSize);
		clampDimension(rightButtonSize, thumbSize);
		clampDimension(productBadgeSize, thumbSize);

		// layout icon

		if (showThumbnail) {
			// The icon is a thumbSize square at (5,5), and the cell is 5 larger on each side.
			// Example with thumbSize 100: icon 5..105, cell 0..110.
			iconPoint.setEdges(5, 5, 5 + thumbSize, 5 + thumbSize);
			cellBounds.copyFrom(iconPoint);
			cellBounds.inflate(5, 5, 5, 5);

			// In crop style, half the margins go into the cell itself, and the later right/bottom
			// margin padding of the total is skipped.
			if (FeatureFlags.CROP_STYLES) {
				cellBounds.inflate(marginX / 2, marginY / 2, marginX / 2,
						marginY / 2);
			}

			// The rows below take their horizontal extent from the icon and start under the cell,
			// at 110 in the example above.
			leftBoundary = iconPoint.getLeft();
			rightBoundary = iconPoint.getRight();
			bottomBoundary = cellBounds.getBottom();

			// calculate the size of the checkbox

			checkBoxBounds.setEdges(iconPoint.getLeft() + 5,
					iconPoint.getTop() + 5, iconPoint.getLeft() + 5 + 13,
					iconPoint.getTop() + 5 + 13);
			// Checkbox: left and top at icon + 5 and 13 pixels square, so 10..23 for the example
			// icon.
			checkBoxButtonBounds.copyFrom(checkBoxBounds);
			checkBoxButtonBounds.inflate(1, 1, 1, 1);

			// calculate the size of the product badge

			if (FeatureFlags.PRODUCT_BADGES) {
				// A usable skin puts the badge flush in the top-right corner at the skin's size.
				// Otherwise a 16x16 box is inset by 5: for the 5..105 icon it spans x 84..100 and
				// y 10..26.
				if (FeatureFlags.IMAGE_HOVER_BUTTON_SKINS
						&& productBadgeSize.width > 0
						&& productBadgeSize.height > 0) {
					productBadgeBounds.setEdges(iconPoint.getRight()
							- productBadgeSize.width, iconPoint.getTop(),
							iconPoint.getRight(), iconPoint.getTop()
									+ productBadgeSize.height);
				} else {
					productBadgeBounds.setEdges(iconPoint.getRight() - 5 - 16,
							iconPoint.getTop() + 5, iconPoint.getRight() - 5,
							iconPoint.getTop() + 5 + 16);
				}

				productBadgeHoverBounds.copyFrom(productBadgeBounds);
				productBadgeHoverBounds.inflate(1, 1, 1, 1);
			}

			// calculate the swatches size

			Dimension swatchSize = null;

			// fitSwatchSize with 0 gives the initial strip size; a null result leaves the strip
			// cleared. The strip sits 5 in from the icon's right edge, with top = iconTop +
			// height/2 - swatchHeight/2. Example: a 30-tall strip on the 100-pixel icon spans y
			// 40..70.
			if ((swatchSize = SwatchRenderer.fitSwatchSize(colorCount, 0)) != null) {
				swatchBounds.setEdges(iconPoint.getRight() - swatchSize.width
						- 5, iconPoint.getTop() + iconPoint.height / 2
						- swatchSize.height / 2, iconPoint.getRight() - 5,
						iconPoint.getTop() + iconPoint.height / 2
								- swatchSize.height / 2 + swatchSize.height);
			}

			// calculate the size of the rotate button

			if (FeatureFlags.ROTATION) {
				// Rotate button: a skin-sized box flush with the icon bottom, or a 16x16 box
				// raised by 5. Example fallback on the 5..105 icon: x 47..63, y 84..100.
				if (FeatureFlags.IMAGE_HOVER_BUTTON_SKINS
						&& adjustButtonSize.height > 0
						&& adjustButtonSize.width > 0) {
					adjustImgBounds.setEdges(iconPoint.getLeft()
							+ (iconPoint.width - adjustButtonSize.width) / 2,
							iconPoint.getBottom() - adjustButtonSize.height,
							iconPoint.getLeft()
									+ (iconPoint.width + adjustButtonSize.width) / 2,
							iconPoint.getBottom());
				} else {
					adjustImgBounds.setEdges(iconPoint.getLeft()
							+ (iconPoint.width - 16) / 2,
							iconPoint.getBottom() - 5 - 16,
							iconPoint.getLeft() + (iconPoint.width + 16) / 2,
							iconPoint.getBottom() - 5);
				}

				adjustImgHoverBounds.copyFrom(adjustImgBounds);
				adjustImgHoverBounds.inflate(1, 1, 1, 1);
			}

			// calculate the size of the bottom left button

			if (FeatureFlags.IMAGE_HOVER_BUTTON_SKINS
					&& leftButtonSize.width > 0
					&& leftButtonSize.height > 0) {
				// Left button: a skin-sized box flush bottom-left, or a 17x20 fallback inset by 5
				// (x 10..27, y 80..100 in the example). leftBoundary equals the icon's left edge
				// at this point.
				leftButtonBounds.setEdges(iconPoint.getLeft(),
						iconPoint.getBottom() - leftButtonSize.height,
						iconPoint.getLeft() + leftButtonSize.width,
						iconPoint.getBottom());
			} else {
				leftButtonBounds.setEdges(leftBoundary + 5,
						iconPoint.getBottom() - 5 - 20,
						leftBoundary + 5 + 17, iconPoint.getBottom() - 5);
			}

			leftButtonHoverBounds.copyFrom(leftButtonBounds);
			leftButtonHoverBounds.inflate(1, 1, 1, 1);

			// calculate the size of the bottom right button

			if (FeatureFlags.IMAGE_HOVER_BUTTON_SKINS
					&& rightButtonSize.width > 0
					&& rightButtonSize.height > 0) {
				// Right button mirrors the left one: flush bottom-right with a skin, otherwise
				// 17x20 inset by 5, which gives x 83..100, y 80..100 in the example.
				rightButtonBounds.setEdges(iconPoint.getRight()
						- rightButtonSize.width, iconPoint.getBottom()
						- rightButtonSize.height, iconPoint.getRight(),
						iconPoint.getBottom());
			} else {
				rightButtonBounds.setEdges(iconPoint.getRight() - 5 - 17,
						iconPoint.getBottom() - 5 - 20,
						iconPoint.getRight() - 5, iconPoint.getBottom() - 5);
			}

			rightButtonHoverBounds.copyFrom(rightButtonBounds);
			// The 5-pixel growth widens the hover target. It also lowers the gap used below to the
			// hover top, 75 instead of 80 in the example.
			rightButtonHoverBounds.inflate(5, 5, 5, 5);

			// fit the swatches into the space between the badge and the bottom buttons

			if (FeatureFlags.SWATCH_FITTING && swatchHeight > 1
					&& swatchHeight >= rightButtonHoverBounds.getTop()
							- productBadgeHoverBounds.getBottom()) {
				int tempSize = rightButtonHoverBounds.getTop()
						- productBadgeHoverBounds.getBottom();
				Dimension newSwatch = null;

				if ((newSwatch = SwatchRenderer.fitSwatchSize(colorCount,
						tempSize)) != null) {
					swatchBounds.setEdges(iconPoint.getRight()
							- newSwatch.width - 5, iconPoint.getTop()
							+ iconPoint.height / 2 - newSwatch.height / 2,
							iconPoint.getRight() - 5, iconPoint.getTop()
									+ iconPoint.height / 2
									- newSwatch.height / 2
									+ newSwatch.height);
				} else {
					// When no size fits the gap, a scrollable list keeps the strip's current left
					// edge and makes it exactly tempSize tall, centred on the icon.
					if (FeatureFlags.SCROLLABLE_LIST) {
						swatchBounds
								.setEdges(swatchBounds.x, iconPoint.getTop()
										+ iconPoint.height / 2 - tempSize
										/ 2, iconPoint.getRight() - 5,
										iconPoint.getTop()
												+ iconPoint.height / 2
												- tempSize / 2 + tempSize);
					}
				}
			}
		}

		// layout file name
		if (showFileName) {
			// File name row: 20 pixels tall, directly under the cell, across the text boundaries.
			// With the example cell it spans y 110..130, and bottomBoundary moves to 130.
			textLabelsBounds.setEdges(leftBoundary + 0, bottomBoundary + 0 + 0,
					rightBoundary - 0, bottomBoundary + 0 + 0 + 20);
			dimensionsTextBounds.copyFrom(textLabelsBounds);
			dimensionsTextBounds.inflate(0, 0, 0, 0);
			bottomBoundary = dimensionsTextBounds.getBottom();
		}

		// layout information

		if (showInfo) {
			// Info text is inset by 5 and starts 5 below, and the padded infoBounds sets the next
			// start. Example after 130: file size 135..155, info 130..160, so bottomBoundary
			// becomes 160.
			fileSizeBounds.setEdges(leftBoundary + 5, bottomBoundary + 0 + 5,
					rightBoundary - 5, bottomBoundary + 0 + 5 + 20);
			infoBounds.copyFrom(fileSizeBounds);
			infoBounds.inflate(5, 5, 5, 5);
			bottomBoundary = infoBounds.getBottom();
		}

		// The description row follows the same 5-pixel pattern (165..185, outer 160..190 in the
		// example). bottomBoundary is not advanced because nothing is placed after it.
		if (showDescription) {
			descriptionBounds.setEdges(leftBoundary + 5, bottomBoundary + 0 + 5,
					rightBoundary - 5, bottomBoundary + 0 + 5 + 20);
			descriptionOuterBounds.copyFrom(descriptionBounds);
			descriptionOuterBounds.inflate(5, 5, 5, 5);
		}

		// fixup dimensions

		RectangleBounds totalBounds = new RectangleBounds();
		totalBounds.clear();
		totalBounds.includeRect(iconPoint);
		totalBounds.includeRect(cellBounds);
		totalBounds.includeRect(textLabelsBounds);
		totalBounds.includeRect(dimensionsTextBounds);
		totalBounds.includeRect(descriptionBounds);
		totalBounds.includeRect(descriptionOuterBounds);
		totalBounds.includeRect(fileSizeBounds);
		totalBounds.includeRect(infoBounds);
		totalBounds.includeRect(checkBoxBounds);
		totalBounds.includeRect(checkBoxButtonBounds);
		totalBounds.includeRect(swatchBounds);
		totalBounds.includeRect(leftButtonBounds);
		totalBounds.includeRect(leftButtonHoverBounds);
		totalBounds.includeRect(rightButtonBounds);
		totalBounds.includeRect(rightButtonHoverBounds);
		totalBounds.includeRect(productBadgeBounds);
		totalBounds.includeRect(productBadgeHoverBounds);
		totalBounds.includeRect(adjustImgBounds);
		totalBounds.includeRect(adjustImgHoverBounds);

		// Outside crop style, the right and bottom edges get a margin (or half of one) before the
		// size is read, so this padding is part of requiredWidth and requiredHeight.
		if (!FeatureFlags.CROP_STYLES) {

			if (FeatureFlags.HALF_MARGINS) {
				totalBounds.inflate(0, 0, marginX / 2, marginY / 2);
			} else {
				totalBounds.inflate(0, 0, marginX, marginY);
			}

		}

		// The size is captured here, so the shifts below move content without changing the
		// returned size.
		int requiredWidth = totalBounds.width;
		int requiredHeight = totalBounds.height;

		// move everything into positive coordinates
		if (totalBounds.getLeft() < 0 || totalBounds.getTop() < 0) {
			int dx1 = -totalBounds.getLeft();
			int dy1 = -totalBounds.getTop();

			iconPoint.shift(dx1, dy1);
			cellBounds.shift(dx1, dy1);
			textLabelsBounds.shift(dx1, dy1);
			dimensionsTextBounds.shift(dx1, dy1);
			descriptionBounds.shift(dx1, dy1);
			descriptionOuterBounds.shift(dx1, dy1);
			fileSizeBounds.shift(dx1, dy1);
			infoBounds.shift(dx1, dy1);
			checkBoxBounds.shift(dx1, dy1);
			checkBoxButtonBounds.shift(dx1, dy1);
			leftButtonBounds.shift(dx1, dy1);
			leftButtonHoverBounds.shift(dx1, dy1);
			rightButtonBounds.shift(dx1, dy1);
			rightButtonHoverBounds.shift(dx1, dy1);
			swatchBounds.shift(dx1, dy1);
			productBadgeBounds.shift(dx1, dy1);
			productBadgeHoverBounds.shift(dx1, dy1);
			adjustImgBounds.shift(dx1, dy1);
			adjustImgHoverBounds.shift(dx1, dy1);
		}

		// With half margins, content shifts by marginX/2, but the size grows by 2 * marginX / 2,
		// which evaluates left to right to marginX. Example: marginX 7 shifts by 3 and adds 7 to
		// the width.
		if (FeatureFlags.HALF_MARGINS) {
			iconPoint.shift(marginX / 2, marginY / 2);
			cellBounds.shift(marginX / 2, marginY / 2);
			textLabelsBounds.shift(marginX / 2, marginY / 2);
			dimensionsTextBounds.shift(marginX / 2, marginY / 2);
			descriptionBounds.shift(marginX / 2, marginY / 2);
			descriptionOuterBounds.shift(marginX / 2, marginY / 2);
			fileSizeBounds.shift(marginX / 2, marginY / 2);
			infoBounds.shift(marginX / 2, marginY / 2);
			checkBoxBounds.shift(marginX / 2, marginY / 2);
			checkBoxButtonBounds.shift(marginX / 2, marginY / 2);
			swatchBounds.shift(marginX / 2, marginY / 2);
			leftButtonBounds.shift(marginX / 2, marginY / 2);
			leftButtonHoverBounds.shift(marginX / 2, marginY / 2);
			rightButtonBounds.shift(marginX / 2, marginY / 2);
			rightButtonHoverBounds.shift(marginX / 2, marginY / 2);
			productBadgeBounds.shift(marginX / 2, marginY / 2);
			productBadgeHoverBounds.shift(marginX / 2, marginY / 2);
			adjustImgBounds.shift(marginX / 2, marginY / 2);
			adjustImgHoverBounds.shift(marginX / 2, marginY / 2);

			totalBounds.inflate(0, 0, 2 * marginX / 2, 2 * marginY / 2);

			return new Dimension(requiredWidth + 2 * marginX / 2,
					requiredHeight + 2 * marginY / 2);
		}

		// Full margins: every element shifts by the margin, and the size grows by twice the
		// margin. Example: required width 110 with marginX 7 returns 124.
		iconPoint.shift(marginX, marginY);
		cellBounds.shift(marginX, marginY);
		textLabelsBounds.shift(marginX, marginY);
		dimensionsTextBounds.shift(marginX, marginY);
		descriptionBounds.shift(marginX, marginY);
		descriptionOuterBounds.shift(marginX, marginY);
		fileSizeBounds.shift(marginX, marginY);
		infoBounds.shift(marginX, marginY);
		checkBoxBounds.shift(marginX, marginY);
		checkBoxButtonBounds.shift(marginX, marginY);
		swatchBounds.shift(marginX, marginY);
		leftButtonBounds.shift(marginX, marginY);
		leftButtonHoverBounds.shift(marginX, marginY);
		rightButtonBounds.shift(marginX, marginY);
		rightButtonHoverBounds.shift(marginX, marginY);
		productBadgeBounds.shift(marginX, marginY);
		productBadgeHoverBounds.shift(marginX, marginY);
		adjustImgBounds.shift(marginX, marginY);
		adjustImgHoverBounds.shift(marginX, marginY);

		totalBounds.inflate(0, 0, 2 * marginX, 2 * marginY);

		return new Dimension(requiredWidth + 2 * marginX, requiredHeight + 2
				* marginY);
	}

	public ThumbListView(ItemHolder holder, PropertySet settings) {
		super(holder, settings, 0);
	}

	/**
	 * Full relayout: forces the checkbox and description flags on and drops the swatch colours, so
	 * no swatches are drawn until loadThumbnails succeeds again. It then stores the new
	 * preferredSize before the superclass update.
	 */
	public final void updateLayout() {
		showCheckBox = true;
		this.showDescription = true;
		thumbs = null;
		ready = false;
		// Whether the description row takes up space depends on the item's state, unlike the
		// showDescription flag that is forced true above.
		final boolean _showDescription = settings
				.isDescriptionVisible(item.getState());
		Dimension adjustButtonSize = new Dimension(0, 0);
		Dimension leftButtonSize = new Dimension(0, 0);
		Dimension rightButtonSize = new Dimension(0, 0);
		Dimension productBadgeSize = new Dimension(0, 0);

		// A valid skin replaces the 0x0 size. An invalid one leaves 0x0, which makes computeLayout
		// use the fixed fallback geometry for that element.
		if (ButtonSkin.isValid(settings.getSkins().buttons.getBadgeImages().getSkin())) {
			ButtonSkin bs = settings.getSkins().buttons.getBadgeImages().getSkin();
			productBadgeSize.setSize(bs.getWidth(), bs.getHeight());
		}

		if (ButtonSkin.isValid(settings.getSkins().buttons.getAdjustButtonImages().getSkin())) {
			ButtonSkin bs = settings.getSkins().buttons.getAdjustButtonImages().getSkin();
			adjustButtonSize.setSize(bs.getWidth(), bs.getHeight());
		}

		if (ButtonSkin.isValid(settings.getSkins().buttons.getLeftButtonImages().getSkin())) {
			ButtonSkin bs = settings.getSkins().buttons.getLeftButtonImages().getSkin();
			leftButtonSize.setSize(bs.getWidth(), bs.getHeight());
		}

		if (ButtonSkin.isValid(settings.getSkins().buttons.getRightButtonImages().getSkin())) {
			ButtonSkin bs = settings.getSkins().buttons.getRightButtonImages().getSkin();
			rightButtonSize.setSize(bs.getWidth(), bs.getHeight());
		}

		int mx, my;
		// The margin is 7, or half the configured spacing with half margins, and computeLayout
		// halves it again. Example: spacing 20 gives mx 10 and a 5-pixel shift. isInsideCell and
		// loadThumbnails repeat this rule and must stay in step with it.
		mx = my = 7;

		if (FeatureFlags.HALF_MARGINS) {
			mx = getSettings().getHorizontalSpacing() / 2;
			my = getSettings().getVerticalSpacing() / 2;
		}

		// Writes the geometry into this cell's bounds objects and keeps the returned size as
		// preferredSize. hasSwatches is derived from a non-empty swatch colour string.
		preferredSize = computeLayout(settings.getThumbnailSize(),
				settings.getSwatchCount(),
				(settings.getSwatchColors().length() > 0), mx, my,
				adjustButtonSize, leftButtonSize, rightButtonSize,
				productBadgeSize, settings.isThumbnailVisible(),
				settings.isFileNameVisible(), settings.isInfoVisible(),
				_showDescription, iconPoint, cellBounds, textLabelsBounds,
				dimensionsTextBounds, descriptionBounds,
				descriptionOuterBounds, fileSizeBounds, infoBounds,
				checkBoxBounds, checkBoxButtonBounds, swatchBounds,
				leftButtonBounds, leftButtonHoverBounds, rightButtonBounds,
				rightButtonHoverBounds, adjustImgBounds,
				adjustImgHoverBounds, productBadgeBounds,
				productBadgeHoverBounds, settings.getSwatchSize());

		// Called after preferredSize is set, so the superclass sees the new size.
		super.updateLayout();
	}

	/**
	 * Recomputes the geometry without resetting flags or swatch colours, then refreshes the
	 * checkboxes, swatches and description and repaints. The layout comes first because
	 * loadThumbnails reads the button and badge bounds it produces.
	 */
	public final void reloadLayout() {

		Dimension adjustButtonSize = new Dimension(0, 0);
		Dimension leftButtonSize = new Dimension(0, 0);
		Dimension rightButtonSize = new Dimension(0, 0);
		Dimension productBadgeSize = new Dimension(0, 0);

		if (ButtonSkin.isValid(settings.getSkins().buttons.getBadgeImages().getSkin())) {
			ButtonSkin bs = settings.getSkins().buttons.getBadgeImages().getSkin();
			productBadgeSize.setSize(bs.getWidth(), bs.getHeight());
		}

		if (ButtonSkin.isValid(settings.getSkins().buttons.getAdjustButtonImages().getSkin())) {
			ButtonSkin bs = settings.getSkins().buttons.getAdjustButtonImages().getSkin();
			adjustButtonSize.setSize(bs.getWidth(), bs.getHeight());
		}

		if (ButtonSkin.isValid(settings.getSkins().buttons.getLeftButtonImages().getSkin())) {
			ButtonSkin bs = settings.getSkins().buttons.getLeftButtonImages().getSkin();
			leftButtonSize.setSize(bs.getWidth(), bs.getHeight());
		}

		if (ButtonSkin.isValid(settings.getSkins().buttons.getRightButtonImages().getSkin())) {
			ButtonSkin bs = settings.getSkins().buttons.getRightButtonImages().getSkin();
			rightButtonSize.setSize(bs.getWidth(), bs.getHeight());
		}

		final boolean _showDescription = settings
				.isDescriptionVisible(item.getState());
		int mx, my;
		mx = my = 7;

		if (FeatureFlags.HALF_MARGINS) {
			mx = getSettings().getHorizontalSpacing() / 2;
			my = getSettings().getVerticalSpacing() / 2;
		}

		preferredSize = computeLayout(settings.getThumbnailSize(),
				settings.getSwatchCount(),
				(settings.getSwatchColors().length() > 0), mx, my,
				adjustButtonSize, leftButtonSize, rightButtonSize,
				productBadgeSize, settings.isThumbnailVisible(),
				settings.isFileNameVisible(), settings.isInfoVisible(),
				_showDescription, iconPoint, cellBounds, textLabelsBounds,
				dimensionsTextBounds, descriptionBounds,
				descriptionOuterBounds, fileSizeBounds, infoBounds,
				checkBoxBounds, checkBoxButtonBounds, swatchBounds,
				leftButtonBounds, leftButtonHoverBounds, rightButtonBounds,
				rightButtonHoverBounds, adjustImgBounds,
				adjustImgHoverBounds, productBadgeBounds,
				productBadgeHoverBounds, settings.getSwatchSize());

		updateCheckBoxes();
		loadThumbnails();
		updateDescription();
		repaint();
	}

	/**
	 * Returns the pressed image when pressed, otherwise the hover or normal image; a missing
	 * choice falls back to the normal image. It returns null for a null set or an invalid skin,
	 * and can still return null when the normal image is absent.
	 */
	protected final Image selectImage(boolean hovered, boolean pressed,
			ImageSet imageSet) {
		BufferedImage image = null;

		if (imageSet != null && ButtonSkin.isValid(imageSet.getSkin())) {
			if (hovered) {
				image = imageSet.getHoverImage();
			} else {
				image = imageSet.getNormalImage();
			}
			if (pressed) {
				image = imageSet.getPressedImage();
			}

			if (image == null) {
				image = imageSet.getNormalImage();
			}

			return image;
		}

		return null;
	}

	/**
	 * Paints the background, frame, image, texts, error message, overlay buttons, badge, rotate
	 * button and tile decorations. It returns true on every path, including after a caught
	 * exception.
	 */
	protected final boolean paintItem(Graphics graphics,
			RectangleBounds updateRect) {
		// swatch area changed size: recompute the swatches
		if (FeatureFlags.SCROLLABLE_LIST && swatchBounds != null
				&& (swatchBounds.height != getSettings().getSwatchHeight()
						|| swatchBounds.height > updateRect.height)) {
			// A stored swatch height that differs from the strip, or a strip taller than the area,
			// forces new colours. Zeroing cachedCount makes the cachedCount comparison in
			// loadThumbnails true whenever the configured swatch count is non-zero.
			cachedCount = 0;
			loadThumbnails();
		}

		// Copy of the update area that the tile overlay and border code at the end uses. It is
		// non-null only with UPLOAD_TILES, which also guards that code.
		RectangleBounds uploadTileBounds = null;

		if (FeatureFlags.UPLOAD_TILES) {
			uploadTileBounds = new RectangleBounds();
			uploadTileBounds.copyFrom(updateRect);
		}

		// Cleared when the tile style hides text and an image has already been drawn. This
		// suppresses the error message line.
		boolean loadThumbnail = true;

		if (FeatureFlags.UPLOAD_TILES && item != null
				&& item.getTileStyle() != null
				&& !item.getTileStyle().isTextShown() && imageDrawn) {
			loadThumbnail = false;
		}

		// Precedence for the selection colour: selected (focused or not, system or configured
		// colours), then tile background, then the state background. In the configurable branch
		// with system colours and without SELECTED_UNFOCUSED_COLORS, the inherited backgroundColor
		// is kept.
		Color backColor = backgroundColor;

		if (item.isSelected()) {
			if (FeatureFlags.CONFIGURABLE_TEXT_LABELS) {
				if (item.hasFocus()) {
					if (!settings.useSystemColors()) {
						backColor = settings.getSelectedFocusedBackground();
					} else if (FeatureFlags.SELECTED_UNFOCUSED_COLORS) {
						backColor = new Color(SystemColor.textHighlight
								.getRGB());
					}
				} else if (!settings.useSystemColors()) {
					backColor = settings.getSelectedBackground();
				} else if (FeatureFlags.SELECTED_UNFOCUSED_COLORS) {
					backColor = new Color(
							SystemColor.inactiveCaptionBorder.getRGB());
				}
			} else {
				backColor = item.hasFocus() ? (settings.useSystemColors() ? new Color(
						SystemColor.textHighlight.getRGB())
						: settings.getSelectedFocusedBackground())
						: (settings.useSystemColors() ? new Color(
								SystemColor.inactiveCaptionBorder.getRGB())
								: settings.getSelectedBackground());
			}
		} else if (FeatureFlags.UPLOAD_TILES && item != null
				&& item.getTileStyle() != null
				&& item.getTileStyle().hasBackground()) {
			backColor = item.getTileStyle().getBackground();
		} else {
			backColor = settings.getBackgroundColor(item.getState());
		}

		// Frame colour changes while the mouse is over the cell.
		Color invertColor = mouseInside ? settings.getHoverFrameColor()
				: settings.getFrameColor();

		// Layering around the icon: the whole area is filled, a frame-coloured box 4 pixels
		// outside the icon, an optional dashed focus box 1 further out, backColor from 3 outside,
		// then the plain background over the icon itself. Example icon 5..105: frame 1..109,
		// backColor 2..108, so a 1-pixel frame ring remains.
		try {
			RectangleBounds tempIconPoint = new RectangleBounds();

			tempIconPoint.copyFrom(iconPoint);

			if (FeatureFlags.UPLOAD_TILES && item != null
					&& item.getTileStyle() != null
					&& item.getTileStyle().hasBackground()) {
				graphics.setColor(item.getTileStyle().getBackground());
			} else {
				graphics.setColor(settings.useSystemColors() ? selectedBackgroundColor
						: settings.getBackgroundColor(item.getState()));
			}

			graphics.fillRect(updateRect.x, updateRect.y, updateRect.width,
					updateRect.height);
			tempIconPoint.inflate(4, 4, 4, 4);
			graphics.setColor(invertColor);
			graphics.fillRect(tempIconPoint.x, tempIconPoint.y,
					tempIconPoint.width, tempIconPoint.height);

			// The dashed focus outline is drawn only for the lead item while it has focus. The
			// rectangle is shrunk back afterwards so the following steps start from the same
			// 4-pixel margin.
			if (item.isLead() && item.hasFocus()) {
				graphics.setColor(new Color(0, 0, 0));
				tempIconPoint.inflate(1, 1, 1, 1);
				BasicGraphicsUtils.drawDashedRect(graphics, tempIconPoint.x,
						tempIconPoint.y, tempIconPoint.width,
						tempIconPoint.height);
				tempIconPoint.deflate(1, 1, 1, 1);
			}

			tempIconPoint.deflate(1, 1, 1, 1);
			graphics.setColor(backColor);
			graphics.fillRect(tempIconPoint.x, tempIconPoint.y,
					tempIconPoint.width, tempIconPoint.height);
			tempIconPoint.inflate(1, 1, 1, 1);
			tempIconPoint.deflate(4, 4, 4, 4);

			if (FeatureFlags.UPLOAD_TILES && item != null
					&& item.getTileStyle() != null
					&& item.getTileStyle().hasBackground()) {
				graphics.setColor(item.getTileStyle().getBackground());
			} else {
				graphics.setColor(settings.getBackgroundColor(item.getState()));
			}

			graphics.fillRect(tempIconPoint.x, tempIconPoint.y,
					tempIconPoint.width, tempIconPoint.height);

			// A real thumbnail is centred in the icon by its own size and sets imageDrawn, which
			// the rotate button and tile text checks depend on. Icons are centred in a
			// thumbnailSize square from the icon's top-left, with negative coordinates clamped to
			// 0.
			if (item.getThumbnail() != null) {
				Image drawImage = item.getThumbnail();

				Point bumpIconPosition = new Point(iconPoint.getLeft()
						+ (iconPoint.width - drawImage.getWidth(null)) / 2,
						iconPoint.getTop()
								+ (iconPoint.height - drawImage
										.getHeight(null)) / 2);

				graphics.drawImage(drawImage, bumpIconPosition.x,
						bumpIconPosition.y, null);
				imageDrawn = true;
			} else if (item.getFileIcon() != null) {
				Icon icon = item.getFileIcon();

				Point bumpIconPosition = new Point(Math.max(0,
						iconPoint.getLeft())
						+ (settings.getThumbnailSize() - icon.getIconWidth()) / 2,
						Math.max(0, iconPoint.getTop())
								+ (settings.getThumbnailSize() - icon.getIconHeight()) / 2);
				icon.paintIcon(this, graphics, bumpIconPosition.x,
						bumpIconPosition.y);
			} else if (item.getView().getIcons().placeholderIcon != null) {
				Icon icon = item.getView().getIcons().placeholderIcon;
				Point bumpIconPosition = new Point(Math.max(0,
						iconPoint.getLeft())
						+ (settings.getThumbnailSize() - icon
								.getIconWidth()) / 2, Math.max(0, iconPoint
						.getTop())
						+ (settings.getThumbnailSize() - icon.getIconHeight()) / 2);
				icon.paintIcon(this, graphics, bumpIconPosition.x,
						bumpIconPosition.y);
			}

			// Text colour follows selection and focus first, then lead state, using either system
			// colours or the configured ones.
			Color textColor;

			if (item.isSelected()) {
				textColor = item.hasFocus() ? (settings.useSystemColors() ? new Color(
						SystemColor.textHighlightText.getRGB())
						: settings.getSelectedFocusedTextColor())
						: (settings.useSystemColors() ? new Color(
								SystemColor.textText.getRGB())
								: settings.getSelectedTextColor());
			} else {
				textColor = item.isLead() ? (settings.useSystemColors() ? new Color(
						SystemColor.textText.getRGB())
						: settings.getLeadTextColor())
						: (settings.useSystemColors() ? new Color(
								SystemColor.textText.getRGB())
								: settings.getTextColor());
			}

			graphics.setColor(textColor);

			// Draws the file name with a trailing space into the name row, over the same backColor
			// used for the selection fill.
			if (settings.isFileNameVisible()) {
				String addString = "";
				String name = item.getFileName();
				addString = addString + name;
				String labelTextToDraw = addString + " ";

				ImageTools.drawTextAligned(graphics, labelTextToDraw,
						textLabelsBounds, graphics.getColor(), backColor, 0);
			}

			boolean _scalingError = item.isScalingError();
			boolean _scaleWarning = item.isScaleWarning();
			boolean _scaleStartError = item.isScaleStartError();
			boolean _scaleStartWarning = item.isScaleStartWarning();
			boolean _showMessages = settings.isDescriptionVisible(item.getState());

			// An error line is shown only for status 0, visible descriptions, loadThumbnail true
			// and at least one warning or error. The message is picked in this order: scale
			// warning, scaling error, size limit (unless ignored), start error, start warning.
			if (item.getStatus() == 0
					&& _showMessages
					&& loadThumbnail
					&& (_scaleWarning || _scalingError
							|| (!getSettings().isSizeLimitIgnored() && item.isSizeLimitExceeded())
							|| _scaleStartError || _scaleStartWarning)) {
				Color errorColor;

				// The error colour depends on both lead and selection state, so each of the four
				// combinations has its own setting.
				if (item.isLead()) {
					errorColor = item.isSelected() ? settings
							.getLeadSelectedErrorColor() : settings
							.getLeadErrorColor();
				} else {
					errorColor = item.isSelected() ? settings
							.getSelectedErrorColor() : settings
							.getErrorColor();
				}

				graphics.setColor(errorColor);

				String errorMsg = "";
				if (_scaleWarning) {
					errorMsg = settings.getScaleWarningMessage();
				} else if (_scalingError) {
					errorMsg = settings.getScalingErrorMessage();
				} else if (!getSettings().isSizeLimitIgnored() && item.isSizeLimitExceeded()) {
					errorMsg = settings.getSizeLimitMessage();
				} else if (_scaleStartError) {
					errorMsg = settings.getScaleStartErrorMessage();
				} else if (_scaleStartWarning) {
					errorMsg = settings.getScaleStartWarningMessage();
				}

				ImageTools.drawTextAligned(graphics, errorMsg,
						descriptionBounds, errorColor, backColor, 0);
			}

			// Side buttons appear on mouse hover, or with HOVER_BUTTON_STATES on the item's own
			// flag. They also need side buttons on the item and none of the error or warning
			// states.
			boolean buttonsShown = mouseInside;

			if (FeatureFlags.HOVER_BUTTON_STATES) {
				buttonsShown = item.hoverButtonsShown;
			}

			if ((mouseInside || buttonsShown)
					&& item.hasSideButtons()
					&& !item.isScalingError()
					&& (getSettings().isSizeLimitIgnored() || !item.isSizeLimitExceeded())
					&& !item.isScaleWarning()
					&& !item.isScaleStartError() && !item.isScaleStartWarning()) {
				// With a valid skin, the optional skin background is filled first, then the chosen
				// image is centred in the button box. Without one, the view's normal or hover icon
				// is painted at the box's top-left.
				if (FeatureFlags.IMAGE_HOVER_BUTTON_SKINS
						&& ButtonSkin.isValid(settings.getSkins().buttons
								.getLeftButtonImages().getSkin())) {
					ButtonSkin leftSkin;
					if ((leftSkin = settings.getSkins().buttons
							.getLeftButtonImages().getSkin()) != null
							&& leftSkin.getBackgroundColor() != null) {
						Color tmp = graphics.getColor();
						graphics.setColor(leftSkin.getBackgroundColor());
						graphics.fillRect(leftButtonBounds.x,
								leftButtonBounds.y, leftButtonBounds.width,
								leftButtonBounds.height);
						graphics.setColor(tmp);
					}

					Image leftImage;
					// Because && binds tighter than ||, the hover argument is leftHover ||
					// (HOVER_BUTTON_STATES && item.leftButtonActive).
					if ((leftImage = selectImage(leftHover
							|| FeatureFlags.HOVER_BUTTON_STATES
							&& item.leftButtonActive, leftPressed,
							settings.getSkins().buttons.getLeftButtonImages())) != null) {
						int width = leftButtonBounds.width;
						int height = leftButtonBounds.height;
						int x = leftButtonBounds.x;
						int y = leftButtonBounds.getBottom() - height;
						graphics.drawImage(leftImage, x
								+ (width - leftImage.getWidth(null)) / 2, y
								+ (height - leftImage.getHeight(null)) / 2,
								null);
					}
				} else if (!leftHover
						&& (!FeatureFlags.HOVER_BUTTON_STATES || !item.leftButtonActive)) {
					item.getView().getIcons().leftButtonIcon.paintIcon(this,
							graphics, leftButtonBounds.x, leftButtonBounds.y);
				} else {
					item.getView().getIcons().leftButtonHoverIcon.paintIcon(this,
							graphics, leftButtonBounds.x, leftButtonBounds.y);
				}

				// Right button follows the same skin-or-icon rule. Its image is centred in a box
				// measured back from the right and bottom edges.
				if (FeatureFlags.IMAGE_HOVER_BUTTON_SKINS
						&& ButtonSkin.isValid(settings.getSkins().buttons
								.getRightButtonImages().getSkin())) {
					ButtonSkin rightSkin;
					if ((rightSkin = settings.getSkins().buttons
							.getRightButtonImages().getSkin()) != null
							&& rightSkin.getBackgroundColor() != null) {
						Color tmp = graphics.getColor();
						graphics.setColor(rightSkin.getBackgroundColor());
						graphics.fillRect(rightButtonBounds.x,
								rightButtonBounds.y,
								rightButtonBounds.width,
								rightButtonBounds.height);
						graphics.setColor(tmp);
					}

					Image rightImage;
					// Hover argument here is rightHover || (HOVER_BUTTON_STATES &&
					// item.rightButtonActive).
					if ((rightImage = selectImage(rightHover
							|| FeatureFlags.HOVER_BUTTON_STATES
							&& item.rightButtonActive, rightPressed,
							settings.getSkins().buttons.getRightButtonImages())) != null) {
						int width = rightButtonBounds.width;
						int height = rightButtonBounds.height;
						int x = rightButtonBounds.getRight() - width;
						int y = rightButtonBounds.getBottom() - height;
						graphics.drawImage(rightImage, x
								+ (width - rightImage.getWidth(null)) / 2, y
								+ (height - rightImage.getHeight(null)) / 2,
								null);
					}
				} else if (!rightHover
						&& (!FeatureFlags.HOVER_BUTTON_STATES || !item.rightButtonActive)) {
					item.getView().getIcons().rightButtonIcon.paintIcon(this,
							graphics, rightButtonBounds.x, rightButtonBounds.y);
				} else {
					item.getView().getIcons().rightButtonHoverIcon.paintIcon(this,
							graphics, rightButtonBounds.x, rightButtonBounds.y);
				}
			}

			// The badge shows on hover or when the item asks for it, only with PRODUCT_BADGES and
			// a badge present. item.badgeActive counts as hover without any feature flag.
			if ((mouseInside || item.badgeShown)
					&& FeatureFlags.PRODUCT_BADGES && item.hasBadge()) {
				if (FeatureFlags.IMAGE_HOVER_BUTTON_SKINS
						&& ButtonSkin.isValid(settings.getSkins().buttons
								.getBadgeImages().getSkin())) {
					ButtonSkin badgeSkin;
					if ((badgeSkin = settings.getSkins().buttons
							.getBadgeImages().getSkin()) != null
							&& badgeSkin.getBackgroundColor() != null) {
						Color tmp = graphics.getColor();
						graphics.setColor(badgeSkin.getBackgroundColor());
						graphics.fillRect(productBadgeBounds.x,
								productBadgeBounds.y,
								productBadgeBounds.width,
								productBadgeBounds.height);
						graphics.setColor(tmp);
					}

					Image productBadgeImage;
					if ((productBadgeImage = selectImage(badgeHover
							|| item.badgeActive, badgePressed,
							settings.getSkins().buttons.getBadgeImages())) != null) {
						int width = productBadgeBounds.width;
						int height = productBadgeBounds.height;
						int x = productBadgeBounds.getRight() - width;
						int y = productBadgeBounds.getTop();
						graphics.drawImage(productBadgeImage, x
								+ (width - productBadgeImage.getWidth(null))
								/ 2, y
								+ (height - productBadgeImage.getHeight(null))
								/ 2, null);
					}
				} else if (!badgeHover && !item.badgeActive) {
					item.getView().getIcons().badgeIcon.paintIcon(this,
							graphics, productBadgeBounds.x,
							productBadgeBounds.y);
				} else {
					item.getView().getIcons().badgeHoverIcon.paintIcon(this,
							graphics, productBadgeBounds.x,
							productBadgeBounds.y);
				}
			}

			// The rotate button needs the mouse inside, a drawn thumbnail, an adjustable item and
			// no error or warning state. Its skin image is centred from the box's top-left corner.
			if (mouseInside && imageDrawn && FeatureFlags.ROTATION
					&& item.isAdjustable()
					&& !item.isScalingError()
					&& (getSettings().isSizeLimitIgnored() || !item.isSizeLimitExceeded())
					&& !item.isScaleWarning()
					&& !item.isScaleStartError() && !item.isScaleStartWarning()) {
				if (FeatureFlags.IMAGE_HOVER_BUTTON_SKINS
						&& ButtonSkin.isValid(settings.getSkins().buttons
								.getAdjustButtonImages().getSkin())) {
					ButtonSkin adjustSkin;
					if ((adjustSkin = settings.getSkins().buttons
							.getAdjustButtonImages().getSkin()) != null
							&& adjustSkin.getBackgroundColor() != null) {
						Color tmp = graphics.getColor();
						graphics.setColor(adjustSkin.getBackgroundColor());
						graphics.fillRect(adjustImgBounds.x,
								adjustImgBounds.y, adjustImgBounds.width,
								adjustImgBounds.height);
						graphics.setColor(tmp);
					}

					Image adjustButtonImage;
					if ((adjustButtonImage = selectImage(adjustHover,
							adjustPressed,
							settings.getSkins().buttons.getAdjustButtonImages())) != null) {
						int width = adjustImgBounds.width;
						int height = adjustImgBounds.height;
						int x = adjustImgBounds.getLeft();
						int y = adjustImgBounds.getTop();
						graphics.drawImage(adjustButtonImage, x
								+ (width - adjustButtonImage.getWidth(null))
								/ 2, y
								+ (height - adjustButtonImage.getHeight(null))
								/ 2, null);
					}
				} else {
					item.getView().getIcons().adjustIcon.paintIcon(this,
							graphics, adjustImgBounds.x, adjustImgBounds.y);
				}
			}

			// Tile decorations: an overlay in the tile colour with the tile's own alpha over the
			// whole area, then dashed borders on each side with a non-zero width. The right and
			// bottom borders use width - 1 and height - 1 as coordinates, which match the edges
			// because paint passes an area at the origin.
			if (FeatureFlags.UPLOAD_TILES && item != null
					&& item.getTileStyle() != null) {
				if (item.getTileStyle().hasOverlay()) {
					graphics.setColor(new Color(item.getTileStyle()
							.getOverlayColor().getRed(), item.getTileStyle()
							.getOverlayColor().getGreen(), item.getTileStyle()
							.getOverlayColor().getBlue(), item.getTileStyle()
							.getOverlayAlpha()));
					graphics.fillRect(uploadTileBounds.x, uploadTileBounds.y,
							uploadTileBounds.width, uploadTileBounds.height);
				}

				if (item.getTileStyle().getLeftBorderWidth() != 0) {
					graphics.setColor(item.getTileStyle().getLeftBorderColor());
					ImageTools.drawDashedLine(graphics, uploadTileBounds.x,
							uploadTileBounds.y + 1, uploadTileBounds.x,
							uploadTileBounds.height - 2, item.getTileStyle()
									.getLeftBorderWidth(), item.getTileStyle()
									.getLeftBorderColor());
				}

				if (item.getTileStyle().getRightBorderWidth() != 0) {
					graphics.setColor(item.getTileStyle().getRightBorderColor());
					ImageTools.drawDashedLine(graphics,
							uploadTileBounds.width - 1,
							uploadTileBounds.y + 1,
							uploadTileBounds.width - 1,
							uploadTileBounds.height - 2, item.getTileStyle()
									.getRightBorderWidth(), item.getTileStyle()
									.getRightBorderColor());
				}

				if (item.getTileStyle().getTopBorderWidth() != 0) {
					graphics.setColor(item.getTileStyle().getTopBorderColor());
					ImageTools.drawDashedLine(graphics,
							uploadTileBounds.x + 1, uploadTileBounds.y,
							uploadTileBounds.width - 2, uploadTileBounds.y,
							item.getTileStyle().getTopBorderWidth(), item
									.getTileStyle().getTopBorderColor());
				}

				if (item.getTileStyle().getBottomBorderWidth() != 0) {
					graphics.setColor(item.getTileStyle().getBottomBorderColor());
					ImageTools.drawDashedLine(graphics,
							uploadTileBounds.x + 1,
							uploadTileBounds.height - 1,
							uploadTileBounds.width - 2,
							uploadTileBounds.height - 1, item.getTileStyle()
									.getBottomBorderWidth(), item
									.getTileStyle().getBottomBorderColor());
				}
			}
		} catch (Exception ex) {
			return true;
		}

		return true;
	}

	/**
	 * Paints the item over its full preferred size, then the description panel, then the swatches,
	 * then the selector last so it sits on top.
	 */
	public final void paint(Graphics graphics) {
		paintItem(graphics, (new RectangleBounds(0, 0, preferredSize.width,
				preferredSize.height)));

		boolean paintDescription = true;

		if (FeatureFlags.UPLOAD_TILES) {
			if (item != null && item.getTileStyle() != null
					&& !item.getTileStyle().isTextShown() && imageDrawn) {
				paintDescription = false;
			}
		}

		if (descriptionPanel != null && paintDescription) {
			// The panel paints through a graphics copy translated to the description row and
			// clipped to it.
			Graphics g1 = graphics.create(descriptionBounds.x,
					descriptionBounds.y, descriptionBounds.width,
					descriptionBounds.height);
			descriptionPanel.paint(g1);
		}

		// Swatch colours are computed lazily. Each repaint retries until loadThumbnails produces
		// colours.
		if (!ready) {
			loadThumbnails();
		}

		if (ready && item.getThumbnail() != null) {
			// With swatch fitting, the strip's height can be written back to the settings, and
			// paintItem compares that value on the next paint. Without badges, the strip's y is
			// centred on the cell height plus 5 instead of taken from the layout.
			if (FeatureFlags.SWATCH_FITTING && settings.getSwatchSize() > 1) {
				if (swatchBounds.height > 0 && FeatureFlags.SWATCH_HEIGHT_SYNC) {
					getSettings().setSwatchHeight(swatchBounds.height);
				}

				if (FeatureFlags.PRODUCT_BADGES) {
					SwatchRenderer.drawSwatches(graphics, swatchBounds.x,
							swatchBounds.y, settings, thumbs);
				} else {
					SwatchRenderer.drawSwatches(graphics, swatchBounds.x,
							(cellBounds.height - swatchBounds.height) / 2 + 5,
							settings, thumbs);
				}
			} else {
				SwatchRenderer.drawSwatches(graphics, swatchBounds.x,
						swatchBounds.y, settings, thumbs);
			}
		}

		super.paintSelector(graphics);
	}

	/**
	 * A point is inside when it lies within the preferred size less the margin on each side, edges
	 * included. Example: width 124 with margin 7 accepts x from 7 to 117.
	 */
	public final boolean isInsideCell(int x, int y) {
		int mx, my;
		mx = my = 7;

		if (FeatureFlags.HALF_MARGINS) {
			mx = getSettings().getHorizontalSpacing() / 2;
			my = getSettings().getVerticalSpacing() / 2;
		}

		if (x < mx || x > preferredSize.width - mx || y < my
				|| y > preferredSize.height - my) {
			return false;
		}

		return true;
	}

	/**
	 * Picks the swatch colours for the current image, relaying out the cell first. Results are
	 * cached by image size and swatch count.
	 */
	final void loadThumbnails() {
		final int imageHeight = item.getHeight();
		final int imageWidth = item.getWidth();

		// derive the swatch height from the free space beside the buttons
		if (FeatureFlags.SWATCH_FITTING && getSettings().getSwatchHeight() < 1
				&& settings.getSwatchCount() > 0) {
			if (FeatureFlags.PRODUCT_BADGES) {
				int height = rightButtonHoverBounds.getTop()
						- productBadgeHoverBounds.getBottom();
				getSettings().setSwatchHeight(height);
			} else {
				int height = iconPoint.height - (rightButtonBounds.height + 10) * 2;
				getSettings().setSwatchHeight(height);
			}
		}

		// Grouped as (swatches configured && thumbnail present && size changed) || count changed,
		// so a count change alone forces a recompute even without a thumbnail.
		if (settings.getSwatchCount() > 0 && item.getThumbnail() != null
				&& (cachedWidth != imageWidth || cachedHeight != imageHeight)
				|| cachedCount != settings.getSwatchCount()) {
			// The cache is updated before the checks below. An image that fails them is not
			// retried until its size or the swatch count changes.
			thumbs = null;
			ready = false;
			cachedWidth = imageWidth;
			cachedHeight = imageHeight;
			cachedCount = settings.getSwatchCount();

			// Colours are picked only for a loaded image with positive size, status 0 and no
			// scaling, size limit or warning state.
			if (imageWidth > 0
					&& imageHeight > 0
					&& item.getStatus() == 0
					&& !item.isScalingError()
					&& (getSettings().isSizeLimitIgnored() || !item.isSizeLimitExceeded())
					&& !item.isScaleWarning()
					&& !item.isScaleStartError() && !item.isScaleStartWarning()) {
				// Parses the configured colour entries. A null or empty result leaves thumbs null
				// and ready false.
				ArrayList swatches = SwatchRenderer.parseEntries(settings
						.getSwatchColors());
				if (swatches != null && swatches.size() > 0) {
					boolean _showMessages = settings
							.isDescriptionVisible(item.getState());
					Dimension adjustImgSize = new Dimension(0, 0);
					Dimension leftButtonSize = new Dimension(0, 0);
					Dimension rightButtonSize = new Dimension(0, 0);

					if (ButtonSkin.isValid(settings.getSkins().buttons.getAdjustButtonImages().getSkin())) {
						ButtonSkin bs = settings.getSkins().buttons.getAdjustButtonImages().getSkin();
						adjustImgSize.setSize(bs.getWidth(), bs.getHeight());
					}

					if (ButtonSkin.isValid(settings.getSkins().buttons.getLeftButtonImages().getSkin())) {
						ButtonSkin bs = settings.getSkins().buttons.getLeftButtonImages().getSkin();
						leftButtonSize.setSize(bs.getWidth(), bs.getHeight());
					}

					if (ButtonSkin.isValid(settings.getSkins().buttons.getRightButtonImages().getSkin())) {
						ButtonSkin bs = settings.getSkins().buttons.getRightButtonImages().getSkin();
						rightButtonSize.setSize(bs.getWidth(), bs.getHeight());
					}

					Dimension productBadgeSize = new Dimension(0, 0);

					if (ButtonSkin.isValid(settings.getSkins().buttons.getBadgeImages().getSkin())) {
						ButtonSkin bs = settings.getSkins().buttons.getBadgeImages().getSkin();
						productBadgeSize.setSize(bs.getWidth(), bs.getHeight());
					}

					int mx, my;
					mx = my = 7;

					if (FeatureFlags.HALF_MARGINS) {
						mx = getSettings().getHorizontalSpacing() / 2;
						my = getSettings().getVerticalSpacing() / 2;
					}

					// Relays out the cell with the current skins and settings, so the swatch strip
					// matches the swatch count the colours are chosen for.
					preferredSize = computeLayout(settings.getThumbnailSize(),
							settings.getSwatchCount(),
							(settings.getSwatchColors().length() > 0), mx, my,
							adjustImgSize, leftButtonSize, rightButtonSize,
							productBadgeSize, settings.isThumbnailVisible(),
							settings.isFileNameVisible(),
							settings.isInfoVisible(), _showMessages,
							iconPoint, cellBounds, textLabelsBounds,
							dimensionsTextBounds, descriptionBounds,
							descriptionOuterBounds, fileSizeBounds,
							infoBounds, checkBoxBounds, checkBoxButtonBounds,
							swatchBounds, leftButtonBounds,
							leftButtonHoverBounds, rightButtonBounds,
							rightButtonHoverBounds, adjustImgBounds,
							adjustImgHoverBounds, productBadgeBounds,
							productBadgeHoverBounds, settings.getSwatchSize());

					// Chooses colours from the parsed entries using the configured match mode,
					// tolerance and limit, and the image size. Only a non-empty result marks the
					// swatches ready for paint.
					thumbs = SwatchRenderer.chooseColors(
							settings.getSwatchMatchMode(),
							settings.getSwatchMatchTolerance(),
							settings.getSwatchMatchLimit(), swatches,
							imageWidth, imageHeight);

					if (thumbs != null && thumbs.size() > 0) {
						ready = true;
					}
				}
			}
		}
	}
}
