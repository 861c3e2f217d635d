package com.bravetor.converter.vectorimage.generator.raw;

import java.io.IOException;

/**
 * Alignment helpers: every block of the raw format starts on a 32-bit boundary.
 */
public class RawUtils {

	private RawUtils() {
	}

	/** The size rounded up to a multiple of 4, e.g. 5 gives 8. */
	public static int align32(int size) {
		return (size + 3) & ~3;
	}

	/** Writes zero bytes up to the next 32-bit boundary. */
	public static void addPadding(LittleEndianDataOutputStream out) throws IOException {
		while ((out.getOffset() & 3) != 0) {
			out.writeByte(0);
		}
	}
}
