/*
 * Gives Cache.getTable a view of a table object: the constructor resolves handles for a head node,
 * a node array and a size from strings 0, 1 and 2 in that order. getNodes turns the raw array into
 * NodeWrappers, and findNode indexes that result to choose a bucket and walk its chain by UID.
 * Both read HashTable._3_2 at entry, so setting that flag changes this class's results as well.
 */
package org.branovio.api.wrappers.cache;

import java.util.ArrayList;

import org.branovio.api.Client;
import org.branovio.api.wrappers.cache.nodes.NodeWrapper;
import org.branovio.api.wrappers.cache.nodes.impl.Node;
import org.branovio.core.Instance;
import org.branovio.core._7._0.FieldValue;

public class HashTableIterable {

    final Instance instance;
    private final Client client;
    private final FieldValue<Object> headRef;
    private final FieldValue<Object[]> nodesRef;
    /**
     * Unboxed on each getSize call; findNode derives its bucket mask from it.
     */
    private final FieldValue<Integer> sizeRef;
    private static final String[] strings;
    // XOR-decodes the obfuscated string table with a five-value rolling key
    static {
        String[] arrstring = new String[3];
        String[] sources = new String[]{"", "", ""};
        for (int n = 0; n < sources.length; ++n) {
            char[] chars = sources[n].toCharArray();
            for (int n2 = 0; n2 < chars.length; ++n2) {
                int key;
                switch (n2 % 5) {
                    case 0: {
                        key = 73;
                        break;
                    }
                    case 1: {
                        key = 26;
                        break;
                    }
                    case 2: {
                        key = 15;
                        break;
                    }
                    case 3: {
                        key = 60;
                        break;
                    }
                    default: {
                        key = 21;
                    }
                }
                chars[n2] = (char)(chars[n2] ^ key);
            }
            arrstring[n] = new String(chars).intern();
        }
        strings = arrstring;
    }

    public HashTableIterable(Client client, Object reference) {
        this.client = client;
        this.instance = client.getInstance();
        this.headRef = this.instance.getFieldStorage().getField(strings[0], reference);
        this.nodesRef = this.instance.getFieldStorage().getField(strings[1], reference);
        this.sizeRef = this.instance.getFieldStorage().getField(strings[2], reference);
    }

    public NodeWrapper getHead() {
        return new NodeWrapper(this.client, this.headRef.get());
    }

    public Node findNode(long key) {
        boolean bl = HashTable._3_2;
        // Example: size 16 and key 42 keep the low four bits, 42 & 15 = 10, selecting element 10
        // of the array getNodes builds.
        int index = (int)(key & (long)(this.getSize() - 1));
        // getNodes rebuilds its whole wrapper array each time, so one lookup wraps every bucket in
        // order to read one.
        Node sentinel = this.getNodes()[index];
        Node current = sentinel.getNext();
        int n = 0;
        while (current != sentinel) {
            // The node comes back without its UID being compared to the key.
            if (bl) {
                // with the flag set the first node after the sentinel is returned
                return current;
            }
            // n counts the nodes already compared; once it equals index the search gives up with
            // null, so bucket 0 compares nothing and bucket 10 compares at most ten nodes.
            if (n >= index) {
                return null;
            }
            ++n;
            if (current.getUID() == key) {
                return current;
            }
            current = current.getNext();
        }
        return null;
    }

    public int getSize() {
        return this.sizeRef.get();
    }

    public NodeWrapper[] getNodes() {
        // Read once per call, so the flag's value at entry decides whether any element is wrapped.
        boolean bl = HashTable._3_2;
        Object[] nodes = this.nodesRef.get();
        ArrayList<NodeWrapper> wrapped = new ArrayList<NodeWrapper>();
        int n = nodes.length;
        for (int n2 = 0; n2 < n; ++n2) {
            Object nodeObj = nodes[n2];
            if (bl) break;
            // Each element is wrapped with this object's client, with no filtering, so when the
            // flag is clear the result length equals the raw array length.
            wrapped.add(new NodeWrapper(this.client, nodeObj));
        }
        return wrapped.toArray(new NodeWrapper[wrapped.size()]);
    }
}
