/*
 * Turns an encoded string back into readable text by XORing each character with a key stream.
 * initTables builds AES-style S-box and round tables plus a 44-word key schedule, once, into the
 * shared tables array. decrypt then runs an AES-128 style block encryption in output feedback over
 * a starting block made from the caller's class and method name. Because the operation is a plain
 * XOR, running the same input through decrypt twice from the same calling method gives back the
 * original.
 */
package CalreVio;

public class StringDecryptor {
	
	/**
	 * Java masks shift counts to five bits, so -s acts as 32-s; rotateRight(0x11223344, 8) gives
	 * 0x44112233.
	 */
	private static final int rotateRight(int m, int s) {
	return (m >>> s) | (m << -s);
	}

	/**
	 * Runs each byte of w through SBOX. The top byte needs no mask because shifting left by 24
	 * drops its sign-extension bits.
	 */
	private static final int subWord(byte[] SBOX, int w) {
	return SBOX[w & 0xff] & 0xff
	| (SBOX[w >> 8 & 0xff] & 0xff) << 8
	| (SBOX[w >> 16 & 0xff] & 0xff) << 16
	| SBOX[w >> 24 & 0xff] << 24;
	}

	private static final byte[] emptyBytes(long divisor) {
	return new byte[] {};
	}

	private static final long safeDivide(long num) {
	long result = 6630502369861225658L;
	try {
	// always divides by zero
	long quotient = num / (num - num);
	} catch (Exception e) {
	result += -7345869564245043603L;
	}
	return result;
	}


	private static final long seed() {
	return 3538445507635711601L;
	}

	private static Object[] tables = null;

	private static final void initTables() {
	int[] S = new int[256];
	byte[] SBOX = new byte[256];
	int[] Si = new int[256];
	int[] Xt2 = new int[256];
	int[] Xt3 = new int[256];
	int[] Xi = new int[256];
	int[] rCon = new int[30];
	int i, x, y, z;
	long c = Long.MAX_VALUE; 
	x = 1;
	// Fills S with successive powers of 3 in GF(2^8). x<<1 ^ x multiplies by 3, and (x>>>7)*283
	// reduces by 0x11B when bit 8 is set.
	for (i = 0; i < 256; i++) {
	S[i] = x;
	x = x ^ (x << 1) ^ ((x >>> 7) * 283);	}
	// Zero never appears among the powers, so its entry is set directly to the affine constant.
	SBOX[0] = 99;
	for (i = 0; i < 255; i++) {
	// S[255-i] is the field inverse of S[i], since 3^255 = 1. The x|=x<<8 copy lets the shifts act
	// as rotations in the affine step.
	x = S[255 - i];
	x |= (x << 8);
	SBOX[S[i]] = (byte) (x ^ ((x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7)) ^ 0x63);	}
	for (x = 0; x < 256; x++) {
	i = SBOX[x] & 0xff;
	y = (i << 1) ^ ((i >>> 7) * 283);
	// Packs the MixColumns column (2s, s, s, 3s), low byte first. The three tables that follow are
	// the same word rotated by 8, 16 and 24 bits.
	z = ((i ^ y) << 24) ^ (i << 16) ^ (i << 8) ^ y;
	Si[x] = z;
	Xt2[x] = (z << 8) | (z >>> -8);
	Xt3[x] = (z << 16) | (z >>> -16);
	Xi[x] = (z << 24) | (z >>> -24);	
	}
	x = 1;
	// Only rCon[0..9] are read: with nk = 4, r/nk-1 runs from 0 to 9 for r = 4, 8, ..., 40.
	for (y = 0; y < 30; y++) {
	rCon[y] = x;
	x = (x << 1) ^ ((x >>> 7) * 283);
	}

	// the copy from the empty array always fails, so the first half of the key stays zero
	byte[] key = new byte[16];
	try {
	System.arraycopy(emptyBytes(safeDivide(seed()) ^ c - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
	key[16] = 113;
	} catch (Exception e) {
	key[8] = 49;
	key[9] = 27;
	key[10] = 21;
	key[11] = 113;
	}
	finally {
		key[12] = 19;
		key[13] = -76;
		key[14] = 14;
		key[15] = 113; }

	int nk = 4;
	int nr = nk + 6;
	int[] KW = new int[(nr + 1) * 4];
	
	// Packs the 16 key bytes little-endian into KW[0..3].
	for (int j = 0, w = 0; w < 16; w += 4, j++) {
	KW[(j >> 2) * 4 + j & 3] = key[w] & 0xff | (key[w + 1] & 0xff) << 8
			| (key[w + 2] & 0xff) << 16 | key[w + 3] << 24;
	}
	// Evaluates to (10+1)<<2 = 44 words, four for each of the 11 round keys.
	int words = nr + 1 << 2;
	for (int r = nk; r < words; r++) {
	int t = KW[(r - 1 >> 2) * 4 + (r - 1 & 3)];
	if (r % nk == 0) {
	t = subWord(SBOX, rotateRight(t, 8)) ^ rCon[r / nk - 1];
	} else if (nk > 6 && r % nk == 4) {
	t = subWord(SBOX, t);
	}
	KW[(r >> 2) * 4 + (r & 3)] = KW[(r - nk >> 2) * 4 + (r - nk & 3)] ^ t;
	}

	int[] IW = new int[4];
	IW[0] = 1544410574;
	IW[1] = -104873951;
	IW[2] = 331901298;
	IW[3] = -2049309131;

	// Index order matters: decrypt reads 0 as the S-box, 1–4 as the round tables, 5 as the key
	// schedule and 6 as the starting block.
	tables = new Object[] { SBOX, Si, Xt2, Xt3, Xi, KW, IW };
	}

	final static String decrypt(Object obj) {
	if (tables == null) {
	initTables();
	}

	// the key stream is seeded with the calling class and method
	StackTraceElement stack = Thread.currentThread().getStackTrace()[2];

	int m = (stack.getClassName() + stack.getMethodName()).hashCode();
	int H = m ^ ((int[]) tables[6])[0];
	int l = m ^ ((int[]) tables[6])[1];
	int r = m ^ ((int[]) tables[6])[2];
	int c = m ^ ((int[]) tables[6])[3];
	int[] Kw = (int[]) tables[5];

	int[] Xt0 = (int[]) tables[1];
	int[] Xt1 = (int[]) tables[2];
	int[] Xt2 = (int[]) tables[3];
	int[] Xt3 = (int[]) tables[4];
	byte[] SBOX = (byte[]) tables[0];
	// A non-String argument throws ClassCastException here, outside the try.
	char[] s = ((String) obj).toCharArray();
	
	try {
		int k;
		int t0, t1, t2, t3, a0, a1, a2, a3;
			
		for (k = 0; k < s.length; k++) {
		// One 128-bit block supplies eight 16-bit chars, so a new block is produced every eighth
		// character.
		if (k % 8 == 0) {
			// encrypt the previous block to get the next eight key characters
			t0 = H ^ Kw[0];
			t1 = l ^ Kw[1];
			t2 = r ^ Kw[2];
			t3 = c ^ Kw[3];
			int q;
			// q takes the values 4, 12, 20 and 28, giving eight full rounds with Kw[4..35]. The
			// block after the loop is the ninth round with Kw[36..39].
			for (q = 4; q < 36; q += 8) {
			a0 = Xt0[t0 & 0xff] ^ Xt1[t1 >> 8 & 0xff]
			^ Xt2[t2 >> 16 & 0xff] ^ Xt3[t3 >>> 24] ^ Kw[q];
			a1 = Xt0[t1 & 0xff] ^ Xt1[t2 >> 8 & 0xff]
			^ Xt2[t3 >> 16 & 0xff] ^ Xt3[t0 >>> 24] ^ Kw[q + 1];
			a2 = Xt0[t2 & 0xff] ^ Xt1[t3 >> 8 & 0xff]
			^ Xt2[t0 >> 16 & 0xff] ^ Xt3[t1 >>> 24] ^ Kw[q + 2];
			a3 = Xt0[t3 & 0xff] ^ Xt1[t0 >> 8 & 0xff]
			^ Xt2[t1 >> 16 & 0xff] ^ Xt3[t2 >>> 24] ^ Kw[q + 3];
			t0 = Xt0[a0 & 0xff] ^ Xt1[a1 >> 8 & 0xff]
			^ Xt2[a2 >> 16 & 0xff] ^ Xt3[a3 >>> 24] ^ Kw[q + 4];
			t1 = Xt0[a1 & 0xff] ^ Xt1[a2 >> 8 & 0xff]
			^ Xt2[a3 >> 16 & 0xff] ^ Xt3[a0 >>> 24] ^ Kw[q + 5];
			t2 = Xt0[a2 & 0xff] ^ Xt1[a3 >> 8 & 0xff]
			^ Xt2[a0 >> 16 & 0xff] ^ Xt3[a1 >>> 24] ^ Kw[q + 6];
			t3 = Xt0[a3 & 0xff] ^ Xt1[a0 >> 8 & 0xff]
			^ Xt2[a1 >> 16 & 0xff] ^ Xt3[a2 >>> 24] ^ Kw[q + 7];
			}
			
			a0 = Xt0[t0 & 0xff] ^ Xt1[t1 >> 8 & 0xff]
			^ Xt2[t2 >> 16 & 0xff] ^ Xt3[t3 >>> 24] ^ Kw[q];
			a1 = Xt0[t1 & 0xff] ^ Xt1[t2 >> 8 & 0xff]
			^ Xt2[t3 >> 16 & 0xff] ^ Xt3[t0 >>> 24] ^ Kw[q + 1];
			a2 = Xt0[t2 & 0xff] ^ Xt1[t3 >> 8 & 0xff]
			^ Xt2[t0 >> 16 & 0xff] ^ Xt3[t1 >>> 24] ^ Kw[q + 2];
			a3 = Xt0[t3 & 0xff] ^ Xt1[t0 >> 8 & 0xff]
			^ Xt2[t1 >> 16 & 0xff] ^ Xt3[t2 >>> 24] ^ Kw[q + 3];
			// The last round uses Kw[40..43] and skips the mixing tables, as the final AES round
			// does. Its output replaces H, l, r, c and becomes the input for the next block.
			q += 4;
			H = SBOX[a0 & 0xff] & 0xff ^ (SBOX[a1 >> 8 & 0xff] & 0xff) << 8
			^ (SBOX[a2 >> 16 & 0xff] & 0xff) << 16 ^ SBOX[a3 >>> 24] << 24 ^ Kw[q];
			l = SBOX[a1 & 0xff] & 0xff ^ (SBOX[a2 >> 8 & 0xff] & 0xff) << 8
			^ (SBOX[a3 >> 16 & 0xff] & 0xff) << 16 ^ SBOX[a0 >>> 24] << 24 ^ Kw[q + 1];
			r = SBOX[a2 & 0xff] & 0xff ^ (SBOX[a3 >> 8 & 0xff] & 0xff) << 8
			^ (SBOX[a0 >> 16 & 0xff] & 0xff) << 16 ^ SBOX[a1 >>> 24] << 24 ^ Kw[q + 2];
			c = SBOX[a3 & 0xff] & 0xff ^ (SBOX[a0 >> 8 & 0xff] & 0xff) << 8
			^ (SBOX[a1 >> 16 & 0xff] & 0xff) << 16 ^ SBOX[a2 >>> 24] << 24 ^ Kw[q + 3];
		}

		// Each word gives its high half and then its low half; the compound ^= keeps only the low
		// 16 bits. For example, k = 9 uses the low half of the second block's H.
		switch (k % 8) {
		case 0:
			s[k] ^= H >> 16;
			break;
		case 1:
			s[k] ^= H;
			break;
		case 2:
			s[k] ^= l >> 16;
			break;
		case 3:
			s[k] ^= l;
			break;
		case 4:
			s[k] ^= r >> 16;
			break;
		case 5:
			s[k] ^= r;
			break;
		case 6:
			s[k] ^= c >> 16;
			break;
		case 7:
			s[k] ^= c;
			break;
		default:
			break;
		}
		}
	} catch (Exception e) {
	}
	return new String(s);
	}
}
