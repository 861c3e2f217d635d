package com.alrito.eventbus;

/** Receives the events it is interested in. */
public interface NaMaEventHandler {

	boolean isInterestedInEvent(NaMaEvent2 event);

	void handleEvent(NaMaEvent2 event);
}
