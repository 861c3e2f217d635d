package org.apache.commons.lang.event;

import java.util.EventObject;

/**
 * Thrown when a listener fails while an event is dispatched to it; the listener's exception is
 * the cause.
 */
public class EventDispatchException extends RuntimeException
{
	public EventDispatchException(EventObject event, Object listener, Throwable cause)
	{
		super("Dispatch of " + event + " to " + listener + " failed: " + cause, cause);
	}
}
