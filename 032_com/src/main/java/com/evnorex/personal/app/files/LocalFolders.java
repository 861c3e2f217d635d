package com.evnorex.personal.app.files;

import java.io.File;

import com.evnorex.common.model.EntryKeys;
import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.core.AppContext;

/**
 * The local folders that folder keys stand for: folders/NUMBER in the program's data folder.
 */
public final class LocalFolders {
    private LocalFolders() {
    }

    public static String pathOf(DataEvent folderKey) {
        return AppContext.getDataPath() + File.separator + "folders" + File.separator + EntryKeys.getId(folderKey);
    }
}
