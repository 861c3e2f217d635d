/*
 * Reads a list of message objects from the client through two field handles, an index and a
 * message array, resolved once from the object given at construction. getMessages wraps each raw
 * message in a MessageNode and reuses one array field across calls. Callers therefore share that
 * array and see it overwritten by the next call.
 */
package org.branovio.api.wrappers.cache;

import org.branovio.api.Client;
import org.branovio.api.wrappers.cache.nodes.MessageNode;
import org.branovio.core.Instance;
import org.branovio.core._7._0.FieldValue;

public class MessageContainer {

    private Client client;
    /**
     * Starts with length 1 and is replaced only when the raw message array's length differs.
     */
    private MessageNode[] nodes = new MessageNode[1];
    private final FieldValue<Integer> indexRef;
    private final FieldValue<Object[]> messagesRef;
    private static final String[] strings;
    // XOR-decodes the obfuscated string table with a five-value rolling key
    static {
        String[] arrstring = new String[2];
        String[] sources = new String[]{"", ""};
        for (int n = 0; n < sources.length; ++n) {
            char[] chars = sources[n].toCharArray();
            for (int n2 = 0; n2 < chars.length; ++n2) {
                int key;
                switch (n2 % 5) {
                    case 0: {
                        key = 60;
                        break;
                    }
                    case 1: {
                        key = 56;
                        break;
                    }
                    case 2: {
                        key = 104;
                        break;
                    }
                    case 3: {
                        key = 14;
                        break;
                    }
                    default: {
                        key = 55;
                    }
                }
                chars[n2] = (char)(chars[n2] ^ key);
            }
            arrstring[n] = new String(chars).intern();
        }
        strings = arrstring;
    }

    public MessageContainer(Instance instance, Object o) {
        // The client is taken from the instance here rather than passed in, unlike the cache
        // wrappers.
        this.client = instance.getClient();
        this.indexRef = instance.getFieldStorage().getField(strings[1], o);
        this.messagesRef = instance.getFieldStorage().getField(strings[0], o);
    }

    public MessageNode[] getMessages() {
        boolean bl = HashTable._3_2;
        // The raw array is read before the flag check, so it is fetched even when the flag makes
        // the method return early.
        Object[] containers = this.messagesRef.get();
        if (bl) {
            // with the flag set the cached array is returned unchanged
            return this.nodes;
        }
        // Reallocating only on a length change keeps one array across calls of equal size: with
        // five messages twice in a row, the same array is refilled with five new MessageNodes.
        if (this.nodes.length != containers.length) {
            this.nodes = new MessageNode[containers.length];
        }
        for (int n = 0; n < containers.length; ++n) {
            this.nodes[n] = new MessageNode(this.client, containers[n]);
        }
        return this.nodes;
    }

    public int getIndex() {
        // Unboxes the Integer read, so a null value throws NullPointerException.
        return this.indexRef.get();
    }
}
