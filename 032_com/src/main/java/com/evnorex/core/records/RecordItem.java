package com.evnorex.core.records;

import java.util.Objects;

import com.evnorex.core.data.DataEvent;
import com.evnorex.core.search.SearchIndex;

/**
 * An item of the program's data as it is shown: its key, its name and the item that holds it.
 */
public class RecordItem {
    private final DataEvent id;
    private final String name;
    private final DataEvent parent;

    public RecordItem(DataEvent id, String name) {
        this(id, name, null);
    }

    public RecordItem(DataEvent id, String name, DataEvent parent) {
        this.id = id;
        this.name = name;
        this.parent = parent;
    }

    /** A record found in a search index: the item of the number, under the name. */
    public RecordItem(SearchIndex index, int id, String name) {
        this(new DataEvent(id), name);
    }

    public DataEvent getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The key of the item that holds this one, or null. */
    public DataEvent getParent() {
        return parent;
    }

    /** Records are equal when they have the same key and name. */
    @Override
    public boolean equals(Object other) {
        return other instanceof RecordItem && Objects.equals(((RecordItem) other).id, id)
                && Objects.equals(((RecordItem) other).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    /** The name, as lists show the record. */
    @Override
    public String toString() {
        return name;
    }
}
