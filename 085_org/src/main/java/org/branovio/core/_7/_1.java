/*
 * Downloads a line-based list of field entries from a URL held in the string table, resolves each
 * named class and field by reflection through the instance's loader, and stores the resolved
 * entries in a cache built from the same instance. All of this happens in the constructor, so the
 * cache is filled before _0_4 hands it out. Each line is split on single spaces: the first token
 * is the cache key, the second and third name a class and a field, and an optional fourth adds a
 * number. Reading is retried on I/O errors but stops at once if the resource is not found.
 */
package org.branovio.core._7;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;

import org.apache.log4j.Logger;
import org.branovio.api.methods.MethodProvider;
import org.branovio.core.Instance;
import org.branovio.core._7._0._0_2;

/**
 * Reads a remote field list and registers the resolved entries in the cache.
 */
public class _1 {
    protected _3 cache;
    protected org.branovio.core._3._3 loader;
    private static final Logger LOG = Logger._0_16(_1.class);

    /**
     * The loader must be set before the read loop, because _0_3 uses it to look up every class
     * named in the list.
     */
    public _1(Instance instance) {
        this.loader = instance.getLoader();
        this.cache = new _3(instance);

        boolean success = false;
        int retries = 0;
        // The loop ends after one full read; each IOException other than FileNotFoundException
        // adds one retry, so at most three attempts are made.
        while (!success && retries < 3) {
            try {
                URL url = new URL(STRINGS[5]);
                String line;
                BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
                while ((line = reader.readLine()) != null) {
                    // A line with fewer tokens than an index read below throws
                    // ArrayIndexOutOfBoundsException, which is not caught here and ends the
                    // constructor.
                    String[] data = line.split(" ");
                    int length = data.length;
                    String path1;

                    if (!data[0].startsWith("") && !data[0].startsWith("") && length > 1) {
                        if (data[1].equals(STRINGS[6])) {
                            continue;
                        }
                        // An entry is cached only when its field resolves; _0_3 returns null for a
                        // missing field, so such lines are dropped after logging.
                        if (_0_3(data[1], data[2]) != null) {
                            // A fourth token adds a parsed number to the entry, and a token that
                            // does not parse throws NumberFormatException, which is not caught;
                            // without a fourth token the entry holds only the class and field
                            // names.
                            if (length > 3) {
                                path1 = data[3];
                                if (path1 != null) {
                                    path1 = data[3];
                                    // A trailing marker selects a long value, otherwise an int
                                    if (path1.endsWith(""))
                                        this.cache._0_4(data[0], new _0_2(data[1], data[2], Long.parseLong(data[3].substring(0, data[3].length()-1))));
                                    else
                                        this.cache._0_4(data[0], new _0_2(data[1], data[2], Integer.parseInt(data[3])));
                                } else {
                                    this.cache._0_4(data[0], new _0_2(data[1], data[2]));
                                }
                            } else {
                                this.cache._0_4(data[0], new _0_2(data[1], data[2]));
                            }
                        }
                    } else if (length < 4 || !data[0].startsWith("")) {
                        continue;
                    } else {
                        // Lines taking this branch store their fourth token in the map returned by
                        // the cache's _1_2, keyed by the first token after the replace, apart from
                        // the field entries.
                        this.cache._1_2().put(data[0].replace("", ""), data[3]);
                    }

                }
                // Logged only once the whole stream has been read, with the result of the cache's
                // _3_2 placed between two table strings.
                org.branovio.api.utilities.Logger.log(MethodProvider.LogType.INFO, STRINGS[3] + this.cache._3_2() + STRINGS[2]);
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                success = true;
            } catch (FileNotFoundException e) {
                // A missing resource will not appear on a retry, so the loop breaks with success
                // still false.
                LOG._1_3(STRINGS[4], e);
                break;
            } catch (IOException e) {
                LOG._1_3(STRINGS[7], e);
                retries++;
            }
        }
        // Reached after the break or after three failed attempts; entries cached before a failure
        // stay in the cache, and a retry reads the list again from the start.
        if (!success) {
            LOG._1_2(STRINGS[8]);
        }
    }

    /**
     * Resolves the class through the loader and returns its declared field made accessible, or
     * null after logging when the class has no such field; other exceptions, such as from the
     * loader or setAccessible, pass to the caller.
     */
    public Field _0_3(String fieldClass, String fieldName) {
        try {
            Class<?> targetClass = loader._0_4(fieldClass);
            Field targetField = targetClass.getDeclaredField(fieldName);
            if (targetField == null) {
                targetField = targetClass.getField(fieldName);
            }
            targetField.setAccessible(true);
            return targetField;
        } catch (NoSuchFieldException e) {
            LOG._1_3(STRINGS[0] + fieldClass + "" + fieldName, e);
            LOG._1_2(STRINGS[1]);
        }

        return null;
    }

    /**
     * Returns the same cache instance the constructor filled.
     */
    public _3 _0_4() {
        return cache;
    }

    // Obfuscated string table, decoded when the class is initialised
    private static final String[] STRINGS = new String[9];
    static {
        // Filled when the class initialises, before any constructor reads STRINGS[5] as the URL.
        STRINGS[0] = decode("");
        STRINGS[1] = decode("");
        STRINGS[2] = decode("");
        STRINGS[3] = decode("");
        STRINGS[4] = decode("");
        STRINGS[5] = decode("");
        STRINGS[6] = decode("");
        STRINGS[7] = decode("");
        STRINGS[8] = decode("");
    }

    /**
     * XORs each character with one of five fixed keys chosen by its position modulo 5 and interns
     * the result; because XOR is its own inverse, applying it twice returns the input.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 43;
                    break;
                default:
                    key = 23;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
