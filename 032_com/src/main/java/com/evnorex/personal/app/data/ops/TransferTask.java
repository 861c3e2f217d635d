package com.evnorex.personal.app.data.ops;

import com.evnorex.common.db.DatabaseAccess;
import com.evnorex.core.data.DataEvent;

/**
 * A catalogue entry of a folder to be copied to a path.
 */
public class TransferTask {
    final DataEvent folder;
    final int entryId;
    final String targetPath;
    final DatabaseAccess session;

    public TransferTask(DataEvent folder, int entryId, String targetPath, DatabaseAccess session) {
        this.folder = folder;
        this.entryId = entryId;
        this.targetPath = targetPath;
        this.session = session;
    }
}
