/*
 * Keeps a wrapping list of thumbnail cells and passes each mouse press, release and move to the
 * ThumbnailListItem under the pointer, which getThumbPartAt finds along with its item and cell
 * points. Both listeners share hoverItem, so the item the pointer last rested on gets
 * handleMouseExited once the pointer moves to another item, to empty space or out of the list. The
 * constructor registers the listeners and then calls setProperties before setLayoutMode, because
 * layout modes 0 and 2 read the properties to size the cells. While suppressPaint is set, paint
 * draws a single message line instead of the list.
 */
package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ImageCollection;
import com.lannefen.imageuploader.propertymanagement.PropertySet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;

public final class ThumbList2 extends ThumbList
{
    public static final long serialVersionUID = 1L;
    /**
     * Item last found under the pointer by a press or a move; null when the pointer is over no
     * item or has left the list.
     */
    protected ThumbnailListItem hoverItem = null;

    /**
     * When true, paint draws only the message from paintMessage and skips the list itself.
     */
    protected boolean suppressPaint = false;
    /**
     * mouseClicked and mouseEntered do nothing; all item interaction comes from pressed, released
     * and exited.
     */
    protected MouseListener clickListener = new MouseListener() {
                    public final void mouseClicked(MouseEvent event)
                                    {
                                    }

                    public final void mouseEntered(MouseEvent event)
                                    {
                                    }

                    public final void mouseExited(MouseEvent event)
                                    {
                                        // Setting the field back to null means the next move over
                                        // any item, even the same one, is treated as a fresh
                                        // hover.
                                        if (ThumbList2.this.hoverItem != null)
                                        {
                                            ThumbList2.this.hoverItem.handleMouseExited();
                                            ThumbList2.this.hoverItem = null;
                                            ThumbList2.this.repaint();
                                        }
                                    }

                    public final void mousePressed(MouseEvent event)
                                    {
                                        // getThumbPartAt fills itemPoint and cellPoint as output
                                        // parameters; only cellPoint is later turned into a screen
                                        // position.
                                        Point itemPoint = new Point(0, 0);

                                        int x = event.getX();
                                        int y = event.getY();
                                        ThumbList2.this.getBounds();

                                        Point cellPoint = new Point(0, 0);
                                        ThumbnailListItem item = ThumbList2.this.getThumbPartAt(x, y, itemPoint, cellPoint);
                                        // With leftButtonOnly on, a right press over an item goes
                                        // to the else branch, where it is not BUTTON1, so nothing
                                        // is forwarded and the selection stays.
                                        if ((item != null) && ((!FeatureFlags.leftButtonOnly) || (event.getButton() == MouseEvent.BUTTON1)))
                                        {
                                            Point screenLocation = ThumbList2.this.getLocationOnScreen();
                                            // The cell point is moved into screen coordinates by
                                            // adding the list's screen origin, e.g. cell (40, 10)
                                            // on a list at (200, 300) gives (240, 310).
                                            Point screenPoint = new Point(cellPoint.x + screenLocation.x, cellPoint.y + screenLocation.y);

                                            // the flag is inverted while the item handles the press
                                            boolean bool = FeatureFlags.selectionToggle;
                                            // selectionToggle is a static flag, so the old value
                                            // is saved and written back right after the call,
                                            // keeping the inversion limited to handleMousePressed.
                                            FeatureFlags.selectionToggle = (!bool);
                                            item.handleMousePressed(event.getButton(), itemPoint, screenPoint);
                                            FeatureFlags.selectionToggle = bool;
                                            ThumbList2.this.repaint();
                                        }
                                        else
                                        {
                                            // A left press on empty space clears the selection;
                                            // other buttons on empty space change nothing.
                                            if (event.getButton() == MouseEvent.BUTTON1)
                                            {
                                                ThumbList2.this.clearSelection();
                                            }
                                        }
                                        // This is set even when item is null. The old hover item
                                        // first gets handleMouseExited when it differs.
                                        if ((ThumbList2.this.hoverItem != null) && (ThumbList2.this.hoverItem != item))
                                        {
                                            ThumbList2.this.hoverItem.handleMouseExited();
                                        }
                                        ThumbList2.this.hoverItem = item;
                                        ThumbList2.this.repaint();
                                    }

                    // Releases go to the item under the pointer whatever the button and
                    // leftButtonOnly; hover and selection are not touched.
                    public final void mouseReleased(MouseEvent event)
                                    {
                                        Point itemPoint = new Point(0, 0);

                                        int x = event.getX();
                                        int y = event.getY();
                                        ThumbList2.this.getBounds();

                                        Point cellPoint = new Point(0, 0);
                                        ThumbnailListItem item = ThumbList2.this.getThumbPartAt(x, y, itemPoint, cellPoint);
                                        if (item != null)
                                        {
                                            Point screenLocation = ThumbList2.this.getLocationOnScreen();
                                            Point screenPoint = new Point(cellPoint.x + screenLocation.x, cellPoint.y + screenLocation.y);

                                            item.handleMouseReleased(event.getButton(), itemPoint, screenPoint);
                                            ThumbList2.this.repaint();
                                        }
                                    }
                };
    /**
     * Drags are ignored; each move updates the hovered item.
     */
    protected MouseMotionListener motionListener = new MouseMotionListener() {
                    public final void mouseDragged(MouseEvent event)
                                    {
                                    }

                    public final void mouseMoved(MouseEvent event)
                                    {
                                        Point itemPoint = new Point(0, 0);
                                        int x = event.getX();
                                        int y = event.getY();
                                        // Null is passed for the cell point because a move needs
                                        // no screen position.
                                        ThumbnailListItem item = ThumbList2.this.getThumbPartAt(x, y, itemPoint, null);
                                        if (item != null)
                                        {
                                            item.handleMouseMoved(event.getButton(), itemPoint);
                                            ThumbList2.this.repaint();
                                        }
                                        // The new item gets handleMouseMoved before the old one
                                        // gets handleMouseExited.
                                        if ((ThumbList2.this.hoverItem != null) && (ThumbList2.this.hoverItem != item))
                                        {
                                            ThumbList2.this.hoverItem.handleMouseExited();
                                            ThumbList2.this.repaint();
                                        }
                                        ThumbList2.this.hoverItem = item;
                                    }
                };

    /**
     * layoutMode picks the cell layout; thumbSize goes to the superclass and later selects the
     * background color.
     */
    public ThumbList2(ImageCollection images, PropertySet propertySet, int layoutMode, int thumbSize)
    {
        super(images, thumbSize);
        addMouseListener(this.clickListener);
        addMouseMotionListener(this.motionListener);
        setProperties(propertySet);
        setLayoutMode(layoutMode);
    }

    /**
     * With suppressPaint set, the list contents are not drawn at all, only the message.
     */
    public final void paint(Graphics graphics)
    {
        if (suppressPaint)
        {
            paintMessage(graphics);
            return;
        }
        super.paint(graphics);
    }

    // draws the message text centered near the top of the list
    public final void paintMessage(Graphics graphics)
    {
        // The text is centred across the width with its baseline at 30 minus the font descent, and
        // it is drawn only if that baseline is within the height: width 400 and text width 100
        // give x 150, and descent 4 gives baseline 26, which is skipped when the height is 20.
        String message = properties.getMessageText();
        Rectangle bounds;
        if ((bounds = getBounds()) != null)
        {
            FontMetrics fontMetrics = graphics.getFontMetrics();

            int textWidth = SwingUtilities.computeStringWidth(fontMetrics, message);
            int textX = (bounds.width - textWidth) / 2;
            int textY;
            if ((textY = 30 - fontMetrics.getDescent()) <= bounds.height)
            {
                Color oldColor = graphics.getColor();
                graphics.setColor(new Color(0, 0, 0));
                graphics.drawString(message, textX, textY);
                // The previous colour is restored so later painting with the same Graphics is not
                // left black.
                graphics.setColor(oldColor);
            }
        }
    }

    /**
     * A null set is stored as is and the background is left unchanged; otherwise the background
     * colour is picked using the current thumbSize.
     */
    public final void setProperties(PropertySet propertymanager)
    {
        properties = propertymanager;
        if (propertymanager == null)
            return;
        setBackground(propertymanager.getBackgroundColor(thumbSize));
    }

    /**
     * Nothing happens when the mode equals the current infoColumn, so the renderer is only rebuilt
     * on a real change. Mode 2 lays rows out top to bottom, while modes 1 and 0 wrap across.
     */
    public final void setLayoutMode(int layoutMode)
    {
        if (layoutMode != infoColumn)
        {
            Dimension cellSize = null;
            infoColumn = layoutMode;

            switch (infoColumn)
            {
            case 2:
                setLayoutOrientation(VERTICAL_WRAP);
                cellSize = ThumbRowView.computeRowSize(2, 0, getProperties().getDescriptionLineCount());
                break;
            case 1:
                setLayoutOrientation(HORIZONTAL_WRAP);
                setLayoutOrientation(HORIZONTAL_WRAP);
                cellSize = DetailThumbView.computeSize(5, 2);
                break;
            case 0:
                setLayoutOrientation(HORIZONTAL_WRAP);
                boolean bool = properties.isLargeThumbnail(getThumbSize());
                // Default padding is 7 on each axis; with customSpacing it is half the configured
                // spacing, e.g. horizontal spacing 20 gives 10.
                int horizontalPadding = 7;
                int verticalPadding = 7;

                if (FeatureFlags.customSpacing)
                {
                    horizontalPadding = getProperties().getHorizontalSpacing() / 2;
                    verticalPadding = getProperties().getVerticalSpacing() / 2;
                }

                // The description area counts as shown only when its configured height is above
                // zero.
                cellSize = ThumbListView.computeLayout(properties.getThumbnailSize(), properties.getDescriptionHeight(), horizontalPadding, verticalPadding, properties.getDescriptionHeight() > 0, properties.getCheckBoxVisibility(), properties.getRotateButtonVisibility(), properties.getEditButtonVisibility(), bool, properties.getFrameStyle());
            }
            // Fixed cell sizes let the list lay out cells without asking the renderer to measure
            // each one.
            setFixedCellHeight(cellSize.height);
            setFixedCellWidth(cellSize.width);
            // The renderer is built for the new mode, so the drawing style follows the layout
            // chosen above.
            setCellRenderer(new ThumbCellRenderer(layoutMode));
        }
    }

}
