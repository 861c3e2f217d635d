/*
 * Draws one cell of a thumbnail list as a Swing label and turns the mouse events forwarded to it
 * into actions on its item. The press, release, move and exit handlers test each point against the
 * rectangle fields, then set hover and pressed flags, update the item, choose a tooltip and
 * repaint. paint draws the background, the icon or thumbnail and the text through paintItem, then
 * the description panel, then a check box or radio button. updateLayout adds or removes the
 * description panel and the selector children to match the item's state. The class reads the
 * rectangle fields and preferredSize but does not assign them, so they must be filled before
 * events or painting use them.
 */
package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.itemholdermanagement.FolderItem;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.RectangleBounds;
import com.lannefen.imageuploader.windows.SwatchRenderer;
import com.lannefen.imageuploader.windows.PreviewDialog;
import com.lannefen.imageuploader.windows.QualityLevelInfo;
import com.lannefen.imageuploader.windows.description.DescriptionLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class ThumbnailListItem extends JLabel {
    /**
     * Top-left position of the item icon outside the details view; only its left and top are read.
     */
    protected RectangleBounds iconPoint = new RectangleBounds();

    /**
     * Area of the cell: its size centers the details-view thumbnail, and it is copied as the
     * background fill rectangle.
     */
    protected RectangleBounds cellBounds = new RectangleBounds();

    /**
     * Where the info text is drawn; a positive maxTextX narrows its width when painting.
     */
    protected RectangleBounds textBounds = new RectangleBounds();

    protected RectangleBounds thumbBounds = new RectangleBounds();

    /**
     * Area of the description panel: presses inside it are forwarded to the panel, and the panel
     * paints into graphics clipped to it.
     */
    protected RectangleBounds descriptionBounds = new RectangleBounds();

    /**
     * Hovering here shows either an error tooltip for a rejected item or the description tooltip.
     */
    protected RectangleBounds nameBounds = new RectangleBounds();

    protected RectangleBounds sizeBounds = new RectangleBounds();

    protected RectangleBounds infoBounds = new RectangleBounds();

    /**
     * Area in which paintSelector centers the check box or radio button; the selector components
     * are also moved to it after they are first added.
     */
    protected RectangleBounds checkBounds = new RectangleBounds();

    /**
     * When select-on-button-only is set, a press must land here to toggle selection.
     */
    protected RectangleBounds buttonBounds = new RectangleBounds();

    /**
     * Hovering here maps the vertical position to a quality level name for the tooltip.
     */
    protected RectangleBounds qualityMeterBounds = new RectangleBounds();

    protected RectangleBounds selectionBounds = new RectangleBounds();

    /**
     * Hit area for item button 0: presses click it, and moves set its tooltip and hover state.
     */
    protected RectangleBounds overlayBounds = new RectangleBounds();

    protected RectangleBounds hoverBounds = new RectangleBounds();

    /**
     * Hit area for item button 1, handled like overlayBounds.
     */
    protected RectangleBounds radioBounds = new RectangleBounds();

    protected RectangleBounds priceBounds = new RectangleBounds();

    /**
     * Hit area of the comment button, which opens the preview dialog.
     */
    protected RectangleBounds commentBounds = new RectangleBounds();

    protected RectangleBounds badgeBounds = new RectangleBounds();

    /**
     * Hit area of the action button, which calls item.performAction.
     */
    protected RectangleBounds actionBounds = new RectangleBounds();

    /**
     * Returned by getPreferredSize and read by paint and containsPoint; it starts null, and paint
     * reads its width and height, so it must be set before the first paint.
     */
    protected Dimension preferredSize = null;

    /**
     * Used to draw the selector when multi-select is on; paintSelector paints it into a
     * sub-graphics rather than relying on the child component being painted.
     */
    protected JCheckBox checkBox = new JCheckBox();

    /**
     * Used to draw the selector when multi-select is off, in the same way as checkBox.
     */
    protected JRadioButton radioButton = new JRadioButton();

    /**
     * Every handler and paint step reads this item; most of them call it without a null check.
     */
    protected ItemHolder item = null;

    /**
     * Becomes true on the first move after an exit and false on exit; item-button presses are
     * accepted only while it is true.
     */
    protected boolean mouseInside = false;

    /**
     * Decides whether updateCheckBoxes adds the selector components and whether paintSelector
     * draws them.
     */
    protected boolean showCheckBox = false;

    /**
     * Decides whether updateDescription creates the description panel.
     */
    protected boolean showDescription = false;

    /**
     * Starting value for the background in paintItem; setColors stores it with the three other
     * colors.
     */
    protected Color backgroundColor = null;

    protected Color borderColor = null;

    protected Color selectedBackgroundColor = null;

    /**
     * With system colors on, selectedBackgroundColor (not this) is used as the border fill in
     * paintItem.
     */
    protected Color selectedBorderColor = null;

    /**
     * Check-box hover state from the previous move; each move compares the new state against it to
     * detect a change.
     */
    protected boolean checkBoxHover = false;

    protected boolean radioHover = false;

    protected DescriptionLabel descriptionPanel = null;

    /**
     * Modes 0 and 4 allow item-button presses; mode 4 with the details-view flag also selects the
     * details painting and background-image paths.
     */
    protected int viewMode;

    /**
     * Mode 1 enables icon painting and selection colors, and the value is passed to
     * item.getInfoByType to choose the text.
     */
    protected int displayMode = 1;

    /**
     * A positive value caps the right edge of the text; the default of -1 keeps the full
     * textBounds width.
     */
    protected int maxTextX = -1;

    /**
     * Position passed to item.setCheckedAt when a folder item is toggled.
     */
    protected int index;

    /**
     * Becomes true once a details-view thumbnail image is drawn; the comment button and the
     * deferred-loading checks depend on it.
     */
    protected boolean imageDrawn = false;

    protected boolean commentHovered = false;

    /**
     * The pressed flags are set by handleMousePressed and all cleared by handleMouseReleased;
     * commentPressed and actionPressed are also cleared after their action runs.
     */
    protected boolean commentPressed = false;
    
    protected boolean checkPressed = false;

    protected boolean radioPressed = false;
    
    protected boolean actionPressed = false;
    
    protected boolean actionHovered = false;

    public static final long serialVersionUID = 1L;

    // State shared by all thumbnail views: hover states that move with the mouse from one view to
    // the next, and the settings of the icons and swatches drawn in them.
    public static boolean rebuildSuspended = false;
    public static boolean sharedMouseInside = false;
    public static boolean sharedCheckBoxHover = false;
    public static boolean sharedRadioHover = false;
    public static boolean sharedTopButtonHover = false;
    public static boolean topButtonAlwaysShown = false;

    /**
     * Settings held once for all cells and exposed only through the static getters below; the icon
     * size defaults to 96 by 96.
     */
    protected static int iconWidth = 96;
    protected static int iconHeight = 96;
    protected static int swatchMode = 0;
    protected static SwatchRenderer swatchProvider = null;
    protected static boolean zoomActive = false;
    protected static boolean hoverOnly = true;
    protected static boolean stateIcon = false;
    protected static boolean stateIconDisabled = false;
    protected static boolean stateIconDrawn = false;
    protected static boolean checkButtonsEnabled = true;
    protected static boolean topButtonEnabled = true;
    protected static boolean bottomButtonEnabled = true;

    public static int getIconWidth() {
        return iconWidth;
    }

    public static int getIconHeight() {
        return iconHeight;
    }

    public static int getSwatchMode() {
        return swatchMode;
    }

    public static SwatchRenderer getSwatchProvider() {
        return swatchProvider;
    }

    public static boolean isZoomActive() {
        return zoomActive;
    }

    public static boolean isHoverOnly() {
        return hoverOnly;
    }

    public static boolean hasStateIcon() {
        return stateIcon;
    }

    public static boolean isStateIconDisabled() {
        return stateIconDisabled;
    }

    public static boolean isStateIconDrawn() {
        return stateIconDrawn;
    }

    public static boolean areCheckButtonsEnabled() {
        return checkButtonsEnabled;
    }

    public static boolean isTopButtonEnabled() {
        return topButtonEnabled;
    }

    public static boolean isBottomButtonEnabled() {
        return bottomButtonEnabled;
    }

    /**
     * Dereferenced by nearly every handler and by painting, so it must be non-null before events
     * or paints arrive.
     */
    protected PropertySet settings = null;

    /**
     * Caps the text width at paint time: with textBounds.x at 30 and maxTextX at 200, the text
     * gets a width of 170.
     */
    public final void setMaxTextX(int maxTextX) {
        this.maxTextX = maxTextX;
    }

    /**
     * Delegates with display mode 1, the mode that paints icons and selection colors.
     */
    public ThumbnailListItem(ItemHolder item, PropertySet settings, int viewMode) {
        this(item, settings, viewMode, 1);
    }

    /**
     * The fields are set before updateLayout runs, because updateDescription and updateCheckBoxes
     * read item, settings and the modes.
     */
    public ThumbnailListItem(ItemHolder item, PropertySet settings, int viewMode, int displayMode) {
        this.displayMode = displayMode;
        this.item = item;
        this.viewMode = viewMode;
        setSettings(settings);

        // With no layout manager, the description panel and selector children keep the exact
        // bounds given to them in updateDescription and updateCheckBoxes.
        setLayout(null);
        updateLayout();
    }

    public final PropertySet getSettings() {
        return settings;
    }

    public final void setSettings(PropertySet p_settings) {
        this.settings = p_settings;
    }

    /**
     * Returns true if any of the four colors is null, and false only when all four have been set.
     */
    public final boolean isColorsUnset() {
        return backgroundColor != null && borderColor != null && selectedBackgroundColor != null && selectedBorderColor != null ? false : true;
    }

    public final void setColors(Color backgroundColor, Color borderColor, Color selectedBackgroundColor,
            Color selectedBorderColor) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.selectedBorderColor = selectedBorderColor;
    }

    public final ItemHolder getItem() {
        return item;
    }

    /**
     * Exactly one of the first three branches can fire (item button 0, item button 1, or toggling
     * selection). The description, action and comment checks after them are independent, so a
     * single press can trigger more than one of those.
     */
    public final void handleMousePressed(int modifiers, java.awt.Point cellLocation, java.awt.Point absoluteLocation) {
    	
        // False only while deferred loading is on, the item's loader has not finished and an image
        // has already been drawn; in that case the description panel ignores the press.
        boolean unrecognized = true;
        if (FeatureFlags.deferredLoading && item != null && item.getLoader() != null && !item.getLoader().isLoaded() && imageDrawn)
            unrecognized = false;

        boolean isImage = false;
        
        // With folder upload and folder selection both enabled, items with validation status 1 can
        // be toggled as well as those with status 0.
        if (FeatureFlags.folderUpload && getSettings().isFolderUploadEnabled() && FeatureFlags.folderSelection && getSettings().isFolderSelectionEnabled()) 
        	isImage = true;
        
        boolean smallImage = item.isSmallImage();
        boolean largeImage = item.isLargeImage();
        boolean unknownSize = item.isUnknownSize();
        boolean smallAllowedImage = item.isSmallAllowedImage();
        
        // Item buttons respond only in view modes 0 and 4, only when the item has them, and only
        // after a move has set mouseInside.
        if ((viewMode == 0 ||
                viewMode == 4) && item.hasItemButtons() &&
                mouseInside && overlayBounds.contains(cellLocation))
        {
            checkPressed = true;
            item.clickItemButton(0);
            repaint();
                   
            // Besides the click, a highlighted item with buttons also receives pressItemButton
            // when item buttons are enabled.
            if (FeatureFlags.itemButtons && getSettings().isItemButtonsEnabled()) {
            	if (item.isHighlighted() && item.hasItemButtons())
            		item.pressItemButton(0);
            }

        } else if ((viewMode == 0 ||
                viewMode == 4) && item.hasItemButtons() &&
                mouseInside && radioBounds.contains(cellLocation))
        {
            radioPressed = true;
            item.clickItemButton(1);
            repaint();

            if (FeatureFlags.itemButtons && getSettings().isItemButtonsEnabled()) {
            	if (item.isHighlighted() && item.hasItemButtons())
            		item.pressItemButton(1);
            }
        }
        else if ((item.getValidationStatus() == 0 ||
                (isImage && item.getValidationStatus() == 1)) &&
                !smallImage && (getSettings().isPdfImagesAllowed() || !item.isPdfImage()) &&
                !largeImage && !unknownSize && !smallAllowedImage && item.isSelectable() &&
               (buttonBounds.contains(cellLocation) || !settings.isSelectOnButtonOnly())) {

            toggleSelected();
        }
        
        
        // description
        if (descriptionPanel != null && descriptionBounds.contains(cellLocation) && unrecognized)
            descriptionPanel.onMouseClick(modifiers,
                    new java.awt.Point(descriptionBounds.x + absoluteLocation.x, descriptionBounds.y + absoluteLocation.y));
        
        // action button
        if (FeatureFlags.actionButton && item.isActionEnabled() && settings.isActionButtonEnabled() && actionBounds.contains(cellLocation))
        {
        	actionPressed = true;
            repaint();
            toggleAction();
        }
        
        // comment button
        if (FeatureFlags.commentButton && imageDrawn && item.getValidationStatus() == 0 && item.isCommentEnabled() &&
                !smallImage && (getSettings().isPdfImagesAllowed() || !item.isPdfImage()) &&
                !largeImage && !unknownSize && !smallAllowedImage && commentBounds.contains(cellLocation) && settings.isCommentButtonEnabled())
        {
            commentPressed = true;    
            repaint();
        	showItemDialog();
                    

        }
    }

    /**
     * Only clears the pressed flags; actions run on press, and no repaint is requested here.
     */
    public final void handleMouseReleased(int modifiers, java.awt.Point cellLocation, java.awt.Point absoluteLocation) {
        checkPressed = false;
        radioPressed = false;
        commentPressed = false;
        actionPressed = false;
    }

    /**
     * The tooltip is chosen from a chain where the first matching area wins. After that, the hover
     * states are recomputed and pushed to the item, and the action and comment hover repaints run.
     */
    public final void handleMouseMoved(int modifiers, java.awt.Point absoluteLocation) {
        // Records whether this is the first move since an exit, so the change test further down
        // also fires when the mouse enters.
        boolean oldMouseInside = mouseInside;
        if (!mouseInside)
            mouseInside = true;
        
        // On every move this sends the hover flags stored from the previous move; the recomputed
        // flags are sent further down only when something has changed.
        if (FeatureFlags.itemButtons && getSettings().isItemButtonsEnabled()) {
        	if (item.isHighlighted() && item.hasItemButtons())
        		item.setItemButtonsHover(true, checkBoxHover, radioHover);
        }
        
        // setting new tooltip
        if (FeatureFlags.commentButton && imageDrawn && commentBounds.contains(absoluteLocation) && item.isCommentEnabled())
            setToolTipText(settings.getCommentButtonTooltip());
        
        else if (FeatureFlags.nameTooltips && nameBounds.contains(absoluteLocation) && item != null && item.isReady()) {
            // error tooltip
            if (item.isLargeImage())
            {
                if (settings.getLargeImageTooltip().compareTo("") != 0)
                    setToolTipText(settings.getLargeImageTooltip());
            } else if (item.isSmallImage())
            {
                if (settings.getSmallImageTooltip().compareTo("") != 0)
                    setToolTipText(settings.getSmallImageTooltip());
            } else if (!getSettings().isPdfImagesAllowed() && item.isPdfImage()) {
                if (settings.getPdfImageTooltip().compareTo("") != 0)
                    setToolTipText(settings.getPdfImageTooltip());
            } else if (item.isUnknownSize()) {
                if (settings.getUnknownSizeTooltip().compareTo("") != 0)
                    setToolTipText(settings.getUnknownSizeTooltip());
            } else if (item.isSmallAllowedImage()) {
                if (settings.getSmallAllowedImageTooltip().compareTo("") != 0)
                    setToolTipText(settings.getSmallAllowedImageTooltip());
            } else {
                // normal tooltip
                String description = "";
                String formatString = "";

                // The format depends on whether the item has a non-empty description; a null
                // format setting leaves the empty default.
                if (item.getDescription() != null && item.getDescription().length() > 0) {
                    if (getSettings().getDescriptionTooltipFormat() != null)
                        formatString = getSettings().getDescriptionTooltipFormat();
                } else {
                    if (getSettings().getNoDescriptionTooltipFormat() != null)
                        formatString = getSettings().getNoDescriptionTooltipFormat();
                }

                // Falls back to the configured empty-description text, so the format always has
                // content to fill in.
                String descriptionLabelContent;
                if (item.getDescription() != null && item.getDescription().length() > 0)
                    descriptionLabelContent = item.getDescription();
                else
                    descriptionLabelContent = getSettings().getEmptyDescriptionText();

                // The second argument is always the empty string declared above; only the
                // description content varies.
                String imageName = ImageTools.formatTooltip(formatString, description, descriptionLabelContent);

                // The tooltip is replaced only with a non-empty result and only when the item
                // allows tooltips.
                if (ImageTools.isNotEmpty(imageName) && item.isTooltipEnabled())
                    setToolTipText(imageName);
            }
        } else if (FeatureFlags.commentButton && commentBounds.contains(absoluteLocation) && item.isCommentEnabled())
            setToolTipText(settings.getCommentButtonTooltip());
       
        else if (FeatureFlags.actionButton && actionBounds.contains(absoluteLocation) && item.isActionEnabled())
            setToolTipText(settings.getActionButtonTooltip());

        else if (qualityMeterBounds.contains(absoluteLocation)
                && getSettings().getQualityMeterLevelCount() > 0) {
            RectangleBounds rect = qualityMeterBounds;

            String toolTip = null;
            try {

                int labelsNum = getSettings().getQualityMeterLevelCount();
                int imageHeight = getSettings().getQualityMeterHeight();

                // The meter height is split into equal bands counted from the bottom. With 4
                // levels and a height of 100, the band is 25: y 10 gives level 3, y 99 gives level
                // 0, and y 100 gives -1, so no name is shown.
                if (labelsNum != 0 && imageHeight / labelsNum != 0) {
                    int imageY = absoluteLocation.y - rect.y;
                    int labelPos = labelsNum - 1 - imageY / (imageHeight / labelsNum);
                    if (labelPos >= 0 && labelPos < labelsNum) {
                        toolTip = ((QualityLevelInfo) getSettings()
                                .getQualityMeterLevels().get(labelPos)).name;
                    }
                }
            } catch (Exception e) {
                ImageTools.debugLog("Couldn't show tooltip for Quality Meter.");
            }
            // A null tooltip here clears any previous one when the position maps to no level.
            setToolTipText(toolTip);
        }
        else if (item.hasItemButtons()) {
            // radiobutton's or checkbox's tooltips
            if (overlayBounds.contains(absoluteLocation))
                setToolTipText(settings.getCheckButtonTooltip());
            else if (radioBounds.contains(absoluteLocation))
                setToolTipText(settings.getRadioButtonTooltip());
            else
                setToolTipText(null);
        }
        else if (FeatureFlags.nullTooltips) {
            setToolTipText(null);
        } else {
            setToolTipText("");
        }
        

        // Whether the check and radio hovers are allowed depends on the item's state; the action
        // hover is governed separately by the action-button setting.
        boolean hoverEnabled = settings.isHoverEnabled(item.getState());
        boolean checkBoxIsHovered = hoverEnabled ? (overlayBounds.contains(absoluteLocation) ? true : false) : false;
        
        boolean radioIsHovered = false;
        if (hoverEnabled)
        	radioIsHovered = radioBounds.contains(absoluteLocation) ? true : false;
        	
        boolean actionHover = false;
	    if (FeatureFlags.actionButton && getSettings().isActionButtonEnabled())
	    	actionHover = actionBounds.contains(absoluteLocation) ? true : false;
        
        // hot items
        if (checkBoxHover != checkBoxIsHovered || radioHover != radioIsHovered || actionHovered != actionHover || oldMouseInside != mouseInside) {
        	if (FeatureFlags.itemButtons && getSettings().isItemButtonsEnabled()) {
        		if (item.isHighlighted() && item.hasItemButtons())
        			item.setItemButtonsHover(true, checkBoxIsHovered, radioIsHovered);
            }
            checkBoxHover = checkBoxIsHovered;
            radioHover = radioIsHovered;
            actionHovered = actionHover;
        } 
        
        boolean smallImage_6 = item.isSmallImage();
        boolean pdfImage_7 = item.isPdfImage();
        boolean largeImage_8 = item.isLargeImage();
        boolean unknownSize_9 = item.isUnknownSize();
        boolean smallAllowedImage_10 = item.isSmallAllowedImage();
        
        // action button hovering
        if (FeatureFlags.actionButton) {
        	if (settings.isActionButtonEnabled() && settings.isActionHighlightEnabled()) {
        		if (item.isHighlighted() && item.isActionEnabled()) {
            		item.setActionHover(true, actionHovered);
            	}
        	}
        	
        	if (item.isActionEnabled() && settings.isActionButtonEnabled()) {
        		actionBounds.contains(absoluteLocation);
                repaint();
        	}
        }
        
        // comment button hovering
        if (FeatureFlags.commentButton && imageDrawn && item.getValidationStatus() == 0 && item.isCommentEnabled() && 
            !smallImage_6 && (getSettings().isPdfImagesAllowed() || !pdfImage_7) &&
            !largeImage_8 && !unknownSize_9 && !smallAllowedImage_10 && !commentBounds.contains(absoluteLocation) && settings.isCommentButtonEnabled()) {
            commentHovered = false;
            repaint();
        }
        
        if (FeatureFlags.commentButton && imageDrawn && item.getValidationStatus() == 0 && item.isCommentEnabled() && 
            !smallImage_6 && (getSettings().isPdfImagesAllowed() || !pdfImage_7) &&
            !largeImage_8 && !unknownSize_9 && !smallAllowedImage_10 && commentBounds.contains(absoluteLocation) && settings.isCommentButtonEnabled()) {
            commentHovered = true;
            repaint();
        }
        
        
        
    }

    /**
     * Only mouseInside is reset here; the stored hover flags keep their values until the next move
     * recomputes them.
     */
    public final void handleMouseExited() {
        mouseInside = false;
        
        if (FeatureFlags.actionButton && settings.isActionButtonEnabled()) {
        	if (settings.isActionHighlightEnabled()) {
        		// The item's action hover is cleared only if the item reports it as highlighted.
        		if (item.actionHighlighted)
        			item.setActionHover(false, false);
        	}
        }
        
        if (FeatureFlags.itemButtons && getSettings().isItemButtonsEnabled()) {
        	item.setItemButtonsHover(false, false, false);
        }
    }

    /**
     * Bounds are inclusive: for a preferred size of 100 by 50, x = 100 is inside and x = 101 is
     * not.
     */
    public boolean containsPoint(int x, int y) {
        Dimension size = getPreferredSize();
        if (x < 0 || x > size.width || y < 0 || y > size.height)
            return false;
        return true;
    }

    /**
     * Fills the whole clip region, not the rect argument, with bgColor or the cell background when
     * bgColor is null. In the details view over a background image, idle unhighlighted items skip
     * the fill so the image stays visible; it returns true in every case.
     */
    protected final boolean fillBackground(Graphics g, RectangleBounds rect,
            Color bgColor) {

        if (com.lannefen.imageuploader.FeatureFlags.backgroundImage && (getSettings() != null) &&
                (getSettings().getUploader() != null) && (getSettings().getUploader().mainWindow != null) &&
                (getSettings().getUploader().mainWindow.getBackgroundImage() != null) && com.lannefen.imageuploader.FeatureFlags.detailsView
                && viewMode == 4) {

            if ((getItem() != null) && !getItem().isHighlighted() &&
                    !getItem().done && !getItem().pending &&
                    !getItem().failed)
                return true;

        }

        java.awt.Rectangle clipBounds = g.getClipBounds();

        if (bgColor != null)
            g.setColor(bgColor);
        else
            g.setColor(getSettings().getCellBackgroundColor());
        g.fillRect(clipBounds.x, clipBounds.y, clipBounds.width,clipBounds.height );
        return true;

    }

    /**
     * Works out the background color from highlight, focus and upload state. It then fills the
     * border and background, draws the icon or thumbnail and then the text, and adds grid lines in
     * the details view; the empty-cell and done-item cases return early.
     */
    protected boolean paintItem(java.awt.Graphics g, RectangleBounds bounds) {

        boolean noPaint = false;

        // Uses the same test as fillBackground: unhighlighted idle items over a background image
        // are not filled, so the image shows through.
        if (FeatureFlags.backgroundImage && (getSettings() != null) &&
                (getSettings().getUploader() != null) && (getSettings().getUploader().mainWindow != null) &&
                (getSettings().getUploader().mainWindow.getBackgroundImage() != null) && FeatureFlags.detailsView
                && viewMode == 4) {

            if ((getItem() != null) && !getItem().isHighlighted() &&
                    !getItem().done && !getItem().pending &&
                    !getItem().failed)
                noPaint = true;
        }

        Color qualityColor = null;

        // In the details view, upload state colors the row, with failed taking priority over done
        // and done over pending.
        if (FeatureFlags.detailsView && getItem() != null && viewMode == 4) {
            if (getItem().failed)
                qualityColor = getSettings().getFailedColor();
            else if (getItem().done)
                qualityColor = getSettings().getDoneColor();
            else if (getItem().pending)
                qualityColor = getSettings().getPendingColor();

        }

        // Shadows the field: it starts from the field's value, which is kept only when the
        // highlighted branch below picks no color.
        Color backgroundColor = this.backgroundColor;

        // Selection colors apply to highlighted items in display mode 1 or in the details view.
        // Focused items use the focused or text-highlight color; unfocused items use the unfocused
        // or inactive-border color.
        if (item.isHighlighted() &&
                (displayMode == 1 ||
                (com.lannefen.imageuploader.FeatureFlags.detailsView && viewMode == 4))) {
            if (com.lannefen.imageuploader.FeatureFlags.optionalSystemColors) {
                if (item.isFocused()) {
                    if (!settings.isSystemColors())
                        backgroundColor = settings.getFocusedSelectionColor();
                    else if (FeatureFlags.systemSelectionColors)
                        backgroundColor = new Color(SystemColor.textHighlight.getRGB());
                } else {
                    if (!settings.isSystemColors())
                        backgroundColor = settings.getUnfocusedSelectionColor();
                    else if (FeatureFlags.systemSelectionColors)
                        backgroundColor = new Color(SystemColor.inactiveCaptionBorder.getRGB());
                }

            } else
                backgroundColor = item.isFocused() ?
                        (settings.isSystemColors() ? new Color(SystemColor.textHighlight.getRGB())
                                : settings.getFocusedSelectionColor())
                        : settings.isSystemColors() ? new Color(SystemColor.inactiveCaptionBorder.getRGB())
                                        : settings.getUnfocusedSelectionColor();

        } else {
            // Unhighlighted items take the upload-state color when there is one, and otherwise the
            // color configured for the item's state.
            if (qualityColor != null)
                backgroundColor = qualityColor;
            else
                backgroundColor = settings.getStateColor(item.getState());

        }

        if (com.lannefen.imageuploader.FeatureFlags.detailsView
                && (viewMode == 4 && getItem() != null)) {
            // An empty details cell gets only the cell background. A done item in selection mode 1
            // with a display mode other than 1 or 2 gets only its state color, with no icon or
            // text.
            if (getItem().emptyCell) {

                return fillBackground(g, bounds, null);
            } else if (getItem().done &&
                    getSettings().getSelectionMode() == 1 &&
                    displayMode != 1 &&
                    displayMode != 2)

                return fillBackground(g, bounds, backgroundColor);
        }

        try {

            java.awt.Rectangle clipBounds = g.getClipBounds();

            // Indents the details-view fills past the left padding; with a padding of 4, fills
            // start 10 pixels in.
            int pad = 0;
            if (FeatureFlags.detailsView && displayMode == 1) {
            	pad = getSettings().getLeftPadding();
            	pad += 6;
            }

            // getting border

            RectangleBounds borderRect = new RectangleBounds();

            // The border color is filled first and the background over cellBounds second, so the
            // border shows wherever cellBounds is smaller than the bounds. In the details view
            // both fills cover the clip and stop one row short, leaving the bottom row for the
            // grid line.
            g.setColor(settings.isSystemColors() ? selectedBackgroundColor : settings.getBorderColor());
            if (com.lannefen.imageuploader.FeatureFlags.detailsView
                    && viewMode == 4) {
                if (!noPaint) {
                        g.fillRect(clipBounds.x + pad, clipBounds.y, clipBounds.width, clipBounds.height - 1);
                }
            } else
                g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
            
            borderRect.copyFrom(cellBounds);
            
            g.setColor(backgroundColor);
            if (com.lannefen.imageuploader.FeatureFlags.detailsView
                    && viewMode == 4) {
                if (!noPaint) {
                        g.fillRect(clipBounds.x + pad, clipBounds.y, clipBounds.width, clipBounds.height - 1);
                }
            } else
                g.fillRect(borderRect.x, borderRect.y, borderRect.width, borderRect.height);

            //icon
            if (displayMode == 1) {
                if (com.lannefen.imageuploader.FeatureFlags.detailsView
                        && viewMode == 4) {
                    // The thumbnail is centered and raised by one pixel: a cell of 100 by 100 with
                    // an 80 by 60 image draws at (10, 19). If there is no thumbnail, the item icon
                    // is centered the same way.
                    BufferedImage biThumb = item.getThumbnailImage();
                    if (biThumb != null) {
                        imageDrawn = true;
                        Point point = new Point();
                        point.x = (cellBounds.width - biThumb.getWidth()) / 2;
                        point.y = (cellBounds.height - biThumb.getHeight()) / 2 - 1;
                        g.drawImage(biThumb, point.x, point.y, biThumb.getWidth(), biThumb.getHeight(), null);
                    } else {
                        Icon icon = item.getIcon();
                        if (icon != null) {
                            Point point = new Point();
                            point.x = (cellBounds.width - icon.getIconWidth()) / 2;
                            point.y = (cellBounds.height - icon.getIconHeight()) / 2 - 1;
                            icon.paintIcon(this, g, point.x, point.y);
                        }
                    }
                } else {
                    // Outside the details view, the icon is drawn at the fixed iconPoint corner
                    // rather than centered.
                    Icon icon = item.getIcon();
                    if (icon != null) {
                        Point point = new Point(iconPoint.getLeft(), iconPoint.getTop());
                        icon.paintIcon(this, g, point.x, point.y);
                    }
                }
            } else if (displayMode == 1
                    && (item.getFileIcon() != null)) {
                Icon icon = item.getFileIcon();
                Point point = new Point(iconPoint.getLeft(), iconPoint.getTop());
                icon.paintIcon(this, g, point.x, point.y);
            } else {
                if (com.lannefen.imageuploader.FeatureFlags.detailsView
                        && viewMode == 4) {
                    if (!noPaint)
                        g.fillRect(clipBounds.x, clipBounds.y, clipBounds.width, clipBounds.height - 1);
                }
            }

            // Highlighted items use selection text colors that follow focus; other items use the
            // active or inactive text color, or the system text color when system colors are on.
            Color textColor;
            if (item.isHighlighted() &&
                    (displayMode == 1 ||
                    (com.lannefen.imageuploader.FeatureFlags.detailsView && viewMode == 4)))
                textColor = item.isFocused() ?
                        (settings.isSystemColors() ? new Color(SystemColor.textHighlightText.getRGB())
                                : settings.getFocusedSelectionTextColor())
                        : (settings.isSystemColors() ? new Color(SystemColor.textText.getRGB())
                                        : settings.getUnfocusedSelectionTextColor());
            else
                textColor = item.isActive() ?
                        settings.isSystemColors() ? new Color(SystemColor.textText.getRGB())
                                : settings.getActiveTextColor()
                        : settings.isSystemColors() ? new Color(SystemColor.textText.getRGB())
                                : settings.getInactiveTextColor();

            Color color = textColor;

            g.setColor(color);

            String mainString = "";

            String description = "";

            // The painted text is whatever the item reports for the current display mode, followed
            // by a trailing space.
            description += item.getInfoByType(displayMode);

            String stringToPaint = mainString + description;

            String drawText = stringToPaint + " ";

            java.awt.Rectangle clipBounds1 = g.getClipBounds();
            
            RectangleBounds newTextBounds = new RectangleBounds(this.textBounds);
            if (this.maxTextX > 0)
            {
                newTextBounds.width = maxTextX - this.textBounds.x;
            }
            // With noPaint set, the text gets no background, so the background image shows behind
            // it.
            ImageTools.drawTextAligned(g, drawText, newTextBounds,
                    g.getColor(), noPaint ? null : backgroundColor, getHorizontalAlignment());
            
            // Draws dashed grid lines along the bottom edge (starting after the padding) and the
            // right edge of the clip, in the configured style and color.
            if (com.lannefen.imageuploader.FeatureFlags.detailsView && viewMode == 4) {
                //horizontal line
                ImageTools.drawDashedLine(g, 0 + pad, clipBounds1.height - 1,  clipBounds1.width, clipBounds1.height - 1, getSettings()
                        .getGridLineStyle(), settings
                        .getGridLineColor());
                //vertical line
                ImageTools.drawDashedLine(g, clipBounds1.width - 1, 0, clipBounds1.width - 1, clipBounds1.height - 1, getSettings().getGridLineStyle(), settings
                        .getGridLineColor());
            }
        } catch (Exception e) {
        }

        return true;
    }

    /**
     * Paints the item first, then the description panel clipped to its bounds, then the selector,
     * so the selector ends up on top. Children are painted by these explicit calls rather than
     * through the superclass.
     */
    public void paint(java.awt.Graphics gr) {
    	
    	boolean unrecognized = true;
    	 if (FeatureFlags.deferredLoading && item != null && item.getLoader() != null && !item.getLoader().isLoaded() && imageDrawn)
             unrecognized = false;
    	
        paintItem(gr, new RectangleBounds(0, 0, preferredSize.width,
                preferredSize.height));
        // The description is skipped while deferred loading is still in progress after an image
        // has been drawn.
        if (descriptionPanel != null && unrecognized) {
            java.awt.Graphics offGr = gr.create(descriptionBounds.x, descriptionBounds.y, descriptionBounds.width,
                    descriptionBounds.height);
            descriptionPanel.paint(offGr);
        }
        paintSelector(gr);
    }

    /**
     * Draws a check box when multi-select is on and a radio button otherwise, only for selectable
     * items with showCheckBox set and, if the flag requires it, only in display mode 1. The
     * component is centered in checkBounds: a width of 20 with a preferred width of 13 places it 3
     * pixels in.
     */
    public final void paintSelector(java.awt.Graphics gr) {
        if (settings != null && item.isSelectable() && showCheckBox && (!FeatureFlags.selectorInThumbnailsOnly || displayMode == 1)) {
        	if (settings.isMultiSelect()) {
        		checkBox.setBorderPainted(true);
        		checkBox.setFocusPainted(true);
        		Dimension size = checkBox.getPreferredSize();
        		java.awt.Graphics offGr = gr.create(checkBounds.getLeft() + (checkBounds.width - size.width) / 2, checkBounds.getTop()
        				+ (checkBounds.height - size.height) / 2, size.width, size.height);
                // The checked state is copied from the item on every paint, and an ARGB value of 0
                // gives a fully transparent background so the cell shows through.
                checkBox.setSelected(item.isChecked());
                checkBox.setBackground(new Color(0, true));
                checkBox.paint(offGr);
        	} else {
        		radioButton.setBorderPainted(true);
        		radioButton.setFocusPainted(true);
        		Dimension size = radioButton.getPreferredSize();
        		java.awt.Graphics offGr = gr.create(checkBounds.getLeft() + (checkBounds.width - size.width) / 2, checkBounds.getTop()
        				+ (checkBounds.height - size.height) / 2, size.width, size.height);
                radioButton.setSelected(item.isChecked());
                radioButton.setBackground(new Color(0, true));
                radioButton.paint(offGr);
        	}
            
        }
    }

    /**
     * Brings the description panel and the selector children in line with the current flags and
     * item state.
     */
    public void updateLayout() {
        updateDescription();
        updateCheckBoxes();
    }

    protected final void updateDescription() {
    	
    	// This loading test includes imageDrawn, so a panel created while loading after an image
    	// has been drawn starts hidden.
    	boolean unrecognized = true;
    	if (FeatureFlags.deferredLoading && item != null && item.getLoader() != null && !item.getLoader().isLoaded() && imageDrawn)
             unrecognized = false;
    	
        // The panel exists only for a ready, valid item that is not rejected by its size or PDF
        // type, and only when showDescription is on.
        if (showDescription &&
                         item.isReady() && item.getValidationStatus() == 0 &&
                         !item.isSmallImage() && (getSettings().isPdfImagesAllowed() || !item.isPdfImage()) &&
                         !item.isLargeImage() && !item.isUnknownSize() && !item.isSmallAllowedImage()) {
            // The panel is created once; later calls only move it when descriptionBounds differs
            // from its current bounds.
            if (descriptionPanel == null) {
                descriptionPanel = new DescriptionLabel();
                descriptionPanel.setBounds(descriptionBounds);
                descriptionPanel.setProperties(settings);
                descriptionPanel.setRect(descriptionBounds);
                descriptionPanel.setItem(item);
                add(descriptionPanel);
                validate();
                if (!unrecognized) descriptionPanel.setVisible(false);
            }
            else if (!descriptionBounds.equals(descriptionPanel.getBounds())) {
                descriptionPanel.setBounds(descriptionBounds);
                descriptionPanel.setRect(descriptionBounds);
                validate();
                if (!unrecognized) descriptionPanel.setVisible(false);
            }
        }     
        else if (descriptionPanel != null){
            remove(descriptionPanel);
            validate();
            descriptionPanel.setProperties(null);
            descriptionPanel.setRect(null);
            descriptionPanel.setItem(null);
            descriptionPanel = null;
        }
    }

    protected final void updateCheckBoxes() {
    	
    	// Unlike updateDescription, this test ignores imageDrawn, so the selectors are withheld
    	// for the whole time the loader is unfinished.
    	boolean unrecognized = true;
    	 if (FeatureFlags.deferredLoading && item != null && item.getLoader() != null && !item.getLoader().isLoaded())
             unrecognized = false;

        if (showCheckBox && 
                unrecognized &&
                        item.isSelectable() && !item.isSmallImage() &&
                        (getSettings().isPdfImagesAllowed() || !item.isPdfImage()) &&
                        !item.isLargeImage() && !item.isUnknownSize() && !item.isSmallAllowedImage()) {
            // On the first add, the check box gets an empty border, zero margins and its preferred
            // size at the origin; later calls move it to checkBounds.
            if (checkBox.getParent() == null) {
                checkBox.setEnabled(isEnabled());
                checkBox.setBorder(javax.swing.BorderFactory.createEmptyBorder());
                java.awt.Insets insets = new java.awt.Insets(0, 0, 0, 0);
                checkBox.setMargin(insets);
                Dimension size = checkBox.getPreferredSize();
                checkBox.setBounds(new java.awt.Rectangle(0, 0, size.width, size.height));
                add(checkBox);
                validate();
                checkBox.setSelected(item.isChecked());
            }
            else
                checkBox.setBounds(checkBounds);
            
            
            // The radio button is set up the same way, so both selectors are present as children
            // whichever one paintSelector draws.
            if (radioButton.getParent() == null) {
                radioButton.setEnabled(isEnabled());
                radioButton.setBorder(javax.swing.BorderFactory.createEmptyBorder());
                java.awt.Insets insets = new java.awt.Insets(0, 0, 0, 0);
                radioButton.setMargin(insets);
                Dimension size = radioButton.getPreferredSize();
                radioButton.setBounds(new java.awt.Rectangle(0, 0, size.width, size.height));
                add(radioButton);
                validate();
                radioButton.setSelected(item.isChecked());
            }
            else
                radioButton.setBounds(checkBounds);

            
            
        }
        else {
            // Each selector is removed from whatever parent it currently has, if it has one.
            if (checkBox.getParent() != null)
                checkBox.getParent().remove(checkBox);
            if (radioButton.getParent() != null)
                radioButton.getParent().remove(radioButton);
        }
    }
    
    /**
     * Opens the preview dialog for this item, owned by the uploader's frame, then clears the
     * comment-pressed state and repaints.
     */
    protected final void showItemDialog()
    {   
        PreviewDialog previewDialog = new PreviewDialog(settings, item, settings.getUploader().getOwnerFrame(), true);
        previewDialog.setVisible(true);
        previewDialog.repaint();        
        commentPressed = false;
        repaint();
    }
    
    /**
     * Tells the item whether the action should treat it as highlighted, which holds only when
     * action highlighting is on and the item is highlighted.
     */
    protected final void toggleAction(){
    	if (settings.isActionButtonEnabled())
            item.performAction(settings.isActionHighlightEnabled() && item.isHighlighted());
    	actionPressed = false;
    	repaint();
    }

    /**
     * Returns false only when deferred loading has not finished; otherwise it returns true even if
     * the item refused the change.
     */
    protected final boolean toggleSelected() {
    	
        boolean unrecognized = true;
    	if (FeatureFlags.deferredLoading && item != null && item.getLoader() != null && !item.getLoader().isLoaded())
             unrecognized = false;
    	if (!unrecognized)
    		return false;
    	
    	boolean selected = item.isChecked();
    
    	boolean eventSuccess = true;
    	// Folder items go through setCheckedAt with this cell's index. Checking a folder first
    	// resets and starts the progress display.
    	if (FeatureFlags.folderUpload && getSettings().isFolderUploadEnabled() && FeatureFlags.folderSelection && getSettings().isFolderSelectionEnabled()) {
    		if (ImageTools.isFolder(item.getSource())) {
    			if (!selected) {
            		ImageTools.resetProgress();
            		ImageTools.startProgress(getSettings());
            	}
    			eventSuccess = item.setCheckedAt(!selected, false, index);
            	if (!item.isFileItem()) {
            		// Any item that is not a file item is assumed here to be a FolderItem, so the
            		// child count can be read.
            		FolderItem folderItem = (FolderItem) item;
            		// an empty folder cannot stay checked
            		if (!selected && (folderItem.children == null || folderItem.children.getCount() == 0))
            			eventSuccess = item.setCheckedAt(selected, false, index);
            	}
    		} else
    			eventSuccess = item.setChecked(!selected, false);
    	} else
            eventSuccess = item.setChecked(!selected, false);
        // If the item refuses the change, the check box is set back to the previous state.
        if (!eventSuccess)
            checkBox.setSelected(selected);
        
        // Any progress that is running is stopped and reset at the end, whichever path was taken.
        if (ImageTools.getProgress() != null)
        {
            ImageTools.stopProgress(getSettings());
            ImageTools.resetProgress();
        }
        
        return true;
    }

    
         
    /**
     * Returns the stored size rather than the label's computed size, so the cell reports null
     * until preferredSize is set.
     */
    public final Dimension getPreferredSize() {
        return preferredSize;
    }
    
    
}
