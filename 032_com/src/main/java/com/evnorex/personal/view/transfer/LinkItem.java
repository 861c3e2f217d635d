package com.evnorex.personal.view.transfer;

/**
 * A link that an item keeps. The flag tells whether it comes from within the program.
 */
public class LinkItem extends TransferItem {
    static final String TYPE = "link";

    public LinkItem(String sourceId, String name, String path, boolean internal) {
        super(TYPE, sourceId, name, path);
    }
}
