package com.alrito.common;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

/**
 * Ids that grow with time, so records sort in the order they were made: the site's sequence, then the
 * time in milliseconds, then a counter, as a string of digits of the asked length.
 */
public class SequentialUUID {

	private static final AtomicLong lastValue = new AtomicLong();

	public static String guiUUID() {
		return geenerateStrUUID(0, 19);
	}

	public static String geenerateStrUUID(int siteSequence, int length) {
		long value = lastValue.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis() * 1000));
		String digits = Math.floorMod(siteSequence, 100) + String.format("%016d", value);
		if (digits.length() >= length)
			return digits.substring(digits.length() - length);
		return "0".repeat(length - digits.length()) + digits;
	}

	public static Supplier<String> idProvider() {
		return SequentialUUID::guiUUID;
	}
}
