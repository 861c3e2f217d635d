package com.evnorex.common.db;

import java.util.UUID;

/**
 * The catalogue's SQL. Tables: items(brain_id, id, deleted, is_link, name, note); entries(brain_id, id, name,
 * extension, path, size, created, modified, file_type (1 a file under the root, 2 a link to a path),
 * path_type, location, label); entry_links(brain_id, entry_id, owner_id, owner_type: 0 item, 1 link);
 * folders(brain_id, item_id, folder_name); directories(brain_id, id, path); events(brain_id,
 * item_id, id, title, start_time, end_time, kind, repeat_mode).
 */
public final class Queries {
    private static final String ENTRY_COLUMNS = "e.id, e.size, e.name, e.extension, e.path, e.created, e.modified,"
            + " e.file_type, e.path_type, l.entry_id, l.owner_id";

    /** The entries of an item (brain and item as parameters). */
    private static final String ITEM_ENTRIES = "SELECT entry_id FROM entry_links WHERE brain_id = ? AND owner_id = ?"
            + " AND owner_type = 0";

    private Queries() {
    }

    public static String selectFolderName() {
        return "SELECT folder_name FROM folders WHERE brain_id = ? AND item_id = ?";
    }

    /** A name for an item's new folder, unlike any other. */
    public static String newFolderName() {
        return UUID.randomUUID().toString();
    }

    public static String updateFolderName() {
        return "UPDATE folders SET folder_name = ? WHERE brain_id = ? AND item_id = ?";
    }

    /** Counts the items of the number, only those not deleted and only links when asked. */
    public static String countItems(boolean notDeleted, boolean linksOnly) {
        return "SELECT COUNT(*) FROM items WHERE brain_id = ? AND id = ?" + (notDeleted ? " AND deleted = 0" : "")
                + (linksOnly ? " AND is_link = 1" : "");
    }

    public static String selectLinkIdForEntry() {
        return "SELECT owner_id FROM entry_links WHERE brain_id = ? AND entry_id = ? AND owner_type = 1";
    }

    public static String selectItemIdForEntry() {
        return "SELECT owner_id FROM entry_links WHERE brain_id = ? AND entry_id = ? AND owner_type = 0";
    }

    /** The entries of an owner, whichever its type. */
    public static String selectEntriesForItem() {
        return "SELECT " + ENTRY_COLUMNS + " FROM entries e JOIN entry_links l ON l.brain_id = e.brain_id"
                + " AND l.entry_id = e.id WHERE e.brain_id = ? AND l.owner_id = ?";
    }

    /** The entries of an owner of the type. */
    public static String selectEntriesForKey() {
        return selectEntriesForItem() + " AND l.owner_type = ?";
    }

    public static String selectEntriesForOwner() {
        return selectEntriesForKey();
    }

    public static String selectEntry() {
        return "SELECT * FROM entries WHERE brain_id = ? AND id = ?";
    }

    public static String countEntries() {
        return "SELECT COUNT(*) FROM entry_links WHERE brain_id = ? AND owner_id = ? AND owner_type = ?";
    }

    public static String selectEntryName() {
        return "SELECT name FROM entries WHERE brain_id = ? AND id = ?";
    }

    public static String selectEntryLocation() {
        return "SELECT location FROM entries WHERE brain_id = ? AND id = ?";
    }

    public static String selectEntrySize() {
        return "SELECT size FROM entries WHERE brain_id = ? AND id = ?";
    }

    /** Which of the listed entry numbers exist (the list keeps only its digits and commas). */
    public static String selectExistingIds(String idsList) {
        return "SELECT id FROM entries WHERE id IN (" + idsList.replaceAll("[^0-9,]", "") + ")";
    }

    public static String deleteEntryLink() {
        return "DELETE FROM entry_links WHERE brain_id = ? AND entry_id = ? AND owner_id = ?";
    }

    /** The entries whose path lies under the one given. */
    public static String selectEntriesUnderPath() {
        return "SELECT id, path FROM entries WHERE path LIKE CONCAT(?, '%')";
    }

    /** The entries of the path (its caller runs it without parameters, so the path is quoted in). */
    public static String selectEntriesByPath() {
        return "SELECT id FROM entries WHERE path = ?";
    }

    public static String selectEntryIds() {
        return "SELECT entry_id FROM entry_links WHERE brain_id = ? AND owner_id = ?";
    }

    public static String sumEntrySizes() {
        return "SELECT COALESCE(SUM(size), 0) FROM entries";
    }

    public static String selectDirectoryName() {
        return "SELECT path FROM directories WHERE brain_id = ? AND id = ?";
    }

    public static String selectEntryInfo() {
        return "SELECT id, name, extension, created, modified, size, file_type, path, path_type, label FROM entries"
                + " WHERE brain_id = ? AND id = ?";
    }

    public static String selectDirectories() {
        return "SELECT id, path FROM directories";
    }

    public static String selectItems() {
        return "SELECT id, name, note FROM items WHERE brain_id = ? AND deleted = 0 ORDER BY id";
    }

    /** The highest item number of the brain, deleted items included. */
    public static String lastItemId() {
        return "SELECT COALESCE(MAX(id), 0) FROM items WHERE brain_id = ?";
    }

    public static String insertItem() {
        return "INSERT INTO items (brain_id, id, name) VALUES (?, ?, ?)";
    }

    public static String insertFolder() {
        return "INSERT OR REPLACE INTO folders (brain_id, item_id, folder_name) VALUES (?, ?, ?)";
    }

    public static String deleteItem() {
        return "UPDATE items SET deleted = 1 WHERE brain_id = ? AND id = ?";
    }

    public static String updateItemNote() {
        return "UPDATE items SET note = ? WHERE brain_id = ? AND id = ?";
    }

    public static String selectEvents() {
        return "SELECT item_id, id, title, start_time, end_time, kind, repeat_mode FROM events WHERE brain_id = ?"
                + " ORDER BY rowid";
    }

    public static String insertEvent() {
        return "INSERT INTO events (brain_id, item_id, id, title, start_time, end_time, kind, repeat_mode)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    }

    /** Deletes one event of the item with that id and start. */
    public static String deleteEvent() {
        return "DELETE FROM events WHERE rowid = (SELECT rowid FROM events WHERE brain_id = ? AND item_id = ? AND id = ?"
                + " AND start_time = ? LIMIT 1)";
    }

    public static String deleteEvents() {
        return "DELETE FROM events WHERE brain_id = ? AND item_id = ?";
    }

    public static String nextEntryId() {
        return "SELECT COALESCE(MAX(id), 0) + 1 FROM entries WHERE brain_id = ?";
    }

    public static String insertEntry() {
        return "INSERT INTO entries (brain_id, id, name, extension, path, size, created, modified, file_type, label)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    public static String insertEntryLink() {
        return "INSERT INTO entry_links (brain_id, entry_id, owner_id, owner_type) VALUES (?, ?, ?, 0)";
    }

    /** The items' links (entries of file type 2): their items, labels and paths, in the order they were kept. */
    public static String selectLinks() {
        return "SELECT l.owner_id, e.label, e.path FROM entries e JOIN entry_links l ON l.brain_id = e.brain_id"
                + " AND l.entry_id = e.id WHERE e.brain_id = ? AND l.owner_type = 0 AND e.file_type = 2 ORDER BY e.id";
    }

    /** Deletes the item's entries of the file type whose path or label is the one given. */
    public static String deleteItemEntries(String column) {
        return "DELETE FROM entries WHERE brain_id = ? AND file_type = ? AND " + ("label".equals(column) ? "label" : "path")
                + " = ? AND id IN (" + ITEM_ENTRIES + ")";
    }

    /** Drops the links of entries that are gone. */
    public static String deleteOrphanLinks() {
        return "DELETE FROM entry_links WHERE brain_id = ? AND entry_id NOT IN (SELECT id FROM entries WHERE brain_id = ?)";
    }

    /** Moves the item's file (file type 1) of the path: its name, extension, path and label. */
    public static String updateFileEntry() {
        return "UPDATE entries SET name = ?, extension = ?, path = ?, label = ? WHERE brain_id = ? AND file_type = 1"
                + " AND path = ? AND id IN (" + ITEM_ENTRIES + ")";
    }

    /** Relabels the item's link (file type 2) of the label. */
    public static String updateLinkLabel() {
        return "UPDATE entries SET label = ? WHERE brain_id = ? AND file_type = 2 AND label = ? AND id IN ("
                + ITEM_ENTRIES + ")";
    }
}
