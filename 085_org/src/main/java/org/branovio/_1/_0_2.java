package org.branovio._1;

import java.util.Base64;

/**
 * Base64 text of the client's encrypted bytes.
 */
public class _0_2 {

    public static String _0_3(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] _0_4(String text) {
        return Base64.getDecoder().decode(text);
    }
}
