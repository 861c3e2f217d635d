/*
 * Shows an ImageCollection as a Swing JList of thumbnails. Its selection lives in a
 * ThumbSelectionModel, which writes selection state onto the items themselves. Mouse listeners
 * added from outside are held by one MouseDispatcher, which registers itself once with the
 * component. The dispatcher feeds the optional drag-selection handler, sets overItem around each
 * dispatch so the selection model can hold back deselection, and clears the selection on presses
 * over empty space. Selection changes come back through valueChanged, which compares each affected
 * item's flag with the selection model and notifies ItemSelectionListeners. paint draws an
 * empty-list view or a wrapped message over the normal rendering once the list is active and has
 * properties.
 */
package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ImageCollection;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.interfaces.SelectionGuard;
import com.lannefen.imageuploader.interfaces.ThumbListView;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;
import com.lannefen.imageuploader.tools.RectangleBounds;
import com.lannefen.imageuploader.windows.ItemSelectionListener;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.MouseDragGestureRecognizer;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

public class ThumbList extends JList  implements ThumbListView, ListSelectionListener, SelectionGuard    
{
    

    protected ThumbListModel model;
    protected ThumbSelectionModel selectionModel;  
    protected JScrollPane scrollPane = null;
    protected MouseDispatcher mouseHandler = null;
    /**
     * paint draws its empty-list content only while this is true; it is set through setActive.
     */
    protected boolean active;
    /**
     * Passed to ItemHolder.getThumbView in getThumbPartAt; it starts at -1 and nothing shown here
     * changes it.
     */
    protected int infoColumn;
    protected int thumbSize;

    /**
     * Null unless FeatureFlags.useMouseAdapter was set at construction; MouseDispatcher passes it
     * pressed, released and dragged events instead of it being registered directly.
     */
    MouseInputListener dragHandler;
    
    protected PropertySet properties;
    protected EventListenerList listeners;
    /**
     * True only while MouseDispatcher forwards an event whose point lies on a flagged item;
     * ThumbSelectionModel reads it through isOverItem to hold back deselection at that moment.
     */
    public boolean overItem;

    public final void setThumbSize(int size)
    {
        thumbSize = size;
    }

    public final int getThumbSize()
    {
        return thumbSize;
    }

    /**
     * thumbSize is first set to 0 and later to the given size. The list model is installed before
     * the selection model, which takes the same items and this list as its guard.
     */
    public ThumbList(ImageCollection items, int size)
    {
        scrollPane = null;
        mouseHandler = null;
        active = false;
        infoColumn = -1;
        thumbSize = 0;
        // Extends or shrinks the selection while the left button is dragged across the cells.
        dragHandler = FeatureFlags.useMouseAdapter ? new MouseInputAdapter() {
            // Null outside a press-release pair, so mouseDragged ignores drags that did not begin
            // with a press seen by this handler.
            Point pressPoint = null;

            public final void mousePressed(MouseEvent event)
            {
                pressPoint = event.getPoint();
            }

            public final void mouseReleased(MouseEvent event)
            {
                pressPoint = null;
            }

            public final void mouseDragged(MouseEvent event)
            {
                JList jlist = (JList)event.getSource();
                int currentIndex;
                // Shift-drags, consumed events, non-left buttons and a -1 index leave the
                // selection alone.
                if(pressPoint != null && !event.isConsumed() && SwingUtilities.isLeftMouseButton(event) && !event.isShiftDown() && (currentIndex = jlist.locationToIndex(event.getPoint())) != -1)
                {
                    int pressIndex = jlist.locationToIndex(pressPoint);
                    // Moving within the pressed cell changes nothing, so a plain click is left to
                    // the list's own handling.
                    if(currentIndex != pressIndex)
                    {
                        Rectangle rectangle = jlist.getCellBounds(currentIndex, currentIndex);
                        if(rectangle != null)
                        {
                            jlist.scrollRectToVisible(rectangle);
                            // With Ctrl held, the pressed cell's current state decides the result.
                            // If cell 2 is selected and the drag reaches 5, cell 2 is removed and
                            // 2..5 is added. If cell 2 is not selected, it is added and then 2..5
                            // is removed, so the whole range ends up unselected. Other selections
                            // are kept.
                            if(event.isControlDown())
                            {
                                if(jlist.isSelectedIndex(pressIndex))
                                {
                                    jlist.removeSelectionInterval(pressIndex, pressIndex);
                                    jlist.addSelectionInterval(pressIndex, currentIndex);
                                } else
                                {
                                    jlist.addSelectionInterval(pressIndex, pressIndex);
                                    jlist.removeSelectionInterval(pressIndex, currentIndex);
                                }
                                return;
                            }
                            // Without Ctrl, the selection is replaced by the range from the
                            // pressed cell to the current one, in either direction.
                            jlist.setSelectionInterval(pressIndex, currentIndex);
                            return;
                        }
                    }
                }
            }

        } : null;
        properties = null;
        // Holds the ItemSelectionListener entries that fireItemSelected walks.
        listeners = new EventListenerList();
        overItem = false;
        thumbSize = size;
        model = new ThumbListModel(items);
        setModel(model);
        selectionModel = new ThumbSelectionModel(items, this);
        setSelectionModel(selectionModel);
        setFont(ImageTools.deriveFontStyle(getFont(), PlatformConstants.legacyFlag, 0, 0));
        // The list listens to its own selection events and turns them into item notifications in
        // valueChanged.
        addListSelectionListener(this);
        // setSelectionMode configures whichever selection model is current, so it must come after
        // setSelectionModel; otherwise it would set up the replaced default model.
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setVisibleRowCount(-1);
    }

    public final PropertySet getProperties()
    {
        return properties;
    }

    /**
     * A null set keeps the current background. Otherwise the background comes from the set's
     * colour for the current thumbSize, so that value must already be in place when this is
     * called.
     */
    public void setProperties(PropertySet propertySet)
    {
        properties = propertySet;
        if(propertySet != null)
            setBackground(propertySet.getColor(thumbSize));
    }

    @Override
    public void paint(Graphics g)
    {
        // The normal list rendering comes first, so the extras below are drawn on top of it.
        super.paint(g);
        if(properties != null && active)
        {
            // This branch needs the drawCustomEmpty flag, an empty model and a full renderer chain
            // down to a default item with a source. It then draws that default item over the whole
            // component and skips the text message.
            if(FeatureFlags.drawCustomEmpty && getModel().getSize() == 0 && getProperties() != null && getProperties().getRenderer() != null && getProperties().getRenderer().view != null && getProperties().getRenderer().view.getDefaultItem() != null && getProperties().getRenderer().view.getDefaultItem().getSource() != null)
            {
                getProperties().getRenderer().view.drawItems(g, getProperties().getRenderer().view.getDefaultItem(), 0, 0, getWidth(), getHeight(), getProperties());
                return;
            }
            String message = properties.getEmptyMessage();
            Rectangle rectangle = null;
            // The message is drawn only for an empty model and non-empty text; getEmptyMessage
            // must not return null here, because its length is read.
            if(model != null && model.getSize() == 0 && message.length() > 0 && (rectangle = getBounds()) != null)
            {
                g.getFontMetrics();
                // The component bounds are reused as the text area, moved down to 30 pixels plus
                // one line height. For example, a 16-pixel line starts the text at y 46.
                rectangle.y = 30 + ImageTools.getLineHeight(g);
                ImageTools.drawWrappedText(g, message, new RectangleBounds(rectangle), new Color(0, 0, 0), null, 0, true);
            }
        }
    }

    public final ThumbListModel getThumbModel()
    {
        return model;
    }

    public final void setActive(boolean enabled)
    {
        active = enabled;
    }

    /**
     * Answers whether cells first..last overlap the visible part of the scroll pane. Without a
     * scroll pane every cell counts as visible. Reversed or out-of-range indices and a null cell
     * rectangle count as hidden.
     */
    protected final boolean isCellVisible(int first, int last)
    {
        if(scrollPane == null)
            return true;
        if(first > last || last >= model.getSize())
            return false;
        Rectangle rectangle = getCellBounds(first, last);
        if(rectangle == null)
            return false;
        Rectangle rectangle1 = scrollPane.getViewportBorderBounds();
        if(rectangle1 == null)
        {
            return true;
        }else
        {
            // Moving the viewport rectangle to the scroll bar values puts it in list coordinates.
            // With the vertical bar at 400 and a 300-pixel-high viewport, a cell spanning y 350 to
            // 450 intersects and a cell at y 750 does not.
            rectangle1.setLocation(scrollPane.getHorizontalScrollBar().getValue(), scrollPane.getVerticalScrollBar().getValue());
            return rectangle1.intersects(rectangle);
        }
    }

    public final void refreshCells(int first, int last)
    {
        // Refresh requests for off-screen cells are dropped, while invalidateCells and
        // repaintCells always pass through to the model.
        if(isCellVisible(first, last))
        	model.refreshCell(first, last);
    }

    public final void invalidateCells(int first, int last)
    {
    	model.invalidateCell(first, last);
    }

    public final void repaintCells(int first, int last)
    {
    	model.repaintCell(first, last);
    }

    public final void setRangeSelected(int first, int last, boolean selected)
    {
        // The list fires a non-adjusting event for the range before the model changes, so
        // listeners, valueChanged among them, first see the old selection. The add or remove below
        // then fires again through the selection model.
        fireSelectionValueChanged(first, last, false);
        if(selected)
            addSelectionInterval(first, last);
        else
            removeSelectionInterval(first, last);
    }

    public final void refresh()
    {
    }

    public final JScrollPane getScrollPane()
    {
        return scrollPane;
    }

    public final void setScrollPane(JScrollPane pane)
    {
        scrollPane = pane;
    }
  
    public final void addItemSelectionListener(ItemSelectionListener listener)
    {
        // The listener class is looked up once and cached in the static field, and
        // fireItemSelected uses the same key.
        listeners.add(itemListenerClass == null ? (itemListenerClass = loadClassByName("com.lannefen.imageuploader.windows.ItemSelectionListener")) : itemListenerClass, listener);
    }
    
    protected final void fireItemSelected(ItemHolder item, boolean selected)
    {
        // getListenerList alternates class keys and listeners. The isInstance test skips the Class
        // entries, so each ItemSelectionListener is called in registration order.
        Object entries[] = listeners.getListenerList();
        for(int i = 0; i < entries.length; i++)
           if(entries[i] != null && entries[i] != this){
	   if(itemListenerClass == null)
	   {
	     itemListenerClass = loadClassByName("com.lannefen.imageuploader.windows.ItemSelectionListener");
	   }
           if(itemListenerClass.isInstance(entries[i]))
		 ((ItemSelectionListener)entries[i]).onItemSelected(item, selected);
	   }
    }

    public final void valueChanged(ListSelectionEvent event)
    {
        // Adjusting events are skipped; only settled changes are reported.
        if(event.getValueIsAdjusting())
            return;
        ListSelectionModel listSelection;
        ThumbListModel thumbModel;
        Object source = event.getSource();
        // JList passes selection-model events on with the list as their source, so events from
        // anything that is not a ThumbList are ignored.
        if(!(source instanceof ThumbList))
        {
            return;
        } else
        {
            listSelection = ((ThumbList)source).getSelectionModel();
            thumbModel = ((ThumbList)source).getThumbModel();
            if(thumbModel == null || listSelection == null)
                return;
            // Nothing is reported when the selection is empty after the change.
            if(!listSelection.isSelectionEmpty())
            {
                int first = event.getFirstIndex();
                int last = event.getLastIndex();
                for(int index = first; index <= last; index++)
                {
                    ItemHolder item;
                    if((item = (ItemHolder)thumbModel.getElementAt(index)) != null)
                    {
                        boolean flagged = item.isFlagged();
                        boolean selected = listSelection.isSelectedIndex(index);
                        // An item is reported only when its flag differs from what the selection
                        // model's isSelectedIndex returns for that index.
                        if(flagged != selected)
                            fireItemSelected(item, selected);
                    }
                }

            }
            return;
        }
    }

    // Returns the item under (x, y); offset receives the offset inside the cell, cellOrigin the cell origin.
    protected final ItemHolder getThumbAt(int x, int y, Point offset, Point cellOrigin)
    {
        Point origin;
        int index;
        // locationToIndex gives the nearest cell even for a point beyond the cells, so the offset
        // is checked below against the size of cell 0. For example, with 100x120 cells and a cell
        // origin of (200, 0), a point at (250, 130) has offset (50, 130) and returns null.
        if((index = locationToIndex(new Point(x, y))) < 0)
            return null;
        origin = indexToLocation(index);
        // cellOrigin receives the cell origin even when null is returned later.
        if(cellOrigin != null)
            cellOrigin.setLocation(origin);
        int cellX = origin.x;
        int cellY = origin.y;
        int offsetX = x - cellX;
        int offsetY = y - cellY;
        Rectangle rectangle;
        if((rectangle = getCellBounds(0, 0)) != null)
        {
            if(offsetX > rectangle.width)
                return null;
            if(offsetY > rectangle.height)
                return null;
        }
        ListModel listModel;
        if((listModel = getModel()) == null)
            return null;
        Object element;
        // Elements that are not ItemHolder give null.
        if((element = listModel.getElementAt(index)) != null && (element instanceof ItemHolder))
        {
            ItemHolder item;
            if((item = (ItemHolder)element) == null)
                return null;
            // offset is written only when an item is returned.
            if(offset != null)
            {
                offset.x = offsetX;
                offset.y = offsetY;
            }
            return item;
        }
        return null;
    }

    protected final boolean isSelectedAt(int x, int y)
    {
        ItemHolder item;
        // A point on an item counts only when that item is flagged.
        if((item = getThumbAt(x, y, new Point(0, 0), null)) == null)
            return false;
        else
            return item.isFlagged();
    }
    
   @Override
    public final boolean isOverItem()
    {
        return overItem;
    }

    protected final void updateOverItem(int x, int y)
    {
        // Callers pass negative coordinates to reset the flag after a dispatch.
        if(x < 0 || y < 0)
        {
            overItem = false;
            return;
        }
        // The ignoreOverItem flag keeps overItem false, so deselection is never held back.
        if(FeatureFlags.ignoreOverItem)
        {
            overItem = false;
            return;
        }
        if(isSelectedAt(x, y))
        {
            overItem = true;
            return;
        } else
        {
            overItem = false;
            return;
        }
    }

    /**
     * Creates the dispatcher on first use and registers it through the JList superclass methods,
     * going around the overrides below. Each later add, get or remove call works on the
     * dispatcher's own lists.
     */
    protected final void ensureMouseHandler()
    {
        if(mouseHandler == null)
        {
            mouseHandler = new MouseDispatcher();
            super.addMouseMotionListener(mouseHandler);
            super.addMouseListener(mouseHandler);
        }
    }

    /**
     * Listeners added through the component are kept in the dispatcher and get events only as it
     * forwards them.
     */
    @Override
    public final void addMouseMotionListener(MouseMotionListener listener)
    {
        ensureMouseHandler();
        mouseHandler.addMotionListener(listener);
    }

    @Override
    public final MouseMotionListener[] getMouseMotionListeners()
    {
        ensureMouseHandler();
        return mouseHandler.getMotionListeners();
    }

    @Override
    public final void removeMouseMotionListener(MouseMotionListener listener)
    {
        ensureMouseHandler();
        mouseHandler.removeMotionListener(listener);
    }

    @Override
    public final void addMouseListener(MouseListener listener)
    {
        ensureMouseHandler();
        mouseHandler.addMouseListener2(listener);
    }

    @Override
    public final MouseListener[] getMouseListeners()
    {
        ensureMouseHandler();
        return mouseHandler.getMouseListeners2();
    }

    @Override
    public final void removeMouseListener(MouseListener listener)
    {
        ensureMouseHandler();
        mouseHandler.removeMouseListener2(listener);
    }
    
    /**
     * Finds the item under the point, then the part its thumb view reports for infoColumn. The
     * part is returned only when the offset inside the cell falls within it. pX must not be null,
     * because its coordinates are read after getThumbAt fills them.
     */
    protected final ThumbnailListItem getThumbPartAt(int x, int y, Point pX, Point pY)
    {
        ItemHolder thumb = getThumbAt(x, y, pX, pY);
        if(thumb == null)
            return null;
        ThumbnailListItem li = thumb.getThumbView(infoColumn, 1);
        if(li == null)
            return null;
        if(!(li.contains(pX.x, pX.y)))
            return null;
        return li;
    }

    // Forwards mouse events to the registered listeners, tracking whether the pointer is over a selected item.
    protected final class MouseDispatcher
        implements MouseListener, MouseMotionListener
    {
        protected EventListenerList motionListeners;
        protected EventListenerList mouseListeners;
        /**
         * The enclosing list, whose dragHandler, overItem and selection this dispatcher works on.
         */
        private final ThumbList list;

        MouseDispatcher()
        {
        	list = ThumbList.this;
            motionListeners = new EventListenerList();
            mouseListeners = new EventListenerList();
        }
        
        public final void addMotionListener(MouseMotionListener listener)
        {
            // The dispatcher is never stored in its own lists, so forwarding cannot call back into
            // itself.
            if(listener == this)
                return;
            else
            {
                motionListeners.add(mouseMotionListenerClass == null ? (mouseMotionListenerClass = loadClassByName("java.awt.event.MouseMotionListener")) : mouseMotionListenerClass, listener);
                return;
            }
        }

        public final MouseMotionListener[] getMotionListeners()
        {
            return (MouseMotionListener[])motionListeners.getListeners(mouseMotionListenerClass == null ? (mouseMotionListenerClass = loadClassByName("java.awt.event.MouseMotionListener")) : mouseMotionListenerClass);
        }

        public final void removeMotionListener(MouseMotionListener listener)
        {
            if(listener == this)
            {
                return;
            } else
            {
                motionListeners.remove(mouseMotionListenerClass == null ? (mouseMotionListenerClass = loadClassByName("java.awt.event.MouseMotionListener")) : mouseMotionListenerClass, listener);
                return;
            }
        }

        public final void addMouseListener2(MouseListener listener)
        {
            if(listener == this)
            {
                return;
            } else
            {
                mouseListeners.add(mouseListenerClass == null ? (mouseListenerClass = loadClassByName("java.awt.event.MouseListener")) : mouseListenerClass, listener);
                return;
            }
        }

        public final MouseListener[] getMouseListeners2()
        {
            return (MouseListener[])mouseListeners.getListeners(mouseListenerClass == null ? (mouseListenerClass = loadClassByName("java.awt.event.MouseListener")) : mouseListenerClass);
        }

        public final void removeMouseListener2(MouseListener listener)
        {
            if(listener == this)
            {
                return;
            } else
            {
                mouseListeners.remove(mouseListenerClass == null ? (mouseListenerClass = loadClassByName("java.awt.event.MouseListener")) : mouseListenerClass, listener);
                return;
            }
        }

        /**
         * The drag handler runs first. Among the registered motion listeners, only
         * MouseDragGestureRecognizer instances receive drag events.
         */
        public final void mouseDragged(MouseEvent event)
        {
            if(list.dragHandler != null)
                list.dragHandler.mouseDragged(event);
            Object entries[] = motionListeners.getListenerList();
            for(int i = 0; i < entries.length; i++)
                if(entries[i] != null && entries[i] != this && (entries[i] instanceof MouseDragGestureRecognizer))
                    ((MouseMotionListener)entries[i]).mouseDragged(event);

        }

        public final void mouseMoved(MouseEvent event)
        {
            // Moves go to every registered motion listener; the isInstance test skips the class
            // keys in the listener array.
            Object entries[] = motionListeners.getListenerList();
            for(int i = 0; i < entries.length; i++)
                if(entries[i] != null && entries[i] != this && (mouseMotionListenerClass == null ? (mouseMotionListenerClass = loadClassByName("java.awt.event.MouseMotionListener")) : mouseMotionListenerClass).isInstance(entries[i]))
                    ((MouseMotionListener)entries[i]).mouseMoved(event);

        }

        public final void mouseClicked(MouseEvent event)
        {
            // With doubleClickOpens, a double click on an item calls fireChanged on it and is not
            // forwarded to listeners. On empty space it is dropped.
            if(FeatureFlags.doubleClickOpens && event.getClickCount() == 2)
            {
                Point offset = new Point(0, 0);
                int x = event.getX();
                int y = event.getY();
                Point cellOrigin = new Point(0, 0);
                ItemHolder item;
                if((item = list.getThumbAt(x, y, offset, cellOrigin)) != null)
                    item.fireChanged();
            } else
            {
                // overItem reflects the click point only while listeners run, and is then reset
                // through the negative coordinates.
                list.updateOverItem(event.getX(), event.getY());
                Object entries[] = mouseListeners.getListenerList();
                for(int k = 0; k < entries.length; k++)
                    if(entries[k] != null && entries[k] != this && (entries[k] instanceof MouseListener))
                        ((MouseListener)entries[k]).mouseClicked(event);

                list.updateOverItem(-1, -1);
            }
        }

        public final void mouseEntered(MouseEvent event)
        {
            Object entries[] = mouseListeners.getListenerList();
            for(int i = 0; i < entries.length; i++)
                if(entries[i] != null && entries[i] != this && (entries[i] instanceof MouseListener))
                    ((MouseListener)entries[i]).mouseEntered(event);

        }

        public final void mouseExited(MouseEvent event)
        {
            Object entries[] = mouseListeners.getListenerList();
            for(int i = 0; i < entries.length; i++)
                if(entries[i] != null && entries[i] != this && (entries[i] instanceof MouseListener))
                    ((MouseListener)entries[i]).mouseExited(event);

        }

        public final void mousePressed(MouseEvent event)
        {
            // The drag handler records the press point before listeners run, so a following drag
            // can extend the selection from this cell.
            if(list.dragHandler != null)
                list.dragHandler.mousePressed(event);
            // While this is set for a flagged item, ThumbSelectionModel skips clearing item state
            // during the listeners' handling.
            list.updateOverItem(event.getX(), event.getY());
            Object entries[] = mouseListeners.getListenerList();
            for(int i = 0; i < entries.length; i++)
                if(entries[i] != null && entries[i] != this && (entries[i] instanceof MouseListener))
                    ((MouseListener)entries[i]).mousePressed(event);

            list.updateOverItem(-1, -1);
            Point offset = new Point(0, 0);
            int x = event.getX();
            int y = event.getY();
            Rectangle rectangle = list.getBounds();
            Point cellOrigin = new Point(0, 0);
            ItemHolder item;
            // A press that lands on no item clears the whole selection, after the listeners have
            // seen the press.
            if((item = list.getThumbAt(x, y, offset, cellOrigin)) == null)
                list.clearSelection();
        }

        public final void mouseReleased(MouseEvent event)
        {
            // Releasing drops the drag handler's press point, which ends drag selection.
            if(list.dragHandler != null)
                list.dragHandler.mouseReleased(event);
            list.updateOverItem(event.getX(), event.getY());
            Object entries[] = mouseListeners.getListenerList();
            for(int i = 0; i < entries.length; i++)
                if(entries[i] != null && entries[i] != this && (entries[i] instanceof MouseListener))
                    ((MouseListener)entries[i]).mouseReleased(event);

            list.updateOverItem(-1, -1);
        }

    }
    
    /**
     * Lazily filled caches for loadClassByName, shared by all instances.
     */
    static Class itemListenerClass;
    static Class mouseMotionListenerClass;
    static Class mouseListenerClass;

    /**
     * Loads a class by name and turns a ClassNotFoundException into a NoClassDefFoundError that
     * carries it as its cause.
     */
    static final Class loadClassByName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}
