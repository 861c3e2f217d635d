package com.evnorex.common.db;

import java.util.UUID;

/**
 * The catalogue's SQL. Tables: items(brain_id, id, deleted, is_link); entries(brain_id, id, name,
 * extension, path, size, created, modified, file_type, path_type, location, label);
 * entry_links(brain_id, entry_id, owner_id, owner_type: 0 item, 1 link);
 * folders(brain_id, item_id, folder_name); directories(brain_id, id, path).
 */
public final class Queries {
    private static final String ENTRY_COLUMNS = "e.id, e.size, e.name, e.extension, e.path, e.created, e.modified,"
            + " e.file_type, e.path_type, l.entry_id, l.owner_id";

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
}
