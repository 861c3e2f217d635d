package de.weldevel.digitizer.auto;

/**
 * Result codes of one pass of {@link PathTracer}.
 */
final class TraceStatus {
	static final int CONTINUE = 0;
	static final int TOO_MANY_MISSES = 1;
	static final int SAMPLER_STOPPED = 2;
	static final int LIMIT_REACHED = 3;
	static final int END_OF_POINTS = 4;

	private TraceStatus() {
	}
}
