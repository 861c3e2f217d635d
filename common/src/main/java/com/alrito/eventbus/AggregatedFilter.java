/*
 * Combines event filters into one filter that accepts an event when every filter does (all) or
 * when at least one does (any).
 */
package com.alrito.eventbus;

import java.util.Arrays;
import java.util.List;

/** Accepts an event when all (or any) of its filters do. */
public class AggregatedFilter implements EventFilter {

	private final List<EventFilter> filters;
	private final boolean all;

	private AggregatedFilter(boolean all, EventFilter... filters) {
		this.all = all;
		this.filters = Arrays.asList(filters);
	}

	public static AggregatedFilter all(EventFilter... filters) {
		return new AggregatedFilter(true, filters);
	}

	public static AggregatedFilter any(EventFilter... filters) {
		return new AggregatedFilter(false, filters);
	}

	@Override
	public boolean accepts(NaMaEvent2 event) {
		// Stops at the first filter whose answer differs from the mode. With all, filters
		// answering [true, false] return false at the second; an empty list gives true for all and
		// false for any.
		for (EventFilter filter : filters)
			if (filter.accepts(event) != all)
				return !all;
		return all;
	}
}
