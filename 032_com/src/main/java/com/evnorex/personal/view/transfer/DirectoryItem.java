package com.evnorex.personal.view.transfer;

/**
 * A folder that an item lists. The flag tells whether it comes from within the program.
 */
public class DirectoryItem extends TransferItem {
    static final String TYPE = "directory";

    public DirectoryItem(String sourceId, String name, String path, boolean internal) {
        super(TYPE, sourceId, name, path);
    }
}
