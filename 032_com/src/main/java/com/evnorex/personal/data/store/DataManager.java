package com.evnorex.personal.data.store;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.common.db.ColumnQuery;
import com.evnorex.common.db.DatabaseAccess;
import com.evnorex.common.db.Queries;
import com.evnorex.core.data.DataEvent;
import com.evnorex.core.records.RecordItem;
import com.evnorex.personal.calendar.Event;
import com.evnorex.personal.calendarui.CalendarEvent;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.data.settings.ProfileStore;
import com.evnorex.personal.model.data.DataListener;
import com.evnorex.personal.view.model.Entry;
import com.evnorex.personal.view.MainWindow;

/**
 * The data store of a main window: its folder, the settings file in it, the program's items
 * with the calendar events, note, links and files of each, and the tags. The items, events and tags are one set
 * per program, whichever window's store is asked. Items, events, notes, links and the files' catalogue are kept
 * in the data folder's catalogue (catalogue.db) and read back when the store first works in that folder; the tags
 * and when items were opened are kept while the program runs.
 */
public class DataManager {
    private static final Logger log = LoggerFactory.getLogger(DataManager.class);
    private static final Map<DataEvent, String> names = new HashMap<>();
    private static final Map<DataEvent, List<CalendarEvent>> events = new HashMap<>();

    private static final List<Entry> entries = new ArrayList<>();
    /** The ids of each item's tags. */
    private static final Map<DataEvent, Set<Integer>> tags = new HashMap<>();
    /** When each item was opened. */
    private static final Map<DataEvent, List<Date>> accesses = new HashMap<>();
    private static final List<DataListener> listeners = new ArrayList<>();
    /** The links that each item keeps: their names and paths. */
    private static final Map<DataEvent, Map<String, String>> links = new HashMap<>();
    private static final Map<DataEvent, String> notes = new HashMap<>();
    /** The data folder that the held items were read from, and its catalogue (null when it can't be opened). */
    private static String loadedFolder;
    private static DatabaseAccess catalogue;
    /** The highest item number given in the data folder, deleted items' too: a new item takes the next. */
    private static int lastItemId;

    /** The store of the window; all windows share the data folder's one. */
    public DataManager(MainWindow owner) {
    }

    /** The data store of a main window. */
    public static DataManager forWindow(MainWindow window) {
        return new DataManager(window);
    }

    public static DataManager getInstance(MainWindow window) {
        return forWindow(window);
    }

    /** The data store that holds the item: the one of the open main window. */
    public static DataManager forRecord(RecordItem record) {
        return MainWindow.getModel();
    }

    public synchronized void addListener(DataListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(DataListener listener) {
        listeners.remove(listener);
    }

    public String getRootPath() {
        return AppContext.getDataPath();
    }

    /** Writes the user's profile to profile.properties in the data folder. */
    public void save(ProfileStore profile) {
        Properties values = new Properties();
        values.setProperty("lastEditorPath", profile.lastEditorPath);
        File file = new File(getRootPath(), "profile.properties");
        file.getParentFile().mkdirs();
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            values.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getSettingsPath() {
        return getRootPath() + File.separator + "settings.css";
    }

    /** A line about the store for the preferences' info pane. */
    public String getInfoText() {
        return new File(getRootPath()).getAbsolutePath();
    }

    /**
     * The catalogue of the data folder. When the folder is another than the one the held items came from,
     * the items, their events, notes and links are read from its catalogue in their place.
     */
    private static synchronized DatabaseAccess catalogue() {
        String folder = AppContext.getDataPath();
        if (folder.equals(loadedFolder)) {
            return catalogue;
        }
        loadedFolder = folder;
        for (Map<?, ?> held : List.of(names, events, tags, accesses, links, notes)) {
            held.clear();
        }
        entries.clear();
        lastItemId = 0;
        try {
            if (catalogue != null) {
                catalogue.getConnection().close();
            }
            catalogue = DatabaseAccess.openLocal(new File(folder));
        } catch (SQLException | IOException e) {
            log.error(folder, e);
            catalogue = null;
            return null;
        }
        int brain = catalogue.getBrainId();
        lastItemId = catalogue.queryInt(Queries.lastItemId(), brain);
        ColumnQuery items = new ColumnQuery("id", "name", "note");
        catalogue.runQuery(Queries.selectItems(), new int[] {brain}, items);
        for (ColumnQuery.QueryResult row : items.getResults()) {
            DataEvent item = new DataEvent(row.getInt(0));
            names.put(item, row.getString(1));
            events.put(item, new ArrayList<>());
            if (row.getString(2) != null) {
                notes.put(item, row.getString(2));
            }
        }
        ColumnQuery held = new ColumnQuery("owner_id", "label", "path");
        catalogue.runQuery(Queries.selectLinks(), new int[] {brain}, held);
        for (ColumnQuery.QueryResult link : held.getResults()) {
            DataEvent item = new DataEvent(link.getInt(0));
            if (names.containsKey(item)) {
                links.computeIfAbsent(item, key -> new LinkedHashMap<>()).put(link.getString(1), link.getString(2));
            }
        }
        ColumnQuery kept = new ColumnQuery("item_id", "id", "title", "start_time", "end_time", "kind", "repeat_mode");
        catalogue.runQuery(Queries.selectEvents(), new int[] {brain}, kept);
        for (ColumnQuery.QueryResult row : kept.getResults()) {
            List<CalendarEvent> list = events.get(new DataEvent(row.getInt(0)));
            if (list != null) {
                list.add(new CalendarEvent(row.getString(1), row.getString(2), new Date(row.getLong(3)),
                        new Date(row.getLong(4)), row.getInt(5), row.getInt(6)));
            }
        }
        return catalogue;
    }

    /** Writes a change to the catalogue, when there is one. */
    private static void write(String sql, Object... values) {
        DatabaseAccess db = catalogue();
        if (db != null) {
            db.update(sql, values);
        }
    }

    /** Adds an item under the name and gives its key; it is kept in the catalogue with its files' folder. */
    public synchronized DataEvent addItem(String name) {
        DataEvent item = newItem(name);
        write(Queries.insertItem(), catalogueId(), item.getId(), name);
        write(Queries.insertFolder(), catalogueId(), item.getId(), item.toString());
        return item;
    }

    /** The first held item of the name, added when there is none. */
    public synchronized DataEvent itemNamed(String name) {
        for (DataEvent item : getItems()) {
            if (name.equals(names.get(item)) && !contains(item)) {
                return item;
            }
        }
        return addItem(name);
    }

    private DataEvent newItem(String name) {
        catalogue();
        DataEvent item = new DataEvent(++lastItemId);
        names.put(item, name);
        events.put(item, new ArrayList<>());
        return item;
    }

    /** The items, in the order they were added. */
    public synchronized List<DataEvent> getItems() {
        catalogue();
        List<DataEvent> items = new ArrayList<>(names.keySet());
        items.sort((a, b) -> Integer.compare(a.getId(), b.getId()));
        return items;
    }

    /** The held item of the number (as text), or null. */
    public static synchronized DataEvent findData(String id) {
        catalogue();
        try {
            DataEvent item = new DataEvent(Integer.parseInt(id.trim()));
            return names.containsKey(item) ? item : null;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** Whether the store holds the item. */
    public synchronized boolean isTracked(DataEvent item) {
        catalogue();
        return names.containsKey(item);
    }

    /** Deletes the item with its events and tags and tells the listeners (change 3, deleted). */
    public void deleteItem(DataEvent item, boolean keepEvents) {
        synchronized (this) {
            names.remove(item);
            if (!keepEvents) {
                events.remove(item);
            }
            tags.remove(item);
            accesses.remove(item);
            links.remove(item);
            notes.remove(item);
        }
        write(Queries.deleteItem(), catalogueId(), item.getId());
        if (!keepEvents) {
            write(Queries.deleteEvents(), catalogueId(), item.getId());
        }
        fire(item, 3);
    }

    /** Notes that the item was opened now. */
    public synchronized void touch(DataEvent item) {
        accesses.computeIfAbsent(item, key -> new ArrayList<>()).add(new Date());
    }

    /** How often the item was opened since the date, at most 100. */
    public synchronized int getActivity(DataEvent item, Date since) {
        int count = 0;
        for (Date date : accesses.getOrDefault(item, List.of())) {
            if (!date.before(since)) {
                count++;
            }
        }
        return Math.min(count, 100);
    }

    /** When the item was last opened, or null. */
    public synchronized Date getLastAccess(DataEvent item) {
        List<Date> dates = accesses.getOrDefault(item, List.of());
        return dates.isEmpty() ? null : dates.get(dates.size() - 1);
    }

    /** The item's note, or null. */
    public synchronized String getNote(DataEvent item) {
        catalogue();
        return notes.get(item);
    }

    /** Keeps the text as the item's note. */
    public synchronized void setNote(DataEvent item, String text) {
        catalogue();
        notes.put(item, text);
        write(Queries.updateItemNote(), text, catalogueId(), item.getId());
    }

    /** The colour of the item's first tag that has one, or null. */
    public synchronized Integer getColor(DataEvent item) {
        for (Integer id : tags.getOrDefault(item, Set.of())) {
            for (Entry entry : entries) {
                if (entry.getId() == id && entry.getColor() != null) {
                    return entry.getColor();
                }
            }
        }
        return null;
    }

    /** The item's tags. */
    public synchronized Vector<Entry> getTags(DataEvent item) {
        Vector<Entry> held = new Vector<>();
        for (Entry entry : entries) {
            if (tags.getOrDefault(item, Set.of()).contains(entry.getId())) {
                held.add(entry);
            }
        }
        return held;
    }

    /** The tags, in the order they were added. */
    public synchronized List<Entry> getEntries() {
        return new ArrayList<>(entries);
    }

    /** Adds a tag and gives it. A tag is an item too: it takes the number of its item. */
    public synchronized Entry addEntry(String name, Integer color) {
        Entry entry = new Entry(newItem(name).getId(), name, color, true);
        entries.add(entry);
        return entry;
    }

    /** The name that a new tag of the text gets: the text with its runs of blanks made one space. */
    public String buildName(String text) {
        return text.trim().replaceAll("\\s+", " ");
    }

    /** The tag of that name, added when there is none. */
    public synchronized Entry lookupEntry(String name) {
        for (Entry entry : entries) {
            if (entry.getName().equals(name)) {
                return entry;
            }
        }
        return addEntry(name, null);
    }

    /** Whether the item is a tag, which takes no tags. */
    public synchronized boolean contains(DataEvent item) {
        for (Entry entry : entries) {
            if (entry.getId() == item.getId()) {
                return true;
            }
        }
        return false;
    }

    /** Tags the item. */
    public synchronized void add(Entry entry, DataEvent item) {
        tags.computeIfAbsent(item, key -> new TreeSet<>()).add(entry.getId());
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
        catalogue();
        return item == null || !names.containsKey(item);
    }

    /** Whether the item can't be changed: as a read-only item. */
    public static boolean isLocked(DataEvent item) {
        return isReadOnly(item);
    }

    /** The item as it is shown: its key and name, under the first item, which holds all (and itself). */
    public synchronized RecordItem getRecord(DataEvent item, boolean showPast, boolean showRepeated) {
        catalogue();
        return new RecordItem(item, names.get(item), names.isEmpty() ? null : getItems().get(0));
    }

    /** The folder of the item's files: files/NUMBER in the data folder. */
    public String pathOf(DataEvent item) {
        return getRootPath() + File.separator + "files" + File.separator + item;
    }

    /** The catalogue database of the data folder; null when it can't be opened. */
    public DatabaseAccess getConnection() {
        return catalogue();
    }

    /** The item's links, name to path, in the order they were kept. */
    public synchronized Map<String, String> getLinks(DataEvent item) {
        catalogue();
        return new LinkedHashMap<>(links.getOrDefault(item, Map.of()));
    }

    /** Puts the file into the item's folder (moved, or copied); an existing one of its name is replaced only when asked. */
    public boolean importFile(DataEvent item, File file, boolean move, boolean replace) {
        File target = new File(pathOf(item), file.getName());
        if (!file.isFile() || (target.exists() && !replace)) {
            return false;
        }
        try {
            target.getParentFile().mkdirs();
            if (move) {
                Files.move(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            return false;
        }
        String path = relativePath(target);
        deleteEntries(item, "path", 1, path);
        addEntry(item, target, path, 1, file.getName());
        notifyChanged(item);
        return true;
    }

    /** The path of a file under the files folder, as the catalogue keeps it. */
    private String relativePath(File file) {
        return new File(getRootPath(), "files").getAbsoluteFile().toPath().relativize(file.getAbsoluteFile().toPath())
                .toString();
    }

    /** The file name's name and extension, as the catalogue keeps them. */
    private static String[] nameParts(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? new String[] {fileName.substring(0, dot), fileName.substring(dot + 1)} : new String[] {fileName, ""};
    }

    private static int catalogueId() {
        DatabaseAccess db = catalogue();
        return db == null ? 1 : db.getBrainId();
    }

    /** Catalogues the file (type 1, under the files folder) or link (type 2) of the item under its path and label. */
    private static void addEntry(DataEvent item, File file, String path, int fileType, String label) {
        DatabaseAccess db = catalogue();
        if (db == null) {
            return;
        }
        int id = db.queryInt(Queries.nextEntryId(), db.getBrainId());
        String[] name = nameParts(file.getName());
        write(Queries.insertEntry(), db.getBrainId(), id, name[0], name[1], path, file.length(),
                new Timestamp(System.currentTimeMillis()), new Timestamp(file.lastModified()), fileType, label);
        write(Queries.insertEntryLink(), db.getBrainId(), id, item.getId());
    }

    /** Deletes the item's entries of the file type whose path or label (the column) is the value, then their links. */
    private static void deleteEntries(DataEvent item, String column, int fileType, String value) {
        write(Queries.deleteItemEntries(column), catalogueId(), fileType, value, catalogueId(), item.getId());
        write(Queries.deleteOrphanLinks(), catalogueId(), catalogueId());
    }

    /** Keeps a link to the path under the name; an existing one of the name is replaced only when asked. */
    public void importLink(DataEvent item, String path, String name, boolean replace) {
        synchronized (this) {
            Map<String, String> held = links.computeIfAbsent(item, key -> new LinkedHashMap<>());
            if (held.containsKey(name) && !replace) {
                return;
            }
            held.put(name, path);
        }
        deleteEntries(item, "label", 2, name);
        addEntry(item, new File(path), path, 2, name);
        notifyChanged(item);
    }

    /** Forgets the item's links to the path and deletes the file of the path in the item's folder. */
    public void removeSource(DataEvent item, String path) {
        synchronized (this) {
            links.getOrDefault(item, new HashMap<>()).values().removeIf(path::equals);
        }
        deleteEntries(item, "path", 2, path);
        File file = new File(path);
        if (file.getAbsoluteFile().getParentFile().equals(new File(pathOf(item)).getAbsoluteFile())) {
            file.delete();
            deleteEntries(item, "path", 1, relativePath(file));
        }
        notifyChanged(item);
    }

    /** Moves a file of the item. */
    public boolean move(DataEvent item, File from, File to) {
        if (to.exists() || !from.renameTo(to)) {
            return false;
        }
        String[] name = nameParts(to.getName());
        write(Queries.updateFileEntry(), name[0], name[1], relativePath(to), to.getName(), catalogueId(), relativePath(from),
                catalogueId(), item.getId());
        notifyChanged(item);
        return true;
    }

    /** Renames a file of the item. */
    public boolean rename(DataEvent item, File from, File to) {
        return move(item, from, to);
    }

    public boolean renameFile(DataEvent item, String newName, String oldName) {
        return renameLink(item, oldName, newName);
    }

    public boolean renameDirectory(DataEvent item, String oldName, String newName) {
        return renameLink(item, oldName, newName);
    }

    /** Gives the item's link of the old name the new one, unless another link has it. */
    private boolean renameLink(DataEvent item, String oldName, String newName) {
        synchronized (this) {
            Map<String, String> held = links.get(item);
            if (held == null || !held.containsKey(oldName) || held.containsKey(newName)) {
                return false;
            }
            Map<String, String> renamed = new LinkedHashMap<>();
            held.forEach((name, path) -> renamed.put(name.equals(oldName) ? newName : name, path));
            links.put(item, renamed);
        }
        write(Queries.updateLinkLabel(), newName, catalogueId(), oldName, catalogueId(), item.getId());
        notifyChanged(item);
        return true;
    }

    /** Tells the listeners that the item changed (change 2), when it did. */
    public void markChanged(DataEvent item, boolean changed) {
        if (changed) {
            fire(item, 2);
        }
    }

    public void notifyChanged(DataEvent item) {
        markChanged(item, true);
    }

    /** Tells the listeners to read the item again (change 6); the store reads its files on each ask. */
    public void reload(DataEvent item) {
        fire(item, 6);
    }

    /** Tells the listeners to read what lies under the item again (change 7). */
    public void reloadChildren(DataEvent item) {
        fire(item, 7);
    }

    private void fire(DataEvent item, int change) {
        List<DataListener> told;
        synchronized (this) {
            told = new ArrayList<>(listeners);
        }
        for (DataListener listener : told) {
            listener.onDataChanged(item, 0, change, 1, item.getId(), 0, 0);
        }
    }

    public synchronized void addEvent(DataEvent item, CalendarEvent event) {
        catalogue();
        events.get(item).add(event);
        write(Queries.insertEvent(), catalogueId(), item.getId(), event.getId(), event.getTitle(), event.getStart().getTime(),
                event.getEnd().getTime(), event.getKind(), event.getRepeatMode());
    }

    public synchronized void removeEvent(DataEvent item, CalendarEvent event) {
        catalogue();
        events.get(item).remove(event);
        write(Queries.deleteEvent(), catalogueId(), item.getId(), event.getId(), event.getStart().getTime());
    }

    /** The item's events, in the order they were added. */
    public synchronized Vector<CalendarEvent> getEvents(DataEvent item) {
        catalogue();
        return new Vector<>(events.getOrDefault(item, List.of()));
    }

    public List<Event> getEventsFor(DataEvent item) {
        return new ArrayList<>(getEvents(item));
    }
}
