package com.evnorex.personal.model.data;

import com.evnorex.core.data.DataEvent;

/**
 * Hears of changes to the items of a data store: the item, the kind of change (type), the
 * change (res: 1 added, 3 deleted), its scope (qualifier: 1 an item), the item's number, and
 * who made it.
 */
public interface DataListener {
    void onDataChanged(DataEvent item, int type, int res, int qualifier, long id, int modifier, int userId);

    /** Whether the listener holds changes not yet saved. */
    boolean isModified();
}
