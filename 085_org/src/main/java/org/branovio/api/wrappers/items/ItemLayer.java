/*
 * Wraps one layer object from the running client and reads its fields through the instance's field
 * storage. Each field handle is looked up once in the constructor, keyed by an entry from the
 * decoded string table, and every getter then reads the live value. The position getters turn raw
 * values into world coordinates using the client's base offsets, and getTile combines them with
 * the plane.
 */
package org.branovio.api.wrappers.items;

import org.branovio.api.Client;
import org.branovio.api.methods.map.Tile;
import org.branovio.api.wrappers.cache.nodes.RenderableNode;
import org.branovio.core.Instance;
import org.branovio.core._7._0.FieldValue;

public class ItemLayer {

    final Instance instance;
    private final Client client;

    /**
     * getTop, getMiddle and getBottom wrap their node in a new RenderableNode on every call, so
     * each call returns a fresh wrapper.
     */
    private final FieldValue<Object> top, middle, bottom;
    private final FieldValue<Integer> x, y, height, plane, id;

    public ItemLayer(Client client, Object layer) {
        this.client = client;
        this.instance = client.getInstance();

        // The table indexes are not used in declaration order, so keep each index paired with its
        // own field when editing.
        this.top = instance.getFieldStorage().getField(strings[0], layer);
        this.middle = instance.getFieldStorage().getField(strings[7], layer);
        this.bottom = instance.getFieldStorage().getField(strings[4], layer);
        this.x = instance.getFieldStorage().getField(strings[1], layer);
        this.y = instance.getFieldStorage().getField(strings[3], layer);
        this.plane = instance.getFieldStorage().getField(strings[5], layer);
        this.id = instance.getFieldStorage().getField(strings[6], layer);
        this.height = instance.getFieldStorage().getField(strings[2], layer);
    }

    public RenderableNode getTop() {
        return new RenderableNode(client, this.top.get());
    }

    public RenderableNode getMiddle() {
        return new RenderableNode(client, this.middle.get());
    }

    public RenderableNode getBottom() {
        return new RenderableNode(client, this.bottom.get());
    }

    public int getX() {
        try {
            // The raw value is shifted right by 7, which is floor division by 128, and then added
            // to the base. For example, raw 1408 gives 11, and with base 3200 the result is 3211.
            // Any exception during the read returns -1.
            return client.getBaseX() + (this.x.get() >> 7);
        } catch (Exception ignored) {
            return -1;
        }
    }

    public int getY() {
        try {
            return client.getBaseY() + (this.y.get() >> 7);
        } catch (Exception ignored) {
            return -1;
        }
    }

    public int getHeight() {
        try {
            return this.height.get();
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Unlike getX, getY and getHeight, neither this method nor getId catches exceptions, so read
     * failures reach the caller.
     */
    public int getPlane() {
        return this.plane.get();
    }

    public int getId() {
        return this.id.get();
    }

    public Tile getTile() {
        // Either coordinate may be -1 after a failed read, and the Tile is still built with it.
        return new Tile(getX(), getY(), getPlane());
    }
    private static final String[] strings;

    // Decodes the string table by XOR-ing each character with a rotating key
    static {
        String[] encoded = {"", "", "", "", "", "", "", ""};
        String[] decoded = new String[8];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                // The key repeats every five characters, and each decoded entry is interned before
                // it is stored.
                switch (pos % 5) {
                    case 0:
                        key = 65;
                        break;
                    case 1:
                        key = 105;
                        break;
                    case 2:
                        key = 35;
                        break;
                    case 3:
                        key = 91;
                        break;
                    default:
                        key = 99;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}
