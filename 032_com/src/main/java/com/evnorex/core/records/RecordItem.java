package com.evnorex.core.records;

import com.evnorex.core.data.DataEvent;

/**
 * An item of the program's data as it is shown: its key and its name.
 */
public class RecordItem {
    private final DataEvent id;
    private final String name;

    public RecordItem(DataEvent id, String name) {
        this.id = id;
        this.name = name;
    }

    public DataEvent getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
