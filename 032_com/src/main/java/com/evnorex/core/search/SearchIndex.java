package com.evnorex.core.search;

import java.util.Vector;

import com.evnorex.core.records.RecordItem;

/**
 * The records that a search field looks through, kept in the order of their names (ignoring case).
 */
public class SearchIndex {
    private final Vector<RecordItem> records = new Vector<>();

    /** Adds the record in its place by name. */
    public synchronized void add(RecordItem record) {
        int index = 0;
        while (index < records.size()
                && records.get(index).getName().compareToIgnoreCase(record.getName()) <= 0) {
            index++;
        }
        records.insertElementAt(record, index);
    }

    /** A copy of the records, in order. */
    public synchronized Vector<RecordItem> getRecords() {
        return new Vector<>(records);
    }

    /** The first record of the name, ignoring case, or null. */
    public synchronized RecordItem findByName(String name) {
        for (RecordItem record : records) {
            if (record.getName().equalsIgnoreCase(name.trim())) {
                return record;
            }
        }
        return null;
    }
}
