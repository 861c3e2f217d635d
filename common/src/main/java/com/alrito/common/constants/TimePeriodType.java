package com.alrito.common.constants;

import java.math.BigDecimal;

/** A unit of time periods. Months and years count as 30 and 365 days where a length is needed. */
public enum TimePeriodType {
	Second(1_000L), Minute(60_000L), Hour(3_600_000L), Day(86_400_000L), Week(7 * 86_400_000L), Month(30 * 86_400_000L), Year(365 * 86_400_000L);

	private final long ms;

	TimePeriodType(long ms) {
		this.ms = ms;
	}

	/** The length of one unit in milliseconds. */
	public long inMs() {
		return ms;
	}

	/** The length of the given count of units in milliseconds. */
	public long inMs(BigDecimal count) {
		return count == null ? 0 : count.multiply(BigDecimal.valueOf(ms)).longValue();
	}
}
