package org.branovio.api.utilities;

import java.util.ListIterator;

/**
 * A list of nodes walked from the back with a cursor.
 */
public class LinkedList {
    private final java.util.LinkedList<Object> nodes = new java.util.LinkedList<>();
    private ListIterator<Object> cursor;

    public void insertFront(Object node) {
        nodes.addFirst(node);
        cursor = null;
    }

    /** The last node, or null; the cursor then stands before it. */
    public Object getBack() {
        cursor = nodes.listIterator(nodes.size());
        return getPrevious();
    }

    /** The node before the cursor, or null. */
    public Object getPrevious() {
        return cursor != null && cursor.hasPrevious() ? cursor.previous() : null;
    }
}
