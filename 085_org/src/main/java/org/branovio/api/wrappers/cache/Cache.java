/*
 * Wraps one object of the client by resolving four field handles on it once, in the constructor,
 * through the instance's field storage, each keyed by an entry of strings. Getters then read
 * through those handles on every call. getCacheNode and getTable wrap the value read in a fresh
 * CacheNode or HashTableIterable bound to the same client, so the table returned here is searched
 * and listed by HashTableIterable.
 */
package org.branovio.api.wrappers.cache;

import org.branovio.api.Client;
import org.branovio.api.wrappers.cache.nodes.CacheNode;
import org.branovio.core.Instance;
import org.branovio.core._7._0.FieldValue;

public class Cache {

    /**
     * Package-visible and taken from the client at construction; its field storage supplies all
     * four handles.
     */
    final Instance instance;
    private final Client client;
    private final Object reference;
    private final FieldValue<Object> cacheNodeRef;
    private final FieldValue<Object[]> tableRef;
    private final FieldValue<Integer> remainingRef;
    private final FieldValue<Integer> sizeRef;
    private static final String[] strings;
    // XOR-decodes the obfuscated string table with a five-value rolling key
    static {
        String[] arrstring = new String[4];
        String[] sources = new String[]{"", "", "", ""};
        for (int n = 0; n < sources.length; ++n) {
            char[] chars = sources[n].toCharArray();
            for (int n2 = 0; n2 < chars.length; ++n2) {
                int key;
                switch (n2 % 5) {
                    case 0: {
                        key = 24;
                        break;
                    }
                    case 1: {
                        key = 70;
                        break;
                    }
                    case 2: {
                        key = 35;
                        break;
                    }
                    case 3: {
                        key = 73;
                        break;
                    }
                    default: {
                        key = 60;
                    }
                }
                chars[n2] = (char)(chars[n2] ^ key);
            }
            arrstring[n] = new String(chars).intern();
        }
        strings = arrstring;
    }

    public Cache(Client client, Object reference) {
        this.client = client;
        this.instance = client.getInstance();
        this.reference = reference;
        // The handles take strings entries in a different order from the field declarations (0, 3,
        // 2, 1), so any change to the table must keep each index matched to its handle.
        this.cacheNodeRef = this.instance.getFieldStorage().getField(strings[0], reference);
        this.tableRef = this.instance.getFieldStorage().getField(strings[3], reference);
        this.remainingRef = this.instance.getFieldStorage().getField(strings[2], reference);
        this.sizeRef = this.instance.getFieldStorage().getField(strings[1], reference);
    }

    public CacheNode getCacheNode() {
        return new CacheNode(this.client, this.cacheNodeRef.get());
    }

    public int getRemaining() {
        // Unboxes the Integer read, so a null value throws NullPointerException here; getSize
        // behaves the same way.
        return this.remainingRef.get();
    }

    public int getSize() {
        return this.sizeRef.get();
    }

    public HashTableIterable getTable() {
        // A new wrapper, which resolves its own field handles, is built on every call rather than
        // kept.
        return new HashTableIterable(this.client, this.tableRef.get());
    }

    public Object getReference() {
        return this.reference;
    }
}
