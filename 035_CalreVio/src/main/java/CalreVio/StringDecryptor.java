package CalreVio;

public class StringDecryptor {
    // Decrypts a string literal by XOR with an AES keystream seeded from the calling class and method
    static final String decrypt(Object obj) {
		// Initialize tables if not already done
				if (keyTables == null) {
					initKeyTables();
				}

        // Seed derived from the calling class and method
        String key1 = Thread.currentThread().getStackTrace()[2].getClassName() +
                      Thread.currentThread().getStackTrace()[2].getMethodName();
        int hash = key1.hashCode();
        int[] xorKeys = (int[]) keyTables[6];
        int k0 = hash ^ xorKeys[0], k1 = hash ^ xorKeys[1], k2 = hash ^ xorKeys[2], k3 = hash ^ xorKeys[3];

        // AES tables
        int[] w = (int[]) keyTables[5], s = (int[]) keyTables[1],
              Is = (int[]) keyTables[2], T5 = (int[]) keyTables[3],
              T6 = (int[]) keyTables[4];
        byte[] sBox = (byte[]) keyTables[0];
        char[] src = ((String) obj).toCharArray();
        for (int i = 0, len = src.length; i < len; i++) {
            if (i % 8 == 0) {
                // Encrypt the running block once per 8 chars
                int t0 = k0 ^ w[0], t1 = k1 ^ w[1], t2 = k2 ^ w[2], t3 = k3 ^ w[3];
                int r;
                for (r = 4; r < 36; r += 8) {
                    int i0 = s[t0 & 0xFF] ^ Is[t1 >> 8 & 0xFF] ^ T5[t2 >> 16 & 0xFF] ^ T6[t3 >>> 24] ^ w[r];
                    int i1 = s[t1 & 0xFF] ^ Is[t2 >> 8 & 0xFF] ^ T5[t3 >> 16 & 0xFF] ^ T6[t0 >>> 24] ^ w[r + 1];
                    int i2 = s[t2 & 0xFF] ^ Is[t3 >> 8 & 0xFF] ^ T5[t0 >> 16 & 0xFF] ^ T6[t1 >>> 24] ^ w[r + 2];
                    int i3 = s[t3 & 0xFF] ^ Is[t0 >> 8 & 0xFF] ^ T5[t1 >> 16 & 0xFF] ^ T6[t2 >>> 24] ^ w[r + 3];
                    t0 = s[i0 & 0xFF] ^ Is[i1 >> 8 & 0xFF] ^ T5[i2 >> 16 & 0xFF] ^ T6[i3 >>> 24] ^ w[r + 4];
                    t1 = s[i1 & 0xFF] ^ Is[i2 >> 8 & 0xFF] ^ T5[i3 >> 16 & 0xFF] ^ T6[i0 >>> 24] ^ w[r + 5];
                    t2 = s[i2 & 0xFF] ^ Is[i3 >> 8 & 0xFF] ^ T5[i0 >> 16 & 0xFF] ^ T6[i1 >>> 24] ^ w[r + 6];
                    t3 = s[i3 & 0xFF] ^ Is[i0 >> 8 & 0xFF] ^ T5[i1 >> 16 & 0xFF] ^ T6[i2 >>> 24] ^ w[r + 7];
                }
                int i0 = s[t0 & 0xFF] ^ Is[t1 >> 8 & 0xFF] ^ T5[t2 >> 16 & 0xFF] ^ T6[t3 >>> 24] ^ w[r];
                int i1 = s[t1 & 0xFF] ^ Is[t2 >> 8 & 0xFF] ^ T5[t3 >> 16 & 0xFF] ^ T6[t0 >>> 24] ^ w[r + 1];
                int i2 = s[t2 & 0xFF] ^ Is[t3 >> 8 & 0xFF] ^ T5[t0 >> 16 & 0xFF] ^ T6[t1 >>> 24] ^ w[r + 2];
                int i3 = s[t3 & 0xFF] ^ Is[t0 >> 8 & 0xFF] ^ T5[t1 >> 16 & 0xFF] ^ T6[t2 >>> 24] ^ w[r + 3];
                k0 = sBox[i0 & 0xFF] & 0xFF ^ (sBox[i1 >> 8 & 0xFF] & 0xFF) << 8 ^ 
                     (sBox[i2 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[i3 >>> 24] << 24 ^ w[r + 4];
                k1 = sBox[i1 & 0xFF] & 0xFF ^ (sBox[i2 >> 8 & 0xFF] & 0xFF) << 8 ^ 
                     (sBox[i3 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[i0 >>> 24] << 24 ^ w[r + 5];
                k2 = sBox[i2 & 0xFF] & 0xFF ^ (sBox[i3 >> 8 & 0xFF] & 0xFF) << 8 ^ 
                     (sBox[i0 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[i1 >>> 24] << 24 ^ w[r + 6];
                k3 = sBox[i3 & 0xFF] & 0xFF ^ (sBox[i0 >> 8 & 0xFF] & 0xFF) << 8 ^ 
                     (sBox[i1 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[i2 >>> 24] << 24 ^ w[r + 7];
            }
            switch (i % 8) {
                case 0: src[i] = (char) (k0 >> 16 ^ src[i]);        break;
                case 1: src[i] = (char) (k0 ^ src[i]);              break;
                case 2: src[i] = (char) (k1 >> 16 ^ src[i]);        break;
                case 3: src[i] = (char) (k1 ^ src[i]);              break;
                case 4: src[i] = (char) (k2 >> 16 ^ src[i]);        break;
                case 5: src[i] = (char) (k2 ^ src[i]);              break;
                case 6: src[i] = (char) (k3 >> 16 ^ src[i]);        break;
                case 7: src[i] = (char) (k3 ^ src[i]);              break;
            }
        }
        return new String(src);
    }

    // Lazily built AES tables and round keys
    private static Object[] keyTables;

    // Builds the AES tables and round keys
    private static final void initKeyTables() {
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
		int[] sBoxI0 = new int[256];
		int[] sBoxI1 = new int[256];
		int[] sBoxI2 = new int[256];
		int[] sBoxI3 = new int[256];
		int[] ROUND_CONSTANT = new int[30];

		int i, x, x2, nb, nk, nr;

		// Powers of 3 in GF(2^8)
		for (i = 0, x = 1; i < 256; i++) {
			powers[i] = x;
			x ^= (x << 1) ^ ((x >>> 7) * 0x11B);
		}

		// Generate the S-Box
		sBox[0] = 99;
		for (i = 0; i < 255; i++) {
			x = powers[255 - i] & 0xff;
			x |= x << 8;
			x ^= (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7);
			sBox[powers[i]] = (byte) (x ^ 0x63);
		}

		// Generate the round tables sBoxI0..3
		for (i = 0; i < 256; i++) {
			x = sBox[i] & 0xff;
			x2 = (x << 1) ^ ((x >>> 7) * 0x11B);
			x = ((x ^ x2) << 24) ^ (x << 16) ^ (x << 8) ^ x2;
			sBoxI0[i] = x = (x & 0xFFFFFFFF);
			sBoxI1[i] = x = (x << 8) | (x >>> (32 - 8));
			sBoxI2[i] = x = (x << 8) | (x >>> (32 - 8));
			sBoxI3[i] = (x << 8) | (x >>> (32 - 8));
		}
		// Generate the round-constants
		for (i = 0, x = 1; i < 30; i++) {
			ROUND_CONSTANT[i] = x;
			x <<= 1;
			x ^= (x >>> 8) * 0x11B;
		}

        // Build the 128-bit key; the copy from the empty array always fails, so the first 8 bytes stay zero
        byte[] KEY = new byte[16];
        try {
			System.arraycopy(emptyBytes(mixLong(seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1l), 0, KEY, 0, 8);
			KEY[16] = 31;
		} catch (Exception ex) {
	        KEY[8] = -24;
	        KEY[9] = -79;
	        KEY[10] = 19;
	        KEY[11] = -31;
		} finally {
			KEY[12] = 113;
	        KEY[13] = 38;
	        KEY[14] = 99;
	        KEY[15] = 31;
		}

        // Generate expanded key
        nk = KEY.length >> 2;
		nr = nk + 6;
		int[] KS = new int[(nr + 1) << 2];

		// Copy the key into the round-key words
		for (i = 0, nb = 0; nb < KEY.length;) {
			KS[i++] = (KEY[nb++] & 0xFF) | ((KEY[nb++] & 0xFF) << 8) | ((KEY[nb++] & 0xFF) << 16) | (KEY[nb++] << 24);
		}

		// While not enough round key material calculated
		// calculate new values
		for (i = 0, nb = nk, x = nr + 1 << 2; nb < x; nb++) {
			int temp = KS[(nb - 1 >> 2) * 4 + (nb - 1 & 3)];
			if (nb % nk == 0) {
				temp = subWord(sBox, rotateRight(temp, 8)) ^ ROUND_CONSTANT[nb / nk - 1];
			} else if (nk > 6 && nb % nk == 4) {
				temp = subWord(sBox, temp);
			}
			KS[(nb >> 2) * 4 + (nb & 3)] = KS[(nb - nk >> 2) * 4 + (nb - nk & 3)] ^ temp;
		}

        // XOR keys for the initial block
        int[] xorKeys = new int[]{
				-2009088846, -1602474728, -920369368, 1514685502
		};

        // Package tables array
        keyTables = new Object[]{sBox, sBoxI0, sBoxI1, sBoxI2, sBoxI3, KS, xorKeys};
    }

		private static final int rotateRight(int x, int y) {
		return x << (32 - y) | (x >>> y);
	}

	private static final int subWord(byte[] sBox, int word) {
		try {
			return sBox[word & 0xFF] & 0xFF | (sBox[word >> 8 & 0xFF] & 0xFF) << 8 | (sBox[word >> 16 & 0xFF] & 0xFF) << 16 | sBox[word >> 24 & 0xFF] << 24;
		} catch (Throwable ex) {
			return sBox[word & 0x7F] >> 8;
		}
	}

    private static final byte[] emptyBytes(long arrLen) {
        return new byte[]{};
    }

	private static final long mixLong(long x) {
		long base = x;
		long result = 8815477329208283952L;
		try {
			// Always divides by zero
			long unused = x / (x - base);
		} catch (Exception ex) {
			result += 6509635295259780711L;
		}
		return result;
	}

	private static final long seedConstant() {
		return -1679539327045573857L;
	}

}
