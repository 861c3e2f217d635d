/*
 * Matches an event's id against a fixed list of ids.
 */
package com.alrito.eventbus;

import java.util.Arrays;
import java.util.List;

/** Accepts the events with one of the ids. */
public class EventIdFilter implements EventFilter {

	private final List<String> ids;

	private EventIdFilter(String... ids) {
		this.ids = Arrays.asList(ids);
	}

	public static EventIdFilter create(String... ids) {
		return new EventIdFilter(ids);
	}

	@Override
	public boolean accepts(NaMaEvent2 event) {
		// Uses equals on each listed id, so matching is exact and case-sensitive; a null event
		// throws NullPointerException.
		return ids.contains(event.getId());
	}
}
