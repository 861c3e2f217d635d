/*
 * Table model for an ImageCollection in which each row is one item, every column returns the whole
 * ItemHolder, and column titles come from the PropertySet. FeatureFlags.layoutVariant picks the
 * layout: 0x10 gives three columns and any other value gives four. columnToFileInfoType translates
 * a model column into the sort-field code the collection uses. As a MouseListener on a table
 * header it sorts the collection on header clicks, and it refuses all edits.
 */
package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ImageCollection;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.PlatformConstants;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public final class ThumbTableModel extends AbstractTableModel implements MouseListener
{
    public static final long serialVersionUID = 1L;
    
    protected   ImageCollection   thumbs;
    /**
     * Must be non-null before getColumnName is asked for a valid column.
     */
    protected   PropertySet       properties = null;
    
    
    /**
     * Maps a model column to a sort-field code so that a column keeps its code in both layouts.
     * The column titled by getSizeTitle gives 3 at index 1 or 2, and the one titled by
     * getTypeTitle gives 2. Unknown indices print a message and return 0, which mouseClicked
     * treats as not sortable.
     */
    public static final int columnToFileInfoType(int columnIndex)
    {
        if(FeatureFlags.layoutVariant == 0x10)
            switch(columnIndex)
            {
            case 0:
                return 1;

            case 1:
                return 3;

            case 2:
                return 2;

            default:
                System.out.println("ThumbTableModel.columnToFileInfoType() error: Wrong column index.");
                return 0;
            }
        else
        switch(columnIndex)
        {
        case 0:
            return 1;

        case 1:
            return 2;

        case 2:
            return 3;

        case 3:
            return 4;
        }
        System.out.println("ThumbTableModel.columnToFileInfoType() error: Wrong column index");
        
        return 0;
    }
    
    public ThumbTableModel(ImageCollection thumbs, PropertySet properties)
    {
        this.thumbs = thumbs;
        this.properties = properties;
    }
    
    static Class itemHolderClass;

    /**
     * Every column reports ItemHolder, which matches getValueAt returning the item itself; the
     * class is loaded once and cached in the static field.
     */
    public final Class getColumnClass(int columnIndex)
    {
        if(itemHolderClass == null)
            return itemHolderClass = loadClassByName("com.lannefen.imageuploader.ItemHolder");
        else
            return itemHolderClass;
    }

    public final int getColumnCount()
    {
        return FeatureFlags.layoutVariant == 0x10 ? 3 : 4;
    }

    /**
     * Indices outside the current column count return an empty title without reading properties.
     */
    public final String getColumnName(int column)
    {
        if(column < 0 || column >= getColumnCount())
            return "";
        if(FeatureFlags.layoutVariant == 0x10)
            switch(column)
            {
            case 0:
                return properties.getNameTitle();

            case 1:
                return properties.getSizeTitle();

            case 2:
                return properties.getTypeTitle();

            default:
                System.out.println("Wrong column index.");
                return "";
            }
        else
        switch(column)
        {
        case 0:
            return properties.getNameTitle();

        case 1:
            return properties.getTypeTitle();

        case 2:
            return properties.getSizeTitle();

        case 3:
            return properties.getDateTitle();
        }
        System.out.println("Wrong column index");
        return "";
    }

    public final int getRowCount()
    {
        return thumbs.size();
    }
    
    public final ItemHolder getThumb(int index)
    {
        return thumbs.getItem(index);
    }

    /**
     * Row and column are range-checked first. The column is used only in that check, so every
     * column of a row returns the same item.
     */
    public final Object getValueAt(int rowIndex, int columnIndex)
    {
        if(rowIndex < 0 || rowIndex >= getRowCount() || columnIndex < 0 || columnIndex >= getColumnCount())
            return null;
        else
            return thumbs.getItem(rowIndex);
    }

    /**
     * No cell is editable, so JTable does not call setValueAt.
     */
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    public final void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
    }

    public final int getSortDirection()
    {
        return thumbs.getSortDirection();
    }

    public final int getSortField()
    {
        return thumbs.getSortField();
    }
  
    // Clicking a column header sorts by that column, toggling the direction when it is already the sort field.
    @Override
    public final void mouseClicked(MouseEvent event)
    {
        int column = -1;
        // The event source must be a JTableHeader. The click's x picks the view column, which is
        // translated to the model index so that reordered columns still sort on their own field.
        JTableHeader header = (JTableHeader)event.getSource();
        TableColumnModel columnModel = header.getColumnModel();
        int viewIndex = columnModel.getColumnIndexAtX(event.getX());
        if(viewIndex >= 0 && viewIndex < columnModel.getColumnCount())
            column = columnModel.getColumn(viewIndex).getModelIndex();
        if(column != -1)
        {
            column = columnToFileInfoType(column);
            if(column!= 0)
            {
                int sortField = getSortField();
                int direction = getSortDirection();
                // Clicking the current sort field flips the direction by negation, for example 1
                // becomes -1 and back; any other field starts at direction 1.
                if(sortField == column)
                    direction *= -1;
                else
                    direction = 1;
                thumbs.sortItems(column, direction);
            }
        }
    }

    @Override
    public final void mouseEntered(MouseEvent event)
    {
    }

    @Override
    public final void mouseExited(MouseEvent event)
    {
    }

    @Override
    public final void mousePressed(MouseEvent event)
    {
        long l = 0L;
    }

    @Override
    public final void mouseReleased(MouseEvent event)
    {
    }

    /**
     * A missing class becomes a NoClassDefFoundError with the original exception as its cause.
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
