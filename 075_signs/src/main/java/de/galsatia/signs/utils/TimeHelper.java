package de.galsatia.signs.utils;

/**
 * A stopwatch: hasReached tells whether the given milliseconds have passed since the last reset.
 * Before the first reset every wait has passed.
 */
public class TimeHelper {

	private long lastReset;

	public boolean hasReached(long milliseconds) {
		return System.currentTimeMillis() - lastReset >= milliseconds;
	}

	public void reset() {
		lastReset = System.currentTimeMillis();
	}
}
