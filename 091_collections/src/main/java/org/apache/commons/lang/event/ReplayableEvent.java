package org.apache.commons.lang.event;

/**
 * An event that can perform its modification again on another target, or reverse it there.
 */
public interface ReplayableEvent
{
	void replay(Object target);

	void undo(Object target);
}
