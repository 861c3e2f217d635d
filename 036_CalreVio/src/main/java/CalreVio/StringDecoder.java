package CalreVio;

public class StringDecoder
{
	private static final int rotateRight(int a, int b)
	{
		return (a >>> b) | (a << -b);
	}

	private static final int subWord(byte[] sbox, int a)
	{
		int fallback = sbox[10] << 16;
		int result = 0;
		try
		{
			result |= (sbox[(a >> 24) & 0xff] & 0xff) << 24;
			result |= (sbox[(a >> 16) & 0xff] & 0xff) << 16;
			result |= (sbox[(a >> 8) & 0xff] & 0xff) << 8;
			result |= (sbox[a & 0xff] & 0xff);
		}
		catch (Throwable t)
		{
			try
			{
				return sbox[a & 0x7f] >> 8;
			}
			catch (Throwable t2)
			{
				return fallback;
			}
		}
		return result;
	}

	private static final byte[] longToBytes(long value)
	{
		return new byte[] {};
	}

	private static final long checkedDivide(long l)
	{
		long ret = -1891203427443058545L;
		try
		{
			// Division by zero, always throws
			long quotient = l / (l - l);
		}
		catch (Exception ex)
		{
			ret += 6856768023390751600L;
		}
		return ret;
	}

	private static final long seedConstant()
	{
		return -5567290130835774765L;
	}

	private static final void initTables()
	{
		final int rounds = 10;
		final int columns = 4;
		final int[] sboxMask = new int[columns];
		final int[] t0 = new int[256];
		final int[] t1 = new int[256];
		final int[] t2 = new int[256];
		final int[] t3 = new int[256];
		final byte[] sbox = new byte[256];
		final int[] rc = new int[30];

		// Generate the 2^8 powers of the generator in GF(2^8)
		final int[] alog = new int[256];
		int i = 0, tmp = 1;
		while (i < 256)
		{
			alog[i] = tmp;
			tmp ^= tmp << 1 ^ (tmp >>> 7) * 0x11B;
			i++;
		}

		// Generate SBOX
		int temp;
		sbox[0] = 0x63;
		try
		{
			i = 0;
			while (i < 255)
			{
				temp = alog[255 - i];
				temp |= temp << 8;
				sbox[alog[i]] = (byte) (temp ^ (temp >> 4 ^ temp >> 5 ^ temp >> 6 ^ temp >> 7) ^ 0x63);
				i++;
			}

			// Generate T-Boxes
			int fs, cmpi2;
			i = 0;
			while (i < 256)
			{
				fs = sbox[i] & 0xff;
				cmpi2 = fs << 1 ^ ((fs >>> 7) * 0x11B);
				t0[i] = (fs ^ cmpi2) << 24 ^ fs << 16 ^ fs << 8 ^ cmpi2;
				t0[i] &= 0xffffffff;
				t1[i] = t0[i] << 8 | t0[i] >>> 24;
				t2[i] = t0[i] << 16 | t0[i] >>> 16;
				t3[i] = t0[i] << 24 | t0[i] >>> 8;
				i++;
			}

			// Generate round constants
			tmp = 1;
			i = 0;
			while (i < 30)
			{
				rc[i] = tmp;
				tmp = tmp << 1 ^ ((tmp >>> 7) * 0x11B);
				i++;
			}
		}
		catch (Exception ex)
			{}

		// Key bytes; longToBytes yields an empty array, so the copy always fails
		byte[] key = new byte[16];
		try
		{
			System.arraycopy(longToBytes(checkedDivide(seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1), 0, key, 0, 8);
			key[16] = -45;
		}
		catch (Exception ex)
		{
			key[8] = -78;
			key[9] = -67;
			key[10] = 3;
			key[11] = 31;
		}
		finally
		{
			key[12] = 109;
			key[13] = -2;
			key[14] = -30;
			key[15] = -45;
		}

		// Generate KeySchedule
		int[] q = new int[columns * (rounds + 1)];
		i = 0;
		int kc = 0;
		while (i < key.length)
		{
			q[kc] = ((key[i] & 0xff) | (key[i + 1] & 0xff) << 8 | (key[i + 2] & 0xff) << 16 | key[i + 3] << 24);
			i += 4;
			kc++;
		}
		int total = (rounds + 1) * columns;
		for (i = columns; i < total; i++)
		{
			temp = q[i - 1];
			if (i % columns == 0)
			{
				temp = subWord(sbox, rotateRight(temp, 8)) ^ rc[i / columns - 1];
			}
			else if (columns > 6 && i % columns == 4)
			{
				temp = subWord(sbox, temp);
			}
			q[i] = q[i - columns] ^ temp;
		}

		sboxMask[0] = -2101308107;
		sboxMask[1] = -1340633886;
		sboxMask[2] = 1605622003;
		sboxMask[3] = -1390528536;
		// Creating the return table object
		Object[] ret = new Object[] { sbox, t0, t1, t2, t3, q, sboxMask };

		tables = ret;
	}

	private static Object[] tables = null;

	/**
	 * Deciphers a string with a key stream produced by the Rijndael cipher
	 * (128 bit block and key), seeded from the calling class and method name.
	 * 
	 * @param obj
	 *            The ciphered string.
	 * @return The deciphered string.
	 */
	final static String decode(Object obj)
	{
		int spacing = 8;

		// Check if generating SBOX and variables constants
		if (tables == null)
		{
			initTables();
		}

		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

		String rnd = stackTrace[2].getClassName() + stackTrace[2].getMethodName();

		int sByte = rnd.hashCode();

		int[] sBox = (int[]) tables[6];
		int s0 = sByte ^ sBox[0];
		int s1 = sByte ^ sBox[1];
		int s2 = sByte ^ sBox[2];
		int s3 = sByte ^ sBox[3];
		int[] mask = (int[]) tables[5];

		int[] t0 = (int[]) tables[1];
		int[] t1 = (int[]) tables[2];
		int[] t2 = (int[]) tables[3];
		int[] t3 = (int[]) tables[4];

		byte[] sbox = (byte[]) tables[0];

		String dataIn = (String) obj;
		char[] result = (dataIn).toCharArray();

		int length = result.length;

		// Start of algorithm
		int j = 0;
		while (j < length)
		{
			if (j % spacing == 0)
			{
				// Initial Round
				int r0 = s0 ^ mask[0];
				int r1 = s1 ^ mask[1];
				int r2 = s2 ^ mask[2];
				int r3 = s3 ^ mask[3];

				// Actual Rounds, two per pass
				int offset;
				for (offset = 4; offset < 36; offset += 4)
				{
					int n0 = t0[r0 & 0xff] ^ t1[(r1 >> 8) & 0xff] ^ t2[(r2 >> 16) & 0xff] ^ t3[r3 >>> 24] ^ mask[offset];
					int n1 = t0[r1 & 0xff] ^ t1[(r2 >> 8) & 0xff] ^ t2[(r3 >> 16) & 0xff] ^ t3[r0 >>> 24] ^ mask[offset + 1];
					int n2 = t0[r2 & 0xff] ^ t1[(r3 >> 8) & 0xff] ^ t2[(r0 >> 16) & 0xff] ^ t3[r1 >>> 24] ^ mask[offset + 2];
					int n3 = t0[r3 & 0xff] ^ t1[(r0 >> 8) & 0xff] ^ t2[(r1 >> 16) & 0xff] ^ t3[r2 >>> 24] ^ mask[offset + 3];
					offset += 4;
					r0 = t0[n0 & 0xff] ^ t1[(n1 >> 8) & 0xff] ^ t2[(n2 >> 16) & 0xff] ^ t3[n3 >>> 24] ^ mask[offset];
					r1 = t0[n1 & 0xff] ^ t1[(n2 >> 8) & 0xff] ^ t2[(n3 >> 16) & 0xff] ^ t3[n0 >>> 24] ^ mask[offset + 1];
					r2 = t0[n2 & 0xff] ^ t1[(n3 >> 8) & 0xff] ^ t2[(n0 >> 16) & 0xff] ^ t3[n1 >>> 24] ^ mask[offset + 2];
					r3 = t0[n3 & 0xff] ^ t1[(n0 >> 8) & 0xff] ^ t2[(n1 >> 16) & 0xff] ^ t3[n2 >>> 24] ^ mask[offset + 3];
				}

				int n0 = t0[r0 & 0xff] ^ t1[(r1 >> 8) & 0xff] ^ t2[(r2 >> 16) & 0xff] ^ t3[r3 >>> 24] ^ mask[offset];
				int n1 = t0[r1 & 0xff] ^ t1[(r2 >> 8) & 0xff] ^ t2[(r3 >> 16) & 0xff] ^ t3[r0 >>> 24] ^ mask[offset + 1];
				int n2 = t0[r2 & 0xff] ^ t1[(r3 >> 8) & 0xff] ^ t2[(r0 >> 16) & 0xff] ^ t3[r1 >>> 24] ^ mask[offset + 2];
				int n3 = t0[r3 & 0xff] ^ t1[(r0 >> 8) & 0xff] ^ t2[(r1 >> 16) & 0xff] ^ t3[r2 >>> 24] ^ mask[offset + 3];
				offset += 4;

				// Final Round, storing state data.
				s0 = (sbox[n0 & 0xff] & 0xff) ^ (sbox[(n1 >> 8) & 0xff] & 0xff) << 8
						^ (sbox[(n2 >> 16) & 0xff] & 0xff) << 16 ^ sbox[n3 >>> 24] << 24 ^ mask[offset];
				s1 = (sbox[n1 & 0xff] & 0xff) ^ (sbox[(n2 >> 8) & 0xff] & 0xff) << 8
						^ (sbox[(n3 >> 16) & 0xff] & 0xff) << 16 ^ sbox[n0 >>> 24] << 24 ^ mask[offset + 1];
				s2 = (sbox[n2 & 0xff] & 0xff) ^ (sbox[(n3 >> 8) & 0xff] & 0xff) << 8
						^ (sbox[(n0 >> 16) & 0xff] & 0xff) << 16 ^ sbox[n1 >>> 24] << 24 ^ mask[offset + 2];
				s3 = (sbox[n3 & 0xff] & 0xff) ^ (sbox[(n0 >> 8) & 0xff] & 0xff) << 8
						^ (sbox[(n1 >> 16) & 0xff] & 0xff) << 16 ^ sbox[n2 >>> 24] << 24 ^ mask[offset + 3];
			}
			switch (j % spacing)
			{
			case 0:
				result[j] ^= (char) (s0 >> 16);
				break;
			case 1:
				result[j] ^= (char) (s0);
				break;
			case 2:
				result[j] ^= (char) (s1 >> 16);
				break;
			case 3:
				result[j] ^= (char) (s1);
				break;
			case 4:
				result[j] ^= (char) (s2 >> 16);
				break;
			case 5:
				result[j] ^= (char) (s2);
				break;
			case 6:
				result[j] ^= (char) (s3 >> 16);
				break;
			case 7:
				result[j] ^= (char) (s3);
				break;
			default:
				break;
			}
			j++;
		}
		return new String(result);
	}
}
