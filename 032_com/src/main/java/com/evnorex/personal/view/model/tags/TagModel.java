/*
 * Builds an EntryCollection from the data store that DataManager gives for the window, and answers
 * the panel's count and index lookups from that collection's current list. Callers see new tags
 * only after the collection is refreshed.
 */
package com.evnorex.personal.view.model.tags;

import javax.swing.JPanel;

import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.model.Entry;
import com.evnorex.personal.view.tagging.EntryCollection;

/**
 * The tag panel of a main window: the tags of its data store.
 */
public class TagModel extends JPanel {
    private final MainWindow mainWindow;
    public final EntryCollection collection;

    public TagModel(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
        // The collection reads the store's tags once, here; later tags appear only after
        // collection.refresh() replaces its list.
        collection = new EntryCollection(DataManager.forWindow(mainWindow));
    }

    public MainWindow getMainWindow() {
        return mainWindow;
    }

    public EntryCollection getEntries() {
        return collection;
    }

    /**
     * Each call reads the collection's current list, so a count taken before a refresh may not
     * match that list after it.
     */
    public int getEntryCount() {
        return collection.getEntries().size();
    }

    /**
     * An index outside 0 to count minus one makes List.get throw IndexOutOfBoundsException.
     */
    public Entry getEntry(int index) {
        return collection.getEntries().get(index);
    }
}
