package com.evnorex.personal.view.transfer;

import java.awt.datatransfer.DataFlavor;
import java.util.List;

/**
 * A file, folder or link of an item being dragged or copied: the item it comes from, its name
 * and path. It travels as a line of text (type, item, name and path, tab-separated) in a list, in
 * the flavours of the program; the other flavours are those of other programs' files and links.
 */
public abstract class TransferItem {
    public static final DataFlavor PRIMARY_ITEM_FLAVOR = listFlavor("files");
    public static final DataFlavor SECONDARY_ITEM_FLAVOR = listFlavor("folders");
    public static final DataFlavor TERTIARY_ITEM_FLAVOR = listFlavor("links");
    public static final DataFlavor QUATERNARY_ITEM_FLAVOR = listFlavor("items");
    public static final DataFlavor EXTERNAL_FILES_FLAVOR = DataFlavor.javaFileListFlavor;
    public static final DataFlavor EXTERNAL_FILES_ALT_FLAVOR = new DataFlavor("text/uri-list;class=java.lang.String",
            "URI list");
    public static final DataFlavor LINK_FLAVOR = new DataFlavor("application/x-java-url;class=java.net.URL", "URL");

    private final String type;
    private final String sourceId;
    private final String name;
    private final String path;

    protected TransferItem(String type, String sourceId, String name, String path) {
        this.type = type;
        this.sourceId = sourceId;
        this.name = name;
        this.path = path;
    }

    private static DataFlavor listFlavor(String kind) {
        return new DataFlavor("application/x-personal-" + kind + ";class=" + List.class.getName(), kind);
    }

    /** The item from its line of text, or null for a line that is not one. */
    public static TransferItem create(String line, boolean internal) {
        String[] parts = line.split("\t", -1);
        if (parts.length != 4) {
            return null;
        }
        switch (parts[0]) {
            case FileItem.TYPE:
                return new FileItem(parts[1], parts[2], parts[3], internal);
            case DirectoryItem.TYPE:
                return new DirectoryItem(parts[1], parts[2], parts[3], internal);
            case LinkItem.TYPE:
                return new LinkItem(parts[1], parts[2], parts[3], internal);
            default:
                return null;
        }
    }

    /** The item as a line of text. */
    @Override
    public String toString() {
        return type + "\t" + sourceId + "\t" + name + "\t" + path;
    }

    public String getType() {
        return type;
    }

    /** The number of the item it comes from. */
    public String getSourceId() {
        return sourceId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
