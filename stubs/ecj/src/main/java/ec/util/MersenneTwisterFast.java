// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.util;

/**
 * The MT19937 Mersenne Twister random number generator.
 */
public class MersenneTwisterFast implements java.io.Serializable {

	private static final int N = 624;
	private static final int M = 397;
	private final int[] mt = new int[N];
	private int mti;

	public MersenneTwisterFast(long seed) {
		mt[0] = (int) seed;
		for (mti = 1; mti < N; mti++) {
			mt[mti] = 1812433253 * (mt[mti - 1] ^ (mt[mti - 1] >>> 30)) + mti;
		}
	}

	private int next32() {
		if (mti >= N) {
			for (int k = 0; k < N; k++) {
				int y = (mt[k] & 0x80000000) | (mt[(k + 1) % N] & 0x7fffffff);
				mt[k] = mt[(k + M) % N] ^ (y >>> 1) ^ ((y & 1) != 0 ? 0x9908b0df : 0);
			}
			mti = 0;
		}
		int y = mt[mti++];
		y ^= y >>> 11;
		y ^= (y << 7) & 0x9d2c5680;
		y ^= (y << 15) & 0xefc60000;
		return y ^ (y >>> 18);
	}

	/** Uniform in [0, n). */
	public int nextInt(int n) {
		if (n <= 0) {
			throw new IllegalArgumentException("n must be positive, got: " + n);
		}
		long bits;
		long val;
		do {
			bits = next32() >>> 1;
			val = bits % n;
		} while (bits - val + (n - 1) < 0 || bits - val + (n - 1) > Integer.MAX_VALUE);
		return (int) val;
	}

	/** Uniform in [0, 1). */
	public double nextDouble() {
		return (((long) (next32() >>> 6) << 27) + (next32() >>> 5)) / (double) (1L << 53);
	}

	public boolean nextBoolean() {
		return next32() < 0;
	}
}
