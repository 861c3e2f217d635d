/*
 * Reverses another File comparator by handing it the two files in swapped order. The static
 * initializer first fills an int table and then a string table, whose entries come from three
 * decoding helpers. The constructor and toString read those strings. The int table must be built
 * first because every string index comes from it. Each instance holds only the wrapped comparator.
 */
package org.apache.commons.io.comparator;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ReverseFileComparator extends AbstractFileComparator implements Serializable {
    private static final long serialVersionUID = -4808255005272229056L;
    /**
     * Never null once construction succeeds, because the constructor rejects null.
     */
    private final Comparator<File> delegate;
    private static String[] strings;
    /**
     * Holds 0, 1, 2, 3 and 8 after initConstants; these serve as string-table indexes, the cipher
     * mode and the DES key length.
     */
    private static int[] intConstants;

    // Decrypts a Base64 DES payload with a key taken from the digest of the given password
    private static String decryptDes(String string, String string2) {
        try {
            // Arrays.copyOf trims the digest to intConstants[4] = 8 bytes, the DES key size; a
            // shorter digest would be zero-padded to 8.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Any exception is printed rather than thrown, so the caller's string-table slot
            // receives null.
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public int compare(File file, File file2) {
        // Example: with a delegate ordering by size, a 10-byte file a and a 20-byte file b give
        // delegate.compare(b, a) > 0, so a sorts after b and the order becomes descending.
        return this.delegate.compare(file2, file);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    public ReverseFileComparator(Comparator<File> comparator) {
        // The exception message is strings[0].
        if (ReverseFileComparator.isNull(comparator)) {
            throw new IllegalArgumentException(strings[intConstants[0]]);
        }
        this.delegate = comparator;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    @Override
    public String toString() {
        // StringBuilder.append writes "null" for a null slot, so a failed decode still yields a
        // string here.
        return new StringBuilder().append(super.toString()).append(strings[intConstants[1]]).append(this.delegate.toString()).append(strings[intConstants[2]]).toString();
    }

    private static void initConstants() {
        ReverseFileComparator.intConstants = new int[5];
        // 0xa1 ^ 0xb9 and 0xb3 ^ 0xab are both 0x18, and 0x18 & ~0x18 is 0.
        ReverseFileComparator.intConstants[0] = (0xa1 ^ 0xb9) & ~(0xb3 ^ 0xab);
        ReverseFileComparator.intConstants[1] = " ".length();
        ReverseFileComparator.intConstants[2] = "  ".length();
        ReverseFileComparator.intConstants[3] = "   ".length();
        // 0x3d ^ 0x35 = 0x08, so 8.
        ReverseFileComparator.intConstants[4] = 0x3d ^ 0x35;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String string, String string2) {
        // The decoded bytes become UTF-8 text first, so the XOR below works on chars rather than
        // raw bytes.
        String string4 = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = intConstants[0];
        char[] cArray2 = string4.toCharArray();
        int n2 = cArray2.length;
        // n indexes the key and n3 indexes the text; both start at 0 and advance together.
        int n3 = intConstants[0];
        while (ReverseFileComparator.lessThan(n3, n2)) {
            char c = cArray2[n3];
            // The key repeats: with a 3-char key, text positions 0, 1, 2 and 3 use key chars 0, 1,
            // 2 and 0.
            stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
            "".length();
            ++n;
            ++n3;
            "".length();
            if (-(72 ^ 77) < 0) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    private static void initStrings() {
        // Three slots, since intConstants[3] is 3; each slot is filled by a different decoder.
        ReverseFileComparator.strings = new String[intConstants[3]];
        ReverseFileComparator.strings[intConstants[0]] = ReverseFileComparator.xorDecode("", "");
        ReverseFileComparator.strings[intConstants[1]] = ReverseFileComparator.decryptDes("", "");
        ReverseFileComparator.strings[intConstants[2]] = ReverseFileComparator.decryptWithDigestKey("", "");
    }

    // Decrypts a Base64 payload using the full digest of the given password as the key
    private static String decryptWithDigestKey(String string, String string2) {
        try {
            // Unlike decryptDes, this uses the whole digest as the key, without truncation.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    static {
        // initConstants must run first; initStrings indexes intConstants and would otherwise fail
        // on a null array.
        ReverseFileComparator.initConstants();
        ReverseFileComparator.initStrings();
    }
}
