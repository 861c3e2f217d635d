package com.evnorex.personal.data.store;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import com.evnorex.core.data.DataEvent;
import com.evnorex.core.records.RecordItem;
import com.evnorex.personal.calendar.Event;
import com.evnorex.personal.calendarui.CalendarEvent;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.model.Entry;
import com.evnorex.personal.view.MainWindow;

/**
 * The data store of a main window: its folder, the settings file in it, the program's items
 * with the calendar events of each, and the tags. The items, events and tags are one set per program, whichever
 * window's store is asked.
 */
public class DataManager {
    private static final Map<DataEvent, String> names = new HashMap<>();
    private static final Map<DataEvent, List<CalendarEvent>> events = new HashMap<>();

    private static final List<Entry> entries = new ArrayList<>();

    private final MainWindow owner;

    public DataManager(MainWindow owner) {
        this.owner = owner;
    }

    /** The data store of a main window. */
    public static DataManager forWindow(MainWindow window) {
        return new DataManager(window);
    }

    public String getRootPath() {
        return AppContext.getDataPath();
    }

    public String getSettingsPath() {
        return getRootPath() + File.separator + "settings.css";
    }

    /** A line about the store for the preferences' info pane. */
    public String getInfoText() {
        return new File(getRootPath()).getAbsolutePath();
    }

    /** Adds an item under the name and gives its key. */
    public synchronized DataEvent addItem(String name) {
        DataEvent item = new DataEvent(names.size() + 1);
        names.put(item, name);
        events.put(item, new ArrayList<>());
        return item;
    }

    /** The tags, in the order they were added. */
    public synchronized List<Entry> getEntries() {
        return new ArrayList<>(entries);
    }

    /** Adds a tag and gives it. */
    public synchronized Entry addEntry(String name, Integer color) {
        Entry entry = new Entry(entries.size() + 1, name, color, true);
        entries.add(entry);
        return entry;
    }

    /** Renames, recolours and checks or unchecks the tag with the id. */
    public synchronized void update(Integer id, String name, Integer color, Boolean checked) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getId() == id) {
                entries.set(i, new Entry(id, name, color, checked));
            }
        }
    }

    /** Whether the item takes no new events: no item, or one that the store doesn't hold. */
    public static synchronized boolean isReadOnly(DataEvent item) {
        return item == null || !names.containsKey(item);
    }

    /** The item as it is shown: its key and name. */
    public synchronized RecordItem getRecord(DataEvent item, boolean showPast, boolean showRepeated) {
        return new RecordItem(item, names.get(item));
    }

    public synchronized void addEvent(DataEvent item, CalendarEvent event) {
        events.get(item).add(event);
    }

    public synchronized void removeEvent(DataEvent item, CalendarEvent event) {
        events.get(item).remove(event);
    }

    /** The item's events, in the order they were added. */
    public synchronized Vector<CalendarEvent> getEvents(DataEvent item) {
        return new Vector<>(events.getOrDefault(item, List.of()));
    }

    public List<Event> getEventsFor(DataEvent item) {
        return new ArrayList<>(getEvents(item));
    }
}
