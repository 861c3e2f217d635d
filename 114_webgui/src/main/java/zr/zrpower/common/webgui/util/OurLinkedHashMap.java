/*
 * Keeps every entry that createEntry adds on a circular doubly linked list as well as in the
 * OurHashMap buckets, so that rehashing, containsValue and all iterators follow list order instead
 * of bucket order. The list is insertion order, or access order when the three-argument
 * constructor passes true. A sentinel header marks both ends: new entries go just before it, at
 * the tail. In access-order mode get moves the found entry to the tail and increments modCount, so
 * iterators made earlier throw on their next step. After each insert, addEntry passes the list's
 * first entry to removeEldestEntry, which a subclass can override to evict it.
 */
package zr.zrpower.common.webgui.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class OurLinkedHashMap extends OurHashMap
{

    public OurLinkedHashMap(int initialCapacity, float loadFactor)
    {
        super(initialCapacity, loadFactor);
        // Insertion order; accessOrder is final, so every constructor must assign it.
        accessOrder = false;
    }

    public OurLinkedHashMap(int initialCapacity)
    {
        super(initialCapacity);
        accessOrder = false;
    }

    public OurLinkedHashMap()
    {
        accessOrder = false;
    }

    public OurLinkedHashMap(Map map)
    {
        super(map);
        accessOrder = false;
    }

    /**
     * Passing true for accessOrder makes get move each entry it finds to the tail, so iteration
     * runs from least to most recently accessed.
     */
    public OurLinkedHashMap(int initialCapacity, float loadFactor, boolean accessOrder)
    {
        super(initialCapacity, loadFactor);
        this.accessOrder = accessOrder;
    }

    /**
     * The sentinel carries no key or value and the hash -1, and it points at itself both ways,
     * which is the empty-list state that the loops below test for.
     */
    void createHeader()
    {
        header = new LinkedEntry(-1, null, null, null);
        header.before = header.after = header;
    }

    /**
     * Rebuilds bucket chains in newTable by walking the linked list rather than the old buckets,
     * pushing each entry onto the head of its new bucket; the list links are left as they are, so
     * iteration order survives a resize.
     */
    void transfer(OurHashMap.Entry[] newTable)
    {
        int i = newTable.length;
        for (LinkedEntry entry = header.after; entry != header; entry = entry.after)
        {
            int j = OurHashMap.indexFor(entry.hash, i);
            entry.next = newTable[j];
            newTable[j] = entry;
        }
    }

    /**
     * Scans the linked list from header.after back around to the header, so the cost is linear in
     * size and an empty map returns false at once. A null argument gets its own loop so that
     * equals is never called on null.
     */
    public boolean containsValue(Object value)
    {
        if (value == null)
        {
            for (LinkedEntry entry = header.after; entry != header; entry = entry.after)
                if (entry.value == null)
                    return true;

        } else
        {
            for (LinkedEntry entry = header.after; entry != header; entry = entry.after)
                if (value.equals(entry.value))
                    return true;

        }
        return false;
    }

    public Object get(Object key)
    {
        // A hit is passed to recordAccess before its value is returned; a miss returns null
        // without touching the list, so a null result does not tell a missing key apart from a key
        // mapped to null.
        LinkedEntry entry = (LinkedEntry) getEntry(key);
        if (entry == null)
            return null;
        else
        {
            entry.recordAccess(this);
            return entry.value;
        }
    }

    public void clear()
    {
        super.clear();
        // The sentinel is reset to point at itself after the superclass clear, so that later walks
        // of the list find it empty.
        header.before = header.after = header;
    }

    Iterator keyIterator()
    {
        return new KeyIterator();
    }

    Iterator valueIterator()
    {
        return new ValueIterator();
    }

    Iterator entryIterator()
    {
        return new EntryIterator();
    }

    /**
     * Stores the new entry first, then offers header.after, the oldest entry in list order, to
     * removeEldestEntry. When that returns true the eldest is removed by key and no resize
     * happens, so the size stays the same; otherwise the table doubles once size reaches
     * threshold, e.g. 16 buckets become 32.
     */
    void addEntry(int hash, Object key, Object value, int bucketIndex)
    {
        createEntry(hash, key, value, bucketIndex);
        OurHashMap.Entry eldest = header.after;
        if (removeEldestEntry(eldest))
            removeEntryForKey(eldest.key);
        else
        if (size >= threshold)
            resize(2 * table.length);
    }

    /**
     * Each entry is linked twice: at the head of its bucket chain for lookup, and just before the
     * header, at the list tail, for ordering. size is incremented only here.
     */
    void createEntry(int hash, Object key, Object value, int bucketIndex)
    {
        LinkedEntry entry = new LinkedEntry(hash, key, value, table[bucketIndex]);
        table[bucketIndex] = entry;
        LinkedEntry.addBefore(entry, header);
        size++;
    }

    /**
     * Returning false means no entry is ever evicted; a subclass can return true to drop the
     * eldest after each insert.
     */
    protected boolean removeEldestEntry(Map.Entry entry)
    {
        return false;
    }

    private transient LinkedEntry header;
    private final boolean accessOrder;


    /**
     * Static accessors that let the static nested LinkedEntry read the outer map's mode and
     * sentinel when given the map as a parameter.
     */
    static boolean isAccessOrder(OurLinkedHashMap linkedMap)
    {
        return linkedMap.accessOrder;
    }

    static LinkedEntry getHeader(OurLinkedHashMap linkedMap)
    {
        return linkedMap.header;
    }

    // Not instantiated by this map, which links LinkedEntry nodes only.
    private static class TreeEntry extends OurHashMap.Node
    {

        private void unlink()
        {
            before.after = after;
            after.before = before;
        }

        private void addBefore(TreeEntry existingEntry)
        {
            after = existingEntry;
            before = existingEntry.before;
            before.after = this;
            after.before = this;
        }

        void recordAccess(OurHashMap map)
        {
            OurLinkedHashMap linkedMap = (OurLinkedHashMap) map;
            if (OurLinkedHashMap.isAccessOrder(linkedMap))
            {
                linkedMap.modCount++;
                unlink();
                addBefore((TreeEntry) (Object) OurLinkedHashMap.getHeader(linkedMap));
            }
        }

        void recordRemoval(OurHashMap map)
        {
            unlink();
        }

        TreeEntry before;
        TreeEntry after;


        TreeEntry(int hash, Object key, Object value, OurHashMap.Node next)
        {
            super(hash, key, value, next);
        }
    }

    private abstract class TreeIterator
        implements Iterator
    {

        public boolean hasNext()
        {
            return next != (Object) OurLinkedHashMap.getHeader(OurLinkedHashMap.this);
        }

        public void remove()
        {
            if (lastReturned == null) throw new IllegalStateException();
            if (OurLinkedHashMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();
            lastReturned = null;
            expectedModCount = OurLinkedHashMap.this.modCount;
        }

        TreeEntry nextEntry()
        {
            if (OurLinkedHashMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();
            if (next == (Object) OurLinkedHashMap.getHeader(OurLinkedHashMap.this)) throw new NoSuchElementException();
            else
            {
                TreeEntry treeentry = next;
                next = treeentry.after;
                lastReturned = treeentry;
                return treeentry;
            }
        }

        public abstract Object next();

        TreeEntry next;

        TreeIterator()
        {
            next = ((TreeEntry) (Object) OurLinkedHashMap.getHeader(OurLinkedHashMap.this)).after;
            lastReturned = null;
            expectedModCount = OurLinkedHashMap.this.modCount;
        }

        TreeEntry lastReturned;
        int expectedModCount;
    }

    private class TreeKeyIterator extends TreeIterator
    {

        public Object next()
        {
            return nextEntry().getKey();
        }

        TreeKeyIterator()
        {
            super();
        }
    }

    private class TreeValueIterator extends TreeIterator
    {

        public Object next()
        {
            return nextEntry().value;
        }

        TreeValueIterator()
        {
            super();
        }
    }

    private class TreeNodeIterator extends TreeIterator
    {

        public Object next()
        {
            return nextEntry();
        }

        TreeNodeIterator()
        {
            super();
        }
    }

    /**
     * Yields the LinkedEntry nodes themselves, in list order.
     */
    private class EntryIterator extends LinkedHashIterator
    {

        public Object next()
        {
            return nextNode();
        }

        EntryIterator()
        {
            super();
        }
    }

    private class ValueIterator extends LinkedHashIterator
    {

        public Object next()
        {
            return nextNode().value;
        }

        ValueIterator()
        {
            super();
        }
    }

    private class KeyIterator extends LinkedHashIterator
    {

        public Object next()
        {
            return nextNode().getKey();
        }

        KeyIterator()
        {
            super();
        }
    }

    /**
     * Walks the linked list from header.after until it comes back to the sentinel, and fails fast
     * when modCount no longer matches the value captured at construction.
     */
    private abstract class LinkedHashIterator
        implements Iterator
    {

        public boolean hasNext()
        {
            return next != OurLinkedHashMap.getHeader(OurLinkedHashMap.this);
        }

        public void remove()
        {
            if (current == null) throw new IllegalStateException();
            if (OurLinkedHashMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();
            current = null;
            expectedModCount = OurLinkedHashMap.this.modCount;
        }

        /**
         * Checks modCount first, so a structural change, or any get in access-order mode, after
         * this iterator was made throws ConcurrentModificationException even when entries remain.
         */
        LinkedEntry nextNode()
        {
            if (OurLinkedHashMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();
            if (next == OurLinkedHashMap.getHeader(OurLinkedHashMap.this)) throw new NoSuchElementException();
            LinkedEntry entry = next;
            next = entry.after;
            current = entry;
            return entry;
        }

        public abstract Object next();

        LinkedEntry next;

        LinkedHashIterator()
        {
            next = OurLinkedHashMap.getHeader(OurLinkedHashMap.this).after;
            current = null;
            expectedModCount = OurLinkedHashMap.this.modCount;
        }

        LinkedEntry current;
        int expectedModCount;
    }

    private static class LinkedEntry extends OurHashMap.Entry
    {

        /**
         * Splices this entry out of the list by joining its neighbours; its own before and after
         * fields are left unchanged.
         */
        private void unlink()
        {
            before.after = after;
            after.before = before;
        }

        /**
         * Inserts this entry directly before existingEntry. Passing the header puts the entry at
         * the tail, e.g. with list A,B it becomes A,B,this.
         */
        private void addBefore(LinkedEntry existingEntry)
        {
            after = existingEntry;
            before = existingEntry.before;
            before.after = this;
            after.before = this;
        }

        /**
         * Under insertion order this does nothing. Under access order it counts as a structural
         * change: modCount rises and the entry moves to the tail.
         */
        void recordAccess(OurHashMap map)
        {
            OurLinkedHashMap linkedMap = (OurLinkedHashMap) map;
            if (!OurLinkedHashMap.isAccessOrder(linkedMap)) return;
            linkedMap.modCount++;
            unlink();
            addBefore(OurLinkedHashMap.getHeader(linkedMap));
        }

        /**
         * Removes the entry from the ordering list, so that iterators and transfer no longer reach
         * it.
         */
        void recordRemoval(OurHashMap map)
        {
            unlink();
        }

        LinkedEntry before;
        LinkedEntry after;


        LinkedEntry(int hash, Object key, Object value, OurHashMap.Entry next)
        {
            super(hash, key, value, next);
        }

        static void addBefore(LinkedEntry entry, LinkedEntry existingEntry)
        {
            entry.addBefore(existingEntry);
        }

    }

}
