package com.evnorex.personal.view.transfer;

/**
 * A file of an item's folder. The flag tells whether it comes from within the program.
 */
public class FileItem extends TransferItem {
    static final String TYPE = "file";

    public FileItem(String sourceId, String name, String path, boolean internal) {
        super(TYPE, sourceId, name, path);
    }
}
