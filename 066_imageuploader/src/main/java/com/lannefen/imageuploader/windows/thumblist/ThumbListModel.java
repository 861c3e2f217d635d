package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.ImageCollection;

import javax.swing.AbstractListModel;

/** The items of a thumbnail list, read from its image collection. */
public class ThumbListModel extends AbstractListModel {
    static final long serialVersionUID = 1L;

    private final ImageCollection items;

    public ThumbListModel(ImageCollection items) {
        this.items = items;
    }

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int index) {
        return items.getItem(index);
    }

    /** The cells from first to last show changed data. */
    public void refreshCell(int first, int last) {
        fireContentsChanged(this, first, last);
    }

    /** The cells from first to last changed size: the list lays them out again. */
    public void invalidateCell(int first, int last) {
        fireIntervalRemoved(this, first, last);
        fireIntervalAdded(this, first, last);
    }

    public void repaintCell(int first, int last) {
        fireContentsChanged(this, first, last);
    }
}
