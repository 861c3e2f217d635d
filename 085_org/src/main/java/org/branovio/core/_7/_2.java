/*
 * Reports whether a VIP-gated feature is on: _0_3 scans the rank list from TabManager for any VIP
 * rank, and _1_2 also requires the static flag _0_3 of _0_2. When ranks are present but none is
 * VIP, _0_3 clears TabManager._6_2 as a side effect. The string tables are decoded at class
 * initialisation but are not read by either method.
 */
package org.branovio.core._7;

import org.branovio._0._1.TabManager;
import org.branovio.api.methods.ForumRank;
import org.branovio.core._1._1._0_2;

public class _2 {

    /**
     * Returns true only when a VIP rank exists and _0_2._0_3 is set; the rank check runs first, so
     * its flag-clearing side effect happens even when this returns false.
     */
    public static boolean _1_2() {
        if (!_0_3()) {
            return false;
        }

        return _0_2._0_3;
    }

    public static boolean _0_3() {
        // A null rank list skips the scan and leaves TabManager._6_2 untouched.
        if (TabManager.getRanks() != null) {
            for (ForumRank rank : TabManager.getRanks()) {
                if (rank.isVIP()) {
                    return true;
                }
            }
            // No VIP rank found: clear the flag
            if (TabManager._6_2) {
                TabManager._6_2 = false;
            }
        }
        return false;
    }

    // Obfuscated string tables, decoded when the class is initialised
    private static final String[] STRINGS_A = new String[2];
    static {
        STRINGS_A[0] = decode("");
        STRINGS_A[1] = "";
    }
    private static final String[] STRINGS_B = new String[2];
    static {
        STRINGS_B[0] = decode("");
        STRINGS_B[1] = decode("");
    }

    /**
     * Works like the decoder in _1 but with different keys, so each class decodes only its own
     * tables.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 3;
                    break;
                default:
                    key = 115;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
