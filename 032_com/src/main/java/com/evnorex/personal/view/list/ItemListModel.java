/*
 * Makes one ListItem2 row from each launcher's record, in the launchers' order. Rows can only be
 * removed afterwards, and each removal is reported to the list's listeners with its index.
 */
package com.evnorex.personal.view.list;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

import com.evnorex.core.data.DataEvent;
import com.evnorex.core.records.RecordItem;
import com.evnorex.personal.view.action.ActionLauncher;

/**
 * The rows of an item list: one for each item that a launcher opens.
 */
public class ItemListModel extends AbstractListModel<ListItem2> {
    private final List<ListItem2> items = new ArrayList<>();

    public ItemListModel(ActionLauncher[] launchers) {
        for (ActionLauncher launcher : launchers) {
            items.add(new ListItem2(launcher.getRecord()));
        }
    }

    public int getSize() {
        return items.size();
    }

    public ListItem2 getElementAt(int index) {
        return items.get(index);
    }

    public void removeItem(RecordItem record) {
        // Matches on the record's id, so every row with that id is removed, not only the row for
        // this record.
        removeItem(record.getId());
    }

    /** Removes the rows of the item. */
    public void removeItem(DataEvent item) {
        // Going from the end keeps the indices of rows not yet checked valid after a removal. Each
        // event carries the row's position at the moment it is removed, and each duplicate fires
        // its own event.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getRecord().getId().equals(item)) {
                items.remove(i);
                fireIntervalRemoved(this, i, i);
            }
        }
    }
}
