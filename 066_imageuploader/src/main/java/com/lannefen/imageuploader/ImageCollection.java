package com.lannefen.imageuploader;

import com.lannefen.imageuploader.propertymanagement.PropertySet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The items of a list or of a folder. Changes are kept until commit; rollback goes back to the
 * items of the last commit (none for a collection that was never committed).
 */
public class ImageCollection {

    /** A persistent collection keeps its items when it is rolled back to an empty commit. */
    public boolean persistent = false;

    private ArrayList<ItemHolder> items = new ArrayList<ItemHolder>();

    private ArrayList<ItemHolder> committed = new ArrayList<ItemHolder>();

    private PropertySet settings;

    private boolean notifyEnabled;

    private int stateValue;

    private int sortField = 0;

    private int sortDirection = 0;

    public void setSettings(PropertySet value) {
        settings = value;
    }

    public void setNotifyEnabled(boolean value) {
        notifyEnabled = value;
    }

    public void setStateValue(int value) {
        stateValue = value;
    }

    /**
     * Adds copies of the items at the index, each with this collection's settings and state.
     * Returns whether any item was added.
     */
    public boolean addItems(ItemHolder[] added, int index, boolean marked, ImageCollection info) {
        if (added == null)
            return false;
        int at = Math.max(0, Math.min(index, items.size()));
        int count = 0;
        for (int i = 0; i < added.length; i++) {
            ItemHolder item = added[i];
            if (item == null)
                continue;
            if (settings != null)
                item.setSettings(settings);
            item.setNotifyEnabled(notifyEnabled);
            item.setStateValue(stateValue);
            item.itemInfo = info;
            if (marked)
                item.setMarked(true);
            items.add(at + count, item);
            count++;
        }
        return count > 0;
    }

    public void commit() {
        committed = new ArrayList<ItemHolder>(items);
    }

    public void rollback() {
        if (persistent && committed.isEmpty())
            return;
        items = new ArrayList<ItemHolder>(committed);
    }

    public int size() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    public int getLength() {
        return items.size();
    }

    public ItemHolder getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public void removeItem(int index) {
        items.remove(index);
    }

    public ItemHolder[] getItems() {
        return items.toArray(new ItemHolder[items.size()]);
    }

    public void setEnabledFlag(boolean value) {
        for (ItemHolder item : items)
            item.setEnabledFlag(value);
    }

    /** Marks or unmarks every item that belongs to the given info (all items for null). */
    public void markItems(boolean marked, boolean notify, ImageCollection info) {
        for (ItemHolder item : items)
            if (info == null || item.itemInfo == info)
                item.setMarkedFlags(marked, notify);
    }

    public void setRangeSelected(int lower, int upper, boolean selected) {
        for (int i = Math.max(0, Math.min(lower, upper)); i <= Math.max(lower, upper) && i < items.size(); i++)
            items.get(i).selected = selected;
    }

    /** Field 1 sorts by name, 2 by size, 3 by type, 4 by date; direction 1 is descending. */
    public void sortItems(final int field, final int direction) {
        sortField = field;
        sortDirection = direction;
        Comparator<ItemHolder> order;
        switch (field) {
            case 2:
                order = Comparator.comparingLong(ItemHolder::getLength);
                break;
            case 3:
                order = Comparator.comparing(ItemHolder::getTypeDescription, String.CASE_INSENSITIVE_ORDER);
                break;
            case 4:
                order = Comparator.comparingLong(ItemHolder::getModifiedTime);
                break;
            default:
                order = Comparator.comparing(ItemHolder::getFileName, String.CASE_INSENSITIVE_ORDER);
        }
        Collections.sort(items, direction == 1 ? order.reversed() : order);
    }

    public int getSortField() {
        return sortField;
    }

    public int getSortDirection() {
        return sortDirection;
    }
}
