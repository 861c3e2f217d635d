package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.ImageCollection;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.propertymanagement.PropertySet;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JTable;

/**
 * Table of the items of a collection, one row per item, with the columns of ThumbTableModel; a
 * click on a column header sorts the items by that column.
 */
public class ThumbBaseTable extends JTable {
    static final long serialVersionUID = 1L;

    /** The view mode that draws the cells; -1 until one is set. */
    protected int view = -1;

    protected PropertySet properties;

    public ThumbBaseTable(ImageCollection images, PropertySet propertySet) {
        super(new ThumbTableModel(images, propertySet));
        properties = propertySet;
        getTableHeader().addMouseListener((ThumbTableModel) getModel());
    }

    public final PropertySet getSettings() {
        return properties;
    }

    public void setProperties(PropertySet propertySet) {
        properties = propertySet;
    }

    /**
     * The view of the item in the cell under (x, y), when the point falls inside it. itemPoint
     * receives the point inside the cell and cellPoint, if given, the cell's origin.
     */
    protected final ThumbnailListItem getThumbPartAt(int x, int y, Point itemPoint, Point cellPoint) {
        Point point = new Point(x, y);
        int row = rowAtPoint(point);
        int column = columnAtPoint(point);
        if (row < 0 || column < 0 || !(getValueAt(row, column) instanceof ItemHolder))
            return null;
        Rectangle cell = getCellRect(row, column, false);
        if (cellPoint != null)
            cellPoint.setLocation(cell.x, cell.y);
        itemPoint.setLocation(x - cell.x, y - cell.y);
        // The same view the renderer draws for this cell.
        ThumbnailListItem item = ((ItemHolder) getValueAt(row, column)).getThumbView(view, ThumbTableModel.columnToFileInfoType(column));
        if (item == null || !item.contains(itemPoint.x, itemPoint.y))
            return null;
        return item;
    }
}
