package com.evnorex.personal.view.tagging;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.view.model.Entry;

/**
 * The tags of a data store as a tag panel shows them, read again on refresh.
 */
public class EntryCollection {
    private final DataManager store;
    private List<Entry> entries = new ArrayList<>();

    public EntryCollection(DataManager store) {
        this.store = store;
        refresh();
    }

    public void refresh() {
        entries = store.getEntries();
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /** The tag of that name, ignoring case, or null. */
    public Entry findEntry(String name) {
        for (Entry entry : entries) {
            if (entry.getName().equalsIgnoreCase(name)) {
                return entry;
            }
        }
        return null;
    }

    public boolean isNameTaken(String name) {
        return findEntry(name) != null;
    }

    /** The colours that the tags have, each once. */
    public Set<Integer> getColors() {
        Set<Integer> colors = new LinkedHashSet<>();
        for (Entry entry : entries) {
            if (entry.getColor() != null) {
                colors.add(entry.getColor());
            }
        }
        return colors;
    }
}
