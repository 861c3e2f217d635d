package com.evnorex.personal.view.list;

import com.evnorex.core.records.RecordItem;

/**
 * A row of an item list: an item, shown by its name; a row without item is a heading.
 */
public class ListItem2 {
    private final RecordItem record;
    private final String text;

    public ListItem2(RecordItem record) {
        this.record = record;
        this.text = record.getName();
    }

    public RecordItem getRecord() {
        return record;
    }

    @Override
    public String toString() {
        return text;
    }
}
