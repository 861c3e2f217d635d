/*
 * Looks up localized text in a resource bundle that is loaded once, when the class initialises.
 * lookup turns both an absent key and a key missing from the bundle into Optional.empty(), so
 * callers never handle MissingResourceException. A GuardException is rethrown unchanged.
 */
package org.branovio._0._0;

import java.util.MissingResourceException;
import java.util.Optional;
import java.util.ResourceBundle;

import org.branovio.core._3._1._0.GuardException;

public class Messages {

    private static final ResourceBundle bundle;
    public static boolean ready = false;

    static {
        // getBundle throws MissingResourceException if no bundle matches the decoded base name,
        // which would make class initialisation fail.
        bundle = ResourceBundle.getBundle(decode(""));
    }

    // XOR-decodes an embedded string with a rolling five-value key
    private static String decode(String encoded) {
        char[] xorEncodedString = encoded.toCharArray();
        for (int xorKeyIndex = 0; xorKeyIndex < xorEncodedString.length; xorKeyIndex++) {
            int xorKey;
            switch (xorKeyIndex % 5) {
                case 0:
                    xorKey = 68;
                    break;
                case 1:
                    xorKey = 31;
                    break;
                case 2:
                    xorKey = 96;
                    break;
                case 3:
                    xorKey = 118;
                    break;
                default:
                    xorKey = 88;
                    break;
            }
            xorEncodedString[xorKeyIndex] = (char) (xorEncodedString[xorKeyIndex] ^ xorKey);
        }
        return new String(xorEncodedString).intern();
    }

    /**
     * Example: a present key that the bundle contains yields Optional of its text, while a key the
     * bundle lacks, or Optional.empty() as input, yields empty.
     */
    public static Optional<String> lookup(final Optional<String> key) {
        Optional<String> pattern = Optional.empty();
        try {
            if (key.isPresent()) {
                try {
                    pattern = Optional.of(bundle.getString(key.get()));
                } catch (MissingResourceException ex) {
                    pattern = Optional.empty();
                }
            } else {
                pattern = Optional.empty();
            }
        } catch (GuardException ex) {
            throw ex;
        }
        return pattern;
    }
}
