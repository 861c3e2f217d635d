package com.alrito.eventbus;

/** Event helpers. */
public class NaMaEventUtils {

	/** A missing filter lets every event through. */
	public static boolean isEventInteresting(NaMaEvent2 event, EventFilter filter) {
		return event != null && (filter == null || filter.accepts(event));
	}
}
