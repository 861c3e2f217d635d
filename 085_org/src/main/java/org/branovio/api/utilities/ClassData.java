package org.branovio.api.utilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.branovio.api.Client;
import org.branovio.core.Instance;
import org.branovio.core._7._0.FieldValue;

/**
 * Represents class data
 */
public class ClassData {

    /**
     * The client
     */
    final Client client;

    /**
     * Reference to the main instance
     */
    final Instance instance;

    /**
     * Fields of the class
     */
    private final FieldValue<Field[]> fields;

    /**
     * Array of methods
     */
    private final FieldValue<Method[]> methods;

    /**
     * Bytes array of the class
     */
    private final FieldValue<byte[][][]> bytesArray;

    /**
     * Field lookup keys, stored masked
     */
    private static final String[] strings = {
            decode("", 53, 62, 100, 44, 58),
            decode("", 53, 62, 100, 44, 58),
            decode("", 53, 62, 100, 44, 58)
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
     * Constructs
     *
     * @param client the client
     * @param data   the impl
     */
    public ClassData(Client client, Object data) {
        this.client = client;
        this.instance = client.getInstance();
        this.fields = instance.getFieldStorage().getField(strings[0], data);
        this.methods = instance.getFieldStorage().getField(strings[2], data);
        this.bytesArray = instance.getFieldStorage().getField(strings[1], data);
    }

    /**
     * Gets the fields
     *
     * @return the array of fields
     */
    public Field[] getFields() {
        return fields.get();
    }

    /**
     * Gets the dump multidimensional array
     *
     * @return the bytes array
     */
    public byte[][][] getBytesArray() {
        return bytesArray.get();
    }

    /**
     * Gets the methods
     *
     * @return the array of methods
     */
    public Method[] getMethods() {
        return methods.get();
    }
}
