/*
 * Orders files by size in bytes and reduces the difference to -1, 0 or 1. A plain file is measured
 * by File.length. A directory counts as 0 unless the instance sums directory contents and the
 * directory exists, in which case FileUtils.sizeOfDirectory supplies its total. The static
 * initializer builds the int table and the string table, then four shared comparators: plain,
 * summing, and a ReverseFileComparator wrapper around each. That order is required because the
 * no-argument constructor reads intConstants.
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

import org.apache.commons.io.FileUtils;

public class SizeFileComparator extends AbstractFileComparator implements Serializable {
    /**
     * When true, existing directories are measured by their total contents; when false, they count
     * as 0.
     */
    private final boolean sumDirectoryContents;
    /**
     * Sorts largest first, with directories summed.
     */
    public static final Comparator<File> SIZE_SUMDIR_REVERSE;
    public static final Comparator<File> SIZE_SUMDIR_COMPARATOR;
    /**
     * Directories count as 0, so they sort with empty files.
     */
    public static final Comparator<File> SIZE_COMPARATOR;
    public static final Comparator<File> SIZE_REVERSE;
    private static final long serialVersionUID = -1201561106411416190L;
    private static String[] strings;
    private static int[] intConstants;

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    @Override
    public int compare(File file, File file2) {
        long l3;
        if (SizeFileComparator.isNonZero(file.isDirectory() ? " ".length() : 0)) {
            long l2;
            // Both conditions are needed: a directory that no longer exists, or any directory when
            // summing is off, gives 0.
            if (SizeFileComparator.isNonZero(this.sumDirectoryContents ? " ".length() : 0) && SizeFileComparator.isNonZero(file.exists() ? " ".length() : 0)) {
                l2 = FileUtils.sizeOfDirectory(file);
                "".length();
                if (((0x59 ^ 0x1e ^ (0xce ^ 0xb5)) & (0x24 ^ 0x53 ^ (0xdd ^ 0x96) ^ -" ".length())) > " ".length()) {
                    return (0xeb ^ 0xa0 ^ (3 ^ 0x13)) & (116 + 166 - 246 + 172 ^ 71 + 106 - 89 + 51 ^ -" ".length());
                }
            } else {
                l2 = 0L;
            }
            l3 = l2;
            "".length();
            if ((0x71 ^ 0x75) <= "   ".length()) {
                return (0x7b ^ 0x4b) & ~(0x9c ^ 0xac);
            }
        } else {
            // File.length returns 0 for a missing file, so such files sort as empty.
            l3 = file.length();
        }
        long l5;
        if (SizeFileComparator.isNonZero(file2.isDirectory() ? " ".length() : 0)) {
            long l4;
            // The second file goes through the same rule as the first, so both sizes are measured
            // alike.
            if (SizeFileComparator.isNonZero(this.sumDirectoryContents ? " ".length() : 0) && SizeFileComparator.isNonZero(file2.exists() ? " ".length() : 0)) {
                l4 = FileUtils.sizeOfDirectory(file2);
                "".length();
                if (" ".length() == 0) {
                    return (21 + 43 - -68 + 35 ^ 112 + 45 - 104 + 78)
                            & (120 + 125 - 175 + 73 ^ 70 + 118 - 48 + 31 ^ -" ".length());
                }
            } else {
                l4 = 0L;
            }
            l5 = l4;
            "".length();
            if (" ".length() > "  ".length()) {
                return (15 + 117 - 13 + 31 ^ 97 + 129 - 115 + 52)
                        & (87 + 119 - 192 + 167 ^ 27 + 100 - 66 + 67 ^ -" ".length());
            }
        } else {
            l5 = file2.length();
        }
        // Both sizes are non-negative, so the difference fits in a long; for example, 100 and 250
        // bytes give -150.
        long l6 = l3 - l5;
        // A negative difference yields -1; for example, -150 returns -1.
        if (SizeFileComparator.isNegative(SizeFileComparator.compareLongs(l6, 0L))) {
            return -" ".length();
        }
        if (SizeFileComparator.isPositive(SizeFileComparator.compareLongs(l6, 0L))) {
            return " ".length();
        }
        return "".length();
    }

    private static int compareLongs(long l, long l2) {
        // Yields the sign of l relative to l2 as -1, 0 or 1.
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    /**
     * bl chooses whether existing directories are summed.
     */
    public SizeFileComparator(boolean bl) {
        this.sumDirectoryContents = bl;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    @Override
    public String toString() {
        // The output is the superclass text, strings[0], the flag and strings[1].
        return new StringBuilder().append(super.toString()).append(strings[intConstants[0]]).append(this.sumDirectoryContents).append(strings[intConstants[2]]).toString();
    }

    public SizeFileComparator() {
        // intConstants[0] is 0, so the default does not sum directories.
        this.sumDirectoryContents = intConstants[0] != 0;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String string, String string2) {
        String string4 = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = intConstants[0];
        char[] cArray2 = string4.toCharArray();
        int n2 = cArray2.length;
        int n3 = intConstants[0];
        while (SizeFileComparator.lessThan(n3, n2)) {
            char c = cArray2[n3];
            // The key repeats modulo its length, as in the ReverseFileComparator version.
            stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
            "".length();
            ++n;
            ++n3;
            "".length();
            if (-" ".length() < 0) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    static {
        SizeFileComparator.initConstants();
        SizeFileComparator.initStrings();
        SIZE_COMPARATOR = new SizeFileComparator();
        SIZE_REVERSE = new ReverseFileComparator(SIZE_COMPARATOR);
        // intConstants[2] is 1, so this instance sums directory contents.
        SIZE_SUMDIR_COMPARATOR = new SizeFileComparator(intConstants[2] != 0);
        SIZE_SUMDIR_REVERSE = new ReverseFileComparator(SIZE_SUMDIR_COMPARATOR);
    }

    private static void initStrings() {
        // Two slots, since intConstants[3] is 2; they are filled at indexes 0 and intConstants[2]
        // = 1.
        SizeFileComparator.strings = new String[intConstants[3]];
        SizeFileComparator.strings[intConstants[0]] = SizeFileComparator.decryptDes("", "");
        SizeFileComparator.strings[intConstants[2]] = SizeFileComparator.xorDecode("", "");
    }

    private static void initConstants() {
        SizeFileComparator.intConstants = new int[5];
        // 0x4A ^ 0x4E = 4 and 0x2E ^ 0x2A = 4, so 4 & ~4 is 0.
        SizeFileComparator.intConstants[0] = (0x4A ^ 0x4E) & ~(0x2E ^ 0x2A);
        SizeFileComparator.intConstants[1] = -" ".length();
        SizeFileComparator.intConstants[2] = " ".length();
        SizeFileComparator.intConstants[3] = "  ".length();
        // 0x56 ^ 0x6a = 0x3c and 0xb3 ^ 0x87 = 0x34; 0x3c ^ 0x34 = 8.
        SizeFileComparator.intConstants[4] = 0x56 ^ 0x6a ^ (0xb3 ^ 0x87);
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    // Decrypts a Base64 DES payload with a key taken from the digest of the given password
    private static String decryptDes(String string, String string2) {
        try {
            // The digest is cut to intConstants[4] = 8 bytes, the DES key size.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[3] is 2 here, which is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // On any failure the slot gets null, and toString then appends "null" for it.
            exception.printStackTrace();
            return null;
        }
    }
}
