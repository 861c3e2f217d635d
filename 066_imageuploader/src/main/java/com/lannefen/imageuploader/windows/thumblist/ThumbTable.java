/*
 * Shows thumbnails in a table and passes mouse presses and releases to the ThumbnailListItem under
 * the pointer, like the list view, but without inverting selectionToggle during a press. Hover
 * tracking on moves runs only while thumbnailUpdatesEnabled is set and the view is 4, so in other
 * views only presses set hoverItem. The constructor applies properties before setView, which picks
 * the row height and a renderer registered for the ItemHolder class, loaded by name once and
 * cached in a static field. addThumbnail and removeThumbnail change the ImageCollection held by
 * the ThumbTableModel, under the same flag and only for non-negative indexes.
 */
package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.ImageCollection;
import com.lannefen.imageuploader.propertymanagement.PropertySet;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public final class ThumbTable extends ThumbBaseTable
{
    public static final long serialVersionUID = 1L;
    /**
     * Item last found under the pointer by a press, or by a move in view 4; null once the pointer
     * leaves the table.
     */
    protected ThumbnailListItem hoverItem = null;

    /**
     * When true, paint draws nothing, not even a message.
     */
    protected boolean suppressPaint = false;
    /**
     * Last index passed to setBackgroundIndex, used as the key for the background colour.
     */
    protected int backgroundIndex = 0;
    /**
     * Kept apart from the superclass's copy so setBackgroundIndex can look up colours.
     */
    PropertySet propertyManager;
    protected MouseListener clickListener = new MouseListener() {
                    public final void mouseClicked(MouseEvent event)
                                    {
                                    }

                    public final void mouseEntered(MouseEvent event)
                                    {
                                    }

                    public final void mouseExited(MouseEvent event)
                                    {
                                        if (ThumbTable.this.hoverItem != null)
                                        {
                                            ThumbTable.this.hoverItem.handleMouseExited();
                                            ThumbTable.this.hoverItem = null;
                                            ThumbTable.this.repaint();
                                        }
                                    }

                    public final void mousePressed(MouseEvent event)
                                    {
                                        Point itemPoint = new Point(0, 0);
                                        int x = event.getX();
                                        int y = event.getY();
                                        Point cellPoint = new Point(0, 0);
                                        ThumbnailListItem item = ThumbTable.this.getThumbPartAt(x, y, itemPoint, cellPoint);
                                        // When leftButtonOnly is set, only BUTTON1 presses reach
                                        // an item; a right press anywhere changes nothing.
                                        if ((item != null) && ((!FeatureFlags.leftButtonOnly) || (event.getButton() == MouseEvent.BUTTON1)))
                                        {
                                            Point screenLocation = ThumbTable.this.getLocationOnScreen();
                                            Point screenPoint = new Point(cellPoint.x + screenLocation.x, cellPoint.y + screenLocation.y);
                                            item.handleMousePressed(event.getButton(), itemPoint, screenPoint);
                                            ThumbTable.this.repaint();
                                        }
                                        else
                                        {
                                            // A left press outside any item clears the table
                                            // selection.
                                            if (event.getButton() == MouseEvent.BUTTON1)
                                            {
                                                ThumbTable.this.clearSelection();
                                            }
                                        }
                                        // This is also set when item is null. The old hover item
                                        // first gets handleMouseExited when it differs.
                                        if ((ThumbTable.this.hoverItem != null) && (ThumbTable.this.hoverItem != item))
                                        {
                                            ThumbTable.this.hoverItem.handleMouseExited();
                                        }
                                        ThumbTable.this.hoverItem = item;
                                        ThumbTable.this.repaint();
                                    }

                    // Releases are forwarded for any button, with the same cell-to-screen
                    // conversion as presses.
                    public final void mouseReleased(MouseEvent event)
                                    {
                                        Point itemPoint = new Point(0, 0);
                                        int x = event.getX();
                                        int y = event.getY();
                                        Point cellPoint = new Point(0, 0);
                                        ThumbnailListItem item = ThumbTable.this.getThumbPartAt(x, y, itemPoint, cellPoint);
                                        if (item != null)
                                        {
                                            Point screenLocation = ThumbTable.this.getLocationOnScreen();
                                            Point screenPoint = new Point(cellPoint.x + screenLocation.x, cellPoint.y + screenLocation.y);
                                            item.handleMouseReleased(event.getButton(), itemPoint, screenPoint);
                                            ThumbTable.this.repaint();
                                        }
                                    }
                };
    protected MouseMotionListener motionListener = new MouseMotionListener() {
                    public final void mouseDragged(MouseEvent event)
                                    {
                                    }

                    public final void mouseMoved(MouseEvent event)
                                    {
                                        // hover tracking is only done in view 4
                                        if ((FeatureFlags.thumbnailUpdatesEnabled) && (ThumbTable.this.view == 4))
                                        {
                                            Point itemPoint = new Point(0, 0);
                                            int x = event.getX();
                                            int y = event.getY();
                                            // Null is passed for the cell point since moves need
                                            // no screen position; the new item gets
                                            // handleMouseMoved before the old one is exited.
                                            ThumbnailListItem item = ThumbTable.this.getThumbPartAt(x, y, itemPoint, null);
                                            if (item != null)
                                            {
                                                item.handleMouseMoved(event.getButton(), itemPoint);
                                                ThumbTable.this.repaint();
                                            }
                                            if ((ThumbTable.this.hoverItem != null) && (ThumbTable.this.hoverItem != item))
                                            {
                                                ThumbTable.this.hoverItem.handleMouseExited();
                                                ThumbTable.this.repaint();
                                            }
                                            ThumbTable.this.hoverItem = item;
                                        }
                                    }
                };
    /**
     * Shared by every ThumbTable; it is filled lazily by the first setView call that changes the
     * view.
     */
    static Class rendererClass;

    /**
     * viewMode is the initial view mode. Properties are set before setView because view 4 reads them to
     * size the cells.
     */
    public ThumbTable(ImageCollection images, PropertySet propertySet, int viewMode)
    {
        super(images, propertySet);
        this.propertyManager = propertySet;
        addMouseListener(this.clickListener);
        addMouseMotionListener(this.motionListener);

        setProperties(propertySet);
        setView(viewMode);
    }

    /**
     * The index is handed to the PropertySet stored by the constructor to choose the background
     * colour.
     */
    public final void setBackgroundIndex(int index)
    {
        backgroundIndex = index;
        setBackground(this.propertyManager.getBackgroundColor(backgroundIndex));
    }

    public final void paint(Graphics g)
    {
        if (suppressPaint)
            return;

        super.paint(g);
    }

    /**
     * Does nothing when updates are off or the index is negative. Otherwise it inserts one
     * ItemHolder built from the current settings at that index; any exception from the model cast
     * or the insert is swallowed and the call returns quietly.
     */
    public final void addThumbnail(int index)
    {
        if (!FeatureFlags.thumbnailUpdatesEnabled)
            return;

        if (index < 0)
            return;

        try
        {
            ImageCollection collection = ((ThumbTableModel) getModel()).thumbs;
            if (collection != null)
            {
                collection.addItems(new ItemHolder[] {new ItemHolder(getSettings())}, index, false, null);
            }
        } catch (Exception e)
        {
            // failures are ignored
        }
    }

    /**
     * Same guards as addThumbnail: off flag or negative index return at once, and exceptions from
     * the cast or the removal are swallowed.
     */
    public final void removeThumbnail(int index)
    {
        if (!FeatureFlags.thumbnailUpdatesEnabled)
            return;

        if (index < 0)
            return;
        try
        {
            ImageCollection collection = ((ThumbTableModel) getModel()).thumbs;
            if (collection != null)
            {
                collection.removeItem(index);
            }
        } catch (Exception e)
        {
            // failures are ignored
        }
    }

    /**
     * The opacity step runs before the unchanged-view check, so with transparentGridView on,
     * calling setView(4) again still makes the table non-opaque.
     */
    public final void setView(int viewMode)
    {
        if ((FeatureFlags.transparentGridView) && (viewMode == 4))
            setOpaque(false);
        if (viewMode != view)
        {
            Dimension cellSize = null;
            view = viewMode;

            switch (view)
            {
            case 3:
                // View 3 sizes rows from the description line count in the current settings.
                cellSize = ThumbCell.computeSizeForMode(2, 0, getSettings().getDescriptionLineCount());
                break;
            case 4:
                // In view 4 the description counts as shown when its text is non-empty; the sizes
                // are read from properties, which is why the constructor sets them first.
                cellSize = ThumbGridView.computeDefaultSize(properties.getTableThumbnailSize(), properties.getDescriptionHeight(), 0, 0, properties.getDescriptionText().length() > 0, properties.getCheckBoxVisibility(), true, properties.getFrameStyle(), 1);

                break;
            default:
                System.out.println("ThumbTable: wrong View specified: " + view);
            }

            // Cells are selected one at a time rather than by whole rows, and all grid lines are
            // hidden so the thumbnails sit on a plain background.
            setCellSelectionEnabled(true);
            setRowHeight(cellSize.height);
            setShowHorizontalLines(false);
            setShowVerticalLines(false);
            setShowGrid(false);

            // The class is loaded only once and then reused by later view changes.
            if (rendererClass == null)
                rendererClass = loadClassByName("com.lannefen.imageuploader.ItemHolder");
            // Registers the renderer for cells whose column class is ItemHolder, built for the new
            // view.
            setDefaultRenderer(rendererClass, new ThumbCellRenderer(viewMode));
        }
    }

    /**
     * Returns true while the content is shorter than its parent, so the table stretches to fill
     * it; e.g. preferred height 300 inside a 500-high parent gives true.
     */
    public final boolean getScrollableTracksViewportHeight()
    {
        if (getPreferredSize().height < getParent().getHeight())
            return true;

        return false;
    }

    /**
     * A ClassNotFoundException is wrapped in a NoClassDefFoundError that keeps it as the cause,
     * and whatever is thrown then leaves through rethrow unchecked.
     */
    static final Class loadClassByName(String className)
    {
        try
        {
            try
            {
                return Class.forName(className);
            } catch (ClassNotFoundException e)
            {
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable propagates unchanged without
     * a checked declaration; the RuntimeException return type only lets callers write throw
     * rethrow(...) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
