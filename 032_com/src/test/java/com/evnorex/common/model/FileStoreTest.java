/*
 * Seeds a temporary local database with one item, its folder, one file entry and the row linking
 * that file to the item. Then it checks that FileStore answers counts, names, sizes, the owner
 * key, the folder path and the label from those rows alone.
 */
package com.evnorex.common.model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.evnorex.common.db.DatabaseAccess;
import com.evnorex.core.data.DataEvent;

class FileStoreTest {
    @Test
    void theCatalogueAnswersForAnItemsFilesFromItsDatabase(@TempDir Path data) throws Exception {
        DatabaseAccess db = DatabaseAccess.openLocal(data.toFile());
        // Each row holds the SQL first and its bound values after it; every row uses brain id 1,
        // item 5 and entry 7.
        Object[][] rows = {
            {"INSERT INTO items (brain_id, id) VALUES (?, ?)", 1, 5},
            {"INSERT INTO folders (brain_id, item_id, folder_name) VALUES (?, ?, ?)", 1, 5, "f5"},
            {"INSERT INTO entries (brain_id, id, name, extension, path, size, file_type, label) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                1, 7, "report", "pdf", "f5/report.pdf", 1200L, 1, "Report"},
            {"INSERT INTO entry_links (brain_id, entry_id, owner_id, owner_type) VALUES (?, ?, ?, ?)", 1, 7, 5, 0}};
        for (Object[] row : rows) {
            // Drops the SQL at index 0 so values holds only the parameters, e.g. the folder row
            // gives {1, 5, "f5"}.
            Object[] values = new Object[row.length - 1];
            System.arraycopy(row, 1, values, 0, values.length);
            // update returns the number of rows changed; each insert must add exactly one row or
            // the later checks have nothing to find.
            assertEquals(1, db.update((String) row[0], values));
        }
        FileStore store = new FileStore(new AppState(db));
        DataEvent item = EntryKeys.itemKey(5);

        assertEquals(1, store.countFiles(item));
        // Item 6 has no link rows, so it counts 0 files here and has no path further on.
        assertEquals(0, store.countFiles(EntryKeys.itemKey(6)));
        assertEquals("report", store.getName(7));
        assertEquals(1200L, store.getSize(7));
        assertEquals(1200L, store.getTotalSize());
        assertEquals(item, store.getKeyById(7));
        // The path is the data folder's "files" subfolder joined with folder_name, so "f5" gives
        // data/files/f5.
        assertEquals(new File(data.toFile(), "files" + File.separator + "f5").getPath(), store.getPathFor(item));
        assertNull(store.getPathFor(EntryKeys.itemKey(6)));
        assertEquals("Report", store.getFileInfo(7).label);
    }
}
