package org.branovio.api.utilities;

import org.branovio.api.Client;
import org.branovio.core.Instance;
import org.branovio.core._7._0.FieldValue;

/**
 * Represents a byte buffer
 */
public class ByteBuffer {

    /**
     * Reference to the main instance
     */
    final Instance instance;

    /**
     * Payload field
     */
    private final FieldValue<Byte[]> payload;

    /**
     * Offset field
     */
    private final FieldValue<Integer> offset;

    /**
     * Field lookup keys, stored masked
     */
    private static final String[] strings = {
            decode("", 112, 65, 8, 79, 107),
            decode("", 112, 65, 8, 79, 107)
    };

    /**
     * Reverses the XOR masking of a stored string
     *
     * @param masked the masked string
     * @param key the repeating key
     * @return the unmasked string
     */
    private static String decode(String masked, int... key) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % key.length]);
        }
        return new String(chars).intern();
    }

    /**
     * Constructs the byte buffer wrapper instance
     *
     * @param client the client
     * @param data the data
     */
    public ByteBuffer(Client client, Object data) {
        this.instance = client.getInstance();
        this.payload = instance.getFieldStorage().getField(strings[0], data);
        this.offset = instance.getFieldStorage().getField(strings[1], data);
    }

    /**
     * Gets the payload
     *
     * @return the payload
     */
    public Byte[] getPayload() {
        return payload.get();
    }

    /**
     * Gets the offset
     *
     * @return the offset
     */
    public int getOffset() {
        return offset.get();
    }
}
