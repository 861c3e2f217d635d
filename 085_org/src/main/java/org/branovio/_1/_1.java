package org.branovio._1;

import org.branovio.core._8.CipherUtil;

/**
 * The saved login's codec: each line of the credentials file is encrypted with a key bound to this machine alone
 * (the forum account is not known yet when the file is read back).
 */
public class _1 {
    private static final String KEY = "";

    public static String _0_3(String plain) {
        return CipherUtil.encrypt(KEY, plain, true);
    }

    public static String _1_2(String saved) {
        return CipherUtil.decrypt(KEY, saved, true);
    }
}
