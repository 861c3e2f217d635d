// Stand-in for IBM's TIMkey (not served): only the members this project calls.
package com.ibm.random;

import java.util.Random;

/** A cipher key of the given length in bits, always the same for the same seed. */
public class TIMkey {

    public final byte[] Key;

    public TIMkey(int bits, long seed) {
        Key = new byte[bits / 8];
        new Random(seed).nextBytes(Key);
    }
}
