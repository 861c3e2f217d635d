package com.evnorex.model.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A section of a node's content: its links, in order.
 */
public class ItemList {
    private final List<LinkItem> items;

    public ItemList(List<LinkItem> items) {
        this.items = new ArrayList<>(items);
    }

    public int getSize() {
        return items.size();
    }

    public Iterator<LinkItem> items() {
        return items.iterator();
    }
}
