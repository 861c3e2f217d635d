package com.alrito.eventbus;

/** Tells whether an event is wanted. */
public interface EventFilter {

	boolean accepts(NaMaEvent2 event);
}
