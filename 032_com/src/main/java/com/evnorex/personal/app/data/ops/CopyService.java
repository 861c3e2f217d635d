package com.evnorex.personal.app.data.ops;

import java.io.File;
import java.io.IOException;

import com.evnorex.common.db.DatabaseAccess;
import com.evnorex.common.model.FileStore;

/**
 * Copies the files of a catalogue's entries.
 */
public final class CopyService {
    private final DatabaseAccess database;

    private CopyService(DatabaseAccess database) {
        this.database = database;
    }

    public static CopyService forConnection(DatabaseAccess database) {
        return new CopyService(database);
    }

    /** Copies the task's entry to its path (into it, when it is a folder); false when the entry has no file. */
    public boolean submit(TransferTask task) throws IOException {
        File source = new FileStore(database).getStoredFile(task.entryId);
        if (source == null || !source.isFile()) {
            return false;
        }
        File target = new File(task.targetPath);
        if (target.isDirectory()) {
            target = new File(target, source.getName());
        }
        FileOperations.getInstance().record(target, source);
        org.apache.commons.d.k.G(source, target);
        return true;
    }
}
