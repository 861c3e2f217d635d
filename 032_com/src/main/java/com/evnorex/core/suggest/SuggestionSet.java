/*
 * Collects suggestions in arrival order, dropping any whose number is already held, so the first
 * name seen for a number wins.
 */
package com.evnorex.core.suggest;

import java.util.ArrayList;
import java.util.List;

import com.evnorex.core.records.RecordItem;

/**
 * Suggestions, each record once (by number), in the order they came.
 */
public class SuggestionSet {
    private final List<SuggestionEntry> entries = new ArrayList<>();

    public int size() {
        return entries.size();
    }

    public SuggestionEntry get(int index) {
        return entries.get(index);
    }

    public void addEntry(SuggestionEntry entry) {
        // Linear scan, so each add costs the set's size; a duplicate number returns early, leaving
        // the held entry.
        for (SuggestionEntry held : entries) {
            if (held.getId() == entry.getId()) {
                return;
            }
        }
        entries.add(entry);
    }

    public void addRecord(RecordItem record) {
        addEntry(new SuggestionEntry(record.getId().getId(), record.getName()));
    }
}
