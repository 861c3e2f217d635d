package com.evnorex.common.model;

import com.evnorex.core.data.DataEvent;

/**
 * The keys of the catalogue's owners of files. A key's number holds its kind above bit 24 and
 * the owner's number below: an item (0), a link (1), a local folder (2), a virtual item (3), a
 * directory (4), or an item that stands for a link (5). Items, folders, virtual and linked items
 * are item keys (key type 0); links are key type 1.
 */
public final class EntryKeys {
    static final int ITEM = 0;
    static final int LINK = 1;
    static final int FOLDER = 2;
    static final int VIRTUAL = 3;
    static final int DIRECTORY = 4;
    static final int LINKED = 5;
    private static final int SHIFT = 24;
    private static final int MASK = (1 << SHIFT) - 1;

    private EntryKeys() {
    }

    static DataEvent key(int kind, int id) {
        return new DataEvent((kind << SHIFT) | (id & MASK));
    }

    private static int kind(DataEvent key) {
        return key.getId() >>> SHIFT;
    }

    /** The owner's number. */
    public static int getId(DataEvent key) {
        return key.getId() & MASK;
    }

    public static DataEvent itemKey(int id) {
        return key(ITEM, id);
    }

    public static DataEvent linkKey(int id) {
        return key(LINK, id);
    }

    public static boolean isItemKey(DataEvent key) {
        int kind = kind(key);
        return kind == ITEM || kind == FOLDER || kind == VIRTUAL || kind == LINKED;
    }

    public static boolean isLinkKey(DataEvent key) {
        return kind(key) == LINK;
    }

    public static boolean isFolderKey(DataEvent key) {
        return kind(key) == FOLDER;
    }

    public static boolean isVirtualKey(DataEvent key) {
        return kind(key) == VIRTUAL;
    }

    public static boolean isLinkedKey(DataEvent key) {
        return kind(key) == LINKED;
    }

    /** 0 for an item key, 1 for a link key. */
    public static int getKeyType(DataEvent key) {
        return isLinkKey(key) ? 1 : 0;
    }

    /** The number of the link that a linked item stands for. */
    public static int getLinkId(DataEvent key) {
        return getId(key);
    }

    /** The number of a directory key's directory. */
    public static int getDirectoryId(DataEvent key) {
        return getId(key);
    }
}
